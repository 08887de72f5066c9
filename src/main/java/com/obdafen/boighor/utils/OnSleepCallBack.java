/*
 * Declares three callbacks; only onSetSleepTime carries a value, an int position.
 */
package com.obdafen.boighor.utils;

public interface OnSleepCallBack {
    void onSetSleepTime(int position);

    void onSleepMusic();

    void onSleepReset();
}
