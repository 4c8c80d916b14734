/*
 * Shows stored inventory voucher entries of one type, receipt notes or delivery notes, for the
 * current company, split into three status tabs with counts and a total amount. onCreate checks
 * the type, user, company and permission. It then copies customer names from Realm into Party rows
 * and, once that insert succeeds, starts a server sync from a stored per-company timestamp. The
 * sync callbacks store each batch through the presenter and request further pages. When the sync
 * ends they call getList, which fills the shared OrderEntrySearchRequest, and setViewPageAdapter,
 * which reads totals and counts. Sort and date changes made while isApiCallRunning is true are
 * held in cacheFilterMap and applied on the next getList.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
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
import in.elveza.adapter.InventoryVoucherEntryPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.EntryTotalAndCount;
import in.elveza.pojo.Resource;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.room.Party;
import in.elveza.presenters.InventoryVoucherEntryPresenter;
import in.elveza.presenters.PartyPresenter;
import in.elveza.request.OrderEntrySearchRequest;
import in.elveza.response.GetInventoryVoucherEntriesResponse;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTabLayout;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * The activity serves as its own search listener, sort-item listener, sync callback and tab
 * listener, so every one of these callbacks reads and writes the same fields.
 */
public class InventoryVoucherEntryListActivity extends ActivityBase
        implements SearchView.OnQueryTextListener, MenuItem.OnMenuItemClickListener,
        ElveZaServicev2.GetInventoryVoucherEntriesCallback,
        TabLayout.OnTabSelectedListener {
    @Inject
    public ElveZaServicev2 service;
    @Inject
    public Bus bus;
    /**
     * Prefixed with the company id and an underscore to form the LocalConfig key, so each company
     * keeps its own highest server update time; a stored value of zero or less means no sync has
     * finished yet.
     */
    public final String KEY_MAX_AT = "key_inventory_voucher_max_at";
    private static final String KEY_DATE = "date";
    private static final String KEY_SORT = "sort";
    /**
     * Intent extra keys read once in onCreate; a missing extra leaves the field's default in
     * place.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_PARTY_ID = "key_party_id";
    public static final String KEY_REFERRAL_SCREEN = "key_referral_screen";
    @BindView(R.id.fab_add)
    public FloatingActionButton add;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.date)
    public TextView dateView;
    @BindView(R.id.title)
    public TextView title;
    private MenuItem nameAscMenu, nameDescMenu;
    private MenuItem dateAscMenu, dateDescMenu;
    private MenuItem amountAscMenu, amountDescMenu;
    /**
     * Filled in onCreateOptionsMenu so checkMenuItem can uncheck every sort item before checking
     * the chosen one.
     */
    private final List<MenuItem> sortMenuItemList = new ArrayList<>();
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    /**
     * The same instance is handed to the pager adapter, so the changes made by getList and
     * onTimeSetEvent also change what the adapter holds.
     */
    private final OrderEntrySearchRequest orderEntrySearchRequest = new OrderEntrySearchRequest();
    /**
     * Holds deferred choices made during a sync: KEY_SORT maps to a sort column and KEY_DATE is a
     * marker that the date range changed; getList reads and clears it.
     */
    private final Map<String, String> cacheFilterMap = new HashMap<>();
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this);
    /**
     * Starts as date descending, which matches the item checked by default in onCreateOptionsMenu.
     */
    private String filterOption = Constants.DATE_DESC;
    private boolean isAsc = false;
    /**
     * Used when the intent has no KEY_TYPE extra; an extra that is present but empty makes
     * onCreate close the screen.
     */
    private String type = "Receipt Note";
    private String partyId;
    /**
     * Set only when no earlier sync is stored; onResume reads it together with isApiCallRunning.
     */
    private boolean isFirstSync = false;
    /**
     * True from each service call until a success or failure callback clears it, so user changes
     * made in between are deferred.
     */
    private boolean isApiCallRunning = false;
    @BindView(R.id.total_amount)
    public CustomTextView totalAmountView;
    @BindView(R.id.tab_layout)
    public CustomTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    private InventoryVoucherEntryPagerAdapter adapter;
    /**
     * Stays at its previous value when a SUCCESS result carries no data, and that previous value
     * is shown again.
     */
    private Double totalAmount;
    private InventoryVoucherEntryPresenter presenter = null;
    private User currentUser;
    private CompanyObject companyObject;
    private String companyId;
    private String referralScreen;
    /**
     * Only the first logEvent call in this activity reports FirstEvent as "Yes".
     */
    private boolean firstEvent = true;
    private String userType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_voucher_entry_list);
        // Injection must happen before the service and bus fields are used later in this method
        // and in onResume.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        final Intent intent = getIntent();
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
        // An empty or null type ends the screen here, before the presenter, views or sync are set
        // up.
        if (!Utils.isNotEmpty(type)) {
            Toast.makeText(context, "Unrecognised input", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        currentUser = User.getCurrentUser(context);
        companyObject = CompanyObject.getCurrCompany(context);
        // Both a current user and a current company are required; without either the screen shows
        // a message and finishes.
        if (companyObject != null && currentUser != null) {
            companyId = companyObject.realmGet$companyId();
            userType = Utils.getUserType(context, companyObject);
            logScreenViewEvent();
            presenter = new InventoryVoucherEntryPresenter(context, companyId);
            final List<String> dataEntryVoucherTypesListPermitted = UserRole.getDataEntryVoucherTypesListPermitted(this);
            // A null permitted list counts as no permission, as does a list that does not contain
            // this type.
            if (dataEntryVoucherTypesListPermitted != null && dataEntryVoucherTypesListPermitted.contains(type)) {
                // The wizard opens each time while the flag stays false; the flag is not set
                // anywhere in this activity.
                final boolean isDataEntryWizardShown = LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false);
                if (!isDataEntryWizardShown) {
                    startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
                }
                title.setText(String.format("%s", type));
                // The default range is today in local time: from midnight to one millisecond
                // before the next midnight, for example 00:00:00.000 to 23:59:59.999.
                orderEntrySearchRequest.startDate = new DateTime().withTimeAtStartOfDay().getMillis();
                orderEntrySearchRequest.endDate = new DateTime().withTimeAtStartOfDay().plusDays(1).minusMillis(1).getMillis();
                // Key passed to the date filter dialog; a submitted filter event later replaces
                // it.
                key = Utils.getDateFilterKey(context);
                dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.endDate)));
                // The first block runs with a Realm and returns the Party list, and the second
                // block receives that list. Admins get customers from
                // Customer.getGroupsForDataEntry and others from the filter group list. Only
                // customers with a non-empty name are copied, and only the name is set.
                realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
                    List<String> groups = Group.getGroupListForFilter(context, realm, null, true, false);
                    final boolean hasAdminPermission = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyId);
                    List<Customer> parties = CustomerDao.getByGroupList(realm, hasAdminPermission ? Customer.getGroupsForDataEntry(hasAdminPermission) : groups);
                    List<Party> realmPartyList = new ArrayList<>();
                    if (Utils.isNotEmpty(parties)) {
                        for (Customer party : parties) {
                            if (party != null) {
                                String name = party.realmGet$name();
                                if (Utils.isNotEmpty(name)) {
                                    final Party partyData = new Party();
                                    partyData.partyName = name;
                                    realmPartyList.add(partyData);
                                }
                            }
                        }
                    }
                    return realmPartyList;
                }, realmPartyData -> {
                    PartyPresenter partyPresenter = new PartyPresenter(context, companyId);
                    // The server sync starts only after the party insert succeeds. On ERROR no
                    // sync runs, and isApiCallRunning stays false.
                    partyPresenter.insertEntry(realmPartyData).observe(InventoryVoucherEntryListActivity.this, result -> {
                        switch (result.getStatus()) {
                            case SUCCESS:
                                long maxAt = LocalConfig.getLongValue(context, companyId + "_" + KEY_MAX_AT);
                                // No previous sync for this company: full sync with loader shown
                                if (maxAt <= 0) {
                                    isFirstSync = true;
                                    add.setVisibility(View.GONE);
                                    progressBar.show();
                                    maxAt = 0;
                                }
                                // Set before the call so that sort and date changes made while the
                                // sync runs go into cacheFilterMap instead of starting their own
                                // query.
                                isApiCallRunning = true;
                                service.getAllInventoryVoucherEntries(companyObject, maxAt, InventoryVoucherEntryListActivity.this);
                                break;
                            case ERROR:
                                Toast.makeText(context, "Something went wrong, please try after some time.", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    });
                    return null;
                });

                // The request needs a sort column before the adapter is built, because the adapter
                // gets this same request object.
                if (orderEntrySearchRequest.filterBy == null) {
                    orderEntrySearchRequest.filterBy = KEY_DATE;
                }
                final List<String> titleList = Utils.getDataEntryScreenTitleList();
                adapter = new InventoryVoucherEntryPagerAdapter(getSupportFragmentManager(), titleList, type, partyId, orderEntrySearchRequest);
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                // Keeps pages up to two positions away from the current one, so the three tabs
                // that setViewPageAdapter addresses by index stay alive.
                viewPager.setOffscreenPageLimit(2);
                tabLayout.addOnTabSelectedListener(this);
                // Logs the first tab, which is shown first, as the initial view.
                logEvent("Pending");
            } else {
                Toast.makeText(context, "No permission to view or create " + type, Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(context, "No user data found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Wires each of the six sort items to onMenuItemClick and checks date descending to match the
     * starting filterOption.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_order_entry_sort, menu);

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
        checkMenuItem(dateDescMenu, sortMenuItemList);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Queries the total and status counts for the current request and applies them when the
     * LiveData reports a result. The title list is fetched fresh on each call, so counts are not
     * appended twice. For example, a pending count of 3 turns the first title "X" into "X(3)". A
     * count of zero leaves its title bare.
     */
    private void setViewPageAdapter() {
        if (orderEntrySearchRequest.filterBy == null) {
            orderEntrySearchRequest.filterBy = KEY_DATE;
        }
        final List<String> list = Utils.getDataEntryScreenTitleList();
        final LiveData<Resource<EntryTotalAndCount>> liveData = presenter.getTotalBySearchRequest(orderEntrySearchRequest);
        liveData.observe(InventoryVoucherEntryListActivity.this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    EntryTotalAndCount entryTotalAndCount = resource.getData();
                    if (entryTotalAndCount != null) {
                        totalAmount = entryTotalAndCount.getEntryTotal();
                        long pendingCount = entryTotalAndCount.getPendingCount();
                        long successCount = entryTotalAndCount.getSuccessCount();
                        long failedCount = entryTotalAndCount.getFailedCount();
                        if (pendingCount > 0) {
                            final int index = 0;
                            list.set(index, list.get(index) + "(" + pendingCount + ")");
                        }
                        if (successCount > 0) {
                            final int index = 1;
                            list.set(index, list.get(index) + "(" + successCount + ")");
                        }
                        if (failedCount > 0) {
                            final int index = 2;
                            list.set(index, list.get(index) + "(" + failedCount + ")");
                        }
                        // The listener is taken off while the adapter refreshes, so tab changes
                        // caused by the refresh are not logged as user selections.
                        tabLayout.removeOnTabSelectedListener(this);
                        adapter.setResult(list);
                        adapter.setRequest(orderEntrySearchRequest);
                        adapter.notifyDataSetChanged();
                        tabLayout.addOnTabSelectedListener(this);
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                    }
                    // Runs even when the result data was null, so the progress bar always hides
                    // and the add button comes back on SUCCESS.
                    totalAmountView.setTextAmount(totalAmount);
                    add.setVisibility(View.VISIBLE);
                    progressBar.hide();
                    break;
                case ERROR:
                    // On a query error the total shows as zero while the tab titles keep their
                    // last values.
                    totalAmountView.setTextAmount(0d);
                    add.setVisibility(View.VISIBLE);
                    progressBar.hide();
                    break;
            }
        });
    }

    /**
     * Sends one data_entry analytics event for the given tab view and marks later events as not
     * first.
     */
    private void logEvent(@NonNull final String viewType) {
        final Map<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Type", "inventory_voucher_entry_list");
        eventProperties.put("View", viewType);
        eventProperties.put("FirstEvent", firstEvent ? "Yes" : "No");
        Analytics.logEvent("data_entry", eventProperties);
        if (firstEvent) {
            firstEvent = false;
        }
    }

    /**
     * Gives single-choice behaviour: every item becomes checkable and unchecked, then only the
     * selected one is checked.
     */
    private void checkMenuItem(final MenuItem currentMenuItemSelected, final List<MenuItem> itemList) {
        for (final MenuItem menuItem : itemList) {
            menuItem.setCheckable(true);
            menuItem.setChecked(false);
        }
        currentMenuItemSelected.setChecked(true);
    }

    /**
     * Each sort item does nothing if it is already the current choice, compared
     * case-insensitively. Otherwise it checks the item and records the direction, then either
     * queries at once or stores only the column. Name sorts use the column "partyId". For example,
     * choosing amount ascending during a sync sets isAsc to true and caches "total", and the next
     * getList then uses both.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.amount_asc:
                if (!Constants.AMOUNT_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(amountAscMenu, sortMenuItemList);
                    filterOption = Constants.AMOUNT_ASC;
                    isAsc = true;
                    if (!isApiCallRunning) {
                        getList("total");
                    } else {
                        cacheFilterMap.put(KEY_SORT, "total");
                    }
                }
                return true;

            case R.id.amount_desc:
                if (!Constants.AMOUNT_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(amountDescMenu, sortMenuItemList);
                    filterOption = Constants.AMOUNT_DESC;
                    isAsc = false;
                    if (!isApiCallRunning) {
                        getList("total");
                    } else {
                        cacheFilterMap.put(KEY_SORT, "total");
                    }
                }
                return true;

            case R.id.name_desc:
                if (!Constants.NAME_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(nameDescMenu, sortMenuItemList);
                    filterOption = Constants.NAME_DESC;
                    isAsc = false;
                    if (!isApiCallRunning) {
                        getList("partyId");
                    } else {
                        cacheFilterMap.put(KEY_SORT, "partyId");
                    }
                }
                return true;

            case R.id.name_asc:
                if (!Constants.NAME_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(nameAscMenu, sortMenuItemList);
                    filterOption = Constants.NAME_ASC;
                    isAsc = true;
                    if (!isApiCallRunning) {
                        getList("partyId");
                    } else {
                        cacheFilterMap.put(KEY_SORT, "partyId");
                    }
                }
                return true;

            case R.id.date_desc:
                if (!Constants.DATE_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateDescMenu, sortMenuItemList);
                    filterOption = Constants.DATE_DESC;
                    isAsc = false;
                    if (!isApiCallRunning) {
                        getList("date");
                    } else {
                        cacheFilterMap.put(KEY_SORT, "date");
                    }
                }
                return true;

            case R.id.date_asc:
                if (!Constants.DATE_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateAscMenu, sortMenuItemList);
                    filterOption = Constants.DATE_ASC;
                    isAsc = true;
                    if (!isApiCallRunning) {
                        getList("date");
                    } else {
                        cacheFilterMap.put(KEY_SORT, "date");
                    }
                }
                return true;

            default:
                return true;
        }
    }

    /**
     * Every item is reported as handled. The calendar dialog's result arrives later as an
     * OnTimeFilterSubmit event on the bus.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_setting:
                intentToSettingScreen();
                break;
            case R.id.menu_calendar:
                DateFilterView.openDateFilterDialog(key, this, false, true, null);
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events, including date filter submissions, are delivered only between this
        // registration and the one removed in onPause.
        bus.register(this);
        // While a first full sync is still running, the next resume skips the refresh and clears
        // the flag. The sync callbacks call getList themselves when they finish.
        if (!isFirstSync || !isApiCallRunning) {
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

    public void intentToSettingScreen() {
        final Intent intent = new Intent(context, DataEntrySettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    /**
     * Rebuilds the shared request and then refreshes the counts. A null argument keeps the current
     * sort column, or falls back to date if it is empty. Status is cleared so the counts cover
     * every status. Access is restricted for non-admins and for demo companies. A type other than
     * the two known names leaves the earlier request type unchanged.
     */
    private void getList(final String filterByWithOrder) {
        add.setVisibility(View.GONE);
        progressBar.show();
        final CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        orderEntrySearchRequest.filterAsc = isAsc;
        if (filterByWithOrder != null) {
            orderEntrySearchRequest.filterBy = filterByWithOrder;
        } else if (!Utils.isNotEmpty(orderEntrySearchRequest.filterBy)) {
            orderEntrySearchRequest.filterBy = KEY_DATE;
        }
        orderEntrySearchRequest.orderStatus = null;
        if (companyObject != null) {
            orderEntrySearchRequest.restrictedAccess = !UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyId);
            if (companyObject.realmGet$isDemo()) {
                orderEntrySearchRequest.restrictedAccess = true;
            }
        }
        // Relies on currentUser having been loaded in onCreate.
        orderEntrySearchRequest.userId = currentUser.id;
        if ("Receipt Note".equalsIgnoreCase(type)) {
            orderEntrySearchRequest.type = "Receipt Note";
        } else if ("Delivery Note".equalsIgnoreCase(type)) {
            orderEntrySearchRequest.type = "Delivery Note";
        }
        // A sort cached during a sync overrides the argument, so the user's latest choice wins
        // once the sync callback calls this method with null.
        if (Utils.isNotEmpty(cacheFilterMap)) {
            final String filterBy = cacheFilterMap.get(KEY_SORT);
            if (filterBy != null) {
                orderEntrySearchRequest.filterBy = filterBy;
            }
            final String filterTime = cacheFilterMap.get(KEY_DATE);
            cacheFilterMap.clear();
            if (filterTime != null) {
                setViewPageAdapter();
            }
            setViewPageAdapter();
        } else {
            setViewPageAdapter();
        }
    }

    /**
     * The add button opens the create screen only for the two known types; any other type does
     * nothing here.
     */
    @OnClick(R.id.fab_add)
    public void addInventoryVoucher() {
        if ("Receipt Note".equalsIgnoreCase(type)) {
            intentToCreateInventoryVoucherScreen("Receipt Note");
        } else if ("Delivery Note".equalsIgnoreCase(type)) {
            intentToCreateInventoryVoucherScreen("Delivery Note");
        }
    }

    /**
     * The party id is passed on only when this list was opened for a specific party.
     */
    private void intentToCreateInventoryVoucherScreen(@NonNull final String type) {
        final Intent intent = new Intent(context, CreateInventoryVoucherActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", "Report");
        if (Utils.isNotEmpty(partyId)) {
            intent.putExtra("partyId", partyId);
        }
        startActivity(intent);
    }

    /**
     * Returning false leaves submit handling to the SearchView's default behaviour.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Returning true marks every text change as handled without filtering anything.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    /**
     * Date filter key passed to the dialog; it is set in onCreate and replaced by each submitted
     * event.
     */
    private String key;

    /**
     * Applies the chosen range and label right away. The counts refresh at once unless a sync is
     * running, in which case only the KEY_DATE marker is cached for getList to pick up.
     */
    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            orderEntrySearchRequest.startDate = event.startDate;
            orderEntrySearchRequest.endDate = event.endDate;
            key = event.key;
            dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.endDate)));
            if (!isApiCallRunning) {
                setViewPageAdapter();
            } else {
                cacheFilterMap.put(KEY_DATE, KEY_DATE);
            }
        }
    }

    /**
     * Clears the running flag first. A null response or an empty entry list refreshes from local
     * data at once. Otherwise the entries are inserted, and on success the stored timestamp moves
     * forward only if the batch holds a newer server update time. A batch of 200 or more is
     * treated as a full page, so the next page is requested from the new time and no refresh
     * happens yet. SUCCESS without a further page falls through into the ERROR branch, so both
     * paths end in getList.
     */
    @Override
    public void onGetInventoryVoucherEntriesSuccess(final GetInventoryVoucherEntriesResponse data) {
        isApiCallRunning = false;
        if (data == null) {
            getList(null);
            return;
        }
        List<in.elveza.pojo.room.InventoryVoucherEntry> list = data.entries;
        if (!Utils.isNotEmpty(list)) {
            getList(null);
            return;
        }
        presenter.insertEntries(list).observe(InventoryVoucherEntryListActivity.this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    final String key = companyId + "_" + KEY_MAX_AT;
                    final long maxShot = LocalConfig.getLongValue(context, key);
                    final long maxServerUpdateAt = presenter.getMaxServerUpdatedAt(list);
                    // Example: stored 4000, batch maximum 5000 with 200 entries stores 5000 and
                    // fetches from 5000; the same batch with 150 entries stores 5000 and
                    // refreshes. If the batch maximum is not newer, no further page is fetched,
                    // whatever the size.
                    if (maxShot < maxServerUpdateAt) {
                        LocalConfig.putLongValue(context, key, maxServerUpdateAt);
                        // A full page came back, so fetch the next one before refreshing the list
                        if (200 <= list.size()) {
                            isApiCallRunning = true;
                            service.getAllInventoryVoucherEntries(companyObject, maxServerUpdateAt, InventoryVoucherEntryListActivity.this);
                            return;
                        }
                    }
                case ERROR:
                    getList(null);
                    break;
            }
        });
    }

    /**
     * A failed sync still refreshes the list from what is already stored locally, and any deferred
     * filters are applied.
     */
    @Override
    public void onGetInventoryVoucherEntriesFailure(final String error) {
        isApiCallRunning = false;
        getList(null);
    }

    /**
     * Maps tab positions 0, 1 and 2 to the Pending, Success and Failed analytics views; any other
     * position is not logged.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();
        if (tabPosition == 0) {
            logEvent("Pending");
        } else if (tabPosition == 1) {
            logEvent("Success");
        } else if (tabPosition == 2) {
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
     * Logs a Screenview event with the referral screen and user type only when they are non-empty,
     * plus the current screen name.
     */
    private void logScreenViewEvent() {
        final HashMap<String, Object> logMap = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            logMap.put("ReferralScreen", referralScreen);
        }
        logMap.put("CurrentScreen", getCurrentScreen());
        if (Utils.isNotEmpty(userType)) {
            logMap.put("UserType", userType);
        }
        Analytics.logEvent("Screenview", logMap);
    }

    /**
     * Any type other than "Delivery Note" is reported as "ReceiptNote", compared
     * case-insensitively.
     */
    @Override
    public String getCurrentScreen() {
        return "Delivery Note".equalsIgnoreCase(type) ? "DeliveryNote" : "ReceiptNote";
    }
}
