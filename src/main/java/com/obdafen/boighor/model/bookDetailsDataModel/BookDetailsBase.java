/*
 * Parsed book details reply: the shared Status envelope plus a BookData object under "data". Each
 * getter returns null when its key is missing from the JSON.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookDetailsBase {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("data")
    @Expose
    private BookData data;

    public BookDetailsBase() {
    }

    public Status getStatus() {
        return status;
    }

    public BookData getData() {
        return data;
    }
}
