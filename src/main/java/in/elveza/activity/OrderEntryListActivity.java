/*
 * Lists one data-entry voucher type (sales order, purchase order or quotation) for the current
 * company, after checking the type and the user's permission for it. On creation it starts an
 * incremental server sync of order entries from the last stored timestamp and stores each page
 * locally through OrderEntryPresenter; meanwhile it shows what is already in the local store.
 * Sales and purchase orders appear in a three-tab status pager with counts, and quotations appear
 * in a single RecyclerView list. The sort menu, group spinner and date filter all edit one shared
 * OrderEntrySearchRequest. While a sync call is in flight, their changes are queued in
 * cacheFilterKey and replayed by getList when the sync ends. A group change first copies customer
 * names into the party table, then refreshes the list.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.adapter.CustomOrderPagerAdapter;
import in.elveza.adapter.OrderEntryListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.room.OrderEntry;
import in.elveza.pojo.room.Party;
import in.elveza.presenters.OrderEntryPresenter;
import in.elveza.presenters.PartyPresenter;
import in.elveza.request.GetOrderEntriesResponse;
import in.elveza.request.OrderEntrySearchRequest;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTabLayout;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Implements the callbacks for the sort menu, group spinner, sync service, list cards and status
 * tabs; the search view callbacks do nothing.
 */
public class OrderEntryListActivity extends ActivityBase implements SearchView.OnQueryTextListener, MenuItem.OnMenuItemClickListener, AdapterView.OnItemSelectedListener, ElveZaServicev2.GetOrderEntriesCallback, OrderEntryListAdapter.OnCardClickListener, TabLayout.OnTabSelectedListener {

    /**
     * Registered only between onResume and onPause, so onTimeSetEvent receives date filter events
     * only while the activity is in the foreground.
     */
    @Inject
    public Bus bus;

    /**
     * Pages order entries from the server; results come back through onGetOrderEntriesSuccess or
     * onGetOrderEntriesFailure because this activity passes itself as the callback.
     */
    @Inject
    public ElveZaServicev2 service;

    /**
     * Keys of cacheFilterKey for a queued sort, group filter and date change; KEY_DATE doubles as
     * the default filterBy column.
     */
    private static final String KEY_SORT = "sort";
    private static final String KEY_FILTER = "filter";
    private static final String KEY_DATE = "date";
    /**
     * Suffix of the per-company LocalConfig key that holds the largest serverUpdatedAt already
     * synced, e.g. company "c1" is stored under "c1_key_order_max_at".
     */
    private static final String KEY_MAX_AT = "key_order_max_at";
    /**
     * Intent extras read in onCreate; without KEY_TYPE the type stays "Sales Order".
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_PARTY_ID = "key_party_id";
    public static final String KEY_REFERRAL_SCREEN = "key_referral_screen";

    @BindView(R.id.orders_layout)
    public RecyclerView ordersLayout;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.date)
    public TextView dateView;

    @BindView(R.id.total_amount)
    public CustomTextView totalAmountView;

    @BindView(R.id.fab_add_order)
    public FloatingActionButton add;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.group_spinner)
    public Spinner groupSpinner;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.youtube_player_view)
    public FrameLayout frameLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.tab_layout)
    public CustomTabLayout tabLayout;

    /**
     * Holds all six sort items so checkMenuItem can uncheck them together.
     */
    private final List<MenuItem> sortMenuItemList = new ArrayList<>();

    private MenuItem dateAscMenu, dateDescMenu, nameAscMenu, nameDescMenu, amountAscMenu, amountDescMenu;

    /**
     * One request object shared by the sort menu, date filter, group spinner and pager adapter;
     * each of them mutates it in place before a refresh.
     */
    private final OrderEntrySearchRequest orderEntrySearchRequest = new OrderEntrySearchRequest();
    private OrderEntryListAdapter orderEntryListAdapter;
    /**
     * Changes made while a sync call runs, keyed by KEY_SORT, KEY_FILTER or KEY_DATE; getList
     * applies them and then clears the map.
     */
    private final Map<String, String> cacheFilterKey = new HashMap<>();

    private User currentUser;

    private String companyId;
    /**
     * Runs a Realm block and then a second block with its result; used here to load groups and
     * customers.
     */
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this);

    /**
     * Current sort option; a menu click that matches it is ignored. isAsc holds its direction, and
     * getList copies it into filterAsc.
     */
    private String filterOption = Constants.DATE_DESC;
    private boolean isAsc = false;
    private String type = "Sales Order";
    private String partyId;
    private List<OrderEntry> filteredOrderList;
    /**
     * Null means no group filter; otherwise it is a one-element list with the group name chosen in
     * the spinner.
     */
    private List<String> selectedGroups;
    /**
     * True when no sync timestamp was stored; it makes the first onResume skip its getList,
     * because onCreate has already run one.
     */
    private boolean isFirstSync = false;
    /**
     * Swallows the first spinner selection callback, which fires after setAdapter; onCreate's
     * group callback already calls getCustomerListForGroup itself.
     */
    private boolean isFirstRun = true;
    /**
     * True while a getOrderEntries call is outstanding; user changes are then queued in
     * cacheFilterKey instead of being run.
     */
    private boolean isApiCallRunning = false;
    /**
     * Date filter preset key; it is passed to the date dialog and replaced by each submitted
     * event.
     */
    private String key;
    private OrderEntryPresenter presenter = null;
    private CompanyObject companyObject;
    private boolean isAdmin;
    private String userType;
    /**
     * Makes logEvent report FirstEvent "Yes" only on its first call.
     */
    private boolean firstEvent = true;
    /**
     * Switches getOrderEntries to the smaller page after a failure or a null entry list; once set,
     * it stays set for the life of this activity.
     */
    private boolean shouldShrinkGetLimit = false;
    /**
     * Timestamp from which the current sync request, or its retry, starts.
     */
    private long recentMaxUpdatedAt;
    /**
     * Reset to 0.0 on each refresh and replaced by the presenter's total when that total is
     * positive.
     */
    private Double totalAmount;
    private CustomOrderPagerAdapter customOrderPagerAdapter;
    private String referralScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_entry_list);
        // Injection runs before ButterKnife binding and before bus or service are used below.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(KEY_TYPE)) {
                type = intent.getStringExtra(KEY_TYPE);
            }
            if (intent.hasExtra(KEY_PARTY_ID)) {
                partyId = intent.getStringExtra(KEY_PARTY_ID);
            }
            if (intent.hasExtra(KEY_REFERRAL_SCREEN)) {
                referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN);
            }
        }
        // An extra that sets type to null or empty ends the activity; without the extra, the
        // "Sales Order" default passes.
        if (!Utils.isNotEmpty(type)) {
            Toast.makeText(context, "Unrecognised input", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The user's role must list this voucher type; a null list counts as no permission.
        List<String> dataEntryVoucherTypesListPermitted = UserRole.getDataEntryVoucherTypesListPermitted(this);
        if (dataEntryVoucherTypesListPermitted == null || !dataEntryVoucherTypesListPermitted.contains(type)) {
            Toast.makeText(context, "No permission to view or create " + type, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The wizard opens whenever the config flag is false or unset; this activity never writes
        // the flag.
        if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
        }

        // Pluralises the type, e.g. "Sales Order" is shown as "Sales Orders".
        title.setText(String.format("%ss", type));

        // The default range is today: from the start of the day to the next start of day minus 1
        // ms, i.e. 00:00:00.000 to 23:59:59.999.
        orderEntrySearchRequest.startDate = new DateTime().withTimeAtStartOfDay().getMillis();
        orderEntrySearchRequest.endDate = new DateTime().withTimeAtStartOfDay().plusDays(1).minusMillis(1).getMillis();

        key = Utils.getDateFilterKey(context);
        dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.endDate)));

        companyObject = CompanyObject.getCurrCompany(context);
        currentUser = User.getCurrentUser(context);
        // finish plus return, so nothing below runs with a null company or user.
        if (companyObject == null || currentUser == null) {
            Toast.makeText(context, "There is some error", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        companyId = companyObject.realmGet$companyId();
        // isAdmin decides which groups the spinner offers.
        isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
        userType = Utils.getUserType(context, companyObject);
        logScreenViewEvent();
        presenter = new OrderEntryPresenter(context, companyId);

        // The group query runs on the Realm side and the spinner is filled in the second block; a
        // null group list becomes an empty one, so the adapter never gets null.
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
            List<String> group = CustomerDao.getGroupForDisplay(realm, context, Customer.getGroupsForDataEntry(isAdmin));
            return group == null ? new ArrayList<String>() : group;
        }, groupNameList -> {
            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(OrderEntryListActivity.this, R.layout.view_spinner_item, groupNameList);
            groupSpinner.setAdapter(itemsAdapter);
            groupSpinner.setOnItemSelectedListener(OrderEntryListActivity.this);
            // Loads parties for the unfiltered group set, which then refreshes the views; the
            // selection callback that setAdapter fires is skipped through isFirstRun.
            getCustomerListForGroup();
            return null;
        });

        // A stored value of 0 or less means this company has never synced. The add button is
        // hidden and progress is shown until the first refresh finishes, and the value is clamped
        // to 0 so the sync starts from the beginning.
        long value = LocalConfig.getLongValue(context, companyId + "_" + KEY_MAX_AT);
        if (value <= 0) {
            isFirstSync = true;
            add.setVisibility(View.GONE);
            progressBar.show();
            value = 0;
        }
        // The flag is set before the call, so menu, spinner and date changes made meanwhile are
        // queued.
        isApiCallRunning = true;
        recentMaxUpdatedAt = value;
        service.getOrderEntries(companyObject, value, shouldShrinkGetLimit, this);

        // Shows local data at once while the sync runs. LiveData observers registered during this
        // call get values only after the activity starts, so customOrderPagerAdapter, created just
        // below, exists before setViewPageAdapter's callback uses it.
        getList(null);
        if (orderEntrySearchRequest.filterBy == null) {
            orderEntrySearchRequest.filterBy = KEY_DATE;
        }
        List<String> readResource = Utils.getDataEntryScreenTitleList();
        // Null selectedGroups tells the pager fragments not to filter by group.
        boolean unfilteredGroup = selectedGroups == null;
        customOrderPagerAdapter = new CustomOrderPagerAdapter(getSupportFragmentManager(), readResource, type, partyId, orderEntrySearchRequest, unfilteredGroup);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(customOrderPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Keeps all three status tabs' fragments alive: up to two pages on either side of the
        // current one.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.addOnTabSelectedListener(this);
        // Records the Pending tab, which is shown first; this call also uses up firstEvent.
        logEvent("Pending");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Empties the bundle before the base class writes its own state into it.
        outState.clear();
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_entry_sort, menu);
        dateAscMenu = menu.findItem(R.id.date_asc);
        dateAscMenu.setOnMenuItemClickListener(this);
        sortMenuItemList.add(dateAscMenu);
        dateDescMenu = menu.findItem(R.id.date_desc);
        dateDescMenu.setOnMenuItemClickListener(this);
        sortMenuItemList.add(dateDescMenu);
        nameAscMenu = menu.findItem(R.id.name_asc);
        nameAscMenu.setOnMenuItemClickListener(this);
        sortMenuItemList.add(nameAscMenu);
        nameDescMenu = menu.findItem(R.id.name_desc);
        nameDescMenu.setOnMenuItemClickListener(this);
        sortMenuItemList.add(nameDescMenu);
        amountAscMenu = menu.findItem(R.id.amount_asc);
        amountAscMenu.setOnMenuItemClickListener(this);
        sortMenuItemList.add(amountAscMenu);
        amountDescMenu = menu.findItem(R.id.amount_desc);
        amountDescMenu.setOnMenuItemClickListener(this);
        sortMenuItemList.add(amountDescMenu);
        // Date descending starts out checked, matching filterOption's default.
        checkMenuItem(dateDescMenu, sortMenuItemList);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Refreshes the sales or purchase order pager. It asks the presenter for the total and
     * per-status counts of the current request, relabels the three tabs, pushes the request into
     * the pager adapter and updates the total and view visibility.
     */
    private void setViewPageAdapter() {
        totalAmount = 0.0;
        if (orderEntrySearchRequest.filterBy == null) {
            orderEntrySearchRequest.filterBy = KEY_DATE;
        }
        // A fresh list of titles is fetched on each call and edited inside the callback.
        List<String> readResource = Utils.getDataEntryScreenTitleList();
        boolean unfilteredGroup = selectedGroups == null;
        presenter.getTotalBySearchRequest(orderEntrySearchRequest, unfilteredGroup).observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    // With a zero or missing total, the titles get no counts and the empty view is
                    // left as it was, but the total still shows 0.
                    if (resource.getData() != null && resource.getData().getEntryTotal() > 0) {
                        totalAmount = resource.getData().getEntryTotal();
                        long pendingCount = resource.getData().getPendingCount();
                        long successCount = resource.getData().getSuccessCount();
                        long failedCount = resource.getData().getFailedCount();
                        // Append the entry count of each status to its tab title
                        if (pendingCount > 0) {
                            // E.g. a pending count of 3 turns the first title T into "T(3)"; a
                            // zero count adds nothing.
                            readResource.set(0, readResource.get(0) + "(" + pendingCount + ")");
                        }
                        if (successCount > 0) {
                            readResource.set(1, readResource.get(1) + "(" + successCount + ")");
                        }
                        if (failedCount > 0) {
                            readResource.set(2, readResource.get(2) + "(" + failedCount + ")");
                        }

                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.GONE);
                        noResult.hide();
                    }
                    customOrderPagerAdapter.setResult(readResource);
                    boolean unfilteredType = selectedGroups == null;
                    // The listener is removed while the adapter rebuilds the tabs, so the rebuild
                    // does not fire onTabSelected and log a view event.
                    tabLayout.removeOnTabSelectedListener(this);
                    customOrderPagerAdapter.setOrderEntrySearchRequest(orderEntrySearchRequest, unfilteredType);
                    customOrderPagerAdapter.notifyDataSetChanged();
                    tabLayout.addOnTabSelectedListener(this);
                    totalAmountView.setVisibility(View.VISIBLE);
                    totalAmountView.setTextAmount(totalAmount);
                    add.setVisibility(View.VISIBLE);
                    ordersLayout.setVisibility(View.GONE);
                    progressBar.hide();
                    break;
                // On error only the progress bar is hidden; the views keep their last state.
                case ERROR:
                    progressBar.hide();
                    break;
            }
        });
    }

    /**
     * Quotations log only the type; other types also log the tab label and whether this is the
     * activity's first event. firstEvent is cleared after any call, whatever the type.
     */
    private void logEvent(@NonNull String label) {
        if ("Quotation".equalsIgnoreCase(type)) {
            Analytics.logEvent("data_entry", "Type", "order_entry_list");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("Type", "order_entry_list");
            params.put("View", label);
            params.put("FirstEvent", firstEvent ? "Yes" : "No");
            Analytics.logEvent("data_entry", params);
        }
        if (firstEvent) {
            firstEvent = false;
        }
    }

    /**
     * Sends a screen view event; the referral screen and user type are added only when they are
     * non-empty.
     */
    private void logScreenViewEvent() {
        HashMap<String, Object> params = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            params.put("ReferralScreen", referralScreen);
        }
        params.put("CurrentScreen", getCurrentScreen());
        if (Utils.isNotEmpty(userType)) {
            params.put("UserType", userType);
        }
        Analytics.logEvent("Screenview", params);
    }

    @Override
    public String getCurrentScreen() {
        // Any type other than Sales Order or Quotation is reported as PurchaseOrder.
        return "Sales Order".equalsIgnoreCase(type) ? "SalesOrder" : ("Quotation".equalsIgnoreCase(type) ? "Quotation" : "PurchaseOrder");
    }

    /**
     * All given items become checkable and unchecked, then only the chosen one is checked, which
     * gives radio-style behaviour.
     */
    private void checkMenuItem(MenuItem selectedMenuItem, List<MenuItem> unselectedMenuItem) {
        for (MenuItem menuItem : unselectedMenuItem) {
            menuItem.setCheckable(true);
            menuItem.setChecked(false);
        }
        selectedMenuItem.setChecked(true);
    }

    /**
     * Each sort option maps to a column: "date", "partyId" for name and "total" for amount. A
     * click on the option already in force does nothing. While a sync runs, the column is queued
     * under KEY_SORT and applied by the next getList; isAsc is set either way, so getList picks up
     * the direction.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.date_asc:
                if (!Constants.DATE_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateAscMenu, sortMenuItemList);
                    filterOption = Constants.DATE_ASC;
                    isAsc = true;
                    if (!isApiCallRunning) {
                        getList(KEY_DATE);
                    } else {
                        cacheFilterKey.put(KEY_SORT, KEY_DATE);
                    }
                }
                break;
            case R.id.date_desc:
                if (!Constants.DATE_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateDescMenu, sortMenuItemList);
                    filterOption = Constants.DATE_DESC;
                    isAsc = false;
                    if (!isApiCallRunning) {
                        getList(KEY_DATE);
                    } else {
                        cacheFilterKey.put(KEY_SORT, KEY_DATE);
                    }
                }
                break;
            case R.id.name_asc:
                if (!Constants.NAME_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(nameAscMenu, sortMenuItemList);
                    filterOption = Constants.NAME_ASC;
                    isAsc = true;
                    if (!isApiCallRunning) {
                        getList("partyId");
                    } else {
                        cacheFilterKey.put(KEY_SORT, "partyId");
                    }
                }
                break;
            case R.id.name_desc:
                if (!Constants.NAME_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(nameDescMenu, sortMenuItemList);
                    filterOption = Constants.NAME_DESC;
                    isAsc = false;
                    if (!isApiCallRunning) {
                        getList("partyId");
                    } else {
                        cacheFilterKey.put(KEY_SORT, "partyId");
                    }
                }
                break;
            case R.id.amount_asc:
                if (!Constants.AMOUNT_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(amountAscMenu, sortMenuItemList);
                    filterOption = Constants.AMOUNT_ASC;
                    isAsc = true;
                    if (!isApiCallRunning) {
                        getList("total");
                    } else {
                        cacheFilterKey.put(KEY_SORT, "total");
                    }
                }
                break;
            case R.id.amount_desc:
                if (!Constants.AMOUNT_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(amountDescMenu, sortMenuItemList);
                    filterOption = Constants.AMOUNT_DESC;
                    isAsc = false;
                    if (!isApiCallRunning) {
                        getList("total");
                    } else {
                        cacheFilterKey.put(KEY_SORT, "total");
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_calendar:
                // The chosen range comes back as an OnTimeFilterSubmit event on the bus, handled
                // by onTimeSetEvent.
                DateFilterView.openDateFilterDialog(key, this, false, true, null);
                break;
            case R.id.menu_setting:
                intentToSettingScreen();
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
        // Apart from the first-sync case, every resume reloads the list from local data.
        if (!isFirstSync) {
            getList(null);
        } else {
            isFirstSync = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Typing is consumed without filtering anything, and a submitted query is left to the default
     * handling.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Non-quotation types open the settings screen on page 1; quotations open its default page.
     */
    public void intentToSettingScreen() {
        Intent intent = new Intent(context, DataEntrySettingActivity.class);
        if (!"Quotation".equalsIgnoreCase(type)) {
            intent.putExtra("defaultPage", 1);
        }
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    /**
     * Quotation path: one list replaces the tabs. The adapter and layout manager are created only
     * once; after that, the presenter's total for the current request and groups decides whether
     * entries are loaded or the empty view is shown.
     */
    private void setAdapterData() {
        totalAmount = 0.0;
        if (orderEntryListAdapter == null) {
            orderEntryListAdapter = new OrderEntryListAdapter(context, filteredOrderList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            ordersLayout.setLayoutManager(linearLayoutManager);
            ordersLayout.setAdapter(orderEntryListAdapter);
        }
        presenter.getQuotationTotal(orderEntrySearchRequest, selectedGroups).observe(this, resource -> {
            boolean areAllEntriesFilteredOut = true;
            switch (resource.getStatus()) {
                case SUCCESS:
                    // A null or zero total counts as no entries, so getOrders is skipped and the
                    // empty view shows.
                    if (resource.getData() != null && resource.getData() > 0) {
                        getOrders();
                        totalAmount = resource.getData().doubleValue();
                        ordersLayout.setVisibility(View.VISIBLE);
                        areAllEntriesFilteredOut = false;
                    }
                    totalAmountView.setVisibility(View.VISIBLE);
                    totalAmountView.setTextAmount(totalAmount);
                    showNoResultView(areAllEntriesFilteredOut);
                    progressBar.hide();
                    add.setVisibility(View.VISIBLE);
                    // Hides the status pager, which the quotation list replaces.
                    viewPager.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                    break;
                case ERROR:
                    progressBar.hide();
                    break;
            }
        });
    }

    /**
     * Central refresh: fills the shared request from the current state and routes to the pager or
     * the quotation list. A null columnName keeps the current sort column, or falls back to "date"
     * if none is set.
     */
    private void getList(String columnName) {
        add.setVisibility(View.GONE);
        progressBar.show();
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        orderEntrySearchRequest.filterAsc = isAsc;
        if (columnName != null) {
            orderEntrySearchRequest.filterBy = columnName;
        } else if (!Utils.isNotEmpty(orderEntrySearchRequest.filterBy)) {
            orderEntrySearchRequest.filterBy = KEY_DATE;
        }
        // Clears any status filter so the totals count every status.
        orderEntrySearchRequest.orderStatus = null;
        if (currCompany != null) {
            // Non-admins and any demo company get restricted results; e.g. an admin in a demo
            // company still gets restrictedAccess true.
            orderEntrySearchRequest.restrictedAccess = !UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currCompany.realmGet$companyId());
            if (currCompany.realmGet$isDemo()) {
                orderEntrySearchRequest.restrictedAccess = true;
            }
        }

        // currentUser was checked for null in onCreate.
        orderEntrySearchRequest.userId = currentUser.id;
        // Normalises letter case, e.g. "sales order" becomes "Sales Order"; any other type leaves
        // the request's type unchanged.
        if ("Sales Order".equalsIgnoreCase(type)) {
            orderEntrySearchRequest.type = "Sales Order";
        } else if ("Quotation".equalsIgnoreCase(type)) {
            orderEntrySearchRequest.type = "Quotation";
        } else if ("Purchase Order".equalsIgnoreCase(type)) {
            orderEntrySearchRequest.type = "Purchase Order";
        }
        if (!"Quotation".equalsIgnoreCase(type)) {
            // Apply the sort, filter and date changes that were queued while the sync call was running
            if (Utils.isNotEmpty(cacheFilterKey)) {
                // A queued sort on its own triggers a pager refresh here. When a group or date
                // change is also queued, the branch below does the single refresh instead. E.g.
                // with a name sort and a new date queued, filterBy becomes "partyId" and
                // setViewPageAdapter runs once, through the date branch.
                if (cacheFilterKey.get(KEY_SORT) != null) {
                    orderEntrySearchRequest.filterBy = cacheFilterKey.get(KEY_SORT);
                    if (cacheFilterKey.get(KEY_FILTER) == null && cacheFilterKey.get(KEY_DATE) == null) {
                        setViewPageAdapter();
                    }
                }
                if (cacheFilterKey.get(KEY_FILTER) != null) {
                    // A queued group change reloads the parties first; their callback refreshes
                    // the pager, which also covers any queued date.
                    getCustomerListForGroup();
                } else if (cacheFilterKey.get(KEY_DATE) != null) {
                    setViewPageAdapter();
                }
                // Cleared so each queued change is applied only once.
                cacheFilterKey.clear();
            } else {
                setViewPageAdapter();
            }
        } else {
            setAdapterData();
        }
    }

    /**
     * Loads the quotation entries for the current request and groups into the list adapter.
     */
    private void getOrders() {
        filteredOrderList = new ArrayList<>();
        if (orderEntrySearchRequest.filterBy == null) {
            orderEntrySearchRequest.filterBy = KEY_DATE;
        }
        presenter.getQuotationEntries(orderEntrySearchRequest, selectedGroups).observe(this, list -> {
            ordersLayout.setAdapter(orderEntryListAdapter);
            // Submitting null first makes the list adapter drop its old list, so the new list is
            // shown in full instead of being diffed against the old one.
            orderEntryListAdapter.submitList(null);
            orderEntryListAdapter.submitList(list);
            orderEntryListAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Switches between the list and the empty view. Only quotations set a custom message; other
     * types keep the view's existing text.
     */
    private void showNoResultView(final boolean areAllEntriesFilteredOut) {
        if (areAllEntriesFilteredOut) {
            ordersLayout.setVisibility(View.GONE);
            noResult.setMessageImage(R.drawable.ic_no_result_found);
            if ("Quotation".equalsIgnoreCase(type)) {
                noResult.setMessageText("No quotations found\n\nCreate a new Quotation now");
            }
            noResult.show();
        } else {
            ordersLayout.setVisibility(View.VISIBLE);
            noResult.hide();
        }
    }

    /**
     * Both the floating button and the empty view open the create screen for the current type and
     * pass on a partyId taken from the intent.
     */
    @OnClick({R.id.no_result, R.id.fab_add_order})
    public void addOrder() {
        if ("Sales Order".equalsIgnoreCase(type)) {
            intentToCreateOrderScreen("Sales Order");
        } else if ("Purchase Order".equalsIgnoreCase(type)) {
            intentToCreateOrderScreen("Purchase Order");
        } else if ("Quotation".equalsIgnoreCase(type)) {
            Intent intent = new Intent(context, CreateQuotationActivity.class);
            // For quotations, "from" is sent only together with a party id, while orders always
            // send "from".
            if (Utils.isNotEmpty(partyId)) {
                intent.putExtra("partyId", partyId);
                intent.putExtra("from", "Report");
            }
            startActivity(intent);
        }
    }

    private void intentToCreateOrderScreen(String intentType) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("type", intentType);
        intent.putExtra("from", "Report");
        if (Utils.isNotEmpty(partyId)) {
            intent.putExtra("partyId", partyId);
        }
        startActivity(intent);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Syncs party names for the chosen groups, then refreshes. On the Realm side, customers are
     * read from the selected group, or from every filter group when none is chosen. Each named
     * customer becomes a Party that holds only its name. The parties are inserted through
     * PartyPresenter and, on success, the pager or the quotation list is refreshed.
     */
    private void getCustomerListForGroup() {
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
            List<String> groups = Group.getGroupListForFilter(context, realm, null, false, false);
            List<Customer> customers;
            if (selectedGroups == null) {
                customers = CustomerDao.getByGroupList(realm, groups);
            } else {
                customers = CustomerDao.getByGroupList(realm, selectedGroups);
            }
            List<Party> parties = new ArrayList<>();
            if (Utils.isNotEmpty(customers)) {
                for (Customer customer : customers) {
                    // Null customers and customers without a name are skipped.
                    if (customer != null && Utils.isNotEmpty(customer.realmGet$name())) {
                        Party party = new Party();
                        party.partyName = customer.realmGet$name();
                        parties.add(party);
                    }
                }
            }
            return parties;
        }, parties -> {
            PartyPresenter partyPresenter = new PartyPresenter(context, companyId);
            partyPresenter.insertEntry(parties).observe(OrderEntryListActivity.this, resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        if (!"Quotation".equalsIgnoreCase(type)) {
                            setViewPageAdapter();
                        } else {
                            setAdapterData();
                        }
                        break;
                    case ERROR:
                        // On failure the views are not refreshed.
                        Toast.makeText(context, "Something went wrong, please try after some time.", Toast.LENGTH_SHORT).show();
                        break;
                }
            });
            return null;
        });
    }

    /**
     * Builds the status dialog. Rejected entries come first. Then, only for dataVersion 3 or
     * higher, a positive tallyUpdatedAt selects success or failure; otherwise serverUpdatedAt
     * separates "not uploaded" from "not entered into tally". E.g. dataVersion 3, tallyUpdatedAt 0
     * and serverUpdatedAt 5 give "Pending" with "Entry is not entered into tally". A non-rejected
     * entry below version 3 gets no title and no dialog.
     */
    public void showStatusDialog(OrderEntry orderEntry) {
        String title = null;
        String message = null;
        if ("Rejected".equalsIgnoreCase(orderEntry.status)) {
            title = "Entry Rejected";
            message = "Entry is rejected from entering into tally";
        } else if (orderEntry.dataVersion >= 3) {
            if (orderEntry.tallyUpdatedAt > 0) {
                if (orderEntry.tallyInsertSuccess) {
                    title = "Successfully Entered";
                    message = "Entry is successfully entered into tally";
                } else {
                    if (Utils.isNotEmpty(orderEntry.tallyErrorMessage)) {
                        // The server's error text takes precedence over the generic message.
                        message = orderEntry.tallyErrorMessage;
                    } else {
                        message = "There was an error updating entry in tally";
                    }
                    title = "Failed to enter in tally";
                }
            } else {
                if (orderEntry.serverUpdatedAt > 0) {
                    message = "Entry is not entered into tally";
                } else {
                    message = "Entry is not uploaded to server";
                }
                title = "Pending";
            }
        }

        if (Utils.isNotEmpty(title) && Utils.isNotEmpty(title)) {
            new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        // Dismiss is skipped once the activity is no longer running.
                        if (Utils.isActivityRunning(OrderEntryListActivity.this)) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }

    }

    /**
     * Position 0 means no group filter; any other position filters by that item's text, e.g. an
     * item "Retail" gives ["Retail"]. While a sync runs, the change is queued under KEY_FILTER.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            selectedGroups = null;
        } else {
            selectedGroups = Collections.singletonList(parent.getItemAtPosition(position).toString());
        }
        if (!isFirstRun) {
            if (!isApiCallRunning) {
                getCustomerListForGroup();
            } else {
                cacheFilterKey.put(KEY_FILTER, KEY_FILTER);
            }
        } else {
            isFirstRun = false;
        }
    }

    /**
     * Applies a date filter result from the bus: updates the range, preset key and label, then
     * refreshes. Order types queue the refresh under KEY_DATE while a sync runs; quotations
     * refresh at once.
     */
    @Subscribe
    public void onTimeSetEvent(DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            orderEntrySearchRequest.startDate = event.startDate;
            orderEntrySearchRequest.endDate = event.endDate;
            key = event.key;
            dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.endDate)));
            if (!"Quotation".equalsIgnoreCase(type)) {
                if (!isApiCallRunning) {
                    setViewPageAdapter();
                } else {
                    cacheFilterKey.put(KEY_DATE, KEY_DATE);
                }
            } else {
                setAdapterData();
            }
        }
    }

    /**
     * Handles one page of the incremental sync. The flag is cleared first so the local refresh in
     * getList can run.
     */
    @Override
    public void onGetOrderEntriesSuccess(GetOrderEntriesResponse orderEntriesResponse) {
        isApiCallRunning = false;
        // A null response, null entries on the small page, or an empty page all end the sync with
        // a local refresh.
        if (orderEntriesResponse == null) {
            getList(null);
            return;
        }
        List<OrderEntry> orderEntries = orderEntriesResponse.entries;
        if (orderEntries == null && shouldShrinkGetLimit) {
            getList(null);
            return;
        }
        if (orderEntries != null && orderEntries.size() == 0) {
            getList(null);
            return;
        }
        // No entries returned: retry the sync with the smaller page size
        if (orderEntries == null && !shouldShrinkGetLimit) {
            shouldShrinkGetLimit = true;
            service.getOrderEntries(companyObject, recentMaxUpdatedAt, shouldShrinkGetLimit, this);
            isApiCallRunning = true;
            return;
        }
        // Stores the entries locally, and if the newest serverUpdatedAt is past the stored mark,
        // advances the mark. A full page (50 on the small limit, 200 otherwise) suggests more
        // data, so the next page is fetched from the new mark and the refresh waits. E.g. with
        // 1000 stored, a 200-entry page whose newest entry is 1500 stores 1500 and requests again
        // from 1500.
        presenter.insertEntries(orderEntries).observe(this, voidResource -> {
            switch (voidResource.getStatus()) {
                case SUCCESS:
                    String key = companyId + "_" + KEY_MAX_AT;
                    long added = LocalConfig.getLongValue(context, key);
                    long updatedAt = presenter.getMaxServerUpdatedAt(orderEntries);
                    if (added < updatedAt) {
                        LocalConfig.putLongValue(context, key, updatedAt);
                        // A full page means more entries may be waiting on the server
                        if (shouldShrinkGetLimit) {
                            if (50 <= orderEntries.size()) {
                                isApiCallRunning = true;
                                recentMaxUpdatedAt = updatedAt;
                                service.getOrderEntries(companyObject, updatedAt, shouldShrinkGetLimit, OrderEntryListActivity.this);
                                return;
                            }
                        } else {
                            if (200 <= orderEntries.size()) {
                                isApiCallRunning = true;
                                recentMaxUpdatedAt = updatedAt;
                                service.getOrderEntries(companyObject, updatedAt, shouldShrinkGetLimit, OrderEntryListActivity.this);
                                return;
                            }
                        }
                    }
                // SUCCESS has no break, so when it fetches no further page it falls through here,
                // and both outcomes end with a local refresh.
                case ERROR:
                    getList(null);
                    break;
            }
        });
    }

    /**
     * The first failure retries from recentMaxUpdatedAt with the small page; a failure on the
     * small page ends the sync. In both cases the local data is shown right away.
     */
    @Override
    public void onGetOrderEntriesFailure(String errorMessage) {
        if (!shouldShrinkGetLimit) {
            shouldShrinkGetLimit = true;
            service.getOrderEntries(companyObject, recentMaxUpdatedAt, shouldShrinkGetLimit, this);
            isApiCallRunning = true;
        } else {
            isApiCallRunning = false;
        }
        getList(null);
    }

    @Override
    public void onStatusClickListener(OrderEntry orderEntry) {
        showStatusDialog(orderEntry);
    }

    /**
     * Only quotations open an editor on a card tap, with request code 121; for orders a tap does
     * nothing.
     */
    @Override
    public void onOrderClickListener(OrderEntry orderEntry) {
        if ("Quotation".equalsIgnoreCase(type)) {
            Intent intent = new Intent(this, CreateQuotationActivity.class);
            intent.putExtra("operation", "quotation_update");
            intent.putExtra("quotationId", orderEntry._id);
            startActivityForResult(intent, 121);
        }
    }

    /**
     * Logs which status tab was opened; positions past 2 are not logged.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == 0) {
            logEvent("Pending");
        } else if (position == 1) {
            logEvent("Success");
        } else if (position == 2) {
            logEvent("Failed");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
