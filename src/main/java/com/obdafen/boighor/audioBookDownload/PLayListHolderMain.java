/*
 * Turns chapter URLs into a PlaylistHolder that wraps a single MediaItem. A shared metadata
 * builder carries the chapter title and id. The MIME type is inferred from the URL, so adaptive
 * streams get an explicit type.
 */
package com.obdafen.boighor.audioBookDownload;

import android.net.Uri;

import com.obdafen.boighor.model.bookDetailsDataModel.Audiotrack;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collections;

public class PLayListHolderMain {
    public  static  PlaylistHolder readEntry(String title, String cId, String ChapterUrl){
        MediaItem.Builder mediaItem = new MediaItem.Builder();
        MediaMetadata.Builder media = new MediaMetadata.Builder();
        Uri uri = Uri.parse(ChapterUrl);
        // The type is inferred from the URI, for example from ".m3u8"; for a plain file such as
        // ".mp3" it is OTHER, the adaptive MIME lookup returns null, and the player detects the
        // format itself.
        @C.ContentType int type = Util.inferContentType(uri, null);
        String mimeTytpe = Util.getAdaptiveMimeTypeForContentType(type);
        mediaItem
                .setUri(uri)
                .setMediaMetadata(media.setTitle(title).build())
                .setMediaMetadata(media.setAlbumArtist(cId).build())
                .setMimeType(mimeTytpe);

        return new PlaylistHolder(title,Collections.singletonList(mediaItem.build()));
    }


    /**
     * One builder is reused, so each pass overwrites the URI, metadata and MIME type, and the
     * returned item holds only the last chapter. An empty list leaves the title as "" and sets no
     * URI.
     */
    public  static  PlaylistHolder readEntry(ArrayList<Audiotrack> chapters){

        MediaItem.Builder mediaItem = new MediaItem.Builder();
        MediaMetadata.Builder media = new MediaMetadata.Builder();
        String title = "";
        for(Audiotrack audiotrack : chapters){
            Uri uri = Uri.parse( audiotrack.getUrl());
            title = audiotrack.getTitleBn();
            @C.ContentType int type = Util.inferContentType(uri, null);
            String mimeTytpe = Util.getAdaptiveMimeTypeForContentType(type);
            mediaItem
                    .setUri(uri)
                    .setMediaMetadata( media.setTitle(title).build() )
                    .setMediaMetadata(media.setAlbumArtist(audiotrack.getId()).build())
                    .setMimeType(mimeTytpe);

        }

        return new PlaylistHolder(title,Collections.singletonList(mediaItem.build()));
    }
}
