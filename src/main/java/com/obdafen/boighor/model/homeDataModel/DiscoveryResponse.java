/*
 * Parsed home discovery reply: the status, the list of home sections, settings, spinner settings
 * and in-app messages. Status here resolves to the Status class of this same package, not
 * model.Status, because no import names the other one.
 */
package com.obdafen.boighor.model.homeDataModel;

import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DiscoveryResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Each HomeBaseModel is one section; the list is null, not empty, when "data" is missing.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<HomeBaseModel> data;
    @SerializedName("settings")
    @Expose
    private Settings settings;
    @SerializedName("spinnersettings")
    @Expose
    private SpinnerSettings spinnersettings;
    @SerializedName("inapp_msgs")
    @Expose
    private ArrayList<InappMsg> inappMsgs;

    public DiscoveryResponse() {
    }

    public Status getStatus() {
        return status;
    }

    public ArrayList<HomeBaseModel> getData() {
        return data;
    }

    public Settings getSettings() {
        return settings;
    }

    public SpinnerSettings getSpinnersettings() {
        return spinnersettings;
    }

    public ArrayList<InappMsg> getInappMsgs() {
        return inappMsgs;
    }
}
