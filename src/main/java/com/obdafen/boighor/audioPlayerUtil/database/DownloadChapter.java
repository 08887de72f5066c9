/*
 * Room entity for the download_chapter table, with the same column names as chapter. Its fields
 * are public, so Room reads and writes them directly without accessors.
 */
package com.obdafen.boighor.audioPlayerUtil.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Same columns as Chapter, in its own table. No AudioBookDeo query reads or writes it.
 */
@Entity(tableName = "download_chapter")
public class DownloadChapter {
    /**
     * As in Chapter, an unset cid of 0 makes Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int cid;

    @ColumnInfo(name = "track_id")
    public String trackId;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "title_bn")
    public String titleBn;

    @ColumnInfo(name = "filesize")
    public String fileSize;

    @ColumnInfo(name = "filelength")
    public String fileLength;

    @ColumnInfo(name = "url")
    public String url;

    @ColumnInfo(name = "playposition")
    public String playPosition;

    @ColumnInfo(name = "iscurrenttrack")
    public String isCurrentTrack;

    @ColumnInfo(name = "book_code")
    public String bookCode;
}
