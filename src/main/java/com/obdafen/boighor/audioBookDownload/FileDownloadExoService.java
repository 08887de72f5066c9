/*
 * Runs audiobook downloads as an ExoPlayer foreground download service and reports their progress
 * to the rest of the app through broadcasts with the action "BOIGHOR". getDownloadManager takes
 * the shared manager from DemoUtil and attaches a listener that posts one notification and one
 * broadcast when a download completes or fails. The framework calls getForegroundNotification with
 * the current download list; it broadcasts a percentage for each active download and then builds
 * the progress notification. On API 21 and above, a PlatformScheduler lets the system restart the
 * service once the download requirements are met again.
 */
package com.obdafen.boighor.audioBookDownload;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.obdafen.boighor.R;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

public class FileDownloadExoService extends DownloadService {
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    private static final int JOB_ID = 1;

    public FileDownloadExoService() {
        // The arguments are the foreground notification id, a 1000 ms update interval for the
        // progress notification, the channel id, the channel name resource, and 0 for no channel
        // description resource.
        super(
                FOREGROUND_NOTIFICATION_ID,
                1000L,
                "download_channel",
                R.string.exo_download_notification_channel_name,
                0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        DownloadManager downloadManager = DemoUtil.getDownloadManager( this );
        DownloadNotificationHelper downloadNotificationHelper =
                DemoUtil.getDownloadNotificationHelper( /* context= */ this);
        downloadManager.addListener(
                new TerminalStateNotificationHelper(
                        this, downloadNotificationHelper, FOREGROUND_NOTIFICATION_ID + 1));
        return downloadManager;
    }

    @Override
    protected Scheduler getScheduler() {
        // Below API 21 no scheduler is returned, because PlatformScheduler relies on JobScheduler.
        return Util.SDK_INT >= 21 ? new PlatformScheduler( this, JOB_ID ) : null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {

        // Broadcast the progress of active downloads
        for(int i =0; i< downloads.size(); i++){
            Download download = downloads.get(i);
            // Only downloads in the active states report progress; queued, stopped, completed and
            // failed downloads are skipped.
            if (download.state == Download.STATE_DOWNLOADING || download.state == Download.STATE_RESTARTING) {
                        float progressValue = download.getPercentDownloaded();
                // getPercentDownloaded returns -1 when the total size is unknown, and such values
                // are not sent; a value such as 42.5 is sent as a float extra.
                if(progressValue != -1){
                    Intent progressIntent = new Intent("BOIGHOR");
                    progressIntent.putExtra("actionname","PROGRESS_KEY");
                    progressIntent.putExtra("PROGRESS_VALUE",progressValue);
                    sendBroadcast(progressIntent);
                }

            }
        }

        // The progress notification is built from the whole list, including downloads that did not
        // report a percentage above.
        return DemoUtil.getDownloadNotificationHelper( /* context= */ this)
                .buildProgressNotification(
                        this,
                        R.drawable.ic_download,
                        /* contentIntent= */ null,
                        /* message= */ null,
                        downloads,
                        notMetRequirements);
    }

    /**
     * Turns completed and failed downloads into separate notifications and sends a matching state
     * broadcast.
     */
    private static final class TerminalStateNotificationHelper implements DownloadManager.Listener {

        private final Context context;
        private final DownloadNotificationHelper notificationHelper;

        private int nextNotificationId;

        public TerminalStateNotificationHelper( Context context, DownloadNotificationHelper notificationHelper, int firstNotificationId) {
            // Keeps the application context instead of the service instance.
            this.context = context.getApplicationContext();
            this.notificationHelper = notificationHelper;
            nextNotificationId = firstNotificationId;
        }

        @Override
        public void onDownloadChanged( DownloadManager downloadManager, Download download, Exception finalException) {
            Notification notification;
            Intent downloadStateIntent = new Intent("BOIGHOR");
             downloadStateIntent.putExtra("actionname","DOWNLOAD_STATE_KEY");

            // Each branch that does not return assigns the notification, so it is always set
            // before it is posted below.
            if (download.state == Download.STATE_COMPLETED) {
                // The notification title comes from the request's custom data bytes, decoded as
                // UTF-8.
                notification = notificationHelper.buildDownloadCompletedNotification(
                                context, R.drawable.ic_baseline_done, /* contentIntent= */ null,
                                Util.fromUtf8Bytes(download.request.data));
                downloadStateIntent.putExtra("DOWNLOAD_STATE","\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09af\u09bc\u09c7\u099b\u09c7");

            } else if (download.state == Download.STATE_FAILED) {
                notification = notificationHelper.buildDownloadFailedNotification(
                                context,R.drawable.cloud, /* contentIntent= */ null,
                                Util.fromUtf8Bytes(download.request.data));
                downloadStateIntent.putExtra("DOWNLOAD_STATE","Download Failed");
            } else {
                downloadStateIntent.putExtra("DOWNLOAD_STATE","Download Failed");
                // All states other than completed and failed return here, so no broadcast is sent
                // and no notification is posted.
                return;
            }
            context.sendBroadcast(downloadStateIntent);


            // The id increases with each post, for example 2, 3, 4, so earlier terminal
            // notifications stay visible instead of being replaced.
            NotificationUtil.setNotification(context, nextNotificationId++, notification);
        }
    }
}
