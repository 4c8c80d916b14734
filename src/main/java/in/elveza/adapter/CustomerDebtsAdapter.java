/*
 * Shows customer debts in a RecyclerView, one CustomerDebts entry per row: its bill number, its
 * amount after the rs string, and its date with the age in days. setResult copies entries into the
 * adapter's own list and refreshes the whole view, and onBindViewHolder reads that list by
 * position. Every view holder keeps a reference to the same list instance. A click looks up its
 * entry there and passes it to the listener given to the constructor.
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
import in.elveza.pojo.CustomerDebts;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class CustomerDebtsAdapter extends RecyclerView.Adapter<CustomerDebtsAdapter.CustomerDebtsViewHolder> {

    public Context context;
    private final LayoutInflater inflater;
    /**
     * This list is never reassigned, only cleared and refilled. Because of that, the reference
     * handed to each view holder stays valid across setResult calls.
     */
    private List<CustomerDebts> customerDebtsList = new ArrayList<>();
    private CustomerDebtsItemClickListener customerDebtsItemClickListener;

    public CustomerDebtsAdapter(Context context, final List<CustomerDebts> customerDebtsList, final CustomerDebtsItemClickListener customerDebtsItemClickListener){
        this.context = context;
        // Runs before the inflater and listener are assigned. No RecyclerView is attached yet, so
        // the notify call inside it reaches no observer.
        setResult(customerDebtsList);
        this.inflater = LayoutInflater.from(context);
        this.customerDebtsItemClickListener = customerDebtsItemClickListener;

    }

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to salesList do
     * not reach the adapter. A null list leaves the adapter empty.
     */
    public void setResult(final List<CustomerDebts> salesList) {
        this.customerDebtsList.clear();
        if(salesList != null) this.customerDebtsList.addAll(salesList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy. Changing it without notifying the adapter leaves
     * the rows out of step with the data.
     */
    public List<CustomerDebts> getItemResult(){
        return  customerDebtsList;
    }

    @Override
    public CustomerDebtsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customer_debtors_item, parent, false);
        // The holder gets the adapter's list and listener once, at creation, and keeps them for as
        // long as it is recycled.
        CustomerDebtsViewHolder viewHolder = new CustomerDebtsViewHolder(itemView, customerDebtsList, customerDebtsItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomerDebtsViewHolder holder, int position) {
        CustomerDebts cst;
        cst = customerDebtsList.get(position);
        holder.customerName.setText(cst.billNo);
        holder.debtValue.setText(context.getResources().getString(R.string.rs)+" "+cst.debtValue);
        DateTime dt = new DateTime(cst.date);
        // Counts whole calendar days from the entry's date to today's date. For example, a debt
        // dated the 3rd and viewed on the 10th shows "7 Days", and a future date gives a negative
        // count.
        int daysAgo = Days.daysBetween(dt.toLocalDate(), new DateTime().toLocalDate()).getDays();
        holder.date.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(cst.date)+" | "+(String.valueOf(daysAgo))+" Days");
        // Hides the divider under the last row only. The else branch matters because a recycled
        // holder may still carry GONE from when it was last in the list.
        if (position == customerDebtsList.size() - 1) {
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.separator.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        if (customerDebtsList != null) {
            return customerDebtsList.size();
        } else {
            return 0;
        }
    }

    public static class CustomerDebtsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.customer_name)
        public TextView customerName;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.debt_value)
        public TextView debtValue;

        @BindView(R.id.separator)
        public View separator;
        private List<CustomerDebts> customerDebtsList;
        private CustomerDebtsItemClickListener customerDebtsItemClickListener;

        public CustomerDebtsViewHolder(View itemView, final List<CustomerDebts> customerDebtsList, final CustomerDebtsItemClickListener customerDebtsItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.customerDebtsList = customerDebtsList;
            this.customerDebtsItemClickListener = customerDebtsItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // Looks the entry up by adapter position in the adapter's shared list.
            int position = getAdapterPosition();
            // NO_POSITION means the row is being removed or the data changed before the next
            // layout. The click is ignored in that case rather than indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return;
            CustomerDebts customerDebts = customerDebtsList.get(position);
            customerDebtsItemClickListener.onCustomerDebtsItemClickListener(customerDebts);

        }
    }

    public interface CustomerDebtsItemClickListener {
        void onCustomerDebtsItemClickListener(final CustomerDebts customerDebts);

    }
}
