/*
 * Gson target for a paged response. It carries a status, pagination, an execution time, a list of
 * subscription entries, club details and a list of HomeBaseModel items under "data". Each field
 * stays null when its key is missing, and a list is empty only when the JSON sends an empty array.
 * BundleBookSeeAll reads the same keys but expects "data" as a single object.
 */
package com.obdafen.boighor.model.subsScheme;

import com.obdafen.boighor.model.Status;
import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BundleBook {


    @SerializedName("status")
    @Expose
    private Status status;

    @SerializedName("pagination")
    @Expose
    private Pagination pagination;

    @SerializedName("execution_time")
    @Expose
    private String executionTime;

    /**
     * The JSON key is "subscription", though the field and its accessors are named
     * subscriptionDetails.
     */
    @SerializedName("subscription")
    @Expose
    private ArrayList<SubscriptionDetails> subscriptionDetails;

    @SerializedName("club_details")
    @Expose
    private ClubDetails clubDetails;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public ArrayList<HomeBaseModel> getData() {
        return data;
    }

    public void setData(ArrayList<HomeBaseModel> data) {
        this.data = data;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public String getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(String executionTime) {
        this.executionTime = executionTime;
    }

    public ArrayList<SubscriptionDetails> getSubscriptionDetails() {
        return subscriptionDetails;
    }

    public void setSubscriptionDetails(ArrayList<SubscriptionDetails> subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }

    public ClubDetails getClubDetails() {
        return clubDetails;
    }

    public void setClubDetails(ClubDetails clubDetails) {
        this.clubDetails = clubDetails;
    }

    /**
     * Must be a JSON array; an object under "data" makes Gson fail with a syntax error instead of
     * producing a one-item list.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<HomeBaseModel> data = null;
}
