/*
 * Sends the app's custom Firebase Analytics events, with one static method per event name. Each
 * method first fetches the FirebaseAnalytics instance for the given context and stores it in the
 * shared static field. It then builds a Bundle with that event's parameters, or leaves the Bundle
 * empty, and logs it under one of the bg_ names below. Every method refreshes the field before
 * using it, so no setup call is needed and the methods work in any order. Each parameter key is a
 * plain string written inline, so the keys must match exactly wherever the events are analysed.
 */
package com.obdafen.boighor.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventLog {
    /**
     * Overwritten at the start of every method, so it holds whatever instance the latest call
     * fetched. No method relies on a value left behind by an earlier call.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * Each of these thirty names is used by exactly one method below. Firebase Analytics accepts
     * event names made of letters, digits and underscores that start with a letter, so new names
     * should keep this lowercase bg_ form.
     */
    private static final String VIEW_BOOK = "bg_view_book";
    private static final String LOGIN = "bg_login";
    private static final String FORGOT_PASSWORD = "bg_forgot_password";
    private static final String SIGN_UP = "bg_sign_up";
    private static final String LOGOUT = "bg_logout";
    private static final String USER_PROFILE_UPDATE = "bg_user_profile_update";
    private static final String HOME_DATA = "bg_home_page";
    private static final String VIEW_CART = "bg_view_cart";
    private static final String ADD_TO_CART = "bg_add_to_cart";
    private static final String REMOVE_FROM_CART = "bg_remove_from_cart";
    private static final String ADD_TO_WISHLIST = "bg_add_to_wishlist";
    private static final String REMOVE_TO_WISHLIST = "bg_remove_from_wishlist";
    private static final String BOOK_DOWNLOAD = "bg_book_download";
    private static final String SECTION_BOOK_VIEW = "bg_section_book_view";
    private static final String AUDIO_BOOK_VIEW = "bg_audio_book_view";
    private static final String PROMO_VALIDATION = "bg_promo_validation";
    private static final String BEGIN_CHECKOUT = "bg_begin_checkout";
    private static final String BKASH_PURCHASE = "bg_bkash_purchase";
    private static final String SUB_PAY = "bg_sub_pay";
    private static final String NAGAD_PURCHASE = "bg_nagad_purchase";
    private static final String PORT_WALLET_PURCHASE = "bg_port_wallet_purchase";
    private static final String GP_PURCHASE = "bg_gp_dob_purchase";
    private static final String GIAP_PURCHASE = "bg_giap_purchase";
    private static final String FREE_BOOK_PURCHASE = "bg_free_book_purchase";
    private static final String BOOK_SYNC = "bg_book_sync";
    private static final String REFUND_REQUEST = "bg_refund_request";
    private static final String POST_FEEDBACK = "bg_post_feedback";
    private static final String POST_REVIEW = "bg_post_review";
    private static final String SHARE_BOOK = "bg_share_book";
    private static final String SHARE_QUOTE = "bg_share_quote";




    /**
     * Takes no arguments besides the context and attaches one constant sign_up_type value.
     */
    public static void loginEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("sign_up_type", "phone");
        firebaseAnalytics.logEvent(LOGIN, bundle);
    }
    /**
     * The caller's signUpType is stored unchanged under the same sign_up_type key the login event
     * uses.
     */
    public static void signUpEvent(Context context, String signUpType){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("sign_up_type", signUpType);
        firebaseAnalytics.logEvent(SIGN_UP, bundle);
    }
    /**
     * Events without details still send an empty Bundle rather than null; the methods down to
     * homeEvent follow this same pattern.
     */
    public static void logoutEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(LOGOUT, bundle);
    }
    public static void forgotPasswordEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(FORGOT_PASSWORD, bundle);
    }
    public static void userProfileUpdateEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(USER_PROFILE_UPDATE, bundle);
    }
    public static void homeEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(HOME_DATA, bundle);
    }
    /**
     * Sends the book name, book code and the author argument, the last under author_code.
     */
    public static void addToCartEvent(Context context, String name, String bookcode, String author){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("book_name", name);
        bundle.putString("book_code", bookcode);
        bundle.putString("author_code", author);
        firebaseAnalytics.logEvent(ADD_TO_CART, bundle);
    }
    /**
     * Sends the book name and code, with the author argument stored under author_name.
     */
    public static void removeFromCartEvent(Context context, String name, String bookCode, String aurthor){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("book_name", name);
        bundle.putString("book_code", bookCode);
        bundle.putString("author_name", aurthor);
        firebaseAnalytics.logEvent(REMOVE_FROM_CART, bundle);
    }
    /**
     * Sends an empty Bundle; no cart contents are attached.
     */
    public static void viewCartEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        firebaseAnalytics.logEvent(VIEW_CART, bundle);
    }
    /**
     * This is the fullest book event, carrying four strings: book name, book code, author code and
     * author name.
     */
    public static void bookDetailsEvent(Context context, String name, String code, String authorcode, String authorname){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("book_name", name);
        bundle.putString("book_code", code);
        bundle.putString("author_code", authorcode);
        bundle.putString("author_name", authorname);
        firebaseAnalytics.logEvent(VIEW_BOOK, bundle);
    }
    /**
     * The type string is sent under book_type next to the book code, so one event name covers
     * every book type.
     */
    public static void bookDownloadEvent(Context context, String type, String code){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("book_type", type);
        bundle.putString("book_code", code);
        firebaseAnalytics.logEvent(BOOK_DOWNLOAD, bundle);
    }
    /**
     * The single code argument goes under cat_code, not book_code.
     */
    public static void sectionBookViewEvent(Context context, String code){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("cat_code", code);
        firebaseAnalytics.logEvent(SECTION_BOOK_VIEW, bundle);
    }
    public static void audioBookViewEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(AUDIO_BOOK_VIEW, bundle);
    }

    /**
     * Records both the code that was entered and whether it passed, so failed attempts are counted
     * under the same event name as successful ones.
     */
    public static void promoValidationEvent(Context context, String promoCode, boolean validated){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("promo_code", promoCode);
        bundle.putBoolean("promo_valid", validated);
        firebaseAnalytics.logEvent(PROMO_VALIDATION, bundle);
    }
    /**
     * Sends an empty Bundle; nothing about the cart or the amount is included.
     */
    public static void initCheckOutEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(BEGIN_CHECKOUT, bundle);
    }
    /**
     * This and the later purchase methods with no parameters attach no amount or item detail, so
     * only the event name tells them apart.
     */
    public static void bKashPurchaseEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(BKASH_PURCHASE, bundle);
    }

    /**
     * The only purchase-style event with a parameter; the caller's type is stored under
     * payment_type.
     */
    public static void subEvent(Context context, String type){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("payment_type", type);
        firebaseAnalytics.logEvent(SUB_PAY, bundle);
    }
    /**
     * Sends an empty Bundle.
     */
    public static void nagadPurchaseEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(NAGAD_PURCHASE, bundle);
    }
    /**
     * Sends an empty Bundle.
     */
    public static void pwPurchaseEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(PORT_WALLET_PURCHASE, bundle);
    }
    /**
     * Sends an empty Bundle.
     */
    public static void gpDobPurchaseEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(GP_PURCHASE, bundle);
    }
    /**
     * Sends an empty Bundle.
     */
    public static void giapPurchaseEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(GIAP_PURCHASE, bundle);
    }
    /**
     * Sends an empty Bundle.
     */
    public static void freBookPurchaseEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(FREE_BOOK_PURCHASE, bundle);
    }
    /**
     * The boolean is stored under found_book, so one event name covers both outcomes of a sync.
     */
    public static void syncBookEvent(Context context, boolean found){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putBoolean("found_book", found);
        firebaseAnalytics.logEvent(BOOK_SYNC, bundle);
    }
    /**
     * Sends an empty Bundle; no book or order is identified.
     */
    public static void refundEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(REFUND_REQUEST, bundle);
    }
    /**
     * Only the book code is sent; the same key is used for removal below.
     */
    public static void addWishListEvent(Context context, String bookCode){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("book_code", bookCode);
        firebaseAnalytics.logEvent(ADD_TO_WISHLIST, bundle);
    }
    /**
     * This pairs with addWishListEvent and uses the same book_code key.
     */
    public static void removeWishListEvent(Context context, String bookCode){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("book_code", bookCode);
        firebaseAnalytics.logEvent(REMOVE_TO_WISHLIST, bundle);
    }

    /**
     * Sends an empty Bundle; the feedback text is not included.
     */
    public static void postFeedBackEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        firebaseAnalytics.logEvent(POST_FEEDBACK, bundle);
    }

    /**
     * Sends an empty Bundle; neither the book nor the rating is included.
     */
    public static void postReviewEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(POST_REVIEW, bundle);
    }

    /**
     * Only the book code is sent, under the same book_code key as the cart and wishlist events.
     */
    public static void shareBookEvent(Context context, String bookCode){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("book_code", bookCode);
        firebaseAnalytics.logEvent(SHARE_BOOK, bundle);
    }

    /**
     * Sends an empty Bundle; the quote text is not included.
     */
    public static void shareQuoteEvent(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(SHARE_QUOTE, bundle);
    }

}
