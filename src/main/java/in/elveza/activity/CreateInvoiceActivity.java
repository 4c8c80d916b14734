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
import androidx.lifecycle.ViewModelProvider;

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
import in.elveza.dao.InvoiceDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.GstLedgerRate;
import in.elveza.pojo.PosDetailsResponse;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Godown;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.realm.VoucherClass;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.presenters.InvoiceEntryPresenter;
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
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.LocationManager;
import in.elveza.view.ShareView;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;
import in.elveza.viewmodel.AdditionalLedgerGstVM;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CreateInvoiceActivity extends ActivityBase
        implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>,
        ElveZaServicev2.CreateInvoiceCallback, ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        CustomizeBottomSheet.OnButtonClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, GetPaymentLinkDialog.PaymentCallBack,
        ElveZaAutoCompleteTextView.ItemSelectClickListener, ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    private static final String CREATE_INVOICE = "create_invoice";
    public static final int ADD_ITEM = 111;
    public static final int UPDATE_ITEM = 222;

    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;
    @BindView(R.id.date_layout)
    public RelativeLayout dateLayout;
    @BindView(R.id.date_txt)
    public EditText dateText;
    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;
    @BindView(R.id.ledger_credit_limit)
    public TextView ledgerCreditLimit;
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;
    @BindView(R.id.voucher_class)
    public ElveZaAutoCompleteTextView voucherClassAutoComplete;
    @BindView(R.id.sales_account)
    public ElveZaAutoCompleteTextView salesAccountType;
    @BindView(R.id.biz_item_list_view)
    public ElveZaItemEntryDetailView elveZaItemEntryDetailView;
    @BindView(R.id.biz_despatch_entry_view)
    public ElveZaDespatchEntryDetailView elveZaDespatchEntryDetailView;
    @BindView(R.id.biz_order_entry_view)
    public ElveZaOrderEntryDetailView elveZaOrderEntryDetailView;
    @BindView(R.id.biz_tax_ledger_view)
    public ElveZaLedgerEntryView elveZaLedgerEntryView;
    @BindView(R.id.biz_eway_bill_view)
    public ElveZaEwayBillEntryDetailView elveZaEwayBillEntryDetailView;
    @BindView(R.id.biz_buyer_consignee_view)
    public ElveZaBuyerConsigneeEntryDetailView elveZaBuyerConsigneeEntryDetailView;
    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.add_narration)
    public EditText narrationInputView;
    @BindView(R.id.comments_layout)
    public LinearLayout commentsLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.gross_total)
    public CustomTextView grossTotalView;
    @BindView(R.id.summary_net_total)
    public CustomTextView summaryNetTotal;
    @BindView(R.id.save)
    public MaterialButton save;
    @BindView(R.id.summary_container)
    public LinearLayout summaryLayout;
    @BindView(R.id.price_level)
    public ElveZaAutoCompleteTextView priceLevelView;
    @BindView(R.id.layout_pos_details)
    public ElveZaPosDetailsEntryView elveZaPOSDetailsView;

    @BindView(R.id.voucher_no)
    public CustomEditText voucherNoView;

    @BindView(R.id.vat_round_off_layout)
    public LinearLayout vatRoundOffLayout;

    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;

    @BindView(R.id.voucher_no_layout)
    public RelativeLayout voucherNoLayout;

    @BindView(R.id.supplier_reference_layout)
    public RelativeLayout supplierReferenceLayout;

    @BindView(R.id.voucher_no_input_layout)
    public TextInputLayout voucherNoInputLayout;

    @BindView(R.id.supplier_reference_invoice_number)
    public CustomEditText supplierReferenceInvoiceNumber;

    @BindView(R.id.supplier_reference_invoice_number_layout)
    public TextInputLayout supplierReferenceInvoiceNumberLayout;

    @BindView(R.id.make_optional)
    public CheckBox makeOptionalCheckBox;

    @BindView(R.id.info_message)
    public TextView infoMessage;

    @BindView(R.id.warning)
    public TextView warning;

    @BindView(R.id.optional_entry_admin)
    public RelativeLayout optionalEntryAdmin;

    @BindView(R.id.optional_entry_non_admin)
    public RelativeLayout optionalEntryNonAdmin;

    @BindView(R.id.optional_message)
    public TextView optionalMessage;

    @BindView(R.id.date_input_layout)
    public TextInputLayout dateInputLayout;

    /**
     * Both timestamps are taken when the activity object is built. invoiceDate is the one shown in
     * the date field.
     */
    private final long currentDate = System.currentTimeMillis();
    private User currentUser;
    public ElveZaServicev2 elveZaServiceV2;
    private String operation;
    private String from;
    /**
     * Final and reused: the customer list is cleared and refilled rather than replaced, so holders
     * of this reference see updates.
     */
    private final List<String> customerNames = new ArrayList<>();
    private CompanyObject companyObject;
    private RealmResults<Customer> results;
    private InvoiceEntry invoice = new InvoiceEntry();
    private InvoiceEntryPresenter presenter;
    private String paymentUrl;
    private ShareView dialogFrag;
    private Realm realm;
    private final List<VoucherClass> voucherClasses = new ArrayList<>();
    private final List<String> voucherTypeList = new ArrayList<>();
    private String customType;
    private Rectangle pageSize;
    private LocationManager locationManager;
    private String priceLevel;
    private boolean isAdmin;
    private boolean voucherTypeSetting;
    private boolean voucherClassSetting;
    private Customer partyLedger;
    private AdditionalLedgerGstVM additionalLedgerGstVM;
    private boolean isCreditDebitNoteVoucher;
    private boolean isVoucherNoExist;
    private StringBuilder orderNoDate;
    private PosDetailsResponse response;
    private VoucherClass voucherClass;
    private final List<String> salesPurchaseAccountsList = new ArrayList<>();
    private final Set<String> addedTaxLedgerList = new LinkedHashSet<>();
    private final List<LedgerTax> ledgerTaxes = new ArrayList<>();
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    private final Map<String, List<TaxEntry>> unmodifiedTaxesMap = new HashMap<>();
    private final Set<String> taxLedgersSet = new HashSet<>();
    private final Map<String, List<GstLedgerRate>> additionalLedgerGstMap = new HashMap<>();
    /**
     * Running totals start at zero for a new invoice.
     */
    private double totalAmount = 0.0;
    private double netAmount = 0.0;
    private long invoiceDate = System.currentTimeMillis();
    private boolean allowBackPress = true;
    private String type = "Sales";
    private String sharePrintAction = "";
    private double totalTax = 0.0;
    /**
     * While false, the voucher number watcher skips the lookup and never flags a duplicate.
     */
    private boolean preventDuplicate = false;
    private double totalOutstandingAmount = 0.0;
    private boolean isPosEntry = false;
    private boolean isSavingEntry = false;
    private boolean addMoreItemTop = false;
    private int addMoreItemTopCount = 0;
    private int addMoreItemHomeCount = 0;
    private boolean isInternational = false;
    private double totalTaxableItemAmt = 0.0;
    private double totalTaxableServiceChargeAmt = 0.0;
    private double totalTaxableGoodsChargeAmt = 0.0;
    private double totalTaxableItemQty = 0.0;
    private boolean shouldFetchLocation = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_invoice);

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
        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoiceDate));
        companyObject = CompanyObject.getCurrCompany(context);

        // Every later step needs both the current company and the user. If either is missing, the
        // screen hands back to company selection instead of building the form.
        if (companyObject != null && currentUser != null) {
            additionalLedgerGstVM = new ViewModelProvider(this).get(AdditionalLedgerGstVM.class);
            isInternational = Utils.isInternationalSubscription(context);
            operation = getIntent().getStringExtra("operation");
            // A missing operation extra means a new invoice, so only "invoice_update" switches to
            // edit mode.
            if (operation == null)
                operation = "invoice_add";
            setEnabled(true);

            type = getIntent().getStringExtra("type");
            from = getIntent().getStringExtra("from");
            // An empty or missing type falls back to Sales. Titles, permissions, godowns and
            // analytics all depend on it.
            if (!Utils.isNotEmpty(type))
                type = "Sales";

            if (Utils.isDataEntryPermitted(context, type)) {

                // Without any permitted godown no item can be stocked, so the activity closes
                // here. The return skips all remaining setup.
                if (!Utils.isNotEmpty(Godown.getGodownListPermitted(type, realm, context))) {
                    Toast.makeText(context, "You don't have permission to create invoice as no godowns are permitted.", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                presenter = new InvoiceEntryPresenter(context, companyObject.realmGet$companyId());
                isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
                // Customers load asynchronously and this activity is the change listener, so names
                // arrive later through onChange. When no query is returned, the list is emptied
                // and the adapter gets an empty list, leaving the field usable.
                RealmResults<Customer> allByGroupsAsync = CustomerDao.getAllByGroupsAsync(realm, context, Customer.getGroupsForDataEntry(isAdmin));
                results = allByGroupsAsync;
                if (allByGroupsAsync != null) {
                    allByGroupsAsync.addChangeListener(this);
                } else {
                    customerNames.clear();
                    setAdapterData(new ArrayList<>());
                }
                elveZaItemEntryDetailView.setOrderItemClickListener(this);
                elveZaLedgerEntryView.setOnLedgerDeleteClick(this);
                Map<String, Object> map = new HashMap<>();
                // Sales and Purchase map to fixed analytics names; any other type is sent through
                // removeSpaceFromStringNCapitalize.
                if ("Sales".equalsIgnoreCase(type)) {
                    map.put("Type", "SalesInvoice");
                } else if ("Purchase".equalsIgnoreCase(type)) {
                    map.put("Type", "PurchaseInvoice");
                } else {
                    map.put("Type", Utils.removeSpaceFromStringNCapitalize(type));
                }
                map.put("Source", from);
                Analytics.logEvent("DataEntryByVoucherType", map);

                // In edit mode the form stays disabled until the stored entry arrives. ERROR is
                // routed to handleResponse like SUCCESS, so a failed load with no data ends in the
                // "Cannot find invoice" path and closes the screen. LOADING only sets the title.
                if ("invoice_update".equalsIgnoreCase(operation)) {
                    setEnabled(false);
                    String invoiceId = getIntent().getStringExtra("invoiceId");
                    presenter.getEntry(invoiceId)
                            .observe(this, resource -> {
                                switch (resource.getStatus()) {
                                    case SUCCESS:
                                    case ERROR:
                                        handleResponse(resource.getData());
                                        break;
                                    case LOADING:
                                        toolbar.setTitle(type + " Invoice Details");
                                        break;
                                }
                            });
                } else {
                    handleVisibilityBasedOnSettings();

                    toolbar.setTitle("Create " + type + " Invoice");

                    elveZaLedgerEntryView.setVisibility(View.VISIBLE);
                }

                if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
                    // The wizard opens while the stored flag is false, which includes when it was
                    // never stored. This activity keeps setting itself up underneath.
                    startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
                }

                voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
                // Computed before the voucher class setting so later type-dependent steps can use
                // it.
                isCreditDebitNoteVoucher = checkIfCreditDebitNoteVoucher();
                // Voucher classes are only read when voucher types are allowed, otherwise
                // voucherClassSetting stays false.
                if (voucherTypeSetting) {
                    voucherClassSetting = DataEntrySetting.allowVoucherClass(companyObject);
                }

                // Optional-entry defaults apply only to new invoices; an edited invoice keeps its
                // stored flag. For admins the listener is attached before setChecked. When the
                // setting is true, the checkbox changes from unchecked and onCheckedChanged runs
                // for that initial value too.
                if (!"invoice_update".equalsIgnoreCase(operation)) {
                    showData();
                    invoice.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
                    if (isAdmin) {
                        makeOptionalCheckBox.setOnCheckedChangeListener(this);
                        makeOptionalCheckBox.setChecked(invoice.isOptional);
                        optionalEntryAdmin.setVisibility(View.VISIBLE);
                        optionalEntryNonAdmin.setVisibility(View.GONE);
                    } else {
                        optionalMessage.setText(getString(invoice.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));
                        optionalEntryAdmin.setVisibility(View.GONE);
                        optionalEntryNonAdmin.setVisibility(View.VISIBLE);
                    }
                }

                // Focus starts on the party ledger until a valid item is selected in it.
                if (!ledgerNameTxt.isSelectedItemValid()) {
                    ledgerNameTxt.requestFocus();
                }

                // Only a new invoice gets a fresh transaction id; in edit mode the id comes from
                // the loaded entry.
                if ("invoice_add".equalsIgnoreCase(operation)) {
                    invoice._id = Utils.createTransactionID();
                }

                // Duplicate voucher numbers are checked on every keystroke, but only while
                // preventDuplicate is set and the field is non-empty. Otherwise the flag is
                // cleared and the error removed, so a stale "already exist" result cannot outlive
                // a cleared field or a disabled check.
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
                Utils.resetToMainActivity(context, "No permission to view or create " + type);
                finish();
            }
        } else {
            Toast.makeText(context, "No user data found", Toast.LENGTH_SHORT).show();
            Utils.resetToCompanyScreen(this);
        }
    }

    /**
     * A number counts as taken when any invoice has the same custom id under this voucher type.
     * The type from the voucher type field is used when set, otherwise getCustomTypeName().
     */
    private boolean checkIfVoucherNoExist(final String voucherNo) {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.customId = voucherNo;
        searchRequest.customType = Utils.isNotEmpty(customType) ? customType : getCustomTypeName();
        return Utils.isNotEmpty(InvoiceDao.getInvoiceByCustomId(realm, searchRequest));
    }

    /**
     * Shows or hides optional header fields from company data-entry settings. It re-reads
     * voucherTypeSetting itself because it runs before onCreate assigns that field.
     */
    private void handleVisibilityBasedOnSettings() {
        if (DataEntrySetting.isInvoiceSupplierNoSettingEnabled(companyObject)) {
            supplierReferenceLayout.setVisibility(View.VISIBLE);
            supplierReferenceInvoiceNumberLayout.setHint(getReferenceInvoiceNumberHint());
        } else {
            supplierReferenceLayout.setVisibility(View.GONE);
        }

        voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
        if (voucherTypeSetting) {
            voucherType.setVisibility(View.VISIBLE);
            formatVoucherTypeList();
            setAdapter(voucherTypeList, voucherType, 0);

            // The voucher number is adjusted only when at least one voucher type is available.
            if (Utils.isNotEmpty(voucherTypeList)) {
                checkAndEnabledVoucherNo(false);
            }
            // customType is read only after the adapter has filled the field, so it holds whatever
            // setAdapter placed there. POS details and numbering then follow that type.
            customType = voucherType.getText();
            handlePosDetailsView(customType);
            getNumberingMethod();
        } else {
            voucherType.setVisibility(View.GONE);
            handlePosDetailsView(null);
        }

        if (voucherTypeSetting && voucherClassSetting) {
            ViewExtensionsKt.visible(voucherClassAutoComplete);
            // Voucher classes are loaded from the current type only when creating; an edited
            // invoice keeps its own class.
            if (!"invoice_update".equalsIgnoreCase(operation)) {
                getVoucherClass(voucherType.getText());
            }
        } else {
            ViewExtensionsKt.gone(voucherClassAutoComplete);
        }

        if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
            costCenterListView.setVisibility(View.VISIBLE);
        } else {
            costCenterListView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the in-memory invoice with the loaded one. A null entry closes the activity before
     * any view reads it. setPrimaryData runs before showData, and the ledger entry view is hidden
     * here, while add mode shows it.
     */
    private void handleResponse(final InvoiceEntry data) {
        invoice = data;
        if (invoice == null) {
            Toast.makeText(context, "Cannot find invoice to edit", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setPrimaryData();
        showData();
        elveZaLedgerEntryView.setVisibility(View.GONE);
    }
}
