/*
 * Checks that running the auto-reminder worker through WorkManager turns off a creditor's reminder
 * on a stub server and sets a per-company flag in LocalConfig. The stub server is started once per
 * class. The test first posts a weekly reminder for the creditor and reads it back as active. It
 * then enqueues a one-time request and pumps the main looper until the work finishes or 200 rounds
 * pass. Finally it reads the reminder list again and expects the creditor's ledger to be absent.
 */
package in.elveza.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.host.PhoneHost;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.SyncedCompany;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The worker MainActivity enqueues switches off the payment reminders of the company's creditors on the server
 * and marks the company's creditor filter as checked.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoReminderWorkerTest {
    /**
     * Compared by exact string match against each returned ledgerName, so it must equal the name
     * posted in the test.
     */
    private static final String CREDITOR = "Gupta Suppliers";
    private static StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    /** A call to the server with the signed-in user's token, as an earlier app version made it. */
    private String call(String method, String path, String body) throws Exception {
        // The path, query string included, is concatenated onto baseUrl as it is, so companyId
        // goes into the URL unencoded.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        // The stored token is sent as the whole Authorization header value, with no scheme prefix.
        connection.setRequestProperty("Authorization", LocalConfig.getStringValue(app, "user_token"));
        // Only a request with a body switches the connection to output mode; GET passes null and
        // sends nothing.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the request and waits for the reply; for a status of 400
        // or above getInputStream throws IOException, which fails the test.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private String creditorReminderStatus(String companyId) throws Exception {
        // Uses reminder version 3, the same version as the POST, and scans ledgerSettings for the
        // creditor.
        JsonNode answer = new ObjectMapper().readTree(call("GET", "reminder/auto/ledgers?reminderVersion=3&companyId=" + companyId, null));
        for (JsonNode ledger : answer.path("ledgerSettings")) {
            if (CREDITOR.equals(ledger.path("ledgerName").asText())) {
                // Only the first setting's status is read; path never throws, so a ledger with no
                // settings gives an empty string, not null.
                return ledger.path("ledgerSetting").path(0).path("status").asText();
            }
        }
        // Null means the creditor's ledger is not listed at all, which is what the final assertion
        // expects after the worker runs.
        return null;
    }

    @Test
    public void theWorkerSwitchesOffTheCreditorsReminders() throws Exception {
        String companyId = SyncedCompany.open();
        // Creates one active weekly reminder, so the worker has something to switch off.
        call("POST", "reminder/auto?reminderVersion=3&companyId=" + companyId, "{\"ledgerSettings\":[{\"companyId\":\""
                + companyId + "\",\"ledgerName\":\"" + CREDITOR + "\",\"modeOfReminder\":\"whatsapp\",\"status\":\"active\","
                + "\"period\":\"weekly\",\"day\":[\"MONDAY\"]}]}");
        assertEquals("active", creditorReminderStatus(companyId));

        // As MainActivity.checkAutoReminders enqueues it; WorkManager builds it with the app's worker factory.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AutoReminderWorker.class).build();
        WorkManager.getInstance(app).enqueue(request);
        WorkInfo info = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
        // Each round advances the main looper by 100 ms and sleeps 50 ms of real time so the
        // background work can progress; 200 rounds cap the real waiting at about 10 seconds.
        for (int i = 0; i < 200 && !info.getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            info = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertNull("the creditor holds no active reminder", creditorReminderStatus(companyId));
        // The key is the company id followed by a fixed suffix; the default false means the flag
        // counts only if the worker wrote it.
        assertTrue(LocalConfig.getBooleanValue(app, companyId + "_is_creditor_filter_checked", false));
    }
}
