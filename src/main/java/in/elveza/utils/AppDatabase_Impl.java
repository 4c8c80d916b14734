/*
 * Builds the SQLite open helper for AppDatabase and hands out its DAOs. createOpenHelper wraps an
 * anonymous RoomOpenHelper.Delegate with these steps: createAllTables lays out a new file,
 * dropAllTables empties one being reset, onOpen attaches the invalidation tracker, and
 * onValidateSchema compares every table with the expected layout. The ten table names appear in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table added to one list must be added to all of them. Each DAO getter creates its
 * implementation on first use and caches it in a volatile field, so one DAO instance serves this
 * database object for its whole life.
 */
package in.elveza.utils;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import in.elveza.dao.AppSettingRoomDao;
import in.elveza.dao.AppSettingRoomDao_Impl;
import in.elveza.dao.InventoryVoucherEntryRoomDao;
import in.elveza.dao.InventoryVoucherEntryRoomDao_Impl;
import in.elveza.dao.InvoiceAutoShareStatusDao;
import in.elveza.dao.InvoiceAutoShareStatusDao_Impl;
import in.elveza.dao.InvoiceEntryRoomDao;
import in.elveza.dao.InvoiceEntryRoomDao_Impl;
import in.elveza.dao.JournalVoucherEntryRoomDao;
import in.elveza.dao.JournalVoucherEntryRoomDao_Impl;
import in.elveza.dao.LedgerEntryRoomDao;
import in.elveza.dao.LedgerEntryRoomDao_Impl;
import in.elveza.dao.OrderEntryRoomDao;
import in.elveza.dao.OrderEntryRoomDao_Impl;
import in.elveza.dao.PartyRoomDao;
import in.elveza.dao.PartyRoomDao_Impl;
import in.elveza.dao.StockItemEntryRoomDao;
import in.elveza.dao.StockItemEntryRoomDao_Impl;
import in.elveza.dao.TransactionEntryRoomDao;
import in.elveza.dao.TransactionEntryRoomDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, the per-company room-<companyId>.db. Table and column names
 * are the ones the DAO _Impl classes write and read; column types, NOT NULL flags, primary keys and
 * index names are the ones Migrations.kt leaves at version 17, so a file upgraded through
 * FROM_1_TO_2 ... FROM_16_TO_17 passes the schema check below. order_entry is the version 1 table
 * (no migration creates it); its types follow the OrderEntry fields, with the partyId index its
 * sibling entry tables carry.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until its getter first runs; the same holds for the nine fields below. The
  // getters read these fields outside the lock, and volatile makes sure a thread that sees a
  // non-null reference also sees the DAO fully constructed by another thread.
  private volatile LedgerEntryRoomDao _ledgerEntryRoomDao;

  private volatile PartyRoomDao _partyRoomDao;

  private volatile InvoiceEntryRoomDao _invoiceEntryRoomDao;

  private volatile TransactionEntryRoomDao _transactionEntryRoomDao;

  private volatile JournalVoucherEntryRoomDao _journalVoucherEntryRoomDao;

  private volatile OrderEntryRoomDao _orderEntryRoomDao;

  private volatile InvoiceAutoShareStatusDao _invoiceAutoShareStatusDao;

  private volatile StockItemEntryRoomDao _stockItemEntryRoomDao;

  private volatile InventoryVoucherEntryRoomDao _inventoryVoucherEntryRoomDao;

  private volatile AppSettingRoomDao _appSettingRoomDao;

  // RoomDatabase calls this once while the database object is being set up. The helper it returns
  // opens the file lazily, so the create, migrate and validate steps in the delegate run on the
  // first request for a readable or writable database, not here.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 17 is the schema version this code expects. On open, the file's stored version is compared
    // with it: 0 means a new file and leads to createAllTables, while a lower number runs the
    // Migration objects from the configuration and then onValidateSchema. Both paths leave the
    // file at 17. The first hash string passed after the delegate must be the same text that
    // createAllTables writes into room_master_table, and a file carrying a different stored hash
    // fails to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      // Runs on a file with no schema, before the delegate's onCreate, and again right after
      // dropAllTables when a file is reset instead of migrated. IF NOT EXISTS turns a statement
      // into a no-op for a table already present, and such a table keeps whatever columns it had.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Same statements the migrations run, so a new file and an upgraded one hold the same schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ledger_entry` (`_id` TEXT NOT NULL, `name` TEXT, `parentGroup` TEXT, `serverUpdatedAt` INTEGER NOT NULL, `tallyUpdatedAt` INTEGER NOT NULL, `companyId` TEXT, `userId` TEXT, `userName` TEXT, `userEmail` TEXT, `isDeleted` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `contactDetails` TEXT, `creditPeriod` INTEGER NOT NULL, `creditLimit` REAL NOT NULL, `creditLimitType` TEXT, `cstNumber` TEXT, `gstIn` TEXT, `status` TEXT, `tallyErrorMessage` TEXT, `tallyMasterId` TEXT, `vatTinNumber` TEXT, `panNumber` TEXT, `priceLevel` TEXT, `gstRegistrationType` TEXT, `isBillwiseOn` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // The index lists name first and parentGroup second. A lookup by name alone, or by name
        // and parentGroup together, can use it, but a lookup by parentGroup alone cannot.
        // onValidateSchema lists the same two columns in the same order, and any change here has
        // to be made in both places.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ledger_entry_name_parentgroup` ON `ledger_entry` (`name`, `parentGroup`)");
        // party holds only its name, which is both the NOT NULL primary key and the sole column of
        // a separate non-unique index. onValidateSchema expects both the key and
        // index_party_partyName, so an upgraded file lacking either fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `party` (`partyName` TEXT NOT NULL, PRIMARY KEY(`partyName`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_party_partyName` ON `party` (`partyName`)");
        // invoice_entry's 44 columns must match the invoice_entry map in onValidateSchema one for
        // one in name, type and NOT NULL. _id, date, total, isMailSent, isOptional, isDeleted and
        // the four timestamp columns are NOT NULL, so an insert that binds null to any of them
        // fails with a constraint error. Every TEXT column other than _id accepts null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_entry` (`_id` TEXT NOT NULL, `userId` TEXT, `userName` TEXT, `userEmail` TEXT, `companyId` TEXT, `isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `serverUpdatedAt` INTEGER NOT NULL, `tallyUpdatedAt` INTEGER NOT NULL, `tallyErrorMessage` TEXT, `tallyMasterId` TEXT, `status` TEXT, `date` INTEGER NOT NULL, `partyId` TEXT, `partyMasterId` TEXT, `partyAddress` TEXT, `partyGstNo` TEXT, `customId` TEXT, `type` TEXT, `customType` TEXT, `total` REAL NOT NULL, `isMailSent` INTEGER NOT NULL, `items` TEXT, `charges` TEXT, `entryLocation` TEXT, `isOptional` INTEGER NOT NULL, `narration` TEXT, `accountLedgerName` TEXT, `ewayBillDetail` TEXT, `dispatchDetail` TEXT, `orderDetail` TEXT, `buyerDetail` TEXT, `consigneeDetail` TEXT, `costCenterName` TEXT, `referenceNumber` TEXT, `posDetails` TEXT, `priceLevel` TEXT, `billEntries` TEXT, `voucherClassName` TEXT, `partyStateName` TEXT, `placeOfSupply` TEXT, `companyGstIn` TEXT, `companyGstState` TEXT, PRIMARY KEY(`_id`))");
        // The index is not unique, so many invoices may share one partyId, and rows with a null
        // partyId are indexed as well.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_invoice_entry_partyId` ON `invoice_entry` (`partyId`)");
        // Unlike the other entry tables, transaction_entry declares userId and companyId as TEXT
        // NOT NULL, so SQLite rejects a transaction saved without either. It also has mode,
        // bankName, bankMasterId and bankAllocation, which no other table here carries.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transaction_entry` (`_id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `date` INTEGER NOT NULL, `partyId` TEXT, `partyMasterId` TEXT, `customId` TEXT, `type` TEXT, `customType` TEXT, `isDeleted` INTEGER NOT NULL, `isMailSent` INTEGER NOT NULL, `total` REAL NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT, `events` TEXT, `billEntries` TEXT, `companyId` TEXT NOT NULL, `partyAddress` TEXT, `status` TEXT, `mode` TEXT, `bankName` TEXT, `bankMasterId` TEXT, `dataVersion` INTEGER NOT NULL, `isOptional` INTEGER NOT NULL, `serverUpdatedAt` INTEGER NOT NULL, `tallyUpdatedAt` INTEGER NOT NULL, `tallyMasterId` TEXT, `tallyInsertSuccess` INTEGER NOT NULL, `tallyErrorMessage` TEXT, `narration` TEXT, `bankAllocation` TEXT, `entryLocation` TEXT, `costCenterName` TEXT, `partyStateName` TEXT, `placeOfSupply` TEXT, `companyGstIn` TEXT, `companyGstState` TEXT, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_transaction_entry_partyId` ON `transaction_entry` (`partyId`)");
        // desc is an SQL keyword, so the backquotes around column names are required at least for
        // it. Journal rows keep their value in amount rather than total, keep their parties in one
        // TEXT column, and have no isDeleted column, unlike every other entry table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `journal_voucher_entry` (`_id` TEXT NOT NULL, `userId` TEXT, `userName` TEXT, `userEmail` TEXT, `companyId` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `serverUpdatedAt` INTEGER NOT NULL, `tallyUpdatedAt` INTEGER NOT NULL, `tallyErrorMessage` TEXT, `tallyMasterId` TEXT, `status` TEXT, `customId` TEXT, `type` TEXT, `customType` TEXT, `date` INTEGER NOT NULL, `desc` TEXT, `narration` TEXT, `isOptional` INTEGER NOT NULL, `partyId` TEXT, `amount` REAL NOT NULL, `parties` TEXT, `entryLocation` TEXT, `partyStateName` TEXT, `placeOfSupply` TEXT, `companyGstIn` TEXT, `companyGstState` TEXT, PRIMARY KEY(`_id`))");
        // The index name does not follow the table name. SQLite finds indexes by name, so any
        // migration that drops or recreates this index must use exactly this text.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_journal_entry_partyId` ON `journal_voucher_entry` (`partyId`)");
        // order_entry is the widest table, with 47 columns. It stores its kind in orderType where
        // the other entry tables use type, and it adds dueOn as a NOT NULL INTEGER. It also
        // carries orderEntryId, orderStatusTag and quotationEntryId, nullable TEXT columns no
        // other table has.
        db.execSQL("CREATE TABLE IF NOT EXISTS `order_entry` (`_id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `date` INTEGER NOT NULL, `dueOn` INTEGER NOT NULL, `partyId` TEXT, `partyMasterId` TEXT, `partyGstNo` TEXT, `customId` TEXT, `orderType` TEXT, `customType` TEXT, `isDeleted` INTEGER NOT NULL, `isMailSent` INTEGER NOT NULL, `total` REAL NOT NULL, `userId` TEXT, `userName` TEXT, `items` TEXT, `events` TEXT, `companyId` TEXT, `partyAddress` TEXT, `status` TEXT, `orderNo` TEXT, `charges` TEXT, `entryLocation` TEXT, `dispatchDetail` TEXT, `orderDetail` TEXT, `buyerDetail` TEXT, `consigneeDetail` TEXT, `dataVersion` INTEGER NOT NULL, `isOptional` INTEGER NOT NULL, `serverUpdatedAt` INTEGER NOT NULL, `tallyUpdatedAt` INTEGER NOT NULL, `tallyMasterId` TEXT, `tallyInsertSuccess` INTEGER NOT NULL, `tallyErrorMessage` TEXT, `narration` TEXT, `accountLedgerName` TEXT, `costCenterName` TEXT, `priceLevel` TEXT, `voucherClassName` TEXT, `partyStateName` TEXT, `placeOfSupply` TEXT, `companyGstIn` TEXT, `companyGstState` TEXT, `orderEntryId` TEXT, `orderStatusTag` TEXT, `quotationEntryId` TEXT, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_order_entry_partyId` ON `order_entry` (`partyId`)");
        // invoice_auto_share_status keeps at most one row per invoiceId, its primary key. All
        // three columns are TEXT NOT NULL, including updatedAt, which is INTEGER in every other
        // table that has it. A number written to this column is therefore stored and compared as
        // text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_auto_share_status` (`invoiceId` TEXT NOT NULL, `autoShareStatus` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`invoiceId`))");
        // stock_item_entry is indexed on parentGroup rather than partyId. Its tax columns igst,
        // cgst, sgst, cess and cessOnRate are REAL NOT NULL, so an item without a rate must store
        // 0.0 rather than null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_item_entry` (`_id` TEXT NOT NULL, `name` TEXT, `parentGroup` TEXT, `serverUpdatedAt` INTEGER NOT NULL, `tallyUpdatedAt` INTEGER NOT NULL, `companyId` TEXT, `userId` TEXT, `userName` TEXT, `userEmail` TEXT, `isDeleted` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `unit` TEXT, `desc` TEXT, `gstApplicable` INTEGER NOT NULL, `hsnCode` TEXT, `igst` REAL NOT NULL, `cgst` REAL NOT NULL, `sgst` REAL NOT NULL, `cess` REAL NOT NULL, `cessOnRate` REAL NOT NULL, `status` TEXT, `tallyErrorMessage` TEXT, `tallyMasterId` TEXT, `mrpDetails` TEXT, `standardCostList` TEXT, `standardPriceList` TEXT, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_item_entry_parentGroup` ON `stock_item_entry` (`parentGroup`)");
        // inventory_voucher_entry has the columns of invoice_entry except isMailSent, posDetails
        // and billEntries, which gives 41 rather than 44. Some columns are declared in a different
        // order, but validation matches columns by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inventory_voucher_entry` (`_id` TEXT NOT NULL, `userId` TEXT, `userName` TEXT, `userEmail` TEXT, `companyId` TEXT, `isDeleted` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `serverUpdatedAt` INTEGER NOT NULL, `tallyUpdatedAt` INTEGER NOT NULL, `tallyErrorMessage` TEXT, `tallyMasterId` TEXT, `status` TEXT, `date` INTEGER NOT NULL, `partyId` TEXT, `partyMasterId` TEXT, `partyAddress` TEXT, `partyGstNo` TEXT, `customId` TEXT, `type` TEXT, `customType` TEXT, `total` REAL NOT NULL, `priceLevel` TEXT, `items` TEXT, `charges` TEXT, `entryLocation` TEXT, `isOptional` INTEGER NOT NULL, `narration` TEXT, `costCenterName` TEXT, `accountLedgerName` TEXT, `ewayBillDetail` TEXT, `dispatchDetail` TEXT, `orderDetail` TEXT, `buyerDetail` TEXT, `consigneeDetail` TEXT, `referenceNumber` TEXT, `voucherClassName` TEXT, `partyStateName` TEXT, `placeOfSupply` TEXT, `companyGstIn` TEXT, `companyGstState` TEXT, PRIMARY KEY(`_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_voucher_entry_partyId` ON `inventory_voucher_entry` (`partyId`)");
        // app_settings is keyed by localKey alone. Saving a second setting with the same localKey
        // therefore needs a replace or an update, because a plain insert breaks the key.
        // remoteKey, entity and updatedAt are NOT NULL, while value may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`localKey` TEXT NOT NULL, `remoteKey` TEXT NOT NULL, `value` TEXT, `entity` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `userId` TEXT, `companyId` TEXT, `isDirty` INTEGER NOT NULL, PRIMARY KEY(`localKey`))");
        // room_master_table is left out of dropAllTables, clearAllTables and the invalidation
        // tracker, so it survives both a reset and a clear.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the same row each time this runs, including after a reset.
        // The stored hash is compared on every later open with the hash passed alongside the
        // delegate, so the two literals must always be changed together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b67a6535fd5100530646c3488e41541')");
      }

      // Runs when a file is reset rather than migrated, and createAllTables follows it
      // immediately. Every row in the ten tables is lost. Each DROP uses IF EXISTS, so a table
      // missing from an older file does not stop the rest.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ledger_entry`");
        db.execSQL("DROP TABLE IF EXISTS `party`");
        db.execSQL("DROP TABLE IF EXISTS `invoice_entry`");
        db.execSQL("DROP TABLE IF EXISTS `transaction_entry`");
        db.execSQL("DROP TABLE IF EXISTS `journal_voucher_entry`");
        db.execSQL("DROP TABLE IF EXISTS `order_entry`");
        db.execSQL("DROP TABLE IF EXISTS `invoice_auto_share_status`");
        db.execSQL("DROP TABLE IF EXISTS `stock_item_entry`");
        db.execSQL("DROP TABLE IF EXISTS `inventory_voucher_entry`");
        db.execSQL("DROP TABLE IF EXISTS `app_settings`");
        // mCallbacks is read once into a local and may be null when no callbacks were added to the
        // builder, hence the check before looping. onCreate and onOpen below use the same pattern.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each callback learns that data was thrown away after the tables are gone but before
            // createAllTables rebuilds them, so it must not read or write these tables at this
            // point.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, right after createAllTables on a new file, so a callback can seed rows into
      // tables that already exist. It is not part of the upgrade path.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or upgrade has finished. mDatabase is set and the
      // invalidation tracker is initialised on this connection before the callbacks run, so a
      // callback that queries through the database finds both in place.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes any full-text-search sync triggers before migrations run. No table here is a
      // full-text one, and onPostMigrate below is empty, so no triggers are recreated afterwards.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // For each table in turn, this builds the expected TableInfo, reads the live one with
      // TableInfo.read, and returns at the first mismatch. Tables after that one are not checked,
      // so fixing one reported table can reveal another. It also runs on open when a file has no
      // room_master_table, and a valid result then lets the hash be recorded.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Runs after a migration: every table must equal what the entities declare, or opening fails.
        final HashMap<String, TableInfo.Column> _columnsLedgerEntry = new HashMap<String, TableInfo.Column>(26);
        // The Column arguments are name, type, notNull, primary key position (1 for the first key
        // column, 0 for none), expected default and where the definition came from. Columns sit in
        // a map keyed by name, so their order here or in the CREATE statement does not matter.
        // Example: _id is TEXT, true, 1, which matches `_id` TEXT NOT NULL together with PRIMARY
        // KEY(`_id`).
        _columnsLedgerEntry.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("parentGroup", new TableInfo.Column("parentGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("serverUpdatedAt", new TableInfo.Column("serverUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("tallyUpdatedAt", new TableInfo.Column("tallyUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("contactDetails", new TableInfo.Column("contactDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("creditPeriod", new TableInfo.Column("creditPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("creditLimit", new TableInfo.Column("creditLimit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("creditLimitType", new TableInfo.Column("creditLimitType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("cstNumber", new TableInfo.Column("cstNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("gstIn", new TableInfo.Column("gstIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("tallyErrorMessage", new TableInfo.Column("tallyErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("tallyMasterId", new TableInfo.Column("tallyMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("vatTinNumber", new TableInfo.Column("vatTinNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("panNumber", new TableInfo.Column("panNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("priceLevel", new TableInfo.Column("priceLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLedgerEntry.put("gstRegistrationType", new TableInfo.Column("gstRegistrationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isBillwiseOn closes the 26 ledger_entry columns. A column added to or removed from this
        // map without the same change to the table on disk makes the column sets differ, and the
        // file then fails to open.
        _columnsLedgerEntry.put("isBillwiseOn", new TableInfo.Column("isBillwiseOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this database declares a foreign key, so every foreign key set here starts
        // empty, and a table that has one in the file would not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLedgerEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLedgerEntry = new HashSet<TableInfo.Index>(1);
        // false marks the index as not unique. The column list and the sort orders are compared as
        // ordered lists, so an index on (parentGroup, name) would not satisfy this expected one on
        // (name, parentGroup).
        _indicesLedgerEntry.add(new TableInfo.Index("index_ledger_entry_name_parentgroup", false, Arrays.asList("name", "parentGroup"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoLedgerEntry = new TableInfo("ledger_entry", _columnsLedgerEntry, _foreignKeysLedgerEntry, _indicesLedgerEntry);
        // TableInfo.read asks the open file for the table's columns, foreign keys and indexes. A
        // table absent from the file comes back with no columns, which cannot equal this expected
        // info because it has 26.
        final TableInfo _existingLedgerEntry = TableInfo.read(db, "ledger_entry");
        if (!_infoLedgerEntry.equals(_existingLedgerEntry)) {
          // The message names the table and its entity class and prints both layouts. It ends up
          // in the exception that stops the open, and reading Expected against Found shows which
          // column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "ledger_entry(in.elveza.pojo.room.LedgerEntry).\n"
                  + " Expected:\n" + _infoLedgerEntry + "\n"
                  + " Found:\n" + _existingLedgerEntry);
        }
        // party's single-column map has a size hint of 1, and each later map's hint likewise
        // equals its table's column count.
        final HashMap<String, TableInfo.Column> _columnsParty = new HashMap<String, TableInfo.Column>(1);
        // partyName is true and 1, matching `partyName` TEXT NOT NULL with PRIMARY
        // KEY(`partyName`) in createAllTables. The index added below is checked separately.
        _columnsParty.put("partyName", new TableInfo.Column("partyName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParty = new HashSet<TableInfo.Index>(1);
        _indicesParty.add(new TableInfo.Index("index_party_partyName", false, Arrays.asList("partyName"), Arrays.asList("ASC")));
        final TableInfo _infoParty = new TableInfo("party", _columnsParty, _foreignKeysParty, _indicesParty);
        final TableInfo _existingParty = TableInfo.read(db, "party");
        if (!_infoParty.equals(_existingParty)) {
          return new RoomOpenHelper.ValidationResult(false, "party(in.elveza.pojo.room.Party).\n"
                  + " Expected:\n" + _infoParty + "\n"
                  + " Found:\n" + _existingParty);
        }
        // 44 is only the initial capacity of the map. A wrong count here would cost a resize, not
        // a validation failure, because equality looks at the entries themselves.
        final HashMap<String, TableInfo.Column> _columnsInvoiceEntry = new HashMap<String, TableInfo.Column>(44);
        _columnsInvoiceEntry.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("serverUpdatedAt", new TableInfo.Column("serverUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("tallyUpdatedAt", new TableInfo.Column("tallyUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("tallyErrorMessage", new TableInfo.Column("tallyErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("tallyMasterId", new TableInfo.Column("tallyMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("partyId", new TableInfo.Column("partyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("partyMasterId", new TableInfo.Column("partyMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("partyAddress", new TableInfo.Column("partyAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("partyGstNo", new TableInfo.Column("partyGstNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("customId", new TableInfo.Column("customId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("customType", new TableInfo.Column("customType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("isMailSent", new TableInfo.Column("isMailSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("charges", new TableInfo.Column("charges", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("entryLocation", new TableInfo.Column("entryLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("isOptional", new TableInfo.Column("isOptional", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("narration", new TableInfo.Column("narration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("accountLedgerName", new TableInfo.Column("accountLedgerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("ewayBillDetail", new TableInfo.Column("ewayBillDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("dispatchDetail", new TableInfo.Column("dispatchDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("orderDetail", new TableInfo.Column("orderDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("buyerDetail", new TableInfo.Column("buyerDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("consigneeDetail", new TableInfo.Column("consigneeDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("costCenterName", new TableInfo.Column("costCenterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("referenceNumber", new TableInfo.Column("referenceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("posDetails", new TableInfo.Column("posDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("priceLevel", new TableInfo.Column("priceLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("billEntries", new TableInfo.Column("billEntries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("voucherClassName", new TableInfo.Column("voucherClassName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("partyStateName", new TableInfo.Column("partyStateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("placeOfSupply", new TableInfo.Column("placeOfSupply", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("companyGstIn", new TableInfo.Column("companyGstIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceEntry.put("companyGstState", new TableInfo.Column("companyGstState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // invoice_entry has no foreign keys, so the live table must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceEntry = new HashSet<TableInfo.Index>(1);
        _indicesInvoiceEntry.add(new TableInfo.Index("index_invoice_entry_partyId", false, Arrays.asList("partyId"), Arrays.asList("ASC")));
        final TableInfo _infoInvoiceEntry = new TableInfo("invoice_entry", _columnsInvoiceEntry, _foreignKeysInvoiceEntry, _indicesInvoiceEntry);
        final TableInfo _existingInvoiceEntry = TableInfo.read(db, "invoice_entry");
        if (!_infoInvoiceEntry.equals(_existingInvoiceEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "invoice_entry(in.elveza.pojo.room.InvoiceEntry).\n"
                  + " Expected:\n" + _infoInvoiceEntry + "\n"
                  + " Found:\n" + _existingInvoiceEntry);
        }
        // transaction_entry has 37 expected columns, the same as its CREATE statement, with the
        // NOT NULL flags below mirroring it column by column.
        final HashMap<String, TableInfo.Column> _columnsTransactionEntry = new HashMap<String, TableInfo.Column>(37);
        _columnsTransactionEntry.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("partyId", new TableInfo.Column("partyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("partyMasterId", new TableInfo.Column("partyMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("customId", new TableInfo.Column("customId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("customType", new TableInfo.Column("customType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("isMailSent", new TableInfo.Column("isMailSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is true for userId here and for companyId below, the only non-key TEXT columns
        // in the entry tables with that flag. Relaxing either needs a migration that rebuilds
        // transaction_entry, because SQLite's ALTER TABLE cannot drop a NOT NULL constraint.
        _columnsTransactionEntry.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("events", new TableInfo.Column("events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("billEntries", new TableInfo.Column("billEntries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("companyId", new TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("partyAddress", new TableInfo.Column("partyAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("bankMasterId", new TableInfo.Column("bankMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("dataVersion", new TableInfo.Column("dataVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("isOptional", new TableInfo.Column("isOptional", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("serverUpdatedAt", new TableInfo.Column("serverUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("tallyUpdatedAt", new TableInfo.Column("tallyUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("tallyMasterId", new TableInfo.Column("tallyMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tallyInsertSuccess appears only in transaction_entry and order_entry, and is INTEGER NOT
        // NULL in both.
        _columnsTransactionEntry.put("tallyInsertSuccess", new TableInfo.Column("tallyInsertSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("tallyErrorMessage", new TableInfo.Column("tallyErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("narration", new TableInfo.Column("narration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("bankAllocation", new TableInfo.Column("bankAllocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("entryLocation", new TableInfo.Column("entryLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("costCenterName", new TableInfo.Column("costCenterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("partyStateName", new TableInfo.Column("partyStateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("placeOfSupply", new TableInfo.Column("placeOfSupply", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("companyGstIn", new TableInfo.Column("companyGstIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionEntry.put("companyGstState", new TableInfo.Column("companyGstState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactionEntry = new HashSet<TableInfo.Index>(1);
        _indicesTransactionEntry.add(new TableInfo.Index("index_transaction_entry_partyId", false, Arrays.asList("partyId"), Arrays.asList("ASC")));
        final TableInfo _infoTransactionEntry = new TableInfo("transaction_entry", _columnsTransactionEntry, _foreignKeysTransactionEntry, _indicesTransactionEntry);
        final TableInfo _existingTransactionEntry = TableInfo.read(db, "transaction_entry");
        if (!_infoTransactionEntry.equals(_existingTransactionEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "transaction_entry(in.elveza.pojo.room.TransactionEntry).\n"
                  + " Expected:\n" + _infoTransactionEntry + "\n"
                  + " Found:\n" + _existingTransactionEntry);
        }
        // The journal_voucher_entry map has 27 columns and, as in its CREATE statement, no
        // isDeleted entry. Adding one here without a migration that adds the column would fail
        // every upgraded file.
        final HashMap<String, TableInfo.Column> _columnsJournalVoucherEntry = new HashMap<String, TableInfo.Column>(27);
        _columnsJournalVoucherEntry.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("serverUpdatedAt", new TableInfo.Column("serverUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("tallyUpdatedAt", new TableInfo.Column("tallyUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("tallyErrorMessage", new TableInfo.Column("tallyErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("tallyMasterId", new TableInfo.Column("tallyMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("customId", new TableInfo.Column("customId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("customType", new TableInfo.Column("customType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // desc must keep its backquotes in any SQL that names it, in this table and in
        // stock_item_entry alike.
        _columnsJournalVoucherEntry.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("narration", new TableInfo.Column("narration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("isOptional", new TableInfo.Column("isOptional", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("partyId", new TableInfo.Column("partyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("parties", new TableInfo.Column("parties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("entryLocation", new TableInfo.Column("entryLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("partyStateName", new TableInfo.Column("partyStateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("placeOfSupply", new TableInfo.Column("placeOfSupply", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("companyGstIn", new TableInfo.Column("companyGstIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJournalVoucherEntry.put("companyGstState", new TableInfo.Column("companyGstState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJournalVoucherEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJournalVoucherEntry = new HashSet<TableInfo.Index>(1);
        // The expected index carries the same name that does not follow the table name, and it is
        // compared on partyId ascending, not unique.
        _indicesJournalVoucherEntry.add(new TableInfo.Index("index_journal_entry_partyId", false, Arrays.asList("partyId"), Arrays.asList("ASC")));
        final TableInfo _infoJournalVoucherEntry = new TableInfo("journal_voucher_entry", _columnsJournalVoucherEntry, _foreignKeysJournalVoucherEntry, _indicesJournalVoucherEntry);
        final TableInfo _existingJournalVoucherEntry = TableInfo.read(db, "journal_voucher_entry");
        if (!_infoJournalVoucherEntry.equals(_existingJournalVoucherEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "journal_voucher_entry(in.elveza.pojo.room.JournalVoucherEntry).\n"
                  + " Expected:\n" + _infoJournalVoucherEntry + "\n"
                  + " Found:\n" + _existingJournalVoucherEntry);
        }
        // order_entry's 47-entry map is the largest check here and lines up with the table the
        // existing class comment describes as coming from version 1.
        final HashMap<String, TableInfo.Column> _columnsOrderEntry = new HashMap<String, TableInfo.Column>(47);
        _columnsOrderEntry.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dueOn exists only in order_entry and, like date, is INTEGER NOT NULL.
        _columnsOrderEntry.put("dueOn", new TableInfo.Column("dueOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("partyId", new TableInfo.Column("partyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("partyMasterId", new TableInfo.Column("partyMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("partyGstNo", new TableInfo.Column("partyGstNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("customId", new TableInfo.Column("customId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("customType", new TableInfo.Column("customType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("isMailSent", new TableInfo.Column("isMailSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("events", new TableInfo.Column("events", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("partyAddress", new TableInfo.Column("partyAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("charges", new TableInfo.Column("charges", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("entryLocation", new TableInfo.Column("entryLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("dispatchDetail", new TableInfo.Column("dispatchDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("orderDetail", new TableInfo.Column("orderDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("buyerDetail", new TableInfo.Column("buyerDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("consigneeDetail", new TableInfo.Column("consigneeDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("dataVersion", new TableInfo.Column("dataVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("isOptional", new TableInfo.Column("isOptional", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("serverUpdatedAt", new TableInfo.Column("serverUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("tallyUpdatedAt", new TableInfo.Column("tallyUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("tallyMasterId", new TableInfo.Column("tallyMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("tallyInsertSuccess", new TableInfo.Column("tallyInsertSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("tallyErrorMessage", new TableInfo.Column("tallyErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("narration", new TableInfo.Column("narration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("accountLedgerName", new TableInfo.Column("accountLedgerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("costCenterName", new TableInfo.Column("costCenterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("priceLevel", new TableInfo.Column("priceLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("voucherClassName", new TableInfo.Column("voucherClassName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("partyStateName", new TableInfo.Column("partyStateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("placeOfSupply", new TableInfo.Column("placeOfSupply", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("companyGstIn", new TableInfo.Column("companyGstIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("companyGstState", new TableInfo.Column("companyGstState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The last three order columns are nullable TEXT. A migration can add a nullable column
        // with a plain ALTER TABLE ADD COLUMN, whereas adding a NOT NULL column to a table that
        // has rows also needs a non-null default.
        _columnsOrderEntry.put("orderEntryId", new TableInfo.Column("orderEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("orderStatusTag", new TableInfo.Column("orderStatusTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntry.put("quotationEntryId", new TableInfo.Column("quotationEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderEntry = new HashSet<TableInfo.Index>(1);
        _indicesOrderEntry.add(new TableInfo.Index("index_order_entry_partyId", false, Arrays.asList("partyId"), Arrays.asList("ASC")));
        final TableInfo _infoOrderEntry = new TableInfo("order_entry", _columnsOrderEntry, _foreignKeysOrderEntry, _indicesOrderEntry);
        final TableInfo _existingOrderEntry = TableInfo.read(db, "order_entry");
        if (!_infoOrderEntry.equals(_existingOrderEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "order_entry(in.elveza.pojo.room.OrderEntry).\n"
                  + " Expected:\n" + _infoOrderEntry + "\n"
                  + " Found:\n" + _existingOrderEntry);
        }
        // invoice_auto_share_status expects three NOT NULL TEXT columns keyed on invoiceId.
        final HashMap<String, TableInfo.Column> _columnsInvoiceAutoShareStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsInvoiceAutoShareStatus.put("invoiceId", new TableInfo.Column("invoiceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceAutoShareStatus.put("autoShareStatus", new TableInfo.Column("autoShareStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceAutoShareStatus.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceAutoShareStatus = new HashSet<TableInfo.ForeignKey>(0);
        // The empty index set means the table must have no indexes, so a file in which a migration
        // had indexed this table would not match.
        final HashSet<TableInfo.Index> _indicesInvoiceAutoShareStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceAutoShareStatus = new TableInfo("invoice_auto_share_status", _columnsInvoiceAutoShareStatus, _foreignKeysInvoiceAutoShareStatus, _indicesInvoiceAutoShareStatus);
        final TableInfo _existingInvoiceAutoShareStatus = TableInfo.read(db, "invoice_auto_share_status");
        if (!_infoInvoiceAutoShareStatus.equals(_existingInvoiceAutoShareStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "invoice_auto_share_status(in.elveza.pojo.room.InvoiceAutoShareStatus).\n"
                  + " Expected:\n" + _infoInvoiceAutoShareStatus + "\n"
                  + " Found:\n" + _existingInvoiceAutoShareStatus);
        }
        // stock_item_entry's 27-column map expects the five tax rates as REAL with notNull true.
        final HashMap<String, TableInfo.Column> _columnsStockItemEntry = new HashMap<String, TableInfo.Column>(27);
        _columnsStockItemEntry.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("parentGroup", new TableInfo.Column("parentGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("serverUpdatedAt", new TableInfo.Column("serverUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("tallyUpdatedAt", new TableInfo.Column("tallyUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("gstApplicable", new TableInfo.Column("gstApplicable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("hsnCode", new TableInfo.Column("hsnCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("igst", new TableInfo.Column("igst", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("cgst", new TableInfo.Column("cgst", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("sgst", new TableInfo.Column("sgst", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("cess", new TableInfo.Column("cess", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("cessOnRate", new TableInfo.Column("cessOnRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("tallyErrorMessage", new TableInfo.Column("tallyErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("tallyMasterId", new TableInfo.Column("tallyMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("mrpDetails", new TableInfo.Column("mrpDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("standardCostList", new TableInfo.Column("standardCostList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockItemEntry.put("standardPriceList", new TableInfo.Column("standardPriceList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockItemEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockItemEntry = new HashSet<TableInfo.Index>(1);
        // parentGroup is stock_item_entry's only indexed column, not unique and ascending.
        _indicesStockItemEntry.add(new TableInfo.Index("index_stock_item_entry_parentGroup", false, Arrays.asList("parentGroup"), Arrays.asList("ASC")));
        final TableInfo _infoStockItemEntry = new TableInfo("stock_item_entry", _columnsStockItemEntry, _foreignKeysStockItemEntry, _indicesStockItemEntry);
        final TableInfo _existingStockItemEntry = TableInfo.read(db, "stock_item_entry");
        if (!_infoStockItemEntry.equals(_existingStockItemEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "stock_item_entry(in.elveza.pojo.room.StockItemEntry).\n"
                  + " Expected:\n" + _infoStockItemEntry + "\n"
                  + " Found:\n" + _existingStockItemEntry);
        }
        // inventory_voucher_entry's 41-column map is checked by name, so the column order it
        // shares only in part with invoice_entry does not matter.
        final HashMap<String, TableInfo.Column> _columnsInventoryVoucherEntry = new HashMap<String, TableInfo.Column>(41);
        _columnsInventoryVoucherEntry.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("serverUpdatedAt", new TableInfo.Column("serverUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("tallyUpdatedAt", new TableInfo.Column("tallyUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("tallyErrorMessage", new TableInfo.Column("tallyErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("tallyMasterId", new TableInfo.Column("tallyMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("partyId", new TableInfo.Column("partyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("partyMasterId", new TableInfo.Column("partyMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("partyAddress", new TableInfo.Column("partyAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("partyGstNo", new TableInfo.Column("partyGstNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("customId", new TableInfo.Column("customId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("customType", new TableInfo.Column("customType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("priceLevel", new TableInfo.Column("priceLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("charges", new TableInfo.Column("charges", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("entryLocation", new TableInfo.Column("entryLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("isOptional", new TableInfo.Column("isOptional", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("narration", new TableInfo.Column("narration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("costCenterName", new TableInfo.Column("costCenterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("accountLedgerName", new TableInfo.Column("accountLedgerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("ewayBillDetail", new TableInfo.Column("ewayBillDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("dispatchDetail", new TableInfo.Column("dispatchDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("orderDetail", new TableInfo.Column("orderDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("buyerDetail", new TableInfo.Column("buyerDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("consigneeDetail", new TableInfo.Column("consigneeDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("referenceNumber", new TableInfo.Column("referenceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("voucherClassName", new TableInfo.Column("voucherClassName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("partyStateName", new TableInfo.Column("partyStateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("placeOfSupply", new TableInfo.Column("placeOfSupply", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("companyGstIn", new TableInfo.Column("companyGstIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryVoucherEntry.put("companyGstState", new TableInfo.Column("companyGstState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryVoucherEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInventoryVoucherEntry = new HashSet<TableInfo.Index>(1);
        // inventory_voucher_entry is indexed on partyId, like the invoice, transaction, journal
        // and order tables.
        _indicesInventoryVoucherEntry.add(new TableInfo.Index("index_inventory_voucher_entry_partyId", false, Arrays.asList("partyId"), Arrays.asList("ASC")));
        final TableInfo _infoInventoryVoucherEntry = new TableInfo("inventory_voucher_entry", _columnsInventoryVoucherEntry, _foreignKeysInventoryVoucherEntry, _indicesInventoryVoucherEntry);
        final TableInfo _existingInventoryVoucherEntry = TableInfo.read(db, "inventory_voucher_entry");
        if (!_infoInventoryVoucherEntry.equals(_existingInventoryVoucherEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "inventory_voucher_entry(in.elveza.pojo.room.InventoryVoucherEntry).\n"
                  + " Expected:\n" + _infoInventoryVoucherEntry + "\n"
                  + " Found:\n" + _existingInventoryVoucherEntry);
        }
        // app_settings is one of three tables not keyed by _id; the other two are party and
        // invoice_auto_share_status. Its key is localKey.
        final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(8);
        _columnsAppSettings.put("localKey", new TableInfo.Column("localKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("remoteKey", new TableInfo.Column("remoteKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // entity and remoteKey are NOT NULL TEXT, so each setting row must name both.
        _columnsAppSettings.put("entity", new TableInfo.Column("entity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSettings = new TableInfo("app_settings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
        final TableInfo _existingAppSettings = TableInfo.read(db, "app_settings");
        if (!_infoAppSettings.equals(_existingAppSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "app_settings(in.elveza.pojo.room.AppSetting).\n"
                  + " Expected:\n" + _infoAppSettings + "\n"
                  + " Found:\n" + _existingAppSettings);
        }
        // Reached only when all ten tables match. The open then goes on, and the identity hash is
        // recorded in room_master_table.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b67a6535fd5100530646c3488e41541", "417c069cb458a9335e9266ba36e6e8e9");
    // The file name comes from config.name, and create, upgrade and open events are routed through
    // the RoomOpenHelper built above. A null name, which is how an in-memory database is built,
    // gives a database that lives only while it is open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration picks the SQLite implementation; this class only supplies
    // the name and the callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no full-text tables whose content lives in shadow tables, and
    // no views, so only the ten real tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Queries that return observable results are refreshed through this tracker when any of these
    // tables changes. Registering an observer on a table missing from this list fails, so a new
    // table must be listed here with the exact name used in its CREATE statement.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ledger_entry","party","invoice_entry","transaction_entry","journal_voucher_entry","order_entry","invoice_auto_share_status","stock_item_entry","inventory_voucher_entry","app_settings");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes run in one transaction, so either every table is emptied or, on an
      // exception, none is. Tables, indexes and room_master_table are left in place.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ledger_entry`");
      _db.execSQL("DELETE FROM `party`");
      _db.execSQL("DELETE FROM `invoice_entry`");
      _db.execSQL("DELETE FROM `transaction_entry`");
      _db.execSQL("DELETE FROM `journal_voucher_entry`");
      _db.execSQL("DELETE FROM `order_entry`");
      _db.execSQL("DELETE FROM `invoice_auto_share_status`");
      _db.execSQL("DELETE FROM `stock_item_entry`");
      _db.execSQL("DELETE FROM `inventory_voucher_entry`");
      _db.execSQL("DELETE FROM `app_settings`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and rolls back
      // otherwise. Being in finally, the cleanup below also runs after a failed clear.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main database file, so the
      // deleted rows leave the log too.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to hand freed pages back, but SQLite refuses it inside a
      // transaction, so it is skipped when a caller still holds one open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its implementation requires. At startup,
    // each converter class listed here must have an instance supplied in the database
    // configuration, or initialisation fails.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LedgerEntryRoomDao.class, LedgerEntryRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartyRoomDao.class, PartyRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceEntryRoomDao.class, InvoiceEntryRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionEntryRoomDao.class, TransactionEntryRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JournalVoucherEntryRoomDao.class, JournalVoucherEntryRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderEntryRoomDao.class, OrderEntryRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceAutoShareStatusDao.class, InvoiceAutoShareStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockItemEntryRoomDao.class, StockItemEntryRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InventoryVoucherEntryRoomDao.class, InventoryVoucherEntryRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingRoomDao.class, AppSettingRoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no automatic migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so every version step up to 17 must come from the Migration objects
    // passed in the configuration.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // On first use this creates the DAO under the database object's lock; the second null check
  // inside the lock stops two threads that both saw null from building two instances. Example:
  // threads A and B call at once and both read null. A takes the lock and builds the DAO, then B
  // enters, finds the field set and returns A's instance. Later calls return the field without
  // locking.
  @Override
  public LedgerEntryRoomDao getLedgerEntryDao() {
    if (_ledgerEntryRoomDao != null) {
      return _ledgerEntryRoomDao;
    } else {
      synchronized(this) {
        if(_ledgerEntryRoomDao == null) {
          _ledgerEntryRoomDao = new LedgerEntryRoomDao_Impl(this);
        }
        return _ledgerEntryRoomDao;
      }
    }
  }

  // All ten getters lock the same database object, so first-time creation of one DAO can briefly
  // wait while another thread is building a different one.
  @Override
  public PartyRoomDao getPartyDao() {
    if (_partyRoomDao != null) {
      return _partyRoomDao;
    } else {
      synchronized(this) {
        if(_partyRoomDao == null) {
          _partyRoomDao = new PartyRoomDao_Impl(this);
        }
        return _partyRoomDao;
      }
    }
  }

  // The instance is shared per database object. Another AppDatabase_Impl, such as one opened on a
  // different company's file, builds its own DAO the first time it is asked.
  @Override
  public InvoiceEntryRoomDao getInvoiceEntryDao() {
    if (_invoiceEntryRoomDao != null) {
      return _invoiceEntryRoomDao;
    } else {
      synchronized(this) {
        if(_invoiceEntryRoomDao == null) {
          _invoiceEntryRoomDao = new InvoiceEntryRoomDao_Impl(this);
        }
        return _invoiceEntryRoomDao;
      }
    }
  }

  // This never returns null: the field is assigned inside the lock before it is returned, and
  // nothing in this class sets it back to null.
  @Override
  public TransactionEntryRoomDao getTransactionEntryDao() {
    if (_transactionEntryRoomDao != null) {
      return _transactionEntryRoomDao;
    } else {
      synchronized(this) {
        if(_transactionEntryRoomDao == null) {
          _transactionEntryRoomDao = new TransactionEntryRoomDao_Impl(this);
        }
        return _transactionEntryRoomDao;
      }
    }
  }

  @Override
  public JournalVoucherEntryRoomDao getJournalEntryDao() {
    if (_journalVoucherEntryRoomDao != null) {
      return _journalVoucherEntryRoomDao;
    } else {
      synchronized(this) {
        if(_journalVoucherEntryRoomDao == null) {
          _journalVoucherEntryRoomDao = new JournalVoucherEntryRoomDao_Impl(this);
        }
        return _journalVoucherEntryRoomDao;
      }
    }
  }

  // Once the DAO exists, the only cost of a call is the volatile read on the fast path.
  @Override
  public OrderEntryRoomDao getOrderEntryDao() {
    if (_orderEntryRoomDao != null) {
      return _orderEntryRoomDao;
    } else {
      synchronized(this) {
        if(_orderEntryRoomDao == null) {
          _orderEntryRoomDao = new OrderEntryRoomDao_Impl(this);
        }
        return _orderEntryRoomDao;
      }
    }
  }

  @Override
  public InvoiceAutoShareStatusDao getInvoiceAutoShareStatusDao() {
    if (_invoiceAutoShareStatusDao != null) {
      return _invoiceAutoShareStatusDao;
    } else {
      synchronized(this) {
        if(_invoiceAutoShareStatusDao == null) {
          _invoiceAutoShareStatusDao = new InvoiceAutoShareStatusDao_Impl(this);
        }
        return _invoiceAutoShareStatusDao;
      }
    }
  }

  @Override
  public StockItemEntryRoomDao getStockItemEntryDao() {
    if (_stockItemEntryRoomDao != null) {
      return _stockItemEntryRoomDao;
    } else {
      synchronized(this) {
        if(_stockItemEntryRoomDao == null) {
          _stockItemEntryRoomDao = new StockItemEntryRoomDao_Impl(this);
        }
        return _stockItemEntryRoomDao;
      }
    }
  }

  @Override
  public InventoryVoucherEntryRoomDao getInventoryVoucherEntryDao() {
    if (_inventoryVoucherEntryRoomDao != null) {
      return _inventoryVoucherEntryRoomDao;
    } else {
      synchronized(this) {
        if(_inventoryVoucherEntryRoomDao == null) {
          _inventoryVoucherEntryRoomDao = new InventoryVoucherEntryRoomDao_Impl(this);
        }
        return _inventoryVoucherEntryRoomDao;
      }
    }
  }

  // A new DAO needs a volatile field, a getter of this shape and an entry in
  // getRequiredTypeConverters; a new table also needs the five table lists named in the class
  // overview.
  @Override
  public AppSettingRoomDao getAppSettingDao() {
    if (_appSettingRoomDao != null) {
      return _appSettingRoomDao;
    } else {
      synchronized(this) {
        if(_appSettingRoomDao == null) {
          _appSettingRoomDao = new AppSettingRoomDao_Impl(this);
        }
        return _appSettingRoomDao;
      }
    }
  }
}
