/*
 * Lists bills in a RecyclerView, showing an optional custom id, the amount and the date, and
 * reports a tapped row's bill to a click listener. The adapter keeps its own list and copies the
 * caller's bills into it in setResult. Each holder is handed that same list instance when it is
 * created, so a click looks up the bill at the holder's layout position in the list's current
 * contents. The separator under the last row is hidden.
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
import in.elveza.pojo.realm.Bill;
import in.elveza.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Will be used to show customer purchase and sales details.
 */
public class InventoryVoucherDetailAdapter extends RecyclerView.Adapter<InventoryVoucherDetailAdapter.CustomerPurchaseAndSalesDetailViewHolder> {

    private final LayoutInflater inflater;
    public Context context;
    /**
     * Owned by the adapter; setResult clears and refills it in place rather than replacing it, so
     * the reference handed to holders stays current.
     */
    private List<Bill> billList = new ArrayList<>();
    private CustomerPurchaseAndSalesItemClickListener customerPurchaseAndSalesItemClickListener;

    /**
     * Will initialize inflater  and customerPurchaseAndSalesItemClickListener.
     *
     * @param context                context of calling activity
     * @param billList							Transaction details list.
     * @param customerPurchaseAndSalesItemClickListener  Listener
     */
    public InventoryVoucherDetailAdapter(final Context context, final List<Bill> billList, final CustomerPurchaseAndSalesItemClickListener customerPurchaseAndSalesItemClickListener) {
        this.context = context;
        // Runs before the inflater is assigned; setResult only touches billList and notifies, so
        // that order works.
        setResult(billList);
        this.inflater = LayoutInflater.from(context);
        this.customerPurchaseAndSalesItemClickListener = customerPurchaseAndSalesItemClickListener;
    }

    /**
     * Will update Local transaction list and notify Adapter.
     *
     * @param billList transaction details list.
     */
    public void setResult(final List<Bill> billList) {
        this.billList.clear();
        // A null argument leaves the list empty; setResult(null) therefore shows zero rows.
        if(billList != null) {
            this.billList.addAll(billList);
        }
        notifyDataSetChanged();
    }

    /**
     * Will return transaction details list.
     *
     * @return List of {@link Bill}
     */
    public List<Bill> getItemResult() {
        // Returns the adapter's own list, so edits made through it are shown only after a notify
        // call.
        return billList;
    }

    @Override
    public CustomerPurchaseAndSalesDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customer_note_item, parent, false);
        return new CustomerPurchaseAndSalesDetailViewHolder(view, billList, customerPurchaseAndSalesItemClickListener);
    }

    @Override
    public void onBindViewHolder(CustomerPurchaseAndSalesDetailViewHolder customerPurchaseAndSalesDetailViewHolder, int position) {
        Bill bill = billList.get(position);

        // A custom id that is null, empty or only whitespace hides the name view.
        if (bill.realmGet$customId() != null && !bill.realmGet$customId().trim().isEmpty()) {
            customerPurchaseAndSalesDetailViewHolder.customerName.setVisibility(View.VISIBLE);
            customerPurchaseAndSalesDetailViewHolder.customerName.setText(bill.realmGet$customId());
        } else {
            customerPurchaseAndSalesDetailViewHolder.customerName.setVisibility(View.GONE);
        }

        customerPurchaseAndSalesDetailViewHolder.purchaseAndSalesValue.setAmountWithDecimalIfForced(bill.realmGet$amount());
        customerPurchaseAndSalesDetailViewHolder.dateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date()));

        // With three bills, only position 2 hides its separator; positions 0 and 1 show theirs.
        if (position == billList.size() - 1) {
            customerPurchaseAndSalesDetailViewHolder.separator.setVisibility(View.GONE);
        } else {
            customerPurchaseAndSalesDetailViewHolder.separator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (billList != null) {
            return billList.size();
        }
        return 0;
    }

    public static class CustomerPurchaseAndSalesDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.customer_name)
        public TextView customerName;

        @BindView(R.id.date_view)
        public TextView dateView;

        @BindView(R.id.transaction_value)
        public CustomTextView purchaseAndSalesValue;

        @BindView(R.id.separator)
        public View separator;

        private CustomerPurchaseAndSalesItemClickListener customerPurchaseAndSalesItemClickListener;
        private List<Bill> billList;

        public CustomerPurchaseAndSalesDetailViewHolder(final View itemView, final List<Bill> billList, final CustomerPurchaseAndSalesItemClickListener customerPurchaseAndSalesItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.billList = billList;
            this.customerPurchaseAndSalesItemClickListener = customerPurchaseAndSalesItemClickListener;
        }

        @Override
        public void onClick(View view) {
            // The layout position indexes the list shared with the adapter, so the bill comes from
            // its contents at click time.
            Bill bill = this.billList.get(getLayoutPosition());
            customerPurchaseAndSalesItemClickListener.onCustomerPurchaseAndSalesItemClickListener(bill);
        }
    }

    /**
     * Callback that receives the bill of the tapped row.
     */
    public interface CustomerPurchaseAndSalesItemClickListener {
        void onCustomerPurchaseAndSalesItemClickListener(final Bill bill);
    }
}
