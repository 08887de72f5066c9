/*
 * Wraps the reply to a subscription request: a status and, under the JSON key "data", one SubInfo
 * object, which stays null when that key is missing.
 */
package com.obdafen.boighor.model.subsScheme;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @SerializedName("data")
    @Expose
    private SubInfo subInfo ;

    public SubInfo getSubInfo() {
        return subInfo;
    }

    public void setSubInfo(SubInfo subInfo) {
        this.subInfo = subInfo;
    }
}
