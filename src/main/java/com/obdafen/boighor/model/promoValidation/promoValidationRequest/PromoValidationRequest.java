/*
 * Request body for checking a promo code: the user id, source and device ip, the promo details,
 * and the same device block as CheckOutRequest. It mirrors CheckOutRequest but nests Promodetails
 * under "promodetails" where that class nests Orderdetails, so the server gets the items and
 * totals under a different key.
 */
package com.obdafen.boighor.model.promoValidation.promoValidationRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoValidationRequest {
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("formsrc")
    @Expose
    private String formsrc;
    @SerializedName("deviceip")
    @Expose
    private String deviceip;
    /**
     * Promodetails holds the total, type, code and items but, unlike Orderdetails, no payment
     * type.
     */
    @SerializedName("promodetails")
    @Expose
    private Promodetails promodetails;
    /**
     * The device fields start here, one for each DeviceItem value apart from imsi, imei and
     * simSerialNumber; any left unset stay null.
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

    public PromoValidationRequest() {
    }

    /**
     * Setters store values as given, with no trimming or checks.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setFormsrc(String formsrc) {
        this.formsrc = formsrc;
    }

    public void setDeviceip(String deviceip) {
        this.deviceip = deviceip;
    }

    public void setPromodetails(Promodetails promodetails) {
        this.promodetails = promodetails;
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
