/*
 * Shows inventory entries grouped under section headers in a sectioned RecyclerView, and hands a
 * tapped entry to a Listener together with a criteria string. The base adapter asks for section
 * and child holders and binds them. Binding the section at position 0 sets a flag that every child
 * holder shares. When a child is clicked, it reads that flag along with the section position it
 * stored at bind time to decide whether criteria is ITEMS. Child binding fills in name, closing
 * value, stock quantities, alias and reorder text, and hides each view when its data is absent or
 * a constructor flag rules it out.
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
import in.elveza.dao.UnitDao;
import in.elveza.interfaces.InventoryWrapper;
import in.elveza.pojo.InventoryFilterSection;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.StandardRate;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import io.realm.Realm;

import java.util.List;

/**
 * Will be used to show sorted inventories item with their header categories on them.
 * On the selection of inventory or their header suppose to be pass to their listener @{@link Listener}
 */
public class InventoryFilterAdapter extends SectionRecyclerViewAdapter<InventoryFilterSection, InventoryWrapper, InventoryFilterAdapter.SectionViewHolder, InventoryFilterAdapter.ChildViewHolder> {
    /**
     * Passed to each child bind so the unit conversion used for the average purchase rate can be
     * looked up.
     */
    private final Realm realm;
    private final Listener listener;
    private final Context context;

    /**
     * Needed, along with a non-null closing amount, before any closing amount or average rate is
     * shown.
     */
    private final boolean isPermissionAvailable;
    /**
     * When true, the Std Cost line is left out of an Inventory item's closing value text.
     */
    private final boolean isStdCostHidden;
    /**
     * When true, the Std Price line is left out of an Inventory item's closing value text.
     */
    private final boolean isStdPriceHidden;
    /**
     * When false, quantity and alternate quantity stay hidden even if the item has them; the unit
     * can still show.
     */
    private final boolean isCalculationDone;
    /**
     * Written by onBindSectionViewHolder and read by onClick in every child holder through the
     * outer instance. It changes only when section 0 is bound, so until then it keeps its false
     * default.
     */
    private boolean isItemOnFirstPosition = false;

    /**
     * Will initialize listener, context and list of data.
     *
     * @param context         {@link Context} of the calling activity.
     * @param sectionItemList list of child object to show
     * @param realm           database instance use to access instance
     */
    public InventoryFilterAdapter(Context context, List<InventoryFilterSection> sectionItemList, Realm realm, boolean isPermissionAvailable, boolean isStdCostHidden, boolean isStdPriceHidden, boolean isCalculationDone, Listener listener) {
        super(context, sectionItemList);
        this.realm = realm;
        this.listener = listener;
        this.context = context;
        this.isPermissionAvailable = isPermissionAvailable;
        this.isStdCostHidden = isStdCostHidden;
        this.isStdPriceHidden = isStdPriceHidden;
        this.isCalculationDone = isCalculationDone;
    }

    @Override
    public SectionViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's; the row is not
        // attached yet, and the RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_section_item, sectionViewGroup, false);
        return new SectionViewHolder(view);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_product_items, childViewGroup, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(SectionViewHolder sectionViewHolder, int sectionPosition, InventoryFilterSection section) {
        // Shared by every child holder and rewritten only when the section at position 0 is
        // bound. True only when that section is the ITEMS section.
        if (sectionPosition == 0) {
            isItemOnFirstPosition = section != null && section.getSectionText() != null && ItemFilterPagerAdapter.ITEMS.equalsIgnoreCase(section.getSectionText());
        }
        sectionViewHolder.setItem(section);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int sectionPosition, int childPosition, InventoryWrapper child) {
        // The section position, not childPosition, is passed, so the holder's stored position
        // identifies which section the row belongs to.
        childViewHolder.setItem(child, sectionPosition, isPermissionAvailable, isStdCostHidden, isStdPriceHidden, realm, isCalculationDone);
        // Set again on every bind because holders are recycled between rows.
        childViewHolder.setOnClickListener(listener);
    }

    /**
     * --------- Define ViewHolders ----------
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.product_item_name)
        public TextView itemGroupCategoryNameView;

        @BindView(R.id.closing_value)
        public CustomTextView closingValueView;

        @BindView(R.id.quantity)
        public TextView quantityView;

        @BindView(R.id.quantity_unit)
        public TextView unitView;

        @BindView(R.id.alias)
        public TextView aliasView;

        @BindView(R.id.re_min_order_view)
        public TextView reMinOrderView;

        @BindView(R.id.alt_quantity)
        public TextView altQuantityView;

        @BindView(R.id.alt_unit)
        public TextView altUnitView;

        /**
         * Item from the latest bind; this is what the listener receives on click.
         */
        private InventoryWrapper inventoryWrapper;
        private Listener listener;
        /**
         * Section index of the bound item, not its adapter position; onClick compares it with 0 or
         * 1.
         */
        private int position = 0;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder handles its own row taps; the Listener it forwards to arrives later,
            // through setOnClickListener during binding.
            itemView.setOnClickListener(this);
        }

        /**
         * Rows are recycled, so every view here is either shown with new text or hidden in each
         * branch. That way nothing from a previously bound item stays on screen.
         */
        public void setItem(InventoryWrapper item, int position, boolean isPermissionAvailable, boolean isStdCostHidden, boolean isStdPriceHidden, Realm realm, boolean isCalculationDone) {
            this.position = position;
            this.inventoryWrapper = item;
            itemGroupCategoryNameView.setText(item.getName());
            // This sets the plain closing amount first; for Inventory items, the combined text
            // built further down replaces it.
            if (item.getClosingAmount() != null && isPermissionAvailable) {
                closingValueView.setVisibility(View.VISIBLE);
                closingValueView.setAmountWithDecimalIfForced(item.getClosingAmount());
            } else {
                closingValueView.setVisibility(View.GONE);
            }

            // All quantity views start hidden and can only reappear when
            // UserRole.allGodownPermitted allows it for this context.
            quantityView.setVisibility(View.GONE);
            unitView.setVisibility(View.GONE);
            altQuantityView.setVisibility(View.GONE);
            altUnitView.setVisibility(View.GONE);
            if(UserRole.allGodownPermitted(context)) {
                String quantity = item.getQuantityStr(context);
                // The quantity also needs isCalculationDone, while the unit below does not, so a
                // unit can appear without a quantity.
                if (quantity != null && isCalculationDone) {
                    quantityView.setVisibility(View.VISIBLE);
                    quantityView.setText(quantity);
                }

                if (item.getUnitStr() != null) {
                    unitView.setVisibility(View.VISIBLE);
                    unitView.setText(item.getUnitStr());
                }

                String altQuantity = item.getAltClosingStock(context);
                if (Utils.isNotEmpty(altQuantity) && Utils.isNotEmpty(item.getAlternateUnitStr()) && isCalculationDone) {
                    altQuantityView.setVisibility(View.VISIBLE);
                    altUnitView.setVisibility(View.VISIBLE);
                    // Wraps the alternate quantity in parentheses, so "12" is shown as "(12)" next
                    // to its alternate unit; both strings must be non-empty and calculation done.
                    altQuantity = "(" + altQuantity + ")";
                    altQuantityView.setText(altQuantity);
                    altUnitView.setText(item.getAlternateUnitStr());
                }
            }

            // Text is built from alias, part number and name by Inventory.getAliasPartNumber; an
            // empty result hides the alias view.
            String aliasAlias = Inventory.getAliasPartNumber(item.getAlias(), item.getPartNumber(), item.getName());
            if(Utils.isNotEmpty(aliasAlias)) {
                aliasView.setText(aliasAlias);
                aliasView.setVisibility(View.VISIBLE);
            } else {
                aliasView.setVisibility(View.GONE);
            }

            // Only Inventory instances get the multi-line closing text. Other wrappers keep
            // whatever was set at the start of setItem.
            if(item instanceof Inventory) {
                String value = "";
                if (item.getClosingAmount() != null && isPermissionAvailable) {
                    // The average rate is derived from the closing amount, closing stock and sub
                    // closing stock, plus the unit conversion read from realm for the item's unit.
                    double averageRate = Inventory.getAvgRate(item.getClosingAmount(), item.getClosingStock(), item.getSubClosingStock(), UnitDao.getConversion(realm, item.getUnit()));
                    String closingAmountStr = Utils.formatCommaSeperatedNumber(context, item.getClosingAmount());
                    String averageRateStr = Utils.formatCommaSeparatedDecimalNumber(context, averageRate);
                    // With amount and permission present, value starts as the formatted amount,
                    // then a newline, then "Avg Pur Rate: " and the formatted rate.
                    value = closingAmountStr + "\nAvg Pur Rate: " + averageRateStr;
                }

                if(!isStdCostHidden) {
                    StandardRate standardCostList = Inventory.getStandardRate(item.getStdCostList());
                    if(standardCostList != null) {
                        double rate = standardCostList.realmGet$rate();
                        // A newline is added only between parts, so when the closing part is
                        // absent the text starts directly with "Std Cost: ".
                        if(Utils.isNotEmpty(value)) {
                            value+="\n";
                        }
                        value += "Std Cost: " + Utils.formatCommaSeparatedDecimalNumber(context, rate);
                    }
                }

                if(!isStdPriceHidden) {
                    StandardRate standardPriceList = Inventory.getStandardRate(item.getStdPriceList());
                    if(standardPriceList != null) {
                        double rate = standardPriceList.realmGet$rate();
                        if(Utils.isNotEmpty(value)) {
                            value+="\n";
                        }
                        value += "Std Price: " + Utils.formatCommaSeparatedDecimalNumber(context, rate);
                    }
                }

                // If none of the three parts applied, the view is hidden, overriding any
                // visibility set earlier in this method.
                if(Utils.isNotEmpty(value)) {
                    closingValueView.setText(value);
                    closingValueView.setVisibility(View.VISIBLE);
                } else {
                    closingValueView.setVisibility(View.GONE);
                }
            }

            boolean isReOrder = false;
            String reOrderMinOrder = "";
            // Null or non-positive values are skipped. For example, reorder 5 and min-order 2 give
            // a "Reorder: …" part and a "Min-order: …" part joined by " | "; min-order alone gives
            // just its own part.
            if(item.getReOrderBase() != null && item.getReOrderBase() > 0) {
                isReOrder = true;
                reOrderMinOrder = "Reorder: "+ Utils.formatQuantityInDecimal(context, item.getReOrderBase());
            }

            if(item.getMinOrderBase() != null && item.getMinOrderBase() > 0) {
                // The separator goes in only when a reorder part comes before it.
                if(isReOrder) {
                    reOrderMinOrder+=" | ";
                }
                reOrderMinOrder += "Min-order: "+ Utils.formatQuantityInDecimal(context, item.getMinOrderBase());
            }

            // When both values were skipped the string stays empty and the view is hidden.
            if(!reOrderMinOrder.trim().isEmpty()) {
                reMinOrderView.setText(reOrderMinOrder);
                reMinOrderView.setVisibility(View.VISIBLE);
            } else {
                reMinOrderView.setVisibility(View.GONE);
            }
        }

        /**
         * Kept per holder; onBindChildViewHolder calls this on each bind.
         */
        public void setOnClickListener(Listener listener){
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if(v != null){
                String criteria = null;
                // position is the section position given to setItem. Criteria is ITEMS when the
                // child's section is position 0 with the shared flag set, or position 1 without it,
                // and null otherwise.
                if(isItemOnFirstPosition ? position == 0 : position == 1) {
                    criteria = ItemFilterPagerAdapter.ITEMS;
                }
                // Criteria is null for children of any section other than the one chosen above.
                listener.onItemClick(inventoryWrapper, criteria);
            }
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.section_name)
        public TextView sectionNameView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Calls getSectionText on section without a null check, unlike onBindSectionViewHolder.
         */
        public void setItem(InventoryFilterSection section) {
            sectionNameView.setText(section.getSectionText());
        }
    }

    /**
     * Receives the tapped wrapper and either ITEMS or null as the criteria.
     */
    public interface Listener {
        void onItemClick(InventoryWrapper inventoryWrapper, String criteria);
    }
}
