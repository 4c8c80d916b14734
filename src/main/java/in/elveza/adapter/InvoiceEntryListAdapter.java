/*
 * Shows a paged list of invoice entries, each row with a date, an optional or regular label, party
 * id, total, owner and a status icon. The paging library supplies entries through getItem and uses
 * the diff callback to decide which rows changed. onBindViewHolder hands each loaded entry and the
 * click listener to the holder. The holder keeps the entry it last showed, so taps on the row or
 * on the icon report that entry to the listener.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

public class InvoiceEntryListAdapter extends PagedListAdapter<InvoiceEntry, RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Passed to each holder on every bind and called from the holder's onClick.
     */
    private OnCardClickListener listener;

    public InvoiceEntryListAdapter(Context context, OnCardClickListener listener) {
        super(INVOICE_ENTRY_DIFF_CALLBACK);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_invoice_entry_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The cast holds because onCreateViewHolder only creates InvoiceViewHolder.
        InvoiceViewHolder viewHolder = (InvoiceViewHolder) holder;
        final InvoiceEntry invoice = getItem(position);

        // getItem returns null for placeholder rows that are not loaded yet. Such rows are hidden
        // so the recycled holder does not show or click through to its previous entry.
        if (invoice != null) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.setItem(invoice, context);
            // Set on every bind, since a holder is reused across positions.
            viewHolder.onClickListener(listener);
        } else {
            viewHolder.itemView.setVisibility(View.INVISIBLE);
        }
    }


    private static final DiffUtil.ItemCallback<InvoiceEntry> INVOICE_ENTRY_DIFF_CALLBACK = new DiffUtil.ItemCallback<InvoiceEntry>() {
        @Override
        public boolean areItemsTheSame(InvoiceEntry oldItem, InvoiceEntry newItem) {
            // Identity is judged by _id alone, ignoring case. Contents also compare the shown
            // fields. Both calls need non-null ids.
            return oldItem._id.equalsIgnoreCase(newItem._id);
        }

        @Override
        public boolean areContentsTheSame(InvoiceEntry oldItem, InvoiceEntry newItem) {
            // Objects.equals treats two nulls as equal, so only the id must be non-null; a change
            // in any listed field makes the row rebind.
            return oldItem._id.equalsIgnoreCase(newItem._id)
                    && java.util.Objects.equals(oldItem.status, newItem.status)
                    && java.util.Objects.equals(oldItem.total, newItem.total)
                    && java.util.Objects.equals(oldItem.tallyErrorMessage, newItem.tallyErrorMessage)
                    && java.util.Objects.equals(oldItem.partyId, newItem.partyId)
                    && java.util.Objects.equals(oldItem.userName, newItem.userName)
                    && java.util.Objects.equals(oldItem.date, newItem.date)
                    && java.util.Objects.equals(oldItem.isOptional, newItem.isOptional)
                    && java.util.Objects.equals(oldItem.tallyUpdatedAt, newItem.tallyUpdatedAt)
                    && java.util.Objects.equals(oldItem.serverUpdatedAt, newItem.serverUpdatedAt);
        }
    };

    public static class InvoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.customer_name)
        public TextView customerName;
        @BindView(R.id.transaction_value)
        public CustomTextView transactionValue;
        @BindView(R.id.date_view)
        public TextView dateView;
        @BindView(R.id.ic_status)
        public ImageView icStatus;
        @BindView(R.id.owner_name)
        public TextView ownerNameView;
        @BindView(R.id.optional_entry)
        public TextView optionalEntryView;
        /**
         * The last entry bound, reported to the listener on tap.
         */
        private InvoiceEntry invoice;
        private OnCardClickListener listener;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        private void onClickListener(final OnCardClickListener listener) {
            this.listener = listener;
        }

        private void setItem(final InvoiceEntry invoice, final Context context) {
            // The icon is hidden first so a reused holder drops the previous entry's icon;
            // setEntryStatusView below shows it again with the new image.
            icStatus.setOnClickListener(this);
            icStatus.setVisibility(View.GONE);
            this.invoice = invoice;
            dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date));

            if (invoice.isOptional) {
                optionalEntryView.setText("OPTIONAL");
            } else {
                optionalEntryView.setText("REGULAR");
            }
            StringBuilder nameValuePair = new StringBuilder();
            // Only the party id is shown; when Utils.isNotEmpty rejects it, the name text becomes
            // empty while the view stays visible.
            if (Utils.isNotEmpty(invoice.partyId)) {
                nameValuePair.append(invoice.partyId);
            }
            customerName.setText(nameValuePair);
            transactionValue.setTextAmount(invoice.total);
            // A null user name hides the owner line; any other value, even an empty one, is shown
            // prefixed with By.
            if (invoice.userName != null) {
                String userName = "By " + invoice.userName;
                ownerNameView.setText(userName);
                ownerNameView.setVisibility(View.VISIBLE);
            } else {
                ownerNameView.setVisibility(View.GONE);
            }
            // Icon choice: a Rejected status, compared ignoring case, wins. Otherwise a positive
            // tallyUpdatedAt gives the success icon when there is no tally error message and the
            // fail icon when there is one. In every other case the pending icon is shown, so a
            // non-rejected entry with tallyUpdatedAt 0 shows pending whatever serverUpdatedAt
            // holds.
            if ("Rejected".equalsIgnoreCase(invoice.status)) {
                setEntryStatusView(R.drawable.ic_entry_rejected);

            }
            if (!"Rejected".equalsIgnoreCase(invoice.status)) {
                if (invoice.tallyUpdatedAt > 0) {
                    if (!Utils.isNotEmpty(invoice.tallyErrorMessage)) {
                        setEntryStatusView(R.drawable.ic_entry_success);
                    } else {
                        setEntryStatusView(R.drawable.ic_entry_fail);
                    }
                } else if (invoice.serverUpdatedAt > 0) {
                    setEntryStatusView(R.drawable.ic_entry_pending);
                } else {
                    setEntryStatusView(R.drawable.ic_entry_pending);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Dispatch goes by the clicked view's id: the status icon calls onStatusClickListener,
            // a view with id complete_layout calls onInvoiceClickListener, and any other id does
            // nothing.
            if (view != null) {
                switch (view.getId()) {
                    case R.id.ic_status:
                        listener.onStatusClickListener(invoice);
                        break;

                    case R.id.complete_layout:
                        listener.onInvoiceClickListener(invoice);
                        break;

                }
            }

        }

        /**
         * Sets the icon image and makes the icon visible again after setItem hid it.
         */
        private void setEntryStatusView(final int resource) {
            icStatus.setImageResource(resource);
            icStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both callbacks receive the entry last bound to the tapped holder.
     */
    public interface OnCardClickListener {
        void onInvoiceClickListener(final InvoiceEntry item);

        void onStatusClickListener(final InvoiceEntry item);
    }

}
