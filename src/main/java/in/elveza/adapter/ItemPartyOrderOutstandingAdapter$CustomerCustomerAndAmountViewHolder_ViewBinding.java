/*
 * Binds the four views of an ItemPartyOrderOutstandingAdapter row holder from its row view and
 * later releases them. The constructor finds each id in the source view and stores it in the
 * holder's public fields. unbind may run only once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

    public class ItemPartyOrderOutstandingAdapter$CustomerCustomerAndAmountViewHolder_ViewBinding implements Unbinder {
    private ItemPartyOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder target;

    /**
     * Each lookup is required, so a missing id or a view of the wrong type fails at construction,
     * not on first use.
     */
    public ItemPartyOrderOutstandingAdapter$CustomerCustomerAndAmountViewHolder_ViewBinding(ItemPartyOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder target, View source) {
        this.target = target;

        target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
        target.customerAndAmountValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'customerAndAmountValue'", TextView.class);
        target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantityView'", TextView.class);
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        ItemPartyOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets the check above catch a repeated unbind.
        this.target = null;

        target.customerName = null;
        target.customerAndAmountValue = null;
        target.quantityView = null;
        target.separator = null;
    }
}
