/*
 * Lists the invoices in which one named item was sold or bought, showing per invoice its id, the
 * summed quantity of that item, the date, the rate and any discount. The constructor fixes the
 * item name, the sales-or-purchase label and a flag that chooses which item identifier to match.
 * onBindViewHolder passes these with each invoice to the holder, which scans the invoice's items
 * and builds the row text. Tapping a row hands its invoice to the click listener.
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

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomerSalesPurchaseAdapter extends RecyclerView.Adapter<CustomerSalesPurchaseAdapter.CustomerViewHolder> {

    public Context context;
    private List<Invoice> invoiceList = new ArrayList<>();
    /**
     * Only the text "Sales", in any case, yields a "Sold" label; any other value gives "Pur". A
     * null value throws when a row is bound.
     */
    private String salesOrPurchase;
    private String itemName;
    private InvoiceClickListener invoiceClickListener;
    /**
     * Passed to Item.getItemId to pick which identifier of each invoice item is compared with
     * itemName.
     */
    private boolean useNoiseLessFields = false;

    public CustomerSalesPurchaseAdapter(final Context context, final List<Invoice> invoiceList, final String purchaseText,
                                        final String itemName, final InvoiceClickListener invoiceClickListener, final boolean useNoiseLessFields) {
        this.context = context;
        setResult(invoiceList);
        this.salesOrPurchase = purchaseText;
        this.itemName = itemName;
        this.invoiceClickListener = invoiceClickListener;
        this.useNoiseLessFields = useNoiseLessFields;
    }

    /**
     * Copies the given invoices, so later edits to the caller's list are not seen. Null leaves the
     * list empty, and all rows are notified either way.
     */
    public void setResult(final List<Invoice> invoiceList) {
        this.invoiceList.clear();
        if (invoiceList != null)
            this.invoiceList.addAll(invoiceList);
        notifyDataSetChanged();
    }

    public List<Invoice> getItemResult() {
        return invoiceList;
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customer_item_adapter, parent, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder customerViewHolder, int position) {
        // The full list size goes along so the holder can hide the separator under the last row.
        customerViewHolder.setItem(invoiceList.get(position), position, salesOrPurchase, context, invoiceList.size(), itemName, useNoiseLessFields);
        customerViewHolder.setInvoiceClickListener(invoiceClickListener);
    }

    @Override
    public int getItemCount() {
        if (invoiceList != null)
            return invoiceList.size();
        else return 0;
    }

    public static class CustomerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_name)
        public TextView itemNameView;
        @BindView(R.id.last_sale_date_and_amount)
        public TextView lastSaleDateAndAmount;
        @BindView(R.id.quantity)
        public TextView quantity;
        @BindView(R.id.separator)
        public View separator;

        private Invoice invoice;
        private InvoiceClickListener invoiceClickListener;

        public CustomerViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void setInvoiceClickListener(final InvoiceClickListener invoiceClickListener) {
            this.invoiceClickListener = invoiceClickListener;
        }

        private void setItem(final Invoice invoice, final int position, final String salesOrPurchase,
                             final Context context, final int size, final String itemName, final boolean useNoiseLessFields) {
            this.invoice = invoice;
            String mainUnit = "";
            String rateUnitStr = "";
            String discount = "";
            double accountQuantityTotal = 0, subQuantityTotal = 0;
            double rate = 0;
            // Only items whose identifier equals itemName, ignoring case, are counted. Quantities
            // add up across all of them, while rate and units come from the last matching item,
            // and discount from the last matching item with non-blank discount text. Example: two
            // matching lines with accQuantity 2 and 3 give a total of 5 at the second line's rate.
            for (Item item : invoice.realmGet$items()) {
                String itemNameOfInvoiceItem = item.getItemId(useNoiseLessFields);
                if (Utils.isNotEmpty(itemNameOfInvoiceItem) && itemNameOfInvoiceItem.equalsIgnoreCase(itemName)) {
                    rate = item.realmGet$rate();
                    accountQuantityTotal += item.realmGet$accQuantity();
                    subQuantityTotal += item.realmGet$subQuantity();
                    if (item.realmGet$discount() != null && !item.realmGet$discount().trim().isEmpty())
                        discount = item.realmGet$discount();
                    if (item.realmGet$mainUnit() != null)
                        mainUnit = " " + item.realmGet$mainUnit();
                    if (item.realmGet$rateUnit() != null)
                        rateUnitStr = " / " + item.realmGet$rateUnit();
                }
            }
            //initial text view item[ITEM NAME,QUANTITY,RATE,DISCOUNT] set Text
            itemNameView.setText(invoice.realmGet$customId());
            quantity.setText(String.format("%s", Item.getQuantityUnit(context, accountQuantityTotal, subQuantityTotal, mainUnit,true)));
            String soldOrPur = salesOrPurchase.equalsIgnoreCase("Sales") ? "Sold: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + "\n"
                    : "Pur: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + "\n";
            String rateText = soldOrPur + "Rate: " + Utils.formatCommaSeparatedDecimalNumber(context, rate) + rateUnitStr;
            // The discount suffix is added only when the stored text is non-blank and parses to a
            // non-zero number; text that Double.valueOf cannot parse throws NumberFormatException
            // here. Example: discount "10" appends a space, the at_the_rate string and " 10%
            // disc", while "0" appends nothing.
            String display = (!discount.trim().isEmpty() && Double.valueOf(discount) != 0) ? rateText + " "
                    + context.getResources().getString(R.string.at_the_rate)
                    + " " + discount + "% disc" : rateText;
            lastSaleDateAndAmount.setText(display);
            // With size 5, position 4 is the last row and hides its separator, while every other
            // row shows it. Both cases are set explicitly because holders are reused.
            if (position == size - 1)
                separator.setVisibility(View.GONE);
            else
                separator.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            invoiceClickListener.onInvoiceClickListener(invoice);
        }

        private double calculateRate(double rate, double discount) {
            return rate - (discount * rate / 100);
        }
    }

    public interface InvoiceClickListener {
        void onInvoiceClickListener(final Invoice invoice);
    }
}
