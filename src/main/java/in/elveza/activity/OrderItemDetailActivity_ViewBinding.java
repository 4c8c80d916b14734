/*
 * Binds each view field of an OrderItemDetailActivity to the widget with the matching id inside a
 * given view tree, and clears those fields again in unbind. The one-argument constructor searches
 * the activity's window decor view, so it only finds widgets once the activity's layout is in
 * place. The two-argument constructor does every lookup in a fixed order and fails on the first id
 * that is absent or bound to a view of the wrong type. unbind works once per binding, because the
 * stored target doubles as the marker that the bindings are still live.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;

/**
 * Links one activity instance to its widgets, from construction until unbind.
 */
public class OrderItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null and uses that as its
   * already-cleared check.
   */
  private OrderItemDetailActivity target;

  public OrderItemDetailActivity_ViewBinding(OrderItemDetailActivity target) {
    // The decor view is the window's top-level view, so lookups cover the whole content tree,
    // toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  public OrderItemDetailActivity_ViewBinding(OrderItemDetailActivity target, View source) {
    // The target is stored before any lookup; if a lookup throws, the constructor fails and no
    // binding is handed back, so unbind is never reachable for a half-bound activity.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id and fails with an exception
    // naming the quoted field when the view is missing or not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.dateCustomType = Utils.findRequiredViewAsType(source, R.id.date_custom_type, "field 'dateCustomType'", TextView.class);
    target.orderNoView = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNoView'", TextView.class);
    target.orderNoList = Utils.findRequiredViewAsType(source, R.id.order_no_list, "field 'orderNoList'", TextView.class);
    target.referenceView = Utils.findRequiredViewAsType(source, R.id.reference, "field 'referenceView'", TextView.class);
    target.referenceNoView = Utils.findRequiredViewAsType(source, R.id.reference_no, "field 'referenceNoView'", TextView.class);
    target.enteredByView = Utils.findRequiredViewAsType(source, R.id.entered_by, "field 'enteredByView'", TextView.class);
    target.enteredByNameView = Utils.findRequiredViewAsType(source, R.id.entered_by_name, "field 'enteredByNameView'", TextView.class);
    // grossTotal and netAmountView must be CustomTextView widgets in the layout; a plain TextView
    // under these ids makes the typed lookup fail.
    target.grossTotal = Utils.findRequiredViewAsType(source, R.id.gross_total, "field 'grossTotal'", CustomTextView.class);
    // itemContainer (item_container) and itemsLayout (item_layout) are two separate ids; swapping
    // them binds the wrong LinearLayout without any error.
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
    target.netAmountLayout = Utils.findRequiredViewAsType(source, R.id.net_amount_layout, "field 'netAmountLayout'", RelativeLayout.class);
    target.netAmountView = Utils.findRequiredViewAsType(source, R.id.net_amount, "field 'netAmountView'", CustomTextView.class);
    target.itemsLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemsLayout'", LinearLayout.class);
    target.vatRoundOffLayout = Utils.findRequiredViewAsType(source, R.id.vat_round_off_layout, "field 'vatRoundOffLayout'", LinearLayout.class);
    // Field names and ids differ here (narrationLayout comes from narration_container), so a
    // layout change must be matched against the id, not the field name.
    target.narrationLayout = Utils.findRequiredViewAsType(source, R.id.narration_container, "field 'narrationLayout'", LinearLayout.class);
    target.invoiceNarration = Utils.findRequiredViewAsType(source, R.id.invoice_narration, "field 'invoiceNarration'", TextView.class);
    target.shippingLayout = Utils.findRequiredViewAsType(source, R.id.shipping_container, "field 'shippingLayout'", LinearLayout.class);
    // Each shipping and terms value comes as a RelativeLayout container plus its TextView, each
    // under its own id, so both must exist in the layout for each value.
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
    // noResult must be a ElveZaMessageView in the layout, not a plain TextView, or the typed
    // lookup fails.
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  /**
   * Reverses the constructor by nulling every field that it set.
   */
  @Override
  public void unbind() {
    OrderItemDetailActivity target = this.target;
    // A second call finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any field is touched, so any later call stops at the
    // check above.
    this.target = null;

    // After this, activity code that reads these fields gets null, so view access must not run
    // after unbind.
    target.toolbar = null;
    target.title = null;
    target.companyName = null;
    target.dateCustomType = null;
    target.orderNoView = null;
    target.orderNoList = null;
    target.referenceView = null;
    target.referenceNoView = null;
    target.enteredByView = null;
    target.enteredByNameView = null;
    target.grossTotal = null;
    target.itemContainer = null;
    target.netAmountLayout = null;
    target.netAmountView = null;
    target.itemsLayout = null;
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
    target.noResult = null;
  }
}
