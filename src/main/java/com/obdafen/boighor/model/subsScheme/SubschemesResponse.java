/*
 * Gson model for the whole subscription-scheme reply: a Status read from "status" and a SchemeData
 * read from the "data" object.
 */
package com.obdafen.boighor.model.subsScheme;

import com.obdafen.boighor.model.homeDataModel.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubschemesResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * The JSON key is "data", not "schemeData". This field stays null if the key is missing.
     */
    @SerializedName("data")
    @Expose
    private SchemeData schemeData;

    public SubschemesResponse() {
    }

    public SubschemesResponse(Status status, SchemeData schemeData) {
        super();
        this.status = status;
        this.schemeData = schemeData;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public SchemeData getSchemeData() {
        return schemeData;
    }

    public void setSchemeData(SchemeData schemeData) {
        this.schemeData = schemeData;
    }

}
