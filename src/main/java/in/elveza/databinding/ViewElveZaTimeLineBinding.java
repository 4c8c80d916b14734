/*
 * Binds the timeline layout and exposes its single RecyclerView as a typed field. Static factories
 * inflate the layout or attach to a view already inflated from it. The component-less overloads
 * supply DataBindingUtil's default component and delegate, so every path reaches inflateInternal
 * or the base bind with one layout id.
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

public abstract class ViewElveZaTimeLineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTimeline;

  /**
   * rvTimeline is final and assigned once. The RecyclerView still needs an adapter and layout
   * manager from its user to show anything.
   */
  public ViewElveZaTimeLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTimeline = rvTimeline;
  }

  @NonNull
  public static ViewElveZaTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewElveZaTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<ViewElveZaTimeLineBinding>inflateInternal(inflater, R.layout.view_biz_analyst_time_line, root, attachToRoot, component);
  }

  @NonNull
  public static ViewElveZaTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewElveZaTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ViewElveZaTimeLineBinding>inflateInternal(inflater, R.layout.view_biz_analyst_time_line, null, false, component);
  }

  public static ViewElveZaTimeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewElveZaTimeLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, which requires view to be this layout's root.
    return (ViewElveZaTimeLineBinding)bind(component, view, R.layout.view_biz_analyst_time_line);
  }
}
