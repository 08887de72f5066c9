package com.obdafen.boighor.reader;

/**
 * Where the app keeps its files: <base directory>/<app name>, set once at start-up by
 * SkyApplication. Books, covers, caches and fonts live in folders under it.
 */
public class SkySetting {
    private static String storageDirectory;

    /**
     * Null until setStorageDirectory has run.
     */
    public static String getStorageDirectory() {
        return storageDirectory;
    }

    public static void setStorageDirectory(String baseDir, String appName) {
        storageDirectory = baseDir + "/" + appName;
    }
}
