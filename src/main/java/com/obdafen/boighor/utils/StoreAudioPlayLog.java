/*
 * Saves one listening session to the local database and then tries to upload every stored session.
 * storePlayTimeLog captures the current track, the accumulated play time and the position into a
 * timestamped PlayLog, stores it, and resets the player's counter. It then calls postPlayLog,
 * which depends on the context and session manager that storePlayTimeLog saved into the fields.
 */
package com.obdafen.boighor.utils;

import android.content.Context;

import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.audioPlayerUtil.database.PlayLog;
import com.obdafen.boighor.audioPlayerUtil.playback.PlayerController;
import com.obdafen.boighor.reader.SkyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StoreAudioPlayLog {


    private Context context;
    private SessionManager sessionManager;

    public void storePlayTimeLog(Context context, PlayerController mPlayerController, SessionManager sessionManager) {

        this.context = context;
        this.sessionManager = sessionManager;

        // An exception is only printed, and every step after the one that failed is skipped,
        // including the reset and the upload.
        try {
            String currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            PlayLog playLog = new PlayLog();
            playLog.setBookCode(mPlayerController.getCurrentSong().getBookCode());
            playLog.setTrackId(mPlayerController.getCurrentSong().getTrackId());
            // One is subtracted before storing; a count of 31 is saved as "30".
            playLog.setPlayTime(String.valueOf(mPlayerController.getPlayCountTime()-1));
            playLog.setPlayPosition(String.valueOf(mPlayerController.getPlayerPosition() / 1000));
            playLog.setDateTime(currentDate);
            DatabaseClass.getDatabase(context).getDao().insertPlayLog(playLog);
            // Stores the raw position, unlike the log's copy, which is divided by 1000.
            DatabaseClass.getDatabase(context).getDao().updateLastPlayPosition(mPlayerController.getPlayerPosition());
            mPlayerController.resetPlayTime();
            postPlayLog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void postPlayLog(){
        List<PlayLog> allPlayTimeLog = DatabaseClass.getDatabase(context).getDao().getAllPlayLog();
        // Sends all stored logs, not just the new one, and only when a network is available and at
        // least one log exists.
        if (SkyApplication.hasNetwork() && allPlayTimeLog.size() > 0)
            PostPlayLog.postLog(context, sessionManager.getMsisdn(), sessionManager.getDeviceItems().get(0), allPlayTimeLog);
    }

}
