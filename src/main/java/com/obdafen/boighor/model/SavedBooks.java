/*
 * Holds one saved book's display and price data, with every price stored as a String and a flag
 * for a discount. Three constructors fill different subsets of fields: the nine-argument one sets
 * all of them, the four-argument one sets only the image, price, name and author, and the
 * no-argument one sets none. Getters and setters copy values through without checks.
 */
package com.obdafen.boighor.model;

public class SavedBooks {

    /**
     * ImageUrl and BookName start with capitals, but their accessors are getImageUrl and
     * getBookName.
     */
    private String ImageUrl, price, BookName, authorName, priceUsd, priceDesc, bookCode;
    private boolean isdiscounted;
    private String googleProductId;

    /**
     * priceUsd and priceDesc come before bookName here, unlike the field order, so callers must
     * follow this signature.
     */
    public SavedBooks(String imageUrl, String price, String priceUsd, String priceDesc, String bookName, String authorName, String bookCode, boolean isdiscounted, String googleProductId) {
        ImageUrl = imageUrl;
        this.price = price;
        this.priceUsd = priceUsd;
        this.priceDesc = priceDesc;
        BookName = bookName;
        this.authorName = authorName;
        this.bookCode = bookCode;
        this.isdiscounted = isdiscounted;
        this.googleProductId = googleProductId;
    }

    /**
     * Leaves every String null and isdiscounted false.
     */
    public SavedBooks() {

    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    /**
     * The getter takes the name isIsdiscounted because the field itself begins with "is".
     */
    public boolean isIsdiscounted() {
        return isdiscounted;
    }

    public void setIsdiscounted(boolean isdiscounted) {
        this.isdiscounted = isdiscounted;
    }

    public String getBookCode() {
        return bookCode;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String BookName) {
        this.BookName = BookName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getPriceUsd() {
        return priceUsd;
    }

    public void setPriceUsd(String priceUsd) {
        this.priceUsd = priceUsd;
    }

    public String getGoogleProductId() {
        return googleProductId;
    }

    public void setGoogleProductId(String googleProductId) {
        this.googleProductId = googleProductId;
    }

    /**
     * priceUsd, priceDesc, bookCode and googleProductId stay null and isdiscounted stays false, so
     * readers must allow for those gaps.
     */
    public SavedBooks(String ImageUrl, String price, String BookName, String authorName) {
        this.ImageUrl = ImageUrl;
        this.price = price;
        this.BookName = BookName;
        this.authorName = authorName;
    }

}
