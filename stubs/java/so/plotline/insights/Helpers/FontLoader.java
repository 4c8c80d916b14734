// Stand-in for so.plotline.insights.Helpers.FontLoader (Plotline SDK, vendor repository; not served): gets the
// typeface a flow element asks for, from the font file at its URL (downloaded once into the SDK's cache) or else
// from the device's fonts by family name, bold/italic as asked. Loads off the main thread, reports on it, and keeps
// what it loaded.
package so.plotline.insights.Helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import so.plotline.insights.FlowViews.FlowViewHelper;
import so.plotline.insights.Models.FontStyle;

public class FontLoader {

    /** Hears the loaded typeface, on the main thread. */
    public interface Callback {
        void onFontLoaded(Typeface typeface);
    }

    private static final Map<FontStyle, Typeface> loaded = new HashMap<>();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void loadFont(final Context context, final FontStyle fontStyle, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        synchronized (loaded) {
            Typeface known = loaded.get(fontStyle);
            if (known != null) {
                main.post(() -> callback.onFontLoaded(known));
                return;
            }
        }
        executor.execute(() -> {
            Typeface typeface = null;
            String path = fontStyle.fontUrl == null ? null : FlowViewHelper.getCachePath(context, fontStyle.fontUrl);
            if (path != null && (new File(path).exists() || FlowViewHelper.download(fontStyle.fontUrl, path))) {
                try {
                    typeface = Typeface.create(Typeface.createFromFile(path), style(fontStyle));
                } catch (RuntimeException e) {
                    typeface = null;
                }
            }
            if (typeface == null && fontStyle.isValid()) {
                typeface = Typeface.create(fontStyle.fontFamily, style(fontStyle));
            }
            if (typeface != null) {
                synchronized (loaded) {
                    loaded.put(fontStyle, typeface);
                }
            }
            final Typeface result = typeface;
            main.post(() -> callback.onFontLoaded(result));
        });
    }

    private static int style(FontStyle fontStyle) {
        if (fontStyle.bold && fontStyle.italic) return Typeface.BOLD_ITALIC;
        if (fontStyle.bold) return Typeface.BOLD;
        if (fontStyle.italic) return Typeface.ITALIC;
        return Typeface.NORMAL;
    }
}
