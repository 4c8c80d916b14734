/*
 * Copies the five views of one top-report row from an inflated layout into the public fields of a
 * TopReportAdapter row holder, and later nulls those fields again. The constructor does the
 * lookups. unbind works once: it clears the stored target first, so a second call finds it null
 * and throws IllegalStateException.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class TopReportAdapter$CustomerCustomerAndAmountViewHolder_ViewBinding implements Unbinder {
  private TopReportAdapter.CustomerCustomerAndAmountViewHolder target;

  public TopReportAdapter$CustomerCustomerAndAmountViewHolder_ViewBinding(TopReportAdapter.CustomerCustomerAndAmountViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so a layout change shows up when the row is bound.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantityView'", TextView.class);
    target.valueView = Utils.findRequiredViewAsType(source, R.id.value, "field 'valueView'", CustomTextView.class);
    target.aliasView = Utils.findRequiredViewAsType(source, R.id.alias, "field 'aliasView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    TopReportAdapter.CustomerCustomerAndAmountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.quantityView = null;
    target.valueView = null;
    target.aliasView = null;
    target.separator = null;
  }
}
