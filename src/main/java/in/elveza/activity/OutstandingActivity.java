/*
 * Shows the current company's outstanding receivable or payable balances per party, or rolled up
 * into a ledger-group tree, built from locally stored bills and filtered by a due-day range, a
 * custom date, a search string and a sort order. Each filter or sort change calls
 * startPopulateOutstanding, whose background task runs setAdapterData to rebuild the rows, totals
 * and chart buckets in shared fields; showView then pushes those fields to OutstandingAdapter and
 * refreshes the header. A long press or the share sheet turns on multi-select, where parties with
 * an email are picked and posted to the remote reminder service with their bill details. Share
 * actions turn the same rows into PDF, CSV, text or print payloads, and for receivables per-ledger
 * auto-reminder details are loaded next to the list and handed to the adapter.
 */
package in.elveza.activity;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.OutstandingAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.core.DataManager;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.enums.AllowedFeatures;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.fragment.PunchInOutBottomSheetDialogFragment;
import in.elveza.fragment.ShareCategoryBottomSheetFragment;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.impl.CleverTapService;
import in.elveza.listener.RecyclerItemClickListener;
import in.elveza.pojo.AutoReminderDetail;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.BreadCrumb;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.DayRange;
import in.elveza.pojo.LedgerReminderDetail;
import in.elveza.pojo.OutstandingContact;
import in.elveza.pojo.OutstandingLedger;
import in.elveza.pojo.OutstandingReminderBill;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.ShareCategory;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Outstanding;
import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.request.OutstandingReminderRequest;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaBreadCrumb;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.NewFeatureIntroDialogView;
import in.elveza.view.ShareView;
import in.elveza.view.SuccessfulReminderMailSend;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * The activity is its own listener for adapter row, bar and expand clicks, search text, the group
 * spinner, the share dialogs, recycler taps, the confirmation sheet, the company fetch, the async
 * Realm customer query and the subscription sheet, so most behaviour enters through the callbacks
 * below and meets in the shared fields.
 */
public class OutstandingActivity extends ActivityBase implements OutstandingAdapter.DebtorsCreditorsItemClickListener, SearchView.OnQueryTextListener, OutstandingAdapter.BarItemClickListener,
        AdapterView.OnItemSelectedListener, ShareView.OnSharePrintClicked, ShareCategoryBottomSheetFragment.ShareCategoryListener, RecyclerItemClickListener.OnItemClickListener,
        PunchInOutBottomSheetDialogFragment.PunchInOutBottomSheetListener, ElveZaServicev2.GetCompanyCallback, RealmChangeListener<RealmResults<Customer>>, SubscriptionDetailsBottomSheetFragment.Listener {

    /**
     * Screen key passed to Analytics.logShareEvent together with the chosen format, so every share
     * from this screen is logged under one name.
     */
    private static final String OUTSTANDING_LEDGER_LIST = "outstanding_ledger_list";
    /**
     * Request code used when opening OutstandingDetailActivity; onActivityResult only reads a
     * changed ledger reminder back when this code arrives with RESULT_OK and non-null data.
     */
    private static final int OUTSTANDING_LEDGER_DETAIL = 1002;
    protected Bus bus;
    /**
     * Remote service used to load and save ledger reminder settings and to send multiple
     * reminders.
     */
    protected ElveZaServicev2 elveZaServiceV2;
    @BindView(R.id.debtor_creditor_layout)
    protected RecyclerView debtorsCreditorsLayout;
    @BindView(R.id.credit_debt_amount)
    protected CustomTextView creditDebtAmount;
    @BindView(R.id.no_result)
    protected ElveZaMessageView noResult;
    @BindView(R.id.group_spinner)
    protected Spinner groupSpinner;
    @BindView(R.id.group_spinner_layout)
    protected LinearLayout groupSpinnerLayout;
    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar bizProgressBar;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.header_layout)
    protected LinearLayout headerLayout;
    @BindView(R.id.bread_crumb_layout)
    protected ElveZaBreadCrumb breadCrumbLayout;
    @BindView(R.id.note_layout)
    protected RelativeLayout noteLayout;
    @BindView(R.id.select_party_view)
    protected TextView selectPartyView;
    @BindView(R.id.reminder_mail_view)
    protected MaterialButton reminderMailBt;
    @BindView(R.id.biz_analyst_help_view)
    protected ElveZaHelpSystemView elveZaHelpSystemView;
    @BindView(R.id.start_end_date)
    protected TextView startEndDate;
    @BindView(R.id.unified_share_menu_fab)
    protected ExtendedFloatingActionButton shareFabMenu;
    /**
     * Query shared by the DAO calls, the share headings and the child screens; onCreate fills its
     * type, group flags, breadcrumbs, permitted party list and end date before the first
     * background pass reads it.
     */
    private SearchRequest request;
    /**
     * Last day-book sync time of the company; it is the "As of" date in the header, file names and
     * reminder text, except when the custom range swaps in selectedCustomDate.
     */
    private long asOfDate;
    private SearchView searchView;
    /**
     * searchString keeps text typed while a background pass runs, and showView replays it once
     * rows exist; type defaults to "Receivable" and, when it is "Payable", bill amounts are
     * negated.
     */
    private String searchString, type;
    /**
     * Pending share format (the PDF, CSV or PRINT constant); an empty string means none, and
     * setAdapterData only builds a share payload while it is non-empty and ledger mode is on.
     */
    private String sharePrintAction = "";
    private Realm realm;
    private User user;
    private CompanyObject companyObject;
    private ShareView dialogFrag;
    private ActionMode actionMode;
    /**
     * Set while PopulateShareList runs so onBackPressed ignores back presses until the share
     * payload has been handed over.
     */
    private boolean disableBackButton = false;
    /**
     * Sum of the counted bill amounts for the current rows; setAdapterData rebuilds it,
     * filterByName replaces it with the sum of the matches, and the header and share totals read
     * it.
     */
    private double totalAmount;
    /**
     * Top-level rows in sorted order; shares refer to this list, and so do selection indexes
     * unless a search filters the rows.
     */
    private List<CustomerAndAmount> customerAndAmounts;
    /**
     * Rows shown while a search filters the list, which selection indexes then refer to; null
     * while the adapter shows customerAndAmounts.
     */
    private List<CustomerAndAmount> searchResultList;
    /**
     * Party id to row for the last pass; TreeMap keeps keys sorted, and a party only enters once
     * at least one of its bills passes the range test, so parties with nothing counted are absent.
     */
    private Map<String, CustomerAndAmount> customerAmountByParty;
    /**
     * Flattened rows for ledger-group mode: expanding inserts children into it and collapsing
     * removes them, and the group PDF and CSV tables read it; showView resets it to a copy of
     * customerAndAmounts.
     */
    private List<CustomerAndAmount> customerAndAmountList;
    /**
     * Footer text computed on the background pass for bill-level shares, read later by getElements
     * and the CSV payload.
     */
    private String footerString;
    private OutstandingAdapter outstandingAdapter;
    /**
     * Menu items captured in onCreateOptionsMenu; they stay null until the menu is built, which is
     * why setMenuView checks each one before use.
     */
    private MenuItem sortByName, sortByAmount, sortByAvgPayment, searchItem, sortMenu, daysRangeMenu, shareMenu, settingMenu;
    private LayerDrawable iconSort, iconOptions, iconShare;
    /**
     * Current sort key, one of "name", "amount" or "avg_payment_days", read by setAdapterData and
     * filterByName to pick the comparator.
     */
    private String sortBy = "name";
    private ArrayAdapter<String> groupArrayAdapter;
    /**
     * Latest populate task; isPopulatingOutStanding inspects only this instance, so replacing it
     * drops any track of an older one.
     */
    private PopulateOutstandingList populateOutstandingList;
    /**
     * Bill totals per due-day bucket for the chart, kept in insertion order; every pass resets the
     * buckets of DayRange.getList(false) to zero before addBill adds to them, and the map becomes
     * null when a single party is requested.
     */
    private Map<DayRange, Double> chartMap;
    /**
     * Crumb handed in by the parent screen; onCreate adds it to request and the home button
     * removes it again before going back.
     */
    private BreadCrumb breadCrumb;
    /**
     * Columns chosen per share format, reloaded on every resume so changes made in the share
     * settings screen apply; the PDF entry is sent along with multiple reminders.
     */
    private Map<String, List<String>> shareColumnMap = new HashMap<>();
    /**
     * Start of the day picked for the custom range; it starts at the current time until the date
     * picker replaces it.
     */
    private long selectedCustomDate = System.currentTimeMillis();
    /**
     * In ledger-group mode, one entry per group name; filterByName searches it instead of the tree
     * whenever the query is non-empty.
     */
    private List<CustomerAndAmount> searchList;
    /**
     * Set by createBillListToShare when any bill is attached to a row; setAdapterData reads and
     * clears it to decide whether a share payload can be built.
     */
    private boolean isBillsAdded = false;
    /**
     * Last share payload built; PopulateShareList hands it to the share dialog once the background
     * pass has filled it.
     */
    private ShareRequest shareRequest;
    /**
     * Answer from includeNonDueBillsDialog; it decides whether reminder totals use the full
     * balance or only the overdue part and whether the overdue suffix is added.
     */
    private boolean includeNonDueBills = false;
    /**
     * The spinner reports a selection when its adapter is first attached; onItemSelected skips
     * that first callback by checking this flag, and onGetCompanyFailure also reads it.
     */
    private boolean isFirst = true;
    /**
     * True while rows are being picked for reminders; row taps then toggle selection instead of
     * opening details.
     */
    private boolean isMultiSelect = false;
    /**
     * Rows picked for reminders; each must have a non-empty additionalStr2, which holds the party
     * email in ledger mode.
     */
    private List<CustomerAndAmount> multiSelectList = new ArrayList<>();
    /**
     * Running sum of the picked rows' values, shown in the header instead of totalAmount while
     * multi-select is on.
     */
    private Double multiSelectTotal = 0.0;
    /**
     * Toggle state for the select-all action; cleared when the action mode ends.
     */
    private boolean isSelectAll = false;
    /**
     * Company auto-reminder settings, taken once from the company object and passed to the adapter
     * and detail screen; the detail screen receives an empty instance if none was loaded.
     */
    private AutoReminderSettings autoReminderSettings;
    /**
     * Ledger name to reminder detail shown on the rows; it is rebuilt when settings load and
     * updated from detail screen results.
     */
    private final HashMap<String, LedgerReminderDetail> detailHashMap = new HashMap<>();
    /**
     * Copy of detailHashMap as it was loaded, kept as the stored list when setAutoReminderSettings
     * works out which ledgers are new and which already exist.
     */
    private final HashMap<String, LedgerReminderDetail> autoReminderLedgers = new HashMap<>();
    /**
     * showView does nothing until this is true, so the reminder callbacks and the populate task
     * can both call it and the rows render only once the current pass is done.
     */
    private boolean isOutstandingComputed = false;
    /**
     * Cooperative stop flag: the pass sets it, its loops return early once it is cleared, and
     * onPostExecute then starts a new pass, so clearing it restarts with the latest range or
     * group.
     */
    private boolean isProccessRunning = false;
    /**
     * Selected due-day filter; it starts at all bills and can be overridden by the "range" extra.
     */
    private DayRange range = DayRange.RANGE_ALL;
    /**
     * Touch listener added only once, and only for receivables, to catch taps and long presses for
     * multi-select.
     */
    private RecyclerItemClickListener itemTouchListener;
    /**
     * Action mode shown while picking rows for reminders; ending it by any means resets the
     * selection and restores the full list.
     */
    private final ActionMode.Callback setActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            // The multi-select menu carries a share entry that is hidden here, leaving select-all
            // as the only handled action.
            actionMode.getMenuInflater().inflate(R.menu.menu_multiselect, menu);
            MenuItem item = menu.findItem(R.id.menu_share);
            item.setVisible(false);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {

            boolean isHandled = false;

            switch (item.getItemId()) {

                case R.id.menu_select_all:
                    // Select-all is a paid feature: when Utils shows the subscription sheet
                    // nothing is selected, but the click still counts as handled.
                    if (!Utils.showingSubscriptionDetailsSheet(context, OutstandingActivity.this, -1L, AllowedFeatures.MULTIPLE_REMINDERS, OutstandingActivity.this)) {
                        handleSelectAllMenu();
                    }
                    isHandled = true;
                    break;
            }
            return isHandled;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // The field is cleared first so a later shareReminderMail starts a new action mode
            // rather than reusing the finished one.
            OutstandingActivity.this.actionMode = null;
            resetMultiSelect();
            outstandingAdapter.setResult(customerAndAmounts, multiSelectList, chartMap, range, type, autoReminderSettings, detailHashMap);
            isSelectAll = false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu did not change.
            return false;
        }
    };

    /**
     * Reads the launch extras, resolves the company, builds the search request and starts the
     * first background pass; it finishes early when no company or company id is available.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outstanding);

        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        // Extras are only read when the intent carries a bundle; otherwise request is created
        // empty further down.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // A request saved in the instance state wins over the one in the intent, and the
            // intent's breadcrumb is only read when no saved request exists.
            if (savedInstanceState != null) {
                request = savedInstanceState.getParcelable("request");
            }
            if (request == null && getIntent() != null) {
                request = getIntent().getParcelableExtra("request");
                breadCrumb = getIntent().getParcelableExtra("breadCrumb");
            }
            // A range passed by a parent screen, such as a ledger-group drill-down, replaces the
            // default of all bills.
            if (b.getParcelable("range") != null) {
                range = b.getParcelable("range");
            }
            // A company in the extras is made current first, so the getCurrCompany call below
            // returns it instead of the stored one.
            if (b.getParcelable("company") != null) {
                companyObject = b.getParcelable("company");
                CompanyObject.setCurrentCompany(context, companyObject);
            }
            if (b.getBoolean("isFromNotification", false)) {
                Analytics.logEvent("BillsDueNotification");
            }
        }
        // Company and user are read back from stored state; everything below depends on a company
        // id.
        companyObject = CompanyObject.getCurrCompany(context);
        user = User.getCurrentUser(context);
        // With no company the screen cannot query anything, so it closes after a short message.
        if (companyObject == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (!Utils.isNotEmpty(companyObject.realmGet$companyId())) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // UI-thread Realm held for the life of the screen and closed in onDestroy; background
        // passes open their own instance.
        realm = RealmUtils.getCurrentRealm();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // A missing or empty "type" extra falls back to "Receivable"; the title then becomes
        // "Outstanding " plus the type.
        type = getIntent().getStringExtra("type");
        if (!Utils.isNotEmpty(type)) {
            type = "Receivable";
            toolbar.setTitle("Receivable");
        }

        toolbar.setTitle("Outstanding " + type);
        // Users without share permission have the window passed to Utils.secureWindow.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(OutstandingActivity.this);
        }

        // Share columns are loaded now and again in onResume.
        if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$companyId())) {
            shareColumnMap = OutstandingSetting.getShareColumns(context, companyObject.realmGet$companyId());
        }
        customerAndAmountList = new ArrayList<>();

        // A fresh request is built only when neither the saved state nor the intent supplied one.
        if (this.request == null) {
            request = new SearchRequest();
        }

        /* set noiseLess flag to use Noiseless columns*/
        request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();

        // The list starts in ledger mode; choosing "Ledger Group" in the spinner switches request
        // to the tree view.
        request.selectedGroup = "Ledger";
        if (type != null) {
            request.type = type;
        }
        // The incoming crumb is merged into the request's list, replacing the title of a crumb
        // with the same subtitle.
        if (breadCrumb != null) {
            addBreadCrumbList(request, breadCrumb);
        }
        // Restricts the query to the parties this user is allowed to see.
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        // End date comes from the caller and defaults to now; it is forwarded to the detail
        // screen.
        request.endDate = getIntent().getLongExtra("endDate", System.currentTimeMillis());

        // Sync time for the header; it stays 0 if the company id check fails.
        if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$companyId())) {
            asOfDate = DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
        }
        // Header shows the as-of date and the range label; showView rewrites it after each pass.
        startEndDate.setText(String.format("%s | %s", String.format("As of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate)), range.filterLabel));
        // The caller's total is shown until the first pass recomputes totalAmount.
        totalAmount = getIntent().getDoubleExtra("value", 0);
        /* Get auto reminder data only if type is Receivable*/
        if ("Receivable".equalsIgnoreCase(type)) {
            // Auto-reminder data is only fetched for receivables whose company has reminder
            // settings; the fetch also hides the share button until showView runs.
            if (companyObject != null && companyObject.realmGet$companySettings() != null && companyObject.realmGet$companySettings().realmGet$autoReminderSettings() != null) {
                getAutoReminderData();
            }
        }

        // Rows are laid out vertically; the adapter itself is created in showView after the first
        // pass.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        debtorsCreditorsLayout.setLayoutManager(linearLayoutManager);

        // Spinner choices come from the request, and onItemSelected reacts to them after skipping
        // the first callback.
        groupArrayAdapter = new ArrayAdapter<>(OutstandingActivity.this, R.layout.view_spinner_item, request.getFilterListForQutstanding());
        groupSpinner.setAdapter(groupArrayAdapter);
        groupSpinner.setOnItemSelectedListener(this);

        // The breadcrumb bar is shown only when the request carries crumbs, such as when opened
        // from a group row.
        if (Utils.isNotEmpty(request.breadCrumbList)) {
            breadCrumbLayout.setVisibility(View.VISIBLE);
            breadCrumbLayout.setup(context, request.breadCrumbList);
        } else {
            breadCrumbLayout.setVisibility(View.GONE);
        }
        // Reports the screen opening to the CleverTap service.
        CleverTapService.noteOpenedScreen("Outstanding");
        /* Help video is set only for receivables */
        if ("Receivable".equalsIgnoreCase(request.type)) {
            // Sets the help video id used by the help view for the receivable list.
            elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.RECEIVABLE_VIDEO_ID);
        }

        // Logs a dashboard event whose only key is the type name.
        if (Utils.isNotEmpty(type)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(type, "");
            Analytics.logEvent("DashBoard", params);
        }

        // Runs last so the first pass reads the finished request, range and sort key.
        startPopulateOutstanding();
    }

    /**
     * Builds the sort, search, share and due-range menus; each due-range item updates range and
     * either starts a pass or stops the running one so it restarts.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_credit_debit_filter, menu);
        sortMenu = menu.findItem(R.id.action_sort_by_fields);
        // Each menu icon is a LayerDrawable so a badge can be drawn on it; opening the menu later
        // hides the badge.
        iconSort = (LayerDrawable) sortMenu.getIcon();
        BadgeDrawable.showBadge(OutstandingActivity.this, iconSort, BadgeDrawable.OUTSTANDING_ACTIVITY_SORT_ICON, true);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        sortByAvgPayment = menu.findItem(R.id.sort_by_avg_payment_days);
        // Name is checked at start because sortBy starts as "name".
        checkMenuItem(sortByName);

        // The search action view feeds onQueryTextChange, which filters rows by party name.
        searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
        searchClose.setImageResource(R.drawable.ic_cross);
        searchClose.setPadding(5, 5, 5, 5);
        searchView.setOnQueryTextListener(this);
        // Hint shown in the empty search box.
        searchView.setQueryHint("Customer name...");

        // Share and settings items come from a second menu file inflated into the same menu.
        menuInflater.inflate(R.menu.menu_outstanding_share, menu);
        settingMenu = menu.findItem(R.id.menu_setting);
        daysRangeMenu = menu.findItem(R.id.filter_by_days_range);
        iconOptions = (LayerDrawable) daysRangeMenu.getIcon();
        BadgeDrawable.showBadge(OutstandingActivity.this, iconOptions, BadgeDrawable.OUTSTANDING_ACTIVITY_OPTIONS_ICON, true);

        shareMenu = menu.findItem(R.id.menu_share);
        // The share item stays hidden; sharing goes through the floating button instead.
        shareMenu.setVisible(false);
        iconShare = (LayerDrawable) shareMenu.getIcon();
        BadgeDrawable.showBadge(OutstandingActivity.this, iconShare, BadgeDrawable.OUTSTANDING_ACTIVITY_SHARE_ICON, true);
        SubMenu subMenu = daysRangeMenu.getSubMenu();

        // One submenu entry per range from DayRange.getAllWithDueToday, with the range's order as
        // item id and a running counter as display order.
        List<DayRange> daysRanges = DayRange.getAllWithDueToday();
        int order = 0;
        if (Utils.isNotEmpty(daysRanges)) {
            for (final DayRange range : daysRanges) {
                if (range == null) continue;

                // The counter starts at 0 and is pre-incremented, so the first item gets order 1.
                MenuItem item = subMenu.add(0, range.order, ++order, range.filterLabel);
                // Makes the group exclusive so checking one range unchecks the others.
                subMenu.setGroupCheckable(item.getGroupId(), true, true);

                // The current range is checked; the all-bills entry is also checked when it is not
                // the current one.
                if (this.range != null && this.range.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                    item.setChecked(true);
                } else if (DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                    item.setChecked(true);
                }

                // Reacts only when a different range is picked or the current range is custom, so
                // choosing custom again reopens the date picker.
                item.setOnMenuItemClickListener(item1 -> {
                    if (this.range != null) {
                        // Example: with "all" selected, choosing "all" again does nothing, while
                        // choosing custom twice shows the picker each time.
                        if ((this.range.filterLabel != null && !this.range.filterLabel.equalsIgnoreCase(range.filterLabel)) || this.range.filterLabel.equalsIgnoreCase(DayRange.RANGE_CUSTOM.filterLabel)) {
                            this.range = range;
                            subMenu.setGroupCheckable(item1.getGroupId(), true, true);
                            item.setChecked(true);
                            // Custom needs a date first, so the pass starts from the picker
                            // callback instead of here.
                            if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                                if (Utils.isActivityRunning(this)) {
                                    FragmentManager fm = getSupportFragmentManager();
                                    if (!fm.isStateSaved()) {
                                        // The picker is only shown if the activity is running and
                                        // its state is not saved, since showing a fragment after
                                        // the state is saved is not allowed.
                                        MaterialDatePicker<Long> newFragment = DatePickerFragment.getInstance(date -> {
                                            // The picked time is cut to the start of its day;
                                            // setAdapterData compares bill thresholds against this
                                            // value.
                                            selectedCustomDate = new DateTime(date).withTimeAtStartOfDay().getMillis();
                                            // In ledger-group mode any pending share format is
                                            // dropped so the pass does not build a share payload.
                                            if (request.isLedgerGroupSelected) {
                                                sharePrintAction = "";
                                            }
                                            // If a pass is running, clearing the flag makes it
                                            // return early and its onPostExecute starts a new pass
                                            // that reads the new date; otherwise a pass starts
                                            // now.
                                            if (isPopulatingOutStanding()) {
                                                isProccessRunning = false;
                                            } else {
                                                startPopulateOutstanding();
                                            }
                                        }, selectedCustomDate);
                                        // Shown under the tag "datePicker" with the last chosen
                                        // day preselected.
                                        newFragment.show(fm, "datePicker");
                                    }
                                }
                            } else {
                                // Same stop-or-start rule as for custom, for every other range.
                                if (isPopulatingOutStanding()) {
                                    isProccessRunning = false;
                                } else {
                                    startPopulateOutstanding();
                                }
                            }
                        }
                    }
                    // Returning false leaves the click to the normal menu handling as well.
                    return false;
                });
            }
        }
        // Returns the superclass result so the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only fetches when company and user ids are present; the progress bar and hidden share button
     * stay until showView runs.
     */
    private void getAutoReminderData() {
        if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$companyId()) && user != null && Utils.isNotEmpty(user.id)) {
            bizProgressBar.show();
            shareFabMenu.setVisibility(View.GONE);
            /* Get all ledger auto reminder details*/
            getAutoReminderSettingDetails();
        }
    }

    /**
     * Loads the settings once, because of the null check; with reminders enabled it builds the
     * ledger map either from local customers (all ledgers) or from the server's per-ledger list,
     * and both paths end in showView.
     */
    public void getAutoReminderSettingDetails() {
        // When reminders are disabled no ledger data is requested, and showView is then only
        // reached from the populate task.
        if (autoReminderSettings == null && companyObject.realmGet$companySettings() != null && companyObject.realmGet$companySettings().realmGet$autoReminderSettings() != null) {
            autoReminderSettings = companyObject.realmGet$companySettings().realmGet$autoReminderSettings();
            // The all-ledgers choice uses the async Realm query whose results arrive in onChange.
            if (autoReminderSettings.realmGet$enabled()) {
                /* Get all ledger details*/
                if (autoReminderSettings.realmGet$allLedgers()) {
                    getAllLedgers();
                } else {
                    getAllLedgerSettings();
                }
            }
        }
    }

    /**
     * Finishing the mode triggers onDestroyActionMode, which resets the selection.
     */
    private void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Registers for the intro dialog events and reloads share columns, which the share settings
     * screen may have changed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause so bus events never reach a paused screen.
        bus.register(this);
        if (companyObject != null) {
            // Reloads columns picked in the share settings screen before the next share.
            shareColumnMap = OutstandingSetting.getShareColumns(context, companyObject.realmGet$companyId());
        }
    }

    /**
     * Unregisters before the superclass pause so no bus event arrives afterwards.
     */
    @Override
    protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    /**
     * Clears all three sort entries, then checks only the chosen one, so exactly one sort option
     * shows as active.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        // define all options as checkable
        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);
        sortByAvgPayment.setCheckable(true);
        sortByAvgPayment.setChecked(false);
        // check current item in menu
        selectedMenuItem.setChecked(true);
    }

    /**
     * Handles up navigation, badge clearing, settings screens and the three sort choices; every id
     * returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The crumb is removed before leaving so the shared request no longer lists this
                // level.
                removeBreadCrumbFromList(request, breadCrumb);
                onBackPressed();
                break;
            case R.id.action_sort_by_fields:
                BadgeDrawable.showBadge(OutstandingActivity.this, iconSort, BadgeDrawable.OUTSTANDING_ACTIVITY_SORT_ICON, false);
                break;
            case R.id.filter_by_days_range:
                BadgeDrawable.showBadge(OutstandingActivity.this, iconOptions, BadgeDrawable.OUTSTANDING_ACTIVITY_OPTIONS_ICON, false);
                break;
            case R.id.menu_setting:
                Intent intent = new Intent(context, OutstandingSettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_share_settings:
                Intent shareSettingsIntent = new Intent(context, OutstandingShareSettingsActivity.class);
                startActivity(shareSettingsIntent);
                break;
            // Sort changes are refused with a toast while a pass is running; choosing the current
            // sort only re-checks the item.
            case R.id.sort_by_name:
                if (!isPopulatingOutStanding()) {
                    checkMenuItem(sortByName);
                    // A pass only starts when the sort key really changes.
                    if (!sortBy.equalsIgnoreCase("name")) {
                        sortBy = "name";
                        // Clearing partyId keeps chartMap after the pass, since setAdapterData
                        // nulls the chart when a party is set.
                        request.partyId = null;
                        startPopulateOutstanding();
                    }
                } else {
                    showToast("Please wait while we load data.");
                }
                break;
            case R.id.sort_by_amount:
                if (!isPopulatingOutStanding()) {
                    checkMenuItem(sortByAmount);
                    if (!sortBy.equalsIgnoreCase("amount")) {
                        sortBy = "amount";
                        request.partyId = null;
                        startPopulateOutstanding();
                    }
                } else {
                    showToast("Please wait while we load data.");
                }
                break;
            case R.id.sort_by_avg_payment_days:
                if (!isPopulatingOutStanding()) {
                    checkMenuItem(sortByAvgPayment);
                    if (!sortBy.equalsIgnoreCase("avg_payment_days")) {
                        sortBy = "avg_payment_days";
                        request.partyId = null;
                        startPopulateOutstanding();
                    }
                } else {
                    showToast("Please wait while we load data.");
                }
                break;
        }
        // Returning true for every item marks all selections as handled here.
        return true;
    }

    /**
     * Selects every row or, on the next call, clears all; the select path starts from an empty
     * list and toggles each index without toasts, so rows with no email are skipped silently.
     */
    public void handleSelectAllMenu() {
        if (outstandingAdapter != null) {
            // Example: with five rows of which two lack an email, selecting all shows "3 Selected"
            // and the header shows the sum of those three values.
            if (!isSelectAll) {
                multiSelectTotal = 0.0;
                multiSelectList = new ArrayList<>();
                // Iterates indexes of customerAndAmounts; selectMultipleBills reads the list by
                // index, so the sizes must match.
                for (int i = 0; i < customerAndAmounts.size(); i++) {
                    selectMultipleBills(i, false);
                }
            } else {
                /*De select all*/
                multiSelectTotal = 0.0;
                // Deselect resets both list and total, then redraws the header and rows.
                multiSelectList = new ArrayList<>();
                setMultiSelectionView();
            }
            // Flips for the next press, so the same menu item alternates between select and clear.
            isSelectAll = !isSelectAll;
        }
    }

    /**
     * Closes the UI-thread Realm opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * For receivables in ledger mode the user first picks between a summary share and multiple
     * reminders; in other cases it goes straight to the share format flow.
     */
    @OnClick(R.id.unified_share_menu_fab)
    protected void shareFabMenu() {
        // Group mode and payables skip the category sheet because multi-select is not available
        // there.
        if (!request.isLedgerGroupSelected && "Receivable".equalsIgnoreCase(type)) {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    List<ShareCategory> shareCategories = new ArrayList<>();
                    // Two categories: a summary share and multiple reminders;
                    // selectedShareCategory tells them apart by the name string.
                    shareCategories.add(getShareCategory(getResources().getString(R.string.share_outstanding_summary), getResources().getString(R.string.share_outstanding_summary_detail), R.drawable.ic_send_outstanding_report));
                    shareCategories.add(getShareCategory(getResources().getString(R.string.share_multiple_reminders), getResources().getString(R.string.share_multiple_reminders_detail), R.drawable.ic_send_multiple_reports));
                    ShareCategoryBottomSheetFragment shareCategoryBottomSheetFragment = ShareCategoryBottomSheetFragment.getInstance();
                    shareCategoryBottomSheetFragment.setShareCategories(shareCategories);
                    shareCategoryBottomSheetFragment.setShareCategoryListener(context, this);
                    shareCategoryBottomSheetFragment.show(fm, "shareDialog");
                }
            }
        } else {
            // Falls through to the format chooser, or to the intro dialog when shown for the first
            // time.
            shareButton();
        }
    }

    /**
     * Builds one entry for the share category sheet from a title, description and icon.
     */
    private ShareCategory getShareCategory(final String categoryName, final String categoryDetail, final int icon) {
        ShareCategory shareCategory = new ShareCategory();
        shareCategory.categoryName = categoryName;
        shareCategory.categoryDesc = categoryDetail;
        shareCategory.categoryDrawable = icon;
        return shareCategory;
    }

    /**
     * Send button shown during multi-select; it asks for confirmation before sending.
     */
    @OnClick(R.id.reminder_mail_view)
    protected void reminderMailView() {
        showShareReminderMail();
    }

    /**
     * Submitting only warns while a pass runs; the filtering itself happens in onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (isPopulatingOutStanding()) {
            showToast("Please wait while we load data.");
        }
        return false;
    }

    /**
     * Filters immediately when idle; while a pass runs the text is kept and showView applies it
     * once rows exist.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (!isPopulatingOutStanding()) {
            setResultByPartyNameTypedInSearch(newText, false);
        } else {
            // The latest text overwrites earlier text, so only the final query is replayed.
            searchString = newText;
        }
        return false;
    }

    /**
     * Offers PDF and CSV always, plus TEXT when bill-level sharing is off, since the text share
     * only lists party totals.
     */
    private void showShareChooserDialog() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        List<String> formatTypes = new ArrayList<>();
        formatTypes.add(Constants.PDF);
        formatTypes.add(Constants.CSV);
        // The per-company flag is set by the intro dialog answer in
        // onPositiveNegativeButtonClicked.
        if (!LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_outstanding_bills", false)) {
            formatTypes.add(Constants.TEXT);
        }
        // The share view calls back into onPdfClicked, onCsvClicked, onTextClicked and
        // onPrintClicked.
        dialogFrag = ShareView.newInstance(formatTypes);
        dialogFrag.setListeners(this, this);
        dialogFrag.show(transaction, "dialog");
    }

    /**
     * Expanding inserts a group's children into the flat list right after it; collapsing removes
     * every row deeper than the clicked row anywhere in the list and marks those rows collapsed.
     */
    @Override
    public void onExpandableButtonClickListener(CustomerAndAmount customerAndAmount, int position) {
        int level = customerAndAmount.level;
        int addPosition = 0;
        // A row without children does not change state when expanded.
        if (!customerAndAmount.isExpanded) {
            if (customerAndAmount.childGroups != null && customerAndAmount.childGroups.size() > 0) {
                // With an empty list the insertion starts at index 0, otherwise right below the
                // clicked row.
                if (Utils.isNotEmpty(customerAndAmountList)) {
                    addPosition = position + 1;
                }
                // Example: expanding the row at position 2 with three children inserts them at 3,
                // 4 and 5, pushing later rows down.
                for (CustomerAndAmount customer : customerAndAmount.childGroups) {
                    customerAndAmountList.add(addPosition, customer);
                    addPosition += 1;
                }
                customerAndAmount.isExpanded = true;
            }
        } else {
            // Collapsing a level-0 group therefore removes all rows at level 1 and deeper,
            // including those opened under other groups.
            customerAndAmount.isExpanded = false;
            Iterator<CustomerAndAmount> iterator = customerAndAmountList.iterator();
            while (iterator.hasNext()) {
                CustomerAndAmount amountObtained = iterator.next();
                // Nested rows are also marked collapsed, so expanding again inserts only the
                // direct children.
                if (amountObtained.level > level) {
                    amountObtained.isExpanded = false;
                    iterator.remove();
                }
            }
        }
        // Passes selectedGroup rather than type so the adapter renders the tree form.
        outstandingAdapter.setResult(customerAndAmountList, multiSelectList, chartMap, range, request.selectedGroup, autoReminderSettings, detailHashMap);
    }

    /**
     * Ignored in multi-select; group rows open another instance of this screen scoped to that
     * group, and ledger rows open the detail screen with the range and reminder data.
     */
    @Override
    public void onDebtorsCreditorsItemClickListener(CustomerAndAmount customerAndAmount, LedgerReminderDetail ledgerReminderDetail) {
        // During multi-select taps go to onItemClick, which toggles selection.
        if (!isMultiSelect) {
            // A new SearchRequest is built from this one, and the group, custom type and crumb
            // changes below are made on it.
            SearchRequest request = new SearchRequest(this.request);
            if (request.breadCrumbList == null) {
                request.breadCrumbList = new ArrayList<>();
            }
            BreadCrumb breadCrumb = new BreadCrumb();
            breadCrumb.title = customerAndAmount.customerName;
            // Group rows carry "Ledger Group" in additionalStr2, while ledger rows carry the party
            // email there.
            if ("Ledger Group".equalsIgnoreCase(customerAndAmount.additionalStr2)) {
                request.group = customerAndAmount.customerName;
                breadCrumb.subTitle = "Ledger Group";
                // The nested screen receives the request, crumb, type and range, and adds the
                // crumb in its own onCreate.
                Intent intent = new Intent(context, OutstandingActivity.class);
                request.customType = customerAndAmount.customerName;
                request.selectedGroup = null;
                Bundle b = new Bundle();
                b.putParcelable("request", request);
                b.putParcelable("breadCrumb", breadCrumb);
                intent.putExtra("type", type);
                b.putParcelable("range", range);
                intent.putExtras(b);
                startActivity(intent);
            } else {
                // Detail screen gets the end date, range, row value and party name.
                Bundle data = new Bundle();
                Intent intent = new Intent(context, OutstandingDetailActivity.class);
                data.putLong("endDate", this.request.endDate);
                data.putParcelable("range", range);
                // The chosen custom day is only needed when the range is custom.
                if (range != null && DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                    data.putLong("selectedDate", selectedCustomDate);
                }
                data.putDouble("value", customerAndAmount.value);
                data.putString("name", customerAndAmount.customerName);
                intent.putExtras(data);
                intent.putExtra("type", type);
                // An empty settings object is created and kept when none was loaded, so the
                // "reminder" extra is always present.
                if (autoReminderSettings == null) {
                    autoReminderSettings = new AutoReminderSettings();
                }
                intent.putExtra("reminder", autoReminderSettings);
                // The ledger's own reminder detail is only sent when the adapter supplied one.
                if (ledgerReminderDetail != null) {
                    intent.putExtra("detail", ledgerReminderDetail);
                }
                // Started for a result so a changed reminder comes back through onActivityResult.
                this.startActivityForResult(intent, OUTSTANDING_LEDGER_DETAIL);
            }
        }
    }

    /**
     * Leaves multi-select: clears the selection and restores the spinner, share button, help view,
     * menu and the full total.
     */
    private void resetMultiSelect() {
        isMultiSelect = false;
        multiSelectList = new ArrayList<>();
        multiSelectTotal = 0.0;
        noteLayout.setVisibility(View.GONE);
        shareFabMenu.setVisibility(View.VISIBLE);
        reminderMailBt.setVisibility(View.GONE);
        groupSpinnerLayout.setVisibility(View.VISIBLE);
        elveZaHelpSystemView.setVisibility(View.VISIBLE);
        setMenuView(true);
        creditDebtAmount.setAmountWithDecimalIfForced(totalAmount);
    }

    /**
     * In multi-select, back leaves the mode and shows the full list instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        // The adapter is refilled here because resetMultiSelect does not touch it.
        if (isMultiSelect) {
            resetMultiSelect();
            outstandingAdapter.setResult(customerAndAmounts, multiSelectList, chartMap, range, type, autoReminderSettings, detailHashMap);
        } else {
            // While a share file is being generated the back press is dropped.
            if (!disableBackButton)
                super.onBackPressed();
        }
    }

    /**
     * Chart bar taps set the range directly and either start a pass or stop the running one, which
     * then restarts with the new range.
     */
    @Override
    public void onBarItemClick(final DayRange rangePressed) {
        range = rangePressed;
        // The same stop-or-start rule as the range menu.
        if (isPopulatingOutStanding()) {
            isProccessRunning = false;
        } else {
            startPopulateOutstanding();
        }
    }

    /**
     * Runs on a background thread: walks every outstanding of the request, keeps bills that fall
     * in the range, fills party rows, chart buckets and the total, builds the group tree in
     * ledger-group mode, sorts, and builds a pending share payload.
     */
    private void setAdapterData(final DayRange selectedRange) {
        // Realm instances are tied to their thread, so this pass opens its own and closes it on
        // every return path.
        Realm realm = RealmUtils.getCurrentRealm();
        customerAndAmountList = new ArrayList<>();
        customerAndAmounts = new ArrayList<>();
        searchList = new ArrayList<>();

        // A null range becomes all bills; otherwise the range passed in is used.
        if (range == null) {
            range = DayRange.RANGE_ALL;
        } else {
            range = selectedRange;
        }

        // Outstandings matching the request's party, group and type settings.
        List<Outstanding> outstandings = OutstandingDao.getAllByPartySubStAndType(realm, request);

        // The chart map is created once and reused, so the adapter keeps the same instance between
        // passes.
        if (chartMap == null) {
            chartMap = new LinkedHashMap<>();
        }

        // Resets every chart bucket to zero so totals from the previous pass do not carry over.
        for (DayRange dayRange : DayRange.getList(false)) {
            chartMap.put(dayRange, 0.0);
        }

        // Per-pass accumulators; all three maps are TreeMaps keyed by name, so iteration follows
        // key order.
        totalAmount = 0.0;
        // Replaced each pass so removed parties disappear from the rows.
        customerAmountByParty = new TreeMap<>();
        // Group name to group row in ledger-group mode; ledger rows join it later under
        // getLedgerKey keys.
        Map<String, CustomerAndAmount> groupAmountByCategory = new TreeMap<>();
        // Group name to search entry; values are filled from the finished tree further down.
        Map<String, CustomerAndAmount> partyNameTotalBillAmountMap = new TreeMap<>();
        // With no outstandings the lists stay empty and showView shows the "no due" message.
        if (Utils.isNotEmpty(outstandings)) {
            for (Outstanding outstanding : outstandings) {
                // Checked per outstanding and per bill so a stop request ends the pass quickly.
                if (!isProccessRunning) {
                    RealmUtils.close(realm, false);
                    return;
                }
                CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                customerAndAmount.noiseLessName = outstanding.realmGet$noiseLessPartyId();
                customerAndAmount.customerName = outstanding.realmGet$partyId();
                String groupName = outstanding.realmGet$parentGroup();
                // Ledgers without a parent group are grouped under "Not Applicable".
                customerAndAmount.additionalStr1 = Utils.isNotEmpty(groupName) ? groupName : "Not Applicable";
                // Every group seen gets a row starting at zero, whether or not any of its bills is
                // counted later.
                if (request.isLedgerGroupSelected) {
                    CustomerAndAmount groupAmount = groupAmountByCategory.get(customerAndAmount.additionalStr1);

                    // The first ledger of a group creates the group row; later ledgers reuse it.
                    if (groupAmount == null) {
                        groupAmount = new CustomerAndAmount();
                        groupAmount.noiseLessName = customerAndAmount.additionalStr1;
                        groupAmount.customerName = customerAndAmount.additionalStr1;
                        groupAmount.value = 0d;
                    }

                    // Putting the same object again is harmless and keeps the code path single.
                    groupAmountByCategory.put(customerAndAmount.additionalStr1, groupAmount);
                    // Adds zero, so this only ensures the group has a search entry.
                    createSearchList(partyNameTotalBillAmountMap, customerAndAmount.additionalStr1, 0d);
                }

                // Separate request used only to look up the customer by party name.
                SearchRequest request = new SearchRequest();
                request.partyId = customerAndAmount.customerName;
                // The customer's email goes into additionalStr2; multi-select and reminders
                // require it.
                Customer customer = CustomerDao.getByName(realm, request);
                if (Utils.isNotEmpty(customer) && Utils.isNotEmpty(customer.realmGet$contact()) && Utils.isNotEmpty(customer.realmGet$contact().realmGet$email())) {
                    customerAndAmount.additionalStr2 = customer.realmGet$contact().realmGet$email();
                }
                // Performance is only loaded when sorting by average payment days.
                if (sortBy.equalsIgnoreCase("avg_payment_days") && customer != null) {
                    customerAndAmount.additionalValue = customer.realmGet$performance();
                }
                // Outstandings with no bills add nothing and create no row.
                if (outstanding.realmGet$bills().size() > 0) {
                    // Day start of today, compared with each bill's day-start threshold.
                    DateTime today = new DateTime().withTimeAtStartOfDay();
                    for (Bill b : outstanding.realmGet$bills()) {
                        if (!isProccessRunning) {
                            RealmUtils.close(realm, false);
                            return;
                        }
                        // copyFromRealm detaches the bill so rows can keep it after this Realm
                        // closes.
                        if (realm != null) {
                            b = realm.copyFromRealm(b);
                        }
                        // Bucket of the bill by its due days, used to tell overdue from not-due
                        // amounts.
                        DayRange billRangeForChart = DayRange.getByValue((int) b.getDueDays(context));
                        // "On Account" bills only count when the range is all bills; other bills
                        // always reach the range test.
                        if (DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(range.filterLabel) || !"On Account".equalsIgnoreCase(b.realmGet$customId())) {
                            double billAmount = b.realmGet$amount();
                            // Payables are kept as negative amounts in rows and totals.
                            if ("Payable".equalsIgnoreCase(type)) {
                                billAmount = billAmount * -1;
                            }
                            // Threshold = the bill's calculation date at day start plus
                            // range.start days; for example with range.start 30, a bill dated day
                            // 0 counts from day 31 on.
                            DateTime dueDate = new DateTime(b.getCalculationOption(context)).withTimeAtStartOfDay().plusDays(range.start);
                            // Custom: a bill counts when the chosen day is on or after its
                            // threshold.
                            if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                                // Example: with range.start 0, a bill whose calculation date is
                                // the chosen day itself counts, since the comparison is inclusive.
                                if (selectedCustomDate >= dueDate.getMillis()) {
                                    customerAndAmount.value += billAmount;
                                    totalAmount += billAmount;
                                    customerAmountByParty.put(outstanding.realmGet$partyId(), customerAndAmount);
                                    // Only non-"On Account" bills feed the chart and the share
                                    // list.
                                    if (!"On Account".equalsIgnoreCase(b.realmGet$customId())) {
                                        /* Only overdue bills count towards the due amount */
                                        if (billRangeForChart != null && billRangeForChart != DayRange.RANGE_NOT_DUE) {
                                            customerAndAmount.subAdditionalValue += b.realmGet$amount();
                                        }
                                        // Chart uses the signed amount, so payable buckets hold
                                        // negative sums.
                                        addBill(b, billAmount);
                                        customerAndAmount = createBillListToShare(customerAndAmount, b);
                                    }
                                }
                            } else {
                                // Upper bound of the window: calculation date plus range.end days.
                                DateTime dueDateMaximum = new DateTime(b.getCalculationOption(context)).withTimeAtStartOfDay().plusDays(range.end);
                                // These three ranges use a bounded window; the others below use
                                // only the lower bound.
                                if (DayRange.RANGE_DUE_ONLY.filterLabel.equalsIgnoreCase(range.filterLabel) || DayRange.RANGE_DUE_TODAY.filterLabel.equalsIgnoreCase(range.filterLabel) || DayRange.RANGE_NOT_DUE.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                                    // Counted when today is after the start threshold and on or
                                    // before the end; with start 0 and end 30, a bill calculated
                                    // on day 10 counts from day 11 to day 40.
                                    if (today.getMillis() > dueDate.getMillis() && today.getMillis() <= dueDateMaximum.getMillis()) {
                                        customerAndAmount.value += billAmount;
                                        totalAmount += billAmount;
                                        if (billRangeForChart != null && billRangeForChart != DayRange.RANGE_NOT_DUE) {
                                            customerAndAmount.subAdditionalValue += b.realmGet$amount();
                                        }
                                        customerAmountByParty.put(outstanding.realmGet$partyId(), customerAndAmount);
                                    }
                                } else {
                                    // Open-ended ranges count every bill whose threshold has
                                    // passed.
                                    if (today.getMillis() > dueDate.getMillis()) {
                                        customerAndAmount.value += billAmount;
                                        totalAmount += billAmount;
                                        if (billRangeForChart != null && billRangeForChart != DayRange.RANGE_NOT_DUE) {
                                            customerAndAmount.subAdditionalValue += b.realmGet$amount();
                                        }
                                        customerAmountByParty.put(outstanding.realmGet$partyId(), customerAndAmount);
                                        // Bills counted here also go into the share set even when
                                        // the window test below fails.
                                        customerAndAmount = createBillListToShare(customerAndAmount, b);
                                    }
                                }
                                /*Create a bill list to share*/
                                if (!"On Account".equalsIgnoreCase(b.realmGet$customId()) && today.getMillis() > dueDate.getMillis() && today.getMillis() <= dueDateMaximum.getMillis()) {
                                    // Bills inside the window go to the chart and share list; the
                                    // set holds each copied bill once even if both branches add
                                    // it.
                                    addBill(b, billAmount);
                                    customerAndAmount = createBillListToShare(customerAndAmount, b);
                                }
                            }
                        }
                    }
                }
            }
        }
        /* Build the group hierarchy from the flat data when ledger group is selected */
        if (request.isLedgerGroupSelected) {
            // Deepest group level seen; the ledger level sits one below it.
            int maxlevel = 0;
            // Assigns each group its level from the group hierarchy and marks it and its search
            // entry as a group.
            if (Utils.isNotEmpty(groupAmountByCategory) && Utils.isNotEmpty(groupAmountByCategory.values())) {
                for (CustomerAndAmount customerAndAmount : groupAmountByCategory.values()) {
                    if (!isProccessRunning) {
                        RealmUtils.close(realm, false);
                        return;
                    }
                    // Level comes from InvoiceActivity.getGroupLevel for the group name.
                    customerAndAmount.level = InvoiceActivity.getGroupLevel(realm, customerAndAmount.customerName);
                    customerAndAmount.additionalStr2 = "Ledger Group";
                    // Tracks the deepest group so the fold below starts from the bottom.
                    if (customerAndAmount.level > maxlevel)
                        maxlevel = customerAndAmount.level;
                    // Marks the search entry as a group so a tap on a search result opens the
                    // nested group screen.
                    CustomerAndAmount groupAmount = partyNameTotalBillAmountMap.get(customerAndAmount.customerName);
                    if (groupAmount != null) {
                        groupAmount.additionalStr2 = "Ledger Group";
                    }
                }
            }

            // Starting one past the deepest group so ledger rows are folded first.
            maxlevel = maxlevel + 1;//to get last level

            // Each counted ledger is placed one level below its group and stored under a suffixed
            // key, so a ledger and a group with the same name do not overwrite each other.
            if (Utils.isNotEmpty(customerAmountByParty) && Utils.isNotEmpty(customerAmountByParty.values())) {
                for (CustomerAndAmount customerAndAmount : customerAmountByParty.values()) {
                    if (!isProccessRunning) {
                        RealmUtils.close(realm, false);
                        return;
                    }
                    // Ledgers whose group is not in the map keep their default level and are not
                    // added to the tree.
                    if (Utils.isNotEmpty(customerAndAmount.additionalStr1) && groupAmountByCategory.get(customerAndAmount.additionalStr1) != null) {
                        customerAndAmount.level = groupAmountByCategory.get(customerAndAmount.additionalStr1).level + 1;
                        // Example: ledger "North" under a level-1 group becomes level 2 under the
                        // key "North_Ledger".
                        groupAmountByCategory.put(getLedgerKey(customerAndAmount.customerName), customerAndAmount);//added suffix for showing ledger object
                    }
                }
            }

            // Folds the tree bottom-up: each row at the current level is attached to its parent
            // one level up, its value and additionalValue are added to the parent, and it is
            // removed from the map, until level 1 is done.
            while ((maxlevel > 0)) {
                if (!isProccessRunning) {
                    RealmUtils.close(realm, false);
                    return;
                }
                /*Get list that matches max level*/
                List<CustomerAndAmount> customerAndAmountMax = (List<CustomerAndAmount>) InvoiceActivity.filterByLevel(groupAmountByCategory.values(), maxlevel);
                // Children are sorted before being attached, so each childGroups list keeps this
                // order.
                if ("name".equalsIgnoreCase(sortBy)) {
                    Collections.sort(customerAndAmountMax, new CustomerAndAmount.CustomerNameComparator());
                } else if ("amount".equalsIgnoreCase(sortBy)) {
                    Collections.sort(customerAndAmountMax, new CustomerAndAmount.ValueComparator(true));
                }
                // Example: a ledger at level 2 is attached to its level-1 group, then in the next
                // round that group is attached to its level-0 parent with both totals summed in.
                for (CustomerAndAmount customerAndAmount : customerAndAmountMax) {
                    if (!isProccessRunning) {
                        RealmUtils.close(realm, false);
                        return;
                    }
                    // Level-0 rows have no parent and stay in the map as roots.
                    if (customerAndAmount.level == 0)
                        continue;

                    // Groups look up their parent in the group table; ledgers use their stored
                    // group name.
                    String parentGroupName = "Ledger Group".equalsIgnoreCase(customerAndAmount.additionalStr2) ? GroupDao.getParentGroupName(realm, customerAndAmount.customerName) : customerAndAmount.additionalStr1;
                    // Rows without a parent name stay in the map at their own level.
                    if (parentGroupName != null) {
                        // Looks for the parent among group rows one level up whose name matches
                        // case-insensitively.
                        List<CustomerAndAmount> sameLevelCustomerAndAmount = (List<CustomerAndAmount>) filterByGroupName((List<CustomerAndAmount>) InvoiceActivity.filterByLevel(groupAmountByCategory.values(), maxlevel - 1), parentGroupName);
                        CustomerAndAmount amountObject = null;
                        if (Utils.isNotEmpty(sameLevelCustomerAndAmount)) {
                            amountObject = sameLevelCustomerAndAmount.get(0);
                        }
                        // A parent that has no row yet is created one level above the child, so
                        // groups with no bills of their own still appear.
                        if (amountObject == null) {
                            amountObject = new CustomerAndAmount();
                            amountObject.noiseLessName = parentGroupName;
                            amountObject.customerName = parentGroupName;
                            amountObject.additionalStr2 = "Ledger Group";
                            // The new parent enters the map and is folded in the next round like
                            // any other row.
                            amountObject.level = customerAndAmount.level - 1;//parent sits one level above the child
                        }
                        // Children lists are created lazily; a non-empty list is kept.
                        if (!Utils.isNotEmpty(amountObject.childGroups)) {
                            amountObject.childGroups = new ArrayList<>();
                        }
                        // Both sums roll up, so each group shows the total of everything below it.
                        amountObject.additionalValue += customerAndAmount.additionalValue;
                        amountObject.value += customerAndAmount.value;
                        amountObject.childGroups.add(customerAndAmount);
                        groupAmountByCategory.put(amountObject.customerName, amountObject);

                        if ("Ledger Group".equalsIgnoreCase(customerAndAmount.additionalStr2)) {
                            /*If valid group is having level then it is removed from map */
                            groupAmountByCategory.remove(customerAndAmount.customerName);
                        } else {
                            /*If valid ledger is having level then it is removed from map based on ledger key */
                            groupAmountByCategory.remove(getLedgerKey(customerAndAmount.customerName));
                        }
                        // Keeps the search entry for the parent in step with its rolled-up total;
                        // childGroups is cleared so search results do not expand.
                        CustomerAndAmount groupAmount = partyNameTotalBillAmountMap.get(amountObject.customerName);
                        if (groupAmount != null) {
                            groupAmount.childGroups = null;
                            groupAmount.value = amountObject.value;
                        }
                    }
                }
                // Moves up one level; the loop stops after level 1 has been folded.
                maxlevel = maxlevel - 1;
            }
            // The roots left in the map become the rows; the rest are reached through childGroups.
            customerAndAmounts = new ArrayList<>(groupAmountByCategory.values());
            searchList = new ArrayList<>(partyNameTotalBillAmountMap.values());
        } else {
            // Ledger mode shows one row per counted party.
            customerAndAmounts = new ArrayList<>(customerAmountByParty.values());
        }

        // Top-level rows are sorted again, since the TreeMap gives key order.
        if ("name".equalsIgnoreCase(sortBy)) {
            Collections.sort(customerAndAmounts, new CustomerAndAmount.CustomerNameComparator());
        } else if ("amount".equalsIgnoreCase(sortBy)) {
            Collections.sort(customerAndAmounts, new CustomerAndAmount.ValueComparator(true));
        } else if ("avg_payment_days".equalsIgnoreCase(sortBy)) {
            Collections.sort(customerAndAmounts, new CustomerAndAmount.AvgPaymentDaysComparator(true));
        }

        // A pending share in ledger mode is built here on the worker, so PopulateShareList can
        // hand it over when it finishes.
        if (Utils.isNotEmpty(sharePrintAction) && !request.isLedgerGroupSelected) {
            // The footer is taken from this pass's Realm before it closes, and the flag is cleared
            // for the next pass.
            if (isBillsAdded) {
                footerString = ShareUtils.getStdFooter(realm, context);
                shareRequest = performShareAction();
                isBillsAdded = false;
            } else {
                // This method runs off the main thread, so the toast is posted to the UI thread.
                runOnUiThread(() -> Toast.makeText(context, "Sorry, no bills found to share", Toast.LENGTH_SHORT).show());
            }
        }

        // A party-scoped request shows no chart.
        if (request.partyId != null) {
            chartMap = null;
        }

        // Closes the Realm opened at the start of this pass.
        RealmUtils.close(realm, false);
    }

    /**
     * Suffix keeps a ledger from sharing a key with a group of the same name; "North" becomes
     * "North_Ledger".
     */
    private String getLedgerKey(String name) {
        return name + "_Ledger";
    }

    /**
     * Gets or creates the entry for a name and adds the value to it; the only caller passes 0, so
     * it only ensures the entry exists.
     */
    private void createSearchList(Map<String, CustomerAndAmount> partyNameTotalBillAmountMap, String name, double value) {
        CustomerAndAmount customerAndAmount = partyNameTotalBillAmountMap.get(name);
        if (customerAndAmount == null) {
            customerAndAmount = new CustomerAndAmount();
            customerAndAmount.customerName = name;
            partyNameTotalBillAmountMap.put(name, customerAndAmount);
        }
        // New entries start at the field default and grow only by the value added.
        customerAndAmount.value += value;
    }

    /**
     * Returns group rows whose name matches ignoring case; ledger rows with the same name are left
     * out.
     */
    public Collection<CustomerAndAmount> filterByGroupName(Collection<CustomerAndAmount> target, String name) {
        Collection<CustomerAndAmount> result = new ArrayList<>();
        for (CustomerAndAmount customerAndAmount : target) {
            if (customerAndAmount.customerName.equalsIgnoreCase(name) && "Ledger Group".equalsIgnoreCase(customerAndAmount.additionalStr2)) {
                result.add(customerAndAmount);
            }
        }
        return result;
    }

    /**
     * Adds a bill to the row's share set, creating the set lazily, marks that at least one bill
     * was added this pass, and returns the same row.
     */
    private CustomerAndAmount createBillListToShare(CustomerAndAmount customerAndAmount, Bill b) {
        if (!isBillsAdded) {
            isBillsAdded = true;
        }

        // Rows only get a set once a bill is added, so bills stays null for rows with none.
        if (customerAndAmount.bills == null) {
            customerAndAmount.bills = new ArraySet<>();
        }
        customerAndAmount.bills.add(b);
        return customerAndAmount;
    }

    /**
     * Adds the signed amount to the chart bucket for the bill's due days, using the graph bucket
     * function, which may differ from the one used for overdue checks.
     */
    private void addBill(Bill b, double billAmount) {
        DayRange billRangeForChart = DayRange.getByValueForGraph((int) b.getDueDays(context));
        // Nothing is added when the bill has no bucket or the chart map is null or empty.
        if (billRangeForChart != null && Utils.isNotEmpty(chartMap)) {
            Double totalAmountForRange = chartMap.get(billRangeForChart);
            if (totalAmountForRange != null) {
                totalAmountForRange += billAmount;
            } else {
                totalAmountForRange = billAmount;
            }
            chartMap.put(billRangeForChart, totalAmountForRange);
        }
    }

    /**
     * After the first callback, switches between ledger and ledger-group mode, clears any pending
     * share, and starts or stops-and-restarts a pass.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView != null && adapterView.getId() == R.id.group_spinner) {
            // Skips the callback fired when the adapter is attached during onCreate.
            if (!isFirst) {
                request.customType = adapterView.getItemAtPosition(position).toString();
                // Any choice other than "Ledger Group" selects plain ledger mode.
                if (request.customType != null && request.customType.equalsIgnoreCase("Ledger Group")) {
                    request.selectedGroup = "Ledger Group";
                    request.isLedgerGroupSelected = true;
                } else {
                    request.selectedGroup = "Ledger";
                    request.isLedgerGroupSelected = false;
                }
                // A share pending from the old mode must not be built by the new pass.
                sharePrintAction = "";
                // Multi-select is left in group mode and the average-days sort is hidden there.
                if (request.isLedgerGroupSelected) {
                    resetMultiSelect();
                    sortByAvgPayment.setVisible(false);
                } else {
                    sortByAvgPayment.setVisible(true);
                }
                // Same stop-or-start rule as the range menu.
                if (isPopulatingOutStanding()) {
                    isProccessRunning = false;
                } else {
                    startPopulateOutstanding();
                }
            }
            // Cleared after the first callback so every later choice is handled.
            isFirst = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Shows the list when rows exist and the no-result message otherwise.
     */
    private void showHideNoResultImage() {
        if (customerAndAmounts != null && customerAndAmounts.size() > 0) {
            debtorsCreditorsLayout.setVisibility(View.VISIBLE);
            noResult.hide();
        } else {
            debtorsCreditorsLayout.setVisibility(View.GONE);
            noResult.setMessageImage(R.drawable.ic_no_result_found);
            noResult.setMessageText("Sorry No result found for this search");
            noResult.show();
        }
    }

    /**
     * Filters rows by party name and shows them; the chart is only shown when the query is blank,
     * and totalAmount becomes the sum of the matches.
     */
    private void setResultByPartyNameTypedInSearch(final String partyName, final boolean hideKeyboard) {
        if (hideKeyboard) {
            UIUtils.hideKeyboardImplicit(this);
        }
        // Cleared so showView does not replay the same query again.
        searchString = "";
        if (outstandingAdapter != null) {
            debtorsCreditorsLayout.setVisibility(View.GONE);
            // Selection indexes now refer to this list until setMultiSelectionView or showView
            // clears it.
            searchResultList = filterByName(partyName);
            // Blank text keeps the chart, any other text hides it.
            if (partyName != null && partyName.trim().isEmpty()) {
                outstandingAdapter.setSelectedRange(range);
                outstandingAdapter.setResult(searchResultList, multiSelectList, chartMap, range, null, autoReminderSettings, detailHashMap);
            } else {
                outstandingAdapter.setSelectedRange(range);
                outstandingAdapter.setResult(searchResultList, multiSelectList, null, range, null, autoReminderSettings, detailHashMap);
            }
            creditDebtAmount.setAmountWithDecimalIfForced(totalAmount);
            debtorsCreditorsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns rows whose name contains the query ignoring case, sorted by the current key, and
     * sets totalAmount to their summed values.
     */
    private List<CustomerAndAmount> filterByName(final String query) {
        // totalAmount is rebuilt from the matches, so the header shows only their sum.
        totalAmount = 0;
        List<CustomerAndAmount> filteredObjects = new ArrayList<>();
        List<CustomerAndAmount> list;
        // In ledger-group mode a non-empty query searches the flat group list instead of the tree.
        if (request.selectedGroup != null && request.selectedGroup.equalsIgnoreCase("Ledger Group") && Utils.isNotEmpty(query)) {
            list = searchList;
        } else {
            list = customerAndAmounts;
        }
        // A null query returns nothing, while an empty one matches every row because every name
        // contains "".
        if (query != null && Utils.isNotEmpty(list)) {
            for (CustomerAndAmount customerAndAmount : list) {
                // Example: "tra" matches "Metro Traders" and "TRAVEL HUB" because both sides are
                // lower-cased.
                if (customerAndAmount.customerName.toLowerCase().contains(query.toLowerCase())) {
                    filteredObjects.add(customerAndAmount);
                    totalAmount += customerAndAmount.value;
                }
            }
        }
        // The sort key is read again so results keep the list order.
        if ("name".equalsIgnoreCase(sortBy)) {
            Collections.sort(filteredObjects, new CustomerAndAmount.CustomerNameComparator());
        } else if ("amount".equalsIgnoreCase(sortBy)) {
            Collections.sort(filteredObjects, new CustomerAndAmount.ValueComparator(true));
        } else if ("avg_payment_days".equalsIgnoreCase(sortBy)) {
            Collections.sort(filteredObjects, new CustomerAndAmount.AvgPaymentDaysComparator(true));
        }
        return filteredObjects;
    }

    /**
     * Renders the last finished pass: creates or refills the adapter, sets the message, header and
     * date label, replays any pending search, and shows the share button.
     */
    private void showView() {
        // Called from both the populate task and the reminder callbacks; this check keeps rows
        // from rendering before a pass has finished.
        if (isOutstandingComputed) {
            setMenuView(true);
            // The adapter is created once and refilled on later calls.
            if (outstandingAdapter == null) {
                outstandingAdapter = new OutstandingAdapter(context, customerAndAmounts, multiSelectList, chartMap, range, this,
                        this, request.selectedGroup, autoReminderSettings, detailHashMap);
                debtorsCreditorsLayout.setAdapter(outstandingAdapter);
            } else {
                outstandingAdapter.setSelectedRange(range);
                outstandingAdapter.setResult(customerAndAmounts, multiSelectList, chartMap, range, request.selectedGroup, autoReminderSettings, detailHashMap);
            }
            // Selection indexes refer to customerAndAmounts again.
            searchResultList = null;
            // The tap listener is added once and only for receivables, since multi-select is only
            // offered there.
            if ("Receivable".equalsIgnoreCase(type) && itemTouchListener == null) {
                itemTouchListener = new RecyclerItemClickListener(context, debtorsCreditorsLayout, this);
                debtorsCreditorsLayout.addOnItemTouchListener(itemTouchListener);
            }
            // An empty result shows "No receivable due" style text for the current type.
            if (customerAndAmounts.size() == 0) {
                if (Utils.isNotEmpty(type)) {
                    noResult.setMessageText("No " + type.toLowerCase() + " due");
                } else {
                    noResult.setMessageText("No result found");
                }
                noResult.show();
            } else {
                noResult.hide();
            }
            // Fresh flat list for expand and collapse, copied from the top-level rows.
            customerAndAmountList = new ArrayList<>(customerAndAmounts);
            showHideNoResultImage();
            creditDebtAmount.setAmountWithDecimalIfForced(totalAmount);
            // Custom shows the chosen day; other ranges show the sync date and range label.
            if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                startEndDate.setText(String.format("%s | Custom", String.format("As of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate))));
            } else {
                startEndDate.setText(String.format("%s | %s", String.format("As of %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate)), range.filterLabel));
            }

            // Text typed during the pass is applied now, hiding the keyboard.
            if (Utils.isNotEmpty(searchString)) {
                setResultByPartyNameTypedInSearch(searchString, true);
            } else {
                if (searchView != null) {
                    searchView.setQuery("", false);
                    searchView.setIconified(true);
                }
            }
            // Shown again after getAutoReminderData or onPreExecute hid it.
            shareFabMenu.setVisibility(View.VISIBLE);
            bizProgressBar.hide();
        }
    }

    /**
     * Taps only toggle rows during multi-select in ledger mode.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (isMultiSelect && !request.isLedgerGroupSelected) {
            // Adapter position minus one is the list index, so position 3 picks index 2 and
            // position 0 selects nothing.
            selectMultipleBills(position - 1, true);
        }
    }

    /**
     * Long press turns on multi-select for the pressed row, unless the subscription sheet appears
     * or group mode is on.
     */
    @Override
    public void onItemLongClick(View view, int position) {
        if (!Utils.showingSubscriptionDetailsSheet(context, OutstandingActivity.this, -1L, AllowedFeatures.MULTIPLE_REMINDERS, OutstandingActivity.this) && !request.isLedgerGroupSelected) {
            // Opens the onboarding screen while the stored flag is unset; this class never sets
            // it.
            if (!LocalConfig.getBooleanValue(context, "show_send_reminder_mails_wizard", false)) {
                Intent intent = new Intent(context, MultiReminderOnBoardActivity.class);
                startActivity(intent);
            }
            // Starts the mode with the pressed row already selected.
            shareReminderMail(position);
        }
    }

    /**
     * Starts a fresh selection when the mode was off, then toggles the row at position minus one.
     */
    private void multipleSelectionModeOn(int position) {
        if (!isMultiSelect) {
            multiSelectList = new ArrayList<>();
            isMultiSelect = true;
        }
        selectMultipleBills(position - 1, true);
    }

    /**
     * Toggles the row at the index in whichever list the adapter shows; adding needs an email, and
     * the total moves by the row value.
     */
    public void selectMultipleBills(int position, boolean showToast) {
        // Negative indexes skip the toggle but still redraw the header.
        if (position >= 0) {
            // Indexes follow the search results while a search is shown, otherwise the full list.
            CustomerAndAmount customerAndAmount = (searchResultList != null ? searchResultList : customerAndAmounts).get(position);
            if (multiSelectList == null)
                multiSelectList = new ArrayList<>();
            double customerAmount = customerAndAmount.value;
            // Example: selecting rows worth 500 and 300 gives 800; tapping the 500 row again
            // brings it back to 300.
            if (multiSelectList.contains(customerAndAmount)) {
                multiSelectTotal -= customerAmount;
                multiSelectList.remove(customerAndAmount);
            } else {
                // Rows with no email cannot be selected; a toast explains why when toasts are on.
                if (Utils.isNotEmpty(customerAndAmount.additionalStr2)) {
                    multiSelectTotal += customerAmount;
                    multiSelectList.add(customerAndAmount);
                } else {
                    if (showToast)
                        Toast.makeText(context, "No email address set for selected customer in Tally", Toast.LENGTH_SHORT).show();
                }
            }
        }
        setMultiSelectionView();
    }

    /**
     * Draws the selection bar with the count and total, then refills the adapter with the full
     * list so selection marks show.
     */
    public void setMultiSelectionView() {
        noteLayout.setVisibility(View.VISIBLE);
        creditDebtAmount.setAmountWithDecimalIfForced(multiSelectTotal);
        if (Utils.isNotEmpty(multiSelectList)) {
            // Green when something is selected, grey for none.
            noteLayout.setBackgroundColor(getResources().getColor(R.color.green));
            selectPartyView.setText(multiSelectList.size() + " Selected");
        } else {
            noteLayout.setBackgroundColor(getResources().getColor(R.color.light_gray_primary));
            selectPartyView.setText("0 Selected");
        }

        if (outstandingAdapter != null) {
            // The full list is shown again after each toggle, so an active search view is dropped.
            outstandingAdapter.setResult(customerAndAmounts, multiSelectList, null, range, type, autoReminderSettings, detailHashMap);
            searchResultList = null;
        }
    }

    /**
     * The reminders choice starts multi-select with nothing selected; the other choice goes to the
     * format flow.
     */
    @Override
    public void selectedShareCategory(ShareCategory shareCategory) {
        // The two categories are told apart by their title string.
        if (getResources().getString(R.string.share_multiple_reminders).equalsIgnoreCase(shareCategory.categoryName)) {
            if (!LocalConfig.getBooleanValue(context, "show_send_reminder_mails_wizard", false)) {
                Intent intent = new Intent(context, MultiReminderOnBoardActivity.class);
                startActivity(intent);
            }
            // Position 0 maps to index -1, so the mode opens with no row selected.
            shareReminderMail(0);
        } else {
            shareButton();
        }
    }

    /**
     * Group mode goes straight to the format chooser; ledger mode needs share permission and, on
     * the first try for the company, shows an intro dialog whose answer decides bill-level
     * sharing.
     */
    protected void shareButton() {
        if (request.isLedgerGroupSelected) {
            showShareChooserDialog();
        } else {
            if (UserRole.isSharePermissible(context)) {
                // Once the intro flag is set, the chooser opens directly.
                if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_outstanding_bills_setting_dialog", false)) {
                    showShareChooserDialog();
                } else {
                    // The flag is saved before the dialog shows, so it appears once per company;
                    // its answer arrives through the bus handlers.
                    LocalConfig.putBooleanValue(context, companyObject.realmGet$companyId() + "_show_outstanding_bills_setting_dialog", true);
                    NewFeatureIntroDialogView.openNewFeatureDialog(getResources().getString(R.string.share_bills_dialog_title), getResources().getString(R.string.share_bills_dialog_message), getResources().getString(R.string.share_bills_dialog_positive_button_text), getResources().getString(R.string.share_bills_dialog_negative_button_text), false, this);
                }
            } else {
                Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Turns on multi-select for a row, swaps header controls for the send button, hides the menu
     * and starts the action mode if none is running.
     */
    protected void shareReminderMail(int position) {
        if (!Utils.showingSubscriptionDetailsSheet(context, OutstandingActivity.this, -1L, AllowedFeatures.MULTIPLE_REMINDERS, OutstandingActivity.this)) {
            if (outstandingAdapter != null) {
                // Selects the row first so the bar shows the right count.
                multipleSelectionModeOn(position);
                groupSpinnerLayout.setVisibility(View.GONE);
                shareFabMenu.setVisibility(View.GONE);
                elveZaHelpSystemView.setVisibility(View.GONE);
                reminderMailBt.setVisibility(View.VISIBLE);
                setMenuView(false);
                // Reuses a running action mode instead of starting a second one.
                if (actionMode == null) {
                    actionMode = startActionMode(setActionModeCallback);
                }
            }
        }
    }

    /**
     * With bill-level sharing in ledger mode, bills are gathered on a background pass and null is
     * returned, so the dialog waits for sharePdfForAsync; otherwise the payload is built now.
     */
    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(OUTSTANDING_LEDGER_LIST, "PDF");
        sharePrintAction = Constants.PDF;
        // The format is stored first because both paths read sharePrintAction.
        if (!request.isLedgerGroupSelected && LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_outstanding_bills", false)) {
            new PopulateShareList().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            return null;
        }
        return performShareAction();
    }

    /**
     * Same split as PDF, ending in shareCsvForAsync for bill-level sharing.
     */
    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(OUTSTANDING_LEDGER_LIST, "CSV");
        sharePrintAction = Constants.CSV;
        if (!request.isLedgerGroupSelected && LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_outstanding_bills", false)) {
            new PopulateShareList().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            return null;
        }
        return performShareAction();
    }

    /**
     * Text needs only party totals, so it is built immediately without a background pass.
     */
    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent(OUTSTANDING_LEDGER_LIST, "TEXT");
        return shareData();
    }

    /**
     * Same split as PDF; printFile is set in performShareAction.
     */
    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(OUTSTANDING_LEDGER_LIST, "PRINT");
        sharePrintAction = Constants.PRINT;
        if (!request.isLedgerGroupSelected && LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_outstanding_bills", false)) {
            new PopulateShareList().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            return null;
        }
        return performShareAction();
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only RUNNING counts; a task still PENDING on the executor is treated as idle.
     */
    private boolean isPopulatingOutStanding() {
        if (populateOutstandingList != null)
            return populateOutstandingList.getStatus() == AsyncTask.Status.RUNNING;

        return false;
    }

    /**
     * A new task each time, since an AsyncTask runs once; the serial executor runs it after any
     * earlier pass or share pass, so passes never overlap.
     */
    private void startPopulateOutstanding() {
        populateOutstandingList = new PopulateOutstandingList();
        populateOutstandingList.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Shows or hides search, sort, range and settings; share is left as set in
     * onCreateOptionsMenu.
     */
    private void setMenuView(final boolean visible) {
        if (Utils.isActivityRunning(this)) {
            if (searchItem != null) {
                searchItem.setVisible(visible);
            }
            if (sortMenu != null) {
                sortMenu.setVisible(visible);
            }
            if (daysRangeMenu != null) {
                daysRangeMenu.setVisible(visible);
            }
            if (settingMenu != null) {
                settingMenu.setVisible(visible);
            }
        }
    }

    /**
     * Table of party totals for the PDF, with a third column for receivables showing average
     * payment days and credit days, coloured by whether payment runs late.
     */
    private PdfPTable pdfBodyWithoutBills() throws DocumentException {
        PdfPTable table = new PdfPTable(2);
        if ("Receivable".equalsIgnoreCase(type)) {
            table = new PdfPTable(3);
        }
        table.setWidthPercentage(100);
        PdfPCell partyNameHeader = new PdfPCell(new Phrase(new Chunk("Party Name", ShareUtils.getLabelFont())));
        partyNameHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(partyNameHeader);
        PdfPCell totalAmountHeader = new PdfPCell(new Phrase(new Chunk("Total Amount", ShareUtils.getLabelFont())));
        totalAmountHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(totalAmountHeader);
        if ("Receivable".equalsIgnoreCase(type)) {
            PdfPCell avgPaymentHeader = new PdfPCell(new Phrase(new Chunk("Avg Payment Days (Credit Days)", ShareUtils.getLabelFont())));
            avgPaymentHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(avgPaymentHeader);
        }
        table.setHeaderRows(1);
        // Pattern used for average payment days only; amounts go through Utils.
        DecimalFormat decimalFormat = new DecimalFormat("##,##,###.##");
        for (CustomerAndAmount customerAndAmount : customerAndAmounts) {
            if (customerAndAmount != null) {
                if (Utils.isNotEmpty(customerAndAmount.customerName)) {
                    PdfPCell nameCell = new PdfPCell(new Phrase(customerAndAmount.customerName));
                    nameCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table.addCell(nameCell);
                } else {
                    table.addCell(new PdfPCell(new Phrase("")));
                }
                PdfPCell amountCell = new PdfPCell(new Phrase(Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value, false)));
                amountCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(amountCell);
                if ("Receivable".equalsIgnoreCase(type)) {
                    // Each receivable row opens and closes its own Realm in the finally block, so
                    // this works whatever thread calls it.
                    Realm currentRealm = RealmUtils.getCurrentRealm();
                    try {
                        if (currentRealm != null) {
                            SearchRequest searchRequest = new SearchRequest();
                            if (Utils.isNotEmpty(customerAndAmount.customerName)) {
                                searchRequest.partyId = customerAndAmount.customerName;
                            }
                            Customer customer = CustomerDao.getByName(currentRealm, searchRequest);
                            if (customer != null) {
                                // Credit period is stored in milliseconds and shown in whole days.
                                long creditDays = TimeUnit.MILLISECONDS.toDays(customer.realmGet$creditPeriodMs());
                                PdfPCell avgPaymentCell;
                                // Zero or negative performance leaves the cell blank.
                                if (customer.realmGet$performance() > 0) {
                                    String avgPaymentDays = decimalFormat.format(customer.realmGet$performance()) + " (" + creditDays + ")";
                                    // Example: 45 days against 30 credit days uses the accent-dark
                                    // colour, 20 against 30 uses green, and 0 credit days uses the
                                    // default font.
                                    if (creditDays > 0 && customer.realmGet$performance() > creditDays) {
                                        Font font = new Font();
                                        font.setColor(new BaseColor(context.getResources().getColor(R.color.colorAccentDark)));
                                        avgPaymentCell = new PdfPCell(new Phrase(new Chunk(avgPaymentDays, font)));
                                    } else if (creditDays > 0) {
                                        Font font = new Font();
                                        font.setColor(new BaseColor(context.getResources().getColor(R.color.green)));
                                        avgPaymentCell = new PdfPCell(new Phrase(new Chunk(avgPaymentDays, font)));
                                    } else {
                                        avgPaymentCell = new PdfPCell(new Phrase(new Chunk(avgPaymentDays)));
                                    }
                                } else {
                                    avgPaymentCell = new PdfPCell(new Phrase(""));
                                }
                                avgPaymentCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                                table.addCell(avgPaymentCell);
                            } else {
                                table.addCell(new PdfPCell(new Phrase("")));
                            }
                        }
                    } finally {
                        RealmUtils.close(currentRealm);
                    }
                }
            }
        }
        // Trailing blank cells; the span matches the column count for each type.
        table.addCell(getEmptyCell(2));
        if ("Receivable".equalsIgnoreCase(type)) {
            table.addCell(getEmptyCell(3));
        }
        return table;
    }

    /**
     * Borderless one-space cell spanning the given columns, used as a spacer row.
     */
    public PdfPCell getEmptyCell(final int colSpan) {
        Integer alignCenter = 1;
        return ShareUtils.setNilBorder(ShareUtils.addCell(Phrase.getInstance(" "), alignCenter, null, 0f, 0f, 0f, 0f, 0, colSpan), true, true, true, true);
    }

    /**
     * Two-column total line, 40% of the page wide and centred, placed after the body table.
     */
    private PdfPTable getTotalTable(double totalAmount) throws DocumentException {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(40);
        table.setWidths(new int[]{50, 50});
        table.setPaddingTop(20);
        Integer alignCenter = 1;
        table.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(ShareUtils.addCell(ShareUtils.getBoldLargePhrase("Total"), alignCenter, null, 0f, 0f, 0f, 5f, 0, 0));
        table.addCell(ShareUtils.addCell(ShareUtils.getBoldLargePhrase(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false)), alignCenter, null, 0f, 0f, 0f, 5f, 0, 0));
        return table;
    }

    /**
     * Bill-level PDF table: for each party with bills, a name row, a header row, bills by date,
     * and the party total; returns null when there are no rows at all.
     */
    private PdfPTable pdfBodyWithBills() throws DocumentException {
        PdfPTable table = new PdfPTable(5);
        table.setWidthPercentage(100);
        table.setWidths(new int[]{15, 20, 35, 15, 15});
        table.setPaddingTop(20);
        Integer alignCenter = 1;
        // Borderless filler used to centre the party name in the middle column.
        PdfPCell emptyCell = ShareUtils.addCell(" ", false, alignCenter, null, 0f, 0f, 0f, 5f);
        emptyCell.setBorderWidthLeft(0);
        emptyCell.setBorderWidthRight(0);
        emptyCell.setBorderWidthBottom(0);
        emptyCell.setBorderWidthTop(0);
        if (Utils.isNotEmpty(customerAndAmounts)) {
            for (CustomerAndAmount customerAndAmount : customerAndAmounts) {
                List<Bill> bills = new ArrayList<>();
                if (Utils.isNotEmpty(customerAndAmount.bills)) {
                    bills = new ArrayList<>(customerAndAmount.bills);
                }
                // Parties with no collected bills get no section.
                if (Utils.isNotEmpty(bills)) {
                    PdfPCell customerCell = ShareUtils.addCell(ShareUtils.getBoldLargePhrase(customerAndAmount.customerName), alignCenter, null, 0f, 0f, 0f, 5f, 0, 0);
                    customerCell.setBorderWidthLeft(0);
                    customerCell.setBorderWidthRight(0);
                    customerCell.setBorderWidthTop(0);
                    customerCell.setBorderWidthBottom(0);
                    table.addCell(emptyCell);
                    table.addCell(emptyCell);
                    table.addCell(customerCell);
                    table.addCell(emptyCell);
                    table.addCell(emptyCell);
                    table.addCell(ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_DATE, true, alignCenter, alignCenter, 0f, 0f, 0f, 5f));
                    table.addCell(ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_REF_NO, true, alignCenter, alignCenter, 0f, 0f, 0f, 0f));
                    table.addCell(ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT, true, alignCenter, alignCenter, 0f, 0f, 0f, 0f));
                    table.addCell(ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_DUE_ON, true, alignCenter, alignCenter, 0f, 0f, 0f, 0f));
                    table.addCell(ShareUtils.addCell(OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS, true, alignCenter, alignCenter, 0f, 0f, 0f, 0f));
                    // Bills in date order as set by Bill.BillDateComparator(false).
                    Collections.sort(bills, new Bill.BillDateComparator(false));
                    double customerTotal = 0;
                    for (Bill b : bills) {
                        if (b.realmGet$date() > 0) {
                            table.addCell(ShareUtils.addCell(DateTimeUtils.formatDateTimeInDDMMMYYFormat(b.realmGet$date()), false, alignCenter, null, 0f, 0f, 0f, 5f));
                        } else {
                            table.addCell(ShareUtils.addCell(" ", false, alignCenter, null, 0f, 0f, 0f, 5f));
                        }
                        // For "Purchase" the reference number is used, falling back to the custom
                        // id when it is null.
                        String refNo = type.equalsIgnoreCase("Purchase") ? (b.realmGet$refNo() != null ? b.realmGet$refNo() : b.realmGet$customId()) : b.realmGet$customId();
                        if (refNo != null && !refNo.trim().isEmpty()) {
                            table.addCell(ShareUtils.addCell(refNo, false, alignCenter, null, 0f, 0f, 0f, 5f));
                        } else {
                            table.addCell(ShareUtils.addCell(" ", false, alignCenter, null, 0f, 0f, 0f, 5f));
                        }
                        // Payables are shown negated, matching the row values.
                        double billAmount = type.equalsIgnoreCase("Payable") ? b.realmGet$amount() * -1 : b.realmGet$amount();
                        customerTotal += billAmount;
                        table.addCell(ShareUtils.addCell(Utils.formatCommaSeparatedDecimalNumber(context, billAmount, false), false, alignCenter, null, 10f, 0f, 0f, 5f));
                        // "On Account" bills and bills without a due date get blank due columns.
                        if (b.realmGet$dueDate() > 0 && !"On Account".equalsIgnoreCase(b.realmGet$customId())) {
                            table.addCell(ShareUtils.addCell(DateTimeUtils.formatDateTimeInDDMMMYYFormat(b.realmGet$dueDate()), false, alignCenter, null, 0f, 0f, 0f, 5f));
                        } else {
                            table.addCell(ShareUtils.addCell(" ", false, alignCenter, null, 0f, 0f, 0f, 5f));
                        }
                        if (!"On Account".equalsIgnoreCase(b.realmGet$customId())) {
                            table.addCell(ShareUtils.addCell(String.valueOf(b.getDueDays(context)), false, alignCenter, null, 0f, 0f, 0f, 5f));
                        } else {
                            table.addCell(ShareUtils.addCell(" ", false, alignCenter, null, 0f, 0f, 0f, 5f));
                        }
                    }
                    // The total sits under the reference and amount columns with blank cells
                    // around it.
                    PdfPCell totalLabelCell = ShareUtils.addCell(ShareUtils.getBoldLargePhrase("Total"), alignCenter, null, 0f, 0f, 0f, 5f, 0, 0);
                    PdfPCell totalValueCell = ShareUtils.addCell(ShareUtils.getBoldLargePhrase(Utils.formatCommaSeparatedDecimalNumber(context, customerTotal, false)), alignCenter, null, 0f, 0f, 0f, 5f, 0, 0);
                    table.addCell(ShareUtils.addCell("", false, alignCenter, null, 0f, 0f, 0f, 5f));
                    table.addCell(totalLabelCell);
                    table.addCell(totalValueCell);
                    table.addCell(ShareUtils.addCell("", false, alignCenter, null, 0f, 0f, 0f, 5f));
                    table.addCell(ShareUtils.addCell("", false, alignCenter, null, 0f, 0f, 0f, 5f));
                    table.addCell(getEmptyCell(5));
                }
            }
            return table;
        }
        // Null when there are no rows; getElements then puts null in the element array.
        return null;
    }

    /**
     * CSV rows: with bill-level sharing in ledger mode, five-column blocks per party with bills
     * and totals; otherwise one row per party with name, amount and, for receivables, average
     * payment days.
     */
    public ArrayList<String[]> getRows() {
        String[] billHeader = setStringList("Date", "Ref. No.", "Pending Amount", "Due on", "OverDue by days");
        String[] emptyRow = setStringList(" ", " ", " ", " ", " ");
        ArrayList<String[]> rows = new ArrayList<>();
        // In bill-level mode performShareAction sets no column names, so the header rows written
        // here act as headers.
        if (!request.isLedgerGroupSelected && LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_outstanding_bills", false)) {
            for (CustomerAndAmount customerAndAmount : customerAndAmounts) {
                rows.add(setStringList(" ", " ", customerAndAmount.customerName, " ", " "));
                rows.add(billHeader);
                List<Bill> bills = new ArrayList<>();
                if (customerAndAmount.bills != null) {
                    bills.addAll(customerAndAmount.bills);
                }
                if (Utils.isNotEmpty(bills)) {
                    Collections.sort(bills, new Bill.BillDateComparator(false));
                    double customerTotal = 0;
                    for (Bill b : bills) {
                        String date = b.realmGet$date() > 0 ? DateTimeUtils.formatDateTimeInDDMMMYYFormat(b.realmGet$date()) : " ";
                        String dueDate = b.realmGet$dueDate() > 0 ? DateTimeUtils.formatDateTimeInDDMMMYYFormat(b.realmGet$dueDate()) : " ";
                        String refNo = type.equalsIgnoreCase("Purchase") ? (b.realmGet$refNo() != null ? b.realmGet$refNo() : b.realmGet$customId()) : b.realmGet$customId();
                        double billAmount = type.equalsIgnoreCase("Payable") ? b.realmGet$amount() * -1 : b.realmGet$amount();
                        customerTotal += billAmount;
                        // "On Account" bills leave the due date and due-days columns blank.
                        if (!"On Account".equalsIgnoreCase(b.realmGet$customId())) {
                            rows.add(setStringList(date, refNo, Utils.formatNonCommaSeparatedDecimalNumber(context, billAmount, false), dueDate, String.valueOf(b.getDueDays(context))));
                        } else {
                            rows.add(setStringList(date, refNo, Utils.formatNonCommaSeparatedDecimalNumber(context, billAmount, false), " ", " "));
                        }
                    }
                    rows.add(setStringList(" ", " Total", Utils.formatNonCommaSeparatedDecimalNumber(context, customerTotal, false), " ", " "));
                    rows.add(emptyRow);
                }
            }
            // Grand total uses totalAmount, which a search may have narrowed.
            rows.add(setStringList(" ", " Total", Utils.formatNonCommaSeparatedDecimalNumber(context, totalAmount, false), " ", " "));
            rows.add(emptyRow);
        } else {
            // Payables' row values are already negative from the pass.
            for (CustomerAndAmount customerAndAmount : customerAndAmounts) {
                String[] row = {customerAndAmount.customerName, Utils.formatNonCommaSeparatedDecimalNumber(context, customerAndAmount.value, false)};
                if ("Receivable".equalsIgnoreCase(type)) {
                    row = new String[]{customerAndAmount.customerName, Utils.formatNonCommaSeparatedDecimalNumber(context, customerAndAmount.value, false), Customer.getAvgPaymentDays(customerAndAmount.customerName)};
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Packs five cells in order, the row shape of the bill-level CSV.
     */
    private String[] setStringList(final String date, final String refNo, final String pendingAmount, final String dueOn, final String overDueByDays) {
        List<String> values = new ArrayList<>();
        values.add(date);
        values.add(refNo);
        values.add(pendingAmount);
        values.add(dueOn);
        values.add(overDueByDays);
        return values.toArray(new String[values.size()]);
    }

    /**
     * Heading for PDF and CSV shares with party count, total, group and every breadcrumb as
     * "subtitle: title".
     */
    private String headingStringShare() {
        String heading = "\nList of outstanding due.\nTotal Customers: " + customerAndAmounts.size() + "\nTotal Amount: " + Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false) + "\n";
        heading += "\nGroup: " + request.selectedGroup + "\n";
        if (request.breadCrumbList != null) {
            for (BreadCrumb crumb : request.breadCrumbList) {
                heading += crumb.subTitle + ": " + crumb.title + "\n";
            }
        }
        return heading + "\n";
    }

    /**
     * Plain text share listing every party with its total, plus average payment days for
     * receivables, then the overall total.
     */
    private String formatShareBillData() {
        StringBuilder text = new StringBuilder();
        text.append("Hello!\n\n");
        text.append("List of outstanding due.\n\n");
        for (CustomerAndAmount customerAndAmount : customerAndAmounts) {
            text.append("Party Name: ");
            text.append(customerAndAmount.customerName);
            text.append(" | Total Amount: ");
            text.append(Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value, false));
            if ("Receivable".equalsIgnoreCase(type)) {
                text.append("| Avg Payment Days (Credit Days): ");
                text.append(Customer.getAvgPaymentDays(customerAndAmount.customerName));
            }
            text.append("\n\n");
        }
        text.append(" \n\nTotalAmount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false));
        return text.toString();
    }

    /**
     * Text payload with body and subject only; no file is built.
     */
    private ShareRequest shareData() {
        ShareRequest textRequest = new ShareRequest();
        textRequest.extraText = formatShareBillData();
        textRequest.subject = "Outstanding " + type;
        return textRequest;
    }

    /**
     * PDF parts in order: heading, body table, total table and footer; the body depends on group
     * mode and the bill-level flag.
     */
    private Element[] getElements() {
        try {
            Paragraph heading = new Paragraph(headingStringShare());
            PdfPTable tableData;
            String footer;
            // Group mode uses the indented tree table.
            if (request.isLedgerGroupSelected) {
                tableData = getTableData();
                footer = ShareUtils.getStdFooter(realm, context);
            } else if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_outstanding_bills", false)) {
                // Bill-level PDF uses the footer computed on the background pass.
                tableData = pdfBodyWithBills();
                footer = footerString;
            } else {
                tableData = pdfBodyWithoutBills();
                footer = ShareUtils.getStdFooter(realm, context);
            }
            // Total table uses totalAmount, matching the heading.
            return new Element[]{heading, tableData, getTotalTable(totalAmount), new Paragraph(footer)};
        } catch (DocumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Two-column group table from the flattened list, with names indented by level, amounts as
     * absolute values, and borders chosen by level.
     */
    private PdfPTable getTableData() {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        PdfPCell partyNameHeader = new PdfPCell(new Phrase(new Chunk("Party Name", ShareUtils.getLabelFont())));
        partyNameHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(partyNameHeader);
        PdfPCell totalAmountHeader = new PdfPCell(new Phrase(new Chunk("Total Amount", ShareUtils.getLabelFont())));
        totalAmountHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(totalAmountHeader);
        if (Utils.isNotEmpty(customerAndAmountList)) {
            for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
                String name = customerAndAmount.customerName;
                double value = customerAndAmount.value;
                // Amounts print without sign, so payable groups appear positive.
                if (value < 0) {
                    value = value * -1;
                }
                /* Indent the name by its group level */
                for (int i = customerAndAmount.level; i > 0; i--) {
                    name = "  " + name;
                }
                // Example: a level-2 row gets four leading spaces and a bottom border only; a
                // level-1 row with children gets a top border; level 0 uses the parent style.
                int level = customerAndAmount.level;
                if (level > 1) {
                    ShareUtils.addPhrase(table, name, 0f, 0f, 1f, 0f);
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, value), 0f, 0f, 1f, 0f);
                } else if (level == 1) {
                    if (customerAndAmount.childGroups != null && customerAndAmount.childGroups.size() > 0) {
                        ShareUtils.addPhrase(table, name, 1f, 0f, 0f, 0f);
                        ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, value), 1f, 0f, 0f, 0f);
                    } else {
                        ShareUtils.addPhrase(table, name);
                        ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, value));
                    }
                } else {
                    ShareUtils.addParentPhrase(table, name);
                    ShareUtils.addParentPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, value));
                }
            }
            table.addCell(ShareUtils.setNilBorder(new PdfPCell(), true, true, false, true));
            table.addCell(ShareUtils.setNilBorder(new PdfPCell(), true, true, false, true));
        }
        table.addCell(getEmptyCell(2));
        table.setHeaderRows(1);
        return table;
    }

    /**
     * Builds "<type>-<as-of date>.<ext>", such as "Receivable-<date>.pdf".
     */
    private String getFileName(final String shareType) {
        if (sharePrintAction != null) {
            return type + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate) + "." + shareType;
        }
        return null;
    }

    /**
     * Builds the payload for the pending format: PDF and PRINT share the same build with printFile
     * set for print, CSV gets rows and footer, and any other value gives null.
     */
    private ShareRequest performShareAction() {
        shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            // Print reuses the PDF elements.
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                shareRequest.subject = "Outstanding " + type + " " + Constants.PDF;
                shareRequest.fileName = getFileName("pdf");
                shareRequest.elements = getElements();
                shareRequest.extraText = headingStringShare();
                shareRequest.numbers = null;
                return shareRequest;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                // CSV header text is the same heading used for PDF.
                shareRequest.extraText = headingStringShare();
                shareRequest.fileName = getFileName("csv");
                // Column names are left out in bill-level mode because getRows writes its own
                // headers.
                if (request.isLedgerGroupSelected || !LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_outstanding_bills", false)) {
                    shareRequest.columnNames = getColumnNames();
                }
                // Group mode exports the flat tree rows, ledger mode uses getRows.
                if (request.isLedgerGroupSelected) {
                    shareRequest.rows = getCSVTableData();
                } else {
                    shareRequest.rows = getRows();
                }
                shareRequest.fileFooter = footerString;
                shareRequest.subject = "Outstanding " + type + " " + Constants.CSV;
                shareRequest.numbers = null;
                return shareRequest;
            }
        }
        // Returned for an empty or unknown format.
        return null;
    }

    /**
     * Name and absolute amount for each flattened group row.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> rows = new ArrayList<>();
        if (Utils.isNotEmpty(customerAndAmountList)) {
            for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
                double value = customerAndAmount.value;
                if (value < 0) {
                    value = value * -1;
                }
                rows.add(new String[]{customerAndAmount.customerName, Utils.formatNonCommaSeparatedDecimalNumber(context, value, false)});
            }
        }
        return rows;
    }

    /**
     * Receivables in ledger mode get the average days column, matching getRows.
     */
    public String[] getColumnNames() {
        if ("Receivable".equalsIgnoreCase(type) && !request.isLedgerGroupSelected) {
            return new String[]{"Party Name", "Total Amount", "Avg Payment Days (Credit Days)"};
        }
        return new String[]{"Party Name", "Total Amount"};
    }

    /**
     * Forwards permission answers to the share view, which presumably asked for them while saving
     * files.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Asks for confirmation before sending; with no selection it only shows a toast, and the
     * confirm button lands in checkIn.
     */
    private void showShareReminderMail() {
        if (!Utils.isNotEmpty(multiSelectList)) {
            Toast.makeText(context, "please select at least one customer to share", Toast.LENGTH_SHORT).show();
        } else {
            if (Utils.isActivityRunning(this)) {
                FragmentManager fm = getSupportFragmentManager();
                if (!fm.isStateSaved()) {
                    // Not cancelable, so the user must pick an action.
                    DialogFragment punchInOutBottomSheetDialogFragment = PunchInOutBottomSheetDialogFragment.newInstance("Are you sure you want to send outstanding reminders to " + multiSelectList.size() + " customers", "Confirm", false, true, "SEND EMAIL", false);
                    punchInOutBottomSheetDialogFragment.setCancelable(false);
                    punchInOutBottomSheetDialogFragment.show(fm, PunchInOutBottomSheetDialogFragment.class.getSimpleName());
                }
            }
        }
    }

    /**
     * Confirm in the reminder sheet moves on to the not-due question, then sends.
     */
    @Override
    public void checkIn() {
        includeNonDueBillsDialog();
    }

    /**
     * Unused callbacks of the sheet listener.
     */
    @Override
    public void checkOut(String message, String mCurrentPhotoPath, Uri filePath) {
    }

    @Override
    public void notifyOpen() {
    }

    @Override
    public void cancel() {
    }

    /**
     * Builds one reminder per selected party with an email, with message, contacts, bills and
     * total, and posts them in one request; success leaves multi-select, failure restores the send
     * button.
     */
    private void makeMultipleReminderPDF() {
        bizProgressBar.show();
        reminderMailBt.setVisibility(View.GONE);
        bizProgressBar.setMessage("Sending reminders ... Please wait");
        /*Prepare request*/
        OutstandingReminderRequest reminderRequest = new OutstandingReminderRequest();
        User currentUser = User.getCurrentUser(context);
        if (currentUser != null) {
            // User id is only set when a user is stored.
            reminderRequest.userId = currentUser.id;
        }
        reminderRequest.companyId = companyObject.realmGet$companyId();
        // PDF columns chosen in share settings.
        reminderRequest.shareColumns = shareColumnMap.get(OutstandingSetting.PDF);
        /*Get AddEmail cc setting*/
        reminderRequest.addEmailCc = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_email_cc_on_reports", false);
        List<OutstandingLedger> outstandingLedgers = new ArrayList<>();
        // Every selected row gets a message, but only rows with an email are sent.
        for (CustomerAndAmount customerAndAmount : multiSelectList) {
            OutstandingLedger ledger = new OutstandingLedger();
            ledger.salutation = "Hello";
            ledger.reminderMessage = bodyText(type, customerAndAmount.value, customerAndAmount.subAdditionalValue);
            ledger.companyName = getCompanyInfoHeader();
            // Email is looked up again from the customer record rather than taken from
            // additionalStr2.
            String email = getExtraEmail(customerAndAmount);
            // Rows without an email are left out, so the sent count can be smaller than the
            // selection.
            if (Utils.isNotEmpty(customerAndAmount.additionalStr2)) {
                ledger.email = email;
                ledger.customerName = customerAndAmount.customerName;
                ledger.customerContact = OutstandingContact.getPartyData(customerAndAmount, realm);
                ledger.tableHeader = getAsOfDetails();
                ledger.companyContact = OutstandingContact.getCompanyContact(realm, companyObject);
                // Bills are filtered by includeNonDueBills in OutstandingReminderBill.
                ledger.bills = OutstandingReminderBill.getOutstandingBills(context, companyObject, customerAndAmount, includeNonDueBills, type);
                // Total is the full balance when not-due bills are included, otherwise the overdue
                // amount.
                ledger.total = Utils.formatCommaSeparatedDecimalNumber(context, includeNonDueBills ? customerAndAmount.value : customerAndAmount.subAdditionalValue, false);
                outstandingLedgers.add(ledger);
            }
        }
        reminderRequest.outstandingReminders = outstandingLedgers;
        reminderRequest.bankDetails = Utils.getBankDetail(realm, context, companyObject.realmGet$companyId());
        // Sent under the company's subscription id; both callbacks log the selection size.
        elveZaServiceV2.sendMultipleReminders(companyObject.realmGet$subscriptionId(), reminderRequest, new ElveZaServicev2.ReminderMailCallback() {
            @Override
            public void onReminderMailSuccess(CommonResponse response) {
                logMultipleReminderEvent(multiSelectList.size(), "Success");
                showSuccessfulReminderDialog();
                showHeaderLayout();
            }

            // On error the selection stays so the user can send again.
            @Override
            public void onReminderMailError(String message, int errorCode) {
                logMultipleReminderEvent(multiSelectList.size(), "Failure");
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                bizProgressBar.hide();
                reminderMailBt.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * After success: ends the action mode, resets the selection and shows the full list, if the
     * screen is still running.
     */
    private void showHeaderLayout() {
        if (Utils.isActivityRunning(this)) {
            finishActionMode();
            resetMultiSelect();
            outstandingAdapter.setResult(customerAndAmounts, multiSelectList, chartMap, range, type, autoReminderSettings, detailHashMap);
            bizProgressBar.hide();
        }
    }

    /**
     * Tells the user the reminders are scheduled, if the screen is still running.
     */
    private void showSuccessfulReminderDialog() {
        if (Utils.isActivityRunning(this)) {
            SuccessfulReminderMailSend mailSend = new SuccessfulReminderMailSend(this, "Outstanding Reminders Scheduled", "Your outstanding reminder emails will be sent shortly. Once the emails are sent successfully, you will receive an email with confirmation.");
            mailSend.show();
        }
    }

    /**
     * Turns a row's bills into reminder lines sorted by due date, skipping not-due bills unless
     * they are included, with opening balance and optional on-account sub-bills.
     */
    private List<OutstandingReminderBill> getReminderBills(CustomerAndAmount customerAndAmount) {
        List<Bill> bills = new ArrayList<>(customerAndAmount.bills);
        // Ordered by due date as set by Bill.DueDateComparator(false).
        Collections.sort(bills, new Bill.DueDateComparator(false));
        List<OutstandingReminderBill> reminderBills = new ArrayList<>();
        for (Bill b : bills) {
            // Excluding not-due bills uses a day count from the bill's calculation date to
            // tomorrow, both at midnight.
            if (!includeNonDueBills) {
                // Example: a bill calculated today gives 1 day; DayRange.getByValue decides
                // whether that count is not-due.
                int days = Days.daysBetween(new DateTime(b.getCalculationOption(context)).withTime(0, 0, 0, 0), new DateTime().plusDays(1).withTime(0, 0, 0, 0)).getDays();
                DayRange range = DayRange.getByValue(days);
                if (range == DayRange.RANGE_NOT_DUE)
                    continue;
            }
            OutstandingReminderBill reminderBill = new OutstandingReminderBill();
            StringBuilder billDate = new StringBuilder();
            /*OP Bal logic*/
            double openingBalAmount = getOpeningBal(b);
            // Bills without a date get an empty date.
            if (b.realmGet$date() > 0) {
                billDate.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(b.realmGet$date()));
            } else {
                billDate.append("");
            }
            reminderBill.date = billDate.toString();
            StringBuilder refNo = new StringBuilder();
            // "Purchase" uses the reference number, falling back to the custom id.
            String vrefNo = type.equalsIgnoreCase("Purchase") ? (b.realmGet$refNo() != null ? b.realmGet$refNo() : b.realmGet$customId()) : b.realmGet$customId();
            if (vrefNo != null && !vrefNo.trim().isEmpty()) {
                refNo.append(vrefNo);
                // When the on-account setting is on, "On Account" lines carry their sub-bills, and
                // sub-bills without an id are added blank.
                if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_on_account_bills", false) && "On Account".equalsIgnoreCase(b.realmGet$customId())) {
                    if (Utils.isNotEmpty(b.realmGet$bills())) {
                        List<OutstandingReminderBill> onAccountBills = new ArrayList<>();
                        for (Bill onAccountBill : b.realmGet$bills()) {
                            OutstandingReminderBill reminderOnAccountBill = new OutstandingReminderBill();
                            if (Utils.isNotEmpty(onAccountBill.realmGet$customId())) {
                                reminderOnAccountBill.amount = Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(onAccountBill.realmGet$amount()), false);
                                reminderOnAccountBill.customId = onAccountBill.realmGet$customId();
                                reminderOnAccountBill.date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(onAccountBill.realmGet$date());
                            }
                            onAccountBills.add(reminderOnAccountBill);
                        }
                        reminderBill.bills.addAll(onAccountBills);
                    }
                }
            } else {
                refNo.append(" ");
            }
            reminderBill.customId = refNo.toString();
            /*Opening Balance*/
            if (0 != openingBalAmount) {
                // Opening balance only shows when it is non-zero.
                reminderBill.openingBalance = Utils.formatCommaSeparatedDecimalNumber(context, openingBalAmount);
            }
            /*Pending Amount*/
            reminderBill.amount = Utils.formatCommaSeparatedDecimalNumber(context, getBillAmount(b.realmGet$amount()), false);
            /*Due Date*/
            reminderBill.dueDate = ("On Account".equalsIgnoreCase(b.realmGet$customId()) || b.realmGet$dueDate() <= 0) ? " " : DateTimeUtils.formatDateTimeInDDMMMYYFormat(b.realmGet$dueDate());
            /*Due days*/
            reminderBill.dueDays = ("On Account".equalsIgnoreCase(b.realmGet$customId())) ? " " : String.valueOf(b.getDueDays(context));
            reminderBills.add(reminderBill);
        }
        return reminderBills;
    }

    /**
     * Mailing name first, then the stored name, then the current company's name, else empty.
     */
    private String getCompanyInfoHeader() {
        CompanyObject object = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
        if (object != null) {
            if (object.realmGet$companyMailingName() != null) {
                return object.realmGet$companyMailingName();
            } else if (object.realmGet$name() != null) {
                return object.realmGet$name();
            } else if (companyObject != null && companyObject.realmGet$name() != null) {
                return companyObject.realmGet$name();
            }
        }
        return "";
    }

    /**
     * Table heading: "Greater than N days" for bounded ranges, or "Before <date>" for all and
     * custom, where custom uses the picked day.
     */
    private String getAsOfDetails() {
        String asOfDateFormatted = DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate);
        if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
            asOfDateFormatted = DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate);
        }
        String tableHeader = "";
        // Example: a label of ">30" becomes "Greater than 30 days" after removing ">".
        if (!(DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel) || DayRange.RANGE_ALL.filterLabel.equalsIgnoreCase(range.filterLabel))) {
            tableHeader += String.format("Outstanding bills due : Greater than %s ", range.filterLabel.replace(">", "") + " days");
        } else {
            tableHeader += String.format("Outstanding bills due : Before %s", asOfDateFormatted);
        }
        return tableHeader;
    }

    /**
     * Reminder body: the default text states the balance, with the overdue amount when not-due
     * bills are included, or a custom text whose "(amount)" and "(date)" markers are replaced.
     */
    private String bodyText(String outstandingType, double totalAmount, double overdueAmount) {
        String bodyText;
        // The default text is used unless the per-company setting is turned off.
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_outstanding_message_setting", true)) {
            String initialMessage = "This is a reminder that your account balance of " + Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false);
            // Example: balance 5,000 with 3,000 overdue and not-due included gives "...balance of
            // 5,000 (overdue 3,000)...".
            if (includeNonDueBills && 0 != overdueAmount) {
                initialMessage += " (overdue " + Utils.formatCommaSeparatedDecimalNumber(context, overdueAmount, false) + ")";
            }
            String asOfDateFormatted = DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate);
            if (DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel)) {
                asOfDateFormatted = DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate);
            }
            if ("Receivable".equalsIgnoreCase(outstandingType)) {
                bodyText = initialMessage + " was overdue as of " + asOfDateFormatted + ". Please find the list of outstanding bills for your reference.";
            } else {
                bodyText = initialMessage + " as of " + asOfDateFormatted + " from our side.";
            }
            bodyText += " If you have any queries regarding this account, please contact our office as soon as possible.";
        } else {
            // Custom text is read from local config.
            String customMessage = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_outstanding_message");
            // The amount marker is only replaced when the overdue amount is non-zero, so a zero
            // leaves "(amount)" in the text.
            if (customMessage.contains("(amount)") && overdueAmount != 0) {
                customMessage = customMessage.replace("(amount)", Utils.formatCommaSeparatedDecimalNumber(context, overdueAmount, false));
            }
            if (customMessage.contains("(date)")) {
                customMessage = customMessage.replace("(date)", DayRange.RANGE_CUSTOM.filterLabel.equalsIgnoreCase(range.filterLabel) ? DateTimeUtils.formatDateTimeInDDMMMYYFormat(selectedCustomDate) : DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate));
            }
            // The balance is appended straight after the custom text with no space.
            bodyText = customMessage + "Amount of " + Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false);
            if (includeNonDueBills) {
                bodyText += " (overdue " + Utils.formatCommaSeparatedDecimalNumber(context, overdueAmount, false) + ")";
            }
        }
        return bodyText;
    }

    /**
     * Looks up the party's email by name; null when the customer, contact or email is missing.
     */
    private String getExtraEmail(CustomerAndAmount customerAndAmount) {
        String email = null;
        if (customerAndAmount != null) {
            SearchRequest request = new SearchRequest();
            request.partyId = customerAndAmount.customerName;
            Customer customer = CustomerDao.getByName(realm, request);
            if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
                email = customer.realmGet$contact().realmGet$email();
            }
        }
        return email;
    }

    /**
     * Opening balance = bill amount minus the sum of its sub-bills, signed for the type; for
     * example 1,000 with sub-bills 600 and 300 gives 100, or -100 for payables.
     */
    public double getOpeningBal(Bill b) {
        double billSum = 0;
        for (Bill bill : b.realmGet$bills()) {
            billSum += bill.realmGet$amount();
        }
        // Equal sums give 0, so no opening balance line is shown.
        double openingBalAmount = billSum != b.realmGet$amount() ? b.realmGet$amount() - billSum : 0;
        return getBillAmount(openingBalAmount);
    }

    /**
     * Negates for "Payable", otherwise returns the amount unchanged.
     */
    public double getBillAmount(double b) {
        double billAmount = b;
        if ("Payable".equalsIgnoreCase(type)) {
            billAmount = b * -1;
        }
        return billAmount;
    }

    /**
     * Stores the bill-level share choice for the company and opens the chooser, whichever button
     * was pressed.
     */
    private void onPositiveNegativeButtonClicked(boolean isPositiveButtonPressed) {
        LocalConfig.putBooleanValue(context, companyObject.realmGet$companyId() + "_show_outstanding_bills", isPositiveButtonPressed);
        showShareChooserDialog();
    }

    /**
     * Bus events from the intro dialog; they arrive only while registered in onResume.
     */
    @Subscribe
    public void onPositiveButtonClicked(final NewFeatureIntroDialogView.OnPositiveButtonClicked event) {
        onPositiveNegativeButtonClicked(true);
    }

    @Subscribe
    public void onNegativeButtonClicked(final NewFeatureIntroDialogView.OnNegativeButtonClicked event) {
        onPositiveNegativeButtonClicked(false);
    }

    /**
     * Merges a crumb into the request: a crumb with the same subtitle, ignoring case, gets the new
     * title, otherwise the crumb is appended.
     */
    private void addBreadCrumbList(SearchRequest request, BreadCrumb breadCrumbObject) {
        if (breadCrumbObject != null) {
            if (request.breadCrumbList == null) {
                request.breadCrumbList = new ArrayList<>();
            }
            boolean isExist = false;
            for (BreadCrumb existingCrumb : request.breadCrumbList) {
                // Every matching crumb is updated, not only the first.
                if (existingCrumb.subTitle.equalsIgnoreCase(breadCrumbObject.subTitle)) {
                    existingCrumb.title = breadCrumbObject.title;
                    isExist = true;
                }
            }
            if (!isExist) {
                request.breadCrumbList.add(breadCrumbObject);
            }
        }
    }

    /**
     * Removes all crumbs whose subtitle matches exactly, case included.
     */
    private void removeBreadCrumbFromList(SearchRequest request, BreadCrumb breadCrumbObject) {
        if (request.breadCrumbList != null && breadCrumbObject != null) {
            Iterator<BreadCrumb> iterator = request.breadCrumbList.iterator();

            while (iterator.hasNext()) {
                BreadCrumb crumb = iterator.next();
                // Matching here is case-sensitive, unlike addBreadCrumbList.
                if (crumb.subTitle.equals(breadCrumbObject.subTitle)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Asks whether to include not-due bills only when the chart holds a non-zero not-due total and
     * the range is not "not due"; the not-due range includes them and other cases send without
     * them.
     */
    public void includeNonDueBillsDialog() {
        // Reads the not-due bucket filled by addBill during the last pass.
        if (chartMap.get(DayRange.RANGE_NOT_DUE) != null && chartMap.get(DayRange.RANGE_NOT_DUE) != 0 && !range.filterLabel.equalsIgnoreCase(DayRange.RANGE_NOT_DUE.filterLabel)) {
            new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setMessage("Do you want to include bills that are not due?")
                    .setPositiveButton("yes", (di, i) -> {
                        includeNonDueBills = true;
                        makeMultipleReminderPDF();
                        di.dismiss();
                    })
                    .setNegativeButton("no", (di, i) -> {
                        includeNonDueBills = false;
                        makeMultipleReminderPDF();
                        di.dismiss();
                    })
                    .show();
        } else if (range.filterLabel.equalsIgnoreCase(DayRange.RANGE_NOT_DUE.filterLabel)) {
            // The not-due range consists of not-due bills, so they are included without asking.
            includeNonDueBills = true;
            makeMultipleReminderPDF();
        } else {
            /* No non-due bills to include */
            includeNonDueBills = false;
            makeMultipleReminderPDF();
        }
    }

    /**
     * Logs the reminder outcome with the number of selected parties.
     */
    private void logMultipleReminderEvent(int billSize, String successStatus) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", successStatus);
        params.put("count", billSize);
        Analytics.logEvent("SendMultipleReminder", params);
    }

    /**
     * Fetches per-ledger settings from the server; on non-empty data both maps are rebuilt, and
     * showView is called on success or failure.
     */
    private void getAllLedgerSettings() {
        elveZaServiceV2.getAllLedgerReminderSettings(companyObject, true, new ElveZaServicev2.GetAllLedgerSettingsCallback() {
            @Override
            public void onAllLedgerSettingsSuccess(List<LedgerReminderDetail> ledgerReminderDetails) {
                // An empty answer keeps the old maps.
                if (Utils.isNotEmpty(ledgerReminderDetails)) {
                    detailHashMap.clear();
                    autoReminderLedgers.clear();
                    for (LedgerReminderDetail detail : ledgerReminderDetails) {
                        detailHashMap.put(detail.ledgerName, detail);
                    }
                    autoReminderLedgers.putAll(detailHashMap);
                }
                // showView renders only if the pass has finished; otherwise the pass renders later
                // with these maps.
                showView();
            }

            @Override
            public void onAllLedgerSettingsFailure(final String message, final int errorCode) {
                showView();
            }
        });
    }

    /**
     * Starts an async query of customers in the data-entry groups; results arrive in onChange
     * because this activity is the listener.
     */
    private void getAllLedgers() {
        if (realm != null) {
            // The results are tied to the UI Realm, so onChange runs on the main thread.
            final RealmResults<Customer> customers = CustomerDao.getAllByGroupsAsync(realm, context, Customer.getGroupsForDataEntry());
            if (customers != null) {
                customers.addChangeListener(this);
            }
        }
    }

    /**
     * Builds a reminder detail from the company settings for each customer with an email when
     * all-ledger reminders are on, then shows the view.
     */
    @Override
    public void onChange(RealmResults<Customer> customers) {
        if (Utils.isNotEmpty(customers)) {
            detailHashMap.clear();
            autoReminderLedgers.clear();
            // The settings are checked again because they may have changed since the query
            // started.
            if (autoReminderSettings != null && autoReminderSettings.realmGet$enabled() && autoReminderSettings.realmGet$allLedgers()) {
                for (Customer customer : customers) {
                    LedgerReminderDetail detail = new LedgerReminderDetail();
                    detail.ledgerName = customer.realmGet$name();
                    detail.day = autoReminderSettings.realmGet$day();
                    detail.disabled = false;
                    detail.period = autoReminderSettings.realmGet$period();
                    // Customers without an email get no entry and show no reminder.
                    if (customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null) {
                        detail.ledgerEmail = customer.realmGet$contact().realmGet$email();
                        detailHashMap.put(customer.realmGet$name(), detail);
                    }
                }
            }
            // Snapshot of the loaded details used by setAutoReminderSettings.
            autoReminderLedgers.putAll(detailHashMap);
        }
        showView();
    }

    /**
     * Stores the refreshed company and reloads reminder settings, which only loads when none are
     * held yet.
     */
    @Override
    public void onGetCompanySuccess(final CompanyObject companyObject) {
        this.companyObject = companyObject;
        CompanyObject.setCurrentCompany(context, companyObject);
        getAutoReminderSettingDetails();
    }

    /**
     * A 403 opens the forbidden-access screen; while isFirst is still set, a pass is started so
     * the list shows from local data.
     */
    @Override
    public void onGetCompanyFailure(final String errorMessage, final int errorCode) {
        // The subscription id comes from the company held before the failure.
        if (403 == errorCode) {
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(OutstandingActivity.this, user, subscriptionId);
        }
        // isFirst is only cleared by the spinner callback.
        if (isFirst) {
            /* Continue with the local company data when getCompany fails */
            startPopulateOutstanding();
        }
    }


    /**
     * Opens the purchase screen with the feature the subscription sheet asked for.
     */
    @Override
    public void upgradeBuyNow(String attribute) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("attribute", attribute);
        startActivity(intent);
    }

    /**
     * Background pass that rebuilds the rows through setAdapterData and renders them, or starts
     * again if the pass was stopped.
     */
    private class PopulateOutstandingList extends AsyncTask<String, Void, String> {

        PopulateOutstandingList() {
        }

        @Override
        protected void onPreExecute() {
            // Cleared first so showView calls from reminder callbacks wait for this pass.
            isOutstandingComputed = false;
            if (bizProgressBar != null && bizProgressBar.getVisibility() == View.GONE) {
                bizProgressBar.setMessage("Updating info.please wait");
                bizProgressBar.show();
            }
            shareFabMenu.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // A negative value raises the worker's priority above the default of 0.
            android.os.Process.setThreadPriority(-3);
            // Set on the worker just before the pass, so a stop request only counts once the pass
            // has begun.
            isProccessRunning = true;
            setAdapterData(range);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... voids) {

        }

        @Override
        protected void onPostExecute(String str) {
            // A cleared flag means the pass returned early; its partial data is not shown.
            if (isProccessRunning) {
                isOutstandingComputed = true;
                showView();
            } else {
                // The new pass reads the range and group changed while this one ran.
                startPopulateOutstanding();
            }
        }

        @Override
        protected void onCancelled() {
        }
    }

    /**
     * Reruns setAdapterData with sharePrintAction set so bills are gathered and shareRequest is
     * built on a worker, then hands the payload to the share view.
     */
    private class PopulateShareList extends AsyncTask<String, Void, String> {

        PopulateShareList() {
        }

        @Override
        protected void onPreExecute() {
            // Locks back and hides the menu and list while the file data is built.
            disableBackButton = true;
            setMenuView(false);
            bizProgressBar.setMessage("Generating bills data...please wait");
            bizProgressBar.show();
            elveZaHelpSystemView.setVisibility(View.GONE);
            debtorsCreditorsLayout.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... strings) {
            android.os.Process.setThreadPriority(-3);
            // Uses the same pass as the list, so the share matches the current filters.
            setAdapterData(range);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... voids) {

        }

        @Override
        protected void onPostExecute(String str) {
            // The share view is only called when one was created by showShareChooserDialog.
            if (dialogFrag != null) {
                if (Constants.PDF.equalsIgnoreCase(sharePrintAction)) {
                    dialogFrag.sharePdfForAsync(shareRequest);
                } else if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                    dialogFrag.printPdfForAsync(shareRequest);
                } else if (Constants.CSV.equalsIgnoreCase(sharePrintAction)) {
                    dialogFrag.shareCsvForAsync(shareRequest);
                }
            }
            // Cleared so later passes do not build the share again.
            sharePrintAction = "";
            disableBackButton = false;
            /* Re-enable the menu hidden in onPreExecute */
            setMenuView(true);
            bizProgressBar.hide();
            elveZaHelpSystemView.setVisibility(View.VISIBLE);
            debtorsCreditorsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the company reminder settings with the changed ledger split into new or existing
     * entries, keeping the company period, day and bill rule, with allLedgers sent as false.
     */
    private void setAutoReminderSettings(LedgerReminderDetail detail) {
        if (autoReminderSettings != null) {
            AutoReminderDetail reminderDetail = new AutoReminderDetail();
            reminderDetail.period = autoReminderSettings.realmGet$period();
            reminderDetail.enabled = autoReminderSettings.realmGet$enabled();
            reminderDetail.allLedgers = false;
            reminderDetail.day = autoReminderSettings.realmGet$day();
            // An unset time defaults to the current milliseconds of the day.
            reminderDetail.time = 0 != autoReminderSettings.realmGet$time() ? autoReminderSettings.realmGet$time() : new DateTime(System.currentTimeMillis()).getMillisOfDay();
            reminderDetail.sendOnlyDueBills = autoReminderSettings.realmGet$sendOnlyDueBills();
            // The ledger lists are only sent when detail data exists.
            if (Utils.isNotEmpty(detailHashMap)) {
                reminderDetail.newLedgerDetailsList = new ArrayList<>();
                reminderDetail.existingLedgerDetailsList = new ArrayList<>();
                List<LedgerReminderDetail> databaseLedgerList = new ArrayList<>(autoReminderLedgers.values());
                List<LedgerReminderDetail> selectedList = Collections.singletonList(detail);
                // Compares the changed ledger against the loaded snapshot to decide whether it is
                // new or existing.
                Pair<List<LedgerReminderDetail>, List<LedgerReminderDetail>> pair = LedgerReminderDetail.getNewAndUpdatedLedgerList(autoReminderSettings.realmGet$period(), autoReminderSettings.realmGet$day(), databaseLedgerList, selectedList, null);
                reminderDetail.newLedgerDetailsList.addAll(pair.first);
                reminderDetail.existingLedgerDetailsList.addAll(pair.second);
            }
            // This activity is passed as the callback for the save.
            elveZaServiceV2.setAllLedgerReminderSettings(companyObject, reminderDetail, this);
        }
    }

    /**
     * Applies a reminder change from the detail screen to the local settings and row map,
     * refreshes the rows, and saves the settings remotely.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's code with RESULT_OK and data is handled.
        if (data != null && requestCode == OUTSTANDING_LEDGER_DETAIL && resultCode == RESULT_OK) {
            LedgerReminderDetail detail = data.getParcelableExtra("ledger");
            boolean isUpdated = data.getBooleanExtra("isUpdated", false);
            // Needs the update flag and a ledger name, since the map is keyed by name.
            if (isUpdated && detail != null && Utils.isNotEmpty(detail.ledgerName)) {
                LedgerReminderDetail reminderDetail = detailHashMap.get(detail.ledgerName);
                /* Enabled is by default true if ledger specific reminder is on*/
                autoReminderSettings.realmSet$enabled(true);
                // A company without a period takes the ledger's period.
                if (!Utils.isNotEmpty(autoReminderSettings.realmGet$period())) {
                    autoReminderSettings.realmSet$period(detail.period);
                }
                if (reminderDetail != null) {
                    // A ledger period that differs from its earlier one turns off all-ledger mode.
                    if (Utils.isNotEmpty(detail.period) && Utils.isNotEmpty(reminderDetail.period) && !reminderDetail.period.equalsIgnoreCase(detail.period)) {
                        autoReminderSettings.realmSet$allLedgers(false);
                    }
                    // For weekly or monthly periods, a changed day also turns off all-ledger mode.
                    if (Utils.isNotEmpty(reminderDetail.period) && (reminderDetail.period.equalsIgnoreCase("weekly") || reminderDetail.period.equalsIgnoreCase("monthly"))) {
                        if (Utils.isNotEmpty(detail.day) && Utils.isNotEmpty(reminderDetail.day) && !detail.day.equals(reminderDetail.day)) {
                            autoReminderSettings.realmSet$allLedgers(false);
                        }
                    }
                }
                // The new detail replaces the old one so the row shows it.
                detailHashMap.put(detail.ledgerName, detail);
                outstandingAdapter.setResult(customerAndAmounts, multiSelectList, chartMap, range, type, autoReminderSettings, detailHashMap);
                searchResultList = null;
                // Saves after the local update so the rows already show the change.
                setAutoReminderSettings(detail);
            }
        }
    }
}
