/*
 * One notification entry: a seen flag, a title, a date string and the details text, each parsed
 * from the key shown above it.
 */
package com.obdafen.boighor.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {
    /**
     * A primitive boolean, so a reply without "seen" yields false and the entry counts as unseen.
     */
    @SerializedName("seen")
    @Expose
    private boolean seen;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("notification_details")
    @Expose
    private String notificationDetails;

    public Notification() {
    }

    public boolean isSeen() {
        return seen;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getNotificationDetails() {
        return notificationDetails;
    }
}
