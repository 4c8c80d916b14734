/*
 * Declares the view fields of the plans list item layout, along with static inflate and bind entry
 * points. Every overload ends in a ViewDataBinding call for R.layout.layout_plans_list_item. The
 * shorter ones supply DataBindingUtil's default component, or a null parent with attachToRoot
 * false. What comes back is the concrete subclass the library builds for this layout, cast to this
 * type.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Holds the views of layout_plans_list_item: one field per view with an id.
 */
public abstract class LayoutPlansListItemBinding extends ViewDataBinding {
  /**
   * A LinearLayout inside the item; the subclass fills it from slot 1.
   */
  @NonNull
  public final LinearLayout layoutParentPlan;

  @NonNull
  public final TextView txtAdditionalDuration;

  @NonNull
  public final TextView txtPlanYear;

  /**
   * Stores the views exactly as the subclass passes them. Their parameter order sets which slot
   * the subclass must give each field.
   */
  public LayoutPlansListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutParentPlan, TextView txtAdditionalDuration, TextView txtPlanYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutParentPlan = layoutParentPlan;
    this.txtAdditionalDuration = txtAdditionalDuration;
    this.txtPlanYear = txtPlanYear;
  }

  /**
   * The new tree takes its layout parameters from root. With attachToRoot true, it is also added
   * to root.
   */
  @NonNull
  public static LayoutPlansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutPlansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlansListItemBinding>inflateInternal(inflater, R.layout.layout_plans_list_item, root, attachToRoot, component);
  }

  /**
   * A shortcut that inflates with no parent, using the default component.
   */
  @NonNull
  public static LayoutPlansListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the item root is left detached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutPlansListItemBinding>inflateInternal(inflater, R.layout.layout_plans_list_item, null, false, component);
  }

  /**
   * Binds a view already inflated elsewhere, such as a recycled list row.
   */
  public static LayoutPlansListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_plans_list_item layout.
   */
  @Deprecated
  public static LayoutPlansListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this type's own layout.
    return (LayoutPlansListItemBinding)bind(component, view, R.layout.layout_plans_list_item);
  }
}
