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

// Builds the paged query for failed order entries, binds its arguments, and maps each result
// row into an OrderEntry, converting the stored columns into their typed values.
public final class OrderEntryRoomDao_Impl implements OrderEntryRoomDao {
    /**
     * Converters are created once per DAO instance and reused for every row of every page.
     */
    private final ItemEntry.Converter __converter = new ItemEntry.Converter();

    private final Event.Converter __converter_1 = new Event.Converter();

    private final ChargeEntry.Converter __converter_2 = new ChargeEntry.Converter();

    private final EntryLocation.Converter __converter_3 = new EntryLocation.Converter();

    private final DispatchDetail.Converter __converter_4 = new DispatchDetail.Converter();

    private final OrderDetail.Converter __converter_5 = new OrderDetail.Converter();

    /**
     * Used for both buyerDetail and consigneeDetail.
     */
    private final BuyerConsigneeDetail.Converter __converter_6 = new BuyerConsigneeDetail.Converter();

    /**
     * Used by each data source to run the paged query and to observe the watched tables.
     */
    private final RoomDatabase __db;

    /**
     * Returns a paging factory over entries in the date range and of the given type whose party
     * still exists, that are not deleted, and that were either rejected or failed on insert. The
     * rows are ordered by the chosen sortOption.
     */
    @Override
    public DataSource.Factory<Integer, OrderEntry> getFailedEntries(final long startDate,
            final long endDate, final String type, final int sortOption) {
        // The subquery compares partyId against every column of party, so party must have exactly
        // one column or SQLite rejects the statement. Entries whose partyId is NULL or absent from
        // party never appear.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM order_entry\n"
                + "        WHERE (partyId IN (SELECT * FROM party))\n"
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
        // Must equal the number of "?" placeholders: two dates, the type, and six sort branches.
        // Positions are 1-based, so startDate goes to 1 and the last sort branch goes to 9.
        final int _argCount = 9;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // BETWEEN includes both ends, so entries dated exactly startDate or endDate are returned.
        // If startDate is greater than endDate, no rows match.
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        _argIndex = 3;
        // Binding NULL makes "orderType LIKE NULL" evaluate to NULL, so a null type returns no
        // rows at all rather than every type. A '%' or '_' inside type acts as a wildcard, not as
        // a literal character.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 4;
        // The same sortOption is bound six times because each "?" in the ORDER BY is a separate
        // positional parameter. Adding or removing a sort branch means changing these binds and
        // _argCount together.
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
        // Every DataSource made by this factory reuses the one bound statement built above. The
        // filter and sort values are therefore fixed for the factory's lifetime, and new arguments
        // need a new call to getFailedEntries.
        return new DataSource.Factory<Integer, OrderEntry>() {
            @Override
            public LimitOffsetDataSource<OrderEntry> create() {
                // Both order_entry and party are watched, because a change to party changes which
                // entries pass the subquery. A write to either table invalidates the data source
                // so the pager builds a new one. The paging wrapper adds LIMIT and OFFSET around
                // this statement for each page.
                return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, "order_entry","party") {
                    // Maps one page of rows into OrderEntry objects in cursor order. The order set
                    // by the query is kept as it comes.
                    @Override
                    public List<OrderEntry> convertRows(Cursor cursor) {
                        // Columns are found by name once per page, not per row. If a column named
                        // here is missing from order_entry, the lookup throws, so the entity and
                        // this list must change together.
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
                        // Sized to the rows in this page's cursor, which is at most one page, not
                        // the whole result set.
                        final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final OrderEntry _item;
                            _item = new OrderEntry();
                            // String columns keep NULL as null instead of reading it as an empty
                            // string.
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _item._id = null;
                            } else {
                                _item._id = cursor.getString(_cursorIndexOfId);
                            }
                            // Primitive columns are read without a NULL check. On Android a NULL
                            // stored in these columns reads back as 0.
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
                            // Booleans are stored as integers, and any non-zero value reads as
                            // true. A NULL reads as 0 and becomes false.
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
                            _item.isDeleted = _tmp != 0;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
                            _item.isMailSent = _tmp_1 != 0;
                            // Read as a double, so totals carry floating-point rounding. The
                            // query's total sort uses the stored value, not this converted one.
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
                            // The JSON-like text column is passed to the converter even when it is
                            // NULL. Whatever the converter returns for null is what the field ends
                            // up holding.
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
                            // Buyer and consignee share one converter instance because both
                            // columns hold the same BuyerConsigneeDetail type.
                            _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
                            final String _tmp_9;
                            if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
                            }
                            // Reuses __converter_6; a separate consignee type would need its own
                            // converter field.
                            _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
                            // Compared against 3 in the query's failure filter, so changing how
                            // dataVersion is written changes which rows count as failed.
                            _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
                            final boolean _tmp_10;
                            final int _tmp_11;
                            _tmp_11 = cursor.getInt(_cursorIndexOfIsOptional);
                            _tmp_10 = _tmp_11 != 0;
                            _item.isOptional = _tmp_10;
                            _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
                            _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
                            if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                                _item.tallyMasterId = null;
                            } else {
                                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
                            }
                            final boolean _tmp_12;
                            final int _tmp_13;
                            // A false value here, together with dataVersion of at least 3 and a
                            // positive tallyUpdatedAt, is what qualifies a row under the failure
                            // filter in the query.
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
                            // Every row in the cursor is added, so the list length equals the
                            // page's row count.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
