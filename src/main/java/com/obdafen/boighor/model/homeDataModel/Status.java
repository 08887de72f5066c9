/*
 * Response envelope for the replies of this package, with "responsecode" and "responsemessage" as
 * strings. As a distinct class it cannot be passed where model.Status is expected, so code that
 * handles both envelopes has to read each one separately.
 */
package com.obdafen.boighor.model.homeDataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same shape as model.Status, for the responses of this package.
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
