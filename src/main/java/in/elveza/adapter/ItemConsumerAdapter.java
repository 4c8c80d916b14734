/*
 * Shows one row per consumer or supplier entry of an item: the name, the quantity with its unit,
 * the last date, and the rate with an optional discount. The adapter keeps its own list, filled by
 * setResult. It passes that same list object to every view holder, so a click maps the holder's
 * adapter position back to the entry given to the listener. The consumerOrSupplier string decides
 * whether the date line uses sold or purchased wording.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.ItemConsumerSupplier;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ItemConsumerAdapter extends RecyclerView.Adapter<ItemConsumerAdapter.CustomerViewHolder> {
    public Context context;
    /**
     * Refilled in place by setResult and never reassigned, so view holders that captured this list
     * keep seeing its current contents.
     */
    private List<ItemConsumerSupplier> itemConsumerList = new ArrayList<>();
    private CustomerClickListener customerClickListener;
    /**
     * Compared case-insensitively with "Consumer" on every bind, so it must not be null. Any other
     * value gives the purchase wording.
     */
    private String consumerOrSupplier;

    public ItemConsumerAdapter(final Context context, final List<ItemConsumerSupplier> itemConsumerList,
                               final String consumerOrSupplier, final CustomerClickListener customerClickListener) {
        this.context = context;
        setResult(itemConsumerList);
        this.customerClickListener = customerClickListener;
        this.consumerOrSupplier = consumerOrSupplier;
    }

    /**
     * Clears the list before copying, so a null argument leaves an empty list, then redraws every
     * row.
     */
    public void setResult(final List<ItemConsumerSupplier> itemConsumerSuppliers) {
        itemConsumerList.clear();
        if (itemConsumerSuppliers != null) {
            itemConsumerList.addAll(itemConsumerSuppliers);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changing it without notifying the adapter leaves
     * the rows out of date.
     */
    public List<ItemConsumerSupplier> getItemResult() {
        return itemConsumerList;
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.view_item_consumer, parent, false);
        // The holder gets the adapter's list itself, which lets onClick look up the entry for its
        // position.
        return new CustomerViewHolder(view, customerClickListener,itemConsumerList);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomerViewHolder customerViewHolder, final int position) {
        ItemConsumerSupplier itemConsumerSupplier = itemConsumerList.get(position);
        customerViewHolder.consumerName.setText(itemConsumerSupplier.customerItemName);
        customerViewHolder.quantity.setText(Item.getQuantityUnit(context,
                itemConsumerSupplier.totalQuantity,
                itemConsumerSupplier.totalSubQuantity,
                itemConsumerSupplier.unitStr, true));
        // Example: for "consumer" the first line reads "Last sold: " plus the date, and for
        // "Supplier" it reads "Last pur: ". Both end with a newline, so the rate starts on the
        // next line.
        String lastDate = consumerOrSupplier.equalsIgnoreCase("Consumer") ? "Last sold: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(itemConsumerSupplier.lastDate) + "\n" :
                "Last pur: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(itemConsumerSupplier.lastDate) + "\n";
        String text = lastDate + "Rate: " + Utils.formatCommaSeparatedDecimalNumber(context, itemConsumerSupplier.rate);
        // Example: a rate unit of "kg" turns "Rate: <formatted rate>" into "Rate: <formatted
        // rate>/kg". A null unit adds nothing.
        if (itemConsumerSupplier.rateUnit != null)
            text = text + "/" + itemConsumerSupplier.rateUnit;
        if (itemConsumerSupplier.discount != null && !itemConsumerSupplier.discount.trim().isEmpty()) {
            // The discount must parse as a number here. A zero value such as "0.0" adds no
            // discount text, while "5" adds the at-the-rate string followed by "5% disc".
            if (Double.valueOf(itemConsumerSupplier.discount) != 0.0) {
                text = text + " " + context.getResources().getString(R.string.at_the_rate) +
                        " " + itemConsumerSupplier.discount + "% disc";
            }
        }

        customerViewHolder.lastSaleDateTotalAmount.setText(text);

        // hide the separator after the last item
        if (position == itemConsumerList.size() - 1) {
            customerViewHolder.separator.setVisibility(View.GONE);
        } else {
            // Rows are recycled, so a holder that last showed the final row must get its separator
            // back.
            customerViewHolder.separator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (itemConsumerList != null)
            return itemConsumerList.size();
        return 0;
    }

    /**
     * The view fields are filled by ButterKnife.bind in the constructor, and the whole row is the
     * click target.
     */
    public static class CustomerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.consumer_name)
        public TextView consumerName;
        @BindView(R.id.quantity)
        public TextView quantity;
        @BindView(R.id.last_sale_date_total_amount)
        public TextView lastSaleDateTotalAmount;
        @BindView(R.id.separator)
        public View separator;

        private CustomerClickListener customerClickListener;
        private List<ItemConsumerSupplier> customers;

        public CustomerViewHolder(final View itemView, final CustomerClickListener customerClickListener,
                                  final List<ItemConsumerSupplier> customers) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.customerClickListener = customerClickListener;
            this.customers = customers;
        }
        @Override
        public void onClick(final View v) {
            // The adapter position indexes the shared list, so the row and the entry passed to the
            // listener match. Clicks on a row without a current position are ignored.
            final int position = getAdapterPosition();
            // The size check also skips a position that outlived a setResult call which shrank the
            // shared list.
            if (position == RecyclerView.NO_POSITION || position >= customers.size()) {
                return;
            }
            final ItemConsumerSupplier itemConsumerSupplier = customers.get(position);
            customerClickListener.onCustomerClickListener(itemConsumerSupplier);
        }
    }

    /**
     * Receives the entry behind a tapped row.
     */
    public interface CustomerClickListener {
        void onCustomerClickListener(final ItemConsumerSupplier consumerSupplier);
    }

}
