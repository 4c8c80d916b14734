/*
 * Shows a list of bills, each row giving its custom id, amount and date, and can put one summary
 * header with sales and return totals above them. setResult fills the list and decides whether the
 * header exists. getItemViewType, getItemCount and both bind paths then shift bill indexes by one
 * when it does. Detail holders keep the adapter's own list and the header flag from the time they
 * were created, so that a tap can be mapped back to a bill and passed to the click listener.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import java.util.Map;

public class InvoiceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never reassigned: setResult clears and refills it in place, so holders that keep this same
     * list see its current contents.
     */
    private List<Bill> billList = new ArrayList<>();
    private final LayoutInflater inflater;
    private static final int TYPE_SALES_RETURN = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * True when position 0 is the summary header, which pushes every bill one row down.
     */
    private boolean showSalesReturnValue = false;

    private CustomerPurchaseAndSalesItemClickListener customerPurchaseAndSalesItemClickListener;
    public Context context;
    private Map<String, Double> salesReturnMap;
    /**
     * Matched ignoring case against Sales or Purchase to choose the header labels; any other value
     * leaves the labels as the layout sets them.
     */
    private String type;

    public InvoiceDetailAdapter(final Context context, final List<Bill> itemResult, final CustomerPurchaseAndSalesItemClickListener customerPurchaseAndSalesItemClickListener
            , final Map<String, Double> returnMap, final String type) {

        this.context = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
        this.customerPurchaseAndSalesItemClickListener = customerPurchaseAndSalesItemClickListener;
        setResult(itemResult, returnMap);
    }

    public void setResult(final List<Bill> itemResult, Map<String, Double> salesReturnMap) {
        this.billList.clear();
        if (itemResult != null) {
            this.billList.addAll(itemResult);
        }
        this.salesReturnMap = salesReturnMap;
        // The header is shown only when the map holds two or more entries. A map with Sales and
        // Return gives true, while an empty, single-entry or null map gives false.
        // notifyDataSetChanged then rebinds every row.
        showSalesReturnValue = salesReturnMap != null && salesReturnMap.size() > 1;
        notifyDataSetChanged();
    }

    public List<Bill> getItemResult() {
        return billList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row can be the header; for example, with the header on and three bills,
        // position 0 is the header and positions 1 to 3 are bills.
        if (showSalesReturnValue && position == 0) {
            return TYPE_SALES_RETURN;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_SALES_RETURN:
                viewHolder = new SalesReturnViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sales_return_item, parent, false));
                break;
            case TYPE_ITEM:
                // The holder copies the header flag as it is now and uses that copy to map tap
                // positions to bills.
                viewHolder = new CustomerPurchaseAndSalesDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customer_purchase_and_sales_item, parent, false), billList, customerPurchaseAndSalesItemClickListener, showSalesReturnValue);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SalesReturnViewHolder) {
            SalesReturnViewHolder viewHolder = (SalesReturnViewHolder) holder;
            if (showSalesReturnValue) {
                viewHolder.salesReturnLayout.setVisibility(View.VISIBLE);
                if (type != null) {
                    if ("Sales".equalsIgnoreCase(type)) {
                        viewHolder.salesPurchase.setText("Sales");
                        viewHolder.returnView.setText("Return / Credit Note");
                    } else if ("Purchase".equalsIgnoreCase(type)) {
                        viewHolder.salesPurchase.setText("Purchase");
                        viewHolder.returnView.setText("Return / Debit Note");
                    }
                }
                // Both totals are shown only when both keys have non-null values; if either is
                // missing, both value views are hidden while the labels stay.
                if (salesReturnMap != null && salesReturnMap.get("Sales") != null && salesReturnMap.get("Return") != null) {
                    viewHolder.salesValueView.setVisibility(View.VISIBLE);
                    viewHolder.returnValueView.setVisibility(View.VISIBLE);
                    viewHolder.salesValueView.setAmountWithDecimalIfForced(salesReturnMap.get("Sales"));
                    viewHolder.returnValueView.setAmountWithDecimalIfForced(salesReturnMap.get("Return"));
                } else {
                    viewHolder.salesValueView.setVisibility(View.GONE);
                    viewHolder.returnValueView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.salesReturnLayout.setVisibility(View.GONE);
            }
        } else if (holder instanceof CustomerPurchaseAndSalesDetailViewHolder) {
            CustomerPurchaseAndSalesDetailViewHolder viewHolder = (CustomerPurchaseAndSalesDetailViewHolder) holder;
            Bill bill;
            // With the header present, position 3 reads billList index 2.
            if (showSalesReturnValue) {
                bill = billList.get(position - 1);
            } else {
                bill = billList.get(position);
            }
            // A null, empty or whitespace-only custom id hides the name view instead of showing
            // blank space.
            if (bill.realmGet$customId() != null && !bill.realmGet$customId().trim().isEmpty()) {
                viewHolder.customerName.setVisibility(View.VISIBLE);
                viewHolder.customerName.setText(bill.realmGet$customId());
            } else {
                viewHolder.customerName.setVisibility(View.GONE);
            }
            viewHolder.purchaseAndSalesValue.setAmountWithDecimalIfForced(bill.realmGet$amount());
            viewHolder.date.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date()));
            // No separator below the last row
            if (position == getItemCount() - 1) {
                viewHolder.separator.setVisibility(View.GONE);
            } else {
                viewHolder.separator.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so five bills with the header give six rows.
        int count = 0;
        if (billList != null) {
            count = billList.size();
        }
        if (showSalesReturnValue) {
            count += 1;
        }
        return count;
    }

    /**
     * Receives the tapped bill, or null when the tap position does not map to a bill.
     */
    public interface CustomerPurchaseAndSalesItemClickListener {

        void onCustomerPurchaseAndSalesItemClickListener(final Bill bill);
    }

    public static class CustomerPurchaseAndSalesDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.customer_name)
        public TextView customerName;
        @BindView(R.id.transaction_value)
        public CustomTextView purchaseAndSalesValue;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.separator)
        public View separator;

        private CustomerPurchaseAndSalesItemClickListener customerPurchaseAndSalesItemClickListener;
        private List<Bill> billList;
        private boolean showSalesReturnValue;

        public CustomerPurchaseAndSalesDetailViewHolder(final View view, final List<Bill> billList, final CustomerPurchaseAndSalesItemClickListener customerPurchaseAndSalesItemClickListener, boolean showSalesReturnValue) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            this.billList = billList;
            this.showSalesReturnValue = showSalesReturnValue;
            this.customerPurchaseAndSalesItemClickListener = customerPurchaseAndSalesItemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Layout position counts the header when it is present. Valid bill positions are 1 to
            // size with the header and 0 to size minus one without it; a position outside that
            // range leaves the bill null.
            int pos = getLayoutPosition();
            Bill orderEntrySearchItem = null;
            if (billList != null) {
                if (showSalesReturnValue) {
                    // Example: header on, four bills, position 4 gives index 3; position 0, the
                    // header's slot, gives null.
                    if (billList.size() >= pos && pos > 0) {
                        orderEntrySearchItem = billList.get(pos - 1);
                    }
                } else if (billList.size() > pos) {
                    orderEntrySearchItem = billList.get(pos);
                }
            }
            // The listener is called even when no bill matched, so it must accept null.
            customerPurchaseAndSalesItemClickListener.onCustomerPurchaseAndSalesItemClickListener(orderEntrySearchItem);
        }
    }

    public static class SalesReturnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sales_return_layout)
        public LinearLayout salesReturnLayout;
        @BindView(R.id.sales_value)
        public CustomTextView salesValueView;
        @BindView(R.id.sales_purchase)
        public TextView salesPurchase;
        @BindView(R.id.return_value)
        public CustomTextView returnValueView;
        @BindView(R.id.return_view)
        public TextView returnView;

        public SalesReturnViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
