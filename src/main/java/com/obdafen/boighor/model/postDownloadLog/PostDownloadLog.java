/*
 * Reply to a download log post, holding only the shared Status envelope under "status"; it is null
 * when that key is absent.
 */
package com.obdafen.boighor.model.postDownloadLog;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostDownloadLog {
    @SerializedName("status")
    @Expose
    private Status status;

    public PostDownloadLog() {
    }

    public Status getStatus() {
        return status;
    }
}
