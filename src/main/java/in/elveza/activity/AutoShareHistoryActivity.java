/*
 * Shows a paged, date-grouped list of invoice auto-share history fetched from a remote service,
 * filtered by status chip, customer-name search and date range. onCreate sets the defaults
 * (today's range, and a status taken from notification extras or the default instance), wires the
 * views and calls getAutoShareHistory. That method rebuilds queryMap and calls the service, which
 * answers through onGetAutoShareHistorySuccess or onGetAutoShareHistoryFailure. Success merges
 * each page into dateWiseHistory and countMap, then adds new sections or appends to existing ones
 * in the adapter. Every filter change goes through resetAdapter, which clears the paging state and
 * fetches again, and isApiCallRunning blocks such changes while a request is in flight. Row taps
 * look up the invoice in Realm before opening details, a manual share, the partial-success sheet
 * or the contact-update sheet.
 */
package in.elveza.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.AutoShareHistoryAdapter;
import in.elveza.adapter.HistoryStatusAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.databinding.ActivityAutoShareHistoryBinding;
import in.elveza.databinding.LayoutHistoryHeaderBinding;
import in.elveza.enums.AutoShareHistoryStatus;
import in.elveza.fragment.IASPartialSuccessBottomSheetFragment;
import in.elveza.fragment.UpdateContactDetailsBottomSheet;
import in.elveza.fragment.autoshare.presenter.AutoShareHistoryViewModel;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsActivity;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoShareHistory;
import in.elveza.pojo.AutoShareHistoryData;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.PartyDetail;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.Section;
import in.elveza.pojo.StatusAvailable;
import in.elveza.pojo.UpdateContactDetailsItem;
import in.elveza.pojo.User;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Invoice;
import in.elveza.presenters.AutoSharePresenter;
import in.elveza.response.AutoShareHistoryResponse;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.utils.stickyheader.StickyHeaderRecyclerViewItemDecoration;
import in.elveza.view.ElveZaReportsDateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.zakariya.stickyheaders.PagedLoadScrollListener;

/**
 * Acts as the listener for the search box, the date picker, adapter row taps and page loads, the
 * history service response, and actions inside the partial-success bottom sheet.
 */
public class AutoShareHistoryActivity extends ActivityBase implements SearchView.OnQueryTextListener,
        ElveZaReportsDateView.OnDateTimeSelected, AutoShareHistoryAdapter.Listener,
        ElveZaServicev2.AutoShareHistoryCallback, IASPartialSuccessBottomSheetFragment.ActionCallback {
    /**
     * Intent extra keys that onCreate reads when the screen is opened from a push notification;
     * the list under KEY_NOTIFICATION_LIST is passed unchanged to the partial-success sheet.
     */
    public static final String KEY_HISTORY_STATUS = "historyStatus";
    public static final String KEY_NOTIFICATION_LIST = "notifications";
    public static final String KEY_INVOICE_ID = "invoiceId";
    public static final String KEY_NOTIFICATION_CUSTOM_ID = "customId";
    public static final String KEY_NOTIFICATION_EVENT_NAME = "eventName";
    public static final String KEY_NOTIFICATION_EVENT_PROPERTY = "eventProperty";
    /**
     * Shown whenever a search, status or date change arrives while a history request is still in
     * flight.
     */
    private final String MESSAGE_PLEASE_WAIT = "Please Wait...";
    private final String TAG = AutoShareHistoryActivity.class.getSimpleName();
    /**
     * Maps a formatted header date to the total count the server reported for that date. The count
     * is recorded only the first time that date appears, and the map is cleared on every reset.
     */
    private final Map<String, Integer> countMap = new HashMap<>();
    @Inject
    public CustomViewModelFactory customViewModelFactory;
    @Inject
    public ElveZaServicev2 service;
    @Inject
    public SettingsMigrationManager settingsMigrationManager;
    /**
     * An empty or unset value means no "search" parameter is sent.
     */
    private String searchText;
    private SearchView searchView;
    /**
     * Epoch millis of the selected range, both inclusive; getEndDate caps the end at the current
     * time when a request is built.
     */
    private long startDate, endDate;
    /**
     * Range key from TimeUtils, handed back to the date view so it can show the selected range.
     */
    private String key;
    /**
     * Reused for every request and rebuilt from scratch by updateQueryMap just before each call.
     */
    private final Map<String, Object> queryMap = new HashMap<>();
    private AutoShareHistoryAdapter adapter;
    /**
     * Every record loaded so far, keyed by header date across all pages. A date already present
     * here means a later page continues an existing section instead of starting a new one.
     */
    private final Map<String, List<AutoShareHistory>> dateWiseHistory = new HashMap<>();
    private HistoryStatusAdapter historyStatusAdapter;
    /**
     * Status chips, filled once from the first successful response, with the "all" instance first.
     */
    private final List<StatusAvailable> historyStatus = new ArrayList<>();
    /**
     * Chip whose status is sent as the "status" filter; when it matches ALL, no filter is sent.
     */
    private StatusAvailable selectedStatus;
    private ProgressDialog progressDialog;
    private ActivityAutoShareHistoryBinding binding;
    private CompanyObject company;
    /**
     * Realm helper used in two ways: runRealmAndNonRealmCodeBlocks hands the Realm block's result
     * to a second block, and runOnUIThread returns to the main thread for UI work from inside a
     * Realm block.
     */
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this, true);
    /**
     * Built with a fresh empty adapter at construction; setAdapter swaps in each newly created
     * adapter through updateAdapter so the sticky headers follow the live list.
     */
    private final StickyHeaderRecyclerViewItemDecoration<LayoutHistoryHeaderBinding> itemDecoration = new StickyHeaderRecyclerViewItemDecoration<>(new AutoShareHistoryAdapter(), R.layout.layout_history_header, this);
    /**
     * Paging cursor. An empty value requests the first page, a non-empty value is sent as
     * "lastPageId", and null from the server means there are no more pages.
     */
    private String lastPageId = "";
    private PagedLoadScrollListener.LoadCompleteNotifier loadCompleteNotifier;
    /**
     * True from the moment a request is sent until its success or failure callback runs. Filter
     * changes check it so that two requests never mix pages into one list.
     */
    private volatile boolean isApiCallRunning = false;
    /**
     * Set once a contact is saved from the update sheet, so onBackPressed returns RESULT_OK to the
     * caller.
     */
    private boolean isUpdate = false;
    private AutoShareHistoryViewModel viewModel;
    /**
     * Invoice whose contact sheet is open; the sheet's callback uses it to find the matching row,
     * then clears it.
     */
    private String updateContactInvoiceId;
    /**
     * Switches the screen name reported by getCurrentScreen to "Notification".
     */
    private boolean isFromNotification = false;

    /**
     * Refreshes the auto-share flag on every start, so the settings card observed in onCreate
     * updates after returning from the settings screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        viewModel.refreshInvoiceAutoShareStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the ViewModel is built, because customViewModelFactory is an
        // injected field.
        Injector.getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_share_history);

        // Without a network the history cannot load, so the screen closes at once; the return
        // skips all further setup.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showToastMessage(getString(R.string.please_connect_to_internet));
            finish();
            return;
        }
        // The company is needed later for the companyId query and for the admin check before
        // opening settings.
        company = CompanyObject.getCurrCompany(context);
        if (company == null) {
            showToastMessage(getString(R.string.company_not_found));
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        viewModel = new ViewModelProvider(this, customViewModelFactory).get(AutoShareHistoryViewModel.class);

        // Only an explicit FALSE shows the settings popup, so a null setting shows nothing. The
        // same value later picks the analytics "Status" when the add-contact button is tapped.
        Boolean hasTurnedOnInvoiceAutoShareAtLeastOnce = settingsMigrationManager.getSetting(SettingsMigrationProperty.HAS_TURNED_ON_INVOICE_AUTO_SHARE_AT_LEAST_ONCE.INSTANCE);
        if (Boolean.FALSE.equals(hasTurnedOnInvoiceAutoShareAtLeastOnce)) {
            showPopupGoToSettings();
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isFromNotification = extras.getBoolean("isFromNotification", false);
            if (isFromNotification) {
                // The notification's status preselects a chip. FAILED and PENDING use the display
                // name as both status and label. PARTIALSUCCESS sends the literal "PartialSuccess"
                // as the query status and keeps the display name as the label. Any other value
                // falls through to the default at the end of this block.
                AutoShareHistoryStatus historyStatus = (AutoShareHistoryStatus) extras.getSerializable(KEY_HISTORY_STATUS);
                String eventProperty = extras.getString(KEY_NOTIFICATION_EVENT_PROPERTY, null);
                String eventName = extras.getString(KEY_NOTIFICATION_EVENT_NAME, null);
                int notificationId = extras.getInt("notificationId");
                if (historyStatus == AutoShareHistoryStatus.FAILED) {
                    selectedStatus = new StatusAvailable();
                    String displayName = AutoShareHistoryStatus.FAILED.getDisplayName();
                    selectedStatus.status = displayName;
                    selectedStatus.label = displayName;
                    selectedStatus.isSelected = true;
                } else if (historyStatus == AutoShareHistoryStatus.PENDING) {
                    selectedStatus = new StatusAvailable();
                    String displayName = AutoShareHistoryStatus.PENDING.getDisplayName();
                    selectedStatus.status = displayName;
                    selectedStatus.label = displayName;
                    selectedStatus.isSelected = true;
                } else if (historyStatus == AutoShareHistoryStatus.PARTIALSUCCESS) {
                    selectedStatus = new StatusAvailable();
                    selectedStatus.status = "PartialSuccess";
                    selectedStatus.label = AutoShareHistoryStatus.PARTIALSUCCESS.getDisplayName();
                    selectedStatus.isSelected = true;
                    // For partial success with notification items, the invoice is looked up so the
                    // partial-success sheet can show its id, type and party name; if the invoice
                    // is not found locally, no sheet is shown.
                    List notificationItems = extras.getParcelableArrayList(KEY_NOTIFICATION_LIST);
                    if (Utils.isNotEmpty(notificationItems)) {
                        showProgressDialog();
                        String invoiceId = extras.getString(KEY_INVOICE_ID);
                        // The lookup runs in the Realm block and its result reaches the second
                        // block, which always hides the progress dialog first.
                        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
                            Invoice invoice = null;
                            if (realm != null && Utils.isNotEmpty(invoiceId)) {
                                invoice = InvoiceDao.getById(realm, invoiceId);
                            }
                            return invoice;
                        }, invoice -> {
                            hideProgressDialog();
                            if (invoice != null) {
                                String customId = extras.getString(KEY_NOTIFICATION_CUSTOM_ID);
                                IASPartialSuccessBottomSheetFragment.showDialog(invoice.realmGet$_id(), customId, invoice.realmGet$type(), invoice.realmGet$partyName(), notificationItems, getSupportFragmentManager(), TAG);
                            }
                            return null;
                        });
                    }
                }

                // NotificationTapped is logged before Type and NotificationId are added, and the
                // same map is then reused for the event-specific log.
                Map<String, Object> logMetaData = new HashMap<>();
                logMetaData.put("CurrentScreen", "PushNotifcation");
                Analytics.logEvent("NotificationTapped", logMetaData);
                if (eventProperty != null) {
                    logMetaData.put("Type", eventProperty);
                }
                if (Utils.isNotEmpty(eventName)) {
                    logMetaData.put("NotificationId", notificationId);
                    // An AddContact event also needs a "Count", so it goes through getPartyDetail
                    // and is logged only after the merged contact list is ready.
                    if (!"AddContact".equalsIgnoreCase(eventName)) {
                        Analytics.logEvent(eventName, logMetaData);
                    } else {
                        getPartyDetail(logMetaData, eventName);
                    }
                }
            }
        }
        // Default selection when there are no extras or the notification status matched none of
        // the three cases.
        if (selectedStatus == null) {
            selectedStatus = StatusAvailable.getInstance();
        }
        Map<String, Object> messageMetadata = new HashMap<>();
        String referralScreen = ActivityExtensionsKt.getReferralScreen(this);
        if ("Reports".equals(referralScreen)) {
            messageMetadata.put("CTAType", "IndividualReport");
        }
        ActivityExtensionsKt.logScreenViewEvent(this, messageMetadata);
        setupToolbar();

        // Today's range: from the start of the day to one millisecond before the next day's start,
        // i.e. 00:00:00.000 to 23:59:59.999 local time.
        DateTime date = new DateTime().withTimeAtStartOfDay();
        startDate = date.getMillis();
        endDate = date.plusDays(1).minusMillis(1).getMillis();
        key = TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate);
        setDateFilter();
        setMessageViewImage();
        setupStatusRecyclerView();
        setupRecyclerView();
        // First page request; the adapter is created inside this call.
        getAutoShareHistory();
        // When auto-share is off, the settings card is shown. When it is on, the card is hidden
        // and the count of parties missing contacts drives the add-contact card.
        viewModel.isInvoiceAutoShareTurnedOn().observe(this, isInvoiceAutoShareTurnedOn -> {
            if (!isInvoiceAutoShareTurnedOn) ViewExtensionsKt.visible(binding.cardSetting);
            else {
                ViewExtensionsKt.gone(binding.cardSetting);
                String companyId = company.realmGet$companyId();
                viewModel.getPartiesDetailsWithMissingContacts(companyId).observe(this, parties -> {
                    if (Utils.isNotEmpty(parties)) {
                        ViewExtensionsKt.visible(binding.cardAddContact);
                        // The plural form is chosen from the party count, so one party and three
                        // parties pick different strings, with the number filled in.
                        String plural = getResources().getQuantityString(R.plurals.parties_missing_text, parties.size(), parties.size());
                        binding.autoSharePendingSubTxt.setText(plural);
                    } else ViewExtensionsKt.gone(binding.cardAddContact);
                });
            }
        });
        binding.addContactBtn.setOnClickListener(v -> {
            Map<String, Object> propertiesMap = new HashMap<>();
            propertiesMap.put("CTATag", "AddMobileNumber");
            propertiesMap.put("Type", "GenericLedgerContactLandingScreen");
            Boolean isInvoiceAutoShareTurnedOn = viewModel.isInvoiceAutoShareTurnedOn().getValue();
            // "OnWithData" only when auto-share was turned on at least once and the live value is
            // true. It is "TurnedOffWithData" when it was on once but the live value is false or
            // null, and "NeverOn" otherwise.
            if (Boolean.TRUE.equals(hasTurnedOnInvoiceAutoShareAtLeastOnce))
                propertiesMap.put("Status", isInvoiceAutoShareTurnedOn != null && isInvoiceAutoShareTurnedOn ? "OnWithData" : "TurnedOffWithData");
            else propertiesMap.put("Status", "NeverOn");
            ActivityExtensionsKt.logEvent(AutoShareHistoryActivity.this, "InvoiceAutoAddContact", propertiesMap);
            startActivity(new Intent(this, UpdateContactDetailsActivity.class));
        });
        binding.txtAlertTxtDesc.setOnClickListener(v -> {
            Map<String, Object> propertiesMap = new HashMap<>();
            propertiesMap.put("CTATag", "GoToSettings");
            // The status here reflects only the dates loaded so far under the current filters.
            propertiesMap.put("Status", hasSomeAutoShareHistory() ? "TurnedOffWithData" : "TurnedOffNoData");
            ActivityExtensionsKt.logEvent(AutoShareHistoryActivity.this, "Settings", propertiesMap);
            gotToSettings();
        });
    }

    /**
     * Only the subscription admin may open auto-share settings; everyone else gets a toast.
     * CLEAR_TOP with SINGLE_TOP reuses a settings screen already in the back stack instead of
     * stacking another one.
     */
    private void gotToSettings() {
        if (User.isSubscriptionAdmin(context, company.realmGet$subscriptionId(), company.realmGet$userEmail())) {
            Intent intent = new Intent(context, InvoiceAutoShareSettingActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            ActivityExtensionsKt.updateReferralScreen(AutoShareHistoryActivity.this, "AutoShareSettings");
        } else {
            showToastMessage(getString(R.string.sorry_no_permission_for_this_feature));
        }
    }

    /**
     * True when any date loaded so far has a server count above zero; an empty map gives false.
     */
    private boolean hasSomeAutoShareHistory() {
        if (Utils.isNotEmpty(countMap)) {
            for (Integer count : countMap.values())
                if (count > 0) return true;
        }
        return false;
    }

    /**
     * Blocking popup for companies that never turned auto-share on. Back and outside taps are
     * disabled, so the close icon dismisses it and also leaves the screen through onBackPressed.
     * The settings button does not dismiss it.
     */
    private void showPopupGoToSettings() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.layout_custom_go_to_setting_popup, viewGroup, false);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        MaterialButton goToSettingButton = dialogView.findViewById(R.id.btn_go_to_settings);

        goToSettingButton.setOnClickListener(v -> {
            Map<String, Object> propertiesMap = new HashMap<>();
            propertiesMap.put("CTATag", "GoToSettings");
            propertiesMap.put("Status", "NeverOn");
            ActivityExtensionsKt.logEvent(AutoShareHistoryActivity.this, "Settings", propertiesMap);
            gotToSettings();
        });
        ImageView closeButton = dialogView.findViewById(R.id.img_btn_close);
        closeButton.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            onBackPressed();
        });
        dialog.show();
    }

    private void setDateFilter() {
        binding.dateSelectView.setDateAndKey(startDate, endDate, key, false);
    }

    /**
     * On failure nothing happens, so the AddContact analytics event is not logged at all.
     */
    private void getPartyDetail(Map<String, Object> map, String eventName) {
        AutoSharePresenter.INSTANCE.getPartyDetail(company, service, new ElveZaServicev2.GetPartyDetailCallback() {
            @Override
            public void onGetPartyDetailSuccess(List<PartyDetail> receivedPartyDetails) {
                getUpdateLedgers(receivedPartyDetails, map, eventName);
            }

            @Override
            public void onGetPartyDetailFailure(String err) {

            }
        });
    }

    /**
     * Builds a customer-name to contact map for the "Sundry Debtors" group inside a Realm block
     * and merges it with the server's party details. The first value of the merged pair becomes
     * the event's "Count". Customers sharing a name keep only the last contact put in the map.
     */
    private void getUpdateLedgers(List<PartyDetail> receivedPartyDetails, Map<String, Object> map, String eventName) {
        List<String> groupList = Collections.singletonList("Sundry Debtors");
        realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
            List<Customer> sundryDebtors = CustomerDao.getByGroupList(realm, groupList);
            Map<String, CustomerContact> contactMap = new HashMap<>();
            for (Customer customer : sundryDebtors) {
                if (customer != null) {
                    // Each contact is taken through deepCopy before the map leaves the Realm
                    // block.
                    contactMap.put(customer.realmGet$name(), customer.realmGet$contact().deepCopy());
                }
            }
            // Observing LiveData needs the main thread, so the merge is started from
            // runOnUIThread.
            realmAsyncExecutionHelper.runOnUIThread(() -> {
                AutoSharePresenter.INSTANCE.getMergedLedgerContactList(receivedPartyDetails, contactMap).observe(this, resource -> {
                    if (resource != null) {
                        Pair<Integer, List<UpdateContactDetailsItem>> pair = resource.getData();
                        if (pair != null) {
                            Integer count = pair.getFirst();
                            if (count != null) {
                                map.put("Count", count);
                                Analytics.logEvent(eventName, map);
                            }
                        }
                    }
                });
                return null;
            });
            return null;
        });
    }

    /**
     * The action bar title is blanked and the toolbar title set after setSupportActionBar, so only
     * the screen title string shows.
     */
    private void setupToolbar() {
        Toolbar toolbar = binding.toolbarHistory.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle(R.string.invoice_history_screen_title);
    }

    /**
     * Sends one page request with the current filters. After a reset the adapter is null, so a new
     * one is made and the old rows are dropped. The request flag is set just before the call.
     */
    private void getAutoShareHistory() {
        ViewExtensionsKt.gone(binding.bizMessageView);
        if (adapter == null) {
            setAdapter();
        }
        updateQueryMap();
        isApiCallRunning = true;
        service.getAutoShareHistory(queryMap, this);
    }

    /**
     * A new adapter must also be handed to the sticky-header decoration, or the headers would be
     * drawn from the old list.
     */
    private void setAdapter() {
        adapter = new AutoShareHistoryAdapter();
        itemDecoration.updateAdapter(adapter);
        binding.recyclerHistoryList.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * A chip tap while a request runs only shows the wait toast. Otherwise the selection flags are
     * recomputed by a case-insensitive status match, and the list reloads from the first page.
     */
    private void setupStatusRecyclerView() {
        historyStatusAdapter = new HistoryStatusAdapter();
        historyStatusAdapter.setListener(status -> {
            if (!isApiCallRunning) {
                Map<String, Object> shareStatusMetadata = new HashMap<>();
                shareStatusMetadata.put("Type", status.status);
                shareStatusMetadata.put("Rollout", 2);
                ActivityExtensionsKt.logEvent(AutoShareHistoryActivity.this, "ShareStatus", shareStatusMetadata);
                selectedStatus = status;
                for (StatusAvailable statusAvailable : historyStatus) {
                    statusAvailable.isSelected = status.status.equalsIgnoreCase(statusAvailable.status);
                }
                historyStatusAdapter.updateData(historyStatus);
                resetAdapter();
            } else {
                showToastMessage(MESSAGE_PLEASE_WAIT);
            }
        });
        binding.recyclerStatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerStatus.setAdapter(historyStatusAdapter);
    }

    private void setupRecyclerView() {
        binding.recyclerHistoryList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerHistoryList.addItemDecoration(itemDecoration);
    }

    /**
     * Called by the adapter when it needs more rows; requests the next page only while lastPageId
     * holds a cursor.
     */
    @Override
    public void loadNextPage() {
        if (Utils.isNotEmpty(lastPageId)) {
            getAutoShareHistory();
        }
    }

    /**
     * Makes one section per non-empty date key, in the map's iteration order, so the caller's
     * LinkedHashMap keeps the server's date order. The subtitle comes from countMap: a count of 7
     * gives "7 Invoices", and a key missing from countMap gives "null Invoices".
     */
    private List<Section> createSection(Map<String, List<AutoShareHistory>> autoShareHistories, Map<String, Integer> countMap) {
        List<Section> sections = new ArrayList<>();
        if (Utils.isNotEmpty(autoShareHistories)) {
            Set<String> keys = autoShareHistories.keySet();
            for (String key : keys) {
                if (Utils.isNotEmpty(key)) {
                    // Raw list so the typed history records can be passed as the section's item
                    // list.
                    List historyItems = new ArrayList<>();
                    List<AutoShareHistory> historyList = autoShareHistories.get(key);
                    if (Utils.isNotEmpty(historyList)) {
                        historyItems.addAll(historyList);
                    }
                    sections.add(new Section(key, String.valueOf(countMap.get(key)) + " Invoices", historyItems));
                }
            }
        }
        return sections;
    }

    public void logOkGotItEvent() {
        Map<String, Object> logMetaData = new HashMap<>();
        logMetaData.put("Rollout", 2);
        ActivityExtensionsKt.logEvent(this, "GotIt", logMetaData);
    }

    /**
     * The date listener is attached only while resumed and removed in onPause, so range changes
     * are not handled while the screen is in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.dateSelectView.setListener(this, this);
    }

    @Override
    public void onPause() {
        binding.dateSelectView.setListener(null, null);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_search, menu);
        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        //change search view's close button image.
        final ImageView searchCloseButton = searchView.findViewById(R.id.search_close_btn);
        searchCloseButton.setImageResource(R.drawable.ic_cross);
        searchCloseButton.setOnClickListener(v -> disableSearch());
        searchCloseButton.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Customer name...");
        searchView.setOnSearchClickListener(v -> ActivityExtensionsKt.logEvent(AutoShareHistoryActivity.this, "SearchButton"));
        menuInflater.inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every item is reported as handled; items other than home and help do nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.menu_help) {
            ActivityExtensionsKt.logEvent(this, "ContactUs");
            Intent intent = new Intent(this, ContactUsActivity.class);
            intent.putExtra("ReferralScreen", getCurrentScreen());
            startActivity(intent);
        }
        return true;
    }

    /**
     * RESULT_OK is set only after a contact was updated, which tells the caller its data changed.
     */
    @Override
    public void onBackPressed() {
        if (isUpdate) {
            setResult(RESULT_OK);
        }
        ActivityExtensionsKt.logEvent(this, "BackButton");
        super.onBackPressed();
    }

    /**
     * Blocked while a request runs. Otherwise it clears and collapses the search view, empties
     * searchText and reloads from the first page.
     */
    private void disableSearch() {
        if (isApiCallRunning) {
            showToastMessage(MESSAGE_PLEASE_WAIT);
            return;
        }
        UIUtils.hideKeyboard(this);
        if (searchView != null) {
            searchView.setQuery("", false);
            searchView.setIconified(true);
        }
        searchText = "";
        resetAdapter();
    }

    /**
     * Search runs only on submit, never while typing. Returning false leaves the SearchView's own
     * submit handling in place.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (!isApiCallRunning) {
            searchText = query;
            resetAdapter();
        } else {
            showToastMessage(MESSAGE_PLEASE_WAIT);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * The ViewBy event is logged even when the change is then rejected because a request is
     * running.
     */
    @Override
    public void onDateTimeSelected(long startDate, long endDate, String dateKey) {
        Map<String, Object> viewByMetadata = new HashMap<>();
        viewByMetadata.put("SelectedValue", dateKey);
        ActivityExtensionsKt.logEvent(this, "ViewBy", viewByMetadata);
        if (!isApiCallRunning) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.key = dateKey;
            setDateFilter();
            resetAdapter();
        } else {
            showToastMessage(MESSAGE_PLEASE_WAIT);
        }
    }

    private void showToastMessage(final String message) {
        AlerterExtensionsKt.showShortToast(context, message);
    }

    /**
     * Resets paging and cached data: an empty cursor requests the first page, and a null adapter
     * makes getAutoShareHistory build a fresh list. The counts are cleared so old section
     * subtitles are not reused.
     */
    private void resetAdapter() {
        lastPageId = "";
        adapter = null;
        dateWiseHistory.clear();
        countMap.clear();
        getAutoShareHistory();
    }

    /**
     * Example: search "abc", chip FAILED, second page gives search, status, lastPageId, count 20,
     * startDate and the capped endDate. With the ALL chip and no search, only count, startDate and
     * endDate are sent.
     */
    private void updateQueryMap() {
        queryMap.clear();
        if (Utils.isNotEmpty(searchText)) {
            queryMap.put("search", searchText);
        }
        if (selectedStatus != null && !AutoShareHistoryStatus.ALL.getDisplayName().equalsIgnoreCase(selectedStatus.status)) {
            queryMap.put("status", selectedStatus.status);
        }
        if (Utils.isNotEmpty(lastPageId)) {
            queryMap.put("lastPageId", lastPageId);
        }
        queryMap.put("count", 20);
        queryMap.put("startDate", startDate);
        queryMap.put("endDate", getEndDate());
    }

    /**
     * Caps a range that ends in the future at the current time. For today's range requested at
     * 10:00, endDate is 23:59:59.999, so 10:00 is sent instead; past ranges are sent unchanged.
     */
    private long getEndDate() {
        DateTime endDateTime = new DateTime(endDate);
        DateTime today = new DateTime();
        if (endDateTime.isAfterNow()) {
            return today.getMillis();
        } else {
            return endDate;
        }
    }

    /**
     * Dismisses any earlier dialog first so two progress dialogs never stack.
     */
    private void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = AlerterExtensionsKt.showProgressDialog(this, "", "Fetching invoice...");
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The invoice must exist locally before its detail screen opens. If it is missing, a sync
     * toast is shown and VoucherSelect is logged with "TallySyncPending". The "InvoiceNumber"
     * value is the invoice id.
     */
    @Override
    public void onHistoryItem(AutoShareHistory autoShareHistory) {
        showProgressDialog();
        String invoiceId = autoShareHistory.invoiceId;
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
            Invoice invoice = null;
            if (realm != null && Utils.isNotEmpty(invoiceId)) {
                invoice = InvoiceDao.getById(realm, invoiceId);
            }
            return invoice;
        }, invoice -> {
            hideProgressDialog();
            Map<String, Object> voucherSelectMetadata = new HashMap<>();
            voucherSelectMetadata.put("InvoiceNumber", invoiceId);
            if (invoice != null) {
                Intent activity = new Intent(AutoShareHistoryActivity.this, InvoiceItemDetailActivity.class);
                ActivityExtensionsKt.addOrUpdateReferralScreen(activity, getCurrentScreen());
                Bundle bundle = new Bundle();
                bundle.putString("id", invoiceId);
                activity.putExtras(bundle);
                startActivity(activity);
                ActivityExtensionsKt.updateReferralScreen(this, "InvoiceItemDetail");
            } else {
                voucherSelectMetadata.put("Status", "TallySyncPending");
                showToastMessage(getString(R.string.sync_data));
            }
            ActivityExtensionsKt.logEvent(this, "VoucherSelect", voucherSelectMetadata);
            return null;
        });
    }

    /**
     * When several flags are true, shareManually wins over knowMore, and knowMore over
     * addContactNow. If none is set, no event is logged, although "Status" is still computed. A
     * missing local invoice only shows the sync toast.
     */
    @Override
    public void onActionClick(AutoShareHistory autoShareHistory, boolean shareManually, boolean addContactNow, boolean knowMore) {
        showProgressDialog();
        String invoiceId = autoShareHistory.invoiceId;
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
            Invoice invoice = null;
            if (realm != null && Utils.isNotEmpty(invoiceId)) {
                invoice = InvoiceDao.getById(realm, invoiceId);
            }
            return invoice;
        }, invoice -> {
            hideProgressDialog();
            final String eventKey;
            Map<String, Object> properties = new HashMap<>();
            if (invoice != null) {
                if (shareManually) {
                    eventKey = "ShareInvoice";
                    properties.put("InvoiceNumber", autoShareHistory.invoiceId);
                    properties.put("Type", invoice.realmGet$type());
                    properties.put("CTATag", "ShareManually");
                    shareInvoiceManually(autoShareHistory.invoiceId);
                } else if (knowMore) {
                    eventKey = "KnowMore";
                    properties.put("InvoiceNumber", autoShareHistory.invoiceId);
                    properties.put("Type", invoice.realmGet$type());
                    IASPartialSuccessBottomSheetFragment.showDialog(invoice.realmGet$_id(), invoice.realmGet$customId(), invoice.realmGet$type(), invoice.realmGet$partyName(), autoShareHistory.notifications, getSupportFragmentManager(), TAG);
                } else if (addContactNow) {
                    eventKey = "InvoiceAutoAddContact";
                    properties.put("CTATag", "AddContact");
                    properties.put("Type", "SpecificLedgerContactLandingScreen");
                    openUpdateContactBottomSheet(invoice);
                } else {
                    eventKey = null;
                }
                Boolean isInvoiceAutoShareTurnedOn = viewModel.isInvoiceAutoShareTurnedOn().getValue();
                properties.put("Status", isInvoiceAutoShareTurnedOn != null && isInvoiceAutoShareTurnedOn ? "OnWithData" : "TurnedOffWithData");
                if (eventKey != null) {
                    ActivityExtensionsKt.logEvent(this, eventKey, properties);
                }
            } else {
                showToastMessage(getString(R.string.sync_data));
            }
            return null;
        });
    }

    /**
     * Re-reads the current company and searches the party's contact in a Realm block, choosing the
     * party id by the company's name-migration flag. A lookup exception is logged and treated as
     * no contact. The sheet opens only when a contact exists, the activity is running and its
     * state is not yet saved.
     */
    private void openUpdateContactBottomSheet(Invoice invoice) {
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            realmAsyncExecutionHelper.runRealmCodeBlock((currRealm) -> {
                final boolean isMasterMigrationPerformed = companyObject.realmGet$masterNameMigrationPerformed();
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.partyId = invoice.getPartyId(isMasterMigrationPerformed);
                searchRequest.useNoiseLessFields = isMasterMigrationPerformed;
                CustomerContact customerContact = null;
                try {
                    customerContact = CustomerDao.getCustomerContact(currRealm, searchRequest);
                } catch (Exception exc) {
                    exc.printStackTrace();
                    Analytics.logException(exc);
                }
                if (customerContact != null) {
                    updateContactInvoiceId = invoice.realmGet$_id();
                    UpdateContactDetailsItem updateContactDetailsItem = new UpdateContactDetailsItem(invoice.realmGet$partyId(), null);
                    if (Utils.isActivityRunning(this)) {
                        FragmentManager fragmentManager = this.getSupportFragmentManager();
                        // Showing a fragment after the state is saved would throw, so in that case
                        // the sheet is skipped.
                        if (!fragmentManager.isStateSaved()) {
                            // On save, the first record in dateWiseHistory with the same invoice
                            // id (compared case-insensitively) has its error cleared. That single
                            // row is then redrawn through its date key and its index within that
                            // date's list.
                            UpdateContactDetailsBottomSheet bottomSheet = UpdateContactDetailsBottomSheet.newInstance(updateContactDetailsItem, (item) -> {
                                if (!isUpdate)
                                    isUpdate = true;
                                if (!dateWiseHistory.isEmpty()) {
                                    String dateKey = null;
                                    int position = -1;
                                    for (Map.Entry<String, List<AutoShareHistory>> entry : dateWiseHistory.entrySet()) {
                                        if (entry != null) {
                                            dateKey = entry.getKey();
                                            final List<AutoShareHistory> historyList = entry.getValue();
                                            if (Utils.isNotEmpty(historyList)) {
                                                for (int i = 0; i < historyList.size(); i++) {
                                                    AutoShareHistory tmp = historyList.get(i);
                                                    if (tmp != null) {
                                                        String currentId = tmp.invoiceId;
                                                        if (updateContactInvoiceId != null && currentId != null && updateContactInvoiceId.equalsIgnoreCase(currentId)) {
                                                            tmp.errorCode = null;
                                                            tmp.errorMessage = null;
                                                            position = i;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // Stops the outer loop on the first match so dateKey
                                            // still names the section that holds the row.
                                            if (position > -1) {
                                                break;
                                            }
                                        }
                                    }
                                    // dateKey ends at the last entry visited even without a match,
                                    // so position alone guards the update.
                                    if (dateKey != null && position > -1) {
                                        String finalDateKey = dateKey;
                                        int finalPosition = position;
                                        realmAsyncExecutionHelper.runOnUIThread(() -> {
                                            adapter.updateSectionItem(finalDateKey, finalPosition);
                                            return null;
                                        });
                                    }
                                    // Cleared only when some history was loaded; otherwise the id
                                    // stays until the next sheet replaces it.
                                    updateContactInvoiceId = null;
                                }
                            });
                            // Non-cancelable, so the sheet closes only through its own actions.
                            realmAsyncExecutionHelper.runOnUIThread(() -> {
                                bottomSheet.setCancelable(false);
                                bottomSheet.show(fragmentManager, TAG);
                                return null;
                            });
                        }
                    }
                }
                return null;
            });
        }
    }

    /**
     * Merges one page into the list. Example: page one ends with 20 rows for date D, and page two
     * starts with 5 more for D. Because D is already in dateWiseHistory, those 5 go to
     * updateDataHistory and are appended to D's section, and countMap keeps the count from page
     * one.
     */
    @Override
    public void onGetAutoShareHistorySuccess(AutoShareHistoryResponse autoShareHistoryResponse) {
        List<AutoShareHistoryData> autoShareHistoryDataList = autoShareHistoryResponse.data;
        // A null cursor marks the last page.
        lastPageId = autoShareHistoryResponse.lastPageId;
        Map<String, List<AutoShareHistory>> sectionedHistory = new LinkedHashMap<>();
        Map<String, List<AutoShareHistory>> updateDataHistory = new HashMap<>();
        // Cleared before any view work so filter changes are accepted once this page is handled.
        isApiCallRunning = false;
        if (Utils.isNotEmpty(autoShareHistoryDataList)) {
            for (AutoShareHistoryData autoShareHistoryData : autoShareHistoryDataList) {
                if (autoShareHistoryData != null) {
                    long date = autoShareHistoryData.date;
                    List<AutoShareHistory> autoShareHistories = autoShareHistoryData.records;
                    final String currentHeaderDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(date);
                    List<AutoShareHistory> mHistoryList = dateWiseHistory.get(currentHeaderDate);
                    if (mHistoryList == null) {
                        mHistoryList = new ArrayList<>();
                        // Each new date records the server's total count and starts a new section
                        // with this page's records.
                        countMap.put(currentHeaderDate, autoShareHistoryData.count);
                        sectionedHistory.put(currentHeaderDate, autoShareHistories);
                    } else {
                        updateDataHistory.put(currentHeaderDate, autoShareHistories);
                    }
                    mHistoryList.addAll(autoShareHistories);
                    dateWiseHistory.put(currentHeaderDate, mHistoryList);
                }
            }
            // Empty-view visibility is decided here only when the response had records; the check
            // at the end covers an empty response.
            if (!dateWiseHistory.isEmpty()) {
                ViewExtensionsKt.gone(binding.bizMessageView);
            } else {
                binding.bizMessageView.show();
            }
            if (adapter == null) {
                setAdapter();
            }
            List<Section> newHistoryList = null;
            if (Utils.isNotEmpty(sectionedHistory)) {
                newHistoryList = createSection(sectionedHistory, countMap);
            }
            if (Utils.isNotEmpty(updateDataHistory)) {
                for (Map.Entry<String, List<AutoShareHistory>> entry : updateDataHistory.entrySet()) {
                    if (entry != null) {
                        String key = entry.getKey();
                        List<AutoShareHistory> list = entry.getValue();
                        adapter.appendToSection(key, list);
                    }
                }
            }
            if (Utils.isNotEmpty(newHistoryList)) {
                adapter.addSection(newHistoryList);
            }
        }
        // Tells the adapter to stop asking for more pages.
        if (lastPageId == null) {
            adapter.onAllPagesLoaded();
        }

        // Built only once from the first response: the "all" instance first, then the server's
        // statuses. Selection is matched by label, so a status preselected from a notification,
        // whose label is the display name, stays highlighted.
        if (historyStatus.isEmpty()) {
            List<StatusAvailable> availableStatuses = autoShareHistoryResponse.statusAvailable;
            historyStatus.add(StatusAvailable.getInstance());
            historyStatus.addAll(availableStatuses);
            String selectedLabel = selectedStatus != null ? selectedStatus.label : AutoShareHistoryStatus.ALL.getDisplayName();
            if (Utils.isNotEmpty(historyStatus)) {
                for (StatusAvailable statusAvailable : historyStatus) {
                    statusAvailable.isSelected = selectedLabel.equalsIgnoreCase(statusAvailable.label);
                }
            }
            historyStatusAdapter.updateData(historyStatus);
        }
        // Notified at most once and then dropped.
        if (loadCompleteNotifier != null) {
            loadCompleteNotifier.notifyLoadComplete();
            loadCompleteNotifier = null;
        }
        // Shows the empty view whenever nothing is loaded for the current filters.
        if (dateWiseHistory.isEmpty()) {
            binding.bizMessageView.show();
        }
    }

    /**
     * Closes the partial-success sheet before opening the invoice in share mode.
     */
    @Override
    public void onShareManuallyClicked(IASPartialSuccessBottomSheetFragment dialog, String invoiceId) {
        dialog.dismiss();
        shareInvoiceManually(invoiceId);
    }

    /**
     * Opens the invoice detail with "share" set to true and this screen as the referral.
     */
    private void shareInvoiceManually(String invoiceId) {
        Intent activity = new Intent(this, InvoiceItemDetailActivity.class);
        activity.putExtra("id", invoiceId);
        ActivityExtensionsKt.addOrUpdateReferralScreen(activity, getCurrentScreen());
        activity.putExtra("share", true);
        startActivity(activity);
    }

    private void setMessageViewImage() {
        binding.bizMessageView.setMessageImage(R.drawable.ic_empty_box);
        binding.bizMessageView.setMessageText(getString(R.string.no_report_found));
    }

    /**
     * Marks all pages loaded so scrolling stops requesting pages after an error; rows already
     * shown stay.
     */
    @Override
    public void onGetAutoShareHistoryFailure(String err) {
        showToastMessage(err);
        isApiCallRunning = false;
        if (adapter != null) {
            adapter.onAllPagesLoaded();
        }
    }

    /**
     * Screen name used for referral tags on outgoing intents and for analytics.
     */
    @Override
    public String getCurrentScreen() {
        if (isFromNotification) {
            return "Notification";
        }
        return "InvoiceAutoShareReport";
    }

    @Override
    public Map<String, Object> getAnalyticsMeta() {
        return new HashMap<>();
    }
}
