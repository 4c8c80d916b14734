/*
 * Room database that offers one DAO accessor per entity group and keeps a single shared instance
 * bound to the current company. getInstance derives the file name from the company id and
 * registers the migration steps so Room can upgrade an older file in place. It replaces the cached
 * instance whenever a different company is requested. The static executor is a shared four-thread
 * pool named for database writes.
 */
package in.elveza.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import in.elveza.dao.AppSettingRoomDao;
import in.elveza.dao.InventoryVoucherEntryRoomDao;
import in.elveza.dao.InvoiceAutoShareStatusDao;
import in.elveza.dao.InvoiceEntryRoomDao;
import in.elveza.dao.JournalVoucherEntryRoomDao;
import in.elveza.dao.LedgerEntryRoomDao;
import in.elveza.dao.OrderEntryRoomDao;
import in.elveza.dao.PartyRoomDao;
import in.elveza.dao.StockItemEntryRoomDao;
import in.elveza.dao.TransactionEntryRoomDao;
import in.elveza.room.Migrations;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Room supplies the implementation of these abstract getters; each returns the DAO for one
     * group of tables in this company's file.
     */
    public abstract LedgerEntryRoomDao getLedgerEntryDao();

    public abstract PartyRoomDao getPartyDao();

    public abstract InvoiceEntryRoomDao getInvoiceEntryDao();

    public abstract TransactionEntryRoomDao getTransactionEntryDao();

    public abstract JournalVoucherEntryRoomDao getJournalEntryDao();

    public abstract OrderEntryRoomDao getOrderEntryDao();

    public abstract InvoiceAutoShareStatusDao getInvoiceAutoShareStatusDao();

    public abstract StockItemEntryRoomDao getStockItemEntryDao();

    public abstract InventoryVoucherEntryRoomDao getInventoryVoucherEntryDao();

    public abstract AppSettingRoomDao getAppSettingDao();

    /**
     * Holds only the most recently requested company's database; asking for another company
     * overwrites it.
     */
    private static volatile AppDatabase INSTANCE;

    private static final int NUMBER_OF_THREADS = 4;

    /**
     * Being static, the pool is shared by every company's database and is not rebuilt when
     * INSTANCE changes.
     */
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    /**
     * Name of the file INSTANCE was built from; it is compared case-insensitively with the
     * requested name to decide whether to rebuild.
     */
    private static volatile String DATA_BASE_NAME;

    // One database file per company; switching company rebuilds the instance.
    public static synchronized AppDatabase getInstance(final Context context, final String companyId) {
        // Example: company id "ABC" gives "room-ABC.db". A later call with "abc" gives
        // "room-abc.db", which equalsIgnoreCase treats as the same, so the cached instance is
        // returned. A null id yields "room-null.db" through string concatenation.
        final String dataBaseName = "room-" + companyId + ".db";
        // The method is synchronized, so a caller reads DATA_BASE_NAME and INSTANCE together, never
        // the name of a company whose database another thread is still building.
        if (INSTANCE == null || !dataBaseName.equalsIgnoreCase(DATA_BASE_NAME)) {
            // A static synchronized method already holds the monitor of AppDatabase.class, so this
            // block re-enters the same lock, and the repeated check always matches the outer one.
            synchronized (AppDatabase.class) {
                if (INSTANCE == null || !dataBaseName.equalsIgnoreCase(DATA_BASE_NAME)) {
                    // The name must be stored before building because the builder below reads it
                    // for the file name.
                    DATA_BASE_NAME = dataBaseName;
                    // The application context keeps the database from holding a reference to an
                    // activity. Room applies the registered migrations in sequence, from the
                    // file's stored version up to the current one; if no path of migrations
                    // exists, Room throws when the file is opened.
                    INSTANCE =
                            Room.databaseBuilder(context.getApplicationContext(),
                                    AppDatabase.class, DATA_BASE_NAME
                            )
                                    .addMigrations(Migrations.INSTANCE.getFROM_1_TO_2())
                                    .addMigrations(Migrations.INSTANCE.getFROM_2_TO_3())
                                    .addMigrations(Migrations.INSTANCE.getFROM_3_TO_4())
                                    .addMigrations(Migrations.INSTANCE.getFROM_4_TO_5())
                                    .addMigrations(Migrations.INSTANCE.getFROM_5_TO_6())
                                    .addMigrations(Migrations.INSTANCE.getFROM_6_TO_7())
                                    .addMigrations(Migrations.INSTANCE.getFROM_7_TO_8())
                                    .addMigrations(Migrations.INSTANCE.getFROM_8_TO_9())
                                    .addMigrations(Migrations.INSTANCE.getFROM_9_TO_10())
                                    .addMigrations(Migrations.INSTANCE.getFROM_10_TO_11())
                                    .addMigrations(Migrations.INSTANCE.getFROM_11_TO_12())
                                    .addMigrations(Migrations.INSTANCE.getFROM_12_TO_13())
                                    .addMigrations(Migrations.INSTANCE.getFROM_13_TO_14())
                                    .addMigrations(Migrations.INSTANCE.getFROM_14_TO_15())
                                    .addMigrations(Migrations.INSTANCE.getFROM_13_TO_14())
                                    .addMigrations(Migrations.INSTANCE.getFROM_15_TO_16())
                                    .addMigrations(Migrations.INSTANCE.getFROM_16_TO_17())
                                    .build();
                }
            }
        }
        // A later call for a different company replaces this object, so a caller that kept it goes
        // on using the earlier company's database.
        return INSTANCE;
    }
}
