package in.elveza.activity;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.field;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.reach;
import static in.elveza.testing.Screens.shown;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.List;

import in.elveza.R;
import in.elveza.host.PhoneHost;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Invoice auto-share: turning auto-share on for the synced company; the server keeps it and shares a new invoice,
 * and a number added for a party that failed shares its next one; a number added keeps the party's day-book number on,
 * and the party's row counts it once.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceAutoShareSettingTest {
    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    @Test
    public void turnAutoShareOn() throws Exception {
        SyncedCompany.open();
        // as SettingsActivity.intentToAutoShareScreen starts it
        Activity settings = open(intent(InvoiceAutoShareSettingActivity.class, "Settings"));
        SyncedCompany.settleUntil(() -> settings.findViewById(R.id.settings_layout).isShown(), "the setting");
        CompoundButton toggle = settings.findViewById(R.id.switch_setting_toggle);
        assertFalse(toggle.isChecked());
        assertShows(settings, "Beta", "Auto share invoices", "Auto share history", "Add or update contacts", "Get answers");

        reach(toggle).performClick();
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(toggle::isEnabled, "the server's answer");
        assertEquals("Invoice auto share turned on", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertShows(settings, "Auto share invoices", "Message preview", "Dear <Party name>, Please find attached invoice <Invoice no.>"
                + " dated <Date> for <Amount>.  Regards, Demo Trading Company");

        // opened again, the screen reads the setting the server kept
        Activity again = open(intent(InvoiceAutoShareSettingActivity.class, "Settings"));
        SyncedCompany.settleUntil(() -> again.findViewById(R.id.settings_layout).isShown(), "the kept setting");
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_setting_toggle)).isChecked());

        // a sales invoice entered now (as the app uploads it) is shared, and the history lists it
        sale("S/9", "Kumar Enterprises", 3200);
        // a cash sale has no party's WhatsApp number, so its sharing fails
        sale("S/10", "Cash", 500);
        tap(again, "Auto share history");
        Activity history = next(again);
        SyncedCompany.settleUntil(() -> shown(history).contains("Kumar Enterprises"), "the history");
        assertShows(history, "2 Invoices", "Kumar Enterprises", "Shared");
        assertFalse(shown(history).contains("Auto share is off"));
        // the status filter reads "All", "Success", "Failed"; "Success" lists the shared invoice only, and the picked
        // status is filled under its white words and ticked
        ViewGroup statuses = history.findViewById(R.id.recycler_status);
        assertEquals("All | Success | Failed", shown(statuses));
        tap(history, "Success");
        SyncedCompany.settleUntil(() -> shown(history).contains("1 Invoices"), "the shared invoices");
        assertShows(history, "1 Invoices", "Kumar Enterprises", "Shared");
        assertFalse(shown(history).contains("Cash"));
        View success = statuses.getChildAt(1);
        Drawable fill = success.getBackground() == null ? null : success.getBackground().getCurrent();
        assertTrue("the picked status filled and ticked", fill instanceof GradientDrawable && ((GradientDrawable) fill).getColor()
                .getDefaultColor() != Color.WHITE && success.findViewById(R.id.img_done).getWidth() > 0);

        // a party the server holds no number for: its invoice fails, and the history offers "Add contact"
        ServerCalls.call("PUT", "company/ledger/contacts?companyId=demo-trading-company",
                "[{\"ledgerName\":\"Patel & Sons\",\"mobileContact\":[],\"preferredWhatsappContact\":[]}]");
        sale("S/11", "Patel & Sons", 800);
        tap(again, "Auto share history");
        Activity failed = next(again);
        SyncedCompany.settleUntil(() -> shown(failed).contains("Patel & Sons"), "the failed invoice");
        tap(failed, "Add contact");
        Activity ledgers = next(failed);
        tap(ledgers, "Patel & Sons");
        Dialog sheet = ShadowDialog.getLatestDialog();
        field(sheet.getWindow().getDecorView(), "Mobile number").setText("9811111111");
        reach(sheet.findViewById(R.id.btn_save_contact)).performClick();
        SyncedCompany.settleUntil(() -> !sheet.isShowing(), "the saved number");
        // its next invoice is shared
        sale("S/12", "Patel & Sons", 900);
        tap(again, "Auto share history");
        Activity after = next(again);
        SyncedCompany.settleUntil(() -> shown(after).contains("Patel & Sons"), "the history");
        tap(after, "Success");
        SyncedCompany.settleUntil(() -> shown(after).contains("2 Invoices"), "the shared invoices");
        assertShows(after, "2 Invoices", "Patel & Sons", "Shared");

        // a number added for a party whose contacts nobody has saved: its day-book number stays on beside the new one
        tap(again, "Add or update contacts");
        Activity parties = next(again);
        tap(parties, "Rao Retail");
        Dialog raoSheet = ShadowDialog.getLatestDialog();
        field(raoSheet.getWindow().getDecorView(), "Mobile number").setText("9844400066");
        reach(raoSheet.findViewById(R.id.btn_save_contact)).performClick();
        SyncedCompany.settleUntil(() -> !raoSheet.isShowing(), "the saved number");
        assertEquals(List.of("9800000003 active", "9844400066 active"),
                ServerCalls.contacts("demo-trading-company", "Rao Retail", "mobileContact", "phone"));
        // the list, read again, counts the one number beyond the day-book's
        SyncedCompany.settleUntil(() -> shown(parties).contains("Rao Retail | 9800000003 | +"), "the list read again");
        assertTrue(shown(parties), shown(parties).contains("Rao Retail | 9800000003 | +1"));
    }

    /** A sales invoice entered (as the app uploads it) for the demo company. */
    private static void sale(String customId, String party, int total) throws Exception {
        ServerCalls.call("POST", "dataentryduo/invoice", "{\"companyId\":\"demo-trading-company\",\"entries\":[{\"type\":\"Sales\","
                + "\"customType\":\"Sales\",\"customId\":\"" + customId + "\",\"partyId\":\"" + party + "\",\"total\":" + total + "}]}");
    }
}
