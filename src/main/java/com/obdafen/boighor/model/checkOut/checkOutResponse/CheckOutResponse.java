/*
 * Checkout reply whose only parsed key is "data", read into the Data type of this package; it is
 * null if that key is absent.
 */
package com.obdafen.boighor.model.checkOut.checkOutResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckOutResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public CheckOutResponse() {
    }

    public Data getData() {
        return data;
    }
}
