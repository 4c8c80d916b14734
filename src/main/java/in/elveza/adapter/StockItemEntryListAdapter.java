/*
 * Shows a paged list of stock item entries as cards, each with name, creation date, parent group,
 * owner, email and a status icon. PagedListAdapter diffs incoming pages with the item callback,
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the loaded entry and the shared
 * listener to the holder. The holder keeps the bound entry so that its click handler can report,
 * through OnCardClickListener, which entry's card or status icon was pressed.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.room.StockItemEntry;
import in.elveza.utils.Utils;

public class StockItemEntryListAdapter extends PagedListAdapter<StockItemEntry, RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Handed to every holder on bind; its callbacks receive the entry of the card that was
     * clicked.
     */
    private OnCardClickListener listener;

    public interface OnCardClickListener {
        void onItemEntryClickListener(StockItemEntry stockItemEntry);

        void onStatusClickListener(StockItemEntry stockItemEntry);
    }

    private static final DiffUtil.ItemCallback<StockItemEntry> STOCK_ITEM_ENTRY_DIFF_CALLBACK =
            new DiffUtil.ItemCallback<StockItemEntry>() {
                @Override
                public boolean areItemsTheSame(@NonNull StockItemEntry oldItem, @NonNull StockItemEntry newItem) {
                    // Identity is the _id compared without case, so "AB12" and "ab12" count as one
                    // entry, and its row is updated in place rather than removed and added.
                    return oldItem._id.equalsIgnoreCase(newItem._id);
                }

                @Override
                public boolean areContentsTheSame(@NonNull StockItemEntry oldItem, @NonNull StockItemEntry newItem) {
                    // Only the id, status and the three sync fields decide whether a row is
                    // rebound; a change limited to other fields such as name or userName does not
                    // trigger a rebind.
                    return oldItem._id.equalsIgnoreCase(newItem._id)
                            && Objects.equals(oldItem.status, newItem.status)
                            && Objects.equals(oldItem.tallyUpdatedAt, newItem.tallyUpdatedAt)
                            && Objects.equals(oldItem.serverUpdatedAt, newItem.serverUpdatedAt)
                            && Objects.equals(oldItem.tallyErrorMessage, newItem.tallyErrorMessage);
                }
            };

    public StockItemEntryListAdapter(final Context context, final OnCardClickListener listener) {
        super(STOCK_ITEM_ENTRY_DIFF_CALLBACK);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.view_stock_item_entry_list_item, parent, false);
        return new StockItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final StockItemViewHolder stockItemViewHolder = (StockItemViewHolder) holder;
        // PagedListAdapter's getItem returns null for a placeholder position not yet loaded, and
        // the holder then keeps whatever it last showed.
        final StockItemEntry stockItemEntry = getItem(position);
        if (stockItemEntry != null) {
            stockItemViewHolder.setItem(stockItemEntry, context);
            stockItemViewHolder.onClickListener(listener);
        }
    }

    public static class StockItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_name)
        public TextView stockName;

        @BindView(R.id.date_view)
        public TextView dateView;

        @BindView(R.id.ic_status)
        public ImageView icStatus;

        @BindView(R.id.parent_group_name)
        public TextView parentNameView;

        @BindView(R.id.owner_name)
        public TextView ownerNameView;

        @BindView(R.id.email)
        public TextView emailView;

        private StockItemEntry stockItemEntry;
        private OnCardClickListener listener;

        public StockItemViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row reports clicks to onClick, which dispatches on the clicked view's id.
            view.setOnClickListener(this);
        }

        private void onClickListener(OnCardClickListener listener) {
            this.listener = listener;
        }

        private void setItem(final StockItemEntry stockItemEntry, final Context context) {
            // The status icon shares the same onClick and is told apart from the row by its id.
            icStatus.setOnClickListener(this);
            icStatus.setVisibility(View.GONE);
            // Stored so that onClick can pass this entry to the listener.
            this.stockItemEntry = stockItemEntry;
            dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(stockItemEntry.createdAt));
            final StringBuilder builder = new StringBuilder();
            if (Utils.isNotEmpty(stockItemEntry.name)) {
                builder.append(stockItemEntry.name);
            }
            stockName.setText(builder);
            // A null parentGroup is shown as "Primary"; any other value that Utils.isNotEmpty
            // rejects hides the label instead.
            String parentGroup = stockItemEntry.parentGroup == null ? "Primary" : stockItemEntry.parentGroup;
            if (Utils.isNotEmpty(parentGroup)) {
                parentNameView.setText(parentGroup);
                parentNameView.setVisibility(View.VISIBLE);
            } else {
                parentNameView.setVisibility(View.GONE);
            }
            if (Utils.isNotEmpty(stockItemEntry.userName)) {
                // For example, userName "store1" is shown as "By store1", and the email is wrapped
                // in parentheses below.
                String userName = "By " + stockItemEntry.userName;
                ownerNameView.setText(userName);
                ownerNameView.setVisibility(View.VISIBLE);
            } else {
                ownerNameView.setVisibility(View.GONE);
            }
            if (Utils.isNotEmpty(stockItemEntry.userEmail)) {
                String userEmailId = "(" + stockItemEntry.userEmail + ")";
                emailView.setText(userEmailId);
                emailView.setVisibility(View.VISIBLE);
            } else {
                emailView.setVisibility(View.GONE);
            }
            // Status is matched without case, so "REJECTED" and "rejected" both get the rejected
            // icon and skip the sync checks below.
            if ("Rejected".equalsIgnoreCase(stockItemEntry.status)) {
                setEntryStatusView(R.drawable.ic_entry_rejected);
            }

            if (!"Rejected".equalsIgnoreCase(stockItemEntry.status)) {
                // For other statuses the icon follows sync progress: with tallyUpdatedAt 1000 and
                // no error message it shows success, with an error message it shows fail, and with
                // tallyUpdatedAt 0 it shows pending whatever serverUpdatedAt holds.
                if (stockItemEntry.tallyUpdatedAt > 0) {
                    if (!Utils.isNotEmpty(stockItemEntry.tallyErrorMessage)) {
                        setEntryStatusView(R.drawable.ic_entry_success);
                    } else {
                        setEntryStatusView(R.drawable.ic_entry_fail);
                    }
                } else if (stockItemEntry.serverUpdatedAt > 0) {
                    setEntryStatusView(R.drawable.ic_entry_pending);
                } else {
                    setEntryStatusView(R.drawable.ic_entry_pending);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // A view with id complete_layout reports an entry click, the status icon reports a
            // status click, and other ids are ignored.
            if (v != null) {
                switch (v.getId()) {
                    case R.id.complete_layout:
                        listener.onItemEntryClickListener(stockItemEntry);
                        break;
                    case R.id.ic_status:
                        listener.onStatusClickListener(stockItemEntry);
                        break;
                }
            }
        }

        /**
         * Every status branch ends here, so this both sets the drawable and makes the icon visible
         * again after setItem hid it.
         */
        private void setEntryStatusView(final int resource) {
            icStatus.setImageResource(resource);
            icStatus.setVisibility(View.VISIBLE);
        }
    }
}
