/*
 * Gives typed access to the views of the inventory voucher entry list item layout and provides
 * static factories that inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * deprecated twin, which passes the layout id to the ViewDataBinding library. The library builds
 * the concrete binding, whose constructor fills the final fields, so callers reach views through
 * fields rather than id lookups.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.CustomTextView;

/**
 * Abstract so a subclass decides how views are found; each view field is final, so an instance
 * stays tied to one inflated tree.
 */
public abstract class LayoutInventoryVoucherEntryListItemBinding extends ViewDataBinding {
  /**
   * The three Barrier fields are ConstraintLayout helpers that only position other views.
   */
  @NonNull
  public final Barrier barrierSeparator;

  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final Barrier barrierValue;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOptionalEntry;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final CustomTextView txtValue;

  @NonNull
  public final View viewSeparator;

  /**
   * Stores each reference as given, with no null check; _localFieldCount goes to the superclass to
   * size its observed-field table.
   */
  public LayoutInventoryVoucherEntryListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierSeparator, Barrier barrierStatus, Barrier barrierValue,
      ImageView imgStatus, TextView txtCustomerName, TextView txtDate, TextView txtOptionalEntry,
      TextView txtOwnerName, CustomTextView txtValue, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierSeparator = barrierSeparator;
    this.barrierStatus = barrierStatus;
    this.barrierValue = barrierValue;
    this.imgStatus = imgStatus;
    this.txtCustomerName = txtCustomerName;
    this.txtDate = txtDate;
    this.txtOptionalEntry = txtOptionalEntry;
    this.txtOwnerName = txtOwnerName;
    this.txtValue = txtValue;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static LayoutInventoryVoucherEntryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInventoryVoucherEntryListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutInventoryVoucherEntryListItemBinding>inflateInternal(inflater, R.layout.layout_inventory_voucher_entry_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInventoryVoucherEntryListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInventoryVoucherEntryListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root has no parent layout parameters until it is added somewhere.
    return ViewDataBinding.<LayoutInventoryVoucherEntryListItemBinding>inflateInternal(inflater, R.layout.layout_inventory_voucher_entry_list_item, null, false, component);
  }

  @NonNull
  public static LayoutInventoryVoucherEntryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInventoryVoucherEntryListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutInventoryVoucherEntryListItemBinding)bind(component, view, R.layout.layout_inventory_voucher_entry_list_item);
  }
}
