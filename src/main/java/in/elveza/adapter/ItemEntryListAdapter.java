/*
 * Lists item entries for a data-entry screen, each row showing the name, quantity, rate, a godown
 * choice and a gross total, with add, remove and edit actions. setResult supplies the Realm, the
 * entries and the godown names, and each view holder uses that Realm to look up the inventory
 * record whose name matches the entry. The rate and quantity fields cannot be typed into: tapping
 * them calls back to the listener. Their text watchers refetch price-level rates or recompute the
 * gross total whenever the shown text changes. The results are written into the shared
 * ItemEntryObject and reported through ItemClickListener.
 */
package in.elveza.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.dao.InventoryDao;
import in.elveza.databinding.ViewItemEntryBinding;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.RateDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.ItemEntryObject;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.Inventory;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;

import io.realm.Realm;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ItemEntryListAdapter extends RecyclerView.Adapter<ItemEntryListAdapter.ItemEntryViewHolder> {
    /**
     * Replaced only when setResult gets a non-empty list. A null or empty list keeps the previous
     * entries.
     */
    private final List<ItemEntryObject> itemEntryObjects = new LinkedList<>();
    private ItemClickListener itemClickListener;
    private Realm realm;
    private List<String> goDownList = new ArrayList<>();

    /**
     * The realm is captured by each holder when it is created, so this must run before rows are
     * created. Holders made earlier keep the realm they were given.
     */
    public void setResult(final Realm realm, final List<ItemEntryObject> itemEntryObjectList,
                          final List<String> goDownList) {
        this.realm = realm;
        this.goDownList = new ArrayList<>();
        // Starts from an empty list, so a null or empty argument hides the godown spinner. A
        // non-empty argument is kept by reference rather than copied.
        if(Utils.isNotEmpty(goDownList)) this.goDownList = goDownList;
        if (Utils.isNotEmpty(itemEntryObjectList)) {
            itemEntryObjects.clear();
            itemEntryObjects.addAll(itemEntryObjectList);
        }
        // Runs even when the entries were kept, so existing rows are redrawn with the new godown
        // list.
        notifyDataSetChanged();
    }

    public void setListener(final ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ItemEntryViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        ViewItemEntryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_item_entry, parent, false);
        // Every holder shares the realm currently stored here for its inventory and rate lookups.
        return new ItemEntryViewHolder(realm, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemEntryViewHolder itemEntryViewHolder, final int position) {
        if (Utils.isNotEmpty(itemEntryObjects)) {
            final ItemEntryObject itemEntryObject = itemEntryObjects.get(position);
            // Set before setItem, because binding an added entry sets the rate text, whose watcher
            // calls calculateAmount and then this listener.
            itemEntryViewHolder.setOnItemClickListener(itemClickListener);
            itemEntryViewHolder.setItem(itemEntryObject, goDownList);
        }
    }

    @Override
    public int getItemCount() {
        return itemEntryObjects.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Using the position as the view type gives every position its own type. Holders are
        // therefore reused only for the same position, which keeps each holder's watchers and
        // spinner with one row.
        return position;
    }

    public static class ItemEntryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Passed to the rate lookup so quantities are handled in the device's default locale.
         */
        private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        private final ViewItemEntryBinding binding;
        private final Realm realm;
        private ItemClickListener itemClickListener;
        private List<String> goDownList = new ArrayList<>();
        /**
         * Kept so the next bind can remove the old watcher before adding a new one.
         */
        private TextWatcher rateWatcher;
        private TextWatcher quantityWatcher;

        private ItemEntryViewHolder(final Realm realm, final ViewItemEntryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.realm = realm;
        }

        /**
         * A null entry leaves the row untouched.
         */
        private void setItem(final ItemEntryObject itemEntryObject, final List<String> goDownList) {
            if (itemEntryObject != null) {
                this.goDownList = goDownList;
                binding.itemName.setText(itemEntryObject.name);
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.itemName = itemEntryObject.name;
                final Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                // Removing the earlier watcher first stops a rebound holder from running watchers
                // that still point at a previous entry.
                if (rateWatcher != null) binding.rate.removeTextChangedListener(rateWatcher);
                rateWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                    }

                    @Override
                    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                        // A lone "." in the rate field goes to Utils.handleDecimalInput instead of
                        // a recalculation. Any other change recomputes the gross total from the
                        // entry's stored values, not from the typed text.
                        if (s.toString().equalsIgnoreCase(".") && binding.rate.getText() != null && (s.hashCode() == binding.rate.getText().hashCode())) {
                            Utils.handleDecimalInput(binding.rate);
                        } else {
                            calculateAmount(itemEntryObject);
                        }
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                    }
                };
                binding.rate.addTextChangedListener(rateWatcher);
                if (quantityWatcher != null) binding.quantity.removeTextChangedListener(quantityWatcher);
                quantityWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                    }

                    @Override
                    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                        // A lone "." is passed to Utils.handleDecimalInput. When the changed text
                        // matches the field's current text, the rate is refreshed rather than
                        // recalculated directly.
                        if (s.toString().equalsIgnoreCase(".") && binding.quantity.getText() != null && (s.hashCode() == binding.quantity.getText().hashCode())) {
                            Utils.handleDecimalInput(binding.quantity);
                        } else if (binding.quantity.getText() != null && (s.hashCode() == binding.quantity.getText().hashCode())) {
                            // if rate detail is changed we need to update rate detail in the object which will be used when save it
                            if (Utils.isNotEmpty(itemEntryObject.priceLevel)) {
                                // With a price level set, the rate is looked up again for the
                                // current company, entry type, price level, date and stored
                                // quantity. If there is no current company, nothing changes.
                                CompanyObject currCompany = CompanyObject.getCurrCompany(binding.getRoot().getContext());
                                if (currCompany != null) {
                                    RateDetails rateDetails = Inventory.getRateDetailsAsPerSetting(realm, inventory, currCompany, itemEntryObject.type,
                                            itemEntryObject.priceLevel, itemEntryObject.date, itemEntryObject.quantity, nf);
                                    if (rateDetails != null) {
                                        // The discount is stored before the rate text is set, so
                                        // the recalculation that setting the text triggers already
                                        // uses the new discount.
                                        if (Utils.isNotEmpty(rateDetails.discount))
                                            itemEntryObject.discount = rateDetails.discount;
                                        // A price-level rate above zero is shown; otherwise the
                                        // entry's own rate is shown. Either setText runs the rate
                                        // watcher, which recomputes the gross total.
                                        if (rateDetails.isPriceLevelRate && rateDetails.rate > 0) {
                                            binding.rate.setText(String.valueOf(rateDetails.rate));
                                        } else {
                                            binding.rate.setText(String.valueOf(itemEntryObject.rate));
                                        }
                                    }
                                }
                            } else {
                                // Without a price level, the stored rate is shown again, or "0"
                                // when it is zero or negative. This also runs the rate watcher.
                                if (itemEntryObject.rate > 0) {
                                    binding.rate.setText(String.valueOf(itemEntryObject.rate));
                                } else {
                                    binding.rate.setText("0");
                                }
                            }
                        } else {
                            calculateAmount(itemEntryObject);
                        }
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                    }
                };
                binding.quantity.addTextChangedListener(quantityWatcher);

                // Both fields are made non-focusable so they are never edited in place. Taps go to
                // onItemRateChangeListener with isRate true for the rate field and false for the
                // quantity field.
                binding.rate.setFocusable(false);
                binding.rate.setClickable(true);
                // setListener must have been called before any tap, since these lambdas use the
                // listener directly.
                binding.rate.setOnClickListener(view -> itemClickListener.onItemRateChangeListener(itemEntryObject, true));

                binding.quantity.setFocusable(false);
                binding.quantity.setClickable(true);
                binding.quantity.setOnClickListener(view -> itemClickListener.onItemRateChangeListener(itemEntryObject, false));
                // An entry not yet added shows only the add button, with its detail area hidden.
                if (!itemEntryObject.isAdded) {
                    ViewExtensionsKt.gone(binding.wholeDetailLayout);
                    ViewExtensionsKt.visible(binding.add);
                    ViewExtensionsKt.gone(binding.remove);
                } else {
                    // Runs after both watchers are attached, so the text set inside setView fires
                    // them during binding.
                    setView(itemEntryObject);
                    ViewExtensionsKt.visible(binding.remove);
                    ViewExtensionsKt.gone(binding.add);
                }
                binding.add.setOnClickListener(view -> itemClickListener.onAddMoreItemClick(itemEntryObject));
                binding.remove.setOnClickListener(view -> itemClickListener.onDeleteItemClick(itemEntryObject));
                binding.icEdit.setOnClickListener(view-> itemClickListener.onItemEditClickListener(itemEntryObject));
            }
        }

        /**
         * Fills the detail area of an added entry: the quantity and rate text, the hints, the
         * godown spinner and the gross total line.
         */
        public void setView(final ItemEntryObject itemEntryObject) {
            final Context context = binding.getRoot().getContext();
            ViewExtensionsKt.visible(binding.wholeDetailLayout);
            ViewExtensionsKt.gone(binding.add);
            ViewExtensionsKt.visible(binding.remove);

            setQuantityLayoutHint(itemEntryObject);
            StringBuilder qtyText = new StringBuilder();
            // Example: quantity 2 with sub-quantity 3 shows "Qty: 2 / Sub Qty: 3", formatted per
            // setting. When both are zero, the field's text is left as it was.
            if (itemEntryObject.quantity > 0) {
                qtyText.append("Qty: ").append(Utils.formatAmountInDataEntryAsPerSetting(context, itemEntryObject.quantity));
                if (itemEntryObject.subQuantity > 0) {
                    qtyText.append(" / Sub Qty: ").append(Utils.formatAmountInDataEntryAsPerSetting(context, itemEntryObject.subQuantity));
                }
                binding.quantity.setText(qtyText.toString());
            } else if (itemEntryObject.subQuantity > 0) {
                qtyText.append("Sub Qty: ").append(Utils.formatAmountInDataEntryAsPerSetting(context, itemEntryObject.subQuantity));
                binding.quantity.setText(qtyText.toString());
            }
            if (itemEntryObject.rate > 0) {
                // A rate of zero or below shows "0". Setting this text always fires the rate
                // watcher and so recomputes grossTotal.
                binding.rate.setText(Utils.formatAmountInDataEntryAsPerSetting(context, itemEntryObject.rate));
            } else {
                binding.rate.setText("0");
            }

            // rate layout
            if (Utils.isNotEmpty(itemEntryObject.rateUnit)) {
                // The rate unit takes priority over the main unit. With neither set, the hint is
                // left unchanged.
                binding.rateInputLayout.setHint("Rate / " + itemEntryObject.rateUnit);
            } else if (Utils.isNotEmpty(itemEntryObject.mainUnit)) {
                binding.rateInputLayout.setHint("Rate / " + itemEntryObject.mainUnit);
            }
            // go down spinner
            ViewExtensionsKt.gone(binding.godownLayout);
            CompanyObject currCompany = CompanyObject.getCurrCompany(context);
            // The spinner appears only when Godown.shouldShowGodown allows it for this entry type
            // and the godown list is non-empty.
            if (Godown.shouldShowGodown(itemEntryObject.type, context, currCompany)) {
                setGoDownSpinner(itemEntryObject);
            }

            // item detail
            String detailText = null;
            final String gstDetail = itemEntryObject.gstDetails;
            final String grossTotal = Utils.formatAmountInDataEntryAsPerSetting(context, itemEntryObject.grossTotal);
            // Example: with GST details present, the text is those details, a newline, then "Gross
            // Total: " and the formatted total. Without them, only the total line is shown.
            if (Utils.isNotEmpty(gstDetail)) {
                detailText = gstDetail + "\n" + "Gross Total: " + grossTotal;
            } else {
                detailText = "Gross Total: " + grossTotal;
            }
            if (Utils.isNotEmpty(detailText)) {
                ViewExtensionsKt.visible(binding.gstDetailedLayout);
                binding.detailLayout.setText(detailText);
            } else {
                ViewExtensionsKt.gone(binding.gstDetailedLayout);
            }
        }
        /**
         * Builds the quantity hint as "Qty", then "/ unit", then the same quantity converted into
         * the other unit when the alternate unit, the chosen unit and a positive ratio are all
         * present.
         */
        private void setQuantityLayoutHint(final ItemEntryObject itemEntryObject){
            final Context context = binding.getRoot().getContext();
            String unit = itemEntryObject.selectedMainUnit;
            // Falls back to the main unit when no unit has been selected.
            if(!Utils.isNotEmpty(unit) && Utils.isNotEmpty(itemEntryObject.mainUnit)) unit = itemEntryObject.mainUnit;
            // Quantity layout
            StringBuilder qtyText = new StringBuilder();
            qtyText.append("Qty");
            if(Utils.isNotEmpty(unit)){
                qtyText.append(" / ").append(unit);
            }
            // both unit is provided, then show selected unit value
            if(Utils.isNotEmpty(itemEntryObject.alternateUnit) && Utils.isNotEmpty(unit)
                    && itemEntryObject.ratio > 0){
                double quantity = itemEntryObject.quantity;
                String altQty = "";
                // if selected unit is same as of alternate unit
                if(unit.equalsIgnoreCase(itemEntryObject.alternateUnit)) {
                    // Example: selected unit "bag" equals alternateUnit, mainUnit is "kg", ratio
                    // is 4, quantity is 8 and the unit is not compound. 8 / 4 = 2, giving "Qty /
                    // bag (2/kg)". A compound unit first multiplies by alternateConversion.
                    if (itemEntryObject.isAltUnitIsCompoundUnit)
                        quantity = quantity * itemEntryObject.alternateConversion;
                    // here we are calculating alternate quantity in main units
                    quantity = quantity / itemEntryObject.ratio;
                    altQty = Utils.formatAmountInDataEntryAsPerSetting(context, quantity);
                    qtyText.append(" (").append(altQty).append("/")
                            .append(itemEntryObject.mainUnit).append(")");
                } else if(unit.equalsIgnoreCase(itemEntryObject.mainUnit)){
                    // Example: selected unit "kg", ratio 4, quantity 2, no sub unit. 2 * 4 = 8,
                    // giving "Qty / kg (8/bag)". When a sub unit and a nonzero conversion exist,
                    // the quantity is multiplied by the conversion first. A unit matching neither
                    // adds no parenthesis.
                    if(Utils.isNotEmpty(itemEntryObject.subUnit) && itemEntryObject.conversion != 0)
                        quantity = quantity * itemEntryObject.conversion;
                    // here we are calculating alternate quantity in alternate units
                    quantity = quantity * itemEntryObject.ratio;
                    altQty = Utils.formatAmountInDataEntryAsPerSetting(context, quantity);
                    qtyText.append(" (").append(altQty).append("/")
                            .append(itemEntryObject.alternateUnit).append(")");
                }
            }
            binding.quantityInputLayout.setHint(qtyText.toString());
        }

        /**
         * A fresh adapter and selection listener are installed on every bind, so the spinner
         * always reflects this holder's current entry.
         */
        private void setGoDownSpinner(final ItemEntryObject itemEntryObject) {
            final Context context = binding.getRoot().getContext();
            final List<String> goDownList = this.goDownList;
            if(Utils.isNotEmpty(goDownList)){
                ViewExtensionsKt.visible(binding.godownLayout);
                ArrayAdapter<String> godownAdapter = new ArrayAdapter<>(context, R.layout.view_spinner_white_item, goDownList);
                binding.godownSpinner.setAdapter(godownAdapter);
                binding.godownSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {
                        // Writes the chosen name into the entry only for the godown spinner, but
                        // reports the entry to the listener either way.
                        if (parent != null && parent.getCount() > pos) {
                            final String displayValue = parent.getItemAtPosition(pos).toString();
                            if (parent.getId() == R.id.godown_spinner) {
                                itemEntryObject.godownName = displayValue;
                            }
                            itemClickListener.onItemDetailChangeListener(itemEntryObject);
                        }
                    }
                    @Override
                    public void onNothingSelected(final AdapterView<?> adapterView) {
                    }
                });
                // Restores the entry's saved godown only when it is in the list. Otherwise the
                // spinner keeps its default first choice.
                if (Utils.isNotEmpty(itemEntryObject.godownName)
                        && goDownList.contains(itemEntryObject.godownName)) {
                    binding.godownSpinner.setSelection(goDownList.indexOf(itemEntryObject.godownName));
                }
            }
        }

        private void setOnItemClickListener(final ItemClickListener listener) {
            this.itemClickListener = listener;
        }
        /**
         * Example: if Utils.calculateAmount returns 1000 and gstTax is 18, gstAmount is 180 and
         * grossTotal becomes 1180. A rate of zero or below sets grossTotal to 0 without calling
         * Utils.calculateAmount. Either way, the listener is then notified.
         */
        private void calculateAmount(final ItemEntryObject itemEntryObject) {
            double totalAmt = 0d;
            if (itemEntryObject.rate > 0) {
                totalAmt = Utils.calculateAmount(itemEntryObject.quantity, itemEntryObject.subQuantity,
                        itemEntryObject.discount, itemEntryObject);
                // based on GST add the gst amount
                double gstAmount = totalAmt * itemEntryObject.gstTax / 100;
                totalAmt = totalAmt + gstAmount;
            } else{
                totalAmt = 0;
            }
            itemEntryObject.grossTotal = totalAmt;
            itemClickListener.onItemDetailChangeListener(itemEntryObject);
        }
    }
    /**
     * Callbacks from a row: detail changes, taps on the rate or quantity field, and the add,
     * delete and edit actions.
     */
    public interface ItemClickListener {
        void onItemDetailChangeListener(final ItemEntryObject itemEntryObject);
        void onItemRateChangeListener(final ItemEntryObject itemEntryObject, final boolean isRate);
        void onAddMoreItemClick(final ItemEntryObject itemEntryObject);
        void onDeleteItemClick(final ItemEntryObject itemEntryObject);
        void onItemEditClickListener(final ItemEntryObject itemEntryObject);
    }
}
