/*
 * Maps OrderEntry objects to and from rows of the order_entry table through Room's RoomDatabase.
 * All writes go through one insertion adapter, whose INSERT OR REPLACE statement binds 47 columns.
 * Its list and detail fields are turned into text by seven converter fields, and every read path
 * uses the same instances to turn that text back. Reads take three shapes: single-row lookups and
 * aggregate totals that open a cursor and close it before returning, paged factories that bind
 * their arguments once and hand the statement to a LimitOffsetDataSource, and plain list queries.
 * Many queries share status, dataVersion and tallyUpdatedAt tests that split entries into pending,
 * success and failed sets.
 */
package in.elveza.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Event;
import in.elveza.pojo.room.OrderEntry;
import java.util.List;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import in.elveza.pojo.EntryTotalAndCount;
import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Room implementation of the order entry DAO, with its converters, the insertion adapter for
 * order entries and the insert methods.
 *
 * Room DAO for the order_entry table. Every query filters out rows with isDeleted set, and each
 * call closes its cursor and releases its statement before returning.
 *
 * Room DAO for the order_entry table. Each query binds its arguments in the exact order its
 * placeholders appear, so reordering a clause means reordering the binds too. The party subquery
 * is used with IN, so party must keep exactly one column for these statements to compile in
 * SQLite.
 *
 * Room DAO implementation for the order_entry table. Each query binds its arguments by position,
 * so placeholders and bind calls must stay in step.
 *
 * Room DAO that pages through order entries. Multi-valued and nested fields are stored as text
 * columns and turned back into objects by the converter fields below.
 *
 * Room DAO for the order_entry table. Rows are mapped field by field from the cursor, and
 * JSON-like text columns go through the per-type converters below.
 *
 * Builds the paged query for failed order entries, binds its arguments, and maps each result
 * row into an OrderEntry, converting the stored columns into their typed values.
 *
 * Room DAO for the order_entry table. JSON-like columns are turned into objects by one converter
 * instance per type, and each instance is reused for every row and page.
 *
 * Builds the paged quotation-entry query and maps each cursor row to an OrderEntry,
 * converting the stored text columns through their converters.
 *
 * Maps order_entry rows onto OrderEntry objects for paging. Each JSON-like column is read through
 * one shared converter instance, and that instance is reused for every row.
 *
 * Room implementation of the order entry DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderEntryRoomDao_Impl implements OrderEntryRoomDao {
  // The database every method here runs against. The direct queries use it while they run. Each
  // paged factory also captures it, so its data sources can run page queries and register table
  // observers on the same database long after the factory method has returned.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement and its bind logic, and both insert overloads
  // write through it inside their own transaction. It is built once in the constructor, so its
  // column list and its bind code must stay in step for every insert.
  private final EntityInsertionAdapter<OrderEntry> __insertionAdapterOfOrderEntry;

  // One converter instance per stored type is reused for every row. The converters turn the text
  // columns back into lists and detail objects.
  // Each converter is built once per DAO and reused for every row of every page.
    /**
     * Each converter is created once per DAO instance and reused for every row of every page.
     *
     * Converters are created once per DAO instance and reused for every row of every page.
     *
     * One converter per stored type, created with the DAO and reused for every row of every page.
     *
     * Each column stored as one string is turned back into its object form by one of these
     * instances. They live as long as the DAO and are shared across calls.
     */
  private final ItemEntry.Converter __converter = new ItemEntry.Converter();

  // Turns the events list into text when placeholder 18 is bound, and turns the events column back
  // into a list on every read. A NULL column reaches toEventList as null, and whatever that method
  // returns is stored on the entry as is.
  private final Event.Converter __converter_1 = new Event.Converter();

  // Handles the charges list: fromChargeEntryList fills placeholder 23 on insert, and
  // toChargeEntryList decodes the charges column on each read path, receiving null for a NULL
  // column.
  private final ChargeEntry.Converter __converter_2 = new ChargeEntry.Converter();

  // Handles entryLocation, bound at placeholder 24. Rows keep the exact text this converter
  // produced, so a change to its text format also changes how rows already in the table are read
  // back.
  private final EntryLocation.Converter __converter_3 = new EntryLocation.Converter();

  // Handles dispatchDetail, bound at placeholder 25 and decoded from the dispatchDetail column by
  // every read path.
  private final DispatchDetail.Converter __converter_4 = new DispatchDetail.Converter();

  // Handles orderDetail, bound at placeholder 26 and decoded from the orderDetail column on each
  // read.
  private final OrderDetail.Converter __converter_5 = new OrderDetail.Converter();

  /**
   * One converter serves both the buyerDetail and the consigneeDetail columns.
   *
   * Both buyerDetail and consigneeDetail are decoded through this one converter.
   *
   * Used for both buyerDetail and consigneeDetail.
   */
  private final BuyerConsigneeDetail.Converter __converter_6 = new BuyerConsigneeDetail.Converter();

  // Only stores the database and builds the insertion adapter. No query runs here, and the
  // converter fields are ready as soon as construction ends.
  public OrderEntryRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and a bind method. The adapter base class
    // prepares the text and calls bind once for each entity it inserts.
    this.__insertionAdapterOfOrderEntry = new EntityInsertionAdapter<OrderEntry>(__db) {
      @Override
      public String createQuery() {
        // Names all 47 columns and gives 47 placeholders, so placeholder n belongs to the nth
        // column listed. OR REPLACE means that a row clashing with a stored one on a key or unique
        // constraint removes the old row, and the new one is written whole. Every column then
        // takes the new object's value, so an insert can never update just part of a stored entry.
        return "INSERT OR REPLACE INTO `order_entry` (`_id`,`createdAt`,`updatedAt`,`date`,`dueOn`,`partyId`,`partyMasterId`,`partyGstNo`,`customId`,`orderType`,`customType`,`isDeleted`,`isMailSent`,`total`,`userId`,`userName`,`items`,`events`,`companyId`,`partyAddress`,`status`,`orderNo`,`charges`,`entryLocation`,`dispatchDetail`,`orderDetail`,`buyerDetail`,`consigneeDetail`,`dataVersion`,`isOptional`,`serverUpdatedAt`,`tallyUpdatedAt`,`tallyMasterId`,`tallyInsertSuccess`,`tallyErrorMessage`,`narration`,`accountLedgerName`,`costCenterName`,`priceLevel`,`voucherClassName`,`partyStateName`,`placeOfSupply`,`companyGstIn`,`companyGstState`,`orderEntryId`,`orderStatusTag`,`quotationEntryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 47 placeholders in the order the column list names them. Nullable text fields
      // bind NULL when null, primitives bind directly, and booleans become 1 or 0. List and detail
      // fields go through their converter, and they bind NULL when the converter returns null.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderEntry value) {
        // _id fills placeholder 1. A null id binds SQL NULL rather than failing, and such a row
        // can never be found by getEntry, because _id=? is never true against NULL.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        // The four time fields are primitive longs, so they cannot be null and always bind as
        // integers at placeholders 2 to 5. The range queries test date at placeholder 4 with
        // BETWEEN, sort options 0 and 1 order by it, and the minimum and maximum queries scan it.
        stmt.bindLong(2, value.createdAt);
        stmt.bindLong(3, value.updatedAt);
        stmt.bindLong(4, value.date);
        stmt.bindLong(5, value.dueOn);
        // partyId at placeholder 6 is what most read queries test with partyId IN the party table.
        // An entry stored with a null partyId therefore fails that test, and only the admin or
        // user branch of the ForAllGroups queries can return it.
        if (value.partyId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.partyId);
        }
        if (value.partyMasterId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.partyMasterId);
        }
        if (value.partyGstNo == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.partyGstNo);
        }
        if (value.customId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.customId);
        }
        // orderType at placeholder 10 is matched with LIKE against the type argument of every
        // range query. The text stored here decides which type filters the entry passes.
        if (value.orderType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.orderType);
        }
        if (value.customType == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.customType);
        }
        // SQLite has no boolean type, so isDeleted is stored as 1 or 0. Every read path turns it
        // back with != 0, and most queries keep only live rows with isDeleted=0, so binding 1
        // hides the entry from them without removing the row.
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // isMailSent uses the same 1 or 0 encoding at placeholder 13. No query shown here filters
        // on it.
        final int _tmp_1 = value.isMailSent ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // total binds as a floating-point value. The aggregate methods sum this column, sort
        // options 4 and 5 order by it, and the quotation totals read the sum back as a long.
        stmt.bindDouble(14, value.total);
        // Placeholders 15 and 16 hold the user id and name. When isAdmin is false, the
        // ForAllGroups queries match userId against their userId argument with LIKE, so the text
        // stored here decides which of those callers see the entry. getOrderCount compares it with
        // =.
        if (value.userId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.userId);
        }
        if (value.userName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.userName);
        }
        final String _tmp_2 = __converter.fromItemEntryList(value.items);
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        // Events are flattened the same way, at placeholder 18, through the event converter.
        final String _tmp_3 = __converter_1.fromEventList(value.events);
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        // companyId, partyAddress, status and orderNo fill placeholders 19 to 22 as nullable text.
        if (value.companyId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.companyId);
        }
        if (value.partyAddress == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.partyAddress);
        }
        // status at placeholder 21 is tested against 'REJECTED' with LIKE by the pending, success
        // and failed queries. LIKE ignores ASCII case, so 'rejected' stored here counts as
        // rejected as well.
        if (value.status == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.status);
        }
        if (value.orderNo == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.orderNo);
        }
        // Charges, location, dispatch and order detail fill placeholders 23 to 26, each through
        // its own converter, and each binds NULL when the converter returns null.
        final String _tmp_4 = __converter_2.fromChargeEntryList(value.charges);
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_4);
        }
        final String _tmp_5 = __converter_3.fromEntryLocation(value.entryLocation);
        if (_tmp_5 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_5);
        }
        final String _tmp_6 = __converter_4.fromDispatchDetail(value.dispatchDetail);
        if (_tmp_6 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_6);
        }
        final String _tmp_7 = __converter_5.fromOrderDetail(value.orderDetail);
        if (_tmp_7 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_7);
        }
        // Buyer and consignee details are both encoded by the one BuyerConsigneeDetail converter,
        // at placeholders 27 and 28 in that order. Swapping these two calls would store each
        // detail in the other's column.
        final String _tmp_8 = __converter_6.fromBuyerConsigneeDetail(value.buyerDetail);
        if (_tmp_8 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_8);
        }
        final String _tmp_9 = __converter_6.fromBuyerConsigneeDetail(value.consigneeDetail);
        if (_tmp_9 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_9);
        }
        // dataVersion at placeholder 29 is an int. The pending and success queries require it to
        // be at least 3, and the failed queries require it too unless the status is rejected. An
        // entry with dataVersion 2 and status 'OPEN' falls in none of those three sets, though the
        // quotation queries still return it.
        stmt.bindLong(29, value.dataVersion);
        // isOptional is stored as 1 or 0 at placeholder 30.
        final int _tmp_10 = value.isOptional ? 1 : 0;
        stmt.bindLong(30, _tmp_10);
        // serverUpdatedAt at placeholder 31: getEntriesTobeUploaded selects exactly the rows where
        // it is 0. Writing 0 puts the entry in that list, and any other value keeps it out.
        stmt.bindLong(31, value.serverUpdatedAt);
        // tallyUpdatedAt at placeholder 32 splits the sets. The pending queries need it at or
        // below 0, the success queries need it above 0, and the failed queries need it above 0
        // unless the status is rejected.
        stmt.bindLong(32, value.tallyUpdatedAt);
        if (value.tallyMasterId == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.tallyMasterId);
        }
        // tallyInsertSuccess at placeholder 34 is stored as 1 or 0. When tallyUpdatedAt is above 0
        // and dataVersion is at least 3, a 1 puts a non-rejected entry in the success set and a 0
        // puts it in the failed set.
        final int _tmp_11 = value.tallyInsertSuccess ? 1 : 0;
        stmt.bindLong(34, _tmp_11);
        // The tally error message and the ledger, cost centre, price level, voucher class, state,
        // supply and GST text fields fill placeholders 35 to 44. Each is nullable and is not
        // tested by any query here.
        if (value.tallyErrorMessage == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.tallyErrorMessage);
        }
        if (value.narration == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.narration);
        }
        if (value.accountLedgerName == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.accountLedgerName);
        }
        if (value.costCenterName == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.costCenterName);
        }
        if (value.priceLevel == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.priceLevel);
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
        if (value.companyGstState == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.companyGstState);
        }
        // orderEntryId and orderStatusTag fill placeholders 45 and 46 as nullable text.
        if (value.orderEntryId == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.orderEntryId);
        }
        if (value.orderStatusTag == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.orderStatusTag);
        }
        // quotationEntryId is the 47th and last placeholder. A new column needs its name in
        // createQuery and a bind call here at the matching position, or values land in the wrong
        // columns.
        if (value.quotationEntryId == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.quotationEntryId);
        }
      }
    };
  }

  // Writes one entry in its own transaction and returns nothing, so the caller gets no row id
  // back; the list overload returns ids.
  @Override
  public void insert(final OrderEntry orderEntry) {
    // Room's check that this blocking call is not made inside a suspending transaction, done
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    // The finally block ends the transaction in every case. If insert throws,
    // setTransactionSuccessful is never reached, and ending the transaction then rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderEntry.insert(orderEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so either every entry is stored or, if one insert
  // throws, none are. The result holds one row id per element, in the same order as the list.
  @Override
  public List<Long> insert(final List<? extends OrderEntry> orderEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element, reusing the same prepared
      // statement.
      List<Long> __result = __insertionAdapterOfOrderEntry.insertAndReturnIdsList(orderEntry);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, so the transaction closes only after the ids are
      // collected and the transaction is marked successful.
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one live entry by _id. It returns null when no row matches, when the row is marked
  // deleted, or when id is null.
  @Override
  public OrderEntry getEntry(String id) {
    // isDeleted=0 makes a soft-deleted entry read as missing here even though its row still
    // exists. getOrderCount, getEntriesTobeUploaded and the date bounds still see such rows.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM order_entry\n"
            + "        WHERE _id=?\n"
            + "        AND isDeleted=0\n"
            + "        ";
    // Takes a pooled query object sized for one argument. It goes back to the pool through release
    // in the finally block, and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and _id=NULL is never true, so the lookup returns null rather than
    // throwing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is used as returned, with no cancellation signal. The try that follows guarantees
    // it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because SELECT * returns them in the table's own order.
      // getColumnIndexOrThrow throws if an expected column is missing, so a column renamed in the
      // table without a matching change to these names breaks this read.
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
      // Only the first row is mapped. Any further rows with the same _id would be ignored, and an
      // empty cursor leaves the result null.
      final OrderEntry _result;
      if (_cursor.moveToFirst()) {
        _result = new OrderEntry();
        // Each nullable text column is checked with isNull first, so a NULL column becomes an
        // explicit null on the field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result._id = null;
        } else {
          _result._id = _cursor.getString(_cursorIndexOfId);
        }
        // The time fields are read as longs without a null check, because their Java fields are
        // primitives.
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
        // The stored integer turns back into a boolean with != 0, so 1 reads as true and 0 as
        // false. A value such as 2 written by other code would also read as true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result.isDeleted = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMailSent);
        _result.isMailSent = _tmp_1 != 0;
        // total is read back as a double, matching the floating-point bind in the adapter.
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
        // A NULL items column hands null to the converter. What comes back for null, or for any
        // text, is up to ItemEntry.Converter, and that result is stored on the entry unchanged.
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
        // Charges, location, dispatch and order detail each read their text, or null, and pass it
        // through the converter that wrote it.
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
        // Both detail columns decode through __converter_6, buyerDetail first and consigneeDetail
        // second, mirroring placeholders 27 and 28 on insert.
        _result.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfConsigneeDetail)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfConsigneeDetail);
        }
        _result.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
        // dataVersion reads straight into the int field. Several of the aggregate and list queries
        // compare this column against 3.
        _result.dataVersion = _cursor.getInt(_cursorIndexOfDataVersion);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsOptional);
        _result.isOptional = _tmp_10 != 0;
        // The two later timestamps read as plain longs. serverUpdatedAt 0 marks a row that
        // getEntriesTobeUploaded would return.
        _result.serverUpdatedAt = _cursor.getLong(_cursorIndexOfServerUpdatedAt);
        _result.tallyUpdatedAt = _cursor.getLong(_cursorIndexOfTallyUpdatedAt);
        if (_cursor.isNull(_cursorIndexOfTallyMasterId)) {
          _result.tallyMasterId = null;
        } else {
          _result.tallyMasterId = _cursor.getString(_cursorIndexOfTallyMasterId);
        }
        // tallyInsertSuccess turns back into a boolean with != 0, just like the other flags.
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
        // No row means null, which callers must check before using the entry.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws, for example when
      // getColumnIndexOrThrow finds a column missing.
      _cursor.close();
      _statement.release();
    }
  }

  // Sums and counts pending entries in the date range. With isAdmin true it covers every entry.
  // Otherwise it covers entries whose party is in the party table or whose userId matches the
  // given one.
  @Override
  public EntryTotalAndCount getPendingTotalAndCountForAllGroups(final long fromDate, final long toDate,
      final String type, final String userId, final boolean isAdmin) {
    // The first clause reads (isAdmin OR partyInParty OR userMatches). With isAdmin bound to 1,
    // every row passes and the other two tests have no effect. With 0, a row passes when its
    // partyId appears in party or its userId is LIKE the argument. Pending then means not
    // rejected, dataVersion at least 3, and tallyUpdatedAt at or below 0.
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS pending_count\n"
            + "        FROM order_entry\n"
            + "        WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND dataVersion>=3 AND tallyUpdatedAt<=0)\n"
            + "        AND isDeleted=0\n"
            + "        ";
    // Five placeholders in text order: isAdmin, userId, the two dates and the type pattern. The
    // binds below must follow that order exactly.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // isAdmin is bound as 1 or 0, because SQLite has no boolean, and the value stands alone as the
    // first operand of the OR.
    final int _tmp = isAdmin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // userId is matched with LIKE, which in SQLite ignores ASCII case and treats % and _ as
    // wildcards. A null userId binds NULL, so that test is never true, and a non-admin call then
    // relies on the party test alone.
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Both bounds are inclusive under BETWEEN. With fromDate 100 and toDate 200, rows dated 100
    // and 200 both count. If fromDate is greater than toDate, no row matches and the sum comes
    // back null.
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toDate);
    _argIndex = 5;
    // The type is used as a LIKE pattern, so '%' matches every non-null orderType. A value without
    // wildcards matches only that type, ignoring ASCII case. A null type binds NULL, and then no
    // row passes.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and blocks until SQLite has produced the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EntryTotalAndCount _result;
      // An aggregate query without GROUP BY yields a single row even when nothing matches, so this
      // branch runs for every normal result.
      if (_cursor.moveToFirst()) {
        final Double _tmpEntryTotal;
        // SUM over no matching rows is SQL NULL, so the total comes back as null rather than 0.0.
        // COUNT(*) gives 0 in the same case, so a caller can get a null total next to a zero
        // count.
        if (_cursor.isNull(0)) {
          _tmpEntryTotal = null;
        } else {
          _tmpEntryTotal = _cursor.getDouble(0);
        }
        // The count is read into a Long wrapper, so a NULL could pass through as null, though
        // COUNT(*) itself yields a number.
        final Long _tmpPendingCount;
        if (_cursor.isNull(1)) {
          _tmpPendingCount = null;
        } else {
          _tmpPendingCount = _cursor.getLong(1);
        }
        // The count goes into the second constructor slot. The success methods use the third slot
        // and the failed methods the fourth, leaving the other two null. The first slot always
        // holds the summed total.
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

  // The same pending totals as the ForAllGroups variant, but with no admin or user branch. Only
  // entries whose partyId appears in the party table are counted.
  @Override
  public EntryTotalAndCount getPendingTotalAndCount(final long fromDate, final long toDate,
      final String type) {
    // partyId IN (SELECT * FROM party) drops entries with a null partyId and entries whose party
    // is missing from that table. With an empty party table, the result is a null total with a
    // zero count.
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS pending_count\n"
            + "        FROM order_entry\n"
            + "        WHERE (partyId IN (SELECT * FROM party))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND dataVersion>=3 AND tallyUpdatedAt<=0)\n"
            + "        AND isDeleted=0\n"
            + "        ";
    // Three placeholders, bound in text order: fromDate, toDate, type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    _argIndex = 3;
    // A null type binds NULL, and orderType LIKE NULL is never true.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EntryTotalAndCount _result;
      // The Double and Long wrappers let a NULL column come back as null rather than as 0.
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
        // The pending count fills the second slot; the success and failed slots stay null.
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

  // Sums and counts entries the tally side accepted: not rejected, dataVersion at least 3,
  // tallyUpdatedAt above 0 and tallyInsertSuccess equal to 1. It is limited to entries whose party
  // is in the party table.
  @Override
  public EntryTotalAndCount getSuccessTotalAndCount(final long fromDate, final long toDate,
      final String type) {
    // Success and pending never overlap, because one needs tallyUpdatedAt above 0 and the other at
    // or below 0. An entry with tallyUpdatedAt 5 and tallyInsertSuccess 1 counts here. The same
    // entry with tallyInsertSuccess 0 counts among the failed instead.
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS success_count\n"
            + "        FROM order_entry \n"
            + "        WHERE (partyId IN (SELECT * FROM party))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?)\n"
            + "        AND (status NOT LIKE 'REJECTED' AND dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=1)\n"
            + "        AND isDeleted=0\n"
            + "        ";
    // Three placeholders, bound in text order: the two dates, then the type pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDate);
    _argIndex = 3;
    // A null type binds NULL, so the result is a null total with a zero count.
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
        // The second column is the success count, read into a Long.
        final Long _tmpSuccessCount;
        if (_cursor.isNull(1)) {
          _tmpSuccessCount = null;
        } else {
          _tmpSuccessCount = _cursor.getLong(1);
        }
        // The success count fills the third slot of EntryTotalAndCount.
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

  // Success totals with the admin and user branch. Admins get every matching entry. Other callers
  // get entries of parties in the party table plus entries whose userId is LIKE the given one.
  @Override
  public EntryTotalAndCount getSuccessTotalAndCountForAllGroups(final long fromDate,
      final long toDate, final String type, final String userId, final boolean isAdmin) {
    // The WHERE text matches the pending ForAllGroups query except for the tally conditions, so
    // the five placeholders bind in the same order in both.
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
    int _argIndex = 1;
    // With isAdmin false and userId 'u1', an entry whose partyId is not in party but whose userId
    // is 'U1' still counts, because LIKE ignores ASCII case.
    final int _tmp = isAdmin ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null userId binds NULL, so for a non-admin caller only the party test can let rows
    // through.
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
        // Third slot again; the pending and failed slots stay null.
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

  // Sums and counts failed entries among parties in the party table. These are entries whose
  // status is like 'REJECTED', plus those that reached the tally side with tallyInsertSuccess 0.
  @Override
  public EntryTotalAndCount getFailedTotalAndCount(final long fromDate, final long toDate,
      final String type) {
    // Because of the OR, rejection is enough on its own. An entry with status 'rejected',
    // dataVersion 1 and tallyUpdatedAt 0 counts here even though it meets none of the tally
    // conditions. A NULL status makes the first test unknown, so such an entry counts only through
    // the second group.
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS failed_count\n"
            + "        FROM order_entry\n"
            + "        WHERE (partyId IN (SELECT * FROM party))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?) AND (status LIKE 'REJECTED' OR (dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=0))\n"
            + "        AND isDeleted=0\n"
            + "        ";
    // Three placeholders, in text order: start, end, type.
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
      // One aggregate row comes back; column 0 is the sum and column 1 the failed count.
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
        // The failed count goes in the fourth slot.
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

  // Failed totals with the admin and user branch. The date parameters here are named startDate and
  // endDate, but they bind to the same two BETWEEN placeholders as fromDate and toDate do
  // elsewhere.
  @Override
  public EntryTotalAndCount getFailedTotalAndCountForAllGroups(final long startDate, final long endDate,
      final String type, final String userId, final boolean isAdmin) {
    // Same WHERE shape as the other ForAllGroups aggregates, with the failed condition in place of
    // pending or success. Placeholders 1 and 2 belong to the admin and user tests, 3 and 4 to the
    // dates, and 5 to the type.
    final String _sql = "\n"
            + "        SELECT SUM(total) AS entry_total, COUNT(*) AS failed_count\n"
            + "        FROM order_entry\n"
            + "        WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND (orderType LIKE ?) AND (status LIKE 'REJECTED' OR (dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=0))\n"
            + "        AND isDeleted=0\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // 1L or 0L is bound directly. The bound value is the same as the int temporary used in the
    // other ForAllGroups methods.
    _statement.bindLong(_argIndex, isAdmin ? 1L : 0L);
    _argIndex = 2;
    // A null userId binds NULL and drops the user test for non-admin calls.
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
      final EntryTotalAndCount _result;
      // One aggregate row comes back; its first column is the sum and its second the failed count.
      if(_cursor.moveToFirst()) {
        final Double _tmpEntry_total;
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
        // Fourth slot, as in getFailedTotalAndCount.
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

  // Sums total over every live entry of the given type in the date range whose party is in the
  // party table. No status or tally condition applies. The sum is returned as a Long that is null
  // when nothing matches.
  @Override
  public Long getQuotationTotal(final long startDate, final long endDate, final String type) {
    // Without the status, dataVersion and tally tests, rejected entries and entries never sent to
    // the tally side are included in this sum.
    final String _sql = "\n"
            + "        SELECT SUM(total)\n"
            + "        FROM order_entry\n"
            + "        WHERE (partyId IN (SELECT * FROM party))\n"
            + "        AND (date BETWEEN ? AND ?)\n"
            + "        AND orderType LIKE ?\n"
            + "        AND isDeleted=0\n"
            + "        ";
    // Three placeholders, in text order: start, end, type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A null type makes every row fail the LIKE test, so the result is null.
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
          // total is stored as a floating-point value, but the sum is read with getLong, which
          // drops the fraction. Totals of 10.5 and 20.25 sum to 30.75, which is returned as 30.
          _tmp = _cursor.getLong(0);
        }
        // A NULL sum, which comes from no matching rows, stays null in the returned Long.
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed here on every path, including a throw while
      // reading.
      _cursor.close();
      _statement.release();
    }
  }

  // Quotation sum with the admin and user branch. Admins get the total of every matching entry.
  // Other callers get only entries of parties in the party table or with a userId like the given
  // one.
  @Override
  public Long getQuotationTotalForAllGroups(final long startDate, final long endDate,
      final String type, final String userId, final boolean isAdmin) {
    // As in getQuotationTotal, no status or tally condition applies. Only the admin or user test,
    // the date range, the type pattern and the deletion flag decide which totals are summed.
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
    // isAdmin binds at placeholder 1 as 1L or 0L; userId follows at placeholder 2.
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
          // The sum is read as a long here too, so a fractional total loses its fraction.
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

  // Returns a factory for pages of pending entries, filtered like
  // getPendingTotalAndCountForAllGroups and ordered by sortOption. No query runs here. The
  // statement is built and bound once, and every data source the factory creates runs it later,
  // page by page.
  @Override
  public DataSource.Factory<Integer, OrderEntry> getPendingEntriesForAllGroups(final long startDate,
      final long endDate, final String type, final String userId, final boolean isAdmin,
      final int sortOption) {
    // Each ORDER BY term is a CASE that yields a value only when the sort option matches, and NULL
    // otherwise. NULLs compare equal to one another, so only the matching term orders the rows.
    // With sortOption 3, every term except partyId DESC is NULL for every row. A value outside 0
    // to 5 makes every term NULL, which leaves the row order undefined.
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
    // Eleven placeholders: five for the filters and six for the ORDER BY cases, one per CASE in
    // text order. The statement is not released here, because the sources created by the factory
    // keep using it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // Admin flag at placeholder 1. Unlike in the aggregates, there is no int temporary, but the
    // bound value is the same.
    _statement.bindLong(_argIndex, isAdmin ? 1L : 0L);
    _argIndex = 2;
    // userId at placeholder 2 only matters when isAdmin is false; null makes the user test never
    // true.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // Dates at placeholders 3 and 4, inclusive at both ends.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    // The type pattern at placeholder 5; a null type yields empty pages.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The same sort option fills every CASE of the ORDER BY clause.
    _argIndex = 6;
    // sortOption binds as a long, and each CASE compares it with its own constant, 0 through 5
    // from top to bottom. Under options 2 and 3, entries with a null partyId, which only the admin
    // or user branch can return, sort first ascending and last descending.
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
    // Arguments are bound now, when the factory is made, so a factory keeps the filter and sort it
    // was created with. A different sort needs a new call to this method.
    return new DataSource.Factory<Integer, OrderEntry>() {
      @Override
      public LimitOffsetDataSource<OrderEntry> create() {
        // Each source wraps the bound statement in a count query and LIMIT/OFFSET page queries.
        // false means page loads are not wrapped in a transaction. true registers an observer on
        // order_entry and party, so a write to either table invalidates the source, and the paging
        // library then asks the factory for a new one.
        return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, new String[]{"order_entry","party"}) {
          // Turns one page's cursor into entries. It is called for each page, so the column
          // lookups and converter calls run again for every page.
          @Override
          public List<OrderEntry> convertRows(Cursor cursor) {
            // Columns are found by name on each page, because SELECT * returns the table's own
            // column order and an index could shift if the table changes.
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
            // The list is sized to the page's row count, since each row becomes exactly one entry.
            final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
            // The page cursor starts before its first row, so moveToNext maps every row, the first
            // one included, exactly once.
            while(cursor.moveToNext()) {
              final OrderEntry _item;
              _item = new OrderEntry();
              // This path reads each value into a final temporary before assigning it. The stored
              // result is the same as assigning directly, as getEntry does.
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item._id = _tmpId;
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
              // isDeleted is still mapped even though the query only returns rows where it is 0,
              // so it reads false on every entry of these pages.
              final boolean _tmpIsDeleted;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp != 0;
              _item.isDeleted = _tmpIsDeleted;
              final boolean _tmpIsMailSent;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
              _tmpIsMailSent = _tmp_1 != 0;
              _item.isMailSent = _tmpIsMailSent;
              // total reads back as the double that the sort options 4 and 5 ordered by.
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
              // Items come back through the item converter, and a NULL column hands it null.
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
              // Buyer detail, then consignee detail, both through __converter_6.
              _tmpBuyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
              _item.buyerDetail = _tmpBuyerDetail;
              final BuyerConsigneeDetail _tmpConsigneeDetail;
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _tmpConsigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
              _item.consigneeDetail = _tmpConsigneeDetail;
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
              // tallyUpdatedAt on these entries is at or below 0, because the pending filter
              // requires it.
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
              // The pending filter does not test tallyInsertSuccess, so this field reads back
              // whatever value was stored.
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
              // Rows are added in cursor order, which is the ORDER BY order within the page.
              _result.add(_item);
            }
            // An empty page yields an empty list, never null.
            return _result;
          }
        };
      }
    };
  }

  // Pending entries as pages, restricted to parties in the party table, with no admin or user
  // branch.
  @Override
  public DataSource.Factory<Integer, OrderEntry> getPendingEntries(final long startDate, final long endDate,
      final String type, final int sortOption) {
    // The WHERE text equals getPendingTotalAndCount's, so for the same arguments and data these
    // pages list exactly the entries that method counts, ordered by the CASE terms. Entries with
    // equal sort values have no defined order among themselves.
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
    // Nine placeholders: three filters and six sort cases.
    final int _argCount = 9;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The start and end dates fill placeholders 1 and 2; the party test has no placeholder.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A null type binds NULL, so the factory's sources return no rows.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Placeholders 4 to 9 all receive sortOption, one per CASE in text order.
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
    // The statement captured by the factory is shared by every source it creates.
    return new DataSource.Factory<Integer, OrderEntry>() {
      @Override
      public LimitOffsetDataSource<OrderEntry> create() {
        // Same source settings as the ForAllGroups variant: page loads are not wrapped in a
        // transaction, and writes to order_entry or party invalidate the source.
        return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, new String[]{"order_entry","party"}) {
          // Called once per loaded page with that page's cursor, using the DAO's shared converter
          // instances.
          @Override
          public List<OrderEntry> convertRows(Cursor cursor) {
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
            // One entry per row of the page, so the row count sizes the list.
            final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
            // Walks the page from its first row to its last.
            while(cursor.moveToNext()) {
              final OrderEntry _item;
              _item = new OrderEntry();
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
              }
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
              // isDeleted reads false for every row, given the isDeleted=0 filter.
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              _item.isDeleted = _tmp != 0;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_1 != 0;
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
              // A NULL items column passes null to the item converter.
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
              _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
              _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              // isOptional goes through a boolean temporary; 1 reads as true and 0 as false.
              final boolean _tmp_10;
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfIsOptional);
              _tmp_10 = _tmp_11 != 0;
              _item.isOptional = _tmp_10;
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              // tallyUpdatedAt is at or below 0 on every row here, as the pending filter demands.
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _item.tallyMasterId = null;
              } else {
                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              // tallyInsertSuccess is not tested by the pending filter, so it reads back whatever
              // was stored.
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
              // Each mapped entry joins the page list in cursor order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages of entries the tally side accepted, for parties in the party table.
  @Override
  public DataSource.Factory<Integer, OrderEntry> getSuccessEntries(final long startDate,
      final long endDate, final String type, final int sortOption) {
    // Same WHERE as getSuccessTotalAndCount, so for the same arguments and data these pages list
    // the entries that method counts.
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
    // Nine placeholders: dates, type, then six sort slots.
    final int _argCount = 9;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // start and end at placeholders 1 and 2, both inclusive.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A null type binds NULL and leaves every page empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // sortOption fills placeholders 4 through 9.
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
    // The bound values stay fixed in the statement that the factory and all its sources share.
    return new DataSource.Factory<Integer, OrderEntry>() {
      @Override
      public LimitOffsetDataSource<OrderEntry> create() {
        // The table names are given as an array here. Other methods pass them as separate
        // arguments to the same varargs parameter, with the same effect.
        return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, new String[] {"order_entry","party"}) {
          // Maps one page, reading columns by name and decoding the text columns through the
          // shared converters.
          @Override
          public List<OrderEntry> convertRows(Cursor cursor) {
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
            final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderEntry _item;
              _item = new OrderEntry();
              // Temporaries in this method run from _tmp for _id to _tmp_40 for quotationEntryId,
              // in column order; the numbers only keep the names distinct.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfId);
              }
              _item._id = _tmp;
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              // date reads back as the long that the BETWEEN filter and sort options 0 and 1 used.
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
              // isDeleted reads false on every row here, since isDeleted=0 is part of the filter.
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
              // Charges decode through __converter_2; a NULL column hands it null.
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
              _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_21);
              final String _tmp_22;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              // The consignee column uses the same converter instance as the buyer column above.
              _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_22);
              _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              final boolean _tmp_23;
              final int _tmp_24;
              _tmp_24 = cursor.getInt(_cursorIndexOfIsOptional);
              _tmp_23 = _tmp_24 != 0;
              _item.isOptional = _tmp_23;
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              // tallyUpdatedAt is above 0 on every row here, as the success filter requires.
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
              // tallyInsertSuccess reads true on every row of these pages, because the filter
              // requires tallyInsertSuccess=1.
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
              // Entries join the page list in cursor order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

    // Returns a paged source of order entries that were successfully inserted into Tally, across all groups.
    @Override
    public DataSource.Factory<Integer, OrderEntry> getSuccessEntriesForAllGroups(long startDate, long endDate, String orderType, String userId, boolean isAdmin, int order) {
        // Same WHERE as getSuccessTotalAndCountForAllGroups and the same ORDER BY as the other
        // paged queries. This method calls its sort argument order and its type argument
        // orderType, but the binding order is the same as in the others.
        final String _sql = "\n" +
                "        SELECT *\n" +
                "        FROM order_entry\n" +
                "        WHERE (? OR (partyId IN (SELECT * FROM party) OR  (userId LIKE ?)))\n" +
                "        AND (date BETWEEN ? AND  ?)\n" +
                "        AND (orderType LIKE ?)\n" +
                "        AND (status NOT LIKE 'REJECTED' AND dataVersion>=3 AND tallyUpdatedAt>0 AND tallyInsertSuccess=1)\n" +
                "        AND isDeleted=0\n" +
                "        ORDER BY\n" +
                "        CASE WHEN ?=0 THEN date END ASC,\n" +
                "        CASE WHEN ?=1 THEN date END DESC,\n" +
                "        CASE WHEN ?=2 THEN partyId END ASC,\n" +
                "        CASE WHEN ?=3 THEN partyId END DESC,\n" +
                "        CASE WHEN ?=4 THEN total END ASC,\n" +
                "        CASE WHEN ?=5 THEN total END DESC\n" +
                "        ";
        // Eleven placeholders: five filters, then six sort cases.
        final int _argCount = 11;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Admin flag as 1L or 0L in placeholder 1.
        final long _tmp = isAdmin ? 1L : 0L;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // userId in placeholder 2 only matters when isAdmin is false.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        // Dates in placeholders 3 and 4; BETWEEN includes both.
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 4;
        _statement.bindLong(_argIndex, endDate);
        _argIndex = 5;
        // orderType fills placeholder 5 as the LIKE pattern; a null value matches no rows.
        if (orderType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderType);
        }
        // order fills placeholders 6 to 11, and each CASE tests it against its own constant.
        _argIndex = 6;
        _statement.bindLong(_argIndex, order);
        _argIndex = 7;
        _statement.bindLong(_argIndex, order);
        _argIndex = 8;
        _statement.bindLong(_argIndex, order);
        _argIndex = 9;
        _statement.bindLong(_argIndex, order);
        _argIndex = 10;
        _statement.bindLong(_argIndex, order);
        _argIndex = 11;
        _statement.bindLong(_argIndex, order);
        // The factory holds the statement bound above for its whole lifetime.
        return new DataSource.Factory<Integer, OrderEntry>() {
            @Override
            public LimitOffsetDataSource<OrderEntry> create() {
                // Table names are passed as varargs; the source watches order_entry and party,
                // just as with the array form.
                return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, "order_entry","party") {
                    @Override
                    public List<OrderEntry> convertRows(Cursor cursor) {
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
                        // One entry per row of the page.
                        final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
                        // Walks every row of the page in order.
                        while(cursor.moveToNext()) {
                            final OrderEntry _item;
                            _item = new OrderEntry();
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _item._id = null;
                            } else {
                                _item._id = cursor.getString(_cursorIndexOfId);
                            }
                            _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
                            _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                            // date reads as a long; sort options 0 and 1 order pages by it.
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
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
                            _item.isDeleted = _tmp != 0;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
                            _item.isMailSent = _tmp_1 != 0;
                            // total reads as a double, the value sort options 4 and 5 order by.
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
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfItems)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfItems);
                            }
                            // The converters are the DAO's shared fields, so sources from several
                            // factories call the same converter instances.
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
                            _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
                            final String _tmp_9;
                            if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
                            }
                            // Consignee detail goes through the same converter as buyer detail.
                            _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
                            _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
                            final int _tmp_10;
                            _tmp_10 = cursor.getInt(_cursorIndexOfIsOptional);
                            _item.isOptional = _tmp_10 != 0;
                            _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
                            // tallyUpdatedAt is above 0 on every row, as the success filter
                            // requires.
                            _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
                            if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                                _item.tallyMasterId = null;
                            } else {
                                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
                            }
                            final int _tmp_11;
                            _tmp_11 = cursor.getInt(_cursorIndexOfTallyInsertSuccess);
                            // tallyInsertSuccess reads true on every row, since the filter
                            // requires it.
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
                            // Each entry is added in cursor order.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    // Pages of failed entries for parties in the party table: rejected ones, plus those whose
    // tally insert did not succeed.
    @Override
    public DataSource.Factory<Integer, OrderEntry> getFailedEntries(final long startDate,
            final long endDate, final String type, final int sortOption) {
        // Same WHERE as getFailedTotalAndCount. Because of the OR, pages can mix rejected entries
        // in any tally state with unrejected ones that have tallyUpdatedAt above 0 and
        // tallyInsertSuccess 0.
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
        // Nine placeholders: start, end, type, then six sort slots.
        final int _argCount = 9;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Dates in placeholders 1 and 2.
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDate);
        _argIndex = 3;
        // A null type binds NULL, and the factory's sources return no rows.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // sortOption fills placeholders 4 through 9.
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
        // Every source made by this factory runs the statement bound above.
        return new DataSource.Factory<Integer, OrderEntry>() {
            @Override
            public LimitOffsetDataSource<OrderEntry> create() {
                // The watched tables are passed in varargs form.
                return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, "order_entry","party") {
                    @Override
                    public List<OrderEntry> convertRows(Cursor cursor) {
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
                        // Sized to the page's row count.
                        final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
                        // Each row becomes one entry, added in cursor order.
                        while (cursor.moveToNext()) {
                            final OrderEntry _item;
                            _item = new OrderEntry();
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _item._id = null;
                            } else {
                                _item._id = cursor.getString(_cursorIndexOfId);
                            }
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
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
                            // isDeleted reads false here because of the isDeleted=0 filter.
                            _item.isDeleted = _tmp != 0;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
                            _item.isMailSent = _tmp_1 != 0;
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
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfItems)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfItems);
                            }
                            // Items decode through __converter; a NULL column passes null.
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
                            // Buyer detail, then consignee detail, both through __converter_6.
                            _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
                            final String _tmp_9;
                            if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
                            }
                            _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
                            _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
                            final boolean _tmp_10;
                            final int _tmp_11;
                            _tmp_11 = cursor.getInt(_cursorIndexOfIsOptional);
                            _tmp_10 = _tmp_11 != 0;
                            _item.isOptional = _tmp_10;
                            _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
                            // tallyUpdatedAt here may be 0 or below for rejected entries, since
                            // rejection alone is enough to be listed. It is above 0 for every
                            // entry listed through the tally branch.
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
                            // tallyInsertSuccess reads false for entries listed through the tally
                            // branch. For entries listed because they are rejected, it holds
                            // whatever was stored.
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
                            // Each entry joins the page list in cursor order.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

  // Pages of failed entries with the admin and user branch, ordered by sortOption.
  @Override
  public DataSource.Factory<Integer, OrderEntry> getFailedEntriesForAllGroups(final long startDate,
      final long endDate, final String type, final String userId,
      final boolean isAdmin, final int sortOption) {
    // Same WHERE as getFailedTotalAndCountForAllGroups, plus the six-term ORDER BY.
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
    // Eleven placeholders: isAdmin, userId, two dates, type, then six sort slots.
    final int _argCount = 11;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Admin flag in placeholder 1. When it is 1, the party and user tests no longer restrict rows.
    _statement.bindLong(_argIndex, isAdmin ? 1L : 0L);
    _argIndex = 2;
    // userId in placeholder 2, compared with LIKE; null makes that test never true.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // Dates in placeholders 3 and 4, inclusive.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    // The type pattern in placeholder 5; null gives empty pages.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // sortOption in placeholders 6 to 11.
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
    // The bound statement stays with the factory and is shared by its sources.
    return new DataSource.Factory<Integer, OrderEntry>() {
      @Override
      public LimitOffsetDataSource<OrderEntry> create() {
        // Varargs table names; writes to either table invalidate the source.
        return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, "order_entry","party") {
          @Override
          public List<OrderEntry> convertRows(Cursor cursor) {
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
            // One entry per page row.
            final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderEntry _item;
              _item = new OrderEntry();
              // _id goes through _tmp_id before being assigned; a null id stays null.
              final String _tmp_id;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp_id = null;
              } else {
                _tmp_id = cursor.getString(_cursorIndexOfId);
              }
              _item._id = _tmp_id;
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
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsDeleted);
              // isDeleted reads false for every row, because of the filter.
              _item.isDeleted = _tmp != 0;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsMailSent);
              _item.isMailSent = _tmp_1 != 0;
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
              _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              // Consignee detail decodes through the same converter as buyer detail.
              _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
              _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              final int _tmp_10;
              _tmp_10 = cursor.getInt(_cursorIndexOfIsOptional);
              _item.isOptional = _tmp_10 != 0;
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              // For entries listed through the tally branch, tallyUpdatedAt is above 0.
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _item.tallyMasterId = null;
              } else {
                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              final int _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfTallyInsertSuccess);
              // tallyInsertSuccess reads false unless the entry was listed for its rejected
              // status.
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
              // Entries join the page list in cursor order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Pages of quotation entries: every live entry of the type in the date range whose party is in
  // the party table, with no status or tally condition, ordered by sortOption.
  @Override
  public DataSource.Factory<Integer, OrderEntry> getQuotationEntries(final long startDate,
      final long endDate, final String type, final int sortOption) {
    // Unlike the other paged queries, the date range comes before the party test in this text. The
    // party test has no placeholder, so the binding order is still start, end, type, then the six
    // sort slots.
    final String _sql = "\n        SELECT *\n        FROM order_entry\n        WHERE (date BETWEEN ? AND ?)\n        AND (partyId IN (SELECT * FROM party))\n        AND orderType LIKE ?\n        AND isDeleted=0\n        ORDER BY\n        CASE WHEN ?=0 THEN date END ASC,\n        CASE WHEN ?=1 THEN date END DESC,\n        CASE WHEN ?=2 THEN partyId END ASC,\n        CASE WHEN ?=3 THEN partyId END DESC,\n        CASE WHEN ?=4 THEN total END ASC,\n        CASE WHEN ?=5 THEN total END DESC\n        ";
    // Nine placeholders.
    final int _argCount = 9;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Dates in placeholders 1 and 2.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A null type matches no rows.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // sortOption fills placeholders 4 to 9.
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
    // The factory keeps this bound statement for every source it makes.
    return new DataSource.Factory<Integer, OrderEntry>() {
      @Override
      public LimitOffsetDataSource<OrderEntry> create() {
        // The array form of the watched table names.
        return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, new String[]{"order_entry","party"}) {
          @Override
          public List<OrderEntry> convertRows(Cursor cursor) {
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
            // Sized to the page's row count.
            final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              // The entry is created and declared in one statement here; the mapping that follows
              // matches the other paths column for column.
              final OrderEntry _item = new OrderEntry();
              if (cursor.isNull(_cursorIndexOfId)) {
                _item._id = null;
              } else {
                _item._id = cursor.getString(_cursorIndexOfId);
              }
              _item.createdAt = cursor.getLong(_cursorIndexOfCreatedAt);
              _item.updatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
              // date reads as a long, the value the BETWEEN filter tested.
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
              // Booleans are converted inline with != 0, giving the same result as the temporaries
              // used elsewhere; isDeleted reads false on every row, given the filter.
              _item.isDeleted = cursor.getInt(_cursorIndexOfIsDeleted) != 0;
              _item.isMailSent = cursor.getInt(_cursorIndexOfIsMailSent) != 0;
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
              _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
              final String _tmp_9;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
              _item.dataVersion = cursor.getInt(_cursorIndexOfDataVersion);
              _item.isOptional = cursor.getInt(_cursorIndexOfIsOptional) != 0;
              _item.serverUpdatedAt = cursor.getLong(_cursorIndexOfServerUpdatedAt);
              _item.tallyUpdatedAt = cursor.getLong(_cursorIndexOfTallyUpdatedAt);
              if (cursor.isNull(_cursorIndexOfTallyMasterId)) {
                _item.tallyMasterId = null;
              } else {
                _item.tallyMasterId = cursor.getString(_cursorIndexOfTallyMasterId);
              }
              // tallyInsertSuccess holds whatever was stored, since the quotation filter does not
              // test it.
              _item.tallyInsertSuccess = cursor.getInt(_cursorIndexOfTallyInsertSuccess) != 0;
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
              // Each entry joins the page list in cursor order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Quotation pages with the admin and user branch.
  @Override
  public DataSource.Factory<Integer, OrderEntry> getQuotationEntriesForAllGroups(final long startDate,
      final long endDate, final String type, final String userId, final boolean isAdmin,
      final int sortOption) {
    // The admin and user test comes first, so placeholders 1 and 2 are isAdmin and userId. The
    // dates and type follow, then six sort slots. There is no status or tally condition.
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
    // Eleven placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // 1l and 0l are long literals, the same as 1L and 0L.
    _statement.bindLong(_argIndex, isAdmin ? 1l : 0l);
    _argIndex = 2;
    // A null userId binds NULL, so non-admin callers then depend on the party test alone.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // Dates in placeholders 3 and 4.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 5;
    // The type pattern in placeholder 5.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // sortOption in placeholders 6 to 11.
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

    // The factory keeps the statement bound above, and every source it creates shares it.
    return new DataSource.Factory<Integer, OrderEntry>() {
      @Override
      public LimitOffsetDataSource<OrderEntry> create() {
        // Varargs table names; the source watches order_entry and party.
        return new LimitOffsetDataSource<OrderEntry>(__db, _statement, false, true, "order_entry", "party") {
          @Override
          public List<OrderEntry> convertRows(Cursor cursor) {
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
            // Sized to the page's row count.
            final List<OrderEntry> _result = new ArrayList<OrderEntry>(cursor.getCount());
            while(cursor.moveToNext()) {
              final OrderEntry _item;
              _item = new OrderEntry();
              // _tmp through _tmp_42 number the temporaries in column order; the numbers only keep
              // the names distinct.
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfId);
              }
              _item._id = _tmp;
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
              // isDeleted goes through a boolean temporary and reads false on every row here,
              // because of the isDeleted=0 filter.
              final boolean _tmp_7;
              final int _tmp_8;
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
              if (cursor.isNull(_cursorIndexOfItems)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = cursor.getString(_cursorIndexOfItems);
              }
              // Items decode through the shared item converter.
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
              _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_23);
              final String _tmp_24;
              if (cursor.isNull(_cursorIndexOfConsigneeDetail)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = cursor.getString(_cursorIndexOfConsigneeDetail);
              }
              // Consignee detail decodes through __converter_6, the same converter as buyer
              // detail.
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
              // tallyInsertSuccess is not filtered here and reads back whatever was stored.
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
              // Entries join the page list in cursor order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns every entry whose serverUpdatedAt is 0, as a plain list loaded at once rather than as
  // pages.
  @Override
  public List<OrderEntry> getEntriesTobeUploaded() {
    // Unlike the other row queries, there is no isDeleted or party filter. Entries marked deleted,
    // and entries of any party, are returned as long as serverUpdatedAt is 0. Columns are named
    // explicitly, so their positions in the cursor are fixed.
    final String _sql = "\n"
            + "        SELECT `order_entry`.`_id` AS `_id`, `order_entry`.`createdAt` AS `createdAt`, `order_entry`.`updatedAt` AS `updatedAt`, `order_entry`.`date` AS `date`, `order_entry`.`dueOn` AS `dueOn`, `order_entry`.`partyId` AS `partyId`, `order_entry`.`partyMasterId` AS `partyMasterId`, `order_entry`.`partyGstNo` AS `partyGstNo`, `order_entry`.`customId` AS `customId`, `order_entry`.`orderType` AS `orderType`, `order_entry`.`customType` AS `customType`, `order_entry`.`isDeleted` AS `isDeleted`, `order_entry`.`isMailSent` AS `isMailSent`, `order_entry`.`total` AS `total`, `order_entry`.`userId` AS `userId`, `order_entry`.`userName` AS `userName`, `order_entry`.`items` AS `items`, `order_entry`.`events` AS `events`, `order_entry`.`companyId` AS `companyId`, `order_entry`.`partyAddress` AS `partyAddress`, `order_entry`.`status` AS `status`, `order_entry`.`orderNo` AS `orderNo`, `order_entry`.`charges` AS `charges`, `order_entry`.`entryLocation` AS `entryLocation`, `order_entry`.`dispatchDetail` AS `dispatchDetail`, `order_entry`.`orderDetail` AS `orderDetail`, `order_entry`.`buyerDetail` AS `buyerDetail`, `order_entry`.`consigneeDetail` AS `consigneeDetail`, `order_entry`.`dataVersion` AS `dataVersion`, `order_entry`.`isOptional` AS `isOptional`, `order_entry`.`serverUpdatedAt` AS `serverUpdatedAt`, `order_entry`.`tallyUpdatedAt` AS `tallyUpdatedAt`, `order_entry`.`tallyMasterId` AS `tallyMasterId`, `order_entry`.`tallyInsertSuccess` AS `tallyInsertSuccess`, `order_entry`.`tallyErrorMessage` AS `tallyErrorMessage`, `order_entry`.`narration` AS `narration`, `order_entry`.`accountLedgerName` AS `accountLedgerName`, `order_entry`.`costCenterName` AS `costCenterName`, `order_entry`.`priceLevel` AS `priceLevel`, `order_entry`.`voucherClassName` AS `voucherClassName`, `order_entry`.`partyStateName` AS `partyStateName`, `order_entry`.`placeOfSupply` AS `placeOfSupply`, `order_entry`.`companyGstIn` AS `companyGstIn`, `order_entry`.`companyGstState` AS `companyGstState`, `order_entry`.`orderEntryId` AS `orderEntryId`, `order_entry`.`orderStatusTag` AS `orderStatusTag`, `order_entry`.`quotationEntryId` AS `quotationEntryId`\n"
            + "        FROM order_entry\n"
            + "        WHERE serverUpdatedAt=0\n"
            + "        ";
    // No placeholders, so nothing needs binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly; the try below closes it and releases the statement.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions follow the explicit select list above.
      final int _cursorIndexOf_id = 0;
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
      // The last index, 46, makes 47 columns, the same number the insert statement writes. A
      // column added to the select list needs its index here at the matching position.
      final int _cursorIndexOfQuotationEntryId = 46;
      // The list holds every matching row at once, so a large backlog of entries with
      // serverUpdatedAt 0 is loaded into memory in a single call.
      final List<OrderEntry> _result = new ArrayList<OrderEntry>(_cursor.getCount());
      // Walks every row from the first to the last.
      while (_cursor.moveToNext()) {
        final OrderEntry _item;
        _item = new OrderEntry();
        // _id is read at fixed index 0; a null id stays null.
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _item._id = null;
        } else {
          _item._id = _cursor.getString(_cursorIndexOf_id);
        }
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
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // isDeleted can read true here, because this query does not filter deleted rows.
        _item.isDeleted = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMailSent);
        _item.isMailSent = _tmp_1 != 0;
        // total is read at fixed index 13 as a double.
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
        _item.buyerDetail = __converter_6.toBuyerConsigneeDetail(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfConsigneeDetail)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfConsigneeDetail);
        }
        _item.consigneeDetail = __converter_6.toBuyerConsigneeDetail(_tmp_9);
        _item.dataVersion = _cursor.getInt(_cursorIndexOfDataVersion);
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsOptional);
        _item.isOptional = _tmp_10 != 0;
        // serverUpdatedAt reads 0 on every returned entry, since the WHERE clause requires it.
        _item.serverUpdatedAt = _cursor.getLong(_cursorIndexOfServerUpdatedAt);
        // tallyUpdatedAt is not filtered here, so it can hold any stored value.
        _item.tallyUpdatedAt = _cursor.getLong(_cursorIndexOfTallyUpdatedAt);
        if (_cursor.isNull(_cursorIndexOfTallyMasterId)) {
          _item.tallyMasterId = null;
        } else {
          _item.tallyMasterId = _cursor.getString(_cursorIndexOfTallyMasterId);
        }
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfTallyInsertSuccess);
        // tallyInsertSuccess reads back whatever was stored, since no condition tests it here.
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
        // Entries are added in cursor order; there is no ORDER BY, so that order is left to
        // SQLite.
        _result.add(_item);
      }
      // An empty table, or no row with serverUpdatedAt 0, gives an empty list rather than null.
      return _result;
    } finally {
      // Closed and released on every path, including a throw while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose userId equals the argument, deleted rows included.
  @Override
  public int getOrderCount(final String userId) {
    // Uses = rather than the LIKE of the ForAllGroups queries, so % and _ in the argument are not
    // wildcards. There is no isDeleted test, so soft-deleted entries are counted too.
    final String _sql = "SELECT count(*) FROM order_entry where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL and matches nothing, giving a count of 0.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields one row, so this branch reads the count.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // The 0 fallback covers a cursor that has no rows.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the earliest date among all rows, deleted ones included.
  @Override
  public long getMinimumValueOfField() {
    // MIN over an empty table gives one row holding SQL NULL rather than no row, so the read below
    // meets NULL in that case.
    final String _sql = "SELECT MIN(date) FROM order_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // The single aggregate row is read as a long.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // Only a cursor with no rows reaches this 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the latest date among all rows, deleted ones included.
  @Override
  public long getMaximumValueOfField() {
    // MAX is taken over every row, including deleted ones and those whose party is not in the
    // party table.
    final String _sql = "SELECT MAX(date) FROM order_entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // Only a cursor with no rows reaches this 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter has to be provided from outside; all seven are created
  // as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
