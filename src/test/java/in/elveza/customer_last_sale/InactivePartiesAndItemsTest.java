package in.elveza.customer_last_sale;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import in.elveza.R;
import in.elveza.activity.ItemLastSaleActivity;
import in.elveza.host.PhoneHost;
import in.elveza.testing.Screens;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inactive customers / inactive items on the synced demo company (stubs/server/company.json): every
 * sale is older than the default 30 days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the inactive customers' rows: a list that scrolls itself
public class InactivePartiesAndItemsTest {
    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    @Test
    public void inactiveCustomersAndItemsOpenTheirSummaries() throws Exception {
        SyncedCompany.open();
        Activity customers = open(intent(CustomerLastSaleActivity.class, "Reports"));
        SyncedCompany.settleUntil(() -> Screens.shown(customers).contains("Patel & Sons"), "the inactive customers");
        // the three debtors, of the five sundry parties, by last sale
        assertShows(customers, "3", "60.00%", "Kumar Enterprises", "12 Jan 25", "Rao Retail", "20 Sep 24",
                "Patel & Sons", "05 Jun 24");
        tap(customers, "Rao Retail");
        assertShows(next(customers), "Rao Retail", "Last Sales Date", "20 Sep 24", "Sales", "15,500", "Receipt", "10,000",
                "Receivable", "5,500");

        // the connector's last-sale dates of the stock items (data version 3): the Reports tab's tile opens them
        Activity main = Screens.mainScreen();
        main.findViewById(R.id.item_reports).performClick();
        PhoneHost.Phone.settle();
        tap(main, "Inactive items");
        Intent started;
        do {
            started = shadowOf(main).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        assertEquals(ItemLastSaleActivity.class.getName(), started.getComponent().getClassName());
        Activity items = open(started);
        SyncedCompany.settleUntil(() -> Screens.shown(items).contains("Notebook"), "the inactive items");
        assertShows(items, "100.00%", "78,350", "4", "Ball Pen Box", "12 Jan 25", "Stapler", "12 Jan 25",
                "A4 Paper Ream", "20 Sep 24", "Notebook", "05 Jun 24");
        tap(items, "Notebook");
        assertShows(next(items), "Notebook", "260 Nos", "1,800", "05 Jun 24", "30 Nos", "Patel & Sons", "30");
    }
}
