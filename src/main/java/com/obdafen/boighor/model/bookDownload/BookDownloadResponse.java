/*
 * Parsed download reply: the outer Status envelope and, under "data", a BookUrlInfo whose own
 * status string decides whether a url or a message is present. These are two separate status
 * checks, one on each level.
 */
package com.obdafen.boighor.model.bookDownload;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookDownloadResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("data")
    @Expose
    private BookUrlInfo data;

    public BookDownloadResponse() {
    }

    public Status getStatus() {
        return status;
    }

    public BookUrlInfo getData() {
        return data;
    }
}
