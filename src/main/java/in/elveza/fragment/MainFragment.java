/*
 * Builds the home dashboard for the current company. It settles a date range from its arguments,
 * the stored vouchers or a daily summary setting, then loads the party ids the user may see. It
 * then sums sales, purchases, receipts, payments, outstanding, cash and bank, orders and inventory
 * notes from Realm through LiveDataUtilsKt and the realm helper, and hands the cards to
 * DashboardAdapter. Alongside the totals it drives the sync status bar, reacting to Otto events
 * from DataManager and to DataSyncStateViewModel. It also fetches header and footer banners from
 * the server, falling back to a cached banner or one chosen locally. Role permissions decide which
 * cards and banners appear, while clicks, deep links and the floating button open the matching
 * screens. The range, realm and permission flags set in onCreate and onCreateView are read by
 * every later load, so those two must run first.
 */
package in.elveza.fragment;

import static in.elveza.utils.extensions.ViewExtensionsKt.gone;
import static in.elveza.utils.extensions.ViewExtensionsKt.visible;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Subscribe;

import in.ralmelor.ui.headerbanner.HeaderBannerView;
import in.elveza.R;
import in.elveza.activity.AboutPartnerActivity;
import in.elveza.activity.AccountBalanceActivity;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.ConnectWithTallyActivity;
import in.elveza.activity.ContactUsActivity;
import in.elveza.activity.EntryVoucherTypeSelectActivity;
import in.elveza.activity.InventoryVoucherListActivity;
import in.elveza.activity.InvoiceActivity;
import in.elveza.activity.ItemFilterActivity;
import in.elveza.activity.MainActivity;
import in.elveza.activity.OrderActivity;
import in.elveza.activity.PaymentCollectionHistoryActivity;
import in.elveza.activity.PurchaseActivity;
import in.elveza.activity.TransactionActivity;
import in.elveza.adapter.DashboardAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.DataManager;
import in.elveza.customer_list.CustomerListActivity;
import in.elveza.dao.AccountDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.OutstandingDao;
import in.elveza.dao.TransactionDao;
import in.elveza.databinding.FragmentMainBinding;
import in.elveza.databinding.HeaderBannerLayoutBinding;
import in.elveza.enums.AllowedFeatures;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.fragment.datasync.DataSyncIssue;
import in.elveza.fragment.datasync.DataSyncStateViewModel;
import in.elveza.fragment.datasync.DataSyncStatusBottomSheet;
import in.elveza.fragment.datasync.NoNetworkBottomSheet;
import in.elveza.fragment.datasync.SyncDetailsViewData;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.interfaces.MainScreenChildActions;
import in.elveza.outstanding.OutstandingActivity;
import in.elveza.pojo.BannerResponse;
import in.elveza.pojo.BannerResponseImpl;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Dashboard;
import in.elveza.pojo.Partner;
import in.elveza.pojo.Resource;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.SubscriptionCompanies;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.SyncDetail;
import in.elveza.pojo.realm.Transaction;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.utils.BannerUtil;
import in.elveza.utils.DeeplinkUtils;
import in.elveza.utils.LiveDataUtilsKt;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TapTargets;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.FragmentExtensionsKt;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.view.ElveZaExtendedFabView;
import in.elveza.view.DateSelectView;
import in.elveza.view.DateSelectorView;
import in.elveza.view.DemoAssignDialogView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Implements the listener interfaces for dashboard cards, service callbacks, the date selector,
 * the data-entry button, the subscription sheet, banners and the no-network sheet. Every callback
 * works on the shared fields below rather than on its own state.
 */
public class MainFragment extends FragmentBase implements DashboardAdapter.DashItemClickListener,
        ElveZaServicev2.GetUserCallback, ElveZaServicev2.ResendVerificationMailCallback,
        DateSelectorView.Listener, DashboardAdapter.OnSetupCompanyClicked,
        DashboardAdapter.OnPartnerLayoutClicked, SubscriptionDetailsBottomSheetFragment.Listener,
        ElveZaExtendedFabView.ElveZaExtendedFabListener, ElveZaServicev2.GetBannerCallback,
        NoNetworkBottomSheet.Callback {

    /**
     * One fragment tag for both the sync status sheet and the no-network sheet, so both are looked
     * up in the child fragment manager under the same name.
     */
    private static final String TAG_DATA_SYNC_BOTTOM_SHEET = "DataSyncStatusBottomSheet";
    /**
     * Filled by Injector in onCreate; the factory must be set before the ViewModelProvider call
     * there, and the service client before any banner or user request.
     */
    public ElveZaServicev2 elveZaServiceV2;
    public CustomViewModelFactory customViewModelFactory;

    /**
     * Argument keys written by getInstance and read back in onCreate and onCreateView; the two
     * date keys are also reused for the saved instance state.
     */
    private static final String KEY_COMPANY = "key_company";
    private static final String KEY_START_DATE = "key_start_date";
    private static final String KEY_END_DATE = "key_end_date";
    private static final String KEY_PERIOD = "key_period";
    private static final String KEY_REFERRAL_SCREEN = "key_referral_screen";

    private CompanyObject company;
    private DashboardAdapter dashboardAdapter;
    private FragmentActivity myContext;
    private Realm realm;
    /**
     * Selected range in epoch milliseconds. Long.MIN_VALUE in both means no range came in the
     * arguments, and onCreateView then derives one from the stored vouchers. A value of zero or
     * below in either one makes onCreateView pick a day from the daily summary setting.
     */
    private long startDate = 0;
    private long endDate = System.currentTimeMillis();
    /**
     * Party ids the user may see. When this is null, calculateDashBoardData returns without
     * building totals. An empty list counts every party, and a non-empty list counts only the
     * parties it names.
     */
    private List<String> customerIdList;
    /**
     * True until the company's outstanding calculation flag is stored; onResume reloads the
     * dashboard once that flag turns true and then clears this.
     */
    private boolean needRefresh = false;
    private boolean isNationalUser;
    private User user;
    private List<Dashboard> dashboards = new ArrayList<>();
    private boolean isDemoCompany = false;
    /**
     * Guards getLiveDataForDashboard so a second load is not started while one sits between
     * LOADING and SUCCESS or ERROR.
     */
    private boolean isDashLoading = false;
    private boolean shouldShowTallyWarning = false;
    /**
     * Set when the user asks for sync details or a new sync on a demo company;
     * showSuccessCardForDemoCompany then shows the success card for that sync's outcome.
     */
    private boolean updateDemoCompanyLastSync = false;
    /**
     * Start time of a manual sync. Long.MAX_VALUE means none is pending, which makes the elapsed
     * time in logSyncStatueEvent negative, so no analytics event is sent.
     */
    private long syncStartTime = Long.MAX_VALUE;
    private FragmentMainBinding binding;
    private AlertDialog dialog;
    private boolean isTrial;
    private HeaderBannerView headerBannerView;
    private String period = null;
    private BannerResponse bannerResponse;
    /**
     * True when the dashboard permission list is empty or names Item (or Party, for the second
     * flag); a null list leaves both false.
     */
    private boolean isItemPermissionGranted, isLedgerPermissionGranted;
    /**
     * Sections permitted under the dashboard role. A null list hides every banner and the
     * permission-gated totals, and an empty list grants every section. Otherwise only the named
     * sections are shown.
     */
    private List<String> permissionlist;
    private List<CompanyObject> companies;
    /**
     * Earliest known voucher date. The cash and bank total counts account movements from here to
     * the day before startDate as the balance carried into the range.
     */
    private long initialMinDate;
    private DataSyncStateViewModel dataSyncStateViewModel;
    private List<SubscriptionCompanies> subscriptionCompaniesList;
    private String referralScreen;
    /**
     * True from a banner request until its success or failure; passed to the adapter with each
     * banner update.
     */
    private boolean isFetchingBannerApi;
    /**
     * Tells whether bannerResponse came from the server (true) or from the cache or a local
     * default (false).
     */
    private boolean isOnlineBanner;
    /**
     * Read from the arguments. True fetches a fresh server banner and false lets getBanner reuse
     * the cached one; it is also passed as the footer event flag to BannerResponseImpl.
     */
    private boolean isActivityCreated;
    private static final String KEY_ACTIVITY_CREATED = "key_activity_created";
    private static final String KEY_REDIRECT_TO_SCREEN = "key_redirect_to_screen";
    /**
     * Copied from the company's migration flag; chooses which party id and name fields the queries
     * and party filters read.
     */
    private boolean useNoiseLessFields = false;
    /**
     * Helper that runs Realm work and posts follow-up code to the UI thread; setDataAsync and
     * setView route their queries through it.
     */
    private final IRealmAsyncExecutionHelper realmHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this);

    /**
     * Receives each new date range. It is set only by getInstance and is not kept in the
     * arguments, so it is null for an instance created any other way, and handleDateRangeSelection
     * then skips the callback.
     */
    private MainScreenChildActions listener = null;

    /**
     * Packs the launch values into the arguments Bundle that onCreate and onCreateView read, and
     * sets the range listener directly on the instance.
     */
    public static MainFragment getInstance(final boolean isActivityCreated,
                                           final String redirectToScreen,
                                           final long startDate,
                                           final long endDate,
                                           final CompanyObject company,
                                           final String period,
                                           final String referralScreen,
                                           final MainScreenChildActions listener) {
        final MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_ACTIVITY_CREATED, isActivityCreated);
        // The redirect key is left out for an empty value, so compareEndpointsAndRedirect returns
        // early when nothing was requested.
        if (Utils.isNotEmpty(redirectToScreen)) {
            args.putString(KEY_REDIRECT_TO_SCREEN, redirectToScreen);
        }
        args.putString(KEY_REFERRAL_SCREEN, referralScreen);
        args.putLong(KEY_START_DATE, startDate);
        args.putLong(KEY_END_DATE, endDate);
        args.putParcelable(KEY_COMPANY, company);
        args.putString(KEY_PERIOD, period);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: the view model factory used on the next line and the
        // service client are injected fields.
        Injector.getComponent().inject(this);
        dataSyncStateViewModel = new ViewModelProvider(this, customViewModelFactory).get(DataSyncStateViewModel.class);
        // Restarts the background sync for the stored current company as soon as the fragment is
        // created.
        Utils.restartSyncProcess(context, CompanyObject.getCurrCompany(context));
        realm = RealmUtils.getCurrentRealm();
        // Without an open realm nothing can be queried, so the user is sent to pick a company and
        // the arguments are never read; company then stays unset until onCreateView checks it.
        if (realm == null) {
            intentToChangeCompanyScreen();
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A company with an id in the arguments becomes the current company, and the realm is
            // reopened; otherwise setCompany falls back to the stored current company.
            setCompany((CompanyObject) bundle.getParcelable(KEY_COMPANY));
            startDate = bundle.getLong(KEY_START_DATE);
            endDate = bundle.getLong(KEY_END_DATE);
            period = bundle.getString(KEY_PERIOD);
            referralScreen = bundle.getString(KEY_REFERRAL_SCREEN);
        } else {
            setCompany(null);
            // Both dates are set to the sentinel so onCreateView derives the range from the stored
            // vouchers.
            startDate = endDate = Long.MIN_VALUE;
        }
        // Read once here. updateLastSyncTime uses it to open the sync sheet on the first sync
        // detail and then clears it.
        shouldShowTallyWarning = getShouldShowTallyWarning();
        // Records the screen the user came from for analytics, defaulting to HOME_SCREEN.
        if (referralScreen != null) {
            FragmentExtensionsKt.addOrUpdateReferralScreen(this, referralScreen);
        } else {
            FragmentExtensionsKt.addOrUpdateReferralScreen(this, "HOME_SCREEN");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflates the data-binding layout; every later view access goes through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        setHasOptionsMenu(true);
        ((MainActivity) requireActivity()).manageToolbar(true, 0, "", false);
        user = User.getCurrentUser(context);
        // Every section below needs both values. Without them the user is sent to choose a
        // company, and an empty layout is returned so the fragment transaction still has a view.
        if (company == null || user == null) {
            intentToChangeCompanyScreen();
            return binding.getRoot();
        }
        useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        // The loader stays up and the list hidden until setView runs after the dashboard load.
        showLoader();
        gone(binding.recyclerDashboard);
        // The Long.MIN_VALUE sentinel set in onCreate takes the range from the stored vouchers.
        // setStartAndEndDate also sets initialMinDate and the period key.
        if (startDate <= Long.MIN_VALUE || endDate <= Long.MIN_VALUE) {
            setStartAndEndDate();
        } else {
            // we already have start and end date which was selected earlier
            if (startDate > 0 && endDate > 0) {
                handleDateRangeSelection(startDate, endDate);
            } else {
                // Local midnight today, the anchor for both daily summary ranges.
                final DateTime todayTime = new DateTime().withTime(0, 0, 0, 0);
                // A per-company setting chooses which day is shown when the range came in as zero.
                final String dailyNotificationDateRange = LocalConfig.getStringValue(context, company.realmGet$companyId() + "_daily_summary_notification");
                if (dailyNotificationDateRange == null || "next_day".equalsIgnoreCase(dailyNotificationDateRange)) {
                    // in case there is some issue in fetching the value, we set default to show till previous day
                    startDate = todayTime.minusDays(1).getMillis();
                    endDate = todayTime.minusMillis(1).getMillis();
                    handleDateRangeSelection(startDate, endDate);
                } else if ("same_day".equalsIgnoreCase(dailyNotificationDateRange)) {
                    // same_day runs from T to one day after T minus 1 ms, the whole of today.
                    startDate = todayTime.getMillis();
                    endDate = todayTime.plusDays(1).minusMillis(1).getMillis();
                    handleDateRangeSelection(startDate, endDate);
                } else {
                    // any other setting keeps the range that was passed in
                    handleDateRangeSelection(startDate, endDate);
                }
            }
            // When a range is passed in, its start serves as the earliest date for the cash and
            // bank carry-over instead of the voucher minimum.
            initialMinDate = startDate;
        }
        // With no period key, the selector shows the range as a custom selection.
        if (!Utils.isNotEmpty(period)) {
            period = DateSelectView.CUSTOM;
        }
        binding.txtDateSelector.setDateAndKey(startDate, endDate, period);
        companies = CompanyObject.getUserCompanyList(context);
        binding.txtDateSelector.setListener(requireActivity(), this);
        Analytics.setupUser(user, false);
        Subscription subscription = null;
        if (company != null) {
            String id = company.realmGet$subscriptionId();
            if (Utils.isNotEmpty(id)) {
                subscription = Subscription.get(context, id);
            }
        }
        if (subscription != null) {
            // The trial flag later chooses the wording of the days-left banner in
            // onGetBannerFailure.
            isTrial = "trial".equalsIgnoreCase(subscription.type);
        }
        // Unverified users are checked against the server again; successGetUser then decides
        // whether the verification dialog appears.
        if (user != null && !"yes".equalsIgnoreCase(user.isVerified)) {
            checkUserVerified();
        }
        permissionlist = UserRole.getScreenPermittedList(context, Role.ROLE_DASHBOARD);
        // Example: a list of [Sales, Item] grants items but not parties, an empty list grants
        // both, and a null list grants neither.
        isItemPermissionGranted = permissionlist != null && (permissionlist.size() == 0 || permissionlist.contains("Item"));
        isLedgerPermissionGranted = permissionlist != null && (permissionlist.size() == 0 || permissionlist.contains("Party"));
        // needRefresh is true unless the company's outstanding calculation flag is already stored.
        needRefresh = !(company != null && LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_is_out_standing_calculated_v19", false));
        isNationalUser = !Utils.isInternationalSubscription(context);
        // The demo dialog appears at most once. It needs a demo company and fewer than two
        // companies, and the stored flag blocks every later check.
        if (!LocalConfig.getBooleanValue(context, "is_demo_assigned_dialog_shown", false)) {
            if (company.realmGet$isDemo() && companies.size() < 2) {
                showDemoAssignedDialog();
                LocalConfig.putBooleanValue(context, "is_demo_assigned_dialog_shown", true);
            }
        }
        // The data-entry button appears only when the role permits at least one voucher type.
        if (company != null && Utils.isNotEmpty(UserRole.getDataEntryVoucherTypesListPermitted(context))) {
            visible(binding.fabDataEntryMenu);
        } else {
            gone(binding.fabDataEntryMenu);
        }

        binding.fabDataEntryMenu.setListener(this);
        // Click handlers and observers are wired before the first load, so results from
        // setDataAsync land on views that are ready.
        setListeners();
        setObservers();
        setDataAsync();
        // Banners are set up only when a dashboard permission list exists; without one, every
        // banner and shimmer view is hidden.
        if (permissionlist != null) {
            subscriptionCompaniesList = SubscriptionCompanies.getUserSubscriptionCompaniesList(context);
            Bundle args = getArguments();
            if (args == null) {
                return binding.getRoot();
            }
            isActivityCreated = args.getBoolean(KEY_ACTIVITY_CREATED);
            // Any earlier header is removed before a fresh one is inflated into the container, so
            // only one header view exists.
            binding.bannerHeaderContainer.removeAllViews();
            headerBannerView = HeaderBannerLayoutBinding.inflate(getLayoutInflater(), binding.bannerHeaderContainer, true).bannerHeader;
            // A freshly created activity asks the server. Otherwise getBanner reuses the cached
            // banner for this screen, if there is one.
            if (isActivityCreated) {
                callBannerFromServer();
            } else {
                getBanner();
            }
        } else {
            gone(binding.footerBannerShimmer);
            gone(binding.headerBannerShimmer);
            gone(binding.bannerHeaderContainer);
            gone(binding.bannerFooter);
        }

        // Deep-link redirects run last, after the dates and user they read have been set.
        compareEndpointsAndRedirect();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // When BannerUtil says this screen's banner must be refreshed, the header is rebuilt and
        // fetched again. A null permission list skips banners entirely.
        if (permissionlist != null && BannerUtil.shouldForceRefreshBannerForPage(context, getCurrentScreen())) {
            binding.bannerHeaderContainer.removeAllViews();
            headerBannerView = HeaderBannerLayoutBinding.inflate(getLayoutInflater(), binding.bannerHeaderContainer, true).bannerHeader;
            callBannerFromServer();
        }
    }

    /**
     * Called by the view model observer. A null wrapper or a null sync detail shows nothing.
     */
    private void showSyncBottomSheet(SyncDetailsViewData syncDetailsViewData) {
        if (syncDetailsViewData == null || syncDetailsViewData.getSyncDetail() == null) {
            return;
        }
        // Any sheet already under the shared tag is dismissed before the decision, so a stale
        // sheet closes even when no new one is shown.
        FragmentManager fragmentManager = getChildFragmentManager();
        BottomSheetDialogFragment fragment = (BottomSheetDialogFragment) fragmentManager.findFragmentByTag(TAG_DATA_SYNC_BOTTOM_SHEET);
        if (fragment != null) {
            fragment.dismiss();
        }
        // Show the sheet only when forced or when the last sync did not succeed
        if (!syncDetailsViewData.getShowForcefully() && "SUCCESS".equals(syncDetailsViewData.getSyncDetail().realmGet$statusCode())) {
            return;
        }

        // The new sheet is built for the stored current company id and tagged with this screen as
        // its referrer.
        String companyId = CompanyObject.getCurrCompanyId(context);
        DialogFragment dialogFragment = DataSyncStatusBottomSheet.Companion.newInstance(companyId, syncDetailsViewData.getSyncDetail());
        FragmentExtensionsKt.addOrUpdateReferralScreen(dialogFragment, this.getCurrentScreen());
        dialogFragment.show(fragmentManager, TAG_DATA_SYNC_BOTTOM_SHEET);
    }

    /**
     * Reads KEY_REDIRECT_TO_SCREEN from the arguments and opens the matching screen. Endpoint
     * names are compared ignoring case, and an unmatched name does nothing.
     */
    private void compareEndpointsAndRedirect() {
        final Bundle args = getArguments();
        if (args == null) {
            return;
        }
        final String redirectToScreen = args.getString(KEY_REDIRECT_TO_SCREEN);
        if (!Utils.isNotEmpty(redirectToScreen)) {
            return;
        }

        DeeplinkUtils deeplinkUtils = DeeplinkUtils.INSTANCE;
        if (deeplinkUtils.getHOW_TO_SETUP_ENDPOINT().equalsIgnoreCase(redirectToScreen)) {
            showSetUpCompanyView();
        } else if (deeplinkUtils.getVERIFY_EMAIL_ENDPOINT().equalsIgnoreCase(redirectToScreen)) {
            // Verify-email link: a verified user only gets a toast and an unverified one gets the
            // dialog; with no user nothing happens.
            if (user != null) {
                if ("yes".equalsIgnoreCase(user.isVerified)) {
                    Toast.makeText(context, "User Already Verified", Toast.LENGTH_SHORT).show();
                } else {
                    showVerifyDialog();
                }
            }
        } else if (deeplinkUtils.getLOGOUT_ENDPOINT().equalsIgnoreCase(redirectToScreen)) {
            ((MainActivity) requireActivity()).logoutAlert();
        } else if (deeplinkUtils.getITEM_LIST_ENDPOINT().equalsIgnoreCase(redirectToScreen)) {
            intentToItemFilterActivity();
        } else if (deeplinkUtils.getPARTY_LIST_ENDPOINT().equalsIgnoreCase(redirectToScreen)) {
            intentToCustomerListActivity();
        } else if (deeplinkUtils.getSALES_ENDPOINT().equalsIgnoreCase(redirectToScreen) ||
                deeplinkUtils.getPURCHASE_ENDPOINT().equalsIgnoreCase(redirectToScreen)) {
            // Sales and purchase links open the invoice list for the current range with source
            // Deeplink, and the type comes from whichever endpoint matched.
            final SearchRequest request = new SearchRequest();
            request.startDate = startDate;
            request.endDate = endDate;
            request.source = "Deeplink";
            if (deeplinkUtils.getSALES_ENDPOINT().equalsIgnoreCase(redirectToScreen)) {
                request.type = "Sales";
            } else if (deeplinkUtils.getPURCHASE_ENDPOINT().equalsIgnoreCase(redirectToScreen)) {
                request.type = "Purchase";
            }
            intentToInvoiceActivity(request);
        } else if (deeplinkUtils.getPAYABLE_ENDPOINT().equalsIgnoreCase(redirectToScreen)) {
            intentToPayableScreen("Deeplink");
        }
    }

    @Override
    public void onAttach(Context context) {
        // Keeps the host activity for showDemoAssignedDialog; the cast requires the host to be a
        // FragmentActivity.
        myContext = (FragmentActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Uses the menu callback to switch the activity toolbar to the company header. The title
        // is hidden and the company name shown, with a tap opening the company chooser. The help
        // button opens the contact screen, and the sync label is refreshed. Nothing changes while
        // the activity is not running.
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            gone(activity.findViewById(R.id.title_layout));
            visible(activity.findViewById(R.id.layout_parent_company_details));
            TextView txtCompanyName = activity.findViewById(R.id.txt_company_name);
            txtCompanyName.setText(company.realmGet$name());
            LinearLayout layoutParentCompanyName = activity.findViewById(R.id.layout_parent_company_name);
            // Each tap checks the activity again before starting a screen, because the tap can
            // come after the menu was set up.
            layoutParentCompanyName.setOnClickListener(view -> {
                if (Utils.isActivityRunning(getActivity())) {
                    Intent intent = new Intent(context, ChangeCompanyActivity.class);
                    ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
                    intent.putExtra("isFromLogin", false);
                    startActivity(intent);
                }
            });
            ImageView btnHelp = activity.findViewById(R.id.img_btn_help);
            btnHelp.setOnClickListener(view -> {
                logEvent("ContactUs");
                if (Utils.isActivityRunning(getActivity())) {
                    Intent intent = new Intent(context, ContactUsActivity.class);
                    ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
                    startActivity(intent);
                }
            });
            updateLastSyncTime();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Asks the view model to emit a sheet request; the observer from setObservers then calls the
     * overload that decides whether to show it.
     */
    private void showSyncBottomSheet() {
        dataSyncStateViewModel.showDataSyncBottomSheet();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled, as a back press. True is returned for every item, so
        // every selection is reported as consumed.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The date picker listener is set on resume and cleared on pause, so picks made while
        // paused do not reach this fragment.
        binding.txtDateSelector.setListener(requireActivity(), this);
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // Reloads once when the outstanding calculation finished after the last load; needRefresh
        // is then cleared so later resumes skip it.
        if (currCompany != null && LocalConfig.getBooleanValue(context, currCompany.realmGet$companyId() + "_is_out_standing_calculated_v19", false) && needRefresh) {
            setDataAsync();
            needRefresh = false;
        }
        setEvent("Screenview");
        // The company field follows the stored current company on every resume, even when that
        // value is null.
        company = currCompany;
        manageCollectPayment();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.txtDateSelector.setListener(requireActivity(), null);
    }

    @Override
    public void onDestroyView() {
        // Both animations are stopped before the view and its binding are released.
        binding.successSyncAnimation.cancelAnimation();
        binding.syncingAnimation.cancelAnimation();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The realm opened in onCreate or resetRealm belongs to this fragment and is closed once,
        // when the fragment is destroyed.
        if (realm != null && !realm.isClosed()) {
            RealmUtils.close(realm);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the range is saved; onViewStateRestored puts it back.
        outState.putLong(KEY_START_DATE, startDate);
        outState.putLong(KEY_END_DATE, endDate);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This callback runs after onCreateView, so the restored values overwrite the range chosen
        // there and are reported to the listener.
        if (savedInstanceState != null) {
            long startDate = savedInstanceState.getLong(KEY_START_DATE);
            long endDate = savedInstanceState.getLong(KEY_END_DATE);
            handleDateRangeSelection(startDate, endDate);
        }
    }

    /**
     * An argument company with a non-empty id is made the current company, and the realm is closed
     * and reopened after the switch. A null or id-less company falls back to the stored current
     * company and leaves the realm alone.
     */
    private void setCompany(final CompanyObject company) {
        if (company == null || !Utils.isNotEmpty(company.realmGet$companyId())) {
            this.company = CompanyObject.getCurrCompany(context);
        } else {
            this.company = company;
            CompanyObject.setCurrentCompany(context, company);
            resetRealm();
        }
    }

    /**
     * Reads the boolean warning extra from the activity's launch intent, returning false when the
     * activity, intent or extras are missing.
     */
    private boolean getShouldShowTallyWarning() {
        final Activity activity = getActivity();
        if (activity != null) {
            final Intent intent = activity.getIntent();
            if (intent != null) {
                final Bundle args = intent.getExtras();
                if (args != null) {
                    boolean showWarning = args.getBoolean("shouldShowTallyWarning", false);
                    args.putBoolean("shouldShowTallyWarning", false);
                    return showWarning;
                }
            }
        }
        return false;
    }

    /**
     * Uses the last banner cached for this screen when there is one, showing the footer and header
     * from it. Otherwise it requests a fresh banner.
     */
    private void getBanner() {
        BannerResponse bannerResponse = BannerUtil.getLastBannerResponse(context, getCurrentScreen());

        if (bannerResponse != null) {
            this.bannerResponse = bannerResponse;
            handleFooterBanner();
            showBanner(true);
        } else {
            callBannerFromServer();
        }
    }

    /**
     * Hides the header banner container; a later showBanner(true) makes it visible again.
     */
    public void hideHeaderBanner() {
        gone(binding.bannerHeaderContainer);
    }

    /**
     * Shimmers are shown while the request runs, except for a demo or missing company when the
     * user has subscription companies. The request itself always goes out for the dashboard header
     * and footer slots, with the app version code and screen names.
     */
    private void callBannerFromServer() {
        if (Utils.isNotEmpty(subscriptionCompaniesList)) {
            if (company != null && !company.realmGet$isDemo()) {
                startBannerShimmer();
                isFetchingBannerApi = true;
            }
        } else {
            startBannerShimmer();
            isFetchingBannerApi = true;
        }
        Map<String, Object> additionalProperties = new HashMap<>();
        additionalProperties.put("CurrentScreen", getCurrentScreen());
        additionalProperties.put("ReferralScreen", FragmentExtensionsKt.getReferralScreen(this));
        elveZaServiceV2.getBannerList("dashboard", "header,footer", String.valueOf(Utils.getVersionCode(context)), this, additionalProperties);
    }

    /**
     * The footer banner is hidden while its shimmer stands in for it; the result handlers show it
     * again through handleFooterBanner.
     */
    private void startBannerShimmer() {
        visible(binding.headerBannerShimmer);
        binding.headerBannerShimmer.showShimmer(true);
        gone(binding.bannerFooter);
        visible(binding.footerBannerShimmer);
        binding.footerBannerShimmer.showShimmer(true);
    }

    /**
     * Stops and hides both shimmers; called by both banner result handlers.
     */
    private void stopBannerShimmer() {
        binding.headerBannerShimmer.hideShimmer();
        gone(binding.headerBannerShimmer);
        binding.footerBannerShimmer.hideShimmer();
        gone(binding.footerBannerShimmer);
    }

    private void setObservers() {
        // The sheet observer lives as long as the view, so sheet requests after onDestroyView are
        // dropped.
        dataSyncStateViewModel.getShowDataSyncBottomSheet().observe(getViewLifecycleOwner(), this::showSyncBottomSheet);
        // Removes itself at the first non-null sync detail, so only the first loaded detail
        // refreshes the sync label; later changes arrive through onDataManagerCallback.
        dataSyncStateViewModel.getSyncDetails().observe(getViewLifecycleOwner(), new Observer<SyncDetail>() {
            @Override
            public void onChanged(SyncDetail syncDetail) {
                if (syncDetail == null) {
                    return;
                }
                dataSyncStateViewModel.getSyncDetails().removeObserver(this);
                updateLastSyncTime();
            }
        });
    }

    private void setListeners() {
        // The item and party buttons in the overview and the standalone cards share the two
        // navigation methods.
        binding.btnItems.setOnClickListener(v -> intentToItemFilterActivity());
        binding.btnParty.setOnClickListener(v -> intentToCustomerListActivity());
        binding.itemCard.setOnClickListener(v -> intentToItemFilterActivity());
        binding.partyCard.setOnClickListener(v -> intentToCustomerListActivity());
        // Status bar tap. Offline, it shows a toast and the no-network sheet. With no sync warning
        // it opens the sync sheet and marks a demo company for the success card. With a warning it
        // records the issue type and opens the sheet. One SyncStatusBar event is logged in every
        // branch.
        binding.txtLastSyncDetails.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            if (!NetworkUtils.isNetworkConnected(context)) {
                map.put("Status", "Failed");
                map.put("Message", "NoInternetConnection");
                AlerterExtensionsKt.showShortToast(context, getString(R.string.please_connect_to_internet));
                showNoNetworkBottomSheet();
            } else if (dataSyncStateViewModel.hasNoSyncWarning()) {
                map.put("Status", "Success");
                map.put("Message", "SyncSuccessful");
                updateDemoCompanyLastSync = company != null && company.realmGet$isDemo();
                showSyncBottomSheet();
            } else {
                SyncDetail syncDetail = dataSyncStateViewModel.getSyncDetails().getValue();
                map.put("Status", "Failed");
                if (syncDetail != null) {
                    DataSyncIssue syncIssue = DataSyncIssue.Companion.getDataSyncIssueForSyncStatus(syncDetail);
                    map.put("Message", syncIssue.getAnalyticsName());
                } else {
                    map.put("Message", DataSyncIssue.UNKNOWN_SYNC_ISSUE.getAnalyticsName());
                }
                showSyncBottomSheet();
            }
            FragmentExtensionsKt.logEvent(this, "SyncStatusBar", map);
        });
        // The warning button differs from the status bar: with no warning it starts a new sync
        // instead of opening the sheet, and that branch logs no SyncStatusBar event here, only the
        // SyncNow event from reSyncData.
        binding.btnSyncWarning.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            if (!NetworkUtils.isNetworkConnected(context)) {
                map.put("Status", "Failed");
                map.put("Message", "NoInternetConnection");
                FragmentExtensionsKt.logEvent(this, "SyncStatusBar", map);
                AlerterExtensionsKt.showShortToast(context, getString(R.string.please_connect_to_internet));
                showNoNetworkBottomSheet();
            } else if (dataSyncStateViewModel.hasNoSyncWarning()) {
                updateDemoCompanyLastSync = company != null && company.realmGet$isDemo();
                reSyncData();
            } else {
                map.put("Status", "Failed");
                SyncDetail syncDetail = dataSyncStateViewModel.getSyncDetails().getValue();
                map.put("Status", "Failed");
                if (syncDetail != null) {
                    DataSyncIssue syncIssue = DataSyncIssue.Companion.getDataSyncIssueForSyncStatus(syncDetail);
                    map.put("Message", syncIssue.getAnalyticsName());
                } else {
                    map.put("Message", DataSyncIssue.UNKNOWN_SYNC_ISSUE.getAnalyticsName());
                }
                FragmentExtensionsKt.logEvent(this, "SyncStatusBar", map);
                showSyncBottomSheet();
            }
        });
        binding.collectionCard.setOnClickListener(v -> intentToPaymentCollectionHistoryScreen());
    }

    private void logEvent(final String eventName) {
        FragmentExtensionsKt.logEvent(this, eventName);
    }

    /**
     * Collections open only once the company's outstanding calculation flag is stored; before that
     * a wait toast is shown.
     */
    private void intentToPaymentCollectionHistoryScreen() {
        if (LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_is_out_standing_calculated_v19", false)) {
            setEvent("Collections");
            final Intent intent = new Intent(requireActivity(), PaymentCollectionHistoryActivity.class);
            intent.putExtra("referralScreen", "Dashboard");
            startActivity(intent);
        } else {
            Toast.makeText(context, "Please wait while calculating...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when there is no activity or its subscription has not expired; the navigation methods
     * below do nothing when this is false.
     */
    private boolean isSubscriptionActive() {
        ActivityBase activity = (ActivityBase) getActivity();
        return activity == null || !activity.isSubscriptionExpired();
    }

    /**
     * Asks the host activity to open its purchase sheet. setDataAsync calls this on every load,
     * and successGetUser once verification is confirmed.
     */
    private void showPurchaseSubscriptionView() {
        ActivityBase activity = (ActivityBase) getActivity();
        if (activity != null) {
            activity.openPurchaseBottomSheetView();
        }
    }

    private void intentToItemFilterActivity() {
        if (isSubscriptionActive()) {
            logEvent("Item");
            Intent intent = new Intent(requireActivity(), ItemFilterActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, this.getCurrentScreen());
            startActivity(intent);
        }
    }

    private void intentToCustomerListActivity() {
        if (isSubscriptionActive()) {
            logEvent("Party");
            Intent intent = new Intent(requireActivity(), CustomerListActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, this.getCurrentScreen());
            startActivity(intent);
        }
    }

    /**
     * Opens the company chooser without returning to login and finishes the host, but only while
     * the subscription is active.
     */
    private void intentToChangeCompanyScreen() {
        if (isSubscriptionActive()) {
            Intent intent = new Intent(requireActivity(), ChangeCompanyActivity.class);
            intent.putExtra("isFromLogin", false);
            startActivity(intent);
            requireActivity().finish();
        }
    }

    /**
     * Logs an analytics event with the referrer and Dashboard as the current screen.
     */
    private void setEvent(final String eventName) {
        Map<String, Object> additionalProperties = new HashMap<>();
        additionalProperties.put("ReferralScreen", referralScreen);
        additionalProperties.put("CurrentScreen", "Dashboard");
        Analytics.logEvent(eventName, additionalProperties);
    }

    /**
     * Derives the default range and the carry-over start from stored data. A missing realm sends
     * the user back to the company chooser instead.
     */
    private void setStartAndEndDate() {
        // The range is reset to zero first, so the fields and listener hold a defined value before
        // the voucher lookup.
        handleDateRangeSelection(0, 0);
        if (realm == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            requireActivity().finish();
        } else {
            Number invoiceDate = InvoiceDao.getMinimumValueOfField(realm, "date");
            Number transactionDate = TransactionDao.getMinimumValueOfField(realm, "date");
            Number journalDate = JournalDao.getMinimumValueOfField(realm, "date");
            long minDate = 0;
            // Example: minimum dates of 100, 50 and 200 give 50. If any of the three lookups
            // returns null, the minimum stays 0 and falls back to startDate below.
            if (invoiceDate != null && transactionDate != null && journalDate != null) {
                minDate = Math.min(invoiceDate.longValue(),
                        Math.min(transactionDate.longValue(), journalDate.longValue()));
            }
            // The helper returns the period key together with the start and end of the voucher
            // range; both are applied and shown in the date selector.
            final Pair<String, Pair<Long, Long>> voucherDates = TimeUtils.getStartAndEndDateOfVouchersIfAny(realm, context);
            handleDateRangeSelection(voucherDates.second.first, voucherDates.second.second);
            binding.txtDateSelector.setDateAndKey(startDate, endDate, voucherDates.first);
            period = voucherDates.first;
            // Zero or Long.MAX_VALUE leaves no usable minimum, so the range start is used.
            if (minDate == 0 || minDate == Long.MAX_VALUE) {
                minDate = startDate;
            }
            initialMinDate = minDate;
        }
    }

    private void showDemoAssignedDialog() {
        FragmentManager fm;
        // Prefers the activity kept from onAttach and falls back to requireActivity.
        if (myContext != null) {
            fm = myContext.getSupportFragmentManager();
        } else {
            fm = requireActivity().getSupportFragmentManager();
        }
        // An earlier fragment tagged dialog is removed in its own transaction before the new
        // dialog is shown under that tag. The dialog's action opens the company setup screen.
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ft.commit();
        DialogFragment demoAssignDialogView = DemoAssignDialogView.newInstance(this::showSetUpCompanyView);
        demoAssignDialogView.show(fm.beginTransaction(), "dialog");
    }

    /**
     * Builds a non-cancelable dialog naming the user's email. Resend stores a next-verification
     * time, stores and reloads the user, then asks the server to resend; Check again runs
     * checkUserVerified. Nothing is shown without a context.
     */
    private void showVerifyDialog() {
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
            String mailId = user.email;
            String message = "Please verify your email address by clicking on the `Verify` button in the mail we've sent on " + mailId + " to continue.";
            TextView tv = new TextView(context);
            tv.setPadding(48, 16, 48, 16);
            tv.setTextColor(ContextCompat.getColor(context, R.color.black_main));
            int dp = UIUtils.dpToPx(6);
            tv.setTextSize(dp);
            tv.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            tv.setSingleLine(false);
            tv.setText(message);
            builder.setView(tv);
            builder.setTitle("Verify Email");
            builder.setPositiveButton(R.string.resend_verification_mail, (dialog, which) -> {
                // Example: a resend now sets the stored time to now plus seven days, so a getUser
                // result before then shows no dialog in successGetUser.
                long nextVerificationDate = new DateTime()
                        .plusDays(7)
                        .getMillis();
                // update local store
                LocalConfig.putLongValue(context, "user_verification_date", nextVerificationDate);
                User.putCurrentUser(context, user);
                user = User.getCurrentUser(context);
                elveZaServiceV2.resendVerificationMail(user, company.realmGet$subscriptionId(), this);
            });
            builder.setCancelable(false);
            builder.setNeutralButton(R.string.check_again, ((dialog, which) -> checkUserVerified()));
            dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Needs a network. An unverified user triggers getUser, whose answer comes back in
     * successGetUser or failureGetUser; a verified user only closes an open dialog.
     */
    private void checkUserVerified() {
        if (NetworkUtils.isNetworkConnected(context)) {
            if (user != null) {
                if (!"yes".equalsIgnoreCase(user.isVerified)) {
                    elveZaServiceV2.getUser(user.id, this);
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        } else {
            Toast.makeText(context, "Please connect to internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets one shared margin on the item and party buttons. Example: at a density of 2.0, 4 dp is
     * 8 px on every side, and non-national users get 16 px left and right. A null company changes
     * nothing.
     */
    public void manageCollectPayment() {
        if (company != null) {
            int margin3sdp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    context.getResources().getDisplayMetrics());
            int marginLeftRight = margin3sdp;
            if (!isNationalUser) {
                marginLeftRight = 2 * margin3sdp;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.btnItems
                    .getLayoutParams();
            params.setMargins(marginLeftRight, margin3sdp, marginLeftRight, margin3sdp);
            binding.btnParty.setLayoutParams(params);
            binding.btnItems.setLayoutParams(params);
        }
    }

    private void reSyncData() {
        // Offline, it only shows a toast and sets no start time, so no sync analytics event
        // follows.
        if (!NetworkUtils.isNetworkConnected(context)) {
            Toast.makeText(context, "Please connect to internet", Toast.LENGTH_LONG).show();
            return;
        }
        // The start time makes the next result a manual sync in logSyncStatueEvent.
        syncStartTime = DateTime.now().getMillis();
        logEvent("SyncNow");
        Utils.restartSyncProcess(context, CompanyObject.getCurrCompany(context));
        showSyncing();
    }

    private void showNoNetworkBottomSheet() {
        NoNetworkBottomSheet bottomSheet = new NoNetworkBottomSheet();
        // Shown under the shared sheet tag on the child manager, so showSyncBottomSheet finds it
        // later.
        bottomSheet.show(getChildFragmentManager(), TAG_DATA_SYNC_BOTTOM_SHEET);
    }

    /**
     * Opens the company setup screen only while attached to an activity.
     */
    private void showSetUpCompanyView() {
        if (getActivity() != null) {
            intentToConnectWithTallyNewScreen();
        }
    }

    private void intentToConnectWithTallyNewScreen() {
        Intent intent = new Intent(context, ConnectWithTallyActivity.class);
        // The referrer goes in under the same key string that the arguments use.
        intent.putExtra(KEY_REFERRAL_SCREEN, getCurrentScreen());
        startActivity(intent);
    }

    /**
     * Closes the current realm and asks RealmUtils for the current one again. When none comes
     * back, the app returns to the company chooser and the host finishes.
     */
    private void resetRealm() {
        RealmUtils.close(realm);
        realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            requireActivity().finish();
        }
    }

    /**
     * Switches the sync bar to progress mode: the warning and success card are hidden, and the
     * progress text, bar and animation are shown and started.
     */
    private void showSyncing() {
        gone(binding.btnSyncWarning);
        visible(binding.txtSyncProgress);
        visible(binding.syncingAnimation);
        visible(binding.lastSyncLayout);
        gone(binding.layoutSuccessSynced);
        visible(binding.syncProgressBar);
        binding.syncingAnimation.playAnimation();
    }

    /**
     * A demo company whose sync the user started sees the success card after one second; every
     * other case only refreshes the sync label.
     */
    private void showSuccessCardForDemoCompany() {
        if (company != null && company.realmGet$isDemo() && updateDemoCompanyLastSync) {
            new Handler().postDelayed(this::showDataSyncedCard, 1000);
        } else {
            updateLastSyncTime();
        }
    }

    /**
     * Example: a start of 10000 and a result at 13500 log TimeTaken 3500 with SyncType Manual.
     * SyncSuccessful and NoDataToSync map to Success and anything else to Failed. The start is
     * then reset, so each manual sync logs once.
     */
    private void logSyncStatueEvent(final String message, final double pendingFiles, final double syncedFiles) {
        long currentTimeMillis = DateTime.now().getMillis();
        long diffTime = currentTimeMillis - syncStartTime;
        if (diffTime < 0) {
            return;
        }
        String status = ("SyncSuccessful".equalsIgnoreCase(message) || "NoDataToSync".equalsIgnoreCase(message)) ? "Success" : "Failed";
        Map<String, Object> data = new HashMap<>();
        data.put("Status", status);
        data.put("Message", message);
        data.put("TimeTaken", diffTime);
        data.put("SyncType", "Manual");
        data.put("FilesToBeSync", pendingFiles);
        data.put("FilesSynced", syncedFiles);
        Analytics.logEvent("SyncStatus", data);

        syncStartTime = Long.MAX_VALUE;
    }

    /**
     * Ends the syncing state and writes the day-book sync time as date @ time.
     */
    private void updateLastSyncTime() {
        binding.syncingAnimation.pauseAnimation();
        gone(binding.syncProgressBar);
        gone(binding.txtSyncProgress);
        gone(binding.syncingAnimation);
        gone(binding.btnSyncWarning);
        if (company != null) {
            long dateTime = DataManager.getDayBookLastSyncTime(context, company.realmGet$companyId());
            String lastSyncDate = DateTimeUtils.formatDateTimeInDDMMMYYFormat(dateTime);
            String lastSyncTime = DateTimeUtils.formatTime12Hour(dateTime);
            String lastSyncDateTime = lastSyncDate + " @ " + lastSyncTime;
            binding.txtLastSyncDetails.setText(String.format("Last sync: %s", lastSyncDateTime));
        }
        SyncDetail syncDetail = dataSyncStateViewModel.getSyncDetails().getValue();
        boolean nonSynced = syncDetail != null;
        // With the pending warning flag and any sync detail, the button shows the info icon and
        // the sheet opens once before the flag is cleared.
        if (shouldShowTallyWarning && nonSynced) {
            handleSyncButtonStatus(true);
            showSyncBottomSheet();
            shouldShowTallyWarning = false;
        } else {
            // Otherwise the info icon shows only for a detail with a non-empty status other than
            // SUCCESS, ignoring case; no detail counts as no error.
            boolean hasError = nonSynced && Utils.isNotEmpty(syncDetail.realmGet$statusCode())
                    && !"SUCCESS".equalsIgnoreCase(syncDetail.realmGet$statusCode());
            handleSyncButtonStatus(hasError);
        }
    }

    /**
     * The argument chooses the icon, not the visibility: the button is always shown, with the info
     * icon for a problem and the plain sync icon otherwise. Three seconds later the success card
     * is swapped back for the last sync layout.
     */
    private void handleSyncButtonStatus(final boolean isButtonVisible) {
        visible(binding.btnSyncWarning);
        binding.btnSyncWarning.setImageResource(isButtonVisible ? R.drawable.ic_sync_info : R.drawable.ic_sync);
        new Handler().postDelayed(() -> {
            gone(binding.layoutSuccessSynced);
            visible(binding.lastSyncLayout);
        }, 3000);
    }

    /**
     * Starts a dashboard load for the stored current company. With no permission list the party
     * filter is cleared, so calculateDashBoardData adds nothing. Otherwise the permitted parties
     * are read first.
     */
    private void setDataAsync() {
        company = CompanyObject.getCurrCompany(context);
        showPurchaseSubscriptionView();
        if (permissionlist == null) {
            customerIdList = null;
            getLiveDataForDashboard();
        } else {
            // The permitted party list is read on the realm helper. A null result clears the
            // filter and a non-null one is appended to the existing list; the load then runs on
            // the UI thread only if the fragment is still added.
            realmHelper.runRealmAndNonRealmCodeBlocks((realm) -> UserRole.getCustomerListPermitted(realm, context), (customerList) -> {
                if (customerList == null) {
                    customerIdList = null;
                } else {
                    if (customerIdList == null) {
                        customerIdList = new ArrayList<>();
                    }
                    customerIdList.addAll(customerList);
                }
                if (!isAdded()) {
                    return null;
                }
                realmHelper.runOnUIThread(() -> {
                    getLiveDataForDashboard();
                    return null;
                });
                return null;
            });
        }
    }

    /**
     * Recomputes only the Receivable and Payable cards for the current range and party filter and
     * keeps every other card. The list is then pushed back to the adapter; without an adapter or
     * with no cards nothing happens.
     */
    private void setOutstanding() {
        SearchRequest request = new SearchRequest();
        request.startDate = this.startDate;
        request.endDate = this.endDate;
        request.partyIdList = customerIdList;
        request.useNoiseLessFields = useNoiseLessFields;
        double outstanding;
        if (dashboardAdapter != null) {
            List<Dashboard> dashboards = dashboardAdapter.getDashBoardListCopy();
            List<Dashboard> updatedDashboards = new ArrayList<>();
            if (dashboards.size() > 0) {
                for (Dashboard dashboard : dashboards) {
                    if (dashboard.title.equalsIgnoreCase("Receivable")) {
                        request.type = "Receivable";
                        outstanding = OutstandingDao.getTotalByType(realm, request);
                        dashboard.value = outstanding;
                    } else if (dashboard.title.equalsIgnoreCase("Payable")) {
                        request.type = "Payable";
                        outstanding = OutstandingDao.getTotalByType(realm, request);
                        dashboard.value = outstanding;
                    }
                    updatedDashboards.add(dashboard);
                }
                dashboardAdapter.setResult(updatedDashboards);
            }
        }
    }

    /**
     * Packs the current banner, screen name and flags for the adapter; the header view and footer
     * view are left unset here.
     */
    private BannerResponseImpl getBannerResponseImpl() {
        BannerResponseImpl bannerResponseImpl = new BannerResponseImpl();
        bannerResponseImpl.bannerResponse = bannerResponse;
        bannerResponseImpl.screen = getCurrentScreen();
        bannerResponseImpl.shouldLogFooterBannerEvent = isActivityCreated;
        bannerResponseImpl.isOnline = isOnlineBanner;
        return bannerResponseImpl;
    }

    /**
     * Runs calculateDashBoardData as a LiveData task and renders the result for the view
     * lifecycle; a load already in flight makes this return at once.
     */
    private void getLiveDataForDashboard() {
        if (isDashLoading) {
            return;
        }
        LiveData<Resource<Boolean>> dashLoadLiveData = LiveDataUtilsKt.getLiveDataForTask(() -> {
            calculateDashBoardData();
            return Unit.INSTANCE;
        });
        // LOADING hides the list, shows the loader and stores the range under the day-book keys.
        // SUCCESS and ERROR both render whatever totals were built, and ERROR adds a toast.
        dashLoadLiveData.observe(getViewLifecycleOwner(), resourceData -> {
            switch (resourceData.getStatus()) {
                case LOADING:
                    isDashLoading = true;
                    showLoader();
                    gone(binding.recyclerDashboard);
                    LocalConfig.putLongValue(context, "daybook_start_date", startDate);
                    LocalConfig.putLongValue(context, "daybook_end_date", endDate);
                    break;
                case SUCCESS:
                    isDashLoading = false;
                    setView();
                    startDashboardSequence();
                    break;
                case ERROR:
                    Toast.makeText(context, "There is problem in loading the values. Please contact us.", Toast.LENGTH_SHORT).show();
                    isDashLoading = false;
                    setView();
                    startDashboardSequence();
                    break;
            }
        });
    }

    /**
     * Shows the success card for one second and then calls updateLastSyncTime, whose handler swaps
     * the card back after three more seconds.
     */
    private void showDataSyncedCard() {
        visible(binding.layoutSuccessSynced);
        gone(binding.lastSyncLayout);
        binding.successSyncAnimation.playAnimation();
        new Handler().postDelayed(this::updateLastSyncTime, 1000);
    }

    /**
     * Builds the dashboards list for the current range. It adds one card for each permitted
     * section, in this order: Sales, Purchase, Receipt, Payment, Receivable, Payable, cash and
     * bank, Sales Order, Purchase Order, Delivery Note, Receipt Note. A null party filter returns
     * before the list is replaced, leaving the earlier list.
     */
    private void calculateDashBoardData() {
        if (customerIdList == null) {
            return;
        }
        dashboards = new ArrayList<>();
        List<String> permissionList = UserRole.getScreenPermittedList(context, Role.ROLE_DASHBOARD);
        // An empty permission list marks a full-access user who gets every gated card; a null list
        // gets none of them.
        boolean isAdmin = permissionList != null && (permissionList.size() == 0);
        RealmExtensionsKt.realmAsyncExecutionHelper(this).runRealmCodeBlockForResult((realm) -> {
            double total;
            SearchRequest request = new SearchRequest();
            request.startDate = startDate;
            request.endDate = endDate;
            request.partyIdList = customerIdList;
            request.useNoiseLessFields = useNoiseLessFields;
            // Party filter used by every sum. Example: with the list [A], invoices of 100 for A
            // and 50 for B give 100; with an empty list both count, 150.
            if (isAdmin || (permissionList != null && permissionList.contains("Sales"))) {
                request.type = "Sales";
                List<Invoice> invoiceList = InvoiceDao.getByTypeAndParty(realm, request);
                double salesTotal = 0;
                String partyId;
                if (Utils.isNotEmpty(invoiceList)) {
                    for (Invoice invoice : invoiceList) {
                        if (request.partyIdList != null) {
                            partyId = invoice.getPartyId(useNoiseLessFields);
                            if (request.partyIdList.size() > 0 && request.partyIdList.contains(partyId)) {
                                salesTotal += invoice.realmGet$total();
                            } else if (request.partyIdList.size() == 0) {
                                salesTotal += invoice.realmGet$total();
                            }
                        }
                    }
                }
                Dashboard dashboard = new Dashboard();
                dashboard.title = "Sales";
                dashboard.value = salesTotal;
                dashboards.add(dashboard);
            }
            if (isAdmin || (permissionList != null && permissionList.contains("Purchase"))) {
                request.type = "Purchase";
                List<Invoice> purchaseList = InvoiceDao.getByTypeAndParty(realm, request);
                total = 0;
                if (Utils.isNotEmpty(purchaseList)) {
                    for (Invoice purchase : purchaseList) {
                        String partyId = purchase.getPartyId(useNoiseLessFields);
                        // Purchases with a blank party id are never counted, even when the filter
                        // list is empty.
                        if (request.partyIdList != null && partyId != null && !partyId.trim().isEmpty()) {
                            if (request.partyIdList.size() > 0 && request.partyIdList.contains(partyId)) {
                                total += purchase.realmGet$total();
                            } else if (request.partyIdList.size() == 0) {
                                total += purchase.realmGet$total();
                            }
                        }
                    }
                }
                Dashboard dashPurchase = new Dashboard();
                dashPurchase.title = "Purchase";
                dashPurchase.value = total;
                dashboards.add(dashPurchase);
            }
            if (isAdmin || (permissionList != null && permissionList.contains("Receipt"))) {
                request.type = "Receipt";
                RealmResults<Transaction> results = TransactionDao.getTotalForDateRangeByCustomTypeAndParty(realm, request);
                total = 0;
                for (Transaction transaction : results) {
                    // Receipts test the raw partyId field for blankness, then compare the field
                    // chosen by useNoiseLessFields against the filter.
                    if ((transaction.realmGet$partyId() != null) && !transaction.realmGet$partyId().trim().isEmpty()) {
                        if (request.partyIdList != null) {
                            String partyId = transaction.getPartyId(useNoiseLessFields);
                            if (request.partyIdList.size() > 0 && request.partyIdList.contains(partyId)) {
                                total += transaction.realmGet$total();
                            } else if (request.partyIdList.size() == 0) {
                                total += transaction.realmGet$total();
                            }
                        }
                    }
                }
                Dashboard dashReceipt = new Dashboard();
                dashReceipt.title = "Receipt";
                dashReceipt.value = total;
                dashboards.add(dashReceipt);
            }
            if (isAdmin || (permissionList != null && permissionList.contains("Payment"))) {
                request.type = "Payment";
                RealmResults<Transaction> results = TransactionDao.getTotalForDateRangeByCustomTypeAndParty(realm, request);
                total = 0;
                for (Transaction transaction : results) {
                    String partyId = transaction.getPartyId(useNoiseLessFields);
                    if (request.partyIdList != null) {
                        if (request.partyIdList.size() > 0 && request.partyIdList.contains(partyId)) {
                            total += transaction.realmGet$total();
                        } else if (request.partyIdList.size() == 0) {
                            total += transaction.realmGet$total();
                        }
                    }
                }
                Dashboard dashPayment = new Dashboard();
                dashPayment.title = "Payment";
                dashPayment.value = total;
                dashboards.add(dashPayment);
            }
            // Outstanding totals come from OutstandingDao, which gets the same range and party
            // filter in the request.
            if (isAdmin || (permissionList != null && permissionList.contains("Receivable"))) {
                request.type = "Receivable";
                double revTotal = OutstandingDao.getTotalByType(realm, request);
                Dashboard dashReceivable = new Dashboard();
                dashReceivable.title = "Receivable";
                dashReceivable.value = revTotal;
                dashboards.add(dashReceivable);
            }
            if (isAdmin || (permissionList != null && permissionList.contains("Payable"))) {
                request.type = "Payable";
                double expenseTotal = OutstandingDao.getTotalByType(realm, request);
                Dashboard dashPayable = new Dashboard();
                dashPayable.title = "Payable";
                dashPayable.value = expenseTotal;
                dashboards.add(dashPayable);
            }
            // Shown for an admin role on this company or for a demo company, whatever the
            // dashboard permission list says. Each customer in the account groups adds three
            // amounts: its balance from initialMinDate to the day before startDate, its opening
            // amount, and its balance inside the range. Example: 1000 opening, 200 earlier and 50
            // in range give 1250.
            if (company != null && (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, company.realmGet$companyId()) || company.realmGet$isDemo())) {
                List<Customer> customers = CustomerDao.getByGroupList(realm, Customer.getAccountGroups());
                double balance = 0;
                if (customers != null) {
                    for (Customer customer : customers) {
                        request.partyId = customer.getName(useNoiseLessFields);
                        long sStartDate = request.startDate;
                        long sEndDate = request.endDate;
                        // The shared request is switched to the earlier period and then restored,
                        // because the same object feeds the in-range balance and the later totals.
                        request.startDate = initialMinDate;
                        request.endDate = (startDate - 1);
                        double balanceByAccount = AccountDao.getAccountBalanceByAccount(request.partyId, request);
                        balance = balance + (balanceByAccount + customer.realmGet$openingAmount());
                        request.startDate = sStartDate;
                        request.endDate = sEndDate;
                        balance += AccountDao.getAccountBalanceByAccount(request.partyId, request);
                    }
                }
                Dashboard dashCashBank = new Dashboard();
                dashCashBank.title = "Cash / Bank balance";
                dashCashBank.value = balance;
                dashboards.add(dashCashBank);
            }
            if (isAdmin || (permissionList != null && permissionList.contains("Sales Order"))) {
                request.type = "Sales Order";
                // The partyId left by the account loop is cleared, and the filter list set again,
                // before the order queries run.
                request.partyIdList = customerIdList;
                request.partyId = null;
                List<Order> salesOrder = OrderDao.getByTypeAndParty(realm, request);
                total = 0;
                for (Order order : salesOrder) {
                    String partyId = order.getPartyId(useNoiseLessFields);
                    if (request.partyIdList != null) {
                        if (request.partyIdList.size() > 0 && request.partyIdList.contains(partyId)) {
                            total += order.realmGet$total();
                        } else if (request.partyIdList.size() == 0) {
                            total += order.realmGet$total();
                        }
                    }
                }
                Dashboard dashSalesOrder = new Dashboard();
                dashSalesOrder.title = "Sales Order";
                dashSalesOrder.value = total;
                dashboards.add(dashSalesOrder);
            }
            if (isAdmin || (permissionList != null && permissionList.contains("Purchase Order"))) {
                request.type = "Purchase Order";
                List<Order> purchaseOrder = OrderDao.getByTypeAndParty(realm, request);
                total = 0;
                for (Order order : purchaseOrder) {
                    String partyId = order.getPartyId(useNoiseLessFields);
                    if (request.partyIdList != null) {
                        if (request.partyIdList.size() > 0 && request.partyIdList.contains(partyId)) {
                            total += order.realmGet$total();
                        } else if (request.partyIdList.size() == 0) {
                            total += order.realmGet$total();
                        }
                    }
                }
                Dashboard dashPurchaseOrder = new Dashboard();
                dashPurchaseOrder.title = "Purchase Order";
                dashPurchaseOrder.value = total;
                dashboards.add(dashPurchaseOrder);
            }
            if (isAdmin || (permissionList != null && permissionList.contains("Delivery Note"))) {
                request.type = "Delivery Note";
                request.partyIdList = customerIdList;
                List<InventoryVouchers> deliveryNote = InventoryVouchersDao.getByTypeAndParty(realm, request);
                total = 0;
                for (InventoryVouchers order : deliveryNote) {
                    String partyId = order.getPartyId(useNoiseLessFields);
                    if (request.partyIdList != null) {
                        if (request.partyIdList.size() > 0 && request.partyIdList.contains(partyId)) {
                            total += order.realmGet$total();
                        } else if (request.partyIdList.size() == 0) {
                            total += order.realmGet$total();
                        }
                    }
                }
                Dashboard dashDeliveryNote = new Dashboard();
                dashDeliveryNote.title = "Delivery Note";
                // A negative delivery note sum is shown as its absolute value; for example, -250
                // becomes 250.
                dashDeliveryNote.value = total < 0 ? total * -1 : total;
                dashboards.add(dashDeliveryNote);
            }
            if (isAdmin || (permissionList != null && permissionList.contains("Receipt Note"))) {
                request.type = "Receipt Note";
                request.partyIdList = customerIdList;
                List<InventoryVouchers> receiptNote = InventoryVouchersDao.getByTypeAndParty(realm, request);
                total = 0;
                for (InventoryVouchers order : receiptNote) {
                    String partyId = order.getPartyId(useNoiseLessFields);
                    if (request.partyIdList != null) {
                        if (request.partyIdList.size() > 0 && request.partyIdList.contains(partyId)) {
                            total += order.realmGet$total();
                        } else if (request.partyIdList.size() == 0) {
                            total += order.realmGet$total();
                        }
                    }
                }
                Dashboard dashReceiptNote = new Dashboard();
                dashReceiptNote.title = "Receipt Note";
                dashReceiptNote.value = total;
                dashboards.add(dashReceiptNote);
            }
            return null;
        });
    }

    /**
     * Collects the intro targets for items and parties and passes them to the main activity, which
     * runs the walkthrough. Each target needs its permission and an unset stored flag, and no
     * target is added while the new-user flag is set.
     */
    private void startDashboardSequence() {
        // We can show very 1st time items and party intro only
        boolean isNewDashboardUser = LocalConfig.getBooleanValue(context, "isNewUser", false);
        boolean showDashboardItemsIntro = !isNewDashboardUser && LocalConfig.getBooleanValue(context, "explain_items", true) && isItemPermissionGranted;
        boolean showDashboardPartyIntro = !isNewDashboardUser && LocalConfig.getBooleanValue(context, "explain_party", true) && isLedgerPermissionGranted;
        ArrayList<TapTargets.Input> views = new ArrayList<>();
        boolean hasData = Utils.isNotEmpty(dashboards);
        if (showDashboardItemsIntro) {
            // With totals on screen the intro points at the overview buttons, otherwise at the
            // standalone cards; the stored flag is cleared so each intro runs once.
            CardView view = hasData ? binding.btnItems : binding.itemCard;
            views.add(new TapTargets.Input(view, TapTargets.Type.ITEMS, true));
            LocalConfig.putBooleanValue(context, "explain_items", false);
        }
        if (showDashboardPartyIntro) {
            CardView view = hasData ? binding.btnParty : binding.partyCard;
            views.add(new TapTargets.Input(view, TapTargets.Type.PARTY, true));
            LocalConfig.putBooleanValue(context, "explain_party", false);
        }
        MainActivity activity = (MainActivity) requireActivity();
        activity.startDashboardSequence(views);
    }

    /**
     * Counts items and parties through the realm helper, then on the UI thread fills the
     * description texts and picks a layout. With no totals, the overview is hidden and either the
     * no-permission message or the standalone cards show. With totals, the adapter is filled and
     * the overview buttons follow the permissions. It returns early when the activity is not
     * running or the fragment is detached.
     */
    private void setView() {
        if (!Utils.isActivityRunning(getActivity())) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        realmHelper.runRealmCodeBlock(realm -> {
            int itemCount = 0, partyCount = 0;

            final RealmResults<Inventory> inventoryRealmResults = InventoryDao.getAll(realm, context);
            if (Utils.isNotEmpty(inventoryRealmResults)) {
                itemCount = inventoryRealmResults.size();
            }
            final List<Customer> customersRealmResults = CustomerDao.getAll(realm, context);
            if (Utils.isNotEmpty(customersRealmResults)) {
                partyCount = customersRealmResults.size();
            }
            int finalItemCount = itemCount;
            int finalPartyCount = partyCount;
            realmHelper.runOnUIThread(() -> {
                if (finalItemCount > 0) {
                    // Example: 12 items gives the text 12 Type of items in inventory; a count of
                    // zero hides the text.
                    String itemDesc = String.format("%s Type of items in inventory", finalItemCount);
                    binding.itemDescText.setText(itemDesc);
                    visible(binding.itemDescText);
                } else {
                    gone(binding.itemDescText);
                }
                if (finalPartyCount > 0) {
                    String partyDesc = String.format("%s Party for you to take order", finalPartyCount);
                    binding.partyDescText.setText(partyDesc);
                    visible(binding.partyDescText);
                } else {
                    gone(binding.partyDescText);
                }
                if (!Utils.isNotEmpty(dashboards)) {
                    gone(binding.recyclerDashboard);
                    gone(binding.layoutParentOverview);
                    gone(binding.layoutParentItemParty);
                    // With neither permission, even the standalone cards are hidden and only the
                    // no-permission message remains.
                    if (!isItemPermissionGranted && !isLedgerPermissionGranted) {
                        gone(binding.layoutOnlyItemParty);
                        binding.bamvNoResult.setMessageImage(R.drawable.ic_no_result_found);
                        binding.bamvNoResult.setMessageText("Sorry you have no permission for this view");
                        binding.bamvNoResult.show();
                    } else {
                        visible(binding.layoutOnlyItemParty);
                        // The collection card appears only for national users; its new tag hides
                        // once CompanyObject says so for this company.
                        if (isNationalUser) {
                            visible(binding.collectionCard);
                            if (CompanyObject.shouldHideNewTagOnCollectionTab(context, company)) {
                                gone(binding.txtNewTagCollectionCard);
                            } else {
                                visible(binding.txtNewTagCollectionCard);
                            }
                        }
                        if (isLedgerPermissionGranted) {
                            visible(binding.partyCard);
                        } else {
                            gone(binding.partyCard);
                        }
                        if (isItemPermissionGranted) {
                            visible(binding.itemCard);
                        } else {
                            gone(binding.itemCard);
                        }
                    }
                } else {
                    visible(binding.recyclerDashboard);
                    visible(binding.layoutParentOverview);
                    binding.bamvNoResult.hide();
                    if (dashboardAdapter == null) {
                        List<CompanyObject> companyList = CompanyObject.getUserCompanyList(context);
                        // isDemoCompany is decided once, when the adapter is created: the user has
                        // a single company and it is a demo.
                        if (companyList.size() == 1 && company.realmGet$isDemo()) {
                            isDemoCompany = true;
                        }
                        FragmentManager fragmentManager = getChildFragmentManager();
                        dashboardAdapter = new DashboardAdapter(context, isDemoCompany, this, this, this, fragmentManager, (ActivityBase) getActivity());
                    }
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    binding.recyclerDashboard.setLayoutManager(linearLayoutManager);
                    binding.recyclerDashboard.setAdapter(dashboardAdapter);
                    dashboardAdapter.setResult(dashboards);
                    gone(binding.layoutOnlyItemParty);
                    // Need to show the `items` and `party` buttons if one of the 2 permission is available
                    // Show the individual buttons [`items` and `party] only if the permissions are available
                    if (isItemPermissionGranted || isLedgerPermissionGranted) {
                        visible(binding.layoutParentItemParty);
                        if (isItemPermissionGranted) {
                            visible(binding.btnItems);
                        } else {
                            gone(binding.btnItems);
                        }
                        if (isLedgerPermissionGranted) {
                            visible(binding.btnParty);
                        } else {
                            gone(binding.btnParty);
                        }
                    } else {
                        gone(binding.layoutParentItemParty);
                    }
                }
                hideLoader();
                return null;
            });
            return null;
        });
    }

    /**
     * The footer banner needs a permission list with item or party access; otherwise the footer is
     * hidden.
     */
    private void handleFooterBanner() {
        if (permissionlist != null && (isItemPermissionGranted || isLedgerPermissionGranted)) {
            showBanner(false);
        } else {
            gone(binding.bannerFooter);
        }
    }

    /**
     * Shows the header or footer banner from bannerResponse and passes the same data to the
     * adapter. Nothing happens while the fragment is detached.
     */
    private void showBanner(final boolean isHeaderBanner) {
        if (isAdded()) {
            ActivityBase activity = (ActivityBase) getActivity();
            FragmentManager fragmentManager = getChildFragmentManager();
            // The direct display is skipped after the child manager has saved its state, because
            // BannerUtil receives that manager, and also when no response exists.
            if (!fragmentManager.isStateSaved() && bannerResponse != null) {
                BannerResponseImpl bannerResponseImpl;
                if (isHeaderBanner) {
                    visible(binding.bannerHeaderContainer);
                    // The header gets the inflated header view and never logs footer events; the
                    // footer gets the footer view and logs only when the activity was freshly
                    // created.
                    bannerResponseImpl = new BannerResponseImpl(bannerResponse, headerBannerView, null, getCurrentScreen(), false, isOnlineBanner);
                } else {
                    visible(binding.bannerFooter);
                    bannerResponseImpl = new BannerResponseImpl(bannerResponse, null, binding.bannerFooter, getCurrentScreen(), isActivityCreated, isOnlineBanner);
                }
                Map<String, Object> additionalProperties = new HashMap<>();
                additionalProperties.put("CurrentScreen", getCurrentScreen());
                additionalProperties.put("ReferralScreen", FragmentExtensionsKt.getReferralScreen(this));

                BannerUtil.bannerResponseImpl(context, fragmentManager, bannerResponseImpl, activity, getCurrentScreen(), additionalProperties);
            }
            // The adapter gets the banner data and the loading flag even when the direct display
            // was skipped.
            if (dashboardAdapter != null) {
                dashboardAdapter.updateBannerData(getBannerResponseImpl(), isFetchingBannerApi);
            }
        }
    }

    /**
     * Stores the period first so the listener in the two-argument overload reports the new one.
     */
    private void handleDateRangeSelection(final long startDate, final long endDate, final String period) {
        this.period = period;
        handleDateRangeSelection(startDate, endDate);
    }

    /**
     * Both fields change together, and the listener gets the new range with the current period.
     */
    private void handleDateRangeSelection(final long startDate, final long endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (listener != null) {
            listener.onTimeSelected(startDate, endDate, this.period);
        }
    }

    private void showLoader() {
        binding.bapbProgressDashboard.setMessage("Loading DashBoard. Please wait...");
        binding.bapbProgressDashboard.show();
    }

    private void hideLoader() {
        binding.bapbProgressDashboard.hide();
    }

    /**
     * Routes a card tap by its title, compared ignoring case, so the titles must match those set
     * in calculateDashBoardData. Each route carries the current range and source Dashboard, and
     * nothing opens while the subscription is expired.
     */
    @Override
    public void onDashItemClickListener(Dashboard dashboard) {
        if (isSubscriptionActive()) {
            SearchRequest request = new SearchRequest();
            request.startDate = startDate;
            request.endDate = endDate;
            request.type = dashboard.title;
            request.source = "Dashboard";
            if (dashboard.title.equalsIgnoreCase("Sales Order") || dashboard.title.equalsIgnoreCase("Purchase Order")) {
                logEvent("Sales Order".equalsIgnoreCase(request.type) ? "SalesOrder" : "PurchaseOrder");
                Intent intent = new Intent(context, OrderActivity.class);
                ActivityExtensionsKt.addOrUpdateReferralScreen(intent, this.getCurrentScreen());
                intent.putExtra("request", request);
                startActivity(intent);
            } else if (dashboard.title.equalsIgnoreCase("Purchase") || dashboard.title.equalsIgnoreCase("Sales")) {
                logEvent("Purchase".equalsIgnoreCase(request.type) ? "Purchase" : "Sales");
                intentToInvoiceActivity(request);
            } else if (dashboard.title.equalsIgnoreCase("Payment") || dashboard.title.equalsIgnoreCase("Receipt")) {
                logEvent("Payment".equalsIgnoreCase(request.type) ? "Payment" : "Receipt");
                Intent intent = new Intent(context, TransactionActivity.class);
                ActivityExtensionsKt.addOrUpdateReferralScreen(intent, this.getCurrentScreen());
                intent.putExtra("request", request);
                startActivity(intent);
            } else if (dashboard.title.equalsIgnoreCase("Cash / Bank balance")) {
                logEvent("Cash/BankBalance");
                Intent intent = new Intent(context, AccountBalanceActivity.class);
                ActivityExtensionsKt.addOrUpdateReferralScreen(intent, this.getCurrentScreen());
                intent.putExtra("type", dashboard.title);
                intent.putExtra("value", dashboard.value);
                intent.putExtra("request", request);
                startActivity(intent);
            } else if (dashboard.title.equalsIgnoreCase("Payable")) {
                logEvent("OutstandingPayable");
                intentToPayableScreen("Dashboard");
            } else if (dashboard.title.equalsIgnoreCase("Receivable")) {
                logEvent("OutstandingReceivable");
                // Receivable opens the outstanding fragment inside the main activity up to
                // endDate, but only once the calculation flag is stored for the company.
                CompanyObject currCompany = CompanyObject.getCurrCompany(context);
                if (currCompany != null && LocalConfig.getBooleanValue(context, currCompany.realmGet$companyId() + "_is_out_standing_calculated_v19", false)) {
                    MainActivity activity = (MainActivity) requireActivity();
                    activity.replaceOutstandingFragment(endDate, "Dashboard", "", null);
                } else {
                    if (currCompany == null) {
                        Toast.makeText(context, "Select company first", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "Calculating. Please wait...", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (dashboard.title.equalsIgnoreCase("Receipt Note") || dashboard.title.equalsIgnoreCase("Delivery Note")) {
                logEvent(request.type.equalsIgnoreCase("Delivery Note") ? "DeliveryNote" : "RecieptNote");
                Intent intent = new Intent(context, InventoryVoucherListActivity.class);
                ActivityExtensionsKt.addOrUpdateReferralScreen(intent, this.getCurrentScreen());
                intent.putExtra("request", request);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the payable outstanding screen up to endDate once the calculation flag is stored;
     * otherwise a toast says whether a company is missing or the calculation is still running.
     */
    private void intentToPayableScreen(final String source) {
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        if (currCompany != null && LocalConfig.getBooleanValue(context, currCompany.realmGet$companyId() + "_is_out_standing_calculated_v19", false)) {
            Intent intent = new Intent(requireActivity(), OutstandingActivity.class);
            intent.putExtra("type", "Payable");
            intent.putExtra("isPayable", true);
            intent.putExtra("endDate", endDate);
            intent.putExtra("source", source);
            startActivity(intent);
        } else {
            if (currCompany == null) {
                Toast.makeText(context, "Select company first", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Calculating. Please wait...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the invoice list with the request; the request type decides between sales and
     * purchases.
     */
    private void intentToInvoiceActivity(final SearchRequest request) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, this.getCurrentScreen());
        intent.putExtra("request", request);
        startActivity(intent);
    }

    @Override
    public void onDateTimeSelected(long startDate, long endDate, String period) {
        // A new pick stores the range and period, clears a child fragment through Utils and
        // reloads the totals.
        this.handleDateRangeSelection(startDate, endDate, period);
        Utils.removeYoutubeFragment(getChildFragmentManager());
        setDataAsync();
    }

    @Override
    public void onRetryButtonClicked() {
        // Retry from the no-network sheet starts a manual sync, which checks the network again
        // itself.
        reSyncData();
    }

    /**
     * For an unverified user, the dialog shows when the stored next-verification time is negative
     * or already past. For a verified user, the user is stored, the verification event is logged
     * once, the dialog is closed and the purchase sheet is requested. A null user does nothing.
     */
    @Override
    public void successGetUser(User user) {
        if (user != null) {
            if (!"yes".equalsIgnoreCase(user.isVerified)) {
                long nextVerificationTime = LocalConfig.getLongValue(context, "user_verification_date");
                long currentTime = new DateTime().getMillis();
                if ((nextVerificationTime < 0) || (nextVerificationTime < currentTime)) {
                    showVerifyDialog();
                }
            } else {
                this.user = user;
                if (!LocalConfig.getBooleanValue(context, "email_verified_event_logged", false)) {
                    LocalConfig.putBooleanValue(context, "email_verified_event_logged", true);
                    Analytics.logEvent("email_verified");
                }
                // updating date to today
                LocalConfig.putLongValue(context, "user_verification_date", new DateTime().getMillis());
                User.putCurrentUser(context, this.user);
                if (dialog != null) {
                    dialog.dismiss();
                }
                showPurchaseSubscriptionView();
            }
        }
    }

    @Override
    public void successResendVerification(User response) {
        // A null response counts as a failed send.
        if (response != null) {
            Toast.makeText(context, "We have sent a verification mail on " + user.email + ".", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "There was some problem sending mail. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void failureResendVerification(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A failure to fetch the user is ignored, and an open dialog stays as it is.
     */
    @Override
    public void failureGetUser(final String message) {
    }

    @Override
    public void notifyOpen() {
    }

    @Override
    public void onSetupCompanyClicked() {
        showSetUpCompanyView();
    }

    @Override
    public void onPartnerLayoutClicked() {
        // Opens the partner page only when a current partner with an about text exists.
        Partner partner = Partner.getCurrentPartner(context);
        if (partner != null && partner.getPartnerAboutDesc() != null) {
            Intent intent = new Intent(context, AboutPartnerActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onExtendedFab() {
        // Opens voucher type selection only when Utils.showingSubscriptionDetailsSheet returns
        // false; a true result leaves the screen as it is.
        if (!Utils.showingSubscriptionDetailsSheet(context, getActivity(), -1, AllowedFeatures.DATA_ENTRY, this)) {
            Intent intent = new Intent(context, EntryVoucherTypeSelectActivity.class);
            intent.putExtra("from", this.getCurrentScreen());
            logEvent("DataEntryButton");
            startActivity(intent);
        }
    }

    @Override
    public void upgradeBuyNow(String attribute) {
        if (Utils.isActivityRunning(getActivity())) {
            // Opens the purchase screen as a new task, passing the requested attribute.
            Intent intent = new Intent(context, PurchaseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("attribute", attribute);
            startActivity(intent);
        }
    }

    @Override
    public void cancel() {
        // Cancel returns the app to the company chooser and finishes the host if it is still
        // running.
        UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            activity.finish();
        }
    }

    /**
     * A server banner updates the flags, stops the shimmers and shows the footer and header. A
     * non-null response is cached for this screen so getBanner can reuse it.
     */
    @Override
    public void onGetBannerSuccess(BannerResponse response) {
        bannerResponse = response;
        isOnlineBanner = true;
        isFetchingBannerApi = false;
        stopBannerShimmer();
        handleFooterBanner();
        showBanner(true);
        if (response != null) {
            BannerUtil.setBannerResponse(context, response, getCurrentScreen());
        }
    }

    /**
     * Without a server banner, a local default is picked from the days left until the company
     * expiry, counted from the company's stored current time.
     */
    @Override
    public void onGetBannerFailure(String message, int id) {
        isFetchingBannerApi = false;
        isOnlineBanner = false;
        stopBannerShimmer();
        long company_expiry = CompanyObject.getExpiry(context, company);
        DateTime company_currTime = new DateTime(company.realmGet$currentTime());
        DateTime expiry = new DateTime(company_expiry);
        int diff = Days.daysBetween(company_currTime, expiry).getDays();
        // Days are counted inclusively. Example: an expiry two days ahead gives 3 and the
        // days-left banner; an expiry on the same day gives 1; a past expiry gives 0 or less and
        // the subscribe banner.
        diff++;
        if (diff <= 0) {
            bannerResponse = BannerUtil.getSubNowDefaultBanner(context);
        } else if (diff <= 3) {
            bannerResponse = BannerUtil.getNDaysLeftBanner(context, diff, isTrial);
        } else {
            // More than three days left: a demo company with fewer than two companies gets the
            // connect banner, an unverified user gets the verify banner, and anyone else gets an
            // empty response.
            if (company != null && company.realmGet$isDemo() && companies.size() < 2) {
                bannerResponse = BannerUtil.getConnectToTallyDefaultBanner(context);
            } else {
                if (user != null && !"yes".equalsIgnoreCase(user.isVerified)) {
                    bannerResponse = BannerUtil.getVerifyEmailDefaultBanner(context);
                } else {
                    bannerResponse = new BannerResponse();
                }
            }
        }
        handleFooterBanner();
        showBanner(true);
        // Null is stored as this screen's cached response, so the local fallback is never reused
        // as a cached banner by getBanner.
        BannerUtil.setBannerResponse(context, null, getCurrentScreen());
    }

    @Override
    public String getCurrentScreen() {
        // Screen name used for analytics, referrers and the banner cache key.
        return Utils.ucFirst("dashboard");
    }


    /**
     * Otto event: recomputes the outstanding cards only when the event names the current company.
     */
    @Subscribe
    public void onOutStandingRefreshed(final MainActivity.OnOutStandingDataRefreshed event) {
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        if (currCompany != null && Utils.isNotEmpty(currCompany.realmGet$companyId())) {
            String companyId1 = currCompany.realmGet$companyId();
            if (event != null && event.companyId.equals(companyId1)) {
                setOutstanding();
            }
        }
    }

    /**
     * Otto event: marks the user verified locally, stamps now as the verification time, stores and
     * reloads the user, and closes the dialog.
     */
    @Subscribe
    public void onEmailVerificationDone(final OnEmailVerificationDone event) {
        user.isVerified = "yes";
        LocalConfig.putLongValue(context, "user_verification_date", new DateTime().getMillis());
        User.putCurrentUser(context, user);
        user = User.getCurrentUser(context);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Otto event from DataManager. A null event only refreshes the sync label, and a sync detail,
     * when present, goes to the view model before the status is handled.
     */
    @Subscribe
    public void onDataManagerCallback(final DataManager.OnDataManagerCallback event) {
        if (event == null) {
            updateLastSyncTime();
            return;
        }
        if (event.syncDetail != null) {
            dataSyncStateViewModel.onSyncDetailsUpdated(event.syncDetail);
        }
        String status = event.status;
        switch (status) {
            case "failure":
                String message = event.message;
                // An empty failure message is logged as Failed.
                logSyncStatueEvent(!Utils.isNotEmpty(message) ? "Failed" : message, event.pendingFiles, event.syncedFiles);
                showSuccessCardForDemoCompany();
                Toast.makeText(context,
                        "Failed to sync data, please try again. If problem persists, contact us", Toast.LENGTH_LONG)
                        .show();
                break;
            case "success":
                logSyncStatueEvent("SyncSuccessful", event.pendingFiles, event.syncedFiles);
                showDataSyncedCard();
                // Only a sync of the company on screen reloads the range and totals; for another
                // company the success card still shows.
                if (!(company != null && event.company != null &&
                        company.realmGet$companyId().equalsIgnoreCase(event.company.realmGet$companyId()))) {
                    break;
                }
                long dayBookLastSyncTime = DataManager.getDayBookLastSyncTime(context, company.realmGet$companyId());
                // A last sync time of 1 or less counts as no data, so a toast is shown instead of
                // a reload.
                if (dayBookLastSyncTime > 1L) {
                    setStartAndEndDate();
                    setDataAsync();
                } else {
                    Toast.makeText(context, "No data found to show", Toast.LENGTH_SHORT).show();
                }
                break;
            case "in_progress":
                if (company != null && event.company != null &&
                        company.realmGet$companyId().equalsIgnoreCase(event.company.realmGet$companyId())) {
                    showSyncing();
                    int progress = event.progress;
                    // Below 100 the text and bar show the percentage, for example 42%; 100 or more
                    // ends the syncing state.
                    if (progress < 100) {
                        String progressText = event.progress + "%";
                        if (binding.txtSyncProgress != null) {
                            binding.txtSyncProgress.setText(progressText);
                            binding.syncProgressBar.setProgress(progress);
                        }
                    } else {
                        updateLastSyncTime();
                    }
                } else {
                    // Progress for another company, or with no company, only refreshes the sync
                    // label.
                    updateLastSyncTime();
                }
                break;
            case "no_data":
                logSyncStatueEvent("NoDataToSync", event.pendingFiles, event.syncedFiles);
                showSuccessCardForDemoCompany();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void on403Callback(final DataManager.On403ErrorCallback event) {
        // 403, 402 and 409 errors only refresh the sync bar, while a 404 sends the user back to
        // the company screen.
        updateLastSyncTime();
    }

    @Subscribe
    public void on404Callback(final DataManager.On404ErrorCallback event) {
        Utils.resetToCompanyScreen(getActivity());
    }

    @Subscribe
    public void on402Callback(final DataManager.On402ErrorCallback event) {
        updateLastSyncTime();
    }

    @Subscribe
    public void on409Callback(final DataManager.On409ErrorCallback event) {
        updateLastSyncTime();
    }

    /**
     * Empty Otto event marking that email verification finished; onEmailVerificationDone handles
     * it.
     */
    public static class OnEmailVerificationDone {
    }
}
