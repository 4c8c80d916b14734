/*
 * Binds the row views of an AddBillEntryViewHolder to the views inside its inflated item layout,
 * and later clears them. The constructor looks up each required view by id and type and assigns it
 * to the holder's public field. unbind nulls those fields and drops the held target, so a second
 * call fails.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ClearableEditText;
import in.elveza.view.CustomTextView;

public class AddBillEntryListAdapter$AddBillEntryViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private AddBillEntryListAdapter.AddBillEntryViewHolder target;

    public AddBillEntryListAdapter$AddBillEntryViewHolder_ViewBinding(AddBillEntryListAdapter.AddBillEntryViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. If the id is absent or the view is not of the given class,
        // findRequiredViewAsType throws, with the quoted field name in its message.
        target.billNameView = Utils.findRequiredViewAsType(source, R.id.bill_name_view, "field 'billNameView'", TextView.class);
        target.billDueAmountView = Utils.findRequiredViewAsType(source, R.id.bill_due_amount_view, "field 'billDueAmountView'", CustomTextView.class);
        target.billDateView = Utils.findRequiredViewAsType(source, R.id.bill_date_view, "field 'billDateView'", TextView.class);
        target.payInFullView = Utils.findRequiredViewAsType(source, R.id.pay_in_full_view, "field 'payInFullView'", TextView.class);
        target.partialPaymentMessage = Utils.findRequiredViewAsType(source, R.id.partial_payment_message, "field 'partialPaymentMessage'", TextView.class);
        target.amountInputLayout = Utils.findRequiredViewAsType(source, R.id.amount_input_layout, "field 'amountInputLayout'", TextInputLayout.class);
        target.amountPayView = Utils.findRequiredViewAsType(source, R.id.amount_pay_view, "field 'amountPayView'", ClearableEditText.class);
        target.pendingAmountLayout = Utils.findRequiredViewAsType(source, R.id.pending_amount_layout, "field 'pendingAmountLayout'", LinearLayout.class);
        target.pendingAmount = Utils.findRequiredViewAsType(source, R.id.pending_Amount, "field 'pendingAmount'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        AddBillEntryListAdapter.AddBillEntryViewHolder target = this.target;
        // Clearing twice throws rather than quietly doing nothing. The target is nulled before its
        // fields are cleared, so any later call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.billNameView = null;
        target.billDueAmountView = null;
        target.billDateView = null;
        target.payInFullView = null;
        target.partialPaymentMessage = null;
        target.amountInputLayout = null;
        target.amountPayView = null;
        target.pendingAmountLayout = null;
        target.pendingAmount = null;
    }
}
