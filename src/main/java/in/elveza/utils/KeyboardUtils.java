package in.elveza.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes over an activity, by watching how much of
 * the window stays visible.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The share of the window height the visible area must lose before the keyboard counts as open.
     */
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    private final View rootView;
    private final SoftKeyboardToggleListener listener;
    private Boolean lastVisible = null;

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        this.listener = listener;
        this.rootView = activity.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Starts reporting the keyboard state; the listener hears the current state on the next layout
     * and then every change.
     */
    public static KeyboardUtils addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        return new KeyboardUtils(activity, listener);
    }

    /**
     * Stops reporting.
     */
    public void remove() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        if (screenHeight <= 0) {
            return;
        }
        boolean isVisible = (screenHeight - visible.height()) > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO;
        if (lastVisible == null || lastVisible != isVisible) {
            lastVisible = isVisible;
            if (listener != null) {
                listener.onToggleSoftKeyboard(isVisible);
            }
        }
    }
}
