/*
 * Gives typed, public access to each view in the payment status layout and to the binding of its
 * included toolbar, and offers static ways to create that binding. The inflate overloads build the
 * view tree from R.layout.activity_payment_status, and the bind overloads attach to a tree already
 * inflated from it. Both routes end in ViewDataBinding helpers, which return an instance of a
 * concrete subclass. That subclass's constructor fills every final field exactly once.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Abstract, so callers work with these fields while a subclass supplies the constructor arguments
 * and the rebinding logic.
 */
public abstract class ActivityPaymentStatusBinding extends ViewDataBinding {

  public final ConstraintLayout backgroundLayer;

  public final MaterialButton btnCallCustomerSupport;

  public final MaterialButton btnShareReceipt;

  public final MaterialButton btnTryAgain;

  public final ImageView imgPaymentStatus;

  public final LinearLayout layoutParentMessage;

  public final LinearLayout layoutParentShareNow;

  public final TextView paymentDetails;

  /**
   * Holds the binding of the included toolbar layout rather than a view; it keeps its own views
   * and pending-binding state, which the subclass keeps in step with this binding.
   */
  public final ToolbarWithTitleBinding toolbarPaymentStatus;

  public final View topSeparator;

  public final TextView txtAdditionalDetail;

  public final TextView txtBetaMessage;

  public final TextView txtFailureMessage;

  public final TextView txtHelpDetail;

  public final TextView txtPaymentStatus;

  public final TextView txtShareAmount;

  public final TextView txtShareCardAmount;

  public final TextView txtShareCardEdgerName;

  public final TextView txtShareCardLabelTransactionLedger;

  public final TextView txtShareCardTransaction;

  public final TextView txtShareLabelTransactionLedger;

  public final TextView txtShareLedgerName;

  public final TextView txtShareTransaction;

  public final CardView viewShareContent;

  /**
   * Receives each view already found in the inflated tree; _localFieldCount tells the base class
   * how many observed objects to track. Arguments come in field-name order, not layout order, so
   * each position must get a view of the matching type.
   */
  public ActivityPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundLayer, MaterialButton btnCallCustomerSupport,
      MaterialButton btnShareReceipt, MaterialButton btnTryAgain, ImageView imgPaymentStatus,
      LinearLayout layoutParentMessage, LinearLayout layoutParentShareNow, TextView paymentDetails,
      ToolbarWithTitleBinding toolbarPaymentStatus, View topSeparator, TextView txtAdditionalDetail,
      TextView txtBetaMessage, TextView txtFailureMessage, TextView txtHelpDetail,
      TextView txtPaymentStatus, TextView txtShareAmount, TextView txtShareCardAmount,
      TextView txtShareCardEdgerName, TextView txtShareCardLabelTransactionLedger,
      TextView txtShareCardTransaction, TextView txtShareLabelTransactionLedger,
      TextView txtShareLedgerName, TextView txtShareTransaction, CardView viewShareContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayer = backgroundLayer;
    this.btnCallCustomerSupport = btnCallCustomerSupport;
    this.btnShareReceipt = btnShareReceipt;
    this.btnTryAgain = btnTryAgain;
    this.imgPaymentStatus = imgPaymentStatus;
    this.layoutParentMessage = layoutParentMessage;
    this.layoutParentShareNow = layoutParentShareNow;
    this.paymentDetails = paymentDetails;
    this.toolbarPaymentStatus = toolbarPaymentStatus;
    this.topSeparator = topSeparator;
    this.txtAdditionalDetail = txtAdditionalDetail;
    this.txtBetaMessage = txtBetaMessage;
    this.txtFailureMessage = txtFailureMessage;
    this.txtHelpDetail = txtHelpDetail;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtShareAmount = txtShareAmount;
    this.txtShareCardAmount = txtShareCardAmount;
    this.txtShareCardEdgerName = txtShareCardEdgerName;
    this.txtShareCardLabelTransactionLedger = txtShareCardLabelTransactionLedger;
    this.txtShareCardTransaction = txtShareCardTransaction;
    this.txtShareLabelTransactionLedger = txtShareLabelTransactionLedger;
    this.txtShareLedgerName = txtShareLedgerName;
    this.txtShareTransaction = txtShareTransaction;
    this.viewShareContent = viewShareContent;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false the tree is not added
   * to root, which then only supplies layout parameters.
   */
  public static ActivityPaymentStatusBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and goes straight to inflateInternal with this layout's resource
   * id; the non-deprecated overloads reach the library through this form.
   */
  @Deprecated
  public static ActivityPaymentStatusBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPaymentStatusBinding>inflateInternal(inflater, R.layout.activity_payment_status, root, attachToRoot, component);
  }

  /**
   * For a tree with no parent: the two-argument form inflates with a null root and attachToRoot
   * false.
   */
  public static ActivityPaymentStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentStatusBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityPaymentStatusBinding>inflateInternal(inflater, R.layout.activity_payment_status, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated from this layout without data binding, using the default
   * component.
   */
  public static ActivityPaymentStatusBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentStatusBinding bind(View view, Object component) {
    // Passes this layout's id so the library can create the binding for it; the result is cast to
    // this type.
    return (ActivityPaymentStatusBinding)bind(component, view, R.layout.activity_payment_status);
  }
}
