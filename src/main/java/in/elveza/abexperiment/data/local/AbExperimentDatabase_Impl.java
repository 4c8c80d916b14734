/*
 * Builds the SQLite open helper and the invalidation tracker for a one-table Room database of
 * experiment rows, and hands out its DAO. createOpenHelper wraps a delegate whose callbacks
 * create, drop, validate and open the schema. Room calls these callbacks as the file is created,
 * migrated or opened. onOpen stores the database and starts change tracking before any user
 * callback runs. clearAllTables empties the table inside a transaction and then compacts the file.
 */
package in.elveza.abexperiment.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import in.elveza.abexperiment.data.local.dao.AbExperimentDao;
import in.elveza.abexperiment.data.local.dao.AbExperimentDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AbExperimentDatabase (ab_experiment_db, version 1). The table is named as
 * AbExperimentDao_Impl writes and reads it ("abExperiment", snake_case columns).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AbExperimentDatabase_Impl extends AbExperimentDatabase {
  // abExperimentDao creates this lazily. It is volatile so that the unlocked read there sees a
  // fully built DAO that another thread created.
  private volatile AbExperimentDao _abExperimentDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 1 is compared with the version stored in the file to decide whether
    // migrations run or the file is created fresh.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // experiment_id is the primary key, so no two rows share an id. meta is the only column
        // that may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `abExperiment` (`experiment_id` TEXT NOT NULL, `experiment_name` TEXT NOT NULL, `category` TEXT NOT NULL, `component` TEXT NOT NULL, `type` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `variant_name` TEXT NOT NULL, `meta_type` TEXT NOT NULL, `meta` TEXT, PRIMARY KEY(`experiment_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records this schema's identity hash in the master table. On later opens, RoomOpenHelper
        // compares the stored hash with the one passed to its constructor to detect a schema
        // mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e58c722ce1ded6564dc36e77e71b923')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `abExperiment`");
        // The callback list is read into a local once, so the null check and the loop use the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is set up on it before user
        // callbacks run, so each callback sees a database that is ready to use.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before migrations run, drops any FTS sync triggers that Room created.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // These are the expected columns. Each Column gives the name, the SQL type, the not-null
        // flag and the primary-key position: 1 for experiment_id and 0 for columns outside the
        // key.
        final HashMap<String, TableInfo.Column> _columnsAbExperiment = new HashMap<String, TableInfo.Column>(9);
        _columnsAbExperiment.put("experiment_id", new TableInfo.Column("experiment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbExperiment.put("experiment_name", new TableInfo.Column("experiment_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbExperiment.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbExperiment.put("component", new TableInfo.Column("component", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbExperiment.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbExperiment.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbExperiment.put("variant_name", new TableInfo.Column("variant_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAbExperiment.put("meta_type", new TableInfo.Column("meta_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // meta is declared with notNull false, which matches its nullable column in CREATE TABLE.
        _columnsAbExperiment.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAbExperiment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAbExperiment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAbExperiment = new TableInfo("abExperiment", _columnsAbExperiment, _foreignKeysAbExperiment, _indicesAbExperiment);
        // Reads the actual table layout from the open file for comparison.
        final TableInfo _existingAbExperiment = TableInfo.read(db, "abExperiment");
        // Any difference in columns, foreign keys or indices fails validation. The message then
        // shows both the expected layout and the one found.
        if (!_infoAbExperiment.equals(_existingAbExperiment)) {
          return new RoomOpenHelper.ValidationResult(false, "abExperiment(in.elveza.abexperiment.data.local.entities.AbExperimentEntity).\n"
                  + " Expected:\n" + _infoAbExperiment + "\n"
                  + " Found:\n" + _existingAbExperiment);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0e58c722ce1ded6564dc36e77e71b923", "f5128b29a0899ac49469d7171a9f2baa");
    // The file name, the context and the SQLite implementation all come from the
    // DatabaseConfiguration built by Room's builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views. Only abExperiment is tracked, so observers hear about
    // changes to that one table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "abExperiment");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the delete
    // and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `abExperiment`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise the delete is
      // rolled back.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the type converter classes it needs, so Room can check that each one was
    // supplied.
    _typeConvertersMap.put(AbExperimentDao.class, AbExperimentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This database declares no auto-migration specs and, below, no auto migrations, so both
    // collections are returned empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AbExperimentDao abExperimentDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock keeps two threads from each building a DAO.
    if (_abExperimentDao != null) {
      return _abExperimentDao;
    } else {
      synchronized(this) {
        if(_abExperimentDao == null) {
          _abExperimentDao = new AbExperimentDao_Impl(this);
        }
        return _abExperimentDao;
      }
    }
  }
}
