/*
 * Read-only Gson mapping of a user's profile: name, id, email, image URL, gender and birth date
 * arrive as strings and the subscription flag as an int.
 */
package com.obdafen.boighor.model.userInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoData {
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("userimageurl")
    @Expose
    private String userImageUrl;
    /**
     * is_subscribed is the only key with an underscore and the only int; an absent key reads 0,
     * and the raw number is returned, not a boolean.
     */
    @SerializedName("is_subscribed")
    @Expose
    private int isSubscribed;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("dob")
    @Expose
    private String dob;

    public UserInfoData() {
    }

    public String getFullname() {
        return fullname;
    }

    public String getUserid() {
        return userid;
    }

    public String getEmail() {
        return email;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }
}
