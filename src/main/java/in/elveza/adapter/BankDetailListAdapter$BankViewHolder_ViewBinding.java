package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Connects the holder's annotated fields to views in the inflated row, and clears them again on
 * unbind.
 */
public class BankDetailListAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private BankDetailListAdapter.BankViewHolder target;

  public BankDetailListAdapter$BankViewHolder_ViewBinding(BankDetailListAdapter.BankViewHolder target, View source) {
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name_radio_btn, "field 'bankName'", AppCompatRadioButton.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_no, "field 'accountNumber'", TextView.class);
    target.ifscCode = Utils.findRequiredViewAsType(source, R.id.ifsc_code, "field 'ifscCode'", TextView.class);
    target.branch = Utils.findRequiredViewAsType(source, R.id.branch, "field 'branch'", TextView.class);
  }

  @Override
  public void unbind() {
    BankDetailListAdapter.BankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
    target.accountNumber = null;
    target.ifscCode = null;
    target.branch = null;
  }
}
