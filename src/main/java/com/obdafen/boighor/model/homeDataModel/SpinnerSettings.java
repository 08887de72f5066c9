/*
 * Holds three on/off choices, read from JSON by Gson, for when a spinner is shown.
 */
package com.obdafen.boighor.model.homeDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpinnerSettings {
    /**
     * A boxed Boolean, so a missing key leaves null, and unboxing it as in if
     * (getShowOnFirstLogin()) then throws NullPointerException; compare with Boolean.TRUE.equals
     * instead.
     */
    @SerializedName("showOnFirstLogin")
    @Expose
    private Boolean showOnFirstLogin;
    @SerializedName("showOnFirstLaunch")
    @Expose
    private Boolean showOnFirstLaunch;
    @SerializedName("showOnHomeScreen")
    @Expose
    private Boolean showOnHomeScreen;

    public Boolean getShowOnFirstLogin() {
        return showOnFirstLogin;
    }

    public void setShowOnFirstLogin(Boolean showOnFirstLogin) {
        this.showOnFirstLogin = showOnFirstLogin;
    }

    public Boolean getShowOnFirstLaunch() {
        return showOnFirstLaunch;
    }

    public void setShowOnFirstLaunch(Boolean showOnFirstLaunch) {
        this.showOnFirstLaunch = showOnFirstLaunch;
    }

    public Boolean getShowOnHomeScreen() {
        return showOnHomeScreen;
    }

    public void setShowOnHomeScreen(Boolean showOnHomeScreen) {
        this.showOnHomeScreen = showOnHomeScreen;
    }
}
