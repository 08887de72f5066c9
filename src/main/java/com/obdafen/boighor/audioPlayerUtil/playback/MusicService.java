/*
 * Android service that creates the chapter player holder and notification manager in onCreate and
 * tears them down in onDestroy. Clients that bind get the service object through LocalBinder.
 * getMediaPlayerHolder exposes the player statically and returns null before onCreate and after
 * onDestroy.
 */
package com.obdafen.boighor.audioPlayerUtil.playback;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound and started service that owns the chapter player (MediaPlayerHolder) and its media
 * notification. MediaPlayerHolder moves it into and out of the foreground (id 101).
 */
public class MusicService extends Service {
    private final IBinder mIBinder = new LocalBinder();

    /**
     * Static so screens that never bind reach the same player.
     */
    private static MediaPlayerHolder mMediaPlayerHolder;
    private MusicNotificationManager mMusicNotificationManager;
    private boolean sRestoredFromPause = false;

    public static MediaPlayerHolder getMediaPlayerHolder() {
        return mMediaPlayerHolder;
    }

    public MusicNotificationManager getMusicNotificationManager() {
        return mMusicNotificationManager;
    }

    public boolean isRestoredFromPause() {
        return sRestoredFromPause;
    }

    public void setRestoredFromPause(boolean restore) {
        sRestoredFromPause = restore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned here, so the static holder is null until the service is created, and each newly
        // created service replaces it.
        mMediaPlayerHolder = new MediaPlayerHolder(this);
        mMusicNotificationManager = new MusicNotificationManager(this);
        mMediaPlayerHolder.registerNotificationActionsReceiver(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not restart the service after killing it unless a start request is still
        // pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mIBinder;
    }

    @Override
    public void onDestroy() {
        // Unregisters before releasing, then clears the static field, so getMediaPlayerHolder
        // returns null afterwards and callers must check for that.
        mMediaPlayerHolder.registerNotificationActionsReceiver(false);
        mMediaPlayerHolder.release();
        mMediaPlayerHolder = null;
        super.onDestroy();
    }

    public class LocalBinder extends Binder {
        public MusicService getInstance() {
            return MusicService.this;
        }
    }
}
