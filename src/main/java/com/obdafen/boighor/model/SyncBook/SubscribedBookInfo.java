/*
 * Gson model for a subscription-sync response: two integer flags and the list of books under the
 * JSON key "books", read back through getData.
 */
package com.obdafen.boighor.model.SyncBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubscribedBookInfo {
    /**
     * This is a primitive int, so Gson leaves it at 0 when the key is absent, and never null.
     */
    @SerializedName("is_subscribe")
    @Expose
    private int is_subscribe;

    @SerializedName("is_subscribe_audiobook")
    @Expose
    private int is_subscribe_audiobook;

    /**
     * The JSON key is "books" but the field and its accessors are named data. It stays null when
     * the key is missing.
     */
    @SerializedName("books")
    @Expose
    private ArrayList<SyncBook> data = null;

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public int getIs_subscribe_audiobook() {
        return is_subscribe_audiobook;
    }

    public void setIs_subscribe_audiobook(int is_subscribe_audiobook) {
        this.is_subscribe_audiobook = is_subscribe_audiobook;
    }

    public ArrayList<SyncBook> getData() {
        return data;
    }

    public void setData(ArrayList<SyncBook> data) {
        this.data = data;
    }
}
