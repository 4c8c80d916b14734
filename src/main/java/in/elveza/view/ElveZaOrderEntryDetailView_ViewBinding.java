/*
 * Looks up thirteen views by resource id inside a source view and assigns them to the matching
 * fields of an ElveZaOrderEntryDetailView, then clears those same fields when unbind is called.
 * The two-argument constructor does all the lookups, and the one-argument constructor simply
 * routes to it. Each lookup uses Utils.findRequiredViewAsType, which fails when the id is absent
 * or the view has a different type, and the quoted field name appears in that failure. unbind
 * works once: it nulls the stored target first, so a second call throws.
 */
package in.elveza.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ElveZaOrderEntryDetailView_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the view; null after unbind, which is how a repeated call is
   * detected.
   */
  private ElveZaOrderEntryDetailView target;

  public ElveZaOrderEntryDetailView_ViewBinding(ElveZaOrderEntryDetailView target) {
    // Using the target as its own source means every id must already exist in the target's
    // inflated view tree.
    this(target, target);
  }

  public ElveZaOrderEntryDetailView_ViewBinding(ElveZaOrderEntryDetailView target, View source) {
    this.target = target;

    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    target.detailOrderLayout = Utils.findRequiredViewAsType(source, R.id.detail_order_layout, "field 'detailOrderLayout'", RelativeLayout.class);
    target.orderNoLayout = Utils.findRequiredViewAsType(source, R.id.order_no_layout, "field 'orderNoLayout'", LinearLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    // The field name and id differ here: orderDate is bound to R.id.date, so renaming that id in
    // the layout breaks this lookup.
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'orderDate'", TextView.class);
    target.modeOfPaymentLayout = Utils.findRequiredViewAsType(source, R.id.mode_of_payment_layout, "field 'modeOfPaymentLayout'", LinearLayout.class);
    target.modeOfPayment = Utils.findRequiredViewAsType(source, R.id.mode_of_payment, "field 'modeOfPayment'", TextView.class);
    target.otherRefLayout = Utils.findRequiredViewAsType(source, R.id.other_ref_layout, "field 'otherRefLayout'", LinearLayout.class);
    target.otherRef = Utils.findRequiredViewAsType(source, R.id.other_ref, "field 'otherRef'", TextView.class);
    target.termsOfDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.terms_of_delivery_layout, "field 'termsOfDeliveryLayout'", LinearLayout.class);
    target.termsOfDelivery = Utils.findRequiredViewAsType(source, R.id.terms_of_delivery, "field 'termsOfDelivery'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the stored reference be cleared before the view fields are reset.
    ElveZaOrderEntryDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference stops the target from holding views after unbinding; any later use of
    // these fields must expect null.
    target.orderTitle = null;
    target.addBtn = null;
    target.detailOrderLayout = null;
    target.orderNoLayout = null;
    target.orderNo = null;
    target.dateLayout = null;
    target.orderDate = null;
    target.modeOfPaymentLayout = null;
    target.modeOfPayment = null;
    target.otherRefLayout = null;
    target.otherRef = null;
    target.termsOfDeliveryLayout = null;
    target.termsOfDelivery = null;
  }
}
