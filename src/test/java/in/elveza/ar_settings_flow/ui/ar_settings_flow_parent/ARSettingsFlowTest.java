/*
 * Walks the payment-reminder set-up wizard on the synced company's debtors. It selects all
 * debtors, takes every mode, checks the recommended frequencies and the Edit sheet's labels, then
 * saves. Next it checks the wizard's result intent and each debtor's settings as the server stores
 * them. It then opens a party from the Receivable list, seeds the reminder presenter with that
 * party's loaded reminders, and opens the frequency editor to check that the WhatsApp sheet starts
 * on weekly Monday. A second test shows the warning sheet on a bare FragmentActivity, recreates
 * the activity, and expects no sheet left. The helper `step` clicks and settles; `nextScreen`
 * skips intents that have no component.
 */
package in.elveza.ar_settings_flow.ui.ar_settings_flow_parent;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;

import in.elveza.R;
import in.elveza.ar_settings_flow.data.model.LedgerReminderDetail;
import in.elveza.ar_settings_flow.ui.warning_sheet.ARSettingsFlowWarningSheetFragment;
import in.elveza.ar_view_add_edit_frequency.ViewAddEditFrequencyActivity;
import in.elveza.host.PhoneHost;
import in.elveza.outstanding_details.OutstandingDetailViewModel;
import in.elveza.presenters.AutoReminderPresenter;
import in.elveza.testing.Screens;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Setting up automatic payment reminders: the set-up wizard on the synced demo company's debtors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ARSettingsFlowTest {
    @BeforeClass
    public static void serve() throws Exception {
        // The returned server is not kept, because this class reads server state through
        // ServerCalls.
        PhoneHost.serve();
    }

    @Test
    public void selectAllDebtorsAndSaveTheRecommendedFrequencies() throws Exception {
        String companyId = SyncedCompany.open();
        // as ReceivablePayableFragment.redirectToARSettingsFlow starts it
        Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", "Outstanding");
        // The bundle's ReferralScreen is passed into the wizard's intent.
        Activity flow = open(ARSettingsFlowActivity.getIntent(RuntimeEnvironment.getApplication(), bundle));
        SyncedCompany.settleUntil(() -> Screens.shown(flow).contains("Rao Retail"), "the debtors");
        // the debtors' outstanding: opening 55,000 + sales 36,700 - receipts 52,900
        assertShows(flow, "Select ledgers to remind", "Kumar Enterprises", "18,300", "Patel & Sons", "15,000",
                "Rao Retail", "5,500");

        // The three amounts sum to 18,300 + 15,000 + 5,500 = 38,800, the same as 55,000 + 36,700 −
        // 52,900.
        step(flow, R.id.btn_select_all);
        step(flow, R.id.btn_select_modes);
        assertShows(flow, "3 Ledgers", "Select modes of reminder", "WhatsApp", "SMS", "Email");
        step(flow, R.id.btn_action);
        // The wait is for "On 1st", the e-mail row's day.
        SyncedCompany.settleUntil(() -> Screens.shown(flow).contains("On 1st"), "the recommended frequencies");
        // the server's recommendations for WhatsApp and e-mail, the app's own for SMS
        assertShows(flow, "Select how often to remind", "WhatsApp", "Weekly", "On Monday", "SMS", "On bill due date",
                "Remind every 7 days until paid", "Email", "Monthly", "On 1st");
        // a frequency's Edit sheet names its choices
        Screens.tap(flow, "Edit");
        // Edit opened a sheet, which is now the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        StringBuilder choices = new StringBuilder();
        // Appends " | " after every label, the last one too, hence the trailing separator in the
        // expected string.
        for (int id : new int[] {R.id.rb_on_due_date, R.id.rb_every_day, R.id.rb_weekly, R.id.rb_monthly, R.id.btn_save}) {
            choices.append(((TextView) sheet.findViewById(id)).getText()).append(" | ");
        }
        assertEquals("On bill due date | Every day | Weekly | Monthly | Save | ", choices.toString());
        assertEquals("Weekly | Alternate week", Screens.shown(sheet.findViewById(R.id.ts_weekly)));
        // Dismissed without saving, so the preview at the next step still shows the recommended
        // frequencies.
        sheet.dismiss();
        PhoneHost.Phone.settle();
        step(flow, R.id.btn_action);
        assertShows(flow, "Preview", "Weekly on Monday", "On bill due date remind every 7 days until paid", "Monthly on 1st");
        step(flow, R.id.btn_action);
        // The wizard sets RESULT_OK only after the save, so the test polls for it.
        SyncedCompany.settleUntil(() -> shadowOf(flow).getResultCode() == Activity.RESULT_OK, "the saved reminders");

        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
        // The result lists the selected ledgers in this order.
        assertEquals(Arrays.asList("Kumar Enterprises", "Patel & Sons", "Rao Retail"),
                shadowOf(flow).getResultIntent().getStringArrayListExtra("key_selected_ledgers"));
        // the server keeps each debtor's three reminders
        TreeMap<String, TreeSet<String>> kept = new TreeMap<>();
        // Asks for version-3 settings, the version the wizard's rows are saved under.
        for (JsonNode ledger : ServerCalls.get("reminder/auto/ledgers?reminderVersion=3&companyId=" + companyId).path("ledgerSettings")) {
            for (JsonNode setting : ledger.path("ledgerSetting")) {
                // Each reminder becomes "mode period day cycle". Mode and period use asText, but
                // day and the cycle print as JSON, so a day array reads ["1"] and a JSON null
                // reads null. The TreeMap and TreeSet sort the entries, so the comparison does not
                // depend on the server's order.
                kept.computeIfAbsent(ledger.path("ledgerName").asText(), name -> new TreeSet<>()).add(setting.path("modeOfReminder").asText()
                        + " " + setting.path("period").asText() + " " + setting.path("day") + " " + setting.path("noOfDaysCycleAfterDueDate"));
            }
        }
        // The three entries sort alphabetically by mode: email, sms, whatsapp.
        String reminders = "[email monthly [\"1\"] null, sms onbilldue null 7, whatsapp weekly [\"Monday\"] null]";
        assertEquals("{Kumar Enterprises=" + reminders + ", Patel & Sons=" + reminders + ", Rao Retail=" + reminders + "}",
                kept.toString());

        // Outstanding, a party, its reminders: editing WhatsApp opens on the saved "Weekly on Monday"
        Activity main = Screens.mainScreen();
        Screens.tap(main, "Receivable");
        SyncedCompany.settleUntil(() -> Screens.shown(main).contains("Kumar Enterprises"), "the debtors' list");
        Screens.tap(main, "Kumar Enterprises");
        // Skips system intents the main screen started and opens the party's screen.
        Activity party = nextScreen(main);
        // Edit Settings, as OutstandingDetailActivity.setReminderLayout starts it for the subscription's admin (the demo
        // company's new user is none), with the party's reminders that the screen loaded
        OutstandingDetailViewModel detail = new ViewModelProvider((ViewModelStoreOwner) party).get(OutstandingDetailViewModel.class);
        SyncedCompany.settleUntil(() -> detail.getResponse().getValue() != null && detail.getResponse().getValue().getData() != null, "the party's reminders");
        List<LedgerReminderDetail> loaded = detail.getResponse().getValue().getData().getDetails();
        // The singleton presenter gets the loaded list as both its selected and its original list
        // before the editor opens.
        AutoReminderPresenter.INSTANCE.setSelectedList(loaded);
        AutoReminderPresenter.INSTANCE.setOriginalList(loaded);
        RecyclerView modes = open(new Intent(party, ViewAddEditFrequencyActivity.class)).findViewById(R.id.recycler_frequencies);
        // Only rows already attached to the RecyclerView are searched; the WhatsApp row's action
        // button opens its frequency sheet.
        for (int i = 0; i < modes.getChildCount(); i++) {
            TextView title = modes.getChildAt(i).findViewById(R.id.txt_title);
            if (title != null && "WhatsApp".contentEquals(title.getText())) {
                modes.getChildAt(i).findViewById(R.id.img_btn_action).performClick();
            }
        }
        PhoneHost.Phone.settle();
        sheet = ShadowDialog.getLatestDialog();
        // the frequency sheet's four choices read their words
        choices = new StringBuilder();
        for (int id : new int[] {R.id.rb_on_due_date, R.id.rb_every_day, R.id.rb_weekly, R.id.rb_monthly}) {
            choices.append(((TextView) sheet.findViewById(id)).getText()).append(" | ");
        }
        assertEquals("On bill due date | Every day | Weekly | Monthly | ", choices.toString());
        assertEquals("Weekly | Alternate week", Screens.shown(sheet.findViewById(R.id.ts_weekly)));
        // The saved weekly period preselects the weekly choice.
        assertTrue(((RadioButton) sheet.findViewById(R.id.rb_weekly)).isChecked());
        RecyclerView days = sheet.findViewById(R.id.recycler_weekly);
        // Day row 0 is Sunday and row 1 is Monday; a ticked day has a background and an unticked
        // one has none.
        assertNotNull("Mon is ticked", days.getChildAt(1).findViewById(R.id.txt_day).getBackground());
        assertNull("Sun is not", days.getChildAt(0).findViewById(R.id.txt_day).getBackground());
    }

    /** The screen the activity started last, past the system intents it also started. */
    private static Activity nextScreen(Activity from) throws Exception {
        Intent next;
        // Pops queued starts until one names a component; the loop also stops when the queue is
        // empty.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return open(next);
    }

    /**
     * Clicks the button returned by `Screens.reach` and then settles the phone, so the next
     * screen's content is in place before the next assertion.
     */
    private static void step(Activity flow, int button) throws InterruptedException {
        Screens.reach(flow.findViewById(button)).performClick();
        PhoneHost.Phone.settle();
    }

    @Test
    public void aWarningSheetTheSystemRecreatesWithoutItsListenerCloses() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The listener is a no-op; the sheet is shown on the bare activity's fragment manager
        // under the tag "ar_warning".
        ARSettingsFlowWarningSheetFragment.showDialog(2, 0.0, null, 3, false, "Preview",
                new ARSettingsFlowWarningSheetFragment.Listener() {
                    @Override
                    public void onAction(ARSettingsFlowWarningSheetFragment.ActionType type) {
                    }
                }, screen.get().getSupportFragmentManager(), "ar_warning");
        // Idles the main looper so the sheet's transaction commits before the recreation.
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation rebuilds the activity and restores its fragments without the listener passed
        // at 442.
        screen.recreate(); // a rotation: the listener lived only in the old sheet
        shadowOf(Looper.getMainLooper()).idle();
        // The tag lookup on the new activity must find no sheet after the recreation.
        assertNull("no sheet whose buttons drop the choice", screen.get().getSupportFragmentManager().findFragmentByTag("ar_warning"));
    }
}
