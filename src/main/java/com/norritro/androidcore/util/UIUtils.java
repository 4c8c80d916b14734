package com.norritro.androidcore.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Static UI helpers: task resets, soft keyboard, unit conversion, ViewFlipper slide animations and
 * view clean-up.
 */
public class UIUtils {

    private static final long SLIDE_DURATION_MS = 300;

    /**
     * Starts the given activity as the root of a fresh task; every activity of the current task is
     * cleared, so back never returns to them.
     */
    public static void resetToActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Hides the soft keyboard however it was opened.
     */
    public static void hideKeyboard(Activity activity) {
        hideKeyboard(activity, 0);
    }

    /**
     * Hides the soft keyboard only when it was opened implicitly, as it is when an input field
     * takes focus; a keyboard the user forced open stays.
     */
    public static void hideKeyboardImplicit(Activity activity) {
        hideKeyboard(activity, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private static void hideKeyboard(Activity activity, int flags) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Without a focused view the window's decor view supplies the token.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isGooglePlayAvailable(Context context) {
        return context != null && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static Animation inFromRightAnimation() {
        return slide(1.0f, 0.0f);
    }

    public static Animation outToLeftAnimation() {
        return slide(0.0f, -1.0f);
    }

    public static Animation inFromLeftAnimation() {
        return slide(-1.0f, 0.0f);
    }

    public static Animation outToRightAnimation() {
        return slide(0.0f, 1.0f);
    }

    /**
     * Horizontal slide measured in widths of the parent: 1.0 is one parent width to the right.
     */
    private static Animation slide(float fromXDelta, float toXDelta) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, fromXDelta, Animation.RELATIVE_TO_PARENT, toXDelta,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(SLIDE_DURATION_MS);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * Detaches background drawables from the view tree and empties its groups, so drawables
     * cached elsewhere no longer hold the views, and through them the activity.
     */
    public static void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // AdapterView does not support removeAllViews, so its children are only unbound.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
