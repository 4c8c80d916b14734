/*
 * Upgrades the app's Room SQLite database one schema version at a time, from version 1 up to 17,
 * with one Migration object per step. Room chains these by their start and end numbers. A database
 * at version 5, opened by a build that expects 17, runs the twelve steps FROM_5_TO_6 through
 * FROM_16_TO_17 in order, and each step gets the same SupportSQLiteDatabase. Most steps either
 * create a new table with its index or add nullable columns to tables made earlier. The objects
 * keep no state of their own; the shape the database has after each step is the precondition of
 * the next.
 */
package `in`.elveza.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room applies only the migrations given to its database builder. After the last one, it compares
 * the resulting tables, columns, nullability and indices with the schema it expects, and any
 * mismatch makes the open fail. Column lists here must therefore stay in step with the entity
 * definitions they correspond to.
 */
object Migrations {
    /**
     * Creates transaction_entry, the first table added after version 1, together with a lookup
     * index on partyId.
     */
    val FROM_1_TO_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // trimMargin keeps the text after each margin bar and drops the leading indentation.
            // IF NOT EXISTS turns the step into a no-op rather than an error if the table is
            // already there, but an existing table with a different shape is left as it is.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS transaction_entry(
                    |_id TEXT NOT NULL,
                    |createdAt INTEGER NOT NULL,
                    |updatedAt INTEGER NOT NULL,
                    |date INTEGER NOT NULL,
                    |partyId TEXT,
                    |partyMasterId TEXT,
                    |customId TEXT,
                    |type TEXT,
                    |customType TEXT,
                    |isDeleted INTEGER NOT NULL,
                    |isMailSent INTEGER NOT NULL,
                    |total REAL NOT NULL,
                    |userId TEXT NOT NULL,
                    |userName TEXT NOT NULL,
                    |events TEXT,
                    |billEntries TEXT,
                    |companyId TEXT NOT NULL,
                    |partyAddress TEXT,
                    |status TEXT,
                    |mode TEXT,
                    |bankName TEXT,
                    |bankMasterId TEXT,
                    |dataVersion INTEGER NOT NULL,
                    |isOptional INTEGER NOT NULL,
                    |serverUpdatedAt INTEGER NOT NULL,
                    |tallyUpdatedAt INTEGER NOT NULL,
                    |tallyMasterId TEXT,
                    |tallyInsertSuccess INTEGER NOT NULL,
                    |tallyErrorMessage TEXT,
                    |narration TEXT,
                    |bankAllocation TEXT,
                    |entryLocation TEXT,
                    |costCenterName TEXT,
                    |PRIMARY KEY(_id)
                    |)""".trimMargin()
            )

            // trimMargin changes nothing on this single-line string. The index lets queries that
            // filter transaction_entry by partyId avoid a full table scan.
            database.execSQL("""CREATE INDEX IF NOT EXISTS index_transaction_entry_partyId ON transaction_entry (partyId)""".trimMargin())
        }
    }

    /**
     * Creates invoice_entry, which shares many column names with transaction_entry. It has no
     * events or billEntries column at this point; billEntries arrives in FROM_10_TO_11. It adds
     * items, charges, partyGstNo, posDetails and the dispatch, order, buyer and consignee detail
     * columns.
     */
    val FROM_2_TO_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // _id is declared NOT NULL explicitly because SQLite lets a non-INTEGER primary key
            // column hold NULL otherwise. userId, userName and companyId are nullable here,
            // whereas transaction_entry declares all three NOT NULL.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS invoice_entry(
                    |_id TEXT NOT NULL,
                    |userId TEXT,
                    |userName TEXT,
                    |userEmail TEXT,
                    |companyId TEXT,
                    |isDeleted INTEGER NOT NULL,
                    |createdAt INTEGER NOT NULL,
                    |updatedAt INTEGER NOT NULL,
                    |serverUpdatedAt INTEGER NOT NULL,
                    |tallyUpdatedAt INTEGER NOT NULL,
                    |tallyErrorMessage TEXT,
                    |tallyMasterId TEXT,
                    |status TEXT,
                    |date INTEGER NOT NULL,
                    |partyId TEXT,
                    |partyMasterId TEXT,
                    |partyAddress TEXT,
                    |partyGstNo TEXT,
                    |customId TEXT,
                    |type TEXT,
                    |customType TEXT,
                    |total REAL NOT NULL,
                    |isMailSent INTEGER NOT NULL,
                    |items TEXT,
                    |charges TEXT,
                    |entryLocation TEXT,
                    |isOptional INTEGER NOT NULL,
                    |narration TEXT,
                    |accountLedgerName TEXT,
                    |ewayBillDetail TEXT,
                    |dispatchDetail TEXT,
                    |orderDetail TEXT,
                    |buyerDetail TEXT,
                    |consigneeDetail TEXT,
                    |costCenterName TEXT,
                    |referenceNumber TEXT,
                    |posDetails TEXT,
                    |PRIMARY KEY(_id)
                    |)""".trimMargin()
            )
            // This statement is a single line, so it needs no trimMargin. The index serves lookups
            // of invoices by partyId.
            database.execSQL("""CREATE INDEX IF NOT EXISTS index_invoice_entry_partyId ON invoice_entry (partyId)""")
        }
    }

    /**
     * Creates inventory_voucher_entry, which has nearly the same columns as invoice_entry but
     * lacks isMailSent and posDetails. None of the later steps adds either column to this table.
     */
    val FROM_3_TO_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS inventory_voucher_entry(
                    |_id TEXT NOT NULL,
                    |userId TEXT,
                    |userName TEXT,
                    |userEmail TEXT,
                    |companyId TEXT,
                    |isDeleted INTEGER NOT NULL,
                    |createdAt INTEGER NOT NULL,
                    |updatedAt INTEGER NOT NULL,
                    |serverUpdatedAt INTEGER NOT NULL,
                    |tallyUpdatedAt INTEGER NOT NULL,
                    |tallyErrorMessage TEXT,
                    |tallyMasterId TEXT,
                    |status TEXT,
                    |date INTEGER NOT NULL,
                    |partyId TEXT,
                    |partyMasterId TEXT,
                    |partyAddress TEXT,
                    |partyGstNo TEXT,
                    |customId TEXT,
                    |type TEXT,
                    |customType TEXT,
                    |total REAL NOT NULL,
                    |items TEXT,
                    |charges TEXT,
                    |entryLocation TEXT,
                    |isOptional INTEGER NOT NULL,
                    |narration TEXT,
                    |costCenterName TEXT,
                    |accountLedgerName TEXT,
                    |ewayBillDetail TEXT,
                    |dispatchDetail TEXT,
                    |orderDetail TEXT,
                    |buyerDetail TEXT,
                    |consigneeDetail TEXT,
                    |referenceNumber TEXT,
                    |PRIMARY KEY(_id)
                    |)""".trimMargin()
            )
            // Each index is created in the same migration as its table, so an upgrade that
            // completes always leaves the table and its index together.
            database.execSQL("""CREATE INDEX IF NOT EXISTS index_inventory_voucher_entry_partyId ON inventory_voucher_entry (partyId)""")
        }
    }

    /**
     * Creates journal_voucher_entry, which has a single amount REAL NOT NULL column instead of
     * total, alongside partyId and a parties column.
     */
    val FROM_4_TO_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS journal_voucher_entry(
                    |_id TEXT NOT NULL,
                    |userId TEXT,
                    |userName TEXT,
                    |userEmail TEXT,
                    |companyId TEXT,
                    |partyId TEXT,
                    |amount REAL NOT NULL,
                    |createdAt INTEGER NOT NULL,
                    |updatedAt INTEGER NOT NULL,
                    |serverUpdatedAt INTEGER NOT NULL,
                    |tallyUpdatedAt INTEGER NOT NULL,
                    |tallyErrorMessage TEXT,
                    |tallyMasterId TEXT,
                    |status TEXT,
                    |customId TEXT,
                    |type TEXT,
                    |customType TEXT,
                    |date INTEGER NOT NULL,
                    |desc TEXT,
                    |narration TEXT,
                    |isOptional INTEGER NOT NULL,
                    |parties TEXT,
                    |entryLocation TEXT,
                    |PRIMARY KEY(_id)
                    |)""".trimMargin()
            )
            // Upgraded databases carry this index under exactly this name. Renaming it later would
            // need a new migration that drops the index and creates it again.
            database.execSQL("""CREATE INDEX IF NOT EXISTS index_journal_entry_partyId ON journal_voucher_entry (partyId)""")
        }
    }

    /**
     * Creates ledger_entry, which has no date or partyId column, unlike the voucher tables. Its
     * credit settings are creditPeriod INTEGER and creditLimit REAL, both NOT NULL.
     */
    val FROM_5_TO_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS ledger_entry(
                    |_id TEXT NOT NULL,
                    |name TEXT,
                    |parentGroup TEXT,
                    |serverUpdatedAt INTEGER NOT NULL,
                    |tallyUpdatedAt INTEGER NOT NULL,
                    |companyId TEXT,
                    |userId TEXT,
                    |userName TEXT,
                    |userEmail TEXT,
                    |isDeleted INTEGER NOT NULL,
                    |updatedAt INTEGER NOT NULL,
                    |createdAt INTEGER NOT NULL,
                    |contactDetails TEXT,
                    |creditPeriod INTEGER NOT NULL,
                    |creditLimit REAL NOT NULL,
                    |creditLimitType TEXT,
                    |cstNumber TEXT,
                    |gstIn TEXT,
                    |status TEXT,
                    |tallyErrorMessage TEXT,
                    |tallyMasterId TEXT,
                    |vatTinNumber TEXT,
                    |panNumber TEXT,
                    |priceLevel TEXT,
                    |isBillwiseOn INTEGER NOT NULL,
                    |PRIMARY KEY(_id)
                    |)""".trimMargin()
            )
            // This is a composite index with name as its leading column. It serves lookups by name
            // alone or by name and parentGroup, but not by parentGroup alone.
            database.execSQL("""CREATE INDEX IF NOT EXISTS index_ledger_entry_name_parentgroup ON ledger_entry (name,parentGroup)""")
        }
    }

    /**
     * Creates stock_item_entry. All five tax rate columns (igst, cgst, sgst, cess and cessOnRate)
     * are REAL NOT NULL, so every insert must supply a number for each of them.
     */
    val FROM_6_TO_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS stock_item_entry(
                    |_id TEXT NOT NULL,
                    |name TEXT,
                    |parentGroup TEXT,
                    |serverUpdatedAt INTEGER NOT NULL,
                    |tallyUpdatedAt INTEGER NOT NULL,
                    |companyId TEXT,
                    |userId TEXT,
                    |userName TEXT,
                    |userEmail TEXT,
                    |isDeleted INTEGER NOT NULL,
                    |updatedAt INTEGER NOT NULL,
                    |createdAt INTEGER NOT NULL,
                    |unit TEXT,
                    |desc TEXT,
                    |gstApplicable INTEGER NOT NULL,
                    |hsnCode TEXT,
                    |igst REAL NOT NULL,
                    |cgst REAL NOT NULL,
                    |sgst REAL NOT NULL,
                    |cess REAL NOT NULL,
                    |cessOnRate REAL NOT NULL,
                    |status TEXT,
                    |tallyErrorMessage TEXT,
                    |tallyMasterId TEXT,
                    |mrpDetails TEXT,
                    |standardCostList TEXT,
                    |standardPriceList TEXT,
                    |PRIMARY KEY(_id)
                    |)""".trimMargin()
            )
            // This index covers parentGroup only, unlike ledger_entry's composite index, so
            // lookups on this table by name alone get no index.
            database.execSQL("""CREATE INDEX IF NOT EXISTS index_stock_item_entry_parentGroup ON stock_item_entry (parentGroup)""")
        }
    }

    /**
     * Adds four nullable detail columns to order_entry. No migration here creates order_entry, so
     * every database at version 7 must already contain it; otherwise the first ALTER throws and
     * the upgrade stops.
     */
    val FROM_7_TO_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite's ADD COLUMN has no IF NOT EXISTS form, so each of these statements must run
            // exactly once per database. Existing rows read NULL in every new column.
            database.execSQL(
                """ALTER TABLE order_entry ADD COLUMN dispatchDetail TEXT""".trimMargin()
            )
            database.execSQL(
                """ALTER TABLE order_entry ADD COLUMN orderDetail TEXT""".trimMargin()
            )
            database.execSQL(
                """ALTER TABLE order_entry ADD COLUMN buyerDetail TEXT""".trimMargin()
            )
            database.execSQL(
                """ALTER TABLE order_entry ADD COLUMN consigneeDetail TEXT""".trimMargin()
            )
        }
    }

    /**
     * Creates party with partyName as its TEXT primary key. Inserting a name that is already
     * present violates the key constraint instead of adding a second row.
     */
    val FROM_8_TO_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS party(
                    |partyName TEXT NOT NULL,
                    |PRIMARY KEY(partyName))""".trimMargin()
            )
            database.execSQL(
                """CREATE INDEX IF NOT EXISTS index_party_partyName ON party (partyName)"""
            )
        }
    }

    /**
     * Adds a nullable priceLevel column to three voucher tables. ledger_entry has had priceLevel
     * since FROM_5_TO_6, while journal_voucher_entry and transaction_entry never receive it here.
     */
    val FROM_9_TO_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """ALTER TABLE invoice_entry ADD COLUMN priceLevel TEXT""".trimMargin()
            )
            database.execSQL(
                """ALTER TABLE inventory_voucher_entry ADD COLUMN priceLevel TEXT""".trimMargin()
            )
            database.execSQL(
                """ALTER TABLE order_entry ADD COLUMN priceLevel TEXT""".trimMargin()
            )
        }
    }
    /**
     * Gives invoice_entry the billEntries column that transaction_entry has had since FROM_1_TO_2.
     * Invoices that already exist read NULL there.
     */
    val FROM_10_TO_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """ALTER TABLE invoice_entry ADD COLUMN billEntries TEXT""".trimMargin()
            )
        }
    }
    /**
     * Creates app_settings keyed by localKey, so there is one row per local key whatever its
     * userId or companyId. remoteKey and entity are NOT NULL, while value may be NULL.
     */
    val FROM_11_TO_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // isDirty is INTEGER NOT NULL with no default, so every insert into app_settings has
            // to give it a value.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS app_settings(
                    |localKey TEXT NOT NULL,
                    |remoteKey TEXT NOT NULL,
                    |value TEXT,
                    |entity TEXT NOT NULL,
                    |updatedAt INTEGER NOT NULL,
                    |userId TEXT,
                    |companyId TEXT,
                    |isDirty INTEGER NOT NULL,
                    |PRIMARY KEY(localKey))""".trimMargin()
            )
        }
    }
    /**
     * Adds a nullable gstRegistrationType column to ledger_entry; existing ledger rows read NULL
     * there.
     */
    val FROM_12_TO_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("""ALTER TABLE ledger_entry ADD COLUMN gstRegistrationType TEXT""".trimMargin())
        }
    }

    /**
     * Creates invoice_auto_share_status with one row per invoiceId. Its updatedAt column is TEXT,
     * unlike the INTEGER updatedAt of every other table created here, so a stored number takes
     * text affinity and compares as text.
     */
    val FROM_13_TO_14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS invoice_auto_share_status(
                    |invoiceId TEXT NOT NULL,
                    |autoShareStatus TEXT NOT NULL,
                    |updatedAt TEXT NOT NULL,
                    |PRIMARY KEY(invoiceId))""".trimMargin()
            )
        }
    }

    /**
     * Adds voucherClassName to the same three tables that received priceLevel in FROM_9_TO_10.
     * journal_voucher_entry and transaction_entry are again left out.
     */
    val FROM_14_TO_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add voucherClassName to invoice_entry
            database.execSQL(
                """ALTER TABLE invoice_entry ADD COLUMN voucherClassName TEXT""".trimMargin()
            )
            // Add voucherClassName to order_entry
            database.execSQL(
                """ALTER TABLE order_entry ADD COLUMN voucherClassName TEXT""".trimMargin()
            )
            // Add voucherClassName to inventory_voucher_entry
            database.execSQL(
                """ALTER TABLE inventory_voucher_entry ADD COLUMN voucherClassName TEXT""".trimMargin()
            )
        }
    }

    /**
     * Adds the same four nullable columns to each of the five voucher tables, which makes twenty
     * ALTER statements in all. If any one of them throws, the whole upgrade transaction is rolled
     * back and the database keeps its old version.
     */
    val FROM_15_TO_16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // invoice_entry
            database.execSQL("ALTER TABLE invoice_entry ADD COLUMN partyStateName TEXT")
            database.execSQL("ALTER TABLE invoice_entry ADD COLUMN placeOfSupply TEXT")
            database.execSQL("ALTER TABLE invoice_entry ADD COLUMN companyGstIn TEXT")
            database.execSQL("ALTER TABLE invoice_entry ADD COLUMN companyGstState TEXT")
            // order_entry
            database.execSQL("ALTER TABLE order_entry ADD COLUMN partyStateName TEXT")
            database.execSQL("ALTER TABLE order_entry ADD COLUMN placeOfSupply TEXT")
            database.execSQL("ALTER TABLE order_entry ADD COLUMN companyGstIn TEXT")
            database.execSQL("ALTER TABLE order_entry ADD COLUMN companyGstState TEXT")
            // journal_voucher_entry
            database.execSQL("ALTER TABLE journal_voucher_entry ADD COLUMN partyStateName TEXT")
            database.execSQL("ALTER TABLE journal_voucher_entry ADD COLUMN placeOfSupply TEXT")
            database.execSQL("ALTER TABLE journal_voucher_entry ADD COLUMN companyGstIn TEXT")
            database.execSQL("ALTER TABLE journal_voucher_entry ADD COLUMN companyGstState TEXT")
            // transaction_entry
            database.execSQL("ALTER TABLE transaction_entry ADD COLUMN partyStateName TEXT")
            database.execSQL("ALTER TABLE transaction_entry ADD COLUMN placeOfSupply TEXT")
            database.execSQL("ALTER TABLE transaction_entry ADD COLUMN companyGstIn TEXT")
            database.execSQL("ALTER TABLE transaction_entry ADD COLUMN companyGstState TEXT")
            // inventory_voucher_entry
            database.execSQL("ALTER TABLE inventory_voucher_entry ADD COLUMN partyStateName TEXT")
            database.execSQL("ALTER TABLE inventory_voucher_entry ADD COLUMN placeOfSupply TEXT")
            database.execSQL("ALTER TABLE inventory_voucher_entry ADD COLUMN companyGstIn TEXT")
            database.execSQL("ALTER TABLE inventory_voucher_entry ADD COLUMN companyGstState TEXT")
        }
    }

    /**
     * Adds three nullable columns to order_entry. Databases already at version 17 never run this
     * step again, so any further change needs a new FROM_17_TO_18 rather than an edit to an
     * existing step.
     */
    val FROM_16_TO_17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE order_entry ADD COLUMN orderEntryId TEXT")
            database.execSQL("ALTER TABLE order_entry ADD COLUMN orderStatusTag TEXT")
            database.execSQL("ALTER TABLE order_entry ADD COLUMN quotationEntryId TEXT")
        }
    }

}
