/*
 * Binding type for the full_screen_fragment_activity_layout layout, with three final fields. These
 * are a DrawerLayout, a FrameLayout used as a fragment container, and appbarLayout, which is a
 * ToolbarWithTitleBinding rather than a view. Instances come from inflate, which creates the tree
 * and the binding together, or from bind on a tree inflated from this layout. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * component-taking forms, and FullScreenFragmentActivityLayoutBindingImpl supplies the fields.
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
import androidx.drawerlayout.widget.DrawerLayout;

import in.elveza.R;

public abstract class FullScreenFragmentActivityLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar layout, so the toolbar's views are reached through
   * this object rather than directly.
   */
  @NonNull
  public final ToolbarWithTitleBinding appbarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Receives the nested binding and the views already located in the tree; _localFieldCount is
   * passed on unchanged.
   */
  public FullScreenFragmentActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarWithTitleBinding appbarLayout, DrawerLayout drawerLayout,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FullScreenFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullScreenFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FullScreenFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.full_screen_fragment_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FullScreenFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullScreenFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FullScreenFragmentActivityLayoutBinding>inflateInternal(inflater, R.layout.full_screen_fragment_activity_layout, null, false, component);
  }

  /**
   * The view must be the root of this layout, which the subclass reads as a DrawerLayout.
   */
  public static FullScreenFragmentActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullScreenFragmentActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FullScreenFragmentActivityLayoutBinding)bind(component, view, R.layout.full_screen_fragment_activity_layout);
  }
}
