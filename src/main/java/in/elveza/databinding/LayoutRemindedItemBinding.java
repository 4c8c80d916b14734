/*
 * Holds typed references to the eight id-bearing views of the reminded ledger item layout,
 * including a checkbox, a barrier, a separator and the credit-limit and pay-cycle text views.
 * Static factories either inflate that layout or attach to a view inflated from it. The overloads
 * without a component supply DataBindingUtil's default component. The overloads that take a
 * component pass the layout id to ViewDataBinding, which returns the matching concrete binding.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.CustomCheckBox;
import in.elveza.view.CustomTextView;

public abstract class LayoutRemindedItemBinding extends ViewDataBinding {
  /**
   * Barrier is a ConstraintLayout helper, so this field is for constraint placement rather than
   * for showing content.
   */
  @NonNull
  public final Barrier barrierLedgerDetail;

  @NonNull
  public final CustomCheckBox cbLedgerItem;

  @NonNull
  public final LinearLayout layoutParentCreditLimit;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final CustomTextView txtTransactionValue;

  @NonNull
  public final TextView txtValueAvgPayCycle;

  @NonNull
  public final TextView txtValueCreditLimit;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View viewItemSeparator;

  /**
   * Receives views already found in one inflated tree and stores them as they are; the root itself
   * is not among these fields.
   */
  public LayoutRemindedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLedgerDetail, CustomCheckBox cbLedgerItem,
      LinearLayout layoutParentCreditLimit, TextView txtLedgerName,
      CustomTextView txtTransactionValue, TextView txtValueAvgPayCycle, TextView txtValueCreditLimit,
      View viewItemSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLedgerDetail = barrierLedgerDetail;
    this.cbLedgerItem = cbLedgerItem;
    this.layoutParentCreditLimit = layoutParentCreditLimit;
    this.txtLedgerName = txtLedgerName;
    this.txtTransactionValue = txtTransactionValue;
    this.txtValueAvgPayCycle = txtValueAvgPayCycle;
    this.txtValueCreditLimit = txtValueCreditLimit;
    this.viewItemSeparator = viewItemSeparator;
  }

  @NonNull
  public static LayoutRemindedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemindedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout id is what lets the generic result be typed as this binding.
    return ViewDataBinding.<LayoutRemindedItemBinding>inflateInternal(inflater, R.layout.layout_reminded_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRemindedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemindedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemindedItemBinding>inflateInternal(inflater, R.layout.layout_reminded_item, null, false, component);
  }

  public static LayoutRemindedItemBinding bind(@NonNull View view) {
    // The given view must be the root of a reminded item layout, because the overload below casts
    // the binding produced for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemindedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is of this type.
    return (LayoutRemindedItemBinding)bind(component, view, R.layout.layout_reminded_item);
  }
}
