/*
 * Gives typed access to a fragment_app_share layout through six final fields: four TextViews and
 * two views typed only as View, all set once by the constructor. Inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and bind overloads wrap an existing view through
 * ViewDataBinding.bind; both are keyed by the layout id. The forms without a component forward
 * DataBindingUtil's default component to their deprecated twins.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Holds the views of fragment_app_share: one field per view with an id.
 */
public abstract class FragmentAppShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  /**
   * Typed as plain View, so only View methods are reachable without a cast; the same holds for
   * knowMore.
   */
  @NonNull
  public final View icReferAndCode;

  @NonNull
  public final View knowMore;

  @NonNull
  public final TextView linkView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView shareLink;

  /**
   * Parameters follow field-name order, not layout order: header comes first here but sits in slot
   * 2 of the implementation's mapped array.
   */
  public FragmentAppShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, View icReferAndCode, View knowMore, TextView linkView, TextView noteView,
      TextView shareLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.icReferAndCode = icReferAndCode;
    this.knowMore = knowMore;
    this.linkView = linkView;
    this.noteView = noteView;
    this.shareLink = shareLink;
  }

  /**
   * attachToRoot true adds the view to root; false only uses root for layout params.
   */
  @NonNull
  public static FragmentAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppShareBinding>inflateInternal(inflater, R.layout.fragment_app_share, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view comes back unattached.
   */
  @NonNull
  public static FragmentAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppShareBinding>inflateInternal(inflater, R.layout.fragment_app_share, null, false, component);
  }

  /**
   * Casts whatever binding the library maps to this layout id.
   */
  public static FragmentAppShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_app_share layout.
   */
  @Deprecated
  public static FragmentAppShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppShareBinding)bind(component, view, R.layout.fragment_app_share);
  }
}
