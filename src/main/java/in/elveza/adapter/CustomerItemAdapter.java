/*
 * Shows a list of ItemConsumerSupplier entries in a RecyclerView. Each row shows the entry's item
 * name, its total quantity, and two lines giving the last date and the rate. setResult copies
 * entries into the adapter's own list and refreshes all rows. On each bind, the adapter passes the
 * entry, its position and the list size to the holder's setItem, which formats every text, and
 * then hands the holder the click listener. A click reports the entry most recently bound to that
 * holder.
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
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.ItemConsumerSupplier;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomerItemAdapter extends RecyclerView.Adapter<CustomerItemAdapter.CustomerViewHolder> {

    public Context context;
    private final LayoutInflater inflater;
    private List<ItemConsumerSupplier> itemConsumerSupplierList = new ArrayList<>();
    private ItemClickListener itemClickListener;
    /**
     * Compared case-insensitively with "Sales" when rows are bound. Any other non-null value gets
     * the "Last pur:" wording.
     */
    private String salesOrPurchase;

    public CustomerItemAdapter(Context context, final List<ItemConsumerSupplier> itemConsumerSupplierList, final String salesOrPurchase, final ItemClickListener itemClickListener){
        this.context = context;
        // Runs before the other fields are set; this is harmless because setResult only touches
        // the list.
        setResult(itemConsumerSupplierList);
        this.inflater = LayoutInflater.from(context);
        this.salesOrPurchase = salesOrPurchase;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Copies the entries rather than keeping the caller's list. A null argument leaves the adapter
     * empty.
     */
    public void setResult(final List<ItemConsumerSupplier> customers) {
        this.itemConsumerSupplierList.clear();
        if(customers != null) this.itemConsumerSupplierList.addAll(customers);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list; edits made through it need a notify call before they show.
     */
    public List<ItemConsumerSupplier> getItemResult(){
        return itemConsumerSupplierList;
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customer_item_adapter, parent, false);
        CustomerViewHolder viewHolder = new CustomerViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, int position) {

        holder.setItem(itemConsumerSupplierList.get(position), position, salesOrPurchase, context, itemConsumerSupplierList.size());
        // The listener is set on every bind, so a recycled holder always carries the adapter's
        // current one.
        holder.setItemClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        if (itemConsumerSupplierList != null) {
            return itemConsumerSupplierList.size();
        } else {
            return 0;
        }
    }

    public static class CustomerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_name)
        public TextView itemName;

        @BindView(R.id.last_sale_date_and_amount)
        public TextView lastSaleDateAndAmount;

        @BindView(R.id.separator)
        public View separator;

        @BindView(R.id.quantity)
        public TextView quantity;

        /**
         * The entry from the latest setItem. onClick reports this value, so it has to be refreshed
         * on every bind.
         */
        private ItemConsumerSupplier itemConsumerSupplier;
        private ItemClickListener itemClickListener;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void setItemClickListener(final ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Builds the row from one entry. For example, for sales with rateUnit "kg" and discount
         * "5", the second text reads "Last sold: <date>", then on the next line "Rate: <formatted
         * rate> / kg <at_the_rate text> 5% disc".
         */
        private void setItem(final ItemConsumerSupplier item, final int position, final String salesOrPurchase, final Context context, final int listSize) {
            itemConsumerSupplier = item;
            itemName.setText(item.customerItemName);
            // Item.getQuantityUnit combines the main and sub quantities with the unit string into
            // the single quantity text.
            quantity.setText(Item.getQuantityUnit(context, item.totalQuantity, item.totalSubQuantity, item.unitStr, true));
            String text = salesOrPurchase.equalsIgnoreCase("Sales")?
                    "Last sold: "+DateTimeUtils.formatDateTimeInDDMMMYYFormat(itemConsumerSupplier.lastDate) +
                            "\n" : "Last pur: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(itemConsumerSupplier.lastDate) + "\n";
            text += "Rate: " + Utils.formatCommaSeparatedDecimalNumber(context, item.rate);
            if(item.rateUnit != null) text += " / " +item.rateUnit;
            // The discount suffix is added only when the string is non-null, not blank, and parses
            // to a non-zero number. So "0" or "0.00" add nothing.
            if (item.discount!=null && !item.discount.trim().isEmpty() && Double.valueOf(item.discount)!=0) {
                text += " " + context.getResources().getString(R.string.at_the_rate)
                        + " " + item.discount + "% disc";
            }

            lastSaleDateAndAmount.setText(text);
            // Hides the divider only under the last row. It is reset to VISIBLE otherwise because
            // holders are reused at other positions.
            if (position == listSize - 1) {
                separator.setVisibility(View.GONE);
            } else {
                separator.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // No listener is set until the first bind, so a click before that is ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClickListener(itemConsumerSupplier);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClickListener(final ItemConsumerSupplier itemConsumerSupplier);

    }
}
