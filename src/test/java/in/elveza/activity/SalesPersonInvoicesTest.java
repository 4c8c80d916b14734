package in.elveza.activity;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.tap;

import android.app.Activity;

import in.elveza.host.PhoneHost;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sales-person-wise invoices on the synced demo company (stubs/server/company.json). */
@RunWith(RobolectricTestRunner.class)
public class SalesPersonInvoicesTest {
    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    @Test
    public void enteredByNamesOpenTheirInvoices() throws Exception {
        SyncedCompany.open();
        // nothing in the app starts this list; it is started as its sibling report screens are
        Activity people = open(intent(SalesPersonListActivity.class, "Reports"));
        assertShows(people, "Sales person name", "Asha Kulkarni", "Vikram Joshi");

        tap(people, "Asha Kulkarni");
        // the Sales tab, then the Purchase tab beside it
        assertShows(next(people), "Asha Kulkarni", "Sales", "Purchase", "Rao Retail", "S/3", "15,500",
                "Kumar Enterprises", "S/1", "7,900", "Gupta Suppliers", "P/1", "24,000");
    }
}
