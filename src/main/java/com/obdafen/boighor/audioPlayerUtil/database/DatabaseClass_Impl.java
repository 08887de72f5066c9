/*
 * Implements the Room database that creates, validates and opens the SQLite file holding five
 * tables: chapter, book, last_play_log, play_log and download_chapter. createOpenHelper wires a
 * RoomOpenHelper delegate. On first open the delegate builds the tables, on destructive migration
 * it drops them, and when the file is opened it compares the live schema with the expected
 * columns. The open connection is stored in mDatabase and handed to the invalidation tracker, so
 * observers learn of writes to the listed tables. One DAO instance is created lazily and shared by
 * all callers through getDao.
 */
package com.obdafen.boighor.audioPlayerUtil.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DatabaseClass_Impl extends DatabaseClass {
  /**
   * Written once under the lock in getDao; volatile so a thread reading it outside the lock sees a
   * fully constructed instance.
   */
  private volatile AudioBookDeo _audioBookDeo;

  /**
   * Builds the helper that opens the database file: the delegate supplies table creation and
   * schema checks, RoomOpenHelper checks the stored version and identity hash, and the configured
   * factory produces the actual SupportSQLiteOpenHelper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 6. When the file holds an older version, RoomOpenHelper runs the configured
    // migrations, or drops and recreates the tables if destructive migration is allowed, and
    // otherwise fails to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeated call harmless; each column type and NOT NULL flag here
        // must match the TableInfo built in onValidateSchema, or validation fails on the next
        // open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` TEXT, `title` TEXT, `title_bn` TEXT, `filesize` TEXT, `filelength` TEXT, `url` TEXT, `playposition` TEXT, `iscurrenttrack` TEXT, `book_code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_code` TEXT, `title_en` TEXT, `title_bn` TEXT, `author` TEXT, `cover` TEXT, `cover_url` TEXT, `language` TEXT, `share_url` TEXT, `is_downloaded` INTEGER NOT NULL, `book_type` TEXT, `summary` TEXT, `author_img` TEXT, `Type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_play_log` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_code` TEXT, `track_id` TEXT, `play_position` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `play_log` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_code` TEXT, `track_id` TEXT, `play_time` TEXT, `play_position` TEXT, `datetime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_chapter` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` TEXT, `title` TEXT, `title_bn` TEXT, `filesize` TEXT, `filelength` TEXT, `url` TEXT, `playposition` TEXT, `iscurrenttrack` TEXT, `book_code` TEXT)");
        // The row with id 42 holds the schema identity hash. On later opens RoomOpenHelper reads
        // it back and refuses the file if it differs from the hash passed to this delegate, which
        // catches schema changes made without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ebb04075b3a6c60cc50747bb7db50049')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration; registered callbacks are told only after all five tables
        // are gone, before the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `book`");
        _db.execSQL("DROP TABLE IF EXISTS `last_play_log`");
        _db.execSQL("DROP TABLE IF EXISTS `play_log`");
        _db.execSQL("DROP TABLE IF EXISTS `download_chapter`");
        // mCallbacks may be null, so this loop and the ones below check it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open connection for the base class and lets the invalidation tracker set up
        // its change tracking on it, before user callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before migrations alter tables; none of
        // the five tables here is a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<String, TableInfo.Column>(10);
        // The Column arguments are name, SQL type, not-null flag, position in the primary key (1
        // for the sole key column, 0 elsewhere), default value and origin, so cid is the only key
        // column and is not-null.
        _columnsChapter.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("track_id", new TableInfo.Column("track_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("title_bn", new TableInfo.Column("title_bn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("filesize", new TableInfo.Column("filesize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("filelength", new TableInfo.Column("filelength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("playposition", new TableInfo.Column("playposition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("iscurrenttrack", new TableInfo.Column("iscurrenttrack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("book_code", new TableInfo.Column("book_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapter = new TableInfo("chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        final TableInfo _existingChapter = TableInfo.read(_db, "chapter");
        if (!_infoChapter.equals(_existingChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter(com.obdafen.boighor.audioPlayerUtil.database.Chapter).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(14);
        _columnsBook.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("book_code", new TableInfo.Column("book_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("title_en", new TableInfo.Column("title_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("title_bn", new TableInfo.Column("title_bn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("share_url", new TableInfo.Column("share_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_downloaded is the only book column besides cid that must be NOT NULL, matching
        // INTEGER NOT NULL in createAllTables; updateDownloadStatus writes it as 1 or 0.
        _columnsBook.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("book_type", new TableInfo.Column("book_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("author_img", new TableInfo.Column("author_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBook.put("Type", new TableInfo.Column("Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBook = new TableInfo("book", _columnsBook, _foreignKeysBook, _indicesBook);
        final TableInfo _existingBook = TableInfo.read(_db, "book");
        if (!_infoBook.equals(_existingBook)) {
          return new RoomOpenHelper.ValidationResult(false, "book(com.obdafen.boighor.audioPlayerUtil.database.Book).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook);
        }
        final HashMap<String, TableInfo.Column> _columnsLastPlayLog = new HashMap<String, TableInfo.Column>(4);
        _columnsLastPlayLog.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayLog.put("book_code", new TableInfo.Column("book_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayLog.put("track_id", new TableInfo.Column("track_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // play_position is INTEGER NOT NULL here, while play_log stores its play_position as
        // nullable TEXT.
        _columnsLastPlayLog.put("play_position", new TableInfo.Column("play_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastPlayLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastPlayLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastPlayLog = new TableInfo("last_play_log", _columnsLastPlayLog, _foreignKeysLastPlayLog, _indicesLastPlayLog);
        final TableInfo _existingLastPlayLog = TableInfo.read(_db, "last_play_log");
        if (!_infoLastPlayLog.equals(_existingLastPlayLog)) {
          return new RoomOpenHelper.ValidationResult(false, "last_play_log(com.obdafen.boighor.audioPlayerUtil.database.LastPlayLog).\n"
                  + " Expected:\n" + _infoLastPlayLog + "\n"
                  + " Found:\n" + _existingLastPlayLog);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayLog = new HashMap<String, TableInfo.Column>(6);
        _columnsPlayLog.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayLog.put("book_code", new TableInfo.Column("book_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayLog.put("track_id", new TableInfo.Column("track_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayLog.put("play_time", new TableInfo.Column("play_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayLog.put("play_position", new TableInfo.Column("play_position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayLog.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayLog = new TableInfo("play_log", _columnsPlayLog, _foreignKeysPlayLog, _indicesPlayLog);
        final TableInfo _existingPlayLog = TableInfo.read(_db, "play_log");
        if (!_infoPlayLog.equals(_existingPlayLog)) {
          return new RoomOpenHelper.ValidationResult(false, "play_log(com.obdafen.boighor.audioPlayerUtil.database.PlayLog).\n"
                  + " Expected:\n" + _infoPlayLog + "\n"
                  + " Found:\n" + _existingPlayLog);
        }
        // download_chapter expects the same ten columns as chapter but is a separate table, so
        // rows in one never appear in the other.
        final HashMap<String, TableInfo.Column> _columnsDownloadChapter = new HashMap<String, TableInfo.Column>(10);
        _columnsDownloadChapter.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadChapter.put("track_id", new TableInfo.Column("track_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadChapter.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadChapter.put("title_bn", new TableInfo.Column("title_bn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadChapter.put("filesize", new TableInfo.Column("filesize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadChapter.put("filelength", new TableInfo.Column("filelength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadChapter.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadChapter.put("playposition", new TableInfo.Column("playposition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadChapter.put("iscurrenttrack", new TableInfo.Column("iscurrenttrack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadChapter.put("book_code", new TableInfo.Column("book_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadChapter = new TableInfo("download_chapter", _columnsDownloadChapter, _foreignKeysDownloadChapter, _indicesDownloadChapter);
        final TableInfo _existingDownloadChapter = TableInfo.read(_db, "download_chapter");
        if (!_infoDownloadChapter.equals(_existingDownloadChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "download_chapter(com.obdafen.boighor.audioPlayerUtil.database.DownloadChapter).\n"
                  + " Expected:\n" + _infoDownloadChapter + "\n"
                  + " Found:\n" + _existingDownloadChapter);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ebb04075b3a6c60cc50747bb7db50049", "48608d6687fa77698b072a66b3929ad9");
    // The factory opens the file named in the configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * With no FTS shadow tables or views, both maps are empty; the five names listed are the tables
   * whose writes the tracker reports to observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chapter","book","last_play_log","play_log","download_chapter");
  }

  /**
   * Deletes every row in one transaction, so a failure midway rolls back all deletions.
   * assertNotMainThread throws if this is called on the main thread, unless main-thread queries
   * were allowed.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chapter`");
      _db.execSQL("DELETE FROM `book`");
      _db.execSQL("DELETE FROM `last_play_log`");
      _db.execSQL("DELETE FROM `play_log`");
      _db.execSQL("DELETE FROM `download_chapter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file
      // and VACUUM then shrinks it; VACUUM cannot run inside a transaction, so it is skipped when
      // the caller still has one open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes its implementation reports, which Room checks against
    // those supplied to the builder.
    _typeConvertersMap.put(AudioBookDeo.class, AudioBookDeo_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list below are empty, and upgrades rely
    // only on migrations from the configuration.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public AudioBookDeo getDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads that both saw null from building two instances.
    if (_audioBookDeo != null) {
      return _audioBookDeo;
    } else {
      synchronized(this) {
        if(_audioBookDeo == null) {
          _audioBookDeo = new AudioBookDeo_Impl(this);
        }
        return _audioBookDeo;
      }
    }
  }
}
