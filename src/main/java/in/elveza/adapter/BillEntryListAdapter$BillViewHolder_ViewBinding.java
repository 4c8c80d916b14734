/*
 * Binds each view field of a bill row holder to the view with the matching id under the given root
 * view, and clears those fields again when unbind is called.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class BillEntryListAdapter$BillViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. Setting it to null in unbind marks the binding as
   * released.
   */
  private BillEntryListAdapter.BillViewHolder target;

  public BillEntryListAdapter$BillViewHolder_ViewBinding(BillEntryListAdapter.BillViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in the source tree and casts it to the given class. The
    // quoted string names the field in the error raised when that view is missing.
    target.billNameView = Utils.findRequiredViewAsType(source, R.id.bill_name, "field 'billNameView'", TextView.class);
    target.billValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'billValue'", CustomTextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The separator is kept as a plain View, so it is looked up without a cast.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.partialPaymentText = Utils.findRequiredViewAsType(source, R.id.partial_payment_text, "field 'partialPaymentText'", TextView.class);
    target.partialPaymentLayout = Utils.findRequiredViewAsType(source, R.id.partial_payment_layout, "field 'partialPaymentLayout'", LinearLayout.class);
    target.pendingAmount = Utils.findRequiredViewAsType(source, R.id.pending_amount, "field 'pendingAmount'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    BillEntryListAdapter.BillViewHolder target = this.target;
    // Nulling the target before the fields are cleared makes a second unbind fail here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billNameView = null;
    target.billValue = null;
    target.dateLayout = null;
    target.date = null;
    target.separator = null;
    target.partialPaymentText = null;
    target.partialPaymentLayout = null;
    target.pendingAmount = null;
  }
}
