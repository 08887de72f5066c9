package com.obdafen.boighor.audioPlayerUtil.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdafen.boighor.R;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * Holds a single preview player shared by all callers in static state. The views from the most
 * recent previewPlay call are the ones that get updated, until their screen is destroyed.
 */
public class AdbPreviewConfig {
    static PlayerController mPlayerController;
    private static Context mContext;
    private static final Handler handler = new Handler();
    private static ImageView playBtn;
    private static TextView previewTv;
    static ExoPlayer previewPlayer = null;
    private static boolean receiverRegistered = false;

    public static void previewPlay(Context context, String Url,
                                   PlayerController controller,
                                   ImageView playIv,
                                   TextView preview,
                                   ProgressBar playProgress) {
        // These are kept in static fields so the repeating refresh and the broadcast receiver can
        // reach them after this call returns.
        mContext = context.getApplicationContext();
        previewTv = preview;
        playBtn = playIv;
        mPlayerController = controller;
        if (mPlayerController != null) {
            previewPlayer =
                    mPlayerController.getInstantPlayMediaPlayer();
            // Main playback is paused first so the preview does not play over it.
            if (mPlayerController.isPlaying()) {
                mPlayerController.playerPause();
            }

            // With no preview player yet, the controller creates one and gets playProgress.
            // Otherwise the call toggles play and pause, and hides the progress bar.
            if (previewPlayer == null) {
                mPlayerController.instantPlayInit(context, Url, playProgress);
            } else {
                if (previewPlayer.isPlaying()) {
                    previewPlayer.pause();
                } else {
                    previewPlayer.play();
                }
                playProgress.setVisibility(View.GONE);
            }
            handler.removeCallbacksAndMessages(null);
            UpdateSeekBarPosition(); //update seekbar
        }
    }

    /**
     * Called when a screen that showed a preview is destroyed. If its views are the ones held here,
     * the refresh stops and the views are let go; the preview itself plays on.
     */
    public static void releaseViews(ImageView playIv) {
        if (playBtn == playIv) {
            handler.removeCallbacksAndMessages(null);
            playBtn = null;
            previewTv = null;
        }
    }

    /**
     * Refreshes the preview label and icon, then schedules itself again after 1000 ms. This
     * happens on every run, even after an exception.
     */
    private static void UpdateSeekBarPosition() {
        try {
            if (previewPlayer != null) {
                // A duration that formats as "0:00" shows the plain "Preview" label instead of
                // times.
                if (MediaPlayerHolder.createTimeLabel((int) previewPlayer.getDuration()).equals("0:00")) {
                    previewTv.setText("Preview");
                } else {
                    String sCurrentPos = MediaPlayerHolder.createTimeLabel((int) previewPlayer.getCurrentPosition());
                    String sDuration = MediaPlayerHolder.createTimeLabel((int) previewPlayer.getDuration());
                    previewTv.setText(sCurrentPos + "m - " + sDuration + "m");
                }


                int imageId = previewPlayer.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_baseline_play;
                playBtn.post(() -> playBtn.setImageResource(imageId));
            } else {
                // Picks up the player on a later tick, once instantPlayInit has created it.
                previewPlayer = mPlayerController.getInstantPlayMediaPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(AdbPreviewConfig::UpdateSeekBarPosition, 1000);
        // From API 33, runtime receivers must declare whether they are exported.
        // RECEIVER_NOT_EXPORTED keeps out "BOIGHOR" broadcasts from other apps.
        if (!receiverRegistered) {
            receiverRegistered = true;
            if (Build.VERSION.SDK_INT >= 33) {
                mContext.registerReceiver(broadcastReceiver, new IntentFilter("BOIGHOR"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(broadcastReceiver, new IntentFilter("BOIGHOR"));
            }
        }
    }

    /**
     * On "PREVIEW_ENDED" this resets the label and icon, if a screen still shows them, then
     * releases the preview player.
     * Clearing the reference makes the next previewPlay create a new one.
     */
    static BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String value = intent.getStringExtra("actionname");
            if ("PREVIEW_ENDED".equals(value)) {
                if (previewTv != null) {
                    previewTv.setText("Preview");
                    playBtn.setImageResource(R.drawable.ic_baseline_play);
                }

                mPlayerController.releaseInstantPlayMediaPlayer();
                previewPlayer = null;

            }
        }
    };
}
