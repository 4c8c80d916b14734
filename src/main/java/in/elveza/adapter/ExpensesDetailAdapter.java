/*
 * setResult copies the caller's list and refreshes every row. onBindViewHolder writes each
 * ledger's name and amount into the shared view_expenses_detail_item layout, hides that layout's
 * date view, and drops the separator under the last row. It also sets a click listener on every
 * bind that captures the row shown, so recycled views report the right ledger.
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
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Expense ledgers of a group with their amount for the period. A tap hands the ledger to the
 * listener.
 */
public class ExpensesDetailAdapter extends RecyclerView.Adapter<ExpensesDetailAdapter.ExpensesViewHolder> {

    public Context context;
    private final List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    private final ExpensesItemClickListener expensesItemClickListener;

    /**
     * A null listener leaves taps doing nothing.
     */
    public ExpensesDetailAdapter(final Context context, final List<CustomerAndAmount> customerAndAmountList, final ExpensesItemClickListener expensesItemClickListener) {
        this.context = context;
        this.expensesItemClickListener = expensesItemClickListener;
        setResult(customerAndAmountList);
    }

    /**
     * Copies the rows, so the screen's own list can change without affecting what is shown. A null
     * list empties the adapter.
     */
    public void setResult(final List<CustomerAndAmount> customerAndAmountList) {
        // The copy keeps the shown rows fixed until setResult is called again.
        final List<CustomerAndAmount> copy = customerAndAmountList == null ? new ArrayList<>() : new ArrayList<>(customerAndAmountList);
        this.customerAndAmountList.clear();
        this.customerAndAmountList.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public ExpensesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_expenses_detail_item, parent, false);
        return new ExpensesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpensesViewHolder holder, int position) {
        final CustomerAndAmount customerAndAmount = customerAndAmountList.get(position);
        holder.customerName.setText(customerAndAmount.customerName);
        // CustomTextView decides how many decimals the amount shows.
        holder.transactionValue.setAmountWithDecimalIfForced(customerAndAmount.value);
        // These rows carry no date.
        holder.date.setVisibility(View.GONE);
        // With three rows, positions 0 and 1 show a separator and position 2 does not. Full
        // refreshes from setResult let the former last row regain its separator.
        holder.separator.setVisibility(position == customerAndAmountList.size() - 1 ? View.GONE : View.VISIBLE);
        // The listener is set on every bind, so a recycled view never reports the ledger it showed
        // before.
        holder.itemView.setOnClickListener(v -> {
            if (expensesItemClickListener != null) {
                expensesItemClickListener.onExpensesItemClickListener(customerAndAmount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return customerAndAmountList.size();
    }

    public interface ExpensesItemClickListener {
        void onExpensesItemClickListener(CustomerAndAmount customerAndAmount);
    }

    /**
     * ButterKnife fills the public views by id in the constructor.
     */
    public static class ExpensesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customer_name)
        public TextView customerName;

        @BindView(R.id.transaction_value)
        public CustomTextView transactionValue;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.separator)
        public View separator;

        public ExpensesViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
