package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

/**
 * Connects the holder's annotated fields to views in the inflated row, and clears them again on
 * unbind.
 */
public class AccountBalancesAdapter$BalanceViewHolder_ViewBinding implements Unbinder {
  private AccountBalancesAdapter.BalanceViewHolder target;

  public AccountBalancesAdapter$BalanceViewHolder_ViewBinding(AccountBalancesAdapter.BalanceViewHolder target, View source) {
    this.target = target;

    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.balanceValue = Utils.findRequiredViewAsType(source, R.id.transaction_value, "field 'balanceValue'", CustomTextView.class);
    target.openingBalance = Utils.findRequiredViewAsType(source, R.id.date, "field 'openingBalance'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    AccountBalancesAdapter.BalanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerName = null;
    target.balanceValue = null;
    target.openingBalance = null;
    target.separator = null;
  }
}
