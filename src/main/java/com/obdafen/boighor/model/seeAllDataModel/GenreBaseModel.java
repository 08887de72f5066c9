/*
 * Top level of a genre listing reply. Gson reads status into a Status and data into a
 * GenreDataObject, with the same layout as CategoryBaseModel.
 */
package com.obdafen.boighor.model.seeAllDataModel;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenreBaseModel {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Null when the data key is absent. The no-argument constructor also leaves both fields null
     * until they are set.
     */
    @SerializedName("data")
    @Expose
    private GenreDataObject genreDataObject;

    public GenreBaseModel() {
    }

    public GenreBaseModel(Status status, GenreDataObject genreDataObject) {
        this.status = status;
        this.genreDataObject = genreDataObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public GenreDataObject getGenreDataObject() {
        return genreDataObject;
    }

    public void setGenreDataObject(GenreDataObject genreDataObject) {
        this.genreDataObject = genreDataObject;
    }

}
