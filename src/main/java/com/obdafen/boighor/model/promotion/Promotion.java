/*
 * Gson wrapper for a promotion reply; its "data" object parses into the sibling Data class.
 */
package com.obdafen.boighor.model.promotion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promotion {
    @SerializedName("data")
    @Expose
    private Data data;

    public Promotion() {
    }

    public Data getData() {
        return data;
    }
}
