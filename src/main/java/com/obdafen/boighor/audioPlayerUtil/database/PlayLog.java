package com.obdafen.boighor.audioPlayerUtil.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "play_log")
public class PlayLog {
    /**
     * Left at 0 before insertPlayLog so SQLite assigns the id; deletePlayLogs matches rows by this
     * cid, so entities passed to it must carry their stored value.
     */
    @PrimaryKey(autoGenerate = true)
    public int cid;

    @ColumnInfo(name = "book_code")
    private String BookCode;

    @ColumnInfo(name = "track_id")
    private String trackId;

    @ColumnInfo(name = "play_time")
    private String playTime;

    /**
     * Stored as nullable TEXT, unlike the int play position in LastPlayLog, so any numeric meaning
     * is up to callers.
     */
    @ColumnInfo(name = "play_position")
    private String playPosition;

    @ColumnInfo(name = "datetime")
    private String dateTime;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getBookCode() {
        return BookCode;
    }

    public void setBookCode(String bookCode) {
        BookCode = bookCode;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(String playPosition) {
        this.playPosition = playPosition;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
