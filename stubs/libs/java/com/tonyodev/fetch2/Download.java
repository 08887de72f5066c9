// Stand-in for the Fetch2 download library: a snapshot of one download, handed to listeners.
package com.tonyodev.fetch2;

public class Download {
    private final int id;
    private final long downloaded;
    private final long total;

    Download(int id, long downloaded, long total) {
        this.id = id;
        this.downloaded = downloaded;
        this.total = total;
    }

    public int getId() {
        return id;
    }

    /** Bytes written to the file so far. */
    public long getDownloaded() {
        return downloaded;
    }

    /** Percent done, or -1 while the total size is unknown. */
    public int getProgress() {
        return total < 1 ? -1 : (int) (downloaded * 100 / total);
    }
}
