/*
 * Checks the main screen's business dashboard tiles and reports tab on the synced demo company,
 * and that their buttons and entries start the right screens. nextScreen reads the intents the
 * shadow activity recorded, skipping those without a component, so each click is judged by the
 * class of the screen it starts. The dashboard test also opens the Sales register from that tile's
 * intent and reads its period sheet's labels in a fixed order.
 */
package in.elveza.fragment;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import in.elveza.R;
import in.elveza.activity.InvoiceActivity;
import in.elveza.activity.ItemFilterActivity;
import in.elveza.customer_list.CustomerListActivity;
import in.elveza.daybook.ui.DayBookActivity;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.SearchRequest;
import in.elveza.testing.Screens;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The business dashboard (tab 1) and the reports hub (tab 4) of the main screen, on the synced demo company
 * (stubs/server/company.json, FY 2024-25).
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    /** The screen the activity started last, passing over the permission requests it made. */
    static Intent nextScreen(Activity from) {
        // Each call takes intents from the shadow's record until one names a component; the
        // permission-request intents have none, and running out of intents fails the assertion.
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertNotNull("a screen is started", next);
        return next;
    }

    @Test
    public void dashboardTilesSumTheBooksAndOpenTheirRegisters() throws Exception {
        SyncedCompany.open();
        Activity main = Screens.mainScreen();
        // Summing the breakdown below: receivable 18,300 + 15,000 + 5,500 = 38,800, payable 26,000
        // + 5,000 = 31,000, and cash/bank 1,75,000 + 52,900 - 47,000 = 1,80,900; the assertion
        // runs only once two of the tiles show values.
        SyncedCompany.settleUntil(() -> Screens.shown(main).contains("36,700") && Screens.shown(main).contains("7,250"), "the dashboard's tiles");
        // receivable: Kumar 40,000 + 7,900 + 10,400 - 40,000, Patel 15,000, Rao 15,500 - 10,000; payable: Gupta
        // 30,000 + 24,000 - 30,000 + 2,000, Mehta 10,000 - 5,000; cash/bank: 1,75,000 + 52,900 - 47,000
        assertShows(main, "10 Apr 24 - 31 Mar 25", "Sales", "36,700", "Purchase", "34,000", "Receipt", "52,900",
                "Payment", "47,000", "Receivable", "38,800", "Payable", "31,000", "Cash / Bank balance", "1,80,900",
                "Sales Order", "9,600", "Purchase Order", "7,600", "Delivery Note", "600", "Receipt Note", "7,250");
        // the item and party buttons above the tiles open the item and party lists
        Screens.reach(main.findViewById(R.id.btn_items)).performClick();
        // Clicks are checked only by the class each started intent names; the item and party
        // screens are not opened.
        assertEquals(ItemFilterActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        Screens.reach(main.findViewById(R.id.btn_party)).performClick();
        assertEquals(CustomerListActivity.class.getName(), nextScreen(main).getComponent().getClassName());

        tap(main, "Sales");
        // Tapping the Sales tile starts the invoice register with a SearchRequest extra under the
        // key request, which carries the voucher type and the start of the period.
        Intent register = nextScreen(main);
        assertEquals(InvoiceActivity.class.getName(), register.getComponent().getClassName());
        SearchRequest request = register.getParcelableExtra("request");
        assertEquals("Sales", request.type);
        assertEquals("the first voucher's day", 1712730600000L, request.startDate);

        // the register's period sheet names its options
        Activity sales = open(register);
        shadowOf(sales).clickMenuItem(R.id.action_calendar);
        PhoneHost.Phone.settle();
        // The period sheet is a support DialogFragment tagged with the register activity's local
        // class name.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) sales).getSupportFragmentManager().findFragmentByTag(sales.getLocalClassName());
        StringBuilder options = new StringBuilder();
        // Labels are read in a fixed id order and joined with " | ", so a missing, renamed or
        // reordered option changes the single expected string.
        for (int id : new int[] {R.id.header_view, R.id.today, R.id.yesterday, R.id.this_week, R.id.this_month, R.id.last_month,
                R.id.this_quarter, R.id.this_year, R.id.last_year, R.id.all, R.id.custom_dates}) {
            options.append(((TextView) sheet.getDialog().findViewById(id)).getText()).append(" | ");
        }
        assertEquals("Select period | Today | Yesterday | This week | This month | Last month | This quarter | This year | "
                + "Last year | All | Custom dates | ", options.toString());
    }

    @Test
    public void reportsTabListsTheReportsAndOpensOne() throws Exception {
        SyncedCompany.open();
        Activity main = Screens.mainScreen();
        main.findViewById(R.id.item_reports).performClick();
        // Settling after the tab click lets the reports list show before its entries are asserted.
        PhoneHost.Phone.settle();
        // the demo company's user is its admin: every report, the admin-only ones included
        assertShows(main, "Auto reminders", "Top reports", "Expenses", "Inactive customers", "Inactive items",
                "Ledger report", "Day book", "Pending sales orders", "Pending purchase orders", "Profit & loss",
                "Balance sheet");

        tap(main, "Day book");
        // The Day book entry is checked by the class its started intent names; the day book itself
        // is not opened here.
        assertEquals(DayBookActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }
}
