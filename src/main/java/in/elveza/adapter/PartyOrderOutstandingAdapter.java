/*
 * Shows a list of CustomerAndAmount rows, each with name, quantity and amount, and reports row
 * taps to a listener. setResult refills the adapter's own list and refreshes the view.
 * onBindViewHolder gives each recycled holder the row's item and the shared listener. A tap on a
 * row sends that item back to the listener.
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
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class PartyOrderOutstandingAdapter extends RecyclerView.Adapter<PartyOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder> {

    /**
     * The adapter owns this list: setResult adds the caller's elements to it instead of holding
     * the caller's list, so positions always index this list.
     */
    private List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    private CustomerAndAmountDetailClickListener customerAndAmountDetailClickListener;
    public Context context;

    public PartyOrderOutstandingAdapter(final Context context, final List<CustomerAndAmount> customerAndAmounts, final CustomerAndAmountDetailClickListener customerAndAmountsLineItemClickListener) {

        this.context = context;
        // Going through setResult makes a null list give an empty adapter with a count of 0.
        setResult(customerAndAmounts);
        this.customerAndAmountDetailClickListener = customerAndAmountsLineItemClickListener;
    }

    public void setResult(final List<CustomerAndAmount> customerAndAmounts) {

        // Clearing first means each call replaces all rows rather than appending; duplicates in
        // the input show up as separate rows.
        this.customerAndAmountList.clear();
        if(customerAndAmounts != null) {
            this.customerAndAmountList.addAll(customerAndAmounts);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy; edits made through it are not shown until the
     * adapter is notified.
     */
    public List<CustomerAndAmount> getItemResult() {

        return customerAndAmountList;
    }


    @Override
    public CustomerCustomerAndAmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_party_pending_order_item, parent, false);
        return new CustomerCustomerAndAmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerCustomerAndAmountViewHolder customerCustomerAndAmountViewHolder, int position) {

        CustomerAndAmount customerAndAmount = customerAndAmountList.get(position);

        // Both the item and the listener are set on every bind because holders are reused;
        // overwriting the stored item makes a tap report the row now shown.
        customerCustomerAndAmountViewHolder.setItem(context, customerAndAmount);
        customerCustomerAndAmountViewHolder.setCustomerAndAmountDetailClickListener(customerAndAmountDetailClickListener);
    }

    @Override
    public int getItemCount() {

        if(customerAndAmountList!=null){
            return customerAndAmountList.size();
        }else{
            return 0;
        }
    }

    public interface CustomerAndAmountDetailClickListener{

        void onCustomerAndAmountDetailClick(final CustomerAndAmount customerAndAmount);
    }

    public static class CustomerCustomerAndAmountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        @BindView(R.id.customer_name)
        public TextView customerName;

        @BindView(R.id.transaction_value)
        public CustomTextView customerAndAmountValue;

        @BindView(R.id.quantity)
        public TextView quantityView;

        @BindView(R.id.separator)
        public View separator;

        private CustomerAndAmountDetailClickListener customerAndAmountDetailClickListener;

        private CustomerAndAmount customerAndAmount;

        public CustomerCustomerAndAmountViewHolder(final View itemView) {

            super(itemView);
            ButterKnife.bind(this,itemView);

            // The whole row is the tap target, handled by this holder's onClick.
            itemView.setOnClickListener(this);
        }

        private void setCustomerAndAmountDetailClickListener(final CustomerAndAmountDetailClickListener customerAndAmountDetailClickListener){

            this.customerAndAmountDetailClickListener = customerAndAmountDetailClickListener;
        }

        private void setItem(final Context context, final CustomerAndAmount customerAndAmount){

            this.customerAndAmount = customerAndAmount;

            // Prefixes the formatted additionalValue with "Qty: "; for example, if the formatter
            // returns "1,200", the text reads "Qty: 1,200".
            String quantityText = String.format("Qty: %s", Utils.formatCommaSeperatedNumberForQuantity(context, customerAndAmount.additionalValue, true));
            quantityView.setText(quantityText);

            customerName.setText(customerAndAmount.customerName);

            // The amount goes through CustomTextView, which controls how the decimals in value are
            // displayed.
            customerAndAmountValue.setAmountWithDecimalIfForced(customerAndAmount.value);
        }

        @Override
        public void onClick(View v) {

            // Passes the item stored by the most recent setItem, which is the row this holder
            // currently shows.
            customerAndAmountDetailClickListener.onCustomerAndAmountDetailClick(customerAndAmount);
        }
    }
}
