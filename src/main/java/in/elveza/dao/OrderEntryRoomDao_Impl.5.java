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
 * Room DAO that pages through order entries. Multi-valued and nested fields are stored as text
 * columns and turned back into objects by the converter fields below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderEntryRoomDao_Impl implements OrderEntryRoomDao {
  // Each converter is built once per DAO and reused for every row of every page.
  private final ItemEntry.Converter __converter = new ItemEntry.Converter();
  private final Event.Converter __converter_1 = new Event.Converter();
  private final ChargeEntry.Converter __converter_2 = new ChargeEntry.Converter();
  private final EntryLocation.Converter __converter_3 = new EntryLocation.Converter();
  private final DispatchDetail.Converter __converter_4 = new DispatchDetail.Converter();
  private final OrderDetail.Converter __converter_5 = new OrderDetail.Converter();
  private final BuyerConsigneeDetail.Converter __converter_6 = new BuyerConsigneeDetail.Converter();
  private final RoomDatabase __db;

  // Pages the order entries for parties present in the party table, filtered by date range and
  // order type. sortOption chooses the ordering: 0/1 sort by date ascending/descending, 2/3 by
  // partyId, 4/5 by total. Any other value leaves the order unspecified.
  @Override
  public DataSource.Factory<Integer, OrderEntry> getSuccessEntries(final long startDate,
      final long endDate, final String type, final int sortOption) {
    // Each ORDER BY term gives a value only when its own placeholder equals sortOption, and NULL
    // for every row otherwise, so a NULL term does not change the order. For example, sortOption=5
    // makes the first five terms NULL and sorts by total descending. The IN subquery uses SELECT
    // *, so the party table must have exactly one column or SQLite rejects the statement. A row
    // with a NULL partyId never matches. Both ends of BETWEEN are inclusive. A NULL status fails
    // NOT LIKE and drops the row.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM order_entry\n"
            + "        WHERE (partyId IN (SELECT * FROM party))\n"
            + "        AND (date BETWEEN ? AND  ?)\n"
            + "        AND (orderType LIKE ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=1)\n"
            + "        AND isDeleted=0\n"
            + "        ORDER BY\n"
            + "        CASE WHEN ?=0 THEN date END ASC,\n"
            + "        CASE WHEN ?=1 THEN date END DESC,\n"
            + "        CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "        CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "        CASE WHEN ?=4 THEN total END ASC,\n"
            + "        CASE WHEN ?=5 THEN total END DESC\n"
            + "        ";
    // There are nine placeholders in text order: startDate, endDate, type, then sortOption once
    // for each of the six CASE terms. Adding a sort option means adding a placeholder, raising
    // this count and binding one more index.
    final int _argCount = 9;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A NULL bound to LIKE gives NULL for every row, so a null type returns no entries rather than
    // all types. A non-null type is a LIKE pattern, so % and _ act as wildcards, and ASCII letters
    // match without regard to case.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The same value is bound to indexes 4 through 9 because SQLite gives each ? its own slot, and
    // every CASE needs the value.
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
    // Every data source this factory creates runs the same bound statement, so a refreshed source
    // after invalidation uses the arguments of the original call.
    return new DataSource.Factory<Integer, OrderEntry>() {
      @Override
      public LimitOffsetDataSource<OrderEntry> create() {
        // Both tables read by the query are listed so that a write to either one invalidates the
        // current source. If the query reads a new table, that table must be added here, or pages
        // go stale.
        return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, new String[] {"order_entry","party"}) {
          @Override
          public List<OrderEntry> convertRows(Cursor cursor) {
            // Columns are looked up by name once per page, not once per row. A renamed or dropped
            // column throws here instead of reading the wrong field.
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
            // Sized to the rows in this page window, so the list does not grow while it is filled.
            final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderEntry _item;
              _item = new OrderEntry();
              final String _tmp;
              // Text columns keep SQL NULL as a Java null instead of reading it as a string.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfId);
              }
              _item._id = _tmp;
              // Numeric columns are read without a NULL check, so a NULL here reads as 0 and
              // cannot be told apart from a stored 0.
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.date = cursor.getLong(_cursorIndexOfDate);
              _item.dueOn = cursor.getLong(_cursorIndexOfDueOn);
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfPartyId)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfPartyId);
              }
              _item.partyId = _tmp_1;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfPartyMasterId)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfPartyMasterId);
              }
              _item.partyMasterId = _tmp_2;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfPartyGstNo)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfPartyGstNo);
              }
              _item.partyGstNo = _tmp_3;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCustomId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCustomId);
              }
              _item.customId = _tmp_4;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfOrderType)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfOrderType);
              }
              _item.orderType = _tmp_5;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfCustomType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfCustomType);
              }
              _item.customType = _tmp_6;
              // Booleans are stored as integers. Any non-zero value reads as true, not just 1.
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp_7 != 0;
              final int _tmp_8;
              _tmp_8 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_8 != 0;
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfUserId);
              }
              _item.userId = _tmp_9;
              final String _tmp_10;
              if (cursor.isNull(_cursorIndexOfUserName)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getString(_cursorIndexOfUserName);
              }
              _item.userName = _tmp_10;
              final String _tmp_11;
              // A NULL column is passed to the converter as null. The converter decides whether
              // that gives null or an empty list.
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfItems);
              }
              _item.items = __converter.toItemEntryList(_tmp_11);
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfEvents)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfEvents);
              }
              _item.events = __converter_1.toEventList(_tmp_12);
              final String _tmp_13;
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfCompanyId);
              }
              _item.companyId = _tmp_13;
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfPartyAddress)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getString(_cursorIndexOfPartyAddress);
              }
              _item.partyAddress = _tmp_14;
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfStatus);
              }
              _item.status = _tmp_15;
              final String _tmp_16;
              if (cursor.isNull(_cursorIndexOfOrderNo)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = cursor.getString(_cursorIndexOfOrderNo);
              }
              _item.orderNo = _tmp_16;
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __converter_2.toChargeEntryList(_tmp_17);
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __converter_3.toEntryLocation(_tmp_18);
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __converter_4.toDispatchDetail(_tmp_19);
              final String _tmp_20;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __converter_5.toOrderDetail(_tmp_20);
              final String _tmp_21;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              // Buyer and consignee details share one column format and one converter instance.
              _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_21);
              final String _tmp_22;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_22);
              // The WHERE clause already limits rows to dataVersion >= 3 and tallyInsertSuccess =
              // 1, so those two fields always hold the same values within this result.
              _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              final boolean _tmp_23;
              final int _tmp_24;
              _tmp_24 = cursor.getInt(_cursorIndexOfIsOptional);
              _tmp_23 = _tmp_24 != 0;
              _item.isOptional = _tmp_23;
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              final String _tmp_25;
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _tmp_25 = null;
              } else {
                _tmp_25 = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              _item.tallyMasterId = _tmp_25;
              final boolean _tmp_26;
              final int _tmp_27;
              _tmp_27 = cursor.getInt(_cursorIndexOfTallyInsertSuccess);
              _tmp_26 = _tmp_27 != 0;
              _item.tallyInsertSuccess = _tmp_26;
              final String _tmp_28;
              if (cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
                _tmp_28 = null;
              } else {
                _tmp_28 = cursor.getString(_cursorIndexOfTallyErrorMessage);
              }
              _item.tallyErrorMessage = _tmp_28;
              final String _tmp_29;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _tmp_29 = null;
              } else {
                _tmp_29 = cursor.getString(_cursorIndexOfNarration);
              }
              _item.narration = _tmp_29;
              final String _tmp_30;
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              _item.accountLedgerName = _tmp_30;
              final String _tmp_31;
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _tmp_31 = null;
              } else {
                _tmp_31 = cursor.getString(_cursorIndexOfCostCenterName);
              }
              _item.costCenterName = _tmp_31;
              final String _tmp_32;
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _tmp_32 = null;
              } else {
                _tmp_32 = cursor.getString(_cursorIndexOfPriceLevel);
              }
              _item.priceLevel = _tmp_32;
              final String _tmp_33;
              if (cursor.isNull(_cursorIndexOfVoucherClassName)) {
                _tmp_33 = null;
              } else {
                _tmp_33 = cursor.getString(_cursorIndexOfVoucherClassName);
              }
              _item.voucherClassName = _tmp_33;
              final String _tmp_34;
              if (cursor.isNull(_cursorIndexOfPartyStateName)) {
                _tmp_34 = null;
              } else {
                _tmp_34 = cursor.getString(_cursorIndexOfPartyStateName);
              }
              _item.partyStateName = _tmp_34;
              final String _tmp_35;
              if (cursor.isNull(_cursorIndexOfPlaceOfSupply)) {
                _tmp_35 = null;
              } else {
                _tmp_35 = cursor.getString(_cursorIndexOfPlaceOfSupply);
              }
              _item.placeOfSupply = _tmp_35;
              final String _tmp_36;
              if (cursor.isNull(_cursorIndexOfCompanyGstIn)) {
                _tmp_36 = null;
              } else {
                _tmp_36 = cursor.getString(_cursorIndexOfCompanyGstIn);
              }
              _item.companyGstIn = _tmp_36;
              final String _tmp_37;
              if (cursor.isNull(_cursorIndexOfCompanyGstState)) {
                _tmp_37 = null;
              } else {
                _tmp_37 = cursor.getString(_cursorIndexOfCompanyGstState);
              }
              _item.companyGstState = _tmp_37;
              final String _tmp_38;
              if (cursor.isNull(_cursorIndexOfOrderEntryId)) {
                _tmp_38 = null;
              } else {
                _tmp_38 = cursor.getString(_cursorIndexOfOrderEntryId);
              }
              _item.orderEntryId = _tmp_38;
              final String _tmp_39;
              if (cursor.isNull(_cursorIndexOfOrderStatusTag)) {
                _tmp_39 = null;
              } else {
                _tmp_39 = cursor.getString(_cursorIndexOfOrderStatusTag);
              }
              _item.orderStatusTag = _tmp_39;
              final String _tmp_40;
              if (cursor.isNull(_cursorIndexOfQuotationEntryId)) {
                _tmp_40 = null;
              } else {
                _tmp_40 = cursor.getString(_cursorIndexOfQuotationEntryId);
              }
              _item.quotationEntryId = _tmp_40;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

}
