/*
 * Downloads one e-book at a time with Fetch into <storage>/books/<msisdn>/<folder>.epub, deleting
 * anything already at that path, and reports events to a DownloadControl tagged "eBook". Each
 * downloadEbook call obtains a Fetch instance, closes the previous one if it is still open, and
 * replaces the static context, callback, book type and current request. When the current request
 * completes, a broadcast carries the downloaded size and book type, and Fetch is closed. pause,
 * resume, remove and cancel act on the current request, and all of them throw NullPointerException
 * until downloadEbook has run.
 */
package com.obdafen.boighor.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obdafen.boighor.reader.SkySetting;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.File;
import java.util.List;

public class BookDownloadUtils {

    private static final String contentType = "eBook";
    private static Context context;
    /**
     * Passed through unchanged as the BOOK_TYPE extra of the completion broadcast.
     */
    private static String iscomics;
    /**
     * The request the listener compares download ids against; each downloadEbook call replaces it.
     */
    private static Request requestBook;
    private static Fetch fetch;
    private static DownloadControl downloadControl;

    public static void downloadEbook(Context mContext, String folder,DownloadControl mDownloadControl, String down_url,String msisdn, String mIscomics) {
        context = mContext;
        iscomics = mIscomics;
        downloadControl = mDownloadControl;

        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(context)
                .setDownloadConcurrentLimit(3)
                .enableRetryOnNetworkGain(true)
                .build();

        // The previous instance is kept aside and closed only after the new one is obtained, and
        // only if it is still open.
        Fetch oldFetch = fetch;
        fetch = Fetch.Impl.getInstance(fetchConfiguration);
        if (oldFetch != null && !oldFetch.isClosed()) {
            oldFetch.close();
        }
        // Adds the shared listener to the instance just obtained, on every call.
        fetch.addListener(fetchListener);

        // For example, msisdn "u1" and folder "42" give <storage>/books/u1/42.epub.
        String folderPath = SkySetting.getStorageDirectory() + "/books/" + msisdn + "/" + folder + ".epub";

        SkySetting.getStorageDirectory();
        File file = new File(folderPath);
        // Deletes any existing file, or directory and its contents, at the target path so the
        // download starts from nothing.
        if (file.exists()) {
            delete(file);
        }

        requestBook = new Request(down_url, folderPath);
        requestBook.setPriority(Priority.HIGH);
        requestBook.setNetworkType(NetworkType.ALL);

        fetch.enqueue(requestBook,
                request -> Log.e("tag", "file: " + request.getFile() + "url=> " + request.getFileUri()),
                error -> Log.e("tag", "Error FETCH:: " + error + error.getThrowable()));
    }


    static FetchListener fetchListener = new FetchListener() {

        @Override
        public void onQueued(Download download, boolean b) {

            // A queued download whose id differs from the current request is reported as an error;
            // the current request itself is not reported here.
            if (requestBook.getId() != download.getId()) {
                downloadControl.onErrorDownload(contentType, download);
            }
        }

        @Override
        public void onAdded(Download download) {
            Log.e("tag", "=> onCompleted");

        }

        @Override
        public void onWaitingNetwork(Download download) {
            Log.e("tag", "=> onCompleted");
        }

        @Override
        public void onCompleted(Download download) {

            // The cast keeps only the low 32 bits, so the size is exact only up to
            // Integer.MAX_VALUE bytes.
            int file_size = (int) download.getDownloaded();
            // Sends action com.obdafen.boighor.complete with an empty DOWNLOAD_FOLDER, the size
            // and the book type, before the DownloadControl is told.
            Intent intent = new Intent("com.obdafen.boighor.complete");
            intent.putExtra("DOWNLOAD_FOLDER", "");
            intent.putExtra("DOWNLOAD_SIZE", file_size);
            intent.putExtra("BOOK_TYPE", iscomics);
            context.sendBroadcast(intent);
            downloadControl.onCompleteDownload(contentType, download);
            // Closed after the current request completes. The next downloadEbook call gets a new instance.
            if (requestBook != null && requestBook.getId() == download.getId()) {
                fetch.close();
            }
            Log.e("tag", "=> onCompleted");
        }

        @Override
        public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
            downloadControl.onErrorDownload(contentType, download);
        }

        @Override
        public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int i) {
            Log.e("tag", "=> onDownloadBlockUpdated");
        }

        @Override
        public void onStarted(Download download, List<? extends DownloadBlock> list, int i) {
            downloadControl.onStartDownload(contentType, download);
        }

        @Override
        public void onProgress(Download download, long l, long l1) {
            // Forwards progress only after downloadEbook has created a request.
            if (requestBook != null) {
                downloadControl.onProgressDownload(contentType, download);
            }
        }

        @Override
        public void onPaused(Download download) {
            Log.e("tag", "=> onPaused");
        }

        @Override
        public void onResumed(Download download) {
            Log.e("tag", "=> onResumed");
        }

        @Override
        public void onCancelled(Download download) {
            Log.e("tag", "=> onCancelled");
        }

        @Override
        public void onRemoved(Download download) {
            Log.e("tag", "=> onRemoved");
        }

        @Override
        public void onDeleted(Download download) {
            Log.e("tag", "=> onDeleted");
        }
    };


    public static void pause() {
        fetch.pause(requestBook.getId());
    }

    public static void resume() {
        fetch.resume(requestBook.getId());
    }

    public static void remove() {
        fetch.remove(requestBook.getId());
    }

    /**
     * Cancels the current request and closes Fetch; the next downloadEbook obtains a new instance.
     */
    public static void cancel() {
        fetch.cancel(requestBook.getId());
        fetch.close();
    }

    /**
     * Deletes depth-first so each directory is empty when it is deleted. listFiles gives null for
     * a plain file, so a file is deleted directly.
     */
    static void delete(File file) {
        File[] contents = file.listFiles();
        if (contents != null) {
            for (File f : contents) {
                delete(f);
            }
        }
        file.delete();
    }
}
