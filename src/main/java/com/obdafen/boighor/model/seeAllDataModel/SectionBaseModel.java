/*
 * Wraps a section response: a status object under "status", and the section's paged book data
 * under "data", which Gson turns into a SectionDataObject.
 */
package com.obdafen.boighor.model.seeAllDataModel;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectionBaseModel {
    @Expose
    @SerializedName("status")
    private Status status;

    @Expose
    @SerializedName("data")
    private SectionDataObject sectionDataObject;

    public SectionBaseModel() {
    }

    /**
     * Keeps both references as passed. Either may be null, and both fields can also be null after
     * parsing when their keys are missing.
     */
    public SectionBaseModel(Status status, SectionDataObject sectionDataObject) {
        this.status = status;
        this.sectionDataObject = sectionDataObject;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public SectionDataObject getSectionDataObject() {
        return sectionDataObject;
    }

    public void setSectionDataObject(SectionDataObject sectionDataObject) {
        this.sectionDataObject = sectionDataObject;
    }
}
