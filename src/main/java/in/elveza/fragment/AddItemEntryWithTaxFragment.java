/*
 * Shows a bottom sheet for editing one line of a voucher: the item, godown, batch, quantity, rate,
 * discount, and GST or VAT tax ledgers, plus extra tax-ledger rows. The sheet recomputes the
 * amount and the amount with tax as fields change. newInstance packs the arguments. onCreateView
 * reads them, finds the party, and calls setView. setView fills the fields from the passed
 * ItemEntry, starts a background batch-closing calculation, builds the ItemEntryObject snapshot,
 * the tax layouts and the slab rates. Every numeric field reports to this fragment's single
 * onTextChanged, which routes each edit to a forward or backward amount calculation. The action
 * button validates the fields, writes them back into the same ItemEntry and hands it to the
 * UpdateItemClickListener.
 */
package in.elveza.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.collection.ArraySet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.adapter.CustomSpinnerAdapter;
import in.elveza.adapter.InventoryArrayAdapter;
import in.elveza.async.CalculateBatchClosing;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GodownsDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.UnitDao;
import in.elveza.dataentry.GstHeadView;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.GstApplicable;
import in.elveza.pojo.GstLedgerRate;
import in.elveza.pojo.RateDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.ItemEntryObject;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.data_entry.RateDetailEntry;
import in.elveza.pojo.realm.Batch;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVoucherSettings;
import in.elveza.pojo.realm.InvoiceSettings;
import in.elveza.pojo.realm.OrderSettings;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.Unit;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.CustomAmountEditText;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The fragment is the one TextWatcher, spinner listener, ledger-row listener and batch-closing
 * callback for the whole sheet. Handlers therefore have to work out which view fired, and they
 * must mute the watcher on any field they write themselves so that one calculation does not start
 * another.
 */
public class AddItemEntryWithTaxFragment extends BottomSheetDialogFragment implements TextWatcher, RealmChangeListener<RealmResults<Inventory>>,
        AdapterView.OnItemSelectedListener, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CalculateBatchClosing.CalculateBatchListener,
        View.OnClickListener, ItemEditFragment.EditItemInterface {
    @BindView(R.id.item_name_input_layout)
    public TextInputLayout itemNameInputLayout;
    @BindView(R.id.item_name)
    public AppCompatAutoCompleteTextView itemNameTxt;
    @BindView(R.id.delete_item)
    public ImageView deleteItem;
    @BindView(R.id.godown_input_layout)
    public TextInputLayout godownInputLayout;
    @BindView(R.id.godown)
    public AppCompatAutoCompleteTextView godownTxt;
    @BindView(R.id.batch_input_layout)
    public TextInputLayout batchInputLayout;
    @BindView(R.id.batch)
    public AppCompatAutoCompleteTextView batchTxt;
    @BindView(R.id.item_desc)
    public EditText itemDescView;
    @BindView(R.id.quantity)
    public CustomAmountEditText quantityTxt;
    @BindView(R.id.amount)
    public CustomAmountEditText amountTxt;
    @BindView(R.id.amount_with_gst_layout)
    public RelativeLayout amountWithGstLayout;
    @BindView(R.id.amount_with_gst)
    public CustomAmountEditText amountWithGstTxt;
    @BindView(R.id.rate)
    public CustomAmountEditText rateTxt;
    @BindView(R.id.discount)
    public CustomAmountEditText discountTxt;

    @BindView(R.id.quantity_input_layout)
    public TextInputLayout quantityInputLayout;
    @BindView(R.id.rate_input_layout)
    public TextInputLayout rateInputLayout;
    @BindView(R.id.cgst_layout)
    public LinearLayout cgstLayout;
    @BindView(R.id.sgst_layout)
    public LinearLayout sgstLayout;
    @BindView(R.id.igst_layout)
    public LinearLayout igstLayout;
    @BindView(R.id.utgst_layout)
    public LinearLayout utgstLayout;

    @BindView(R.id.cgst_input_layout)
    public TextInputLayout cgstInputLayout;
    @BindView(R.id.sgst_input_layout)
    public TextInputLayout sgstInputLayout;
    @BindView(R.id.igst_input_layout)
    public TextInputLayout igstInputLayout;
    @BindView(R.id.utgst_input_layout)
    public TextInputLayout utgstInputLayout;

    @BindView(R.id.cgst)
    public CustomAmountEditText cgstView;
    @BindView(R.id.sgst)
    public CustomAmountEditText sgstView;
    @BindView(R.id.igst)
    public CustomAmountEditText igstView;
    @BindView(R.id.utgst)
    public CustomAmountEditText utgstView;

    @BindView(R.id.cgst_ledger_spinner)
    public Spinner cgstSpinner;
    @BindView(R.id.sgst_ledger_spinner)
    public Spinner sgstSpinner;
    @BindView(R.id.igst_ledger_spinner)
    public Spinner igstSpinner;
    @BindView(R.id.utgst_ledger_spinner)
    public Spinner utgstSpinner;

    @BindView(R.id.remove_cgst_tax)
    public ImageView removeCgstTax;
    @BindView(R.id.remove_sgst_tax)
    public ImageView removeSgstTax;
    @BindView(R.id.remove_igst_tax)
    public ImageView removeIgstTax;
    @BindView(R.id.remove_utgst_tax)
    public ImageView removeUtgstTax;

    @BindView(R.id.inventory_name)
    public TextView titleName;
    @BindView(R.id.tax_heading)
    public TextView taxHeadingView;
    @BindView(R.id.warning)
    public TextView warning;

    @BindView(R.id.batch_layout)
    public RelativeLayout batchLayout;
    @BindView(R.id.godown_layout)
    public RelativeLayout godownLayout;
    @BindView(R.id.txt_no_batch_warning)
    public TextView txtNoBatchWarning;
    @BindView(R.id.add_ledger_layout)
    public RelativeLayout addTaxLedgerLayoutCompleteView;
    @BindView(R.id.tax_ledger_list_layout)
    public RecyclerView taxLedgersLayout;
    @BindView(R.id.tax_ledger_bottom_seperator)
    public View bottomSeperator;

    //Rate with tax change
    @BindView(R.id.rate_with_tax_layout)
    public RelativeLayout rateWithTaxLayout;
    @BindView(R.id.rate_with_tax)
    public CustomAmountEditText rateWithTaxTxt;

    /**
     * Read from local config under a per-company key. When true, the rate-with-tax field is shown,
     * and tax or ledger changes recompute the base rate from it (changeTheRate) instead of
     * recomputing the amount from the rate.
     */
    private boolean isRateWithTaxOn;
    private boolean isDiscountDisabled;
    /**
     * Working rate of the line. It is set from the saved item, from a price lookup or from
     * ItemEditFragment, and is overwritten from itemEntryObject.rate at the start of each amount
     * calculation. Slab selection compares against this value.
     */
    private double rate;
    private boolean isRateDisabled;
    private String rateUnit;
    private CompanyObject company;
    private Realm realm;
    private GstDetail gstDetail;
    private Inventory selectedInventory;
    private Customer customer;
    private String hsnCode;
    /**
     * Saved tax entries of the edited item that carry a type such as "CGST", keyed by that type.
     * In update mode they decide which tax heads are shown and which saved percentage is restored
     * when the same ledger is selected.
     */
    private final Map<String, TaxEntry> gstTaxEntryMap = new HashMap<>();
    /**
     * Ledger name to its applicable GstLedgerRate, filled by setTaxLayout. A name chosen in a tax
     * spinner is looked up here; names missing from the map are ignored on selection.
     */
    private final Map<String, GstLedgerRate> ledgerLedgerRateMap = new HashMap<>();
    /**
     * Names of extra tax ledgers added as rows under the head spinners. Insertion order is kept
     * and duplicates are refused; a spinner selection found here counts as a duplicate ledger.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    /**
     * Rows shown by the ledger adapter. Their percentages add to the tax total in getGstVatTax,
     * and each row is saved as a TaxEntry with a null type.
     */
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    private ElveZaLedgerEntryAdapter elveZaLedgerEntryAdapter;
    /**
     * Cleared when the view is created. Its size decides whether back navigation asks for
     * confirmation and whether an empty form returns it through the activity result.
     */
    private final ArrayList<ItemEntry> itemEntries = new ArrayList<>();
    /**
     * Inventory names rebuilt by onChange. validateInputs checks the typed item name against this
     * list only when the list is non-empty.
     */
    private final List<String> itemNames = new ArrayList<>();
    /**
     * Godowns the user may pick. With more than one, the typed godown is validated against the
     * list; with exactly one, that godown is saved whatever the text says.
     */
    private final List<String> godownList = new ArrayList<>();
    /**
     * Godown name to batch name to a pair of closing quantities, replaced in updateUI from the
     * background calculation. Each pair is converted with the unit conversion through
     * Utils.calculateQuantity before display.
     */
    private final Map<String, Map<String, Pair<Double, Double>>> godownBatchClosingMap = new HashMap<>();
    /**
     * Tax ledgers offered in the add-ledger sheet: the duties-and-taxes ledgers plus the GST
     * ledgers, less any already chosen in a head spinner or added as a row.
     */
    private final Set<String> taxLedgersSet = new HashSet<>();
    private final List<String> batchList = new ArrayList<>();
    private InventoryArrayAdapter inventoryListAdapter;
    private RealmResults<Inventory> listInventory;
    private ItemEntry item;
    private UpdateItemClickListener updateItemClickListener;
    /**
     * Uses the device locale, so every parse and rounding of typed numbers follows that locale's
     * separators.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());

    private String type;
    private String priceLevel;
    private boolean isUpdate = false;
    private boolean isFromInvoiceScreen = false;
    /**
     * Position of this line in the caller's list, passed back unchanged on update or delete.
     */
    private int updateIndex = -1;
    private boolean allowBackPressed = false;
    /**
     * Voucher date in the caller's epoch units. It is passed to rate lookup and tax applicability,
     * so a different date can select other price levels or tax details.
     */
    private long date = 0;
    /**
     * Conversion of the item's unit, used to turn sub quantities into main quantities. It is only
     * assigned when the unit record is found, so otherwise it keeps its earlier value.
     */
    private double conversion = 0;
    private String selectedMainUnit;
    private String alternateMainUnit, alternateSubUnit;
    private double subQuantity;
    /**
     * Inventory conversion divided by denominator, for example 12 / 1 = 12 alternate units per
     * main unit. It stays 0 when either factor is 0, and hints and conversions then skip the
     * alternate unit.
     */
    private double ratio;
    private double alternateConversion;
    private boolean useNoiseLessFields = false;
    /**
     * Shared snapshot of units, quantities and rate. It is the only source of quantity for amount
     * calculation and saving; the quantity text field only shows a summary of it.
     */
    private ItemEntryObject itemEntryObject = new ItemEntryObject();
    /**
     * Taken from invoice, order or inventory-voucher settings according to the voucher type. When
     * set, remove icons appear on the tax heads and empty tax percentages are not reported as
     * missing.
     */
    private boolean entryWithoutTax = false;
    /**
     * Chooses the single VAT head instead of the four GST heads for display, totals and saving.
     */
    private boolean isInternational = false;

    @BindView(R.id.vat)
    public CustomAmountEditText vatView;
    @BindView(R.id.vat_input_layout)
    public TextInputLayout vatInputLayout;
    @BindView(R.id.vat_layout)
    public LinearLayout vatLayout;
    @BindView(R.id.vat_ledger_spinner)
    public Spinner vatSpinner;
    @BindView(R.id.remove_vat_tax)
    public ImageView removeVatTax;
    private boolean isAltUnitIsCompoundUnit = false;
    /**
     * Duty heads whose layouts setTaxLayout actually showed. Slab rates are only applied to, and
     * only collected for, heads in this set.
     */
    private final Set<String> gstDutyHeadList = new ArraySet<>();
    /**
     * Slab upper item rate to the head rates for that slab. Insertion order follows the slab list,
     * and the first-match scan in the amount calculation depends on that order.
     */
    private final Map<Double, List<GstHeadView>> rateSlabGstListMap = new LinkedHashMap<>();
    private final Map<Double, GstSlabRate> rateGstDetailMap = new LinkedHashMap<>();
    /**
     * Rate details of the chosen slab or of the value-based detail, copied onto the item when
     * saving. An empty list saves null.
     */
    private final List<RateDetailEntry> rateDetailEntries = new ArrayList<>();

    public AddItemEntryWithTaxFragment() {
    }

    /**
     * Argument keys written here must match the keys read in onCreateView. The ItemEntry travels
     * as a parcelable, and its absence makes the sheet dismiss itself.
     */
    public static AddItemEntryWithTaxFragment newInstance(String customerId, String type, String priceLevel,
                                                          long date, ItemEntry itemEntry, String selectedMainUnit,
                                                          boolean isUpdate, int updateIndex, boolean isFromInvoiceScreen) {
        AddItemEntryWithTaxFragment addItemEntryWithTaxFragment = new AddItemEntryWithTaxFragment();
        Bundle arguments = new Bundle();
        arguments.putString("customerId", customerId);
        arguments.putString("type", type);
        arguments.putString("priceLevel", priceLevel);
        arguments.putLong("date", date);
        arguments.putBoolean("isUpdate", isUpdate);
        arguments.putString("selectedMainUnit", selectedMainUnit);
        arguments.putParcelable("item", itemEntry);
        arguments.putInt("index", updateIndex);
        arguments.putBoolean("isFromInvoiceScreen", isFromInvoiceScreen);
        addItemEntryWithTaxFragment.setArguments(arguments);
        return addItemEntryWithTaxFragment;
    }

    /**
     * Without a listener, save and delete only dismiss the sheet, and the edited item is not
     * delivered to anyone.
     */
    public void setListener(UpdateItemClickListener updateItemClickListener) {
        this.updateItemClickListener = updateItemClickListener;
    }

    /**
     * isDelete is false from the save path and true from the delete confirmation; index is the
     * position that was passed to newInstance.
     */
    public interface UpdateItemClickListener {
        void onUpdateClicked(ItemEntry itemEntry, boolean isDelete, int index);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before the realm and company checks so that the early return still hands
        // back a bound view.
        View view = inflater.inflate(R.layout.fragment_add_item_entry_with_tax, container, false);
        ButterKnife.bind(this, view);
        company = CompanyObject.getCurrCompany(getContext());
        realm = RealmUtils.getCurrentRealm();
        // With no open realm or current company, nothing can be looked up, so the sheet dismisses
        // and skips all listener setup.
        if (realm == null || company == null) {
            dismiss();
            return view;
        }
        isInternational = Utils.isInternationalSubscription(getContext());
        useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        deleteItem.setVisibility(View.GONE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isUpdate = arguments.getBoolean("isUpdate", false);
            isFromInvoiceScreen = arguments.getBoolean("isFromInvoiceScreen", false);
            // Deleting the line and changing the item itself are allowed only when opened from the
            // invoice screen; elsewhere the name field is disabled.
            if (isFromInvoiceScreen) {
                deleteItem.setVisibility(View.VISIBLE);
            }
            setEnabled(isFromInvoiceScreen);
            date = arguments.getLong("date", 0);
            String customerId = arguments.getString("customerId");
            type = arguments.getString("type");
            priceLevel = arguments.getString("priceLevel");
            selectedMainUnit = arguments.getString("selectedMainUnit");
            item = arguments.getParcelable("item");
            updateIndex = arguments.getInt("index");
            // Only the listed voucher types read a without-tax setting: for example "Sales Order"
            // reads the order setting, and any other type leaves entryWithoutTax false.
            if (Utils.isNotEmpty(type)) {
                if ("Sales".equalsIgnoreCase(type) || "Purchase".equalsIgnoreCase(type))
                    entryWithoutTax = InvoiceSettings.isItemEntryWithoutTaxEnabled(company);
                else if ("Sales Order".equalsIgnoreCase(type) || "Purchase Order".equalsIgnoreCase(type) || "Quotation".equalsIgnoreCase(type))
                    entryWithoutTax = OrderSettings.isItemEntryWithoutTaxEnabled(company);
                else if ("Delivery Note".equalsIgnoreCase(type) || "Receipt Note".equalsIgnoreCase(type))
                    entryWithoutTax = InventoryVoucherSettings.isItemEntryWithoutTaxEnabled(company);
            }

            // The party id is passed through the partyId field of the search request to look up
            // the customer.
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.partyId = customerId;
            customer = CustomerDao.getByName(realm, searchRequest);
        }
        // A missing party is tolerated only for quotations or when no type was given; otherwise a
        // toast is shown and dismiss is requested, though the rest of the setup below still runs.
        if (customer == null && type != null && !"Quotation".equalsIgnoreCase(type)) {
            Toast.makeText(getContext(), "No customer found", Toast.LENGTH_SHORT).show();
            dismiss();
        }
        isRateDisabled = DataEntrySetting.isRateDisableOrNot(company);
        isDiscountDisabled = DataEntrySetting.isDiscountDisabled(company);
        itemEntries.clear();
        titleName.setText("Update Item");
        // The watcher is attached before setView fills the fields, so the texts written in setView
        // already fire onTextChanged and its recalculations.
        quantityTxt.addTextChangedListener(this);
        rateTxt.addTextChangedListener(this);
        godownTxt.addTextChangedListener(this);
        discountTxt.addTextChangedListener(this);
        cgstView.addTextChangedListener(this);
        sgstView.addTextChangedListener(this);
        igstView.addTextChangedListener(this);
        utgstView.addTextChangedListener(this);
        vatView.addTextChangedListener(this);
        amountWithGstTxt.addTextChangedListener(this);
        rateWithTaxTxt.addTextChangedListener(this);
        // Rate and quantity respond to clicks by opening ItemEditFragment, where quantities, sub
        // quantities and units are edited as a whole.
        rateTxt.setOnClickListener(this);
        quantityTxt.setOnClickListener(this);
        // The key is the company id plus a fixed suffix, so each company keeps its own
        // rate-with-tax choice; the default is off.
        isRateWithTaxOn = LocalConfig.getBooleanValue(getContext(), company.realmGet$companyId() + "_rate_with_tax_setting", false);
        if (item != null)
            setView();
        else
            dismiss();
        if (isFromInvoiceScreen) {
            // The live inventory results feed the name suggestions, and the change listener keeps
            // them and itemNames current. The listener is removed in onDestroy before the realm
            // closes.
            listInventory = InventoryDao.getAllByStockAvailability(realm, StockAvailability.SHOW_ALL, getContext(), true);
            if (listInventory != null) listInventory.addChangeListener(this);
            inventoryListAdapter = new InventoryArrayAdapter(getContext(), realm, listInventory);
            itemNameTxt.setAdapter(inventoryListAdapter);
            itemNameTxt.setThreshold(1); // will start working from first character
            // Choosing a suggestion replaces the selected inventory and rebuilds units, rate,
            // taxes and quantity through updateViewOnItemSelect.
            itemNameTxt.setOnItemClickListener((parent, view1, position, id) -> updateViewOnItemSelect(inventoryListAdapter.getItem(position)));
        }
        if (isRateWithTaxOn)
            rateWithTaxLayout.setVisibility(View.VISIBLE);
        else
            rateWithTaxLayout.setVisibility(View.GONE);
        // The godown section stays hidden until showGodownList finds permitted godowns. Closing
        // figures may still be missing at this point; updateUI repeats the list once the
        // background calculation reports.
        godownLayout.setVisibility(View.GONE);
        showGodownList(false);
        // Passing null builds an empty batch list, so the batch field offers nothing until a
        // godown with batch closings is chosen.
        showBatchList(null);
        manageTaxes();
        return view;
    }

    /**
     * Remove icons for the tax heads appear only when item entry without tax is enabled for this
     * voucher type.
     */
    private void manageTaxes() {
        int visibility = (entryWithoutTax) ? View.VISIBLE : View.GONE;
        removeCgstTax.setVisibility(visibility);
        removeSgstTax.setVisibility(visibility);
        removeIgstTax.setVisibility(visibility);
        removeUtgstTax.setVisibility(visibility);
        removeVatTax.setVisibility(visibility);
    }

    @OnClick(R.id.remove_cgst_tax)
    public void deleteCgstTax() {
        deleteGST("CGST");
    }

    @OnClick(R.id.remove_igst_tax)
    public void deleteIgstTax() {
        deleteGST("IGST");
    }

    @OnClick(R.id.remove_sgst_tax)
    public void deleteSgstTax() {
        deleteGST("SGST");
    }

    @OnClick(R.id.remove_utgst_tax)
    public void deleteUtgstTax() {
        deleteGST("UTGST");
    }

    @OnClick(R.id.remove_vat_tax)
    public void deleteVatTax() {
        deleteGST(Constants.VAT_TAX);
    }

    /**
     * Asks for confirmation and, on Yes, hides and clears the named head through
     * handleGSTVisibility. requireActivity throws if the fragment is no longer attached.
     */
    private void deleteGST(String type) {
        FragmentActivity fragmentActivity = requireActivity();
        if (Utils.isActivityRunning(fragmentActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity, R.style.AlertDialogTheme);
            builder.setMessage(String.format("Do you want to remove %s ?", type))
                    .setTitle("Are you sure?").setNegativeButton(R.string.cancel, (dialog, id) -> {
                if (Utils.isActivityRunning(getActivity())) {
                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.yes, (dialog, id) -> {
                if (Utils.isActivityRunning(getActivity())) {
                    dialog.dismiss();
                }
                handleGSTVisibility(type);
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Each branch hides the layout before clearing the percentage. The clear fires onTextChanged,
     * and because the field is then no longer shown, the missing-tax check does not flag it.
     * validateTax treats the empty text as 0 and recalculates without that head.
     */
    private void handleGSTVisibility(String type) {
        if (Utils.isNotEmpty(type)) {
            if ("CGST".equalsIgnoreCase(type)) {
                cgstLayout.setVisibility(View.GONE);
                cgstView.setText("");
                validateTax(cgstView);
            } else if ("IGST".equalsIgnoreCase(type)) {
                igstLayout.setVisibility(View.GONE);
                igstView.setText("");
                validateTax(igstView);
            } else if ("SGST".equalsIgnoreCase(type)) {
                sgstLayout.setVisibility(View.GONE);
                sgstView.setText("");
                validateTax(sgstView);
            } else if ("UTGST".equalsIgnoreCase(type)) {
                utgstLayout.setVisibility(View.GONE);
                utgstView.setText("");
                validateTax(utgstView);
            } else if (Constants.VAT_TAX.equalsIgnoreCase(type)) {
                vatLayout.setVisibility(View.GONE);
                vatView.setText("");
                validateTax(vatView);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Making the sheet wrap its content lets it size to the form rather than to a fixed
        // height.
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        View view = getView();
        if (view != null) {
            // Posted so it runs after layout, when the measured height is known. Setting the peek
            // height to that height opens the sheet fully instead of partly collapsed.
            view.post(() -> {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
                }
            });
        }
    }

    private void setEnabled(boolean isEnable) {
        itemNameTxt.setEnabled(isEnable);
        itemNameInputLayout.setEnabled(isEnable);
    }

    /**
     * An empty permission list means every godown is allowed: closings are counted for all of
     * them, and the list is then filled with every named godown. A null list shows nothing.
     * isDefaultGodownRequired is passed on to the adapter.
     */
    private void showGodownList(boolean isDefaultGodownRequired) {
        if (Godown.shouldShowGodown(type, getContext(), company)) {
            List<String> godownList = UserRole.getGodownListPermitted(getContext());
            Map<String, String> godownClosingMap = new HashMap<>();
            for (Map.Entry<String, Map<String, Pair<Double, Double>>> entry : godownBatchClosingMap.entrySet()) {
                if (godownList != null && (godownList.size() == 0 || godownList.contains(entry.getKey()))) {
                    Map<String, Pair<Double, Double>> batchClosingMap = entry.getValue();
                    double closing = 0;
                    // A godown's closing is the sum of its batches' converted closings; for
                    // example, batches converting to 3 and 2 give "5.0" beside that godown.
                    for (Map.Entry<String, Pair<Double, Double>> batchEntry : batchClosingMap.entrySet()) {
                        closing += Utils.calculateQuantity(batchEntry.getValue().first, batchEntry.getValue().second, conversion, false).first;
                    }
                    godownClosingMap.put(entry.getKey(), String.valueOf(closing));
                }
            }
            if (godownList != null) {
                if (godownList.size() == 0) {
                    List<Godown> godownObjects = GodownsDao.getAll(realm);
                    if (Utils.isNotEmpty(godownObjects)) {
                        for (Godown godown : godownObjects)
                            if (Utils.isNotEmpty(godown.realmGet$name()))
                                godownList.add(godown.realmGet$name());
                    }
                }
                this.godownList.clear();
                this.godownList.addAll(godownList);
                if (Utils.isNotEmpty(godownList)) {
                    godownLayout.setVisibility(View.VISIBLE);
                    CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(requireContext(), R.layout.view_spinner_white_item, godownList, godownClosingMap, isDefaultGodownRequired);
                    godownTxt.setAdapter(customSpinnerAdapter);
                    godownTxt.setThreshold(1);
                    // Removing before adding keeps a single registration of this watcher on the
                    // godown field when the list is rebuilt.
                    godownTxt.removeTextChangedListener(this);
                    godownTxt.addTextChangedListener(this);
                    // A lone godown is filled in and selected straight away, since there is no
                    // choice to make.
                    if (godownList.size() == 1) {
                        String godownName = godownList.get(0);
                        godownTxt.setText(godownName);
                        handleGodownSelection(godownName);
                    }
                    godownTxt.setOnItemClickListener((parent, view, position, id) -> handleGodownSelection(customSpinnerAdapter.getItem(position)));
                }
            }
        }
    }

    /**
     * A godown with batch closings enables the batch field and lists its batches with non-zero
     * closing. A godown without them clears and disables the batch field and shows the no-batch
     * warning. A blank name just clears the godown text.
     */
    private void handleGodownSelection(String stock) {
        if (Utils.isNotEmpty(stock)) {
            godownTxt.setText(stock);
            if (godownBatchClosingMap.containsKey(stock)) {
                Map<String, String> batchClosingMap = createBatchClosingMap(stock);
                batchTxt.setEnabled(true);
                txtNoBatchWarning.setVisibility(View.GONE);
                showBatchList(batchClosingMap);
                batchTxt.requestFocus();
            } else {
                batchTxt.setText("");
                batchTxt.setEnabled(false);
                txtNoBatchWarning.setVisibility(View.VISIBLE);
            }
        } else {
            godownTxt.setText("");
        }
    }

    /**
     * Rebuilds the shared batchList from the map's keys only when batches apply to this voucher
     * type; otherwise the list keeps its previous contents and is returned unchanged.
     */
    private List<String> getBatchList(Map<String, String> batchClosingWiseMap) {
        if (company != null && ItemEntry.shouldShowBatch(type, company, getContext())) {
            batchInputLayout.setEnabled(true);
            batchList.clear();
            if (Utils.isNotEmpty(batchClosingWiseMap))
                batchList.addAll(batchClosingWiseMap.keySet());
            CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(requireContext(), R.layout.view_spinner_white_item, batchList, batchClosingWiseMap, true);
            batchTxt.setAdapter(customSpinnerAdapter);
            batchTxt.setThreshold(1);
        }
        return batchList;
    }

    /**
     * Converts each batch's closing pair with the item's unit conversion and keeps only batches
     * whose converted closing is non-zero, as display strings keyed by batch name. An unknown
     * godown gives an empty map.
     */
    private Map<String, String> createBatchClosingMap(String stock) {
        Map<String, String> batchClosingMap = new HashMap<>();
        Map<String, Pair<Double, Double>> batchClosingWiseMap = godownBatchClosingMap.get(stock);
        if (batchClosingWiseMap != null) {
            for (Map.Entry<String, Pair<Double, Double>> entry : batchClosingWiseMap.entrySet()) {
                double closing = Utils.calculateQuantity(entry.getValue().first, entry.getValue().second, conversion, false).first + 0.0;
                if (closing != 0) {
                    batchClosingMap.put(entry.getKey(), String.valueOf(closing));
                }
            }
        }
        return batchClosingMap;
    }

    /**
     * Shows the batch section when batches apply. If exactly one batch is listed, it is filled in
     * automatically.
     */
    private void showBatchList(Map<String, String> batchClosingWiseMap) {
        if (Batch.shouldShowBatch(getContext(), type, company)) {
            batchInputLayout.setEnabled(true);
            List<String> batchList = getBatchList(batchClosingWiseMap);
            if (Utils.isNotEmpty(batchList)) {
                if (batchList.size() == 1) {
                    String batchName = batchList.get(0);
                    batchTxt.setText(batchName);
                }
            }
            batchLayout.setVisibility(View.VISIBLE);
        } else {
            batchLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.delete_item)
    public void handleDeleteItemButton() {
        deleteConfirmation();
    }

    /**
     * Called when a different inventory item is picked from the suggestions. It resets all
     * item-dependent state in the order below, because later steps read what earlier steps set.
     */
    private void updateViewOnItemSelect(Inventory newItem) {
        if (newItem != null) {
            selectedInventory = newItem;
            String stockId = selectedInventory.realmGet$_id();
            godownBatchClosingMap.clear();
            // The closing map is cleared first so that stale batches of the previous item are not
            // shown; fresh closings arrive later in updateUI from the thread pool.
            AsyncUtils.executeThreadPool(new CalculateBatchClosing(stockId, this, useNoiseLessFields));

            Unit unit = UnitDao.getUnitByName(realm, selectedInventory.realmGet$unit());
            if (unit != null)
                conversion = unit.realmGet$conversion();

            // Alternate units must be known before the rate-unit check below, which compares
            // against them.
            getAlternateUnit();

            String itemDesc = selectedInventory.realmGet$description();
            if (Utils.isNotEmpty(itemDesc))
                itemDescView.setText(itemDesc);
            else
                itemDescView.setText("");
            // Reset so that a failed price lookup leaves a zero rate rather than the previous
            // item's rate.
            rate = 0;
            rateUnit = "";
            RateDetails rateDetails = Inventory.getRateDetailsAsPerSetting(realm, newItem, company, type, priceLevel, date, 0, nf);
            if (rateDetails != null) {
                discountTxt.setText(rateDetails.discount);
                rate = rateDetails.rate;
                rateUnit = rateDetails.rateUnit;
            }
            // The rate is kept only when its unit is one of the item's units
            if (!Utils.isNotEmpty(rateUnit) || !(rateUnit.equalsIgnoreCase(selectedInventory.realmGet$mainUnit()) || rateUnit.equalsIgnoreCase(selectedInventory.realmGet$subUnit()) || rateUnit.equalsIgnoreCase(alternateMainUnit) || rateUnit.equalsIgnoreCase(alternateSubUnit))) {
                // Example: a rate returned per an unrelated unit, or with no unit at all, is
                // replaced by 0.
                rate = 0;
            }
            rateTxt.setText(String.format("%s", rate));
            // Built after rate and rateUnit are settled because the object copies them. When item
            // is set, rate and quantities are then reset for the newly picked item.
            createItemEntryObject();
            itemEntryObject.rate = rate;
            itemEntryObject.quantity = 1;
            itemEntryObject.subUnit = selectedInventory.realmGet$subUnit();
            itemEntryObject.subQuantity = 0;
            // setTaxLayout sets gstDetail and the shown duty heads, and getSlabRate reads both, so
            // the two must run in this order.
            setTaxLayout();
            getSlabRate();
            addTaxLedgerLayoutCompleteView.setVisibility(View.VISIBLE);
            updateTaxLedgerList();
            // Clearing first and then writing the summary makes the field show "Qty: 1.0" for the
            // new item.
            quantityTxt.setText("");
            setQuantity(1, 0);
            if (Godown.shouldShowGodown(type, getContext(), company))
                godownTxt.requestFocus();
            else
                quantityTxt.requestFocus();
            // Hints and the rate-field lock depend on the freshly built itemEntryObject and the
            // new item's configured rate.
            setRateHint();
            setQuantityLayoutHint();
            handleRateSetting();
            discountTxt.setEnabled(!isDiscountDisabled);
        }
    }

    /**
     * Builds the quantity hint from the selected unit and, when an alternate unit with a positive
     * ratio exists, appends the quantity converted to the other unit. Example: with the alternate
     * unit selected, a simple alternate unit, quantity 24 and ratio 12, the hint ends "(2/<main
     * unit>)". With the main unit selected, no sub unit, quantity 2 and ratio 12, it ends
     * "(24/<alternate unit>)".
     */
    private void setQuantityLayoutHint() {
        String selectedMainUnit = itemEntryObject.selectedMainUnit;
        if (!Utils.isNotEmpty(selectedMainUnit) && Utils.isNotEmpty(itemEntryObject.mainUnit))
            selectedMainUnit = itemEntryObject.mainUnit;
        StringBuilder builder = new StringBuilder();
        builder.append("Qty");
        if (Utils.isNotEmpty(selectedMainUnit))
            builder.append(" / ").append(selectedMainUnit);
        if (Utils.isNotEmpty(itemEntryObject.alternateUnit) && Utils.isNotEmpty(selectedMainUnit) && itemEntryObject.ratio > 0) {
            double qty = itemEntryObject.quantity;
            if (selectedMainUnit.equalsIgnoreCase(itemEntryObject.alternateUnit)) {
                qty = itemEntryObject.isAltUnitIsCompoundUnit ? qty * itemEntryObject.alternateConversion : qty;
                qty = qty / itemEntryObject.ratio;
                String convertedQuantity = Utils.formatAmountInDataEntryAsPerSetting(getContext(), qty);
                builder.append(" (").append(convertedQuantity).append("/").append(itemEntryObject.mainUnit).append(")");
            } else if (selectedMainUnit.equalsIgnoreCase(itemEntryObject.mainUnit)) {
                // With a sub unit, the quantity is first multiplied by the unit conversion and
                // then by the ratio to reach the alternate unit.
                qty = Utils.isNotEmpty(itemEntryObject.subUnit) && itemEntryObject.conversion != 0 ? qty * itemEntryObject.conversion : qty;
                qty = qty * itemEntryObject.ratio;
                String convertedQuantity = Utils.formatAmountInDataEntryAsPerSetting(getContext(), qty);
                builder.append(" (").append(convertedQuantity).append("/").append(itemEntryObject.alternateUnit).append(")");
            }
        }
        quantityInputLayout.setHint(builder.toString());
    }

    /**
     * Home goes through the save-or-discard dialog only when itemEntries holds entries; the event
     * is reported as handled in every case.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (itemEntries.size() > 0) {
                askConfirmation();
            } else
                onBackPressed();

        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The change listener belongs to results of this realm, so it is removed before the realm is
     * closed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listInventory != null) listInventory.removeChangeListener(this);
        RealmUtils.close(realm);
    }

    /**
     * Opens the godown suggestions on focus only while the field is empty and the activity is
     * running, so a chosen godown does not reopen the list; a helper runs the check on the UI
     * thread.
     */
    @OnFocusChange(R.id.godown)
    public void showDropDown() {
        com.clevertap.android.sdk.Utils.runOnUiThread(() -> {
            if (godownTxt.isFocused() && !Utils.isNotEmpty(godownTxt.getText().toString().trim()) && Utils.isActivityRunning(getActivity()))
                godownTxt.showDropDown();
        });
    }

    @OnFocusChange(R.id.batch)
    public void showBatchDropDown() {
        com.clevertap.android.sdk.Utils.runOnUiThread(() -> {
            if (batchTxt.isFocused() && !Utils.isNotEmpty(batchTxt.getText().toString().trim()) && getContext() != null)
                batchTxt.showDropDown();
        });
    }

    /**
     * Fills the sheet from the passed item. Conversion and alternate units are set before
     * createItemEntryObject copies them, and each text written here fires this fragment's watcher,
     * which can trigger recalculations.
     */
    private void setView() {
        itemNameTxt.setText(item.realmGet$name());
        addTaxLedgerLayoutCompleteView.setVisibility(View.VISIBLE);
        SearchRequest searchRequest;
        godownTxt.setText(item.realmGet$godownName());
        if (Utils.isNotEmpty(item.realmGet$batchName()))
            batchTxt.setText(item.realmGet$batchName());
        searchRequest = new SearchRequest();
        searchRequest.itemName = item.realmGet$name();
        // The inventory is found by the saved item name. If it is missing, no batch closings,
        // units or tax details are loaded, and most tax steps below do nothing.
        selectedInventory = InventoryDao.getByName(realm, searchRequest);
        if (selectedInventory != null) {
            godownBatchClosingMap.clear();
            AsyncUtils.executeThreadPool(new CalculateBatchClosing(selectedInventory.realmGet$_id(), this, useNoiseLessFields));
            Unit unit = UnitDao.getUnitByName(realm, selectedInventory.realmGet$unit());
            if (unit != null)
                conversion = unit.realmGet$conversion();
            getAlternateUnit();
        }
        rate = item.realmGet$rate();
        rateUnit = item.realmGet$rateUnit();
        handleRateSetting();
        discountTxt.setEnabled(!isDiscountDisabled);
        createItemEntryObject();
        rateTxt.setText(String.valueOf(item.realmGet$rate()));
        setRateHint();
        itemDescView.setText(item.realmGet$itemDesc());
        setQuantityLayoutHint();
        // The summary text is built from the saved quantities; subQuantity is kept separately
        // because it is written back as-is on save.
        setQuantity(item.realmGet$invQuantity(), item.realmGet$invSubQuantity());
        subQuantity = item.realmGet$invSubQuantity();
        if (Godown.shouldShowGodown(type, getContext(), company))
            godownTxt.requestFocus();
        else
            itemDescView.requestFocus();
        // A zero discount shows as blank; a discount string that cannot be parsed leaves the field
        // as it is.
        Double discount = Utils.getDoubleFromString(nf, item.realmGet$discount());
        if (discount != null) {
            if (discount > 0)
                discountTxt.setText(String.valueOf(discount));
            else
                discountTxt.setText("");
        }
        // All heads start hidden. setTaxLayout re-shows only the heads that apply, and in update
        // mode only those present in the item's saved taxes, and it runs only when the item has
        // taxes.
        cgstLayout.setVisibility(View.GONE);
        sgstLayout.setVisibility(View.GONE);
        igstLayout.setVisibility(View.GONE);
        utgstLayout.setVisibility(View.GONE);
        vatLayout.setVisibility(View.GONE);
        if (Utils.isNotEmpty(item.realmGet$taxes())) {
            setTaxLayout();
        }
        getSlabRate();
        updateTaxLedgerList();
        amountTxt.setText(String.valueOf(item.realmGet$amount()));
        // The amount-with-tax row is shown only when a positive amount with tax was saved. Writing
        // it fires onTextChanged, which back-computes rate and amount from it.
        if (item.realmGet$amountWithTax() > 0) {
            amountWithGstLayout.setVisibility(View.VISIBLE);
            amountWithGstTxt.setText(String.valueOf(item.realmGet$amountWithTax()));
        } else
            amountWithGstLayout.setVisibility(View.GONE);
    }

    /**
     * Prefers the rate's own unit and falls back to the main unit; with neither, the hint is left
     * unchanged.
     */
    private void setRateHint() {
        if (Utils.isNotEmpty(itemEntryObject.rateUnit))
            rateInputLayout.setHint("Rate / " + itemEntryObject.rateUnit);
        else if (Utils.isNotEmpty(itemEntryObject.mainUnit))
            rateInputLayout.setHint("Rate / " + itemEntryObject.mainUnit);
    }

    /**
     * Snapshot of units, quantities and rate that ItemEditFragment and the amount calculation work
     * on. Without selectedInventory, the name comes from item and the inventory units stay unset.
     */
    private void createItemEntryObject() {
        itemEntryObject = new ItemEntryObject();
        itemEntryObject.name = selectedInventory != null ? selectedInventory.realmGet$name() : item.realmGet$name();
        itemEntryObject.rateUnit = rateUnit;
        itemEntryObject.mainUnit = selectedInventory != null ? selectedInventory.realmGet$mainUnit() : null;
        if (item != null) { //For Update Item so it will use item rate
            itemEntryObject.rate = item.realmGet$rate();
            itemEntryObject.quantity = item.realmGet$invQuantity();
            itemEntryObject.subUnit = item.realmGet$subUnit();
            itemEntryObject.subQuantity = item.realmGet$invSubQuantity();
        } else {
            itemEntryObject.rate = rate;
            itemEntryObject.quantity = 1;
            itemEntryObject.subUnit = selectedInventory.realmGet$subUnit();
            itemEntryObject.subQuantity = 0;
        }
        itemEntryObject.alternateUnit = alternateMainUnit;
        itemEntryObject.alternateSubUnit = alternateSubUnit;
        itemEntryObject.ratio = ratio;
        itemEntryObject.conversion = conversion;
        itemEntryObject.alternateConversion = alternateConversion;
        itemEntryObject.isAltUnitIsCompoundUnit = isAltUnitIsCompoundUnit;
        itemEntryObject.type = type;
        // When the caller gave no selected unit, the item's main unit becomes the selected unit,
        // and the field keeps that choice for later saves.
        if (!Utils.isNotEmpty(selectedMainUnit) && selectedInventory != null)
            selectedMainUnit = selectedInventory.realmGet$mainUnit();
        itemEntryObject.selectedMainUnit = selectedMainUnit;
    }

    /**
     * Writes a readable summary rather than a number: quantity 2 with sub quantity 5 shows "Qty:
     * 2.0 / Sub Qty: 5.0". When both are zero the text is left unchanged. Saving and validation
     * only check that the text is non-empty and read the numbers from itemEntryObject.
     */
    private void setQuantity(double quantity, double subQuantity) {
        StringBuilder builder = new StringBuilder();
        if (quantity > 0) {
            builder.append("Qty: ").append(quantity);
            if (subQuantity > 0)
                builder.append(" / Sub Qty: ").append(subQuantity);
            quantityTxt.setText(builder.toString());
        } else if (subQuantity > 0) {
            builder.append("Sub Qty: ").append(subQuantity);
            quantityTxt.setText(builder.toString());
        }
    }

    /**
     * Looks up the configured rate for the selected item at quantity 0, giving (0.0, "") when
     * there is no company or no item. Callers only use it to learn whether a positive configured
     * rate exists.
     */
    private Pair<Double, String> getRateAndRateUnit() {
        double rate = 0.0;
        String rateUnit = "";
        if (company != null && selectedInventory != null) {
            RateDetails rateDetails = Inventory.getRateDetailsAsPerSetting(realm, selectedInventory, company, type, priceLevel, date, 0, nf);
            rate = rateDetails.rate;
            rateUnit = rateDetails.rateUnit;
        }
        return new Pair<>(rate, rateUnit);
    }

    /**
     * Resets the alternate-unit values and derives them from the item. A compound alternate unit
     * supplies its base unit and additional sub unit. Without additional units, the unit's own
     * name is used. An unknown unit name is taken as typed, and "Not Applicable" or a zero
     * conversion leaves no alternate unit.
     */
    private void getAlternateUnit() {
        ratio = 0;
        alternateMainUnit = "";
        alternateConversion = 0;
        alternateSubUnit = "";
        if (selectedInventory != null) {

            if (0 != selectedInventory.realmGet$conversion() && 0 != selectedInventory.realmGet$denominator())
                ratio = selectedInventory.realmGet$conversion() / selectedInventory.realmGet$denominator();

            if (Utils.isNotEmpty(selectedInventory.realmGet$alternateUnit()) && !"Not Applicable".equalsIgnoreCase(selectedInventory.realmGet$alternateUnit()) && selectedInventory.realmGet$conversion() != 0) {
                Unit alternateUnit = UnitDao.getUnitByName(realm, selectedInventory.realmGet$alternateUnit());
                if (alternateUnit != null) {

                    if (Utils.isNotEmpty(alternateUnit.realmGet$baseUnits()))
                        alternateMainUnit = alternateUnit.realmGet$baseUnits();

                    if (Utils.isNotEmpty(alternateUnit.realmGet$additionalUnits()))
                        alternateSubUnit = alternateUnit.realmGet$additionalUnits();
                    else
                        alternateMainUnit = alternateUnit.realmGet$name();
                    alternateConversion = alternateUnit.realmGet$conversion();
                    isAltUnitIsCompoundUnit = !alternateUnit.realmGet$isSimpleUnit();
                } else {
                    alternateMainUnit = selectedInventory.realmGet$alternateUnit();
                }
            }
        }
    }

    /**
     * Finds the applicable GST ledgers for the party, item, rate and date, groups them by duty
     * head and records each ledger's rate by name. It then sets up each head's layout, but only
     * when both an HSN code and a GST detail were found.
     */
    private void setTaxLayout() {
        Map<String, List<GstLedgerRate>> map = new HashMap<>();
        if (selectedInventory != null) {
            GstApplicable gstApplicable = Customer.getTaxApplicable(realm, new ArrayList<>(Utils.getGstHeads(realm, customer, company).keySet()), selectedInventory, rate, date, useNoiseLessFields, isInternational);
            hsnCode = gstApplicable.hsnCode;
            gstDetail = gstApplicable.gstDetail;
            List<GstLedgerRate> gstLedgerRates = gstApplicable.gstLedgerRates;
            if (Utils.isNotEmpty(gstLedgerRates) && gstDetail != null && Utils.isNotEmpty(hsnCode)) {
                for (GstLedgerRate gstLedgerRate : gstLedgerRates) {
                    List<GstLedgerRate> rates = map.get(gstLedgerRate.gstLedger.realmGet$gstDutyHead());
                    if (rates == null)
                        rates = new ArrayList<>();
                    rates.add(gstLedgerRate);
                    map.put(gstLedgerRate.gstLedger.realmGet$gstDutyHead(), rates);
                    ledgerLedgerRateMap.put(gstLedgerRate.gstLedger.realmGet$name(), gstLedgerRate);
                }
            }
        }

        if (Utils.isNotEmpty(hsnCode) && gstDetail != null) {
            // Saved entries with a type become head entries. Untyped ones become extra ledger
            // rows, once per ledger name, mirroring saveTaxEntry, which stores extra ledgers with
            // a null type.
            if (item != null && Utils.isNotEmpty(item.realmGet$taxes())) {
                for (TaxEntry taxEntry : item.realmGet$taxes()) {
                    if (Utils.isNotEmpty(taxEntry.realmGet$type())) {
                        gstTaxEntryMap.put(taxEntry.realmGet$type(), taxEntry);
                    } else {
                        if (!addedTaxLedgerList.contains(taxEntry.realmGet$taxLedger())) {
                            addedTaxLedgerList.add(taxEntry.realmGet$taxLedger());
                            LedgerTax ledgerTax = new LedgerTax();
                            ledgerTax.ledger = taxEntry.realmGet$taxLedger();
                            ledgerTax.taxPercentage = String.valueOf(taxEntry.realmGet$taxRate());
                            ledgerTaxes.add(ledgerTax);
                        }
                    }
                }
                if (Utils.isNotEmpty(ledgerTaxes)) {
                    setTaxLedgerListAdapter();
                }
            }

            if (Utils.isNotEmpty(map)) {
                for (Map.Entry<String, List<GstLedgerRate>> entry : map.entrySet()) {
                    // In update mode a head is shown only if the saved item already had that head,
                    // so editing does not add heads the line was saved without.
                    if (!isInternational) {
                        if ("Central Tax".equalsIgnoreCase(entry.getKey())) {
                            if (!isUpdate || (isUpdate && gstTaxEntryMap.containsKey("CGST"))) {
                                handleTaxLayout(gstTaxEntryMap.get("CGST"), entry.getValue(), cgstLayout, cgstSpinner, cgstView);
                                gstDutyHeadList.add("Central Tax");
                            }
                        } else if ("State Tax".equalsIgnoreCase(entry.getKey())) {
                            if (!isUpdate || (isUpdate && gstTaxEntryMap.containsKey("SGST"))) {
                                handleTaxLayout(gstTaxEntryMap.get("SGST"), entry.getValue(), sgstLayout, sgstSpinner, sgstView);
                                gstDutyHeadList.add("State Tax");
                            }
                        } else if ("Integrated Tax".equalsIgnoreCase(entry.getKey())) {
                            if (!isUpdate || (isUpdate && gstTaxEntryMap.containsKey("IGST"))) {
                                handleTaxLayout(gstTaxEntryMap.get("IGST"), entry.getValue(), igstLayout, igstSpinner, igstView);
                                gstDutyHeadList.add("Integrated Tax");
                            }
                        } else if ("UT Tax".equalsIgnoreCase(entry.getKey())) {
                            if (!isUpdate || (isUpdate && gstTaxEntryMap.containsKey("UTGST"))) {
                                handleTaxLayout(gstTaxEntryMap.get("UTGST"), entry.getValue(), utgstLayout, utgstSpinner, utgstView);
                                gstDutyHeadList.add("UT Tax");
                            }
                        }
                    } else {
                        // Every duty head in the map is fed to the same VAT views, so with several
                        // heads the one iterated last decides the VAT spinner and percentage.
                        if (isUpdate && !gstTaxEntryMap.containsKey(Constants.VAT_TAX))
                            continue;
                        handleTaxLayout(gstTaxEntryMap.get(Constants.VAT_TAX), entry.getValue(), vatLayout, vatSpinner, vatView);
                    }
                }
            }
        }
    }

    /**
     * Finds the duties-and-taxes group by reserved name, falling back to the plain name, and
     * collects the named ledgers of the groups returned for it. If the group is missing, the list
     * is empty.
     */
    private List<String> getAddedTaxLedgerList() {
        List<String> ledgers = new ArrayList<>();
        Group group = GroupDao.getByReservedName(realm, "Duties & Taxes");
        if (group == null)
            group = GroupDao.getByName(realm, "Duties & Taxes");
        String groupName = "";
        if (group != null)
            groupName = group.realmGet$name();
        if (Utils.isNotEmpty(groupName)) {
            List<Customer> customerList = CustomerDao.getByGroupList(realm, GroupDao.getGroupsByParentList(realm, Collections.singletonList(groupName)));
            if (Utils.isNotEmpty(customerList)) {
                for (Customer ledger : customerList)
                    if (Utils.isNotEmpty(ledger.realmGet$name()))
                        ledgers.add(ledger.realmGet$name());
            }
        }
        return ledgers;
    }

    /**
     * Fills one head's spinner and percentage. The saved ledger (or saved type) comes first so the
     * initial selection keeps it. Then come ledgers whose own rate matches the applicable rate,
     * then zero-rate ledgers, then the rest. add(0, ...) reverses order inside the first two
     * groups: ledgers A (matching), B (zero), C (other), D (matching) give [saved, D, A, B, C].
     */
    private void handleTaxLayout(TaxEntry taxEntry, List<GstLedgerRate> ledgerRates, ViewGroup layout, Spinner ledgerSpinner, EditText percentageView) {
        layout.setVisibility(View.GONE);
        if (Utils.isNotEmpty(ledgerRates)) {
            taxHeadingView.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            List<String> items = new ArrayList<>();
            double taxEntryRate = 0;
            if (taxEntry != null) {
                if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger()))
                    items.add(taxEntry.realmGet$taxLedger());
                else if (Utils.isNotEmpty(taxEntry.realmGet$type())) {
                    items.add(taxEntry.realmGet$type());
                }
                taxEntryRate = taxEntry.realmGet$taxRate();
            }
            List<String> activeItems = new ArrayList<>();
            List<String> inActiveItems = new ArrayList<>();
            double rate = 0;
            for (GstLedgerRate gstLedgerRate : ledgerRates) {
                if (taxEntry != null) {
                    String taxLedger = null;
                    if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger()))
                        taxLedger = taxEntry.realmGet$taxLedger();
                    else if (Utils.isNotEmpty(taxEntry.realmGet$type()))
                        taxLedger = taxEntry.realmGet$type();
                    // The saved ledger is already first, so it is skipped here to avoid listing it
                    // twice.
                    if (Utils.isNotEmpty(taxLedger) && taxLedger.equalsIgnoreCase(gstLedgerRate.gstLedger.realmGet$name()))
                        continue;
                }
                if (gstLedgerRate.gstLedger.realmGet$rateOfTax() == gstLedgerRate.rate) {
                    activeItems.add(0, gstLedgerRate.gstLedger.realmGet$name());
                } else if (gstLedgerRate.gstLedger.realmGet$rateOfTax() == 0) {
                    inActiveItems.add(0, gstLedgerRate.gstLedger.realmGet$name());
                } else {
                    inActiveItems.add(gstLedgerRate.gstLedger.realmGet$name());
                }
                rate = gstLedgerRate.rate;
            }
            // In update mode the saved percentage is shown. Otherwise it is the rate of the last
            // ledger iterated, which is the applicable rate for this head.
            double percentageToDisplay = taxEntryRate;
            if (!isUpdate)
                percentageToDisplay = rate;
            items.addAll(activeItems);
            items.addAll(inActiveItems);

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.view_spinner_white_item, items);
            ledgerSpinner.setAdapter(arrayAdapter);
            ledgerSpinner.setOnItemSelectedListener(this);
            // The watcher is off while the percentage is written, so filling the layout does not
            // start validation and recalculation.
            percentageView.removeTextChangedListener(this);
            percentageView.setText(String.valueOf(percentageToDisplay));
            percentageView.addTextChangedListener(this);
        }
    }

    /**
     * Refreshes the candidate ledgers, then warns when a ledger picked in a head spinner is also
     * an extra ledger row; saving stays blocked until validateInputs no longer finds the clash.
     */
    private void checkForAddedTaxLedgerFields() {
        updateTaxLedgerList();
        if (Utils.isNotEmpty(addedTaxLedgerList) && (addedTaxLedgerList.contains((String) cgstSpinner.getSelectedItem()) || addedTaxLedgerList.contains((String) sgstSpinner.getSelectedItem()) || addedTaxLedgerList.contains((String) igstSpinner.getSelectedItem()) || addedTaxLedgerList.contains((String) utgstSpinner.getSelectedItem()) || addedTaxLedgerList.contains((String) vatSpinner.getSelectedItem())))
            Toast.makeText(getContext(), "You have added a single ledger twice. Please remove the duplicate ledger.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the sheet into the given ItemEntry in place. The amount is stored before the taxes
     * are rebuilt, because each TaxEntry's amount is computed from item.amount; reversing that
     * order would price taxes on the old amount.
     */
    private void createAndFillItemDetails(ItemEntry item) {
        if (item.realmGet$_id() == null)
            item.realmSet$_id(Utils.createTransactionID());
        // The master id comes from the inventory's master id, else its own id. With neither, it
        // becomes "NONE".
        if (item.realmGet$masterId() == null && selectedInventory != null) {
            if (Utils.isNotEmpty(selectedInventory.realmGet$masterId()))
                item.realmSet$masterId(selectedInventory.realmGet$masterId());
            else if (Utils.isNotEmpty(selectedInventory.realmGet$_id()))
                item.realmSet$masterId(selectedInventory.realmGet$_id());
        }
        if (!Utils.isNotEmpty(item.realmGet$masterId())) {
            item.realmSet$masterId("NONE");
        }
        item.realmSet$name(itemNameTxt.getText().toString());
        if (Utils.isNotEmpty(godownList)) {
            if (godownList.size() > 1)
                item.realmSet$godownName(godownTxt.getText().toString());
            else
                item.realmSet$godownName(godownList.get(0));
        }
        item.realmSet$batchName(batchTxt.getText().toString());
        item.realmSet$itemDesc(itemDescView.getText().toString());
        // Falls back to the snapshot rate when the rate text cannot be parsed.
        Double rate = Utils.getDoubleFromEditable(nf, rateTxt.getText());
        if (rate != null) {
            item.realmSet$rate(rate);
        } else {
            item.realmSet$rate(itemEntryObject.rate);
        }
        Double rateWithTax = Utils.getDoubleFromEditable(nf, rateWithTaxTxt.getText());
        if (isRateWithTaxOn && rateWithTax != null) {
            item.realmSet$rateWithTax(rateWithTax);
        }
        if (quantityTxt.getText() != null && Utils.isNotEmpty(quantityTxt.getText().toString())) {
            item.realmSet$invQuantity(itemEntryObject.quantity);
            if (isFromInvoiceScreen) {
                // On the invoice screen, a quantity entered in the alternate unit is stored in the
                // main unit: 24 with ratio 12 becomes 2, rounded per the digit setting.
                if (Utils.isNotEmpty(selectedMainUnit) && selectedMainUnit.equalsIgnoreCase(alternateMainUnit) && ratio != 0) {
                    item.realmSet$invQuantity(Utils.roundOffDigitsAsPerSetting(requireContext(), nf, itemEntryObject.quantity / ratio));
                }
            }
        }
        item.realmSet$invSubQuantity(subQuantity);
        Double amount = Utils.getDoubleFromEditable(nf, amountTxt.getText());
        if (amount != null)
            item.realmSet$amount(amount);
        Double amountWithGst = Utils.getDoubleFromEditable(nf, amountWithGstTxt.getText());
        if (amountWithGst != null)
            item.realmSet$amountWithTax(amountWithGst);
        Double discount = Utils.getDoubleFromEditable(nf, discountTxt.getText());
        if (discount != null)
            item.realmSet$discount("" + discount);
        else
            item.realmSet$discount("0");
        if (selectedInventory != null && Utils.isNotEmpty(selectedInventory.realmGet$mainUnit()))
            item.realmSet$unit(selectedInventory.realmGet$mainUnit());
        if (selectedInventory != null && Utils.isNotEmpty(selectedInventory.realmGet$subUnit()))
            item.realmSet$subUnit(selectedInventory.realmGet$subUnit());
        if (Utils.isNotEmpty(rateUnit))
            item.realmSet$rateUnit(rateUnit);
        // The saved taxes are replaced, not merged, so heads hidden or cleared in the sheet are
        // not carried over.
        item.realmSet$taxes(new RealmList<>());
        if (!isInternational) {
            Editable cgstPercentage = cgstView.getText();
            if (cgstPercentage != null)
                saveTaxEntry("CGST", (String) cgstSpinner.getSelectedItem(), cgstPercentage.toString(), item);

            Editable sgstPercentage = sgstView.getText();
            if (sgstPercentage != null)
                saveTaxEntry("SGST", (String) sgstSpinner.getSelectedItem(), sgstPercentage.toString(), item);

            Editable igstPercentage = igstView.getText();
            if (igstPercentage != null)
                saveTaxEntry("IGST", (String) igstSpinner.getSelectedItem(), igstPercentage.toString(), item);

            Editable utgstPercentage = utgstView.getText();
            if (utgstPercentage != null)
                saveTaxEntry("UTGST", (String) utgstSpinner.getSelectedItem(), utgstPercentage.toString(), item);
        } else {
            Editable vatPercentage = vatView.getText();
            if (vatPercentage != null)
                saveTaxEntry(Constants.VAT_TAX, (String) vatSpinner.getSelectedItem(), vatPercentage.toString(), item);
        }

        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (LedgerTax ledgerTax : ledgerTaxes)
                saveTaxEntry(null, ledgerTax.ledger, ledgerTax.taxPercentage, item);
        }
        item.realmSet$hsnCode(hsnCode);
        // Slab or value-based rate details are attached only when present; otherwise the field is
        // set to null so no stale details remain.
        if (Utils.isNotEmpty(rateDetailEntries)) {
            item.realmSet$rateDetails(new RealmList<>());
            item.realmGet$rateDetails().addAll(rateDetailEntries);
        } else {
            item.realmSet$rateDetails(null);
        }
        if (gstDetail != null)
            item.realmSet$taxability(gstDetail.realmGet$taxability());
        item.realmSet$hsnCode(hsnCode);
    }

    /**
     * Builds one TaxEntry when the percentage parses; unparsable or blank text adds nothing.
     * Example: an item amount of 1000 at 9 gives a tax amount of 90, rounded per the digit
     * setting. A null type marks an extra ledger row.
     */
    private void saveTaxEntry(String type, String ledgerName, String taxPercentage, ItemEntry item) {
        Double taxPercentageValue = Utils.getDoubleFromString(nf, taxPercentage);
        if (taxPercentageValue != null) {
            TaxEntry taxEntry = new TaxEntry();
            taxEntry.realmSet$type(type);
            taxEntry.realmSet$taxLedger(ledgerName);
            addMasterIdInTaxEntry(taxEntry);
            taxEntry.realmSet$taxRate(taxPercentageValue);
            double taxAmount = (item.realmGet$amount() * taxEntry.realmGet$taxRate() / 100);
            taxEntry.realmSet$taxAmount(Utils.roundOffDigitsAsPerSetting(requireContext(), nf, taxAmount));
            if (item.realmGet$taxes() == null)
                item.realmSet$taxes(new RealmList<>());
            item.realmGet$taxes().add(taxEntry);
        }
    }

    private void addMasterIdInTaxEntry(TaxEntry taxEntry) {
        if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger()))
            taxEntry.realmSet$masterId(getMasterIdOfCustomer(taxEntry.realmGet$taxLedger()));
    }

    /**
     * Looks the ledger up by name and prefers its master id, then its own id. It returns null when
     * neither exists or the ledger is not found.
     */
    @Nullable
    private String getMasterIdOfCustomer(String customerName) {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = customerName;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null) {
            if (Utils.isNotEmpty(customer.realmGet$masterId()))
                return customer.realmGet$masterId();
            if (Utils.isNotEmpty(customer.realmGet$_id()))
                return customer.realmGet$_id();
        }
        return null;
    }

    /**
     * Valid input updates the passed item in place, reports it with isDelete false and closes the
     * sheet. Invalid input leaves the sheet open with its field errors, except when the form is
     * blank, this is not an update and itemEntries has entries; those are then returned through
     * the activity result.
     */
    @OnClick(R.id.action_btn)
    public void clickedActionBtn() {
        if (validateInputs()) {
            createAndFillItemDetails(item);
            if (updateItemClickListener != null)
                updateItemClickListener.onUpdateClicked(item, false, updateIndex);
            dismiss();
        } else {
            if (!Utils.isNotEmpty(Utils.getStringFromEditText(itemNameTxt)) && !Utils.isNotEmpty(Utils.getStringFromEditText(godownTxt)) && Utils.getStringFromEditText(rateTxt).equalsIgnoreCase("") && Utils.getStringFromEditText(quantityTxt).equalsIgnoreCase("") && Utils.getStringFromEditText(amountTxt).equalsIgnoreCase("")) {
                if (!isUpdate && itemEntries.size() > 0) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("item", itemEntries);
                    FragmentActivity activity = getActivity();
                    if (Utils.isActivityRunning(activity))
                        activity.setResult(Activity.RESULT_OK, returnIntent);
                    dismiss();
                }
            }
        }
    }

    /**
     * Adding a ledger requires a chosen item, since the candidate ledgers depend on its tax setup.
     * The sheet is skipped once the fragment manager has saved its state, because committing then
     * would throw.
     */
    @OnClick(R.id.add_ledger)
    public void handleAddTaxLedger() {
        if (selectedInventory == null) {
            itemNameTxt.requestFocus();
            itemNameInputLayout.setErrorEnabled(true);
            itemNameInputLayout.setError("Please select a valid item");
        } else {
            itemNameInputLayout.setErrorEnabled(false);
            FragmentActivity activity = getActivity();
            if (Utils.isActivityRunning(activity)) {
                FragmentManager fm = activity.getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    // The add-ledger sheet gets a copy of the candidates, so its list is not
                    // changed by later edits here.
                    List<String> ledgerTaxList = new ArrayList<>(taxLedgersSet);
                    AddLedgerBottomSheetFragment addLedgerBottomSheetFragment = AddLedgerBottomSheetFragment.newInstance(ledgerTaxList, true, false);
                    addLedgerBottomSheetFragment.setListener(this);
                    addLedgerBottomSheetFragment.show(fm, "");
                }
            }
        }
    }

    /**
     * The adapter is created and attached once and refreshed on later calls; the separator shows
     * only while rows exist.
     */
    private void setTaxLedgerListAdapter() {
        bottomSeperator.setVisibility(View.GONE);
        if (elveZaLedgerEntryAdapter == null) {
            elveZaLedgerEntryAdapter = new ElveZaLedgerEntryAdapter(ledgerTaxes, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            taxLedgersLayout.setLayoutManager(linearLayoutManager);
            taxLedgersLayout.setAdapter(elveZaLedgerEntryAdapter);
        } else
            elveZaLedgerEntryAdapter.setResult(ledgerTaxes);
        if (Utils.isNotEmpty(ledgerTaxes))
            bottomSeperator.setVisibility(View.VISIBLE);
    }

    /**
     * Seeds the candidates once from the duties-and-taxes ledgers, adds the GST ledgers, then
     * drops any ledger already picked in a head spinner or added as a row. Comparison with spinner
     * selections ignores case.
     */
    private void updateTaxLedgerList() {
        if (taxLedgersSet.isEmpty())
            taxLedgersSet.addAll(getAddedTaxLedgerList());
        if (Utils.isNotEmpty(ledgerLedgerRateMap))
            taxLedgersSet.addAll(ledgerLedgerRateMap.keySet());
        List<String> ledgerList = new ArrayList<>(taxLedgersSet);
        for (String ledger : ledgerList) {
            if (ledger.equalsIgnoreCase((String) cgstSpinner.getSelectedItem()) || ledger.equalsIgnoreCase((String) sgstSpinner.getSelectedItem()) || ledger.equalsIgnoreCase((String) igstSpinner.getSelectedItem()) || ledger.equalsIgnoreCase((String) utgstSpinner.getSelectedItem()) || ledger.equalsIgnoreCase((String) vatSpinner.getSelectedItem()) || addedTaxLedgerList.contains(ledger)) {
                taxLedgersSet.remove(ledger);
            }
        }
    }

    private void deleteTaxLedgerConfirmation(LedgerTax ledgerTax) {
        FragmentActivity fragmentActivity = getActivity();
        if (Utils.isActivityRunning(fragmentActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity, R.style.AlertDialogTheme);
            builder.setMessage("Do you want to remove this tax ledger?")
                    .setTitle("Are you sure?").setNegativeButton(R.string.cancel, (dialog, id) -> {
                if (Utils.isActivityRunning(getActivity())) {
                    dialog.dismiss();
                }
            }).setPositiveButton("Yes", (dialog, id) -> {
                if (Utils.isActivityRunning(getActivity())) {
                    dialog.dismiss();
                }
                deleteLedgerTax(ledgerTax);
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Returns the ledger to the candidates only when that set is non-empty. It removes the first
     * saved tax entry for that ledger from the item, matching names without case, and then
     * recalculates through the rate-with-tax path or the amount path.
     */
    private void deleteLedgerTax(LedgerTax ledgerTax) {
        if (Utils.isNotEmpty(addedTaxLedgerList))
            addedTaxLedgerList.remove(ledgerTax.ledger);

        if (Utils.isNotEmpty(ledgerTaxes))
            ledgerTaxes.remove(ledgerTax);

        if (Utils.isNotEmpty(taxLedgersSet))
            taxLedgersSet.add(ledgerTax.ledger);

        if (Utils.isNotEmpty(item.realmGet$taxes())) {
            RealmList<TaxEntry> taxEntries = item.realmGet$taxes();
            for (TaxEntry taxEntry : item.realmGet$taxes()) {
                // The loop breaks right after removing, so the list is not iterated further once
                // it has changed.
                if (taxEntry.realmGet$taxLedger().equalsIgnoreCase(ledgerTax.ledger)) {
                    taxEntries.remove(taxEntry);
                    break;
                }
            }
        }
        setTaxLedgerListAdapter();
        if (isRateWithTaxOn) {
            changeTheRate();
        } else {
            calculateAmountAndGst();
        }
    }

    @Override
    public void onLedgerDeleteClick(LedgerTax ledgerTaxObject) {
        deleteTaxLedgerConfirmation(ledgerTaxObject);
    }

    /**
     * Rebuilds the name list used by validateInputs and refreshes the suggestion adapter whenever
     * the inventory results change.
     */
    @Override
    public void onChange(RealmResults<Inventory> inventoryList) {
        itemNames.clear();
        inventoryListAdapter.updateData(inventoryList);
        if (Utils.isNotEmpty(inventoryList)) {
            for (Inventory inventory : inventoryList) {
                if (Utils.isNotEmpty(inventory.realmGet$name()))
                    itemNames.add(inventory.realmGet$name());
            }
        }
    }

    /**
     * In update mode the result code is 1 and the sheet closes. Otherwise the activity's back
     * handling runs when confirmation is not needed, and askConfirmation runs when it is.
     */
    public void onBackPressed() {
        FragmentActivity fragmentActivity = getActivity();
        if (isUpdate) {
            Intent returnIntent = new Intent();
            if (Utils.isActivityRunning(fragmentActivity))
                fragmentActivity.setResult(1, returnIntent);
            dismiss();
        } else if (allowBackPressed || itemEntries.size() == 0) {
            if (Utils.isActivityRunning(fragmentActivity))
                fragmentActivity.onBackPressed();
        } else
            askConfirmation();
    }

    /**
     * The rate-unit branch changes the unit when it was null or differs from a non-empty current
     * unit; an empty current unit is never replaced here. A tax spinner applies the chosen
     * ledger's rate. In update mode it restores the saved percentage for the same ledger, then
     * checks for duplicates and refreshes the warning.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent != null) {
            String selectedItem = parent.getItemAtPosition(position).toString();
            if (parent.getId() == R.id.rate_unit_spinner) {
                if (rateUnit == null || Utils.isNotEmpty(rateUnit) && !rateUnit.equalsIgnoreCase(selectedItem)) {
                    rateUnit = selectedItem;
                    calculateAmountAndGst();
                }
            } else {
                GstLedgerRate gstLedgerRate = ledgerLedgerRateMap.get(selectedItem);
                // Names absent from the ledger map, such as a saved type label, change nothing.
                if (gstLedgerRate != null) {
                    if (parent.getId() == R.id.cgst_ledger_spinner) {
                        handleTaxField(cgstView, gstLedgerRate, cgstInputLayout);
                        if (isUpdate && Utils.isNotEmpty(gstTaxEntryMap))
                            setTaxRate("CGST", cgstView, gstLedgerRate);
                        checkForAddedTaxLedgerFields();
                    } else if (parent.getId() == R.id.sgst_ledger_spinner) {
                        handleTaxField(sgstView, gstLedgerRate, sgstInputLayout);
                        if (isUpdate && Utils.isNotEmpty(gstTaxEntryMap))
                            setTaxRate("SGST", sgstView, gstLedgerRate);
                        checkForAddedTaxLedgerFields();
                    } else if (parent.getId() == R.id.igst_ledger_spinner) {
                        handleTaxField(igstView, gstLedgerRate, igstInputLayout);
                        if (isUpdate && Utils.isNotEmpty(gstTaxEntryMap))
                            setTaxRate("IGST", igstView, gstLedgerRate);
                        checkForAddedTaxLedgerFields();
                    } else if (parent.getId() == R.id.utgst_ledger_spinner) {
                        handleTaxField(utgstView, gstLedgerRate, utgstInputLayout);
                        if (isUpdate && Utils.isNotEmpty(gstTaxEntryMap))
                            setTaxRate("UTGST", utgstView, gstLedgerRate);
                        checkForAddedTaxLedgerFields();
                    } else if (parent.getId() == R.id.vat_ledger_spinner) {
                        handleTaxField(vatView, gstLedgerRate, vatInputLayout);
                        if (isUpdate && Utils.isNotEmpty(gstTaxEntryMap))
                            setTaxRate(Constants.VAT_TAX, vatView, gstLedgerRate);
                        checkForAddedTaxLedgerFields();
                    }
                    showWarning();
                }
            }
        }
    }

    /**
     * Records the ledger as added and removes it from the candidates before refreshing the rows,
     * then recalculates the same way as when a row is deleted.
     */
    @Override
    public void onAddLedgerButtonClicked(LedgerTax ledgerTaxObject) {
        addedTaxLedgerList.add(ledgerTaxObject.ledger);
        ledgerTaxes.add(ledgerTaxObject);
        if (Utils.isNotEmpty(taxLedgersSet))
            taxLedgersSet.remove(ledgerTaxObject.ledger);
        setTaxLedgerListAdapter();
        if (isRateWithTaxOn) {
            changeTheRate();
        } else {
            calculateAmountAndGst();
        }
    }

    /**
     * Receives the batch closings computed on the thread pool. It replaces the map, rebuilds the
     * godown list with closings, and rebuilds the batch list for whatever godown is currently
     * typed.
     */
    @Override
    public void updateUI(Map<String, Map<String, Pair<Double, Double>>> godownBatchClosingMap,
                         Map<String, Map<String, Long>> godownBatchExpiryMap,
                         Map<String, Map<String, Long>> godownBatchManufacturingMap) {
        this.godownBatchClosingMap.clear();
        this.godownBatchClosingMap.putAll(godownBatchClosingMap);
        showGodownList(true);
        getBatchList(createBatchClosingMap(godownTxt.getText().toString()));
    }

    /**
     * Cancelling the add-ledger sheet leaves rows and totals unchanged.
     */
    @Override
    public void onCancelButtonClicked() {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void showProgress() {
    }

    /**
     * Works out the source field by comparing the changed text's hash with each field's Editable
     * hash. A lone "." goes to the decimal helper. An emptied tax field goes to the missing-tax
     * check. Otherwise the change is routed by field, and quantity, rate and discount fall through
     * to calculateAmountAndGst.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().equalsIgnoreCase(".")) {
            if (rateTxt.getText() != null && s.hashCode() == rateTxt.getText().hashCode()) {
                Utils.handleDecimalInput(rateTxt);
            } else if (amountWithGstTxt.getText() != null && s.hashCode() == amountWithGstTxt.getText().hashCode()) {
                Utils.handleDecimalInput(amountWithGstTxt);
            } else if (rateWithTaxTxt.getText() != null && s.hashCode() == rateWithTaxTxt.getText().hashCode()) {
                Utils.handleDecimalInput(rateWithTaxTxt);
            } else if (quantityTxt.getText() != null && s.hashCode() == quantityTxt.getText().hashCode()) {
                Utils.handleDecimalInput(quantityTxt);
            } else if (discountTxt.getText() != null && s.hashCode() == discountTxt.getText().hashCode()) {
                Utils.handleDecimalInput(discountTxt);
            } else if (cgstView.getText() != null && s.hashCode() == cgstView.getText().hashCode()) {
                Utils.handleDecimalInput(cgstView);
            } else if (sgstView.getText() != null && s.hashCode() == sgstView.getText().hashCode()) {
                Utils.handleDecimalInput(sgstView);
            } else if (igstView.getText() != null && s.hashCode() == igstView.getText().hashCode()) {
                Utils.handleDecimalInput(igstView);
            } else if (utgstView.getText() != null && s.hashCode() == utgstView.getText().hashCode()) {
                Utils.handleDecimalInput(utgstView);
            } else if (vatView.getText() != null && s.hashCode() == vatView.getText().hashCode()) {
                Utils.handleDecimalInput(vatView);
            }
        } else if (!Utils.isNotEmpty(s.toString()) && (cgstView.getText() != null && s.hashCode() == cgstView.getText().hashCode() || (sgstView.getText() != null && s.hashCode() == sgstView.getText().hashCode()) || (igstView.getText() != null && s.hashCode() == igstView.getText().hashCode()) || (utgstView.getText() != null && s.hashCode() == utgstView.getText().hashCode()) || (vatView.getText() != null && s.hashCode() == vatView.getText().hashCode()))) {
            if (cgstView.getText() != null && s.hashCode() == cgstView.getText().hashCode()) {
                checkIfTaxIsEmptyOrNot(cgstView, cgstInputLayout);
            } else if (sgstView.getText() != null && s.hashCode() == sgstView.getText().hashCode()) {
                checkIfTaxIsEmptyOrNot(sgstView, sgstInputLayout);
            } else if (igstView.getText() != null && s.hashCode() == igstView.getText().hashCode()) {
                checkIfTaxIsEmptyOrNot(igstView, igstInputLayout);
            } else if (utgstView.getText() != null && s.hashCode() == utgstView.getText().hashCode()) {
                checkIfTaxIsEmptyOrNot(utgstView, utgstInputLayout);
            } else if (vatView.getText() != null && s.hashCode() == vatView.getText().hashCode()) {
                checkIfTaxIsEmptyOrNot(vatView, vatInputLayout);
            }
        } else {
            // The godown check waits 500 ms so that typing and suggestion picks settle before the
            // text is compared with the godown list.
            if (s.hashCode() == godownTxt.getText().hashCode()) {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (Utils.isNotEmpty(godownList) && !godownList.contains(godownTxt.getText().toString())) {
                        godownInputLayout.setErrorEnabled(true);
                        godownInputLayout.setError("Select godown from list");
                    } else {
                        godownInputLayout.setErrorEnabled(false);
                    }
                }, 500);
            } else if (s.hashCode() == amountWithGstTxt.getText().hashCode()) {
                rateTxt.removeTextChangedListener(this);
                rateWithTaxTxt.removeTextChangedListener(this);
                calculateAmountWithTax();
                rateTxt.addTextChangedListener(this);
                rateWithTaxTxt.addTextChangedListener(this);
            } else if (rateWithTaxTxt != null && rateWithTaxTxt.getText() != null && s.hashCode() == rateWithTaxTxt.getText().hashCode()) {
                rateTxt.removeTextChangedListener(this);
                amountWithGstTxt.removeTextChangedListener(this);
                calculateRate();
                rateTxt.addTextChangedListener(this);
                amountWithGstTxt.addTextChangedListener(this);
            } else if (cgstView.getText() != null && s.hashCode() == cgstView.getText().hashCode() && Utils.isNotEmpty(cgstView.getText().toString())) {
                validateTax(cgstView);
            } else if (sgstView.getText() != null && s.hashCode() == sgstView.getText().hashCode() && Utils.isNotEmpty(sgstView.getText().toString())) {
                validateTax(sgstView);
            } else if (igstView.getText() != null && s.hashCode() == igstView.getText().hashCode() && Utils.isNotEmpty(igstView.getText().toString())) {
                validateTax(igstView);
            } else if (utgstView.getText() != null && s.hashCode() == utgstView.getText().hashCode() && Utils.isNotEmpty(utgstView.getText().toString())) {
                validateTax(utgstView);
            } else if (vatView.getText() != null && s.hashCode() == vatView.getText().hashCode() && Utils.isNotEmpty(vatView.getText().toString())) {
                validateTax(vatView);
            } else {
                calculateAmountAndGst();
            }
        }
    }

    /**
     * A blank percentage counts as 0. A value that does not parse or exceeds 999, for example
     * 1000, is rejected with a toast and cleared; the clear fires the watcher again as an empty
     * tax field. The totals are then recomputed on the rate-with-tax path only when it is on and
     * tax entry is not optional.
     */
    private void validateTax(CustomAmountEditText editText) {
        String rateValue = Utils.getStringFromEditText(editText);
        if (!Utils.isNotEmpty(rateValue))
            rateValue = "0";

        Double taxRate = Utils.getDoubleFromString(nf, rateValue);
        if (taxRate == null || taxRate > 999) {
            Toast.makeText(requireContext(), "Invalid tax rate", Toast.LENGTH_SHORT).show();
            editText.setText("");
        }

        if (entryWithoutTax) {
            calculateAmountAndGst();
        } else if (isRateWithTaxOn) {
            changeTheRate();
        } else {
            calculateAmountAndGst();
        }
    }

    /**
     * Strips the tax total from the rate with tax: 118 with taxes of 18 gives 118 × 100 / 118 =
     * 100. The parsed rate goes into the snapshot, and the amount is recomputed without writing
     * the rate with tax back.
     */
    private void calculateRate() {
        if (rateWithTaxTxt != null && Utils.isNotEmpty(rateWithTaxTxt.getText())) {
            Double rateWithTax = Utils.getDoubleFromEditable(nf, rateWithTaxTxt.getText());
            double ratePerUnit = 0;
            if (rateWithTax != null)
                ratePerUnit = rateWithTax;
            double gstPercentage = getGstVatTax();
            ratePerUnit = ratePerUnit * 100 / (gstPercentage + 100);
            rateTxt.setText(String.valueOf(ratePerUnit));
            Double value = Utils.getDoubleFromEditable(nf, rateTxt.getText());
            if (value != null)
                itemEntryObject.rate = value;
            calculateAmountByMainAndAltUnit(false);
        }
    }

    /**
     * Mutes the amount-with-tax and rate-with-tax watchers while the forward calculation writes
     * them, so their back-calculations do not run in a loop.
     */
    private void calculateAmountAndGst() {
        amountWithGstTxt.removeTextChangedListener(this);
        rateWithTaxTxt.removeTextChangedListener(this);
        calculateAmountByMainAndAltUnit(true);
        amountWithGstTxt.addTextChangedListener(this);
        rateWithTaxTxt.addTextChangedListener(this);
    }

    /**
     * Does nothing unless rate with tax is on and holds a value; callers that need a recalculation
     * otherwise use calculateAmountAndGst.
     */
    private void changeTheRate() {
        if (isRateWithTaxOn && rateWithTaxTxt != null && Utils.isNotEmpty(rateWithTaxTxt.getText())) {
            rateTxt.removeTextChangedListener(this);
            amountWithGstTxt.removeTextChangedListener(this);
            calculateRate();
            rateTxt.addTextChangedListener(this);
            amountWithGstTxt.addTextChangedListener(this);
        }
    }

    /**
     * Runs only when the rate text is non-empty, but computes from the snapshot's rate and
     * quantities, not from the text. A discount above 100 shows a toast, clears the discount and
     * leaves the amount at 0 for this pass. Clearing it fires the watcher, which recomputes
     * without a discount.
     */
    private void calculateAmountByMainAndAltUnit(boolean populateRateWithTax) {
        if (rateTxt.getText() != null && Utils.isNotEmpty(rateTxt.getText().toString())) {
            ItemEntryObject itemEntryObject = this.itemEntryObject;
            rate = itemEntryObject.rate;
            rateUnit = itemEntryObject.rateUnit;
            Double discountValue = Utils.getDoubleFromEditable(nf, discountTxt.getText());
            double amount = 0.0;
            if (discountValue != null) {
                if (discountValue > 100) {
                    Toast.makeText(getContext(), "Invalid discount", Toast.LENGTH_LONG).show();
                    discountTxt.setText("");
                } else {
                    amount = Utils.calculateAmount(itemEntryObject.quantity, itemEntryObject.subQuantity, String.valueOf(discountValue), itemEntryObject);
                }
            } else {
                amount = Utils.calculateAmount(itemEntryObject.quantity, itemEntryObject.subQuantity, String.valueOf(0.0), itemEntryObject);
            }
            amountTxt.setText(String.valueOf(amount));
            // Apply the GST rates of the first slab covering the rate, or of the last slab
            if (Utils.isNotEmpty(rateSlabGstListMap)) {
                // Slab walk with slabs 1000 and 5000: a rate of 800 takes the first slab; rates of
                // 3000 or 6000 reach the last slab, which is applied without comparing its bound.
                // Slabs holding no head views are not counted.
                int i = 0;
                for (Map.Entry<Double, List<GstHeadView>> entry : rateSlabGstListMap.entrySet()) {
                    if (i == (rateSlabGstListMap.size() - 1)) {
                        for (GstHeadView gstHeadView : entry.getValue())
                            if (gstDutyHeadList.contains(gstHeadView.getDutyHead()))
                                showTaxRateView(gstHeadView.getDutyHead(), gstHeadView.getRate());
                        if (Utils.isNotEmpty(rateGstDetailMap)) {
                            GstSlabRate gstSlabRate = rateGstDetailMap.get(entry.getKey());
                            if (gstSlabRate != null)
                                createRateDetailEntryList(gstSlabRate.realmGet$rateDetails());
                        }
                        break;
                    }
                    if (entry.getKey() >= rate && Utils.isNotEmpty(entry.getValue())) {
                        for (GstHeadView gstHeadView : entry.getValue()) {
                            if (gstDutyHeadList.contains(gstHeadView.getDutyHead()))
                                showTaxRateView(gstHeadView.getDutyHead(), gstHeadView.getRate());
                        }
                        if (Utils.isNotEmpty(rateGstDetailMap)) {
                            GstSlabRate gstSlabRate = rateGstDetailMap.get(entry.getKey());
                            if (gstSlabRate != null)
                                createRateDetailEntryList(gstSlabRate.realmGet$rateDetails());
                        }
                        break;
                    }
                    i++;
                }
            }
            // Tax is added on the discounted amount: 1000 at a tax total of 18 gives 1180.
            double amountWithTax = amount + amount * getGstVatTax() / 100;
            if (populateRateWithTax)
                putRateWithTax();
            amountWithGstLayout.setVisibility(View.VISIBLE);
            amountWithGstTxt.setText(String.valueOf(amountWithTax));
        }
    }

    /**
     * Writes a slab rate into the matching GST head field; other head names, VAT included, are
     * ignored.
     */
    private void showTaxRateView(String gstHead, double rate) {
        if (Utils.isNotEmpty(gstHead)) {
            switch (gstHead) {
                case "Central Tax": {
                    updateView(cgstView, rate);
                    break;
                }
                case "Integrated Tax": {
                    updateView(igstView, rate);
                    break;
                }
                case "State Tax": {
                    updateView(sgstView, rate);
                    break;
                }
                case "UT Tax": {
                    updateView(utgstView, rate);
                    break;
                }
            }
        }
    }

    /**
     * The watcher is off during the write so that a slab rate does not start validateTax and
     * another amount calculation.
     */
    private void updateView(CustomAmountEditText view, double rate) {
        view.removeTextChangedListener(this);
        view.removeTextChangedListener(this);
        view.setText(String.valueOf(rate));
        view.addTextChangedListener(this);
    }

    /**
     * Adds the tax total to the base rate: 100 at 18 gives 118. The rate-with-tax row is hidden
     * when the setting is off or the rate text does not parse.
     */
    public void putRateWithTax() {
        Double value = Utils.getDoubleFromEditable(nf, rateTxt.getText());
        if (value != null && isRateWithTaxOn) {
            double ratePerUnit = value;
            double gstPercentage = getGstVatTax();
            ratePerUnit += (ratePerUnit * gstPercentage) / 100;
            rateWithTaxTxt.setText(String.valueOf(ratePerUnit));
            rateWithTaxLayout.setVisibility(View.VISIBLE);
        } else {
            rateWithTaxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Back-computes rate and amount from the amount with tax. Example: 1062 with discount 10,
     * taxes of 18 and quantity 2 gives a pre-discount gross of 1062 × 100 / 90 = 1180, a rate of
     * 1180 × 100 / 118 / 2 = 500, and an amount of 1062 × 100 / 118 = 900.
     */
    public void calculateAmountWithTax() {
        double amountWithGst = 0;
        Utils.handleDecimalInput(amountWithGstTxt);
        Double value = Utils.getDoubleFromEditable(nf, amountWithGstTxt.getText());
        if (value != null)
            amountWithGst = value;
        if (quantityTxt.getText() != null && Utils.isNotEmpty(quantityTxt.getText().toString())) {
            ItemEntryObject itemEntryObject = this.itemEntryObject;
            double qty = Utils.getConvertedQuantity(itemEntryObject.quantity, itemEntryObject.subQuantity, itemEntryObject);
            double discount = 0;
            double amountBeforeDiscount = amountWithGst;
            Double parsedDiscount = Utils.getDoubleFromEditable(nf, discountTxt.getText());
            if (parsedDiscount != null) {
                discount = parsedDiscount;
                if (discount > 100) {
                    Toast.makeText(getContext(), "Invalid discount", Toast.LENGTH_LONG).show();
                    discountTxt.setText("");
                } else if (discount < 100)
                    amountBeforeDiscount = amountWithGst * 100 / (100 - discount);
            }
            double gstPercentage = getGstVatTax();
            double taxPercentage = gstPercentage + 100;
            double ratePerUnit = (amountBeforeDiscount * 100) / taxPercentage;
            // At exactly 100 discount the rate cannot be recovered from the total, so the rate is
            // left as it was; a zero quantity leaves the rate undivided.
            if (discount != 100) {
                if (qty > 0) ratePerUnit = ratePerUnit / qty;
                rateTxt.setText(String.valueOf(ratePerUnit));
            }
            double amount = (amountWithGst * 100) / taxPercentage;
            amountTxt.setText(String.valueOf(amount));
            putRateWithTax();
        }
    }

    /**
     * Sums every head percentage that parses, GST heads or VAT depending on the subscription, plus
     * each extra ledger's percentage. For example CGST 9 + SGST 9 + a ledger at 1 gives 19. Heads
     * that parse also have their error cleared.
     */
    public double getGstVatTax() {
        double total = 0.0;
        if (!isInternational) {
            Double value = Utils.getDoubleFromEditable(nf, cgstView.getText());
            if (value != null) {
                if (cgstInputLayout.isErrorEnabled())
                    cgstInputLayout.setErrorEnabled(false);
                total += value;
            }
            value = Utils.getDoubleFromEditable(nf, sgstView.getText());
            if (value != null) {
                if (sgstInputLayout.isErrorEnabled())
                    sgstInputLayout.setErrorEnabled(false);
                total += value;
            }
            value = Utils.getDoubleFromEditable(nf, igstView.getText());
            if (value != null) {
                if (igstInputLayout.isErrorEnabled())
                    igstInputLayout.setErrorEnabled(false);
                total += value;
            }
            value = Utils.getDoubleFromEditable(nf, utgstView.getText());
            if (value != null) {
                if (utgstInputLayout.isErrorEnabled())
                    utgstInputLayout.setErrorEnabled(false);
                total += value;
            }
        } else {
            Double value = Utils.getDoubleFromEditable(nf, vatView.getText());
            if (value != null) {
                if (vatInputLayout.isErrorEnabled())
                    vatInputLayout.setErrorEnabled(false);
                total += value;
            }
        }
        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (LedgerTax ledgerTax : ledgerTaxes) {
                Double value = Utils.getDoubleFromString(nf, ledgerTax.taxPercentage);
                if (value != null)
                    total += value;
            }
        }
        return total;
    }

    /**
     * Confirms before removing the line from the caller's list; the removal happens in deleteItem.
     */
    private void deleteConfirmation(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage("Are you sure you want to delete this item from the order?")
                .setTitle("Confirmation").setNegativeButton(R.string.cancel, (dialog, id) -> {
            if (Utils.isActivityRunning(getActivity())) {
                dialog.dismiss();
            }
        }).setPositiveButton("Yes", (dialog, id) -> {
            if (Utils.isActivityRunning(getActivity())) {
                dialog.dismiss();
            }
            deleteItem();
        });
        AlertDialog thankYouDialog = builder.create();
        thankYouDialog.show();
    }

    /**
     * Without an activity nothing happens; otherwise the listener is told to delete the line at
     * its index, and the sheet closes.
     */
    private void deleteItem() {
        if(getActivity() != null){
            if(updateItemClickListener != null)
                updateItemClickListener.onUpdateClicked(item, true, updateIndex);
            dismiss();
        }
    }

    /**
     * Discard sets allowBackPressed so that the back handling it triggers does not show this
     * dialog again; Save goes through the normal validate-and-save path.
     */
    private void askConfirmation(){
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        builder.setMessage("You have selected some items. Do you want to save?")
                .setTitle("Confirmation").setNegativeButton("Discard", (dialog, id) -> {
            if (Utils.isActivityRunning(getActivity())) {
                dialog.dismiss();
            }
            allowBackPressed = true;
            onBackPressed();
        }).setPositiveButton("Save", (dialog, id) -> {
            if (Utils.isActivityRunning(getActivity())) {
                dialog.dismiss();
            }
            clickedActionBtn();
        });
        AlertDialog thankYouDialog = builder.create();
        thankYouDialog.show();
    }

    /**
     * Checks run in order and stop at the first failure, which sets an error and usually moves
     * focus. The item name must be present and, when names are loaded, in the list. The godown is
     * checked only when there are several. A typed batch must be listed, but a blank batch passes.
     * A zero or blank quantity needs a non-zero sub quantity. Required tax percentages, a rate,
     * and no duplicated ledger complete the checks.
     */
    private boolean validateInputs() {
        if (!Utils.isNotEmpty(itemNameTxt.getText().toString()) || (Utils.isNotEmpty(itemNames) && !itemNames.contains(itemNameTxt.getText().toString().trim()))) {
            itemNameInputLayout.setErrorEnabled(true);
            itemNameInputLayout.setError("Please select a valid item");
            return false;
        } else
            itemNameInputLayout.setErrorEnabled(false);
        if (Utils.isNotEmpty(godownList) && godownList.size() > 1) {
            if (!Utils.isNotEmpty(godownTxt.getText().toString()) || !godownList.contains(godownTxt.getText().toString().trim())) {
                godownInputLayout.setErrorEnabled(true);
                godownInputLayout.setError("Please select a valid godown from list");
                godownTxt.requestFocus();
                return false;
            } else {
                godownInputLayout.setErrorEnabled(false);
            }
        }
        if (batchList != null) {
            String batch = batchTxt.getText().toString();
            if (Utils.isNotEmpty(batch) && !batchList.contains(batch)) {
                batchInputLayout.setErrorEnabled(true);
                batchInputLayout.setError("Please select a valid batch from list");
                batchTxt.requestFocus();
                return false;
            } else {
                batchInputLayout.setErrorEnabled(false);
            }
        }
        double quantity = 0.0;
        if (quantityTxt.getText() != null && Utils.isNotEmpty(quantityTxt.getText().toString()))
            quantity = itemEntryObject.quantity;
        double subQuantity = itemEntryObject.subQuantity;
        if ((quantityTxt.getText() != null && quantityTxt.getText().toString().equalsIgnoreCase("")) || quantity == 0) {
            if (subQuantity == 0) {
                quantityInputLayout.setErrorEnabled(true);
                quantityInputLayout.setError("Please enter the valid quantity or subquantity");
                return false;
            } else {
                quantityInputLayout.setErrorEnabled(false);
            }
        } else
            quantityInputLayout.setErrorEnabled(false);


        if (checkIfTaxIsEmptyOrNot(cgstView, cgstInputLayout))
            return false;

        if (checkIfTaxIsEmptyOrNot(sgstView, sgstInputLayout))
            return false;

        if (checkIfTaxIsEmptyOrNot(igstView, igstInputLayout))
            return false;

        if (checkIfTaxIsEmptyOrNot(utgstView, utgstInputLayout))
            return false;

        if (checkIfTaxIsEmptyOrNot(vatView, vatInputLayout))
            return false;

        if (rateTxt.getText() != null && rateTxt.getText().toString().equalsIgnoreCase("")) {
            rateInputLayout.setErrorEnabled(true);
            rateInputLayout.setError("Please enter the item rate");
            return false;
        } else
            rateInputLayout.setErrorEnabled(false);
        if (Utils.isNotEmpty(addedTaxLedgerList) && (addedTaxLedgerList.contains((String) cgstSpinner.getSelectedItem()) || addedTaxLedgerList.contains((String) sgstSpinner.getSelectedItem()) || addedTaxLedgerList.contains((String) igstSpinner.getSelectedItem()) || addedTaxLedgerList.contains((String) utgstSpinner.getSelectedItem()) || addedTaxLedgerList.contains((String) vatSpinner.getSelectedItem()))) {
            Toast.makeText(getContext(), "You have added a single ledger twice. Please remove the duplicate ledger.", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true when a required percentage is missing. It applies only when tax entry is not
     * optional and the field is enabled and visible, so fixed-rate (disabled) and hidden heads
     * never block saving.
     */
    private boolean checkIfTaxIsEmptyOrNot(EditText taxView, TextInputLayout taxInputLayout) {
        if (!entryWithoutTax && taxView.isEnabled() && taxView.isShown() && taxView.getText() != null) {
            if (taxView.getText().toString().equalsIgnoreCase("")) {
                taxInputLayout.setErrorEnabled(true);
                taxInputLayout.setError("Add tax %");
                taxView.requestFocus();
                return true;
            } else
                taxInputLayout.setErrorEnabled(false);
        } else
            taxInputLayout.setErrorEnabled(false);
        return false;
    }

    /**
     * A head field is enabled only when its ledger's own rate differs from the applicable rate.
     * Any such field on a GST head shows the GST warning; for VAT, the warning text is set only
     * when the warning is shown.
     */
    private void showWarning() {
        boolean isShowWarning = false;
        if (!isInternational) {
            if (cgstView.isEnabled() || sgstView.isEnabled() || igstView.isEnabled() || utgstView.isEnabled()) {
                isShowWarning = true;
            }
            warning.setText(R.string.wrong_gst_warning);
        } else {
            if (vatView.isEnabled()) {
                isShowWarning = true;
                warning.setText("Warning: The selected tax ledger is not appropriate for this item");
            }
        }
        if (isShowWarning)
            warning.setVisibility(View.VISIBLE);
        else
            warning.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Restores the saved percentage only when the saved entry of that type used the same ledger;
     * picking a different ledger keeps the rate that handleTaxField applied.
     */
    private void setTaxRate(String type, EditText editText, GstLedgerRate gstLedgerRate) {
        if (gstTaxEntryMap.containsKey(type)) {
            TaxEntry taxEntry = gstTaxEntryMap.get(type);
            if (taxEntry != null && taxEntry.realmGet$taxLedger() != null && taxEntry.realmGet$taxLedger().equalsIgnoreCase(gstLedgerRate.gstLedger.realmGet$name())) {
                editText.setText(String.valueOf(taxEntry.realmGet$taxRate()));
            }
        }
    }

    /**
     * A ledger with rate 0, or with a rate equal to the applicable one, fixes the percentage and
     * locks the field. Any other ledger, for example own rate 12 against applicable 18, clears and
     * unlocks the field for typing and recalculates without that head.
     */
    private void handleTaxField(EditText editText, GstLedgerRate gstLedgerRate, TextInputLayout inputLayout) {
        if (gstLedgerRate != null && gstLedgerRate.gstLedger != null) {
            double rateOfTax = gstLedgerRate.gstLedger.realmGet$rateOfTax();
            if (rateOfTax == 0 || rateOfTax == gstLedgerRate.rate) {
                editText.setText(String.valueOf(gstLedgerRate.rate));
                editText.setEnabled(false);
                inputLayout.setFocusable(false);
                editText.clearFocus();
                inputLayout.clearFocus();
                if (editText.isFocused())
                    amountWithGstTxt.requestFocus();
            } else {
                editText.getText().clear();
                editText.setEnabled(true);
                inputLayout.setFocusable(true);
                editText.requestFocus();
                if (Utils.isNotEmpty(editText.getText().toString()))
                    editText.setSelection(editText.getText().length());
                if (isRateWithTaxOn) {
                    changeTheRate();
                } else {
                    calculateAmountAndGst();
                }
            }
        }
    }

    /**
     * When a positive configured rate exists and rate editing is disabled, the amount-with-tax and
     * rate-with-tax fields are locked too, since editing either would back-compute a new rate.
     */
    private void handleRateSetting() {
        if (getRateAndRateUnit().first > 0 && isRateDisabled) {
            amountWithGstTxt.setEnabled(false);
            rateWithTaxTxt.setEnabled(false);
        } else {
            amountWithGstTxt.setEnabled(true);
            rateWithTaxTxt.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rate) {
            changeRateQuantity(true);
        } else if (v.getId() == R.id.quantity) {
            changeRateQuantity(false);
        }
    }

    /**
     * Rate edits are refused with a toast when editing is disabled and a positive configured rate
     * exists; quantity edits always open ItemEditFragment with the current snapshot.
     */
    private void changeRateQuantity(boolean isRateChanged) {
        double rate = 0.0;
        if (isRateDisabled)
            rate = getRateAndRateUnit().first;
        if(getContext() != null){
            if (isRateChanged && rate > 0 && isRateDisabled)
                Toast.makeText(getContext(), "Sorry, you can not update rate", Toast.LENGTH_SHORT).show();
            else if (getActivity() != null) {
                ItemEditFragment itemEditFragment = ItemEditFragment.getInstance(isRateChanged, itemEntryObject);
                itemEditFragment.setListener(this);
                itemEditFragment.show(getActivity().getFragmentManager(), "ItemEdit");
            }
        }
    }

    /**
     * Adopts the edited snapshot and refreshes hints and the quantity summary. Under the
     * price-list setting, a quantity edit repeats the lookup at the new quantity, so
     * quantity-based discounts and price-level rates apply. The rate is replaced only by a
     * positive price-level rate.
     */
    @Override
    public void onItemDetailEdit(ItemEntryObject itemObject, boolean isRateChanged) {
        itemEntryObject = itemObject;
        setQuantityLayoutHint();
        setQuantity(itemObject.quantity, itemObject.subQuantity);
        setRateHint();
        rate = itemObject.rate;

        if (!isRateChanged && "Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(company))) {
            RateDetails rateDetails = Inventory.getRateDetailsAsPerSetting(realm, selectedInventory, company, type, priceLevel, date, itemObject.quantity, nf);
            if (rateDetails != null) {
                if (Utils.isNotEmpty(rateDetails.discount)) {
                    discountTxt.setText(rateDetails.discount);
                    itemEntryObject.discount = rateDetails.discount;
                } else
                    itemEntryObject.discount = "0";
                if (rateDetails.isPriceLevelRate && rateDetails.rate > 0) {
                    rate = rateDetails.rate;
                    itemEntryObject.rate = rate;
                    rateTxt.setText(String.valueOf(rate));
                } else {
                    rateTxt.setText(String.valueOf(itemObject.rate));
                }
            } else {
                rateTxt.setText(String.valueOf(itemObject.rate));
            }
        } else {
            rateTxt.setText(String.valueOf(itemObject.rate));
        }

        // Kept in step with the snapshot because saving reads the sub quantity from this field.
        subQuantity = itemObject.subQuantity;
        calculateAmountAndGst();
    }

    /**
     * Only for GST, using the first state-wise detail. Slab-based details fill the slab maps keyed
     * by each slab's upper item rate, keeping only heads that are shown. Value-based details copy
     * their rate details directly.
     */
    private void getSlabRate() {
        rateSlabGstListMap.clear();
        rateGstDetailMap.clear();
        if (selectedInventory != null) {
            if (!isInternational) {
                if (gstDetail != null && Utils.isNotEmpty(gstDetail.realmGet$stateWiseDetails())) {
                    StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                    if (stateWiseDetail != null) {
                        // By Java precedence this reads as (no calculation type and slab-based
                        // source) or on-item-rate calculation.
                        if (!Utils.isNotEmpty(gstDetail.realmGet$calculationType()) && GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails()) || GstDetail.CALCULATION_TYPE_ON_ITEM_RATE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                            List<GstSlabRate> gstSlabRates = stateWiseDetail.realmGet$gstSlabRates();
                            if (Utils.isNotEmpty(gstSlabRates)) {
                                for (GstSlabRate gstSlabRate : gstSlabRates) {
                                    double rate = gstSlabRate.realmGet$toItemRate();
                                    List<GstHeadView> gstHeadList = new ArrayList<>();
                                    for (RateDetail rateDetail : gstSlabRate.realmGet$rateDetails()) {
                                        if (gstDutyHeadList.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                            GstHeadView gstHeadView = getGstHeadView(rateDetail.realmGet$gstRateDutyHead(), rateDetail.realmGet$gstRate());
                                            if (gstHeadView != null) {
                                                gstHeadList.add(gstHeadView);
                                                rateSlabGstListMap.put(rate, gstHeadList);
                                            }
                                            // A later slab with the same upper rate replaces the
                                            // earlier one in both maps.
                                            rateGstDetailMap.put(rate, gstSlabRate);
                                        }
                                    }
                                }
                            }
                        } else if (GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                            createRateDetailEntryList(stateWiseDetail.realmGet$rateDetails());
                        }
                    }
                }
            }
        }
    }

    /**
     * Pairs a GST duty head with the field that shows it; VAT and unknown heads give null and are
     * left out of slabs.
     */
    private GstHeadView getGstHeadView(String dutyHead, double rate) {
        if (Utils.isNotEmpty(dutyHead)) {
            switch (dutyHead) {
                case "Central Tax": {
                    return new GstHeadView(dutyHead, cgstView, rate);
                }
                case "Integrated Tax": {
                    return new GstHeadView(dutyHead, igstView, rate);
                }
                case "State Tax": {
                    return new GstHeadView(dutyHead, sgstView, rate);
                }
                case "UT Tax": {
                    return new GstHeadView(dutyHead, utgstView, rate);
                }
            }
        }
        return null;
    }

    /**
     * Always clears first, so null or empty input leaves no rate details and saving then stores
     * null.
     */
    private void createRateDetailEntryList(List<RateDetail> rateDetails) {
        rateDetailEntries.clear();
        if (Utils.isNotEmpty(rateDetails)) {
            for (RateDetail rateDetail : rateDetails) {
                RateDetailEntry rateDetailEntry = new RateDetailEntry();
                rateDetailEntry.realmSet$gstRate(rateDetail.realmGet$gstRate());
                rateDetailEntry.realmSet$gstRateDutyHead(rateDetail.realmGet$gstRateDutyHead());
                rateDetailEntry.realmSet$gstRateValuationType(rateDetail.realmGet$gstRateValuationType());
                rateDetailEntries.add(rateDetailEntry);
            }
        }
    }
}
