package com.obdafen.boighor.audioPlayerUtil.playback;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every method has an empty default, so subclasses override only the events they need.
 */
public abstract class PlaybackInfoListener {

    // Implement to be alerted with the MediaPlayer playback position has changed.
    public void onPositionChanged(final int position) {
    }

    // Implement to be alerted when the MediaPlayer's state has changed.
    @State
    public void onStateChanged(final int state) {
    }

    // Implement to be alerted when the MediaPlayer playback is complete.
    public void onPlaybackCompleted() {
    }

    // MediaPlayer states' constants.
    @IntDef({State.INVALID, State.PLAYING, State.
            PAUSED, State.RESUMED, State.COMPLETED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int INVALID = -1;
        int PLAYING = 0;
        int PAUSED = 1;
        // The numbers do not follow declaration order: RESUMED is 3 and COMPLETED is 2. Compare
        // against the names, not against literals.
        int RESUMED = 3;
        int COMPLETED = 2;
    }

}
