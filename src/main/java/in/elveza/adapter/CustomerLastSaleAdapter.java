/*
 * Shows customers in a RecyclerView, each with a name, a last sale date and an optional alias, and
 * reports a tapped customer to a callback. setResult copies the given customers into the adapter's
 * own list and refreshes it. onBindViewHolder gives each row holder its customer and the shared
 * listener, and the holder's click handler passes that stored customer back out.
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
import in.elveza.pojo.realm.Customer;

import java.util.ArrayList;
import java.util.List;

public class CustomerLastSaleAdapter extends RecyclerView.Adapter<CustomerLastSaleAdapter.CustomerCustomerViewHolder> {

    public Context context;
    private List<Customer> customerList = new ArrayList<>();
    private final LayoutInflater inflater;
    private CustomerClickListener customerClickListener;

    public CustomerLastSaleAdapter(final Context context, final List<Customer> customerList, final CustomerClickListener customerClickListener) {
        this.context = context;
        setResult(customerList);
        inflater = LayoutInflater.from(context);
        this.customerClickListener = customerClickListener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until setResult runs again. A null argument leaves the list empty and still
     * refreshes every row.
     */
    public void setResult(final List<Customer> customerList) {
        this.customerList.clear();
        if (customerList != null)
            this.customerList.addAll(customerList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy, so edits made through it change what the adapter
     * shows without any notify call.
     */
    public List<Customer> getItemResult() {
        return customerList;
    }

    @NonNull
    @Override
    public CustomerCustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customer_last_sale_item, parent, false);
        return new CustomerCustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerCustomerViewHolder customerCustomerViewHolder, int position) {
        // Each bind overwrites the holder's stored customer, so a click always reports the row
        // that holder currently shows.
        customerCustomerViewHolder.setItem(customerList.get(position), position, customerList.size());
        customerCustomerViewHolder.setCustomerClickListener(customerClickListener);
    }

    @Override
    public int getItemCount() {
        if (customerList != null)
            return customerList.size();
        else return 0;
    }

    /**
     * Keeps the customer it was last bound to, so the click handler registered once on the whole
     * row in the constructor can report it.
     */
    public static class CustomerCustomerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.customer_name)
        public TextView customerNameView;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.alias)
        public TextView aliasView;

        @BindView(R.id.separator)
        public View separator;

        private Customer customer;
        private CustomerClickListener customerClickListener;

        public CustomerCustomerViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void setCustomerClickListener(final CustomerClickListener customerClickListener) {
            this.customerClickListener = customerClickListener;
        }

        private void setItem(final Customer customer, final int position, final int size) {
            this.customer = customer;
            //initial text view item[Last Sale] set Text
            customerNameView.setText(customer.realmGet$name());
            // A lastSaleDate of zero or less counts as no sale and hides the date. Both branches
            // set visibility because a recycled holder would otherwise keep the previous row's
            // state.
            if (customer.realmGet$lastSaleDate() > 0) {
                date.setVisibility(View.VISIBLE);
                date.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(customer.realmGet$lastSaleDate()));
            } else date.setVisibility(View.GONE);

            // The alias line appears only when alias has non-whitespace text. For example, an
            // alias of "  " is empty after trim, so the view is hidden.
            if (customer.realmGet$alias() != null && !customer.realmGet$alias().trim().isEmpty()) {
                aliasView.setText(Customer.getAliasName(customer.realmGet$alias(), customer.realmGet$name()));
                aliasView.setVisibility(View.VISIBLE);
            } else {
                aliasView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            customerClickListener.onCustomerClickListener(customer);
        }
    }

    public interface CustomerClickListener {
        void onCustomerClickListener(final Customer invoice);
    }
}
