/*
 * Builds one receipt or payment voucher from a party, a bank or cash ledger, an amount, a mode,
 * instrument details and bill allocations, stores it through TransactionEntryPresenter, uploads it
 * when online, then offers text, PDF or print sharing built with iText. onCreate reads the intent,
 * checks permission, and either prepares a new entry or loads an existing one read-only for the
 * transaction_update operation. Realm change callbacks supply party names, and auto-complete
 * selections move focus and reset numbering rules. A save runs createUpdateTransaction, isValid,
 * saveTransaction, an id lookup that inserts only when the id is not found, the upload, then the
 * share sheet.
 */
package in.elveza.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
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
import in.elveza.adapter.BillEntryListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CostCentreDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.TransactionDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.enums.Status;
import in.elveza.fragment.ElveZaSelectionBottomSheet;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.PrintTransactionBill;
import in.elveza.pojo.PrintTransactionPaymentDetails;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.TableInfo;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.data_entry.BankAllocation;
import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Event;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.pojo.room.TransactionEntry;
import in.elveza.presenters.DataEntryPresenter;
import in.elveza.presenters.TransactionEntryPresenter;
import in.elveza.receiver.LocationReceiver;
import in.elveza.request.TransactionEntryRequest;
import in.elveza.request.TransactionEntryResponse;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.PrintUtilsKt;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomAmountEditText;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;
import in.elveza.view.LocationManager;
import in.elveza.view.ShareView;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.net.HttpURLConnection;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Screen for creating or viewing a receipt or payment voucher. It acts as the callback target for
 * many collaborators, each answered by a method further down: the customer query (onChange), the
 * share dialog (onPdfClicked, onTextClicked, onPrintClicked, onCsvClicked), the upload service,
 * the location receiver, the success sheet, the keyboard action, auto-complete selections, the
 * ledger-change confirmation sheet, the optional-entry checkbox and the optional-entry settings
 * sheet. Most state lives in fields, so the order of these callbacks matters.
 */
public class CreateTransactionActivity extends ActivityBase implements RealmChangeListener<RealmResults<Customer>>,
        ShareView.OnSharePrintClicked, ElveZaServicev2.UploadTransactionEntriesCallback,
        LocationReceiver.OnGetLocation, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        TextView.OnEditorActionListener, ElveZaAutoCompleteTextView.ItemSelectClickListener,
        ElveZaSelectionBottomSheet.OnButtonClickListener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    /**
     * Request code passed to startActivityForResult in addBillsOperation. onActivityResult matches
     * it to read back the chosen bills.
     */
    private static final int ADD_BILL_RESULT_CODE = 1001;
    /**
     * Intent extra read in setupTransactionView. Only a value above 0.0 prefills the amount field,
     * which then goes through the amount watcher like typed input.
     */
    public static final String KEY_AMOUNT = "key_amount";
    /**
     * Intent extra holding the screen that opened this one. When present, setEvent logs it as
     * ReferralScreen in a Screenview analytics event.
     */
    public static final String REFERRAL_SCREEN = "referral_screen";

    /**
     * Intent extra that, when true, lets the screen open even if Utils.isDataEntryPermitted
     * refuses the type. It is also forwarded as isMerchantPaymentV3 on the upload request.
     */
    public static final String IS_FROM_PAYMENT = "is_from_payment";

    /**
     * Injected in onCreate through Injector. It is used only for uploadTransactionEntries, whose
     * results arrive in onUploadTransactionEntriesSuccess or onUploadTransactionEntriesFailure.
     */
    @Inject
    public ElveZaServicev2 elveZaServiceV2;

    @BindView(R.id.add_bills_btn)
    public MaterialButton addBillsView;

    @BindView(R.id.warning)
    public TextView warning;

    /**
     * Voucher number input. A watcher in onCreate re-checks it for duplicates on every change
     * while preventDuplicate is set, and saveTransaction copies its text into customId.
     */
    @BindView(R.id.transaction_no)
    public CustomEditText transactionNoView;

    /**
     * Voucher type picker. It is hidden when the company disallows voucher types, and selecting an
     * item updates customType, rebuilds the option list and reruns the numbering rules.
     */
    @BindView(R.id.voucher_type)
    public ElveZaAutoCompleteTextView voucherType;

    @BindView(R.id.ledger_name)
    public ElveZaAutoCompleteTextView ledgerNameTxt;

    @BindView(R.id.cost_center_name)
    public ElveZaAutoCompleteTextView costCenterListView;

    @BindView(R.id.bills_description)
    public TextView billDescription;

    @BindView(R.id.edit_bills_btn)
    public TextView editBillButton;

    @BindView(R.id.info_message)
    public TextView infoMessage;

    /**
     * Bank or cash ledger picker. setView fills it from the bank and cash customer groups, and its
     * text becomes both bankName and the bankMasterId lookup key.
     */
    @BindView(R.id.bank_name)
    public ElveZaAutoCompleteTextView bankNameTxt;

    @BindView(R.id.date_txt)
    public EditText dateText;

    /**
     * Amount input. The watcher added in setView parses it into totalAmount, so code that reads
     * the amount uses the field totalAmount rather than this view's text.
     */
    @BindView(R.id.amount)
    public CustomAmountEditText totalAmountView;

    /*
     * instruments details variable
     * */
    @BindView(R.id.payment_mode)
    public ElveZaAutoCompleteTextView paymentModeType;

    @BindView(R.id.add_narration)
    public EditText narrationInputLayout;

    @BindView(R.id.inst_no_txt)
    public EditText instNoTextView;

    @BindView(R.id.save)
    public Button btnSave;

    /**
     * Displays the instrument date. The millisecond value behind it is held separately in
     * instrumentDate.
     */
    @BindView(R.id.inst_date_txt)
    public CustomEditText instDateTextView;

    /**
     * Lists the bill allocations through entryListAdapter. It is refreshed after every bill result
     * and cleared when the ledger change is confirmed.
     */
    @BindView(R.id.bills_layout)
    public RecyclerView billsLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.transaction_no_input_layout)
    public TextInputLayout transactionNoInputLayout;

    @BindView(R.id.date_input_layout)
    public TextInputLayout dateInputLayout;

    @BindView(R.id.amount_input_layout)
    public TextInputLayout amountInputLayout;

    @BindView(R.id.inst_date)
    public TextInputLayout instDate;

    @BindView(R.id.inst_no)
    public TextInputLayout instNo;

    /**
     * Instrument number and date block. setModeDetails shows it only for modes other than Cash and
     * Select Mode, and handleResponse shows it when a loaded entry has a bank allocation.
     */
    @BindView(R.id.instrument_layout)
    public RelativeLayout instrumentLayout;

    /**
     * Bills returned from AddBillEntryListActivity, sorted by due date. It stays null until the
     * first result arrives, and its amounts are summed into enterBilledAmount by
     * showTotalBillAmount.
     */
    private List<BillEntry> billEntryList;
    /**
     * The entry being built. In update mode handleResponse replaces it with the loaded entry.
     * saveTransaction writes every field into it before it is inserted and uploaded.
     */
    private TransactionEntry transactionEntry = new TransactionEntry();
    /**
     * Parsed amount. The watcher sets it to 0 for empty, zero or unparsable text, and
     * createUpdateTransaction rounds it through the company digit setting before validating.
     */
    private double totalAmount = 0.0;
    /**
     * Sum of bill amounts from the last showTotalBillAmount run. saveTransaction adds an On
     * Account bill for any positive remainder of totalAmount minus this value.
     */
    private double enterBilledAmount = 0.0;

    @BindView(R.id.detail_layout)
    public ElveZaUserDetailView elveZaUserDetailView;

    /**
     * Realm instance opened in onCreate and closed in onDestroy. All DAO lookups and the
     * delete-flag write in this screen go through it.
     */
    private Realm realm;
    /**
     * Voucher date in epoch milliseconds. It starts at the creation time, the date picker replaces
     * it with the start of the chosen day, and update mode takes the loaded entry's date.
     */
    private long transactionDate = DateTime.now().getMillis();
    private User currentUser;
    /**
     * Intent extra used only as the Source property of the DataEntryByVoucherType analytics event.
     */
    private String from;
    /**
     * Voucher type name from the intent. It falls back to "Receipt" when empty and drives titles,
     * the permission check, voucher-type lookups and the share texts.
     */
    private String type;
    /**
     * Defaults to "transaction_add". "transaction_update" loads an existing entry read-only, and
     * actionOnMailSuccessOrFailure also reacts to "transaction_delete".
     */
    private String operation;
    /**
     * When false, onBackPressed shows askConfirmation instead of leaving. The Discard button sets
     * it back to true before retrying the back press.
     */
    private boolean allowBackPress = true;
    private CompanyObject companyObject;
    /**
     * Names from the latest customer query result, rebuilt in onChange. isValidCustomerName checks
     * this list before falling back to a Realm lookup.
     */
    private List<String> customerNames = new ArrayList<>();
    /**
     * Options for the voucher type picker, rebuilt by formatVoucherTypeList.
     */
    private List<String> voucherTypeList = new ArrayList<>();

    /**
     * Becomes true when an amount is entered without bills or when bills do not exceed the amount.
     * showTotalBillAmount sets it false when bills exceed the amount, and isValid requires it.
     */
    private boolean isReceiptValid = false;
    /**
     * Set when the amount changes while bills exist. createUpdateTransaction then shows
     * showSaveBillEntryDialog instead of saving directly.
     */
    private boolean isDirty = false;
    private LocationManager locationManager;
    /**
     * Whether the user holds ROLE_ADMIN for the current company. Admins see all customer groups
     * and the optional-entry checkbox instead of a fixed message.
     */
    private boolean isAdmin;
    /**
     * Result of the last duplicate check run by the voucher number watcher. isValid refuses to
     * save while it is true.
     */
    private boolean isVoucherNoExist;
    /**
     * Mirrors the current voucher type's preventDuplicates flag, as set by getNumberingMethod.
     * While true the voucher number is mandatory and checked for uniqueness.
     */
    private boolean preventDuplicate = false;
    /**
     * Layered share menu icon. BadgeDrawable draws a badge on it when the menu is built and clears
     * the badge once share is tapped.
     */
    private LayerDrawable iconShare;
    /**
     * Constants.PDF or Constants.PRINT, whichever was chosen last. performShareAction and
     * performShareActionForBTPrinter return null for any other value.
     */
    private String sharePrintAction;
    /**
     * The ShareView dialog opened by shareOperation. Print sizes send their ShareRequest to it,
     * and unmatched permission results are forwarded to it.
     */
    private ShareView dialogFrag;
    /**
     * Print page size chosen in the size sheet, in PDF points. The thermal printer path replaces
     * its height with the measured content height.
     */
    private Rectangle pageSize;
    /**
     * Voucher type name that was picked or used on save. When set, it takes precedence over
     * getCustomTypeName for duplicate checks, numbering and the option list.
     */
    private String customType;
    /**
     * Customer resolved for the chosen ledger name. onNegativeButtonClicked uses it to restore the
     * previous party when a ledger change is declined.
     */
    private Customer partyLedger;

    @BindView(R.id.net_amount_layout)
    public LinearLayout netAmountLayout;
    @BindView(R.id.no_bills_text)
    public TextView noBillsText;
    @BindView(R.id.total_amount)
    public CustomTextView totalAmountLabel;
    @BindView(R.id.on_account_amount)
    public CustomTextView onAccountAmount;
    @BindView(R.id.on_account_balance_layout)
    public LinearLayout onAccountBalanceLayout;
    @BindView(R.id.comments_layout)
    public LinearLayout commentsLayout;
    @BindView(R.id.make_optional)
    public CheckBox makeOptionalCheckBox;
    @BindView(R.id.optional_entry_admin)
    public RelativeLayout optionalEntryAdmin;
    @BindView(R.id.optional_entry_non_admin)
    public RelativeLayout optionalEntryNonAdmin;
    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.optional_message)
    public TextView optionalMessage;

    /**
     * Referral screen name from the intent, used only by setEvent.
     */
    private String referralScreen;
    /**
     * Copy of the IS_FROM_PAYMENT extra. It bypasses the permission check and is sent with the
     * upload request.
     */
    private boolean isMerchantV3Payment = false;
    /**
     * Instrument date in epoch milliseconds, where 0 means none was chosen. saveTransaction
     * attaches a BankAllocation only if this is positive or an instrument number was typed.
     */
    private long instrumentDate = 0;
    // Set while an entry is being saved, to block back navigation
    private boolean isSavingEntry = false;
    /**
     * Fixed at construction and passed to the date picker for both the voucher date and the
     * instrument date.
     */
    private final long currentDate = DateTime.now().getMillis();
    /**
     * Default-locale number format handed to the rounding helper whenever totalAmount is rounded.
     */
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
    /**
     * Reused analytics attribute map. It is cleared before each use so no earlier values leak into
     * an event.
     */
    private final HashMap<String, Object> analyticsAttributes = new HashMap<>();
    /**
     * Lets onResume start a location fetch only once per activity instance, even though onResume
     * runs after every return to the screen.
     */
    private boolean shouldFetchLocation = true;

    /**
     * Sets up the screen. After binding and injection it leaves early in three cases: there is no
     * current company, the user lacks permission for the type, or an update target cannot be
     * found. The add path builds the view at once; the update path builds it only after the entry
     * loads asynchronously.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_transaction);
        // Binding must come before any @BindView field is touched, and injection before
        // elveZaServiceV2 is used.
        ButterKnife.bind(this);
        Injector.getComponent().inject(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        currentUser = User.getCurrentUser(context);
        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(transactionDate));
        // Every DAO call and the customer query below need this Realm, so it is opened before
        // them.
        realm = RealmUtils.getCurrentRealm();
        companyObject = CompanyObject.getCurrCompany(context);
        // Everything after this point reads companyObject, so a missing company sends the user
        // back to company selection and stops setup.
        if (companyObject == null) {
            Utils.resetToCompanyScreen(this);
            return;
        } else {
            isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
        }
        // Payment modes are copied into a new list so the adapter does not share the list returned
        // by TransactionEntry.
        List<String> paymentModeList = new ArrayList<>(TransactionEntry.getTallyTransactionModeList());
        setAdapter(new ArrayList<>(paymentModeList), paymentModeType, -1);

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            // An empty or missing type falls back to "Receipt". The permission check and every
            // later lookup therefore see a concrete type.
            if (!Utils.isNotEmpty(type)) {
                type = "Receipt";
            }
            from = intent.getStringExtra("from");
            if (intent.hasExtra(REFERRAL_SCREEN)) {
                referralScreen = intent.getStringExtra(REFERRAL_SCREEN);
                setEvent();
            }
            isMerchantV3Payment = getIntent().getBooleanExtra(IS_FROM_PAYMENT, false);
        }
        // Only the merchant payment flow may open the screen without data-entry permission for
        // this type. Everyone else is sent to the main screen with a message.
        boolean isDataEntryPermitted = Utils.isDataEntryPermitted(context, type);
        if (!isMerchantV3Payment && !isDataEntryPermitted) {
            Utils.resetToMainActivity(context, "No permission to view or create " + type);
            finish();
            return;
        }
        operation = getIntent().getStringExtra("operation");
        if (operation == null) {
            operation = "transaction_add";
        }

        // Starts the data-entry onboarding wizard while the local flag
        // show_data_entry_welcome_wizard is still false.
        if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
        }

        RealmResults<Customer> realmResults;
        // Admins query customers without a group filter (null). Others are limited to the groups
        // Customer.getGroupsForTransactionEntry(false) returns. Results arrive later through
        // onChange.
        if (isAdmin) {
            realmResults = CustomerDao.getAllByGroupsAsync(realm, context, null);
        } else {
            realmResults = CustomerDao.getAllByGroupsAsync(realm, context, Customer.getGroupsForTransactionEntry(false));
        }

        if (realmResults != null) {
            realmResults.addChangeListener(this);
        }

        // The presenter is created once here and reused for loading, inserting and re-reading the
        // entry.
        if (presenter == null) {
            presenter = new TransactionEntryPresenter(context, companyObject.realmGet$companyId());
        }

        // Fields start enabled. The update branch below disables them again, so a loaded entry is
        // read-only.
        setEnabled(true);
        Map<String, Object> properties = new HashMap<>();
        properties.put("Type", type);
        properties.put("Source", from);
        Analytics.logEvent("DataEntryByVoucherType", properties);

        // Update path: the entry is loaded asynchronously. On SUCCESS, handleResponse must run
        // before setLocationView and setupTransactionView because both read the replaced
        // transactionEntry. A null result or an error finishes the screen.
        if ("transaction_update".equalsIgnoreCase(operation)) {
            setEnabled(false);
            String transactionId = getIntent().getStringExtra("transactionId");
            presenter.getEntry(transactionId).observe(this, res -> {
                switch (res.getStatus()) {
                    case LOADING:
                        toolbar.setTitle(type + " Details");
                        break;
                    case SUCCESS:
                        TransactionEntry transactionEntry1 = res.getData();
                        if (transactionEntry1 == null) {
                            Toast.makeText(context, "Cannot find " + type + " to edit", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                        }
                        handleResponse(transactionEntry1);
                        setLocationView();
                        setupTransactionView();
                        break;
                    case ERROR:
                        Toast.makeText(context, "Cannot find " + type + " to edit", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        break;
                }
            });
        } else {
            // Add path: the net amount and on-account sections stay hidden until the amount
            // watcher sees a non-zero amount.
            netAmountLayout.setVisibility(View.GONE);
            if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
                costCenterListView.setVisibility(View.VISIBLE);
            } else {
                costCenterListView.setVisibility(View.GONE);
            }
            onAccountBalanceLayout.setVisibility(View.GONE);
            toolbar.setTitle("Create " + type);

            setupTransactionView();
        }
        if (!ledgerNameTxt.isSelectedItemValid()) {
            ledgerNameTxt.requestFocus();
        }

        // A new entry receives its id here, after setupTransactionView has run but before any save
        // can start.
        if ("transaction_add".equalsIgnoreCase(operation)) {
            transactionEntry._id = Utils.createTransactionID();
        }

        // Each keystroke reruns the Realm duplicate query when preventDuplicate is on. Typing R12
        // queries for R, then R1, then R12. With the check off, or with an empty field, any
        // earlier error is cleared and isVoucherNoExist resets to false.
        transactionNoView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String transactionNo = Utils.getStringFromEditText(transactionNoView);
                if (preventDuplicate && Utils.isNotEmpty(transactionNo)) {
                    isVoucherNoExist = checkIfVoucherNoExist(transactionNo);
                    if (isVoucherNoExist) {
                        transactionNoInputLayout.setError("Voucher No. already exist.");
                        transactionNoInputLayout.setErrorEnabled(true);
                    } else {
                        transactionNoInputLayout.setErrorEnabled(false);
                    }
                } else {
                    isVoucherNoExist = false;
                    transactionNoInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Finds whether a stored transaction already uses this number within the same voucher type.
     * The type comes from customType, or from getCustomTypeName when customType is empty. Any
     * non-empty DAO result counts as a duplicate.
     */
    private boolean checkIfVoucherNoExist(final String transactionNo) {
        SearchRequest req = new SearchRequest();
        req.customId = transactionNo;
        req.customType = Utils.isNotEmpty(customType) ? customType : getCustomTypeName();
        return Utils.isNotEmpty(TransactionDao.getTransactionByCustomId(realm, req));
    }

    /**
     * Logs a Screenview event with the current screen, the type, and whether the company allows
     * optional entries as Yes or No. ReferralScreen is added only when known.
     */
    private void setEvent() {
        Map<String, Object> screenViewAttributes = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            screenViewAttributes.put("ReferralScreen", referralScreen);
        }
        screenViewAttributes.put("CurrentScreen", "DataEntry");
        screenViewAttributes.put("Type", type);
        screenViewAttributes.put("OptionalEntry", DataEntrySetting.allowOptionalEntry(companyObject) ? "Yes" : "No");
        Analytics.logEvent("Screenview", screenViewAttributes);
    }

    /**
     * Copies a loaded entry into the views and fields. The number row appears only when customId
     * is non-empty and Utils.matchFoundForCustomId does not match it. The cost centre and
     * instrument rows appear only when the entry carries those values.
     */
    private void handleResponse(TransactionEntry transactionEntry1) {
        transactionEntry = transactionEntry1;
        if (Utils.isNotEmpty(transactionEntry.customId) && !Utils.matchFoundForCustomId(transactionEntry.customId)) {
            transactionNoView.setText(transactionEntry.customId);
            transactionNoInputLayout.setVisibility(View.VISIBLE);
            transactionNoInputLayout.setVisibility(View.VISIBLE);
        } else {
            transactionNoInputLayout.setVisibility(View.GONE);
        }
        ledgerNameTxt.setText(transactionEntry.partyId);
        if (Utils.isNotEmpty(transactionEntry.bankName)) {
            bankNameTxt.setText(transactionEntry.bankName);
        }

        String costCenterName = transactionEntry.costCenterName;

        if (Utils.isNotEmpty(costCenterName)) {
            costCenterListView.setVisibility(View.VISIBLE);
            costCenterListView.setText(costCenterName);
        } else {
            costCenterListView.setVisibility(View.GONE);
        }

        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(transactionEntry.date));
        // transactionDate and totalAmount are overwritten as well as the views, because save and
        // validation read these fields rather than the text.
        transactionDate = transactionEntry.date;
        totalAmount = transactionEntry.total;
        instrumentLayout.setVisibility(View.GONE);
        if (transactionEntry.bankAllocation != null) {
            instrumentLayout.setVisibility(View.VISIBLE);
            if (Utils.isNotEmpty(transactionEntry.bankAllocation.realmGet$instrumentNumber())) {
                instNoTextView.setText(transactionEntry.bankAllocation.realmGet$instrumentNumber());
            }
            if (transactionEntry.bankAllocation.realmGet$instrumentDate() > 0) {
                instDateTextView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(transactionEntry.bankAllocation.realmGet$instrumentDate()));
            }
        }

        // With bills, the net amount shows the stored total. Without bills, the no-bills text
        // shows instead.
        if (Utils.isNotEmpty(transactionEntry.billEntries)) {
            netAmountLayout.setVisibility(View.VISIBLE);
            noBillsText.setVisibility(View.GONE);
            totalAmountLabel.setTextAmount(totalAmount);
        } else {
            netAmountLayout.setVisibility(View.GONE);
            noBillsText.setVisibility(View.VISIBLE);
        }
        onAccountBalanceLayout.setVisibility(View.GONE);
    }

    /**
     * Shared by both modes. It configures the voucher type options, numbering, party, currency
     * icon and amount, and it builds the lists through setView. In add mode it also applies the
     * company's optional-entry default. voucherTypeSetting, assigned first, is read again in
     * saveTransaction.
     */
    private void setupTransactionView() {
        voucherTypeSetting = DataEntrySetting.allowVoucherType(companyObject);
        if (voucherTypeSetting) {
            formatVoucherTypeList();
            setAdapter(voucherTypeList, voucherType, 0);
        } else {
            voucherType.setVisibility(View.GONE);
        }
        // Runs after the voucher type list is built, so the number field reflects the first type's
        // numbering method.
        getNumberingMethod();

        // A partyId extra preselects the party and replaces the toolbar title with the party name
        // and type subtitle. In update mode it overrides the loaded party.
        String partyId = getIntent().getStringExtra("partyId");
        if (Utils.isNotEmpty(partyId)) {
            transactionEntry.partyId = partyId;
            ledgerNameTxt.setText(partyId);
            toolbar.setTitle(transactionEntry.partyId);
            toolbar.setSubtitle(type);
        }
        Drawable drawable = Utils.getTextDrawable(context, Utils.getCurrencySymbol(context));
        if (drawable != null) {
            amountInputLayout.setStartIconDrawable(drawable);
        }
        amountInputLayout.setHint("Amount (" + Utils.getCurrencySymbol(context) + ")");
        // Marks the entry with data version 3 before it is saved.
        transactionEntry.dataVersion = 3;
        // setView must run before the amount is prefilled below: it attaches the amount watcher,
        // so the prefill goes through the watcher and sets totalAmount.
        setView();
        totalAmountView.setOnEditorActionListener(this);
        instNoTextView.setOnEditorActionListener(this);
        double totalAmount = getIntent().getDoubleExtra(KEY_AMOUNT, 0.0);
        if (totalAmount > 0.0) {
            totalAmountView.setText(String.valueOf(totalAmount));
        }
        // New entries take the company's optional-entry setting. Admins get the checkbox, with the
        // listener attached before setChecked so a change of state records the value. Others see a
        // message saying whether the entry is optional.
        if (!"transaction_update".equalsIgnoreCase(operation)) {
            transactionEntry.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
            if (isAdmin) {
                makeOptionalCheckBox.setOnCheckedChangeListener(this);
                makeOptionalCheckBox.setChecked(transactionEntry.isOptional);
                optionalEntryAdmin.setVisibility(View.VISIBLE);
                optionalEntryNonAdmin.setVisibility(View.GONE);
            } else {
                optionalMessage.setText(getString(transactionEntry.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));
                optionalEntryAdmin.setVisibility(View.GONE);
                optionalEntryNonAdmin.setVisibility(View.VISIBLE);
            }
        }
        Analytics.logEvent("data_entry", "Type", type);
        checkForOptionalEntry();
    }

    /**
     * Reads the per-company flag that records whether optional-entry settings were saved. New
     * entries also fetch how many vouchers the user has created. update mode just hides the root
     * layout.
     */
    private void checkForOptionalEntry() {
        boolean isOptionalEntrySetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_is_optional_entry_setting_saved", false);
        if (!"transaction_update".equalsIgnoreCase(operation)) {
            new DataEntryPresenter(context, companyObject.realmGet$companyId()).getVoucherCreatedCount(currentUser.id).observe(this, res -> {
                switch (res.getStatus()) {
                    case SUCCESS:
                        // A null count is treated as 0. The settings sheet opens automatically
                        // only for a user's first voucher when the settings were never saved, and
                        // it uses the non-admin variant for non-admins.
                        int transactionCount = res.getData() != null ? res.getData() : 0;
                        transactionEntry.isOptional = DataEntrySetting.allowOptionalEntry(companyObject);
                        rootLayout.setVisibility(View.VISIBLE);
                        if (transactionCount == 0 && !isOptionalEntrySetting) {
                            openOptionalSettingBottomSheet(!isAdmin);
                        }
                        break;
                    default:
                        break;
                }
            });
        } else {
            rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Showing a fragment after the state is saved throws, so the sheet is skipped when the
     * activity is not running or its state is saved. Settings changes return through
     * onOptionalEntrySettingUpdate.
     */
    private void openOptionalSettingBottomSheet(boolean isNonAdminUser) {
        if (Utils.isActivityRunning(CreateTransactionActivity.this) && !(getSupportFragmentManager().isStateSaved())) {
            OptionalEntrySettingBottomSheet optionalEntrySettingBottomSheet = OptionalEntrySettingBottomSheet.getInstance(isNonAdminUser);
            optionalEntrySettingBottomSheet.show(getSupportFragmentManager(), CreateTransactionActivity.class.getName());
            optionalEntrySettingBottomSheet.setListener(this);
        }
    }

    /**
     * Wraps each name in an AutoCompleteItemDetail, passes the list and index to the picker, and
     * makes the picker visible. A null or empty list leaves the adapter and visibility as they
     * were, but this activity still becomes the click listener.
     */
    private void setAdapter(List<String> ledgersList, ElveZaAutoCompleteTextView autoCompleteTextView, int index) {
        if (Utils.isNotEmpty(ledgersList)) {
            ArrayList<AutoCompleteItemDetail> itemDetailArrayList = new ArrayList<>();
            for (String ledgerName : ledgersList) {
                AutoCompleteItemDetail detail = new AutoCompleteItemDetail();
                detail.name = ledgerName;
                itemDetailArrayList.add(detail);
            }
            autoCompleteTextView.setAdapter(itemDetailArrayList, index);
            autoCompleteTextView.setVisibility(View.VISIBLE);
        }
        autoCompleteTextView.setItemClickListener(this);
    }

    /**
     * Location capture applies only to new entries on devices with Google Play services. The
     * company is re-read so a changed captureLocation setting takes effect. When capture is off,
     * the user detail view is hidden; when the company is gone, the user is redirected.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!"transaction_update".equalsIgnoreCase(operation) && UIUtils.isGooglePlayAvailable(context)) {
            companyObject = CompanyObject.getCurrCompany(context);
            if (companyObject != null) {
                CompanySetting settings = companyObject.realmGet$companySettings();
                if (settings != null && settings.realmGet$captureLocation()) {
                    // The flag is cleared after the first request. Returning from settings or a
                    // dialog therefore does not fetch again; onActivityResult and
                    // onRequestPermissionsResult retry explicitly instead.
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
     * Read-only update mode swaps the save button for a badged share menu. Add mode keeps the save
     * button and adds no menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if ("transaction_update".equalsIgnoreCase(operation)) {
            btnSave.setVisibility(View.GONE);
            getMenuInflater().inflate(R.menu.menu_share, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_share);
            iconShare = (LayerDrawable) menuItem.getIcon();
            BadgeDrawable.showBadge(CreateTransactionActivity.this, iconShare, BadgeDrawable.CREATE_TRANSACTION_ACTIVITY_SHARE_ICON, true);
        } else {
            btnSave.setVisibility(View.VISIBLE);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Share opens the share dialog and then clears the badge. Every item, known or not, is
     * reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_share:
                shareOperation();
                BadgeDrawable.showBadge(CreateTransactionActivity.this, iconShare, BadgeDrawable.CREATE_TRANSACTION_ACTIVITY_SHARE_ICON, false);
                return true;
        }
        return true;
    }

    /**
     * Offers PDF and text sharing. The activity registers as both listeners, so ShareView calls
     * back into onPdfClicked or onTextClicked to obtain a ShareRequest.
     */
    private void shareOperation() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        List<String> shareOptions = new ArrayList<>();
        shareOptions.add(Constants.PDF);
        shareOptions.add(Constants.TEXT);

        dialogFrag = ShareView.newInstance(shareOptions);
        dialogFrag.setListeners(this, this);
        dialogFrag.setVoucherType(type);
        dialogFrag.show(ft, "dialog");
    }

    /**
     * Toggles every input together. The add-bills button is also hidden when disabled. It is
     * called with false in update mode and after a save reaches the share sheet, so a stored entry
     * cannot be edited on this screen.
     */
    private void setEnabled(boolean enabled) {
        ledgerNameTxt.setEnabled(enabled);
        costCenterListView.setEnabled(enabled);
        bankNameTxt.setEnabled(enabled);
        transactionNoView.setEnabled(enabled);
        voucherType.setEnabled(enabled);
        amountInputLayout.setEnabled(enabled);
        totalAmountView.setEnabled(enabled);
        dateText.setEnabled(enabled);
        dateInputLayout.setEnabled(enabled);
        bankNameTxt.setEnabled(enabled);
        paymentModeType.setEnabled(enabled);
        narrationInputLayout.setEnabled(enabled);
        addBillsView.setEnabled(enabled);
        addBillsView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        instNoTextView.setEnabled(enabled);
        instNo.setEnabled(enabled);
        instDateTextView.setEnabled(enabled);
        instDate.setEnabled(enabled);
    }

    /**
     * Creates the location manager on first use. Results arrive in onGetLocationSuccess or
     * onGetLocationFailed. If the user denies permission, the screen closes, since vouchers cannot
     * be created without location here.
     */
    private void getLocation() {
        if (locationManager == null) {
            locationManager = new LocationManager();
        }
        locationManager.getLocation(this, this, isDeny -> {
            if (isDeny) {
                Toast.makeText(context, "Location permissions required to create vouchers!", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * Location callbacks write into entryLocation, so it is created on first use.
     */
    private void initializeEntryLocationIfNull() {
        if (transactionEntry.entryLocation == null) {
            transactionEntry.entryLocation = new EntryLocation();
        }
    }

    /**
     * In update mode, shows the stored address, or the stored error warning when no address was
     * saved. Entries without entryLocation show nothing.
     */
    private void setLocationView() {
        if (transactionEntry.entryLocation != null) {
            if (Utils.isNotEmpty(transactionEntry.entryLocation.realmGet$address())) {
                setUserDetail(transactionEntry.entryLocation.realmGet$address());
            } else {
                setUserDetail(transactionEntry.entryLocation.realmGet$errorWarning());
            }
        }
    }

    /**
     * Passes the entry's own user name, the current user's name and whether this is update mode,
     * so the detail view can tell the creator apart from the viewer.
     */
    private void setUserDetail(String msg) {
        Utils.setUserDetail(transactionEntry.userName, currentUser.userName, "transaction_update".equalsIgnoreCase(operation), msg, elveZaUserDetailView);
    }

    /**
     * Builds the cost centre, bank, narration, bills and mode views from transactionEntry and
     * Realm, then attaches the amount watcher. Cost centres are listed only when enabled and
     * present.
     */
    private void setView() {
        if (DataEntrySetting.isCostCenterEnabled(companyObject)) {
            RealmResults<CostCentre> costCentres = CostCentreDao.getCostCentersForVoucherEntry(realm);
            if (Utils.isNotEmpty(costCentres)) {
                ArrayList<AutoCompleteItemDetail> itemDetailArrayList = new ArrayList<>();
                for (CostCentre costCentre : costCentres) {
                    if (costCentre != null) {
                        AutoCompleteItemDetail itemDetail = new AutoCompleteItemDetail();
                        itemDetail.name = costCentre.realmGet$name();
                        itemDetailArrayList.add(itemDetail);
                    }
                    costCenterListView.setAdapter(itemDetailArrayList, -1);
                }
                costCenterListView.setItemClickListener(this);
            }
        }

        // Bank candidates are customers in the bank and cash groups, skipping any with an empty
        // name.
        List<Customer> customerList = CustomerDao.getByGroupList(realm, Customer.getBankCashGroups(true));
        List<String> titleList = new ArrayList<>();
        if (Utils.isNotEmpty(customerList)) {
            for (Customer customerObject : customerList) {
                if (Utils.isNotEmpty(customerObject.realmGet$name())) {
                    titleList.add(customerObject.realmGet$name());
                }
            }
        }
        setAdapter(titleList, bankNameTxt, -1);

        // Outside add mode, the amount field shows the stored total. This also passes through the
        // amount watcher attached at the end of this method.
        if (!"transaction_add".equalsIgnoreCase(operation)) {
            totalAmountView.setText(String.valueOf(transactionEntry.total));
        }
        // Stored narration wins. Otherwise each non-empty event comment is joined with a newline,
        // so comments a and b give a\nb\n. The comments section is hidden only in update mode when
        // there is nothing to show.
        StringBuilder sb = new StringBuilder();
        if (Utils.isNotEmpty(transactionEntry.narration)) {
            sb.append((transactionEntry.narration));
        } else {
            if (Utils.isNotEmpty(transactionEntry.events)) {
                for (Event event : transactionEntry.events) {
                    if (Utils.isNotEmpty(event.realmGet$comment())) {
                        sb.append(event.realmGet$comment()).append("\n");

                    }
                }
            }
        }
        if (Utils.isNotEmpty(sb.toString())) {
            commentsLayout.setVisibility(View.VISIBLE);
            narrationInputLayout.setText(sb.toString());
        } else {
            if ("transaction_update".equalsIgnoreCase(operation)) {
                commentsLayout.setVisibility(View.GONE);
            }
        }

        setAddBillEntryListAdapter();

        if (Utils.isNotEmpty(transactionEntry.mode)) {
            paymentModeType.setText(transactionEntry.mode);
        }
        // Add text changed listener to amount views (for adding amount automatically)
        totalAmountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turns the typed text into totalAmount and updates the summary. Typing 250 with
                // no bills shows 250 as both net and on-account amount and marks the entry valid.
                // With bills, it sets isDirty and recomputes through showTotalBillAmount. Zero or
                // empty text resets totalAmount to 0 and hides both summary sections.
                double amount;
                try {
                    // Double.parseDouble expects '.' as the decimal separator whatever the locale.
                    // Input such as "." throws, is caught below, and resets totalAmount to 0.
                    amount = Utils.isNotEmpty(s.toString()) ? Double.parseDouble(s.toString()) : 0.0;
                    if (amount != 0.0) {
                        noBillsText.setVisibility(View.GONE);
                        onAccountBalanceLayout.setVisibility(View.VISIBLE);
                        netAmountLayout.setVisibility(View.VISIBLE);
                        totalAmount = amount;
                        if (Utils.isNotEmpty(billEntryList)) {
                            isDirty = true;
                            showTotalBillAmount();
                        } else {
                            onAccountAmount.setTextAmount(amount);
                            totalAmountLabel.setTextAmount(amount);
                            isReceiptValid = true;
                        }
                    } else {
                        totalAmount = 0;
                        onAccountBalanceLayout.setVisibility(View.GONE);
                        netAmountLayout.setVisibility(View.GONE);
                        noBillsText.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException ignored) {
                    ignored.printStackTrace();
                    totalAmount = 0;
                }
            }
        });
    }

    /**
     * Builds a party suggestion with name, alias subtext, and a description of state and pincode.
     * State S with pincode 123456 gives S - 123456. A null state gives - 123456 after trimming.
     * The description stays null when the result is empty.
     */
    private AutoCompleteItemDetail setLedgerData(Customer partyLedgerObj) {
        AutoCompleteItemDetail itemDetail = new AutoCompleteItemDetail();
        itemDetail.name = partyLedgerObj.realmGet$name();
        itemDetail.subtext = Customer.getAliasName(partyLedgerObj.realmGet$alias(), partyLedgerObj.realmGet$name());

        CustomerContact contactDetail = partyLedgerObj.realmGet$contact();
        StringBuilder stringBuilder = new StringBuilder();
        if (contactDetail != null) {
            if (contactDetail.realmGet$state() != null) {
                stringBuilder.append(contactDetail.realmGet$state());
            }
            if (Utils.isNotEmpty(contactDetail.realmGet$pincode())) {
                stringBuilder.append(" - ").append(contactDetail.realmGet$pincode());
            }
            String result = stringBuilder.toString().trim();
            if (Utils.isNotEmpty(result)) {
                itemDetail.desc = result;
            }
        }
        return itemDetail;
    }

    private BillEntryListAdapter entryListAdapter;

    /**
     * Creates a new adapter on each call and seeds it with any bills already on the entry, such as
     * those of a loaded voucher.
     */
    private void setAddBillEntryListAdapter() {
        entryListAdapter = new BillEntryListAdapter(this, null);
        if (Utils.isNotEmpty(transactionEntry.billEntries)) {
            entryListAdapter.setResult(transactionEntry.billEntries);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        billsLayout.setLayoutManager(linearLayoutManager);
        billsLayout.setAdapter(entryListAdapter);
    }

    /**
     * Both learn-more links open the settings sheet in its non-admin variant, whatever the user's
     * role.
     */
    @OnClick({R.id.text_know_more, R.id.text_optional_entry})
    public void onKnowMore() {
        Utils.logOptionalEntriesEvent("LearnOptionalEntry", type);
        openOptionalSettingBottomSheet(true);
    }

    @OnClick(R.id.date_input_layout)
    public void clickedDate() {
        openCalendarDialog(true);
    }

    /**
     * Shared by the voucher date (true) and the instrument date (false). The picked date is cut to
     * the start of its day before it is stored and shown. Nothing opens when the activity is not
     * running or its state is saved.
     */
    private void openCalendarDialog(boolean transactionDateSelected) {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                DialogFragment dialog = DatePickerFragment.getInstance(date -> { // CallBack method for date change
                    Long dueDate = new DateTime(date).withTimeAtStartOfDay().getMillis();
                    if (transactionDateSelected) {
                        transactionDate = dueDate;
                        Utils.logEntryDateEvent("Quotation", transactionDate);
                        dateText.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(transactionDate));
                    } else {
                        instrumentDate = dueDate;
                        instDateTextView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(instrumentDate));
                    }
                }, currentDate, true);
                ledgerNameTxt.requestFocus();
                dialog.show(fragmentManager, "datePicker");
            }
        }
    }

    /**
     * Checks the cached names from the last query first. A name not in the cache is still accepted
     * if a permitted customer with that name is found in Realm.
     */
    private boolean isValidCustomerName(String customerName) {
        boolean isValid = customerNames.contains(customerName);
        if (!isValid) {
            SearchRequest request = new SearchRequest();
            request.partyId = customerName;
            Customer customer = CustomerDao.getPermittedCustomerByName(realm, context, request);
            isValid = customer != null;
        }
        return isValid;
    }

    /**
     * Opens bill allocation only when a valid party, a resolved ledger and a non-zero amount
     * exist, in that order, stopping with a toast at the first failure. The party name, amount,
     * type and any current bills are passed on; the result returns to onActivityResult.
     */
    public void addBillsOperation(View view) {
        String partyName = ledgerNameTxt.getText();
        if (!Utils.isNotEmpty(partyName)) {
            Toast.makeText(context, "Please select Customer name first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isValidCustomerName(partyName)) {
            ActivityExtentionKt.showToast(this, "Select a valid customer from the list", true);
            return;
        }
        // An already resolved ledger is reused. It is looked up by name only when it is missing or
        // has no name.
        if (partyLedger == null || !Utils.isNotEmpty(partyLedger.realmGet$name())) {
            SearchRequest request = new SearchRequest();
            request.partyId = partyName;
            partyLedger = CustomerDao.getByName(realm, request);
            if (!Utils.isNotEmpty(partyLedger)) {
                Toast.makeText(context, "Select a customer from the list", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (totalAmountView.getText() != null && !Utils.isNotEmpty(totalAmountView.getText().toString())) {
            Toast.makeText(context, "Please input the amount first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (totalAmount == 0.0) {
            Toast.makeText(context, "Please enter valid billed amount", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, AddBillEntryListActivity.class);
        intent.putExtra("partyName", partyLedger.realmGet$name());
        intent.putExtra("billAmount", totalAmount);
        intent.putExtra("type", type);
        if (Utils.isNotEmpty(billEntryList)) {
            intent.putExtra("billEntries", (ArrayList<BillEntry>) billEntryList);
        }
        startActivityForResult(intent, ADD_BILL_RESULT_CODE);
    }

    /**
     * With duplicate prevention on, an empty or duplicate number fails first and takes focus. The
     * remaining checks need valid ledger, bank and mode selections, a date, amount text, a
     * non-zero totalAmount, isReceiptValid, plus a valid voucher type and cost centre when those
     * are enabled. The cost centre is checked only if something was typed into it.
     */
    private boolean isValid() {

        String trxno = Utils.getStringFromEditText(transactionNoView);
        if (preventDuplicate) {
            if (!Utils.isNotEmpty(trxno)) {
                transactionNoInputLayout.setErrorEnabled(true);
                transactionNoInputLayout.setError("Please enter voucher number.");
                transactionNoView.requestFocus();
                return false;
            } else if (isVoucherNoExist) {
                transactionNoInputLayout.setErrorEnabled(true);
                transactionNoInputLayout.setError("Voucher No. already exist.");
                transactionNoView.requestFocus();
                return false;
            } else {
                transactionNoInputLayout.setErrorEnabled(false);
            }
        } else {
            transactionNoInputLayout.setErrorEnabled(false);
        }

        boolean isVouchType = true;
        boolean isCostCenterValid = true;
        if (DataEntrySetting.allowVoucherType(companyObject)) {
            isVouchType = voucherType.isSelectedItemValid();
        }
        if (DataEntrySetting.isCostCenterEnabled(companyObject) && Utils.isNotEmpty(costCenterListView.getText())) {
            isCostCenterValid = costCenterListView.isSelectedItemValid();
        }
        return ledgerNameTxt.isSelectedItemValid() && isVouchType && bankNameTxt.isSelectedItemValid() && Utils.isNotEmpty(dateText.getText().toString()) && Utils.isNotEmpty(totalAmountView.getText().toString()) && paymentModeType.isSelectedItemValid() && totalAmount != 0.0 && isReceiptValid && isCostCenterValid;
    }

    /**
     * Resolves the type to a stored voucher type name, first by name and then by reserved name. It
     * returns null when neither lookup finds one.
     */
    private String getCustomTypeName() {
        VoucherType voucherType = VoucherTypeDao.getVoucherTypeByName(realm, type);
        String customType = null;
        if (voucherType != null) {
            customType = voucherType.realmGet$name();
        } else {
            voucherType = VoucherTypeDao.getVoucherTypeByReservedName(realm, type);
            if (voucherType != null) {
                customType = voucherType.realmGet$name();
            }
        }
        return customType;
    }

    /**
     * Rounds the amount by the company digit setting before validating. A valid entry with bills
     * changed after the amount was edited asks for confirmation first. An invalid one reports only
     * the first failing field, in the same order that isValid checks them.
     */
    @OnClick(R.id.save)
    public void createUpdateTransaction() {
        if (Utils.isNotEmpty(totalAmountView.getText().toString())) {
            totalAmount = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, totalAmount);
        }
        if (isValid()) {
            if (isDirty && Utils.isNotEmpty(billEntryList)) {
                showSaveBillEntryDialog();
            } else {
                saveTransaction();
            }
        } else {
            if (!ledgerNameTxt.isSelectedItemValid()) {
                ledgerNameTxt.setErrorMessage("Please select Ledger");
                ledgerNameTxt.requestFocus();
            } else if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.setErrorMessage("Please select Voucher type");
                voucherType.requestFocus();
            } else if (!bankNameTxt.isSelectedItemValid()) {
                bankNameTxt.setErrorMessage("Please select Bank Name");
                bankNameTxt.requestFocus();
            } else if (!Utils.isNotEmpty(dateText.getText().toString())) {
                dateInputLayout.setErrorEnabled(true);
                dateInputLayout.setError("Please select date");
                dateText.requestFocus();
            } else if (!Utils.isNotEmpty(totalAmountView.getText().toString())) {
                Toast.makeText(context, "Please select amount", Toast.LENGTH_LONG).show();
            } else if (transactionEntry.mode == null || "Select Mode".equalsIgnoreCase(transactionEntry.mode)) {
                Toast.makeText(context, "Please select mode of transaction", Toast.LENGTH_LONG).show();
            } else if (totalAmount == 0.0) {
                Toast.makeText(context, "Amount should be greater than 0", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Copies the form into transactionEntry and fills derived fields: custom type, instrument,
     * Open status, rounded total, party and bank master ids, audit fields, narration suffix, On
     * Account remainder and state fields. It then looks the id up and inserts only when the lookup
     * reports ERROR.
     */
    private void saveTransaction() {
        transactionEntry.type = type;
        // A picked voucher type is used and remembered in customType. Otherwise the type's stored
        // name from getCustomTypeName is used, which may be null.
        if (voucherTypeSetting && voucherType.isSelectedItemValid()) {
            customType = voucherType.getText();
            transactionEntry.customType = customType;
        } else {
            transactionEntry.customType = getCustomTypeName();
        }
        transactionEntry.partyId = ledgerNameTxt.getText();
        transactionEntry.bankName = bankNameTxt.getText();
        transactionEntry.customId = transactionNoView.getText().toString();
        transactionEntry.date = transactionDate;
        // Don't add the instrument details to transaction if we don't have have data
        if (Utils.isNotEmpty(instNoTextView.getText().toString()) || instrumentDate > 0) {
            // Added instrument details
            transactionEntry.bankAllocation = new BankAllocation();
            // A new allocation is attached each time a number or date exists. With only a number
            // typed, the date stays 0, which the share texts treat as no date.
            transactionEntry.bankAllocation.realmSet$instrumentDate(instrumentDate);
            transactionEntry.bankAllocation.realmSet$instrumentNumber(instNoTextView.getText().toString());
        }
        if (!Utils.isNotEmpty(transactionEntry.status)) {
            transactionEntry.status = "Open";
        }
        transactionEntry.total = Utils.roundOffDataEntryDigitsAsPerSetting(context, nf, totalAmount);
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = transactionEntry.partyId;
        Customer customerObject = CustomerDao.getByName(realm, searchRequest);
        if (customerObject != null) {
            if (customerObject.realmGet$contact() != null && Utils.isNotEmpty(customerObject.realmGet$contact().realmGet$addressList())) {
                transactionEntry.partyAddress = customerObject.realmGet$contact().getAddressInString();
            }
            // The party's masterId is preferred, with its local _id as the fallback. The bank
            // ledger below follows the same rule.
            if (Utils.isNotEmpty(customerObject.realmGet$masterId())) {
                transactionEntry.partyMasterId = customerObject.realmGet$masterId();
            } else if (Utils.isNotEmpty(customerObject.realmGet$_id())) {
                transactionEntry.partyMasterId = customerObject.realmGet$_id();
            }
        }
        transactionEntry.costCenterName = costCenterListView.getText();
        //Set bank details
        searchRequest.partyId = transactionEntry.bankName;
        Customer bankLedger = CustomerDao.getByName(realm, searchRequest);
        if (bankLedger != null) {
            if (Utils.isNotEmpty(bankLedger.realmGet$masterId())) {
                transactionEntry.bankMasterId = bankLedger.realmGet$masterId();
            } else if (Utils.isNotEmpty(bankLedger.realmGet$_id())) {
                transactionEntry.bankMasterId = bankLedger.realmGet$_id();
            }
        }
        // New entries record company, user, creation time and isMailSent false, but only when a
        // current user exists. Updates record only updatedAt.
        if ("transaction_add".equalsIgnoreCase(operation)) {
            if (currentUser != null) {
                transactionEntry.companyId = companyObject.realmGet$companyId();
                transactionEntry.userId = currentUser.id;
                transactionEntry.userName = currentUser.userName;
                transactionEntry.createdAt = new DateTime().getMillis();
                transactionEntry.isMailSent = false;
            }
        } else if ("transaction_update".equalsIgnoreCase(operation)) {
            transactionEntry.updatedAt = new DateTime().getMillis();
        }
        transactionEntry.narration = narrationInputLayout.getText().toString();
        // When the company setting asks for it, the creator's name is appended after a blank line.
        // Paid advance becomes Paid advance\n\nCreated by followed by the user name.
        if (companyObject != null && companyObject.realmGet$companySettings() != null && companyObject.realmGet$companySettings().realmGet$addUserNameInNarration()) {
            if (Utils.isNotEmpty(transactionEntry.narration)) {
                transactionEntry.narration = transactionEntry.narration + "\n\n";
            }
            if (currentUser != null && Utils.isNotEmpty(currentUser.userName)) {
                transactionEntry.narration = transactionEntry.narration + "Created by " + currentUser.userName;
            }
        }
        // Any amount not covered by bills becomes an On Account bill, and the existing bills are
        // relabelled Agst Ref. With total 1000 and bills of 300 and 200, a 500 On Account entry is
        // added.
        if (totalAmount - enterBilledAmount > 0.0) {
            if (Utils.isNotEmpty(transactionEntry.billEntries)) {
                for (BillEntry billEntry : transactionEntry.billEntries) {
                    if (Utils.isNotEmpty(billEntry)) {
                        billEntry.realmSet$billType("Agst Ref");
                    }
                }
            }
            BillEntry billEntryObj = new BillEntry();
            billEntryObj.realmSet$billType("On Account");
            billEntryObj.realmSet$amount(totalAmount - enterBilledAmount);
            if (transactionEntry.billEntries == null) {
                transactionEntry.billEntries = new RealmList<>();
            }
            transactionEntry.billEntries.add(billEntryObj);
        }
        // Party state and place of supply both take the party contact's state.
        if (customerObject != null && customerObject.realmGet$contact() != null) {
            transactionEntry.partyStateName = customerObject.realmGet$contact().realmGet$state();
            transactionEntry.placeOfSupply = customerObject.realmGet$contact().realmGet$state();
        }
        if (companyObject != null) {
            transactionEntry.companyGstIn = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            transactionEntry.companyGstState = companyObject.realmGet$state();
        }
        // The id lookup reporting ERROR is what triggers insertion, so an entry that already
        // exists under this id is not inserted again here.
        presenter.getEntry(transactionEntry._id).observe(this, res -> {
            if (res.getStatus() == Status.ERROR) {
                createTransactionEntry();
            }
        });
    }

    /**
     * This method will return the transactionType custom title list including the custom transactionType list, custom parent list and default transactionType name..
     */
    public void formatVoucherTypeList() {
        // The first option is customType, else the entry's stored customType, else the stored name
        // for the type, else the raw type. Voucher types whose parent is the type follow, without
        // duplicates, so the picker can offer sub-types.
        List<String> customTypeList = new ArrayList<>();
        if (Utils.isNotEmpty(customType)) {
            customTypeList.add(customType);
        } else if (Utils.isNotEmpty(transactionEntry.customType)) {
            customTypeList.add(transactionEntry.customType);
        } else {
            String customTypeName = getCustomTypeName();
            if (Utils.isNotEmpty(customTypeName)) {
                customTypeList.add(customTypeName);
            } else {
                customTypeList.add(type);
            }
        }
        List<String> parentList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList(type));
        if (Utils.isNotEmpty(parentList)) {
            for (String parent : parentList) {
                if (!customTypeList.contains(parent)) {
                    customTypeList.add(parent);
                }
            }
        }
        voucherTypeList = customTypeList;
    }

    /**
     * Runs on every change of the customer query. It rebuilds the cached names and the ledger
     * suggestions, and flags the entry's party when it is not among the permitted names. An empty
     * result leaves the previous adapter in place.
     */
    @Override
    public void onChange(RealmResults<Customer> element) {
        if (customerNames == null) {
            customerNames = new ArrayList<>();
        }
        customerNames.clear();
        if (Utils.isNotEmpty(element)) {
            ArrayList<AutoCompleteItemDetail> itemDetailArrayList = new ArrayList<>();
            for (Customer customerObject : element) {
                if (customerObject != null) {
                    itemDetailArrayList.add(setLedgerData(customerObject));
                    customerNames.add(customerObject.realmGet$name());
                }
            }
            if (transactionEntry != null && Utils.isNotEmpty(customerNames)) {
                String partyId = transactionEntry.partyId;
                if (Utils.isNotEmpty(partyId) && !customerNames.contains(partyId)) {
                    ledgerNameTxt.setErrorMessage("Select a valid customer from the list");
                    ledgerNameTxt.requestFocus();
                }
            }
            ledgerNameTxt.setAdapter(itemDetailArrayList, -1);
            ledgerNameTxt.setItemClickListener(this);
        }
    }

    /**
     * Releases the Realm opened in onCreate. Nothing may touch realm or the live results after
     * this.
     */
    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * While saving, back does nothing. Otherwise back leaves directly, or asks for confirmation
     * when allowBackPress is false.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is blocked while the entry is being saved
        if (!isSavingEntry) {
            if (allowBackPress) {
                super.onBackPressed();
                finishActivity();
            } else {
                askConfirmation();
            }
        }
    }

    private void finishActivity() {
        finish();
    }

    /**
     * Shared presenter, set in onCreate and recreated in actionOnMailSuccessOrFailure if missing.
     */
    private TransactionEntryPresenter presenter = null;

    /**
     * Logs a save event, then inserts. SUCCESS and ERROR lead to the same next step: when online,
     * show progress, hide save and upload; when offline, go straight to the share sheet.
     */
    private void createTransactionEntry() {
        Utils.logClevertapEntrySaveEvent(type, transactionEntry.total, Utils.getStringFromEditText(narrationInputLayout));
        presenter.insertEntry(transactionEntry).observe(this, res -> {
            switch (res.getStatus()) {
                case SUCCESS:
                case ERROR:
                    if (NetworkUtils.isNetworkConnected(context)) {
                        showProgressBar();
                        btnSave.setVisibility(View.GONE);
                        actionOnMailSuccessOrFailure();
                    } else {
                        showShareBottomSheet();
                    }
                    break;
                case LOADING:
                default:
                    break;
            }
        });
    }

    /**
     * Re-reads the stored entry so the upload sends what was saved. A transaction_delete operation
     * flags the entry deleted inside a Realm write before upload. A read error closes the screen
     * with RESULT_OK instead of uploading.
     */
    private void actionOnMailSuccessOrFailure() {
        String companyId = companyObject.realmGet$companyId();
        if (presenter == null) {
            presenter = new TransactionEntryPresenter(context, companyId);
        }
        presenter.getEntry(transactionEntry._id).observe(this, res -> {
            switch (res.getStatus()) {
                case SUCCESS:
                    TransactionEntry entry = res.getData();
                    if ("transaction_update".equalsIgnoreCase(operation)) {
                        Toast.makeText(context, type + " Updated Successfully", Toast.LENGTH_LONG).show();
                    } else if ("transaction_delete".equalsIgnoreCase(operation)) {
                        if (entry != null) {
                            realm.beginTransaction();
                            entry.isDeleted = true;
                            realm.commitTransaction();
                        }
                    }
                    TransactionEntryRequest request = new TransactionEntryRequest();
                    request.companyId = companyId;
                    request.entries = Collections.singletonList(entry);
                    request.isMerchantPaymentV3 = isMerchantV3Payment;
                    elveZaServiceV2.uploadTransactionEntries(companyObject.realmGet$subscriptionId(), request, CreateTransactionActivity.this);
                    break;
                case ERROR:
                    closeProgressAndFinish();
                case LOADING:
                default:
                    break;
            }
        });
    }

    /**
     * update mode leaves without asking. Otherwise a dialog offers Discard, which re-enables back
     * and retries it, or Save, which runs the full validation and save.
     */
    private void askConfirmation() {
        if ("transaction_update".equalsIgnoreCase(operation)) {
            finish();
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            if ("transaction_add".equalsIgnoreCase(operation)) {
                alert.setMessage("You have created a transaction entry. Do you want to save?");
            }

            alert.setTitle("Confirmation")

                    .setNegativeButton("Discard", (dialog, whichButton) -> {
                        if (Utils.isActivityRunning(CreateTransactionActivity.this)) {
                            dialog.dismiss();
                        }
                        allowBackPress = true;
                        onBackPressed();
                    })
                    .setPositiveButton("Save", (dialog, which) -> {
                        if (Utils.isActivityRunning(CreateTransactionActivity.this)) {
                            dialog.dismiss();
                        }
                        createUpdateTransaction();
                    });
            alert.create().show();
        }
    }

    /**
     * The instrument block is hidden first, then shown only when the chosen mode is in the list of
     * all modes minus Cash and Select Mode, with focus on the instrument number. Any other mode
     * clears the instrument date and number so they are not saved.
     */
    private void setModeDetails() {
        instrumentLayout.setVisibility(View.GONE);
        List<String> modeList = TransactionEntry.getTallyTransactionModeList();
        List<String> docModeList = new ArrayList<>(modeList);
        docModeList.remove("Cash");
        docModeList.remove("Select Mode");

        if (Utils.isNotEmpty(transactionEntry.mode)) {
            if (Utils.isNotEmpty(docModeList) && docModeList.contains(transactionEntry.mode)) {
                if (instrumentDate == 0) {
                    instDateTextView.setText("Select Date");
                } else {
                    instDateTextView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(instrumentDate));
                }
                // toggle visibility of Instrument Details view
                instrumentLayout.setVisibility(View.VISIBLE);
                setFocus(instNoTextView);
            } else {
                instrumentDate = 0;
                this.instNoTextView.setText("");
            }
        }
    }

    /**
     * Resolves a voucher type by name and then by reserved name. A null argument uses the current
     * type's stored name.
     */
    private VoucherType getVoucherType(String customVoucherType) {
        if (customVoucherType == null) {
            customVoucherType = getCustomTypeName();
        }
        if (VoucherTypeDao.getVoucherTypeByName(realm, customVoucherType) == null) {
            return VoucherTypeDao.getVoucherTypeByReservedName(realm, customVoucherType);
        } else {
            return VoucherTypeDao.getVoucherTypeByName(realm, customVoucherType);
        }
    }

    /**
     * Sets numbering from the voucher type. preventDuplicates makes the number mandatory. Manual,
     * none, empty or automatic-with-override methods leave it optional and editable. Any other
     * method, or no matching type, locks the field and shows the warning unless the entry already
     * has a visible number.
     */
    private void getNumberingMethod() {
        VoucherType customTypeName = getVoucherType(customType);
        if (customTypeName != null && customTypeName.realmGet$preventDuplicates()) {
            //Prevent duplication is on, in this case uniqueness of voucher number is restriction
            preventDuplicate = true;
            transactionNoInputLayout.setHint(getString(R.string.voucher_number));
            checkAndEnabledVoucherNo(true, "");
        } else if (customTypeName != null && (!Utils.isNotEmpty(customTypeName.realmGet$numberingMethod()) || "manual".equalsIgnoreCase(customTypeName.realmGet$numberingMethod()) || "none".equalsIgnoreCase(customTypeName.realmGet$numberingMethod()) || "Automatic (Manual Override)".equalsIgnoreCase(customTypeName.realmGet$numberingMethod()))) {
            //Numbering Method is MANUAL, NONE or AUTOMATIC (MANUAL OVERRIDE)
            if (preventDuplicate) {
                preventDuplicate = false;
            }
            transactionNoInputLayout.setHint(getString(R.string.voucher_number_optional));
            checkAndEnabledVoucherNo(true, "");
        } else {
            //Numbering Method is AUTOMATIC
            if (preventDuplicate) {
                preventDuplicate = false;
            }
            transactionNoInputLayout.setHint(getString(R.string.voucher_number_optional));
            checkAndEnabledVoucherNo(false, getResources().getString(R.string.voucher_no_warning));
        }
    }

    /*
     * Check the display and enable voucher no. field
     * */
    private void checkAndEnabledVoucherNo(boolean enabled, String warningText) {
        // Clears any stale duplicate or required-number error before the field is reconfigured for
        // the new rules.
        if (transactionNoInputLayout.isErrorEnabled()) {
            transactionNoInputLayout.setErrorEnabled(false);
        }
        // An editable field is cleared for new entries and focused on each call. In update mode
        // the layout is disabled, so a loaded entry cannot be renumbered.
        if (enabled) {
            transactionNoInputLayout.setEnabled(!"transaction_update".equalsIgnoreCase(operation));
            warning.setVisibility(View.GONE);
            if (!"transaction_update".equalsIgnoreCase(operation)) {
                transactionNoView.setText("");
            }
            transactionNoView.requestFocus();
            transactionNoInputLayout.setVisibility(View.VISIBLE);
            transactionNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
        } else {
            // Locked numbering keeps the row visible. The warning and dark background appear only
            // when there is no displayable customId.
            transactionNoInputLayout.setEnabled(false);
            transactionNoInputLayout.setVisibility(View.VISIBLE);
            if (Utils.isNotEmpty(transactionEntry.customId) && !Utils.matchFoundForCustomId(transactionEntry.customId)) {
                transactionNoInputLayout.setBoxBackgroundColor(Color.TRANSPARENT);
                warning.setVisibility(View.GONE);
            } else {
                transactionNoInputLayout.setBoxBackgroundColor(context.getResources().getColor(R.color.black_almost));
                warning.setVisibility(View.VISIBLE);
            }
        }
        // In add mode a locked field is also emptied, so no typed number is saved once numbering
        // becomes automatic.
        if (!transactionNoInputLayout.isEnabled()) {
            if (!"transaction_update".equalsIgnoreCase(operation)) {
                transactionNoView.setText("");
            }
        }
    }

    /**
     * Tapping the instrument block, number or date all open the instrument date picker.
     */
    @OnClick({R.id.instrument_layout, R.id.inst_no_txt, R.id.inst_date_txt})
    public void handleOnInstDateClick() {
        openCalendarDialog(false);
    }

    /**
     * Returns RESULT_OK with action created and closes, whether the flow was an add, update or
     * failed read.
     */
    private void closeProgressAndFinish() {
        hideProgressBar();
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("action", "created");
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Server-returned entries are stored locally before the share sheet opens. An empty or missing
     * response skips storing, and the share sheet opens once the insert stops loading.
     */
    @Override
    public void onUploadTransactionEntriesSuccess(TransactionEntryResponse response) {
        if (response == null) {
            showShareBottomSheet();
            return;
        }
        List<TransactionEntry> entries = response.entries;
        if (!Utils.isNotEmpty(entries)) {
            showShareBottomSheet();
            return;
        }
        presenter.insertEntries(entries).observe(this, res -> {
            if (res.getStatus() != Status.LOADING) {
                showShareBottomSheet();
            }
        });
    }

    /**
     * The entry is already stored locally, so a failed upload still moves on to the share sheet.
     */
    @Override
    public void onUploadTransactionEntriesFailure(String msg) {
        showShareBottomSheet();
    }

    /**
     * Ends the save: hides progress, locks the form, and shows a success sheet. Inside this method
     * transactionEntry names a local StringBuilder, not the field. A Receipt type gives Receipt
     * Created Successfully and Do you want to share the receipt ?; any other type is worded as
     * Payment.
     */
    private void showShareBottomSheet() {
        hideProgressBar();
        setEnabled(false);
        StringBuilder title = new StringBuilder();
        String message;
        StringBuilder currentEntryType = new StringBuilder();
        StringBuilder transactionEntry = new StringBuilder();

        transactionEntry.append("Do you want to share the ");
        if ("Receipt".equalsIgnoreCase(type)) {
            title.append("Receipt");
            String entry = "Receipt";
            currentEntryType.append(entry.toLowerCase());
            transactionEntry.append(currentEntryType).append(" ?");
        } else {
            title.append("Payment");
            String entry = "Payment";
            currentEntryType.append(entry.toLowerCase());
            transactionEntry.append(currentEntryType).append(" ?");
        }
        title.append(" Created Successfully");
        message = transactionEntry.toString();
        // The sheet is skipped if the activity is gone or its state is saved. The form is still
        // locked and progress hidden.
        if (!Utils.isActivityRunning(CreateTransactionActivity.this)) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            return;
        }
        TransactionSuccessfulShareBottomSheet bottomSheet = TransactionSuccessfulShareBottomSheet.getInstance(title.toString(), message);
        bottomSheet.show(fragmentManager, CreateTransactionActivity.class.getSimpleName());
    }


    /**
     * Moves the cursor to the end of any existing text so typing appends.
     */
    private void setFocus(EditText editText) {
        editText.requestFocus();
        if (Utils.isNotEmpty(editText.getText().toString())) {
            editText.setSelection(editText.getText().toString().length());
        }
    }

    /**
     * Builds the PDF or print request for A4. The number is used only when visible and has its
     * slashes removed, so R/12 becomes R12 in the subject and file name. It returns null for any
     * action other than PDF or PRINT.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        String customIdTemp = "";
        if (Utils.isNotEmpty(transactionEntry.customId) && !Utils.matchFoundForCustomId(transactionEntry.customId)) {
            customIdTemp = transactionEntry.customId;
        }
        customIdTemp = customIdTemp.replace("/", "");
        String companyName = companyObject.realmGet$name();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                shareRequest.subject = transactionEntry.type + " " + customIdTemp + " (" + companyName + ")";
                shareRequest.extraText = getExtraText(customIdTemp);
                shareRequest.fileName = getFileName(customIdTemp);
                shareRequest.fileHeader = getHeader();
                shareRequest.elements = getElements();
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
     * Builds the email body. The bill number sentence is added only when a number is available.
     */
    private String getExtraText(String customIdTemp) {
        StringBuilder extraTextLocal = new StringBuilder();
        extraTextLocal.append("Dear Sir/Madam,\n\nPlease find the attached ");
        extraTextLocal.append(transactionEntry.type);
        if (Utils.isNotEmpty(customIdTemp)) {
            extraTextLocal.append(" of bill no: ").append(customIdTemp).append(" for your reference.");
        }
        extraTextLocal.append(" Please let me know if you need further details.");
        return extraTextLocal.toString();
    }

    /**
     * Names the file party-number-date.pdf, for example PartyA-R12- followed by the date and .pdf.
     * A null party uses the type, or TransactionFile when the type is empty.
     */
    private String getFileName(String customIdTemp) {
        String fileNameLocal = transactionEntry.partyId;
        if (fileNameLocal == null) {
            if (Utils.isNotEmpty(transactionEntry.type)) {
                fileNameLocal = transactionEntry.type;
            } else {
                fileNameLocal = "TransactionFile";
            }
        }
        fileNameLocal += "-" + customIdTemp + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(transactionEntry.date) + ".pdf";
        return fileNameLocal;
    }

    /**
     * Company details from CompanyObject.getCompanyData, followed by the type and Voucher on a new
     * line.
     */
    private String getHeader() {
        return CompanyObject.getCompanyData(realm, companyObject, null) + "\n" + transactionEntry.type + " Voucher ";
    }

    /**
     * Lays out the number and date table, a spacer and the body. Any exception is printed and
     * yields null elements rather than a partial array.
     */
    private Element[] getElements() {
        Element[] elements = null;
        try {
            Element dateNumberTable = setDateNumberHeader();
            Element space = getSpace();
            Element body = setPdfBody();
            elements = new Element[]{dateNumberTable, space, body};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return elements;
    }

    /**
     * Uses the party contact's email when one exists, otherwise null.
     */
    private String getExtraEmail() {
        String extraEmail = null;
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = transactionEntry.partyId;
        Customer customerObject = CustomerDao.getByName(realm, searchRequest);
        if (customerObject != null) {
            if (customerObject.realmGet$contact() != null && Utils.isNotEmpty(customerObject.realmGet$contact().realmGet$email())) {
                extraEmail = customerObject.realmGet$contact().realmGet$email();
            }
        }
        return extraEmail;
    }

    /**
     * One six-column row with relative widths 10,15,20,20,15,20: label No., the visible number or
     * blank, a blank cell spanning two columns, label Dated and the date. The two-column span
     * makes six cells fill exactly one row.
     */
    private Element setDateNumberHeader() throws DocumentException {
        PdfPTable headerTable = new PdfPTable(6);
        headerTable.setWidthPercentage(100);
        int[] baseHeaders = new int[]{10, 15, 20, 20, 15, 20};
        headerTable.setWidths(baseHeaders);
        headerTable.setPaddingTop(20);
        PdfPCell cell;
        cell = ShareUtils.addCell("No.  : ", true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 5, 0, 0);
        ShareUtils.setNilBorder(cell, true, true, true, true);
        headerTable.addCell(cell);
        String customIdTemp = "";
        if (Utils.isNotEmpty(transactionEntry.customId) && !Utils.matchFoundForCustomId(transactionEntry.customId))
            customIdTemp = transactionEntry.customId;


        cell = ShareUtils.addCell(customIdTemp, true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 5, 0, 0);
        ShareUtils.setNilBorder(cell, true, true, true, true);
        headerTable.addCell(cell);

        cell = ShareUtils.addCell("", false, 2, Element.ALIGN_CENTER, 0, 5, 0, 0);
        ShareUtils.setNilBorder(cell, true, true, true, true);
        cell.setColspan(2);
        headerTable.addCell(cell);

        cell = ShareUtils.addCell("Dated  : ", true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 5, 0, 0);
        ShareUtils.setNilBorder(cell, true, true, true, true);
        headerTable.addCell(cell);

        cell = ShareUtils.addCell(DateTimeUtils.formatDateTimeInDDMMMYYFormat(transactionEntry.date), true, Element.ALIGN_CENTER, Element.ALIGN_CENTER, 0, 5, 0, 0);
        ShareUtils.setNilBorder(cell, true, true, true, true);
        headerTable.addCell(cell);
        return headerTable;
    }

    /**
     * Two blank lines centred between the header table and the body.
     */
    private Paragraph getSpace() {
        Paragraph paragraph = new Paragraph("\n\n");
        paragraph.setAlignment(Element.ALIGN_CENTER);
        return paragraph;
    }

    /**
     * Two-column body at 70/30 width. Every left cell is paired with a right cell so rows stay
     * aligned: Particulars/Amount, Account/blank, party/total, each bill/blank, spacer rows,
     * Through and bank rows, bank details, optional narration, amount in words, the total, and the
     * signature row.
     */
    private Element setPdfBody() throws DocumentException {
        PdfPTable mainTable = new PdfPTable(2);
        mainTable.setWidthPercentage(100);
        int[] bodyHeaders = new int[]{70, 30};
        mainTable.setWidths(bodyHeaders);
        mainTable.setPaddingTop(10);

        PdfPCell pdfCell;
        pdfCell = ShareUtils.addCell("Particulars", true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 10, 0, 0);
        ShareUtils.setNilBorder(pdfCell, false, true, false, false);
        mainTable.addCell(pdfCell);

        pdfCell = ShareUtils.addCell("Amount", true, 2, Element.ALIGN_CENTER, 5, 0, 0, 0);
        ShareUtils.setNilBorder(pdfCell, true, false, false, false);
        mainTable.addCell(pdfCell);

        pdfCell = ShareUtils.addCell("Account :", true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 0, 0);
        ShareUtils.setNilBorder(pdfCell, false, true, true, true);
        mainTable.addCell(pdfCell);
        // blank cell
        mainTable.addCell(addBlankCell(false));

        pdfCell = ShareUtils.addCell(transactionEntry.partyId, true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 10, 0, 0);
        ShareUtils.setNilBorder(pdfCell, false, true, true, true);
        mainTable.addCell(pdfCell);

        pdfCell = ShareUtils.addCell(Utils.formatCommaSeparatedDecimalNumber(context, transactionEntry.total, false), true, 2, Element.ALIGN_CENTER, 5, 0, 0, 0);
        ShareUtils.setNilBorder(pdfCell, true, false, true, true);
        mainTable.addCell(pdfCell);
        // Each bill line reads type, number and amount, such as Agst Ref R5 500.00, indented on
        // the left with a blank right cell. The formatted amount depends on the formatting helper.
        if (Utils.isNotEmpty(transactionEntry.billEntries)) {
            for (BillEntry billList : transactionEntry.billEntries) {
                if (Utils.isNotEmpty(billList)) {
                    String bill = "";
                    if (Utils.isNotEmpty(billList.realmGet$billType())) {
                        bill = bill + billList.realmGet$billType() + " ";
                    }
                    if (Utils.isNotEmpty(billList.realmGet$customId())) {
                        bill = bill + billList.realmGet$customId() + "  ";
                    }

                    Phrase phrase = ShareUtils.getTextFontPhrase(bill + Utils.formatCommaSeparatedDecimalNumber(context, billList.realmGet$amount(), false));
                    pdfCell = new PdfPCell(phrase);
                    pdfCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    pdfCell.setVerticalAlignment(Element.ALIGN_CENTER);
                    pdfCell.setPaddingLeft(15);
                    pdfCell.setBorderWidthLeft(0);
                    pdfCell.setBorderWidthTop(0);
                    pdfCell.setBorderWidthBottom(0);
                    mainTable.addCell(pdfCell);
                    mainTable.addCell(addBlankCell(false));
                }
            }
        }
        mainTable.addCell(addBlankCell(true));
        mainTable.addCell(addBlankCell(false));
        mainTable.addCell(addBlankCell(true));
        mainTable.addCell(addBlankCell(false));

        pdfCell = ShareUtils.addCell("Through :", true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 0, 0);
        ShareUtils.setNilBorder(pdfCell, false, true, true, true);
        mainTable.addCell(pdfCell);

        // setting blank cell
        mainTable.addCell(addBlankCell(false));

        // setting bank Name
        pdfCell = ShareUtils.addCell(Utils.isNotEmpty(bankNameTxt.getText()) ? bankNameTxt.getText() : "", true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 10, 0, 0, 0);
        ShareUtils.setNilBorder(pdfCell, false, true, true, true);
        mainTable.addCell(pdfCell);

        // setting blank cell
        mainTable.addCell(addBlankCell(false));

        pdfCell = ShareUtils.addCell("Bank Transaction Details:", true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 10, 0, 0, 0);
        ShareUtils.setNilBorder(pdfCell, false, true, true, true);
        mainTable.addCell(pdfCell);

        // setting blank cell
        mainTable.addCell(addBlankCell(false));

        // Bank Info
        String bankInfo = "";
        // Bank info is the mode, followed by the instrument number and date when present,
        // separated by wide spaces. With no mode it stays empty even if an instrument exists.
        if (Utils.isNotEmpty(transactionEntry.mode)) {
            bankInfo = transactionEntry.mode;
            if (transactionEntry.bankAllocation != null) {
                String instNo = transactionEntry.bankAllocation.realmGet$instrumentNumber();
                if (Utils.isNotEmpty(instNo)) {
                    bankInfo = bankInfo + "     " + instNo;
                }
                long instDate = transactionEntry.bankAllocation.realmGet$instrumentDate();
                if (instDate > 0) {
                    bankInfo = bankInfo + "     " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(instDate);
                }
            }
        }

        pdfCell = ShareUtils.addCell(bankInfo, true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 10, 0, 0, 0);
        ShareUtils.setNilBorder(pdfCell, false, true, true, true);
        mainTable.addCell(pdfCell);

        // The first blank closes the bank-info row. The narration then gets its own spacer row and
        // label row, and its value row is closed by the blank after this block.
        if (Utils.isNotEmpty(transactionEntry.narration)) {
            // setting blank cell
            mainTable.addCell(addBlankCell(false));
            mainTable.addCell(addBlankCell(true));
            mainTable.addCell(addBlankCell(false));

            pdfCell = ShareUtils.addCell("On Account of :", true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 0, 0);
            ShareUtils.setNilBorder(pdfCell, false, true, true, true);
            mainTable.addCell(pdfCell);

            // setting blank cell
            mainTable.addCell(addBlankCell(false));

            pdfCell = ShareUtils.addCell(transactionEntry.narration, true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 10, 0, 0);
            ShareUtils.setNilBorder(pdfCell, false, true, true, true);
            mainTable.addCell(pdfCell);
        }
        // setting blank cell
        mainTable.addCell(addBlankCell(false));
        // When there is no narration, the blank just before this line closes the bank-info row
        // instead. The pairs that follow add two empty spacer rows.
        mainTable.addCell(addBlankCell(true));
        mainTable.addCell(addBlankCell(false));
        mainTable.addCell(addBlankCell(true));
        mainTable.addCell(addBlankCell(false));

        pdfCell = ShareUtils.addCell("Amount (in words) :", true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 0, 0);
        ShareUtils.setNilBorder(pdfCell, false, true, true, true);
        mainTable.addCell(pdfCell);

        // setting blank cell
        mainTable.addCell(addBlankCell(false));

        // Writes the total in words from AmountInWordsHelper in the left column, then a blank
        // right cell and a blank left cell so the figure lands in the right column.
        pdfCell = ShareUtils.addCell(AmountInWordsHelper.INSTANCE.convert(context, transactionEntry.total), true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 10, 0, 0, 0);
        ShareUtils.setNilBorder(pdfCell, false, true, true, true);
        mainTable.addCell(pdfCell);

        // setting blank cell
        mainTable.addCell(addBlankCell(false));
        mainTable.addCell(addBlankCell(true));

        pdfCell = ShareUtils.addCell(Utils.formatCommaSeparatedDecimalNumber(context, transactionEntry.total, false), true, 2, Element.ALIGN_CENTER, 5, 0, 0, 0);
        ShareUtils.setNilBorder(pdfCell, true, false, false, false);
        mainTable.addCell(pdfCell);

        // Payments add a receiver signature label on the left. Other types leave that cell as a
        // single space.
        String sign = "Payment".equalsIgnoreCase(transactionEntry.type) ? "Receiver's Signature" : " ";

        pdfCell = ShareUtils.addCell(sign, true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 40, 0);
        ShareUtils.setNilBorder(pdfCell, true, true, true, true);
        mainTable.addCell(pdfCell);

        pdfCell = ShareUtils.addCell("Authorized Signatory", true, Element.ALIGN_LEFT, Element.ALIGN_CENTER, 0, 0, 40, 0);
        ShareUtils.setNilBorder(pdfCell, true, true, true, true);
        mainTable.addCell(pdfCell);
        return mainTable;
    }

    /**
     * Spacer cell containing a single space, using right alignment (iText value 2) like the amount
     * cells. The left variant drops its left border and the right variant its right border; both
     * drop top and bottom, so only the divider between the columns remains.
     */
    private PdfPCell addBlankCell(boolean isLeftCell) {
        PdfPCell pdfCell = new PdfPCell(new Phrase(" "));
        pdfCell.setHorizontalAlignment(2);
        pdfCell.setVerticalAlignment(Element.ALIGN_CENTER);
        pdfCell.setPaddingRight(5);
        if (isLeftCell) {
            pdfCell.setBorderWidthLeft(0);
        } else {
            pdfCell.setBorderWidthRight(0);
        }
        pdfCell.setBorderWidthTop(0);
        pdfCell.setBorderWidthBottom(0);
        return pdfCell;
    }

    /**
     * Company voucher-type setting captured in setupTransactionView. saveTransaction reads it to
     * decide whether the picker's value becomes customType.
     */
    private boolean voucherTypeSetting;

    /**
     * Text share: subject is the type, the body comes from formatShareBillData, and the party's
     * email and phone numbers are attached.
     */
    private ShareRequest shareData() {
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = transactionEntry.type;
        shareRequest.extraText = formatShareBillData();
        shareRequest.extraEmail = getExtraEmail();
        shareRequest.numbers = Customer.getPhoneNumbers(transactionEntry.partyId, realm);
        return shareRequest;
    }

    /**
     * Plain-text summary of bill number, date, party, an optional No. line, bank with mode and
     * instrument details, and gross total. A bank with mode UPI and instrument 77 adds Through :
     * bank | Mode: UPI | Instrument No.: 77.
     */
    private String formatShareBillData() {
        String customIdTemp = "";
        if (Utils.isNotEmpty(transactionEntry.customId) && !Utils.matchFoundForCustomId(transactionEntry.customId)) {
            customIdTemp = transactionEntry.customId;
        }
        StringBuilder data = new StringBuilder(("Bill No: " + customIdTemp + "\nDate: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(transactionEntry.date) + "\nParty name: " + transactionEntry.partyId + "\n\n"));
        if (!Utils.matchFoundForCustomId(customIdTemp)) {
            data.append("No: ").append(customIdTemp).append("\n\n");
        }
        if (Utils.isNotEmpty(bankNameTxt.getText())) {
            data.append("Through : ").append(bankNameTxt.getText());
            String paymentMode = transactionEntry.mode;
            String bankInfo = "";
            if (Utils.isNotEmpty(paymentMode)) {
                bankInfo = " | Mode: " + paymentMode;
                if (transactionEntry.bankAllocation != null) {
                    String instNo = transactionEntry.bankAllocation.realmGet$instrumentNumber();
                    if (Utils.isNotEmpty(instNo)) {
                        bankInfo = bankInfo + " | Instrument No.: " + instNo;
                    }
                    long instDate = transactionEntry.bankAllocation.realmGet$instrumentDate();
                    if (instDate > 0) {
                        bankInfo = bankInfo + " | Instrument Date: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(instDate);
                    }
                }
            }
            data.append(bankInfo);
        }

        data.append("\n\n").append("GROSS TOTAL: ").append(Utils.formatCommaSeparatedDecimalNumber(context, transactionEntry.total)).append("\n\n");

        return data.toString();
    }

    /**
     * Records the print choice and opens the page-size sheet. It returns null because the request
     * is built later, once a size is chosen.
     */
    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(transactionEntry.type, "PRINT");
        sharePrintAction = Constants.PRINT;
        choosePrintOption();
        return null;
    }

    /**
     * Logs the PDF share and returns the A4 request from performShareAction.
     */
    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(transactionEntry.type, "PDF");
        analyticsAttributes.clear();
        Analytics.logEvent("SharePdf", analyticsAttributes);
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    /**
     * Logs the text share and returns the plain-text request.
     */
    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent(transactionEntry.type, "TEXT");
        return shareData();
    }

    /**
     * A4 goes through the general PDF layout. The narrow sizes of 144, 216 and 288 points wide use
     * the thermal layout, which recomputes the 720-point height. Each size sends a request only
     * while the pending action is PRINT.
     */
    private void choosePrintOption() {
        //Print fragment
        if (Utils.isActivityRunning(CreateTransactionActivity.this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                ListPrintSizeBottomSheetFragment dialogFragment = ListPrintSizeBottomSheetFragment.getInstance();
                dialogFragment.setListener(new ListPrintSizeBottomSheetFragment.PrintSizeListener() {
                    @Override
                    public void a4SizePrint() {
                        pageSize = new Rectangle(PageSize.A4);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareAction());
                        }
                        Analytics.logPrintEvent(transactionEntry.type, "A4");
                    }

                    @Override
                    public void twoInchSizePrint() {
                        pageSize = new Rectangle(144, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                        }
                        Analytics.logPrintEvent(transactionEntry.type, "2Inch");
                    }

                    @Override
                    public void threeInchSizePrint() {
                        pageSize = new Rectangle(216, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                        }
                        Analytics.logPrintEvent(transactionEntry.type, "3Inch");
                    }

                    @Override
                    public void fourInchSizePrint() {
                        pageSize = new Rectangle(288, 720);
                        if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                            dialogFrag.printPdfForAsync(performShareActionForBTPrinter());
                        }
                        Analytics.logPrintEvent(transactionEntry.type, "4Inch");
                    }
                });

                dialogFragment.show(fragmentManager, ListPrintSizeBottomSheetFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Builds a thermal print request whose page height fits the content. A 216-point page leaves a
     * content width of 216 - 32 = 184 after 16 points each side. The table height plus extra and
     * newline heights becomes the new page height, with the width kept.
     */
    private ShareRequest performShareActionForBTPrinter() {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                String customIdTemp = "";
                if (Utils.isNotEmpty(transactionEntry.customId) && !Utils.matchFoundForCustomId(transactionEntry.customId)) {
                    customIdTemp = transactionEntry.customId;
                }
                customIdTemp = customIdTemp.replace("/", "");
                boolean paymentTransaction = "Payment".equalsIgnoreCase(transactionEntry.type);
                List<PrintTransactionPaymentDetails> printTransactionPaymentDetailsList = new ArrayList<>();

                // A single payment line is added when a bank allocation exists, carrying mode,
                // number and date. Null bills are skipped.
                if (transactionEntry.bankAllocation != null) {
                    BankAllocation bankAllocation = transactionEntry.bankAllocation;
                    printTransactionPaymentDetailsList.add(new PrintTransactionPaymentDetails(transactionEntry.mode, bankAllocation.realmGet$instrumentNumber(), bankAllocation.realmGet$instrumentDate()));
                }

                List<PrintTransactionBill> printTransactionBillList = new ArrayList<>();
                if (Utils.isNotEmpty(transactionEntry.billEntries)) {
                    for (BillEntry billEntry : transactionEntry.billEntries) {
                        if (billEntry != null) {
                            printTransactionBillList.add(new PrintTransactionBill(billEntry.realmGet$billType(), billEntry.realmGet$customId(), billEntry.realmGet$amount()));
                        }
                    }
                }
                float contentWidth = this.pageSize.getWidth() - 16 * 2;
                shareRequest.printFile = true;
                ShareRequest.getThermalPrinterShareRequest(shareRequest);
                shareRequest.fileHeader = getFileHeaderForBTPrinter();
                shareRequest.subject = getSubject(customIdTemp);
                shareRequest.extraText = getExtraText(customIdTemp);
                shareRequest.fileName = getFileName(customIdTemp);

                TableInfo tableInfo = PrintUtilsKt.getElementsForBTPrinter(context, realm, companyObject, transactionEntry.type, paymentTransaction, customIdTemp, transactionEntry.date, printTransactionPaymentDetailsList, transactionEntry.partyId, transactionEntry.total, printTransactionBillList, transactionEntry.narration, contentWidth);
                float pageHeight = tableInfo.getTableHeight() + (Utils.calculateMiscellaneousHeight(context, contentWidth) + Utils.addNewLineHeight(contentWidth));
                // The page size field is replaced with the measured height. Later calls read only
                // its width, which is unchanged.
                pageSize = new Rectangle(this.pageSize.getWidth(), pageHeight);

                shareRequest.elements = tableInfo.getElements().toArray(new Element[0]);
                shareRequest.pageSize = this.pageSize;
                shareRequest.extraEmail = getExtraEmail();
                shareRequest.numbers = null;
            } else {
                return null;
            }
        } else {
            return null;
        }
        return shareRequest;
    }

    /**
     * PAYMENT for a Payment type, RECEIPT for any other type.
     */
    private String getFileHeaderForBTPrinter() {
        return "Payment".equalsIgnoreCase(transactionEntry.type) ? "PAYMENT" : "RECEIPT";
    }

    /**
     * Builds type, number and company name, adding each part only when non-blank. For example:
     * Receipt R12 (company name).
     */
    private String getSubject(String customIdTemp) {
        String companyName = companyObject.realmGet$name();
        String formattedTransactionType = transactionEntry.type;
        if (!customIdTemp.trim().isEmpty()) {
            formattedTransactionType = formattedTransactionType + " " + customIdTemp;
        }
        if (!companyName.trim().isEmpty()) {
            formattedTransactionType = formattedTransactionType + " (" + companyName + ")";
        }
        return formattedTransactionType;
    }

    /**
     * Handles the bill list result and a location retry. The amount is set before billEntryList is
     * replaced, so the amount watcher briefly recomputes with the old bills; showTotalBillAmount
     * at the end recomputes with the new ones.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == ADD_BILL_RESULT_CODE) {
                if (resultCode == RESULT_OK) {
                    ArrayList<BillEntry> entryListObjects = data.getParcelableArrayListExtra("item");
                    if (data.getExtras() != null) {
                        double updatedBillAmount = data.getExtras().getDouble("updateBillAmount");
                        totalAmountView.setText(String.valueOf(updatedBillAmount));
                        double billAmount = data.getExtras().getDouble("totalBillAmount");
                        // The on-account amount shows the returned amount minus the billed total,
                        // such as 1000 - 700 = 300.
                        onAccountAmount.setTextAmount(updatedBillAmount - billAmount);
                    }
                    if (transactionEntry.billEntries == null) {
                        transactionEntry.billEntries = new RealmList<>();
                    }
                    if (billEntryList == null) {
                        billEntryList = new ArrayList<>();
                    }
                    // The local list and the entry's bill list are both cleared and refilled from
                    // the result, sorted by BillEntry.DueDateComparator(false). An empty result
                    // resets the labels and hides the edit button.
                    billEntryList.clear();
                    if (Utils.isNotEmpty(entryListObjects)) {
                        Collections.sort(entryListObjects, new BillEntry.DueDateComparator(false));
                        billEntryList.addAll(entryListObjects);
                        billDescription.setText("Bills (" + entryListObjects.size() + ")");
                        billDescription.setTextAppearance(context, R.style.TextView_LightFont_BoldStyle_Black_Medium);
                        addBillsView.setText("Add More Bills");
                        editBillButton.setVisibility(View.VISIBLE);
                    } else {
                        billDescription.setText("Bills");
                        billDescription.setTextAppearance(context, R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Medium);
                        addBillsView.setText("Bills");
                        editBillButton.setVisibility(View.GONE);
                    }
                    transactionEntry.billEntries.clear();
                    if (Utils.isNotEmpty(entryListObjects)) {
                        transactionEntry.billEntries.addAll(entryListObjects);
                    }
                    entryListAdapter.setResult(transactionEntry.billEntries);
                    netAmountLayout.setVisibility(View.VISIBLE);
                    noBillsText.setVisibility(View.GONE);
                    onAccountBalanceLayout.setVisibility(View.VISIBLE);
                    showTotalBillAmount();
                }
            } else if (requestCode == 444) {
                if (resultCode == RESULT_OK) {
                    getLocation();
                }
            }
        }
    }

    /**
     * Sums the bill amounts into enterBilledAmount and compares that sum with totalAmount. With
     * 1000 and bills of 300 and 200, the on-account amount shows 500. With bills of 1200, the net
     * shows 1200, the amount field gets an error and isReceiptValid becomes false.
     */
    private void showTotalBillAmount() {
        enterBilledAmount = 0;
        isReceiptValid = true;
        double receiptsAmount = totalAmount;
        if (Utils.isNotEmpty(billEntryList)) {
            for (BillEntry billEntry : billEntryList) {
                enterBilledAmount += billEntry.realmGet$amount();
            }
            if (enterBilledAmount > receiptsAmount) {
                totalAmountLabel.setTextAmount(enterBilledAmount);
                onAccountBalanceLayout.setVisibility(View.GONE);
                totalAmountView.setError(type + " amount is less than billed amount");
                isReceiptValid = false;
            } else {
                if (enterBilledAmount < receiptsAmount) {
                    onAccountAmount.setTextAmount(receiptsAmount - enterBilledAmount);
                    onAccountBalanceLayout.setVisibility(View.VISIBLE);
                } else {
                    onAccountBalanceLayout.setVisibility(View.GONE);
                }
                totalAmountLabel.setTextAmount(receiptsAmount);
            }
        } else {
            onAccountAmount.setTextAmount(receiptsAmount);
        }

    }

    /**
     * Explains, before saving, that the unbilled remainder goes on account. With 1000 and 600
     * billed, both the title and the note show 400. Only Save proceeds; touching outside does not
     * dismiss it.
     */
    private void showSaveBillEntryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle("Balanced Amount (" + Utils.formatCommaSeparatedDecimalNumber(context, totalAmount - enterBilledAmount) + ")");
        String reminderNote = "Calculate Amount (" + Utils.formatCommaSeparatedDecimalNumber(context, enterBilledAmount);
        reminderNote += ") is less than the Billed amount (" + Utils.formatCommaSeparatedDecimalNumber(context, totalAmount);
        reminderNote += ") so the remaining amount will be added in your OnAccount balance (" + Utils.formatCommaSeparatedDecimalNumber(context, (totalAmount - enterBilledAmount)) + "). Are you sure want to do this?";

        builder.setMessage(reminderNote);
        builder.setPositiveButton("Save", (dialog, which) -> saveTransaction());
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Resolves the party ledger by the typed name and moves focus to the next empty required
     * picker: voucher type, then cost centre, then bank.
     */
    private void updatePartyLedger() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = ledgerNameTxt.getText();
        partyLedger = CustomerDao.getByName(realm, searchRequest);
        if (partyLedger != null) {
            if (DataEntrySetting.allowVoucherType(companyObject) && !voucherType.isSelectedItemValid()) {
                voucherType.requestFocus();
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                costCenterListView.requestFocus();
            } else {
                bankNameTxt.requestFocus();
            }
        }
    }

    /**
     * A mock location opens the developer settings and hides the user detail view, recording
     * nothing. A real fix stores latitude, longitude and address on the entry and shows them.
     */
    @Override
    public void onGetLocationSuccess(Location location, String address) {
        if (Utils.isMockLocation(location)) {
            Utils.intentToMockLocationSetting(CreateTransactionActivity.this, "You have to disable mock location.(Settings -> Develop Options -> Select nothing in mock location app)");
            elveZaUserDetailView.setVisibility(View.GONE);
        } else {
            initializeEntryLocationIfNull();
            transactionEntry.entryLocation.realmSet$latitude(location.getLatitude());
            transactionEntry.entryLocation.realmSet$longitude(location.getLongitude());
            transactionEntry.entryLocation.realmSet$address(address);
            setUserDetail(address);
            elveZaUserDetailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A 503 error code adds a prompt to connect. Every failure stores the location error text on
     * the entry and shows it.
     */
    @Override
    public void onGetLocationFailed(final int errorCode, final String errorType, final int errorDetailCode) {
        if (HttpURLConnection.HTTP_UNAVAILABLE == errorCode) {
            Toast.makeText(context, "Please connect to internet for fetching Location", Toast.LENGTH_LONG).show();
        }
        initializeEntryLocationIfNull();
        transactionEntry.entryLocation.realmSet$errorWarning(getResources().getString(R.string.location_error));
        setUserDetail(transactionEntry.entryLocation.realmGet$errorWarning());
        elveZaUserDetailView.setVisibility(View.VISIBLE);
    }

    /**
     * Success-sheet share button: logs the event and opens the share dialog for the saved entry.
     */
    @Override
    public void shareClick() {
        Analytics.logEvent("ShareEntry", "Type", type);
        shareOperation();
    }

    /**
     * Success-sheet No thanks: logs the event and closes with RESULT_OK.
     */
    @Override
    public void onDismiss() {
        Analytics.logEvent("NoThanksEntry", "Type", type);
        closeProgressAndFinish();
    }

    /**
     * Request code 55 retries the location fetch. Every other result is forwarded to the share
     * dialog when one exists, since it handles its own permissions.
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
     * Next on the amount field moves to the mode picker. Done on the amount or instrument number
     * hides the keyboard and opens the instrument date picker. Returning false keeps the default
     * handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (v.getId() == R.id.amount) {
                paymentModeType.requestFocus();
            }
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtils.hideKeyboardImplicit(this);
            openCalendarDialog(false);
        }
        return false;
    }

    /**
     * Picking a party while bills exist asks for confirmation first, since bills belong to the old
     * party. Picking a voucher type reruns the option list and numbering. Each pick moves focus
     * onward. The return value is always null.
     */
    @Override
    public AutoCompleteItemDetail onItemSelect(ListAdapter listAdapter, AutoCompleteItemDetail autoCompleteItemDetail, int index) {
        if (listAdapter == ledgerNameTxt.getAdapter() && ledgerNameTxt.isSelectedItemValid()) {
            if (Utils.isNotEmpty(billEntryList)) {
                if (Utils.isActivityRunning(CreateTransactionActivity.this)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!fragmentManager.isStateSaved()) {
                        ElveZaSelectionBottomSheet optionalEntrySettingBottomSheet = ElveZaSelectionBottomSheet.getInstance(getString(R.string.ledger_change_text), getString(R.string.yes).toUpperCase(), getString(R.string.no).toLowerCase());
                        optionalEntrySettingBottomSheet.setListener(this);
                        optionalEntrySettingBottomSheet.show(fragmentManager, CreateTransactionActivity.class.getName());
                    }
                }
            } else {
                updatePartyLedger();
            }
        } else {
            if (DataEntrySetting.allowVoucherType(companyObject) && listAdapter == voucherType.getAdapter() && voucherType.isSelectedItemValid()) {
                customType = voucherType.getText();
                formatVoucherTypeList();
                getNumberingMethod();
                if (DataEntrySetting.isCostCenterEnabled(companyObject) && !costCenterListView.isSelectedItemValid()) {
                    costCenterListView.requestFocus();
                } else {
                    bankNameTxt.requestFocus();
                }
            } else if (DataEntrySetting.isCostCenterEnabled(companyObject) && listAdapter == costCenterListView.getAdapter() && costCenterListView.isSelectedItemValid()) {
                bankNameTxt.requestFocus();
            } else if (listAdapter == bankNameTxt.getAdapter() && bankNameTxt != null && bankNameTxt.isSelectedItemValid()) {
                if (transactionNoView.isEnabled()) {
                    setFocus(transactionNoView);
                } else {
                    setFocus(totalAmountView);
                }
            } else if (listAdapter == paymentModeType.getAdapter() && paymentModeType != null && paymentModeType.isSelectedItemValid()) {
                // A mode picked in update mode is stored and then cleared again, so it never
                // reaches the read-only entry.
                transactionEntry.mode = paymentModeType.getText();
                if (!"transaction_update".equalsIgnoreCase(operation)) {
                    setModeDetails();
                } else {
                    transactionEntry.mode = null;
                }
            }
        }
        return null;
    }

    /**
     * Confirmed party change: clears both bill lists, resets labels, empties the amount and both
     * totals, and then resolves the new party.
     */
    @Override
    public void onPositiveButtonClicked() {
        billEntryList.clear();
        transactionEntry.billEntries.clear();
        billDescription.setText("Bills");
        billDescription.setTextAppearance(context, R.style.TextView_RegularFont_NormalStyle_DarkSecondary_Medium);
        addBillsView.setText("Bills");
        editBillButton.setVisibility(View.GONE);
        netAmountLayout.setVisibility(View.GONE);
        onAccountBalanceLayout.setVisibility(View.GONE);
        entryListAdapter.setResult(null);
        totalAmountView.setText("");
        totalAmount = 0.0;
        enterBilledAmount = 0.0;
        noBillsText.setVisibility(View.GONE);
        updatePartyLedger();
    }

    /**
     * Declined party change: puts the previous ledger name back in the field.
     */
    @Override
    public void onNegativeButtonClicked() {
        if (partyLedger != null && partyLedger.realmGet$name() != null) {
            ledgerNameTxt.setText(partyLedger.realmGet$name());
        }
    }

    private void showProgressBar() {
        // Blocks back navigation until saving finishes
        isSavingEntry = true;
        if (bizProgressBar != null) {
            bizProgressBar.setMessage("Processing transaction. Please wait...");
            bizProgressBar.show();
        }
    }

    /**
     * Re-enables back navigation before hiding the bar.
     */
    private void hideProgressBar() {
        isSavingEntry = false;
        if (bizProgressBar != null) {
            bizProgressBar.hide();
        }
    }

    /**
     * Only admins can change the optional flag here. The change is stored on the entry and logged.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        analyticsAttributes.clear();
        if (isAdmin) {
            transactionEntry.isOptional = isChecked;
            Utils.logOptionalEntriesEvent("OptionalEntry", type, isChecked);
        }
    }

    /**
     * After the settings sheet saves, a new entry takes the updated company default and refreshes
     * the checkbox or message. update mode keeps its stored value.
     */
    @Override
    public void onOptionalEntrySettingUpdate(CompanyObject company) {
        if (company != null && !"transaction_update".equalsIgnoreCase(operation)) {
            transactionEntry.isOptional = DataEntrySetting.allowOptionalEntry(company);
            if (isAdmin) {
                makeOptionalCheckBox.setOnCheckedChangeListener(this);
                makeOptionalCheckBox.setChecked(transactionEntry.isOptional);
                optionalEntryAdmin.setVisibility(View.VISIBLE);
                optionalEntryNonAdmin.setVisibility(View.GONE);
            } else {
                optionalMessage.setText(getString(transactionEntry.isOptional ? R.string.text_optional_entry : R.string.text_regular_entry));
                optionalEntryAdmin.setVisibility(View.GONE);
                optionalEntryNonAdmin.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * CSV is not among the offered options, so no request is built.
     */
    @Override
    public ShareRequest onCsvClicked() {
        return null;
    }
}
