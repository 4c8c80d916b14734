/*
 * Exposes the views of the inventory voucher share settings layout as typed, non-null fields. They
 * are eight ElveZaTitleCheckboxView options, a ScrollView and two LinearLayouts, a MaterialButton,
 * and the included toolbar's own binding. Static factories inflate
 * R.layout.activity_inventory_voucher_share_settings or bind to a tree already inflated from it.
 * Those without a component argument pass DataBindingUtil's default component to a deprecated
 * overload, and all of them end in ViewDataBinding's inflateInternal or bind. The constructor only
 * stores what a subclass found in the tree.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;

public abstract class ActivityInventoryVoucherShareSettingsBinding extends ViewDataBinding {
  /**
   * The eight option fields share one type, so the compiler cannot catch two of them swapped; they
   * differ only by which argument fills them.
   */
  @NonNull
  public final ElveZaTitleCheckboxView bizInventoryAmountColumnDetailCheckboxView;

  @NonNull
  public final ElveZaTitleCheckboxView bizInventoryBatchDetailCheckboxView;

  @NonNull
  public final ElveZaTitleCheckboxView bizInventoryGstDetailCheckboxView;

  @NonNull
  public final ElveZaTitleCheckboxView bizInventoryHsnDetailCheckboxView;

  @NonNull
  public final ElveZaTitleCheckboxView bizInventoryIncludeDiscountCheckboxView;

  @NonNull
  public final ElveZaTitleCheckboxView bizInventoryItemDescDetailCheckboxView;

  @NonNull
  public final ElveZaTitleCheckboxView bizInventoryPartNoDetailCheckboxView;

  @NonNull
  public final ElveZaTitleCheckboxView bizInventoryRateColumnDetailCheckboxView;

  @NonNull
  public final ScrollView infoLayout;

  @NonNull
  public final LinearLayout linearSetting;

  /**
   * A LinearLayout, separate from the MaterialButton saveButton below; the two are distinct views.
   */
  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Holds the included toolbar's binding, not a view; its inner views are reached through that
   * object.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolBarInventoryVoucherShare;

  /**
   * Parameters run in alphabetical order of field name, from
   * bizInventoryAmountColumnDetailCheckboxView to toolBarInventoryVoucherShare. A subclass must
   * pass them in that order, and swapping two checkbox arguments still compiles.
   */
  public ActivityInventoryVoucherShareSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ElveZaTitleCheckboxView bizInventoryAmountColumnDetailCheckboxView,
      ElveZaTitleCheckboxView bizInventoryBatchDetailCheckboxView,
      ElveZaTitleCheckboxView bizInventoryGstDetailCheckboxView,
      ElveZaTitleCheckboxView bizInventoryHsnDetailCheckboxView,
      ElveZaTitleCheckboxView bizInventoryIncludeDiscountCheckboxView,
      ElveZaTitleCheckboxView bizInventoryItemDescDetailCheckboxView,
      ElveZaTitleCheckboxView bizInventoryPartNoDetailCheckboxView,
      ElveZaTitleCheckboxView bizInventoryRateColumnDetailCheckboxView, ScrollView infoLayout,
      LinearLayout linearSetting, LinearLayout saveBtn, MaterialButton saveButton,
      ToolbarWithTitleBinding toolBarInventoryVoucherShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizInventoryAmountColumnDetailCheckboxView = bizInventoryAmountColumnDetailCheckboxView;
    this.bizInventoryBatchDetailCheckboxView = bizInventoryBatchDetailCheckboxView;
    this.bizInventoryGstDetailCheckboxView = bizInventoryGstDetailCheckboxView;
    this.bizInventoryHsnDetailCheckboxView = bizInventoryHsnDetailCheckboxView;
    this.bizInventoryIncludeDiscountCheckboxView = bizInventoryIncludeDiscountCheckboxView;
    this.bizInventoryItemDescDetailCheckboxView = bizInventoryItemDescDetailCheckboxView;
    this.bizInventoryPartNoDetailCheckboxView = bizInventoryPartNoDetailCheckboxView;
    this.bizInventoryRateColumnDetailCheckboxView = bizInventoryRateColumnDetailCheckboxView;
    this.infoLayout = infoLayout;
    this.linearSetting = linearSetting;
    this.saveBtn = saveBtn;
    this.saveButton = saveButton;
    this.toolBarInventoryVoucherShare = toolBarInventoryVoucherShare;
  }

  @NonNull
  public static ActivityInventoryVoucherShareSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the new tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryVoucherShareSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and creates the binding in one step; component may be null.
    return (ActivityInventoryVoucherShareSettingsBinding)ViewDataBinding.<ActivityInventoryVoucherShareSettingsBinding>inflateInternal(inflater, R.layout.activity_inventory_voucher_share_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInventoryVoucherShareSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryVoucherShareSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attachToRoot false, so nothing is attached and the caller places the tree.
    return (ActivityInventoryVoucherShareSettingsBinding)ViewDataBinding.<ActivityInventoryVoucherShareSettingsBinding>inflateInternal(inflater, R.layout.activity_inventory_voucher_share_settings, null, false, component);
  }

  public static ActivityInventoryVoucherShareSettingsBinding bind(@NonNull View view) {
    // The view must come from this layout, since its id selects the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInventoryVoucherShareSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
    // this type.
    return (ActivityInventoryVoucherShareSettingsBinding)bind(component, view, R.layout.activity_inventory_voucher_share_settings);
  }
}
