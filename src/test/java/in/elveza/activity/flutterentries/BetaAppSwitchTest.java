/*
 * Drives the main screen's app switcher to the beta app and checks that the choice sticks until
 * the user switches back. The test clicks the switch and reads the started intent's extras against
 * the stored user and token. It then checks that a fresh login gate forwards straight to the beta
 * screen, and that the beta screen's back button clears the flag and restarts at the splash
 * screen. The helper `started` waits for a screen start and pops it. The helper `button` finds a
 * button by its label.
 */
package in.elveza.activity.flutterentries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.activity.LoginSignUpActivity;
import in.elveza.activity.MainActivity;
import in.elveza.activity.SplashScreen;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.User;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's switch opens the beta app for the signed-in user; the choice holds until switched back. */
@RunWith(RobolectricTestRunner.class)
public class BetaAppSwitchTest {
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        // The stub server is kept in a static field so the test can register the user's company on
        // it.
        server = PhoneHost.serve();
    }

    /**
     * Settles the phone, then polls until the activity has queued a start. It pops that start with
     * `getNextStartedActivity`, which removes it, unlike the peek in the wait.
     */
    private static Intent started(Activity activity) throws Exception {
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, "the next screen");
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A depth-first search that returns the first Button whose text equals `text` exactly, or null
     * if there is none.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        // The `instanceof` test in the loop condition ends the loop at once for leaf views, so
        // only ViewGroups are searched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theSwitchOpensTheBetaAppUntilTheUserSwitchesBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SyncedCompany.open();
        User user = User.getCurrentUser(context);
        server.addExpiredTrialCompany(user.email); // the user's own Tally company makes the switch banner show
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(() -> main.findViewById(R.id.top_switch_banner).getVisibility() == View.VISIBLE, "the installation info");
        assertEquals(View.VISIBLE, main.findViewById(R.id.top_switch_banner).getVisibility());
        // Drops anything started during setup, so `started` returns the switch's own intent.
        shadowOf(main).clearNextStartedActivities();

        main.findViewById(R.id.app_switcher).performClick();
        Intent beta = started(main);
        assertEquals(FlutterMainActivity.class.getName(), beta.getComponent().getClassName());
        assertEquals(user.email, beta.getStringExtra("email"));
        assertEquals(LocalConfig.getStringValue(context, "user_token"), beta.getStringExtra("authToken"));
        // The default is false, so passing proves the flag was actually stored as true.
        assertTrue(LocalConfig.getBooleanValue(context, "is_user_on_beta", false));

        // The next start goes straight to the beta app.
        user.userName = "Asha";
        user.phone = "9876543210";
        User.putCurrentUser(context, user);
        // The gate reads the still-set beta flag and forwards to FlutterMainActivity.
        LoginSignUpActivity gate = Robolectric.buildActivity(LoginSignUpActivity.class).setup().get();
        assertEquals(FlutterMainActivity.class.getName(), started(gate).getComponent().getClassName());

        // Built from the switch's own intent, so the beta screen gets the same email and authToken
        // extras.
        FlutterMainActivity betaApp = Robolectric.buildActivity(FlutterMainActivity.class, beta).setup().get();
        // If no button has that label, `button` returns null and the click fails the test.
        button(betaApp.getWindow().getDecorView(), "Back to classic app").performClick();
        // The default is true here, so passing proves a stored false and not a missing key.
        assertFalse(LocalConfig.getBooleanValue(context, "is_user_on_beta", true));
        assertEquals(SplashScreen.class.getName(), shadowOf(betaApp).getNextStartedActivity().getComponent().getClassName());
    }
}
