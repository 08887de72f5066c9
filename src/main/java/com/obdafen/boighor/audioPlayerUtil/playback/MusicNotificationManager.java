/*
 * Builds the media-style playback notification for MusicService, along with a media session that
 * carries the current chapter's metadata. createNotification reads the current chapter and book
 * from the service's player holder. It makes sure the channel exists on Android O and later,
 * replaces any previous media session, and adds previous, play/pause and next buttons whose taps
 * are sent as broadcasts named by the three action constants. The notification manager is kept in
 * a static field, so the static removeNotification can cancel notifications without an instance.
 */
package com.obdafen.boighor.audioPlayerUtil.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Base64;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.obdafen.boighor.R;
import com.obdafen.boighor.audioPlayerUtil.database.Book;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.ui.activity.MainActivity;
import com.facebook.FacebookSdk;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class MusicNotificationManager extends MediaSessionCompat.Callback {
    public static final int NOTIFICATION_ID = 101;
    private final String CHANNEL_ID = "ebs.boighor.CHANNEL_ID";
    /**
     * Shared by the content intent and all three action broadcasts; the broadcasts still stay
     * separate PendingIntents because their intents carry different actions.
     */
    private final int REQUEST_CODE = 100;
    public static final String PREV_ACTION = "ebs.boighor.PREV";
    public static final String PLAY_PAUSE_ACTION = "ebs.boighor.PLAYPAUSE";
    public static final String NEXT_ACTION = "ebs.boighor.NEXT";
    /**
     * Static, so the manager set by the most recently constructed instance is the one
     * removeNotification uses; it stays null until an instance exists.
     */
    private static NotificationManager mNotificationManager;
    private NotificationCompat.Builder mNotificationBuilder;
    private final MusicService mMusicService;
    private final Context mContext;
    private MediaSessionCompat mediaSessionCompat;
    private Book mBook;
    /**
     * Only reassigned when the cover string is non-empty, so for a null or empty cover
     * getLargeIcon falls back to whatever an earlier call decoded, or to null.
     */
    private Bitmap decodedCover;

    MusicNotificationManager(final MusicService musicService) {
        mMusicService = musicService;
        mNotificationManager =
                (NotificationManager) musicService.
                        getSystemService(Context.NOTIFICATION_SERVICE);
        mContext = musicService.getBaseContext();
    }

    public final NotificationManager getNotificationManager() {
        return mNotificationManager;
    }

    public final NotificationCompat.Builder getNotificationBuilder() {
        return mNotificationBuilder;
    }

    /**
     * Wraps the action in an implicit broadcast with no target component. On Android 12 (S) and
     * later a PendingIntent must declare its mutability, so it is made immutable; older versions
     * use FLAG_UPDATE_CURRENT instead.
     */
    private PendingIntent playerAction(final String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.
                getBroadcast(mMusicService, REQUEST_CODE, intent,
                        PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.
                getBroadcast(mMusicService, REQUEST_CODE, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Creates a fresh builder on every call, so getNotificationBuilder returns the one from the
     * latest build. Throws if the holder has no current chapter or book, since their titles are
     * read directly.
     */
    public Notification createNotification() {
        Chapter currentSong = MusicService.getMediaPlayerHolder().getCurrentSong();
        mBook = MusicService.getMediaPlayerHolder().getCurrentBook();
        mNotificationBuilder =
                new NotificationCompat.
                        Builder(mMusicService, CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        Intent intent = new Intent(mMusicService, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity instead of stacking a new
        // one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.
                getActivity(mMusicService, REQUEST_CODE, intent,
                        PendingIntent.FLAG_MUTABLE)
                : PendingIntent.
                getActivity(mMusicService, REQUEST_CODE, intent, 0);

        // Must run before setStyle below, which reads the token of the session this call creates.
        initMediaSession(currentSong);

        mNotificationBuilder.setShowWhen(false)
                .setSmallIcon(R.mipmap.ic_stat_ic_notification)
                .setLargeIcon(BitmapFactory.
                        decodeResource(mContext.getResources(),
                        R.drawable.ic_pause))
                .setColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(),
                        R.color.color_light))
                .setContentTitle(
                        currentSong.getTitleBn())
                .setContentText(mBook.getTitleBn())
                .setContentIntent(pendingIntent)
                .addAction(notificationAction(PREV_ACTION))
                .addAction(notificationAction(PLAY_PAUSE_ACTION))
                .addAction(notificationAction(NEXT_ACTION))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Compact view indexes follow the addAction order: 0 is previous, 1 is play/pause, 2 is
        // next.
        mNotificationBuilder.setStyle(
                new androidx.media.app.
                        NotificationCompat.MediaStyle()
                        .setMediaSession(
                                mediaSessionCompat.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2));

        return mNotificationBuilder.build();
    }

    /**
     * Releases any previous session first, so repeated createNotification calls keep one live
     * session. The new session is then activated with media button and transport control handling
     * and this object as its callback.
     */
    private void initMediaSession(Chapter currentSong) {
        ComponentName mediaButtonReceiver = new ComponentName(mContext, CHANNEL_ID);
        if (mediaSessionCompat != null) {
            mediaSessionCompat.release();
        }
        mediaSessionCompat = new MediaSessionCompat(mContext,
                "AudioPlayer", mediaButtonReceiver, null);
        mediaSessionCompat.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mediaSessionCompat.setCallback(this);
        mediaSessionCompat.setActive(true);

        updateMetaData(currentSong);
    }

    /**
     * Album art comes from getLargeIcon, which opens network connections, so this blocks the
     * calling thread until those reads finish or fail.
     */
    private void updateMetaData(Chapter currentSong) {
        MediaMetadataCompat mediaMetadataCompat = new MediaMetadataCompat.Builder()
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
                        getLargeIcon())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mBook.getAuthor())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, mBook.getTitleBn())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentSong.getTitleBn())
                .build();
        mediaSessionCompat.setMetadata(mediaMetadataCompat);

    }

    /**
     * The play/pause icon reflects the state only at build time. Only State.PAUSED (1) shows the
     * play icon, while PLAYING (0), COMPLETED (2), RESUMED (3) and INVALID (-1) all show pause.
     * The action string doubles as the button title.
     */
    private NotificationCompat.Action notificationAction(final String action) {
        int icon;
        switch (action) {
            case PLAY_PAUSE_ACTION:
                icon = MusicService.getMediaPlayerHolder().getState() != PlaybackInfoListener.State.PAUSED ?
                        R.drawable.ic_pause :
                        R.drawable.ic_baseline_play;
                break;
            case PREV_ACTION:
                icon = R.drawable.ic_baseline_skip_previous_24;
                break;
            case NEXT_ACTION:
                icon = R.drawable.ic_baseline_skip_next_24;
                break;
            default:
                icon = R.drawable.ic_baseline_skip_previous_24;
                break;
        }
        return new NotificationCompat.Action.Builder(icon, action,
                playerAction(action)).build();

    }

    /**
     * Called only on Android O and later. Creation is skipped when a channel with this id already
     * exists, so changes to these settings do not reach devices where it was created before;
     * IMPORTANCE_LOW shows it without sound.
     */
    private void createNotificationChannel() {
        if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID,
                    mMusicService.getString(R.string.app_name),
                    NotificationManager
                            .IMPORTANCE_LOW);
            notificationChannel.
                    setDescription(
                            mMusicService.getString
                                    (R.string.app_name));
            notificationChannel
                    .enableLights(false);
            notificationChannel
                    .enableVibration(false);
            notificationChannel
                    .setShowBadge(true);
            mNotificationManager
                    .createNotificationChannel(notificationChannel);
        }
    }

    private Bitmap image;

    /**
     * Reads the cover string as a file path (BookDetailsActivity stores the saved cover's path)
     * into decodedCover and then as a URL into image. The returned bitmap comes from a separate,
     * second read of the same URL, or is decodedCover when that read fails.
     */
    private Bitmap getLargeIcon() {
        if (mBook.getCoverImg() != null &&
                !mBook.getCoverImg().isEmpty()) {
            decodedCover = BitmapFactory.decodeFile(mBook.getCoverImg());
        }
        // Example: a path starting with a slash has no scheme, so new URL throws
        // MalformedURLException, an IOException, and both URL reads fail; the method then returns
        // the bitmap decoded from the file.
        try {
            URL url = new URL(mBook.getCoverImg());
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection
                    .instrument(url.openConnection());
            InputStream stream;
            stream = connection.getInputStream();
            try {
                image = BitmapFactory.decodeStream(stream);
            } finally {
                stream.close();
            }
        } catch (IOException err) {
            System.out.println(err);
        }
        // A second, independent read of the same URL; its result, not image, is what gets
        // returned, and the stream is closed in finally whether decoding succeeds or not.
        InputStream in = null;
        try {
            in = FirebasePerfUrlConnection
                    .openStream(new URL(mBook.getCoverImg()));
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return decodedCover;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Cancels every notification posted through the shared manager, not only NOTIFICATION_ID, and
     * does nothing before any instance has set that manager.
     */
    public static void removeNotification() {
        try {
            if (mNotificationManager != null) {
                mNotificationManager.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
