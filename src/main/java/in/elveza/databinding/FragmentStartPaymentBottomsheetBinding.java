/*
 * Gives typed access to the sixteen views of the fragment_start_payment_bottomsheet layout: two
 * constraint barriers, five image views, six text views, a nested scroll view, a card view and a
 * material button. An instance comes from an inflate overload, which builds a new tree from the
 * layout id, or from bind, which wraps a tree that already exists. The concrete subclass resolves
 * the views and passes them to the constructor, and each is stored once in a final field. The
 * non-deprecated overloads only add DataBindingUtil's default component and delegate to the
 * overloads that do the work.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentStartPaymentBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierPayment;

  @NonNull
  public final Barrier barrierReceipt;

  /**
   * The button and the other fields are the same view objects that sit in the inflated tree, so
   * changes made through them show on screen directly.
   */
  @NonNull
  public final MaterialButton btnStartPayment;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgReceipt;

  @NonNull
  public final ImageView imgSafeSecure;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final CardView startPaymentCtaContainer;

  @NonNull
  public final TextView tvTemsAndConditions;

  @NonNull
  public final TextView txtAutoReceipt;

  @NonNull
  public final TextView txtCollectOs;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSafeSecure;

  @NonNull
  public final TextView txtTitle;

  /**
   * Calls ViewDataBinding first and then stores all sixteen views in parameter order. Several
   * neighbouring parameters share a type (five ImageViews and six TextViews in a row), so a
   * swapped argument compiles and silently shifts the views into the wrong fields.
   */
  public FragmentStartPaymentBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierPayment, Barrier barrierReceipt,
      MaterialButton btnStartPayment, ImageView imgBtnClose, ImageView imgPayment,
      ImageView imgQrCode, ImageView imgReceipt, ImageView imgSafeSecure,
      NestedScrollView nestedScrollview, CardView startPaymentCtaContainer,
      TextView tvTemsAndConditions, TextView txtAutoReceipt, TextView txtCollectOs,
      TextView txtDescription, TextView txtSafeSecure, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierPayment = barrierPayment;
    this.barrierReceipt = barrierReceipt;
    this.btnStartPayment = btnStartPayment;
    this.imgBtnClose = imgBtnClose;
    this.imgPayment = imgPayment;
    this.imgQrCode = imgQrCode;
    this.imgReceipt = imgReceipt;
    this.imgSafeSecure = imgSafeSecure;
    this.nestedScrollview = nestedScrollview;
    this.startPaymentCtaContainer = startPaymentCtaContainer;
    this.tvTemsAndConditions = tvTemsAndConditions;
    this.txtAutoReceipt = txtAutoReceipt;
    this.txtCollectOs = txtCollectOs;
    this.txtDescription = txtDescription;
    this.txtSafeSecure = txtSafeSecure;
    this.txtTitle = txtTitle;
  }

  /**
   * Resolves the default component and delegates. With a non-null root and attachToRoot false, the
   * root only lends layout parameters, and the caller adds the returned view later.
   */
  @NonNull
  public static FragmentStartPaymentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout through ViewDataBinding.inflateInternal with the given parent, attach flag
   * and component, then returns the result typed as this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentStartPaymentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartPaymentBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_start_payment_bottomsheet, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentStartPaymentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view gets no layout parameters
   * from a container until the caller adds it to one.
   */
  @NonNull
  @Deprecated
  public static FragmentStartPaymentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStartPaymentBottomsheetBinding>inflateInternal(inflater, R.layout.fragment_start_payment_bottomsheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentStartPaymentBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id and casts the result to this binding
   * type.
   */
  @Deprecated
  public static FragmentStartPaymentBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStartPaymentBottomsheetBinding)bind(component, view, R.layout.fragment_start_payment_bottomsheet);
  }
}
