/*
 * Implements the invoice entry DAO over a RoomDatabase. One insertion adapter writes each
 * InvoiceEntry as a single 44-column row, and it turns the nested lists and detail objects into
 * text through converter instances held by this DAO. Every row reader maps cursor rows back
 * through those same converters. The readers fall into three disjoint families, pending, success
 * and failed, chosen by status, tallyUpdatedAt and tallyErrorMessage; each family comes as a
 * sum-and-count aggregate and as a paged DataSource factory. A "ForAllGroups" variant of each adds
 * an admin bypass and a userId match to the party filter. Methods that take a Continuation suspend
 * through CoroutinesRoom, while the other aggregate and scalar readers block the calling thread.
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
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.data_entry.PosDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.room.InvoiceEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Holds the database, one insertion adapter and one instance of each converter for the whole life
 * of the DAO. All are final and are set during construction, so every method on a given instance
 * shares them. The suppression silences unchecked and deprecation warnings across the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceEntryRoomDao_Impl implements InvoiceEntryRoomDao {
  // This is the database that every query, transaction and invalidation-aware data source in this
  // class runs against. It is passed in once and never replaced, so all methods see the same
  // connection pool and invalidation tracker.
  private final RoomDatabase __db;

  // Builds and binds the single INSERT statement. Both insert overloads share it, so a change to
  // its column list or binding order affects single and batch writes alike.
  private final EntityInsertionAdapter<InvoiceEntry> __insertionAdapterOfInvoiceEntry;

  // Turns the items list into the text stored in the items column and back again. The same
  // instance encodes on insert and decodes in every row reader, so what fromItemEntryList writes
  // must be readable by toItemEntryList.
  private final ItemEntry.Converter __itemEntry_Converter = new ItemEntry.Converter();

  // Handles the charges column. The element type lives in a realm package, but here it only passes
  // through this converter as text.
  private final ChargeEntry.Converter __chargeEntry_Converter = new ChargeEntry.Converter();

  // Converts the single entryLocation object for its column. It is reused across every row and
  // every query on this DAO.
  private final EntryLocation.Converter __entryLocation_Converter = new EntryLocation.Converter();

  // Converts the ewayBillDetail object to and from column text.
  private final EwayBillDetail.Converter __ewayBillDetail_Converter = new EwayBillDetail.Converter();

  // Converts dispatchDetail for its column. It is read and written only through fromDispatchDetail
  // and toDispatchDetail.
  private final DispatchDetail.Converter __dispatchDetail_Converter = new DispatchDetail.Converter();

  // Converts orderDetail for its column with one to/from pair.
  private final OrderDetail.Converter __orderDetail_Converter = new OrderDetail.Converter();

  // One instance serves two columns, buyerDetail and consigneeDetail. Both fields have the same
  // type and go through the same to/from methods, so any change to its format affects both columns
  // at once.
  private final BuyerConsigneeDetail.Converter __buyerConsigneeDetail_Converter = new BuyerConsigneeDetail.Converter();

  // Its fromEventList and toEventList pair handles the posDetails column. These are the only calls
  // made on it in this class.
  private final PosDetail.Converter __posDetail_Converter = new PosDetail.Converter();

  // Converts the billEntries list for its column.
  private final BillEntry.Converter __billEntry_Converter = new BillEntry.Converter();

  // Stores the database and creates an insertion adapter tied to it. No SQL runs here, so building
  // the DAO does not touch the database file.
  public InvoiceEntryRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and a bind routine. EntityInsertionAdapter
    // compiles and reuses the statement for each insert call on this DAO.
    this.__insertionAdapterOfInvoiceEntry = new EntityInsertionAdapter<InvoiceEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key is deleted and the new one inserted, so
        // saving an entry whose key already exists overwrites it completely rather than failing.
        // The 44 placeholders map one to one, in order, onto bind indexes 1 to 44 below.
        return "INSERT OR REPLACE INTO `invoice_entry` (`_id`,`userId`,`userName`,`userEmail`,`companyId`,`isDeleted`,`createdAt`,`updatedAt`,`serverUpdatedAt`,`tallyUpdatedAt`,`tallyErrorMessage`,`tallyMasterId`,`status`,`date`,`partyId`,`partyMasterId`,`partyAddress`,`partyGstNo`,`customId`,`type`,`customType`,`total`,`isMailSent`,`items`,`charges`,`entryLocation`,`isOptional`,`narration`,`accountLedgerName`,`ewayBillDetail`,`dispatchDetail`,`orderDetail`,`buyerDetail`,`consigneeDetail`,`costCenterName`,`referenceNumber`,`posDetails`,`priceLevel`,`billEntries`,`voucherClassName`,`partyStateName`,`placeOfSupply`,`companyGstIn`,`companyGstState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceEntry value) {
        // Every string field takes the bindNull path when null, because the underlying SQLite
        // bindString does not accept a null value.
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
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers test
        // isDeleted=0, so only an entry saved with isDeleted false is visible to them.
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The four timestamps are bound with no null branch. Their values drive the
        // serverUpdatedAt=0, tallyUpdatedAt<=0 and tallyUpdatedAt>0 tests that sort rows into
        // upload, pending, success and failed.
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
        // date is the column that every BETWEEN range filter reads, along with the MIN and MAX
        // queries at the end of the class. It is bound as a long with no null branch.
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
        // total is bound as a double. SUM(total) adds it up, and it is the sort key for sort
        // options 4 and 5.
        stmt.bindDouble(22, value.total);
        // isMailSent is stored as 1 or 0. Readers decode it with != 0, so any non-zero value reads
        // back as true.
        final int _tmp_1 = value.isMailSent ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        // The null check applies to the converter's output, not to the field. Whether a null or
        // empty items list is stored as SQL NULL or as some text is decided by the converter
        // alone.
        final String _tmp_2 = __itemEntry_Converter.fromItemEntryList(value.items);
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        final String _tmp_3 = __chargeEntry_Converter.fromChargeEntryList(value.charges);
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
        final String _tmp_4 = __entryLocation_Converter.fromEntryLocation(value.entryLocation);
        if (_tmp_4 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_4);
        }
        // isOptional uses the same 1/0 encoding as the other booleans.
        final int _tmp_5 = value.isOptional ? 1 : 0;
        stmt.bindLong(27, _tmp_5);
        if (value.narration == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.narration);
        }
        if (value.accountLedgerName == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.accountLedgerName);
        }
        final String _tmp_6 = __ewayBillDetail_Converter.fromEwayBillDetail(value.ewayBillDetail);
        if (_tmp_6 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_6);
        }
        final String _tmp_7 = __dispatchDetail_Converter.fromDispatchDetail(value.dispatchDetail);
        if (_tmp_7 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_7);
        }
        final String _tmp_8 = __orderDetail_Converter.fromOrderDetail(value.orderDetail);
        if (_tmp_8 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_8);
        }
        // buyerDetail and consigneeDetail go through the same converter method into slots 33 and
        // 34. Swapping either index would store one party's details in the other's column, and
        // nothing here would catch it.
        final String _tmp_9 = __buyerConsigneeDetail_Converter.fromBuyerConsigneeDetail(value.buyerDetail);
        if (_tmp_9 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_9);
        }
        final String _tmp_10 = __buyerConsigneeDetail_Converter.fromBuyerConsigneeDetail(value.consigneeDetail);
        if (_tmp_10 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_10);
        }
        if (value.costCenterName == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.costCenterName);
        }
        if (value.referenceNumber == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.referenceNumber);
        }
        // posDetails goes to slot 37 through the converter's event-list method. A null result is
        // stored as SQL NULL.
        final String _tmp_11 = __posDetail_Converter.fromEventList(value.posDetails);
        if (_tmp_11 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_11);
        }
        if (value.priceLevel == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.priceLevel);
        }
        // billEntries takes slot 39 and follows the same convert-then-null-check pattern as the
        // other nested fields.
        final String _tmp_12 = __billEntry_Converter.fromBillEntryList(value.billEntries);
        if (_tmp_12 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_12);
        }
        if (value.voucherClassName == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.voucherClassName);
        }
        if (value.partyStateName == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.partyStateName);
        }
        if (value.placeOfSupply == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.placeOfSupply);
        }
        if (value.companyGstIn == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.companyGstIn);
        }
        // Slot 44 is the last placeholder. Adding a column needs its name in createQuery, one more
        // ?, and a bind at the next index. Otherwise binding fails or values land in the wrong
        // columns.
        if (value.companyGstState == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.companyGstState);
        }
      }
    };
  }

  @Override
  public Object insert(final InvoiceEntry invoice, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // beginTransaction must always be paired with endTransaction in the finally block. If
        // insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the write back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          // Because the statement uses OR REPLACE, the id returned belongs to the row just
          // inserted, even when an older row with the same key was removed first.
          final Long _result = __insertionAdapterOfInvoiceEntry.insertAndReturnId(invoice);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends InvoiceEntry> invoices,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList binds the adapter's statement once per element through bind, so
          // each element costs one execution inside the shared transaction.
          final List<Long> _result = __insertionAdapterOfInvoiceEntry.insertAndReturnIdsList(invoices);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEntry(final String id, final Continuation<? super InvoiceEntry> $completion) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM invoice_entry \n"
            + "        WHERE _id=?\n"
            + "        AND isDeleted=0\n"
            + "        ";
    // acquire takes the placeholder count, here 1 for the single ? on _id. The pooled statement is
    // returned through release in the finally block of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cancellation signal ties the running query to the calling coroutine, so cancelling the
    // caller can stop the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read needs no transaction. The callable runs on Room's query executor
    // rather than on the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InvoiceEntry>() {
      @Override
      public InvoiceEntry call() throws Exception {
        // The cursor must be closed and the statement released on every path. The finally block
        // below does both, even when a converter throws partway through mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name because SELECT * promises no fixed order.
          // getColumnIndexOrThrow fails at once if the table lacks a column the entity expects.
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
          final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isMailSent");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "charges");
          final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "entryLocation");
          final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(_cursor, "isOptional");
          final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(_cursor, "narration");
          final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountLedgerName");
          final int _cursorIndexOfEwayBillDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "ewayBillDetail");
          final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchDetail");
          final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDetail");
          final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerDetail");
          final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "consigneeDetail");
          final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "costCenterName");
          final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceNumber");
          final int _cursorIndexOfPosDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "posDetails");
          final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLevel");
          final int _cursorIndexOfBillEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "billEntries");
          final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherClassName");
          final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "partyStateName");
          final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOfSupply");
          final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstIn");
          final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstState");
          // _result is assigned exactly once on each branch, either a filled entry or null.
          final InvoiceEntry _result;
          // Only the first row is mapped. If more than one row matched the _id, moveToFirst takes
          // the first and the rest are ignored.
          if(_cursor.moveToFirst()) {
            // The new entry is filled in table column order. Each text column is checked with
            // isNull first, so SQL NULL becomes a Java null instead of depending on what getString
            // returns for NULL.
            _result = new InvoiceEntry();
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
            // isDeleted decodes any non-zero integer as true. Under this query's isDeleted=0
            // filter it always comes back false.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _result.isDeleted = _tmp != 0;
            // The long columns are read with getLong and no isNull check, matching the insert
            // side, which binds them with no null branch.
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
            // date is read back as the same long that was bound on insert.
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
            // total is read with getDouble, and that double is what the sum queries below add up
            // across rows.
            _result.total = _cursor.getDouble(_cursorIndexOfTotal);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMailSent);
            _result.isMailSent = _tmp_1 != 0;
            // Each nested column is read as raw text, or null when it holds SQL NULL, and then
            // handed to its converter. The converter alone decides what a null or unreadable
            // string becomes.
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfItems);
            }
            // Conversion happens while the cursor is still open, so a slow or throwing converter
            // keeps the cursor held until the finally block runs.
            _result.items = __itemEntry_Converter.toItemEntryList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCharges)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCharges);
            }
            _result.charges = __chargeEntry_Converter.toChargeEntryList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEntryLocation)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEntryLocation);
            }
            _result.entryLocation = __entryLocation_Converter.toEntryLocation(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOptional);
            _result.isOptional = _tmp_5 != 0;
            if (_cursor.isNull(_cursorIndexOfNarration)) {
              _result.narration = null;
            } else {
              _result.narration = _cursor.getString(_cursorIndexOfNarration);
            }
            if (_cursor.isNull(_cursorIndexOfAccountLedgerName)) {
              _result.accountLedgerName = null;
            } else {
              _result.accountLedgerName = _cursor.getString(_cursorIndexOfAccountLedgerName);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEwayBillDetail)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfEwayBillDetail);
            }
            // ewayBillDetail, dispatchDetail and orderDetail below each decode from their own
            // column through a dedicated converter.
            _result.ewayBillDetail = __ewayBillDetail_Converter.toEwayBillDetail(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDispatchDetail)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDispatchDetail);
            }
            _result.dispatchDetail = __dispatchDetail_Converter.toDispatchDetail(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOrderDetail)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfOrderDetail);
            }
            _result.orderDetail = __orderDetail_Converter.toOrderDetail(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfBuyerDetail)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfBuyerDetail);
            }
            // buyerDetail and consigneeDetail decode from separate columns through the same
            // converter instance, mirroring slots 33 and 34 on insert.
            _result.buyerDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfConsigneeDetail)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfConsigneeDetail);
            }
            _result.consigneeDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_10);
            if (_cursor.isNull(_cursorIndexOfCostCenterName)) {
              _result.costCenterName = null;
            } else {
              _result.costCenterName = _cursor.getString(_cursorIndexOfCostCenterName);
            }
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _result.referenceNumber = null;
            } else {
              _result.referenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPosDetails)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPosDetails);
            }
            // posDetails decodes through the event-list method, the counterpart of fromEventList
            // used when writing.
            _result.posDetails = __posDetail_Converter.toEventList(_tmp_11);
            if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
              _result.priceLevel = null;
            } else {
              _result.priceLevel = _cursor.getString(_cursorIndexOfPriceLevel);
            }
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfBillEntries)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfBillEntries);
            }
            _result.billEntries = __billEntry_Converter.toBillEntryList(_tmp_12);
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
            // No matching row, whether the id is missing, soft-deleted or null, yields null rather
            // than an empty entry.
            _result = null;
          }
          // The caller receives a fully populated entry or null, never a partly filled one,
          // because mapping completes before the return.
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to the pool. After release the
          // statement's bindings must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public EntryTotalAndCount getPendingTotalAndCountForAllGroups(final long startDate,
      final long endDate, final String type, final String userId, final boolean isAdmin) {
    // Worked filter: isAdmin false binds 0, so "? OR (...)" reduces to the party-or-user test. If
    // userId is also null, "userId LIKE NULL" is NULL, and only party membership can admit a row.
    // LIKE with no wildcards matches the whole string, ignoring ASCII case by SQLite's default, so
    // passing "%" as type admits any non-null type.
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS pending_count\n"
            + "            FROM invoice_entry\n"
            + "            WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt<=0)\n"
            + "            AND isDeleted=0\n"
            + "            ";
    // Five placeholders, in order: admin flag, userId pattern, startDate, endDate, type pattern.
    // The bind sequence below must follow that order exactly.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // isAdmin is bound as 1 or 0, so SQLite can use it directly as the left side of the OR.
    final int _tmp = isAdmin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // A null userId binds NULL, which makes the user branch NULL for every row rather than
    // matching everything.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // startDate and endDate feed BETWEEN, which includes both ends. If startDate is greater than
    // endDate, no row matches.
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
    // Guards against calling this blocking read from inside a suspending Room transaction, where
    // it could deadlock waiting on the transaction's thread.
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread. This method must not be called on the main thread
    // unless the database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Aggregate columns come back in SELECT order, so fixed indexes 0 and 1 replace name
      // lookups. Reordering the two selected expressions would swap total and count.
      final int _cursorIndexOfEntryTotal = 0;
      final int _cursorIndexOfPendingCount = 1;
      final EntryTotalAndCount _result;
      // An aggregate with no GROUP BY returns exactly one row, so this branch runs even when
      // nothing matches. In that case SUM gives NULL and COUNT gives 0, producing total null and
      // count 0. Example: two pending rows with totals 100.5 and 49.5 give total 150.0 and count
      // 2.
      if(_cursor.moveToFirst()) {
        final Double _tmpEntry_total;
        // The isNull check keeps an empty match from turning into a total of 0.0, so a caller can
        // tell "no rows" apart from "rows that sum to zero".
        if (_cursor.isNull(_cursorIndexOfEntryTotal)) {
          _tmpEntry_total = null;
        } else {
          _tmpEntry_total = _cursor.getDouble(_cursorIndexOfEntryTotal);
        }
        // COUNT(*) is never NULL, so in practice this branch always takes getLong. The Long type
        // exists because the result object holds nullable counts.
        final Long _tmpPending_count;
        if (_cursor.isNull(_cursorIndexOfPendingCount)) {
          _tmpPending_count = null;
        } else {
          _tmpPending_count = _cursor.getLong(_cursorIndexOfPendingCount);
        }
        // The pending count goes in the second constructor slot. The success and failed slots stay
        // null, so one result type serves all three families.
        _result = new EntryTotalAndCount(_tmpEntry_total,_tmpPending_count,null,null);
      } else {
        // This null branch can only be reached if the cursor has no row, which the one-row
        // aggregate rule above rules out for a working query.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes and the statement returns to the pool on both the normal and exception
      // paths.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EntryTotalAndCount getPendingTotalAndCount(final long startDate, final long endDate,
      final String type) {
    // BETWEEN includes both ends: startDate 1000 and endDate 2000 admit rows dated exactly 1000 or
    // 2000. A row with a null partyId never counts here, because NULL IN (...) is never true.
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS pending_count\n"
            + "            FROM invoice_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt<=0)\n"
            + "            AND isDeleted=0\n"
            + "            ";
    // Three placeholders here against five in the ForAllGroups variant. The date bindings
    // therefore start at index 1 rather than 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    // This is the same blocking-read guard as in the ForAllGroups variant. Without it, a call from
    // inside withTransaction could wait on itself.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryTotal = 0;
      final int _cursorIndexOfPendingCount = 1;
      final EntryTotalAndCount _result;
      if(_cursor.moveToFirst()) {
        final Double _tmpEntry_total;
        if (_cursor.isNull(_cursorIndexOfEntryTotal)) {
          _tmpEntry_total = null;
        } else {
          _tmpEntry_total = _cursor.getDouble(_cursorIndexOfEntryTotal);
        }
        final Long _tmpPending_count;
        if (_cursor.isNull(_cursorIndexOfPendingCount)) {
          _tmpPending_count = null;
        } else {
          _tmpPending_count = _cursor.getLong(_cursorIndexOfPendingCount);
        }
        // Constructor slots are, in order, total, pending, success and failed. Only the first two
        // are filled here.
        _result = new EntryTotalAndCount(_tmpEntry_total,_tmpPending_count,null,null);
      } else {
        // As above, this branch is unreachable while the aggregate always yields its single row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EntryTotalAndCount getSuccessTotalAndCountForAllGroups(final long startDate,
      final long endDate, final String type, final String userId, final boolean isAdmin) {
    // The families are disjoint. Pending and success split non-REJECTED rows on tallyUpdatedAt
    // (<=0 against >0), and success and failed split the >0 rows on whether an error message
    // exists. A row with NULL status is in neither pending nor success, because NOT LIKE on NULL
    // is NULL, yet it still counts as failed when it has a positive tallyUpdatedAt and an error.
    final String _sql = "\n"
            + "            SELECT SUM(total) AS entry_total, COUNT(*) AS success_count\n"
            + "            FROM invoice_entry\n"
            + "            WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt>0 AND tallyErrorMessage IS NULL)\n"
            + "            AND isDeleted=0\n"
            + "            ";
    // Five placeholders, in the same order as the pending ForAllGroups query, so the two bind
    // sequences stay identical.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    final int _tmp = isAdmin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
    // Blocking read, guarded against use inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryTotal = 0;
      // Index 1 holds success_count. Only the alias differs from the pending query; the position
      // is the same.
      final int _cursorIndexOfSuccessCount = 1;
      final EntryTotalAndCount _result;
      if(_cursor.moveToFirst()) {
        final Double _tmpEntry_total;
        if (_cursor.isNull(_cursorIndexOfEntryTotal)) {
          _tmpEntry_total = null;
        } else {
          _tmpEntry_total = _cursor.getDouble(_cursorIndexOfEntryTotal);
        }
        final Long _tmpSuccess_count;
        if (_cursor.isNull(_cursorIndexOfSuccessCount)) {
          _tmpSuccess_count = null;
        } else {
          _tmpSuccess_count = _cursor.getLong(_cursorIndexOfSuccessCount);
        }
        // The success count fills the third constructor slot, leaving pending and failed null.
        _result = new EntryTotalAndCount(_tmpEntry_total,null,_tmpSuccess_count,null);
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
  public EntryTotalAndCount getSuccessTotalAndCount(final long startDate, final long endDate,
      final String type) {
    // Example: a row with tallyUpdatedAt 1 and a null tallyErrorMessage counts here. Once an error
    // message is stored on that row, it moves to the failed queries and drops out of this one.
    final String _sql = "\n"
            + "            SELECT SUM(total) AS entry_total, COUNT(*) AS success_count\n"
            + "            FROM invoice_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt>0 AND tallyErrorMessage IS NULL)\n"
            + "            AND isDeleted=0\n"
            + "            ";
    // Three placeholders, bound below in date, date, type order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEntryTotal = 0;
      final int _cursorIndexOfSuccessCount = 1;
      final EntryTotalAndCount _result;
      if(_cursor.moveToFirst()) {
        final Double _tmpEntry_total;
        if (_cursor.isNull(_cursorIndexOfEntryTotal)) {
          _tmpEntry_total = null;
        } else {
          _tmpEntry_total = _cursor.getDouble(_cursorIndexOfEntryTotal);
        }
        final Long _tmpSuccess_count;
        if (_cursor.isNull(_cursorIndexOfSuccessCount)) {
          _tmpSuccess_count = null;
        } else {
          _tmpSuccess_count = _cursor.getLong(_cursorIndexOfSuccessCount);
        }
        // Same slot layout as the ForAllGroups success result, with total and success count only.
        _result = new EntryTotalAndCount(_tmpEntry_total,null,_tmpSuccess_count,null);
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
  public Object getFailedTotalAndCountForAllGroups(final long startDate, final long endDate,
      final String type, final String userId, final boolean isAdmin,
      final Continuation<? super EntryTotalAndCount> $completion) {
    // The parentheses around the status OR keep REJECTED rows inside the date, type and isDeleted
    // filters. AND binds more tightly than OR, so without them a REJECTED row of any date or type
    // would match.
    final String _sql = "\n"
            + "            SELECT SUM(total) AS entry_total, COUNT(*) AS failed_count\n"
            + "            FROM invoice_entry\n"
            + "            WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status LIKE 'REJECTED' OR (tallyUpdatedAt>0 AND tallyErrorMessage IS NOT NULL))\n"
            + "            AND isDeleted=0\n"
            + "            ";
    // Five placeholders in the same order as the other ForAllGroups aggregates. They are bound
    // before the callable is created, so the callable reads a fully bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    final int _tmp = isAdmin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
    // The signal lets cancellation of the calling coroutine stop the query, which a blocking
    // aggregate cannot offer.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single aggregate read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      public EntryTotalAndCount call() throws Exception {
        // The cursor opens on Room's query executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEntryTotal = 0;
          final int _cursorIndexOfFailedCount = 1;
          final EntryTotalAndCount _result;
          if(_cursor.moveToFirst()) {
            final Double _tmpEntry_total;
            if (_cursor.isNull(_cursorIndexOfEntryTotal)) {
              _tmpEntry_total = null;
            } else {
              _tmpEntry_total = _cursor.getDouble(_cursorIndexOfEntryTotal);
            }
            final Long _tmpFailed_count;
            if (_cursor.isNull(_cursorIndexOfFailedCount)) {
              _tmpFailed_count = null;
            } else {
              _tmpFailed_count = _cursor.getLong(_cursorIndexOfFailedCount);
            }
            // The failed count goes in the fourth constructor slot.
            _result = new EntryTotalAndCount(_tmpEntry_total,null,null,_tmpFailed_count);
          } else {
            // As in the blocking aggregates, this null path needs a cursor with no rows.
            _result = null;
          }
          return _result;
        } finally {
          // Closing and releasing inside the callable ties cleanup to the background read rather
          // than to the suspending caller.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFailedTotalAndCount(final long startDate, final long endDate,
      final String type, final Continuation<? super EntryTotalAndCount> $completion) {
    // A REJECTED row counts here even when its tallyUpdatedAt is zero. The pending queries exclude
    // it through their NOT LIKE test, so it is never counted twice.
    final String _sql = "\n"
            + "            SELECT SUM(total) AS entry_total, COUNT(*) AS failed_count\n"
            + "            FROM invoice_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND type LIKE ?\n"
            + "            AND (status LIKE 'REJECTED' OR (tallyUpdatedAt>0 AND tallyErrorMessage IS NOT NULL))\n"
            + "            AND isDeleted=0\n"
            + "            ";
    // Three placeholders, bound below before the statement is handed to the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    // The cancellation signal is created per call, so each suspension can be cancelled on its own.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EntryTotalAndCount>() {
      @Override
      public EntryTotalAndCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEntryTotal = 0;
          final int _cursorIndexOfFailedCount = 1;
          final EntryTotalAndCount _result;
          if(_cursor.moveToFirst()) {
            final Double _tmpEntry_total;
            if (_cursor.isNull(_cursorIndexOfEntryTotal)) {
              _tmpEntry_total = null;
            } else {
              _tmpEntry_total = _cursor.getDouble(_cursorIndexOfEntryTotal);
            }
            final Long _tmpFailed_count;
            if (_cursor.isNull(_cursorIndexOfFailedCount)) {
              _tmpFailed_count = null;
            } else {
              _tmpFailed_count = _cursor.getLong(_cursorIndexOfFailedCount);
            }
            // Same result layout as the ForAllGroups failed aggregate.
            _result = new EntryTotalAndCount(_tmpEntry_total,null,null,_tmpFailed_count);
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

  @Override
  public DataSource.Factory<Integer, InvoiceEntry> getPendingEntries(final long startDate,
      final long endDate, final String type, final int sortOption) {
    // sortOption picks one of six keys: 0 date ascending, 1 date descending, 2 partyId ascending,
    // 3 partyId descending, 4 total ascending, 5 total descending. Each CASE yields NULL for the
    // keys not chosen, a constant that leaves order untouched. Example: 5 makes only the last CASE
    // non-null, so rows go from highest to lowest total. A value outside 0 to 5 leaves every key
    // NULL and the row order unspecified.
    final String _sql = "\n"
            + "            SELECT * \n"
            + "            FROM invoice_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party))\n"
            + "            AND (date BETWEEN ? AND  ?)\n"
            + "            AND type LIKE ?\n"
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
    // Nine placeholders: the two dates, the type pattern, then sortOption six times. Each ? in the
    // ORDER BY is a separate parameter and needs its own binding.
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
    _argIndex = 4;
    // The same sortOption fills all six CASE slots. Binding a different value to any one of them
    // would switch on two sort keys at once.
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
    // The factory holds no state of its own beyond the shared, already-bound statement.
    return new DataSource.Factory<Integer, InvoiceEntry>() {
      @Override
      public LimitOffsetDataSource<InvoiceEntry> create() {
        // Constructor flags: false loads pages outside a transaction, and true registers the
        // invalidation observer immediately. invoice_entry and party are the watched tables
        // because the filter reads both, so inserting a party row can refresh this list.
        return new LimitOffsetDataSource<InvoiceEntry>(__db, _statement, false, true, "invoice_entry", "party") {
          @Override
          protected List<InvoiceEntry> convertRows(Cursor cursor) {
            // Column indexes are resolved once per page from the cursor's own columns, not once
            // per row.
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
            final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(cursor, "isMailSent");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(cursor, "charges");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(cursor, "accountLedgerName");
            final int _cursorIndexOfEwayBillDetail = CursorUtil.getColumnIndexOrThrow(cursor, "ewayBillDetail");
            final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchDetail");
            final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(cursor, "orderDetail");
            final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(cursor, "buyerDetail");
            final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeDetail");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
            final int _cursorIndexOfPosDetails = CursorUtil.getColumnIndexOrThrow(cursor, "posDetails");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfBillEntries = CursorUtil.getColumnIndexOrThrow(cursor, "billEntries");
            final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(cursor, "voucherClassName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            // The list is presized to the page's row count. Rows are appended in cursor order,
            // which keeps the ORDER BY chosen by sortOption.
            final List<InvoiceEntry> _result = new ArrayList<InvoiceEntry>(cursor.getCount());
            // Starting before the first row, moveToNext visits every row in turn. An empty page
            // gives an empty list, never null.
            while(cursor.moveToNext()) {
              final InvoiceEntry _item;
              // A new entry is built for every row. Entries are never reused across rows or pages.
              _item = new InvoiceEntry();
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
              // With isDeleted=0 in the WHERE clause, every entry on this page decodes isDeleted
              // as false.
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp_1 != 0;
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              // On pending rows tallyUpdatedAt is always zero or negative, by the filter.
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
                // status on these rows is never NULL and never REJECTED in any ASCII letter case,
                // because NOT LIKE excludes both.
                _item.status = cursor.getString(_cursorIndexOfStatus);
              }
              // date always lies between startDate and endDate inclusive on this page.
              _item.date = cursor.getLong(_cursorIndexOfDate);
              // partyId is never null on these party-only rows, because a NULL partyId cannot pass
              // the IN test.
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
              // type is never null here, since type LIKE ? rejects NULL types whatever pattern is
              // bound.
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
              // total is the key for sort options 4 and 5. Rows with equal totals have no
              // tie-breaking key.
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_2 != 0;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfItems);
              }
              // The converters run once per row and per nested column, so their decoding cost
              // falls on whatever thread loads the page.
              _item.items = __itemEntry_Converter.toItemEntryList(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __chargeEntry_Converter.toChargeEntryList(_tmp_4);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocation_Converter.toEntryLocation(_tmp_5);
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_6 != 0;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _item.accountLedgerName = null;
              } else {
                _item.accountLedgerName = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEwayBillDetail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfEwayBillDetail);
              }
              _item.ewayBillDetail = __ewayBillDetail_Converter.toEwayBillDetail(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __dispatchDetail_Converter.toDispatchDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __orderDetail_Converter.toOrderDetail(_tmp_9);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              // buyerDetail and consigneeDetail each decode from their own column through the one
              // shared converter.
              _item.buyerDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_10);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_11);
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
                _item.referenceNumber = null;
              } else {
                _item.referenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              }
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfPosDetails)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfPosDetails);
              }
              _item.posDetails = __posDetail_Converter.toEventList(_tmp_12);
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfBillEntries)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfBillEntries);
              }
              _item.billEntries = __billEntry_Converter.toBillEntryList(_tmp_13);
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
              // Entries join the list in page order. No filtering happens in Java, so the page
              // size equals the rows the query returned.
              _result.add(_item);
            }
            // The returned list becomes the page content handed to the paging library.
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, InvoiceEntry> getPendingEntriesForAllGroups(
      final long startDate, final long endDate, final String type, final String userId,
      final boolean isAdmin, final int sortOption) {
    // Example: isAdmin true binds 1, so "1 OR ..." is true for every row. The page then holds
    // every pending row in the range, whatever its party or user, and the bound userId has no
    // effect. With isAdmin false, a row from a party not in the party table still appears when its
    // userId matches the pattern.
    final String _sql = "\n"
            + "            SELECT * \n"
            + "            FROM invoice_entry\n"
            + "            WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "            AND (date BETWEEN ? AND  ?)\n"
            + "            AND type LIKE ?\n"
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
    // Eleven placeholders: admin flag, userId, two dates, type, then six sort slots. The two extra
    // leading parameters are why the sort bindings start at index 6 here but at 4 in the
    // party-only factory.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // isAdmin is bound as 1 or 0 for the leading OR.
    final int _tmp = isAdmin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null userId binds NULL, so a non-admin caller then sees only party-member rows.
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
    // Indexes 6 to 11 each take the same sortOption so exactly one CASE key is active.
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
    // The factory captures the statement bound above, so changing userId, dates or sort needs a
    // new factory.
    return new DataSource.Factory<Integer, InvoiceEntry>() {
      @Override
      public LimitOffsetDataSource<InvoiceEntry> create() {
        // The party table is watched here too, since a non-admin caller's rows depend on party
        // membership.
        return new LimitOffsetDataSource<InvoiceEntry>(__db, _statement, false, true, "invoice_entry", "party") {
          @Override
          protected List<InvoiceEntry> convertRows(Cursor cursor) {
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
            final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(cursor, "isMailSent");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(cursor, "charges");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(cursor, "accountLedgerName");
            final int _cursorIndexOfEwayBillDetail = CursorUtil.getColumnIndexOrThrow(cursor, "ewayBillDetail");
            final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchDetail");
            final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(cursor, "orderDetail");
            final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(cursor, "buyerDetail");
            final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeDetail");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
            final int _cursorIndexOfPosDetails = CursorUtil.getColumnIndexOrThrow(cursor, "posDetails");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfBillEntries = CursorUtil.getColumnIndexOrThrow(cursor, "billEntries");
            final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(cursor, "voucherClassName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            // The list is presized to the page's row count, and order follows the cursor.
            final List<InvoiceEntry> _result = new ArrayList<InvoiceEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final InvoiceEntry _item;
              _item = new InvoiceEntry();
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
              // isDeleted is false on every row, by the isDeleted=0 filter.
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp_1 != 0;
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              // tallyUpdatedAt is zero or negative on every row of this pending list.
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
              // status here is non-null and does not match REJECTED.
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
              }
              _item.date = cursor.getLong(_cursorIndexOfDate);
              // Unlike the party-only list, partyId may be null here: an admin sees every row, and
              // a userId match admits rows without a party.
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
              // type is non-null on every row, because LIKE rejects NULL.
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
              // total is read as a double and feeds sort options 4 and 5.
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_2 != 0;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfItems);
              }
              _item.items = __itemEntry_Converter.toItemEntryList(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __chargeEntry_Converter.toChargeEntryList(_tmp_4);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocation_Converter.toEntryLocation(_tmp_5);
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_6 != 0;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _item.accountLedgerName = null;
              } else {
                _item.accountLedgerName = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEwayBillDetail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfEwayBillDetail);
              }
              _item.ewayBillDetail = __ewayBillDetail_Converter.toEwayBillDetail(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __dispatchDetail_Converter.toDispatchDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __orderDetail_Converter.toOrderDetail(_tmp_9);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              _item.buyerDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_10);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              // The consignee decodes through the same converter as the buyer, from its own
              // column.
              _item.consigneeDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_11);
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
                _item.referenceNumber = null;
              } else {
                _item.referenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              }
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfPosDetails)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfPosDetails);
              }
              _item.posDetails = __posDetail_Converter.toEventList(_tmp_12);
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfBillEntries)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfBillEntries);
              }
              _item.billEntries = __billEntry_Converter.toBillEntryList(_tmp_13);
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
              // Each row is appended once. Paging supplies the LIMIT and OFFSET, so nothing here
              // counts or stops early.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, InvoiceEntry> getSuccessEntries(final long startDate,
      final long endDate, final String type, final int sortOption) {
    // A row leaves this list as soon as a tallyErrorMessage is stored on it or its status is set
    // to REJECTED. Both changes are writes to invoice_entry, the watched table, so the open data
    // source is invalidated and reloaded.
    final String _sql = "\n"
            + "            SELECT * \n"
            + "            FROM invoice_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND (type LIKE ?)\n"
            + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt>0 AND tallyErrorMessage IS NULL)\n"
            + "            AND isDeleted=0\n"
            + "            ORDER BY\n"
            + "            CASE WHEN ?=0 THEN date END ASC,\n"
            + "            CASE WHEN ?=1 THEN date END DESC,\n"
            + "            CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "            CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "            CASE WHEN ?=4 THEN total END ASC,\n"
            + "            CASE WHEN ?=5 THEN total END DESC\n"
            + "            ";
    // Nine placeholders: startDate, endDate, type, then six copies of sortOption.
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
    // Sort slots start at index 4 because only three filter parameters come first.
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
    return new DataSource.Factory<Integer, InvoiceEntry>() {
      @Override
      public LimitOffsetDataSource<InvoiceEntry> create() {
        // The watched tables are the same two as the pending factory, since this filter also reads
        // party.
        return new LimitOffsetDataSource<InvoiceEntry>(__db, _statement, false, true, "invoice_entry", "party") {
          @Override
          protected List<InvoiceEntry> convertRows(Cursor cursor) {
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
            final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(cursor, "isMailSent");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(cursor, "charges");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(cursor, "accountLedgerName");
            final int _cursorIndexOfEwayBillDetail = CursorUtil.getColumnIndexOrThrow(cursor, "ewayBillDetail");
            final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchDetail");
            final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(cursor, "orderDetail");
            final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(cursor, "buyerDetail");
            final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeDetail");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
            final int _cursorIndexOfPosDetails = CursorUtil.getColumnIndexOrThrow(cursor, "posDetails");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfBillEntries = CursorUtil.getColumnIndexOrThrow(cursor, "billEntries");
            final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(cursor, "voucherClassName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            // Presized from the page's row count, and filled in the requested sort order.
            final List<InvoiceEntry> _result = new ArrayList<InvoiceEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final InvoiceEntry _item;
              _item = new InvoiceEntry();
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
              // isDeleted decodes as false on every row of this list.
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp_1 != 0;
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              // On success rows tallyUpdatedAt is always positive, which is what separates them
              // from pending rows.
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              // This isNull branch always applies on success rows, because the filter requires
              // tallyErrorMessage IS NULL.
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
              // date falls within the bound range, inclusive at both ends.
              _item.date = cursor.getLong(_cursorIndexOfDate);
              // partyId is always non-null here, by the party-only IN filter.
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
              // total is the value summed by the matching success aggregate. For the same
              // arguments, the page totals add up to that aggregate's entry_total.
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_2 != 0;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfItems);
              }
              _item.items = __itemEntry_Converter.toItemEntryList(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __chargeEntry_Converter.toChargeEntryList(_tmp_4);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocation_Converter.toEntryLocation(_tmp_5);
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_6 != 0;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _item.accountLedgerName = null;
              } else {
                _item.accountLedgerName = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEwayBillDetail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfEwayBillDetail);
              }
              _item.ewayBillDetail = __ewayBillDetail_Converter.toEwayBillDetail(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __dispatchDetail_Converter.toDispatchDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __orderDetail_Converter.toOrderDetail(_tmp_9);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              _item.buyerDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_10);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_11);
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
                _item.referenceNumber = null;
              } else {
                _item.referenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              }
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfPosDetails)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfPosDetails);
              }
              _item.posDetails = __posDetail_Converter.toEventList(_tmp_12);
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfBillEntries)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfBillEntries);
              }
              _item.billEntries = __billEntry_Converter.toBillEntryList(_tmp_13);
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
              // Rows are appended in cursor order, so the sort chosen by sortOption carries into
              // the page.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, InvoiceEntry> getSuccessEntriesForAllGroups(
      final long startDate, final long endDate, final String type, final String userId,
      final boolean isAdmin, final int sortOption) {
    // Example: a non-admin caller with userId "u1%" sees success rows whose userId starts with u1,
    // ignoring ASCII case, plus any success rows whose partyId is in the party table.
    final String _sql = "\n"
            + "            SELECT * \n"
            + "            FROM invoice_entry\n"
            + "            WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "            AND (date BETWEEN ? AND  ?)\n"
            + "            AND (type LIKE ?)\n"
            + "            AND (status NOT LIKE 'REJECTED' AND tallyUpdatedAt>0 AND tallyErrorMessage IS NULL)\n"
            + "            AND isDeleted=0\n"
            + "            ORDER BY\n"
            + "            CASE WHEN ?=0 THEN date END ASC,\n"
            + "            CASE WHEN ?=1 THEN date END DESC,\n"
            + "            CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "            CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "            CASE WHEN ?=4 THEN total END ASC,\n"
            + "            CASE WHEN ?=5 THEN total END DESC\n"
            + "            ";
    // Eleven placeholders. The first five follow the same order as the matching success aggregate,
    // then the six sort slots follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    final int _tmp = isAdmin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
    // The six sort slots start at index 6, after the five filter parameters.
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
    return new DataSource.Factory<Integer, InvoiceEntry>() {
      @Override
      public LimitOffsetDataSource<InvoiceEntry> create() {
        // invoice_entry and party are watched, so a change to either invalidates the current data
        // source.
        return new LimitOffsetDataSource<InvoiceEntry>(__db, _statement, false, true, "invoice_entry", "party") {
          @Override
          protected List<InvoiceEntry> convertRows(Cursor cursor) {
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
            final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(cursor, "isMailSent");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(cursor, "charges");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(cursor, "accountLedgerName");
            final int _cursorIndexOfEwayBillDetail = CursorUtil.getColumnIndexOrThrow(cursor, "ewayBillDetail");
            final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchDetail");
            final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(cursor, "orderDetail");
            final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(cursor, "buyerDetail");
            final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeDetail");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
            final int _cursorIndexOfPosDetails = CursorUtil.getColumnIndexOrThrow(cursor, "posDetails");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfBillEntries = CursorUtil.getColumnIndexOrThrow(cursor, "billEntries");
            final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(cursor, "voucherClassName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            // The list is presized to the page's row count.
            final List<InvoiceEntry> _result = new ArrayList<InvoiceEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final InvoiceEntry _item;
              _item = new InvoiceEntry();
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
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp_1 != 0;
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              // tallyUpdatedAt is positive on every success row.
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              // On these rows tallyErrorMessage is always NULL, so this branch sets null each
              // time.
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
              // partyId may be null here when the row came in through the admin flag or the userId
              // match.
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
              // total is read as a double. Sort options 4 and 5 order by it.
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_2 != 0;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfItems);
              }
              _item.items = __itemEntry_Converter.toItemEntryList(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __chargeEntry_Converter.toChargeEntryList(_tmp_4);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocation_Converter.toEntryLocation(_tmp_5);
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_6 != 0;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _item.accountLedgerName = null;
              } else {
                _item.accountLedgerName = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEwayBillDetail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfEwayBillDetail);
              }
              _item.ewayBillDetail = __ewayBillDetail_Converter.toEwayBillDetail(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __dispatchDetail_Converter.toDispatchDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __orderDetail_Converter.toOrderDetail(_tmp_9);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              _item.buyerDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_10);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_11);
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
                _item.referenceNumber = null;
              } else {
                _item.referenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              }
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfPosDetails)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfPosDetails);
              }
              _item.posDetails = __posDetail_Converter.toEventList(_tmp_12);
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfBillEntries)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfBillEntries);
              }
              _item.billEntries = __billEntry_Converter.toBillEntryList(_tmp_13);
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
              // Each decoded entry is appended in page order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, InvoiceEntry> getFailedEntries(final long startDate,
      final long endDate, final String type, final int sortOption) {
    // Rows reach this list by either branch. Example: a REJECTED row with tallyUpdatedAt 0 appears
    // here and not in the pending list, even though its zero tally alone would otherwise make it
    // pending.
    final String _sql = "\n"
            + "            SELECT * \n"
            + "            FROM invoice_entry\n"
            + "            WHERE (partyId IN (SELECT * FROM party))\n"
            + "            AND (date BETWEEN ? AND ?)\n"
            + "            AND (type LIKE ?)\n"
            + "            AND (status LIKE 'REJECTED' OR ( tallyUpdatedAt>0 AND tallyErrorMessage IS NOT NULL))\n"
            + "            AND isDeleted=0\n"
            + "            ORDER BY\n"
            + "            CASE WHEN ?=0 THEN date END ASC,\n"
            + "            CASE WHEN ?=1 THEN date END DESC,\n"
            + "            CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "            CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "            CASE WHEN ?=4 THEN total END ASC,\n"
            + "            CASE WHEN ?=5 THEN total END DESC\n"
            + "            ";
    // Nine placeholders, laid out as in the other party-only factories.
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
    // All six sort slots take the same sortOption so exactly one CASE key is active.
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
    return new DataSource.Factory<Integer, InvoiceEntry>() {
      @Override
      public LimitOffsetDataSource<InvoiceEntry> create() {
        // Same watched tables as the sibling factories.
        return new LimitOffsetDataSource<InvoiceEntry>(__db, _statement, false, true, "invoice_entry", "party") {
          @Override
          protected List<InvoiceEntry> convertRows(Cursor cursor) {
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
            final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(cursor, "isMailSent");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(cursor, "charges");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(cursor, "accountLedgerName");
            final int _cursorIndexOfEwayBillDetail = CursorUtil.getColumnIndexOrThrow(cursor, "ewayBillDetail");
            final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchDetail");
            final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(cursor, "orderDetail");
            final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(cursor, "buyerDetail");
            final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeDetail");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
            final int _cursorIndexOfPosDetails = CursorUtil.getColumnIndexOrThrow(cursor, "posDetails");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfBillEntries = CursorUtil.getColumnIndexOrThrow(cursor, "billEntries");
            final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(cursor, "voucherClassName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            // The list is presized to the page's row count.
            final List<InvoiceEntry> _result = new ArrayList<InvoiceEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final InvoiceEntry _item;
              _item = new InvoiceEntry();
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
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp_1 != 0;
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              // tallyUpdatedAt may be zero or negative here, for REJECTED rows. Only the error
              // branch of the filter requires it to be positive.
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              // tallyErrorMessage can be null on failed rows that are here only because their
              // status is REJECTED.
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
              // status may be NULL on rows admitted by the error branch, because that branch does
              // not test status.
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
              }
              _item.date = cursor.getLong(_cursorIndexOfDate);
              // partyId is non-null, by the party-only filter.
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
              // total is read for display and for sort options 4 and 5.
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_2 != 0;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfItems);
              }
              _item.items = __itemEntry_Converter.toItemEntryList(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __chargeEntry_Converter.toChargeEntryList(_tmp_4);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocation_Converter.toEntryLocation(_tmp_5);
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_6 != 0;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _item.accountLedgerName = null;
              } else {
                _item.accountLedgerName = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEwayBillDetail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfEwayBillDetail);
              }
              _item.ewayBillDetail = __ewayBillDetail_Converter.toEwayBillDetail(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __dispatchDetail_Converter.toDispatchDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __orderDetail_Converter.toOrderDetail(_tmp_9);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              _item.buyerDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_10);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_11);
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
                _item.referenceNumber = null;
              } else {
                _item.referenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              }
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfPosDetails)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfPosDetails);
              }
              _item.posDetails = __posDetail_Converter.toEventList(_tmp_12);
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfBillEntries)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfBillEntries);
              }
              _item.billEntries = __billEntry_Converter.toBillEntryList(_tmp_13);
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
              // Rows are appended in cursor order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, InvoiceEntry> getFailedEntriesForAllGroups(final long startDate,
      final long endDate, final String type, final String userId, final boolean isAdmin,
      final int sortOption) {
    // Example: isAdmin false with userId NULL leaves only party membership to admit rows. A failed
    // row whose partyId is not in the party table is then left out even when it belongs to the
    // caller.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM invoice_entry\n"
            + "        WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (type LIKE ?)\n"
            + "        AND (status LIKE 'REJECTED' OR (tallyUpdatedAt>0 AND tallyErrorMessage IS NOT NULL))\n"
            + "        AND isDeleted=0\n"
            + "        ORDER BY\n"
            + "        CASE WHEN ?=0 THEN date END ASC,\n"
            + "        CASE WHEN ?=1 THEN date END DESC,\n"
            + "        CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "        CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "        CASE WHEN ?=4 THEN total END ASC,\n"
            + "        CASE WHEN ?=5 THEN total END DESC\n"
            + "        ";
    // Eleven placeholders: admin flag, userId, two dates, type, then six sort slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // isAdmin is bound as 1 or 0, so true admits every failed row in the range.
    final int _tmp = isAdmin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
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
    return new DataSource.Factory<Integer, InvoiceEntry>() {
      @Override
      public LimitOffsetDataSource<InvoiceEntry> create() {
        // Both tables the filter reads are watched for invalidation.
        return new LimitOffsetDataSource<InvoiceEntry>(__db, _statement, false, true, "invoice_entry", "party") {
          @Override
          protected List<InvoiceEntry> convertRows(Cursor cursor) {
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
            final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(cursor, "isMailSent");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(cursor, "charges");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(cursor, "accountLedgerName");
            final int _cursorIndexOfEwayBillDetail = CursorUtil.getColumnIndexOrThrow(cursor, "ewayBillDetail");
            final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchDetail");
            final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(cursor, "orderDetail");
            final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(cursor, "buyerDetail");
            final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeDetail");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfReferenceNumber = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
            final int _cursorIndexOfPosDetails = CursorUtil.getColumnIndexOrThrow(cursor, "posDetails");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfBillEntries = CursorUtil.getColumnIndexOrThrow(cursor, "billEntries");
            final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(cursor, "voucherClassName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            // The list is presized to the page's row count.
            final List<InvoiceEntry> _result = new ArrayList<InvoiceEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final InvoiceEntry _item;
              _item = new InvoiceEntry();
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
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp_1 != 0;
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              // tallyUpdatedAt may be non-positive on REJECTED rows in this list.
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              // tallyErrorMessage may be null here when a row qualifies through REJECTED status
              // alone.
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
              // status may be NULL on rows admitted through the error branch.
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _item.status = null;
              } else {
                _item.status = cursor.getString(_cursorIndexOfStatus);
              }
              _item.date = cursor.getLong(_cursorIndexOfDate);
              // partyId may be null on rows admitted through the admin flag or the user match.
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
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_2 != 0;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfItems);
              }
              _item.items = __itemEntry_Converter.toItemEntryList(_tmp_3);
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __chargeEntry_Converter.toChargeEntryList(_tmp_4);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __entryLocation_Converter.toEntryLocation(_tmp_5);
              final int _tmp_6;
              _tmp_6 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_6 != 0;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _item.narration = null;
              } else {
                _item.narration = cursor.getString(_cursorIndexOfNarration);
              }
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _item.accountLedgerName = null;
              } else {
                _item.accountLedgerName = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfEwayBillDetail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfEwayBillDetail);
              }
              _item.ewayBillDetail = __ewayBillDetail_Converter.toEwayBillDetail(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __dispatchDetail_Converter.toDispatchDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __orderDetail_Converter.toOrderDetail(_tmp_9);
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              _item.buyerDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_10);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_11);
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfReferenceNumber)) {
                _item.referenceNumber = null;
              } else {
                _item.referenceNumber = cursor.getString(_cursorIndexOfReferenceNumber);
              }
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfPosDetails)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfPosDetails);
              }
              _item.posDetails = __posDetail_Converter.toEventList(_tmp_12);
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfBillEntries)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfBillEntries);
              }
              _item.billEntries = __billEntry_Converter.toBillEntryList(_tmp_13);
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
              // Each decoded entry is appended in page order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public Object getEntriesTobeUploaded(
      final Continuation<? super List<? extends InvoiceEntry>> $completion) {
    // Columns are listed explicitly in table order and aliased to their own names. That is why the
    // reader below uses fixed positions 0 to 43 instead of looking them up by name, and reordering
    // this list without renumbering those positions would shuffle fields.
    final String _sql = "\n"
            + "            SELECT `invoice_entry`.`_id` AS `_id`, `invoice_entry`.`userId` AS `userId`, `invoice_entry`.`userName` AS `userName`, `invoice_entry`.`userEmail` AS `userEmail`, `invoice_entry`.`companyId` AS `companyId`, `invoice_entry`.`isDeleted` AS `isDeleted`, `invoice_entry`.`createdAt` AS `createdAt`, `invoice_entry`.`updatedAt` AS `updatedAt`, `invoice_entry`.`serverUpdatedAt` AS `serverUpdatedAt`, `invoice_entry`.`tallyUpdatedAt` AS `tallyUpdatedAt`, `invoice_entry`.`tallyErrorMessage` AS `tallyErrorMessage`, `invoice_entry`.`tallyMasterId` AS `tallyMasterId`, `invoice_entry`.`status` AS `status`, `invoice_entry`.`date` AS `date`, `invoice_entry`.`partyId` AS `partyId`, `invoice_entry`.`partyMasterId` AS `partyMasterId`, `invoice_entry`.`partyAddress` AS `partyAddress`, `invoice_entry`.`partyGstNo` AS `partyGstNo`, `invoice_entry`.`customId` AS `customId`, `invoice_entry`.`type` AS `type`, `invoice_entry`.`customType` AS `customType`, `invoice_entry`.`total` AS `total`, `invoice_entry`.`isMailSent` AS `isMailSent`, `invoice_entry`.`items` AS `items`, `invoice_entry`.`charges` AS `charges`, `invoice_entry`.`entryLocation` AS `entryLocation`, `invoice_entry`.`isOptional` AS `isOptional`, `invoice_entry`.`narration` AS `narration`, `invoice_entry`.`accountLedgerName` AS `accountLedgerName`, `invoice_entry`.`ewayBillDetail` AS `ewayBillDetail`, `invoice_entry`.`dispatchDetail` AS `dispatchDetail`, `invoice_entry`.`orderDetail` AS `orderDetail`, `invoice_entry`.`buyerDetail` AS `buyerDetail`, `invoice_entry`.`consigneeDetail` AS `consigneeDetail`, `invoice_entry`.`costCenterName` AS `costCenterName`, `invoice_entry`.`referenceNumber` AS `referenceNumber`, `invoice_entry`.`posDetails` AS `posDetails`, `invoice_entry`.`priceLevel` AS `priceLevel`, `invoice_entry`.`billEntries` AS `billEntries`, `invoice_entry`.`voucherClassName` AS `voucherClassName`, `invoice_entry`.`partyStateName` AS `partyStateName`, `invoice_entry`.`placeOfSupply` AS `placeOfSupply`, `invoice_entry`.`companyGstIn` AS `companyGstIn`, `invoice_entry`.`companyGstState` AS `companyGstState`\n"
            + "            FROM invoice_entry\n"
            + "            WHERE serverUpdatedAt=0\n"
            + "            ";
    // Zero placeholders: the filter compares against the literal 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the calling coroutine cancel what could be a long full-table read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends InvoiceEntry>>() {
      @Override
      public List<? extends InvoiceEntry> call() throws Exception {
        // The query runs on Room's executor with no transaction. Concurrent writes may land before
        // or after this snapshot is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fixed indexes match the SELECT list position by position, from _id at 0 to
          // companyGstState at 43.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfUserId = 1;
          final int _cursorIndexOfUserName = 2;
          final int _cursorIndexOfUserEmail = 3;
          final int _cursorIndexOfCompanyId = 4;
          final int _cursorIndexOfIsDeleted = 5;
          final int _cursorIndexOfCreatedAt = 6;
          final int _cursorIndexOfUpdatedAt = 7;
          final int _cursorIndexOfServerUpdatedAt = 8;
          final int _cursorIndexOfTallyUpdatedAt = 9;
          final int _cursorIndexOfTallyErrorMessage = 10;
          final int _cursorIndexOfTallyMasterId = 11;
          final int _cursorIndexOfStatus = 12;
          final int _cursorIndexOfDate = 13;
          final int _cursorIndexOfPartyId = 14;
          final int _cursorIndexOfPartyMasterId = 15;
          final int _cursorIndexOfPartyAddress = 16;
          final int _cursorIndexOfPartyGstNo = 17;
          final int _cursorIndexOfCustomId = 18;
          final int _cursorIndexOfType = 19;
          final int _cursorIndexOfCustomType = 20;
          final int _cursorIndexOfTotal = 21;
          final int _cursorIndexOfIsMailSent = 22;
          final int _cursorIndexOfItems = 23;
          final int _cursorIndexOfCharges = 24;
          final int _cursorIndexOfEntryLocation = 25;
          final int _cursorIndexOfIsOptional = 26;
          final int _cursorIndexOfNarration = 27;
          final int _cursorIndexOfAccountLedgerName = 28;
          final int _cursorIndexOfEwayBillDetail = 29;
          final int _cursorIndexOfDispatchDetail = 30;
          final int _cursorIndexOfOrderDetail = 31;
          final int _cursorIndexOfBuyerDetail = 32;
          final int _cursorIndexOfConsigneeDetail = 33;
          final int _cursorIndexOfCostCenterName = 34;
          final int _cursorIndexOfReferenceNumber = 35;
          final int _cursorIndexOfPosDetails = 36;
          final int _cursorIndexOfPriceLevel = 37;
          final int _cursorIndexOfBillEntries = 38;
          final int _cursorIndexOfVoucherClassName = 39;
          final int _cursorIndexOfPartyStateName = 40;
          final int _cursorIndexOfPlaceOfSupply = 41;
          final int _cursorIndexOfCompanyGstIn = 42;
          final int _cursorIndexOfCompanyGstState = 43;
          // The list is presized to the full result count, since every matching row is loaded at
          // once.
          final List<InvoiceEntry> _result = new ArrayList<InvoiceEntry>(_cursor.getCount());
          // An empty result gives an empty list, not null.
          while(_cursor.moveToNext()) {
            final InvoiceEntry _item;
            _item = new InvoiceEntry();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item._id = null;
            } else {
              _item._id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _item.userName = null;
            } else {
              _item.userName = _cursor.getString(_cursorIndexOfUserName);
            }
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _item.userEmail = null;
            } else {
              _item.userEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _item.companyId = null;
            } else {
              _item.companyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            // isDeleted can be true here, because this query has no isDeleted filter.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _item.isDeleted = _tmp != 0;
            _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // serverUpdatedAt is always 0 on these rows, by the WHERE clause.
            _item.serverUpdatedAt = _cursor.getLong(_cursorIndexOfServerUpdatedAt);
            // tallyUpdatedAt is not filtered, so these rows can belong to any of the pending,
            // success or failed families.
            _item.tallyUpdatedAt = _cursor.getLong(_cursorIndexOfTallyUpdatedAt);
            if (_cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
              _item.tallyErrorMessage = null;
            } else {
              _item.tallyErrorMessage = _cursor.getString(_cursorIndexOfTallyErrorMessage);
            }
            if (_cursor.isNull(_cursorIndexOfTallyMasterId)) {
              _item.tallyMasterId = null;
            } else {
              _item.tallyMasterId = _cursor.getString(_cursorIndexOfTallyMasterId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfPartyId)) {
              _item.partyId = null;
            } else {
              _item.partyId = _cursor.getString(_cursorIndexOfPartyId);
            }
            if (_cursor.isNull(_cursorIndexOfPartyMasterId)) {
              _item.partyMasterId = null;
            } else {
              _item.partyMasterId = _cursor.getString(_cursorIndexOfPartyMasterId);
            }
            if (_cursor.isNull(_cursorIndexOfPartyAddress)) {
              _item.partyAddress = null;
            } else {
              _item.partyAddress = _cursor.getString(_cursorIndexOfPartyAddress);
            }
            if (_cursor.isNull(_cursorIndexOfPartyGstNo)) {
              _item.partyGstNo = null;
            } else {
              _item.partyGstNo = _cursor.getString(_cursorIndexOfPartyGstNo);
            }
            if (_cursor.isNull(_cursorIndexOfCustomId)) {
              _item.customId = null;
            } else {
              _item.customId = _cursor.getString(_cursorIndexOfCustomId);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfCustomType)) {
              _item.customType = null;
            } else {
              _item.customType = _cursor.getString(_cursorIndexOfCustomType);
            }
            _item.total = _cursor.getDouble(_cursorIndexOfTotal);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMailSent);
            _item.isMailSent = _tmp_1 != 0;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfItems);
            }
            // The nested columns decode through the same converter instances as the paged readers,
            // so every reader sees the same object shapes.
            _item.items = __itemEntry_Converter.toItemEntryList(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCharges)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCharges);
            }
            _item.charges = __chargeEntry_Converter.toChargeEntryList(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEntryLocation)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfEntryLocation);
            }
            _item.entryLocation = __entryLocation_Converter.toEntryLocation(_tmp_4);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOptional);
            _item.isOptional = _tmp_5 != 0;
            if (_cursor.isNull(_cursorIndexOfNarration)) {
              _item.narration = null;
            } else {
              _item.narration = _cursor.getString(_cursorIndexOfNarration);
            }
            if (_cursor.isNull(_cursorIndexOfAccountLedgerName)) {
              _item.accountLedgerName = null;
            } else {
              _item.accountLedgerName = _cursor.getString(_cursorIndexOfAccountLedgerName);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEwayBillDetail)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfEwayBillDetail);
            }
            _item.ewayBillDetail = __ewayBillDetail_Converter.toEwayBillDetail(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDispatchDetail)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDispatchDetail);
            }
            _item.dispatchDetail = __dispatchDetail_Converter.toDispatchDetail(_tmp_7);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOrderDetail)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfOrderDetail);
            }
            _item.orderDetail = __orderDetail_Converter.toOrderDetail(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfBuyerDetail)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfBuyerDetail);
            }
            _item.buyerDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfConsigneeDetail)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfConsigneeDetail);
            }
            _item.consigneeDetail = __buyerConsigneeDetail_Converter.toBuyerConsigneeDetail(_tmp_10);
            if (_cursor.isNull(_cursorIndexOfCostCenterName)) {
              _item.costCenterName = null;
            } else {
              _item.costCenterName = _cursor.getString(_cursorIndexOfCostCenterName);
            }
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _item.referenceNumber = null;
            } else {
              _item.referenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPosDetails)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPosDetails);
            }
            _item.posDetails = __posDetail_Converter.toEventList(_tmp_11);
            if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
              _item.priceLevel = null;
            } else {
              _item.priceLevel = _cursor.getString(_cursorIndexOfPriceLevel);
            }
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfBillEntries)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfBillEntries);
            }
            _item.billEntries = __billEntry_Converter.toBillEntryList(_tmp_12);
            if (_cursor.isNull(_cursorIndexOfVoucherClassName)) {
              _item.voucherClassName = null;
            } else {
              _item.voucherClassName = _cursor.getString(_cursorIndexOfVoucherClassName);
            }
            if (_cursor.isNull(_cursorIndexOfPartyStateName)) {
              _item.partyStateName = null;
            } else {
              _item.partyStateName = _cursor.getString(_cursorIndexOfPartyStateName);
            }
            if (_cursor.isNull(_cursorIndexOfPlaceOfSupply)) {
              _item.placeOfSupply = null;
            } else {
              _item.placeOfSupply = _cursor.getString(_cursorIndexOfPlaceOfSupply);
            }
            if (_cursor.isNull(_cursorIndexOfCompanyGstIn)) {
              _item.companyGstIn = null;
            } else {
              _item.companyGstIn = _cursor.getString(_cursorIndexOfCompanyGstIn);
            }
            if (_cursor.isNull(_cursorIndexOfCompanyGstState)) {
              _item.companyGstState = null;
            } else {
              _item.companyGstState = _cursor.getString(_cursorIndexOfCompanyGstState);
            }
            // Each row is appended in cursor order. The query has no ORDER BY, so that order is
            // unspecified.
            _result.add(_item);
          }
          // The list holds every row whose serverUpdatedAt is 0 at the time of the read.
          return _result;
        } finally {
          // The cursor is closed and the statement returned to the pool even when a converter
          // throws partway through.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public int getEntryCount(final String userId) {
    // No isDeleted, date or type filter applies, so the count covers every entry ever stored for
    // that user.
    final String _sql = "\n"
            + "        SELECT count(*)\n"
            + "        FROM invoice_entry\n"
            + "        WHERE userId=?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and "userId=NULL" is never true, so the count is 0.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The blocking-read guard also applies to this scalar query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row, so the 0 fallback covers only an empty cursor. getInt
      // reads the 64-bit count as an int.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cleanup runs on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMinimumValueOfField() {
    // With no WHERE clause, MIN scans every row's date.
    final String _sql = "SELECT MIN(date) FROM invoice_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // MIN with no GROUP BY returns one row even on an empty table, with a NULL value. The 0L
      // branch is reached only if the cursor has no row at all.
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

  @Override
  public long getMaximumValueOfField() {
    // MAX has no filters, so soft-deleted entries and every user's entries count.
    final String _sql = "SELECT MAX(date) FROM invoice_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // As with MIN, the aggregate returns a single row, so the 0L branch needs an empty cursor.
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

  // Reports that no converter has to be supplied from outside. Every converter this DAO uses is
  // created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
