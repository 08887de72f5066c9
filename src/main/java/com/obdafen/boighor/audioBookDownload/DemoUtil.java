/*
 * Lazily builds one shared set of ExoPlayer download objects behind static synchronized getters:
 * an HTTP source factory, a database provider, a storage directory, a SimpleCache over that
 * directory, and a DownloadManager with its DownloadTracker. The cache joins the two sides. The
 * manager fills it through the HTTP factory, and the factory from getDataSourceFactory reads it
 * for playback, going to the network for anything absent. Each getter builds its object on the
 * first call and returns that object afterwards. All getters lock the class monitor, so nested
 * calls, such as the manager pulling in the cache and database, reuse one instance of each.
 */
package com.obdafen.boighor.audioBookDownload;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * Process-wide ExoPlayer download objects: one download cache, download manager and tracker. The
 * players read through the cache, so a downloaded chapter plays without the network.
 */
public final class DemoUtil {
    /**
     * Channel id handed to DownloadNotificationHelper; the notifications it builds are tied to
     * this channel.
     */
    private static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    /**
     * Subfolder of the download directory that holds the cache files; renaming it would leave
     * content saved under the old name outside the cache.
     */
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    /**
     * Each field starts null, is set once by its getter and is never reset; all of them are read
     * and written only inside the class's static synchronized methods.
     */
    private static DataSource.Factory dataSourceFactory;
    private static DataSource.Factory httpDataSourceFactory;
    private static DatabaseProvider databaseProvider;
    private static File downloadDirectory;
    private static Cache downloadCache;
    private static DownloadManager downloadManager;
    private static DownloadTracker downloadTracker;
    private static DownloadNotificationHelper downloadNotificationHelper;

    private DemoUtil() {
    }

    /**
     * No decoder extensions are bundled with the app.
     */
    public static boolean useExtensionRenderers() {
        return false;
    }

    /**
     * Extension renderers stay off (the factory's default), so preferExtensionRenderer has no effect.
     */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        // The application context keeps the factory from holding on to an activity.
        return new DefaultRenderersFactory(context.getApplicationContext());
    }

    /**
     * One default HTTP factory serves playback, the download manager and the tracker's
     * DownloadHelper preparation.
     */
    private static synchronized DataSource.Factory getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        }
        return httpDataSourceFactory;
    }

    /**
     * Reads from the download cache where the content is downloaded and from the network
     * otherwise; it writes nothing to the cache.
     */
    public static synchronized DataSource.Factory getDataSourceFactory(Context context) {
        if (dataSourceFactory == null) {
            // The application context is used because the factory and the cache live for the whole
            // process.
            context = context.getApplicationContext();
            // DefaultDataSource sends http and https URIs to the shared HTTP factory and opens
            // local schemes such as file or content itself.
            DefaultDataSource.Factory upstreamFactory =
                    new DefaultDataSource.Factory(context, getHttpDataSourceFactory());
            // With FLAG_IGNORE_CACHE_ON_ERROR, a failed cache read makes the rest of that request
            // bypass the cache and read upstream.
            dataSourceFactory = new CacheDataSource.Factory()
                    .setCache(getDownloadCache(context))
                    .setUpstreamDataSourceFactory(upstreamFactory)
                    .setCacheWriteDataSinkFactory(null)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        return dataSourceFactory;
    }

    /**
     * Built with the first caller's context; later calls reuse it and ignore their argument.
     */
    public static synchronized DownloadNotificationHelper getDownloadNotificationHelper(Context context) {
        if (downloadNotificationHelper == null) {
            downloadNotificationHelper =
                    new DownloadNotificationHelper(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
        }
        return downloadNotificationHelper;
    }

    /**
     * Goes through ensureDownloadManagerInitialized, as getDownloadTracker does, so the manager
     * and tracker are created together and neither getter returns null.
     */
    public static synchronized DownloadManager getDownloadManager(Context context) {
        ensureDownloadManagerInitialized(context);
        return downloadManager;
    }

    public static synchronized DownloadTracker getDownloadTracker(Context context) {
        ensureDownloadManagerInitialized(context);
        return downloadTracker;
    }

    private static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            // Content is stored under the download directory, in its downloads subfolder.
            File downloadContentDirectory =
                    new File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY);
            // NoOpCacheEvictor removes nothing on its own, so downloaded chapters stay until the
            // manager removes them; the database provider holds the cache index.
            downloadCache = new SimpleCache(
                    downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    /**
     * The manager must exist before the tracker, because the tracker's constructor reads the
     * manager's download index and registers a listener on it.
     */
    private static synchronized void ensureDownloadManagerInitialized(Context context) {
        if (downloadManager == null) {
            context = context.getApplicationContext();
            downloadManager = new DownloadManager(
                    context,
                    getDatabaseProvider(context),
                    getDownloadCache(context),
                    getHttpDataSourceFactory(),
                    Executors.newFixedThreadPool(/* nThreads= */ 6));
            downloadTracker = new DownloadTracker(context, getHttpDataSourceFactory(), downloadManager);
        }
    }

    private static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            // One app-owned SQLite database, shared by the cache index and the download index.
            databaseProvider = new StandaloneDatabaseProvider(context.getApplicationContext());
        }
        return databaseProvider;
    }

    private static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            // Uses app-specific external storage when it is available and internal storage
            // otherwise. The choice is made once per process, so a later change in external
            // storage does not move where downloads are looked for.
            downloadDirectory = context.getExternalFilesDir(/* type= */ null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }
}
