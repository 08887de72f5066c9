/*
 * Follow reply carrying only the shared Status envelope; the outcome is read from its response
 * code and message.
 */
package com.obdafen.boighor.model.follower;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowResponse {
    @SerializedName("status")
    @Expose
    private Status status;

    public FollowResponse() {
    }

    public Status getStatus() {
        return status;
    }
}
