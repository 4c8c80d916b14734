/*
 * Opens a synced company, starts MainActivity and signs out through the drawer's confirm dialog.
 * It then checks the company's Realm customer count, the server's sign-out log line, the cleared
 * current user and company, the sign-in flag, and the launcher started as Main finishes. The
 * server is started once for the class.
 */
package in.elveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.pojo.realm.Customer;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.SyncedCompany;
import in.elveza.utils.RealmUtils;

import io.realm.Realm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** "Sign out" in the drawer unregisters the device, wipes the app's data and reopens the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    /**
     * Opens the company's Realm only for the count, and closes it in the finally block, so it is
     * closed even when the query throws.
     */
    private static long customers(String companyId) {
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            return realm.where(Customer.class).count();
        } finally {
            RealmUtils.close(realm);
        }
    }

    @Test
    public void signingOutWipesTheDataAndReopensTheLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String companyId = SyncedCompany.open();
        // A precondition, so the zero count after sign-out shows a wipe and not an empty company.
        assertTrue(customers(companyId) > 0);
        // The email is read before sign-out, because the current user is null afterwards.
        String email = User.getCurrentUser(context).email;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneHost.Phone.settle();
        // The default is true, so the wait ends only once the key is stored as false after the
        // role sync has restarted Main.
        SyncedCompany.settleUntil(() -> !LocalConfig.getBooleanValue(context, companyId + "_should_sync_new_permissions", true), "the role sync's restart of Main");
        // Clears the activities Main started so far, so the intent read at the end is the one
        // sign-out started.
        shadowOf(main).clearNextStartedActivities();

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_sign_out, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(main::isFinishing, "the sign-out's wipe and the launcher");

        assertEquals("the company's Realm is wiped", 0, customers(companyId));
        assertTrue(server.log().stream().anyMatch(line -> line.contains("Signed out " + email)));
        assertNull(User.getCurrentUser(context));
        assertNull(CompanyObject.getCurrCompany(context));
        assertFalse(LocalConfig.getBooleanValue(context, "is_signin_done", false));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
