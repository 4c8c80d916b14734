/*
 * Drives the passcode screen under Robolectric through one long scenario, where each step relies
 * on the passcode that the step before left in LocalConfig. The private helpers build the screen's
 * launching intent, type into both code fields and press the action button, read a field's error,
 * and press a dialog's positive button and then drain the main looper. The order matters: the code
 * set first is the one the sign-in gate checks, the update step replaces it, the remove step
 * clears it, and the launch-lock step stores it again before "forgot" clears it along with the
 * sign-in state.
 */
package in.elveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.enums.PassCodeMode;
import in.elveza.host.PhoneHost;
import in.elveza.pojo.User;
import in.elveza.testing.SyncedCompany;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app passcode is set, checked at sign-in, changed or removed, and "forgot" signs the user out to the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs PhoneHost.serve once for the whole class, before any test method.
     */
    @BeforeClass
    public static void serve() throws Exception {
        PhoneHost.serve();
    }

    /** Starts the screen with the intent its callers (drawer, sign-in gate) build. */
    private static PassCodeActivity open(PassCodeMode mode, boolean goToUpdate) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassCodeActivity.class);
        intent.putExtra("key_pass_code_mode", mode);
        intent.putExtra("key_should_go_to_update", goToUpdate);
        return Robolectric.buildActivity(PassCodeActivity.class, intent).setup().get();
    }

    /**
     * Both fields are always filled, even in modes that use only one field, where the re-enter
     * field gets an empty string. The click runs its listener at once, so the result can be
     * asserted right after.
     */
    private static void enter(Activity screen, String code, String again) {
        ((EditText) screen.findViewById(R.id.edit_enter_pass_code)).setText(code);
        ((EditText) screen.findViewById(R.id.edit_re_enter_pass_code)).setText(again);
        screen.findViewById(R.id.btn_action).performClick();
    }

    private static CharSequence error(Activity screen, int layout) {
        return ((TextInputLayout) screen.findViewById(layout)).getError();
    }

    /**
     * Casts the latest dialog to the AppCompat AlertDialog. Idling the main looper lets any work
     * posted by the positive button's handler run before the test asserts.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSetPassCodeIsCheckedAtSignInAndCanBeChangedRemovedOrForgotten() throws Exception {
        PassCodeActivity set = open(PassCodeMode.SET, false);
        enter(set, "1234", "1243");
        // A mismatched re-entry shows an error on the second field and leaves the passcode unset.
        // Only the matching attempt stores it and finishes with RESULT_OK.
        assertEquals("Pass Code do not match", error(set, R.id.til_re_enter_pass_code).toString());
        assertFalse(PassCodeActivity.isPassCodeEnabled(context));
        enter(set, "1234", "1234");
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("1234", LocalConfig.getStringValue(context, "passcode"));

        PassCodeActivity gate = open(PassCodeMode.AUTHENTICATE, false);
        // In AUTHENTICATE mode the remove button is hidden, and a wrong code shows an error on the
        // first field without finishing the screen.
        assertEquals(View.GONE, gate.findViewById(R.id.btn_remove_pass_code).getVisibility());
        enter(gate, "9999", "");
        assertEquals("Invalid Pass Code", error(gate, R.id.til_enter_pass_code).toString());
        assertFalse(gate.isFinishing());
        enter(gate, "1234", "");
        assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());

        // The drawer entry asks for the code first, then opens the update screen, which can remove it.
        PassCodeActivity drawer = open(PassCodeMode.AUTHENTICATE, true);
        enter(drawer, "1234", "");
        // With the go-to-update flag set, a correct code starts the screen again in UPDATE mode
        // instead of only returning a result.
        Intent next = shadowOf(drawer).getNextStartedActivity();
        assertEquals(PassCodeMode.UPDATE, next.getSerializableExtra("key_pass_code_mode"));
        PassCodeActivity update = Robolectric.buildActivity(PassCodeActivity.class, next).setup().get();
        enter(update, "4321", "4321");
        assertEquals("4321", LocalConfig.getStringValue(context, "passcode"));
        // A fresh update screen is built from the same intent for the remove step. Confirming its
        // dialog clears the stored code.
        update = Robolectric.buildActivity(PassCodeActivity.class, next).setup().get();
        update.findViewById(R.id.btn_remove_pass_code).performClick();
        confirm();
        assertFalse(PassCodeActivity.isPassCodeEnabled(context));

        // The launch lock: the launcher's LoginSignUpActivity asks a signed-in user (with a synced company) for the code.
        SyncedCompany.open();
        User user = User.getCurrentUser(context);
        user.userName = "Asha Rao"; // as the sign-up's name and mobile steps store them
        user.phone = "9876543210";
        User.putCurrentUser(context, user);
        // Writes the code straight to LocalConfig, so the launcher finds an enabled lock without
        // going through the set screen.
        LocalConfig.putStringValue(context, "passcode", "1234");
        Activity launch = Robolectric.buildActivity(LoginSignUpActivity.class, new Intent(context, LoginSignUpActivity.class))
                .setup().get();
        PhoneHost.Phone.settle(); // the user's role in the company is fetched first
        // Waits until the launcher has started its next activity, which the next line takes as the
        // passcode lock intent.
        SyncedCompany.settleUntil(() -> shadowOf(launch).peekNextStartedActivity() != null, "the pass code lock");
        Intent lock = shadowOf(launch).getNextStartedActivity();
        PassCodeActivity forgot = Robolectric.buildActivity(PassCodeActivity.class, lock).setup().get();
        forgot.findViewById(R.id.btn_forgot_pass_code).performClick();
        confirm();
        // Confirming "forgot" sets the sign-in flag to false and removes the stored code. The read
        // defaults to true, so a missing key also fails this check.
        assertFalse(LocalConfig.getBooleanValue(context, "is_signin_done", true));
        assertNull(LocalConfig.getStringValue(context, "passcode"));
        // Hands the lock's result code and intent back to the launcher, as the system would on
        // return, and then idles so the launcher's result handler runs.
        shadowOf(launch).receiveResult(lock, shadowOf(forgot).getResultCode(), shadowOf(forgot).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every activity the launcher started after the result. Each one must have no
        // explicit component, so none of them is one of the app's own screens.
        for (Intent started; (started = shadowOf(launch).getNextStartedActivity()) != null; ) {
            assertNull("no main screen without a user", started.getComponent()); // only the system's e-mail picker
        }
        // The launcher stays open and shows its e-mail sign-in view.
        assertFalse(launch.isFinishing());
        assertTrue("the e-mail sign-in screen", launch.findViewById(R.id.email).isShown());
    }
}
