/*
 * Request body for posting play logs: the msisdn, a fromsrc value, the app version, the device
 * block that DeviceItem also holds, and a list of LogHistory entries under "loghistory". Setters
 * fill it and Gson writes each field under its SerializedName key.
 */
package com.obdafen.boighor.model.postPlayLog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostLogRequest {
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("fromsrc")
    @Expose
    private String fromsrc;
    @SerializedName("appversion")
    @Expose
    private String appversion;
    /**
     * The device fields start here; for any setter not called, its key stays null.
     */
    @SerializedName("deviceid")
    @Expose
    private String deviceId;
    @SerializedName("softwareversion")
    @Expose
    private String softwareVersion;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("operator")
    @Expose
    private String operator;
    @SerializedName("operatorname")
    @Expose
    private String operatorName;
    @SerializedName("release")
    @Expose
    private String release;
    @SerializedName("sdkversion")
    @Expose
    private String sdkVersion;
    @SerializedName("versioncode")
    @Expose
    private String versionCode;
    /**
     * The field is logHistory in Java but the key is "loghistory", and the whole list goes out in
     * one request.
     */
    @SerializedName("loghistory")
    @Expose
    private ArrayList<LogHistory> logHistory;

    public PostLogRequest() {
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setFromsrc(String fromsrc) {
        this.fromsrc = fromsrc;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Keeps the caller's list reference, so entries added or removed before serialization change
     * what is sent. An empty list serializes as [], while null drops the key under Gson's
     * defaults.
     */
    public void setLogHistory(ArrayList<LogHistory> logHistory) {
        this.logHistory = logHistory;
    }
}
