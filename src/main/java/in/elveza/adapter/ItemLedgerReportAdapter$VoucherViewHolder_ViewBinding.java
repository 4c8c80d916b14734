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
public class ItemLedgerReportAdapter$VoucherViewHolder_ViewBinding implements Unbinder {
  private ItemLedgerReportAdapter.VoucherViewHolder target;

  public ItemLedgerReportAdapter$VoucherViewHolder_ViewBinding(ItemLedgerReportAdapter.VoucherViewHolder target, View source) {
    this.target = target;

    target.partyNameView = Utils.findRequiredViewAsType(source, R.id.party_name, "field 'partyNameView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'quantityView'", CustomTextView.class);
    target.dateTypeView = Utils.findRequiredViewAsType(source, R.id.date_type, "field 'dateTypeView'", TextView.class);
    target.noteView = Utils.findRequiredViewAsType(source, R.id.reference_num_date, "field 'noteView'", TextView.class);
    target.runningBalanceView = Utils.findRequiredViewAsType(source, R.id.running_balance, "field 'runningBalanceView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    ItemLedgerReportAdapter.VoucherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partyNameView = null;
    target.nameView = null;
    target.quantityView = null;
    target.dateTypeView = null;
    target.noteView = null;
    target.runningBalanceView = null;
    target.separator = null;
  }
}
