/*
 * Gson root of a purchase reply, holding only its "data" object as purchaseResponse.Data.
 */
package com.obdafen.boighor.model.purchaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchesResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public PurchesResponse() {
    }

    public Data getData() {
        return data;
    }
}
