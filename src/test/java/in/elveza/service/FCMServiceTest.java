/*
 * Drives FCMService by calling onMessageReceived directly with messages built from key/value
 * pairs, after checking that the manifest routes the Firebase messaging event to that service. The
 * first test sends four pushes in order over shared LocalConfig state. They are a permission
 * notice, a data update that must start DataManager, a device deactivation that marks the
 * registration inactive and clears the current company, and a data wipe that signs out and drops
 * the registration. Order matters because each step relies on state set up before it. The second
 * test signs a user in, sends a wallet push with no reachable server, and waits for the failed
 * fetch time to be recorded.
 */
package in.elveza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.activity.LoginSignUpActivity;
import in.elveza.core.DataManager;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Registration;
import in.elveza.pojo.User;
import in.elveza.testing.SyncedCompany;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Server pushes reach the app's messaging service, which posts, syncs, deactivates or wipes as they ask. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set at the start of each test; push throws a NullPointerException if it is called before
     * that.
     */
    private FCMService service;

    /**
     * Takes alternating keys and values, so push("na", "dataWipe") adds one pair; an odd count
     * throws ArrayIndexOutOfBoundsException on the last key. Every push below sets na.
     */
    private void push(String... pairs) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("elveza@fcm.googleapis.com");
        for (int i = 0; i < pairs.length; i += 2) {
            message.addData(pairs[i], pairs[i + 1]);
        }
        service.onMessageReceived(message.build());
    }

    /**
     * Takes about two seconds in all: twenty rounds of idling the main looper and sleeping 100 ms,
     * so worker threads can post back before the next idle.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void pushesPostANoticeSyncDeactivateTheDeviceAndWipeTheData() throws Exception {
        // Firebase hands pushes to the app's service that the manifest registers for its messaging event.
        ResolveInfo registered = context.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertNotNull("no service registered for pushes", registered);
        assertEquals(FCMService.class.getName(), registered.serviceInfo.name);
        // Only create is run; messages then reach the service because the test calls the service
        // object directly.
        service = Robolectric.buildService(FCMService.class).create().get();

        push("na", "permissionAdd", "assignerName", "Asha", "companyName", "Acme Traders");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Read with no wait, so the notice must be posted during onMessageReceived.
        Notification added = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Company Permission Added", shadowOf(added).getContentTitle().toString());
        assertEquals("You have been added by Asha for Acme Traders company", shadowOf(added).getContentText().toString());
        Intent tap = shadowOf(added.contentIntent).getSavedIntent();
        assertEquals(LoginSignUpActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("isFromNotification", false));

        CompanyObject company = new CompanyObject();
        company.companyId = "c1";
        company.subscriptionId = "s1";
        CompanyObject.setCurrentCompany(context, company);
        CompanyObject.setUserCompanyList(context, Collections.singletonList(company));
        // The sign-in flag, current company and its last daybook sync time are set before the
        // data-update push, so the push finds a signed-in company c1 to sync.
        LocalConfig.putBooleanValue(context, "is_signin_done", true);
        LocalConfig.putLongValue(context, "c1_last_sync_daybook", 1_700_000_000_000L);
        push("na", "dataUpdate", "cid", "c1");
        // Started services are returned in order, so the first one started after the push, with
        // none started earlier in this test, must be DataManager.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DataManager.class.getName(), sync.getComponent().getClassName());

        Registration registration = new Registration();
        registration.subscriptionId = "s1";
        registration.deviceId = "d1";
        registration.status = "active";
        // Stored under subscription s1, which the deactivateDevice push names through its sid key.
        Registration.putRegistrationInConfigInSubscription(context, registration);
        push("na", "deactivateDevice", "sid", "s1");
        // The fixed settle gives the status update time before it is read; the company's removal
        // can take longer, so it is polled separately.
        settle();
        assertEquals("inactive", Registration.getRegistrationFromConfigInSubscription(context, "s1").status);
        SyncedCompany.settleUntil(() -> CompanyObject.getCurrCompany(context) == null, "the deactivated company's removal");
        assertNull(CompanyObject.getCurrCompany(context));

        push("na", "dataWipe");
        // Checked with no wait, so the wipe must clear the sign-in flag and the s1 registration
        // during onMessageReceived.
        assertFalse(LocalConfig.getBooleanValue(context, "is_signin_done", false));
        assertNull(Registration.getRegistrationFromConfigInSubscription(context, "s1"));
    }

    @Test
    public void aWalletPushWhileTheServerCannotBeReachedRecordsAFailedFetch() throws Exception {
        service = Robolectric.buildService(FCMService.class).create().get();
        User user = new User();
        user.id = "u1";
        user.email = "asha@example.com";
        User.putCurrentUser(context, user);
        LocalConfig.putStringValue(context, "user_token", "t1");
        LocalConfig.putBooleanValue(context, "is_signin_done", true);

        // No server stand-in runs for this class, so the wallet call to the app's own host fails.
        push("na", "walletBalanceUpdated", "sid", "s1");
        // The subscription id joined to the wallet fetch-time key, so sid s1 gives this key.
        String lastFetch = "s1-key_wallet_last_wallet_fetch_time";
        // Long.MIN_VALUE is treated as not yet written; the loop gives up after 30 settles,
        // roughly 60 s, and leaves the assertion to fail.
        for (int i = 0; i < 30 && LocalConfig.getLongValue(context, lastFetch) == Long.MIN_VALUE; i++) {
            settle();
        }
        // The failed fetch is recorded as time 0, as every other failure is (WalletRepositoryImpl reads this key).
        assertEquals(0L, LocalConfig.getLongValue(context, lastFetch));
    }
}
