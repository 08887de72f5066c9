package com.obdafen.boighor;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The host's audio output for the audiobook tests: Robolectric's audio track takes any amount of sound at once,
 * so a chapter would end as soon as it loads; this one holds a buffer of the track's size that plays out as the clock runs.
 */
@Implements(AudioTrack.class)
public class DeviceAudioTrack extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private long written, played, since = -1;

    private int frame() {
        return track.getChannelCount() * 2;
    }

    private long played() {
        long now = SystemClock.uptimeMillis(), more = since < 0 ? 0 : (now - since) * track.getSampleRate() / 1000 * frame();
        if (more > 0) {
            played = Math.min(written, played + more);
            since = now;
        }
        return played;
    }

    @Implementation
    protected int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        int taken = (int) Math.min(size, (long) track.getBufferSizeInFrames() * frame() - (written - played())) / frame() * frame();
        written += taken;
        return taken;
    }

    @Implementation
    protected int getPlaybackHeadPosition() {
        return (int) (played() / frame());
    }

    @Implementation
    protected void play() {
        super.play();
        played();
        since = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void native_pause() {
        played();
        since = -1;
    }

    @Implementation
    protected void flush() {
        written = played = 0;
    }
}
