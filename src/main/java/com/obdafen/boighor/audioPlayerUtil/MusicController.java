/*
 * MediaController whose hide does nothing, so calls that would hide it, including its own timeout,
 * leave it on screen.
 */
package com.obdafen.boighor.audioPlayerUtil;

import android.content.Context;
import android.widget.MediaController;

public class MusicController extends MediaController {

    public MusicController(Context c) {
        super(c);
    }

    @Override
    public void hide() { }

}
