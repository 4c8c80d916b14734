/*
 * Robolectric tests drive the settings screens through the shared Screens helpers against a stub
 * server that is started once for the class. They check what the user would see, such as toasts,
 * shown texts and started screens, and also what is kept, such as LocalConfig values, the current
 * User and the company's settings on the server. Most tests open the synced company and then open
 * the hub with hub(). They tap a row, take the started screen with next() and read any bottom
 * sheet through sheet(). The two tests that put a currency format on the server reset the Indian
 * format in a finally block, because the server keeps it for later tests.
 */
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.ar_scheduler_settings.AutoReminderSchedulerSettingsActivity;
import in.elveza.core.AmountInDecimalMode;
import in.elveza.enums.CurrencyFormat;
import in.elveza.fragment.DecimalAmountBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Pair;
import in.elveza.pojo.User;
import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.settingsmigration.cleanupmigrations.SelectedCurrencyFormatCleanupMigration;
import in.elveza.settingsmigration.data.SettingsLocalDataSourceImpl;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;
import in.elveza.utils.Utils;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings hub and display preferences, and the outstanding and ageing settings, for a new user given the
 * synced demo company (stubs/server/company.json): an admin of it, but not the owner of its subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The Robolectric application, used to read and write the same LocalConfig keys and current
     * User that the screens under test use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serve() throws Exception {
        // Runs once before any test, so every test in the class talks to the same served host. The
        // hourly-sync test calls serve() again to get the server whose request log it reads.
        PhoneHost.serve();
    }

    /** The settings hub, opened with the intent MainActivity's drawer item builds. */
    private static Activity hub() throws Exception {
        // Each call opens a new hub activity. This lets the auto-reminders test check the refusal
        // on one hub and then retry on a fresh one after changing the user.
        return open(intent(SettingsActivity.class, "Dashboard"));
    }

    /** The bottom sheet the screen shows. */
    private static View sheet(Activity activity) {
        // Walks the support fragment manager's fragments and returns the window decor view of the
        // first DialogFragment's dialog. Fragments that are not dialogs are skipped, and when
        // several dialogs show, the one listed first wins.
        for (Fragment shown : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (shown instanceof DialogFragment) {
                return ((DialogFragment) shown).getDialog().getWindow().getDecorView();
            }
        }
        // Fails at the point where the test expected a sheet, rather than with a null pointer
        // later on.
        throw new AssertionError("no sheet shows");
    }

    private void assertRestartsAtMain() {
        // Pops the next started intent from the application's queue, so each call consumes one
        // start. If nothing was started, the chained getComponent call throws instead of
        // asserting.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDrawerOpensTheSettingsHubWithItsRows() throws Exception {
        SyncedCompany.open();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen's startup work finish first. Otherwise a start made late in setup
        // could be taken for the drawer's start.
        PhoneHost.Phone.settle();
        // Drops whatever MainActivity started during setup, so the next started-for-result intent
        // can only come from the drawer item.
        shadowOf(main).clearNextStartedActivities();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_notification_setting, 0);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The hub is started for a result with request code 1004. The auto-reminders test expects
        // the same code when the hub starts the reminder screen.
        assertEquals(1004, started.requestCode);
        // The hub under test is opened from the exact intent the drawer built, not from a freshly
        // made one.
        Activity settings = open(started.intent);
        assertShows(settings, "Settings", "Share Settings", "Outstanding Settings", "Auto Reminders", "Data Entry Settings",
                "Notification Settings", "Stock Item Settings", "Date Settings", "Default Screen", "Currency Settings");
    }

    @Test
    public void choosingADefaultPeriodAndFinancialYearSavesThemAndTheDateSettingsShowThem() throws Exception {
        SyncedCompany.open();
        Activity settings = hub();
        tap(settings, "Date Settings");
        Activity dates = next(settings);
        tap(dates, "Default time period");
        View sheet = sheet(dates);
        // With nothing chosen yet, the sheet opens with This Year selected.
        assertTrue("This Year is the default", ((CompoundButton) sheet.findViewById(R.id.this_year_radio)).isChecked());
        // Tapping the radio saves the choice at once, with no save button. settle() then lets the
        // save, the toast and the restart happen.
        reach(sheet.findViewById(R.id.this_month_radio)).performClick();
        PhoneHost.Phone.settle();
        assertEquals("Time period setting saved", ShadowToast.getTextOfLatestToast());
        assertRestartsAtMain();
        // The stored filter key is the DateSelectView constant, not the label "This Month".
        assertEquals(in.elveza.view.DateSelectView.MONTH, Utils.getDateFilterKey(context));
        Activity reopened = open(intent(DefaultTimeSettingsActivity.class, "Settings"));
        assertShows(reopened, "Default time period", "This Month");

        // the financial-year sheet names itself and its two months; April on makes the year April - March
        tap(reopened, "Financial year");
        View year = sheet(reopened);
        // A trailing separator is appended so that the prefix check also ends on a separator.
        // "February" must then be a whole shown item, not the start of a longer text.
        String words = shown(year) + " | ";
        assertTrue(words, words.startsWith("Financial year | From | March | To | February | "));
        // Picking an item in the From spinner saves straight away, as the toast asserted next
        // shows. No save button is pressed.
        reach((Spinner) year.findViewById(R.id.financial_year_from_txt)).setSelection(4);
        PhoneHost.Phone.settle();
        assertEquals("Financial Year setting saved", ShadowToast.getTextOfLatestToast());
        assertRestartsAtMain();
        assertShows(open(intent(DefaultTimeSettingsActivity.class, "Settings")), "Financial year", "April - March");
    }

    @Test
    public void choosingTheDefaultScreenSavesItAndRestartsMain() throws Exception {
        SyncedCompany.open();
        Activity settings = hub();
        tap(settings, "Default Screen");
        RecyclerView screens = sheet(settings).findViewById(R.id.screen_layout);
        // the sheet shows its four screens; the user taps Reports and saves
        assertEquals(4, screens.getChildCount());
        for (int i = 0; i < screens.getChildCount(); i++) {
            TextView row = screens.getChildAt(i).findViewById(R.id.screen_radio);
            // contentEquals is used because getText returns a CharSequence, which may not be a
            // String. If no row reads "Reports", nothing is clicked.
            if ("Reports".contentEquals(row.getText())) {
                row.performClick();
            }
        }
        // The save button is looked up through a fresh sheet() call on the same activity.
        reach(sheet(settings).findViewById(R.id.save)).performClick();
        PhoneHost.Phone.settle();
        assertEquals("Default Screen Saved", ShadowToast.getTextOfLatestToast());
        // The stored value is an internal screen name, "Report Fragment", not the "Reports" label
        // that was tapped.
        assertEquals("Report Fragment", LocalConfig.getStringValue(context, "default_selected_screen"));
    }

    @Test
    public void theInternationalNumberFormatIsSavedAndSyncedToTheServer() throws Exception {
        String companyId = SyncedCompany.open();
        Activity settings = hub();
        tap(settings, "Currency Settings");
        Activity currency = next(settings);
        assertShows(currency, "Currency Settings", "Default Currency", "Currency Format", "Amount in Decimals");
        tap(currency, "Currency Format");
        View sheet = sheet(currency);
        assertTrue(((CompoundButton) sheet.findViewById(R.id.indian_format)).isChecked());
        // Indian grouping puts the last three digits together and then pairs: 1234567.5 becomes
        // 12,34,567.50. After the switch, the same number groups in threes as 1,234,567.50.
        assertEquals("12,34,567.50", Utils.formatCommaSeparatedDecimalNumber(context, 1234567.5));
        try {
            reach(sheet.findViewById(R.id.international_format)).performClick();
            PhoneHost.Phone.settle();
            assertEquals("INT Currency Format Saved", ShadowToast.getTextOfLatestToast());
            assertRestartsAtMain();
            assertEquals("1,234,567.50", Utils.formatCommaSeparatedDecimalNumber(context, 1234567.5));

            // the main screen the sheet restarts at syncs the app settings: the company's format reaches the server
            Robolectric.buildActivity(MainActivity.class).setup();
            PhoneHost.Phone.settle();
            // Polls until the server reports the international format. A failed server read is
            // rethrown as an AssertionError so it fails the test instead of being counted as a
            // plain false.
            SyncedCompany.settleUntil(() -> {
                try {
                    return CurrencyFormat.INTERNATIONAL_FORMAT.getDisplayText().equals(companyFormatOnServer(companyId));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }, "the company's format on the server");
            // Read again after the wait, so that a mismatch shows the actual server value in the
            // failure message.
            assertEquals(CurrencyFormat.INTERNATIONAL_FORMAT.getDisplayText(), companyFormatOnServer(companyId));
        } finally {
            // the server keeps company settings for every later test: put the demo company's format back
            ServerCalls.call("POST", "user/appsettings/company?version=1&companyId=" + companyId,
                    "[{\"key\":\"share_currency_format\",\"value\":\"" + CurrencyFormat.INDIAN_FORMAT.getDisplayText() + "\",\"tag\":[\"share\"]}]");
        }
    }

    @Test
    public void aFormatOnceSyncedIsNotUploadedAgainByTheNextHourlySync() throws Exception {
        String companyId = SyncedCompany.open();
        // The user id narrows the server log to requests that name this user.
        String userId = User.getCurrentUser(context).id;
        // The returned StubServer is the one whose request log the counts below read.
        StubServer server = PhoneHost.serve();
        Activity settings = hub();
        tap(settings, "Currency Settings");
        Activity currency = next(settings);
        tap(currency, "Currency Format");
        try {
            reach(sheet(currency).findViewById(R.id.international_format)).performClick();
            PhoneHost.Phone.settle();
            // the main screen's first app-settings sync uploads the format; it ends by storing the migration version
            Robolectric.buildActivity(MainActivity.class).setup();
            PhoneHost.Phone.settle();
            // The version is kept per company: the key is the company id, an underscore, then the
            // property's local key.
            String migrationVersion = companyId + "_" + SettingsMigrationProperty.APP_SETTINGS_MIGRATION_VERSION.INSTANCE.getLocalKey();
            // The first sync counts as done only once the stored migration version reaches 5. The
            // format is checked on the server only after that.
            SyncedCompany.settleUntil(() -> LocalConfig.getIntValue(context, migrationVersion, 0) == 5, "the first app-settings sync");
            assertEquals(CurrencyFormat.INTERNATIONAL_FORMAT.getDisplayText(), companyFormatOnServer(companyId));

            // another admin then sets the Indian format; over an hour later the main screen syncs again
            ServerCalls.call("POST", "user/appsettings/company?version=1&companyId=" + companyId,
                    "[{\"key\":\"share_currency_format\",\"value\":\"" + CurrencyFormat.INDIAN_FORMAT.getDisplayText() + "\",\"tag\":[\"share\"]}]");
            // Moves the last sync time back by 2 × 60 × 60 × 1000 = 7,200,000 ms, two hours. The
            // next main screen then counts the hourly sync as due.
            LocalConfig.putLongValue(context, companyId + "_" + SettingsMigrationProperty.LAST_APP_SETTINGS_SYNCED_TIME.INSTANCE.getLocalKey(),
                    System.currentTimeMillis() - 2 * 60 * 60 * 1000L);
            // Both filters match request lines by method, path and this user's id. The test's own
            // ServerCalls POST, whose path as built here has no userId, is left out of the upload
            // count.
            Predicate<String> upload = line -> line.startsWith("POST /user/appsettings/company?") && line.contains("userId=" + userId);
            Predicate<String> download = line -> line.startsWith("GET /user/appsettings/company?") && line.contains("userId=" + userId);
            // Counts are taken before the second sync, so the checks below look only at requests
            // that the sync adds.
            long uploads = server.log().stream().filter(upload).count();
            long downloads = server.log().stream().filter(download).count();
            Robolectric.buildActivity(MainActivity.class).setup();
            PhoneHost.Phone.settle();
            // the sync fetches the company's settings after uploading its unsent ones
            SyncedCompany.settleUntil(() -> server.log().stream().filter(download).count() > downloads, "the second sync's download");
            // An unchanged upload count shows that the already-synced format is not sent again.
            assertEquals("the second sync uploads nothing", uploads, server.log().stream().filter(upload).count());
            // The other admin's Indian format survives on the server, so the second sync did not
            // overwrite it.
            assertEquals(CurrencyFormat.INDIAN_FORMAT.getDisplayText(), companyFormatOnServer(companyId));
        } finally {
            ServerCalls.call("POST", "user/appsettings/company?version=1&companyId=" + companyId,
                    "[{\"key\":\"share_currency_format\",\"value\":\"" + CurrencyFormat.INDIAN_FORMAT.getDisplayText() + "\",\"tag\":[\"share\"]}]");
        }
    }

    @Test
    public void choosingTheDecimalPlacesSavesThem() throws Exception {
        SyncedCompany.open();
        Activity settings = hub();
        tap(settings, "Currency Settings");
        Activity currency = next(settings);
        tap(currency, "Amount in Decimals");
        View sheet = sheet(currency);
        // the sheet may open on "Show decimals if applicable": the user picks "Always show decimals", then 3
        reach(sheet.findViewById(R.id.always_show_decimal_view)).performClick();
        PhoneHost.Phone.settle();
        reach(sheet.findViewById(R.id.decimal_button_three)).performClick();
        PhoneHost.Phone.settle();
        assertEquals("Settings saved!", ShadowToast.getTextOfLatestToast());
        // The three-places button stays checked on the same sheet after the save.
        assertTrue(((CompoundButton) sheet.findViewById(R.id.decimal_button_three)).isChecked());
    }

    @Test
    public void theDecimalAmountExamplesShowAgainWhenTheSystemRecreatesTheirSheet() {
        // A bare FragmentActivity hosts the sheet, so only the sheet's own restore is under test
        // and no app screen is involved.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        DecimalAmountBottomSheetFragment examples = DecimalAmountBottomSheetFragment.getInstance();
        // The context is given only to this first instance; the instance the system restores after
        // recreate does not get it.
        examples.setContext(screen.get());
        examples.show(screen.get().getSupportFragmentManager(), "decimal_examples");
        // Idling the main looper lets the show transaction commit before the activity is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate(); // a rotation: the restored sheet is not handed a context again
        shadowOf(Looper.getMainLooper()).idle();
        // The restored sheet is a new instance, so it is found by its tag rather than through the
        // examples variable.
        DialogFragment restored = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("decimal_examples");
        TextView example = restored.getDialog().findViewById(R.id.second_amount_example_view);
        // The second example must still render its amount text after the restore.
        assertTrue(example.getText().toString(), example.getText().toString().contains("Rs.28,467.88."));
    }

    @Test
    public void aForbiddenAnswerAfterTheOptionalEntrySheetIsClosedOnlyToastsTheFailure() throws Exception {
        SyncedCompany.open();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A sheet hosted on a bare activity, with false passed to getInstance, is enough to reach
        // its failure callback.
        OptionalEntrySettingBottomSheet entries = OptionalEntrySettingBottomSheet.getInstance(false);
        entries.show(screen.get().getSupportFragmentManager(), "optional_entry");
        shadowOf(Looper.getMainLooper()).idle();
        entries.dismiss(); // the user closes the sheet while its save is on the way
        shadowOf(Looper.getMainLooper()).idle();
        // The failure callback is invoked directly with an empty message and HTTP 403, after the
        // sheet has been dismissed. It must only toast the generic text.
        entries.failureUpdateCompany("", HttpURLConnection.HTTP_FORBIDDEN);
        assertEquals("Sorry, cannot update the settings. Please try later.", ShadowToast.getTextOfLatestToast());
    }

    private static String companyFormatOnServer(String companyId) throws Exception {
        // Scans the company settings array the server returns and gives the value of the first
        // entry keyed share_currency_format. Jackson's path() yields a missing node instead of
        // null, so entries without a key or value do not throw. The method returns null when no
        // entry matches, which the equals in the wait loop treats as false.
        for (JsonNode setting : ServerCalls.get("user/appsettings/company?version=1&companyId=" + companyId)) {
            if ("share_currency_format".equals(setting.path("key").asText())) {
                return setting.path("value").asText();
            }
        }
        return null;
    }

    @Test
    public void billDateAndNewAgeingBucketsAreSavedForTheCompany() throws Exception {
        String companyId = SyncedCompany.open();
        Activity settings = hub();
        tap(settings, "Outstanding Settings");
        Activity outstanding = next(settings);
        // The due-date basis is the company's starting choice.
        assertTrue(((CompoundButton) outstanding.findViewById(R.id.due_date_radio)).isChecked());
        // The bill-date radio saves on click, with no save button. The stored value is read back
        // at once without settling.
        reach(outstanding.findViewById(R.id.bill_date_radio)).performClick();
        assertEquals("Bill Date", OutstandingSetting.getBillDueDays(context, companyId));

        tap(outstanding, "Ageing Configuration");
        Activity ageing = next(outstanding);
        // The default buckets are shown as upper and lower pairs: 30/0, 60/30, 90/60, 120/90 and
        // 180/120.
        assertShows(ageing, "Ageing Config", "30", "0", "60", "30", "90", "60", "120", "90", "180", "120");
        EditText first = field(ageing, "Range 1 upper limit (days)");
        // The field gets focus before its text changes, as it would when the user types into it.
        first.requestFocus();
        first.setText("45");
        // Typing 45 into the first upper limit rescales every bucket to multiples of it: 45, 90,
        // 135, 180 and 225. Each lower limit is the previous upper limit.
        assertShows(ageing, "45", "0", "90", "45", "135", "90", "180", "135", "225", "180");
        reach(ageing.findViewById(R.id.save)).performClick();
        PhoneHost.Phone.settle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(ageing.isFinishing());
        List<Pair> ranges = OutstandingSetting.getDayRange(context, companyId);
        StringBuilder kept = new StringBuilder();
        for (Pair range : ranges) {
            kept.append(range.getFirst()).append("..").append(range.getSecond()).append(' ');
        }
        // The first stored range starts at -1, while the screen shows its lower limit as 0.
        assertEquals("-1..45 45..90 90..135 135..180 180..225 ", kept.toString());
        // the basis chosen before stays
        assertTrue(((CompoundButton) open(intent(OutstandingSettingsActivity.class, "Settings")).findViewById(R.id.bill_date_radio)).isChecked());
    }

    @Test
    public void ageingBucketsThatDoNotRiseOrAreLeftBlankAreRefused() throws Exception {
        String companyId = SyncedCompany.open();
        // as OutstandingSettingsActivity starts it
        Activity ageing = open(intent(AgeingSettingsActivity.class, "OutstandingSettings"));
        // the user types an end of 20 into the second bucket, which starts at 30
        EditText second = field(ageing, "Range 2 upper limit (days)");
        second.requestFocus();
        // An upper limit of 20 below the bucket's lower limit of 30 is rejected.
        second.setText("20");
        reach(ageing.findViewById(R.id.save)).performClick();
        PhoneHost.Phone.settle();
        assertEquals("Value should be greater than the lower limit", ((TextInputLayout) ageing.findViewById(R.id.second_layout)).getError());
        // Only the failing bucket shows an error.
        assertNull(((TextInputLayout) ageing.findViewById(R.id.first_layout)).getError());

        EditText fifth = field(ageing, "Range 5 upper limit (days)");
        fifth.requestFocus();
        // A blank upper limit is refused with the same message as one that does not rise.
        fifth.setText("");
        reach(ageing.findViewById(R.id.save)).performClick();
        PhoneHost.Phone.settle();
        assertEquals("Value should be greater than the lower limit", ((TextInputLayout) ageing.findViewById(R.id.fifth_layout)).getError());
        assertFalse(ageing.isFinishing());
        // Neither refused save wrote the company's outstanding setting; the key is scoped by
        // company id.
        assertNull("nothing is saved", LocalConfig.getStringValue(context, companyId + "_outstanding_setting"));
    }

    @Test
    public void onlyTheSubscriptionAdminOpensAutoRemindersAndTheirChangeIsPassedBack() throws Exception {
        SyncedCompany.open();
        // the new user was given the demo company; it is not their subscription
        Activity refused = hub();
        tap(refused, "Auto Reminders");
        // The refusal is only a toast: the assertion after it shows no screen was started.
        assertEquals(context.getString(R.string.ar_no_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refused).getNextStartedActivity());

        // the company's own admin
        User owner = User.getCurrentUser(context);
        // Gives the current user the company's recorded user email. With that match the hub lets
        // the user open the reminder screen.
        owner.email = CompanyObject.getCurrCompany(context).realmGet$userEmail();
        // The changed user is stored, so the next hub reads the new email.
        User.putCurrentUser(context, owner);
        Activity settings = hub();
        tap(settings, "Auto Reminders");
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(AutoReminderSchedulerSettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1004, started.requestCode);
        // A RESULT_OK from the reminder screen is delivered to the hub.
        shadowOf(settings).receiveResult(started.intent, Activity.RESULT_OK, null);
        settings.onBackPressed();
        // After back, the hub's own result code is RESULT_OK, so its caller learns that something
        // changed.
        assertEquals("the main screen hears of the change", Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void theCleanupMovesTheOldCurrencyFormatToTheCompanyAndKeepsItsDecimalMode() throws Exception {
        // A company id made with nanoTime gives this data source keys that no other test has
        // written to.
        SettingsLocalDataSourceImpl settings = new SettingsLocalDataSourceImpl("user-1", "cleanup-" + System.nanoTime(), context);
        String decimals = AmountInDecimalMode.DISPLAY_DECIMAL_IF_APPLICABLE_VALUE.getText();
        // The decimal mode is stored under the data source's scoped key, so the test can check the
        // cleanup leaves it alone.
        LocalConfig.putStringValue(context, settings.getLocalKey(SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE.INSTANCE), decimals);
        // an older version kept the format under the bare key
        LocalConfig.putStringValue(context, SettingsMigrationProperty.CURRENCY_FORMAT.INSTANCE.getLocalKey(), CurrencyFormat.INTERNATIONAL_FORMAT.getDisplayText());
        // runBlocking runs the suspending cleanUp from Java; the lambda receives the continuation
        // and passes it on.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new SelectedCurrencyFormatCleanupMigration(context, settings).cleanUp(c));
        // After cleanup, the format is found under the data source's scoped key.
        assertEquals(CurrencyFormat.INTERNATIONAL_FORMAT.getDisplayText(),
                LocalConfig.getStringValue(context, settings.getLocalKey(SettingsMigrationProperty.CURRENCY_FORMAT.INSTANCE)));
        assertEquals(decimals, LocalConfig.getStringValue(context, settings.getLocalKey(SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE.INSTANCE)));
    }
}
