package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.databinding.ViewBarchartBinding;
import in.elveza.databinding.ViewTransactionItemBinding;
import in.elveza.pojo.CustomerAndAmount;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Inventory vouchers (delivery or receipt notes) totalled per party: party name and value per
 * row, in the order given. When chart data (date to amount) is given, a monthly chart comes first. A tap on a row
 * hands the party's entry to the listener.
 */
public class InventoryVoucherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GRAPH = 1;
    private static final int TYPE_ITEM = 2;

    public Context context;
    private final List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    private final Map<Long, Double> chartMap = new LinkedHashMap<>();
    private final PurchaseAndSalesItemClickListener listener;

    public InventoryVoucherListAdapter(final Context context, final List<CustomerAndAmount> customerAndAmountList, final PurchaseAndSalesItemClickListener listener, final Map<Long, Double> chartMap) {
        this.context = context;
        this.listener = listener;
        setResult(customerAndAmountList, chartMap);
    }

    /**
     * Copies the rows and the chart data; null or empty chart data means no chart row.
     */
    public void setResult(final List<CustomerAndAmount> customerAndAmountList, final Map<Long, Double> chartMap) {
        final List<CustomerAndAmount> copy = customerAndAmountList == null ? new ArrayList<>() : new ArrayList<>(customerAndAmountList);
        final Map<Long, Double> chartCopy = chartMap == null ? new LinkedHashMap<>() : new LinkedHashMap<>(chartMap);
        this.customerAndAmountList.clear();
        this.customerAndAmountList.addAll(copy);
        this.chartMap.clear();
        this.chartMap.putAll(chartCopy);
        notifyDataSetChanged();
    }

    private boolean hasChart() {
        return !chartMap.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        return hasChart() && position == 0 ? TYPE_GRAPH : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GRAPH) {
            return new PaymentAndReceiptAdapter.GraphViewHolder(
                    (ViewBarchartBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                            , R.layout.view_barchart
                            , parent
                            , false)
            );
        }
        return new ItemViewHolder(
                (ViewTransactionItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                        , R.layout.view_transaction_item
                        , parent
                        , false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaymentAndReceiptAdapter.GraphViewHolder) {
            ((PaymentAndReceiptAdapter.GraphViewHolder) holder).bind(chartMap);
        } else {
            ((ItemViewHolder) holder).bind(hasChart() ? position - 1 : position);
        }
    }

    @Override
    public int getItemCount() {
        return hasChart() ? customerAndAmountList.size() + 1 : customerAndAmountList.size();
    }

    public interface PurchaseAndSalesItemClickListener {
        void onPurchaseAndSalesItemClickListener(CustomerAndAmount customerAndAmount);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ViewTransactionItemBinding binding;

        public ItemViewHolder(final ViewTransactionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int index) {
            final CustomerAndAmount customerAndAmount = customerAndAmountList.get(index);
            binding.customerName.setText(customerAndAmount.customerName != null ? customerAndAmount.customerName.trim() : "");
            binding.transactionValue.setTextAmount(customerAndAmount.value);
            binding.date.setVisibility(View.GONE);
            binding.paymentStatus.setVisibility(View.GONE);
            // Party rows have no child groups to expand.
            binding.expandableButton.setVisibility(View.GONE);
            binding.separator.setVisibility(index == customerAndAmountList.size() - 1 ? View.GONE : View.VISIBLE);
            binding.nameLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPurchaseAndSalesItemClickListener(customerAndAmount);
                }
            });
        }
    }
}
