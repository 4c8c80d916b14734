/*
 * Declares the typed holder for the activity_payment_details layout, giving direct references to
 * its views without any bound variable. A concrete subclass's constructor fills the fields once,
 * and since they are final they are never reassigned. The static inflate methods inflate
 * R.layout.activity_payment_details through ViewDataBinding.inflateInternal, while bind attaches
 * to a view tree that was already inflated from that layout. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaStatusView;
import in.elveza.view.ElveZaTimeLineView;

public abstract class ActivityPaymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaTimeLineView baTimelineView;

  /**
   * The three Barrier fields are ConstraintLayout helpers that position neighbouring views; they
   * draw nothing themselves.
   */
  @NonNull
  public final Barrier barrierLedgerDetail;

  @NonNull
  public final Barrier barrierStatus;

  @NonNull
  public final Barrier barrierTransactionDetail;

  @NonNull
  public final ElveZaStatusView basvStatusView;

  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final LinearLayout layoutParentBetaMessage;

  @NonNull
  public final ConstraintLayout layoutTransaction;

  /**
   * separator and viewItemSeparator are held as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * This is the binding object of the included toolbar layout, not a View, and its views are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarPaymentDetails;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBetaMessage;

  @NonNull
  public final TextView txtCollectedBy;

  @NonNull
  public final TextView txtLabelCollectedBy;

  @NonNull
  public final TextView txtLabelMode;

  @NonNull
  public final TextView txtLabelTransactionId;

  @NonNull
  public final TextView txtLedgerName;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtPartialPaymentInfo;

  @NonNull
  public final TextView txtPaymentInfo;

  @NonNull
  public final TextView txtShareAmount;

  @NonNull
  public final TextView txtShareLabelTransactionLedger;

  @NonNull
  public final TextView txtShareLedgerName;

  @NonNull
  public final TextView txtShareTransaction;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTransaction;

  @NonNull
  public final View viewItemSeparator;

  @NonNull
  public final CardView viewShareContent;

  public ActivityPaymentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaTimeLineView baTimelineView, Barrier barrierLedgerDetail,
      Barrier barrierStatus, Barrier barrierTransactionDetail, ElveZaStatusView basvStatusView,
      ElveZaProgressBar bizProgressBar, TextView btnCopy, LinearLayout layoutParentBetaMessage,
      ConstraintLayout layoutTransaction, View separator,
      ToolbarWithTitleBinding toolbarPaymentDetails, TextView txtAmount, TextView txtBetaMessage,
      TextView txtCollectedBy, TextView txtLabelCollectedBy, TextView txtLabelMode,
      TextView txtLabelTransactionId, TextView txtLedgerName, TextView txtMode, TextView txtNote,
      TextView txtPartialPaymentInfo, TextView txtPaymentInfo, TextView txtShareAmount,
      TextView txtShareLabelTransactionLedger, TextView txtShareLedgerName,
      TextView txtShareTransaction, TextView txtStatus, TextView txtTransaction,
      View viewItemSeparator, CardView viewShareContent) {
    // The subclass passes a local field count of 1, which is the slot it uses to observe the
    // toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.baTimelineView = baTimelineView;
    this.barrierLedgerDetail = barrierLedgerDetail;
    this.barrierStatus = barrierStatus;
    this.barrierTransactionDetail = barrierTransactionDetail;
    this.basvStatusView = basvStatusView;
    this.bizProgressBar = bizProgressBar;
    this.btnCopy = btnCopy;
    this.layoutParentBetaMessage = layoutParentBetaMessage;
    this.layoutTransaction = layoutTransaction;
    this.separator = separator;
    this.toolbarPaymentDetails = toolbarPaymentDetails;
    this.txtAmount = txtAmount;
    this.txtBetaMessage = txtBetaMessage;
    this.txtCollectedBy = txtCollectedBy;
    this.txtLabelCollectedBy = txtLabelCollectedBy;
    this.txtLabelMode = txtLabelMode;
    this.txtLabelTransactionId = txtLabelTransactionId;
    this.txtLedgerName = txtLedgerName;
    this.txtMode = txtMode;
    this.txtNote = txtNote;
    this.txtPartialPaymentInfo = txtPartialPaymentInfo;
    this.txtPaymentInfo = txtPaymentInfo;
    this.txtShareAmount = txtShareAmount;
    this.txtShareLabelTransactionLedger = txtShareLabelTransactionLedger;
    this.txtShareLedgerName = txtShareLedgerName;
    this.txtShareTransaction = txtShareTransaction;
    this.txtStatus = txtStatus;
    this.txtTransaction = txtTransaction;
    this.viewItemSeparator = viewItemSeparator;
    this.viewShareContent = viewShareContent;
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout parameters
    // for the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_payment_details and returns the binding created
    // for that layout, passing the component argument along.
    return ViewDataBinding.<ActivityPaymentDetailsBinding>inflateInternal(inflater, R.layout.activity_payment_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: delegates to the component overload, which inflates with a null root and
    // attachToRoot false, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentDetailsBinding>inflateInternal(inflater, R.layout.activity_payment_details, null, false, component);
  }

  public static ActivityPaymentDetailsBinding bind(@NonNull View view) {
    // Attaches to an existing view tree whose root came from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (ActivityPaymentDetailsBinding)bind(component, view, R.layout.activity_payment_details);
  }
}
