/*
 * Callbacks for previous, play, pause and next track commands.
 */
package com.obdafen.boighor.AudioNotification;

public interface Playable
{
    void onTrackPrevious();
    void onTrackPlay();
    void onTrackPause();
    void onTrackNext();
}
