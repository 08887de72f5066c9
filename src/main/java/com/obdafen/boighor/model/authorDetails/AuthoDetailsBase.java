/*
 * Gson envelope for an author-details response: "status" maps to Status and "data" to AuthorData,
 * and each stays null when its key is absent.
 */
package com.obdafen.boighor.model.authorDetails;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthoDetailsBase {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * The Java name is authorData while the JSON key is "data", so renaming the field does not
     * change parsing, but editing the annotation does.
     */
    @SerializedName("data")
    @Expose
    private AuthorData authorData;

    public AuthoDetailsBase() {
    }

    public AuthoDetailsBase(Status status, AuthorData authorData) {
        this.status = status;
        this.authorData = authorData;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public AuthorData getAuthorData() {
        return authorData;
    }

    public void setAuthorData(AuthorData authorData) {
        this.authorData = authorData;
    }
}
