package com.obdafen.boighor.audioBookDownload;

import com.google.android.exoplayer2.MediaItem;

import java.util.List;

/**
 * The media items of one chapter, as PLayListHolderMain builds them; nothing reads the title.
 */
public class PlaylistHolder {
    public final List<MediaItem> mediaItems;

    public PlaylistHolder(String title, List<MediaItem> mediaItems) {
        this.mediaItems = mediaItems;
    }
}
