/*
 * Shows one party's outstanding bills as a list that can be sorted and filtered by day range, and
 * shares them as a reminder in text, PDF or CSV form. onCreate reads the party, range and flags
 * from the intent, finds the customer in the current Realm and starts loading. updateAdapter
 * fetches the Outstanding record, getResults turns it into bills, totals and per-range chart
 * buckets, and setResultAndRecalculate pushes them to the adapter and, once per screen, compares
 * them with the ledger closing balance. The displayed list, the selection, the totals, chartMap
 * and includeNonDueBills are shared state that both the screen and every share builder read. Other
 * paths cover auto-reminder settings, calling the customer, opening a bill's source voucher, and a
 * chain of bank and GST sheets before payment collection.
 */
package in.elveza.outstanding_details;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.BillsListActivity;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.JournalDetailActivity;
import in.elveza.activity.LedgerReportActivity;
import in.elveza.activity.TransactionBillDetailActivity;
import in.elveza.activity.TransactionDetailActivity;
import in.elveza.adapter.OutstandingDetailAdapter;
import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.addbank.domain.BankAccountDetailsRequest;
import in.elveza.addbank.domain.CollectNowScreenData;
import in.elveza.addbank.domain.OnBoardingScreen;
import in.elveza.addbank.domain.PaymentRequest;
import in.elveza.addbank.domain.PermissionDeniedData;
import in.elveza.addbank.domain.ScreenData;
import in.elveza.addbank.domain.StatUsingGstScreenData;
import in.elveza.addbank.presentation.AddBankAccountStatusBottomSheet;
import in.elveza.addbank.presentation.BankInfoBottomSheet;
import in.elveza.addbank.presentation.PaymentBankActivity;
import in.elveza.addbank.presentation.PaymentOnBoardingVM;
import in.elveza.addbank.presentation.PermissionDeniedBottomSheet;
import in.elveza.addbank.presentation.selectbankaccount.SelectBankAccountBottomSheet;
import in.elveza.analytics.Analytics;
import in.elveza.ar_scheduler_settings.AutoReminderSchedulerSettingsActivity;
import in.elveza.ar_settings_flow.data.model.LedgerReminderDetail;
import in.elveza.ar_settings_flow.data.model.LedgerResponse;
import in.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowActivity;
import in.elveza.ar_view_add_edit_frequency.ViewAddEditFrequencyActivity;
import in.elveza.async.CalculateOutstandingAsync;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.Constants;
import in.elveza.core.DataManager;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.TransactionDao;
import in.elveza.databinding.ActivityDebtorsCreditorsDetailBinding;
import in.elveza.enums.GstScreenType;
import in.elveza.enums.Status;
import in.elveza.fragment.AssetSharingBottomSheetFragment;
import in.elveza.fragment.AssetSharingMoreOptionsBottomSheetFragment;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.fragment.RemindersSuccessBottomSheet;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.fragment.payments.presenter.PaymentAmountBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.interfaces.GstScreenListener;
import in.elveza.ledger_contacts.data.model.PartyDetail;
import in.elveza.paymentgst.domain.GstMerchant;
import in.elveza.paymentgst.presetntation.ConfirmGstBottomSheet;
import in.elveza.paymentgst.presetntation.EnterGstManuallyBottomSheet;
import in.elveza.paymentgst.presetntation.GstStatusBottomSheet;
import in.elveza.paymentgst.presetntation.VerifyGstBottomSheet;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.BankAccountDetails;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.DayRange;
import in.elveza.pojo.Frequency;
import in.elveza.pojo.MerchantPayment.MerchantPaymentBill;
import in.elveza.pojo.OutstandingContact;
import in.elveza.pojo.OutstandingDetailResult;
import in.elveza.pojo.OutstandingMerchantPayment;
import in.elveza.pojo.OutstandingReminderBill;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.payments.PaymentCollection;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.JournalAccount;
import in.elveza.pojo.realm.Outstanding;
import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.Transaction;
import in.elveza.presenters.AutoReminderPresenter;
import in.elveza.presenters.OutstandingDetailPresenter;
import in.elveza.refactor.core.presentation.NavigationActivity;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.LedgerReminderDetailExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.utils.helpers.ShareHelperKt;
import in.elveza.view.GetPaymentLinkDialog;

import io.realm.Realm;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.Days;

import static in.elveza.pojo.DayRange.RANGE_ALL;
import static in.elveza.pojo.DayRange.RANGE_CUSTOM;
import static in.elveza.utils.ShareUtils.addCell;
import static in.elveza.utils.ShareUtils.addCellForTotal;
import static in.elveza.utils.ShareUtils.getBankDetailsForOutstanding;
import static in.elveza.utils.ShareUtils.getLabelBoldFontLarge;
import static in.elveza.utils.ShareUtils.getTextFontLarge;
import static in.elveza.utils.Utils.toIntArray;
import static java.util.Objects.nonNull;

/**
 * Besides showing the list, the activity is the callback target for several collaborators: the
 * bill adapter's click and long-click events, the sort menu items, the outstanding recalculation,
 * company fetch results, payment-link results, the reminders-success sheet, bank-account selection
 * and the GST sheets. Each of these callbacks lands back on the same instance fields, so they all
 * see and change the same selection, totals and onboarding state.
 */
public class OutstandingDetailActivity extends ActivityBase implements OutstandingDetailAdapter.Listener, MenuItem.OnMenuItemClickListener, CalculateOutstandingAsync.OnOutstandingComplete,
        ElveZaServicev2.GetCompanyCallback, GetPaymentLinkDialog.PaymentCallBack, RemindersSuccessBottomSheet.Listener,
        SelectBankAccountBottomSheet.Callback, GstScreenListener {
    /**
     * Names of the extras that onCreate reads from the launching intent's bundle; callers must put
     * their values under these exact keys for the screen to pick up the party, range and reminder
     * data.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_DETAIL = "detail";
    public static final String KEY_REMINDER = "reminder";
    public static final String KEY_RANGE = "range";
    public static final String KEY_TYPE = "type";
    public static final String KEY_START_DATE = "endDate";
    public static final String KEY_END_DATE = "endDate";
    public static final String KEY_SELECTED_DATE = "selectedDate";
    public static final String KEY_REFERRAL_SCREEN = "key_referral_screen";
    /**
     * Only the presence of this extra matters: onCreate shows the total value view when the intent
     * has it and hides the view otherwise, whatever value it holds.
     */
    public static final String KEY_VALUE = "value";
    public static final String KEY_OPEN_COLLECT_NOW = "key_open_collect_now";
    /**
     * Fragment tags used when showing the bank sheets; updateVerifyBankProgressDialog and
     * dismissSelectBankAccountBottomSheet find the sheets again by these same tags, so a tag
     * change must be made in both places.
     */
    public static final String TAG_ADD_BANK_ACCOUNT_STATUS_BOTTOM_SHEET = "AddBankAccountStatusBottomSheet";
    public static final String TAG_SELECT_BANK_ACCOUNT_BOTTOM_SHEET = "SelectBankAccountBottomSheet";
    /**
     * Request codes for activities and permission prompts started here; onActivityResult and
     * onRequestPermissionsResult switch on the same values, so each code must stay distinct from
     * the others and from the literal 1 and 1001 used for storage permission and the reminder
     * settings flow.
     */
    private final int REQUEST_CODE_ADD_BANK_ACTIVITY = 123;
    private final int REQUEST_CODE_VIEW_ADD_EDIT_FREQUENCY = 4001;
    private final int CODE_CALL_PHONE = 55;
    private final int UPDATE_LEDGERS = 1234;
    private ActivityDebtorsCreditorsDetailBinding binding;
    private OutstandingDetailAdapter adapter;
    private String partyName;
    private String type;
    /**
     * Read from the bundle in onCreate and passed unchanged to the outstanding loader, to
     * BillsListActivity and into the share file name.
     */
    private long endDate;
    /**
     * Defaults to the current time; onCreate overwrites it from the bundle only when the incoming
     * range is the custom one, and the date picker stores the picked day normalised to the start
     * of that day.
     */
    private long selectedCustomDate = System.currentTimeMillis();
    /**
     * Last day-book sync time of the company, shown as the "As of" date for every range except the
     * custom one, which uses selectedCustomDate instead.
     */
    private long asOfDate;
    private String referralScreen;
    private Customer customer;
    private boolean isSundryDebtor;
    /**
     * Boxed, so it is null until getResults resets it to 0.0; it is the full outstanding total for
     * the selected range as reported by the presenter.
     */
    private Double totalAmount;
    private double dueAmount;
    /**
     * Selected day-range filter; the menu listener replaces it and then triggers a reload. Several
     * label builders read range.filterLabel directly, so they expect it to be set.
     */
    private DayRange range;
    /**
     * Passed into the presenter with each load and replaced by the oldest bill the presenter
     * returns; setCustomerDetail formats its date for the oldest-bill row.
     */
    private Bill customerOldestBill;
    private final String TAG = OutstandingDetailActivity.class.getSimpleName();
    /**
     * Bills currently shown, in adapter order; selectMultipleBills indexes into it by adapter
     * position, so it must be refreshed before the adapter whenever the rows change.
     */
    private final List<Bill> resultList = new ArrayList<>();
    /**
     * Every ledger reminder detail from the last successful settings response, kept so the
     * frequency editor receives the whole list alongside the selected party.
     */
    private final List<LedgerReminderDetail> originalLedgerList = new ArrayList<>();
    private MenuItem dueDateDesc;
    private MenuItem amountDesc;
    private MenuItem nameDesc;
    private MenuItem dueDateAsc;
    private MenuItem amountAsc;
    private MenuItem nameAsc;
    private Outstanding outstanding;
    private final DecimalFormat format = new DecimalFormat("##,###.##");
    /**
     * The index of each entry matches the order of cases in onMenuItemClick: even indexes are the
     * descending sort items and odd ones the ascending ones. The default sortMode of 0 matches the
     * due-date-descending item that onCreateOptionsMenu checks first.
     */
    private final int sortModes[] = {0, 1, 2, 3, 4, 5};
    private int sortMode;
    /**
     * Set by the not-due question in shareMenuClicked, or forced false when there is nothing not
     * yet due; every share builder reads it to decide whether to skip not-due bills and which
     * amount to quote.
     */
    private boolean includeNonDueBills = false;
    /**
     * Filled by SuccessFetchPayment; when it is non-empty, getElements adds a pay-now row to the
     * PDF, and FailedFetchPayment clears it.
     */
    private String paymentUrl;
    /**
     * Column choices per share format, keyed by OutstandingSetting.TEXT, PDF and CSV; a format
     * with an empty or missing list produces no bill rows in that format.
     */
    private Map<String, List<String>> shareColumnMap = new HashMap<>();
    /**
     * Insertion order decides which onboarding step redirectToNextFlow runs next: it takes the
     * first key whose value is false, and each finished step is marked true.
     */
    private final Map<String, Boolean> screenStatusMap = new LinkedHashMap<>();
    /**
     * Server data for each onboarding screen, keyed by screen type value; the collect, GST and
     * permission steps each cast their entry to the matching ScreenData subtype.
     */
    private final Map<String, ScreenData> screenDataMap = new HashMap<>();
    /**
     * Outstanding amount per day range; the same instance is cleared and refilled on every load
     * and handed to the adapter for the bar chart and to shareMenuClicked for the not-due check.
     */
    private Map<DayRange, Double> chartMap;
    private boolean isMultiSelect = false;
    private final List<Bill> multiSelectList = new ArrayList<>();
    /**
     * Sum of the sign-adjusted amounts of the selected bills; selectMultipleBills keeps it in step
     * with multiSelectList, and resetSelectionList sets it back to zero.
     */
    private Double multiSelectTotal = 0.0;
    private Realm realm;
    private AutoReminderSettings autoReminderSettings;
    private CompanyObject companyObject;
    /**
     * Makes the closing-balance check run only after the first completed load; after that, loads
     * just hide the progress bar, so a recalculation that reloads the list cannot start another
     * check.
     */
    private boolean isCheckedWithLedgerClosing = false;
    /**
     * Taken from the intent; setResultAndRecalculate opens the collect sheet once after the first
     * load and clears this flag so later reloads do not reopen it.
     */
    private boolean openCollectNow = false;
    /**
     * Taken from the company's migration flag and passed to every customer name lookup and query
     * here, so that all of them agree on which name field identifies the party.
     */
    private boolean useNoiseLessFields = false;
    /**
     * Once true, onBackPressed returns RESULT_OK with the current ledger detail so the caller can
     * refresh its own view.
     */
    private boolean isUpdated = false;
    private boolean showChart = false;
    private boolean isSuperAdmin = false;
    private boolean isPayable = false;
    private String mobile;
    /**
     * Reminder settings of this party; it comes from the intent first and is replaced when the
     * ledger-settings response contains an entry whose name matches the outstanding party.
     */
    private LedgerReminderDetail detail;
    /**
     * False for international subscriptions, where handleInvalidContactView checks only for a
     * missing email and ignores mobile and WhatsApp contacts.
     */
    private boolean isNationalUser = true;
    private List<Transaction> postDatedList;
    /**
     * Runs Realm writes off the UI thread and posts follow-up work back to it;
     * recalculateOutstanding uses it to mark the customer dirty before starting a recalculation.
     */
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this);
    private PaymentOnBoardingVM onBoardingVM;
    /**
     * Label of the row currently chosen in the bill-picker dialog of onItemClicked; it is compared
     * against labels rebuilt the same way to find the voucher to open.
     */
    private String selectedCustomId;

    @Inject
    public CustomViewModelFactory factory;
    @Inject
    public SettingsMigrationManager manager;
    private OutstandingDetailViewModel viewModel;
    private ViewModelProvider viewModelProvider;
    @Inject
    public PaymentViewModelFactory paymentViewModelFactory;

    /**
     * Sets up the screen and starts every data load. Any early exit calls finish and returns
     * before the loaders start, because they all need the company, the Realm and the customer.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debtors_creditors_detail);
        // Injection has to run before the view models are created below, because both view-model
        // factories are injected fields.
        Injector.getComponent().inject(this);
        companyObject = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        // Nothing below can load without a current company or an open Realm, so the user is sent
        // to pick a company and onCreate stops there.
        if (companyObject == null || realm == null) {
            Intent intent = new Intent(context, ChangeCompanyActivity.class);
            intent.putExtra("isFromLogin", false);
            startActivity(intent);
            finish();
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra(KEY_TYPE);
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                endDate = bundle.getLong(KEY_END_DATE);
                partyName = bundle.getString(KEY_NAME);
                detail = bundle.getParcelable(KEY_DETAIL);
                autoReminderSettings = bundle.getParcelable(KEY_REMINDER);
                range = bundle.getParcelable(KEY_RANGE);
                referralScreen = bundle.getString(KEY_REFERRAL_SCREEN);
                openCollectNow = bundle.getBoolean(KEY_OPEN_COLLECT_NOW);
                // The custom date is read only for the custom range; every other range keeps the
                // current-time default.
                if (range != null && DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                    selectedCustomDate = bundle.getLong(KEY_SELECTED_DATE);
                }
            }
            if (intent.hasExtra(KEY_VALUE)) {
                ViewExtensionsKt.visible(binding.txtTransactionValue);
            } else {
                ViewExtensionsKt.gone(binding.txtTransactionValue);
            }
        }
        Toolbar toolbar = binding.toolBarOutstandingDetail.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        ((TextView) toolbar.findViewById(R.id.title)).setText(partyName);
        viewModelProvider = new ViewModelProvider(this, paymentViewModelFactory);
        onBoardingVM = viewModelProvider.get(PaymentOnBoardingVM.class);
        viewModel = new ViewModelProvider(this, factory).get(OutstandingDetailViewModel.class);
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = partyName;
        // The party is found by its display name; without a matching customer every loader below
        // would fail, so the screen closes instead.
        customer = CustomerDao.getByName(realm, searchRequest);
        if (customer == null) {
            finish();
            return;
        }
        // True when the customer's parent group is one of the groups that GroupDao lists under
        // "Sundry Debtors".
        isSundryDebtor = GroupDao.getGroupsByParentList(realm, Collections.singletonList("Sundry Debtors")).contains(customer.realmGet$parentGroup());
        shareColumnMap = OutstandingSetting.getShareColumns(context, companyObject.realmGet$companyId());
        useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
        asOfDate = DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
        // For example, the custom range gives "As of <picked date> | Custom", and any other range
        // gives "As of <last sync date> | <range label>". setResultAndRecalculate rebuilds the
        // same label after each load.
        String dateRangeLabel = DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)
                ? String.format("%s | %s", String.format("As of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate)), "Custom")
                : String.format("%s | %s", String.format("As of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId()))), range.filterLabel);
        binding.txtStartEndDate.setText(dateRangeLabel);
        // isPayable makes getBillAmount flip signs for this screen and turns the main button into
        // a plain share.
        isPayable = "Payable".equalsIgnoreCase(type);
        binding.btnSendReminder.setText(isPayable ? "Share" : "Remind Now");
        isSuperAdmin = User.isSubscriptionAdmin(context, companyObject.realmGet$subscriptionId(), companyObject.realmGet$userEmail());
        isNationalUser = !Utils.isInternationalSubscription(context);
        // Any reminder settings that came in the bundle are replaced here by the company's current
        // settings.
        autoReminderSettings = CompanySetting.getAutoReminderSettings(companyObject);
        // The observers are registered before getAllLedgerReminderSettings starts its request, so
        // its loading and success states reach them. setAdapter must also run before
        // updateAdapter, because the load callbacks write into the adapter.
        observerForDataChanges();
        getAllLedgerReminderSettings();
        setPostDatedData();
        setAdapter();
        updateAdapter();
        setCustomerDetail();
        setReminder();
        getCustomerContact();
        handleCustomerContactViewState();
        setClickListeners();
        logAssetSharingEvent("Screenview", partyName, null);
    }

    /**
     * Sums the party's post-dated transactions, newest first, and shows the post-dated row only
     * when that sum is above zero; a zero or negative sum hides the row and removes its click
     * handler.
     */
    private void setPostDatedData() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.sortBy = "date";
        searchRequest.isAscending = false;
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        searchRequest.partyId = customer.getName(useNoiseLessFields);
        double totalAmount = 0;
        postDatedList = TransactionDao.getPostDatedTransactionsByCustomTypeAndParty(realm, searchRequest);
        if (Utils.isNotEmpty(postDatedList)) {
            for (Transaction transaction : postDatedList) {
                totalAmount += transaction.realmGet$total();
            }
        }
        if (totalAmount > 0) {
            ViewExtensionsKt.visible(binding.layoutParentPostDatedData);
            ViewExtensionsKt.visible(binding.viewSeparatorPostDatedTop);
            binding.layoutParentPostDatedData.setOnClickListener(v -> onPostDatedClick());
            binding.txtValuePostDated.setTextAmount(totalAmount);
        } else {
            ViewExtensionsKt.gone(binding.layoutParentPostDatedData);
            ViewExtensionsKt.gone(binding.viewSeparatorPostDatedTop);
            binding.layoutParentPostDatedData.setOnClickListener(null);
        }

    }

    /**
     * Opens the post-dated transactions of this party in date order. The search is bounded by the
     * earliest and the latest post-dated dates found by setPostDatedData, and it does nothing
     * while bills are being multi-selected.
     */
    private void onPostDatedClick() {
        if (!isMultiSelect) {
            Transaction startDateTransaction = null, endDateTransaction = null;
            if (Utils.isNotEmpty(postDatedList)) {
                startDateTransaction = postDatedList.get(postDatedList.size() - 1);//list is sorted by date descending, so the last item has the earliest date
                endDateTransaction = postDatedList.get(0);
            }
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, TransactionDetailActivity.class);

            SearchRequest searchRequest = new SearchRequest();
            searchRequest.sortBy = "date";
            searchRequest.isAscending = true;
            searchRequest.partyId = partyName;
            if (startDateTransaction != null)
                searchRequest.startDate = startDateTransaction.realmGet$date();
            if (endDateTransaction != null)
                searchRequest.endDate = endDateTransaction.realmGet$date();
            searchRequest.isPostDated = true;
            searchRequest.selectedGroup = "Ledger";
            bundle.putParcelable("request", searchRequest);
            bundle.putString("partyName", partyName);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Wires the three LiveData streams this screen reacts to: the collect-flow trigger, the
     * primary bank-account update and the ledger reminder settings response.
     */
    private void observerForDataChanges() {
        // startCollectFlow sets this value; the pair's second item is the collection and its first
        // is the referral screen, and they are passed to newInstance in that order.
        onBoardingVM.getShowCollectFlow().observe(this, stringPaymentCollectionPair -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Showing a dialog after the activity state has been saved would throw, so the collect
            // sheet is skipped in that case.
            if (!fragmentManager.isStateSaved()) {
                setEvent();
                CollectNowScreenData collectNowScreenData = (CollectNowScreenData) screenDataMap.get(OnBoardingScreen.ScreenType.COLLECT_NOW.getValue());
                PaymentAmountBottomSheet.newInstance(stringPaymentCollectionPair.second, stringPaymentCollectionPair.first, collectNowScreenData)
                        .show(fragmentManager, "Dialog");
            }
        });

        // Each state of the primary-account request is forwarded to the status sheet, which is
        // found by its tag; if that sheet is not shown the update is dropped.
        onBoardingVM.getSetTallyAccountAsPrimaryAPIResponse().observe(this, listResource -> {
            switch (listResource.getStatus()) {
                case LOADING:
                    updateVerifyBankProgressDialog(AddBankAccountStatusBottomSheet.Status.PROCESSING, null);
                    break;
                case SUCCESS:
                    updateVerifyBankProgressDialog(AddBankAccountStatusBottomSheet.Status.SUCCESS, null);
                    break;
                case ERROR:
                    updateVerifyBankProgressDialog(AddBankAccountStatusBottomSheet.Status.FAILED, listResource.getMessage());
                    break;
            }
        });

        // Loading hides the reminder, warning and set-reminder views until the response decides
        // which of them to show again.
        viewModel.getResponse().observe(this, listResource -> {
            switch (listResource.getStatus()) {
                case LOADING: {
                    ViewExtensionsKt.gone(binding.btnSetAutoReminders);
                    hideNextReminderLayout();
                    ViewExtensionsKt.gone(binding.txtInvalidContactsWarning);
                    ViewExtensionsKt.gone(binding.viewSeparatorInvalidContacts);
                    break;
                }
                case SUCCESS: {
                    LedgerResponse ledgerResponse = listResource.getData();
                    if (Objects.nonNull(ledgerResponse)) {
                        List<LedgerReminderDetail> details = ledgerResponse.getDetails();
                        if (Utils.isNotEmpty(details)) {
                            // The full list is kept for the frequency editor even when no entry
                            // matches this party.
                            originalLedgerList.clear();
                            originalLedgerList.addAll(details);
                            // The first entry whose name equals the outstanding party ID, ignoring
                            // case, becomes detail. If the outstanding record has not loaded yet,
                            // no entry matches and detail keeps its earlier value.
                            for (LedgerReminderDetail details1 : details) {
                                String name = details1.getName();
                                if (Utils.isNotEmpty(name) && nonNull(outstanding) && name.equalsIgnoreCase(outstanding.realmGet$partyId())) {
                                    detail = details1;
                                    break;
                                }
                            }
                        }
                    }
                    // setReminder runs even when nothing matched, so the views hidden during
                    // loading are shown again.
                    setReminder();
                    break;
                }
                case ERROR:
                    String message = listResource.getMessage();
                    AlerterExtensionsKt.showShortToast(this, message);
                    // The error message is shown and also passed to the base-class handler for
                    // unauthorised access.
                    handleForUnauthorisedAccess(message);
                    break;

            }
        });
    }

    /**
     * Asks the view model for the reminder settings of this company, filtered by party name; the
     * result arrives through the getResponse observer.
     */
    private void getAllLedgerReminderSettings() {
        viewModel.getAllLedgerSettings(companyObject.realmGet$companyId(), true, partyName);
    }

    /**
     * Attaches the screen's button handlers. The selection button has three roles: it starts
     * selection mode with nothing selected, it selects every row, or it clears the selection when
     * every row is already selected.
     */
    private void setClickListeners() {
        binding.btnSetAutoReminders.setOnClickListener(v -> {
            Analytics.logEvent("SetAutoReminder");
            Analytics.logEvent("SetUpAutoReminder");
            setUpAutoReminder();
        });
        binding.btnEditSettings.setOnClickListener(v -> setReminderLayout());
        binding.imgBtnToggleGraph.setOnClickListener(v -> {
            // The graph button toggles on showChart, which showBarChart and hideBarChart keep up
            // to date.
            if (!showChart) {
                showBarChart();
            } else {
                hideBarChart();
            }
        });
        binding.btnCallCustomer.setOnClickListener(v -> {
            Analytics.logEvent("CallCustomer");
            // Calls only go through for a number that Utils.isValidMobile accepts; otherwise a
            // toast is shown.
            if (Utils.isValidMobile(mobile)) {
                callCustomer();
            } else {
                Toast.makeText(context, "Please entre a valid number!", Toast.LENGTH_SHORT).show();
            }
        });
        binding.txtBtnSelection.setOnClickListener(v -> {
            if (isMultiSelect) {
                if (resultList.size() == multiSelectList.size()) {
                    unselectAll();
                } else {
                    selectAll();
                }
            } else {
                enableMultiSelection(-1);//-1 enables selection mode without selecting a bill
            }
        });
        binding.txtBtnCancel.setOnClickListener(v -> resetMultiSelect());
        binding.btnSendReminder.setOnClickListener(v -> shareNowClicked());
        ViewExtensionsKt.setDebouncedOnClickListener(binding.txtInvalidContactsWarning, v -> {
            updateLedgerContact();
            return Unit.INSTANCE;
        });
    }

    /**
     * Fills the oldest-bill, credit-limit and average-pay-cycle rows. Example: a 30-day credit
     * period with a performance of 45 shows "45 days" in the error colour, while a performance of
     * 20 shows it in the normal colour.
     */
    private void setCustomerDetail() {
        StringBuilder oldestBill = new StringBuilder();
        if (nonNull(customerOldestBill)) {
            oldestBill.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(customerOldestBill.realmGet$date()));
        }
        StringBuilder creditLimit = new StringBuilder();
        // Despite its name this holds days, because the stored millisecond period is converted to
        // whole days here.
        long creditPeriodMs = TimeUnit.MILLISECONDS.toDays(customer.realmGet$creditPeriodMs());
        creditLimit.append(Utils.formatCommaSeperatedNumber(context, customer.realmGet$creditLimit())).append("/")
                .append(String.format("%s days", creditPeriodMs));
        StringBuilder paybleCycle = new StringBuilder();
        // The performance value is cut to whole days; zero or below shows a dash instead of a
        // number.
        int performance = (int) customer.realmGet$performance();
        if (performance > 0) {
            paybleCycle.append(format.format(performance));
            paybleCycle.append(" days");
        }
        String oldestBillValue = oldestBill.toString().trim();
        if (!Utils.isNotEmpty(oldestBillValue))
            oldestBillValue = "—";
        binding.txtValueOldestBill.setText(oldestBillValue);
        String creditLimitValue = creditLimit.toString().trim();
        if (!Utils.isNotEmpty(creditLimitValue))
            creditLimitValue = "—";
        binding.txtValueCreditLimit.setText(creditLimitValue);
        String paybleValue = paybleCycle.toString().trim();
        int paybleColor;
        if (Utils.isNotEmpty(paybleValue)) {
            // The error colour is used only when a credit period is set and the average pay cycle
            // is longer than it.
            paybleColor = creditPeriodMs > 0 && creditPeriodMs < performance ?
                    R.color.error_main : R.color.black_light;
        } else {
            paybleValue = "—";
            paybleColor = R.color.black_light;
        }
        binding.txtValueAvgPayCycle.setText(paybleValue);
        binding.txtValueAvgPayCycle.setTextColor(ResourcesCompat.getColor(getResources(), paybleColor, null));
    }

    /**
     * Shows either the next-reminder message or the set-reminders button, and only for
     * receivables. It is also called from LiveData and result callbacks that can arrive late,
     * hence the destroyed check.
     */
    private void setReminder() {
        if (isDestroyed())
            return;

        if ("Receivable".equalsIgnoreCase(type)) {
            handleInvalidContactView();
            // Auto reminders count as active only when the company setting is enabled and this
            // party has a detail that is not disabled; an empty next-reminder message also falls
            // back to the set button.
            boolean isActive = nonNull(autoReminderSettings)
                    && autoReminderSettings.realmGet$enabled()
                    && nonNull(detail) && !detail.getDisabled();
            if (isActive) {
                String nextReminderMessage = LedgerReminderDetailExtensionsKt.getNextReminderMessage(detail, autoReminderSettings.realmGet$time());
                if (Utils.isNotEmpty(nextReminderMessage)) {
                    showNextReminderLayout();
                    ViewExtensionsKt.gone(binding.btnSetAutoReminders);
                    binding.txtTimeNextAutoReminder.setText(nextReminderMessage);
                    return;
                }
            }
            hideNextReminderLayout();
            ViewExtensionsKt.visible(binding.btnSetAutoReminders);
        }
    }


    /**
     * For receivables, takes the mobile field, or the phone field when the mobile is empty, splits
     * it into numbers and keeps the first one; mobile stays null when there is no contact or no
     * number.
     */
    private void getCustomerContact() {
        if ("Receivable".equalsIgnoreCase(type)) {
            CustomerContact contact = customer.realmGet$contact();
            if (contact != null) {
                String mobileString = contact.realmGet$mobile();
                String phoneString = contact.realmGet$phone();
                String mobileOrPhoneString = Utils.isNotEmpty(mobileString) ? mobileString
                        : (Utils.isNotEmpty(phoneString) ? phoneString : "");
                List<String> mobileList = Utils.getPhoneOrMobileNumberList(mobileOrPhoneString);
                mobile = Utils.isNotEmpty(mobileList) ? mobileList.get(0) : null;
            }
        }
    }

    private void handleCustomerContactViewState() {
        if (Utils.isValidMobile(mobile)) {
            showCallCustomerOption();
        } else {
            hideCallCustomerOption();
        }
    }

    /**
     * Builds the missing-contact warning for receivables. With no detail every flag stays false
     * and the warning is hidden. For international users only a missing email can be flagged,
     * because the mobile and WhatsApp checks are skipped.
     */
    private void handleInvalidContactView() {
        if ("Receivable".equalsIgnoreCase(type)) {
            boolean isEmailMissing = false, isMobileMissing = false, isWhatsappMissing = false;
            if (nonNull(detail)) {
                PartyDetail contacts = detail.getContacts();
                isEmailMissing = !contacts.getHasEmailContacts();
                if (isNationalUser) {
                    isMobileMissing = !contacts.getHasMobileContacts();
                    isWhatsappMissing = !contacts.getHasWhatsAppContacts();
                }
            }
            String text = null;
            if (isEmailMissing && isMobileMissing && isWhatsappMissing) {
                text = "Add missing contact details";
            } else {
                // Trace: missing email and mobile with WhatsApp present gives "Add missing email
                // address & mobile number", and missing mobile and WhatsApp gives "Add missing
                // mobile & whatsapp number". The word "number" after mobile is added only when
                // WhatsApp is not also missing.
                StringBuilder sb = null;
                if (isEmailMissing) {
                    sb = new StringBuilder("Add missing ");
                    sb.append("email address ");
                }
                if (isMobileMissing) {
                    if (sb == null) {
                        sb = new StringBuilder("Add missing ");
                    } else {
                        sb.append("& ");
                    }
                    sb.append("mobile ");
                    if (!isWhatsappMissing) {
                        sb.append("number ");
                    }
                }
                if (isWhatsappMissing) {
                    if (sb == null) {
                        sb = new StringBuilder("Add missing ");
                    } else {
                        sb.append("& ");
                    }
                    sb.append("whatsapp number ");
                }
                if (sb != null) {
                    text = sb.toString().trim();
                }

            }
            // The trimmed text is empty only when nothing is missing; in that case the warning and
            // its separator are hidden together.
            if (Utils.isNotEmpty(text)) {
                ViewExtensionsKt.visible(binding.txtInvalidContactsWarning);
                binding.txtInvalidContactsWarning.setText(text);
                ViewExtensionsKt.visible(binding.viewSeparatorInvalidContacts);
            } else {
                ViewExtensionsKt.gone(binding.txtInvalidContactsWarning);
                ViewExtensionsKt.gone(binding.viewSeparatorInvalidContacts);
            }
        }
    }

    private void showCallCustomerOption() {
        ViewExtensionsKt.visible(binding.txtLabelCallCustomer);
        ViewExtensionsKt.visible(binding.btnCallCustomer);
        ViewExtensionsKt.visible(binding.viewSeparatorCallCustomer);
    }

    private void hideCallCustomerOption() {
        ViewExtensionsKt.gone(binding.txtLabelCallCustomer);
        ViewExtensionsKt.gone(binding.btnCallCustomer);
        ViewExtensionsKt.gone(binding.viewSeparatorCallCustomer);
    }

    /**
     * Only subscription admins may edit contacts; they are sent to the contact editor, which
     * returns under UPDATE_LEDGERS.
     */
    private void updateLedgerContact() {
        if (isSuperAdmin) {
            redirectToUpdateContacts();
            logLedgerContactMissingClickEvent();
        } else {
            Toast.makeText(context, "Sorry, you have no permission to update contact details.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inflates the sort items and builds one checkable submenu entry per day range. The sort
     * fields must all be assigned before checkMenuItem runs, because it touches all six of them.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_creditor_debtor_detail, menu);
        dueDateDesc = menu.findItem(R.id.due_date_desc);
        dueDateDesc.setOnMenuItemClickListener(this);
        dueDateAsc = menu.findItem(R.id.due_date_asc);
        dueDateAsc.setOnMenuItemClickListener(this);
        amountDesc = menu.findItem(R.id.amount_desc);
        amountDesc.setOnMenuItemClickListener(this);
        amountAsc = menu.findItem(R.id.amount_asc);
        amountAsc.setOnMenuItemClickListener(this);
        nameDesc = menu.findItem(R.id.name_desc);
        nameDesc.setOnMenuItemClickListener(this);
        nameAsc = menu.findItem(R.id.name_asc);
        nameAsc.setOnMenuItemClickListener(this);
        // Matches the default sortMode of 0, so the checked item agrees with the order the first
        // load uses.
        checkMenuItem(dueDateDesc);
        SubMenu subMenu = menu.findItem(R.id.filter_by_days_range).getSubMenu();
        int order = 0;
        for (DayRange dayRange : DayRange.getAllWithDueToday()) {
            order++;
            // Each submenu item's ID is its range's order value, and its position in the menu
            // follows its place in the list.
            MenuItem menuItem = subMenu.add(0, dayRange.order, order, dayRange.filterLabel);
            // The group is exclusive-checkable, so checking one range item unchecks the rest.
            subMenu.setGroupCheckable(menuItem.getGroupId(), true, true);
            if (range != null && range.filterLabel.equalsIgnoreCase(dayRange.filterLabel)) {
                menuItem.setChecked(true);
            } else if (DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(dayRange.filterLabel)) {
                menuItem.setChecked(true);
            }
            menuItem.setOnMenuItemClickListener(menuItem1 -> {
                // a different range, or the custom range again, triggers a refresh
                if (range != null && range.filterLabel != null &&
                        (!range.filterLabel.equalsIgnoreCase(dayRange.filterLabel) || range.filterLabel.equalsIgnoreCase(DayRange.RANGE_CUSTOM.filterLabel))) {
                    range = dayRange;
                    subMenu.setGroupCheckable(menuItem1.getGroupId(), true, true);
                    menuItem.setChecked(true);
                    if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(dayRange.filterLabel)) {
                        if (Utils.isActivityRunning(this)) {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            if (!fragmentManager.isStateSaved()) {
                                // The picked day is cut to the start of that day before the
                                // reload, so a custom range always begins at midnight.
                                DatePickerFragment.getInstance(pickedDay -> {
                                            selectedCustomDate = new DateTime(pickedDay)
                                                    .withTimeAtStartOfDay().getMillis();
                                            updateAdapter();
                                        }, new DateTime(selectedCustomDate).plusDays(1).getMillis())
                                        .show(fragmentManager, "datePicker");
                            }
                        }
                    } else {
                        updateAdapter();
                    }
                }
                // Returning false leaves the click unconsumed, so the menu system can still handle
                // the item in its usual way.
                return false;
            });

        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Makes the six sort items act as one radio group: all of them are made checkable and
     * unchecked, and then only the given item is checked.
     */
    private void checkMenuItem(final MenuItem menuItem) {
        dueDateAsc.setCheckable(true);
        dueDateAsc.setChecked(false);
        dueDateDesc.setCheckable(true);
        dueDateDesc.setChecked(false);
        amountAsc.setCheckable(true);
        amountAsc.setChecked(false);
        amountDesc.setCheckable(true);
        amountDesc.setChecked(false);
        nameDesc.setCheckable(true);
        nameDesc.setChecked(false);
        nameAsc.setCheckable(true);
        nameAsc.setChecked(false);

        menuItem.setChecked(true);
    }

    /**
     * Each sort item checks itself, stores its index from sortModes and reloads through
     * updateAdapter, because the presenter applies sortMode when it builds the results; the click
     * is always consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.due_date_desc:
                checkMenuItem(dueDateDesc);
                sortMode = sortModes[0];
                updateAdapter();
                break;
            case R.id.due_date_asc:
                checkMenuItem(dueDateAsc);
                sortMode = sortModes[1];
                updateAdapter();
                break;
            case R.id.amount_desc:
                checkMenuItem(amountDesc);
                sortMode = sortModes[2];
                updateAdapter();
                break;
            case R.id.amount_asc:
                checkMenuItem(amountAsc);
                sortMode = sortModes[3];
                updateAdapter();
                break;
            case R.id.name_desc:
                checkMenuItem(nameDesc);
                sortMode = sortModes[4];
                updateAdapter();
                break;
            case R.id.name_asc:
                checkMenuItem(nameAsc);
                sortMode = sortModes[5];
                updateAdapter();
                break;
        }
        return true;
    }

    /**
     * The ledger report opens for this party with zero start and end dates. The home button goes
     * through onBackPressed so that an updated result still reaches the caller.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_contact:
                if (Utils.isActivityRunning(this)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!fragmentManager.isStateSaved())
                        CustomBottomSheetDialogFragment.getInstance(partyName).show(fragmentManager, "Dialog");
                }
                break;
            case R.id.menu_ledger_report:
                Intent intent = new Intent(context, LedgerReportActivity.class);
                intent.putExtra("key_party_id", partyName);
                intent.putExtra("key_start_date", 0);
                intent.putExtra("key_end_date", 0);
                intent.putExtra(KEY_REFERRAL_SCREEN, getCurrentScreen());
                startActivity(intent);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Payables, and receivables without a selection, share the whole list after the not-due
     * question; a receivable multi-selection is checked first by checkIfMultiReminderShare.
     */
    private void shareNowClicked() {
        logAssetSharingEvent("SendReminder", null, "outstanding_bill_list");
        if (isPayable || !isMultiSelect) {
            shareMenuClicked();
        } else {
            checkIfMultiReminderShare();
        }
    }

    /**
     * Runs the first onboarding step still marked false, in map insertion order. GST, collect and
     * permission steps open their own sheets. Any other step type is marked done and the method
     * recurses to the next step. When no step is left, nothing happens.
     */
    private void redirectToNextFlow(final String referralScreen) {
        String screenTypeToPerform = null;
        for (Map.Entry<String, Boolean> entrySet : screenStatusMap.entrySet()) {
            if (Boolean.FALSE.equals(entrySet.getValue())) {
                screenTypeToPerform = entrySet.getKey();
                break;
            }
        }
        if (nonNull(screenTypeToPerform)) {
            if (OnBoardingScreen.ScreenType.UPDATE_GST_INFO.getValue().equalsIgnoreCase(screenTypeToPerform)) {
                launchVerifyGstFlow(referralScreen);

            } else if (OnBoardingScreen.ScreenType.COLLECT_NOW.getValue().equalsIgnoreCase(screenTypeToPerform)) {
                startCollectFlow(referralScreen);

            } else if (OnBoardingScreen.ScreenType.PERMISSION_ERROR.getValue().equalsIgnoreCase(screenTypeToPerform)) {
                ScreenData screenData = screenDataMap.get(OnBoardingScreen.ScreenType.PERMISSION_ERROR.getValue());
                if (nonNull(screenData)) {
                    openPermissionErrorBottomSheet(((PermissionDeniedData) screenData).getError().getMessage());
                }
            } else {
                screenStatusMap.put(screenTypeToPerform, true);
                redirectToNextFlow(referralScreen);
            }
        }
    }

    private void openPermissionErrorBottomSheet(final String message) {
        PermissionDeniedBottomSheet.showDialog(getSupportFragmentManager(), TAG, message);
    }

    /**
     * Add Bank dismisses the sheet and opens the add-bank screen with an empty request; its result
     * comes back under REQUEST_CODE_ADD_BANK_ACTIVITY.
     */
    private void showAddBankInfoBottomSheet(String referralScreen) {
        BankInfoBottomSheet.showDialog(BankInfoBottomSheet.Type.ADD_BANK, TAG, getSupportFragmentManager(), referralScreen, new BankInfoBottomSheet.Listener() {


            @Override
            public void addBank(BottomSheetDialogFragment bottomSheetDialogFragment) {
                bottomSheetDialogFragment.dismiss();
                launchAddBankActivityForResult(new PaymentRequest(BankAccountDetailsRequest.Companion.getEmptyBankAccountDetailsRequest(), true));
            }

            @Override
            public void addNewBank(BottomSheetDialogFragment bottomSheetDialogFragment) {

            }

        });
    }

    /**
     * Confirmation is shown only when the screen data reports a GST number as present; missing
     * data or no number opens verification instead.
     */
    private void launchVerifyGstFlow(final String referralScreen) {
        StatUsingGstScreenData statUsingGstScreenData = (StatUsingGstScreenData) screenDataMap.get(OnBoardingScreen.ScreenType.UPDATE_GST_INFO.getValue());
        if (statUsingGstScreenData == null) {
            VerifyGstBottomSheet.showDialog(getSupportFragmentManager(), TAG, GstScreenType.VERIFICATION, referralScreen);
        } else if (statUsingGstScreenData.getGstPresent() != null && statUsingGstScreenData.getGstPresent()) {
            ConfirmGstBottomSheet.showDialog(getSupportFragmentManager(), TAG, statUsingGstScreenData.getGstDetails(), referralScreen);
        } else {
            VerifyGstBottomSheet.showDialog(getSupportFragmentManager(), TAG, GstScreenType.VERIFICATION, referralScreen);
        }
    }

    /**
     * Packs the totals and every displayed bill, with selection flags, into a PaymentCollection
     * and publishes it through the view model; the observer set up in observerForDataChanges then
     * opens the amount sheet.
     */
    private void startCollectFlow(String referralScreen) {
        PaymentCollection collection = new PaymentCollection();
        collection.totalOutstanding = totalAmount;
        collection.outstanding = dueAmount;
        if (customer != null) {
            collection.customerId = customer.realmGet$_id();
            collection.customerName = customer.realmGet$name();
            // The totals are also saved locally under keys built from the customer name, for later
            // readers of these keys.
            LocalConfig.putStringValue(context, "total_os_for_payment_" + customer.realmGet$name(), String.valueOf(totalAmount));
            LocalConfig.putStringValue(context, "due_os_for_payment_" + customer.realmGet$name(), String.valueOf(dueAmount));
        }
        if (isMultiSelect) {
            // A specific amount is set only in selection mode; otherwise the collection carries
            // only the totals.
            collection.amount = multiSelectTotal;
        }
        collection.isMultiselect = isMultiSelect;

        collection.billList = new ArrayList<>();
        if (Utils.isNotEmpty(resultList)) {
            for (Bill bill : resultList) {
                MerchantPaymentBill merchantPaymentBill = new MerchantPaymentBill();
                if (bill.realmGet$date() > 0)
                    merchantPaymentBill.date = String.valueOf(bill.realmGet$date());
                merchantPaymentBill.customId = bill.realmGet$customId();
                // BigDecimal keeps large amounts in plain digits: 1.0E7 becomes "10000000" rather
                // than scientific notation.
                merchantPaymentBill.amount = BigDecimal.valueOf(getBillAmount(bill.realmGet$amount())).toPlainString();
                if (bill.realmGet$dueDate() > 0)
                    merchantPaymentBill.dueDate = String.valueOf(bill.realmGet$dueDate());
                merchantPaymentBill.dueDays = String.valueOf(bill.getDueDays(context));
                if (Utils.isNotEmpty(multiSelectList)) {
                    // Flags are left unset when nothing is selected; otherwise each bill is
                    // flagged by whether the selection contains it.
                    merchantPaymentBill.isSelected = multiSelectList.contains(bill);
                }
                collection.billList.add(merchantPaymentBill);
            }
        }

        Pair<String, PaymentCollection> pair = new Pair<>(referralScreen, collection);
        onBoardingVM.getShowCollectFlow().setValue(pair);
    }

    /**
     * Logs the CollectNow event. BillsCount is added only when the customer has pending bills.
     * PaymentAmount is always added, because String.valueOf never returns an empty string: a null
     * total gives "null".
     */
    private void setEvent() {
        Map<String, Object> map = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            map.put("ReferralScreen", referralScreen);
        }
        map.put("CurrentScreen", getCurrentScreen());
        if (nonNull(customer) && Utils.isNotEmpty(customer.realmGet$name())) {
            map.put("LedgerName", customer.realmGet$name());
        }
        if (nonNull(customer) && Utils.isNotEmpty(customer.realmGet$pendingBills())) {
            map.put("BillsCount", resultList.size());
        }
        if (Utils.isNotEmpty(String.valueOf(totalAmount))) {
            map.put("PaymentAmount", String.valueOf(totalAmount));
        }
        Analytics.logEvent("CollectNow", map);
    }

    /**
     * When every selected bill has zero or more due days, the selection is shared straight away; a
     * single bill with negative due days routes through the not-due question instead.
     */
    private void checkIfMultiReminderShare() {
        if (Utils.isNotEmpty(multiSelectList)) {
            boolean isOverdueBills = true;
            for (Bill bill : multiSelectList) {
                if (bill.getDueDays(context) < 0) {
                    isOverdueBills = false;
                    break;
                }
            }
            if (isOverdueBills) {
                share();
            } else {
                shareMenuClicked();
            }
        } else {
            Toast.makeText(context, "Please select bills to share", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * if chartMap is not zero then ask a question to the user
     * "Do you want to include bills that are not due?"
     * if they select Yes, add bills that are not due as well
     * if No, only overdue bills are added
     */
    public void shareMenuClicked() {
        // With no not-due amount in the chart buckets, the question is skipped. Both dialog
        // buttons set includeNonDueBills before calling share(), because every share builder reads
        // that field.
        Double aDouble = chartMap.get(DayRange.RANGE_NOT_DUE);
        if (aDouble == null || aDouble == 0.0) {
            includeNonDueBills = false;
            share();
        } else {
            new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setMessage("Do you want to include bills that are not due?")
                    .setPositiveButton("yes", (dialog, which) -> {
                        includeNonDueBills = true;
                        share();
                        dialog.dismiss();
                    })
                    .setNegativeButton("no", (dialog, which) -> {
                        includeNonDueBills = false;
                        share();
                        dialog.dismiss();
                    }).show();
        }
    }


    /**
     * Nothing is shared until the outstanding record has loaded; otherwise the flow continues with
     * the storage-permission check, which leads to the PDF preview.
     */
    private void share() {
        if (nonNull(outstanding)) {
            checkStoragePermission();
        }
    }

    /**
     * Closes the Realm opened in onCreate; Realm-backed objects such as customer and the bills in
     * resultList cannot be read after this.
     */
    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * The adapter takes the Receivable or Payable type and sends clicks back to this activity
     * through its listener.
     */
    private void setAdapter() {
        adapter = new OutstandingDetailAdapter(type);
        adapter.setListener(this);
        binding.recyclerCustomerDebtCreditBills.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerCustomerDebtCreditBills.setAdapter(adapter);
    }

    /**
     * Loads the party's Outstanding record off the UI thread. On success it goes on to getResults,
     * and on error it leaves the screen. A null result keeps the last loaded record.
     */
    private void updateAdapter() {
        OutstandingDetailPresenter.INSTANCE
                .getOutstanding(customer.getName(useNoiseLessFields), useNoiseLessFields, endDate, realmAsyncExecutionHelper)
                .observe(this, outstandingResource -> {
                    switch (outstandingResource.getStatus()) {
                        case LOADING:
                            binding.bizProgressBar.show();
                            break;
                        case SUCCESS:
                            Outstanding outstandingNonNull = outstandingResource.getData();
                            if (outstandingNonNull != null) {
                                outstanding = outstandingNonNull;
                            }
                            getResults();
                            break;
                        case ERROR:
                            binding.bizProgressBar.hide();
                            onBackPressed();
                            break;
                    }
                });
    }

    /**
     * Resets the totals, fills chartMap with a zero for each range and asks the presenter to build
     * the bill list for the current range, sort mode and custom date. On success the rows, totals,
     * oldest bill and chart buckets are replaced before the screen is refreshed.
     */
    private void getResults() {
        totalAmount = 0.0;
        dueAmount = 0.0;
        if (chartMap == null) {
            chartMap = new LinkedHashMap<>();
        }
        for (DayRange range : DayRange.getList(false)) {
            chartMap.put(range, 0.0);
        }
        OutstandingDetailPresenter.INSTANCE
                .getResults(context, outstanding, range, isPayable, selectedCustomDate, chartMap, customerOldestBill, sortMode)
                .observe(this, resource -> {
                    switch (resource.getStatus()) {
                        case LOADING:
                            binding.bizProgressBar.show();
                            break;
                        case SUCCESS:
                            OutstandingDetailResult result = resource.getData();
                            if (Objects.nonNull(result)) {
                                resultList.clear();
                                List<Bill> results = result.getResults();
                                if (Utils.isNotEmpty(results)) {
                                    resultList.addAll(results);
                                }
                                totalAmount = result.getTotal();
                                dueAmount = result.getDueAmount();
                                customerOldestBill = result.getOldestBill();
                                // The existing map instance is cleared and refilled rather than
                                // replaced, so every holder of this reference sees the new
                                // buckets.
                                chartMap.clear();
                                chartMap.putAll(result.getMap());
                            }
                            setResultAndRecalculate();
                            break;
                        case ERROR:
                            binding.bizProgressBar.hide();
                            onBackPressed();
                            break;
                    }
                });
    }

    /**
     * Refreshes the date label, the rows and the graph toggle, shows the total, opens the collect
     * sheet once if requested, and runs the closing-balance check after the first load only.
     */
    private void setResultAndRecalculate() {
        long date = DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel) ? selectedCustomDate : asOfDate;
        String rangeLabel = DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel) ? DayRange.RANGE_CUSTOM.filterLabel : range.filterLabel;
        String dateRangeLabel = String.format("%s | %s", String.format("As of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(date)), rangeLabel);
        binding.txtStartEndDate.setText(dateRangeLabel);
        updateAdapterData();
        handleGraphToggleVisibility(rangeLabel);
        // For payables the due amount's sign is flipped here, the same way getBillAmount flips
        // bill amounts.
        dueAmount = getBillAmount(dueAmount);
        binding.txtTransactionValue.setTextAmount(totalAmount);
        // Opened from a party's Collect: the collect sheet opens once, with the loaded amounts.
        if (openCollectNow) {
            openCollectNow = false;
            startCollectFlow(referralScreen);
        }
        if (!isCheckedWithLedgerClosing) {
            isCheckedWithLedgerClosing = true;
            getClosingBalance();
        } else {
            binding.bizProgressBar.hide();
        }
    }

    /**
     * The presenter gets a frozen Realm and a detached copy of the customer, which Realm allows to
     * be read away from the UI thread. Any state other than loading, including an error with no
     * data, is treated as a balance of zero.
     */
    private void getClosingBalance() {
        OutstandingDetailPresenter.INSTANCE.getClosingBalance(realm.freeze(), realm.copyFromRealm(customer), isPayable, useNoiseLessFields)
                .observe(this, resource -> {
                    if (resource.getStatus() == Status.LOADING) {
                        // do nothing
                    } else {
                        Double closingBalance = resource.getData();
                        recalculateOutstanding(closingBalance != null ? closingBalance : 0.0);
                    }
                });
    }

    /**
     * The amounts are compared after rounding: 1000.4 against 999.6 both round to 1000 and match,
     * while 1000.6 against 1000.4 gives 1001 against 1000 and counts as a mismatch. On a mismatch
     * it logs a DataMismatch event, lowers the stored last-sync value by one, marks the customer
     * dirty in a background write and then starts CalculateOutstandingAsync on the UI thread.
     * onOutstandingCompleted then reloads the list.
     */
    private void recalculateOutstanding(final double closingBalance) {
        //needs to compare ledger closing with the outstanding calculation in all bills selection.
        if (Math.round(closingBalance) != Math.round(totalAmount) && RANGE_ALL.filterLabel.equalsIgnoreCase(range.filterLabel)) {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("Type", "LedgerOutstandingIssue");
            eventMap.put("CompanyId", companyObject.realmGet$companyId());
            Analytics.logEvent("DataMismatch", eventMap);
            binding.bizProgressBar.show();
            long key = LocalConfig.getLongValue(context, companyObject.realmGet$companyId() + "_last_sync_outstanding");
            LocalConfig.putLongValue(context, companyObject.realmGet$companyId() + "_last_sync_outstanding", key - 1);

            String name = customer.getName(useNoiseLessFields);
            realmAsyncExecutionHelper.runRealmCodeBlock(transaction -> {
                CustomerDao.updateOutstandingIsDirtyTransaction(transaction, Collections.singletonList(name), true, useNoiseLessFields);
                realmAsyncExecutionHelper.runOnUIThread(() -> {
                    CalculateOutstandingAsync.run(context, companyObject.realmGet$companyId(), this);
                    return null;
                });
                return null;
            });
        } else {
            binding.bizProgressBar.hide();
        }
    }

    /**
     * Does nothing on an empty list. A position of -1 enters selection mode without selecting a
     * row; otherwise that row is selected. Graph, reminder and call views are hidden while
     * selection mode is on.
     */
    public void enableMultiSelection(final int selectedPosition) {
        if ((adapter != null ? adapter.getItemCount() : 0) > 0) {
            isMultiSelect = true;
            adapter.updateMode(isMultiSelect);
            resetSelectionList();
            ViewExtensionsKt.gone(binding.imgBtnToggleGraph);
            ViewExtensionsKt.gone(binding.btnSetAutoReminders);
            hideNextReminderLayout();
            hideCallCustomerOption();
            selectMultipleBills(selectedPosition);
            setMultiSelectionView(resultList.size() == multiSelectList.size());
        }
    }

    /**
     * unselectAll shows the selected total, which is zero by then, before the last line puts the
     * full total back; with these two steps in the other order, the screen would end up showing
     * zero.
     */
    private void resetMultiSelect() {
        isMultiSelect = false;
        if (adapter != null) {
            adapter.updateMode(isMultiSelect);
        }
        unselectAll();
        setReminder();
        ViewExtensionsKt.gone(binding.txtBtnCancel);
        handleGraphToggleVisibility(range != null ? range.filterLabel : null);
        binding.txtTransactionValue.setAmountWithDecimalIfForced(totalAmount);
    }

    /**
     * Toggles the bill at the adapter position and adds or subtracts its sign-adjusted amount.
     * Example: selecting bills of 500 and 300 gives 800, and then deselecting the 500 bill leaves
     * 300. Negative positions change nothing.
     */
    public void selectMultipleBills(final int selectedPosition) {
        if (selectedPosition >= 0) {
            Bill bill = resultList.get(selectedPosition);
            double amount = getBillAmount(bill.realmGet$amount());
            if (multiSelectList.contains(bill)) {
                multiSelectTotal -= amount;
                multiSelectList.remove(bill);
            } else {
                multiSelectTotal += amount;
                multiSelectList.add(bill);
            }
        }
    }

    /**
     * Hides the chart, updates the selection button text, shows the selected total and pushes the
     * rows with their current selection to the adapter.
     */
    public void setMultiSelectionView(final boolean allSelected) {
        handleSelectionText(allSelected);
        hideBarChart();
        binding.txtTransactionValue.setAmountWithDecimalIfForced(multiSelectTotal);
        updateAdapterData();
    }

    /**
     * From Android 6 on, the PDF is built only once write-storage permission is held. If the user
     * denied it before, a rationale dialog is shown and the PDF is not built. Otherwise permission
     * is requested with code 1, and onRequestPermissionsResult calls this method again once it is
     * granted.
     */
    private void checkStoragePermission() {
        // Check Permissions Now
        if (Build.VERSION.SDK_INT >= 23) {
            if (Utils.isActivityRunning(this)) {
                String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                String[] missingPermissions = PermissionsExtesionsKt.requiredPermissions(this, permission);
                if (missingPermissions.length == 0) {
                    // Permissions available
                    createPDFAndPreview();
                } else if (PermissionsExtesionsKt.shouldShowRational(this, missingPermissions)) {
                    if (Utils.isActivityRunning(this)) {
                        PermissionsExtesionsKt.showRationalDialog(this, "Please grant permission",
                                getResources().getString(R.string.storage_permission_text), "Settings", "Cancel",
                                result -> AlerterExtensionsKt.showShortToast(context, "Storage permissions required to create pdf!"));
                    }
                } else {
                    // Not asked for permission yet, Ask for permission
                    requestPermissions(permission, 1);
                }
            }
        } else {
            // runtime permissions are not needed before Android 6
            createPDFAndPreview();
        }
    }

    /**
     * Builds the PDF once so the sharing sheet can preview it; each share action in that sheet
     * builds its own request and file again.
     */
    private void createPDFAndPreview() {
        ShareRequest request = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, false);
        if (request == null) {
            AlerterExtensionsKt.showShortToast(context, "Failed to create the PDF");
            return;
        }
        File file = ShareHelperKt.createPdf(context, request);
        if (file != null) {
            showAssetSharingSheet(file.getAbsolutePath());
        } else {
            AlerterExtensionsKt.showShortToast(context, "Something went wrong!");
        }
    }

    /**
     * Every share action rebuilds its content at tap time: PDF and CSV through getShareRequest,
     * and text through getTextShareRequest. Each action passes the chosen target app to the share
     * helper.
     */
    private void showAssetSharingSheet(String path) {
        if (Utils.isActivityRunning(this)) {
            AssetSharingBottomSheetFragment.showDialog(companyObject.realmGet$companyId(), companyObject.realmGet$subscriptionId(), AssetSharingBottomSheetFragment.Type.OUTSTANDING_DETAILS, null, null, null, "outstanding_bill_list", path,
                    true, true, new AssetSharingBottomSheetFragment.Listener() {
                        @Override
                        public void shareWithApp(AssetSharingBottomSheetFragment.Format format, String appPackage) {
                            switch (format) {
                                case PDF:
                                    ShareRequest request = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, false);
                                    if (request != null) ShareHelperKt.sharePDF(context, OutstandingDetailActivity.this, request.subject,
                                            request.extraEmail, request.extraText, ShareHelperKt.createPdf(context, request), realm, appPackage);
                                    break;
                                case CSV:
                                    request = getShareRequest(AssetSharingBottomSheetFragment.Format.CSV, false);
                                    if (request != null)
                                        ShareHelperKt.shareCsv(context, OutstandingDetailActivity.this, request.subject, request.extraEmail,
                                                request.extraText, ShareHelperKt.createCsv(context, request), realm, appPackage);
                                    break;
                                case TEXT:
                                    ShareHelperKt.shareText(context, OutstandingDetailActivity.this, getTextShareRequest(), realm, appPackage);
                                    break;
                            }
                        }

                        @Override
                        public void customize() {
                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void print() {
                            ShareRequest shareRequest = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, true);
                            if (shareRequest == null) {
                                AlerterExtensionsKt.showShortToast(context, "Failed to print PDF!");
                                return;
                            }
                            ShareHelperKt.sharePrint(context, OutstandingDetailActivity.this, shareRequest);
                        }

                        @Override
                        public void showMore(AssetSharingBottomSheetFragment.Format format, String path, String imagePath,
                                             String apiType, String imageType, String companyId, String userId) {
                            showMoreShareOptionsSheet(format, path, imagePath, apiType, imageType, companyId, userId);
                        }
                    }, getSupportFragmentManager(), TAG);
        }
    }

    /**
     * The same per-format dispatch as the main sharing sheet, with the target chosen in the
     * more-options sheet passed on to the share helper.
     */
    private void showMoreShareOptionsSheet(AssetSharingBottomSheetFragment.Format format, String path, String imagePath, String apiType, String imageType, String companyId, String userId) {
        if (Utils.isActivityRunning(this)) {
            AssetSharingMoreOptionsBottomSheetFragment.showDialog(format, path, imagePath, apiType, referralScreen, imageType, companyId, userId,
                    (format1, s) -> {
                        switch (format1) {
                            case PDF:
                                ShareRequest request = getShareRequest(AssetSharingBottomSheetFragment.Format.PDF, false);
                                if (request != null) ShareHelperKt.sharePDF(context, OutstandingDetailActivity.this, request.subject,
                                        request.extraEmail, request.extraText, ShareHelperKt.createPdf(context, request), realm, s);
                                break;
                            case CSV:
                                request = getShareRequest(AssetSharingBottomSheetFragment.Format.CSV, false);
                                if (request != null)
                                    ShareHelperKt.shareCsv(context, OutstandingDetailActivity.this, request.subject, request.extraEmail,
                                            request.extraText, ShareHelperKt.createCsv(context, request), realm, s);
                                break;
                            case TEXT:
                                ShareHelperKt.shareText(context, OutstandingDetailActivity.this, getTextShareRequest(), realm, s);
                                break;
                        }
                    }, getSupportFragmentManager(), TAG);
        }
    }

    /**
     * In selection mode, the selected bills are sorted in place before sharing; the comparator
     * flag is true for the even sort modes, which are the descending menu items. Otherwise the
     * displayed list is shared in its current order.
     */
    public List<Bill> getShareList() {
        if (isMultiSelect) {
            Collections.sort(multiSelectList, new Bill.DueDaysComparator(context, sortMode % 2 == 0));
            return multiSelectList;
        }
        return resultList;
    }


    /**
     * this method used for text sharing.
     *
     * @return pass the formatted string for sharing text.
     */
    private String formatShareBillData() {

        // Builds one text block per shared bill from the TEXT column choice, then appends the
        // selected company bank account, and puts the reminder message from bodyText above
        // everything.
        StringBuilder billText = new StringBuilder();
        //loop through all selected bills
        for (Bill bill : getShareList()) {
            //if we dont want to include non due bills then remove from the list
            if (!includeNonDueBills) {
                // Counts the days from the start of the bill's calculation date to the start of
                // tomorrow, so a date of today gives 1, yesterday gives 2 and a date two days
                // ahead gives -1. DayRange.getByValue maps that count to a bucket, and bills in
                // the not-due bucket are skipped.
                DayRange rangeCalculated = DayRange.getByValue(Days.daysBetween(//teenie bit of hack
                        new DateTime(bill.getCalculationOption(context)).withTime(0, 0, 0, 0),
                        new DateTime().plusDays(1).withTime(0, 0, 0, 0)).getDays());
                if (rangeCalculated == DayRange.RANGE_NOT_DUE) {
                    continue;
                }
            }
            String dateString = bill.realmGet$date() > 0 ?
                    DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date()) : "-";
            String dueDateString = bill.realmGet$dueDate() > 0 ?
                    DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$dueDate()) : "-";
            String refNo = getRefString(bill.realmGet$refNo(), bill.realmGet$customId());

            // first shows the onAccount bill amount than shows the other merged bill below the onAccount "amount | ref.No. | Date".
            boolean isOnAccount = (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_on_account_bills", false) && "On Account".equalsIgnoreCase(bill.realmGet$customId()));

            //next, we need to check whether user opted to show which column.
            List<String> columnList = shareColumnMap.get(OutstandingSetting.TEXT);
            if (Utils.isNotEmpty(columnList)) {
                StringBuilder onAccountStringBuilder = new StringBuilder();
                int count = 0;
                if (isOnAccount) {
                    // An on-account bill with no sub-bills writes nothing here; only the blank
                    // line added after the column check appears for it.
                    if (Utils.isNotEmpty(bill.realmGet$bills())) {
                        for (Bill b : bill.realmGet$bills()) {
                            // The parent bill's summary line is written only before the first
                            // sub-bill.
                            if (count < 1) {
                                if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
                                    onAccountStringBuilder.append("Date: ").append(dateString);
                                }
                                if (columnList.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
                                    onAccountStringBuilder.append(" | ").append("Ref. No.: ").append(refNo);
                                }
                                if (columnList.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
                                    onAccountStringBuilder.append(" | ").append("Amount: ").append(Utils.formatNonCommaSeparatedDecimalNumber(context, getBillAmount(bill.realmGet$amount()), true));
                                }
                                onAccountStringBuilder.append("\n\n");
                            }

                            double openBalanceAmount = getOpeningBal(bill);
                            // The opening balance is cut to an int before the check, so 0.75
                            // counts as zero and adds no line, while 1.2 adds a line showing the
                            // full amount.
                            if ((int) openBalanceAmount > 0 && count < 1) {
                                onAccountStringBuilder.append("OnAccount Bill - ");
                                if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
                                    onAccountStringBuilder.append("Date: ").append("- ");
                                }
                                if (columnList.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
                                    onAccountStringBuilder.append(" | ").append("Ref.No.: ").append("Opening Bal");
                                }
                                if (columnList.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
                                    onAccountStringBuilder.append(" | ").append("Amount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, openBalanceAmount, true));
                                }
                                onAccountStringBuilder.append("\n\n");
                            }
                            // Each sub-bill gets its own line; the date and ref labels stay even
                            // when their values are empty.
                            onAccountStringBuilder.append("OnAccount Bill - ");
                            String dateString1 = b.realmGet$date() > 0 ? "Date: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(b.realmGet$date()) : "Date: ";
                            String refNo1 = Utils.isNotEmpty(b.realmGet$customId()) ? " | " + "Ref. No.: " + b.realmGet$customId() : " | " + "Ref. No.: ";
                            String amountBalance = " | " + "Amount: " + Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(b.realmGet$amount()), true);

                            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
                                onAccountStringBuilder.append(dateString1);
                            }
                            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
                                onAccountStringBuilder.append(refNo1);
                            }
                            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
                                onAccountStringBuilder.append(amountBalance);
                            }
                            onAccountStringBuilder.append("\n\n");
                            count++;
                        }
                        billText.append(onAccountStringBuilder);
                    }
                } else {
                    if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
                        billText.append("Date: ").append(dateString);
                    }
                    if (columnList.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
                        billText.append(" | ").append("Ref. No.: ").append(refNo);
                    }
                    if (columnList.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
                        billText.append(" | ").append("Amount: ").append(Utils.formatNonCommaSeparatedDecimalNumber(context, getBillAmount(bill.realmGet$amount()), true));
                    }
                    if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DUE_ON)) {
                        billText.append(" | ").append("Due Date: ").append(dueDateString);
                    }
                    if (columnList.contains(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS)) {
                        // The overdue column stays empty for on-account bills and for bills with
                        // negative due days.
                        String days = "";
                        if (!"On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                            long dueDays = bill.getDueDays(context);
                            if (dueDays >= 0) {
                                days = String.valueOf(dueDays);
                            }
                        }
                        billText.append(" | ").append("Overdue by days: ").append(days);
                    }
                }

                billText.append("\n\n");
            }
        }
        // When a bank account is selected, its name, account number and branch with IFS code are
        // added; each part appears only when it has a value.
        BankAccountDetails selectedBankAccountDetails = Utils.getSelectedBankAccountDetails(manager);
        if (selectedBankAccountDetails != null) {
            billText.append("\n");
            billText.append("Company's Bank Details");
            billText.append("\n");
            billText.append("Bank Name : ");
            if (Utils.isNotEmpty(selectedBankAccountDetails.getBankNameFallbackToLedgerName())) {
                billText.append(selectedBankAccountDetails.getBankNameFallbackToLedgerName());
            }
            if (Utils.isNotEmpty(selectedBankAccountDetails.getAccountNumber())) {
                billText.append("\n");
                billText.append("A/c No. : ");
                billText.append(selectedBankAccountDetails.getAccountNumber());
            }

            StringBuilder branchNameAndIFSC = new StringBuilder();
            if (Utils.isNotEmpty(selectedBankAccountDetails.getBranchName())) {
                branchNameAndIFSC.append(selectedBankAccountDetails.getBranchName());
            }
            if (Utils.isNotEmpty(selectedBankAccountDetails.getBranchName()) && Utils.isNotEmpty(selectedBankAccountDetails.getIfscCode())) {
                branchNameAndIFSC.append(" & ");
            }
            if (Utils.isNotEmpty(selectedBankAccountDetails.getIfscCode())) {
                branchNameAndIFSC.append(selectedBankAccountDetails.getIfscCode());
            }
            if (Utils.isNotEmpty(branchNameAndIFSC.toString())) {
                billText.append("\n");
                billText.append("Branch & IFS Code : ");
                billText.append(branchNameAndIFSC);
            }
        }

        return bodyText(type)
                + "\n\n"
                + billText;
    }

    /**
     * Records that an outstanding share happened.
     */
    private void markOutstandingShareSuccess() {
        // The flag only ever moves from false to true; both request builders call this before
        // building their content.
        if (!LocalConfig.getBooleanValue(context, "outstanding_share", false)) {
            LocalConfig.putBooleanValue(context, "outstanding_share", true);
        }
    }


    /**
     * shared the formatted text of reminder bill.
     *
     * @return the share request holding the formatted text
     */
    private ShareRequest getTextShareRequest() {
        // Builds the plain-text share: subject and body name the party, the text holds the as-of
        // header and the bill lines, and the email is that of the customer found by the
        // outstanding party ID, or null.
        markOutstandingShareSuccess();
        ShareRequest request = new ShareRequest();
        String name = outstanding != null ? outstanding.realmGet$partyId() : "";
        request.subject = "Account balance" + " of " + name;
        request.extraText = "Customer: " + partyName + "\n" + getAsOfDetails() + formatShareBillData();

        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = name;//this is partyID doesn't need masterID here
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
            request.extraEmail = customer.realmGet$contact().realmGet$email();
        } else {
            request.extraEmail = null;
        }

        return request;
    }


    /**
     * this method gets the customer(party) data for the shared pdf header.
     *
     * @return get the parties info like address, name etc.
     */
    private String getPartyData() {
        // Returns the party name, then each address line followed by a space, then "Pin code : "
        // with the pin code when one is set, and ends with a blank line; without a contact only
        // the name is returned.
        StringBuilder builder = new StringBuilder();
        builder.append(partyName);
        builder.append("\n");
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = partyName;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null && customer.realmGet$contact() != null) {
            if (customer.realmGet$contact().realmGet$addressList() != null &&
                    customer.realmGet$contact().realmGet$addressList().size() > 0) {
                for (StringItem stringItem : customer.realmGet$contact().realmGet$addressList()) {
                    builder.append(stringItem.realmGet$val());
                    builder.append(" ");
                }
            }
            if (customer.realmGet$contact().realmGet$pincode() != null &&
                    !customer.realmGet$contact().realmGet$pincode().trim().isEmpty()) {
                builder.append("Pin code : ");
                builder.append(customer.realmGet$contact().realmGet$pincode());
            }
        }
        builder.append("\n\n");
        return builder.toString();
    }


    /**
     * Builds the company, party and as-of header.
     *
     * @return the header text for the pdf.
     */
    private String getCompanyInfoHeader() {
        // The company name is read from the Realm record: the mailing name in upper case first,
        // then the plain name as stored, then the upper-cased name of the activity's company
        // object when the record has neither name. No name is added when the record is missing.
        // The party block and the as-of details always follow.
        String companyHeader = "";
        CompanyObject companyObject = CompanyDao.getByCompanyId(realm, this.companyObject.realmGet$companyId());
        if (companyObject != null) {
            if (companyObject.realmGet$companyMailingName() != null) {
                companyHeader = companyObject.realmGet$companyMailingName().toUpperCase() + "\n\n ";
            } else if (companyObject.realmGet$name() != null) {
                companyHeader = companyObject.realmGet$name() + "\n\n ";
            } else if (this.companyObject != null && this.companyObject.realmGet$name() != null) {
                companyHeader = this.companyObject.realmGet$name().toUpperCase() + "\n\n ";
            }
        }
        companyHeader += getPartyData();
        companyHeader += getAsOfDetails();
        return companyHeader;
    }

    /**
     * The custom and all ranges read "Before <date>"; any other range reads "Greater than <label>
     * days" with every ">" removed from the label. Today's date always ends the header.
     */
    private String getAsOfDetails() {
        String filterDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate);
        filterDate = RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel) ? DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate) : filterDate;

        String title = "";
        if (RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel) || DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(range.filterLabel)) {
            title += String.format("Outstanding Bill wise details \n Before %s", filterDate + "\n\n");
        } else {
            String filterTitle = range.filterLabel.replace(">", "") + " days";
            title += String.format("Outstanding Bill wise details \n Greater than %s ", filterTitle + "\n\n");
        }
        //insert today's date
        return title + ("Date: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat((new DateTime().getMillis())) + "\n\n");
    }

    /**
     * Purchase bills show their reference number when one exists; every other case shows the
     * custom ID.
     */
    private String getRefString(final String refNo, final String customId) {
        return !"Purchase".equalsIgnoreCase(type) || !Utils.isNotEmpty(refNo) ? customId : refNo;
    }

    /**
     * Builds the PDF bill table from the PDF column choice, or returns null when no columns are
     * chosen. Each shared bill adds exactly one cell per chosen column, so the rows stay aligned.
     * Not-due bills are left out unless includeNonDueBills is set.
     */
    private PdfPTable setPdfBody() throws DocumentException {
        List<String> columnList = shareColumnMap.get(OutstandingSetting.PDF);
        if (columnList == null || columnList.size() <= 0) {
            return null;
        }
        PdfPTable customerDebtCreditTable = new PdfPTable(columnList.size());
        List<Integer> columnRatios = new ArrayList<>();
        int columnWidth = 0;
        for (String s : columnList) {
            Integer integer = OutstandingSetting.COLUMN_RATIO_MAP.get(s);
            if (integer != null) {
                columnRatios.add(integer);
                columnWidth += integer;
            }
        }
        // The width percentage is the sum of the chosen columns' ratios; for example, ratios of
        // 20, 20, 25, 15 and 20 fill 100 percent of the page width.
        customerDebtCreditTable.setWidthPercentage(columnWidth);

        customerDebtCreditTable.setWidths(toIntArray(columnRatios));
        customerDebtCreditTable.setPaddingTop(20f);

        //add the header text in header cell
        if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
            customerDebtCreditTable.addCell(
                    addCell(OutstandingSetting.SHARE_COLUMN_DATE, true, 1,
                            1, 0f, 0f, 0f, 5f));
        }
        if (columnList.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
            customerDebtCreditTable.addCell(
                    addCell(OutstandingSetting.SHARE_COLUMN_REF_NO, true, 1, 1, 0f, 0f,
                            0f, 0f));
        }
        if (columnList.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
            customerDebtCreditTable.addCell(
                    addCell(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT, true,
                            1, 1, 0f, 0f, 0f, 0f));
        }
        if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DUE_ON)) {
            customerDebtCreditTable.addCell(
                    addCell(OutstandingSetting.SHARE_COLUMN_DUE_ON, true, 1, 1, 0f, 0f,
                            0f, 0f));
        }
        if (columnList.contains(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS)) {
            customerDebtCreditTable
                    .addCell(addCell(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS,
                            true, 1, 1, 0f, 0f, 0f, 0f));
        }

        //display bills which are selected by user

        for (Bill bill : getShareList()) {

            boolean isOnAccount;
            //check for onAccount
            isOnAccount = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_on_account_bills", false) && "On Account".equalsIgnoreCase(bill.realmGet$customId());
            //don't included non due bills
            if (!includeNonDueBills) {
                DayRange rangeCalculated = DayRange.getByValue(Days.daysBetween(//teenie bit of hack
                        new DateTime(bill.getCalculationOption(context)).withTime(0, 0, 0, 0),
                        new DateTime().plusDays(1).withTime(0, 0, 0, 0)).getDays());
                if (rangeCalculated == DayRange.RANGE_NOT_DUE) {
                    continue;
                }
            }

            // An on-account date cell shows the bill date in bold, then one line per sub-bill. An
            // opening balance adds a blank line so these lines stay level with the Opening Bal
            // line in the ref and amount cells.
            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
                if (isOnAccount) {
                    String dateString = bill.realmGet$date() > 0 ?
                            DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date()) : " ";
                    Phrase phrase = new Phrase();
                    phrase.add(new Chunk(dateString, getLabelBoldFontLarge()));
                    String description = "";
                    double openingBalance = getOpeningBal(bill);
                    if ((int) openingBalance > 0) {
                        description += "" + "\n";
                    }
                    if (Utils.isNotEmpty(bill.realmGet$bills())) {
                        for (Bill b : bill.realmGet$bills()) {
                            description += "\n";
                            if (b.realmGet$date() > 0) {
                                String dateString1 = b.realmGet$date() > 0 ?
                                        DateTimeUtils.formatDateTimeInDDMMMYYFormat(b.realmGet$date()) : "";
                                description += dateString1;
                            }
                        }
                    }
                    phrase.add(new Chunk(description, getTextFontLarge()));
                    customerDebtCreditTable.addCell(addCell(phrase, 1, null, 0f, 0f, 0f, 5f, 0, 0));
                } else {
                    if (bill.realmGet$date() > 0) {
                        String curDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date());
                        customerDebtCreditTable.addCell(
                                addCell(curDate, true, 1, null, 0f, 0f, 0f, 5f));
                    } else {
                        customerDebtCreditTable.addCell(
                                addCell(" ", false, 1, null, 0f, 0f, 0f, 5f));
                    }
                }
            }
            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
                String refNo = getRefString(bill.realmGet$refNo(), bill.realmGet$customId());
                if (refNo == null || refNo.trim().isEmpty()) {
                    customerDebtCreditTable.addCell(
                            addCell(" ", false, 1, null, 0f, 0f, 0f, 5f));
                } else {                     // adds the onaccount bill in dynamic way
                    if (isOnAccount) {
                        Phrase phrase = new Phrase();
                        phrase.add(new Chunk(refNo, getLabelBoldFontLarge()));
                        String description = "";
                        double openingBalance = getOpeningBal(bill);
                        // The opening-balance line is added only when the balance cut to an int is
                        // above zero, the same check used in the date and amount cells, so the
                        // three columns line up.
                        if ((int) openingBalance > 0) {
                            description += "" + "\n" + "Opening Bal";
                        }
                        if (Utils.isNotEmpty(bill.realmGet$bills())) {
                            for (Bill b : bill.realmGet$bills()) {
                                description += "\n";
                                if (Utils.isNotEmpty(b.realmGet$customId())) {
                                    description += b.realmGet$customId();
                                }
                            }
                        }
                        phrase.add(new Chunk(description, getTextFontLarge()));
                        customerDebtCreditTable.addCell(addCell(phrase, 1, null, 0f, 0f, 0f, 5f, 0, 0));
                    } else {
                        customerDebtCreditTable.addCell(
                                addCell(refNo, true, 1, null, 0f, 0f, 0f, 5f));
                    }
                }
            }
            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
                // On-account amounts show the bill total in bold, then the opening balance if any,
                // then each sub-bill amount, one per line, matching the date and ref cells.
                if (isOnAccount) {
                    String amount = Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(bill.realmGet$amount()), false);
                    Phrase phrase = new Phrase();
                    phrase.add(new Chunk(amount, getLabelBoldFontLarge()));
                    double openingBalance = getOpeningBal(bill);
                    String description = "";
                    if ((int) openingBalance > 0) {
                        description += "" + "\n" + (Utils.formatCommaSeparatedDecimalNumber(context, openingBalance, false));
                    }
                    for (Bill b : bill.realmGet$bills()) {
                        description += "\n" + Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(b.realmGet$amount()), false);
                    }
                    phrase.add(new Chunk(description, getTextFontLarge()));
                    customerDebtCreditTable.addCell(addCell(phrase, 2, null, 10f, 0f, 0f, 5f, 0, 0));
                } else {
                    String amount = Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(bill.realmGet$amount()), false);
                    customerDebtCreditTable.addCell(
                            addCell(amount, true, 2, null, 10f, 0f, 0f, 5f));
                }
            }
            // On-account bills get an empty due-date cell; other bills show their due date, or a
            // blank when none is set.
            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DUE_ON)) {
                if ("On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                    customerDebtCreditTable
                            .addCell(addCell(" ", false, 2,
                                    null, 10f, 0f, 0f, 5f));
                } else {
                    if (bill.realmGet$dueDate() > 0) {
                        String curDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$dueDate());
                        customerDebtCreditTable
                                .addCell(addCell(curDate, true, 1, null,
                                        0f, 0f, 0f, 5f));
                    } else {
                        customerDebtCreditTable
                                .addCell(addCell(" ", false, 1, null,
                                        0f, 0f, 0f, 5f));
                    }
                }
            }
            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS)) {
                // Overdue days stay blank for on-account bills and for bills that are not yet due.
                String days = " ";
                if (!"On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                    long dueDays = bill.getDueDays(context);
                    if (dueDays >= 0) {
                        days = String.valueOf(dueDays);
                    }
                }
                customerDebtCreditTable
                        .addCell(addCell(days, true, 1, null, 0f, 0f, 0f, 5f));
            }
        }
        return customerDebtCreditTable;
    }

    /**
     * For payables every amount is negated, so a stored -250 is shown as 250; receivables pass
     * through unchanged.
     */
    public double getBillAmount(double amount) {
        if (isPayable) {
            amount *= -1;
        }
        return amount;
    }

    /**
     * The opening balance is the part of the bill not covered by its sub-bills. Example: a 1000
     * bill with sub-bills of 300 and 200 gives 500, or -500 for payables; when the sub-bills add
     * up exactly to the bill, it is zero.
     */
    public double getOpeningBal(final Bill bill) {
        double subBillsTotal = 0.0;
        for (Bill b : bill.realmGet$bills()) {
            subBillsTotal += b.realmGet$amount();
        }
        return getBillAmount(subBillsTotal != bill.realmGet$amount() ? bill.realmGet$amount() - subBillsTotal : 0.0f);
    }

    /**
     * The total is the selected total in selection mode; otherwise it is the full total when
     * not-due bills are included and the due amount when they are not.
     */
    private PdfPTable getTotalTable() throws DocumentException {
        PdfPTable totalTable = new PdfPTable(2);
        totalTable.setWidthPercentage(40f);
        totalTable.setWidths(new int[]{50, 50});
        totalTable.setPaddingTop(20f);
        totalTable.setHorizontalAlignment(Element.ALIGN_CENTER);
        totalTable.addCell(addCellForTotal("Total",
                true, 1, null, 0f, 0f, 0f, 5f));
        double amount = includeNonDueBills ? totalAmount : dueAmount;
        amount = isMultiSelect ? multiSelectTotal : amount;

        totalTable.addCell(
                addCellForTotal(Utils.formatCommaSeparatedDecimalNumber(context, amount, false), true, 1, null, 0f,
                        0f, 0f, 5f));
        return totalTable;
    }

    /**
     * Builds the reminder message that heads the shared content.
     *
     * @param type Receivable or Payable
     * @return the message text.
     */
    private String bodyText(String type) {
        // The default message is used when the company's message setting is on, which is also the
        // case when the setting was never stored. It quotes the selected total, the full total
        // plus overdue, or the due amount only, and ends with the as-of date and a contact line.
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_outstanding_message_setting", true)) {
            String body = "";
            if (!isMultiSelect) {
                if (includeNonDueBills) {
                    body += "Receivable".equalsIgnoreCase(type) ? "Hello! This is a reminder that your account balance of " + Utils.formatCommaSeperatedNumber(context, totalAmount) :
                            "Hello! " + getResources().getString(R.string.payable_share_text) + Utils.formatCommaSeperatedNumber(context, totalAmount);
                    body += " (overdue " + Utils.formatCommaSeperatedNumber(context, dueAmount) + ")";
                } else {
                    body += "Receivable".equalsIgnoreCase(type) ? "Hello! This is a reminder that your account balance of " + Utils.formatCommaSeperatedNumber(context, dueAmount) :
                            "Hello! " + getResources().getString(R.string.payable_share_text) + Utils.formatCommaSeperatedNumber(context, dueAmount);
                }
            } else {
                body += "Receivable".equalsIgnoreCase(type) ? "Hello! This is a reminder that your account balance of " + Utils.formatCommaSeperatedNumber(context, multiSelectTotal) :
                        "Hello! " + getResources().getString(R.string.payable_share_text) + Utils.formatCommaSeperatedNumber(context, multiSelectTotal);
            }
            String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate);
            if (RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate);
            }
            if ("Receivable".equalsIgnoreCase(type)) {
                body += " was overdue as of " + date + ". Please find the " + type + " for your reference.";
            } else {
                body += " as of " + date + " from our side.";
            }
            body += " If you have any queries regarding this account, please contact our office as soon as possible.";
            return body;
        } else {
            // A custom message gets "(amount)" replaced by the due amount (left as is when that
            // amount is zero) and "(date)" replaced by the as-of date, and then an amount line is
            // appended.
            String message = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_outstanding_message");
            if (!isMultiSelect) {
                if (message != null && message.contains("(amount)") && dueAmount != 0) {
                    message = message.replace("(amount)", Utils.formatCommaSeparatedDecimalNumber(context, dueAmount, false));
                }
                if (message != null && message.contains("(date)")) {
                    message = message.replace("(date)", RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel) ? DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate) : DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate));
                }
                message = includeNonDueBills ? message + "\nAmount of " + Utils.formatCommaSeperatedNumber(context, totalAmount) + " (overdue "
                        + Utils.formatCommaSeperatedNumber(context, dueAmount) + ")" : message + "\n\nAmount of " + Utils.formatCommaSeperatedNumber(context, dueAmount);
            } else {
                message += "\n\nAmount of " + Utils.formatCommaSeperatedNumber(context, multiSelectTotal);
            }
            message += "\n";
            return message;
        }
    }

    /**
     * Produces the "ID | " prefix of a voucher label, or an empty string when there is no ID; the
     * picker dialog compares labels built with this prefix.
     */
    private String getCustomIdString(final String customId) {
        return Utils.isNotEmpty(customId) ? customId + " | " : "";
    }

    /**
     * In selection mode a click toggles the row. Otherwise an on-account row with sub-bills opens
     * their list, and any other row looks up the source voucher by reference and party and opens
     * its detail screen.
     */
    @Override
    public void onItemClicked(final int position, final Bill bill) {
        //disable click action if multi select is set to true
        if (!isMultiSelect) {
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.customId = bill.realmGet$refNo();
            searchRequest.useNoiseLessFields = useNoiseLessFields;
            searchRequest.partyId = customer.getName(useNoiseLessFields);
            if ("On Account".equalsIgnoreCase(bill.realmGet$description()) && Utils.isNotEmpty(bill.realmGet$bills())) {
                Intent intent = new Intent(context, BillsListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("partyName", partyName);
                bundle.putBoolean("useNoiseLessFields", useNoiseLessFields);
                bundle.putLong("endDate", endDate);
                bundle.putString("billId", bill.realmGet$customId());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                List<Invoice> invoiceList = new ArrayList<>();
                List<Transaction> transactionList = new ArrayList<>();
                List<Journal> journalList = new ArrayList<>();
                List<String> strings = new ArrayList<>();

                //clicking within a bill is only allowed for sales, purchase, journal, receipt, payment
                if (Utils.isNotEmpty(getRefString(bill.realmGet$refNo(), bill.realmGet$customId()))) {
                    if ((bill.realmGet$type() != null)) {
                        if ("Sales".equalsIgnoreCase(bill.realmGet$type()) || "Purchase".equalsIgnoreCase(bill.realmGet$type())) {
                            invoiceList = InvoiceDao.getInvoiceByCustomIdAndPartyId(realm, searchRequest);
                            for (Invoice invoice : invoiceList) {
                                // An exact match needs the same type, the same amount with exact
                                // double equality, the voucher's custom type equal to the bill's
                                // custom ID, and the same date. The first exact match opens at
                                // once; non-matching vouchers are collected as picker labels.
                                if (bill.realmGet$type().equalsIgnoreCase(invoice.realmGet$type())
                                        && bill.realmGet$amount() == invoice.realmGet$total() &&
                                        invoice.realmGet$customType().equalsIgnoreCase(bill.realmGet$customId()) &&
                                        bill.realmGet$date() == invoice.realmGet$date()) {
                                    intentToTargetActivity(InvoiceItemDetailActivity.class, invoice.realmGet$_id());
                                    return;
                                }
                                strings.add(getCustomIdString(invoice.realmGet$customId()) +
                                        DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + " | " + invoice.realmGet$type() + " | " + invoice.realmGet$customType() +
                                        " | " + Utils.formatCommaSeperatedNumber(context, invoice.realmGet$total()));
                            }
                        } else if ("Receipt".equalsIgnoreCase(bill.realmGet$type()) || "Payment".equalsIgnoreCase(bill.realmGet$type())) {
                            transactionList = TransactionDao.getTransactionByCustomIdAndPartyId(realm, searchRequest);
                            for (Transaction transaction : transactionList) {
                                if (bill.realmGet$type().equalsIgnoreCase(transaction.realmGet$type())
                                        && bill.realmGet$amount() == transaction.realmGet$total() &&
                                        transaction.realmGet$customType().equalsIgnoreCase(bill.realmGet$customId()) &&
                                        bill.realmGet$date() == transaction.realmGet$date()) {
                                    intentToTargetActivity(TransactionBillDetailActivity.class, transaction.realmGet$_id());
                                    return;
                                }
                                strings.add(getCustomIdString(transaction.realmGet$customId()) +
                                        DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.realmGet$date()) + " | " + transaction.realmGet$type() + " | " + transaction.realmGet$customType() +
                                        " | " + Utils.formatCommaSeperatedNumber(context, transaction.realmGet$total()));
                            }
                        } else if ("Journal".equalsIgnoreCase(bill.realmGet$type())) {
                            journalList = JournalDao.getJournalByCustomIdAndPartyId(realm, searchRequest);
                            for (Journal journal : journalList) {
                                double total = 0.0;
                                // A journal's amount is the sum of all its party lines, and this
                                // sum is compared with the bill amount.
                                for (JournalAccount account : journal.realmGet$parties()) {
                                    total += account.realmGet$amount();
                                }
                                if (bill.realmGet$type().equalsIgnoreCase(journal.realmGet$type()) &&
                                        bill.realmGet$amount() == total &&
                                        journal.realmGet$customType().equalsIgnoreCase(bill.realmGet$customId()) &&
                                        bill.realmGet$date() == journal.realmGet$date()) {
                                    intentToTargetActivity(JournalDetailActivity.class, journal.realmGet$_id());
                                    return;
                                }
                                strings.add(getCustomIdString(journal.realmGet$customId()) +
                                        DateTimeUtils.formatDateTimeInDDMMMYYFormat(journal.realmGet$date()) + " | " + journal.realmGet$type() + " | " + journal.realmGet$customType() +
                                        " | " + Utils.formatCommaSeperatedNumber(context, total));
                            }
                        }
                        // When nothing matched exactly, a single candidate is opened directly;
                        // several candidates go to a picker, and none gives a toast.
                        if (strings.size() == 1) {
                            if ("Sales".equalsIgnoreCase(bill.realmGet$type()) || "Purchase".equalsIgnoreCase(bill.realmGet$type())) {
                                Invoice invoice = invoiceList.get(0);
                                if (invoice != null) {
                                    intentToTargetActivity(InvoiceItemDetailActivity.class, invoice.realmGet$_id());
                                }
                            } else if ("Receipt".equalsIgnoreCase(bill.realmGet$type()) || "Payment".equalsIgnoreCase(bill.realmGet$type())) {
                                Transaction transaction = transactionList.get(0);
                                if (transaction != null) {
                                    intentToTargetActivity(TransactionBillDetailActivity.class, transaction.realmGet$_id());
                                }
                            } else if ("Journal".equalsIgnoreCase(bill.realmGet$type())) {
                                Journal journal = journalList.get(0);
                                if (journal != null) {
                                    intentToTargetActivity(JournalDetailActivity.class, journal.realmGet$_id());
                                }
                            }
                        } else if (strings.size() > 1) {
                            // The first label is pre-selected so SELECT works even when the user
                            // does not tap a row.
                            selectedCustomId = strings.get(0);
                            CharSequence[] cs = strings.toArray(new CharSequence[strings.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                            builder.setCancelable(true);
                            builder.setSingleChoiceItems(cs, 0, (dialogInterface, i) -> selectedCustomId = cs[i].toString());
                            builder.setNegativeButton("CANCEL", (dialog, which) -> dialog.dismiss());
                            List<Invoice> finalInvoiceList = invoiceList;
                            List<Transaction> finalTransactionList = transactionList;
                            List<Journal> finalJournalList = journalList;
                            // The chosen voucher is found again by rebuilding each candidate's
                            // label the same way and comparing it, ignoring case.
                            builder.setPositiveButton("SELECT", (dialog, which) -> {
                                if (!TextUtils.isEmpty(selectedCustomId)) {
                                    if ("Sales".equalsIgnoreCase(bill.realmGet$type()) || "Purchase".equalsIgnoreCase(bill.realmGet$type())) {
                                        for (Invoice invoice : finalInvoiceList) {
                                            String nameInfoForInvoice = getCustomIdString(invoice.realmGet$customId()) +
                                                    DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + " | " + invoice.realmGet$type() + " | " + invoice.realmGet$customType() +
                                                    " | " + Utils.formatCommaSeperatedNumber(context, invoice.realmGet$total());
                                            if (nameInfoForInvoice.equalsIgnoreCase(selectedCustomId)) {
                                                intentToTargetActivity(InvoiceItemDetailActivity.class, invoice.realmGet$_id());
                                                break;
                                            }
                                        }
                                    } else if ("Receipt".equalsIgnoreCase(bill.realmGet$type()) || "Payment".equalsIgnoreCase(bill.realmGet$type())) {
                                        for (Transaction transaction : finalTransactionList) {
                                            String nameInfoForTransaction = getCustomIdString(transaction.realmGet$customId()) +
                                                    DateTimeUtils.formatDateTimeInDDMMMYYFormat(transaction.realmGet$date()) + " | " + transaction.realmGet$type() + " | " + transaction.realmGet$customType() +
                                                    " | " + Utils.formatCommaSeperatedNumber(context, transaction.realmGet$total());
                                            if (nameInfoForTransaction.equalsIgnoreCase(selectedCustomId)) {
                                                intentToTargetActivity(TransactionBillDetailActivity.class, transaction.realmGet$_id());
                                                break;
                                            }
                                        }
                                    } else if ("Journal".equalsIgnoreCase(bill.realmGet$type())) {
                                        for (Journal journal : finalJournalList) {
                                            double total = 0.0;
                                            for (JournalAccount account : journal.realmGet$parties()) {
                                                total += account.realmGet$amount();
                                            }
                                            String nameInfoForJournal = getCustomIdString(journal.realmGet$customId()) +
                                                    DateTimeUtils.formatDateTimeInDDMMMYYFormat(journal.realmGet$date()) + " | " + journal.realmGet$type() + " | " + journal.realmGet$customType() +
                                                    " | " + Utils.formatCommaSeperatedNumber(context, total);
                                            if (nameInfoForJournal.equalsIgnoreCase(selectedCustomId)) {
                                                intentToTargetActivity(JournalDetailActivity.class, journal.realmGet$_id());
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(context, "Please select one option", Toast.LENGTH_LONG).show();
                                }
                            });
                            builder.setTitle("Select bill to view details");
                            builder.show();
                        } else {
                            Toast.makeText(context, "Sorry no bill details found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Sorry no bill details found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Sorry no bill details found", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            selectMultipleBills(position);
            setMultiSelectionView(resultList.size() == multiSelectList.size());
        }
    }

    /**
     * A long press enters selection mode with the pressed row already selected.
     */
    @Override
    public void onItemLongClicked(int position) {
        enableMultiSelection(position);
    }

    /**
     * The extra is named "id" and carries the record's _id, whatever kind of record the target
     * screen shows.
     */
    private void intentToTargetActivity(final Class<?> clazz, String customerId) {
        Intent intent = new Intent(context, clazz);
        Bundle bundle = new Bundle();
        bundle.putString("id", customerId);
        bundle.putString("referral_screen", getCurrentScreen());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Admins with auto reminders enabled go to the frequency editor. The presenter singleton's
     * frequency, selected list and full list are set before the launch, and its result returns
     * under REQUEST_CODE_VIEW_ADD_EDIT_FREQUENCY. Admins without reminders go to the scheduler
     * settings instead, and other users get a toast.
     */
    private void setReminderLayout() {
        if (companyObject != null) {
            if (isSuperAdmin) {
                if (nonNull(companyObject.realmGet$companySettings()) &&
                        nonNull(companyObject.realmGet$companySettings().realmGet$autoReminderSettings()) &&
                        companyObject.realmGet$companySettings().realmGet$autoReminderSettings().realmGet$enabled()) {
                    List<LedgerReminderDetail> selectedList = Collections.singletonList(detail);
                    Frequency frequency = LedgerReminderDetailExtensionsKt.createFrequencyObject(detail);
                    AutoReminderPresenter presenter = AutoReminderPresenter.INSTANCE;
                    presenter.setSelectedFrequency(frequency);
                    presenter.setSelectedList(selectedList);
                    presenter.setOriginalList(originalLedgerList);
                    Intent intent = new Intent(context, ViewAddEditFrequencyActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_VIEW_ADD_EDIT_FREQUENCY);
                } else {
                    Intent intent = new Intent(context, AutoReminderSchedulerSettingsActivity.class);
                    ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
                    startActivity(intent);
                }
            } else {
                Toast.makeText(context, "You are not allowed to set auto reminders.", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
        }
    }

    /**
     * Marks the screen as updated so onBackPressed reports it, reloads the company's reminder
     * settings and fetches the ledger settings again. A deleted frequency brings back the
     * set-reminders button right away.
     */
    private void updateLedger(final boolean isDeleted) {
        if (!isUpdated) {
            isUpdated = true;
        }
        companyObject = CompanyObject.getCurrCompany(context);
        autoReminderSettings = CompanySetting.getAutoReminderSettings(companyObject);
        if (isDeleted) {
            hideNextReminderLayout();
            ViewExtensionsKt.visible(binding.btnSetAutoReminders);
        } else {
            ViewExtensionsKt.gone(binding.btnSetAutoReminders);
            ViewExtensionsKt.visible(binding.btnEditSettings);
        }
        getAllLedgerReminderSettings();
    }

    /**
     * Opens the reminder settings flow preselected with this party; its result arrives under
     * request code 1001.
     */
    private void redirectToARSettingsFlow(String partyName) {
        Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", getCurrentScreen());
        List<String> ledgerNames = new ArrayList<>();
        if (Utils.isNotEmpty(partyName)) {
            ledgerNames.add(partyName);
        }
        bundle.putStringArray("key_selected_ledgers", ledgerNames.toArray(new String[0]));
        startActivityForResult(ARSettingsFlowActivity.getIntent(context, bundle), 1001);
    }

    /**
     * Returns a filled request for PDF or CSV and null for any other format; text shares are built
     * by getTextShareRequest instead. The PDF request carries the document elements, and the CSV
     * request carries the column names and rows.
     */
    private ShareRequest getShareRequest(AssetSharingBottomSheetFragment.Format format, boolean printFile) {
        if (format == AssetSharingBottomSheetFragment.Format.PDF || format == AssetSharingBottomSheetFragment.Format.CSV) {
            ShareRequest request = new ShareRequest();
            markOutstandingShareSuccess();
            request.subject = "Account balance" + " of " + partyName;
            request.extraText = bodyText(type);
            request.extraEmail = getExtraEmail();
            request.numbers = null;

            switch (format) {
                case PDF:
                    if (printFile) {
                        request.printFile = true;
                    }
                    request.fileName = getFileName("pdf");
                    request.elements = getElements();
                    break;
                case CSV:
                    request.subject = "Account balance" + " of " + partyName;
                    request.extraText = bodyText(type);
                    request.fileName = getFileName("csv");
                    request.columnNames = getColumnNames();
                    request.rows = getRows();
                    break;
            }
            return request;
        }
        return null;
    }

    /**
     * The name is the party, then the formatted end date, then the extension, for example
     * "Party-<date>.pdf". Only for a PDF does a missing party name fall back to the outstanding
     * type or "OutstandingFile".
     */
    private String getFileName(String type) {
        String fileName = partyName;
        if (Constants.PDF.equalsIgnoreCase(type)) {
            if (fileName == null) {
                fileName = (outstanding != null && Utils.isNotEmpty(outstanding.realmGet$type())) ? outstanding.realmGet$type() : "OutstandingFile";
            }
        }
        return fileName + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate) + "." + type;
    }

    /**
     * Page order: message, spacer, company header, bill table, spacer, total, then, with a payment
     * URL, a spacer and a centred pay-now cell, followed by bank details and footer. Any exception
     * while building returns null.
     */
    private Element[] getElements() {
        try {

            Paragraph paragraph = ShareUtils.getSmallTextPara(bodyText(type));
            Paragraph paragraph2 = ShareUtils.getSmallTextPara(getCompanyInfoHeader());
            paragraph2.setAlignment(1);
            Paragraph paragraph3 = new Paragraph("\n\n");
            paragraph3.setAlignment(1);
            Paragraph paragraph4 = ShareUtils.getSmallTextPara(ShareUtils.getStdFooter(realm, context));
            if (Utils.isNotEmpty(paymentUrl)) {
                PdfPTable payNowPdf = new PdfPTable(3);
                PdfPCell emptyCell = ShareUtils.getBlankCell();
                payNowPdf.addCell(emptyCell);
                payNowPdf.addCell(ShareUtils.getPayNowButtonCell(context, paymentUrl));
                payNowPdf.addCell(emptyCell);

                return new Element[]{paragraph, paragraph3, paragraph2, setPdfBody(),
                        paragraph3, getTotalTable(), paragraph3, payNowPdf,
                        getBankDetailsForOutstanding(context, companyObject), paragraph4,};
            }

            return new Element[]{paragraph, paragraph3, paragraph2, setPdfBody(),
                    paragraph3, getTotalTable(), getBankDetailsForOutstanding(context, companyObject), paragraph4,};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns null until the outstanding record has loaded; after that it is the email of the
     * customer found by party name, if that customer has one.
     */
    private String getExtraEmail() {
        String email = null;
        if (outstanding != null) {
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.partyId = partyName;
            Customer customer = CustomerDao.getByName(realm, searchRequest);
            if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
                email = customer.realmGet$contact().realmGet$email();
            }
        }
        return email;
    }

    /**
     * The CSV headers follow the same fixed order that getRows uses for its cells.
     */
    private String[] getColumnNames() {
        List<String> columnList = shareColumnMap.get(OutstandingSetting.CSV);
        List<String> columnNames = new ArrayList<>();
        if (Utils.isNotEmpty(columnList)) {
            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
                columnNames.add("Date");
            }
            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
                columnNames.add("Ref. No.");
            }
            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
                columnNames.add("Pending Amount");
            }
            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DUE_ON)) {
                columnNames.add("Due on");
            }
            if (columnList.contains(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS)) {
                columnNames.add("Overdue by days");
            }
        }
        return columnNames.toArray(new String[columnNames.size()]);
    }

    /**
     * Builds one CSV row per shared bill with the same not-due filter as the PDF table. On-account
     * cells hold several lines, one per sub-bill, led by an opening-balance line when there is
     * one; the first ref line reads "OnAccount".
     */
    private ArrayList<String[]> getRows() {
        boolean isOnAccount = false;
        ArrayList<String[]> rows = new ArrayList<>();
        for (Bill bill : getShareList()) {
            String date = bill.realmGet$date() > 0 ?
                    DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date()) : "-";
            String dueDate = bill.realmGet$dueDate() > 0 ?
                    DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$dueDate()) : "-";
            String refNo = getRefString(bill.realmGet$refNo(), bill.realmGet$customId());
            refNo = Utils.isNotEmpty(refNo) ? refNo : "-";

            isOnAccount = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_on_account_bills", false) && "On Account".equalsIgnoreCase(bill.realmGet$customId());

            if (!includeNonDueBills) {
                DayRange rangeCalculated = DayRange.getByValue(Days.daysBetween(//teenie bit of hack
                        new DateTime(bill.getCalculationOption(context)).withTime(0, 0, 0, 0),
                        new DateTime().plusDays(1).withTime(0, 0, 0, 0)).getDays());
                if (rangeCalculated == DayRange.RANGE_NOT_DUE) {
                    continue;
                }
            }
            List<String> columnList = shareColumnMap.get(OutstandingSetting.CSV);
            if (Utils.isNotEmpty(columnList)) {
                List<String> row = new ArrayList<>();
                if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DATE)) {
                    if (isOnAccount) {
                        String description = "";
                        double openingBalance = getOpeningBal(bill);
                        if ((int) openingBalance > 0) {
                            description += "" + "\n";
                        }
                        if (Utils.isNotEmpty(bill.realmGet$bills())) {
                            for (Bill b : bill.realmGet$bills()) {
                                description += "\n";
                                if (b.realmGet$date() > 0) {
                                    String dateString = b.realmGet$date() > 0 ?
                                            DateTimeUtils.formatDateTimeInDDMMMYYFormat(b.realmGet$date()) : "";
                                    description += dateString;
                                }
                            }
                        }
                        row.add(description);
                    } else {
                        row.add(date);
                    }
                }
                if (columnList.contains(OutstandingSetting.SHARE_COLUMN_REF_NO)) {
                    if (isOnAccount) {
                        String description = "OnAccount";
                        double openingBalance = getOpeningBal(bill);
                        if ((int) openingBalance > 0) {
                            description += "" + "\n" + "Opening Bal";
                        }
                        if (Utils.isNotEmpty(bill.realmGet$bills())) {
                            for (Bill b : bill.realmGet$bills()) {
                                description += "\n";
                                if (Utils.isNotEmpty(b.realmGet$customId())) {
                                    description += b.realmGet$customId();
                                }
                            }
                        }
                        row.add(description);
                    } else {
                        row.add(refNo);
                    }
                }
                if (columnList.contains(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT)) {
                    String amount = Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(bill.realmGet$amount()), false);
                    if (isOnAccount) {
                        double openingBalance = getOpeningBal(bill);
                        if ((int) openingBalance > 0) {
                            amount += "\n" + (Utils.formatCommaSeparatedDecimalNumber(context, openingBalance, false));
                        }
                        for (Bill b : bill.realmGet$bills()) {
                            amount += "\n" + Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(b.realmGet$amount()), false);
                        }
                        row.add(amount);
                    } else {
                        row.add(amount);
                    }
                }
                if (columnList.contains(OutstandingSetting.SHARE_COLUMN_DUE_ON)) {
                    if (!"On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                        row.add(dueDate);

                    } else {
                        row.add("-");
                    }
                }
                if (columnList.contains(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS)) {
                    String days = " ";
                    if (!"On Account".equalsIgnoreCase(bill.realmGet$customId())) {
                        long dueDays = bill.getDueDays(context);
                        if (dueDays >= 0) {
                            days = String.valueOf(dueDays);
                        }
                    }
                    row.add(days);
                }
                rows.add(row.toArray(new String[0]));
            }
        }
        return rows;
    }


    /**
     * This method is used to select all bills of the list
     */
    public void selectAll() {
        resetSelectionList();
        for (int i = 0; i < resultList.size(); i++) {
            selectMultipleBills(i);
        }
        setMultiSelectionView(true);
    }

    /**
     * This method is used to unselect all bills of the list
     */
    public void unselectAll() {
        resetSelectionList();
        setMultiSelectionView(false);
    }

    /**
     * The selection button shows only when there are rows, and the cancel button only in selection
     * mode; the adapter always receives the current rows and selection.
     */
    private void updateAdapterData() {
        if (Utils.isNotEmpty(resultList)) {
            ViewExtensionsKt.visible(binding.txtBtnSelection);
            if (isMultiSelect) {
                ViewExtensionsKt.visible(binding.txtBtnCancel);
            }
        } else {
            ViewExtensionsKt.gone(binding.txtBtnSelection);
            ViewExtensionsKt.gone(binding.txtBtnCancel);
        }
        adapter.updateData(resultList, multiSelectList);
    }

    /**
     * Clears the selection and its total together so the two never disagree.
     */
    private void resetSelectionList() {
        multiSelectTotal = 0.0;
        multiSelectList.clear();
    }

    /**
     * depending on isMultiSelect property set text for btnSelection
     *
     * @param isAllSelected boolean value containing the state of the entire list
     */
    private void handleSelectionText(final boolean isAllSelected) {
        String text = "Select";
        if (isMultiSelect) {
            text = isAllSelected ? "Unselect All" : "Select All";
        }
        binding.txtBtnSelection.setText(text);
    }

    /**
     * The graph toggle shows only for the all range outside selection mode and only when
     * hasGraphForResult allows it; in every other case the chart is also hidden.
     */
    private void handleGraphToggleVisibility(final String filterLabel) {
        if (hasGraphForResult()) {
            if (!isMultiSelect && RANGE_ALL.filterLabel.equalsIgnoreCase(filterLabel)) {
                ViewExtensionsKt.visible(binding.imgBtnToggleGraph);

            } else {
                ViewExtensionsKt.gone(binding.imgBtnToggleGraph);
                hideBarChart();
            }
        } else {
            ViewExtensionsKt.gone(binding.imgBtnToggleGraph);
            hideBarChart();
        }

    }

    /**
     * An empty list has no graph, and neither does a list holding only the on-account bill; any
     * other list, including a single regular bill, has one.
     */
    private boolean hasGraphForResult() {
        if (resultList.isEmpty()) {
            return false;
        } else if (resultList.size() == 1) {
            Bill bill = resultList.get(0);
            return bill == null || !"On Account".equalsIgnoreCase(bill.realmGet$customId());
        } else {
            return true;
        }
    }

    /**
     * Needs a network connection. Builds the payment-link request from the company, the party's
     * contacts and every displayed bill, and shows the link dialog with this activity as its
     * callback.
     */
    private void showPaymentDialog() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_SHORT).show();
            return;
        }

        User user = User.getCurrentUser(context);
        OutstandingMerchantPayment dto = new OutstandingMerchantPayment();
        if (user != null) {
            dto.userId = user.id;
        }
        dto.companyId = companyObject.realmGet$companyId();
        dto.customerName = partyName;
        dto.companyContact = OutstandingContact.getCompanyContact(realm, companyObject);

        CustomerAndAmount c = new CustomerAndAmount();
        c.customerName = partyName;
        Set<Bill> billSet = new ArraySet<>();
        billSet.addAll(resultList);
        c.bills = billSet;
        dto.customerContact = OutstandingContact.getPartyData(c, realm);
        dto.total = String.valueOf(totalAmount);
        dto.bills = OutstandingReminderBill.getOutstandingBills(context, companyObject, c, includeNonDueBills, type, false);
        dto.currency = "INR";

        String partyMasterId = Customer.getMasterId(customer);
        if (Utils.isNotEmpty(partyMasterId)) {
            dto.partyMasterId = partyMasterId;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        GetPaymentLinkDialog d = GetPaymentLinkDialog.newInstance(1000, dto, null);
        d.setListeners(this);
        d.show(ft, "dialog");
    }

    private void logLedgerContactMissingClickEvent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ReferralScreen", referralScreen);
        map.put("CurrentScreen", getCurrentScreen());
        map.put("LedgerName", partyName);
        Analytics.logEvent("AddContactDetails", map);
    }

    /**
     * Code 1 re-runs the storage check so the PDF is built right after a grant; CODE_CALL_PHONE
     * places the call once granted. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    checkStoragePermission();
                }
                break;
            case CODE_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callCustomer();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The recalculation started by recalculateOutstanding has finished, so the list is reloaded;
     * isCheckedWithLedgerClosing keeps this reload from checking the balance again.
     */
    @Override
    public void onOutstandingCompleted() {
        binding.bizProgressBar.hide();
        updateAdapter();
    }

    /**
     * A fetched company replaces the current one, both here and in storage, and the reminder views
     * are refreshed; a null company only shows a toast.
     */
    @Override
    public void onGetCompanySuccess(CompanyObject companyObject) {
        binding.bizProgressBar.hide();
        if (companyObject != null) {
            isUpdated = true;
            this.companyObject = companyObject;
            CompanyObject.setCurrentCompany(context, companyObject);
            setReminder();
        } else {
            Toast.makeText(context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A 403 error opens the forbidden-access screen, and the failure toast is shown for every
     * error code.
     */
    @Override
    public void onGetCompanyFailure(String err, int errorCode) {
        binding.bizProgressBar.hide();
        if (403 == errorCode) {
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, User.getCurrentUser(context), subscriptionId);
        }
        Toast.makeText(context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Finishes without calling super; a result with the ledger detail is set only when reminders
     * or contacts were changed here.
     */
    @Override
    public void onBackPressed() {
        if (isUpdated) {
            Intent intent = new Intent();
            intent.putExtra("ledger", detail);
            intent.putExtra("isUpdated", true);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Keeps the payment URL so the PDF gets a pay-now row, then goes on to the storage check and
     * the PDF preview.
     */
    @Override
    public void SuccessFetchPayment(String paymentUrl) {
        this.paymentUrl = paymentUrl;
        checkStoragePermission();
    }

    /**
     * Clears the URL so no pay-now row is added; the share continues only when the payment already
     * exists.
     */
    @Override
    public void FailedFetchPayment(boolean paymentExists) {
        paymentUrl = "";
        if (paymentExists) {
            checkStoragePermission();
        }
    }

    /**
     * Called when the reminders-success sheet is dismissed; the ledger data is refreshed as after
     * a plain update.
     */
    @Override
    public void onDismiss() {
        updateLedger(false);
    }

    private void showNextReminderLayout() {
        ViewExtensionsKt.visible(binding.btnEditSettings);
        ViewExtensionsKt.visible(binding.txtLabelNextAutoReminder);
        ViewExtensionsKt.visible(binding.txtTimeNextAutoReminder);
        ViewExtensionsKt.visible(binding.viewSeparatorNextAutoReminder);
    }

    private void hideNextReminderLayout() {
        ViewExtensionsKt.gone(binding.btnEditSettings);
        ViewExtensionsKt.gone(binding.txtLabelNextAutoReminder);
        ViewExtensionsKt.gone(binding.txtTimeNextAutoReminder);
        ViewExtensionsKt.gone(binding.viewSeparatorNextAutoReminder);
    }

    /**
     * Logs the graph view and shows the chart rows through the adapter with the current buckets
     * and range.
     */
    private void showBarChart() {
        Utils.logOutstandingEvent(null, "OutstandingGraph", type, null, companyObject.realmGet$companyId());
        showChart = true;
        binding.imgBtnToggleGraph.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bar_chart_hide));
        adapter.updateChartState(chartMap, range, showChart);
    }

    private void hideBarChart() {
        showChart = false;
        binding.imgBtnToggleGraph.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bar_chart_show));
        adapter.updateChartState(chartMap, range, showChart);
    }

    private void setUpAutoReminder() {
        if (isSuperAdmin) {
            redirectToARSettingsFlow(partyName);
        } else {
            Toast.makeText(context, "Sorry, you have no permission to set Auto Reminder.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * From Android 6 on, the call is placed only once CALL_PHONE is granted; if not, the
     * permission is asked for with CODE_CALL_PHONE or a rationale is shown.
     */
    private void callCustomer() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permission = {Manifest.permission.CALL_PHONE};
            String[] missingPermissions = PermissionsExtesionsKt.requiredPermissions(this, permission);
            if (missingPermissions.length == 0) {
                // Permissions available
                startCallIntent();
            } else if (PermissionsExtesionsKt.shouldShowRational(this, missingPermissions)) {
                PermissionsExtesionsKt.showRationalDialog(this, "Please grant permission",
                        "We need the phone permission to proceed. Please grant the permission.", "Ok",
                        "Cancel", result -> {
                            if (result) {
                                Toast.makeText(context, "Failed to call the customer.", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                // Not asked for permission yet, Ask for permission
                requestPermissions(permission, CODE_CALL_PHONE);
            }
        }
    }

    /**
     * ACTION_CALL dials straight away instead of opening the dialer, which is why the CALL_PHONE
     * permission is needed.
     */
    private void startCallIntent() {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile)));
    }

    /**
     * Opens the contact editor with this party's contacts; a successful result under
     * UPDATE_LEDGERS refreshes the ledger and shows the success sheet.
     */
    private void redirectToUpdateContacts() {
        Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", getCurrentScreen());
        bundle.putParcelable("key_party_details", detail.getContacts());
        startActivityForResult(NavigationActivity.getIntent(context, R.id.updateContactDetailsFragment, bundle), UPDATE_LEDGERS);
    }

    private void showRemindersSuccessSheet() {
        if (Utils.isActivityRunning(this)) {
            RemindersSuccessBottomSheet.showDialog(RemindersSuccessBottomSheet.Type.UPDATE_AR_CONTACTS_SUCCESS,
                    companyObject, null, null, this, getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Every event carries the referral and current screen; the ledger name and type are added only
     * when they are non-empty.
     */
    private void logAssetSharingEvent(final String event, String partyName, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ReferralScreen", referralScreen);
        map.put("CurrentScreen", getCurrentScreen());
        if (Utils.isNotEmpty(partyName)) {
            map.put("LedgerName", partyName);
        }
        if (Utils.isNotEmpty(type)) {
            map.put("Type", type);
        }
        Analytics.logEvent(event, map);
    }

    private void openBankSelectionBottomSheet(final String referralScreen) {
        SelectBankAccountBottomSheet.showDialog(getSupportFragmentManager(),
                TAG_SELECT_BANK_ACCOUNT_BOTTOM_SHEET,
                referralScreen);
    }

    /**
     * Needs a network connection. Closes the bank list, starts the primary-account request and
     * shows the status sheet under its tag, where the view-model observer updates it. Retry opens
     * the add-bank screen with this account's details and sends the request again; dismissing
     * after success moves the onboarding on.
     */
    @Override
    public void setPrimaryAccount(in.elveza.addbank.domain.BankAccountDetails bankAccountDetail, final String referralScreen) {
        if (NetworkUtils.isNetworkConnected(context)) {
            dismissSelectBankAccountBottomSheet();
            onBoardingVM.setTallyAccountAsPrimary(bankAccountDetail);
            AddBankAccountStatusBottomSheet.showDialog(AddBankAccountStatusBottomSheet.Status.PROCESSING,
                    getSupportFragmentManager(),
                    TAG_ADD_BANK_ACCOUNT_STATUS_BOTTOM_SHEET,
                    referralScreen,
                    new AddBankAccountStatusBottomSheet.Listener() {

                        @Override
                        public void onRetry(final AddBankAccountStatusBottomSheet bottomSheet) {
                            bottomSheet.dismiss();
                            BankAccountDetailsRequest bankAccountDetailsRequest = new BankAccountDetailsRequest(bankAccountDetail.getIfscCode(),
                                    bankAccountDetail.getAccountNumber(),
                                    bankAccountDetail.getBeneficiaryName(),
                                    bankAccountDetail.getMerchantAccountDetailId());
                            launchAddBankActivityForResult(new PaymentRequest(bankAccountDetailsRequest, true));
                            onBoardingVM.setTallyAccountAsPrimary(bankAccountDetail);
                        }

                        @Override
                        public void onDismiss(final AddBankAccountStatusBottomSheet.Status status, final AddBankAccountStatusBottomSheet bottomSheet) {
                            bottomSheet.dismiss();
                            if (AddBankAccountStatusBottomSheet.Status.SUCCESS == status) {
                                onBankAddedOnServerSuccessfully(referralScreen);
                            }
                        }
                    });
        } else {
            AlerterExtensionsKt.showShortToast(context, getString(R.string.please_connect_to_internet));
        }
    }

    private void updateVerifyBankProgressDialog(AddBankAccountStatusBottomSheet.Status status, String message) {
        AddBankAccountStatusBottomSheet addBankAccountStatusBottomSheet =
                (AddBankAccountStatusBottomSheet) getSupportFragmentManager()
                        .findFragmentByTag(TAG_ADD_BANK_ACCOUNT_STATUS_BOTTOM_SHEET);
        if (addBankAccountStatusBottomSheet != null) {
            addBankAccountStatusBottomSheet.updateStatus(status, message);
        }
    }

    /**
     * Marks the bank step done and runs the next pending onboarding step.
     */
    @Override
    public void onBankAddedOnServerSuccessfully(final String referralScreen) {
        dismissSelectBankAccountBottomSheet();
        screenStatusMap.put(OnBoardingScreen.ScreenType.UPDATE_BANK_ACCOUNT.getValue(), true);
        redirectToNextFlow(referralScreen);
    }

    /**
     * After launching the add-bank screen, the referral screen recorded for this activity is
     * changed to "AddBankAccountDetails".
     */
    private void launchAddBankActivityForResult(final PaymentRequest paymentRequest) {
        Intent intent = PaymentBankActivity.Companion.getIntentToAddBankScreen(context, paymentRequest);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivityForResult(intent, REQUEST_CODE_ADD_BANK_ACTIVITY);
        ActivityExtensionsKt.updateReferralScreen(this, "AddBankAccountDetails");
    }

    /**
     * Only RESULT_OK is handled. The bank, frequency and contact results return early without
     * reaching super; the reminder settings flow breaks out and does reach super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_BANK_ACTIVITY:
                    if (data != null) {
                        onBankAddedOnServerSuccessfully(data.getStringExtra("ReferralScreen"));
                    }
                    return;
                case REQUEST_CODE_VIEW_ADD_EDIT_FREQUENCY:
                    updateLedger(isDisabled(data));
                    return;
                case UPDATE_LEDGERS:
                    updateLedger(false);
                    showRemindersSuccessSheet();
                    return;
                case 1001: // auto reminder settings flow
                    updateLedger(false);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True only when the frequency editor reports its frequency as deleted; a missing intent
     * counts as not deleted.
     */
    private boolean isDisabled(Intent data) {
        boolean b = false;
        if (data != null) {
            b = data.getBooleanExtra("key_is_delete-frequency", false);
        }
        return b;
    }

    private void dismissSelectBankAccountBottomSheet() {
        SelectBankAccountBottomSheet bottomSheetDialog = (SelectBankAccountBottomSheet) getSupportFragmentManager()
                .findFragmentByTag(TAG_SELECT_BANK_ACCOUNT_BOTTOM_SHEET);
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Drives the GST sheets: the sheet shown under TAG is looked up before the calling sheet is
     * dismissed, and its type together with the reported screen type decides the next sheet. A
     * finished verification marks the GST step done and runs the next onboarding step.
     */
    @Override
    public void moveToNextScreen(BottomSheetDialogFragment fragment, GstScreenType type, String message,
                                 GstMerchant gstMerchant) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment currentFragment = supportFragmentManager.findFragmentByTag(TAG);
        UIUtils.hideKeyboard(this);
        fragment.dismiss();
        if (currentFragment instanceof VerifyGstBottomSheet) {
            if (GstScreenType.CONFIRMATION == type) {
                ConfirmGstBottomSheet.showDialog(supportFragmentManager, TAG, gstMerchant, "VerifyGSTNumber");
            } else if (GstScreenType.GST_VERIFIED_FAILED == type) {
                GstStatusBottomSheet.showDialog(supportFragmentManager, TAG, message, type, "VerifyGSTNumber");
            } else if (GstScreenType.FINISH == type) {
                screenStatusMap.put(OnBoardingScreen.ScreenType.UPDATE_GST_INFO.getValue(), true);
                redirectToNextFlow("NoGSTNumberVerification");
            }
        } else if (currentFragment instanceof ConfirmGstBottomSheet) {
            if (GstScreenType.GST_VERIFIED == type) {
                GstStatusBottomSheet.showDialog(supportFragmentManager, TAG, message, type, "ConfirmGSTNumber");
            } else if (GstScreenType.VERIFICATION == type) {
                VerifyGstBottomSheet.showDialog(supportFragmentManager, TAG, type, "ConfirmGSTNumber");
            }
        } else if (currentFragment instanceof EnterGstManuallyBottomSheet) {
            GstStatusBottomSheet.showDialog(supportFragmentManager, TAG, message, type, "EnterGSTDetails");
        } else if (currentFragment instanceof GstStatusBottomSheet) {
            if (GstScreenType.FINISH == type) {
                screenStatusMap.put(OnBoardingScreen.ScreenType.UPDATE_GST_INFO.getValue(), true);
                redirectToNextFlow("GSTVerificationStatus");
            } else if (GstScreenType.GST_VERIFIED_FAILED == type) {
                EnterGstManuallyBottomSheet.showDialog(supportFragmentManager, TAG, "GSTVerificationStatus");
            }
        }
    }

    @Override
    public void onGstBottomSheetDismiss(BottomSheetDialogFragment bottomSheetDialogFragment) {
        bottomSheetDialogFragment.dismiss();
    }

    /**
     * Screen name sent as the referral or current screen in analytics events and in the extras
     * passed to other screens.
     */
    @Override
    public String getCurrentScreen() {
        return "OutstandingDetails";
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Left empty, so this request has no effect on this screen.
     */
    @Override
    public void showFasterPaymentsSheet() {
    }
}
