/*
 * Holds three flags read from the spinner's showPosition object: showOnFirstLogin,
 * showOnFirstLaunch and showOnHomeScreen.
 */
package com.obdafen.boighor.model.spinner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowPosition {

    /**
     * Each flag is a boxed Boolean, so a missing key gives null, not false. Code that tests a null
     * flag with if or ! throws NullPointerException.
     */
    @Expose
    @SerializedName("showOnFirstLogin")
    private Boolean showOnFirstLogin;

    @Expose
    @SerializedName("showOnFirstLaunch")
    private Boolean showOnFirstLaunch;

    @Expose
    @SerializedName("showOnHomeScreen")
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
