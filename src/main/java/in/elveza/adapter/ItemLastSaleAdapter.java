/*
 * Shows last-sale rows that are either stock items or stock groups and categories with amounts,
 * chosen by a type string. setResult loads one of the two lists, preferring inventory, and
 * getItemCount and onBindViewHolder read whichever is filled, while getItemViewType picks the row
 * layout from the type alone. Each row holder keeps the record it last displayed and hands it to a
 * listener on click. Inventory rows report taps on the whole row, and group rows tell an expand
 * icon apart from the name area. A search flag switches group rows from an indented tree to a flat
 * list.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.realm.Inventory;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ItemLastSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; onCreateViewHolder builds a holder only for these
     * two.
     */
    private static final int TYPE_STOCK_ITEM = 0;
    private static final int TYPE_STOCK_GROUP_OR_CATEGORY = 1;
    private final List<Inventory> inventoryList = new ArrayList<>();
    private final List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    private final ItemClickListener itemClickListener;
    private final GroupOrCategoryClickListener groupOrCategoryClickListener;
    public Context context;
    /**
     * Only "Stock Item", compared ignoring case, selects inventory rows; any other value,
     * including null, selects group or category rows.
     */
    private String type;
    /**
     * When true, group rows use a fixed indent and remove their expand icon.
     */
    private boolean isSearchOpen;
    /**
     * Gates the closing amount line on inventory rows.
     */
    private boolean isPermissionAvailable = false;

    public ItemLastSaleAdapter(final Context context, final List<Inventory> inventoryList,
                               final List<CustomerAndAmount> customerAndAmountList, boolean isPermissionAvailable,
                               final String type, final boolean isSearchOpen,
                               final ItemClickListener itemClickListener,
                               final GroupOrCategoryClickListener groupOrCategoryCliclListner) {
        this.context = context;
        this.type = type;
        this.isSearchOpen = isSearchOpen;
        // setResult runs before the flag and listeners below are assigned; it only fills the lists
        // and requests a refresh.
        setResult(inventoryList, customerAndAmountList, type, isSearchOpen);
        this.isPermissionAvailable = isPermissionAvailable;
        this.itemClickListener = itemClickListener;
        this.groupOrCategoryClickListener = groupOrCategoryCliclListner;
    }

    public void setResult(final List<Inventory> inventoryList, final List<CustomerAndAmount> customerAndAmountList, final String type, final boolean isSearchOpen) {
        // Both lists are cleared so at most one holds data: a non-empty inventory list with a
        // non-empty customer list keeps only the inventory entries, and two empty lists leave zero
        // rows.
        this.inventoryList.clear();
        this.customerAndAmountList.clear();
        this.type = type;
        this.isSearchOpen = isSearchOpen;
        if (Utils.isNotEmpty(inventoryList))
            this.inventoryList.addAll(inventoryList);
        else if (Utils.isNotEmpty(customerAndAmountList)) {
            this.customerAndAmountList.addAll(customerAndAmountList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Any other viewType leaves the holder null, but getItemViewType only produces these two
        // values.
        if (viewType == TYPE_STOCK_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_last_sale_item, parent, false);
            viewHolder = new CustomerInventoryViewHolder(view);
        } else if (viewType == TYPE_STOCK_GROUP_OR_CATEGORY) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_customer_and_amount, parent, false);
            viewHolder = new CustomerAndAmountViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder kind comes from type, not from which list is filled; if the matching list is
        // empty the row is left unbound.
        if (holder instanceof CustomerInventoryViewHolder) {
            CustomerInventoryViewHolder customerInventoryViewHolder = (CustomerInventoryViewHolder) holder;
            if (Utils.isNotEmpty(inventoryList)) {
                Inventory inventory = inventoryList.get(position);
                customerInventoryViewHolder.setItem(context, isPermissionAvailable, inventory, position, inventoryList.size());
                customerInventoryViewHolder.setItemClickListener(itemClickListener);
            }
        } else if (holder instanceof CustomerAndAmountViewHolder) {
            CustomerAndAmountViewHolder customerAndAmountViewHolder = (CustomerAndAmountViewHolder) holder;
            if (Utils.isNotEmpty(customerAndAmountList)) {
                CustomerAndAmount customerAndAmount = customerAndAmountList.get(position);
                customerAndAmountViewHolder.setItem(context, customerAndAmount, position, customerAndAmountList.size(), isSearchOpen);
                // The date is hidden with INVISIBLE so it keeps its space, and it is shown only
                // for a positive timestamp.
                customerAndAmountViewHolder.date.setVisibility(View.INVISIBLE);
                if (customerAndAmount.date > 0) {
                    customerAndAmountViewHolder.date.setVisibility(View.VISIBLE);
                    customerAndAmountViewHolder.date.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(customerAndAmount.date));
                }
                customerAndAmountViewHolder.setGroupClickListener(groupOrCategoryClickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (Utils.isNotEmpty(inventoryList)) {
            return inventoryList.size();
        } else if (Utils.isNotEmpty(customerAndAmountList)) {
            return customerAndAmountList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type applies to every position, so all rows share one layout at a time.
        if ("Stock Item".equalsIgnoreCase(type))
            return TYPE_STOCK_ITEM;
        else
            return TYPE_STOCK_GROUP_OR_CATEGORY;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a record when the list changes.
        return position;
    }

    public static class CustomerInventoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_name)
        public TextView itemNameView;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.item_count)
        public TextView itemCount;

        @BindView(R.id.closing_value)
        public TextView closingValueView;

        @BindView(R.id.alias)
        public TextView aliasView;

        @BindView(R.id.separator)
        public View separator;

        /**
         * Set from onBindViewHolder right after setItem; onClick calls it without a null check.
         */
        private ItemClickListener itemClickListener;
        private Inventory inventory;

        public CustomerInventoryViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, and onClick reports the record held in inventory.
            itemView.setOnClickListener(this);
        }

        private void setItemClickListener(final ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        private void setItem(final Context context, final boolean isPermissionAvailable, final Inventory inventory, int pos, int count) {
            this.inventory = inventory;
            itemNameView.setText(inventory.realmGet$name());
            // A non-positive last sale date is treated as no sale, so the date line is removed
            // from the layout.
            if (inventory.realmGet$lastSaleDate() > 0) {
                date.setVisibility(View.VISIBLE);
                date.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventory.realmGet$lastSaleDate()));
            } else {
                date.setVisibility(View.GONE);
            }

            // When the combined alias and part number text is empty, the alias line is removed.
            String aliasTextValue = Inventory.getAliasPartNumber(inventory.realmGet$alias(), inventory.realmGet$partNumber(), inventory.realmGet$name());
            if (Utils.isNotEmpty(aliasTextValue)) {
                aliasView.setText(aliasTextValue);
                aliasView.setVisibility(View.VISIBLE);
            } else {
                aliasView.setVisibility(View.GONE);
            }
            itemCount.setText(Inventory.getQuantityUnit(context, inventory, true));
            // With permission the closing amount appears as "Amount: " followed by the
            // comma-separated closing amount; without it the line is removed.
            if (isPermissionAvailable) {
                closingValueView.setVisibility(View.VISIBLE);
                closingValueView.setText(String.format("Amount: %s", Utils.formatCommaSeparatedDecimalNumber(context, inventory.realmGet$closingAmount())));
            } else {
                closingValueView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onItemClickListener(inventory);
        }

    }

    public static class CustomerAndAmountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.icon_plus)
        public ImageView iconPlus;

        @BindView(R.id.item_name)
        public TextView itemNameView;

        @BindView(R.id.amount)
        public TextView amountView;

        @BindView(R.id.closing_quantity)
        public TextView closingQuantityView;

        @BindView(R.id.name_layout)
        public RelativeLayout nameLayout;

        @BindView(R.id.parent_layout)
        public RelativeLayout parentLayout;

        @BindView(R.id.date)
        public TextView date;

        @BindView(R.id.separator)
        public View separator;

        private GroupOrCategoryClickListener groupOrCategoryClickListener;
        private CustomerAndAmount customerAndAmount;

        public CustomerAndAmountViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the expand icon and the name area react to clicks; the rest of the row does
            // not.
            iconPlus.setOnClickListener(this);
            nameLayout.setOnClickListener(this);
        }

        private void setGroupClickListener(final GroupOrCategoryClickListener groupOrCategoryClickListener) {
            this.groupOrCategoryClickListener = groupOrCategoryClickListener;
        }

        private void setItem(final Context context, CustomerAndAmount customerAndAmount, int pos, int count, boolean isSearchOpen) {
            // Kept for onClick, which reports this record for whichever view was tapped.
            this.customerAndAmount = customerAndAmount;
            itemNameView.setText(customerAndAmount.customerName);
            closingQuantityView.setText(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, customerAndAmount.additionalValue));
            amountView.setText("Amount: " + Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The left margin is margin times (1 + level) outside search. If 8dp converts to m
            // pixels, a level 2 group gets 3m, while in search every row gets 2m, the same as
            // level 1.
            int margin = Utils.dpToPx(context, 8);
            // Indent by group level unless search results are shown flat
            if (!isSearchOpen) {
                params.setMargins(margin + (margin * customerAndAmount.level), 0, margin, 0);
            } else {
                params.setMargins(margin + margin, 0, margin, 0);
            }
            parentLayout.setLayoutParams(params);
            // The icon shows minus for an expanded group and plus otherwise.
            if (customerAndAmount.isExpanded) {
                iconPlus.setImageResource(R.drawable.ic_minus);
            } else {
                iconPlus.setImageResource(R.drawable.ic_plus);
            }
            // Outside search, a group with children shows the icon, and a childless one hides it
            // but keeps its space so names line up; in search the icon is removed in both cases.
            if (customerAndAmount.childGroups != null && customerAndAmount.childGroups.size() > 0) {
                if (isSearchOpen) {
                    iconPlus.setVisibility(View.GONE);
                } else {
                    iconPlus.setVisibility(View.VISIBLE);
                }

            } else {
                if (isSearchOpen) {
                    iconPlus.setVisibility(View.GONE);
                } else {
                    iconPlus.setVisibility(View.INVISIBLE);
                }
            }

            // The last row has no separator: with count 5, only pos 4 hides it.
            if (pos == count - 1) {
                separator.setVisibility(View.GONE);
            } else {
                separator.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (v != null) {
                if (v.getId() == R.id.icon_plus) {
                    // getLayoutPosition gives the row's current place in the layout, which is
                    // passed along with the group record.
                    groupOrCategoryClickListener.onGroupOrCategoryClicked(customerAndAmount, getLayoutPosition());
                } else if (v.getId() == R.id.name_layout) {
                    // Name taps are reported only when additionalStr2 is null; otherwise the tap
                    // is ignored.
                    if (customerAndAmount.additionalStr2 == null) {
                        groupOrCategoryClickListener.onItemClickListener(customerAndAmount);
                    }
                }
            }
        }

    }

    /**
     * Receives group row taps: icon taps with the row position, and name taps with the record
     * alone.
     */
    public interface GroupOrCategoryClickListener {
        void onGroupOrCategoryClicked(final CustomerAndAmount customerAndAmount, int position);

        void onItemClickListener(final CustomerAndAmount customerAndAmount);
    }

    /**
     * Receives taps on inventory rows with the row's record.
     */
    public interface ItemClickListener {
        void onItemClickListener(final Inventory item);
    }

}
