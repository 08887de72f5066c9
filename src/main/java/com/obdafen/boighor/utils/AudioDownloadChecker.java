/*
 * Decides whether a chapter's audio is already downloaded. It builds the chapter's playlist entry
 * from its title, track id and URL, and asks DownloadTracker about the first media item, but only
 * when getDownloadUnsupportedStringId accepts the entry.
 */
package com.obdafen.boighor.utils;

import com.obdafen.boighor.R;
import com.obdafen.boighor.audioBookDownload.DownloadTracker;
import com.obdafen.boighor.audioBookDownload.PLayListHolderMain;
import com.obdafen.boighor.audioBookDownload.PlaylistHolder;
import com.obdafen.boighor.audioPlayerUtil.database.Chapter;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.Assertions;

public class AudioDownloadChecker {

    public static boolean downloadExist(Chapter chapter, DownloadTracker downloadTracker){
        PlaylistHolder playlistHolder = PLayListHolderMain.readEntry(chapter.getTitleBn(),chapter.getTrackId(),chapter.getUrl());
        // 0 means the entry can be downloaded; any other value is a string resource id that names
        // the reason it can't.
        boolean download = getDownloadUnsupportedStringId(playlistHolder) == 0;
        if (download){
            return downloadTracker.isDownloaded(playlistHolder.mediaItems.get(0));
        } else {
            return false;
        }

    }


    public static int getDownloadUnsupportedStringId(PlaylistHolder playlistHolder) {
        if (playlistHolder.mediaItems.size() > 1) {
            return R.string.download_playlist_unsupported;
        }
        Assertions.checkNotNull(playlistHolder.mediaItems.get(0).localConfiguration);
        MediaItem.LocalConfiguration configuration = playlistHolder.mediaItems.get(0).localConfiguration;
        if (configuration.adsConfiguration != null) {
            return R.string.download_ads_unsupported;
        }
        String scheme = configuration.uri.getScheme();
        if (!("http".equals(scheme) || "https".equals(scheme))) {
            return R.string.download_scheme_unsupported;
        }
        return 0;
    }

}
