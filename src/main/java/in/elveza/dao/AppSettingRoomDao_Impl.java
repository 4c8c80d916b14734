/*
 * Stores and queries application settings in the app_settings table of a Room database, with each
 * row carrying a dirty flag. Writes go through three routes: one insert-or-replace adapter, a set
 * of reusable compiled update and delete statements, and two statements built on each call for
 * lists of keys. Reads map cursor rows back into AppSetting objects. Every write runs inside its
 * own database transaction, and each reusable statement is acquired, bound, executed and released
 * in that order. SettingEntity values are stored as their constant names, converted by the two
 * private helpers at the end.
 */
package in.elveza.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.elveza.pojo.room.AppSetting;
import in.elveza.settingsmigration.values.SettingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingRoomDao_Impl implements AppSettingRoomDao {
  // The database whose transactions, queries and compiled statements every method uses; all
  // statement fields below are created against it.
  private final RoomDatabase db;

  // Writes whole AppSetting rows; because the query uses INSERT OR REPLACE, a row that collides
  // with an existing unique or primary key replaces that row rather than failing.
  private final EntityInsertionAdapter<AppSetting> insertionAdapter;

  // Each SharedSQLiteStatement field holds one fixed SQL update or delete that is compiled once
  // and reused; a caller acquires it, binds its parameters, executes it and releases it so the
  // next call can take it again.
  private final SharedSQLiteStatement markAsDirtyStatement;

  private final SharedSQLiteStatement markAsNotDirtyStatement;

  private final SharedSQLiteStatement clearDirtyStatement;

  private final SharedSQLiteStatement clearDirtyForEntityAndUserStatement;

  private final SharedSQLiteStatement clearDirtyForEntityAndCompanyStatement;

  private final SharedSQLiteStatement clearDirtyForEntityStatement;

  private final SharedSQLiteStatement clearSettingStatement;

  public AppSettingRoomDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<AppSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_settings` (`localKey`,`remoteKey`,`value`,`entity`,`updatedAt`,`userId`,`companyId`,`isDirty`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSetting value) {
        // Parameters are bound by position in the column order of the INSERT, so 1 is localKey and
        // 8 is isDirty; each nullable string binds NULL when absent.
        if (value.getLocalKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalKey());
        }
        if (value.getRemoteKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getEntity() == null) {
          stmt.bindNull(4);
        } else {
          // The entity is stored as the text of its constant name, for example USER_COMPANY
          // becomes the string "USER_COMPANY".
          final String _tmp = __SettingEntity_enumToString(value.getEntity());
          stmt.bindString(4, _tmp);
        }
        // updatedAt is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(5, value.getUpdatedAt());
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getCompanyId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyId());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // reads below treat any nonzero value as true.
        final int _tmp_1 = value.isDirty() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.markAsDirtyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE app_settings SET isDirty = 1 WHERE localKey=?";
        return _query;
      }
    };
    this.markAsNotDirtyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE app_settings SET isDirty = 0 WHERE localKey=?";
        return _query;
      }
    };
    this.clearDirtyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every dirty row regardless of entity, user or company.
        final String _query = "DELETE FROM app_settings WHERE isDirty = 1";
        return _query;
      }
    };
    this.clearDirtyForEntityAndUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL bound to entity or userId makes that equality unknown in SQL, so such a call
        // deletes no rows; the same holds for the other parameterised statements here.
        final String _query = "DELETE FROM app_settings WHERE entity = ? AND userId = ? AND isDirty = 1";
        return _query;
      }
    };
    this.clearDirtyForEntityAndCompanyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_settings WHERE entity = ? AND companyId = ? AND isDirty = 1";
        return _query;
      }
    };
    this.clearDirtyForEntityStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three columns must match, so a row whose stored userId or companyId is NULL is never
        // removed by this statement.
        final String _query = "DELETE FROM app_settings WHERE entity = ? AND userId = ? AND companyId = ? AND isDirty = 1";
        return _query;
      }
    };
    this.clearSettingStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_settings WHERE localKey =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppSetting appSetting) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction;
    // it runs before any work begins.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back.
      insertionAdapter.insert(appSetting);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final List<AppSetting> appSettings) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All settings in the list are written inside one transaction, so either every row is stored
      // or, on an exception, none are.
      insertionAdapter.insert(appSettings);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void markAppSettingAsDirty(final String appSettingId) {
    db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction opens; the finally block both ends the
    // transaction and releases the statement, so a failed update still returns it for reuse.
    final SupportSQLiteStatement _stmt = markAsDirtyStatement.acquire();
    // An unknown key, or a null key that binds NULL, updates zero rows without error.
    if (appSettingId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appSettingId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      markAsDirtyStatement.release(_stmt);
    }
  }

  @Override
  public void markAppSettingAsNotDirty(final String appSettingId) {
    db.assertNotSuspendingTransaction();
    // Mirror of markAppSettingAsDirty, setting the flag back to 0 for the row with the given local
    // key.
    final SupportSQLiteStatement _stmt = markAsNotDirtyStatement.acquire();
    if (appSettingId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appSettingId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      markAsNotDirtyStatement.release(_stmt);
    }
  }

  @Override
  public void clearAllPropertiesWhichAreMarkedDirty() {
    db.assertNotSuspendingTransaction();
    // Takes no parameters, so the shared statement is executed as acquired.
    final SupportSQLiteStatement _stmt = clearDirtyStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      clearDirtyStatement.release(_stmt);
    }
  }

  @Override
  public void clearAllPropertiesMarkedDirtyForEntityAndUser(SettingEntity entity, String userId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearDirtyForEntityAndUserStatement.acquire();
    // Parameter indexes follow the placeholder order in the DELETE: entity first, then userId.
    int _argIndex = 1;
    if (entity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      final String _tmp = __SettingEntity_enumToString(entity);
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      clearDirtyForEntityAndUserStatement.release(_stmt);
    }
  }

  @Override
  public void clearAllPropertiesMarkedDirtyForEntityAndCompany(SettingEntity entity,
      String companyId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearDirtyForEntityAndCompanyStatement.acquire();
    // Same binding order as the user variant, with companyId taking the second placeholder.
    int _argIndex = 1;
    if (entity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      final String _tmp = __SettingEntity_enumToString(entity);
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (companyId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, companyId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      clearDirtyForEntityAndCompanyStatement.release(_stmt);
    }
  }

  @Override
  public void clearAllPropertiesMarkedDirtyForEntity(SettingEntity entity, String userId,
      String companyId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearDirtyForEntityStatement.acquire();
    // Three placeholders, bound in the order entity, userId, companyId.
    int _argIndex = 1;
    if (entity == null) {
      _stmt.bindNull(_argIndex);
    } else {
      final String _tmp = __SettingEntity_enumToString(entity);
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (companyId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, companyId);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      clearDirtyForEntityStatement.release(_stmt);
    }
  }

  @Override
  public void clearSetting(final String key) {
    db.assertNotSuspendingTransaction();
    // Deletes the one row, if any, whose localKey equals the given key, whether it is dirty or
    // not.
    final SupportSQLiteStatement _stmt = clearSettingStatement.acquire();
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      clearSettingStatement.release(_stmt);
    }
  }

  // Returns the setting whose localKey equals the key, or null when no row matches.
  @Override
  public AppSetting getAppSettingForKey(final String key) {
    final String _sql = "SELECT * FROM app_settings WHERE localKey = ?";
    // A pooled query object sized for one argument; it is released in the finally block along with
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * leaves their positions to the table schema;
      // a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfLocalKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localKey");
      final int _cursorIndexOfRemoteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "entity");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
      final AppSetting _result;
      // Only the first row is read; for key "theme", one stored row with that localKey yields that
      // row and no such row yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpLocalKey;
        if (_cursor.isNull(_cursorIndexOfLocalKey)) {
          _tmpLocalKey = null;
        } else {
          _tmpLocalKey = _cursor.getString(_cursorIndexOfLocalKey);
        }
        final String _tmpRemoteKey;
        if (_cursor.isNull(_cursorIndexOfRemoteKey)) {
          _tmpRemoteKey = null;
        } else {
          _tmpRemoteKey = _cursor.getString(_cursorIndexOfRemoteKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final SettingEntity _tmpEntity;
        // entity is read without a null check; a null string reaching the converter comes back as
        // a null entity, while unrecognised text throws.
        _tmpEntity = __SettingEntity_stringToEnum(_cursor.getString(_cursorIndexOfEntity));
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        }
        final boolean _tmpIsDirty;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDirty);
        _tmpIsDirty = _tmp != 0;
        // Fields are passed to the constructor in the same order as the table columns.
        _result = new AppSetting(_tmpLocalKey,_tmpRemoteKey,_tmpValue,_tmpEntity,_tmpUpdatedAt,_tmpUserId,_tmpCompanyId,_tmpIsDirty);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppSetting> getAppSettingsForEntity(final SettingEntity entity) {
    final String _sql = "SELECT * FROM app_settings WHERE entity = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (entity == null) {
      _statement.bindNull(1);
    } else {
      final String _tmp = __SettingEntity_enumToString(entity);
      _statement.bindString(1, _tmp);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localKey");
      final int _cursorIndexOfRemoteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "entity");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
      // The list is sized to the row count; no match gives an empty list, never null.
      final List<AppSetting> _result = new ArrayList<AppSetting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppSetting _item;
        final String _tmpLocalKey;
        if (_cursor.isNull(_cursorIndexOfLocalKey)) {
          _tmpLocalKey = null;
        } else {
          _tmpLocalKey = _cursor.getString(_cursorIndexOfLocalKey);
        }
        final String _tmpRemoteKey;
        if (_cursor.isNull(_cursorIndexOfRemoteKey)) {
          _tmpRemoteKey = null;
        } else {
          _tmpRemoteKey = _cursor.getString(_cursorIndexOfRemoteKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final SettingEntity _tmpEntity;
        _tmpEntity = __SettingEntity_stringToEnum(_cursor.getString(_cursorIndexOfEntity));
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        }
        final boolean _tmpIsDirty;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirty);
        _tmpIsDirty = _tmp_1 != 0;
        _item = new AppSetting(_tmpLocalKey,_tmpRemoteKey,_tmpValue,_tmpEntity,_tmpUpdatedAt,_tmpUserId,_tmpCompanyId,_tmpIsDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppSetting> getAllSettingsForEntityWhichAreDirty(SettingEntity entity) {
    final String _sql = "SELECT * FROM app_settings WHERE entity = ? AND isDirty = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (entity == null) {
      _statement.bindNull(1);
    } else {
      final String _tmp = __SettingEntity_enumToString(entity);
      _statement.bindString(1, _tmp);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalKey = CursorUtil.getColumnIndexOrThrow(_cursor, "localKey");
      final int _cursorIndexOfRemoteKey = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "entity");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
      final List<AppSetting> _result = new ArrayList<AppSetting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppSetting _item;
        final String _tmpLocalKey;
        if (_cursor.isNull(_cursorIndexOfLocalKey)) {
          _tmpLocalKey = null;
        } else {
          _tmpLocalKey = _cursor.getString(_cursorIndexOfLocalKey);
        }
        final String _tmpRemoteKey;
        if (_cursor.isNull(_cursorIndexOfRemoteKey)) {
          _tmpRemoteKey = null;
        } else {
          _tmpRemoteKey = _cursor.getString(_cursorIndexOfRemoteKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final SettingEntity _tmpEntity;
        _tmpEntity = __SettingEntity_stringToEnum(_cursor.getString(_cursorIndexOfEntity));
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpCompanyId;
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
        }
        final boolean _tmpIsDirty;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDirty);
        _tmpIsDirty = _tmp_1 != 0;
        _item = new AppSetting(_tmpLocalKey,_tmpRemoteKey,_tmpValue,_tmpEntity,_tmpUpdatedAt,_tmpUserId,_tmpCompanyId,_tmpIsDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppSetting> getAllAppSettingsMarkedAsDirty() {
    // Every column is aliased explicitly, so the cursor positions are fixed at 0 for localKey
    // through 7 for isDirty, and the loop below reads by index without name lookups.
    final String _sql = "SELECT `app_settings`.`localKey` AS `localKey`, `app_settings`.`remoteKey` AS `remoteKey`, `app_settings`.`value` AS `value`, `app_settings`.`entity` AS `entity`, `app_settings`.`updatedAt` AS `updatedAt`, `app_settings`.`userId` AS `userId`, `app_settings`.`companyId` AS `companyId`, `app_settings`.`isDirty` AS `isDirty` FROM app_settings WHERE isDirty = 1";
    // The query has no placeholders, so the pooled statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<AppSetting> _result = new ArrayList<AppSetting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppSetting _item;
        final String _tmpLocalKey;
        if (_cursor.isNull(0)) {
          _tmpLocalKey = null;
        } else {
          _tmpLocalKey = _cursor.getString(0);
        }
        final String _tmpRemoteKey;
        if (_cursor.isNull(1)) {
          _tmpRemoteKey = null;
        } else {
          _tmpRemoteKey = _cursor.getString(1);
        }
        final String _tmpValue;
        if (_cursor.isNull(2)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(2);
        }
        final SettingEntity _tmpEntity;
        _tmpEntity = __SettingEntity_stringToEnum(_cursor.getString(3));
        final long _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getLong(4);
        final String _tmpUserId;
        if (_cursor.isNull(5)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(5);
        }
        final String _tmpCompanyId;
        if (_cursor.isNull(6)) {
          _tmpCompanyId = null;
        } else {
          _tmpCompanyId = _cursor.getString(6);
        }
        final boolean _tmpIsDirty;
        final int _tmp;
        _tmp = _cursor.getInt(7);
        _tmpIsDirty = _tmp != 0;
        _item = new AppSetting(_tmpLocalKey,_tmpRemoteKey,_tmpValue,_tmpEntity,_tmpUpdatedAt,_tmpUserId,_tmpCompanyId,_tmpIsDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Clears the dirty flag, in one statement, on all rows whose localKey is in the list.
  @Override
  public void markAppSettingsAsNotDirty(final List<String> keys) {
    db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list needs one placeholder per key, so the SQL text is built on each call; three keys
    // give "... localKey IN (?,?,?)".
    _stringBuilder.append("UPDATE app_settings SET isDirty = 0 WHERE localKey IN (");
    // keys must not be null, because its size is read directly.
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the placeholder count changes with the list size, which a
    // shared statement with fixed SQL cannot cover.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    // Keys are bound in iteration order from index 1; a duplicate key just matches the same row
    // twice, and a null entry binds NULL and matches nothing.
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Deletes every row whose localKey is in the list, building the IN clause the same way as
  // markAppSettingsAsNotDirty.
  @Override
  public void clearAllSettingsForGivenKeys(final List<String> keys) {
    db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM app_settings WHERE localKey in (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns an empty list because the only custom mapping, SettingEntity, is handled by the
  // private helpers below rather than by a registered converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a SettingEntity to the text stored in the entity column; null maps to null, and the
  // default branch throws for any constant not listed.
  private String __SettingEntity_enumToString(final SettingEntity _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case USER:
        return "USER";
      case COMPANY:
        return "COMPANY";
      case USER_COMPANY:
        return "USER_COMPANY";
      case UNKNOWN:
        return "UNKNOWN";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the enum-to-string helper; the text must match a constant name exactly, case
  // included, so "user" or an unlisted value throws IllegalArgumentException and aborts the whole
  // read.
  private SettingEntity __SettingEntity_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "USER":
        return SettingEntity.USER;
      case "UNKNOWN":
        return SettingEntity.UNKNOWN;
      case "USER_COMPANY":
        return SettingEntity.USER_COMPANY;
      case "COMPANY":
        return SettingEntity.COMPANY;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
