/*
 * Preloads a flow's assets in three stages before a completion callback fires: it caches each
 * media URL, then loads each font, then downloads each video to measure it. Each stage takes its
 * list from the head, removes the finished item and recurses from that item's own callback, so the
 * lists passed in are changed and emptied as work completes. preloadFlowAssets chains the stages
 * through nested callbacks, so a stage starts only after the previous one reports done.
 */
package so.plotline.insights.Helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.FlowViews.FlowViewHelper;
import so.plotline.insights.Models.Campaign2;
import so.plotline.insights.Models.ElementModel;
import so.plotline.insights.Models.FontStyle;

/**
 * Preloads a flow's media before it is shown: caches URLs, loads fonts and measures videos.
 */
public class FlowAssetLoader {

    /**
     * Single completion hook used by every stage and by the video task.
     */
    public interface Callback2 { void onDone(); }

    // Loads the fonts one after another, then calls the callback
    public static void preloadMediaList(final Context context, final List<FontStyle> list, final Callback2 callback) {
        // With no callback nothing is loaded, since there would be nobody to notify.
        if (callback == null) return;
        if (list == null || list.size() == 0) {
            callback.onDone();
            return;
        }

        // The list shrinks by one each time a font finishes, so the recursion ends when the list
        // is empty.
        final FontStyle f = list.get(0);
        FontLoader.loadFont(context, f, new FontLoader.Callback() {
            @Override
            public void onFontLoaded(Typeface typeface) {
                // If the list no longer holds this font, the stage stops and reports done instead
                // of recursing.
                if (list.contains(f)) {
                    list.remove(f);
                    preloadMediaList(context, list, callback);
                } else callback.onDone();
            }
        });
    }

    /**
     * Same head-first pattern as font loading: the caller's URL list is emptied as each URL is
     * cached.
     */
    public static void cacheUrls(final Context context, final List<String> urls, final Callback2 callback) {
        if (callback == null) return;
        if (urls == null || urls.size() == 0) {
            callback.onDone();
            return;
        }

        final String url = urls.get(0);
        FlowViewHelper.cacheUrl(url, context, new FlowViewHelper.FlowCallback() {
            @Override
            public void onSuccess() {
                if (urls.contains(url)) {
                    urls.remove(url);
                    cacheUrls(context, urls, callback);
                } else
                    callback.onDone();
            }

            // A single failed URL ends the URL stage and reports done, leaving the remaining URLs
            // uncached; the font stage still runs.
            @Override
            public void onFailure() {
                callback.onDone();
            }
        });
    }

    /**
     * Downloads one video on a background thread, reads its width and height, and writes them into
     * the element's video model on the main thread before calling back.
     */
    public static class VideoSizeTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public ElementModel media;
        public Callback2 callback;
        public int width = 0;
        public int height = 0;
        /**
         * Starts as true with a 0x0 size, so any failure in downloading or reading metadata
         * reports those defaults.
         */
        public Boolean needsScaling = true;

        public VideoSizeTask(Context context, ElementModel media, Callback2 callback) {
            this.context = context;
            this.media = media;
            this.callback = callback;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The video is downloaded to a local file before its metadata is read
            try {
                String url = media.url;
                String path = FlowViewHelper.getCachePath(context, url);
                Pair<Integer, Integer> screenDimens = FlowViewHelper.getScreenDimensions();
                // Without a cache path nothing is downloaded and the default values are reported.
                if (path == null) return null;
                File file = new File(path);
                // A file already at the cache path is deleted so the download writes a fresh copy.
                if (file.exists()) file.delete();

                URL u = new URL(url);
                HttpURLConnection c = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
                try {
                    c.setRequestMethod("GET");
                    c.connect();
                    FileOutputStream f = new FileOutputStream(file);
                    try {
                        InputStream in = c.getInputStream();
                        try {
                            // The stream is copied in 1 KB chunks until read returns -1.
                            byte[] buffer = new byte[1024];
                            int len1;
                            while ((len1 = in.read(buffer)) != -1) f.write(buffer, 0, len1);
                        } finally {
                            in.close();
                        }
                    } finally {
                        f.close();
                    }
                } finally {
                    c.disconnect();
                }

                MediaMetadataRetriever metaDataRetriever = new MediaMetadataRetriever();
                try {
                metaDataRetriever.setDataSource(path);

                // Calculate whether or not the video will need scaling or not
                width = Integer.parseInt(metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.parseInt(metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                // Both sides are compared with the larger screen side, so on a 1080x2340 screen a
                // 1920x1080 video fits (both at most 2340) and needsScaling becomes false.
                int maxDimension = Math.max(screenDimens.first, screenDimens.second);
                if (width <= maxDimension && height <= maxDimension)
                    needsScaling = false;
                } finally {
                    metaDataRetriever.release();
                }
            } catch (Exception e) { }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground; media.video must be non-null for the
            // results to be stored.
            media.video.width = width;
            media.video.height = height;
            media.video.needsScaling = needsScaling;
            callback.onDone();
        }
    }

    public static void measureVideos(final Context context, final List<ElementModel> medias, final Callback2 callback) {
        // medias must be non-null; an empty list reports done at once.
        if (medias.size() == 0) {
            callback.onDone();
            return;
        }

        final ElementModel media = medias.get(0);
        VideoSizeTask task = new VideoSizeTask(context, media, new Callback2() {
            @Override
            public void onDone() {
                if (medias.contains(media)) {
                    medias.remove(media);
                    measureVideos(context, medias, callback);
                } else callback.onDone();
            }
        });
        // Only one video is measured at a time, because the next task starts from this task's
        // callback.
        task.execute();
    }

    /**
     * This is the function that actually performs all the preloading
     *
     * @param compCallback Callback that gets fired when preloading is completed
     * @param context Context in which the flow is shown
     * @param flowData Flow whose media is preloaded
     */
    public static void preloadFlowAssets(final Context context, final Campaign2 flowData, final Callback2 compCallback) {
        // The actual work is done in the callbacks for the respective tasks. This is 'managed' and chained by the callback methods

        // Step 1: Cache/download URLs
        final List<String> urls = FlowViewBuilder.collectMediaUrls(flowData.flowContent);
        // Step 2: Pre-load fonts
        final List<FontStyle> fonts = FlowViewBuilder.collectFonts(flowData.flowContent);
        // Step 3: Measure video dimensions
        final List<ElementModel> videos = FlowViewBuilder.collectVideoElements(flowData.flowContent);

        // The nesting fixes the order: URLs, then fonts, then videos, then compCallback.
        cacheUrls(context, urls, new Callback2() {
            @Override
            public void onDone() {
                preloadMediaList(context, fonts, new Callback2() {
                    @Override
                    public void onDone() {
                        measureVideos(context, videos, new Callback2() {
                            @Override
                            public void onDone() {
                                // All preloading work is now completed. Call the completion callback
                                compCallback.onDone();
                            }
                        });
                    }
                });
            }
        });
    }

}
