/*
 * Exposes the centred-title toolbar layout's title text view and toolbar as typed fields. Static
 * factories create the binding either by inflating that layout or by binding a view already
 * inflated from it. Each overload without a component argument uses DataBindingUtil's current
 * default component and forwards to the matching overload that takes one.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class ToolbarWithTitleCentreBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses supply the views. Both fields are final, so they stay fixed for the binding's
   * lifetime.
   */
  public ToolbarWithTitleCentreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarWithTitleCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithTitleCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarWithTitleCentreBinding>inflateInternal(inflater, R.layout.toolbar_with_title_centre, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarWithTitleCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithTitleCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached and without
    // parent-derived layout parameters. The caller must add it to a container.
    return ViewDataBinding.<ToolbarWithTitleCentreBinding>inflateInternal(inflater, R.layout.toolbar_with_title_centre, null, false, component);
  }

  public static ToolbarWithTitleCentreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarWithTitleCentreBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the base class builds for view, cast to this type. This requires view to
    // be the root of this layout.
    return (ToolbarWithTitleCentreBinding)bind(component, view, R.layout.toolbar_with_title_centre);
  }
}
