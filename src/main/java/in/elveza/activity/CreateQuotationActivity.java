/*
 * Drives the screen for creating or editing a quotation: the user picks a customer ledger, adds
 * items through a separate item screen or a fast-mode sheet, may add extra tax ledgers and
 * dispatch, order and buyer details, then saves. The OrderEntry held in quotation is the single
 * model that every handler mutates. totalAmount, netAmount, ledgerTaxes and the two ledger-name
 * sets hold the derived totals and the ledger bookkeeping. Each change to items or ledgers
 * rebuilds charges and totals and then calls setView to redraw the summary. A save first writes
 * locally through OrderEntryPresenter and, only after that succeeds, uploads or updates on the
 * server; a share sheet then offers text or an iText PDF, and a saved quotation can be turned into
 * a sales order.
 */
package in.elveza.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.adapter.CustomerArrayAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CostCentreDao;
import in.elveza.dao.CustomerDao;
import in.elveza.enums.Status;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.ElveZaSelectionBottomSheet;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Event;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.presenters.OrderEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.request.OrderEntryRequest;
import in.elveza.request.OrderEntryResponse;
import in.elveza.request.UpdateQuotationRequest;
import in.elveza.response.UpdateQuotationResponse;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaBuyerConsigneeEntryDetailView;
import in.elveza.view.ElveZaDespatchEntryDetailView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaOrderEntryDetailView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomTextView;
import in.elveza.view.LocationManager;
import in.elveza.view.ShareView;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

/**
 * Implements the callbacks of every sheet, list and service it opens. Results from item screens,
 * ledger sheets, location lookup, uploads and sharing therefore all come back to this one instance
 * and mutate the same quotation and totals.
 */
public class CreateQuotationActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.UploadOrderEntriesCallback,
        ShareView.OnSharePrintClicked, ElveZaServicev2.UpdateQuotationCallback, LocationReceiver.OnGetLocation,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener, ElveZaAutoCompleteTextView.ItemSelectClickListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {

    /**
     * Analytics key sent with each PDF, text and print event from the share dialog.
     */
    private static final String QUOTATION_ENTRY = "quotation_entry";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.date_input_layout)
    public TextInputLayout dateInputLayout;

    @BindView(R.id.date_txt)
    public EditText dateText;

    @BindView(R.id.due_date_input_layout)
    public TextInputLayout dueDateInputLayout;

    @BindView(R.id.due_date_txt)
    public EditText dueDateText;

    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;

    @BindView(R.id.quotation_no_input_layout)
    public TextInputLayout quotationNoInputLayout;

    @BindView(R.id.quotation_no)
    public EditText quotationNoView;

    @BindView(R.id.ledger_name_input_layout)
    public TextInputLayout ledgerNameInputLayout;

    @BindView(R.id.ledger_name)
    public AppCompatAutoCompleteTextView ledgerNameTxt;

    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;

    @BindView(R.id.vat_round_off_layout)
    public LinearLayout vatRoundOffLayout;

    @BindView(R.id.save)
    public MaterialButton save;

    @BindView(R.id.note_layout)
    public RelativeLayout noteLayout;

    @BindView(R.id.add_narration)
    public EditText narrationInputView;

    @BindView(R.id.comments_layout)
    public LinearLayout commentsLayout;

    @BindView(R.id.summary_container)
    public LinearLayout summaryLayout;

    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;

    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;

    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;

    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;

    @BindView(R.id.biz_order_entry_view)
    public ElveZaOrderEntryDetailView elveZaOrderEntryDetailView;

    @BindView(R.id.biz_despatch_entry_view)
    public ElveZaDespatchEntryDetailView elveZaDespatchEntryDetailView;

    @BindView(R.id.biz_buyer_consignee_view)
    public ElveZaBuyerConsigneeEntryDetailView elveZaBuyerConsigneeEntryDetailView;

    /**
     * Working model for the whole screen. It starts empty for a new quotation and is replaced by
     * the loaded entry in update mode, so everything the screen shows or saves is read from
     * whichever object it holds at that moment.
     */
    private OrderEntry quotation = new OrderEntry();
    /**
     * Customer record that matches the typed ledger name. It is looked up again by name in
     * showData and setQuotationData, and may be null when the name matches no customer; the PDF
     * builders check for that before reading it.
     */
    private Customer partyLedger;
    /**
     * Mode string from the launching intent. It is "quotation_add" when the intent has none and
     * "quotation_update" when editing, and every branch on it compares case-insensitively.
     */
    private String operation;
    /**
     * Ledger names the add-ledger sheet may offer. It is built lazily; names already used as item
     * tax ledgers or as added ledgers are removed, and a deleted ledger's name is put back.
     */
    private Set<String> taxLedgersSet;
    /**
     * Grand total after item taxes and added ledgers. It is recomputed by
     * calculateGrossTotalWithoutLedgers plus Utils.addLedgerTaxesToVoucherTotal and copied,
     * rounded, into quotation.total.
     */
    private double totalAmount = 0;
    /**
     * Voucher date in epoch millis, defaulting to now; once the date picker is used it holds the
     * start of the picked day.
     */
    private long quotationDate = System.currentTimeMillis();
    /**
     * Due date in millis; 0 means no due date and leaves the due field empty when an entry is
     * loaded.
     */
    private long dueOn = 0L;
    /**
     * Turns false once items are added, edited or removed, so back and up ask before leaving and
     * unsaved items are not dropped silently.
     */
    private boolean allowBackPress = true;
    /**
     * Set to PDF or PRINT by the share dialog callbacks; performShareAction builds a file request
     * only for those two values.
     */
    private String sharePrintAction = "";
    /**
     * Captured once when the activity is created and handed to every date picker it opens.
     */
    private final long currentDate = System.currentTimeMillis();
    private CustomerArrayAdapter ledgerListAdapter;
    /**
     * Names of ledgers the user added on this screen, in insertion order. isValid refuses to save
     * when one of them also appears as a charge type in quotation.charges.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    /**
     * Ledger rows the user added. They are shown by elveZaLedgerEntryView and folded into the
     * total; a row with a tax percentage gets its amount derived from netAmount.
     */
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    private CompanyObject companyObject;
    private User currentUser;
    private Realm realm;
    /**
     * Locale-aware format used to parse ledger amounts and to round totals, so text using the
     * device's grouping and decimal signs is read as the user typed it.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    /**
     * Request codes for the item screen. onActivityResult appends items on ADD_ITEM and replaces
     * or removes one item on UPDATE_ITEM.
     */
    public static final int ADD_ITEM = 111;
    public static final int UPDATE_ITEM = 222;

    @BindView(R.id.create_order_btn)
    public TextView createOrderBtn;

    private ShareView dialogFrag;

    public ElveZaServicev2 elveZaServiceV2;
    private OrderEntryPresenter presenter = null;
    private boolean isAdmin;
    private LocationManager locationManager;
    /**
     * True from the LOADING state of a save until hideProgressBar runs. onBackPressed ignores the
     * back key while it is set.
     */
    private boolean isSavingEntry = false;
    /**
     * Marks that OnAddItem was reached through OnAddMoreItem, so the home-button analytics are
     * skipped for that one call.
     */
    private boolean addMoreItemTop = false;
    /**
     * Running counts sent with the AddMoreTop and AddMoreHome analytics events; this one and the
     * next only grow while the screen lives.
     */
    private int addMoreItemTopCount = 0;
    private int addMoreItemHomeCount = 0;
    /**
     * Price list chosen for the party, or an empty string; it is passed to the item screens with
     * each add or edit.
     */
    private String priceLevel;
    private boolean isInternational = false;
    /**
     * Sum of item amounts before tax as last computed by setView. It feeds the item list footer
     * and is the base for percentage ledgers and for addCharges.
     */
    public double netAmount = 0;
    /**
     * Lets the first qualifying onResume request a location and keeps later resumes, such as
     * returns from the item screen, from asking again.
     */
    private boolean shouldFetchLocation = true;

    /**
     * Sets up the views and injection, then branches on operation. Update mode loads the saved
     * entry asynchronously and fills the form when it arrives; add mode shows the form at once and
     * gives the entry a fresh transaction id. ButterKnife binding and injection must come before
     * any view access or use of elveZaServiceV2.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_quotation);
        ButterKnife.bind(this);
        Injector.getComponent().inject(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Leaves at once without data-entry permission; the return keeps the rest of setup from
        // running on a finishing activity.
        if (!Utils.isDataEntryPermitted(context, "Quotation")) {
            Utils.resetToMainActivity(context, "No permission to view or create Quotation");
            finish();
            return;
        }
        currentUser = User.getCurrentUser(context);
        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(quotationDate));
        realm = RealmUtils.getCurrentRealm();
        companyObject = CompanyObject.getCurrCompany(context);
        // Almost every later step reads the company or the realm, so the screen goes back to
        // company selection when either is missing.
        if (companyObject == null || realm == null) {
            Utils.resetToCompanyScreen(this);
            finish();
            return;
        }
        isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
        isInternational = Utils.isInternationalSubscription(context);
        // The launch source is used only in the analytics event below.
        String source = getIntent().getStringExtra("from");
        presenter = new OrderEntryPresenter(context, companyObject.realmGet$companyId());
        // Defaults to add mode when the launcher passes no operation.
        operation = getIntent().getStringExtra("operation");
        if (operation == null) {
            operation = "quotation_add";
        }
        elveZaItemEntryDetailView.setOrderItemClickListener(this);
        elveZaLedgerEntryView.setOnLedgerDeleteClick(this);
        Map<String, Object> map = new HashMap<>();
        map.put("Type", "Quotation");
        map.put("Source", source);
        Analytics.logEvent("DataEntryByVoucherType", map);

        if ("quotation_update".equalsIgnoreCase(operation)) {
            String quotationId = getIntent().getStringExtra("quotationId");
            // SUCCESS and ERROR both go to handleGetQuotationResponse, which treats null data as a
            // missing entry and closes the screen; LOADING only sets the toolbar title.
            presenter.getEntry(quotationId).observe(this, orderEntryResource -> {
                switch (orderEntryResource.getStatus()) {
                    case SUCCESS:
                    case ERROR:
                        handleGetQuotationResponse(orderEntryResource.getData());
                        break;
                    case LOADING:
                        toolbar.setTitle("Quotation Details");
                        break;
                }
            });
        } else {
            // In add mode the cost centre field follows the company setting; in update mode
            // handleGetQuotationResponse shows it only when the loaded entry has a cost centre.
            if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
                costCenterListView.setVisibility(View.VISIBLE);
            } else {
                costCenterListView.setVisibility(View.GONE);
            }
            toolbar.setTitle("Create Quotation");
            elveZaLedgerEntryView.setVisibility(View.VISIBLE);
        }

        // Only new entries get dataVersion 3 here; in update mode handleGetQuotationResponse calls
        // showData itself after the load.
        if (!"quotation_update".equalsIgnoreCase(operation)) {
            quotation.dataVersion = 3;
            showData();
        }
        ledgerNameTxt.requestFocus();
        // Only a new quotation gets a fresh id; an edited one keeps its loaded id so the save
        // writes over the same entry.
        if ("quotation_add".equalsIgnoreCase(operation)) {
            quotation._id = Utils.createTransactionID();
        }
    }

    /**
     * Fills the form from quotation and the intent. It shows the data-entry welcome wizard until
     * its config flag is set, preselects the party from the partyId extra, and resolves
     * partyLedger by name. It then builds the ledger list and summary, the item list and the
     * detail section labels.
     */
    private void showData() {
        if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
        }
        // An explicit partyId extra wins over the party already on quotation; without one, the
        // loaded entry's party is used for the customer lookup.
        String partyId = getIntent().getStringExtra("partyId");
        SearchRequest req = new SearchRequest();
        if (Utils.isNotEmpty(partyId)) {
            quotation.partyId = partyId;
            req.partyId = partyId;
            ledgerNameTxt.setText(partyId);
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                setPriceLevel();
            }
        } else {
            req.partyId = quotation.partyId;
        }
        partyLedger = CustomerDao.getByName(realm, req);
        setView();
        // The item list adapter is set only when the list exists; a new entry's list may be null
        // until the first ADD_ITEM result creates it.
        List<ItemEntry> items = quotation.items;
        if (items != null) {
            elveZaItemEntryDetailView.setAdapter(items, realm, operation);
        }
        checkAdditionalDetails();
        Analytics.logEvent("data_entry", "Type", "Quotation");
    }

    /**
     * Copies a loaded entry into the form and into the screen state (quotationDate, dueOn,
     * totalAmount), so later recalculation and saving start from its values, then hands over to
     * showData for the rest of the setup. A null entry closes the screen with a toast.
     */
    private void handleGetQuotationResponse(OrderEntry entry) {
        quotation = entry;
        if (quotation == null) {
            Toast.makeText(context, "Cannot find quotation to edit", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (Utils.isNotEmpty(entry.orderNo)) {
            quotationNoView.setText(quotation.orderNo);
        }
        ledgerNameTxt.setText(quotation.partyId);
        String costCenter = quotation.costCenterName;
        if (Utils.isNotEmpty(costCenter)) {
            costCenterListView.setVisibility(View.VISIBLE);
            costCenterListView.setText(costCenter);
        } else {
            costCenterListView.setVisibility(View.GONE);
        }
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
            setPriceLevel();
        }
        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(quotation.date));
        // A due date of 0 or less leaves the due field blank.
        long dueOnTemp = quotation.dueOn;
        if (dueOnTemp > 0) {
            dueDateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(dueOnTemp));
        }
        quotationDate = quotation.date;
        dueOn = quotation.dueOn;
        totalAmount = quotation.total;
        elveZaLedgerEntryView.setVisibility(View.VISIBLE);
        setLocationView();
        showData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location is captured only for new quotations and only where Google Play services are
        // available. The company is read again in case it changed while paused, and the user
        // detail row is hidden when the company doesn't capture location.
        if (!"quotation_update".equalsIgnoreCase(operation) && UIUtils.isGooglePlayAvailable(context)) {
            companyObject = CompanyObject.getCurrCompany(context);
            if (companyObject != null) {
                CompanySetting companySetting = companyObject.realmGet$companySettings();
                if (companySetting != null && companySetting.realmGet$captureLocation()) {
                    if (shouldFetchLocation) {
                        getLocation();
                        shouldFetchLocation = false;
                    }
                } else {
                    elveZaUserDetailView.setVisibility(View.GONE);
                }
            } else {
                Utils.resetToCompanyScreen(this);
            }
        }
    }

    /**
     * Feeds a collection of names into an autocomplete field as AutoCompleteItemDetail rows and
     * shows the field. An empty collection leaves the field as it was, but the item listener is
     * attached either way so onItemSelect still receives picks.
     */
    private void setAdapter(final Collection<String> stringCollection, final ElveZaAutoCompleteTextView autoCompleteTextView) {
        if (Utils.isNotEmpty(stringCollection)) {
            ArrayList<AutoCompleteItemDetail> itemDetails = new ArrayList<>();
            for (String str : stringCollection) {
                AutoCompleteItemDetail detail = new AutoCompleteItemDetail();
                detail.name = str;
                itemDetails.add(detail);
            }
            autoCompleteTextView.setAdapter(itemDetails, 0);
            autoCompleteTextView.setVisibility(View.VISIBLE);
        }
        autoCompleteTextView.setItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Share and delete menus exist only when editing a saved quotation, and the delete entry
        // is inflated but kept hidden.
        if ("quotation_update".equalsIgnoreCase(operation)) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_delete_pass_code, menu);
            inflater.inflate(R.menu.menu_share, menu);

            MenuItem deletePasscode = menu.findItem(R.id.action_delete);
            deletePasscode.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true; the up button goes through the same unsaved-changes check as
        // the back key.
        switch (item.getItemId()) {
            case R.id.menu_share:
                openShareView();
                break;
            case R.id.action_delete:
                deleteConfirmation();
                break;
            case android.R.id.home:
                if (!allowBackPress) {
                    askConfirmation();
                } else {
                    onBackPressed();
                }
        }
        return true;
    }

    /**
     * Looks up price lists for the customer name currently in the ledger field, so it must run
     * after that field is set; with no lists the price level field is hidden.
     */
    private void setPriceLevel() {
        Set<String> priceSet = Price.getPriceListForCustomer(context, companyObject.realmGet$companyId(), realm, Utils.getStringFromEditText(ledgerNameTxt));
        if (Utils.isNotEmpty(priceSet)) {
            setAdapter(priceSet, priceLevelView);
        } else {
            priceLevelView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the location manager once and reuses it. Results arrive on onGetLocationSuccess or
     * onGetLocationFailed, and denied permissions close the screen with a toast.
     */
    private void getLocation() {
        if (locationManager == null) {
            locationManager = new LocationManager();
        }
        locationManager.getLocation(this, this, permissionsDenied -> {
            if (permissionsDenied) {
                Toast.makeText(context, "Location permissions required to create vouchers!", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * Lets the location success and failure callbacks write into entryLocation without a null
     * check of their own.
     */
    private void initializeEntryLocationIfNull() {
        if (quotation.entryLocation == null) {
            quotation.entryLocation = new EntryLocation();
        }
    }

    /**
     * Turns each added ledger row into a ChargeEntry and appends it to quotation.charges, which
     * calculateGrossTotalWithoutLedgers has filled with item tax charges only. A row whose tax
     * text can't be parsed with nf is left out. It runs once per save attempt, after
     * setQuotationData; after a failed save, addCharges rebuilds the charges, so a second attempt
     * doesn't append the same rows twice.
     */
    private void saveAdditionalTaxLedgers() {
        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (final LedgerTax ledgerTax : ledgerTaxes) {
                final ChargeEntry charge = new ChargeEntry();
                charge.realmSet$type(ledgerTax.ledger);
                final Double tax = Utils.getDoubleFromString(nf, ledgerTax.tax);
                if (tax != null) {
                    charge.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, tax));
                    quotation.charges.add(charge);
                }
            }
        }
    }

    /**
     * Opens the add-ledger sheet for the current party. It requires a typed ledger name and at
     * least one item, because percentage ledgers are computed from the item net amount. The
     * state-saved check keeps it from showing a fragment after the activity state is saved, which
     * the fragment manager rejects.
     */
    @SuppressWarnings("ConstantConditions")
    public void OnAddLedger(final View v) {
        final Editable ledger = ledgerNameTxt.getText();
        if (ledger != null && Utils.isNotEmpty(Utils.getStringFromEditText(ledgerNameTxt))) {
            if (!Utils.isNotEmpty(quotation.items)) {
                Toast.makeText(context, "Please add item first", Toast.LENGTH_SHORT).show();
            } else if (Utils.isActivityRunning(this) && !getSupportFragmentManager().isStateSaved()) {
                // The candidate ledger names are built on first use so the sheet always has a set
                // to copy.
                if (taxLedgersSet == null) {
                    createTaxLedgersList();
                }
                Analytics.logEvent("LedgerDetail", "Type", "Quotation");
                boolean isBillWiseFormatEnabled = quotation != null && Utils.isNotEmpty(quotation.items);
                AddLedgerBottomSheetFragment addLedgerBottomSheetFragment = AddLedgerBottomSheetFragment
                        .newInstance(new ArrayList<>(taxLedgersSet), false, isBillWiseFormatEnabled);
                addLedgerBottomSheetFragment.setListener(this);
                addLedgerBottomSheetFragment.show(getSupportFragmentManager(), CreateQuotationActivity.class.getName());
            }
        } else {
            Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Seeds the candidate names from Utils.getAddedTaxLedgerList only on first call. As a HashSet
     * it doesn't keep that order when the names are passed to the sheet.
     */
    private void createTaxLedgersList() {
        if (taxLedgersSet == null) {
            taxLedgersSet = new HashSet<>();
            taxLedgersSet.addAll(Utils.getAddedTaxLedgerList());
        }
    }

    /**
     * Shows the stored address, or the stored error warning when no address was resolved; an entry
     * without location shows nothing.
     */
    private void setLocationView() {
        if (quotation.entryLocation != null) {
            if (Utils.isNotEmpty(quotation.entryLocation.realmGet$address())) {
                setUserDetail(quotation.entryLocation.realmGet$address());
            } else {
                setUserDetail(quotation.entryLocation.realmGet$errorWarning());
            }
        }
    }

    /**
     * Passes the entry's stored creator name, the current user's name and the edit flag to
     * Utils.setUserDetail, which decides what the detail row shows.
     */
    private void setUserDetail(final String rslRequestedLoc) {
        Utils.setUserDetail(quotation.userName, currentUser.userName,
                "quotation_update".equalsIgnoreCase(operation), rslRequestedLoc, elveZaUserDetailView);
    }

    /**
     * Offers PDF and text only. The activity is passed as both listeners and answers through
     * onPdfClicked, onTextClicked and onPrintClicked.
     */
    private void openShareView() {
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        final List<String> types = new ArrayList<>();
        types.add(Constants.PDF);
        types.add(Constants.TEXT);
        dialogFrag = ShareView.newInstance(types);
        dialogFrag.setListeners(this, this);
        dialogFrag.setVoucherType("Quotation");
        dialogFrag.show(ft, "dialog");
    }

    /**
     * Takes the customer at the clicked position and writes its name into the field, refreshing
     * the price lists when rates come from a price list. A customer with an empty name clears the
     * field.
     */
    private void updateCustomer(final int position) {
        partyLedger = ledgerListAdapter.getItem(position);
        if (partyLedger != null) {
            if (Utils.isNotEmpty(partyLedger.realmGet$name())) {
                ledgerNameTxt.setText(partyLedger.realmGet$name());
                if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                    setPriceLevel();
                }
            } else {
                ledgerNameTxt.setText("");
            }
        }
    }

    /**
     * Rebuilds everything derived from quotation: the customer autocomplete, the cost centre list,
     * the narration box, the tax summary rows, the net and gross totals and the create-order
     * button. It runs after every item or ledger change, so each step clears or overwrites what
     * the previous call drew.
     */
    private void setView() {
        // Old summary rows are removed first; otherwise each redraw would stack another copy under
        // the previous one.
        if (vatRoundOffLayout != null) {
            vatRoundOffLayout.removeAllViews();
        }
        RealmResults<Customer> ledgerListResults = CustomerDao.getGroupsForQuotation(realm, context, Customer.getGroupsForDataEntry(isAdmin), isAdmin);
        if (ledgerListResults != null) {
            ledgerListResults.addChangeListener(this);
        }
        ledgerListAdapter = new CustomerArrayAdapter(context, realm, ledgerListResults, false, isAdmin);
        ledgerNameTxt.setAdapter(ledgerListAdapter);
        // Suggestions start after one typed character.
        ledgerNameTxt.setThreshold(1);

        // Changing the customer after items exist asks first, because the positive answer clears
        // items, added ledgers and totals before switching. With no items the switch happens at
        // once.
        ledgerNameTxt.setOnItemClickListener((parent, view, position, id) -> {
            if (ledgerNameInputLayout.isErrorEnabled()) {
                ledgerNameInputLayout.setErrorEnabled(false);
            }
            if (Utils.isActivityRunning(CreateQuotationActivity.this) && Utils.isNotEmpty(quotation.items)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    ElveZaSelectionBottomSheet elveZaSelectionBottomSheet = ElveZaSelectionBottomSheet.getInstance(getString(R.string.ledger_change_text),
                            getString(R.string.yes).toUpperCase(), getString(R.string.no).toLowerCase());
                    elveZaSelectionBottomSheet.setListener(new ElveZaSelectionBottomSheet.OnButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            quotation.items.clear();
                            quotation.total = 0;
                            elveZaItemEntryDetailView.setAdapter(quotation.items, realm, operation);
                            ledgerTaxes.clear();
                            if (elveZaLedgerEntryView != null) {
                                elveZaLedgerEntryView.setAdapter(ledgerTaxes);
                            }
                            summaryLayout.setVisibility(View.GONE);
                            grossTotalView.setTextAmount(0.0);
                            updateCustomer(position);
                        }

                        // Puts the previous customer's name back, replacing the text the
                        // autocomplete already wrote into the field.
                        @Override
                        public void onNegativeButtonClicked() {
                            if (partyLedger != null && partyLedger.realmGet$name() != null) {
                                ledgerNameTxt.setText(partyLedger.realmGet$name());
                            }
                        }
                    });
                    elveZaSelectionBottomSheet.show(fm, CreateQuotationActivity.class.getName());
                }
            } else {
                updateCustomer(position);
            }
        });

        // Cost centre suggestions come from the realm and are set up only when the company enables
        // cost centres.
        if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
            RealmResults<CostCentre> costCentreResult = CostCentreDao.getCostCentersForVoucherEntry(realm);
            if (Utils.isNotEmpty(costCentreResult)) {
                ArrayList<AutoCompleteItemDetail> itemDetails = new ArrayList<>();
                for (CostCentre costCentre : costCentreResult) {
                    if (costCentre != null) {
                        AutoCompleteItemDetail detail = new AutoCompleteItemDetail();
                        detail.name = costCentre.realmGet$name();
                        itemDetails.add(detail);
                    }
                    costCenterListView.setAdapter(itemDetails, -1);
                }
                costCenterListView.setItemClickListener(this);
            }
        }
        // Narration wins. Without it, the comments of all events are joined one per line, so an
        // edited entry still shows its earlier remarks.
        final StringBuilder builder = new StringBuilder();
        if (Utils.isNotEmpty(quotation.narration)) {
            builder.append(quotation.narration);
        } else if (Utils.isNotEmpty(quotation.events)) {
            for (final Event event : quotation.events) {
                if (Utils.isNotEmpty(event.realmGet$comment())) {
                    builder.append(event.realmGet$comment());
                    builder.append("\n");
                }
            }
        }
        if (Utils.isNotEmpty(builder.toString())) {
            commentsLayout.setVisibility(View.VISIBLE);
            narrationInputView.setText(builder.toString());
        }

        // netAmount is reset and summed again here from item amounts before tax. It feeds the item
        // list footer and later ledger calculations.
        netAmount = 0;
        if (Utils.isNotEmpty(quotation.items)) {
            // Item taxes are grouped by tax ledger name, falling back to the tax type when the
            // ledger is empty, and the linked map keeps first-seen order. For example, items of
            // 100 and 200 carrying CGST ledgers of 9 and 18 give netAmount 300 and one CGST row of
            // 27.
            final Map<String, Double> hashMap = new LinkedHashMap<>();
            if (Utils.isNotEmpty(quotation.items)) {
                for (final ItemEntry entry : quotation.items) {
                    netAmount += entry.realmGet$amount();
                    if (Utils.isNotEmpty(entry.realmGet$taxes())) {
                        for (final TaxEntry taxEntry : entry.realmGet$taxes()) {
                            String key = taxEntry.realmGet$taxLedger();
                            if (!Utils.isNotEmpty(key))
                                key = taxEntry.realmGet$type();

                            Double val = hashMap.get(key);
                            if (val == null) {
                                val = 0.0;
                            }
                            hashMap.put(key, val + taxEntry.realmGet$taxAmount());
                        }
                    }
                }
            }
            for (Map.Entry<String, Double> entry : hashMap.entrySet()) {
                View viewBillDetail = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);
                TextView billName = viewBillDetail.findViewById(R.id.bill_name);
                CustomTextView billAmount = viewBillDetail.findViewById(R.id.bill_amount);
                billName.setText(entry.getKey());
                billAmount.setTextAmount(entry.getValue());
                vatRoundOffLayout.addView(viewBillDetail);
            }
            // Charges whose type is already an item tax key were drawn above, so only the other
            // ones, such as ledgers the user added, get extra rows.
            List<ChargeEntry> chargeEntries = SortChangeEntryKt.getSortedChargeList(quotation.charges);
            if (Utils.isNotEmpty(chargeEntries)) {
                for (ChargeEntry charge : chargeEntries) {
                    if (!hashMap.containsKey(charge.realmGet$type())) {
                        View viewBillDetail = getLayoutInflater().inflate(R.layout.view_bill_detail, null, false);
                        TextView billName = viewBillDetail.findViewById(R.id.bill_name);
                        CustomTextView billAmount = viewBillDetail.findViewById(R.id.bill_amount);
                        billName.setText(charge.realmGet$type());
                        billAmount.setTextAmount(charge.realmGet$taxAmount());
                        vatRoundOffLayout.addView(viewBillDetail);
                    }
                }
            }
            summaryLayout.setVisibility(View.VISIBLE);
        } else {
            summaryLayout.setVisibility(View.GONE);
        }
        // The net amount footer on the item list appears only when the items add up to a non-zero
        // amount.
        if (netAmount != 0) {
            elveZaItemEntryDetailView.showNetAmount(true, netAmount);
        }
        summaryNetTotal.setTextAmount(netAmount);
        grossTotalView.setTextAmount(quotation.total);

        // Converting to a sales order is offered only for a saved quotation with no order status
        // yet or a failed order, and only to users allowed to enter sales orders.
        if ("quotation_update".equalsIgnoreCase(operation)) {
            String orderStatusTag = quotation.orderStatusTag;
            if (orderStatusTag == null || "Order Failed".equalsIgnoreCase(orderStatusTag)) {
                if (Utils.isDataEntryPermitted(context, "Sales Order")) {
                    createOrderBtn.setVisibility(View.VISIBLE);
                } else {
                    createOrderBtn.setVisibility(View.GONE);
                }
            } else {
                createOrderBtn.setVisibility(View.GONE);
            }
        } else {
            createOrderBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the three detail sections with their saved data and an add or edit label, depending
     * on whether data exists. Buyer and consignee share one section, which reads edit when either
     * of them is set.
     */
    private void checkAdditionalDetails() {
        if (quotation != null) {
            OrderDetail orderDetail = quotation.orderDetail;
            String entryStatus = Utils.isNotEmpty(orderDetail) ? context.getResources().getString(R.string.edit) : context.getResources().getString(R.string.add);
            elveZaOrderEntryDetailView.setView(entryStatus, orderDetail);
            DispatchDetail dispatchDetail = quotation.dispatchDetail;
            String despatchentryStatus = Utils.isNotEmpty(dispatchDetail) ? context.getResources().getString(R.string.edit) : context.getResources().getString(R.string.add);
            elveZaDespatchEntryDetailView.setView(despatchentryStatus, dispatchDetail);

            BuyerConsigneeDetail buyer = quotation.buyerDetail;
            BuyerConsigneeDetail consignee = quotation.consigneeDetail;
            String buyerConsigeeEntryStatus = !Utils.isNotEmpty(buyer) && !Utils.isNotEmpty(consignee)
                    ? context.getResources().getString(R.string.add) :
                    context.getResources().getString(R.string.edit);
            elveZaBuyerConsigneeEntryDetailView.setView(buyerConsigeeEntryStatus, buyer, consignee);
        }
    }

    /**
     * Opens the dispatch sheet for the typed party with the current dispatch detail. The sheet
     * can't be dismissed by tapping outside, and its result comes back through
     * onDispatchDetailSaveButtonClicked or onCancelButtonClicked.
     */
    public void fillDispatchDetails(View view) {
        String partyName = Utils.getStringFromEditText(ledgerNameTxt);
        if (Utils.isNotEmpty(partyName)) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    Analytics.logEvent("DispatchDetails", "Type", "Quotation");
                    DispatchDetailBottomSheetFragment dispatchDetailBottomSheetFragment =
                            DispatchDetailBottomSheetFragment.newInstance("dispatch_detail_add", quotation.dispatchDetail, "Sales Order", partyName);
                    dispatchDetailBottomSheetFragment.setCancelable(false);
                    dispatchDetailBottomSheetFragment.setListener(this);
                    dispatchDetailBottomSheetFragment.show(fm, CreateQuotationActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pattern as fillDispatchDetails for order details; a save comes back through
     * onOrderDetailSaveButtonClicked.
     */
    public void fillOrderDetails(View view) {
        String partyName = Utils.getStringFromEditText(ledgerNameTxt);
        if (Utils.isNotEmpty(partyName)) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    OrderDetailBottomSheetFragment orderDetailBottomSheetFragment =
                            OrderDetailBottomSheetFragment.newInstance("order_detail_add", quotation.orderDetail, "Sales Order", partyName, false);
                    orderDetailBottomSheetFragment.setCancelable(false);
                    orderDetailBottomSheetFragment.setListener(this);
                    orderDetailBottomSheetFragment.show(fm, CreateQuotationActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the buyer and consignee sheet with both current details;
     * onBuyerConsigneeSaveButtonClicked receives the consignee first and the buyer second.
     */
    public void fillBuyerDetails(View view) {
        String partyName = Utils.getStringFromEditText(ledgerNameTxt);
        if (Utils.isNotEmpty(partyName)) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    Analytics.logEvent("BuyerDetail", "Type", "Quotation");
                    BuyerConsigneeDetailBottomSheetFragment buyerConsigneeDetailBottomSheetFragment =
                            BuyerConsigneeDetailBottomSheetFragment.newInstance("buyer_consignee_detail_add",
                                    quotation.buyerDetail, quotation.consigneeDetail, "", partyName);
                    buyerConsigneeDetailBottomSheetFragment.setCancelable(false);
                    buyerConsigneeDetailBottomSheetFragment.setListener(this);
                    buyerConsigneeDetailBottomSheetFragment.show(fm, CreateQuotationActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Edits the tapped item. In fast mode a sheet opens and answers through onUpdateClicked;
     * otherwise the item screen opens with the item, its index, the party, the price level and the
     * date, and answers through onActivityResult with UPDATE_ITEM. The index lets either path
     * replace or remove that exact list entry.
     */
    @Override
    public void onOrderItemClickListener(ItemEntry item) {
        if (quotation != null && quotation.items != null) {
            int index = quotation.items.indexOf(item);
            String type = Utils.getStringFromEditText(ledgerNameTxt);
            if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false)) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                AddItemEntryWithTaxFragment editItemEntryWithTaxFragment = AddItemEntryWithTaxFragment
                        .newInstance(type, "Quotation", priceLevel, quotationDate, item,
                                item.realmGet$unit(), true, index, true);
                editItemEntryWithTaxFragment.setListener(this);
                editItemEntryWithTaxFragment.show(ft, "dialog");
            } else {
                Intent intent = new Intent(this, AddItemEntryWithTaxActivity.class);
                if (Utils.isNotEmpty(type)) {
                    intent.putExtra("customerId", type);
                }
                if ("order_clone".equals(operation)) {
                    intent.putExtra("isClone", true);
                }
                intent.putExtra("priceLevel", priceLevel);
                intent.putExtra("isUpdate", true);
                intent.putExtra("item", item);
                intent.putExtra("date", quotationDate);
                intent.putExtra("type", "Quotation");
                intent.putExtra("index", index);
                startActivityForResult(intent, UPDATE_ITEM);
            }
        } else {
            Toast.makeText(context, "Sorry. Couldn't select item", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.date_txt)
    public void clickedDate() {
        openCalendarDialog(true);
    }

    @OnClick(R.id.due_date_txt)
    public void dueDateClicked() {
        openCalendarDialog(false);
    }

    /**
     * Shows one date picker for either field. The picked timestamp is moved to the start of its
     * day with Joda-Time, so a pick at 15:30 is stored as 00:00 of that day. The flag decides
     * whether quotationDate or dueOn receives it.
     */
    private void openCalendarDialog(final boolean areWeGettingDate) {
        if (Utils.isActivityRunning(CreateQuotationActivity.this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                MaterialDatePicker<Long> fragment = DatePickerFragment.getInstance(dateTimestamp -> {
                    long fixedDate = new DateTime(dateTimestamp).withTimeAtStartOfDay().getMillis();
                    if (areWeGettingDate) {
                        quotationDate = fixedDate;
                        Utils.logEntryDateEvent("Quotation", quotationDate);
                        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(fixedDate));
                    } else {
                        dueOn = fixedDate;
                        dueDateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(fixedDate));
                    }
                }, currentDate, true);
                fragment.show(fm, "datePicker");
            }
        }
    }

    /**
     * Counts taps on the top add-more button for analytics and sets a flag so OnAddItem skips its
     * own home-button events.
     */
    public void OnAddMoreItem(final View v) {
        Map<String, Object> map = new HashMap<>();
        addMoreItemTopCount++;
        map.put("Type", "Quotation");
        map.put("ItemCount", addMoreItemTopCount);
        Analytics.logEvent("AddMoreTop", map);

        addMoreItemTop = true;
        OnAddItem(v);
    }

    /**
     * Opens the item screen for the typed party. The price level is sent only when rates come from
     * a price list and a valid list is picked; otherwise an empty string goes out. Fast mode opens
     * the item list screen instead of the single item screen, and both answer with ADD_ITEM.
     */
    public void OnAddItem(final View v) {
        final Map<String, Object> map = new HashMap<>();
        String party = Utils.getStringFromEditText(ledgerNameTxt);
        if (Utils.isNotEmpty(party)) {
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) &&
                    priceLevelView.getVisibility() == View.VISIBLE && priceLevelView.isSelectedItemValid()) {
                priceLevel = priceLevelView.getText();
            } else {
                priceLevel = "";
            }
            Intent intent;
            if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false)) {
                intent = new Intent(this, ItemEntryListActivity.class);
            } else {
                intent = new Intent(this, AddItemEntryWithTaxActivity.class);
            }
            if (Utils.isNotEmpty(party)) {
                intent.putExtra("customerId", party);
            }
            intent.putExtra("priceLevel", priceLevel);
            intent.putExtra("date", quotationDate);
            intent.putExtra("type", "Quotation");
            startActivityForResult(intent, ADD_ITEM);
            // Analytics only. A first item logs AddItem with the mode, and later ones log
            // AddMoreHome with a running count. The flag is reset afterwards so the next plain tap
            // is counted again.
            if (!addMoreItemTop) {
                map.put("Type", "Quotation");
                if (quotation.items != null && quotation.items.size() > 0) {
                    map.put("ItemCount", ++addMoreItemHomeCount);
                    Analytics.logEvent("AddMoreHome", map);
                } else {
                    if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false)) {
                        map.put("Mode", "Fast");
                    } else {
                        map.put("Mode", "Normal");
                    }
                    Analytics.logEvent("AddItem", map);
                }
            }
            addMoreItemTop = false;
        } else {
            Toast.makeText(context, "Please select Customer name first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves the form. A quotation linked to a sales order in any state other than failed is
     * refused. Otherwise the model is filled from the form, added ledgers are appended as charges
     * and the entry is written; in add mode a lookup by id runs first. When the form is invalid,
     * only the first problem is shown, checked in the order customer, date, items.
     */
    @OnClick(R.id.save)
    public void createUpdateQuotation() {
        if (isValid()) {
            if (!NetworkUtils.isNetworkConnected(context)) {
                Toast.makeText(context, "Please connect to internet", Toast.LENGTH_LONG).show();
            }
            // Any status tag other than Order Failed blocks the save; Order Success and every
            // other tag get different messages.
            if (Utils.isNotEmpty(quotation.orderStatusTag) && !quotation.orderStatusTag.equalsIgnoreCase("Order Failed")) {
                if (quotation.orderStatusTag.equalsIgnoreCase("Order Success")) {
                    Toast.makeText(context, "Quotation edit is restricted as a sales order has been created", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Quotation edit is restricted as a sales order is in progress", Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Order matters: setQuotationData fixes the total and party before
            // saveAdditionalTaxLedgers appends the added ledgers to the charges.
            setQuotationData();
            saveAdditionalTaxLedgers();
            if ("quotation_update".equalsIgnoreCase(operation)) {
                createQuotationEntry();
            } else {
                // Save only when no entry with the same id exists yet
                presenter.getEntry(quotation._id).observe(this, orderEntryResource -> {
                    // Only an ERROR result from the lookup triggers the write; SUCCESS and LOADING
                    // are ignored.
                    if (orderEntryResource.getStatus() == Status.ERROR) {
                        createQuotationEntry();
                    }
                });
            }
        } else {
            final String partyLName = Utils.getStringFromEditText(ledgerNameTxt);
            final String voucherDate = Utils.getStringFromEditText(dateText);
            if (partyLName.isEmpty()) {
                ledgerNameInputLayout.setError("Please Enter Customer Name");
                ledgerNameInputLayout.setErrorEnabled(true);
                ledgerNameTxt.requestFocus();
            } else if (voucherDate.isEmpty()) {
                dateInputLayout.setErrorEnabled(true);
                dateInputLayout.setError("Please select date");
                dateText.requestFocus();
            } else if (quotation.items == null || quotation.items.size() == 0) {
                Toast.makeText(context, "Please add items", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Turns a saved quotation into a sales order after checking that the party still exists and
     * asking the user to confirm.
     */
    @OnClick(R.id.create_order_btn)
    public void createOrderFromQuotation() {
        if (!validateOrderCreation()) {
            return;
        }
        orderConvertDialog();
    }

    /**
     * The party must match a customer by name; otherwise a toast explains and nothing else
     * happens.
     */
    private boolean validateOrderCreation() {
        SearchRequest request = new SearchRequest();
        request.partyId = quotation.partyId;
        Customer customer = CustomerDao.getByName(realm, request);
        if (customer == null) {
            Toast.makeText(context, "The ledger does not exist in Tally", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private void orderConvertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage("Are you sure you want to create a sales order from this quotation?").setTitle("Confirmation")
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (Utils.isActivityRunning(CreateQuotationActivity.this)) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("PROCEED", (dialog, which) -> {
                    if (Utils.isActivityRunning(CreateQuotationActivity.this)) {
                        dialog.dismiss();
                    }
                    cloneOrder();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Turns the loaded model into a new Sales Order draft and opens the order screen with it. The
     * quotation id is copied into quotationEntryId before _id is cleared, so the link survives.
     * Dates become now, and the number, events, server fields and status tag are reset so the
     * order is saved as a new entry. The extra carries the changed model, and this screen
     * finishes.
     */
    private void cloneOrder() {
        quotation.quotationEntryId = quotation._id;
        quotation.createdAt = new DateTime().getMillis();
        quotation.updatedAt = 0;
        quotation.date = new DateTime().getMillis();
        quotation.dueOn = new DateTime().getMillis();
        quotation.events = new RealmList<>();
        quotation.status = "Open";
        quotation.orderNo = "";
        quotation._id = "";
        quotation.tallyUpdatedAt = 0;
        quotation.serverUpdatedAt = 0;
        quotation.tallyInsertSuccess = false;
        quotation.tallyErrorMessage = null;
        quotation.tallyMasterId = null;
        quotation.orderType = "Sales Order";
        quotation.narration = quotation.narration;
        quotation.orderDetail = quotation.orderDetail;
        quotation.dispatchDetail = quotation.dispatchDetail;
        quotation.buyerDetail = quotation.buyerDetail;
        quotation.consigneeDetail = quotation.consigneeDetail;
        // Whether the new order is optional follows the company's data entry setting.
        quotation.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
        quotation.orderStatusTag = null;
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("operation", "order_clone");
        intent.putExtra("cloneOrder", quotation);
        intent.putExtra("type", "Sales Order");
        startActivity(intent);
        finish();
    }

    /**
     * Copies the form and screen state into quotation just before saving: party, number, dates,
     * status defaulting to Open, rounded total, party address and state from the customer record,
     * narration, cost centre and the company's GST details. Creator fields are stamped only in add
     * mode, and updatedAt only in update mode.
     */
    private void setQuotationData() {
        quotation.orderType = "Quotation";
        quotation.partyId = Utils.getStringFromEditText(ledgerNameTxt);
        quotation.orderNo = Utils.getStringFromEditText(quotationNoView);
        quotation.date = quotationDate;
        quotation.dueOn = dueOn;
        if (!Utils.isNotEmpty(quotation.status)) {
            quotation.status = "Open";
        }
        // Rounding follows the company's data entry digits setting through nf.
        quotation.total = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, totalAmount);
        SearchRequest request = new SearchRequest();
        request.partyId = quotation.partyId;
        partyLedger = CustomerDao.getByName(realm, request);
        // The address string is taken only when the customer has a contact with at least one
        // address line; otherwise any earlier partyAddress stays.
        if (Utils.isNotEmpty(partyLedger) && Utils.isNotEmpty(partyLedger.realmGet$contact()) &&
                Utils.isNotEmpty(partyLedger.realmGet$contact().realmGet$addressList())) {
            quotation.partyAddress = partyLedger.realmGet$contact().getAddressInString();
        }
        quotation.narration = Utils.getStringFromEditText(narrationInputView);
        quotation.costCenterName = costCenterListView.getText();

        if ("quotation_add".equalsIgnoreCase(operation)) {
            // Without a current user, the company id, creator fields and createdAt stay unset.
            if (currentUser != null) {
                quotation.companyId = companyObject.realmGet$companyId();
                quotation.userId = currentUser.id;
                quotation.userName = currentUser.userName;
                quotation.createdAt = new DateTime().getMillis();
                quotation.isMailSent = false;
            }
        } else if ("quotation_update".equalsIgnoreCase(operation)) {
            quotation.updatedAt = new DateTime().getMillis();
        }

        // Party state and place of supply both come from the customer's contact state, and only
        // when a contact exists.
        SearchRequest customerRequest = new SearchRequest();
        customerRequest.partyId = quotation.partyId;
        Customer customer = CustomerDao.getByName(realm, customerRequest);
        if (customer != null && customer.realmGet$contact() != null) {
            quotation.partyStateName = customer.realmGet$contact().realmGet$state();
            quotation.placeOfSupply = customer.realmGet$contact().realmGet$state();
        }

        if (companyObject != null) {
            quotation.companyGstIn = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            quotation.companyGstState = companyObject.realmGet$state();
        }
    }

    /**
     * Writes the entry locally through the presenter and, once that succeeds, sends it to the
     * server: a single-entry upload in add mode, or an update request with the user id in update
     * mode. LOADING shows the progress bar, which blocks the back key. Server results arrive on
     * the UploadOrderEntries and UpdateQuotation callbacks.
     */
    private void createQuotationEntry() {
        // Charges are stored in the order SortChangeEntryKt returns, which is also the order the
        // PDF uses.
        quotation.charges = SortChangeEntryKt.getSortedChargeList(quotation.charges);

        Utils.logClevertapEntrySaveEvent("Quotation",
                quotation.total, Utils.getStringFromEditText(narrationInputView));

        presenter.insertEntry(quotation).observe(CreateQuotationActivity.this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    if ("quotation_add".equalsIgnoreCase(operation)) {
                        OrderEntryRequest request = new OrderEntryRequest();
                        request.entries = Collections.singletonList(quotation);
                        request.companyId = companyObject.realmGet$companyId();
                        elveZaServiceV2.uploadOrderEntries(companyObject.realmGet$subscriptionId(), request, CreateQuotationActivity.this);
                    } else if ("quotation_update".equalsIgnoreCase(operation)) {
                        UpdateQuotationRequest request = new UpdateQuotationRequest();
                        request.userId = currentUser.id;
                        request.entries = Collections.singletonList(quotation);
                        elveZaServiceV2.updateQuotationEntry(companyObject.realmGet$subscriptionId(), request, CreateQuotationActivity.this);
                    }
                    break;
                case ERROR:
                    // Rebuilds the charges without the ledgers appended for this save.
                    addCharges();
                    hideProgressBar();
                    Toast.makeText(context, "Failed to save the quotation", Toast.LENGTH_SHORT).show();
                    break;
                case LOADING:
                    showProgressBar();
                    break;
            }
        });
    }

    /**
     * Checks the save conditions. A clash between an added ledger and a charge type shows its own
     * toast and returns at once. The other rules only make the result false and leave the messages
     * to the caller: a typed cost centre or a visible price level must be a valid pick, and party,
     * date and at least one item must be present.
     */
    private boolean isValid() {
        boolean isValid = true;
        if (Utils.isNotEmpty(quotation.charges)) {
            for (ChargeEntry charge : quotation.charges) {
                if (Utils.isNotEmpty(addedTaxLedgerList) && addedTaxLedgerList.contains(charge.realmGet$type())) {
                    Toast.makeText(context, "Please remove the tax ledger as its already added", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        boolean costCenterValid = true;
        // An empty cost centre is accepted; only typed text has to match a list entry.
        if (DataEntrySetting.isCostCenterEnabled(companyObject) && Utils.isNotEmpty(costCenterListView.getText())) {
            costCenterValid = costCenterListView.isSelectedItemValid();
        }
        boolean priceLevelValid = true;
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE) {
            priceLevelValid = priceLevelView.isSelectedItemValid();
        }
        if (!Utils.isNotEmpty(Utils.getStringFromEditText(ledgerNameTxt))
                || !Utils.isNotEmpty(Utils.getStringFromEditText(dateText))
                || quotation.items == null
                || quotation.items.size() <= 0
                || !costCenterValid
                || !priceLevelValid
        ) {
            isValid = false;
        }
        return isValid;
    }


    /**
     * Keeps the customer suggestions in step with realm changes to the ledger query.
     */
    @Override
    public void onChange(RealmResults<Customer> elements) {
        ledgerListAdapter.updateData(elements);
    }

    /**
     * Closes the realm taken in onCreate before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Handles item screen and location results, then always recomputes: handleItemListUpdate drops
     * percentage ledgers if no items remain and rebuilds charges and totalAmount, the rounded
     * total goes into quotation, and setView redraws. The recompute also runs when data is null.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case ADD_ITEM:
                    if (resultCode == RESULT_OK) {
                        final ArrayList<ItemEntry> itemEntries = data.getParcelableArrayListExtra("item");
                        if (itemEntries != null && itemEntries.size() > 0) {
                            // A new quotation's item list may still be null here, so it is created
                            // on the first add.
                            if (quotation.items == null) {
                                quotation.items = new RealmList<>();
                            }
                            quotation.items.addAll(itemEntries);
                            elveZaItemEntryDetailView.setAdapter(quotation.items, realm, operation);
                        }
                        allowBackPress = false;
                    }
                    break;
                case UPDATE_ITEM:
                    if (resultCode == RESULT_OK) {
                        final ItemEntry item = data.getParcelableExtra("item");
                        if (item != null) {
                            // The index defaults to 0 when the result carries none.
                            int index = data.getIntExtra("index", 0);
                            quotation.items.set(index, item);
                            elveZaItemEntryDetailView.setAdapter(quotation.items, realm, operation);
                        }
                        allowBackPress = false;
                    } else if (resultCode == RESULT_CANCELED) {
                        // a cancelled result with data means the item was deleted
                        int index = data.getIntExtra("index", 0);
                        quotation.items.remove(index);
                        elveZaItemEntryDetailView.setAdapter(quotation.items, realm, operation);
                        allowBackPress = false;
                    }
                    break;
                // Request code 444 with RESULT_OK starts the location fetch again.
                case 444:
                    if (resultCode == RESULT_OK) {
                        getLocation();
                    }
                    break;
            }
        }
        handleItemListUpdate();
        quotation.total = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, totalAmount);
        setView();
    }

    /**
     * When no items remain, ledger rows with a tax percentage are dropped along with their names,
     * since their amounts depend on item totals; fixed-amount rows stay. Charges and totals are
     * rebuilt in every case.
     */
    private void handleItemListUpdate() {
        if (quotation == null || !Utils.isNotEmpty(quotation.items)) {
            final List<LedgerTax> toRemove = new ArrayList<>();
            final List<String> toRemoveKeys = new ArrayList<>();
            for (final LedgerTax ledgerTax : ledgerTaxes) {
                if (ledgerTax.taxPercentage != null) {
                    toRemove.add(ledgerTax);
                    toRemoveKeys.add(ledgerTax.ledger);
                }
            }
            ledgerTaxes.removeAll(toRemove);
            addedTaxLedgerList.removeAll(toRemoveKeys);
            elveZaLedgerEntryView.setAdapter(ledgerTaxes);
        }
        addCharges();
    }

    /**
     * Rebuilds the item charges and the item total, then adds the added ledger rows to that total
     * using the netAmount field.
     */
    private void addCharges() {
        calculateGrossTotalWithoutLedgers();
        totalAmount = Utils.addLedgerTaxesToVoucherTotal(context, nf, totalAmount, (netAmount), ledgerTaxes);
    }

    /**
     * Back is ignored entirely while a save is running; with unsaved item changes it asks before
     * leaving.
     */
    @Override
    public void onBackPressed() {
        if (!isSavingEntry) {
            if (allowBackPress) {
                super.onBackPressed();
                finish();
            } else {
                askConfirmation();
            }
        }
    }

    /**
     * Shown after a save: it ends the progress state and offers sharing, and its buttons lead to
     * shareClick or onDismiss.
     */
    private void showShareBottomSheet() {
        hideProgressBar();
        StringBuilder titleText = new StringBuilder();
        StringBuilder descText = new StringBuilder();

        titleText.append("Quotation Created Successfully");
        descText.append("Quotation has been saved!\nDo you want to share it?");

        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                TransactionSuccessfulShareBottomSheet transactionSuccessfulShareBottomSheet =
                        TransactionSuccessfulShareBottomSheet.getInstance(titleText.toString(), descText.toString());
                transactionSuccessfulShareBottomSheet.show(fm, CreateQuotationActivity.class.getSimpleName());
            }
        }
    }

    @Override
    public void shareClick() {
        Analytics.logEvent("ShareEntry", "Type", "Quotation");
        openShareView();
    }

    /**
     * Declining to share ends the screen with RESULT_OK.
     */
    @Override
    public void onDismiss() {
        Analytics.logEvent("NoThanksEntry", "Type", "Quotation");
        closeProgressAndFinish();
    }

    /**
     * Reports RESULT_OK with an empty intent and closes the screen.
     */
    private void closeProgressAndFinish() {
        hideProgressBar();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Asks for confirmation before marking the quotation deleted.
     */
    private void deleteConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage("Are you sure you want to delete this quotation?").setTitle("Confirmation")
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (Utils.isActivityRunning(CreateQuotationActivity.this)) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Yes", (dialog, which) -> {
                    if (Utils.isActivityRunning(CreateQuotationActivity.this)) {
                        dialog.dismiss();
                    }
                    deleteQuotation();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Deletion sets a flag on the model and writes it like a save. The flag is reset on ERROR so
     * the in-memory entry matches what was stored, and the screen closes only on SUCCESS.
     */
    private void deleteQuotation() {
        quotation.isDeleted = true;
        presenter.insertEntry(quotation).observe(CreateQuotationActivity.this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    Toast.makeText(context, "Quotation deleted successfully", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case ERROR:
                    quotation.isDeleted = false;
                    Toast.makeText(context, "Failed to delete quotation", Toast.LENGTH_SHORT).show();
                    break;
                case LOADING:
                    Toast.makeText(context, "Deleting", Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    /**
     * Update mode closes without asking. In add mode the dialog offers Discard, which allows back
     * and leaves, or Save, which runs the normal save path with its validation.
     */
    private void askConfirmation() {
        if ("quotation_update".equalsIgnoreCase(operation)) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            // The message stays null for any other operation value, leaving the dialog with only a
            // title and buttons.
            String message = null;

            if ("quotation_add".equalsIgnoreCase(operation)) {
                message = "You have created an quotation. Do you want to save?";
            }

            builder.setMessage(message).setTitle("Confirmation")
                    .setNegativeButton("Discard", (dialog, which) -> {
                        if (Utils.isActivityRunning(CreateQuotationActivity.this)) {
                            dialog.dismiss();
                        }
                        allowBackPress = true;
                        onBackPressed();
                    })
                    .setPositiveButton("Save", (dialog, which) -> {
                        if (Utils.isActivityRunning(CreateQuotationActivity.this)) {
                            dialog.dismiss();
                        }
                        createUpdateQuotation();
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }


    /**
     * Plain text share: the party's email, a fixed subject and the body from formatShareBillData.
     */
    private ShareRequest shareData() {
        ShareRequest request = new ShareRequest();
        request.extraEmail = getExtraEmail();
        request.subject = "Quotation Details";
        request.extraText = formatShareBillData();
        return request;
    }

    /**
     * Builds the text share body: bill number, party, date, one block per item with quantity,
     * rate, discount when above zero, amount and description, then the total. For example, an item
     * with quantity 2, rate 50, discount 0 and amount 100 gives a line with Qty, Rate and Amount
     * and no Discount part.
     */
    @SuppressWarnings("Duplicates")
    public String formatShareBillData() {
        final StringBuilder stringBuilder = new StringBuilder();
        // A blank or missing number still prints the label.
        if (quotation.orderNo != null && !quotation.orderNo.trim().isEmpty()) {
            stringBuilder.append("Bill No: ");
            stringBuilder.append(quotation.orderNo);
        } else {
            stringBuilder.append("Bill No: ");
        }
        stringBuilder.append("\nParty name: ");
        stringBuilder.append(quotation.partyId);
        stringBuilder.append("\n");
        stringBuilder.append("Quotation date: ");
        stringBuilder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(quotation.date));
        stringBuilder.append("\n\n");
        if (quotation.items != null && quotation.items.size() > 0) {
            stringBuilder.append("ITEMS\n\n");
            for (ItemEntry item : quotation.items) {
                stringBuilder.append(item.realmGet$name());
                stringBuilder.append("\nQty: ");
                stringBuilder.append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$invQuantity(), false));
                stringBuilder.append(" | Rate: ");
                stringBuilder.append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate()));
                if (Utils.isNotEmpty(item.realmGet$discount()) && (Double.valueOf(item.realmGet$discount()) > 0)) {
                    stringBuilder.append(" | Discount: ");
                    stringBuilder.append(item.realmGet$discount());
                    stringBuilder.append("%");
                }
                stringBuilder.append(" | Amount: ");
                stringBuilder.append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$amount()));
                stringBuilder.append("\n");

                if (item.realmGet$itemDesc() != null) {
                    SpannableString description = new SpannableString(item.realmGet$itemDesc());
                    stringBuilder.append("Desc: ");
                    stringBuilder.append(description);
                    stringBuilder.append("\n");
                }
                stringBuilder.append("\n");
            }
        }
        stringBuilder.append("TOTAL: ");
        stringBuilder.append(Utils.formatCommaSeparatedDecimalNumber(context, quotation.total));
        stringBuilder.append("\n\n");
        return stringBuilder.toString();
    }

    /**
     * Builds the eight-column header table of the PDF: optional logo, company details, quotation
     * number and date, payment and reference fields, then the party or consignee block beside the
     * dispatch fields and the terms of delivery. Cells are added in reading order, so the spans in
     * each row must add up to eight for later cells to line up.
     */
    @SuppressWarnings("Duplicates")
    private PdfPTable quotationPdfFormat() {
        PdfPTable quotationTable;
        File file = null;
        String consigneeData = getConsigneeData();
        quotationTable = new PdfPTable(8);
        quotationTable.setWidthPercentage(100);
        int companyColspan = 4;
        // The logo is used only when a logo URL is set and the file is already on disk. A failure
        // to build the image cell is logged, and the company cell then keeps its full span.
        if (companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl())) {
            file = new File(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));
            if (file.exists()) {
                try {
                    PdfPCell imageCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));
                    imageCell.setRowspan(3);
                    imageCell.setBorderWidthRight(0.0f);
                    imageCell.setPadding(4.0f);
                    imageCell.setBorderWidthTop(0.5f);
                    imageCell.setVerticalAlignment(Element.ALIGN_CENTER);
                    quotationTable.addCell(imageCell);
                    // the logo takes one column of the header row
                    companyColspan = 3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String companyDetail = CompanyObject.getCompanyData(realm, companyObject, null);
        Phrase companyDetails = new Phrase(new Chunk(companyDetail, ShareUtils.getTextFontSmall()));
        PdfPCell companyCell = ShareUtils.addCell(companyDetails, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 3, companyColspan);
        // With a logo beside it, the company cell drops its left border so the two read as one
        // block.
        if (companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl())) {
            if (file != null && file.exists()) {
                companyCell.setBorderWidthLeft(0.0f);
            }
        }
        quotationTable.addCell(companyCell);

        Phrase quotationNo = new Phrase();
        quotationNo.add(new Chunk("Quotation No.", ShareUtils.getLabelFontSmall()));
        String orderNumber = quotation.orderNo;
        // An order number that Utils.matchFoundForCustomId matches is left out, so only the label
        // prints.
        if (orderNumber != null && !Utils.matchFoundForCustomId(orderNumber)) {
            quotationNo.add(new Chunk("\n" + orderNumber, ShareUtils.getTextFontSmall()));
        } else {
            quotationNo.add(new Chunk("\n", ShareUtils.getTextFontSmall()));
        }
        quotationTable.addCell(ShareUtils.addCell(quotationNo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase dateLabel = new Phrase();
        dateLabel.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(quotation.date);
        dateLabel.add(new Chunk("\n" + date, ShareUtils.getTextFontSmall()));
        quotationTable.addCell(ShareUtils.addCell(dateLabel, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        // Empty cell that holds its place in the grid.
        Phrase buyerRefNoneBlank = new Phrase();
        buyerRefNoneBlank.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));
        buyerRefNoneBlank.add(" \n ");
        quotationTable.addCell(ShareUtils.addCell(buyerRefNoneBlank, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase termsOfPayment = new Phrase();
        termsOfPayment.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
        termsOfPayment.add(new Chunk(getTermsOfPayment(), ShareUtils.getTextFontSmall()));
        quotationTable.addCell(ShareUtils.addCell(termsOfPayment, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase ref = new Phrase();
        ref.add(new Chunk("Buyer's Ref./ Quotation No.", ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(quotation.orderNo)) {
            ref.add(new Chunk(" \n " + quotation.orderNo, ShareUtils.getTextFontSmall()));
        } else {
            ref.add(new Chunk(" \n "));
        }
        quotationTable.addCell(ShareUtils.addCell(ref, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase otherReference = new Phrase();
        otherReference.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        if (quotation.orderDetail != null && quotation.orderDetail.realmGet$otherRef() != null) {
            otherReference.add(new Chunk(" \n " + quotation.orderDetail.realmGet$otherRef(), ShareUtils.getTextFontSmall()));
        }
        quotationTable.addCell(ShareUtils.addCell(otherReference, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        // Used as the span of each party block cell below.
        int lineAllowedInPartyData = 4;

        /*Consignee , Part Details*/
        if (Utils.isNotEmpty(consigneeData)) {
            // With consignee data, the consignee block comes first and the party block moves to
            // the lower row. Without it, the party block comes first and the lower row gets a
            // blank cell with the same spans.
            Phrase consignee = new Phrase();
            consignee.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            consignee.add(new Chunk(" \n" + consigneeData, ShareUtils.getTextFontSmall()));
            quotationTable.addCell(ShareUtils.addCell(consignee, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 3, lineAllowedInPartyData));
        } else {
            Phrase billTo = new Phrase();
            billTo.add(new Chunk("Quotation to", ShareUtils.getLabelFontSmall()));
            billTo.add(new Chunk(" \n" + getPartyData(quotation, partyLedger), ShareUtils.getTextFontSmall()));
            quotationTable.addCell(ShareUtils.addCell(billTo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 3, lineAllowedInPartyData));
        }

        Phrase despatchDocNo = new Phrase();
        despatchDocNo.add(new Chunk("Despatch Document No.", ShareUtils.getLabelFontSmall()));
        if (quotation.dispatchDetail != null && quotation.dispatchDetail.realmGet$shipDocumentNo() != null) {
            despatchDocNo.add(new Chunk(" \n " + quotation.dispatchDetail.realmGet$shipDocumentNo(), ShareUtils.getTextFontSmall()));
        } else {
            despatchDocNo.add(" \n ");
        }
        quotationTable.addCell(ShareUtils.addCell(despatchDocNo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase despatchedThrough = new Phrase();
        despatchedThrough.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));
        if (quotation.dispatchDetail != null && quotation.dispatchDetail.realmGet$shippedBy() != null) {
            despatchedThrough.add(new Chunk(" \n " + quotation.dispatchDetail.realmGet$shippedBy(), ShareUtils.getTextFontSmall()));
        } else {
            despatchedThrough.add(" \n ");
        }
        quotationTable.addCell(ShareUtils.addCell(despatchedThrough, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase destination = new Phrase();
        destination.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));
        if (quotation.dispatchDetail != null && quotation.dispatchDetail.realmGet$finalDestination() != null) {
            destination.add(new Chunk(" \n " + quotation.dispatchDetail.realmGet$finalDestination(), ShareUtils.getTextFontSmall()));
        } else {
            destination.add(" \n ");
        }
        quotationTable.addCell(ShareUtils.addCell(destination, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 4));

        Phrase blNo = new Phrase();
        blNo.add(new Chunk("Bill of Lading/LR-RR No.", ShareUtils.getLabelFontSmall()));
        // The lorry receipt cell prints the number in bold and the date only when it is positive;
        // either one alone is enough to fill the cell.
        if (quotation.dispatchDetail != null && (Utils.isNotEmpty(quotation.dispatchDetail.realmGet$lrNo()) || quotation.dispatchDetail.realmGet$lrDate() > 0)) {
            if (Utils.isNotEmpty(quotation.dispatchDetail.realmGet$lrNo())) {
                blNo.add(new Chunk(" \n " + quotation.dispatchDetail.realmGet$lrNo() + " ", ShareUtils.getTextBoldFontSmall()));
            }
            if (quotation.dispatchDetail != null && quotation.dispatchDetail.realmGet$lrDate() > 0) {
                blNo.add(new Chunk(" \ndt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(quotation.dispatchDetail.realmGet$lrDate()), ShareUtils.getTextFontSmall()));
            }

        } else {
            blNo.add(" \n ");
        }
        quotationTable.addCell(ShareUtils.addCell(blNo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        Phrase motorNo = new Phrase();
        motorNo.add(new Chunk("Motor Vehicle No.", ShareUtils.getLabelFontSmall()));
        if (quotation.dispatchDetail != null && !quotation.dispatchDetail.realmGet$motorVehicleNumber().trim().isEmpty()) {
            motorNo.add(new Chunk(" \n" + quotation.dispatchDetail.realmGet$motorVehicleNumber(), ShareUtils.getTextFontSmall()));
        } else {
            motorNo.add(" \n ");
        }
        quotationTable.addCell(ShareUtils.addCell(motorNo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 2));

        if (Utils.isNotEmpty(consigneeData)) {
            Phrase billTo = new Phrase();
            billTo.add(new Chunk("Quotation to", ShareUtils.getLabelFontSmall()));
            billTo.add(new Chunk(" \n" + getPartyData(quotation, partyLedger), ShareUtils.getTextFontSmall()));
            quotationTable.addCell(ShareUtils.addCell(billTo, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 3, lineAllowedInPartyData));
        } else {
            PdfPCell dataCell = ShareUtils.addCell(new Phrase(new Chunk("\n\n", ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 3, lineAllowedInPartyData);
            quotationTable.addCell(dataCell);

        }

        Phrase deliveryTerm = new Phrase();
        deliveryTerm.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
        deliveryTerm.add(new Chunk(getTermsOfDelivery(), ShareUtils.getTextFontSmall()));
        if (Utils.isNotEmpty(consigneeData)) {
            // When the party block sits in the lower row, the delivery terms cell gets one blank
            // line more than getNoOfLines reports for the party text, so a count of 3 adds four
            // newlines, and deliveryTermAllowedRow becomes 2 instead of 0.
            int size = Utils.getNoOfLines(getPartyData(quotation, partyLedger));
            for (int i = 0; i <= size; i++) {
                deliveryTerm.add(new Chunk("\n", ShareUtils.getTextFontSmall()));
            }
        }

        int deliveryTermAllowedRow = Utils.isNotEmpty(consigneeData) ? 2 : 0;
        quotationTable.addCell(ShareUtils.addCell(deliveryTerm, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, deliveryTermAllowedRow, 4));

        return quotationTable;
    }


    /**
     * Both terms helpers start with a newline so the value prints under its label, and return only
     * that newline when there is no order detail or no term.
     */
    private String getTermsOfPayment() {
        String termsOfPayment = "\n";
        if (quotation.orderDetail != null && quotation.orderDetail.realmGet$termsOfPayment() != null) {
            termsOfPayment += quotation.orderDetail.realmGet$termsOfPayment();
        }
        return termsOfPayment;
    }

    private String getTermsOfDelivery() {
        String deliveryTerm = "\n";
        if (quotation.orderDetail != null && quotation.orderDetail.realmGet$termsOfDelivery() != null) {
            deliveryTerm += quotation.orderDetail.realmGet$termsOfDelivery();
        }
        return deliveryTerm;
    }

    /**
     * Builds the consignee block text line by line from consigneeDetail, using the party name when
     * the consignee has none. It returns an empty string when there is no consignee detail, which
     * makes quotationPdfFormat choose the layout without a consignee block. For example, name P,
     * address A and pincode 1 give P, A and Pincode - 1 on separate lines.
     */
    private String getConsigneeData() {
        String partyData = "";
        if (quotation.consigneeDetail != null) {
            String partyname = quotation.consigneeDetail.realmGet$partyName();
            if (!Utils.isNotEmpty(partyname)) {
                partyname = quotation.partyId;
            }

            partyData = partyname;
            String address = quotation.consigneeDetail.realmGet$address();
            if (Utils.isNotEmpty(address)) {
                partyData += "\n" + address;
            }
            String state = quotation.consigneeDetail.realmGet$stateName();
            if (Utils.isNotEmpty(state)) {
                partyData += "\n" + state;
            }

            String pincode = quotation.consigneeDetail.realmGet$pincode();
            if (Utils.isNotEmpty(pincode)) {
                partyData += "\nPincode - " + pincode;
            }

            String country = quotation.consigneeDetail.realmGet$country();
            if (Utils.isNotEmpty(country)) {
                partyData += ", " + country;
            }

            String gstino = quotation.consigneeDetail.realmGet$gstNo();
            String gstinAdded = "";
            if (gstino != null) {
                partyData += gstinAdded;
                gstinAdded += gstino;
            }
            // GST lines are left out for international subscriptions. The state name and code come
            // from Utils.getStateAndCodeByGstNumber and print only when it returns a pair.
            if (!isInternational) {
                if (Utils.isNotEmpty(gstinAdded)) {
                    partyData += "\n";
                    partyData += "GSTIN/UIN : " + gstinAdded;
                }

                Pair<String, String> gstPair = Utils.getStateAndCodeByGstNumber(gstinAdded, quotation.consigneeDetail.realmGet$stateName());
                if (gstPair != null) {
                    partyData += "\n";
                    partyData += "State Name: " + gstPair.second + ", Code: " + gstPair.first;
                }
            }
        }
        return partyData;
    }

    /**
     * Builds the party block text: the party name, the customer's address lines, a pincode line
     * unless the text already mentions Pincode, then GSTIN and state code or, for international
     * subscriptions, the tax number from Customer.getTRNNo. Contact name, email and phone follow,
     * with mobile used only when phone is null. With a null partyLedger only the name and whatever
     * the GST state helper returns are used.
     */
    public String getPartyData(final OrderEntry entry, final Customer partyLedger) {
        String partyData = entry.partyId;
        if (partyLedger != null && partyLedger.realmGet$contact() != null) {
            if (Utils.isNotEmpty(partyLedger.realmGet$contact().realmGet$addressList())) {
                partyData = addAddressString(partyLedger.realmGet$contact().realmGet$addressList(), partyData);
            }
        }
        // Pincode is added only if the address doesn't already contain it
        if (partyLedger != null && !partyData.contains("Pincode")) {
            CustomerContact contact = partyLedger.realmGet$contact();
            if (contact != null) {
                String pincode = contact.realmGet$pincode();
                if (Utils.isNotEmpty(pincode)) {
                    partyData += "\n";
                    partyData += "Pincode : " + pincode;
                    partyData += "\n";
                }
            }
        }

        String gstin = "";

        if (!isInternational) {
            if (partyLedger != null && Utils.isNotEmpty(partyLedger.realmGet$partyGstIn())) {
                gstin += partyLedger.realmGet$partyGstIn();
            }

            if (Utils.isNotEmpty(gstin)) {
                partyData += "\n";
                partyData += "GSTIN/UIN : " + gstin;
            }

            Pair<String, String> gstPair = Utils.getStateAndCodeByGstNumber(gstin, Utils.getPartyState(partyLedger));
            if (gstPair != null) {
                partyData += "\nState Name: " + gstPair.second + ", Code: " + gstPair.first;
            }
        } else {
            if (partyLedger != null) {
                String taxno = Customer.getTRNNo(context, partyLedger);
                if (Utils.isNotEmpty(taxno)) {
                    // The tax number text is appended as returned, with no line break added here.
                    partyData += taxno;
                }
            }
        }

        if (partyLedger != null && partyLedger.realmGet$contact() != null) {
            if (partyLedger.realmGet$contact().realmGet$name() != null) {
                partyData += "\n";
                partyData += "Contact Name : " + partyLedger.realmGet$contact().realmGet$name();
            }
            if (partyLedger.realmGet$contact().realmGet$email() != null) {
                partyData += "\n";
                partyData += "Email : " + partyLedger.realmGet$contact().realmGet$email();
            }
            if (partyLedger.realmGet$contact().realmGet$phone() != null) {
                partyData += "\n";
                partyData += "Contact : " + partyLedger.realmGet$contact().realmGet$phone();
            } else if (partyLedger.realmGet$contact().realmGet$mobile() != null) {
                partyData += "\n";
                partyData += "Mobile No. : " + partyLedger.realmGet$contact().realmGet$mobile();
            }
        }

        return partyData;
    }

    /**
     * Puts a newline after the party name and after each address line. For party P and lines L1
     * and L2 the result is P, newline, L1, newline, L2, newline.
     */
    public String addAddressString(List<StringItem> addressStringItemList, String party) {
        StringBuilder partyData = new StringBuilder(party);
        boolean isFirstElement = true;
        for (StringItem addressStringItem : addressStringItemList) {
            if (isFirstElement) {
                partyData.append("\n");
            }
            isFirstElement = false;
            partyData.append(addressStringItem.realmGet$val());
            partyData.append("\n");
        }
        return partyData.toString();
    }

    /**
     * Builds the item table of the PDF. Its column count grows for HSN codes and tax rates, and it
     * holds one row per item, blank filler rows, a subtotal row, one row per charge and a Total
     * row carrying totalString. Every row must fill exactly colMax cells, because PdfPTable places
     * cells left to right and wraps to the next row.
     */
    @SuppressWarnings("Duplicates")
    public PdfPTable itemPdfFormat(final List<ItemEntry> itemList, final String totalString) throws DocumentException {

        // The tax rate column appears when any item has taxes.
        boolean taxable = false;
        if (Utils.isNotEmpty(quotation.items)) {
            for (ItemEntry itemEntry : quotation.items) {
                if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
                    taxable = true;
                    break;
                }
            }
        }

        // The HSN column appears when any item has an HSN code.
        boolean isHsnEnabled = false;
        if (Utils.isNotEmpty(quotation.items)) {
            for (ItemEntry item : quotation.items) {
                if (Utils.isNotEmpty(item.realmGet$hsnCode())) {
                    isHsnEnabled = true;
                    break;
                }
            }
        }
        int colMax = 7;
        if (isHsnEnabled) {
            colMax++;
        }
        if (taxable) {
            colMax++;
        }
        PdfPTable itemTable = new PdfPTable(colMax);
        // Each width set sums to 100. The eight-column set is used whether the extra column is HSN
        // or tax rate.
        int[] columnWidth = new int[]{5, 45, 10, 10, 7, 8, 15};
        if (colMax == 8) {
            columnWidth = new int[]{5, 35, 10, 10, 10, 7, 8, 15};
        } else if (colMax == 9) {
            columnWidth = new int[]{5, 30, 8, 7, 10, 10, 7, 8, 15};
        }
        itemTable.setWidthPercentage(100);
        itemTable.setWidths(columnWidth);
        itemTable.setPaddingTop(20f);

        itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 1, 9));
        Phrase srNoPhrase = new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall());
        itemTable.addCell(ShareUtils.addCell(srNoPhrase, Element.ALIGN_CENTER, null, 0f, 0f, 0f, 5f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
        if (isHsnEnabled) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        if (taxable) {
            String taxRateLabel = "GST\nRate";
            if (isInternational) {
                taxRateLabel = "Tax\nRate";
            }
            itemTable.addCell(ShareUtils.addCell(new Phrase(taxRateLabel, ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        itemTable.addCell(ShareUtils.addCell(new Phrase("Quantity", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("per", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Disc. %", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0f, 0f, 0f, 0f, 0, 0));

        // blank filler rows shrink as item rows are added
        int blankRows = 6;

        // itemAmountTotal adds absolute amounts, so an item amount of -50 still adds 50 to the
        // printed subtotal.
        int itemSrNo = 1;
        double itemAmountTotal = 0;
        double itemQtyTotal = 0;
        // Maps each tax ledger name, or the type when no ledger is named, to its rate; a later
        // item with the same key overwrites the earlier rate. Charge rows look up their rate here.
        Map<String, Double> taxRateMap = new HashMap<>();
        if (Utils.isNotEmpty(itemList)) {
            for (final ItemEntry itemEntry : itemList) {
                itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(itemSrNo), ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 0),
                        false, false, true, true));
                Phrase namePhrase = new Phrase();
                // blankRows drops below zero with more than six items, and the filler loop then
                // adds nothing.
                blankRows--;
                itemSrNo++;
                itemAmountTotal += Math.abs(itemEntry.realmGet$amount());
                String description = Utils.isNotEmpty(itemEntry.realmGet$itemDesc()) ? "Desc: " + new SpannableString(itemEntry.realmGet$itemDesc()) : "";
                String itemName = itemEntry.realmGet$name();
                if (!description.trim().isEmpty()) {
                    itemName += "\n" + description;
                }
                namePhrase.add(new Chunk(itemName, ShareUtils.getTextFontSmall()));
                itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(namePhrase, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 0),
                        false, false, true, true));

                if (isHsnEnabled) {
                    String hsnCode = Utils.isNotEmpty(itemEntry.realmGet$hsnCode()) ? itemEntry.realmGet$hsnCode() : "";

                    Phrase hsn = new Phrase();
                    hsn.add(new Chunk(hsnCode, ShareUtils.getTextFontSmall()));
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(hsn, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 0),
                            false, false, true, true));
                }

                if (taxable) {
                    // The rate cell shows the sum of all tax rates on the item, so CGST 9 and SGST
                    // 9 print as 18.
                    double itemTotalTaxRate = 0;
                    if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
                        for (final TaxEntry taxEntity : itemEntry.realmGet$taxes()) {
                            String taxType = taxEntity.realmGet$type();
                            if (Utils.isNotEmpty(taxEntity.realmGet$taxLedger())) {
                                taxType = taxEntity.realmGet$taxLedger();
                            }
                            taxRateMap.put(taxType, taxEntity.realmGet$taxRate());
                            itemTotalTaxRate += taxEntity.realmGet$taxRate();
                        }
                    }
                    Phrase taxRate = new Phrase();
                    taxRate.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, itemTotalTaxRate, false), ShareUtils.getTextFontSmall()));
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(taxRate, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 0),
                            false, false, true, true));
                }

                Phrase qty = new Phrase();
                qty.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, itemEntry.realmGet$invQuantity(), false), ShareUtils.getTextFontSmall()));
                itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(qty, Element.ALIGN_RIGHT, null, 6f, 0f, 0f, 5f, 0, 0),
                        false, false, true, true));

                itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, itemEntry.realmGet$rate(), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0f, 0f, 5f, 0, 0),
                        false, false, true, true));

                itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(
                        new Chunk(Utils.isNotEmpty(itemEntry.realmGet$unit()) ? itemEntry.realmGet$unit() : "", ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 0),
                        false, false, true, true));

                PdfPCell discCell;
                // A discount of "0" prints as a blank cell.
                if (Utils.isNotEmpty(itemEntry.realmGet$discount()) && !("0").equalsIgnoreCase(itemEntry.realmGet$discount())) {
                    discCell = ShareUtils.addCell(new Phrase(
                            new Chunk(itemEntry.realmGet$discount() + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 0);
                } else {
                    discCell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 0);
                }
                itemTable.addCell(ShareUtils.setNilBorder(discCell, false, false, true, true));

                itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, Math.abs(itemEntry.realmGet$amount()), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0f, 0f, 5f, 0, 0),
                        false, false, true, true));
            }
        }

        // Filler: with two items, 4 blank rows of colMax cells are added.
        for (int i = 0; i < (blankRows * colMax); i++) {
            itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, true));
        }
        // colMax - 1 blanks plus the subtotal cell make one full row.
        for (int i = 0; i < colMax - 1; i++) {
            itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, true));
        }
        itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, itemAmountTotal, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0f, 0f, 5f, 0, 0), false, false, true, true));

        // Each charge row holds a blank, the type, firstCol blanks, the tax rate, two blanks and
        // the amount. firstCol is 1 plus one per optional column, so with both HSN and tax columns
        // it is 3 and the row has 6 + 3 = 9 cells, matching colMax; the rate then falls in the
        // Rate column.
        List<ChargeEntry> chargeEntries = SortChangeEntryKt.getSortedChargeList(quotation.charges);
        if (Utils.isNotEmpty(chargeEntries)) {
            for (ChargeEntry charge : chargeEntries) {
                itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 0f, 0, 0));
                if (charge != null && Utils.isNotEmpty(charge.realmGet$type())) {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(charge.realmGet$type(), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0f, 0f, 5f, 0, 0));
                } else {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 0f, 0, 0));
                }
                int firstCol = 1;
                if (isHsnEnabled) {
                    firstCol++;
                }
                if (taxable) {
                    firstCol++;
                }
                for (int i = 0; i < firstCol; i++) {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 0f, 0, 0));
                }

                // The rate is looked up by charge type, so a user-added ledger with no item tax of
                // the same name shows a blank rate.
                if (charge != null && Utils.isNotEmpty(charge.realmGet$type()) && Utils.isNotEmpty(taxRateMap)) {
                    Double taxRate = taxRateMap.get(charge.realmGet$type());
                    String taxRateVal = " ";
                    if (taxRate != null) {
                        taxRateVal = Utils.formatCommaSeparatedDecimalNumber(context, taxRate, false);
                    }
                    itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(taxRateVal, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0f, 0f, 5f, 0, 0));
                } else {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 0f, 0, 0));
                }
                for (int i = 0; i < 2; i++) {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 0f, 0, 0));
                }
                if (charge != null) {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, charge.realmGet$taxAmount(), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0f, 0f, 5f, 0, 0));
                }
            }
        }

        // The Total row mirrors the header: a blank, the label, the optional HSN and tax blanks,
        // the total quantity, three blanks and totalString, giving colMax cells.
        itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0f, 0f, 5f, 0, 0));

        if (isHsnEnabled) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 5f, 0, 0));
        }
        if (taxable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 5f, 0, 0));
        }
        if (Utils.isNotEmpty(itemList)) {
            // The quantity total sums absolute inventory quantities.
            itemQtyTotal = 0;
            for (int i = 0; i < itemList.size(); i++) {
                itemQtyTotal += Math.abs(itemList.get(i).realmGet$invQuantity());
            }
            itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, itemQtyTotal, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0f, 0f, 5f, 0, 0));
        } else {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 5f, 0, 0));
        }

        for (int i = 0; i < 3; i++) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 0f, 0f, 0f, 0, 0));
        }

        itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(totalString, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0f, 0f, 5f, 0, 0));

        return itemTable;
    }

    /**
     * Builds the footer: a two-column table with amount in words, remarks and tax registrations on
     * the left, GST numbers and bank details on the right, a declaration row and a nested
     * three-column signatory table.
     */
    private PdfPTable quotationEntryFooterFormat() throws Exception {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100f);

        String amountInWords = AmountInWordsHelper.INSTANCE.convert(context, quotation.total);
        Phrase amountInWordsPhrase = new Phrase();
        amountInWordsPhrase.add(new Chunk("Amount Chargeable in words" + "\n", ShareUtils.getLabelFontSmall()));
        amountInWordsPhrase.add(new Chunk(amountInWords + "\n\n\n", ShareUtils.getTextFontSmall()));

        Phrase remarks = new Phrase();
        if (Utils.isNotEmpty(quotation.narration)) {
            remarks.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
            remarks.add(new Chunk("\n" + quotation.narration + "\n", ShareUtils.getTextFontSmall()));
        }

        // Entries dated before the GST start date from TimeUtils also print the older VAT, CST and
        // service tax numbers for the company and the buyer, with blanks where a number is
        // missing.
        BaseDateTime gstApplicable = TimeUtils.getDateSinceGSTApplicable();
        if (quotation.date < gstApplicable.getMillis()) {
            String vatNo = companyObject.realmGet$vatTinNumber();
            remarks.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(vatNo)) {
                remarks.add(new Chunk(vatNo + " \n", ShareUtils.getTextFontSmall()));
            } else {
                remarks.add(new Chunk(" \n"));
            }

            String cstNo = companyObject.realmGet$interStateStNumber();
            remarks.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(cstNo)) {
                remarks.add(new Chunk(cstNo + " \n", ShareUtils.getTextFontSmall()));
            } else {
                remarks.add(new Chunk(" \n"));
            }

            String serviceTaxNo = companyObject.realmGet$stRegNumber();
            remarks.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(serviceTaxNo)) {
                remarks.add(new Chunk(serviceTaxNo + " \n", ShareUtils.getTextFontSmall()));
            } else {
                remarks.add(new Chunk(" \n"));
            }


            remarks.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (partyLedger != null && partyLedger.realmGet$vatNo() != null) {
                remarks.add(new Chunk(partyLedger.realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                remarks.add(new Chunk(" \n"));
            }

            remarks.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (partyLedger != null && partyLedger.realmGet$cstNo() != null) {
                remarks.add(new Chunk(partyLedger.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                remarks.add(new Chunk(" \n"));
            }

        }

        // PAN is printed only for subscriptions that aren't international.
        if (!isInternational) {
            remarks.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
            String panNo = companyObject.realmGet$panNumber();
            if (Utils.isNotEmpty(panNo)) {
                remarks.add(new Chunk(panNo + " \n", ShareUtils.getTextFontSmall()));
            } else {
                remarks.add(new Chunk(" \n"));
            }
        }
        PdfPCell remarksCell = ShareUtils.addCell(remarks, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 0);
        remarksCell.setBorderWidthBottom(0f);
        remarksCell.setBorderWidthRight(0f);
        table.addCell(remarksCell);

        Phrase gst = new Phrase();
        if (!isInternational) {
            //GST
            String myGstNo = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);

            String buyerGstNo = "";
            if (partyLedger != null && Utils.isNotEmpty(partyLedger.realmGet$partyGstIn())) {
                buyerGstNo = partyLedger.realmGet$partyGstIn();
            }
            gst.add(new Chunk("Company's GST No. : " + myGstNo + "\n", ShareUtils.getLabelFontSmall()));
            gst.add(new Chunk("Buyer's GST No. : " + buyerGstNo, ShareUtils.getLabelFontSmall()));
        }
        gst.add(ShareUtils.getBankDetails(context, companyObject));

        // This cell is aligned to the bottom vertically, and it loses its bottom and left borders
        // to join the remarks cell.
        PdfPCell gstCell = ShareUtils.addCell(gst, Element.ALIGN_LEFT, Element.ALIGN_BOTTOM, 0f, 6f, 0f, 5f, 0, 0);
        gstCell.setBorderWidthBottom(0f);
        gstCell.setBorderWidthLeft(0f);
        table.addCell(gstCell);

        // Declaration text appears only for Quotation entries. A stored per-company config message
        // is used when non-empty, an empty stored message gives a blank cell, and the default
        // resource text is used when no message is stored. Without a company id the cell is added
        // empty.
        if ("Quotation".equalsIgnoreCase(quotation.orderType)) {
            Phrase declaration = new Phrase();
            String quotationDeclaration = getResources().getString(R.string.quotation_declaration);
            String companyId = companyObject.realmGet$companyId();
            if (Utils.isNotEmpty(companyId)) {
                String declarationMessage = LocalConfig.getStringValue(context, companyId + "_Quotation_entry_declaration_message");
                if (declarationMessage != null) {
                    if (Utils.isNotEmpty(declarationMessage)) {
                        declaration.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
                        declaration.add(new Chunk(declarationMessage, ShareUtils.getTextFontSmall()));
                    } else {
                        declaration.add(new Chunk(" ", ShareUtils.getTextFontSmall()));
                    }
                } else {
                    declaration.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
                    declaration.add(new Chunk(quotationDeclaration, ShareUtils.getTextFontSmall()));
                }
            }
            PdfPCell quotationDeclarationCell = ShareUtils.addCell(declaration, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 0);
            quotationDeclarationCell.setBorderWidthTop(0f);
            table.addCell(quotationDeclarationCell);
        } else {
            PdfPCell blankDeclarationCell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f, 0, 0);
            blankDeclarationCell.setBorderWidthTop(0f);
            table.addCell(blankDeclarationCell);
        }

        // Three rows: the company mailing name across all three columns; a middle row with the
        // signature image in the centre when its file exists, or blanks otherwise; and the
        // Authorised Signatory label across all columns.
        PdfPTable signatoryTable = new PdfPTable(3);
        signatoryTable.setWidthPercentage(100f);
        Phrase authSignatoryPhrase = new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm, companyObject), ShareUtils.getTextFontSmall()));
        PdfPCell forCompanyCell = ShareUtils.addCell(authSignatoryPhrase, Element.ALIGN_CENTER, null, 20f, 0f, 0f, 5f, 0, 3);
        forCompanyCell.setBorderWidth(0f);
        signatoryTable.addCell(forCompanyCell);

        PdfPCell signatureImageCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 0f, 0f, 0f, 5f, 0, 0);
        signatureImageCell.setBorderWidthBottom(0f);
        signatureImageCell.setBorderWidthTop(0f);
        signatureImageCell.setBorderWidthRight(0f);
        signatureImageCell.setBorderWidthLeft(0f);
        signatoryTable.addCell(signatureImageCell);

        if (companyObject.realmGet$companySettings() != null
                && ImageUtils.fileExist(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()))) {
            try {
                String signatorPath = ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId());
                PdfPCell signatoryCell = ShareUtils.createImageCell(signatorPath);
                signatoryCell.setBorder(Rectangle.NO_BORDER);
                signatoryTable.addCell(signatoryCell);
            } catch (IOException e) {
                signatureImageCell.setBorderWidthRight(0f);
                signatureImageCell.setBorderWidthLeft(0f);
                signatoryTable.addCell(signatureImageCell);
                e.printStackTrace();
            }
        } else {
            signatureImageCell.setBorderWidthRight(0f);
            signatureImageCell.setBorderWidthLeft(0f);
            signatoryTable.addCell(signatureImageCell);
        }

        signatureImageCell.setBorderWidthLeft(0f);
        signatureImageCell.setBorderWidthRight(0f);
        signatoryTable.addCell(signatureImageCell);

        Phrase signatoryPhrase = new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFontSmall()));
        PdfPCell signatory = ShareUtils.addCell(signatoryPhrase, Element.ALIGN_CENTER, null, 0f, 0f, 0f, 5f, 0, 3);
        signatory.setBorderWidth(0f);
        signatoryTable.addCell(signatory);
        table.addCell(signatoryTable);
        return table;
    }

    /**
     * After the server accepts an upload, the returned entries are written locally. The share
     * sheet follows whether that write succeeds or fails, and also when the response has no
     * entries.
     */
    @Override
    public void onUploadOrderEntriesSuccess(final OrderEntryResponse response) {
        if (response != null && Utils.isNotEmpty(response.entries)) {
            presenter.insertEntries(response.entries).observe(CreateQuotationActivity.this, resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                    case ERROR:
                        showShareBottomSheet();
                        break;
                }
            });
        } else {
            showShareBottomSheet();
        }
    }

    /**
     * An upload failure still shows the share sheet, because the local save has already succeeded
     * by this point.
     */
    @Override
    public void onUploadOrderEntriesFailure(String error) {
        showShareBottomSheet();
    }

    /**
     * Builds a PDF request for the PDF and PRINT actions, with the print flag set only for PRINT;
     * any other action yields null.
     */
    private ShareRequest performShareAction() {
        ShareRequest request = new ShareRequest();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    request.printFile = true;
                }
                request.subject = "Quotation " + quotation.orderNo;
                request.extraText = getExtraText();
                request.fileName = getFileName();
                request.fileHeader = getFileHeader();
                request.elements = getElements();
                request.numbers = null;
                request.extraEmail = getExtraEmail();
                return request;
            }
        }
        return null;
    }

    /**
     * The file name is the party and the formatted date, falling back to Quotation when the party
     * is null.
     */
    private String getFileName() {
        String partyId = quotation.partyId != null ? quotation.partyId : "Quotation";
        String fileDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(quotation.date);
        return partyId + "-" + fileDate + ".pdf";
    }

    /**
     * Header, items, footer and the closing line go in that order; any exception from the table
     * builders gives null elements.
     */
    private Element[] getElements() {
        try {
            Element[] elements = new Element[]{
                    quotationPdfFormat(),
                    itemPdfFormat(quotation.items, Utils.formatCommaSeparatedDecimalNumber(context, quotation.total, false)),
                    quotationEntryFooterFormat(),
                    getFileFooter()
            };
            return elements;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getExtraText() {
        String orderNo = quotation.orderNo != null ? quotation.orderNo : "";
        String message = "Dear Sir/Madam,\n\n" +
                "Please find the attached Quotation copy of bill no: " + orderNo + " for your reference. " +
                "Please let me know if you need further details.";
        return message;
    }

    private Paragraph getFileFooter() {
        Paragraph paragraph = new Paragraph(new Phrase(new Chunk("This is a Computer Generated Document", ShareUtils.getTextFontSmall())));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        return paragraph;
    }

    /**
     * The party's contact email, or null when the customer, contact or email is missing.
     */
    private String getExtraEmail() {
        SearchRequest request = new SearchRequest();
        request.partyId = quotation.partyId;
        Customer customer = CustomerDao.getByName(realm, request);
        String partyEmail = null;
        if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
            partyEmail = customer.realmGet$contact().realmGet$email();
        }
        return partyEmail;
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(QUOTATION_ENTRY, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    /**
     * Returns null; CSV is not among the types openShareView offers.
     */
    @Override
    public ShareRequest onCsvClicked() {
        return null;
    }

    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent(QUOTATION_ENTRY, "TEXT");
        return shareData();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(QUOTATION_ENTRY, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    /**
     * Request code 55 starts the location fetch again; other results go to the open share dialog,
     * if any.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 55) {
            getLocation();
        } else if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The update counts as done only when no entry id comes back as failed, and only then is the
     * share sheet shown.
     */
    @Override
    public void onUpdateQuotationSuccess(final UpdateQuotationResponse response) {
        hideProgressBar();
        if (!Utils.isNotEmpty(response.failedEntryIds)) {
            showShareBottomSheet();
            Toast.makeText(context, "Quotation Updated Successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "There was an error updating Quotation", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateQuotationFailure(String error) {
        hideProgressBar();
        Toast.makeText(context, "There was an error updating Quotation", Toast.LENGTH_SHORT).show();
    }

    /**
     * Mock locations are refused and the user is sent to the relevant setting. Otherwise the
     * coordinates and the resolved address are stored on the entry and shown.
     */
    @Override
    public void onGetLocationSuccess(final Location location, final String rsl) {
        if (Utils.isMockLocation(location)) {
            Utils.intentToMockLocationSetting(this, "You have to disable mock location." +
                    "(Settings -> Develop Options -> Select nothing in mock location app)");
        } else {
            initializeEntryLocationIfNull();
            quotation.entryLocation.realmSet$latitude(location.getLatitude());
            quotation.entryLocation.realmSet$longitude(location.getLongitude());
            quotation.entryLocation.realmSet$address(rsl);
            setUserDetail(rsl);
        }
    }

    /**
     * Only error code 503 adds the internet toast. Any failure stores the location error text on
     * the entry and shows it.
     */
    @Override
    public void onGetLocationFailed(final int errorCode, final String errorStr, final int locationAlert) {
        if (503 == errorCode) {
            Toast.makeText(context, "Please connect to internet for fetching Location", Toast.LENGTH_LONG).show();
        }
        initializeEntryLocationIfNull();
        quotation.entryLocation.realmSet$errorWarning(getResources().getString(R.string.location_error));
        setUserDetail(quotation.entryLocation.realmGet$errorWarning());
    }

    /**
     * Adds a ledger row from the sheet. A parsable percentage replaces the row's tax with an
     * amount from Utils.getAdditionalLedgerAmount based on netAmount. The name is recorded as
     * added and removed from the candidates. Item charges and totals are rebuilt before the ledger
     * rows are added, and the new total is shown and stored.
     */
    @Override
    public void onAddLedgerButtonClicked(LedgerTax ledgerTax) {

        Analytics.logEvent("LedgerDetailSaved", "Type", "Quotation");
        if (Utils.getDoubleFromString(nf, ledgerTax.taxPercentage) != null) {
            ledgerTax.tax = String.valueOf(Utils.getAdditionalLedgerAmount(context, ledgerTax, nf, netAmount));
        }
        addedTaxLedgerList.add(ledgerTax.ledger);
        ledgerTaxes.add(ledgerTax);
        if (Utils.isNotEmpty(taxLedgersSet)) {
            taxLedgersSet.remove(ledgerTax.ledger);
        }
        calculateGrossTotalWithoutLedgers();
        totalAmount = Utils.addLedgerTaxesToVoucherTotal(context, nf, totalAmount, netAmount, ledgerTaxes);
        grossTotalView.setTextAmount(totalAmount);
        quotation.total = totalAmount;
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);
    }

    /**
     * Rebuilds quotation.charges from item taxes alone and sets totalAmount to item amounts plus
     * those taxes, rounded. For example, an item of 100 with CGST 9 and SGST 9 and an item of 200
     * with CGST 18 give charges CGST 27 and SGST 9 and a total of 336. Keys prefer the tax ledger
     * name over the type, as in setView, and each key is removed from the candidate ledger names.
     */
    private void calculateGrossTotalWithoutLedgers() {
        final Map<String, Double> hashMap = new LinkedHashMap<>();
        double amt = 0;
        if (Utils.isNotEmpty(quotation.items)) {
            for (final ItemEntry entry : quotation.items) {
                amt += entry.realmGet$amount();
                if (Utils.isNotEmpty(entry.realmGet$taxes())) {
                    for (final TaxEntry taxEntry : entry.realmGet$taxes()) {
                        String key = taxEntry.realmGet$type();
                        if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger()))
                            key = taxEntry.realmGet$taxLedger();

                        Double val = hashMap.get(key);
                        if (val == null) {
                            val = 0.0;
                        }
                        hashMap.put(key, val + taxEntry.realmGet$taxAmount());
                    }
                }
            }
        }
        // Charges are replaced rather than appended, so added-ledger charges from an earlier save
        // attempt are dropped here.
        quotation.charges = new RealmList<>();
        for (Map.Entry<String, Double> entry : hashMap.entrySet()) {
            amt += entry.getValue();
            final ChargeEntry charge = new ChargeEntry();
            charge.realmSet$type(entry.getKey());
            charge.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, entry.getValue()));
            quotation.charges.add(charge);
            if (taxLedgersSet == null) {
                createTaxLedgersList();
            }
            taxLedgersSet.remove(entry.getKey());
        }
        totalAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, amt);
    }

    /**
     * Stores the saved dispatch detail and refreshes the section labels.
     */
    @Override
    public void onDispatchDetailSaveButtonClicked(DispatchDetail dispatchDetail) {
        Analytics.logEvent("DispatchDetailSaved", "Type", "Quotation");
        quotation.dispatchDetail = dispatchDetail;
        checkAdditionalDetails();
    }

    /**
     * Stores the saved order detail and refreshes the section labels.
     */
    @Override
    public void onOrderDetailSaveButtonClicked(OrderDetail orderDetail) {
        quotation.orderDetail = orderDetail;
        checkAdditionalDetails();
    }

    /**
     * The sheet passes the consignee before the buyer.
     */
    @Override
    public void onBuyerConsigneeSaveButtonClicked(BuyerConsigneeDetail consigneeDetail, BuyerConsigneeDetail buyerDetail) {
        Analytics.logEvent("BuyerDetailSaved", "Type", "Quotation");
        quotation.consigneeDetail = consigneeDetail;
        quotation.buyerDetail = buyerDetail;
        checkAdditionalDetails();
    }

    /**
     * Cancel only refreshes the labels; the stored details are unchanged.
     */
    @Override
    public void onCancelButtonClicked() {
        checkAdditionalDetails();
    }

    /**
     * Removes the row and its name, returns the name to the candidates so it can be added again,
     * then rebuilds the totals and shows the new total.
     */
    private void deleteLedgerTax(LedgerTax ledgerTax) {
        if (Utils.isNotEmpty(addedTaxLedgerList)) {
            addedTaxLedgerList.remove(ledgerTax.ledger);
        }
        if (Utils.isNotEmpty(ledgerTaxes)) {
            ledgerTaxes.remove(ledgerTax);
        }
        if (taxLedgersSet != null) {
            taxLedgersSet.add(ledgerTax.ledger);
        }
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);
        addCharges();
        quotation.total = totalAmount;
        grossTotalView.setTextAmount(totalAmount);
    }

    private void deleteTaxLedgerConfirmation(LedgerTax ledgerTax) {
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setMessage("Do you want to remove this tax ledger?")
                    .setTitle("Are you sure?")
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        if (Utils.isActivityRunning(CreateQuotationActivity.this)) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("Yes", (dialog, which) -> {
                        if (Utils.isActivityRunning(CreateQuotationActivity.this)) {
                            dialog.dismiss();
                        }
                        deleteLedgerTax(ledgerTax);
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Added ledgers can't be removed while editing a saved quotation.
     */
    @Override
    public void onLedgerDeleteClick(LedgerTax ledgerTaxObject) {
        if (!"quotation_update".equalsIgnoreCase(operation)) {
            deleteTaxLedgerConfirmation(ledgerTaxObject);
        } else {
            Toast.makeText(context, "You can not delete any ledger", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Result of the fast-mode item sheet: removes or replaces the item at index, then rebuilds
     * charges and totals, copies the form into the model and redraws. The list is left unchanged
     * when itemEntry is null or the list is empty, but the recompute still runs.
     */
    @Override
    public void onUpdateClicked(ItemEntry itemEntry, boolean isDeleted, int index) {
        allowBackPress = false;
        if (itemEntry != null && Utils.isNotEmpty(quotation.items)) {
            if (isDeleted) {
                quotation.items.remove(index);
            } else {
                quotation.items.set(index, itemEntry);
            }
            elveZaItemEntryDetailView.setAdapter(quotation.items, realm, operation);
        }
        handleItemListUpdate();
        setQuotationData();
        setView();
    }

    /**
     * isSavingEntry follows the progress bar, so back is blocked exactly while it shows.
     */
    private void showProgressBar() {
        isSavingEntry = true;
        if (bizProgressBar != null) {
            bizProgressBar.show();
        }
    }

    private void hideProgressBar() {
        isSavingEntry = false;
        if (bizProgressBar != null) {
            bizProgressBar.hide();
        }
    }

    /**
     * Moves focus after a valid cost centre pick, or stores the picked price level and moves focus
     * on; it returns null in both cases.
     */
    @Override
    public AutoCompleteItemDetail onItemSelect(ListAdapter listAdapter, AutoCompleteItemDetail autoCompleteItemDetail, int selectedPosition) {
        if (DataEntrySetting.isCostCenterEnabled(companyObject) && listAdapter == costCenterListView.getAdapter() && costCenterListView.isSelectedItemValid()) {
            quotationNoView.requestFocus();
        } else if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && listAdapter == priceLevelView.getAdapter() && priceLevelView.isSelectedItemValid()) {
            priceLevel = priceLevelView.getText();
            elveZaLedgerEntryView.requestFocus();
        }
        return null;
    }

    /**
     * Header text for the PDF request, followed by blank lines.
     */
    private String getFileHeader() {
        return "Quotation" + "\n " + "\n";
    }
}
