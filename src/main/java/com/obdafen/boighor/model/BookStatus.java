package com.obdafen.boighor.model;

/**
 * The label of the book details action: "Download", "Buy Now" or "Read Now"; empty until bound.
 */
public class BookStatus {
    private String bookStatus = "";

    public BookStatus() {
    }

    public String getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(String bookStatus) {
        this.bookStatus = bookStatus;
    }
}
