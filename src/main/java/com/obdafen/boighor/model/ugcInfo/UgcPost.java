/*
 * Gson-mapped "iseditable" flag kept as an int, so it reads 0 when the key is absent.
 */
package com.obdafen.boighor.model.ugcInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UgcPost {
    @SerializedName("iseditable")
    @Expose
    private int iseditable;

    public UgcPost() {
    }

    public int getIseditable() {
        return iseditable;
    }
}
