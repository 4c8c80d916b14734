/*
 * Drives the party list and one party's summary through Robolectric on the synced demo company. It
 * checks that the list shows every ledger and that tapping a party opens a summary with its
 * totals, dates and pending order lines. The same summary intent is then reopened at the default
 * phone's size, where the Sales card must expand its monthly rows stacked vertically and the
 * Receivable card must keep both its title and its value on screen. The card helper finds a
 * summary card from its header text so the test can look inside it.
 */
package in.elveza.customer_list;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.reach;
import static in.elveza.testing.Screens.shown;
import static in.elveza.testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.elveza.R;

import in.elveza.host.PhoneHost;
import in.elveza.testing.SyncedCompany;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The party list & party 360 on the synced demo company (stubs/server/company.json, FY 2024-25). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the party list's rows: a list that scrolls itself
public class PartyListTest {
    @BeforeClass
    public static void serve() throws Exception {
        // Runs once per class, ahead of every test's SyncedCompany.open.
        PhoneHost.serve();
    }

    @Test
    public void partyListOpensThePartysSummary() throws Exception {
        SyncedCompany.open();
        // as MainFragment.intentToCustomerListActivity starts it
        Activity parties = open(intent(CustomerListActivity.class, "Dashboard"));
        // Polls until the list has drawn the Rent row, so the full assertion below runs on a
        // loaded list.
        SyncedCompany.settleUntil(() -> shown(parties).contains("Rent"), "the party list");
        assertShows(parties, "All Groups", "Capital", "Cash", "Discount Received", "Freight", "Gupta Suppliers",
                "HDFC Bank", "Kumar Enterprises", "Mehta Traders", "Patel & Sons", "Purchase", "Rao Retail", "Rent", "Sales");

        tap(parties, "Kumar Enterprises");
        // S/1 7,900 + S/4 10,400 on an opening 40,000 that R/1 settled; SO/1 still pending
        Activity kumar = next(parties);
        // The waited-for values are derived: average invoice 9,150 = (7,900 + 10,400) / 2, sales
        // 18,300 = 7,900 + 10,400, and receivable 40,000 + 7,900 + 10,400 - 40,000 = 18,300.
        SyncedCompany.settleUntil(() -> shown(kumar).contains("9,150") && shown(kumar).contains("A4 Paper Ream"), "the party's summary");
        assertShows(kumar, "Kumar Enterprises", "Summary", "Last Sales Date", "12 Jan 25", "Last Receipt Date", "15 May 24",
                "Avg Sales Invoice Amt", "9,150", "Sales", "18,300", "Receipt", "40,000", "Receivable", "18,300",
                "Pending Sales Order", "9,600", "Ball Pen Box", "50", "Stapler", "20", "A4 Paper Ream", "20");

        // on the default phone the summary is a 365-px page: the Sales card opens its months one under another, and
        // the cards below it stay within reach
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        // Opening the same intent again after changing qualifiers builds a new activity, so the
        // summary is laid out at the phone's width and height.
        Activity phone = open(kumar.getIntent());
        SyncedCompany.settleUntil(() -> shown(phone).contains("Receivable"), "the party's summary on a phone");
        ViewGroup sales = card(phone, "Sales");
        // Clicking the card's item row expands the Sales card; the settle lets the expansion lay
        // out before the month rows are measured.
        reach(sales.findViewById(R.id.item_layout)).performClick();
        PhoneHost.Phone.settle();
        ViewGroup months = sales.findViewById(R.id.monthly_transaction_layout);
        assertTrue(shown(months), months.getChildCount() > 1);
        for (int i = 0; i < months.getChildCount(); i++) {
            View row = months.getChildAt(i);
            // Each month row needs a width, and after the first it must start strictly below the
            // row before it; rows laid side by side or overlapping fail this.
            assertTrue(shown(row), reach(row).getWidth() > 0 && (i == 0 || row.getTop() > months.getChildAt(i - 1).getTop()));
        }
        ViewGroup receivable = card(phone, "Receivable");
        TextView amount = receivable.findViewById(R.id.value);
        // The narrow layout must show the same receivable figure as the tall screen above.
        assertEquals("18,300", amount.getText().toString());
        assertTrue(reach(receivable.findViewById(R.id.title)).getWidth() > 0 && reach(amount).getWidth() > 0);
    }

    /** The summary's card whose header reads {@code title}. */
    private static ViewGroup card(Activity screen, String title) {
        // findViewsWithText matches any view whose text contains title, so the loop keeps only a
        // view with the header id whose text is exactly title.
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == R.id.title && title.equals(((TextView) view).getText().toString())) {
                // The header sits three levels below the card's root, so its great-grandparent is
                // returned; a change to the card layout's nesting changes what comes back here.
                return (ViewGroup) view.getParent().getParent().getParent();
            }
        }
        // Failing with the screen's visible text shows which headers were there.
        throw new AssertionError("a card headed " + title + ": " + shown(screen));
    }
}
