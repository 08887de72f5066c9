/*
 * Gson root whose only content is the "data" object, parsed into ugcInfo's Data type.
 */
package com.obdafen.boighor.model.ugcInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UgcInfo {
    @SerializedName("data")
    @Expose
    private Data data;

    public UgcInfo() {
    }

    public Data getData() {
        return data;
    }
}
