/*
 * Gives typed access to the views of one outstanding-bill row: a check box, three text views, a
 * value view, two separators and a ConstraintLayout barrier. Callers get an instance through
 * inflate, which builds the view tree from R.layout.layout_outstanding_bill_item, or through bind,
 * which wraps a tree already inflated from that layout. ViewDataBinding picks the concrete
 * subclass, which finds the views and passes them to the constructor; each field is then fixed for
 * the binding's lifetime.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.CustomCheckBox;
import in.elveza.view.CustomTextView;

public abstract class LayoutOutstandingBillItemBinding extends ViewDataBinding {
  /**
   * A Barrier draws nothing; it only gives other views in the ConstraintLayout an edge that
   * follows the widest of its referenced views.
   */
  @NonNull
  public final Barrier barrierTransactionValue;

  @NonNull
  public final CustomCheckBox cbBillItem;

  @NonNull
  public final TextView txtBillAmount;

  @NonNull
  public final TextView txtBillDate;

  @NonNull
  public final TextView txtBillName;

  @NonNull
  public final CustomTextView txtTransactionValue;

  /**
   * Separators are typed as plain View because nothing beyond base View behaviour is needed from
   * them.
   */
  @NonNull
  public final View viewItemSeparator;

  @NonNull
  public final View viewSeparatorBillName;

  /**
   * Receives views already resolved by the concrete subclass; _localFieldCount is the number of
   * observable fields ViewDataBinding should listen to.
   */
  public LayoutOutstandingBillItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTransactionValue, CustomCheckBox cbBillItem,
      TextView txtBillAmount, TextView txtBillDate, TextView txtBillName,
      CustomTextView txtTransactionValue, View viewItemSeparator, View viewSeparatorBillName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTransactionValue = barrierTransactionValue;
    this.cbBillItem = cbBillItem;
    this.txtBillAmount = txtBillAmount;
    this.txtBillDate = txtBillDate;
    this.txtBillName = txtBillName;
    this.txtTransactionValue = txtTransactionValue;
    this.viewItemSeparator = viewItemSeparator;
    this.viewSeparatorBillName = viewSeparatorBillName;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only provides layout
   * parameters for the row's root view.
   */
  @NonNull
  public static LayoutOutstandingBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutstandingBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout resource, so only parent handling and
    // component differ between them.
    return ViewDataBinding.<LayoutOutstandingBillItemBinding>inflateInternal(inflater, R.layout.layout_outstanding_bill_item, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the row's root gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static LayoutOutstandingBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutstandingBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOutstandingBillItemBinding>inflateInternal(inflater, R.layout.layout_outstanding_bill_item, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutOutstandingBillItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOutstandingBillItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding type returned for the given layout ID.
    return (LayoutOutstandingBillItemBinding)bind(component, view, R.layout.layout_outstanding_bill_item);
  }
}
