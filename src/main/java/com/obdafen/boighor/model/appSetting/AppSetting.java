/*
 * Wraps the "settings" object of a reply in the same Settings type that DiscoveryResponse carries,
 * so one settings class serves both replies.
 */
package com.obdafen.boighor.model.appSetting;

import com.obdafen.boighor.model.homeDataModel.Settings;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSetting {
    @SerializedName("settings")
    @Expose
    private Settings settings;

    public AppSetting() {
    }

    public Settings getSettings() {
        return settings;
    }
}
