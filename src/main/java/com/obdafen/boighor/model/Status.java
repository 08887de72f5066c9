package com.obdafen.boighor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope status of most responses: code "1" is success, "2" carries a message to show.
 */
public class Status {
    @SerializedName("responsecode")
    @Expose
    private String responseCode;
    @SerializedName("responsemessage")
    @Expose
    private String responseMessage;

    public Status() {
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
