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
 * Room DAO for the order_entry table. JSON-like columns are turned into objects by one converter
 * instance per type, and each instance is reused for every row and page.
 */
public final class OrderEntryRoomDao_Impl implements OrderEntryRoomDao {
  private final ItemEntry.Converter __converter = new ItemEntry.Converter();

  private final Event.Converter __converter_1 = new Event.Converter();

  private final ChargeEntry.Converter __converter_2 = new ChargeEntry.Converter();

  private final EntryLocation.Converter __converter_3 = new EntryLocation.Converter();

  private final DispatchDetail.Converter __converter_4 = new DispatchDetail.Converter();

  private final OrderDetail.Converter __converter_5 = new OrderDetail.Converter();

  private final BuyerConsigneeDetail.Converter __converter_6 = new BuyerConsigneeDetail.Converter();

  private final RoomDatabase __db;

  /**
   * Returns a paged source of entries that were rejected or failed to insert into Tally. The rows
   * are filtered by visibility, date range and order type, and sorted by sortOption, where 0 to 5
   * pick date, partyId or total, ascending then descending.
   */
  @Override
  public DataSource.Factory<Integer, OrderEntry> getFailedEntriesForAllGroups(final long startDate,
      final long endDate, final String type, final String userId,
      final boolean isAdmin, final int sortOption) {
    // With the first placeholder bound to 1, the whole first group is true, so every party and
    // user passes. With 0, a row passes only if its partyId is listed in party or its userId
    // matches the given id. A NULL userId makes the LIKE test NULL, which leaves only the party
    // match. A NULL type makes orderType LIKE NULL fail for every row, so the result is empty.
    // LIKE also reads % and _ in userId or type as wildcards. BETWEEN includes both ends, and
    // startDate greater than endDate returns nothing. A row counts as failed either when its
    // status is REJECTED (LIKE ignores ASCII case) or when dataVersion is 3 or more and it was
    // sent with tallyUpdatedAt > 0 but tallyInsertSuccess is 0.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM order_entry\n"
            + "        WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?)\n"
            + "        AND (status LIKE 'REJECTED' OR (dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=0))\n"
            + "        AND isDeleted=0\n"
            + "        ORDER BY\n"
            + "        CASE WHEN ?=0 THEN date END ASC,\n"
            + "        CASE WHEN ?=1 THEN date END DESC,\n"
            + "        CASE WHEN ?=2 THEN partyId END ASC,\n"
            + "        CASE WHEN ?=3 THEN partyId END DESC,\n"
            + "        CASE WHEN ?=4 THEN total END ASC,\n"
            + "        CASE WHEN ?=5 THEN total END DESC\n"
            + "        ";
    // This must equal the number of ? marks in _sql: isAdmin, userId, two dates, type and six sort
    // slots. Adding a placeholder means updating this count and every bind index after it.
    final int _argCount = 11;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // SQLite has no boolean type, so isAdmin is bound as 1 or 0 for the leading "? OR" test.
    _statement.bindLong(_argIndex, isAdmin ? 1L : 0L);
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
    // sortOption is bound once for each of the six CASE placeholders, at indexes 6 to 11 in ORDER
    // BY order. Leaving any one unbound would make that key compare NULL with its number.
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
    // Every create() call wraps this same bound statement, so a data source made after an
    // invalidation runs the query with the same arguments.
    return new DataSource.Factory<Integer, OrderEntry>() {
      @Override
      public LimitOffsetDataSource<OrderEntry> create() {
        // Both tables are listed because the subquery reads party. A change to either one
        // invalidates the paged list, and a change in party can move rows in or out of the
        // non-admin filter.
        return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, "order_entry","party") {
          @Override
          public List<OrderEntry> convertRows(Cursor cursor) {
            // Indexes are looked up by name once per page, not per row. Because the query is
            // SELECT *, a renamed or removed entity column throws here instead of silently reading
            // the wrong field.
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
            // The list is presized to the rows in this page's cursor window, not to the whole
            // table.
            final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderEntry _item;
              _item = new OrderEntry();
              final String _tmp_id;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp_id = null;
              } else {
                _tmp_id = cursor.getString(_cursorIndexOfId);
              }
              _item._id = _tmp_id;
              // Primitive fields are read without a null check, so a NULL in these columns comes
              // back as 0.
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
              // Booleans are stored as integers; any non-zero value reads as true, and NULL reads
              // as false.
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp != 0;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_1 != 0;
              // total is read as a double, and its stored numeric form is also what sortOption 4
              // and 5 order by.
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
              // The converter is called even when the column is NULL, so what items holds for a
              // missing list depends on the converter.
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
              // Buyer and consignee are stored in the same serialized format and share one
              // converter. Changing that format affects both columns.
              _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
              // dataVersion is read as a plain int; the WHERE clause already limits the
              // Tally-failure branch to dataVersion 3 and up.
              _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_10 != 0;
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _item.tallyMasterId = null;
              } else {
                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfTallyInsertSuccess);
              _item.tallyInsertSuccess = _tmp_11 != 0;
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
