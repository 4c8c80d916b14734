/*
 * Holds typed references to the views of the permission-item layout, plus static factories that
 * either inflate that layout or attach to a view tree already built from it. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one. That overload hands R.layout.layout_screen_permission_item to
 * ViewDataBinding. The six view fields are final and set once in the constructor, so callers can
 * read them as soon as inflate or bind returns.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;
import in.elveza.view.CustomCheckBox;

public abstract class LayoutScreenPermissionItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomCheckBox ccbPermissionSelection;

  @NonNull
  public final ConstraintLayout layoutParentItemParty;

  @NonNull
  public final ElveZaTitleCheckboxView tcbPermissionParty;

  @NonNull
  public final ElveZaTitleCheckboxView tcbPermissionStock;

  @NonNull
  public final TextView txtPermissionTitle;

  @NonNull
  public final View viewTopSeparator;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass in this
   * package passes 0. The view arguments are stored in the order given, so a caller that swaps the
   * two ElveZaTitleCheckboxView arguments silently swaps tcbPermissionParty and
   * tcbPermissionStock.
   */
  public LayoutScreenPermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCheckBox ccbPermissionSelection, ConstraintLayout layoutParentItemParty,
      ElveZaTitleCheckboxView tcbPermissionParty, ElveZaTitleCheckboxView tcbPermissionStock,
      TextView txtPermissionTitle, View viewTopSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccbPermissionSelection = ccbPermissionSelection;
    this.layoutParentItemParty = layoutParentItemParty;
    this.tcbPermissionParty = tcbPermissionParty;
    this.tcbPermissionStock = tcbPermissionStock;
    this.txtPermissionTitle = txtPermissionTitle;
    this.viewTopSeparator = viewTopSeparator;
  }

  /**
   * With attachToRoot false, LayoutInflater uses root only for layout parameters and does not add
   * the item to it, which suits adapter item views.
   */
  @NonNull
  public static LayoutScreenPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScreenPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type; the layout id chooses which binding
    // inflateInternal builds.
    return ViewDataBinding.<LayoutScreenPermissionItemBinding>inflateInternal(inflater, R.layout.layout_screen_permission_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScreenPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScreenPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the XML root's layout_ attributes that need a
    // parent are not turned into layout parameters.
    return ViewDataBinding.<LayoutScreenPermissionItemBinding>inflateInternal(inflater, R.layout.layout_screen_permission_item, null, false, component);
  }

  @NonNull
  public static LayoutScreenPermissionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutScreenPermissionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from layout_screen_permission_item.
    return (LayoutScreenPermissionItemBinding)bind(component, view, R.layout.layout_screen_permission_item);
  }
}
