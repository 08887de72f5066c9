package com.obdafen.boighor.model.bookDownload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * status "success" gives the download url, which already carries a query string; details is the message otherwise.
 */
public class BookUrlInfo {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("details")
    @Expose
    private String details;

    public BookUrlInfo() {
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getDetails() {
        return details;
    }
}
