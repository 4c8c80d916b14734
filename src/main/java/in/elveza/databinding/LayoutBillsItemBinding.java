/*
 * Holds typed references to the six views of the bill list item layout, with static factories that
 * either inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload ends in a ViewDataBinding call that receives R.layout.layout_bills_item. The overloads
 * that take no component argument fill in DataBindingUtil's default component. The concrete
 * subclass supplies the views once, through the constructor, and the final fields never change
 * afterwards.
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
import in.elveza.view.CustomTextView;

public abstract class LayoutBillsItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierSeparator;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBillName;

  @NonNull
  public final CustomTextView txtBillValue;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final View viewSeparator;

  /**
   * The views arrive already located in the inflated tree and are stored in final fields, so one
   * binding stays tied to one inflated item for its whole life.
   */
  public LayoutBillsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierSeparator, TextView txtAmount, TextView txtBillName,
      CustomTextView txtBillValue, TextView txtDate, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierSeparator = barrierSeparator;
    this.txtAmount = txtAmount;
    this.txtBillName = txtBillName;
    this.txtBillValue = txtBillValue;
    this.txtDate = txtDate;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static LayoutBillsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated item is added to root at once; when it is false, root
    // only supplies layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBillsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBillsItemBinding>inflateInternal(inflater, R.layout.layout_bills_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBillsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item is inflated detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBillsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBillsItemBinding>inflateInternal(inflater, R.layout.layout_bills_item, null, false, component);
  }

  public static LayoutBillsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBillsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one; the base bind returns the general
    // ViewDataBinding type, hence the cast to this binding.
    return (LayoutBillsItemBinding)bind(component, view, R.layout.layout_bills_item);
  }
}
