/*
 * Drives the register screens of the synced demo company on a simulated phone. Each register test
 * opens a register activity with a SearchRequest covering one financial year, waits for rows to
 * load, taps a party to reach its voucher list, then taps a voucher to reach its detail screen,
 * asserting the amounts and texts shown at each step. One test adds an extra invoice through
 * InvoiceDao and flags it deleted afterwards, so the other tests still count only the company's
 * own sales. Another stores a payroll voucher through PayrollDao and checks that its detail rows
 * are laid out one under another.
 */
package in.elveza.activity;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.assertStacked;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.shown;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norritro.androidcore.util.JSONUtils;

import in.elveza.R;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.PayrollDao;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Payroll;
import in.elveza.testing.SyncedCompany;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sales & purchase, receipts & payments, orders and delivery /
 * receipt notes registers: register → party → voucher, on the synced demo company (stubs/server/company.json); and the
 * voucher screen for a payroll voucher, which the demo company lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistersTest {
    /**
     * Together with FY_END this span is copied into every register's SearchRequest as startDate
     * and endDate, so each total asserted below covers exactly this year.
     */
    private static final long FY_START = 1711909800000L; // 1 Apr 2024 00:00 IST
    private static final long FY_END = 1743445799999L; // 31 Mar 2025 23:59:59.999 IST

    @BeforeClass
    public static void serve() throws Exception {
        // Runs once for the whole class before the first test, so every test below shares the same
        // served host.
        PhoneHost.serve();
    }

    /** The register as MainFragment.onDashItemClickListener starts it from the tile, this FY selected. */
    private static Activity register(Class<? extends Activity> screen, String tile) throws Exception {
        // The synced company must be open before the register starts, so the screen has the
        // company's data to list.
        SyncedCompany.open();
        SearchRequest request = new SearchRequest();
        request.startDate = FY_START;
        request.endDate = FY_END;
        // type picks which register the screen lists, using the dashboard tile's label such as
        // Sales or Delivery Note; source names the dashboard as the caller.
        request.type = tile;
        request.source = "Dashboard";
        // The request rides on the intent as the "request" extra; open starts the activity and
        // hands it back for the assertions.
        Intent intent = intent(screen, "Dashboard");
        intent.putExtra("request", request);
        return open(intent);
    }

    @Test
    public void salesRegisterOpensAPartysInvoicesAndAnInvoice() throws Exception {
        Activity sales = register(InvoiceActivity.class, "Sales");
        // The register fills in asynchronously, so the wait ends only when the last party row
        // appears; the header 36,700 is the party totals 18,300 + 2,900 + 15,500.
        SyncedCompany.settleUntil(() -> shown(sales).contains("Rao Retail"), "the sales register");
        assertShows(sales, "36,700", "Kumar Enterprises", "18,300", "Patel & Sons", "2,900", "Rao Retail", "15,500");

        tap(sales, "Kumar Enterprises");
        // next returns the activity the tap started, here the party's own invoice list.
        Activity kumar = next(sales);
        SyncedCompany.settleUntil(() -> shown(kumar).contains("S/1"), "the party's invoices");
        // The party's 18,300 is the sum of its two invoices, 10,400 for S/4 and 7,900 for S/1.
        assertShows(kumar, "18,300", "S/4", "12 Jan 25", "10,400", "Unpaid", "S/1", "10 Apr 24", "7,900", "Unpaid");

        tap(kumar, "S/1");
        // S/1's 7,900 splits into its item lines: 20 × 320 = 6,400 and 10 × 150 = 1,500.
        assertShows(next(kumar), "Voucher no. S/1", "Sales", "Kumar Enterprises", "7,900", "A4 Paper Ream",
                "Qty: 20 Rate: 320 / Ream", "6,400", "Ball Pen Box", "Qty: 10 Rate: 150 / Box", "1,500");

        // S/4's two item rows lie one under the other, each with width
        tap(kumar, "S/4");
        Activity s4 = next(kumar);
        assertShows(s4, "Voucher no. S/4", "Ball Pen Box", "Stapler");
        assertStacked(s4.findViewById(R.id.item_layout));
    }

    @Test
    public void sortByBillNoListsAPartysInvoicesByVoucherNumber() throws Exception {
        Activity sales = register(InvoiceActivity.class, "Sales");
        SyncedCompany.settleUntil(() -> shown(sales).contains("Kumar Enterprises"), "the sales register");
        // a later bill of Kumar's whose id sorts before the others' ids, which key the bill rows
        Invoice later = JSONUtils.getObjectMapper().readValue("{\"_id\":\"vch-a-9\",\"type\":\"Sales\",\"customType\":\"Sales\","
                + "\"customId\":\"S/9\",\"partyId\":\"Kumar Enterprises\",\"date\":1736749800000,\"total\":220.0,\"isDeleted\":false,"
                + "\"items\":[{\"id\":\"Stapler\",\"rate\":220.0,\"unit\":\"Nos\",\"accQuantity\":1,\"amount\":220.0}],"
                + "\"accounts\":[{\"id\":\"Kumar Enterprises\",\"amount\":-220.0},{\"id\":\"Sales\",\"amount\":220.0}]}", Invoice.class);
        // The extra invoice is written under the current company's id, so the party list opened
        // next reads it along with the synced bills.
        String companyId = CompanyObject.getCurrCompany(sales).realmGet$companyId();
        InvoiceDao.addAll(companyId, Collections.singletonList(later));
        // Everything after the insert runs inside try, so the finally block flags the invoice
        // deleted even when a wait or assertion fails.
        try {
            tap(sales, "Kumar Enterprises");
            Activity kumar = next(sales);
            // Both bills must be listed before sorting; otherwise the order check below would run
            // on a half-loaded list.
            SyncedCompany.settleUntil(() -> shown(kumar).contains("S/1") && shown(kumar).contains("S/9"), "the party's invoices");

            // The sort is triggered by passing the toolbar's sort_by_bill_no item to
            // onOptionsItemSelected, as a tap on that menu entry would.
            kumar.onOptionsItemSelected(((Toolbar) kumar.findViewById(R.id.toolbar)).getMenu().findItem(R.id.sort_by_bill_no));
            // The contains check keeps indexOf("S/1") from being -1, which would satisfy the
            // comparison on its own; S/1 must then come before S/9, even though vch-a-9's id sorts
            // first.
            SyncedCompany.settleUntil(() -> shown(kumar).contains("S/1") && shown(kumar).indexOf("S/1") < shown(kumar).indexOf("S/9"),
                    "S/1 listed above S/9");
        } finally {
            later.realmSet$isDeleted(true); // the other cases count the demo company's own sales
            // The same addAll call that inserted the invoice stores it again with the flag set,
            // which is how it leaves the company's sales.
            InvoiceDao.addAll(companyId, Collections.singletonList(later));
        }
    }

    @Test
    public void receiptsRegisterOpensAPartysReceiptsAndAReceipt() throws Exception {
        Activity receipts = register(TransactionActivity.class, "Receipt");
        SyncedCompany.settleUntil(() -> shown(receipts).contains("Rao Retail"), "the receipts register");
        // The receipts header 52,900 is 40,000 + 2,900 + 10,000, the three parties' receipts.
        assertShows(receipts, "52,900", "Kumar Enterprises", "40,000", "Patel & Sons", "2,900", "Rao Retail", "10,000");

        tap(receipts, "Kumar Enterprises");
        Activity kumar = next(receipts);
        SyncedCompany.settleUntil(() -> shown(kumar).contains("R/1"), "the party's receipts");
        assertShows(kumar, "R/1", "40,000", "15 May 24");

        tap(kumar, "R/1");
        assertShows(next(kumar), "Voucher no. R/1", "Kumar Enterprises", "15 May 24 | Receipt", "40,000", "INV-OLD-1",
                "Bank: HDFC Bank", "Mode: Cheque");

        // back on the register: a search narrows the header to the party's total, clearing it shows the full total
        ((Toolbar) receipts.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).expandActionView();
        // Expanding the action view builds its text field, so the phone settles before
        // search_src_text is looked up.
        PhoneHost.Phone.settle();
        EditText search = receipts.findViewById(R.id.search_src_text);
        search.setText("Kumar");
        // The other party disappearing shows the filter has applied; the header then drops to the
        // one matched party's 40,000.
        SyncedCompany.settleUntil(() -> !shown(receipts).contains("Rao Retail"), "the searched party");
        assertShows(receipts, "40,000", "Kumar Enterprises", "40,000");
        // An empty query must bring back every party and the full 52,900, checked against the same
        // values as before the search.
        search.setText("");
        SyncedCompany.settleUntil(() -> shown(receipts).contains("Rao Retail"), "the whole register");
        assertShows(receipts, "52,900", "Kumar Enterprises", "40,000", "Patel & Sons", "2,900", "Rao Retail", "10,000");
    }

    @Test
    public void salesOrdersRegisterOpensAPartysOrdersAndAnOrder() throws Exception {
        Activity orders = register(OrderActivity.class, "Sales Order");
        SyncedCompany.settleUntil(() -> shown(orders).contains("Kumar Enterprises"), "the orders register");
        // The party's 9,600 is its single order SO/1, whose one item line is 30 × 320.
        assertShows(orders, "Kumar Enterprises", "9,600");

        tap(orders, "Kumar Enterprises");
        Activity kumar = next(orders);
        SyncedCompany.settleUntil(() -> shown(kumar).contains("SO/1"), "the party's orders");
        assertShows(kumar, "SO/1", "9,600", "01 Feb 25");
        // SO/1 falls inside the requested year, and its row carries no post-dated label.
        assertFalse(shown(kumar).contains("Post-dated"));

        tap(kumar, "SO/1");
        assertShows(next(kumar), "Voucher no. SO/1", "Kumar Enterprises", "01 FEB 25  |  Sales Order", "A4 Paper Ream",
                "Qty: 30 Rate: 320 / Ream");
    }

    @Test
    public void deliveryNotesRegisterOpensAPartysNotesAndANote() throws Exception {
        Activity notes = register(InventoryVoucherListActivity.class, "Delivery Note");
        SyncedCompany.settleUntil(() -> shown(notes).contains("Rao Retail"), "the delivery notes register");
        assertShows(notes, "Rao Retail", "600");

        tap(notes, "Rao Retail");
        Activity rao = next(notes);
        SyncedCompany.settleUntil(() -> shown(rao).contains("DN/1"), "the party's notes");
        assertShows(rao, "DN/1", "600", "10 Feb 25");

        tap(rao, "DN/1");
        // DN/1's 600 is its one item line, 10 at 60 each, which is also the party total on the
        // register.
        assertShows(next(rao), "Voucher no. DN/1", "Rao Retail", "10 FEB 25  |  Delivery Note", "Notebook",
                "Qty: 10  |  Rate: 60 / Nos");
    }

    @Test
    public void payrollVoucherShowsItsPayEmployeeAndPayHeadOneUnderTheOther() throws Exception {
        // open returns the company id, which PayrollDao needs to store the voucher before its
        // screen is started.
        String companyId = SyncedCompany.open();
        // as DayBookDownloadAsync stores a payroll voucher of the day book (parsed as DayBookData does)
        Payroll payroll = JSONUtils.getObjectMapper().readValue("{\"_id\":\"payroll-1\",\"customId\":\"PR/1\","
                + "\"type\":\"Payroll\",\"customType\":\"Payroll\",\"date\":1738348200000,\"total\":25000,"
                + "\"partyId\":\"Salary Payable\",\"payList\":[{\"name\":\"Salary\",\"employees\":[{\"name\":\"Anil Verma\","
                + "\"amount\":25000,\"payHeads\":[{\"name\":\"Basic Pay\",\"amount\":25000}]}]}]}", Payroll.class);
        // The voucher is stored directly, so the screen below finds it only through the
        // "payroll-1" id passed as the id extra.
        PayrollDao.addAll(companyId, Collections.singletonList(payroll));

        // as DayBookActivity starts a payroll voucher
        Activity voucher = open(new Intent(RuntimeEnvironment.getApplication(), PayrollPayDetailActivity.class)
                .putExtra("id", "payroll-1"));
        assertShows(voucher, "Voucher no. PR/1", "Salary", "25,000", "Anil Verma", "25,000", "Basic Pay", "25,000");
        // above holds the bottom edge of the previous text view, starting at 0, so each of the six
        // views must begin at or below the point where the one before ended.
        int above = 0;
        for (int id : new int[] {R.id.pay_name, R.id.pay_amount, R.id.employee_name, R.id.employee_amount,
                R.id.pay_head_name, R.id.pay_head_amount}) {
            TextView text = voucher.findViewById(id);
            Rect place = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is visible, which fails
            // the check; place is read only when it returns true.
            assertTrue(text.getText() + " has width and lies under the one before",
                    text.getWidth() > 0 && text.getGlobalVisibleRect(place) && place.top >= above);
            // Each view is measured against this bottom edge, so the ids must stay in
            // top-to-bottom order: pay, then employee, then pay head.
            above = place.bottom;
        }
    }
}
