/*
 * Shows pages of LedgerEntry rows in a RecyclerView, one row per entry with name, date, optional
 * parent group, owner, email and a status icon. PagedListAdapter handles paging, and
 * LEDGER_ENTRY_DIFF_CALLBACK decides which rows to rebind. Each bind gives the holder its entry
 * and the shared OnCardClickListener. Taps on the row or its status icon go back to that listener
 * with the bound entry.
 */
package in.elveza.adapter;

import static in.elveza.utils.Utils.isNotEmpty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.room.LedgerEntry;

import java.util.Objects;

public class LedgerEntryListAdapter extends PagedListAdapter<LedgerEntry, RecyclerView.ViewHolder> {
    public Context context;
    private OnCardClickListener listener;

    public LedgerEntryListAdapter(final Context context, final OnCardClickListener listener) {
        super(LEDGER_ENTRY_DIFF_CALLBACK);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ledger_entry_list_item, parent, false);
        return new LedgerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LedgerViewHolder ledgerViewHolder = (LedgerViewHolder) holder;
        // getItem can return null for a position whose page is not loaded yet; such a row is not
        // bound and keeps its previous content.
        final LedgerEntry item = getItem(position);

        if (item != null) {
            // The holder is a static nested class and cannot reach the adapter's listener, so it
            // receives the listener on every bind.
            ledgerViewHolder.setItem(item, context);
            ledgerViewHolder.onClickListener(listener);
        }
    }


    /**
     * Holds one row's views and the entry last bound to it, and is registered as click handler for
     * both the whole row and the status icon.
     */
    public static class LedgerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ic_status)
        public ImageView icStatus;

        @BindView(R.id.customer_name)
        public TextView customerName;

        @BindView(R.id.date_view)
        public TextView dateView;

        @BindView(R.id.parent_group_name)
        public TextView parentNameView;

        @BindView(R.id.owner_name)
        public TextView ownerNameView;

        @BindView(R.id.email)
        public TextView emailView;

        /**
         * The entry last bound, passed to the listener on click, so a click reports the entry
         * currently shown.
         */
        private LedgerEntry ledger;
        private OnCardClickListener listener;

        public LedgerViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void onClickListener(OnCardClickListener listener) {
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        private void setItem(final LedgerEntry ledger, final Context context) {
            icStatus.setOnClickListener(this);
            // The icon is hidden here and then shown again by setEntryStatusView in every branch
            // below, so after setItem it is always visible with one of four icons.
            icStatus.setVisibility(View.GONE);
            this.ledger = ledger;
            dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(ledger.createdAt));

            StringBuilder nameBuilder = new StringBuilder();

            // A null or empty name sets the name view to an empty string instead of leaving the
            // recycled row's old text.
            if(isNotEmpty(ledger.name)) {
                nameBuilder.append(ledger.name);
            }

            customerName.setText(nameBuilder);

            if(isNotEmpty(ledger.parentGroup)) {
                parentNameView.setText(ledger.parentGroup);
                parentNameView.setVisibility(View.VISIBLE);
            } else {
                parentNameView.setVisibility(View.GONE);
            }

            if(isNotEmpty(ledger.userName)) {
                String createdBy = "By ".concat(ledger.userName);
                ownerNameView.setText(createdBy);
                ownerNameView.setVisibility(View.VISIBLE);
            } else {
                ownerNameView.setVisibility(View.GONE);
            }

            if(isNotEmpty(ledger.userEmail)) {
                String email = "(".concat(ledger.userEmail).concat(")");
                emailView.setText(email);
                emailView.setVisibility(View.VISIBLE);
            } else {
                emailView.setVisibility(View.GONE);
            }

            // Rejected, in any case, wins over everything else. Otherwise a positive
            // tallyUpdatedAt gives success, or fail when tallyErrorMessage is non-empty, and any
            // other entry shows pending. For example, status Approved, tallyUpdatedAt 5 and no
            // error message give the success icon.
            if("Rejected".equalsIgnoreCase(ledger.status)) {
                setEntryStatusView(R.drawable.ic_entry_rejected);
            }

            if (!"Rejected".equalsIgnoreCase(ledger.status)) {
                if (ledger.tallyUpdatedAt > 0) {
                    if (!isNotEmpty(ledger.tallyErrorMessage)) {
                        setEntryStatusView(R.drawable.ic_entry_success);
                    } else {
                        setEntryStatusView(R.drawable.ic_entry_fail);
                    }
                } else if (ledger.serverUpdatedAt > 0) {
                    setEntryStatusView(R.drawable.ic_entry_pending);
                } else {
                    setEntryStatusView(R.drawable.ic_entry_pending);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if(v != null) {
                // Clicks are told apart by view id: complete_layout reports the entry, ic_status
                // reports its status, and any other id is ignored.
                switch (v.getId()) {
                    case R.id.complete_layout:
                        listener.onLedgerEntryClickListener(ledger);
                        break;
                    case R.id.ic_status:
                        listener.onStatusClickListener(ledger);
                        break;
                }
            }
        }

        /**
         * Sets the drawable and makes the icon visible in one step, undoing the GONE from the
         * start of setItem.
         */
        private void setEntryStatusView(final int id) {
            icStatus.setImageResource(id);
            icStatus.setVisibility(View.VISIBLE);
        }
    }

    public interface OnCardClickListener {
        void onLedgerEntryClickListener(final LedgerEntry ledger);

        void onStatusClickListener(final LedgerEntry ledger);
    }

    /**
     * Identity is compared by _id, ignoring case. Contents are compared by the fields that the row
     * shows, so an entry whose fields change under the same id is rebound.
     */
    private static final DiffUtil.ItemCallback<LedgerEntry> LEDGER_ENTRY_DIFF_CALLBACK = new DiffUtil.ItemCallback<LedgerEntry>() {
        @Override
        public boolean areItemsTheSame(@NonNull LedgerEntry oldItem, @NonNull LedgerEntry newItem) {
            // The old item's _id must be non-null, since equalsIgnoreCase is called on it.
            return oldItem._id.equalsIgnoreCase(newItem._id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull LedgerEntry oldItem, @NonNull LedgerEntry newItem) {
            return oldItem._id.equalsIgnoreCase(newItem._id)
                    && Objects.equals(oldItem.name, newItem.name)
                    && Objects.equals(oldItem.createdAt, newItem.createdAt)
                    && Objects.equals(oldItem.parentGroup, newItem.parentGroup)
                    && Objects.equals(oldItem.userName, newItem.userName)
                    && Objects.equals(oldItem.userEmail, newItem.userEmail)
                    && Objects.equals(oldItem.status, newItem.status)
                    && Objects.equals(oldItem.tallyUpdatedAt, newItem.tallyUpdatedAt)
                    && Objects.equals(oldItem.tallyErrorMessage, newItem.tallyErrorMessage)
                    && Objects.equals(oldItem.serverUpdatedAt, newItem.serverUpdatedAt);
        }
    };
}
