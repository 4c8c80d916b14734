package in.elveza.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Event;
import in.elveza.pojo.room.OrderEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the order_entry table. Each query binds its arguments by position,
 * so placeholders and bind calls must stay in step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderEntryRoomDao_Impl implements OrderEntryRoomDao {
  private final RoomDatabase __db;

  // One converter instance per stored type is reused for every row. The converters turn the text
  // columns back into lists and detail objects.
  private final ItemEntry.Converter __converter = new ItemEntry.Converter();

  private final Event.Converter __converter_1 = new Event.Converter();

  private final ChargeEntry.Converter __converter_2 = new ChargeEntry.Converter();

  private final EntryLocation.Converter __converter_3 = new EntryLocation.Converter();

  private final DispatchDetail.Converter __converter_4 = new DispatchDetail.Converter();

  private final OrderDetail.Converter __converter_5 = new OrderDetail.Converter();

  private final BuyerConsigneeDetail.Converter __converter_6 = new BuyerConsigneeDetail.Converter();

  // Pages through entries still awaiting their tally update, within a date window and filtered by
  // order type. sortOption picks one of six orderings (0 to 5).
  @Override
  public DataSource.Factory<Integer, OrderEntry> getPendingEntries(final long startDate, final long endDate,
      final String type, final int sortOption) {
    // Filter rules: BETWEEN includes both startDate and endDate, so startDate > endDate yields
    // nothing. LIKE matches orderType case-insensitively for ASCII text and treats % and _ in type
    // as wildcards. A NULL status makes NOT LIKE evaluate to NULL, so those rows are dropped as
    // well as rejected ones. tallyUpdatedAt<=0 keeps only entries not yet updated in tally. The IN
    // subquery uses SELECT *, so party must keep exactly one column; SQLite rejects a multi-column
    // subquery here.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM order_entry\n"
            + "        WHERE (partyId IN (SELECT * FROM party))\n"
            + "        AND (date BETWEEN ? AND  ?)\n"
            + "        AND (orderType LIKE ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND dataVersion>=3 AND tallyUpdatedAt<=0)\n"
            + "        AND isDeleted=0\n"
            + "        ORDER BY\n"
            + "        CASE WHEN ?=0 THEN date END ASC,\n"
            + "        CASE WHEN ?=1 THEN date END DESC,\n"
            + "        CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "        CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "        CASE WHEN ?=4 THEN total END ASC,\n"
            + "        CASE WHEN ?=5 THEN total END DESC\n"
            + "        ";
    // Nine placeholders: two dates, the type, and one per CASE in ORDER BY. Adding or removing a
    // CASE means changing this count and the bind calls below together.
    final int _argCount = 9;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A null type binds SQL NULL. orderType LIKE NULL is never true, so a null type returns an
    // empty result rather than all types.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The same sortOption goes into all six CASE placeholders. Only the CASE whose number matches
    // yields a value; the others give NULL for every row, so they tie and do not affect the order.
    // Example: sortOption=1 makes the second CASE return date and the rest NULL, giving date
    // descending. A value outside 0 to 5 leaves every key NULL, and the row order is then
    // unspecified.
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
    // The statement is bound once, here, and shared by every data source this factory creates. New
    // filter or sort values therefore need a new factory from a fresh call.
    return new DataSource.Factory<Integer, OrderEntry>() {
      @Override
      public LimitOffsetDataSource<OrderEntry> create() {
        // Both order_entry and party are listed, so a change to either table invalidates the paged
        // data. This matters because the party subquery decides which entries are visible.
        return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, new String[]{"order_entry","party"}) {
          @Override
          public List<OrderEntry> convertRows(Cursor cursor) {
            // Column indexes are looked up once per page, not per row. getColumnIndexOrThrow
            // throws if a column is renamed or dropped, so the table schema must keep these names.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDueOn = CursorUtil.getColumnIndexOrThrow(cursor, "dueOn");
            final int _cursorIndexOfPartyId = CursorUtil.getColumnIndexOrThrow(cursor, "partyId");
            final int _cursorIndexOfPartyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "partyMasterId");
            final int _cursorIndexOfPartyGstNo = CursorUtil.getColumnIndexOrThrow(cursor, "partyGstNo");
            final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(cursor, "customId");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
            final int _cursorIndexOfCustomType = CursorUtil.getColumnIndexOrThrow(cursor, "customType");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfIsMailSent = CursorUtil.getColumnIndexOrThrow(cursor, "isMailSent");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "items");
            final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(cursor, "events");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int _cursorIndexOfPartyAddress = CursorUtil.getColumnIndexOrThrow(cursor, "partyAddress");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(cursor, "orderNo");
            final int _cursorIndexOfCharges = CursorUtil.getColumnIndexOrThrow(cursor, "charges");
            final int _cursorIndexOfEntryLocation = CursorUtil.getColumnIndexOrThrow(cursor, "entryLocation");
            final int _cursorIndexOfDispatchDetail = CursorUtil.getColumnIndexOrThrow(cursor, "dispatchDetail");
            final int _cursorIndexOfOrderDetail = CursorUtil.getColumnIndexOrThrow(cursor, "orderDetail");
            final int _cursorIndexOfBuyerDetail = CursorUtil.getColumnIndexOrThrow(cursor, "buyerDetail");
            final int _cursorIndexOfConsigneeDetail = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeDetail");
            final int _cursorIndexOfDataVersion = CursorUtil.getColumnIndexOrThrow(cursor, "dataVersion");
            final int _cursorIndexOfIsOptional = CursorUtil.getColumnIndexOrThrow(cursor, "isOptional");
            final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "serverUpdatedAt");
            final int _cursorIndexOfTallyUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "tallyUpdatedAt");
            final int _cursorIndexOfTallyMasterId = CursorUtil.getColumnIndexOrThrow(cursor, "tallyMasterId");
            final int _cursorIndexOfTallyInsertSuccess = CursorUtil.getColumnIndexOrThrow(cursor, "tallyInsertSuccess");
            final int _cursorIndexOfTallyErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "tallyErrorMessage");
            final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(cursor, "narration");
            final int _cursorIndexOfAccountLedgerName = CursorUtil.getColumnIndexOrThrow(cursor, "accountLedgerName");
            final int _cursorIndexOfCostCenterName = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterName");
            final int _cursorIndexOfPriceLevel = CursorUtil.getColumnIndexOrThrow(cursor, "priceLevel");
            final int _cursorIndexOfVoucherClassName = CursorUtil.getColumnIndexOrThrow(cursor, "voucherClassName");
            final int _cursorIndexOfPartyStateName = CursorUtil.getColumnIndexOrThrow(cursor, "partyStateName");
            final int _cursorIndexOfPlaceOfSupply = CursorUtil.getColumnIndexOrThrow(cursor, "placeOfSupply");
            final int _cursorIndexOfCompanyGstIn = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstIn");
            final int _cursorIndexOfCompanyGstState = CursorUtil.getColumnIndexOrThrow(cursor, "companyGstState");
            final int _cursorIndexOfOrderEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "orderEntryId");
            final int _cursorIndexOfOrderStatusTag = CursorUtil.getColumnIndexOrThrow(cursor, "orderStatusTag");
            final int _cursorIndexOfQuotationEntryId = CursorUtil.getColumnIndexOrThrow(cursor, "quotationEntryId");
            // Sized to the page's row count so the list does not grow while filling.
            final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderEntry _item;
              _item = new OrderEntry();
              // Nullable text columns are checked with isNull first so that SQL NULL stays null on
              // the entity instead of being read as a string.
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
              }
              // These timestamps are read as primitives; a SQL NULL here would come back as 0
              // rather than null.
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.date = cursor.getLong(_cursorIndexOfDate);
              _item.dueOn = cursor.getLong(_cursorIndexOfDueOn);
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
              if (cursor.isNull(_cursorIndexOfOrderType)) {
                _item.orderType = null;
              } else {
                _item.orderType = cursor.getString(_cursorIndexOfOrderType);
              }
              if (cursor.isNull(_cursorIndexOfCustomType)) {
                _item.customType = null;
              } else {
                _item.customType = cursor.getString(_cursorIndexOfCustomType);
              }
              // Booleans are stored as integers: any non-zero value means true and 0 means false.
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp != 0;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_1 != 0;
              // total is read as a double, so its value is subject to floating-point rounding.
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
              // Structured fields are kept as text. The raw string, or null for SQL NULL, is
              // handed to the matching converter, and the converter decides what a null column
              // becomes.
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfItems);
              }
              _item.items = __converter.toItemEntryList(_tmp_2);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfEvents)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfEvents);
              }
              _item.events = __converter_1.toEventList(_tmp_3);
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
              if (cursor.isNull(_cursorIndexOfOrderNo)) {
                _item.orderNo = null;
              } else {
                _item.orderNo = cursor.getString(_cursorIndexOfOrderNo);
              }
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __converter_2.toChargeEntryList(_tmp_4);
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __converter_3.toEntryLocation(_tmp_5);
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __converter_4.toDispatchDetail(_tmp_6);
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __converter_5.toOrderDetail(_tmp_7);
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              // Buyer and consignee details have the same stored form and share one converter.
              _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
              // dataVersion is read back unfiltered here, although the query already limited rows
              // to version 3 or later.
              _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              final boolean _tmp_10;
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfIsOptional);
              _tmp_10 = _tmp_11 != 0;
              _item.isOptional = _tmp_10;
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              // The query guarantees this value is 0 or below for every row returned.
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _item.tallyMasterId = null;
              } else {
                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              final boolean _tmp_12;
              final int _tmp_13;
              _tmp_13 = cursor.getInt(_cursorIndexOfTallyInsertSuccess);
              _tmp_12 = _tmp_13 != 0;
              _item.tallyInsertSuccess = _tmp_12;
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
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _item.accountLedgerName = null;
              } else {
                _item.accountLedgerName = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _item.costCenterName = null;
              } else {
                _item.costCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _item.priceLevel = null;
              } else {
                _item.priceLevel = cursor.getString(_cursorIndexOfPriceLevel);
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
              if (cursor.isNull(_cursorIndexOfOrderEntryId)) {
                _item.orderEntryId = null;
              } else {
                _item.orderEntryId = cursor.getString(_cursorIndexOfOrderEntryId);
              }
              if (cursor.isNull(_cursorIndexOfOrderStatusTag)) {
                _item.orderStatusTag = null;
              } else {
                _item.orderStatusTag = cursor.getString(_cursorIndexOfOrderStatusTag);
              }
              if (cursor.isNull(_cursorIndexOfQuotationEntryId)) {
                _item.quotationEntryId = null;
              } else {
                _item.quotationEntryId = cursor.getString(_cursorIndexOfQuotationEntryId);
              }
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

}
