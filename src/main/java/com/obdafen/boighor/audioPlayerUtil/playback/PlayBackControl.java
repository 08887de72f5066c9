/*
 * Declares a two-method contract for play and pause, both taking no arguments.
 */
package com.obdafen.boighor.audioPlayerUtil.playback;

public interface PlayBackControl {
    void onPlay();
    void onPause();
}
