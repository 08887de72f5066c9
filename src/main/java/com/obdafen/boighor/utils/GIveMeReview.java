/*
 * Keeps one process-wide list of reviews. The setter replaces its contents in place, so any list
 * reference obtained earlier from the getter shows the new reviews.
 */
package com.obdafen.boighor.utils;

import com.obdafen.boighor.model.bookDetailsDataModel.Review;

import java.util.ArrayList;

public class GIveMeReview {
    private static final ArrayList<Review> reviewArrayList = new ArrayList<>();

    public static ArrayList<Review> getReviewArrayList() {
        return reviewArrayList;
    }

    public static void setReviewArrayList(ArrayList<Review> reviewArrayListParam) {
        reviewArrayList.clear();
        reviewArrayList.addAll(reviewArrayListParam);
    }
}
