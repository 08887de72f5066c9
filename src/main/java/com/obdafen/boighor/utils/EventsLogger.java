/*
 * Static helpers that turn actions on books into Facebook App Events. Each one builds a Bundle of
 * standard AppEventsConstants parameters and hands it to the AppEventsLogger the caller supplies.
 * No state is kept between calls, so the caller owns the logger and the helpers can be called in
 * any order. Priced events attach the price as the event's value to sum: cart and view events
 * parse it from a string, while checkout, purchase and rating events take a number. Every helper
 * except logContactEvent wraps its work in a try block that prints the stack trace and swallows
 * the exception, so a failure drops the event instead of crashing the caller; logAddToCartEvent
 * catches only NumberFormatException.
 */
package com.obdafen.boighor.utils;

import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Currency;
import java.util.Locale;

public class EventsLogger {


    /**
     * A null price skips the event entirely. A price such as "12,50" makes parseDouble throw, so
     * the stack trace is printed and nothing is logged. A price of "4.99" logs the event with
     * value 4.99 in the given currency.
     */
    public static void logAddToCartEvent(AppEventsLogger logger, String bookTittle, String bookCode, String contentType, String currency, String bookPriceEn) {
        if (bookPriceEn != null) {
            try {
                double bookPriceDouble = Double.parseDouble(bookPriceEn);

                Bundle params = new Bundle();
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bookTittle);
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookCode);
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
                params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);

                // log an add-to-cart event with a value
                logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, bookPriceDouble, params);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The price arrives as a double, so there is no parsing and no null check. The payment flag
     * becomes 1 or 0 because it is stored with putInt.
     */
    public static void logInitiateCheckoutEvent(AppEventsLogger logger, String bookTittle, String bookCode, String contentType,
                                                int numItems, boolean paymentInfoAvailable,
                                                String currency, double bookPriceUsdEN){
        try {

            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bookTittle);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookCode);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
            params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems);
            params.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, paymentInfoAvailable ? 1 : 0);
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);

            // log an initiated-checkout event with a value
            logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, bookPriceUsdEN, params);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The price is a boxed Double. A null price unboxes into a NullPointerException inside the
     * BigDecimal constructor, and the catch swallows it, so nothing is logged. DECIMAL64 keeps 16
     * significant digits, so a price of 0.1 becomes 0.1000000000000000 instead of the double's
     * long exact binary expansion.
     */
    public static void logPurchaseEvent(AppEventsLogger logger,Double bookPriceUsdEN, String bookTittle, String bookCode, String contentType, int numItems){
        try {
            BigDecimal amount = new BigDecimal(bookPriceUsdEN, MathContext.DECIMAL64);
            // The currency is fixed to US dollars whatever the caller passes elsewhere, so the
            // amount must already be in USD.
            Currency currency = Currency.getInstance(Locale.US);

            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bookTittle);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookCode);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
            params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems);

            logger.logPurchase(amount, currency, params);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * This parses the price like logAddToCartEvent but catches any Exception. The parameter order
     * differs: contentType comes before the title, so callers must pass arguments in this order.
     */
    public static void logViewContentEvent(AppEventsLogger logger, String contentType, String bookTittle, String bookCode, String currency, String bookPriceEn){
        if (bookPriceEn != null) {
            try {
                double bookPriceDouble = Double.parseDouble(bookPriceEn);

                Bundle params = new Bundle();
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,contentType);
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bookTittle);
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID,bookCode);
                params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);

                // log a content-view event with a value
                logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, bookPriceDouble, params);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The body matches logPurchaseEvent, but the price is a primitive double, so a null cannot
     * reach it. The price is also the last argument here, not the second.
     */
    public static void logPurchaseEventMultiple(AppEventsLogger logger, String bookTittleEn, String bookCode, String contentType, int numItems, double bookPriceUsdEN){
        try {
            BigDecimal amount = new BigDecimal(bookPriceUsdEN, MathContext.DECIMAL64);
            Currency currency = Currency.getInstance(Locale.US);

            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bookTittleEn);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookCode);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
            params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems);

            logger.logPurchase(amount, currency, params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * No value to sum is attached. The outcome of the search is sent as 1 for success and 0
     * otherwise.
     */
    public static void logSearchEvent(AppEventsLogger logger, String contentType, String bookNameEn, String bookCode, String searchString, boolean success){
        try {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bookNameEn);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookCode);
            params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString);
            params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? 1 : 0);

            logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only the registration method is attached; a null value is stored in the Bundle as given.
     */
    public static void logCompleteRegistrationEvent(AppEventsLogger logger, String registrationMethod){
        try {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod);

            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * There is no try block, so any exception from the logger reaches the caller.
     */
    public static void logContactEvent(AppEventsLogger logger){
        logger.logEvent(AppEventsConstants.EVENT_NAME_CONTACT);
    }

    /**
     * The rating itself is the event's value to sum, and the scale goes in as an int parameter.
     * For example, ratingValue 4.5 with maxRatingValue 5 logs value 4.5 with max 5.
     */
    public static void logRateEvent(AppEventsLogger logger, String contentType,String bookTitleEn, String bookCode, int maxRatingValue, double ratingValue){

        try {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bookTitleEn);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookCode);
            params.putInt(AppEventsConstants.EVENT_PARAM_MAX_RATING_VALUE, maxRatingValue);

            logger.logEvent(AppEventsConstants.EVENT_NAME_RATED, ratingValue, params);
        }catch (Exception e){
            e.printStackTrace();
        }

    }



}
