/*
 * Tests the sales team's field visits on the synced demo company, with a simulated phone whose
 * location, place names and queued work come from the PhoneLocation shadows named in @Config. One
 * test checks in from a customer's screen, reads the saved punch back from the server through
 * ServerCalls, then goes through the check-out sheet's photo pick and removal. Others check the
 * sales tab's check-in sheet with no party chosen, the sheet closing after its host is recreated,
 * two posted punches read back through the team and visit reports, and a follow-up created and
 * then rescheduled. Each test first opens the synced company, and the phone settles after each tap
 * because screens load and save asynchronously.
 */
package in.elveza.activity;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.fragment.ActionListBottomListFragment;
import in.elveza.fragment.CheckInCheckOutBottomSheet;
import in.elveza.host.PhoneHost;
import in.elveza.host.PhoneLocation;
import in.elveza.pojo.User;
import in.elveza.testing.Screens;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Checking in at a customer, check-in reports and follow-ups, on the synced demo company
 * (stubs/server/company.json) and its customer Kumar Enterprises.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = PhoneLocation.PACKAGE, shadows = {PhoneLocation.FusedClient.class,
        PhoneLocation.Settings.class, PhoneLocation.PlaceNames.class, PhoneLocation.Jobs.class})
public class SalesTeamVisitsTest {
    // Ledger id of the customer every test visits; it is both the CUSTOMER_ID extra that opens the
    // customer and the ledgerId of the punches posted to the server.
    private static final String KUMAR = "led-kumar-enterprises";
    // Shared by intents, permission grants and the LocationManager lookup below; as an instance
    // field it is taken from each test's own application.
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serve() throws Exception {
        // Runs once before the first test, so every test shares the served host.
        PhoneHost.serve();
    }

    /** As the customer list (CustomerListFragment.onCustomerClickListener) opens a customer. */
    private Activity openKumarEnterprises() throws Exception {
        Intent intent = new Intent(context, CustomerTransactionsActivity.class);
        // CUSTOMER_ID carries the ledger id, not the display name; the customer screen looks the
        // customer up from it.
        intent.putExtra(CustomerTransactionsActivity.CUSTOMER_ID, KUMAR);
        return open(intent);
    }

    // Returns the Dialog of the first attached fragment of the given DialogFragment type, so tests
    // can reach views inside a bottom sheet or picker. Only the activity's top-level support
    // fragments are searched, and the test fails with the type's name when none matches.
    private static Dialog sheet(Activity activity, Class<? extends DialogFragment> type) {
        for (androidx.fragment.app.Fragment shown : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // isInstance also matches subclasses of the requested type.
            if (type.isInstance(shown)) {
                return ((DialogFragment) shown).getDialog();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The phone, with its location allowed, stands at Kumar Enterprises' shop. */
    private void placePhoneAtTheShop() {
        // Fine location is granted before the fix is set, so location-reading code gets past its
        // permission check without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5308);
        here.setLongitude(73.8475);
        here.setTime(System.currentTimeMillis());
        // The same coordinates go both into LocationManager's last known GPS fix and into
        // PhoneLocation.place, which also supplies the address string later stored with the visit.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        PhoneLocation.place(18.5308, 73.8475, "Shop 12, FC Road, Pune");
    }

    @Test
    public void theSalesmanChecksInAtTheCustomerWhereThePhoneIs() throws Exception {
        String companyId = SyncedCompany.open();
        placePhoneAtTheShop();

        Activity customer = openKumarEnterprises();
        TextView checkIn = customer.findViewById(R.id.btn_check_in);
        assertEquals("Check In", checkIn.getText().toString());
        checkIn.performClick();
        PhoneHost.Phone.settle();
        // The first click opens the punch sheet; its send view starts the check-in, whose location
        // work is queued until runEnqueuedWork runs it, with a settle after each step.
        sheet(customer, in.elveza.fragment.PunchInOutBottomSheetDialogFragment.class).findViewById(R.id.send_comment_view).performClick();
        PhoneHost.Phone.settle();
        PhoneLocation.runEnqueuedWork();
        PhoneHost.Phone.settle();
        // The label turns to Check Out only after the save, so waiting on it ensures the punch
        // exists before the server is queried.
        SyncedCompany.settleUntil(() -> "Check Out".contentEquals(checkIn.getText()), "the check-in's save on the server");

        assertEquals("Check Out", checkIn.getText().toString());
        // Fetches the server's punches for this company, ledger name and current user, with the
        // space in the name encoded as %20, and takes the first record.
        JsonNode visit = ServerCalls.get("punch/ledger?companyId=" + companyId + "&ledgerName=Kumar%20Enterprises&userId="
                + User.getCurrentUser(context).id).get(0);
        assertEquals("Shop 12, FC Road, Pune", visit.path("address").asText());
        // A 1e-6 tolerance compares the stored latitude with the phone's 18.5308.
        assertEquals(18.5308, visit.path("punchIn").path("latitude").asDouble(), 1e-6);
        assertEquals("Punch In", visit.path("punchIn").path("type").asText());

        // the sales team tab then offers the check-out, with a comment and a photo from the gallery or camera
        Activity main = Screens.mainScreen();
        main.findViewById(R.id.item_sfa).performClick();
        PhoneHost.Phone.settle();
        // the tab's welcome wizard, shown on the first visit, is closed
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WelcomeWizardActivity.class.getName(), started.intent.getComponent().getClassName());
        // Cancelling the wizard's result brings the tab back, so its Check out action can be
        // tapped.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        tap(main, "Check out");
        // The check-out also queues location work, which must run before the sheet is shown.
        PhoneLocation.runEnqueuedWork();
        PhoneHost.Phone.settle();
        Dialog checkOut = sheet(main, CheckInCheckOutBottomSheet.class);
        // The four labels are compared as one list, so a failure shows them all; the comment
        // field's label is the TextInputLayout's hint.
        assertEquals(Arrays.asList("Add comment", "Add attachment", "Gallery", "Camera"), Arrays.asList(
                String.valueOf(((TextInputLayout) checkOut.findViewById(R.id.comment_text_input_layout)).getHint()),
                ((TextView) checkOut.findViewById(R.id.txt_add_attachment)).getText().toString(),
                ((TextView) checkOut.findViewById(R.id.btn_gallery)).getText().toString(),
                ((TextView) checkOut.findViewById(R.id.btn_camera)).getText().toString()));

        // a photo picked from the gallery shows with a cross that removes it
        assertFalse("no preview before a pick", checkOut.findViewById(R.id.card_image_preview).isShown());
        // Storage and camera permissions are granted before the gallery tap, so the pick does not
        // stop at permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Screens.reach(checkOut.findViewById(R.id.btn_gallery)).performClick();
        PhoneHost.Phone.settle();
        // The gallery tap can start other activities first, so started intents are skipped until
        // the chooser is reached.
        do {
            started = shadowOf(main).getNextStartedActivityForResult();
        } while (!Intent.ACTION_CHOOSER.equals(started.intent.getAction()));
        // A real 64 × 64 PNG is written to the cache directory, so the returned Uri points at
        // image data that can be decoded.
        File picture = new File(context.getCacheDir(), "visit.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The chooser's result comes back as RESULT_OK with the file's Uri as data, the shape of a
        // picked image.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        PhoneHost.Phone.settle();
        View cross = checkOut.findViewById(R.id.preview_cross_icon);
        // isShown together with a positive width means the cross is on screen with room to tap,
        // not merely present in the layout.
        assertTrue("the photo's cross has a size", cross.isShown() && cross.getWidth() > 0);
        Screens.reach(cross).performClick();
        // Tapping the cross opens a confirmation dialog, accepted on the next line through its
        // positive button.
        PhoneHost.Phone.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PhoneHost.Phone.settle();
        assertFalse("the photo is removed", checkOut.findViewById(R.id.card_image_preview).isShown());
    }

    @Test
    public void aCheckInFromTheSalesTeamTabWaitsForAParty() throws Exception {
        SyncedCompany.open();
        placePhoneAtTheShop();
        Activity main = Screens.mainScreen();
        main.findViewById(R.id.item_sfa).performClick();
        PhoneHost.Phone.settle();
        // The sales tab's Check in opens the same sheet with no party chosen, once its location
        // work has run.
        tap(main, "Check in");
        PhoneLocation.runEnqueuedWork();
        PhoneHost.Phone.settle();
        // no party is picked yet, so the sheet's check-in button is off
        assertFalse(sheet(main, CheckInCheckOutBottomSheet.class).findViewById(R.id.btn_save_change).isEnabled());
        // Looking up the Party name field by its label in the sheet's window checks that the sheet
        // asks for a party.
        Screens.field(sheet(main, CheckInCheckOutBottomSheet.class).getWindow().getDecorView(), "Party name");
        assertTrue("the close icon has a size", sheet(main, CheckInCheckOutBottomSheet.class).findViewById(R.id.ic_close).getWidth() > 0);
    }

    @Test
    public void aCheckInSheetTheSystemRecreatesWithoutItsListenerCloses() throws Exception {
        SyncedCompany.open();
        // A bare FragmentActivity hosts the sheet, so only the sheet's own behaviour across
        // recreation is exercised.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5308);
        here.setLongitude(73.8475);
        // Both listener methods are empty; the sheet only needs a listener when it is first shown
        // under the tag check_in.
        CheckInCheckOutBottomSheet.showDialog("Punch In", here, "Shop 12, FC Road, Pune", new CheckInCheckOutBottomSheet.Listener() {
            @Override
            public void checkedIn() {
            }

            @Override
            public void checkedOut() {
            }
        }, "check_in", screen.get().getSupportFragmentManager());
        PhoneHost.Phone.settle();
        screen.recreate(); // a rotation: the listener and location lived only in the old sheet
        // Idling the main looper runs the recreated activity's pending fragment work before the
        // tag is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no sheet whose check-in is lost", screen.get().getSupportFragmentManager().findFragmentByTag("check_in"));
    }

    @Test
    public void theOwnerSeesTheTeamsMeetingsAndAUsersVisits() throws Exception {
        String companyId = SyncedCompany.open();
        // The current user's email labels that user's row in the team report.
        String email = User.getCurrentUser(context).email;
        // now is read once, so the two punches and the expected 45 minute total share one clock:
        // punch in at now − 2,700,000 ms (45 × 60,000), punch out at now.
        long now = System.currentTimeMillis();
        // the salesman's phone checked in and out at Kumar Enterprises 45 minutes apart
        for (String[] punch : new String[][]{{"Punch In", String.valueOf(now - 45 * 60_000L)}, {"Punch Out", String.valueOf(now)}}) {
            // Each punch is posted straight to the server as hand-built JSON; the in and out pair
            // makes the single meeting the report counts.
            ServerCalls.call("POST", "punch", "{\"companyId\":\"" + companyId + "\",\"ledgerId\":\"" + KUMAR
                    + "\",\"ledgerName\":\"Kumar Enterprises\",\"masterId\":\"203\",\"type\":\"" + punch[0]
                    + "\",\"address\":\"Shop 12, FC Road, Pune\",\"latitude\":18.5308,\"longitude\":73.8475,\"punchedAt\":" + punch[1] + "}");
        }

        // as NewSFAFragment.openCheckInReport starts it
        Intent intent = new Intent(context, PunchInOutUserListActivity.class);
        intent.putExtra(PunchInOutUserListActivity.KEY_REFERRAL_SCREEN, "SFA");
        Activity team = open(intent);
        // The team list loads from the server, so the wait ends when the 45 minute total appears.
        SyncedCompany.settleUntil(() -> Screens.shown(team).contains("Total time: 45 min"), "the team's meetings from the server");
        assertShows(team, email, "Meetings: 1", "Total time: 45 min");
        Screens.reach(team.findViewById(R.id.date_select_view)); // the period picker, below the toolbar

        shadowOf(team).getNextStartedActivity(); // the report's welcome wizard, shown on the first visit
        tap(team, "Meetings: 1");
        Activity visits = next(team);
        SyncedCompany.settleUntil(() -> Screens.shown(visits).contains("Kumar Enterprises"), "the user's visits from the server");
        tap(visits, "Kumar Enterprises"); // a visit's row opens its addresses
        assertShows(visits, "Kumar Enterprises", "Shop 12, FC Road, Pune");
        visits.findViewById(R.id.punch_in_out_layout).performClick(); // the visits' list opens their map (its binding)
        Activity map = next(visits);
        // A map activity that is not finishing did not close itself on start with the visits it
        // was given.
        assertFalse("the map has the visits to show", map.isFinishing());
    }

    /** The date and time dialog's Set button has a height and lies inside the dialog's window, on the screen. */
    private static void assertSetInsideTheWindow(Dialog picker) {
        // Set must have a height and be wholly visible, its visible rect as tall as the view, and
        // lie within the window's visible frame.
        View set = picker.findViewById(R.id.set);
        View window = picker.getWindow().getDecorView();
        android.graphics.Rect seen = new android.graphics.Rect();
        android.graphics.Rect frame = new android.graphics.Rect();
        window.getGlobalVisibleRect(frame);
        // The message carries Set's size and the window frame, so a failure shows where Set fell.
        assertTrue("Set (" + set.getWidth() + "x" + set.getHeight() + ") lies inside the window " + frame.toShortString(),
                set.getHeight() > 0 && set.getGlobalVisibleRect(seen) && seen.height() == set.getHeight() && frame.contains(seen));
    }

    @Test
    public void aFollowUpSetForACustomerShowsInTheUsersFollowUps() throws Exception {
        SyncedCompany.open();
        Activity customer = openKumarEnterprises();
        customer.findViewById(R.id.btn_follow_up).performClick();
        Activity add = next(customer);

        // The follow-up screen opened from the customer arrives with the customer's name already
        // in Party.
        assertEquals("Kumar Enterprises", Screens.field(add, "Party").getText().toString());
        Screens.field(add, "Title").setText("Collect the March dues");
        Screens.field(add, "Date and time").performClick();
        PhoneHost.Phone.settle();
        // the picker's fields are read in Joda's default zone, which the app sets to the company's once main has run
        org.joda.time.DateTime in10Minutes = org.joda.time.DateTime.now().plusMinutes(10).withSecondOfMinute(0).withMillisOfSecond(0);
        Dialog picker = sheet(add, in.elveza.view.DateTimeSelectView.class);
        // the dialog opens on its date tab, with Set inside the window; "Time" shows the time picker in its place
        assertEquals(Arrays.asList("Date", "Time"), Arrays.asList(((TextView) picker.findViewById(R.id.date_button)).getText().toString(),
                ((TextView) picker.findViewById(R.id.time_button)).getText().toString()));
        DatePicker date = picker.findViewById(R.id.date_picker);
        TimePicker time = picker.findViewById(R.id.time_picker);
        assertTrue("the date picker shows, the time picker doesn't", date.isShown() && !time.isShown());
        assertSetInsideTheWindow(picker);
        // DatePicker months are zero-based while Joda's run from 1 to 12, so March is 3 in Joda
        // and 2 here.
        date.updateDate(in10Minutes.getYear(), in10Minutes.getMonthOfYear() - 1, in10Minutes.getDayOfMonth());
        picker.findViewById(R.id.time_button).performClick();
        PhoneHost.Phone.settle();
        assertTrue("the time picker shows in the date picker's place", time.isShown() && !date.isShown());
        // setHour takes the 24-hour getHourOfDay value, whatever format the picker displays.
        time.setHour(in10Minutes.getHourOfDay());
        time.setMinute(in10Minutes.getMinuteOfHour());
        assertSetInsideTheWindow(picker);
        picker.findViewById(R.id.set).performClick();
        PhoneHost.Phone.settle();
        // The expected text joins the app's own date format and 12-hour time of the same instant
        // with ", ", as the field shows it.
        String when = com.norritro.androidcore.util.DateTimeUtils.formatDateTimeInDDMMMYYFormat(in10Minutes.getMillis()) + ", "
                + com.norritro.androidcore.util.DateTimeUtils.formatTime12Hour(in10Minutes.getMillis());
        assertEquals(when, Screens.field(add, "Date and time").getText().toString());
        add.findViewById(R.id.add_follow_up_button).performClick();
        PhoneHost.Phone.settle();
        // The add screen finishes only after the server save, so finishing is the signal to wait
        // on.
        SyncedCompany.settleUntil(add::isFinishing, "the follow-up's save on the server");
        assertTrue(add.isFinishing());

        // as NewSFAFragment.openFollowUpScreen starts it
        Intent intent = new Intent(context, FollowUpListActivity.class);
        intent.putExtra("key_operation", "user_follow_list");
        intent.putExtra("key_referral_screen", "SFA");
        // The list is started directly with the extras its sales tab caller sets, skipping the tab
        // itself.
        Activity list = open(intent);
        SyncedCompany.settleUntil(() -> Screens.shown(list).contains("Collect the March dues"), "the follow-ups from the server");
        assertShows(list, "Collect the March dues", when, "Kumar Enterprises");

        // the row's edit icon offers Reschedule, which reopens the follow-up to be changed
        assertTrue(list.findViewById(R.id.edit_layout).getWidth() > 0);
        list.findViewById(R.id.edit_layout).performClick();
        PhoneHost.Phone.settle();
        RecyclerView actions = sheet(list, ActionListBottomListFragment.class).findViewById(R.id.orders_layout);
        // Reschedule must be the first row of the sheet's list, and that row is what gets tapped
        // next.
        assertEquals("Reschedule", ((TextView) actions.getChildAt(0).findViewById(R.id.category_name)).getText().toString());
        actions.getChildAt(0).performClick();
        PhoneHost.Phone.settle();
        Activity edit = next(list);
        Screens.field(edit, "Title").setText("Collect the April dues");
        edit.findViewById(R.id.add_follow_up_button).performClick();
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(edit::isFinishing, "the rescheduled follow-up's save on the server");
        assertTrue(edit.isFinishing());
        // The same intent opens a fresh list, so the new title is read back from the server rather
        // than from the edit screen.
        Activity rescheduled = open(intent);
        SyncedCompany.settleUntil(() -> Screens.shown(rescheduled).contains("Collect the April dues"), "the follow-ups from the server");
        assertShows(rescheduled, "Collect the April dues", "Kumar Enterprises");
    }
}
