/*
 * Declares the typed view holder for the payment amount bottom sheet layout, together with static
 * entry points that create it. Each public final field holds one view and is set once by the
 * constructor, which a subclass calls with the views it has already found. The inflate overloads
 * build the layout and return its binding, and the bind overloads wrap a view tree that is already
 * inflated. The overloads that are not deprecated only add the default binding component and
 * forward to the deprecated ones, which do the work.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomEditText;

/**
 * Abstract, so only a subclass that locates the views can build it; that subclass must pass the
 * views in this constructor's parameter order.
 */
public abstract class FragmentPaymentAmountBottomSheetBinding extends ViewDataBinding {
  /**
   * amount and note are both CustomEditText, so a subclass that swaps the two arguments still
   * compiles, and the two fields then point at each other's boxes.
   */
  @NonNull
  public final CustomEditText amount;

  @NonNull
  public final TextInputLayout amountInputLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RecyclerView chargeList;

  @NonNull
  public final CardView collectBtn;

  @NonNull
  public final LinearLayout collectNowCta;

  /**
   * currentOs and totalOs are both TextViews, so the same care about argument order applies to
   * them.
   */
  @NonNull
  public final TextView currentOs;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LinearLayout guide;

  @NonNull
  public final TextView guideMessage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgToggle;

  @NonNull
  public final LinearLayout layoutCharges;

  @NonNull
  public final ConstraintLayout layoutTransaction;

  @NonNull
  public final CustomEditText note;

  @NonNull
  public final TextInputLayout noteInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView totalOs;

  @NonNull
  public final TextView tvCollectNow;

  @NonNull
  public final TextView txtTransactionLabel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass shown
   * passes 0.
   */
  public FragmentPaymentAmountBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText amount, TextInputLayout amountInputLayout,
      LinearLayout buttonLayout, RecyclerView chargeList, CardView collectBtn,
      LinearLayout collectNowCta, TextView currentOs, TextView customerName, LinearLayout guide,
      TextView guideMessage, LinearLayout headerLayout, ImageView icClose, ImageView imgToggle,
      LinearLayout layoutCharges, ConstraintLayout layoutTransaction, CustomEditText note,
      TextInputLayout noteInputLayout, ScrollView scrollView, View separator, TextView totalOs,
      TextView tvCollectNow, TextView txtTransactionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountInputLayout = amountInputLayout;
    this.buttonLayout = buttonLayout;
    this.chargeList = chargeList;
    this.collectBtn = collectBtn;
    this.collectNowCta = collectNowCta;
    this.currentOs = currentOs;
    this.customerName = customerName;
    this.guide = guide;
    this.guideMessage = guideMessage;
    this.headerLayout = headerLayout;
    this.icClose = icClose;
    this.imgToggle = imgToggle;
    this.layoutCharges = layoutCharges;
    this.layoutTransaction = layoutTransaction;
    this.note = note;
    this.noteInputLayout = noteInputLayout;
    this.scrollView = scrollView;
    this.separator = separator;
    this.totalOs = totalOs;
    this.tvCollectNow = tvCollectNow;
    this.txtTransactionLabel = txtTransactionLabel;
  }

  @NonNull
  public static FragmentPaymentAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; when attachToRoot is true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use androidx.databinding.DataBindingUtil#getDefaultComponent and inflate(inflater, root, attachToRoot)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unused")
  public static FragmentPaymentAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the base class with this layout's resource ID and returns the binding
    // tied to the new view tree.
    return ViewDataBinding.<FragmentPaymentAmountBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_payment_amount_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, this one never attaches the result to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use androidx.databinding.DataBindingUtil#getDefaultComponent and inflate(inflater)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unused")
  public static FragmentPaymentAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout is built without any parent, so its
    // top-level layout parameters are not applied.
    return ViewDataBinding.<FragmentPaymentAmountBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_payment_amount_bottom_sheet, null, false, component);
  }

  public static FragmentPaymentAmountBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view tree already built from this layout, using the default binding component;
    // unlike inflate, this method carries no NonNull annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use androidx.databinding.DataBindingUtil#getDefaultComponent and bind(view)
   */
  @Deprecated
  @SuppressWarnings("unused")
  public static FragmentPaymentAmountBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class returns the binding for this view and layout ID, and the result is cast to
    // this type.
    return (FragmentPaymentAmountBottomSheetBinding)ViewDataBinding.bind(component, view, R.layout.fragment_payment_amount_bottom_sheet);
  }
}
