/*
 * Implements InvoiceAutoShareStatusDao with Room over the invoice_auto_share_status table, which
 * stores a status string and an updatedAt string against an invoiceId. Each write runs in a
 * transaction that is marked successful only after the statement completes, so an exception ends
 * the transaction without committing. The read binds the id into a pooled query, maps the first
 * cursor row into an InvoiceAutoShareStatus, and releases the cursor and query in finally. Each
 * public DAO method first asserts that it is not called inside a suspending transaction.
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

import in.elveza.pojo.room.InvoiceAutoShareStatus;

import java.util.Collections;
import java.util.List;

public final class InvoiceAutoShareStatusDao_Impl implements InvoiceAutoShareStatusDao {
  private final RoomDatabase __db;

  /**
   * Holds one INSERT OR REPLACE statement; a row that conflicts with an existing key replaces the
   * old row instead of failing the insert.
   */
  private final EntityInsertionAdapter<InvoiceAutoShareStatus> __insertionAdapterOfInvoiceAutoShareStatus;

  /**
   * Reusable delete statement; each call acquires it and must release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStatusForInvoice;

  public InvoiceAutoShareStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceAutoShareStatus = new EntityInsertionAdapter<InvoiceAutoShareStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `invoice_auto_share_status` (`invoiceId`,`autoShareStatus`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          InvoiceAutoShareStatus value) {
        // Each nullable getter is bound either as SQL NULL or as text. Indexes 1 to 3 follow the
        // column order in the INSERT, so reordering the columns there means reordering these
        // binds.
        if (value.getInvoiceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getInvoiceId());
        }
        if (value.getAutoShareStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAutoShareStatus());
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUpdatedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteStatusForInvoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM invoice_auto_share_status WHERE invoiceId =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final InvoiceAutoShareStatus autoShareStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoiceAutoShareStatus.insert(autoShareStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<InvoiceAutoShareStatus> autoShareStatusList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoiceAutoShareStatus.insert(autoShareStatusList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStatusForInvoice(final String invoiceId) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in finally, after the transaction ends, so it returns to reuse
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatusForInvoice.acquire();
    // A null id binds SQL NULL, and `invoiceId = NULL` is never true in SQL, so nothing is
    // deleted.
    if (invoiceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, invoiceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStatusForInvoice.release(_stmt);
    }
  }

  @Override
  public InvoiceAutoShareStatus getAutoShareStatusForInvoice(final String invoiceId) {
    final String _sql = "SELECT * FROM invoice_auto_share_status WHERE invoiceId = ?";
    // The pooled query is sized for one argument, matching the single placeholder; the release in
    // finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (invoiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoiceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, and the lookup throws if the result lacks one of them.
      final int _cursorIndexOfInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoiceId");
      final int _cursorIndexOfAutoShareStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "autoShareStatus");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final InvoiceAutoShareStatus _result;
      // Only the first row is read; when no row matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpInvoiceId;
        if (_cursor.isNull(_cursorIndexOfInvoiceId)) {
          _tmpInvoiceId = null;
        } else {
          _tmpInvoiceId = _cursor.getString(_cursorIndexOfInvoiceId);
        }
        final String _tmpAutoShareStatus;
        if (_cursor.isNull(_cursorIndexOfAutoShareStatus)) {
          _tmpAutoShareStatus = null;
        } else {
          _tmpAutoShareStatus = _cursor.getString(_cursorIndexOfAutoShareStatus);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result = new InvoiceAutoShareStatus(_tmpInvoiceId,_tmpAutoShareStatus,_tmpUpdatedAt);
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
  public void deleteStatusForInvoices(final List<String> invoiceIdList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM invoice_auto_share_status WHERE invoiceId in (");
    final int _inputSize = invoiceIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : invoiceIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * An empty list means no type converters are needed, since every column is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
