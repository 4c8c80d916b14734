/*
 * Connects an OrderEntryListAdapter.OrderViewHolder to the views of one inflated order row. The
 * constructor looks up each id under the source view and stores it in the matching public field of
 * the holder. The quoted field name goes into the error raised when a view is missing or has the
 * wrong type. unbind reverses this by clearing the holder reference and every field, and it may
 * run only once per binding.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class OrderEntryListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
	private OrderEntryListAdapter.OrderViewHolder target;

	@UiThread
	public OrderEntryListAdapter$OrderViewHolder_ViewBinding(OrderEntryListAdapter.OrderViewHolder target, View source) {
		// The holder is kept so that unbind can reach it later, and a null here is how unbind
		// detects a second call.
		this.target = target;

		target.icStatus = Utils.findRequiredViewAsType(source, R.id.ic_status, "field 'icStatus'", ImageView.class);
		target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
		target.optionalEntryView = Utils.findRequiredViewAsType(source, R.id.optional_entry, "field 'optionalEntryView'", TextView.class);
		target.transactionValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'transactionValue'", CustomTextView.class);
		target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
		target.ownerNameView = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerNameView'", TextView.class);
		target.errorMessageLayout = Utils.findRequiredViewAsType(source, R.id.layout_error_message, "field 'errorMessageLayout'", RelativeLayout.class);
		target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageView'", TextView.class);
		target.orderStatusTag = Utils.findRequiredViewAsType(source, R.id.tag_order_status, "field 'orderStatusTag'", TextView.class);
	}

	@Override
	public void unbind() {
		OrderEntryListAdapter.OrderViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields, so the check above fails on any later call.
		this.target = null;

		target.icStatus = null;
		target.customerName = null;
		target.optionalEntryView = null;
		target.transactionValue = null;
		target.dateView = null;
		target.ownerNameView = null;
		target.errorMessageLayout = null;
		target.errorMessageView = null;
		target.orderStatusTag = null;
	}
}
