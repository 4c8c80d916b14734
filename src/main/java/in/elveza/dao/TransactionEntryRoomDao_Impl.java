/*
 * Stores and reads rows of the transaction_entry table through Room, mapping each row to a
 * TransactionEntry of 37 columns. Writes go through one insertion adapter whose bind step turns
 * fields into statement arguments. Four converter fields turn list and object fields into single
 * strings and back. Reads share one pattern: acquire a pooled query, bind its arguments, run it,
 * copy each column into a new TransactionEntry, then close the cursor and release the query. Three
 * filters (pending, success and failed) split entries by status, dataVersion and the tally fields,
 * each offered as a sum-and-count and as a paged, sortable list. The suspend methods run through
 * CoroutinesRoom, while getEntryCount and the two date-range methods block the calling thread.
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
import in.elveza.pojo.data_entry.BankAllocation;
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.realm.Event;
import in.elveza.pojo.room.TransactionEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements TransactionEntryRoomDao against the single RoomDatabase handed to the constructor.
 * Every method reads or writes through that database, and the converter instances belong to this
 * DAO object, so all of its queries share them.
 */
public final class TransactionEntryRoomDao_Impl implements TransactionEntryRoomDao {
  /**
   * Database that every query and transaction here runs on. It is also handed to the insertion
   * adapter and to each paged data source, so they use the same connections and the same change
   * tracking.
   */
  private final RoomDatabase __db;

  /**
   * Holds the one insert statement described by createQuery, and both insert methods go through
   * it. Changing the column list therefore means changing createQuery and bind together, keeping
   * positions aligned.
   */
  private final EntityInsertionAdapter<TransactionEntry> __insertionAdapterOfTransactionEntry;

  /**
   * Turns the events list into one string column on insert and parses it back on every read path
   * below. The billEntries, bankAllocation and entryLocation converters that follow do the same
   * for their own fields.
   */
  private final Event.Converter __eventConverter = new Event.Converter();

  private final BillEntry.Converter __billEntryConverter = new BillEntry.Converter();

  private final BankAllocation.Converter __bankAllocationConverter = new BankAllocation.Converter();

  private final EntryLocation.Converter __entryLocationConverter = new EntryLocation.Converter();

  /**
   * Builds the insertion adapter once per DAO. Room compiles its SQL when an insert first needs it
   * and may reuse the compiled statement for later inserts.
   */
  public TransactionEntryRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionEntry = new EntityInsertionAdapter<TransactionEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row breaks a uniqueness or primary-key constraint,
        // SQLite deletes the conflicting row and inserts this one, so inserting an entry whose key
        // already exists overwrites all 37 columns rather than failing. The column names here must
        // stay in the same order as bind positions 1 to 37 below.
        return "INSERT OR REPLACE INTO `transaction_entry` (`_id`,`createdAt`,`updatedAt`,`date`,`partyId`,`partyMasterId`,`customId`,`type`,`customType`,`isDeleted`,`isMailSent`,`total`,`userId`,`userName`,`events`,`billEntries`,`companyId`,`partyAddress`,`status`,`mode`,`bankName`,`bankMasterId`,`dataVersion`,`isOptional`,`serverUpdatedAt`,`tallyUpdatedAt`,`tallyMasterId`,`tallyInsertSuccess`,`tallyErrorMessage`,`narration`,`bankAllocation`,`entryLocation`,`costCenterName`,`partyStateName`,`placeOfSupply`,`companyGstIn`,`companyGstState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionEntry value) {
        // _id is bound as NULL when unset. Whether SQLite then fills in a key or rejects the row
        // depends on how the table is defined.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        // createdAt, updatedAt and date are bound without a null check, so they must hold a value
        // when an entry is inserted.
        stmt.bindLong(2, value.createdAt);
        stmt.bindLong(3, value.updatedAt);
        stmt.bindLong(4, value.date);
        // The text fields from partyId onward follow one pattern: null becomes SQL NULL, and
        // anything else is bound as text. partyId matters later, because the read filters test it
        // against the party table.
        if (value.partyId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.partyId);
        }
        if (value.partyMasterId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.partyMasterId);
        }
        if (value.customId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.customId);
        }
        if (value.type == null) {
          stmt.bindNull(8);
        } else {
          // type is the column the read filters match with LIKE, so stored text and the caller's
          // pattern are compared without regard to ASCII letter case.
          stmt.bindString(8, value.type);
        }
        if (value.customType == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.customType);
        }
        // Booleans are stored as integers, true as 1 and false as 0. The readers turn any non-zero
        // value back into true, and the filters compare tallyInsertSuccess against exactly 0 or 1.
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1 = value.isMailSent ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // total is bound as a floating-point value; SUM(total) in the aggregate queries adds these
        // values.
        stmt.bindDouble(12, value.total);
        if (value.userId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.userId);
        }
        if (value.userName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.userName);
        }
        // The converter turns the events list into one string. If it returns null, the column gets
        // SQL NULL, and every reader hands that null back to toEventList.
        final String _tmp_2 = __eventConverter.fromEventList(value.events);
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        // billEntries takes the same string round trip as events, through the bill-entry
        // converter.
        final String _tmp_3 = __billEntryConverter.fromBillEntryList(value.billEntries);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        if (value.companyId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.companyId);
        }
        if (value.partyAddress == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.partyAddress);
        }
        // status is stored as given. The read filters treat any value matching 'REJECTED' under
        // LIKE as failed, whatever the tally fields say.
        if (value.status == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.status);
        }
        if (value.mode == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.mode);
        }
        if (value.bankName == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.bankName);
        }
        if (value.bankMasterId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.bankMasterId);
        }
        // dataVersion is bound without a null check. The pending and success filters include a row
        // only when this is at least 3, and the failed filter requires it for rows that are not
        // rejected.
        stmt.bindLong(23, value.dataVersion);
        final int _tmp_4 = value.isOptional ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        // serverUpdatedAt is the column getEntriesToBeUploaded tests: a row stored with 0 here is
        // returned by that query.
        stmt.bindLong(25, value.serverUpdatedAt);
        // tallyUpdatedAt splits the filters. A value of 0 or less means pending, and a value above
        // 0 sends the row to success or failed, depending on tallyInsertSuccess.
        stmt.bindLong(26, value.tallyUpdatedAt);
        if (value.tallyMasterId == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.tallyMasterId);
        }
        // tallyInsertSuccess becomes 1 or 0 here. With tallyUpdatedAt above 0, a 1 places a
        // non-rejected row under success and a 0 places it under failed.
        final int _tmp_5 = value.tallyInsertSuccess ? 1 : 0;
        stmt.bindLong(28, _tmp_5);
        if (value.tallyErrorMessage == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.tallyErrorMessage);
        }
        if (value.narration == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.narration);
        }
        // bankAllocation and entryLocation are single objects rather than lists. Each is stored as
        // one string column through its own converter, with a null result stored as SQL NULL.
        final String _tmp_6 = __bankAllocationConverter.fromBankAllocation(value.bankAllocation);
        if (_tmp_6 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_6);
        }
        final String _tmp_7 = __entryLocationConverter.fromEntryLocation(value.entryLocation);
        if (_tmp_7 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_7);
        }
        if (value.costCenterName == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.costCenterName);
        }
        if (value.partyStateName == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.partyStateName);
        }
        if (value.placeOfSupply == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.placeOfSupply);
        }
        if (value.companyGstIn == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.companyGstIn);
        }
        if (value.companyGstState == null) {
          stmt.bindNull(37);
        } else {
          // Position 37 is the last placeholder, so the number of question marks in createQuery
          // must equal the highest index bound here.
          stmt.bindString(37, value.companyGstState);
        }
      }
    };
  }

  @Override
  public Object insert(final TransactionEntry transaction, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction commits only once setTransactionSuccessful has run. If
        // insertAndReturnId throws, the finally block ends the transaction without that flag, and
        // SQLite rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTransactionEntry.insertAndReturnId(transaction);
          // Marks the work for commit. This must come after the insert and before endTransaction,
          // or the row is discarded.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends TransactionEntry> transactions,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter runs the same compiled insert once per element and collects each rowid in
          // turn.
          final List<Long> _result = __insertionAdapterOfTransactionEntry.insertAndReturnIdsList(transactions);
          // This line is reached only if every element was inserted. A failure anywhere in the
          // list skips it, so the finally block rolls back rows already written, and none of the
          // batch is kept.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getEntry(final String id, final Continuation<? super TransactionEntry> continuation) {
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM transaction_entry\n"
            + "            WHERE _id=?\n"
            + "            AND isDeleted=0\n"
            + "        ";
    // Takes a pooled query object sized for one argument. It must be released once the cursor is
    // read, which the finally block at the end of the callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // CoroutinesRoom.execute cancels this signal if the calling coroutine is cancelled while the
    // read is pending.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction, on Room's query executor. The SQL runs only
    // when the callable does, not when getEntry is called.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TransactionEntry>() {
      @Override
      public TransactionEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row is read.
          // getColumnIndexOrThrow throws if the result has no column of that name, so a renamed
          // column fails here rather than reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "partyId");
          final int _cursorIndexOfPartyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "partyMasterId");
          final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(_cursor, "customType");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isMailSent");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfBillEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "billEntries");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfPartyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "partyAddress");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
          final int _cursorIndexOfBankMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankMasterId");
          final int _cursorIndexOfDataVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dataVersion");
          final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(_cursor, "isOptional");
          final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUpdatedAt");
          final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyUpdatedAt");
          final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyMasterId");
          final int _cursorIndexOfTallyInsertSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyInsertSuccess");
          final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyErrorMessage");
          final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(_cursor, "narration");
          final int _cursorIndexOfBankAllocation = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAllocation");
          final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "entryLocation");
          final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "costCenterName");
          final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "partyStateName");
          final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOfSupply");
          final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstIn");
          final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstState");
          final TransactionEntry _result;
          // Only the first row is read. If the table somehow held several non-deleted rows with
          // this _id, the rest would be ignored.
          if(_cursor.moveToFirst()) {
            _result = new TransactionEntry();
            // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
            // null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result._id = null;
            } else {
              _result._id = _cursor.getString(_cursorIndexOfId);
            }
            _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfPartyId)) {
              _result.partyId = null;
            } else {
              _result.partyId = _cursor.getString(_cursorIndexOfPartyId);
            }
            if (_cursor.isNull(_cursorIndexOfPartyMasterId)) {
              _result.partyMasterId = null;
            } else {
              _result.partyMasterId = _cursor.getString(_cursorIndexOfPartyMasterId);
            }
            if (_cursor.isNull(_cursorIndexOfCustomId)) {
              _result.customId = null;
            } else {
              _result.customId = _cursor.getString(_cursorIndexOfCustomId);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _result.type = null;
            } else {
              _result.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfCustomType)) {
              _result.customType = null;
            } else {
              _result.customType = _cursor.getString(_cursorIndexOfCustomType);
            }
            // Any stored integer other than 0 reads back as true; for example, a stored 2 gives
            // isDeleted true.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _result.isDeleted = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMailSent);
            _result.isMailSent = _tmp_1 != 0;
            _result.total = _cursor.getDouble(_cursorIndexOfTotal);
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
            // The raw string, or null for SQL NULL, is passed to the converter, and the converter
            // decides what a null column turns into.
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEvents);
            }
            // events is rebuilt from the stored string by toEventList, the counterpart of
            // fromEventList on insert.
            _result.events = __eventConverter.toEventList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBillEntries)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfBillEntries);
            }
            _result.billEntries = __billEntryConverter.toBillEntryList(_tmp_3);
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _result.companyId = null;
            } else {
              _result.companyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            if (_cursor.isNull(_cursorIndexOfPartyAddress)) {
              _result.partyAddress = null;
            } else {
              _result.partyAddress = _cursor.getString(_cursorIndexOfPartyAddress);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _result.status = null;
            } else {
              _result.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _result.mode = null;
            } else {
              _result.mode = _cursor.getString(_cursorIndexOfMode);
            }
            if (_cursor.isNull(_cursorIndexOfBankName)) {
              _result.bankName = null;
            } else {
              _result.bankName = _cursor.getString(_cursorIndexOfBankName);
            }
            if (_cursor.isNull(_cursorIndexOfBankMasterId)) {
              _result.bankMasterId = null;
            } else {
              _result.bankMasterId = _cursor.getString(_cursorIndexOfBankMasterId);
            }
            // Android's SQLite cursor returns 0 from getInt or getLong on a NULL column, so the
            // numeric fields read NULL as zero rather than throwing.
            _result.dataVersion = _cursor.getInt(_cursorIndexOfDataVersion);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOptional);
            _result.isOptional = _tmp_4 != 0;
            _result.serverUpdatedAt = _cursor.getLong(_cursorIndexOfServerUpdatedAt);
            _result.tallyUpdatedAt = _cursor.getLong(_cursorIndexOfTallyUpdatedAt);
            if (_cursor.isNull(_cursorIndexOfTallyMasterId)) {
              _result.tallyMasterId = null;
            } else {
              _result.tallyMasterId = _cursor.getString(_cursorIndexOfTallyMasterId);
            }
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTallyInsertSuccess);
            _result.tallyInsertSuccess = _tmp_5 != 0;
            if (_cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
              _result.tallyErrorMessage = null;
            } else {
              _result.tallyErrorMessage = _cursor.getString(_cursorIndexOfTallyErrorMessage);
            }
            if (_cursor.isNull(_cursorIndexOfNarration)) {
              _result.narration = null;
            } else {
              _result.narration = _cursor.getString(_cursorIndexOfNarration);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBankAllocation)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBankAllocation);
            }
            // bankAllocation is rebuilt from its string by the matching converter, as it was
            // stored on insert.
            _result.bankAllocation = __bankAllocationConverter.toBankAllocation(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfEntryLocation)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfEntryLocation);
            }
            _result.entryLocation = __entryLocationConverter.toEntryLocation(_tmp_7);
            if (_cursor.isNull(_cursorIndexOfCostCenterName)) {
              _result.costCenterName = null;
            } else {
              _result.costCenterName = _cursor.getString(_cursorIndexOfCostCenterName);
            }
            if (_cursor.isNull(_cursorIndexOfPartyStateName)) {
              _result.partyStateName = null;
            } else {
              _result.partyStateName = _cursor.getString(_cursorIndexOfPartyStateName);
            }
            if (_cursor.isNull(_cursorIndexOfPlaceOfSupply)) {
              _result.placeOfSupply = null;
            } else {
              _result.placeOfSupply = _cursor.getString(_cursorIndexOfPlaceOfSupply);
            }
            if (_cursor.isNull(_cursorIndexOfCompanyGstIn)) {
              _result.companyGstIn = null;
            } else {
              _result.companyGstIn = _cursor.getString(_cursorIndexOfCompanyGstIn);
            }
            if (_cursor.isNull(_cursorIndexOfCompanyGstState)) {
              _result.companyGstState = null;
            } else {
              _result.companyGstState = _cursor.getString(_cursorIndexOfCompanyGstState);
            }
          } else {
            // When no row matches, the continuation receives null, which callers must handle.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally returns the pooled query
          // even when mapping throws, for example from a converter.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPendingTotalAndCount(final long startDate, final long endDate,
      final String type, final String userId,
      final Continuation<? super EntryTotalAndCount> continuation) {
    // The first clause keeps a row if its partyId is among the values the party table returns, if
    // the userId argument is null, or if the row's userId matches that argument as a LIKE pattern,
    // so a null userId lets every row through. BETWEEN includes both ends: with a start of 100 and
    // an end of 200, dates 100 and 200 both count, and a start after the end matches nothing. A
    // null type makes type LIKE NULL unknown, so nothing matches.
    final String _sql = "\n"
            + "            SELECT SUM(total) AS entry_total, COUNT(*) AS pending_count\n"
            + "            FROM transaction_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party) OR (? IS NULL OR userId LIKE ?))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status NOT LIKE 'REJECTED' AND (dataVersion>=3 AND tallyUpdatedAt<=0))\n"
            + "            AND isDeleted=0\n"
            + "        ";
    // Five placeholders, in order: userId, userId again, start date, end date and type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // userId fills both of the first two placeholders, so the IS NULL test and the LIKE match see
    // the same value. Any % or _ inside it acts as a LIKE wildcard.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // The dates are bound as integers and compared with the date column as the insert stored it.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      public EntryTotalAndCount call() throws Exception {
        // SQLite computes the sum and count itself, so no entry objects are built for this query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          // An aggregate without GROUP BY always yields exactly one row, so this branch is taken
          // even when nothing matches. With no pending rows, SUM gives NULL and COUNT gives 0, and
          // the result holds a null total with a count of 0.
          if(_cursor.moveToFirst()) {
            final Double _tmpEntryTotal;
            // Column 0 is entry_total and column 1 the count, read by position because the SELECT
            // fixes their order. The isNull check keeps an empty-match sum as a Java null rather
            // than 0.0.
            if (_cursor.isNull(0)) {
              _tmpEntryTotal = null;
            } else {
              _tmpEntryTotal = _cursor.getDouble(0);
            }
            final Long _tmpPendingCount;
            if (_cursor.isNull(1)) {
              _tmpPendingCount = null;
            } else {
              _tmpPendingCount = _cursor.getLong(1);
            }
            // Slot positions matter. The pending count goes to the second argument, while
            // getSuccessTotalAndCount and getFailedTotalAndCount fill the third and fourth.
            _result = new EntryTotalAndCount(_tmpEntryTotal,_tmpPendingCount,null,null);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing the pooled query in finally keeps it reusable even if reading the aggregate
          // row throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSuccessTotalAndCount(final long startDate, final long endDate,
      final String type, final String userId,
      final Continuation<? super EntryTotalAndCount> continuation) {
    final String _sql = "\n"
            + "            SELECT SUM(total) AS entry_total, COUNT(*) AS success_count\n"
            + "            FROM transaction_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party) OR (? IS NULL OR userId LIKE ?))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status NOT LIKE 'REJECTED' AND (dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=1))\n"
            + "            AND isDeleted=0\n"
            + "        ";
    // Five arguments, in the same order as the pending query: userId twice, start date, end date,
    // type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          if(_cursor.moveToFirst()) {
            final Double _tmpEntryTotal;
            // A success query with no matches still returns its one aggregate row, with the NULL
            // sum read as a Java null and a count of 0.
            if (_cursor.isNull(0)) {
              _tmpEntryTotal = null;
            } else {
              _tmpEntryTotal = _cursor.getDouble(0);
            }
            final Long _tmpSuccessCount;
            if (_cursor.isNull(1)) {
              _tmpSuccessCount = null;
            } else {
              _tmpSuccessCount = _cursor.getLong(1);
            }
            // The success count goes to the third argument, and the pending and failed slots stay
            // null.
            _result = new EntryTotalAndCount(_tmpEntryTotal,null,_tmpSuccessCount,null);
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

  @Override
  public Object getFailedTotalAndCount(final long startDate, final long endDate,
      final String type, final String userId,
      final Continuation<? super EntryTotalAndCount> continuation) {
    // Taken together, the three status tests leave out non-rejected rows whose dataVersion is
    // below 3, so such entries appear in no count and no list.
    final String _sql = "\n"
            + "            SELECT SUM(total) AS entry_total, COUNT(*) AS failed_count\n"
            + "            FROM transaction_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party) OR (? IS NULL OR userId LIKE ?))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status LIKE 'REJECTED' OR (dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=0))\n"
            + "            AND isDeleted=0\n"
            + "        ";
    // Same five-argument layout as the pending and success counts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          if(_cursor.moveToFirst()) {
            final Double _tmpEntryTotal;
            // With no failed rows, the single aggregate row carries a NULL sum, read here as a
            // Java null.
            if (_cursor.isNull(0)) {
              _tmpEntryTotal = null;
            } else {
              _tmpEntryTotal = _cursor.getDouble(0);
            }
            final Long _tmpFailedCount;
            if (_cursor.isNull(1)) {
              _tmpFailedCount = null;
            } else {
              _tmpFailedCount = _cursor.getLong(1);
            }
            // The failed count goes to the fourth argument, and the pending and success slots stay
            // null.
            _result = new EntryTotalAndCount(_tmpEntryTotal,null,null,_tmpFailedCount);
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

  @Override
  public DataSource.Factory<Integer, TransactionEntry> getPendingEntries(final long startDate,
      final long endDate, final String type, final String userId, final int sortOption) {
    // Each CASE yields its sort key only when the argument equals its number and NULL otherwise,
    // so one term actually orders rows: 0 date ascending, 1 date descending, 2 partyId ascending,
    // 3 partyId descending, 4 total ascending, 5 total descending. With sortOption 3, the other
    // five terms are NULL for every row and tie, which leaves partyId descending. Any other value
    // leaves every term NULL and the row order unspecified.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM transaction_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party) OR (? IS NULL OR userId LIKE ?))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status NOT LIKE 'REJECTED' AND (dataVersion>=3 AND tallyUpdatedAt<=0))\n"
            + "            AND isDeleted=0\n"
            + "            ORDER BY\n"
            + "            CASE WHEN ?=0 THEN date END ASC,\n"
            + "            CASE WHEN ?=1 THEN date END DESC,\n"
            + "            CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "            CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "            CASE WHEN ?=4 THEN total END ASC,\n"
            + "            CASE WHEN ?=5 THEN total END DESC\n"
            + "        ";
    // Eleven placeholders: the five filter arguments as in the count queries, then sortOption once
    // for each CASE term.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // startDate and endDate are inclusive bounds, matching the ones getPendingTotalAndCount uses,
    // so the list and the count agree on the range.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The same sortOption is bound into all six CASE tests, which is what lets a single number
    // pick one sort term.
    _argIndex = 6;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 7;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 8;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 9;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 10;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 11;
    _statement.bindLong(_argIndex, sortOption);
    // The statement is bound once here and captured by the factory, so every data source it
    // creates reuses these exact arguments. New filters or a new sort need a new call.
    return new DataSource.Factory<Integer, TransactionEntry>() {
      @Override
      public LimitOffsetDataSource<TransactionEntry> create() {
        // LimitOffsetDataSource wraps the statement in its own count and LIMIT/OFFSET queries to
        // load pages. It watches both transaction_entry and party, because the WHERE clause reads
        // party. A write to either table invalidates the source, and the pager then asks the
        // factory for a fresh one.
        return new LimitOffsetDataSource<TransactionEntry>(__db, _statement, false, true, "transaction_entry","party") {
          @Override
          public List<TransactionEntry> convertRows(Cursor cursor) {
            // The page cursor comes from a query wrapped around SELECT *, so columns are found by
            // name rather than by fixed position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(cursor, "partyId");
            final int _cursorIndexOfPartyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "partyMasterId");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(cursor, "customId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(cursor, "customType");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(cursor, "isMailSent");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(cursor, "events");
            final int _cursorIndexOfBillEntries = CursorUtil.getColumnIndexOrThrow(cursor, "billEntries");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfPartyAddress = CursorUtil.getColumnIndexOrThrow(cursor, "partyAddress");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            final int _cursorIndexOfBankMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "bankMasterId");
            final int _cursorIndexOfDataVersion = CursorUtil.getColumnIndexOrThrow(cursor, "dataVersion");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfTallyInsertSuccess = CursorUtil.getColumnIndexOrThrow(cursor, "tallyInsertSuccess");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfBankAllocation = CursorUtil.getColumnIndexOrThrow(cursor, "bankAllocation");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            // The list is sized to the page's row count up front, so it does not grow while being
            // filled.
            final List<TransactionEntry> _result = new ArrayList<TransactionEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final TransactionEntry _item;
              _item = new TransactionEntry();
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
              }
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.date = cursor.getLong(_cursorIndexOfDate);
              if (cursor.isNull(_cursorIndexOfPartyId)) {
                _item.partyId = null;
              } else {
                _item.partyId = cursor.getString(_cursorIndexOfPartyId);
              }
              if (cursor.isNull(_cursorIndexOfPartyMasterId)) {
                _item.partyMasterId = null;
              } else {
                _item.partyMasterId = cursor.getString(_cursorIndexOfPartyMasterId);
              }
              if (cursor.isNull(_cursorIndexOfCustomId)) {
                _item.customId = null;
              } else {
                _item.customId = cursor.getString(_cursorIndexOfCustomId);
              }
              if (cursor.isNull(_cursorIndexOfType)) {
                _item.type = null;
              } else {
                _item.type = cursor.getString(_cursorIndexOfType);
              }
              if (cursor.isNull(_cursorIndexOfCustomType)) {
                _item.customType = null;
              } else {
                _item.customType = cursor.getString(_cursorIndexOfCustomType);
              }
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp != 0;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_1 != 0;
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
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
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfEvents)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfEvents);
              }
              _item.events = __eventConverter.toEventList(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfBillEntries)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfBillEntries);
              }
              _item.billEntries = __billEntryConverter.toBillEntryList(_tmp_3);
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _item.companyId = null;
              } else {
                _item.companyId = cursor.getString(_cursorIndexOfCompanyId);
              }
              if (cursor.isNull(_cursorIndexOfPartyAddress)) {
                _item.partyAddress = null;
              } else {
                _item.partyAddress = cursor.getString(_cursorIndexOfPartyAddress);
              }
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
              }
              if (cursor.isNull(_cursorIndexOfMode)) {
                _item.mode = null;
              } else {
                _item.mode = cursor.getString(_cursorIndexOfMode);
              }
              if (cursor.isNull(_cursorIndexOfBankName)) {
                _item.bankName = null;
              } else {
                _item.bankName = cursor.getString(_cursorIndexOfBankName);
              }
              if (cursor.isNull(_cursorIndexOfBankMasterId)) {
                _item.bankMasterId = null;
              } else {
                _item.bankMasterId = cursor.getString(_cursorIndexOfBankMasterId);
              }
              _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_4 != 0;
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _item.tallyMasterId = null;
              } else {
                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfTallyInsertSuccess);
              _item.tallyInsertSuccess = _tmp_5 != 0;
              if (cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
                _item.tallyErrorMessage = null;
              } else {
                _item.tallyErrorMessage = cursor.getString(_cursorIndexOfTallyErrorMessage);
              }
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfBankAllocation)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfBankAllocation);
              }
              _item.bankAllocation = __bankAllocationConverter.toBankAllocation(_tmp_6);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocationConverter.toEntryLocation(_tmp_7);
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfPartyStateName)) {
                _item.partyStateName = null;
              } else {
                _item.partyStateName = cursor.getString(_cursorIndexOfPartyStateName);
              }
              if (cursor.isNull(_cursorIndexOfPlaceOfSupply)) {
                _item.placeOfSupply = null;
              } else {
                _item.placeOfSupply = cursor.getString(_cursorIndexOfPlaceOfSupply);
              }
              if (cursor.isNull(_cursorIndexOfCompanyGstIn)) {
                _item.companyGstIn = null;
              } else {
                _item.companyGstIn = cursor.getString(_cursorIndexOfCompanyGstIn);
              }
              if (cursor.isNull(_cursorIndexOfCompanyGstState)) {
                _item.companyGstState = null;
              } else {
                _item.companyGstState = cursor.getString(_cursorIndexOfCompanyGstState);
              }
              // Rows are added in cursor order, which is the ORDER BY order picked by sortOption,
              // limited to the requested page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TransactionEntry> getSuccessEntries(final long startDate,
      final long endDate, final String type, final String userId, final int sortOption) {
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM transaction_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party) OR (? IS NULL OR userId LIKE ?))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status NOT LIKE 'REJECTED' AND (dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=1))\n"
            + "            AND isDeleted=0\n"
            + "            ORDER BY\n"
            + "            CASE WHEN ?=0 THEN date END ASC,\n"
            + "            CASE WHEN ?=1 THEN date END DESC,\n"
            + "            CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "            CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "            CASE WHEN ?=4 THEN total END ASC,\n"
            + "            CASE WHEN ?=5 THEN total END DESC\n"
            + "        ";
    // Same eleven-argument layout: five filter values, then sortOption six times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 7;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 8;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 9;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 10;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 11;
    _statement.bindLong(_argIndex, sortOption);
    // As with the pending list, all sources from this factory share the arguments bound above.
    return new DataSource.Factory<Integer, TransactionEntry>() {
      @Override
      public LimitOffsetDataSource<TransactionEntry> create() {
        // Invalidated by writes to transaction_entry or party, like the pending list.
        return new LimitOffsetDataSource<TransactionEntry>(__db, _statement, false, true, "transaction_entry","party") {
          @Override
          public List<TransactionEntry> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(cursor, "partyId");
            final int _cursorIndexOfPartyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "partyMasterId");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(cursor, "customId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(cursor, "customType");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(cursor, "isMailSent");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(cursor, "events");
            final int _cursorIndexOfBillEntries = CursorUtil.getColumnIndexOrThrow(cursor, "billEntries");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfPartyAddress = CursorUtil.getColumnIndexOrThrow(cursor, "partyAddress");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            final int _cursorIndexOfBankMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "bankMasterId");
            final int _cursorIndexOfDataVersion = CursorUtil.getColumnIndexOrThrow(cursor, "dataVersion");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfTallyInsertSuccess = CursorUtil.getColumnIndexOrThrow(cursor, "tallyInsertSuccess");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfBankAllocation = CursorUtil.getColumnIndexOrThrow(cursor, "bankAllocation");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            final List<TransactionEntry> _result = new ArrayList<TransactionEntry>(cursor.getCount());
            // Walks the page from before its first row, adding one entry per row in sort order.
            while(cursor.moveToNext()) {
              final TransactionEntry _item;
              _item = new TransactionEntry();
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
              }
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.date = cursor.getLong(_cursorIndexOfDate);
              if (cursor.isNull(_cursorIndexOfPartyId)) {
                _item.partyId = null;
              } else {
                _item.partyId = cursor.getString(_cursorIndexOfPartyId);
              }
              if (cursor.isNull(_cursorIndexOfPartyMasterId)) {
                _item.partyMasterId = null;
              } else {
                _item.partyMasterId = cursor.getString(_cursorIndexOfPartyMasterId);
              }
              if (cursor.isNull(_cursorIndexOfCustomId)) {
                _item.customId = null;
              } else {
                _item.customId = cursor.getString(_cursorIndexOfCustomId);
              }
              if (cursor.isNull(_cursorIndexOfType)) {
                _item.type = null;
              } else {
                _item.type = cursor.getString(_cursorIndexOfType);
              }
              if (cursor.isNull(_cursorIndexOfCustomType)) {
                _item.customType = null;
              } else {
                _item.customType = cursor.getString(_cursorIndexOfCustomType);
              }
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp != 0;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_1 != 0;
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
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
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfEvents)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfEvents);
              }
              _item.events = __eventConverter.toEventList(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfBillEntries)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfBillEntries);
              }
              _item.billEntries = __billEntryConverter.toBillEntryList(_tmp_3);
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _item.companyId = null;
              } else {
                _item.companyId = cursor.getString(_cursorIndexOfCompanyId);
              }
              if (cursor.isNull(_cursorIndexOfPartyAddress)) {
                _item.partyAddress = null;
              } else {
                _item.partyAddress = cursor.getString(_cursorIndexOfPartyAddress);
              }
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
              }
              if (cursor.isNull(_cursorIndexOfMode)) {
                _item.mode = null;
              } else {
                _item.mode = cursor.getString(_cursorIndexOfMode);
              }
              if (cursor.isNull(_cursorIndexOfBankName)) {
                _item.bankName = null;
              } else {
                _item.bankName = cursor.getString(_cursorIndexOfBankName);
              }
              if (cursor.isNull(_cursorIndexOfBankMasterId)) {
                _item.bankMasterId = null;
              } else {
                _item.bankMasterId = cursor.getString(_cursorIndexOfBankMasterId);
              }
              _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_4 != 0;
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _item.tallyMasterId = null;
              } else {
                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfTallyInsertSuccess);
              _item.tallyInsertSuccess = _tmp_5 != 0;
              if (cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
                _item.tallyErrorMessage = null;
              } else {
                _item.tallyErrorMessage = cursor.getString(_cursorIndexOfTallyErrorMessage);
              }
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfBankAllocation)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfBankAllocation);
              }
              _item.bankAllocation = __bankAllocationConverter.toBankAllocation(_tmp_6);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocationConverter.toEntryLocation(_tmp_7);
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfPartyStateName)) {
                _item.partyStateName = null;
              } else {
                _item.partyStateName = cursor.getString(_cursorIndexOfPartyStateName);
              }
              if (cursor.isNull(_cursorIndexOfPlaceOfSupply)) {
                _item.placeOfSupply = null;
              } else {
                _item.placeOfSupply = cursor.getString(_cursorIndexOfPlaceOfSupply);
              }
              if (cursor.isNull(_cursorIndexOfCompanyGstIn)) {
                _item.companyGstIn = null;
              } else {
                _item.companyGstIn = cursor.getString(_cursorIndexOfCompanyGstIn);
              }
              if (cursor.isNull(_cursorIndexOfCompanyGstState)) {
                _item.companyGstState = null;
              } else {
                _item.companyGstState = cursor.getString(_cursorIndexOfCompanyGstState);
              }
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, TransactionEntry> getFailedEntries(final long startDate,
      final long endDate, final String type, final String userId, final int sortOption) {
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM transaction_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party) OR (? IS NULL OR userId LIKE ?))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status LIKE 'REJECTED' OR (dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=0))\n"
            + "            AND isDeleted=0\n"
            + "            ORDER BY\n"
            + "            CASE WHEN ?=0 THEN date END ASC,\n"
            + "            CASE WHEN ?=1 THEN date END DESC,\n"
            + "            CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "            CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "            CASE WHEN ?=4 THEN total END ASC,\n"
            + "            CASE WHEN ?=5 THEN total END DESC\n"
            + "        ";
    // Same eleven-argument layout as the other two paged queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 7;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 8;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 9;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 10;
    _statement.bindLong(_argIndex, sortOption);
    _argIndex = 11;
    _statement.bindLong(_argIndex, sortOption);
    return new DataSource.Factory<Integer, TransactionEntry>() {
      @Override
      public LimitOffsetDataSource<TransactionEntry> create() {
        // Watches transaction_entry and party, so a status or tally change moves an entry between
        // the three lists once they reload.
        return new LimitOffsetDataSource<TransactionEntry>(__db, _statement, false, true, "transaction_entry","party") {
          @Override
          public List<TransactionEntry> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(cursor, "partyId");
            final int _cursorIndexOfPartyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "partyMasterId");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(cursor, "customId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(cursor, "customType");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(cursor, "isMailSent");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(cursor, "events");
            final int _cursorIndexOfBillEntries = CursorUtil.getColumnIndexOrThrow(cursor, "billEntries");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfPartyAddress = CursorUtil.getColumnIndexOrThrow(cursor, "partyAddress");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(cursor, "bankName");
            final int _cursorIndexOfBankMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "bankMasterId");
            final int _cursorIndexOfDataVersion = CursorUtil.getColumnIndexOrThrow(cursor, "dataVersion");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfTallyInsertSuccess = CursorUtil.getColumnIndexOrThrow(cursor, "tallyInsertSuccess");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfBankAllocation = CursorUtil.getColumnIndexOrThrow(cursor, "bankAllocation");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            final List<TransactionEntry> _result = new ArrayList<TransactionEntry>(cursor.getCount());
            // Each page row becomes its own new TransactionEntry, in the order chosen by
            // sortOption.
            while(cursor.moveToNext()) {
              final TransactionEntry _item;
              _item = new TransactionEntry();
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
              }
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.date = cursor.getLong(_cursorIndexOfDate);
              if (cursor.isNull(_cursorIndexOfPartyId)) {
                _item.partyId = null;
              } else {
                _item.partyId = cursor.getString(_cursorIndexOfPartyId);
              }
              if (cursor.isNull(_cursorIndexOfPartyMasterId)) {
                _item.partyMasterId = null;
              } else {
                _item.partyMasterId = cursor.getString(_cursorIndexOfPartyMasterId);
              }
              if (cursor.isNull(_cursorIndexOfCustomId)) {
                _item.customId = null;
              } else {
                _item.customId = cursor.getString(_cursorIndexOfCustomId);
              }
              if (cursor.isNull(_cursorIndexOfType)) {
                _item.type = null;
              } else {
                _item.type = cursor.getString(_cursorIndexOfType);
              }
              if (cursor.isNull(_cursorIndexOfCustomType)) {
                _item.customType = null;
              } else {
                _item.customType = cursor.getString(_cursorIndexOfCustomType);
              }
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp != 0;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_1 != 0;
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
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
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfEvents)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfEvents);
              }
              _item.events = __eventConverter.toEventList(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfBillEntries)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfBillEntries);
              }
              _item.billEntries = __billEntryConverter.toBillEntryList(_tmp_3);
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _item.companyId = null;
              } else {
                _item.companyId = cursor.getString(_cursorIndexOfCompanyId);
              }
              if (cursor.isNull(_cursorIndexOfPartyAddress)) {
                _item.partyAddress = null;
              } else {
                _item.partyAddress = cursor.getString(_cursorIndexOfPartyAddress);
              }
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
              }
              if (cursor.isNull(_cursorIndexOfMode)) {
                _item.mode = null;
              } else {
                _item.mode = cursor.getString(_cursorIndexOfMode);
              }
              if (cursor.isNull(_cursorIndexOfBankName)) {
                _item.bankName = null;
              } else {
                _item.bankName = cursor.getString(_cursorIndexOfBankName);
              }
              if (cursor.isNull(_cursorIndexOfBankMasterId)) {
                _item.bankMasterId = null;
              } else {
                _item.bankMasterId = cursor.getString(_cursorIndexOfBankMasterId);
              }
              _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_4 != 0;
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _item.tallyMasterId = null;
              } else {
                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfTallyInsertSuccess);
              _item.tallyInsertSuccess = _tmp_5 != 0;
              if (cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
                _item.tallyErrorMessage = null;
              } else {
                _item.tallyErrorMessage = cursor.getString(_cursorIndexOfTallyErrorMessage);
              }
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfBankAllocation)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfBankAllocation);
              }
              _item.bankAllocation = __bankAllocationConverter.toBankAllocation(_tmp_6);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocationConverter.toEntryLocation(_tmp_7);
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfPartyStateName)) {
                _item.partyStateName = null;
              } else {
                _item.partyStateName = cursor.getString(_cursorIndexOfPartyStateName);
              }
              if (cursor.isNull(_cursorIndexOfPlaceOfSupply)) {
                _item.placeOfSupply = null;
              } else {
                _item.placeOfSupply = cursor.getString(_cursorIndexOfPlaceOfSupply);
              }
              if (cursor.isNull(_cursorIndexOfCompanyGstIn)) {
                _item.companyGstIn = null;
              } else {
                _item.companyGstIn = cursor.getString(_cursorIndexOfCompanyGstIn);
              }
              if (cursor.isNull(_cursorIndexOfCompanyGstState)) {
                _item.companyGstState = null;
              } else {
                _item.companyGstState = cursor.getString(_cursorIndexOfCompanyGstState);
              }
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object getEntriesToBeUploaded(
      final Continuation<? super List<? extends TransactionEntry>> continuation) {
    // The columns are listed by name in a fixed order, so the mapping below reads them by
    // position, 0 to 36. Adding or moving a column here means shifting every index after it.
    final String _sql = "\n"
            + "            SELECT `transaction_entry`.`_id` AS `_id`, `transaction_entry`.`createdAt` AS `createdAt`, `transaction_entry`.`updatedAt` AS `updatedAt`, `transaction_entry`.`date` AS `date`, `transaction_entry`.`partyId` AS `partyId`, `transaction_entry`.`partyMasterId` AS `partyMasterId`, `transaction_entry`.`customId` AS `customId`, `transaction_entry`.`type` AS `type`, `transaction_entry`.`customType` AS `customType`, `transaction_entry`.`isDeleted` AS `isDeleted`, `transaction_entry`.`isMailSent` AS `isMailSent`, `transaction_entry`.`total` AS `total`, `transaction_entry`.`userId` AS `userId`, `transaction_entry`.`userName` AS `userName`, `transaction_entry`.`events` AS `events`, `transaction_entry`.`billEntries` AS `billEntries`, `transaction_entry`.`companyId` AS `companyId`, `transaction_entry`.`partyAddress` AS `partyAddress`, `transaction_entry`.`status` AS `status`, `transaction_entry`.`mode` AS `mode`, `transaction_entry`.`bankName` AS `bankName`, `transaction_entry`.`bankMasterId` AS `bankMasterId`, `transaction_entry`.`dataVersion` AS `dataVersion`, `transaction_entry`.`isOptional` AS `isOptional`, `transaction_entry`.`serverUpdatedAt` AS `serverUpdatedAt`, `transaction_entry`.`tallyUpdatedAt` AS `tallyUpdatedAt`, `transaction_entry`.`tallyMasterId` AS `tallyMasterId`, `transaction_entry`.`tallyInsertSuccess` AS `tallyInsertSuccess`, `transaction_entry`.`tallyErrorMessage` AS `tallyErrorMessage`, `transaction_entry`.`narration` AS `narration`, `transaction_entry`.`bankAllocation` AS `bankAllocation`, `transaction_entry`.`entryLocation` AS `entryLocation`, `transaction_entry`.`costCenterName` AS `costCenterName`, `transaction_entry`.`partyStateName` AS `partyStateName`, `transaction_entry`.`placeOfSupply` AS `placeOfSupply`, `transaction_entry`.`companyGstIn` AS `companyGstIn`, `transaction_entry`.`companyGstState` AS `companyGstState`\n"
            + "            FROM transaction_entry\n"
            + "            WHERE serverUpdatedAt=0\n"
            + "        ";
    // No placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends TransactionEntry>>() {
      @Override
      public List<? extends TransactionEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike getEntry, this reads every row, each into its own new TransactionEntry.
          final List<TransactionEntry> _result = new ArrayList<TransactionEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TransactionEntry _item;
            _item = new TransactionEntry();
            // Position 0 is _id and position 36 is companyGstState, matching the SELECT list.
            if (_cursor.isNull(0)) {
              _item._id = null;
            } else {
              _item._id = _cursor.getString(0);
            }
            _item.createdAt = _cursor.getLong(1);
            _item.updatedAt = _cursor.getLong(2);
            _item.date = _cursor.getLong(3);
            if (_cursor.isNull(4)) {
              _item.partyId = null;
            } else {
              _item.partyId = _cursor.getString(4);
            }
            if (_cursor.isNull(5)) {
              _item.partyMasterId = null;
            } else {
              _item.partyMasterId = _cursor.getString(5);
            }
            if (_cursor.isNull(6)) {
              _item.customId = null;
            } else {
              _item.customId = _cursor.getString(6);
            }
            if (_cursor.isNull(7)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(7);
            }
            if (_cursor.isNull(8)) {
              _item.customType = null;
            } else {
              _item.customType = _cursor.getString(8);
            }
            final int _tmp;
            _tmp = _cursor.getInt(9);
            _item.isDeleted = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(10);
            _item.isMailSent = _tmp_1 != 0;
            _item.total = _cursor.getDouble(11);
            if (_cursor.isNull(12)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(12);
            }
            if (_cursor.isNull(13)) {
              _item.userName = null;
            } else {
              _item.userName = _cursor.getString(13);
            }
            final String _tmp_2;
            if (_cursor.isNull(14)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(14);
            }
            _item.events = __eventConverter.toEventList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(15)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(15);
            }
            _item.billEntries = __billEntryConverter.toBillEntryList(_tmp_3);
            if (_cursor.isNull(16)) {
              _item.companyId = null;
            } else {
              _item.companyId = _cursor.getString(16);
            }
            if (_cursor.isNull(17)) {
              _item.partyAddress = null;
            } else {
              _item.partyAddress = _cursor.getString(17);
            }
            if (_cursor.isNull(18)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(18);
            }
            if (_cursor.isNull(19)) {
              _item.mode = null;
            } else {
              _item.mode = _cursor.getString(19);
            }
            if (_cursor.isNull(20)) {
              _item.bankName = null;
            } else {
              _item.bankName = _cursor.getString(20);
            }
            if (_cursor.isNull(21)) {
              _item.bankMasterId = null;
            } else {
              _item.bankMasterId = _cursor.getString(21);
            }
            _item.dataVersion = _cursor.getInt(22);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(23);
            _item.isOptional = _tmp_4 != 0;
            // Position 24 is serverUpdatedAt, which is always 0 here because of the WHERE clause.
            _item.serverUpdatedAt = _cursor.getLong(24);
            _item.tallyUpdatedAt = _cursor.getLong(25);
            if (_cursor.isNull(26)) {
              _item.tallyMasterId = null;
            } else {
              _item.tallyMasterId = _cursor.getString(26);
            }
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(27);
            _item.tallyInsertSuccess = _tmp_5 != 0;
            if (_cursor.isNull(28)) {
              _item.tallyErrorMessage = null;
            } else {
              _item.tallyErrorMessage = _cursor.getString(28);
            }
            if (_cursor.isNull(29)) {
              _item.narration = null;
            } else {
              _item.narration = _cursor.getString(29);
            }
            final String _tmp_6;
            if (_cursor.isNull(30)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(30);
            }
            _item.bankAllocation = __bankAllocationConverter.toBankAllocation(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(31)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(31);
            }
            _item.entryLocation = __entryLocationConverter.toEntryLocation(_tmp_7);
            if (_cursor.isNull(32)) {
              _item.costCenterName = null;
            } else {
              _item.costCenterName = _cursor.getString(32);
            }
            if (_cursor.isNull(33)) {
              _item.partyStateName = null;
            } else {
              _item.partyStateName = _cursor.getString(33);
            }
            if (_cursor.isNull(34)) {
              _item.placeOfSupply = null;
            } else {
              _item.placeOfSupply = _cursor.getString(34);
            }
            if (_cursor.isNull(35)) {
              _item.companyGstIn = null;
            } else {
              _item.companyGstIn = _cursor.getString(35);
            }
            if (_cursor.isNull(36)) {
              _item.companyGstState = null;
            } else {
              _item.companyGstState = _cursor.getString(36);
            }
            _result.add(_item);
          }
          // When no row has serverUpdatedAt equal to 0, the result is an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public int getEntryCount(final String userId) {
    final String _sql = "\n"
            + "        SELECT count(*)\n"
            + "        FROM transaction_entry\n"
            + "        WHERE userId=?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room throws here if the calling thread is inside a suspending Room transaction, where a
    // blocking query could wait on the connection that transaction holds.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row even with no matches, so the else branch only guards the cursor. A
      // userId with no rows still reads 0 from that row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMinimumValueOfField() {
    final String _sql = "SELECT MIN(date) FROM transaction_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same check as in getEntryCount against blocking inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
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

  @Override
  public long getMaximumValueOfField() {
    final String _sql = "SELECT MAX(date) FROM transaction_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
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

  /**
   * Returns an empty list because the four converters are created in this class's own field
   * initializers, so none has to be supplied to the database from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
