/*
 * Downloads audiobook tracks with Fetch into app storage at audiobooks/<folder>/<trackId>.mp3 and
 * reports start, progress, completion and errors to a DownloadControl tagged "aBook". The context,
 * the callback and the current request are static and are replaced on each downloadAudio call, so
 * events for earlier tracks reach the most recent DownloadControl. A counter of active downloads
 * goes up on enqueue and down on completion, error or a rejected enqueue. At zero the Fetch
 * instance is closed, and the next downloadAudio obtains a new one.
 */
package com.obdafen.boighor.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public class AudioDownloadUtils {

    private static String contentType = "aBook";
    private static Context context;
    private static String fileExtension  = ".mp3";
    private static Request request;
    private static Fetch fetch;
    private static DownloadControl downloadControl;
    /**
     * Goes up once per enqueued request and down in downloadEnded or in the enqueue error
     * callback; downloadEnded clamps it at 0.
     */
    private static int activeDownloads;


    /**
     * One listener for every Fetch instance this class obtains, added when each instance is
     * created. Only start, progress, completion and error reach the DownloadControl.
     */
    static FetchListener fetchListener = new FetchListener() {

        @Override
        public void onQueued(Download download, boolean b) {
            request.getId();
            download.getId();
        }

        @Override
        public void onAdded(Download download) {

        }

        @Override
        public void onWaitingNetwork(Download download) {

        }

        @Override
        public void onCompleted(Download download) {
            // Uses the context from the latest downloadAudio call.
            Toast.makeText(context, "Download complete", Toast.LENGTH_SHORT).show();
            downloadControl.onCompleteDownload(contentType, download);
            downloadEnded();
            Log.e("tag", "=> onCompleted");
        }

        @Override
        public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
            downloadControl.onErrorDownload(contentType, download);
            downloadEnded();
        }

        @Override
        public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int i) {

        }

        @Override
        public void onStarted(Download download, List<? extends DownloadBlock> list, int i) {
            downloadControl.onStartDownload(contentType, download);
        }

        @Override
        public void onProgress(Download download, long l, long l1) {
            // Progress is forwarded only after downloadAudio has created a request.
            if (request != null) {
                downloadControl.onProgressDownload(contentType, download);
            }
        }

        @Override
        public void onPaused(Download download) {

        }

        @Override
        public void onResumed(Download download) {

        }

        @Override
        public void onCancelled(Download download) {

        }

        @Override
        public void onRemoved(Download download) {

        }

        @Override
        public void onDeleted(Download download) {

        }
    };

    /**
     * Fetch is closed once no downloads remain. downloadAudio obtains a new instance on its next
     * call.
     */
    private static void downloadEnded() {
        // Example: with two tracks queued, the first completion takes the count from 2 to 1 and
        // Fetch stays open; a later error takes it to 0 and closes Fetch. The clamp keeps an extra
        // event from pushing the count below zero.
        activeDownloads--;
        if (activeDownloads <= 0) {
            activeDownloads = 0;
            fetch.close();
        }
    }

    public static void downloadAudio(Context mContext, String folder, String trackId, DownloadControl mDownloadControl, String down_url) {
        context = mContext;
        downloadControl = mDownloadControl;

        // Allows three downloads at once. The configuration is built on every call but used only
        // when a new instance is needed.
        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(context)
                .setDownloadConcurrentLimit(3)
                .build();

        // An open instance is reused so its queued downloads keep running; an absent or closed one
        // is replaced, and the listener is added to the replacement.
        if (fetch == null || fetch.isClosed()) {
            fetch = Fetch.Impl.getInstance(fetchConfiguration);
            fetch.addListener(fetchListener);
        }

        // Example: folder "b7" and trackId "12" give <filesDir>/audiobooks/b7/12.mp3.
        String folderPath = context.getFilesDir().toString() + "/audiobooks/" + folder + "/" + trackId + fileExtension;
        request = new Request(down_url, folderPath);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);

        if (!folderPath.isEmpty()) {
            // Counted before enqueue; the error callback undoes the count so a rejected request
            // does not keep Fetch open.
            activeDownloads++;
            fetch.enqueue(request,
                    request -> Log.e("tag", "file: " + request.getFile() + "url=> " + request.getFileUri()),
                    error -> {
                        activeDownloads--;
                        Log.e("tag", "Error FETCH:: " + error + error.getThrowable());
                    });
        }

    }


}
