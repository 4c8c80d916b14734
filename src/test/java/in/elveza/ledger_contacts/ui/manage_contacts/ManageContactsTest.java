/*
 * Robolectric tests of the contact-management screen, reached through NavigationActivity on the
 * synced company. The first test walks one party's contacts, adds an e-mail through a bottom
 * sheet, switches the old address off and saves. It then reads what the server stored through
 * ServerCalls, and last checks that a number the party already has is refused. The second test
 * shows a delete confirmation sheet on a bare FragmentActivity and checks that recreating the
 * activity leaves no sheet behind.
 */
package in.elveza.ledger_contacts.ui.manage_contacts;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.host.PhoneHost;
import in.elveza.ledger_contacts.ui.confirmation_sheet.UpdateContactConfirmationSheetFragment;
import in.elveza.refactor.core.presentation.NavigationActivity;
import in.elveza.testing.Screens;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Managing ledger contact details: the ledgers' synced contacts; an e-mail added to one is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class ManageContactsTest {
    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    @Test
    public void addAnEmailToADebtor() throws Exception {
        String companyId = SyncedCompany.open();
        // as MainActivity.openARContactManagement starts it
        Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", "Dashboard");
        Activity contacts = open(NavigationActivity.getIntent(RuntimeEnvironment.getApplication(), R.id.manageContactsFragment, bundle));
        // Each party row is expected to read one contact of each kind, with middle-dot separators
        // and two spaces on either side.
        String all = "WhatsApp: 1  \u00B7  SMS: 1  \u00B7  Email: 1";
        // Waits for the last party in the list before asserting, since the contacts only show
        // after the screen has opened.
        SyncedCompany.settleUntil(() -> Screens.shown(contacts).contains("Rao Retail"), "the ledgers' contacts");
        assertShows(contacts, "Manage Contacts", "Kumar Enterprises", all, "Patel & Sons", all, "Rao Retail", all);

        tap(contacts, "Rao Retail");
        SyncedCompany.settleUntil(() -> Screens.shown(contacts).contains("rao@retail.example"), "Rao Retail's contacts");
        assertShows(contacts, "for Rao Retail", "Send WhatsApp to", "91-9800000003", "Send SMS to", "91-9800000003",
                "Send Email to", "rao@retail.example");
        tap(contacts, "Know more");
        ImageView whatsApp = ShadowDialog.getLatestDialog().findViewById(R.id.img_whatsapp_icon);
        assertTrue("the WhatsApp reminders point shows its icon", whatsApp.isShown() && whatsApp.getDrawable() != null);
        // The info dialog is closed with back and the phone settled before the next tap, so that
        // tap reaches the screen and not the dialog.
        ShadowDialog.getLatestDialog().onBackPressed();
        PhoneHost.Phone.settle();
        tap(contacts, "Add New email address");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The new address is typed into the sheet's field and saved with the sheet's own button,
        // before the screen's save.
        Screens.field(sheet.getWindow().getDecorView(), "Email address").setText("suresh@rao.example");
        sheet.findViewById(R.id.btn_save).performClick();
        PhoneHost.Phone.settle();
        tap(contacts, "rao@retail.example"); // its switch: no more reminders to the old address
        // The screen's save follows both changes, the added address and the one switched off,
        // which the server check below must reflect.
        contacts.findViewById(R.id.btn_save).performClick();
        PhoneHost.Phone.settle();

        // back on the reloaded list
        SyncedCompany.settleUntil(() -> Screens.shown(contacts).contains("Patel & Sons"), "the saved contacts and the reloaded list");
        assertShows(contacts, "Manage Contacts", "Patel & Sons", all, "Rao Retail", all); // one active address
        // The server keeps both addresses, the old one inactive and the new one active, in that
        // order.
        assertEquals(List.of("rao@retail.example inactive", "suresh@rao.example active"),
                ServerCalls.contacts(companyId, "Rao Retail", "emailContact", "email"));

        // a number that Tally already holds for the ledger is refused
        tap(contacts, "Kumar Enterprises");
        SyncedCompany.settleUntil(() -> Screens.shown(contacts).contains("91-9800000001"), "Kumar Enterprises' contacts");
        tap(contacts, "Add New mobile number");
        sheet = ShadowDialog.getLatestDialog();
        EditText mobile = Screens.field(sheet.getWindow().getDecorView(), "Mobile number");
        mobile.requestFocus();
        mobile.setText("9800000001");
        PhoneHost.Phone.settle();
        // A number the party already has sets the Duplicate Contact error on the mobile input
        // layout and disables save.
        assertEquals("Duplicate Contact", String.valueOf(((TextInputLayout) sheet.findViewById(R.id.til_mobile)).getError()));
        assertFalse(sheet.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void aDeleteConfirmationTheSystemRecreatesWithoutItsListenerCloses() {
        // A bare FragmentActivity is enough, since the sheet is shown through its fragment manager
        // with no app screen around it.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        UpdateContactConfirmationSheetFragment.showDialog(UpdateContactConfirmationSheetFragment.Type.DELETE, true, null, "ManageContacts",
                new UpdateContactConfirmationSheetFragment.Listener() {
                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onPositive() {
                    }
                }, screen.get().getSupportFragmentManager(), "delete_confirmation");
        // DialogFragment.show commits asynchronously, so the main looper is idled to add the sheet
        // before the activity is recreated, and again afterwards to finish restoring it.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate(); // a rotation: the listener lived only in the old sheet
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no sheet whose Delete does nothing", screen.get().getSupportFragmentManager().findFragmentByTag("delete_confirmation"));
    }
}
