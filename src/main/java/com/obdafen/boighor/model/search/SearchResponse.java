/*
 * Gson root of a search reply: JSON "status" parses into model.Status and "data" into the
 * searchData field; both stay null when absent.
 */
package com.obdafen.boighor.model.search;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("data")
    @Expose
    private SearchData searchData;

    public SearchResponse() {
    }

    public Status getStatus() {
        return status;
    }

    public SearchData getSearchData() {
        return searchData;
    }
}
