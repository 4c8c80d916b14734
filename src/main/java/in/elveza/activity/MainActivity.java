/*
 * Hosts the app's home screen. It builds the navigation drawer and a bottom bar that swaps a
 * dashboard, outstanding, sales-team or reports fragment into main_container, and routes deep
 * links and notification taps to those tabs or to other activities. At start-up it redirects to
 * SplashScreen when no company is stored, then runs checks for subscription expiry, app version,
 * device registration, permissions, onboarding and wallet balance, mostly throttled by timestamps
 * kept in LocalConfig. Server replies come back through the callback interfaces the class
 * implements, and error events arrive through an Otto bus registered only between onResume and
 * onPause. The selectedScreen guard, the currentScreen/referralScreen pair and the bottom-bar
 * selection must stay in step, because every tab change goes through the bottom-bar listener.
 */
package in.elveza.activity;

import static in.elveza.utils.extensions.ViewExtensionsKt.gone;
import static in.elveza.utils.extensions.ViewExtensionsKt.isVisible;
import static in.elveza.utils.extensions.ViewExtensionsKt.visible;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Data;
import androidx.work.DataKt;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.Ln;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.abexperiment.AbExperimentClient;
import in.elveza.activity.flutterentries.FlutterMainActivity;
import in.elveza.activity.refer_and_earn.NewReferAndEarnActivity;
import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.addbank.domain.OnBoardingScreen;
import in.elveza.addbank.domain.ScreenData;
import in.elveza.addbank.domain.StartUsingPaymentsScreenData;
import in.elveza.addbank.domain.StatUsingGstScreenData;
import in.elveza.addbank.presentation.PaymentOnBoardingVM;
import in.elveza.analytics.Analytics;
import in.elveza.analytics.VlogUtil;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.AbExperimentViewModel;
import in.elveza.core.AmountInDecimalMode;
import in.elveza.core.AutoReminderWorker;
import in.elveza.core.Constants;
import in.elveza.core.DataManager;
import in.elveza.core.MigrationWorker;
import in.elveza.databinding.ActivityMainBinding;
import in.elveza.databinding.ToolbarMainBinding;
import in.elveza.enums.CallToActionType;
import in.elveza.enums.GstScreenType;
import in.elveza.enums.PassCodeMode;
import in.elveza.enums.Status;
import in.elveza.erp_launch.data.model.ERPLaunchData;
import in.elveza.erp_launch.ui.download_erp_desktop.DownloadERPDesktopBottomSheet;
import in.elveza.erp_launch.ui.now_on_desktop.NowOnDesktopBottomSheet;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.MainFragment;
import in.elveza.fragment.NewSFAFragment;
import in.elveza.fragment.OnBoardQuestionsHolderFragment;
import in.elveza.fragment.ReferNEarnShareBottomSheet;
import in.elveza.fragment.ReportListFragment;
import in.elveza.fragment.StartPaymentBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.impl.RegistrationService;
import in.elveza.interfaces.GstScreenListener;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.interfaces.MainScreenChildActions;
import in.elveza.interfaces.OnFinsihOnBoarding;
import in.elveza.interfaces.OutstandingScrollListener;
import in.elveza.main_activity.ui.MainViewModel;
import in.elveza.notification.DailySummaryNotification;
import in.elveza.outstanding.OutstandingFragment;
import in.elveza.outstanding_details.OutstandingDetailActivity;
import in.elveza.paymentgst.domain.GstMerchant;
import in.elveza.paymentgst.presetntation.ConfirmGstBottomSheet;
import in.elveza.paymentgst.presetntation.EnterGstManuallyBottomSheet;
import in.elveza.paymentgst.presetntation.GstStatusBottomSheet;
import in.elveza.paymentgst.presetntation.VerifyGstBottomSheet;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.CallToAction;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.Coupon;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.DayRange;
import in.elveza.pojo.GetPartnerResponse;
import in.elveza.pojo.InstallationInfo;
import in.elveza.pojo.Offer;
import in.elveza.pojo.Partner;
import in.elveza.pojo.PaymentSettings;
import in.elveza.pojo.Registration;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.SubscriptionCompanies;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.VersionInfo;
import in.elveza.pojo.realm.Feature;
import in.elveza.pojo.reseponse.AppVersionResponse;
import in.elveza.presenters.AutoReminderPresenter;
import in.elveza.refactor.core.presentation.NavigationActivity;
import in.elveza.service.AlarmService;
import in.elveza.service.TicketService;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.BannerUtil;
import in.elveza.utils.DeeplinkUtils;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.TapTargets;
import in.elveza.utils.TextDrawable;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.utils.extensions.FragmentExtensionsKt;
import in.elveza.utils.extensions.PackageExtensionsKt;
import in.elveza.utils.extensions.PermissionsExtesionsKt;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.view.AppRater;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.OfferDialogView;
import in.elveza.wallet.data.WalletBanner;
import in.elveza.wallet.data.WalletCoinBalance;
import in.elveza.wallet.di.WalletViewModuleFactory;
import in.elveza.wallet.presentation.WalletHistoryActivity;
import in.elveza.wallet.presentation.WalletHistoryVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;

/**
 * The activity implements every service callback interface itself, so each request below passes
 * `this` and its reply lands in one of the matching success or failure methods further down.
 */
public class MainActivity extends ActivityBase implements NavigationView.OnNavigationItemSelectedListener,
        ElveZaServicev2.GetPermissionCallback, ElveZaServicev2.GetLatestAppVersionCallback, ElveZaServicev2.UpdatePartnerCodeCallback,
        ElveZaServicev2.GetUserCallback, ElveZaServicev2.GetCompaniesCallback, ElveZaServicev2.GetPartnerCallback, ElveZaServicev2.GetUserOffersCallback,
        RegistrationService.SignOutCallback, ElveZaServicev2.GetSubscriptionCallBack, ElveZaServicev2.AddReferralCodeCallBack, RegistrationService.DeviceRegisterInSubscriptionCallback,
        ElveZaServicev2.UpdateUserCallback, OnFinsihOnBoarding, ReferNEarnShareBottomSheet.ReferNEarnListener, ElveZaServicev2.GetSubscriptionCompaniesCallback, OutstandingScrollListener, MainScreenChildActions, ImageUtils.OnFileDownload,
        GstScreenListener, InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback,
        ElveZaServicev2.GetInstallationInfoCallBack, CompoundButton.OnCheckedChangeListener {

    /**
     * Fragment tag used when the invoice auto-share bottom sheet is shown from a deep link or a
     * banner click.
     */
    private static final String TAG_INVOICE_AUTO_SHARE_BOTTOM_SHEET = "invoice_auto_share_bottom_sheet";
    /**
     * Fragment tag for the confirmation sheet shown after auto-share has been turned on.
     */
    private static final String TAG_AUTO_SHARE_SUCCESS_BOTTOM_SHEET = "auto_share_success_bottom_sheet";

    /**
     * Filled by Injector in onCreate. No service call may run before the inject step.
     */
    @Inject
    public ElveZaServicev2 elveZaServiceV2;

    /**
     * Event value carrying the id of one company. The field is final, so an instance cannot change
     * after construction.
     */
    public static class OnOutStandingDataRefreshed {
        public final String companyId;

        public OnOutStandingDataRefreshed(String companyId) {
            this.companyId = companyId;
        }
    }

    private ActivityMainBinding binding;
    /**
     * Request code handed to requestPermissions in getNotificationPermission.
     */
    private final int REQUEST_PERMISSION_POST_NOTIFICATIONS = 1002;
    /**
     * Installed version code. It stays 0 until handleAppUpdateView reads VersionInfo, so that call
     * must come before checkServerVersion and before any comparison in the update dialogs or
     * onResume.
     */
    private int appVersion = 0;
    /**
     * Set only after the user confirms in logoutAlert. The sign-out callbacks clear app data only
     * while it is true, then reset it.
     */
    private boolean isLogoutClicked = false;
    /**
     * Set by on403Callback. onResume re-runs the forbidden handling each time it finds this set.
     */
    private boolean isUnauthorized = false;
    /**
     * Dashboard period bounds. replaceMainFragment reloads them from the intent extras, using
     * Long.MIN_VALUE when the extras are absent. replaceOutstandingFragment turns any negative
     * endDate into the current time.
     */
    private long startDate = 0;
    private long endDate = System.currentTimeMillis();
    /**
     * Period label read from the "period" extra. It keeps its last value when the intent has no
     * extras.
     */
    private String key = null;
    /**
     * True only while the first fragment of a fresh (not restored) creation is built. It is passed
     * into MainFragment and cleared after the dashboard tab is handled.
     */
    private boolean isActivityCreated = false;
    /**
     * Request code for the wallet history screen. onActivityResult refreshes the coin balance only
     * for this code with RESULT_OK.
     */
    private static final int CODE_WALLET_PURCHASE_DATA = 1001;
    /**
     * Screen the user came from, sent with analytics events. updateReferralScreen copies the
     * previous currentScreen into it before currentScreen is recomputed.
     */
    private String referralScreen = "HOME_SCREEN";

    /**
     * Read once in onCreate. It hides wallet, auto-share and payment entry points for
     * international subscriptions.
     */
    private boolean isInternational = false;

    /**
     * Wallet banners from the last successful coin-balance response. The list is handed to
     * OutstandingFragment and stays empty until a response with banners arrives.
     */
    private List<WalletBanner> banner;

    @Inject
    public Bus bus;

    @Inject
    public AlarmService alarmService;

    /**
     * Factory for MainViewModel.
     */
    @Inject
    public CustomViewModelFactory factory;

    /**
     * Factory used only by openUpdateGstDeeplink to build PaymentOnBoardingVM.
     */
    @Inject
    public PaymentViewModelFactory paymentViewModelFactory;

    /**
     * Factory for WalletHistoryVM in updateWalletCoin.
     */
    @Inject
    public WalletViewModuleFactory walletViewModuleFactory;

    /**
     * Cached current user. It is reloaded from storage in onCreate and updateUserProfileView, and
     * replaced by successGetUser and onAddReferralCodeSuccess.
     */
    private User user;

    /**
     * Also used as the fragment tag for the ERP and GST bottom sheets. moveToNextScreen finds the
     * visible GST sheet by this tag, so every GST sheet has to be shown with it.
     */
    private final String TAG = MainActivity.class.getSimpleName();

    /**
     * Action views of drawer items, looked up in toggleDrawerMenuItems. The badges stay visible
     * until their item is tapped once.
     */
    private RelativeLayout addUserBadge, settingNewBadge, walletCoinBadgeView;

    private ImageView addProfilePic;
    /**
     * walletCoinNoText is only assigned in toggleDrawerMenuItems, which runs in onCreate for
     * non-international users and in every onResume.
     */
    private TextView navProfileNameView, navProfileEmailView, walletCoinNoText;
    private ImageView ivProfilePic;
    private CompanyObject currentCompany;

    /**
     * Preferred home tab as a name string ("MainFragment", "OutstandingFragment", "SfaFragment" or
     * "Report Fragment"). onBackPressed and showSelectedHomePage compare it case-insensitively.
     */
    private String defaultScreen;
    /**
     * Set to "MainMenu" when refer-and-earn is opened from the drawer, and logged by
     * intentToReferAndEarnScreen.
     */
    private String entryPoint = null;
    private MainViewModel viewModel;
    private AbExperimentViewModel abExperimentViewModel;
    /**
     * Updated by an observer in observeDataChanges. It decides whether NewReferAndEarnActivity or
     * ReferAndEarnActivity opens.
     */
    private boolean isReferNEarnABEnabled = false;
    /**
     * Helper for the price-level migration, created at construction time with its flag set to
     * false. openPaymentCollectNow builds its own helper with true.
     */
    private final IRealmAsyncExecutionHelper realmHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this, false);

    @Inject
    public SettingsMigrationManager settingsMigrationManager;

    @Inject
    public VlogUtil vLogUtil;

    /**
     * Expiry caption views in the drawer header. checkCompanyExpiration sets their colours and
     * text.
     */
    private ViewGroup subCaptionLayout;
    private TextView subCaptionText;

    /**
     * selectedScreen holds the lower-case tab key ("dashboard", "outstanding", "sfa", "reports")
     * used to skip replacing a tab with itself. currentScreen is the analytics name derived from
     * the selected bottom-bar item.
     */
    private String selectedScreen, currentScreen;

    /**
     * Last formatted wallet balance, reapplied to the drawer badge in onResume.
     */
    private String walletBal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run before the content view and injection, because later steps
        // use the inherited context.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Injection has to precede every use of the @Inject fields below, starting with the
        // view-model factory.
        Injector.getComponent().inject(this);
        user = User.getCurrentUser(context);
        // Starts unchecked before the listener is attached, so the inactive thumb and track
        // drawables are chosen without triggering onCheckedChanged.
        binding.appSwitcher.setChecked(false);
        setSupportActionBar(binding.toolBarMain.toolbar);
        binding.collapsingToolbar.setTitle("");
        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle("");

        // MainViewModel comes from the injected factory, while AbExperimentViewModel uses the
        // default one. Both are scoped to this activity.
        viewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);
        abExperimentViewModel = new ViewModelProvider(this).get(AbExperimentViewModel.class);
        // Starts the refer-and-earn experiment lookup. Its result is read by the observer
        // registered in observeDataChanges at the end of onCreate.
        abExperimentViewModel.checkReferNEarnABExperimentEnabled();

        final TextView drawerBadge = binding.toolBarMain.icDrawerBadge;

        // The drawer-icon badge shows until the drawer has been opened once. onDrawerOpened stores
        // that flag and hides the badge.
        if (!LocalConfig.getBooleanValue(context, BadgeDrawable.MAIN_ACTIVITY_DRAWER_ICON, false))
            visible(drawerBadge);

        binding.drawerLayoutMain.setDrawerShadow(null, GravityCompat.START);
        // The switch banner needs both the cached erp_registered flag and API 26 or higher.
        // onInstallationInfoSuccess reapplies the same rule with fresh data.
        if(LocalConfig.getBooleanValue(context, "erp_registered") && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            binding.topSwitchBanner.setVisibility(View.VISIBLE);
        } else {
            binding.topSwitchBanner.setVisibility(View.GONE);
        }

        // The four drawables are loaded before the first use just below and are reused by
        // onCheckedChanged on every toggle.
        customThumbDrawableActive = ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_thumb_active);
        customThumbDrawableInactive = ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_thumb_inactive);
        customTrackDrawableActive = ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_track_active);
        customTrackDrawableInactive = ContextCompat.getDrawable(MainActivity.this, R.drawable.custom_track_inactive);

        binding.appSwitcher.setThumbDrawable(binding.appSwitcher.isChecked() ? customThumbDrawableActive : customThumbDrawableInactive);
        binding.appSwitcher.setOnCheckedChangeListener(this);
        binding.appSwitcher.setTrackDrawable(binding.appSwitcher.isChecked() ? customTrackDrawableActive : customTrackDrawableInactive);
        // Refreshes the ERP/connector registration flags at most once every six hours.
        getAppSwitcherInfo();


        // The toggle ties the drawer to the toolbar hamburger icon. Both overrides rebuild the
        // options menu after the drawer moves.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayoutMain, binding.toolBarMain.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {



            public void onDrawerClosed(View view) {

                super.onDrawerClosed(view);
                invalidateOptionsMenu();

            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Persisting the flag keeps the drawer badge hidden on later launches.
                LocalConfig.putBooleanValue(context, BadgeDrawable.MAIN_ACTIVITY_DRAWER_ICON, true);
                gone(drawerBadge);
                invalidateOptionsMenu();
            }
        };

        binding.drawerLayoutMain.setDrawerListener(drawerToggle);

        // Aligns the hamburger icon with the drawer's current open or closed state.
        drawerToggle.syncState();

        // May be null on a fresh install or after logout. The check further down handles that
        // before anything dereferences it.
        currentCompany = CompanyObject.getCurrCompany(context);

        isInternational = Utils.isInternationalSubscription(context);
        // International subscriptions skip the wallet request and the first menu pass here.
        // onResume still runs toggleDrawerMenuItems for them.
        if (!isInternational) {
            toggleDrawerMenuItems();
            updateWalletCoin();
        }
        TimeUtils.setCurrentTimezone(context);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extra = intent.getExtras();
            if (extra != null) {
                // Present when launched from the daily summary notification. A non-empty value is
                // logged as its type.
                String handler = extra.getString("daySetting");
                if (Utils.isNotEmpty(handler))
                    Analytics.logEvent("DailySummaryNotification", "Type", handler);
                // The notification is cancelled only for an id above 0, so a missing or zero id
                // leaves the tray untouched.
                if (extra.containsKey("notificationId")) {
                    int id = extra.getInt("notificationId", 0);
                    if (id > 0)
                        NotificationManagerCompat.from(context).cancel(id);
                }
                // Tap analytics are sent only when the company, the campaign id and the
                // isFromNotification flag are all present.
                if (extra.containsKey("company") && extra.containsKey("campaignId") && extra.getBoolean("isFromNotification", false)) {
                    CompanyObject company = extra.getParcelable("company");
                    String campaignId = extra.getString("campaignId");
                    DailySummaryNotification.setAnalyticsFor("NotificationTapped", context, company, campaignId);
                }
            }
        }

        // Runs before the company check, so the coupon lookup is sent even when the activity is
        // about to finish.
        getReferralCoupon();

        // Without a company or company id the rest of onCreate cannot run. The activity hands off
        // to SplashScreen, finishes and returns.
        if (currentCompany == null || currentCompany.realmGet$companyId() == null) {
            Intent intentSplashScreen = new Intent(this, SplashScreen.class);
            intentSplashScreen.putExtra("isFromLogin", false);
            startActivity(intentSplashScreen);
            finish();
            return;
        }

        // The logo and signature are refreshed only when company settings exist. Download results
        // come back through onSuccessFileDownload or onFailureFileDownload.
        if (currentCompany.realmGet$companySettings() != null) {
            ImageUtils.saveImage(context, currentCompany, null);
            ImageUtils.downloadSignatureFromS3(elveZaServiceV2, context, currentCompany, this);
        }

        // The drawer header is child 0 of the navigation view and holds the profile and expiry
        // caption views.
        View header = binding.navView.getHeaderView(0);
        navProfileNameView = header.findViewById(R.id.nav_profile_name_view);
        navProfileEmailView = header.findViewById(R.id.nav_profile_email_view);

        ivProfilePic = header.findViewById(R.id.iv_profile_pic);
        addProfilePic = header.findViewById(R.id.add_profile_pic);
        subCaptionText = header.findViewById(R.id.nav_header_sub_caption);
        subCaptionLayout = header.findViewById(R.id.nav_header_sub_caption_layout);

        binding.navView.setNavigationItemSelectedListener(this);

        AppCompatImageView ic_edit = header.findViewById(R.id.ic_edit);
        ic_edit.setOnClickListener(view -> {
            Intent intentUserProfile = new Intent(context, UserProfileActivity.class);
            Analytics.logEvent("UserProfile");
            startActivity(intentUserProfile);
        });

        // Demo companies have no expiry caption, so the expiry check is skipped for them.
        if (currentCompany.realmGet$isDemo())
            gone(subCaptionLayout);
        else {
            visible(subCaptionLayout);
            checkCompanyExpiration(currentCompany);
        }

        updateUserProfileView();

        // A missing preference, or the retired ItemListFragment and PartyListFragment values, is
        // rewritten to MainFragment and saved so later launches read a tab that still exists.
        defaultScreen = LocalConfig.getStringValue(context, "default_selected_screen");
        if (defaultScreen == null
                || defaultScreen.equalsIgnoreCase("ItemListFragment")
                || defaultScreen.equalsIgnoreCase("PartyListFragment")) {
            LocalConfig.putStringValue(context, "default_selected_screen", "MainFragment");
            defaultScreen = "MainFragment";
        }

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("Updating database. Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        AppRater.INSTANCE.launch(this, this);

        // Only on a fresh start is a home tab chosen here. On recreation the fragment manager
        // restores the old fragment and checkSelectedScreen re-syncs the tab later in this method.
        if (savedInstanceState == null) {
            // isActivityCreated is passed on to MainFragment to mark the first creation of this activity.
            isActivityCreated = true;
            showSelectedHomePage();
        }

        alarmService.start();

        // Both results reach observers in observeDataChanges, which update erpLaunchData and the
        // "get desktop" drawer item.
        viewModel.refreshERPLaunchData(currentCompany.realmGet$companyId());
        abExperimentViewModel.checkERPBetaLaunchABExperimentEnabled();

        // Sets appVersion, which checkServerVersion and the version callbacks compare against.
        handleAppUpdateView();

        checkServerVersion();

        // The installation time is written only while the stored value is negative, so the first
        // recorded time is kept.
        LocalConfig.putLongValue(context, "user_log_time", (new DateTime()).getMillis());
        if (LocalConfig.getLongValue(context, "user_installation_time_v1") < 0) {
            LocalConfig.putLongValue(context, "user_installation_time_v1", (new DateTime()).getMillis());
        }

        // The partner code is sent on each launch until a success or a 403 reply sets
        // partner_code_updated.
        if (!LocalConfig.getBooleanValue(context, "partner_code_updated", false))
            updatePartnerCode();

        onBoardingFlow();

        // migrations
        if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_value_in_decimal", false)) {
            LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_show_value_in_decimal", false);
            settingsMigrationManager.updateSetting(SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE.INSTANCE, AmountInDecimalMode.DISPLAY_DECIMAL_IF_APPLICABLE_VALUE.getText());
            LocalConfig.putIntValue(context, currentCompany.realmGet$companyId() + "_decimal_point_applicable", 2);
        }

        // Refreshes the user from the server. successGetUser stores the reply and replaces the
        // cached field.
        elveZaServiceV2.getUser(user.id, this);

        // Runs the price-level migration first when needed, and restarts sync either after it or
        // right away.
        migratePriceLevelAndReSync();

        // Every tab change, including ones made in code through setSelectedItemId, passes through
        // this listener. Returning false leaves the previous tab selected.
        binding.bottomNavMain.setOnNavigationItemSelectedListener(item -> {

            switch (item.getItemId()) {
                case R.id.item_dashboard:
                    replaceMainFragment("");
                    // Dashboards built after this point are no longer treated as the first one
                    // created with the activity.
                    isActivityCreated = false;
                    return true;
                case R.id.item_outstanding:
                    // Returns false while outstanding totals are still being calculated, so the
                    // tab does not switch.
                    return replaceReceivablePayableFragment(true, "", "Outstanding");
                case R.id.item_sfa:
                    replaceSfaFragment("");
                    return true;
                case R.id.item_reports:
                    replaceReportListFragment("");
                    return true;
            }
            return false;
        });
        // Deep links take priority over notification extras. Without either, the tab is restored
        // from the fragment manager or the default screen.
        if (intent != null) {
            String dataString = intent.getDataString();
            String endpoint = DeeplinkUtils.INSTANCE.trimBaseUrl(dataString);
            Bundle bundle = intent.getExtras();
            if (Utils.isNotEmpty(endpoint)) {
                // trimBaseUrl reduces the link to its endpoint, while the full URL is kept for
                // endpoints handled by DeeplinkUtils itself.
                compareEndPointAndRedirect(endpoint, dataString);
            } else if (bundle != null && bundle.getBoolean("isFromNotification", false)) {
                handleNotification(bundle, intent.getData(), intent.getFlags());
            } else {
                checkSelectedScreen();
            }
        } else {
            checkSelectedScreen();
        }

        // The worker receives the current company and subscription ids. A new one-time request is
        // enqueued on every creation.
        Data inputData = DataKt.workDataOf(
                new Pair<>("key_company_id", currentCompany.realmGet$companyId()),
                new Pair<>("key_subscription_id", currentCompany.realmGet$subscriptionId())
        );
        WorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(MigrationWorker.class).setInputData(inputData).build();
        WorkManager.getInstance(context).enqueue(oneTimeWorkRequest);

        checkAutoReminders();
        Utils.registerTokenIfNotRegistered(context);
        // Only asks on Android 13 and later, and only when the permission is missing.
        getNotificationPermission();
        observeDataChanges();
    }

    /**
     * A company in the bundle replaces both the field and the stored current company before any
     * screen opens. An optional target activity named in the extras is loaded by class name and
     * started with a copy of the extras, the original flags and the original data. A class name
     * that cannot be loaded is only logged, and the target is skipped.
     */
    private void handleNotification(Bundle bundle, Uri data, int flags) {
        CompanyObject company = bundle.getParcelable("company");
        if (company != null) {
            currentCompany = company;
            CompanyObject.setCurrentCompany(context, company);
        }
        Class activityNameString = null;
        try {
            String className = bundle.getString("targetActivityName");
            if (Utils.isNotEmpty(className))
                activityNameString = Class.forName(className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activityNameString != null) {
            Intent intent = new Intent(context, activityNameString);
            intent.putExtras(new Bundle(bundle));
            intent.setFlags(flags);
            intent.setData(data);
            startActivity(intent);
        }
        // "Receivable" notifications open the outstanding tab with the notified range. Any other
        // type restores the usual tab.
        if ("Receivable".equalsIgnoreCase(bundle.getString("type")))
            replaceOutstandingFragment(endDate, "Notification", "", bundle.getParcelable("range"));
        else
            checkSelectedScreen();
    }

    /**
     * The order matters: referralScreen must take the old currentScreen before getCurrentScreen
     * overwrites it from the selected tab. With no previous screen it falls back to "HOME_SCREEN".
     */
    private void updateReferralScreen() {
        referralScreen = Utils.isNotEmpty(currentScreen) ? currentScreen : "HOME_SCREEN";
        getCurrentScreen();
    }

    /**
     * When the per-company flag (default true) is still set, the migration runs asynchronously,
     * and its completion clears the flag and restarts sync. The early return keeps sync from
     * restarting twice. In every other case sync restarts at once.
     */
    private void migratePriceLevelAndReSync() {
        if (currentCompany != null) {
            String companyId = currentCompany.realmGet$companyId();
            if (Utils.isNotEmpty(companyId)) {
                if (LocalConfig.getBooleanValue(context, companyId + "_should_migrate_price_list_v1", true)) {
                    Utils.migratePriceLevel(context, companyId, realmHelper, () -> {
                        LocalConfig.putBooleanValue(context, companyId + "_should_migrate_price_list_v1", false);
                        Utils.restartSyncProcess(context, currentCompany);
                    });
                    return;
                }
            }
        }
        Utils.restartSyncProcess(context, currentCompany);
    }

    /**
     * "UPDATE" means the onboarding answers are waiting to be sent. A null setting means
     * onboarding has not happened yet. Any other value, such as the "UPDATED" written by
     * successUpdateUser, does nothing.
     */
    private void onBoardingFlow() {
        if ("UPDATE".equalsIgnoreCase(LocalConfig.getStringValue(context, Constants.ON_BOARDING_SETTING))) {
            updateUser();
        } else if (LocalConfig.getStringValue(context, Constants.ON_BOARDING_SETTING) == null) {
            if (user != null) {
                if (Utils.showOnBoardingNewFlow(context, user, currentCompany)) {

                    // The new-flow activity opens one second later, after the home screen has
                    // started.
                    new Handler().postDelayed(() -> {
                        Intent intent = new Intent(context, OtherOnBoardingQuestionsActivity.class);
                        intent.putExtra("key_referral_screen", getCurrentScreen());
                        startActivity(intent);
                    }, 1000);

                } else if (Utils.isActivityRunning(this)) {
                    FragmentManager fm = getSupportFragmentManager();

                    // The dialog is skipped once state is saved, because show() would throw after
                    // onSaveInstanceState.
                    if(!fm.isStateSaved()) {
                        OnBoardQuestionsHolderFragment dialog = OnBoardQuestionsHolderFragment.newInstance(context.getString(R.string.biz_welcome_string));
                        dialog.setListener(this);
                        dialog.show(fm, "Dialog");
                    }
                }
            }
        }
    }

    /**
     * Auto reminders are scheduled only for subscription admins whose company has not yet set the
     * creditor filter flag.
     */
    private void checkAutoReminders() {
        if (User.isSubscriptionAdmin(context, currentCompany.realmGet$subscriptionId(), currentCompany.realmGet$userEmail())
                && !LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_is_creditor_filter_checked", false)) {
            WorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(AutoReminderWorker.class).build();
            WorkManager.getInstance(context).enqueue(oneTimeWorkRequest);
        }
    }

    /**
     * Does nothing once the activity is no longer running. An empty amount hides the subtitle
     * instead of showing a blank line.
     */
    public void setTitleAndSubTitle(String title, String amount) {
        if (Utils.isActivityRunning(this)) {
            ToolbarMainBinding mainBinding = binding.toolBarMain;
            TextView titleTextView = mainBinding.title;
            TextView subTitleTextView = mainBinding.subTitle;
            titleTextView.setText(title);
            if (Utils.isNotEmpty(amount)) {
                subTitleTextView.setText(amount);
                visible(subTitleTextView);
            } else {
                gone(subTitleTextView);
            }
        }
    }

    /**
     * Only the outstanding tab uses the collapsing header. When isOutstanding is true, the
     * receivable total moves into the toolbar subtitle, the header is hidden, and the app bar
     * collapses. Otherwise the header shows the date and total and expands. Every other tab hides
     * the header.
     */
    @Override
    public void manageToolbar(boolean isOutstanding, double amount, String date, boolean shouldHandleTitle) {

        if (binding.bottomNavMain.getSelectedItemId() == R.id.item_outstanding) {
            ViewGroup.LayoutParams p = (ViewGroup.LayoutParams) binding.appBarLayout.getLayoutParams();
            if (isOutstanding) {
                if (shouldHandleTitle) setTitleAndSubTitle("Receivable", Utils.formatCommaSeperatedNumber(context, amount));
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                gone(binding.collapsingToolbarLayout);
            } else {
                setTitleAndSubTitle("Outstanding", "Receivable");
                visible(binding.collapsingToolbarLayout);
            }

            binding.totalAsOfDate.setText(date);
            binding.totalAmount.setAmountWithDecimalIfForced(amount);

            binding.appBarLayout.setLayoutParams(p);
            binding.appBarLayout.setExpanded(!isOutstanding, true);
        } else {
            gone(binding.collapsingToolbarLayout);
            binding.appBarLayout.setExpanded(false);
        }
    }

    /**
     * Tab endpoints are checked first. Any other endpoint loads the dashboard underneath, then
     * opens its screen or sheet on top. Endpoints not matched here go to DeeplinkUtils with the
     * full URL.
     */
    private void compareEndPointAndRedirect(String endpoint, String url) {
        if (shouldReplaceMainFragment(endpoint)) {
            replaceMainFragment(endpoint);
        } else if (shouldReplaceOutstandingFragment(endpoint)) {
            replaceReceivablePayableFragment(true, endpoint, "Deeplink");
        } else if (shouldReplaceReportFragment(endpoint)) {
            replaceReportListFragment(endpoint);
        } else if (shouldReplaceSFAFragment(endpoint)) {
            replaceSfaFragment(endpoint);
        } else {
            DeeplinkUtils utils = DeeplinkUtils.INSTANCE;
            replaceMainFragment("");
            if (utils.getPAYMENT_SETTINGS().equalsIgnoreCase(endpoint)) {
                openPaymentSettings();
            } else if (utils.getPAYMENT_COLLECT_NOW().equalsIgnoreCase(endpoint)) {
                openPaymentCollectNow();
            } else if (utils.getINTRO_AUTO_SHARE_ENDPOINT().equalsIgnoreCase(endpoint)) {
                showInvoiceAutoShareBottomSheet();
            } else if (utils.getUPDATE_GST().equalsIgnoreCase(endpoint)) {
                openUpdateGstDeeplink();
            } else if (utils.getINTRO_PAYMENTS_ENDPOINT().equalsIgnoreCase(endpoint)) {
                openPaymentCollectionScreen();
            } else if (utils.getAR_CONTACT_MANAGEMENT().equalsIgnoreCase(endpoint)) {
                openARContactManagement();
            } else if (utils.getINVOICE_SHARE_SETTINGS_ENDPOINT().equalsIgnoreCase(endpoint)) {
                openInvoiceShareSettings();
            } else if (utils.getINVOICE_AUTO_SHARE_SETTINGS_ENDPOINT().equalsIgnoreCase(endpoint)) {
                openInvoiceAutoShareSettings();
            } else if (utils.getELVEZA_FLUTTER_APP_ENDPOINT().equalsIgnoreCase(endpoint)) {
                openFlutterApp();
            } else {
                utils.checkDeeplinkKeyAndRedirect(this, this, endpoint, url);
            }
        }
    }

    private void openPaymentCollectionScreen() {
        Intent intent = new Intent(this, PaymentCollectionHistoryActivity.class);
        intent.putExtra("referralScreen", "Dashboard");
        startActivity(intent);
    }

    /**
     * Started for a result so a purchase made in the wallet screen refreshes the coin badge.
     */
    private void openWalletHistoryScreen() {
        Intent intent = new Intent(this, WalletHistoryActivity.class);
        intent.putExtra("key_referral_screen", "Dashboard");
        startActivityForResult(intent, CODE_WALLET_PURCHASE_DATA);
    }

    /**
     * Does nothing for international subscriptions. A missing company sends the user to
     * ChangeCompanyActivity. Non-admins only see a toast.
     */
    private void openPaymentSettings() {
        if (!Utils.isInternationalSubscription(context)) {
            if (currentCompany == null || !Utils.isNotEmpty(currentCompany.realmGet$companyId())) {
                ActivityExtentionKt.showToast(this, getString(R.string.company_not_found), true);

                UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
                return;
            }
            if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId())) {
                Intent intent;
                intent = new Intent(context, PaymentCollectionSettingsActivity.class);
                ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
                startActivity(intent);
            } else {
                ActivityExtentionKt.showToast(this, getString(R.string.payment_no_permission), true);
            }
        }
    }

    private Drawable customThumbDrawableActive;
    private Drawable customThumbDrawableInactive;
    private Drawable customTrackDrawableActive;
    private Drawable customTrackDrawableInactive;

    /**
     * The six-hour window is MILLIS_PER_DAY / 4 = 21,600,000 ms. The timestamp is written when the
     * request is sent, not when it succeeds, so a failed call also waits six hours. Offline
     * launches change nothing.
     */
    private void getAppSwitcherInfo() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // Only hit network api for erp and connector registration info if last retrieval was more than 6 hours ago
            long current = System.currentTimeMillis();
            long lastRetrieved = LocalConfig.getLongValue(context, "last_switcher_info_fetched");
            long retrievalThreshold = current - DateTimeConstants.MILLIS_PER_DAY / 4;

            if (lastRetrieved < retrievalThreshold) {
                elveZaServiceV2.getInstallationInfo(user, this);
                LocalConfig.putLongValue(context, "last_switcher_info_fetched", current);
            }
        }
    }

    /**
     * Caches both flags for the next onCreate and shows or hides the switch banner with the same
     * API 26 rule.
     */
    @Override
    public void onInstallationInfoSuccess(InstallationInfo data) {
        LocalConfig.putBooleanValue(context, "erp_registered", data.erpRegistered);
        LocalConfig.putBooleanValue(context, "connector_registered", data.connectorRegistered);
        if(data.erpRegistered && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            binding.topSwitchBanner.setVisibility(View.VISIBLE);
        } else {
            binding.topSwitchBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInstallationInfoFailure(String err, int code) {}

    /**
     * Only a change to checked logs the switch event and leaves for the other app. Both states
     * refresh the thumb and track drawables.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.app_switcher) {
            if (isChecked) {
                long triggerTime = System.currentTimeMillis();
                Map<String, Object> properties = new HashMap<>();
                properties.put("ReferralScreen", referralScreen);
                properties.put("CurrentScreen", currentScreen);
                properties.put("DeviceOsVersion", Build.VERSION.SDK_INT);
                properties.put("UserId", user.id);
                properties.put("TimeTriggered", triggerTime);
                Analytics.logEvent("switchToBeta_app_toggle_click", properties);
                openFlutterApp();
            }
            binding.appSwitcher.setThumbDrawable(isChecked ? customThumbDrawableActive : customThumbDrawableInactive);
            binding.appSwitcher.setTrackDrawable(isChecked ? customTrackDrawableActive : customTrackDrawableInactive);
        }
    }

    /**
     * The stored user token is preferred, with the token on the user object as fallback.
     * is_user_on_beta is saved before this activity finishes and the other app starts.
     */
    private void openFlutterApp() {
        String userId = user.id;
        String userName = user.userName;
        String countryCode = user.countryCode;
        String phone = user.phone;
        String email = user.email;
        String userToken = LocalConfig.getStringValue(context, "user_token");
        if (!Utils.isNotEmpty(userToken)) {
            if (user.userToken != null && Utils.isNotEmpty(user.userToken.token))
                userToken = user.userToken.token;
        }
        LocalConfig.putBooleanValue(context, "is_user_on_beta", true);
        Intent intent = FlutterMainActivity.createIntent(this, userId, userName, countryCode, phone, email, userToken, Utils.getDeviceId(context));
        startActivity(intent);
        finish();
    }

    /**
     * Clears the cached banner response for the "Dashboard" page so the auto-share promotion is
     * not served again, records that auto-share was turned on, hides the current header banner,
     * then shows the success sheet.
     */
    @Override
    public void onAutoShareEnabledSuccessfully() {
        BannerUtil.clearBannerResponseForPage(context, Utils.ucFirst("dashboard"));
        settingsMigrationManager.updateSetting(SettingsMigrationProperty.HAS_TURNED_ON_INVOICE_AUTO_SHARE_AT_LEAST_ONCE.INSTANCE, Boolean.TRUE);
        hideHeaderBannerIfPossible();

        InvoiceAutoShareInfoBottomSheetFragment.showDialog(getString(R.string.back_to_dashboard), getSupportFragmentManager(), TAG_AUTO_SHARE_SUCCESS_BOTTOM_SHEET);
    }

    /**
     * Only the first fragment in the manager is checked, and only a MainFragment has a header
     * banner to hide.
     */
    private void hideHeaderBannerIfPossible() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (Utils.isNotEmpty(fragments)) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof MainFragment) {
                MainFragment mainFragment = (MainFragment) fragment;
                mainFragment.hideHeaderBanner();
            }
        }
    }

    @Override
    public void onAction(InvoiceAutoShareInfoBottomSheetFragment dialogFragment) {
        FragmentExtensionsKt.logEvent(dialogFragment, "BackToDashboard");
        dialogFragment.dismiss();
    }

    /**
     * Each should* helper compares the endpoint case-insensitively against the DeeplinkUtils
     * endpoints that belong to one tab.
     */
    private boolean shouldReplaceMainFragment(String deepLink) {
        DeeplinkUtils utils = DeeplinkUtils.INSTANCE;
        return utils.getDASHBOARD_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getHOW_TO_SETUP_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getVERIFY_EMAIL_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getLOGOUT_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getITEM_LIST_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getPARTY_LIST_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getSALES_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getPURCHASE_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getPAYABLE_ENDPOINT().equalsIgnoreCase(deepLink);
    }

    private boolean shouldReplaceOutstandingFragment(String deepLink) {
        DeeplinkUtils utils = DeeplinkUtils.INSTANCE;
        return utils.getRECEIVABLE_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getSETUP_AUTO_REMINDER_ENDPOINT().equalsIgnoreCase(deepLink);
    }

    private boolean shouldReplaceSFAFragment(String deepLink) {
        DeeplinkUtils utils = DeeplinkUtils.INSTANCE;
        return utils.getSFA_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getDATA_ENTRY_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getFOLLOW_UP_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getCHECK_IN_ENDPOINT().equalsIgnoreCase(deepLink);
    }

    private boolean shouldReplaceReportFragment(String deepLink) {
        DeeplinkUtils utils = DeeplinkUtils.INSTANCE;
        return utils.getREPORT_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getAUTO_REMINDER_REPORT_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getTOP_REPORT_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getINACTIVE_CUSTOMERS_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getINACTIVE_ITEMS_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getLEDGER_REPORT_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getPROFIT_LOSS_ENDPOINT().equalsIgnoreCase(deepLink)
                || utils.getBALANCE_SHEET_ENDPOINT().equalsIgnoreCase(deepLink);
    }

    /**
     * Acts only while no tab has been chosen in this instance, typically after recreation with a
     * restored fragment. It re-selects the tab that matches that fragment so selectedScreen,
     * currentScreen and the bottom bar agree again. The restored outstanding tab skips the
     * calculation check.
     */
    private void checkSelectedScreen() {

        if (selectedScreen == null) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (Utils.isNotEmpty(fragmentList)) {
                Fragment fragment = fragmentList.get(0);
                if (fragment instanceof MainFragment) {
                    currentScreen = "Dashboard";
                    replaceMainFragment("");
                } else if (fragment instanceof OutstandingFragment) {
                    currentScreen = "Outstanding";
                    replaceReceivablePayableFragment(false, "", "Dashboard");
                } else if (fragment instanceof NewSFAFragment) {
                    currentScreen = "SalesTeam";
                    replaceSfaFragment("");

                } else if (fragment instanceof ReportListFragment) {
                    currentScreen = "Reports";
                    replaceReportListFragment("");
                } else {
                    showSelectedHomePage();
                }
            } else {
                showSelectedHomePage();
            }
        }
    }

    /**
     * The return value drives the bottom-bar listener. With checkIsCalculated set, the tab opens
     * only once the company's "_is_out_standing_calculated_v19" flag is true; otherwise a toast
     * shows and false keeps the old tab. Without a company the user is sent to
     * ChangeCompanyActivity.
     */
    private boolean replaceReceivablePayableFragment(boolean checkIsCalculated, String endPointDestination, String source) {
        boolean isOutstandingTabChanged = false;
        if (currentCompany != null) {
            String companyId = currentCompany.realmGet$companyId();
            if (checkIsCalculated) {
                isOutstandingTabChanged = LocalConfig.getBooleanValue(context, companyId + "_is_out_standing_calculated_v19", false);
                if (isOutstandingTabChanged) {
                    replaceOutstandingFragment(endDate, source, endPointDestination, null);
                } else {
                    Toast.makeText(context, "Calculating. Please wait...", Toast.LENGTH_SHORT).show();
                }
            } else {
                isOutstandingTabChanged = true;
                replaceOutstandingFragment(endDate, source, endPointDestination, null);
            }
        } else {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
        }

        return isOutstandingTabChanged;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Go back to the splash screen when the current company or the realm instance is missing.
        if (CompanyObject.getCurrCompany(context) == null || RealmUtils.getCurrentRealm() == null) {
            Intent intentSplashScreen = new Intent(context, SplashScreen.class);
            intentSplashScreen.putExtra("isFromLogin", false);
            startActivity(intentSplashScreen);
            finish();
        }

        toggleDrawerMenuItems();

        // Registered here and unregistered in onPause, so bus events are delivered only while
        // resumed.
        bus.register(this);

        if (isUnauthorized) {
            on403Callback(null);
        }
        // Resets the switch when returning, for example after the other app was left.
        binding.appSwitcher.setChecked(false);

        updateUserProfileView();
        // app_min_req_version is stored by successGetLatestAppVersion. With its default of 0, the
        // mandatory dialog cannot appear before a version reply arrives.
        if (LocalConfig.getIntValue(context, "app_min_req_version", 0) > appVersion) {
            showMandatoryUpdateDialog();
        }

        if (NetworkUtils.isNetworkConnected(context)) {
            long currentTime = System.currentTimeMillis();
            long lastUserUpdate = LocalConfig.getLongValue(context, "last_user_update");
            // The permission fetch repeats on each online resume until successGetPermission clears
            // this per-company flag.
            if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_should_sync_new_permissions", true)) {
                getUserRole();
            }
            // 3,600,000 ms is one hour. For example, a stamp at 10:00 skips a resume at 10:45 but
            // refreshes at 11:05 and stamps 11:05. Subscription-based users (version 2 or higher
            // with a subscription id) refresh subscription companies, while others refresh the
            // company list and the expiry caption.
            if (lastUserUpdate < currentTime - 3600000L) {
                if (Utils.isNotEmpty(currentCompany.realmGet$subscriptionId()) && user.subscriptionVersion >= 2) {
                    elveZaServiceV2.getSubscriptionCompanies(user.id, this);
                } else {
                    elveZaServiceV2.getCompanies(this);
                    checkCompanyExpiration(currentCompany);
                }
                elveZaServiceV2.getUser(user.id, this);
                if (user.partnerCode != null) {
                    elveZaServiceV2.getPartner(user.partnerCode, this);
                }
                LocalConfig.putLongValue(context, "last_user_update", currentTime);
            }
            settingsMigrationManager.syncAppSettingsIfNeeded();

            // Offers are requested at most once per 86,400,000 ms (24 hours). The stamp is written
            // only on a successful reply, so failures retry on the next resume.
            if (LocalConfig.getLongValue(context, "last_user_offer_shown") < currentTime - 86400000L)
                getOffer();
        }

        // Reapplies the last known balance, because toggleDrawerMenuItems above hides the badge
        // again.
        if (Utils.isNotEmpty(walletBal)) {
            walletCoinNoText.setText(walletBal);
            visible(walletCoinBadgeView);
        } else gone(walletCoinBadgeView);
    }

    /**
     * The view model is scoped to the activity. banner is reset to an empty list on each call and
     * replaced only when a response has banners. A non-success status or null result hides the
     * badge, while a success without a balance leaves the badge as it was.
     */
    private void updateWalletCoin() {
        WalletHistoryVM walletHistoryVM = new ViewModelProvider(this, walletViewModuleFactory).get(WalletHistoryVM.class);
        walletHistoryVM.getCoinBalance(false, false);
        banner = new ArrayList<>();
        walletHistoryVM.getWalletCoin().observe(this, result -> {
            if (result != null) {
                if (result.getStatus() == Status.SUCCESS) {
                    if (result.getData() != null) {
                        if (result.getData().getWallet() != null && result.getData().getWallet().getBalance() != null) {
                            WalletCoinBalance balanceObj = result.getData().getWallet().getBalance();
                            walletBal = Utils.formatDecimalNumberUpTo2(balanceObj.getValue());
                            if (Utils.isNotEmpty(walletBal)) {
                                walletCoinNoText.setText(walletBal);
                                visible(walletCoinBadgeView);
                            } else {
                                gone(walletCoinBadgeView);
                            }
                        }
                        if (Utils.isNotEmpty(result.getData().getBanner())) {
                            this.banner = result.getData().getBanner();
                        }
                    }
                } else {
                    gone(walletCoinBadgeView);
                }
            } else {
                gone(walletCoinBadgeView);
            }
        });

    }

    /**
     * Reloads the user from storage before drawing. The avatar letter is the upper-cased first
     * character of the user name, else the email, else the literal fallback text. For example, a
     * name starting with lowercase "k" gives "K". A stored photo URL replaces the letter only when
     * the image loads.
     */
    private void updateUserProfileView() {
        user = User.getCurrentUser(context);
        if (user != null) {
            navProfileNameView.setText(user.userName);
            if (Utils.isNotEmpty(user.email)) {
                navProfileEmailView.setText(user.email);
                visible(navProfileEmailView);
            } else {
                gone(navProfileEmailView);
            }
            String letterForProfilePic = "Biz Analyst";
            if (Utils.isNotEmpty(user.userName)) {
                letterForProfilePic = user.userName;
            } else if (Utils.isNotEmpty(user.email)) {
                letterForProfilePic = user.email;
            }

            TextDrawable.TextDrawableRequest textRequest = new TextDrawable.TextDrawableRequest();
            textRequest.text = String.valueOf(letterForProfilePic.toUpperCase().charAt(0));
            textRequest.shape = TextDrawable.TextDrawableRequest.round;
            textRequest.width = 48;
            textRequest.height = 48;
            textRequest.textColor = ContextCompat.getColor(context, R.color.white);
            textRequest.backgroundColor = ContextCompat.getColor(context, R.color.primary);
            textRequest.fontSize = 24;
            Drawable drawable = TextDrawable.getDrawableFromText(textRequest);
            if (drawable != null) {
                addProfilePic.setImageDrawable(drawable);
            }

            if (Utils.isNotEmpty(user.profilePhotoUrl)) {
                ImageUtils.loadImageFromUrl(ivProfilePic, user.profilePhotoUrl, new ImageLoadCallback() {
                    @Override
                    public void onSuccess() {
                        gone(addProfilePic);
                        visible(ivProfilePic);
                    }

                    @Override
                    public void onError() {
                        visible(addProfilePic);
                        gone(ivProfilePic);
                    }
                });
            } else {
                visible(addProfilePic);
                gone(ivProfilePic);
            }
        }

    }

    /**
     * Unregisters before the base class pauses, matching the registration in onResume.
     */
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    /**
     * An open drawer only closes. Otherwise the tab fragment decides: leaving from the default
     * home tab finishes the activity, and leaving from any other tab returns to the default tab
     * first. For example, with "SfaFragment" as default, back on Reports opens the sales-team tab
     * and a second back finishes. OutstandingFragment may consume the press itself. An empty
     * fragment list ignores the press.
     */
    @Override
    public void onBackPressed() {

        if (binding.drawerLayoutMain.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayoutMain.closeDrawers();
            return;
        }
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (Utils.isNotEmpty(fragmentList)) {

            Fragment fragment = fragmentList.get(0);
            if (fragment == null)
                return;

            if (fragment instanceof MainFragment) {
                if ("MainFragment".equalsIgnoreCase(defaultScreen)) {
                    finish();
                } else if (Utils.isActivityRunning(this)) {
                    showSelectedHomePage();
                }
            } else if (fragment instanceof OutstandingFragment) {
                if (!((OutstandingFragment) fragment).onBackPressed()) {
                    if ("OutstandingFragment".equalsIgnoreCase(defaultScreen))
                        finish();
                    else if (Utils.isActivityRunning(this)) {
                        showSelectedHomePage();
                    }
                }
            } else if (fragment instanceof NewSFAFragment) {
                if ("SfaFragment".equalsIgnoreCase(defaultScreen))
                    finish();
                else if (Utils.isActivityRunning(this)) {
                    showSelectedHomePage();
                }
            } else if (fragment instanceof ReportListFragment) {
                if ("Report Fragment".equalsIgnoreCase(defaultScreen))
                    finish();
                else if (Utils.isActivityRunning(this)) {
                    showSelectedHomePage();
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Copies the stored onboarding answers onto the user. isTallyUser changes only for a "Yes" or
     * "No" answer. The update is sent only when size, business, role and isTallyUser are all
     * present, and success marks onboarding as "UPDATED".
     */
    public void updateUser() {
        String tallyQuestion = LocalConfig.getStringValue(context, "tally_question");
        if ("No".equalsIgnoreCase(tallyQuestion))
            user.isTallyUser = false;
        else if ("Yes".equalsIgnoreCase(tallyQuestion))
            user.isTallyUser = true;

        user.tallyType = LocalConfig.getStringValue(context, "tally_user");
        user.companySize = LocalConfig.getStringValue(context, "company_size_question");
        user.lineOfBusiness = LocalConfig.getStringValue(context, "line_of_business_question");
        user.companyRole = LocalConfig.getStringValue(context, "role_question");

        if (Utils.isNotEmpty(user.companySize) && Utils.isNotEmpty(user.lineOfBusiness) && Utils.isNotEmpty(user.companyRole) && user.isTallyUser != null) {
            elveZaServiceV2.updateUser(currentCompany.realmGet$subscriptionId(), user, this);
        }

    }

    /**
     * The request is sent only when populateUTMParameters reports that it filled in parameters.
     */
    private void updatePartnerCode() {
        if (user != null && user.populateUTMParameters(context)) {
            elveZaServiceV2.updatePartnerCode(user, this);
        }
    }

    /**
     * A user whose only company is a demo always asks for an offer. Otherwise one request is sent
     * as soon as any company expires within eight days; for example, an expiry five days away
     * triggers it. The request always uses the current company's subscription id.
     */
    private void getOffer() {
        List<CompanyObject> userCompanyList = CompanyObject.getUserCompanyList(context);

        if (Utils.isNotEmpty(userCompanyList)) {
            long millis = (new DateTime()).plusDays(8).getMillis();
            if (userCompanyList.size() == 1 && userCompanyList.get(0).realmGet$isDemo()) {
                elveZaServiceV2.getUserOffer(currentCompany.realmGet$subscriptionId(), this);
                return;
            }
            for (CompanyObject company : userCompanyList) {
                if (CompanyObject.getExpiry(context, company) < millis) {
                    elveZaServiceV2.getUserOffer(currentCompany.realmGet$subscriptionId(), this);
                    break;
                }
            }
        }
    }

    /**
     * A missing push token, or an installed version newer than the stored "ver", clears the
     * registration flag so the device registers again. Subscription users (version 2 or higher)
     * use the per-subscription key and always call the subscription registration. Other users
     * register only while the global flag is false. The latest app version is fetched in every
     * case.
     */
    private void checkServerVersion() {
        if (!Utils.isNotEmpty(LocalConfig.getStringValue(context, "gcm_token"))) {
            if (Utils.isNotEmpty(currentCompany.realmGet$subscriptionId()) && user.subscriptionVersion >= 2) {
                LocalConfig.putBooleanValue(context, "is_device_registered_v5_" + currentCompany.realmGet$subscriptionId(), false);
            } else
                LocalConfig.putBooleanValue(context, "is_device_registered_v5", false);
        }

        int serverVersion = LocalConfig.getIntValue(context, "ver", 0);
        if (appVersion > serverVersion) {
            if (Utils.isNotEmpty(currentCompany.realmGet$subscriptionId()) && user.subscriptionVersion >= 2) {
                LocalConfig.putBooleanValue(context, "is_device_registered_v5_" + currentCompany.realmGet$subscriptionId(), false);
            } else
                LocalConfig.putBooleanValue(context, "is_device_registered_v5", false);
        }

        if (Utils.isNotEmpty(currentCompany.realmGet$subscriptionId()) && user.subscriptionVersion >= 2) {
            (new RegistrationService()).registerForSubscriptionInBackground(currentCompany.realmGet$subscriptionId(), this);
        } else if (!LocalConfig.getBooleanValue(context, "is_device_registered_v5", false)) {
            new RegistrationService().registerInBackground(null);
        }

        elveZaServiceV2.getLatestAppVersion(this);
    }

    /**
     * Stores the coupon period and unit by type ("referral" or "reference"). shareAppWithReferral
     * later reads reference_period to choose its message.
     */
    private void getReferralCoupon() {
        elveZaServiceV2.getReferralCoupon(new ElveZaServicev2.GetReferralCouponCallback() {
            @Override
            public void onGetCouponSuccess(List<Coupon> coupons) {
                if (Utils.isNotEmpty(coupons)) {
                    for (Coupon coupon : coupons) {
                        if (coupon != null) {
                            String type = coupon.type;

                            if ("referral".equalsIgnoreCase(type)) {
                                LocalConfig.putIntValue(context, "referral_period", coupon.period);
                                LocalConfig.putStringValue(context, "referral_period_unit", coupon.periodUnit);
                            } else if ("reference".equalsIgnoreCase(type)) {
                                LocalConfig.putIntValue(context, "reference_period", coupon.period);
                                LocalConfig.putStringValue(context, "reference_period_unit", coupon.periodUnit);
                            }
                        }
                    }
                }
            }

            @Override
            public void onGetCouponFailure(String err) {}
        });
    }

    /**
     * The update badge starts hidden and appears only when the cached server version is higher
     * than the installed code. That case also gets a trailing space in the title. This is also
     * where appVersion is set.
     */
    private void handleAppUpdateView() {
        Menu menu = binding.navView.getMenu();
        MenuItem updateMenu = menu.findItem(R.id.menu_version);
        RelativeLayout actionView = (RelativeLayout) updateMenu.getActionView();
        VersionInfo versionInfo = Utils.getVersionInfo(context);
        gone(actionView);
        if (versionInfo != null) {
            appVersion = versionInfo.getCode();
            int appServerVersion = LocalConfig.getIntValue(context, "app_server_version", 0);
            if (appVersion < appServerVersion) {
                updateMenu.setTitle(String.format("Version %s ", versionInfo.getName()));
                visible(actionView);
            } else {
                updateMenu.setTitle(String.format("Version %s", versionInfo.getName()));
            }
        }
    }

    private void setSelectedScreen(String screen) {
        this.selectedScreen = screen;
    }

    /**
     * Case-insensitive; a null selection counts as "not selected", so the first replacement always
     * proceeds.
     */
    private boolean isScreenNotSelected(String screen) {
        if (this.selectedScreen == null || !this.selectedScreen.equalsIgnoreCase(screen)) {
            return true;
        }
        return false;
    }

    private void replaceMainFragment(String redirectToScreen) {
        replaceMainFragment(false, redirectToScreen);
    }

    /**
     * forceReplace rebuilds the dashboard even when it is already selected, which the start-trial
     * menu item needs to pass its endpoint.
     */
    private void replaceMainFragment(boolean forceReplace, String redirectToScreen) {
        if (!forceReplace && !isScreenNotSelected("dashboard")) {
            return;
        }
        setSelectedScreen("dashboard");
        FragmentManager fragmentManager = getSupportFragmentManager();
        CompanyObject company = currentCompany;
        Intent intent = getIntent();
        // A company in the extras overrides the current one for this fragment only. The period
        // comes from the extras, which onTimeSelected keeps up to date.
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            CompanyObject parcelable = bundle.getParcelable("company");
            company = parcelable != null ? parcelable : currentCompany;
            startDate = bundle.getLong("startDate", Long.MIN_VALUE);
            endDate = bundle.getLong("endDate", Long.MIN_VALUE);
            key = bundle.getString("period");
        } else {
            startDate = Long.MIN_VALUE;
            endDate = Long.MIN_VALUE;
        }

        Map<String, Object> properties = new HashMap<>();
        properties.put("ReferralScreen", referralScreen);
        properties.put("CurrentScreen", currentScreen);
        Analytics.logEvent("Dashboard", properties);

        MainFragment mainFragment = MainFragment.getInstance(isActivityCreated, redirectToScreen, startDate, endDate, company, key, referralScreen, this);
        FragmentExtensionsKt.addOrUpdateReferralScreen(mainFragment, getCurrentScreen());
        // commitAllowingStateLoss lets the swap happen after state is saved, for example from a
        // late callback. The swap is then not kept in the saved state.
        fragmentManager.beginTransaction().replace(R.id.main_container, mainFragment).commitAllowingStateLoss();
        // selectedScreen is set before this call, so the listener it re-enters stops at the guard
        // instead of replacing the fragment again.
        binding.bottomNavMain.setSelectedItemId(R.id.item_dashboard);
        updateReferralScreen();
    }

    /**
     * A negative endDate, including the Long.MIN_VALUE left by replaceMainFragment, becomes the
     * current time, so the outstanding list is computed as of now.
     */
    public void replaceOutstandingFragment(long endDate, String source, String endPointDestination, DayRange range) {
        if (!isScreenNotSelected("outstanding")) {
            return;
        }
        setSelectedScreen("outstanding");
        long dateTimeMillis = endDate < 0 ? System.currentTimeMillis() : endDate;

        Map<String, Object> properties = new HashMap<>();
        properties.put("CtaType", "MainTab");
        properties.put("ReferralScreen", referralScreen);
        properties.put("CurrentScreen", currentScreen);
        Analytics.logEvent("Outstanding", properties);

        FragmentManager fragmentManager = getSupportFragmentManager();
        OutstandingFragment outstandingFragment = OutstandingFragment.getInstance("Dashboard", "Receivable", dateTimeMillis, source, endPointDestination, range, true, null, banner, false, this, null);
        fragmentManager.beginTransaction().replace(R.id.main_container, outstandingFragment).commitAllowingStateLoss();
        binding.bottomNavMain.setSelectedItemId(R.id.item_outstanding);
        updateReferralScreen();
    }

    private void replaceSfaFragment(String redirectToScreen) {
        if (!isScreenNotSelected("sfa")) {
            return;
        }
        setSelectedScreen("sfa");

        // The properties are built before the fragment swap but logged after it.
        Map<String, Object> properties = new HashMap<>();
        properties.put("CtaType", "MainTab");
        properties.put("ReferralScreen", referralScreen);
        properties.put("CurrentScreen", currentScreen);
        properties.put("UserType", Utils.getUserType(context, currentCompany));
        showNewSfaFlow(redirectToScreen);
        Analytics.logEvent("SalesTeam", properties);
        binding.bottomNavMain.setSelectedItemId(R.id.item_sfa);
        updateReferralScreen();
    }

    private void showNewSfaFlow(String redirectToScreen) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is created with the current screen name. A redirect endpoint is passed as
        // the "redirectToScreen" argument.
        Fragment newSFAFragment = NewSFAFragment.getInstance(currentScreen);
        if (Utils.isNotEmpty(redirectToScreen)) {
            Bundle bundle = new Bundle();
            bundle.putString("redirectToScreen", redirectToScreen);
            newSFAFragment.setArguments(bundle);
        }
        fragmentManager.beginTransaction().replace(R.id.main_container, newSFAFragment).commitAllowingStateLoss();
    }

    private void replaceReportListFragment(String redirectToScreen) {
        // The plain reports endpoint becomes an empty redirect, so it just opens the list. This
        // normalisation happens before the already-selected check.
        if (Utils.isNotEmpty(redirectToScreen)) {
            if (getString(R.string.report_endpoint).equalsIgnoreCase(redirectToScreen)) {
                redirectToScreen = "";
            }
        }
        if (!isScreenNotSelected("reports")) {
            return;
        }
        setSelectedScreen("reports");

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment reportListFragment = ReportListFragment.getInstance();
        FragmentExtensionsKt.addOrUpdateReferralScreen(reportListFragment, getCurrentScreen());
        if (Utils.isNotEmpty(redirectToScreen)) {
            Bundle bundle = new Bundle();
            bundle.putString("redirectToScreen", redirectToScreen);
            reportListFragment.setArguments(bundle);
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("CtaType", "MainTab");
        properties.put("ReferralScreen", referralScreen);
        properties.put("CurrentScreen", currentScreen);
        Analytics.logEvent("Reports", properties);
        fragmentManager.beginTransaction().replace(R.id.main_container, reportListFragment).commitAllowingStateLoss();
        binding.bottomNavMain.setSelectedItemId(R.id.item_reports);
        updateReferralScreen();
    }

    /**
     * Selects through the bottom bar, so the listener does the actual replacement. An outstanding
     * default whose totals are not yet calculated falls back to the dashboard with a toast.
     */
    private void showSelectedHomePage() {

        if ("OutstandingFragment".equalsIgnoreCase(defaultScreen)) {
            String companyId = currentCompany.realmGet$companyId();
            if (LocalConfig.getBooleanValue(context, companyId + "_is_out_standing_calculated_v19", false)) {
                binding.bottomNavMain.setSelectedItemId(R.id.item_outstanding);
            } else {
                Toast.makeText(context, "Calculating. Please wait...", Toast.LENGTH_SHORT).show();
                binding.bottomNavMain.setSelectedItemId(R.id.item_dashboard);
            }
        } else if ("SfaFragment".equalsIgnoreCase(defaultScreen)) {
            binding.bottomNavMain.setSelectedItemId(R.id.item_sfa);
        } else if ("Report Fragment".equalsIgnoreCase(defaultScreen)) {
            binding.bottomNavMain.setSelectedItemId(R.id.item_reports);
        } else
            binding.bottomNavMain.setSelectedItemId(R.id.item_dashboard);
    }

    /**
     * Requests the role for the stored user and current company. The reply arrives in
     * successGetPermission or failureGetPermission.
     */
    private void getUserRole() {
        User currentUser = User.getCurrentUser(context);
        if (currentUser != null) {
            String userId = currentUser.id;
            elveZaServiceV2.getPermission(currentCompany, userId, this);
        }
    }

    /**
     * Skipped once state is saved. Choosing download in this sheet opens the download sheet with
     * the URL it supplies.
     */
    private void showERPNowOnDesktopBottomSheet() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager.isStateSaved()) return;
        NowOnDesktopBottomSheet.newInstance(erpLaunchData, this::showDownloadERPDesktopBottomSheet)
                .show(fragmentManager, TAG);
    }

    /**
     * The download sheet is not cancelable, so it closes only through its own actions.
     */
    private void showDownloadERPDesktopBottomSheet(final String erpDownloadUrl) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if(fragmentManager.isStateSaved()) return;
        DialogFragment bottomSheet = DownloadERPDesktopBottomSheet.newInstance(erpDownloadUrl);
        bottomSheet.setCancelable(false);
        bottomSheet.show(fragmentManager, TAG);
    }

    /**
     * A company with expiry 0 has no caption. For subscription users the subscription is fetched
     * again when no update stamp exists or the stamp is more than an hour older than the company's
     * currentTime. For example, a stamp at 10:00 becomes 11:00, so a currentTime of 11:30 triggers
     * a fetch.
     */
    private void checkCompanyExpiration(CompanyObject company) {
        if (company == null || CompanyObject.getExpiry(context, company) == 0)
            return;

        DateTime currentTime = new DateTime(company.realmGet$currentTime());

        if (Utils.isNotEmpty(company.realmGet$subscriptionId()) && user != null && user.subscriptionVersion >= 2) {
            long lastUpdated = LocalConfig.getLongValue(context, "subscription_update_" + company.realmGet$subscriptionId());
            if (lastUpdated > 0)
                lastUpdated = (new DateTime(lastUpdated)).plusHours(1).getMillis();

            if (lastUpdated <= 0 || lastUpdated < company.realmGet$currentTime())
                elveZaServiceV2.getSubscription(company.realmGet$subscriptionId(), this);
        }


        // Counts whole days from the company's currentTime to expiry, plus one. An expiry 2 days
        // 23 hours ahead gives daysBetween 2, so expiresAt is 3. The value is negative only once
        // expiry is two or more full days in the past.
        int expiresAt = Days.daysBetween(currentTime, new DateTime(CompanyObject.getExpiry(context, company))).getDays() + 1;

        // The share sheet is offered only to paying companies with more than a week left, and only
        // when the share criteria are met.
        if(expiresAt > 7 && !currentCompany.realmGet$isDemo() && Utils.isShareDialogCriteriaFulfilled(context)) {
            showShareDialog();
        }

        int backgroundColor;
        int textColor;
        String expiryText = null;

        if (expiresAt > 7) {
            backgroundColor = ContextCompat.getColor(this, R.color.black_almost);
            textColor = ContextCompat.getColor(this, R.color.black_main);
            expiryText = String.format("Expires on: %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(CompanyObject.getExpiry(context, company)));
        } else if (expiresAt < 0) {
            backgroundColor = ContextCompat.getColor(this, R.color.error_light);
            textColor = ContextCompat.getColor(this, R.color.error_main);
            expiryText = String.format("Expired on: %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(CompanyObject.getExpiry(context, company)));
        } else {
            long currentTimeMillis = (new DateTime()).getMillis();
            long lastShownTime = LocalConfig.getLongValue(context, "expiry_toast_shown_time");
            boolean isBetween;
            long delta = currentTimeMillis - lastShownTime;
            // isBetween is true when the expiry toast was shown less than 86,400,000 ms (24 hours)
            // ago.
            isBetween = 0 <= lastShownTime && delta < 24 * 60 * 60 * 1000;

            // With 4 to 7 days left, or after a toast in the last day, the caption stays neutral.
            // Otherwise the toast shows, its time is stored, and the caption turns red, using
            // "day" only when expiresAt is 1.
            if (expiresAt > 3 || isBetween) {
                backgroundColor = ContextCompat.getColor(this, R.color.black_almost);
                textColor = ContextCompat.getColor(this, R.color.black_main);
                expiryText = String.format("Expires on: %s", DateTimeUtils.formatDateTimeInDDMMMYYFormat(CompanyObject.getExpiry(context, company)));
            } else {
                LocalConfig.putLongValue(context, "expiry_toast_shown_time", (new DateTime()).getMillis());
                Toast.makeText(context, "Your subscription will expire in " + expiresAt + " days", Toast.LENGTH_LONG).show();

                if (expiresAt != 1)
                    expiryText = "Expires in: " + expiresAt + " days!";
                else
                    expiryText = "Expires in: " + expiresAt + " day!";

                backgroundColor = ContextCompat.getColor(this, R.color.error_light);
                textColor = ContextCompat.getColor(this, R.color.error_main);
            }
        }

        subCaptionLayout.setBackgroundColor(backgroundColor);
        subCaptionText.setTextColor(textColor);
        subCaptionText.setText(expiryText);

    }

    /**
     * Stores the subscription, stamps its update time and refreshes the plan before re-running the
     * expiry check. Because of the fresh stamp, that second check normally does not fetch again.
     */
    @Override
    public void onGetSubscriptionSuccess(Subscription subscription) {
        if (subscription != null) {
            Subscription.put(context, subscription);
            LocalConfig.putLongValue(context, "subscription_update_" + subscription.subscriptionId, System.currentTimeMillis());
            Subscription.setPlanAndTallyType(context);
            checkCompanyExpiration(currentCompany);
        } else {
            Ln.d("subscription not found for given company");
        }
    }

    @Override
    public void onGetSubscriptionFailure(String err) {}

    /**
     * Recomputes every drawer item's visibility each time it runs (onCreate, onResume and each ERP
     * data reply), so all rules live here. The settings badge needs a non-international user with
     * the "Invoice Auto Share" feature who has not opened settings yet. The wallet badge is hidden
     * here and shown again by the coin balance code.
     */
    private void toggleDrawerMenuItems() {
        Menu menu = binding.navView.getMenu();

        MenuItem addUserMenu = menu.findItem(R.id.menu_add_user);
        addUserBadge = (RelativeLayout) addUserMenu.getActionView();
        if (currentCompany != null) {
            addUserMenu.setVisible(true);
            if (!LocalConfig.getBooleanValue(context, BadgeDrawable.MAIN_ACTIVITY_MENU_ADD_USER, false))
                visible(addUserBadge);
            else
                gone(addUserBadge);
        } else {
            addUserMenu.setVisible(false);
        }

        boolean shouldShowInvoiceAutoShareBadge = !isInternational && Feature.isFeatureEnabled(user, "Invoice Auto Share");
        settingNewBadge = (RelativeLayout) menu.findItem(R.id.menu_notification_setting).getActionView();
        if (!shouldShowInvoiceAutoShareBadge || LocalConfig.getBooleanValue(context, BadgeDrawable.MAIN_ACTIVITY_MENU_SETTING, false)) {
            gone(settingNewBadge);
        } else {
            visible(settingNewBadge);
        }

        MenuItem walletMenu = menu.findItem(R.id.menu_wallet);
        walletCoinBadgeView = (RelativeLayout) walletMenu.getActionView();
        walletCoinNoText = walletCoinBadgeView.findViewById(R.id.coin_number);
        if (!isInternational && currentCompany != null && !currentCompany.realmGet$isDemo()) {
            walletMenu.setVisible(true);
            gone(walletCoinBadgeView);
        } else {
            walletMenu.setVisible(false);
        }

        List<CompanyObject> userCompanyList = CompanyObject.getUserCompanyList(context);
        List<SubscriptionCompanies> subscriptionCompanies = SubscriptionCompanies.getUserSubscriptionCompaniesList(context);
        MenuItem menu_purchase = menu.findItem(R.id.menu_purchase);
        MenuItem menu_start_your_trial = menu.findItem(R.id.menu_start_your_trial);
        // The trial item replaces purchase when the user's only company is a demo, or when the
        // subscription company list exists but is empty.
        if ((Utils.isNotEmpty(userCompanyList) && userCompanyList.size() == 1 && currentCompany != null && currentCompany.realmGet$isDemo()) || (subscriptionCompanies != null && subscriptionCompanies.size() == 0)) {
            menu_purchase.setVisible(false);
            menu_start_your_trial.setVisible(true);
        } else {
            menu_purchase.setVisible(true);
            menu_start_your_trial.setVisible(false);
        }

        MenuItem getDesktopMenu = menu.findItem(R.id.menu_get_desktop);
        // The desktop item is left as it is until ERP launch data arrives. Then the beta tag
        // follows isInBeta and the item shows only when the experiment is on.
        if (erpLaunchData != null) {
            LinearLayout getDesktopView = (LinearLayout) getDesktopMenu.getActionView();
            if (erpLaunchData.isInBeta()) {
                visible(getDesktopView);
            } else {
                gone(getDesktopView);
            }
            getDesktopMenu.setVisible(isERPDesktopBetaABEnabled);
        }

        MenuItem setPasscode = menu.findItem(R.id.menu_set_pass_code);

        if (PassCodeActivity.isPassCodeEnabled(context)) {
            setPasscode.setTitle("Passcode");
        } else {
            setPasscode.setTitle("Set Passcode");
        }

        // The partner entry needs a partner with a description and a current user marked as
        // partner. The local user shadows the field.
        Partner partner = Partner.getCurrentPartner(context);
        User user = User.getCurrentUser(context);
        MenuItem menu_abut_partner = menu.findItem(R.id.menu_about_partner);

        if (partner != null && Utils.isNotEmpty(partner.getPartnerAboutDesc()) && user != null && user.isPartner()) {
            menu_abut_partner.setVisible(true);
            menu_abut_partner.setTitle("About " + partner.name);
        } else menu_abut_partner.setVisible(false);
    }

    /**
     * Changed only by the experiment observer, which fetches ERP data the first time it becomes
     * true.
     */
    private boolean isERPDesktopBetaABEnabled = false;

    /**
     * Every item closes the drawer first, and the method always returns true.
     */
    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(MenuItem item) {

        if (item.isChecked()) item.setChecked(false);

        binding.drawerLayoutMain.closeDrawers();


        switch (item.getItemId()) {
            case R.id.menu_wallet: {
                Map<String, Object> properties = new HashMap<>();
                properties.put("ReferralScreen", getCurrentScreen());
                properties.put("CurrentScreen", "Dashboard");
                Analytics.logEvent("Wallet", properties);
                openWalletHistoryScreen();
                break;
            }
            case R.id.menu_change_company:
                Intent intentChangeCompany = new Intent(context, ChangeCompanyActivity.class);
                ActivityExtensionsKt.addOrUpdateReferralScreen(intentChangeCompany, getCurrentScreen());
                intentChangeCompany.putExtra("isFromLogin", false);
                startActivity(intentChangeCompany);
                break;
            case R.id.menu_set_pass_code:
                // An existing passcode opens in AUTHENTICATE mode with a flag to continue to the
                // update screen. Otherwise the user sets a new one.
                String existingPassCode = LocalConfig.getStringValue(context, "passcode");
                boolean shouldGoToUpdate = false;
                PassCodeMode passCodeMode;
                if (Utils.isNotEmpty(existingPassCode)) {
                    shouldGoToUpdate = true;
                    passCodeMode = PassCodeMode.AUTHENTICATE;
                } else {
                    passCodeMode = PassCodeMode.SET;
                }
                Intent intentSetPassCode = new Intent(context, PassCodeActivity.class);
                intentSetPassCode.putExtra("key_pass_code_mode", passCodeMode);
                intentSetPassCode.putExtra("key_should_go_to_update", shouldGoToUpdate);
                Analytics.logEvent("SetPasscode");
                startActivity(intentSetPassCode);
                break;

            case R.id.menu_help:
                Intent intentHelp = new Intent(context, ContactUsActivity.class);
                intentHelp.putExtra("ReferralScreen", "Dashboard");
                startActivity(intentHelp);
                break;
            case R.id.menu_purchase:
                intentToPurchaseScreen();
                break;
            case R.id.menu_about_partner:
                Intent intentPartner = new Intent(context, AboutPartnerActivity.class);

                startActivity(intentPartner);
                break;
            case R.id.menu_about:
                Utils.openUrl(this, "https://elveza.in/aboutus.html");
                break;
            case R.id.menu_notification_setting:
                LocalConfig.putBooleanValue(context, BadgeDrawable.MAIN_ACTIVITY_MENU_SETTING, true);
                if (settingNewBadge != null)
                    gone(settingNewBadge);
                Analytics.logEvent("Settings", Utils.getDefaultPropertyMap(getCurrentScreen(), referralScreen));
                Intent intentSetting = new Intent(context, SettingsActivity.class);
                ActivityExtensionsKt.addOrUpdateReferralScreen(intentSetting, getCurrentScreen());
                // Request code 1004 is not the wallet code, so its result goes through the
                // fragment-forwarding branch of onActivityResult.
                startActivityForResult(intentSetting, 1004);
                break;
            case R.id.menu_version:
                // Besides opening the store page, the version item toggles the verbose logging
                // utility.
                Utils.goToPlayStore(this, PackageExtensionsKt.getSafePackageName(this));
                toggleVlog();
                break;
            case R.id.menu_referrals:
                entryPoint = "MainMenu";
                intentToReferAndEarnScreen();
                break;
            case R.id.menu_privacy_policy:
                Utils.openUrl(this, "https://elveza.in/privacy.html");
                break;
            case R.id.menu_add_user:
                LocalConfig.putBooleanValue(context, BadgeDrawable.MAIN_ACTIVITY_MENU_ADD_USER, true);
                if (addUserBadge != null)
                    gone(addUserBadge);
                Intent intentUser = new Intent(context, UserListActivity.class);
                Analytics.logEvent("Users");
                intentUser.putExtra(UserListActivity.KEY_REFERRAL_SCREEN, getCurrentScreen());
                startActivity(intentUser);
                break;
            case R.id.forgot_password:
                if (user != null && user.email != null) {
                    Intent intentForgot = new Intent(context, ForgotPasswordActivity.class);
                    intentForgot.putExtra("source", "MainScreen");
                    // The email is prefilled only when it passes validation. The screen still
                    // opens for a user with an invalid email.
                    if (Utils.isValidEmail(user.email)) {
                        intentForgot.putExtra("email", user.email);
                    }
                    startActivity(intentForgot);
                }
                break;
            case R.id.menu_sign_out:
                logoutAlert();
                break;
            case R.id.menu_start_your_trial:
                String endPoint = context.getString(R.string.how_to_setup_endpoint);
                Analytics.logEvent("StartFreeTrial", "CurrentScreen", "LeftNavStartFreeTrial");
                // Forces a new dashboard carrying the how-to-setup endpoint even when the
                // dashboard is already showing.
                replaceMainFragment(true, endPoint);
                break;
            case R.id.menu_get_desktop:
                showERPNowOnDesktopBottomSheet();
                break;
        }
        return true;
    }

    private void intentToPurchaseScreen() {
        Intent intentPurchase = new Intent(context, PurchaseActivity.class);
        intentPurchase.putExtra("attribute", "DrawerMenu");
        startActivity(intentPurchase);
    }

    /**
     * All observers are bound to this activity's lifecycle. The ERP experiment observer acts only
     * when the value changes from the stored flag, and a change to true starts the ERP data fetch.
     * ERP responses skip LOADING. Both success and error store the data, which may be null, and
     * redraw the drawer.
     */
    private void observeDataChanges() {
        abExperimentViewModel.isReferNEarnABExperimentEnabled().observe(this, isEnabled -> {
            isReferNEarnABEnabled = isEnabled;
        });

        abExperimentViewModel.isERPBetaLaunchABExperimentEnabled().observe(this, isEnabled -> {
            boolean isERPDesktopBetaAbChanged = isERPDesktopBetaABEnabled != isEnabled.booleanValue();
            if(!isERPDesktopBetaAbChanged) return;
            isERPDesktopBetaABEnabled = isEnabled;
            if(isEnabled) {
                viewModel.getERPLaunchData();
            }
        });

        viewModel.getErpLaunchDataResponse().observe(this, response -> {
            if(response.getStatus() == Status.LOADING) return;
            erpLaunchData = response.getData();
            toggleDrawerMenuItems();
        });
    }

    /**
     * The experiment flag chooses the activity. The event includes an EntryPoint only when one was
     * set, and entryPoint keeps its value for later calls.
     */
    private void intentToReferAndEarnScreen() {
        Intent referAndEarnIntent;
        if (isReferNEarnABEnabled) {
            referAndEarnIntent = new Intent(this, NewReferAndEarnActivity.class);
            referAndEarnIntent.putExtra("ReferralScreen", getCurrentScreen());
        } else {
            referAndEarnIntent = new Intent(this, ReferAndEarnActivity.class);
        }
        if (Utils.isNotEmpty(entryPoint)) {
            Analytics.logEvent("ReferNEarn", "EntryPoint", entryPoint);
        } else {
            Analytics.logEvent("ReferNEarn");
        }
        startActivity(referAndEarnIntent);
    }

    private void toggleVlog() {
        vLogUtil.toggleSafely();
    }

    private ERPLaunchData erpLaunchData;

    /**
     * Wallet results refresh the balance only on RESULT_OK. All other codes go to the first
     * fragment, and only when it is an OutstandingFragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_WALLET_PURCHASE_DATA) {
            if (resultCode == RESULT_OK) {
                updateWalletCoin();
            }
        } else {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (Utils.isNotEmpty(fragments)){
                Fragment fragment = fragments.get(0);
                if (fragment instanceof OutstandingFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Permission results reach only a visible NewSFAFragment. Other fragments and this activity
     * take no further action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (Utils.isNotEmpty(fragments)) {
            Fragment fragment = fragments.get(0);
            if (fragment instanceof NewSFAFragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * On confirmation the device is unregistered, and the reply goes to onSignOutSuccess or
     * onSignOutFailure. isLogoutClicked lets those callbacks know the request came from this
     * dialog.
     */
    public void logoutAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage("Logging out will delete data of all companies from the ElveZa app.\nHowever this won't affect your tally data.")
                .setTitle("Are you sure?")
                .setPositiveButton(R.string.ok, (dialog, id) -> {
                    if (Utils.isActivityRunning(this)) {
                        dialog.dismiss();
                        binding.bizProgressBar.setMessage("Logging out. Please wait...");
                        binding.bizProgressBar.show();
                        new RegistrationService().unregister(currentCompany.realmGet$subscriptionId(), this);
                        isLogoutClicked = true;
                        TicketService.logout();
                    }

                })
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                    // User cancelled the dialog
                    if (Utils.isActivityRunning(this)) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Local config is wiped only after clearAppData reports completion. Then the splash screen
     * starts fresh and this activity finishes.
     */
    private void clearAppData() {
        binding.bizProgressBar.hide();
        Utils.clearAppData(context, () -> {
            Analytics.logoutUser();
            AbExperimentClient.getInstance().clearABData();
            LocalConfig.removeAll(context);
            startActivity(new Intent(context, SplashScreen.class));
            finish();
        });
    }

    /**
     * A user without a referral code first gets one from the server. Both referral callbacks go on
     * to share, with or without the code.
     */
    private void shareApp() {
        if (user != null && !Utils.isNotEmpty(user.referralCode)) {
            binding.bizProgressBar.show();
            elveZaServiceV2.addReferralCode(currentCompany.realmGet$subscriptionId(), user, this);
        } else {
            shareAppWithReferral();
        }
    }

    private void shareAppWithReferral() {
        if (Utils.isNotEmpty(user.referralCode))
            Analytics.logEvent("referred", "Code", user.referralCode);
        else
            Analytics.logEvent("referred");

        int period = LocalConfig.getIntValue(context, "reference_period");
        String unit = LocalConfig.getStringValue(context, "reference_period_unit");
        String txtMessage;
        // A positive reference_period picks the bonus message with period, unit, link and code. A
        // zero or missing period uses the plain message.
        if (period > 0) {
            txtMessage = String.format(getResources().getString(R.string.app_share_message_with_bonus), period, unit, Constants.REFER_AND_EARN_URL, user.referralCode);
        } else {
            txtMessage = String.format(getResources().getString(R.string.app_share_message_without_bonus), Constants.REFER_AND_EARN_URL, user.referralCode);
        }

        Intent imageWhatsAppIntent = ShareUtils.shareImageOnWhatsApp(context, txtMessage, 0, null);
        if (imageWhatsAppIntent != null) {
            startActivity(Intent.createChooser(imageWhatsAppIntent, "Share via"));
        }
    }

    /**
     * Skips when the activity is gone or its state is saved. The flag written here is turned back
     * off by dismiss().
     */
    private void showShareDialog() {
        if (context == null || !Utils.isActivityRunning(this))
            return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) return;
        LocalConfig.putBooleanValue(context, "show_share_app_with_tally_users_dialog", true);
        ReferNEarnShareBottomSheet shareBottomSheet = ReferNEarnShareBottomSheet.getInstance();
        shareBottomSheet.setListener(this);
        shareBottomSheet.show(fragmentManager, "ReferNEarnShareBottomSheet");
    }

    /**
     * A false flag returns at once, so only the skippable update prompt is ever shown. The shown
     * flag is keyed by appVersion, so each installed version prompts once. FEATURES opens the blog
     * URL, or a resource default, with an action that opens the market listing.
     */
    private void showAppUpdateDialog(boolean showUpdateTitle, String blogUrl) {
        if (!showUpdateTitle)
            return;
        if (Utils.isActivityRunning(this)) {
            LocalConfig.putBooleanValue(context, appVersion + "_app_version_update_shown", true);
            logEvent("Screenview", "NewUpdateAvailable", "Skippable");
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle("New Update Available").setMessage("A new update for this app is available. Would you like to update now?")
                    .setPositiveButton("UPDATE", (dialog, id) -> {
                        Utils.goToPlayStore(this, PackageExtensionsKt.getSafePackageName(this));
                        logEvent("Update", "NewUpdateAvailable");
                        dialog.dismiss();
                    })
                    .setNegativeButton("FEATURES", (dialog, id) -> {
                        if (Utils.isActivityRunning(this)) {
                            String url = Utils.isNotEmpty(blogUrl) ? blogUrl : getResources().getString(R.string.link_biz_analyst_blog);

                            String app_package_name = PackageExtensionsKt.getSafePackageName(this);
                            Uri marketUri = Uri.parse(String.format(getResources().getString(R.string.link_biz_analyst_market), app_package_name));

                            Intent intentPlayStore = new Intent(Intent.ACTION_VIEW, marketUri);
                            Utils.openUrl(this, url, R.drawable.ic_play_store, "Update"
                                    , PendingIntent.getActivity(this, 100, intentPlayStore, Utils.getUpdateCurrentFlags()));

                            logEvent("Features", "NewUpdateAvailable");
                            dialog.dismiss();
                        }
                    });

            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * The dialog cannot be cancelled and UPDATE does not dismiss it. Returning to the app also
     * triggers the check again from onResume.
     */
    private void showMandatoryUpdateDialog() {
        if (Utils.isActivityRunning(this)) {
            int app_min_req_version = LocalConfig.getIntValue(context, "app_min_req_version", 0);
            if (appVersion < app_min_req_version) {
                logEvent("Screenview", "MandatoryUpdate", "Forced");
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                builder.setTitle("Mandatory Update").setMessage("You are using older version of app. Please update to latest version to continue using app.")
                        .setPositiveButton("UPDATE", (dialog, id) -> {
                            logEvent("Update", "MandatoryUpdate");
                            Utils.goToPlayStore(this, PackageExtensionsKt.getSafePackageName(this));
                        });

                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    /**
     * Each bottom-bar hint is added once: its flag is cleared when the target is queued, and only
     * for views that are visible. The dashboard target is inserted at the list's starting size so
     * it precedes this call's outstanding and sales targets. For example, with 2 existing targets,
     * outstanding and sales land at 2 and 3, dashboard goes in at 2 and shifts them to 3 and 4,
     * and reports is appended at 5.
     */
    public void startDashboardSequence(ArrayList<TapTargets.Input> targetList) {
        int outstandingTabIndex = targetList.size();

        if (LocalConfig.getBooleanValue(context, "explain_bottom_nav_outstanding", true)) {
            View view = binding.bottomNavMain.findViewById(R.id.item_outstanding);
            if (view != null && isVisible(view)) {
                targetList.add(new TapTargets.Input(view, TapTargets.Type.OUTSTANDING, false));
                LocalConfig.putBooleanValue(context, "explain_bottom_nav_outstanding", false);
            }
        }

        if (LocalConfig.getBooleanValue(context, "explain_bottom_nav_sfa", true)) {
            View view = binding.bottomNavMain.findViewById(R.id.item_sfa);
            if(view != null && isVisible(view)) {
                targetList.add(new TapTargets.Input(view, TapTargets.Type.SALES_TEAM, false));
                LocalConfig.putBooleanValue(context, "explain_bottom_nav_sfa", false);
            }
        }

        if (LocalConfig.getBooleanValue(context, "isNewUser", false)) {
            if (LocalConfig.getBooleanValue(context, "explain_bottom_nav_dashboard", true)) {
                View view = binding.bottomNavMain.findViewById(R.id.item_dashboard);
                if (view != null && isVisible(view)) {
                    targetList.add(outstandingTabIndex, new TapTargets.Input(view, TapTargets.Type.DASHBOARD, false));
                    LocalConfig.putBooleanValue(context, "explain_bottom_nav_dashboard", false);
                }
            }

            if (LocalConfig.getBooleanValue(context, "explain_bottom_nav_reports", true)) {
                View view = binding.bottomNavMain.findViewById(R.id.item_reports);
                if(view != null && isVisible(view)) {
                    targetList.add(new TapTargets.Input(view, TapTargets.Type.REPORTS, false));
                    LocalConfig.putBooleanValue(context, "explain_bottom_nav_reports", false);
                }
            }

        }

        if (Utils.isNotEmpty(targetList))
            TapTargets.INSTANCE.show(this, targetList);

    }

    /**
     * On the first permission sync for a company the flag is cleared and the main activity
     * restarts with the new role. Later fetches, such as the one after a 409 event, only rerun the
     * price migration and sync.
     */
    @Override
    public void successGetPermission(UserRole userRole, CompanyObject company) {
        if (userRole != null) {
            String companyUId = company.realmGet$companyId();
            UserRole.putCurrentUserRole(context, userRole, companyUId);
            if (LocalConfig.getBooleanValue(context, companyUId + "_should_sync_new_permissions", true)) {
                LocalConfig.putBooleanValue(context, companyUId + "_should_sync_new_permissions", false);
                Utils.restartMainActivity(context, companyUId);
            } else {
                migratePriceLevelAndReSync();
            }
        } else {
            Toast.makeText(context, Constants.GET_DATA_FAILURE_DEFAULT_MESSAGE, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A 403 opens the forbidden-handling screen for the current subscription. Other errors show a
     * generic toast.
     */
    @Override
    public void failureGetPermission(String err, int code) {
        if (403 == code) {
            String subscriptionId = currentCompany != null ? currentCompany.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        } else Toast.makeText(context, Constants.GET_DATA_FAILURE_DEFAULT_MESSAGE, Toast.LENGTH_SHORT).show();
    }

    /**
     * The server version is stored only when it is higher, and the minimum only when it is not -1.
     * For example, installed 120, server 125 and minimum 110 store 125 and show the skippable
     * prompt once for 120. A minimum of 130 would show the mandatory dialog instead.
     */
    @Override
    public void successGetLatestAppVersion(AppVersionResponse response) {
        if (response != null) {
            int versionCode = response.getVersionCode();
            boolean serverVersionGreater = appVersion < versionCode;

            if (serverVersionGreater) {
                LocalConfig.putIntValue(context, "app_server_version", versionCode);
            }

            int minRequiredVersionCode = response.getMinRequiredVersionCode();
            if (minRequiredVersionCode > -1) {
                LocalConfig.putIntValue(context, "app_min_req_version", minRequiredVersionCode);
            }

            if(minRequiredVersionCode > appVersion) {
                showMandatoryUpdateDialog();
            } else {
                if (serverVersionGreater && !LocalConfig.getBooleanValue(context, appVersion + "_app_version_update_shown", false)) {
                    showAppUpdateDialog(true, response.getBlogUrl());
                } else if (!serverVersionGreater && !LocalConfig.getBooleanValue(context, appVersion + "_new_feature_dialog_shown", false)) {
                    showAppUpdateDialog(false, response.getBlogUrl());
                }
            }
            handleAppUpdateView();
        }
    }

    /**
     * Redraws the version item from cached values even when the request fails.
     */
    @Override
    public void failureGetLatestAppVersion(String err) {
        handleAppUpdateView();
    }

    @Override
    public void successUpdatePartnerCode(CommonResponse response) {
        LocalConfig.putBooleanValue(context, "partner_code_updated", true);
    }

    /**
     * A 403 also marks the code as sent, so it is not retried on later launches.
     */
    @Override
    public void failureUpdatePartnerCode(String err, int code) {
        if (403 == code)
            LocalConfig.putBooleanValue(context, "partner_code_updated", true);
    }

    @Override
    public void successGetUser(User user) {
        if (user != null) {
            User.putCurrentUser(context, user);
            this.user = user;
        }
    }

    @Override
    public void failureGetUser(String err) {}

    /**
     * Saves the full list and stores the server copy of the current company when its id matches.
     */
    @Override
    public void successGetCompanies(List<CompanyObject> companies) {
        if (companies != null) {
            CompanyObject.setUserCompanyList(context, companies);

            for (CompanyObject newCompany : companies) {
                if (currentCompany != null && newCompany.realmGet$companyId().equals(currentCompany.realmGet$companyId())) {
                    currentCompany = CompanyObject.getCurrCompany(context);
                    checkCompanyExpiration(currentCompany);
                    CompanyObject.setCurrentCompany(context, newCompany);

                }
            }

        }
    }

    @Override
    public void failureGetCompanies(String err, int code) {
        if (403 == code) {
            String subscriptionId = currentCompany != null ? currentCompany.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
        }
    }

    @Override
    public void successGetPartner(GetPartnerResponse response) {
        if (response != null && response.partner != null)
            Partner.putCurrentPartner(context, response.partner);
    }

    @Override
    public void failureGetPartner(String err) {}

    /**
     * The stamp is written even when no offer comes back, which starts the next 24-hour wait.
     */
    @Override
    public void onGetUserOffersSuccess(Offer offer) {
        LocalConfig.putLongValue(context, "last_user_offer_shown", (new DateTime()).getMillis());
        if (offer != null)
            OfferDialogView.openOfferDialog(offer, this);
    }

    @Override
    public void onGetUserOffersFailure(String err) {}

    @Override
    public void onSignOutSuccess(CommonResponse commonResponse) {
        if (isLogoutClicked) {
            Analytics.logEvent("Logout");
            clearAppData();
        }
        isLogoutClicked = false;
    }

    /**
     * Failure hides the progress bar here, while the success path hides it inside clearAppData.
     * Either way a confirmed logout clears local data.
     */
    @Override
    public void onSignOutFailure(String err) {
        binding.bizProgressBar.hide();
        if (isLogoutClicked)
            clearAppData();
        isLogoutClicked = false;
    }

    private void intentToCompanyScreen() {
        Intent intent = new Intent(context, ChangeCompanyActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onAddReferralCodeSuccess(User user) {
        binding.bizProgressBar.hide();
        User.putCurrentUser(context, user);
        this.user = user;
        shareAppWithReferral();
    }

    @Override
    public void onAddReferralCodeFailure(String err) {
        binding.bizProgressBar.hide();
        shareAppWithReferral();
    }

    @Override
    public void onDeviceRegisterInSubscriptionSuccess(Registration registration) {}

    /**
     * A 405 or 403 marks the stored registration inactive, clears the per-subscription registered
     * flag and removes the company from local storage. Other codes only show the error.
     */
    @Override
    public void onDeviceRegisterInSubscriptionFailure(String errorString, int errorCode) {
        if (405 == errorCode || 403 == errorCode) {
            if (currentCompany == null || !Utils.isNotEmpty(currentCompany.realmGet$subscriptionId())) {
                return;
            }
            Registration registration = Registration.getRegistrationFromConfigInSubscription(context, currentCompany.realmGet$subscriptionId());
            if (registration != null) registration.status = "inactive";
            Registration.putRegistrationInConfigInSubscription(context, registration);
            LocalConfig.putBooleanValue(context, "is_device_registered_v5_" + currentCompany.realmGet$subscriptionId(), false);
            (new RealmUtils()).removeCompany(currentCompany.realmGet$companyId(), true, null);
        } else Toast.makeText(context, errorString, Toast.LENGTH_SHORT).show();
    }

    /**
     * "UPDATED" stops onBoardingFlow from resending answers on later launches.
     */
    @Override
    public void successUpdateUser(User user) {
        if (user != null) {
            User.putCurrentUser(context, user);
            LocalConfig.putStringValue(context, Constants.ON_BOARDING_SETTING, "UPDATED");
        }
    }

    @Override
    public void failureUpdateUser(String err, int code) {}

    @Override
    public void onFinishBoarding() {
        updateUser();
    }

    @Override
    public void shareMyLink() {
        shareApp();
    }

    /**
     * Called when the share sheet is closed without sharing. It turns off the flag set in
     * showShareDialog and stores the time of the dismissal.
     */
    @Override
    public void dismiss() {
        LocalConfig.putBooleanValue(context, "show_share_app_with_tally_users_dialog", false);
        LocalConfig.putLongValue(context, "share_dialog_cancelled", (new DateTime()).getMillis());
    }

    @Override
    public void onIASDialogDismissed() {}

    @Override
    public void onSuccessFileDownload() {}

    @Override
    public void onFailureFileDownload() {}

    /**
     * Updates the stored subscription companies, reloads the current company from storage and
     * refreshes its expiry caption.
     */
    @Override
    public void onGetSubscriptionCompaniesSuccess(List<SubscriptionCompanies> subscriptionCompaniesList) {
        CompanyObject.updateSubscriptionCompanies(subscriptionCompaniesList, context);
        currentCompany = CompanyObject.getCurrCompany(context);
        checkCompanyExpiration(currentCompany);
    }

    @Override
    public void onGetSubscriptionCompaniesFailure(String err, int code) {
        Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets isUnauthorized so every later onResume repeats the forbidden handling.
     */
    @Subscribe
    public void on403Callback(DataManager.On403ErrorCallback error) {
        isUnauthorized = true;
        String subscriptionId = currentCompany != null ? currentCompany.realmGet$subscriptionId() : null;
        ForbiddenHandlingFragment.launchFragment(this, user, subscriptionId);
    }

    @Subscribe
    public void on404Callback(DataManager.On404ErrorCallback error) {
        intentToCompanyScreen();
    }

    @Subscribe
    public void on402Callback(DataManager.On402ErrorCallback error) {
        Toast.makeText(context, " Your subscription is expired", Toast.LENGTH_LONG).show();
    }

    /**
     * A 409 event fetches permissions again, which ends in a price migration and resync.
     */
    @Subscribe
    public void on409Callback(DataManager.On409ErrorCallback error) {
        getUserRole();
    }

    @Subscribe
    public void onPurchaseButtonClick(OfferDialogView.OnPurchaseButtonClick data) {
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.putExtra("attribute", "Offer");
        startActivity(intent);
    }

    /**
     * Maps the selected bottom-bar item to its analytics name. For any other id the previous value
     * is kept.
     */
    @Override
    public String getCurrentScreen() {
        int itemId = binding.bottomNavMain.getSelectedItemId();
        if (R.id.item_dashboard == itemId) {
            currentScreen = "Dashboard";
        } else if (R.id.item_outstanding == itemId) {
            currentScreen = "Outstanding";
        } else if (R.id.item_sfa == itemId) {
            currentScreen = "SalesTeam";
        } else if (R.id.item_reports == itemId) {
            currentScreen = "Reports";
        }
        return currentScreen;
    }

    /**
     * The period is also written into the launch intent's extras, because replaceMainFragment
     * reads the period from there. A later dashboard rebuild keeps the chosen range instead of
     * resetting it.
     */
    @Override
    public void onTimeSelected(long startDate, long endDate, String key) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.key = key;
        Intent intent = getIntent();
        if (intent != null) {
            intent.putExtra("startDate", startDate);
            intent.putExtra("endDate", endDate);
            intent.putExtra("period", key);
        }
    }

    /**
     * Moves through the GST sheets based on the sheet currently tagged with TAG, which is looked
     * up before the active sheet is dismissed. Verify can go to confirm or to a failed status.
     * Confirm can go to a verified status or back to verify. Manual entry always goes to status. A
     * failed status goes to manual entry. Any other combination only closes the active sheet.
     */
    @Override
    public void moveToNextScreen(BottomSheetDialogFragment activeBottomSheet, GstScreenType newScreenType, String message, GstMerchant merchant) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment currentVisibleFragment = fm.findFragmentByTag(TAG);

        UIUtils.hideKeyboard(this);
        activeBottomSheet.dismiss();

        if (currentVisibleFragment instanceof VerifyGstBottomSheet) {
            if (newScreenType == GstScreenType.CONFIRMATION) {
                ConfirmGstBottomSheet.showDialog(fm, TAG, merchant, getCurrentScreen());
            } else if (newScreenType == GstScreenType.GST_VERIFIED_FAILED) {
                GstStatusBottomSheet.showDialog(fm, TAG, message, newScreenType, getCurrentScreen());
            }
        } else if (currentVisibleFragment instanceof ConfirmGstBottomSheet) {
            if (newScreenType == GstScreenType.GST_VERIFIED) {
                GstStatusBottomSheet.showDialog(fm, TAG, message, newScreenType, getCurrentScreen());
            } else if (newScreenType == GstScreenType.VERIFICATION) {
                VerifyGstBottomSheet.showDialog(fm, TAG, newScreenType, getCurrentScreen());
            }
        } else if (currentVisibleFragment instanceof EnterGstManuallyBottomSheet) {
            GstStatusBottomSheet.showDialog(fm, TAG, message, newScreenType, getCurrentScreen());
        } else if (currentVisibleFragment instanceof GstStatusBottomSheet) {
            if (newScreenType == GstScreenType.GST_VERIFIED_FAILED) {
                EnterGstManuallyBottomSheet.showDialog(fm, TAG, getCurrentScreen());
            }
        }
    }

    @Override
    public void onGstBottomSheetDismiss(BottomSheetDialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    /**
     * Only in-app banners pointing at the auto-share intro endpoint are handled here and reported
     * as consumed. Everything else goes to the base class.
     */
    @Override
    public boolean onBannerClicked(CallToAction callToAction) {
        if (callToAction != null && CallToActionType.InApp == callToAction.getType()) {
            if (context.getString(R.string.intro_autoshare_endpoint).equalsIgnoreCase(DeeplinkUtils.INSTANCE.trimBaseUrl(callToAction.getUrl()))) {
                showInvoiceAutoShareBottomSheet();
                return true;
            }
        }
        return super.onBannerClicked(callToAction);
    }

    private void showInvoiceAutoShareBottomSheet() {
        if(!isInternational) {
            InvoiceAutoShareBottomSheet.Companion.showDialog(getSupportFragmentManager(), TAG_INVOICE_AUTO_SHARE_BOTTOM_SHEET, getCurrentScreen());
        }
    }

    /**
     * Admin-only. Other users get no screen and no message.
     */
    private void openARContactManagement() {
        if (User.isSubscriptionAdmin(context, currentCompany.realmGet$subscriptionId(), currentCompany.realmGet$userEmail())) {
            Bundle bundle = new Bundle();
            bundle.putString("ReferralScreen", getCurrentScreen());
            startActivity(NavigationActivity.getIntent(context, R.id.manageContactsFragment, bundle));
        }
    }

    private void openInvoiceShareSettings() {
        Intent intent = new Intent(context, InvoiceShareSettingsActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    private void openInvoiceAutoShareSettings() {
        if (User.isSubscriptionAdmin(context, currentCompany.realmGet$subscriptionId(), currentCompany.realmGet$userEmail())) {
            Intent intent = new Intent(context, InvoiceAutoShareSettingActivity.class);
            ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
            startActivity(intent);
        }
    }

    /**
     * Needs an admin, non-international user. Each onboarding emission adds its screens to one
     * shared map keyed by screen code. Companies already opted into merchant payments go straight
     * to the GST sheets when the update-GST screen is present. Others see the start-payments
     * sheet, whose callback can switch company before opening the GST flow.
     */
    private void openUpdateGstDeeplink() {
        ViewModelProvider provider = new ViewModelProvider(this, paymentViewModelFactory);
        if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId()) && !Utils.isInternationalSubscription(context)) {
            PaymentSettings paymentSettings = currentCompany.realmGet$paymentSettings();
            PaymentOnBoardingVM onBoardingVM = provider.get(PaymentOnBoardingVM.class);
            Map<String, ScreenData> landingScreenHashMap = new HashMap<>();
            onBoardingVM.getOnBoardingScreen().observe(this, screenTypeResource -> {
                if (screenTypeResource != null) {
                    List<OnBoardingScreen.Screen> data = screenTypeResource.getData();
                    if (Utils.isNotEmpty(data)) {

                        for (OnBoardingScreen.Screen screen : data) {
                            if (screen != null)
                                landingScreenHashMap.put(screen.getScreenCode(), screen.getScreenData());
                        }

                        if (paymentSettings != null && paymentSettings.realmGet$adminOptedMerchantPayment()) {
                            if (landingScreenHashMap.containsKey(OnBoardingScreen.ScreenType.UPDATE_GST_INFO.getValue()))
                                openGstBottomSheet(landingScreenHashMap, getCurrentScreen());
                        } else
                            StartPaymentBottomSheetFragment.showDialog(getSupportFragmentManager(), getCurrentScreen(), (StartUsingPaymentsScreenData) landingScreenHashMap.get(OnBoardingScreen.ScreenType.START_USING_PAYMENTS.getValue()), (newSelectedCompany, shouldOpenUpdateGst, referralScreen) -> {
                                if (shouldOpenUpdateGst) {
                                    currentCompany = newSelectedCompany;
                                    openGstBottomSheet(landingScreenHashMap, referralScreen);
                                    CompanyObject.setCurrentCompany(context, currentCompany);
                                }
                            });
                    }
                }
            });
        }
    }

    /**
     * A saved GST number opens the confirmation sheet with its details. A missing number or
     * missing screen data starts at verification.
     */
    private void openGstBottomSheet(Map<String, ScreenData> landingScreenHashMap, String referralScreen) {
        StatUsingGstScreenData updateGstData = (StatUsingGstScreenData) landingScreenHashMap.get(OnBoardingScreen.ScreenType.UPDATE_GST_INFO.getValue());
        if (updateGstData != null) {
            boolean isGstSaved = updateGstData.getGstPresent() != null && updateGstData.getGstPresent();
            if (isGstSaved) {
                ConfirmGstBottomSheet.showDialog(getSupportFragmentManager(), TAG, updateGstData.getGstDetails(), referralScreen);
            } else {
                VerifyGstBottomSheet.showDialog(getSupportFragmentManager(), TAG, GstScreenType.VERIFICATION, referralScreen);
            }
        } else {
            VerifyGstBottomSheet.showDialog(getSupportFragmentManager(), TAG, GstScreenType.VERIFICATION, referralScreen);
        }
    }

    /**
     * An empty permitted-screen list or one containing "Receivable" allows the action, while a
     * null list shows the no-permission toast. Parties are sorted by name and the first with a
     * positive balance is opened. For example, A at 0, B at 1500 and C at 300 open B with 1500.
     * ERROR results are handled the same way as SUCCESS.
     */
    private void openPaymentCollectNow() {
        List<String> screenPermittedListByCompany = UserRole.getScreenPermittedListByCompany(context, currentCompany, Role.ROLE_DASHBOARD);
        boolean filterOutAll = screenPermittedListByCompany != null && screenPermittedListByCompany.size() == 0;
        IRealmAsyncExecutionHelper realmExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this, true);

        if(filterOutAll || (screenPermittedListByCompany != null && screenPermittedListByCompany.contains("Receivable"))) {
            realmExecutionHelper.runRealmCodeBlock(realm -> {
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.useNoiseLessFields = currentCompany.realmGet$masterNameMigrationPerformed();
                searchRequest.partyIdList = UserRole.getCustomerListPermitted(realm, context);
                searchRequest.isLedgerGroupSelected = false;

                List<CustomerAndAmount> partyList = new ArrayList<>();
                DayRange range = DayRange.RANGE_ALL;

                realmExecutionHelper.runOnUIThread(() -> {
                    AutoReminderPresenter.INSTANCE.getAutoReminderOutstanding(context, searchRequest, range, System.currentTimeMillis()).observe(this, customerAndAmountList -> {
                        switch (customerAndAmountList.getStatus()) {
                            case ERROR:
                            case SUCCESS :
                                Map<String,CustomerAndAmount> customerAndAmountHashMap =  customerAndAmountList.getData();
                                if(customerAndAmountHashMap != null) {
                                    partyList.addAll(customerAndAmountHashMap.values());
                                    if (Utils.isNotEmpty(partyList)) {
                                        Collections.sort(partyList, new CustomerAndAmount.CustomerNameComparator());
                                        String customerName = null;
                                        double totalOutstandingAmount = 0;
                                        for (CustomerAndAmount customerAndAmount : partyList) {
                                            if (customerAndAmount == null)
                                                continue;
                                            if ((customerAndAmount.value) > 0) {
                                                customerName = customerAndAmount.customerName;
                                                totalOutstandingAmount = customerAndAmount.value;
                                                break;
                                            }
                                        }

                                        if (totalOutstandingAmount != 0 && Utils.isNotEmpty(customerName) && currentCompany != null) {
                                            Bundle intentBundle = new Bundle();
                                            Intent intent;

                                            intent = new Intent(context, OutstandingDetailActivity.class);
                                            intentBundle.putLong("endDate", endDate);
                                            intentBundle.putParcelable("range", range);
                                            intentBundle.putString("key_referral_screen", getCurrentScreen());
                                            intentBundle.putDouble("value", totalOutstandingAmount);
                                            intentBundle.putString("name", customerName);
                                            intent.putExtras(intentBundle);
                                            intent.putExtra("type", "Receivable");

                                            CompanySetting companySetting = currentCompany.realmGet$companySettings();
                                            // Missing company or reminder settings become empty
                                            // defaults, so the detail screen always receives a
                                            // reminder object.
                                            if(companySetting == null)
                                                companySetting = new CompanySetting();
                                            AutoReminderSettings autoReminderSettings = companySetting.realmGet$autoReminderSettings();
                                            if(autoReminderSettings == null)
                                                autoReminderSettings = new AutoReminderSettings();
                                            intent.putExtra("reminder", autoReminderSettings);

                                            startActivity(intent);
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    });
                    // Both blocks return null because the helper's block type requires a return
                    // value.
                    return null;
                });
                return null;
            });
        } else Toast.makeText(context, "Sorry, you have no permission.", Toast.LENGTH_LONG).show();
    }

    private void logEvent(String trigger, String currentScreen) {
        logEvent(trigger, currentScreen, null);
    }

    /**
     * ReferralScreen here is the active tab, while the currentScreen argument names the dialog
     * being logged. DialogType is added only when present.
     */
    private void logEvent(String trigger, String currentScreen, String dialogType) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("CurrentScreen", currentScreen);
        properties.put("ReferralScreen", getCurrentScreen());

        if (Utils.isNotEmpty(dialogType)) {
            properties.put("DialogType", dialogType);
        }
        Analytics.logEvent(trigger, properties);
    }

    /**
     * The POST_NOTIFICATIONS permission exists from Android 13. The request is made only when
     * requiredPermissions still lists it as missing.
     */
    private void getNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissionArray = {"android.permission.POST_NOTIFICATIONS"};

            if (PermissionsExtesionsKt.requiredPermissions(this, permissionArray).length > 0) {
                requestPermissions(permissionArray, REQUEST_PERMISSION_POST_NOTIFICATIONS);
            }
        }

    }
}
