/*
 * Fills a RecyclerView with inventory rows and reports a tap on a row to a listener supplied by
 * the caller. The adapter keeps its own list, which setResult fills. For each row it passes the
 * item, a Realm instance and four display flags fixed at construction to the holder's bind method.
 * bind writes the name, a multi-line value block, the stock quantities, the alias and an order
 * line, and hides any view whose text comes out empty. The holder remembers the last item bound to
 * it, so a click reports the item that row currently shows.
 */
package in.elveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.dao.UnitDao;
import in.elveza.databinding.ViewProductItemsBinding;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.StandardRate;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ProductItemListAdapter extends RecyclerView.Adapter<ProductItemListAdapter.ProductItemViewHolder> {
    /**
     * Backing list owned by the adapter; setResult refills it in place, and getItemResult hands
     * out this same list rather than a copy.
     */
    private final List<Inventory> productItemList = new ArrayList<>();
    private final ProductItemClickListener productItemsClickListener;
    /**
     * These flags are fixed for the adapter's life and passed unchanged to every bind call; a true
     * Hidden flag drops that line from the value block, while a true isPermissionAvailable adds
     * the closing amount as its first line.
     */
    private final boolean isAvgPurchaseHidden;
    private final boolean isStdCostHidden;
    private final boolean isStdPriceHidden;
    private final boolean isPermissionAvailable;
    /**
     * Passed to bind so UnitDao can load the unit conversion used by the average purchase rate.
     */
    private final Realm realm;
    public Context context;

    public interface ProductItemClickListener {
        void onProductItemClickListener(final Inventory inventory);
    }

    /**
     * Holds one row's binding and the item last bound to it, and acts as the click handler for the
     * row's root view.
     */
    public static class ProductItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Inventory item;
        private final ViewProductItemsBinding binding;
        private final ProductItemClickListener listener;

        @Override
        public void onClick(View view) {
            // With no listener the tap is ignored; this.item is whatever bind last stored, so a
            // recycled holder reports the row it shows now.
            ProductItemClickListener productItemClickListener = this.listener;
            if (productItemClickListener != null) {
                productItemClickListener.onProductItemClickListener(this.item);
            }
        }

        public ProductItemViewHolder(ViewProductItemsBinding viewDataBinding, final ProductItemClickListener productItemClickListener) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
            // onClick reads the listener field when the tap happens, so assigning it after
            // registering still takes effect.
            viewDataBinding.getRoot().setOnClickListener(this);
            this.listener = productItemClickListener;
        }

        /**
         * Every optional view is set to visible or gone on both branches, because a recycled
         * holder still carries the visibility left by its previous row.
         */
        public void bind(final Realm realm, final Inventory inventory, final boolean isLastItem, final boolean isPermissionAvailable, final boolean isAvgPurchaseHidden, final boolean isStdCostHidden, final boolean isStdPriceHidden) {
            in.elveza.pojo.realm.StandardRate standardRate;
            // Stored first so that onClick reports this inventory.
            this.item = inventory;
            Context context = this.binding.getRoot().getContext();
            this.binding.productItemName.setText(inventory.realmGet$name());
            // The value block has up to four lines in a fixed order: closing amount, average
            // purchase rate, standard cost, standard price. A newline is added only when text
            // already precedes, so with permission false, average hidden, a standard cost present
            // and price hidden, the result is just "Std Cost: " plus the rate.
            StringBuilder builder = new StringBuilder();
            if (isPermissionAvailable) {
                builder.append(Utils.formatCommaSeperatedNumber(context, inventory.realmGet$closingAmount()));
            }
            if (!isAvgPurchaseHidden) {
                // Inventory.getAvgRate derives the rate from the closing amount, the main and sub
                // closing stock, and the conversion loaded from Realm for the item's unit.
                double avgRate = Inventory.getAvgRate(inventory.realmGet$closingAmount(), inventory.realmGet$closingStock(), inventory.realmGet$subClosingStock(), UnitDao.getConversion(realm, inventory.realmGet$unit()));
                if (Utils.isNotEmpty(builder.toString())) {
                    builder.append("\n");
                }
                builder.append("Avg Pur Rate: ");
                builder.append(Utils.formatCommaSeparatedDecimalNumber(context, avgRate));
            }
            // The cost line needs both the flag off and a non-null rate from getStandardRate; if
            // either fails, only this line is skipped.
            if (!isStdCostHidden && (standardRate = Inventory.getStandardRate(inventory.realmGet$standardCostList())) != null) {
                double rate = standardRate.realmGet$rate();
                if (Utils.isNotEmpty(builder.toString())) {
                    builder.append("\n");
                }
                builder.append("Std Cost: ");
                builder.append(Utils.formatCommaSeparatedDecimalNumber(context, rate));
            }
            if (!isStdPriceHidden) {
                StandardRate standardRate2 = Inventory.getStandardRate(inventory.realmGet$standardPriceList());
                if (standardRate2 != null) {
                    double rate2 = standardRate2.realmGet$rate();
                    if (Utils.isNotEmpty(builder.toString())) {
                        builder.append("\n");
                    }
                    builder.append("Std Price: ");
                    builder.append(Utils.formatCommaSeparatedDecimalNumber(context, rate2));
                }
            }
            // If every line was skipped, the view is hidden instead of showing blank space.
            String closingText = builder.toString();
            if (Utils.isNotEmpty(closingText)) {
                ViewExtensionsKt.visible(this.binding.closingValue);
                this.binding.closingValue.setText(closingText);
            } else {
                ViewExtensionsKt.gone(this.binding.closingValue);
            }
            // The quantity columns depend only on this UserRole check against the context, not on
            // the adapter's flags; when the check fails, all four quantity views are hidden.
            if (UserRole.allGodownPermitted(context)) {
                ViewExtensionsKt.visible(this.binding.quantity);
                this.binding.quantity.setText(Inventory.getQuantityStr(context, inventory));
                ViewExtensionsKt.visible(this.binding.quantityUnit);
                this.binding.quantityUnit.setText(Inventory.getMainUnit(inventory));
                String altClosingStock = Inventory.getAltClosingStock(context, inventory);
                String alternateUnitStr = Inventory.getAlternateUnitStr(inventory);
                // The alternate quantity appears only when both its value and its unit text are
                // non-empty; for example, a value of "12" is shown as "(12)" next to its unit.
                if (Utils.isNotEmpty(altClosingStock) && Utils.isNotEmpty(alternateUnitStr)) {
                    ViewExtensionsKt.visible(this.binding.altQuantity);
                    this.binding.altQuantity.setText("(" + altClosingStock + ')');
                    ViewExtensionsKt.visible(this.binding.altUnit);
                    this.binding.altUnit.setText(alternateUnitStr);
                } else {
                    ViewExtensionsKt.gone(this.binding.altQuantity);
                    ViewExtensionsKt.gone(this.binding.altUnit);
                }
            } else {
                ViewExtensionsKt.gone(this.binding.quantity);
                ViewExtensionsKt.gone(this.binding.quantityUnit);
                ViewExtensionsKt.gone(this.binding.altQuantity);
                ViewExtensionsKt.gone(this.binding.altUnit);
            }
            String aliasPartNumber = Inventory.getAliasPartNumber(inventory.realmGet$alias(), inventory.realmGet$partNumber(), inventory.realmGet$name());
            if (Utils.isNotEmpty(aliasPartNumber)) {
                ViewExtensionsKt.visible(this.binding.alias);
                this.binding.alias.setText(aliasPartNumber);
            } else {
                ViewExtensionsKt.gone(this.binding.alias);
            }
            // A value counts only when it is strictly above zero. Reorder 10 with min-order 5
            // gives "Reorder: " + 10 + " | Min-order: " + 5, each formatted. Min-order alone gets
            // no " | " because hasReOrder is false. With both at zero the text stays empty and the
            // view is hidden.
            double reOrderBase = inventory.realmGet$reOrderBase();
            boolean hasReOrder = reOrderBase > 0.0d;
            StringBuilder orderBuilder = new StringBuilder();
            if (hasReOrder) {
                orderBuilder.append("Reorder: ");
                orderBuilder.append(Utils.formatQuantityInDecimal(context, reOrderBase));
            }
            double minOrderBase = inventory.realmGet$minOrderBase();
            if (minOrderBase > 0.0d) {
                if (hasReOrder) {
                    orderBuilder.append(" | ");
                }
                orderBuilder.append("Min-order: ");
                orderBuilder.append(Utils.formatQuantityInDecimal(context, minOrderBase));
            }
            String orderText = orderBuilder.toString();
            if (Utils.isNotEmpty(orderText)) {
                ViewExtensionsKt.visible(this.binding.reMinOrderView);
                this.binding.reMinOrderView.setText(orderText);
            } else {
                ViewExtensionsKt.gone(this.binding.reMinOrderView);
            }
            // Only the final row hides its separator; onBindViewHolder computes isLastItem.
            if (isLastItem) {
                ViewExtensionsKt.gone(this.binding.separator);
            } else {
                ViewExtensionsKt.visible(this.binding.separator);
            }
        }
    }

    /**
     * Copies the given items into the owned list and redraws every row; null leaves the list
     * empty.
     */
    public void setResult(final List<Inventory> list) {
        this.productItemList.clear();
        if (list != null) {
            this.productItemList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<Inventory> getItemResult() {
        return this.productItemList;
    }

    @Override
    public ProductItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView attaches the row itself;
        // every holder shares the one click listener.
        return new ProductItemViewHolder((ViewProductItemsBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_product_items, viewGroup, false), this.productItemsClickListener);
    }

    @Override
    public void onBindViewHolder(final ProductItemViewHolder productItemViewHolder, int position) {
        // isLastItem is true only at position size - 1; with 3 items, only position 2 hides its
        // separator.
        productItemViewHolder.bind(this.realm, this.productItemList.get(position), position == this.productItemList.size() - 1, this.isPermissionAvailable, this.isAvgPurchaseHidden, this.isStdCostHidden, this.isStdPriceHidden);
    }

    @Override
    public int getItemCount() {
        return this.productItemList.size();
    }

    /**
     * The caller's list is not kept: setResult copies its elements into the adapter's own list
     * after the flags and Realm are stored.
     */
    public ProductItemListAdapter(Context context, final Realm realm, final List<Inventory> productItemList, final ProductItemClickListener productItemsClickListener, final boolean isPermissionAvailable, final boolean isAvgPurchaseHidden, final boolean isStdCostHidden, final boolean isStdPriceHidden) {
        this.context = context;
        this.realm = realm;
        this.isPermissionAvailable = isPermissionAvailable;
        this.isAvgPurchaseHidden = isAvgPurchaseHidden;
        this.isStdCostHidden = isStdCostHidden;
        this.isStdPriceHidden = isStdPriceHidden;
        this.productItemsClickListener = productItemsClickListener;
        setResult(productItemList);
    }
}
