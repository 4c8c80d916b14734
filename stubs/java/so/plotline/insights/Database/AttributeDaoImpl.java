// Stand-in for so.plotline.insights.Database.AttributeDaoImpl (Plotline SDK, vendor repository; not served): the Room
// implementation of AttributeDao over the "attributes" table, in the style of the generated EventDaoImpl.
package so.plotline.insights.Database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * It binds and reads the attributes table the way Room's generated DAOs do, but keeps its database
 * and statement fields public, where Room's generated code declares them private.
 */
public final class AttributeDaoImpl implements AttributeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AttributeData> __insertionAdapterOfAttributeData;

  public final SharedSQLiteStatement __preparedStmtOfUpdateValue;

  public AttributeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttributeData = new EntityInsertionAdapter<AttributeData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `attributes`(`attributeName`,`attribute_value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributeData value) {
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.value == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.value);
        }
      }
    };
    this.__preparedStmtOfUpdateValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE attributes SET attribute_value = ? WHERE attributeName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AttributeData... attributes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttributeData.insert(attributes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateValue(final String name, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValue.acquire();
    int _argIndex = 1;
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateValue.release(_stmt);
    }
  }

  @Override
  public AttributeData findByName(final String name) {
    final String _sql = "SELECT * FROM attributes where attributeName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeName");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_value");
      final AttributeData _result;
      if (_cursor.moveToFirst()) {
        _result = new AttributeData();
        _result.name = _cursor.getString(_cursorIndexOfName);
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _result.value = null;
        } else {
          _result.value = _cursor.getString(_cursorIndexOfValue);
        }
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
  public List<AttributeData> findByNames(final List<String> names) {
    return queryByNames(names);
  }

  @Override
  public List<AttributeData> getAttributes(final List<String> names) {
    return queryByNames(names);
  }

  private List<AttributeData> queryByNames(final List<String> names) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM attributes where attributeName IN (");
    final int _inputSize = names.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : names) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeName");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_value");
      final List<AttributeData> _result = new ArrayList<AttributeData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttributeData _item_1;
        _item_1 = new AttributeData();
        _item_1.name = _cursor.getString(_cursorIndexOfName);
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _item_1.value = null;
        } else {
          _item_1.value = _cursor.getString(_cursorIndexOfValue);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
