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

/**
 * Activity that creates and edits inventory vouchers (delivery and receipt notes).
 */
public class CreateInventoryVoucherActivity extends ActivityBase implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInventoryVoucherCallback, ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {
    private static final String CREATE_INVENTORY_VOUCHER = "create_inventory_voucher";
    public static final int ADD_ITEM = 111;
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
    public ElveZaServicev2 elveZaServiceV2;
    private boolean voucherClassSetting;
    private boolean voucherTypeSetting;
    private List<VoucherClass> voucherClasses;
    private VoucherClass voucherClass;
    private User currentUser;
    private Customer partyLedger;
    private Realm realm;
    private RealmResults<Customer> results;
    private String priceLevel;
    private CompanyObject companyObject;
    private String from;
    private boolean isVoucherNoExist;
    private ShareView dialogFrag;
    private StringBuilder orderNoDate;
    private Rectangle pageSize;
    private Set<String> taxLedgersSet;
    private double totalAmount = 0.0;
    private long voucherDate = System.currentTimeMillis();
    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();
    private LocationManager locationManager;
    private boolean allowBackPress = true;
    private String type = "Receipt Note";
    private List<String> customerNames = new ArrayList<>();
    private String sharePrintAction = "";
    private double totalTax = 0.0;
    private List<String> voucherTypeList = new ArrayList<>();
    private boolean preventDuplicate = false;
    private final long currentDate = System.currentTimeMillis();
    private final List<String> salesPurchaseAccountsList = new ArrayList<>();
    /**
     * Insertion order is kept and repeated tax ledger names are stored once.
     */
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    private InventoryVoucherEntryPresenter presenter = null;
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    private boolean isSavingEntry = false;
    private boolean addMoreItemTop = false;
    private int addMoreItemTopCount = 0;
    private int addMoreItemHomeCount = 0;
    private boolean isInternational = false;
    public double netAmount = 0.0;
    private boolean shouldFetchLocation = true;

    private String customType;
    private boolean isAdmin;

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

        realm = RealmUtils.getCurrentRealm();
        currentUser = User.getCurrentUser(context);

        // The date field starts at the moment the activity was created.
        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucherDate));

        companyObject = CompanyObject.getCurrCompany(context);
        // The form needs both a current company and a user. Without either, the user is sent back
        // to the company screen.
        if (companyObject != null && currentUser != null) {

            isInternational = Utils.isInternationalSubscription(context);
            presenter = new InventoryVoucherEntryPresenter(context, companyObject.realmGet$companyId());

            operation = getIntent().getStringExtra("operation");
            // A missing operation means add. Update mode is entered only for
            // "inventory_voucher_update", compared case-insensitively.
            if (operation == null)
                operation = "inventory_voucher_add";

            setEnabled(true);

            // The intent extra always replaces the field default, and a missing or empty type
            // falls back to "Delivery Note".
            type = getIntent().getStringExtra("type");
            from = getIntent().getStringExtra("from");
            if (!Utils.isNotEmpty(type))
                type = "Delivery Note";

            // Both permission checks run before any Realm listener or analytics is set up. On
            // failure the activity finishes and returns without building the form.
            if (!Utils.isDataEntryPermitted(context, type)) {
                Utils.resetToMainActivity(context, "No permission to view or create " + type);
                finish();
                return;
            }

            // At least one godown permitted for this voucher type is required to create a voucher.
            if (!Utils.isNotEmpty(Godown.getGodownListPermitted(type, realm, context))) {
                Toast.makeText(context, "You don't have permission to create inventory voucher as no godowns are permitted.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }


            isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
            // The customer query runs asynchronously. This activity receives the loaded or changed
            // results through its onChange callback.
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

            if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
                // Editing starts with the form disabled.
                setEnabled(false);

                String inventoryVoucherId = getIntent().getStringExtra("inventoryVoucherId");
                // Both SUCCESS and ERROR pass the loaded data to handleResponse, so a failed load
                // arrives as null data and closes the screen there. LOADING only sets the title.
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


            // The welcome wizard is started on every open until the flag is stored as true.
            if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
                startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
            }

            // voucherClassSetting is read only when voucher types are allowed and otherwise stays
            // false. showData relies on this to show the class field only when both settings are
            // on.
            voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
            if (voucherTypeSetting) {
                voucherClassSetting = DataEntrySetting.allowVoucherClass(companyObject);
            }
            // In add mode the form is filled now from the blank entry. In update mode showData
            // runs from handleResponse only after the stored entry has loaded, because it reads
            // that entry's party, price level and items.
            if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
                showData();
                inventoryVoucherEntry.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);

                if (isAdmin) {
                    // The listener is attached before setChecked, so a change to the initial value
                    // also reaches onCheckedChanged. Non-admins get a read-only message instead of
                    // the checkbox.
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

            // Focus starts on the party ledger when no valid party is selected.
            if (!ledgerNameTxt.isSelectedItemValid())
                ledgerNameTxt.requestFocus();

            // Only the add operation gets a fresh transaction id. An update keeps the id of the
            // loaded entry.
            if ("inventory_voucher_add".equalsIgnoreCase(operation)) {
                inventoryVoucherEntry._id = Utils.createTransactionID();
            }

            voucherNoView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String voucherNo = Utils.getStringFromEditText(voucherNoView);
                    // The duplicate check runs a Realm lookup on every text change, but only while
                    // preventDuplicate is set and the number is non-empty. Otherwise the flag and
                    // any error are cleared, so a stale "already exist" error never outlives an
                    // empty field.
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

    private boolean checkIfVoucherNoExist(String number) {
        SearchRequest request = new SearchRequest();
        request.customId = number;
        // A customType that is already set takes precedence. Only when it is empty is the name
        // from getCustomTypeName used, so the match is scoped to the current voucher type.
        request.customType = Utils.isNotEmpty(customType) ? customType : getCustomTypeName();
        // Any stored voucher with the same custom id and type counts as a duplicate, including one
        // that has just loaded for editing.
        return Utils.isNotEmpty(InventoryVouchersDao.getInventoryVoucherByCustomId(realm, request));
    }


    private void handleResponse(InventoryVoucherEntry data) {
        // This replaces the blank entry built at construction. setPrimaryData must run before
        // showData, which reads partyId, priceLevel and items from this object.
        inventoryVoucherEntry = data;
        if (inventoryVoucherEntry == null) {
            Toast.makeText(context, "Cannot find inventory voucher to edit", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setPrimaryData();

        showData();
        // Ledger entry is hidden when editing. The add path shows it in onCreate.
        elveZaLedgerEntryView.setVisibility(View.GONE);
    }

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
            // In update mode the class list is not rebuilt from the type text, so the loaded
            // entry's class is kept.
            if (!"inventory_voucher_update".equalsIgnoreCase(operation))
                getVoucherClass(voucherType.getText());
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }

        getNumberingMethod();

        String partyId = getIntent().getStringExtra("partyId");
        SearchRequest request = new SearchRequest();
        // A partyId passed in the intent overrides the entry's own party and is shown in the
        // ledger field. The price level is applied from it only when the company's item rate
        // setting is "Price List".
        if (Utils.isNotEmpty(partyId)) {
            inventoryVoucherEntry.partyId = partyId;
            request.partyId = partyId;
            ledgerNameTxt.setText(partyId);
            if ("Price List".equalsIgnoreCase(DataEntrySetting.getItemRateSetting(companyObject)))
                setPriceLevel();
        } else
            request.partyId = inventoryVoucherEntry.partyId;

        partyLedger = CustomerDao.getByName(realm, request);
        if (partyLedger != null)
            setDefaultPartyData();

        // The price level shown comes from the entry itself, and the view is left untouched when
        // that value is empty.
        priceLevel = inventoryVoucherEntry.priceLevel;
        if (Utils.isNotEmpty(priceLevel))
            priceLevelView.setText(priceLevel);

        setView();

        elveZaItemEntryDetailView.setAdapter(inventoryVoucherEntry.items, realm, operation);

        if ("inventory_voucher_update".equalsIgnoreCase(operation)) {
            checkAdditionalDetails();
        }

        // Receipt notes have no despatch details.
        if ("Receipt Note".equalsIgnoreCase(type)) {
            elveZaDespatchEntryDetailView.setVisibility(View.GONE);
        }

        Analytics.logEvent("data_entry", "Type", type);
        checkForOptionalEntry();
    }

    private void setUserDetail(String location) {
        // The update flag decides whether the existing entry's user name or the current user's is
        // shown with the location.
        Utils.setUserDetail(inventoryVoucherEntry.userName, currentUser.userName, "inventory_voucher_update".equalsIgnoreCase(operation), location, elveZaUserDetailView);
    }

    private void checkForOptionalEntry() {
        boolean isOptionalSettingSaved = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_optional_entry_setting_saved", false);
        if (!"inventory_voucher_update".equalsIgnoreCase(operation)) {
            DataEntryPresenter presenter = new DataEntryPresenter(context, companyObject.realmGet$companyId());
            // In add mode the form stays hidden until the created-voucher count loads
            // successfully. On that success the optional flag is reset from the company setting,
            // overriding the value set in onCreate.
            presenter.getVoucherCreatedCount(currentUser.id).observe(this, resource -> {
                if (resource.getStatus() == Status.SUCCESS) {
                    // A null count is treated as 0, which can open the optional-entry sheet.
                    int count = resource.getData() != null ? resource.getData().intValue() : 0;
                    inventoryVoucherEntry.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
                    rootLayout.setVisibility(View.VISIBLE);

                    // The sheet is offered only before the user's first voucher and only while the
                    // per-company "_is_optional_entry_setting_saved" flag is unset. Non-admins get
                    // the "know more" variant.
                    if (count == 0 && !isOptionalSettingSaved) {
                        openOptionalSettingBottomSheet(!isAdmin);
                    }
                }
            });
        } else {
            // Optional-entry controls are not offered when editing an existing voucher.
            rootLayout.setVisibility(View.GONE);
        }

    }

    private void openOptionalSettingBottomSheet(boolean showKnowMoreData) {
        // The observer can fire after the activity has stopped. Showing a dialog after state is
        // saved throws from the FragmentManager, so the sheet is skipped instead.
        if (!Utils.isActivityRunning(this) || getSupportFragmentManager().isStateSaved())
            return;
        OptionalEntrySettingBottomSheet dialog = OptionalEntrySettingBottomSheet.getInstance(showKnowMoreData);
        dialog.show(getSupportFragmentManager(), CreateInventoryVoucherActivity.class.getName());
        dialog.setListener(this);
    }

    private void setAdapter(final Collection<String> list, final ElveZaAutoCompleteTextView view, final int position) {
        // An empty list leaves the view's adapter and visibility unchanged, but the item click
        // listener is always attached.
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
}
