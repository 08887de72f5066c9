/*
 * Top level of a category listing reply. Gson reads status into a Status and data into a
 * CategoryDataObject, which holds the category names, paging figures and Book list.
 */
package com.obdafen.boighor.model.seeAllDataModel;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryBaseModel {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Null when the reply lacks a data key, so check it before reading the books.
     */
    @SerializedName("data")
    @Expose
    private CategoryDataObject categoryDataObject;

    public CategoryBaseModel() {
    }

    public CategoryBaseModel(Status status, CategoryDataObject categoryDataObject) {
        this.status = status;
        this.categoryDataObject = categoryDataObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public CategoryDataObject getCategoryDataObject() {
        return categoryDataObject;
    }

    public void setCategoryDataObject(CategoryDataObject categoryDataObject) {
        this.categoryDataObject = categoryDataObject;
    }
}
