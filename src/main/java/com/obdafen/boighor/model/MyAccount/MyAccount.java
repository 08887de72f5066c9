package com.obdafen.boighor.model.MyAccount;

import com.obdafen.boighor.model.Status;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response wrapper. "status" is the envelope status, and the "data" array maps to
 * BookList, which stays null when the key is absent.
 */
public class MyAccount {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("data")
    @Expose
    private ArrayList<MyBookList> BookList = null;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ArrayList<MyBookList> getBookList() {
        return BookList;
    }

    public void setBookList(ArrayList<MyBookList> bookList) {
        BookList = bookList;
    }
}
