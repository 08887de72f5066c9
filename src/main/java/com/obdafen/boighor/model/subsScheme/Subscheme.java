/*
 * Gson target for a package list response. It holds a status, the user's club details, and a list
 * of SubPackageInfo entries under "data".
 */
package com.obdafen.boighor.model.subsScheme;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Subscheme {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("club_details")
    @Expose
    private ClubDetails clubDetails;

    public ClubDetails getClubDetails() {
        return clubDetails;
    }

    public void setClubDetails(ClubDetails clubDetails) {
        this.clubDetails = clubDetails;
    }

    /**
     * Null when "data" is absent or JSON null, and an empty list when the array is empty, so
     * callers must check for null before iterating it.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<SubPackageInfo> data = null;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ArrayList<SubPackageInfo> getData() {
        return data;
    }

    public void setData(ArrayList<SubPackageInfo> data) {
        this.data = data;
    }

}
