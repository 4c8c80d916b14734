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
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists pending sales bills, one CustomerAndAmount per row showing name and amount, and reports
 * taps to a listener. setResult copies the given items into the adapter's list and refreshes the
 * view. Binding hands each holder its item and the listener. A tap passes the item back, but only
 * when a listener has been set.
 */
public class PendingSalesBillAdapter extends RecyclerView.Adapter<PendingSalesBillAdapter.CustomerViewHolder> {

    private List<CustomerAndAmount> pendingBillList = new ArrayList<>();
    private CustomerClickListener customerClickListener;
    public Context context;
    private final LayoutInflater inflater;

    public PendingSalesBillAdapter(final Context context, final List<CustomerAndAmount> pendingBillArray, final CustomerClickListener customerClickListener) {

        this.context = context;
        // Called before the listener is assigned; a null list leaves the adapter empty.
        setResult(pendingBillArray);
        inflater = LayoutInflater.from(context);
        this.customerClickListener = customerClickListener;
    }

    public void setResult(final List<CustomerAndAmount> customers) {

        // Clearing and then adding replaces every row; null input leaves the list empty with a
        // count of 0.
        pendingBillList.clear();
        if(customers != null) {
            pendingBillList.addAll(customers);
        }
        notifyDataSetChanged();
    }

    public List<CustomerAndAmount> getItemResult() {

        // Returns the internal list itself, not a copy.
        return pendingBillList;
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pending_sales_bill_item, parent, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder customerViewHolder, int position) {

        // The item and the listener are reassigned on each bind, so a reused holder reports the
        // row it currently shows.
        customerViewHolder.setItem(pendingBillList.get(position), context);
        customerViewHolder.setClickListener(customerClickListener);
    }

    @Override
    public int getItemCount() {

        if(pendingBillList != null) {

            return pendingBillList.size();

        } else {

            return 0;
        }
    }

    public interface CustomerClickListener {

        void onCustomerClickListener(final CustomerAndAmount customerAndAmount);
    }

    public static class CustomerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.customer_name)
        public TextView customerName;

        @BindView(R.id.transaction_value)
        public CustomTextView valueView;

        private CustomerClickListener customerClickListener;

        private CustomerAndAmount customerAndAmount;

        public CustomerViewHolder(final View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        private void setItem(final CustomerAndAmount item, final Context context) {

            // Stored so that onClick can report this row's item.
            customerAndAmount = item;

            customerName.setText(item.customerName);

            // The amount is rendered through CustomTextView's setTextAmount.
            valueView.setTextAmount(item.value);
        }

        private void setClickListener(final CustomerClickListener clickListener) {

            customerClickListener = clickListener;
        }

        @Override
        public void onClick(View v) {

            // With no listener set, a tap does nothing instead of failing.
            if(customerClickListener != null) {

                customerClickListener.onCustomerClickListener(customerAndAmount);
            }
        }
    }
}
