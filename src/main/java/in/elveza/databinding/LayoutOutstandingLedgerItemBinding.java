/*
 * Gives typed access to the views of one outstanding-ledger row: a check box, name and reminder
 * text, a value view, two value text views, a container, three separators and two ConstraintLayout
 * barriers. An inflate method builds the tree from R.layout.layout_outstanding_ledger_item, while
 * bind wraps a tree already inflated from that layout; both go through ViewDataBinding, which
 * creates the concrete subclass. That subclass finds the views and passes them to the constructor,
 * after which each final field points at the same view for the binding's lifetime.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.CustomCheckBox;
import in.elveza.view.CustomTextView;

public abstract class LayoutOutstandingLedgerItemBinding extends ViewDataBinding {
  /**
   * Both barriers draw nothing; each gives neighbouring views in the ConstraintLayout an edge that
   * follows the extreme edge of the views it references.
   */
  @NonNull
  public final Barrier barrierLedgerDetail;

  @NonNull
  public final Barrier barrierOutstandingDetails;

  @NonNull
  public final CustomCheckBox cbLedgerItem;

  /**
   * A container view, so changing its visibility also shows or hides everything placed inside it.
   */
  @NonNull
  public final RelativeLayout layoutParentCreditLimit;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final TextView txtLedgerReminderDetail;

  @NonNull
  public final CustomTextView txtTransactionValue;

  @NonNull
  public final TextView txtValueAvgPayCycle;

  @NonNull
  public final TextView txtValueCreditLimit;

  /**
   * The three separators are typed as plain View since only base View behaviour is used.
   */
  @NonNull
  public final View viewItemSeparator;

  @NonNull
  public final View viewSeparatorLedgerName;

  @NonNull
  public final View viewSeparatorLedgerReminder;

  /**
   * Views are supplied already resolved; _localFieldCount is the number of observable fields
   * ViewDataBinding must register listeners for, and the arguments must match the field order
   * expected by the concrete subclass.
   */
  public LayoutOutstandingLedgerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierLedgerDetail, Barrier barrierOutstandingDetails,
      CustomCheckBox cbLedgerItem, RelativeLayout layoutParentCreditLimit, TextView txtLedgerName,
      TextView txtLedgerReminderDetail, CustomTextView txtTransactionValue,
      TextView txtValueAvgPayCycle, TextView txtValueCreditLimit, View viewItemSeparator,
      View viewSeparatorLedgerName, View viewSeparatorLedgerReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLedgerDetail = barrierLedgerDetail;
    this.barrierOutstandingDetails = barrierOutstandingDetails;
    this.cbLedgerItem = cbLedgerItem;
    this.layoutParentCreditLimit = layoutParentCreditLimit;
    this.txtLedgerName = txtLedgerName;
    this.txtLedgerReminderDetail = txtLedgerReminderDetail;
    this.txtTransactionValue = txtTransactionValue;
    this.txtValueAvgPayCycle = txtValueAvgPayCycle;
    this.txtValueCreditLimit = txtValueCreditLimit;
    this.viewItemSeparator = viewItemSeparator;
    this.viewSeparatorLedgerName = viewSeparatorLedgerName;
    this.viewSeparatorLedgerReminder = viewSeparatorLedgerReminder;
  }

  /**
   * attachToRoot true adds the row to root; false only borrows root's layout parameters, and a
   * null root gives none.
   */
  @NonNull
  public static LayoutOutstandingLedgerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutstandingLedgerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with this one layout resource, so they differ only in
    // parent handling and component.
    return ViewDataBinding.<LayoutOutstandingLedgerItemBinding>inflateInternal(inflater, R.layout.layout_outstanding_ledger_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the row's root has no layout parameters until it is placed in a
   * container.
   */
  @NonNull
  public static LayoutOutstandingLedgerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutstandingLedgerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOutstandingLedgerItemBinding>inflateInternal(inflater, R.layout.layout_outstanding_ledger_item, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout instead of building a second copy.
   */
  public static LayoutOutstandingLedgerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOutstandingLedgerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that the base method returns for the given layout ID.
    return (LayoutOutstandingLedgerItemBinding)bind(component, view, R.layout.layout_outstanding_ledger_item);
  }
}
