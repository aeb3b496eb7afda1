/*
 * Implements the Room database at schema version 2 over two tables, where each contentDetails row
 * points at a contents id and is deleted with it. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, opens and validates the schema, and the DAO getters lazily build one DAO
 * per database instance. clearAllTables empties both tables inside a Room transaction and then
 * compacts the file. The SQL in createAllTables, the TableInfo in onValidateSchema and the
 * identity hash must all agree.
 */
package com.albezo.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.content.data.ContentDao;
import app.content.data.ContentDaoImpl;
import app.content.data.ContentDetailDao;
import app.content.data.ContentDetailDaoImpl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked null check in getContentDao sees a fully built DAO published by
   * another thread.
   */
  private volatile ContentDao contentDao;

  private volatile ContentDetailDao contentDetailDao;

  @Override
  public ContentDao getContentDao() {
    // Double-checked locking: the fast path skips the lock once set, and the second check under
    // the lock keeps two racing threads from building two DAOs.
    if (contentDao != null) {
      return contentDao;
    } else {
      synchronized(this) {
        if(contentDao == null) {
          contentDao = new ContentDaoImpl(this);
        }
        return contentDao;
      }
    }
  }

  @Override
  public ContentDetailDao getContentDetailDao() {
    if (contentDetailDao != null) {
      return contentDetailDao;
    } else {
      synchronized(this) {
        if(contentDetailDao == null) {
          contentDetailDao = new ContentDetailDaoImpl(this);
        }
        return contentDetailDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferred, so contentDetails rows may go after the contents they point to.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `contents`");
      _db.execSQL("DELETE FROM `contentDetails`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits, or rolls back if setTransactionSuccessful was not reached.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deleted pages reach the main file before VACUUM
      // rewrites it; the cursor is closed at once since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified of changes to these two tables; no shadow tables or views are
    // tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contents","contentDetails");
  }

  /**
   * Builds the SQLite helper for the configured file name, with the Room callback below handling
   * create, open, migrate and validate; the second hash is also accepted when checking an existing
   * file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2. The first hash string below must equal the value written into
    // room_master_table in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These statements must match the TableInfo built in onValidateSchema column for column: type, NOT NULL,
        // primary key, foreign key and index. Any drift makes onValidateSchema report a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contents` (`id` INTEGER NOT NULL, `episode` TEXT, `title` TEXT, `sub_title` TEXT, `link` TEXT, `image_url` TEXT, PRIMARY KEY(`id`))");
        // content_id has ON DELETE CASCADE, so deleting a contents row removes its details, but
        // only while foreign keys are enabled as in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contentDetails` (`content_id` INTEGER NOT NULL, `introduction` TEXT, `question` TEXT, `vocabulary` TEXT, `script` TEXT, `download_url` TEXT, `file_uri` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`content_id`) REFERENCES `contents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique over (id, content_id); since id alone is already the primary key, every row
        // satisfies it.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contentDetails_id_content_id` ON `contentDetails` (`id`, `content_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so running this again replaces the stored hash
        // rather than adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f57432ceca7e131582a2da209651c8df')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `contents`");
        _db.execSQL("DROP TABLE IF EXISTS `contentDetails`");
        // The callback list mCallbacks may be null, so every loop over it checks first.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Each registered callback hears of the destructive migration after both tables are
            // gone.
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so the database object is set before the invalidation tracker and callbacks
        // below use it.
        AppDatabase_Impl.this.mDatabase = _db;
        // SQLite leaves foreign-key enforcement off per connection by default; without this the
        // cascade from contents to contentDetails would not fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers after migrating; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsContents = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, SQL type, NOT NULL, primary-key position (0 when not part of
        // the key) and default; id is NOT NULL and key column 1.
        _columnsContents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContents.put("episode", new TableInfo.Column("episode", "TEXT", false, 0, null, 1));
        _columnsContents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsContents.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, 1));
        _columnsContents.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsContents.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContents = new TableInfo("contents", _columnsContents, _foreignKeysContents, _indicesContents);
        final TableInfo _existingContents = TableInfo.read(_db, "contents");
        // TableInfo.read reads the live table; any difference in columns, foreign keys or indices
        // fails validation, and contentDetails is then not checked.
        if (! _infoContents.equals(_existingContents)) {
          return new RoomOpenHelper.ValidationResult(false, "contents(com.albezo.model.Content).\n"
                  + " Expected:\n" + _infoContents + "\n"
                  + " Found:\n" + _existingContents);
        }
        final HashMap<String, TableInfo.Column> _columnsContentDetails = new HashMap<String, TableInfo.Column>(8);
        // content_id is NOT NULL but outside the primary key, hence position 0; the key is id at
        // position 1.
        _columnsContentDetails.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, 1));
        _columnsContentDetails.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, 1));
        _columnsContentDetails.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsContentDetails.put("vocabulary", new TableInfo.Column("vocabulary", "TEXT", false, 0, null, 1));
        _columnsContentDetails.put("script", new TableInfo.Column("script", "TEXT", false, 0, null, 1));
        _columnsContentDetails.put("download_url", new TableInfo.Column("download_url", "TEXT", false, 0, null, 1));
        // file_uri is nullable TEXT, exactly what Migration1To2 adds, so a migrated version-1
        // database validates like a fresh one.
        _columnsContentDetails.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsContentDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentDetails = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, on-delete, on-update, local columns and referenced
        // columns, matching the FOREIGN KEY clause in createAllTables.
        _foreignKeysContentDetails.add(new TableInfo.ForeignKey("contents", "CASCADE", "NO ACTION", Arrays.asList("content_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContentDetails = new HashSet<TableInfo.Index>(1);
        // Unique, ascending on id then content_id; the column order must match the CREATE INDEX
        // statement.
        _indicesContentDetails.add(new TableInfo.Index("index_contentDetails_id_content_id", true, Arrays.asList("id", "content_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoContentDetails = new TableInfo("contentDetails", _columnsContentDetails, _foreignKeysContentDetails, _indicesContentDetails);
        final TableInfo _existingContentDetails = TableInfo.read(_db, "contentDetails");
        if (! _infoContentDetails.equals(_existingContentDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "contentDetails(com.albezo.model.ContentDetail).\n"
                  + " Expected:\n" + _infoContentDetails + "\n"
                  + " Found:\n" + _existingContentDetails);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f57432ceca7e131582a2da209651c8df", "eaa5f7ee5482a9c9a6ab7c62b6c018f5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, so the SQLite backend is chosen by
    // whoever builds the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations; the 1-to-2 step is the manual Migration1To2 passed to the builder.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to the converter classes its own implementation lists as required.
    _typeConvertersMap.put(ContentDao.class, ContentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContentDetailDao.class, ContentDetailDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
