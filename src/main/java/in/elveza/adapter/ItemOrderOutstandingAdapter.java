/*
 * Shows a list of customer rows, each with a name, a formatted value and a quantity, and reports a
 * tap on a row to a listener given by the caller. The adapter keeps its own list of rows.
 * setResult, which the constructor also uses, replaces that list wholesale. onBindViewHolder fills
 * a recycled holder from the row at its position and hands it the adapter's listener. The holder
 * remembers the row it last showed, so its click handler can pass that row back.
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

import in.elveza.R;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for list of item order by customers
 */
public class ItemOrderOutstandingAdapter extends RecyclerView.Adapter<ItemOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder> {
    public Context context;
    /**
     * Never null: setResult clears and refills this list instead of replacing it, so the zero
     * branch in getItemCount does not trigger.
     */
    private List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    private CustomerAndAmountDetailClickListener customerAndAmountDetailClickListener;

    public ItemOrderOutstandingAdapter(final Context context, final List<CustomerAndAmount> customerAndAmountList, final CustomerAndAmountDetailClickListener customerAndAmountDetailClickListener) {
        this.context = context;
        setResult(customerAndAmountList);
        this.customerAndAmountDetailClickListener = customerAndAmountDetailClickListener;
    }

    /**
     * Replaces every row with the given list's elements, or with none when the list is null, then
     * rebinds everything. Later changes to the caller's list are not seen, because the elements
     * are added to the adapter's own list.
     */
    public void setResult(final List<CustomerAndAmount> customerAndAmountList) {
        this.customerAndAmountList.clear();
        if (customerAndAmountList != null) {
            this.customerAndAmountList.addAll(customerAndAmountList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so a caller that edits it must also notify the adapter or
     * the view falls out of step.
     */
    public List<CustomerAndAmount> getItemResult() {
        return customerAndAmountList;
    }

    @Override
    public CustomerCustomerAndAmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, and attachToRoot is false so that
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_party_pending_order_item, parent, false);
        return new CustomerCustomerAndAmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerCustomerAndAmountViewHolder customerCustomerAndAmountViewHolder, int i) {
        // i comes from RecyclerView and stays below getItemCount, so no bounds check is needed.
        CustomerAndAmount customerAndAmount = customerAndAmountList.get(i);
        customerCustomerAndAmountViewHolder.setItem(context, customerAndAmount);
        // The listener is passed on each bind because the holder is a static class with no
        // reference to the adapter.
        customerCustomerAndAmountViewHolder.setCustomerAndAmountDetailClickListener(customerAndAmountDetailClickListener);
    }

    @Override
    public int getItemCount() {
        return customerAndAmountList != null ? customerAndAmountList.size() : 0;
    }

    public static class CustomerCustomerAndAmountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.customer_name) public TextView customerName;
        @BindView(R.id.transaction_value) public TextView customerAndAmountValue;
        @BindView(R.id.quantity) public TextView quantityView;
        @BindView(R.id.separator) public View separator;
        private CustomerAndAmount customerAndAmount;
        private CustomerAndAmountDetailClickListener customerAndAmountDetailClickListener;

        public CustomerCustomerAndAmountViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the tap target, and onClick uses whatever row and listener the
            // latest bind set.
            itemView.setOnClickListener(this);
        }

        private void setCustomerAndAmountDetailClickListener(final CustomerAndAmountDetailClickListener customerAndAmountDetailClickListener){
            this.customerAndAmountDetailClickListener = customerAndAmountDetailClickListener;
        }

        private void setItem(final Context context, final CustomerAndAmount customerAndAmount) {
            this.customerAndAmount = customerAndAmount;
            // The quantity text is built from the row's additionalValue and subAdditionalValue and
            // shown after the prefix "Qty: ".
            String quantityString = Item.getQuantityString(context, customerAndAmount.additionalValue, customerAndAmount.subAdditionalValue, true);
            quantityView.setText(String.format("Qty: %s", quantityString));
            customerName.setText(customerAndAmount.customerName);
            customerAndAmountValue.setText(Utils.formatCommaSeperatedNumber(context, customerAndAmount.value));
        }

        @Override
        public void onClick(View view) {
            // If the adapter was built with a null listener, a tap throws here, because the bind
            // step copies that null into this field.
            customerAndAmountDetailClickListener.onCustomerAndAmountDetailClick(customerAndAmount);
        }
    }

    /**
     * Receives the same row object that the adapter's list holds for the tapped position.
     */
    public interface CustomerAndAmountDetailClickListener{
        void onCustomerAndAmountDetailClick(final CustomerAndAmount customerAndAmount);
    }

}
