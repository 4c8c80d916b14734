// Stand-in for so.plotline.insights.Helpers.ColorHelper (Plotline SDK, vendor repository; not served): the survey
// colours. Plotline.setColor stores the product colours (keys below, "#RRGGBB" values) in Plotline's ColorHelper;
// getColor answers a stored colour or else the given colour resource. Also tints and recolours the SDK's shape
// drawables, progress bars and check boxes.
package so.plotline.insights.Helpers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import so.plotline.insights.FlowViews.FlowViewHelper;
import so.plotline.insights.Plotline;

public class ColorHelper {
    public static final String BACKGROUND = "backgroundColor";
    public static final String TITLE = "titleColor";
    public static final String DESCRIPTION = "descriptionColor";
    public static final String PROGRESS_VALUE = "progressValueColor";
    public static final String PROGRESS_BACKGROUND = "progressBackgroundColor";
    public static final String BUTTON_BACKGROUND = "buttonBackgroundColor";
    public static final String BUTTON_TEXT = "buttonTextColor";
    public static final String OPTION_BORDER = "optionBorderColor";
    public static final String OPTION_BACKGROUND = "optionBackgroundColor";
    public static final String OPTION_TEXT = "optionTextColor";

    public static final String backgroundColor = BACKGROUND;
    public static final String titleColor = TITLE;
    public static final String descriptionColor = DESCRIPTION;
    public static final String progressValueColor = PROGRESS_VALUE;
    public static final String progressBackgroundColor = PROGRESS_BACKGROUND;
    public static final String optionBorderColor = OPTION_BORDER;
    public static final String optionBackgroundColor = OPTION_BACKGROUND;
    public static final String optionTextColor = OPTION_TEXT;

    private final Map<String, Integer> colors = new HashMap<>();

    /** Stores the valid colours of colorJson, by key; other entries are ignored. */
    public synchronized void setColors(JSONObject colorJson) {
        for (Iterator<String> keys = colorJson.keys(); keys.hasNext(); ) {
            String key = keys.next();
            String value = colorJson.optString(key, null);
            if (isValidColor(value)) {
                colors.put(key, Color.parseColor(value));
            }
        }
    }

    private synchronized Integer stored(String key) {
        return colors.get(key);
    }

    /** The product colour stored under key, else the colour resource defaultColorRes. */
    public static int getColor(Context context, String key, int defaultColorRes) {
        Integer color = Plotline.getInstance().colorHelper.stored(key);
        return color != null ? color : ContextCompat.getColor(context, defaultColorRes);
    }

    public static int resolveColor(Context context, String key, int defaultColorRes) {
        return getColor(context, key, defaultColorRes);
    }

    /** Whether Color.parseColor reads the text ("#RRGGBB", "#AARRGGBB" or a colour name). */
    public static boolean isValidColor(String color) {
        if (color == null || color.isEmpty()) return false;
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static Drawable getTintedDrawable(Context context, int drawableRes, int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /** The shape drawable filled with backgroundColor, with a borderWidth dp border in borderColor. */
    public static Drawable getBorderedDrawable(Context context, int drawableRes, int borderColor, int borderWidth, int backgroundColor) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) drawable;
            shape.setColor(backgroundColor);
            shape.setStroke(Math.round(FlowViewHelper.dpToPx(borderWidth)), borderColor);
            return shape;
        }
        return getTintedDrawable(context, drawableRes, backgroundColor);
    }

    public static Drawable getStrokedDrawable(Context context, int drawableRes, int strokeColor, int strokeWidth, int backgroundColor) {
        return getBorderedDrawable(context, drawableRes, strokeColor, strokeWidth, backgroundColor);
    }

    /** The shape drawable with only a borderWidth dp outline in color. */
    public static Drawable getOutlinedDrawable(Context context, int drawableRes, int color, int borderWidth) {
        return getBorderedDrawable(context, drawableRes, color, borderWidth, Color.TRANSPARENT);
    }

    /** The shape drawable with radius dp corners, filled and bordered as given. */
    public static Drawable getRoundedDrawable(Context context, int drawableRes, int radius, int backgroundColor, int borderWidth, int borderColor) {
        Drawable drawable = getBorderedDrawable(context, drawableRes, borderColor, borderWidth, backgroundColor);
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setCornerRadius(FlowViewHelper.dpToPx(radius));
        }
        return drawable;
    }

    public static void setProgressColor(ProgressBar progressBar, int color) {
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public static void setProgressBackgroundColor(ProgressBar progressBar, int color) {
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    public static void tintCheckBox(CheckBox checkBox, int color) {
        CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(color));
    }
}
