/*
 * Gives typed access to the views in the fragment_e_invoice_cancelled_bottomsheet layout: two
 * material buttons, a constraint layout, two images, three text views and two plain separator
 * views. Each view is a final field that the constructor fills from arguments supplied by the
 * concrete subclass. Instances come from inflating the layout or from binding an already-inflated
 * view. The short overloads add DataBindingUtil's default component and forward to the deprecated
 * overloads, which call ViewDataBinding.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentEInvoiceCancelledBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnGoBack;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final MaterialButton shareBtn;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtSubHeader;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparator1;

  /**
   * The argument order must match the order of the casts in the subclass; a swapped pair of views
   * of the same type, such as the two separators, would compile but bind the wrong views.
   */
  public FragmentEInvoiceCancelledBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnGoBack, ConstraintLayout btnLayout, ImageView imgBtnClose,
      ImageView imgState, MaterialButton shareBtn, TextView txtDesc, TextView txtSubHeader,
      TextView txtTitle, View viewSeparator, View viewSeparator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoBack = btnGoBack;
    this.btnLayout = btnLayout;
    this.imgBtnClose = imgBtnClose;
    this.imgState = imgState;
    this.shareBtn = shareBtn;
    this.txtDesc = txtDesc;
    this.txtSubHeader = txtSubHeader;
    this.txtTitle = txtTitle;
    this.viewSeparator = viewSeparator;
    this.viewSeparator1 = viewSeparator1;
  }

  @NonNull
  public static FragmentEInvoiceCancelledBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes the default component, which may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEInvoiceCancelledBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentEInvoiceCancelledBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_e_invoice_cancelled_bottomsheet, null, false, component);
  }

  @NonNull
  public static FragmentEInvoiceCancelledBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEInvoiceCancelledBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root gives layout params; attachToRoot decides whether the view is also added to
    // it.
    return ViewDataBinding.<FragmentEInvoiceCancelledBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_e_invoice_cancelled_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEInvoiceCancelledBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEInvoiceCancelledBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is keyed by this layout id, so the cast only succeeds for views inflated from
    // fragment_e_invoice_cancelled_bottomsheet.
    return (FragmentEInvoiceCancelledBottomsheetBinding)bind(component, view, R.layout.fragment_e_invoice_cancelled_bottomsheet);
  }
}
