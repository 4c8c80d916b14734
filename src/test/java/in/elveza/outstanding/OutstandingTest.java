/*
 * Robolectric tests of the receivables and payables lists, a party's bills and manual reminders,
 * each opening the synced company first. The helpers reach screens as a user would: receivables
 * taps the dashboard tile and waits for the debtors, and tapTile and scrollTo scroll until a row
 * is laid out. nextScreen takes the next intent that starts a screen, and inSheet and tapInSheet
 * work inside whichever dialog fragment is showing. The bills-list test edits the Realm directly
 * before opening its screen, and the reminder test checks the request and the report on the
 * server. Two tests recreate a bare activity to check that a sheet without its listener is not
 * restored.
 */
package in.elveza.outstanding;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;

import in.elveza.R;
import in.elveza.activity.BillsListActivity;
import in.elveza.fragment.ManualReminderBottomSheet;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Outstanding;
import in.elveza.host.PhoneHost;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.Screens;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;
import in.elveza.utils.RealmUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

/**
 * Outstanding receivables (tab 2) and a party's bills, and sending payment reminders manually, on the
 * synced demo company (stubs/server/company.json: receivable Kumar 18,300, Patel & Sons 15,000, Rao Retail 5,500).
 */
@RunWith(RobolectricTestRunner.class)
public class OutstandingTest {
    /**
     * Kept from serve so the reminder test can read the server's request log.
     */
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    /** The outstanding tab as the dashboard's Receivable tile opens it, on Main as company selection starts it. */
    private static Activity receivables() throws Exception {
        // The receivable list opens inside the main activity, so main is returned and later
        // lookups run on it.
        Activity main = Screens.mainScreen();
        tapTile(main, "Receivable");
        SyncedCompany.settleUntil(() -> Screens.shown(main).contains("Patel & Sons"), "the debtors' list");
        return main;
    }

    /** Scrolls the dashboard's tiles, as a user does, until the one that reads this text is laid out, and taps it. */
    private static void tapTile(Activity main, String tile) throws Exception {
        scrollTo(main, main.findViewById(R.id.recycler_dashboard), tile);
        tap(main, tile);
    }

    /** Scrolls the list, as a user does, until a row that reads this text is laid out. */
    private static void scrollTo(Activity activity, RecyclerView list, String text) {
        // The shown text is wrapped in " | " at both ends and matched as " | text | ", so only a
        // whole shown text counts: S/1 does not match S/10. Each step scrolls half the list's
        // height so no row is skipped, and the loop also ends at the bottom without a match,
        // leaving the caller's tap or assertion to fail.
        while (!(" | " + Screens.shown(activity) + " | ").contains(" | " + text + " | ") && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
        }
    }

    private static Intent nextScreen(Activity from) {
        Intent next;
        // Intents without a component, such as a chooser or another implicit one, are consumed and
        // skipped until one that names a screen comes up.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        assertNotNull("a screen is started", next);
        return next;
    }

    /** Taps the view with this id in the bottom sheet that shows it. */
    private static void tapInSheet(Activity activity, int id) throws Exception {
        inSheet(activity, id).performClick();
        PhoneHost.Phone.settle();
    }

    /** The view with this id in the bottom sheet that shows it. */
    private static View inSheet(Activity activity, int id) {
        // The first showing dialog fragment that holds the id wins; fragments without a dialog, or
        // whose dialog is not showing, are passed over.
        for (Fragment shown : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            Dialog dialog = shown instanceof DialogFragment ? ((DialogFragment) shown).getDialog() : null;
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        // No match fails with the id's resource entry name.
        throw new AssertionError("no sheet shows " + activity.getResources().getResourceEntryName(id));
    }

    @Test
    public void aBillsListKeepsThePartNotCoveredByItsChildrenAsOneRowOfTheBill() throws Exception {
        SyncedCompany.open();
        Realm realm = RealmUtils.getCurrentRealm();
        Bill parent = null;
        // Takes the bill whose custom id is S/1 from the party's outstanding; if several matched,
        // the last would win.
        for (Bill bill : realm.where(Outstanding.class).equalTo("partyId", "Kumar Enterprises").findFirst().realmGet$bills()) {
            if ("S/1".equals(bill.realmGet$customId())) {
                parent = bill;
            }
        }
        // A final copy of parent for use inside the transaction lambda.
        Bill kept = parent;
        // S/1's 7,900 has a child of 7,000 only, as an "On Account" bill of OutstandingDetailActivity does
        realm.executeTransaction(r -> {
            Bill child = new Bill();
            child.realmSet$amount(7000);
            kept.realmGet$bills().add(child);
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillsListActivity.class);
        intent.putExtra("billId", "S/1").putExtra("partyName", "Kumar Enterprises").putExtra("type", "Receivable");
        // The screen is opened twice to show that the remainder row is added only once: 7,900 −
        // 7,000 = 900 gives two children in all, not three.
        open(intent);
        open(intent);
        assertEquals(2, kept.realmGet$bills().size());
        // The second child is the 900 that the child of 7,000 leaves uncovered.
        assertEquals(900, kept.realmGet$bills().get(1).realmGet$amount(), 0.001);
    }

    @Test
    public void receivablesListTheDebtorsAndAPartysOpenBills() throws Exception {
        SyncedCompany.open();
        Activity main = receivables();
        // Patel & Sons' 15,000 is an opening bill with no bill reference (customId "")
        assertShows(main, "Receivable", "38,800", "Kumar Enterprises", "18,300", "Patel & Sons", "15,000");
        assertFalse("Cancel shows only with rows selected", main.findViewById(R.id.txt_btn_cancel).isShown());

        tap(main, "Kumar Enterprises");
        // INV-OLD-1 was settled by R/1; the year's two sales are open
        Activity bills = open(nextScreen(main));
        SyncedCompany.settleUntil(() -> Screens.shown(bills).contains("S/1"), "Kumar's open bills");
        assertShows(bills, "Kumar Enterprises", "18,300", "S/1", "7,900");
        // the chart toggle above the bills shows their chart at the list's top
        Screens.reach(bills.findViewById(R.id.img_btn_toggle_graph)).performClick();
        PhoneHost.Phone.settle();
        assertTrue("the bills' chart shows", bills.findViewById(R.id.bar_chart).isShown());
        scrollTo(bills, bills.findViewById(R.id.recycler_customer_debt_credit_bills), "S/4");
        // The second open bill: 7,900 + 10,400 = 18,300, the party's balance.
        assertShows(bills, "S/4", "10,400");
        assertFalse("Cancel shows only with bills selected", bills.findViewById(R.id.txt_btn_cancel).isShown());
        // further down the list
        scrollTo(main, main.findViewById(R.id.recycler_ledgers_groups), "Rao Retail");
        assertShows(main, "Patel & Sons", "15,000", "Rao Retail", "5,500");
    }

    @Test
    public void selectingEveryOpenBillOfAPartyTurnsTheButtonToUnselectAll() throws Exception {
        SyncedCompany.open();
        Activity main = receivables();
        tap(main, "Kumar Enterprises");
        Activity bills = open(nextScreen(main));
        SyncedCompany.settleUntil(() -> Screens.shown(bills).contains("S/1"), "Kumar's open bills");
        TextView selection = bills.findViewById(R.id.txt_btn_selection);
        // After one tap on the selection button its label reads Select All; ticking every open
        // bill by hand must then turn it to Unselect All.
        Screens.reach(selection).performClick();
        PhoneHost.Phone.settle();
        assertEquals("Select All", selection.getText().toString());

        // Kumar's two open bills, S/1 and S/4, both ticked
        tap(bills, "S/1");
        // S/4 sits further down, so the list is scrolled until it is laid out before it is tapped.
        scrollTo(bills, bills.findViewById(R.id.recycler_customer_debt_credit_bills), "S/4");
        tap(bills, "S/4");
        assertEquals("Unselect All", selection.getText().toString());
    }

    @Test
    public void thePayableTileListsTheCreditorsAndAPartysPayableBills() throws Exception {
        SyncedCompany.open();
        Activity main = Screens.mainScreen();
        tapTile(main, "Payable");
        Activity payables = open(nextScreen(main));
        SyncedCompany.settleUntil(() -> Screens.shown(payables).contains("Mehta Traders"), "the creditors' list");
        // The payables total of 31,000 is the two creditors together: 26,000 + 5,000.
        assertShows(payables, "31,000", "Gupta Suppliers", "26,000", "Mehta Traders", "5,000");

        tap(payables, "Gupta Suppliers");
        Activity bills = open(nextScreen(payables));
        SyncedCompany.settleUntil(() -> Screens.shown(bills).contains("26,000"), "Gupta's payable bills");
        assertShows(bills, "Gupta Suppliers", "26,000");
    }

    @Test
    public void manualRemindersForTheSelectedDebtorsReachTheServer() throws Exception {
        String companyId = SyncedCompany.open();
        Activity main = receivables();
        // The way to manual reminders: the reminders button, then the manual option and Continue
        // in its sheet, then two debtors picked on the list and confirmed.
        main.findViewById(R.id.efab_reminders).performClick();
        PhoneHost.Phone.settle();
        tapInSheet(main, R.id.rb_manual_reminder);
        tapInSheet(main, R.id.btn_reminders_continue);
        tap(main, "Kumar Enterprises");
        tap(main, "Patel & Sons");
        assertTrue("Cancel shows with rows selected", main.findViewById(R.id.txt_btn_cancel).isShown());
        Screens.reach(main.findViewById(R.id.btn_continue)).performClick();
        PhoneHost.Phone.settle();
        tapInSheet(main, R.id.btn_positive);
        SyncedCompany.settleUntil(() -> Screens.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Reminders Scheduled Successfully!"), "the reminders' success sheet");

        // The log shows that the request reached the server, and the report's last job shows what
        // the server stored.
        assertTrue(server.log().stream().anyMatch(line -> line.contains("POST /reminder/multiple")));
        JsonNode jobs = ServerCalls.get("reminder/report?companyId=" + companyId).get("autoReminderJobs");
        StringBuilder sent = new StringBuilder();
        // Only the newest job is read, and each of its entries is written as name, e-mail and
        // total followed by "; ".
        for (JsonNode reminder : jobs.get(jobs.size() - 1).get("emailList")) {
            sent.append(reminder.get("customerName").asText()).append(' ').append(reminder.get("email").asText())
                    .append(' ').append(reminder.get("total").asText()).append("; ");
        }
        // The two selected debtors with their full balances, in the order the server stored them.
        assertEquals("Kumar Enterprises accounts@kumar.example 18,300; Patel & Sons patel@sons.example 15,000; ",
                sent.toString());
        // the success sheet's OK offers auto reminders under a banner
        tapInSheet(main, R.id.btn_positive);
        ImageView banner = (ImageView) inSheet(main, R.id.img_banner);
        assertTrue("the banner shows its art", banner.isShown() && banner.getDrawable() != null);
    }

    @Test
    public void aReminderSheetTheSystemRecreatesWithoutItsListenerCloses() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        ManualReminderBottomSheet.newInstance(ManualReminderBottomSheet.Type.CONFIRMATION, null, new ManualReminderBottomSheet.Listener() {
            @Override
            public void onSendReminderClicked(String currentScreen) {
            }

            @Override
            public void onSetReminderClicked(String currentScreen) {
            }
        }).show(screen.get().getSupportFragmentManager(), "manual_reminder");
        // Idling commits the asynchronous show before recreation, and the second idle lets the
        // recreated activity restore its fragments.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate(); // a rotation: the listener lived only in the old sheet
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no sheet whose Send Reminder does nothing", screen.get().getSupportFragmentManager().findFragmentByTag("manual_reminder"));
    }
}
