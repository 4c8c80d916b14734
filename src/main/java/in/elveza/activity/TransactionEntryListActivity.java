/*
 * Shows the transaction entries of one type, taken from the launching intent, in three tabs with
 * counts and a running total, and keeps the local store in step with the server. onCreate checks
 * the type, the user's permission, the company and the user, and sets the date range to today. It
 * then copies Realm customers into Party rows, and once they are stored it starts an incremental
 * fetch from the last saved sync time. Each fetch callback stores the entries and may fetch the
 * next page, then calls getTransactions. getTransactions fills the shared request, and
 * setViewPagerData reads totals and refreshes the tabs. isApiCallRunning is true while a fetch is
 * in flight; sort and date changes made during that time are held back until the fetch ends and
 * refreshes the list.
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
import androidx.appcompat.widget.SearchView;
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
import in.elveza.adapter.CustomTransactionPageAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.enums.Status;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.EntryTotalAndCount;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.room.Party;
import in.elveza.presenters.PartyPresenter;
import in.elveza.presenters.TransactionEntryPresenter;
import in.elveza.request.GetTransactionEntriesResponse;
import in.elveza.request.TransactionEntrySearchRequest;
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

public class TransactionEntryListActivity extends ActivityBase implements SearchView.OnQueryTextListener, MenuItem.OnMenuItemClickListener, ElveZaServicev2.GetTransactionEntriesCallback, TabLayout.OnTabSelectedListener {

    /**
     * Key under which a sort field chosen during a fetch waits in cacheFilterKey; the menu handler
     * writes the same literal "sort", so both must stay equal.
     */
    private static final String KEY_SORT = "sort";

    public static final String KEY_TYPE = "key_type";
    public static final String KEY_PARTY_ID = "key_party_id";
    public static final String KEY_REFERRAL_SCREEN = "key_referral_screen";
    /**
     * Used as a suffix in the stored sync-time key companyId + "_" + KEY_MAX_AT, so each company
     * keeps its own last server time.
     */
    public static final String KEY_MAX_AT = "key_transaction_max_at";

    /**
     * Fetches entries from the server and reports back to this activity through
     * onGetTransactionEntriesSuccess or onGetTransactionEntriesFailure.
     */
    @Inject
    public ElveZaServicev2 service;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Registered in onResume and unregistered in onPause, so date filter events reach
     * onTimeSetEvent only while the screen is resumed.
     */
    @Inject
    public Bus bus;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.date)
    public TextView dateView;

    @BindView(R.id.total_amount)
    public CustomTextView totalAmountView;

    @BindView(R.id.fab_add_transaction)
    public FloatingActionButton add;

    private MenuItem amountAscMenu;

    private MenuItem amountDescMenu;

    private MenuItem dateAscMenu;

    private MenuItem dateDescMenu;

    private MenuItem nameAscMenu;

    private MenuItem nameDescMenu;

    @BindView(R.id.transaction_layout)
    public RecyclerView transactionLayout;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.tab_layout)
    public CustomTabLayout tabLayout;

    /**
     * Filled in onCreateOptionsMenu and passed to checkMenuItem, so the chosen sort shows checked
     * and the others unchecked.
     */
    private final List<MenuItem> sortMenuItemList = new ArrayList<>();

    /**
     * One request object shared with the page adapter and the presenter; getTransactions and
     * onTimeSetEvent change it in place.
     */
    private final TransactionEntrySearchRequest request = new TransactionEntrySearchRequest();

    private String type;
    private String companyId;
    private String partyId;
    private String referralScreen;

    /**
     * Holds a sort field picked while a fetch is running; getTransactions removes and applies it
     * on its next call.
     */
    private final Map<String, String> cacheFilterKey = new HashMap<>();
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this);

    private CompanyObject companyObject;
    private User currentUser;

    /**
     * Starts as DATE_DESC to match the item checked by default; picking the sort already in use
     * does nothing.
     */
    private String filterOption = Constants.DATE_DESC;

    private boolean isAsc = false;
    /**
     * Set when no sync time is stored, so the first onResume does not refresh while that first
     * fetch is still running.
     */
    private boolean isFirstSync = false;

    private CustomTransactionPageAdapter customTransactionPageAdapter;

    /**
     * Date filter key passed to the date dialog; replaced by the key that comes back in each
     * filter event.
     */
    private String key;

    private String userType;

    private Double totalAmount;

    private TransactionEntryPresenter presenter = null;
    /**
     * True from the moment a server fetch starts until its success or failure callback clears it.
     */
    private boolean isApiCallRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_entry_list);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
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

        // Without a type there is nothing to list, so the screen closes at once.
        if (!Utils.isNotEmpty(type)) {
            Toast.makeText(context, "Please specify the type of transaction", Toast.LENGTH_LONG)
                    .show();
            finish();
            return;
        }

        title.setText(type);

        List<String> dataEntryVoucherTypesListPermitted = UserRole.getDataEntryVoucherTypesListPermitted(this);
        // A null list of permitted types also closes the screen.
        if (dataEntryVoucherTypesListPermitted == null || !dataEntryVoucherTypesListPermitted.contains(type)) {
            Toast.makeText(context, "No permission to view or create " + type, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The wizard opens whenever the stored flag is false or missing; nothing in this class
        // sets the flag.
        boolean showWelcomeWizard = LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false);
        if (!showWelcomeWizard) {
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
        }

        // Today from midnight to the last millisecond: the end is the next midnight minus 1 ms,
        // for example 00:00:00.000 to 23:59:59.999.
        request.startDate = new DateTime().withTimeAtStartOfDay().getMillis();
        request.endDate = new DateTime().withTimeAtStartOfDay().plusDays(1).minusMillis(1).getMillis();
        key = Utils.getDateFilterKey(context);

        dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate)));

        companyObject = CompanyObject.getCurrCompany(context);
        currentUser = User.getCurrentUser(context);
        // Both are needed later: companyId scopes the presenters and the sync key, and
        // getTransactions reads currentUser.id.
        if (companyObject == null || currentUser == null) {
            Toast.makeText(context, "There is some error", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        companyId = companyObject.companyId;
        userType = Utils.getUserType(context, companyObject);
        logScreenViewEvent();
        // Must exist before onResume calls getTransactions, which uses it through
        // setViewPagerData.
        presenter = new TransactionEntryPresenter(context, companyId);
        progressBar.show();
        // The first block reads Realm and returns the list of parties; the second block receives
        // that list.
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(
                realm -> {
                    List<String> groupList = Group.getGroupListForFilter(context, realm, null, true, false);
                    List<Customer> customerList;
                    // Admins get customers from the data-entry groups; other users get customers
                    // from their filter group list.
                    if(UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyId)){
                        customerList = CustomerDao.getByGroupList(realm, Customer.getGroupsForDataEntry(true));
                    } else {
                        customerList = CustomerDao.getByGroupList(realm, groupList);
                    }
                    List<Party> parties = new ArrayList<>();
                    if (Utils.isNotEmpty(customerList)){
                        for (Customer customer : customerList) {
                            // Null customers and customers without a name are skipped; only the
                            // name is copied into the Party.
                            if (customer != null && Utils.isNotEmpty(customer.name)) {
                                Party party = new Party();
                                party.partyName = customer.name;
                                parties.add(party);
                            }
                        }
                    }
                    return parties;
                },
                parties -> {
                    progressBar.hide();
                    PartyPresenter presenter = new PartyPresenter(context, companyId);
                    // The server fetch starts only after the parties are stored successfully; any
                    // other status starts no fetch.
                    presenter.insertEntry(parties).observe(this, listResource -> {
                        if(listResource.getStatus() == Status.SUCCESS){
                            String key = companyId + "_" + KEY_MAX_AT;
                            long lastSyncTime = LocalConfig.getLongValue(context, key);
                            // A stored value of zero or less means this company was never synced,
                            // so everything is fetched from time 0.
                            if (lastSyncTime <= 0) {
                                isFirstSync = true;
                                lastSyncTime = 0;
                            }
                            // Set before the call so that sort and date changes made during the
                            // fetch are held back.
                            isApiCallRunning = true;
                            service.getTransactionEntries(companyObject, lastSyncTime, this);
                        }
                    });
                    return null;
                }
        );

        List<String> title = Utils.getDataEntryScreenTitleList();

        // The adapter gets the same request object that later refreshes change.
        customTransactionPageAdapter = new CustomTransactionPageAdapter(getSupportFragmentManager(), title, type, partyId, request);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(customTransactionPageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // With three pages, a limit of 2 keeps every tab's fragment alive whichever tab is
        // showing.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.addOnTabSelectedListener(this);

        // Logs the tab shown at start, position 0, which is the first event of this activity.
        logEvent("Pending");
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_transaction_entry_sort, menu);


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

        // Matches the initial filterOption of DATE_DESC.
        checkMenuItem(dateDescMenu, sortMenuItemList);

        return super.onCreateOptionsMenu(menu);
    }

    /*
        This method will check the selected menuitem and uncheck all others
     */
    private void checkMenuItem(final MenuItem selectedMenuItem, final List<MenuItem> unselectedMenuItem) {
        // Each item is made checkable first, otherwise setChecked would have no visible effect.
        for (MenuItem item : unselectedMenuItem) {
            item.setCheckable(true);
            item.setChecked(false);
        }
        selectedMenuItem.setChecked(true);
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        // Each case ignores picking the sort already in use. Name sorts use the field "partyId".
        // The direction in isAsc takes effect at once; during a fetch only the field waits in the
        // cache until the fetch ends.
        switch (menuItem.getItemId()) {

            case R.id.date_asc:
                if (!Constants.DATE_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateAscMenu, sortMenuItemList);
                    filterOption = Constants.DATE_ASC;
                    isAsc = true;
                    if(!isApiCallRunning)getTransactions("date");
                    else cacheFilterKey.put("sort", "date");
                }
                break;
            case R.id.date_desc:
                if (!Constants.DATE_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateDescMenu, sortMenuItemList);
                    filterOption = Constants.DATE_DESC;
                    isAsc = false;
                    if(!isApiCallRunning)getTransactions("date");
                    else cacheFilterKey.put("sort", "date");
                }
                break;
            case R.id.amount_asc:
                if (!Constants.AMOUNT_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(amountAscMenu, sortMenuItemList);
                    filterOption = Constants.AMOUNT_ASC;
                    isAsc = true;
                    if(!isApiCallRunning)getTransactions("total");
                    else cacheFilterKey.put("sort", "total");
                }
                break;
            case R.id.amount_desc:
                if (!Constants.AMOUNT_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(amountDescMenu, sortMenuItemList);
                    filterOption = Constants.AMOUNT_DESC;
                    isAsc = false;
                    if(!isApiCallRunning)getTransactions("total");
                    else cacheFilterKey.put("sort", "total");
                }
                break;
            case R.id.name_asc:
                if (!Constants.NAME_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(nameAscMenu, sortMenuItemList);
                    filterOption = Constants.NAME_ASC;
                    isAsc = true;
                    if(!isApiCallRunning)getTransactions("partyId");
                    else cacheFilterKey.put("sort", "partyId");
                }
                break;
            case R.id.name_desc:
                if (!Constants.NAME_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(nameDescMenu, sortMenuItemList);
                    filterOption = Constants.NAME_DESC;
                    isAsc = false;
                    if(!isApiCallRunning)getTransactions("partyId");
                    else cacheFilterKey.put("sort", "partyId");
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting:
                intentToSettingScreen();
                break;
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_calendar:
                // The chosen range comes back later as an OnTimeFilterSubmit event on the bus.
                DateFilterView.openDateFilterDialog(key, this, false, true, null);
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here means filter events sent while paused are not received.
        bus.register(this);
        // One resume is skipped only while the first sync's fetch is still running.
        if (!isFirstSync || !isApiCallRunning) {
            // When this is not the first sync, the list refreshes from local data on every resume,
            // even while a fetch is running.
            getTransactions(null);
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
        Intent newIntent = new Intent(context, DataEntrySettingActivity.class);
        // Passes this screen's name as the referral for the settings screen's analytics.
        ActivityExtensionsKt.addOrUpdateReferralScreen(newIntent, getCurrentScreen());
        startActivity(newIntent);
    }

    private void getTransactions(final String key) {
        // Hidden until setViewPagerData reports success.
        add.setVisibility(View.GONE);
        progressBar.show();
        // A null key keeps the previous sort field, and "date" is used when none is set yet; so
        // the first null call sorts by date.
        if (key != null) {
            request.filterBy = key;
        } else if (!Utils.isNotEmpty(request.filterBy)) {
            request.filterBy = "date";
        }
        request.filterAsc = isAsc;
        request.status = null;
        // Users without the admin role get restricted access.
        request.restrictedAccess = !UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyId);
        request.userId = currentUser.id;
        request.type = type;

        // Once cached, the sort key overrides the key argument on the next call only, because it
        // is removed when read.
        if(Utils.isNotEmpty(cacheFilterKey)){
            String filterKey = cacheFilterKey.remove(KEY_SORT);
            if(filterKey != null){
                request.filterBy = filterKey;
            }
        }

        setViewPagerData();

    }

    private void setViewPagerData(){
        // Reset so that an error or a zero total shows 0.0 and not the previous total.
        totalAmount = 0.0;
        List<String> title = Utils.getDataEntryScreenTitleList();
        presenter.getTotalBySearchRequest(request).observe(this, listResource -> {
            switch (listResource.getStatus()){
                case SUCCESS:
                    EntryTotalAndCount entryTotalAndCount =  listResource.getData();
                    // Tab counts are only appended when the total is positive; the pager is always
                    // refreshed. Titles get counts appended, e.g. a first title "X" with 3 pending becomes "X(3)".
                    // The list must hold at least three entries.
                    if(entryTotalAndCount != null && entryTotalAndCount.getEntryTotal() > 0){
                        totalAmount = entryTotalAndCount.getEntryTotal();
                        long pendingCount = entryTotalAndCount.getPendingCount();
                        long successCount = entryTotalAndCount.getSuccessCount();
                        long failedCount = entryTotalAndCount.getFailedCount();

                        if(pendingCount > 0){
                            title.set(0, title.get(0) + "(" + pendingCount + ")");
                        }
                        if(successCount > 0){
                            title.set(1, title.get(1) + "(" + successCount + ")");
                        }
                        if(failedCount > 0){
                            title.set(2, title.get(2) + "(" + failedCount + ")");
                        }
                    }
                    // Taken off during the refresh so that tab changes caused by
                    // notifyDataSetChanged do not log tab events.
                    tabLayout.removeOnTabSelectedListener(this);
                    customTransactionPageAdapter.setRequest(request);
                    customTransactionPageAdapter.setResult(title);
                    customTransactionPageAdapter.notifyDataSetChanged();
                    tabLayout.addOnTabSelectedListener(this);
                    viewPager.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                    totalAmountView.setTextAmount(totalAmount);
                    add.setVisibility(View.VISIBLE);
                    transactionLayout.setVisibility(View.GONE);
                    progressBar.hide();
                    break;
                case ERROR:
                    // The pager keeps its old content, and the add button stays hidden as
                    // getTransactions left it.
                    totalAmountView.setTextAmount(0.0);
                    progressBar.hide();
                    break;
            }
        });
    }

    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        // The dates go into the shared request right away; during a fetch no refresh is started
        // here, and the refresh at the end of the fetch uses the new range.
        if (event != null) {
            request.startDate = event.startDate;
            request.endDate = event.endDate;
            key = event.key;
            dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(event.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(event.endDate)));
            if(!isApiCallRunning)getTransactions(null);
        }
    }

    @OnClick(R.id.fab_add_transaction)
    public void addTransaction(){
        // A party id is passed only when this list was opened for one party.
        Intent intent = new Intent(context, CreateTransactionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", "Report");
        if (Utils.isNotEmpty(partyId)) {
            intent.putExtra("partyId", partyId);
        }
        startActivity(intent);
    }


    @Override
    public void onGetTransactionEntriesSuccess(GetTransactionEntriesResponse response) {
        isApiCallRunning = false;
        // A null or empty response ends the sync and only refreshes from local data.
        if(response == null){
            getTransactions(null);
            return;
        }
        final List<in.elveza.pojo.room.TransactionEntry> requests = response.entries;
        if(!Utils.isNotEmpty(requests)){
            getTransactions(null);
            return;
        }
        // On success, the saved sync time moves forward to the newest server time in this page, if
        // that is later. A page of 200 or more then fetches again from that time and returns
        // without a refresh. Otherwise the case falls through into ERROR and refreshes. For
        // example, 200 entries with a newer time fetch another page, and 150 entries refresh.
        // Other statuses do nothing.
        presenter.insertEntries(requests).observe(this, resource -> {
            switch(resource.getStatus()){
                case SUCCESS:
                    String key = companyId + "_" + KEY_MAX_AT;
                    long lastSyncTime = LocalConfig.getLongValue(context, key);
                    long currentTime = presenter.getMaxServerUpdatedAt(requests);
                    if(lastSyncTime < currentTime){
                        LocalConfig.putLongValue(context, key, currentTime);
                        // A full page means more entries may be waiting on the server
                        if(200 <= response.entries.size()){
                            isApiCallRunning = true;
                            service.getTransactionEntries(companyObject, currentTime, this);
                            return;
                        }
                    }
                case ERROR:
                    getTransactions(null);
                    break;
            }
        });
    }

    @Override
    public void onGetTransactionEntriesFailure(String err) {
        // Clears the flag so that held-back sorts and date events can refresh again.
        isApiCallRunning = false;
        getTransactions(null);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions 0, 1 and 2 map to the Pending, Success and Failed views; any other position
        // logs nothing.
        int position = tab.getPosition();
        if(position == 0){
            logEvent("Pending");
        } else if (position == 1){
            logEvent("Success");
        } else if (position == 2){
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
     * True only for the first logEvent call of this activity instance.
     */
    private boolean firstEvent = true;
    private void logEvent(final String view){
        Map<String, Object> map = new HashMap<>();
        map.put("Type", "transaction_entry_list");
        map.put("View", view);
        map.put("FirstEvent", firstEvent ? "Yes" : "No");
        Analytics.logEvent("data_entry", map);
        if(firstEvent) firstEvent = false;
    }

    private void logScreenViewEvent(){
        HashMap<String, Object> eventData = new HashMap<>();
        // Empty referral and user type are left out of the event, not sent blank.
        if(Utils.isNotEmpty(referralScreen)){
            eventData.put("ReferralScreen", referralScreen);
        }
        eventData.put("CurrentScreen", getCurrentScreen());
        if(Utils.isNotEmpty(userType)){
            eventData.put("UserType", userType);
        }
        Analytics.logEvent("Screenview", eventData);
    }

    @Override
    public String getCurrentScreen() {
        // Any type other than "Receipt", in any case, is reported as Payment.
        if("Receipt".equalsIgnoreCase(type)){
            return "Receipt";
        } else {
            return "Payment";
        }
    }
}
