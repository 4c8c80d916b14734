package in.elveza.framework;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.utils.Utils;

import java.util.Map;

import javax.inject.Inject;

/**
 * Also holds process-wide static flags for foreground and authentication state, shared by every
 * activity.
 */
public class BaseActivity extends AppCompatActivity {
    @Inject
    public Context context;
    @Inject
    public Bus bus;

    @SuppressWarnings("MemberName")
    private static volatile boolean isAppInForeGround;
    @SuppressWarnings("MemberName")
    private static volatile boolean isAuthenticated;

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        // Binds views right after inflation, so any subclass calling setContentView gets its bound
        // fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Blocks until SDK initialization finishes, so nothing in onCreate runs against
        // uninitialised SDKs.
        SdkInitializationHelper.INSTANCE.waitForSdkInitializationToComplete();
        super.onCreate(savedInstanceState);
        // context and bus stay null until this line runs, after super.onCreate.
        Injector.getComponent().inject(this);
        updateStatusBarColor(getResources().getColor(R.color.primary));
    }

    @Override
    public void onResume() {
        super.onResume();
        isAppInForeGround = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag follows the most recent pause or resume across activities. Between one activity
        // pausing and the next resuming, it is false.
        isAppInForeGround = false;
    }

    public static boolean isAppInForeGround() {
        return isAppInForeGround;
    }

    /**
     * @return true if authenticated.
     */
    public static boolean isAuthenticated() {
        return isAuthenticated;
    }

    /**
     * Updates the authenticated state.
     *
     * @param authenticated the new authenticated state
     */
    public static void updateAuthenticatedState(final boolean authenticated) {
        isAuthenticated = authenticated;
    }

    @Override
    public void onDestroy() {
        // Releases the content view's drawables before super tears the activity down.
        UIUtils.unbindDrawables(findViewById(android.R.id.content));
        super.onDestroy();
    }

    /**
     * sets the status bar color as a darker shade of the action bar color
     */
    public void updateStatusBarColor(int color) {
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales the brightness to 80%. For example, a value of 1.0 becomes 0.8, while hue and
        // saturation are unchanged.
        hsv[2] *= 0.8f; // value component
        int statusBarColor = Color.HSVToColor(hsv);
        window.setStatusBarColor(statusBarColor);
    }

    public void handleForUnauthorisedAccess(String error) {
        // Only "Invalid token", in any letter case, triggers unauthorized handling. Any other
        // error is ignored.
        if ("Invalid token".equalsIgnoreCase(error)) {
            Utils.handleUnAuthorizedError(context);
        }
    }

    /**
     * Subclasses can override this to provide the current screen name.
     *
     * @return return screenName as String;
     */
    public String getCurrentScreen() {
        return null;
    }

    /**
     * Subclasses can override this to provide analytics attributes of the screen.
     *
     * @return return screenMetaAttr as Map;
     */
    public Map<String, Object> getAnalyticsMeta() {
        return null;
    }
}
