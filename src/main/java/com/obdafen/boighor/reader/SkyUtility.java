package com.obdafen.boighor.reader;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the storage directory: its folders, the reader's fonts (copied from the assets'
 * fonts folder) and moving downloaded files into place.
 */
public class SkyUtility {
    private final Context context;

    public SkyUtility(Context context) {
        this.context = context;
    }

    /**
     * Creates the storage directory and its folders.
     */
    public void makeSetup() {
        String storage = SkySetting.getStorageDirectory();
        for (String folder : new String[]{"books", "mybooks", "audioBook", "caches", "fonts"}) {
            new File(storage + "/" + folder).mkdirs();
        }
    }

    /**
     * Copies assets/fonts/<fontFileName> to <storage>/fonts/<fontFileName> unless it is there.
     */
    public void copyFontToDevice(String fontFileName) {
        File target = new File(SkySetting.getStorageDirectory() + "/fonts/" + fontFileName);
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("fonts/" + fontFileName);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
        }
    }

    /**
     * Moves src to dst, replacing dst; copies and deletes when a rename is not possible (e.g.
     * across file systems).
     */
    public static void moveFile(String src, String dst) {
        File source = new File(src);
        File target = new File(dst);
        target.getParentFile().mkdirs();
        target.delete();
        if (source.renameTo(target)) {
            return;
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        source.delete();
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
