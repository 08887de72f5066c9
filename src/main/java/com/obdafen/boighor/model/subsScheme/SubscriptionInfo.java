/*
 * Holds a start and end date as raw strings, plus three int values that Gson reads from
 * is_bundle_book, is_subscribe and book_added.
 */
package com.obdafen.boighor.model.subsScheme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionInfo {

    public SubscriptionInfo() {
    }

    /**
     * The dates are not parsed, so ordering or comparing them means the caller parses the text
     * first.
     */
    @SerializedName("start_date")
    @Expose
    private String start_date;
    @SerializedName("end_date")
    @Expose
    private String end_date;
    /**
     * These three are primitive int, unlike the Integer flags in the other classes here. A missing
     * key leaves 0, so a caller cannot tell an absent value from an explicit 0.
     */
    @SerializedName("is_bundle_book")
    @Expose
    private int is_bundle_book;
    @SerializedName("is_subscribe")
    @Expose
    private int is_subscribe;
    @SerializedName("book_added")
    @Expose
    private int book_added;

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getIs_bundle_book() {
        return is_bundle_book;
    }

    public void setIs_bundle_book(int is_bundle_book) {
        this.is_bundle_book = is_bundle_book;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public int getBook_added() {
        return book_added;
    }

    public void setBook_added(int book_added) {
        this.book_added = book_added;
    }

}
