/*
 * Drives the app under Robolectric from its launcher, against the server returned by
 * PhoneHost.serve(). One test takes a new account through sign-up, the OTP, the options question
 * and the demo company to the main screen. The other test signs up, clears local config and signs
 * in again with a password and then the OTP. Each step finds a view by its resource name, acts on
 * it and settles the phone. next() pulls the following screen's intent from the current activity's
 * started-activity queue, and Screens.open opens it. Server effects are checked in server.log(),
 * reading its last entry for refusals and searching all entries for confirmations.
 */
package in.elveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.core.DataManager;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.User;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.Screens;
import in.elveza.testing.SyncedCompany;
import in.ralmelor.ui.footerBanner.VideoBannerFullScreenViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * From the launcher (with the Tally video), against the server stand-in: a new user signs up (password, name, mobile,
 * the OTP that the server "texts"), answers the Tally question and explores the demo company, which registers the
 * device, assigns the company and fetches the role, downloads its day book and opens the main screen;
 * a returning user signs in with a password and the OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInSignUpTest {
    /**
     * Static so the one server started in serve() is shared by every test in the class; lastOtp
     * reads the code it generated for an address.
     */
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        // Runs once before any test, so each test's requests and log lines go to this same server.
        server = PhoneHost.serve();
    }

    @Test
    public void aNewUserSignsUpWithTheOtpAndOpensTheDemoCompany() throws Exception {
        Activity screen = Screens.open(launcherIntent());
        // The launcher hands straight on to another screen, so the first step past it is taken
        // without any tap.
        screen = Screens.open(next(screen));
        tap(screen, "btn_get_started");
        screen = Screens.open(next(screen));
        type(screen, "email", "new.user@example.com");
        tap(screen, "next_btn");
        type(screen, "password", "secret123");
        type(screen, "confirm_password", "secret123");
        tap(screen, "create_btn");
        type(screen, "name", "Asha Rao");
        tap(screen, "next_btn");
        type(screen, "enter_phone_input", "9876543210");
        tap(screen, "get_otp_btn");
        // A second local is needed because screen is reassigned later, and the lambda below may
        // only capture an effectively final variable.
        Activity otp = screen;
        SyncedCompany.settleUntil(() -> Screens.shown(otp).contains("Enter OTP"), "the OTP step");
        Screens.assertShows(screen, "Verify your mobile number", "Enter OTP");
        assertTrue(!Screens.shown(screen).contains("Incorrect OTP, please try again"));
        // A wrong code is tried first so the refusal can be checked before the real code is
        // entered.
        Screens.field(screen, "Enter OTP").setText("000000");
        PhoneHost.Phone.settle();
        // Only the newest log entry is read: with five entries it reads index 4, so the 402 must
        // be the server's most recent answer and not an earlier one.
        SyncedCompany.settleUntil(() -> server.log().get(server.log().size() - 1).contains("verify-otp?version=1&source=android -> 402"), "the wrong OTP's refusal");
        assertTrue(server.log().get(server.log().size() - 1).contains("verify-otp?version=1&source=android -> 402"));
        // lastOtp gives the code the server issued for this address, standing in for reading the
        // text message.
        Screens.field(screen, "Enter OTP").setText(server.lastOtp("new.user@example.com"));
        PhoneHost.Phone.settle();
        SyncedCompany.settleUntil(() -> server.log().stream().anyMatch(line -> line.startsWith("Verified mobile of new.user@example.com")), "the OTP's check");
        assertTrue(server.log().stream().anyMatch(line -> line.startsWith("Verified mobile of new.user@example.com")));
        PhoneHost.Phone.settle(); // the screen shows its tick for four seconds before it moves on

        RecyclerView options = (RecyclerView) view(screen, "recycler_options_list");
        // Measuring and laying out at a fixed 1080 by 2400 makes the RecyclerView bind its rows;
        // without it getChildCount() is 0 and the last-child lookup below finds nothing to click.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 2400);
        // Clicks the card inside the last visible row; the stored answer checked two lines down
        // shows that this row stands for "no".
        options.getChildAt(options.getChildCount() - 1).findViewById(id(screen, "card_options")).performClick();
        tap(screen, "continue_btn");
        assertEquals("no", LocalConfig.getStringValue(screen, "tally_question"));
        tap(screen, "cta_explore_demo_company");
        screen = Screens.open(next(screen));
        // Two screens follow the demo-company tap before ChangeCompanyActivity, so next() is taken
        // twice.
        screen = Screens.open(next(screen));
        assertEquals(ChangeCompanyActivity.class, screen.getClass());
        // peekNextStartedActivity only looks and leaves the intent queued, so the next() call
        // below still finds it.
        SyncedCompany.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, "the companies' screen");
        screen = Screens.open(next(screen));

        assertEquals(SubscriptionCompaniesActivity.class, screen.getClass());
        Activity companies = screen;
        // Both the demo company on screen and the device's registration on the server are awaited
        // before any of them is asserted.
        SyncedCompany.settleUntil(() -> Screens.shown(companies).contains("Explore demo company")
                && server.log().stream().anyMatch(line -> line.startsWith("Registered device")), "the demo company and the device's registration");
        Screens.assertShows(screen, "Explore demo company");
        assertTrue(server.log().contains("Assigned new.user@example.com to the demo company"));
        assertTrue(server.log().stream().anyMatch(line -> line.startsWith("Registered device")));

        // Services the app started are run here, so the sync behind the day-book time can
        // progress.
        PhoneHost.Phone.runStartedServices();
        PhoneHost.Phone.settle();
        // The condition holds once the stored sync time for the demo company is greater than 1.
        SyncedCompany.settleUntil(() -> DataManager.getDayBookLastSyncTime(companies, "demo-trading-company") > 1, "the day book's sync");
        assertTrue(DataManager.getDayBookLastSyncTime(screen, "demo-trading-company") > 1);
        // Every fragment on the screen is cast to DialogFragment, so this holds only while the
        // set-up questions are the only fragments shown.
        for (Fragment questions : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            ((DialogFragment) questions).getDialog().cancel(); // the company set-up questions are skipped
        }
        // A one-slot array lets the lambda keep the intent it found; next() removes intents from
        // the queue, so asking for it again would lose it.
        Intent[] main = {null};
        // The condition assigns and tests in one step, and it becomes true on the first call that
        // returns a component intent.
        SyncedCompany.settleUntil(() -> (main[0] = next(companies)) != null, "the sync's last steps");
        screen = Screens.open(main[0]);
        assertEquals(MainActivity.class, screen.getClass());
        // The company now current must be the demo company whose day book was synced above.
        assertEquals("demo-trading-company", CompanyObject.getCurrCompany(screen).realmGet$companyId());
    }

    @Test
    public void aReturningUserSignsInWithThePasswordAndTheOtp() throws Exception {
        Activity screen = Screens.open(launcherIntent());
        screen = Screens.open(next(screen));
        tap(screen, "btn_get_started");
        screen = Screens.open(next(screen));
        type(screen, "email", "returning@example.com");
        tap(screen, "next_btn");
        type(screen, "password", "secret123");
        // A mismatched confirmation is typed first to check the warning, and then it is corrected.
        type(screen, "confirm_password", "secret124");
        Screens.assertShows(screen, "Confirm password", "Passwords do not match");
        type(screen, "confirm_password", "secret123");
        assertTrue(!Screens.shown(screen).contains("Passwords do not match"));
        tap(screen, "create_btn");
        type(screen, "name", "Ravi Iyer");
        tap(screen, "next_btn");
        type(screen, "enter_phone_input", "9812345678");
        tap(screen, "get_otp_btn");

        // the phone is wiped: a fresh start of the same app, signing in again
        LocalConfig.removeAll(screen);
        screen = Screens.open(new Intent(screen, LoginSignUpActivity.class));
        type(screen, "email", "returning@example.com");
        tap(screen, "next_btn");
        type(screen, "password", "wrong-password");
        tap(screen, "btn_login");
        // As above, only the newest log line is read; endsWith requires the 401 for the sign-in
        // call to close it.
        SyncedCompany.settleUntil(() -> server.log().get(server.log().size() - 1).endsWith("signin?version=1&source=android -> 401"), "the wrong password's refusal");
        assertTrue(server.log().get(server.log().size() - 1).endsWith("signin?version=1&source=android -> 401"));
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        // null means no screen was started after the refusal.
        assertEquals(null, next(screen));
        type(screen, "password", "secret123");
        tap(screen, "btn_login");
        SyncedCompany.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, "the sign-in");
        screen = Screens.open(next(screen));
        assertEquals(OtpVerificationActivity.class, screen.getClass());
        type(screen, "otp_view", server.lastOtp("returning@example.com"));
        // The default is true, so the condition holds only once the key exists and is set to
        // false.
        SyncedCompany.settleUntil(() -> !LocalConfig.getBooleanValue(RuntimeEnvironment.getApplication(), "need_otp_verification", true), "the OTP's check");
        assertEquals("returning@example.com", User.getCurrentUser(screen).email);
        assertTrue(!LocalConfig.getBooleanValue(screen, "need_otp_verification", true));

        // a Tally user's next screen (as LoginSignUpActivity reopens it): "Know how to connect Tally" plays the video
        screen = Screens.open(new Intent(screen, LoginSignUpActivity.class).putExtra("key_redirect_to", "yes-ExplorationModeSelection"));
        tap(screen, "txt_know_how_to_connect_tally");
        Intent video = next(screen);
        // The video screen is started with an explicit component, so next() returns it.
        assertEquals(VideoBannerFullScreenViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", video.getStringExtra("video_id"));
    }

    private static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // Gives the same intent a launcher tap would send, built from this app's package name.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** The next screen the app opened, past the system pickers (e-mail and phone hints) that it also asks for. */
    private static Intent next(Activity activity) {
        // Intents with no component are the implicit picker requests, and they are dropped; on a
        // queue of a picker then a screen it returns the screen's intent. It returns null once the
        // queue is empty.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static int id(Activity activity, String name) {
        // getIdentifier returns 0 when no id resource has the name.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static View view(Activity activity, String name) {
        // the app shows the next step once the server has answered the last one
        SyncedCompany.settleUntil(() -> activity.findViewById(id(activity, name)) != null, name + " on " + activity.getClass().getSimpleName());
        // The view is looked up again once the condition has been satisfied.
        return activity.findViewById(id(activity, name));
    }

    private static void tap(Activity activity, String name) throws Exception {
        view(activity, name).performClick();
        // Settling after each tap lets the screen's posted work run before the next step.
        PhoneHost.Phone.settle();
    }

    private static void type(Activity activity, String name, String text) throws Exception {
        // PhoneHost.Phone.field resolves the found view to the field that setText is called on.
        PhoneHost.Phone.field(view(activity, name)).setText(text);
        PhoneHost.Phone.settle();
    }
}
