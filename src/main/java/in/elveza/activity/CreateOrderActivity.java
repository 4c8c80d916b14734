package in.elveza.activity;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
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

/**
 * Order entry screen for creating, cloning and updating an order. The "operation" extra picks the
 * mode: "order_add" (the default when absent), "order_clone" or "order_update".
 */
public class CreateOrderActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.UploadOrderEntriesCallback, ShareView.OnSharePrintClicked,  LocationReceiver.OnGetLocation, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, CustomizeBottomSheet.OnButtonClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener,TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {

    private static final String CREATE_ORDER = "create_order";

    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.account_ledger)
    public ElveZaAutoCompleteTextView ledgerAccountType;

    @BindView(R.id.date_input_layout)
    public TextInputLayout dateInputLayout;

    @BindView(R.id.date_txt)
    public EditText dateText;

    @BindView(R.id.due_date_input_layout)
    public TextInputLayout dueDateInputLayout;

    @BindView(R.id.due_date_txt)
    public EditText dueDateText;

    @BindView(R.id.order_no_layout)
    public RelativeLayout orderNoLayout;

    @BindView(R.id.order_no_input_layout)
    public TextInputLayout orderNoInputLayout;

    @BindView(R.id.order_no)
    public EditText orderNoView;

    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;

    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;

    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;

    @BindView(R.id.ledger_credit_limit)
    public TextView ledgerCreditLimit;

    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;

    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;

    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;

    @BindView(R.id.biz_order_entry_view)
    public ElveZaOrderEntryDetailView elveZaOrderEntryDetailView;

    @BindView(R.id.biz_despatch_entry_view)
    public ElveZaDespatchEntryDetailView elveZaDespatchEntryDetailView;

    @BindView(R.id.summary_container)
    public LinearLayout summaryLayout;

    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    @BindView(R.id.optional_message)
    public TextView optionalMessage;

    @BindView(R.id.optional_entry_admin)
    public RelativeLayout optionalEntryAdmin;

    @BindView(R.id.make_optional)
    public CheckBox makeOptionalCheckBox;

    @BindView(R.id.optional_entry_non_admin)
    public RelativeLayout optionalEntryNonAdmin;

    @BindView(R.id.biz_buyer_consignee_view)
    public ElveZaBuyerConsigneeEntryDetailView elveZaBuyerConsigneeEntryDetailView;

    public ElveZaServicev2 elveZaServiceV2;
    @BindView(R.id.voucher_no_layout)
    public RelativeLayout voucherNoLayout;

    @BindView(R.id.voucher_no_input_layout)
    public TextInputLayout voucherNoInputLayout;

    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView ;

    @BindView(R.id.info_message)
    public TextView infoMessage;

    @BindView(R.id.warning)
    public TextView warning;

    @BindView(R.id.save)
    public Button btnSave;

    @BindView(R.id.comments_layout)
    public LinearLayout commentsLayout;

    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;

    @BindView(R.id.vat_round_off_layout)
    public LinearLayout vatRoundOffLayout;

    @BindView(R.id.add_narration)
    public EditText narrationInputView;

    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;

    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;

    public static final int ADD_ITEM = 111;
    public static final int UPDATE_ITEM = 222;

    /**
     * Starts empty for add. Clone replaces it with the "cloneOrder" extra, and update hands the
     * loaded entry to handleGetOrderResponse.
     */
    private OrderEntry order = new OrderEntry();
    private User currentUser;
    private Customer partyLedger;
    private VoucherClass voucherClass;
    private ShareView dialogFrag;
    private String operation;
    private CompanyObject companyObject;
    private String customType;
    private LayerDrawable iconClone;
    private Rectangle pageSize;
    private Realm realm;
    private double totalAmount = 0;
    /**
     * Defaults to the moment the activity is built and is shown in dateText during onCreate.
     */
    private long orderDate = System.currentTimeMillis();
    private long dueOn = 0;
    private boolean allowBackPress = true;
    private String sharePrintAction = "";
    private String type = "Sales Order";
    private List<String> customerNames = new ArrayList<>();
    private List<String> voucherTypeList = new ArrayList<>();
    private Set<String> taxLedgersSet;

    private boolean voucherClassSetting;
    private boolean voucherTypeSetting;
    private RealmResults<Customer> results;
    /**
     * The voucher number watcher checks for duplicates only while this is true. While false,
     * isVoucherNoExist stays false.
     */
    private boolean preventDuplicate = false;
    private boolean isVoucherNoExist;
    private boolean isAdmin;

    private double totalOutstandingAmount = 0;
    private OrderEntryPresenter presenter = null;
    private boolean isSavingEntry = false;
    /**
     * Fixed when the activity is constructed, so it does not advance while the screen stays open.
     */
    private final long currentDate = System.currentTimeMillis();
    private String priceLevel;
    private boolean addAccountLedgerName;
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    private LocationManager locationManager;
    private final List<String> salesPurchaseAccountsList = new ArrayList<>();
    /**
     * Uses the device's default locale, so grouping and decimal separators follow the phone
     * settings.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    private boolean addMoreItemTop = false;
    private int addMoreItemTopCount = 0;
    private int addMoreItemHomeCount = 0;
    private boolean isInternational = false;
    private List<VoucherClass> voucherClasses;
    public double netAmount = 0;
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

        currentUser = User.getCurrentUser(context);
        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderDate));
        realm = RealmUtils.getCurrentRealm();
        companyObject = CompanyObject.getCurrCompany(context);
        // Everything below dereferences companyObject. Without a current company, leave before any
        // of it runs.
        if (companyObject == null) {
            Utils.resetToCompanyScreen(this);
            return;
        }
        isInternational = Utils.isInternationalSubscription(context);

        presenter = new OrderEntryPresenter(context, companyObject.realmGet$companyId());
        // The key is prefixed with the company id, so each company keeps its own value.
        addAccountLedgerName = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_account_ledger_name", false);
        operation = getIntent().getStringExtra("operation");
        String from = getIntent().getStringExtra("from");
        if (operation == null)
            operation = "order_add";

        // Opens the wizard on every create while the flag is false. It is not set here.
        if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false))
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));

        if (OrderSettings.isOrderNumberEnabled(companyObject))
            orderNoLayout.setVisibility(View.VISIBLE);
        else
            orderNoLayout.setVisibility(View.GONE);

        setEnabled(true);

        // A missing or empty type falls back to "Sales Order" before the permission check, so the
        // check always runs against a concrete type.
        type = getIntent().getStringExtra("type");
        if (!Utils.isNotEmpty(type)) type = "Sales Order";
        // Finish and return before listeners, queries or analytics are set up for a type the user
        // may not enter.
        if (!Utils.isDataEntryPermitted(context, type)) {
            Utils.resetToMainActivity(context, "No permission to view or create " + type);
            finish();
            return;
        }

        elveZaItemEntryDetailView.setOrderItemClickListener(this);
        elveZaLedgerEntryView.setOnLedgerDeleteClick(this);

        isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
        // The query is async, so customer names arrive later through onChange. When there is no
        // result, clear the names and set an empty adapter so the ledger field lists nothing
        // stale.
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

        // Inputs stay disabled until the order loads. SUCCESS and ERROR both pass their data on,
        // so handleGetOrderResponse may receive null or cached data. LOADING only sets the title.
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
            // The cloned order replaces the empty one, so its party, items and price level are
            // what showData and setPriceLevel read next.
            order = getIntent().getParcelableExtra("cloneOrder");
            toolbar.setTitle("Create " + type);
            setPrimaryData();
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)))
                setPriceLevel();

            // Only a clone starts with ledgers already present, so only it builds the tax ledger
            // list up front.
            createTaxLedgersList(true);
            elveZaLedgerEntryView.setVisibility(View.VISIBLE);
        } else {
            if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
                costCenterListView.setVisibility(View.VISIBLE);
            } else {
                costCenterListView.setVisibility(View.GONE);
            }
            toolbar.setTitle("Create " + type);
            elveZaLedgerEntryView.setVisibility(View.VISIBLE);
        }

        // Update skips this block so the stored order keeps its own voucher data, data version and
        // optional flag instead of the company defaults.
        if (!"order_update".equalsIgnoreCase(operation)) {
            showData();

            order.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
            if (isAdmin) {
                makeOptionalCheckBox.setOnCheckedChangeListener(this);
                // The listener is attached before setChecked. The initial value therefore reaches
                // onCheckedChanged whenever it differs from the box's current state.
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
        if (!ledgerNameTxt.isSelectedItemValid()) {
            ledgerNameTxt.requestFocus();
        }

        // Add and clone get a fresh transaction id, so a clone never shares its source order's
        // _id. Update keeps the loaded id.
        if ("order_add".equalsIgnoreCase(operation) || "order_clone".equalsIgnoreCase(operation))
            order._id = Utils.createTransactionID();
        voucherNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = Utils.getStringFromEditText(voucherNoView);
                // Runs a synchronous Realm lookup on every keystroke. Empty text clears both the
                // error and isVoucherNoExist.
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
     * Returns true when a local order already uses this number as its custom id. The check uses
     * customType when it is set and otherwise getCustomTypeName().
     */
    private boolean checkIfVoucherNoExist(final String text) {
        SearchRequest request = new SearchRequest();
        request.customId = text;
        request.customType = Utils.isNotEmpty(customType) ? customType : getCustomTypeName();
        OrderEntry entry = OrderDao.getOrderByCustomId(realm, request);
        return Utils.isNotEmpty(entry);
    }

    /**
     * Fills the form from company settings and the current order for add and clone.
     */
    private void showData() {
        voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
        // The voucher class setting is read only when voucher types are allowed. Otherwise
        // voucherClassSetting keeps its previous value, false by default.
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
            // On update, the voucher class comes from the loaded order rather than being looked up
            // from the voucher type text.
            if (!"order_update".equalsIgnoreCase(operation)) {
                getVoucherClass(voucherType.getText());
            }
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }

        getNumberingMethod();
        // New and cloned orders are written with data version 3. Updated orders keep their stored
        // version.
        if (!"order_update".equalsIgnoreCase(operation))
            order.dataVersion = 3;
        String partyId = getIntent().getStringExtra("partyId");
        SearchRequest request = new SearchRequest();
        // A "partyId" extra overrides the order's party. Without it, the cloned order's partyId,
        // or null for a new order, drives the lookup.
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
        partyLedger = CustomerDao.getByName(realm, request);

        // With no matching ledger, party defaults are skipped and the fields stay as entered.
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
     * For add and clone, the form stays hidden until the voucher count query succeeds, then
     * becomes visible. For update it is hidden here.
     */
    private void checkForOptionalEntry() {
        boolean isOptionalSettingSaved = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_optional_entry_setting_saved", false);
        if (!"order_update".equalsIgnoreCase(operation)) {
            new DataEntryPresenter(context, companyObject.realmGet$companyId()).getVoucherCreatedCount(currentUser.id).observe(this, listResource -> {
                if (listResource.getStatus() == Status.SUCCESS) {
                    // A null count is treated as 0, so the optional setting sheet is shown as for
                    // a first voucher.
                    int voucherCount = (listResource.getData() != null) ? listResource.getData().intValue() : 0;
                    // Re-applies the company default once the count arrives.
                    order.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
                    rootLayout.setVisibility(View.VISIBLE);
                    // The sheet opens only for the user's first voucher and only while this
                    // company has no saved optional-entry setting. Non-admins get the non-admin
                    // variant.
                    if (voucherCount == 0 && !isOptionalSettingSaved) {
                        openOptionalSettingBottomSheet(!isAdmin);
                    }
                }
            });
        } else {
            rootLayout.setVisibility(View.GONE);
        }
    }

    private void setUserDetail(final String location) {
        // The update flag tells the helper whether the order's stored user name or the current
        // user's name applies.
        Utils.setUserDetail(order.userName, currentUser.userName, "order_update".equalsIgnoreCase(operation), location, elveZaUserDetailView);
    }

}
