/*
 * Exposes the four views of a timeline item, which are the status image, the separator container
 * and the status and sub-status texts, as final fields set once by the constructor. Static
 * factories inflate the layout resource these methods name or attach to a view already inflated
 * from it. Every route passes that single layout id to ViewDataBinding, and the overloads without
 * a component argument supply DataBindingUtil's default component.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutElveZaTimeLineViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTimelineStatus;

  @NonNull
  public final LinearLayout layoutSeparatorRoot;

  @NonNull
  public final TextView txtTimelineStatus;

  @NonNull
  public final TextView txtTimelineSubStatus;

  /**
   * The views come already found in the inflated tree; because the fields are final, a binding
   * stays tied to one timeline item.
   */
  public LayoutElveZaTimeLineViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgTimelineStatus, LinearLayout layoutSeparatorRoot,
      TextView txtTimelineStatus, TextView txtTimelineSubStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTimelineStatus = imgTimelineStatus;
    this.layoutSeparatorRoot = layoutSeparatorRoot;
    this.txtTimelineStatus = txtTimelineStatus;
    this.txtTimelineSubStatus = txtTimelineSubStatus;
  }

  @NonNull
  public static LayoutElveZaTimeLineViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the item to root immediately; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElveZaTimeLineViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths and the bind path must use the same layout id, or a view inflated by one
    // could not be wrapped by the other.
    return ViewDataBinding.<LayoutElveZaTimeLineViewItemBinding>inflateInternal(inflater, R.layout.layout_biz_analyst_time_line_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutElveZaTimeLineViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElveZaTimeLineViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the item comes back detached, and the caller adds
    // it to a container.
    return ViewDataBinding.<LayoutElveZaTimeLineViewItemBinding>inflateInternal(inflater, R.layout.layout_biz_analyst_time_line_view_item, null, false, component);
  }

  public static LayoutElveZaTimeLineViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutElveZaTimeLineViewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing timeline item view rather than inflating one; the cast narrows the
    // general binding the base method returns.
    return (LayoutElveZaTimeLineViewItemBinding)bind(component, view, R.layout.layout_biz_analyst_time_line_view_item);
  }
}
