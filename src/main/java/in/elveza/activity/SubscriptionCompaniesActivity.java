/*
 * Runs the company picker screen. It fills a grouped list from the stored subscription list,
 * refreshes that list from the server, and filters it by the search query. A tapped company goes
 * through registerDeviceAndDownloadCompanyData, downloadCompanyData, getUserRole,
 * successGetPermission and downloadFiles. At each step the cached registration, the network state
 * and the daybook's last sync time decide whether to call the server, restart the sync or open
 * MainActivity directly. The fields companyObject, showSyncProgress, syncProgress,
 * isOnBoardingInProgress and canProceedToMainScreen carry state between these callbacks and the
 * bus handlers, and intentToMainActivity leaves only when both of its guards pass. A sign-up entry
 * instead registers the device when needed and assigns the user to a demo company, which then
 * follows the same download path.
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

import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.adapter.SubscriptionCompaniesAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.core.DataManager;
import in.elveza.fragment.AddCompanyBottomSheetFragment;
import in.elveza.fragment.ExtraDevicesFragment;
import in.elveza.fragment.OnBoardQuestionsHolderFragment;
import in.elveza.framework.BaseActivity;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.impl.RegistrationService;
import in.elveza.interfaces.OnFinsihOnBoarding;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Registration;
import in.elveza.pojo.Subscription;
import in.elveza.pojo.SubscriptionCompanies;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lists the user's companies grouped by subscription. Picking a company runs a chain: register the
 * device in the subscription, fetch the user's permission, sync the daybook, then open
 * MainActivity. Sync progress and error codes arrive as bus events, handled from creation to
 * destruction of this screen, so a sync that ends while it is paused is not missed.
 */
public class SubscriptionCompaniesActivity extends BaseActivity implements SearchView
        .OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener, ElveZaServicev2
        .GetPermissionCallback, ElveZaServicev2.AssignUserToDemoCompanyCallback,
        ElveZaServicev2.GetSubscriptionCompaniesCallback, ElveZaServicev2
        .GetDevicesCallBack, SubscriptionCompaniesAdapter.OnAuditOrDevicesClick, RegistrationService
        .DeviceRegisterCallback, RegistrationService.DeviceRegisterInSubscriptionCallback,
        SubscriptionCompaniesAdapter.CompanyClickListener, OnFinsihOnBoarding, ElveZaServicev2.GetUserCallback {

    /**
     * Server client for the subscription list, the user, permissions, devices and the demo company
     * assignment; each call answers through one of the callback interfaces this class implements.
     */
    @Inject
    public ElveZaServicev2 elveZaServiceV2;

    @Inject
    public Bus bus;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Its text turns to the primary colour in onGetSubscriptionCompaniesSuccess when the current
     * company is a demo company.
     */
    @BindView(R.id.demo_company_button)
    public MaterialButton demoCompanyLayout;

    /**
     * Inline loader for list loads, device registration, device lookup and demo assignment; it is
     * separate from progressDialog, which shows sync progress.
     */
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    /**
     * Empty-state view; setAdapter sets its text depending on whether the screen was opened from
     * login.
     */
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.subscription_layout)
    public RecyclerView subscriptionLayout;

    /**
     * Created once in onCreate with an empty list; setAdapter and onQueryTextChange swap its data
     * afterwards.
     */
    private SubscriptionCompaniesAdapter subscriptionCompaniesAdapter;
    /**
     * Company list read from local storage; successAssignUserToDemo appends the demo company and
     * writes the list back.
     */
    private List<CompanyObject> companyObjectList = new ArrayList<>();
    /**
     * Horizontal dialog that shows the sync percentage; onPause dismisses it and onResume shows it
     * again while a sync is still tracked.
     */
    private ProgressDialog progressDialog;
    /**
     * Signed-in user read in onCreate and replaced when successGetUser returns a fresh copy; its
     * id goes with every server call and its subscriptionVersion gates device registration.
     */
    private User user;
    /**
     * Demo company returned by the assignment call; once it is set, onViewDemoDataClick can skip
     * assignment if a role for it is cached.
     */
    private CompanyObject demoCompany;
    /**
     * Launch flags from the intent extras. isFromLogin enables auto-selection of a sole company
     * and the demo fallback on an empty list, isFromSignUp switches startup to the demo flow, and
     * either one allows the onboarding dialog.
     */
    private boolean isFromLogin = false, isFromSignUp, showSetupScreen;
    /**
     * Company being opened. It is set by the click handler, by auto-selection in setAdapter and by
     * downloadCompanyData, and read by later async callbacks and bus handlers, so it must be set
     * before any of them fire.
     */
    private CompanyObject companyObject;
    /**
     * Server message from a 405 registration failure, kept until showPurchaseAlert uses it as the
     * dialog text.
     */
    private String extraDeviceErrorMessage;
    /**
     * True from the start of a networked download until the sync reports success, no data or
     * failure; it gates every display of the sync dialog.
     */
    private boolean showSyncProgress = false;
    /**
     * Last percentage from the sync events, used by onResume to restore the dialog; zero means
     * there is nothing to restore.
     */
    private int syncProgress = 0;
    /**
     * Full unfiltered list that the search reads; getSubscriptionCompanies replaces it from
     * storage and a server success refills it in place.
     */
    private List<SubscriptionCompanies> subscriptionCompanyList = new ArrayList<>();
    /**
     * Set while the onboarding dialog is open. It blocks intentToMainActivity so that a finished
     * sync waits; onFinishBoarding clears it and tries the move again.
     */
    private boolean isOnBoardingInProgress = false;
    /**
     * Set at each point where the company is ready to open; intentToMainActivity will not leave
     * without it.
     */
    private boolean canProceedToMainScreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before bus.register and before any use of elveZaServiceV2.
        Injector.getComponent().inject(this);
        // Registered until onDestroy, so @Subscribe handlers also run while paused.
        bus.register(this);

        setContentView(R.layout.activity_subscription_companies);

        // Keeps the screen on during a possibly long first sync; clearWakeScreenFlag removes the
        // flag just before MainActivity opens.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Select Company");

        // Without extras, all three flags stay false.
        if (getIntent().getExtras() != null) {
            isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
            isFromSignUp = getIntent().getBooleanExtra("isFromSignUp", false);
            showSetupScreen = getIntent().getBooleanExtra("showSetupScreen", false);
        }
        user = User.getCurrentUser(context);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Not cancelable, so neither the back key nor an outside touch dismisses the sync dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // Both listener arguments are this activity, which implements the company click interface
        // and the audit/devices click interface.
        subscriptionCompaniesAdapter = new SubscriptionCompaniesAdapter(context, new ArrayList<>(),
                this, this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        subscriptionLayout.setLayoutManager(manager);
        subscriptionLayout.setAdapter(subscriptionCompaniesAdapter);

        // The setup screen opens on top, while the list load below still runs, so this screen is
        // ready when the user comes back.
        if (showSetupScreen) {
            onSetUpCompanyClicked();
        }

        // A new sign-up goes straight to the demo flow and does not load the subscription list
        // here.
        if (isFromSignUp) {
            registerOrAssignDemoCompany();
        } else {
            getSubscriptionCompanies();
        }
        ActivityExtensionsKt.logScreenViewEvent(this, new HashMap<>());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_change_company, menu);
        // Replaces the close icon of the search view and wires the view so that each keystroke
        // calls onQueryTextChange.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cross);
        closeButton.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Company name...");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores the dialog that onPause dismissed. A syncProgress of 0 means no progress event
        // has arrived, so nothing is shown; after a 40% event and a trip to the background, the
        // dialog comes back at 40.
        if (progressDialog != null && showSyncProgress && syncProgress > 0) {
            progressDialog.setTitle("Please wait while we finish the setup...");
            progressDialog.setProgress(syncProgress);
            progressDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismissed so that the dialog does not stay up while the activity is not visible;
        // onResume brings it back.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        getSubscriptionCompanies();
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        // Filtering always starts from the full subscriptionCompanyList, so deleting characters
        // widens the results again; returning false leaves default handling to the search view.
        subscriptionCompaniesAdapter.setResult(filterSubscriptionCompanies(newQuery));
        subscriptionLayout.setAdapter(subscriptionCompaniesAdapter);
        return false;
    }

    /**
     * Every item is reported as handled, but only the home button acts, and it closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a destroyed
        // activity.
        bus.unregister(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows the stored list at once and, when online, asks the server for a fresh one; with no
     * stored list it shows the loader, or, offline, the empty state and a toast.
     */
    private void getSubscriptionCompanies() {
        subscriptionCompanyList = SubscriptionCompanies.getUserSubscriptionCompaniesList(context);
        if (Utils.isNotEmpty(subscriptionCompanyList)) {
            setAdapter(subscriptionCompanyList);
            if (NetworkUtils.isNetworkConnected(context)) {
                elveZaServiceV2.getSubscriptionCompanies(user.id, this);
            }
        } else {
            if (NetworkUtils.isNetworkConnected(context)) {
                progressBar.setMessage("Loading companies please wait...");
                progressBar.show();
                noResult.hide();
                elveZaServiceV2.getSubscriptionCompanies(user.id, this);
            } else {
                noResult.show();
                Toast.makeText(context, R.string.please_connect_to_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onGetSubscriptionCompaniesSuccess(List<SubscriptionCompanies> subscriptions) {
        // The list is cleared and refilled rather than replaced; the null branch covers a null
        // result from the stored list lookup.
        if (subscriptionCompanyList == null) {
            subscriptionCompanyList = new ArrayList<>();
        } else {
            subscriptionCompanyList.clear();
        }
        subscriptionCompanyList.addAll(subscriptions);
        // Saves the server's companies locally, then rereads the user's company list from that
        // store.
        CompanyObject.updateSubscriptionCompanies(subscriptions, context);
        companyObjectList = CompanyObject.getUserCompanyList(context);

        setAdapter(subscriptions);

        // The demo button is highlighted when the current company is a demo company.
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        if (null != currCompany && currCompany.realmGet$isDemo()) {
            demoCompanyLayout.setTextColor(context.getResources().getColor(R.color.primary));
        }
    }

    @Override
    public void onGetSubscriptionCompaniesFailure(String err, int errorCode) {
        // The first failure, while the flag is still false, fetches the user instead.
        // successGetUser sets the flag and moves to ChangeCompanyActivity. Only later failures,
        // with the flag already true, show the error here. failureGetUser hides the progress bar
        // and shows the error.
        if (!LocalConfig.getBooleanValue(context, "get_user_on_subscription_get_failure", false)) {
            elveZaServiceV2.getUser(user.id, this);
        } else {
            progressBar.hide();
            noResult.show();
            subscriptionLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Undoes the keep-screen-on flag set in onCreate.
     */
    private void clearWakeScreenFlag() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Shows the sync dialog with a title chosen from the company's stored last sync time, then
     * asks for the user's permission on the company; successGetPermission continues the chain.
     */
    private void getUserRole(CompanyObject company) {
        if (Utils.isActivityRunning(this) && null != progressDialog && showSyncProgress) {
            long lastSyncTime = LocalConfig.getLongValue(context, company.realmGet$companyId() + "_last_sync_daybook");
            // A value of 1 or less is treated as no completed sync, the same threshold used
            // throughout this class.
            if (lastSyncTime <= 1) {
                progressDialog.setTitle("Please wait while we finish the setup...");
            } else {
                progressDialog.setTitle("Please wait while we update...");
            }

            progressDialog.show();
        }
        // Without a user or a company, the permission request is skipped and only a toast is
        // shown.
        if (null != user && null != company) {
            elveZaServiceV2.getPermission(company, user.id, this);

        } else {
            Toast.makeText(context, "Please try after some time", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs after a permission check succeeds and chooses between opening MainActivity directly and
     * restarting the sync; the sync's outcome arrives later in onDataManagerCallback.
     */
    private void downloadFiles() {
        if (context != null && Utils.isActivityRunning(this)) {
            if (null == progressDialog) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setTitle("Please wait while we finish the setup...");
            progressDialog.show();
        }
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // A current company with an empty id is cleared and reported, so the comparison below
        // treats it as absent.
        if (currCompany != null && !Utils.isNotEmpty(currCompany.realmGet$companyId())) {
            CompanyObject.setCurrentCompany(context, null);
            Analytics.logException(new Exception("Company id is null"));
            currCompany = null;
        }

        // Case one covers coming from login, having no current company, or picking a company other
        // than the current one. The picked company opens only if it has a completed sync and a
        // cached role; otherwise its sync restarts.
        if (isFromLogin || null == currCompany || !currCompany.realmGet$companyId().equalsIgnoreCase(companyObject.realmGet$companyId())) {
            if (null != companyObject && DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId()) > 1
                    && UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId()) != null) {
                CompanyObject.setCurrentCompany(context, companyObject);
                canProceedToMainScreen = true;
                intentToMainActivity();
            } else {
                Utils.restartSyncProcess(context, companyObject);
            }
        } else {
            // Case two is picking the current company again: a sync time of 1 or less restarts its
            // sync, and anything greater opens MainActivity.
            long lastSyncTime = DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
            if (lastSyncTime <= 1) {
                Utils.restartSyncProcess(context, currCompany);
            } else {
                canProceedToMainScreen = true;
                intentToMainActivity();
            }
        }
    }

    /**
     * Builds a filtered copy of the grouped list. Companies whose name contains the query,
     * ignoring case, are gathered per subscription id, and each group becomes a new
     * SubscriptionCompanies holding the original subscription and expiry. For example, query "ab"
     * against subscription S1 with "Abc Ltd" and "Xyz" gives one group S1 containing only "Abc
     * Ltd".
     */
    private List<SubscriptionCompanies> filterSubscriptionCompanies(String query) {
        List<SubscriptionCompanies> resultList = new ArrayList<>();
        if (Utils.isNotEmpty(query)) {
            // LinkedHashMap keeps the groups in the order their first match was found, but the
            // sort at the end reorders them.
            Map<String, List<CompanyObject>> companiesMap = new LinkedHashMap<>();
            Map<String, SubscriptionCompanies> companiesSumMap = new LinkedHashMap<>();
            List<CompanyObject> companiesList;
            if (Utils.isNotEmpty(subscriptionCompanyList)) {
                for (SubscriptionCompanies subscriptionCompanies : subscriptionCompanyList) {
                    if (Utils.isNotEmpty(subscriptionCompanies.companies)) {
                        for (CompanyObject company : subscriptionCompanies.companies) {
                            // Companies without a name never match.
                            if (Utils.isNotEmpty(company.realmGet$name()) && company.realmGet$name().toLowerCase().contains(query.toLowerCase())) {
                                companiesList = companiesMap.get(subscriptionCompanies.subscription.subscriptionId);
                                if (null == companiesList) {
                                    companiesList = new ArrayList<>();
                                }
                                companiesList.add(company);
                                companiesMap.put(subscriptionCompanies.subscription.subscriptionId, companiesList);
                                // Only the first SubscriptionCompanies seen for a subscription id
                                // is kept as the source of subscription and expiry.
                                SubscriptionCompanies subscriptionCompaniesSum = companiesSumMap.get(subscriptionCompanies.subscription.subscriptionId);
                                if (null == subscriptionCompaniesSum) {
                                    companiesSumMap.put(subscriptionCompanies.subscription.subscriptionId, subscriptionCompanies);
                                }
                            }
                        }
                    }
                }
            }
            if (Utils.isNotEmpty(companiesMap)) {
                for (Map.Entry<String, List<CompanyObject>> entry : companiesMap.entrySet()) {
                    SubscriptionCompanies subscriptionCompaniesSum = companiesSumMap.get(entry.getKey());
                    if (null != subscriptionCompaniesSum) {
                        SubscriptionCompanies filteredSubscriptionCompanies = new SubscriptionCompanies();
                        filteredSubscriptionCompanies.subscription = subscriptionCompaniesSum.subscription;
                        filteredSubscriptionCompanies.expiry = subscriptionCompaniesSum.expiry;
                        filteredSubscriptionCompanies.companies = entry.getValue();
                        resultList.add(filteredSubscriptionCompanies);
                    }
                }
            }
        } else {
            // An empty query returns the full list itself rather than a copy, so the sort below
            // reorders subscriptionCompanyList in place.
            resultList = subscriptionCompanyList;
        }
        // Both branches order their groups with TallyLicenseComparator.
        Collections.sort(resultList, new SubscriptionCompanies.TallyLicenseComparator());
        return resultList;
    }


    /**
     * Submitting does nothing extra, because filtering already follows each change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }


    @Override
    public void successGetPermission(UserRole userRole, CompanyObject company) {
        // A role and a company are both needed; otherwise the dialog closes and a generic error
        // toast is shown.
        if (null != userRole && null != company) {
            companyObject = company;
            final String companyId = companyObject.realmGet$companyId();
            // The role is stored per company before the status check, so a later offline open can
            // find it, and permission resync is flagged for this company.
            UserRole.putCurrentUserRole(context, userRole, companyId);
            Utils.updateShouldSyncNewPermissions(context, companyId);
            // An inactive role marks the cached registration of the subscription inactive and
            // clears its registered flag, so the next online pick of a company in this
            // subscription registers the device again instead of using the cache.
            if ("inactive".equalsIgnoreCase(userRole.status)) {
                Registration registration = Registration.getRegistrationFromConfigInSubscription(context, companyObject.realmGet$subscriptionId());
                if (null != registration) {
                    registration.status = "inactive";
                    Registration.putRegistrationInConfigInSubscription(context, registration);
                    LocalConfig.putBooleanValue(context, "is_device_registered_v5_" + companyObject.realmGet$subscriptionId(), false);
                }
                if (context != null && Utils.isActivityRunning(this)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                    // Confirming closes the sync dialog and reloads the list, leaving the user on
                    // this screen.
                    builder.setTitle("Unauthorized Access!").setMessage("You are not permitted to access data of " + company.realmGet$name()).setPositiveButton(R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        getSubscriptionCompanies();
                    });
                    builder.create().show();
                }
            } else {
                downloadFiles();
            }
        } else {
            if (progressDialog != null && Utils.isActivityRunning(this)) {
                progressDialog.dismiss();
            }
            Toast.makeText(context, "Oops, seems like we are having trouble setting you up. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void failureGetPermission(String error, int errorCode) {
        if (progressDialog != null && Utils.isActivityRunning(this)) {
            progressDialog.dismiss();
        }
        // A 403 takes the same path as the bus 403 event, with no event object.
        if (403 == errorCode) {
            on403Callback(null);
        } else {
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAuditClick(Subscription subscription) {
        Intent intent = new Intent(context, SubscriptionAuditActivity.class);
        intent.putExtra("subscription", subscription);
        startActivity(intent);
    }

    /**
     * Opens the device list for this subscription and marks it as opened from the company screen.
     */
    @Override
    public void onDevicesClick(Subscription subscription) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        intent.putExtra("isFromCompanyScreen", true);
        intent.putExtra("subscriptionId", subscription.subscriptionId);
        startActivity(intent);
    }

    /**
     * Clears the onboarding block and tries to leave. This succeeds only if the sync has already
     * set canProceedToMainScreen; otherwise a later success event makes the move.
     */
    @Override
    public void onFinishBoarding() {
        isOnBoardingInProgress = false;
        intentToMainActivity();
    }

    @Override
    public void successGetUser(User user) {
        if (progressBar != null) {
            progressBar.hide();
        }
        // Setting the flag makes any later failure of the subscription list show the error here
        // instead of fetching the user again.
        if (null != user) {
            LocalConfig.putBooleanValue(context, "get_user_on_subscription_get_failure", true);
            User.putCurrentUser(context, user);
            this.user = user;
        }
        // The move happens even when the returned user is null.
        intentToCompanyScreen();
    }

    /**
     * Opens ChangeCompanyActivity and finishes this screen, so the back key does not return here.
     */
    private void intentToCompanyScreen() {
        startActivity(new Intent(context, ChangeCompanyActivity.class));
        finish();
    }

    @Override
    public void failureGetUser(String err) {
        if (progressBar != null) {
            progressBar.hide();
        }
        swipeRefreshLayout.setRefreshing(false);
        // The empty state is shown only when no stored list is on screen.
        if (!Utils.isNotEmpty(subscriptionCompanyList)) {
            noResult.show();
        }
        Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompanyClickListener(CompanyObject companyObject) {
        // The company is saved before registration so that the async registration callbacks know
        // which company to continue with.
        this.companyObject = companyObject;
        registerDeviceAndDownloadCompanyData(companyObject);
    }

    @Override
    public void onUserClick(CompanyObject companyObject, Subscription subscription) {
        Intent intent = new Intent(context, UserListActivity.class);
        intent.putExtra("companyId", companyObject.realmGet$companyId());
        intent.putExtra("subscription", subscription);
        startActivity(intent);
    }

    @Override
    public void onCompanyDeleteClick(CompanyObject companyObject) {
        if (context != null && Utils.isActivityRunning(this)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            String message = "Do you want to delete " + companyObject.realmGet$name() + " data from this device?\n\nAfter deleting, click on the company again to resync the data.";
            alertDialogBuilder.setMessage(message).setTitle("Delete Data").setPositiveButton(R.string.ok, (dialog, which) -> {
                RealmUtils realmUtils = new RealmUtils();
                // Removes the company's local data; the callback then shows a toast and reloads
                // the list.
                realmUtils.removeCompany(companyObject.realmGet$companyId(), true, () -> {
                    Toast.makeText(context, companyObject.realmGet$name() + " data deleted from the device", Toast.LENGTH_SHORT).show();
                    getSubscriptionCompanies();
                });
                if (Utils.isActivityRunning(this)) {
                    dialog.dismiss();
                }
            }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                if (Utils.isActivityRunning(this)) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.create().show();
        }
    }

    @Override
    public void onDeviceRegisterSuccess() {
        // Only registerOrAssignDemoCompany starts this plain device registration, so success
        // always continues to the demo assignment.
        assignUserToDemoCompany();
    }

    @Override
    public void onDeviceRegisterFailure() {
        Toast.makeText(context, "We are having some issue while loading the data. Please contact us", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDeviceRegisterInSubscriptionSuccess(Registration registration) {
        if (progressBar != null) {
            progressBar.hide();
        }
        // Records, under the subscription id, when the subscription registration was refreshed,
        // then continues to the download.
        LocalConfig.putLongValue(context, "subscription_update_" + companyObject.realmGet$subscriptionId(), System.currentTimeMillis());
        downloadCompanyData(companyObject);
    }

    @Override
    public void onDeviceRegisterInSubscriptionFailure(String err, int errorCode) {
        if (progressBar != null) {
            progressBar.hide();
        }
        // The status code picks the path. 402 still proceeds to the download, 403 and 404 show a
        // message and recreate the screen, 405 fetches the subscription's registered devices, and
        // any other code only shows the error.
        if (402 == errorCode) {
            downloadCompanyData(companyObject);
        } else if (403 == errorCode) {
            Toast.makeText(this.context, err, Toast.LENGTH_LONG).show();
            recreate();
        } else if (405 == errorCode) {

            if (NetworkUtils.isNetworkConnected(this.context)) {
                progressBar.setMessage("Please wait...");
                progressBar.show();
                elveZaServiceV2.getDevices(user.id, companyObject.realmGet$subscriptionId(), this);
                // The message is kept for showPurchaseAlert, which either devices callback may
                // reach.
                extraDeviceErrorMessage = err;
            } else {
                Toast.makeText(this.context, this.context.getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
            }
        } else if (404 == errorCode) {
            Toast.makeText(this.context, "Failed to register device.", Toast.LENGTH_LONG).show();
            recreate();
        } else {
            Toast.makeText(this.context, err, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method registers the device in the background and shows an error message if not network
     * connection is available or device not registered
     *
     * @param companyObject company object
     */
    public void registerDeviceAndDownloadCompanyData(CompanyObject companyObject) {
        Registration registration = null;
        // Only a company with a subscription id, for a user whose subscriptionVersion is 2 or
        // more, takes this path; for any other company the method does nothing.
        if (Utils.isNotEmpty(companyObject.realmGet$subscriptionId()) && user.subscriptionVersion >= 2) {
            registration = Registration.getRegistrationFromConfigInSubscription(context, companyObject.realmGet$subscriptionId());
            // Offline, a cached registration is required. None gives a connect toast, an inactive
            // one gives the unauthorized dialog, and an active one falls through to open from
            // local data.
            if (!NetworkUtils.isNetworkConnected(context)) {
                if (registration == null) {
                    Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
                    return;
                }
                if ("inactive".equalsIgnoreCase(registration.status) && context != null
                        && Utils.isActivityRunning(this)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
                    builder.setTitle("Unauthorized Application Usage").setMessage("Your device is not registered for " +
                            "subscription. " +
                            "Please connect to internet and retry.");
                    builder.setPositiveButton("Ok", (dialog, which) -> {
                        dialog.dismiss();
                    });
                    builder.create().show();
                    return;
                }
            }
        }

        if (Utils.isNotEmpty(companyObject.realmGet$subscriptionId()) && user.subscriptionVersion >= 2) {
            // An active cached registration skips the server and goes straight to the download. A
            // missing or inactive one registers in the background, and the
            // onDeviceRegisterInSubscription callbacks answer.
            if (null != registration && !"inactive".equalsIgnoreCase(registration.status)) {
                downloadCompanyData(companyObject);
            } else {
                progressBar.show();
                RegistrationService registrationService = new RegistrationService();
                registrationService.
                        registerForSubscriptionInBackground(companyObject.realmGet$subscriptionId(), this);
            }
        }
    }

    @Override
    public void onGetDevicesSuccess(List<Registration> registrations) {
        if (progressBar != null) {
            progressBar.hide();
        }
        if (null != user) {
            // A non-empty device list opens the extra devices sheet; an empty list falls back to
            // the purchase alert.
            if (Utils.isNotEmpty(registrations)) {
                ExtraDevicesFragment extraDevicesFragment =
                        ExtraDevicesFragment.getInstance(user.id, companyObject.realmGet$subscriptionId(), registrations);
                FragmentManager fragmentManager = getSupportFragmentManager();
                // commitAllowingStateLoss lets the fragment be added even when this callback
                // arrives after the activity's state was saved.
                fragmentManager.beginTransaction().add(extraDevicesFragment, "extraDevices")
                        .commitAllowingStateLoss();
            } else {
                showPurchaseAlert();
            }
        } else {
            Toast.makeText(context, "User not found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetDevicesFailure(String err) {
        if (progressBar != null) {
            progressBar.hide();
        }
        showPurchaseAlert();
    }

    public void showPurchaseAlert() {
        if (context != null && Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle(context.getResources().getString(R.string.device_block_title))
                    .setMessage(extraDeviceErrorMessage);
            // Only the company's owner, whose id equals the company's userId, gets the Purchase
            // button; other users get only Ok.
            if (null != companyObject && Utils.isNotEmpty(companyObject.realmGet$userId())
                    && Utils.isNotEmpty(user.id) && companyObject.realmGet$userId().equals(user.id)) {
                builder.setPositiveButton("Purchase", (dialog, which) -> {
                    Intent intent = new Intent(context, PurchaseActivity.class);
                    intent.putExtra("attribute", "ExpiryDialog");
                    startActivity(intent);
                    dialog.dismiss();
                }).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
            } else {
                builder.setPositiveButton("Ok", (dialog, which) -> dialog.dismiss());
            }
            builder.create().show();
        }
    }


    private void showOnBoarding() {
        // Shows the onboarding questions only after login or sign-up, only when none is already
        // open, and only when the user has no company size, the skip value is below zero and no
        // onboarding answer is stored.
        if (context != null && Utils.isActivityRunning(this) && !isOnBoardingInProgress && (isFromSignUp || isFromLogin)) {
            long onBoardingFlag = LocalConfig.getLongValue(context, Constants.ON_BOARDING_SETTING_SKIPPED);
            if (null != user && !Utils.isNotEmpty(user.companySize) && onBoardingFlag < 0 && (LocalConfig.getStringValue(context, Constants.ON_BOARDING_SETTING) == null) && Utils.isActivityRunning(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // isStateSaved is checked because showing a dialog fragment after the state is
                // saved throws an exception.
                if (!fragmentManager.isStateSaved()) {
                    // The flag is set before the dialog is shown, so intentToMainActivity waits
                    // for onFinishBoarding.
                    isOnBoardingInProgress = true;
                    OnBoardQuestionsHolderFragment onBoardQuestionsHolderFragment = OnBoardQuestionsHolderFragment.newInstance(context.getString(R.string.set_up_message_string));
                    onBoardQuestionsHolderFragment.setListener(this);
                    onBoardQuestionsHolderFragment.show(fragmentManager, "Dialog");
                }
            }
        }
    }


    /**
     * Opens a company once registration is settled; online, it either leaves at once or starts the
     * permission and sync chain.
     */
    private void downloadCompanyData(CompanyObject companyObject) {
        this.companyObject = companyObject;
        if (NetworkUtils.isNetworkConnected(context)) {
            // Logs the picked company's details to analytics before any branching.
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("CompanyId", companyObject.realmGet$companyId());
            attributes.put("Name", companyObject.realmGet$name());
            attributes.put("SubscriptionDate", companyObject.realmGet$subscriptionDate());
            attributes.put("SubscriptionExp", CompanyObject.getExpiry(context, companyObject));
            attributes.put("UserId", companyObject.realmGet$userId());
            attributes.put("UserEmail", companyObject.realmGet$userEmail());
            attributes.put("IsSync", companyObject.realmGet$isSync());
            attributes.put("State", companyObject.realmGet$state());
            attributes.put("_Id", companyObject.realmGet$_id());
            Analytics.logEvent("Company selected", attributes);

            // From here on, sync progress events may show the dialog.
            showSyncProgress = true;

            long lastSyncTime = DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
            // An earlier completed sync opens the company at once, with no permission call;
            // otherwise the permission request leads into the first sync. For example, a stored
            // time of 0 or 1 takes the getUserRole branch.
            if (lastSyncTime > 1) {
                CompanyObject.setCurrentCompany(context, companyObject);
                canProceedToMainScreen = true;
                intentToMainActivity();
            } else {
                getUserRole(companyObject);
            }
        } else {
            long lastSyncTime = DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
            // Offline, a last sync time above 1 is accepted, but only when a role for the
            // company is cached.
            if (lastSyncTime > 1 && UserRole.getCurrentUserRole(context, companyObject.realmGet$companyId()) != null) {
                CompanyObject.setCurrentCompany(context, companyObject);
                canProceedToMainScreen = true;
                intentToMainActivity();
            } else {
                Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
            }
            // No sync runs while offline, so progress display is turned off.
            showSyncProgress = false;
        }
    }

    private void intentToMainActivity() {
        // Both guards must pass: callers set canProceedToMainScreen first, and an open onboarding
        // dialog can defer the move.
        if (!isOnBoardingInProgress && canProceedToMainScreen) {
            clearWakeScreenFlag();
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and removes
            // this screen and everything below it from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Both the stored-list path and the server success path use this, so it always stops the
     * loader and the refresh spinner.
     */
    private void setAdapter(List<SubscriptionCompanies> subscriptions) {
        progressBar.hide();
        swipeRefreshLayout.setRefreshing(false);
        if (Utils.isNotEmpty(subscriptions)) {
            noResult.hide();
            subscriptionLayout.setVisibility(View.VISIBLE);
            // Sorts the list passed in, in place.
            Collections.sort(subscriptions, new SubscriptionCompanies.TallyLicenseComparator());
            subscriptionCompaniesAdapter.setResult(subscriptions);
            subscriptionLayout.setAdapter(subscriptionCompaniesAdapter);
            // Auto-selection: after login, with exactly one subscription holding exactly one
            // company, no current company and a network, that company opens without a tap.
            if (subscriptions.size() == 1) {
                List<CompanyObject> companies = subscriptions.get(0).companies;
                if (isFromLogin && Utils.isNotEmpty(companies) && companies.size() == 1 && CompanyObject.getCurrCompany(context) == null && NetworkUtils.isNetworkConnected(context)) {
                    companyObject = companies.get(0);
                    registerDeviceAndDownloadCompanyData(companyObject);
                }
            }
        } else {
            // After login, an empty list moves into the demo data flow automatically.
            if (isFromLogin) {
                noResult.setMessageText("You have not added any company. Want to set up your own " +
                        "company? Click here");
                noResult.show();
                subscriptionLayout.setVisibility(View.GONE);
                onViewDemoDataClick();
            } else {
                subscriptionLayout.setVisibility(View.GONE);
                noResult.setMessageText("No company found.");
                noResult.show();
            }
        }
    }

    @OnClick(R.id.set_up_button)
    public void onSetUpCompanyClicked() {
        if (context != null) {
            Intent intent = new Intent(context, ConnectWithTallyActivity.class);
            // Passes this screen's name as the referral.
            intent.putExtra("key_referral_screen", getCurrentScreen());
            startActivity(intent);
        }
    }

    @OnClick({R.id.not_listed_button, R.id.demo_company_button})
    public void onViewDemoDataClick() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // A known demo company with a cached role goes straight to the download; otherwise
            // registration and assignment run first. Both branches need a network.
            if (null != demoCompany) {
                if (UserRole.getCurrentUserRole(context, demoCompany.realmGet$companyId()) != null) {
                    downloadCompanyData(demoCompany);
                } else {
                    registerOrAssignDemoCompany();
                }
            } else {
                registerOrAssignDemoCompany();
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void registerOrAssignDemoCompany() {
        // Without a stored device registration, the device registers first and
        // onDeviceRegisterSuccess then assigns the demo company; with one, assignment runs at
        // once.
        if (Registration.getRegistrationFromConfig(context) == null) {
            RegistrationService registrationService = new RegistrationService();
            registrationService.registerInBackground(this);
        } else {
            assignUserToDemoCompany();
        }
    }

    private void assignUserToDemoCompany() {
        User currentUser = User.getCurrentUser(context);
        if (NetworkUtils.isNetworkConnected(context)) {
            // With no current user, nothing happens.
            if (null != currentUser) {
                // The request carries only the user id inside a UserRole; the answer goes to
                // successAssignUserToDemo or failureAssignUserToDemo.
                UserRole userRole = new UserRole();
                userRole.id = currentUser.id;
                progressBar.setMessage("Please wait while we load the data...");
                progressBar.show();
                elveZaServiceV2.assignUserToDemoCompany(userRole, this);
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe
    public void on403Callback(DataManager.On403ErrorCallback on403ErrorCallback) {
        if (null != companyObject) {
            if (LocalConfig.getBooleanValue(context, "is_device_registered_v5_" + companyObject.realmGet$subscriptionId(), false)) {
                Registration registration = Registration.getRegistrationFromConfigInSubscription(context, companyObject.realmGet$subscriptionId());
                if (null != registration) {
                    registration.status = "inactive";
                    Registration.putRegistrationInConfigInSubscription(context, registration);
                }
                LocalConfig.putBooleanValue(context, "is_device_registered_v5_" + companyObject.realmGet$subscriptionId(), false);
                registerDeviceAndDownloadCompanyData(companyObject);
            }
        }
    }

    @Subscribe
    public void on404Callback(DataManager.On404ErrorCallback on404ErrorCallback) {
        // Rebuilds the screen, which runs onDestroy and onCreate again, so the bus registration is
        // renewed and the list reloads.
        recreate();
    }

    @Subscribe
    public void on402Callback(DataManager.On402ErrorCallback on402ErrorCallback) {
        // A 402 event still opens the selected company in MainActivity.
        CompanyObject.setCurrentCompany(context, companyObject);
        canProceedToMainScreen = true;
        intentToMainActivity();
    }

    @Subscribe
    public void on409Callback(DataManager.On409ErrorCallback on409ErrorCallback) {
        // A 409 event repeats the permission request for the selected company, which leads back
        // into downloadFiles.
        getUserRole(companyObject);
    }


    @Override
    public void onAddMoreCompanyClick() {
        if (Utils.isActivityRunning(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Skipped after the state is saved, where showing the sheet would throw an exception.
            if (!fragmentManager.isStateSaved()) {
                AddCompanyBottomSheetFragment mAddCompanyBottomSheetFragment = AddCompanyBottomSheetFragment.getInstance();
                mAddCompanyBottomSheetFragment.show(fragmentManager, mAddCompanyBottomSheetFragment.getTag());
            }
        }
    }

    @Subscribe
    public void onDataManagerCallback(DataManager.OnDataManagerCallback onDataManagerCallback) {
        if (null != onDataManagerCallback) {
            // Every event stores its progress first, and the final cases reset it afterwards.
            syncProgress = onDataManagerCallback.progress;
            switch (onDataManagerCallback.status) {
                // While a sync runs and this screen tracks it, the dialog is shown again if hidden
                // and its bar is updated; an event with progress above 0 also offers onboarding.
                case "in_progress":
                    if (progressDialog != null && Utils.isActivityRunning(this) && showSyncProgress) {
                        if (!progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog.setMessage("Please wait while we load the data...");
                            progressDialog.show();
                        }
                        progressDialog.setProgress(onDataManagerCallback.progress);
                        if (onDataManagerCallback.progress > 0 && !isOnBoardingInProgress) {
                            showOnBoarding();
                        }
                    }
                    break;

                // success and no_data both end the sync. The company opens only if a sync time
                // above 1 is now stored; otherwise the dialog closes with a no-data toast.
                case "success":
                case "no_data":
                    showSyncProgress = false;
                    syncProgress = 0;
                    if (null != companyObject && Utils.isNotEmpty(companyObject.realmGet$companyId()) && DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId()) > 1) {
                        canProceedToMainScreen = true;
                        intentToMainActivity();
                    } else {
                        if (Utils.isActivityRunning(this)) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(context, "No data found to show", Toast.LENGTH_SHORT).show();
                    }
                    break;

                // A failure resets the progress state and shows the event's message, if there is
                // one; the user stays on this screen.
                case "failure":
                    showSyncProgress = false;
                    syncProgress = 0;
                    if (Utils.isActivityRunning(this)) {
                        progressDialog.dismiss();
                        String message = onDataManagerCallback.message;
                        if (Utils.isNotEmpty(message)) {
                            // The toast goes through runOnUiThread, so it is shown on the main
                            // thread whichever thread delivered the event.
                            runOnUiThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void successAssignUserToDemo(CompanyObject company) {
        if (null != company) {
            // The demo company is remembered and added to the stored company list before its data
            // is downloaded.
            demoCompany = company;
            companyObjectList = CompanyObject.getUserCompanyList(context);
            companyObjectList.add(company);
            CompanyObject.setUserCompanyList(context, companyObjectList);
            downloadCompanyData(company);
        } else {
            // A null company ends the flow with an error toast.
            progressBar.hide();
            Toast.makeText(context, "Sorry, we are having trouble getting demo data. Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void failureAssignUserToDemo(String err) {
        progressBar.hide();
        Toast.makeText(context, err, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getCurrentScreen() {
        return "SubscriptionCompaniesListScreen";
    }
}
