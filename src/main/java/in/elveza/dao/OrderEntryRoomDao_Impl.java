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

/**
 * Room implementation of the order entry DAO, with its converters, the insertion adapter for
 * order entries and the insert methods.
 */
public final class OrderEntryRoomDao_Impl implements OrderEntryRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderEntry> __insertionAdapterOfOrderEntry;

  private final ItemEntry.Converter __converter = new ItemEntry.Converter();

  private final Event.Converter __converter_1 = new Event.Converter();

  private final ChargeEntry.Converter __converter_2 = new ChargeEntry.Converter();

  private final EntryLocation.Converter __converter_3 = new EntryLocation.Converter();

  private final DispatchDetail.Converter __converter_4 = new DispatchDetail.Converter();

  private final OrderDetail.Converter __converter_5 = new OrderDetail.Converter();

  private final BuyerConsigneeDetail.Converter __converter_6 = new BuyerConsigneeDetail.Converter();

  public OrderEntryRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderEntry = new EntityInsertionAdapter<OrderEntry>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique or primary key is replaced instead of failing the
        // insert. The column order here fixes the bind indexes below, so 47 columns need exactly
        // 47 placeholders.
        return "INSERT OR REPLACE INTO `order_entry` (`_id`,`createdAt`,`updatedAt`,`date`,`dueOn`,`partyId`,`partyMasterId`,`partyGstNo`,`customId`,`orderType`,`customType`,`isDeleted`,`isMailSent`,`total`,`userId`,`userName`,`items`,`events`,`companyId`,`partyAddress`,`status`,`orderNo`,`charges`,`entryLocation`,`dispatchDetail`,`orderDetail`,`buyerDetail`,`consigneeDetail`,`dataVersion`,`isOptional`,`serverUpdatedAt`,`tallyUpdatedAt`,`tallyMasterId`,`tallyInsertSuccess`,`tallyErrorMessage`,`narration`,`accountLedgerName`,`costCenterName`,`priceLevel`,`voucherClassName`,`partyStateName`,`placeOfSupply`,`companyGstIn`,`companyGstState`,`orderEntryId`,`orderStatusTag`,`quotationEntryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderEntry value) {
        // Nullable fields bind SQL NULL explicitly, since bindString does not take null.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        // Primitive long fields never need a null check. An unset field stores 0.
        stmt.bindLong(2, value.createdAt);
        stmt.bindLong(3, value.updatedAt);
        stmt.bindLong(4, value.date);
        stmt.bindLong(5, value.dueOn);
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
        // Booleans are stored as integers, with true as 1 and false as 0.
        final int _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1 = value.isMailSent ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // The total is stored as a floating-point value.
        stmt.bindDouble(14, value.total);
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
        // Lists and nested objects are stored as strings produced by the converters. If a
        // converter returns null, the column gets NULL.
        final String _tmp_2 = __converter.fromItemEntryList(value.items);
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        final String _tmp_3 = __converter_1.fromEventList(value.events);
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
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
        // One converter serves both buyerDetail and consigneeDetail, so both columns share a
        // single string format.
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
        stmt.bindLong(29, value.dataVersion);
        final int _tmp_10 = value.isOptional ? 1 : 0;
        stmt.bindLong(30, _tmp_10);
        stmt.bindLong(31, value.serverUpdatedAt);
        stmt.bindLong(32, value.tallyUpdatedAt);
        if (value.tallyMasterId == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.tallyMasterId);
        }
        final int _tmp_11 = value.tallyInsertSuccess ? 1 : 0;
        stmt.bindLong(34, _tmp_11);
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
        if (value.quotationEntryId == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.quotationEntryId);
        }
      }
    };
  }

  @Override
  public void insert(final OrderEntry orderEntry) {
    // Room rejects this blocking call while a suspending transaction is open on the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction, so any exception before setTransactionSuccessful rolls
    // it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderEntry.insert(orderEntry);
      // Without this mark, endTransaction would roll back the write even when no exception
      // occurred.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, on success or failure, so the database is never left inside
      // an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends OrderEntry> orderEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go into one transaction, so either every entry is written or none is. The
      // returned row ids follow the order of the input list.
      List<Long> __result = __insertionAdapterOfOrderEntry.insertAndReturnIdsList(orderEntry);
      __db.setTransactionSuccessful();
      // The result is returned only after the transaction is marked successful. The finally block
      // still commits it before the caller receives the ids.
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

}
