/*
 * Lists CustomerAndAmount rows using a single view type, showing each name and amount, and passes
 * the tapped row's item to a listener. setResult refills one list that the adapter and every view
 * holder share by reference, so a holder looks up its adapter position in the current data when
 * clicked. The reverseSign flag, fixed at construction, negates each amount before display. Butter
 * Knife binds the holder's view fields.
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

import in.elveza.R;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ProfitAndLossByGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type: getItemViewType returns it for every position, so the default branch in
     * onCreateViewHolder throws for any other value.
     */
    private static final int TYPE_ITEM = 1;

    /**
     * The same instance is handed to each holder; setResult changes it in place, so holders keep
     * seeing the current rows.
     */
    private List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    public Context context;
    private boolean reverseSign = false;

    private ProfitAndLossItemClickListener profitAndLossItemClickListener;

    public ProfitAndLossByGroupAdapter(final Context context,
                                       final List<CustomerAndAmount> customerAndAmountList,
                                       final boolean reverseSign,
                                       final ProfitAndLossItemClickListener profitAndLossItemClickListener) {
        this.context = context;
        setResult(customerAndAmountList);
        this.reverseSign = reverseSign;
        this.profitAndLossItemClickListener = profitAndLossItemClickListener;
    }

    public void setResult(final List<CustomerAndAmount> customerAndAmountList) {
        // Copying before clear keeps the items when the argument is this adapter's own list, for
        // example one obtained from getItemResult; clearing first would empty it before addAll.
        List<CustomerAndAmount> newList = customerAndAmountList == null ? null : new ArrayList<>(customerAndAmountList);
        this.customerAndAmountList.clear();
        if (newList != null) {
            this.customerAndAmountList.addAll(newList);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the shared backing list itself, not a copy.
     */
    public List<CustomerAndAmount> getItemResult() {
        return this.customerAndAmountList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_expenses_detail_item, parent, false);
                return new CustomerAndAmountViewHolder(view, customerAndAmountList,
                        profitAndLossItemClickListener);
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomerAndAmountViewHolder customerAndAmountHolder;
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                customerAndAmountHolder = (CustomerAndAmountViewHolder) holder;
                CustomerAndAmount customerAndAmount = customerAndAmountList.get(position);
                // reverseSign comes from the adapter, so every row gets the same sign handling.
                customerAndAmountHolder.setView(context, customerAndAmount, reverseSign);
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

    public static class CustomerAndAmountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.customer_name)
        public TextView customerName;
        @BindView(R.id.transaction_value)
        public CustomTextView customerAndAmountValue;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.separator)
        public View separator;

        private List<CustomerAndAmount> customerAndAmountList;

        private ProfitAndLossItemClickListener profitAndLossItemClickListener;

        public CustomerAndAmountViewHolder(View itemView,
                                           final List<CustomerAndAmount> customerAndAmountList,
                                           final ProfitAndLossItemClickListener profitAndLossItemClickListener) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this call.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Keeps the adapter's list rather than a copy, so click lookups follow later setResult
            // calls.
            this.customerAndAmountList = customerAndAmountList;
            this.profitAndLossItemClickListener = profitAndLossItemClickListener;
        }

        private void setView(final Context context,
                             final CustomerAndAmount customerAndAmount,
                             final boolean reverseSign) {
            customerName.setText(customerAndAmount.customerName);
            // Expanded rows use the bold style for both name and amount. Every row sets one style
            // or the other, so a recycled holder never keeps the previous row's style.
            if (customerAndAmount.isExpanded == true) {
                customerName.setTextAppearance(context, R.style.TextView_LightFont_BoldStyle_Black_Medium);
                customerAndAmountValue.setTextAppearance(context, R.style.TextView_LightFont_BoldStyle_Black_Medium);
            } else {
                customerName.setTextAppearance(context, R.style.TextView_LightFont_NormalStyle_Black_Medium);
                customerAndAmountValue.setTextAppearance(context, R.style.TextView_LightFont_NormalStyle_Black_Medium);
            }
            // With reverseSign true, a value of 250.0 is shown as -250.0; with it false, the value
            // goes to setTextAmount unchanged.
            double value = reverseSign ? -1 * customerAndAmount.value : customerAndAmount.value;
            customerAndAmountValue.setTextAmount(value);
            // The date view is hidden on every bind in this adapter.
            date.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            // The adapter position indexes the current shared list at click time. The listener must
            // be non-null.
            int position = getAdapterPosition();
            // NO_POSITION comes back when the holder is being removed or the data changed before
            // the next layout; the size check skips a position past the end of the current list.
            if (position == RecyclerView.NO_POSITION || position >= customerAndAmountList.size()) {
                return;
            }
            CustomerAndAmount customerAndAmount = customerAndAmountList.get(position);
            profitAndLossItemClickListener.onProfitAndLossItemClickListener(customerAndAmount);
        }
    }

    public interface ProfitAndLossItemClickListener {
        void onProfitAndLossItemClickListener(final CustomerAndAmount customerAndAmount);
    }
}
