/*
 * Parsed sync reply: the Status envelope, a list of SyncBook entries under "data" and subscription
 * details under "subscription_info". Any key missing from the JSON makes its getter return null,
 * and that includes the list.
 */
package com.obdafen.boighor.model.SyncBook;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SyncResponse {
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("data")
    @Expose
    private ArrayList<SyncBook> data;
    @SerializedName("subscription_info")
    @Expose
    private SubscribedBookInfo subscriptionInfo;

    public SyncResponse() {
    }

    public Status getStatus() {
        return status;
    }

    public ArrayList<SyncBook> getData() {
        return data;
    }

    public SubscribedBookInfo getSubscription_info() {
        return subscriptionInfo;
    }
}
