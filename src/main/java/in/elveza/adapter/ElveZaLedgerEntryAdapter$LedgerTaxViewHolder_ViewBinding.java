package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

/**
 * Connects the holder's annotated fields to views in the inflated row, and clears them again on
 * unbind.
 */
public class ElveZaLedgerEntryAdapter$LedgerTaxViewHolder_ViewBinding implements Unbinder {
  private ElveZaLedgerEntryAdapter.LedgerTaxViewHolder target;

  public ElveZaLedgerEntryAdapter$LedgerTaxViewHolder_ViewBinding(ElveZaLedgerEntryAdapter.LedgerTaxViewHolder target, View source) {
    this.target = target;

    target.ledgerName = Utils.findRequiredViewAsType(source, R.id.ledger_name, "field 'ledgerName'", TextView.class);
    target.taxAmount = Utils.findRequiredViewAsType(source, R.id.tax_amount, "field 'taxAmount'", CustomTextView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.ic_delete, "field 'deleteView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElveZaLedgerEntryAdapter.LedgerTaxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ledgerName = null;
    target.taxAmount = null;
    target.deleteView = null;
  }
}
