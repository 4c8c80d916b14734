/*
 * Checks the routing done by the manifest's launcher activity: which screen it starts depends on
 * whether the stored is_guide_shown flag is set.
 */
package in.elveza.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.norritro.androidcore.config.LocalConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from the manifest's launcher, which routes to the intro or to the sign-in gate. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Builds the launch activity from the package's own launch intent, runs it through setup, then
     * advances the main looper two seconds so work the splash delayed gets to run; the result is
     * the next activity it started.
     */
    private static Intent launchAndRoute() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void aFreshInstallSeesTheIntroAndAReturningUserTheSignInGate() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(SplashScreen.class.getName(),
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        assertEquals(IntroSplashScreen.class.getName(), launchAndRoute().getComponent().getClassName());

        // The flag is set only after the first launch, so the first call sees a fresh install and
        // the second a returning user.
        LocalConfig.putBooleanValue(context, "is_guide_shown", true);
        assertEquals(LoginSignUpActivity.class.getName(), launchAndRoute().getComponent().getClassName());
    }
}
