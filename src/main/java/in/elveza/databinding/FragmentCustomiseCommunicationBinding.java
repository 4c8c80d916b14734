/*
 * Holds typed references to the progress bar and RecyclerView of the communication options layout.
 * Its static entry points either inflate that layout or attach to a view already inflated from it.
 * Each inflate and bind overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. As a result, the layout id is named only in the deprecated
 * versions.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public abstract class FragmentCustomiseCommunicationBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final RecyclerView recyclerCommunicationOptions;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its table of
   * observed fields. The two views are stored once and never reassigned.
   */
  public FragmentCustomiseCommunicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar,
      RecyclerView recyclerCommunicationOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.recyclerCommunicationOptions = recyclerCommunicationOptions;
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout parameters and the
   * inflated view is not added to it.
   */
  @NonNull
  public static FragmentCustomiseCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomiseCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomiseCommunicationBinding>inflateInternal(inflater, R.layout.fragment_customise_communication, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomiseCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomiseCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomiseCommunicationBinding>inflateInternal(inflater, R.layout.fragment_customise_communication, null, false, component);
  }

  @NonNull
  public static FragmentCustomiseCommunicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from this same layout, because the layout id
   * is what selects which binding implementation the mapper builds.
   */
  @Deprecated
  public static FragmentCustomiseCommunicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCustomiseCommunicationBinding)bind(component, view, R.layout.fragment_customise_communication);
  }
}
