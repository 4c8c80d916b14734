/*
 * Exercises the day book screen and the voucher screens it leads to in Robolectric on the synced
 * demo company. The first test sets the date filter to the whole financial year, counts and checks
 * the listed vouchers, opens one sales voucher, then shares the list as CSV through the app's
 * share sheet to a mail app registered with the shadow package manager. The second, at the default
 * phone's size, checks that the voucher-type dialog gives every type a width and that a journal
 * voucher lays its entries one under another.
 */
package in.elveza.daybook.ui;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.reach;
import static in.elveza.testing.Screens.shown;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.activity.JournalDetailActivity;
import in.elveza.host.PhoneHost;
import in.elveza.testing.SyncedCompany;
import in.elveza.view.DateFilterView;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The day book on the synced demo company (stubs/server/company.json, FY 2024-25). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the day book's rows: a list that scrolls itself
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the CSV share first: FileProvider keeps the first test's file roots in a static cache
public class DayBookTest {
    /**
     * Epoch-millisecond bounds handed to the date filter; the end is the year's last millisecond,
     * so vouchers on its final day stay inside.
     */
    private static final long FY_START = 1711909800000L; // 1 Apr 2024 00:00 IST
    private static final long FY_END = 1743445799999L; // 31 Mar 2025 23:59:59.999 IST

    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    @Test
    public void dayBookListsTheYearsVouchersOnceEach() throws Exception {
        SyncedCompany.open();
        Activity dayBook = open(intent(DayBookActivity.class, "Reports"));
        // the user picks the year in the date filter (it opens on today)
        ((DayBookActivity) dayBook).bus.post(new DateFilterView.OnTimeFilterSubmit(FY_START, FY_END, "CUSTOM"));
        // Settling after the post lets the activity handle the filter event and reload before the
        // list is read.
        PhoneHost.Phone.settle();
        RecyclerView vouchers = dayBook.findViewById(R.id.daybook_layout);
        // Polls until a voucher from inside the year is drawn before counting the adapter's items.
        SyncedCompany.settleUntil(() -> shown(dayBook).contains("Patel & Sons S/2"), "the year's vouchers");
        // 6 invoices, 6 receipts/payments, 2 orders, 2 stock vouchers, 1 journal
        assertEquals(17, vouchers.getAdapter().getItemCount());
        assertShows(dayBook, "Kumar Enterprises S/1", "Date: 10 Apr 24 Sales", "7,900",
                "Gupta Suppliers P/1", "Ref #:GS-101 Date: 02 May 24 Purchase", "24,000",
                "Kumar Enterprises R/1", "Date: 15 May 24 Receipt", "40,000",
                "Patel & Sons S/2", "Date: 05 Jun 24 Sales", "2,900");
        assertFalse(shown(dayBook).contains("Deleted"));

        // A row's text joins the party name and the voucher number with a newline, so the tap is
        // matched on that combined string.
        tap(dayBook, "Patel & Sons\nS/2");
        // The voucher's lines add up to its listed total: 30 x 60 = 1,800 plus 5 x 220 = 1,100
        // gives 2,900.
        assertShows(next(dayBook), "Voucher no. S/2", "Sales", "Patel & Sons", "2,900", "Notebook",
                "Qty: 30 Rate: 60 / Nos", "1,800", "Stapler", "Qty: 5 Rate: 220 / Nos", "1,100");

        // shared as CSV: the user taps the word CSV in the share sheet (its row takes the tap) and then the mail app it lists
        Application app = RuntimeEnvironment.getApplication();
        // Granting the storage permission up front keeps the share flow from stopping at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo mail = new ResolveInfo();
        mail.nonLocalizedLabel = "Mail";
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.name = "com.mail.example.Send";
        mail.activityInfo.applicationInfo = new ApplicationInfo();
        mail.activityInfo.packageName = mail.activityInfo.applicationInfo.packageName = "com.mail.example";
        // Registering the mail app for ACTION_SEND of text/csv lets the share sheet list it; the
        // assertions below expect it as the first app row.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/csv"), mail);
        shadowOf(dayBook).clickMenuItem(R.id.menu_share);
        PhoneHost.Phone.settle();
        // The share sheet is a support DialogFragment tagged dialog; its views are searched in its
        // dialog window's decor view.
        View sheet = ((DialogFragment) ((FragmentActivity) dayBook).getSupportFragmentManager().findFragmentByTag("dialog"))
                .getDialog().getWindow().getDecorView();
        TextView csv = sheet.findViewById(R.id.excel_text);
        assertTrue("the word CSV shows", csv.isShown() && csv.getWidth() > 0 && "CSV".equals(csv.getText().toString()));
        View tapped = csv;
        // Walks up from the CSV label to the nearest ancestor with a click listener, since the
        // label itself does not take the tap.
        while (!tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        PhoneHost.Phone.settle();
        // The selected format's label turns white, so this colour shows that the tap picked CSV.
        assertEquals("CSV is selected", Color.WHITE, csv.getCurrentTextColor());
        View mailApp = ((ViewGroup) ((ViewGroup) sheet.findViewById(R.id.app_layout)).getChildAt(0)).findViewById(R.id.app_name);
        assertEquals("Mail", ((TextView) mailApp).getText().toString());
        ((View) mailApp.getParent()).performClick();
        PhoneHost.Phone.settle();
        // The started intent wraps the send intent in EXTRA_INTENT; its text/csv type and its
        // stream extra show that a CSV file was attached.
        Intent shared = shadowOf(dayBook).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/csv", shared.getType());
        assertNotNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the default phone
    public void voucherTypeSheetScrollsToEveryTypeAndJournalStacksItsEntries() throws Exception {
        SyncedCompany.open();
        Activity dayBook = open(intent(DayBookActivity.class, "Reports"));
        shadowOf(dayBook).clickMenuItem(R.id.menu_voucher);
        PhoneHost.Phone.settle();
        // The voucher-type picker is a framework android.app.DialogFragment, so it is found
        // through getFragmentManager rather than the support manager that holds the share sheet.
        ViewGroup types = ((android.app.DialogFragment) dayBook.getFragmentManager().findFragmentByTag("VoucherType"))
                .getDialog().findViewById(R.id.voucher_layout);
        assertEquals("All Voucher Types and 19 types", 20, types.getChildCount());
        CheckBox box = null;
        // Each row's checkbox must have a width; the loop leaves box on the last row, whose label
        // must be Material Out, so the final type is checked as well.
        for (int i = 0; i < types.getChildCount(); i++) {
            box = reach((CheckBox) types.getChildAt(i).findViewById(R.id.voucher_type));
            assertTrue(box.getText() + " has width", box.getWidth() > 0);
        }
        assertEquals("Material Out", box.getText().toString());

        // The journal screen is opened directly by voucher id rather than through a row of the day
        // book.
        Activity journal = open(new Intent(dayBook, JournalDetailActivity.class).putExtra(JournalDetailActivity.ID, "vch-j-1"));
        assertShows(journal, "Voucher no. J/1", "Freight", "2,000", "Gupta Suppliers", "-2,000");
        ViewGroup entries = journal.findViewById(R.id.entries_layout);
        View freight = reach(entries.getChildAt(0)), gupta = reach(entries.getChildAt(1));
        // Using >= lets the second row start exactly at the first one's bottom edge while ruling
        // out rows side by side or overlapping.
        assertTrue("both rows have width, one under the other", freight.getWidth() > 0 && gupta.getWidth() > 0
                && gupta.getTop() >= freight.getBottom());
    }
}
