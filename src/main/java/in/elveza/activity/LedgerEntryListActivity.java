/*
 * Shows ledger entries for the current company in status tabs, filtered by a date range and sorted
 * by creation time. On create it checks permission, company and user, then turns group names into
 * parties. After that it pages ledger entries from the service, starting at the last stored server
 * timestamp, saving each page and moving the timestamp forward. Refreshes go through
 * createRequestObjectAndSetAdapter, or straight to setViewPageAdapter for date changes. Both paths
 * read per-status counts for the shared orderEntrySearchRequest and retitle the tabs. While a
 * fetch is running, sort changes are held in cacheMap and applied on the next refresh.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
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
import in.elveza.adapter.LedgerEntryPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.Constants;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.EntryTotalAndCount;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.room.Party;
import in.elveza.presenters.LedgerEntryPresenter;
import in.elveza.presenters.PartyPresenter;
import in.elveza.request.OrderEntrySearchRequest;
import in.elveza.response.GetLedgerEntriesResponse;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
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

import org.joda.time.DateTime;

public class LedgerEntryListActivity extends ActivityBase implements MenuItem.OnMenuItemClickListener, ElveZaServicev2.GetLedgerEntriesCallback, TabLayout.OnTabSelectedListener {
    /**
     * Preference key suffix. The full key is companyId + "_" + this value, and it stores the
     * newest server update time seen, so each company syncs from its own point.
     */
    public static final String KEY_MAX_AT = "key_ledger_max_at";
    /**
     * Intent extra naming the screen that opened this one; it is sent with the screen-view
     * analytics event.
     */
    public static final String KEY_REFERRAL_SCREEN = "key_referral_screen";
    private static final String KEY_DATE = "date";
    /**
     * Key in cacheMap for a sort field chosen while a fetch was running.
     * createRequestObjectAndSetAdapter applies it and then removes it.
     */
    private static final String KEY_SORT = "sort";

    public Bus bus;
    public ElveZaServicev2 service;

    @BindView(R.id.fab_add_ledger)
    public FloatingActionButton add;
    @BindView(R.id.tab_layout)
    public CustomTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.date)
    public TextView dateView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.ledgers_layout)
    public RecyclerView ledgersLayout;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    /**
     * Date filter key handed to the date filter dialog; it is replaced by the key of each
     * submitted filter.
     */
    private String key;
    private String referralScreen;
    private String userType;
    private LedgerEntryPresenter presenter;
    private LedgerEntryPagerAdapter ledgerEntryPagerAdapter;
    private final List<MenuItem> sortMenuItemList = new ArrayList<>();

    private MenuItem dateDescMenu, dateAscMenu;

    private String companyId;
    /**
     * One request object, passed to the pager adapter and to the count query. Filter, sort and
     * access changes all mutate it in place.
     */
    private final OrderEntrySearchRequest orderEntrySearchRequest = new OrderEntrySearchRequest();
    private User currentUser;
    private CompanyObject companyObject;
    /**
     * Holds changes made while a fetch is running, keyed by KEY_SORT or KEY_DATE.
     */
    private final Map<String, String> cacheMap = new HashMap<>();
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper =
            RealmExtensionsKt.realmAsyncExecutionHelper(this);
    /**
     * Current sort. It starts as date descending, matching the menu item checked in
     * onCreateOptionsMenu.
     */
    private String filterOption = Constants.DATE_DESC;
    private boolean isAsc = false;
    /**
     * True when no sync timestamp is stored for the company. It makes the first onResume skip its
     * refresh, because the fetch callbacks refresh when the fetch ends.
     */
    private boolean isFirstSync = false;
    /**
     * isApiCallRunning is true from the start of each ledger fetch until its success or failure
     * callback. firstEvent marks the next tab analytics event as the first.
     */
    private boolean isApiCallRunning = false, firstEvent = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_entry_list);
        // Injection must come before any use of bus or service, and the view binding needs the
        // layout set just above.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // The permission check runs before any loading. finish() plus return keeps the rest of
        // onCreate from running for a user who cannot see ledgers.
        if (!UserRole.isLedgerEntryPermitted(context)) {
            Toast.makeText(context, "No permission to view or create ledger", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Opens the data entry welcome wizard on top while the stored flag reads false.
        if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
        }

        title.setText("Ledgers");
        // The default range is today, from the start of the day to one millisecond before the next
        // day starts: 00:00:00.000 to 23:59:59.999 local time.
        orderEntrySearchRequest.startDate = new DateTime().withTimeAtStartOfDay().getMillis();
        orderEntrySearchRequest.endDate = new DateTime().withTimeAtStartOfDay().plusDays(1).minusMillis(1).getMillis();
        dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.endDate)));

        companyObject = CompanyObject.getCurrCompany(context);
        currentUser = User.getCurrentUser(context);

        // Both values are needed later: companyId keys the sync timestamp and currentUser.id goes
        // into each search request. So the screen closes instead of continuing without them.
        if (companyObject == null || currentUser == null) {
            Toast.makeText(context, "There is some error", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        companyId = companyObject.realmGet$companyId();
        // A stored value of zero or less counts as a first sync.
        isFirstSync = LocalConfig.getLongValue(context, companyId + "_" + KEY_MAX_AT) <= 0;
        key = Utils.getDateFilterKey(context);
        Intent intent  = getIntent();
        if (intent != null && intent.hasExtra(KEY_REFERRAL_SCREEN)) {
            referralScreen = intent.getStringExtra(KEY_REFERRAL_SCREEN);
        }
        userType = Utils.getUserType(context, companyObject);
        logScreenViewEvent();
        presenter = new LedgerEntryPresenter(context, companyId);
        // The first block reads group names from Realm and turns each non-empty name into a Party.
        // The second block receives that list and inserts it. Only after a successful insert does
        // it start the ledger fetch.
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
            final List<String> groupNameList = Group.getGroupListForFilter(context, realm, null, false, false);
            final List<Party> partyList = new ArrayList<>();
            if (Utils.isNotEmpty(groupNameList)) {
                for (String groupName : groupNameList) {
                    if (Utils.isNotEmpty(groupName)) {
                        final Party party = new Party();
                        party.partyName = groupName;
                        partyList.add(party);
                    }
                }
            }
            return partyList;
        }, list -> {
            PartyPresenter partyPresenter = new PartyPresenter(context, companyId);
            partyPresenter.insertEntry(list).observe(LedgerEntryListActivity.this, listResource -> {
                switch (listResource.getStatus()) {
                    case SUCCESS:
                        String key = companyId + "_" + KEY_MAX_AT;
                        long maxAt = LocalConfig.getLongValue(context, key);
                        // With no stored timestamp the fetch starts from 0. The add button is
                        // hidden and the progress bar shown until a later refresh succeeds.
                        if (maxAt <= 0) {
                            add.setVisibility(View.GONE);
                            progressBar.show();
                            maxAt = 0;
                        }
                        // Set before the call so that sort and date changes made during the fetch
                        // are deferred.
                        isApiCallRunning = true;
                        service.getAllLedgerEntries(companyObject, maxAt, LedgerEntryListActivity.this);
                        break;
                    // On insert failure no ledger fetch is started.
                    case ERROR:
                        Toast.makeText(context, "Something went wrong, please try after some time.", Toast.LENGTH_SHORT).show();
                        break;
                }
            });
            return null;
        });
        List<String> titleList = Utils.getDataEntryScreenTitleList();

        ledgerEntryPagerAdapter = new LedgerEntryPagerAdapter(getSupportFragmentManager(), titleList, orderEntrySearchRequest);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(ledgerEntryPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setOffscreenPageLimit(2);
        tabLayout.addOnTabSelectedListener(this);
        logEvent("Pending");
    }

    /**
     * FirstEvent is Yes only for the first call in this activity instance; later calls send No.
     */
    private void logEvent(final String viewType) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Type", "ledger_entry_list");
        properties.put("View", viewType);
        properties.put("FirstEvent", firstEvent ? "Yes" : "No");
        Analytics.logEvent("data_entry", properties);
        if (firstEvent) {
            firstEvent = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_ledger_entry_sort, menu);
        menuInflater.inflate(R.menu.menu_settings, menu);

        // Both sort items go into sortMenuItemList so checkMenuItem can clear them together. Date
        // descending is checked to match the initial filterOption.
        dateAscMenu = menu.findItem(R.id.date_asc);
        dateAscMenu.setOnMenuItemClickListener(this);
        sortMenuItemList.add(dateAscMenu);
        dateDescMenu = menu.findItem(R.id.date_desc);
        dateDescMenu.setOnMenuItemClickListener(this);
        sortMenuItemList.add(dateDescMenu);
        checkMenuItem(dateDescMenu, sortMenuItemList);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Queries per-status counts for the current request and appends each non-zero count to its tab
     * title. For example, a first title T with 4 pending entries becomes T(4).
     */
    private void setViewPageAdapter() {
        List<String> titleList = Utils.getDataEntryScreenTitleList();
        presenter.getCountBySearchRequest(this.orderEntrySearchRequest).observe(this, listResource -> {
            switch (listResource.getStatus()) {
                case SUCCESS:
                    EntryTotalAndCount entryTotalAndCount = listResource.getData();
                    if (entryTotalAndCount != null) {
                        long pendingCount = entryTotalAndCount.getPendingCount();
                        long successCount = entryTotalAndCount.getSuccessCount();
                        long failCount = entryTotalAndCount.getFailedCount();
                        if (pendingCount > 0)
                            titleList.set(0, titleList.get(0) + "(" + pendingCount + ")");
                        if (successCount > 0)
                            titleList.set(1, titleList.get(1) + "(" + successCount + ")");
                        if (failCount > 0)
                            titleList.set(2, titleList.get(2) + "(" + failCount + ")");
                        // The tab listener is detached while the adapter refreshes. This keeps
                        // rebuilding the tabs from reaching onTabSelected and logging an analytics
                        // event.
                        tabLayout.removeOnTabSelectedListener(LedgerEntryListActivity.this);
                        ledgerEntryPagerAdapter.setOrderEntrySearchRequest(this.orderEntrySearchRequest);
                        ledgerEntryPagerAdapter.setTitle(titleList);
                        ledgerEntryPagerAdapter.notifyDataSetChanged();
                        tabLayout.addOnTabSelectedListener(LedgerEntryListActivity.this);
                    }
                    // Runs on success even when no counts came back. It hides the progress bar and
                    // restores the add button hidden by createRequestObjectAndSetAdapter.
                    ledgersLayout.setVisibility(View.GONE);
                    add.setVisibility(View.VISIBLE);
                    progressBar.hide();
                    break;
                case ERROR:
                    progressBar.hide();
                    break;
            }
        });
    }

    /**
     * Makes every listed item checkable and unchecked, then checks the chosen one. If the chosen
     * item is in the list, one sort shows as selected.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem, final List<MenuItem> unselectedMenuItem) {
        for (final MenuItem menuItem : unselectedMenuItem) {
            menuItem.setCheckable(true);
            menuItem.setChecked(false);
        }
        selectedMenuItem.setChecked(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.date_desc:
                if (!Constants.DATE_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateDescMenu, sortMenuItemList);
                    filterOption = Constants.DATE_DESC;
                    isAsc = false;
                    if (!isApiCallRunning) {
                        createRequestObjectAndSetAdapter("createdAt");
                        return true;
                    }
                    cacheMap.put(KEY_SORT, "createdAt");
                }
                return true;
            case R.id.date_asc:
                if (!Constants.DATE_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateAscMenu, sortMenuItemList);
                    filterOption = Constants.DATE_ASC;
                    isAsc = true;
                    if (!isApiCallRunning) {
                        createRequestObjectAndSetAdapter("createdAt");
                        return true;
                    }
                    cacheMap.put(KEY_SORT, "createdAt");
                }
                return true;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_calendar:
                DateFilterView.openDateFilterDialog(key, this, false, true, "voucher_type_ledger_entry");
                return true;
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_setting:
                intentToSettingScreen();
                return true;
        }
        return true;
    }

    public void intentToSettingScreen() {
        final Intent intent = new Intent(context, LedgerSettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    /**
     * Registering here and unregistering in onPause limits date filter events to while the screen
     * is in front. The first resume after a first sync skips the refresh, because that sync's
     * callbacks refresh when it ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
        if (!isFirstSync)
            createRequestObjectAndSetAdapter(null);
        else
            isFirstSync = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @OnClick(R.id.fab_add_ledger)
    public void addOrder() {
        startActivity(new Intent(context, CreateLedgerActivity.class));
    }

    /**
     * Rebuilds the shared request and reloads the counts. filterBy resolves in this order: a sort
     * cached in cacheMap, then a non-null argument, then the existing value, then createdAt. For
     * example, a null argument with an empty field and no cached sort gives createdAt. The order
     * status is cleared each time.
     */
    private void createRequestObjectAndSetAdapter(final String filteredBy) {
        add.setVisibility(View.GONE);
        progressBar.show();
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        this.orderEntrySearchRequest.filterAsc = isAsc;
        if (filteredBy != null) {
            this.orderEntrySearchRequest.filterBy = filteredBy;
        } else if (!Utils.isNotEmpty(this.orderEntrySearchRequest.filterBy)) {
            this.orderEntrySearchRequest.filterBy = "createdAt";
        }
        this.orderEntrySearchRequest.orderStatus = null;
        // Non-admins get restricted access, and demo companies always do. If the company cannot be
        // read, the previous value stays.
        if (currCompany != null) {
            this.orderEntrySearchRequest.restrictedAccess = !UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currCompany.realmGet$companyId());
            if (currCompany.realmGet$isDemo()) {
                this.orderEntrySearchRequest.restrictedAccess = true;
            }
        }
        this.orderEntrySearchRequest.userId = currentUser.id;
        if (Utils.isNotEmpty(cacheMap)) {
            if (cacheMap.get(KEY_SORT) != null) {
                this.orderEntrySearchRequest.filterBy = cacheMap.get(KEY_SORT);
                cacheMap.remove(KEY_SORT);
            }
        }
        setViewPageAdapter();
    }

    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit onTimeFilterSubmit) {
        if (onTimeFilterSubmit != null) {
            this.orderEntrySearchRequest.startDate = onTimeFilterSubmit.startDate;
            this.orderEntrySearchRequest.endDate = onTimeFilterSubmit.endDate;
            key = onTimeFilterSubmit.key;
            dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.endDate)));
        if (!isApiCallRunning) {
            setViewPageAdapter();
            } else {
                cacheMap.put(KEY_DATE, KEY_DATE);
            }
        }
    }

    @Override
    public void onGetLedgerEntriesSuccess(GetLedgerEntriesResponse getLedgerEntriesResponse) {
        isApiCallRunning = false;
        if (getLedgerEntriesResponse == null) {
            createRequestObjectAndSetAdapter(null);
            return;
        }
        List<in.elveza.pojo.room.LedgerEntry> ledgerEntriesList = getLedgerEntriesResponse.entries;
        if (!Utils.isNotEmpty(ledgerEntriesList)) {
            createRequestObjectAndSetAdapter(null);
            return;
        }
        presenter.insertEntries(ledgerEntriesList).observe(LedgerEntryListActivity.this, listResource -> {
            switch (listResource.getStatus()) {
                case SUCCESS:
                    String key = companyId + "_" + KEY_MAX_AT;
                    long maxAt = LocalConfig.getLongValue(context, key);
                    long _maxAt = presenter.getMaxServerUpdatedAt(ledgerEntriesList);
                    if (maxAt < _maxAt) {
                        LocalConfig.putLongValue(context, key, _maxAt);
                        // A full page means more entries may be waiting on the server
                        if (200 <= ledgerEntriesList.size()) {
                            isApiCallRunning = true;
                            service.getAllLedgerEntries(companyObject, _maxAt, LedgerEntryListActivity.this);
                            return;
                        }
                    }
                    // fall through to refresh the list
                case ERROR:
                    createRequestObjectAndSetAdapter(null);
                    break;
            }
        });
    }

    @Override
    public void onGetLedgerEntriesFailure(final String err) {
        isApiCallRunning = false;
        createRequestObjectAndSetAdapter(null);
    }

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
     * Referral screen and user type are added only when non-empty.
     */
    private void logScreenViewEvent() {
        final Map<String, Object> properties = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            properties.put("ReferralScreen", referralScreen);
        }
        properties.put("CurrentScreen", getCurrentScreen());
        if (Utils.isNotEmpty(userType)) {
            properties.put("UserType", userType);
        }
        Analytics.logEvent("Screenview", properties);
    }

    @Override
    public String getCurrentScreen() {
        return "Ledger";
    }
}
