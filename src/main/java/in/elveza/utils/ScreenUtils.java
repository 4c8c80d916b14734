package in.elveza.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the screen the given context is shown on, in pixels.
 */
public class ScreenUtils {

    private final int width;
    private final int height;

    public ScreenUtils(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
