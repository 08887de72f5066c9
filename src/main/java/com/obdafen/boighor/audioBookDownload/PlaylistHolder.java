package com.obdafen.boighor.audioBookDownload;

import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A titled list of media items; PLayListHolderMain builds one per chapter.
 */
public class PlaylistHolder {
    public final String title;
    public final List<MediaItem> mediaItems;

    public PlaylistHolder(String title, List<MediaItem> mediaItems) {
        this.title = title;
        this.mediaItems = Collections.unmodifiableList(new ArrayList<>(mediaItems));
    }
}
