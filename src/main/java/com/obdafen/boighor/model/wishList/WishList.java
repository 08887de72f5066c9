/*
 * Gson root of a wish-list reply: JSON "status" parses into model.Status and "data" into
 * wishList's Data, each null when its key is missing.
 */
package com.obdafen.boighor.model.wishList;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishList {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("data")
    @Expose
    private Data data;

    public WishList() {
    }

    public Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
