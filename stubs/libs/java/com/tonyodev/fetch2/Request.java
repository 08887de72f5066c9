// Stand-in for the Fetch2 download library: what to download and where to write it.
package com.tonyodev.fetch2;

import android.net.Uri;

import java.io.File;

public class Request {
    private final String url;
    private final String file;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    /** Derived from the URL and the file, so the same pair always has the same id. */
    public int getId() {
        return url.hashCode() * 31 + file.hashCode();
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public Uri getFileUri() {
        return Uri.fromFile(new File(file));
    }

    /** Accepted; downloads here run in the order they are queued. */
    public void setPriority(Priority priority) {
    }

    /** Accepted; downloads here use whatever network there is. */
    public void setNetworkType(NetworkType networkType) {
    }
}
