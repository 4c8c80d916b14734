/*
 * Shows the invoices that contain one item, one Invoice per row. Each row shows the invoice's
 * customId, the item's quantity on that invoice, the invoice date, and the item's rate and
 * discount. The holder's setItem scans the invoice's lines and keeps only those whose id, from
 * Item.getItemId with useNoiseLessFields, equals itemName ignoring case. It shares the row layout
 * with CustomerItemAdapter. A click passes the bound Invoice to the InvoiceClickListener.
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
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.Utils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class CustomerItemInvoicesAdapter extends RecyclerView.Adapter<CustomerItemInvoicesAdapter.CustomerViewHolder> {

    public Context context;
    private final LayoutInflater inflater;
    private List<Invoice> invoiceList = new ArrayList<>();
    private InvoiceClickListener invoiceClickListener;
    private String salesOrPurchase;
    /**
     * Compared case-insensitively with each invoice line's item id. Lines that do not match are
     * left out of the row's totals.
     */
    private String itemName;
    /**
     * Forwarded unchanged to Item.getItemId for every line when rows are bound.
     */
    private boolean useNoiseLessFields = false;

    public CustomerItemInvoicesAdapter(Context context, final List<Invoice> invoiceList, final String salesOrPurchase, final String itemName, final InvoiceClickListener invoiceClickListener, boolean useNoiseLessFields){
        this.context = context;
        setResult(invoiceList);
        this.inflater = LayoutInflater.from(context);
        this.salesOrPurchase = salesOrPurchase;
        this.invoiceClickListener = invoiceClickListener;
        this.itemName = itemName;
        this.useNoiseLessFields = useNoiseLessFields;
    }

    /**
     * Copies into the adapter's own list; a null argument just empties it.
     */
    public void setResult(final List<Invoice> invoices) {
        this.invoiceList.clear();
        if(invoices != null) this.invoiceList.addAll(invoices);
        notifyDataSetChanged();
    }

    public List<Invoice> getItemResult(){
        return invoiceList;
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customer_item_adapter, parent, false);
        CustomerViewHolder viewHolder = new CustomerViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, int position) {

        holder.setItem(invoiceList.get(position), position, salesOrPurchase, context, invoiceList.size(), itemName, useNoiseLessFields);
        // Set on every bind, so recycled holders keep the adapter's listener.
        holder.setInvoiceClickListener(invoiceClickListener);
    }

    @Override
    public int getItemCount() {
        if (invoiceList != null) {
            return invoiceList.size();
        } else {
            return 0;
        }
    }

    public static class CustomerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_name)
        public TextView itemNameView;

        @BindView(R.id.last_sale_date_and_amount)
        public TextView lastSaleDateAndAmount;

        @BindView(R.id.separator)
        public View separator;

        @BindView(R.id.quantity)
        public TextView quantity;

        private Invoice invoice;
        private InvoiceClickListener invoiceClickListener;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void setInvoiceClickListener(final InvoiceClickListener invoiceClickListener) {
            this.invoiceClickListener = invoiceClickListener;
        }

        private void setItem(final Invoice invoice, final int position, final String salesOrPurchase, final Context context,
                            final int listSize, String itemName, boolean useNoiseLessFields) {
            this.invoice = invoice;
            RealmList<Item> invoiceItems = invoice.items;
            String mainUnit = "";
            String rateUnit = "";
            // These start at zero or empty. An invoice with no matching line therefore shows zero
            // quantity, rate 0, and no units or discount suffix.
            double rate = 0, quantityAcc = 0, subQuntity = 0;
            String discount = null;
            // Sum up quantities of all lines of this invoice that belong to the selected item
            for (Item invoiceItem : invoiceItems) {
                // Quantities add up across all matching lines, while rate and discount come from
                // the last matching line. For example, lines of 3 at rate 10 and 2 at rate 12 show
                // a quantity of 5 at rate 12. Each unit keeps the last non-null value it was
                // given.
                if(invoiceItem.getItemId(useNoiseLessFields).equalsIgnoreCase(itemName)) {
                    rate = invoiceItem.rate;
                    discount = invoiceItem.discount;
                    quantityAcc += invoiceItem.accQuantity;
                    subQuntity += invoiceItem.subQuantity;
                    // The leading space and the " / " are stored together with the unit, so an
                    // empty unit adds nothing to either text.
                    if(invoiceItem.mainUnit != null) mainUnit = " " + invoiceItem.mainUnit;
                    if(invoiceItem.rateUnit != null) rateUnit  = " / " + invoiceItem.rateUnit;
                }
            }
            itemNameView.setText(invoice.customId);
            quantity.setText(String.format("%s", Item.getQuantityUnit(context, quantityAcc, subQuntity, mainUnit, true)));
            String text = salesOrPurchase.equalsIgnoreCase("Sales")?
                    "Sold: "+DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date) +
                            "\n" : "Pur: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date) + "\n";
            text += "Rate: " + Utils.formatCommaSeparatedDecimalNumber(context, rate)
                    + rateUnit;
            // The discount suffix is added only for a non-null, non-blank discount that parses to
            // a non-zero number.
            if (discount!=null && !discount.trim().isEmpty() && Double.valueOf(discount)!=0) {
                text += " " + context.getResources().getString(R.string.at_the_rate)
                        + " " + discount + "% disc";
            }

            lastSaleDateAndAmount.setText(text);
            // Hides the divider under the last row only; any other row has it made visible again
            // after recycling.
            if (position == listSize - 1) {
                separator.setVisibility(View.GONE);
            } else {
                separator.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // Reports the invoice stored by the most recent setItem on this holder.
            invoiceClickListener.onInvoiceClickListener(invoice);
        }

        /**
         * Applies a percentage discount to a rate. For example, a rate of 200 with a discount of
         * 10 gives 200 − 2000/100 = 180.
         */
        private double calculateRate(double itemRate, double itemDiscount){
            return  itemRate - (itemDiscount * itemRate) /100;
        }
    }

    public interface InvoiceClickListener {
        void onInvoiceClickListener(final Invoice invoice);
    }
}
