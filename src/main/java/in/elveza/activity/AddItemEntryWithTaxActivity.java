/*
 * Lets a user pick a stock item and enter its godown, batch, quantity in main or alternate units,
 * rate, discount and tax ledgers, then returns one or more ItemEntry objects to the calling screen
 * through the result intent. onCreate reads the intent extras, loads company settings and the
 * inventory list, and attaches this activity as the TextWatcher of the calculation fields.
 * Choosing an item, from the list or by barcode, runs updateViewOnItemSelect, which resolves rate,
 * units, tax rows and GST slabs and starts a background batch-closing job that answers through
 * updateUI. Each text change goes through onTextChanged to one of three calculations in
 * AddItemEntryVM, and the observers in getObservables write the results back with watchers
 * detached. "Add more" queues entries in itemEntries and resetValue clears the per-item state; the
 * action button returns the queue, or the single updated item with its index.
 */
package in.elveza.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.adapter.CustomSpinnerAdapter;
import in.elveza.adapter.InventoryArrayAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.CalculateBatchClosing;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GodownsDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.UnitDao;
import in.elveza.dataentry.GstHeadView;
import in.elveza.dataentry.data.AddItemEntry;
import in.elveza.dataentry.data.ItemUnit;
import in.elveza.dataentry.presentation.AddItemEntryVM;
import in.elveza.enums.Status;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.GstApplicable;
import in.elveza.pojo.GstLedgerRate;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.data_entry.RateDetailEntry;
import in.elveza.pojo.realm.AdditionalLedger;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstSlabRate;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVoucherSettings;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.InvoiceSettings;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.OrderSettings;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.PriceLevel;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StandardRate;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.Unit;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;
import in.elveza.view.CustomAmountEditText;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.math.BigDecimal;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class AddItemEntryWithTaxActivity extends ActivityBase implements TextWatcher, RealmChangeListener<RealmResults<Inventory>>, AdapterView.OnItemClickListener, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CalculateBatchClosing.CalculateBatchListener {

    /**
     * Extra keys shared with callers. KEY_ITEM and KEY_INDEX are read in onCreate and written back
     * into the result intent by clickedActionBtn and deleteItem, so both sides must agree on them.
     */
    public static final String KEY_VOUCHER_CLASS = "voucherClass";
    public static final String KEY_IS_UPDATE = "isUpdate";
    public static final String KEY_DATE = "date";
    public static final String KEY_CUSTOMER_ID = "customerId";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PRICE_LEVEL = "priceLevel";
    public static final String KEY_ITEM = "item";
    public static final String KEY_INDEX = "index";
    /**
     * Request codes: REQUEST_PERMISSION_CAMERA is matched in onRequestPermissionsResult and
     * BARCODE_READER_ACTIVITY_REQUEST in onActivityResult.
     */
    private final int REQUEST_PERMISSION_CAMERA = 102;
    private final int BARCODE_READER_ACTIVITY_REQUEST = 1000;
    /**
     * Placeholder put in a tax ledger dropdown when two or more ledgers fit equally. saveTaxEntry,
     * getGstVatTax and calculateTotal skip a tax whose dropdown shows it, and
     * checkIfValidLedgerSelected blocks saving while it is shown.
     */
    private final String SELECT_LEDGER = "Select Ledger";
    /**
     * Ledger name mapped to (tax key, GstLedgerRate), filled by setTaxLayout. onItemClick looks
     * the chosen dropdown text up here, updateLedgerMap rewrites the rates, and
     * updateTaxLedgerList offers every key as a candidate extra ledger. resetValue does not clear
     * it.
     */
    private final Map<String, Pair<String, GstLedgerRate>> ledgerLedgerRateMap = new HashMap<>();
    /**
     * Set by Injector in onCreate; the injection must run before ViewModelProvider uses it to
     * build addItemEntryVM.
     */
    public CustomViewModelFactory customViewModelFactory;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.item_name_input_layout)
    public TextInputLayout itemNameInputLayout;
    @BindView(R.id.item_name)
    public AppCompatAutoCompleteTextView itemNameTxt;

    /**
     * Whole godown row; hidden on create and shown by showGodownList only for voucher types that
     * track stock by godown.
     */
    @BindView(R.id.godown_layout)
    public RelativeLayout godownLayout;
    @BindView(R.id.godown_input_layout)
    public TextInputLayout godownInputLayout;
    @BindView(R.id.godown)
    public AppCompatAutoCompleteTextView godownTxt;

    @BindView(R.id.batch_layout)
    public RelativeLayout batchLayout;
    @BindView(R.id.batch_input_layout)
    public TextInputLayout batchInputLayout;
    @BindView(R.id.batch)
    public AppCompatAutoCompleteTextView batchTxt;

    /**
     * Shown by handleGodownSelection when the chosen godown has no batch closings, while the batch
     * field is cleared and disabled.
     */
    @BindView(R.id.txt_no_batch_warning)
    public TextView txtNoBatchWarning;
    @BindView(R.id.item_desc)
    public EditText itemDescView;
    @BindView(R.id.rate_input_layout)
    public TextInputLayout rateInputLayout;
    @BindView(R.id.rate)
    public CustomAmountEditText rateTxt;
    /**
     * Rate-unit dropdown; its end icon opens the list only while handleRateSetting leaves the rate
     * editable.
     */
    @BindView(R.id.rate_unit_spinner_layout)
    public TextInputLayout rateUnitSpinnerLayout;
    @BindView(R.id.rate_unit_spinner)
    public AutoCompleteTextView rateSpinner;
    /**
     * Unit in which the quantity is typed: the item's main unit or its alternate main unit, see
     * setMainUnitSpinner.
     */
    @BindView(R.id.main_unit_spinner_layout)
    public TextInputLayout mainUnitSpinnerLayout;
    @BindView(R.id.main_unit_spinner)
    public AutoCompleteTextView mainUnitSpinner;
    @BindView(R.id.quantity_input_layout)
    public TextInputLayout quantityInputLayout;
    @BindView(R.id.quantity)
    public CustomAmountEditText quantityTxt;
    /**
     * Quantity in the sub unit; shown only when the item or the selected alternate unit has a sub
     * unit.
     */
    @BindView(R.id.sub_quantity_text)
    public CustomAmountEditText subQuantityTxt;
    @BindView(R.id.sub_unit_text)
    public CustomEditText subUnitTxt;
    @BindView(R.id.discount_input_layout)
    public TextInputLayout discountLayout;
    @BindView(R.id.discount)
    public CustomAmountEditText discountTxt;
    @BindView(R.id.amount_input_layout)
    public TextInputLayout amountLayout;
    @BindView(R.id.amount)
    public CustomAmountEditText amountTxt;
    @BindView(R.id.amount_with_gst_input_layout)
    public TextInputLayout amountWithGstInputLayout;
    /**
     * Rows of extra tax ledgers added by the user, backed by ledgerTaxes through
     * ElveZaLedgerEntryAdapter.
     */
    @BindView(R.id.tax_ledger_list)
    public RecyclerView taxLedgersLayout;
    @BindView(R.id.tax_ledger_list_layout)
    public RelativeLayout taxLedgerListLayout;
    @BindView(R.id.add_ledger_layout)
    public RelativeLayout addTaxLedgerLayoutCompleteView;
    @BindView(R.id.heading_layout)
    public LinearLayout taxHeadingLayout;
    @BindView(R.id.tax_heading)
    public TextView taxHeadingView;
    @BindView(R.id.add_ledger_btn)
    public TextView addLedgerBtn;
    @BindView(R.id.sub_linear_layout)
    public LinearLayout subLayoutView;

    /**
     * Text and visibility set by showWarning after a tax ledger is chosen.
     */
    @BindView(R.id.warning)
    public TextView warning;

    // GST ledgers
    @BindView(R.id.cgst_layout)
    public LinearLayout cgstLayout;
    /**
     * Each tax head (CGST, SGST, IGST, UTGST, VAT) has the same four views: row, rate input
     * layout, ledger dropdown and rate field. The row's visibility decides whether the head is
     * validated and saved.
     */
    @BindView(R.id.cgst_input_layout)
    public TextInputLayout cgstInputLayout;
    @BindView(R.id.cgst_ledger_spinner_layout)
    public TextInputLayout cgstLedgerSpinnerLayout;
    @BindView(R.id.cgst_ledger_spinner)
    public AppCompatAutoCompleteTextView cgstSpinner;
    @BindView(R.id.cgst)
    public CustomAmountEditText cgstView;

    @BindView(R.id.sgst_layout)
    public LinearLayout sgstLayout;
    @BindView(R.id.sgst_input_layout)
    public TextInputLayout sgstInputLayout;
    @BindView(R.id.sgst_ledger_spinner_layout)
    public TextInputLayout sgstLedgerSpinnerLayout;
    @BindView(R.id.sgst_ledger_spinner)
    public AppCompatAutoCompleteTextView sgstSpinner;
    @BindView(R.id.sgst)
    public CustomAmountEditText sgstView;

    @BindView(R.id.igst_layout)
    public LinearLayout igstLayout;
    @BindView(R.id.igst_input_layout)
    public TextInputLayout igstInputLayout;
    @BindView(R.id.igst_ledger_spinner_layout)
    public TextInputLayout igstLedgerSpinnerLayout;
    @BindView(R.id.igst_ledger_spinner)
    public AutoCompleteTextView igstSpinner;
    @BindView(R.id.igst)
    public CustomAmountEditText igstView;

    @BindView(R.id.utgst_layout)
    public LinearLayout utgstLayout;
    @BindView(R.id.utgst_input_layout)
    public TextInputLayout utgstInputLayout;
    @BindView(R.id.utgst_ledger_spinner_layout)
    public TextInputLayout ugstLedgerSpinnerLayout;
    @BindView(R.id.utgst_ledger_spinner)
    public AutoCompleteTextView utgstSpinner;
    @BindView(R.id.utgst)
    public CustomAmountEditText utgstView;

    @BindView(R.id.vat_layout)
    public LinearLayout vatLayout;
    @BindView(R.id.vat_input_layout)
    public TextInputLayout vatInputLayout;
    @BindView(R.id.vat_ledger_spinner_layout)
    public TextInputLayout vatLedgerSpinnerLayout;
    @BindView(R.id.vat_ledger_spinner)
    public AutoCompleteTextView vatSpinner;
    @BindView(R.id.vat)
    public CustomAmountEditText vatView;

    /**
     * Hidden while updating an item; in create mode queues the current form as an entry and clears
     * it for the next one.
     */
    @BindView(R.id.add_more)
    public MaterialButton addMore;

    /**
     * Finishes the screen; its text is "Done" for new entries and "UPDATE ITEM" in update mode.
     */
    @BindView(R.id.action_btn)
    public MaterialButton actionBtn;

    @BindView(R.id.add_layout)
    public LinearLayout addItemLayout;

    @BindView(R.id.amount_with_gst_layout)
    public RelativeLayout amountWithGstLayout;
    /**
     * Amount including tax. Editing it back-calculates the rate through calculateByAmountWithTax.
     */
    @BindView(R.id.amount_with_gst)
    public CustomAmountEditText amountWithGstTxt;

    @BindView(R.id.rate_with_tax_layout)
    public RelativeLayout rateWithTaxLayout;
    /**
     * Rate including tax, shown only when isRateWithTaxOn; editing it back-calculates the rate
     * through calculateByRateWithTax.
     */
    @BindView(R.id.rate_with_tax)
    public CustomAmountEditText rateWithTaxTxt;

    /**
     * Remove icons for the tax rows, visible only when entryWithoutTax (see manageTaxes).
     */
    @BindView(R.id.remove_cgst_tax)
    public ImageView removeCgstTax;
    @BindView(R.id.remove_sgst_tax)
    public ImageView removeSgstTax;
    @BindView(R.id.remove_igst_tax)
    public ImageView removeIgstTax;
    @BindView(R.id.remove_vat_tax)
    public ImageView removeVatTax;
    @BindView(R.id.remove_utgst_tax)
    public ImageView removeUtgstTax;
    /**
     * Breakdown panel rebuilt row by row by calculateTotal on every recalculation; hidden by
     * resetValue.
     */
    @BindView(R.id.bottom_calculation_layout)
    public RelativeLayout bottomCalculationLayout;
    @BindView(R.id.bottom_calculation_root_layout)
    public LinearLayout bottomCalculationRootLayout;
    /**
     * Runs the amount and tax arithmetic; every result comes back asynchronously through the
     * LiveData observed in getObservables, not as a return value.
     */
    private AddItemEntryVM addItemEntryVM;
    /**
     * Names of extra tax ledgers the user added, kept in insertion order. validateInputs and
     * checkForAddedTaxLedgerFields use it to catch a ledger that is both a GST head ledger and an
     * extra row.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    /**
     * Candidate ledgers offered in the add-ledger bottom sheet. updateTaxLedgerList fills it once,
     * then removes ledgers already in use.
     */
    private final Set<String> taxLedgersSet = new HashSet<>();
    /**
     * Extra tax rows shown in the list. Each becomes a TaxEntry with a null type in
     * createAndFillItemDetails, and its percentage is added to the total tax.
     */
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    /**
     * Saved taxes of the item being updated, keyed by type such as "CGST". setTaxLayout uses it to
     * show only the heads the item had, and handleTaxLayout and setTaxRate restore their ledger
     * and rate from it.
     */
    private final Map<String, TaxEntry> gstTaxEntryMap = new HashMap<>();
    /**
     * Locale-aware format used for every parse, so decimal and grouping separators follow the
     * device locale.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    /**
     * Per-company local flag read in onCreate. When true the rate-with-tax field is shown and tax
     * edits recompute from that field through changeTheRate.
     */
    private boolean isRateWithTaxOn;
    private Realm realm;
    private String type;
    private boolean sentToSettings = false; // if dialog grants permission by going into settings
    // vars for current Item
    private boolean isUpdate = false;
    /**
     * Position of the item in the caller's list; -1 when not given. Echoed back under KEY_INDEX on
     * update and delete.
     */
    private int updateIndex = -1;
    private VoucherClass voucherClass;
    private Inventory selectedInventory;
    private String selectedInventoryId;
    private Customer customer;
    private boolean allowBackPressed = false;
    /**
     * Rate of the selected item. Set from history or price settings on selection, from the saved
     * entry in setView, and overwritten with the rounded rate by the tax-inclusive observers.
     * setTaxLayout passes it to the tax lookup.
     */
    private double rate;
    /**
     * Main-to-sub unit conversion from the item's Unit record; 0 when there is no record, and then
     * sub-quantities are ignored or multiply to 0 in getConvertedQuantity.
     */
    private double conversion = 0;
    /**
     * Entry date from the caller; Prices apply only when date >= applicableFrom, and it is passed
     * to the tax lookup.
     */
    private long date;
    private CompanyObject company;
    private String priceLevel;
    /**
     * Entry being edited: the parcel from the intent in update mode, otherwise a new blank entry.
     * clickedActionBtn fills this same object in place.
     */
    private ItemEntry item;
    private final HashMap<String, Object> analyticsAttributes = new HashMap<>();
    private int addMoreItemCount = 0;
    private RealmResults<Inventory> results; // inventories offered in the item name list
    private boolean isDiscountDisabled;
    private boolean isRateDisabled;
    /**
     * Slab upper item rate mapped to the tax views and rates for that slab. Being a LinkedHashMap
     * keeps slab order, which calculateByRate needs because it takes the first slab whose bound is
     * not below the rate.
     */
    private final Map<Double, List<GstHeadView>> rateSlabGstListMap = new LinkedHashMap<>();
    // tax which are selected by user. For example CGST and SGST is selected then both will be in the list.
    private final Set<String> gstDutyHeadList = new ArraySet<>();
    // holds tax deleted by the user
    private final Map<String, Boolean> gstDeletedMap = new HashMap<>();
    /**
     * Price chosen by getPriceLevelList. While set, quantity changes go through
     * calculateRateAsPerPriceList instead of calculateByRate.
     */
    private Price price;
    // For multiple entry ( AddItem button )
    private final ArrayList<ItemEntry> itemEntries = new ArrayList<>();
    // For Showing auto-complete list of items
    private InventoryArrayAdapter inventoryListAdapter;
    /**
     * Names of all inventories, rebuilt in onChange. validateInputs and afterTextChanged reject a
     * typed name not in it, but only when the list is non-empty.
     */
    private final List<String> itemNames = new ArrayList<>();
    private ElveZaLedgerEntryAdapter elveZaLedgerEntryAdapter;
    /**
     * Alternate units per one main unit: conversion / denominator, or 0 when either is 0. For
     * example conversion 12 and denominator 1 give 12, so 2 main units equal 24 alternate units.
     */
    private double ratio;
    /**
     * Unit the quantity is typed in; decides which direction getConvertedQuantity,
     * setQuantityLayoutHint and createAndFillItemDetails convert.
     */
    private String selectedMainUnit;
    /**
     * Alternate unit names set by getAlternateUnit: base and additional units for a compound unit,
     * or just the unit name for a simple one.
     */
    private String alternateMainUnit;
    private String alternateSubUnit;
    /**
     * Company flag passed to the lookups and name getters to choose which name fields are read.
     */
    private boolean useNoiseLessFields = false;
    /**
     * Conversion of a compound alternate unit; quantities in it are multiplied by this when the
     * unit is compound.
     */
    private double alternateConversion;
    /**
     * HSN code from the tax lookup in setTaxLayout; copied onto every entry created.
     */
    private String hsnCode;
    /**
     * Per-voucher-type setting that shows the tax remove icons and lets tax fields stay empty
     * (checkIfTaxIsEmptyOrNot ignores them).
     */
    private boolean entryWithoutTax = false;
    private boolean isInternational = false;
    /**
     * Unit the rate is expressed in; first entry of the rate-unit dropdown and the target unit of
     * getConvertedQuantity.
     */
    private String rateUnit;
    /**
     * GST detail from the tax lookup; drives getSlabRate and supplies the saved taxability.
     */
    private GstDetail gstDetail;
    /**
     * Taxable amount from the tax-inclusive observers; adjustAmount moves any rounding difference
     * into it before it is shown.
     */
    private double amountWithoutGst = 0;
    /**
     * True when the alternate Unit is not a simple unit; quantities typed in it are then scaled by
     * alternateConversion.
     */
    private boolean isAltUnitIsCompoundUnit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind the views before any field below is touched, and injection must
        // come before the view model is created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item_entry_with_tax);
        ButterKnife.bind(this);
        Injector.getComponent().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // The Realm opened here is the one every DAO call uses; it is closed in onDestroy after
        // its change listener is removed.
        company = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        // Only partyId is set, so CustomerDao.getByName looks the party up by the customer id
        // extra; customer can be null and is passed on to the tax lookups.
        SearchRequest request = new SearchRequest();
        Intent intent = getIntent();
        if (null != intent) {
            voucherClass = intent.getParcelableExtra(KEY_VOUCHER_CLASS);
            isUpdate = intent.getBooleanExtra(KEY_IS_UPDATE, false);
            date = intent.getLongExtra(KEY_DATE, 0);
            request.partyId = intent.getStringExtra(KEY_CUSTOMER_ID);
            type = intent.getStringExtra(KEY_TYPE);
            priceLevel = intent.getStringExtra(KEY_PRICE_LEVEL);
            item = intent.getParcelableExtra(KEY_ITEM);
            updateIndex = intent.getIntExtra(KEY_INDEX, -1);
        }
        customer = CustomerDao.getByName(realm, request);
        addItemEntryVM = new ViewModelProvider(this, customViewModelFactory).get(AddItemEntryVM.class);
        itemEntries.clear();
        // International subscriptions use VAT instead of GST
        isInternational = Utils.isInternationalSubscription(context);
        itemNameTxt.setEnabled(true);
        // In create mode the tax rows start hidden until an item is chosen; update mode leaves
        // them to setView.
        if (isUpdate) {
            toolbar.setTitle("Update Item");
        } else {
            toolbar.setTitle("Add Item");
            actionBtn.setText(getString(R.string.done));
            hideTaxLayouts();
        }
        // Company switches read once here; handleRateSetting and the discount field enablement
        // depend on them.
        isRateDisabled = DataEntrySetting.isRateDisableOrNot(company);
        isDiscountDisabled = DataEntrySetting.isDiscountDisabled(company);
        // setView runs before setListeners(false), so most of its field writes do not trigger a
        // recalculation; it ends with one explicit calculateTotal.
        if (null != item) {
            setView();
        } else {
            item = new ItemEntry();
        }
        // The setting source depends on the voucher type; an unknown type leaves entryWithoutTax
        // false, so tax fields stay mandatory.
        if (Utils.isNotEmpty(type)) {
            if ("Sales".equalsIgnoreCase(type) || "Purchase".equalsIgnoreCase(type)) {
                entryWithoutTax = InvoiceSettings.isItemEntryWithoutTaxEnabled(company);
            } else if ("Sales Order".equalsIgnoreCase(type) || "Purchase Order".equalsIgnoreCase(type) || "Quotation".equalsIgnoreCase(type)) {
                entryWithoutTax = OrderSettings.isItemEntryWithoutTaxEnabled(company);
            } else if ("Delivery Note".equalsIgnoreCase(type) || "Receipt Note".equalsIgnoreCase(type)) {
                entryWithoutTax = InventoryVoucherSettings.isItemEntryWithoutTaxEnabled(company);
            }
        }
        // Stored per company id, so each company keeps its own rate-with-tax choice.
        isRateWithTaxOn = LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_rate_with_tax_setting", false);
        if (isRateWithTaxOn) {
            rateWithTaxLayout.setVisibility(View.VISIBLE);
        } else {
            rateWithTaxLayout.setVisibility(View.GONE);
        }
        // Observers are registered before any watcher can start a view model calculation.
        getObservables();
        setListeners(false);
        // All inventories whatever their stock; the change listener keeps itemNames in step with
        // them.
        results = InventoryDao.getAllByStockAvailability(realm, StockAvailability.SHOW_ALL, context, true);
        if (results != null) {
            results.addChangeListener(this);
        }
        inventoryListAdapter = new InventoryArrayAdapter(context, realm, results);
        itemNameTxt.setAdapter(inventoryListAdapter);
        itemNameTxt.setThreshold(1);
        // resetValue runs first so taxes, units and closings of the previous item are not carried
        // into the new one.
        itemNameTxt.setOnItemClickListener((parent, view, position, id) -> {
            Inventory inventory = inventoryListAdapter.getItem(position);
            resetValue();
            updateViewOnItemSelect(inventory);
        });

        setQuantityClick();
        manageTaxes();
        godownLayout.setVisibility(View.GONE);
        // With no closings yet the batch list is empty; it only decides whether the batch row is
        // shown for this voucher type.
        showBatchList(null);
        itemNameTxt.requestFocus();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setQuantityClick() {
        // When the field still holds exactly 1, the default set on item selection, a touch clears
        // it so the user types over it. Returning false keeps normal touch handling such as focus
        // and cursor.
        quantityTxt.setOnTouchListener((v, event) -> {
            String stringFromEditText = Utils.getStringFromEditText(quantityTxt);
            Double qty = Utils.getDoubleFromString(nf,stringFromEditText);
            if (qty != null && qty == 1.0) {
                quantityTxt.setText("");
            }
            return false;
        });
    }

    /**
     * Attaches or detaches this activity as TextWatcher on every calculation field at once.
     * resetValue detaches, clears and reattaches so that clearing does not trigger a round of
     * recalculations.
     */
    private void setListeners(final boolean isDisable) {
        if (isDisable) {
            godownTxt.removeTextChangedListener(this);
            quantityTxt.removeTextChangedListener(this);
            subQuantityTxt.removeTextChangedListener(this);
            rateTxt.removeTextChangedListener(this);
            discountTxt.removeTextChangedListener(this);
            cgstView.removeTextChangedListener(this);
            sgstView.removeTextChangedListener(this);
            igstView.removeTextChangedListener(this);
            utgstView.removeTextChangedListener(this);
            vatView.removeTextChangedListener(this);
            amountWithGstTxt.removeTextChangedListener(this);
            rateWithTaxTxt.removeTextChangedListener(this);
        } else {
            godownTxt.addTextChangedListener(this);
            quantityTxt.addTextChangedListener(this);
            subQuantityTxt.addTextChangedListener(this);
            rateTxt.addTextChangedListener(this);
            discountTxt.addTextChangedListener(this);
            cgstView.addTextChangedListener(this);
            sgstView.addTextChangedListener(this);
            igstView.addTextChangedListener(this);
            utgstView.addTextChangedListener(this);
            vatView.addTextChangedListener(this);
            amountWithGstTxt.addTextChangedListener(this);
            rateWithTaxTxt.addTextChangedListener(this);
        }
    }

    /**
     * Selects the price applicable for the price level on the entry date
     */
    private boolean getPriceLevelList(final Inventory inventory) {
        // Cleared first so a false result never leaves the previous item's price active.
        this.price = null;
        // Sorting is done on a detached copy, so the stored price list is not reordered.
        Inventory inv = realm.copyFromRealm(inventory);
        RealmList<Price> priceList = inv.realmGet$priceList();
        Collections.sort(priceList, new Price.DateComparator(true));
        // Price lists apply only when the company rate setting is "Price List", a price level was
        // passed in and the item has prices. The first price in DateComparator order whose level
        // matches (ignoring case) and whose applicableFrom is not after the entry date wins.
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(company))
                && Utils.isNotEmpty(priceLevel)
                && Utils.isNotEmpty(inventory.realmGet$priceList())) {
            for (Price price : priceList) {
                if (price.realmGet$priceLevel().equalsIgnoreCase(priceLevel)) {
                    if (date >= price.realmGet$applicableFrom()) {
                        this.price = price;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void showGodownList(final boolean isMapLoaded) {
        // Godowns are offered for Sales, Purchase, Receipt Note and Delivery Note, and for orders
        // only when the company's godown-and-batch flag is on. isMapLoaded is false on the first
        // call from item selection and true when updateUI delivers closings.
        if ("Sales".equalsIgnoreCase(type)
                || "Purchase".equalsIgnoreCase(type)
                || "Receipt Note".equalsIgnoreCase(type)
                || "Delivery Note".equalsIgnoreCase(type)
                || (("Sales Order".equalsIgnoreCase(type) || "Purchase Order".equalsIgnoreCase(type))
                    && LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_add_godown_and_batch", false))) {
            // An empty permitted list means the user may use every godown; null means no godown
            // list is built.
            List<String> godownListPermitted = UserRole.getGodownListPermitted(context);
            Map<String, String> godownClosingMap = new HashMap<>();
            for (Map.Entry<String, Map<String, Pair<Double, Double>>> godownBatchCosingEntry : godownBatchClosingMap.entrySet()) {
                // Sums the first value of Utils.calculateQuantity over every batch of a permitted
                // godown to get the balance shown next to its name.
                if (null != godownListPermitted && (godownListPermitted.size() == 0 || godownListPermitted.contains(godownBatchCosingEntry.getKey()))) {
                    Map<String, Pair<Double, Double>> value = godownBatchCosingEntry.getValue();
                    double balance = 0;
                    for (Map.Entry<String, Pair<Double, Double>> godownBatchEntry : value.entrySet()) {
                        Pair<Double, Double> pairQntAltQnt = godownBatchEntry.getValue();
                        Pair<Double, Double> qntAltQnt = (Pair<Double, Double>) Utils.calculateQuantity(pairQntAltQnt.first, pairQntAltQnt.second, conversion, false);
                        balance += qntAltQnt.first;
                    }
                    godownClosingMap.put(godownBatchCosingEntry.getKey(), String.valueOf(balance));
                }
            }
            // The empty permitted list is filled in place with every named godown, so an
            // unrestricted user sees all of them.
            if (null != godownListPermitted) {
                if (godownListPermitted.size() == 0) {
                    // add extra godwan if the user has empty list ( by default all selected)
                    List<Godown> allGodowns = GodownsDao.getAll(realm);
                    if (Utils.isNotEmpty(allGodowns)) {
                        for (Godown godown : allGodowns) {
                            String gName = godown.realmGet$name();
                            if (Utils.isNotEmpty(gName)) {
                                godownListPermitted.add(gName);
                            }
                        }
                    }
                }
                // godownList mirrors what is offered; validateInputs, the godown watcher and
                // createAndFillItemDetails check against it.
                godownList.clear();
                godownList.addAll(godownListPermitted);
                if (Utils.isNotEmpty(godownListPermitted)) {
                    godownLayout.setVisibility(View.VISIBLE);
                    CustomSpinnerAdapter godownListAdapter = new CustomSpinnerAdapter(this, R.layout.view_spinner_white_item, godownListPermitted, godownClosingMap, isMapLoaded);
                    godownTxt.setAdapter(godownListAdapter);
                    godownTxt.setThreshold(1);
                    // Removed and re-added so repeated calls leave one watcher on the field.
                    godownTxt.removeTextChangedListener(this);
                    godownTxt.addTextChangedListener(this);
                    // With only one godown it is selected at once, which also loads its batches.
                    if (godownListPermitted.size() == 1) {
                        String text = godownListPermitted.get(0);
                        godownTxt.setText(text);
                        handleGodownSelection(godownTxt.getText().toString());
                    }
                    godownTxt.setOnItemClickListener((parent, view, position, id) -> handleGodownSelection(godownListAdapter.getItem(position)));
                }
            }
        }
    }

    private void handleGodownSelection(final String selectedGodown) {

        // A godown with closings enables the batch field and lists its non-zero batches; one
        // without closings clears and disables batch and shows the no-batch warning. Empty input
        // just clears the godown text.
        if (Utils.isNotEmpty(selectedGodown)) {

            godownTxt.setText(selectedGodown);
            if (null != godownBatchClosingMap && godownBatchClosingMap.containsKey(selectedGodown)) {
                Map<String, String> batchClosingWiseMap = createBatchClosingMap(selectedGodown);
                batchTxt.setEnabled(true);
                txtNoBatchWarning.setVisibility(View.GONE);
                showBatchList(batchClosingWiseMap);
                batchTxt.requestFocus();
            } else {
                batchTxt.setText("");
                batchTxt.setEnabled(false);
                txtNoBatchWarning.setVisibility(View.VISIBLE);
            }
        } else {
            godownTxt.setText("");
        }

        // Focus moves to batch when the batch row is visible and not yet focused; otherwise it
        // moves to the description.
        if (View.VISIBLE == batchLayout.getVisibility() && !batchTxt.isFocused()) {
            batchTxt.requestFocus();
        } else {
            itemDescView.requestFocus();
        }
    }

    /**
     * Returns batch name to closing text for one godown, skipping batches whose converted closing
     * is exactly 0. For example closings 0 and 5 for two batches give one entry, "5.0". An unknown
     * godown gives an empty map.
     */
    private Map<String, String> createBatchClosingMap(final String selectedGodown) {
        Map<String, String> batchClosingWiseMap = new HashMap<>();
        Map<String, Pair<Double, Double>> batchClosingMap = godownBatchClosingMap.get(selectedGodown);
        if (null != batchClosingMap) {
            for (Map.Entry<String, Pair<Double, Double>> batchEntry : batchClosingMap.entrySet()) {
                Pair<Double, Double> pair = (Pair<Double, Double>) Utils.calculateQuantity(batchEntry.getValue().first, batchEntry.getValue().second, conversion, false);
                double closing = 0;
                closing += pair.first;
                if (closing == 0) {
                    continue;
                }
                batchClosingWiseMap.put(batchEntry.getKey(), String.valueOf(closing));
            }
        }
        return batchClosingWiseMap;
    }

    /**
     * When batches apply to this voucher type, rebuilds batchList and its adapter from the map
     * keys. The returned list is the batchList field, so when batches do not apply it returns
     * whatever that field already held.
     */
    private List<String> getBatchList(final Map<String, String> batchClosingWiseMap) {
        if (null != company && ItemEntry.shouldShowBatch(type, company, context)) {
            batchInputLayout.setEnabled(true);
            List<String> batchList = new ArrayList<>();
            if (Utils.isNotEmpty(batchClosingWiseMap)) {
                batchList.addAll(batchClosingWiseMap.keySet());
            }
            this.batchList.clear();
            this.batchList.addAll(batchList);
            batchListAdapter = new CustomSpinnerAdapter(this, R.layout.view_spinner_white_item, batchList, batchClosingWiseMap, true);
            batchTxt.setAdapter(batchListAdapter);
            batchTxt.setThreshold(1);
        }
        return batchList;
    }

    /**
     * A single batch is filled in at once; otherwise the user picks from the dropdown.
     */
    private void showBatchList(final Map<String, String> batchClosingWiseMap) {
        if (null != company && ItemEntry.shouldShowBatch(type, company, context)) {
            batchInputLayout.setEnabled(true);
            List<String> batchList = getBatchList(batchClosingWiseMap);
            if (Utils.isNotEmpty(batchList)) {
                if (batchList.size() == 1) {
                    String text = batchList.get(0);
                    batchTxt.setText(text);
                }
            }
            batchLayout.setVisibility(View.VISIBLE);
        } else {
            batchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the form for a chosen item. Order matters: units and conversions come before the rate
     * lookup because the rate is kept only when its unit is one of the item's units, the rate is
     * set before setTaxLayout because the tax lookup uses it, and setTaxLayout runs before
     * getSlabRate because slabs are filtered by the heads it shows.
     */
    private void updateViewOnItemSelect(final Inventory inventory) {
        if (null != inventory) {
            selectedInventory = inventory;
            selectedInventoryId = inventory.realmGet$_id();
            // Closings of the previous item are dropped; godowns are shown at once without
            // closings, and the background job refreshes them through updateUI.
            godownBatchClosingMap.clear();
            showGodownList(false);
            AsyncUtils.executeThreadPool(new CalculateBatchClosing(selectedInventoryId, this, useNoiseLessFields));
            Unit unit = UnitDao.getUnitByName(realm, inventory.realmGet$unit());
            // Reset so an item without a Unit record does not keep the previous item's conversion.
            conversion = 0;
            if (unit != null) {
                conversion = unit.realmGet$conversion();
            }
            getAlternateUnit();
            String desc = selectedInventory.realmGet$description();
            if (Utils.isNotEmpty(desc)) {
                itemDescView.setText(desc);
            } else {
                itemDescView.setText("");
            }
            rate = 0;
            rateUnit = "";
            // A found rate is kept only if its unit matches the main, sub, alternate main or
            // alternate sub unit. For example a last rate of 50 per an unknown unit becomes 0, and
            // an empty unit always gives 0.
            Pair<Double, String> rateRateUnitPair = getRateAndRateUnit();
            rate = rateRateUnitPair.first;
            rateUnit = rateRateUnitPair.second;
            if (Utils.isNotEmpty(rateUnit) && (rateUnit.equalsIgnoreCase(selectedInventory.realmGet$mainUnit()) ||
                    rateUnit.equalsIgnoreCase(selectedInventory.realmGet$subUnit()) ||
                    rateUnit.equalsIgnoreCase(alternateMainUnit) ||
                    rateUnit.equalsIgnoreCase(alternateSubUnit))) {
                rate = rateRateUnitPair.first;
            } else {
                rate = 0;
            }
            setTaxLayout();
            getSlabRate();
            // Field watchers are attached again by resetValue, so this write and the quantity
            // write below each trigger a recalculation.
            rateTxt.setText(String.valueOf(rate));
            addTaxLedgerLayoutCompleteView.setVisibility(View.VISIBLE);
            updateTaxLedgerList();
            if (unit != null) {
                setMainUnitSpinner();
            } else {
                mainUnitSpinnerLayout.setVisibility(View.GONE);
            }
            if (selectedInventory != null && Utils.isNotEmpty(selectedInventory.realmGet$subUnit()) && unit != null) {
                subUnitTxt.setText(selectedInventory.realmGet$subUnit());
                subLayoutView.setVisibility(View.VISIBLE);
            } else {
                subLayoutView.setVisibility(View.GONE);
            }
            // Default quantity of 1; setQuantityClick clears it on the first touch.
            quantityTxt.setText("1");
            // Stock vouchers, or any voucher when the company flag is on, move focus to godown;
            // others go straight to quantity with its text selected.
            if ("Sales".equalsIgnoreCase(type)
                    || "Purchase".equalsIgnoreCase(type)
                    || "Receipt Note".equalsIgnoreCase(type)
                    || "Delivery Note".equalsIgnoreCase(type)
                    || LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_add_godown_and_batch", false)) {
                godownTxt.requestFocus();
            } else {
                quantityTxt.requestFocus();
                Utils.setSelection(quantityTxt);
            }

            handleRateSetting();
            discountTxt.setEnabled(!isDiscountDisabled);
            setRateUnitSpinner();
        }
    }

    /**
     * Finds the starting rate and its unit. A matching price list entry only sets the price field
     * and leaves this result at 0 and "", because calculateRateAsPerPriceList sets the rate from
     * the quantity later. Otherwise the company "Standard Price" setting reads the standard sales
     * or cost list, and the default takes the rate of the first matching item in earlier invoices.
     */
    private Pair<Double, String> getRateAndRateUnit() {
        double rate = 0;
        String rateUnit = "";
        if (null != company && null != selectedInventory) {
            // check if any previous invoice having the item exists
            SearchRequest request = new SearchRequest();
            request.itemName = selectedInventory.getInventoryName(useNoiseLessFields);
            request.type = "Sales";
            request.useNoiseLessFields = useNoiseLessFields;
            // Because && binds tighter than ||, the emptiness check guards only the "Purchase
            // Order" comparison; the other two are still correct for null, since a literal's
            // equalsIgnoreCase(null) is false.
            if (Utils.isNotEmpty(type) && "Purchase Order".equalsIgnoreCase(type)
                    || "Receipt Note".equalsIgnoreCase(type)
                    || "Purchase".equalsIgnoreCase(type)) {
                request.type = "Purchase";
            }
            boolean isPriceSelected = getPriceLevelList(selectedInventory);
            if (!isPriceSelected) {
                // Check for the Company setting if its Standard Price
                if (null != company.realmGet$companySettings() && Utils.isNotEmpty(company.realmGet$companySettings().realmGet$itemRateSetting()) &&
                        "Standard Price".equalsIgnoreCase(company.realmGet$companySettings().realmGet$itemRateSetting())) {
                    RealmList<StandardRate> stdList = selectedInventory.getStdPriceList();
                    // Purchase-side vouchers use the standard cost list instead of the standard
                    // sales price list.
                    if (Utils.isNotEmpty(type) && ("Purchase Order".equalsIgnoreCase(type) || "Receipt Note".equalsIgnoreCase(type)
                            || "Purchase".equalsIgnoreCase(type))) {
                        stdList = selectedInventory.getStdCostList();
                    }
                    StandardRate standardRate = Inventory.getStandardRate(stdList);
                    if (null != standardRate) {
                        rate = standardRate.realmGet$rate();
                        rateUnit = standardRate.realmGet$rateUnit();
                    }
                } else { // Default Setting (Last Sales Invoice Item)
                    // Invoices are searched by item name and by Sales or Purchase type; the first
                    // invoice in the DAO's order that holds the item decides the rate.
                    RealmResults<Invoice> list = InvoiceDao.getByItemNameOnly(realm, request);
                    if (Utils.isNotEmpty(list)) {
                        // The labelled break leaves both loops at the first matching line item.
                        invoiceLoop:
                        for (Invoice invoice : list) {
                            if (Utils.isNotEmpty(invoice.realmGet$items())) {
                                for (Item item : invoice.realmGet$items()) {
                                    String itemId = item.getItemId(useNoiseLessFields);
                                    if (Utils.isNotEmpty(itemId) && itemId.equalsIgnoreCase(selectedInventory.getInventoryName(useNoiseLessFields))) {
                                        rate = item.realmGet$rate();
                                        rateUnit = item.realmGet$rateUnit();
                                        break invoiceLoop;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return new Pair<>(rate, rateUnit);
    }

    /**
     * Recomputes ratio and the alternate unit fields from the selected item, resetting them first
     * so an item without an alternate unit clears the previous values.
     */
    private void getAlternateUnit() {
        ratio = 0;
        alternateMainUnit = "";
        alternateConversion = 0.0;
        alternateSubUnit = "";
        isAltUnitIsCompoundUnit = false;
        if (null != selectedInventory) {
            // Both values must be non-zero to avoid dividing by zero; otherwise ratio stays 0 and
            // the alternate conversions are skipped.
            if ((0 != selectedInventory.realmGet$conversion()) && (0 != selectedInventory.realmGet$denominator())) {
                ratio = selectedInventory.realmGet$conversion() / selectedInventory.realmGet$denominator();
            }
            // "Not Applicable" or a zero conversion means there is no alternate unit.
            if (Utils.isNotEmpty(selectedInventory.realmGet$alternateUnit()) &&
                    !"Not Applicable".equalsIgnoreCase(selectedInventory.realmGet$alternateUnit()) && selectedInventory.realmGet$conversion() != 0) {
                Unit alternateUnit = UnitDao.getUnitByName(realm, selectedInventory.realmGet$alternateUnit());
                if (null != alternateUnit) {
                    // A compound unit has additional units: main is its base unit and sub its
                    // additional unit. A simple unit uses its name as alternate main unit,
                    // replacing any base unit taken above.
                    if (Utils.isNotEmpty(alternateUnit.realmGet$baseUnits())) {
                        alternateMainUnit = alternateUnit.realmGet$baseUnits();
                    }
                    if (Utils.isNotEmpty(alternateUnit.realmGet$additionalUnits())) {
                        alternateSubUnit = alternateUnit.realmGet$additionalUnits();
                    } else {
                        alternateMainUnit = alternateUnit.realmGet$name();
                    }
                    alternateConversion = alternateUnit.realmGet$conversion();
                    isAltUnitIsCompoundUnit = !alternateUnit.realmGet$isSimpleUnit();
                } else {
                    // With no Unit record the raw alternate unit name is used, with no sub unit
                    // and conversion 0.
                    alternateMainUnit = selectedInventory.realmGet$alternateUnit();
                }
            }
        }
    }

    /**
     * The list is the main unit then the alternate main unit; the first is preselected, and later
     * picks go through onItemClick.
     */
    private void setMainUnitSpinner() {
        List<String> unitList = new ArrayList<>();
        if (null != selectedInventory && Utils.isNotEmpty(selectedInventory.realmGet$mainUnit())) {
            unitList.add(selectedInventory.realmGet$mainUnit());
        }
        if (null != selectedInventory && Utils.isNotEmpty(alternateMainUnit)) {
            unitList.add(alternateMainUnit);
        }
        if (Utils.isNotEmpty(unitList)) {
            ArrayAdapter<String> unitListAdapter = new ArrayAdapter<>(AddItemEntryWithTaxActivity.this, R.layout.view_spinner_white_item, unitList);
            selectedMainUnit = unitList.get(0);
            mainUnitSpinner.setText(unitList.get(0));
            mainUnitSpinner.setAdapter(unitListAdapter);
            mainUnitSpinner.setOnItemClickListener(AddItemEntryWithTaxActivity.this);
            mainUnitSpinnerLayout.setVisibility(View.VISIBLE);
        } else {
            selectedMainUnit = "";
            mainUnitSpinnerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Locks the rate and both tax-inclusive fields when the company disables rate editing and a
     * rate exists, either from the lookup or already in the field. When both are 0 the fields stay
     * editable so a rate can be typed. getRateAndRateUnit runs its lookups again here.
     */
    private void handleRateSetting() {
        Double totalRateInNumber = Utils.getDoubleFromEditable(nf, rateTxt.getText());
        double totalRate = 0;
        if (null != totalRateInNumber) {
            totalRate = totalRateInNumber;
        }
        Pair<Double, String> rateRateUnitPair = getRateAndRateUnit();
        double rate = rateRateUnitPair.first;
        if (isRateDisabled && (rate > 0 || totalRate > 0)) {
            rateTxt.setEnabled(false);
            amountWithGstTxt.setEnabled(false);
            rateWithTaxTxt.setEnabled(false);
            rateUnitSpinnerLayout.setEndIconOnClickListener(null);
        } else {
            rateTxt.setEnabled(true);
            amountWithGstTxt.setEnabled(true);
            rateWithTaxTxt.setEnabled(true);
            rateUnitSpinnerLayout.setEndIconOnClickListener(view -> rateSpinner.showDropDown());
        }
    }

    /**
     * Builds the rate-unit list with the current rate unit first, so it stays preselected when the
     * rate came with a valid unit. For example a rate in the sub unit gives sub, main, alternate
     * main, alternate sub; with no valid rate the main unit comes first.
     */
    public void setRateUnitSpinner() {
        List<String> rateUnitList = new ArrayList<>();
        if (Utils.isNotEmpty(selectedInventory)) {
            if (rate > 0 &&
                    Utils.isNotEmpty(rateUnit) &&
                    (rateUnit.equalsIgnoreCase(selectedInventory.realmGet$mainUnit()) ||
                            rateUnit.equalsIgnoreCase(selectedInventory.realmGet$subUnit()) ||
                            rateUnit.equalsIgnoreCase(alternateMainUnit) ||
                            rateUnit.equalsIgnoreCase(alternateSubUnit))) {
                if (rateUnit.equalsIgnoreCase(selectedInventory.realmGet$mainUnit())) {
                    rateUnitList = getRateList(selectedInventory.realmGet$mainUnit(), selectedInventory.realmGet$subUnit(), alternateMainUnit, alternateSubUnit);
                } else if (rateUnit.equalsIgnoreCase(selectedInventory.realmGet$subUnit())) {
                    rateUnitList = getRateList(selectedInventory.realmGet$subUnit(), selectedInventory.realmGet$mainUnit(), alternateMainUnit, alternateSubUnit);
                } else if (rateUnit.equalsIgnoreCase(alternateMainUnit)) {
                    rateUnitList = getRateList(alternateMainUnit, selectedInventory.realmGet$mainUnit(), selectedInventory.realmGet$subUnit(), alternateSubUnit);
                } else {
                    rateUnitList = getRateList(alternateSubUnit, selectedInventory.realmGet$mainUnit(), selectedInventory.realmGet$subUnit(), alternateMainUnit);
                }
            } else {
                rateUnitList = getRateList(selectedInventory.realmGet$mainUnit(), selectedInventory.realmGet$subUnit(), alternateMainUnit, alternateSubUnit);
            }
        }
        if (Utils.isNotEmpty(rateUnitList)) {
            ArrayAdapter<String> rateUnitAdapter = new ArrayAdapter<>(AddItemEntryWithTaxActivity.this, R.layout.view_spinner_white_item, rateUnitList);
            // rateUnit is always reset to the first list entry, so it matches what the dropdown
            // shows.
            rateUnit = rateUnitList.get(0);
            rateSpinner.setText(rateUnitList.get(0));
            rateSpinner.setAdapter(rateUnitAdapter);
            rateSpinner.setOnItemClickListener(AddItemEntryWithTaxActivity.this);
            rateSpinner.setVisibility(View.VISIBLE);
        } else {
            rateUnit = "";
            rateSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the given order and drops empty names, so an item without alternate units yields one
     * or two units.
     */
    private List<String> getRateList(final String unitOne, final String unitTwo, final String unitThree, final String unitFour) {
        List<String> rateUnitList = new ArrayList<>();
        if (Utils.isNotEmpty(unitOne)) {
            rateUnitList.add(unitOne);
        }
        if (Utils.isNotEmpty(unitTwo)) {
            rateUnitList.add(unitTwo);
        }
        if (Utils.isNotEmpty(unitThree)) {
            rateUnitList.add(unitThree);
        }
        if (Utils.isNotEmpty(unitFour)) {
            rateUnitList.add(unitFour);
        }
        return rateUnitList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_delete_pass_code, menu);
        menuInflater.inflate(R.menu.menu_barcode, menu);
        MenuItem deleteMenuItem = menu.findItem(R.id.action_delete);
        deleteMenuItem.setVisible(true);
        // Delete applies only to an existing item, so it is hidden in create mode.
        if (!isUpdate) {
            deleteMenuItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home asks before leaving when queued entries would be lost.
                if (itemEntries.size() > 0) {
                    askConfirmation();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.action_delete:
                deleteConfirmation();
                break;
            case R.id.action_barcode:
                getCameraPermission();
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set when the rationale dialog sent the user to app settings; on return the scanner opens
        // if camera access was granted, and the flag is cleared either way.
        if (sentToSettings) {
            if (ContextCompat.checkSelfPermission(AddItemEntryWithTaxActivity.this, Manifest.permission.CAMERA) == (PackageManager.PERMISSION_GRANTED)) {
                openBarcodeScanner();
            }
            sentToSettings = false;
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the Realm is closed.
        if (results != null) results.removeChangeListener(this);
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Posted to the UI thread so the dropdown opens after the focus change settles, and only while
     * the field is focused and empty.
     */
    @OnFocusChange(R.id.godown)
    public void showDropDown() {
        runOnUiThread(() -> {
            if (godownTxt.isFocused()) {
                String godown = Utils.getStringFromEditText(godownTxt).trim();
                if (!Utils.isNotEmpty(godown) && Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                    godownTxt.showDropDown();
                }
            }
        });
    }

    /**
     * Same behaviour for the batch field; the local named godown holds the batch text.
     */
    @OnFocusChange(R.id.batch)
    public void showBatchDropDown() {
        runOnUiThread(() -> {
            if (batchTxt.isFocused()) {
                String godown = batchTxt.getText().toString().trim();
                if (!Utils.isNotEmpty(godown) && Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                    batchTxt.showDropDown();
                }
            }
        });
    }

    /**
     * Set View of Update Item
     */
    private void setView() {
        // Restores the saved entry. The inventory is looked up by the saved name, and closings,
        // conversions and alternate units are rebuilt from it before the taxes and rate.
        itemNameTxt.setText(item.realmGet$name());
        addTaxLedgerLayoutCompleteView.setVisibility(View.VISIBLE);

        godownTxt.setText(item.realmGet$godownName());
        if (Utils.isNotEmpty(item.realmGet$batchName())) {
            batchTxt.setText(item.realmGet$batchName());
        }

        SearchRequest request = new SearchRequest();
        request.itemName = item.realmGet$name();
        selectedInventory = InventoryDao.getByName(realm, request);
        if (null != selectedInventory) {
            Unit unit = UnitDao.getUnitByName(realm, selectedInventory.realmGet$unit());
            if (null != unit) {
                conversion = unit.realmGet$conversion();
            }
            selectedInventoryId = selectedInventory.realmGet$_id();
            AsyncUtils.executeThreadPool(new CalculateBatchClosing(selectedInventoryId, this, useNoiseLessFields));
            getAlternateUnit();
        }

        // All tax rows start hidden; setTaxLayout then shows only the heads the saved entry had.
        cgstLayout.setVisibility(View.GONE);
        sgstLayout.setVisibility(View.GONE);
        igstLayout.setVisibility(View.GONE);
        utgstLayout.setVisibility(View.GONE);
        vatLayout.setVisibility(View.GONE);
        // rate must be set before setTaxLayout, which passes it to the tax lookup.
        rate = item.realmGet$rate();
        if (Utils.isNotEmpty(item.realmGet$taxes())) {
            setTaxLayout();
        }
        getSlabRate();
        rateTxt.setText(String.valueOf(item.realmGet$rate()));
        rateWithTaxTxt.setText(String.valueOf(item.realmGet$rateWithTax()));
        if (Utils.isNotEmpty(item.realmGet$rateUnit())) {
            rateUnit = item.realmGet$rateUnit();
        }

        itemDescView.setText(item.realmGet$itemDesc());
        // Quantity is shown as stored, in main units; setMainUnitSpinner also preselects the main
        // unit.
        quantityTxt.setText(String.valueOf(item.realmGet$invQuantity()));
        if (item != null && Utils.isNotEmpty(item.realmGet$unit())) {
            setMainUnitSpinner();
        } else {
            mainUnitSpinnerLayout.setVisibility(View.GONE);
        }

        subQuantityTxt.setText(String.valueOf(item.realmGet$invSubQuantity()));

        if (item != null && Utils.isNotEmpty(item.realmGet$subUnit())) {
            subUnitTxt.setText(item.realmGet$subUnit());
            subLayoutView.setVisibility(View.VISIBLE);
        } else {
            subLayoutView.setVisibility(View.GONE);
        }
        setRateUnitSpinner();
        // The discount is stored as text and is parsed back to a double for display, so "10" is
        // shown as 10.0.
        if (Utils.isNotEmpty(item.realmGet$discount())) {
            double discount = Double.parseDouble(item.realmGet$discount());
            discountTxt.setText(String.valueOf(discount));
        }

        updateTaxLedgerList();
        amountTxt.setText(String.valueOf(item.realmGet$amount()));
        if (item.realmGet$amountWithTax() > 0) {
            amountWithGstLayout.setVisibility(View.VISIBLE);
            amountWithGstTxt.setText(String.valueOf(item.realmGet$amountWithTax()));
        } else {
            amountWithGstLayout.setVisibility(View.GONE);
        }

        handleRateSetting();
        discountTxt.setEnabled(!isDiscountDisabled);
        actionBtn.setText("UPDATE ITEM");
        addMore.setVisibility(View.GONE);
        addItemLayout.setVisibility(View.VISIBLE);
        // Draws the breakdown from the restored fields with no override amounts.
        double temp = 0;
        calculateTotal(temp, temp);
    }

    private void manageTaxes() {
        int visibility = View.GONE;
        // Remove icons appear only when an entry without tax is allowed.
        if (entryWithoutTax) {
            visibility = View.VISIBLE;
        }
        removeCgstTax.setVisibility(visibility);
        removeSgstTax.setVisibility(visibility);
        removeIgstTax.setVisibility(visibility);
        removeUtgstTax.setVisibility(visibility);
        removeVatTax.setVisibility(visibility);
    }

    @OnClick(R.id.remove_cgst_tax)
    public void deleteCgstTax() {
        // Recording the deleted head stops showTaxRateView from refilling it with slab rates on
        // later recalculations.
        gstDeletedMap.put("CGST", true);
        deleteGST("CGST");
    }

    @OnClick(R.id.remove_igst_tax)
    public void deleteIgstTax() {
        gstDeletedMap.put("IGST", true);
        deleteGST("IGST");
    }

    @OnClick(R.id.remove_sgst_tax)
    public void deleteSgstTax() {
        gstDeletedMap.put("SGST", true);
        deleteGST("SGST");
    }

    @OnClick(R.id.remove_utgst_tax)
    public void deleteUtgstTax() {
        gstDeletedMap.put("UTGST", true);
        deleteGST("UTGST");
    }

    @OnClick(R.id.remove_vat_tax)
    public void deleteVatTax() {
        // VAT is not recorded in gstDeletedMap; showTaxRateView has no VAT case to block.
        deleteGST(Constants.VAT_TAX);
    }

    private void deleteGST(String type) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AddItemEntryWithTaxActivity.this, R.style.AlertDialogTheme);
        String message = String.format("Do you want to remove %s ?", type);
        dialogBuilder.setMessage(message).setTitle("Are you sure?").setNegativeButton(R.string.cancel, (dialog, id) -> {
            if (Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.yes, (dialog, id) -> {
            if (Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                dialog.dismiss();
            }
            // Runs only when the user confirms.
            handleGSTVisibility(type);
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    private void handleGSTVisibility(String type) {
        if (Utils.isNotEmpty(type)) {
            if ("CGST".equalsIgnoreCase(type)) {
                // The row is hidden and its rate cleared; hidden rows are skipped by
                // checkIfTaxIsEmptyOrNot and checkIfValidLedgerSelected, and validateTax treats
                // the empty rate as 0 when it recalculates.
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

    /**
     * sets tax for update on intrastate and interstate gst
     */
    private void setTaxRate(final String gstDutyHead, final EditText taxView, final GstLedgerRate ledgerRate) {
        // In update mode, restores the saved rate of a head only when the chosen ledger is the
        // saved one, overriding the default that handleTaxField just wrote.
        if (gstTaxEntryMap.containsKey(gstDutyHead)) {
            TaxEntry taxEntry = gstTaxEntryMap.get(gstDutyHead);
            if (null != taxEntry) {
                if (null != taxEntry.realmGet$taxLedger() && taxEntry.realmGet$taxLedger().equalsIgnoreCase(ledgerRate.gstLedger.realmGet$name())) {
                    taxView.setText(String.valueOf(taxEntry.realmGet$taxRate()));
                }
            }
        }
    }

    /**
     * Sets taxes ledger rates and ledger in taxlayouts for intrastate and interstate gst;
     */
    private void setTaxLayout() {
        // Builds tax rows for the selected item. Domestic ledgers are grouped by duty head only
        // when the lookup returned a GST detail and HSN code; international ones all go under the
        // VAT key. Each ledger is also put into ledgerLedgerRateMap.
        Map<String, List<GstLedgerRate>> taxMap = new HashMap<>();
        // we check item should be there, we are using selectInventory and its rate
        if (null != selectedInventory) {
            List<String> countryHelperList = new ArrayList<>(Utils.getGstHeads(realm, customer, company).keySet());
            // The lookup uses the current rate and date, so both must be set first.
            GstApplicable taxApplicableResult = Customer.getTaxApplicable(realm, countryHelperList, selectedInventory, rate, date, useNoiseLessFields, isInternational);
            hsnCode = taxApplicableResult.hsnCode;
            gstDetail = taxApplicableResult.gstDetail;
            List<GstLedgerRate> ledgerRates = taxApplicableResult.gstLedgerRates;
            if (Utils.isNotEmpty(ledgerRates)) {
                if (null != gstDetail && Utils.isNotEmpty(hsnCode)) {
                    for (GstLedgerRate ledgerRate : ledgerRates) {
                        List<GstLedgerRate> list = taxMap.get(ledgerRate.gstLedger.realmGet$gstDutyHead());
                        if (null == list) {
                            list = new ArrayList<>();
                        }
                        list.add(ledgerRate);
                        String name = ledgerRate.gstLedger.realmGet$name();
                        String taxDH = ledgerRate.gstLedger.realmGet$gstDutyHead();
                        taxMap.put(taxDH, list);
                        ledgerLedgerRateMap.put(name, new Pair<>(taxDH, ledgerRate));
                    }
                } else if (isInternational) {
                    for (GstLedgerRate ledgerRate : ledgerRates) {
                        List<GstLedgerRate> list = taxMap.get(Constants.VAT_TAX);
                        if (null == list) {
                            list = new ArrayList<>();
                        }
                        list.add(ledgerRate);
                        String name = ledgerRate.gstLedger.realmGet$name();
                        String taxKey = Constants.VAT_TAX;
                        taxMap.put(taxKey, list);
                        ledgerLedgerRateMap.put(name, new Pair<>(taxKey, ledgerRate));
                    }
                }
            }
        }
        // Saved taxes from the entry being updated: those with a type restore a GST head, and
        // those without become extra ledger rows, each ledger once.
        if (null != item && Utils.isNotEmpty(item.realmGet$taxes())) {
            for (TaxEntry taxRate : item.realmGet$taxes()) {
                if (Utils.isNotEmpty(taxRate.realmGet$type())) {
                    if ((null != gstDetail && Utils.isNotEmpty(hsnCode)) || isInternational) {
                        gstTaxEntryMap.put(taxRate.realmGet$type(), taxRate);
                    }
                } else if (!addedTaxLedgerList.contains(taxRate.realmGet$taxLedger())) {
                    addedTaxLedgerList.add(taxRate.realmGet$taxLedger());
                    LedgerTax ledgerTax = new LedgerTax();
                    ledgerTax.ledger = taxRate.realmGet$taxLedger();
                    ledgerTax.taxPercentage = String.valueOf(taxRate.realmGet$taxRate());
                    ledgerTaxes.add(ledgerTax);
                }

            }
            if (Utils.isNotEmpty(ledgerTaxes)) {
                setTaxLedgerListAdapter();
            }
        }
        if (Utils.isNotEmpty(taxMap) && Utils.isNotEmpty(taxMap.entrySet())) {
            for (Map.Entry<String, List<GstLedgerRate>> taxEntry : taxMap.entrySet()) {
                // Duty heads map to rows: "Central Tax" to CGST, "State Tax" to SGST, "Integrated
                // Tax" to IGST and "UT Tax" to UTGST; other heads get no row. New entries show
                // every head found; updates show only heads the item had.
                if (!isInternational) {
                    if ("Central Tax".equalsIgnoreCase(taxEntry.getKey())) {
                        if (!isUpdate || gstTaxEntryMap.containsKey("CGST")) {
                            handleTaxLayout(gstTaxEntryMap.get("CGST"), taxEntry.getValue(), cgstLayout, cgstSpinner, cgstView);
                            // gstDutyHeadList records heads shown; getSlabRate and calculateByRate
                            // apply slab rates only to heads in it.
                            gstDutyHeadList.add("Central Tax");
                        }
                    } else if ("State Tax".equalsIgnoreCase(taxEntry.getKey())) {
                        if (!isUpdate || gstTaxEntryMap.containsKey("SGST")) {
                            handleTaxLayout(gstTaxEntryMap.get("SGST"), taxEntry.getValue(), sgstLayout, sgstSpinner, sgstView);
                            gstDutyHeadList.add("State Tax");
                        }
                    } else if ("Integrated Tax".equalsIgnoreCase(taxEntry.getKey())) {
                        if (!isUpdate || gstTaxEntryMap.containsKey("IGST")) {
                            handleTaxLayout(gstTaxEntryMap.get("IGST"), taxEntry.getValue(), igstLayout, igstSpinner, igstView);
                            gstDutyHeadList.add("Integrated Tax");
                        }
                    } else if ("UT Tax".equalsIgnoreCase(taxEntry.getKey())) {
                        if (!isUpdate || gstTaxEntryMap.containsKey("UTGST")) {
                            handleTaxLayout(gstTaxEntryMap.get("UTGST"), taxEntry.getValue(), utgstLayout, utgstSpinner, utgstView);
                            gstDutyHeadList.add("UT Tax");
                        }
                    }
                } else {
                    // International entries have a single VAT row holding every ledger found.
                    if (!isUpdate || gstTaxEntryMap.containsKey(Constants.VAT_TAX)) {
                        handleTaxLayout(gstTaxEntryMap.get(Constants.VAT_TAX), taxEntry.getValue(), vatLayout, vatSpinner, vatView);
                    }
                }
            }
        }
    }

    /**
     * Names of every ledger under the "Duties & Taxes" group, found by reserved name first and
     * plain name second. The groups come from GroupDao.getGroupsByParentList for that name; an
     * empty list is returned when the group is missing.
     */
    private List<String> getAddedTaxLedgerList() {
        List<String> list = new ArrayList<>();
        Group taxGroup = GroupDao.getByReservedName(realm, "Duties & Taxes");
        if (null == taxGroup) {
            taxGroup = GroupDao.getByName(realm, "Duties & Taxes");
        }
        String name = "";
        if (null != taxGroup) {
            name = taxGroup.realmGet$name();
        }
        if (Utils.isNotEmpty(name)) {
            List<Customer> taxList = CustomerDao.getByGroupList(realm, GroupDao.getGroupsByParentList(realm, Collections.singletonList(name)));
            if (Utils.isNotEmpty(taxList)) {
                for (Customer customer : taxList) {
                    if (Utils.isNotEmpty(customer.realmGet$name())) {
                        list.add(customer.realmGet$name());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Fills one tax row. The dropdown lists voucher-class ledgers first, then ledgers whose own
     * rate equals the applicable rate, then zero-rate ledgers, then the rest. A saved ledger is
     * removed from the loop and shown as the current text.
     */
    private void handleTaxLayout(final TaxEntry taxEntry, final List<GstLedgerRate> ledgerRates, final ViewGroup taxLayout, final AutoCompleteTextView taxSpinner, final EditText taxView) {
        taxLayout.setVisibility(View.GONE);
        if (Utils.isNotEmpty(ledgerRates)) {
            taxHeadingLayout.setVisibility(View.VISIBLE);
            taxLayout.setVisibility(View.VISIBLE);
            List<String> ledgerList = new ArrayList<>();
            double tax = 0;
            // In update mode the saved ledger (or type) and its rate are taken from the entry.
            if (null != taxEntry) {
                if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                    ledgerList.add(taxEntry.realmGet$taxLedger());
                } else if (Utils.isNotEmpty(taxEntry.realmGet$type())) {
                    ledgerList.add(taxEntry.realmGet$type());
                }
                tax = taxEntry.realmGet$taxRate();
            }
            List<String> localArrayList = new ArrayList<>();
            List<String> interArrayList = new ArrayList<>();
            List<String> zeroArrayList = new ArrayList<>();
            double newTax = 0;
            for (GstLedgerRate rate : ledgerRates) {
                if (null != taxEntry) {
                    String ledger = null;
                    if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                        ledger = taxEntry.realmGet$taxLedger();
                    } else if (Utils.isNotEmpty(taxEntry.realmGet$type())) {
                        ledger = taxEntry.realmGet$type();
                    }
                    if (Utils.isNotEmpty(ledger)) {
                        if (ledger.equalsIgnoreCase(rate.gstLedger.realmGet$name())) {
                            continue;
                        }
                    }
                }
                // Exact double comparison. add(0, …) reverses the order within the local and zero
                // lists; newTax ends as the applicable rate of the last ledger looped.
                if (rate.gstLedger.realmGet$rateOfTax() == rate.rate) {
                    localArrayList.add(0, rate.gstLedger.realmGet$name());
                } else if (rate.gstLedger.realmGet$rateOfTax() == 0) {
                    zeroArrayList.add(0, rate.gstLedger.realmGet$name());
                } else {
                    interArrayList.add(rate.gstLedger.realmGet$name());
                }
                newTax = rate.rate;
            }
            // New entries show the applicable rate; updates keep the saved rate.
            if (!isUpdate) {
                tax = newTax;
            }
            ledgerList.addAll(localArrayList);
            ledgerList.addAll(zeroArrayList);
            ledgerList.addAll(interArrayList);
            // Voucher-class matches are moved out of the local or zero list in place, so the
            // checks below see the reduced lists.
            Pair<Boolean, List<String>> ledgerContainInVoucherClass = isVoucherClassContainTaxLedger(localArrayList, zeroArrayList);
            List<String> additionLedgerInVoucherType = ledgerContainInVoucherClass.second;
            if (Utils.isNotEmpty(interArrayList)) {
                additionLedgerInVoucherType.addAll(interArrayList);
            }
            boolean select = ledgerContainInVoucherClass.first;
            // With no saved entry, a voucher-class match is preselected; otherwise a single local
            // (or zero-rate) ledger is chosen and two or more give the "Select Ledger"
            // placeholder. For example ledgers A (own rate 9) and B (own rate 0) with applicable
            // rate 9 preselect A with tax 9.
            if (null == taxEntry) {
                if (select) {
                    taxSpinner.setText(additionLedgerInVoucherType.get(0));
                } else {
                    if (Utils.isNotEmpty(localArrayList)) {
                        if (localArrayList.size() >= 2) {
                            taxSpinner.setText(SELECT_LEDGER);
                        } else {
                            taxSpinner.setText(localArrayList.get(0));
                        }
                    } else if (Utils.isNotEmpty(zeroArrayList)) {
                        if (zeroArrayList.size() >= 2) {
                            taxSpinner.setText(SELECT_LEDGER);
                        } else {
                            taxSpinner.setText(zeroArrayList.get(0));
                        }
                    }
                }
            } else {
                if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                    taxSpinner.setText(taxEntry.realmGet$taxLedger());
                } else if (Utils.isNotEmpty(taxEntry.realmGet$type())) {
                    taxSpinner.setText(taxEntry.realmGet$type());
                }
            }
            ArrayAdapter<String> addHsnAdapter = new ArrayAdapter<>(AddItemEntryWithTaxActivity.this, R.layout.view_spinner_white_item, additionLedgerInVoucherType);
            taxSpinner.setAdapter(addHsnAdapter);
            taxSpinner.setOnItemClickListener(this);
            // The rate is written with the watcher detached so filling the row does not start a
            // recalculation; the watcher is then attached again.
            taxView.removeTextChangedListener(this);
            taxView.setText(String.valueOf(tax));
            taxView.addTextChangedListener(this);
        }
    }

    /**
     * Returns whether any voucher-class ledger matched, and the ordered ledger list: matches
     * first, then the remaining local and zero-rate ledgers. Zero-rate matches are looked for only
     * when no local ledger matched. Both input lists are changed in place.
     */
    private Pair<Boolean, List<String>> isVoucherClassContainTaxLedger(final List<String> localArrayList, final List<String> zeroArrayList) {
        List<String> list = new ArrayList<>();
        List<String> additionLedgerList = new ArrayList<>();
        Boolean selectLeger = false;
        if (null != voucherClass) {
            RealmList<AdditionalLedger> additionalLedgerList = voucherClass.realmGet$additionalLedgerList();
            if (Utils.isNotEmpty(additionalLedgerList) && Utils.isNotEmpty(localArrayList)) {
                for (AdditionalLedger additionalLedger : additionalLedgerList) {
                    if (null != additionalLedger) {
                        String ledger = additionalLedger.realmGet$name();
                        if (null != ledger && localArrayList.contains(ledger)) {
                            localArrayList.remove(ledger);
                            list.add(ledger);
                            selectLeger = true;
                        }
                    }
                }
            }
            if (Utils.isNotEmpty(additionalLedgerList) && Utils.isNotEmpty(zeroArrayList)) {
                if (!Utils.isNotEmpty(list)) {
                    for (AdditionalLedger additionalLedger : additionalLedgerList) {
                        if (null != additionalLedger) {
                            String ledger = additionalLedger.realmGet$name();
                            if (null != ledger && zeroArrayList.contains(ledger)) {
                                zeroArrayList.remove(ledger);
                                list.add(ledger);
                                selectLeger = true;
                            }
                        }
                    }
                }
            }
        }
        if (Utils.isNotEmpty(list)) {
            additionLedgerList.addAll(list);
        }
        if (Utils.isNotEmpty(localArrayList)) {
            additionLedgerList.addAll(localArrayList);
        }
        if (Utils.isNotEmpty(zeroArrayList)) {
            additionLedgerList.addAll(zeroArrayList);
        }
        return new Pair<>(selectLeger, additionLedgerList);
    }

    /**
     * Hides every tax row and clears its rate, so a new entry starts with no taxes until an item
     * is chosen.
     */
    private void hideTaxLayouts() {
        cgstLayout.setVisibility(View.GONE);
        sgstLayout.setVisibility(View.GONE);
        igstLayout.setVisibility(View.GONE);
        utgstLayout.setVisibility(View.GONE);
        vatLayout.setVisibility(View.GONE);
        cgstView.getText().clear();
        sgstView.getText().clear();
        igstView.getText().clear();
        utgstView.getText().clear();
        vatView.getText().clear();
    }

    /**
     * Refreshes the candidates and only warns; validateInputs is what blocks a save with the same
     * ledger twice.
     */
    private void checkForAddedTaxLedgerFields() {
        updateTaxLedgerList();
        if (Utils.isNotEmpty(addedTaxLedgerList) && (addedTaxLedgerList.contains(Utils.getStringFromEditText(cgstSpinner)) ||
                addedTaxLedgerList.contains(Utils.getStringFromEditText(sgstSpinner)) ||
                addedTaxLedgerList.contains(Utils.getStringFromEditText(igstSpinner)) ||
                addedTaxLedgerList.contains(Utils.getStringFromEditText(utgstSpinner)) ||
                addedTaxLedgerList.contains(Utils.getStringFromEditText(vatSpinner)))) {
            Toast.makeText(context, "You have added a single ledger twice. Please remove the duplicate ledger.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the form into the given entry and returns it. The id is created only once, so an
     * updated entry keeps its id. The master id comes from the inventory's masterId, else its _id,
     * else "NONE".
     */
    private ItemEntry createAndFillItemDetails(@NonNull final ItemEntry itemEntry) {
        if (itemEntry.realmGet$_id() == null) {
            itemEntry.realmSet$_id(Utils.createTransactionID());
        }
        if (null == itemEntry.realmGet$masterId() && null != selectedInventory) {
            if (Utils.isNotEmpty(selectedInventory.realmGet$masterId())) {
                itemEntry.realmSet$masterId(selectedInventory.realmGet$masterId());
            } else if (Utils.isNotEmpty(selectedInventory.realmGet$_id())) {
                itemEntry.realmSet$masterId(selectedInventory.realmGet$_id());
            }
        }

        if (!Utils.isNotEmpty(itemEntry.realmGet$masterId())) {
            itemEntry.realmSet$masterId("NONE");
        }
        itemEntry.realmSet$name(Utils.getStringFromEditText(itemNameTxt));
        // With one godown its name is used whatever the field says; with several the field text is
        // saved.
        if (Utils.isNotEmpty(godownList)) {
            if (godownList.size() > 1) {
                itemEntry.realmSet$godownName(Utils.getStringFromEditText(godownTxt));
            } else {
                itemEntry.realmSet$godownName(godownList.get(0));
            }
        }
        itemEntry.realmSet$batchName(batchTxt.getText().toString());
        itemEntry.realmSet$itemDesc(itemDescView.getText().toString());
        Double rateInDouble = Utils.getDoubleFromEditable(nf, rateTxt.getText());
        if (rateInDouble != null) {
            itemEntry.realmSet$rate(rateInDouble);
        }
        if (isRateWithTaxOn) {
            Double rateWithTaxInDouble = Utils.getDoubleFromEditable(nf, rateWithTaxTxt.getText());
            if (rateWithTaxInDouble != null) {
                itemEntry.realmSet$rateWithTax(rateWithTaxInDouble);
            }
        }
        Double quantityInDouble = Utils.getDoubleFromEditable(nf, quantityTxt.getText());
        if (quantityInDouble != null) {
            // Quantity is always stored in main units: quantity typed in the alternate unit is
            // divided by ratio. For example ratio 12 and 24 typed give 2.
            if (Utils.isNotEmpty(selectedMainUnit) && selectedMainUnit.equalsIgnoreCase(alternateMainUnit) && ratio != 0) {
                itemEntry.realmSet$invQuantity(Utils.roundOffDigitsAsPerSetting(context, nf, quantityInDouble / ratio));
            } else {
                itemEntry.realmSet$invQuantity(quantityInDouble);
            }
        }
        Double subQuantityInDouble = Utils.getDoubleFromEditable(nf, subQuantityTxt.getText());
        if (subQuantityInDouble != null) {
            itemEntry.realmSet$invSubQuantity(subQuantityInDouble);
        }
        Double amountInDouble = Utils.getDoubleFromEditable(nf, amountTxt.getText());
        if (amountInDouble != null) {
            itemEntry.realmSet$amount(amountInDouble);
        }
        Double amountWithGstInDouble = Utils.getDoubleFromEditable(nf, amountWithGstTxt.getText());
        if (amountWithGstInDouble != null) {
            itemEntry.realmSet$amountWithTax(amountWithGstInDouble);
        }
        // A discount that does not parse is saved as an empty string.
        Double discountInDouble = Utils.getDoubleFromEditable(nf, discountTxt.getText());
        if (discountInDouble != null) {
            itemEntry.realmSet$discount(discountInDouble + "");
        } else {
            itemEntry.realmSet$discount("");
        }
        if (selectedInventory != null && Utils.isNotEmpty(selectedInventory.realmGet$mainUnit())) {
            itemEntry.realmSet$unit(selectedInventory.realmGet$mainUnit());
        }
        if (selectedInventory != null && Utils.isNotEmpty(selectedInventory.realmGet$subUnit())) {
            itemEntry.realmSet$subUnit(selectedInventory.realmGet$subUnit());
        }
        if (Utils.isNotEmpty(rateUnit)) {
            itemEntry.realmSet$rateUnit(rateUnit);
        }

        // Taxes are replaced by a new list on every call, so filling the same entry twice does not
        // duplicate them. amount is set above because saveTaxEntry derives each tax amount from
        // it.
        itemEntry.realmSet$taxes(new RealmList<>());
        if (!isInternational) {
            Editable cgstText = cgstView.getText();
            if (null != cgstText) {
                saveTaxEntry("CGST", Utils.getStringFromEditText(cgstSpinner), cgstText.toString(), itemEntry);
            }
            Editable sgstText = sgstView.getText();
            if (null != sgstText) {
                saveTaxEntry("SGST", Utils.getStringFromEditText(sgstSpinner), sgstText.toString(), itemEntry);
            }
            Editable igstText = igstView.getText();
            if (null != igstText) {
                saveTaxEntry("IGST", Utils.getStringFromEditText(igstSpinner), igstText.toString(), itemEntry);
            }
            Editable utgstText = utgstView.getText();
            if (null != utgstText) {
                saveTaxEntry("UTGST", Utils.getStringFromEditText(utgstSpinner), utgstText.toString(), itemEntry);
            }
        } else {
            Editable vatText = vatView.getText();
            if (null != vatText) {
                saveTaxEntry(Constants.VAT_TAX, Utils.getStringFromEditText(vatSpinner), vatText.toString(), itemEntry);
            }
        }

        // Extra ledger rows are saved with a null type, which setTaxLayout later uses to rebuild
        // them as extra rows.
        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (LedgerTax additionalTaxRate : ledgerTaxes) {
                saveTaxEntry(null, additionalTaxRate.ledger, additionalTaxRate.taxPercentage, itemEntry);
            }
        }
        // Slab or value-based rate details go with the entry; without any, rateDetails is set to
        // null.
        if (Utils.isNotEmpty(rateDetailEntries)) {
            itemEntry.realmSet$rateDetails(new RealmList<>());
            itemEntry.realmGet$rateDetails().addAll(rateDetailEntries);
        } else {
            itemEntry.realmSet$rateDetails(null);
        }
        if (null != gstDetail) {
            itemEntry.realmSet$taxability(gstDetail.realmGet$taxability());
        }
        itemEntry.realmSet$hsnCode(hsnCode);
        return itemEntry;
    }

    /**
     * Adds one TaxEntry unless the ledger is the placeholder or the rate does not parse. Tax
     * amount = amount × rate / 100, rounded per the company's tax setting: amount 1000 at 9 gives
     * 90.
     */
    private void saveTaxEntry(final String taxType, final String ledgerName, final String taxRate, final ItemEntry itemEntry) {
        if (!ledgerName.equalsIgnoreCase(SELECT_LEDGER)) {
            Double tax = Utils.getDoubleFromString(nf, taxRate);
            if (tax != null) {
                TaxEntry taxEntry = new TaxEntry();
                taxEntry.realmSet$type(taxType);
                taxEntry.realmSet$taxLedger(ledgerName);
                addMasterIdInTaxEntry(taxEntry);
                taxEntry.realmSet$taxRate(tax);
                double taxAmount = itemEntry.realmGet$amount() * taxEntry.realmGet$taxRate() / 100;
                taxEntry.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSettingForTaxes(context, nf, taxAmount));
                if (null == itemEntry.realmGet$taxes()) {
                    itemEntry.realmSet$taxes(new RealmList<>());
                }
                itemEntry.realmGet$taxes().add(taxEntry);
            }
        }
    }

    private void addMasterIdInTaxEntry(final TaxEntry taxEntry) {
        if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
            taxEntry.realmSet$masterId(getMasterIdOfCustomer(taxEntry.realmGet$taxLedger()));
        }
    }

    /**
     * The ledger is looked up as a customer by name; its masterId is preferred, then its _id, and
     * null when neither exists.
     */
    private String getMasterIdOfCustomer(final String taxLedger) {
        SearchRequest request = new SearchRequest();
        request.partyId = taxLedger;
        Customer customer = CustomerDao.getByName(realm, request);
        if (null != customer) {
            if (Utils.isNotEmpty(customer.realmGet$masterId())) {
                return customer.realmGet$masterId();
            }
            if (Utils.isNotEmpty(customer.realmGet$_id())) {
                return customer.realmGet$_id();
            }
        }
        return null;
    }

    /**
     * Clear Fields
     */
    private void resetValue() {
        // Watchers are detached during clearing so each emptied field does not trigger a
        // calculation; the matching reattach is the last step.
        setListeners(true);
        addedTaxLedgerList.clear();
        taxLedgersSet.clear();
        ledgerTaxes.clear();
        godownTxt.getText().clear();
        itemDescView.getText().clear();
        quantityTxt.getText().clear();
        quantityTxt.setHint(getResources().getString(R.string.quantity));
        if (subQuantityTxt.getText() != null) {
            subQuantityTxt.getText().clear();
        }
        subLayoutView.setVisibility(View.GONE);
        rateSpinner.setAdapter(null);
        rateSpinner.getText().clear();
        rateSpinner.setHint("Rate/Unit");
        mainUnitSpinner.setAdapter(null);
        mainUnitSpinner.getText().clear();
        mainUnitSpinner.setHint("Unit");
        taxHeadingLayout.setVisibility(View.GONE);
        cgstLayout.setVisibility(View.GONE);
        sgstLayout.setVisibility(View.GONE);
        igstLayout.setVisibility(View.GONE);
        utgstLayout.setVisibility(View.GONE);
        vatLayout.setVisibility(View.GONE);
        rateTxt.getText().clear();
        rateTxt.setHint("Rate");
        discountTxt.getText().clear();
        amountTxt.getText().clear();
        amountWithGstTxt.getText().clear();
        rateWithTaxTxt.getText().clear();
        addTaxLedgerLayoutCompleteView.setVisibility(View.GONE);
        // Refreshes the list with the emptied ledgerTaxes, hiding it and showing the add button.
        setTaxLedgerListAdapter();
        cgstView.getText().clear();
        sgstView.getText().clear();
        igstView.getText().clear();
        utgstView.getText().clear();
        vatView.getText().clear();
        godownTxt.clearFocus();
        batchTxt.clearFocus();
        batchTxt.getText().clear();
        price = null;
        warning.setVisibility(View.GONE);
        selectedMainUnit = "";
        rateUnit = "";
        alternateConversion = 0;
        alternateMainUnit = "";
        alternateSubUnit = "";
        hsnCode = "";
        rate = 0;
        amountWithoutGst = 0;
        conversion = 0;
        isAltUnitIsCompoundUnit = false;
        bottomCalculationLayout.setVisibility(View.GONE);
        // Slab, deletion and rate-detail state belongs to one item and is dropped here so it
        // cannot apply to the next one.
        rateSlabGstListMap.clear();
        gstDeletedMap.clear();
        gstDetail = null;
        rateGstDetailMap.clear();
        rateDetailEntries.clear();
        // listeners were removed above so that clearing the fields does not trigger recalculation
        setListeners(false);
    }

    /**
     * Adding Multiple item to item Entry
     */
    @OnClick(R.id.add_more)
    public void addMore() {
        // Queues the form as a new entry, logs how many were added so far, and clears the form and
        // item name for the next one; the item field is not touched.
        if (validateInputs()) {
            analyticsAttributes.clear();
            addMoreItemCount++;
            ItemEntry item = new ItemEntry();
            itemEntries.add(createAndFillItemDetails(item));
            if (null != type && (type.equalsIgnoreCase("Sales") || type.equalsIgnoreCase("Purchase"))) {
                analyticsAttributes.put("Type", type + " Invoice");
            } else {
                analyticsAttributes.put("Type", type);
            }
            analyticsAttributes.put("ItemCount", addMoreItemCount);
            Analytics.logEvent("AddMore", analyticsAttributes);
            Toast.makeText(context, "Item has been added", Toast.LENGTH_SHORT).show();
            resetValue();
            itemNameTxt.getText().clear();
            itemNameTxt.requestFocus();
        }
    }

    /**
     * Action button
     */
    @OnClick(R.id.action_btn)
    public void clickedActionBtn() {
        // With a blank form and queued entries, the queue is returned as is. Otherwise the form is
        // checked and written into item: an update returns the index and the item, a new entry is
        // appended and the whole queue is returned.
        if (isValidForDone()) {
            Intent intent = new Intent();
            intent.putExtra(KEY_ITEM, itemEntries);
            setResult(RESULT_OK, intent);
            finish();
        } else if (validateInputs()) {
            createAndFillItemDetails(item);
            analyticsAttributes.clear();
            Intent intent = new Intent();
            if (isUpdate) {
                intent.putExtra(KEY_INDEX, updateIndex);
                intent.putExtra(KEY_ITEM, item);
            } else {
                itemEntries.add(item);
                if (null != type && (type.equalsIgnoreCase("Sales") || type.equalsIgnoreCase("Purchase"))) {
                    analyticsAttributes.put("Type", type + " Invoice");
                } else {
                    analyticsAttributes.put("Type", type);
                }
                analyticsAttributes.put("Mode", "Normal");
                JSONArray itemsArray = new JSONArray();
                for (ItemEntry items : itemEntries) {
                    if (null != items) {
                        // A JSON error drops only that item from the analytics payload.
                        try {
                            JSONObject itemsObject = new JSONObject();
                            itemsObject.put("Id", items.realmGet$_id());
                            itemsObject.put("Name", items.realmGet$name());
                            itemsObject.put("MasterID", items.realmGet$masterId());
                            itemsObject.put("Rate", items.realmGet$rate());
                            itemsObject.put("RateWithTax", items.realmGet$rateWithTax());
                            itemsObject.put("Rate Unit", items.realmGet$rateUnit());
                            itemsObject.put("RateWithTax", items.realmGet$rateWithTax());
                            itemsObject.put("InvQuantity", items.realmGet$invQuantity());
                            itemsObject.put("AccQuantity", items.realmGet$accQuantity());
                            itemsObject.put("Amount", items.realmGet$amount());
                            itemsObject.put("AmountWithTax", items.realmGet$amountWithTax());
                            itemsObject.put("Discount", items.realmGet$discount());
                            itemsObject.put("Descrption", items.realmGet$itemDesc());
                            itemsObject.put("Godown Name", items.realmGet$godownName());
                            itemsObject.put("Batch Name", items.realmGet$batchName());
                            itemsArray.put(itemsObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                analyticsAttributes.put("Item", itemsArray.toString());
                Analytics.logEvent("ItemSaved", analyticsAttributes);
                intent.putExtra(KEY_ITEM, itemEntries);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private boolean isValidForDone() {
        // True only when every form field is empty, the screen is not in update mode and at least
        // one entry is queued. For example two entries added with "Add more" and a blank form let
        // Done return both.
        return Utils.getStringFromEditText(itemNameTxt).trim().isEmpty()
                && Utils.getStringFromEditText(godownTxt).trim().isEmpty()
                && Utils.getStringFromEditText(rateTxt).equalsIgnoreCase("")
                && Utils.getStringFromEditText(quantityTxt).equalsIgnoreCase("")
                && Utils.getStringFromEditText(subQuantityTxt).equalsIgnoreCase("")
                && Utils.getStringFromEditText(amountTxt).equalsIgnoreCase("")
                && !isUpdate && itemEntries.size() > 0;

    }

    /**
     * Handles addition of GST tax ledgers
     */
    @OnClick({R.id.add_ledger_btn, R.id.add_ledger})
    public void handleAddTaxLedger() {
        // The bottom sheet needs a chosen item; otherwise an error is shown on the name field.
        if (selectedInventory == null) {
            itemNameTxt.requestFocus();
            itemNameInputLayout.setErrorEnabled(true);
            itemNameInputLayout.setError("Please select a valid item");
        } else {
            itemNameInputLayout.setErrorEnabled(false);
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Showing a fragment after the state is saved throws, so the sheet is skipped
                // then.
                if (!fragmentManager.isStateSaved()) {
                    AddLedgerBottomSheetFragment fragment = AddLedgerBottomSheetFragment.newInstance(new ArrayList<>(taxLedgersSet), true, false);
                    fragment.setListener(AddItemEntryWithTaxActivity.this);
                    fragment.show(fragmentManager, AddItemEntryWithTaxActivity.class.getName());
                }
            }
        }
    }

    /**
     * Shows the ledger list when it has rows, else the add button; the adapter is created once and
     * later given the same list again.
     */
    private void setTaxLedgerListAdapter() {
        if (Utils.isNotEmpty(ledgerTaxes)) {
            taxLedgerListLayout.setVisibility(View.VISIBLE);
            addLedgerBtn.setVisibility(View.GONE);
        } else {
            addLedgerBtn.setVisibility(View.VISIBLE);
            taxLedgerListLayout.setVisibility(View.GONE);
        }

        if (null == elveZaLedgerEntryAdapter) {
            elveZaLedgerEntryAdapter = new ElveZaLedgerEntryAdapter(ledgerTaxes, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            taxLedgersLayout.setLayoutManager(linearLayoutManager);
            taxLedgersLayout.setAdapter(elveZaLedgerEntryAdapter);
        } else {
            elveZaLedgerEntryAdapter.setResult(ledgerTaxes);
        }
    }

    /**
     * Fills the candidates from Duties & Taxes only when empty, adds every known GST ledger, then
     * removes those already in a tax dropdown (ignoring case) or added as extra rows. It loops
     * over a copy so it can remove from the set.
     */
    private void updateTaxLedgerList() {
        if (taxLedgersSet.isEmpty()) {
            taxLedgersSet.addAll(getAddedTaxLedgerList());
        }
        if (Utils.isNotEmpty(ledgerLedgerRateMap)) {
            taxLedgersSet.addAll(ledgerLedgerRateMap.keySet());
        }
        List<String> taxLedgers = new ArrayList<>(taxLedgersSet);
        for (String ledger : taxLedgers) {
            if (ledger.equalsIgnoreCase(Utils.getStringFromEditText(cgstSpinner))
                    || ledger.equalsIgnoreCase(Utils.getStringFromEditText(sgstSpinner))
                    || ledger.equalsIgnoreCase(Utils.getStringFromEditText(igstSpinner))
                    || ledger.equalsIgnoreCase(Utils.getStringFromEditText(utgstSpinner))
                    || ledger.equalsIgnoreCase(Utils.getStringFromEditText(vatSpinner))
                    || (null != addedTaxLedgerList && addedTaxLedgerList.contains(ledger))) {
                taxLedgersSet.remove(ledger);
            }
        }
    }

    private void deleteTaxLedgerConfirmation(final LedgerTax ledger) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        dialogBuilder.setMessage("Do you want to remove this tax ledger?").setTitle("Are you sure?").setNegativeButton(R.string.cancel, (dialog, id) -> {
            if (Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                dialog.dismiss();
            }
        }).setPositiveButton("Yes", (dialog, id) -> {
            if (Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                dialog.dismiss();
            }
            deleteLedgerTax(ledger);
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Undoes an added extra ledger: drops it from both lists, offers it again only if the
     * candidate set is non-empty, removes the first saved TaxEntry with that ledger, then
     * recalculates through the rate-with-tax or the rate path.
     */
    private void deleteLedgerTax(final LedgerTax ledgerTax) {
        if (Utils.isNotEmpty(addedTaxLedgerList)) {
            addedTaxLedgerList.remove(ledgerTax.ledger);
        }
        if (Utils.isNotEmpty(ledgerTaxes)) {
            ledgerTaxes.remove(ledgerTax);
        }
        if (Utils.isNotEmpty(taxLedgersSet)) {
            taxLedgersSet.add(ledgerTax.ledger);
        }
        if (Utils.isNotEmpty(item.realmGet$taxes())) {
            RealmList<TaxEntry> taxes = item.realmGet$taxes();
            for (TaxEntry entry : item.realmGet$taxes()) {
                if (entry.realmGet$taxLedger().equalsIgnoreCase(ledgerTax.ledger)) {
                    taxes.remove(entry);
                    // Stops right after the removal so the loop does not continue over the changed
                    // list.
                    break;
                }
            }
            item.realmSet$taxes(taxes);
        }

        setTaxLedgerListAdapter();
        if (isRateWithTaxOn) {
            changeTheRate();
        } else {
            calculateByRate();
        }
    }

    @Override
    public void onLedgerDeleteClick(final LedgerTax ledgerTax) {
        deleteTaxLedgerConfirmation(ledgerTax);
    }

    @Override
    public void onChange(final RealmResults<Inventory> inventories) {
        // Rebuilds the name list and the suggestions whenever the Realm inventories change.
        itemNames.clear();
        inventoryListAdapter.updateData(inventories);
        if (Utils.isNotEmpty(inventories)) {
            for (Inventory inventory : inventories) {
                if (Utils.isNotEmpty(inventory.realmGet$name())) {
                    itemNames.add(inventory.realmGet$name());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Update mode leaves with RESULT_FIRST_USER; with queued entries back asks first, unless
        // Discard set allowBackPressed.
        if (isUpdate) {
            setResult(RESULT_FIRST_USER, new Intent());
            finish();
        } else if (!allowBackPressed && itemEntries.size() != 0) {
            askConfirmation();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        String getChar = s.toString();
        // Text starting with "." goes to Utils.handleDecimalInput for that field, with no
        // calculation in this pass.
        if (getChar.startsWith(".")) {
            if (rateTxt.getText() != null && (s.hashCode() == rateTxt.getText().hashCode())) {
                Utils.handleDecimalInput(rateTxt);
            } else if (amountWithGstTxt.getText() != null && (s.hashCode() == amountWithGstTxt.getText().hashCode())) {
                Utils.handleDecimalInput(amountWithGstTxt);
            } else if (rateWithTaxTxt.getText() != null && (s.hashCode() == rateWithTaxTxt.getText().hashCode())) {
                Utils.handleDecimalInput(rateWithTaxTxt);
            } else if (quantityTxt.getText() != null && (s.hashCode() == quantityTxt.getText().hashCode())) {
                Utils.handleDecimalInput(quantityTxt);
            } else if (subQuantityTxt.getText() != null && (s.hashCode() == subQuantityTxt.getText().hashCode())) {
                Utils.handleDecimalInput(subQuantityTxt);
            } else if (discountTxt.getText() != null && (s.hashCode() == discountTxt.getText().hashCode())) {
                Utils.handleDecimalInput(discountTxt);
            } else if (cgstView.getText() != null && (s.hashCode() == cgstView.getText().hashCode())) {
                Utils.handleDecimalInput(cgstView);
            } else if (sgstView.getText() != null && (s.hashCode() == sgstView.getText().hashCode())) {
                Utils.handleDecimalInput(sgstView);
            } else if (igstView.getText() != null && (s.hashCode() == igstView.getText().hashCode())) {
                Utils.handleDecimalInput(igstView);
            } else if (utgstView.getText() != null && (s.hashCode() == utgstView.getText().hashCode())) {
                Utils.handleDecimalInput(utgstView);
            } else if (vatView.getText() != null && (s.hashCode() == vatView.getText().hashCode())) {
                Utils.handleDecimalInput(vatView);
            }
        } else if (!Utils.isNotEmpty(s.toString())
                && ((cgstView.getText() != null && (s.hashCode() == cgstView.getText().hashCode()))
                    || (sgstView.getText() != null && (s.hashCode() == sgstView.getText().hashCode()))
                    || (igstView.getText() != null && (s.hashCode() == igstView.getText().hashCode()))
                    || (utgstView.getText() != null && (s.hashCode() == utgstView.getText().hashCode()))
                    || (vatView.getText() != null && (s.hashCode() == vatView.getText().hashCode())))) {
            // An emptied tax field shows "Add tax %" unless empty taxes are allowed or the field
            // is disabled or hidden.
            if (cgstView.getText() != null && (s.hashCode() == cgstView.getText().hashCode())) {
                checkIfTaxIsEmptyOrNot(cgstView, cgstInputLayout);
            } else if (sgstView.getText() != null && (s.hashCode() == sgstView.getText().hashCode())) {
                checkIfTaxIsEmptyOrNot(sgstView, sgstInputLayout);
            } else if (igstView.getText() != null && (s.hashCode() == igstView.getText().hashCode())) {
                checkIfTaxIsEmptyOrNot(igstView, igstInputLayout);
            } else if (utgstView.getText() != null && (s.hashCode() == utgstView.getText().hashCode())) {
                checkIfTaxIsEmptyOrNot(utgstView, utgstInputLayout);
            } else if (vatView.getText() != null && (s.hashCode() == vatView.getText().hashCode())) {
                checkIfTaxIsEmptyOrNot(vatView, vatInputLayout);
            }
        } else if (s.hashCode() == godownTxt.getText().hashCode()) {
            // Checked after 500 ms; a godown name not in the list shows an error and empties the
            // batch list and its adapter.
            new Handler().postDelayed(() -> {
                godownInputLayout.setError(null);
                String name = Utils.getStringFromEditText(godownTxt);
                if (Utils.isNotEmpty(name)) {
                    if (Utils.isNotEmpty(godownList) && !godownList.contains(godownTxt.getText().toString())) {
                        godownInputLayout.setErrorEnabled(true);
                        godownInputLayout.setError("Select godown from list");
                        batchList.clear();
                        if (null != batchListAdapter) {
                            batchListAdapter.setResult(null, true);
                        }
                    } else {
                        godownInputLayout.setErrorEnabled(false);
                    }
                }
            }, 500);
        } else if (s.hashCode() == batchTxt.getText().hashCode()) {
            // Same delayed check for a batch name not in batchList.
            new Handler().postDelayed(() -> {
                batchInputLayout.setError(null);
                String name = Utils.getStringFromEditText(batchTxt);
                if (Utils.isNotEmpty(name)) {
                    if (Utils.isNotEmpty(batchList) && !batchList.contains(batchTxt.getText().toString())) {
                        batchInputLayout.setErrorEnabled(true);
                        batchInputLayout.setError("Select batch from list");
                    } else {
                        batchInputLayout.setErrorEnabled(false);
                    }
                }
            }, 500);
        } else if (amountWithGstTxt.getText() != null
                && (s.hashCode() == amountWithGstTxt.getText().hashCode())) {
            // Editing the tax-inclusive amount back-calculates the rate.
            calculateByAmountWithTax();
        } else if (rateWithTaxTxt != null
                && rateWithTaxTxt.getText() != null
                && (s.hashCode() == rateWithTaxTxt.getText().hashCode())) {
            // Editing the tax-inclusive rate back-calculates the rate and amounts.
            calculateByRateWithTax();
        } else if ((cgstView.getText() != null
                && (s.hashCode() == cgstView.getText().hashCode())) && Utils.isNotEmpty(cgstView.getText().toString())) {
            // A non-empty tax rate is range-checked and then recalculated.
            validateTax(cgstView);
        } else if (sgstView.getText() != null && (s.hashCode() == sgstView.getText().hashCode()) && Utils.isNotEmpty(sgstView.getText().toString())) {
            validateTax(sgstView);
        } else if (igstView.getText() != null && (s.hashCode() == igstView.getText().hashCode()) && Utils.isNotEmpty(igstView.getText().toString())) {
            validateTax(igstView);
        } else if (utgstView.getText() != null && (s.hashCode() == utgstView.getText().hashCode()) && Utils.isNotEmpty(utgstView.getText().toString())) {
            validateTax(utgstView);
        } else if (vatView.getText() != null && (s.hashCode() == vatView.getText().hashCode()) && Utils.isNotEmpty(vatView.getText().toString())) {
            validateTax(vatView);
        } else if (quantityTxt.getText() != null
                && (s.hashCode() == quantityTxt.getText().hashCode())) {
            // The quantity hint is refreshed first; with an active price list the rate follows the
            // quantity tiers, otherwise the amount is recalculated.
            setQuantityLayoutHint();
            if (null != price) {
                calculateRateAsPerPriceList();
            } else {
                calculateByRate();
            }
        } else if (discountTxt.getText() != null
                && (s.hashCode() == discountTxt.getText().hashCode())) {
            // A discount over 100 is rejected and cleared, and that clear comes back here as ""
            // and recalculates; for example 120 becomes empty with an "Invalid discount" toast.
            if ("".equalsIgnoreCase(discountTxt.getText().toString())) {
                calculateByRate();
            } else {
                // if the discount is greater than 100
                Double discount = Utils.getDoubleFromEditable(nf, discountTxt.getText());
                if (discount != null) {
                    if (discount > 100) {
                        Toast.makeText(context, "Invalid discount", Toast.LENGTH_LONG).show();
                        discountTxt.setText("");
                    } else {
                        calculateByRate();
                    }
                }
            }
        } else {
            // Rate, sub-quantity and any other watched field recalculate from the rate.
            calculateByRate();
        }

    }


    @NonNull
    private Pair<Double, Double> getQtySubQty() {
        // Empty or unparsable fields count as 0.
        double qty = 0;
        Double quantityInNumber = Utils.getDoubleFromEditable(nf, quantityTxt.getText());
        if (quantityInNumber != null) {
            qty = quantityInNumber;
        }

        double subQty = 0;
        Double subQuantityInNumber = Utils.getDoubleFromEditable(nf, subQuantityTxt.getText());
        if (subQuantityInNumber != null) {
            subQty = subQuantityInNumber;
        }
        return new Pair<>(qty, subQty);
    }

    private ItemUnit getItemUnit() {
        // Bundles the unit state the view model needs.
        ItemUnit itemUnit = new ItemUnit(rateUnit, alternateMainUnit, alternateSubUnit, conversion, alternateConversion, 0, selectedMainUnit, isAltUnitIsCompoundUnit);
        return itemUnit;
    }

    /**
     * calculates the Amount ( For Rate )
     */
    private void calculateByRate() {
        Pair<Double, Double> qtyPair = getQtySubQty();
        Double tempRate = Utils.getDoubleFromEditable(nf, rateTxt.getText());
        // Picks the slab for the typed rate: slabs are scanned in order and the first whose upper
        // bound is at least the rate applies; the last slab applies when no earlier one matched.
        // For example bounds 1000 and 999999 with rate 800 pick the first, and rate 1500 reaches
        // the last. With one slab it always applies.
        if (tempRate != null && Utils.isNotEmpty(rateSlabGstListMap)) {
            // start from the first entry. check if tempRate is < first entry. if yes display tax and break.
            // if not check for next element.
            int counter = 0;
            for (Map.Entry<Double, List<GstHeadView>> gstEntryMap : rateSlabGstListMap.entrySet()) {
                if (counter == (rateSlabGstListMap.size() - 1)) {
                    List<GstHeadView> gstHeadViews = gstEntryMap.getValue();
                    for (GstHeadView gstHeadView : gstHeadViews) {
                        if (gstDutyHeadList.contains(gstHeadView.getDutyHead())) {
                            showTaxRateView(gstHeadView.getDutyHead(), gstHeadView.getRate());
                        }
                    }
                    if (Utils.isNotEmpty(rateGstDetailMap)) {
                        GstSlabRate gstSlabRate = rateGstDetailMap.get(gstEntryMap.getKey());
                        if (null != gstSlabRate) {
                            // The matched slab's rate details replace the entry's rate details.
                            createRateDetailEntryList(gstSlabRate.realmGet$rateDetails());
                        }
                    }
                    break;
                } else {
                    double rate = gstEntryMap.getKey();
                    if (rate >= tempRate && Utils.isNotEmpty(gstEntryMap.getValue())) {
                        List<GstHeadView> gstHeadViews = gstEntryMap.getValue();
                        for (GstHeadView gstHeadView : gstHeadViews) {
                            if (gstDutyHeadList.contains(gstHeadView.getDutyHead())) {
                                showTaxRateView(gstHeadView.getDutyHead(), gstHeadView.getRate());
                            }
                        }
                        if (Utils.isNotEmpty(rateGstDetailMap)) {
                            GstSlabRate gstSlabRate = rateGstDetailMap.get(gstEntryMap.getKey());
                            if (null != gstSlabRate) {
                                createRateDetailEntryList(gstSlabRate.realmGet$rateDetails());
                            }
                        }
                        break;
                    }
                }
                counter++;
            }
        }

        // calculateTotal redraws the breakdown and its returned total is passed in; the view model
        // answers through getRateEditResult.
        addItemEntryVM.getItemEntryDetailByRate(isRateWithTaxOn, rateTxt, discountTxt, calculateTotal(0,0), getGstVatTax(), selectedInventory, qtyPair.first, qtyPair.second, getItemUnit()
        );
    }

    /**
     * calculate by amount with tax: Check ledger
     */
    private void calculateByAmountWithTax() {
        Pair<Double, Double> qtyPair = getQtySubQty();
        // Answered through getAmountWithTaxEditResult, which rewrites rate, rate with tax and
        // amount.
        addItemEntryVM.getItemEntryDetailByAmountWithTax(isRateWithTaxOn, amountWithGstTxt, discountTxt, getGstVatTax(), getItemUnit(), qtyPair.first, qtyPair.second,
                selectedInventory, rateSlabGstListMap);
    }

    private void calculateByRateWithTax() {
        Pair<Double, Double> qtyPair = getQtySubQty();
        // Answered through getRateWithTaxEditResult, which rewrites amount with tax, rate and
        // amount.
        addItemEntryVM.getItemEntryDetailByRateWIthTax(rateWithTaxTxt, isRateWithTaxOn, discountTxt, getGstVatTax(), selectedInventory, qtyPair.first,
                qtyPair.second, getItemUnit(), rateSlabGstListMap);
    }

    /**
     * Writes a slab rate into a head's field unless that head was deleted by the user; a missing
     * map entry counts as not deleted. The watcher is detached for the write so it does not loop
     * back into a calculation.
     */
    private void showTaxRateView(final String dutyHead, final double taxRate) {
        if (Utils.isNotEmpty(dutyHead)) {
            switch (dutyHead) {
                case "Central Tax":
                    Boolean isCset = false;
                    if (Utils.isNotEmpty(gstDeletedMap)) {
                        isCset = gstDeletedMap.get("CGST");
                    }
                    if (null == isCset || !isCset) {
                        cgstView.removeTextChangedListener(this);
                        cgstView.removeTextChangedListener(this);
                        cgstView.setText(String.valueOf(taxRate));
                        cgstView.addTextChangedListener(this);
                        // Keeps every ledger of the head at the slab rate, so a later ledger pick
                        // in handleTaxField uses it.
                        updateLedgerMap(dutyHead, taxRate);
                    }
                    break;
                case "State Tax":
                    Boolean isSset = false;
                    if (Utils.isNotEmpty(gstDeletedMap)) {
                        isSset = gstDeletedMap.get("SGST");
                    }
                    if (null == isSset || !isSset) {
                        sgstView.removeTextChangedListener(this);
                        sgstView.removeTextChangedListener(this);
                        sgstView.setText(String.valueOf(taxRate));
                        sgstView.addTextChangedListener(this);
                        updateLedgerMap(dutyHead, taxRate);
                    }
                    break;
                case "Integrated Tax":
                    Boolean isIset = false;
                    if (Utils.isNotEmpty(gstDeletedMap)) {
                        isIset = gstDeletedMap.get("IGST");
                    }
                    if (null == isIset || !isIset) {
                        igstView.removeTextChangedListener(this);
                        igstView.removeTextChangedListener(this);
                        igstView.setText(String.valueOf(taxRate));
                        igstView.addTextChangedListener(this);
                        updateLedgerMap(dutyHead, taxRate);
                    }
                    break;
                case "UT Tax":
                    Boolean isUset = false;
                    if (Utils.isNotEmpty(gstDeletedMap)) {
                        isUset = gstDeletedMap.get("UTGST");
                    }
                    if (null == isUset || !isUset) {
                        utgstView.removeTextChangedListener(this);
                        utgstView.removeTextChangedListener(this);
                        utgstView.setText(String.valueOf(taxRate));
                        utgstView.addTextChangedListener(this);
                        updateLedgerMap(dutyHead, taxRate);
                    }
                    break;
            }
        }
    }

    /**
     * Changes GstLedgerRate.rate in place for every ledger whose tax key equals the duty head.
     */
    private void updateLedgerMap(final String dutyHead, final double taxRate) {
        for (Map.Entry<String, Pair<String, GstLedgerRate>> ledgerEntry : ledgerLedgerRateMap.entrySet()) {
            String key = ledgerEntry.getKey();
            Pair<String, GstLedgerRate> value = ledgerEntry.getValue();
            if (null != value && dutyHead.equalsIgnoreCase(value.first)) {
                value.second.rate = taxRate;
                ledgerLedgerRateMap.put(key, value);
            }
        }
    }

    /**
     * Gives the view for a duty head, or null for any other head, which getSlabRate then skips.
     */
    private GstHeadView getGstHeadView(final String dustHead, final double rate) {
        if (Utils.isNotEmpty(dustHead)) {
            switch (dustHead) {
                case "Central Tax":
                    return new GstHeadView(dustHead, cgstView, rate);

                case "State Tax":
                    return new GstHeadView(dustHead, sgstView, rate);

                case "Integrated Tax":
                    return new GstHeadView(dustHead, igstView, rate);

                case "UT Tax":
                    return new GstHeadView(dustHead, utgstView, rate);


            }
        }
        return null;
    }

    /**
     * An empty field counts as 0; a rate that does not parse or exceeds 999 is rejected and
     * cleared, and the clear comes back through the empty-tax branch. The recalculation uses the
     * rate path when taxes are optional or rate-with-tax is off, else changeTheRate.
     */
    private void validateTax(CustomAmountEditText taxView) {
        String inputValue = Utils.getStringFromEditText(taxView);
        if (!Utils.isNotEmpty(inputValue)) {
            inputValue = "0";
        }
        Double taxRate = Utils.getDoubleFromString(nf, inputValue);
        if (taxRate == null || taxRate > 999) {
            Toast.makeText(context, "Invalid tax rate", Toast.LENGTH_SHORT).show();
            taxView.setText("");
        }
        if (entryWithoutTax) {
            calculateByRate();
        } else if (isRateWithTaxOn) {
            changeTheRate();
        } else {
            calculateByRate();
        }
    }

    /**
     * Shows the typed quantity in the other unit. Alternate unit chosen: quantity ×
     * alternateConversion (compound only) / ratio, e.g. 24 with ratio 12 shows "(2/" + main unit +
     * ")". Main unit chosen: quantity × conversion (when there is a sub unit) × ratio.
     */
    private void setQuantityLayoutHint() {
        quantityInputLayout.setHint("Quantity");
        if (Utils.isNotEmpty(alternateMainUnit) && Utils.isNotEmpty(selectedMainUnit) && ratio > 0) {
            StringBuilder quantityHint = new StringBuilder();
            quantityHint.append("Quantity");
            double quantity = 0;
            Double qtyInDouble = Utils.getDoubleFromEditable(nf, quantityTxt.getText());
            if (null != qtyInDouble) {
                quantity = qtyInDouble;
            }
            if (selectedMainUnit.equalsIgnoreCase(alternateMainUnit)) {
                if (isAltUnitIsCompoundUnit) {
                    quantity *= alternateConversion;
                }
                quantity = (quantity / ratio);
                String quantityStr = Utils.formatAmountInDataEntryAsPerSetting(context, quantity);
                quantityHint.append(" (").append(quantityStr).append("/").append(selectedInventory.realmGet$mainUnit()).append(")");
                quantityInputLayout.setHint(quantityHint.toString());
                // The sub row follows the chosen unit: the alternate's sub unit or the item's own
                // sub unit, and it is cleared and hidden when that unit has none.
                if (Utils.isNotEmpty(alternateSubUnit)) {
                    subUnitTxt.setText(alternateSubUnit);
                    subLayoutView.setVisibility(View.VISIBLE);
                } else {
                    if (subQuantityTxt.getText() != null) {
                        subQuantityTxt.getText().clear();
                    }
                    subLayoutView.setVisibility(View.GONE);
                }
            } else if (selectedMainUnit.equalsIgnoreCase(selectedInventory.realmGet$mainUnit())) {
                if (Utils.isNotEmpty(selectedInventory.realmGet$subUnit())) {
                    if (conversion != 0) {
                        quantity *= conversion;
                    }
                }
                quantity *= ratio;
                String quantityStr = Utils.formatAmountInDataEntryAsPerSetting(context, quantity);
                quantityHint.append(" (").append(quantityStr).append("/").append(alternateMainUnit).append(")");
                quantityInputLayout.setHint(quantityHint.toString());
                if (Utils.isNotEmpty(selectedInventory.realmGet$subUnit())) {
                    subUnitTxt.setText(selectedInventory.realmGet$subUnit());
                    subLayoutView.setVisibility(View.VISIBLE);
                } else {
                    if (subQuantityTxt.getText() != null) {
                        subQuantityTxt.getText().clear();
                    }
                    subLayoutView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Takes rate and discount from the first quantity tier that fits: start ≤ quantity < end, an
     * open tier (end 0) with quantity ≥ start, or the last tier once quantity ≥ its end. For
     * example tiers 0–10 at 100 and 10–0 at 90 give 100 for 5 and 90 for 15.
     */
    private void calculateRateAsPerPriceList() {
        Editable quantityText = quantityTxt.getText();
        if (null != quantityText) {
            String quantityStr = quantityText.toString();
            if (Utils.isNotEmpty(quantityStr)) {
                if (price != null && Utils.isNotEmpty(price.realmGet$priceLevelList())) {
                    Double quantityInDouble = Utils.getDoubleFromString(nf, quantityStr);
                    if (quantityInDouble != null) {
                        double quantity = quantityInDouble;
                        for (PriceLevel priceLevel : price.realmGet$priceLevelList()) {
                            if (quantity >= priceLevel.realmGet$startingFrom() &&
                                    quantity < priceLevel.realmGet$endingAt() ||
                                    (quantity >= priceLevel.realmGet$startingFrom() &&
                                            priceLevel.realmGet$endingAt() == 0) || (priceLevel.realmGet$endingAt() <= quantity &&
                                    priceLevel == price.realmGet$priceLevelList().last())) {
                                rateTxt.setText(String.valueOf(priceLevel.realmGet$rate()));
                                discountTxt.setText(String.valueOf(priceLevel.realmGet$discount()));
                                break;
                            } else {
                                // A tier that does not fit sets the rate to 0, so with no match at
                                // all the rate ends as 0.
                                rateTxt.setText(String.valueOf(0D));
                            }
                        }
                    }
                    // Locks or unlocks the rate field again for the new rate.
                    handleRateSetting();
                }
            }
        }
    }

    /**
     * Recalculates from the rate with tax only in that mode and only when that field holds text.
     */
    private void changeTheRate() {
        if (isRateWithTaxOn) {
            if (null != rateWithTaxTxt && Utils.isNotEmpty(rateWithTaxTxt.getText())) {
                calculateByRateWithTax();
            }
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Only the item name is checked here, 500 ms after the change, against the known item
        // names.
        if (s.hashCode() == itemNameTxt.getText().hashCode()) {
            // item name
            itemNameInputLayout.setError(null);
            new Handler().postDelayed(() -> {
                String name = s.toString();
                if (Utils.isNotEmpty(name)) {
                    if (Utils.isNotEmpty(itemNames) && !itemNames.contains(name)) {
                        itemNameInputLayout.setError("Select Item from list.");
                    }
                }
            }, 500);
        }
    }

    /**
     * Converts the typed quantity and sub-quantity into rate units for the gross amount; returns 0
     * when both are 0. For example main unit chosen, rate per main unit, conversion 10, 2 and 5
     * typed give 2.5; with the rate per sub unit they give 25.
     */
    public double getConvertedQuantity() {
        Double mainUnitQuantity = Utils.getDoubleFromEditable(nf, quantityTxt.getText());
        double mainQty = 0;
        if (mainUnitQuantity != null) {
            mainQty = mainUnitQuantity;
        }
        Double subUnitQuantity = Utils.getDoubleFromEditable(nf, subQuantityTxt.getText());
        double subQty = 0;
        if (subUnitQuantity != null) {
            subQty = subUnitQuantity;
        }

        if (mainQty > 0 || subQty > 0) {
            if (selectedInventory != null) {
                // Recomputed from the item instead of using the ratio field.
                double ratio = 0;
                if ((0 != selectedInventory.realmGet$conversion() && 0 != selectedInventory.realmGet$denominator())) {
                    ratio = selectedInventory.realmGet$conversion() / selectedInventory.realmGet$denominator();
                }
                if (Utils.isNotEmpty(selectedMainUnit)) {
                    if (selectedMainUnit.equalsIgnoreCase(selectedInventory.realmGet$mainUnit())) {
                        if (Utils.isNotEmpty(rateUnit) && rateUnit.equalsIgnoreCase(selectedInventory.realmGet$mainUnit())) {
                            // Sub-quantity counts only with a non-zero conversion.
                            if (conversion != 0 && subQty > 0) {
                                subQty /= conversion;
                            } else {
                                subQty = 0;
                            }
                            mainQty += subQty;
                        } else if (Utils.isNotEmpty(rateUnit) && rateUnit.equalsIgnoreCase(selectedInventory.realmGet$subUnit())) {
                            mainQty *= conversion;
                            mainQty += subQty;
                        } else if (Utils.isNotEmpty(rateUnit) && rateUnit.equalsIgnoreCase(alternateMainUnit)) {
                            // Rate per alternate unit: turn main plus sub into sub units when the
                            // item has a sub unit, then multiply by ratio.
                            if (Utils.isNotEmpty(selectedInventory.realmGet$subUnit())) {
                                mainQty *= conversion;
                                if (subQty != 0) {
                                    mainQty += subQty;
                                }
                            }
                            if (ratio != 0) {
                                mainQty *= ratio;
                            }
                        } else if (Utils.isNotEmpty(rateUnit) && rateUnit.equalsIgnoreCase(alternateSubUnit)) {
                            if (Utils.isNotEmpty(selectedInventory.realmGet$subUnit())) {
                                mainQty *= conversion;
                                if (subQty != 0) {
                                    mainQty += subQty;
                                }
                            }
                            if (ratio != 0) {
                                mainQty *= ratio;
                            }
                        }
                    } else if (selectedMainUnit.equalsIgnoreCase(alternateMainUnit)) {
                        // Quantity typed in the alternate unit with the rate per main unit: scale
                        // for a compound unit, add the sub part, then divide by ratio. For example
                        // 24 with ratio 12 gives 2.
                        if (Utils.isNotEmpty(rateUnit) && rateUnit.equalsIgnoreCase(selectedInventory.realmGet$mainUnit())) {
                            if (isAltUnitIsCompoundUnit) {
                                mainQty *= alternateConversion;
                            }
                            if (alternateConversion != 0 && subQty > 0) {
                                subQty /= alternateConversion;
                            } else {
                                subQty = 0;
                            }
                            mainQty += subQty;
                            if (ratio != 0) {
                                mainQty /= ratio;
                            }
                        } else if (Utils.isNotEmpty(rateUnit) && rateUnit.equalsIgnoreCase(selectedInventory.realmGet$subUnit())) {
                            mainQty *= alternateConversion;
                            mainQty += subQty;
                            if (ratio != 0) {
                                mainQty /= ratio;
                            }
                        } else if (Utils.isNotEmpty(rateUnit) && rateUnit.equalsIgnoreCase(alternateSubUnit)) {
                            // Rate per alternate sub unit: alternate quantity ×
                            // alternateConversion + sub-quantity.
                            mainQty *= alternateConversion;
                            mainQty += subQty;
                        } else if (Utils.isNotEmpty(rateUnit) && rateUnit.equalsIgnoreCase(alternateMainUnit)) {
                            // Rate per alternate main unit: the sub part is added only with a
                            // positive alternateConversion.
                            if (alternateConversion > 0) {
                                subQty /= alternateConversion;
                                mainQty += subQty;
                            }
                        }
                    }
                } else {
                    // With no unit chosen, only main and sub rate units are converted; any other
                    // rate unit keeps the typed quantity.
                    if (Utils.isNotEmpty(rateUnit) && rateUnit.equalsIgnoreCase(selectedInventory.realmGet$mainUnit())) {
                        if (conversion != 0 && subQty > 0) {
                            subQty /= conversion;
                        } else {
                            subQty = 0;
                        }
                        mainQty += subQty;
                    } else if (Utils.isNotEmpty(rateUnit) && rateUnit.equalsIgnoreCase(selectedInventory.realmGet$subUnit())) {
                        mainQty *= conversion;
                        mainQty += subQty;
                    }
                }
            }
        }
        return mainQty;
    }

    /**
     * Sums the rates of the head fields with a parseable rate and a real ledger (not the
     * placeholder), plus every extra ledger percentage, clearing each head's error on the way. For
     * example CGST 9, SGST 9 and one extra 1 give 19.
     */
    public double getGstVatTax() {
        double tax = 0;
        if (!isInternational) {
            Double taxRate = Utils.getDoubleFromEditable(nf, cgstView.getText());
            String ledger = Utils.getStringFromEditText(cgstSpinner);
            if (taxRate != null && !ledger.equalsIgnoreCase(SELECT_LEDGER)) {
                if (cgstInputLayout.isErrorEnabled()) {
                    cgstInputLayout.setErrorEnabled(false);
                }
                tax += taxRate;
            }

            taxRate = Utils.getDoubleFromEditable(nf, sgstView.getText());
            ledger = Utils.getStringFromEditText(sgstSpinner);
            if (taxRate != null && !ledger.equalsIgnoreCase(SELECT_LEDGER)) {
                if (sgstInputLayout.isErrorEnabled()) {
                    sgstInputLayout.setErrorEnabled(false);
                }
                tax += taxRate;
            }

            taxRate = Utils.getDoubleFromEditable(nf, igstView.getText());
            ledger = Utils.getStringFromEditText(igstSpinner);
            if (taxRate != null && !ledger.equalsIgnoreCase(SELECT_LEDGER)) {
                if (igstInputLayout.isErrorEnabled()) {
                    igstInputLayout.setErrorEnabled(false);
                }
                tax += taxRate;
            }

            taxRate = Utils.getDoubleFromEditable(nf, utgstView.getText());
            ledger = Utils.getStringFromEditText(utgstSpinner);
            if (taxRate != null && !ledger.equalsIgnoreCase(SELECT_LEDGER)) {
                if (utgstInputLayout.isErrorEnabled()) {
                    utgstInputLayout.setErrorEnabled(false);
                }
                tax += taxRate;
            }
        } else {
            Double taxRate = Utils.getDoubleFromEditable(nf, vatView.getText());
            String ledger = Utils.getStringFromEditText(vatSpinner);
            if (taxRate != null && !ledger.equalsIgnoreCase(SELECT_LEDGER)) {
                if (vatInputLayout.isErrorEnabled()) {
                    vatInputLayout.setErrorEnabled(false);
                }
                tax += taxRate;
            }

        }

        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (LedgerTax additionalTaxRate : ledgerTaxes) {
                Double taxRate = Utils.getDoubleFromString(nf, additionalTaxRate.taxPercentage);
                if (taxRate != null) {
                    tax += taxRate;
                }
            }
        }
        return tax;
    }

    private void deleteConfirmation() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        // Delete goes through deleteItem only after confirmation.
        dialogBuilder.setMessage("Are you sure you want to delete this item from the order?").setTitle("Confirmation").setNegativeButton(R.string.cancel, (dialog, id) -> {
            if (Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                dialog.dismiss();
            }
        }).setPositiveButton("Yes", (dialog, id) -> {
            if (Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                dialog.dismiss();
            }
            deleteItem();
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Warns when any visible tax field is still editable; handleTaxField leaves a field editable
     * only when the ledger's own rate differs from the applicable rate. For VAT an editable field
     * alone triggers it.
     */
    private void showWarning() {
        boolean visible = false;
        if (!isInternational) {
            visible = (cgstView.isEnabled() && cgstLayout.getVisibility() == View.VISIBLE)
                    || (sgstView.isEnabled() && sgstLayout.getVisibility() == View.VISIBLE)
                    || (igstView.isEnabled() && igstLayout.getVisibility() == View.VISIBLE)
                    || (utgstView.isEnabled() && utgstLayout.getVisibility() == View.VISIBLE);
            warning.setText(R.string.wrong_gst_warning);
        } else if (vatView.isEnabled()) {
            visible = true;
            warning.setText("Warning: The selected tax ledger is not appropriate for this item");
        }
        if (visible) {
            warning.setVisibility(View.VISIBLE);
        } else {
            warning.setVisibility(View.GONE);
        }
    }

    private void openBarcodeScanner() {
        startActivityForResult(new Intent(AddItemEntryWithTaxActivity.this, BarcodeReaderActivity.class), BARCODE_READER_ACTIVITY_REQUEST);
    }

    /**
     * Returns RESULT_CANCELED with the item, plus its index in update mode, so the caller can
     * remove it.
     */
    private void deleteItem() {
        Intent intent = new Intent();
        if (isUpdate) {
            intent.putExtra(KEY_INDEX, updateIndex);
        }
        intent.putExtra(KEY_ITEM, item);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void askConfirmation() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        // Discard sets allowBackPressed so the next onBackPressed leaves without asking again;
        // Save runs the action button, which returns the queue when the form is blank.
        dialogBuilder.setMessage("You have selected some items. Do you want to save?").setTitle("Confirmation").setNegativeButton("Discard", (dialog, id) -> {
            if (Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                dialog.dismiss();
            }
            allowBackPressed = true;
            onBackPressed();
        }).setPositiveButton("Save", (dialog, id) -> {
            if (Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                dialog.dismiss();
            }
            clickedActionBtn();
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Checks run in order and the first failure shows its error and returns false: item name,
     * godown (required only with more than one), batch (optional but must be listed), quantity,
     * tax rates, ledger placeholders, rate, then a ledger used twice.
     */
    private boolean validateInputs() {
        if (!Utils.isNotEmpty(itemNameTxt.getText().toString()) || (Utils.isNotEmpty(itemNames) && !itemNames.contains(Utils.getStringFromEditText(itemNameTxt).trim()))) {
            itemNameInputLayout.setErrorEnabled(true);
            itemNameInputLayout.setError("Please select a valid item");
            itemNameTxt.requestFocus();
            return false;
        } else {
            itemNameInputLayout.setErrorEnabled(false);
        }

        if (Utils.isNotEmpty(godownList)) {
            if (godownList.size() > 1) {
                if (!Utils.isNotEmpty(godownTxt.getText().toString()) || !godownList.contains(Utils.getStringFromEditText(godownTxt).trim())) {
                    godownInputLayout.setErrorEnabled(true);
                    godownInputLayout.setError("Please select a valid godown from list");
                    godownTxt.requestFocus();
                    return false;
                } else {
                    godownInputLayout.setErrorEnabled(false);
                }
            }
        }
        if (null != batchList) {
            if (View.VISIBLE == batchLayout.getVisibility()) {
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
        }
        double quantity = 0;
        Double qtyInDouble = Utils.getDoubleFromEditable(nf, quantityTxt.getText());
        if (null != qtyInDouble) {
            quantity = qtyInDouble;
        }
        double subUnitQty = 0;
        Double subQtyInDouble = Utils.getDoubleFromEditable(nf, subQuantityTxt.getText());
        if (null != subQtyInDouble) {
            subUnitQty = subQtyInDouble;
        }
        // Passes when either the quantity or the sub-quantity is non-zero; for example 0 and 3
        // pass, 0 and empty fail.
        if ((!Utils.getStringFromEditText(quantityTxt).equalsIgnoreCase("") && quantity != 0)
                || subQuantityTxt.getText() == null
                || (!Utils.getStringFromEditText(subQuantityTxt).equalsIgnoreCase("") && subUnitQty != 0)) {
            quantityInputLayout.setErrorEnabled(false);
        } else {
            quantityInputLayout.setErrorEnabled(true);
            quantityInputLayout.setError("Please enter the valid quantity or sub-quantity");
            return false;
        }

        if (checkIfTaxIsEmptyOrNot(cgstView, cgstInputLayout)) {
            return false;
        }

        if (checkIfTaxIsEmptyOrNot(sgstView, sgstInputLayout)) {
            return false;
        }

        if (checkIfTaxIsEmptyOrNot(igstView, igstInputLayout)) {
            return false;
        }

        if (checkIfTaxIsEmptyOrNot(utgstView, utgstInputLayout)) {
            return false;
        }
        if (checkIfTaxIsEmptyOrNot(vatView, vatInputLayout)) {
            return false;
        }

        if (checkIfValidLedgerSelected(cgstLedgerSpinnerLayout, cgstSpinner, cgstLayout)) {
            return false;
        }

        if (checkIfValidLedgerSelected(sgstLedgerSpinnerLayout, sgstSpinner, sgstLayout)) {
            return false;
        }
        if (checkIfValidLedgerSelected(igstLedgerSpinnerLayout, igstSpinner, igstLayout)) {
            return false;
        }

        if (checkIfValidLedgerSelected(ugstLedgerSpinnerLayout, utgstSpinner, utgstLayout)) {
            return false;
        }
        if (checkIfValidLedgerSelected(vatLedgerSpinnerLayout, vatSpinner, vatLayout)) {
            return false;
        }
        Editable rateText = rateTxt.getText();
        if (null == rateText || !Utils.isNotEmpty(rateText.toString())) {
            rateInputLayout.setErrorEnabled(true);
            rateInputLayout.setError("Please enter the item rate");
            return false;
        } else {
            rateInputLayout.setErrorEnabled(false);
        }
        if (Utils.isNotEmpty(addedTaxLedgerList) && (
                addedTaxLedgerList.contains(Utils.getStringFromEditText(cgstSpinner)) ||
                        addedTaxLedgerList.contains(Utils.getStringFromEditText(sgstSpinner)) ||
                        addedTaxLedgerList.contains(Utils.getStringFromEditText(igstSpinner)) ||
                        addedTaxLedgerList.contains(Utils.getStringFromEditText(utgstSpinner)) ||
                        addedTaxLedgerList.contains(Utils.getStringFromEditText(vatSpinner)))) {
            Toast.makeText(context, "You have added a single ledger twice. Please remove the duplicate ledger.", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true and shows "Add tax %" when taxes are required and an enabled, shown field is
     * empty; in every other case it clears the error and returns false.
     */
    private boolean checkIfTaxIsEmptyOrNot(EditText taxView, TextInputLayout taxViewInputLayout) {
        if (!entryWithoutTax && taxView.isEnabled() && taxView.isShown() && null != taxView.getText()) {
            if (taxView.getText().toString().equalsIgnoreCase("")) {
                taxViewInputLayout.setErrorEnabled(true);
                taxViewInputLayout.setError("Add tax %");
                taxView.requestFocus();
                return true;
            } else {
                taxViewInputLayout.setErrorEnabled(false);
            }
        } else {
            taxViewInputLayout.setErrorEnabled(false);
        }
        return false;
    }

    /**
     * Returns true when a visible row's dropdown shows the placeholder or nothing.
     */
    private boolean checkIfValidLedgerSelected(TextInputLayout taxLayout, AutoCompleteTextView taxSpinner, LinearLayout gstLayout) {
        String name = taxSpinner.getText().toString();
        if (gstLayout.getVisibility() == View.VISIBLE && (name.equalsIgnoreCase(SELECT_LEDGER) || !Utils.isNotEmpty(name))) {
            taxLayout.setErrorEnabled(true);
            taxLayout.setError("Select valid Ledger");
            return true;
        } else {
            taxLayout.setErrorEnabled(false);
        }
        return false;
    }

    /**
     * Handles whether tax value can be changed by user or not.
     */
    private void handleTaxField(final EditText taxView, final GstLedgerRate ledgerRate, final TextInputLayout taxViewInputLayout) {
        if (null != ledgerRate) {
            Customer ledger = ledgerRate.gstLedger;
            if (null != ledger) {
                double rate = ledger.realmGet$rateOfTax();
                if (rate == 0 || (rate == ledgerRate.rate)) {
                    taxView.setText(String.valueOf(ledgerRate.rate));
                    taxView.setEnabled(false);
                    taxViewInputLayout.setFocusable(false);
                    taxView.clearFocus();
                    taxViewInputLayout.clearFocus();
                    // If the field still holds focus after clearing it, focus moves to the rate
                    // field.
                    if (taxView.isFocused()) {
                        rateTxt.requestFocus();
                        Utils.setSelection(rateTxt);
                    }
                } else {
                    taxView.getText().clear();
                    taxView.setEnabled(true);
                    taxViewInputLayout.setFocusable(true);
                    taxView.requestFocus();
                    if (Utils.isNotEmpty(taxView.getText().toString())) {
                        taxView.setSelection(taxView.getText().length());
                    }
                    if (isRateWithTaxOn) {
                        changeTheRate();
                    } else {
                        calculateByRate();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scanner result with data is used; its "displayValue" extra is the
        // scanned text.
        if ((null != data) && requestCode == BARCODE_READER_ACTIVITY_REQUEST && resultCode == RESULT_OK) {
            String name = data.getStringExtra("displayValue");
            selectItemFromInventories(name);
        }
    }

    /**
     * Matches the scanned text to an inventory: exact name ignoring case, or alias or part number
     * containing it, ignoring case; the first match in results order wins.
     */
    private void selectItemFromInventories(final String name) {
        boolean isMatched = false;
        int index = 0;
        Inventory selectedInventory = null;
        if (Utils.isNotEmpty(name)) {
            itemNameTxt.requestFocus();
            final List<Inventory> inventories = results;
            if (Utils.isNotEmpty(inventories)) {
                for (Inventory inventory : inventories) {
                    if ((Utils.isNotEmpty(inventory.realmGet$name()) && (inventory.realmGet$name().equalsIgnoreCase(name)))
                            || (Utils.isNotEmpty(inventory.realmGet$alias()) && (inventory.realmGet$alias().toLowerCase().contains(name.toLowerCase())))
                            || (Utils.isNotEmpty(inventory.realmGet$partNumber()) && (inventory.realmGet$partNumber().toLowerCase().contains(name.toLowerCase())))) {
                        isMatched = true;
                        selectedInventory = inventory;
                        break;
                    }
                    index++;
                }
            }
        }
        if (isMatched) {
            // index is the match's position in results, so the name written is the matched item's
            // own name.
            if (Utils.isNotEmpty(results) && results.size() > index) {
                Inventory item = results.get(index);
                if (null != item) {
                    itemNameTxt.setText(item.realmGet$name());
                    updateViewOnItemSelect(selectedInventory);
                }
            }
        } else {
            if (Utils.isNotEmpty(name)) {
                Toast.makeText(context, "No item found with name " + name, Toast.LENGTH_SHORT).show();
            } else {
                // Runs when the scanned text is empty.
                Toast.makeText(context, "Item name not found" + name, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Get camera permission for scanning
     */
    private void getCameraPermission() {
        // Before Android M camera access is granted at install, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                String[] requiredPermissions = PermissionsExtesionsKt.requiredPermissions(AddItemEntryWithTaxActivity.this, permissions);
                if (requiredPermissions.length == 0) {
                    openBarcodeScanner();
                } else if (PermissionsExtesionsKt.shouldShowRational(AddItemEntryWithTaxActivity.this, requiredPermissions)) {
                    if (Utils.isActivityRunning(AddItemEntryWithTaxActivity.this)) {
                        String message = getString(R.string.permission_camera_scan);
                        PermissionsExtesionsKt.showRationalDialog(
                                AddItemEntryWithTaxActivity.this,
                                getString(R.string.grant_permission),
                                message,
                                getString(R.string.grant),
                                getString(R.string.cancel),
                                next -> {
                                    // The Settings button opens the app settings; onResume checks again.
                                    if (!next) sentToSettings = true;
                                    // Shows the rationale text again as a toast whichever choice
                                    // was made.
                                    AlerterExtensionsKt.showShortToast(context, message);
                                }
                        );

                    }
                } else {
                    // No rationale needed: the system dialog is shown and the answer arrives in
                    // onRequestPermissionsResult.
                    requestPermissions(permissions, REQUEST_PERMISSION_CAMERA);
                }
            }
        } else {
            openBarcodeScanner();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checking after the result opens the scanner once the permission is granted. A
        // permanent denial is not requested again, as that request would be denied at once.
        String[] needed = PermissionsExtesionsKt.requiredPermissions(this, new String[]{Manifest.permission.CAMERA});
        if (requestCode == REQUEST_PERMISSION_CAMERA && (needed.length == 0 || PermissionsExtesionsKt.shouldShowRational(this, needed))) {
            getCameraPermission();
        }
    }

    @Override
    public void onAddLedgerButtonClicked(final LedgerTax ledgerTax) {
        // Adds the chosen extra ledger, takes it out of the candidates and recalculates the same
        // way a deletion does.
        addedTaxLedgerList.add(ledgerTax.ledger);
        ledgerTaxes.add(ledgerTax);
        if (Utils.isNotEmpty(taxLedgersSet)) {
            taxLedgersSet.remove(ledgerTax.ledger);
        }
        setTaxLedgerListAdapter();
        if (isRateWithTaxOn) {
            changeTheRate();
        } else {
            calculateByRate();
        }
    }

    @Override
    public void onCancelButtonClicked() {
        //Do nothing
    }

    @Override
    public void showProgress() {
        // Do nothing
    }

    /**
     * Closing quantities per godown and batch
     */
    private final Map<String, Map<String, Pair<Double, Double>>> godownBatchClosingMap = new HashMap<>();
    /**
     * Godowns offered to the user; checked by validateInputs and the godown watcher, and its only
     * element is saved when there is one.
     */
    private final List<String> godownList = new ArrayList<>();
    /**
     * Batches offered for the chosen godown; checked the same way.
     */
    private final List<String> batchList = new ArrayList<>();
    private CustomSpinnerAdapter batchListAdapter;

    @Override
    public void updateUI(Map<String, Map<String, Pair<Double, Double>>> map, Map<String, Map<String, Long>> expiryMap, final Map<String, Map<String, Long>> manufacturingDateListMap) {
        godownBatchClosingMap.clear();
        godownBatchClosingMap.putAll(map);
        showGodownList(true);
        getBatchList(createBatchClosingMap(Utils.getStringFromEditText(godownTxt)));
    }

    /**
     * Redraws the breakdown and returns the total. Gross = converted quantity × rate; the discount
     * and every tax are worked on the gross after discount. For example 2 × 500 with 10% discount
     * gives 1000, less 100, plus CGST 9% 81 and SGST 9% 81, total 1062.
     */
    private double calculateTotal(double amountToBeConsidered, double discountAmountToBeConsidered) {
        bottomCalculationLayout.setVisibility(View.VISIBLE);
        bottomCalculationRootLayout.removeAllViews();
        double grossAmount = 0;
        double tempTotal = 0;
        Double tempTempRate = Utils.getDoubleFromEditable(nf, rateTxt.getText());
        if (tempTempRate != null) {
            grossAmount = getConvertedQuantity() * tempTempRate;
            tempTotal += grossAmount;
        }
        // A positive amountToBeConsidered replaces the gross shown and added to the total, but the
        // discount and taxes still use rate × quantity.
        if (amountToBeConsidered > 0) {
            tempTotal = amountToBeConsidered;
        }
        @SuppressLint("InflateParams") final View grossRowView = Utils.getInflatedView(context, R.layout.view_calculation_layout);
        TextView item1Title = grossRowView.findViewById(R.id.title);
        item1Title.setText("Gross Price * Qty");
        CustomTextView qtyRate = grossRowView.findViewById(R.id.amount);
        qtyRate.setTextAmount(tempTotal);
        bottomCalculationRootLayout.addView(grossRowView);
        // The total starts from the formatted gross parsed back, so it adds up the shown value
        // rather than the raw double.
        Double totalInDouble = Utils.getDoubleFromString(nf, Utils.formatCommaSeparatedDecimalNumber(context, tempTotal, false));
        Double ntotal = 0d;
        if (totalInDouble != null) {
            ntotal += totalInDouble;
        }

        Double temptoTalDiscount = Utils.getDoubleFromEditable(nf, discountTxt.getText());
        if (temptoTalDiscount != null && temptoTalDiscount > 0) {
            @SuppressLint("InflateParams") final View discountView = Utils.getInflatedView(context, R.layout.view_calculation_layout);
            TextView discountTitle = discountView.findViewById(R.id.title);
            CustomTextView discountAmount = discountView.findViewById(R.id.amount);
            discountTitle.setText("Discount (" + temptoTalDiscount + "%)");
            double discountValue = 0.0;
            // A positive discountAmountToBeConsidered replaces the percentage-based discount.
            if (discountAmountToBeConsidered > 0) {
                discountValue = discountAmountToBeConsidered;
            } else {
                discountValue = temptoTalDiscount * grossAmount / 100;
            }
            discountValue = Utils.roundOffDataEntryDigitsAsPerSettingForTaxes(context, nf, discountValue);
            grossAmount -= discountValue;
            discountAmount.setTextAmount(discountValue);
            bottomCalculationRootLayout.addView(discountView);
            ntotal -= discountValue;
        }
        if (isInternational) {
            if (Utils.isNotEmpty(Utils.getStringFromEditText(vatSpinner)) && Utils.isNotEmpty(Utils.getStringFromEditText(vatView))) {
                double vatValue = 0;
                Double vatInDouble = Utils.getDoubleFromEditable(nf, vatView.getText());
                if (vatInDouble != null) {
                    vatValue = (grossAmount * vatInDouble) / 100;
                }
                final View vatView = Utils.getInflatedView(context, R.layout.view_calculation_layout);
                TextView cgstTxt = vatView.findViewById(R.id.title);
                cgstTxt.setText(vatSpinner.getText().toString() + "(" + vatInDouble + "%)");
                CustomTextView cgstAmountView = vatView.findViewById(R.id.amount);
                cgstAmountView.setTextAmount(vatValue);
                bottomCalculationRootLayout.addView(vatView);

                Double vatTotalInDouble = Utils.getDoubleFromString(nf, Utils.formatCommaSeparatedDecimalNumber(context, vatValue, false));
                if (vatTotalInDouble != null) {
                    ntotal += vatTotalInDouble;
                }

            }
        } else {
            // A tax row is drawn only with a ledger other than the placeholder and a rate in the
            // field.
            if (Utils.isNotEmpty(Utils.getStringFromEditText(cgstSpinner)) && Utils.isNotEmpty(Utils.getStringFromEditText(cgstView)) && !Utils.getStringFromEditText(cgstSpinner).equalsIgnoreCase(SELECT_LEDGER)) {
                double cgstValue = 0;
                Double cgstTaxRate = Utils.getDoubleFromEditable(nf, cgstView.getText());
                if (cgstTaxRate != null) {
                    cgstValue = (grossAmount * cgstTaxRate) / 100;
                    cgstValue = Utils.roundOffDataEntryDigitsAsPerSettingForTaxes(context, nf, cgstValue);
                }
                final View cgstRowView = Utils.getInflatedView(context, R.layout.view_calculation_layout);
                TextView cgstTxt = cgstRowView.findViewById(R.id.title);
                cgstTxt.setText(cgstSpinner.getText().toString() + "(" + cgstTaxRate + "%)");
                CustomTextView cgstAmountView = cgstRowView.findViewById(R.id.amount);
                cgstAmountView.setTextAmount(cgstValue);
                bottomCalculationRootLayout.addView(cgstRowView);

                ntotal += cgstValue;

            }

            if (Utils.isNotEmpty(Utils.getStringFromEditText(sgstSpinner)) && Utils.isNotEmpty(Utils.getStringFromEditText(sgstView)) && !Utils.getStringFromEditText(sgstSpinner).equalsIgnoreCase(SELECT_LEDGER)) {
                double sgstValue = 0;
                Double sgstTaxRate = Utils.getDoubleFromEditable(nf, sgstView.getText());
                if (sgstTaxRate != null) {
                    sgstValue = (grossAmount * sgstTaxRate) / 100;
                    sgstValue = Utils.roundOffDataEntryDigitsAsPerSettingForTaxes(context, nf, sgstValue);
                }
                final View sgstRowView = Utils.getInflatedView(context, R.layout.view_calculation_layout);
                TextView sgstTxt = sgstRowView.findViewById(R.id.title);
                sgstTxt.setText(sgstSpinner.getText().toString() + "(" + sgstTaxRate + "%)");
                CustomTextView sgstAmountView = sgstRowView.findViewById(R.id.amount);
                sgstAmountView.setTextAmount(sgstValue);
                bottomCalculationRootLayout.addView(sgstRowView);

                ntotal += sgstValue;
            }

            if (Utils.isNotEmpty(Utils.getStringFromEditText(igstSpinner)) && Utils.isNotEmpty(Utils.getStringFromEditText(igstView)) && !Utils.getStringFromEditText(igstSpinner).equalsIgnoreCase(SELECT_LEDGER)) {
                double igstValue = 0;
                Double igstTaxRate = Utils.getDoubleFromEditable(nf, igstView.getText());
                if (igstTaxRate != null) {
                    igstValue = (grossAmount * igstTaxRate) / 100;
                    igstValue = Utils.roundOffDataEntryDigitsAsPerSettingForTaxes(context, nf, igstValue);
                }
                final View igstRowView = Utils.getInflatedView(context, R.layout.view_calculation_layout);
                TextView igstTxt = igstRowView.findViewById(R.id.title);
                igstTxt.setText(igstSpinner.getText().toString() + "(" + igstTaxRate + "%)");
                CustomTextView igstAmountView = igstRowView.findViewById(R.id.amount);
                igstAmountView.setTextAmount(igstValue);
                bottomCalculationRootLayout.addView(igstRowView);

                ntotal += igstValue;
            }
            if (Utils.isNotEmpty(Utils.getStringFromEditText(utgstSpinner)) && Utils.isNotEmpty(Utils.getStringFromEditText(utgstView)) && !Utils.getStringFromEditText(utgstSpinner).equalsIgnoreCase(SELECT_LEDGER)) {
                double utgstValue = 0;
                Double utgstTaxRate = Utils.getDoubleFromEditable(nf, utgstView.getText());
                if (utgstTaxRate != null) {
                    utgstValue = (grossAmount * utgstTaxRate) / 100;
                    utgstValue = Utils.roundOffDataEntryDigitsAsPerSettingForTaxes(context, nf, utgstValue);
                }
                final View utgstRowView = Utils.getInflatedView(context, R.layout.view_calculation_layout);
                TextView utgstTxt = utgstRowView.findViewById(R.id.title);
                utgstTxt.setText(utgstSpinner.getText().toString() + "(" + utgstTaxRate + "%)");
                CustomTextView utgstAmountView = utgstRowView.findViewById(R.id.amount);
                utgstAmountView.setTextAmount(utgstValue);
                bottomCalculationRootLayout.addView(utgstRowView);

                ntotal += utgstValue;
            }
        }

        // Extra ledgers are worked on the same discounted gross and added to the total.
        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (LedgerTax additionalTaxRate : ledgerTaxes) {
                if (null != additionalTaxRate && Utils.isNotEmpty(additionalTaxRate.ledger) && Utils.isNotEmpty(additionalTaxRate.taxPercentage)) {
                    String taxLedger = additionalTaxRate.ledger;
                    String taxPercentage = additionalTaxRate.taxPercentage;
                    if (null != taxLedger && null != taxPercentage) {
                        final View userTaxRowView = Utils.getInflatedView(context, R.layout.view_calculation_layout);
                        TextView userTaxTxt = userTaxRowView.findViewById(R.id.title);
                        CustomTextView userTaxAmountView = userTaxRowView.findViewById(R.id.amount);
                        userTaxTxt.setText(taxLedger + "(" + taxPercentage + ")" + "%");
                        Double userTaxPercentageInDouble = Utils.getDoubleFromString(nf, taxPercentage);
                        if (userTaxPercentageInDouble != null) {
                            double userTaxValue = (grossAmount * userTaxPercentageInDouble) / 100;
                            userTaxValue = Utils.roundOffDataEntryDigitsAsPerSettingForTaxes(context, nf, userTaxValue);
                            userTaxAmountView.setTextAmount(userTaxValue);
                            ntotal += userTaxValue;
                        }
                        bottomCalculationRootLayout.addView(userTaxRowView);
                    }
                }
            }
        }


        final View totalRowView = Utils.getInflatedView(context, R.layout.view_calculation_layout);
        TextView totalTxt = totalRowView.findViewById(R.id.title);
        CustomTextView totalAmountView = totalRowView.findViewById(R.id.amount);
        totalTxt.setText("Total");
        totalTxt.setTextAppearance(context, R.style.TextView_LightFont_BoldStyle_Black_Medium);
        totalAmountView.setTextAmount(ntotal);
        totalAmountView.setTextAppearance(context, R.style.TextView_LightFont_BoldStyle_Black_Medium);
        bottomCalculationRootLayout.addView(totalRowView);
        return ntotal;
    }

    /**
     * Same total as calculateTotal without drawing anything, for a given rate. The tax-inclusive
     * observers pass it to adjustAmount as the total their rate would really produce.
     */
    private Double calculateTempTotal(final double tempTempRate) {
        Double tempTotal = 0d;
        double grossAmount = tempTempRate * getConvertedQuantity();
        Double grossInDouble = Utils.getDoubleFromString(nf, Utils.formatCommaSeparatedDecimalNumber(context, grossAmount, false));
        if (grossInDouble != null) {
            tempTotal += grossInDouble;
        }

        Double temptoTalDiscount = Utils.getDoubleFromEditable(nf, discountTxt.getText());
        if (temptoTalDiscount != null && temptoTalDiscount > 0) {
            double discountValue = (grossAmount * temptoTalDiscount) / 100;
            grossAmount -= discountValue;
            Double discountInDouble = Utils.getDoubleFromString(nf, Utils.formatCommaSeparatedDecimalNumber(context, discountValue, false));
            if (discountInDouble != null) {
                tempTotal -= discountInDouble;
            }
        }

        if (isInternational) {
            if (Utils.isNotEmpty(Utils.getStringFromEditText(vatSpinner)) && Utils.isNotEmpty(Utils.getStringFromEditText(vatView))) {
                double vatValue = 0;
                Double vatInDouble = Utils.getDoubleFromEditable(nf, vatView.getText());
                if (vatInDouble != null) {
                    vatValue = (grossAmount * vatInDouble) / 100;
                }
                Double vatTotalInDouble = Utils.getDoubleFromString(nf, Utils.formatCommaSeparatedDecimalNumber(context, vatValue, false));
                if (vatTotalInDouble != null) {
                    tempTotal += vatTotalInDouble;
                }
            }
        } else {
            Double cgstTotal = getGstParsedAmount(cgstSpinner, cgstView, grossAmount);
            Double sgstTotal = getGstParsedAmount(sgstSpinner, sgstView, grossAmount);
            Double igstTotal = getGstParsedAmount(igstSpinner, igstView, grossAmount);
            Double utgstTotal = getGstParsedAmount(utgstSpinner, utgstView, grossAmount);
            tempTotal += cgstTotal + sgstTotal + igstTotal + utgstTotal;
        }

        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (LedgerTax additionalTaxRate : ledgerTaxes) {
                if (null != additionalTaxRate && Utils.isNotEmpty(additionalTaxRate.ledger) && Utils.isNotEmpty(additionalTaxRate.taxPercentage)) {
                    String taxLedger = additionalTaxRate.ledger;
                    String taxPercentage = additionalTaxRate.taxPercentage;
                    if (null != taxLedger && null != taxPercentage) {
                        Double userTaxPercentageInDouble = Utils.getDoubleFromString(nf, taxPercentage);
                        if (userTaxPercentageInDouble != null) {
                            double userTaxValue = (grossAmount * userTaxPercentageInDouble) / 100;
                            Double userTaxInDouble = Utils.getDoubleFromString(nf, Utils.formatCommaSeparatedDecimalNumber(context, userTaxValue, false));
                            if (userTaxInDouble != null) {
                                tempTotal += userTaxInDouble;
                            }
                        }
                    }
                }
            }
        }
        return tempTotal;
    }

    /**
     * Tax for one head on the given gross, formatted and parsed back; 0 when the dropdown is empty
     * or the placeholder, or the rate field is empty.
     */
    private Double getGstParsedAmount(final AutoCompleteTextView gstSpinner, final CustomAmountEditText gstView, final double grossAmount) {
        String spinnerValue = Utils.getStringFromEditText(gstSpinner);
        if (Utils.isNotEmpty(Utils.getStringFromEditText(gstSpinner)) && Utils.isNotEmpty(Utils.getStringFromEditText(gstView)) && !spinnerValue.equalsIgnoreCase(SELECT_LEDGER)) {
            double gstCalculatedAmount = 0;
            Double gstTaxRate = Utils.getDoubleFromEditable(nf, gstView.getText());
            if (gstTaxRate != null) {
                gstCalculatedAmount = (grossAmount * gstTaxRate) / 100;
            }
            Double gstTotal = Utils.getDoubleFromString(nf, Utils.formatCommaSeparatedDecimalNumber(context, gstCalculatedAmount, false));
            if (gstTotal != null) {
                return gstTotal;
            }
        }
        return 0d;
    }

    /**
     * Slab upper item rate mapped to its GstSlabRate in slab order; calculateByRate reads the rate
     * details of the matched slab from it.
     */
    private final HashMap<Double, GstSlabRate> rateGstDetailMap = new LinkedHashMap<>();
    /**
     * Rate details saved with the entry; replaced whole by createRateDetailEntryList.
     */
    private final List<RateDetailEntry> rateDetailEntries = new ArrayList<>();

    private void getSlabRate() {
        // Only domestic entries with a GST detail use slabs, and only its first state-wise detail
        // is read.
        if (null != selectedInventory && !isInternational) {
            if (null != gstDetail && Utils.isNotEmpty(gstDetail.realmGet$stateWiseDetails())) {
                StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                if (stateWiseDetail != null) {
                    // Slab rates apply when the calculation type is empty and the source is
                    // slab-based, or when the type is on item rate. Each slab keeps only heads
                    // shown in gstDutyHeadList, keyed by its upper item rate.
                    if ((!Utils.isNotEmpty(gstDetail.realmGet$calculationType()) && GstDetail.SOURCE_SPECIFY_SLAB_BASED_RATES.equalsIgnoreCase(gstDetail.realmGet$sourceOfGstDetails()))
                            || GstDetail.CALCULATION_TYPE_ON_ITEM_RATE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                        List<GstSlabRate> list = stateWiseDetail.realmGet$gstSlabRates();
                        if (Utils.isNotEmpty(list)) {
                            for (GstSlabRate gstSlabRate : list) {
                                double toRate = gstSlabRate.realmGet$toItemRate();
                                List<GstHeadView> gstHeadList = new ArrayList<>();
                                for (RateDetail rateDetail : gstSlabRate.realmGet$rateDetails()) {
                                    if (gstDutyHeadList.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                        GstHeadView gstHeadView = getGstHeadView(rateDetail.realmGet$gstRateDutyHead(), rateDetail.realmGet$gstRate());
                                        if (gstHeadView != null) {
                                            gstHeadList.add(gstHeadView);
                                            rateSlabGstListMap.put(toRate, gstHeadList);
                                        }
                                        rateGstDetailMap.put(toRate, gstSlabRate);
                                    }
                                }
                            }
                        }
                    } else if (GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType())) {
                        // For the on-value type the state-wise rate details are copied straight
                        // into the entry's details.
                        createRateDetailEntryList(stateWiseDetail.realmGet$rateDetails());
                    }
                }
            }
        }
    }

    /**
     * Replaces rateDetailEntries with new entries copying rate, duty head and valuation type.
     */
    private void createRateDetailEntryList(final List<RateDetail> rateDetails) {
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

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long l) {
        String unit = adapterView.getItemAtPosition(position).toString();
        if (adapterView.getAdapter() == rateSpinner.getAdapter()) {
            // A new rate unit changes the quantity conversion, so the amount is recalculated.
            rateUnit = unit;
            calculateByRate();
        } else if (adapterView.getAdapter() == mainUnitSpinner.getAdapter()) {
            // A new entry unit changes the hint, the sub row and the conversion.
            selectedMainUnit = adapterView.getItemAtPosition(position).toString();
            setQuantityLayoutHint();
            calculateByRate();
        } else {
            Pair<String, GstLedgerRate> ledgerRatePair = ledgerLedgerRateMap.get(unit);
            if (null != ledgerRatePair) {
                GstLedgerRate ledgerRate = ledgerRatePair.second;
                if (null != ledgerRate) {
                    if (adapterView.getAdapter() == cgstSpinner.getAdapter()) {
                        // Fills or unlocks the rate for the picked ledger, restores a saved rate
                        // in update mode, refreshes candidates and clears the placeholder error.
                        handleTaxField(cgstView, ledgerRate, cgstInputLayout);
                        if (isUpdate && Utils.isNotEmpty(gstTaxEntryMap)) {
                            setTaxRate("CGST", cgstView, ledgerRate);
                        }
                        checkForAddedTaxLedgerFields();
                        checkIfValidLedgerSelected(cgstLedgerSpinnerLayout, cgstSpinner, cgstLayout);
                    } else if (adapterView.getAdapter() == sgstSpinner.getAdapter()) {
                        handleTaxField(sgstView, ledgerRate, sgstInputLayout);
                        if (isUpdate && Utils.isNotEmpty(gstTaxEntryMap)) {
                            setTaxRate("SGST", sgstView, ledgerRate);
                        }
                        checkForAddedTaxLedgerFields();
                        checkIfValidLedgerSelected(sgstLedgerSpinnerLayout, sgstSpinner, sgstLayout);
                    } else if (adapterView.getAdapter() == igstSpinner.getAdapter()) {
                        handleTaxField(igstView, ledgerRate, igstInputLayout);
                        if (isUpdate && Utils.isNotEmpty(gstTaxEntryMap)) {
                            setTaxRate("IGST", igstView, ledgerRate);
                        }
                        checkForAddedTaxLedgerFields();
                        checkIfValidLedgerSelected(igstLedgerSpinnerLayout, igstSpinner, igstLayout);
                    } else if (adapterView.getAdapter() == utgstSpinner.getAdapter()) {
                        handleTaxField(utgstView, ledgerRate, utgstInputLayout);
                        if (isUpdate && Utils.isNotEmpty(gstTaxEntryMap)) {
                            setTaxRate("UTGST", utgstView, ledgerRate);
                        }
                        checkForAddedTaxLedgerFields();
                        checkIfValidLedgerSelected(ugstLedgerSpinnerLayout, utgstSpinner, utgstLayout);
                    } else if (adapterView.getAdapter() == vatSpinner.getAdapter()) {
                        handleTaxField(vatView, ledgerRate, vatInputLayout);
                        if (isUpdate) {
                            setTaxRate(Constants.VAT_TAX, vatView, ledgerRate);
                        }
                        checkForAddedTaxLedgerFields();
                        checkIfValidLedgerSelected(vatLedgerSpinnerLayout, vatSpinner, vatLayout);
                    }
                    // Runs after any ledger pick to show or hide the wrong-ledger warning.
                    showWarning();
                }
            }
        }
    }

    private void getObservables() {
        // Rate result: writes rate with tax, amount with tax and amount. The two tax-inclusive
        // watchers are detached so these writes do not start a back-calculation; the amount field
        // has no watcher.
        addItemEntryVM.getRateEditResult().observe(AddItemEntryWithTaxActivity.this, resourceItemWrapper -> {
            if (resourceItemWrapper != null && resourceItemWrapper.getStatus() == Status.SUCCESS) {
                AddItemEntry addItemEntry = resourceItemWrapper.getData();
                if (null != addItemEntry) {
                    amountWithGstTxt.removeTextChangedListener(AddItemEntryWithTaxActivity.this);
                    rateWithTaxTxt.removeTextChangedListener(AddItemEntryWithTaxActivity.this);
                    rateWithTaxTxt.setText(String.valueOf(addItemEntry.getRateWithGst()));
                    amountWithGstTxt.setText(String.valueOf(addItemEntry.getAmountWithGst()));
                    amountTxt.setText(String.valueOf(addItemEntry.getAmount()));
                    amountWithGstTxt.addTextChangedListener(AddItemEntryWithTaxActivity.this);
                    rateWithTaxTxt.addTextChangedListener(AddItemEntryWithTaxActivity.this);
                }
            }
        });
        // Amount-with-tax result: applies the matched slab's rates, rounds rate and amount, then
        // lets adjustAmount absorb the difference between the total this rate gives and the
        // requested amount.
        addItemEntryVM.getAmountWithTaxEditResult().observe(AddItemEntryWithTaxActivity.this, resourceItemWrapper -> {
            if (resourceItemWrapper != null && resourceItemWrapper.getStatus() == Status.SUCCESS) {
                AddItemEntry addItemEntry = resourceItemWrapper.component2();
                if (null != addItemEntry) {
                    List<GstHeadView> gstHeadViews = rateSlabGstListMap.get(addItemEntry.getMatchedKey());
                    if (Utils.isNotEmpty(gstHeadViews)) {
                        for (GstHeadView gstHeadView : gstHeadViews) {
                            showTaxRateView(gstHeadView.getDutyHead(), gstHeadView.getRate());
                        }
                    }
                    double calculateTaxShouldBe = addItemEntry.getAmountWithGst();
                    rate = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, addItemEntry.getRate());
                    amountWithoutGst = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, addItemEntry.getAmount());
                    double amount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, addItemEntry.getGrossAmount());
                    double amountToBeConsidered = adjustAmount(calculateTempTotal(addItemEntry.getRate()), calculateTaxShouldBe, amount);

                    rateTxt.removeTextChangedListener(AddItemEntryWithTaxActivity.this);
                    rateWithTaxTxt.removeTextChangedListener(AddItemEntryWithTaxActivity.this);
                    rateTxt.setText(String.valueOf(rate));
                    // Rate with tax is the tax-inclusive amount over the quantity; for example
                    // 1180 for 2 gives 590.
                    rateWithTaxTxt.setText(String.valueOf(calculateTaxShouldBe / addItemEntry.getQuantity()));
                    amountTxt.setText(String.valueOf(amountWithoutGst));
                    rateTxt.addTextChangedListener(AddItemEntryWithTaxActivity.this);
                    rateWithTaxTxt.addTextChangedListener(AddItemEntryWithTaxActivity.this);

                    // The adjusted gross and the view model's discount are drawn instead of the
                    // values worked from the rate.
                    calculateTotal(amountToBeConsidered, addItemEntry.getDiscountedAmount());
                }
            }
        });
        // Rate-with-tax result: same steps, but the derived tax-inclusive amount is written while
        // the rate-with-tax field keeps what the user typed.
        addItemEntryVM.getRateWithTaxEditResult().observe(AddItemEntryWithTaxActivity.this, resourceItemWrapper -> {
            if (resourceItemWrapper != null && resourceItemWrapper.getStatus() == Status.SUCCESS) {
                AddItemEntry addItemEntry = resourceItemWrapper.component2();
                if (null != addItemEntry) {
                    List<GstHeadView> gstHeadViews = rateSlabGstListMap.get(addItemEntry.getMatchedKey());
                    if (Utils.isNotEmpty(gstHeadViews)) {
                        for (GstHeadView gstHeadView : gstHeadViews) {
                            showTaxRateView(gstHeadView.getDutyHead(), gstHeadView.getRate());
                        }
                    }
                    double calculateTaxShouldBe = addItemEntry.getAmountWithGst();
                    rate = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, addItemEntry.getRate());
                    amountWithoutGst = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, addItemEntry.getAmount());
                    double amount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, addItemEntry.getGrossAmount());
                    double amountToBeConsidered = adjustAmount(calculateTempTotal(addItemEntry.getRate()), calculateTaxShouldBe, amount);

                    rateTxt.removeTextChangedListener(AddItemEntryWithTaxActivity.this);
                    amountWithGstTxt.removeTextChangedListener(AddItemEntryWithTaxActivity.this);
                    amountWithGstTxt.setText(String.valueOf(calculateTaxShouldBe));
                    rateTxt.setText(String.valueOf(rate));
                    amountTxt.setText(String.valueOf(amountWithoutGst));
                    rateTxt.addTextChangedListener(AddItemEntryWithTaxActivity.this);
                    amountWithGstTxt.addTextChangedListener(AddItemEntryWithTaxActivity.this);

                    calculateTotal(amountToBeConsidered, addItemEntry.getDiscountedAmount());
                }
            }
        });
    }


    /**
     * Shifts the difference between the calculated total and the expected total
     * into the item amount and the returned gross amount.
     */
    private Double adjustAmount(final Double calculatedTotal, final Double calculateTaxShouldBe, final Double afterAddedMultipliedAmount) {
        // diff = calculated total − expected total, worked in BigDecimal from decimal strings so
        // the subtraction has no binary rounding. amountWithoutGst and the gross are both lowered
        // by diff. For example totals 1180.01 and 1180 give 0.01, so 1000 becomes 999.99.
        BigDecimal diff = new BigDecimal(String.valueOf(calculatedTotal)).subtract(new BigDecimal(String.valueOf(calculateTaxShouldBe)));
        Double diffInDouble = Utils.getDoubleFromString(nf, diff.toString());
        if (diffInDouble != null) {
            BigDecimal updatedItemAmount = new BigDecimal(String.valueOf(amountWithoutGst)).subtract(new BigDecimal(String.valueOf(diffInDouble)));
            Double updatedItemAmountInDouble = Utils.getDoubleFromString(nf, updatedItemAmount.toString());

            BigDecimal updatedAmount = new BigDecimal(String.valueOf(afterAddedMultipliedAmount)).subtract(new BigDecimal(String.valueOf(diffInDouble)));
            Double updatedAmountInDouble = Utils.getDoubleFromString(nf, updatedAmount.toString());
            if (updatedItemAmountInDouble != null) {
                amountWithoutGst = updatedItemAmountInDouble;
            }
            if (updatedAmountInDouble != null) {
                return updatedAmountInDouble;
            }
            // When the difference cannot be parsed, the calculated total is returned and
            // amountWithoutGst is left unchanged.
            return calculatedTotal;
        }
        return calculatedTotal;
    }
}
