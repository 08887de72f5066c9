/*
 * Sign-up reply whose "message" string is its one parsed value; getMessage returns null when the
 * key is missing.
 */
package com.obdafen.boighor.model.credentials;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpResponse {
    @SerializedName("message")
    @Expose
    private String message;

    public SignUpResponse() {
    }

    public String getMessage() {
        return message;
    }
}
