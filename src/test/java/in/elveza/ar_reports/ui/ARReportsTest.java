package in.elveza.ar_reports.ui;

import static in.elveza.testing.Screens.assertShows;
import static in.elveza.testing.Screens.next;
import static in.elveza.testing.Screens.open;
import static in.elveza.testing.Screens.shown;
import static in.elveza.testing.Screens.tap;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import in.elveza.R;
import in.elveza.host.PhoneHost;
import in.elveza.testing.Screens;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Auto-reminder reports: the reminders the server sent this month, down to the ledgers of one run. */
@RunWith(RobolectricTestRunner.class)
public class ARReportsTest {
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    @Test
    public void theMonthsRunAndItsLedgers() throws Exception {
        String companyId = SyncedCompany.open();
        // the debtors' reminders, as the set-up flow saves them, and one run of the server's scheduler
        ServerCalls.saveReminders(companyId, new String[]{"Kumar Enterprises", "whatsapp", "weekly", "Monday"},
                new String[]{"Patel & Sons", "email", "monthly", "1"}, new String[]{"Rao Retail", "sms", "onbilldue", null});
        server.runAutoReminders(companyId);
        // as ReportListFragment.openAutoReminderScreen starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARReportsActivity.class);
        intent.putExtra("key_referral_screen", "Reports");
        Activity reports = open(intent);
        SyncedCompany.settleUntil(() -> shown(reports).contains("Auto Reminder sent to 3 Ledgers"), "the month's run");
        assertShows(reports, "Auto Reminder Reports", "Auto Reminder sent to 3 Ledgers", "Success");
        Screens.reach(reports.findViewById(R.id.date_select_view)); // the period picker, above the list

        tap(reports, "Success");
        Activity run = next(reports);
        SyncedCompany.settleUntil(() -> shown(run).contains("Rao Retail"), "the run's ledgers");
        assertShows(run, "Success", "3", "Kumar Enterprises", "Patel & Sons", "Email", "Rao Retail");
        assertFalse(shown(run).contains("Reminders could not be sent"));
    }

    // guards the job's ledger count: a ledger whose SMS and WhatsApp each failed once and then went counts once
    @Test
    public void aLedgerRetriedOnTwoChannelsIsCountedOnce() throws Exception {
        String companyId = SyncedCompany.open();
        // the scheduler's run: Kumar Enterprises' SMS and WhatsApp went on a second try, Patel & Sons' e-mail failed
        server.addReminderJob(companyId, (ObjectNode) new ObjectMapper().readTree(("{'status':'Partial Success',"
                + "'smsList':[{'ledgerName':'Kumar Enterprises','modeOfReminder':'sms','status':'jobFailed'},"
                + "{'ledgerName':'Kumar Enterprises','modeOfReminder':'sms','status':'Success'}],"
                + "'whatsAppList':[{'ledgerName':'Kumar Enterprises','modeOfReminder':'whatsapp','status':'jobFailed'},"
                + "{'ledgerName':'Kumar Enterprises','modeOfReminder':'whatsapp','status':'Success'}],"
                + "'emailList':[{'ledgerName':'Patel & Sons','modeOfReminder':'email','status':'Failed'}],"
                + "'notSentList':[]}").replace('\'', '"')));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARReportsActivity.class);
        intent.putExtra("key_referral_screen", "Reports");
        Activity reports = open(intent);
        SyncedCompany.settleUntil(() -> shown(reports).contains("Auto Reminder scheduled for"), "the retried run");
        String rows = shown(reports);
        assertFalse(rows, rows.contains("Auto Reminder scheduled for 3 Ledgers"));
        assertShows(reports, "Auto Reminder scheduled for 2 Ledgers", "Partial Success");
    }
}
