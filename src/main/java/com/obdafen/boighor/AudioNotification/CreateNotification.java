/*
 * Builds and posts a media-style playback notification for a list of chapters. createNotification
 * turns a Base64 cover string into a bitmap and passes it to setNotification, which works only on
 * Android O and later. There it builds previous, play and next buttons whose intents are
 * broadcasts to NotificationActionService, each carrying one of the action strings below. The
 * manager, the last built notification and a lazily created media session are static, so every
 * call shares them. removeNotification does nothing until setNotification has run once, because
 * the manager is null until then.
 */
package com.obdafen.boighor.AudioNotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Base64;

import androidx.core.app.NotificationManagerCompat;

import com.obdafen.boighor.AudioNotification.Services.NotificationActionService;
import com.obdafen.boighor.R;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.ui.activity.MainActivity;

import java.util.List;

public class CreateNotification {

    /**
     * Channel id given to the builder; on Android O and later a channel with this id must already
     * exist for the notification to appear.
     */
    public static final String CHANNEL_ID = "boighor";
    /**
     * These action strings become the broadcast Intent actions, which NotificationActionService
     * forwards as the "actionname" extra.
     */
    public static final String ACTION_PREVIUOS = "actionprevious";
    public static final String ACTION_PLAY = "actionplay";
    public static final String ACTION_NEXT = "actionnext";
    public static Notification notification;
    public static NotificationManagerCompat notificationManagerCompat;
    /**
     * Created on the first call with the application context and reused afterwards, so every
     * notification points at the same session token.
     */
    private static MediaSessionCompat mediaSessionCompat;

    /**
     * playbutton is the drawable resource for the middle button, pos indexes listData, and image
     * is the cover encoded as Base64 text.
     */
    public static void createNotification(Context context, int playbutton, int pos, List<Chapter> listData, boolean isPlaying,String image) {

        // Flag 0 is Base64.DEFAULT; text that is not valid Base64 throws IllegalArgumentException
        // here.
        byte []coverembeded1 = Base64.decode(image, 0);
        // decodeByteArray returns null when the bytes are not an image, and the notification then
        // has no large icon.
        Bitmap bitmap =BitmapFactory.decodeByteArray(coverembeded1, 0,coverembeded1.length);
        setNotification(context, pos, listData, playbutton, bitmap, isPlaying);
    }

    public static void removeNotification() {
        // Cancels every notification from this manager, not only the player notification with id
        // 1.
        if (notificationManagerCompat != null) notificationManagerCompat.cancelAll();
    }
    private static void setNotification(Context context, int pos, List<Chapter> listData, int playbutton, Bitmap bitmap, boolean isPlaying) {
        // Below Android O nothing is built or posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManagerCompat = NotificationManagerCompat.from(context);

            if (mediaSessionCompat == null) {
                mediaSessionCompat = new MediaSessionCompat(context.getApplicationContext(), "tag");
            }

            //icons used in next,play,previous buttons
            Intent intent = new Intent(context, MainActivity.class);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
            PendingIntent previousPendingIntent = null;
            int drw_previous = 0;
            // On the first chapter the previous button gets icon 0 and a null intent; for example,
            // pos 0 leaves both unset.
            if (pos != 0) {

                previousPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class)
                        .setAction(ACTION_PREVIUOS), PendingIntent.FLAG_UPDATE_CURRENT);
                drw_previous = R.drawable.ic_skip_previous_black_24dp;
            }

            // All three broadcasts use request code 0, but their actions differ, so the system
            // keeps them as separate PendingIntents.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class)
                    .setAction(ACTION_PLAY), PendingIntent.FLAG_UPDATE_CURRENT);

            PendingIntent nextPendingIntent = null;
            int drw_next = 0;
            // On the last chapter the next button is left empty; with 5 chapters and pos 4,
            // drw_next stays 0.
            if (pos != listData.size() - 1) {
                drw_next = R.drawable.ic_skip_next_black_24dp;

                nextPendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationActionService.class)
                        .setAction(ACTION_NEXT), PendingIntent.FLAG_UPDATE_CURRENT);

            }

            // listData.get(pos) throws if pos is outside the list, so callers must pass a valid
            // index.
            notification = new androidx.core.app.NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_stat_ic_notification)
                    .setContentTitle(listData.get(pos).getTitleBn())

                    .setLargeIcon(bitmap)
                    .addAction(drw_previous, "Previous", previousPendingIntent)// #0
                    .addAction(playbutton, "Play", pendingIntent)//#1
                    .addAction(drw_next, "Next", nextPendingIntent)// #2
                    .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                            .setMediaSession(mediaSessionCompat.getSessionToken())
                            .setShowCancelButton(true)
                            .setShowActionsInCompactView(0, 1, 2, 3, 4))

                    .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
                    .setOnlyAlertOnce(true)
                    .setOngoing(isPlaying)
                    .setColorized(true)
                    .setWhen(0)
                    .setShowWhen(false)
                    .setContentIntent(contentIntent)
                    .build();

            // The fixed id 1 makes each call replace the previous notification rather than add
            // another one.
            notificationManagerCompat.notify(1, notification);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }
}
