/*
 * Runs one inventory voucher screen from launch to upload and sharing. In add mode it builds a
 * fresh InventoryVoucherEntry from the form; in update mode it loads a stored entry through the
 * presenter and locks the inputs. Item lines come back from the item screens through
 * onActivityResult or the fast-mode fragment callback, and each change reruns the same chain:
 * regroup item taxes into charges, recompute totalAmount, redraw the summary. Saving validates the
 * form, copies the fields into the entry, stores it locally and uploads it when online, and an
 * upload that succeeds or fails both end on the success share sheet. Share and print turn the same
 * entry into iText elements, either an A4 table layout or a narrow thermal layout. Fields such as
 * orderNoDate, totalTax and pageSize are written by one method and read by a later one, so call
 * order inside each path matters.
 */
package in.elveza.activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.itextpdf.text.Rectangle;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.enums.Status;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.presenters.DataEntryPresenter;
import in.elveza.presenters.InventoryVoucherEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaBuyerConsigneeEntryDetailView;
import in.elveza.view.ElveZaDespatchEntryDetailView;
import in.elveza.view.ElveZaEwayBillEntryDetailView;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import androidx.fragment.app.FragmentTransaction;
import com.norritro.androidcore.util.UIUtils;
import in.elveza.core.Constants;
import in.elveza.dao.CostCentreDao;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Price;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.view.BadgeDrawable;
import io.realm.RealmList;
import java.util.Collections;
import java.util.LinkedHashMap;
import android.view.WindowManager;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import butterknife.OnClick;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.realm.InventoryVoucherSettings;
import org.joda.time.DateTime;
import android.graphics.Color;
import android.location.Location;
import com.norritro.androidcore.util.NetworkUtils;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.request.InventoryVoucherEntryRequest;
import java.util.HashSet;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import in.elveza.ShareRequest;
import in.elveza.pojo.ChargeThermalPrinter;
import in.elveza.pojo.HsnGstObject;
import in.elveza.pojo.ItemThermalPrinter;
import in.elveza.pojo.TableInfo;
import in.elveza.pojo.ThermalPrinter;
import in.elveza.pojo.data_entry.OrderDeliveryItem;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.ThermalPrinterPdfUtils;
import android.util.Pair;
import in.elveza.utils.ImageUtils;
import java.io.File;
import java.io.IOException;
import in.elveza.dao.CompanyDao;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.TimeUtils;
import org.joda.time.base.BaseDateTime;
import android.content.Context;
import android.text.SpannableString;
import in.elveza.dao.InventoryDao;
import in.elveza.pojo.realm.Inventory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.pojo.data_entry.DispatchDetail;
import in.elveza.pojo.data_entry.EwayBillDetail;
import in.elveza.pojo.data_entry.OrderDetail;
import in.elveza.response.InventoryVoucherEntryResponse;
import android.widget.ListAdapter;
import in.elveza.fragment.ElveZaSelectionBottomSheet;

/**
 * Activity that creates and edits inventory vouchers (delivery and receipt notes).
 *
 * Screen for entering or viewing an inventory voucher. The type defaults to "Receipt Note";
 * "Delivery Note" switches to sales accounts and enables price levels. The operation
 * "inventory_voucher_update" means an existing voucher is shown: the share menu replaces settings,
 * save is hidden, and no location is fetched.
 *
 * Screen for adding or updating an inventory voucher entry; the operation string selects the add
 * or update behaviour when leaving.
 *
 * This screen builds an inventory voucher, either a receipt note or a delivery note, and renders
 * it as a PDF table.
 *
 * Screen for entering an inventory voucher. It also handles customer result changes from Realm,
 * the service's create callback, and events from the entry and share bottom sheets.
 *
 * Screen for entering an inventory voucher. The only voucher types this code tells apart are
 * "Receipt Note" (the default) and anything else, which the success sheet labels a Delivery Note.
 *
 * Screen that creates, or opens an existing, inventory voucher ("Receipt Note" by default in
 * type). It collects items, ledgers and the optional eway bill, order, dispatch and
 * buyer/consignee details into one InventoryVoucherEntry.
 */
public class CreateInventoryVoucherActivity extends ActivityBase implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInventoryVoucherCallback, ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {
    private static final String CREATE_INVENTORY_VOUCHER = "create_inventory_voucher";
    /**
     * Request code for the item screens started from OnAddItem. On RESULT_OK, onActivityResult
     * appends every ItemEntry in the returned "item" list to the voucher's items, and creates that
     * list first when it is still null.
     */
    public static final int ADD_ITEM = 111;
    /**
     * Request code for editing one line in AddItemEntryWithTaxActivity. The result carries the row
     * "index" the screen was started with. RESULT_OK replaces that row with the returned item, and
     * RESULT_CANCELED with data removes the row.
     */
    public static final int UPDATE_ITEM = 222;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView;
    @BindView(R.id.date_layout)
    public RelativeLayout dateLayout;
    @BindView(R.id.supplier_reference_invoice_number)
    public CustomEditText supplierReferenceInvoiceNumber;
    @BindView(R.id.supplier_reference_invoice_number_layout)
    public TextInputLayout supplierReferenceInvoiceNumberLayout;
    // supplier reference invoice
    @BindView(R.id.supplier_reference_layout)
    public RelativeLayout supplierReferenceLayout;
    @BindView(R.id.date_input_layout)
    public TextInputLayout dateInputLayout;
    @BindView(R.id.date_txt)
    public EditText dateText;
    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;
    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;
    @BindView(R.id.make_optional)
    public CheckBox makeOptionalCheckBox;
    @BindView(R.id.optional_entry_admin)
    public RelativeLayout optionalEntryAdmin;
    @BindView(R.id.optional_entry_non_admin)
    public RelativeLayout optionalEntryNonAdmin;
    @BindView(R.id.optional_message)
    public TextView optionalMessage;

    /**
     * Mode string read from the "operation" extra, and "inventory_voucher_add" when the extra is
     * missing. "inventory_voucher_update", in any letter case, means an existing voucher is being
     * viewed. In that mode inputs are disabled, location and optional-entry setup are skipped, the
     * share menu replaces settings and ledger deletion is refused.
     */
    private String operation;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.sales_account)
    public ElveZaAutoCompleteTextView accountType;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.summary_container)
    public LinearLayout summaryLayout;

    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;
    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;
    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;
    @BindView(R.id.add_narration)
    public EditText narrationInputView;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;
    @BindView(R.id.save)
    public MaterialButton save;

    @BindView(R.id.info_message)
    public TextView infoMessage;

    @BindView(R.id.comments_layout)
    public LinearLayout commentsLayout;

    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;
    @BindView(R.id.voucher_no_input_layout)
    public TextInputLayout voucherNoInputLayout;
    @BindView(R.id.voucher_no_layout)
    public RelativeLayout voucherNoLayout;
    @BindView(R.id.vat_round_off_layout)
    public LinearLayout vatRoundOffLayout;
    @BindView(R.id.biz_order_entry_view)
    public ElveZaOrderEntryDetailView elveZaOrderEntryDetailView;
    @BindView(R.id.biz_eway_bill_view)
    public ElveZaEwayBillEntryDetailView elveZaEwayBillEntryDetailView;
    @BindView(R.id.biz_buyer_consignee_view)
    public ElveZaBuyerConsigneeEntryDetailView elveZaBuyerConsigneeEntryDetailView;
    @BindView(R.id.biz_despatch_entry_view)
    public ElveZaDespatchEntryDetailView elveZaDespatchEntryDetailView;
    @BindView(R.id.warning)
    public TextView warning;
    /**
     * Filled by the Injector component in onCreate. createInventoryVoucherEntry is its only
     * caller, and it passes this activity as the callback that receives the upload result.
     */
    public ElveZaServicev2 elveZaServiceV2;
    /**
     * Stays false unless voucher types are allowed, because onCreate reads the class setting only
     * inside that branch. The class picker needs both flags to be true.
     */
    private boolean voucherClassSetting;
    private boolean voucherTypeSetting;
    /**
     * Classes loaded for the chosen voucher type by getVoucherClass. onItemSelect searches this
     * list by name, ignoring case, to find the VoucherClass object for a picked class name.
     */
    private List<VoucherClass> voucherClasses;
    /**
     * Chosen class. It is null for "Not Applicable" and after the voucher type changes. It is
     * passed as the "voucherClass" extra to both item screens, and its name preselects the
     * matching row when the class list is rebuilt.
     */
    private VoucherClass voucherClass;
    private User currentUser;

    /**
     * Customer record matched to the typed ledger name. It supplies the address, master id, GSTIN
     * and contact lines for the entry and the PDF. Its name is put back in the ledger box when the
     * user declines a ledger change.
     */
    private Customer partyLedger;
    private Realm realm;
    /**
     * Live Realm query of data-entry ledgers. onChange receives each update and refills the ledger
     * suggestions; the listener is attached in onCreate.
     */
    private RealmResults<Customer> results;
    private String priceLevel;
    private CompanyObject companyObject;
    private String from;
    /**
     * Recomputed by the voucher number TextWatcher on each edit. While it is true and duplicate
     * prevention is on, isValid refuses to save.
     */
    private boolean isVoucherNoExist;
    /**
     * Share dialog last opened by performShareInventoryVoucher. The print-size callbacks send
     * their request to it through printPdfForAsync, and permission results other than the location
     * code are forwarded to it.
     */
    private ShareView dialogFrag;
    /**
     * Comma separated order dates written by getOrderNoList as a side effect. Both PDF layouts
     * read it only after calling that method in the same build. It is null when the voucher has no
     * order numbers.
     */
    private StringBuilder orderNoDate;
    /**
     * Page rectangle chosen in the print-size sheet before performShareAction runs. The thermal
     * path replaces it with the same width and a height measured from the built tables.
     */
    private Rectangle pageSize;
    /**
     * Tax ledger names still offered in the add ledger sheet, built lazily by
     * createTaxLedgersList. A name leaves the set when an item tax or an added ledger uses it, and
     * returns when that added ledger is deleted.
     */
    private Set<String> taxLedgersSet;
    /**
     * Rounded item amounts plus item tax charges, then plus any added ledger taxes. It is rebuilt
     * from the items on each ledger add, not adjusted in place.
     *
     * Net total of the voucher, reset to 0.0 when all items are cleared.
     */
    private double totalAmount = 0.0;
    /**
     * Defaults to the current moment until a date is picked, after which it holds local midnight.
     *
     * Defaults to the time the screen is opened until a date is chosen.
     */
    private long voucherDate = System.currentTimeMillis();


    /**
     * Entry being built or shown. In update mode handleResponse replaces the whole object with the
     * stored entry, so anything read from the old object before that point is stale.
     */
    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();
    private LocationManager locationManager;
    /**
     * True until an item is added, edited or removed. After that, back shows a save-or-discard
     * prompt instead of leaving at once.
     */
    private boolean allowBackPress = true;
    /**
     * Voucher type used for godown permissions, analytics and the item screen; defaults to receipt
     * notes.
     *
     * Used as the reserved voucher type name in the lookups and in the analytics events.
     *
     * Only "Delivery Note", in any letter case, selects the delivery layout. Any other value
     * renders the receipt-note layout.
     *
     * Defaults to "Receipt Note". The footer shows a declaration and signature only when this is
     * "Delivery Note".
     *
     * Voucher type; it is the shared file header and the prefix of the share subject, e.g.
     * "Receipt Note Details".
     */
    private String type = "Receipt Note";
    /**
     * Names from the latest ledger query. They are kept only to check that the entry's party is
     * still among the offered ledgers.
     */
    private List<String> customerNames = new ArrayList<>();
    /**
     * Last share action chosen. performShareAction builds a request only for PDF or PRINT, so this
     * empty start value, or any other action, yields null.
     */
    private String sharePrintAction = "";
    /**
     * Sum of the tax amounts in the HSN table, written by taxTableFormat. getPdfFooter reads it
     * right after that call to print the tax in words, so it reflects the table built last.
     */
    private double totalTax = 0.0;
    /**
     * Voucher type names offered in the type picker. formatVoucherTypeList rebuilds it with the
     * current or default name first.
     */
    private List<String> voucherTypeList = new ArrayList<>();
    /**
     * Mirrors the selected voucher type's duplicate-prevention flag, set by getNumberingMethod.
     * When true, the voucher number is required and each edit is checked against stored vouchers.
     */
    private boolean preventDuplicate = false;
    /**
     * Captured once when the activity is created and passed to the date picker each time it opens,
     * so it does not move while the screen stays open.
     */
    private final long currentDate = System.currentTimeMillis();
    /**
     * Ledger names from the "Sales Accounts" group for delivery notes and "Purchase Accounts"
     * otherwise. setView clears and refills it only when that group query returns records, so an
     * empty query keeps the earlier names.
     */
    private final List<String> salesPurchaseAccountsList = new ArrayList<>();
    /**
     * Insertion order is kept and repeated tax ledger names are stored once.
     *
     * Insertion-ordered and without duplicates; it holds the ledger names already added as taxes.
     *
     * LinkedHashSet keeps ledgers in the order they were added and drops repeats.
     *
     * Keeps the ledger names the user has added, in the order they were added. Adding the same
     * name twice keeps only one entry here.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    /**
     * Additional ledgers from the ledger sheet, in the order added. When all items are removed,
     * handleItemListUpdate drops those entered as a percentage. At save, saveAdditionalTaxLedgers
     * turns each remaining ledger into a charge.
     */
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    /**
     * Created in onCreate with the company id once a company and user are found. It loads, checks,
     * inserts and stores vouchers for this screen.
     */
    private InventoryVoucherEntryPresenter presenter = null;
    /**
     * Parses and formats with the device locale, so a tax typed as "1.234,5" reads as 1234.5 under
     * a German locale.
     *
     * Uses the device locale, so grouping and decimal marks follow the user's settings.
     *
     * Uses the device locale, so percentages typed with that locale's decimal and grouping marks
     * parse correctly.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    /**
     * Raised by showProgressBar and cleared by hideProgressBar. While it is true, onBackPressed
     * returns at once, so the screen cannot be left during an upload.
     */
    private boolean isSavingEntry = false;
    /**
     * Marks that OnAddItem was reached from OnAddMoreItem, so the home-button analytics events are
     * skipped. It is cleared at the end of OnAddItem's normal path.
     */
    private boolean addMoreItemTop = false;
    /**
     * Counters sent as ItemCount with the "AddMoreTop" and "AddMoreHome" events. Each starts at
     * zero for this screen and only grows.
     */
    private int addMoreItemTopCount = 0;
    private int addMoreItemHomeCount = 0;
    /**
     * Read once in onCreate. When true, the PDF uses tax rate and TRN wording, and leaves out the
     * GSTIN, state code and PAN lines.
     */
    private boolean isInternational = false;

    /**
     * Sum of item amounts without taxes, recomputed by setView. Percentage ledgers in
     * onAddLedgerButtonClicked and addCharges are taken of this value.
     */
    public double netAmount = 0.0;
    /**
     * Makes onResume fetch location once per screen instance instead of on every return to the
     * foreground.
     */
    private boolean shouldFetchLocation = true;

    /**
     * Name of the chosen or derived voucher type. When it is empty, getCustomTypeName looks the
     * name up from type when needed, for example in the duplicate check.
     */
    private String customType;
    /**
     * Result of the admin role check for the company. Admins get the optional-entry checkbox and
     * others only a message, and the flag also picks which ledger groups are queried.
     */
    private boolean isAdmin;

    /**
     * Order matters here. Views are bound and injected first. The operation and type are resolved
     * before the permission checks that may finish the screen. Only then do the ledger query,
     * analytics and the add or update setup start. A missing company or user sends the user to the
     * company screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_note);
        ButterKnife.bind(this);
        Injector.getComponent().inject(this);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Opened here and closed in onDestroy. The DAO lookups throughout this screen run on this
        // instance.
        realm = RealmUtils.getCurrentRealm();
        currentUser = User.getCurrentUser(context);

        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucherDate));

        companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null && currentUser != null) {

            isInternational = Utils.isInternationalSubscription(context);
            presenter = new InventoryVoucherEntryPresenter(context, companyObject.realmGet$companyId());

            operation = getIntent().getStringExtra("operation");
            if (operation == null)
                operation = "inventory_voucher_add";

            // Enables input first. The update branch below disables it again, so the final state
            // depends on the mode.
            setEnabled(true);

            // The intent extra always replaces the field default, and a missing or empty type
            // falls back to "Receipt Note".
            type = getIntent().getStringExtra("type");
            from = getIntent().getStringExtra("from");
            if (!Utils.isNotEmpty(type))
                type = "Receipt Note";

            // Leaves before any query or listener is set up, so nothing needs undoing when the
            // user may not use this voucher type.
            if (!Utils.isDataEntryPermitted(context, type)) {
                Utils.resetToMainActivity(context, "No permission to view or create " + type);
                finish();
                return;
            }

            // OnAddItem repeats this check. With no permitted godown no item could be added, so
            // the screen closes straight away.
            if (!Utils.isNotEmpty(Godown.getGodownListPermitted(type, realm, context))) {
                Toast.makeText(context, "You don't have permission to create inventory voucher as no godowns are permitted.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }


            isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
            // The admin flag selects which ledger groups are queried. The results arrive later,
            // through onChange, which fills the ledger suggestions.
            results = CustomerDao.getAllByGroupsAsync(realm, context, Customer.getGroupsForDataEntry(isAdmin));
            if (results != null) {
                results.addChangeListener(this);
            }

            Map<String, Object> keyValueParams = new HashMap<>();
            keyValueParams.put("Type", type);
            keyValueParams.put("Source", from);
            Analytics.logEvent("DataEntryByVoucherType", keyValueParams);

            elveZaItemEntryDetailView.setOrderItemClickListener(this);
            elveZaLedgerEntryView.setOnLedgerDeleteClick(this);

            // View mode loads the stored voucher by its id. SUCCESS and ERROR both go to
            // handleResponse, which closes the screen when the data is null. LOADING only sets the
            // title.
            if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
                setEnabled(false);

                String inventoryVoucherId = getIntent().getStringExtra("inventoryVoucherId");
                presenter.getEntry(inventoryVoucherId).observe(this, resource -> {
                    switch (resource.getStatus()) {
                        case SUCCESS:
                        case ERROR:
                            handleResponse(resource.getData());
                            break;
                        case LOADING:
                            toolbar.setTitle(type + " Details");
                            break;
                    }
                });
            } else {
                // In add mode the supplier reference and cost centre inputs appear only when the
                // company settings enable them.
                if (DataEntrySetting.isInventoryReferenceNoSettingEnabled(companyObject)) {
                    supplierReferenceLayout.setVisibility(View.VISIBLE);
                } else {
                    supplierReferenceLayout.setVisibility(View.GONE);
                }
                if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
                    costCenterListView.setVisibility(View.VISIBLE);
                } else {
                    costCenterListView.setVisibility(View.GONE);
                }
                toolbar.setTitle("Create " + type);
                elveZaLedgerEntryView.setVisibility(View.VISIBLE);
            }


            // Starts the data entry wizard while this flag is unset or false; the flag is not
            // written here.
            if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
                startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
            }

            // The class setting is read only when voucher types are allowed, so
            // voucherClassSetting keeps its default false otherwise.
            voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
            if (voucherTypeSetting) {
                voucherClassSetting = DataEntrySetting.allowVoucherClass(companyObject);
            }
            // Add mode fills the form now. Update mode waits for handleResponse, which calls
            // showData once the stored entry arrives.
            if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
                showData();
                // Defaults the optional flag from the company setting. checkForOptionalEntry sets
                // it again from the same setting when its count query succeeds.
                inventoryVoucherEntry.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);

                if (isAdmin) {
                    // The listener is attached before setChecked. When the default is true, the
                    // programmatic check fires onCheckedChanged, which records the flag and logs
                    // the event; a false default changes nothing and fires nothing.
                    makeOptionalCheckBox.setOnCheckedChangeListener(this);
                    makeOptionalCheckBox.setChecked(inventoryVoucherEntry.isOptional);
                    optionalEntryAdmin.setVisibility(View.VISIBLE);
                    optionalEntryNonAdmin.setVisibility(View.GONE);
                } else {
                    optionalMessage.setText(getString(inventoryVoucherEntry.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));
                    optionalEntryAdmin.setVisibility(View.GONE);
                    optionalEntryNonAdmin.setVisibility(View.VISIBLE);
                }
            }

            if (!ledgerNameTxt.isSelectedItemValid())
                ledgerNameTxt.requestFocus();

            // Only new vouchers get a fresh transaction id. createUpdateInventoryVoucher later
            // uses this id to check whether the voucher is already stored.
            if ("inventory_voucher_add".equalsIgnoreCase(operation)) {
                inventoryVoucherEntry._id = Utils.createTransactionID();
            }

            // Live duplicate check on each edit. It queries stored vouchers only when the voucher
            // type prevents duplicates and the text is non-empty; otherwise it clears the flag and
            // any old error.
            voucherNoView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String voucherNo = Utils.getStringFromEditText(voucherNoView);
                    if (preventDuplicate && Utils.isNotEmpty(voucherNo)) {
                        isVoucherNoExist = checkIfVoucherNoExist(voucherNo);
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
                public void afterTextChanged(Editable editable) {
                }
            });
        } else {
            Toast.makeText(context, "No user data found", Toast.LENGTH_SHORT).show();
            Utils.resetToCompanyScreen(this);
        }
    }

    /**
     * Looks up stored vouchers with this custom id under the current custom type, deriving the
     * type from type when none is chosen. A non-empty result means the number is taken. For
     * example, typing "12" under a type that already has voucher "12" returns true and shows the
     * duplicate error.
     */
    private boolean checkIfVoucherNoExist(String number) {
        SearchRequest request = new SearchRequest();
        request.customId = number;
        request.customType = Utils.isNotEmpty(customType) ? customType : getCustomTypeName();
        return Utils.isNotEmpty(InventoryVouchersDao.getInventoryVoucherByCustomId(realm, request));
    }


    /**
     * Receives the stored voucher in view mode. It fills the header fields before showData, so the
     * lookups there use the loaded party and price level. It then hides the ledger editor, since
     * ledgers cannot change in this mode.
     */
    private void handleResponse(InventoryVoucherEntry data) {
        inventoryVoucherEntry = data;
        if (inventoryVoucherEntry == null) {
            Toast.makeText(context, "Cannot find inventory voucher to edit", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setPrimaryData();

        showData();
        elveZaLedgerEntryView.setVisibility(View.GONE);
    }

    /**
     * Shared form setup for both modes: voucher type and class pickers, numbering rules, party
     * defaults, price level, the totals summary and the item list. In view mode it also fills the
     * extra detail rows. Receipt notes hide the despatch row.
     */
    private void showData() {
        if (voucherTypeSetting) {
            formatVoucherTypeList();
            setAdapter(voucherTypeList, voucherType, 0);
            if (Utils.isNotEmpty(voucherTypeList)) {
                checkAndEnabledVoucherNo(false);
            }
        } else {
            voucherType.setVisibility(View.GONE);
        }

        if (voucherTypeSetting && voucherClassSetting) {
            ViewExtensionsKt.visible(voucherClassAutoComplete);
            if (!"inventory_voucher_update".equalsIgnoreCase(operation))
                getVoucherClass(voucherType.getText());
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }

        getNumberingMethod();

        // A "partyId" extra preselects the ledger and overrides the entry's party. Without it, the
        // party already on the entry is used for the lookup.
        String partyId = getIntent().getStringExtra("partyId");
        SearchRequest request = new SearchRequest();
        if (Utils.isNotEmpty(partyId)) {
            inventoryVoucherEntry.partyId = partyId;
            request.partyId = partyId;
            ledgerNameTxt.setText(partyId);
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)))
                setPriceLevel();
        } else
            request.partyId = inventoryVoucherEntry.partyId;

        // A null match leaves the party defaults untouched, so the loaded address, master id and
        // GSTIN stay as they are.
        partyLedger = CustomerDao.getByName(realm, request);
        if (partyLedger != null)
            setDefaultPartyData();

        priceLevel = inventoryVoucherEntry.priceLevel;
        if (Utils.isNotEmpty(priceLevel))
            priceLevelView.setText(priceLevel);

        setView();

        elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);

        if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
            checkAdditionalDetails();
        }

        if ("Receipt Note".equalsIgnoreCase(type)) {
            elveZaDespatchEntryDetailView.setVisibility(View.GONE);
        }

        Analytics.logEvent("data_entry", "Type", type);
        checkForOptionalEntry();
    }

    /**
     * Builds the user detail row from the entry's creator, the current user and the location text.
     * The boolean tells Utils whether an existing voucher is being shown.
     */
    private void setUserDetail(String location) {
        Utils.setUserDetail(inventoryVoucherEntry.userName, currentUser.userName, "inventory_voucher_update".equalsIgnoreCase(operation), location, elveZaUserDetailView);
    }

    /**
     * In add mode, rootLayout is shown only after the presenter reports how many vouchers this
     * user has created. A count of zero opens the optional entry sheet unless the company's choice
     * was already saved, and a null count is treated as zero. View mode hides rootLayout instead.
     */
    private void checkForOptionalEntry() {
        boolean isOptionalSettingSaved = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_optional_entry_setting_saved", false);
        if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
            DataEntryPresenter presenter = new DataEntryPresenter(context, companyObject.realmGet$companyId());
            presenter.getVoucherCreatedCount(currentUser.id).observe(this, resource -> {
                if (resource.getStatus() == Status.SUCCESS) {
                    int count = resource.getData() != null ? resource.getData().intValue() : 0;
                    inventoryVoucherEntry.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
                    rootLayout.setVisibility(View.VISIBLE);

                    if (count == 0 && !isOptionalSettingSaved) {
                        openOptionalSettingBottomSheet(!isAdmin);
                    }
                }
            });
        } else {
            rootLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Returns early when the activity is gone or its state is already saved, since a fragment
     * transaction then would throw. The sheet answers through onOptionalEntrySettingUpdate.
     */
    private void openOptionalSettingBottomSheet(boolean showKnowMoreData) {
        if (!Utils.isActivityRunning(this) || getSupportFragmentManager().isStateSaved())
            return;
        OptionalEntrySettingBottomSheet dialog = OptionalEntrySettingBottomSheet.getInstance(showKnowMoreData);
        dialog.show(getSupportFragmentManager(), CreateInventoryVoucherActivity.class.getName());
        dialog.setListener(this);
    }

    /**
     * Wraps each string as an AutoCompleteItemDetail and selects the given position. An empty list
     * leaves the view's adapter and visibility unchanged, but the item listener is set either way,
     * so picks still reach onItemSelect.
     */
    private void setAdapter(final Collection<String> list, final ElveZaAutoCompleteTextView view, final int position) {
        if (Utils.isNotEmpty(list)) {
            ArrayList<AutoCompleteItemDetail> autoCompleteItemDetails = new ArrayList<>();
            for (String item : list) {
                AutoCompleteItemDetail input = new AutoCompleteItemDetail();
                input.name = item;
                autoCompleteItemDetails.add(input);
            }
            view.setAdapter(autoCompleteItemDetails, position);
            view.setVisibility(View.VISIBLE);
        }
        view.setItemClickListener(this);
    }

    /**
     * View mode gets the share menu with a badge and hides the save button. Add mode gets the
     * settings menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
            getMenuInflater().inflate(R.menu.menu_share, menu);
            BadgeDrawable.showBadge(this, (LayerDrawable) menu.findItem(R.id.menu_share).getIcon(),
                    BadgeDrawable.CREATE_INVENTORY_VOUCHER_ACTIVITY_SHARE_ICON, true);
            if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
                save.setVisibility(View.GONE);
            } else {
                save.setVisibility(View.VISIBLE);
            }
        } else {
            getMenuInflater().inflate(R.menu.menu_settings, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reports every item as handled, including ids not listed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_setting:
                Analytics.logEvent("EntrySettings", "Type", type);
                intentToSettingScreen();
                return true;
            case R.id.menu_share:
                performShareInventoryVoucher();
                return true;
        }
        return true;
    }

    /**
     * Add mode only, and only when Google Play services are available. Re-reads the company so
     * changes from the settings screen apply on return. Fetches location once when capture is on,
     * then reruns the voucher type and cost centre setup.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!"inventory_voucher_update".equalsIgnoreCase(operation) && UIUtils.isGooglePlayAvailable(context)) {
            companyObject = CompanyObject.getCurrCompany(context);
            if (companyObject != null) {
                CompanySetting companySetting = companyObject.realmGet$companySettings();
                if (companySetting != null && companySetting.realmGet$captureLocation()) {
                    if (shouldFetchLocation) {
                        /* Fetch location and show on the view */
                        getLocation();
                        shouldFetchLocation = false;
                    }
                } else {
                    elveZaUserDetailView.setVisibility(View.GONE);
                }
                handleViewBasedOnSetting();
            } else {
                Utils.resetToCompanyScreen(this);
            }
        }
    }

    /**
     * Closes the Realm opened in onCreate. The ledger query and its change listener belong to that
     * instance.
     */
    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Ignored while saving. With nothing changed, the screen leaves directly; otherwise
     * askConfirmation asks whether to save.
     */
    @Override
    public void onBackPressed() {
        if (isSavingEntry) {
            /* if any transaction is in progress we shouldn't allow user to press on back press */
            return;
        }

        if (allowBackPress) {
            super.onBackPressed();
            finishActivity();
        } else {
            askConfirmation();
        }
    }

    private void finishActivity() {
        finish();
    }

    /**
     * Offers PDF and text sharing. The dialog calls back onPdfClicked, onTextClicked or
     * onPrintClicked to get the content for the chosen action.
     */
    private void performShareInventoryVoucher() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        List<String> actions = new ArrayList<>();
        actions.add(Constants.PDF);
        actions.add(Constants.TEXT);
        dialogFrag = ShareView.newInstance(actions);
        dialogFrag.setListeners(CreateInventoryVoucherActivity.this, CreateInventoryVoucherActivity.this);
        dialogFrag.setVoucherType(type);
        dialogFrag.show(ft, "dialog");
    }

    /**
     * Opens the data entry settings. In add mode onResume reapplies the settings when the user
     * returns.
     */
    public void intentToSettingScreen() {
        Intent intent = new Intent(context, DataEntrySettingActivity.class);
        startActivity(intent);
    }

    /**
     * Offers price lists only for delivery notes whose typed ledger has at least one list.
     * Otherwise the price level box is hidden, and that also turns off the price list checks
     * elsewhere, which test the box's visibility.
     */
    private void setPriceLevel() {
        Set<String> priceList = Price.getPriceListForCustomer(context, companyObject.realmGet$companyId(), realm,
                ledgerNameTxt.getText());
        if (Utils.isNotEmpty(priceList) && "Delivery Note"
                .equalsIgnoreCase(type)) {
            setAdapter(priceList, priceLevelView, 0);
        } else {
            priceLevelView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the totals summary from the items. It sums item amounts into netAmount and groups
     * item taxes by ledger, or by tax type when the ledger is blank, with one row per group. It
     * then adds rows for charges whose type is not already a group. The account list and narration
     * are refreshed first.
     */
    private void setView() {
        if (vatRoundOffLayout != null) {
            vatRoundOffLayout.removeAllViews();
        }

        handleViewBasedOnSetting();

        /* bill account list*/
        String title = "Purchase Accounts";
        if ("Delivery Note".equalsIgnoreCase(type)) {
            title = "Sales Accounts";
            accountType.setHint("Sales Ledger");
        } else {
            accountType.setHint("Purchase Ledger");
        }

        List<Customer> customers = CustomerDao.getByGroupList(realm, Collections.singletonList(title));

        if (Utils.isNotEmpty(customers)) {
            salesPurchaseAccountsList.clear();

            for (Customer customer : customers) {
                if (Utils.isNotEmpty(customer.realmGet$name())) {
                    salesPurchaseAccountsList.add(customer.realmGet$name());
                }
            }
        }

        setAdapter(salesPurchaseAccountsList, accountType, -1);

        StringBuilder description = new StringBuilder();
        if (Utils.isNotEmpty(inventoryVoucherEntry.narration)) {
            description.append(inventoryVoucherEntry.narration);
        }

        if (Utils.isNotEmpty(description.toString())) {
            commentsLayout.setVisibility(View.VISIBLE);
            narrationInputView.setText(description.toString());
        } else if ("order_update".equalsIgnoreCase(operation)) {
            commentsLayout.setVisibility(View.GONE);
        }

        // Reset so the loop below sums only the current items.
        netAmount = 0;
        LayoutInflater layoutInflater = getLayoutInflater();
        View addView;

        if (!Utils.isNotEmpty(inventoryVoucherEntry.items)) {
            summaryLayout.setVisibility(View.GONE);
        } else {
            // Example: two items of 100, each with a CGST entry of 9, give netAmount 200 and one
            // "CGST" row of 18. Rows keep first-seen order.
            Map<String, Double> billList = new LinkedHashMap<>();
            if (Utils.isNotEmpty(inventoryVoucherEntry.items)) {
                for (ItemEntry item : inventoryVoucherEntry.items) {
                    netAmount += item.realmGet$amount();
                    if (Utils.isNotEmpty(item.realmGet$taxes())) {
                        for (TaxEntry taxEntry : item.realmGet$taxes()) {

                            // This local type hides the field for the loop; it holds the grouping
                            // key, not the voucher type.
                            String type = taxEntry.realmGet$taxLedger();
                            if (!Utils.isNotEmpty(type)) {
                                type = taxEntry.realmGet$type();
                            }

                            Double amount = billList.get(type);
                            if (amount == null) {
                                amount = 0d;
                            }
                            amount += taxEntry.realmGet$taxAmount();

                            billList.put(type, amount);
                        }
                    }

                }
            }
            for (Map.Entry<String, Double> bills : billList.entrySet()) {
                addView = layoutInflater.inflate(R.layout.view_bill_detail, null, false);
                TextView name = addView.findViewById(R.id.bill_name);
                CustomTextView value = addView.findViewById(R.id.bill_amount);

                name.setText(bills.getKey());
                value.setTextAmount(bills.getValue());
                vatRoundOffLayout.addView(addView);
            }

            // Charges built from the same item taxes share a key with a row above and are skipped.
            // Only other charges, such as saved additional ledgers, get their own rows.
            List<ChargeEntry> sortChangeList = SortChangeEntryKt.getSortedChargeList(inventoryVoucherEntry.charges);
            if (Utils.isNotEmpty(sortChangeList)) {
                for (ChargeEntry c : sortChangeList) {
                    if (!billList.containsKey(c.realmGet$type())) {
                        addView = layoutInflater.inflate(R.layout.view_bill_detail, null, false);
                        TextView name = addView.findViewById(R.id.bill_name);
                        CustomTextView value = addView.findViewById(R.id.bill_amount);
                        name.setText(c.realmGet$type());
                        value.setTextAmount(c.realmGet$taxAmount());
                        vatRoundOffLayout.addView(addView);
                    }
                }
            }
            summaryLayout.setVisibility(View.VISIBLE);
        }

        // Both net displays show the pre-tax sum. The gross view shows the total stored on the
        // entry.
        elveZaItemEntryDetailView.showNetAmount(true, netAmount);
        summaryNetTotal.setTextAmount(netAmount);
        grossTotalView.setTextAmount(inventoryVoucherEntry.total);
    }

    /**
     * Visible/Gone voucher types based on the setting
     * If we do not have voucher type entry in data entry setting, by default use "Receipt Note"
     */
    private void handleViewBasedOnSetting() {
        // Re-reads the voucher type setting on each call, so a change on the settings screen shows
        // or hides the picker on return. The selected type text then becomes customType and drives
        // the numbering rules.
        voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
        if (voucherTypeSetting) {
            voucherType.setVisibility(View.VISIBLE);
            formatVoucherTypeList();
            setAdapter(voucherTypeList, voucherType, 0);
            if (Utils.isNotEmpty(voucherTypeList)) {
                checkAndEnabledVoucherNo(false);
            }
            customType = voucherType.getText();
            getNumberingMethod();
        } else {
            // use default type
            voucherType.setVisibility(View.GONE);
        }

        if (voucherTypeSetting && voucherClassSetting) {
            ViewExtensionsKt.visible(voucherClassAutoComplete);
            if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
                getVoucherClass(voucherType.getText());
            }
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }

        // show cost center
        if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
            // Cost centres are offered only when the setting is on and the query returns some. The
            // suggestion list is built from each non-null centre's name.
            final RealmResults<CostCentre> costCentres = CostCentreDao.getCostCentersForVoucherEntry(realm);
            if (Utils.isNotEmpty(costCentres)) {
                ArrayList<AutoCompleteItemDetail> autoCompleteItemDetails = new ArrayList<>();
                for (CostCentre costCentre : costCentres) {
                    if (costCentre != null) {
                        AutoCompleteItemDetail autoCompleteItemDetail = new AutoCompleteItemDetail();
                        autoCompleteItemDetail.name = costCentre.realmGet$name();

                        autoCompleteItemDetails.add(autoCompleteItemDetail);
                    }
                    costCenterListView.setAdapter(autoCompleteItemDetails, -1);
                }
                costCenterListView.setItemClickListener(this);
            }

        }
    }

    /**
     * Copies the loaded entry into the header inputs for view mode. A custom id is shown only when
     * matchFoundForCustomId rejects it. The class falls back to "Not Applicable". Reference and
     * cost centre inputs are hidden when empty.
     */
    private void setPrimaryData() {
        if (Utils.isNotEmpty(inventoryVoucherEntry.customId)
                && !Utils.matchFoundForCustomId(inventoryVoucherEntry.customId)) {
            voucherNoView.setText(inventoryVoucherEntry.customId);
            voucherNoLayout.setVisibility(View.VISIBLE);
            voucherNoLayout.setVisibility(View.VISIBLE);

        } else {
            voucherNoLayout.setVisibility(View.GONE);
        }

        //Set voucher class name
        String voucherClassName = Utils.isNotEmpty(inventoryVoucherEntry.voucherClassName) ? inventoryVoucherEntry.voucherClassName
                : "Not Applicable";
        voucherClassAutoComplete.setText(voucherClassName);

        //Set customer name
        ledgerNameTxt.setText(inventoryVoucherEntry.partyId);

        //Set supplier invoice number.
        String supplierRefNumber = inventoryVoucherEntry.referenceNumber;
        if (Utils.isNotEmpty(supplierRefNumber)) {
            supplierReferenceLayout.setVisibility(View.VISIBLE);
            supplierReferenceInvoiceNumber.setText(supplierRefNumber);
        } else {
            supplierReferenceLayout.setVisibility(View.GONE);
        }

        //Set cost center
        String costCenterName = inventoryVoucherEntry.costCenterName;
        if (Utils.isNotEmpty(costCenterName)) {
            costCenterListView.setVisibility(View.VISIBLE);
            costCenterListView.setText(costCenterName);
        } else {
            costCenterListView.setVisibility(View.GONE);
        }

        //Set sales/purchase account name
        accountType.setText(inventoryVoucherEntry.accountLedgerName);

        //set voucher date
        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventoryVoucherEntry.date));

        // Keeps the date and total fields in step with the loaded entry, so later sharing uses the
        // stored values.
        voucherDate = inventoryVoucherEntry.date;
        totalAmount = inventoryVoucherEntry.total;

        // set entry location
        if (inventoryVoucherEntry.entryLocation != null) {
            if (Utils.isNotEmpty(inventoryVoucherEntry.entryLocation.realmGet$address())) {
                setUserDetail(inventoryVoucherEntry.entryLocation.realmGet$address());
            } else {
                setUserDetail(inventoryVoucherEntry.entryLocation.realmGet$errorWarning());
            }
        }
    }

    /**
     * Runs on each ledger query update. It refills the suggestions and the names list, and flags
     * the entry's party when that party is no longer among the names. An empty result clears the
     * names but leaves the old suggestions in place.
     */
    @Override
    public void onChange(RealmResults<Customer> customers) {
        if (customerNames == null) {
            customerNames = new ArrayList<>();
        }
        customerNames.clear();
        if (Utils.isNotEmpty(customers)) {
            ArrayList<AutoCompleteItemDetail> autoCompleteItemDetails = new ArrayList<>();
            for (Customer ledgerObj : customers) {
                if (ledgerObj != null) {
                    AutoCompleteItemDetail autoCompleteItemDetail = setLedgerData(ledgerObj);
                    autoCompleteItemDetails.add(autoCompleteItemDetail);
                    customerNames.add(ledgerObj.realmGet$name());//for validation purpose
                }
            }
            if (inventoryVoucherEntry != null && Utils.isNotEmpty(customerNames)
                    && Utils.isNotEmpty(inventoryVoucherEntry.partyId)
                    && !customerNames.contains(inventoryVoucherEntry.partyId)) {
                ledgerNameTxt.setErrorMessage("Select a valid customer from the list");
                ledgerNameTxt.requestFocus();
            }
            ledgerNameTxt.setAdapter(autoCompleteItemDetails, -1);
            ledgerNameTxt.setItemClickListener(this);
        }
    }

    /**
     * Builds one suggestion: name, alias subtext, and a description of state and pincode. For
     * example, state "Goa" with pincode "403001" gives "Goa - 403001". A pincode alone gives "-
     * 403001" after trimming, and a null contact gives no description.
     */
    private AutoCompleteItemDetail setLedgerData(final Customer ledgerObj) {
        AutoCompleteItemDetail autoCompleteItemDetail = new AutoCompleteItemDetail();
        String name = "";
        String stateName = "";
        String pinCode = "";
        if (ledgerObj.realmGet$name() != null) {
            name = ledgerObj.realmGet$name();
        }
        autoCompleteItemDetail.name = name;
        autoCompleteItemDetail.subtext = Customer.getAliasName(ledgerObj.realmGet$alias(), name);
        CustomerContact customerContact = ledgerObj.realmGet$contact();
        StringBuilder description = new StringBuilder();
        if (customerContact != null) {
            if (customerContact.realmGet$state() != null) {
                stateName = customerContact.realmGet$state();
                description.append(stateName);
            }

            if (Utils.isNotEmpty(customerContact.realmGet$pincode())) {
                pinCode = customerContact.realmGet$pincode();
                description.append(" - ");
                description.append(pinCode);
            }

            String desc = description.toString().trim();
            if (Utils.isNotEmpty(desc)) {
                autoCompleteItemDetail.desc = desc;
            }
        }

        return autoCompleteItemDetail;
    }

    /**
     * Merges results from the item screens, then always recalculates. Even when data is null it
     * reruns handleItemListUpdate, copies the form into the entry and redraws the summary.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case ADD_ITEM:
                    if (resultCode == RESULT_OK) {
                        ArrayList<ItemEntry> itemEntries = data.getParcelableArrayListExtra("item");
                        if (itemEntries != null && itemEntries.size() > 0) {
                            if (inventoryVoucherEntry.items == null) {
                                inventoryVoucherEntry.items = new RealmList<>();
                            }
                            inventoryVoucherEntry.items.addAll(itemEntries);
                            elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);
                        }
                        allowBackPress = false;
                    }
                    break;
                // On RESULT_OK for this request code, location is requested again.
                case 444:
                    if (resultCode == RESULT_OK) {
                        getLocation();
                    }
                    break;
                case UPDATE_ITEM:
                    if (resultCode == RESULT_OK) {
                        ItemEntry updatedItem = data.getParcelableExtra("item");
                        if (updatedItem != null) {

                            // A missing index falls back to 0, the first row.
                            int index = data.getIntExtra("index", 0);

                            inventoryVoucherEntry.items.set(index, updatedItem);
                            elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);
                        }
                        allowBackPress = false;
                    } else if (resultCode == RESULT_CANCELED) {
                        int index = data.getIntExtra("index", 0);
                        inventoryVoucherEntry.items.remove(index);
                        elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);
                        allowBackPress = false;
                    }
                    break;
                default:
                    break;
            }
        }
        // These three steps rebuild charges and totals first, so setInventoryVoucherData copies
        // the new total.
        handleItemListUpdate();
        setInventoryVoucherData();
        setView();
    }

    /**
     * When no items remain, ledgers entered with a percentage are removed and their names leave
     * the added set; fixed-amount ledgers stay. Charges, totals and the summary are then rebuilt.
     */
    private void handleItemListUpdate() {
        if (!Utils.isNotEmpty(inventoryVoucherEntry.items)) {
            List<LedgerTax> ledgerList = new ArrayList<>();
            List<String> addLedgers = new ArrayList<>();
            for (LedgerTax ledgerTax : ledgerTaxes) {
                if (ledgerTax.taxPercentage != null) {
                    ledgerList.add(ledgerTax);
                    addLedgers.add(ledgerTax.ledger);
                }
            }
            ledgerTaxes.removeAll(ledgerList);
            addedTaxLedgerList.removeAll(addLedgers);
            elveZaLedgerEntryView.setAdapter(ledgerTaxes);
        }
        addCharges();
        setView();
    }

    /**
     * Rebuilds charges and totalAmount from the items. It then adds the additional ledgers on top
     * through Utils, using netAmount for percentages, and shows the result as the item list's net
     * amount.
     */
    private void addCharges() {
        calculateGrossTotalWithoutLedgers();
        totalAmount = Utils.addLedgerTaxesToVoucherTotal(context, nf, totalAmount, netAmount, ledgerTaxes);
        elveZaItemEntryDetailView.showNetAmount(true, totalAmount);
    }

    /**
     * Turns all header inputs on or off together. Disabling also removes focus from the ledger,
     * account and number inputs and hides the keyboard, so view mode opens without an editor.
     */
    private void setEnabled(boolean bool) {
        if (bool) {
            ledgerNameTxt.requestFocus();
            Utils.showKeyboard(this, ledgerNameTxt);
        } else {
            ledgerNameTxt.setFocusable(false);
            accountType.setFocusable(false);
            voucherNoView.setFocusable(false);
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            Utils.hideKeyboard(this, ledgerNameTxt);
        }
        ledgerNameTxt.setEnabled(bool);
        supplierReferenceInvoiceNumber.setEnabled(bool);
        costCenterListView.setEnabled(bool);
        accountType.setEnabled(bool);
        voucherType.setEnabled(bool);
        voucherClassAutoComplete.setEnabled(bool);
        priceLevelView.setEnabled(bool);
        voucherNoView.setEnabled(bool);
        voucherNoInputLayout.setEnabled(bool);
        voucherNoView.setFocusable(bool);
        dateText.setEnabled(bool);
        supplierReferenceInvoiceNumberLayout.setEnabled(bool);
        dateLayout.setEnabled(bool);
        dateInputLayout.setEnabled(bool);
        narrationInputView.setEnabled(bool);
    }

    /**
     * Reuses one LocationManager. Results come back through onGetLocationSuccess or
     * onGetLocationFailed, and a denied permission shows a toast and closes the screen.
     */
    private void getLocation() {
        if (locationManager == null) {
            locationManager = new LocationManager();
        }
        locationManager.getLocation(this, this, isPermissionDenied -> {
            if (isPermissionDenied) {
                Toast.makeText(context, "Location permissions required to create vouchers!", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * View mode leaves without asking. In add mode, Discard sets allowBackPress and calls
     * onBackPressed again, which then takes the plain exit path. Save runs the normal validation
     * and save.
     */
    private void askConfirmation() {
        if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
            finish();
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        String message = null;
        // Other operations leave the message null, so the dialog shows only its title and buttons.
        if ("inventory_voucher_add".equalsIgnoreCase(operation))
            message = "You have created an inventory voucher entry. Do you want to save?";
        alertDialog.setMessage(message).setTitle("Confirmation")
                .setNegativeButton("Discard", (dialog, which) -> {
                    if (Utils.isActivityRunning(CreateInventoryVoucherActivity.this)) {
                        dialog.dismiss();
                    }
                    allowBackPress = true;
                    onBackPressed();
                }).setPositiveButton("Save", (dialog, which) -> {
            if (Utils.isActivityRunning(CreateInventoryVoucherActivity.this)) {
                dialog.dismiss();
            }
            createUpdateInventoryVoucher();
        });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * Logs the hint tap, then opens the optional entry sheet with the extra explanation shown.
     */
    @OnClick({R.id.optional_entry_hint_layout, R.id.optional_entry_text})
    public void onKnowMore() {
        Utils.logOptionalEntriesEvent("LearnOptionalEntry", type);
        openOptionalSettingBottomSheet(true);
    }

    @OnClick(R.id.date_txt)
    public void clickedDate() {
        openCalendarDialog();
    }

    /**
     * Opens the date picker only while the activity can still show a fragment. The chosen day is
     * stored as local midnight, so no time of day is kept in the voucher date.
     */
    private void openCalendarDialog() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                MaterialDatePicker<Long> datePickerFragment = DatePickerFragment.getInstance(millis -> {
                    Long date = new DateTime(millis).withTimeAtStartOfDay().getMillis();
                    voucherDate = date;
                    Utils.logEntryDateEvent(type, voucherDate);
                    dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(date));
                }, currentDate, true);
                datePickerFragment.show(fm, "datePicker");
            }
        }
    }

    /**
     * Fills the party address, the master id (falling back to the record id) and the GSTIN from
     * the matched ledger. It reloads the price lists when the rate setting is "Price List".
     */
    private void setDefaultPartyData() {
        if (inventoryVoucherEntry != null && partyLedger != null) {
            if (partyLedger.realmGet$contact() != null)
                inventoryVoucherEntry.partyAddress = partyLedger.realmGet$contact().getAddressInString();
            if (Utils.isNotEmpty(partyLedger.realmGet$masterId())) {
                inventoryVoucherEntry.partyMasterId = partyLedger.realmGet$masterId();
            } else if (Utils.isNotEmpty(partyLedger.realmGet$_id())) {
                inventoryVoucherEntry.partyMasterId = partyLedger.realmGet$_id();
            }
            String rateSetting = DataEntrySetting.getItemRateSetting(companyObject);
            if ("Price List".equalsIgnoreCase(rateSetting)) {
                setPriceLevel();
            }
            if (Utils.isNotEmpty(partyLedger.realmGet$partyGstIn())) inventoryVoucherEntry.partyGstNo = partyLedger.realmGet$partyGstIn();
        }
    }

    /**
     * Top add button. Counts presses for analytics, then runs the shared add path with the flag
     * that skips the home-button events.
     */
    public void OnAddMoreItem(View view) {
        addMoreItemTopCount = addMoreItemTopCount + 1;
        Map<String, Object> map = new HashMap<>();
        map.put("Type", type);
        map.put("ItemCount", addMoreItemTopCount);
        Analytics.logEvent("AddMoreTop", map);
        addMoreItemTop = true;
        OnAddItem(view);
    }

    /**
     * Checks godown permission, a valid ledger and, when price lists are in use and shown, a valid
     * price list, then starts an item screen; fast mode picks ItemEntryListActivity. Analytics
     * tells a first item apart from later ones.
     */
    public void OnAddItem(View view) {
        Map<String, Object> map = new HashMap<>();
        if (!Utils.isNotEmpty(Godown.getGodownListPermitted(type, realm, context))) {
            Toast.makeText(context, "You don't have permission to add item. Please contact owner", Toast.LENGTH_SHORT).show();
        } else {
            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.requestFocus();
                Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent;
            // Cleared first so a stale price level never reaches the item screen when the price
            // list box is hidden.
            priceLevel = "";
            String rateSetting = DataEntrySetting.getItemRateSetting(companyObject);
            if ("Price List".equalsIgnoreCase(rateSetting) && priceLevelView.getVisibility() == View.VISIBLE) {
                if (!priceLevelView.isSelectedItemValid()) {
                    priceLevelView.requestFocus();
                    priceLevel = "";
                    Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    priceLevel = priceLevelView.getText();
                }
            }
            if (LocalConfig.getBooleanValue(context,
                    companyObject.realmGet$companyId() + "_fast_mode_setting", false)) {
                intent = new Intent(this, ItemEntryListActivity.class);
            } else {
                intent = new Intent(this, AddItemEntryWithTaxActivity.class);
            }
            String partyName = ledgerNameTxt.getText();
            if (Utils.isNotEmpty(partyName)) {
                intent.putExtra("customerId", partyName);
            }
            intent.putExtra("type", type);
            intent.putExtra("priceLevel", priceLevel);
            intent.putExtra("date", voucherDate);
            intent.putExtra("voucherClass", voucherClass);
            startActivityForResult(intent, ADD_ITEM);
            if (!addMoreItemTop) {
                map.put("Type", type);
                if (inventoryVoucherEntry.items != null && inventoryVoucherEntry.items.size() > 0) {
                    addMoreItemHomeCount = addMoreItemHomeCount + 1;
                    map.put("ItemCount", addMoreItemHomeCount);
                    Analytics.logEvent("AddMoreHome", map);
                } else {
                    map.put("Mode", LocalConfig.getBooleanValue(context,
                            companyObject.realmGet$companyId() + "_fast_mode_setting", false) ?
                            "Fast" : "Normal");
                    Analytics.logEvent("AddItem", map);
                }
            }
        }
        // Cleared after the permission branch. The two early returns above skip this line.
        addMoreItemTop = false;
    }

    /**
     * Save path. After validation, the form is copied into the entry, additional ledgers become
     * charges, missing buyer and consignee details are built from the party, and the narration may
     * get a creator line. The presenter is then asked for an entry with this id, and only an ERROR
     * result goes on to createInventoryVoucherEntry, so an id that loads is not inserted again.
     */
    @OnClick(R.id.create_voucher_entry)
    public void createUpdateInventoryVoucher() {
        if (isValid()) {
            setInventoryVoucherData();
            saveAdditionalTaxLedgers();
            if (inventoryVoucherEntry.buyerDetail == null) {
                inventoryVoucherEntry.buyerDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger, inventoryVoucherEntry.partyId, isInternational, true);
            }
            if (inventoryVoucherEntry.consigneeDetail == null) {
                inventoryVoucherEntry.consigneeDetail = BuyerConsigneeDetail.getBuyerConsigneeDetail(null, partyLedger, inventoryVoucherEntry.partyId, isInternational, false);
            }
            // Example: narration "Urgent" becomes "Urgent", a blank line, then "Created by " and
            // the user name. A null narration becomes just the creator line, and with no user name
            // nothing is appended.
            if (CompanySetting.shouldShowNarration(companyObject)) {
                if (inventoryVoucherEntry.narration == null) {
                    inventoryVoucherEntry.narration = "";
                } else if (Utils.isNotEmpty(inventoryVoucherEntry.narration)) {
                    inventoryVoucherEntry.narration += "\n\n";
                }
                String narration = this.currentUser != null && Utils.isNotEmpty(this.currentUser.userName) ? "Created by " + this.currentUser.userName : "";
                inventoryVoucherEntry.narration += narration;
            }
            presenter.getEntry(inventoryVoucherEntry._id).observe(this, result -> {
                if (result.getStatus() == Status.ERROR) {
                    createInventoryVoucherEntry();
                }
            });
        } else {
            // Validation failed. Only the first failing check in this order is reported, so the
            // user fixes one problem at a time. Some failures, such as a missing or duplicate
            // voucher number or a clashing tax ledger, already showed their message inside
            // isValid.
            boolean isZeroValueCreationEnabled = InventoryVoucherSettings.isZeroValueCreationEnabled(companyObject);
            boolean isEntryValid = Utils.isNotEmpty(inventoryVoucherEntry.charges) || Utils.isNotEmpty(inventoryVoucherEntry.items);
            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.setErrorMessage("Please select Ledger");
                ledgerNameTxt.requestFocus();
            } else if (!accountType.isSelectedItemValid()) {
                accountType.setErrorMessage("Please select " + accountType.getHint());
                accountType.requestFocus();
            } else if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.setErrorMessage("Please select Voucher type");
                voucherType.requestFocus();
            } else if (!Utils.isNotEmpty(dateText.getText().toString())) {
                dateInputLayout.setErrorEnabled(true);
                dateInputLayout.setError("Please select date");
                dateText.requestFocus();
            } else if (!isEntryValid) {
                Toast.makeText(context, "Please add an item or an additional ledger", Toast.LENGTH_LONG).show();
            } else if (!isZeroValueCreationEnabled && totalAmount <= 0) {
                Toast.makeText(context, "Amount should be greater than 0", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Turns each additional ledger into a charge named after the ledger, with its amount rounded
     * per the data entry setting. An amount that does not parse leaves the charge's amount unset.
     */
    private void saveAdditionalTaxLedgers() {
        if (Utils.isNotEmpty(ledgerTaxes)) {
            for (LedgerTax ledgerTax : ledgerTaxes) {
                ChargeEntry chargeEntry = new ChargeEntry();
                chargeEntry.realmSet$type(ledgerTax.ledger);
                Double taxAmount = Utils.getDoubleFromString(nf, ledgerTax.tax);
                if (taxAmount != null) {
                    chargeEntry.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, taxAmount));
                }
                inventoryVoucherEntry.charges.add(chargeEntry);
            }
        }
    }

    /**
     * Also writes the ledger text into partyId. It returns false early, with its own message, when
     * a charge repeats an added tax ledger, or when duplicate prevention finds the number missing
     * or taken. Otherwise all remaining checks are combined into one result.
     */
    private boolean isValid() {
        inventoryVoucherEntry.partyId = ledgerNameTxt.getText();
        // A tax ledger that is already added must not also be present as a charge
        if (Utils.isNotEmpty(inventoryVoucherEntry.charges)) {
            for (ChargeEntry chargeEntry : inventoryVoucherEntry.charges) {
                if (Utils.isNotEmpty(addedTaxLedgerList) && addedTaxLedgerList.contains(chargeEntry.realmGet$type())) {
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
            }
            if (isVoucherNoExist) {
                voucherNoInputLayout.setErrorEnabled(true);
                voucherNoInputLayout.setError("Voucher No. already exist.");
                voucherNoView.requestFocus();
                return false;
            }
        }
        voucherNoInputLayout.setErrorEnabled(false);
        boolean isVoucherTypeValid = !DataEntrySetting.allowVoucherType(companyObject) || voucherType.isSelectedItemValid();
        // Items are required here even when charges exist.
        boolean hasDateAndItems = Utils.isNotEmpty(dateText.getText().toString()) && Utils.isNotEmpty(inventoryVoucherEntry.items);
        boolean isCostCenterValid = !(DataEntrySetting.isCostCenterEnabled(companyObject)
                && Utils.isNotEmpty(costCenterListView.getText())) || costCenterListView.isSelectedItemValid();
        boolean isPriceLevelValid = !("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))
                && priceLevelView.getVisibility() == View.VISIBLE) || priceLevelView.isSelectedItemValid();
        boolean isZeroValueCreationEnabled = InventoryVoucherSettings.isZeroValueCreationEnabled(companyObject);
        boolean hasEntries = Utils.isNotEmpty(inventoryVoucherEntry.charges) || Utils.isNotEmpty(inventoryVoucherEntry.items);
        // Example: with zero-value creation off, a voucher whose total is 0.0 fails even when
        // every field is valid.
        return ledgerNameTxt.isSelectedItemValid() && isVoucherTypeValid && hasDateAndItems
                && (isZeroValueCreationEnabled || totalAmount > 0.0) && hasEntries
                && accountType.isSelectedItemValid() && isCostCenterValid && isPriceLevelValid;
    }

    /**
     * Sorts the charges, logs the save event, then stores the entry locally. On success it uploads
     * when online, hiding save and showing progress, or goes straight to the share sheet when
     * offline. A local failure shows a toast and brings save back.
     */
    private void createInventoryVoucherEntry() {

        inventoryVoucherEntry.charges = SortChangeEntryKt.getSortedChargeList(inventoryVoucherEntry.charges);

        Utils.logClevertapEntrySaveEvent(type, inventoryVoucherEntry.total, Utils.getStringFromEditText(narrationInputView));

        presenter.insertEntry(inventoryVoucherEntry).observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    if (NetworkUtils.isNetworkConnected(context)) {
                        showProgressBar("Processing inventory voucher. Please wait...");
                        save.setVisibility(View.GONE);
                        InventoryVoucherEntryRequest request = new InventoryVoucherEntryRequest();
                        request.companyId = companyObject.realmGet$companyId();
                        request.entries = Collections.singletonList(inventoryVoucherEntry);
                        UIUtils.hideKeyboardImplicit(this);
                        elveZaServiceV2.createInventoryVoucherEntry(companyObject.realmGet$subscriptionId(), request, this);
                    } else {
                        showShareBottomSheet();
                    }
                    break;
                case ERROR:
                    Toast.makeText(context, "Failed to save the transaction entry!", Toast.LENGTH_SHORT).show();
                    hideProgressBar();
                    save.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Copies the form into the entry: type and custom type, party, account, price level, reference
     * and voucher number when filled, date, "Open" status when unset, the rounded total, narration
     * and cost centre. Add mode also stamps the creator fields, and update mode stamps updatedAt.
     * State and place of supply come from the party's contact.
     */
    private void setInventoryVoucherData() {
        inventoryVoucherEntry.type = type;
        // A picked type is saved as customType. Otherwise the name is looked up from type, which
        // may be null when no voucher type record matches.
        if (voucherTypeSetting && voucherType.isSelectedItemValid()) {
            customType = voucherType.getText();
            inventoryVoucherEntry.customType = customType;
        } else {
            inventoryVoucherEntry.customType = getCustomTypeName();
        }
        inventoryVoucherEntry.partyId = ledgerNameTxt.getText();
        inventoryVoucherEntry.accountLedgerName = accountType.getText();
        priceLevel = "";
        if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject))
                && priceLevelView.getVisibility() == View.VISIBLE && priceLevelView.isSelectedItemValid()) {
            priceLevel = priceLevelView.getText();
            inventoryVoucherEntry.priceLevel = priceLevel;
        }
        Editable text = supplierReferenceInvoiceNumber.getText();
        if (text != null && Utils.isNotEmpty(text.toString().trim())) {
            inventoryVoucherEntry.referenceNumber = text.toString().trim();
        }
        Editable voucherNoText = voucherNoView.getText();
        if (voucherNoText != null && Utils.isNotEmpty(voucherNoText.toString().trim())) {
            inventoryVoucherEntry.customId = voucherNoText.toString().trim();
        }
        inventoryVoucherEntry.date = voucherDate;
        if (!Utils.isNotEmpty(inventoryVoucherEntry.status)) {
            inventoryVoucherEntry.status = "Open";
        }

        // Rounded here, so the stored total can differ slightly from the unrounded totalAmount.
        inventoryVoucherEntry.total = Utils.roundOffDataEntryDigitsAsPerSetting(context, this.nf, totalAmount);

        inventoryVoucherEntry.narration = narrationInputView.getText().toString();
        inventoryVoucherEntry.costCenterName = costCenterListView.getText();
        if ("inventory_voucher_add".equalsIgnoreCase(operation)) {
            if (currentUser != null) {
                inventoryVoucherEntry.companyId = companyObject.realmGet$companyId();
                inventoryVoucherEntry.userId = currentUser.id;
                inventoryVoucherEntry.userName = currentUser.userName;
                inventoryVoucherEntry.createdAt = new DateTime().getMillis();
                // Current User Email
                inventoryVoucherEntry.userEmail = currentUser.email;
            }
        } else if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
            inventoryVoucherEntry.updatedAt = new DateTime().getMillis();
        }
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = inventoryVoucherEntry.partyId;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null && customer.realmGet$contact() != null) {
            inventoryVoucherEntry.partyStateName = customer.realmGet$contact().realmGet$state();
            inventoryVoucherEntry.placeOfSupply = customer.realmGet$contact().realmGet$state();
        }
        if (companyObject != null) {
            inventoryVoucherEntry.companyGstIn = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            inventoryVoucherEntry.companyGstState = companyObject.realmGet$state();
        }
    }

    /**
     * Resolves type to a voucher type name, first by name and then by reserved name. Returns null
     * when neither lookup finds a record.
     */
    private String getCustomTypeName() {
        String customType = null;
        VoucherType voucherType = VoucherTypeDao.getVoucherTypeByName(realm, type);
        if (voucherType != null) {
            customType = voucherType.realmGet$name();
        } else {
            voucherType = VoucherTypeDao.getVoucherTypeByReservedName(realm, type);
            if (voucherType != null)
                customType = voucherType.realmGet$name();
        }
        return customType;
    }

    /**
     * A null input is first resolved from type. The same name-then-reserved-name lookup as
     * getCustomTypeName then returns the record itself.
     */
    private VoucherType getVoucherType(String customeType) {
        customeType = customeType == null ? getCustomTypeName() : customeType;
        return VoucherTypeDao.getVoucherTypeByName(realm, customeType) != null ? VoucherTypeDao.getVoucherTypeByName(realm, customeType) : VoucherTypeDao.getVoucherTypeByReservedName(realm, customeType);
    }

    /**
     * Builds the class list with "Not Applicable" first and selects the last chosen class.
     * Example: classes [A, B] with B chosen before give ["Not Applicable", A, B] at position 2,
     * because the leading entry shifts each index by one.
     */
    private void getVoucherClass(final String selectedVoucherType) {
        voucherClasses = VoucherTypeDao.getVoucherClassList(realm, selectedVoucherType);
        List<String> voucherClassName = new ArrayList<>();
        voucherClassName.add("Not Applicable");
        String lastSelection = null;
        int position = 0;

        if (voucherClass != null) {
            lastSelection = voucherClass.realmGet$name();
        }

        if (Utils.isNotEmpty(voucherClasses)) {
            for (int index = 0; index < voucherClasses.size(); index++) {
                VoucherClass voucherClass = voucherClasses.get(index);
                if (voucherClass != null) {
                    String className = voucherClass.realmGet$name();
                    if (className != null) {
                        voucherClassName.add(className);
                        if (className.equalsIgnoreCase(lastSelection)) {
                            position = index + 1;
                        }
                    }
                }
            }
        }
        setAdapter(voucherClassName, voucherClassAutoComplete, position);
    }

    /**
     * Sets the voucher number rules from the selected type. Duplicate prevention makes the number
     * required and editable. A blank, "manual", "none" or "Automatic (Manual Override)" method
     * makes it optional and editable. Any other method makes it optional and locked, and a type
     * that is not found is handled the same way.
     */
    private void getNumberingMethod() {
        VoucherType voucherType = getVoucherType(customType);
        if (voucherType != null && voucherType.realmGet$preventDuplicates()) {
            preventDuplicate = true;
            voucherNoInputLayout.setHint(getString(R.string.voucher_number));
            checkAndEnabledVoucherNo(true);
        } else if (voucherType != null && (!Utils.isNotEmpty(voucherType.realmGet$numberingMethod())
                || "manual".equalsIgnoreCase(voucherType.realmGet$numberingMethod())
                || "none".equalsIgnoreCase(voucherType.realmGet$numberingMethod())
                || "Automatic (Manual Override)".equalsIgnoreCase(voucherType.realmGet$numberingMethod()))) {
            if (preventDuplicate)
                preventDuplicate = false;
            voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
            checkAndEnabledVoucherNo(true);
        } else {
            if (preventDuplicate)
                preventDuplicate = false;
            voucherNoInputLayout.setHint(getString(R.string.voucher_number_optional));
            checkAndEnabledVoucherNo(false);
        }
    }

    /**
     * Clears any error, then either opens the number box (emptying it in add mode) or locks it. A
     * locked box shows the warning and a dark background unless the entry already has a custom id
     * that matchFoundForCustomId rejects. In add mode a disabled box is always emptied.
     */
    private void checkAndEnabledVoucherNo(final boolean isEnabled) {
        if (voucherNoInputLayout.isErrorEnabled()) {
            voucherNoInputLayout.setErrorEnabled(false);
        }
        if (isEnabled) {
            voucherNoInputLayout.setEnabled(!"inventory_voucher_update".equalsIgnoreCase(operation));
            warning.setVisibility(View.GONE);
            if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
                voucherNoView.setText("");
            }
            voucherNoView.requestFocus();
            voucherNoLayout.setVisibility(View.VISIBLE);
            voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
        } else {
            voucherNoInputLayout.setEnabled(false);
            voucherNoLayout.setVisibility(View.VISIBLE);
            if (Utils.isNotEmpty(inventoryVoucherEntry.customId) && !Utils.matchFoundForCustomId(inventoryVoucherEntry.customId)) {
                voucherNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
                warning.setVisibility(View.GONE);
            } else {
                voucherNoInputLayout.setBoxBackgroundColor(context.getResources().getColor(R.color.black_almost));
                warning.setVisibility(View.VISIBLE);
            }
        }
        if (!voucherNoInputLayout.isEnabled() && !"inventory_voucher_update".equalsIgnoreCase(operation)) {
            voucherNoView.setText("");
        }
    }

    /**
     * Location callbacks write into entryLocation, so it is created on first use.
     */
    private void initializeEntryLocationIfNull() {
        if (inventoryVoucherEntry.entryLocation == null) {
            inventoryVoucherEntry.entryLocation = new EntryLocation();
        }
    }

    /**
     * Needs a ledger and at least one item. The sheet lists the tax ledger names not yet used, and
     * reports back through onAddLedgerButtonClicked.
     */
    public void OnAddLedger(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isNotEmpty(inventoryVoucherEntry.items)) {
                if (Utils.isActivityRunning(this)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!fragmentManager.isStateSaved()) {
                        if (taxLedgersSet == null) {
                            createTaxLedgersList();
                        }
                        Analytics.logEvent("LedgerDetail", "Type", type);
                        boolean taxApplicableInvoiceInEntry = inventoryVoucherEntry != null && Utils.isNotEmpty(inventoryVoucherEntry.items);
                        AddLedgerBottomSheetFragment addLedgerBottomSheetFragment = AddLedgerBottomSheetFragment.newInstance(new ArrayList<>(taxLedgersSet), false, taxApplicableInvoiceInEntry);
                        addLedgerBottomSheetFragment.setListener(this);
                        addLedgerBottomSheetFragment.show(fragmentManager, CreateInventoryVoucherActivity.class.getName());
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
     * Built once from the shared list of added tax ledger names. Later removals and additions
     * change only this copy.
     */
    private void createTaxLedgersList() {
        if (taxLedgersSet == null) {
            taxLedgersSet = new HashSet<>();
            taxLedgersSet.addAll(Utils.getAddedTaxLedgerList());
        }
    }

    /**
     * Stored vouchers keep their ledgers. Only add mode asks for confirmation before deleting.
     */
    @Override
    public void onLedgerDeleteClick(LedgerTax ledgerTaxObject) {
        if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
            deleteTaxLedgerConfirmation(ledgerTaxObject);
        } else {
            Toast.makeText(context, "You can not delete any ledger", Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteTaxLedgerConfirmation(LedgerTax ledgerTax) {
        if (Utils.isActivityRunning(this)) {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            dialog.setMessage("Do you want to remove this tax ledger?")
                    .setTitle("Are you sure?")
                    .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                        if (Utils.isActivityRunning(this)) {
                            dialog1.dismiss();
                        }
                    })
                    .setPositiveButton("Yes", (dialog12, which) -> {
                        if (Utils.isActivityRunning(this)) {
                            dialog12.dismiss();
                        }
                        deleteLedgerTax(ledgerTax);
                    });
            final AlertDialog alert = dialog.create();
            alert.show();
        }
    }

    /**
     * Removes the ledger from the added names and the list, and makes its name selectable again.
     * It then rebuilds charges and totals and shows the new gross total.
     */
    private void deleteLedgerTax(LedgerTax ledgerTax) {
        if (Utils.isNotEmpty(addedTaxLedgerList)) {
            // The removed ledger becomes selectable again by going back into taxLedgersSet, but
            // only once that set has been built.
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
        inventoryVoucherEntry.total = totalAmount;
        grossTotalView.setTextAmount(inventoryVoucherEntry.total);
    }

    /**
     * A mock location is refused and the user is sent to the setting. A real fix stores the
     * address and coordinates on the entry and shows them.
     */
    @Override
    public void onGetLocationSuccess(Location location, String address) {
        if (Utils.isMockLocation(location)) {
            String msg = "You have to disable mock location.(Settings -> Develop Options -> Select nothing in mock location app)";
            Utils.intentToMockLocationSetting(this, msg);
            elveZaUserDetailView.setVisibility(View.GONE);
        } else {
            initializeEntryLocationIfNull();
            inventoryVoucherEntry.entryLocation.realmSet$address(address);
            inventoryVoucherEntry.entryLocation.realmSet$latitude(location.getLatitude());
            inventoryVoucherEntry.entryLocation.realmSet$longitude(location.getLongitude());
            setUserDetail(address);
            elveZaUserDetailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any failure stores a fixed error warning as the entry location, so the voucher still records
     * that no address was captured. A reason of 503 also asks for an internet connection.
     */
    @Override
    public void onGetLocationFailed(int reason, String errorMessage, final int count) {
        if (503 == reason) {
            Toast.makeText(context, "Please connect to internet for fetching Location", Toast.LENGTH_LONG).show();
        }
        initializeEntryLocationIfNull();
        inventoryVoucherEntry.entryLocation.realmSet$errorWarning(getResources().getString(R.string.location_error));
        setUserDetail(inventoryVoucherEntry.entryLocation.realmGet$errorWarning());
        elveZaUserDetailView.setVisibility(View.VISIBLE);
    }

    /**
     * Edits one item, in add mode only. It repeats the ledger and price list checks of OnAddItem.
     * Fast mode opens a fragment that answers through onUpdateClicked; otherwise
     * AddItemEntryWithTaxActivity answers through UPDATE_ITEM.
     */
    @Override
    public void onOrderItemClickListener(ItemEntry itemEntry) {
        if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.requestFocus();
                return;
            }
            priceLevel = "";
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && priceLevelView.getVisibility() == View.VISIBLE) {
                if (!priceLevelView.isSelectedItemValid()) {
                    priceLevelView.requestFocus();
                    priceLevel = "";
                    Toast.makeText(context, "Please select price list", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    priceLevel = priceLevelView.getText();
                }
            }

            if (inventoryVoucherEntry != null && inventoryVoucherEntry.items != null) {
                // indexOf relies on ItemEntry equality. A row that is not found gives -1, and that
                // value is passed on as the index.
                int index = inventoryVoucherEntry.items.indexOf(itemEntry);
                if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
                    final boolean isFastModeOn = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_fast_mode_setting", false);
                    if (isFastModeOn) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        final AddItemEntryWithTaxFragment fragment = AddItemEntryWithTaxFragment.newInstance(ledgerNameTxt.getText(), type, priceLevel, voucherDate, itemEntry, itemEntry.realmGet$unit(), true, index, true);
                        fragment.setListener(this);
                        fragment.show(transaction, "dialog");
                    } else {
                        Intent intent = new Intent(this, AddItemEntryWithTaxActivity.class);
                        String customerId = ledgerNameTxt.getText();
                        if (Utils.isNotEmpty(customerId)) {
                            intent.putExtra("customerId", customerId);
                        }
                        intent.putExtra("type", type);
                        intent.putExtra("priceLevel", priceLevel);
                        intent.putExtra("isUpdate", true);
                        intent.putExtra("item", itemEntry);
                        intent.putExtra("date", voucherDate);
                        intent.putExtra("index", index);
                        intent.putExtra("voucherClass", voucherClass);
                        startActivityForResult(intent, UPDATE_ITEM);
                    }
                } else {
                    Toast.makeText(context, "Please select the ledger first", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Sorry. Couldn't select item", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reports RESULT_OK with an empty intent to the caller before closing.
     */
    private void closeProgressAndFinish() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Puts the current type first: the chosen custom type, else the entry's, else the looked-up
     * name, else type itself. It then appends the custom voucher types under type that are not
     * already listed. Example: with nothing chosen and a child type "Store Receipt", the list is
     * the resolved name followed by "Store Receipt".
     */
    public void formatVoucherTypeList() {
        List<String> voucherTypeList = new ArrayList<>();
        if (Utils.isNotEmpty(customType)) {
            voucherTypeList.add(customType);
        } else if (Utils.isNotEmpty(inventoryVoucherEntry.customType)) {
            voucherTypeList.add(inventoryVoucherEntry.customType);
        } else {
            String customTypeName = getCustomTypeName();
            if (Utils.isNotEmpty(customTypeName)) {
                voucherTypeList.add(customTypeName);
            } else {
                voucherTypeList.add(type);
            }
        }
        List<String> customVoucherTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList(type));
        if (Utils.isNotEmpty(customVoucherTypeList)) {
            for (String customVoucherType : customVoucherTypeList) {
                if (!voucherTypeList.contains(customVoucherType)) {
                    voucherTypeList.add(customVoucherType);
                }
            }
        }
        this.voucherTypeList = voucherTypeList;
    }

    /**
     * PDF and PRINT share the same file fields. A print with isBTPrinter true uses the thermal
     * elements and page size. Any other print, and PDF, use the A4 elements. Other actions, or a
     * null action, give null.
     */
    private ShareRequest performShareAction(final boolean isBTPrinter) {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                    if (isBTPrinter) {
                        ShareRequest.getThermalPrinterShareRequest(shareRequest);
                        shareRequest.elements = getElementsForThermalPrinter();
                        shareRequest.pageSize = pageSize;
                    } else {
                        shareRequest.elements = getElements();
                    }
                } else {
                    shareRequest.elements = getElements();
                }
                shareRequest.fileHeader = getFileHeader();
                shareRequest.subject = getSubject();
                shareRequest.fileName = getFileName();
                shareRequest.extraText = getExtraText();
                shareRequest.numbers = null;
                shareRequest.extraEmail = getExtraEmail();
            } else {
                return null;
            }
        } else {
            return null;
        }
        return shareRequest;
    }

    /**
     * Builds the narrow printer layout. Delivery notes get a sales-style header with order,
     * payment and delivery details; other types get a purchase header with party data. The item
     * table follows. The page height is then set to the measured content plus fixed margins. Any
     * exception gives null.
     */
    private Element[] getElementsForThermalPrinter() {
        try {
            ArrayList<Element> elements = new ArrayList<>();
            TableInfo tableInfo;
            PdfPTable header;
            ThermalPrinter thermalPrinterDetails = createThermalPrinterDetails();
            // Content is 32 points narrower than the page.
            float width = pageSize.getWidth() - 32f;
            if ("Delivery Note".equalsIgnoreCase(type)) {
                thermalPrinterDetails.termsOfDelivery = getTermsOfDelivery();
                // getOrderNoList runs before orderNoDate is read just below, because it fills that
                // field.
                thermalPrinterDetails.buyerOrderNo = getOrderNoList();
                if (orderNoDate != null) {
                    thermalPrinterDetails.orderDateString = orderNoDate.toString();
                }
                thermalPrinterDetails.termsOfPayment = getTermsOfPayment();
                thermalPrinterDetails.deliveryNumberString = getDeliveryNumberString();
                header = ThermalPrinterPdfUtils.createSalesHeader(context, thermalPrinterDetails, getConsigneeData(false), width);
            } else {
                thermalPrinterDetails.partyData = getPartyData(inventoryVoucherEntry, partyLedger);
                header = ThermalPrinterPdfUtils.createPurchaseHeader(context, thermalPrinterDetails, width);
            }
            header.setTotalWidth(width);
            header.setLockedWidth(true);
            elements.add(header);
            tableInfo = ThermalPrinterPdfUtils.createItemDetailTable(context, thermalPrinterDetails, ItemThermalPrinter.getItemListForThermalPrinter(context, inventoryVoucherEntry.items, type, companyObject), createChargeListForThermalPrinter(), String.valueOf(totalAmount), ledgerNameTxt.getText().trim(), width, 0);
            elements.addAll(tableInfo.getElements());
            // Example: a 300-point table and a 100-point header give a height of 480 plus the
            // miscellaneous height from Utils.
            float height = tableInfo.getTableHeight() + header.getTotalHeight() + 80f + Utils.calculateMiscellaneousHeight(context, width);
            pageSize = new Rectangle(pageSize.getWidth(), height);
            return elements.toArray(new Element[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns the sorted charges into printer rows, with the charge type as id and its amount; the
     * tax field of each row is set to 1.0.
     */
    private List<ChargeThermalPrinter> createChargeListForThermalPrinter() {
        List<ChargeThermalPrinter> chargeThermalPrinters = new ArrayList<>();
        List<ChargeEntry> charges = SortChangeEntryKt.getSortedChargeList(inventoryVoucherEntry.charges);
        if (Utils.isNotEmpty(charges)) {
            for (ChargeEntry charge : charges) {
                ChargeThermalPrinter chargeThermalPrinter = new ChargeThermalPrinter();
                chargeThermalPrinter.chargeId = charge.realmGet$type();
                chargeThermalPrinter.amount = charge.realmGet$taxAmount();
                chargeThermalPrinter.tax = 1.0;
                chargeThermalPrinters.add(chargeThermalPrinter);
            }
        }
        return chargeThermalPrinters;
    }

    /**
     * Copies the type, a usable custom id, the custom type, the date and the e-way bill number. A
     * null entry leaves every field at its default.
     */
    private ThermalPrinter createThermalPrinterDetails() {
        ThermalPrinter thermalPrinterDetails = new ThermalPrinter();
        if (inventoryVoucherEntry != null) {
            thermalPrinterDetails.type = type;
            if (inventoryVoucherEntry.customId != null && !Utils.matchFoundForCustomId(inventoryVoucherEntry.customId)) {
                thermalPrinterDetails.customId = inventoryVoucherEntry.customId;
            }
            thermalPrinterDetails.customType = inventoryVoucherEntry.customType;
            thermalPrinterDetails.date = inventoryVoucherEntry.date;
            thermalPrinterDetails.isDataEntryVoucher = true;
            thermalPrinterDetails.ewayBillNumber = inventoryVoucherEntry.ewayBillDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.ewayBillDetail.realmGet$ewayBillNo()) ? inventoryVoucherEntry.ewayBillDetail.realmGet$ewayBillNo() : null;
        }
        return thermalPrinterDetails;
    }

    /**
     * Joins named delivery notes with commas and skips null names. Example: names "DN1", null,
     * "DN2" give "DN1, DN2". No dispatch detail gives "".
     */
    private String getDeliveryNumberString() {
        String result = "";
        if(inventoryVoucherEntry.dispatchDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.dispatchDetail.realmGet$deliveryNoteList())){
            boolean first = true;
            for (OrderDeliveryItem item:inventoryVoucherEntry.dispatchDetail.realmGet$deliveryNoteList()){
                if(item.realmGet$name() != null){
                    if(!first){
                        result = result + ", ";
                    }
                    result = result + item.realmGet$name();
                    first = false;
                }
            }
        }
        return result;
    }

    /**
     * Always starts with a newline so the value sits under its label. A missing order detail or
     * missing terms gives just the newline.
     */
    private String getTermsOfPayment() {
        String termsOfPayment = "\n";
        if (inventoryVoucherEntry.orderDetail != null && inventoryVoucherEntry.orderDetail.realmGet$termsOfPayment() != null) {
            termsOfPayment = "\n" + inventoryVoucherEntry.orderDetail.realmGet$termsOfPayment();
        }
        return termsOfPayment;
    }

    /**
     * Same pattern as getTermsOfPayment, for the delivery terms.
     */
    private String getTermsOfDelivery() {
        String termsOfDelivery = "\n";
        if (inventoryVoucherEntry.orderDetail != null && inventoryVoucherEntry.orderDetail.realmGet$termsOfDelivery() != null) {
            termsOfDelivery = "\n" + inventoryVoucherEntry.orderDetail.realmGet$termsOfDelivery();
        }
        return termsOfDelivery;
    }

    /**
     * The party name, a dash, the formatted voucher date and ".pdf". A null party uses
     * "NewInventoryVoucher" as the name.
     */
    private String getFileName() {
        return (inventoryVoucherEntry.partyId == null ? "NewInventoryVoucher" : inventoryVoucherEntry.partyId) + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventoryVoucherEntry.date) + ".pdf";
    }

    private String getExtraText() {
        return "Dear Sir/Madam,\n" +
                "\n" +
                "Please find the attached " + type + " for your reference. " +
                "Please let me know if you need further details.";
    }

    private String getSubject() {
        return type;
    }

    /**
     * Party email from a fresh lookup of the party name. Returns null when the party, its contact
     * or the email is missing.
     */
    private String getExtraEmail() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = inventoryVoucherEntry.partyId;
        Customer partyLedger = CustomerDao.getByName(realm, searchRequest);
        if (partyLedger != null && partyLedger.realmGet$contact() != null && partyLedger.realmGet$contact().realmGet$email() != null) {
            return partyLedger.realmGet$contact().realmGet$email();
        } else {
            return null;
        }
    }

    /**
     * A4 order: header table, item table with the formatted total, the words and tax tables, the
     * signature footer, then a closing line. Any exception gives null, which leaves the share
     * request without elements.
     */
    private Element[] getElements() {
        ArrayList<Element> elementArrayList = new ArrayList<Element>();
        try {
            elementArrayList.add(inventoryVoucherEntryPdfFormat());
            PdfPTable itemTable = itemPdfFormat(inventoryVoucherEntry.items, Utils.formatCommaSeparatedDecimalNumber(context, inventoryVoucherEntry.total, false));
            elementArrayList.add(itemTable);
            getPdfFooter(elementArrayList);
            elementArrayList.add(inventoryVoucherEntryFooterFormat());
            elementArrayList.add(getFileFooter());

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return elementArrayList.toArray(new Element[0]);
    }

    /**
     * Groups taxable amounts by HSN code and tax rate, for items that have both an HSN code and
     * taxes. The key is the code concatenated with the rate, so "1001" and 9.0 give "10019.0". A
     * new group starts with the item's amount, but an existing group receives it only from that
     * item's first typed tax. An item of 100 with CGST 9 and SGST 9 makes one group of 100, and a
     * second such item of 200 raises it to 300.
     */
    public Map<String, HsnGstObject> createHsnGstObjectMap() {
        Map<String, HsnGstObject> hsnGstMap = new LinkedHashMap<>();
        if (Utils.isNotEmpty(inventoryVoucherEntry.items)) {
            for (ItemEntry itemEntry:inventoryVoucherEntry.items) {
                if (Utils.isNotEmpty(itemEntry.realmGet$taxes())) {
                    String hsnCode = itemEntry.realmGet$hsnCode();
                    if (Utils.isNotEmpty(hsnCode)) {
                        // The item amount is counted only once per item, even when it has several taxes
                        boolean itemAdded = true;
                        for (TaxEntry taxEntry:itemEntry.realmGet$taxes()) {
                            if (Utils.isNotEmpty(taxEntry.realmGet$type())) {
                                HsnGstObject hsnGstObject = hsnGstMap.get(hsnCode + taxEntry.realmGet$taxRate());
                                if (hsnGstObject == null) {
                                    hsnGstObject = new HsnGstObject();
                                    hsnGstObject.taxRate = taxEntry.realmGet$taxRate();
                                    hsnGstObject.itemAmount = itemEntry.realmGet$amount();
                                } else if(itemAdded) {
                                    hsnGstObject.itemAmount += itemEntry.realmGet$amount();
                                }
                                itemAdded = false;
                                hsnGstObject.hsnCode = hsnCode;
                                hsnGstMap.put(hsnCode + hsnGstObject.taxRate, hsnGstObject);
                            }
                        }
                    }
                }
            }
        }
        return hsnGstMap;
    }

    /**
     * Adds the amount in words when the amount setting is on, then the HSN tax table, then the tax
     * amount in words. taxTableFormat refills totalTax only when there are HSN groups, and the
     * last block reads that field.
     */
    private void getPdfFooter(ArrayList<Element> elementArrayList) {
        PdfPTable table = new PdfPTable(1);
        table.setWidthPercentage(100);
        table.setPaddingTop(20f);
        boolean isShowAmountChargeableInWord = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_amount_setting", true);

        String amountWord = "";
        Phrase tablePhrase = new Phrase();
        if (isShowAmountChargeableInWord) {
            double amount = inventoryVoucherEntry.total;
            amountWord = AmountInWordsHelper.INSTANCE.convert(context, amount);
            tablePhrase.add(new Chunk("Amount Chargeable (in words)\n", ShareUtils.getLabelFontSmall()));
            tablePhrase.add(new Chunk(amountWord + "\n\n", ShareUtils.getTextFontSmall()));
        } else {
            tablePhrase.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));
        }
        PdfPCell cell = ShareUtils.addCell(tablePhrase, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f,0 , 0);
        cell.setBorderWidthBottom(0f);
        table.addCell(cell);
        elementArrayList.add(table);
        Map<String, HsnGstObject> hsnGstMap = createHsnGstObjectMap();
        if (Utils.isNotEmpty(hsnGstMap)) {
            try {
                elementArrayList.add(taxTableFormat(hsnGstMap));
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }

        if (0.0 != totalTax) {
            table = new PdfPTable(1);
            table.setWidthPercentage(100);
            table.setPaddingTop(20f);
            amountWord = AmountInWordsHelper.INSTANCE.convert(context, totalTax);
            tablePhrase = new Phrase();
            tablePhrase.add(new Chunk("Tax Amount (in words)\n", ShareUtils.getLabelFontSmall()));
            tablePhrase.add(new Chunk(amountWord + "\n\n", ShareUtils.getTextFontSmall()));
            cell = ShareUtils.addCell(tablePhrase, Element.ALIGN_LEFT, null, 0f, 6f, 0f, 5f,0 , 0);
            cell.setBorderWidthBottom(0f);
            table.addCell(cell);
            elementArrayList.add(table);
        }
    }

    /**
     * Builds the HSN summary table: HSN, taxable value, one rate-and-amount column per tax head,
     * and a total column. Example: heads CGST and SGST give 5 columns with widths 25, 15, 20, 20
     * and 20. Returns null when there are no heads.
     */
    private PdfPTable taxTableFormat(Map<String, HsnGstObject> hsnGstObjectMap) throws DocumentException {
        Map<String, String> gstHeadStringMap = TaxEntry.createGstHeadStringMap(inventoryVoucherEntry.items, inventoryVoucherEntry.charges);
        if (Utils.isNotEmpty(gstHeadStringMap.keySet())) {
            Set<String> keySet = gstHeadStringMap.keySet();
            int totalGSTCell = 0;
            if (keySet.size() > 0) {
                totalGSTCell = keySet.size() + 1;
            }
            int columnWidth = 2 + totalGSTCell; // 2 for HSN column + Taxable column
            PdfPTable pdfPTable = new PdfPTable(columnWidth);
            pdfPTable.setWidthPercentage(100);
            pdfPTable.setPaddingTop(20f);
            int[] headColumnWidths = new int[columnWidth];
            if (columnWidth == 2) {
                headColumnWidths = new int[]{60, 40};
            } else if (columnWidth == 3) {
                headColumnWidths = new int[]{40, 30, 30};
            } else {
                headColumnWidths[0] = 25;
                headColumnWidths[1] = 15;
                for (int i = 2; i < columnWidth; i++) {
                    headColumnWidths[i] = 60 / (columnWidth - 2);
                }
            }
            pdfPTable.setWidths(headColumnWidths);
            pdfPTable.setPaddingTop(20f);
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, false, true));
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Taxable", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, false, true));
            for (String key : keySet) {
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(key, ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
            }
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, false, true));
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" ", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, false));
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Value", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, false));
            // Second header row: each head column splits into Rate and Amount sub-cells.
            for (int index = 0; index < keySet.size(); index++) {
                PdfPTable cellTable = new PdfPTable(2);
                cellTable.setWidthPercentage(100);

                PdfPCell rateCel = ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
                cellTable.addCell(rateCel);

                PdfPCell valueCell = ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
                cellTable.addCell(valueCell);

                PdfPCell tableCell = new PdfPCell(cellTable);
                tableCell.setPadding(0);
                pdfPTable.addCell(tableCell);
            }
            pdfPTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase("Tax Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, false));
            // Reset so each build sums only its own rows.
            totalTax = 0;
            Map<String, Double> itemizeTaxValueMap = new LinkedHashMap<>();
            if (Utils.isNotEmpty(hsnGstObjectMap)) {
                // The taxable total counts every item with an HSN code, whatever its taxes. It
                // fills the Total row's taxable cell.
                double totalValue = 0d;
                List<ItemEntry> items = inventoryVoucherEntry.items;
                if (items != null) {
                    for (ItemEntry item : items) {
                        if (Utils.isNotEmpty(item.hsnCode)) {
                            totalValue += item.amount;
                        }
                    }
                }
                for (Map.Entry<String, HsnGstObject> hsnGstObjectEntry : hsnGstObjectMap.entrySet()) {
                    HsnGstObject hsnGstObject = hsnGstObjectEntry.getValue();
                    PdfPCell hsnCodeCell = ShareUtils.addCell(new Phrase(new Chunk(hsnGstObject.hsnCode, ShareUtils.getTextFontSmall())), Element.ALIGN_CENTER, null, 6f, 0, 5f, 0, 0, 0);
                    pdfPTable.addCell(hsnCodeCell);
                    PdfPCell taxableValueCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, hsnGstObject.itemAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                    pdfPTable.addCell(taxableValueCell);
                    double taxableValue = 0d;
                    for (String taxHead : keySet) {
                        PdfPTable cellTable = new PdfPTable(2);
                        cellTable.setWidthPercentage(100);
                        double tax = 0d;
                        // Each head column uses the group's single rate. So with CGST and SGST at
                        // 9 on 1000, both columns show 90 and the row total is 180. A rate of 0
                        // leaves the rate blank and the amount 0.
                        if (hsnGstObject.taxRate != 0d) {
                            PdfPCell rateCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, hsnGstObject.taxRate, false) + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                            cellTable.addCell(rateCell);
                            tax = hsnGstObject.itemAmount * (hsnGstObject.taxRate / 100d);
                        } else {
                            PdfPCell rateCell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                            cellTable.addCell(rateCell);
                        }
                        taxableValue += tax;
                        PdfPCell amountCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, tax, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                        cellTable.addCell(amountCell);
                        PdfPCell tableCell = new PdfPCell(cellTable);
                        tableCell.setPadding(0);
                        pdfPTable.addCell(tableCell);
                        // Running sum per head for the Total row, in head order.
                        if (itemizeTaxValueMap.get(taxHead) != null) {
                            itemizeTaxValueMap.put(taxHead, itemizeTaxValueMap.get(taxHead) + tax);
                        } else {
                            itemizeTaxValueMap.put(taxHead, tax);
                        }
                    }
                    totalTax += taxableValue;
                    PdfPCell totalTaxCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxableValue, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                    pdfPTable.addCell(totalTaxCell);
                }
                PdfPCell totalCell = ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                pdfPTable.addCell(totalCell);
                PdfPCell totalTaxValueCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalValue, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                pdfPTable.addCell(totalTaxValueCell);
                for (Double taxValue : itemizeTaxValueMap.values()) {
                    PdfPTable cellTable = new PdfPTable(2);
                    cellTable.setWidthPercentage(100);
                    PdfPCell rateCell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                    cellTable.addCell(rateCell);
                    PdfPCell amountCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxValue, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                    cellTable.addCell(amountCell);
                    PdfPCell tableCell = new PdfPCell(cellTable);
                    tableCell.setPadding(0);
                    pdfPTable.addCell(tableCell);
                }
                PdfPCell totalTaxFinalAmountCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalTax, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6f, 0, 0, 5f, 0, 0);
                pdfPTable.addCell(totalTaxFinalAmountCell);
                return pdfPTable;
            }
        }
        return null;
    }

    /**
     * Formats a party block for the PDF. With isConsignee it uses the consignee detail. Otherwise
     * it uses the buyer detail, or getPartyData when no buyer detail exists. Lines hold the name
     * (the party id when blank), address, state, pincode and country. Outside international mode a
     * GSTIN line and state name and code follow, and the buyer block adds place of supply, phone
     * and mobile.
     */
    private String getConsigneeData(final boolean isConsignee) {
        String consigneeData = "";
        String stateCode = "";
        String state = "";
        String placeOfSupply = "";
        BuyerConsigneeDetail buyerConsigneeDetail;
        if (isConsignee) {
            buyerConsigneeDetail = inventoryVoucherEntry.consigneeDetail;
            if (buyerConsigneeDetail != null) {
                consigneeData = buyerConsigneeDetail.realmGet$partyName();
                if (!Utils.isNotEmpty(consigneeData)) {
                    consigneeData = inventoryVoucherEntry.partyId;
                }
                String consigneeAddress = buyerConsigneeDetail.realmGet$address();
                if (Utils.isNotEmpty(consigneeAddress)) {
                    consigneeData = consigneeData + "\n" + consigneeAddress;
                }
                state = buyerConsigneeDetail.realmGet$stateName();
                if (Utils.isNotEmpty(state)) {
                    consigneeData = consigneeData + "\n" + state;
                }
                String pincode = buyerConsigneeDetail.realmGet$pincode();
                if (Utils.isNotEmpty(pincode)) {
                    consigneeData = consigneeData + "\nPincode - " + pincode;
                }
                String country = buyerConsigneeDetail.realmGet$country();
                if (Utils.isNotEmpty(country)) {
                    consigneeData = consigneeData + ", " + country;
                }
                String gstNo = buyerConsigneeDetail.realmGet$gstNo();
                // The GST number is kept in placeOfSupply and printed below as the GSTIN line.
                if (gstNo != null) {
                    placeOfSupply = gstNo;
                }
            }
        } else {
            buyerConsigneeDetail = inventoryVoucherEntry.buyerDetail;
            if (buyerConsigneeDetail != null) {
                consigneeData = buyerConsigneeDetail.realmGet$partyName();
                if (!Utils.isNotEmpty(consigneeData)) {
                    consigneeData = inventoryVoucherEntry.partyId;
                }
                String consigneeAddress = buyerConsigneeDetail.realmGet$address();
                if (Utils.isNotEmpty(consigneeAddress)) {
                    consigneeData = consigneeData + "\n" + consigneeAddress;
                }
                state = buyerConsigneeDetail.realmGet$stateName();
                if (Utils.isNotEmpty(state)) {
                    consigneeData = consigneeData + "\n" + state;
                }
                String country = buyerConsigneeDetail.realmGet$country();
                if (Utils.isNotEmpty(country)) {
                    consigneeData = consigneeData + ", " + country;
                }
                String gstNo = buyerConsigneeDetail.realmGet$gstNo();
                if (gstNo != null) {
                    placeOfSupply = gstNo;
                }
                gstNo = buyerConsigneeDetail.realmGet$placeOfSupply();
                if (Utils.isNotEmpty(gstNo)) {
                    stateCode = gstNo;
                }
                String pincode = buyerConsigneeDetail.realmGet$pincode();
                if (Utils.isNotEmpty(pincode)) {
                    consigneeData = consigneeData + "\nPincode - " + pincode;
                } else if (partyLedger != null) {
                    CustomerContact customerContact = partyLedger.realmGet$contact();
                    if (customerContact != null) {
                        pincode = customerContact.realmGet$pincode();
                        if (Utils.isNotEmpty(pincode)) {
                            consigneeData = consigneeData + "\nPincode : " + pincode;
                            consigneeData = consigneeData + "\n";
                        }
                    }
                }
                // International buyers show a TRN. When the detail has none, the party's VAT
                // number is copied into the detail and the party's formatted TRN text is appended
                // as it is.
                if (isInternational) {
                    gstNo = buyerConsigneeDetail.realmGet$salesTaxNumber();
                    if (Utils.isNotEmpty(gstNo)) {
                        consigneeData = consigneeData + "\nTRN: " + gstNo;
                    } else if (partyLedger != null) {
                        buyerConsigneeDetail.realmSet$salesTaxNumber(partyLedger.realmGet$vatNo());
                        String trnNo = Customer.getTRNNo(context, partyLedger);
                        if (Utils.isNotEmpty(trnNo)) {
                            consigneeData = consigneeData + trnNo;
                        }
                    }
                }
            } else {
                consigneeData = getPartyData(inventoryVoucherEntry, partyLedger);
                state = Utils.getPartyState(partyLedger);
            }
        }
        if (!isInternational) {
            String partyArn = "GSTIN/UIN : ";
            if (Utils.isNotEmpty(placeOfSupply)) {
                consigneeData = consigneeData + "\n" + partyArn + placeOfSupply;
            }
            // Utils resolves a state name and code from the GST number and state; a null pair adds
            // nothing.
            Pair<String, String> partyStateAndCode = Utils.getStateAndCodeByGstNumber(placeOfSupply, state);
            if (partyStateAndCode != null) {
                consigneeData = consigneeData + "\nState Name: " + partyStateAndCode.second + ", Code: " + partyStateAndCode.first;
            }
        }
        if (!isConsignee) {
            if (Utils.isNotEmpty(stateCode)) {
                consigneeData = consigneeData + "\nPlace Of Supply: " + stateCode;
            }
            if (partyLedger != null) {
                CustomerContact contact = partyLedger.realmGet$contact();
                if (contact != null) {
                    // Phone and mobile are skipped when the text already has those labels, which
                    // getPartyData adds on the fallback path, so they are not printed twice.
                    if (!consigneeData.contains("Contact")) {
                        String phone = contact.realmGet$phone();
                        if (Utils.isNotEmpty(phone)) {
                            consigneeData = consigneeData + "\nContact : " + phone;
                        }
                    }
                    if (!consigneeData.contains("Mobile no.")) {
                        String mobile = contact.realmGet$mobile();
                        if (Utils.isNotEmpty(mobile)) {
                            consigneeData = consigneeData + "\nMobile no. : " + mobile;
                        }
                    }
                }
            }
        }
        return consigneeData;
    }

    /**
     * Builds the PDF table for the inventory voucher: header cells, party and consignee
     * details, dispatch and transport information, and terms.
     */
    private PdfPTable inventoryVoucherEntryPdfFormat() {
        String consigneeData = getConsigneeData(true);
        // Eight columns, locked at 523 points. The company block spans 4 of them, or 3 beside a
        // logo, and the right-hand cells use spans of 1, 2 or 4.
        PdfPTable table = new PdfPTable(8);
        table.setWidthPercentage(100F);
        table.setTotalWidth(523F);
        table.setLockedWidth(true);
        // The company block spans 3 rows when a consignee block follows and 4 otherwise.
        int noOfRowSpan = Utils.isNotEmpty(consigneeData) ? 3 : 4;
        int colSpan = 4;
        File imageFile = null;
        if(companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl())) {

            imageFile = new File(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));

            if (imageFile != null && imageFile.exists()) {
                try {
                    try {
                        PdfPCell imageCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));
                        imageCell.setRowspan(noOfRowSpan);
                        imageCell.setBorderWidthRight(0);
                        imageCell.setPadding(4F);
                        imageCell.setBorderWidthTop(0.5F);
                        imageCell.setVerticalAlignment(1);
                        table.addCell(imageCell);
                    } catch (DocumentException e) {
                        e.printStackTrace();
                    }
                    // With a logo, the company text takes 3 of the 4 left columns.
                    colSpan = 3;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        noOfRowSpan = Utils.isNotEmpty(consigneeData) ? 3 : 4;
        PdfPCell detailCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, companyObject, null), ShareUtils.getTextFontSmall())), 0, null, 0F, 6F, 0F, 5F, noOfRowSpan, colSpan);
        if(companyObject.realmGet$companySettings() != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl()) && imageFile != null && imageFile.exists())
            detailCell.setBorderWidthLeft(0);
        table.addCell(detailCell);

        Phrase titlePhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            titlePhrase.add(new Chunk("Delivery Note No.", ShareUtils.getLabelFontSmall()));
        } else {
            titlePhrase.add(new Chunk("Receipt Note No.", ShareUtils.getLabelFontSmall()));
        }
        String cutomId = "\n";
        if(inventoryVoucherEntry.customId != null && !Utils.matchFoundForCustomId(inventoryVoucherEntry.customId))
            cutomId = cutomId + inventoryVoucherEntry.customId;
        titlePhrase.add(new Chunk(cutomId, ShareUtils.getTextFontSmall()));

        String ewayBillNo = null;
        if (inventoryVoucherEntry != null && inventoryVoucherEntry.ewayBillDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.ewayBillDetail.realmGet$ewayBillNo()))
            ewayBillNo = inventoryVoucherEntry.ewayBillDetail.realmGet$ewayBillNo();

        // Used as the title's column span: 1 when an e-way bill number fills the next column, 2
        // when the title takes both.
        int ewayBillNoAvailable = Utils.isNotEmpty(ewayBillNo) ? 1 : 2;
        PdfPCell titleCell = ShareUtils.addCell(titlePhrase, 0, null, 0F, 6F, 0F, 5F, 0, ewayBillNoAvailable);
        if(ewayBillNoAvailable == 1)
            titleCell.setBorderWidthRight(0);
        table.addCell(titleCell);

        if (Utils.isNotEmpty(ewayBillNo)) {
            Phrase ewayBillNoPhrase = new Phrase();
            ewayBillNoPhrase.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));
            ewayBillNoPhrase.add(new Chunk(Utils.isNotEmpty(ewayBillNo) ? ("\n" + ewayBillNo) : "\n", ShareUtils.getTextFontSmall()));
            PdfPCell eWayBillNoCell = ShareUtils.addCell(ewayBillNoPhrase, 0, null, 6F, 0F, 0F, 5F, 0, 1);
            eWayBillNoCell.setBorderWidthLeft(0);
            table.addCell(eWayBillNoCell);
        }

        Phrase datePhrase = new Phrase();
        datePhrase.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        datePhrase.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventoryVoucherEntry.date), ShareUtils.getTextFontSmall()));
        table.addCell(ShareUtils.addCell(datePhrase, 0, null, 0F, 6F, 0F, 5F, 0, 2));

        // Delivery notes show delivery note numbers and payment terms side by side; receipt notes
        // get one empty 4-column cell in their place.
        Phrase deliveryNoteTermOfPaymentPhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            deliveryNoteTermOfPaymentPhrase.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));

            String deliveryNumber = getDeliveryNumberString();

            deliveryNoteTermOfPaymentPhrase.add(" \n");
            if (!deliveryNumber.trim().isEmpty())
                deliveryNoteTermOfPaymentPhrase.add(new Chunk(deliveryNumber,  ShareUtils.getTextFontSmall()));
            PdfPCell deliveryNoteCell = ShareUtils.addCell(deliveryNoteTermOfPaymentPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(deliveryNoteCell);

            Phrase termOfPaymentPhrase = new Phrase();
            termOfPaymentPhrase.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
            termOfPaymentPhrase.add(new Chunk(getTermsOfPayment(),  ShareUtils.getTextFontSmall()));
            PdfPCell termOfPaymentCell = ShareUtils.addCell(termOfPaymentPhrase, 0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(termOfPaymentCell);
        } else {
            PdfPCell deliveryNoteCell = ShareUtils.addCell(deliveryNoteTermOfPaymentPhrase,0, null, 0F, 6F, 0F, 5F, 0, 4);
            table.addCell(deliveryNoteCell);
        }

        Phrase supplierRefPhrase = new Phrase();
        supplierRefPhrase.add(new Chunk("Supplier's Ref", ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(inventoryVoucherEntry.referenceNumber))
            supplierRefPhrase.add(new Chunk(" \n" + inventoryVoucherEntry.referenceNumber));
        else
            supplierRefPhrase.add(new Chunk(" \n "));
        PdfPCell supplierRefCell = ShareUtils.addCell(supplierRefPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
        table.addCell(supplierRefCell);

        Phrase otherReferencePhrase = new Phrase();
        otherReferencePhrase.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        otherReferencePhrase.add(" \n");
        if (inventoryVoucherEntry.orderDetail != null && inventoryVoucherEntry.orderDetail.realmGet$otherRef() != null)
            otherReferencePhrase.add(new Chunk(inventoryVoucherEntry.orderDetail.realmGet$otherRef(), ShareUtils.getTextFontSmall()));
        PdfPCell otherReferenceCell = ShareUtils.addCell(otherReferencePhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
        table.addCell(otherReferenceCell);

        if (Utils.isNotEmpty(consigneeData)) {
            Phrase phrase = new Phrase();
            phrase.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            phrase.add(new Chunk(" \n" + consigneeData, ShareUtils.getTextFontSmall()));
            PdfPCell cell = ShareUtils.addCell(phrase, 0, null, 0F, 6F, 0F, 5F, 3, 4);
            table.addCell(cell);
        }

        Phrase buyerOderPhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            buyerOderPhrase.add(new Chunk("Buyers Order No.", ShareUtils.getLabelFontSmall()));
            String orderList = getOrderNoList();
            if (Utils.isNotEmpty(orderList))
                buyerOderPhrase.add(new Chunk(" \n" + orderList, ShareUtils.getTextFontSmall()));
            else
                buyerOderPhrase.add(new Chunk(" \n "));
            PdfPCell buyersCell = ShareUtils.addCell(buyerOderPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(buyersCell);

            Phrase datedPhrase = new Phrase();
            datedPhrase.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
            if (orderNoDate != null && Utils.isNotEmpty(orderNoDate.toString()))
                datedPhrase.add(new Chunk(" \n" + orderNoDate.toString(), ShareUtils.getTextFontSmall()));
            else
                datedPhrase.add(new Chunk(" \n "));
            PdfPCell datedCell = ShareUtils.addCell(datedPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(datedCell);
        } else {
            PdfPCell buyersCell = ShareUtils.addCell(buyerOderPhrase,0, null, 0F, 6F, 0F, 5F, 0, 4);
            table.addCell(buyersCell);
        }

        if (!Utils.isNotEmpty(consigneeData)) {
            // Without a consignee block, the party block goes here with a 4-row span. It is
            // labelled Supplier for receipt notes and Buyer for other types.
            String clientType = "Receipt Note".equalsIgnoreCase(type) ? "Supplier" : "Buyer";
            Phrase clientPhrase = new Phrase();
            clientPhrase.add(new Chunk(clientType, ShareUtils.getLabelFontSmall()));
            clientPhrase.add(new Chunk(" \n" + getConsigneeData(false), ShareUtils.getTextFontSmall()));
            PdfPCell supplierCell = ShareUtils.addCell(clientPhrase,0, null, 0F, 6F, 0F, 5F, 4, 4);
            table.addCell(supplierCell);
        }

        Phrase despatchPhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            despatchPhrase.add(new Chunk("Despatch Document No.", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry.dispatchDetail != null && inventoryVoucherEntry.dispatchDetail.realmGet$shipDocumentNo() != null)
                despatchPhrase.add(new Chunk(" \n" + inventoryVoucherEntry.dispatchDetail.realmGet$shipDocumentNo(), ShareUtils.getTextFontSmall()));
            else
                despatchPhrase.add(" \n ");
            PdfPCell despatchCell = ShareUtils.addCell(despatchPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(despatchCell);

            Phrase dateOfDelivery = new Phrase();
            dateOfDelivery.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));

            String deliveryNote = "";
            if (inventoryVoucherEntry.dispatchDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.dispatchDetail.realmGet$deliveryNoteList())) {
                boolean isFirst = true;
                for (OrderDeliveryItem orderItem : inventoryVoucherEntry.dispatchDetail.realmGet$deliveryNoteList()) {
                    if(orderItem.realmGet$date() > 0) {
                        if(!isFirst)
                            deliveryNote = deliveryNote + ", ";
                        deliveryNote = deliveryNote + DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderItem.realmGet$date());
                        isFirst = false;
                    }
                }
            }

            dateOfDelivery.add(" \n");
            if(!deliveryNote.trim().isEmpty())
                dateOfDelivery.add(deliveryNote);
            PdfPCell deliveryCell = ShareUtils.addCell(dateOfDelivery,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(deliveryCell);
        } else {
            PdfPCell despatchCell = ShareUtils.addCell(despatchPhrase,0, null, 0F, 6F, 0F, 5F, 0, 4);
            table.addCell(despatchCell);
        }

        Phrase despatchedPhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            despatchedPhrase.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry.dispatchDetail != null && inventoryVoucherEntry.dispatchDetail.realmGet$shippedBy() != null)
                despatchedPhrase.add(new Chunk(" \n" + inventoryVoucherEntry.dispatchDetail.realmGet$shippedBy(), ShareUtils.getTextFontSmall()));
            else
                despatchedPhrase.add(" \n ");
            PdfPCell termsAndConditionPhraseCell = ShareUtils.addCell(despatchedPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(termsAndConditionPhraseCell);

            Phrase destinationPhrase = new Phrase();
            destinationPhrase.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry.dispatchDetail != null && inventoryVoucherEntry.dispatchDetail.realmGet$finalDestination() != null)
                destinationPhrase.add(new Chunk(" \n" + inventoryVoucherEntry.dispatchDetail.realmGet$finalDestination(), ShareUtils.getTextFontSmall()));
            else
                destinationPhrase.add(" \n ");
            PdfPCell destinationCell = ShareUtils.addCell(destinationPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(destinationCell);
        } else {
            PdfPCell termsAndConditionPhraseCell = ShareUtils.addCell(despatchedPhrase,0, null, 0F, 6F, 0F, 5F, 0, 4);
            table.addCell(termsAndConditionPhraseCell);
        }

        String buyerType = "Receipt Note".equalsIgnoreCase(type) ? "Supplier" : "Buyer";

        String buyerDetail = "";
        // With a consignee block shown, the party block comes after the dispatch cells and spans 6
        // rows.
        if(Utils.isNotEmpty(consigneeData)) {
            buyerDetail = getConsigneeData(false);
            Phrase buyerPhrase = new Phrase();
            buyerPhrase.add(new Chunk(buyerType, ShareUtils.getLabelFontSmall()));
            buyerPhrase.add(new Chunk(" \n" + buyerDetail, ShareUtils.getTextFontSmall()));
            PdfPCell buyerCell = ShareUtils.addCell(buyerPhrase, 0, null, 0F, 6F, 0F, 5F, 6, 4);
            table.addCell(buyerCell);
        }

        boolean isMotorVehicle = false;
        // Transport cells appear for delivery notes with a vehicle number, or for any type with an
        // LR number. Both values are trimmed directly, so they must be non-null whenever dispatch
        // details exist.
        if (("Delivery Note".equalsIgnoreCase(type) && inventoryVoucherEntry.dispatchDetail != null && !inventoryVoucherEntry.dispatchDetail.realmGet$motorVehicleNumber().trim().isEmpty()) || (inventoryVoucherEntry.dispatchDetail != null && !inventoryVoucherEntry.dispatchDetail.realmGet$lrNo().trim().isEmpty())) {
            isMotorVehicle = true;

            Phrase lrPhrase = new Phrase();
            lrPhrase.add(new Chunk("Bill of Lading/LR-RR No.\n", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(inventoryVoucherEntry.dispatchDetail.realmGet$lrNo()) || inventoryVoucherEntry.dispatchDetail.realmGet$lrDate() > 0) {
                if (Utils.isNotEmpty(inventoryVoucherEntry.dispatchDetail.realmGet$lrNo()))
                    lrPhrase.add(new Chunk(" " + inventoryVoucherEntry.dispatchDetail.realmGet$lrNo() + " ", ShareUtils.getTextBoldFontSmall()));
                if (inventoryVoucherEntry.dispatchDetail.realmGet$lrDate() > 0)
                    lrPhrase.add(new Chunk("dt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventoryVoucherEntry.dispatchDetail.realmGet$lrDate()), ShareUtils.getTextFontSmall()));
            } else
                lrPhrase.add(" ");
            PdfPCell lrCell = ShareUtils.addCell(lrPhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(lrCell);

            Phrase motorVehiclePhrase = new Phrase();
            motorVehiclePhrase.add(new Chunk("Motor Vehicle No.", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry.dispatchDetail != null && !inventoryVoucherEntry.dispatchDetail.realmGet$motorVehicleNumber().trim().isEmpty())
                motorVehiclePhrase.add(new Chunk(" \n" + inventoryVoucherEntry.dispatchDetail.realmGet$motorVehicleNumber(), ShareUtils.getTextFontSmall()));
            else
                motorVehiclePhrase.add(" \n ");
            PdfPCell motorVehicleCell = ShareUtils.addCell(motorVehiclePhrase,0, null, 0F, 6F, 0F, 5F, 0, 2);
            table.addCell(motorVehicleCell);
        }

        Phrase termsAndConditionPhrase = new Phrase();
        if ("Delivery Note".equalsIgnoreCase(type)) {
            termsAndConditionPhrase.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
            termsAndConditionPhrase.add(new Chunk(getTermsOfDelivery(), ShareUtils.getTextFontSmall()));
        }

        // Adds Utils.getNoOfLines(buyerDetail) plus one newlines, so the terms cell grows with the
        // buyer text.
        for (int i = 0; i <= Utils.getNoOfLines(buyerDetail); i++)
            termsAndConditionPhrase.add(new Chunk("\n", ShareUtils.getTextFontSmall()));

        int span = 2;
        if (isMotorVehicle)
            span = 0;

        // The terms cell's row span is 2 with a consignee block; without one it is 2 without
        // transport cells and 0 with them.
        int noOfColSpan = Utils.isNotEmpty(consigneeData) ? 2 : span;
        PdfPCell termsAndConditionPhraseCell = ShareUtils.addCell(termsAndConditionPhrase, 0, null, 0F, 6F, 0F, 5F, noOfColSpan, 4);
        table.addCell(termsAndConditionPhraseCell);
        return table;
    }

    // Builds the comma separated order numbers and stores their dates in orderNoDate.
    private String getOrderNoList() {
        String list = null;
        StringBuilder builderDate = null;
        // Example: orders "SO1" and "SO2" give "SO1, SO2", and orderNoDate gets their two
        // formatted dates joined the same way. An order with an empty name adds neither a name nor
        // a date. orderNoDate is overwritten on every call, with null when there are no orders.
        if (inventoryVoucherEntry != null && inventoryVoucherEntry.orderDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.orderDetail.realmGet$orderNumbers())) {
            StringBuilder builder = null;
            for (OrderDeliveryItem object : inventoryVoucherEntry.orderDetail.realmGet$orderNumbers()) {
                if (builder == null) {
                    builder = new StringBuilder();
                    builderDate = new StringBuilder();
                } else {
                    if (Utils.isNotEmpty(object.realmGet$name()) && Utils.isNotEmpty(builder.toString())) {
                        builder.append(", ");
                        builderDate.append(", ");
                    }
                }
                if (Utils.isNotEmpty(object.realmGet$name())) {
                    builder.append(object.realmGet$name());
                    builderDate.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(object.realmGet$date()));
                }
            }

            if (builder != null) {
                list = builder.toString();
            }
        }

        orderNoDate = builderDate;
        return list;
    }

    /**
     * Plain-text party block built from the entry's party id and a ledger: address lines, pincode,
     * then GSTIN with state and code, or TRN when international, then contact name, email, phone
     * and mobile. A null ledger leaves the party id, plus a state line only if Utils resolves one.
     */
    public String getPartyData(final InventoryVoucherEntry inventoryVoucherEntry, final Customer voucherEntryLedger) {
        String partyDetail = inventoryVoucherEntry.partyId;

        if (voucherEntryLedger != null && voucherEntryLedger.realmGet$contact() != null && Utils.isNotEmpty(voucherEntryLedger.realmGet$contact().realmGet$addressList())) {
            partyDetail = addAddressString(voucherEntryLedger.realmGet$contact().realmGet$addressList(), partyDetail);
        }

        // The pincode line is skipped when the address text already contains "Pincode".
        if (voucherEntryLedger != null && !partyDetail.contains("Pincode")) {
            CustomerContact customerContact = voucherEntryLedger.realmGet$contact();
            if (customerContact != null) {
                String pincode = customerContact.realmGet$pincode();
                if (Utils.isNotEmpty(pincode)) {
                    partyDetail += "\nPincode : " + pincode;
                    partyDetail += "\n";
                }
            }
        }

        if (!isInternational) {
            String gstNumber = "";

            if (voucherEntryLedger != null && Utils.isNotEmpty(voucherEntryLedger.realmGet$partyGstIn())) {
                gstNumber += voucherEntryLedger.realmGet$partyGstIn();
            }

            if (Utils.isNotEmpty(gstNumber)) {
                partyDetail += "\n";
                partyDetail += "GSTIN/UIN : " + gstNumber;
            }

            String code = Utils.getPartyState(voucherEntryLedger);
            Pair<String, String> stateCodePair = Utils.getStateAndCodeByGstNumber(gstNumber, code);

            if (stateCodePair != null) {
                partyDetail += "\nState Name: " + stateCodePair.second + ", Code: " + stateCodePair.first;
            }
        } else if (voucherEntryLedger != null) {
            String trnNo = Customer.getTRNNo(context, voucherEntryLedger);

            if (Utils.isNotEmpty(trnNo)) {
                partyDetail += trnNo;
            }
        }

        if (voucherEntryLedger != null && voucherEntryLedger.realmGet$contact() != null) {
            if (voucherEntryLedger.realmGet$contact().realmGet$name() != null) {
                partyDetail += "\n";
                partyDetail += "Contact Name : " + voucherEntryLedger.realmGet$contact().realmGet$name();
            }
            if (voucherEntryLedger.realmGet$contact().realmGet$email() != null) {
                partyDetail += "\n";
                partyDetail += "Email : " + voucherEntryLedger.realmGet$contact().realmGet$email();
            }
            if (voucherEntryLedger.realmGet$contact().realmGet$phone() != null) {
                partyDetail += "\n";
                partyDetail += "Contact : " + voucherEntryLedger.realmGet$contact().realmGet$phone();
            }
            if (voucherEntryLedger.realmGet$contact().realmGet$mobile() != null) {
                partyDetail += "\n";
                partyDetail += "Mobile no. : " + voucherEntryLedger.realmGet$contact().realmGet$mobile();
            }
        }

        return partyDetail;
    }

    /**
     * Appends each address line right after the given text, with no separator before the first
     * line. Example: text "P" with lines "L1" and "L2" gives "PL1\n\nL2\n".
     */
    public static String addAddressString(final List<StringItem> list, String text) {
        StringBuilder partyDetail = new StringBuilder(text);
        boolean isFirst = true;
        for (StringItem stringItem : list) {
            if (!isFirst) {
                partyDetail.append("\n");
            }

            isFirst = false;

            partyDetail.append(stringItem.realmGet$val());
            partyDetail.append("\n");
        }

        return partyDetail.toString();
    }

    /**
     * Two-column footer. Remarks and company tax numbers go on the left, and the buyer GST number
     * (receipt notes only) and bank details on the right. A declaration cell and a nested
     * three-column signature block fill the next row.
     */
    private PdfPTable inventoryVoucherEntryFooterFormat() throws Exception {
        PdfPTable pdfPTable = new PdfPTable(2);
        pdfPTable.setWidthPercentage(100f);
        String wordAmount = AmountInWordsHelper.INSTANCE.convert(context, inventoryVoucherEntry.total);
        Phrase amountPhrase = new Phrase();
        amountPhrase.add(new Chunk("Amount Chargeable in words\n", ShareUtils.getLabelFontSmall()));
        amountPhrase.add(new Chunk(wordAmount + "\n\n\n", ShareUtils.getTextFontSmall()));

        Phrase phrase = new Phrase();
        if (Utils.isNotEmpty(inventoryVoucherEntry.narration)) {
            phrase.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
            phrase.add(new Chunk("\n" + inventoryVoucherEntry.narration + "\n", ShareUtils.getTextFontSmall()));
        }

        BaseDateTime date = TimeUtils.getDateSinceGSTApplicable();
        // Vouchers dated before the GST start date get the older VAT, CST and service tax lines,
        // with a blank where a number is missing.
        if (inventoryVoucherEntry.date < date.getMillis()) {
            String vatNumber = companyObject.realmGet$vatTinNumber();
            phrase.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(vatNumber))
                phrase.add(new Chunk(vatNumber + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase.add(new Chunk(" \n"));

            String cstNumber = companyObject.realmGet$interStateStNumber();
            phrase.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(cstNumber))
                phrase.add(new Chunk(cstNumber + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase.add(new Chunk(" \n"));

            String serviceTaxNumber = companyObject.realmGet$stRegNumber();
            phrase.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(serviceTaxNumber))
                phrase.add(new Chunk(serviceTaxNumber + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase.add(new Chunk(" \n"));

            phrase.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry != null && inventoryVoucherEntry.buyerDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.buyerDetail.realmGet$salesTaxNumber()))
                phrase.add(new Chunk(inventoryVoucherEntry.buyerDetail.realmGet$salesTaxNumber() + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase.add(new Chunk(" \n"));

            phrase.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (inventoryVoucherEntry != null && inventoryVoucherEntry.buyerDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.buyerDetail.realmGet$cstNo()))
                phrase.add(new Chunk(inventoryVoucherEntry.buyerDetail.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            else
                phrase.add(new Chunk(" \n"));
        }

        // PAN comes from a fresh company lookup by id. A missing record or PAN prints the label
        // followed by a blank.
        CompanyObject companyObject1 = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
        if (!isInternational) {
            String gstNumber = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            phrase.add(new Chunk("\nCompany's GST No. : " + gstNumber + "\n", ShareUtils.getLabelFontSmall()));
            String panNumber = "";
            if (companyObject1 != null && Utils.isNotEmpty(companyObject1.realmGet$panNumber())) {
                panNumber = companyObject1.realmGet$panNumber();
            }
            phrase.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(panNumber)) {
                phrase.add(new Chunk(panNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                phrase.add(new Chunk(" \n"));
            }
        }

        PdfPCell cell1 = ShareUtils.addCell(phrase, 0, null, 0f, 6f, 0f, 5f, 0, 0);
        cell1.setBorderWidthBottom(0f);
        cell1.setBorderWidthRight(0f);
        pdfPTable.addCell(cell1);

        Phrase bankPhrase = new Phrase();
        if (!isInternational) {
            String gstBuyerNumber = "";
            if (inventoryVoucherEntry != null && inventoryVoucherEntry.buyerDetail != null && Utils.isNotEmpty(inventoryVoucherEntry.buyerDetail.realmGet$gstNo())) {
                gstBuyerNumber = inventoryVoucherEntry.buyerDetail.realmGet$gstNo();
            }

            if ("Receipt Note".equalsIgnoreCase(type)) {
                bankPhrase.add(new Chunk("Buyer's GST No. : " + gstBuyerNumber, ShareUtils.getLabelFontSmall()));
            }
        }
        bankPhrase.add(ShareUtils.getBankDetails(context, companyObject));

        PdfPCell cell2 = ShareUtils.addCell(bankPhrase, 0, 6, 0f, 6f, 0f, 5f, 0, 0);
        cell2.setBorderWidthBottom(0f);
        cell2.setBorderWidthLeft(0f);
        pdfPTable.addCell(cell2);

        if ("Delivery Note".equalsIgnoreCase(type)) {
            Phrase phrase2 = new Phrase();
            String message = getResources().getString(R.string.inventory_voucher_declaration);

            String companyId = companyObject.realmGet$companyId();

            if (Utils.isNotEmpty(companyId)) {
                // A saved declaration for the company replaces the default text. A saved empty
                // string prints a blank cell, and no saved value prints the default text from
                // resources.
                String key = companyId + "_Sales Order" + "_entry_declaration_message";
                String messageSaved = LocalConfig.getStringValue(context, key);
                if (messageSaved != null) {
                    if (Utils.isNotEmpty(messageSaved)) {
                        phrase2.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
                        phrase2.add(new Chunk(messageSaved, ShareUtils.getTextFontSmall()));
                    } else {
                        phrase2.add(new Chunk(" ", ShareUtils.getTextFontSmall()));
                    }
                } else {
                    phrase2.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
                    phrase2.add(new Chunk(message, ShareUtils.getTextFontSmall()));
                }
            }

            PdfPCell cell3 = ShareUtils.addCell(phrase2, 0, null, 0f, 6f, 0f, 5f, 0, 0);
            cell3.setBorderWidthTop(0f);

            pdfPTable.addCell(cell3);
        } else {
            PdfPCell cell3 = ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0);
            cell3.setBorderWidthTop(0f);

            pdfPTable.addCell(cell3);
        }

        PdfPTable pdfPTable1 = new PdfPTable(3);
        pdfPTable1.setWidthPercentage(100f);
        PdfPCell cell4;
        // Signs for the party on receipt notes and for the company's mailing name otherwise. This
        // reads the entry's type, which setInventoryVoucherData copies from type.
        if ("Receipt Note".equalsIgnoreCase(inventoryVoucherEntry.type)) {
            cell4 = ShareUtils.addCell(new Phrase(new Chunk("for " + inventoryVoucherEntry.partyId, ShareUtils.getTextFontSmall())), 1, null, 0f, 0f, 0f, 5f, 0, 3);
            cell4.setBorderWidth(0f);
            pdfPTable1.addCell(cell4);
        } else {
            cell4 = ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm, companyObject), ShareUtils.getTextFontSmall())), 1, null, 0f, 0f, 0f, 5f, 0, 3);
            cell4.setBorderWidth(0f);
            pdfPTable1.addCell(cell4);
        }

        PdfPCell cell5 = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), 2, null, 0f, 0f, 0f, 5f, 0, 0);
        cell5.setBorderWidthBottom(0f);
        cell5.setBorderWidthTop(0f);
        cell5.setBorderWidthRight(0f);
        cell5.setBorderWidthLeft(0f);

        pdfPTable1.addCell(cell5);

        // Only delivery notes with a stored signature image get it in the middle cell. Otherwise,
        // or when the image cannot be read, the blank cell is used.
        if ("Delivery Note".equalsIgnoreCase(type) && companyObject.realmGet$companySettings() != null) {

            String path = ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId());

            if (ImageUtils.fileExist(path)) {
                try {
                    PdfPCell cell6 = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()));
                    cell6.setBorder(Rectangle.NO_BORDER);
                    pdfPTable1.addCell(cell6);

                } catch (IOException e) {
                    cell5.setBorderWidthRight(0f);
                    cell5.setBorderWidthLeft(0f);
                    pdfPTable1.addCell(cell5);
                    e.printStackTrace();
                }
            } else {
                cell5.setBorderWidthRight(0f);
                cell5.setBorderWidthLeft(0f);
                pdfPTable1.addCell(cell5);
            }
        } else {
            cell5.setBorderWidthRight(0f);
            cell5.setBorderWidthLeft(0f);
            pdfPTable1.addCell(cell5);
        }

        // Completes the three-cell middle row before the Authorised Signatory row.
        cell5.setBorderWidthLeft(0f);
        cell5.setBorderWidthRight(0f);
        pdfPTable1.addCell(cell5);

        PdfPCell cell6 = ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFontSmall())), 1, null, 0f, 0f, 0f, 5f, 0, 3);
        cell6.setBorderWidth(0f);
        pdfPTable1.addCell(cell6);

        pdfPTable.addCell(pdfPTable1);

        return pdfPTable;
    }

    /*
     * Builds the PDF table of items, charges and totals; the column set depends on the saved share settings.
     */
    public PdfPTable itemPdfFormat(final List<ItemEntry> list, final String totalString) throws DocumentException {
        int columnCount;
        int[] width = new int[]{5, 25};
        // Each share setting falls back to its general counterpart. For example, the GST rate
        // column follows the general GST setting until the inventory-specific one is saved.
        boolean isGstTaxSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_gst_tax_settings", false);
        boolean isTaxSettings = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_gst_tax_settings", isGstTaxSetting);
        boolean addHsnSacSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_hsn_sac_settings", false);
        boolean addHsnAndExtraSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_hsn_sac_settings", addHsnSacSetting);
        boolean showPartNo = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_data_entry_part_no_Setting", false);
        boolean showPartNoSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_show_part_no_Setting", showPartNo);
        boolean addItemDesc = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
        boolean showItemDescSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_show_item_desc_setting", addItemDesc);
        boolean isBatchEnabled = InventoryVoucherSettings.isAddBatchEnabled(companyObject);
        boolean addBatchesInvt = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_batches_setting", isBatchEnabled);
        boolean showRate = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_rate_setting", true);
        boolean showAmount = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_amount_setting", true);
        boolean showDiscount = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_show_discount_setting", true);

        // The base columns are Sr No, description, quantity and per. Each enabled option adds one
        // column and one width, in the same order as the header cells. With default settings the
        // widths are 5, 25, 9, 8, 7, 8, 15 for 7 columns.
        if (addHsnAndExtraSetting) {
            columnCount = 5;
            width = Utils.addIntegerToArray(width, 8);
        } else {
            columnCount = 4;
        }

        if (showPartNoSetting) {
            columnCount = columnCount + 1;
            width = Utils.addIntegerToArray(width, 8);
        }

        if (isTaxSettings) {
            columnCount = columnCount + 1;
            width = Utils.addIntegerToArray(width, 7);
        }

        width = Utils.addIntegerToArray(width, 9);

        if (showRate) {
            columnCount = columnCount + 1;
            width = Utils.addIntegerToArray(width, 8);
        }

        width = Utils.addIntegerToArray(width, 7);

        if (showDiscount) {
            columnCount = columnCount + 1;
            width = Utils.addIntegerToArray(width, 8);
        }

        if (showAmount) {
            columnCount = columnCount + 1;
            width = Utils.addIntegerToArray(width, 15);
        }

        PdfPTable table = new PdfPTable(columnCount);
        table.setWidthPercentage(100);
        table.setWidths(width);
        table.setPaddingTop(20);

        table.addCell(ShareUtils.addCell(new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        if (addHsnAndExtraSetting) {
            table.addCell(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        if (showPartNoSetting) {
            table.addCell(ShareUtils.addCell(new Phrase("Part No", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        if (isTaxSettings) {
            String text;
            if (isInternational) {
                text = "Tax\nRate";
            } else {
                text = "GST\nRate";
            }
            table.addCell(ShareUtils.addCell(new Phrase(text, ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        table.addCell(ShareUtils.addCell(new Phrase("Quantity", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        if (showRate) {
            table.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        table.addCell(ShareUtils.addCell(new Phrase("per", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        if (showDiscount) {
            table.addCell(ShareUtils.addCell(new Phrase("Disc. %", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        if (showAmount) {
            table.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        Integer index = 1;

        Map<String, Double> ledgerTaxRate = new HashMap<>();
        SearchRequest searchRequest;
        // At least six item rows are drawn: each item uses one and the rest become blank rows.
        // Example: two items leave 4 blank rows of columnCount cells each; seven or more items
        // leave none.
        int rows = 6;
        double finalAmount = 0;
        if (Utils.isNotEmpty(list)) {
            for (ItemEntry entry : list) {
                // Sr No cell
                table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(index), ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                // Description of goods cell
                Phrase phrase = new Phrase();
                --rows;
                ++index;
                // The subtotal uses absolute amounts, so a negative line adds its size.
                finalAmount = finalAmount + Math.abs(entry.realmGet$amount());
                String itemDesc = "";
                if (showItemDescSetting && Utils.isNotEmpty(entry.realmGet$itemDesc())) {
                    SpannableString spannableString = new SpannableString(entry.realmGet$itemDesc());
                    itemDesc = "Desc: " + spannableString;
                }
                String text1 = entry.realmGet$name();
                if (!itemDesc.trim().isEmpty()) {
                    text1 = text1 + "\n" + "  " + itemDesc;
                }
                if (addBatchesInvt && Utils.isNotEmpty(entry.realmGet$batchName())) {
                    text1 = text1 + "\n  Batch  : " + entry.realmGet$batchName();

                }
                phrase.add(new Chunk(text1, ShareUtils.getTextFontSmall()));
                table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));

                if (addHsnAndExtraSetting) {
                    text1 = "";
                    if (Utils.isNotEmpty(entry.realmGet$hsnCode())) {
                        text1 = entry.realmGet$hsnCode();
                    }
                    phrase = new Phrase();
                    phrase.add(new Chunk(text1, ShareUtils.getTextFontSmall()));
                    table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                }
                if (showPartNoSetting) {
                    phrase = new Phrase();
                    searchRequest = new SearchRequest();
                    searchRequest.itemName = entry.realmGet$name();
                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                    if (inventory != null && Utils.isNotEmpty(inventory.realmGet$partNumber())) {
                        phrase.add(new Chunk(inventory.realmGet$partNumber(), ShareUtils.getTextFontSmall()));
                    } else {
                        phrase.add(" ");
                    }
                    table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, true));
                }
                if (isTaxSettings) {
                    double taxRate = 0;
                    if (Utils.isNotEmpty(entry.realmGet$taxes())) {
                        for (TaxEntry taxEntry : entry.realmGet$taxes()) {
                            String type = taxEntry.realmGet$type();
                            if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                                type = taxEntry.realmGet$taxLedger();
                            }
                            // Remembers each tax ledger's rate so the charge rows below can show
                            // it. A later item with the same ledger overwrites the rate.
                            ledgerTaxRate.put(type, taxEntry.realmGet$taxRate());
                            taxRate = taxRate + taxEntry.realmGet$taxRate();
                        }
                    }
                    phrase = new Phrase();
                    phrase.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxRate, false), ShareUtils.getTextFontSmall()));
                    table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                }
                phrase = new Phrase();
                phrase.add(new Chunk(ItemEntry.getFinalQtyString(entry, context, "Inventory"), ShareUtils.getTextFontSmall()));
                table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
                if (showRate) {
                    table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$rate(), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
                }

                text1 = "";
                if (entry.realmGet$rateUnit() != null) {
                    text1 = entry.realmGet$rateUnit();
                }
                table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(text1, ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                if (showDiscount) {
                    if (Utils.isNotEmpty(entry.realmGet$discount()) && !"0".equalsIgnoreCase(entry.realmGet$discount())) {
                        table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(entry.realmGet$discount() + '%', ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    } else {
                        table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                }
                if (showAmount) {
                    table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, Math.abs(entry.realmGet$amount()), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
                }
            }
        }
        // Blank padding rows computed from rows above; the loop runs zero times when rows has gone
        // below one.
        int n = 0;
        while (n < rows * columnCount) {
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0), false, false, true, true));
            ++n;
        }
        // Subtotal row: blank cells in every column except Amount, which shows the sum of absolute
        // item amounts.
        int number = columnCount;
        if (showAmount) {
            number = number - 1;
        }
        for (int i = 0; i < number; ++i) {
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0), false, false, true, true));
        }
        if (showAmount) {
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, finalAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
        }
        List<ChargeEntry> resultChargeList = SortChangeEntryKt.getSortedChargeList(inventoryVoucherEntry.charges);

        if (Utils.isNotEmpty(resultChargeList)) {
            for (int i = 0; i < resultChargeList.size(); i++) {
                ChargeEntry chargeEntry = resultChargeList.get(i);
                table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                if (chargeEntry != null && Utils.isNotEmpty(chargeEntry.realmGet$type())) {
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(chargeEntry.realmGet$type(), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                } else {
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }

                // Counts the optional columns before the rate cell, so each charge row has exactly
                // columnCount cells: a blank, the name, these blanks, the ledger rate in the
                // Quantity column, the rate, per and discount blanks, then the amount.
                int hsnCode = 0;
                if (addHsnAndExtraSetting) {
                    hsnCode = 1;
                }

                if (isTaxSettings) {
                    hsnCode++;
                }

                if (showPartNoSetting) {
                    hsnCode++;
                }

                for (int j = 0; j < hsnCode; j++) {
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }
                if (chargeEntry != null && Utils.isNotEmpty(chargeEntry.realmGet$type()) && Utils.isNotEmpty(ledgerTaxRate)) {
                    Double taxRate = ledgerTaxRate.get(chargeEntry.realmGet$type());
                    String taxString = " ";
                    if (taxRate != null) {
                        taxString = Utils.formatCommaSeparatedDecimalNumber(context, taxRate, false);
                    }
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(taxString, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

                } else {
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }

                int qty = 1;
                if (showRate) {
                    qty = qty + 1;
                }
                if (showDiscount) {
                    qty = qty + 1;
                }
                for (int j = 0; j < qty; j++) {
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }

                if (showAmount && chargeEntry != null) {
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, chargeEntry.realmGet$taxAmount(), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                }
            }
        }

        // Total row: blank cells up to Quantity, which shows the summed absolute inventory
        // quantities, then blank cells and the formatted voucher total.
        table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        if (addHsnAndExtraSetting) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }
        if (showPartNoSetting) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }
        if (isTaxSettings) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }

        if (Utils.isNotEmpty(list)) {
            double totalQty = 0.0;
            for (int i = 0; i < list.size(); i++) {
                ItemEntry itemEntry = list.get(i);
                totalQty += Math.abs(itemEntry.realmGet$invQuantity());
            }
            table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalQty, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        } else {
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }
        int forCount = 1;
        if (showRate) {
            forCount = forCount + 1;
        }
        if (showDiscount) {
            forCount = forCount + 1;
        }
        for (int j = 0; j < forCount; j++) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        if (showAmount) {
            table.addCell(ShareUtils.addCell(new Phrase(new Chunk(totalString, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
        }
        return table;
    }

    private String getFileHeader() {
        return type;
    }

    /**
     * Text share: the subject is the type plus " Details", the body comes from formatShareBillData
     * and the email from the party.
     */
    private ShareRequest shareData() {
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = type + " Details";
        shareRequest.extraText = formatShareBillData();
        shareRequest.extraEmail = getExtraEmail();
        return shareRequest;
    }

    /**
     * Plain-text body: party, date, and one block per item with quantity, rate, optional discount,
     * amount, description and batch, then the total. The settings fall back to the general ones as
     * in itemPdfFormat. Without a company, descriptions and batches are off and discounts are on.
     */
    public String formatShareBillData() {
        boolean showDescSetting = false, showBatchSetting = false, showDiscountSetting = true;
        if (companyObject != null) {
            final boolean showItemDesc = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
            showDescSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_show_item_desc_setting", showItemDesc);
            final boolean showBatches = InventoryVoucherSettings.isAddBatchEnabled(companyObject);
            showBatchSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_batches_setting", showBatches);
            showDiscountSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_show_discount_setting", true);
        }

        StringBuilder builder = new StringBuilder();
        builder.append("\n")
                .append("Party name: ")
                .append(inventoryVoucherEntry.partyId)
                .append("\n")
                .append("inventoryVoucherEntry date: ")
                .append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventoryVoucherEntry.date))
                .append("\n\n");

        if (inventoryVoucherEntry.items != null && inventoryVoucherEntry.items.size() > 0) {
            builder.append("ITEMS").append("\n\n");
            for (ItemEntry entry : inventoryVoucherEntry.items) {
                builder.append(entry.realmGet$name())
                        .append("\n")
                        .append("Qty: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$invQuantity(), false))
                        .append(" | Rate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$rate()));
                // Only a discount that parses to more than zero is printed; "0" and "0.0" are left
                // out.
                if (showDiscountSetting && Utils.isNotEmpty(entry.realmGet$discount()) && Double.valueOf(entry.realmGet$discount()) > 0) {
                    builder.append(" | Discount: ").append(entry.realmGet$discount()).append("%");
                }
                builder.append(" | Amount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$amount()))
                        .append("\n");
                if (showDescSetting && entry.realmGet$itemDesc() != null) {
                    SpannableString itemDesc = new SpannableString(entry.realmGet$itemDesc());
                    builder.append("Desc: ").append(itemDesc).append("\n");
                }
                if (showBatchSetting) {
                    if (Utils.isNotEmpty(entry.realmGet$batchName()))
                        builder.append("Batch: ").append(entry.realmGet$batchName()).append("\n");
                }

                builder.append("\n");
            }
        }
        builder.append("TOTAL: ")
                .append(Utils.formatCommaSeparatedDecimalNumber(context, inventoryVoucherEntry.total))
                .append("\n\n");
        return builder.toString();
    }

    /**
     * Opens the e-way bill sheet on the current detail. It cannot be cancelled by touches outside
     * it and reports through onEwaySavedButtonClicked. The action ends in "_update" in view mode.
     */
    public void fillEwayBillDetails(View v) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    String action = Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("inventory_voucher_update") ? "eway_bill_update" : "eway_bill_add";
                    Analytics.logEvent("EwayDetail", "Type", type);
                    EwayBillEntryBottomSheetFragment ewayBillEntryBottomSheetFragment = EwayBillEntryBottomSheetFragment.newInstance(action, inventoryVoucherEntry.ewayBillDetail);
                    ewayBillEntryBottomSheetFragment.setCancelable(false);
                    ewayBillEntryBottomSheetFragment.setListener(this);
                    ewayBillEntryBottomSheetFragment.show(fm, CreateInventoryVoucherActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Stamps the current type on the entry first, then opens the dispatch sheet with the party
     * name. Saving returns through onDispatchDetailSaveButtonClicked.
     */
    public void fillDispatchDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    inventoryVoucherEntry.type = this.type;
                    String action = Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("inventory_voucher_update") ? "dispatch_detail_update" : "dispatch_detail_add";
                    Analytics.logEvent("DispatchDetails", "Type", type);
                    DispatchDetailBottomSheetFragment dispatchDetailBottomSheetFragment = DispatchDetailBottomSheetFragment.newInstance(action, inventoryVoucherEntry.dispatchDetail, type, ledgerNameTxt.getText());
                    dispatchDetailBottomSheetFragment.setCancelable(false);
                    dispatchDetailBottomSheetFragment.setListener(this);
                    dispatchDetailBottomSheetFragment.show(fm, CreateInventoryVoucherActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same pattern for order details, with a trailing flag of true. Saving returns through
     * onOrderDetailSaveButtonClicked.
     */
    public void fillOrderDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    inventoryVoucherEntry.type = this.type;
                    String action = Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("inventory_voucher_update") ? "order_detail_update" : "order_detail_add";
                    OrderDetailBottomSheetFragment orderDetailBottomSheetFragment = OrderDetailBottomSheetFragment.newInstance(action, inventoryVoucherEntry.orderDetail, type, ledgerNameTxt.getText(), true);
                    orderDetailBottomSheetFragment.setCancelable(false);
                    orderDetailBottomSheetFragment.setListener(this);
                    orderDetailBottomSheetFragment.show(fm, CreateInventoryVoucherActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the action string twice, along with both details and the party name. Saving returns
     * both details through onBuyerConsigneeSaveButtonClicked.
     */
    public void fillBuyerDetails(View view) {
        if (Utils.isNotEmpty(ledgerNameTxt.getText())) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    inventoryVoucherEntry.type = this.type;
                    String action;
                    if (Utils.isNotEmpty(operation) && operation.equalsIgnoreCase("inventory_voucher_update")) {
                        action = "buyer_consignee_detail_update";
                    } else {
                        action = "buyer_consignee_detail_add";
                    }

                    Analytics.logEvent("BuyerDetail", "Type", type);
                    BuyerConsigneeDetailBottomSheetFragment buyerConsigneeDetailBottomSheetFragment = BuyerConsigneeDetailBottomSheetFragment.newInstance(action, inventoryVoucherEntry.buyerDetail, inventoryVoucherEntry.consigneeDetail, action, ledgerNameTxt.getText());
                    buyerConsigneeDetailBottomSheetFragment.setCancelable(false);
                    buyerConsigneeDetailBottomSheetFragment.setListener(this);
                    buyerConsigneeDetailBottomSheetFragment.show(fm, CreateInventoryVoucherActivity.class.getSimpleName());
                }
            }
        } else {
            Toast.makeText(context, "Please select ledger first", Toast.LENGTH_SHORT).show();
        }
    }

    private Paragraph getFileFooter() {
        Paragraph footer = new Paragraph(new Phrase(new Chunk("This is a Computer Generated Document", ShareUtils.getTextFontSmall())));
        footer.setAlignment(Element.ALIGN_CENTER);
        return footer;
    }

    /**
     * Print path. The chosen size sets pageSize, then the request is built and sent to the dialog.
     * A4 uses the table layout; the 2, 3 and 4 inch sizes use the thermal layout.
     */
    private void choosePrintOption() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                ListPrintSizeBottomSheetFragment listPrintSizeBottomSheetFragment = ListPrintSizeBottomSheetFragment.getInstance();
                listPrintSizeBottomSheetFragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
                    @Override
                    public void a4SizePrint() {
                        pageSize = new Rectangle(PageSize.A4);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(false));
                        }
                        Analytics.logPrintEvent(inventoryVoucherEntry.type, "A4");
                    }

                    @Override
                    public void twoInchSizePrint() {
                        // PDF points are 1/72 inch, so 144 points is two inches wide. The 720
                        // height is replaced once the thermal content is measured.
                        pageSize = new Rectangle(144, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(inventoryVoucherEntry.type, "2Inch");

                    }

                    @Override
                    public void threeInchSizePrint() {
                        pageSize = new Rectangle(216, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(inventoryVoucherEntry.type, "3Inch");
                    }

                    @Override
                    public void fourInchSizePrint() {
                        pageSize = new Rectangle(288, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction(true));
                        }
                        Analytics.logPrintEvent(inventoryVoucherEntry.type, "4Inch");
                    }
                });
                listPrintSizeBottomSheetFragment.show(fm, ListPrintSizeBottomSheetFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Returns null because the request is sent later, through printPdfForAsync, once a page size
     * is chosen.
     */
    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent("create_inventory_voucher", "PRINT");
        sharePrintAction = Constants.PRINT;
        choosePrintOption();
        return null;
    }

    /**
     * Builds the A4 PDF request at once for the dialog to share.
     */
    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent("create_inventory_voucher", "PDF");
        Analytics.logEvent("SharePdf", new HashMap<>());
        sharePrintAction = Constants.PDF;
        return performShareAction(false);
    }

    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent("create_inventory_voucher", "TEXT");
        return shareData();
    }

    /**
     * Request code 55 retries the location fetch whatever the result. Every other code goes to the
     * share dialog, if one was opened.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 55 is the location permission request
        if (requestCode == 55) {
            getLocation();
        } else {
            if (dialogFrag != null) {
                dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    /**
     * Converts a percentage that parses into an amount of netAmount through Utils, then records
     * the ledger and removes its name from the offered list. It rebuilds charges and totals and
     * stores the new gross total on the entry.
     */
    @Override
    public void onAddLedgerButtonClicked(LedgerTax ledgerTax) {
        Analytics.logEvent("LedgerDetailSaved", "Type", type);
        final Double taxAmount = Utils.getDoubleFromString(nf, ledgerTax.taxPercentage);
        if (taxAmount != null) {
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
        inventoryVoucherEntry.total = totalAmount;

        elveZaLedgerEntryView.setAdapter(ledgerTaxes);
    }

    /**
     * Calculate gross total without ledgers
     */
    private void calculateGrossTotalWithoutLedgers() {
        final Map<String, Double> taxTypeAmountMap = new LinkedHashMap<>();
        double amount = 0;
        // Example: items of 100 and 200 with CGST amounts 9 and 18 give one CGST charge of 27 and
        // a totalAmount of 327, before additional ledgers.
        if (Utils.isNotEmpty(inventoryVoucherEntry.items)) {
            for (ItemEntry entry : inventoryVoucherEntry.items) {
                amount += entry.realmGet$amount();
                if (Utils.isNotEmpty(entry.realmGet$taxes())) {
                    for (TaxEntry taxEntry : entry.realmGet$taxes()) {
                        String ledger = taxEntry.realmGet$type();
                        if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                            ledger = taxEntry.realmGet$taxLedger();
                        }
                        Double taxAmount = taxTypeAmountMap.get(ledger);
                        if (taxAmount == null) {
                            taxAmount = 0.0;
                        }
                        taxAmount += taxEntry.realmGet$taxAmount();
                        taxTypeAmountMap.put(ledger, taxAmount);
                    }
                }
            }
        }
        // Charges are replaced, not merged, so added ledgers are absent from charges until
        // saveAdditionalTaxLedgers appends them at save.
        inventoryVoucherEntry.charges = new RealmList<>();
        for (Map.Entry<String, Double> mapEntry : taxTypeAmountMap.entrySet()) {
            amount += mapEntry.getValue();
            ChargeEntry entry = new ChargeEntry();
            entry.realmSet$type(mapEntry.getKey());
            entry.realmSet$taxAmount(Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, mapEntry.getValue()));
            inventoryVoucherEntry.charges.add(entry);
            if (taxLedgersSet == null) {
                createTaxLedgersList();
            }
            // Ledgers already used by item taxes are no longer offered as additional ledgers.
            taxLedgersSet.remove(mapEntry.getKey());
        }
        // totalAmount holds item amounts plus item taxes, rounded per the data entry setting.
        totalAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, amount);
    }

    @Override
    public void onEwaySavedButtonClicked(final EwayBillDetail ewayBillDetail) {
        Analytics.logEvent("EwayDetailSaved", "Type", type);
        // Stores the sheet's result on the entry and refreshes the labels of the four detail rows.
        inventoryVoucherEntry.ewayBillDetail = ewayBillDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onDispatchDetailSaveButtonClicked(DispatchDetail dispatchDetail) {
        Analytics.logEvent("DispatchDetailSaved", "Type", type);
        inventoryVoucherEntry.dispatchDetail = dispatchDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onOrderDetailSaveButtonClicked(OrderDetail orderDetail) {
        inventoryVoucherEntry.orderDetail = orderDetail;
        checkAdditionalDetails();
    }

    @Override
    public void onBuyerConsigneeSaveButtonClicked(BuyerConsigneeDetail consigneeDetail, BuyerConsigneeDetail buyerDetail) {
        Analytics.logEvent("BuyerDetailSaved", "Type", type);
        inventoryVoucherEntry.consigneeDetail = consigneeDetail;
        inventoryVoucherEntry.buyerDetail = buyerDetail;
        checkAdditionalDetails();
    }

    /**
     * CreateInventoryVoucherCallback method
     */
    @Override
    public void onInventoryVoucherItemSuccess(InventoryVoucherEntryResponse response) {
        // A null response or an empty entry list still ends on the share sheet. Returned entries
        // are first stored through the presenter.
        if (response == null) {
            showShareBottomSheet();
            return;
        }

        final List<InventoryVoucherEntry> entries = response.entries;
        if (!Utils.isNotEmpty(entries)) {
            showShareBottomSheet();
            return;
        }
        presenter.insertEntries(entries).observe(this, resource -> {
            // Waits until storing finishes, with success or error, before showing the sheet.
            if (resource.getStatus() != Status.LOADING) {
                showShareBottomSheet();
            }
        });
    }

    @Override
    public void onCreateInventoryVoucherFailure(String err) {
        // An upload failure also ends on the share sheet. The entry was already stored locally
        // before the upload began.
        showShareBottomSheet();
    }

    /**
     * Ends saving: hides progress, locks the form and shows the success sheet. The title says
     * Receipt Note for that type and Delivery Note for any other.
     */
    private void showShareBottomSheet() {
        hideProgressBar();
        setEnabled(false);
        final StringBuilder title = new StringBuilder(), subTitle = new StringBuilder();
        subTitle.append("Do you want to share the ");
        if ("Receipt Note".equalsIgnoreCase(type)) {
            title.append("Receipt Note");
            subTitle.append("Receipt Note".toLowerCase());
        } else {
            title.append("Delivery Note");
            subTitle.append("Delivery Note".toLowerCase());
        }
        subTitle.append(" ?");
        title.append(" Created Successfully");
        if (Utils.isActivityRunning(this)) {
            FragmentManager fm = getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                TransactionSuccessfulShareBottomSheet.getInstance(title.toString(), subTitle.toString())
                        .show(fm, CreateInventoryVoucherActivity.class.getSimpleName());
            }
        }
    }

    /**
     * Labels each detail row View in view mode, Edit when it has data, or Add when empty. The
     * buyer row counts as filled when either buyer or consignee details exist.
     */
    private void checkAdditionalDetails() {
        if (inventoryVoucherEntry != null) {
            boolean isOpenedInViewMode = "inventory_voucher_update".equalsIgnoreCase(operation);

            if (Utils.isNotEmpty(inventoryVoucherEntry.ewayBillDetail)) {
                if (isOpenedInViewMode) {
                    elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.view), inventoryVoucherEntry.ewayBillDetail);
                } else {
                    elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.edit), inventoryVoucherEntry.ewayBillDetail);
                }
            } else {
                elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.add), null);
            }

            if (Utils.isNotEmpty(inventoryVoucherEntry.orderDetail)) {
                if (isOpenedInViewMode) {
                    elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.view), inventoryVoucherEntry.orderDetail);
                } else {
                    elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.edit), inventoryVoucherEntry.orderDetail);
                }
            } else {
                elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.orderDetail);
            }

            if (Utils.isNotEmpty(inventoryVoucherEntry.dispatchDetail)) {
                if (isOpenedInViewMode) {
                    elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.view), inventoryVoucherEntry.dispatchDetail);
                } else {
                    elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.edit), inventoryVoucherEntry.dispatchDetail);
                }

            } else {
                elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.dispatchDetail);
            }

            if (Utils.isNotEmpty(inventoryVoucherEntry.buyerDetail) || Utils.isNotEmpty(inventoryVoucherEntry.consigneeDetail)) {
                if (isOpenedInViewMode) {
                    elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.view), inventoryVoucherEntry.buyerDetail, inventoryVoucherEntry.consigneeDetail);
                } else {
                    elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.edit), inventoryVoucherEntry.buyerDetail, inventoryVoucherEntry.consigneeDetail);
                }
            } else {
                elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.buyerDetail, inventoryVoucherEntry.consigneeDetail);
            }
        }
    }

    /**
     * Runs after the ledger changes. It drops added ledgers and all four detail groups, then reads
     * the party again for the new name.
     */
    private void clearFields() {
        ledgerTaxes.clear();
        elveZaLedgerEntryView.setAdapter(ledgerTaxes);

        inventoryVoucherEntry.ewayBillDetail = null;
        elveZaEwayBillEntryDetailView.setView(context.getResources().getString(R.string.add), null);

        inventoryVoucherEntry.orderDetail = null;
        elveZaOrderEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.orderDetail);

        inventoryVoucherEntry.dispatchDetail = null;
        elveZaDespatchEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.dispatchDetail);

        inventoryVoucherEntry.buyerDetail = null;
        inventoryVoucherEntry.consigneeDetail = null;
        elveZaBuyerConsigneeEntryDetailView.setView(context.getResources().getString(R.string.add), inventoryVoucherEntry.buyerDetail, inventoryVoucherEntry.consigneeDetail);
        updatePartyLedger();
    }

    /**
     * Looks up the typed party. When found, it fills the party defaults and moves focus to the
     * first unfilled picker: voucher type, then cost centre, then account.
     */
    private void updatePartyLedger() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = ledgerNameTxt.getText();
        partyLedger = CustomerDao.getByName(realm, searchRequest);
        if (partyLedger != null) {
            setDefaultPartyData();
            if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.requestFocus();
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                costCenterListView.requestFocus();
            } else {
                accountType.requestFocus();
            }
        }
    }

    /**
     * Fast-mode edit result: the row is removed or replaced, then charges, the item list, the
     * entry data and the summary are rebuilt. A null item or empty list skips the row change but
     * still rebuilds.
     */
    @Override
	public void onUpdateClicked(ItemEntry itemEntry, boolean isDeleted, int position) {
		allowBackPress = false;
		if (itemEntry != null && Utils.isNotEmpty(inventoryVoucherEntry.items)) {
			if (isDeleted) {
				inventoryVoucherEntry.items.remove(position);
			} else {
				inventoryVoucherEntry.items.set(position, itemEntry);
			}
			addCharges();
			elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);
		}
		handleItemListUpdate();
		setInventoryVoucherData();
		setView();
	}

	@Override
	public void shareClick() {
		Analytics.logEvent("ShareEntry", "Type", type);
		performShareInventoryVoucher();
	}

    @Override
    public void onDismiss() {
		Analytics.logEvent("NoThanksEntry", "Type", type);
		closeProgressAndFinish();
    }

    /**
     * Handles a pick from any picker by matching its adapter. A ledger change with items present
     * asks before clearing them. Other picks update state and move focus to the next field. Always
     * returns null.
     */
    @Override
	public AutoCompleteItemDetail onItemSelect(ListAdapter adapter, AutoCompleteItemDetail itemDetail, final int row) {
		if (adapter == ledgerNameTxt.getAdapter() && ledgerNameTxt.isSelectedItemValid()) {
			if (Utils.isNotEmpty(inventoryVoucherEntry.items)) {
				if (Utils.isActivityRunning(this)) {
					FragmentManager fragmentManager = getSupportFragmentManager();
					if (!fragmentManager.isStateSaved()) {
						ElveZaSelectionBottomSheet elveZaSelectionBottomSheet = ElveZaSelectionBottomSheet.getInstance(getString(R.string.ledger_change_text), getString(R.string.yes).toUpperCase(), getString(R.string.no).toLowerCase());
						elveZaSelectionBottomSheet.setListener(new ElveZaSelectionBottomSheet.OnButtonClickListener() {
							@Override
							public void onPositiveButtonClicked() {
								// Clears the items and recalculates, then sets every total display
								// to zero, and resets ledgers and details for the new party.
								inventoryVoucherEntry.items.clear();
								elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);
								handleItemListUpdate();
								setInventoryVoucherData();
								setView();
								totalAmount = 0.0;
								inventoryVoucherEntry.total = 0.0;
								summaryLayout.setVisibility(View.GONE);
								elveZaItemEntryDetailView.showNetAmount(false, 0.0);
								summaryNetTotal.setTextAmount(0.0);
								grossTotalView.setTextAmount(0.0);
								clearFields();
							}

							@Override
                            public void onNegativeButtonClicked() {
                                // Declining puts the previous party name back in the box.
                                if (partyLedger != null && partyLedger.realmGet$name() != null) {
                                    ledgerNameTxt.setText(partyLedger.realmGet$name());
                                }
                            }
                        });
						elveZaSelectionBottomSheet.show(fragmentManager, CreateInventoryVoucherActivity.class.getName());
					}
				}
			} else {
                updatePartyLedger();
            }
		} else if (DataEntrySetting.allowVoucherType(companyObject) && adapter == voucherType.getAdapter() && voucherType.isSelectedItemValid()) {
			// A new voucher type resets the numbering rules and reloads the classes. The class
			// list is rebuilt before voucherClass is cleared, so a class of the same name is still
			// preselected.
			customType = voucherType.getText();
            getNumberingMethod();
            if (voucherTypeSetting && voucherClassSetting) {
				ViewExtensionsKt.visible(voucherClassAutoComplete);
				getVoucherClass(customType);
            } else {
				ViewExtensionsKt.gone(voucherClassAutoComplete);
			}
			if (voucherClassSetting) {
			    voucherClass = null;
				voucherClassAutoComplete.requestFocus();
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
				costCenterListView.requestFocus();
            } else {
                accountType.requestFocus();
            }
		} else if (voucherClassSetting && adapter == voucherClassAutoComplete.getAdapter() && voucherClassAutoComplete.isSelectedItemValid()) {
			// Matches the picked name to the loaded classes, ignoring case. "Not Applicable" or an
			// empty value clears the class name on the entry.
			String classPossibleValue = voucherClassAutoComplete.getText();
			voucherClass = null;

			if (Utils.isNotEmpty(classPossibleValue) && !"Not Applicable".equalsIgnoreCase(classPossibleValue)) {
				inventoryVoucherEntry.voucherClassName = classPossibleValue;
				for (VoucherClass voucherClassObj: voucherClasses) {
					if(voucherClassObj != null) {
						String className = voucherClassObj.realmGet$name();
						if(className != null && classPossibleValue.equalsIgnoreCase(className)) {
							voucherClass = voucherClassObj;
							break;
						}
					}
				}
            } else {
				inventoryVoucherEntry.voucherClassName = null;
			}
		} else if (DataEntrySetting.isCostCenterEnabled(companyObject) && adapter == costCenterListView.getAdapter() && costCenterListView.isSelectedItemValid()) {
            if (accountType != null && !accountType.isSelectedItemValid()) {
                accountType.requestFocus();
            } else {
				priceLevelView.requestFocus();
			}
		} else if (adapter == accountType.getAdapter() && accountType != null && accountType.isSelectedItemValid()) {
			// Logs the account pick, then focuses the reference number if it is visible, else a
			// price list not yet chosen, else the ledger editor.
			Utils.logAccountLedgerEvent(type, accountType.getText());
            if (supplierReferenceInvoiceNumber != null && supplierReferenceInvoiceNumber.getVisibility() == View.VISIBLE) {
                supplierReferenceInvoiceNumber.requestFocus();
			} else if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && !priceLevelView.isSelectedItemValid()) {
				priceLevelView.requestFocus();
			} else {
				elveZaLedgerEntryView.requestFocus();
			}
		} else if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)) && adapter == priceLevelView.getAdapter() && priceLevelView.isSelectedItemValid()) {
			// Stores the chosen price level on the entry at once.
			priceLevel = priceLevelView.getText();
			inventoryVoucherEntry.priceLevel = priceLevel;
            elveZaLedgerEntryView.requestFocus();
		}
        return null;
	}

    @Override
    public void onCancelButtonClicked() {

    }

    @Override
    public ShareRequest onCsvClicked() {
        return null;
    }

    /**
     * Only admins change the optional flag, and each change is logged.
     */
    @Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isAdmin) {
			inventoryVoucherEntry.isOptional = isChecked;
			Utils.logOptionalEntriesEvent("OptionalEntry", type, isChecked);
		}
	}

	/**
	 * Also sets isSavingEntry, which blocks back until hideProgressBar runs.
	 */
	private void showProgressBar(final String message) {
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
	 * The optional sheet saved a choice. In add mode, the entry's flag and either the admin
	 * checkbox or the non-admin message follow the updated company setting.
	 */
	@Override
	public void onOptionalEntrySettingUpdate(CompanyObject companyObject) {
		if (companyObject != null && !"inventory_voucher_update".equalsIgnoreCase(operation)) {
			inventoryVoucherEntry.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
			if (isAdmin) {
				makeOptionalCheckBox.setOnCheckedChangeListener(this);
				makeOptionalCheckBox.setChecked(inventoryVoucherEntry.isOptional);
				optionalEntryAdmin.setVisibility(View.VISIBLE);
				optionalEntryNonAdmin.setVisibility(View.GONE);
			} else {
				optionalMessage.setText(getString(inventoryVoucherEntry.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));
				optionalEntryAdmin.setVisibility(View.GONE);
				optionalEntryNonAdmin.setVisibility(View.VISIBLE);
			}
		}
	}
}
