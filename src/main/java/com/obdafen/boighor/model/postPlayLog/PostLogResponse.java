/*
 * Reply to a play log post; only the shared Status envelope is parsed, and getStatus is null
 * without a "status" key.
 */
package com.obdafen.boighor.model.postPlayLog;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostLogResponse {
    @SerializedName("status")
    @Expose
    private Status status;

    public PostLogResponse() {
    }

    public Status getStatus() {
        return status;
    }
}
