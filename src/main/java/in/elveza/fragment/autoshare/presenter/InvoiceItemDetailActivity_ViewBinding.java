/*
 * Binds the views of an invoice detail screen to fields of InvoiceItemDetailActivity through
 * ButterKnife's Unbinder contract, and wires click handlers that call back into that activity. The
 * constructor looks up each view by resource id under a root view, assigns it to the matching
 * activity field, and attaches debounced click listeners for the e-way detail and share actions.
 * The instance keeps the activity and each clickable view so that unbind can later null the fields
 * and detach the listeners. Binding must happen after the layout is in place, and unbind may run
 * only once per instance.
 */
package in.elveza.fragment.autoshare.presenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;

/**
 * One instance pairs one activity with one view tree and holds the references needed to undo the
 * binding later.
 */
public class InvoiceItemDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind clears it. A null value here is what
     * marks the bindings as already cleared.
     */
    private InvoiceItemDetailActivity target;

    /**
     * Kept only so unbind can detach the listener. The activity's own ewayBillLayout field points
     * to the same view, but unbind nulls that field first, so this separate reference is what
     * makes the later removal possible.
     */
    private View ewayBillLayoutView;
    /**
     * A clickable view with no matching activity field, held here only so its listener can be
     * removed in unbind.
     */
    private View ewayLabelView;
    /**
     * Like the label view, this has no activity field and is kept only for listener removal.
     */
    private View ewayHeaderLayoutView;
    /**
     * Held only for listener removal; it shares the e-way click action with the three views above.
     */
    private View icForwardView;
    /**
     * The view that receives share taps, kept so unbind can detach its listener.
     */
    private View shareNowButtonView;

    /**
     * Uses the activity's decor view as the lookup root, so the whole window is searched. The
     * layout must already be set on the activity before this runs, or the first required lookup
     * throws.
     */
    public InvoiceItemDetailActivity_ViewBinding(InvoiceItemDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call searches source for the id and throws IllegalStateException
     * if the view is absent or is not of the requested class. The quoted field text is used in the
     * failure message. A layout missing any of these ids therefore aborts binding at the first
     * such lookup, and every field after it stays unset.
     */
    public InvoiceItemDetailActivity_ViewBinding(final InvoiceItemDetailActivity target, View source) {
        // Saved first so unbind can reach the activity later; unbind also uses this reference to
        // detect a repeated call.
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.party_name, "field 'companyName'", TextView.class);
        target.invoiceAmount = Utils.findRequiredViewAsType(source, R.id.invoice_bill_amount, "field 'invoiceAmount'", TextView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", RelativeLayout.class);
        target.statusIcon = Utils.findRequiredViewAsType(source, R.id.ic_status, "field 'statusIcon'", AppCompatImageView.class);
        target.invoiceStatusView = Utils.findRequiredViewAsType(source, R.id.invoice_status, "field 'invoiceStatusView'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.invoiceDueDateHeading = Utils.findRequiredViewAsType(source, R.id.due_date_layout, "field 'invoiceDueDateHeading'", TextView.class);
        target.invoiceDueDate = Utils.findRequiredViewAsType(source, R.id.inv_due_date, "field 'invoiceDueDate'", TextView.class);
        target.billLayoutContainer = Utils.findRequiredViewAsType(source, R.id.bill_layout_container, "field 'billLayoutContainer'", RelativeLayout.class);
        target.orderNoView = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNoView'", TextView.class);
        target.orderNoList = Utils.findRequiredViewAsType(source, R.id.order_no_list, "field 'orderNoList'", TextView.class);
        target.referenceNoLayout = Utils.findRequiredViewAsType(source, R.id.refrence_layout, "field 'referenceNoLayout'", RelativeLayout.class);
        target.referenceView = Utils.findRequiredViewAsType(source, R.id.reference, "field 'referenceView'", TextView.class);
        target.referenceNoView = Utils.findRequiredViewAsType(source, R.id.reference_no, "field 'referenceNoView'", TextView.class);
        target.referenceDateLayout = Utils.findRequiredViewAsType(source, R.id.refrence_date_layout, "field 'referenceDateLayout'", RelativeLayout.class);
        target.referenceDateView = Utils.findRequiredViewAsType(source, R.id.reference_date, "field 'referenceDateView'", TextView.class);
        target.enteredByView = Utils.findRequiredViewAsType(source, R.id.entered_by, "field 'enteredByView'", TextView.class);
        target.enteredByNameView = Utils.findRequiredViewAsType(source, R.id.entered_by_name, "field 'enteredByNameView'", TextView.class);
        // Bound as the app's CustomTextView, so the layout must declare that class or a subclass
        // at this id. A plain TextView there would fail the type check.
        target.grossTotal = Utils.findRequiredViewAsType(source, R.id.gross_total, "field 'grossTotal'", CustomTextView.class);
        target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
        target.netAmountLayout = Utils.findRequiredViewAsType(source, R.id.net_amount_layout, "field 'netAmountLayout'", RelativeLayout.class);
        target.netAmount = Utils.findRequiredViewAsType(source, R.id.net_amount, "field 'netAmount'", CustomTextView.class);
        target.itemsLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemsLayout'", LinearLayout.class);
        target.paymentContainer = Utils.findRequiredViewAsType(source, R.id.payment_container, "field 'paymentContainer'", RelativeLayout.class);
        target.posPaymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'posPaymentLayout'", LinearLayout.class);
        target.vatRoundOffLayout = Utils.findRequiredViewAsType(source, R.id.vat_round_off_layout, "field 'vatRoundOffLayout'", LinearLayout.class);
        target.narrationLayout = Utils.findRequiredViewAsType(source, R.id.narration_container, "field 'narrationLayout'", LinearLayout.class);
        target.invoiceNarration = Utils.findRequiredViewAsType(source, R.id.invoice_narration, "field 'invoiceNarration'", TextView.class);
        target.shippingLayout = Utils.findRequiredViewAsType(source, R.id.shipping_container, "field 'shippingLayout'", LinearLayout.class);
        target.shippedByContainer = Utils.findRequiredViewAsType(source, R.id.shipped_by_container, "field 'shippedByContainer'", RelativeLayout.class);
        target.shippedBy = Utils.findRequiredViewAsType(source, R.id.shipped_by, "field 'shippedBy'", TextView.class);
        target.shipDocumentNoContainer = Utils.findRequiredViewAsType(source, R.id.ship_document_no_container, "field 'shipDocumentNoContainer'", RelativeLayout.class);
        target.shipDocumentNo = Utils.findRequiredViewAsType(source, R.id.ship_document_no, "field 'shipDocumentNo'", TextView.class);
        target.finalDestinationContainer = Utils.findRequiredViewAsType(source, R.id.final_destination_container, "field 'finalDestinationContainer'", RelativeLayout.class);
        target.finalDestination = Utils.findRequiredViewAsType(source, R.id.final_destination, "field 'finalDestination'", TextView.class);
        target.termsLayout = Utils.findRequiredViewAsType(source, R.id.terms_container, "field 'termsLayout'", LinearLayout.class);
        target.orderTermsContainer = Utils.findRequiredViewAsType(source, R.id.order_terms_container, "field 'orderTermsContainer'", RelativeLayout.class);
        target.orderTerms = Utils.findRequiredViewAsType(source, R.id.order_terms, "field 'orderTerms'", TextView.class);
        target.dueDateContainer = Utils.findRequiredViewAsType(source, R.id.due_date_container, "field 'dueDateContainer'", RelativeLayout.class);
        target.dueDate = Utils.findRequiredViewAsType(source, R.id.due_date, "field 'dueDate'", TextView.class);
        target.orderRefContainer = Utils.findRequiredViewAsType(source, R.id.order_ref_container, "field 'orderRefContainer'", RelativeLayout.class);
        target.orderRef = Utils.findRequiredViewAsType(source, R.id.order_ref, "field 'orderRef'", TextView.class);
        target.lrRrContainer = Utils.findRequiredViewAsType(source, R.id.lr_rr_container, "field 'lrRrContainer'", RelativeLayout.class);
        target.lrRrNo = Utils.findRequiredViewAsType(source, R.id.lr_rr_no, "field 'lrRrNo'", TextView.class);
        target.lrRrDateContainer = Utils.findRequiredViewAsType(source, R.id.lr_rr_date_container, "field 'lrRrDateContainer'", RelativeLayout.class);
        target.lrRrDateView = Utils.findRequiredViewAsType(source, R.id.lr_rr_date, "field 'lrRrDateView'", TextView.class);
        target.motorVehicleContainer = Utils.findRequiredViewAsType(source, R.id.motor_vehicle_container, "field 'motorVehicleContainer'", RelativeLayout.class);
        target.motorVehicleNo = Utils.findRequiredViewAsType(source, R.id.motor_vehicle_no, "field 'motorVehicleNo'", TextView.class);
        // This view is both a field and a click target. It is fetched once as a plain View, cast
        // for the field, and the same reference is kept for listener removal. The description
        // names both uses so a failure message covers either one.
        View view = Utils.findRequiredView(source, R.id.eway_bill_layout, "field 'ewayBillLayout' and method 'intentToEwayDetailScreen'");
        target.ewayBillLayout = Utils.castView(view, R.id.eway_bill_layout, "field 'ewayBillLayout'", LinearLayout.class);
        ewayBillLayoutView = view;
        // The anonymous listener captures target, so while it is attached the view keeps the
        // activity reachable. DebouncingOnClickListener ignores further clicks on any debounced
        // view until a runnable posted to the main thread re-enables them. A quick double tap
        // therefore runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentToEwayDetailScreen();
            }
        });
        target.billNoView = Utils.findRequiredViewAsType(source, R.id.bill_no, "field 'billNoView'", TextView.class);
        target.partialPaymentLayout = Utils.findRequiredViewAsType(source, R.id.bill_container, "field 'partialPaymentLayout'", RelativeLayout.class);
        target.invoiceAmountView = Utils.findRequiredViewAsType(source, R.id.bill_header, "field 'invoiceAmountView'", RelativeLayout.class);
        target.invoiceAmountValueView = Utils.findRequiredViewAsType(source, R.id.invoice_amount_value, "field 'invoiceAmountValueView'", TextView.class);
        target.amountPaidView = Utils.findRequiredViewAsType(source, R.id.amount_paid_header, "field 'amountPaidView'", RelativeLayout.class);
        target.amountPaidValueView = Utils.findRequiredViewAsType(source, R.id.amount_paid_value, "field 'amountPaidValueView'", TextView.class);
        target.pendingAmountView = Utils.findRequiredViewAsType(source, R.id.pending_amount_layout, "field 'pendingAmountView'", RelativeLayout.class);
        target.pendingAmountValueView = Utils.findRequiredViewAsType(source, R.id.pending_amount_value, "field 'pendingAmountValueView'", TextView.class);
        // Typed as the app's ElveZaMessageView, so the layout at no_result must use that class for
        // the cast to succeed.
        target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
        target.knowMoreWidgetContainer = Utils.findRequiredViewAsType(source, R.id.know_more_widget_container, "field 'knowMoreWidgetContainer'", FrameLayout.class);
        target.shareNowButtonTextView = Utils.findRequiredViewAsType(source, R.id.tv_share_now_button_text, "field 'shareNowButtonTextView'", TextView.class);
        target.autoShareStatusContainer = Utils.findRequiredViewAsType(source, R.id.auto_share_status_container, "field 'autoShareStatusContainer'", FrameLayout.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
        target.eInvoiceBanner = Utils.findRequiredViewAsType(source, R.id.e_invoice_banner, "field 'eInvoiceBanner'", RelativeLayout.class);
        target.eInvoiceStatusTxt = Utils.findRequiredViewAsType(source, R.id.txt_e_invoice_status, "field 'eInvoiceStatusTxt'", TextView.class);
        // Four views call intentToEwayDetailScreen: this label, the header layout, the forward
        // icon and the bill layout above. A tap anywhere in that area leads to the same action.
        // The activity has no fields for the last three, so they are fetched with findRequiredView
        // and no cast.
        view = Utils.findRequiredView(source, R.id.eway_label, "method 'intentToEwayDetailScreen'");
        ewayLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentToEwayDetailScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.eway_header_layout, "method 'intentToEwayDetailScreen'");
        ewayHeaderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentToEwayDetailScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_forward, "method 'intentToEwayDetailScreen'");
        icForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentToEwayDetailScreen();
            }
        });
        // Taps are taken on fl_share_now_button, while the activity's field is the separate
        // tv_share_now_button_text view. Changing that text view's content does not change which
        // view handles the click.
        view = Utils.findRequiredView(source, R.id.fl_share_now_button, "method 'shareNowClicked'");
        shareNowButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Shares the global debounce with the e-way listeners, so a share tap and an e-way
                // tap in the same instant run only the first one.
                target.shareNowClicked();
            }
        });
    }

    /**
     * Reverses the constructor for teardown. It clears the stored activity reference, nulls each
     * bound field, then detaches the five listeners. A second call throws IllegalStateException
     * because the first call leaves target null.
     */
    @Override
    public void unbind() {
        InvoiceItemDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so any later call sees null and throws instead of
        // repeating the teardown.
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree. Code that reads
        // these fields after unbind gets a NullPointerException rather than a stale view.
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
        // This clears only the activity's field. The same view is still reachable through
        // ewayBillLayoutView, which is why its listener can be removed below.
        target.ewayBillLayout = null;
        target.billNoView = null;
        target.partialPaymentLayout = null;
        target.invoiceAmountView = null;
        target.invoiceAmountValueView = null;
        target.amountPaidView = null;
        target.amountPaidValueView = null;
        target.pendingAmountView = null;
        target.pendingAmountValueView = null;
        target.noResult = null;
        target.knowMoreWidgetContainer = null;
        target.shareNowButtonTextView = null;
        target.autoShareStatusContainer = null;
        target.bannerContainer = null;
        target.eInvoiceBanner = null;
        target.eInvoiceStatusTxt = null;

        // Listener removal uses the views stored in this object rather than the activity fields,
        // which were just set to null. Each listener captured the activity, so detaching it leaves
        // the views with no path back to it. Each stored reference is then cleared so this object
        // does not keep the views alive.
        ewayBillLayoutView.setOnClickListener(null);
        ewayBillLayoutView = null;
        ewayLabelView.setOnClickListener(null);
        ewayLabelView = null;
        ewayHeaderLayoutView.setOnClickListener(null);
        ewayHeaderLayoutView = null;
        icForwardView.setOnClickListener(null);
        icForwardView = null;
        // Handled last, the same way as the e-way views. After this, the object holds no view or
        // activity references and any further unbind call fails.
        shareNowButtonView.setOnClickListener(null);
        shareNowButtonView = null;
    }
}
