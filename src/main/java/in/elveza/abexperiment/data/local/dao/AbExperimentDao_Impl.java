/*
 * Stores and reads A/B experiment rows in the abExperiment table through Room, exposing each
 * operation as a suspend-style call that takes a Continuation and runs on Room's coroutine
 * executor. Writes go through one insertion adapter built in the constructor, which binds the nine
 * entity fields in column order. Reads bind their arguments into a pooled RoomSQLiteQuery, map at
 * most one cursor row back into an AbExperimentEntity, and release the query afterwards. Both
 * lookups return only rows whose enabled column is 1, and yield null when nothing matches.
 */
package in.elveza.abexperiment.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.elveza.abexperiment.data.local.entities.AbExperimentEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AbExperimentDao_Impl implements AbExperimentDao {
  // Database shared by the insert transaction and both queries; every operation is dispatched
  // through it by CoroutinesRoom.execute.
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insertAll call; it holds the INSERT statement text and
  // the rule for binding each entity into it.
  private final EntityInsertionAdapter<AbExperimentEntity> __insertionAdapterOfAbExperimentEntity;

  public AbExperimentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAbExperimentEntity = new EntityInsertionAdapter<AbExperimentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that conflicts on a key or unique constraint deletes the old
        // row and takes its place, so re-inserting an experiment list overwrites rather than
        // fails. The nine placeholders follow the column list order, which bind() must match index
        // for index.
        return "INSERT OR REPLACE INTO `abExperiment` (`experiment_id`,`experiment_name`,`category`,`component`,`type`,`enabled`,`variant_name`,`meta_type`,`meta`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AbExperimentEntity value) {
        // Placeholders are 1-based; each nullable String getter is checked so that a null field is
        // stored as SQL NULL instead of being passed to bindString.
        if (value.getExperimentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExperimentId());
        }
        if (value.getExperimentName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExperimentName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getComponent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getComponent());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // SQLite has no boolean type, so enabled is stored as an integer: true becomes 1 and false
        // becomes 0, which is the value the enabled = 1 filters in both queries test for.
        final int _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getVariantName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVariantName());
        }
        if (value.getMetaType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMetaType());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMeta());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<AbExperimentEntity> abExperimentEntityList,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a write that runs in a transaction context; the Callable's
    // result is delivered to the continuation, so the caller resumes with Unit once the commit
    // finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows share one transaction. If insert throws for any entity,
        // setTransactionSuccessful is skipped and endTransaction rolls back the whole list, so
        // either every row is written or none is. An empty list commits with no rows changed.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAbExperimentEntity.insert(abExperimentEntityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAbExperimentById(final String experimentId,
      final Continuation<? super AbExperimentEntity> continuation) {
    // UPPER on both sides makes the id match case-insensitive, so an argument of exp_1 finds a row
    // stored as EXP_1. Only enabled rows qualify. There is no ORDER BY, so if several rows match,
    // which one comes first is up to SQLite.
    final String _sql = "SELECT * FROM abExperiment WHERE UPPER(experiment_id) = UPPER(?) AND enabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL; comparing against UPPER(NULL) evaluates to NULL, never true, so
    // the query finds no row and the method yields null.
    if (experimentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, experimentId);
    }
    // Handed to the query so that cancelling the calling coroutine can abort a running SQLite
    // read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AbExperimentEntity>() {
      @Override
      public AbExperimentEntity call() throws Exception {
        // Column positions are looked up by name because SELECT * does not fix an order;
        // getColumnIndexOrThrow fails at once if the table lacks any mapped column.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndexOrThrow(_cursor, "experiment_id");
          final int _cursorIndexOfExperimentName = CursorUtil.getColumnIndexOrThrow(_cursor, "experiment_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "component");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_name");
          final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final AbExperimentEntity _result;
          // Only the first row is read; an empty cursor produces null rather than an exception.
          if(_cursor.moveToFirst()) {
            final String _tmpExperimentId;
            if (_cursor.isNull(_cursorIndexOfExperimentId)) {
              _tmpExperimentId = null;
            } else {
              _tmpExperimentId = _cursor.getString(_cursorIndexOfExperimentId);
            }
            final String _tmpExperimentName;
            if (_cursor.isNull(_cursorIndexOfExperimentName)) {
              _tmpExperimentName = null;
            } else {
              _tmpExperimentName = _cursor.getString(_cursorIndexOfExperimentName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpComponent;
            if (_cursor.isNull(_cursorIndexOfComponent)) {
              _tmpComponent = null;
            } else {
              _tmpComponent = _cursor.getString(_cursorIndexOfComponent);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // Any nonzero integer reads as true; given the enabled = 1 filter, every entity
            // returned here has enabled set to true.
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final String _tmpVariantName;
            if (_cursor.isNull(_cursorIndexOfVariantName)) {
              _tmpVariantName = null;
            } else {
              _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
            }
            final String _tmpMetaType;
            if (_cursor.isNull(_cursorIndexOfMetaType)) {
              _tmpMetaType = null;
            } else {
              _tmpMetaType = _cursor.getString(_cursorIndexOfMetaType);
            }
            final String _tmpMeta;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmpMeta = null;
            } else {
              _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            }
            // Arguments are positional: swapping two of the String values would still compile but
            // would put them into the wrong fields.
            _result = new AbExperimentEntity(_tmpExperimentId,_tmpExperimentName,_tmpCategory,_tmpComponent,_tmpType,_tmpEnabled,_tmpVariantName,_tmpMetaType,_tmpMeta);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement run whether mapping succeeds or
          // throws. After release the statement may be reused by another query, so it must not be
          // touched again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findEnabledExperiment(final String category, final String type,
      final String component, final Continuation<? super AbExperimentEntity> continuation) {
    // Unlike the id lookup, these are plain = comparisons with no UPPER, so matching follows the
    // columns' collation, and a null argument never matches. Arguments bind as category, type,
    // component, the same order as the placeholders.
    final String _sql = "SELECT * FROM abExperiment WHERE category = ? AND type = ? AND component = ? AND enabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // Each argument has its own fixed placeholder index; changing the order in the WHERE clause
    // requires changing these indices too.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (component == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, component);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AbExperimentEntity>() {
      @Override
      public AbExperimentEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExperimentId = CursorUtil.getColumnIndexOrThrow(_cursor, "experiment_id");
          final int _cursorIndexOfExperimentName = CursorUtil.getColumnIndexOrThrow(_cursor, "experiment_name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfComponent = CursorUtil.getColumnIndexOrThrow(_cursor, "component");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_name");
          final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final AbExperimentEntity _result;
          // As in the id lookup, only the first matching row is mapped; if several enabled rows
          // share the same category, type and component, which one is returned is not fixed.
          if(_cursor.moveToFirst()) {
            final String _tmpExperimentId;
            if (_cursor.isNull(_cursorIndexOfExperimentId)) {
              _tmpExperimentId = null;
            } else {
              _tmpExperimentId = _cursor.getString(_cursorIndexOfExperimentId);
            }
            final String _tmpExperimentName;
            if (_cursor.isNull(_cursorIndexOfExperimentName)) {
              _tmpExperimentName = null;
            } else {
              _tmpExperimentName = _cursor.getString(_cursorIndexOfExperimentName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpComponent;
            if (_cursor.isNull(_cursorIndexOfComponent)) {
              _tmpComponent = null;
            } else {
              _tmpComponent = _cursor.getString(_cursorIndexOfComponent);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final String _tmpVariantName;
            if (_cursor.isNull(_cursorIndexOfVariantName)) {
              _tmpVariantName = null;
            } else {
              _tmpVariantName = _cursor.getString(_cursorIndexOfVariantName);
            }
            final String _tmpMetaType;
            if (_cursor.isNull(_cursorIndexOfMetaType)) {
              _tmpMetaType = null;
            } else {
              _tmpMetaType = _cursor.getString(_cursorIndexOfMetaType);
            }
            final String _tmpMeta;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmpMeta = null;
            } else {
              _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            }
            _result = new AbExperimentEntity(_tmpExperimentId,_tmpExperimentName,_tmpCategory,_tmpComponent,_tmpType,_tmpEnabled,_tmpVariantName,_tmpMetaType,_tmpMeta);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No TypeConverters are needed, since every column maps to a String or to the boolean stored as
  // an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
