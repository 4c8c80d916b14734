package in.elveza.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Event;
import in.elveza.pojo.room.OrderEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of the order entry DAO.
 */
public final class OrderEntryRoomDao_Impl implements OrderEntryRoomDao {
  /**
   * Each column stored as one string is turned back into its object form by one of these
   * instances. They live as long as the DAO and are shared across calls.
   */
  private final ItemEntry.Converter __converter = new ItemEntry.Converter();
  private final Event.Converter __converter_1 = new Event.Converter();
  private final ChargeEntry.Converter __converter_2 = new ChargeEntry.Converter();
  private final EntryLocation.Converter __converter_3 = new EntryLocation.Converter();
  private final DispatchDetail.Converter __converter_4 = new DispatchDetail.Converter();
  private final OrderDetail.Converter __converter_5 = new OrderDetail.Converter();
  private final BuyerConsigneeDetail.Converter __converter_6 = new BuyerConsigneeDetail.Converter();
  private final RoomDatabase __db;

  @Override
  public List<OrderEntry> getEntriesTobeUploaded() {
    // Only rows whose serverUpdatedAt is exactly 0 are returned. The explicit select list fixes
    // the column order that the hard-coded indexes below rely on.
    final String _sql = "\n"
            + "        SELECT `order_entry`.`_id` AS `_id`, `order_entry`.`createdAt` AS `createdAt`, `order_entry`.`updatedAt` AS `updatedAt`, `order_entry`.`date` AS `date`, `order_entry`.`dueOn` AS `dueOn`, `order_entry`.`partyId` AS `partyId`, `order_entry`.`partyMasterId` AS `partyMasterId`, `order_entry`.`partyGstNo` AS `partyGstNo`, `order_entry`.`customId` AS `customId`, `order_entry`.`orderType` AS `orderType`, `order_entry`.`customType` AS `customType`, `order_entry`.`isDeleted` AS `isDeleted`, `order_entry`.`isMailSent` AS `isMailSent`, `order_entry`.`total` AS `total`, `order_entry`.`userId` AS `userId`, `order_entry`.`userName` AS `userName`, `order_entry`.`items` AS `items`, `order_entry`.`events` AS `events`, `order_entry`.`companyId` AS `companyId`, `order_entry`.`partyAddress` AS `partyAddress`, `order_entry`.`status` AS `status`, `order_entry`.`orderNo` AS `orderNo`, `order_entry`.`charges` AS `charges`, `order_entry`.`entryLocation` AS `entryLocation`, `order_entry`.`dispatchDetail` AS `dispatchDetail`, `order_entry`.`orderDetail` AS `orderDetail`, `order_entry`.`buyerDetail` AS `buyerDetail`, `order_entry`.`consigneeDetail` AS `consigneeDetail`, `order_entry`.`dataVersion` AS `dataVersion`, `order_entry`.`isOptional` AS `isOptional`, `order_entry`.`serverUpdatedAt` AS `serverUpdatedAt`, `order_entry`.`tallyUpdatedAt` AS `tallyUpdatedAt`, `order_entry`.`tallyMasterId` AS `tallyMasterId`, `order_entry`.`tallyInsertSuccess` AS `tallyInsertSuccess`, `order_entry`.`tallyErrorMessage` AS `tallyErrorMessage`, `order_entry`.`narration` AS `narration`, `order_entry`.`accountLedgerName` AS `accountLedgerName`, `order_entry`.`costCenterName` AS `costCenterName`, `order_entry`.`priceLevel` AS `priceLevel`, `order_entry`.`voucherClassName` AS `voucherClassName`, `order_entry`.`partyStateName` AS `partyStateName`, `order_entry`.`placeOfSupply` AS `placeOfSupply`, `order_entry`.`companyGstIn` AS `companyGstIn`, `order_entry`.`companyGstState` AS `companyGstState`, `order_entry`.`orderEntryId` AS `orderEntryId`, `order_entry`.`orderStatusTag` AS `orderStatusTag`, `order_entry`.`quotationEntryId` AS `quotationEntryId`\n"
            + "        FROM order_entry\n"
            + "        WHERE serverUpdatedAt=0\n"
            + "        ";
    // The second argument is the number of bind placeholders. It is 0 because this query binds
    // nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking query, and Room's guard rejects it when it is called from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is passed, so the
    // query cannot be cancelled part way.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit select list above.
      final int _cursorIndexOf_id = 0;
      // These positions must stay in step with the select list. Adding, removing or reordering a
      // column there without renumbering here makes every later field read the wrong column.
      final int _cursorIndexOfCreatedAt = 1;
      final int _cursorIndexOfUpdatedAt = 2;
      final int _cursorIndexOfDate = 3;
      final int _cursorIndexOfDueOn = 4;
      final int _cursorIndexOfPartyId = 5;
      final int _cursorIndexOfPartyMasterId = 6;
      final int _cursorIndexOfPartyGstNo = 7;
      final int _cursorIndexOfCustomId = 8;
      final int _cursorIndexOfOrderType = 9;
      final int _cursorIndexOfCustomType = 10;
      final int _cursorIndexOfIsDeleted = 11;
      final int _cursorIndexOfIsMailSent = 12;
      final int _cursorIndexOfTotal = 13;
      final int _cursorIndexOfUserId = 14;
      final int _cursorIndexOfUserName = 15;
      final int _cursorIndexOfItems = 16;
      final int _cursorIndexOfEvents = 17;
      final int _cursorIndexOfCompanyId = 18;
      final int _cursorIndexOfPartyAddress = 19;
      final int _cursorIndexOfStatus = 20;
      final int _cursorIndexOfOrderNo = 21;
      final int _cursorIndexOfCharges = 22;
      final int _cursorIndexOfEntryLocation = 23;
      final int _cursorIndexOfDispatchDetail = 24;
      final int _cursorIndexOfOrderDetail = 25;
      final int _cursorIndexOfBuyerDetail = 26;
      final int _cursorIndexOfConsigneeDetail = 27;
      final int _cursorIndexOfDataVersion = 28;
      final int _cursorIndexOfIsOptional = 29;
      final int _cursorIndexOfServerUpdatedAt = 30;
      final int _cursorIndexOfTallyUpdatedAt = 31;
      final int _cursorIndexOfTallyMasterId = 32;
      final int _cursorIndexOfTallyInsertSuccess = 33;
      final int _cursorIndexOfTallyErrorMessage = 34;
      final int _cursorIndexOfNarration = 35;
      final int _cursorIndexOfAccountLedgerName = 36;
      final int _cursorIndexOfCostCenterName = 37;
      final int _cursorIndexOfPriceLevel = 38;
      final int _cursorIndexOfVoucherClassName = 39;
      final int _cursorIndexOfPartyStateName = 40;
      final int _cursorIndexOfPlaceOfSupply = 41;
      final int _cursorIndexOfCompanyGstIn = 42;
      final int _cursorIndexOfCompanyGstState = 43;
      final int _cursorIndexOfOrderEntryId = 44;
      final int _cursorIndexOfOrderStatusTag = 45;
      final int _cursorIndexOfQuotationEntryId = 46;
      // The cursor's row count is used as the initial capacity. With no matching rows the method
      // returns an empty list, not null.
      final List<OrderEntry> _result = new ArrayList<OrderEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderEntry _item;
        _item = new OrderEntry();
        // Text columns keep SQL NULL as a Java null instead of calling getString on it.
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _item._id = null;
        } else {
          _item._id = _cursor.getString(_cursorIndexOf_id);
        }
        // Primitive columns such as the timestamps, total and dataVersion are read without a null
        // check, so these columns are expected to hold values.
        _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _item.dueOn = _cursor.getLong(_cursorIndexOfDueOn);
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
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _item.orderType = null;
        } else {
          _item.orderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        if (_cursor.isNull(_cursorIndexOfCustomType)) {
          _item.customType = null;
        } else {
          _item.customType = _cursor.getString(_cursorIndexOfCustomType);
        }
        final int _tmp;
        // Flags are stored as integers, and any non-zero value reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _item.isDeleted = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMailSent);
        _item.isMailSent = _tmp_1 != 0;
        _item.total = _cursor.getDouble(_cursorIndexOfTotal);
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
        final String _tmp_2;
        // A NULL column is passed to the converter as null, so each converter decides what an
        // absent list or object becomes.
        if (_cursor.isNull(_cursorIndexOfItems)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfItems);
        }
        _item.items = __converter.toItemEntryList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEvents)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEvents);
        }
        _item.events = __converter_1.toEventList(_tmp_3);
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _item.companyId = null;
        } else {
          _item.companyId = _cursor.getString(_cursorIndexOfCompanyId);
        }
        if (_cursor.isNull(_cursorIndexOfPartyAddress)) {
          _item.partyAddress = null;
        } else {
          _item.partyAddress = _cursor.getString(_cursorIndexOfPartyAddress);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _item.orderNo = null;
        } else {
          _item.orderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCharges)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCharges);
        }
        _item.charges = __converter_2.toChargeEntryList(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfEntryLocation)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfEntryLocation);
        }
        _item.entryLocation = __converter_3.toEntryLocation(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfDispatchDetail)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfDispatchDetail);
        }
        _item.dispatchDetail = __converter_4.toDispatchDetail(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfOrderDetail)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfOrderDetail);
        }
        _item.orderDetail = __converter_5.toOrderDetail(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfBuyerDetail)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfBuyerDetail);
        }
        // Buyer and consignee detail share one converter instance, because both columns hold the
        // same type.
        _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfConsigneeDetail)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfConsigneeDetail);
        }
        _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
        // Read as a plain int, with no null handling.
        _item.dataVersion = _cursor.getInt(_cursorIndexOfDataVersion);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsOptional);
        _item.isOptional = _tmp_10 != 0;
        _item.serverUpdatedAt = _cursor.getLong(_cursorIndexOfServerUpdatedAt);
        _item.tallyUpdatedAt = _cursor.getLong(_cursorIndexOfTallyUpdatedAt);
        if (_cursor.isNull(_cursorIndexOfTallyMasterId)) {
          _item.tallyMasterId = null;
        } else {
          _item.tallyMasterId = _cursor.getString(_cursorIndexOfTallyMasterId);
        }
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfTallyInsertSuccess);
        _item.tallyInsertSuccess = _tmp_11 != 0;
        if (_cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
          _item.tallyErrorMessage = null;
        } else {
          _item.tallyErrorMessage = _cursor.getString(_cursorIndexOfTallyErrorMessage);
        }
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
        if (_cursor.isNull(_cursorIndexOfCostCenterName)) {
          _item.costCenterName = null;
        } else {
          _item.costCenterName = _cursor.getString(_cursorIndexOfCostCenterName);
        }
        if (_cursor.isNull(_cursorIndexOfPriceLevel)) {
          _item.priceLevel = null;
        } else {
          _item.priceLevel = _cursor.getString(_cursorIndexOfPriceLevel);
        }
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
        if (_cursor.isNull(_cursorIndexOfOrderEntryId)) {
          _item.orderEntryId = null;
        } else {
          _item.orderEntryId = _cursor.getString(_cursorIndexOfOrderEntryId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderStatusTag)) {
          _item.orderStatusTag = null;
        } else {
          _item.orderStatusTag = _cursor.getString(_cursorIndexOfOrderStatusTag);
        }
        if (_cursor.isNull(_cursorIndexOfQuotationEntryId)) {
          _item.quotationEntryId = null;
        } else {
          _item.quotationEntryId = _cursor.getString(_cursorIndexOfQuotationEntryId);
        }
        _result.add(_item);
      }
      // Every row has been mapped into a new OrderEntry. The list holds no references to the
      // cursor, so it stays valid after the cursor is closed.
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's pool. The statement
      // must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getOrderCount(final String userId) {
    // If userId is null, the comparison userId = NULL is never true in SQL, so the count is 0 even
    // when rows have a null userId.
    final String _sql = "SELECT count(*) FROM order_entry where userId=?";
    // One placeholder, bound below at index 1, because SQLite bind indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) with no GROUP BY always yields exactly one row, so this branch is taken even for
      // an empty table. The 0 fallback covers only a cursor with no rows.
      if (_cursor.moveToFirst()) {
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
    // MIN over all rows, regardless of user or upload state. An aggregate with no GROUP BY always
    // returns one row, so on an empty table that row holds NULL and moveToFirst still succeeds.
    final String _sql = "SELECT MIN(date) FROM order_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // On an empty table this reads a NULL column through getLong, not the 0 fallback below.
      if (_cursor.moveToFirst()) {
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
    // MAX over all rows, regardless of user or upload state. On an empty table the single result
    // row holds NULL rather than being absent.
    final String _sql = "SELECT MAX(date) FROM order_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // As with the minimum, an empty table reaches this read with a NULL value instead of taking
      // the else branch.
      if (_cursor.moveToFirst()) {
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
   * The converters this DAO uses are created as its own fields, so none need to be supplied from
   * outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
