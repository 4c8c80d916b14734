package in.elveza.view.taptargetview;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * UI Helpers
 */
class UiUtil {

    public UiUtil() {}

    /**
     * The cast truncates. For example, 3 dp at density 1.5 gives 4.5, which becomes 4 px.
     */
    public static int dp(Context c, int dp){
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, displayMetrics);
    }

    public static int sp(Context c, int sp) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, displayMetrics);
    }

    /**
     * Returns -1 when there is no theme or when the attr name does not resolve to an id.
     */
    public static int themeIntAttr(Context c, String attr){
        Resources.Theme theme = c.getTheme();
        if (theme == null) {
            return -1;
        }
        TypedValue value = new TypedValue();
        int id = c.getResources().getIdentifier(attr, "attr", c.getPackageName());
        if (id == 0) {
            return -1;
        } else {
            theme.resolveAttribute(id, value, true);
            return value.data;
        }
    }

    /**
     * Sets the alpha factor of a color
     *
     * @param color The input color with any alpha factor.
     * @param factor The new alpha factor of the color (0-1).
     * @return The color with the modified alpha factor.
     */
    public static int setAlpha(int color, float factor) {
        // Clamps factor to the range 0 to 1. The unsigned shift keeps alpha in 0 to 255. For
        // example, alpha 255 with factor 0.5 gives 127.
        float f = factor;
        if (factor > 1) f = 1;
        if (factor <= 0) f = 0;
        int a = (int) ((color >>> 24) * f);
        return (color & 0x00FFFFFF) | (a << 24);
    }
}
