/*
 * Binds the views of an inventory voucher detail screen into the activity's public fields and
 * clears them again. One constructor searches under the window's decor view and the other under
 * any given root view. Both keep the activity so that unbind can later null every field. Binding
 * must happen after the activity's layout is set, and unbind may run only once.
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

public class InventoryVoucherItemDetailActivity_ViewBinding implements Unbinder {
  private InventoryVoucherItemDetailActivity target;

  /**
   * Uses the whole window as the search root, so the activity's content view must already be set
   * or every lookup below fails.
   */
  public InventoryVoucherItemDetailActivity_ViewBinding(
      InventoryVoucherItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is looked up by layout id and cast to the expected class. ButterKnife's
   * findRequiredViewAsType throws an IllegalStateException naming the field when the id is absent
   * or the view has another type. A layout change therefore fails here at bind time rather than
   * later as a null field.
   */
  public InventoryVoucherItemDetailActivity_ViewBinding(
      InventoryVoucherItemDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.dateCustomType = Utils.findRequiredViewAsType(source, R.id.date_custom_type, "field 'dateCustomType'", TextView.class);
    // The field names do not follow the ids here: notesNoView comes from R.id.order_no and
    // notesNoList from R.id.order_no_list.
    target.notesNoView = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'notesNoView'", TextView.class);
    target.notesNoList = Utils.findRequiredViewAsType(source, R.id.order_no_list, "field 'notesNoList'", TextView.class);
    target.referenceView = Utils.findRequiredViewAsType(source, R.id.reference, "field 'referenceView'", TextView.class);
    target.referenceNoView = Utils.findRequiredViewAsType(source, R.id.reference_no, "field 'referenceNoView'", TextView.class);
    target.enteredByView = Utils.findRequiredViewAsType(source, R.id.entered_by, "field 'enteredByView'", TextView.class);
    target.enteredByNameView = Utils.findRequiredViewAsType(source, R.id.entered_by_name, "field 'enteredByNameView'", TextView.class);
    target.grossTotal = Utils.findRequiredViewAsType(source, R.id.gross_total, "field 'grossTotal'", CustomTextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.itemsLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemsLayout'", LinearLayout.class);
    target.vatRoundOffLayout = Utils.findRequiredViewAsType(source, R.id.vat_round_off_layout, "field 'vatRoundOffLayout'", LinearLayout.class);
    target.narrationLayout = Utils.findRequiredViewAsType(source, R.id.narration_container, "field 'narrationLayout'", LinearLayout.class);
    target.invoiceNarration = Utils.findRequiredViewAsType(source, R.id.invoice_narration, "field 'invoiceNarration'", TextView.class);
    target.shippingContainer = Utils.findRequiredViewAsType(source, R.id.shipping_container, "field 'shippingContainer'", LinearLayout.class);
    target.termsContainer = Utils.findRequiredViewAsType(source, R.id.terms_container, "field 'termsContainer'", LinearLayout.class);
    // noResult must be a ElveZaMessageView in the layout, since the activity calls its show,
    // hide and message setters.
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before nulling views, so a second call
    // hits the check below and throws instead of silently doing nothing.
    InventoryVoucherItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree; activity code that
    // touches these fields after unbind gets a NullPointerException.
    target.toolbar = null;
    target.title = null;
    target.companyName = null;
    target.dateCustomType = null;
    target.notesNoView = null;
    target.notesNoList = null;
    target.referenceView = null;
    target.referenceNoView = null;
    target.enteredByView = null;
    target.enteredByNameView = null;
    target.grossTotal = null;
    target.itemContainer = null;
    target.itemsLayout = null;
    target.vatRoundOffLayout = null;
    target.narrationLayout = null;
    target.invoiceNarration = null;
    target.shippingContainer = null;
    target.termsContainer = null;
    target.noResult = null;
  }
}
