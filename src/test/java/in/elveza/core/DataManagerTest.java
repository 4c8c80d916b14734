/*
 * Syncs the demo company from the stub server and reads the downloaded Realm through the report
 * DAOs. It checks record counts, totals, ordering and one party's outstanding bills over a fixed
 * financial year. fy builds the shared SearchRequest for that year, and salesTotal opens and
 * closes the company's Realm around a single query. The re-sync test syncs again three times:
 * unchanged, with a rejected token, and for a company the server does not know. Each time it
 * checks the callback the sync returns, and it checks that the sales total stays put.
 */
package in.elveza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.dao.InvoiceDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.dao.TransactionDao;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.Transaction;
import in.elveza.testing.SyncedCompany;
import in.elveza.utils.RealmUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Company data sync: the day book DataManager downloads lands in the Realm where the report queries read
 * it, and a re-sync reports "no new data" and handles the server's refusals (DataEntryUploadTest checks that a sync
 * uploads the phone's pending entries).
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private static final long FY_START = 1711909800000L; // 1 Apr 2024 00:00 IST
    private static final long FY_END = 1743445799999L; // 31 Mar 2025 23:59:59.999 IST
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serve() throws Exception {
        // The returned server handle is not kept; these tests reach the server only through syncs.
        PhoneHost.serve();
    }

    private static SearchRequest fy(String type) {
        SearchRequest request = new SearchRequest();
        request.startDate = FY_START;
        request.endDate = FY_END;
        request.type = type;
        // Every request gets its own empty, mutable party list.
        request.partyIdList = new ArrayList<>();
        return request;
    }

    private static double salesTotal(String companyId) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            return InvoiceDao.getInvoiceTotal(realm, fy("Sales"));
        } finally {
            // In finally, so the Realm is closed even when the query throws.
            RealmUtils.close(realm, false);
        }
    }

    @Test
    public void theSyncedDayBookIsWhatTheReportsRead() {
        String companyId = SyncedCompany.open();
        // Opening a synced company must also make it the one getCurrCompanyId returns.
        assertEquals("the sync makes the company current", companyId, CompanyObject.getCurrCompanyId(context));
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            // 16 ledgers: the three GST duty ledgers among them
            assertEquals("ledgers, invoices, receipts/payments, journals, orders, stock vouchers", "16 6 6 1 2 2",
                    realm.where(Customer.class).count() + " " + realm.where(Invoice.class).count() + " "
                            + realm.where(Transaction.class).count() + " " + realm.where(Journal.class).count() + " "
                            + realm.where(Order.class).count() + " " + realm.where(InventoryVouchers.class).count());
            // The delta of 0 demands the exact total.
            assertEquals(36_700, InvoiceDao.getInvoiceTotal(realm, fy("Sales")), 0);
            List<String> register = new ArrayList<>();
            // Kept in the order getByRequest returns; the check below expects newest first, S/4
            // down to S/1.
            for (Invoice invoice : InvoiceDao.getByRequest(realm, fy("Sales"), context)) {
                register.add(invoice.realmGet$customId());
            }
            assertEquals("the sales register", "[S/4, S/3, S/2, S/1]", register.toString());
            double receipts = 0;
            // This query returns transactions rather than a sum, so the loop adds up their totals.
            for (Transaction receipt : TransactionDao.getTotalForDateRangeByCustomTypeAndParty(realm, fy("Receipt"))) {
                receipts += receipt.realmGet$total();
            }
            assertEquals(52_900, receipts, 0);
            assertEquals("receivable", 38_800, OutstandingDao.getTotalByType(realm, fy("Receivable")), 0);
            assertEquals("payable", 31_000, OutstandingDao.getTotalByType(realm, fy("Payable")), 0);
            // The same year's Receivable request, narrowed to one party.
            SearchRequest kumar = fy("Receivable");
            kumar.partyId = "Kumar Enterprises";
            List<String> bills = new ArrayList<>();
            // Reads the bills list straight off the party's outstanding record.
            for (Bill bill : OutstandingDao.getAllBySearchRequest(realm, kumar).realmGet$bills()) {
                bills.add(bill.realmGet$customId() + " " + bill.realmGet$amount());
            }
            assertEquals("the party's open bills, oldest first", "[S/1 7900.0, S/4 10400.0]", bills.toString());
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    @Test
    public void aBillOlderThanTheDueWindowIsNotDue() {
        String companyId = SyncedCompany.open();
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            // Kumar's S/1 and S/4 date from FY 2024-25, long before the window's one day
            assertEquals(0, OutstandingDao.getDueAndOutstandingAmount(context, realm, companyId, "Receivable", "Kumar Enterprises", 0, 1).dueAmount, 0);
            // 18,300 = 7,900 + 10,400, the two open bills listed in the first test.
            assertEquals("no upper bound", 18_300, OutstandingDao.getDueAndOutstandingAmount(context, realm, companyId, "Receivable", "Kumar Enterprises", 0, 0).dueAmount, 0);
        } finally {
            RealmUtils.close(realm, false);
        }
    }

    @Test
    public void aGodownListWithANullEntryKeepsTheGodownAfterIt() throws Exception {
        // The leading null checks that parsing skips a null entry without losing the object after
        // it.
        JsonParser parser = new JsonFactory().createParser("[null, {\"name\": \"Main Location\"}]");
        // Moves onto START_ARRAY, so each nextToken in the loop lands on the next element.
        parser.nextToken();
        List<String> godowns = new ArrayList<>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
            // For the null token, parseJSON must return null and leave the parser so that the next
            // nextToken reaches the object.
            Godown godown = Godown.parseJSON(parser);
            if (godown != null) {
                godowns.add(godown.realmGet$name());
            }
        }
        assertEquals("[Main Location]", godowns.toString());
    }

    @Test
    public void aResyncFindsNothingNewAndReportsRefusals() {
        String companyId = SyncedCompany.open();
        CompanyObject company = CompanyObject.getCurrCompany(context);
        // sync returns the callback the sync ended with; syncing unchanged server data again must
        // report STATUS_NO_DATA.
        DataManager.OnDataManagerCallback again = (DataManager.OnDataManagerCallback) SyncedCompany.sync(company);
        assertEquals(DataManager.STATUS_NO_DATA, again.status);
        assertEquals("no new data keeps the data", 36_700, salesTotal(companyId), 0);

        String token = LocalConfig.getStringValue(context, "user_token");
        // The saved token is put back afterwards so the following sync can authenticate.
        LocalConfig.putStringValue(context, "user_token", "expired");
        DataManager.OnDataManagerCallback refused = (DataManager.OnDataManagerCallback) SyncedCompany.sync(company);
        // Status and message are compared as one string, so a failure shows both.
        assertEquals(DataManager.STATUS_FAILURE + " Invalid token", refused.status + " " + refused.message);
        assertEquals("a refused sync keeps the data", 36_700, salesTotal(companyId), 0);
        LocalConfig.putStringValue(context, "user_token", token);

        CompanyObject gone = CompanyObject.getCurrCompany(context);
        // The current company object, with its id replaced by one the stub server does not know.
        gone.companyId = "deleted-on-server";
        List<CompanyObject> list = CompanyObject.getUserCompanyList(context);
        list.add(gone);
        CompanyObject.setUserCompanyList(context, list);
        // Before syncing, the unknown company is added to the user's company list and given the
        // current role under its id.
        UserRole.putCurrentUserRole(context, UserRole.getCurrentUserRole(context, companyId), gone.companyId);
        // Here the result is a different callback type, On404ErrorCallback, rather than a status
        // on OnDataManagerCallback.
        assertTrue("a company the server no longer has goes back to the company list",
                SyncedCompany.sync(gone) instanceof DataManager.On404ErrorCallback);
    }
}
