/*
 * Handles two push-messaging callbacks. A new token is sent in-process under the action
 * "registrationComplete". Each received message becomes an Intent whose extras depend on the data
 * payload's "type", and is then shown through NotificationUtils. The large-image variant is used
 * only when the notification carries an image URL. Payload values are stored in instance fields
 * before they are copied into extras. A required key missing for the chosen type stops the whole
 * message, so no notification appears.
 */
package com.obdafen.boighor.Notification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdafen.boighor.ui.activity.SplashActivity;
import com.obdafen.boighor.utils.NotificationUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns push-token refreshes and incoming messages into local broadcasts and notifications that
 * open the app at SplashActivity, which loads the settings and routes on to MainActivity.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "SingleAccessToken";

    /**
     * A fresh instance replaces this on every show call, so it only holds the most recent one.
     */
    private NotificationUtils notificationUtils;

    /**
     * Each message sets only the fields of its matching branch; the others keep whatever an
     * earlier message on this instance stored.
     */
    String bookCode, bookName, section, curatedTitle, promotionTitle, promodetails, genreCode, genreTitle, authorName, authorCode, catCode, categoryTitle;

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.e("newToken", "token refreshed");

        // Only receivers registered with LocalBroadcastManager in this process for
        // "registrationComplete" get this, with the token under the "token" extra.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", s);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);


        Log.d(TAG, "onNewToken");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);

        try {

            final RemoteMessage.Notification notification = message.getNotification();
            // A data-only message has no notification block, so the title and body stay null and
            // are passed on as null.
            final String title = notification != null ? notification.getTitle() : null;
            final String messageBody = notification != null ? notification.getBody() : null;
            // The sent time is in milliseconds since the epoch, written as a decimal string.
            final String timestamp = String.valueOf(message.getSentTime());
            // an absent image must stay empty instead of becoming "null"
            final String imageUri = notification == null || notification.getImageUrl() == null
                    ? "" : String.valueOf(notification.getImageUrl());
            String type;

            Log.d(TAG, "onMessageReceived: " + title);


            // getData() is a map of strings, and wrapping it lets each branch use getString, which
            // throws JSONException when a key is absent.
            JSONObject data = new JSONObject(message.getData());
            Log.d(TAG, "onMessageReceived: " + data);

            if (data.has("type")) {

                type = data.getString("type");

            } else {

                // "normal" matches none of the branches below, so the intent carries only the type
                // extra.
                type = "normal";
            }

            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.putExtra("type", type);

            // Types are matched with contains, not equals, and in this order. For example,
            // "single_genre" takes this branch and needs bookcode and bookname, and
            // "curated_category" takes the category branch because category is checked before
            // curated.
            if (type.contains("single")) {

                bookCode = data.getString("bookcode");
                bookName = data.getString("bookname");
                intent.putExtra("bookcode", bookCode);
                intent.putExtra("bookname", bookName);




            } else if (type.contains("genre")) {

                genreCode = data.getString("genrecode");
                genreTitle = data.getString("genretitle");
                intent.putExtra("genrecode", genreCode);
                intent.putExtra("genretitle", genreTitle);


            } else if (type.contains("category")) {


                catCode = data.getString("catcode");
                categoryTitle = data.getString("categorytitle");
                intent.putExtra("catcode", catCode);
                intent.putExtra("categorytitle", categoryTitle);



            } else if (type.contains("curated")) {


                // This branch reuses the catCode field and the "catcode" extra, the same ones the
                // category branch uses.
                catCode = data.getString("catcode");
                curatedTitle = data.getString("curatedtitle");
                section = data.getString("section");

                intent.putExtra("section", section);
                intent.putExtra("catcode", catCode);
                intent.putExtra("curatedtitle", curatedTitle);



            } else if (type.contains("author")) {

                authorCode = data.getString("authorcode");
                authorName = data.getString("authorname");

                intent.putExtra("authorcode", authorCode);
                intent.putExtra("authorname", authorName);



            } else if (type.contains("promotion")) {

                // The promotion title comes from the payload key "title", not from the
                // notification's own title.
                promotionTitle = data.getString("title");
                promodetails = data.getString("promodetails");

                intent.putExtra("title", promotionTitle);
                intent.putExtra("promodetails", promodetails);


            }


            // imageUri is empty only when the notification or its image URL is absent.
            if (TextUtils.isEmpty(imageUri)) {
                showNotificationMessage(getApplicationContext(), title, messageBody, timestamp, intent);
            } else {
                showNotificationMessageWithBigImage(getApplicationContext(), title, messageBody, timestamp, intent, imageUri);
            }

        } catch (JSONException e) {
            // A missing key for the chosen type lands here, so nothing is shown and only the stack
            // trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * setFlags below replaces any flags already on the intent rather than adding to them.
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        notificationUtils = new NotificationUtils(context);

        // NEW_TASK lets the activity start from a service context; CLEAR_TASK replaces any
        // existing task so the app starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    /**
     * Same as the plain variant, except the image URL goes to the NotificationUtils overload that
     * takes it.
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        notificationUtils = new NotificationUtils(context);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }
}
