/*
 * Declares the operations callers use on two players: the main chapter player, tied to a book and
 * chapter list, and a separate instant-play player for previews, each reached as an ExoPlayer. The
 * preview code in this package pauses the main player through isPlaying and playerPause. It then
 * either creates the instant player with instantPlayInit or toggles the one from
 * getInstantPlayMediaPlayer, and frees it with releaseInstantPlayMediaPlayer once a preview-ended
 * broadcast arrives.
 */
package com.obdafen.boighor.audioPlayerUtil.playback;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import com.obdafen.boighor.audioBookDownload.DownloadTracker;
import com.obdafen.boighor.audioPlayerUtil.database.Book;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;

import java.util.ArrayList;
import java.util.List;

public interface PlayerController {
    Book getCurrentBook();
    void setCurrentSong(Chapter chapter, List<Chapter> chapters, Book book);
   void seekTo(int position);
   void reset();
   void resetPlayTime();
   void resumeOrPause();
   void skip(final boolean isNext);
   void seekFrowardTo10Sec();
   void seekBackTo10Sec();
    void instantReset();
   void playerPause();
    void onResumeActivity();
    void setPlaybackInfoListener(PlaybackInfoListener playbackInfoListener);
    Chapter getCurrentSong();
    float getPlayBackSpeed();
    void setPlayBackSpeed(float value);
    void setSleepTime(int guiValue);
    int getSleepTime();
    int getPlayerPosition();
    int getPlayCountTime();
    void startPlayCountTime();
    String getPlayTime();
    String getPlayDuration();

    boolean isMediaPlayer();
    ExoPlayer getMediaPlayer();
    /**
     * The preview code treats a null return as meaning there is no preview player yet, and calls
     * instantPlayInit instead of toggling.
     */
    ExoPlayer getInstantPlayMediaPlayer();

    void initMediaPlayer(Chapter chapter);

    void registerNotificationActionsReceiver(boolean isRegistered);
    void downloadAllChapter(DownloadTracker downloadTracker,
                            RenderersFactory renderersFactory,
                            FragmentManager supportFragmentManager,
                            String bookName,
                            ArrayList<Chapter> chapterList);
    void instantPlayInit(Context context, String url,
                         ProgressBar playProgress);
    void releaseInstantPlayMediaPlayer();
    void release();
    boolean isReset();

    int getDuration();
    int getState();
boolean isPlaying();
}
