/*
 * Plays audiobook chapters for a music service through one main ExoPlayer and a separate preview
 * player. setCurrentSong picks the chapter and list, initMediaPlayer builds a paused player, and
 * resumeMediaPlayer starts it and puts the service in the foreground. Player state changes come
 * back through onPlaybackStateChanged, which advances chapters on end and broadcasts status
 * intents on one shared action that other components and this object's own receiver listen for.
 * Notification buttons, headset and Bluetooth events, and audio focus changes feed into the same
 * resume, pause and skip paths. Chapter downloads are queued and started one at a time, each
 * completion broadcast starting the next.
 */
package com.obdafen.boighor.audioPlayerUtil.playback;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.obdafen.boighor.audioBookDownload.DemoUtil;
import com.obdafen.boighor.audioBookDownload.DownloadTracker;
import com.obdafen.boighor.audioBookDownload.PLayListHolderMain;
import com.obdafen.boighor.audioBookDownload.PlaylistHolder;
import com.obdafen.boighor.audioPlayerUtil.database.Book;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.audioPlayerUtil.database.DatabaseClass;
import com.obdafen.boighor.audioPlayerUtil.database.LastPlayLog;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.AudioDownloadChecker;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Holds all playback state on the thread that built it, since its Handler posts there.
 * getDuration, getPlayDuration and setPlayBackSpeed call mPlayer directly, so they need
 * initMediaPlayer to have run first.
 */
public final class MediaPlayerHolder implements PlayerController, Player.Listener, PlayBackControl {


    /**
     * Volume fraction used while another app may duck this one; VOLUME_NORMAL restores full volume
     * when focus is held again.
     */
    private static final float VOLUME_DUCK = 0.2f;
    private static final float VOLUME_NORMAL = 1.0f;
    /**
     * Focus codes kept in mCurrentAudioFocusState; only AUDIO_NO_FOCUS_NO_DUCK makes
     * configurePlayerState pause, the other two only set volume.
     */
    private static final int AUDIO_NO_FOCUS_NO_DUCK = 0;
    private static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    private static final int AUDIO_FOCUSED = 2;

    private ExoPlayer mPlayer;
    /**
     * Preview player built by instantPlayInit; null until then and after
     * releaseInstantPlayMediaPlayer or a preview error while online.
     */
    private ExoPlayer instantPlayer;

    private Chapter mSelectedSong;
    private Book mBook;

    /**
     * Chapter list that getSkipSong walks, matching entries to mSelectedSong by track id.
     */
    private List<Chapter> mSongs;

    /**
     * Toggled by reset(); when true at the end of a chapter, that chapter restarts once instead of
     * advancing, and the flag is cleared.
     */
    private boolean sReplaySong = false;

    /**
     * Set only when focus is lost without ducking, to whether the main player was playing then;
     * read on regain to decide on resuming.
     */
    private boolean isPLayingAudio;

    private PlaybackInfoListener mPlaybackInfoListener;

    private final Context mContext;
    private MusicNotificationManager mMusicNotificationManager;
    private NotificationReceiver mNotificationActionsReceiver;

    private ScheduledExecutorService mExecutor;

    private Runnable mSeekBarPositionUpdateTask;

    private final MusicService mMusicService;
    private final AudioManager mAudioManager;

    /**
     * Set on a transient focus loss and cleared once playback is resumed after focus returns.
     */
    private boolean sPlayOnFocusGain;

    /**
     * Last code given to setStatus: 0 after restarting from the start, 1 paused or idle, 3
     * playing. The focus listener reads it.
     */
    private int mState;

    private final int escTime = 10000;
    private int mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;

    /**
     * Kept so initMediaPlayer can apply the same speed to every rebuilt player.
     */
    private float playBackSpeed = 1.0f ;
    private int sleepTime = 0 ;


    /**
     * Uses the application context for broadcasts, toasts, receivers and database calls, and the
     * service itself for foreground changes and the notification receiver.
     */
    MediaPlayerHolder(final MusicService musicService) {
        mMusicService = musicService;
        mContext = musicService.getApplicationContext();

        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }
    /**
     * Built with no Looper argument, so it posts to the constructing thread; the play-time counter
     * and position callbacks both run there.
     */
    private final Handler handler= new Handler();
    /**
     * Seconds spent actually playing, counted by playtimeCount and zeroed by resetPlayTime.
     */
    private int playTime = 0 ;
    /**
     * One fixed Runnable instance, so removeCallbacks in startPlayCountTime and release cancels
     * exactly the pending repost.
     */
    private final Runnable playTimeTask = this::playtimeCount;
    /**
     * Registers two receivers: the control and device-event receiver on the service, and the
     * download-completion receiver on the application context for the shared action.
     */
    private void registerActionsReceiver() {
        mNotificationActionsReceiver = new NotificationReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ebs.boighor.PREV");
        intentFilter.addAction("ebs.boighor.PLAYPAUSE");
        intentFilter.addAction("ebs.boighor.NEXT");
        intentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        intentFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mMusicService.registerReceiver( mNotificationActionsReceiver , intentFilter , Context.RECEIVER_NOT_EXPORTED);
            mContext.registerReceiver(broadcastReceiver , new IntentFilter("BOIGHOR") , Context.RECEIVER_NOT_EXPORTED);
        }else {
            mMusicService.registerReceiver(mNotificationActionsReceiver, intentFilter);
            mContext.registerReceiver(broadcastReceiver , new IntentFilter("BOIGHOR"));
        }

    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; it is
     * caught and printed so repeated calls do not crash.
     */
    private void unregisterActionsReceiver() {
        if(mMusicService!=null && mNotificationActionsReceiver!=null)
        try {
            mMusicService.unregisterReceiver(mNotificationActionsReceiver);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    @Override
    public Chapter getCurrentSong(){
        return mSelectedSong;
    }
    @Override
    public Book getCurrentBook(){
        return mBook;
    }

    /**
     * True registers both receivers; false unregisters both. release() unregisters only the
     * control receiver, so the download receiver stays until this is called with false.
     */
    @Override
    public void registerNotificationActionsReceiver(boolean isReceiver) {
        if (isReceiver) {
            registerActionsReceiver();
        } else {
            unregisterActionsReceiver();
            try {
                mContext.unregisterReceiver(broadcastReceiver);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Only stores the selection; nothing plays until initMediaPlayer builds a player for it. The
     * list should contain the chapter's track id, or getSkipSong treats it as past the end.
     */
    @Override
    public void setCurrentSong(Chapter song, List<Chapter> songs ,Book book) {
        mSelectedSong = song;
        mSongs = songs ;
        mBook = book ;
    }

    // Play Change Callback

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // On end the listener gets code 2 (not stored in mState) and a completion call, then the
        // chapter either replays once or the next chapter starts.
        if (playbackState == Player.STATE_ENDED) {
            if (mPlaybackInfoListener != null) {
                mPlaybackInfoListener.onStateChanged(2);
                mPlaybackInfoListener.onPlaybackCompleted();
            }
            if (sReplaySong) {
                if (isMediaPlayer()) resetSong();
                sReplaySong = false;
            } else skip(true);
        } else if (playbackState == Player.STATE_BUFFERING) {
            // Buffering and ready are announced on the shared action so UI can show or hide
            // loading.
            Intent intent = new Intent("BOIGHOR");
            intent.putExtra("actionname" , "STATE_BUFFERING");
            mContext.sendBroadcast(intent);
        } else if (playbackState == Player.STATE_READY) {
            // Each READY report schedules another periodic position task on the executor.
            startUpdatingCallbackWithPosition();
            Intent intent = new Intent("BOIGHOR");
            intent.putExtra("actionname" , "STATE_READY");
            mContext.sendBroadcast(intent);
        } else if (playbackState == Player.STATE_IDLE) {
            // Saves the position and flags the idle stop so resumeMediaPlayer can rebuild a
            // streamed chapter and seek back to it. The first IDLE report this instance sees shows
            // no toast; later ones show one of two messages chosen by hasNetwork.
            isStateIdle = true;
            setStatus(1);
            stateIdlePosition = mPlayer.getCurrentPosition();
            if (!appStartFirstTime){
                if(SkyApplication.hasNetwork()){
                    Toast.makeText(mContext, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext, "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                }

            }
            appStartFirstTime = false;
        }
        // Every state change, whatever its kind, ends with a PLAY_TIME broadcast carrying the
        // current track id when a chapter is set.
        if (getCurrentSong()!= null) {
            Intent intent = new Intent("BOIGHOR");
            intent.putExtra("actionname",  "PLAY_TIME");
            intent.putExtra("TRACK_ID",  getCurrentSong().getTrackId());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Cleared only when resumeMediaPlayer rebuilds a chapter that is not downloaded; otherwise it
     * stays set.
     */
    private boolean isStateIdle = false;


    @Override
    public void onResumeActivity() {
        startUpdatingCallbackWithPosition();
    }

    @Override
    public float getPlayBackSpeed() {
        return playBackSpeed;
    }

    /**
     * Stores the speed first so later rebuilds keep it; PlaybackParameters(speed) leaves pitch at
     * 1.0, so 1.5f plays faster at normal pitch.
     */
    @Override
    public void setPlayBackSpeed(float speed) {
     playBackSpeed = speed ;
      PlaybackParameters param = new PlaybackParameters(speed);
      mPlayer.setPlaybackParameters(param);
    }

    @Override
    public int getSleepTime() {
        return sleepTime;
    }

    @Override
    public void setSleepTime(int sleepTime) {
       this.sleepTime = sleepTime ;
    }

    @Override
    public int getPlayCountTime() {
        return  playTime ;
    }

    @Override
    public void resetPlayTime() {
      playTime = 0 ;
    }

    /**
     * Replaces the queue with a copy of the given list and keeps the tracker, fragment manager and
     * renderers for later steps run from the completion receiver, then starts the first chapter
     * not yet downloaded.
     */
    @Override
    public void downloadAllChapter(
            DownloadTracker downloadTracker ,
            RenderersFactory renderersFactory ,
            FragmentManager fragmentManager ,
            String bookCode  , ArrayList<Chapter> downloadList) {
        this.downloadTrackList.clear();
        this.downloadTrackList.addAll(downloadList);
            this. bookCode = bookCode ;
            this. downloadTracker = downloadTracker ;
            this. fragmentManager = fragmentManager ;
            this. renderersFactory = renderersFactory ;
            downloadAudioBookChapter(downloadList);
    }

    private String bookCode ;
    private DownloadTracker downloadTracker ;
    private FragmentManager fragmentManager ;
    private RenderersFactory renderersFactory;

    /**
     * Requests audio focus on every call; returns null if no preview player exists.
     */
    @Override
    public ExoPlayer getInstantPlayMediaPlayer() {
        tryToGetAudioFocus();
        return instantPlayer;
    }

    @Override
    public void releaseInstantPlayMediaPlayer() {
        if(instantPlayer!=null) {
            instantPlayer.release();
            instantPlayer = null;
        }
    }

    /**
     * Download queue; the completion receiver removes its head and starts the next chapter not yet
     * downloaded.
     */
    private final ArrayList <Chapter> downloadTrackList = new ArrayList<>();

    @Override
    public void instantPlayInit(Context  c ,String utl, ProgressBar playProgress  ) {
        try {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse( utl));
            RenderersFactory renderersFactory =
                        DemoUtil.buildRenderersFactory(mContext,  true);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(DemoUtil.getDataSourceFactory(mContext));
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(mContext);
            instantPlayer = new ExoPlayer.Builder(mContext ,renderersFactory )
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setTrackSelector(trackSelector)
                    .build();
            instantPlayer.addAnalyticsListener(new EventLogger(trackSelector));
            instantPlayer.setPlayWhenReady(true);
            instantPlayer.setMediaItems(Collections.singletonList(mediaItem), false);
            instantPlayer.prepare();
            instantPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                    if (playbackState == Player.STATE_READY){
                        // ready to play
                        playProgress.setVisibility(View.GONE);
                    }else if (playbackState == Player.STATE_BUFFERING){
                        playProgress.setVisibility(View.VISIBLE);
                    }else if (playbackState == Player.STATE_ENDED){
                        Intent intent = new Intent("BOIGHOR");
                        intent.putExtra("actionname", "PREVIEW_ENDED");
                        mContext.sendBroadcast(intent);
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                    playProgress.setVisibility(View.GONE);
                    // Online, the failed preview player is released and cleared; offline it is
                    // kept and only the toast is shown.
                    if(SkyApplication.hasNetwork()){
                        Toast.makeText(mContext, "\u09a6\u09c1\u0983\u0996\u09bf\u09a4! \u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a3 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                        instantPlayer.release();
                        instantPlayer = null ;
                    }else {
                        Toast.makeText(mContext, "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts at most one download per call: the first chapter whose download does not exist is
     * queued, the book's download status is set true in the database, and the loop stops. If every
     * chapter exists, nothing happens.
     */
    private void  downloadAudioBookChapter(ArrayList<Chapter> downloadList){
          for( Chapter track : downloadList){
              boolean ban =  AudioDownloadChecker.downloadExist(track , downloadTracker);
              if(!ban) {
                  PlaylistHolder  playlistHolder = PLayListHolderMain.readEntry(  track.getTitleBn(),track.getTrackId(), track.getUrl());
                  // Uses only the first media item of the entry built from the chapter's title,
                  // track id and URL.
                  downloadTracker.toggleDownload(fragmentManager, playlistHolder.mediaItems.get(0), renderersFactory);
                  DatabaseClass.getDatabase(mContext).getDao().updateDownloadStatus(true , bookCode);
                  break;
              }
          }
    }

    /**
     * The first tick runs at once, so a call while playing adds one second immediately.
     */
    @Override
    public void startPlayCountTime() {
      handler.removeCallbacks(playTimeTask);
      playtimeCount();
    }

    /**
     * Adds one per second only while playing, and reposts itself every second until release. Each
     * call to startPlayCountTime replaces the running chain, so only one chain counts.
     */
    private void playtimeCount(){
        if(isPlaying()) {
            playTime++;
        }
        handler.postDelayed(playTimeTask, 1000);
    }

    /**
     * Uses the stream-based focus request; a denial only records AUDIO_NO_FOCUS_NO_DUCK and pauses
     * nothing here, since pausing happens in the listener.
     */
    private void tryToGetAudioFocus() {
        final int result = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) mCurrentAudioFocusState = AUDIO_FOCUSED;
        else mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
    }

    /**
     * The focus state is reset only if abandoning is granted.
     */
    private void giveUpAudioFocus() {
        if (mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
    }


    @Override
    public void setPlaybackInfoListener(PlaybackInfoListener listener) {
        mPlaybackInfoListener = listener;
    }


    /**
     * Stores the code and, only when a listener is set, notifies it and broadcasts the STATE_READY
     * action name, whatever the code.
     */
    private void setStatus(final int state) {
        mState = state;
        if (mPlaybackInfoListener != null) {
            mPlaybackInfoListener.onStateChanged(state);
            Intent intent = new Intent("BOIGHOR");
            intent.putExtra("actionname" , "STATE_READY");
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Does nothing if already playing or before initMediaPlayer has fetched the notification
     * manager.
     */
    private void resumeMediaPlayer() {
        if (!isPlaying()) {
            if (mMusicNotificationManager != null &&
                    mPlayer != null) {
                // After an idle stop with network, a chapter that is not downloaded is rebuilt
                // from its URL and returned to the saved position. Downloaded chapters, or no
                // network, resume the existing player. Every path records state 3.
                if (isStateIdle && SkyApplication.hasNetwork() ){
                    if(!AudioDownloadChecker.downloadExist(getCurrentSong() ,DemoUtil.getDownloadTracker(mContext))) {
                        initMediaPlayer(getCurrentSong());
                        mPlayer.seekTo(stateIdlePosition);
                        isStateIdle  = false;
                    }
                }
                // Status 3 is recorded before play, so the focus listener sees this as playing
                // from here on.
                setStatus(3);

                mPlayer.play();
                // Uses notification id 101, the same id pauseMediaPlayer reposts, so both show one
                // notification; any failure to go foreground is ignored and playback continues.
                try {
                    if (mMusicService != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            mMusicService.startForeground(101,
                                    mMusicNotificationManager.createNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                        } else {
                            mMusicService.startForeground(101,
                                    mMusicNotificationManager.createNotification());
                        }
                    }
                }catch (Exception ignored){
                }
                Intent intent = new Intent("BOIGHOR");
                intent.putExtra("actionname",  "PLAY_TIME");
                intent.putExtra("TRACK_ID",  getCurrentSong().getTrackId());
                mContext.sendBroadcast(intent);
            }
        }
    }

    /**
     * Pauses without checking whether playing, leaves the foreground while keeping the
     * notification (false), then reposts it under id 101 so it is rebuilt after the pause.
     */
    private void pauseMediaPlayer() {
        if (mMusicNotificationManager != null &&
                mPlayer != null) {
            setStatus(1);
            mPlayer.pause();
            mMusicService.stopForeground(false);

            mMusicNotificationManager.getNotificationManager().
            notify(101, mMusicNotificationManager.createNotification());
            Intent intent = new Intent("BOIGHOR");
            intent.putExtra("actionname",  "PLAY_TIME");
            intent.putExtra("TRACK_ID",  getCurrentSong().getTrackId());
            mContext.sendBroadcast(intent);
        }
    }

    /**
     * Status 0 marks a restart from the beginning; the focus listener treats 0 like playing.
     */
    private void resetSong() {
        mPlayer.seekTo(0);
        mPlayer.play();
        setStatus(0);
    }

    /**
     * The executor is created when missing and the task once. Each call schedules the task again, at a 1-second
     * period starting immediately.
     */
    private void startUpdatingCallbackWithPosition() {
        // The executor is recreated after release() shuts it down and nulls it.
        if (mExecutor == null) mExecutor = Executors.newSingleThreadScheduledExecutor();
        if (mSeekBarPositionUpdateTask == null) mSeekBarPositionUpdateTask = this::updateProgressCallbackTask;
        mExecutor.scheduleAtFixedRate(mSeekBarPositionUpdateTask, 0, 1000, TimeUnit.MILLISECONDS);
    }


    /**
     * Runs on the executor thread and hands the work to the main thread. It reports the position
     * only while the main player is playing.
     */
    private void updateProgressCallbackTask() {
        handler.post(() -> {
            // The check runs on the handler thread, so a player released and nulled after
            // scheduling is skipped instead of dereferenced.
            if (isMediaPlayer() && mPlayer.isPlaying()) {
                final int currentPosition =  (int) mPlayer.getCurrentPosition();
                if (mPlaybackInfoListener != null) mPlaybackInfoListener.onPositionChanged(currentPosition);
            }
        });
    }

    /**
     * Within the first 5000 ms it goes to the previous chapter, otherwise it restarts the current
     * one: at 3200 ms skip(false) runs, at 12000 ms resetSong does.
     */
    @Override
    public void instantReset() {
        if (isMediaPlayer()) {
            if (mPlayer.getCurrentPosition() < 5000L) skip(false);
            else resetSong();
        }
    }

    /**
     * Position in milliseconds saved on the last IDLE report.
     */
    private long stateIdlePosition;

    private boolean appStartFirstTime = true;




    @Override
    public void initMediaPlayer(Chapter song) {
        try {
            addLastPlayLogDb(song);
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse( mSelectedSong.getUrl()));
            if(mPlayer!=null ){
                mPlayer.release();
            }
            mPlayer = new ExoPlayer.Builder(mContext).build();

            RenderersFactory renderersFactory =
                    DemoUtil.buildRenderersFactory(mContext,  true);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(DemoUtil.getDataSourceFactory(mContext));
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(mContext);
            mPlayer.release();
            mPlayer = new ExoPlayer.Builder(mContext ,renderersFactory )
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setTrackSelector(trackSelector)
                    .build();
            mPlayer.setPlaybackParameters(new PlaybackParameters(playBackSpeed));
            mPlayer.addAnalyticsListener(new EventLogger(trackSelector));
            mPlayer.setPlayWhenReady(false);
            mPlayer.setMediaItems(Collections.singletonList(mediaItem), false );
            mPlayer.prepare();
            // Fetched here; resume and pause do nothing until it is non-null.
            mMusicNotificationManager = mMusicService.getMusicNotificationManager();
            mPlayer.addListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public ExoPlayer getMediaPlayer() {
        return mPlayer;
    }

    /**
     * Stops the play-time chain and the position executor, then, only if a main player exists,
     * releases it, gives up focus, unregisters the control receiver and leaves the foreground
     * removing the notification on API 24+, or stops the service below that. The preview player is
     * untouched.
     */
    @Override
    public void release() {
        handler.removeCallbacks(playTimeTask);
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
        if (isMediaPlayer()) {
            mPlayer.release();
            mPlayer = null;
            giveUpAudioFocus();
            unregisterActionsReceiver();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                mMusicService.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            else
                mMusicService.stopSelf();
        }
    }

    @Override
    public boolean isPlaying() {
        return isMediaPlayer() && mPlayer.isPlaying();
    }

    /**
     * Pauses a playing preview first so both never play at once, toggles the main player, then
     * requests focus on every call, including after pausing.
     */
    @Override
    public void resumeOrPause() {
        if (instantPlayer!=null  && instantPlayer.isPlaying()){
            instantPlayer.pause();
        }
        if (isPlaying()) pauseMediaPlayer();
        else resumeMediaPlayer();
        tryToGetAudioFocus();
    }



    @Override
    public void playerPause() {
            pauseMediaPlayer();
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public boolean isMediaPlayer() {
        return mPlayer != null;
    }

    /**
     * Toggles, so calling twice cancels the replay.
     */
    @Override
    public void reset() {
        sReplaySong = !sReplaySong;
    }

    @Override
    public boolean isReset() {
        return sReplaySong;
    }

    /**
     * Broadcasts "next" with the new track id for both directions.
     */
    @Override
    public void skip(final boolean isNext) {
        getSkipSong(isNext);
        Intent intent = new Intent("BOIGHOR");
        intent.putExtra("actionname",  "next");
        intent.putExtra("TRACK_ID",  getCurrentSong().getTrackId());
        mContext.sendBroadcast(intent);
    }


    /**
     * Finds the current index by track id, then wraps at the ends. With 5 chapters: index 4 next
     * gives 5, out of bounds, so 0; index 0 previous gives -1, so 4. A missing id gives index 5,
     * so next wraps to 0 and previous gives 4; an empty list throws from the fallback. The new
     * player starts paused, so resumeOrPause starts it.
     */
    private void getSkipSong(final boolean isNext) {
        int currentSongIndex = 0;
        for (Chapter song : mSongs) {
            if (song.getTrackId().equals(mSelectedSong.getTrackId())) break;
            currentSongIndex++;
        }
        final int newSongIndex = isNext ? currentSongIndex + 1 : currentSongIndex - 1;
        try {
            mSelectedSong = mSongs.get(newSongIndex);
        } catch (IndexOutOfBoundsException e) {
            mSelectedSong = mSongs.get((currentSongIndex == 0) ? mSongs.size() - 1 : 0);
            e.printStackTrace();
        }
        initMediaPlayer(mSelectedSong);
        resumeOrPause();
    }


    @Override
    public void seekTo(int position) {
        if (isMediaPlayer()) mPlayer.seekTo(position);
    }

    @Override
    public void seekBackTo10Sec() {
        seekTo(Math.max( (getPlayerPosition() - 10000), 0));
    }

    @Override
    public void seekFrowardTo10Sec() {
        long playerPosition = getPlayerPosition() + 10000L;
        if(playerPosition <= getDuration())  {
            seekTo((int) playerPosition);
        }else {
            seekTo(getDuration());
        }
    }

    /**
     * Returns 0 when no main player exists.
     */
    @Override
    public int getPlayerPosition() {
        return mPlayer != null ? (int) mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public String getPlayTime(){
        return createTimeLabel(getPlayerPosition());
    }

    @Override
    public String getPlayDuration() {
        return createTimeLabel((int) mPlayer.getDuration());
    }

    @Override
    public int getDuration() {
        return (int) mPlayer.getDuration();
    }

    /**
     * Without focus, records whether the main player was playing and pauses both players. With
     * focus, sets volume to 0.2 when ducking or 1.0 otherwise, and resumes only if a transient
     * loss was flagged and the player had been playing.
     */
    private void configurePlayerState() {
            if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_NO_DUCK) {
                isPLayingAudio = isPlaying();
                if (isPLayingAudio) pauseMediaPlayer();
                if(instantPlayer!=null && instantPlayer.isPlaying()){
                    instantPlayer.pause();
                }
            } else {

                if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_CAN_DUCK)  mPlayer.setVolume(VOLUME_DUCK);
                else mPlayer.setVolume(VOLUME_NORMAL);
                if (sPlayOnFocusGain) {
                    if (isPLayingAudio){
                        resumeMediaPlayer();
                        sPlayOnFocusGain = false;
                    }
                }
            }
    }

    @Override
    public void onPlay() {
            if (isPlaying()) pauseMediaPlayer();
            else resumeMediaPlayer();
    }

    /**
     * Converts milliseconds to m:ss with no hour field: 754321 ms is 754 s, giving 12:34; 5000 ms
     * gives 0:05.
     */
    public static String createTimeLabel(int milis) {
        String timeLabel;
        final int convertedMilis = milis / 1000;
        final int seconds = convertedMilis % 60;
        final int minutes = convertedMilis / 60;
        timeLabel = minutes + ":";
        timeLabel += seconds < 10 ? "0" + seconds : seconds;
        return timeLabel;
    }

    @Override
    public void onPause() {

    }

    /**
     * Maps notification buttons and device events onto the same play, pause, skip and restart
     * paths.
     */
    private class NotificationReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(final Context context, final Intent intent) {

            final String action = intent.getAction();
            if (action != null)
                switch (action) {
                    case "android.bluetooth.device.action.ACL_CONNECTED":
                        // Bluetooth connect resumes and disconnect pauses, only once a chapter is
                        // selected.
                        if (mSelectedSong != null && !isPlaying()) resumeMediaPlayer();
                        break;
                    case "ebs.boighor.PLAYPAUSE":
                        resumeOrPause();
                        break;
                    case "android.bluetooth.device.action.ACL_DISCONNECTED":
                        if (mSelectedSong != null) pauseMediaPlayer();
                        break;
                    case "ebs.boighor.NEXT":
                        skip(true);
                        break;
                    case "ebs.boighor.PREV":
                        instantReset();
                        break;
                    case "android.intent.action.HEADSET_PLUG":
                        if (mSelectedSong != null) {
                            // State 0 (unplugged) pauses and 1 (plugged) resumes; a missing extra
                            // gives -1 and is ignored.
                            final int state = intent.getIntExtra("state", -1);
                            switch (state) {
                                case 0:
                                    pauseMediaPlayer();
                                    break;
                                case 1:
                                    if (!isPlaying()) resumeMediaPlayer();
                                    break;
                            }
                        }
                        break;
                    case "android.media.AUDIO_BECOMING_NOISY":
                        if (isPlaying()) pauseMediaPlayer();
                        break;
                }
        }
    }



    /**
     * Records the new focus state and applies it through configurePlayerState only when a main
     * player exists.
     */
    final private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(final int focusChange) {

            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    mCurrentAudioFocusState = AUDIO_FOCUSED;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    mCurrentAudioFocusState = AUDIO_NO_FOCUS_CAN_DUCK;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                    sPlayOnFocusGain = isMediaPlayer() && mState == 0 || mState == 3;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                    break;
            }

            if (mPlayer != null) configurePlayerState();
        }
    };

    /**
     * Reacts only to download-state broadcasts whose state text equals the one completion text
     * checked here: it drops the queue head and, if items remain, starts the next download.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override

        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("actionname");
            if ("DOWNLOAD_STATE_KEY".equals(action)  && "\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09af\u09bc\u09c7\u099b\u09c7".equals(intent.getStringExtra("DOWNLOAD_STATE")) ){
                if(downloadTrackList.size()> 0) {
                    downloadTrackList.remove(0);
                    if(!downloadTrackList.isEmpty()){
                        downloadAudioBookChapter(downloadTrackList);
                    }
                }
            }
        }
    };

    /**
     * Keeps a single last-play row: every earlier row is deleted, then one is inserted with the
     * chapter's book code, track id and position 0.
     */
    private void addLastPlayLogDb(Chapter audioTrack) {
        DatabaseClass.getDatabase(mContext).getDao().deleteLastPlayLog();
        LastPlayLog lastPlayLog = new LastPlayLog();
        lastPlayLog.setBookCode(audioTrack.getBookCode());
        lastPlayLog.setTrackId(audioTrack.getTrackId());
        lastPlayLog.setPlayPosition(0);
        DatabaseClass.getDatabase(mContext).getDao().insertLastPlayLog(lastPlayLog);
    }

}
