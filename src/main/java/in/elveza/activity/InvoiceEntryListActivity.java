/*
 * Shows a company's sales or purchase invoice entries, split into pending, success and failed
 * tabs, with a total for a chosen date range, customer group and sort order. On create it checks
 * the launch type, the current user and company, and voucher permission. It then starts an
 * incremental server sync that pages by a per-company last-updated watermark and stores each page
 * locally. While that sync is in flight, isApiCallRunning is true, and any sort, group or date
 * change is parked in cacheFilterMap; getList replays those changes once the sync ends. Every
 * refresh ends in setViewPageAdapter, which reads totals and counts from the local store and
 * switches between the tab pager and an empty state that cues a how-to video.
 */
package in.elveza.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.adapter.InvoiceEntryPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.EntryTotalAndCount;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.YoutubeVideoObject;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.room.Party;
import in.elveza.presenters.InvoiceEntryPresenter;
import in.elveza.presenters.PartyPresenter;
import in.elveza.request.OrderEntrySearchRequest;
import in.elveza.response.GetInvoiceEntriesResponse;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTabLayout;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;
import in.elveza.view.welcomewizard.Onboardings;
import in.elveza.view.welcomewizard.WelcomeWizardActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * The activity is the listener for its own sort menu, group spinner, video player state, sync
 * callback and tab selection, so each of those sources calls back into the methods below.
 */
public class InvoiceEntryListActivity extends ActivityBase implements SearchView.OnQueryTextListener, MenuItem.OnMenuItemClickListener, AdapterView.OnItemSelectedListener, YouTubePlayer.PlayerStateChangeListener, ElveZaServicev2.GetInvoiceEntriesCallback, TabLayout.OnTabSelectedListener {

    private static final String KEY_DATE = "date";
    private static final String KEY_SORT = "sort";
    private static final String KEY_FILTER = "filter";
    /**
     * Suffix of a per-company preference key, "<companyId>_key_invoice_max_at". It holds the
     * largest server update time already stored locally; zero or absent means nothing has been
     * synced for that company yet.
     */
    private static final String KEY_MAX_AT = "key_invoice_max_at";
    /**
     * Intent extra names read in onCreate. The type extra must name a voucher type the user may
     * enter, or the screen closes at once.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_PARTY_ID = "key_party_id";
    public static final String KEY_REFERRAL_SCREEN = "key_referral_screen";

    /**
     * Optional party passed on to the pager adapter and to the create-invoice screen; it stays
     * null when the intent has no such extra.
     */
    private String partyId;
    private String referralScreen;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.group_spinner)
    public Spinner groupSpinner;

    @BindView(R.id.date)
    public TextView dateView;
    @BindView(R.id.total_amount)
    public CustomTextView totalAmountView;

    @BindView(R.id.no_invoices_layout)
    public RelativeLayout noInvoicesLayout;

    @BindView(R.id.youtube_player_view)
    public FrameLayout frameLayout;

    @BindView(R.id.create_invoice_layout)
    public LinearLayout createInvoiceLayout;
    @BindView(R.id.create_button)
    public MaterialButton createInvoiceButton;
    @BindView(R.id.fab_add_invoice)
    public FloatingActionButton add;

    @BindView(R.id.tab_layout)
    public CustomTabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    private InvoiceEntryPagerAdapter invoiceEntryPagerAdapter;

    /**
     * Kept so checkMenuItem can mark the active sort. These are set only once onCreateOptionsMenu
     * has run.
     */
    private MenuItem dateAscMenu;
    private MenuItem dateDescMenu;
    private MenuItem nameAscMenu;
    private MenuItem nameDescMenu;
    private MenuItem amountAscMenu;
    private MenuItem amountDescMenu;
    private final List<MenuItem> sortMenuItemList = new ArrayList<>();
    /**
     * A single mutable request shared with the pager adapter and the presenters. onCreate, getList
     * and onTimeSetEvent write into it, and every refresh reads it.
     */
    private final OrderEntrySearchRequest orderEntrySearchRequest = new OrderEntrySearchRequest();
    /**
     * Refreshes requested while a sync call is in flight, keyed by KEY_SORT, KEY_FILTER or
     * KEY_DATE. getList applies these entries and then clears the map.
     */
    private final Map<String, String> cacheFilterMap = new HashMap<>();
    /**
     * Null means every group; otherwise it is a one-element list holding the name picked in the
     * spinner.
     */
    private List<String> selectedGroups;
    /**
     * The current sort choice. It starts as date descending to match the item checked in
     * onCreateOptionsMenu, and a tap on the item that is already active is ignored.
     */
    private String filterOption = Constants.DATE_DESC;
    private boolean isAsc = false;
    /**
     * Defaults to "Sales" when no type extra is given; later comparisons ignore case.
     */
    private String type = "Sales";
    /**
     * Date filter key handed to the date dialog; each submitted date event replaces it with its
     * own key.
     */
    private String key;
    /**
     * True only when no watermark existed at create time. It makes the first onResume skip its
     * refresh, because the sync callback calls getList itself.
     */
    private boolean isFirstSync = false;
    /**
     * Lets onItemSelected ignore the spinner's first selection, which arrives when the adapter is
     * set. onCreate's group loader already runs getCustomerListForGroup at that point.
     */
    private boolean isFirstRun = true;
    /**
     * The matching video chosen by showCreateInvoiceYoutubeVideo. It stays set across calls, so a
     * later lookup that finds no match still keeps the earlier one.
     */
    private YoutubeVideoObject createInvoiceObj = null;
    private Double totalAmount;
    private boolean isAdmin;
    /**
     * True from the moment a sync page is requested until a callback ends the page chain. While it
     * is true, filter changes are queued instead of run.
     */
    private boolean isApiCallRunning = false;

    public ElveZaServicev2 service;
    public Bus bus;
    private String userType;
    /**
     * True until logEvent has run once, so only the first tab event of this instance reports
     * FirstEvent as Yes.
     */
    private boolean firstEvent = true;
    private User currentUser;
    private CompanyObject companyObject;
    private String companyId;
    private InvoiceEntryPresenter presenter;
    /**
     * Runs one block against the local database and hands its result to a second block. It is used
     * here for the group list and for building party rows.
     */
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_entry_list);
        Injector.getComponent().inject(this);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Each extra is read only if present, so the field defaults survive a plain launch.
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

        // An empty type closes the screen before any data is read.
        if (!Utils.isNotEmpty(type)) {
            Toast.makeText(context, "Unrecognised input", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        currentUser = User.getCurrentUser(context);
        companyObject = CompanyObject.getCurrCompany(context);

        if (companyObject == null || currentUser == null) {
            Toast.makeText(context, "No user data found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            companyId = companyObject.realmGet$companyId();
            isAdmin = UserRole.isPermissionAvailable(context,
                    Role.ROLE_ADMIN,
                    companyObject.realmGet$companyId());
        }

        // The type must be one of the voucher types the user may enter; a null permission list
        // counts as no permission.
        List<String> dataEntryVoucherTypesList = UserRole.getDataEntryVoucherTypesListPermitted(this);
        if (dataEntryVoucherTypesList == null || !dataEntryVoucherTypesList.contains(type)) {
            Toast.makeText(context, "No permission to view or create " + type, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        userType = Utils.getUserType(context, companyObject);
        logScreenViewEvent();
        // The wizard opens on every create until something sets this flag to true; this screen
        // only reads it.
        if (!LocalConfig.getBooleanValue(context, "show_data_entry_welcome_wizard", false)) {
            startActivity(WelcomeWizardActivity.getIntent(context, Onboardings.Type.DATA_ENTRY));
        }
        presenter = new InvoiceEntryPresenter(context, companyId);

        title.setText(String.format("%s Invoice", type));
        // The default range is today: from the start of the day to one millisecond before the next
        // midnight, for example 00:00:00.000 to 23:59:59.999 local time.
        orderEntrySearchRequest.startDate = new DateTime().withTimeAtStartOfDay().getMillis();
        orderEntrySearchRequest.endDate = new DateTime().withTimeAtStartOfDay().plusDays(1).minusMillis(1).getMillis();

        key = Utils.getDateFilterKey(context);

        dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(orderEntrySearchRequest.endDate)));

        // Groups are read in the database block. The second block fills the spinner, attaches the
        // listener, then loads parties and refreshes totals for the current group choice.
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
            List<String> groupForDisplay = CustomerDao.getGroupForDisplay(realm, context, Customer.getGroupsForDataEntry(isAdmin));
            if (groupForDisplay == null) {
                groupForDisplay = new ArrayList<>();
            }
            return groupForDisplay;
        }, list -> {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.view_spinner_item, list);
            groupSpinner.setAdapter(adapter);
            groupSpinner.setOnItemSelectedListener(this);

            getCustomerListForGroup();
            return null;
        });

        String maxAtKey = companyId + "_" + KEY_MAX_AT;
        long maxAt = LocalConfig.getLongValue(context, maxAtKey);
        // With no stored watermark, the first sync fetches from zero, hides the add button and
        // shows progress until a refresh finishes.
        if (maxAt <= 0) {
            this.isFirstSync = true;
            add.setVisibility(View.GONE);
            progressBar.show();
            maxAt = 0;
        }
        // The flag is set before the request, so filter changes made while it runs are queued
        // rather than run.
        isApiCallRunning = true;
        service.getAllInvoiceEntries(companyObject, maxAt, this);

        if (orderEntrySearchRequest.filterBy == null) {
            orderEntrySearchRequest.filterBy = KEY_DATE;
        }

        List<String> dataEntryScreenTitleList = Utils.getDataEntryScreenTitleList();
        // The last argument is true when no group is selected, which means all groups.
        invoiceEntryPagerAdapter = new InvoiceEntryPagerAdapter(getSupportFragmentManager(), dataEntryScreenTitleList, type, partyId, orderEntrySearchRequest, selectedGroups == null);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager.setAdapter(invoiceEntryPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // With three tabs, a limit of two keeps every page alive while switching.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.addOnTabSelectedListener(this);
        // The first tab is already selected before the tab listener is added, so the initial view
        // is logged here as Pending.
        logEvent("Pending");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Each sort item gets this activity as its click listener and is collected, so
        // checkMenuItem can clear all of them.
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

        // Date descending is marked here to match the initial filterOption.
        checkMenuItem(dateDescMenu, sortMenuItemList);


        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Loads the total and per-status counts for the current request from the local store, then
     * redraws either the tabs or the empty state. Every refresh path ends here. Each call observes
     * a new result, with this activity as the lifecycle owner.
     */
    private void setViewPageAdapter() {

        // Reset first, so a null result still shows a zero total.
        totalAmount = 0.0;

        if (orderEntrySearchRequest.filterBy == null)
            orderEntrySearchRequest.filterBy = KEY_DATE;

        List<String> dataEntryScreenTitleList = Utils.getDataEntryScreenTitleList();


        presenter.getTotalBySearchRequest(orderEntrySearchRequest, selectedGroups == null).observe(this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS: {

                    EntryTotalAndCount result = resource.getData();

                    if (result != null) {
                        // Only a positive total shows the tabs; a total of zero shows the empty
                        // state and the video instead.
                        if (result.getEntryTotal() > 0D) {

                            totalAmount = result.getEntryTotal();
                            long pendingCount = result.getPendingCount();
                            long successCount = result.getSuccessCount();
                            long failedCount = result.getFailedCount();

                            if (pendingCount > 0) {
                                // Title indexes 0, 1 and 2 match the Pending, Success and Failed
                                // positions used in onTabSelected. For example, with 3 pending
                                // entries the first title gets "(3)" appended; a count of zero
                                // leaves its title unchanged.
                                dataEntryScreenTitleList.set(0, dataEntryScreenTitleList.get(0) + "(" + pendingCount + ")");
                            }
                            if (successCount > 0) {
                                dataEntryScreenTitleList.set(1, dataEntryScreenTitleList.get(1) + "(" + successCount + ")");
                            }
                            if (failedCount > 0) {
                                dataEntryScreenTitleList.set(2, dataEntryScreenTitleList.get(2) + "(" + failedCount + ")");
                            }


                            invoiceEntryPagerAdapter.setResult(dataEntryScreenTitleList);
                            boolean nAll = selectedGroups != null ? false : true;
                            // The tab listener is detached while the adapter rebuilds the tabs, so
                            // the rebuild does not reach onTabSelected and log a view event.
                            tabLayout.removeOnTabSelectedListener(this);
                            invoiceEntryPagerAdapter.setOrderEntrySearchRequest(orderEntrySearchRequest, nAll);
                            invoiceEntryPagerAdapter.notifyDataSetChanged();
                            tabLayout.addOnTabSelectedListener(this);

                            viewPager.setVisibility(View.VISIBLE);
                            tabLayout.setVisibility(View.VISIBLE);

                            noInvoicesLayout.setVisibility(View.GONE);
                            createInvoiceLayout.setVisibility(View.GONE);
                            frameLayout.setVisibility(View.GONE);
                        } else {
                            viewPager.setVisibility(View.GONE);
                            tabLayout.setVisibility(View.GONE);
                            createInvoiceLayout.setVisibility(View.VISIBLE);
                            noInvoicesLayout.setVisibility(View.VISIBLE);
                            frameLayout.setVisibility(View.VISIBLE);
                            showCreateInvoiceYoutubeVideo();
                        }
                    }

                    // This runs for any success, so even a null result shows the zero total and
                    // hides the progress bar.
                    totalAmountView.setVisibility(View.VISIBLE);
                    totalAmountView.setTextAmount(totalAmount);
                    add.setVisibility(View.VISIBLE);
                    progressBar.hide();
                }
                break;
                // On error, the earlier pager state and total stay on screen; only the add button
                // and progress bar are restored.
                case ERROR: {
                    add.setVisibility(View.VISIBLE);
                    progressBar.hide();
                }
                break;
            }
        });
    }

    /**
     * Sends a data_entry analytics event naming the tab that was shown.
     */
    private void logEvent(String view) {
        Map<String, Object> data = new HashMap<>();
        data.put("Type", "invoice_entry_list");
        data.put("View", view);
        data.put("FirstEvent", firstEvent ? "Yes" : "No");
        Analytics.logEvent("data_entry", data);
        if (firstEvent) {
            firstEvent = false;
        }
    }

    /**
     * Sends a screen view event; the referral and user type are left out when they are empty.
     */
    private void logScreenViewEvent() {
        HashMap<String, Object> data = new HashMap<>();
        if (Utils.isNotEmpty(referralScreen)) {
            data.put("ReferralScreen", referralScreen);
        }
        data.put("CurrentScreen", getCurrentScreen());
        if (Utils.isNotEmpty(userType)) {
            data.put("UserType", userType);
        }
        Analytics.logEvent("Screenview", data);
    }

    @Override
    public String getCurrentScreen() {
        // Any type other than Sales, compared case-insensitively, is reported as PurchaseInvoice.
        if ("Sales".equalsIgnoreCase(type)) {
            return "SalesInvoice";
        } else {
            return "PurchaseInvoice";
        }
    }

    /**
     * Picks the how-to video for the current type from the cached JSON list and plays it in the
     * empty-state frame. If nothing matches, or the activity is not running, it asks for a fresh
     * list instead.
     */
    private void showCreateInvoiceYoutubeVideo() {

        Gson gson = new Gson();

        Type listType = new TypeToken<List<YoutubeVideoObject>>() {
        }.getType();

        // The cached list is whatever getAllYoutubeVideoId last stored; with nothing stored, Gson
        // yields null.
        List<YoutubeVideoObject> list = gson.fromJson(LocalConfig.getStringValue(context, Constants.YOUTUBE_VIDEO_ID_COLLECTIONS), listType);

        if (Utils.isNotEmpty(list))
            for (YoutubeVideoObject objects : list) {
                // Sales matches sales_invoice_entry and Purchase matches purchase_invoice_entry,
                // with names compared ignoring case. If several entries match, the last one wins.
                if ("Sales".equalsIgnoreCase(type)) {
                    if (objects.name.equalsIgnoreCase("sales_invoice_entry")) {
                        createInvoiceObj = objects;
                    }
                } else if ("Purchase".equalsIgnoreCase(type)) {
                    if (objects.name.equalsIgnoreCase("purchase_invoice_entry")) {
                        createInvoiceObj = objects;
                    }
                }
            }


        if (createInvoiceObj != null && Utils.isActivityRunning(this)) {

            // Reuses the player fragment found by tag, so repeated empty states do not stack
            // players. commitAllowingStateLoss lets the add go through even after state has been
            // saved.
            FragmentManager fragmentManager = getFragmentManager();
            String tag = YouTubePlayerFragment.class.getSimpleName();
            YouTubePlayerFragment youTubePlayerFragment = (YouTubePlayerFragment) fragmentManager.findFragmentByTag(tag);
            if (youTubePlayerFragment == null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                youTubePlayerFragment = YouTubePlayerFragment.newInstance();
                fragmentTransaction.replace(R.id.youtube_player_view, youTubePlayerFragment, tag);
                fragmentTransaction.commitAllowingStateLoss();
            }

            try {
                youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                        if (youTubePlayer == null) {
                            return;
                        }
                        youTubePlayer.setPlayerStateChangeListener(InvoiceEntryListActivity.this);
                        // A restored player keeps its own video, so only a fresh player is cued;
                        // cueing loads the video without starting playback.
                        if (!wasRestored) {
                            youTubePlayer.cueVideo(createInvoiceObj.videoId);
                        }
                    }

                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                        Toast.makeText(InvoiceEntryListActivity.this, "Error while initializing YouTubePlayer.", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                // An exception thrown by initialize is logged and shown with the same message as
                // an asynchronous initialization failure.
                Analytics.logException(e);
                e.printStackTrace();
                Toast.makeText(InvoiceEntryListActivity.this, "Error while initializing YouTubePlayer.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Falls back to fetching the id list, and that fetch runs at most once a week.
            getAllYoutubeVideoId();
        }
    }

    /**
     * Gives the sort items radio behaviour: every item is made checkable and cleared, then only
     * the given item is checked.
     */
    private void checkMenuItem(MenuItem menuItem, List<MenuItem> list) {

        for (final MenuItem item : list) {
            item.setCheckable(true);
            item.setChecked(false);
        }
        menuItem.setChecked(true);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    /**
     * Returning false leaves submit handling to the SearchView default.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Each sort item sets filterOption and the direction, then refreshes using its field: "date",
     * "partyId" or "total". During a sync, only the field is queued; the direction is already
     * stored in isAsc, which getList reads later.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.date_asc:
                if (!Constants.DATE_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateAscMenu, sortMenuItemList);
                    filterOption = Constants.DATE_ASC;
                    isAsc = true;
                    if (!isApiCallRunning)
                        getList(KEY_DATE);
                    else {
                        cacheFilterMap.put(KEY_SORT, KEY_DATE);
                    }
                }
                break;

            case R.id.date_desc:
                if (!Constants.DATE_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(dateDescMenu, sortMenuItemList);
                    filterOption = Constants.DATE_DESC;
                    isAsc = false;
                    if (!isApiCallRunning)
                        getList(KEY_DATE);
                    else {
                        cacheFilterMap.put(KEY_SORT, KEY_DATE);
                    }
                }
                break;

            case R.id.name_asc:
                if (!Constants.NAME_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(nameAscMenu, sortMenuItemList);
                    filterOption = Constants.NAME_ASC;
                    isAsc = true;
                    if (!isApiCallRunning)
                        getList("partyId");
                    else
                        cacheFilterMap.put(KEY_SORT, "partyId");
                }
                break;
            case R.id.name_desc:
                if (!Constants.NAME_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(nameDescMenu, sortMenuItemList);
                    filterOption = Constants.NAME_DESC;
                    isAsc = false;
                    if (!isApiCallRunning)
                        getList("partyId");
                    else
                        cacheFilterMap.put(KEY_SORT, "partyId");
                }
                break;
            case R.id.amount_asc:
                if (!Constants.AMOUNT_ASC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(amountAscMenu, sortMenuItemList);
                    filterOption = Constants.AMOUNT_ASC;
                    isAsc = true;
                    if (!isApiCallRunning)
                        getList("total");
                    else
                        cacheFilterMap.put(KEY_SORT, "total");
                }
                break;

            case R.id.amount_desc:
                if (!Constants.AMOUNT_DESC.equalsIgnoreCase(filterOption)) {
                    checkMenuItem(amountDescMenu, sortMenuItemList);
                    filterOption = Constants.AMOUNT_DESC;
                    isAsc = false;
                    if (!isApiCallRunning)
                        getList("total");
                    else
                        cacheFilterMap.put(KEY_SORT, "total");
                }
                break;
        }
        return true;
    }

    /**
     * Home closes the screen, the calendar opens the date dialog, and settings opens the setting
     * screen. The dialog result arrives through the bus as a time filter event. True is returned
     * for every item, handled or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_calendar:
                DateFilterView.openDateFilterDialog(key, InvoiceEntryListActivity.this, false, true, null);
                break;

            case R.id.menu_setting:
                intentToSettingScreen();
                break;

        }
        return true;
    }

    /**
     * The bus is registered only while the screen is resumed, so date events are received only
     * then.
     */
    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
        if (!isFirstSync)
            getList(null);
        else
            isFirstSync = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    public void intentToSettingScreen() {
        Intent intent = new Intent(context, DataEntrySettingActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    /**
     * Fills the shared request from the current state and refreshes. A non-null filter sets the
     * sort field; null keeps the current field, falling back to date when it is empty.
     */
    private void getList(String filter) {

        add.setVisibility(View.GONE);
        progressBar.show();
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        this.orderEntrySearchRequest.filterAsc = isAsc;
        if (filter != null) {
            this.orderEntrySearchRequest.filterBy = filter;
        } else if (!Utils.isNotEmpty(this.orderEntrySearchRequest.filterBy)) {
            this.orderEntrySearchRequest.filterBy = KEY_DATE;
        }
        this.orderEntrySearchRequest.orderStatus = null;
        if (companyObject != null) {
            // Non-admins get restricted access, and so does everyone in a demo company.
            this.orderEntrySearchRequest.restrictedAccess = !UserRole.isPermissionAvailable(context,
                    Role.ROLE_ADMIN,
                    companyId);

            if (companyObject.realmGet$isDemo()) {
                this.orderEntrySearchRequest.restrictedAccess = true;
            }
        }
        // currentUser is non-null here, because onCreate closes the screen when it is null.
        this.orderEntrySearchRequest.userId = currentUser.id;
        if ("Sales".equalsIgnoreCase(type)) {
            this.orderEntrySearchRequest.type = "Sales";
        } else if ("Purchase".equalsIgnoreCase(type)) {
            this.orderEntrySearchRequest.type = "Purchase";
        }


        // Apply the sort, group filter and date changes that were queued while the sync call was running
        if (Utils.isNotEmpty(cacheFilterMap)) {
            // A queued sort overrides the filter argument. It refreshes here only when no group or
            // date change is also queued, because those branches refresh on their own. For
            // example, with both sort and date queued, the field is set and setViewPageAdapter
            // runs once, through the date branch.
            if (cacheFilterMap.get(KEY_SORT) != null && cacheFilterMap.containsKey(KEY_SORT)) {
                this.orderEntrySearchRequest.filterBy = cacheFilterMap.get(KEY_SORT);
                if (cacheFilterMap.get(KEY_FILTER) == null && cacheFilterMap.get(KEY_DATE) == null)
                    setViewPageAdapter();
            }
            // A queued group change reloads the parties, which refreshes on success. Otherwise, a
            // queued date change refreshes directly.
            if (cacheFilterMap.get(KEY_FILTER) != null && cacheFilterMap.containsKey(KEY_FILTER)) {
                getCustomerListForGroup();
            } else if (cacheFilterMap.get(KEY_DATE) != null && cacheFilterMap.containsKey(KEY_DATE)) {
                setViewPageAdapter();
            }
            cacheFilterMap.clear();
        } else {
            setViewPageAdapter();
        }
    }

    /**
     * Bound to both the floating add button and the empty-state create button. A type other than
     * Sales or Purchase opens nothing.
     */
    @OnClick({R.id.fab_add_invoice, R.id.create_button})
    public void addInvoice() {
        if ("Sales".equalsIgnoreCase(type)) {
            intentToCreateInvoiceScreen("Sales");
        } else if ("Purchase".equalsIgnoreCase(type)) {
            intentToCreateInvoiceScreen("Purchase");
        }
    }

    /**
     * The create screen receives the type, "Report" as its source, and the party only when one was
     * given.
     */
    private void intentToCreateInvoiceScreen(String type) {
        Intent intent = new Intent(context, CreateInvoiceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", "Report");
        if (Utils.isNotEmpty(partyId)) {
            intent.putExtra("partyId", partyId);
        }
        startActivity(intent);
    }

    /**
     * Rebuilds party rows from the customers of the selected group, or of every group from the
     * filter list when none is selected. Customers with no name are skipped. The rows are inserted
     * through PartyPresenter, and totals are refreshed on success; an error only shows a toast.
     */
    private void getCustomerListForGroup() {
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
            List<String> groupList = Group.getGroupListForFilter(context, realm, null, false, false);
            List<Customer> customerList;
            if (selectedGroups == null) {
                customerList = CustomerDao.getByGroupList(realm, groupList);
            } else {
                customerList = CustomerDao.getByGroupList(realm, selectedGroups);
            }
            List<Party> parties = new ArrayList<>();
            if (Utils.isNotEmpty(customerList)) {
                for (Customer customer : customerList) {
                    if (customer != null && Utils.isNotEmpty(customer.realmGet$name())) {
                        Party party = new Party();
                        party.partyName = customer.realmGet$name();
                        parties.add(party);
                    }
                }
            }
            return parties;
        }, parties -> {
            PartyPresenter presenter = new PartyPresenter(context, companyId);
            presenter.insertEntry(parties).observe(InvoiceEntryListActivity.this, resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        setViewPageAdapter();
                        break;
                    case ERROR:
                        Toast.makeText(context, "Something went wrong, please try after some time.", Toast.LENGTH_SHORT).show();
                        break;
                }
            });
            return null;
        });
    }

    /**
     * Position 0 stands for all groups; any other position selects just that group's name.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            selectedGroups = null;
        } else {
            selectedGroups = Collections.singletonList(parent.getItemAtPosition(position).toString());
        }

        if (!isFirstRun) {
            if (!isApiCallRunning)
                getCustomerListForGroup();
            else
                cacheFilterMap.put(KEY_FILTER, KEY_FILTER);
        } else {
            isFirstRun = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Takes the submitted range and key from the date dialog and shows them in the header. It
     * refreshes at once, or queues a date refresh while a sync is running.
     */
    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            this.orderEntrySearchRequest.startDate = event.startDate;
            this.orderEntrySearchRequest.endDate = event.endDate;
            key = event.key;
            dateView.setText(String.format("%s - %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(this.orderEntrySearchRequest.startDate), DateTimeUtils.formatDateTimeInDDMMMYYFormat(this.orderEntrySearchRequest.endDate)));
            if (!isApiCallRunning)
                setViewPageAdapter();
            else
                cacheFilterMap.put(KEY_DATE, KEY_DATE);
        }
    }

    /**
     * Stores a returned page locally, then advances the watermark and either requests the next
     * page or refreshes. A null or empty page ends the sync and refreshes from local data.
     */
    @Override
    public void onGetInvoiceEntriesSuccess(GetInvoiceEntriesResponse response) {

        isApiCallRunning = false;

        if (response == null) {
            getList(null);
            return;
        }

        List<in.elveza.pojo.room.InvoiceEntry> invoiceEntryListResponse = response.entries;

        if (!Utils.isNotEmpty(invoiceEntryListResponse)) {
            getList(null);
            return;
        }

        // Entries are inserted first, so the watermark moves only after they are stored.
        presenter.insertEntries(invoiceEntryListResponse).observe(this, result -> {
            switch (result.getStatus()) {
                case SUCCESS:

                    String maxAtKey = companyId + "_" + KEY_MAX_AT;
                    long maxAt = LocalConfig.getLongValue(context, maxAtKey);

                    // For example, with a stored watermark of 1000 and a page whose maximum is
                    // 1500, the watermark becomes 1500. With 200 entries, the next call asks from
                    // 1500; with 150 entries, the chain stops and the list refreshes. If the
                    // maximum is not larger, the list refreshes even for a full page.
                    long max = presenter.getMaxServerUpdatedAt(invoiceEntryListResponse);

                    if (maxAt < max) {
                        LocalConfig.putLongValue(context, maxAtKey, max);
                        // A full page means more entries may be waiting on the server
                        if (200 <= invoiceEntryListResponse.size()) {
                            // Set back to true, since it was cleared on entry, so queuing
                            // continues while the next page loads.
                            isApiCallRunning = true;
                            service.getAllInvoiceEntries(companyObject, max, this);
                            return;
                        }
                    }

                    // falls through to refresh the list
                case ERROR:
                    getList(null);
                    break;
            }
        });
    }

    /**
     * A failure ends the sync without moving the watermark. The list refreshes from local data and
     * replays any queued changes.
     */
    @Override
    public void onGetInvoiceEntriesFailure(String err) {
        isApiCallRunning = false;
        getList(null);
    }

    /**
     * Fetches video ids at most once per seven days, which is 604,800,000 ms since the last stored
     * success; inside that window nothing happens. companyObject is non-null here, because
     * onCreate exits without it.
     */
    private void getAllYoutubeVideoId() {
        long lastCallTimeInMillis = LocalConfig.getLongValue(context, Constants.LAST_YOUTUBE_VIDEOID_CALL_TIME);
        long oneWeekMillis = 1000L * 60 * 60 * 24 * 7;
        long currentMillis = System.currentTimeMillis();
        long shouldCallInMillis = currentMillis - oneWeekMillis;
        if (lastCallTimeInMillis < shouldCallInMillis) {
            progressBar.show();
            service.getVideoIds(companyObject.realmGet$subscriptionId(), new ElveZaServicev2.GetAllVideoIdCallback() {
                @Override
                public void onAllVideosIdSuccess(List<YoutubeVideoObject> youtubeVideoObjects) {
                    progressBar.hide();
                    if (Utils.isNotEmpty(youtubeVideoObjects)) {
                        // The time is stored only for a non-empty response, so an empty response
                        // lets the next call try again. It is stored before the re-show, so a list
                        // with no match cannot trigger another fetch at once.
                        LocalConfig.putLongValue(context, Constants.LAST_YOUTUBE_VIDEOID_CALL_TIME, System.currentTimeMillis());
                        String responseStringValue = new Gson().toJson(youtubeVideoObjects);
                        LocalConfig.putStringValue(context, Constants.YOUTUBE_VIDEO_ID_COLLECTIONS, responseStringValue);
                        showCreateInvoiceYoutubeVideo();
                    }
                }

                @Override
                public void onAllVideoIdFailure(String err, int code) {
                    progressBar.hide();
                }
            });
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String s) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {

    }

    /**
     * Unplayable or unknown player errors request a new id list, subject to the weekly limit.
     */
    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {
        if (errorReason.equals(YouTubePlayer.ErrorReason.NOT_PLAYABLE) || errorReason.equals(YouTubePlayer.ErrorReason.UNKNOWN)) {
            getAllYoutubeVideoId();
        }
    }

    /**
     * Logs which tab the user opened; positions outside 0 to 2 log nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == 0)
            logEvent("Pending");
        else if (position == 1)
            logEvent("Success");
        else if (position == 2)
            logEvent("Failed");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
