/*
 * Wires each view field of an InventoryFilterAdapter child holder to its widget in the inflated
 * row, and clears those fields again on unbind. The constructor looks up every id under the given
 * source view and checks the widget type. Unbind drops its own reference to the holder before
 * nulling the same eight fields, so it can run only once.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class InventoryFilterAdapter$ChildViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder whose fields are filled in; unbind sets this to null, which marks the binding as
	 * spent.
	 */
	private InventoryFilterAdapter.ChildViewHolder target;

	public InventoryFilterAdapter$ChildViewHolder_ViewBinding(InventoryFilterAdapter.ChildViewHolder target,
															  View source) {
		this.target = target;

		// Every lookup is required: findRequiredViewAsType throws if the id is missing from the
		// row or the view is of another type, and the quoted field name goes into that error
		// message.
		target.itemGroupCategoryNameView = Utils.findRequiredViewAsType(source, R.id.product_item_name,
				"field 'itemGroupCategoryNameView'", TextView.class);
		target.closingValueView = Utils.findRequiredViewAsType(source, R.id.closing_value, "field 'closingValueView'", CustomTextView.class);
		target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantityView'", TextView.class);
		target.unitView = Utils.findRequiredViewAsType(source, R.id.quantity_unit, "field 'unitView'", TextView.class);
		target.aliasView = Utils.findRequiredViewAsType(source, R.id.alias, "field 'aliasView'", TextView.class);
		target.reMinOrderView = Utils.findRequiredViewAsType(source, R.id.re_min_order_view, "field 'reMinOrderView'", TextView.class);
		target.altQuantityView = Utils.findRequiredViewAsType(source, R.id.alt_quantity, "field 'altQuantityView'", TextView.class);
		target.altUnitView = Utils.findRequiredViewAsType(source, R.id.alt_unit, "field 'altUnitView'", TextView.class);
	}

	@Override
	public void unbind() {
		InventoryFilterAdapter.ChildViewHolder target = this.target;
		// A second unbind fails here because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemGroupCategoryNameView = null;
		target.closingValueView = null;
		target.quantityView = null;
		target.unitView = null;
		target.aliasView = null;
		target.reMinOrderView = null;
		target.altQuantityView = null;
		target.altUnitView = null;
	}
}
