/*
 * Shows the signed-in user's companies, lets them search the list, delete a company's local data,
 * open demo data or add a company, and moves to the main screen once the chosen company has synced
 * data. Startup registers the device if no registration is stored, then either assigns the user to
 * a demo company (after sign-up) or loads the company list from local storage and the network.
 * Choosing a company, by tap, by intent extra or by auto-pick, runs a chain of calls: fetch the
 * subscription, register the device for that subscription, then check the stored daybook sync
 * time. If that time is above 1 the screen moves on; otherwise it fetches the user's permission
 * and restarts the sync, whose progress arrives as bus events. The field companyObject holds the
 * company in flight and is read by every later callback, while canProceedToMainScreen and
 * isOnBoardingInProgress together decide when navigation may happen.
 */
package in.elveza.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.adapter.ChangeCompanyAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.core.DataManager;
import in.elveza.fragment.AddCompanyBottomSheetFragment;
import in.elveza.fragment.ExtraDevicesFragment;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.fragment.OnBoardQuestionsHolderFragment;
import in.elveza.framework.BaseActivity;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.impl.RegistrationService;
import in.elveza.interfaces.OnFinsihOnBoarding;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Registration;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the listener for adapter clicks, search, pull-to-refresh, the onboarding dialog and
 * every service callback. Each asynchronous step therefore resumes in one of this class's own
 * methods and shares state through its fields instead of passing it along.
 */
public class ChangeCompanyActivity extends BaseActivity implements ChangeCompanyAdapter.CompanyClickListener,
        ElveZaServicev2.GetCompaniesCallback, SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener,
        ElveZaServicev2.GetPermissionCallback, ChangeCompanyAdapter.OnDeleteCompanyClick,
        ElveZaServicev2.AssignUserToDemoCompanyCallback, RegistrationService.DeviceRegisterCallback,
        RegistrationService.DeviceRegisterInSubscriptionCallback, ElveZaServicev2.GetSubscriptionCallBack,
        ElveZaServicev2.GetDevicesCallBack, OnFinsihOnBoarding {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.company_layout)
    public RecyclerView companyLayout;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    /**
     * Both this field and the service below are filled by Injector in onCreate, and they are used
     * from then on.
     */
    public Bus bus;
    public ElveZaServicev2 elveZaServiceV2;
    private ChangeCompanyAdapter changeCompanyAdapter;
    /**
     * Holds only the non-demo companies, sorted by name, as last set by setAdapter. It is the
     * source the search filter reads, so it must be refilled whenever the list is reloaded.
     */
    private final List<CompanyObject> companyObjectList = new ArrayList<>();
    /**
     * Horizontal progress dialog for the company sync. It is hidden in onPause and shown again in
     * onResume, and downloadFiles creates a new one if it is null.
     */
    private ProgressDialog progressDialog;
    /**
     * When true, a company is auto-picked even if a current company is already stored, and
     * downloadFiles skips its "same as current company" shortcut.
     */
    private boolean isFromLogin = false;
    /**
     * Decides whether sync progress events open the progress dialog. It is set when a company is
     * chosen online and cleared when the sync ends, when it fails, or when the app is offline.
     */
    private boolean showSyncProgress = false;
    /**
     * Last progress value received from the sync. onResume uses it to show the dialog again at the
     * same point, for example at 40 if the screen was paused at 40.
     */
    private int syncProgress = 0;
    /**
     * companyObject is the company currently being opened; every subscription, registration,
     * permission and error callback acts on it. demoCompany is the last demo company met while the
     * list was being split in setAdapter.
     */
    private CompanyObject companyObject, demoCompany;
    /**
     * While the onboarding dialog is open this blocks navigation to the main screen and stops
     * progress events from opening a second dialog.
     */
    private boolean isOnBoardingInProgress = false;
    private boolean isFromSignUp;
    private boolean showSetupScreen;
    /**
     * Server message from a failed subscription registration with code 405. It becomes the body of
     * the purchase alert and stays null until such a failure happens.
     */
    private String extraDeviceErrorMessage;
    /**
     * Set once the chosen company has synced data. Navigation needs this set and no onboarding
     * running, so a sync that finishes during onboarding only navigates when onFinishBoarding
     * calls intentToMainActivity again.
     */
    private boolean canProceedToMainScreen = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first because the bus and the service fields are null until it runs.
        Injector.getComponent().inject(this);
        // Registered until onDestroy, so a sync that ends while this screen is paused is not missed.
        bus.register(this);
        setContentView(R.layout.activity_change_company);
        // Keeps the screen awake during setup and sync. Only intentToMainActivity clears this
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // A company passed in the intent is opened right away, before the adapter and the progress
        // dialog below are created.
        if (getIntent().getExtras() != null) {
            isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
            isFromSignUp = getIntent().getBooleanExtra("isFromSignUp", false);
            showSetupScreen = getIntent().getBooleanExtra("showSetupScreen", false);
            companyObject = getIntent().getParcelableExtra("company");
            if (companyObject != null) {
                onCompanyClickListener(companyObject);
            }
        }
        toolbar.setTitle("Select Company");

        swipeRefreshLayout.setOnRefreshListener(this);
        // The dialog cannot be cancelled, so the user cannot dismiss it while the sync is running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // Users on subscription version 2 or later (except the demo user) pick companies on the subscription screen
        final User user = User.getCurrentUser(context);
        // The forwarded screen receives the referral screen and the login and sign-up flags.
        // finish followed by return skips the adapter setup and the device registration below.
        if (user != null && user.subscriptionVersion >= 2
                && !"3d10b73c-6e19-4195-99b4-c263f6d8cc20".equals(user.id)) {
            Intent intent = new Intent(context, SubscriptionCompaniesActivity.class);
            if (getIntent() != null) {
                intent.putExtra("ReferralScreen",
                        getIntent().getStringExtra("ReferralScreen"));
            }
            intent.putExtra("isFromSignUp", isFromSignUp);
            intent.putExtra("isFromLogin", isFromLogin);
            startActivity(intent);
            finish();
            return;
        }

        // Starts empty; setAdapter fills it after the company list loads.
        changeCompanyAdapter = new ChangeCompanyAdapter(context, new ArrayList<>(), this, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        companyLayout.setLayoutManager(layoutManager);
        companyLayout.setAdapter(changeCompanyAdapter);

        // Opens the company setup screen on top of this one while this screen still loads.
        if (showSetupScreen) onSetUpCompanyClicked();

        // With no stored registration the device registers first, and onDeviceRegisterSuccess then
        // calls handleSignUp. Either way, company loading only starts once a registration exists.
        Registration registration =
                Registration.getRegistrationFromConfig(context);
        if (registration == null) {
            progressBar.setMessage("Registering the device...");
            progressBar.show();
            new RegistrationService().registerInBackground(this);
        } else {
            handleSignUp();
        }

        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    /**
     * After sign-up the user goes straight to the demo company. In every other case the company
     * list is loaded.
     */
    private void handleSignUp() {
        if (isFromSignUp) {
            assignUserToDemoCompany();
        } else {
            getCompanies();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_change_company, menu);
        // The search view lives in the menu item, so the listener and hint can only be attached
        // once the menu has been inflated.
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        ImageView closeButtonImage = searchView.findViewById(R.id.search_close_btn);
        closeButtonImage.setImageResource(R.drawable.ic_cross);
        closeButtonImage.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Company name...");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the dialog again if the screen was paused during a sync that has already reported
        // some progress. A progress of 0 means no progress event has arrived yet, so nothing is
        // shown.
        if (progressDialog != null && showSyncProgress && syncProgress > 0) {
            progressDialog.setTitle("Please wait while we finish the setup...");
            progressDialog.setProgress(syncProgress);
            progressDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hidden while paused; the onResume check above brings it back if the sync is still
        // running.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onRefresh() {
        getCompanies();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false keeps SearchView's default submit handling, since filtering already
        // happens on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters the stored non-demo list on every keystroke and sets the adapter again with the
        // result.
        changeCompanyAdapter.setResult(filterByCompanyName(newText));
        companyLayout.setAdapter(changeCompanyAdapter);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than search, including the home/up button, closes this screen.
        if (item.getItemId() != R.id.action_search) {
            finish();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, so bus events stop reaching a destroyed activity.
        bus.unregister(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows any stored list at once and then refreshes it from the network. With nothing stored,
     * the screen either waits on the network with a loader or shows a "connect to internet"
     * message. Network results arrive in successGetCompanies or failureGetCompanies.
     */
    private void getCompanies() {
        // This local list hides the field of the same name and still includes demo companies;
        // setAdapter separates them later.
        List<CompanyObject> companyObjectList = CompanyObject.getUserCompanyList(context);
        if (Utils.isNotEmpty(companyObjectList)) {
            setResultsAndHandleDownload(companyObjectList);
            if (NetworkUtils.isNetworkConnected(context)) {
                elveZaServiceV2.getCompanies(this);
            }
        } else {
            companyLayout.setVisibility(View.GONE);
            if (NetworkUtils.isNetworkConnected(context)) {
                progressBar.setMessage("Loading companies please wait...");
                progressBar.show();
                elveZaServiceV2.getCompanies(this);
            } else {
                noResult.setMessageText(getResources().getString(R.string.please_connect_to_internet));
                noResult.show();
            }
        }
    }

    @Override
    public void successGetCompanies(List<CompanyObject> companyObjectList) {
        noResult.hide();
        CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
        if (currentCompany != null && Utils.isNotEmpty(companyObjectList)) {
            for (CompanyObject company : companyObjectList) {
                if (company.realmGet$companyId() != null
                        && company.realmGet$companyId().equalsIgnoreCase(currentCompany.realmGet$companyId())) {
                    CompanyObject.setCurrentCompany(context, company);
                }
            }
        }
        CompanyObject.setUserCompanyList(context, companyObjectList);
        setResultsAndHandleDownload(companyObjectList);
    }

    @Override
    public void failureGetCompanies(final String err, final int errorCode) {
        // A 400 error puts the server's message in place of the list, and a 403 error only stops
        // the loaders. Any other code changes nothing here.
        if (400 == errorCode) {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.hide();
            companyLayout.setVisibility(View.GONE);
            noResult.setMessageText(err);
            noResult.show();
        } else if (403 == errorCode) {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.hide();
        }
    }

    private void clearWakeScreenFlag() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Auto-pick rule: a single company is picked even if it is a demo, and with two companies the
     * first non-demo one is picked. For example, [Demo, Acme] picks Acme, while three or more
     * companies pick none and the user has to tap one.
     */
    private void setResultsAndHandleDownload(final List<CompanyObject> companyObjectList) {
        swipeRefreshLayout.setRefreshing(false);
        progressBar.hide();
        noResult.hide();
        companyLayout.setVisibility(View.VISIBLE);
        if (null != companyObjectList && companyObjectList.size() > 0) {
            setAdapter(companyObjectList);
            // Auto-pick runs only after login or when no current company is stored yet.
            if (isFromLogin || CompanyObject.getCurrCompany(context) == null) {

                CompanyObject company = null;
                if (companyObjectList.size() == 1) {
                    showSyncProgress = true;
                    company = companyObjectList.get(0);
                } else if (companyObjectList.size() == 2) {
                    showSyncProgress = true;
                    for (CompanyObject companyObject : companyObjectList) {
                        if (!companyObject.realmGet$isDemo()) {
                            company = companyObject;
                            break;
                        }
                    }
                } else {
                    showSyncProgress = false;
                }
                // When offline the auto-pick does nothing, and the user can still tap a company.
                if (company != null && NetworkUtils.isNetworkConnected(context)) {
                    this.companyObject = company;
                    registerDeviceAndDownloadCompanyData(company);
                }
            }
        } else {
            companyLayout.setVisibility(View.GONE);
            noResult.setMessageText("No company found.");
            noResult.show();
        }
    }

    /**
     * Chooses the dialog title from the company's stored daybook sync time: a value of 1 or less
     * gets the first-setup title. It then asks the server for the user's permission in this
     * company, and the result arrives in successGetPermission or failureGetPermission.
     */
    private void getUserRole(final CompanyObject company) {
        if (progressDialog != null && Utils.isActivityRunning(this) && showSyncProgress) {
            if (LocalConfig.getLongValue(context, company.realmGet$companyId() + "_last_sync_daybook") <= 1) {
                progressDialog.setTitle("Please wait while we finish the setup...");
            } else {
                progressDialog.setTitle("Please wait while we update...");
            }
            progressDialog.show();
        }

        final User user = User.getCurrentUser(context);
        if (user != null) {
            elveZaServiceV2.getPermission(company, user.id, this);
        } else {
            Toast.makeText(context, "Please try after some time", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs after the permission has been stored. If the company in flight is the current company
     * and this is not a login, it goes to the main screen when the daybook has synced, and
     * otherwise restarts the sync. Any other company becomes current only if it has both a synced
     * daybook and a stored role; failing that, its sync restarts and progress comes back through
     * onDataManagerCallback.
     */
    private void downloadFiles() {
        if (Utils.isActivityRunning(this)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setTitle("Please wait while we finish the setup...");
            progressDialog.show();
        }

        CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
        if (!isFromLogin && currentCompany != null
                && currentCompany.realmGet$companyId().equalsIgnoreCase(companyObject.realmGet$companyId())) {
            long lastSyncDayBook =
                    DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
            if (1 < lastSyncDayBook) {
                canProceedToMainScreen = true;
                intentToMainActivity();
            } else {
                Utils.restartSyncProcess(context, currentCompany);
            }
        } else {
            if (companyObject != null
                    && 1 < DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId())
                    && UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId()) != null) {
                CompanyObject.setCurrentCompany(context, companyObject);
                canProceedToMainScreen = true;
                intentToMainActivity();
            } else {
                Utils.restartSyncProcess(context, companyObject);
            }
        }
    }

    /**
     * Matches by case-insensitive substring, so "ab" matches "Kabir Traders". A null or empty
     * query returns the whole list.
     */
    private List<CompanyObject> filterByCompanyName(final String query) {
        List<CompanyObject> filteredCompanyObjectList = new ArrayList<>();
        if (query == null || query.isEmpty()) {
            filteredCompanyObjectList.addAll(companyObjectList);

        } else {
            for (CompanyObject businessObject : companyObjectList) {
                if (businessObject.realmGet$name().toLowerCase().contains(query.toLowerCase())) {
                    filteredCompanyObjectList.add(businessObject);
                }
            }
        }
        // The copy is sorted again because the adapter receives this new list instead of the
        // stored one.
        Collections.sort(filteredCompanyObjectList, new CompanyObject.NameComparator());
        return filteredCompanyObjectList;
    }

    @Override
    public void successGetPermission(UserRole userRole, final CompanyObject company) {
        if (null != userRole) {
            String companyId = company.realmGet$companyId();
            UserRole.putCurrentUserRole(context, userRole, companyId);
            Utils.updateShouldSyncNewPermissions(context, companyId);
            downloadFiles();
        } else {
            if (progressDialog != null && Utils.isActivityRunning(this)) progressDialog.dismiss();
            Toast.makeText(context, "Oops, seems like we are having trouble setting you up. Please try again.",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void failureGetPermission(String error, int errorCode) {
        if (progressDialog != null && Utils.isActivityRunning(this)) progressDialog.dismiss();
        if (403 == errorCode) {
            on403Callback(null);
        } else {
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDeleteCompanyClick(final CompanyObject companyObject) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(ChangeCompanyActivity.this,
                        R.style.AlertDialogTheme);
        builder.setMessage("Do you want to delete " + companyObject.realmGet$name() + " data from this device?" +
                "\n\nAfter deleting, click on the company again to resync the data.")
                .setTitle("Delete Data")
                .setPositiveButton(R.string.ok, (di, i) -> {
                    new RealmUtils().removeCompany(companyObject.realmGet$companyId(), true, () -> {
                        Toast.makeText(context, companyObject.realmGet$name() + " data deleted from the device",
                                Toast.LENGTH_SHORT).show();
                        getCompanies();
                    });
                    if (Utils.isActivityRunning(this)) {
                        di.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, (di, i) -> {
            if (Utils.isActivityRunning(this)) {
                di.dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    public void onGetSubscriptionSuccess(Subscription subscription) {
        progressBar.hide();
        if (subscription != null) {
            Subscription.put(context, subscription);
            LocalConfig.putLongValue(context, "subscription_update_" + subscription.subscriptionId,
                    System.currentTimeMillis());
            Subscription.setPlanAndTallyType(context);
            registerDeviceAndDownloadCompanyData(companyObject);
        } else {
            Toast.makeText(context, "No Subscription Found for given company", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetSubscriptionFailure(String err) {
        progressBar.hide();
        registerDeviceAndDownloadCompanyData(companyObject);
    }

    @Override
    public void onFinishBoarding() {
        isOnBoardingInProgress = false;
        intentToMainActivity();
    }

    @Override
    public void onCompanyClickListener(CompanyObject companyObject) {
        this.companyObject = companyObject;
        if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$subscriptionId())) {
            progressBar.setMessage("Please wait while we load the data...");
            progressBar.show();
            elveZaServiceV2.getSubscription(companyObject.realmGet$subscriptionId(), this);
        } else {
            registerDeviceAndDownloadCompanyData(companyObject);
        }
    }

    @Override
    public void onAddMoreCompanyClick() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                AddCompanyBottomSheetFragment addCompanyBottomSheetFragment =
                        AddCompanyBottomSheetFragment.getInstance();
                addCompanyBottomSheetFragment.show(fragmentManager, addCompanyBottomSheetFragment.getTag());
            }
        }
    }

    /**
     * A stored registration is read only when offline, so the "inactive" block applies only
     * offline. For companies with a subscription, except the one hard-coded user id, a flag stored
     * per subscription records whether this device is registered. If it is not, registration runs
     * first and the subscription registration callbacks continue to downloadCompanyData.
     */
    public void registerDeviceAndDownloadCompanyData(final CompanyObject companyObject) {
        User user = User.getCurrentUser(context);
        Registration registration = null;
        if (!NetworkUtils.isNetworkConnected(context)) {
            if (user != null && Utils.isNotEmpty(companyObject.realmGet$subscriptionId())) {
                registration =
                        Registration.getRegistrationFromConfigInSubscription(context,
                                companyObject.realmGet$subscriptionId());
            } else {
                registration = Registration.getRegistrationFromConfig(context);
            }
        }
        boolean isBlockedRegistration =
                null != registration && "inactive".equalsIgnoreCase(registration.status);
        if (isBlockedRegistration) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,
                    R.style.AlertDialogTheme);
            alertDialog.setTitle("Unauthorized Application Usage")
                    .setMessage("Your device is not registered for subscription. Please connect to internet and retry.");
            alertDialog.setPositiveButton("Ok", (di, i) -> di.dismiss());
            alertDialog.create().show();
            return;
        }

        if (user != null && Utils.isNotEmpty(companyObject.realmGet$subscriptionId())
                && !"3d10b73c-6e19-4195-99b4-c263f6d8cc20".equalsIgnoreCase(user.id)) {
            final boolean isRegisteredForSubscription =
                    LocalConfig.getBooleanValue(context,
                            "is_device_registered_v5_" + companyObject.realmGet$subscriptionId(), false);
            if (!isRegisteredForSubscription) {
                new RegistrationService().registerForSubscriptionInBackground(
                        companyObject.realmGet$subscriptionId(), this);
            } else {
                downloadCompanyData(companyObject);
            }
        } else {
            downloadCompanyData(companyObject);
        }
    }

    @Override
    public void onDeviceRegisterSuccess() {
        progressBar.hide();
        handleSignUp();
    }

    @Override
    public void onDeviceRegisterFailure() {
        progressBar.hide();
        Toast.makeText(context, "We are having some issue while loading the data. Please contact us",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDeviceRegisterInSubscriptionSuccess(Registration registration) {
        downloadCompanyData(companyObject);
    }

    @Override
    public void onDeviceRegisterInSubscriptionFailure(String err, int errorCode) {
        if (405 == errorCode) {
            User user = User.getCurrentUser(context);
            if (user != null) {
                progressBar.show();
                elveZaServiceV2.getDevices(user.id, companyObject.realmGet$subscriptionId(), this);
                extraDeviceErrorMessage = err;
            }
        } else if (402 == errorCode) {
            downloadCompanyData(companyObject);
        } else if (403 == errorCode) {
            on403Callback(null);
        } else {
            showPurchaseAlert();
        }
    }

    @Override
    public void onGetDevicesSuccess(List<Registration> devices) {
        progressBar.hide();
        if (Utils.isNotEmpty(devices)) {
            User user = User.getCurrentUser(context);
            if (user != null) {
                ExtraDevicesFragment devicesDialog =
                        ExtraDevicesFragment.getInstance(user.id, companyObject.realmGet$subscriptionId(), devices);
                getSupportFragmentManager().beginTransaction().add(devicesDialog, "extraDevices")
                        .commitAllowingStateLoss();
            }
        } else {
            showPurchaseAlert();
        }
    }

    @Override
    public void onGetDevicesFailure(String err) {
        progressBar.hide();
        showPurchaseAlert();
    }

    /**
     * Only the company's owner, meaning the company's user id equals the current user's id, gets a
     * Purchase button that opens the purchase screen. Everyone else gets only Ok.
     */
    public void showPurchaseAlert() {
        if (Utils.isActivityRunning(this)) {
            User user = User.getCurrentUser(context);
            AlertDialog.Builder disabledDialog = new AlertDialog.Builder(this,
                    R.style.AlertDialogTheme);
            disabledDialog.setTitle(context.getResources().getString(R.string.device_block_title))
                    .setMessage(extraDeviceErrorMessage);
            if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$userId()) && user != null
                    && Utils.isNotEmpty(user.id)
                    && companyObject.realmGet$userId().equals(user.id)) {
                disabledDialog.setPositiveButton("Purchase", (disableDialog, which) -> {
                    Intent purchaseIntent = new Intent(context, PurchaseActivity.class);
                    purchaseIntent.putExtra("attribute", "ExpiryDialog");
                    startActivity(purchaseIntent);
                    disableDialog.dismiss();
                }).setNegativeButton(R.string.cancel, (disableDialog, which) -> disableDialog.dismiss());
            } else {
                disabledDialog.setPositiveButton("Ok", (disableDialog, which) -> disableDialog.dismiss());
            }
            disabledDialog.create().show();
        }
    }

    /**
     * Opens onboarding only after sign-up or login, and only when the user has no company size,
     * the skipped setting is below 0, and no onboarding setting is stored. The flag is set before
     * showing so that later progress events do not open it again and navigation waits until
     * onFinishBoarding.
     */
    private void showOnBoarding() {
        if (!isOnBoardingInProgress && (isFromSignUp || isFromLogin)) {
            User user = User.getCurrentUser(context);
            long ID =
                    LocalConfig.getLongValue(context, Constants.ON_BOARDING_SETTING_SKIPPED);
            if (user != null && !Utils.isNotEmpty(user.companySize) && ID < 0
                    && LocalConfig.getStringValue(context, Constants.ON_BOARDING_SETTING) == null
                    && Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    isOnBoardingInProgress = true;
                    OnBoardQuestionsHolderFragment dialogFragment =
                            OnBoardQuestionsHolderFragment.newInstance(context.getString(R.string.set_up_message_string));
                    dialogFragment.setListener(this);
                    dialogFragment.show(fragmentManager, "Dialog");
                }
            }
        }
    }

    /**
     * Logs the selection and then, when online, either opens a company whose daybook has already
     * synced or starts the permission, file download and sync chain through getUserRole. Offline
     * it can only open a company that has both a synced daybook and a stored role.
     */
    private void downloadCompanyData(final CompanyObject companyObject) {
        this.companyObject = companyObject;
        if (NetworkUtils.isNetworkConnected(context)) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("CompanyId", companyObject.realmGet$companyId());
            param.put("Name", companyObject.realmGet$name());
            param.put("SubscriptionDate", companyObject.realmGet$subscriptionDate());
            param.put("SubscriptionExp", CompanyObject.getExpiry(context, companyObject));
            param.put("UserId", companyObject.realmGet$userId());
            param.put("UserEmail", companyObject.realmGet$userEmail());
            param.put("IsSync", companyObject.realmGet$isSync());
            param.put("State", companyObject.realmGet$state());
            param.put("_Id", companyObject.realmGet$_id());
            Analytics.logEvent("Company selected", param);
            // Set before getUserRole so that its progress dialog is shown.
            showSyncProgress = true;


            long lastSyncDayBook =
                    DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
            if (1 < lastSyncDayBook) {
                CompanyObject.setCurrentCompany(context, companyObject);
                canProceedToMainScreen = true;
                intentToMainActivity();
            } else {
                getUserRole(companyObject);
            }
        } else {
            long lastSyncDayBook =
                    DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
            // Offline, as in the online branch above, the sync time must be more than 1.
            if (1 < lastSyncDayBook
                    && UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId()) != null) {
                CompanyObject.setCurrentCompany(context, companyObject);
                canProceedToMainScreen = true;
                intentToMainActivity();
            } else {
                Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
            }
            // Offline no sync runs, so progress events should not open the dialog.
            showSyncProgress = false;
        }
    }

    /**
     * Needs both gates. The flags clear the task, so pressing back from the main screen does not
     * return here.
     */
    private void intentToMainActivity() {
        if (!isOnBoardingInProgress && canProceedToMainScreen) {
            clearWakeScreenFlag();
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sorts the given list in place, then splits it. Non-demo companies feed the stored list and
     * the adapter, and the last demo company in name order is kept for the demo button. If every
     * company is a demo, the setup prompt replaces the list. A null or empty input leaves
     * everything as it was.
     */
    private void setAdapter(final List<CompanyObject> companyObjectList) {
        if (null != companyObjectList && companyObjectList.size() > 0) {
            Collections.sort(companyObjectList, new CompanyObject.NameComparator());
            List<CompanyObject> nonDemoCompanies = new ArrayList<>();
            for (CompanyObject businessObject : companyObjectList) {
                if (!businessObject.realmGet$isDemo()) {
                    nonDemoCompanies.add(businessObject);
                } else {
                    demoCompany = businessObject;
                }
            }
            this.companyObjectList.clear();
            this.companyObjectList.addAll(nonDemoCompanies);
            changeCompanyAdapter.setResult(nonDemoCompanies);
            if (Utils.isNotEmpty(nonDemoCompanies)) {
                noResult.hide();
                companyLayout.setVisibility(View.VISIBLE);
            } else {
                noResult.setMessageText("You don't have any companies added. Want to set up your own company? Click here");
                noResult.show();
                companyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tapping the no-result message opens company setup. onCreate also calls this when
     * showSetupScreen is set.
     */
    @OnClick(R.id.no_result)
    public void onSetUpCompanyClicked() {
        Intent intent =
                new Intent(context, ConnectWithTallyActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
    }

    @OnClick({R.id.view_demo, R.id.view_demo_data})
    public void onViewDemoDataClick() {
        if (NetworkUtils.isNetworkConnected(context)) {
            if (demoCompany != null) {
                if (UserRole.getCurrentUserRole(context, demoCompany.realmGet$companyId()) != null) {
                    downloadCompanyData(demoCompany);
                } else {
                    assignUserToDemoCompany();
                }
            } else {
                assignUserToDemoCompany();
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The role sent carries only the user's id. With no current user, nothing is sent and no
     * message is shown.
     */
    private void assignUserToDemoCompany() {
        final User user = User.getCurrentUser(context);
        if (NetworkUtils.isNetworkConnected(context)) {
            if (null != user) {
                UserRole userRole = new UserRole();
                userRole.id = user.id;
                progressBar.setMessage("Please wait while we load the data...");
                progressBar.show();
                elveZaServiceV2.assignUserToDemoCompany(userRole, this);
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void successAssignUserToDemo(CompanyObject company) {
        if (null != company) {
            downloadCompanyData(company);
        } else {
            progressBar.hide();
            Toast.makeText(context, "Sorry, we are having trouble getting demo data. Please try again.", Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void failureAssignUserToDemo(String err) {
        progressBar.hide();
        Toast.makeText(context, err, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getCurrentScreen() {
        return "SelectCompany";
    }

    @Subscribe
    public void on403Callback(final DataManager.On403ErrorCallback event) {
        User user = User.getCurrentUser(context);
        ForbiddenHandlingFragment.launchFragment(this, user,
                companyObject != null ? companyObject.realmGet$subscriptionId() : null);
    }

    @Subscribe
    public void on404Callback(final DataManager.On404ErrorCallback event) {
        recreate();
    }

    @Subscribe
    public void on402Callback(final DataManager.On402ErrorCallback event) {
        CompanyObject.setCurrentCompany(context, companyObject);
        canProceedToMainScreen = true;
        intentToMainActivity();
    }

    @Subscribe
    public void on409Callback(final DataManager.On409ErrorCallback event) {
        getUserRole(companyObject);
    }


    @Subscribe
    public void onDataManagerCallback(final DataManager.OnDataManagerCallback event) {
        if (event == null) {
            return;
        }
        this.syncProgress = event.progress;
        switch (event.status) {
            case "in_progress":
                if (progressDialog != null && Utils.isActivityRunning(this) && showSyncProgress) {
                    // Shows the dialog again only when it is not already showing, for example
                    // after onPause hid it, so it does not flicker on every event.
                    if (!progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog.setMessage("Please wait while we load the data...");
                        progressDialog.show();
                    }
                    progressDialog.setProgress(event.progress);
                    if (event.progress > 0 && !isOnBoardingInProgress) {
                        showOnBoarding();
                    }
                }
                break;
            case "success":
            case "no_data":
                showSyncProgress = false;
                syncProgress = 0;
                if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$companyId())) {
                    long lastSyncDayBook = DataManager.getDayBookLastSyncTime(context,
                            companyObject.realmGet$companyId());
                    // A finished sync that still leaves a sync time of 1 or less counts as having
                    // nothing to show.
                    if (1 < lastSyncDayBook) {
                        canProceedToMainScreen = true;
                        intentToMainActivity();
                    } else {
                        if (Utils.isActivityRunning(this)) progressDialog.dismiss();
                        Toast.makeText(ChangeCompanyActivity.this, "No data found to show",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (Utils.isActivityRunning(this)) progressDialog.dismiss();
                    Toast.makeText(ChangeCompanyActivity.this, "No data found to show",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case "failure":
                showSyncProgress = false;
                syncProgress = 0;
                if (Utils.isActivityRunning(this)) {
                    progressDialog.dismiss();
                    runOnUiThread(() ->
                            Toast.makeText(ChangeCompanyActivity.this, event.message,
                                    Toast.LENGTH_SHORT).show());

                }
                break;
        }
    }
}
