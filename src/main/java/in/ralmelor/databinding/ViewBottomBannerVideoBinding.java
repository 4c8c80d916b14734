/*
 * Gives typed access to the views of the view_bottom_banner_video layout: a relative container, a
 * frame container, title and sub-content texts, an image view and a YouTubePlayerView. Each
 * inflate and bind overload reaches a ViewDataBinding helper given
 * R.layout.view_bottom_banner_video. The helper builds the concrete subclass, whose constructor
 * resolves the six views and passes them to the constructor here. Overloads without a component
 * use DataBindingUtil's default one.
 */
package in.ralmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

import in.ralmelor.R;

/**
 * Holds the views of view_bottom_banner_video: one field per view with an id.
 */
public abstract class ViewBottomBannerVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icCross;

  @NonNull
  public final RelativeLayout layoutVideoBottomBanner;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView subContentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * The six views come in the alphabetical order of the field names, which differs from the
   * layout's slot order. Each argument must be the view of the matching type and id, or the wrong
   * view ends up in a field.
   */
  public ViewBottomBannerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icCross, RelativeLayout layoutVideoBottomBanner, FrameLayout mainContainer,
      TextView subContentText, TextView titleText, YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icCross = icCross;
    this.layoutVideoBottomBanner = layoutVideoBottomBanner;
    this.mainContainer = mainContainer;
    this.subContentText = subContentText;
    this.titleText = titleText;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static ViewBottomBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ViewBottomBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is made;
    // when it is false, root only lends its layout params.
    return ViewDataBinding.<ViewBottomBannerVideoBinding>inflateInternal(inflater, R.layout.view_bottom_banner_video, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the root comes back detached, for callers
    // that add it to a container themselves.
    return ViewDataBinding.<ViewBottomBannerVideoBinding>inflateInternal(inflater, R.layout.view_bottom_banner_video, null, false, component);
  }

  public static ViewBottomBannerVideoBinding bind(@NonNull View view) {
    // Forwards with the default component, which stays null unless the app set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_bottom_banner_video layout.
   */
  @Deprecated
  public static ViewBottomBannerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBottomBannerVideoBinding)bind(component, view, R.layout.view_bottom_banner_video);
  }
}
