/*
 * Schedules countdown ticks and a final callback on the main thread. For start 3, "3 Sec", "2 Sec"
 * and "1 Sec" post at 0, 1 and 2 seconds, and onCountdownFinished runs at 3 seconds and then
 * clears anything left pending. The returned Handler lets callers cancel all of it.
 */
package com.obdafen.boighor.utils;

import android.os.Handler;
import android.os.Looper;

public class Countdown {
    private final OnCountdown onCountdown;
    private final Handler handler;

    public interface OnCountdown {
        void onCountdown(String time);
        void onCountdownFinished();
    }

    public Countdown(OnCountdown onCountdown) {
        this.onCountdown = onCountdown;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * A start of 0 or less posts no ticks, only the finish, with no delay.
     */
    public Handler startCountdown(int start) {
        handler.postDelayed(() -> {
            onCountdown.onCountdownFinished();
            handler.removeCallbacksAndMessages(null);
        }, start * 1000L);

        for (int index = start; index >= 1; index--) {
            int mIndex = index;
            handler.postDelayed(() -> onCountdown.onCountdown(mIndex + " Sec"), (start - index) * 1000L);
        }

        return handler;
    }
}
