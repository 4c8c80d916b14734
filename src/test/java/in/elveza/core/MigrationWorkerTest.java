/*
 * Writes an old-format draft into the current Realm for a per-run company, then runs the migration
 * worker directly, without WorkManager. The worker comes from the WorkerFactory of the app's
 * WorkManager configuration. It gets the company and subscription ids as input data and runs on a
 * single-thread executor the test creates. Each test then reads the company's Room database
 * through the DAO's upload query using runBlocking and checks the moved row. Both tests repeat
 * this setup and differ only in the draft type and the fields checked.
 */
package in.elveza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import in.elveza.dao.TransactionEntryDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.data_entry.InvoiceEntry;
import in.elveza.pojo.data_entry.TransactionEntry;
import in.elveza.utils.AppDatabase;
import in.elveza.utils.RealmUtils;

import io.realm.Realm;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The migration worker MainActivity enqueues on start moves a draft still waiting for upload from the company's
 * Realm into its Room database, where the sync's upload query finds it.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationWorkerTest {

    @Test
    public void aPendingRealmDraftMovesToRoomAndWaitsThereForUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CompanyObject company = new CompanyObject();
        // A nanoTime suffix gives each run a new company id, so its Room database holds no earlier
        // rows.
        company.realmSet$companyId("migrating-" + System.nanoTime());
        company.realmSet$subscriptionId("sub-1");
        // Made current before the draft is written through getCurrentRealm.
        CompanyObject.setCurrentCompany(app, company);

        TransactionEntry draft = new TransactionEntry();
        draft._id = "receipt-1";
        draft.type = "Receipt";
        draft.partyId = "Sharma Traders";
        draft.total = 5000;
        draft.status = "Open";
        // The draft is the data_entry TransactionEntry stored in Realm, not the Room class of the
        // same simple name that is read back below.
        draft.dataVersion = 3;
        draft.companyId = company.realmGet$companyId();
        draft.userId = "user-1";
        draft.userName = "Entry Maker";
        Realm realm = RealmUtils.getCurrentRealm();
        // insertOrUpdate inside a transaction, so writing the same id again replaces the row
        // instead of adding a second one.
        realm.executeTransaction(r -> r.insertOrUpdate(draft));

        // The input MainActivity.onCreate enqueues it with, the worker made by the app's WorkManager configuration.
        Data input = new Data.Builder().putString("key_company_id", company.realmGet$companyId())
                .putString("key_subscription_id", company.realmGet$subscriptionId()).build();
        // The cast requires the Application to implement Configuration.Provider and throws
        // ClassCastException otherwise.
        WorkerFactory factory = ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory();
        ExecutorService background = Executors.newSingleThreadExecutor();
        // createWorkerWithDefaultFallback asks the app's factory first and falls back to
        // reflective construction from the class name if the factory returns null.
        ListenableWorker worker = factory.createWorkerWithDefaultFallback(app, MigrationWorker.class.getName(),
                new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0,
                        background, new WorkManagerTaskExecutor(background), factory, null, null));
        // startWork returns a future; the 20-second limit turns a hung worker into a
        // TimeoutException instead of a stuck test.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(20, TimeUnit.SECONDS));

        AppDatabase db = AppDatabase.getInstance(app, company.realmGet$companyId());
        // Queries through the Room DAO's upload method, so a match shows the draft is queued for
        // upload, not merely stored.
        List<?> toUpload = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db.getTransactionEntryDao().getEntriesToBeUploaded(c));
        assertEquals(1, toUpload.size());
        // Written fully qualified because the imported TransactionEntry is the Realm class.
        in.elveza.pojo.room.TransactionEntry moved = (in.elveza.pojo.room.TransactionEntry) toUpload.get(0);
        assertEquals("receipt-1", moved._id);
        assertEquals(5000.0, moved.total, 0.001);
        // The Realm side must be empty once the move is done.
        assertTrue(TransactionEntryDao.getAll(RealmUtils.getCurrentRealm()).isEmpty());
    }

    @Test
    public void aPendingRealmInvoiceKeepsItsPartysMasterIdInRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CompanyObject company = new CompanyObject();
        company.realmSet$companyId("migrating-" + System.nanoTime());
        company.realmSet$subscriptionId("sub-1");
        CompanyObject.setCurrentCompany(app, company);

        // An edit of the demo sales voucher 1000 for Kumar Enterprises (ledger master id 203), not yet uploaded.
        InvoiceEntry draft = new InvoiceEntry();
        draft._id = "invoice-1";
        draft.type = "Sales";
        draft.partyId = "Kumar Enterprises";
        draft.partyMasterId = "203";
        // Unlike the receipt test, this draft carries master ids, and the party's must survive the
        // move.
        draft.tallyMasterId = "1000";
        draft.total = 7900;
        draft.status = InvoiceEntry.STATUS_OPEN;
        draft.companyId = company.realmGet$companyId();
        draft.userId = "user-1";
        draft.userName = "Entry Maker";
        Realm realm = RealmUtils.getCurrentRealm();
        realm.executeTransaction(r -> r.insertOrUpdate(draft));

        Data input = new Data.Builder().putString("key_company_id", company.realmGet$companyId())
                .putString("key_subscription_id", company.realmGet$subscriptionId()).build();
        WorkerFactory factory = ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory();
        ExecutorService background = Executors.newSingleThreadExecutor();
        ListenableWorker worker = factory.createWorkerWithDefaultFallback(app, MigrationWorker.class.getName(),
                new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0,
                        background, new WorkManagerTaskExecutor(background), factory, null, null));
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(20, TimeUnit.SECONDS));

        AppDatabase db = AppDatabase.getInstance(app, company.realmGet$companyId());
        // The invoice DAO spells its method getEntriesTobeUploaded, unlike the transaction DAO's
        // getEntriesToBeUploaded.
        List<?> toUpload = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db.getInvoiceEntryDao().getEntriesTobeUploaded(c));
        assertEquals(1, toUpload.size());
        in.elveza.pojo.room.InvoiceEntry moved = (in.elveza.pojo.room.InvoiceEntry) toUpload.get(0);
        assertEquals("invoice-1", moved._id);
        // The party's master id must reach the Room row unchanged.
        assertEquals("203", moved.partyMasterId);
    }
}
