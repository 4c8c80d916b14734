/*
 * Lists customers by name and alias in a RecyclerView and forwards row taps to a listener given at
 * construction. Each holder receives that same listener when it is created, while onBindViewHolder
 * only swaps the customer the holder shows and reports.
 */
package in.elveza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.elveza.R;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.CustomerViewHolder> {

    private final List<Customer> customers = new ArrayList<>();
    private final CustomerClickListener listener;

    public CustomerListAdapter(final CustomerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents with a copy of the given list. Input that fails Utils.isNotEmpty
     * leaves the adapter empty, and every row is refreshed in both cases.
     */
    public void setResult(final List<Customer> customers) {
        this.customers.clear();
        if (Utils.isNotEmpty(customers))
            this.customers.addAll(customers);
        notifyDataSetChanged();
    }

    /**
     * Hands out the internal list itself, so changes made through it bypass notifyDataSetChanged.
     */
    public List<Customer> getItemResult() {
        return customers;
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customer_item, parent, false);
        return new CustomerViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position) {
        holder.setCustomer(customers.get(position));
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    public static class CustomerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.customer_name)
        public TextView customerName;
        @BindView(R.id.alias)
        public TextView aliasView;
        @BindView(R.id.separator)
        public View separator;
        private Customer customer;
        private final CustomerClickListener listener;

        /**
         * The click handler is registered only once, here. onClick reads whichever customer was
         * bound last, and a null listener makes taps do nothing.
         */
        public CustomerViewHolder(final View itemView, final CustomerClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            if (listener != null)
                listener.onCustomerClickListener(customer);
        }

        public void setCustomer(final Customer customer) {
            this.customer = customer;
            customerName.setText(customer.realmGet$name());
            // Customer.getAliasName receives the raw alias, which may be null, and visibility is
            // decided from its result rather than from the alias field.
            String alias = Customer.getAliasName(customer.realmGet$alias(), customer.realmGet$name());
            // Both branches set visibility, so a recycled holder never keeps showing an alias from
            // an earlier customer.
            if (Utils.isNotEmpty(alias)) {
                aliasView.setText(alias);
                aliasView.setVisibility(View.VISIBLE);
            } else {
                aliasView.setVisibility(View.GONE);
            }
        }
    }

    public interface CustomerClickListener {
        void onCustomerClickListener(final Customer customer);
    }
}
