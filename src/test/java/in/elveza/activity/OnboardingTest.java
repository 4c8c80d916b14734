/*
 * Drives the onboarding screens of a signed-in demo-company user through Robolectric and checks
 * their effect on local settings and on the stub server. Each test opens the company, sets the
 * stored flags or user fields that pick a path, opens a screen by intent and steps through it with
 * taps followed by PhoneHost.Phone.settle. Results are read back from LocalConfig, from the user
 * record fetched through ServerCalls, or from the server's request log, which is why the server
 * instance is kept in a static field. The private helpers resolve ids by name and search a
 * dialog's views by text, since a dialog's content lies outside the activity's view tree.
 */
package in.elveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.navigation.NavigationView;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.core.Constants;
import in.elveza.fragment.OnBoardQuestionsHolderFragment;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.User;
import in.elveza.stubserver.StubServer;
import in.elveza.testing.Screens;
import in.elveza.testing.ServerCalls;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The legacy welcome guide, e-mail and login screens, connecting a company from Tally, and the onboarding
 * questionnaire, for a signed-in user of the server stand-in's demo company.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Set once per class by serve; the tests read its log to count requests and to find the mail
     * sent.
     */
    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = PhoneHost.serve();
    }

    /** The main screen asks the profile questions of a user who has none; the answers reach the profile. */
    @Test
    public void theMainScreenAsksTheProfileQuestionsAndSavesTheAnswers() throws Exception {
        SyncedCompany.open();
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Screens.open(new Intent(app, MainActivity.class));
        // The questions appear as a DialogFragment tagged Dialog rather than a new activity, so it
        // is fetched from the fragment manager.
        DialogFragment questions = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("Dialog");
        assertTrue(questions instanceof OnBoardQuestionsHolderFragment);
        // The dialog's decor view is the search root for every click below, since its views live
        // in the dialog's own window.
        View pages = questions.getDialog().getWindow().getDecorView();

        click(pages, byId(pages, "start"));
        click(pages, byText(pages, "No")); // the Tally question: no answer yet at sign-up
        click(pages, byText(pages, "Trader"));
        click(pages, byText(pages, "2 to 5"));
        click(pages, byText(pages, "Owner"));
        click(pages, byId(pages, "done_button"));
        // UPDATED in the onboarding setting is the local sign that the upload went through; the
        // server record is read only after it.
        SyncedCompany.settleUntil(() -> "UPDATED".equals(LocalConfig.getStringValue(main, Constants.ON_BOARDING_SETTING)), "the answers' upload");

        assertEquals("UPDATED", LocalConfig.getStringValue(main, Constants.ON_BOARDING_SETTING));
        JsonNode saved = ServerCalls.get("user?id=" + User.getCurrentUser(main).id);
        assertEquals("Trader", saved.path("lineOfBusiness").asText());
        assertEquals("2 to 5", saved.path("companySize").asText());
        assertEquals("Owner", saved.path("companyRole").asText());
        assertEquals("false", saved.path("isTallyUser").asText());
        assertEquals("2 to 5", User.getCurrentUser(main).companySize);
    }

    /** A user who answered the Tally question at sign-up gets the other profile questions on their own screen. */
    @Test
    public void aTallyUserAnswersTheOtherProfileQuestionsPageByPage() throws Exception {
        SyncedCompany.open();
        Application app = RuntimeEnvironment.getApplication();
        User user = User.getCurrentUser(app);
        user.isTallyUser = true;
        // Setting isTallyUser and storing the user before MainActivity opens is what routes it;
        // next then returns the questions activity it started.
        User.putCurrentUser(app, user);
        Activity questions = Screens.next(Screens.open(new Intent(app, MainActivity.class)));
        assertEquals(OtherOnBoardingQuestionsActivity.class, questions.getClass());
        Screens.assertShows(questions, "Tell us about your business", "What is your line of business?", "Step 1/", "3");
        View step = questions.findViewById(in.elveza.R.id.step_count), of = questions.findViewById(in.elveza.R.id.max_step_count);
        // Step 1/ and the maximum are separate views; a shared top edge and the maximum starting
        // at or right of the step's right edge mean they read as one line.
        assertTrue("\"Step 1/3\" reads on one line", step.getTop() == of.getTop() && of.getLeft() >= step.getRight());

        Screens.tap(questions, "Trader");
        Screens.tap(questions, "Next");
        // This screen labels the size option 2-5, not the dialog's 2 to 5, and that label is what
        // reaches the profile.
        Screens.tap(questions, "2-5");
        Screens.tap(questions, "Next");
        Screens.assertShows(questions, "Step 3/");
        Screens.tap(questions, "Owner");
        Screens.tap(questions, "Submit");
        SyncedCompany.settleUntil(() -> questions.isFinishing() && "UPDATED".equals(LocalConfig.getStringValue(app, Constants.ON_BOARDING_SETTING)), "the answers' upload");

        assertTrue(questions.isFinishing());
        assertEquals("UPDATED", LocalConfig.getStringValue(app, Constants.ON_BOARDING_SETTING));
        JsonNode saved = ServerCalls.get("user?id=" + user.id);
        assertEquals("Trader", saved.path("lineOfBusiness").asText());
        assertEquals("2-5", saved.path("companySize").asText());
        assertEquals("Owner", saved.path("companyRole").asText());
    }

    /** The drawer's "start your trial" opens the Tally set-up screen, which mails the user the connector's link. */
    @Test
    public void theDrawerOpensTheTallySetUpWhichMailsTheDownloadLink() throws Exception {
        SyncedCompany.open();
        Application app = RuntimeEnvironment.getApplication();
        // The onboarding setting is stored as UPDATED, the state the question tests end in, before
        // the main screen opens.
        LocalConfig.putStringValue(app, Constants.ON_BOARDING_SETTING, "UPDATED");
        Activity main = Screens.open(new Intent(app, MainActivity.class));
        NavigationView drawer = main.findViewById(id("nav_view"));
        // performIdentifierAction runs the menu item's action as a tap would, without opening the
        // drawer; settle then runs what the action posted before the next screen is read.
        drawer.getMenu().performIdentifierAction(id("menu_start_your_trial"), 0);
        PhoneHost.Phone.settle();

        Activity setUp = Screens.next(main);
        assertEquals(ConnectWithTallyActivity.class, setUp.getClass());
        String email = User.getCurrentUser(app).email;
        Screens.assertShows(setUp, "Connect ElveZa with Tally in 4 simple steps", "Install it and sign in with this account (" + email + ")");
        Screens.tap(setUp, "Copy link");
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());
        Screens.tap(setUp, "E-mail me the link");
        // The mail is a line in the stub server's log, so the wait polls the log for that exact
        // line before the assertion repeats the check.
        SyncedCompany.settleUntil(() -> server.log().contains("Mail to " + email + ": download link of the desktop connector"), "the link's mail");
        assertTrue(server.log().stream().anyMatch(line -> line.equals("Mail to " + email + ": download link of the desktop connector")));
    }

    /** The welcome guide's pages lead to the e-mail screen, which takes a signed-in user with a synced company home. */
    @Test
    public void theWelcomeGuideLeadsThroughTheEmailScreenToTheMainScreen() throws Exception {
        SyncedCompany.open();
        Application app = RuntimeEnvironment.getApplication();
        LocalConfig.putStringValue(app, Constants.ON_BOARDING_SETTING, "UPDATED");
        Activity guide = Screens.open(new Intent(app, GuideActivity.class));
        // Four taps on get_started, each settled, walk the guide's pages; after them the guide has
        // stored is_guide_shown and started the e-mail screen.
        for (int page = 0; page < 4; page++) {
            guide.findViewById(id("get_started")).performClick();
            PhoneHost.Phone.settle();
        }
        assertTrue(LocalConfig.getBooleanValue(app, "is_guide_shown", false));
        Activity email = Screens.next(guide);
        assertEquals(UserEmailActivity.class, email.getClass());
        assertEquals(MainActivity.class, Screens.next(email).getClass());
    }

    /** A stored user without a token, with no token saved, is fetched once when the server refuses the fetch. */
    @Test
    public void theEmailScreenFetchesAStoredUserWithoutATokenOnlyOnceWhenTheFetchFails() throws Exception {
        SyncedCompany.open();
        Application app = RuntimeEnvironment.getApplication();
        // The token is cleared and a user with a made-up id is stored with sign-in marked done,
        // the state in which the e-mail screen fetches the user by id.
        LocalConfig.putStringValue(app, "user_token", null);
        User user = new User();
        user.id = "user-without-token";
        user.email = "no-token@example.com";
        User.putCurrentUser(app, user);
        LocalConfig.putBooleanValue(app, "is_signin_done", true);
        // Log lines are counted before and after, so requests from earlier tests do not count; the
        // difference must be exactly one, so a repeat of the refused fetch would show as two or
        // more.
        long before = server.log().stream().filter(line -> line.startsWith("GET /user/id")).count();
        Screens.open(new Intent(app, UserEmailActivity.class));
        PhoneHost.Phone.settle();
        assertEquals(1, server.log().stream().filter(line -> line.startsWith("GET /user/id")).count() - before);
    }

    /**
     * Looks a view id up by its resource name in the app package; getIdentifier returns 0 when no
     * id has that name.
     */
    private static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static View byId(View root, String name) {
        View view = root.findViewById(id(name));
        assertNotNull(name + " is shown", view);
        return view;
    }

    /**
     * Searches depth first, the view itself before its children, and returns the first TextView
     * whose trimmed text equals the given text exactly, or null; views that are not groups skip
     * the loop.
     */
    private static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = byText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View root, View view) throws Exception {
        // The null check turns a missing option into a named failure instead of a
        // NullPointerException from performClick.
        assertNotNull("the option is shown", view);
        view.performClick();
        PhoneHost.Phone.settle();
    }
}
