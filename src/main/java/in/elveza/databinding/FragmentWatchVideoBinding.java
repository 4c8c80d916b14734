/*
 * Gives typed access to the single FrameLayout of fragment_watch_video through Android data
 * binding. The inflate overloads inflate that layout and bind(View) wraps an existing view.
 * ViewDataBinding creates the concrete binding, which supplies the frame to the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class FragmentWatchVideoBinding extends ViewDataBinding {
  /**
   * The only view exposed by this binding.
   */
  @NonNull
  public final FrameLayout youtubePlayerView;

  public FragmentWatchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout youtubePlayerView) {
    // The base ViewDataBinding is initialized before the frame field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static FragmentWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and the tree is attached to it only if attachToRoot is true.
    return ViewDataBinding.<FragmentWatchVideoBinding>inflateInternal(inflater, R.layout.fragment_watch_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the top element's XML layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach are fixed for every component.
    return ViewDataBinding.<FragmentWatchVideoBinding>inflateInternal(inflater, R.layout.fragment_watch_video, null, false, component);
  }

  public static FragmentWatchVideoBinding bind(@NonNull View view) {
    // The view must come from fragment_watch_video.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built by the base bind, and the cast narrows it to this
    // type.
    return (FragmentWatchVideoBinding)bind(component, view, R.layout.fragment_watch_video);
  }
}
