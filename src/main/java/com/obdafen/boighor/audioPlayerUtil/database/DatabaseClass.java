package com.obdafen.boighor.audioPlayerUtil.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The audiobook database. Its implementation is DatabaseClass_Impl; version and tables must match
 * what that class creates and validates. Callers query on the main thread.
 */
@Database(entities = {Chapter.class, Book.class, LastPlayLog.class, PlayLog.class, DownloadChapter.class}, version = 6, exportSchema = false)
public abstract class DatabaseClass extends RoomDatabase {
    private static volatile DatabaseClass INSTANCE;

    public abstract AudioBookDeo getDao();

    public static DatabaseClass getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (DatabaseClass.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), DatabaseClass.class, "audio_book_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
