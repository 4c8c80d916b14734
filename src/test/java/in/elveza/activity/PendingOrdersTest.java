/*
 * Checks the pending sales order report on the synced demo company. It walks from the selection
 * screen by party to that party's orders, then by item, and then into one order's detail. Each
 * screen step waits with SyncedCompany.settleUntil until its rows appear, before asserting the
 * totals, quantities and dates. A separate unit check covers an order line whose rate is in a
 * two-word unit.
 */
package in.elveza.activity;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.shown;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import in.elveza.async.OrderPendingCalculation;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.realm.Item;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pending sales / purchase orders on the synced demo company (stubs/server/company.json). */
@RunWith(RobolectricTestRunner.class)
public class PendingOrdersTest {
    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    @Test
    public void pendingSalesOrderByLedgerDownToTheOrderItem() throws Exception {
        SyncedCompany.open();
        // as ReportListFragment.openSalesOrderScreen starts it
        Intent intent = intent(PendingOrderSelectionActivity.class, "Reports");
        // The calculation type extra selects the pending sales order calculation for the selection
        // screen.
        intent.putExtra("calculationType", OrderPendingCalculation.PENDING_SALES_ORDER);
        Activity selection = open(intent);
        tap(selection, "By party");
        Activity byParty = next(selection);
        SyncedCompany.settleUntil(() -> shown(byParty).contains("Kumar Enterprises"), "the pending orders by party");
        assertShows(byParty, "Pending Sales Order", "9,600", "Kumar Enterprises", "9,600", "Qty: 30");

        tap(byParty, "Kumar Enterprises");
        Activity orders = next(byParty);
        SyncedCompany.settleUntil(() -> shown(orders).contains("SO/1"), "the party's pending orders");
        assertShows(orders, "Kumar Enterprises", "SO/1", "Date: 01 Feb 25", "Pending Amount: 9,600", "30");

        // The selection screen is still open after drilling into a party, so it is tapped again
        // for the by-item list. The order's detail is opened afterwards from the earlier orders
        // screen.
        tap(selection, "By item");
        Activity byItem = next(selection);
        SyncedCompany.settleUntil(() -> shown(byItem).contains("A4 Paper Ream"), "the pending orders by item");
        assertShows(byItem, "A4 Paper Ream", "9,600");

        tap(orders, "SO/1");
        assertShows(next(orders), "SO/1", "Date: 01 Feb 25 Due Date: 16 Feb 25", "A4 Paper Ream",
                "Pending Amount: 9,600", "30");
    }

    /** An order line whose rate unit is a two-word unit ("Sq Ft", no leading factor) is valued at its own rate. */
    @Test
    public void aRateInATwoWordUnitIsKept() {
        // Both units are the same and the other arguments are zero or null, so the rate of 120
        // comes back unchanged, compared with zero tolerance.
        assertEquals(120.0, Item.getDiscountedRate(0, null, 120, "Sq Ft", "Sq Ft", null), 0.0);
    }
}
