/*
 * Gson-mapped "data" part of a SubBookAdd reply: its "status" and "message" are kept as plain
 * strings, unlike the Status object beside it.
 */
package com.obdafen.boighor.model.subBookAdd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookAddData {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public BookAddData() {
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
