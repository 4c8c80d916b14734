/*
 * Stores and reads journal voucher entries in one SQLite table through Room. Writes use INSERT OR
 * REPLACE. Reads fetch one entry by id, count or page entries by inclusive date window, optional
 * user and status bucket (pending, success, rejected), list entries whose serverUpdatedAt is 0,
 * and report the smallest and largest date and a per-user count. Every reader copies each column
 * into a fresh JournalVoucherEntry by hand, and the parties and entryLocation fields pass through
 * two shared converter fields on the way in and out. Suspending methods hand a Callable to
 * CoroutinesRoom.execute, the paged methods return DataSource.Factory objects, and the three plain
 * methods block the calling thread.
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
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.JournalAccountEntry;
import in.elveza.pojo.room.JournalVoucherEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements JournalVoucherEntryRoomDao over a single RoomDatabase. Every method builds its SQL
 * text and bound arguments itself, then either runs it now or wraps it for later execution. The
 * column order of the insert statement, the bind indices and the positional reads in
 * getEntriesToBeUploaded must all agree. Adding, removing or reordering a column means changing
 * all three together.
 */
public final class JournalVoucherEntryRoomDao_Impl implements JournalVoucherEntryRoomDao {
  /**
   * Database handle shared by every method. It supplies transactions for the inserts and the query
   * and cursor plumbing for every read, and the paged sources also watch it for table changes.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert overloads, so the INSERT statement and
   * its binder are defined in a single place.
   */
  private final EntityInsertionAdapter<JournalVoucherEntry> __insertionAdapterOfJournalVoucherEntry;

  /**
   * Turns the parties list into a single String column when writing and back into a list when
   * reading. The same instance serves bind and all five row readers, so the text it writes must be
   * text it can parse again.
   */
  private final JournalAccountEntry.JournalAccountEntryConverter __journalAccountEntryConverter =
      new JournalAccountEntry.JournalAccountEntryConverter();

  /**
   * Converts entryLocation to and from its String column form. Like the parties converter, it is
   * used on both the write and the read path, and its null result is stored as SQL NULL.
   */
  private final EntryLocation.Converter __converter = new EntryLocation.Converter();

  /**
   * Only stores the database and prepares the insertion adapter; no SQL runs until a method is
   * called.
   */
  public JournalVoucherEntryRoomDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and a binder that fills its 27 placeholders from
    // one JournalVoucherEntry at a time.
    this.__insertionAdapterOfJournalVoucherEntry = new EntityInsertionAdapter<JournalVoucherEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Lists 27 columns and 27 placeholders in the same order as the bind calls below. With OR
        // REPLACE, a row that clashes on a unique or primary-key constraint is deleted and the new
        // one written, so inserting an entry whose key already exists overwrites it instead of
        // throwing.
        return "INSERT OR REPLACE INTO `journal_voucher_entry` (`_id`,`userId`,`userName`,`userEmail`,`companyId`,`createdAt`,`updatedAt`,`serverUpdatedAt`,`tallyUpdatedAt`,`tallyErrorMessage`,`tallyMasterId`,`status`,`customId`,`type`,`customType`,`date`,`desc`,`narration`,`isOptional`,`partyId`,`amount`,`parties`,`entryLocation`,`partyStateName`,`placeOfSupply`,`companyGstIn`,`companyGstState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indices are 1-based. Index n must be the nth column in the INSERT list; for
      // example, index 12 is status and index 16 is date.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final JournalVoucherEntry value) {
        // Each nullable String is written as SQL NULL when absent, because bindString is not used
        // with a null value. A null _id therefore reaches the table as NULL.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.userName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userName);
        }
        if (value.userEmail == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userEmail);
        }
        if (value.companyId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.companyId);
        }
        // The four timestamps are primitive longs, so they are always bound, with 0 when never
        // set. The queries depend on this: serverUpdatedAt=0 marks entries to upload, and
        // tallyUpdatedAt<=0 marks pending ones.
        stmt.bindLong(6, value.createdAt);
        stmt.bindLong(7, value.updatedAt);
        stmt.bindLong(8, value.serverUpdatedAt);
        stmt.bindLong(9, value.tallyUpdatedAt);
        if (value.tallyErrorMessage == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.tallyErrorMessage);
        }
        if (value.tallyMasterId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.tallyMasterId);
        }
        if (value.status == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.status);
        }
        if (value.customId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.customId);
        }
        if (value.type == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.type);
        }
        if (value.customType == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.customType);
        }
        // date is the column that every range filter, the date sort options and the MIN/MAX
        // queries work on.
        stmt.bindLong(16, value.date);
        if (value.desc == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.desc);
        }
        if (value.narration == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.narration);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers restore
        // it with a non-zero test.
        final int _tmp = value.isOptional ? 1 : 0;
        stmt.bindLong(19, _tmp);
        if (value.partyId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.partyId);
        }
        // amount is stored as a REAL and is one of the columns that sortOption 4 and 5 order by.
        stmt.bindDouble(21, value.amount);
        // The parties list is flattened to a String by the converter. If the converter returns
        // null, the column gets NULL rather than an empty string.
        final String _tmp_1 = __journalAccountEntryConverter.fromJournalAccountEntryList(value.parties);
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        // Same pattern for entryLocation: converter output, or NULL when the converter yields
        // null.
        final String _tmp_2 = __converter.fromEntryLocation(value.entryLocation);
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
        // The last four columns are plain nullable strings, written with the same null-to-NULL
        // rule.
        if (value.partyStateName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.partyStateName);
        }
        if (value.placeOfSupply == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.placeOfSupply);
        }
        if (value.companyGstIn == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.companyGstIn);
        }
        if (value.companyGstState == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.companyGstState);
        }
      }
    };
  }

  /**
   * Suspending single insert. The second argument tells CoroutinesRoom the work writes inside a
   * transaction, and the result is Unit once the transaction commits.
   */
  @Override
  public Object insert(final JournalVoucherEntry journalVoucherEntry,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The order matters: begin, insert, mark successful, then end in finally. If the insert
        // throws, setTransactionSuccessful is skipped, so endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfJournalVoucherEntry.insert(journalVoucherEntry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Suspending bulk insert. All entries go in under one transaction, and the result holds one row
   * id per entry in the order given. If any entry fails, none of them are kept.
   */
  @Override
  public Object insert(final List<? extends JournalVoucherEntry> entries,
      final Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList binds and executes the shared statement once per entry. For
          // three entries the result is a three-element list of row ids.
          List<Long> _result = __insertionAdapterOfJournalVoucherEntry.insertAndReturnIdsList(entries);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Suspending lookup by _id. It resolves to the matching entry, or to null when no row has that
   * id.
   */
  @Override
  public Object getEntry(final String id, final Continuation<? super JournalVoucherEntry> p1) {
    // The newlines and padding are only layout; SQLite ignores them.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM journal_voucher_entry\n"
            + "        WHERE _id=?\n"
            + "    ";
    // RoomSQLiteQuery instances come from a pool. This one must be returned with release in the
    // finally block below and not touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because _id=NULL is never true in SQL, a null id matches no row
    // and the call resolves to null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cancellation signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not wrapped in a transaction, unlike the inserts.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<JournalVoucherEntry>() {
      @Override
      @Nullable
      public JournalVoucherEntry call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With SELECT *, columns are looked up by name. getColumnIndexOrThrow fails fast if the
          // table lacks any field the entity expects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUpdatedAt");
          final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyUpdatedAt");
          final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyErrorMessage");
          final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyMasterId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(_cursor, "customType");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(_cursor, "narration");
          final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(_cursor, "isOptional");
          final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "partyId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfParties = CursorUtil.getColumnIndexOrThrow(_cursor, "parties");
          final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "entryLocation");
          final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "partyStateName");
          final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOfSupply");
          final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstIn");
          final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstState");
          final JournalVoucherEntry _result;
          // Only the first row is read. If several rows shared an _id, the rest would be ignored.
          if (_cursor.moveToFirst()) {
            _result = new JournalVoucherEntry();
            // Nullable String columns are checked with isNull first, so the field gets Java null
            // for SQL NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result._id = null;
            } else {
              _result._id = _cursor.getString(_cursorIndexOfId);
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
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _result.companyId = null;
            } else {
              _result.companyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            // Primitive fields are read without a null check, matching the insert side, which
            // always writes them.
            _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result.serverUpdatedAt = _cursor.getLong(_cursorIndexOfServerUpdatedAt);
            _result.tallyUpdatedAt = _cursor.getLong(_cursorIndexOfTallyUpdatedAt);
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
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _result.status = null;
            } else {
              _result.status = _cursor.getString(_cursorIndexOfStatus);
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
            _result.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _result.desc = null;
            } else {
              _result.desc = _cursor.getString(_cursorIndexOfDesc);
            }
            if (_cursor.isNull(_cursorIndexOfNarration)) {
              _result.narration = null;
            } else {
              _result.narration = _cursor.getString(_cursorIndexOfNarration);
            }
            // isOptional is true for any non-zero stored integer. For example, 1 gives true and 0
            // gives false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOptional);
            _result.isOptional = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfPartyId)) {
              _result.partyId = null;
            } else {
              _result.partyId = _cursor.getString(_cursorIndexOfPartyId);
            }
            _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
            // The raw parties text, or null for a NULL column, is handed to the converter.
            // Whatever the converter returns for null becomes the field value.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParties)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfParties);
            }
            _result.parties = __journalAccountEntryConverter.toJournalAccountEntryList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEntryLocation)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEntryLocation);
            }
            // entryLocation is rebuilt the same way from its stored text.
            _result.entryLocation = __converter.toEntryLocation(_tmp_2);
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
            // An empty result yields null rather than an empty entry, so callers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement happen in finally, so both occur
          // even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Counts pending entries: rows in the inclusive date window whose status is not REJECTED and
   * that have no positive tallyUpdatedAt. A null userId counts every user.
   */
  @Override
  public Object getPendingEntriesCount(final long startDate, final long endDate,
      @Nullable final String userId, final Continuation<? super EntryTotalAndCount> p3) {
    // Both ? in "? IS NULL OR userId=?" receive the same userId. With null, the first test is true
    // for every row and the user filter drops out; with "u1", only rows whose userId is "u1" pass.
    // BETWEEN includes both ends, so start 100 and end 200 take dates 100 and 200. LIKE without
    // wildcards compares whole values, ignoring ASCII case. A row whose status is NULL satisfies
    // neither NOT LIKE nor LIKE, so it is in none of the three counts.
    final String _sql = "\n"
            + "        SELECT COUNT(*) as pending_count\n"
            + "        FROM journal_voucher_entry\n"
            + "        WHERE (date BETWEEN ? AND ?)\n"
            + "        AND (? IS NULL OR userId=?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt<=0)\n"
            + "    ";
    // Four placeholders: start, end, and userId twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // userId is bound at both index 3 and index 4 so the IS NULL test and the equality test see
    // the same value.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      @Nullable
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          // COUNT(*) without GROUP BY always returns exactly one non-null row, so the else branch
          // and the null check are only guards.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            // The pending count fills the second of the four constructor slots. The success and
            // failed counts fill the third and fourth, so each count method populates a different
            // slot and leaves the others null.
            _result = new EntryTotalAndCount(null, _tmp, null, null);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p3);
  }

  /**
   * Counts successful entries: not REJECTED, tallyUpdatedAt above 0, and no tallyErrorMessage. A
   * row with a positive tallyUpdatedAt that also carries an error message is in neither this count
   * nor the pending count.
   */
  @Override
  public Object getSuccessEntriesCount(final long startDate, final long endDate,
      @Nullable final String userId, final Continuation<? super EntryTotalAndCount> p3) {
    // This filter mirrors getSuccessEntries. The two must be changed together, or the count and
    // the paged list will disagree.
    final String _sql = "\n"
            + "        SELECT COUNT(*) as success_count\n"
            + "        FROM journal_voucher_entry\n"
            + "        WHERE (date BETWEEN ? AND ?)\n"
            + "        AND (? IS NULL OR userId=?)\n"
            + "        AND status NOT LIKE 'REJECTED' AND tallyUpdatedAt > 0 AND tallyErrorMessage IS NULL\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      @Nullable
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            // The success count goes into the third slot.
            _result = new EntryTotalAndCount(null, null, _tmp, null);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p3);
  }

  /**
   * Counts rejected entries: any status matching REJECTED in the window, whatever the tally fields
   * hold. This is the complement of the other two buckets' status test.
   */
  @Override
  public Object getFailedEntriesCount(final long startDate, final long endDate,
      @Nullable final String userId, final Continuation<? super EntryTotalAndCount> p3) {
    // Its filter mirrors getFailedEntries, and the user and date binding follows the same
    // four-placeholder pattern as the other counts.
    final String _sql = "\n"
            + "        SELECT COUNT(*) as failed_count\n"
            + "        FROM journal_voucher_entry\n"
            + "        WHERE (date BETWEEN ? AND ?)\n"
            + "        AND (? IS NULL OR userId=?)\n"
            + "        AND status LIKE 'REJECTED'\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      @Nullable
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            // The failed count goes into the fourth slot.
            _result = new EntryTotalAndCount(null, null, null, _tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p3);
  }

  /**
   * Returns a paged source of pending entries, using the same filter as getPendingEntriesCount,
   * ordered by sortOption. Nothing runs until a DataSource is created and loaded.
   */
  @Override
  @NonNull
  public DataSource.Factory<Integer, JournalVoucherEntry> getPendingEntries(final long startDate,
      final long endDate, @Nullable final String userId, final int sortOption) {
    // Each CASE yields its column only when sortOption equals its number; otherwise it yields NULL
    // for every row, and an all-NULL term does not change the order. With sortOption 3, only the
    // fourth term varies, so rows sort by partyId descending. A value outside 0 to 5 makes every
    // term NULL and leaves the order to SQLite.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM journal_voucher_entry\n"
            + "        WHERE(date BETWEEN ? AND ?)\n"
            + "        AND (? IS NULL OR userId=?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt<=0)\n"
            + "        ORDER BY\n"
            + "        CASE WHEN ?=0 THEN date END ASC,\n"
            + "        CASE WHEN ?=1 THEN date END DESC,\n"
            + "        CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "        CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "        CASE WHEN ?=4 THEN amount END ASC,\n"
            + "        CASE WHEN ?=5 THEN amount END DESC\n"
            + "    ";
    // Ten placeholders: start, end, userId twice, and sortOption six times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 5;
    // sortOption is bound six times because each CASE term has its own placeholder.
    _statement.bindLong(_argIndex, sortOption);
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
    // The statement is bound once here and shared by every DataSource this factory creates. Each
    // create call makes a new source that re-runs the same query, for example after an
    // invalidation.
    return new DataSource.Factory<Integer, JournalVoucherEntry>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<JournalVoucherEntry> create() {
        // The two booleans say the loads run outside a transaction and register the table observer
        // right away. Naming journal_voucher_entry makes any write to that table invalidate the
        // source, so an insert shows up on the next load.
        return new LimitOffsetDataSource<JournalVoucherEntry>(__db, _statement, false, true, "journal_voucher_entry") {
          @Override
          @NonNull
          protected List<JournalVoucherEntry> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(cursor, "userEmail");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(cursor, "customId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(cursor, "customType");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(cursor, "partyId");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfParties = CursorUtil.getColumnIndexOrThrow(cursor, "parties");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            // Presizing with the page's row count avoids regrowing the list while filling it.
            final List<JournalVoucherEntry> _result = new ArrayList<JournalVoucherEntry>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row of the page
            // in query order, and that order is kept in the list.
            while(cursor.moveToNext()) {
              final JournalVoucherEntry _item;
              _item = new JournalVoucherEntry();
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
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
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _item.companyId = null;
              } else {
                _item.companyId = cursor.getString(_cursorIndexOfCompanyId);
              }
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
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
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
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
              _item.date = cursor.getLong(_cursorIndexOfDate);
              if (cursor.isNull(_cursorIndexOfDesc)) {
                _item.desc = null;
              } else {
                _item.desc = cursor.getString(_cursorIndexOfDesc);
              }
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsOptional);
              // Same non-zero rule as getEntry: a stored 1 reads as true.
              _item.isOptional = _tmp != 0;
              if (cursor.isNull(_cursorIndexOfPartyId)) {
                _item.partyId = null;
              } else {
                _item.partyId = cursor.getString(_cursorIndexOfPartyId);
              }
              _item.amount = cursor.getDouble(_cursorIndexOfAmount);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfParties)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfParties);
              }
              // Each row gets its own list from the converter; rows do not share parsed objects
              // unless the converter returns shared ones.
              _item.parties = __journalAccountEntryConverter.toJournalAccountEntryList(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __converter.toEntryLocation(_tmp_2);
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
              // Rows are added in cursor order, so the page keeps the ORDER BY chosen by
              // sortOption.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns a paged source of successful entries. The filter matches getSuccessEntriesCount, and
   * the sortOption ordering, binding and row mapping match getPendingEntries.
   */
  @Override
  @NonNull
  public DataSource.Factory<Integer, JournalVoucherEntry> getSuccessEntries(final long startDate,
      final long endDate, @Nullable final String userId, final int sortOption) {
    // Only the status and tally condition differs from the pending query. The six-way CASE
    // ordering behaves the same, so 0 sorts by date ascending and 5 by amount descending.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM journal_voucher_entry\n"
            + "        WHERE (date BETWEEN ? AND ?)\n"
            + "        AND (? IS NULL OR userId=?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt>0 AND tallyErrorMessage IS NULL)\n"
            + "        ORDER BY\n"
            + "        CASE WHEN ?=0 THEN date END ASC,\n"
            + "        CASE WHEN ?=1 THEN date END DESC,\n"
            + "        CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "        CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "        CASE WHEN ?=4 THEN amount END ASC,\n"
            + "        CASE WHEN ?=5 THEN amount END DESC\n"
            + "    ";
    // Same ten-placeholder layout as the pending page query; the indices must stay in step with
    // the placeholder order in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, sortOption);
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
    return new DataSource.Factory<Integer, JournalVoucherEntry>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<JournalVoucherEntry> create() {
        // Observes the same table, so a row that moves into this bucket after an update triggers a
        // reload.
        return new LimitOffsetDataSource<JournalVoucherEntry>(__db, _statement, false, true, "journal_voucher_entry") {
          @Override
          @NonNull
          protected List<JournalVoucherEntry> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(cursor, "userEmail");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(cursor, "customId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(cursor, "customType");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(cursor, "partyId");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfParties = CursorUtil.getColumnIndexOrThrow(cursor, "parties");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            final List<JournalVoucherEntry> _result = new ArrayList<JournalVoucherEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final JournalVoucherEntry _item;
              _item = new JournalVoucherEntry();
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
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
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _item.companyId = null;
              } else {
                _item.companyId = cursor.getString(_cursorIndexOfCompanyId);
              }
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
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
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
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
              _item.date = cursor.getLong(_cursorIndexOfDate);
              if (cursor.isNull(_cursorIndexOfDesc)) {
                _item.desc = null;
              } else {
                _item.desc = cursor.getString(_cursorIndexOfDesc);
              }
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp != 0;
              if (cursor.isNull(_cursorIndexOfPartyId)) {
                _item.partyId = null;
              } else {
                _item.partyId = cursor.getString(_cursorIndexOfPartyId);
              }
              _item.amount = cursor.getDouble(_cursorIndexOfAmount);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfParties)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfParties);
              }
              _item.parties = __journalAccountEntryConverter.toJournalAccountEntryList(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __converter.toEntryLocation(_tmp_2);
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
              // Each mapped entry is appended in page order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns a paged source of rejected entries, using the same filter as getFailedEntriesCount and
   * the same six sort options.
   */
  @Override
  @NonNull
  public DataSource.Factory<Integer, JournalVoucherEntry> getFailedEntries(final long startDate,
      final long endDate, @Nullable final String userId, final int sortOption) {
    // The status test sits in parentheses but behaves like the count query's filter. Rejected rows
    // are listed whatever their tally fields hold.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM journal_voucher_entry\n"
            + "        WHERE(date BETWEEN ? AND ?)\n"
            + "        AND (? IS NULL OR userId=?)\n"
            + "        AND (status LIKE 'REJECTED')\n"
            + "        ORDER BY\n"
            + "        CASE WHEN ?=0 THEN date END ASC,\n"
            + "        CASE WHEN ?=1 THEN date END DESC,\n"
            + "        CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "        CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "        CASE WHEN ?=4 THEN amount END ASC,\n"
            + "        CASE WHEN ?=5 THEN amount END DESC\n"
            + "    ";
    // Ten placeholders again: the window, the doubled userId, then six copies of sortOption.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, sortOption);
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
    return new DataSource.Factory<Integer, JournalVoucherEntry>() {
      @Override
      @NonNull
      public LimitOffsetDataSource<JournalVoucherEntry> create() {
        // Uses the same invalidation setup as the other two paged sources.
        return new LimitOffsetDataSource<JournalVoucherEntry>(__db, _statement, false, true, "journal_voucher_entry") {
          @Override
          @NonNull
          protected List<JournalVoucherEntry> convertRows(@NonNull final Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(cursor, "userEmail");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(cursor, "customId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(cursor, "customType");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(cursor, "partyId");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int _cursorIndexOfParties = CursorUtil.getColumnIndexOrThrow(cursor, "parties");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            final List<JournalVoucherEntry> _result = new ArrayList<JournalVoucherEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final JournalVoucherEntry _item;
              _item = new JournalVoucherEntry();
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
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
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _item.companyId = null;
              } else {
                _item.companyId = cursor.getString(_cursorIndexOfCompanyId);
              }
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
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
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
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
              _item.date = cursor.getLong(_cursorIndexOfDate);
              if (cursor.isNull(_cursorIndexOfDesc)) {
                _item.desc = null;
              } else {
                _item.desc = cursor.getString(_cursorIndexOfDesc);
              }
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp != 0;
              if (cursor.isNull(_cursorIndexOfPartyId)) {
                _item.partyId = null;
              } else {
                _item.partyId = cursor.getString(_cursorIndexOfPartyId);
              }
              _item.amount = cursor.getDouble(_cursorIndexOfAmount);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfParties)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfParties);
              }
              _item.parties = __journalAccountEntryConverter.toJournalAccountEntryList(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __converter.toEntryLocation(_tmp_2);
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
              // Rows are appended in query order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Suspending read of every entry whose serverUpdatedAt is 0, with no paging, date or user
   * filter. An empty table or no matches gives an empty list, not null.
   */
  @Override
  public Object getEntriesToBeUploaded(
      final Continuation<? super List<? extends JournalVoucherEntry>> p0) {
    // Columns are named explicitly in a fixed order, so the reader below uses positions 0 to 26
    // instead of looking them up by name. Reordering this list without changing those positions
    // would put values into the wrong fields.
    final String _sql = "\n"
            + "        SELECT `journal_voucher_entry`.`_id` AS `_id`, `journal_voucher_entry`.`userId` AS `userId`, `journal_voucher_entry`.`userName` AS `userName`, `journal_voucher_entry`.`userEmail` AS `userEmail`, `journal_voucher_entry`.`companyId` AS `companyId`, `journal_voucher_entry`.`createdAt` AS `createdAt`, `journal_voucher_entry`.`updatedAt` AS `updatedAt`, `journal_voucher_entry`.`serverUpdatedAt` AS `serverUpdatedAt`, `journal_voucher_entry`.`tallyUpdatedAt` AS `tallyUpdatedAt`, `journal_voucher_entry`.`tallyErrorMessage` AS `tallyErrorMessage`, `journal_voucher_entry`.`tallyMasterId` AS `tallyMasterId`, `journal_voucher_entry`.`status` AS `status`, `journal_voucher_entry`.`customId` AS `customId`, `journal_voucher_entry`.`type` AS `type`, `journal_voucher_entry`.`customType` AS `customType`, `journal_voucher_entry`.`date` AS `date`, `journal_voucher_entry`.`desc` AS `desc`, `journal_voucher_entry`.`narration` AS `narration`, `journal_voucher_entry`.`isOptional` AS `isOptional`, `journal_voucher_entry`.`partyId` AS `partyId`, `journal_voucher_entry`.`amount` AS `amount`, `journal_voucher_entry`.`parties` AS `parties`, `journal_voucher_entry`.`entryLocation` AS `entryLocation`, `journal_voucher_entry`.`partyStateName` AS `partyStateName`, `journal_voucher_entry`.`placeOfSupply` AS `placeOfSupply`, `journal_voucher_entry`.`companyGstIn` AS `companyGstIn`, `journal_voucher_entry`.`companyGstState` AS `companyGstState`\n"
            + "        FROM journal_voucher_entry\n"
            + "        WHERE serverUpdatedAt=0\n"
            + "    ";
    // The query takes no arguments, but the pooled statement is still released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends JournalVoucherEntry>>() {
      @Override
      @NonNull
      public List<? extends JournalVoucherEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the full result count, because every matching row is loaded at
          // once.
          final List<JournalVoucherEntry> _result = new ArrayList<JournalVoucherEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JournalVoucherEntry _item;
            _item = new JournalVoucherEntry();
            // Position 0 is _id, 1 is userId, and so on, following the SELECT list. For example,
            // position 11 is status and position 15 is date.
            if (_cursor.isNull(0)) {
              _item._id = null;
            } else {
              _item._id = _cursor.getString(0);
            }
            if (_cursor.isNull(1)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(1);
            }
            if (_cursor.isNull(2)) {
              _item.userName = null;
            } else {
              _item.userName = _cursor.getString(2);
            }
            if (_cursor.isNull(3)) {
              _item.userEmail = null;
            } else {
              _item.userEmail = _cursor.getString(3);
            }
            if (_cursor.isNull(4)) {
              _item.companyId = null;
            } else {
              _item.companyId = _cursor.getString(4);
            }
            _item.createdAt = _cursor.getLong(5);
            _item.updatedAt = _cursor.getLong(6);
            _item.serverUpdatedAt = _cursor.getLong(7);
            _item.tallyUpdatedAt = _cursor.getLong(8);
            if (_cursor.isNull(9)) {
              _item.tallyErrorMessage = null;
            } else {
              _item.tallyErrorMessage = _cursor.getString(9);
            }
            if (_cursor.isNull(10)) {
              _item.tallyMasterId = null;
            } else {
              _item.tallyMasterId = _cursor.getString(10);
            }
            if (_cursor.isNull(11)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(11);
            }
            if (_cursor.isNull(12)) {
              _item.customId = null;
            } else {
              _item.customId = _cursor.getString(12);
            }
            if (_cursor.isNull(13)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(13);
            }
            if (_cursor.isNull(14)) {
              _item.customType = null;
            } else {
              _item.customType = _cursor.getString(14);
            }
            _item.date = _cursor.getLong(15);
            if (_cursor.isNull(16)) {
              _item.desc = null;
            } else {
              _item.desc = _cursor.getString(16);
            }
            if (_cursor.isNull(17)) {
              _item.narration = null;
            } else {
              _item.narration = _cursor.getString(17);
            }
            final int _tmp;
            // Position 18 is isOptional, stored as 0 or 1 and turned back into a boolean by the
            // non-zero test.
            _tmp = _cursor.getInt(18);
            _item.isOptional = _tmp != 0;
            if (_cursor.isNull(19)) {
              _item.partyId = null;
            } else {
              _item.partyId = _cursor.getString(19);
            }
            _item.amount = _cursor.getDouble(20);
            final String _tmp_1;
            if (_cursor.isNull(21)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(21);
            }
            // Position 21 holds the parties text and position 22 the entryLocation text, both
            // decoded through the shared converters.
            _item.parties = __journalAccountEntryConverter.toJournalAccountEntryList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(22)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(22);
            }
            _item.entryLocation = __converter.toEntryLocation(_tmp_2);
            if (_cursor.isNull(23)) {
              _item.partyStateName = null;
            } else {
              _item.partyStateName = _cursor.getString(23);
            }
            if (_cursor.isNull(24)) {
              _item.placeOfSupply = null;
            } else {
              _item.placeOfSupply = _cursor.getString(24);
            }
            if (_cursor.isNull(25)) {
              _item.companyGstIn = null;
            } else {
              _item.companyGstIn = _cursor.getString(25);
            }
            if (_cursor.isNull(26)) {
              _item.companyGstState = null;
            } else {
              _item.companyGstState = _cursor.getString(26);
            }
            // Every matching row is added, so the list length equals the number of entries with
            // serverUpdatedAt 0.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  /**
   * Blocking read of the smallest date in the table, for every user and status. It runs on the
   * calling thread, not through a coroutine.
   */
  @Override
  public long getMinimumValueOfField() {
    final String _sql = "SELECT MIN(date) FROM journal_voucher_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the current thread is inside a suspending transaction, where this blocking query
    // is not allowed to run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // MIN returns one row even on an empty table, so the 0 fallback is only a guard. On an empty
      // table that single value is NULL, and it is read with getLong without an isNull check.
      if (_cursor.moveToFirst()) {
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

  /**
   * Blocking read of the largest date in the table. It uses the same single-row pattern and the
   * same thread check as getMinimumValueOfField.
   */
  @Override
  public long getMaximumValueOfField() {
    final String _sql = "SELECT MAX(date) FROM journal_voucher_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // MAX likewise always yields one row, so the 0L fallback applies only if the cursor is
      // unexpectedly empty.
      if (_cursor.moveToFirst()) {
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

  /**
   * Blocking count of the rows belonging to one user. Unlike the filtered counts, a null userId
   * does not mean all users: userId=NULL matches no row, so null gives 0.
   */
  @Override
  public int getEntryCount(@Nullable final String userId) {
    final String _sql = "\n"
            + "        SELECT count(*)\n"
            + "        FROM journal_voucher_entry\n"
            + "        WHERE userId=?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The null check here only chooses the bind method; it does not widen the filter.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // count(*) always gives one row, so the 0 fallback is a guard. A user with no entries
        // returns 0 from the query itself.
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

  /**
   * Reports that no converters need to be supplied from outside, since both converters are created
   * directly as fields of this class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
