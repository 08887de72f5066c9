/*
 * Carries the four string fields of a logout reply, which Gson fills from the JSON keys result,
 * packtext, msisdn and changetext.
 */
package com.obdafen.boighor.model.Logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponse {

    /**
     * SerializedName fixes the JSON key, so the Java name can change freely. Expose only matters
     * when Gson is configured to skip fields without it.
     */
    @SerializedName("result")


    @Expose
    private String result;
    @SerializedName("packtext")
    @Expose
    private String packtext;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    @SerializedName("changetext")
    @Expose
    private String changetext;

    /**
     * Gson can create the object through this constructor, and any key absent from the JSON leaves
     * its field null.
     */
    public LogoutResponse() {
    }

    public LogoutResponse(String result, String packtext, String msisdn, String changetext) {
        this.result = result;
        this.packtext = packtext;
        this.msisdn = msisdn;
        this.changetext = changetext;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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

    public String getChangetext() {
        return changetext;
    }

    public void setChangetext(String changetext) {
        this.changetext = changetext;
    }
}
