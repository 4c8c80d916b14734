/*
 * Shows payment or receipt transactions for a date range, totalled and grouped by ledger, ledger
 * group, voucher type or month, with search, sorting, drill-down and PDF, CSV or print sharing.
 * onCreate resolves a SearchRequest from saved state or the intent and starts
 * PopulateTransactionList. Its background step, refreshView, queries TransactionDao and folds the
 * transactions into CustomerAndAmount rows through getCustomerAndAmountList, and showView then
 * binds those rows on the UI thread. Filter changes from the spinner, the date dialog (delivered
 * over the Otto bus) and the sort menu edit the shared request and restart the load. If a load is
 * already running, these handlers clear the volatile isProcessRunning flag instead; the grouping
 * loops then return early and onPostExecute starts a fresh load. Clicking a row opens either the
 * detail screen or another instance of this activity narrowed to that row, and the breadcrumb
 * trail travels inside the request.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.PaymentAndReceiptAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.TransactionDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.BreadCrumb;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Transaction;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.ElveZaBreadCrumb;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomSpinner;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Implements the adapter's row and expand callbacks, the search box, the group-by spinner and the
 * share dialog callbacks, so each of them routes back into this activity.
 */
public class TransactionActivity extends ActivityBase implements
        PaymentAndReceiptAdapter.PaymentAndReceiptItemClickListener, SearchView.OnQueryTextListener, AdapterView.OnItemSelectedListener,
        ShareView.OnSharePrintClicked {

    /**
     * Screen name passed to Analytics.logShareEvent by every share callback below.
     */
    private static final String TRANSACTION_LIST_SCREEN = "transaction_list";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.payment_and_receipt_layout)
    public RecyclerView paymentAndReceiptLayout;

    @BindView(R.id.payment_and_receipt_amount)
    public CustomTextView paymentAndReceiptAmount;

    @BindView(R.id.start_end_date)
    public TextView startEndDate;

    @BindView(R.id.group_by_spinner)
    public CustomSpinner groupBySpinner;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    @BindView(R.id.biz_analyst_help_view)
    public ElveZaHelpSystemView elveZaHelpSystemView;

    @BindView(R.id.bread_crumb_layout)
    public ElveZaBreadCrumb breadCrumbLayout;

    @BindView(R.id.header_layout)
    public LinearLayout headerLayout;

    /**
     * Event bus set by the Injector in onCreate. It is registered only between onResume and
     * onPause, so onTimeSetEvent is delivered only while this screen is in the foreground.
     */
    public Bus bus;
    private PaymentAndReceiptAdapter paymentAndReceiptAdapter;
    /**
     * Realm opened on the UI thread in onCreate and closed in onDestroy. The share builders use it
     * for report headers and footers, while background loading opens and closes its own instances.
     */
    private Realm realm;
    /**
     * Filter state read by every step: type, dates, grouping, sort order, breadcrumbs and
     * permitted parties. Handlers change it in place and then reload.
     */
    private SearchRequest request;
    private PopulateTransactionList populateTransactionList;
    /**
     * Sum of transaction totals per transaction date in milliseconds. It is rebuilt during loading
     * and handed to the adapter together with the rows.
     */
    private Map<Long, Double> chartMap = new HashMap<>();
    /**
     * Date-filter key passed to the date dialog. It is replaced by the key carried in each
     * OnTimeFilterSubmit event.
     */
    private String key;
    /**
     * Working list the adapter shows when the search box is empty. showView fills it with a copy
     * of customerAndAmounts; it then grows and shrinks as groups expand and collapse, and it is
     * also the source of the shared report tables.
     */
    private List<CustomerAndAmount> customerAndAmountList;
    /**
     * Flat per-group totals searched in Ledger Group mode. For every other grouping it stays
     * empty.
     */
    private List<CustomerAndAmount> searchList;
    private MenuItem sortByAmount;
    private MenuItem sortByName;
    /**
     * Sort order currently applied. The menu compares its choice with this value so that
     * reselecting the same item does not reload; the sorting code itself reads request.sortBy.
     */
    private String sortBy;
    /**
     * Total shown in the header. It is rebuilt by loading, by an emptied search (from the
     * top-level rows) and by filterByName (from the matches only), so a shared report shows
     * whichever total was computed last.
     */
    private double totalAmount;
    /**
     * Lets the code skip the spinner's first selection callback, which fires once the adapter is
     * attached. That way the load started in onCreate is not repeated or logged as a user choice.
     */
    private boolean isFirst = true;
    /**
     * Top-level rows from the latest completed load. When a load aborts, the previous value is
     * kept.
     */
    private List<CustomerAndAmount> customerAndAmounts;
    private ShareView dialogFrag;
    private MenuItem shareMenu;
    /**
     * Share action chosen last; performShareAction branches on it.
     */
    private String sharePrintAction = "";
    private String[] columnNames;
    /**
     * Maps noise-less party names to display names. It is filled only when the company's
     * name-migration flag is set and stays empty otherwise.
     */
    private Map<String, String> customerNameMap = new LinkedHashMap<>();
    /**
     * Set true by each background load and cleared by filter handlers to abort that load. It is
     * volatile so that the worker thread sees the UI thread's write.
     */
    private volatile boolean isProcessRunning = false;
    private BreadCrumb breadCrumb;
    /**
     * True between tapping the sort item and the menu reopening that the tap triggers, so that the
     * reopening is not logged as an Options event.
     */
    private boolean sortOpen = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        CompanyObject currCompany = CompanyObject.getCurrCompany(context);

        // A request stored in saved state takes precedence. The intent is read only when none was
        // saved, and only in that case is the breadcrumb read.
        if (savedInstanceState != null) {
            request = savedInstanceState.getParcelable("request");
        }

        if (request == null && getIntent() != null) {
            request = getIntent().getParcelableExtra("request");
            breadCrumb = getIntent().getParcelableExtra("breadCrumb");
        }

        // Without a request nothing can be queried, so the user is sent back to MainActivity.
        if (request == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        if (currCompany == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        toolbar.setTitle(request.type);

        // Users without share permission get their window secured through Utils.secureWindow.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        key = Utils.getDateFilterKey(context);
        realm = RealmUtils.getCurrentRealm();

        TransactionDao.getCustomTypes(realm, request.type);

        if (breadCrumb != null) {
            addBreadCrumbList(request, breadCrumb);
        }

        // A nonzero "value" extra is shown as the header amount until the first load replaces it
        // in showView. Zero is treated as no value passed.
        if (getIntent().getDoubleExtra("value", 0) != 0) {
            String amount = String.valueOf(getIntent().getDoubleExtra("value", 0));
            paymentAndReceiptAmount.setAmountWithDecimalIfForced(Double.parseDouble(amount));
        }

        // Name order is the default when none was passed. Ascending order is forced every time the
        // screen is created.
        if (request.sortBy == null) {
            request.sortBy = "name";
        }
        request.isAscending = true;
        // Restricts the query to the parties that the user's role may see.
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        // Noise-less fields change how parties are keyed. Grouping keys use noise-less names, and
        // for ledgers the display name is looked up in customerNameMap.
        request.useNoiseLessFields = currCompany.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields) {
            customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
        }

        // Spinner items come from the request. Whichever item is selected becomes
        // request.selectedGroup in onItemSelected.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, request.getFilterListForTransaction());

        groupBySpinner.setAdapter(arrayAdapter);
        groupBySpinner.setOnItemSelectedListener(this);
        // Only opening the dropdown is logged; closing it does nothing.
        groupBySpinner.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {

            @Override
            public void onSpinnerOpened(Spinner spin) {
                Utils.logClevertapGroupbyEvent(request, "GroupbyDropdown", request.selectedGroup);
            }

            @Override
            public void onSpinnerClosed(Spinner spin) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        paymentAndReceiptLayout.setLayoutManager(layoutManager);

        // The breadcrumb bar is shown only when this screen was reached by drilling down, that is,
        // when the request carries crumbs.
        if (request.breadCrumbList != null && request.breadCrumbList.size() != 0) {
            breadCrumbLayout.setVisibility(View.VISIBLE);
            breadCrumbLayout.setup(context, request.breadCrumbList);
        } else {
            breadCrumbLayout.setVisibility(View.GONE);
        }

        // The first load starts here with request.selectedGroup as it was passed in. When that
        // value is null, getCustomerAndAmountList treats it as "Ledger".
        startAsyncTask();

        elveZaHelpSystemView.setAnalyticsFor(request.type, groupBySpinner.getSelectedItem().toString(), "Dashboard - " + request.type);

        // Receipt screens point the help view at the receipt video; other types keep the view's
        // default.
        if ("Receipt".equalsIgnoreCase(request.type)) {
            elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.RECEIPT_VIDEO_ID);
        }

        ActivityExtensionsKt.logScreenViewEvent(this, new HashMap<>());
    }

    @Override
    public boolean onMenuOpened(final int festureId, final Menu menu) {
        // Opening the sort submenu calls this method again right after action_sort has set
        // sortOpen. That second call only resets the flag instead of logging another Options
        // event.
        if (!sortOpen) {
            Utils.logOverViewEvent(request, "Options", request.source);
        } else {
            sortOpen = false;
        }
        return super.onMenuOpened(festureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        // sortBy is reset to "name" whenever the menu is built, while the checkmark follows
        // request.sortBy.
        sortBy = "name";
        if ("name".equalsIgnoreCase(request.sortBy)) {
            checkMenuItem(sortByName);
        } else {
            checkMenuItem(sortByAmount);
        }
        // Kept in a field so that search can hide sharing while a query is active.
        shareMenu = menu.findItem(R.id.menu_share);

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);

        // Replaces the SearchView close icon with the app's cross and pads it by 8 pixels on each
        // side.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cross);
        closeButton.setPadding(8, 8, 8, 8);

        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Customer name...");
        searchView.setOnSearchClickListener(view -> Utils.logClevertapSearchEvent(request, "SearchButton"));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Makes both sort items checkable and unchecks them before checking the chosen one. This gives
     * radio-style behaviour with two separate items.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Drops this screen's breadcrumb from the request before closing.
            case android.R.id.home:
                removeBreadCrumbFromList(request, breadCrumb);
                finish();
                break;
            case R.id.action_calendar:
                DateFilterView.openDateFilterDialog(key, this);
                Utils.logTimeDropdownAndSelectEvent(request, "TimeDropdown", request.source);
                break;
            case R.id.action_sort:
                sortOpen = true;
                Utils.logOverViewEvent(request, "Sort", request.source);
                break;
            // Sort changes are refused with a toast while a load is running. When allowed, the
            // checkmark always moves, but a reload happens only if the choice differs from sortBy.
            case R.id.sort_by_name:
                Utils.logOverViewEvent(request, "SortBy", "Name", request.source);
                if (!AsyncUtils.isTaskRunning(populateTransactionList)) {
                    checkMenuItem(sortByName);
                    if (!sortBy.equalsIgnoreCase("name")) {
                        sortBy = "name";
                        request.sortBy = "name";
                        startAsyncTask();
                    }
                } else {
                    Utils.showToast(context, "Please wait while we load data.");
                }
                break;
            case R.id.sort_by_amount:
                Utils.logOverViewEvent(request, "SortBy", "Amount", request.source);
                if (!AsyncUtils.isTaskRunning(populateTransactionList)) {
                    checkMenuItem(sortByAmount);
                    if (!sortBy.equalsIgnoreCase("amount")) {
                        sortBy = "amount";
                        request.sortBy = "amount";
                        startAsyncTask();
                    }
                } else {
                    Utils.showToast(context, "Please wait while we load data.");
                }
                break;
            // The share dialog offers PDF and CSV. It needs share permission and a finished load,
            // since the report is built from customerAndAmountList.
            case R.id.menu_share:
                if (UserRole.isSharePermissible(context)) {
                    if (!AsyncUtils.isTaskRunning(populateTransactionList)) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        List<String> actions = new ArrayList<>();
                        actions.add(Constants.PDF);
                        actions.add(Constants.CSV);
                        dialogFrag = ShareView.newInstance(actions);
                        dialogFrag.setListeners(this, this);
                        dialogFrag.show(ft, "dialog");
                    } else {
                        Utils.showToast(context, "Please wait while we load data.");
                    }
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                break;
        }
        // Returns true for every item, including items not handled by this switch.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        // Closes the UI-thread Realm opened in onCreate before the base teardown runs.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Runs on the worker thread. It opens its own Realm, resets the lists, chart and total,
     * fetches the transactions matching the request and groups them. If grouping aborts and
     * returns null, customerAndAmounts keeps its previous rows; customerAndAmountList stays empty
     * until showView fills it.
     */
    private void refreshView() {
        Realm realm = RealmUtils.getCurrentRealm();
        customerAndAmountList = new ArrayList<>();
        searchList = new ArrayList<>();
        chartMap = new HashMap<>();
        chartMap.clear();
        totalAmount = 0;
        // Realm instances are confined to the thread that opened them. That is why this method and
        // getCustomerAndAmountList each open their own instance instead of using the field.
        Pair<List<CustomerAndAmount>, List<CustomerAndAmount>> pair = getCustomerAndAmountList(TransactionDao.getByRequest(realm, request));
        if (pair != null) {
            if (pair.first != null) {
                customerAndAmounts = pair.first;
            }
            if (pair.second != null) {
                searchList = pair.second;
            }
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * A crumb with the same subTitle (compared case-insensitively) only gets its title replaced,
     * so drilling by Voucher Type twice updates one Voucher Type crumb instead of adding a second
     * one. This changes the request's own list.
     */
    private void addBreadCrumbList(final SearchRequest request, final BreadCrumb breadCrumbObject) {
        if (breadCrumbObject != null) {
            if (request.breadCrumbList == null) {
                request.breadCrumbList = new ArrayList<>();
            }

            boolean add = true;
            for (BreadCrumb breadCrumb : request.breadCrumbList) {
                if (breadCrumb.subTitle.equalsIgnoreCase(breadCrumbObject.subTitle)) {
                    breadCrumb.title = breadCrumbObject.title;
                    add = false;
                }
            }

            if (add) {
                request.breadCrumbList.add(breadCrumbObject);
            }
        }
    }

    /**
     * Removes every crumb whose subTitle exactly equals this screen's, unlike the case-insensitive
     * match when adding. The iterator's remove is used so that removing during traversal does not
     * throw ConcurrentModificationException.
     */
    private void removeBreadCrumbFromList(final SearchRequest request, final BreadCrumb breadCrumbObject) {
        if (request.breadCrumbList != null && breadCrumbObject != null) {
            Iterator<BreadCrumb> i = request.breadCrumbList.iterator();
            while (i.hasNext()) {
                BreadCrumb breadCrumb = i.next();
                if (breadCrumb.subTitle.equals(breadCrumbObject.subTitle)) {
                    i.remove();
                }
            }
        }
    }

    /**
     * Folds transactions into rows keyed by the selected grouping and returns the pair (display
     * rows, search rows). It returns null as soon as isProcessRunning is cleared. The TreeMaps
     * order keys before the final sort, and totalAmount and chartMap are rebuilt through
     * createCustomerAndAmountList.
     */
    private Pair<List<CustomerAndAmount>, List<CustomerAndAmount>> getCustomerAndAmountList(final List<Transaction> transactionList) {
        Realm realm = RealmUtils.getCurrentRealm();
        chartMap.clear();
        totalAmount = 0;

        Map<String, CustomerAndAmount> partyNameTotalBillAmountMap = new TreeMap<>();
        Map<String, CustomerAndAmount> partyNameTotalBillAmountSearchListMap = new TreeMap<>();
        try {
        // A null grouping defaults to "Ledger" and is written back into the request, so later
        // handlers see that value.
        if (request.selectedGroup == null) {
            request.selectedGroup = "Ledger";
        }

        if (transactionList != null) {
            switch (request.selectedGroup) {
                case "Ledger":
                    // A request.group set by drilling down from Ledger Group narrows the rows to
                    // that group's customers. Their names are collected (noise-less when enabled),
                    // and only transactions whose party id is in that list are totalled.
                    if (request.group != null) {
                        List<String> groupList = Collections.singletonList(request.group);
                        List<Customer> customers = CustomerDao.getByGroupList(realm, groupList);
                        List<String> nameList = new ArrayList<>();
                        for (Customer group : customers) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            if (group != null && group.getName(request.useNoiseLessFields) != null) {
                                nameList.add(group.getName(request.useNoiseLessFields));
                            }
                        }

                        for (Transaction transaction : transactionList) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            // Transactions with a blank party id are skipped in every grouping.
                            if (transaction.realmGet$partyId() != null && !transaction.realmGet$partyId().trim().isEmpty()) {
                                if (nameList.contains(transaction.getPartyId(request.useNoiseLessFields))) {
                                    // Ledger rows pass true so that, with noise-less keys, the
                                    // display name comes from customerNameMap.
                                    createCustomerAndAmountList(partyNameTotalBillAmountMap, transaction.realmGet$noiseLessPartyId(), transaction.realmGet$partyId(), transaction.realmGet$total(), transaction, true);
                                }
                            }
                        }
                        break;

                    } else {
                        for (Transaction transaction : transactionList) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            if (transaction.realmGet$partyId() != null && !transaction.realmGet$partyId().trim().isEmpty()) {
                                createCustomerAndAmountList(partyNameTotalBillAmountMap, transaction.realmGet$noiseLessPartyId(), transaction.realmGet$partyId(), transaction.realmGet$total(), transaction, true);
                            }
                        }
                    }
                    break;
                case "Ledger Group":
                    // Ledger Group maps each customer name to its parent group and totals each
                    // transaction under its party's group; parties with no known group are
                    // dropped. The rolled-up map and the flat search map receive the same amounts.
                    List<Customer> customerList = CustomerDao.getAll(realm, context);
                    Map<String, String> partyNameGroupNameMap = new HashMap<>();
                    if (customerList != null) {
                        for (Customer customer2 : customerList) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            partyNameGroupNameMap.put(customer2.getName(request.useNoiseLessFields), customer2.realmGet$parentGroup());
                        }
                    }
                    for (Transaction transaction : transactionList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        if (transaction.realmGet$partyId() != null && !transaction.realmGet$partyId().trim().isEmpty() && transaction.realmGet$partyId() != null) {
                            String parentName = partyNameGroupNameMap.get(transaction.getPartyId(request.useNoiseLessFields));
                            if (parentName != null) {
                                createCustomerAndAmountList(partyNameTotalBillAmountMap, parentName, parentName, transaction.realmGet$total(), transaction, false);
                                createSearchList(partyNameTotalBillAmountSearchListMap, parentName, transaction.realmGet$total(), transaction);
                            }
                        }
                    }
                    // Each row's group depth comes from InvoiceActivity.getGroupLevel, and
                    // maxLevel ends as the largest depth found.
                    int maxLevel = 0;
                    for (CustomerAndAmount customerAndAmount : partyNameTotalBillAmountMap.values()) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        int currentLevel = InvoiceActivity.getGroupLevel(realm, customerAndAmount.customerName, true);
                        customerAndAmount.level = currentLevel;
                        currentLevel = currentLevel > maxLevel ? currentLevel : maxLevel;
                        maxLevel = currentLevel;
                    }
                    // Roll each group up into its parent group, deepest level first
                    if (maxLevel > 0) {
                        // Example: row A is at level 2 with 100 and its parent is B; row B is at
                        // level 1 with 40 and its parent is C, which is not a row. The level-2
                        // pass adds 100 to B, appends A to B's children and removes A, leaving B
                        // at 140. The level-1 pass finds no level-0 C, so it creates C at level 0
                        // with 140 and child B, then removes B.
                        int currentLevel = maxLevel;
                        while (currentLevel > 0) {

                            if (!isProcessRunning) {
                                return null;
                            }

                            // The level list is recomputed from the map's current values on each
                            // pass, so parents created in the previous pass are rolled up in this
                            // one.
                            List<CustomerAndAmount> filteredCustomerList = (List<CustomerAndAmount>) InvoiceActivity.filterByLevel(partyNameTotalBillAmountMap.values(), currentLevel);
                            for (CustomerAndAmount customerAndAmount : filteredCustomerList) {

                                if (!isProcessRunning) {
                                    return null;
                                }
                                if (customerAndAmount.level == 0) {
                                    continue;
                                }
                                // A group with no parent group name stays a top-level row at its
                                // own level.
                                String parentGroupName = GroupDao.getParentGroupName(realm, customerAndAmount.customerName);
                                if (parentGroupName != null) {
                                    List<CustomerAndAmount> parentCustomers = (List<CustomerAndAmount>) InvoiceActivity.filterByCustomerName(InvoiceActivity.filterByLevel(partyNameTotalBillAmountMap.values(), currentLevel - 1), parentGroupName);
                                    if (parentCustomers.size() > 0) {
                                        CustomerAndAmount currCustomer = parentCustomers.get(0);
                                        // Both value and additionalValue accumulate. The parent is
                                        // put again under its own name, which replaces its
                                        // existing map entry.
                                        currCustomer.additionalValue = currCustomer.additionalValue + customerAndAmount.additionalValue;
                                        currCustomer.value = currCustomer.value + customerAndAmount.value;
                                        if (!Utils.isNotEmpty(currCustomer.childGroups)) {
                                            currCustomer.childGroups = new ArrayList<>();
                                        }
                                        currCustomer.childGroups.add(customerAndAmount);
                                        partyNameTotalBillAmountMap.put(currCustomer.customerName, currCustomer);
                                        partyNameTotalBillAmountMap.remove(customerAndAmount.customerName);
                                    } else {
                                        // No parent exists yet one level up, so a new one is
                                        // created there, carrying only this child's amounts.
                                        CustomerAndAmount currCustomer = new CustomerAndAmount();
                                        currCustomer.customerName = parentGroupName;
                                        currCustomer.additionalValue = currCustomer.additionalValue + customerAndAmount.additionalValue;
                                        currCustomer.value = currCustomer.value + customerAndAmount.value;
                                        if (!Utils.isNotEmpty(currCustomer.childGroups)) {
                                            currCustomer.childGroups = new ArrayList<>();
                                        }
                                        currCustomer.childGroups.add(customerAndAmount);
                                        currCustomer.level = customerAndAmount.level - 1;
                                        partyNameTotalBillAmountMap.put(parentGroupName, currCustomer);
                                        partyNameTotalBillAmountMap.remove(customerAndAmount.customerName);
                                    }
                                }
                            }
                            currentLevel--;
                        }
                    }

                    break;
                // Voucher Type and Month pass the same string as both names, with false, so the
                // row key and the display name are the transaction's custom type or its month
                // label.
                case "Voucher Type":

                    for (Transaction transaction : transactionList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        if (transaction.realmGet$partyId() != null && !transaction.realmGet$partyId().trim().isEmpty()) {
                            createCustomerAndAmountList(partyNameTotalBillAmountMap, transaction.realmGet$customType(), transaction.realmGet$customType(), transaction.realmGet$total(), transaction, false);
                        }
                    }
                    break;
                case "Month":

                    for (Transaction transaction : transactionList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        if (transaction.realmGet$partyId() != null && !transaction.realmGet$partyId().trim().isEmpty()) {
                            // The label comes from formatDateTimeInMMMYYFormat.
                            // onPaymentAndReceiptItemClickListener parses it back with the pattern
                            // "MMM yy", so the two formats must agree.
                            String monthString = DateTimeUtils.formatDateTimeInMMMYYFormat(transaction.realmGet$date());
                            createCustomerAndAmountList(partyNameTotalBillAmountMap, monthString, monthString, transaction.realmGet$total(), transaction, false);
                        }
                    }
                    break;
            }
        }

        } finally {
            // Closes this Realm on every path, including the early null returns from aborted
            // loops.
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        // Month rows are kept in calendar order by DateStringMMMYYComparator regardless of the
        // sort menu. Only the search list goes through getSortedList.
        if ("Month".equalsIgnoreCase(request.selectedGroup)) {
            List<CustomerAndAmount> customerAndAmountList = new ArrayList<>(partyNameTotalBillAmountMap.values());
            Collections.sort(customerAndAmountList, new CustomerAndAmount.DateStringMMMYYComparator(true));
            return new Pair<List<CustomerAndAmount>, List<CustomerAndAmount>>(customerAndAmountList, getSortedList(new ArrayList<>(partyNameTotalBillAmountSearchListMap.values())));
        }
        return new Pair<>(getSortedList(new ArrayList<>(partyNameTotalBillAmountMap.values())), getSortedList(new ArrayList<>(partyNameTotalBillAmountSearchListMap.values())));
    }

    /**
     * Adds one transaction's amount to its row, to the running total and to the per-date chart.
     * The key is the noise-less name when that option is on and the name is non-empty, otherwise
     * partyName. If partyName is blank in that case, the transaction is skipped entirely. Example:
     * two transactions for the same party, 100 and 50 on the same date, give one row of 150, a
     * chart entry of 150 for that date and an increase of 150 in totalAmount.
     */
    private void createCustomerAndAmountList(final Map<String, CustomerAndAmount> partyNameTotalBillAmountMap, final String noiseLessName, final String partyName, final double amount, final Transaction transaction, final boolean useCustomerNameInMap) {
        CustomerAndAmount customerAndAmount;

        if (request.useNoiseLessFields && Utils.isNotEmpty(noiseLessName)) {
            customerAndAmount = partyNameTotalBillAmountMap.get(noiseLessName);
        } else {
            if (!Utils.isNotEmpty(partyName)) {
                return;
            }
            customerAndAmount = partyNameTotalBillAmountMap.get(partyName);
        }

        if (customerAndAmount == null) {
            customerAndAmount = new CustomerAndAmount();
            customerAndAmount.noiseLessName = noiseLessName;
            customerAndAmount.customerName = partyName;
            if (request.useNoiseLessFields && Utils.isNotEmpty(noiseLessName)) {
                if (useCustomerNameInMap) {
                    // With useCustomerNameInMap, the display name comes from customerNameMap. A
                    // missing entry leaves customerName null.
                    customerAndAmount.customerName = customerNameMap.get(noiseLessName);
                }
                partyNameTotalBillAmountMap.put(noiseLessName, customerAndAmount);
            } else {
                partyNameTotalBillAmountMap.put(partyName, customerAndAmount);
            }
        }
        customerAndAmount.value = customerAndAmount.value + amount;
        totalAmount = totalAmount + amount;
        // A date of 0 or less is treated as no date: the amount is left out of the chart but still
        // counts in the row and the total.
        if (transaction.realmGet$date() > 0) {
            Double value = chartMap.get(transaction.realmGet$date());
            if (value == null) {
                value = amount;
            } else {
                value = value + amount;
            }
            chartMap.put(transaction.realmGet$date(), value);
        }
    }

    /**
     * Accumulates like createCustomerAndAmountList, but keys only by partyName and leaves
     * totalAmount and chartMap untouched, so search rows never double the header total.
     */
    private void createSearchList(final Map<String, CustomerAndAmount> partyNameTotalBillAmountMap, final String partyName, final double amount, final Transaction transaction) {
        CustomerAndAmount customerAndAmount = partyNameTotalBillAmountMap.get(partyName);
        if (customerAndAmount == null) {
            customerAndAmount = new CustomerAndAmount();
            customerAndAmount.customerName = partyName;
            partyNameTotalBillAmountMap.put(partyName, customerAndAmount);
        }
        customerAndAmount.value = customerAndAmount.value + amount;
    }

    /**
     * Sorts a shallow copy of the list and, recursively, each row's childGroups, replacing those
     * lists on the shared row objects. Name order uses CustomerNameComparator; any other sortBy
     * uses ValueComparator(true).
     */
    private List<CustomerAndAmount> getSortedList(final List<CustomerAndAmount> customerAndAmountList) {
        List<CustomerAndAmount> newList = new ArrayList<>(customerAndAmountList);
        if (Utils.isNotEmpty(newList)) {
            for (CustomerAndAmount customerAndAmount : newList) {
                if (customerAndAmount.childGroups != null && customerAndAmount.childGroups.size() > 0) {
                    customerAndAmount.childGroups = getSortedList(customerAndAmount.childGroups);
                }
            }
        }
        if ("name".equalsIgnoreCase(request.sortBy)) {
            Collections.sort(newList, new CustomerAndAmount.CustomerNameComparator());
        } else {
            Collections.sort(newList, new CustomerAndAmount.ValueComparator(true));
        }

        return newList;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter may not exist yet if the user types before the first load finishes.
        if (paymentAndReceiptAdapter == null) {
            paymentAndReceiptAdapter = new PaymentAndReceiptAdapter(context, customerAndAmounts, chartMap, request.selectedGroup, this);
            paymentAndReceiptLayout.setAdapter(paymentAndReceiptAdapter);
        }
        // Clearing the query restores the expandable list and shows sharing again. The header
        // total is rebuilt from top-level values only, because rolled-up children are already
        // included in their parents' values.
        if (newText.length() == 0) {
            paymentAndReceiptAdapter.setResult(customerAndAmountList, chartMap, request.selectedGroup);
            totalAmount = 0;
            if (customerAndAmounts != null) {
                for (CustomerAndAmount customerAndAmount : customerAndAmounts) {
                    totalAmount = totalAmount + customerAndAmount.value;
                }
            }
            paymentAndReceiptAmount.setAmountWithDecimalIfForced(totalAmount);
            shareMenu.setVisible(true);
        } else {
            // Any query hides sharing, since reports are built from customerAndAmountList rather
            // than from the filtered results.
            paymentAndReceiptAdapter.setResult(searchList, chartMap, request.selectedGroup);
            shareMenu.setVisible(false);
            setResultByPartyNameTypedInSearch(newText);
        }
        return false;
    }

    /**
     * The list is hidden while the results are swapped and shown again afterwards. A query of only
     * spaces keeps the chart data; any other query passes null chart data. totalAmount has just
     * been set by filterByName to the sum of the matches.
     */
    private void setResultByPartyNameTypedInSearch(final String partyName) {
        paymentAndReceiptLayout.setVisibility(View.GONE);
        if (partyName != null && partyName.trim().isEmpty()) {
            paymentAndReceiptAdapter.setResult(filterByName(partyName), chartMap, request.selectedGroup);
        } else {
            paymentAndReceiptAdapter.setResult(filterByName(partyName), null, request.selectedGroup);
        }
        paymentAndReceiptAmount.setAmountWithDecimalIfForced(totalAmount);
        paymentAndReceiptLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Matches customerName case-insensitively as a substring. Ledger Group searches the flat
     * per-group list, so nested groups match directly; other groupings search the displayed list.
     * totalAmount becomes the sum of the matches: rows "Cash A" at 30 and "cash B" at 20 with the
     * query "cash" give 50. The matches are sorted by the same rule as getSortedList.
     */
    private List<CustomerAndAmount> filterByName(final String query) {
        totalAmount = 0;
        List<CustomerAndAmount> temp = new ArrayList<>();
        List<CustomerAndAmount> customerAndAmounts;

        if (request.selectedGroup != null && request.selectedGroup.equalsIgnoreCase("Ledger Group")) {
            customerAndAmounts = searchList;
        } else {
            customerAndAmounts = customerAndAmountList;
        }

        if (query != null && Utils.isNotEmpty(customerAndAmounts)) {
            for (CustomerAndAmount customerAndAmount : customerAndAmounts) {
                if (Utils.isNotEmpty(customerAndAmount.customerName) && customerAndAmount.customerName.toLowerCase().contains(query.toLowerCase())) {
                    temp.add(customerAndAmount);
                    totalAmount = totalAmount + customerAndAmount.value;
                }
            }
        }
        if ("name".equalsIgnoreCase(request.sortBy)) {
            Collections.sort(temp, new CustomerAndAmount.CustomerNameComparator());
        } else {
            Collections.sort(temp, new CustomerAndAmount.ValueComparator(true));
        }
        return temp;
    }

    /**
     * The decision uses customerAndAmounts, the top-level rows of the latest load, not the working
     * list.
     */
    private void showHideNoResultImage() {
        if (customerAndAmounts != null && customerAndAmounts.size() > 0) {
            paymentAndReceiptLayout.setVisibility(View.VISIBLE);
            noResult.hide();
        } else {
            paymentAndReceiptLayout.setVisibility(View.GONE);
            noResult.setMessageImage(R.drawable.ic_no_result_found);
            noResult.setMessageText("Sorry No result found for this search");
            noResult.show();
        }
    }

    /**
     * New dates reset sorting to name. If a load is running, clearing isProcessRunning makes it
     * return early, and its onPostExecute starts a load with these dates; otherwise a load starts
     * now.
     */
    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit receivedEvent) {
        if (receivedEvent != null) {
            request.startDate = receivedEvent.startDate;
            request.endDate = receivedEvent.endDate;
            key = receivedEvent.key;
            request.sortBy = "name";
            sortBy = "name";
            if (sortByName != null && sortByAmount != null) {
                checkMenuItem(sortByName);
            }

            if (AsyncUtils.isTaskRunning(populateTransactionList)) {
                isProcessRunning = false;
            } else {
                startAsyncTask();
            }
        }
    }

    @Override
    public void onPaymentAndReceiptItemClickListener(CustomerAndAmount customerAndAmount) {
        // Works on a copy, so changes made for the next screen do not alter this screen's request.
        SearchRequest requestCopy = new SearchRequest(request);
        Intent intent;
        if (requestCopy.breadCrumbList == null) {
            requestCopy.breadCrumbList = new ArrayList<>();
        }
        BreadCrumb breadCrumb = new BreadCrumb();
        breadCrumb.title = customerAndAmount.customerName;

        switch (request.selectedGroup) {
            // Ledger opens transaction detail for the party. It uses the noise-less name as
            // partyId when that option is on, and the display name as partyName.
            case "Ledger":
                Bundle bundle = new Bundle();
                intent = new Intent(context, TransactionDetailActivity.class);
                SearchRequest searchRequest = new SearchRequest(request);
                searchRequest.partyId = customerAndAmount.customerName;

                if (request.useNoiseLessFields) {
                    searchRequest.partyId = customerAndAmount.noiseLessName;
                }

                bundle.putParcelable("request", searchRequest);
                bundle.putString("source", request.source);
                bundle.putString("partyName", customerAndAmount.customerName);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Ledger Group and Voucher Type reopen this activity narrowed to the clicked group or
            // type, with a breadcrumb whose subTitle names the grouping.
            case "Ledger Group":
                requestCopy.group = customerAndAmount.customerName;
                breadCrumb.subTitle = "Ledger Group";
                intentToSameActivity(requestCopy, breadCrumb);
                break;
            case "Voucher Type":
                requestCopy.voucherType = customerAndAmount.customerName;
                breadCrumb.subTitle = "Voucher Type";
                intentToSameActivity(requestCopy, breadCrumb);
                break;
            case "Month":
                // Parsing "MMM yy" gives the first day of the month at midnight. The end is the
                // month's last day plus one day, at start of day, minus 1 ms, which is the last
                // millisecond of that month.
                DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM yy");
                DateTime date = formatter.parseDateTime(customerAndAmount.customerName);
                requestCopy.startDate = date.withTimeAtStartOfDay().getMillis();
                requestCopy.endDate = date.dayOfMonth().withMaximumValue().plusDays(1).withTimeAtStartOfDay().minusMillis(1).getMillis();
                requestCopy.month = customerAndAmount.customerName;
                breadCrumb.subTitle = "Month";
                intentToSameActivity(requestCopy, breadCrumb);
                break;
        }
    }

    @Override
    public void onExpandableButtonClickListener(CustomerAndAmount customerAndAmount, int position) {
        // position must index customerAndAmountList, which is the list last given to the adapter.
        int level = customerAndAmount.level;
        if (!customerAndAmount.isExpanded) {
            // Children are inserted directly after the row, in order. A row with no children is
            // not marked expanded.
            int currPosition = position + 1;
            if (customerAndAmount.childGroups != null && customerAndAmount.childGroups.size() > 0) {
                for (CustomerAndAmount childCustomer : customerAndAmount.childGroups) {
                    customerAndAmountList.add(currPosition, childCustomer);
                    currPosition++;
                }
                customerAndAmount.isExpanded = true;
            }
        } else {
            // Collapsing removes every row in the list whose level is deeper than the clicked
            // row's, and marks each removed row collapsed, so a later expand starts again from its
            // direct children.
            customerAndAmount.isExpanded = false;
            Iterator<CustomerAndAmount> i = customerAndAmountList.iterator();
            while (i.hasNext()) {
                CustomerAndAmount item = i.next();
                if (item.level > level) {
                    item.isExpanded = false;
                    i.remove();
                }
            }
        }

        paymentAndReceiptAdapter.setResult(customerAndAmountList, chartMap, request.selectedGroup);
    }

    private void intentToSameActivity(final SearchRequest request, BreadCrumb breadCrumb) {
        Intent intent;
        intent = new Intent(context, TransactionActivity.class);
        // Clears the grouping so that the new screen starts from its own spinner or default rather
        // than from this screen's grouping. The breadcrumb goes as a separate extra, which
        // onCreate merges into the request.
        request.selectedGroup = null;
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", request);
        bundle.putParcelable("breadCrumb", breadCrumb);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        if (adapterView != null && adapterView.getId() == R.id.group_by_spinner) {
            // The choice is written to the request every time, but logging and reloading happen
            // only after the first callback. A change during a running load aborts that load, and
            // its onPostExecute reloads with the new grouping.
            request.selectedGroup = adapterView.getItemAtPosition(i).toString();
            if (!isFirst) {
                Utils.logClevertapGroupbyEvent(request, "GroupBy", request.selectedGroup);
            }
            if (!isFirst) {
                if (AsyncUtils.isTaskRunning(populateTransactionList)) {
                    isProcessRunning = false;
                } else {
                    startAsyncTask();
                }
            }
            isFirst = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    @Override
    public ShareRequest onPrintClicked() {
        // Print, PDF and CSV each record their action and then build the request through
        // performShareAction.
        Analytics.logShareEvent(TRANSACTION_LIST_SCREEN, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(TRANSACTION_LIST_SCREEN, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(TRANSACTION_LIST_SCREEN, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    /**
     * PDF and Print build the same document, and Print only adds printFile; CSV sends column names
     * and rows. Any other action returns null. Column names are set first because both branches
     * use them.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        setColumnNames();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                shareRequest.subject = getSubject();
                shareRequest.extraText = headingStringShare();
                shareRequest.fileName = request.type + "Report.pdf";
                // The PDF header combines the heading with the standard header built from the
                // UI-thread Realm.
                shareRequest.fileHeader = headingStringShare() + "\n\n" + ShareUtils.getStdHeader(realm, getApplicationContext());
                // The body is a small paragraph of filter details followed by the amounts table.
                shareRequest.elements = new Element[]{
                        ShareUtils.getSmallTextPara(getAdditionalInfo()),
                        getTableData()};
                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                shareRequest.subject = getSubject();
                shareRequest.extraText = headingStringShare();
                shareRequest.fileName = request.type + "Report.csv";
                shareRequest.columnNames = columnNames;
                shareRequest.rows = getCSVTableData();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            }
        }
        return null;
    }

    /**
     * Shows "Date" when start and end fall on the same yyyy-MM-dd day, and "Period" otherwise. It
     * then adds the group and one line per breadcrumb, such as "Voucher Type: " followed by that
     * crumb's title.
     */
    private String getAdditionalInfo() {
        StringBuilder stdInfo = new StringBuilder();
        stdInfo.append("\n\n");
        stdInfo.append("Amount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false)).append("\n");
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            stdInfo.append("Date: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate));
        } else {
            stdInfo.append("Period: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate)).append(" to ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate));
        }
        stdInfo.append("\n").append("Group: ").append(request.selectedGroup).append("\n");

        if (request.breadCrumbList != null) {
            for (BreadCrumb breadCrumb : request.breadCrumbList) {
                stdInfo.append(breadCrumb.subTitle).append(": ").append(breadCrumb.title).append("\n");
            }
        }
        stdInfo.append("\n");
        return stdInfo.toString();
    }

    private String getSubject() {
        // Uses the same single-day test as getAdditionalInfo to choose between "for" and "for
        // period" wording.
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            return request.type + " Report " + "for " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        } else {
            return request.type + " Report " + "for period " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        }
    }

    private void setColumnNames() {
        columnNames = new String[]{"Customer", "Amount"};
    }

    private String headingStringShare() {
        String heading = "PAYMENT REPORT";
        // Any type other than Receipt (compared case-insensitively) is titled a payment report.
        if (request.type.equalsIgnoreCase("Receipt")) {
            heading = "RECEIPT REPORT";
        }
        return heading;
    }

    /**
     * Builds a two-column table from customerAndAmountList as currently expanded, so collapsed
     * children are not in the report. Names are indented by two spaces per level: a level-2 row
     * "X" gets four leading spaces. Rows above level 1, level-1 rows with children, and all other
     * rows use different addPhrase arguments.
     */
    private Element getTableData() {
        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);

        ShareUtils.addColumnNames(table, columnNames);

        if (Utils.isNotEmpty(customerAndAmountList)) {
            for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
                String name = customerAndAmount.customerName;
                double amount = customerAndAmount.value;
                int level = customerAndAmount.level;
                while (level > 0) {
                    name = "  " + name;
                    level--;
                }

                if (customerAndAmount.level > 1) {
                    ShareUtils.addPhrase(table, name, 0, 0, 1, 0);
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, amount, false), 0, 0, 1, 0);
                } else if (customerAndAmount.level == 1) {
                    if (customerAndAmount.childGroups != null && customerAndAmount.childGroups.size() > 0) {
                        ShareUtils.addPhrase(table, name, 1, 0, 1, 0);
                        ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, amount, false), 1, 0, 1, 0);
                    } else {
                        ShareUtils.addPhrase(table, name, 1, 1, 1, 0);
                        ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, amount, false), 1, 1, 1, 0);
                    }
                } else {
                    ShareUtils.addPhrase(table, name, 1, 1, 1, 0);
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, amount, false), 1, 1, 1, 0);
                }
            }
        }
        // The column-name row is the header row, which PdfPTable repeats on each new page.
        table.setHeaderRows(1);
        return table;
    }

    /**
     * One CSV row per displayed entry, with no indentation and a number format without thousands
     * separators.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> tableData = new ArrayList<>();
        if (Utils.isNotEmpty(customerAndAmountList)) {
            for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
                String name = customerAndAmount.customerName;
                double amount = customerAndAmount.value;
                String[] entry = new String[2];
                entry[0] = name;
                entry[1] = Utils.formatNonCommaSeparatedDecimalNumber(context, amount, false);
                tableData.add(entry);
            }
        }
        return tableData;
    }


    /**
     * Runs on the UI thread after a load. It binds rows and chart, appends the rows to the freshly
     * emptied customerAndAmountList, then updates the empty state, total and date range and hides
     * the progress bar.
     */
    private void showView() {
        if (paymentAndReceiptAdapter == null) {
            paymentAndReceiptAdapter = new PaymentAndReceiptAdapter(context, customerAndAmounts, chartMap, request.selectedGroup, this);
            paymentAndReceiptLayout.setAdapter(paymentAndReceiptAdapter);
        } else {
            paymentAndReceiptAdapter.setResult(customerAndAmounts, chartMap, request.selectedGroup);
        }
        if (customerAndAmounts != null) {
            customerAndAmountList.addAll(customerAndAmounts);
        }

        showHideNoResultImage();
        paymentAndReceiptAmount.setAmountWithDecimalIfForced(totalAmount);
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        bizProgressBar.hide();
    }

    /**
     * Each instance runs once; startAsyncTask creates a new one for every load.
     */
    public class PopulateTransactionList extends AsyncTask<String, Void, String> {
        public PopulateTransactionList() {
        }

        @Override
        protected String doInBackground(String... params) {
            android.os.Process.setThreadPriority(-3);
            if (!isCancelled()) {
                // Set before loading so that filter handlers can clear it to abort the grouping
                // loops.
                isProcessRunning = true;
                refreshView();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A cleared flag means the load was interrupted by a new filter; reload
            if (isProcessRunning) {
                showView();
            } else {
                startAsyncTask();
            }
        }

        @Override
        protected void onPreExecute() {
            // The progress bar is hidden only in showView, so it stays visible across aborted and
            // restarted loads.
            bizProgressBar.show();
        }

        @Override
        protected void onProgressUpdate(Void... progress) {
        }

        @Override
        protected void onCancelled() {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the open share dialog, which depends on the activity to
        // receive them.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void startAsyncTask() {
        // Replaces the reference that the isTaskRunning checks inspect. The thread-pool executor
        // runs the task without queueing it behind other AsyncTasks on the default serial
        // executor.
        populateTransactionList = new PopulateTransactionList();
        populateTransactionList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public String getCurrentScreen() {
        // The screen name reported is the request's transaction type.
        return request.type;
    }
}
