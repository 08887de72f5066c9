/*
 * Bound service that plays a book's chapters with ExoPlayer. A client binds, gets the service
 * through MyServiceBinderI, and calls setSongList. It then calls playSong to prepare a chapter in
 * a paused state, and play or go to start it. Each chapter plays from a local mp3 when one exists
 * and otherwise streams the chapter URL as HLS. Player state changes are sent as "BOIGHOR"
 * broadcasts with an "actionname" extra. When a chapter ends, the completion callback runs and the
 * next chapter may start automatically. Unbinding stops and releases the player.
 */
package com.obdafen.boighor.audioPlayerUtil;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.utils.Config;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.ArrayList;

public class MusicServiceExo extends Service implements Player.Listener {
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int sleepTime=0;
    private SimpleExoPlayer exoPlayer;
    private ArrayList<Chapter> songs;

    /**
     * Static, so it is shared by every instance and set on each setSongList call.
     */
    private static String bookCode;
    private OnCompleteCallBack completeCallBack;

    private int songPosn;
    private String trackId;
    private final IBinder musicBind = new MyServiceBinderI();

    private MediaSource mediaSource;
    private boolean isPrepare=false;
    /**
     * 1 means normal speed.
     */
    private float playBackSpeed=1;

    @Override
    public void onCreate() {
        //create the service
        super.onCreate();
        //initialize position
        songPosn = 0;
        //create player
        initMusicPlayer();
    }

    public void initMusicPlayer() {


        exoPlayer = new SimpleExoPlayer.Builder(this).build();
    }

    public void setSongList(ArrayList<Chapter> theSongs, String bookCode, OnCompleteCallBack completeCallBack) {
        // Clears only the service's own earlier copy, never the caller's list; a null argument
        // leaves songs null.
        if (songs != null && songs.size() > 0) songs.clear();
        songs = theSongs != null ? new ArrayList<>(theSongs) : null;
        MusicServiceExo.bookCode = bookCode;
        this.completeCallBack = completeCallBack;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return musicBind;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when a client binds again later.
        exoPlayer.stop();
        exoPlayer.release();
        return false;
    }

    public void playSong(int playPosition) {

        songPosn = playPosition;
        // songPosn is updated before the lookup, so an index out of range throws here after the
        // position has already changed.
        Chapter chapter = songs.get(songPosn);

        trackId = chapter.getTrackId();

        // For filePath "/d/", bookCode "b1" and trackId "t3", the local path is "/d/b1/t3.mp3".
        String bookId = Config.filePath + bookCode + "/" + trackId + ".mp3";
        File audioFile = new File(bookId);

        // local file by default, stream url when not saved offline
        String url = bookId;

        // Without the file and without a network, url stays the local path and only a toast tells
        // the user.
        if (!audioFile.exists()) {
            if (SkyApplication.hasNetwork()) {
                url = chapter.getUrl();
            }
            else{
                Toast.makeText(this, "Please connect internet or save offline", Toast.LENGTH_SHORT).show();

            }
        }

        try {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
            // The branch depends on the file again: a local file uses a progressive source, and a
            // missing file uses HLS over HTTP with chunkless preparation.
            if (!audioFile.exists()) {
                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                        .setAllowChunklessPreparation(true).createMediaSource(mediaItem);
            } else {
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                        Util.getUserAgent(getApplicationContext(), "exoPlayerSample"));
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            }
            exoPlayer.setForegroundMode(true);
            exoPlayer.prepare(mediaSource);
            // The chapter is prepared paused; the caller must call play or go to start sound.
            exoPlayer.setPlayWhenReady(false);

            exoPlayer.addListener(this);
            // Set after the first successful prepare and never reset; failures below leave it
            // unchanged.
            isPrepare=true;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Records whether playback is active before changing speed, and pauses again afterwards if it
     * was not playing. If applying the parameters throws, the current chapter is reloaded and
     * started.
     */
    public void setPlayBackSpeed(float speed){
        playBackSpeed=speed;
        // The single-argument constructor keeps pitch at 1, so 1.5 plays 1.5 times faster without
        // changing the voice pitch.
        PlaybackParameters param = new PlaybackParameters(speed);
        boolean isPlaying=isPlaying() ;
        try {
            exoPlayer.setPlaybackParameters(param);
            if (!isPlaying){
                pausePlay();
            }

        } catch (Exception e) {
            playSong(songPosn);
            go();
        }
        finally {
            if (!isPlaying){
                pausePlay();
            }
        }

    }

    public boolean isPrepare() {
        return isPrepare;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            // Runs on every end, before the decision whether to advance.
            completeCallBack.onComplete();
            // Advances only if the position is above 0 and a later chapter exists: with 5
            // chapters, ending index 2 plays index 3, while ending index 4 stops. The STATE_ENDED
            // broadcast is sent only when it advances.
            if (exoPlayer.getCurrentPosition() > 0 && (songPosn < songs.size() - 1)) {
                playNext();


                Intent intent = new Intent("BOIGHOR");
                intent.putExtra("actionname", "STATE_ENDED"
                );
                sendBroadcast(intent);


            }

        }
        else if (playbackState == Player.STATE_BUFFERING) {


            // Buffering and ready states are broadcast in the same "actionname" form that
            // NotificationActionService uses for button actions.
            Intent intent = new Intent("BOIGHOR");
            intent.putExtra("actionname", "STATE_BUFFERING"
            );
            sendBroadcast(intent);
        }
        else if (playbackState == Player.STATE_READY) {


            Intent intent = new Intent("BOIGHOR");
            intent.putExtra("actionname", "STATE_READY"
            );
            sendBroadcast(intent);
        }
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int mSleepTime) {
        this.sleepTime = mSleepTime;
    }

    public int getPlayPosition() {
        return songPosn;
    }

    public String getPlayTrackId() {
        return trackId;
    }

    public long getDuration() {
        return exoPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    /**
     * Any exception from the player is reported as not playing.
     */
    public boolean isPlaying() {
        boolean isPlaying = false;
        try {
            isPlaying = exoPlayer.isPlaying();
        }catch (Exception e){
            e.printStackTrace();
        }
        return isPlaying;
    }

    public void pausePlay() {
        exoPlayer.pause();
    }

    public void play() {
        exoPlayer.play();
    }

    /**
     * posn is in milliseconds within the current chapter.
     */
    public void seek(long posn) {
        try{
            exoPlayer.seekTo(posn);
        }catch (IllegalStateException ex){
            ex.printStackTrace();
        }

    }

    public void go() {
        exoPlayer.play();
    }

    /**
     * Wraps from the first chapter to the last: with 5 chapters, index 0 goes to 4, then go starts
     * it.
     */
    public void playPrev() {

        if (songPosn > 0) {
            songPosn--;
            playSong(songPosn);
        } else {
            playSong(songs.size() - 1);
        }
        go();
    }

    /**
     * Wraps from the last chapter to the first: with 5 chapters, index 4 goes to 0, then go starts
     * it.
     */
    public void playNext() {

        if (songPosn < (songs.size() - 1)) {
            playSong(songPosn + 1);
        } else {
            playSong(0);
        }
        go();
    }

    public float getPlayBackSpeed() {
        return playBackSpeed;
    }

    @Override
    public void onDestroy() {

        // Only leaves the foreground state; the player itself is released in onUnbind.
        stopForeground(true);
    }

    /**
     * Local binder that hands clients the service instance directly, so it only works for clients
     * in the same process.
     */
    public class MyServiceBinderI extends Binder {
        public MusicServiceExo getService() {
            return MusicServiceExo.this;
        }

    }


}
