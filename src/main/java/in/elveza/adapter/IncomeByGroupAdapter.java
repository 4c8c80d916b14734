/*
 * setResult copies the caller's list and refreshes every row. onBindViewHolder fills the same
 * view_expenses_detail_item layout the expense list uses, with each ledger's name and amount. It
 * hides the date view, drops the separator under the last row, and sets a click listener on every
 * bind that captures that row's ledger.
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
 * Income ledgers of a group with their amount for the period. A tap hands the ledger to the
 * listener.
 */
public class IncomeByGroupAdapter extends RecyclerView.Adapter<IncomeByGroupAdapter.IncomeViewHolder> {

    public Context context;
    private final List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    private final IncomeItemClickListener incomeItemClickListener;

    /**
     * A null listener leaves taps doing nothing.
     */
    public IncomeByGroupAdapter(final Context context, final List<CustomerAndAmount> customerAndAmountList, final IncomeItemClickListener incomeItemClickListener) {
        this.context = context;
        this.incomeItemClickListener = incomeItemClickListener;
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
    public IncomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_expenses_detail_item, parent, false);
        return new IncomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IncomeViewHolder holder, int position) {
        final CustomerAndAmount customerAndAmount = customerAndAmountList.get(position);
        holder.customerName.setText(customerAndAmount.customerName);
        // CustomTextView decides how many decimals the amount shows.
        holder.transactionValue.setAmountWithDecimalIfForced(customerAndAmount.value);
        // These rows carry no date.
        holder.date.setVisibility(View.GONE);
        // With two rows, position 0 shows a separator and position 1 does not. Full refreshes from
        // setResult let the former last row regain its separator.
        holder.separator.setVisibility(position == customerAndAmountList.size() - 1 ? View.GONE : View.VISIBLE);
        // The listener is set on every bind, so a recycled view reports the ledger it currently
        // shows.
        holder.itemView.setOnClickListener(v -> {
            if (incomeItemClickListener != null) {
                incomeItemClickListener.onIncomeItemClickListener(customerAndAmount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return customerAndAmountList.size();
    }

    public interface IncomeItemClickListener {
        void onIncomeItemClickListener(CustomerAndAmount customerAndAmount);
    }

    /**
     * ButterKnife fills the public views by id in the constructor.
     */
    public static class IncomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customer_name)
        public TextView customerName;

        @BindView(R.id.transaction_value)
        public CustomTextView transactionValue;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.separator)
        public View separator;

        public IncomeViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
