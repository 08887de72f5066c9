/*
 * Top level of the see-all genre reply: a Status under status and an AllGenreObject under data.
 * That object's own data key holds the AllGenre list, so the list sits at data.data in the JSON.
 */
package com.obdafen.boighor.model.seeAllDataModel;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllGenreBase {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Null when the data key is absent, so guard it before reaching the list inside.
     */
    @SerializedName("data")
    @Expose
    private AllGenreObject allGenreObject;

    public AllGenreBase() {
    }

    public AllGenreBase(Status status, AllGenreObject allGenreObject) {
        this.status = status;
        this.allGenreObject = allGenreObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public AllGenreObject getAllGenreObject() {
        return allGenreObject;
    }

    public void setAllGenreObject(AllGenreObject allGenreObject) {
        this.allGenreObject = allGenreObject;
    }
}
