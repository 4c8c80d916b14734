/*
 * Exposes the six views with ids in the cancel-payment bottom sheet layout as final fields, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate and bind overload ends in inflateInternal or the base bind, both keyed to
 * the same layout resource. The overloads without a component argument supply the default
 * component.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentCancelPaymentBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnNegative;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnPositive;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final View separator;

  /**
   * Only stores the views it is handed. Finding them in the inflated hierarchy is the job of the
   * subclass that calls this constructor, and the order of its arguments must match this parameter
   * list.
   */
  public FragmentCancelPaymentBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnNegative, MaterialButton btnPositive,
      LinearLayout contentLayout, LinearLayout headerLayout, ImageView icClose, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.icClose = icClose;
    this.separator = separator;
  }

  @NonNull
  public static FragmentCancelPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent. With false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCancelPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_cancel_payment_bottom_sheet and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<FragmentCancelPaymentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_cancel_payment_bottom_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCancelPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCancelPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachment off means the root is neither attached nor given layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentCancelPaymentBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_cancel_payment_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentCancelPaymentBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCancelPaymentBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_cancel_payment_bottom_sheet, since
    // that layout id is the one passed to the base bind.
    return (FragmentCancelPaymentBottomSheetBinding)bind(component, view, R.layout.fragment_cancel_payment_bottom_sheet);
  }
}
