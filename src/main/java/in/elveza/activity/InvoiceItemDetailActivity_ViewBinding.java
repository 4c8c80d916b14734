/*
 * ButterKnife binding that attaches the invoice detail screen's views to the fields of an
 * InvoiceItemDetailActivity and routes taps to its methods. The constructor looks up every view by
 * id under a source view, checks its class and assigns it to the activity field. It sets five
 * click listeners. Four of them, on the e-way bill layout, label, header and forward icon, call
 * intentToEwayDetailScreen, and the share button calls shareNowClicked. The views that carry
 * listeners are also kept in this object's own fields, so unbind can null the activity's fields,
 * detach every listener and fail on a second call.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.singular.sdk.R;

import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;

public class InvoiceItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private InvoiceItemDetailActivity target;

  /**
   * Views with a click listener are kept here as well as in the activity's fields, because unbind
   * nulls the activity fields before it removes the listeners. The label, header and forward-icon
   * views have no activity field, so these fields are their only reference.
   */
  private View ewayBillLayoutView;

  private View shareNowView;

  private View ewayLabelView;

  private View ewayHeaderLayoutView;

  private View icForwardView;

  /**
   * Binds against the activity's whole window decor view, so every id is searched across the full
   * window. The content view must already be set, or the required lookups below find nothing and
   * throw.
   */
  public InvoiceItemDetailActivity_ViewBinding(InvoiceItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife's Utils throws IllegalStateException, quoting the given
   * field or method text, when an id is absent, and the typed variant also fails when the view has
   * another class. A layout change that drops or retypes one of these ids therefore fails here, at
   * bind time. target is final so the anonymous listeners below can capture it.
   */
  public InvoiceItemDetailActivity_ViewBinding(
      final InvoiceItemDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, in.elveza.R.id.title, "field 'title'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, in.elveza.R.id.party_name, "field 'companyName'", TextView.class);
    target.invoiceAmount = Utils.findRequiredViewAsType(source, in.elveza.R.id.invoice_bill_amount, "field 'invoiceAmount'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.status_layout, "field 'statusLayout'", RelativeLayout.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, in.elveza.R.id.ic_status, "field 'statusIcon'", AppCompatImageView.class);
    target.invoiceStatusView = Utils.findRequiredViewAsType(source, in.elveza.R.id.invoice_status, "field 'invoiceStatusView'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, in.elveza.R.id.date, "field 'date'", TextView.class);
    // The view at due_date_layout must be a TextView, because it is cast to one for the heading
    // field.
    target.invoiceDueDateHeading = Utils.findRequiredViewAsType(source, in.elveza.R.id.due_date_layout, "field 'invoiceDueDateHeading'", TextView.class);
    target.invoiceDueDate = Utils.findRequiredViewAsType(source, in.elveza.R.id.inv_due_date, "field 'invoiceDueDate'", TextView.class);
    target.billLayoutContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.bill_layout_container, "field 'billLayoutContainer'", RelativeLayout.class);
    target.orderNoView = Utils.findRequiredViewAsType(source, in.elveza.R.id.order_no, "field 'orderNoView'", TextView.class);
    target.orderNoList = Utils.findRequiredViewAsType(source, in.elveza.R.id.order_no_list, "field 'orderNoList'", TextView.class);
    // The id spellings, such as refrence_layout and refrence_date_layout, must match the layout
    // resources exactly as written here.
    target.referenceNoLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.refrence_layout, "field 'referenceNoLayout'", RelativeLayout.class);
    target.referenceView = Utils.findRequiredViewAsType(source, in.elveza.R.id.reference, "field 'referenceView'", TextView.class);
    target.referenceNoView = Utils.findRequiredViewAsType(source, in.elveza.R.id.reference_no, "field 'referenceNoView'", TextView.class);
    target.referenceDateLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.refrence_date_layout, "field 'referenceDateLayout'", RelativeLayout.class);
    target.referenceDateView = Utils.findRequiredViewAsType(source, in.elveza.R.id.reference_date, "field 'referenceDateView'", TextView.class);
    target.enteredByView = Utils.findRequiredViewAsType(source, in.elveza.R.id.entered_by, "field 'enteredByView'", TextView.class);
    target.enteredByNameView = Utils.findRequiredViewAsType(source, in.elveza.R.id.entered_by_name, "field 'enteredByNameView'", TextView.class);
    // grossTotal and netAmount are checked as CustomTextView, so the layout must declare that
    // class, or a subclass of it, at these ids.
    target.grossTotal = Utils.findRequiredViewAsType(source, in.elveza.R.id.gross_total, "field 'grossTotal'", CustomTextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.item_container, "field 'itemContainer'", LinearLayout.class);
    target.netAmountLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.net_amount_layout, "field 'netAmountLayout'", RelativeLayout.class);
    target.netAmount = Utils.findRequiredViewAsType(source, in.elveza.R.id.net_amount, "field 'netAmount'", CustomTextView.class);
    target.itemsLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.item_layout, "field 'itemsLayout'", LinearLayout.class);
    target.paymentContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.payment_container, "field 'paymentContainer'", RelativeLayout.class);
    target.posPaymentLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.payment_layout, "field 'posPaymentLayout'", LinearLayout.class);
    target.vatRoundOffLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.vat_round_off_layout, "field 'vatRoundOffLayout'", LinearLayout.class);
    target.narrationLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.narration_container, "field 'narrationLayout'", LinearLayout.class);
    target.invoiceNarration = Utils.findRequiredViewAsType(source, in.elveza.R.id.invoice_narration, "field 'invoiceNarration'", TextView.class);
    target.shippingLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.shipping_container, "field 'shippingLayout'", LinearLayout.class);
    target.shippedByContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.shipped_by_container, "field 'shippedByContainer'", RelativeLayout.class);
    target.shippedBy = Utils.findRequiredViewAsType(source, in.elveza.R.id.shipped_by, "field 'shippedBy'", TextView.class);
    target.shipDocumentNoContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.ship_document_no_container, "field 'shipDocumentNoContainer'", RelativeLayout.class);
    target.shipDocumentNo = Utils.findRequiredViewAsType(source, in.elveza.R.id.ship_document_no, "field 'shipDocumentNo'", TextView.class);
    target.finalDestinationContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.final_destination_container, "field 'finalDestinationContainer'", RelativeLayout.class);
    target.finalDestination = Utils.findRequiredViewAsType(source, in.elveza.R.id.final_destination, "field 'finalDestination'", TextView.class);
    target.termsLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.terms_container, "field 'termsLayout'", LinearLayout.class);
    target.orderTermsContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.order_terms_container, "field 'orderTermsContainer'", RelativeLayout.class);
    target.orderTerms = Utils.findRequiredViewAsType(source, in.elveza.R.id.order_terms, "field 'orderTerms'", TextView.class);
    target.dueDateContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.due_date_container, "field 'dueDateContainer'", RelativeLayout.class);
    target.dueDate = Utils.findRequiredViewAsType(source, in.elveza.R.id.due_date, "field 'dueDate'", TextView.class);
    target.orderRefContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.order_ref_container, "field 'orderRefContainer'", RelativeLayout.class);
    target.orderRef = Utils.findRequiredViewAsType(source, in.elveza.R.id.order_ref, "field 'orderRef'", TextView.class);
    target.lrRrContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.lr_rr_container, "field 'lrRrContainer'", RelativeLayout.class);
    target.lrRrNo = Utils.findRequiredViewAsType(source, in.elveza.R.id.lr_rr_no, "field 'lrRrNo'", TextView.class);
    target.lrRrDateContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.lr_rr_date_container, "field 'lrRrDateContainer'", RelativeLayout.class);
    target.lrRrDateView = Utils.findRequiredViewAsType(source, in.elveza.R.id.lr_rr_date, "field 'lrRrDateView'", TextView.class);
    target.motorVehicleContainer = Utils.findRequiredViewAsType(source, in.elveza.R.id.motor_vehicle_container, "field 'motorVehicleContainer'", RelativeLayout.class);
    target.motorVehicleNo = Utils.findRequiredViewAsType(source, in.elveza.R.id.motor_vehicle_no, "field 'motorVehicleNo'", TextView.class);
    // One lookup serves both a field and a click. findRequiredView fetches a plain View, whose
    // error text names both the field and the method. castView then checks that it is a
    // LinearLayout for the field, and the same instance receives the listener.
    View view = Utils.findRequiredView(source, in.elveza.R.id.eway_bill_layout, "field 'ewayBilllayout' and method 'intentToEwayDetailScreen'");
    target.ewayBilllayout = Utils.castView(view, in.elveza.R.id.eway_bill_layout, "field 'ewayBilllayout'", LinearLayout.class);
    // Kept so unbind can remove this listener after the activity field has been nulled.
    ewayBillLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been processed, so a quick double tap does not open the e-way detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToEwayDetailScreen();
      }
    });
    target.billNoView = Utils.findRequiredViewAsType(source, in.elveza.R.id.bill_no, "field 'billNoView'", TextView.class);
    // Header and container ids such as bill_container, bill_header and amount_paid_header are
    // checked as RelativeLayout. The matching value ids are checked as TextView.
    target.partialPaymentLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.bill_container, "field 'partialPaymentLayout'", RelativeLayout.class);
    target.invoiceAmountView = Utils.findRequiredViewAsType(source, in.elveza.R.id.bill_header, "field 'invoiceAmountView'", RelativeLayout.class);
    target.invoiceAmountValueView = Utils.findRequiredViewAsType(source, in.elveza.R.id.invoice_amount_value, "field 'invoiceAmountValueView'", TextView.class);
    target.amountPaidView = Utils.findRequiredViewAsType(source, in.elveza.R.id.amount_paid_header, "field 'amountPaidView'", RelativeLayout.class);
    target.amountPaidValueView = Utils.findRequiredViewAsType(source, in.elveza.R.id.amount_paid_value, "field 'amountPaidValueView'", TextView.class);
    target.pendingAmountView = Utils.findRequiredViewAsType(source, in.elveza.R.id.pending_amount_layout, "field 'pendingAmountView'", RelativeLayout.class);
    target.pendingAmountValueView = Utils.findRequiredViewAsType(source, in.elveza.R.id.pending_amount_value, "field 'pendingAmountValueView'", TextView.class);
    // Reuses the local view variable. The view at share_now must be a MaterialButton, or castView
    // throws.
    view = Utils.findRequiredView(source, in.elveza.R.id.share_now, "field 'shareNowButton' and method 'shareNowClicked'");
    target.shareNowButton = Utils.castView(view, in.elveza.R.id.share_now, "field 'shareNowButton'", MaterialButton.class);
    shareNowView = view;
    // Taps on the share button go through the same debouncing as the e-way targets before reaching
    // shareNowClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareNowClicked();
      }
    });
    // noResult must be an ElveZaMessageView.
    target.noResult = Utils.findRequiredViewAsType(source, in.elveza.R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    // eway_label, eway_header_layout and ic_forward get no activity field, only a listener. With
    // eway_bill_layout they form four tap targets that all call intentToEwayDetailScreen, so a
    // change to that method affects all four.
    view = Utils.findRequiredView(source, in.elveza.R.id.eway_label, "method 'intentToEwayDetailScreen'");
    ewayLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToEwayDetailScreen();
      }
    });
    // The header area is a separate view from the bill layout, so it needs its own listener to
    // reach the same method.
    view = Utils.findRequiredView(source, in.elveza.R.id.eway_header_layout, "method 'intentToEwayDetailScreen'");
    ewayHeaderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToEwayDetailScreen();
      }
    });
    // This is the last of the five stored views. unbind calls setOnClickListener on each of them
    // without a null check. That is sound because each one came from a required lookup that would
    // have thrown instead of returning null.
    view = Utils.findRequiredView(source, in.elveza.R.id.ic_forward, "method 'intentToEwayDetailScreen'");
    icForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToEwayDetailScreen();
      }
    });
  }

  /**
   * Copies target into a local variable and throws if it is already null, meaning the binding was
   * cleared. It clears this.target before doing anything else, so any later call fails at once. It
   * then releases every view reference the constructor handed to the activity.
   */
  @Override
  public void unbind() {
    InvoiceItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list has to cover every field the constructor assigns. A field bound above but left out
    // here would stay set on the activity after unbind.
    target.toolbar = null;
    target.title = null;
    target.companyName = null;
    target.invoiceAmount = null;
    target.statusLayout = null;
    target.statusIcon = null;
    target.invoiceStatusView = null;
    target.date = null;
    target.invoiceDueDateHeading = null;
    target.invoiceDueDate = null;
    target.billLayoutContainer = null;
    target.orderNoView = null;
    target.orderNoList = null;
    target.referenceNoLayout = null;
    target.referenceView = null;
    target.referenceNoView = null;
    target.referenceDateLayout = null;
    target.referenceDateView = null;
    target.enteredByView = null;
    target.enteredByNameView = null;
    target.grossTotal = null;
    target.itemContainer = null;
    target.netAmountLayout = null;
    target.netAmount = null;
    target.itemsLayout = null;
    target.paymentContainer = null;
    target.posPaymentLayout = null;
    target.vatRoundOffLayout = null;
    target.narrationLayout = null;
    target.invoiceNarration = null;
    target.shippingLayout = null;
    target.shippedByContainer = null;
    target.shippedBy = null;
    target.shipDocumentNoContainer = null;
    target.shipDocumentNo = null;
    target.finalDestinationContainer = null;
    target.finalDestination = null;
    target.termsLayout = null;
    target.orderTermsContainer = null;
    target.orderTerms = null;
    target.dueDateContainer = null;
    target.dueDate = null;
    target.orderRefContainer = null;
    target.orderRef = null;
    target.lrRrContainer = null;
    target.lrRrNo = null;
    target.lrRrDateContainer = null;
    target.lrRrDateView = null;
    target.motorVehicleContainer = null;
    target.motorVehicleNo = null;
    target.ewayBilllayout = null;
    target.billNoView = null;
    target.partialPaymentLayout = null;
    target.invoiceAmountView = null;
    target.invoiceAmountValueView = null;
    target.amountPaidView = null;
    target.amountPaidValueView = null;
    target.pendingAmountView = null;
    target.pendingAmountValueView = null;
    target.shareNowButton = null;
    target.noResult = null;

    // The listeners are anonymous classes holding the captured activity. Setting them to null
    // stops the views from reaching the activity through them, and then the stored view references
    // are dropped too.
    ewayBillLayoutView.setOnClickListener(null);
    ewayBillLayoutView = null;
    shareNowView.setOnClickListener(null);
    shareNowView = null;
    ewayLabelView.setOnClickListener(null);
    ewayLabelView = null;
    ewayHeaderLayoutView.setOnClickListener(null);
    ewayHeaderLayoutView = null;
    icForwardView.setOnClickListener(null);
    icForwardView = null;
  }
}
