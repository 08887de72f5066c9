package com.obdafen.boighor.AudioNotification.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obdafen.boighor.AudioNotification.CreateNotification;

/**
 * Started with the audio player screen; when the user swipes the app out of recents it removes
 * the player notification and stops.
 */
public class OnClearFromRecentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        CreateNotification.removeNotification();
        stopSelf();
    }
}
