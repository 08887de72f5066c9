/*
 * Carries app-wide switches read from JSON: version and update prompts, an ad toggle, a
 * subscription flag, a currency display switch, several login-method switches and one flag per
 * payment option, some of which have a _sub variant. Every value except the subscription flag is a
 * String taken as sent, so deciding whether a switch is on means comparing text at the call site;
 * the class only stores and returns the values. It implements Serializable, and every field is a
 * String or an int, so an instance can be written with Java serialization.
 */
package com.obdafen.boighor.model.homeDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and serialized copies made from the older shape will fail to
 * read.
 */
public class Settings implements Serializable {
    @SerializedName("currentversion")
    @Expose
    private String currentversion;
    /**
     * enforce, like the other switches here, is a String, so its meaning depends on the exact text
     * the server sends; no default or parsing is applied.
     */
    @SerializedName("enforce")
    @Expose
    private String enforce;
    @SerializedName("show_ad")
    @Expose
    private String showAd;
    @SerializedName("message_update")
    @Expose
    private String messageUpdate;
    @SerializedName("message_forceupdate")
    @Expose
    private String messageForceupdate;
    @SerializedName("pay_gpdob")
    @Expose
    private String payGpdob;
    /**
     * The JSON key is is_subscribed, but the field and accessors are named isSubscribe; as a
     * primitive int it reads 0 when the key is absent, and Gson fails the parse if the value is
     * not numeric.
     */
    @SerializedName("is_subscribed")
    @Expose
    private int isSubscribe;
    @SerializedName("show_usd")
    @Expose
    private String showUsd;
    @SerializedName("cc")
    @Expose
    private String cc;
    @SerializedName("login_email")
    @Expose
    private String loginEmail;
    @SerializedName("login_facebook")
    @Expose
    private String loginFacebook;
    @SerializedName("login_google")
    @Expose
    private String loginGoogle;
    @SerializedName("pay_bkash")
    @Expose
    private String payBkash;
    @SerializedName("pay_gpay")
    @Expose
    private String payGpay;
    @SerializedName("pay_stripe")
    @Expose
    private String payStripe;
    @SerializedName("pay_nagad")
    @Expose
    private String payNagad;
    @SerializedName("pay_portwallet")
    @Expose
    private String payPortwallet;
    @SerializedName("pay_city")
    @Expose
    private String payCity;
    /**
     * The _sub fields are separate keys from their partners without _sub, so each pair can be
     * switched independently.
     */
    @SerializedName("pay_bkash_sub")
    @Expose
    private String payBkashSub;
    @SerializedName("pay_portwallet_sub")
    @Expose
    private String payPortwalletSub;
    @SerializedName("pay_city_sub")
    @Expose
    private String payCitySub;


    /**
     * The accessors do not follow the field order (getPayGpay and setPayGpay, for example, are
     * apart), so search by name when adding a new key.
     */
    public String getPayGpdob() {
        return payGpdob;
    }

    public void setPayGpdob(String payGpdob) {
        this.payGpdob = payGpdob;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getPayGpay() {
        return payGpay;
    }

    public String getPayNagad() {
        return payNagad;
    }

    public void setPayNagad(String payNagad) {
        this.payNagad = payNagad;
    }

    public String getPayPortwallet() {
        return payPortwallet;
    }

    public void setPayPortwallet(String payPortwallet) {
        this.payPortwallet = payPortwallet;
    }

    public void setPayGpay(String payGpay) {
        this.payGpay = payGpay;
    }

    public String getShowUsd() {
        return showUsd;
    }

    public void setShowUsd(String showUsd) {
        this.showUsd = showUsd;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public void setLoginEmail(String loginEmail) {
        this.loginEmail = loginEmail;
    }

    public String getLoginFacebook() {
        return loginFacebook;
    }

    public void setLoginFacebook(String loginFacebook) {
        this.loginFacebook = loginFacebook;
    }

    public String getLoginGoogle() {
        return loginGoogle;
    }

    public void setLoginGoogle(String loginGoogle) {
        this.loginGoogle = loginGoogle;
    }

    public String getPayBkash() {
        return payBkash;
    }

    public void setPayBkash(String payBkash) {
        this.payBkash = payBkash;
    }

    public String getPayStripe() {
        return payStripe;
    }

    public void setPayStripe(String payStripe) {
        this.payStripe = payStripe;
    }

    public String getPayCity() {
        return payCity;
    }

    public void setPayCity(String payCity) {
        this.payCity = payCity;
    }

    public String getCurrentversion() {
        return currentversion;
    }

    public void setCurrentversion(String currentversion) {
        this.currentversion = currentversion;
    }

    public String getEnforce() {
        return enforce;
    }

    public void setEnforce(String enforce) {
        this.enforce = enforce;
    }

    public String getMessageUpdate() {
        return messageUpdate;
    }

    public void setMessageUpdate(String messageUpdate) {
        this.messageUpdate = messageUpdate;
    }

    public String getMessageForceupdate() {
        return messageForceupdate;
    }

    public void setMessageForceupdate(String messageForceupdate) {
        this.messageForceupdate = messageForceupdate;
    }

    public String getPayBkashSub() {
        return payBkashSub;
    }

    public void setPayBkashSub(String payBkashSub) {
        this.payBkashSub = payBkashSub;
    }

    public String getPayPortwalletSub() {
        return payPortwalletSub;
    }

    public void setPayPortwalletSub(String payPortwalletSub) {
        this.payPortwalletSub = payPortwalletSub;
    }

    public String getPayCitySub() {
        return payCitySub;
    }

    public void setPayCitySub(String payCitySub) {
        this.payCitySub = payCitySub;
    }

    public String getShowAd() {
        return showAd;
    }

    public void setShowAd(String showAd) {
        this.showAd = showAd;
    }
}
