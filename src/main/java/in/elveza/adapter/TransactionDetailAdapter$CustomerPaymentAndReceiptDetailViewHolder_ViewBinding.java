/*
 * Copies the five views of one transaction row from an inflated layout into the public fields of a
 * TransactionDetailAdapter row holder, then clears them on unbind. Every lookup requires the id to
 * exist with the stated type. unbind may be called once: it nulls its target before clearing, so a
 * second call throws IllegalStateException.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class TransactionDetailAdapter$CustomerPaymentAndReceiptDetailViewHolder_ViewBinding implements Unbinder {
  private TransactionDetailAdapter.CustomerPaymentAndReceiptDetailViewHolder target;

  public TransactionDetailAdapter$CustomerPaymentAndReceiptDetailViewHolder_ViewBinding(
      TransactionDetailAdapter.CustomerPaymentAndReceiptDetailViewHolder target, View source) {
    this.target = target;

    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    // The transaction_value view is stored in paymentAndReceiptValue and must be a CustomTextView,
    // since the adapter sets amounts on it through setAmountWithDecimalIfForced.
    target.paymentAndReceiptValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'paymentAndReceiptValue'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.postDated = Utils.findRequiredViewAsType(source, R.id.post_dated, "field 'postDated'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    TransactionDetailAdapter.CustomerPaymentAndReceiptDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.paymentAndReceiptValue = null;
    target.date = null;
    target.postDated = null;
    target.separator = null;
  }
}
