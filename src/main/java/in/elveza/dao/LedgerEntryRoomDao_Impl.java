/*
 * Stores and reads ledger_entry rows for the LedgerEntryRoomDao interface on top of a
 * RoomDatabase. Every write goes through one insertion adapter, which binds all 26 fields of a
 * LedgerEntry to an INSERT OR REPLACE statement. Every entity read maps cursor columns back onto a
 * new LedgerEntry one field at a time, turning 0/1 integers into booleans and contactDetails text
 * back into an object through the shared converter. Most methods take a Kotlin Continuation and
 * hand a Callable to CoroutinesRoom.execute, so they run as suspending calls. The three list
 * methods return paging factories instead, and the two min/max methods block on the calling
 * thread. The count and list queries share pending, success and failed filters over a createdAt
 * window, limited to parents found in the party table and to rows not marked deleted.
 */
package in.elveza.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import in.elveza.pojo.data_entry.ContactEntryDetails;
import in.elveza.pojo.room.LedgerEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class. Warnings raised by any
 * new code added here will be hidden as well.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LedgerEntryRoomDao_Impl implements LedgerEntryRoomDao {
  // The database that every query, transaction and paging source in this class runs against. It is
  // set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // One converter instance is shared by the insertion adapter and by every read path. It turns
  // contactDetails into a single TEXT column and back, so the write and read directions must agree
  // on the text format.
  private final ContactEntryDetails.Converter __converter = new ContactEntryDetails.Converter();

  // Built once in the constructor and reused by both insert overloads. It supplies the SQL from
  // createQuery and fills the placeholders through bind for each entity it writes.
  private final EntityInsertionAdapter<LedgerEntry> __insertionAdapterOfLedgerEntry;

  // The adapter is created here because it needs the database reference. Both insert methods
  // depend on it, so no insert can run before construction finishes.
  public LedgerEntryRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the INSERT text with a bind routine. The two must stay in step
    // column for column.
    this.__insertionAdapterOfLedgerEntry = new EntityInsertionAdapter<LedgerEntry>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the placeholder positions used in bind: position 1
        // is _id and position 26 is isBillwiseOn. Adding or reordering a column means changing
        // both places. OR REPLACE makes SQLite delete any existing row that violates a uniqueness
        // constraint and insert the new row, so the insert does not fail in that case.
        return "INSERT OR REPLACE INTO `ledger_entry` (`_id`,`name`,`parentGroup`,`serverUpdatedAt`,`tallyUpdatedAt`,`companyId`,`userId`,`userName`,`userEmail`,`isDeleted`,`updatedAt`,`createdAt`,`contactDetails`,`creditPeriod`,`creditLimit`,`creditLimitType`,`cstNumber`,`gstIn`,`status`,`tallyErrorMessage`,`tallyMasterId`,`vatTinNumber`,`panNumber`,`priceLevel`,`gstRegistrationType`,`isBillwiseOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the 26 placeholders. Nullable strings are bound as SQL NULL when
      // absent. Primitive longs and doubles are bound directly, and booleans become 0 or 1.
      @Override
      public void bind(SupportSQLiteStatement stmt, LedgerEntry value) {
        // The null check chooses bindNull because bindString takes no null value. The same two-way
        // choice repeats for every String field below.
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
        // serverUpdatedAt and tallyUpdatedAt are primitives, so they are bound without a null
        // check. The queries treat values at or below zero as "not yet": serverUpdatedAt <= 0
        // selects upload candidates, and tallyUpdatedAt <= 0 marks an entry as pending.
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
        // true is stored as 1 and false as 0. Every filtered query tests isDeleted = 0, and the
        // read paths turn any nonzero value back into true.
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.updatedAt);
        stmt.bindLong(12, value.createdAt);
        // The converter turns contactDetails into a string. If it returns null, the column gets
        // SQL NULL, and a later read passes that null back to toContactEntryDetails.
        final String _tmp_1 = __converter.fromContactEntryDetail(value.contactDetails);
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // creditPeriod is written with bindLong and creditLimit with bindDouble. The read paths
        // use getLong and getDouble for the same two columns.
        stmt.bindLong(14, value.creditPeriod);
        stmt.bindDouble(15, value.creditLimit);
        if (value.creditLimitType == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.creditLimitType);
        }
        if (value.cstNumber == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.cstNumber);
        }
        if (value.gstIn == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.gstIn);
        }
        // status is later compared with LIKE 'REJECTED'. SQLite's LIKE ignores ASCII case by
        // default, so "rejected" and "Rejected" stored here fall into the failed group too.
        if (value.status == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.status);
        }
        // Among rows with tallyUpdatedAt above zero, whether this column is NULL decides success
        // or failed. A stored empty string is not NULL, so it counts as failed.
        if (value.tallyErrorMessage == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.tallyErrorMessage);
        }
        if (value.tallyMasterId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.tallyMasterId);
        }
        if (value.vatTinNumber == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.vatTinNumber);
        }
        if (value.panNumber == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.panNumber);
        }
        if (value.priceLevel == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.priceLevel);
        }
        if (value.gstRegistrationType == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.gstRegistrationType);
        }
        // Uses the same 0/1 encoding as isDeleted. Reads restore it with a nonzero test.
        final int _tmp_2 = value.isBillwiseOn ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
      }
    };
  }

  // Runs through CoroutinesRoom with the transaction flag set, and also opens an explicit
  // transaction. The write therefore commits only if insertAndReturnId returns normally. The value
  // returned is the SQLite row id of the inserted or replacing row.
  @Override
  public Object insert(final LedgerEntry entry, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened before the insert so that the finally block always has one to
        // end.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfLedgerEntry.insertAndReturnId(entry);
          // This must come after the insert and before endTransaction. Without it, the finally
          // block would roll the insert back even on success.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Always ends the transaction, committing only if it was marked successful. An exception
          // from bind or from the insert leaves the table unchanged.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes all entries in one transaction, so a failure on any entry undoes the entries already
  // written in the same call. The returned ids follow the order of the input list, one per entry,
  // and an empty list yields an empty list of ids.
  @Override
  public Object insert(final List<? extends LedgerEntry> entries,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entry is bound and executed with the adapter's statement in turn. Because of
          // REPLACE, if two entries collide on a unique key, only the later one survives.
          List<Long> _result = __insertionAdapterOfLedgerEntry.insertAndReturnIdsList(entries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the live entry with the given _id, or null when no row matches or the match is marked
  // deleted. A null id binds SQL NULL; since _id = NULL is never true, the result is then null.
  @Override
  public Object getEntry(final String id, final Continuation<? super LedgerEntry> continuation) {
    final String _sql = "\n"
            + "        SELECT * \n"
            + "        FROM ledger_entry\n"
            + "        WHERE _id=? \n"
            + "        AND isDeleted = 0\n"
            + "    ";
    // Takes a pooled statement with room for one argument. It must go back to the pool after the
    // cursor is closed, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Handed to CoroutinesRoom.execute so that cancelling the calling coroutine can be passed on
    // to the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read does not run inside a transaction. The Callable runs where
    // Room schedules it, not on the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LedgerEntry>() {
      @Override
      public LedgerEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * returns the table's own column
          // order. getColumnIndexOrThrow fails at once if a column is missing, rather than reading
          // the wrong one.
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
          final int _cursorIndexOfContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDetails");
          final int _cursorIndexOfCreditPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "creditPeriod");
          final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLimit");
          final int _cursorIndexOfCreditLimitType = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLimitType");
          final int _cursorIndexOfCstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cstNumber");
          final int _cursorIndexOfGstIn = CursorUtil.getColumnIndexOrThrow(_cursor, "gstIn");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyErrorMessage");
          final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyMasterId");
          final int _cursorIndexOfVatTinNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatTinNumber");
          final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "panNumber");
          final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLevel");
          final int _cursorIndexOfGstRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "gstRegistrationType");
          final int _cursorIndexOfIsBillwiseOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isBillwiseOn");
          final LedgerEntry _result;
          // Only the first row is read. An empty cursor leads straight to a null result.
          if(_cursor.moveToFirst()) {
            _result = new LedgerEntry();
            // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
            // null rather than going through getString.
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
            // Both timestamps go into primitive fields with no null check.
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
            // Any nonzero integer becomes true, so values other than 0 and 1 written by other code
            // still read as deleted.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _result.isDeleted = _tmp != 0;
            _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfContactDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfContactDetails);
            }
            // The converter receives null when the column is NULL. Whatever it returns for null
            // becomes contactDetails.
            _result.contactDetails = __converter.toContactEntryDetails(_tmp_1);
            _result.creditPeriod = _cursor.getLong(_cursorIndexOfCreditPeriod);
            // Read as a double, matching the bindDouble used on write.
            _result.creditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
            if (_cursor.isNull(_cursorIndexOfCreditLimitType)) {
              _result.creditLimitType = null;
            } else {
              _result.creditLimitType = _cursor.getString(_cursorIndexOfCreditLimitType);
            }
            if (_cursor.isNull(_cursorIndexOfCstNumber)) {
              _result.cstNumber = null;
            } else {
              _result.cstNumber = _cursor.getString(_cursorIndexOfCstNumber);
            }
            if (_cursor.isNull(_cursorIndexOfGstIn)) {
              _result.gstIn = null;
            } else {
              _result.gstIn = _cursor.getString(_cursorIndexOfGstIn);
            }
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
            if (_cursor.isNull(_cursorIndexOfVatTinNumber)) {
              _result.vatTinNumber = null;
            } else {
              _result.vatTinNumber = _cursor.getString(_cursorIndexOfVatTinNumber);
            }
            if (_cursor.isNull(_cursorIndexOfPanNumber)) {
              _result.panNumber = null;
            } else {
              _result.panNumber = _cursor.getString(_cursorIndexOfPanNumber);
            }
            if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
              _result.priceLevel = null;
            } else {
              _result.priceLevel = _cursor.getString(_cursorIndexOfPriceLevel);
            }
            if (_cursor.isNull(_cursorIndexOfGstRegistrationType)) {
              _result.gstRegistrationType = null;
            } else {
              _result.gstRegistrationType = _cursor.getString(_cursorIndexOfGstRegistrationType);
            }
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBillwiseOn);
            // Uses the same nonzero test as isDeleted.
            _result.isBillwiseOn = _tmp_2 != 0;
          } else {
            _result = null;
          }
          // The result is either a fully populated entity or null; no half-filled object is
          // returned.
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to the pool. Both steps run even
          // if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Counts live rows whose parentGroup appears in party, with createdAt inside the window, status
  // not REJECTED and tallyUpdatedAt at or below zero. The count goes into the second
  // EntryTotalAndCount constructor argument, and the other three arguments are null.
  @Override
  public Object getPendingEntriesCount(final long startDate, final long endDate,
      final Continuation<? super EntryTotalAndCount> continuation) {
    // BETWEEN includes both ends. With startDate 100 and endDate 200, rows created at 100, 150 and
    // 200 count, and one created at 201 does not. A NULL status makes NOT LIKE yield NULL, so such
    // rows are left out. For the IN test to be valid, SELECT * FROM party must return a single
    // column.
    final String _sql = "\n"
            + "        SELECT COUNT(*) AS pending_count\n"
            + "        FROM ledger_entry\n"
            + "        WHERE (parentGroup IN (SELECT * FROM party))\n"
            + "        AND (createdAt BETWEEN ? AND ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt <= 0)\n"
            + "        AND isDeleted = 0\n"
            + "    ";
    // The two arguments are the lower and upper bounds of BETWEEN.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startDate must fill the first placeholder and endDate the second. If endDate is smaller than
    // startDate, BETWEEN matches nothing and the count is 0.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          // COUNT(*) without GROUP BY always returns exactly one non-NULL row. The null branches
          // here therefore never produce a null count from this query.
          if(_cursor.moveToFirst()) {
            final Long _tmpPending_count;
            if (_cursor.isNull(0)) {
              _tmpPending_count = null;
            } else {
              _tmpPending_count = _cursor.getLong(0);
            }
            // Only the second slot is filled; callers combining the three counts read each from
            // its own position.
            _result = new EntryTotalAndCount(null, _tmpPending_count, null, null);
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

  // Counts live rows in the party groups and the date window that are not REJECTED, have
  // tallyUpdatedAt above zero and have no tallyErrorMessage. The count goes into the third
  // constructor argument.
  @Override
  public Object getSuccessEntriesCount(final long startDate, final long endDate,
      final Continuation<? super EntryTotalAndCount> continuation) {
    // These rows never overlap the pending rows, because one filter needs tallyUpdatedAt <= 0 and
    // the other needs tallyUpdatedAt > 0. A NULL status again drops the row.
    final String _sql = "\n"
            + "        SELECT COUNT(*) AS success_count\n"
            + "        FROM ledger_entry\n"
            + "        WHERE (parentGroup IN (SELECT * FROM party))\n"
            + "        AND (createdAt BETWEEN ? AND ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt > 0 AND tallyErrorMessage IS NULL)\n"
            + "        AND isDeleted = 0\n"
            + "    ";
    // The argument layout is the same as in the pending count: two bounds bound as longs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          // Like the pending count, the single aggregate row is always present.
          if(_cursor.moveToFirst()) {
            final Long _tmpSuccess_count;
            if (_cursor.isNull(0)) {
              _tmpSuccess_count = null;
            } else {
              _tmpSuccess_count = _cursor.getLong(0);
            }
            // Only the third slot carries a value here.
            _result = new EntryTotalAndCount(null, null, _tmpSuccess_count, null);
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

  // Counts live rows in the party groups and the date window that are either REJECTED or have
  // tallyUpdatedAt above zero together with a tallyErrorMessage. The count goes into the fourth
  // constructor argument.
  @Override
  public Object getFailedEntriesCount(final long startDate, final long endDate,
      final Continuation<? super EntryTotalAndCount> continuation) {
    // The parentheses keep the OR inside the AND chain. A REJECTED row counts here whatever its
    // tallyUpdatedAt, and pending and success both exclude REJECTED, so the three groups never
    // overlap. A row with NULL status and tallyUpdatedAt <= 0 matches none of the three.
    final String _sql = "\n"
            + "        SELECT COUNT(*) AS failed_count\n"
            + "        FROM ledger_entry\n"
            + "        WHERE (parentGroup IN (SELECT * FROM party))\n"
            + "        AND (createdAt BETWEEN ? AND ?)\n"
            + "        AND (status LIKE 'REJECTED' OR ( tallyUpdatedAt>0 AND tallyErrorMessage IS NOT NULL))\n"
            + "        AND isDeleted = 0\n"
            + "    ";
    // The date bounds are bound in the same order as in the other two counts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          // One aggregate row is always returned, so this branch is the one taken.
          if(_cursor.moveToFirst()) {
            final Long _tmpFailed_count;
            if (_cursor.isNull(0)) {
              _tmpFailed_count = null;
            } else {
              _tmpFailed_count = _cursor.getLong(0);
            }
            // Only the fourth slot carries a value.
            _result = new EntryTotalAndCount(null, null, null, _tmpFailed_count);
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

  // Pages through the same rows the pending count counts, ordered by createdAt as sortOption
  // selects. It only builds and returns a factory; no SQL runs until the paging library asks for a
  // data source and loads a page.
  @Override
  public DataSource.Factory<Integer, LedgerEntry> getPendingEntries(final long startDate, final long endDate,
      final int sortOption) {
    // With sortOption 0, the first CASE yields createdAt and the second yields NULL for every row,
    // so rows run oldest first. With 1, the first is NULL everywhere and the second gives newest
    // first. Any other value makes both NULL, so the order is not defined.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM ledger_entry\n"
            + "        WHERE (parentGroup IN (SELECT * FROM party))\n"
            + "        AND (createdAt BETWEEN ? AND ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt <= 0)\n"
            + "        AND isDeleted = 0\n"
            + "        ORDER BY\n"
            + "        CASE WHEN ?=0 THEN createdAt END ASC,\n"
            + "        CASE WHEN ?=1 THEN createdAt END DESC\n"
            + "    ";
    // Four arguments: the two date bounds, then sortOption once for each CASE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // The same sortOption value fills both CASE placeholders. Only one CASE is non-NULL for a
    // given value.
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortOption);
    // The statement is acquired and bound once, here, and shared by every data source this factory
    // creates. A refresh reuses the same dates and sort order; a new range needs a new call.
    return new DataSource.Factory<Integer, LedgerEntry>() {
      @Override
      public LimitOffsetDataSource<LedgerEntry> create() {
        // Listing both ledger_entry and party makes the data source invalid when either table
        // changes. The paging library then creates a fresh source from this factory. party is
        // listed because the IN subquery reads it. The source loads each page by wrapping the
        // query with LIMIT and OFFSET.
        return new LimitOffsetDataSource<LedgerEntry>(__db, _statement, false, true, "ledger_entry","party") {
          @Override
          public List<LedgerEntry> convertRows(Cursor cursor) {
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
            final int _cursorIndexOfContactDetails = CursorUtil.getColumnIndexOrThrow(cursor, "contactDetails");
            final int _cursorIndexOfCreditPeriod = CursorUtil.getColumnIndexOrThrow(cursor, "creditPeriod");
            final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(cursor, "creditLimit");
            final int _cursorIndexOfCreditLimitType = CursorUtil.getColumnIndexOrThrow(cursor, "creditLimitType");
            final int _cursorIndexOfCstNumber = CursorUtil.getColumnIndexOrThrow(cursor, "cstNumber");
            final int _cursorIndexOfGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "gstIn");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfVatTinNumber = CursorUtil.getColumnIndexOrThrow(cursor, "vatTinNumber");
            final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(cursor, "panNumber");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfGstRegistrationType = CursorUtil.getColumnIndexOrThrow(cursor, "gstRegistrationType");
            final int _cursorIndexOfIsBillwiseOn = CursorUtil.getColumnIndexOrThrow(cursor, "isBillwiseOn");
            // Sized to the number of rows in this page.
            final List<LedgerEntry> _result = new ArrayList<LedgerEntry>(cursor.getCount());
            // Walks each row of the page once, from before the first row. An empty page gives an
            // empty list.
            while(cursor.moveToNext()) {
              final LedgerEntry _item;
              _item = new LedgerEntry();
              // Nullable text columns use the isNull check so SQL NULL stays null.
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
              // A nonzero value reads as true. It is always false here, because the query keeps
              // only isDeleted = 0.
              _item.isDeleted = _tmp != 0;
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfContactDetails)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfContactDetails);
              }
              // The stored text goes back through the shared converter, with null passed through
              // when the column is NULL.
              _item.contactDetails = __converter.toContactEntryDetails(_tmp_1);
              _item.creditPeriod = cursor.getLong(_cursorIndexOfCreditPeriod);
              _item.creditLimit = cursor.getDouble(_cursorIndexOfCreditLimit);
              if (cursor.isNull(_cursorIndexOfCreditLimitType)) {
                _item.creditLimitType = null;
              } else {
                _item.creditLimitType = cursor.getString(_cursorIndexOfCreditLimitType);
              }
              if (cursor.isNull(_cursorIndexOfCstNumber)) {
                _item.cstNumber = null;
              } else {
                _item.cstNumber = cursor.getString(_cursorIndexOfCstNumber);
              }
              if (cursor.isNull(_cursorIndexOfGstIn)) {
                _item.gstIn = null;
              } else {
                _item.gstIn = cursor.getString(_cursorIndexOfGstIn);
              }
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
              if (cursor.isNull(_cursorIndexOfVatTinNumber)) {
                _item.vatTinNumber = null;
              } else {
                _item.vatTinNumber = cursor.getString(_cursorIndexOfVatTinNumber);
              }
              if (cursor.isNull(_cursorIndexOfPanNumber)) {
                _item.panNumber = null;
              } else {
                _item.panNumber = cursor.getString(_cursorIndexOfPanNumber);
              }
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              if (cursor.isNull(_cursorIndexOfGstRegistrationType)) {
                _item.gstRegistrationType = null;
              } else {
                _item.gstRegistrationType = cursor.getString(_cursorIndexOfGstRegistrationType);
              }
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsBillwiseOn);
              _item.isBillwiseOn = _tmp_2 != 0;
              // Items are appended in cursor order, which keeps the ORDER BY chosen by sortOption
              // within the page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages through the same rows the success count counts, ordered by createdAt as sortOption
  // selects. A factory is returned and no SQL runs until a page is loaded.
  @Override
  public DataSource.Factory<Integer, LedgerEntry> getSuccessEntries(final long startDate, final long endDate,
      final int sortOption) {
    // The filter matches getSuccessEntriesCount exactly, and the ORDER BY uses the same two-CASE
    // switch as the pending list. Changing one filter without the other would make the list and
    // its count disagree.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM ledger_entry\n"
            + "        WHERE (parentGroup IN (SELECT * FROM party))\n"
            + "        AND (createdAt BETWEEN ? AND ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt > 0 AND tallyErrorMessage IS NULL)\n"
            + "        AND isDeleted = 0\n"
            + "        ORDER BY\n"
            + "        CASE WHEN ?=0 THEN createdAt END ASC,\n"
            + "        CASE WHEN ?=1 THEN createdAt END DESC\n"
            + "    ";
    // The arguments are bound as in the pending list: date bounds first, then sortOption twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortOption);
    // As in the pending list, all sources from this factory share the one bound statement.
    return new DataSource.Factory<Integer, LedgerEntry>() {
      @Override
      public LimitOffsetDataSource<LedgerEntry> create() {
        // Invalidation watches ledger_entry and party, so changes to either reload the paged list.
        return new LimitOffsetDataSource<LedgerEntry>(__db, _statement, false, true, "ledger_entry","party") {
          @Override
          public List<LedgerEntry> convertRows(Cursor cursor) {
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
            final int _cursorIndexOfContactDetails = CursorUtil.getColumnIndexOrThrow(cursor, "contactDetails");
            final int _cursorIndexOfCreditPeriod = CursorUtil.getColumnIndexOrThrow(cursor, "creditPeriod");
            final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(cursor, "creditLimit");
            final int _cursorIndexOfCreditLimitType = CursorUtil.getColumnIndexOrThrow(cursor, "creditLimitType");
            final int _cursorIndexOfCstNumber = CursorUtil.getColumnIndexOrThrow(cursor, "cstNumber");
            final int _cursorIndexOfGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "gstIn");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfVatTinNumber = CursorUtil.getColumnIndexOrThrow(cursor, "vatTinNumber");
            final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(cursor, "panNumber");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfGstRegistrationType = CursorUtil.getColumnIndexOrThrow(cursor, "gstRegistrationType");
            final int _cursorIndexOfIsBillwiseOn = CursorUtil.getColumnIndexOrThrow(cursor, "isBillwiseOn");
            // Page-sized list, filled in cursor order.
            final List<LedgerEntry> _result = new ArrayList<LedgerEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final LedgerEntry _item;
              _item = new LedgerEntry();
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
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfContactDetails)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfContactDetails);
              }
              // contactDetails is decoded the same way as everywhere else in this class.
              _item.contactDetails = __converter.toContactEntryDetails(_tmp_1);
              _item.creditPeriod = cursor.getLong(_cursorIndexOfCreditPeriod);
              _item.creditLimit = cursor.getDouble(_cursorIndexOfCreditLimit);
              if (cursor.isNull(_cursorIndexOfCreditLimitType)) {
                _item.creditLimitType = null;
              } else {
                _item.creditLimitType = cursor.getString(_cursorIndexOfCreditLimitType);
              }
              if (cursor.isNull(_cursorIndexOfCstNumber)) {
                _item.cstNumber = null;
              } else {
                _item.cstNumber = cursor.getString(_cursorIndexOfCstNumber);
              }
              if (cursor.isNull(_cursorIndexOfGstIn)) {
                _item.gstIn = null;
              } else {
                _item.gstIn = cursor.getString(_cursorIndexOfGstIn);
              }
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
              if (cursor.isNull(_cursorIndexOfVatTinNumber)) {
                _item.vatTinNumber = null;
              } else {
                _item.vatTinNumber = cursor.getString(_cursorIndexOfVatTinNumber);
              }
              if (cursor.isNull(_cursorIndexOfPanNumber)) {
                _item.panNumber = null;
              } else {
                _item.panNumber = cursor.getString(_cursorIndexOfPanNumber);
              }
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              if (cursor.isNull(_cursorIndexOfGstRegistrationType)) {
                _item.gstRegistrationType = null;
              } else {
                _item.gstRegistrationType = cursor.getString(_cursorIndexOfGstRegistrationType);
              }
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsBillwiseOn);
              _item.isBillwiseOn = _tmp_2 != 0;
              // Appending keeps the page's sort order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages through the same rows the failed count counts, ordered by createdAt as sortOption
  // selects. Only the factory is built here.
  @Override
  public DataSource.Factory<Integer, LedgerEntry> getFailedEntries(final long startDate, final long endDate,
      final int sortOption) {
    // The filter matches getFailedEntriesCount, including the OR that admits every REJECTED row.
    // Rows with an error message are included only once tallyUpdatedAt is above zero.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM ledger_entry\n"
            + "        WHERE (parentGroup IN (SELECT * FROM party))\n"
            + "        AND (createdAt BETWEEN ? AND ?)\n"
            + "        AND (status LIKE 'REJECTED' OR ( tallyUpdatedAt>0 AND tallyErrorMessage IS NOT NULL))\n"
            + "        AND isDeleted = 0\n"
            + "        ORDER BY\n"
            + "        CASE WHEN ?=0 THEN createdAt END ASC,\n"
            + "        CASE WHEN ?=1 THEN createdAt END DESC\n"
            + "    ";
    // Four arguments, bound in the same layout as the other two lists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortOption);
    return new DataSource.Factory<Integer, LedgerEntry>() {
      @Override
      public LimitOffsetDataSource<LedgerEntry> create() {
        // The table list for invalidation is the same as in the other lists, so edits in party
        // also refresh this view.
        return new LimitOffsetDataSource<LedgerEntry>(__db, _statement, false, true, "ledger_entry","party") {
          @Override
          public List<LedgerEntry> convertRows(Cursor cursor) {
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
            final int _cursorIndexOfContactDetails = CursorUtil.getColumnIndexOrThrow(cursor, "contactDetails");
            final int _cursorIndexOfCreditPeriod = CursorUtil.getColumnIndexOrThrow(cursor, "creditPeriod");
            final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(cursor, "creditLimit");
            final int _cursorIndexOfCreditLimitType = CursorUtil.getColumnIndexOrThrow(cursor, "creditLimitType");
            final int _cursorIndexOfCstNumber = CursorUtil.getColumnIndexOrThrow(cursor, "cstNumber");
            final int _cursorIndexOfGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "gstIn");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfVatTinNumber = CursorUtil.getColumnIndexOrThrow(cursor, "vatTinNumber");
            final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(cursor, "panNumber");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfGstRegistrationType = CursorUtil.getColumnIndexOrThrow(cursor, "gstRegistrationType");
            final int _cursorIndexOfIsBillwiseOn = CursorUtil.getColumnIndexOrThrow(cursor, "isBillwiseOn");
            // Page-sized list, filled in cursor order.
            final List<LedgerEntry> _result = new ArrayList<LedgerEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final LedgerEntry _item;
              _item = new LedgerEntry();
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
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfContactDetails)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfContactDetails);
              }
              // The converter decodes contactDetails, passing null through.
              _item.contactDetails = __converter.toContactEntryDetails(_tmp_1);
              _item.creditPeriod = cursor.getLong(_cursorIndexOfCreditPeriod);
              _item.creditLimit = cursor.getDouble(_cursorIndexOfCreditLimit);
              if (cursor.isNull(_cursorIndexOfCreditLimitType)) {
                _item.creditLimitType = null;
              } else {
                _item.creditLimitType = cursor.getString(_cursorIndexOfCreditLimitType);
              }
              if (cursor.isNull(_cursorIndexOfCstNumber)) {
                _item.cstNumber = null;
              } else {
                _item.cstNumber = cursor.getString(_cursorIndexOfCstNumber);
              }
              if (cursor.isNull(_cursorIndexOfGstIn)) {
                _item.gstIn = null;
              } else {
                _item.gstIn = cursor.getString(_cursorIndexOfGstIn);
              }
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
              if (cursor.isNull(_cursorIndexOfVatTinNumber)) {
                _item.vatTinNumber = null;
              } else {
                _item.vatTinNumber = cursor.getString(_cursorIndexOfVatTinNumber);
              }
              if (cursor.isNull(_cursorIndexOfPanNumber)) {
                _item.panNumber = null;
              } else {
                _item.panNumber = cursor.getString(_cursorIndexOfPanNumber);
              }
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              if (cursor.isNull(_cursorIndexOfGstRegistrationType)) {
                _item.gstRegistrationType = null;
              } else {
                _item.gstRegistrationType = cursor.getString(_cursorIndexOfGstRegistrationType);
              }
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsBillwiseOn);
              _item.isBillwiseOn = _tmp_2 != 0;
              // Appending keeps the page's sort order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns every row whose serverUpdatedAt is at or below zero, with no set order. Unlike the
  // other reads, it filters neither on isDeleted nor on party or date, so rows marked deleted are
  // returned too. An empty table gives an empty list.
  @Override
  public Object getEntriesToBeUpload(
      final Continuation<? super List<? extends LedgerEntry>> continuation) {
    // The explicit column list with aliases fixes positions 0 to 25 in the same order as the
    // insert's column list. That is why the mapping below reads by fixed index rather than by
    // name.
    final String _sql = "\n"
            + "        SELECT `ledger_entry`.`_id` AS `_id`, `ledger_entry`.`name` AS `name`, `ledger_entry`.`parentGroup` AS `parentGroup`, `ledger_entry`.`serverUpdatedAt` AS `serverUpdatedAt`, `ledger_entry`.`tallyUpdatedAt` AS `tallyUpdatedAt`, `ledger_entry`.`companyId` AS `companyId`, `ledger_entry`.`userId` AS `userId`, `ledger_entry`.`userName` AS `userName`, `ledger_entry`.`userEmail` AS `userEmail`, `ledger_entry`.`isDeleted` AS `isDeleted`, `ledger_entry`.`updatedAt` AS `updatedAt`, `ledger_entry`.`createdAt` AS `createdAt`, `ledger_entry`.`contactDetails` AS `contactDetails`, `ledger_entry`.`creditPeriod` AS `creditPeriod`, `ledger_entry`.`creditLimit` AS `creditLimit`, `ledger_entry`.`creditLimitType` AS `creditLimitType`, `ledger_entry`.`cstNumber` AS `cstNumber`, `ledger_entry`.`gstIn` AS `gstIn`, `ledger_entry`.`status` AS `status`, `ledger_entry`.`tallyErrorMessage` AS `tallyErrorMessage`, `ledger_entry`.`tallyMasterId` AS `tallyMasterId`, `ledger_entry`.`vatTinNumber` AS `vatTinNumber`, `ledger_entry`.`panNumber` AS `panNumber`, `ledger_entry`.`priceLevel` AS `priceLevel`, `ledger_entry`.`gstRegistrationType` AS `gstRegistrationType`, `ledger_entry`.`isBillwiseOn` AS `isBillwiseOn`\n"
            + "        FROM ledger_entry\n"
            + "        WHERE serverUpdatedAt <= 0\n"
            + "    ";
    // The query has no placeholders, so the pooled statement takes zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a suspending read outside a transaction, like the other single-shot queries.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends LedgerEntry>>() {
      @Override
      public List<? extends LedgerEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The whole result is loaded into memory at once, sized from the cursor's row count.
          final List<LedgerEntry> _result = new ArrayList<LedgerEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LedgerEntry _item;
            _item = new LedgerEntry();
            // Index 0 is _id and index 25 is isBillwiseOn, following the SELECT list. Reordering
            // that list requires changing every index here.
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
            // Index 9 still maps isDeleted. Because the query does not filter on it, callers can
            // see which rows are marked deleted.
            _tmp = _cursor.getInt(9);
            _item.isDeleted = _tmp != 0;
            _item.updatedAt = _cursor.getLong(10);
            _item.createdAt = _cursor.getLong(11);
            final String _tmp_1;
            if (_cursor.isNull(12)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(12);
            }
            // Index 12 holds the contactDetails text, which the converter decodes.
            _item.contactDetails = __converter.toContactEntryDetails(_tmp_1);
            _item.creditPeriod = _cursor.getLong(13);
            _item.creditLimit = _cursor.getDouble(14);
            if (_cursor.isNull(15)) {
              _item.creditLimitType = null;
            } else {
              _item.creditLimitType = _cursor.getString(15);
            }
            if (_cursor.isNull(16)) {
              _item.cstNumber = null;
            } else {
              _item.cstNumber = _cursor.getString(16);
            }
            if (_cursor.isNull(17)) {
              _item.gstIn = null;
            } else {
              _item.gstIn = _cursor.getString(17);
            }
            if (_cursor.isNull(18)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(18);
            }
            if (_cursor.isNull(19)) {
              _item.tallyErrorMessage = null;
            } else {
              _item.tallyErrorMessage = _cursor.getString(19);
            }
            if (_cursor.isNull(20)) {
              _item.tallyMasterId = null;
            } else {
              _item.tallyMasterId = _cursor.getString(20);
            }
            if (_cursor.isNull(21)) {
              _item.vatTinNumber = null;
            } else {
              _item.vatTinNumber = _cursor.getString(21);
            }
            if (_cursor.isNull(22)) {
              _item.panNumber = null;
            } else {
              _item.panNumber = _cursor.getString(22);
            }
            if (_cursor.isNull(23)) {
              _item.priceLevel = null;
            } else {
              _item.priceLevel = _cursor.getString(23);
            }
            if (_cursor.isNull(24)) {
              _item.gstRegistrationType = null;
            } else {
              _item.gstRegistrationType = _cursor.getString(24);
            }
            final int _tmp_2;
            // Index 25, the last column, restores isBillwiseOn from 0/1.
            _tmp_2 = _cursor.getInt(25);
            _item.isBillwiseOn = _tmp_2 != 0;
            _result.add(_item);
          }
          // An empty list, never null, when no row qualifies.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Matches name with LIKE, so the match ignores ASCII case, and % or _ inside name act as
  // wildcards; "a%" matches any name starting with a or A. Rejected and deleted rows are skipped.
  // LIMIT 1 without ORDER BY means that when several rows match, which one is returned is not
  // fixed. A null name matches nothing and yields null.
  @Override
  public Object getEntryByName(final String name,
      final Continuation<? super LedgerEntry> continuation) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM ledger_entry\n"
            + "        WHERE name LIKE ?\n"
            + "        AND status NOT LIKE 'REJECTED'\n"
            + "        AND isDeleted = 0\n"
            + "        LIMIT 1\n"
            + "    ";
    // One placeholder, for the LIKE pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and LIKE NULL is never true, so the result is null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LedgerEntry>() {
      @Override
      public LedgerEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found by name, as in getEntry, because the query uses SELECT *.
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
          final int _cursorIndexOfContactDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDetails");
          final int _cursorIndexOfCreditPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "creditPeriod");
          final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLimit");
          final int _cursorIndexOfCreditLimitType = CursorUtil.getColumnIndexOrThrow(_cursor, "creditLimitType");
          final int _cursorIndexOfCstNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cstNumber");
          final int _cursorIndexOfGstIn = CursorUtil.getColumnIndexOrThrow(_cursor, "gstIn");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyErrorMessage");
          final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyMasterId");
          final int _cursorIndexOfVatTinNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vatTinNumber");
          final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "panNumber");
          final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLevel");
          final int _cursorIndexOfGstRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "gstRegistrationType");
          final int _cursorIndexOfIsBillwiseOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isBillwiseOn");
          final LedgerEntry _result;
          // With LIMIT 1 there is at most one row, and none leads to null.
          if(_cursor.moveToFirst()) {
            _result = new LedgerEntry();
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
            _result.isDeleted = _tmp != 0;
            _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfContactDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfContactDetails);
            }
            // contactDetails is decoded the same way as in getEntry.
            _result.contactDetails = __converter.toContactEntryDetails(_tmp_1);
            _result.creditPeriod = _cursor.getLong(_cursorIndexOfCreditPeriod);
            _result.creditLimit = _cursor.getDouble(_cursorIndexOfCreditLimit);
            if (_cursor.isNull(_cursorIndexOfCreditLimitType)) {
              _result.creditLimitType = null;
            } else {
              _result.creditLimitType = _cursor.getString(_cursorIndexOfCreditLimitType);
            }
            if (_cursor.isNull(_cursorIndexOfCstNumber)) {
              _result.cstNumber = null;
            } else {
              _result.cstNumber = _cursor.getString(_cursorIndexOfCstNumber);
            }
            if (_cursor.isNull(_cursorIndexOfGstIn)) {
              _result.gstIn = null;
            } else {
              _result.gstIn = _cursor.getString(_cursorIndexOfGstIn);
            }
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
            if (_cursor.isNull(_cursorIndexOfVatTinNumber)) {
              _result.vatTinNumber = null;
            } else {
              _result.vatTinNumber = _cursor.getString(_cursorIndexOfVatTinNumber);
            }
            if (_cursor.isNull(_cursorIndexOfPanNumber)) {
              _result.panNumber = null;
            } else {
              _result.panNumber = _cursor.getString(_cursorIndexOfPanNumber);
            }
            if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
              _result.priceLevel = null;
            } else {
              _result.priceLevel = _cursor.getString(_cursorIndexOfPriceLevel);
            }
            if (_cursor.isNull(_cursorIndexOfGstRegistrationType)) {
              _result.gstRegistrationType = null;
            } else {
              _result.gstRegistrationType = _cursor.getString(_cursorIndexOfGstRegistrationType);
            }
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBillwiseOn);
            _result.isBillwiseOn = _tmp_2 != 0;
          } else {
            _result = null;
          }
          // Returns the first matching entity or null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // A blocking call that runs on the caller's thread. It returns the smallest createdAt in the
  // table.
  @Override
  public long getMinimumValueOfField() {
    // MIN covers every row, including those marked deleted, REJECTED or outside party, so the
    // result may fall outside what the filtered lists show.
    final String _sql = "SELECT MIN(createdAt) FROM ledger_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking query is not issued from inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate without GROUP BY always returns one row, so this branch runs even on an empty
      // table. In that case the value comes from reading a NULL through getLong, not from the 0
      // fallback below.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if the read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // A blocking call that returns the largest createdAt over every row, with the same lack of
  // filters and the same thread check as the minimum.
  @Override
  public long getMaximumValueOfField() {
    final String _sql = "SELECT MAX(createdAt) FROM ledger_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // As with MIN, the single aggregate row is always present, so the fallback below is not what
      // an empty table produces.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the one converter used here is created directly in the field above
  // rather than supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
