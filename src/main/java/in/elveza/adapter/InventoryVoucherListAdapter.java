package in.elveza.adapter;

import android.content.Context;

import in.elveza.pojo.CustomerAndAmount;

import java.util.List;
import java.util.Map;

/**
 * Inventory vouchers (delivery or receipt notes) totalled per party, shown as OrderAdapter shows
 * orders: party name and value per row, in the order given, after a monthly chart when chart
 * data is given. A tap on a row hands the party's entry to the listener.
 */
public class InventoryVoucherListAdapter extends OrderAdapter {

    public InventoryVoucherListAdapter(final Context context, final List<CustomerAndAmount> customerAndAmountList, final PurchaseAndSalesItemClickListener listener, final Map<Long, Double> chartMap) {
        super(context, customerAndAmountList, listener, chartMap);
    }

    public interface PurchaseAndSalesItemClickListener extends PurchaseAndSalesOrderItemClickListener {
    }
}
