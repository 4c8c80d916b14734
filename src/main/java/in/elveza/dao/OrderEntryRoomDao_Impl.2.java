package in.elveza.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import in.elveza.pojo.EntryTotalAndCount;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Event;
import in.elveza.pojo.room.OrderEntry;

/**
 * Room DAO for the order_entry table. Every query filters out rows with isDeleted set, and each
 * call closes its cursor and releases its statement before returning.
 */
public final class OrderEntryRoomDao_Impl implements OrderEntryRoomDao {
  private final RoomDatabase __db;

  private final ItemEntry.Converter __converter = new ItemEntry.Converter();

  private final Event.Converter __converter_1 = new Event.Converter();

  private final ChargeEntry.Converter __converter_2 = new ChargeEntry.Converter();

  private final EntryLocation.Converter __converter_3 = new EntryLocation.Converter();

  private final DispatchDetail.Converter __converter_4 = new DispatchDetail.Converter();

  private final OrderDetail.Converter __converter_5 = new OrderDetail.Converter();

  /**
   * One converter serves both the buyerDetail and the consigneeDetail columns.
   */
  private final BuyerConsigneeDetail.Converter __converter_6 = new BuyerConsigneeDetail.Converter();

  @Override
  public OrderEntry getEntry(String id) {
    // Only rows with isDeleted=0 are returned, so a soft-deleted entry reads as absent (null). A
    // null id binds NULL, and _id=NULL is never true, so the result is also null.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM order_entry\n"
            + "        WHERE _id=?\n"
            + "        AND isDeleted=0\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Blocking queries must not run inside a suspending transaction; Room throws here instead of
    // letting the call hang.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result. Every column read
      // below must exist in order_entry.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDueOn = CursorUtil.getColumnIndexOrThrow(_cursor, "dueOn");
      final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(_cursor, "partyId");
      final int _cursorIndexOfPartyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "partyMasterId");
      final int _cursorIndexOfPartyGstNo = CursorUtil.getColumnIndexOrThrow(_cursor, "partyGstNo");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "customId");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(_cursor, "customType");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isMailSent");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfPartyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "partyAddress");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "charges");
      final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "entryLocation");
      final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchDetail");
      final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDetail");
      final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "buyerDetail");
      final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "consigneeDetail");
      final int _cursorIndexOfDataVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "dataVersion");
      final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(_cursor, "isOptional");
      final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUpdatedAt");
      final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyUpdatedAt");
      final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyMasterId");
      final int _cursorIndexOfTallyInsertSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyInsertSuccess");
      final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "tallyErrorMessage");
      final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(_cursor, "narration");
      final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountLedgerName");
      final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "costCenterName");
      final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLevel");
      final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherClassName");
      final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "partyStateName");
      final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(_cursor, "placeOfSupply");
      final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstIn");
      final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(_cursor, "companyGstState");
      final int _cursorIndexOfOrderEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderEntryId");
      final int _cursorIndexOfOrderStatusTag = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusTag");
      final int _cursorIndexOfQuotationEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotationEntryId");
      final OrderEntry _result;
      // Only the first matching row is read. An empty result returns null rather than an empty
      // OrderEntry.
      if (_cursor.moveToFirst()) {
        _result = new OrderEntry();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result._id = null;
        } else {
          _result._id = _cursor.getString(_cursorIndexOfId);
        }
        // Primitive fields get no isNull check, unlike the String fields. They always receive
        // whatever the cursor reports for the column.
        _result.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _result.date = _cursor.getLong(_cursorIndexOfDate);
        _result.dueOn = _cursor.getLong(_cursorIndexOfDueOn);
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
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _result.orderType = null;
        } else {
          _result.orderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        if (_cursor.isNull(_cursorIndexOfCustomType)) {
          _result.customType = null;
        } else {
          _result.customType = _cursor.getString(_cursorIndexOfCustomType);
        }
        // Booleans are stored as integers: any non-zero value reads as true.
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
        // JSON-like columns are handed to their converter as raw text. A NULL column is passed on
        // as null, and the converter decides the resulting value.
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        }
        _result.items = __converter.toItemEntryList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEvents)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEvents);
        }
        _result.events = __converter_1.toEventList(_tmp_3);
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
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _result.orderNo = null;
        } else {
          _result.orderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCharges)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCharges);
        }
        _result.charges = __converter_2.toChargeEntryList(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEntryLocation)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEntryLocation);
        }
        _result.entryLocation = __converter_3.toEntryLocation(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDispatchDetail)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfDispatchDetail);
        }
        _result.dispatchDetail = __converter_4.toDispatchDetail(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOrderDetail)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOrderDetail);
        }
        _result.orderDetail = __converter_5.toOrderDetail(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBuyerDetail)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBuyerDetail);
        }
        _result.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfConsigneeDetail)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfConsigneeDetail);
        }
        _result.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
        _result.dataVersion = _cursor.getInt(_cursorIndexOfDataVersion);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsOptional);
        _result.isOptional = _tmp_10 != 0;
        _result.serverUpdatedAt = _cursor.getLong(_cursorIndexOfServerUpdatedAt);
        _result.tallyUpdatedAt = _cursor.getLong(_cursorIndexOfTallyUpdatedAt);
        if (_cursor.isNull(_cursorIndexOfTallyMasterId)) {
          _result.tallyMasterId = null;
        } else {
          _result.tallyMasterId = _cursor.getString(_cursorIndexOfTallyMasterId);
        }
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfTallyInsertSuccess);
        _result.tallyInsertSuccess = _tmp_11 != 0;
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
        if (_cursor.isNull(_cursorIndexOfAccountLedgerName)) {
          _result.accountLedgerName = null;
        } else {
          _result.accountLedgerName = _cursor.getString(_cursorIndexOfAccountLedgerName);
        }
        if (_cursor.isNull(_cursorIndexOfCostCenterName)) {
          _result.costCenterName = null;
        } else {
          _result.costCenterName = _cursor.getString(_cursorIndexOfCostCenterName);
        }
        if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
          _result.priceLevel = null;
        } else {
          _result.priceLevel = _cursor.getString(_cursorIndexOfPriceLevel);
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
        if (_cursor.isNull(_cursorIndexOfOrderEntryId)) {
          _result.orderEntryId = null;
        } else {
          _result.orderEntryId = _cursor.getString(_cursorIndexOfOrderEntryId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderStatusTag)) {
          _result.orderStatusTag = null;
        } else {
          _result.orderStatusTag = _cursor.getString(_cursorIndexOfOrderStatusTag);
        }
        if (_cursor.isNull(_cursorIndexOfQuotationEntryId)) {
          _result.quotationEntryId = null;
        } else {
          _result.quotationEntryId = _cursor.getString(_cursorIndexOfQuotationEntryId);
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
  public EntryTotalAndCount getPendingTotalAndCountForAllGroups(final long fromDate, final long toDate,
      final String type, final String userId, final boolean isAdmin) {
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS pending_count\n"
            + "        FROM order_entry\n"
            + "        WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND dataVersion>=3 AND tallyUpdatedAt<=0)\n"
            + "        AND isDeleted=0\n"
            + "        ";
    // The argument count given to acquire must equal the number of ? marks in the SQL, here 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // The bind positions must follow the order of the ? marks in the SQL: 1 isAdmin, 2 userId, 3
    // fromDate, 4 toDate, 5 type.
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
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toDate);
    _argIndex = 5;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EntryTotalAndCount _result;
      // An aggregate with no GROUP BY always yields exactly one row, so this branch is taken even
      // when nothing matches. In that case SUM gives NULL, so the total becomes null while
      // COUNT(*) gives 0.
      if (_cursor.moveToFirst()) {
        final Double _tmpEntryTotal;
        // Column 0 is entry_total and column 1 is the count, in SELECT order. SUM over no rows is
        // NULL, so the total must stay a nullable Double.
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
        // The constructor's argument order decides which count is set. Pending goes second; the
        // success and failed slots stay null.
        _result = new EntryTotalAndCount(_tmpEntryTotal,_tmpPendingCount,null,null);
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
  public EntryTotalAndCount getPendingTotalAndCount(final long fromDate, final long toDate,
      final String type) {
    // Unlike the all-groups variant, this query always restricts to parties listed in the party
    // table, with no admin or user bypass.
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS pending_count\n"
            + "        FROM order_entry\n"
            + "        WHERE (partyId IN (SELECT * FROM party))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND dataVersion>=3 AND tallyUpdatedAt<=0)\n"
            + "        AND isDeleted=0\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EntryTotalAndCount _result;
      if (_cursor.moveToFirst()) {
        final Double _tmpEntryTotal;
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
        _result = new EntryTotalAndCount(_tmpEntryTotal,_tmpPendingCount,null,null);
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
  public EntryTotalAndCount getSuccessTotalAndCount(final long fromDate, final long toDate,
      final String type) {
    // The same filters as the pending query apply, except the tally test, which selects rows
    // already accepted by tally.
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS success_count\n"
            + "        FROM order_entry \n"
            + "        WHERE (partyId IN (SELECT * FROM party))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=1)\n"
            + "        AND isDeleted=0\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EntryTotalAndCount _result;
      if (_cursor.moveToFirst()) {
        final Double _tmpEntryTotal;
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
        // The success count goes in the third constructor slot; the pending and failed slots stay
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

  @Override
  public EntryTotalAndCount getSuccessTotalAndCountForAllGroups(final long fromDate,
      final long toDate, final String type, final String userId, final boolean isAdmin) {
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS success_count\n"
            + "        FROM order_entry \n"
            + "        WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=1)\n"
            + "        AND isDeleted=0\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // The bind positions follow the placeholder order: 1 isAdmin, 2 userId, 3 fromDate, 4 toDate,
    // 5 type.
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
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toDate);
    _argIndex = 5;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EntryTotalAndCount _result;
      if (_cursor.moveToFirst()) {
        final Double _tmpEntryTotal;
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

  @Override
  public EntryTotalAndCount getFailedTotalAndCount(final long fromDate, final long toDate,
      final String type) {
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS failed_count\n"
            + "        FROM order_entry\n"
            + "        WHERE (partyId IN (SELECT * FROM party))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?) AND (status LIKE 'REJECTED' OR (dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=0))\n"
            + "        AND isDeleted=0\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EntryTotalAndCount _result;
      if (_cursor.moveToFirst()) {
        final Double _tmpEntryTotal;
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
        // The failed count goes in the fourth constructor slot; the pending and success slots stay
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
}
