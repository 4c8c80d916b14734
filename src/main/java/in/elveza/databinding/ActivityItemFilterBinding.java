/*
 * Holds typed references to the views of the activity_item_filter layout, including the binding of
 * its included toolbar, and offers static factories that create an instance. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.elveza.R;
import in.elveza.view.ElveZaExtendedFabView;
import in.elveza.view.CustomTextView;

public abstract class ActivityItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaExtendedFabView efabCreateItem;

  @NonNull
  public final TabLayout layoutItemsTab;

  @NonNull
  public final ViewPager pagerItems;

  @NonNull
  public final ToolbarWithTitleBinding toolBarItemFilter;

  @NonNull
  public final CustomTextView txtTotal;

  /**
   * Only stores the given views; the concrete subclass picks the mapped slot for each parameter,
   * and _localFieldCount goes to ViewDataBinding.
   */
  public ActivityItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaExtendedFabView efabCreateItem, TabLayout layoutItemsTab, ViewPager pagerItems,
      ToolbarWithTitleBinding toolBarItemFilter, CustomTextView txtTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.efabCreateItem = efabCreateItem;
    this.layoutItemsTab = layoutItemsTab;
    this.pagerItems = pagerItems;
    this.toolBarItemFilter = toolBarItemFilter;
    this.txtTotal = txtTotal;
  }

  @NonNull
  public static ActivityItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemFilterBinding>inflateInternal(inflater, R.layout.activity_item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityItemFilterBinding>inflateInternal(inflater, R.layout.activity_item_filter, null, false, component);
  }

  public static ActivityItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_item_filter layout for the returned binding to
    // have this type.
    return (ActivityItemFilterBinding)bind(component, view, R.layout.activity_item_filter);
  }
}
