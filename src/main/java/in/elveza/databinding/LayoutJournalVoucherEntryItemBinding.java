/*
 * Gives typed access to the views of the journal voucher entry item layout, among them a Barrier,
 * an ImageView, four TextViews, a CustomTextView and a plain View. It also provides static
 * factories to inflate the layout or wrap an existing view of it. Overloads without a component
 * use DataBindingUtil's default one and forward to deprecated variants that pass the layout id to
 * ViewDataBinding, whose concrete binding fills the final fields.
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
 * Abstract so the subclass decides how views are located; final fields keep one instance bound to
 * one inflated tree.
 */
public abstract class LayoutJournalVoucherEntryItemBinding extends ViewDataBinding {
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
  public final CustomTextView txtTransactionValue;

  @NonNull
  public final View viewSeparator;

  /**
   * Stores each reference unchecked; _localFieldCount sizes the superclass's observed-field
   * tracking.
   */
  public LayoutJournalVoucherEntryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierValue, ImageView imgStatus, TextView txtCustomerName,
      TextView txtDate, TextView txtOptionalEntry, TextView txtOwnerName,
      CustomTextView txtTransactionValue, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierValue = barrierValue;
    this.imgStatus = imgStatus;
    this.txtCustomerName = txtCustomerName;
    this.txtDate = txtDate;
    this.txtOptionalEntry = txtOptionalEntry;
    this.txtOwnerName = txtOwnerName;
    this.txtTransactionValue = txtTransactionValue;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static LayoutJournalVoucherEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJournalVoucherEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutJournalVoucherEntryItemBinding>inflateInternal(inflater, R.layout.layout_journal_voucher_entry_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutJournalVoucherEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJournalVoucherEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent-less inflation: the root gets no parent layout parameters.
    return ViewDataBinding.<LayoutJournalVoucherEntryItemBinding>inflateInternal(inflater, R.layout.layout_journal_voucher_entry_item, null, false, component);
  }

  @NonNull
  public static LayoutJournalVoucherEntryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutJournalVoucherEntryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout; the cast needs the library to map its id to
    // this type.
    return (LayoutJournalVoucherEntryItemBinding)bind(component, view, R.layout.layout_journal_voucher_entry_item);
  }
}
