/*
 * OTP reply wrapper; getData returns the nested Data object, or null if "data" is missing.
 */
package com.obdafen.boighor.model.otpResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public OtpResponse() {
    }

    public Data getData() {
        return data;
    }
}
