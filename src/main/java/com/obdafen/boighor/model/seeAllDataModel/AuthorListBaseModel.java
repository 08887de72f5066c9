/*
 * Gson root of an author-list reply: JSON "status" parses into model.Status and "data" into
 * AuthorDataObject, both read-only and null when the keys are missing.
 */
package com.obdafen.boighor.model.seeAllDataModel;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorListBaseModel {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("data")
    @Expose
    private AuthorDataObject data;

    public AuthorListBaseModel() {
    }

    public Status getStatus() {
        return status;
    }

    public AuthorDataObject getData() {
        return data;
    }
}
