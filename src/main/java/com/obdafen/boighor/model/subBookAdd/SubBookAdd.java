/*
 * Gson root of the reply to adding a book: JSON "status" becomes model.Status and the "data" key
 * fills bookAddData, so the field name differs from the key.
 */
package com.obdafen.boighor.model.subBookAdd;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubBookAdd {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("data")
    @Expose
    private BookAddData bookAddData;

    public SubBookAdd() {
    }

    public Status getStatus() {
        return status;
    }

    public BookAddData getBookAddData() {
        return bookAddData;
    }
}
