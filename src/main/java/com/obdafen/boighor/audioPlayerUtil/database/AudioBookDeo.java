/*
 * Declares the Room queries the audio player runs against the book, chapter, play_log and
 * last_play_log tables. They insert and delete books and chapters, check for duplicate tracks, and
 * keep a current resume point. Every string filter uses LIKE, which in SQLite matches ASCII
 * letters case-insensitively and treats % and _ in the argument as wildcards, so codes containing
 * those characters can match more rows than intended.
 */
package com.obdafen.boighor.audioPlayerUtil.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AudioBookDeo {
    @Insert
    void insertBook(Book book);

    @Insert
    void insertAllChapter(Chapter chapter);

    @Query("SELECT * FROM book")
    List<Book> getAllAudioBooks();

    /**
     * When several book rows share a code, the one with the highest cid (the most recently
     * inserted) wins; with no match Room returns null.
     */
    @Query("SELECT * FROM book WHERE book_code LIKE :bookCode ORDER BY cid DESC LIMIT 1")
    Book loadBookByBookCode(String bookCode);

    @Query("SELECT * FROM chapter")
    List<Chapter> getAllChapter();

    @Query("SELECT * FROM chapter WHERE chapter.book_code LIKE :bookCode")
    List<Chapter> getAllChapterByBookCode(String bookCode);

    @Query("SELECT * FROM chapter WHERE chapter.cid in (:chapterIds)")
    List<Chapter> loadChapterByIds(int[] chapterIds);

    /**
     * The CASE yields 1 or 0, which Room maps to true or false, so callers can test whether a
     * track already exists for a book before inserting its chapter.
     */
    @Query("SELECT CASE WHEN EXISTS(SELECT cid FROM chapter WHERE chapter.book_code LIKE :bookCode AND chapter.track_id LIKE :trackId LIMIT 1) THEN 1 ELSE 0 END")
    boolean trackIsAlreadyExist(String bookCode, String trackId);

    @Delete
    void delete(Chapter chapter);

    @Query("Delete FROM chapter WHERE book_code LIKE :bookCode")
    void deleteChapterByBookCode(String bookCode);

    @Query("DELETE FROM chapter")
    void deleteAllChapter();

    @Query("DELETE FROM book WHERE book.book_code LIKE :bookCode")
    void deleteBookByBookCode(String bookCode);

    @Query("UPDATE book SET is_downloaded = :isDownloaded WHERE book.book_code LIKE :bookCode")
    void updateDownloadStatus(boolean isDownloaded, String bookCode);

    @Insert
    void insertLastPlayLog(LastPlayLog lastPlayLog);

    @Insert
    void insertPlayLog(PlayLog playLog);

    @Query("DELETE FROM play_log")
    void deleteAllPlayLog();

    @Delete
    void deletePlayLogs(List<PlayLog> playLogs);

    @Query("DELETE FROM last_play_log")
    void deleteLastPlayLog();

    @Query("SELECT * FROM play_log")
    List<PlayLog> getAllPlayLog();

    @Query("SELECT * FROM last_play_log ORDER BY cid DESC LIMIT 1")
    LastPlayLog getLastPlatLog();

    /**
     * Both this update and the next touch only the row with the largest cid, which is the same row
     * getLastPlatLog reads; on an empty table they change nothing.
     */
    @Query("UPDATE last_play_log SET play_position = :playPosition WHERE cid = (SELECT MAX(cid) FROM last_play_log)")
    void updateLastPlayPosition(int playPosition);

    @Query("UPDATE last_play_log SET track_id = :trackId WHERE cid = (SELECT MAX(cid) FROM last_play_log)")
    void updateLastPlayTrackId(String trackId);

    @Query("SELECT * FROM chapter WHERE book_code LIKE :bookCode AND track_id LIKE :trackId")
    Chapter getLastPlayTrack(String bookCode, String trackId);
}
