package in.ralmelor.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Helpers for the banner views.
 */
public class Utils {

    /**
     * True while the context is an activity that is neither finishing nor destroyed. A null
     * context, or one that is not an activity, gives false.
     */
    public static boolean isActivityRunning(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Loads the image at url into the view, decoded at width by height pixels.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        Glide.with(context)
                .load(url)
                .override(width, height)
                .into(imageView);
    }
}
