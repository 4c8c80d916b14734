// Stand-in for so.plotline.insights.FlowViews.FlowViewHelper (Plotline SDK, vendor repository; not served): sizes
// and positions for flow views (dp, screen, where a view is, whether a rectangle is on screen or inside margins),
// the full-window layer anchored steps are drawn on, and the SDK's file cache for flow media: files are downloaded
// once into the app's cache folder ("plotline", named after the URL) and read from there; callbacks come on the main
// thread.
package so.plotline.insights.FlowViews;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import so.plotline.insights.R;

public class FlowViewHelper {

    /** Hears whether a file could be put in the cache. */
    public interface FlowCallback {
        void onSuccess();

        void onFailure();
    }

    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** (width, height) of the screen in pixels. */
    public static Pair<Integer, Integer> getScreenDimensions() {
        return new Pair<>(Resources.getSystem().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    /** {x, y} of the view in its window. */
    public static int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    /** {width, height} of the view. */
    public static int[] getViewSize(View view) {
        return new int[]{view.getWidth(), view.getHeight()};
    }

    /**
     * Whether rect is on the activity's screen: wholly inside it when checkBounds, else at least partly.
     */
    public static boolean isRectVisible(Activity activity, RectF rect, boolean checkBounds) {
        if (rect == null || rect.isEmpty()) return false;
        RectF screen = new RectF(0, 0, getScreenWidth(activity), getScreenHeight(activity));
        return checkBounds ? screen.contains(rect) : RectF.intersects(screen, rect);
    }

    /**
     * Whether rect keeps the margins of marginFilter ([top, right, bottom, left] in dp) from the screen's edges.
     */
    public static boolean matchesMarginFilter(Activity activity, RectF rect, JSONArray marginFilter) {
        float top = dpToPx((float) marginFilter.optDouble(0, 0));
        float right = dpToPx((float) marginFilter.optDouble(1, 0));
        float bottom = dpToPx((float) marginFilter.optDouble(2, 0));
        float left = dpToPx((float) marginFilter.optDouble(3, 0));
        return rect.top >= top && rect.left >= left
                && rect.bottom <= getScreenHeight(activity) - bottom
                && rect.right <= getScreenWidth(activity) - right;
    }

    /** Where the cached copy of url lives (whether or not it is there yet); null without context or url. */
    public static String getCachePath(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) return null;
        File folder = new File(context.getCacheDir(), "plotline");
        if (!folder.exists()) folder.mkdirs();
        String name = hash(url);
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        if (dot > slash && url.length() - dot <= 6) {
            name += url.substring(dot);
        }
        return new File(folder, name).getAbsolutePath();
    }

    /** Puts url in the cache (at once when it is there already). */
    public static void cacheUrl(final String url, final Context context, final FlowCallback callback) {
        final String path = getCachePath(context, url);
        if (path == null) {
            if (callback != null) main.post(callback::onFailure);
            return;
        }
        if (new File(path).exists()) {
            if (callback != null) main.post(callback::onSuccess);
            return;
        }
        executor.execute(() -> {
            boolean done = download(url, path);
            if (callback != null) main.post(done ? callback::onSuccess : callback::onFailure);
        });
    }

    /** Downloads url into the cache again, replacing any cached copy. */
    public static void downloadResource(final String url, final Context context, final FlowCallback callback) {
        final String path = getCachePath(context, url);
        if (path == null) {
            if (callback != null) main.post(callback::onFailure);
            return;
        }
        executor.execute(() -> {
            boolean done = download(url, path);
            if (callback != null) main.post(done ? callback::onSuccess : callback::onFailure);
        });
    }

    /** Shows the picture at url in imageView, from the cache, downloading it first when needed. */
    public static void loadImage(final String url, final Context context, final ImageView imageView) {
        final String path = getCachePath(context, url);
        if (path == null) return;
        executor.execute(() -> {
            if (!new File(path).exists() && !download(url, path)) return;
            final Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                main.post(() -> imageView.setImageBitmap(bitmap));
            }
        });
    }

    /** Copies what url points at to path; false (and no file) when that fails. Blocks: call off the main thread. */
    public static boolean download(String url, String path) {
        File target = new File(path);
        File partial = new File(path + ".part");
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code < 200 || code >= 300) {
                    ((HttpURLConnection) connection).disconnect();
                    return false;
                }
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return partial.renameTo(target);
        } catch (Exception e) {
            partial.delete();
            return false;
        }
    }

    /**
     * Full-window layer for anchored flow steps, added to the activity's decor view: dims the screen (if asked) except
     * for the hole, places its one content child next to the target (below it when it fits, else above; centred on
     * the screen when centered), and draws an arrow from the content towards the target at arrowOffset pixels from
     * the target's left edge (none when arrowOffset is negative).
     */
    public static class OverlayLayout extends FrameLayout {
        private final RectF hole;
        private final RectF target;
        private final boolean centered;
        private final int arrowOffset;
        private final Paint dimPaint = new Paint();
        private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path arrow = new Path();
        private final int margin;
        private final int arrowWidth;
        private final int arrowHeight;
        private final boolean dim;

        public OverlayLayout(Context context, RectF target, RectF hole, boolean dim, boolean centered, int arrowOffset) {
            super(context);
            this.target = target;
            this.hole = hole;
            this.dim = dim;
            this.centered = centered;
            this.arrowOffset = arrowOffset;
            setWillNotDraw(false);
            int alphaPercent = context.getResources().getInteger(R.integer.plotline_overlay_alpha);
            dimPaint.setColor(Color.argb(alphaPercent * 255 / 100, 0, 0, 0));
            arrowPaint.setColor(ContextCompat.getColor(context, R.color.plotline_flows_background));
            margin = context.getResources().getDimensionPixelSize(R.dimen.plotline_flows_margin);
            arrowWidth = context.getResources().getDimensionPixelSize(R.dimen.plotline_arrow_width);
            arrowHeight = context.getResources().getDimensionPixelSize(R.dimen.plotline_arrow_height);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int maxWidth = Math.max(0, getMeasuredWidth() - 2 * margin);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int width = right - left;
            int height = bottom - top;
            arrow.reset();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                if (centered || target == null) {
                    x = (width - w) / 2;
                    y = (height - h) / 2;
                } else {
                    x = Math.round(target.centerX() - w / 2f);
                    x = Math.max(margin, Math.min(x, width - margin - w));
                    boolean below = target.bottom + arrowHeight + h <= height - margin;
                    y = below ? Math.round(target.bottom) + arrowHeight : Math.round(target.top) - arrowHeight - h;
                    y = Math.max(margin, Math.min(y, height - margin - h));
                    if (arrowOffset >= 0) {
                        float tip = Math.max(x + arrowWidth / 2f, Math.min(target.left + arrowOffset, x + w - arrowWidth / 2f));
                        if (below) {
                            arrow.moveTo(tip - arrowWidth / 2f, y);
                            arrow.lineTo(tip, y - arrowHeight);
                            arrow.lineTo(tip + arrowWidth / 2f, y);
                        } else {
                            arrow.moveTo(tip - arrowWidth / 2f, y + h);
                            arrow.lineTo(tip, y + h + arrowHeight);
                            arrow.lineTo(tip + arrowWidth / 2f, y + h);
                        }
                        arrow.close();
                    }
                }
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (dim) {
                if (hole == null) {
                    canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
                } else {
                    canvas.drawRect(0, 0, getWidth(), hole.top, dimPaint);
                    canvas.drawRect(0, hole.bottom, getWidth(), getHeight(), dimPaint);
                    canvas.drawRect(0, hole.top, hole.left, hole.bottom, dimPaint);
                    canvas.drawRect(hole.right, hole.top, getWidth(), hole.bottom, dimPaint);
                }
            }
            canvas.drawPath(arrow, arrowPaint);
        }
    }

    private static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
