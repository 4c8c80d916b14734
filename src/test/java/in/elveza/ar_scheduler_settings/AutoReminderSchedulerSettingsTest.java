package in.elveza.ar_scheduler_settings;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.intent;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.reach;
import static in.elveza.testing.Screens.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;

import in.elveza.R;
import in.elveza.host.PhoneHost;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 36 (auto-reminder scheduler settings): the company's reminder settings and their time, kept by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class AutoReminderSchedulerSettingsTest {
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    @Test
    public void showsTheRemindedCustomersAndSavesTheSendingTime() throws Exception {
        String companyId = SyncedCompany.open();
        // the debtors' weekly WhatsApp reminders, as the set-up flow saves them
        ServerCalls.saveReminders(companyId, new String[]{"Kumar Enterprises", "whatsapp", "weekly", "Monday"},
                new String[]{"Patel & Sons", "whatsapp", "weekly", "Monday"}, new String[]{"Rao Retail", "whatsapp", "weekly", "Monday"});
        // as SettingsActivity.intentToAutoReminderSettingScreen starts it
        Activity settings = open(intent(AutoReminderSchedulerSettingsActivity.class, "Settings"));
        SyncedCompany.settleUntil(() -> shown(settings).contains("3 Customers Are Being Reminded"), "the company's reminders");
        assertShows(settings, "Auto Reminder", "Manage Contacts", "Edit contact details", "Time",
                "3 Customers Are Being Reminded", "Reminder Frequency", "Auto Reminder Report");

        reach(settings.findViewById(R.id.te_time)).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(10, 30);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        PhoneHost.Phone.settle();
        // the time goes up as a reminderVersion=1 save (the set-up flow's rows above were version 3)
        SyncedCompany.settleUntil(() -> server.log().stream().anyMatch(line -> line.startsWith("POST /reminder/auto?")
                && line.contains("reminderVersion=1")), "the time's upload");
        assertEquals(10 * 3_600_000 + 30 * 60_000, ServerCalls.get("company?companyId=" + companyId)
                .path("companySettings").path("autoReminderSettings").path("time").asLong());
        assertShows(settings, "Time", "10:30 A.M.", "3 Customers Are Being Reminded");
    }
}
