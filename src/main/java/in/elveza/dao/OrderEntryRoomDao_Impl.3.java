package in.elveza.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the order_entry table. Each query binds its arguments in the exact order its
 * placeholders appear, so reordering a clause means reordering the binds too. The party subquery
 * is used with IN, so party must keep exactly one column for these statements to compile in
 * SQLite.
 */
public final class OrderEntryRoomDao_Impl implements OrderEntryRoomDao {
  private final ItemEntry.Converter __converter = new ItemEntry.Converter();

  private final Event.Converter __converter_1 = new Event.Converter();

  private final ChargeEntry.Converter __converter_2 = new ChargeEntry.Converter();

  private final EntryLocation.Converter __converter_3 = new EntryLocation.Converter();

  private final DispatchDetail.Converter __converter_4 = new DispatchDetail.Converter();

  private final OrderDetail.Converter __converter_5 = new OrderDetail.Converter();

  /**
   * Both buyerDetail and consigneeDetail are decoded through this one converter.
   */
  private final BuyerConsigneeDetail.Converter __converter_6 = new BuyerConsigneeDetail.Converter();

  private final RoomDatabase __db;

  /**
   * Totals and counts entries that failed: status matching 'REJECTED', or version 3 or later rows
   * that reached the tally step (tallyUpdatedAt>0) without insert success. With isAdmin true the
   * first placeholder makes the ownership test true, so every party and user is counted. LIKE with
   * no wildcard still ignores ASCII case, so 'rejected' counts too.
   */
  @Override
  public EntryTotalAndCount getFailedTotalAndCountForAllGroups(final long startDate, final long endDate,
      final String type, final String userId, final boolean isAdmin) {
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS failed_count\n"
            + "        FROM order_entry\n"
            + "        WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?) AND (status LIKE 'REJECTED' OR (dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=0))\n"
            + "        AND isDeleted=0\n"
            + "        ";
    // The count passed here must equal the number of placeholders in _sql: five here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag goes in as 1 or 0 and is read as the leading OR
    // term.
    _statement.bindLong(_argIndex, isAdmin ? 1L : 0L);
    _argIndex = 2;
    // A null userId makes "userId LIKE NULL" evaluate to NULL, so a non-admin then sees only rows
    // whose partyId is in party.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // BETWEEN includes both ends, so a row dated exactly endDate is counted.
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    // A null type makes "orderType LIKE NULL" NULL for every row, so nothing matches and the sum
    // comes back NULL with a count of 0.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Room rejects a blocking query made from inside a suspending transaction; this check fails
    // before the statement runs.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EntryTotalAndCount _result;
      // An aggregate without GROUP BY always yields one row, so this branch runs even when no
      // entry matches.
      if(_cursor.moveToFirst()) {
        final Double _tmpEntry_total;
        // SUM over zero rows is NULL, not 0; callers get a null total alongside a count of 0.
        if (_cursor.isNull(0)) {
          _tmpEntry_total = null;
        } else {
          _tmpEntry_total = _cursor.getDouble(0);
        }
        final Long _tmpFailed_count;
        if (_cursor.isNull(1)) {
          _tmpFailed_count = null;
        } else {
          _tmpFailed_count = _cursor.getLong(1);
        }
        // Only the total and the failed count come from this query; the two middle fields stay
        // null.
        _result = new EntryTotalAndCount(_tmpEntry_total,null,null,_tmpFailed_count);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement is returned to Room's pool. This runs on
      // every path, including a failed read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums total for one order type over the date range, limited to entries whose partyId appears in
   * party. There is no user or admin test.
   */
  @Override
  public Long getQuotationTotal(final long startDate, final long endDate, final String type) {
    final String _sql = "\n"
            + "        SELECT SUM(total)\n"
            + "        FROM order_entry\n"
            + "        WHERE (partyId IN (SELECT * FROM party))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND orderType LIKE ?\n"
            + "        AND isDeleted=0\n"
            + "        ";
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
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // No matching rows gives a NULL sum, which reaches the caller as null rather than 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getQuotationTotal but with the admin and user filter. Admins see all rows. Other users
   * see rows whose party is in party or whose userId matches.
   */
  @Override
  public Long getQuotationTotalForAllGroups(final long startDate, final long endDate,
      final String type, final String userId, final boolean isAdmin) {
    final String _sql = "\n"
            + "        SELECT SUM(total)\n"
            + "        FROM order_entry\n"
            + "        WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND orderType LIKE ?\n"
            + "        AND isDeleted=0\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages pending entries: not rejected, version 3 or later, and not yet sent to tally
   * (tallyUpdatedAt<=0). A NULL status makes NOT LIKE yield NULL, so such rows are excluded.
   * sortOption picks the ORDER BY key: 0/1 date asc/desc, 2/3 partyId asc/desc, 4/5 total
   * asc/desc.
   */
  @Override
  public DataSource.Factory<Integer, OrderEntry> getPendingEntriesForAllGroups(final long startDate,
      final long endDate, final String type, final String userId, final boolean isAdmin,
      final int sortOption) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM order_entry\n"
            + "        WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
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
    // Eleven placeholders: five filter values followed by six sort slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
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
    // The same sort option fills every CASE of the ORDER BY clause.
    _argIndex = 6;
    // Each CASE yields NULL unless its number equals sortOption, so every other key ties and only
    // the chosen one orders the rows. With sortOption 3, only "partyId DESC" varies. A value
    // outside 0..5 leaves the row order unspecified.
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
    // Each create() call wraps the same bound statement. A data source built after an invalidation
    // reruns the query with the same arguments.
    return new DataSource.Factory<Integer, OrderEntry>() {
      @Override
      public LimitOffsetDataSource<OrderEntry> create() {
        // false runs the page queries outside a transaction; true registers the table observer at
        // once. Both tables are listed because a change to party can change which rows match, and
        // either change invalidates the list.
        return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, new String[]{"order_entry","party"}) {
          @Override
          public List<OrderEntry> convertRows(Cursor cursor) {
            // Columns are found by name once per page, not per row, so column order in SELECT *
            // does not matter. A missing column throws here before any row is read.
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
            // Presized to the page's row count so the list does not grow while rows are added.
            final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
            // moveToNext starts from before the first row, so the cursor must not already be
            // positioned when it is passed in.
            while(cursor.moveToNext()) {
              final OrderEntry _item;
              _item = new OrderEntry();
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item._id = _tmpId;
              // Primitive columns are read without a NULL check; a NULL stored here comes back as
              // 0.
              final long _tmpCreatedAt;
              _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.createdAt = _tmpCreatedAt;
              final long _tmpUpdatedAt;
              _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              _item.updatedAt = _tmpUpdatedAt;
              final long _tmpDate;
              _tmpDate = cursor.getLong(_cursorIndexOfDate);
              _item.date = _tmpDate;
              final long _tmpDueOn;
              _tmpDueOn = cursor.getLong(_cursorIndexOfDueOn);
              _item.dueOn = _tmpDueOn;
              final String _tmpPartyId;
              if (cursor.isNull(_cursorIndexOfPartyId)) {
                _tmpPartyId = null;
              } else {
                _tmpPartyId = cursor.getString(_cursorIndexOfPartyId);
              }
              _item.partyId = _tmpPartyId;
              final String _tmpPartyMasterId;
              if (cursor.isNull(_cursorIndexOfPartyMasterId)) {
                _tmpPartyMasterId = null;
              } else {
                _tmpPartyMasterId = cursor.getString(_cursorIndexOfPartyMasterId);
              }
              _item.partyMasterId = _tmpPartyMasterId;
              final String _tmpPartyGstNo;
              if (cursor.isNull(_cursorIndexOfPartyGstNo)) {
                _tmpPartyGstNo = null;
              } else {
                _tmpPartyGstNo = cursor.getString(_cursorIndexOfPartyGstNo);
              }
              _item.partyGstNo = _tmpPartyGstNo;
              final String _tmpCustomId;
              if (cursor.isNull(_cursorIndexOfCustomId)) {
                _tmpCustomId = null;
              } else {
                _tmpCustomId = cursor.getString(_cursorIndexOfCustomId);
              }
              _item.customId = _tmpCustomId;
              final String _tmpOrderType;
              if (cursor.isNull(_cursorIndexOfOrderType)) {
                _tmpOrderType = null;
              } else {
                _tmpOrderType = cursor.getString(_cursorIndexOfOrderType);
              }
              _item.orderType = _tmpOrderType;
              final String _tmpCustomType;
              if (cursor.isNull(_cursorIndexOfCustomType)) {
                _tmpCustomType = null;
              } else {
                _tmpCustomType = cursor.getString(_cursorIndexOfCustomType);
              }
              _item.customType = _tmpCustomType;
              final boolean _tmpIsDeleted;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              // Booleans are stored as integers, and any nonzero value reads as true. For example,
              // 2 becomes true and only 0 becomes false.
              _tmpIsDeleted = _tmp != 0;
              _item.isDeleted = _tmpIsDeleted;
              final boolean _tmpIsMailSent;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
              _tmpIsMailSent = _tmp_1 != 0;
              _item.isMailSent = _tmpIsMailSent;
              final double _tmpTotal;
              _tmpTotal = cursor.getDouble(_cursorIndexOfTotal);
              _item.total = _tmpTotal;
              final String _tmpUserId;
              if (cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = cursor.getString(_cursorIndexOfUserId);
              }
              _item.userId = _tmpUserId;
              final String _tmpUserName;
              if (cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = cursor.getString(_cursorIndexOfUserName);
              }
              _item.userName = _tmpUserName;
              // Structured fields are stored as text and decoded by the converters. A NULL column
              // reaches the converter as null.
              final List<ItemEntry> _tmpItems;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfItems);
              }
              _tmpItems = __converter.toItemEntryList(_tmp_2);
              _item.items = _tmpItems;
              final List<Event> _tmpEvents;
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfEvents)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfEvents);
              }
              _tmpEvents = __converter_1.toEventList(_tmp_3);
              _item.events = _tmpEvents;
              final String _tmpCompanyId;
              if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _tmpCompanyId = null;
              } else {
                _tmpCompanyId = cursor.getString(_cursorIndexOfCompanyId);
              }
              _item.companyId = _tmpCompanyId;
              final String _tmpPartyAddress;
              if (cursor.isNull(_cursorIndexOfPartyAddress)) {
                _tmpPartyAddress = null;
              } else {
                _tmpPartyAddress = cursor.getString(_cursorIndexOfPartyAddress);
              }
              _item.partyAddress = _tmpPartyAddress;
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              _item.status = _tmpStatus;
              final String _tmpOrderNo;
              if (cursor.isNull(_cursorIndexOfOrderNo)) {
                _tmpOrderNo = null;
              } else {
                _tmpOrderNo = cursor.getString(_cursorIndexOfOrderNo);
              }
              _item.orderNo = _tmpOrderNo;
              final List<ChargeEntry> _tmpCharges;
              final String _tmp_4;
              if (cursor.isNull(_cursorIndexOfCharges)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getString(_cursorIndexOfCharges);
              }
              _tmpCharges = __converter_2.toChargeEntryList(_tmp_4);
              _item.charges = _tmpCharges;
              final EntryLocation _tmpEntryLocation;
              final String _tmp_5;
              if (cursor.isNull(_cursorIndexOfEntryLocation)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getString(_cursorIndexOfEntryLocation);
              }
              _tmpEntryLocation = __converter_3.toEntryLocation(_tmp_5);
              _item.entryLocation = _tmpEntryLocation;
              final DispatchDetail _tmpDispatchDetail;
              final String _tmp_6;
              if (cursor.isNull(_cursorIndexOfDispatchDetail)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getString(_cursorIndexOfDispatchDetail);
              }
              _tmpDispatchDetail = __converter_4.toDispatchDetail(_tmp_6);
              _item.dispatchDetail = _tmpDispatchDetail;
              final OrderDetail _tmpOrderDetail;
              final String _tmp_7;
              if (cursor.isNull(_cursorIndexOfOrderDetail)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = cursor.getString(_cursorIndexOfOrderDetail);
              }
              _tmpOrderDetail = __converter_5.toOrderDetail(_tmp_7);
              _item.orderDetail = _tmpOrderDetail;
              final BuyerConsigneeDetail _tmpBuyerDetail;
              final String _tmp_8;
              if (cursor.isNull(_cursorIndexOfBuyerDetail)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getString(_cursorIndexOfBuyerDetail);
              }
              _tmpBuyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
              _item.buyerDetail = _tmpBuyerDetail;
              // Decoded with the same converter instance as buyerDetail, so both fields share one
              // text format.
              final BuyerConsigneeDetail _tmpConsigneeDetail;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _tmpConsigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
              _item.consigneeDetail = _tmpConsigneeDetail;
              // dataVersion is read as a plain int. Rows below 3 never reach this list because the
              // WHERE clause drops them.
              final int _tmpDataVersion;
              _tmpDataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              _item.dataVersion = _tmpDataVersion;
              final boolean _tmpIsOptional;
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfIsOptional);
              _tmpIsOptional = _tmp_10 != 0;
              _item.isOptional = _tmpIsOptional;
              final long _tmpServerUpdatedAt;
              _tmpServerUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.serverUpdatedAt = _tmpServerUpdatedAt;
              final long _tmpTallyUpdatedAt;
              _tmpTallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              _item.tallyUpdatedAt = _tmpTallyUpdatedAt;
              final String _tmpTallyMasterId;
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _tmpTallyMasterId = null;
              } else {
                _tmpTallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              _item.tallyMasterId = _tmpTallyMasterId;
              final boolean _tmpTallyInsertSuccess;
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfTallyInsertSuccess);
              _tmpTallyInsertSuccess = _tmp_11 != 0;
              _item.tallyInsertSuccess = _tmpTallyInsertSuccess;
              final String _tmpTallyErrorMessage;
              if (cursor.isNull(_cursorIndexOfTallyErrorMessage)) {
                _tmpTallyErrorMessage = null;
              } else {
                _tmpTallyErrorMessage = cursor.getString(_cursorIndexOfTallyErrorMessage);
              }
              _item.tallyErrorMessage = _tmpTallyErrorMessage;
              final String _tmpNarration;
              if (cursor.isNull(_cursorIndexOfNarration)) {
                _tmpNarration = null;
              } else {
                _tmpNarration = cursor.getString(_cursorIndexOfNarration);
              }
              _item.narration = _tmpNarration;
              final String _tmpAccountLedgerName;
              if (cursor.isNull(_cursorIndexOfAccountLedgerName)) {
                _tmpAccountLedgerName = null;
              } else {
                _tmpAccountLedgerName = cursor.getString(_cursorIndexOfAccountLedgerName);
              }
              _item.accountLedgerName = _tmpAccountLedgerName;
              final String _tmpCostCenterName;
              if (cursor.isNull(_cursorIndexOfCostCenterName)) {
                _tmpCostCenterName = null;
              } else {
                _tmpCostCenterName = cursor.getString(_cursorIndexOfCostCenterName);
              }
              _item.costCenterName = _tmpCostCenterName;
              final String _tmpPriceLevel;
              if (cursor.isNull(_cursorIndexOfPriceLevel)) {
                _tmpPriceLevel = null;
              } else {
                _tmpPriceLevel = cursor.getString(_cursorIndexOfPriceLevel);
              }
              _item.priceLevel = _tmpPriceLevel;
              final String _tmpVoucherClassName;
              if (cursor.isNull(_cursorIndexOfVoucherClassName)) {
                _tmpVoucherClassName = null;
              } else {
                _tmpVoucherClassName = cursor.getString(_cursorIndexOfVoucherClassName);
              }
              _item.voucherClassName = _tmpVoucherClassName;
              final String _tmpPartyStateName;
              if (cursor.isNull(_cursorIndexOfPartyStateName)) {
                _tmpPartyStateName = null;
              } else {
                _tmpPartyStateName = cursor.getString(_cursorIndexOfPartyStateName);
              }
              _item.partyStateName = _tmpPartyStateName;
              final String _tmpPlaceOfSupply;
              if (cursor.isNull(_cursorIndexOfPlaceOfSupply)) {
                _tmpPlaceOfSupply = null;
              } else {
                _tmpPlaceOfSupply = cursor.getString(_cursorIndexOfPlaceOfSupply);
              }
              _item.placeOfSupply = _tmpPlaceOfSupply;
              final String _tmpCompanyGstIn;
              if (cursor.isNull(_cursorIndexOfCompanyGstIn)) {
                _tmpCompanyGstIn = null;
              } else {
                _tmpCompanyGstIn = cursor.getString(_cursorIndexOfCompanyGstIn);
              }
              _item.companyGstIn = _tmpCompanyGstIn;
              final String _tmpCompanyGstState;
              if (cursor.isNull(_cursorIndexOfCompanyGstState)) {
                _tmpCompanyGstState = null;
              } else {
                _tmpCompanyGstState = cursor.getString(_cursorIndexOfCompanyGstState);
              }
              _item.companyGstState = _tmpCompanyGstState;
              final String _tmpOrderEntryId;
              if (cursor.isNull(_cursorIndexOfOrderEntryId)) {
                _tmpOrderEntryId = null;
              } else {
                _tmpOrderEntryId = cursor.getString(_cursorIndexOfOrderEntryId);
              }
              _item.orderEntryId = _tmpOrderEntryId;
              final String _tmpOrderStatusTag;
              if (cursor.isNull(_cursorIndexOfOrderStatusTag)) {
                _tmpOrderStatusTag = null;
              } else {
                _tmpOrderStatusTag = cursor.getString(_cursorIndexOfOrderStatusTag);
              }
              _item.orderStatusTag = _tmpOrderStatusTag;
              final String _tmpQuotationEntryId;
              if (cursor.isNull(_cursorIndexOfQuotationEntryId)) {
                _tmpQuotationEntryId = null;
              } else {
                _tmpQuotationEntryId = cursor.getString(_cursorIndexOfQuotationEntryId);
              }
              _item.quotationEntryId = _tmpQuotationEntryId;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
