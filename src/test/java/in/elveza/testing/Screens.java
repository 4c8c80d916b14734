package in.elveza.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.activity.MainActivity;
import in.elveza.host.PhoneHost;
import in.elveza.utils.extensions.ActivityExtensionsKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives report screens as the user does: start one with its caller's intent, read what it shows, tap a row. */
public final class Screens {
    private Screens() {
    }

    /** The intent a caller builds for a screen, naming itself as the referral screen (ReportListFragment: "Reports"). */
    public static Intent intent(Class<? extends Activity> screen, String referralScreen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, referralScreen);
        return intent;
    }

    /** Starts the screen the intent names and lets it load. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        PhoneHost.Phone.settle();
        return activity;
    }

    /** Main as ChangeCompanyActivity.intentToMainActivity starts it; the first start syncs the role and restarts it. */
    public static Activity mainScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity main = open(intent);
        Intent[] next = new Intent[1];
        // the role sync answers from the server, at its own pace
        SyncedCompany.settleUntil(() -> (next[0] = nextStarted(main)) != null, "main's restart after its role sync");
        return open(next[0]);
    }

    /** The next screen (or outside intent) the activity started, passing over the permission requests it made. */
    public static Intent nextStarted(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Opens the screen that the last tap on {@code from} started. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("the tap opens a screen", intent);
        return open(intent);
    }

    /** The texts the screen shows, in layout order, joined by " | ". */
    public static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** The texts that a view (a sheet, say) shows, in layout order, joined by " | ". */
    public static String shown(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && !((TextView) view).getText().toString().trim().isEmpty()) {
            texts.add(((TextView) view).getText().toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Asserts that the screen shows these texts in this order (others may come between), once it has loaded them: what
     * a screen reads or fetches on worker threads comes at their pace, so this waits for it, at most 120 s.
     */
    public static void assertShows(Activity activity, String... texts) {
        String[] missing = new String[1];
        waitFor(() -> (missing[0] = missing(" | " + shown(activity) + " | ", texts)) == null);
        if (missing[0] != null) {
            throw new AssertionError(missing[0]);
        }
    }

    private static String missing(String shown, String... texts) {
        int at = 0;
        for (String text : texts) {
            int found = shown.indexOf(" | " + text + " | ", at);
            if (found < 0) {
                return "expected \"" + text + "\" (in order) on the screen: " + shown;
            }
            at = found + text.length();
        }
        return null;
    }

    /**
     * Scrolls to the row, tile or button that shows {@code text}, as a user does, taps it, then lets the app run. Like
     * {@link #assertShows}, this waits for a row that the screen loads on worker threads, at most 120 s.
     */
    public static void tap(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), candidate -> candidate instanceof TextView
                && text.equals(((TextView) candidate).getText().toString().trim()) && reached(candidate))) != null); // not one on another page of a pager
        View view = found[0];
        if (view == null) {
            throw new AssertionError(text + " is shown and can be reached: " + shown(activity));
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        reach(view).performClick();
        PhoneHost.Phone.settle();
    }

    /**
     * Runs the main looper (and lets the network and worker threads run) until the condition holds, at most 120 s;
     * whether it held.
     */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 120_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    /**
     * Asserts that the rows a container holds (one per record) lie one under the other, each with width and starting where
     * the first does, as a column of full-width rows.
     */
    public static void assertStacked(ViewGroup rows) {
        assertTrue("a column of rows", rows.getChildCount() >= 2);
        for (int i = 1; i < rows.getChildCount(); i++) {
            View above = rows.getChildAt(i - 1);
            View row = rows.getChildAt(i);
            assertTrue(shown(row) + " has width and lies under " + shown(above), above.getWidth() > 0 && row.getWidth() > 0
                    && row.getLeft() == rows.getChildAt(0).getLeft() && row.getTop() >= above.getBottom());
        }
    }

    /** Scrolls to {@code view} as a user does, and asserts that it then lies on the screen. */
    public static <T extends View> T reach(T view) {
        assertTrue(view + " can be reached on the screen", reached(view));
        return view;
    }

    private static boolean reached(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            ((View) parent).computeScroll(); // as the next frame does: ends a pager's smooth scroll to its page
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view.getGlobalVisibleRect(new Rect());
    }

    /**
     * The field that shows {@code words} as a user reads them (its hint, its frame's hint, or the caption just before it
     * or before one of its five nearest containers), scrolled to as a user does.
     */
    public static EditText field(Activity activity, String words) {
        return field(activity.getWindow().getDecorView(), words);
    }

    /** The field inside {@code view} (a sheet, say) that shows {@code words}; see {@link #field(Activity, String)}. */
    public static EditText field(View view, String words) {
        EditText field = (EditText) find(view, candidate -> candidate instanceof EditText && labelled(candidate, words));
        if (field == null) {
            throw new AssertionError("a field that shows \"" + words + "\": " + shown(view));
        }
        return reach(field);
    }

    private static boolean labelled(View field, String words) {
        if (words.equals(String.valueOf(((EditText) field).getHint()).trim())) {
            return true;
        }
        View node = field;
        for (int level = 0; level < 5 && node.getParent() instanceof ViewGroup; level++) {
            ViewGroup parent = (ViewGroup) node.getParent();
            if (parent instanceof TextInputLayout && words.equals(String.valueOf(((TextInputLayout) parent).getHint()).trim())) {
                return true;
            }
            int at = parent.indexOfChild(node);
            if (at > 0 && (" | " + shown(parent.getChildAt(at - 1)) + " | ").contains(" | " + words + " | ")) {
                return true;
            }
            node = parent;
        }
        return false;
    }

    private static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
