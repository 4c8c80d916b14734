/*
 * Persists stock item entries in the `stock_item_entry` SQLite table through Room and reads them
 * back as `StockItemEntry` objects, single rows, counts or paged lists. Writes go through one
 * shared insertion adapter that binds all 27 columns by position. Every write runs inside a
 * database transaction on Room's coroutine executor. Reads build a `RoomSQLiteQuery`, bind their
 * arguments, run it and map cursor columns back onto entry fields, with the three rate-list fields
 * passing through the shared converter in both directions. The pending, success and failed queries
 * sort rows into groups using `status`, `tallyUpdatedAt` and `tallyErrorMessage`, and each group
 * has a count method and a paged-list method. The two min/max methods block the calling thread
 * instead of suspending.
 */
package in.elveza.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.elveza.pojo.EntryTotalAndCount;
import in.elveza.pojo.realm.StandardRateEntry;
import in.elveza.pojo.room.StockItemEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements `StockItemEntryRoomDao` against one `RoomDatabase`. The database handle, insertion
 * adapter and converter are set once when the object is built and are shared by every method, so
 * one instance serves all callers of the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StockItemEntryRoomDao_Impl implements StockItemEntryRoomDao {
  // The database that every query, cursor and transaction in this class runs against. Inserts call
  // `beginTransaction`, `setTransactionSuccessful` and `endTransaction` on it directly.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both `insert` overloads, so the INSERT text and
  // its bind order are defined in exactly one place.
  private final EntityInsertionAdapter<StockItemEntry> __insertionAdapterOfStockItemEntry;

  // One converter instance serves the insert binder and every row mapper. `fromStandardRateList`
  // turns `mrpDetails`, `standardCostList` and `standardPriceList` into a string column value, and
  // `toStandardRateEntryList` turns the stored string back into a list.
  private final StandardRateEntry.Converter __converter = new StandardRateEntry.Converter();

  // Keeps the database handle and builds the insertion adapter bound to it. No query runs here;
  // statements are compiled when the adapter or a query method first needs them.
  public StockItemEntryRoomDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies its SQL from `createQuery` and fills each placeholder from an entry in
    // `bind`. Its insert-and-return-id helpers compile and reuse the statement.
    this.__insertionAdapterOfStockItemEntry = new EntityInsertionAdapter<StockItemEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that hits a uniqueness or primary-key conflict replaces the
        // stored row instead of aborting the insert. The column order here fixes the 1-based
        // indexes used in `bind`: `_id` is 1, `serverUpdatedAt` is 4, `isDeleted` is 10, `igst` is
        // 17, and `standardPriceList` is 27. Adding a column means adding a name, a placeholder
        // and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `stock_item_entry` (`_id`,`name`,`parentGroup`,`serverUpdatedAt`,`tallyUpdatedAt`,`companyId`,`userId`,`userName`,`userEmail`,`isDeleted`,`updatedAt`,`createdAt`,`unit`,`desc`,`gstApplicable`,`hsnCode`,`igst`,`cgst`,`sgst`,`cess`,`cessOnRate`,`status`,`tallyErrorMessage`,`tallyMasterId`,`mrpDetails`,`standardCostList`,`standardPriceList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each field to its 1-based placeholder in the column order of the INSERT. Reference
      // fields that are null bind SQL NULL. Primitive fields bind directly and can never be NULL
      // in the stored row.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final StockItemEntry value) {
        // Strings are checked for null first because `bindString` is only called with a real
        // value. A null `_id` is stored as NULL rather than skipped, so the column count always
        // stays 27.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.parentGroup == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.parentGroup);
        }
        // `serverUpdatedAt` and `tallyUpdatedAt` are primitive longs, so they are bound without a
        // null check. The queries below treat a value of 0 or less as not yet set:
        // `serverUpdatedAt <= 0` means waiting for upload, and `tallyUpdatedAt <= 0` means
        // pending.
        stmt.bindLong(4, value.serverUpdatedAt);
        stmt.bindLong(5, value.tallyUpdatedAt);
        if (value.companyId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.companyId);
        }
        if (value.userId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.userId);
        }
        if (value.userName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.userName);
        }
        if (value.userEmail == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.userEmail);
        }
        // SQLite has no boolean type, so `isDeleted` is stored as 1 for true and 0 for false.
        // Readers convert back with `!= 0`, so any nonzero integer found in the column reads as
        // true.
        final int _tmp;
        _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // `updatedAt` and `createdAt` are primitive longs. `createdAt` is the column every
        // date-range filter, sort order and min/max query in this class works on.
        stmt.bindLong(11, value.updatedAt);
        stmt.bindLong(12, value.createdAt);
        if (value.unit == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.unit);
        }
        if (value.desc == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.desc);
        }
        // `gstApplicable` uses the same 1/0 encoding as `isDeleted`.
        final int _tmp_1;
        _tmp_1 = value.gstApplicable ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.hsnCode == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.hsnCode);
        }
        // The five tax fields are primitive doubles bound at indexes 17 to 21. A value of 0.0 is
        // stored as 0.0, never as NULL.
        stmt.bindDouble(17, value.igst);
        stmt.bindDouble(18, value.cgst);
        stmt.bindDouble(19, value.sgst);
        stmt.bindDouble(20, value.cess);
        stmt.bindDouble(21, value.cessOnRate);
        // `status` may be stored as NULL. The status filters below use LIKE and NOT LIKE, and both
        // give NULL for a NULL status, so such rows behave differently from rows holding any real
        // status string.
        if (value.status == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.status);
        }
        if (value.tallyErrorMessage == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.tallyErrorMessage);
        }
        if (value.tallyMasterId == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.tallyMasterId);
        }
        // The list is turned into one string by the converter before binding. If the converter
        // returns null, the column is stored as NULL, and readers then pass null back into
        // `toStandardRateEntryList`.
        final String _tmp_2 = __converter.fromStandardRateList(value.mrpDetails);
        if (_tmp_2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_2);
        }
        // Same conversion as `mrpDetails`, bound at index 26.
        final String _tmp_3 = __converter.fromStandardRateList(value.standardCostList);
        if (_tmp_3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_3);
        }
        // Same conversion, bound at index 27, the last placeholder in the INSERT.
        final String _tmp_4 = __converter.fromStandardRateList(value.standardPriceList);
        if (_tmp_4 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_4);
        }
      }
    };
  }

  // Returns `Object` and takes a `Continuation` because this is how a Kotlin suspend function
  // looks from Java. `CoroutinesRoom.execute` with `true` runs the callable on Room's transaction
  // executor and resumes the caller with the new row id.
  @Override
  public Object insert(final StockItemEntry entry, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction is marked successful only after the insert returns without throwing.
        // `endTransaction` in the finally block then commits; if the insert threw, the mark is
        // never set and the same call rolls back.
        __db.beginTransaction();
        try {
          // `insertAndReturnId` gives the rowid that SQLite reports for the insert. When OR
          // REPLACE removes a conflicting row, the id belongs to the newly written row.
          final long _result = __insertionAdapterOfStockItemEntry.insertAndReturnId(entry);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, so the rows are committed together or not at all. If
  // one row's bind or insert throws, none of the rows in the list are kept.
  @Override
  public Object insert(final List<? extends StockItemEntry> entries,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned ids are in the same order as the input entries, one id per entry.
          final List<Long> _result = __insertionAdapterOfStockItemEntry.insertAndReturnIdsList(entries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up one entry by `_id`, skipping soft-deleted rows, and resumes with the entry or null. A
  // stored row whose `isDeleted` is 1 is treated exactly like a missing row.
  @Override
  public Object getEntry(final String id,
      final Continuation<? super StockItemEntry> $completion) {
    final String _sql = "\n"
        + "            SELECT *\n"
        + "            FROM stock_item_entry\n"
        + "            WHERE _id=?\n"
        + "            AND isDeleted=0\n"
        + "        ";
    // `acquire` takes a statement object from Room's shared pool, sized here for one argument. It
    // must go back to the pool through `release`, which the finally block in `call` does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and `_id=NULL` is never true in SQL, so a null id always resumes
    // with null rather than matching rows whose `_id` is NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cancellation signal is passed to `CoroutinesRoom.execute`, so cancelling the calling
    // coroutine can abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means the read does not open a transaction of its own. `call` runs on Room's query
    // executor, off the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StockItemEntry>() {
      @Override
      @Nullable
      public StockItemEntry call() throws Exception {
        // The cursor is opened inside `call`, so the query runs on the executor thread and not on
        // the thread that called `getEntry`.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column's index is looked up by name once, because the code does not fix the
          // column positions that `SELECT *` returns. `getColumnIndexOrThrow` throws if the table
          // no longer has one of these columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroup");
          final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUpdatedAt");
          final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyUpdatedAt");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfGstApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "gstApplicable");
          final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hsnCode");
          final int _cursorIndexOfIgst = CursorUtil.getColumnIndexOrThrow(_cursor, "igst");
          final int _cursorIndexOfCgst = CursorUtil.getColumnIndexOrThrow(_cursor, "cgst");
          final int _cursorIndexOfSgst = CursorUtil.getColumnIndexOrThrow(_cursor, "sgst");
          final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(_cursor, "cess");
          final int _cursorIndexOfCessOnRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cessOnRate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyErrorMessage");
          final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyMasterId");
          final int _cursorIndexOfMrpDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "mrpDetails");
          final int _cursorIndexOfStandardCostList = CursorUtil.getColumnIndexOrThrow(_cursor, "standardCostList");
          final int _cursorIndexOfStandardPriceList = CursorUtil.getColumnIndexOrThrow(_cursor, "standardPriceList");
          // `_result` is declared final and assigned on both branches, so the method can only
          // return a fully filled entry or null.
          final StockItemEntry _result;
          // Only the first row is read. If the cursor is empty, meaning no live row has that id,
          // the result is null.
          if(_cursor.moveToFirst()) {
            _result = new StockItemEntry();
            // Checking `isNull` before `getString` keeps a SQL NULL as a Java null field instead
            // of reading a value from a NULL column.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result._id = null;
            } else {
              _result._id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfParentGroup)) {
              _result.parentGroup = null;
            } else {
              _result.parentGroup = _cursor.getString(_cursorIndexOfParentGroup);
            }
            // Primitive columns are read without an `isNull` check, matching the insert side,
            // which never binds NULL for them.
            _result.serverUpdatedAt = _cursor.getLong(_cursorIndexOfServerUpdatedAt);
            _result.tallyUpdatedAt = _cursor.getLong(_cursorIndexOfTallyUpdatedAt);
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _result.companyId = null;
            } else {
              _result.companyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _result.userName = null;
            } else {
              _result.userName = _cursor.getString(_cursorIndexOfUserName);
            }
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _result.userEmail = null;
            } else {
              _result.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            // The WHERE clause only lets through rows with `isDeleted=0`, so this always sets
            // false here. The conversion is kept so the mapping matches the other readers.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _result.isDeleted = _tmp != 0;
            _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _result.unit = null;
            } else {
              _result.unit = _cursor.getString(_cursorIndexOfUnit);
            }
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _result.desc = null;
            } else {
              _result.desc = _cursor.getString(_cursorIndexOfDesc);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfGstApplicable);
            _result.gstApplicable = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfHsnCode)) {
              _result.hsnCode = null;
            } else {
              _result.hsnCode = _cursor.getString(_cursorIndexOfHsnCode);
            }
            _result.igst = _cursor.getDouble(_cursorIndexOfIgst);
            _result.cgst = _cursor.getDouble(_cursorIndexOfCgst);
            _result.sgst = _cursor.getDouble(_cursorIndexOfSgst);
            _result.cess = _cursor.getDouble(_cursorIndexOfCess);
            _result.cessOnRate = _cursor.getDouble(_cursorIndexOfCessOnRate);
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _result.status = null;
            } else {
              _result.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
              _result.tallyErrorMessage = null;
            } else {
              _result.tallyErrorMessage = _cursor.getString(_cursorIndexOfTallyErrorMessage);
            }
            if (_cursor.isNull(_cursorIndexOfTallyMasterId)) {
              _result.tallyMasterId = null;
            } else {
              _result.tallyMasterId = _cursor.getString(_cursorIndexOfTallyMasterId);
            }
            // The list columns are first read as nullable strings and then rebuilt by the
            // converter, the reverse of the insert binder. A NULL column reaches the converter as
            // null.
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMrpDetails)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMrpDetails);
            }
            _result.mrpDetails = __converter.toStandardRateEntryList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStandardCostList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStandardCostList);
            }
            _result.standardCostList = __converter.toStandardRateEntryList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStandardPriceList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStandardPriceList);
            }
            _result.standardPriceList = __converter.toStandardRateEntryList(_tmp_4);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and returning the statement to the pool happen in finally, so both
          // are freed even when a column lookup or the converter throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts pending entries created between `startDate` and `endDate`, both ends included. An entry
  // is pending when its status is not REJECTED and `tallyUpdatedAt` is 0 or less. For example,
  // with a range of 100 to 200, a live row with `createdAt` 200, status 'NEW' and `tallyUpdatedAt`
  // 0 is counted, while the same row with `createdAt` 201 is not.
  @Override
  public Object getPendingTotalAndCount(final long startDate, final long endDate,
      final Continuation<? super EntryTotalAndCount> $completion) {
    // The parent-group test keeps rows whose `parentGroup` appears in the `party` table or is
    // NULL. SQLite LIKE ignores ASCII case by default, so 'rejected' is excluded too. A row with
    // NULL status makes `NOT LIKE` NULL, so it is never counted here.
    final String _sql = "\n"
        + "            SELECT COUNT(*) AS pending_count\n"
        + "            FROM stock_item_entry\n"
        + "            WHERE (parentGroup IN (SELECT * FROM party) OR parentGroup IS NULL)\n"
        + "            AND (createdAt BETWEEN ? AND ?)\n"
        + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt<=0)\n"
        + "            AND isDeleted=0\n"
        + "        ";
    // Two placeholders, bound in order: index 1 is the range start and index 2 is the range end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      @Nullable
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          // COUNT(*) with no GROUP BY always returns exactly one row, so this branch runs even
          // when nothing matches and then gives a count of 0.
          if(_cursor.moveToFirst()) {
            final Long _tmpPendingCount;
            if (_cursor.isNull(0)) {
              _tmpPendingCount = null;
            } else {
              _tmpPendingCount = _cursor.getLong(0);
            }
            // The count goes in the second slot of `EntryTotalAndCount`. The success and failed
            // methods use the third and fourth slots, and every method here leaves the first slot
            // null, so a caller can merge the three results slot by slot.
            _result = new EntryTotalAndCount(null, _tmpPendingCount, null, null);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts successful entries in the same inclusive `createdAt` range and under the same
  // parent-group rule. An entry is successful when its status is not REJECTED, `tallyUpdatedAt` is
  // greater than 0 and `tallyErrorMessage` is NULL. For example, a row with status 'NEW',
  // `tallyUpdatedAt` 5 and no error message counts here and not as pending.
  @Override
  public Object getSuccessTotalAndCount(final long startDate, final long endDate,
      final Continuation<? super EntryTotalAndCount> $completion) {
    // An empty-string `tallyErrorMessage` is not NULL, so a row holding one fails the `IS NULL`
    // test and falls into the failed group instead.
    final String _sql = "\n"
        + "            SELECT COUNT(*) AS success_count\n"
        + "            FROM stock_item_entry\n"
        + "            WHERE (parentGroup IN (SELECT * FROM party) OR parentGroup IS NULL)\n"
        + "            AND (createdAt BETWEEN ? AND ?)\n"
        + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt>0 AND tallyErrorMessage IS NULL)\n"
        + "            AND isDeleted=0\n"
        + "        ";
    // Binds the same two range values as the pending count, at indexes 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      @Nullable
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpSuccessCount;
            if (_cursor.isNull(0)) {
              _tmpSuccessCount = null;
            } else {
              _tmpSuccessCount = _cursor.getLong(0);
            }
            // The count goes in the third slot. The other three slots stay null.
            _result = new EntryTotalAndCount(null, null, _tmpSuccessCount, null);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts failed entries. An entry is failed when its status is REJECTED, or when
  // `tallyUpdatedAt` is greater than 0 and an error message is present. For any row with a
  // non-null status, the pending, success and failed groups do not overlap, and together they
  // cover every live row in range. A row with NULL status, `tallyUpdatedAt` 7 and an error message
  // appears only here, because `NULL OR true` is true.
  @Override
  public Object getFailedTotalAndCount(final long startDate, final long endDate,
      final Continuation<? super EntryTotalAndCount> $completion) {
    // The alias is never read, because the result is taken by column index 0, so its name has no
    // effect on the returned value.
    final String _sql = "\n"
        + "            SELECT COUNT(*) AS success_count\n"
        + "            FROM stock_item_entry\n"
        + "            WHERE (parentGroup IN (SELECT * FROM party) OR parentGroup IS NULL)\n"
        + "            AND (createdAt BETWEEN ? AND ?)\n"
        + "            AND (status LIKE 'REJECTED' OR (tallyUpdatedAt>0 AND tallyErrorMessage IS NOT NULL))\n"
        + "            AND isDeleted=0\n"
        + "        ";
    // Same two range bindings, at indexes 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      @Nullable
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpSuccessCount;
            if (_cursor.isNull(0)) {
              _tmpSuccessCount = null;
            } else {
              _tmpSuccessCount = _cursor.getLong(0);
            }
            // The count goes in the fourth slot, while the local variable reuses the success-count
            // name. The first three slots are null.
            _result = new EntryTotalAndCount(null, null, null, _tmpSuccessCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Builds a paged source of the same rows the pending count counts, ordered by `createdAt`.
  // Nothing runs here: the query only executes when the paging library asks a created data source
  // for a page.
  @Override
  public DataSource.Factory<Integer, StockItemEntry> getPendingEntries(final long startDate,
      final long endDate, final int sortOption) {
    // `sortOption` fills both CASE placeholders. With 0, the first sort key is `createdAt`
    // ascending and the second is NULL for every row. With 1, the first key is NULL for every row
    // and the second sorts `createdAt` descending. With any other value, both keys are NULL and
    // the row order is not defined by the query.
    final String _sql = "\n"
        + "            SELECT *\n"
        + "            FROM stock_item_entry\n"
        + "            WHERE (parentGroup IN (SELECT * FROM party) OR parentGroup IS NULL)\n"
        + "            AND (createdAt BETWEEN ? AND ?)\n"
        + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt<=0)\n"
        + "            AND isDeleted=0\n"
        + "            ORDER BY\n"
        + "            CASE WHEN ?=0 THEN createdAt END ASC,\n"
        + "            CASE WHEN ?=1 THEN createdAt END DESC\n"
        + "        ";
    // Four placeholders: the range start, the range end, and `sortOption` twice, because each CASE
    // expression has its own `?`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortOption);
    // Each `create` call builds a new data source around the same bound statement. The paging
    // library calls `create` again after an earlier source is invalidated.
    return new DataSource.Factory<Integer, StockItemEntry>() {
      @Override
      public LimitOffsetDataSource<StockItemEntry> create() {
        // `LimitOffsetDataSource` runs the statement page by page using LIMIT and OFFSET and
        // watches the tables named here. A write to `stock_item_entry` or `party` invalidates the
        // source, so the list reloads when an entry or its parent group changes. `false` means the
        // page queries do not open their own transaction.
        return new LimitOffsetDataSource<StockItemEntry>(__db, _statement, false, true, new String[]{"stock_item_entry","party"}) {
          @Override
          @NonNull
          protected List<StockItemEntry> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfParentGroup = CursorUtil.getColumnIndexOrThrow(cursor, "parentGroup");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(cursor, "userEmail");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfGstApplicable = CursorUtil.getColumnIndexOrThrow(cursor, "gstApplicable");
            final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(cursor, "hsnCode");
            final int _cursorIndexOfIgst = CursorUtil.getColumnIndexOrThrow(cursor, "igst");
            final int _cursorIndexOfCgst = CursorUtil.getColumnIndexOrThrow(cursor, "cgst");
            final int _cursorIndexOfSgst = CursorUtil.getColumnIndexOrThrow(cursor, "sgst");
            final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(cursor, "cess");
            final int _cursorIndexOfCessOnRate = CursorUtil.getColumnIndexOrThrow(cursor, "cessOnRate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfMrpDetails = CursorUtil.getColumnIndexOrThrow(cursor, "mrpDetails");
            final int _cursorIndexOfStandardCostList = CursorUtil.getColumnIndexOrThrow(cursor, "standardCostList");
            final int _cursorIndexOfStandardPriceList = CursorUtil.getColumnIndexOrThrow(cursor, "standardPriceList");
            // The list is sized to the page's row count, so adding rows never grows it. An empty
            // page gives an empty list, never null.
            final List<StockItemEntry> _result = new ArrayList<StockItemEntry>(cursor.getCount());
            // `moveToNext` from the before-first position visits every row of the page exactly
            // once.
            while(cursor.moveToNext()) {
              final StockItemEntry _item;
              _item = new StockItemEntry();
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
              }
              if (cursor.isNull(_cursorIndexOfName)) {
                _item.name = null;
              } else {
                _item.name = cursor.getString(_cursorIndexOfName);
              }
              if (cursor.isNull(_cursorIndexOfParentGroup)) {
                _item.parentGroup = null;
              } else {
                _item.parentGroup = cursor.getString(_cursorIndexOfParentGroup);
              }
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _item.companyId = null;
              } else {
                _item.companyId = cursor.getString(_cursorIndexOfCompanyId);
              }
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _item.userId = null;
              } else {
                _item.userId = cursor.getString(_cursorIndexOfUserId);
              }
              if (cursor.isNull(_cursorIndexOfUserName)) {
                _item.userName = null;
              } else {
                _item.userName = cursor.getString(_cursorIndexOfUserName);
              }
              if (cursor.isNull(_cursorIndexOfUserEmail)) {
                _item.userEmail = null;
              } else {
                _item.userEmail = cursor.getString(_cursorIndexOfUserEmail);
              }
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              // Always false in practice, because the WHERE clause keeps only rows with
              // `isDeleted=0`.
              _item.isDeleted = _tmp != 0;
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              if (cursor.isNull(_cursorIndexOfUnit)) {
                _item.unit = null;
              } else {
                _item.unit = cursor.getString(_cursorIndexOfUnit);
              }
              if (cursor.isNull(_cursorIndexOfDesc)) {
                _item.desc = null;
              } else {
                _item.desc = cursor.getString(_cursorIndexOfDesc);
              }
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfGstApplicable);
              _item.gstApplicable = _tmp_1 != 0;
              if (cursor.isNull(_cursorIndexOfHsnCode)) {
                _item.hsnCode = null;
              } else {
                _item.hsnCode = cursor.getString(_cursorIndexOfHsnCode);
              }
              _item.igst = cursor.getDouble(_cursorIndexOfIgst);
              _item.cgst = cursor.getDouble(_cursorIndexOfCgst);
              _item.sgst = cursor.getDouble(_cursorIndexOfSgst);
              _item.cess = cursor.getDouble(_cursorIndexOfCess);
              _item.cessOnRate = cursor.getDouble(_cursorIndexOfCessOnRate);
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
              }
              if (cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
                _item.tallyErrorMessage = null;
              } else {
                _item.tallyErrorMessage = cursor.getString(_cursorIndexOfTallyErrorMessage);
              }
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _item.tallyMasterId = null;
              } else {
                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfMrpDetails)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfMrpDetails);
              }
              // The three list fields are rebuilt through the shared converter, exactly as in
              // `getEntry`. A NULL column is passed as null.
              _item.mrpDetails = __converter.toStandardRateEntryList(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfStandardCostList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfStandardCostList);
              }
              _item.standardCostList = __converter.toStandardRateEntryList(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfStandardPriceList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfStandardPriceList);
              }
              _item.standardPriceList = __converter.toStandardRateEntryList(_tmp_4);
              // Rows are appended in cursor order, so the ORDER BY chosen through `sortOption`
              // carries into the page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Paged version of the success group: status not REJECTED, `tallyUpdatedAt` greater than 0 and
  // no error message, within the inclusive `createdAt` range. Sorting follows the same
  // `sortOption` rule: 0 is oldest first, 1 is newest first, anything else leaves the order
  // undefined.
  @Override
  public DataSource.Factory<Integer, StockItemEntry> getSuccessEntries(final long startDate,
      final long endDate, final int sortOption) {
    final String _sql = "\n"
        + "            SELECT *\n"
        + "            FROM stock_item_entry\n"
        + "            WHERE (parentGroup IN (SELECT * FROM party) OR parentGroup IS NULL)\n"
        + "            AND (createdAt BETWEEN ? AND ?)\n"
        + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt>0 AND tallyErrorMessage IS NULL)\n"
        + "            AND isDeleted=0\n"
        + "            ORDER BY\n"
        + "            CASE WHEN ?=0 THEN createdAt END ASC,\n"
        + "            CASE WHEN ?=1 THEN createdAt END DESC\n"
        + "        ";
    // Same four bindings as the pending list: the two range ends, then `sortOption` twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortOption);
    return new DataSource.Factory<Integer, StockItemEntry>() {
      @Override
      public LimitOffsetDataSource<StockItemEntry> create() {
        // Watches the same two tables, so a successful write that changes `tallyUpdatedAt` or
        // `tallyErrorMessage` invalidates the list and moves the entry into or out of it.
        return new LimitOffsetDataSource<StockItemEntry>(__db, _statement, false, true, new String[]{"stock_item_entry","party"}) {
          @Override
          @NonNull
          protected List<StockItemEntry> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfParentGroup = CursorUtil.getColumnIndexOrThrow(cursor, "parentGroup");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(cursor, "userEmail");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfGstApplicable = CursorUtil.getColumnIndexOrThrow(cursor, "gstApplicable");
            final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(cursor, "hsnCode");
            final int _cursorIndexOfIgst = CursorUtil.getColumnIndexOrThrow(cursor, "igst");
            final int _cursorIndexOfCgst = CursorUtil.getColumnIndexOrThrow(cursor, "cgst");
            final int _cursorIndexOfSgst = CursorUtil.getColumnIndexOrThrow(cursor, "sgst");
            final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(cursor, "cess");
            final int _cursorIndexOfCessOnRate = CursorUtil.getColumnIndexOrThrow(cursor, "cessOnRate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfMrpDetails = CursorUtil.getColumnIndexOrThrow(cursor, "mrpDetails");
            final int _cursorIndexOfStandardCostList = CursorUtil.getColumnIndexOrThrow(cursor, "standardCostList");
            final int _cursorIndexOfStandardPriceList = CursorUtil.getColumnIndexOrThrow(cursor, "standardPriceList");
            // Sized to the page's row count. An empty page returns an empty list.
            final List<StockItemEntry> _result = new ArrayList<StockItemEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final StockItemEntry _item;
              _item = new StockItemEntry();
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
              }
              if (cursor.isNull(_cursorIndexOfName)) {
                _item.name = null;
              } else {
                _item.name = cursor.getString(_cursorIndexOfName);
              }
              if (cursor.isNull(_cursorIndexOfParentGroup)) {
                _item.parentGroup = null;
              } else {
                _item.parentGroup = cursor.getString(_cursorIndexOfParentGroup);
              }
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _item.companyId = null;
              } else {
                _item.companyId = cursor.getString(_cursorIndexOfCompanyId);
              }
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _item.userId = null;
              } else {
                _item.userId = cursor.getString(_cursorIndexOfUserId);
              }
              if (cursor.isNull(_cursorIndexOfUserName)) {
                _item.userName = null;
              } else {
                _item.userName = cursor.getString(_cursorIndexOfUserName);
              }
              if (cursor.isNull(_cursorIndexOfUserEmail)) {
                _item.userEmail = null;
              } else {
                _item.userEmail = cursor.getString(_cursorIndexOfUserEmail);
              }
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp != 0;
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              if (cursor.isNull(_cursorIndexOfUnit)) {
                _item.unit = null;
              } else {
                _item.unit = cursor.getString(_cursorIndexOfUnit);
              }
              if (cursor.isNull(_cursorIndexOfDesc)) {
                _item.desc = null;
              } else {
                _item.desc = cursor.getString(_cursorIndexOfDesc);
              }
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfGstApplicable);
              _item.gstApplicable = _tmp_1 != 0;
              if (cursor.isNull(_cursorIndexOfHsnCode)) {
                _item.hsnCode = null;
              } else {
                _item.hsnCode = cursor.getString(_cursorIndexOfHsnCode);
              }
              _item.igst = cursor.getDouble(_cursorIndexOfIgst);
              _item.cgst = cursor.getDouble(_cursorIndexOfCgst);
              _item.sgst = cursor.getDouble(_cursorIndexOfSgst);
              _item.cess = cursor.getDouble(_cursorIndexOfCess);
              _item.cessOnRate = cursor.getDouble(_cursorIndexOfCessOnRate);
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
              }
              if (cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
                _item.tallyErrorMessage = null;
              } else {
                _item.tallyErrorMessage = cursor.getString(_cursorIndexOfTallyErrorMessage);
              }
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _item.tallyMasterId = null;
              } else {
                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfMrpDetails)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfMrpDetails);
              }
              _item.mrpDetails = __converter.toStandardRateEntryList(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfStandardCostList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfStandardCostList);
              }
              _item.standardCostList = __converter.toStandardRateEntryList(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfStandardPriceList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfStandardPriceList);
              }
              // `standardPriceList` is the last column, rebuilt from its stored string like the
              // other two lists.
              _item.standardPriceList = __converter.toStandardRateEntryList(_tmp_4);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Paged version of the failed group: a REJECTED status, or `tallyUpdatedAt` greater than 0 with
  // an error message, within the inclusive range. A row with NULL status and an error message on a
  // synced row is included, because the OR makes the missing status irrelevant.
  @Override
  public DataSource.Factory<Integer, StockItemEntry> getFailedEntries(final long startDate,
      final long endDate, final int sortOption) {
    final String _sql = "\n"
        + "            SELECT *\n"
        + "            FROM stock_item_entry\n"
        + "            WHERE (parentGroup IN (SELECT * FROM party) OR parentGroup IS NULL)\n"
        + "            AND (createdAt BETWEEN ? AND ?)\n"
        + "            AND (status LIKE 'REJECTED' OR (tallyUpdatedAt>0 AND tallyErrorMessage IS NOT NULL))\n"
        + "            AND isDeleted=0\n"
        + "            ORDER BY\n"
        + "            CASE WHEN ?=0 THEN createdAt END ASC,\n"
        + "            CASE WHEN ?=1 THEN createdAt END DESC\n"
        + "        ";
    // Four placeholders, bound the same way as the other two paged queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortOption);
    return new DataSource.Factory<Integer, StockItemEntry>() {
      @Override
      public LimitOffsetDataSource<StockItemEntry> create() {
        // Watches `stock_item_entry` and `party`, so changing a row's status to REJECTED moves it
        // into this list on the next reload.
        return new LimitOffsetDataSource<StockItemEntry>(__db, _statement, false, true, new String[]{"stock_item_entry","party"}) {
          @Override
          @NonNull
          protected List<StockItemEntry> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfParentGroup = CursorUtil.getColumnIndexOrThrow(cursor, "parentGroup");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(cursor, "userEmail");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfGstApplicable = CursorUtil.getColumnIndexOrThrow(cursor, "gstApplicable");
            final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(cursor, "hsnCode");
            final int _cursorIndexOfIgst = CursorUtil.getColumnIndexOrThrow(cursor, "igst");
            final int _cursorIndexOfCgst = CursorUtil.getColumnIndexOrThrow(cursor, "cgst");
            final int _cursorIndexOfSgst = CursorUtil.getColumnIndexOrThrow(cursor, "sgst");
            final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(cursor, "cess");
            final int _cursorIndexOfCessOnRate = CursorUtil.getColumnIndexOrThrow(cursor, "cessOnRate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfMrpDetails = CursorUtil.getColumnIndexOrThrow(cursor, "mrpDetails");
            final int _cursorIndexOfStandardCostList = CursorUtil.getColumnIndexOrThrow(cursor, "standardCostList");
            final int _cursorIndexOfStandardPriceList = CursorUtil.getColumnIndexOrThrow(cursor, "standardPriceList");
            // Sized to the page; an empty page gives an empty list.
            final List<StockItemEntry> _result = new ArrayList<StockItemEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final StockItemEntry _item;
              _item = new StockItemEntry();
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
              }
              if (cursor.isNull(_cursorIndexOfName)) {
                _item.name = null;
              } else {
                _item.name = cursor.getString(_cursorIndexOfName);
              }
              if (cursor.isNull(_cursorIndexOfParentGroup)) {
                _item.parentGroup = null;
              } else {
                _item.parentGroup = cursor.getString(_cursorIndexOfParentGroup);
              }
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _item.companyId = null;
              } else {
                _item.companyId = cursor.getString(_cursorIndexOfCompanyId);
              }
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _item.userId = null;
              } else {
                _item.userId = cursor.getString(_cursorIndexOfUserId);
              }
              if (cursor.isNull(_cursorIndexOfUserName)) {
                _item.userName = null;
              } else {
                _item.userName = cursor.getString(_cursorIndexOfUserName);
              }
              if (cursor.isNull(_cursorIndexOfUserEmail)) {
                _item.userEmail = null;
              } else {
                _item.userEmail = cursor.getString(_cursorIndexOfUserEmail);
              }
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp != 0;
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              if (cursor.isNull(_cursorIndexOfUnit)) {
                _item.unit = null;
              } else {
                _item.unit = cursor.getString(_cursorIndexOfUnit);
              }
              if (cursor.isNull(_cursorIndexOfDesc)) {
                _item.desc = null;
              } else {
                _item.desc = cursor.getString(_cursorIndexOfDesc);
              }
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfGstApplicable);
              _item.gstApplicable = _tmp_1 != 0;
              if (cursor.isNull(_cursorIndexOfHsnCode)) {
                _item.hsnCode = null;
              } else {
                _item.hsnCode = cursor.getString(_cursorIndexOfHsnCode);
              }
              _item.igst = cursor.getDouble(_cursorIndexOfIgst);
              _item.cgst = cursor.getDouble(_cursorIndexOfCgst);
              _item.sgst = cursor.getDouble(_cursorIndexOfSgst);
              _item.cess = cursor.getDouble(_cursorIndexOfCess);
              _item.cessOnRate = cursor.getDouble(_cursorIndexOfCessOnRate);
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
              }
              if (cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
                _item.tallyErrorMessage = null;
              } else {
                _item.tallyErrorMessage = cursor.getString(_cursorIndexOfTallyErrorMessage);
              }
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _item.tallyMasterId = null;
              } else {
                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfMrpDetails)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfMrpDetails);
              }
              _item.mrpDetails = __converter.toStandardRateEntryList(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfStandardCostList)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfStandardCostList);
              }
              _item.standardCostList = __converter.toStandardRateEntryList(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfStandardPriceList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfStandardPriceList);
              }
              // Last of the three converter calls for this row, before the entry is added to the
              // page.
              _item.standardPriceList = __converter.toStandardRateEntryList(_tmp_4);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Resumes with every row whose `serverUpdatedAt` is 0 or less. There is no date range,
  // parent-group test, status test or `isDeleted` test, so soft-deleted and rejected rows are
  // returned as well. An empty table gives an empty list.
  @Override
  public Object getEntriesToBeUpload(
      final Continuation<? super List<? extends StockItemEntry>> $completion) {
    // The columns are listed explicitly with fixed aliases, in the same order as the INSERT. That
    // fixed order lets the mapping below read by position, 0 through 26, without looking up names.
    // Reordering this list without changing the indexes would put values into the wrong fields.
    final String _sql = "\n"
        + "        SELECT `stock_item_entry`.`_id` AS `_id`, `stock_item_entry`.`name` AS `name`, `stock_item_entry`.`parentGroup` AS `parentGroup`, `stock_item_entry`.`serverUpdatedAt` AS `serverUpdatedAt`, `stock_item_entry`.`tallyUpdatedAt` AS `tallyUpdatedAt`, `stock_item_entry`.`companyId` AS `companyId`, `stock_item_entry`.`userId` AS `userId`, `stock_item_entry`.`userName` AS `userName`, `stock_item_entry`.`userEmail` AS `userEmail`, `stock_item_entry`.`isDeleted` AS `isDeleted`, `stock_item_entry`.`updatedAt` AS `updatedAt`, `stock_item_entry`.`createdAt` AS `createdAt`, `stock_item_entry`.`unit` AS `unit`, `stock_item_entry`.`desc` AS `desc`, `stock_item_entry`.`gstApplicable` AS `gstApplicable`, `stock_item_entry`.`hsnCode` AS `hsnCode`, `stock_item_entry`.`igst` AS `igst`, `stock_item_entry`.`cgst` AS `cgst`, `stock_item_entry`.`sgst` AS `sgst`, `stock_item_entry`.`cess` AS `cess`, `stock_item_entry`.`cessOnRate` AS `cessOnRate`, `stock_item_entry`.`status` AS `status`, `stock_item_entry`.`tallyErrorMessage` AS `tallyErrorMessage`, `stock_item_entry`.`tallyMasterId` AS `tallyMasterId`, `stock_item_entry`.`mrpDetails` AS `mrpDetails`, `stock_item_entry`.`standardCostList` AS `standardCostList`, `stock_item_entry`.`standardPriceList` AS `standardPriceList`\n"
        + "        FROM stock_item_entry\n"
        + "        WHERE serverUpdatedAt <= 0\n"
        + "    ";
    // No arguments are bound, so the statement is acquired with zero slots and released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends StockItemEntry>>() {
      @Override
      @NonNull
      public List<? extends StockItemEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the total row count. All matching rows are read at once, not paged.
          final List<StockItemEntry> _result = new ArrayList<StockItemEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StockItemEntry _item;
            _item = new StockItemEntry();
            // Position 0 is `_id` because of the select order above. A NULL there becomes a null
            // `_id`.
            if (_cursor.isNull(0)) {
              _item._id = null;
            } else {
              _item._id = _cursor.getString(0);
            }
            if (_cursor.isNull(1)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(1);
            }
            if (_cursor.isNull(2)) {
              _item.parentGroup = null;
            } else {
              _item.parentGroup = _cursor.getString(2);
            }
            // Positions 3 and 4 are the two update timestamps. Every row here has
            // `serverUpdatedAt` of 0 or less.
            _item.serverUpdatedAt = _cursor.getLong(3);
            _item.tallyUpdatedAt = _cursor.getLong(4);
            if (_cursor.isNull(5)) {
              _item.companyId = null;
            } else {
              _item.companyId = _cursor.getString(5);
            }
            if (_cursor.isNull(6)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(6);
            }
            if (_cursor.isNull(7)) {
              _item.userName = null;
            } else {
              _item.userName = _cursor.getString(7);
            }
            if (_cursor.isNull(8)) {
              _item.userEmail = null;
            } else {
              _item.userEmail = _cursor.getString(8);
            }
            final int _tmp;
            // Position 9 is `isDeleted`. Unlike the other readers, this one can return true,
            // because deleted rows are not filtered out.
            _tmp = _cursor.getInt(9);
            _item.isDeleted = _tmp != 0;
            _item.updatedAt = _cursor.getLong(10);
            _item.createdAt = _cursor.getLong(11);
            if (_cursor.isNull(12)) {
              _item.unit = null;
            } else {
              _item.unit = _cursor.getString(12);
            }
            if (_cursor.isNull(13)) {
              _item.desc = null;
            } else {
              _item.desc = _cursor.getString(13);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(14);
            _item.gstApplicable = _tmp_1 != 0;
            if (_cursor.isNull(15)) {
              _item.hsnCode = null;
            } else {
              _item.hsnCode = _cursor.getString(15);
            }
            // Positions 16 to 20 are the five tax doubles, in the same order as indexes 17 to 21
            // of the INSERT.
            _item.igst = _cursor.getDouble(16);
            _item.cgst = _cursor.getDouble(17);
            _item.sgst = _cursor.getDouble(18);
            _item.cess = _cursor.getDouble(19);
            _item.cessOnRate = _cursor.getDouble(20);
            if (_cursor.isNull(21)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(21);
            }
            if (_cursor.isNull(22)) {
              _item.tallyErrorMessage = null;
            } else {
              _item.tallyErrorMessage = _cursor.getString(22);
            }
            if (_cursor.isNull(23)) {
              _item.tallyMasterId = null;
            } else {
              _item.tallyMasterId = _cursor.getString(23);
            }
            final String _tmp_2;
            if (_cursor.isNull(24)) {
              _tmp_2 = null;
            } else {
              // Positions 24 to 26 are the three list columns, decoded through the converter like
              // everywhere else.
              _tmp_2 = _cursor.getString(24);
            }
            _item.mrpDetails = __converter.toStandardRateEntryList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(25)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(25);
            }
            _item.standardCostList = __converter.toStandardRateEntryList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(26)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(26);
            }
            _item.standardPriceList = __converter.toStandardRateEntryList(_tmp_4);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor and returns the statement to the pool even if reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resumes with one live, non-rejected entry whose name matches the pattern, or with null. `%`
  // and `_` inside `name` act as LIKE wildcards, and ASCII case is ignored, so 'widget' matches a
  // stored 'Widget'.
  @Override
  public Object getEntryByName(final String name,
      final Continuation<? super StockItemEntry> $completion) {
    // LIMIT 1 without an ORDER BY means that if several rows match, which one comes back is not
    // fixed by the query. A row with NULL status is skipped, because `NOT LIKE` on NULL is not
    // true.
    final String _sql = "\n"
        + "        SELECT *\n"
        + "        FROM stock_item_entry\n"
        + "        WHERE name LIKE ?\n"
        + "        AND status NOT LIKE 'REJECTED'\n"
        + "        AND isDeleted = 0\n"
        + "        LIMIT 1\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and `name LIKE NULL` is never true, so a null argument always
    // resumes with null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StockItemEntry>() {
      @Override
      @Nullable
      public StockItemEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses `SELECT *`. A missing column
          // throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroup");
          final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUpdatedAt");
          final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyUpdatedAt");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfGstApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "gstApplicable");
          final int _cursorIndexOfHsnCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hsnCode");
          final int _cursorIndexOfIgst = CursorUtil.getColumnIndexOrThrow(_cursor, "igst");
          final int _cursorIndexOfCgst = CursorUtil.getColumnIndexOrThrow(_cursor, "cgst");
          final int _cursorIndexOfSgst = CursorUtil.getColumnIndexOrThrow(_cursor, "sgst");
          final int _cursorIndexOfCess = CursorUtil.getColumnIndexOrThrow(_cursor, "cess");
          final int _cursorIndexOfCessOnRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cessOnRate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyErrorMessage");
          final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyMasterId");
          final int _cursorIndexOfMrpDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "mrpDetails");
          final int _cursorIndexOfStandardCostList = CursorUtil.getColumnIndexOrThrow(_cursor, "standardCostList");
          final int _cursorIndexOfStandardPriceList = CursorUtil.getColumnIndexOrThrow(_cursor, "standardPriceList");
          final StockItemEntry _result;
          // At most one row can come back, because of LIMIT 1. No row means the result is null.
          if(_cursor.moveToFirst()) {
            _result = new StockItemEntry();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result._id = null;
            } else {
              _result._id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfParentGroup)) {
              _result.parentGroup = null;
            } else {
              _result.parentGroup = _cursor.getString(_cursorIndexOfParentGroup);
            }
            _result.serverUpdatedAt = _cursor.getLong(_cursorIndexOfServerUpdatedAt);
            _result.tallyUpdatedAt = _cursor.getLong(_cursorIndexOfTallyUpdatedAt);
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _result.companyId = null;
            } else {
              _result.companyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _result.userName = null;
            } else {
              _result.userName = _cursor.getString(_cursorIndexOfUserName);
            }
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _result.userEmail = null;
            } else {
              _result.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Always false here, because the query requires `isDeleted = 0`.
            _result.isDeleted = _tmp != 0;
            _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _result.unit = null;
            } else {
              _result.unit = _cursor.getString(_cursorIndexOfUnit);
            }
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _result.desc = null;
            } else {
              _result.desc = _cursor.getString(_cursorIndexOfDesc);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfGstApplicable);
            _result.gstApplicable = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfHsnCode)) {
              _result.hsnCode = null;
            } else {
              _result.hsnCode = _cursor.getString(_cursorIndexOfHsnCode);
            }
            _result.igst = _cursor.getDouble(_cursorIndexOfIgst);
            _result.cgst = _cursor.getDouble(_cursorIndexOfCgst);
            _result.sgst = _cursor.getDouble(_cursorIndexOfSgst);
            _result.cess = _cursor.getDouble(_cursorIndexOfCess);
            _result.cessOnRate = _cursor.getDouble(_cursorIndexOfCessOnRate);
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _result.status = null;
            } else {
              _result.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
              _result.tallyErrorMessage = null;
            } else {
              _result.tallyErrorMessage = _cursor.getString(_cursorIndexOfTallyErrorMessage);
            }
            if (_cursor.isNull(_cursorIndexOfTallyMasterId)) {
              _result.tallyMasterId = null;
            } else {
              _result.tallyMasterId = _cursor.getString(_cursorIndexOfTallyMasterId);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMrpDetails)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMrpDetails);
            }
            // The list fields are decoded exactly as in `getEntry`, so the two lookups return
            // entries filled in the same way.
            _result.mrpDetails = __converter.toStandardRateEntryList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStandardCostList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStandardCostList);
            }
            _result.standardCostList = __converter.toStandardRateEntryList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStandardPriceList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStandardPriceList);
            }
            _result.standardPriceList = __converter.toStandardRateEntryList(_tmp_4);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup in finally, as in the other suspending reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A blocking call, unlike the suspending methods: it runs the query on the caller's thread and
  // returns the earliest `createdAt` in the whole table, including deleted and rejected rows.
  @Override
  public long getMinimumValueOfField() {
    // MIN over the whole table ignores the range, status and parent-group filters used elsewhere.
    // On an empty table the aggregate still returns one row holding NULL.
    final String _sql = "SELECT MIN(createdAt) FROM stock_item_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails if the caller is inside a suspending Room transaction, where a blocking query on this
    // thread is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate without GROUP BY always yields one row, so the `0L` branch is only for a
      // cursor with no rows. An empty table instead reaches `getLong` on a NULL value.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool whether or not reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking counterpart that returns the latest `createdAt` in the whole table. Together with the
  // minimum it gives the full span of stored creation times, for example 100 and 900 for rows
  // created at 100, 450 and 900.
  @Override
  public long getMaximumValueOfField() {
    // MAX has the same unfiltered scope and the same empty-table behavior as the MIN query above.
    final String _sql = "SELECT MAX(createdAt) FROM stock_item_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as the minimum query: calling this from inside a suspending transaction fails.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // One row is always expected from the aggregate. The `0L` fallback covers only a cursor that
      // has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells Room which type converters the database builder must supply to this DAO. The list is
  // empty because the converter is created directly in the field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
