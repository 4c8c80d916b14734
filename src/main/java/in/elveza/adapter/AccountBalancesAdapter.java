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

/**
 * Lists the cash and bank accounts of one group with their closing balance. The opening balance
 * carried into the period (additionalValue) is shown under the name. A tap hands the row to the
 * listener.
 */
public class AccountBalancesAdapter extends RecyclerView.Adapter<AccountBalancesAdapter.BalanceViewHolder> {

    public Context context;
    /**
     * The adapter's own list. The screen passes its working list, which it clears on reload, so it
     * is copied rather than kept.
     */
    private final List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    private final BalancesClickListener balancesClickListener;

    public AccountBalancesAdapter(final Context context, final List<CustomerAndAmount> customerAndAmountList, final BalancesClickListener balancesClickListener) {
        this.context = context;
        this.balancesClickListener = balancesClickListener;
        setResult(customerAndAmountList);
    }

    /**
     * Replaces the rows with a copy of the given list. A null list leaves the adapter empty.
     */
    public void setResult(final List<CustomerAndAmount> customerAndAmountList) {
        final List<CustomerAndAmount> copy = customerAndAmountList == null ? new ArrayList<>() : new ArrayList<>(customerAndAmountList);
        this.customerAndAmountList.clear();
        this.customerAndAmountList.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_expenses_detail_item, parent, false);
        return new BalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BalanceViewHolder holder, int position) {
        final CustomerAndAmount customerAndAmount = customerAndAmountList.get(position);
        holder.customerName.setText(customerAndAmount.customerName);
        holder.balanceValue.setAmountWithDecimalIfForced(customerAndAmount.value);
        holder.openingBalance.setText(String.format("Opening: %s", Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.additionalValue)));
        holder.openingBalance.setVisibility(View.VISIBLE);
        // The last row has no separator below it.
        holder.separator.setVisibility(position == customerAndAmountList.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (balancesClickListener != null) {
                balancesClickListener.onBalancesClickListener(customerAndAmount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return customerAndAmountList.size();
    }

    public interface BalancesClickListener {
        void onBalancesClickListener(CustomerAndAmount data);
    }

    public static class BalanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customer_name)
        public TextView customerName;

        @BindView(R.id.transaction_value)
        public CustomTextView balanceValue;

        @BindView(R.id.date)
        public TextView openingBalance;

        @BindView(R.id.separator)
        public View separator;

        public BalanceViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
