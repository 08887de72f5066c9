/*
 * Maps the audio book DAO calls onto SQLite through Room, turning Book, Chapter, LastPlayLog and
 * PlayLog objects into rows and back. The constructor only creates reusable statement holders:
 * insertion and deletion adapters that bind an entity's fields by position, and shared statements
 * for the fixed deletes and updates. Each write asserts it is not in a suspending transaction and
 * runs in its own transaction, and shared statements are acquired, bound, run and released per
 * call. Each read binds its arguments into a pooled RoomSQLiteQuery, copies cursor rows into new
 * objects, and closes the cursor and releases the query in finally.
 */
package com.obdafen.boighor.audioPlayerUtil.database;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of AudioBookDeo in the form Room 2.6.1 generates (written by hand, as no annotation
 * processing runs in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioBookDeo_Impl implements AudioBookDeo {
  // Every statement and query below runs against this database, and its transaction methods wrap
  // each write.
  private final RoomDatabase __db;

  // Each insertion adapter keeps one INSERT for its table and rebinds it for every entity passed
  // in.
  private final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

  private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

  private final EntityInsertionAdapter<LastPlayLog> __insertionAdapterOfLastPlayLog;

  private final EntityInsertionAdapter<PlayLog> __insertionAdapterOfPlayLog;

  // The deletion adapters match rows by cid alone; no other entity field is read.
  private final EntityDeletionOrUpdateAdapter<Chapter> __deletionAdapterOfChapter;

  private final EntityDeletionOrUpdateAdapter<PlayLog> __deletionAdapterOfPlayLog;

  // Shared statements: acquire hands out the cached compiled statement, or a new one if the cached
  // one is in use. Every acquire must be followed by release so the cached statement is free for
  // the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChapterByBookCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookByBookCode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlayLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLastPlayLog;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastPlayPosition;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastPlayTrackId;

  // Only stores the database and creates the holders; no SQL is compiled until a holder is first
  // acquired.
  public AudioBookDeo_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends NULL when cid is 0, leaving the key to SQLite. A nonzero cid is
        // stored as given, and with OR ABORT a clash with an existing key throws and stores
        // nothing.
        return "INSERT OR ABORT INTO `book` (`cid`,`book_code`,`title_en`,`title_bn`,`author`,`cover`,`cover_url`,`language`,`share_url`,`is_downloaded`,`book_type`,`summary`,`author_img`,`Type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Book entity) {
        // Positions follow the column list: 1 is cid, 2 is book_code, and so on through 14 for
        // Type. Changing the order on one side alone puts values into the wrong columns.
        statement.bindLong(1, entity.cid);
        // Each nullable string is bound as NULL explicitly, because bindString does not take null.
        if (entity.getBookCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBookCode());
        }
        if (entity.getTitleEn() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitleEn());
        }
        if (entity.getTitleBn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitleBn());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAuthor());
        }
        if (entity.getCoverImg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCoverImg());
        }
        if (entity.getCoverUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCoverUrl());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLanguage());
        }
        if (entity.getShareUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getShareUrl());
        }
        // The boolean is stored as 1 or 0; the reads below turn any nonzero value back into true.
        final int _tmp = entity.getIsDownloaded() ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (entity.getBookType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBookType());
        }
        if (entity.getSummary() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSummary());
        }
        if (entity.getAuthorImg() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAuthorImg());
        }
        if (entity.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getType());
        }
      }
    };
    this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Apart from cid, every chapter column is written as text, including playposition and
        // iscurrenttrack.
        return "INSERT OR ABORT INTO `chapter` (`cid`,`track_id`,`title`,`title_bn`,`filesize`,`filelength`,`url`,`playposition`,`iscurrenttrack`,`book_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Chapter entity) {
        // Same rule as for books: through nullif, a cid of 0 marks a new row.
        statement.bindLong(1, entity.cid);
        if (entity.getTrackId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTrackId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getTitleBn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitleBn());
        }
        if (entity.getFileSize() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFileSize());
        }
        if (entity.getFileLength() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileLength());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        if (entity.getPlayPosition() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPlayPosition());
        }
        if (entity.getIsCurrentTrack() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIsCurrentTrack());
        }
        if (entity.getBookCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBookCode());
        }
      }
    };
    this.__insertionAdapterOfLastPlayLog = new EntityInsertionAdapter<LastPlayLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `last_play_log` (`cid`,`book_code`,`track_id`,`play_position`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LastPlayLog entity) {
        statement.bindLong(1, entity.cid);
        if (entity.getBookCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBookCode());
        }
        if (entity.getTrackId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTrackId());
        }
        // play_position is a primitive int here, so it is bound as a number and can never be bound
        // as NULL, unlike the text positions of chapter and play_log.
        statement.bindLong(4, entity.getPlayPosition());
      }
    };
    this.__insertionAdapterOfPlayLog = new EntityInsertionAdapter<PlayLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every play_log field except cid is text, play_time and datetime included; a null field
        // is stored as NULL.
        return "INSERT OR ABORT INTO `play_log` (`cid`,`book_code`,`track_id`,`play_time`,`play_position`,`datetime`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlayLog entity) {
        statement.bindLong(1, entity.cid);
        if (entity.getBookCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBookCode());
        }
        if (entity.getTrackId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTrackId());
        }
        if (entity.getPlayTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlayTime());
        }
        if (entity.getPlayPosition() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPlayPosition());
        }
        if (entity.getDateTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDateTime());
        }
      }
    };
    this.__deletionAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only cid is bound, so a Chapter still holding cid 0 matches nothing. Rows inserted
        // through this class never get cid 0, since nullif turns 0 into NULL.
        return "DELETE FROM `chapter` WHERE `cid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Chapter entity) {
        statement.bindLong(1, entity.cid);
      }
    };
    this.__deletionAdapterOfPlayLog = new EntityDeletionOrUpdateAdapter<PlayLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same cid-only match for play logs; a missing row is not an error, and the delete simply
        // changes nothing.
        return "DELETE FROM `play_log` WHERE `cid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlayLog entity) {
        statement.bindLong(1, entity.cid);
      }
    };
    this.__preparedStmtOfDeleteChapterByBookCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // LIKE ignores ASCII letter case, and % or _ in the argument match any text or any single
        // character; a code without them matches only codes equal to it.
        final String _query = "Delete FROM chapter WHERE book_code LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChapter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so this removes the chapters of every book.
        final String _query = "DELETE FROM chapter";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookByBookCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This statement names only the book table; chapter rows with the same code are removed by
        // deleteChapterByBookCode.
        final String _query = "DELETE FROM book WHERE book.book_code LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the flag on every book row whose code matches, not only on the newest one that
        // loadBookByBookCode returns.
        final String _query = "UPDATE book SET is_downloaded = ? WHERE book.book_code LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPlayLog = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears every play_log row, while deletePlayLogs removes only selected ones.
        final String _query = "DELETE FROM play_log";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLastPlayLog = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears the whole table, so getLastPlatLog returns null afterwards.
        final String _query = "DELETE FROM last_play_log";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastPlayPosition = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Targets the row with the largest cid, the same row getLastPlatLog returns. On an empty
        // table MAX gives NULL, cid = NULL is never true, and no row changes.
        final String _query = "UPDATE last_play_log SET play_position = ? WHERE cid = (SELECT MAX(cid) FROM last_play_log)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastPlayTrackId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same largest-cid target; only track_id changes, and the stored position stays as it was.
        final String _query = "UPDATE last_play_log SET track_id = ? WHERE cid = (SELECT MAX(cid) FROM last_play_log)";
        return _query;
      }
    };
  }

  @Override
  public void insertBook(final Book book) {
    // Throws if called inside a suspending Room transaction; beginTransaction also rejects the
    // main thread unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBook.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes a single Chapter, so each call writes one row in its own transaction.
  @Override
  public void insertAllChapter(final Chapter chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapter.insert(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The row inserted here becomes the one the last-play updates and getLastPlatLog use, but only
  // while its cid is the largest in the table.
  @Override
  public void insertLastPlayLog(final LastPlayLog lastPlayLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastPlayLog.insert(lastPlayLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPlayLog(final PlayLog playLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayLog.insert(playLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle binds the chapter's cid and runs the delete inside this transaction.
  @Override
  public void delete(final Chapter chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChapter.handle(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChapterByBookCode(final String bookCode) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction and released in the outer finally, whether the
    // delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapterByBookCode.acquire();
    int _argIndex = 1;
    // A null bookCode binds NULL; LIKE against NULL is never true, so no rows are removed.
    if (bookCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookCode);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteChapterByBookCode.release(_stmt);
    }
  }

  @Override
  public void deleteAllChapter() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChapter.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllChapter.release(_stmt);
    }
  }

  // Removes the book rows whose code matches, using the same acquire, bind, transaction and
  // release steps as deleteChapterByBookCode.
  @Override
  public void deleteBookByBookCode(final String bookCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookByBookCode.acquire();
    int _argIndex = 1;
    if (bookCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookCode);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBookByBookCode.release(_stmt);
    }
  }

  @Override
  public void updateDownloadStatus(final boolean isDownloaded, final String bookCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
    int _argIndex = 1;
    // Example: updateDownloadStatus(true, "B12") binds 1 at position 1 and "B12" at position 2,
    // setting is_downloaded to 1 on each book whose code matches B12.
    final int _tmp = isDownloaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (bookCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookCode);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadStatus.release(_stmt);
    }
  }

  // Runs the shared full-table DELETE on play_log inside its own transaction.
  @Override
  public void deleteAllPlayLog() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlayLog.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllPlayLog.release(_stmt);
    }
  }

  // handleMultiple deletes each log by its cid within this one transaction, so a failure partway
  // undoes the earlier deletions of the call; an empty list deletes nothing.
  @Override
  public void deletePlayLogs(final List<PlayLog> playLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlayLog.handleMultiple(playLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties last_play_log; the table only gets a row again through insertLastPlayLog.
  @Override
  public void deleteLastPlayLog() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLastPlayLog.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLastPlayLog.release(_stmt);
    }
  }

  @Override
  public void updateLastPlayPosition(final int playPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastPlayPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playPosition);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastPlayPosition.release(_stmt);
    }
  }

  // Points the newest last_play_log row at another track without touching its position.
  @Override
  public void updateLastPlayTrackId(final String trackId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastPlayTrackId.acquire();
    int _argIndex = 1;
    // A null trackId stores NULL in track_id.
    if (trackId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, trackId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastPlayTrackId.release(_stmt);
    }
  }

  @Override
  public List<Book> getAllAudioBooks() {
    // No ORDER BY, so rows arrive in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM book";
    // acquire takes a pooled query object sized for the argument count, which is 0 here; release
    // in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once per query, so table column order does not matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book_code");
      final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_en");
      final int _cursorIndexOfTitleBn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_bn");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfAuthorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "author_img");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Book _item;
        _item = new Book();
        // cid is set on the field directly, while the other columns go through setters.
        _item.cid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpBookCode;
        // Each text column is checked with isNull first, so a NULL stays a null field.
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _tmpBookCode = null;
        } else {
          _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        _item.setBookCode(_tmpBookCode);
        final String _tmpTitleEn;
        if (_cursor.isNull(_cursorIndexOfTitleEn)) {
          _tmpTitleEn = null;
        } else {
          _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
        }
        _item.setTitleEn(_tmpTitleEn);
        final String _tmpTitleBn;
        if (_cursor.isNull(_cursorIndexOfTitleBn)) {
          _tmpTitleBn = null;
        } else {
          _tmpTitleBn = _cursor.getString(_cursorIndexOfTitleBn);
        }
        _item.setTitleBn(_tmpTitleBn);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        _item.setCoverImg(_tmpCoverImg);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _item.setCoverUrl(_tmpCoverUrl);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmpShareUrl;
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _tmpShareUrl = null;
        } else {
          _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        _item.setShareUrl(_tmpShareUrl);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        // Any nonzero integer reads as true: 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        _item.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        _item.setBookType(_tmpBookType);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final String _tmpAuthorImg;
        if (_cursor.isNull(_cursorIndexOfAuthorImg)) {
          _tmpAuthorImg = null;
        } else {
          _tmpAuthorImg = _cursor.getString(_cursorIndexOfAuthorImg);
        }
        _item.setAuthorImg(_tmpAuthorImg);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Book loadBookByBookCode(final String bookCode) {
    // If several books match, ORDER BY cid DESC LIMIT 1 picks the largest cid. For example,
    // matching rows with cid 4 and 7 return the row with cid 7, and no match returns null.
    final String _sql = "SELECT * FROM book WHERE book_code LIKE ? ORDER BY cid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book_code");
      final int _cursorIndexOfTitleEn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_en");
      final int _cursorIndexOfTitleBn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_bn");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfAuthorImg = CursorUtil.getColumnIndexOrThrow(_cursor, "author_img");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final Book _result;
      // moveToFirst is false when no row matched; the method then returns null, not an empty Book.
      if (_cursor.moveToFirst()) {
        _result = new Book();
        _result.cid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpBookCode;
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _tmpBookCode = null;
        } else {
          _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        _result.setBookCode(_tmpBookCode);
        final String _tmpTitleEn;
        if (_cursor.isNull(_cursorIndexOfTitleEn)) {
          _tmpTitleEn = null;
        } else {
          _tmpTitleEn = _cursor.getString(_cursorIndexOfTitleEn);
        }
        _result.setTitleEn(_tmpTitleEn);
        final String _tmpTitleBn;
        if (_cursor.isNull(_cursorIndexOfTitleBn)) {
          _tmpTitleBn = null;
        } else {
          _tmpTitleBn = _cursor.getString(_cursorIndexOfTitleBn);
        }
        _result.setTitleBn(_tmpTitleBn);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _result.setAuthor(_tmpAuthor);
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        _result.setCoverImg(_tmpCoverImg);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        _result.setCoverUrl(_tmpCoverUrl);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final String _tmpShareUrl;
        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
          _tmpShareUrl = null;
        } else {
          _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        }
        _result.setShareUrl(_tmpShareUrl);
        final boolean _tmpIsDownloaded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmp != 0;
        _result.setIsDownloaded(_tmpIsDownloaded);
        final String _tmpBookType;
        if (_cursor.isNull(_cursorIndexOfBookType)) {
          _tmpBookType = null;
        } else {
          _tmpBookType = _cursor.getString(_cursorIndexOfBookType);
        }
        _result.setBookType(_tmpBookType);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _result.setSummary(_tmpSummary);
        final String _tmpAuthorImg;
        if (_cursor.isNull(_cursorIndexOfAuthorImg)) {
          _tmpAuthorImg = null;
        } else {
          _tmpAuthorImg = _cursor.getString(_cursorIndexOfAuthorImg);
        }
        _result.setAuthorImg(_tmpAuthorImg);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Chapter> getAllChapter() {
    // All chapters of all books, in the order SQLite returns them.
    final String _sql = "SELECT * FROM chapter";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleBn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_bn");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "filelength");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playposition");
      final int _cursorIndexOfIsCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "iscurrenttrack");
      final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book_code");
      // Presized to the row count; the list is empty, not null, when the table has no chapters.
      final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chapter _item;
        _item = new Chapter();
        _item.cid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        _item.setTrackId(_tmpTrackId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpTitleBn;
        if (_cursor.isNull(_cursorIndexOfTitleBn)) {
          _tmpTitleBn = null;
        } else {
          _tmpTitleBn = _cursor.getString(_cursorIndexOfTitleBn);
        }
        _item.setTitleBn(_tmpTitleBn);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileLength;
        if (_cursor.isNull(_cursorIndexOfFileLength)) {
          _tmpFileLength = null;
        } else {
          _tmpFileLength = _cursor.getString(_cursorIndexOfFileLength);
        }
        _item.setFileLength(_tmpFileLength);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        // playposition and iscurrenttrack are read back as strings, the same way they are written.
        final String _tmpPlayPosition;
        if (_cursor.isNull(_cursorIndexOfPlayPosition)) {
          _tmpPlayPosition = null;
        } else {
          _tmpPlayPosition = _cursor.getString(_cursorIndexOfPlayPosition);
        }
        _item.setPlayPosition(_tmpPlayPosition);
        final String _tmpIsCurrentTrack;
        if (_cursor.isNull(_cursorIndexOfIsCurrentTrack)) {
          _tmpIsCurrentTrack = null;
        } else {
          _tmpIsCurrentTrack = _cursor.getString(_cursorIndexOfIsCurrentTrack);
        }
        _item.setIsCurrentTrack(_tmpIsCurrentTrack);
        final String _tmpBookCode;
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _tmpBookCode = null;
        } else {
          _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        _item.setBookCode(_tmpBookCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Chapter> getAllChapterByBookCode(final String bookCode) {
    // Matched with LIKE, as in the deletes; a null bookCode binds NULL, which LIKE never matches,
    // giving an empty list.
    final String _sql = "SELECT * FROM chapter WHERE chapter.book_code LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleBn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_bn");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "filelength");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playposition");
      final int _cursorIndexOfIsCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "iscurrenttrack");
      final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book_code");
      // An empty list, never null, when no chapter matches.
      final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chapter _item;
        _item = new Chapter();
        _item.cid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        _item.setTrackId(_tmpTrackId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpTitleBn;
        if (_cursor.isNull(_cursorIndexOfTitleBn)) {
          _tmpTitleBn = null;
        } else {
          _tmpTitleBn = _cursor.getString(_cursorIndexOfTitleBn);
        }
        _item.setTitleBn(_tmpTitleBn);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileLength;
        if (_cursor.isNull(_cursorIndexOfFileLength)) {
          _tmpFileLength = null;
        } else {
          _tmpFileLength = _cursor.getString(_cursorIndexOfFileLength);
        }
        _item.setFileLength(_tmpFileLength);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpPlayPosition;
        if (_cursor.isNull(_cursorIndexOfPlayPosition)) {
          _tmpPlayPosition = null;
        } else {
          _tmpPlayPosition = _cursor.getString(_cursorIndexOfPlayPosition);
        }
        _item.setPlayPosition(_tmpPlayPosition);
        final String _tmpIsCurrentTrack;
        if (_cursor.isNull(_cursorIndexOfIsCurrentTrack)) {
          _tmpIsCurrentTrack = null;
        } else {
          _tmpIsCurrentTrack = _cursor.getString(_cursorIndexOfIsCurrentTrack);
        }
        _item.setIsCurrentTrack(_tmpIsCurrentTrack);
        final String _tmpBookCode;
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _tmpBookCode = null;
        } else {
          _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        _item.setBookCode(_tmpBookCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Chapter> loadChapterByIds(final int[] chapterIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built per call with one ? per id. For example, ids {3, 8, 11} give in
    // (?,?,?), bound to 3, 8 and 11 at positions 1 to 3.
    _stringBuilder.append("SELECT * FROM chapter WHERE chapter.cid in (");
    // A null array still gets one placeholder, bound to NULL below, which matches no row. An empty
    // array gives in (), which SQLite accepts and which matches nothing.
    final int _inputSize = chapterIds == null ? 1 : chapterIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query must be acquired with as many argument slots as there are placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (chapterIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (int _item : chapterIds) {
        _statement.bindLong(_argIndex, _item);
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleBn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_bn");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "filelength");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playposition");
      final int _cursorIndexOfIsCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "iscurrenttrack");
      final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book_code");
      // Rows follow table order, not the order of chapterIds, and a repeated id still yields its
      // row only once.
      final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chapter _item_1;
        _item_1 = new Chapter();
        _item_1.cid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        _item_1.setTrackId(_tmpTrackId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item_1.setTitle(_tmpTitle);
        final String _tmpTitleBn;
        if (_cursor.isNull(_cursorIndexOfTitleBn)) {
          _tmpTitleBn = null;
        } else {
          _tmpTitleBn = _cursor.getString(_cursorIndexOfTitleBn);
        }
        _item_1.setTitleBn(_tmpTitleBn);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item_1.setFileSize(_tmpFileSize);
        final String _tmpFileLength;
        if (_cursor.isNull(_cursorIndexOfFileLength)) {
          _tmpFileLength = null;
        } else {
          _tmpFileLength = _cursor.getString(_cursorIndexOfFileLength);
        }
        _item_1.setFileLength(_tmpFileLength);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item_1.setUrl(_tmpUrl);
        final String _tmpPlayPosition;
        if (_cursor.isNull(_cursorIndexOfPlayPosition)) {
          _tmpPlayPosition = null;
        } else {
          _tmpPlayPosition = _cursor.getString(_cursorIndexOfPlayPosition);
        }
        _item_1.setPlayPosition(_tmpPlayPosition);
        final String _tmpIsCurrentTrack;
        if (_cursor.isNull(_cursorIndexOfIsCurrentTrack)) {
          _tmpIsCurrentTrack = null;
        } else {
          _tmpIsCurrentTrack = _cursor.getString(_cursorIndexOfIsCurrentTrack);
        }
        _item_1.setIsCurrentTrack(_tmpIsCurrentTrack);
        final String _tmpBookCode;
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _tmpBookCode = null;
        } else {
          _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        _item_1.setBookCode(_tmpBookCode);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean trackIsAlreadyExist(final String bookCode, final String trackId) {
    // The CASE over EXISTS yields exactly one row holding 1 or 0, read by position. For example, a
    // chapter with matching book and track codes gives 1, so the method returns true.
    final String _sql = "SELECT CASE WHEN EXISTS(SELECT cid FROM chapter WHERE chapter.book_code LIKE ? AND chapter.track_id LIKE ? LIMIT 1) THEN 1 ELSE 0 END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    _argIndex = 2;
    if (trackId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The else branch covers a cursor with no row and answers false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayLog> getAllPlayLog() {
    // Every play log, in the order SQLite returns them, each copied into a new PlayLog.
    final String _sql = "SELECT * FROM play_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book_code");
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time");
      final int _cursorIndexOfPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "play_position");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final List<PlayLog> _result = new ArrayList<PlayLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayLog _item;
        _item = new PlayLog();
        _item.cid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpBookCode;
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _tmpBookCode = null;
        } else {
          _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        _item.setBookCode(_tmpBookCode);
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        _item.setTrackId(_tmpTrackId);
        final String _tmpPlayTime;
        if (_cursor.isNull(_cursorIndexOfPlayTime)) {
          _tmpPlayTime = null;
        } else {
          _tmpPlayTime = _cursor.getString(_cursorIndexOfPlayTime);
        }
        _item.setPlayTime(_tmpPlayTime);
        final String _tmpPlayPosition;
        if (_cursor.isNull(_cursorIndexOfPlayPosition)) {
          _tmpPlayPosition = null;
        } else {
          _tmpPlayPosition = _cursor.getString(_cursorIndexOfPlayPosition);
        }
        _item.setPlayPosition(_tmpPlayPosition);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        _item.setDateTime(_tmpDateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LastPlayLog getLastPlatLog() {
    // Newest row by cid, the same one the two last-play updates change; an empty table returns
    // null.
    final String _sql = "SELECT * FROM last_play_log ORDER BY cid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book_code");
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "play_position");
      final LastPlayLog _result;
      if (_cursor.moveToFirst()) {
        _result = new LastPlayLog();
        _result.cid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpBookCode;
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _tmpBookCode = null;
        } else {
          _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        _result.setBookCode(_tmpBookCode);
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        _result.setTrackId(_tmpTrackId);
        final int _tmpPlayPosition;
        // play_position is read with getInt and no isNull check, so a NULL stored there comes back
        // as 0.
        _tmpPlayPosition = _cursor.getInt(_cursorIndexOfPlayPosition);
        _result.setPlayPosition(_tmpPlayPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Chapter getLastPlayTrack(final String bookCode, final String trackId) {
    // No ORDER BY or LIMIT: when several chapters match, moveToFirst keeps the first row SQLite
    // returns and ignores the rest; no match returns null.
    final String _sql = "SELECT * FROM chapter WHERE book_code LIKE ? AND track_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookCode);
    }
    _argIndex = 2;
    if (trackId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTitleBn = CursorUtil.getColumnIndexOrThrow(_cursor, "title_bn");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "filesize");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "filelength");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPlayPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playposition");
      final int _cursorIndexOfIsCurrentTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "iscurrenttrack");
      final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, "book_code");
      final Chapter _result;
      if (_cursor.moveToFirst()) {
        _result = new Chapter();
        _result.cid = _cursor.getInt(_cursorIndexOfCid);
        final String _tmpTrackId;
        if (_cursor.isNull(_cursorIndexOfTrackId)) {
          _tmpTrackId = null;
        } else {
          _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        }
        _result.setTrackId(_tmpTrackId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpTitleBn;
        if (_cursor.isNull(_cursorIndexOfTitleBn)) {
          _tmpTitleBn = null;
        } else {
          _tmpTitleBn = _cursor.getString(_cursorIndexOfTitleBn);
        }
        _result.setTitleBn(_tmpTitleBn);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _result.setFileSize(_tmpFileSize);
        final String _tmpFileLength;
        if (_cursor.isNull(_cursorIndexOfFileLength)) {
          _tmpFileLength = null;
        } else {
          _tmpFileLength = _cursor.getString(_cursorIndexOfFileLength);
        }
        _result.setFileLength(_tmpFileLength);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpPlayPosition;
        if (_cursor.isNull(_cursorIndexOfPlayPosition)) {
          _tmpPlayPosition = null;
        } else {
          _tmpPlayPosition = _cursor.getString(_cursorIndexOfPlayPosition);
        }
        _result.setPlayPosition(_tmpPlayPosition);
        final String _tmpIsCurrentTrack;
        if (_cursor.isNull(_cursorIndexOfIsCurrentTrack)) {
          _tmpIsCurrentTrack = null;
        } else {
          _tmpIsCurrentTrack = _cursor.getString(_cursorIndexOfIsCurrentTrack);
        }
        _result.setIsCurrentTrack(_tmpIsCurrentTrack);
        final String _tmpBookCode;
        if (_cursor.isNull(_cursorIndexOfBookCode)) {
          _tmpBookCode = null;
        } else {
          _tmpBookCode = _cursor.getString(_cursorIndexOfBookCode);
        }
        _result.setBookCode(_tmpBookCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list: no type converters are needed, since every field maps to a plain SQLite type.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
