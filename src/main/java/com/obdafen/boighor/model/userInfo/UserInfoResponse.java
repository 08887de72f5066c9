/*
 * Wraps a user-info reply: the JSON status object and the object under the key data, which lands
 * in userInfoData rather than in a field named data.
 */
package com.obdafen.boighor.model.userInfo;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class for User Info response
 * All getter and setter method defined below
 */

public class UserInfoResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("data")
    @Expose
    private UserInfoData userInfoData;

    /**
     * The no-arg form leaves both fields null until they are set or filled in during
     * deserialization.
     */
    public UserInfoResponse() {
    }

    public UserInfoResponse(Status status, UserInfoData userInfoData) {
        this.status = status;
        this.userInfoData = userInfoData;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public UserInfoData getUserInfoData() {
        return userInfoData;
    }

    public void setUserInfoData(UserInfoData userInfoData) {
        this.userInfoData = userInfoData;
    }
}
