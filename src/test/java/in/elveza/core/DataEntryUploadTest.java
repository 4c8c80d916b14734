/*
 * Drives the draft-entry presenters against a per-company Room database and a stub server,
 * checking how drafts are stored, counted, listed and uploaded. Presenter calls return LiveData,
 * so await observes each one forever and pumps the main looper through settleUntil until a
 * caller-given predicate holds. The upload test saves an invoice and a receipt and runs a company
 * sync. It waits until the stored invoice carries a server timestamp and the server log shows a
 * new receipt upload, then lists the server's invoices. The outcome tests use throwaway company
 * ids built from System.nanoTime and sort entries by timestamp, error message and status.
 */
package in.elveza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.enums.Status;
import in.elveza.fragment.StockItemEntryListFragment;
import in.elveza.host.PhoneHost;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.EntryTotalAndCount;
import in.elveza.pojo.Resource;
import in.elveza.pojo.User;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.pojo.room.StockItemEntry;
import in.elveza.pojo.room.TransactionEntry;
import in.elveza.presenters.InvoiceEntryPresenter;
import in.elveza.presenters.StockItemEntryPresenter;
import in.elveza.presenters.TransactionEntryPresenter;
import in.elveza.request.OrderEntrySearchRequest;
import in.elveza.response.GetInvoiceEntriesResponse;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.SyncedCompany;
import in.elveza.utils.AppDatabase;
import in.elveza.utils.Utils;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.joda.time.DateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * An invoice saved the way CreateInvoiceActivity saves it lands in the company's Room
 * database, the entry list screens count and list it as pending, and the company sync (DataManager) uploads it:
 * the server lists it and the stored draft is no longer waiting for upload, and a pending receipt goes up with it.
 * The list screens then file entries
 * under pending, success or failed by what Tally reported.
 */
@RunWith(RobolectricTestRunner.class)
public class DataEntryUploadTest {
    /**
     * Static so serve can set it once; receiptUploads reads its request log.
     */
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    @Test
    public void aSavedInvoiceIsListedPendingAndTheSyncUploadsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String companyId = SyncedCompany.open();
        CompanyObject company = CompanyObject.getCurrCompany(app);
        User user = User.getCurrentUser(app);

        InvoiceEntry invoice = new InvoiceEntry();
        // A fresh id, so the pending list and the server listing can be matched to this invoice
        // alone.
        invoice._id = Utils.createTransactionID();
        invoice.type = "Sales";
        invoice.status = "Open";
        invoice.partyId = "Sharma Traders";
        invoice.date = DateTime.now().getMillis();
        invoice.companyId = companyId;
        invoice.userId = user.id;
        ItemEntry item = new ItemEntry();
        item.name = "Steel Rod 12mm";
        item.invQuantity = 4;
        item.rate = 250;
        item.amount = 1000;
        invoice.items = Collections.singletonList(item);
        invoice.total = 1000;
        InvoiceEntryPresenter presenter = new InvoiceEntryPresenter(app, companyId);
        // The insert's LiveData can emit LOADING first; the test waits for any other status, then
        // requires SUCCESS.
        assertEquals(Status.SUCCESS, await(presenter.insertEntry(invoice), r -> r.getStatus() != Status.LOADING).getStatus());

        // The list screen's view for this user (the company database may hold other users' drafts).
        OrderEntrySearchRequest search = new OrderEntrySearchRequest();
        search.type = "Sales";
        // The window runs from today's midnight to one millisecond before tomorrow's midnight,
        // covering the invoice dated now.
        search.startDate = new DateTime().withTimeAtStartOfDay().getMillis();
        search.endDate = new DateTime().withTimeAtStartOfDay().plusDays(1).minusMillis(1).getMillis();
        search.restrictedAccess = true;
        search.userId = user.id;
        Resource<EntryTotalAndCount> counts = await(presenter.getTotalBySearchRequest(search, true), r -> r.getStatus() != Status.LOADING);
        assertEquals(1, counts.getData().getPendingCount());
        // 1000 is the invoice total set above, 4 units at a rate of 250.
        assertEquals(1000.0, counts.getData().getEntryTotal(), 0.001);
        // The list can emit empty before the row shows up, so the wait is for a non-empty list
        // rather than for any value.
        List<InvoiceEntry> pending = await(presenter.getPendingEntriesBySearchRequest(search, true), list -> !list.isEmpty());
        assertEquals(invoice._id, pending.get(0)._id);
        assertEquals("Steel Rod 12mm", pending.get(0).items.get(0).name);

        TransactionEntry receipt = new TransactionEntry();
        receipt._id = Utils.createTransactionID();
        receipt.companyId = companyId;
        receipt.type = "Receipt";
        receipt.partyId = "Rao Retail";
        receipt.total = 5_500;
        receipt.date = invoice.date;
        receipt.status = TransactionEntry.STATUS_OPEN;
        // Counted before the insert, so the later wait needs an upload request newer than any
        // earlier sync's.
        long receiptUploads = receiptUploads();
        // observeForever keeps the returned LiveData active without a lifecycle owner; the result
        // itself is not checked.
        new TransactionEntryPresenter(app, companyId).insertEntry(receipt).observeForever(result -> { });

        // A company sync ends by uploading the drafts still waiting (the first sync may still be at that step).
        SyncedCompany.sync(company);
        // The same per-company database the presenters wrote to.
        AppDatabase db = AppDatabase.getInstance(app, companyId);
        // A positive serverUpdatedAt on the stored invoice is taken as the sign its upload came
        // back; both conditions must hold within 60 seconds.
        settleUntil(() -> serverUpdatedAt(db, invoice._id) > 0 && receiptUploads() > receiptUploads, 60);

        AtomicReference<GetInvoiceEntriesResponse> listed = new AtomicReference<>();
        // The service answers through a callback, so the AtomicReference carries the response out;
        // a failure throws from inside the callback.
        new ElveZaServicev2().getAllInvoiceEntries(company, 0, new ElveZaServicev2.GetInvoiceEntriesCallback() {
            public void onGetInvoiceEntriesSuccess(GetInvoiceEntriesResponse response) { listed.set(response); }
            public void onGetInvoiceEntriesFailure(String err) { throw new AssertionError(err); }
        });
        settleUntil(() -> listed.get() != null, 10);
        // The server's copy must be found by id and still hold exactly one item.
        assertTrue(listed.get().entries.stream().anyMatch(e -> invoice._id.equals(e._id) && e.items.size() == 1));
        // runBlocking lets Java call the suspending DAO method; an empty result means no invoice
        // of this company is left waiting for upload.
        assertTrue(((List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db.getInvoiceEntryDao().getEntriesTobeUploaded(c))).isEmpty());
    }

    /** Entries come back from the server with Tally's outcome; the list screens file them under it. */
    @Test
    public void theListScreensFileEntriesByTallysOutcome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A unique company id per run gives an empty database, so the counts below see only these
        // four entries.
        InvoiceEntryPresenter presenter = new InvoiceEntryPresenter(app, "outcomes-" + System.nanoTime());
        long now = DateTime.now().getMillis();
        // All four share the date now and every one gets serverUpdatedAt set; totals of 100, 200,
        // 400 and 800 make each sum show which entries it includes.
        InvoiceEntry waiting = entry("waiting", now, 100), posted = entry("posted", now, 200),
                failed = entry("failed", now, 400), rejected = entry("rejected", now, 800);
        // Expected filing: a timestamp alone is success, a timestamp plus an error is failed, the
        // Rejected status is failed, and waiting, with neither, is pending.
        posted.tallyUpdatedAt = failed.tallyUpdatedAt = now;
        failed.tallyErrorMessage = "Ledger 'Sharma Traders' does not exist";
        rejected.status = "Rejected";
        assertEquals(Status.SUCCESS, await(presenter.insertEntries(java.util.Arrays.asList(waiting, posted, failed, rejected)),
                r -> r.getStatus() != Status.LOADING).getStatus());

        OrderEntrySearchRequest search = new OrderEntrySearchRequest();
        search.type = "Sales";
        search.startDate = now - 1000;
        search.endDate = now + 1000;
        EntryTotalAndCount counts = await(presenter.getTotalBySearchRequest(search, true), r -> r.getStatus() != Status.LOADING).getData();
        assertEquals(1, counts.getPendingCount());
        assertEquals(1, counts.getSuccessCount());
        assertEquals(2, counts.getFailedCount());
        // 1500 = 100 + 200 + 400 + 800, so the entry total spans every outcome, not only pending.
        assertEquals(1500.0, counts.getEntryTotal(), 0.001);
        assertEquals("posted", await(presenter.getSuccessEntriesBySearchRequest(search, true), l -> !l.isEmpty()).get(0)._id);
        // Ordering by total puts rejected (800) ahead of failed (400), so the failed list must
        // come back in descending total order.
        search.filterBy = "total";
        // Waiting for both rows keeps the test from reading an emission that holds only one of
        // them.
        List<InvoiceEntry> failedList = await(presenter.getFailedEntriesBySearchRequest(search, true), l -> l.size() == 2);
        assertEquals("rejected", failedList.get(0)._id);
    }

    // Guards the stock-item list's Failed count: failed and rejected items must be counted as failed, not shown as 0.
    @Test
    public void theStockItemListCountsFailedItems() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A unique id per run again, so only the four items below are counted.
        StockItemEntryPresenter presenter = new StockItemEntryPresenter(app, "stock-outcomes-" + System.nanoTime());
        long now = DateTime.now().getMillis();
        StockItemEntry waiting = stockItem("Glue Stick", now), posted = stockItem("Stapler", now),
                failed = stockItem("Notebook", now), rejected = stockItem("Ball Pen Box", now);
        // The same filing as the invoice test, but only counts are checked, since stock items
        // carry no totals here.
        posted.tallyUpdatedAt = failed.tallyUpdatedAt = now;
        failed.tallyErrorMessage = "Stock group 'Stationery' does not exist";
        // Rejected has no timestamp and no error; its status alone must put it under failed,
        // making 2 together with the errored item.
        rejected.status = StockItemEntry.STATUS_REJECTED;
        assertEquals(Status.SUCCESS, await(presenter.insertEntries(java.util.Arrays.asList(waiting, posted, failed, rejected)),
                r -> r.getStatus() != Status.LOADING).getStatus());

        // as StockItemEntryListActivity asks for the counts on its Pending, Success and Failed tabs
        OrderEntrySearchRequest search = new OrderEntrySearchRequest();
        search.startDate = now - 1000;
        search.endDate = now + 1000;
        // The stock presenter's count query takes only the search, unlike the invoice presenter's
        // total query.
        EntryTotalAndCount counts = await(presenter.getCountBySearchRequest(search), r -> r.getStatus() != Status.LOADING).getData();
        assertEquals(1, counts.getPendingCount());
        assertEquals(1, counts.getSuccessCount());
        assertEquals(2, counts.getFailedCount());
    }

    @Test
    public void aStockItemTabTheSystemRecreatesStillListsItsEntries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String companyId = SyncedCompany.open();
        long now = DateTime.now().getMillis();
        // The item is stored under the opened company's id, which the fragment's list should read.
        await(new StockItemEntryPresenter(app, companyId).insertEntries(Collections.singletonList(stockItem("Glue Stick", now))),
                r -> r.getStatus() != Status.LOADING);
        OrderEntrySearchRequest search = new OrderEntrySearchRequest();
        search.startDate = now - 1000;
        search.endDate = now + 1000;
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, StockItemEntryListFragment.getInstance("PENDING", search), "pending").commitNow();
        screen.recreate(); // a rotation: the system builds the Pending tab again
        // Passes only if the fragment rebuilt by the system, not by getInstance, still queries and
        // fills its list within 10 seconds.
        settleUntil(() -> ((RecyclerView) screen.get().findViewById(R.id.orders_layout)).getAdapter().getItemCount() > 0, 10);
    }

    private static StockItemEntry stockItem(String name, long createdAt) {
        StockItemEntry item = new StockItemEntry();
        // The name doubles as the id, so names must be unique within one test.
        item._id = name;
        item.name = name;
        item.status = StockItemEntry.STATUS_OPEN;
        item.createdAt = createdAt;
        return item;
    }

    private static InvoiceEntry entry(String id, long date, double total) {
        InvoiceEntry entry = new InvoiceEntry();
        entry._id = id;
        entry.type = "Sales";
        entry.status = "Open";
        entry.date = date;
        entry.total = total;
        // serverUpdatedAt is set on every entry; only tallyUpdatedAt, the error message and status
        // tell the outcomes apart.
        entry.serverUpdatedAt = date;
        return entry;
    }

    private static long receiptUploads() {
        // Counts matching request lines over the server's whole life, so callers compare against a
        // count taken earlier.
        return server.log().stream().filter(line -> line.contains("/dataentry/upload_transaction_entries")).count();
    }

    private static long serverUpdatedAt(AppDatabase db, String id) {
        try {
            InvoiceEntry stored = (InvoiceEntry) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> db.getInvoiceEntryDao().getEntry(id, c));
            // 0 stands both for a missing row and for a row that was never stamped.
            return stored == null ? 0 : stored.serverUpdatedAt;
        } catch (InterruptedException e) {
            // Wraps the checked interrupt so the method can be called from a BooleanSupplier.
            throw new IllegalStateException(e);
        }
    }

    private static <T> T await(LiveData<T> live, Predicate<T> done) throws InterruptedException {
        AtomicReference<T> last = new AtomicReference<>();
        // The observer is never removed, so last always holds the newest emission.
        live.observeForever(last::set);
        // A null value is treated as not yet emitted.
        settleUntil(() -> last.get() != null && done.test(last.get()), 10);
        return last.get();
    }

    private static void settleUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        // The loop runs seconds × 10 rounds, each advancing the looper 100 ms and sleeping 100 ms;
        // for example, 10 gives 100 rounds, about 10 seconds of real waiting.
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // Checked once more after the loop, so a condition met on the last round passes and one
        // never met fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }
}
