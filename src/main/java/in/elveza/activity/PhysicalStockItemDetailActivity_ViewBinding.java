/*
 * Butter Knife binding for the detail activity. The constructor finds each view by id under the
 * given root and assigns it to the matching public field, and unbind sets those fields back to
 * null. findRequiredViewAsType fails with an error naming the field when a view is missing or has
 * another type, so the layout must contain all seventeen ids.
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

public class PhysicalStockItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private PhysicalStockItemDetailActivity target;

  /**
   * Uses the window's decor view as the root, so it finds the views only after the activity has
   * set its content view.
   */
  public PhysicalStockItemDetailActivity_ViewBinding(PhysicalStockItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalStockItemDetailActivity_ViewBinding(PhysicalStockItemDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error message when this id is missing or has the
    // wrong view type.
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
    target.grossTotal = Utils.findRequiredViewAsType(source, R.id.gross_total, "field 'grossTotal'", CustomTextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.itemsLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemsLayout'", LinearLayout.class);
    target.vatRoundOffLayout = Utils.findRequiredViewAsType(source, R.id.vat_round_off_layout, "field 'vatRoundOffLayout'", LinearLayout.class);
    target.narrationLayout = Utils.findRequiredViewAsType(source, R.id.narration_container, "field 'narrationLayout'", LinearLayout.class);
    target.physicalStockNarration = Utils.findRequiredViewAsType(source, R.id.narration, "field 'physicalStockNarration'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    PhysicalStockItemDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above trips on any later call.
    this.target = null;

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
    target.itemsLayout = null;
    target.vatRoundOffLayout = null;
    target.narrationLayout = null;
    target.physicalStockNarration = null;
    target.noResult = null;
  }
}
