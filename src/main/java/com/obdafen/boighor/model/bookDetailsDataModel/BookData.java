/*
 * Gson model for the "data" object of a book-details response. It groups the book's own details,
 * publisher, author, category, genres and pricing with related content: similar books, popular
 * categories and genres, reviews and subscription info. Each field is bound to a JSON key by
 * @SerializedName, a key that is not present leaves its field null, and the accessors only read or
 * replace the references.
 */
package com.obdafen.boighor.model.bookDetailsDataModel;

import com.obdafen.boighor.model.homeDataModel.Categories;
import com.obdafen.boighor.model.homeDataModelNew.HomeBaseModel;
import com.obdafen.boighor.model.subsScheme.SubscriptionInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BookData {
    @SerializedName("bookdetails")
    @Expose
    private Bookdetails bookdetails;

    @SerializedName("publisher")
    @Expose
    private Publisher publisher;

    /**
     * The key is "author", but it is parsed into the AuthorDetails summary model, the same type
     * AuthorData uses for its list of other authors.
     */
    @SerializedName("author")
    @Expose
    private AuthorDetails authorDetails;

    @SerializedName("category")
    @Expose
    private Category category;

    /**
     * This comes from the singular key "genre" and holds the book's own genres, separate from
     * popularGenres, which comes from "genres".
     */
    @SerializedName("genre")
    @Expose
    private ArrayList<BookGenre> bookGenre = null;

    @SerializedName("pricing")
    @Expose
    private Pricing pricing;

    @SerializedName("similar")
    @Expose
    private ArrayList<HomeBaseModel> similarBooks = null;

    /**
     * This uses Categories from the home data model, while the single "category" above uses this
     * package's Category type.
     */
    @SerializedName("categories")
    @Expose
    private ArrayList<Categories> popularCategories = null;

    @SerializedName("genres")
    @Expose
    private ArrayList<PopularGenre> popularGenres = null;

    @SerializedName("reviews")
    @Expose
    private ArrayList<Review> reviewArrayList = null;

    /**
     * No constructor is declared, so Gson uses the implicit no-argument one. The null initializers
     * here and on the lists therefore match the value left when a key is absent.
     */
    @SerializedName("subscription_info")
    @Expose
    private SubscriptionInfo subscriptionInfo = null;

    public SubscriptionInfo getSubscriptionInfo() {
        return subscriptionInfo;
    }

    public void setSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
        this.subscriptionInfo = subscriptionInfo;
    }

    public Bookdetails getBookdetails() {
        return bookdetails;
    }

    public void setBookdetails(Bookdetails bookdetails) {
        this.bookdetails = bookdetails;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public AuthorDetails getAuthorDetails() {
        return authorDetails;
    }

    public void setAuthorDetails(AuthorDetails authorDetails) {
        this.authorDetails = authorDetails;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public ArrayList<BookGenre> getBookGenre() {
        return bookGenre;
    }

    public void setBookGenre(ArrayList<BookGenre> bookGenre) {
        this.bookGenre = bookGenre;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    public ArrayList<HomeBaseModel> getSimilarBooks() {
        return similarBooks;
    }

    public void setSimilarBooks(ArrayList<HomeBaseModel> similarBooks) {
        this.similarBooks = similarBooks;
    }

    public ArrayList<Categories> getPopularCategories() {
        return popularCategories;
    }

    public void setPopularCategories(ArrayList<Categories> popularCategories) {
        this.popularCategories = popularCategories;
    }

    public ArrayList<PopularGenre> getPopularGenres() {
        return popularGenres;
    }

    public void setPopularGenres(ArrayList<PopularGenre> popularGenres) {
        this.popularGenres = popularGenres;
    }

    public ArrayList<Review> getReviewArrayList() {
        return reviewArrayList;
    }

    public void setReviewArrayList(ArrayList<Review> reviewArrayList) {
        this.reviewArrayList = reviewArrayList;
    }
}
