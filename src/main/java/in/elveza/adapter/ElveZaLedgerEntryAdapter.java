package in.elveza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Additional (tax) ledgers added to an entry. Each row shows the ledger, its percentage when it was
 * entered as one, the amount, and a delete icon that hands the ledger to the listener.
 */
public class ElveZaLedgerEntryAdapter extends RecyclerView.Adapter<ElveZaLedgerEntryAdapter.LedgerTaxViewHolder> {

    /**
     * Own copy of the rows. Screens pass their working list both at construction and to setResult,
     * so the list is copied before this one is cleared.
     */
    private final List<LedgerTax> ledgerTaxList = new ArrayList<>();
    private final OnLedgerDeleteClick onLedgerDeleteClick;
    /**
     * Same parsing the entry screens use for the amounts they store as text.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());

    public ElveZaLedgerEntryAdapter(final List<LedgerTax> ledgerTaxList, final OnLedgerDeleteClick onLedgerDeleteClick) {
        this.onLedgerDeleteClick = onLedgerDeleteClick;
        setResult(ledgerTaxList);
    }

    /**
     * A null list empties the adapter.
     */
    public void setResult(final List<LedgerTax> ledgerTaxList) {
        final List<LedgerTax> copy = ledgerTaxList == null ? new ArrayList<>() : new ArrayList<>(ledgerTaxList);
        this.ledgerTaxList.clear();
        this.ledgerTaxList.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public LedgerTaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ledger_tax_item, parent, false);
        return new LedgerTaxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LedgerTaxViewHolder holder, int position) {
        final LedgerTax ledgerTax = ledgerTaxList.get(position);
        // A percentage ledger reads "CGST (9%)"; an amount ledger shows just its name.
        if (Utils.isNotEmpty(ledgerTax.taxPercentage)) {
            holder.ledgerName.setText(String.format("%s (%s%%)", ledgerTax.ledger, ledgerTax.taxPercentage));
        } else {
            holder.ledgerName.setText(ledgerTax.ledger);
        }
        // The amount is hidden until one is known, e.g. a percentage whose amount is not worked
        // out yet.
        final Double taxAmount = Utils.getDoubleFromString(nf, ledgerTax.tax);
        if (taxAmount != null) {
            holder.taxAmount.setTextAmount(taxAmount);
            holder.taxAmount.setVisibility(View.VISIBLE);
        } else {
            holder.taxAmount.setVisibility(View.GONE);
        }
        holder.deleteView.setOnClickListener(v -> {
            if (onLedgerDeleteClick != null) {
                onLedgerDeleteClick.onLedgerDeleteClick(ledgerTax);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ledgerTaxList.size();
    }

    public interface OnLedgerDeleteClick {
        void onLedgerDeleteClick(LedgerTax ledgerTaxObject);
    }

    public static class LedgerTaxViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ledger_name)
        public TextView ledgerName;

        @BindView(R.id.tax_amount)
        public CustomTextView taxAmount;

        @BindView(R.id.ic_delete)
        public ImageView deleteView;

        public LedgerTaxViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
