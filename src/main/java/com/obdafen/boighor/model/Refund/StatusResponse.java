/*
 * Response body whose single "status" key is parsed into the shared Status envelope; getStatus
 * returns null when that key is absent.
 */
package com.obdafen.boighor.model.Refund;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName("status")
    @Expose
    private Status status;

    public StatusResponse() {
    }

    public Status getStatus() {
        return status;
    }
}
