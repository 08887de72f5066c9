/*
 * Holds the reply to a social login as Gson maps it from JSON, with one field per key named in
 * @SerializedName and plain accessors that store and return values unchanged. It carries the same
 * keys as LoginResponse except fullname, plus ugc_terms and ugc_list. Boxed Integer fields are
 * null when their key is absent. The object comes from deserialization, from the no-argument
 * constructor with all fields null, or from the full constructor, which sets every field except
 * userImageUrl.
 */
package com.obdafen.boighor.model.credentials;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialLoginResponse {

    /**
     * As with the other Integer fields, unboxing a missing consent into an int throws
     * NullPointerException, so check for null first.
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
     * concurrent is a String among Integer flags, so checks against it compare text, not numbers.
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
    @SerializedName("consenttext")
    @Expose
    private String consenttext;
    @SerializedName("consenturl")
    @Expose
    private String consenturl;
    /**
     * ugcTerms is a String and ugcList an Integer; neither has a counterpart field in
     * LoginResponse, so code that handles both reply types cannot read them from a LoginResponse.
     */
    @SerializedName("ugc_terms")
    @Expose
    private String ugcTerms;
    @SerializedName("ugc_list")
    @Expose
    private Integer ugcList;
    /**
     * Spelled userImageUrl here while LoginResponse spells it userimageurl; both read the same
     * JSON key, but their accessors differ in name (getUserImageUrl against getUserimageurl).
     */
    @SerializedName("userimageurl")
    @Expose
    private String userImageUrl;

    /**
     * The argument order puts packtext before ugcAgreed, the reverse of the LoginResponse
     * constructor, so code building both types positionally cannot reuse one argument list.
     * Swapped String arguments compile silently, and userImageUrl is not a parameter.
     */
    public SocialLoginResponse(Integer consent, String result, String token, Integer play, String packcode,
                               String packname, String packtext, Integer ugcAgreed, String msisdn,
                               Integer enforce, String enforcetext, Integer currentversion,
                               String currentversionios, Integer showbanner, String boimelaurl,
                               String concurrent, Integer sync, String concurrenttext,
                               String consenttext, String consenturl, String ugcTerms, Integer ugcList) {
        this.consent = consent;
        this.result = result;
        this.token = token;
        this.play = play;
        this.packcode = packcode;
        this.packname = packname;
        this.packtext = packtext;
        this.ugcAgreed = ugcAgreed;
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
        this.ugcTerms = ugcTerms;
        this.ugcList = ugcList;
    }

    /**
     * Gson can build the object through this constructor before filling fields from the JSON; keys
     * that are not present leave their fields null.
     */
    public SocialLoginResponse() {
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

    public String getPacktext() {
        return packtext;
    }

    public void setPacktext(String packtext) {
        this.packtext = packtext;
    }

    public Integer getUgcAgreed() {
        return ugcAgreed;
    }

    public void setUgcAgreed(Integer ugcAgreed) {
        this.ugcAgreed = ugcAgreed;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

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
     * Null when the reply had no "ugc_terms" key and setUgcTerms was never called.
     */
    public String getUgcTerms() {
        return ugcTerms;
    }

    public void setUgcTerms(String ugcTerms) {
        this.ugcTerms = ugcTerms;
    }

    /**
     * Returns the boxed Integer, which is null when "ugc_list" was absent; unbox only after a null
     * check.
     */
    public Integer getUgcList() {
        return ugcList;
    }

    public void setUgcList(Integer ugcList) {
        this.ugcList = ugcList;
    }

    /**
     * Only deserialization or setUserImageUrl fills this, since neither constructor sets it.
     */
    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }
}
