/*
 * Adapts a list of invoices to RecyclerView rows using the ledger report row layout. The list is
 * copied once in the constructor, and no method replaces it. Each bind fills the invoice number,
 * party, date with its voucher type and total, and hides the ledger-only reference and
 * running-balance views. A tap passes the bound invoice to the optional listener.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sales or purchase invoices entered by one user: invoice number, party, date and voucher type,
 * and the invoice total. A tap hands the invoice to the listener.
 */
public class SalesPersonInvoiceAdapter extends RecyclerView.Adapter<SalesPersonInvoiceAdapter.InvoiceViewHolder> {

    public Context context;
    /**
     * Filled only in the constructor. A changed set of invoices needs a new adapter.
     */
    private final List<Invoice> invoiceList = new ArrayList<>();
    /**
     * "Sales" or "Purchase"; shown as the voucher type when an invoice has no custom type.
     */
    private final String type;
    private final InvoiceClickListener invoiceClickListener;

    public SalesPersonInvoiceAdapter(final Context context, final List<Invoice> invoiceList, final String type, final InvoiceClickListener invoiceClickListener) {
        this.context = context;
        this.type = type;
        this.invoiceClickListener = invoiceClickListener;
        // A null list leaves the adapter empty.
        if (invoiceList != null) {
            this.invoiceList.addAll(invoiceList);
        }
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the ledger row, whose reference and running-balance views are hidden on every
        // bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ledger_report_item, parent, false);
        return new InvoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        final Invoice invoice = invoiceList.get(position);
        // The custom id is the row's title line. An empty id hides the line instead of showing
        // blank space.
        if (Utils.isNotEmpty(invoice.realmGet$customId())) {
            holder.nameView.setText(invoice.realmGet$customId());
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        // Shows the party id text as stored, hiding the line when it is empty.
        if (Utils.isNotEmpty(invoice.realmGet$partyId())) {
            holder.partyNameView.setText(invoice.realmGet$partyId());
            holder.partyNameView.setVisibility(View.VISIBLE);
        } else {
            holder.partyNameView.setVisibility(View.GONE);
        }
        // The invoice's own type wins over the adapter's. With customType "Credit Note" the line
        // reads "<date> | Credit Note". With an empty customType and type "Sales" it reads "<date>
        // | Sales". With both empty it shows the date alone.
        final String voucherType = Utils.isNotEmpty(invoice.realmGet$customType()) ? invoice.realmGet$customType() : type;
        if (Utils.isNotEmpty(voucherType)) {
            holder.dateTypeView.setText(String.format("%s | %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()), voucherType));
        } else {
            holder.dateTypeView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()));
        }
        // The total goes to CustomTextView.setTextAmount rather than setText.
        holder.amountView.setTextAmount(invoice.realmGet$total());
        // Hidden on every bind because this layout is shared with ledger rows that use these
        // views.
        holder.referenceView.setVisibility(View.GONE);
        holder.runningBalanceView.setVisibility(View.GONE);
        // Only the last row drops its separator. With 5 invoices, position 4 hides it.
        holder.separator.setVisibility(position == invoiceList.size() - 1 ? View.GONE : View.VISIBLE);
        // Rebound for each position so a recycled holder reports the invoice it now shows. Taps do
        // nothing without a listener.
        holder.itemView.setOnClickListener(v -> {
            if (invoiceClickListener != null) {
                invoiceClickListener.onInvoiceClickListener(invoice);
            }
        });
    }

    @Override
    public int getItemCount() {
        return invoiceList.size();
    }

    public interface InvoiceClickListener {
        void onInvoiceClickListener(Invoice invoice);
    }

    public static class InvoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.party_name)
        public TextView partyNameView;

        @BindView(R.id.name)
        public TextView nameView;

        @BindView(R.id.amount)
        public CustomTextView amountView;

        @BindView(R.id.date_type)
        public TextView dateTypeView;

        @BindView(R.id.reference_num_date)
        public TextView referenceView;

        @BindView(R.id.running_balance)
        public TextView runningBalanceView;

        @BindView(R.id.separator)
        public View separator;

        public InvoiceViewHolder(final View itemView) {
            super(itemView);
            // Binds the annotated views; onBindViewHolder assumes they are set.
            ButterKnife.bind(this, itemView);
        }
    }
}
