/*
 * Builds and posts a notification for a push message; tapping it launches the caller's intent
 * through a pending intent. Both public overloads reach the five-argument method. It makes sure
 * the channel exists on Android 8 and later and sets the title, text and send time. If an image
 * URL is given, it fetches the image over HTTP and uses a big-picture layout when the image
 * decodes, or an expanding big-text layout otherwise.
 */
package com.obdafen.boighor.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.obdafen.boighor.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows push messages as notifications that open the given intent when tapped.
 */
public class NotificationUtils {
    /**
     * Every message goes to this one channel. On Android 8 and later, a notification posted to a
     * channel that was never created is not shown, so the method creates the channel on each call.
     */
    private static final String CHANNEL_ID = "push_messages";
    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * timeStamp is the send time in milliseconds.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    /**
     * With an image that loads, the notification shows it as a big picture. Runs on a worker
     * thread, as the image is fetched here.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The request code is the clock in milliseconds cut down to an int. Messages posted at
        // different times therefore get separate pending intents, and FLAG_UPDATE_CURRENT does not
        // overwrite the extras of an earlier message's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // timeStamp must hold a decimal number; null or any other text makes Long.parseLong throw
        // before anything is posted.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_stat_ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(Long.parseLong(timeStamp))
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        Bitmap bitmap = imageUrl == null ? null : getBitmapFromUrl(imageUrl);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        // The id also comes from the clock, so each message gets its own notification; two posted
        // in the same millisecond share an id, and the later one replaces the earlier.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Null when the image cannot be fetched or decoded.
     */
    private static Bitmap getBitmapFromUrl(String imageUrl) {
        // A malformed URL is an IOException too, so it also ends in null, and decodeStream returns
        // null for data it cannot decode.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
