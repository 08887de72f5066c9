/*
 * Models the top-level spinner response: a status object, the spinner state under "data", and an
 * execution_time string.
 */
package com.obdafen.boighor.model.spinner;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpinnerResponse {
    @Expose
    @SerializedName("status")
    private Status status;
    @Expose
    @SerializedName("data")
    private SpinnerInfo spinnerInfo;
    @Expose
    @SerializedName("execution_time")
    private String executionTime;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * getData and setData work on the spinnerInfo field, which the JSON key "data" fills. The
     * accessor names follow the key, not the field.
     */
    public SpinnerInfo getData() {
        return spinnerInfo;
    }

    public void setData(SpinnerInfo spinnerInfo) {
        this.spinnerInfo = spinnerInfo;
    }

    public String getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(String executionTime) {
        this.executionTime = executionTime;
    }
}
