/*
 * The activity lists stock item entries in three tabs (pending, success and failed) for a chosen
 * date range, and adds each tab's count to its title. On create it turns the user's permitted
 * stock groups into Party rows and inserts them through PartyPresenter. It then starts a server
 * fetch from the last stored max server-updated timestamp for the company. Each success callback
 * inserts the entries and fetches again while a page holds 200 or more and the timestamp moves
 * forward. One mutable orderEntrySearchRequest carries the date range, sort and access flags to
 * the pager adapter. isApiCallRunning holds back sort and date reloads until the fetch ends.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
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
import in.elveza.adapter.StockItemEntryPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.Constants;
import in.elveza.dao.StockGroupDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.EntryTotalAndCount;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.StockGroup;
import in.elveza.pojo.room.Party;
import in.elveza.presenters.PartyPresenter;
import in.elveza.presenters.StockItemEntryPresenter;
import in.elveza.request.OrderEntrySearchRequest;
import in.elveza.response.GetStockItemEntriesResponse;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTabLayout;
import in.elveza.view.DateFilterView;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class StockItemEntryListActivity extends ActivityBase implements MenuItem.OnMenuItemClickListener, ElveZaServicev2.GetStockItemEntriesCallback, TabLayout.OnTabSelectedListener {
    /**
     * Keys into cacheMap for a sort or date change made while a fetch is running; KEY_SORT is read
     * back and removed in createRequestObjectAndSetAdapter.
     */
    private static final String KEY_DATE = "date";
    private static final String KEY_SORT = "sort";

    /**
     * Filled by the Injector component in onCreate; the bus is registered only from onResume to
     * onPause.
     */
    @Inject
    public Bus bus;
    @Inject
    public ElveZaServicev2 service;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.date)
    public TextView dateView;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.items_layout)
    public RecyclerView stockItemsLayout;

    @BindView(R.id.fab_add_item)
    public FloatingActionButton add;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.tab_layout)
    public CustomTabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Filled in onCreateOptionsMenu so checkMenuItem can uncheck both sort items before checking
     * the chosen one.
     */
    private final List<MenuItem> sortMenuItemList = new ArrayList<>();
    /**
     * A single request object, changed in place by every refresh and handed to the pager adapter
     * both at construction and in setViewPageAdapter.
     */
    private final OrderEntrySearchRequest orderEntrySearchRequest = new OrderEntrySearchRequest();

    /**
     * Used once in onCreate: one block reads stock groups from Realm, and its result is passed to
     * a second block that inserts the parties.
     */
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this);

    private CompanyObject companyObject;
    private StockItemEntryPresenter presenter;
    private String companyId;
    private String userType;
    private String referralScreen;
    private User currentUser;
    private String key;
    private MenuItem dateAscMenu;
    private MenuItem dateDescMenu;
    /**
     * filterOption and isAsc always change together; the default is descending by date, matching
     * the desc item checked when the menu is built.
     */
    private String filterOption = Constants.DATE_DESC;
    private boolean isAsc = false;
    /**
     * Set only when no positive max timestamp is stored; onResume reads it to skip one refresh
     * while that first fetch runs.
     */
    private boolean isFirstSync = false;
    /**
     * True from each getAllStockItemEntries call until the success or failure callback, both of
     * which clear it first.
     */
    private boolean isApiCallRunning = false;
    private StockItemEntryPagerAdapter stockItemEntryPagerAdapter;

    /**
     * Stored per company as companyId + "_" + this key, so for company "c1" the preference is
     * "c1_key_stock_item_max_at".
     */
    public static final String KEY_MAX_AT = "key_stock_item_max_at";

    /**
     * True only until the first logEvent call, so only the first analytics event reports
     * FirstEvent as "Yes".
     */
    private boolean firstEvent = true;
    /**
     * Holds sort or date changes made during a fetch until the next request rebuild.
     */
    private final Map<String, String> cacheMap = new HashMap<>();
    public static final String KEY_REFERRAL_SCREEN = "key_referral_screen";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_item_entry_list);
        // Injection and binding must finish before any bound view or the bus is touched below or
        // in onResume.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle("");
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeButtonEnabled(true);
        }

        // The wizard opens whenever the flag is false or not yet stored, since false is the
        // default.
        if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
            Intent intent = WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY);
            startActivity(intent);
        }

        title.setText("Stock Items");

        // The default range is today: startDate is local midnight and endDate is one millisecond
        // before the next midnight, so 00:00:00.000 to 23:59:59.999.
        orderEntrySearchRequest.startDate = new DateTime().withTimeAtStartOfDay().getMillis();
        orderEntrySearchRequest.endDate = new DateTime().withTimeAtStartOfDay().plusDays(1).minusMillis(1).getMillis();

        key = Utils.getDateFilterKey(context);
        String date = String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.endDate));
        dateView.setText(date);

        companyObject = CompanyObject.getCurrCompany(context);
        currentUser = User.getCurrentUser(context);

        // Without a company or user no request can be built, and the return stops the presenter,
        // sync and pager setup.
        if (companyObject == null || currentUser == null) {
            Toast.makeText(context, "There is some error", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        companyId = companyObject.realmGet$companyId();

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(KEY_REFERRAL_SCREEN)) {
            referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN);
        }

        userType = Utils.getUserType(context, companyObject);
        logScreenViewEvent();

        presenter = new StockItemEntryPresenter(context, companyId);

        // An empty, non-null permitted list means no restriction. All non-empty stock group names
        // from Realm, plus "Primary", are used instead. A null list gives no parties, and each
        // non-empty name becomes a Party with only partyName set.
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
            List<String> permittedStockGroups = UserRole.getStockGroupListPermitted(context);
            List<Party> parties = new ArrayList<>();

            if (permittedStockGroups != null && permittedStockGroups.size() == 0) {
                List<StockGroup> stockGroups = StockGroupDao.getAll(realm);
                if (Utils.isNotEmpty(stockGroups)) {
                    for (StockGroup stockGroup : stockGroups) {
                        if (Utils.isNotEmpty(stockGroup)) {
                            String stockGroupName = stockGroup.realmGet$name();
                            if (Utils.isNotEmpty(stockGroupName)) {
                                permittedStockGroups.add(stockGroupName);
                            }
                        }
                    }
                }
                permittedStockGroups.add("Primary");
            }

            if (Utils.isNotEmpty(permittedStockGroups)) {
                for (String stockGroup : permittedStockGroups) {
                    if (Utils.isNotEmpty(stockGroup)) {
                        Party party = new Party();
                        party.partyName = stockGroup;
                        parties.add(party);
                    }
                }
            }
            return parties;
        }, parties -> {
            PartyPresenter partyPresenter = new PartyPresenter(context, companyId);
            partyPresenter.insertEntry(parties).observe(this, resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        long maxSyncAt = LocalConfig.getLongValue(context, companyId + "_" + KEY_MAX_AT);
                        // No stored timestamp (zero or negative) means a first full sync from 0.
                        // The add button stays hidden and the progress bar shows until a later
                        // refresh finishes.
                        if (maxSyncAt <= 0) {
                            maxSyncAt = 0;
                            isFirstSync = true;
                            add.setVisibility(View.GONE);
                            progressBar.show();
                        }
                        // Set before the call, so sort and date changes made during the fetch are
                        // cached instead of reloading at once.
                        isApiCallRunning = true;
                        service.getAllStockItemEntries(companyObject, maxSyncAt, this);
                        break;
                    case ERROR:
                        Toast.makeText(context, "Something went wrong, please try after some time.", Toast.LENGTH_SHORT).show();
                        break;
                }
            });
            return null;
        });

        List<String> titleList = Utils.getDataEntryScreenTitleList();
        // The adapter starts with plain tab titles; setViewPageAdapter later adds counts and
        // passes the request again.
        stockItemEntryPagerAdapter = new StockItemEntryPagerAdapter(getSupportFragmentManager(), orderEntrySearchRequest, titleList);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager.setAdapter(stockItemEntryPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps the tabs and pages in step in both directions, and an offscreen limit of 2 keeps
        // all three pages alive.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setOffscreenPageLimit(2);
        tabLayout.addOnTabSelectedListener(this);

        // The listener was added after the tabs were set up, so the first tab's view is logged
        // here directly.
        logEvent("Pending");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_stock_item_entry_sort, menu);
        dateAscMenu = menu.findItem(R.id.date_asc);
        dateAscMenu.setOnMenuItemClickListener(this);
        sortMenuItemList.add(dateAscMenu);

        dateDescMenu = menu.findItem(R.id.date_desc);
        dateDescMenu.setOnMenuItemClickListener(this);
        sortMenuItemList.add(dateDescMenu);
        // checkMenuItem makes both items checkable and marks the descending item as checked.
        checkMenuItem(dateDescMenu, sortMenuItemList);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Loads entry counts for the current request and adds the non-zero ones to the tab titles, so
     * 3 pending entries turn "Pending" into "Pending(3)". Indexes 0, 1 and 2 are the pending,
     * success and failed tabs, so the title list needs at least three entries.
     */
    private void setViewPageAdapter() {

        List<String> titleList = Utils.getDataEntryScreenTitleList();

        presenter.getCountBySearchRequest(orderEntrySearchRequest).observe(this, entryCountResource -> {
            switch (entryCountResource.getStatus()) {
                case SUCCESS:
                    EntryTotalAndCount entryTotalAndCount = entryCountResource.getData();

                    if (entryTotalAndCount != null) {
                        long pendingCount = entryTotalAndCount.getPendingCount();
                        long successCount = entryTotalAndCount.getSuccessCount();
                        long failedCount = entryTotalAndCount.getFailedCount();

                        if (pendingCount > 0) {
                            titleList.set(0, titleList.get(0) + "(" + pendingCount + ")");
                        }

                        if (successCount > 0) {
                            titleList.set(1, titleList.get(1) + "(" + successCount + ")");
                        }

                        if (failedCount > 0) {
                            titleList.set(2, titleList.get(2) + "(" + failedCount + ")");
                        }

                        // With the listener detached, tab changes caused by notifyDataSetChanged
                        // log no analytics event; it is re-attached afterwards.
                        tabLayout.removeOnTabSelectedListener(this);
                        stockItemEntryPagerAdapter.setTitle(titleList);
                        stockItemEntryPagerAdapter.setOrderEntrySearchRequest(orderEntrySearchRequest);
                        stockItemEntryPagerAdapter.notifyDataSetChanged();
                        tabLayout.addOnTabSelectedListener(this);
                    }
                    // Runs on success even when the data is null: the add button returns and the
                    // progress bar hides. On error only the progress bar hides.
                    add.setVisibility(View.VISIBLE);
                    stockItemsLayout.setVisibility(View.GONE);
                    progressBar.hide();
                    break;
                case ERROR:
                    progressBar.hide();
                    break;
            }
        });
    }

    /**
     * Sends a data_entry event naming the tab view; FirstEvent is "Yes" only on the first call for
     * this activity instance.
     */
    private void logEvent(String viewType) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("Type", "stock_item_entry_list");
        attrs.put("View", viewType);
        attrs.put("FirstEvent", firstEvent ? "Yes" : "No");
        Analytics.logEvent("data_entry", attrs);
        if (firstEvent) {
            firstEvent = false;
        }
    }

    /**
     * Referral screen and user type are sent only when non-empty; the current screen name is
     * always included.
     */
    private void logScreenViewEvent() {
        HashMap<String, Object> attrs = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            attrs.put("ReferralScreen", referralScreen);
        }
        attrs.put("CurrentScreen", getCurrentScreen());
        if (Utils.isNotEmpty(userType)) {
            attrs.put("UserType", userType);
        }
        Analytics.logEvent("Screenview", attrs);
    }

    /**
     * Unchecks every item in the list, the chosen one included, then checks the chosen one, so
     * exactly one is checked when it is in the list.
     */
    private void checkMenuItem(MenuItem selectedMenuItem, List<MenuItem> unselectedMenuItem) {
        for (MenuItem item : unselectedMenuItem) {
            item.setCheckable(true);
            item.setChecked(false);
        }
        selectedMenuItem.setChecked(true);
    }

    /**
     * Choosing the sort already in effect does nothing. Otherwise the check mark, filterOption and
     * isAsc change at once. While a fetch runs only the sort field is cached, and the new isAsc is
     * picked up on the next rebuild. Both options sort by "createdAt" and differ only in isAsc.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.date_asc:
                if (!Constants.DATE_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateAscMenu, sortMenuItemList);
                    filterOption = Constants.DATE_ASC;
                    isAsc = true;
                    if (!isApiCallRunning) {
                        createRequestObjectAndSetAdapter("createdAt");
                    } else {
                        cacheMap.put(KEY_SORT, "createdAt");
                    }
                }
                return true;
            case R.id.date_desc:
                if (!Constants.DATE_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateDescMenu, sortMenuItemList);
                    filterOption = Constants.DATE_DESC;
                    isAsc = false;
                    if (!isApiCallRunning) {
                        createRequestObjectAndSetAdapter("createdAt");
                    } else {
                        cacheMap.put(KEY_SORT, "createdAt");
                    }
                }
                return true;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_calendar:
                // The chosen range is handled in onTimeSetEvent, which subscribes to
                // OnTimeFilterSubmit events on the bus.
                DateFilterView.openDateFilterDialog(key, this, false, true,
                    "voucher_type_stock_item_entry");
                return true;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each registration here is paired with the unregister in onPause, so bus events arrive
        // only while the screen is in the foreground.
        bus.register(this);
        // When the first-sync flag is set and that fetch is still running, one resume skips the
        // refresh and clears the flag. Later resumes refresh as usual.
        if (!isFirstSync || !isApiCallRunning) {
            createRequestObjectAndSetAdapter(null);
        } else {
            isFirstSync = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @OnClick(R.id.fab_add_item)
    public void addOrder() {
        startActivity(new Intent(context, CreateStockItemActivity.class));
    }

    /**
     * Rebuilds the shared request and reloads counts, showing the progress bar and hiding the add
     * button until setViewPageAdapter finishes. A null argument keeps the current filterBy, or
     * sets "createdAt" when it is empty. orderStatus is cleared every time.
     */
    private void createRequestObjectAndSetAdapter(String orderEntryFilterEnum) {
        add.setVisibility(View.GONE);
        progressBar.show();
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);

        orderEntrySearchRequest.filterAsc = isAsc;

        if (orderEntryFilterEnum != null) {
            orderEntrySearchRequest.filterBy = orderEntryFilterEnum;
        } else if (!Utils.isNotEmpty(orderEntrySearchRequest.filterBy)) {
            orderEntrySearchRequest.filterBy = "createdAt";
        }

        orderEntrySearchRequest.orderStatus = null;

        if (companyObject != null) {
            // Non-admins and demo companies get restricted access; if no current company is found,
            // the previous value stays.
            orderEntrySearchRequest.restrictedAccess = !UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyId);
            if (companyObject.realmGet$isDemo()) {
                orderEntrySearchRequest.restrictedAccess = true;
            }
        }
        // currentUser is non-null here, because onCreate finishes early otherwise.
        orderEntrySearchRequest.userId = currentUser.id;

        // A sort cached during a fetch is applied last, overriding the argument, and then removed
        // so it applies only once.
        if (Utils.isNotEmpty(cacheMap)) {
            String sort = cacheMap.get(KEY_SORT);
            if (sort != null) {
                orderEntrySearchRequest.filterBy = sort;
                cacheMap.remove(KEY_SORT);
            }
        }

        setViewPageAdapter();
    }

    /**
     * The range and its label update at once. The count reload waits while a fetch runs, and the
     * next rebuild after the fetch uses the request that already holds the new dates.
     */
    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            orderEntrySearchRequest.startDate = event.startDate;
            orderEntrySearchRequest.endDate = event.endDate;
            key = event.key;

            String date = String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.endDate));
            dateView.setText(date);
            if (!isApiCallRunning) {
                setViewPageAdapter();
            } else {
                cacheMap.put(KEY_DATE, KEY_DATE);
            }
        }
    }

    @Override
    public void onGetStockItemEntriesSuccess(GetStockItemEntriesResponse response) {
        isApiCallRunning = false;
        // A null response or an empty page ends the sync and shows the stored data.
        if (response == null) {
            createRequestObjectAndSetAdapter(null);
            return;
        }
        List<in.elveza.pojo.room.StockItemEntry> listOfEntry = response.entries;

        if (!Utils.isNotEmpty(listOfEntry)) {
            createRequestObjectAndSetAdapter(null);
            return;
        }

        // The entries are inserted locally before the stored max timestamp moves forward.
        presenter.insertEntries(listOfEntry).observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    long prevMaxAt = LocalConfig.getLongValue(context, companyId + "_" + KEY_MAX_AT);
                    long maxAt = presenter.getMaxServerUpdatedAt(listOfEntry);
                    // Paging continues only when the timestamp moved forward and the page held at
                    // least 200 entries. For example, 200 entries with max 1700 over a stored 1500
                    // store 1700 and fetch again from 1700, keeping the spinner. With 150 entries,
                    // 1700 is stored and the list refreshes. A full page that does not move the
                    // timestamp stops paging instead of fetching the same page again.
                    if (prevMaxAt < maxAt) {
                        LocalConfig.putLongValue(context, companyId + "_" + KEY_MAX_AT, maxAt);
                        // A full page means more entries may be pending on the server
                        if (200 <= response.entries.size()) {
                            isApiCallRunning = true;
                            service.getAllStockItemEntries(companyObject, maxAt, this);
                            return;
                        }
                    }
                    // falls through to refresh the list
                case ERROR:
                    // A failed insert still refreshes, showing whatever is already stored.
                    createRequestObjectAndSetAdapter(null);
                    break;
            }
        });
    }

    /**
     * A failed fetch ends the sync and shows the stored entries; the stored timestamp is left
     * unchanged.
     */
    @Override
    public void onGetStockItemEntriesFailure(String err) {
        isApiCallRunning = false;
        createRequestObjectAndSetAdapter(null);
    }

    /**
     * Maps tab positions 0 to 2 to analytics view names; any other position logs nothing.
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

    /**
     * Sent as CurrentScreen in the screen view analytics event.
     */
    @Override
    public String getCurrentScreen() {
        return "StockItem";
    }
}
