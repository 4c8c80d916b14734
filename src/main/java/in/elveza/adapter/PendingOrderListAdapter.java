/*
 * Lists pending orders from a map keyed by customer id, one row per key. setResult holds the map
 * and copies its keys into a list. A position selects a key from that list, and the key looks up
 * the row's CustomerAndAmount. The holder displays quantity, name, date and pending amount, and a
 * tap passes the stored order to the listener.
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
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingOrderListAdapter extends RecyclerView.Adapter<PendingOrderListAdapter.CustomerPendingOrderViewHolder> {

    /**
     * Replaced as a whole by setResult rather than cleared, so the adapter never empties a map the
     * caller still uses.
     */
    private Map<String, CustomerAndAmount> pendingOrderMap = new HashMap<>();
    /**
     * Gives each key a position. Row order is the iteration order of the map's keySet at setResult
     * time; a LinkedHashMap keeps insertion order, while a HashMap promises no order.
     */
    private List<String> customeIdList = new ArrayList<>();
    private PendingOrderDetailClickListener pendingOrderDetailClickListener;
    public Context context;

    public PendingOrderListAdapter(final Context context, final Map<String, CustomerAndAmount> pendingSalesOrders, final PendingOrderDetailClickListener pendingOrderDetailClickListener) {

        this.context = context;
        setResult(pendingSalesOrders);
        this.pendingOrderDetailClickListener = pendingOrderDetailClickListener;
    }

    public void setResult(final Map<String, CustomerAndAmount> pendingSalesOrders) {

        // Clear old data
        this.pendingOrderMap = new HashMap<>();
        // Emptied before refilling so keys from an earlier map do not linger.
        this.customeIdList.clear();

        // Add new data
        if (pendingSalesOrders != null) {

            // The caller's map is held by reference, not copied. With null input an empty map is
            // held and the count is 0.
            this.pendingOrderMap = pendingSalesOrders;
            // The keys are a snapshot; entries added to the map afterwards get no position until
            // setResult is called again.
            this.customeIdList.addAll(pendingSalesOrders.keySet());
        }

        // Populate new data
        notifyDataSetChanged();
    }

    /**
     * Returns the map the adapter holds, which may be the caller's own instance.
     */
    public Map<String, CustomerAndAmount> getItemResult() {

        return pendingOrderMap;
    }

    @Override
    public CustomerPendingOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pending_order_item, parent, false);
        return new CustomerPendingOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerPendingOrderViewHolder customerPendingOrderViewHolder, int position) {

        //Get data at particular index position
        String customerId = customeIdList.get(position);
        // If the key maps to null, setItem skips the value and the holder keeps what it showed
        // before.
        CustomerAndAmount pendingOrder = pendingOrderMap.get(customerId);

        //Bind data
        customerPendingOrderViewHolder.setItem(context, pendingOrder);
        // Set on every bind because holders are reused across rows.
        customerPendingOrderViewHolder.setPendingOrderDetailClickListener(pendingOrderDetailClickListener);
    }

    @Override
    public int getItemCount() {

        // Counts the map's entries; after setResult this matches the number of keys in
        // customeIdList.
        if(pendingOrderMap!=null){
            return pendingOrderMap.size();
        }else{
            return 0;
        }
    }

    public interface PendingOrderDetailClickListener{

        void onPendingOrderDetailClick(final CustomerAndAmount pendingOrder);
    }

    public static class CustomerPendingOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.custom_id)
        public TextView customerName;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.item_name)
        public TextView itemName;

        @BindView(R.id.pending_amount)
        public TextView pendingAmount;

        @BindView(R.id.quantity)
        public TextView quantityView;

        @BindView(R.id.separator)
        public View separator;

        private PendingOrderDetailClickListener pendingOrderDetailClickListener;

        private CustomerAndAmount pendingOrder;

        public CustomerPendingOrderViewHolder(final View itemView) {

            super(itemView);
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(this);
        }

        private void setPendingOrderDetailClickListener(final PendingOrderDetailClickListener pendingOrderDetailClickListener){

            this.pendingOrderDetailClickListener = pendingOrderDetailClickListener;
        }

        private void setItem(final Context context, CustomerAndAmount pendingOrder){

            if(pendingOrder != null) {

                this.pendingOrder = pendingOrder;

                // Item.getQuantityString turns the two quantity fields into a single display
                // string.
                String quantityString = Item.getQuantityString(context, pendingOrder.additionalValue, pendingOrder.subAdditionalValue, true);
                quantityView.setText(quantityString);


                // With no name, the name text is cleared.
                if(pendingOrder.customerName != null) {
                    // Holds an empty string when customerName is null, so a reused holder does not
                    // keep the previous customer's name.
                    customerName.setText(String.valueOf(pendingOrder.customerName));
                } else {
                    customerName.setText("");
                }

                // The order date, formatted by DateTimeUtils, follows the "Date: " label.
                String dateString = "Date: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(pendingOrder.date);
                date.setText(dateString);

                // For example, if the formatter returns "2,500", the text reads "Pending Amount:
                // 2,500".
                String pendingAmountString = "Pending Amount: " + Utils.formatCommaSeperatedNumber(context, pendingOrder.value);
                pendingAmount.setText(pendingAmountString);

                // The item-name view is hidden in every bound row.
                itemName.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {

            // Sends the order from the last non-null setItem call.
            pendingOrderDetailClickListener.onPendingOrderDetailClick(pendingOrder);
        }
    }
}
