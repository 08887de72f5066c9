/*
 * Parsed body of an app information reply; its one field, read through getDetails, is null if the
 * "details" key is missing.
 */
package com.obdafen.boighor.model.appInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * details is the page's HTML.
 */
public class AppInfo {
    @SerializedName("details")
    @Expose
    private String details;

    public AppInfo() {
    }

    public String getDetails() {
        return details;
    }
}
