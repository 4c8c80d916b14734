/*
 * Stores voucher entries in one SQLite table through Room and reads them back as
 * InventoryVoucherEntry objects. Writes go through a single insertion adapter that binds 41
 * columns and turns the nested objects into text with converter instances; reads bind their
 * arguments to a pooled RoomSQLiteQuery, walk a cursor and feed the same converters in reverse.
 * The single-row lookup, the upload query and the three status aggregates suspend and run on
 * Room's executors. The three status lists page their rows through LimitOffsetDataSource and
 * register for changes on the entry table and the party table. The earliest date, the latest date
 * and the per-user count block the calling thread. The pending, success and failed filters are
 * repeated verbatim in the aggregate query and the paged query of each bucket, so a change to one
 * must be copied to its twin.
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
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.room.InventoryVoucherEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements the DAO interface over one RoomDatabase. The methods that return Object and take a
 * Continuation are Kotlin suspend functions seen from Java: each hands a Callable to
 * CoroutinesRoom.execute and returns whatever that call returns to the coroutine machinery. The
 * other methods run synchronously on the caller's thread. Per-row mapping code is written out in
 * full in each read path, so a change to the entity's columns has to be repeated in every one of
 * them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryVoucherEntryRoomDao_Impl implements InventoryVoucherEntryRoomDao {
  // Database handle shared by every method. The insertion adapter is bound to it as well, and the
  // insert methods open and close their transactions on it.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by both insert overloads. It carries the INSERT text
  // and the mapping of each entity field to its bind slot.
  private final EntityInsertionAdapter<InventoryVoucherEntry> __insertionAdapterOfInventoryVoucherEntry;

  // Converts the items list to stored text and back. The same instance serves the bind path
  // (fromItemEntryList) and every read path (toItemEntryList), so rows written in one text format
  // must still parse with the other direction.
  private final ItemEntry.Converter __itemEntry_converter = new ItemEntry.Converter();

  // Converts the charges list, used by bind slot 25 and by each read of the charges column.
  private final ChargeEntry.Converter __chargeEntry_converter = new ChargeEntry.Converter();

  // Converts the entry location, used by bind slot 26 and by each read of the entryLocation
  // column.
  private final EntryLocation.Converter __entryLocation_converter = new EntryLocation.Converter();

  // Converts the e-way bill detail for bind slot 31 and for reads of that column.
  private final EwayBillDetail.Converter __ewayBillDetail_converter = new EwayBillDetail.Converter();

  // Converts the dispatch detail for bind slot 32 and for reads of that column.
  private final DispatchDetail.Converter __dispatchDetail_converter = new DispatchDetail.Converter();

  // Converts the order detail for bind slot 33 and for reads of that column.
  private final OrderDetail.Converter __orderDetail_converter = new OrderDetail.Converter();

  // A single instance serves both buyerDetail and consigneeDetail, so the two columns always share
  // one text format and one null handling.
  private final BuyerConsigneeDetail.Converter __buyerConsigneeDetail_converter = new BuyerConsigneeDetail.Converter();

  // Keeps the database and builds the insertion adapter. No SQL runs here; the adapter compiles
  // its statement only when an insert first uses it.
  public InventoryVoucherEntryRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter subclass. Room asks it for the SQL text and then calls bind once per
    // entity being inserted.
    __insertionAdapterOfInventoryVoucherEntry = new EntityInsertionAdapter<InventoryVoucherEntry>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on the primary key or a unique constraint is
        // deleted and the new row inserted in its place. An entry saved again with an existing _id
        // therefore overwrites all 41 columns instead of merging with the stored ones. The order
        // of the column names fixes the meaning of each numbered placeholder used in bind.
        return "INSERT OR REPLACE INTO `inventory_voucher_entry` (`_id`,`userId`,`userName`,`userEmail`,`companyId`,`isDeleted`,`createdAt`,`updatedAt`,`serverUpdatedAt`,`tallyUpdatedAt`,`tallyErrorMessage`,`tallyMasterId`,`status`,`date`,`partyId`,`partyMasterId`,`partyAddress`,`partyGstNo`,`customId`,`type`,`customType`,`total`,`priceLevel`,`items`,`charges`,`entryLocation`,`isOptional`,`narration`,`costCenterName`,`accountLedgerName`,`ewayBillDetail`,`dispatchDetail`,`orderDetail`,`buyerDetail`,`consigneeDetail`,`referenceNumber`,`voucherClassName`,`partyStateName`,`placeOfSupply`,`companyGstIn`,`companyGstState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 41 in the exact order of the column list above, so slot n must
      // stay in step with column n when columns are added or moved. Reference fields that are null
      // get bindNull, because Android's bindString does not accept a null value. Converter output
      // is handled the same way.
      @Override
      public void bind(SupportSQLiteStatement stmt, InventoryVoucherEntry value) {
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
        // Booleans are stored as the integers 1 or 0. Every read path turns any non-zero value
        // back into true, and the queries filter on isDeleted=0.
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The four timestamps are primitive longs, so they are never NULL in the row. The status
        // filters compare tallyUpdatedAt with zero, and the upload query looks for serverUpdatedAt
        // equal to 0.
        stmt.bindLong(7, value.createdAt);
        stmt.bindLong(8, value.updatedAt);
        stmt.bindLong(9, value.serverUpdatedAt);
        stmt.bindLong(10, value.tallyUpdatedAt);
        if (value.tallyErrorMessage == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.tallyErrorMessage);
        }
        if (value.tallyMasterId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.tallyMasterId);
        }
        if (value.status == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.status);
        }
        // The date is bound as a long. The range queries compare it with BETWEEN, and the earliest
        // and latest date methods aggregate it.
        stmt.bindLong(14, value.date);
        if (value.partyId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.partyId);
        }
        if (value.partyMasterId == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.partyMasterId);
        }
        if (value.partyAddress == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.partyAddress);
        }
        if (value.partyGstNo == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.partyGstNo);
        }
        if (value.customId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.customId);
        }
        if (value.type == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.type);
        }
        if (value.customType == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.customType);
        }
        // Bound as a REAL. SUM(total) in the aggregate queries and the total sort options read it
        // back.
        stmt.bindDouble(22, value.total);
        if (value.priceLevel == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.priceLevel);
        }
        // The converter decides the text form of the list. A null result becomes SQL NULL, and on
        // read a NULL column is handed back to toItemEntryList as null. That converter therefore
        // decides what an absent list turns into.
        final String _tmp_1 = __itemEntry_converter.fromItemEntryList(value.items);
        if (_tmp_1 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_1);
        }
        // Same pattern for charges: converter text, or NULL when the converter returns null.
        final String _tmp_2 = __chargeEntry_converter.fromChargeEntryList(value.charges);
        if (_tmp_2 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_2);
        }
        // The location object goes through its converter into slot 26, with NULL when the
        // converter yields null.
        final String _tmp_3 = __entryLocation_converter.fromEntryLocation(value.entryLocation);
        if (_tmp_3 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_3);
        }
        // isOptional is stored as 1 or 0, like isDeleted.
        final int _tmp_4 = value.isOptional ? 1 : 0;
        stmt.bindLong(27, _tmp_4);
        if (value.narration == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.narration);
        }
        if (value.costCenterName == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.costCenterName);
        }
        if (value.accountLedgerName == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.accountLedgerName);
        }
        // The three detail objects that follow each go through their own converter into slots 31,
        // 32 and 33.
        final String _tmp_5 = __ewayBillDetail_converter.fromEwayBillDetail(value.ewayBillDetail);
        if (_tmp_5 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_5);
        }
        final String _tmp_6 = __dispatchDetail_converter.fromDispatchDetail(value.dispatchDetail);
        if (_tmp_6 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_6);
        }
        final String _tmp_7 = __orderDetail_converter.fromOrderDetail(value.orderDetail);
        if (_tmp_7 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_7);
        }
        // Buyer and consignee both call fromBuyerConsigneeDetail and go to slots 34 and 35.
        // Swapping these two lines would silently swap the columns, because both calls produce the
        // same type.
        final String _tmp_8 = __buyerConsigneeDetail_converter.fromBuyerConsigneeDetail(value.buyerDetail);
        if (_tmp_8 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_8);
        }
        final String _tmp_9 = __buyerConsigneeDetail_converter.fromBuyerConsigneeDetail(value.consigneeDetail);
        if (_tmp_9 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_9);
        }
        // The remaining six strings fill slots 36 to 41 and close the column list. The last slot
        // must be 41 to match the placeholder count.
        if (value.referenceNumber == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.referenceNumber);
        }
        if (value.voucherClassName == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.voucherClassName);
        }
        if (value.partyStateName == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.partyStateName);
        }
        if (value.placeOfSupply == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.placeOfSupply);
        }
        if (value.companyGstIn == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.companyGstIn);
        }
        if (value.companyGstState == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.companyGstState);
        }
      }
    };
  }

  // Inserts or replaces one entry and resumes the caller with the SQLite row id of the written
  // row. With REPLACE, that is the id of the newly inserted row, not of the one it displaced.
  // Passing true routes the Callable to Room's transaction executor.
  @Override
  public Object insert(final InventoryVoucherEntry inventoryVoucher,
      final Continuation<? super Long> $completion) {
    // CoroutinesRoom.execute suspends the caller until the Callable finishes on Room's executor
    // and then resumes it with the returned id or the thrown exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction makes the write atomic. If binding or a converter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          // Binds through the adapter and executes the statement once, returning the row id as a
          // boxed Long.
          final Long _result = __insertionAdapterOfInventoryVoucherEntry.insertAndReturnId(inventoryVoucher);
          // Marks the transaction for commit. It must come after the insert and before
          // endTransaction, otherwise the write is discarded.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both success and failure so the transaction is always closed on this thread.
          // Without it a thrown exception would leave the transaction open.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces a whole list in one transaction. One failing entry rolls back every entry
  // in the list. An empty list writes nothing and resumes with an empty list.
  @Override
  public Object insert(final List<? extends InventoryVoucherEntry> inventoryVouchers,
      final Continuation<? super List<Long>> $completion) {
    // The list overload also runs on the transaction executor, so the batch does not interleave
    // with other Room transactions.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Ids come back in the same order as the input list, one per entry. Two entries with the
          // same _id both succeed, and the later one replaces the earlier.
          final List<Long> _result = __insertionAdapterOfInventoryVoucherEntry.insertAndReturnIdsList(inventoryVouchers);
          // The commit mark covers the whole batch, so partial success is never committed.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up one entry by _id and resumes with it, or with null when no live row matches.
  // Soft-deleted rows, those with isDeleted non-zero, are invisible here.
  @Override
  public Object getEntry(final String id, final Continuation<? super InventoryVoucherEntry> $completion) {
    // A null id is bound as NULL, and the comparison _id=NULL is never true in SQL, so a null id
    // always yields null.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM inventory_voucher_entry\n"
            + "            WHERE _id=?\n"
            + "            AND isDeleted=0\n"
            + "        ";
    // Takes a pooled query object with one argument slot. It is returned to the pool by release in
    // the finally block, after which it must not be used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, matching the single placeholder.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Created before dispatch and handed to CoroutinesRoom.execute, which cancels it when the
    // calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False selects the non-transaction query executor, since this is a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InventoryVoucherEntry>() {
      @Override
      public InventoryVoucherEntry call() throws Exception {
        // With maybeCopy false the cursor is used directly, and it is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once before reading. getColumnIndexOrThrow
          // throws IllegalArgumentException if a column is missing, so a schema mismatch fails
          // loudly instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUpdatedAt");
          final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyUpdatedAt");
          final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyErrorMessage");
          final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyMasterId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "partyId");
          final int _cursorIndexOfPartyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "partyMasterId");
          final int _cursorIndexOfPartyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "partyAddress");
          final int _cursorIndexOfPartyGstNo = CursorUtil.getColumnIndexOrThrow(_cursor, "partyGstNo");
          final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(_cursor, "customType");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLevel");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "charges");
          final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "entryLocation");
          final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(_cursor, "isOptional");
          final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(_cursor, "narration");
          final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "costCenterName");
          final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountLedgerName");
          final int _cursorIndexOfEwayBillDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "ewayBillDetail");
          final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchDetail");
          final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDetail");
          final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerDetail");
          final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "consigneeDetail");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
          final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherClassName");
          final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "partyStateName");
          final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOfSupply");
          final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstIn");
          final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstState");
          // Declared final and assigned on exactly one branch, so each outcome is explicit: a
          // filled entry or null.
          final InventoryVoucherEntry _result;
          // moveToFirst returns false when nothing matched, which leads to the null result. When
          // rows exist, only the first row is mapped.
          if (_cursor.moveToFirst()) {
            _result = new InventoryVoucherEntry();
            // Each nullable text column is checked with isNull first and then read with getString,
            // so SQL NULL becomes a Java null.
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
            // Any non-zero integer maps to true. Because the WHERE clause requires isDeleted=0,
            // this lookup always yields false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _result.isDeleted = _tmp != 0;
            // The timestamps are read straight into primitive fields with no null check, matching
            // the primitive binds on insert.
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
            if (_cursor.isNull(_cursorIndexOfPartyAddress)) {
              _result.partyAddress = null;
            } else {
              _result.partyAddress = _cursor.getString(_cursorIndexOfPartyAddress);
            }
            if (_cursor.isNull(_cursorIndexOfPartyGstNo)) {
              _result.partyGstNo = null;
            } else {
              _result.partyGstNo = _cursor.getString(_cursorIndexOfPartyGstNo);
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
            // The stored REAL is read back as a double into the primitive total.
            _result.total = _cursor.getDouble(_cursorIndexOfTotal);
            if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
              _result.priceLevel = null;
            } else {
              _result.priceLevel = _cursor.getString(_cursorIndexOfPriceLevel);
            }
            // Text for the nested list is gathered first, null when the column is NULL, and then
            // handed to the converter.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItems);
            }
            // The converter gets null for a NULL column, so what an absent list becomes is decided
            // inside toItemEntryList, not here.
            _result.items = __itemEntry_converter.toItemEntryList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCharges)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCharges);
            }
            _result.charges = __chargeEntry_converter.toChargeEntryList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEntryLocation)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEntryLocation);
            }
            _result.entryLocation = __entryLocation_converter.toEntryLocation(_tmp_3);
            // isOptional is decoded like isDeleted, with non-zero meaning true.
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOptional);
            _result.isOptional = _tmp_4 != 0;
            if (_cursor.isNull(_cursorIndexOfNarration)) {
              _result.narration = null;
            } else {
              _result.narration = _cursor.getString(_cursorIndexOfNarration);
            }
            if (_cursor.isNull(_cursorIndexOfCostCenterName)) {
              _result.costCenterName = null;
            } else {
              _result.costCenterName = _cursor.getString(_cursorIndexOfCostCenterName);
            }
            if (_cursor.isNull(_cursorIndexOfAccountLedgerName)) {
              _result.accountLedgerName = null;
            } else {
              _result.accountLedgerName = _cursor.getString(_cursorIndexOfAccountLedgerName);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfEwayBillDetail)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfEwayBillDetail);
            }
            _result.ewayBillDetail = __ewayBillDetail_converter.toEwayBillDetail(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDispatchDetail)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfDispatchDetail);
            }
            _result.dispatchDetail = __dispatchDetail_converter.toDispatchDetail(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfOrderDetail)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfOrderDetail);
            }
            _result.orderDetail = __orderDetail_converter.toOrderDetail(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfBuyerDetail)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfBuyerDetail);
            }
            // The buyer and consignee columns both go through toBuyerConsigneeDetail, mirroring
            // the shared converter used on insert.
            _result.buyerDetail = __buyerConsigneeDetail_converter.toBuyerConsigneeDetail(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfConsigneeDetail)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfConsigneeDetail);
            }
            // Consignee is read from its own column index, so the shared converter does not mix
            // the two values.
            _result.consigneeDetail = __buyerConsigneeDetail_converter.toBuyerConsigneeDetail(_tmp_9);
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _result.referenceNumber = null;
            } else {
              _result.referenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            if (_cursor.isNull(_cursorIndexOfVoucherClassName)) {
              _result.voucherClassName = null;
            } else {
              _result.voucherClassName = _cursor.getString(_cursorIndexOfVoucherClassName);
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
            // Reached only when no live row has this _id.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, and both happen even when
          // mapping throws.
          _cursor.close();
          // Returns the query object to Room's pool so later queries can reuse it.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resumes with the sum of total and the number of pending entries in a date range, counted only
  // for a type pattern and for parties found in the party table. Pending means not rejected and
  // tallyUpdatedAt zero or negative.
  @Override
  public Object getPendingTotalAndCount(final long startDate, final long endDate,
      final String type, final Continuation<? super EntryTotalAndCount> $completion) {
    // BETWEEN includes both ends, and type is a LIKE pattern, so the caller may pass % as a
    // wildcard. SQLite's LIKE ignores ASCII case, so 'rejected' also counts as rejected. A NULL
    // status makes NOT LIKE evaluate to NULL, so such a row is never pending. A NULL partyId never
    // passes the IN test.
    final String _sql = "\n"
            + "            SELECT SUM(total) AS entry_total, COUNT(*) AS pending_count\n"
            + "            FROM inventory_voucher_entry\n"
            + "            WHERE (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (partyId IN (SELECT * FROM party))\n"
            + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt<=0)\n"
            + "            AND isDeleted=0\n"
            + "        ";
    // Three argument slots: start date, end date and type pattern, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A null type binds NULL, and LIKE NULL matches nothing, so the result is a NULL total and a
    // zero count.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      public EntryTotalAndCount call() throws Exception {
        // Reads the single aggregate row on Room's query executor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final EntryTotalAndCount _result;
          // An aggregate without GROUP BY always returns exactly one row, so the null branch below
          // is not taken for this query. No matching rows shows up as a NULL sum and a zero count.
          if (_cursor.moveToFirst()) {
            final Double _tmpTotal;
            // Column 0 is entry_total. SUM over no rows is NULL, and it is kept as a null Double
            // rather than turned into 0.
            if (_cursor.isNull(0)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(0);
            }
            final Long _tmpPendingCount;
            // Column 1 is COUNT(*), which is never NULL in SQL. For example, two pending rows with
            // totals 250.0 and 120.5 give 370.5 and 2.
            if (_cursor.isNull(1)) {
              _tmpPendingCount = null;
            } else {
              _tmpPendingCount = _cursor.getLong(1);
            }
            // The pending count goes into the second of the four constructor slots, and the
            // success and failed slots stay null.
            _result = new EntryTotalAndCount(_tmpTotal,_tmpPendingCount,null,null);
          } else {
            // Kept for form, since the aggregate always yields a row.
            _result = null;
          }
          return _result;
        } finally {
          // Closed and released even if reading the aggregate throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resumes with the sum of total and the count of successful entries under the same date, type
  // and party filters as the pending query. Success means not rejected, tallyUpdatedAt greater
  // than zero and no error message.
  @Override
  public Object getSuccessTotalAndCount(final long startDate, final long endDate, final String type,
      final Continuation<? super EntryTotalAndCount> $completion) {
    // Success excludes pending, because it needs tallyUpdatedAt greater than 0. It excludes
    // failed, because it needs a NULL error and a status other than REJECTED. A row with a NULL
    // status is never counted here, because NOT LIKE on NULL is NULL.
    final String _sql = "\n"
            + "            SELECT SUM(total) AS entry_total, COUNT(*) AS success_count\n"
            + "            FROM inventory_voucher_entry\n"
            + "            WHERE (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (partyId IN (SELECT * FROM party))\n"
            + "            AND (status NOT LIKE 'REJECTED' AND (tallyUpdatedAt>0 AND tallyErrorMessage IS NULL))\n"
            + "            AND isDeleted=0\n"
            + "        ";
    // Same three slots as the pending aggregate: start, end and type pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A null type again matches no rows.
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
          // One aggregate row is always returned, with a NULL total when nothing matched.
          if (_cursor.moveToFirst()) {
            final Double _tmpTotal;
            if (_cursor.isNull(0)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(0);
            }
            final Long _tmpSuccessCount;
            if (_cursor.isNull(1)) {
              _tmpSuccessCount = null;
            } else {
              _tmpSuccessCount = _cursor.getLong(1);
            }
            // The success count fills the third constructor slot, and the pending and failed slots
            // stay null.
            _result = new EntryTotalAndCount(_tmpTotal,null,_tmpSuccessCount,null);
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

  // Resumes with the sum of total and the count of failed entries under the shared date, type and
  // party filters. Failed means a REJECTED status, or tallyUpdatedAt greater than zero together
  // with a stored error message.
  @Override
  public Object getFailedTotalAndCount(final long startDate, final long endDate, final String type,
      final Continuation<? super EntryTotalAndCount> $completion) {
    // The OR takes in rows outside the other two buckets. For example, a row whose status is
    // 'rejected' and whose tallyUpdatedAt is 0 counts here and not as pending. A row with a NULL
    // status, tallyUpdatedAt 5 and an error message also counts here. A row with a NULL status and
    // tallyUpdatedAt 0 falls in none of the three buckets.
    final String _sql = "\n"
            + "            SELECT SUM(total) AS entry_total, COUNT(*) AS failed_count\n"
            + "            FROM inventory_voucher_entry\n"
            + "            WHERE (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (partyId IN (SELECT * FROM party))\n"
            + "            AND (status LIKE 'REJECTED' OR (tallyUpdatedAt>0 AND tallyErrorMessage IS NOT NULL))\n"
            + "            AND isDeleted=0\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A null type pattern yields a NULL total and a zero count.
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
          // The aggregate row is always present, so this branch maps the totals.
          if (_cursor.moveToFirst()) {
            final Double _tmpTotal;
            if (_cursor.isNull(0)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getDouble(0);
            }
            final Long _tmpFailedCount;
            if (_cursor.isNull(1)) {
              _tmpFailedCount = null;
            } else {
              _tmpFailedCount = _cursor.getLong(1);
            }
            // The failed count fills the fourth constructor slot, and the other two counts stay
            // null.
            _result = new EntryTotalAndCount(_tmpTotal,null,null,_tmpFailedCount);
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

  // Returns a paging factory for pending entries, filtered like the pending aggregate and sorted
  // by sortOption. No SQL runs here; queries run only when a created DataSource loads a page.
  @Override
  public DataSource.Factory<Integer, InventoryVoucherEntry> getPendingEntries(final long startDate,
      final long endDate, final String type, final int sortOption) {
    // Each CASE yields a column value only when its placeholder equals sortOption, and a NULL
    // constant otherwise, so exactly one key drives the order. For sortOption 1 only the second
    // CASE returns date, giving newest first. 0 and 1 sort by date, 2 and 3 by partyId text, 4 and
    // 5 by total. A value outside 0 to 5 makes every key NULL and leaves the row order undefined.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM inventory_voucher_entry\n"
            + "            WHERE (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (partyId IN (SELECT * FROM party))\n"
            + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt<=0)\n"
            + "            AND isDeleted=0\n"
            + "            ORDER BY\n"
            + "            CASE WHEN ?=0 THEN date END ASC,\n"
            + "            CASE WHEN ?=1 THEN date END DESC,\n"
            + "            CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "            CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "            CASE WHEN ?=4 THEN total END ASC,\n"
            + "            CASE WHEN ?=5 THEN total END DESC\n"
            + "        ";
    // Nine slots: three for the filter, then six sort placeholders, one per CASE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A null type binds NULL, so every page is empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The same sortOption is bound into placeholders 4 to 9 because each CASE has its own
    // placeholder. Skipping one would leave it unbound, and that CASE would compare against NULL.
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortOption);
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
    // Each create call returns a new DataSource over the same bound statement. Paging asks for a
    // new one after the previous source is invalidated by a table change.
    return new DataSource.Factory<Integer, InventoryVoucherEntry>() {
      @Override
      public LimitOffsetDataSource<InventoryVoucherEntry> create() {
        // The arguments mean: no wrapping transaction, register the change observer right away,
        // and watch two tables. LimitOffsetDataSource counts the rows and loads pages by adding
        // LIMIT and OFFSET to the statement. The party table is watched because the subquery reads
        // it, so adding or removing a party invalidates the list too.
        return new LimitOffsetDataSource<InventoryVoucherEntry>(__db, _statement, false, true, "inventory_voucher_entry","party") {
          // Called once per loaded page with a cursor over only that page's rows. It maps every
          // row into an entry with the same null checks and converters as the single lookup.
          @Override
          protected List<InventoryVoucherEntry> convertRows(Cursor cursor) {
            // Indexes are resolved by name per page, so an absent column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(cursor, "userEmail");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(cursor, "partyId");
            final int _cursorIndexOfPartyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "partyMasterId");
            final int _cursorIndexOfPartyAddress = CursorUtil.getColumnIndexOrThrow(cursor, "partyAddress");
            final int _cursorIndexOfPartyGstNo = CursorUtil.getColumnIndexOrThrow(cursor, "partyGstNo");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(cursor, "customId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(cursor, "customType");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(cursor, "charges");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(cursor, "accountLedgerName");
            final int _cursorIndexOfEwayBillDetail = CursorUtil.getColumnIndexOrThrow(cursor, "ewayBillDetail");
            final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchDetail");
            final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(cursor, "orderDetail");
            final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(cursor, "buyerDetail");
            final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeDetail");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
            final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(cursor, "voucherClassName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            // Sized to the page's row count, so the list never grows while it is filled.
            final List<InventoryVoucherEntry> _result = new ArrayList<InventoryVoucherEntry>(cursor.getCount());
            // moveToNext starts before the first row and stops after the last, so an empty page
            // yields an empty list.
            while(cursor.moveToNext()) {
              final InventoryVoucherEntry _item;
              _item = new InventoryVoucherEntry();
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
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              // Non-zero means deleted. The filter keeps only isDeleted=0, so every mapped row
              // reads false.
              _item.isDeleted = _tmp != 0;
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
              if (cursor.isNull(_cursorIndexOfPartyAddress)) {
                _item.partyAddress = null;
              } else {
                _item.partyAddress = cursor.getString(_cursorIndexOfPartyAddress);
              }
              if (cursor.isNull(_cursorIndexOfPartyGstNo)) {
                _item.partyGstNo = null;
              } else {
                _item.partyGstNo = cursor.getString(_cursorIndexOfPartyGstNo);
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
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfItems);
              }
              // Each nested column is read as text and then decoded. A NULL column reaches the
              // converter as null.
              _item.items = __itemEntry_converter.toItemEntryList(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __chargeEntry_converter.toChargeEntryList(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocation_converter.toEntryLocation(_tmp_3);
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_4 != 0;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _item.accountLedgerName = null;
              } else {
                _item.accountLedgerName = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEwayBillDetail)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEwayBillDetail);
              }
              _item.ewayBillDetail = __ewayBillDetail_converter.toEwayBillDetail(_tmp_5);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __dispatchDetail_converter.toDispatchDetail(_tmp_6);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __orderDetail_converter.toOrderDetail(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              _item.buyerDetail = __buyerConsigneeDetail_converter.toBuyerConsigneeDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __buyerConsigneeDetail_converter.toBuyerConsigneeDetail(_tmp_9);
              if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
                _item.referenceNumber = null;
              } else {
                _item.referenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              }
              if (cursor.isNull(_cursorIndexOfVoucherClassName)) {
                _item.voucherClassName = null;
              } else {
                _item.voucherClassName = cursor.getString(_cursorIndexOfVoucherClassName);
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
              // Rows are added in cursor order, which is the ORDER BY chosen through sortOption.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Paging factory for successful entries. It uses the success filter, the same six-way sort
  // switch and the same watched tables as the pending list.
  @Override
  public DataSource.Factory<Integer, InventoryVoucherEntry> getSuccessEntries(final long startDate,
      final long endDate, final String type, final int sortOption) {
    // Apart from the status clause, this text must stay identical to the pending list so the three
    // tabs filter and sort alike. The success clause must also match its aggregate query so the
    // counts agree with the list.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM inventory_voucher_entry\n"
            + "            WHERE (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (partyId IN (SELECT * FROM party))\n"
            + "            AND (status NOT LIKE 'REJECTED' AND (tallyUpdatedAt>0 AND tallyErrorMessage IS NULL))\n"
            + "            AND isDeleted=0\n"
            + "            ORDER BY\n"
            + "            CASE WHEN ?=0 THEN date END ASC,\n"
            + "            CASE WHEN ?=1 THEN date END DESC,\n"
            + "            CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "            CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "            CASE WHEN ?=4 THEN total END ASC,\n"
            + "            CASE WHEN ?=5 THEN total END DESC\n"
            + "        ";
    // Nine slots again: start, end and type, then sortOption six times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // sortOption fills placeholders 4 to 9, one per CASE in the ORDER BY.
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortOption);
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
    // A new DataSource is created per invalidation, each reading the captured statement.
    return new DataSource.Factory<Integer, InventoryVoucherEntry>() {
      @Override
      public LimitOffsetDataSource<InventoryVoucherEntry> create() {
        // Watches the entry table and the party table, so a new entry or a removed party
        // invalidates the current pages.
        return new LimitOffsetDataSource<InventoryVoucherEntry>(__db, _statement, false, true, "inventory_voucher_entry","party") {
          @Override
          protected List<InventoryVoucherEntry> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(cursor, "userEmail");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(cursor, "partyId");
            final int _cursorIndexOfPartyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "partyMasterId");
            final int _cursorIndexOfPartyAddress = CursorUtil.getColumnIndexOrThrow(cursor, "partyAddress");
            final int _cursorIndexOfPartyGstNo = CursorUtil.getColumnIndexOrThrow(cursor, "partyGstNo");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(cursor, "customId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(cursor, "customType");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(cursor, "charges");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(cursor, "accountLedgerName");
            final int _cursorIndexOfEwayBillDetail = CursorUtil.getColumnIndexOrThrow(cursor, "ewayBillDetail");
            final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchDetail");
            final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(cursor, "orderDetail");
            final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(cursor, "buyerDetail");
            final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeDetail");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
            final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(cursor, "voucherClassName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            // Capacity is the page's row count.
            final List<InventoryVoucherEntry> _result = new ArrayList<InventoryVoucherEntry>(cursor.getCount());
            // An empty page produces an empty list.
            while(cursor.moveToNext()) {
              final InventoryVoucherEntry _item;
              _item = new InventoryVoucherEntry();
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
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp != 0;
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
              if (cursor.isNull(_cursorIndexOfPartyAddress)) {
                _item.partyAddress = null;
              } else {
                _item.partyAddress = cursor.getString(_cursorIndexOfPartyAddress);
              }
              if (cursor.isNull(_cursorIndexOfPartyGstNo)) {
                _item.partyGstNo = null;
              } else {
                _item.partyGstNo = cursor.getString(_cursorIndexOfPartyGstNo);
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
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfItems);
              }
              _item.items = __itemEntry_converter.toItemEntryList(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __chargeEntry_converter.toChargeEntryList(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocation_converter.toEntryLocation(_tmp_3);
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_4 != 0;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _item.accountLedgerName = null;
              } else {
                _item.accountLedgerName = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEwayBillDetail)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEwayBillDetail);
              }
              _item.ewayBillDetail = __ewayBillDetail_converter.toEwayBillDetail(_tmp_5);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __dispatchDetail_converter.toDispatchDetail(_tmp_6);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __orderDetail_converter.toOrderDetail(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              _item.buyerDetail = __buyerConsigneeDetail_converter.toBuyerConsigneeDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __buyerConsigneeDetail_converter.toBuyerConsigneeDetail(_tmp_9);
              if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
                _item.referenceNumber = null;
              } else {
                _item.referenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              }
              if (cursor.isNull(_cursorIndexOfVoucherClassName)) {
                _item.voucherClassName = null;
              } else {
                _item.voucherClassName = cursor.getString(_cursorIndexOfVoucherClassName);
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
              // Each mapped entry is appended in the chosen sort order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Paging factory for failed entries, combining the failed filter with the shared date, type,
  // party and sort rules.
  @Override
  public DataSource.Factory<Integer, InventoryVoucherEntry> getFailedEntries(final long startDate,
      final long endDate, final String type, final int sortOption) {
    // The failed clause here must match the failed aggregate query so the counter and the list
    // agree. The OR means a rejected row shows up whatever its tallyUpdatedAt value.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM inventory_voucher_entry\n"
            + "            WHERE (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (partyId IN (SELECT * FROM party))\n"
            + "            AND (status LIKE 'REJECTED' OR (tallyUpdatedAt>0 AND tallyErrorMessage IS NOT NULL))\n"
            + "            AND isDeleted=0\n"
            + "            ORDER BY\n"
            + "            CASE WHEN ?=0 THEN date END ASC,\n"
            + "            CASE WHEN ?=1 THEN date END DESC,\n"
            + "            CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "            CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "            CASE WHEN ?=4 THEN total END ASC,\n"
            + "            CASE WHEN ?=5 THEN total END DESC\n"
            + "        ";
    // Nine placeholders: three filter values and six copies of sortOption.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Placeholders 4 to 9 take the same sortOption, so only one CASE produces a sort key.
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortOption);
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
    // Fresh DataSource per create call, all sharing the statement bound above.
    return new DataSource.Factory<Integer, InventoryVoucherEntry>() {
      @Override
      public LimitOffsetDataSource<InventoryVoucherEntry> create() {
        // The party table is watched because the IN subquery depends on it.
        return new LimitOffsetDataSource<InventoryVoucherEntry>(__db, _statement, false, true, "inventory_voucher_entry","party") {
          @Override
          protected List<InventoryVoucherEntry> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(cursor, "userEmail");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(cursor, "partyId");
            final int _cursorIndexOfPartyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "partyMasterId");
            final int _cursorIndexOfPartyAddress = CursorUtil.getColumnIndexOrThrow(cursor, "partyAddress");
            final int _cursorIndexOfPartyGstNo = CursorUtil.getColumnIndexOrThrow(cursor, "partyGstNo");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(cursor, "customId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(cursor, "customType");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(cursor, "charges");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(cursor, "accountLedgerName");
            final int _cursorIndexOfEwayBillDetail = CursorUtil.getColumnIndexOrThrow(cursor, "ewayBillDetail");
            final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchDetail");
            final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(cursor, "orderDetail");
            final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(cursor, "buyerDetail");
            final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeDetail");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
            final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(cursor, "voucherClassName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            // Sized to the rows in this page.
            final List<InventoryVoucherEntry> _result = new ArrayList<InventoryVoucherEntry>(cursor.getCount());
            // Loops over every row in the page cursor.
            while(cursor.moveToNext()) {
              final InventoryVoucherEntry _item;
              _item = new InventoryVoucherEntry();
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
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp != 0;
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
              if (cursor.isNull(_cursorIndexOfPartyAddress)) {
                _item.partyAddress = null;
              } else {
                _item.partyAddress = cursor.getString(_cursorIndexOfPartyAddress);
              }
              if (cursor.isNull(_cursorIndexOfPartyGstNo)) {
                _item.partyGstNo = null;
              } else {
                _item.partyGstNo = cursor.getString(_cursorIndexOfPartyGstNo);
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
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfItems);
              }
              _item.items = __itemEntry_converter.toItemEntryList(_tmp_1);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __chargeEntry_converter.toChargeEntryList(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocation_converter.toEntryLocation(_tmp_3);
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_4 != 0;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _item.accountLedgerName = null;
              } else {
                _item.accountLedgerName = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEwayBillDetail)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEwayBillDetail);
              }
              _item.ewayBillDetail = __ewayBillDetail_converter.toEwayBillDetail(_tmp_5);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __dispatchDetail_converter.toDispatchDetail(_tmp_6);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __orderDetail_converter.toOrderDetail(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              _item.buyerDetail = __buyerConsigneeDetail_converter.toBuyerConsigneeDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __buyerConsigneeDetail_converter.toBuyerConsigneeDetail(_tmp_9);
              if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
                _item.referenceNumber = null;
              } else {
                _item.referenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              }
              if (cursor.isNull(_cursorIndexOfVoucherClassName)) {
                _item.voucherClassName = null;
              } else {
                _item.voucherClassName = cursor.getString(_cursorIndexOfVoucherClassName);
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
              // Entries are appended in the requested sort order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Resumes with every entry whose serverUpdatedAt is 0. There is no isDeleted or party filter, so
  // soft-deleted rows and rows of unknown parties are included. No ORDER BY is given, so the list
  // order is not fixed.
  @Override
  public Object getEntriesToBeUploaded(
      final Continuation<? super List<? extends InventoryVoucherEntry>> $completion) {
    // The select list names every column explicitly, with aliases in a fixed order. That lets the
    // mapping below read by position, 0 to 40, instead of looking indexes up by name. Reordering
    // this list shifts every index below.
    final String _sql = "\n"
            + "            SELECT `inventory_voucher_entry`.`_id` AS `_id`, `inventory_voucher_entry`.`userId` AS `userId`, `inventory_voucher_entry`.`userName` AS `userName`, `inventory_voucher_entry`.`userEmail` AS `userEmail`, `inventory_voucher_entry`.`companyId` AS `companyId`, `inventory_voucher_entry`.`isDeleted` AS `isDeleted`, `inventory_voucher_entry`.`createdAt` AS `createdAt`, `inventory_voucher_entry`.`updatedAt` AS `updatedAt`, `inventory_voucher_entry`.`serverUpdatedAt` AS `serverUpdatedAt`, `inventory_voucher_entry`.`tallyUpdatedAt` AS `tallyUpdatedAt`, `inventory_voucher_entry`.`tallyErrorMessage` AS `tallyErrorMessage`, `inventory_voucher_entry`.`tallyMasterId` AS `tallyMasterId`, `inventory_voucher_entry`.`status` AS `status`, `inventory_voucher_entry`.`date` AS `date`, `inventory_voucher_entry`.`partyId` AS `partyId`, `inventory_voucher_entry`.`partyMasterId` AS `partyMasterId`, `inventory_voucher_entry`.`partyAddress` AS `partyAddress`, `inventory_voucher_entry`.`partyGstNo` AS `partyGstNo`, `inventory_voucher_entry`.`customId` AS `customId`, `inventory_voucher_entry`.`type` AS `type`, `inventory_voucher_entry`.`customType` AS `customType`, `inventory_voucher_entry`.`total` AS `total`, `inventory_voucher_entry`.`priceLevel` AS `priceLevel`, `inventory_voucher_entry`.`items` AS `items`, `inventory_voucher_entry`.`charges` AS `charges`, `inventory_voucher_entry`.`entryLocation` AS `entryLocation`, `inventory_voucher_entry`.`isOptional` AS `isOptional`, `inventory_voucher_entry`.`narration` AS `narration`, `inventory_voucher_entry`.`costCenterName` AS `costCenterName`, `inventory_voucher_entry`.`accountLedgerName` AS `accountLedgerName`, `inventory_voucher_entry`.`ewayBillDetail` AS `ewayBillDetail`, `inventory_voucher_entry`.`dispatchDetail` AS `dispatchDetail`, `inventory_voucher_entry`.`orderDetail` AS `orderDetail`, `inventory_voucher_entry`.`buyerDetail` AS `buyerDetail`, `inventory_voucher_entry`.`consigneeDetail` AS `consigneeDetail`, `inventory_voucher_entry`.`referenceNumber` AS `referenceNumber`, `inventory_voucher_entry`.`voucherClassName` AS `voucherClassName`, `inventory_voucher_entry`.`partyStateName` AS `partyStateName`, `inventory_voucher_entry`.`placeOfSupply` AS `placeOfSupply`, `inventory_voucher_entry`.`companyGstIn` AS `companyGstIn`, `inventory_voucher_entry`.`companyGstState` AS `companyGstState`\n"
            + "            FROM inventory_voucher_entry\n"
            + "            WHERE serverUpdatedAt=0\n"
            + "        ";
    // No placeholders, so zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction on the query executor. The cancellation signal is tied to the
    // calling coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends InventoryVoucherEntry>>() {
      @Override
      public List<? extends InventoryVoucherEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The whole result is loaded into one list in memory, with no paging.
          final List<InventoryVoucherEntry> _result = new ArrayList<InventoryVoucherEntry>(_cursor.getCount());
          // Each row becomes a fresh entry. An empty result gives an empty list.
          while (_cursor.moveToNext()) {
            final InventoryVoucherEntry _item;
            _item = new InventoryVoucherEntry();
            // Each position equals the insert bind slot minus one: 0 is _id, 1 is userId, up to 40
            // for companyGstState.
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
            // Position 5 is isDeleted. Deleted rows can appear here, so this flag may come back
            // true.
            final int _tmp;
            _tmp = _cursor.getInt(5);
            _item.isDeleted = _tmp != 0;
            // Positions 6 to 9 hold the four timestamps. serverUpdatedAt, at 8, is always 0 here
            // because of the WHERE clause.
            _item.createdAt = _cursor.getLong(6);
            _item.updatedAt = _cursor.getLong(7);
            _item.serverUpdatedAt = _cursor.getLong(8);
            _item.tallyUpdatedAt = _cursor.getLong(9);
            if (_cursor.isNull(10)) {
              _item.tallyErrorMessage = null;
            } else {
              _item.tallyErrorMessage = _cursor.getString(10);
            }
            if (_cursor.isNull(11)) {
              _item.tallyMasterId = null;
            } else {
              _item.tallyMasterId = _cursor.getString(11);
            }
            if (_cursor.isNull(12)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(12);
            }
            _item.date = _cursor.getLong(13);
            if (_cursor.isNull(14)) {
              _item.partyId = null;
            } else {
              _item.partyId = _cursor.getString(14);
            }
            if (_cursor.isNull(15)) {
              _item.partyMasterId = null;
            } else {
              _item.partyMasterId = _cursor.getString(15);
            }
            if (_cursor.isNull(16)) {
              _item.partyAddress = null;
            } else {
              _item.partyAddress = _cursor.getString(16);
            }
            if (_cursor.isNull(17)) {
              _item.partyGstNo = null;
            } else {
              _item.partyGstNo = _cursor.getString(17);
            }
            if (_cursor.isNull(18)) {
              _item.customId = null;
            } else {
              _item.customId = _cursor.getString(18);
            }
            if (_cursor.isNull(19)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(19);
            }
            if (_cursor.isNull(20)) {
              _item.customType = null;
            } else {
              _item.customType = _cursor.getString(20);
            }
            // Position 21 is total, read as a double.
            _item.total = _cursor.getDouble(21);
            if (_cursor.isNull(22)) {
              _item.priceLevel = null;
            } else {
              _item.priceLevel = _cursor.getString(22);
            }
            final String _tmp_1;
            if (_cursor.isNull(23)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(23);
            }
            // Position 23 is items. Its text goes to the same converter the insert used.
            _item.items = __itemEntry_converter.toItemEntryList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(24)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(24);
            }
            _item.charges = __chargeEntry_converter.toChargeEntryList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(25)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(25);
            }
            _item.entryLocation = __entryLocation_converter.toEntryLocation(_tmp_3);
            final int _tmp_4;
            // Position 26 is isOptional, with non-zero meaning true.
            _tmp_4 = _cursor.getInt(26);
            _item.isOptional = _tmp_4 != 0;
            if (_cursor.isNull(27)) {
              _item.narration = null;
            } else {
              _item.narration = _cursor.getString(27);
            }
            if (_cursor.isNull(28)) {
              _item.costCenterName = null;
            } else {
              _item.costCenterName = _cursor.getString(28);
            }
            if (_cursor.isNull(29)) {
              _item.accountLedgerName = null;
            } else {
              _item.accountLedgerName = _cursor.getString(29);
            }
            final String _tmp_5;
            if (_cursor.isNull(30)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(30);
            }
            _item.ewayBillDetail = __ewayBillDetail_converter.toEwayBillDetail(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(31)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(31);
            }
            _item.dispatchDetail = __dispatchDetail_converter.toDispatchDetail(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(32)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(32);
            }
            _item.orderDetail = __orderDetail_converter.toOrderDetail(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(33)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(33);
            }
            // Positions 33 and 34 are buyer and consignee, both decoded by the shared converter.
            _item.buyerDetail = __buyerConsigneeDetail_converter.toBuyerConsigneeDetail(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(34)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(34);
            }
            _item.consigneeDetail = __buyerConsigneeDetail_converter.toBuyerConsigneeDetail(_tmp_9);
            if (_cursor.isNull(35)) {
              _item.referenceNumber = null;
            } else {
              _item.referenceNumber = _cursor.getString(35);
            }
            if (_cursor.isNull(36)) {
              _item.voucherClassName = null;
            } else {
              _item.voucherClassName = _cursor.getString(36);
            }
            if (_cursor.isNull(37)) {
              _item.partyStateName = null;
            } else {
              _item.partyStateName = _cursor.getString(37);
            }
            if (_cursor.isNull(38)) {
              _item.placeOfSupply = null;
            } else {
              _item.placeOfSupply = _cursor.getString(38);
            }
            if (_cursor.isNull(39)) {
              _item.companyGstIn = null;
            } else {
              _item.companyGstIn = _cursor.getString(39);
            }
            if (_cursor.isNull(40)) {
              _item.companyGstState = null;
            } else {
              _item.companyGstState = _cursor.getString(40);
            }
            // The finished entry is added. The list is returned once every row is mapped.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing and release also run if a converter throws during mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the earliest date over all rows, deleted or not, and blocks the caller. Room refuses
  // such a call on the main thread unless main-thread queries were allowed when the database was
  // built.
  @Override
  public long getMinimumValueOfField() {
    // MIN over an empty table still returns one row, holding NULL.
    final String _sql = "\n"
            + "        SELECT MIN(date) \n"
            + "        FROM inventory_voucher_entry\n"
            + "        ";
    // No placeholders, so zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard that throws when this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The aggregate row always exists. On an empty table its value is NULL, and what getLong
      // returns for NULL is left to the cursor implementation by Android's Cursor contract.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // Used only if the cursor has no row, which a plain aggregate does not produce.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the latest date over all rows, including deleted ones, and blocks the caller like the
  // minimum.
  @Override
  public long getMaximumValueOfField() {
    // MAX over an empty table yields one row holding NULL.
    final String _sql = "\n"
            + "        SELECT MAX(date) \n"
            + "        FROM inventory_voucher_entry\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The single aggregate row is read with getLong. A NULL there is handled by the cursor's
      // getLong.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Release happens after close, and it happens even if getLong throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every row for one userId, including soft-deleted ones. It blocks the caller.
  @Override
  public int getEntryCount(final String userId) {
    // COUNT(*) always returns one row, with 0 when nothing matches.
    final String _sql = "\n"
            + "        SELECT count(*)\n"
            + "        FROM inventory_voucher_entry\n"
            + "        WHERE userId=?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and userId=NULL is never true, so the count is 0.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Blocking call guarded against use inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is read as an int, so a count beyond the int range could not be returned
      // faithfully.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cursor closed and query returned to the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to learn which converters must be supplied to the database builder. All
  // converters used here are constructed as fields of this class, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
