/*
 * Abstract binding for the full screen banner layout, holding the icCross ImageView and the
 * YouTubePlayerView as public final fields that ViewFullScreenBannerBindingImpl assigns from the
 * mapped views.
 */
package in.ralmelor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

public abstract class ViewFullScreenBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icCross;
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  public ViewFullScreenBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icCross, YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icCross = icCross;
    this.youtubePlayerView = youtubePlayerView;
  }
}
