/*
 * Shows party rows, each with a customer name, a formatted value and a quantity, and forwards a
 * tap on a row to a listener given by the caller. setResult, which the constructor also calls,
 * copies the caller's rows into an adapter-owned list and redraws everything. Each bind fills a
 * recycled holder from the row at its position and gives it the adapter's listener. The holder
 * keeps that row so onClick can hand it back.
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
 * Adapter for list of item order party
 */
public class ItemPartyOrderOutstandingAdapter extends RecyclerView.Adapter<ItemPartyOrderOutstandingAdapter.CustomerCustomerAndAmountViewHolder> {
    public Context context;
    /**
     * Stays non-null for the adapter's life, because setResult only clears and refills it. The
     * null test in getItemCount therefore always takes its size branch.
     */
    private List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    private CustomerAndAmountDetailClickListener customerAndAmountDetailClickListener;

    public ItemPartyOrderOutstandingAdapter(final Context context, final List<CustomerAndAmount> customerAndAmountList, final CustomerAndAmountDetailClickListener customerAndAmountDetailClickListener) {
        this.context = context;
        setResult(customerAndAmountList);
        this.customerAndAmountDetailClickListener = customerAndAmountDetailClickListener;
    }

    /**
     * A null argument leaves the list empty. Otherwise the elements are added to the adapter's own
     * list, so later edits to the caller's list are not reflected.
     */
    public void setResult(final List<CustomerAndAmount> customerAndAmountList) {
        this.customerAndAmountList.clear();
        if (customerAndAmountList != null) {
            this.customerAndAmountList.addAll(customerAndAmountList);
        }
        notifyDataSetChanged();
    }

    /**
     * This is the live internal list, not a copy. Edits through it need a matching notify call to
     * keep the view in step.
     */
    public List<CustomerAndAmount> getItemResult() {
        return customerAndAmountList;
    }

    @Override
    public CustomerCustomerAndAmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every viewType, and it is inflated without attaching so RecyclerView
        // can add it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_party_pending_order_item, parent, false);
        return new CustomerCustomerAndAmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerCustomerAndAmountViewHolder customerCustomerAndAmountViewHolder, int i) {
        // The position comes from RecyclerView and is always below getItemCount.
        CustomerAndAmount customerAndAmount = customerAndAmountList.get(i);
        customerCustomerAndAmountViewHolder.setItem(context, customerAndAmount);
        // The static holder cannot reach the adapter's listener, so it is handed over again on
        // every bind.
        customerCustomerAndAmountViewHolder.setCustomerAndAmountDetailClickListener(customerAndAmountDetailClickListener);
    }

    @Override
    public int getItemCount() {
        return customerAndAmountList != null ? customerAndAmountList.size() : 0;
    }

    /**
     * Receives the exact row instance stored at the tapped position.
     */
    public interface CustomerAndAmountDetailClickListener{
        void onCustomerAndAmountDetailClick(final CustomerAndAmount customerAndAmount);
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
            // The whole row view triggers onClick with the row and listener from the most recent
            // bind.
            itemView.setOnClickListener(this);
        }

        private void setCustomerAndAmountDetailClickListener(final CustomerAndAmountDetailClickListener customerAndAmountDetailClickListener){
            this.customerAndAmountDetailClickListener = customerAndAmountDetailClickListener;
        }

        private void setItem(final Context context, final CustomerAndAmount customerAndAmount) {
            this.customerAndAmount = customerAndAmount;
            // The quantity text comes from additionalValue and subAdditionalValue and is displayed
            // behind "Qty: ".
            String quantityString = Item.getQuantityString(context, customerAndAmount.additionalValue, customerAndAmount.subAdditionalValue, true);
            quantityView.setText(String.format("Qty: %s", quantityString));
            customerName.setText(customerAndAmount.customerName);
            customerAndAmountValue.setText(Utils.formatCommaSeperatedNumber(context, customerAndAmount.value));
        }

        @Override
        public void onClick(View view) {
            // A null listener given to the adapter reaches this field through binding, and a tap
            // then throws a NullPointerException.
            customerAndAmountDetailClickListener.onCustomerAndAmountDetailClick(customerAndAmount);
        }
    }

}
