/*
 * Room entity for the chapter table. Every column field except cid is private, so Room reads and
 * writes each row through the getter and setter pairs below, and it assigns cid itself on insert.
 * Each String field maps to the column named in its ColumnInfo.
 */
package com.obdafen.boighor.audioPlayerUtil.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chapter (track) of an audiobook. playposition and iscurrenttrack are stored as text.
 */
@Entity(tableName = "chapter")
public class Chapter {
    /**
     * With autoGenerate on an int key, Room treats 0 as unset, so a new Chapter left at 0 gets the
     * next id on insert; a nonzero cid is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    public int cid;

    /**
     * The stored column name comes from the annotation, so renaming the Java field leaves the
     * table unchanged. Changing a column name changes the schema, which DatabaseClass ties to its
     * version number.
     */
    @ColumnInfo(name = "track_id")
    private String trackId;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "title_bn")
    private String titleBn;

    @ColumnInfo(name = "filesize")
    private String fileSize;

    @ColumnInfo(name = "filelength")
    private String fileLength;

    @ColumnInfo(name = "url")
    private String url;

    @ColumnInfo(name = "playposition")
    private String playPosition;

    @ColumnInfo(name = "iscurrenttrack")
    private String isCurrentTrack;

    @ColumnInfo(name = "book_code")
    private String bookCode;

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleBn() {
        return titleBn;
    }

    public void setTitleBn(String titleBn) {
        this.titleBn = titleBn;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileLength() {
        return fileLength;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returned exactly as stored; nothing in this class parses or checks the text.
     */
    public String getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(String playPosition) {
        this.playPosition = playPosition;
    }

    public String getIsCurrentTrack() {
        return isCurrentTrack;
    }

    public void setIsCurrentTrack(String isCurrentTrack) {
        this.isCurrentTrack = isCurrentTrack;
    }

    public String getBookCode() {
        return bookCode;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }
}
