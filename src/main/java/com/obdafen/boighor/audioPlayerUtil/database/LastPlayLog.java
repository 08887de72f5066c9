/*
 * Room entity for the last_play_log table, holding a book code, track id and integer play
 * position; the DAO reads and updates only its highest-cid row as the resume point.
 */
package com.obdafen.boighor.audioPlayerUtil.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "last_play_log")
public class LastPlayLog {
    /**
     * With autoGenerate, a cid of 0 on insert lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int cid;

    @ColumnInfo(name = "book_code")
    private String BookCode;

    @ColumnInfo(name = "track_id")
    private String TrackId;

    /**
     * Primitive int, so the column is NOT NULL and holds 0 when never set.
     */
    @ColumnInfo(name = "play_position")
    private int playPosition;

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
        return TrackId;
    }

    public void setTrackId(String trackId) {
        TrackId = trackId;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }
}
