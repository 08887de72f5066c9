/*
 * Gson target with the same keys as BundleBook, except that "data" maps to one HomeBaseModel
 * rather than a list, so each class fits one response shape. Status, pagination, execution time,
 * the subscription list and club details are read as-is and stay null when their keys are absent.
 */
package com.obdafen.boighor.model.subsScheme;

import com.obdafen.boighor.model.Status;
import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BundleBookSeeAll {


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
     * Read from the "subscription" key; null if the key is absent, and an empty list if the JSON
     * array is empty.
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

    public HomeBaseModel getData() {
        return data;
    }

    public void setData(HomeBaseModel data) {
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
     * Expects a JSON object; an array under "data" makes Gson fail, so responses shaped for
     * BundleBook cannot be read through this class.
     */
    @SerializedName("data")
    @Expose
    private HomeBaseModel data = null;
}
