/*
 * Gson root of a user-update reply that maps only the "status" key to model.Status; any other keys
 * are ignored.
 */
package com.obdafen.boighor.model.userInfo;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserResponse {
    @SerializedName("status")
    @Expose
    private Status status;

    public UpdateUserResponse() {
    }

    public Status getStatus() {
        return status;
    }
}
