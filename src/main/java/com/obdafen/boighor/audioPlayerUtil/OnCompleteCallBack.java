/*
 * Callback that the music service runs each time the player reports a chapter ended.
 */
package com.obdafen.boighor.audioPlayerUtil;

public interface OnCompleteCallBack {
    void onComplete();
}
