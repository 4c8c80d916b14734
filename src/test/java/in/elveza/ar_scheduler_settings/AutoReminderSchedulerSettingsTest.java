/*
 * Checks the auto-reminder scheduler settings screen against the stub server's saved state. Each
 * test opens a synced company, saves reminders through the server, opens the settings screen as
 * Settings starts it, and waits for the data to show. The first test picks a sending time and
 * reads it back from the company record. The second opens the WhatsApp and e-mail sheets from
 * Customise Communication and checks the uploaded e-mail setting. Both tests poll the server log
 * or the screen, because the uploads finish after the clicks.
 */
package in.elveza.ar_scheduler_settings;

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
import android.app.Dialog;
import android.app.TimePickerDialog;

import in.elveza.R;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.User;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Auto-reminder scheduler settings: the company's reminder settings and their time, kept by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class AutoReminderSchedulerSettingsTest {
    /**
     * The stub server is shared by both tests and started once; they read its request log.
     */
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    @Test
    public void showsTheRemindedCustomersAndSavesTheSendingTime() throws Exception {
        // Returns the company id, which the server queries below use.
        String companyId = SyncedCompany.open();
        // the debtors' weekly WhatsApp reminders, as the set-up flow saves them
        ServerCalls.saveReminders(companyId, new String[]{"Kumar Enterprises", "whatsapp", "weekly", "Monday"},
                new String[]{"Patel & Sons", "whatsapp", "weekly", "Monday"}, new String[]{"Rao Retail", "whatsapp", "weekly", "Monday"});
        // as SettingsActivity.intentToAutoReminderSettingScreen starts it
        Activity settings = open(intent(AutoReminderSchedulerSettingsActivity.class, "Settings"));
        // The count of reminded customers appears only after the screen has loaded the three saved
        // reminders.
        SyncedCompany.settleUntil(() -> shown(settings).contains("3 Customers Are Being Reminded"), "the company's reminders");
        assertShows(settings, "Auto Reminder", "Manage Contacts", "Edit contact details", "Time",
                "Reminder Frequency", "3 Customers Are Being Reminded", "Auto Reminder Report");

        // The time field is clicked, which opens the time picker as the latest dialog.
        reach(settings.findViewById(R.id.te_time)).performClick();
        // The cast fails the test if the latest dialog is not a time picker.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Takes 24-hour values: hour 10, minute 30.
        picker.updateTime(10, 30);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Settles before polling, so the save's request can reach the log.
        PhoneHost.Phone.settle();
        // the time goes up as a reminderVersion=1 save (the set-up flow's rows above were version 3)
        SyncedCompany.settleUntil(() -> server.log().stream().anyMatch(line -> line.startsWith("POST /reminder/auto?")
                && line.contains("reminderVersion=1")), "the time's upload");
        // The time is kept as milliseconds after midnight: 10 × 3,600,000 + 30 × 60,000 =
        // 37,800,000.
        assertEquals(10 * 3_600_000 + 30 * 60_000, ServerCalls.get("company?companyId=" + companyId)
                .path("companySettings").path("autoReminderSettings").path("time").asLong());
        // The same stored time reads back on screen in 12-hour form.
        assertShows(settings, "Time", "10:30 A.M.", "3 Customers Are Being Reminded");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the default phone, so the sheet's window has a phone's height
    public void customisesTheWhatsAppAndEmailMessages() throws Exception {
        String companyId = SyncedCompany.open();
        // The user is edited and saved before the screen opens, so the WhatsApp sheet reads the
        // new country code and phone.
        User user = User.getCurrentUser(RuntimeEnvironment.getApplication());
        user.countryCode = "91"; // as the sign-up's mobile step stores it (the WhatsApp page shows it)
        user.phone = "9876543210";
        User.putCurrentUser(RuntimeEnvironment.getApplication(), user);
        // reminders on (the rows open only then), with one of the first test's rows
        ServerCalls.saveReminders(companyId, new String[]{"Kumar Enterprises", "whatsapp", "weekly", "Monday"});
        Activity settings = open(intent(AutoReminderSchedulerSettingsActivity.class, "Settings"));
        // The settings rows arrive after loading, so the test waits before tapping one.
        SyncedCompany.settleUntil(() -> shown(settings).contains("Customise Communication"), "the settings list");
        tap(settings, "Customise Communication");
        Activity communication = next(settings);
        SyncedCompany.settleUntil(() -> shown(communication).contains("WhatsApp"), "the ways of communication");

        tap(communication, "WhatsApp");
        // The tap opened the WhatsApp sheet, which is now the latest dialog.
        Dialog whatsApp = ShadowDialog.getLatestDialog();
        // The sheet's texts are joined with " | " in the order they are laid out, as the next
        // assertion's string shows.
        String sheet = shown(whatsApp.getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("WhatsApp Message Settings | Add / Update WhatsApp Number | Use my registered number"));
        // The sheet is closed and the phone settled, so the next tap lands on the communication
        // screen and not the sheet.
        reach(whatsApp.findViewById(R.id.img_btn_close)).performClick();
        PhoneHost.Phone.settle();

        tap(communication, "Email");
        Dialog email = ShadowDialog.getLatestDialog();
        // Taps the due-bills row before continuing; the saved sendOnlyDueBills is then expected to
        // be true.
        reach(email.findViewById(R.id.layout_send_due_bills)).performClick();
        // Records the log's length, so the wait below looks only at requests after the continue
        // tap; an earlier company PUT cannot satisfy it.
        int logged = server.log().size();
        reach(email.findViewById(R.id.btn_continue)).performClick();
        SyncedCompany.settleUntil(() -> server.log().stream().skip(logged).anyMatch(line -> line.startsWith("PUT /company?")), "the e-mail settings' upload");
        assertTrue(ServerCalls.get("company?companyId=" + companyId).path("companySettings").path("autoReminderSettings")
                .path("emailSetting").path("sendOnlyDueBills").asBoolean());
    }
}
