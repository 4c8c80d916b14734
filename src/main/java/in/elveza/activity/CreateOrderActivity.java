/*
 * Runs the order entry screen for sales and purchase orders. The user picks a party ledger and
 * voucher settings, adds items through a child screen or a fast-mode dialog, and attaches extra
 * ledgers; the result is saved as an OrderEntry. The mutable order object is the state every
 * handler reads and writes, together with totalAmount, netAmount, ledgerTaxes, addedTaxLedgerList
 * and taxLedgersSet, which hold the running totals and the ledger choices. After items change, the
 * code runs handleItemListUpdate, then setOrderData, then setView, so charges, totals and the
 * summary are rebuilt from the items. Saving goes isValid, setOrderData, saveAdditionalTaxLedgers,
 * a stored-entry lookup and insertEntry; when online it then uploads through ElveZaServicev2, and
 * it ends at the share sheet. The same screen also builds the text share, the A4 PDF tables and
 * the thermal-printer layout.
 */
package in.elveza.activity;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.itextpdf.text.Rectangle;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.OrderDao;
import in.elveza.enums.Status;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.OrderSettings;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.presenters.DataEntryPresenter;
import in.elveza.presenters.OrderEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaBuyerConsigneeEntryDetailView;
import in.elveza.view.ElveZaDespatchEntryDetailView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaOrderEntryDetailView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;
import in.elveza.view.LocationManager;
import in.elveza.view.ShareView;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.norritro.androidcore.util.UIUtils;
import in.elveza.core.Constants;
import in.elveza.dao.OutstandingDao;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.view.BadgeDrawable;
import java.util.Collection;
import android.view.ViewGroup;
import butterknife.OnClick;
import in.elveza.dao.CostCentreDao;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Event;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.realm.TaxEntry;
import io.realm.RealmList;
import java.util.Collections;
import java.util.LinkedHashMap;
import org.joda.time.DateTime;
import android.graphics.Color;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.pojo.realm.VoucherType;
import androidx.appcompat.app.AlertDialog;
import com.norritro.androidcore.util.NetworkUtils;
import in.elveza.request.OrderEntryRequest;
import java.util.HashSet;
import android.text.SpannableString;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import in.elveza.ShareRequest;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import java.io.File;
import android.util.Pair;
import in.elveza.pojo.realm.StringItem;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.UnitDao;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Unit;
import com.itextpdf.text.Paragraph;
import in.elveza.dao.CompanyDao;
import in.elveza.pojo.ChargeThermalPrinter;
import in.elveza.pojo.ItemThermalPrinter;
import in.elveza.pojo.TableInfo;
import in.elveza.pojo.ThermalPrinter;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.ThermalPrinterPdfUtils;
import in.elveza.utils.TimeUtils;
import java.io.IOException;
import org.joda.time.base.BaseDateTime;
import android.location.Location;
import com.itextpdf.text.PageSize;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.request.OrderEntryResponse;
import android.widget.ListAdapter;
import in.elveza.fragment.ElveZaSelectionBottomSheet;

/**
 * Order entry screen for creating, cloning and updating an order. The "operation" extra picks the
 * mode: "order_add" (the default when absent), "order_clone" or "order_update".
 *
 * Screen for creating and viewing an order. The operation "order_update" makes it view-only: share
 * and clone menus, no save button, no location capture, and detail sections labelled View instead
 * of Edit. The many listener interfaces let the activity receive the callbacks of its sheets,
 * adapters and share dialog.
 *
 * Screen for creating a sales or purchase order. It checks the ledger and price list before items
 * are added, and rebuilds the tax and charge summary from the order's items.
 *
 * Screen for adding, updating and cloning an order entry; the operation string read elsewhere
 * ("order_add", "order_update", "order_clone", "order_delete") picks the branch in most handlers
 * below.
 *
 * Screen for creating an order. The listeners it implements are callbacks from its adapters,
 * bottom sheets, upload service and location receiver; order holds the charges that itemPdfFormat
 * prints below the items.
 */
public class CreateOrderActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.UploadOrderEntriesCallback, ShareView.OnSharePrintClicked,  LocationReceiver.OnGetLocation, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CustomizeBottomSheet.OnButtonClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener,TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {

    private static final String CREATE_ORDER = "create_order";

    /**
     * Made visible once the current user's voucher count loads in checkForOptionalEntry; for
     * order_update that method hides it outright.
     */
    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Account ledger picker. Visible only when the per-company add-account-ledger setting is on;
     * it then lists the ledgers of the Sales Accounts group, or of Purchase Accounts when type is
     * Purchase Order.
     */
    @BindView(R.id.account_ledger)
    public ElveZaAutoCompleteTextView ledgerAccountType;

    @BindView(R.id.date_input_layout)
    public TextInputLayout dateInputLayout;

    /**
     * Tapping it opens the date picker for orderDate. The text is only a display; orderDate holds
     * the value that setOrderData writes into the order.
     */
    @BindView(R.id.date_txt)
    public EditText dateText;

    @BindView(R.id.due_date_input_layout)
    public TextInputLayout dueDateInputLayout;

    /**
     * Display of dueOn. setDueDate fills it with the order date whenever the due date would fall
     * before it, and a save is rejected while this text is empty.
     */
    @BindView(R.id.due_date_txt)
    public EditText dueDateText;

    /**
     * Shown when order numbering is enabled for the company; setPrimaryData also shows it for a
     * loaded order that already has an orderNo.
     */
    @BindView(R.id.order_no_layout)
    public RelativeLayout orderNoLayout;

    @BindView(R.id.order_no_input_layout)
    public TextInputLayout orderNoInputLayout;

    /**
     * Order number typed by the user. setOrderData copies it into order.orderNo and falls back to
     * the voucher number when this is empty.
     */
    @BindView(R.id.order_no)
    public EditText orderNoView;

    /**
     * Voucher type picker. formatVoucherTypeList puts the chosen or default custom type first,
     * followed by the child types of type.
     */
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;

    /**
     * Voucher class picker, visible only when both the voucher type and the voucher class settings
     * are on. Its first entry is always Not Applicable, and picking that clears
     * order.voucherClassName.
     */
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;

    /**
     * Party ledger picker. A valid selection from its list is needed before items can be added or
     * edited and before a save passes; the detail sheets and the extra ledger sheet only need
     * non-empty text.
     */
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;

    /**
     * Credit limit note. It is set only for a Sales Order when the credit limit restriction is on
     * and the party's limit is above zero.
     */
    @BindView(R.id.ledger_credit_limit)
    public TextView ledgerCreditLimit;

    /**
     * Item list. Each change to order.items is pushed back into it through setAdapter, together
     * with the realm and the operation string.
     */
    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;

    /**
     * Cost centre picker. Visible when cost centres are enabled in add mode, or when a loaded
     * order carries a cost centre name; setOrderData copies its text into order.costCenterName on
     * every call.
     */
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;

    /**
     * Shows ledgerTaxes, the extra ledgers added on top of the item taxes. handleGetOrderResponse
     * hides it in view mode.
     */
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;

    @BindView(R.id.biz_order_entry_view)
    public ElveZaOrderEntryDetailView elveZaOrderEntryDetailView;

    @BindView(R.id.biz_despatch_entry_view)
    public ElveZaDespatchEntryDetailView elveZaDespatchEntryDetailView;

    /**
     * Summary block, shown by setView only while order.items is non-empty.
     */
    @BindView(R.id.summary_container)
    public LinearLayout summaryLayout;

    /**
     * Item amounts plus extra ledger amounts, from getSummaryNetTotal; item taxes are not part of
     * this figure.
     */
    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    /**
     * Tells a non-admin whether this entry will be saved as optional or regular; admins get the
     * checkbox instead.
     */
    @BindView(R.id.optional_message)
    public TextView optionalMessage;

    @BindView(R.id.optional_entry_admin)
    public RelativeLayout optionalEntryAdmin;

    /**
     * Admin-only switch for order.isOptional; onCheckedChanged writes each new state back to the
     * order.
     */
    @BindView(R.id.make_optional)
    public CheckBox makeOptionalCheckBox;

    @BindView(R.id.optional_entry_non_admin)
    public RelativeLayout optionalEntryNonAdmin;

    @BindView(R.id.biz_buyer_consignee_view)
    public ElveZaBuyerConsigneeEntryDetailView elveZaBuyerConsigneeEntryDetailView;

    /**
     * Not bound by ButterKnife. The Injector call in onCreate fills it, and
     * actionOnMailSuccessOrFailure uses it to upload the saved entry.
     */
    public ElveZaServicev2 elveZaServiceV2;
    @BindView(R.id.voucher_no_layout)
    public RelativeLayout voucherNoLayout;

    @BindView(R.id.voucher_no_input_layout)
    public TextInputLayout voucherNoInputLayout;

    /**
     * Voucher number. A text watcher set in onCreate re-checks it for duplicates on each change
     * while preventDuplicate is true.
     */
    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView ;

    @BindView(R.id.info_message)
    public TextView infoMessage;

    /**
     * Shown by checkAndEnabledVoucherNo when the voucher number field is locked and the order has
     * no custom id to display.
     */
    @BindView(R.id.warning)
    public TextView warning;

    /**
     * Hidden in view mode, and by createOrderEntry after a successful insert while the upload
     * runs.
     */
    @BindView(R.id.save)
    public Button btnSave;

    @BindView(R.id.comments_layout)
    public LinearLayout commentsLayout;

    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;

    /**
     * setView clears it and refills it with one row per item tax key and one per charge not
     * already listed.
     */
    @BindView(R.id.vat_round_off_layout)
    public LinearLayout vatRoundOffLayout;

    /**
     * Narration box. setView prefills it from order.narration or from the order's event comments,
     * and setOrderData copies its text back.
     */
    @BindView(R.id.add_narration)
    public EditText narrationInputView;

    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;

    /**
     * Price list picker, used only when the item rate setting is Price List. setPriceLevel hides
     * it when the party has no price lists or the type is not Sales Order.
     */
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;

    /**
     * Request codes for the item screens. onActivityResult also handles request 444, which
     * re-requests the location.
     */
    public static final int ADD_ITEM = 111;
    public static final int UPDATE_ITEM = 222;

    /**
     * Starts empty for add. Clone replaces it with the "cloneOrder" extra, and update hands the
     * loaded entry to handleGetOrderResponse.
     *
     * Starts as an empty entry. handleGetOrderResponse may replace it with null, so most readers
     * check order for null first.
     *
     * Starts as an empty entry, so the null checks on order further down only matter if it is
     * replaced later.
     *
     * A fresh OrderEntry is created up front, so the order is never null inside this activity.
     */
    private OrderEntry order = new OrderEntry();
    /**
     * Signed-in user. Supplies the id for the voucher count query, the user id and name stamped on
     * new entries, and the Created by narration line.
     */
    private User currentUser;
    /**
     * Party ledger found by the name in ledgerNameTxt. It is the source of the address, GSTIN,
     * credit limit and contact lines for the order and its PDF, and it is null when the typed name
     * matches no ledger.
     */
    private Customer partyLedger;
    /**
     * Voucher class object chosen in onItemSelect and passed to the item screens; a new voucher
     * type selection resets it to null.
     */
    private VoucherClass voucherClass;
    /**
     * Share dialog from performShareOrder, kept so that the print size callbacks and permission
     * results can be forwarded to it.
     */
    private ShareView dialogFrag;
    /**
     * Mode string from the intent. Handlers compare it to choose between add, clone, update and
     * delete behaviour.
     */
    private String operation;
    /**
     * Current company. onResume re-reads it, and most settings are read through its company id.
     */
    private CompanyObject companyObject;
    /**
     * Voucher type name currently chosen. It stays empty until handleViewBasedOnSettings or a
     * voucher type selection sets it; where it is needed and empty, getCustomTypeName resolves a
     * default.
     */
    private String customType;
    /**
     * The customType value that checkAndEnabledVoucherNo last handled. A different value on the
     * next call clears the typed voucher number outside view mode.
     */
    private String numberedVoucherType;
    /**
     * Clone menu icon, kept so its badge can be cleared once the clone item is tapped.
     */
    private LayerDrawable iconClone;
    /**
     * Page size chosen in the print sheet. The thermal layout replaces it with a page of the same
     * width whose height fits the content.
     */
    private Rectangle pageSize;
    /**
     * Opened in onCreate and closed in onDestroy; every DAO lookup on this screen uses it.
     */
    private Realm realm;
    /**
     * Running order total: items plus item taxes, then extra ledgers. addCharges and
     * onAddLedgerButtonClicked recompute it, and it is copied into order.total.
     */
    private double totalAmount = 0;
    /**
     * Defaults to the moment the activity is built and is shown in dateText during onCreate.
     *
     * Defaults to the moment the screen is built. setPrimaryData overwrites it with the loaded
     * order's date.
     *
     * The order date defaults to the moment the activity object is built. currentDate below is
     * fixed at that same time and is not updated when orderDate changes.
     *
     * Defaults to the current time until a date is picked.
     */
    private long orderDate = System.currentTimeMillis();
    /**
     * Zero means no due date. setPrimaryData only writes the due date field when this is above
     * zero.
     *
     * 0 means no due date was picked; see setOrderData.
     */
    private long dueOn = 0;
    /**
     * Becomes false once items are added, edited or removed. Back and home then ask whether to
     * save or discard instead of closing.
     */
    private boolean allowBackPress = true;
    /**
     * Last share choice, PDF or PRINT. performShareAction builds a request only for these two
     * values and returns null otherwise.
     */
    private String sharePrintAction = "";
    /**
     * Order kind from the intent. Any value other than Purchase Order picks the sales ledger
     * group. Credit limits, price lists, the logo and the declaration apply only to Sales Order.
     */
    private String type = "Sales Order";
    /**
     * Names already in the party list. setAdapterData uses it to skip duplicates and to check that
     * order.partyId is a known ledger.
     */
    private List<String> customerNames = new ArrayList<>();
    /**
     * Filled by formatVoucherTypeList and fed to the voucher type picker.
     */
    private List<String> voucherTypeList = new ArrayList<>();
    /**
     * Tax ledger names still offered in the add-ledger sheet. It stays null until
     * createTaxLedgersList builds it. Names leave it when an item tax or an extra ledger uses
     * them, and return when a ledger is deleted.
     */
    private Set<String> taxLedgersSet;

    /**
     * Read only when voucher types are allowed, so it stays false otherwise.
     */
    private boolean voucherClassSetting;
    private boolean voucherTypeSetting;
    /**
     * Async query of the ledgers allowed for data entry. Its change listener, onChange, fills the
     * party list.
     */
    private RealmResults<Customer> results;
    /**
     * True when the chosen voucher type prevents duplicates. The voucher number is then required
     * and is checked against stored orders.
     */
    private boolean preventDuplicate = false;
    /**
     * Result of the last duplicate check run by the voucher number watcher. isValid reads this
     * flag and does not query again.
     */
    private boolean isVoucherNoExist;
    /**
     * Admin role for this company. It widens the ledger groups offered and switches the
     * optional-entry UI to the checkbox.
     */
    private boolean isAdmin;

    /**
     * Party's outstanding receivable. setDefaultPartyData computes it only for a Sales Order under
     * credit limit restriction with a positive limit; otherwise it is not recomputed.
     */
    private double totalOutstandingAmount = 0;
    /**
     * Entry store for this company; every read and write of an OrderEntry on this screen goes
     * through it.
     */
    private OrderEntryPresenter presenter = null;
    /**
     * True while the save progress bar is up, and onBackPressed does nothing during that time.
     */
    private boolean isSavingEntry = false;
    /**
     * Fixed when the activity is built and handed to the date picker.
     */
    private final long currentDate = System.currentTimeMillis();
    /**
     * Price list name for the items. It is reset to empty before each item screen opens and is set
     * only from a valid selection.
     */
    private String priceLevel;
    /**
     * Per-company switch read from local config. It turns on the account ledger picker and the
     * check of its value on save.
     */
    private boolean addAccountLedgerName;
    /**
     * A linked set keeps insertion order and holds each tax ledger name once.
     *
     * Insertion-ordered, so ledgers keep the order in which they were added.
     *
     * A LinkedHashSet keeps each ledger name once and in the order it was added.
     *
     * Keeps insertion order and ignores a ledger added twice.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    /**
     * Extra ledgers added through the ledger sheet or restored from a clone. Each holds its amount
     * as text in tax and, when one was given, a percentage in taxPercentage.
     */
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    /**
     * Created on first use in getLocation.
     */
    private LocationManager locationManager;
    /**
     * Account ledger names shown in ledgerAccountType; refilled only when the group query returns
     * ledgers.
     */
    private final List<String> salesPurchaseAccountsList = new ArrayList<>();
    /**
     * Uses the device's default locale, so grouping and decimal separators follow the phone
     * settings.
     *
     * Uses the device locale both for parsing entered tax values and for rounding totals.
     *
     * Amounts are parsed and formatted in the device locale.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    /**
     * Set by OnAddMoreItem so that OnAddItem skips its own analytics event; cleared once the item
     * screen has been started.
     */
    private boolean addMoreItemTop = false;

    /**
     * Analytics counters only: taps on the top Add More button, and Add Item taps made while items
     * already exist.
     */
    private int addMoreItemTopCount = 0;
    private int addMoreItemHomeCount = 0;
    /**
     * International subscription. The PDFs then show TRN text instead of the GSTIN and state code
     * lines.
     */
    private boolean isInternational = false;
    /**
     * Voucher classes last loaded for the chosen type; onItemSelect searches it for the picked
     * class name.
     */
    private List<VoucherClass> voucherClasses;
    /**
     * Sum of item amounts without taxes, recomputed in setView. Percentage ledgers are applied to
     * this value.
     */
    public double netAmount = 0;
    /**
     * Cleared after the first location request, so coming back to the screen does not ask again.
     */
    private boolean shouldFetchLocation = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order);
        // Must follow setContentView, because the bindings look up views in the inflated layout.
        // Injection comes after, so elveZaServiceV2 and the other injected fields exist before
        // any listener below fires.
        ButterKnife.bind(this);
        Injector.getComponent().inject(this);
        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Read before the company check. It later supplies the user id for the voucher count query
        // and the values stamped on new entries.
        currentUser = User.getCurrentUser(context);
        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderDate));
        // The realm is opened even when the company check below returns early, and onDestroy
        // closes it in either case.
        realm = RealmUtils.getCurrentRealm();
        companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject == null) {
            // Every later step reads companyObject, so without a current company the user is sent
            // back to company selection.
            Utils.resetToCompanyScreen(this);
            return;
        }
        isInternational = Utils.isInternationalSubscription(context);

        // The presenter and several local settings are keyed by company id, so they can only be
        // created after the company check.
        presenter = new OrderEntryPresenter(context, companyObject.realmGet$companyId());
        addAccountLedgerName = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_account_ledger_name", false);
        operation = getIntent().getStringExtra("operation");
        String from = getIntent().getStringExtra("from");
        if (operation == null)
            operation = "order_add";

        // The welcome wizard opens until its local flag is set; this screen only reads the flag.
        if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false))
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));

        if (OrderSettings.isOrderNumberEnabled(companyObject))
            orderNoLayout.setVisibility(View.VISIBLE);
        else
            orderNoLayout.setVisibility(View.GONE);

        // Focuses the ledger field and shows the keyboard. View mode reverses this with
        // setEnabled(false) once the mode is known below.
        setEnabled(true);

        type = getIntent().getStringExtra("type");
        if (!Utils.isNotEmpty(type)) type = "Sales Order";
        // Without data entry permission for this type the screen closes and the user is sent to
        // the main screen with a message.
        if (!Utils.isDataEntryPermitted(context, type)) {
            Utils.resetToMainActivity(context, "No permission to view or create " + type);
            finish();
            return;
        }

        elveZaItemEntryDetailView.setOrderItemClickListener(this);
        elveZaLedgerEntryView.setOnLedgerDeleteClick(this);

        isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
        // Admins get a wider set of ledger groups. When the query returns null, setAdapterData
        // builds the party list from bank, cash and branch ledgers alone.
        results = CustomerDao.getAllByGroupsAsync(realm, context, Customer.getGroupsForDataEntry(isAdmin));
        if (results != null)
            results.addChangeListener(this);
        else {
            if (customerNames == null)
                customerNames = new ArrayList<>();

            customerNames.clear();
            setAdapterData(new ArrayList<>());
        }

        Map<String, Object> params = new HashMap<>();
        params.put("Type", type);
        params.put("Source", from);
        Analytics.logEvent("DataEntryByVoucherType", params);

        // View mode loads the stored entry asynchronously. Both SUCCESS and ERROR pass the data,
        // possibly null, to handleGetOrderResponse, which closes the screen on null; each such
        // emission rebuilds the views again. LOADING only sets the title.
        if ("order_update".equalsIgnoreCase(operation)) {
            setEnabled(false);
            String orderId = getIntent().getStringExtra("orderId");
            presenter.getEntry(orderId).observe(this, listResource -> {
                switch (listResource.getStatus()) {
                    case SUCCESS:
                    case ERROR:
                        OrderEntry order1 = listResource.getData();
                        handleGetOrderResponse(order1);
                        break;

                    case LOADING:
                        toolbar.setTitle(type + " Details");
                        break;
                }
            });
        } else if ("order_clone".equals(operation)) {
            // Clone mode: the parceled order from cloneOrder replaces the empty one.
            // createTaxLedgersList(true) then turns its charges that are not item tax ledgers back
            // into extra ledgers so the totals include them.
            order = getIntent().getParcelableExtra("cloneOrder");
            toolbar.setTitle("Create " + type);
            setPrimaryData();
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)))
                setPriceLevel();

            createTaxLedgersList(true);
            elveZaLedgerEntryView.setVisibility(View.VISIBLE);
        } else {
            // Plain add: only the cost centre visibility and the title depend on the mode here,
            // and the data views come from showData below.
            if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
                costCenterListView.setVisibility(View.VISIBLE);
            } else {
                costCenterListView.setVisibility(View.GONE);
            }
            toolbar.setTitle("Create " + type);
            elveZaLedgerEntryView.setVisibility(View.VISIBLE);
        }

        // Add and clone only. Party, voucher and item views come from showData, and the optional
        // flag starts from the company setting; admins get the checkbox, others a fixed message.
        if (!"order_update".equalsIgnoreCase(operation)) {
            showData();

            order.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
            if (isAdmin) {
                makeOptionalCheckBox.setOnCheckedChangeListener(this);
                makeOptionalCheckBox.setChecked(order.isOptional);

                optionalEntryNonAdmin.setVisibility(View.GONE);
                optionalEntryAdmin.setVisibility(View.VISIBLE);
            } else {
                optionalMessage.setText(getString(order.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));

                optionalEntryAdmin.setVisibility(View.GONE);
                optionalEntryNonAdmin.setVisibility(View.VISIBLE);
            }
        }
        Analytics.logEvent("data_entry", "Type", type);
        checkForOptionalEntry();
        // Keeps focus on the ledger until a valid party is chosen.
        if (!ledgerNameTxt.isSelectedItemValid()) {
            ledgerNameTxt.requestFocus();
        }

        // Fresh transaction id for new and cloned entries. The lookup by this id in
        // createUpdateOrder must fail before the entry is inserted.
        if ("order_add".equalsIgnoreCase(operation) || "order_clone".equalsIgnoreCase(operation))
            order._id = Utils.createTransactionID();
        voucherNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = Utils.getStringFromEditText(voucherNoView);
                if (preventDuplicate && Utils.isNotEmpty(text)) {
                    isVoucherNoExist = checkIfVoucherNoExist(text);
                    if (isVoucherNoExist) {
                        voucherNoInputLayout.setError("Voucher No. already exist.");
                        voucherNoInputLayout.setErrorEnabled(true);
                    } else {
                        voucherNoInputLayout.setErrorEnabled(false);
                    }
                } else {
                    isVoucherNoExist = false;
                    voucherNoInputLayout.setErrorEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Duplicate check against stored orders. A match needs the same customId and the same custom
     * type, taken from customType or, when that is empty, from getCustomTypeName. Any non-empty
     * result counts as a duplicate.
     */
    private boolean checkIfVoucherNoExist(final String text) {
        SearchRequest request = new SearchRequest();
        request.customId = text;
        request.customType = Utils.isNotEmpty(customType) ? customType : getCustomTypeName();
        RealmResults<in.elveza.pojo.realm.Order> entry = OrderDao.getOrderByCustomId(realm, request);
        return Utils.isNotEmpty(entry);
    }

    /**
     * Fills the voucher, party, price list, summary, detail and item views from order. onCreate
     * calls it for add and clone; handleGetOrderResponse calls it in view mode after
     * setPrimaryData.
     */
    private void showData() {
        voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
        if (voucherTypeSetting) {
            voucherClassSetting = DataEntrySetting.allowVoucherClass(companyObject);
        }
        if (voucherTypeSetting) {
            formatVoucherTypeList();
            setAdapter(voucherTypeList, voucherType, 0);
        } else {
            voucherType.setVisibility(View.GONE);
        }
        if (voucherTypeSetting && voucherClassSetting) {
            ViewExtensionsKt.visible(voucherClassAutoComplete);
            if (!"order_update".equalsIgnoreCase(operation)) {
                // Classes are loaded for whatever type the voucher type view currently shows. View
                // mode skips this and keeps the class name that setPrimaryData wrote.
                getVoucherClass(voucherType.getText());
            }
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }

        // Numbering decides whether the voucher number is required, optional or locked.
        getNumberingMethod();
        // New and cloned entries are marked as data version 3; a loaded entry keeps its own
        // version.
        if (!"order_update".equalsIgnoreCase(operation))
            order.dataVersion = 3;
        // A partyId extra preselects the ledger and applies the price lists and the due date at
        // once. Otherwise the order's own party, set for clone and view, is looked up.
        String partyId = getIntent().getStringExtra("partyId");
        SearchRequest request = new SearchRequest();
        if (Utils.isNotEmpty(partyId)) {
            order.partyId = partyId;
            request.partyId = partyId;
            ledgerNameTxt.setText(partyId);
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)))
                setPriceLevel();
            setDueDate();
        } else {
            request.partyId = order.partyId;
        }
        // Lookup is by ledger name. A null result leaves partyLedger null and skips the party
        // defaults.
        partyLedger = CustomerDao.getByName(realm, request);

        if (partyLedger != null)
            setDefaultPartyData();

        priceLevel = order.priceLevel;
        if (Utils.isNotEmpty(priceLevel))
            priceLevelView.setText(priceLevel);

        setView();
        checkAdditionalDetails();
        elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);
    }

    /**
     * Reads the saved-setting flag once, before the async count arrives. For the current user's
     * first voucher, when the optional setting was never saved, the setting sheet opens;
     * non-admins get it with entry location enabled. The form becomes visible only on a SUCCESS
     * result.
     */
    private void checkForOptionalEntry() {
        boolean isOptionalSettingSaved = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_optional_entry_setting_saved", false);
        if (!"order_update".equalsIgnoreCase(operation)) {
            new DataEntryPresenter(context, companyObject.realmGet$companyId()).getVoucherCreatedCount(currentUser.id).observe(this, listResource -> {
                if (listResource.getStatus() == Status.SUCCESS) {
                    int voucherCount = (listResource.getData() != null) ? listResource.getData().intValue() : 0;
                    order.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
                    rootLayout.setVisibility(View.VISIBLE);
                    if (voucherCount == 0 && !isOptionalSettingSaved) {
                        openOptionalSettingBottomSheet(!isAdmin);
                    }
                }
            });
        } else {
            rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the order's stored user name, the current user's name, the view-only flag and the
     * location text to the shared helper that fills the user detail row.
     */
    private void setUserDetail(final String location) {
        Utils.setUserDetail(order.userName, currentUser.userName, "order_update".equalsIgnoreCase(operation), location, elveZaUserDetailView);
    }

    /**
     * Showing a fragment after the state has been saved throws IllegalStateException, so the sheet
     * opens only while the activity runs and its state is not saved. The listener is attached
     * after show; callbacks arrive later.
     */
    private void openOptionalSettingBottomSheet(boolean isEntryLocationEnabled) {
        if (Utils.isActivityRunning(this) && !getSupportFragmentManager().isStateSaved()) {
            OptionalEntrySettingBottomSheet optionalEntrySettingBottomSheet = OptionalEntrySettingBottomSheet.getInstance(isEntryLocationEnabled);
            optionalEntrySettingBottomSheet.show(getSupportFragmentManager(), CreateOrderActivity.class.getName());
            optionalEntrySettingBottomSheet.setListener(this);
        }
    }

    /**
     * Result of the view-mode load. The field order is replaced even with null, and the null
     * branch handles that by closing the screen.
     */
    private void handleGetOrderResponse(final OrderEntry orderEntry) {
        this.order = orderEntry;
        if (this.order == null) {
            Toast.makeText(context, "Cannot find order to edit", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            setPrimaryData();
            showData();
            // Extra ledgers cannot be added or changed in view mode, so their list is hidden.
            elveZaLedgerEntryView.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps each name as an AutoCompleteItemDetail. A null or empty collection leaves the view's
     * adapter and visibility as they were, but the item click listener is still set. The third
     * argument goes unchanged to the view's own setAdapter.
     */
    private void setAdapter(final Collection<String> names, final ElveZaAutoCompleteTextView autoCompleteTextView, final int width) {
        if (Utils.isNotEmpty(names)) {
            ArrayList<AutoCompleteItemDetail> itemNameList = new ArrayList<>();
            for (String name : names) {
                AutoCompleteItemDetail autoCompleteItemDetail = new AutoCompleteItemDetail();
                autoCompleteItemDetail.name = name;
                itemNameList.add(autoCompleteItemDetail);
            }
            autoCompleteTextView.setAdapter(itemNameList, width);
            autoCompleteTextView.setVisibility(View.VISIBLE);
        }
        autoCompleteTextView.setItemClickListener(this);
    }

    /**
     * Labels the order, dispatch and buyer/consignee sections: Add when the detail is empty, Edit
     * when it is present and editable, View when it is present in view mode. The buyer section
     * counts as present when either buyer or consignee detail is filled.
     */
    private void checkAdditionalDetails() {
        if (order != null) {
            final boolean isViewOnly = "order_update".equalsIgnoreCase(operation);

            // Local label that shadows the operation field inside this method.
            String operation;
            OrderDetail orderDetail = order.orderDetail;
            if (Utils.isNotEmpty(orderDetail)) {
                operation = isViewOnly ? context.getResources().getString(R.string.view) : context.getResources().getString(R.string.edit);
            } else {
                operation = context.getResources().getString(R.string.add);
            }
            elveZaOrderEntryDetailView.setView(operation, orderDetail);


            final DispatchDetail dispatchDetail = order.dispatchDetail;
            if (Utils.isNotEmpty(dispatchDetail)) {
                operation = isViewOnly ? context.getResources().getString(R.string.view) : context.getResources().getString(R.string.edit);
            } else {
                operation = context.getResources().getString(R.string.add);
            }
            elveZaDespatchEntryDetailView.setView(operation, dispatchDetail);

            final BuyerConsigneeDetail buyerConsigneeDetail = order.buyerDetail;
            final BuyerConsigneeDetail consigneeDetail = order.consigneeDetail;
            if (Utils.isNotEmpty(buyerConsigneeDetail) || Utils.isNotEmpty(consigneeDetail)) {
                operation = isViewOnly ? context.getResources().getString(R.string.view) : context.getResources().getString(R.string.edit);
            } else {
                operation = context.getResources().getString(R.string.add);
            }
            elveZaBuyerConsigneeEntryDetailView.setView(operation, buyerConsigneeDetail, consigneeDetail);
        }
    }

    /**
     * Each detail sheet saves straight into order and relabels the sections; nothing is stored
     * until the order itself is saved.
     */
    @Override
    public void onDispatchDetailSaveButtonClicked(DispatchDetail dispatchDetail) {
        order.dispatchDetail = dispatchDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onOrderDetailSaveButtonClicked(OrderDetail orderDetail) {
        order.orderDetail = orderDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onBuyerConsigneeSaveButtonClicked(BuyerConsigneeDetail consigneeDetail, BuyerConsigneeDetail buyerDetail) {
        order.consigneeDetail = consigneeDetail;
        order.buyerDetail = buyerDetail;
        checkAdditionalDetails();
    }

    /**
     * View mode gets share and clone, each with a badge, and no save button; every other mode gets
     * only the settings menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        if ("order_update".equalsIgnoreCase(operation)) {
            menuInflater.inflate(R.menu.menu_share, menu);
            menuInflater.inflate(R.menu.menu_clone, menu);

            LayerDrawable icon = (LayerDrawable) menu.findItem(R.id.menu_share).getIcon();
            BadgeDrawable.showBadge(this, icon, BadgeDrawable.CREATE_ORDER_ACTIVITY_SHARE_ICON, true);

            iconClone = (LayerDrawable) menu.findItem(R.id.menu_clone).getIcon();
            BadgeDrawable.showBadge(this, iconClone, BadgeDrawable.CREATE_ORDER_ACTIVITY_SHARE_ICON, true);

            // Inside this branch operation is order_update, so the save button is always hidden
            // here.
            if ("order_update".equalsIgnoreCase(operation)) {
                btnSave.setVisibility(View.GONE);
            } else {
                btnSave.setVisibility(View.VISIBLE);
            }

        } else {
            menuInflater.inflate(R.menu.menu_settings, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home follows the same confirmation rule as the back key. Every item id, known or not, is
     * reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (!allowBackPress) {
                    askConfirmation();
                } else {
                    onBackPressed();
                }
                return true;

            case R.id.menu_setting:
                Analytics.logEvent("EntrySettings", "Type", type);
                intentToSettingScreen();
                return true;

            case R.id.menu_share:
                performShareOrder();
                return true;

            case R.id.menu_clone:
                // Cloning waits for a Yes in the dialog, but the clone badge is cleared straight
                // away.
                confirmationDialog();
                BadgeDrawable.showBadge(this, iconClone,BadgeDrawable.CREATE_ORDER_ACTIVITY_CLONE_ICON, false);
                return true;

            default:
                return true;
        }
    }

    /**
     * Runs for add and clone only, and only where Google Play services are available. The company
     * is re-read so that settings changed on the settings screen take effect, and
     * handleViewBasedOnSettings reapplies them to the views.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!"order_update".equalsIgnoreCase(operation)) {
            if (UIUtils.isGooglePlayAvailable(context)) {
                companyObject = CompanyObject.getCurrCompany(context);
                if (companyObject != null) {
                    CompanySetting companySetting = companyObject.realmGet$companySettings();
                    // The location request happens at most once per instance. When capture is
                    // off, the user detail row is hidden.
                    if (companySetting != null && companySetting.realmGet$captureLocation()) {
                        if (shouldFetchLocation) {
                            getLocation();
                            shouldFetchLocation = false;
                        }
                    } else {
                        elveZaUserDetailView.setVisibility(View.GONE);
                    }
                    handleViewBasedOnSettings();
                } else {
                    Utils.resetToCompanyScreen(this);
                }
            }
        }
    }

    /**
     * Offers PDF and text. ShareView calls back onPdfClicked, onTextClicked or onPrintClicked, and
     * the dialog is kept in dialogFrag for printing and for permission results.
     */
    private void performShareOrder() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        final List<String> options = new ArrayList<>();
        options.add(Constants.PDF);
        options.add(Constants.TEXT);
        dialogFrag = ShareView.newInstance(options);
        dialogFrag.setListeners(this, this);
        dialogFrag.setVoucherType(type);
        dialogFrag.show(fragmentTransaction, "dialog");
    }

    public void intentToSettingScreen() {
        Intent intent = new Intent(context, DataEntrySettingActivity.class);
        startActivity(intent);
    }

    /**
     * Capturing a location is required for entries: when the permission is denied the screen
     * closes with a message. Results arrive in onGetLocationSuccess and onGetLocationFailed.
     */
    private void getLocation() {
        if (locationManager == null) {
            locationManager = new LocationManager();
        }
        locationManager.getLocation(this, this, readPermissionDenied -> {
            if (readPermissionDenied) {
                Toast.makeText(context, "Location permissions required to create vouchers!", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * Turns the header inputs on or off together. Disabling also makes the ledger, voucher number
     * and account ledger fields non-focusable and hides the keyboard; enabling restores
     * focusability only for the voucher number.
     */
    private void setEnabled(final boolean enable) {
        if (enable) {
            ledgerNameTxt.requestFocus();
            Utils.showKeyboard(this, ledgerNameTxt);
        } else {
            ledgerNameTxt.setFocusable(false);
            voucherNoView.setFocusable(false);
            ledgerAccountType.setFocusable(false);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            Utils.hideKeyboard(this, ledgerNameTxt);
        }
        ledgerNameTxt.setEnabled(enable);
        voucherType.setEnabled(enable);
        voucherClassAutoComplete.setEnabled(enable);
        dateText.setEnabled(enable);
        orderNoView.setEnabled(enable);
        voucherNoView.setEnabled(enable);
        voucherNoView.setFocusable(enable);
        voucherNoInputLayout.setEnabled(enable);
        orderNoInputLayout.setEnabled(enable);
        costCenterListView.setEnabled(enable);
        priceLevelView.setEnabled(enable);
        dueDateInputLayout.setEnabled(enable);
        dueDateText.setEnabled(enable);
        dateInputLayout.setEnabled(enable);
        narrationInputView.setEnabled(enable);
        ledgerAccountType.setEnabled(enable);
    }

    /**
     * Copies a loaded or cloned order into the header views and into orderDate, dueOn and
     * totalAmount. A later setOrderData then writes the same values back unless the user changes
     * them.
     */
    private void setPrimaryData() {
        if (Utils.isNotEmpty(order.orderNo)) {
            orderNoView.setText(order.orderNo);
            orderNoLayout.setVisibility(View.VISIBLE);
        }

        String value = Utils.isNotEmpty(order.voucherClassName) ? order.voucherClassName : "Not Applicable";
        voucherClassAutoComplete.setText(value);

        // The custom id is shown only when Utils.matchFoundForCustomId does not match it;
        // otherwise the voucher number row is hidden.
        if (Utils.isNotEmpty(order.customId) && !Utils.matchFoundForCustomId(order.customId)) {
            voucherNoView.setText(order.customId);
            voucherNoLayout.setVisibility(View.VISIBLE);
            voucherNoLayout.setVisibility(View.VISIBLE);
        } else {
            voucherNoLayout.setVisibility(View.GONE);
        }

        ledgerNameTxt.setText(order.partyId);
        ledgerAccountType.setText(order.accountLedgerName);

        String costCenterName = order.costCenterName;
        if (Utils.isNotEmpty(costCenterName)) {
            costCenterListView.setVisibility(View.VISIBLE);
            costCenterListView.setText(costCenterName);
        } else {
            costCenterListView.setVisibility(View.GONE);
        }

        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.date));
        // A due date of 0 means none, so the field stays empty.
        if (order.dueOn > 0) {
            dueDateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.dueOn));
        }

        orderDate = order.date;
        dueOn = order.dueOn;
        totalAmount = order.total;

        EntryLocation entryLocation = order.entryLocation;
        // Shows the saved address, or the saved error text when capturing the location failed.
        if (entryLocation != null) {
            if (Utils.isNotEmpty(entryLocation.realmGet$address())) {
                setUserDetail(order.entryLocation.realmGet$address());
            } else {
                setUserDetail(order.entryLocation.realmGet$errorWarning());
            }
            elveZaUserDetailView.setVisibility(View.VISIBLE);
        }

        elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);

        checkAdditionalDetails();
    }

    /**
     * Copies party facts into the order: address, master id and GSTIN. It then runs the price list
     * and due date steps, and finally the credit limit check.
     */
    private void setDefaultPartyData() {
        if (order != null && partyLedger != null) {
            if (partyLedger.realmGet$contact() != null) {
                order.partyAddress = partyLedger.realmGet$contact().getAddressInString();
            }

            // The ledger's masterId is preferred and its _id is the fallback; with neither, the
            // order keeps its previous partyMasterId.
            if (Utils.isNotEmpty(partyLedger.realmGet$masterId())) {
                order.partyMasterId = partyLedger.realmGet$masterId();
            } else if (Utils.isNotEmpty(partyLedger.realmGet$_id())) {
                order.partyMasterId = partyLedger.realmGet$_id();
            }

            if (Utils.isNotEmpty(partyLedger.realmGet$partyGstIn())) {
                order.partyGstNo = partyLedger.realmGet$partyGstIn();
            }

            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                setPriceLevel();
            }

            setDueDate();

            // Warn about the credit limit and block new sales orders once the outstanding amount exceeds it
            if (partyLedger != null && DataEntrySetting.shouldRestrictOnCreditLimit(context) && "Sales Order".equalsIgnoreCase(type)) {
                if (partyLedger.realmGet$creditLimit() > 0) {
                    ledgerCreditLimit.setText("There is a credit limit of " + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit()));
                    ledgerCreditLimit.setVisibility(View.VISIBLE);

                    // The enclosing check allows only Sales Order, so this always resolves to
                    // Receivable here.
                    String voucherType = "Purchase Order".equalsIgnoreCase(type) ? "Payable" : "Receivable";
                    if (Utils.isNotEmpty(partyLedger.realmGet$name())) {
                        totalOutstandingAmount = OutstandingDao.getTotalOutstandingValue(context, realm,
                                companyObject.realmGet$companyId(), voucherType, partyLedger.realmGet$name());

                        // Only new entries are blocked here, not clones or views. Example: a limit
                        // of 50,000 with 62,000 outstanding shows the sheet, whose buttons lead to
                        // onPositiveButtonClicked or onNegativeButtonClicked.
                        if ("order_add".equalsIgnoreCase(operation) && totalOutstandingAmount > partyLedger.realmGet$creditLimit() && Utils.isActivityRunning(CreateOrderActivity.this)) {
                            final FragmentManager supportFragmentManager = getSupportFragmentManager();
                            if (!supportFragmentManager.isStateSaved()) {
                                final String message = "You cannot create " + type + ". The credit limit of " + partyLedger.realmGet$name() + " "
                                        + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit())
                                        + " is exceeded. \n(Current: " + Utils.formatCommaSeparatedDecimalNumber(context, totalOutstandingAmount) + ")";

                                final DialogFragment customizeBottomSheet = CustomizeBottomSheet.newInstance(partyLedger.realmGet$name(), message, true,
                                        true, "OK", "", true);
                                customizeBottomSheet.setCancelable(true);
                                customizeBottomSheet.show(supportFragmentManager, CreateOrderActivity.class.getName());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Price lists are looked up for the party name in the ledger field. The picker shows only for
     * a Sales Order with at least one list.
     */
    private void setPriceLevel() {
        Set<String> priceSet = Price.getPriceListForCustomer(
                context, companyObject.realmGet$companyId(), realm, ledgerNameTxt.getText());
        if (Utils.isNotEmpty(priceSet) && "Sales Order".equalsIgnoreCase(type)) {
            setAdapter(priceSet, priceLevelView, 0);
        } else {
            priceLevelView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the totals area from order: tax rows, narration, net amount, net total and gross
     * total. Example: items of 100 and 200 carrying CGST of 9 and 18 give netAmount 300 and one
     * CGST row of 27.
     */
    private void setView() {
        if (vatRoundOffLayout != null) {
            vatRoundOffLayout.removeAllViews();
        }

        ledgerAccountType.setHint("Account Ledger Name");
        // Settings are reapplied on every refresh, including the voucher type list and the
        // numbering.
        handleViewBasedOnSettings();

        StringBuilder commentBuilder = new StringBuilder();

        // A saved narration wins; otherwise each non-empty event comment becomes one line.
        if (Utils.isNotEmpty(order.narration)) {
            commentBuilder.append(order.narration);
        } else {
            if (order.events != null && order.events.size() > 0) {
                for (Event events : order.events) {
                    if (Utils.isNotEmpty(events.realmGet$comment())) {
                        commentBuilder.append(events.realmGet$comment()).append("\n");
                    }
                }
            }
        }

        // Any text shows the comments box. Without text, view mode hides it, while add and clone
        // leave it as it is so it can still be typed into.
        if (Utils.isNotEmpty(commentBuilder.toString())) {
            commentsLayout.setVisibility(View.VISIBLE);
            narrationInputView.setText(commentBuilder.toString());
        } else if ("order_update".equalsIgnoreCase(operation)) {
            commentsLayout.setVisibility(View.GONE);
        }

        netAmount = 0;
        if (Utils.isNotEmpty(order.items)) {
            // Tax totals keyed by tax ledger, or by tax type when no ledger is set
            Map<String, Double> taxAmountMap = new LinkedHashMap<>();
            if (Utils.isNotEmpty(order.items)) {
                for (ItemEntry item : order.items) {
                    netAmount = netAmount + item.realmGet$amount();
                    if (Utils.isNotEmpty(item.realmGet$taxes())) {
                        for (TaxEntry tax : (RealmList<TaxEntry>) item.realmGet$taxes()) {
                            String key = tax.realmGet$taxLedger();
                            if (!Utils.isNotEmpty(key)) {
                                key = tax.realmGet$type();
                            }
                            Double taxAmount = taxAmountMap.get(key);
                            if (taxAmount == null) {
                                taxAmount = 0.0;
                            }
                            double amount = tax.realmGet$taxAmount();
                            taxAmount += amount;
                            taxAmountMap.put(key, taxAmount);
                        }
                    }
                }
            }

            if (Utils.isNotEmpty(taxAmountMap)) {
                for (Map.Entry<String, Double> entry : taxAmountMap.entrySet()) {
                    View view = getLayoutInflater().inflate(R.layout.view_tax_detail, null, false);

                    TextView billName = view.findViewById(R.id.bill_name);
                    CustomTextView billAmount = view.findViewById(R.id.bill_amount);

                    billName.setText(entry.getKey());
                    billAmount.setTextAmount(entry.getValue());

                    vatRoundOffLayout.addView(view);
                }
            }

            List<ChargeEntry> sortChargeEntries = SortChangeEntryKt.getSortedChargeList(order.charges);
            if (Utils.isNotEmpty(sortChargeEntries)) {
                for (ChargeEntry charge : sortChargeEntries) {
                    // A charge whose type is already a tax key was built from these same item
                    // taxes, so it is skipped to avoid a second row; charges from extra ledgers
                    // still get their own row.
                    if (!taxAmountMap.containsKey(charge.realmGet$type())) {
                        View view = getLayoutInflater().inflate(R.layout.view_tax_detail, null, false);

                        TextView billName = view.findViewById(R.id.bill_name);
                        CustomTextView billAmount = view.findViewById(R.id.bill_amount);

                        billName.setText(charge.realmGet$type());
                        billAmount.setTextAmount(charge.realmGet$taxAmount());

                        vatRoundOffLayout.addView(view);
                    }
                }
            }

            summaryLayout.setVisibility(View.VISIBLE);
        } else {
            summaryLayout.setVisibility(View.GONE);
        }

        // The gross total shows order.total, so that field must already be current, as
        // setOrderData and the ledger handlers keep it.
        elveZaItemEntryDetailView.showNetAmount(true, netAmount);
        summaryNetTotal.setTextAmount(getSummaryNetTotal());
        grossTotalView.setTextAmount(order.total);
    }

    /**
     * Applies company settings to the header views. It runs from setView and onResume, so it
     * repeats after each item change and each return to the screen.
     */
    private void handleViewBasedOnSettings() {
        String ledgerListOfGroup = "Purchase Order".equalsIgnoreCase(type) ? "Purchase Accounts" : "Sales Accounts";
        if (addAccountLedgerName) {
            ledgerAccountType.setVisibility(View.VISIBLE);
            List<Customer> customers = CustomerDao.getByGroupList(realm, Collections.singletonList(ledgerListOfGroup));
            if (Utils.isNotEmpty(customers)) {
                salesPurchaseAccountsList.clear();
                for (Customer customer : customers) {
                    if (Utils.isNotEmpty(customer.realmGet$name())) {
                        salesPurchaseAccountsList.add(customer.realmGet$name());
                    }
                }
            }
            setAdapter(salesPurchaseAccountsList, ledgerAccountType, -1);
        } else {
            ledgerAccountType.setVisibility(View.GONE);
        }

        voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
        if (voucherTypeSetting) {
            voucherClassSetting = DataEntrySetting.allowVoucherClass(companyObject);
            voucherType.setVisibility(View.VISIBLE);
            formatVoucherTypeList();
            setAdapter(voucherTypeList, voucherType, 0);
            // customType follows whatever the voucher type view shows, and numbering is then
            // recomputed for it.
            customType = voucherType.getText();
            getNumberingMethod();
        } else {
            voucherType.setVisibility(View.GONE);
        }

        if (voucherTypeSetting && voucherClassSetting) {
            ViewExtensionsKt.visible(voucherClassAutoComplete);
            getVoucherClass(customType);
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }

        if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
            RealmResults<CostCentre> costCenters = CostCentreDao.getCostCentersForVoucherEntry(realm);
            if (Utils.isNotEmpty(costCenters)) {
                ArrayList<AutoCompleteItemDetail> itemDetailsList = new ArrayList<>();
                AutoCompleteItemDetail itemDetail;
                // setAdapter is called on each pass with the growing list, so the last call holds
                // every cost centre.
                for (CostCentre costCentre : costCenters) {
                    if (costCentre != null) {
                        itemDetail = new AutoCompleteItemDetail();
                        itemDetail.name = costCentre.realmGet$name();
                        itemDetailsList.add(itemDetail);
                    }
                    costCenterListView.setAdapter(itemDetailsList, -1);
                }
                costCenterListView.setItemClickListener(this);
            }
        }
    }

    /**
     * Builds one party row: name, alias text, and a description of state and pincode. Example:
     * state S and pincode 123456 give S - 123456; a pincode alone gives - 123456 after trimming;
     * with neither, desc stays unset.
     */
    private AutoCompleteItemDetail setLedgerData(final Customer ledgerObj) {
        AutoCompleteItemDetail itemDetail = new AutoCompleteItemDetail();
        String ledgerName = (ledgerObj.realmGet$name() != null ? ledgerObj.realmGet$name() : "");
        itemDetail.name = ledgerName;
        itemDetail.subtext = Customer.getAliasName(ledgerObj.realmGet$alias(), ledgerName);

        CustomerContact contact = ledgerObj.realmGet$contact();
        StringBuilder sb = new StringBuilder();
        if (contact != null) {
            if (contact.realmGet$state() != null) {
                sb.append(contact.realmGet$state());
            }
            if (Utils.isNotEmpty(contact.realmGet$pincode())) {
                sb.append(" - ").append(contact.realmGet$pincode());
            }

            String desc = sb.toString().trim();
            if (Utils.isNotEmpty(desc)) {
                itemDetail.desc = desc;
            }
        }
        return itemDetail;
    }

    /**
     * Raises the due date to the order date when it is earlier, which includes the unset value 0.
     * Example: order date the 10th and due date the 5th moves the due date to the 10th; a due date
     * of the 20th is kept.
     */
    private void setDueDate() {
        if (dueOn < orderDate) {
            dueOn = orderDate;
            order.dueOn = orderDate;
            dueDateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderDate));
        }
    }

    /**
     * Opens a tapped item for editing, except in view mode. Fast mode edits it in a dialog that
     * answers through onUpdateClicked; otherwise the full item screen answers through
     * onActivityResult as UPDATE_ITEM. Both carry the item's index so the result replaces the
     * right entry.
     */
    @Override
    public void onOrderItemClickListener(ItemEntry item) {
        if (!"order_update".equalsIgnoreCase(operation)) {
            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.requestFocus();
                return;
            }

            // The price list is reset, and it must be chosen validly again whenever its picker is
            // showing.
            priceLevel = "";
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE) {
                if (!priceLevelView.isSelectedItemValid()) {
                    priceLevelView.requestFocus();
                    priceLevel = "";
                    Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                    return;
                }
                priceLevel = priceLevelView.getText();
            }

            if (order != null && order.items != null) {
                // indexOf relies on ItemEntry equality to find the position of the tapped item.
                int index = order.items.indexOf(item);
                if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    AddItemEntryWithTaxFragment dialogFragment = AddItemEntryWithTaxFragment.newInstance(ledgerNameTxt.getText(), type, priceLevel, orderDate, item, item.realmGet$unit(), true, index, true);
                    dialogFragment.setListener(this);
                    dialogFragment.show(ft, "dialog");
                } else {
                    Intent intent = new Intent(this, AddItemEntryWithTaxActivity.class);
                    String customerId = ledgerNameTxt.getText();
                    if (Utils.isNotEmpty(customerId)) {
                        intent.putExtra("customerId", customerId);
                    }
                    intent.putExtra("type", type);
                    intent.putExtra("priceLevel", priceLevel);
                    intent.putExtra("isUpdate", true);
                    intent.putExtra("item", item);
                    intent.putExtra("date", orderDate);
                    intent.putExtra("index", index);
                    intent.putExtra("voucherClass", voucherClass);
                    startActivityForResult(intent, UPDATE_ITEM);
                }
            } else {
                Toast.makeText(context, "Sorry. Couldn't select item", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opening the sheet by hand always passes true for entry location, whatever the role.
     */
    @OnClick({R.id.optional_btn_header_icon, R.id.optional_btn_header_text})
    public void onKnowMore() {
        Utils.logOptionalEntriesEvent("LearnOptionalEntry", type);
        openOptionalSettingBottomSheet(true);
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
     * Opens the date picker for the order date or the due date. A new order date runs setDueDate,
     * so the due date never stays earlier; a new due date is taken as picked.
     */
    private void openCalendarDialog(final boolean isOrderDate) {
        if (Utils.isActivityRunning(CreateOrderActivity.this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                MaterialDatePicker<Long> datePickerFragment = DatePickerFragment.getInstance(l -> {
                    // The pick is cut to the start of its day in the device time zone; for example
                    // a pick at 15:30 is stored as midnight of that day.
                    Long dueTime = new DateTime(l).withTimeAtStartOfDay().getMillis();
                    if (isOrderDate) {
                        orderDate = dueTime;
                        Utils.logEntryDateEvent(type, orderDate);
                        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(dueTime));
                        setDueDate();
                    } else {
                        dueOn = dueTime;
                        dueDateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(dueTime));
                    }
                }, currentDate, true);
                datePickerFragment.show(fm, "datePicker");
            }
        }
    }

    /**
     * Top Add More button: counts the tap for analytics, marks it so OnAddItem skips its own
     * event, then follows the normal add path.
     */
    public void OnAddMoreItem(View view) {
        addMoreItemTopCount++;
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("Type", type);
        attributes.put("ItemCount", addMoreItemTopCount);
        Analytics.logEvent("AddMoreTop", attributes);
        addMoreItemTop = true;
        OnAddItem(view);
    }

    /**
     * Starts the item picker for ADD_ITEM: the list screen in fast mode, otherwise the single item
     * screen. The ledger must be a valid selection, and a visible price list must be valid too.
     * The customer, type, price list, date and voucher class go along as extras.
     */
    public void OnAddItem(View view) {
        Map<String, Object> attributes = new HashMap<>();
        if (!ledgerNameTxt.isSelectedItemValid()) {
            ledgerNameTxt.requestFocus();
            Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
            return;
        }

        priceLevel = "";
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE) {
            if (!priceLevelView.isSelectedItemValid()) {
                priceLevelView.requestFocus();
                priceLevel = "";
                Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                return;
            }
            priceLevel = priceLevelView.getText();
        }

        Intent intent;
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false)) {
            intent = new Intent(this, ItemEntryListActivity.class);
        } else {
            intent = new Intent(this, AddItemEntryWithTaxActivity.class);
        }

        String customerId = ledgerNameTxt.getText();
        if (Utils.isNotEmpty(customerId)) {
            intent.putExtra("customerId", customerId);
        }
        intent.putExtra("type", type);
        intent.putExtra("priceLevel", priceLevel);
        intent.putExtra("date", orderDate);
        intent.putExtra("voucherClass", voucherClass);

        // The first item logs AddItem with the mode; later ones log AddMoreHome with a running
        // count.
        if (!addMoreItemTop) {
            attributes.put("Type", type);
            if (order.items != null && order.items.size() > 0) {
                addMoreItemHomeCount = addMoreItemHomeCount + 1;
                attributes.put("ItemCount", addMoreItemHomeCount);
                Analytics.logEvent("AddMoreHome", attributes);
            } else {
                attributes.put("Mode", LocalConfig.getBooleanValue(context,
                        companyObject.realmGet$companyId() + "_fast_mode_setting", false) ? "Fast" : "Normal");
                Analytics.logEvent("AddItem", attributes);
            }
        }

        startActivityForResult(intent, ADD_ITEM);
        addMoreItemTop = false;
    }

    /**
     * Save checks, in order: duplicate ledgers, voucher number, credit limit, account ledger, then
     * the combined checks. As a side effect it writes the ledger text into order.partyId.
     */
    private boolean isValid() {
        order.partyId = ledgerNameTxt.getText();

        // Charges here come from item taxes, so a charge type that is also in addedTaxLedgerList
        // means an extra ledger repeats an item's tax ledger.
        if (Utils.isNotEmpty(order.charges)) {
            for (ChargeEntry entry : order.charges) {
                if (Utils.isNotEmpty(addedTaxLedgerList) && addedTaxLedgerList.contains(entry.realmGet$type())) {
                    Toast.makeText(context, "Please remove the tax ledger as its already added", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        String voucherNo = Utils.getStringFromEditText(voucherNoView);
        if (preventDuplicate) {
            if (!Utils.isNotEmpty(voucherNo)) {
                voucherNoInputLayout.setErrorEnabled(true);
                voucherNoInputLayout.setError("Please enter voucher number.");
                voucherNoView.requestFocus();
                return false;
            } else if (isVoucherNoExist) {
                voucherNoInputLayout.setErrorEnabled(true);
                voucherNoInputLayout.setError("Voucher No. already exist.");
                voucherNoView.requestFocus();
                return false;
            } else {
                voucherNoInputLayout.setErrorEnabled(false);
            }
        } else {
            voucherNoInputLayout.setErrorEnabled(false);
        }
        // The date check also needs at least one item, so an order that holds only charges fails
        // here even though the content check below would allow it.
        boolean isDate = Utils.isNotEmpty(dateText.getText().toString()) && Utils.isNotEmpty(order.items);

        boolean isValidCostCentreName = true;
        if (DataEntrySetting.isCostCenterEnabled(companyObject) && Utils.isNotEmpty(costCenterListView.getText())) {
            isValidCostCentreName = costCenterListView.isSelectedItemValid();
        }
        boolean isVoucherValid = true;
        if (DataEntrySetting.allowVoucherType(companyObject)) {
            isVoucherValid = voucherType.isSelectedItemValid();
        }

        boolean isPriceLevelValid = true;
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE) {
            isPriceLevelValid = priceLevelView.isSelectedItemValid();
        }
        // Outstanding plus this order. Example: 40,000 outstanding and an order of 15,000 give
        // 55,000; against a limit of 50,000 the sheet shows and the check fails. For a purchase
        // order the outstanding part is always 0, because it is only computed for sales orders.
        double projectedOutstanding = totalOutstandingAmount + totalAmount;

        if (partyLedger != null && DataEntrySetting.shouldRestrictOnCreditLimit(context)) {

            if (partyLedger.realmGet$creditLimit() > 0 && (projectedOutstanding > partyLedger.realmGet$creditLimit())) {
                showExceedCreditLimitBottomSheet(projectedOutstanding);
                return false;
            }
        }

        // A typed account ledger must match the list, and an empty one is allowed. This failure
        // only moves focus; createUpdateOrder then shows its own message.
        if (addAccountLedgerName && Utils.isNotEmpty(ledgerAccountType.getText())) {
            boolean isAccountLedger = ledgerAccountType.isSelectedItemValid();
            if (!isAccountLedger) {
                ledgerAccountType.requestFocus();
                return false;
            }
        }

        // When zero-value creation is enabled, the amount check passes even for a total of 0.
        boolean isAmountGreaterThanZero = OrderSettings.isZeroValueCreationEnabled(companyObject);
        boolean isChargesAddedOrItemsAdded = Utils.isNotEmpty(order.charges) || Utils.isNotEmpty(order.items);

        return ledgerNameTxt.isSelectedItemValid()
                && Utils.isNotEmpty(dueDateText.getText().toString())
                && isDate && (isAmountGreaterThanZero || totalAmount > 0) && isChargesAddedOrItemsAdded && isValidCostCentreName && isPriceLevelValid && isVoucherValid;
    }

    /**
     * Resolves type to a stored voucher type name, first by name and then by reserved name; null
     * when neither exists.
     */
    private String getCustomTypeName() {
        VoucherType voucherType1 = VoucherTypeDao.getVoucherTypeByName(realm, type);
        if (voucherType1 != null) {
            return voucherType1.realmGet$name();
        }
        VoucherType reservedVoucherType = VoucherTypeDao.getVoucherTypeByReservedName(realm, type);
        return reservedVoucherType != null ? reservedVoucherType.realmGet$name() : null;
    }

    /**
     * Loads the classes of a voucher type and fills the class picker. Not Applicable sits at
     * position 0, so a matching class at list index j is reported as j + 1; for example, classes A
     * and B with B selected give 2.
     */
    private void getVoucherClass(final String customType) {
        voucherClasses = VoucherTypeDao.getVoucherClassList(realm, customType);
        List<String> voucherClassList = new ArrayList<>();
        voucherClassList.add("Not Applicable");
        int selectedPos = 0;
        String value = voucherClass != null ? voucherClass.realmGet$name() : null;
        if (Utils.isNotEmpty(voucherClasses)) {
            for (int j = 0; j < voucherClasses.size(); j++) {
                VoucherClass voucherClass = voucherClasses.get(j);
                if (voucherClass == null) continue;
                String className = voucherClass.realmGet$name();
                if (className != null) {
                    voucherClassList.add(className);
                } else {
                    continue;
                }
                if (className.equalsIgnoreCase(value))
                    selectedPos = j + 1;
            }
        }

        setAdapter(voucherClassList, voucherClassAutoComplete, selectedPos);
    }

    /**
     * A null name falls back to the resolved default type. The lookup tries the name first, then
     * the reserved name.
     */
    private VoucherType getVoucherType(String voucherTypeStr) {
        if (voucherTypeStr == null) {
            voucherTypeStr = getCustomTypeName();
        }
        return VoucherTypeDao.getVoucherTypeByName(realm, voucherTypeStr) != null ? VoucherTypeDao.getVoucherTypeByName(realm, voucherTypeStr) : VoucherTypeDao.getVoucherTypeByReservedName(realm, voucherTypeStr);
    }

    /**
     * Three outcomes. Prevented duplicates make the voucher number required and editable. An
     * empty, manual, none or Automatic (Manual Override) numbering method makes it optional and
     * editable. Any other method, or no matching type, locks it. The local variable type shadows
     * the field.
     */
    private void getNumberingMethod() {
        VoucherType type = getVoucherType(customType);
        if (type != null && type.realmGet$preventDuplicates()) {
            preventDuplicate = true;
            voucherNoInputLayout.setHint(getString(R.string.voucher_number));
            checkAndEnabledVoucherNo(true);
        } else {
            if (type != null && (!Utils.isNotEmpty(type.realmGet$numberingMethod()) || "manual".equalsIgnoreCase(type.realmGet$numberingMethod()) ||
                    "none".equalsIgnoreCase(type.realmGet$numberingMethod()) || "Automatic (Manual Override)".equalsIgnoreCase(type.realmGet$numberingMethod()))) {
                if (preventDuplicate) preventDuplicate = false;
                voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
                checkAndEnabledVoucherNo(true);
            } else {
                if (preventDuplicate) preventDuplicate = false;
                voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
                checkAndEnabledVoucherNo(false);
            }
        }

    }

    /**
     * True makes the number editable except in view mode; false locks it. If customType changed
     * since the last call, the typed number is cleared outside view mode. When locked, the dark
     * box and the warning appear unless the order already has a displayable custom id.
     */
    private void checkAndEnabledVoucherNo(final boolean voucherTypeAutomatic) {
        if (voucherNoInputLayout.isErrorEnabled())
            voucherNoInputLayout.setErrorEnabled(false);
        final boolean numberingTypeChanged = !TextUtils.equals(numberedVoucherType, customType);
        numberedVoucherType = customType;
        if (voucherTypeAutomatic) {
            voucherNoInputLayout.setEnabled(!"order_update".equalsIgnoreCase(operation));
            warning.setVisibility(View.GONE);
            if (numberingTypeChanged) {
                if (!"order_update".equalsIgnoreCase(operation)) voucherNoView.setText("");
                voucherNoView.requestFocus();
            }
            voucherNoLayout.setVisibility(View.VISIBLE);
            voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
        } else {
            voucherNoInputLayout.setEnabled(false);
            voucherNoLayout.setVisibility(View.VISIBLE);
            if (Utils.isNotEmpty(order.customId) && !Utils.matchFoundForCustomId(order.customId)) {
                voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
                warning.setVisibility(View.GONE);
            } else {
                voucherNoInputLayout.setBoxBackgroundColor(context.getResources().getColor(R.color.black_almost));
                warning.setVisibility(View.VISIBLE);
            }
        }
        // A locked field is emptied outside view mode.
        if (!voucherNoInputLayout.isEnabled() && !"order_update".equalsIgnoreCase(operation))
            voucherNoView.setText("");
    }

    /**
     * Copies the header views and the running totals into order. It runs after every item change
     * as well as before saving, so createdAt and updatedAt are stamped again on each call.
     */
    private void setOrderData() {
        this.order.orderType = type;
        // A voucher type that was typed but not picked from the list is ignored, and the resolved
        // default is used.
        if (voucherTypeSetting && voucherType.isSelectedItemValid()) {
            customType = voucherType.getText();
            this.order.customType = customType;
        } else {
            this.order.customType = getCustomTypeName();
        }
        this.order.partyId = ledgerNameTxt.getText();
        String voucherNo = Utils.getStringFromEditText(voucherNoView);
        if (Utils.isNotEmpty(voucherNo)) {
            this.order.customId = voucherNo;
        }
        // Example: an empty order number with voucher number 17 gives orderNo 17; if both are
        // empty, orderNo is left unchanged.
        String orderNo = Utils.getStringFromEditText(orderNoView);
        if (Utils.isNotEmpty(orderNo)) {
            this.order.orderNo = orderNo;
        } else if (Utils.isNotEmpty(voucherNo)) {
            this.order.orderNo = voucherNo;
        }
        this.priceLevel = "";
        // order.priceLevel changes only on a valid selection; otherwise the earlier value stays.
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE && priceLevelView.isSelectedItemValid()) {
            priceLevel = priceLevelView.getText();
            this.order.priceLevel = priceLevel;
        }
        order.date = this.orderDate;
        // With no due date picked, the order falls due on its own date.
        if (this.dueOn == 0L) {
            order.dueOn = orderDate;
        } else {
            order.dueOn = this.dueOn;
        }
        if (!Utils.isNotEmpty(order.status)) {
            order.status = "Open";
        }
        // Rounded by the data entry digits setting, with the device locale format.
        order.total = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, totalAmount);
        order.accountLedgerName = ledgerAccountType.getText();
        order.narration = narrationInputView.getText().toString();
        order.costCenterName = costCenterListView.getText();
        if ("order_add".equalsIgnoreCase(operation) || "order_clone".equalsIgnoreCase(operation)) {
            if (currentUser != null) {
                order.companyId = companyObject.realmGet$companyId();
                order.userId = currentUser.id;
                order.userName = currentUser.userName;
                order.createdAt = new DateTime().getMillis();
                order.isMailSent = false;
            }
        } else if ("order_update".equalsIgnoreCase(operation)) {
            order.updatedAt = new DateTime().getMillis();
        }
        // The state name and the place of supply both come from the party's contact state.
        final SearchRequest request = new SearchRequest();
        request.partyId = order.partyId;
        final Customer customer = CustomerDao.getByName(realm, request);
        if (customer != null && customer.realmGet$contact() != null) {
            order.partyStateName = customer.realmGet$contact().realmGet$state();
            order.placeOfSupply = customer.realmGet$contact().realmGet$state();
        }
        if (companyObject != null) {
            order.companyGstIn = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            order.companyGstState = companyObject.realmGet$state();
        }
    }

    /**
     * Both the save button and the Save choice in the confirmation dialog land here. On success
     * the order receives the view data, the extra ledgers as charges, default buyer and consignee
     * details and the narration line; insertion happens only after the id lookup fails. On failure
     * the first failing rule is reported.
     */
    @OnClick(R.id.save_order_btn)
    public void createUpdateOrder() {
        if (isValid()) {
            setOrderData();
            saveAdditionalTaxLedgers();
            // Missing details are built from the party ledger; the last argument is true for the
            // buyer and false for the consignee.
            if (order.buyerDetail == null)
                order.buyerDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger, order.partyId, isInternational, true);
            if (order.consigneeDetail == null)
                order.consigneeDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger, order.partyId, isInternational, false);
            // Example: narration Urgent and user u1 become Urgent, a blank line, then Created by
            // u1. The contains check stops the name from being added a second time.
            if (CompanySetting.shouldShowNarration(companyObject)) {
                if (order.narration == null) order.narration = "";
                else if (Utils.isNotEmpty(order.narration)) order.narration += "\n\n";
                if (currentUser != null && Utils.isNotEmpty(currentUser.userName) && !order.narration.contains(currentUser.userName)) {
                    order.narration += "Created by " + currentUser.userName;
                }
            }

            // The entry is created only when no stored entry with this id could be loaded
            presenter.getEntry(order._id).observe(this, result -> {
                if (result.getStatus() == Status.ERROR) {
                    createOrderEntry();
                }
            });

        } else {
            // Messages follow a fixed priority: ledger, voucher type, date, due date, content,
            // amount; any other failure gets the generic message.
            boolean isAmountGreaterThanZero = OrderSettings.isZeroValueCreationEnabled(companyObject);
            boolean isChargesAddedOrItemsAdded = Utils.isNotEmpty(order.charges) || Utils.isNotEmpty(order.items);

            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.setErrorMessage("Please select Ledger");
                ledgerNameTxt.requestFocus();
            } else if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.setErrorMessage("Please select Voucher type");
                voucherType.requestFocus();
            } else if (!Utils.isNotEmpty(dateText.getText().toString())) {
                dateInputLayout.setErrorEnabled(true);
                dateInputLayout.setError("Please select date");
                dateText.requestFocus();
            } else if (!Utils.isNotEmpty(dueDateText.getText().toString())) {
                dueDateInputLayout.setErrorEnabled(true);
                dueDateText.setError("Please select Due date");
                dueDateText.requestFocus();
            } else if (!isChargesAddedOrItemsAdded) {
                Toast.makeText(context, "Please add an item or an additional ledger", Toast.LENGTH_LONG).show();
            } else if (!isAmountGreaterThanZero && totalAmount <= 0) {
                Toast.makeText(context, "Amount should be greater than 0", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Something went wrong. Please Contact Support", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Each extra ledger becomes a ChargeEntry appended to order.charges. Text that does not parse
     * in the device locale leaves that charge's amount at its default.
     */
    private void saveAdditionalTaxLedgers() {
        if (Utils.isNotEmpty(this.ledgerTaxes)) {
            for (LedgerTax ledgerTax : this.ledgerTaxes) {
                ChargeEntry chargeEntry = new ChargeEntry();
                chargeEntry.realmSet$type(ledgerTax.ledger);
                Double tax = Utils.getDoubleFromString(nf, ledgerTax.tax);
                if (tax != null) chargeEntry.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, tax));
                order.charges.add(chargeEntry);
            }
        }
    }

    /**
     * Opens the extra ledger sheet. It needs a non-empty ledger text and at least one item, and
     * the sheet gets a copy of the names still available.
     */
    public void OnAddLedger(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isNotEmpty(order.items)) {
                if (Utils.isActivityRunning(this)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!fragmentManager.isStateSaved()) {
                        if (taxLedgersSet == null) {
                            createTaxLedgersList(false);
                        }
                        Analytics.logEvent("LedgerDetail", "Type", type);
                        AddLedgerBottomSheetFragment ledgerBottomSheetFragment = AddLedgerBottomSheetFragment.newInstance(new ArrayList<>(taxLedgersSet), false, order != null && Utils.isNotEmpty(order.items));
                        ledgerBottomSheetFragment.setListener(this);
                        ledgerBottomSheetFragment.show(fragmentManager, CreateOrderActivity.class.getName());
                    }
                }
            } else {
                Toast.makeText(context, "Please add item first", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds taxLedgersSet once from the stored tax ledger list. For a clone it then restores
     * extra ledgers: each charge whose type is not a tax ledger of any item is added back through
     * onAddLedgerButtonClicked, and every charge type is removed from the available names. If the
     * available set is empty, no charges are restored.
     */
    private void createTaxLedgersList(final boolean fromClone) {
        if (taxLedgersSet == null) {
            taxLedgersSet = new HashSet<>();
            taxLedgersSet.addAll(Utils.getAddedTaxLedgerList());
        }
        if (fromClone) {
            List<String> lt = new ArrayList<>();
            if (Utils.isNotEmpty(order.items)) {
                for (ItemEntry item : order.items) {
                    if (Utils.isNotEmpty(item.realmGet$taxes())) {
                        for (TaxEntry taxEntry : item.realmGet$taxes()) {
                            if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                                lt.add(taxEntry.realmGet$taxLedger());
                            }
                        }
                    }
                }
            }
            if (Utils.isNotEmpty(order.charges)) {
                if (Utils.isNotEmpty(taxLedgersSet)) {
                    for (ChargeEntry c : order.charges) {
                        if (Utils.isNotEmpty(c.realmGet$type())) {
                            if (!lt.contains(c.realmGet$type())) {
                                final LedgerTax ledgerTax = new LedgerTax();
                                ledgerTax.ledger = c.realmGet$type();
                                ledgerTax.tax = String.valueOf(c.realmGet$taxAmount());
                                onAddLedgerButtonClicked(ledgerTax);
                            }
                            taxLedgersSet.remove(c.realmGet$type());
                        }
                    }
                }
            }

        }
    }

    /**
     * Realm delivers each change of the ledger query here. The name list is always cleared, but
     * the adapter is replaced only when the results are non-empty.
     */
    @Override
    public void onChange(RealmResults<Customer> customers) {
        if (customerNames == null) {
            customerNames = new ArrayList<>();
        }
        customerNames.clear();
        if (Utils.isNotEmpty(customers)) {
            ArrayList<AutoCompleteItemDetail> newLedgerList = new ArrayList<>();
            for (Customer c : customers) {
                if (c != null) {
                    newLedgerList.add(setLedgerData(c));
                    customerNames.add(c.realmGet$name());
                }
            }
            setAdapterData(newLedgerList);
        }
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Results from the item screens and from request 444. Whatever the request, and even without
     * data, the totals, the order fields and the summary are rebuilt at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case ADD_ITEM:
                    if (resultCode == RESULT_OK) {
                        final ArrayList<ItemEntry> itemEntries = data.getParcelableArrayListExtra("item");
                        if (itemEntries != null && itemEntries.size() > 0) {
                            if (order.items == null) {
                                order.items = new RealmList<>();
                            }
                            // Returned items are appended after the existing ones.
                            order.items.addAll(itemEntries);
                            elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);
                        }
                        allowBackPress = false;
                    }
                    break;
                case UPDATE_ITEM:
                    if (resultCode == RESULT_OK) {
                        final ItemEntry item = data.getParcelableExtra("item");
                        if (item != null) {
                            // The index defaults to 0 when the extra is missing.
                            final int itemEntryIndex = data.getIntExtra("index", 0);
                            order.items.set(itemEntryIndex, item);
                            elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);
                        }
                        allowBackPress = false;
                    } else if (resultCode == RESULT_CANCELED) {
                        // A cancel that carries data removes the item at the returned index; a
                        // cancel without data never reaches this branch.
                        if (order != null) {
                            if (Utils.isNotEmpty(order.items)) {
                                final int itemEntryIndex = data.getIntExtra("index", 0);
                                order.items.remove(itemEntryIndex);
                                elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);
                            }
                        }
                        allowBackPress = false;
                    }
                    break;
                // On OK for request 444 the location is requested again.
                case 444:
                    if (resultCode == RESULT_OK) {
                        getLocation();
                    }
                    break;
            }
        }
        handleItemListUpdate();
        setOrderData();
        setView();
    }

    // With no items left, ledgers that carry a tax percentage are dropped.
    private void handleItemListUpdate() {
        if (order == null || !Utils.isNotEmpty(order.items)) {
            final List<LedgerTax> ledgerTaxToRemove = new ArrayList<>();
            final List<String> addedTaxLedgerToRemove = new ArrayList<>();
            for (LedgerTax lt : ledgerTaxes) {
                if (lt.taxPercentage != null) {
                    ledgerTaxToRemove.add(lt);
                    addedTaxLedgerToRemove.add(lt.ledger);
                }
            }
            ledgerTaxes.removeAll(ledgerTaxToRemove);
            addedTaxLedgerList.removeAll(addedTaxLedgerToRemove);
            elveZaLedgerEntryView.setAdapter(ledgerTaxes);
        }
        // Charges and totals are rebuilt in every case, with or without items.
        addCharges();
    }

    /**
     * Rebuilds charges and totalAmount from the item taxes, then passes totalAmount, netAmount and
     * ledgerTaxes to Utils.addLedgerTaxesToVoucherTotal for the final total. netAmount is the
     * value left by the last setView.
     */
    private void addCharges() {
        calculateGrossTotalWithoutLedgers();
        totalAmount = Utils.addLedgerTaxesToVoucherTotal(context, nf, totalAmount, netAmount, ledgerTaxes);
    }

    /**
     * Back does nothing while saving. With unsaved item changes it asks whether to save or
     * discard.
     */
    @Override
    public void onBackPressed() {
        if (!isSavingEntry) {
            if (allowBackPress) {
                super.onBackPressed();
                finishActivity();
            } else {
                askConfirmation();
            }
        }
    }

    /**
     * The detail sheets need only a non-empty ledger text. They open in update mode for
     * order_update, cannot be dismissed by tapping outside, and report back through the save
     * callbacks above.
     */
    public void fillDispatchDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    DispatchDetailBottomSheetFragment dispatchDetailBottomSheetFragment = DispatchDetailBottomSheetFragment.newInstance((Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("order_update")) ? "dispatch_detail_update" : "dispatch_detail_add", order.dispatchDetail, type, ledgerNameTxt.getText());
                    dispatchDetailBottomSheetFragment.setCancelable(false);
                    dispatchDetailBottomSheetFragment.setListener(this);
                    dispatchDetailBottomSheetFragment.show(fragmentManager, CreateOrderActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    public void fillOrderDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    OrderDetailBottomSheetFragment orderDetailBottomSheetFragment = OrderDetailBottomSheetFragment.newInstance((Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("order_update")) ? "order_detail_update" : "order_detail_add", order.orderDetail, type, ledgerNameTxt.getText(), false);
                    orderDetailBottomSheetFragment.setCancelable(false);
                    orderDetailBottomSheetFragment.setListener(this);
                    orderDetailBottomSheetFragment.show(fragmentManager, CreateOrderActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    public void fillBuyerDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    BuyerConsigneeDetailBottomSheetFragment buyerConsigneeDetailBottomSheetFragment = BuyerConsigneeDetailBottomSheetFragment.newInstance((Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("order_update")) ? "buyer_consignee_detail_update" : "buyer_consignee_detail_add", order.buyerDetail, order.consigneeDetail, type, ledgerNameTxt.getText());
                    buyerConsigneeDetailBottomSheetFragment.setCancelable(false);
                    buyerConsigneeDetailBottomSheetFragment.setListener(this);
                    buyerConsigneeDetailBottomSheetFragment.show(fragmentManager, CreateOrderActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    private void finishActivity() {
        CreateOrderActivity.this.finish();
    }

    /**
     * Inserts the entry with its charges sorted. Online, the stored copy is reloaded and uploaded
     * while the progress bar blocks back; offline, the share sheet appears at once.
     */
    private void createOrderEntry() {
        order.charges = SortChangeEntryKt.getSortedChargeList(order.charges);
        Utils.logClevertapEntrySaveEvent(type, order.total, Utils.getStringFromEditText(narrationInputView));
        presenter.insertEntry(order).observe(CreateOrderActivity.this, orderEntryResource -> {
            switch (orderEntryResource.getStatus()) {
                case SUCCESS:
                    if (NetworkUtils.isNetworkConnected(context)) {
                        showProgressBar("Processing Order. Please wait...");
                        btnSave.setVisibility(View.GONE);
                        actionOnMailSuccessOrFailure();
                    } else {
                        showShareBottomSheet();
                    }
                    break;
                case ERROR:
                    Toast.makeText(context, "There is an issue. Please contact us.", Toast.LENGTH_SHORT).show();
                    // Rebuilds the charges without the ledgers appended for this save.
                    addCharges();
                    hideProgressBar();
                    break;
            }
        });
    }

    /**
     * Yes clones the order into a new screen; Cancel leaves this one as it is.
     */
    private void confirmationDialog() {
        final AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder1.setMessage("Do you want to punch the same order again?")
                .setTitle("Are you sure")
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                    if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("Yes", (dialog, id) -> {
            if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                dialog.dismiss();
            }
            /* below call cloneOrder function to clone this order and open duplicated order screen*/
            cloneOrder();
        });
        final AlertDialog alert1 = builder1.create();
        alert1.show();
    }

    /**
     * Turns the shown order into a fresh draft: new dates, no events, Open status, and a cleared
     * order number, id and tally fields, with the optional flag taken from the settings. The
     * started clone screen creates the new id in onCreate, and this screen closes.
     */
    private void cloneOrder() {
        order.createdAt = new DateTime().getMillis();
        order.updatedAt = 0;
        order.date = new DateTime().getMillis();
        order.dueOn = new DateTime().getMillis();
        order.events = new RealmList<>();
        order.status = "Open";
        order.orderNo = "";
        order._id = "";
        order.tallyUpdatedAt = 0;
        order.serverUpdatedAt = 0;
        order.tallyInsertSuccess = false;
        order.tallyErrorMessage = null;
        order.tallyMasterId = null;
        order.orderType = order.orderType;
        order.customType = order.customType;
        order.narration = order.narration;
        order.orderDetail = order.orderDetail;
        order.dispatchDetail = order.dispatchDetail;
        order.buyerDetail = order.buyerDetail;
        order.consigneeDetail = order.consigneeDetail;
        order.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
        final Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("operation", "order_clone");
        intent.putExtra("cloneOrder", order);
        intent.putExtra("type", order.orderType);
        startActivity(intent);
        CreateOrderActivity.this.finish();
    }

    /**
     * Reloads the stored entry and uploads it. New entries made from a quotation also update that
     * quotation with this order's id and an Order In-Progress tag. Upload results arrive in
     * onUploadOrderEntriesSuccess or onUploadOrderEntriesFailure.
     */
    private void actionOnMailSuccessOrFailure() {
        presenter.getEntry(order._id).observe(this, orderEntryResource -> {
            switch (orderEntryResource.getStatus()) {
                case SUCCESS:
                    OrderEntry orderEntry = orderEntryResource.getData();
                    if ("order_update".equalsIgnoreCase(operation)) {
                        Toast.makeText(context, "Order Updated Successfully", Toast.LENGTH_LONG).show();
                    } else if ("order_add".equalsIgnoreCase(operation) || "order_clone".equalsIgnoreCase(operation)) {
                        if (Utils.isNotEmpty(orderEntry.quotationEntryId)) {
                            presenter.getEntry(orderEntry.quotationEntryId).observe(this, orderEntryResource1 -> {
                                switch (orderEntryResource1.getStatus()) {
                                    case SUCCESS:
                                        OrderEntry entry = orderEntryResource1.getData();
                                        entry.orderEntryId = orderEntry._id;
                                        entry.orderStatusTag = "Order In-Progress";
                                        presenter.insertEntry(entry).observe(CreateOrderActivity.this, quotationEntryResource -> {
                                            switch (quotationEntryResource.getStatus()) {
                                                case SUCCESS:
                                                    break;
                                            }
                                        });
                                        break;
                                }
                            });
                        }
                        Toast.makeText(context, "Order Created Successfully", Toast.LENGTH_LONG).show();
                    } else if ("order_delete".equalsIgnoreCase(operation) && orderEntry != null) {
                        // For order_delete the entry is flagged as deleted before the upload.
                        orderEntry.isDeleted = true;
                    }

                    OrderEntryRequest request = new OrderEntryRequest();
                    request.companyId = companyObject.realmGet$companyId();
                    request.entries = Collections.singletonList(orderEntry);
                    elveZaServiceV2.uploadOrderEntries(companyObject.realmGet$subscriptionId(), request, CreateOrderActivity.this);
                    break;
                case ERROR:
                    Toast.makeText(context, "There is an issue. Please contact us.", Toast.LENGTH_SHORT).show();
                    hideProgressBar();
                    break;
            }
        });
    }

    /**
     * View mode closes straight away. Discard allows back and closes; Save runs the normal save
     * path.
     */
    private void askConfirmation() {
        if ("order_update".equalsIgnoreCase(operation)) {
            finish();
        } else {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder1.setMessage(("order_add".equalsIgnoreCase(operation) || "order_clone".equalsIgnoreCase(operation)) ? "You have created an order. Do you want to save?" : null)
                    .setTitle("Confirmation")
                    .setNegativeButton("Discard", (dialog, id) -> {
                        if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                            dialog.dismiss();
                        }
                        allowBackPress = true;
                        onBackPressed();
                    }).setPositiveButton("Save", (dialog, id) -> {
                if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                    dialog.dismiss();
                }
                createUpdateOrder();
            });
            AlertDialog alert1 = builder1.create();
            alert1.show();
        }
    }

    /**
     * Ledgers are read-only in view mode.
     */
    @Override
    public void onLedgerDeleteClick(LedgerTax ledgerTaxObject) {
        if (!"order_update".equalsIgnoreCase(operation)) {
            deleteTaxLedgerConfirmation(ledgerTaxObject);
        } else {
            Toast.makeText(context, "You can not delete any ledger", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteTaxLedgerConfirmation(LedgerTax ledgerTax) {
        if (Utils.isActivityRunning(this)) {
            final AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder1.setMessage("Do you want to remove this tax ledger?")
                    .setTitle("Are you sure?")
                    .setNegativeButton(R.string.cancel, (dialog, id) -> {
                        if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("Yes", (dialog, id) -> {
                deleteLedgerTax(ledgerTax);
                if (!Utils.isActivityRunning(CreateOrderActivity.this)) {
                    dialog.dismiss();
                }
            });
            final AlertDialog alert1 = builder1.create();
            alert1.show();
        }
    }

    /**
     * The ledger name is returned to taxLedgersSet once that set has been built. A null set is
     * left unchanged.
     */
    private void deleteLedgerTax(LedgerTax item) {
        if (Utils.isNotEmpty(addedTaxLedgerList)) {
            addedTaxLedgerList.remove(item.ledger);
        }
        if (Utils.isNotEmpty(ledgerTaxes)) {
            ledgerTaxes.remove(item);
        }
        if (taxLedgersSet != null) {
            taxLedgersSet.add(item.ledger);
        }
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);

        // Totals are recomputed without the removed ledger and pushed to the summary views.
        addCharges();

        order.total = totalAmount;
        summaryNetTotal.setTextAmount(getSummaryNetTotal());
        grossTotalView.setTextAmount(order.total);
    }

    /**
     * Plain text share: the subject comes from type, the body from formatShareBillData, and the
     * email from the party's contact.
     */
    private ShareRequest shareData() {

        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = type + " Details";
        shareRequest.extraText = formatShareBillData();
        shareRequest.extraEmail = getExtraEmail();
        return shareRequest;
    }

    /**
     * Builds a text bill: number, party and date, then one block per item with name, quantity,
     * rate, optional discount and amount, then the total. Each per-order share setting falls back
     * to the matching general setting.
     */
    public String formatShareBillData() {
        StringBuilder text = new StringBuilder();
        if (order.orderNo != null && !order.orderNo.trim().isEmpty()) {
            text.append("Bill No: ").append(order.orderNo);
        } else {
            text.append("Bill No: ");
        }

        text.append("\nParty name: ").append(order.partyId)
                .append("\n").append("order date: ")
                .append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.date)).append("\n\n");

        boolean showItemDescInShare = false;
        boolean showBatchesInShare = false;
        boolean enableDiscountInShare = true;

        if (companyObject != null) {
            boolean showItemDescDefault = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
            showItemDescInShare = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_show_item_desc_setting", showItemDescDefault);

            boolean addGodownAndBatchDefault = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_godown_and_batch", true);
            showBatchesInShare = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_batches_setting", addGodownAndBatchDefault);

            enableDiscountInShare = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_show_discount_setting", true);
        }

        if (order.items != null && order.items.size() > 0) {

            text.append("ITEMS\n\n");

            for (ItemEntry item : order.items) {
                text.append(item.realmGet$name())
                        .append("\nQty: ")
                        .append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$invQuantity(), false))
                        .append(" | Rate: ")
                        .append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate()));
                // The discount shows only when its text parses to a number above 0.
                if (enableDiscountInShare && Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) > 0) {
                    text.append(" | Discount: ").append(item.realmGet$discount()).append("%");
                }
                text.append(" | Amount: ")
                        .append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$amount()))
                        .append("\n");
                if (showItemDescInShare && item.realmGet$itemDesc() != null) {
                    SpannableString spanString = new SpannableString(item.realmGet$itemDesc());
                    text.append("Desc: ").append(spanString).append("\n");
                }
                if (showBatchesInShare && Utils.isNotEmpty(item.realmGet$batchName())) {
                    text.append("Batch: ").append(item.realmGet$batchName()).append("\n");
                }
                text.append("\n");
            }
        }
        text.append("TOTAL: ")
                .append(Utils.formatCommaSeparatedDecimalNumber(context, order.total))
                .append("\n\n");
        return text.toString();
    }

    /**
     * Header table of eight columns: a company or supplier block with the voucher number and date,
     * then payment terms, references, a consignee or order-to block, dispatch fields and delivery
     * terms. Sales orders show the company with its logo when the logo file exists; other types
     * show the supplier from the party data.
     */
    private PdfPTable orderPdfFormat() {
        String consigneeName = getConsigneeData(true);

        PdfPTable table = new PdfPTable(8);
        table.setWidthPercentage(100);
        if ("Sales Order".equalsIgnoreCase(order.orderType)) {
            File file = null;
            // The company cell's last argument is 4, or 3 once the logo cell has been added; a
            // failed image load keeps 4.
            int index = 4;
            if (companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl())) {
                file = new File(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));
                if (file.exists()) {
                    try {
                        PdfPCell cell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));
                        cell.setRowspan(3);
                        cell.setBorderWidthRight(0);
                        cell.setPadding(4);
                        cell.setBorderWidthTop(.5f);
                        cell.setVerticalAlignment(1);
                        table.addCell(cell);
                        index = 3;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        index = 4;
                    }
                }
            }

            PdfPCell orderToCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, companyObject, null), ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, 3, index);
            if ((companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl()) && (file != null && file.exists())))
                orderToCell.setBorderWidthLeft(0);
            table.addCell(orderToCell);
        } else {
            Phrase phrase = new Phrase();
            phrase.add(new Chunk("Supplier", ShareUtils.getLabelFontSmall()));
            phrase.add(new Chunk(" \n" + (getPartyData(order, partyLedger)), ShareUtils.getTextFontSmall()));
            PdfPCell orderToCell = ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, 3, 4);
            table.addCell(orderToCell);
        }
        Phrase phraseVoucherNo = new Phrase();
        phraseVoucherNo.add(new Chunk("Voucher No. \n", ShareUtils.getLabelFontSmall()));

        String customId = order.customId;
        if (customId != null && !Utils.matchFoundForCustomId(customId))
            phraseVoucherNo.add(new Chunk(customId, ShareUtils.getTextFontSmall()));
        else
            phraseVoucherNo.add(new Chunk("", ShareUtils.getTextFontSmall()));

        PdfPCell voucherNoCell = ShareUtils.addCell(phraseVoucherNo, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(voucherNoCell);

        Phrase phraseDate = new Phrase();
        phraseDate.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        phraseDate.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.date), ShareUtils.getTextFontSmall()));
        PdfPCell datedCell = ShareUtils.addCell(phraseDate, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(datedCell);

        Phrase phraseModeTermsOf = new Phrase();

        phraseModeTermsOf.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));
        phraseModeTermsOf.add(" \n ");

        PdfPCell modeTermsOfCell = ShareUtils.addCell(phraseModeTermsOf, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(modeTermsOfCell);


        Phrase phraseTerms = new Phrase();
        phraseTerms.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
        phraseTerms.add(new Chunk(getTermsOfPayment(), ShareUtils.getTextFontSmall()));
        PdfPCell termsOfCell = ShareUtils.addCell(phraseTerms, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(termsOfCell);

        //RefCell
        Phrase phraseref = new Phrase();
        phraseref.add(new Chunk("Buyer's Ref./ Quotation No.", ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(order.orderNo)) {
            phraseref.add(new Chunk(" \n " + order.orderNo, ShareUtils.getTextFontSmall()));
        } else {
            phraseref.add(new Chunk(" \n "));
        }
        PdfPCell refCell = ShareUtils.addCell(phraseref, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(refCell);


        //O/Refr
        Phrase phraseOrderRefr = new Phrase();
        phraseOrderRefr.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        if (order.orderDetail != null && order.orderDetail.realmGet$otherRef() != null) {
            phraseOrderRefr.add(new Chunk(" \n " + order.orderDetail.realmGet$otherRef(), ShareUtils.getTextFontSmall()));
        }
        PdfPCell orderRefCell = ShareUtils.addCell(phraseOrderRefr, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(orderRefCell);


        // Left block of the second section: the consignee when known; otherwise the buyer for a
        // sales order, or the company for other types.
        if (Utils.isNotEmpty(consigneeName)) {
            Phrase phraseConsignee = new Phrase();
            phraseConsignee.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            phraseConsignee.add(new Chunk(" \n" + consigneeName, ShareUtils.getTextFontSmall()));
            PdfPCell consigneeCell = ShareUtils.addCell(phraseConsignee, 0, null, 0, 6, 0, 5, 3, 4);
            table.addCell(consigneeCell);
        } else if ("Sales Order".equalsIgnoreCase(type)) {
            Phrase phrase = new Phrase();
            phrase.add(new Chunk("Order to", ShareUtils.getLabelFontSmall()));
            phrase.add(new Chunk(" \n" + (getConsigneeData(false)), ShareUtils.getTextFontSmall()));
            PdfPCell orderToCell = ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, 3, 4);
            table.addCell(orderToCell);
        } else {
            //Company details
            PdfPCell orderToCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, companyObject, null), ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, 3, 4);
            table.addCell(orderToCell);
        }

        // DD No
        Phrase phraseDespatch = new Phrase();
        phraseDespatch.add(new Chunk("Despatch Document No.", ShareUtils.getLabelFontSmall()));
        if (order.dispatchDetail != null && order.dispatchDetail.realmGet$shipDocumentNo() != null) {
            phraseDespatch.add(new Chunk(" \n " + order.dispatchDetail.realmGet$shipDocumentNo(), ShareUtils.getTextFontSmall()));
        } else {
            phraseDespatch.add(" \n ");
        }
        PdfPCell despatchDocNoCell = ShareUtils.addCell(phraseDespatch, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(despatchDocNoCell);

        // DT
        Phrase phraseDespatchDocNo = new Phrase();
        phraseDespatchDocNo.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));

        if (order.dispatchDetail != null && order.dispatchDetail.realmGet$shippedBy() != null) {
            phraseDespatchDocNo.add(new Chunk(" \n " + order.dispatchDetail.realmGet$shippedBy(), ShareUtils.getTextFontSmall()));
        } else {
            phraseDespatchDocNo.add(" \n ");
        }
        PdfPCell despatchCell = ShareUtils.addCell(phraseDespatchDocNo, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(despatchCell);


        Phrase phraseDestination = new Phrase();
        phraseDestination.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));

        if (order.dispatchDetail != null && order.dispatchDetail.realmGet$finalDestination() != null) {
            phraseDestination.add(new Chunk(" \n " + order.dispatchDetail.realmGet$finalDestination(), ShareUtils.getTextFontSmall()));
        } else {
            phraseDestination.add(" \n ");
        }

        PdfPCell destinatinCell = ShareUtils.addCell(phraseDestination, 0, null, 0, 6, 0, 5, 0, 4);
        table.addCell(destinatinCell);

        Phrase phraseBill = new Phrase();
        phraseBill.add(new Chunk("Bill of Lading/LR-RR No.", ShareUtils.getLabelFontSmall()));
        if (order.dispatchDetail != null && (Utils.isNotEmpty(order.dispatchDetail.realmGet$lrNo()) || order.dispatchDetail.realmGet$lrDate() > 0)) {
            if (Utils.isNotEmpty(order.dispatchDetail.realmGet$lrNo())) {
                phraseBill.add(new Chunk(" \n " + order.dispatchDetail.realmGet$lrNo() + " ", ShareUtils.getTextBoldFontSmall()));
            }
            if (order.dispatchDetail != null && order.dispatchDetail.realmGet$lrDate() > 0) {
                phraseBill.add(new Chunk(" \ndt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.dispatchDetail.realmGet$lrDate()), ShareUtils.getTextFontSmall()));
            }
        } else {
            phraseBill.add(" \n ");
        }


        PdfPCell billCell = ShareUtils.addCell(phraseBill, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(billCell);

        Phrase phraseMotorNo = new Phrase();
        phraseMotorNo.add(new Chunk("Motor Vehicle No.", ShareUtils.getLabelFontSmall()));
        if (order.dispatchDetail != null && order.dispatchDetail.realmGet$motorVehicleNumber() != null
                && !(order.dispatchDetail.realmGet$motorVehicleNumber().trim().isEmpty())) {
            phraseMotorNo.add(new Chunk(" \n" + order.dispatchDetail.realmGet$motorVehicleNumber(), ShareUtils.getTextFontSmall()));
        } else {
            phraseMotorNo.add(" \n ");
        }
        PdfPCell motorCell = ShareUtils.addCell(phraseMotorNo, 0, null, 0, 6, 0, 5, 0, 2);
        table.addCell(motorCell);

        // The third section follows the same choice: with a consignee, the buyer or the company
        // appears here; without one, a blank cell.
        if (Utils.isNotEmpty(consigneeName)) {
            Phrase phrase = new Phrase();
            if ("Sales Order".equalsIgnoreCase(order.orderType)) {
                phrase.add(new Chunk("Order to", ShareUtils.getLabelFontSmall()));
                phrase.add(new Chunk(" \n" + (getConsigneeData(false)), ShareUtils.getTextFontSmall()));
                PdfPCell orderToCell = ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, 3, 4);
                table.addCell(orderToCell);
            } else {
                //Company Data
                PdfPCell orderToCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, companyObject, null), ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, 3, 4);
                table.addCell(orderToCell);
            }
        } else {
            //Blank field
            PdfPCell orderToCell = ShareUtils.addCell(new Phrase(new Chunk("\n\n", ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, 3, 4);
            table.addCell(orderToCell);
        }

        Phrase phraseGSTIN = new Phrase();
        phraseGSTIN.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
        phraseGSTIN.add(new Chunk(getTermsOfDelivery(), ShareUtils.getTextFontSmall()));
        // With a consignee, one newline per line of party data plus one is appended; for example,
        // five lines add six newlines.
        if (Utils.isNotEmpty(consigneeName)) {
            int count = 0;
            int nOfLines = Utils.getNoOfLines(getPartyData(order, partyLedger));
            int blankLineCount = nOfLines;
            while (count <= blankLineCount) {
                phraseGSTIN.add(new Chunk("\n", ShareUtils.getTextFontSmall()));
                count++;
            }
        }

        PdfPCell termsCell = ShareUtils.addCell(phraseGSTIN, 0, null, 0, 6, 0, 5, Utils.isNotEmpty(consigneeName) ? 2 : 0, 4);
        table.addCell(termsCell);

        return table;
    }

    /**
     * The leading newline puts the terms under the label; the bare newline keeps the same height
     * when there are none.
     */
    private String getTermsOfPayment()
    {
        OrderDetail orderDetail = order.orderDetail;
        if(orderDetail != null && orderDetail.termsOfPayment != null)
            return "\n" + order.orderDetail.termsOfPayment;
        else
            return "\n";
    }

    private String getTermsOfDelivery()
    {
        OrderDetail orderDetail = order.orderDetail;
        if(orderDetail != null && orderDetail.termsOfDelivery != null)
            return "\n" + order.orderDetail.termsOfDelivery;
        else
            return "\n";
    }

    /**
     * Builds the consignee text (true) or the buyer text (false) for the PDF. Consignee text comes
     * only from consigneeDetail. Buyer text comes from buyerDetail, or from getPartyData when
     * there is none. Domestic entries add GSTIN and state lines, and buyer text adds place of
     * supply and contact lines.
     */
    private String getConsigneeData(boolean isConsignee)
    {
        String party = "", gstData = "", pos = "", state="";

        if(isConsignee){
            // Without consignee details the consignee block stays empty
            if(order.consigneeDetail != null){
                BuyerConsigneeDetail consignee = order.consigneeDetail;

                party = consignee.partyName;
                // An empty name falls back to the order's party.
                if (! Utils.isNotEmpty(party)) {
                    party = order.partyId;
                }

                String address = consignee.address;
                if(Utils.isNotEmpty(address))
                {
                    party += "\n" + address;
                }

                state = consignee.stateName;
                if(Utils.isNotEmpty(state))
                    party += "\n" + state;

                String pincode = consignee.pincode;
                if(Utils.isNotEmpty(pincode))
                    party += "\nPincode - " + pincode;

                String country = consignee.country;
                if(Utils.isNotEmpty(country))
                    party += ", " + country;

                if(consignee.gstNo != null) {
                    gstData = gstData + consignee.gstNo;
                }
            }
        }
        else if(order.buyerDetail != null)
        {
            BuyerConsigneeDetail buyer = order.buyerDetail;

            party = buyer.partyName;
            if (! Utils.isNotEmpty(party)) {
                party = order.partyId;
            }

            String address = buyer.address;
            if(Utils.isNotEmpty(address))
            {
                party += "\n" + address;
            }

            state = buyer.stateName;
            if(Utils.isNotEmpty(state))
                party += "\n" + state;

            String country = buyer.country;
            if(Utils.isNotEmpty(country))
                party += ", " + country;

            if(buyer.gstNo != null) {
                gstData = gstData + buyer.gstNo;
            }

            pos = buyer.placeOfSupply;

            String pincode = buyer.pincode;
            if(Utils.isNotEmpty(pincode))
                party += "\nPincode - " + pincode;
            else if(partyLedger != null){
                CustomerContact contact = partyLedger.contact;

                if(contact != null){
                    pincode = contact.pincode;
                    if(Utils.isNotEmpty(pincode))
                        party += "\nPincode : " + pincode + "\n";
                }
            }

            if(isInternational){
                String TRNNo = buyer.salesTaxNumber;
                if(Utils.isNotEmpty(TRNNo))
                    party += "\nTRN: " + TRNNo;
                else if(partyLedger != null){
                    // The ledger's VAT number is copied into the order's buyer detail as a side
                    // effect.
                    buyer.salesTaxNumber = partyLedger.vatNo;
                    TRNNo = Customer.getTRNNo(context, partyLedger);
                    if(Utils.isNotEmpty(TRNNo))
                        party += TRNNo;
                }
            }
        }
        else
        {
            party = getPartyData(order, partyLedger);
            state = Utils.getPartyState(partyLedger);
        }

        if(!isInternational){
            if(Utils.isNotEmpty(gstData))
                party += "\n" + "GSTIN/UIN : " + gstData;

            Pair<String, String> gstState = Utils.getStateAndCodeByGstNumber(gstData, state);
            if(gstState != null)
            {
                party += "\nState Name: " + gstState.second + ", Code: " + gstState.first;
            }
        }

        if(!isConsignee)
        {
            if(Utils.isNotEmpty(pos))
                party += "\n" + "Place Of Supply: " + pos;

            if (partyLedger != null && partyLedger.contact != null)
            {
                CustomerContact contact = partyLedger.contact;
                // The contains checks skip lines that getPartyData has already written.
                if((!party.contains("Contact")) && Utils.isNotEmpty(contact.phone)){
                    party += "\nContact : " + contact.phone;
                }
                if((!party.contains("Mobile no.")) && Utils.isNotEmpty(contact.mobile)){
                    party += "\nMobile no. : " + contact.mobile;
                }
            }
        }

        return party;
    }

    /**
     * Party text: the name, the address lines, the pincode unless the text already mentions
     * Pincode, then GSTIN and state for domestic entries or TRN for international ones, then the
     * contact's name, email, phone and mobile.
     */
    public String getPartyData(OrderEntry orderEntry, Customer party) {

        String partyData = orderEntry.partyId;

        if (party != null && party.contact != null && Utils.isNotEmpty(party.contact.addressList)) {
            partyData = addAddressString(party.contact.addressList, partyData);
        }

        if (party != null && (party.contact != null && (!partyData.contains("Pincode")))) {
            CustomerContact contact = party.contact;
            if (contact != null) {
                String pincode = contact.pincode;
                if (Utils.isNotEmpty(pincode)) {
                    partyData += "\nPincode : " + pincode + "\n";
                }
            }
        }

        if(!isInternational){
            String gstData = "";
            if (party != null) {
                if (Utils.isNotEmpty(party.partyGstIn)) {
                    gstData = gstData + party.partyGstIn;
                }
            }

            if (Utils.isNotEmpty(gstData)) {
                partyData = partyData + "\n" + "GSTIN/UIN : " + gstData;
            }

            Pair<String, String> gstState = Utils.getStateAndCodeByGstNumber(gstData, Utils.getPartyState(party));
            if (gstState != null) {
                partyData += "\nState Name: " + gstState.second + ", Code: " + gstState.first;
            }
        }
        else {
            if(party != null){
                String TRNNo = Customer.getTRNNo(context, party);
                if(Utils.isNotEmpty(TRNNo))
                    partyData += TRNNo;
            }
        }

        if (party != null && party.contact != null) {
            if (party.contact.name != null) {
                partyData = partyData + "\n" + "Contact Name : " + party.contact.name;
            }
            if (party.contact.email != null) {
                partyData = partyData + "\n" + "Email : " + party.contact.email;
            }
            if (party.contact.phone != null) {
                partyData = partyData + "\n" + "Contact : " + party.contact.phone;
            }
            if (party.contact.mobile != null) {
                partyData = partyData + "\n" + "Mobile no. : " + party.contact.mobile;
            }
        }
        return partyData;
    }

    /**
     * Example: P with lines L1 and L2 gives P, newline, L1, newline, L2, newline. An empty list
     * returns partyData unchanged.
     */
    public static String addAddressString(List<StringItem> stringItemList, String partyData) {
        StringBuilder partyDataBuilder = new StringBuilder(partyData);
        boolean isFirst = true;
        for (StringItem item : stringItemList) {
            if (isFirst) {
                partyDataBuilder.append("\n");
            }
            isFirst = false;
            partyDataBuilder.append(item.val);
            partyDataBuilder.append("\n");
        }
        return partyDataBuilder.toString();
    }

    /**
     * Item table for the A4 PDF. It has six base columns (Sr No, description, quantity, rate, per,
     * amount), plus HSN, part number, tax rate and discount when their settings are on. Widths are
     * picked by the column count alone, and each per-order setting falls back to the general one.
     */
    public PdfPTable itemPdfFormat(final List<ItemEntry> itemEntries, final String amountPayableWords) throws DocumentException {
        boolean isgstorderpdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_gst_tax_settings", false);
        isgstorderpdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_gst_tax_settings", isgstorderpdf);
        boolean ishsncodeorderpdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_hsn_sac_settings", false);
        ishsncodeorderpdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_hsn_sac_settings", ishsncodeorderpdf);
        boolean isPartNoEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_data_entry_part_no_Setting", false);
        boolean isShowPartNo = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_show_part_no_Setting", isPartNoEnable);
        boolean isShowItemDesc = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
        isShowItemDesc = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_show_item_desc_setting", isShowItemDesc);
        boolean isbatchEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_godown_and_batch", true);
        boolean showBatches = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_batches_setting", isbatchEnable);
        boolean isDiscountPer = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_show_discount_setting", true);
        // Example: with HSN and discount on there are 8 columns, with widths 5, 37, 12, 10, 10, 7,
        // 8, 15.
        int numCols = 6;
        if (ishsncodeorderpdf) {
            numCols += 1;
        }
        if (isShowPartNo) {
            numCols += 1;
        }
        if (isgstorderpdf) {
            numCols += 1;
        }
        if (isDiscountPer) {
            numCols += 1;
        }

        PdfPTable pdfPTable = new PdfPTable(numCols);
        int[] colWidth = new int[]{5, 45, 10, 10, 15, 15};
        if (numCols == 7) {
            colWidth = new int[]{5, 45, 10, 10, 7, 8, 15};
        } else if (numCols == 8) {
            colWidth = new int[]{5, 37, 12, 10, 10, 7, 8, 15};
        } else if (numCols == 9) {
            colWidth = new int[]{5, 28, 10, 7, 10, 10, 7, 8, 15};
        } else if (numCols == 10) {
            colWidth = new int[]{5, 23, 10, 8, 7, 9, 8, 7, 8, 15};
        }
        pdfPTable.setWidthPercentage(100);
        pdfPTable.setWidths(colWidth);
        pdfPTable.setPaddingTop(20);
        pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), 1, null, 0, 0, 0, 0, Element.ALIGN_CENTER, 10));

        pdfPTable.addCell(ShareUtils.addCell(new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 5, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        pdfPTable.addCell(ShareUtils.addCell(new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        if (ishsncodeorderpdf) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        }

        if (isShowPartNo) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase("Part No", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        }
        if (isgstorderpdf) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase((isInternational ? "Tax\nRate" : "GST\nRate"), ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        }
        pdfPTable.addCell(ShareUtils.addCell(new Phrase("Quantity", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        pdfPTable.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        pdfPTable.addCell(ShareUtils.addCell(new Phrase("per", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        if (isDiscountPer) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase("Disc. %", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        }
        pdfPTable.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        //ItemEntry
        double totalAmount = 0d;
        // At least six item rows are drawn, and blank cells pad the rest. Example: two items leave
        // four rows, so 4 × numCols blank cells; seven items push this below zero and add none.
        int rowsToAdd = 6;
        Map<String, Double> tblMap = new HashMap<>();
        if (Utils.isNotEmpty(itemEntries)) {
            int index = 1;
            for (ItemEntry entry : itemEntries) {
                /*Sno*/
                Phrase slno = new Phrase();
                slno.add(new Chunk(String.valueOf(index), ShareUtils.getTextFontSmall()));
                PdfPCell slnoCell = ShareUtils.setNilBorder(ShareUtils.addCell(slno, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0), false, false, true, true);
                pdfPTable.addCell(slnoCell);
                /*Desc*/
                String desc = "";
                if (isShowItemDesc && Utils.isNotEmpty(entry.realmGet$itemDesc())) {
                    SpannableString itemdesc = new SpannableString(entry.realmGet$itemDesc());
                    desc = "Desc: " + itemdesc;
                }
                Phrase itemname = new Phrase();
                String fullDescription = entry.realmGet$name();
                if (!desc.trim().isEmpty()) {
                    fullDescription += "\n  " + desc;
                }
                if (showBatches && Utils.isNotEmpty(entry.realmGet$batchName())) {
                    fullDescription = fullDescription + "\n  Batch  : " + entry.realmGet$batchName();
                }
                itemname.add(new Chunk(fullDescription, ShareUtils.getTextFontSmall()));
                PdfPCell descCell = ShareUtils.addCell(itemname, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                descCell = ShareUtils.setNilBorder(descCell, false, false, true, true);
                pdfPTable.addCell(descCell);
                /*Hsncode*/
                if (ishsncodeorderpdf) {
                    String hsncode = "";
                    if (Utils.isNotEmpty(entry.realmGet$hsnCode())) {
                        hsncode = entry.realmGet$hsnCode();
                    }
                    Phrase hsnbatch = new Phrase();
                    hsnbatch.add(new Chunk(hsncode, ShareUtils.getTextFontSmall()));
                    PdfPCell hsnbatchCell = ShareUtils.addCell(hsnbatch, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                    hsnbatchCell = ShareUtils.setNilBorder(hsnbatchCell, false, false, true, true);
                    pdfPTable.addCell(hsnbatchCell);
                }
                /*Part No*/
                if (isShowPartNo) {
                    Phrase partno = new Phrase();
                    SearchRequest request = new SearchRequest();
                    request.itemName = entry.realmGet$name();
                    Inventory inventory = InventoryDao.getByName(realm, request);
                    if (inventory != null && Utils.isNotEmpty(inventory.realmGet$partNumber())) {
                        partno.add(new Chunk(inventory.realmGet$partNumber(), ShareUtils.getTextFontSmall()));
                    } else {
                        partno.add(" ");
                    }
                    PdfPCell partnoCell = ShareUtils.addCell(partno, 1, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0);
                    partnoCell = ShareUtils.setNilBorder(partnoCell, false, false, true, true);
                    pdfPTable.addCell(partnoCell);
                }

                /*Gst Rate*/
                if (isgstorderpdf) {
                    double taxRate = 0;
                    if (Utils.isNotEmpty(entry.realmGet$taxes())) {
                        for (TaxEntry taxEntry : entry.realmGet$taxes()) {
                            String label = taxEntry.realmGet$type();
                            if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger()))
                                label = taxEntry.realmGet$taxLedger();
                            // Keyed as in setView, by tax ledger or else by type. A label seen in
                            // several items keeps the rate of the last one, and the charge rows
                            // look up their rate here.
                            tblMap.put(label, taxEntry.realmGet$taxRate());
                            taxRate += taxEntry.realmGet$taxRate();
                        }
                    }
                    Phrase gstpart = new Phrase();
                    gstpart.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxRate, false), ShareUtils.getTextFontSmall()));
                    PdfPCell gstrateCell = ShareUtils.addCell(gstpart, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                    gstrateCell = ShareUtils.setNilBorder(gstrateCell, false, false, true, true);
                    pdfPTable.addCell(gstrateCell);
                }
                Phrase rate = new Phrase();
                SearchRequest request = new SearchRequest();
                request.itemName = entry.realmGet$name();
                final Inventory inventory = InventoryDao.getByName(realm, request);
                String rateUnit = "";
                // Alternate unit text: the quantity, scaled by the main unit's conversion when
                // there is a sub unit, times conversion over denominator. Example: conversion 12,
                // denominator 1 and quantity 2 give 24 in the alternate unit.
                if (inventory != null && Utils.isNotEmpty(inventory.realmGet$alternateUnit()) &&
                        !"Not Applicable".equalsIgnoreCase(inventory.realmGet$alternateUnit())) {
                    double unitConversion = 0;
                    if (0d != inventory.realmGet$conversion() && 0d != inventory.realmGet$denominator())
                        unitConversion = inventory.realmGet$conversion() / inventory.realmGet$denominator();
                    double unitQty = entry.realmGet$invQuantity();
                    if (Utils.isNotEmpty(inventory.realmGet$subUnit())) {
                        final Unit unit = UnitDao.getUnitByName(realm, inventory.realmGet$unit());
                        if (unit != null) {
                            unitQty = unitQty * unit.realmGet$conversion();
                        }
                    }
                    rateUnit = " (" + Utils.formatCommaSeparatedDecimalNumber(context, unitQty * unitConversion, false) + " " + inventory.realmGet$alternateUnit() + ")";
                }

                StringBuilder qtyString = new StringBuilder();
                qtyString.append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$invQuantity(), false));
                // The sub quantity follows a dash, for example 5-3 and then the unit.
                if (entry.realmGet$invSubQuantity() > 0) {
                    qtyString.append("-").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$invSubQuantity(), false));
                }
                if (Utils.isNotEmpty(entry.realmGet$unit())) {
                    qtyString.append(" ").append(entry.realmGet$unit());
                }
                qtyString.append("\n").append(rateUnit);
                rate.add(new Chunk(qtyString.toString(), ShareUtils.getTextFontSmall()));
                PdfPCell qtyCell = ShareUtils.addCell(rate, 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0);
                qtyCell = ShareUtils.setNilBorder(qtyCell, false, false, true, true);
                pdfPTable.addCell(qtyCell);

                //Rate
                Phrase itemRate = new Phrase();
                itemRate.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$rate(), false), ShareUtils.getTextFontSmall()));
                PdfPCell rateCell = ShareUtils.addCell(itemRate, 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0);
                rateCell = ShareUtils.setNilBorder(rateCell, false, false, true, true);
                pdfPTable.addCell(rateCell);

                //rate unit
                Phrase rateUnitPdf = new Phrase();
                rateUnit = entry.realmGet$rateUnit();
                if (rateUnit == null) {
                    rateUnit = "";
                }
                rateUnitPdf.add(new Chunk(rateUnit, ShareUtils.getTextFontSmall()));
                PdfPCell rateCellPdf = ShareUtils.addCell(rateUnitPdf, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                rateCellPdf = ShareUtils.setNilBorder(rateCellPdf, false, false, true, true);
                pdfPTable.addCell(rateCellPdf);

                /*Discount*/
                if (isDiscountPer) {
                    PdfPCell discountCell;
                    if (Utils.isNotEmpty(entry.realmGet$discount()) && !"0".equalsIgnoreCase(entry.realmGet$discount())) {
                        Phrase discount = new Phrase();
                        discount.add(new Chunk(entry.realmGet$discount() + "%", ShareUtils.getTextFontSmall()));
                        discountCell = ShareUtils.addCell(discount, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                    } else {
                        discountCell = ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                    }
                    discountCell = ShareUtils.setNilBorder(discountCell, false, false, true, true);
                    pdfPTable.addCell(discountCell);
                }

                //Amount
                totalAmount += Math.abs(entry.realmGet$amount());
                // Amounts enter both the cell and the running total as absolute values.
                Phrase amountItem = new Phrase();
                amountItem.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, Math.abs(entry.realmGet$amount()), false), ShareUtils.getTextFontSmall()));

                PdfPCell amountCell = ShareUtils.addCell(amountItem, 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0);
                amountCell = ShareUtils.setNilBorder(amountCell, false, false, true, true);
                pdfPTable.addCell(amountCell);
                // Each item uses one of the six padded rows.
                rowsToAdd -= 1;
                index++;

            }
        }
        /* Insert nil rows */
        for (int i = 0; i < rowsToAdd * numCols; i++) {
            PdfPCell nillSpace = ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0);
            nillSpace = ShareUtils.setNilBorder(nillSpace, false, false, true, true);
            pdfPTable.addCell(nillSpace);
        }
        // Blank cells fill the row up to the amount column, which gets the item total.
        for (int i = 0; i < numCols - 1; i++) {
            PdfPCell nillSpace = ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0);
            nillSpace = ShareUtils.setNilBorder(nillSpace, false, false, true, true);
            pdfPTable.addCell(nillSpace);
        }
        //Total amount
        Phrase itemtotal = new Phrase();
        itemtotal.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false), ShareUtils.getTextFontSmall()));
        PdfPCell totalCell = ShareUtils.addCell(itemtotal, 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0);
        totalCell = ShareUtils.setNilBorder(totalCell, false, false, true, true);
        pdfPTable.addCell(totalCell);
        List<ChargeEntry> chargeEntries = SortChangeEntryKt.getSortedChargeList(order.charges);
        //Render Ledger
        if (Utils.isNotEmpty(chargeEntries)) {
            for (ChargeEntry entry : chargeEntries) {
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
                /*Desc*/
                if (entry != null && Utils.isNotEmpty(entry.realmGet$type())) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(entry.realmGet$type(), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
                } else {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
                }
                // For a non-null entry the cells of a charge row are a blank, the name, hsn_count
                // blanks, the rate, disRatpro blanks and the amount, which add up to numCols, so
                // each charge fills exactly one row.
                int hsn_count = 1;
                if (ishsncodeorderpdf) {
                    hsn_count = 2;
                }
                if (isgstorderpdf) {
                    hsn_count = hsn_count + 1;
                }
                if (isShowPartNo) {
                    hsn_count = hsn_count + 1;
                }
                for (int i = 0; i < hsn_count; i++) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
                }
                if (entry != null && Utils.isNotEmpty(entry.realmGet$type()) && Utils.isNotEmpty(tblMap)) {
                    Double rate = tblMap.get(entry.realmGet$type());
                    String rateCal = " ";
                    if (rate != null) {
                        rateCal = Utils.formatCommaSeparatedDecimalNumber(context, rate, false);
                    }
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(rateCal, ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
                } else {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
                }
                int disRatpro = 1;
                if (isDiscountPer) {
                    disRatpro = 2;
                }
                for (int i = 0; i < disRatpro; i++) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
                }

                if (entry != null) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$taxAmount(), false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
                }
            }
        }
        /* Total row */
        pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
        pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        if (ishsncodeorderpdf) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        }
        if (isgstorderpdf) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        }
        if (isShowPartNo) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        }
        // Quantities are summed as absolute values across all items, whatever their units.
        if (Utils.isNotEmpty(itemEntries)) {
            double total = 0;
            for (int i = 0; i < itemEntries.size(); i++) {
                total = total + Math.abs(itemEntries.get(i).realmGet$invQuantity());
            }
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, total, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        } else {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        }
        // Blank cells for the rate, per and (when shown) discount columns
        int blankCols = isDiscountPer ? 3 : 2;
        for (int i = 0; i < blankCols; i++) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
        }
        // The last cell of the total row takes amountPayableWords; getElements passes the
        // formatted order total here.
        pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(amountPayableWords, ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));

        return pdfPTable;
    }

    /**
     * Footer table: amount in words, remarks, tax numbers and bank details, the declaration, then
     * the signature block.
     */
    private PdfPTable orderEntryFooterFormat() throws Exception {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);

        String amountWord = AmountInWordsHelper.INSTANCE.convert(context, order.total);

        Phrase phrase = new Phrase();
        phrase.add(new Chunk("Amount Chargeable in words\n", ShareUtils.getLabelFontSmall()));
        phrase.add(new Chunk(amountWord + "\n\n\n", ShareUtils.getTextFontSmall()));
        Phrase phrase1 = new Phrase();
        if (Utils.isNotEmpty(order.narration)) {
            phrase1.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
            phrase1.add(new Chunk("\n" + order.narration + "\n", ShareUtils.getTextFontSmall()));
        }
        BaseDateTime dateSinceGSTApplicable = TimeUtils.getDateSinceGSTApplicable();
        // Entries dated before GST applied list the older VAT, CST and service tax numbers of the
        // company and the buyer; the buyer lines read partyLedger directly.
        if (order.date < dateSinceGSTApplicable.getMillis()) {
            String companyVatTINNumber = companyObject.realmGet$vatTinNumber();
            phrase1.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(companyVatTINNumber))
                phrase1.add(new Chunk(companyVatTINNumber + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase1.add(new Chunk(" \n"));

            String companyCstNo = companyObject.realmGet$interStateStNumber();
            phrase1.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(companyCstNo))
                phrase1.add(new Chunk(companyCstNo + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase1.add(new Chunk(" \n"));

            String serviceTaxNo = companyObject.realmGet$stRegNumber();
            phrase1.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(serviceTaxNo))
                phrase1.add(new Chunk(serviceTaxNo + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase1.add(new Chunk(" \n"));

            phrase1.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (partyLedger.realmGet$vatNo() != null)
                phrase1.add(new Chunk(partyLedger.realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase1.add(new Chunk(" \n"));

            phrase1.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (partyLedger.realmGet$cstNo() != null)
                phrase1.add(new Chunk(partyLedger.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase1.add(new Chunk(" \n"));
        }
        String panNo = "";
        String gstNo = "";
        CompanyObject companyObject1 = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
        if (!isInternational) {
            gstNo = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            phrase1.add(new Chunk("\nCompany's GST No. : " + gstNo + "\n", ShareUtils.getLabelFontSmall()));

            if (companyObject1 != null && Utils.isNotEmpty(companyObject1.realmGet$panNumber())) {
                panNo = companyObject1.realmGet$panNumber();
            }
            phrase1.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(panNo)) {
                phrase1.add(new Chunk(panNo + " \n", ShareUtils.getTextFontSmall()));
            } else {
                phrase1.add(new Chunk(" \n"));
            }
        }
        PdfPCell cell2 = ShareUtils.addCell(phrase1, 0, null, 0, 6, 0, 5, 0, 0);
        cell2.setBorderWidthBottom(0f);
        cell2.setBorderWidthRight(0f);
        table.addCell(cell2);

        Phrase phrase2 = new Phrase();
        gstNo = "";
        if (!isInternational) {
            if (null != order && null != order.buyerDetail && Utils.isNotEmpty(order.buyerDetail.realmGet$gstNo())) {
                gstNo = order.buyerDetail.realmGet$gstNo();
            }
            if ("Purchase Order".equalsIgnoreCase(type))
                phrase2.add(new Chunk("Buyer's GST No. : " + gstNo, ShareUtils.getLabelFontSmall()));
        }
        phrase2.add(ShareUtils.getBankDetails(context, companyObject));

        PdfPCell cell1 = ShareUtils.addCell(phrase2, 0, 6, 0, 6, 0, 5, 0, 0);
        cell1.setBorderWidthBottom(0f);
        cell1.setBorderWidthLeft(0f);
        table.addCell(cell1);

        // Sales order declaration: with no saved message the default text is used, an empty saved
        // message prints a blank, and any other message is printed as saved.
        if ("Sales Order".equalsIgnoreCase(type)) {
            Phrase phrase3 = new Phrase();
            String defaultDeclarationMessage = getResources().getString(R.string.sales_order_declaration);
            String companyId = companyObject.realmGet$companyId();
            if (Utils.isNotEmpty(companyId)) {
                String gstKey = companyId + "_Sales Order_entry_declaration_message";
                String message = LocalConfig.getStringValue(context, gstKey);
                if (message != null) {
                    if (Utils.isNotEmpty(message)) {
                        phrase3.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
                        phrase3.add(new Chunk(message, ShareUtils.getTextFontSmall()));
                    } else {
                        phrase3.add(new Chunk(" ", ShareUtils.getTextFontSmall()));
                    }
                } else {
                    phrase3.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
                    phrase3.add(new Chunk(defaultDeclarationMessage, ShareUtils.getTextFontSmall()));
                }
            }
            PdfPCell cell3 = ShareUtils.addCell(phrase3, 0, null, 0, 6, 0, 5, 0, 0);
            cell3.setBorderWidthTop(0f);
            table.addCell(cell3);
        }else {
            PdfPCell cell3 = ShareUtils.addCell(new Phrase(" "), 0, null, 0, 6, 0, 5, 0, 0);
            cell3.setBorderWidthTop(0f);
            table.addCell(cell3);
        }

        // Signature block in three columns: the company line, three middle cells with the
        // signature image in the centre when its file exists, then Authorised Signatory.
        PdfPTable table1 = new PdfPTable(3);
        table1.setWidthPercentage(100);
        table1.addCell(ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm, companyObject), ShareUtils.getTextFontSmall()))
                , Element.ALIGN_CENTER, null, 20, 0, 0, 5, 0, 3)).setBorderWidth(0);

        PdfPCell cell4 = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall()))
                , 2, null, 0, 0, 0, 5, 0, 0);
        cell4.setBorderWidthBottom(0);
        cell4.setBorderWidthTop(0);
        cell4.setBorderWidthRight(0);
        cell4.setBorderWidthLeft(0);
        table1.addCell(cell4);
        if ("Sales Order".equalsIgnoreCase(type) && companyObject.realmGet$companySettings() != null && ImageUtils.fileExist(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()))) {
            try {
                PdfPCell cell5 = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()));
                cell5.setBorder(0);
                table1.addCell(cell5);
            } catch (IOException e) {
                cell4.setBorderWidthRight(0);
                cell4.setBorderWidthLeft(0);
                table1.addCell(cell4);
                e.printStackTrace();
            }
        } else {
            cell4.setBorderWidthRight(0);
            cell4.setBorderWidthLeft(0);
            table1.addCell(cell4);
        }
        cell4.setBorderWidthRight(0);
        cell4.setBorderWidthLeft(0);
        table1.addCell(cell4);

        table1.addCell(ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFontSmall()))
                , Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 3)).setBorderWidth(0);
        table.addCell(table1);
        return table;
    }

    /**
     * Builds the share request for PDF or print. Printing on a Bluetooth printer uses the thermal
     * layout; everything else uses the A4 elements. The elements are built before pageSize is
     * read, because the thermal layout resizes the page.
     */
    private ShareRequest performShareAction(final boolean isBTPrinter) {
        ShareRequest shareRequestData = new ShareRequest();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequestData.printFile = true;
                    if (isBTPrinter) {
                        ShareRequest.getThermalPrinterShareRequest(shareRequestData);
                        shareRequestData.elements = getElementsForThermalPrinter();
                        shareRequestData.pageSize = pageSize;
                    } else {
                        shareRequestData.elements = getElements();
                    }
                } else {
                    shareRequestData.elements = getElements();
                }
                shareRequestData.fileHeader = getFileHeader();
                shareRequestData.subject = getSubject();
                shareRequestData.fileName = getFileName();
                shareRequestData.extraText = getExtraText();
                shareRequestData.numbers = null;
                shareRequestData.extraEmail = getExtraEmail();
                return shareRequestData;
            }
        }
        return null;
    }

    /**
     * Thermal layout: header, item and charge tables sized to the content width, then the page
     * height set to fit them. Example: a 3-inch page 216 wide gives a content width of 184. A
     * layout error returns null.
     */
    private Element[] getElementsForThermalPrinter() {
        try {
            List<Element> elementList = new ArrayList<>();
            ThermalPrinter thermalPrinter = createThermalPrinterDetails();
            // content width leaves the page's left and right margins
            float contentWidth = pageSize.getWidth() - 32.0f;
            PdfPTable table;
            if ("Sales Order".equalsIgnoreCase(type)) {
                table = ThermalPrinterPdfUtils.createSalesHeader(context, thermalPrinter, getPartyData(order, partyLedger), contentWidth);
            } else {
                thermalPrinter.partyData = getPartyData(order, partyLedger);
                table = ThermalPrinterPdfUtils.createPurchaseHeader(context, thermalPrinter, contentWidth);
            }
            table.setTotalWidth(contentWidth);
            table.setLockedWidth(true);
            elementList.add(table);
            TableInfo tableElements = ThermalPrinterPdfUtils.createItemDetailTable(context, thermalPrinter, ItemThermalPrinter.getItemListForThermalPrinter(context, order.items, type, companyObject), createChargeListForThermalPrinter(), String.valueOf(totalAmount), ledgerNameTxt.getText().trim(), contentWidth, 0.0f);
            elementList.addAll(tableElements.getElements());
            float totalHeight = tableElements.getTableHeight() + table.getTotalHeight() + 80.0f + Utils.calculateMiscellaneousHeight(context, contentWidth);
            pageSize = new Rectangle(pageSize.getWidth(), totalHeight);
            return elementList.toArray(new Element[elementList.size()]);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    private ThermalPrinter createThermalPrinterDetails() {
        ThermalPrinter thermalPrinterData = new ThermalPrinter();
        thermalPrinterData.type = type;
        if (order.customId != null && !Utils.matchFoundForCustomId(order.customId)) {
            thermalPrinterData.customId = order.customId;
        }
        thermalPrinterData.customType = order.customType;
        thermalPrinterData.date = order.date;
        thermalPrinterData.isDataEntryVoucher = true;
        return thermalPrinterData;
    }

    /**
     * Each charge goes out with its type, its amount and a tax value fixed at 1.0.
     */
    private List<ChargeThermalPrinter> createChargeListForThermalPrinter() {
        List<ChargeThermalPrinter> chargeThermalPrinterList = new ArrayList<>();
        List<ChargeEntry> chargeEntries = SortChangeEntryKt.getSortedChargeList(order.charges);
        if (Utils.isNotEmpty(chargeEntries)) {
            ChargeThermalPrinter chargeThermalPrinter;
            for (ChargeEntry chargeEntry : chargeEntries) {
                chargeThermalPrinter = new ChargeThermalPrinter();
                chargeThermalPrinter.chargeId = chargeEntry.realmGet$type();
                chargeThermalPrinter.amount = chargeEntry.realmGet$taxAmount();
                chargeThermalPrinter.tax = 1.0;
                chargeThermalPrinterList.add(chargeThermalPrinter);
            }
        }
        return chargeThermalPrinterList;
    }

    /**
     * A4 elements in print order. Any failure returns null instead of a partial set.
     */
    private Element[] getElements() {
        try {
            Element[] items = new Element[4];
            items[0] = orderPdfFormat();
            items[1] = itemPdfFormat(order.items, Utils.formatCommaSeparatedDecimalNumber(context, order.total, false));
            items[2] = orderEntryFooterFormat();
            items[3] = getFileFooter();
            return items;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The file name is the party name, a dash, the formatted order date and .pdf; NewOrder is used
     * when the order has no party.
     */
    private String getFileName() {
        String partyNameTrimmed;
        if (order.partyId != null) {
            partyNameTrimmed = order.partyId;
        } else {
            partyNameTrimmed = "NewOrder";
        }
        return partyNameTrimmed + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.date) + ".pdf";
    }

    private String getExtraText() {
        String orderNo = Utils.isNotEmpty(order.orderNo) ? order.orderNo : "";
        return "Dear Sir/Madam,\n\nPlease find the attached " + type + " copy of bill no: " + orderNo + " for your reference. Please let me know if you need further details.";
    }

    /**
     * Example: a Sales Order with order number 12 gives Sales Order 12; without a number it is the
     * type followed by a space.
     */
    private String getSubject() {
        String orderNo = Utils.isNotEmpty(order.orderNo) ? order.orderNo : "";
        return type + " " + orderNo;
    }

    /**
     * Email of the party's contact, or null when the party, its contact or the email is missing.
     */
    private String getExtraEmail() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = order.partyId;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
            return customer.realmGet$contact().realmGet$email();
        }
        return null;
    }

    private String getFileHeader() {
        return type.toUpperCase() + "\n";
    }

    private Paragraph getFileFooter() {
        Paragraph paragraph = new Paragraph(new Phrase(new Chunk("This is a Computer Generated Document", ShareUtils.getTextFontSmall())));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        return paragraph;
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent("create_order", "PDF");
        Analytics.logEvent("SharePdf", new HashMap<>());
        sharePrintAction = Constants.PDF;
        return performShareAction(false);
    }

    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent("create_order", "TEXT");
        return shareData();
    }

    /**
     * Printing waits for a page size choice; the size sheet then builds the request and prints
     * through dialogFrag.
     */
    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent("create_order", "PRINT");
        sharePrintAction = Constants.PRINT;
        choosePrintOption();
        return null;
    }

    /**
     * Sizes are in PDF points, 72 per inch: widths of 144, 216 and 288 are 2, 3 and 4 inches. The
     * starting height of 720 is replaced by the thermal layout.
     */
    private void choosePrintOption() {
        if (Utils.isActivityRunning(CreateOrderActivity.this)) {
            final FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                final ListPrintSizeBottomSheetFragment printBottomSheet = ListPrintSizeBottomSheetFragment.getInstance();
                printBottomSheet.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
                    @Override
                    public void a4SizePrint() {
                        pageSize = new Rectangle(PageSize.A4);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(false));
                        }
                        Analytics.logPrintEvent(order.orderType, "A4");
                    }

                    @Override
                    public void twoInchSizePrint() {
                        pageSize = new Rectangle(144, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(order.orderType, "2Inch");
                    }

                    @Override
                    public void threeInchSizePrint() {
                        pageSize = new Rectangle(216, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(order.orderType, "3Inch");
                    }

                    @Override
                    public void fourInchSizePrint() {
                        pageSize = new Rectangle(288, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(order.orderType, "4Inch");
                    }
                });
                printBottomSheet.show(fm, ListPrintSizeBottomSheetFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Request 55 retries the location whatever the answer; other codes go to the share dialog for
     * its own permissions.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 55) {
            getLocation();
        } else if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Even on failure the entry records the error text as its location, and error code 503 adds an
     * internet hint.
     */
    @Override
    public void onGetLocationFailed(final int errorCode, final String message, final int id) {
        if (503 == errorCode) {
            Toast.makeText(context, "Please connect to internet for fetching Location", Toast.LENGTH_LONG).show();
        }
        initializeEntryLocationIfNull();
        order.entryLocation.realmSet$errorWarning(getResources().getString(R.string.location_error));
        setUserDetail(order.entryLocation.realmGet$errorWarning());
        elveZaUserDetailView.setVisibility(View.VISIBLE);
    }

    private void initializeEntryLocationIfNull() {
        if (order.entryLocation == null) {
            order.entryLocation = new EntryLocation();
        }
    }

    /**
     * Reports RESULT_OK to the caller and closes.
     */
    private void closeProgressAndFinish() {
        hideProgressBar();
        final Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * First entry: customType, else the order's custom type, else the resolved default, else type.
     * Child types of type follow without repeats. Example: with nothing chosen, a default of Sales
     * Order and a child SO-A, the list is Sales Order, SO-A.
     */
    public void formatVoucherTypeList() {
        final List<String> resultList = new ArrayList<>();
        if (Utils.isNotEmpty(customType)) {
            resultList.add(customType);
        } else if (Utils.isNotEmpty(order.customType)) {
            resultList.add(order.customType);
        } else {
            final String name = getCustomTypeName();
            if (Utils.isNotEmpty(name)) {
                resultList.add(name);
            } else {
                resultList.add(type);
            }
        }

        final List<String> list = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList(type));
        if (Utils.isNotEmpty(list)) {
            for (final String st : list) {
                if (!resultList.contains(st)) {
                    resultList.add(st);
                }
            }
        }
        voucherTypeList = resultList;
    }

    /**
     * Server copies of the uploaded entries are stored, and the share sheet follows whether that
     * store succeeds or not.
     */
    @Override
    public void onUploadOrderEntriesSuccess(final OrderEntryResponse response) {
        if (response != null) {
            presenter.insertEntries(response.entries).observe(this, resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                    case ERROR:
                        showShareBottomSheet();
                        break;
                }
            });
        }
    }

    /**
     * A failed upload still ends at the share sheet; the entry stays stored on the device.
     */
    @Override
    public void onUploadOrderEntriesFailure(final String err) {
        showShareBottomSheet();
    }

    /**
     * A mock location sends the user to settings and records nothing; a real location is stored
     * with its address and coordinates.
     */
    @Override
    public void onGetLocationSuccess(final Location location, final String address) {
        if (Utils.isMockLocation(location)) {
            Utils.intentToMockLocationSetting(this, "You have to disable mock location.(Settings -> Develop Options -> Select nothing in mock location app)");
            elveZaUserDetailView.setVisibility(View.GONE);
        } else {
            initializeEntryLocationIfNull();
            order.entryLocation.realmSet$address(address);
            order.entryLocation.realmSet$latitude(location.getLatitude());
            order.entryLocation.realmSet$longitude(location.getLongitude());

            setUserDetail(address);
            elveZaUserDetailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers an extra ledger. A percentage that parses is turned into an amount based on
     * netAmount. Totals are then rebuilt, and the name leaves the list of available ledgers.
     */
    @Override
    public void onAddLedgerButtonClicked(final LedgerTax ledgerTax) {
        Analytics.logEvent("LedgerDetailSaved", "Type", type);
        if (Utils.getDoubleFromString(nf, ledgerTax.taxPercentage) != null) {
            ledgerTax.tax = String.valueOf(Utils.getAdditionalLedgerAmount(context, ledgerTax, nf, netAmount));
        }

        addedTaxLedgerList.add(ledgerTax.ledger);
        ledgerTaxes.add(ledgerTax);
        summaryNetTotal.setTextAmount(getSummaryNetTotal());
        if (Utils.isNotEmpty(taxLedgersSet)) {
            taxLedgersSet.remove(ledgerTax.ledger);
        }
        calculateGrossTotalWithoutLedgers();
        totalAmount = Utils.addLedgerTaxesToVoucherTotal(context, nf, totalAmount, netAmount, ledgerTaxes);
        grossTotalView.setTextAmount(totalAmount);
        order.total = totalAmount;
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);
    }

    /**
     * Replaces order.charges with one charge per tax key summed over the items, and sets
     * totalAmount to items plus these taxes, rounded. Example: items of 1,000 and 500 with CGST of
     * 90 and 45 and SGST of 90 and 45 give CGST 135, SGST 135 and a total of 1,770. Charges added
     * earlier from extra ledgers are dropped.
     */
    private void calculateGrossTotalWithoutLedgers() {
        Map<String, Double> chargesMap = new LinkedHashMap<>();
        double amount = 0;
        if (Utils.isNotEmpty(order.items)) {
            for (ItemEntry itemEntry : order.items) {
                amount += itemEntry.realmGet$amount();
                if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
                    for (TaxEntry taxEntry : itemEntry.realmGet$taxes()) {
                        String taxName = taxEntry.realmGet$type();
                        if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                            taxName = taxEntry.realmGet$taxLedger();
                        }
                        Double total = chargesMap.get(taxName);
                        if (total == null) {
                            total = 0.0;
                        }
                        total += taxEntry.realmGet$taxAmount();
                        chargesMap.put(taxName, total);
                    }
                }
            }
        }
        order.charges = new RealmList<>();
        for (final Map.Entry<String, Double> entry : chargesMap.entrySet()) {
            amount += entry.getValue();
            final ChargeEntry chargeEntry = new ChargeEntry();
            chargeEntry.realmSet$type(entry.getKey());
            chargeEntry.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, entry.getValue()));
            order.charges.add(chargeEntry);

            // Each tax key is taken out of the names offered for extra ledgers.
            if (taxLedgersSet == null) {
                createTaxLedgersList(false);
            }
            taxLedgersSet.remove(entry.getKey());
        }
        totalAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, amount);
    }

    /**
     * Credit limit sheet shown by isValid, with the projected amount in its message.
     */
    private void showExceedCreditLimitBottomSheet(final double totalAmountValue) {
        if (Utils.isActivityRunning(CreateOrderActivity.this)) {
            final FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                final DialogFragment customizeBottomSheet = CustomizeBottomSheet.newInstance(partyLedger.realmGet$name(),
                        "The credit limit of " + partyLedger.realmGet$name() + " " + Utils.formatCommaSeparatedDecimalNumber(context, partyLedger.realmGet$creditLimit()) + " is exceeded. \n" +
                                "You can remove some items to create " + type + ". \n(Current: " + Utils.formatCommaSeparatedDecimalNumber(context, totalAmountValue) + ")", true, true, "Edit", "Discard", false);
                customizeBottomSheet.setCancelable(true);
                customizeBottomSheet.show(fm, CreateOrderActivity.class.getName());
            }
        }
    }

    /**
     * Both credit limit sheets report here. A positive click, or any negative click, closes the
     * screen.
     */
    @Override
    public void onPositiveButtonClicked(final boolean isPositiveClick) {
        if (isPositiveClick) {
            finishActivity();
        }
    }

    @Override
    public void onNegativeButtonClicked() {
        finishActivity();
    }

    /**
     * Fast-mode dialog result: deletes or replaces the item at pos, then rebuilds totals, order
     * fields and summary. allowBackPress turns false even when nothing changed.
     */
    @Override
    public void onUpdateClicked(final ItemEntry itemEntry, final boolean isDelete,final int pos) {
        allowBackPress = false;
        if (itemEntry != null) {
            if (Utils.isNotEmpty(order.items)) {
                if (isDelete) {
                    order.items.remove(pos);
                } else {
                    order.items.set(pos, itemEntry);
                }
                elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);
            }
        }
        handleItemListUpdate();
        setOrderData();
        setView();
    }

    /**
     * Ends a save: hides the progress bar, locks the inputs and offers sharing. Example: a Sales
     * Order gives Sales Order Created Successfully and Do you want to share the sales order ?; any
     * other type is worded as a purchase order.
     */
    private void showShareBottomSheet() {
        hideProgressBar();
        setEnabled(false);
        final StringBuilder title = new StringBuilder();
        final StringBuilder message = new StringBuilder();
        message.append("Do you want to share the ");
        if ("Sales Order".equalsIgnoreCase(type)) {
            title.append("Sales Order");
            message.append("Sales Order".toLowerCase());
        } else {
            title.append("Purchase Order");
            message.append("Purchase Order".toLowerCase());
        }
        message.append(" ?");
        title.append(" Created Successfully");

        if (Utils.isActivityRunning(CreateOrderActivity.this)) {
            final FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                final TransactionSuccessfulShareBottomSheet successfulShareBottomSheet = TransactionSuccessfulShareBottomSheet.getInstance(title.toString(), message.toString());
                successfulShareBottomSheet.show(fm, CreateOrderActivity.class.getSimpleName());
            }
        }
    }

    /**
     * Share from the success sheet opens the same PDF and text dialog as the menu.
     */
    @Override
    public void shareClick() {
        Analytics.logEvent("ShareEntry", "Type", type);
        performShareOrder();
    }

    /**
     * Declining to share closes the screen with RESULT_OK.
     */
    @Override
    public void onDismiss() {
        Analytics.logEvent("NoThanksEntry", "Type", type);
        closeProgressAndFinish();
    }

    /**
     * Moves the cursor to the end of any existing text.
     */
    private void setFocus(final EditText editText) {
        editText.requestFocus();
        if (editText.getText() != null && Utils.isNotEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Item amounts without taxes, plus the extra ledger amounts. Example: items of 1,500 and a
     * ledger of 50 give 1,550; ledger text that does not parse adds nothing.
     */
    private double getSummaryNetTotal() {
        double netAmount = 0;
        if (order != null && Utils.isNotEmpty(order.items)) {
            for (final ItemEntry itemEntry : order.items) {
                netAmount += itemEntry.realmGet$amount();
            }
        }
        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (final LedgerTax ledgerTax : ledgerTaxes) {
                final Double doubleAmount = Utils.getDoubleFromString(nf, ledgerTax.tax);
                if (doubleAmount != null) {
                    netAmount += doubleAmount;
                }
            }
        }
        return netAmount;
    }

    /**
     * Items, ledger taxes and totals are reset before the views refresh, so they show zero. The
     * party is then reloaded from the typed name.
     */
    private void clearFields() {
        order.items.clear();
        // Loops over a copy because deleteLedgerTax removes from ledgerTaxes.
        for (final LedgerTax ledgerTax : new ArrayList<>(ledgerTaxes)) {
            deleteLedgerTax(ledgerTax);
        }
        order.total = totalAmount = 0;
        elveZaItemEntryDetailView.setAdapter(order.items, realm, operation);
        handleItemListUpdate();
        setOrderData();
        setView();
        elveZaItemEntryDetailView.showNetAmount(false, 0);
        ledgerTaxes.clear();
        elveZaLedgerEntryView.setAdapter(null);
        updatePartyLedger();
    }

    /**
     * Reloads the party from the ledger text, applies its defaults, and moves focus to the first
     * required header field that is still unset.
     */
    private void updatePartyLedger() {
        final SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = ledgerNameTxt.getText();
        partyLedger = CustomerDao.getByName(realm, searchRequest);
        if (partyLedger != null) {
            setDefaultPartyData();
            if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.requestFocus();
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                costCenterListView.requestFocus();
            } else if (addAccountLedgerName) {
                ledgerAccountType.requestFocus();
            }
        }
    }

    /**
     * Dispatches a picker selection by comparing the adapter with each view's own adapter. It
     * always returns null.
     */
    @Override
    public AutoCompleteItemDetail onItemSelect(ListAdapter listAdapter, final AutoCompleteItemDetail selectedObj, final int position) {
        if (listAdapter == ledgerNameTxt.getAdapter() && ledgerNameTxt.isSelectedItemValid()) {
            // Without items the new party is applied at once. With items the user must confirm:
            // yes clears items and ledgers, and no puts back the previous party name.
            if (!Utils.isNotEmpty(order.items)) {
                updatePartyLedger();
            } else if (Utils.isActivityRunning(this)) {
                final FragmentManager supportFragmentManager = getSupportFragmentManager();
                if (!supportFragmentManager.isStateSaved()) {
                    final ElveZaSelectionBottomSheet instance = ElveZaSelectionBottomSheet.getInstance(getString(R.string.ledger_change_text), getString(R.string.yes).toUpperCase(), getString(R.string.no).toLowerCase());
                    instance.setListener(new ElveZaSelectionBottomSheet.OnButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            clearFields();
                        }

                        @Override
                        public void onNegativeButtonClicked() {
                            if (partyLedger != null && partyLedger.realmGet$name() != null) {
                                ledgerNameTxt.setText(partyLedger.realmGet$name());
                            }
                        }
                    });
                    instance.show(supportFragmentManager, CreateOrderActivity.class.getName());
                }
            }
        } else if (DataEntrySetting.allowVoucherType(companyObject) && listAdapter == voucherType.getAdapter() && voucherType.isSelectedItemValid()) {
            // A new voucher type recomputes the numbering and the class list, and clears the
            // chosen class.
            customType = voucherType.getText();
            getNumberingMethod();
            if (voucherTypeSetting && voucherClassSetting) {
                ViewExtensionsKt.visible(voucherClassAutoComplete);
                getVoucherClass(customType);
            } else {
                ViewExtensionsKt.gone(voucherClassAutoComplete);
            }
            if (voucherClassSetting) {
                this.voucherClass = null;
                voucherClassAutoComplete.requestFocus();
            } else {
                if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                    costCenterListView.requestFocus();
                } else {
                    this.ledgerAccountType.requestFocus();
                }
            }
        } else if (voucherClassSetting && listAdapter == voucherClassAutoComplete.getAdapter() && voucherClassAutoComplete.isSelectedItemValid()) {
            // Not Applicable clears the class name; otherwise the class object is found by name in
            // voucherClasses.
            String selectedVoucherClass = voucherClassAutoComplete.getText();
            voucherClass = null;
            if (Utils.isNotEmpty(selectedVoucherClass) && !"Not Applicable".equalsIgnoreCase(selectedVoucherClass)) {
                order.voucherClassName = selectedVoucherClass;
                for (VoucherClass vc : voucherClasses) {
                    if (vc != null) {
                        String name = vc.realmGet$name();
                        if (name != null && selectedVoucherClass.equalsIgnoreCase(name)) {
                            voucherClass = vc;
                            break;
                        }
                    }
                }
            } else {
                order.voucherClassName = null;
            }
        } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && listAdapter == costCenterListView.getAdapter() && costCenterListView.isSelectedItemValid()) {
            if (addAccountLedgerName && ledgerAccountType != null && !ledgerAccountType.isSelectedItemValid()) {
                ledgerAccountType.requestFocus();
            } else {
                if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                    priceLevelView.requestFocus();
                }
            }
        } else if (listAdapter == ledgerAccountType.getAdapter() && ledgerAccountType != null && ledgerAccountType.isSelectedItemValid()) {
            // Focus moves to the order number, else to an editable voucher number, else to the
            // price list or the ledger list.
            Utils.logAccountLedgerEvent(type, ledgerAccountType.getText());
            if (OrderSettings.isOrderNumberEnabled(companyObject)) {
                setFocus(orderNoView);
            } else if (voucherNoView.isEnabled()) {
                setFocus(voucherNoView);
            } else {
                if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))) {
                    priceLevelView.requestFocus();
                } else {
                    elveZaLedgerEntryView.requestFocus();
                }
            }
        } else {
            // A valid price list is stored both in the field and in the order.
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && listAdapter == priceLevelView.getAdapter() && priceLevelView.isSelectedItemValid()) {
                this.priceLevel = priceLevelView.getText();
                order.priceLevel = priceLevel;
                elveZaLedgerEntryView.requestFocus();
            }
        }
        return null;
    }

    /**
     * While the bar shows, isSavingEntry blocks back presses; hideProgressBar clears the flag.
     */
    private void showProgressBar(String message) {
        isSavingEntry = true;
        if (bizProgressBar != null) {
            bizProgressBar.setMessage(message);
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
     * Only admins can change the optional flag.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isAdmin) {
            order.isOptional = isChecked;
            Utils.logOptionalEntriesEvent("OptionalEntry", type, isChecked);
        }
    }

    /**
     * Reapplies the optional-entry setting after the setting sheet saves, outside view mode.
     */
    @Override
    public void onOptionalEntrySettingUpdate(CompanyObject companyObject) {
        if (companyObject != null && !"order_update".equalsIgnoreCase(operation)) {
            order.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
            if (isAdmin) {
                makeOptionalCheckBox.setOnCheckedChangeListener(this);
                makeOptionalCheckBox.setChecked(order.isOptional);
                optionalEntryAdmin.setVisibility(View.VISIBLE);
                optionalEntryNonAdmin.setVisibility(View.GONE);
            } else {
                optionalMessage.setText(getString(order.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));
                optionalEntryAdmin.setVisibility(View.GONE);
                optionalEntryNonAdmin.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds bank, cash and Branch / Divisions ledgers not already listed, then sets the party
     * adapter. If the order's party is not among the names, the field shows an error.
     */
    public void setAdapterData(final ArrayList<AutoCompleteItemDetail> newLedgerList) {
        final List<String> bankCashGroups = Customer.getBankCashGroups(isAdmin);
        bankCashGroups.add("Branch / Divisions");
        final List<Customer> byGroupList = CustomerDao.getByGroupList(realm, bankCashGroups);
        if (Utils.isNotEmpty(byGroupList)) {
            for (Customer customer : byGroupList) {
                if (customer != null && !customerNames.contains(customer.realmGet$name())) {
                    newLedgerList.add(setLedgerData(customer));
                    customerNames.add(customer.realmGet$name());
                }
            }
        }

        if (order != null && Utils.isNotEmpty(customerNames)) {
            String customerName = order.partyId;
            if (Utils.isNotEmpty(customerName) && !customerNames.contains(customerName)) {
                ledgerNameTxt.setErrorMessage("Select a valid customer from the list");
                ledgerNameTxt.requestFocus();
            }
        }
        ledgerNameTxt.setAdapter(newLedgerList, -1);
        ledgerNameTxt.setItemClickListener(CreateOrderActivity.this);
    }

    /**
     * Not offered, since performShareOrder lists only PDF and text.
     */
    @Override
    public ShareRequest onCsvClicked() {
        return null;
    }

    @Override
    public void onCancelButtonClicked() {
    }
}
