/*
 * Connects a debtors/creditors bill row holder to its layout: the constructor looks up the name,
 * amount, date and separator views by ID in the row's root view and assigns them to the holder,
 * and unbind nulls them again.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class DebtorsCreditorsDetailAdapter$CustomerDebtorsCreditorsDetailViewHolder_ViewBinding implements Unbinder {
  private DebtorsCreditorsDetailAdapter.CustomerDebtorsCreditorsDetailViewHolder target;

  public DebtorsCreditorsDetailAdapter$CustomerDebtorsCreditorsDetailViewHolder_ViewBinding(
      DebtorsCreditorsDetailAdapter.CustomerDebtorsCreditorsDetailViewHolder target, View source) {
    this.target = target;

    target.debtorsCreditorsName = Utils.findRequiredViewAsType(source, R.id.debtors_creditors_name, "field 'debtorsCreditorsName'", TextView.class);
    target.debtorsCreditorsValue = Utils.findRequiredViewAsType(source, R.id.debtors_creditors_value, "field 'debtorsCreditorsValue'", CustomTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The separator is bound as a plain View, so a view of any type with this ID is accepted.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    DebtorsCreditorsDetailAdapter.CustomerDebtorsCreditorsDetailViewHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.debtorsCreditorsName = null;
    target.debtorsCreditorsValue = null;
    target.date = null;
    target.separator = null;
  }
}
