package in.ralmelor.util;

import android.view.View;

/**
 * Visibility shorthands for the banner views.
 */
public class ViewExtension {

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }
}
