/*
 * Reply to a play time post, reduced to the shared Status envelope under "status"; no other key is
 * parsed.
 */
package com.obdafen.boighor.model.postPlayTime;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayTime {
    @SerializedName("status")
    @Expose
    private Status status;

    public PlayTime() {
    }

    public Status getStatus() {
        return status;
    }
}
