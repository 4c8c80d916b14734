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
 * Maps order_entry rows onto OrderEntry objects for paging. Each JSON-like column is read through
 * one shared converter instance, and that instance is reused for every row.
 */
@SuppressWarnings("unchecked")
public final class OrderEntryRoomDao_Impl implements OrderEntryRoomDao {
  private final RoomDatabase __db;

  private final ItemEntry.Converter __converter = new ItemEntry.Converter();

  private final Event.Converter __converter_1 = new Event.Converter();

  private final ChargeEntry.Converter __converter_2 = new ChargeEntry.Converter();

  private final EntryLocation.Converter __converter_3 = new EntryLocation.Converter();

  private final DispatchDetail.Converter __converter_4 = new DispatchDetail.Converter();

  private final OrderDetail.Converter __converter_5 = new OrderDetail.Converter();

  private final BuyerConsigneeDetail.Converter __converter_6 = new BuyerConsigneeDetail.Converter();

  /**
   * Pages the non-deleted order_entry rows whose date lies in [startDate, endDate] and whose
   * orderType matches type. If isAdmin is false, a row must also have its partyId listed in the
   * party table or its userId match userId. sortOption picks the order: 0 and 1 sort by date, 2
   * and 3 by partyId, 4 and 5 by total, with even values ascending and odd values descending.
   */
  @Override
  public DataSource.Factory<Integer, OrderEntry> getQuotationEntriesForAllGroups(final long startDate,
      final long endDate, final String type, final String userId, final boolean isAdmin,
      final int sortOption) {
    // The first placeholder is isAdmin as 1 or 0. A 1 makes the OR true for every row, so the
    // party and user filter is skipped. The IN subquery uses SELECT *, so it only works while
    // party has exactly one column; SQLite rejects a multi-column sub-select here. LIKE is used
    // instead of =, so a '%' or '_' in userId or type acts as a wildcard, and ASCII letters match
    // without regard to case. A null type makes "orderType LIKE NULL" NULL for every row, so
    // nothing is returned. A null userId only removes the userId branch. BETWEEN includes both end
    // dates. In ORDER BY, only the CASE whose number equals sortOption yields values; the other
    // five yield NULL for every row and do not change the order. For example, sortOption 3 sorts
    // by partyId descending. A value outside 0..5 leaves the order unspecified.
    final String _sql = "\n"
            + "        SELECT  *  FROM order_entry\n"
            + "        WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND orderType LIKE ?\n"
            + "        AND isDeleted=0\n"
            + "        ORDER BY\n"
            + "        CASE WHEN ?=0 THEN date END ASC,\n"
            + "        CASE WHEN ?=1 THEN date END DESC,\n"
            + "        CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "        CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "        CASE WHEN ?=4 THEN total END ASC,\n"
            + "        CASE WHEN ?=5 THEN total END DESC\n"
            + "        ";
    // The count of 11 must equal the number of '?' in _sql, with indices starting at 1. Adding or
    // removing a placeholder means updating both this count and the bind sequence below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // Bound as an integer so that "? OR ..." reads 1 as true and 0 as false.
    _statement.bindLong(_argIndex, isAdmin ? 1l : 0l);
    _argIndex = 2;
    // A null userId is bound as SQL NULL, and "userId LIKE NULL" is never true, so a non-admin
    // then sees only rows whose partyId is in party.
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
    // A null type binds NULL, which filters out every row (see the query above).
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 6;
    // sortOption fills placeholders 6 to 11, one for each CASE in ORDER BY. All six must get the
    // same value, or two sort keys could apply at once.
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

    // Every DataSource made by this factory shares the one statement bound above. The filters are
    // fixed when the factory is built, so a change of filter or sort needs a new factory.
    return new DataSource.Factory<Integer, OrderEntry>() {
      @Override
      public LimitOffsetDataSource<OrderEntry> create() {
        // The listed tables are the ones watched for changes. Because the subquery reads party, a
        // change to party also invalidates the pages, not just a change to order_entry.
        return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, "order_entry", "party") {
          // Turns one page of the cursor into a list of entries. Column positions are looked up
          // once per cursor, not once per row.
          @Override
          public List<OrderEntry> convertRows(Cursor cursor) {
            // getColumnIndexOrThrow throws if SELECT * does not return a column of this name.
            // Renaming or dropping any of these columns breaks paging until this mapping is
            // changed to match.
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
            // Sized to the page's row count, so the list does not grow while rows are added.
            final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderEntry _item;
              _item = new OrderEntry();
              final String _tmp;
              // Text columns are checked with isNull first, so a SQL NULL becomes a Java null
              // instead of whatever getString returns for it.
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfId);
              }
              _item._id = _tmp;
              // Numeric columns are read without a null check, so a NULL in createdAt, updatedAt,
              // date, dueOn, total, dataVersion or the timestamps below cannot come through as
              // null.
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
              final boolean _tmp_7;
              final int _tmp_8;
              // Booleans are stored as integers; any non-zero value reads as true.
              _tmp_8 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmp_7 = _tmp_8 != 0;
              _item.isDeleted = _tmp_7;
              final boolean _tmp_9;
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfIsMailSent);
              _tmp_9 = _tmp_10 != 0;
              _item.isMailSent = _tmp_9;
              _item.total = cursor.getDouble(_cursorIndexOfTotal);
              final String _tmp_11;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = cursor.getString(_cursorIndexOfUserId);
              }
              _item.userId = _tmp_11;
              final String _tmp_12;
              if (cursor.isNull(_cursorIndexOfUserName)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = cursor.getString(_cursorIndexOfUserName);
              }
              _item.userName = _tmp_12;
              final String _tmp_13;
              // The converter receives null when the column is NULL, so toItemEntryList must
              // accept a null argument. The same holds for every converter call below.
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfItems);
              }
              _item.items = __converter.toItemEntryList(_tmp_13);
              final String _tmp_14;
              if (cursor.isNull(_cursorIndexOfEvents)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = cursor.getString(_cursorIndexOfEvents);
              }
              _item.events = __converter_1.toEventList(_tmp_14);
              final String _tmp_15;
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = cursor.getString(_cursorIndexOfCompanyId);
              }
              _item.companyId = _tmp_15;
              final String _tmp_16;
              if (cursor.isNull(_cursorIndexOfPartyAddress)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = cursor.getString(_cursorIndexOfPartyAddress);
              }
              _item.partyAddress = _tmp_16;
              final String _tmp_17;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = cursor.getString(_cursorIndexOfStatus);
              }
              _item.status = _tmp_17;
              final String _tmp_18;
              if (cursor.isNull(_cursorIndexOfOrderNo)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = cursor.getString(_cursorIndexOfOrderNo);
              }
              _item.orderNo = _tmp_18;
              final String _tmp_19;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = cursor.getString(_cursorIndexOfCharges);
              }
              _item.charges = __converter_2.toChargeEntryList(_tmp_19);
              final String _tmp_20;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_20 = null;
              } else {
                _tmp_20 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _item.entryLocation = __converter_3.toEntryLocation(_tmp_20);
              final String _tmp_21;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_21 = null;
              } else {
                _tmp_21 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _item.dispatchDetail = __converter_4.toDispatchDetail(_tmp_21);
              final String _tmp_22;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _item.orderDetail = __converter_5.toOrderDetail(_tmp_22);
              final String _tmp_23;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              // buyerDetail and consigneeDetail share __converter_6, so both columns must hold the
              // same BuyerConsigneeDetail format.
              _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_23);
              final String _tmp_24;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_24);
              _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              final boolean _tmp_25;
              final int _tmp_26;
              _tmp_26 = cursor.getInt(_cursorIndexOfIsOptional);
              _tmp_25 = _tmp_26 != 0;
              _item.isOptional = _tmp_25;
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              final String _tmp_27;
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _tmp_27 = null;
              } else {
                _tmp_27 = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              _item.tallyMasterId = _tmp_27;
              final boolean _tmp_28;
              final int _tmp_29;
              _tmp_29 = cursor.getInt(_cursorIndexOfTallyInsertSuccess);
              _tmp_28 = _tmp_29 != 0;
              _item.tallyInsertSuccess = _tmp_28;
              final String _tmp_30;
              if (cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = cursor.getString(_cursorIndexOfTallyErrorMessage);
              }
              _item.tallyErrorMessage = _tmp_30;
              final String _tmp_31;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _tmp_31 = null;
              } else {
                _tmp_31 = cursor.getString(_cursorIndexOfNarration);
              }
              _item.narration = _tmp_31;
              final String _tmp_32;
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _tmp_32 = null;
              } else {
                _tmp_32 = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              _item.accountLedgerName = _tmp_32;
              final String _tmp_33;
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _tmp_33 = null;
              } else {
                _tmp_33 = cursor.getString(_cursorIndexOfCostCenterName);
              }
              _item.costCenterName = _tmp_33;
              final String _tmp_34;
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _tmp_34 = null;
              } else {
                _tmp_34 = cursor.getString(_cursorIndexOfPriceLevel);
              }
              _item.priceLevel = _tmp_34;
              final String _tmp_35;
              if (cursor.isNull(_cursorIndexOfVoucherClassName)) {
                _tmp_35 = null;
              } else {
                _tmp_35 = cursor.getString(_cursorIndexOfVoucherClassName);
              }
              _item.voucherClassName = _tmp_35;
              final String _tmp_36;
              if (cursor.isNull(_cursorIndexOfPartyStateName)) {
                _tmp_36 = null;
              } else {
                _tmp_36 = cursor.getString(_cursorIndexOfPartyStateName);
              }
              _item.partyStateName = _tmp_36;
              final String _tmp_37;
              if (cursor.isNull(_cursorIndexOfPlaceOfSupply)) {
                _tmp_37 = null;
              } else {
                _tmp_37 = cursor.getString(_cursorIndexOfPlaceOfSupply);
              }
              _item.placeOfSupply = _tmp_37;
              final String _tmp_38;
              if (cursor.isNull(_cursorIndexOfCompanyGstIn)) {
                _tmp_38 = null;
              } else {
                _tmp_38 = cursor.getString(_cursorIndexOfCompanyGstIn);
              }
              _item.companyGstIn = _tmp_38;
              final String _tmp_39;
              if (cursor.isNull(_cursorIndexOfCompanyGstState)) {
                _tmp_39 = null;
              } else {
                _tmp_39 = cursor.getString(_cursorIndexOfCompanyGstState);
              }
              _item.companyGstState = _tmp_39;
              final String _tmp_40;
              if (cursor.isNull(_cursorIndexOfOrderEntryId)) {
                _tmp_40 = null;
              } else {
                _tmp_40 = cursor.getString(_cursorIndexOfOrderEntryId);
              }
              _item.orderEntryId = _tmp_40;
              final String _tmp_41;
              if (cursor.isNull(_cursorIndexOfOrderStatusTag)) {
                _tmp_41 = null;
              } else {
                _tmp_41 = cursor.getString(_cursorIndexOfOrderStatusTag);
              }
              _item.orderStatusTag = _tmp_41;
              final String _tmp_42;
              if (cursor.isNull(_cursorIndexOfQuotationEntryId)) {
                _tmp_42 = null;
              } else {
                _tmp_42 = cursor.getString(_cursorIndexOfQuotationEntryId);
              }
              _item.quotationEntryId = _tmp_42;
              // Rows are added in cursor order, which keeps the ORDER BY chosen by sortOption.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
