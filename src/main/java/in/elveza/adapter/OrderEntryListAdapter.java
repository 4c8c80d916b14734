/*
 * Shows a paged list of orders as cards, and OrderViewHolder fills each card from one OrderEntry.
 * The paging base class supplies the items, and DIFF_CALLBACK decides which rows are replaced or
 * redrawn when a new list arrives. On bind, the adapter hands the holder its item, the Context
 * used for colour lookups and the shared OnCardClickListener. The holder calls that listener with
 * its current order when the card or the status icon is tapped. Each bind sets the visibility of
 * every optional view, so a recycled holder does not keep the previous order's icon, tag, owner
 * line or error block.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import java.util.List;

public class OrderEntryListAdapter extends PagedListAdapter<OrderEntry, RecyclerView.ViewHolder> {

    private final OnCardClickListener listener;
    /**
     * Rows are matched by _id, ignoring case. A row counts as changed when its total, date, status
     * or tally sync result differs.
     */
    private static final DiffUtil.ItemCallback<OrderEntry> DIFF_CALLBACK = new DiffUtil.ItemCallback<OrderEntry>() {
        // This calls equalsIgnoreCase on the old item's _id, so that id must be non-null.
        @Override
        public boolean areItemsTheSame(final OrderEntry oldItem, final OrderEntry newItem) {
            return oldItem._id.equalsIgnoreCase(newItem._id);
        }

        @Override
        public boolean areContentsTheSame(final OrderEntry oldItem, final OrderEntry newItem) {
            // Fields not compared here, such as orderStatusTag, userName, orderNo or isOptional,
            // can change without the row being redrawn.
            return oldItem._id.equalsIgnoreCase(newItem._id) &&
                    oldItem.total == newItem.total &&
                    oldItem.date == newItem.date &&
                    java.util.Objects.equals(oldItem.status, newItem.status) &&
                    oldItem.tallyUpdatedAt == newItem.tallyUpdatedAt &&
                    oldItem.tallyInsertSuccess == newItem.tallyInsertSuccess &&
                    java.util.Objects.equals(oldItem.tallyErrorMessage, newItem.tallyErrorMessage);
        }
    };
    /**
     * Passed to each holder on bind for resolving colour resources.
     */
    public Context context;


    public OrderEntryListAdapter(Context context, List<OrderEntry> orderEntryList, OnCardClickListener listener) {
        // Items reach the adapter later through the paging base class; only the diff callback is
        // given here.
        super(DIFF_CALLBACK);
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_entry_list_item, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        // getItem can return null while paging placeholders are shown.
        OrderEntry order = getItem(position);
        if (Utils.isNotEmpty(order)) {
            holder.itemView.setVisibility(View.VISIBLE);
            orderViewHolder.setItem(order, context);
            orderViewHolder.onClickListener(listener);
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the list does not shift.
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.optional_entry)
        public TextView optionalEntryView;
        @BindView(R.id.owner_name)
        public TextView ownerNameView;
        @BindView(R.id.date_view)
        public TextView dateView;
        @BindView(R.id.transaction_value)
        public CustomTextView transactionValue;
        @BindView(R.id.customer_name)
        public TextView customerName;
        @BindView(R.id.layout_error_message)
        public RelativeLayout errorMessageLayout;
        @BindView(R.id.error_message)
        public TextView errorMessageView;
        @BindView(R.id.tag_order_status)
        public TextView orderStatusTag;
        @BindView(R.id.ic_status)
        public ImageView icStatus;
        /**
         * The item last bound, which is passed back to the listener on click.
         */
        private OrderEntry order;
        private OnCardClickListener listener;


        /**
         * Binds the annotated fields to views inside itemView and makes the holder the row's click
         * handler.
         */
        public OrderViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        private void onClickListener(final OnCardClickListener listener) {
            this.listener = listener;
        }

        private void setItem(final OrderEntry order, final Context context) {
            // The status icon is hidden first and is shown again by setEntryStatusView only when a
            // status applies, so a recycled row does not keep the last order's icon.
            icStatus.setOnClickListener(this);
            icStatus.setVisibility(View.GONE);
            this.order = order;
            dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.date));
            if (order.isOptional)
                optionalEntryView.setText("OPTIONAL");
            else
                optionalEntryView.setText("REGULAR");

            // The tag appears only on quotations with a non-empty tag. Its colour changes only for
            // the three known tag values, so any other text keeps whatever colour the view last
            // had.
            if (Utils.isNotEmpty(order.orderStatusTag) && "Quotation".equalsIgnoreCase(order.orderType)) {
                orderStatusTag.setVisibility(View.VISIBLE);
                orderStatusTag.setText(order.orderStatusTag);
                if ("Order In-Progress".equalsIgnoreCase(order.orderStatusTag))
                    orderStatusTag.setTextColor(context.getResources().getColor(R.color.black_support));
                else if ("Order Failed".equalsIgnoreCase(order.orderStatusTag))
                    orderStatusTag.setTextColor(context.getResources().getColor(R.color.error_main));
                else if ("Order Success".equalsIgnoreCase(order.orderStatusTag))
                    orderStatusTag.setTextColor(context.getResources().getColor(R.color.success_main));
            } else
                orderStatusTag.setVisibility(View.GONE);

            // Example: partyId "P1" and orderNo "42" give "P1\nOrder No: 42". With only orderNo
            // set, the text is "Order No: 42" with no leading break.
            StringBuilder builder = new StringBuilder();
            if (Utils.isNotEmpty(order.partyId))
                builder.append(order.partyId);
            if (Utils.isNotEmpty(order.orderNo)) {
                if (Utils.isNotEmpty(builder.toString()))
                    builder.append("\n");
                builder.append("Order No: ").append(order.orderNo);
            }

            customerName.setText(builder);
            transactionValue.setTextAmount(order.total);
            if (order.userName != null) {
                String ownerName = "By " + order.userName;
                ownerNameView.setText(ownerName);
                ownerNameView.setVisibility(View.VISIBLE);
            } else {
                ownerNameView.setVisibility(View.GONE);
            }

            //status icon is shown only for orders that are not quotations
            if (!"Quotation".equalsIgnoreCase(order.orderType)) {
                if ("Rejected".equalsIgnoreCase(order.status)) {
                    //order rejected
                    setEntryStatusView(R.drawable.ic_entry_rejected);
                }
                // From dataVersion 3 on, non-rejected orders show the tally result: success or
                // fail once tallyUpdatedAt is positive, and otherwise the pending icon whether or
                // not serverUpdatedAt is set. Below version 3, only rejected orders get an icon.
                if (order.dataVersion >= 3
                        && !"Rejected".equalsIgnoreCase(order.status)) {
                    if (order.tallyUpdatedAt > 0) {
                        if (order.tallyInsertSuccess) {
                            setEntryStatusView(R.drawable.ic_entry_success);
                        } else {
                            setEntryStatusView(R.drawable.ic_entry_fail);
                        }
                    } else if (order.serverUpdatedAt > 0) {
                        setEntryStatusView(R.drawable.ic_entry_pending);
                    } else {
                        setEntryStatusView(R.drawable.ic_entry_pending);
                    }
                }
            }

            // This check does not depend on order type or status: any order with a failed tally
            // sync shows its error message.
            if (order.tallyUpdatedAt > 0 && !order.tallyInsertSuccess) {
                errorMessageLayout.setVisibility(View.VISIBLE);
                errorMessageView.setText(order.tallyErrorMessage);
            } else {
                errorMessageLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(final View view) {
            // The view id picks the callback: complete_layout goes to the card callback, ic_status
            // to the status callback, and other ids do nothing. A bind must have set listener
            // before a click arrives.
            if (view != null) {
                switch (view.getId()) {
                    case R.id.complete_layout:
                        listener.onOrderClickListener(order);
                        break;
                    case R.id.ic_status:
                        listener.onStatusClickListener(order);
                        break;
                }
            }
        }

        /**
         * Every icon path goes through here, so the image and its visibility always change
         * together.
         */
        private void setEntryStatusView(final int resourceId) {
            icStatus.setImageResource(resourceId);
            icStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both methods receive the OrderEntry last bound to the tapped holder.
     */
    public interface OnCardClickListener {
        void onOrderClickListener(OrderEntry item);

        void onStatusClickListener(OrderEntry item);
    }
}
