/*
 * Binds the four views of an ItemOrderOutstandingAdapter row holder from its row view and later
 * releases them. The constructor finds each id in the source view and stores it in the holder's
 * public fields. unbind works once, after which target is null and a second call throws.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

    public class ItemOrderOutstandingAdapter$CustomerCustomerAndAmountViewHolder_ViewBinding implements Unbinder {
    private ItemOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder target;

    /**
     * Each lookup is required, so a missing id or a view of the wrong type fails here, not when
     * the holder first uses the field.
     */
    public ItemOrderOutstandingAdapter$CustomerCustomerAndAmountViewHolder_ViewBinding(ItemOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder target, View source) {
        this.target = target;

        target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
        target.customerAndAmountValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'customerAndAmountValue'", TextView.class);
        target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantityView'", TextView.class);
        target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        ItemOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields are nulled, so a repeat call is caught by the check
        // above.
        this.target = null;

        target.customerName = null;
        target.customerAndAmountValue = null;
        target.quantityView = null;
        target.separator = null;
    }
}
