/*
 * Mutable holder for one book entry: title, author, image URL, book code, purchase type, two int
 * values, a download flag and a last-read time. The constructor fills every field, and each field
 * has a plain getter and setter with no checks.
 */
package com.obdafen.boighor.model;

public class MyBook{

    /**
     * author is filled from the constructor's authorName parameter, although its accessors are
     * getAuthor and setAuthor.
     */
    private String title, author, imageUrl, bookCode, purchaseType;
    /**
     * isFixedLayout is stored as an int rather than a boolean, and no range is enforced on it or
     * on adb.
     */
    private int adb, isFixedLayout;
    private boolean isDownloadEbook;
    /**
     * Kept as a raw String, and nothing here parses or validates it.
     */
    private String lastReadTime;

    /**
     * The parameter order differs from the field order: isDownloadEbook comes before
     * isFixedLayout, so positional arguments must follow this signature.
     */
    public MyBook(String title, String authorName, String imageUrl, String bookCode, String purchaseType, int adb,
                  boolean isDownloadEbook, int isFixedLayout, String lastReadTime) {
        this.title = title;
        this.author = authorName;
        this.imageUrl = imageUrl;
        this.bookCode = bookCode;
        this.purchaseType = purchaseType;
        this.adb = adb;
        this.isDownloadEbook = isDownloadEbook;
        this.isFixedLayout = isFixedLayout;
        this.lastReadTime = lastReadTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBookCode() {
        return bookCode;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }

    public int getAdb() {
        return adb;
    }

    public void setAdb(int adb) {
        this.adb = adb;
    }

    /**
     * The accessors use the names isDownloadEbook and setDownloadEbook rather than the field name.
     */
    public boolean isDownloadEbook() {
        return isDownloadEbook;
    }

    public void setDownloadEbook(boolean downloadEbook) {
        isDownloadEbook = downloadEbook;
    }

    public int getIsFixedLayout() {
        return isFixedLayout;
    }

    public void setIsFixedLayout(int isFixedLayout) {
        this.isFixedLayout = isFixedLayout;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(String lastReadTime) {
        this.lastReadTime = lastReadTime;
    }
}
