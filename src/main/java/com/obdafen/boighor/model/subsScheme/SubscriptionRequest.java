/*
 * Request body of subscription fields, filled only through setters and written to JSON by Gson
 * under the lowercase keys in @SerializedName. It shares the user, pack, payment type and device
 * fields with InAppSubscriptionRequest but has no order, transaction, token, start date or
 * first-time fields, and adds gpdobnumber. Unset fields stay null, which Gson's default settings
 * leave out of the JSON.
 */
package com.obdafen.boighor.model.subsScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("fromsrc")
    @Expose
    private String fromsrc;
    /**
     * subPackId, deviceId and the other camelCase fields go out under lowercase keys, so renaming
     * a Java field leaves the JSON unchanged while editing an annotation changes it.
     */
    @SerializedName("subpackid")
    @Expose
    private String subPackId;
    @SerializedName("paymenttype")
    @Expose
    private String paymenttype;
    @SerializedName("deviceip")
    @Expose
    private String deviceip;
    /**
     * gpDobNumber is a plain String sent as "gpdobnumber" in whatever form the caller sets;
     * nothing here checks it.
     */
    @SerializedName("gpdobnumber")
    @Expose
    private String gpDobNumber;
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
     * The empty constructor leaves every field null until its setter runs.
     */
    public SubscriptionRequest() {
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setFromsrc(String fromsrc) {
        this.fromsrc = fromsrc;
    }

    public void setSubPackId(String subPackId) {
        this.subPackId = subPackId;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    public void setDeviceip(String deviceip) {
        this.deviceip = deviceip;
    }

    public void setGpDobNumber(String gpDobNumber) {
        this.gpDobNumber = gpDobNumber;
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
}
