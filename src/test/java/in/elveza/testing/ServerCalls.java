package in.elveza.testing;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.host.PhoneHost;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Calls the server stand-in with the signed-in user's token: to read what it keeps (as a later list call of the app
 * reads it) or to put the shared demo company's server-side settings where a test starts from.
 */
public final class ServerCalls {
    private ServerCalls() {
    }

    public static JsonNode get(String path) throws Exception {
        return call("GET", path, null);
    }

    public static JsonNode call(String method, String path, String jsonBody) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(PhoneHost.serve().baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", LocalConfig.getStringValue(RuntimeEnvironment.getApplication(), "user_token"));
        if (jsonBody != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(jsonBody.getBytes(StandardCharsets.UTF_8));
        }
        return new ObjectMapper().readTree(connection.getInputStream());
    }

    /** A ledger's contacts of one kind that the server keeps, as "value status", e.g. field "mobileContact", key "phone". */
    public static List<String> contacts(String companyId, String ledgerName, String field, String key) throws Exception {
        List<String> held = new ArrayList<>();
        for (JsonNode ledger : get("company/ledger/contacts?companyId=" + companyId).path("ledgersContact")) {
            if (ledgerName.equals(ledger.path("ledgerName").asText())) {
                ledger.path(field).forEach(contact -> held.add(contact.path(key).asText() + " " + contact.path("status").asText()));
            }
        }
        return held;
    }

    /** Saves active reminders as the set-up flow does: {ledger, mode, period, day} rows, e.g. {"Rao Retail", "sms", "daily", null}. */
    public static void saveReminders(String companyId, String[]... rows) throws Exception {
        StringBuilder settings = new StringBuilder();
        for (String[] row : rows) {
            settings.append(settings.length() == 0 ? "" : ",").append("{\"companyId\":\"").append(companyId)
                    .append("\",\"ledgerName\":\"").append(row[0]).append("\",\"modeOfReminder\":\"").append(row[1])
                    .append("\",\"status\":\"active\",\"period\":\"").append(row[2]).append("\",\"day\":")
                    .append(row[3] == null ? "null" : "[\"" + row[3] + "\"]").append("}");
        }
        call("POST", "reminder/auto?reminderVersion=3&companyId=" + companyId, "{\"ledgerSettings\":[" + settings + "]}");
    }
}
