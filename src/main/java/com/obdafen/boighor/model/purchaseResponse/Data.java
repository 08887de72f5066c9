/*
 * Gson-mapped "status" and "message" strings of a purchase reply, read-only; either stays null
 * when the JSON leaves its key out.
 */
package com.obdafen.boighor.model.purchaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public Data() {
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
