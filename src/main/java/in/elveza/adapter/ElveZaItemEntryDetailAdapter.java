/*
 * Lists the item entries of a voucher or order in a RecyclerView and formats the quantity, rate,
 * discount, HSN code, taxes and amount for each row. setResult copies entries into one list that
 * is shared with every view holder, so a tapped row's position indexes the current contents. For
 * rows whose inventory item has an alternate unit, onBindViewHolder queries Realm for the item and
 * its base unit and appends the quantity converted to that unit. The operation string decides
 * whether rows offer an edit button, and a tap on that button reports the entry through
 * OrderItemClickListener.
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

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.UnitDao;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.Unit;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ElveZaItemEntryDetailAdapter extends RecyclerView.Adapter<ElveZaItemEntryDetailAdapter.OrderItemViewHolder> {
    public Context context;
    private final List<ItemEntry> orderItemList = new ArrayList<>();
    private final OrderItemClickListener orderItemsClickListener;
    /**
     * Compared case-insensitively with three update operation names to decide whether the edit
     * button is hidden.
     */
    private final String operation;
    /**
     * Queried on every bind, so it must stay open and usable on the thread that binds rows for as
     * long as the adapter shows data.
     */
    private final Realm realm;

    public ElveZaItemEntryDetailAdapter(final Context context, final List<ItemEntry> orderItemList, final Realm realm,
                                            final OrderItemClickListener orderItemsClickListener,
                                            final String operation) {
        this.context = context;
        this.setResult(orderItemList);
        this.realm = realm;
        this.orderItemsClickListener = orderItemsClickListener;
        this.operation = operation;
    }

    /**
     * Refills the same list object in place, because holders keep a reference to it. A null
     * argument just clears it.
     */
    public void setResult(final List<ItemEntry> orderItems) {
        this.orderItemList.clear();
        if (orderItems != null) {
            this.orderItemList.addAll(orderItems);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changing it changes what rows index, but nothing
     * is redrawn until the adapter is notified.
     */
    public List<ItemEntry> getItemResult() {
        return this.orderItemList;
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_order_items, viewGroup, false);
        return new OrderItemViewHolder(view, orderItemsClickListener, orderItemList);
    }

    @Override
    public void onBindViewHolder(final OrderItemViewHolder orderItemsViewHolder, final int position) {
        final ItemEntry itemEntry = orderItemList.get(position);
        final SearchRequest request = new SearchRequest();
        request.itemName = itemEntry.realmGet$name();
        String alternateItem = "";
        // The inventory item is found by the entry's name. With no match, no alternate-unit text
        // is added.
        final Inventory item = InventoryDao.getByName(this.realm, request);

        if (item != null) {
            // An alternate unit named Not Applicable, in any letter case, counts as having no
            // alternate unit.
            if (Utils.isNotEmpty(item.realmGet$alternateUnit())
                    && !"Not Applicable".equalsIgnoreCase(item.realmGet$alternateUnit())) {
                double conversionRatio = 0;
                // If conversion or denominator is 0, the ratio stays 0 and the suffix shows 0.00
                // instead of dividing by zero.
                if (0 != item.realmGet$conversion() && 0 != item.realmGet$denominator()) {
                    conversionRatio = item.realmGet$conversion() / item.realmGet$denominator();
                }
                double qty = itemEntry.realmGet$invQuantity();

                // With a sub unit, the quantity is first scaled by the base unit's conversion.
                // Example: quantity 2, base conversion 10 and ratio 0.5 give 2 × 10 × 0.5 = 10,
                // shown as " (10.00 <alternate unit>)".
                if (Utils.isNotEmpty(item.realmGet$subUnit())) {
                    Unit baseUnit = UnitDao.getUnitByName(realm, item.realmGet$unit());
                    if (baseUnit != null) {
                        qty = qty * baseUnit.realmGet$conversion();
                    }
                }

                // %.2f follows the device's default locale, so the decimal separator can differ
                // between devices.
                alternateItem = " (" + String.format(Locale.getDefault(), "%.2f", qty * conversionRatio) + " "
                        + item.realmGet$alternateUnit() + ")";
            }
        }

        orderItemsViewHolder.amount.setTextAmount(itemEntry.realmGet$amount());

        orderItemsViewHolder.orderItemName.setText(itemEntry.realmGet$name());
        // The quantity text reads "<quantity>-<sub quantity> <unit> (<alternate>)". The sub
        // quantity is dropped unless it is above 0, and the unit and alternate parts are dropped
        // when empty.
        final StringBuilder qtyResult = new StringBuilder();
        qtyResult.append(Utils.formatCommaSeparatedDecimalNumber(context, itemEntry.realmGet$invQuantity(), false));
        if (itemEntry.realmGet$invSubQuantity() > 0) {
            qtyResult.append("-");
            qtyResult.append(Utils.formatCommaSeparatedDecimalNumber(context, itemEntry.realmGet$invSubQuantity(), false));
        }
        if(Utils.isNotEmpty(itemEntry.realmGet$unit())){
            qtyResult.append(" ");
            qtyResult.append(itemEntry.realmGet$unit());
        }
        qtyResult.append(alternateItem);
        orderItemsViewHolder.qty.setText(qtyResult.toString());

        final StringBuilder rateResult = new StringBuilder();
        rateResult.append(Utils.formatCommaSeparatedDecimalNumber(context, itemEntry.realmGet$rate()));
        if(Utils.isNotEmpty(itemEntry.realmGet$rateUnit())){
            rateResult.append(" / ");
            rateResult.append(itemEntry.realmGet$rateUnit());
        }
        orderItemsViewHolder.rate.setText(rateResult.toString());

        // The discount is stored as text. Double.parseDouble throws NumberFormatException for text
        // that is not a number, and a parsed value of 0 or less hides the discount row.
        if (Utils.isNotEmpty(itemEntry.realmGet$discount())) {
            double discount = Double.parseDouble(itemEntry.realmGet$discount());
            if (discount > 0) {
                orderItemsViewHolder.discountLayout.setVisibility(View.VISIBLE);
                orderItemsViewHolder.discount.setText(Utils.formatCommaSeparatedDecimalNumber(context, discount) + "%");
            } else {
                orderItemsViewHolder.discountLayout.setVisibility(View.GONE);
            }
        } else {
            orderItemsViewHolder.discountLayout.setVisibility(View.GONE);
        }

        if (Utils.isNotEmpty(itemEntry.realmGet$hsnCode())) {
            orderItemsViewHolder.hsnLayout.setVisibility(View.VISIBLE);
            orderItemsViewHolder.hsn.setText(itemEntry.realmGet$hsnCode());
        } else {
            orderItemsViewHolder.hsnLayout.setVisibility(View.GONE);
        }

        if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
            orderItemsViewHolder.taxLayout.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            // Each tax is printed as "<name>@<rate>% | ", where the name is the tax ledger when
            // one is set and the tax type otherwise.
            for (TaxEntry taxEntry : itemEntry.realmGet$taxes()) {
                String tax = taxEntry.realmGet$type();
                if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                    tax = taxEntry.realmGet$taxLedger();
                }
                stringBuilder.append(tax);
                stringBuilder.append("@");
                stringBuilder.append(taxEntry.realmGet$taxRate());
                stringBuilder.append("% | ");
            }

            // Cutting the last three characters removes the trailing " | ", so two taxes read
            // "A@<r1>% | B@<r2>%".
            String taxStr = stringBuilder.substring(0, stringBuilder.toString().length() - 3);
            orderItemsViewHolder.taxes.setText(taxStr);
        } else {
            orderItemsViewHolder.taxLayout.setVisibility(View.GONE);
        }
        // Every row shows the separator, whatever its position in the list.
        orderItemsViewHolder.separator.setVisibility(View.VISIBLE);

        // Invoices, orders and inventory vouchers that are being updated get no edit button. Every
        // other operation value, including null, shows it.
        if ("invoice_update".equalsIgnoreCase(operation)
                || "order_update".equalsIgnoreCase(operation)
                || "inventory_voucher_update".equalsIgnoreCase(operation)) {
            orderItemsViewHolder.editItem.setVisibility(View.GONE);
        } else {
            orderItemsViewHolder.editItem.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return orderItemList.size();
    }

    /**
     * Receives the entry of the row whose edit button was tapped.
     */
    public interface OrderItemClickListener {
        void onOrderItemClickListener(final ItemEntry itemEntry);
    }

    public static class OrderItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The same list object as the adapter's orderItemList, which setResult refills in place.
         */
        private final List<ItemEntry> orderItems;
        private final OrderItemClickListener orderItemsClickListener;
        @BindView(R.id.order_item_name)
        public TextView orderItemName;
        @BindView(R.id.qty)
        public TextView qty;
        @BindView(R.id.rate)
        public TextView rate;
        @BindView(R.id.discount_layout)
        public LinearLayout discountLayout;
        @BindView(R.id.discount)
        public TextView discount;
        @BindView(R.id.hsn_layout)
        public LinearLayout hsnLayout;
        @BindView(R.id.hsn_sac)
        public TextView hsn;
        @BindView(R.id.tax_layout)
        public LinearLayout taxLayout;
        @BindView(R.id.taxes)
        public TextView taxes;
        @BindView(R.id.amount)
        public CustomTextView amount;
        @BindView(R.id.separator)
        public View separator;
        @BindView(R.id.edit_item)
        public MaterialButton editItem;

        public OrderItemViewHolder(final View itemView, final OrderItemClickListener orderItemsClickListener,
                                   final List<ItemEntry> orderItems) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the edit button is wired to onClick. Taps elsewhere in the row are not handled
            // by this holder.
            editItem.setOnClickListener(this);
            this.orderItemsClickListener = orderItemsClickListener;
            this.orderItems = orderItems;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition indexes the shared adapter list. A tap with no current position
            // in that list is ignored.
            final int position = getAdapterPosition();
            // The size check covers a position that is still reported after the shared list has
            // shrunk, before the next layout pass.
            if (position == RecyclerView.NO_POSITION || position >= this.orderItems.size()) {
                return;
            }
            final ItemEntry orderItem = this.orderItems.get(position);
            this.orderItemsClickListener.onOrderItemClickListener(orderItem);
        }
    }
}
