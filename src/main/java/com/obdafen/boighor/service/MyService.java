/*
 * Runs as a bound service that downloads cover images and moves finished book downloads into the
 * user's books folder. Clients bind through LocalBinder and call SyncBookCover or the cover
 * methods. Covers are fetched on a background AsyncTask through getBitmapFromURL and written as
 * PNG data. onCreate registers completeReceiver for DownloadManager completions. For a successful
 * download, the receiver hands the title, total size and local path to postDownloadCustom, which
 * moves the file under books/<msisdn> and broadcasts "com.obdafen.boighor.complete". The receiver
 * is unregistered in onDestroy, so completions are handled only while the service exists. Every
 * target path is checked with isInside before anything is written, deleted or moved.
 */
package com.obdafen.boighor.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.obdafen.boighor.reader.SkyApplication;
import com.obdafen.boighor.reader.SkySetting;
import com.obdafen.boighor.reader.SkyUtility;
import com.obdafen.boighor.utils.SessionManager;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyService extends Service {
    private static final String TAG = "MyService";
    private final IBinder mBinder = new LocalBinder();
    /**
     * Overwritten from SessionManager on each postDownloadCustom call. Other methods take msisdn
     * as a parameter instead.
     */
    private String msisdn;
    /**
     * Set in onCreate. SyncBookCover reaches the database through app.sd, so it depends on
     * onCreate having run first.
     */
    SkyApplication app;

    /**
     * Takes two strings: the image URL, then the absolute destination path. If the download or
     * decode yields no bitmap, nothing is written. Any failure is only printed.
     */
    private static class DownloadCoverTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            try {
                String src = strings[0];
                final String fileName = strings[1];
                Bitmap theBitmap = getBitmapFromURL(src);
                if (theBitmap == null) {
                    return null;
                }
                FileOutputStream out = new FileOutputStream(fileName);
                try {
                    theBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                } finally {
                    // Closing in finally releases the file even when compress throws. The bitmap
                    // is recycled only after a successful write.
                    out.close();
                }
                theBitmap.recycle();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public void onCreate(){
        super.onCreate();
        app = (SkyApplication)getApplication();
        final IntentFilter pauseFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The overload that takes a receiver flag exists only from API 33, so older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(completeReceiver, pauseFilter, Context.RECEIVER_EXPORTED);
        }
        else {
            registerReceiver(completeReceiver, pauseFilter);
        }

    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent,flags,startId);
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        unregisterReceiver(completeReceiver);
    }
    public class LocalBinder extends Binder {
        public MyService getService() {
            return MyService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * The cover file name is bookCode + ".jpg". A null or empty URL skips the download, but the
     * database row is still inserted with bookCode + ".epub" as the file. Exceptions are printed
     * and swallowed.
     */
    public void SyncBookCover(String bookCode, final String imgurl, final String bookName, final String writter, final int synctype,final String msisdn,int adb,String category){
        try {
            final String fileName = bookCode + ".jpg";
            if (imgurl != null && !imgurl.isEmpty()) {
                downloadCover(imgurl,fileName,msisdn);
            }

            app.sd.insertBook2(bookCode, imgurl, bookName, writter, bookCode + ".epub", synctype, adb,category);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only spaces are encoded. For example, "a b.png" becomes "a%20b.png", and other characters
     * pass through unchanged.
     */
    public String fileNameEncode(String name){
        name = name.replace(" ","%20");
        return name;
    }

    /**
     * postDownloadCustom passes the original download path here, not the destination path.
     */
    public void sendDownloadProgress(String downloadfolder,int downloadsize){
        Intent i = new Intent("com.obdafen.boighor.complete");
        i.putExtra("DOWNLOAD_FOLDER", downloadfolder);
        i.putExtra("DOWNLOAD_SIZE", downloadsize);
        sendBroadcast(i);
    }
    /**
     * Expects title to be the bare file name DownloadManager reported. The file is moved from
     * filepath to books/<msisdn>/<title>.
     */
    public void postDownloadCustom(final Context ct,final String title,final int filesize, final String filepath){

        msisdn = new SessionManager(ct).getMsisdn();
        final String folderFullPath = SkySetting.getStorageDirectory() + "/books/" + msisdn;
        final File myDir = new File(folderFullPath);
        // mkdir creates only the last directory level, so the storage directory and "books" must
        // already exist.
        myDir.mkdir(); // to create book directory if not available.

        String path = SkySetting.getStorageDirectory() + "/mybooks/" + msisdn+"/"+title;
        File gotobj = new File(path);
        File myBooksDir = new File(SkySetting.getStorageDirectory() + "/mybooks/" + msisdn);
        // A null title, or one that resolves outside either folder (for example "../x"), stops the
        // method before anything is deleted, moved or broadcast.
        if (title == null || !isInside(myDir, new File(folderFullPath + "/" + title)) || !isInside(myBooksDir, gotobj)) {
            return;
        }
        // An existing entry with the same title under mybooks/<msisdn> is removed, recursively if
        // it is a directory, before the move.
        if (gotobj.exists()){
            delete(gotobj);
        }
        SkyUtility.moveFile(filepath,folderFullPath + "/" + title);
        sendDownloadProgress(filepath, filesize);
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The trailing separator stops sibling
     * prefixes from matching: base /s/books/12 rejects /s/books/123/a. Any resolution error counts
     * as outside.
     */
    private static boolean isInside(File base, File target) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Children are deleted depth-first before their parent, because a directory can only be
     * removed once it is empty. Results are ignored.
     */
    void delete(File f){
        File[] children = f.listFiles();
        if (children != null){
            for (File c : children)
                delete(c);
        }
        f.delete();
    }

    /**
     * An existing cover file is never replaced. The download runs asynchronously, so the method
     * returns before the file is written.
     */
    public void downloadCover(String cover,String title,String msisdn){
        try {
            String Path = SkySetting.getStorageDirectory()+"/mybooks/"+msisdn+"/"+title;

            String folder = SkySetting.getStorageDirectory() + "/mybooks/" + msisdn;
            File myDir = new File(folder);
            myDir.mkdirs();

            File gotobj = new File(Path);
            if (!isInside(myDir, gotobj)) {
                return;
            }
            if (!gotobj.exists()) {
                new DownloadCoverTask().execute(fileNameEncode(cover),Path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as downloadCover, but covers go under audioBook/<msisdn>.
     */
    public void downloadAudioBookCover(String cover,String title,String msisdn){
        try {
            String rootFolder = SkySetting.getStorageDirectory()+"/audioBook/"+msisdn;
            File rootDir = new File(rootFolder);
            rootDir.mkdirs();



            String Path = SkySetting.getStorageDirectory()+"/audioBook/"+msisdn+"/"+title;

            File gotobj = new File(Path);
            if (!isInside(rootDir, gotobj)) {
                return;
            }
            if (!gotobj.exists()) {
                new DownloadCoverTask().execute(fileNameEncode(cover),Path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Blocks on the network, so it must be called off the main thread. It returns null on any
     * IOException, including a malformed URL, and when BitmapFactory cannot decode the stream. The
     * stream and connection are always released.
     */
    public static Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager downloadManager
                    = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // A missing id extra defaults to 0. The query then matches no row and moveToFirst
            // fails.
            long downloadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = downloadManager.query(query);
            if (c == null) {
                return;
            }
            try {
            if (c.moveToFirst()) {
                int columnIndex = c
                        .getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (DownloadManager.STATUS_SUCCESSFUL == c
                        .getInt(columnIndex)) {

                    c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    String title = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE));
                    c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int size = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // The local URI is turned into a plain file path for the move.
                    String path = Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath();

                    app.sd.getBookNameByBookCode(title);

                    // The DownloadManager title doubles as the file name inside the books folder.
                    postDownloadCustom(context,title,size,path);
                }
            }
            } finally {
                c.close();
            }
        }
    };

}
