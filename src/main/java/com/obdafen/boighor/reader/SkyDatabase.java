package com.obdafen.boighor.reader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The library's books, one row per e-book or audiobook file ("<bookcode>.epub"), with the reading
 * position (0..1) and the last-read time ("yy-MM-dd HH:mm:ss", null until first read).
 */
public class SkyDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "library.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "books";

    public SkyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "bookcode TEXT, "
                + "cover TEXT, "
                + "title TEXT, "
                + "writer TEXT, "
                + "bookname TEXT UNIQUE, "
                + "fixedlayout INTEGER, "
                + "type INTEGER, "
                + "purchasetype TEXT, "
                + "position REAL DEFAULT 0, "
                + "lastread TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds the book, or updates its details when the file is already listed; the reading position
     * and last-read time of a listed book stay. type is 1 for an audiobook, 0 otherwise.
     */
    public void insertBook2(String bookCode, String cover, String title, String writer, String bookName, int fixedLayout, int type, String purchaseType) {
        ContentValues values = new ContentValues();
        values.put("bookcode", bookCode);
        values.put("cover", cover);
        values.put("title", title);
        values.put("writer", writer);
        values.put("bookname", bookName);
        values.put("fixedlayout", fixedLayout);
        values.put("type", type);
        values.put("purchasetype", purchaseType);
        SQLiteDatabase db = getWritableDatabase();
        if (db.update(TABLE, values, "bookname = ?", new String[]{bookName}) == 0) {
            db.insert(TABLE, null, values);
        }
    }

    public String getBookNameByBookCode(String bookCode) {
        return fetchString("bookname", "bookcode", bookCode);
    }

    public String fetchBookCodeByBookName(String bookName) {
        return fetchString("bookcode", "bookname", bookName);
    }

    public String fetchBookPurchaseType(String bookName) {
        return fetchString("purchasetype", "bookname", bookName);
    }

    public String fetchBookWriterByBookName(String bookName) {
        return fetchString("writer", "bookname", bookName);
    }

    public String fetchBookTitleByBookName(String bookName) {
        return fetchString("title", "bookname", bookName);
    }

    public String fetchLastReadTimeByBookName(String bookName) {
        return fetchString("lastread", "bookname", bookName);
    }

    /**
     * 0 for a book never read or not listed.
     */
    public double fetchBookPositionByBookName(String bookName) {
        try (Cursor cursor = query("position", "bookname", bookName)) {
            return cursor.moveToFirst() ? cursor.getDouble(0) : 0;
        }
    }

    /**
     * 1 for a fixed-layout book (comic), 0 for a reflowable one, -1 when not listed.
     */
    public int fetchIsFixedLayoutByBookName(String bookName) {
        return fetchInt("fixedlayout", bookName);
    }

    /**
     * 1 for an audiobook, 0 for an e-book, -1 when not listed.
     */
    public int fetchBookTypeByBookName(String bookName) {
        return fetchInt("type", bookName);
    }

    /**
     * Stores the reading position and sets the last-read time to now.
     */
    public void updatePositionByBookName(String bookName, double position) {
        ContentValues values = new ContentValues();
        values.put("position", position);
        values.put("lastread", new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        getWritableDatabase().update(TABLE, values, "bookname = ?", new String[]{bookName});
    }

    public void deleteBookByTitle(String bookCode) {
        getWritableDatabase().delete(TABLE, "bookcode = ?", new String[]{bookCode});
    }

    private Cursor query(String column, String keyColumn, String key) {
        return getReadableDatabase().query(TABLE, new String[]{column}, keyColumn + " = ?", new String[]{key}, null, null, null, "1");
    }

    private String fetchString(String column, String keyColumn, String key) {
        try (Cursor cursor = query(column, keyColumn, key)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private int fetchInt(String column, String bookName) {
        try (Cursor cursor = query(column, "bookname", bookName)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }
}
