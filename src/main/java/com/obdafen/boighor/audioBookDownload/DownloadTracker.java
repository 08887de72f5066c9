/*
 * Keeps an in-memory map from content URI to the latest Download state and tells each registered
 * Listener after every change. The map is filled from the download manager's index at construction
 * and then kept current by the manager's listener callbacks. Screens call isDownloaded to check a
 * chapter and toggleDownload to flip it. toggleDownload either sends a remove command or prepares
 * a DownloadHelper and sends an add command to FileDownloadExoService. Those commands do not touch
 * the map; it changes only when the manager reports back through DownloadManagerListener.
 */
package com.obdafen.boighor.audioBookDownload;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.obdafen.boighor.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks the chapter downloads held by the DownloadManager, keyed by URI, and starts or removes
 * them through FileDownloadExoService.
 */
public class DownloadTracker {

    /**
     * Listens for changes in the tracked downloads.
     */
    public interface Listener {
        /**
         * Takes no argument, so a listener re-reads whatever state it needs from the tracker.
         */
        void onDownloadsChanged();
    }

    private static final String TAG = "DownloadTracker";

    /**
     * Application context, so the tracker, which lives for the process, holds no activity.
     */
    private final Context context;
    private final DataSource.Factory httpDataSourceFactory;
    /**
     * Copy-on-write, so a listener can add or remove itself during notification without disturbing
     * the loop; adding the same listener twice keeps one entry.
     */
    private final CopyOnWriteArraySet<Listener> listeners;
    /**
     * One entry per request URI; a newer Download for the same URI replaces the older one.
     */
    private final HashMap<Uri, Download> downloads;
    private final DownloadIndex downloadIndex;

    /**
     * The item of the last toggleDownload call. The download broadcasts carry no item, so the
     * screens read the chapter's track id (albumArtist) from here.
     */
    private MediaItem menuItem;

    public DownloadTracker(Context context, DataSource.Factory httpDataSourceFactory, DownloadManager downloadManager) {
        this.context = context.getApplicationContext();
        this.httpDataSourceFactory = httpDataSourceFactory;
        listeners = new CopyOnWriteArraySet<>();
        downloads = new HashMap<>();
        downloadIndex = downloadManager.getDownloadIndex();
        downloadManager.addListener(new DownloadManagerListener());
        // Seeds the map from stored downloads, so chapters saved in earlier runs count as
        // downloaded before any callback arrives.
        loadDownloads();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * True for any download that has not failed, including one still queued or in progress.
     */
    public boolean isDownloaded(MediaItem mediaItem) {
        // The item must have a localConfiguration, because its URI is the lookup key.
        Download download = downloads.get(mediaItem.localConfiguration.uri);
        return download != null && download.state != Download.STATE_FAILED;
    }

    public MediaItem getMenuItem() {
        return menuItem;
    }

    /**
     * Removes the item's download if there is one that has not failed, otherwise starts it. The
     * whole stream is downloaded (for adaptive media, the tracks selected by default).
     */
    public void toggleDownload(FragmentManager fragmentManager, MediaItem mediaItem, RenderersFactory renderersFactory) {
        // Set before either branch, so both the remove path and the add path expose this item
        // through getMenuItem.
        menuItem = mediaItem;
        Download download = downloads.get(mediaItem.localConfiguration.uri);
        // A failed download is treated as absent, so toggling it starts a new download instead of
        // removing the failed one.
        if (download != null && download.state != Download.STATE_FAILED) {
            // Removal uses the stored request id rather than recomputing the id from the item.
            DownloadService.sendRemoveDownload(context, FileDownloadExoService.class, download.request.id, /* foreground= */ false);
            return;
        }
        // DownloadHelper reads the media over the shared HTTP factory to learn its tracks; prepare
        // returns at once and reports later through one of the two callbacks.
        DownloadHelper downloadHelper = DownloadHelper.forMediaItem(context, mediaItem, renderersFactory, httpDataSourceFactory);
        downloadHelper.prepare(new DownloadHelper.Callback() {
            @Override
            public void onPrepared(DownloadHelper helper) {
                DownloadService.sendAddDownload(
                        context,
                        FileDownloadExoService.class,
                        helper.getDownloadRequest(Util.getUtf8Bytes(mediaItem.mediaMetadata.title.toString())),
                        /* foreground= */ false);
                // The helper is released in both callbacks, since it is not used again.
                helper.release();
            }

            @Override
            public void onPrepareError(DownloadHelper helper, IOException e) {
                // Shows the app's failure message and logs the cause; nothing is sent to the
                // service.
                Toast.makeText(context, R.string.exo_download_failed, Toast.LENGTH_LONG).show();
                Log.e(TAG, "Failed to start download", e);
                helper.release();
            }
        });
    }

    /**
     * Download ids are the item URIs (DownloadHelper's default).
     */
    public void deleteDownload(MediaItem mediaItem) {
        DownloadService.sendRemoveDownload(context, FileDownloadExoService.class, mediaItem.localConfiguration.uri.toString(), /* foreground= */ false);
    }

    private void loadDownloads() {
        // try-with-resources closes the cursor even on failure; on IOException the map keeps the
        // rows read before the error, and the tracker still starts.
        try (DownloadCursor loadedDownloads = downloadIndex.getDownloads()) {
            while (loadedDownloads.moveToNext()) {
                Download download = loadedDownloads.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            Log.w(TAG, "Failed to query downloads", e);
        }
    }

    private class DownloadManagerListener implements DownloadManager.Listener {

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            // Every state change, including progress and failure, replaces the entry for its URI
            // before listeners are told.
            downloads.put(download.request.uri, download);
            for (Listener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }

        @Override
        public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
            // Dropping the entry makes isDownloaded false for that URI and lets toggleDownload
            // start the download again.
            downloads.remove(download.request.uri);
            for (Listener listener : listeners) {
                listener.onDownloadsChanged();
            }
        }
    }
}
