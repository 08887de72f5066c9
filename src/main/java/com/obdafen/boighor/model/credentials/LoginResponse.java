/*
 * Carries the reply to a login request: Gson fills each field from the JSON key named in its
 * @SerializedName, and callers read or overwrite values through matching getters and setters that
 * store and return them unchanged. Flags and counters are boxed Integers, so a key missing from
 * the reply leaves null rather than 0. Besides deserialization, the object can be built in full
 * through the long constructor, which leaves fullname and userimageurl unset, or empty through the
 * no-argument one.
 */
package com.obdafen.boighor.model.credentials;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    /**
     * Integer, not int: unboxing a null consent into an int throws NullPointerException, and the
     * same goes for play, ugcAgreed, enforce, currentversion, showbanner and sync.
     */
    @SerializedName("consent")
    @Expose
    private Integer consent;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("play")
    @Expose
    private Integer play;
    @SerializedName("packcode")
    @Expose
    private String packcode;
    @SerializedName("packname")
    @Expose
    private String packname;
    @SerializedName("packtext")
    @Expose
    private String packtext;
    /**
     * The Java name ugcAgreed differs from the JSON key ugc_agreed, and the SerializedName
     * annotation is what ties them together, so renaming the field alone does not change the wire
     * format.
     */
    @SerializedName("ugc_agreed")
    @Expose
    private Integer ugcAgreed;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("enforce")
    @Expose
    private Integer enforce;
    @SerializedName("enforcetext")
    @Expose
    private String enforcetext;
    /**
     * currentversion is an Integer while currentversionios is a String, so the two version values
     * cannot be compared directly without parsing.
     */
    @SerializedName("currentversion")
    @Expose
    private Integer currentversion;
    @SerializedName("currentversionios")
    @Expose
    private String currentversionios;
    @SerializedName("showbanner")
    @Expose
    private Integer showbanner;
    @SerializedName("boimelaurl")
    @Expose
    private String boimelaurl;
    /**
     * concurrent arrives as a String, unlike the Integer flags around it, so any check against it
     * is a string comparison.
     */
    @SerializedName("concurrent")
    @Expose
    private String concurrent;
    @SerializedName("sync")
    @Expose
    private Integer sync;
    @SerializedName("concurrenttext")
    @Expose
    private String concurrenttext;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("userimageurl")
    @Expose
    private String userimageurl;
    @SerializedName("consenttext")
    @Expose
    private String consenttext;
    @SerializedName("consenturl")
    @Expose
    private String consenturl;

    /**
     * The parameters follow their own order, not field order: ugcAgreed comes before packtext.
     * Positional callers must match this list, because swapping two String arguments such as
     * packname and packtext still compiles but stores them in the wrong fields. This order also
     * differs from the SocialLoginResponse constructor.
     */
    public LoginResponse(Integer consent, String result, String token, Integer play, String packcode
            , String packname, Integer ugcAgreed, String packtext, String msisdn, Integer enforce, String enforcetext
            , Integer currentversion, String currentversionios, Integer showbanner, String boimelaurl,
                         String concurrent, Integer sync, String concurrenttext, String consenttext, String consenturl) {
        this.consent = consent;
        this.result = result;
        this.token = token;
        this.play = play;
        this.packcode = packcode;
        this.packname = packname;
        this.ugcAgreed = ugcAgreed;
        this.packtext = packtext;
        this.msisdn = msisdn;
        this.enforce = enforce;
        this.enforcetext = enforcetext;
        this.currentversion = currentversion;
        this.currentversionios = currentversionios;
        this.showbanner = showbanner;
        this.boimelaurl = boimelaurl;
        this.concurrent = concurrent;
        this.sync = sync;
        this.concurrenttext = concurrenttext;
        this.consenttext = consenttext;
        this.consenturl = consenturl;
    }

    /**
     * Gson can use this constructor when deserializing; every field starts null until it is
     * filled.
     */
    public LoginResponse() {
    }

    /**
     * Returns null unless the reply carried "fullname" or setFullname was called, since no
     * constructor sets it.
     */
    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public Integer getConsent() {
        return consent;
    }

    public void setConsent(Integer consent) {
        this.consent = consent;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getPlay() {
        return play;
    }

    public void setPlay(Integer play) {
        this.play = play;
    }

    public String getPackcode() {
        return packcode;
    }

    public void setPackcode(String packcode) {
        this.packcode = packcode;
    }

    public String getPackname() {
        return packname;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public Integer getUgcAgreed() {
        return ugcAgreed;
    }

    public void setUgcAgreed(Integer ugcAgreed) {
        this.ugcAgreed = ugcAgreed;
    }

    public String getPacktext() {
        return packtext;
    }

    public void setPacktext(String packtext) {
        this.packtext = packtext;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Returns the boxed value as is; comparing it with == against another Integer compares
     * references, so use equals, or unbox after a null check.
     */
    public Integer getEnforce() {
        return enforce;
    }

    public void setEnforce(Integer enforce) {
        this.enforce = enforce;
    }

    public String getEnforcetext() {
        return enforcetext;
    }

    public void setEnforcetext(String enforcetext) {
        this.enforcetext = enforcetext;
    }

    public Integer getCurrentversion() {
        return currentversion;
    }

    public void setCurrentversion(Integer currentversion) {
        this.currentversion = currentversion;
    }

    public String getCurrentversionios() {
        return currentversionios;
    }

    public void setCurrentversionios(String currentversionios) {
        this.currentversionios = currentversionios;
    }

    public Integer getShowbanner() {
        return showbanner;
    }

    public void setShowbanner(Integer showbanner) {
        this.showbanner = showbanner;
    }

    public String getBoimelaurl() {
        return boimelaurl;
    }

    public void setBoimelaurl(String boimelaurl) {
        this.boimelaurl = boimelaurl;
    }

    public String getConcurrent() {
        return concurrent;
    }

    public void setConcurrent(String concurrent) {
        this.concurrent = concurrent;
    }

    public Integer getSync() {
        return sync;
    }

    public void setSync(Integer sync) {
        this.sync = sync;
    }

    public String getConcurrenttext() {
        return concurrenttext;
    }

    public void setConcurrenttext(String concurrenttext) {
        this.concurrenttext = concurrenttext;
    }

    public String getConsenttext() {
        return consenttext;
    }

    public void setConsenttext(String consenttext) {
        this.consenttext = consenttext;
    }

    public String getConsenturl() {
        return consenturl;
    }

    public void setConsenturl(String consenturl) {
        this.consenturl = consenturl;
    }

    /**
     * Likewise null unless "userimageurl" was in the reply or was set through setUserimageurl.
     */
    public String getUserimageurl() {
        return userimageurl;
    }

    public void setUserimageurl(String userimageurl) {
        this.userimageurl = userimageurl;
    }
}
