/*
 * Lists a balance-sheet group's customers and amounts in a RecyclerView that has a single row
 * type. The adapter keeps its own list, refilled wholesale by setResult, and hands that same list
 * to every holder so a tapped row can fetch its item and pass it to the click listener. Each row
 * shows the name and the amount, with an optional sign flip and bold text for expanded entries;
 * the date view is hidden.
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

import java.util.ArrayList;
import java.util.List;

public class BalanceSheetByGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;
    public Context context;
    /**
     * setResult clears and refills this list instead of replacing the reference, so the holders
     * that share it always see the current rows.
     */
    private List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    /**
     * When true, every displayed amount is negated before formatting.
     */
    private boolean reverseSign = false;
    private BalanceSheetItemClickListener balanceSheetItemClickListener;

    public BalanceSheetByGroupAdapter(Context context, List<CustomerAndAmount> customerAndAmountList, boolean reverseSign, BalanceSheetItemClickListener balanceSheetItemClickListener) {
        this.context = context;
        // Copies the initial list; a null list leaves the adapter empty.
        setResult(customerAndAmountList);
        this.reverseSign = reverseSign;
        this.balanceSheetItemClickListener = balanceSheetItemClickListener;
    }

    /**
     * Replaces all rows with a copy of the given list and redraws everything. A null argument
     * yields an empty list.
     */
    public void setResult(List<CustomerAndAmount> customerAndAmountList) {
        this.customerAndAmountList.clear();
        if (customerAndAmountList != null) {
            this.customerAndAmountList.addAll(customerAndAmountList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy, so edits made through it are not followed by a
     * notify call.
     */
    public List<CustomerAndAmount> getItemResult() {
        return customerAndAmountList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_expenses_detail_item, parent, false);
                return new CustomerAndAmountViewHolder(view, customerAndAmountList, balanceSheetItemClickListener);
            default:
                // getItemViewType only ever returns TYPE_ITEM, so any other type lands here and
                // throws.
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                CustomerAndAmountViewHolder customerAndAmountHolder = (CustomerAndAmountViewHolder) holder;
                CustomerAndAmount customerAndAmount = customerAndAmountList.get(position);
                customerAndAmountHolder.setView(context, customerAndAmount, reverseSign);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return customerAndAmountList != null ? customerAndAmountList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public interface BalanceSheetItemClickListener {
        public void onBalanceSheetItemClickListener(CustomerAndAmount customerAndAmount);
    }

    public static class CustomerAndAmountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.customer_name)
        public TextView customerName;

        @BindView(R.id.transaction_value)
        public TextView customerAndAmountValue;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.separator)
        public View separator;

        private List<CustomerAndAmount> customerAndAmountList;
        private BalanceSheetItemClickListener balanceSheetItemClickListener;

        public CustomerAndAmountViewHolder(View view, List<CustomerAndAmount> customerAndAmountList, BalanceSheetItemClickListener balanceSheetItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is clickable, and the holder handles the tap itself.
            view.setOnClickListener(this);
            this.customerAndAmountList = customerAndAmountList;
            this.balanceSheetItemClickListener = balanceSheetItemClickListener;
        }

        private void setView(Context context, CustomerAndAmount customerAndAmount, boolean reverseSign) {
            customerName.setText(customerAndAmount.customerName);
            // Both branches set a style, so a recycled row never keeps the previous item's bold or
            // normal text.
            if (customerAndAmount.isExpanded) {
                customerName.setTextAppearance(context, R.style.TextView_LightFont_BoldStyle_Black_Medium);
                customerAndAmountValue.setTextAppearance(context, R.style.TextView_LightFont_BoldStyle_Black_Medium);
            } else {
                customerName.setTextAppearance(context, R.style.TextView_LightFont_NormalStyle_Black_Medium);
                customerAndAmountValue.setTextAppearance(context, R.style.TextView_LightFont_NormalStyle_Black_Medium);
            }
            // For example, a value of 250.5 with reverseSign becomes -250.5 and is then
            // comma-formatted.
            double value = reverseSign ? customerAndAmount.value * -1 : customerAndAmount.value;
            customerAndAmountValue.setText(Utils.formatCommaSeparatedDecimalNumber(context, value));
            date.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Uses the row's layout position to fetch the item from the list shared with the
            // adapter, then hands that item to the listener.
            CustomerAndAmount customerAndAmount = customerAndAmountList.get(getLayoutPosition());
            balanceSheetItemClickListener.onBalanceSheetItemClickListener(customerAndAmount);
        }
    }
}
