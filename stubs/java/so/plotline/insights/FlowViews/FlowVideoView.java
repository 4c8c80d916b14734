// Stand-in for so.plotline.insights.FlowViews.FlowVideoView (Plotline SDK, vendor repository; not served): plays a
// flow's VIDEO element (its MP4, else HLS source; the cached copy when there is one) in a loop, showing the poster
// view on top until playback starts.
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.io.File;

import so.plotline.insights.Models.Campaign2;
import so.plotline.insights.Models.ElementModel;

public class FlowVideoView extends FrameLayout {
    public final ElementModel element;
    public final Campaign2 campaign;
    public final VideoView videoView;
    public final View posterView;

    public FlowVideoView(Context context, ElementModel element, View posterView, Campaign2 campaign) {
        super(context);
        this.element = element;
        this.campaign = campaign;
        this.posterView = posterView;
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (posterView != null) {
            addView(posterView);
        }

        String source = null;
        if (element.video != null) {
            source = notEmpty(element.video.mp4Url) ? element.video.mp4Url : notEmpty(element.video.hlsUrl) ? element.video.hlsUrl : null;
        }
        if (source == null) {
            return;
        }
        String cached = FlowViewHelper.getCachePath(context, source);
        Uri uri = cached != null && new File(cached).exists() ? Uri.fromFile(new File(cached)) : Uri.parse(source);
        videoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            if (this.posterView != null) {
                this.posterView.setVisibility(GONE);
            }
            videoView.start();
        });
        videoView.setVideoURI(uri);
    }

    @Override
    protected void onDetachedFromWindow() {
        videoView.stopPlayback();
        super.onDetachedFromWindow();
    }

    private static boolean notEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
