/*
 * Shows and edits a company's auto reminder scheduler as a list of setting rows drawn by
 * AutoReminderSettingsAdapter, which calls back into this activity through its Listener methods.
 * Startup loads the company with ElveZaServicev2.getCompany, whose callback reaches handleSuccess;
 * that stores the company's AutoReminderSettings and calls setView, which redraws the rows and
 * asks the view model for the ledger settings. Saves, time updates and ledger fetches go through
 * AutoReminderSchedulerSettingsViewModel and return through the LiveData observers set in
 * setObservers, while bank changes and disabling use presenter and service callbacks. The row
 * objects in settingList are shared mutable state: helpers rewrite their fields, and a change
 * shows only after adapter.updateData. Once anything is saved, isDirty makes the back press return
 * RESULT_OK to the caller.
 */
package in.elveza.ar_scheduler_settings;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.activity.ContactUsActivity;
import in.elveza.adapter.AutoReminderSettingsAdapter;
import in.elveza.ar_frequency_reminder.FrequencyReminderActivity;
import in.elveza.ar_reports.ui.ARReportsActivity;
import in.elveza.ar_settings_flow.data.model.LedgerReminderDetail;
import in.elveza.ar_settings_flow.data.model.LedgerResponse;
import in.elveza.ar_settings_flow.data.model.SaveSettingsResponse;
import in.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowActivity;
import in.elveza.dao.CustomerDao;
import in.elveza.databinding.ActivityAutoReminderSchedulerSettingsBinding;
import in.elveza.enums.AutoReminderSettingsScreenType;
import in.elveza.fragment.AutoReminderCommunicationSettingBottomSheetFragment;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.fragment.customisecommunications.presenter.CustomiseCommunicationActivity;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoReminderSetting;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.Bank;
import in.elveza.pojo.BankDetails;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.EmailSetting;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.presenters.AutoReminderPresenter;
import in.elveza.refactor.core.presentation.NavigationActivity;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.LedgerReminderDetailExtensionsKt;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * This {@link AutoReminderSchedulerSettingsActivity} class contains different
 * setting of auto reminder scheduler.
 */
public class AutoReminderSchedulerSettingsActivity extends ActivityBase
        implements
            ElveZaServicev2.GetCompanyCallback,
            AutoReminderSettingsAdapter.Listener {

    /**
     * Current company; replaced by the company object that each successful load, save or time
     * update returns.
     */
    private CompanyObject company;
    private User user;
    /**
     * Shared singleton instance; onItemClick hands it the ledger lists before opening the
     * frequency screen, and onBackPressed clears it.
     */
    @NonNull private AutoReminderPresenter presenter;
    private ActivityAutoReminderSchedulerSettingsBinding binding;
    private Realm realm;
    /**
     * Request codes matched in onActivityResult: this one for the frequency screen, the next one
     * for the manage contacts screen.
     */
    private final int UPDATE_LEDGER_SETTINGS = 1002;
    private final int UPDATE_LEDGERS = 1234;
    private final String TAG = AutoReminderSchedulerSettingsActivity.class.getSimpleName();
    private final String FETCHING_DATA = "Fetching Auto reminders Data. Please wait...";
    private final String SETTING_SAVED = "Setting saved Successfully.";
    /**
     * Only the active ledgers from the last fetch; drives the reminded count, the invalid contact
     * count and the list sent on save.
     */
    private final List<LedgerReminderDetail> selectedLedgers =
            new ArrayList<LedgerReminderDetail>();
    /**
     * Every ledger detail from the last fetch, active or not; sent alongside the active subset
     * when saving.
     */
    private final List<LedgerReminderDetail> ledgerReminderDetailList =
            new ArrayList<LedgerReminderDetail>();
    /**
     * When false, the fetch observer skips restoring a disabled setting; cleared when the user
     * backs out of disabling, set again when the switch is turned on.
     */
    private boolean shouldFetchLedgerSetting = true;
    private final List<BankDetails> bankDetailsList = new ArrayList<BankDetails>();
    /**
     * Rows shown by the adapter, built once in onCreate; helpers change these objects in place
     * rather than replacing them.
     */
    private final ArrayList<AutoReminderSetting> settingList = new ArrayList<AutoReminderSetting>();
    /**
     * Starts as an empty object so reads before the company loads do not hit null; replaced in
     * handleSuccess only when the company carries settings.
     */
    private AutoReminderSettings autoReminderSettings;
    /**
     * True exactly while the progress bar is shown; onBackPressed refuses to leave while it is
     * set.
     */
    private boolean isApiRunning;
    /**
     * Mirrors the switch row; the time picker and the frequency row do nothing unless it is true.
     */
    private boolean isSwitchChecked = false;
    private AutoReminderSettingsAdapter adapter;
    // Reminder time as milliseconds of the day
    private long selectedTime;
    /**
     * Three states: true means the user just switched on a disabled setting and the next ledger
     * fetch should save it; the observer resets it to null so that happens once.
     */
    private Boolean isRestoredSetting;
    /**
     * Set after any successful save or reported change; onBackPressed then returns RESULT_OK.
     */
    private boolean isDirty = false;
    /**
     * True only while a disable request is pending; setView uses it to show the saved message
     * once.
     */
    private boolean isDisable = false;
    /**
     * Filled by Injector in onCreate; both must be set before the view model lookup and the first
     * company fetch.
     */
    public ElveZaServicev2 service;
    public CustomViewModelFactory factory;
    private AutoReminderSchedulerSettingsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because the view model factory and service are used further
        // down this method.
        Injector.getComponent().inject(this);
        binding =
                DataBindingUtil.setContentView(
                        this,
                        R.layout.activity_auto_reminder_scheduler_settings);
        Toolbar toolbar = binding.toolbarAutoReminderSetting.toolbar;
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Every setting here comes from the server, so the screen closes at once when offline.
        if (!NetworkUtils.isNetworkConnected(context)) {
            AlerterExtensionsKt.showShortToast(
                    context, getString(R.string.please_connect_to_internet));
            finish();
            return;
        }

        toolbar.setTitle("Auto Reminders Scheduler");

        company = CompanyObject.getCurrCompany(context);

        if (company == null) {
            AlerterExtensionsKt.showShortToast(context, "Please try later");
            finish();
            return;
        }

        // The row set depends on whether the user holds the admin role for this company; an empty
        // result means no option is allowed, so the screen closes.
        settingList.addAll(
                AutoReminderSetting.getAllSettingOption(
                        UserRole.isPermissionAvailable(
                                context, Role.ROLE_ADMIN, company.realmGet$companyId())));
        if (!Utils.isNotEmpty(settingList)) {
            AlerterExtensionsKt.showShortToast(
                    context, "Sorry, you have no permission to set Auto Reminder.");
            finish();
            return;
        }

        user = User.getCurrentUser(context);
        // This company's realm is read by getBankDetail and closed in onDestroy.
        realm = RealmUtils.getRealm(company.realmGet$companyId());
        presenter = AutoReminderPresenter.INSTANCE;
        viewModel =
                new ViewModelProvider(this, factory)
                        .get(AutoReminderSchedulerSettingsViewModel.class);
        autoReminderSettings = new AutoReminderSettings();
        // Runs before initAutoReminderSettingView so the adapter is built with the bank list
        // already filled.
        getBankDetail();

        initAutoReminderSettingView();
        // Observers are set before the first company fetch, whose success chains into the ledger
        // fetch they handle.
        setObservers();
        getCompanyData();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    private void initAutoReminderSettingView() {
        binding.settingList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AutoReminderSettingsAdapter(bankDetailsList,  this);
        binding.settingList.setAdapter(adapter);
        adapter.updateData(settingList);
    }

    private void setObservers(){
        // Handles the ledger settings fetch started by setView or onSwitchChecked.
        viewModel.getFetchARSettingsResponse().observe(this, resource -> {

            switch (resource.getStatus()) {
                case SUCCESS:
                    LedgerResponse response = resource.getData();
                    if (response != null) {
                        List<LedgerReminderDetail> ledgerReminderDetails = response.getDetails();
                        if (Utils.isNotEmpty(ledgerReminderDetails)) {
                            selectedLedgers.clear();
                            // selectedLedgers keeps only the active entries; a null or empty
                            // detail list leaves both lists as they were.
                            selectedLedgers.addAll(LedgerReminderDetailExtensionsKt.getTheActiveLedgers(ledgerReminderDetails));
                            ledgerReminderDetailList.clear();
                            ledgerReminderDetailList.addAll(ledgerReminderDetails);

                            // Restore path: only when the stored setting is disabled, the user
                            // just turned the switch on and did not back out of disabling. It
                            // reuses the stored time and sends the active ledgers with
                            // saveARSettings; the reply comes through the save observer.
                            if (!autoReminderSettings.realmGet$enabled()) {
                                if (shouldFetchLedgerSetting && isRestoredSetting != null && isRestoredSetting) {
                                    isRestoredSetting = null;
                                    selectedTime = autoReminderSettings.realmGet$time();
                                    setTime();
                                    setLedgerReminderSetting(selectedLedgers);
                                }
                            }
                        }
                    }

                    // Runs on every success, even with no details, so counts and rows are redrawn
                    // from whatever lists are current.
                    setInvalidContactsCount();
                    setLedgerCount();
                    adapter.updateData(settingList);
                    hideProgressBar();
                    break;

                // On error the rows are redrawn as they stand, the message is shown and the base
                // class gets a chance to react to an unauthorised error.
                case ERROR:
                    adapter.updateData(settingList);
                    hideProgressBar();
                    String errorMessage = resource.getMessage();
                    AlerterExtensionsKt.showShortToast(this, errorMessage);
                    handleForUnauthorisedAccess(errorMessage);
                    break;

                case LOADING:
                    showProgressBar(FETCHING_DATA);
                    break;
            }
        });

        // Save result: success marks the screen dirty, shows the server message if any and passes
        // the returned company on; a missing company ends in the generic error toast inside
        // handleSuccess.
        viewModel.getSaveARSettingsResponse().observe(this, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    showProgressBar("Saving Auto reminder settings. Please wait...");
                    break;

                case SUCCESS:
                    if(!isDirty)
                        isDirty = true;

                    SaveSettingsResponse response = resource.getData();
                    CompanyObject customer = null;
                    String message = null;
                    if(response != null){
                        customer = response.getCompany();
                        message = response.getMsg();
                    }
                    if(Utils.isNotEmpty(message)){
                        AlerterExtensionsKt.showShortToast(context, message);
                    }
                    handleSuccess(customer);
                    break;

                case ERROR:
                    handleFailure(resource.getMessage());
                    break;
            }
        });

        // The time update returns a company object directly and is handled like a save.
        viewModel.getUpdateTimeResponse().observe(this, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    showProgressBar("Updating time. Please wait...");
                    break;

                case SUCCESS:
                    if(!isDirty)
                        isDirty = true;

                    handleSuccess(resource.getData());
                    break;

                case ERROR:
                    handleFailure(resource.getMessage());
                    break;
            }
        });
    }

    /**
     * Skips the request when company or user id is missing; the reply comes to onGetCompanySuccess
     * or onGetCompanyFailure because this activity is the callback.
     */
    private void getCompanyData() {
        if (company == null || !Utils.isNotEmpty(company.realmGet$companyId()) || user == null || !Utils.isNotEmpty(user.id)) {
            return;
        }
        showProgressBar(FETCHING_DATA);
        service.getCompany(company, user.id, this);
    }

    /**
     * Rebuilds all row state from autoReminderSettings; called after each company load and after
     * each failure.
     */
    private void setView() {
        setInvalidContactsCount();
        setLedgerCount();

        // Still true here only when the disable request came back through onGetCompanySuccess,
        // since handleFailure clears it before calling setView.
        if(isDisable){
            isDirty = true;
            isDisable = false;
            AlerterExtensionsKt.showShortToast(context, SETTING_SAVED);
        }
        boolean enabled = autoReminderSettings.realmGet$enabled();
        setSwitchState(enabled);
        // Each redraw also starts a fresh ledger fetch, so counts are refreshed again when it
        // returns.
        getAllLedgerSettings();
        // A disabled setting with no stored time (zero or less) defaults to 11:00, which is 11 ×
        // 3,600,000 = 39,600,000 ms of the day; otherwise the stored value is used as is.
        if (!enabled && autoReminderSettings.realmGet$time() <= 0)
            selectedTime = new DateTime().withTime(11, 0, 0, 0).getMillisOfDay();
        else selectedTime = autoReminderSettings.realmGet$time();
        setTime();
        adapter.updateData(settingList);
    }

    private void updateCurrentCompany() {
        // Sends autoReminderSettings, already holding the bank set in onBankChange; success only
        // marks dirty and toasts, so company and settings are not reloaded from the reply.
        presenter.updateCompany(company, autoReminderSettings, service, new ElveZaServicev2.UpdateCompanyCallback() {
            @Override
            public void successUpdateCompany(CommonResponse response) {
                if(!isDirty)
                    isDirty = true;

                AlerterExtensionsKt.showShortToast(context, SETTING_SAVED);
                hideProgressBar();
            }

            @Override
            public void failureUpdateCompany(String errorMsg, int errorCode) {
                AlerterExtensionsKt.showShortToast(context, errorMsg);
                hideProgressBar();
            }
        });
    }

    private void setLedgerReminderSetting(List<LedgerReminderDetail> selectedLedgers) {
        // Sends the full ledger list together with the chosen subset; the result arrives in the
        // save observer.
        viewModel.saveARSettings(company.realmGet$companyId(), false, false, ledgerReminderDetailList, selectedLedgers);
    }

    private void updateTime() {
        // selectedTime is sent as milliseconds of the day; the reply arrives in the time update
        // observer.
        viewModel.updateTime(company.realmGet$companyId(), selectedTime);
    }

    private void getAllLedgerSettings() {
        viewModel.getAllLedgerSettings(company.realmGet$companyId(), true);
    }

    private void showDisableConfirmationDialog() {
        // The dialog only appears when the stored setting is enabled; otherwise switching off
        // changes local row state alone.
        if (autoReminderSettings.realmGet$enabled()) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(AutoReminderSchedulerSettingsActivity.this, R.style.AlertDialogTheme);
            builder.setMessage("Are you sure want to remove reminder setting for the ledger?")
                    .setTitle("Remove Reminder Setting")
                    .setNegativeButton(
                            R.string.cancel,
                            (dialog, id) -> {
                                if (Utils.isActivityRunning(this)) {
                                    dialog.dismiss();
                                }

                                // Backing out puts the switch on again and clears
                                // shouldFetchLedgerSetting so a later fetch does not run the
                                // restore path.
                                shouldFetchLedgerSetting = false;
                                setSwitchState(true);
                                isDisable = false;
                                adapter.updateData(settingList);
                            })
                    .setPositiveButton("Disable",
                            (dialog, id) -> {
                                if (Utils.isActivityRunning(this)) { dialog.dismiss(); }

                                disableAutoReminderSettings();
                                adapter.updateData(settingList);
                            });

            if (Utils.isActivityRunning(this)) {
                Dialog dialog = builder.create();
                // A back-button cancel restores the switch the same way; touches outside are
                // ignored so the dialog cannot close by any other route.
                dialog.setOnCancelListener(dialog1 -> {
                    shouldFetchLedgerSetting = false;
                    setSwitchState(true);
                    adapter.updateData(settingList);
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
   }

    private void disableAutoReminderSettings(){
        if (NetworkUtils.isNetworkConnected(context)) {
            showProgressBar("Disabling Auto reminders setting. Please wait...");
            // Flags the disable request. The result comes back through onGetCompanySuccess or
            // onGetCompanyFailure, since this activity is the callback. On success setView then
            // shows the saved message and clears the flag; on failure handleFailure clears it.
            isDisable = true;
            service.disableAutoReminderSettings(company, this);
        } else {
            // Offline: no request is made and the switch goes back on.
            shouldFetchLedgerSetting = false;
            setSwitchState(true);
            isDisable = false;
            AlerterExtensionsKt.showShortToast(context, getString(R.string.please_connect_to_internet));
        }
    }

    private void showProgressBar(String msg) {
        // The flag follows the progress bar so back navigation is blocked exactly while a request
        // is shown as running.
        isApiRunning = true;
        binding.bizProgressBar.setMessage(msg);
        binding.bizProgressBar.show();
    }

    private void hideProgressBar() {
        isApiRunning = false;
        binding.bizProgressBar.hide();
    }

    private void logSettingsSelectionEvent(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("Type", type);
        ActivityExtensionsKt.logEvent(this, "SettingSelected", params);
    }

    private void logToggleButtonEvent(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("Type", type);
        ActivityExtensionsKt.logEvent(this, "ToggleButton", params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the realm opened in onCreate for this company.
        RealmUtils.close(realm);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        if(isDirty)
            setResult(RESULT_OK);

        // Presenter data is cleared on every back press, including presses refused while a request
        // is running.
        presenter.clearData();
        if (!isApiRunning) {
            super.onBackPressed();
        } else {
            AlerterExtensionsKt.showShortToast(context, "Please wait for response.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_auto_reminder_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_help:
                if(Utils.isActivityRunning(this)) {
                    Intent intent = new Intent(context, ContactUsActivity.class);
                    intent.putExtra("ReferralScreen", TAG);
                    startActivity(intent);
                } 
                return true;

            // Every other menu item is reported as handled without any action.
            default:
                return true;
        }
    }

    @Override
    public void onGetCompanySuccess(CompanyObject company) {
        handleSuccess(company);
    }

    @Override
    public void onGetCompanyFailure(String err, int errorCode) {
        handleFailure(err);
    }

    private void handleSuccess(CompanyObject customer) {
        // A null company from any reply is treated as a failed update; only the progress bar is
        // hidden and the screen keeps its current state.
        if (null != customer) {
            company = customer;
            CompanyObject.setCurrentCompany(context, customer);
            CompanySetting companySettings = customer.realmGet$companySettings();
            // When the returned company has no auto reminder settings, the earlier
            // autoReminderSettings object stays in use.
            if (null != companySettings
                    && null != companySettings.realmGet$autoReminderSettings()) {
                autoReminderSettings = companySettings.realmGet$autoReminderSettings();
            }

            BankDetails bankDetails = autoReminderSettings.realmGet$bankDetails();
            // The adapter receives the stored bank even when it is null.
            adapter.updateSelectedBank(bankDetails);

            EmailSetting emailSetting = autoReminderSettings.realmGet$emailSetting();
            if (emailSetting != null) {
                // Share column names are normalised when the list is not empty: nulls dropped,
                // line breaks turned into spaces and ends trimmed, so "Due\nDate " becomes "Due
                // Date".
                List<String> shareColumns = emailSetting.realmGet$shareColumns();
                if (Utils.isNotEmpty(shareColumns)) {
                    List<String> tempShareColumn = new ArrayList<>();
                    for (String shareColumnsText : shareColumns) {
                        if (shareColumnsText != null)
                            tempShareColumn.add(
                                    shareColumnsText
                                            .replace("\n", " ")
                                            .trim());
                    }

                    // Clearing and refilling writes the cleaned names back into the same list
                    // object the settings hold.
                    autoReminderSettings.realmGet$emailSetting().realmGet$shareColumns().clear();
                    autoReminderSettings
                            .realmGet$emailSetting()
                            .realmGet$shareColumns()
                            .addAll(tempShareColumn);
                }
            }

            // Hidden before setView, because setView starts a ledger fetch whose LOADING state
            // shows the bar again.
            hideProgressBar();
            setView();
        } else {
            AlerterExtensionsKt.showShortToast(
                    context, "Sorry, cannot update the settings. Please try later.");
            hideProgressBar();
        }
    }

    /**
     * isDisable is cleared before setView so no saved message appears; setView then redraws from
     * the last known settings, putting the switch back to its stored state, and refetches ledgers.
     */
    private void handleFailure(String errorMessage){
        hideProgressBar();
        AlerterExtensionsKt.showShortToast(context, "Sorry, cannot update the settings. Please try later.");
        isDisable = false;
        setView();

        handleForUnauthorisedAccess(errorMessage);
    }

    /**
     * Builds the bank choices from local ledgers in the bank groups; entries without a bank object
     * are skipped, the name falls back to the ledger name, and empty fields stay unset.
     */
    private void getBankDetail() {
        bankDetailsList.clear();
        List<Customer> byGroupList = CustomerDao.getByGroupList(realm, Customer.getBankGroups());
        if (Utils.isNotEmpty(byGroupList)) {
            for (Customer customer : byGroupList) {
                if (customer == null) continue;

                BankDetails bankDetails = new BankDetails();
                Bank bank = customer.realmGet$bank();
                if (bank != null) {
                    if (Utils.isNotEmpty(bank.realmGet$bankName())) {
                        bankDetails.realmSet$bankName(bank.realmGet$bankName());
                    } else if (Utils.isNotEmpty(customer.realmGet$name())) {
                        bankDetails.realmSet$bankName(customer.realmGet$name());
                    }

                    // The account number is taken from the bank's bankDetails field.
                    String bankDetailsAccountNumber = bank.realmGet$bankDetails();
                    if (Utils.isNotEmpty(bankDetailsAccountNumber)) {
                        bankDetails.realmSet$accountNumber(bankDetailsAccountNumber);
                    }

                    String bankDetailBranchName = bank.realmGet$branchName();
                    if (Utils.isNotEmpty(bankDetailBranchName)) {
                        bankDetails.realmSet$branchName(bankDetailBranchName);
                    }

                    String bankDetailIfscCode = bank.realmGet$ifsCode();
                    if (Utils.isNotEmpty(bankDetailIfscCode)) {
                        bankDetails.realmSet$ifsCode(bankDetailIfscCode);
                    }

                    bankDetailsList.add(bankDetails);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used for the AR settings flow
        if (requestCode == UPDATE_LEDGER_SETTINGS
                || requestCode == UPDATE_LEDGERS
                || requestCode == 1001) {
            // On RESULT_OK the company is reloaded; otherwise the rows are only redrawn, so after
            // leaving the onboarding flow the switch shows the off state set before launch.
            if (resultCode == RESULT_OK) handleStateChange();
            else adapter.updateData(settingList);
        }
    }

    /**
     * Copies selectedTime into every time selection row; the caller must redraw the adapter
     * afterwards.
     */
    private void setTime() {
        if (settingList != null) {
            for (AutoReminderSetting setting : settingList) {
                if (setting != null
                        && AutoReminderSetting.AutoReminderSettingSlug.TIME_SELECTION == setting.slug) {
                    setting.selectedTime = selectedTime;
                }
            }
        }
    }

    /**
     * Written to the frequency rows, e.g. 3 active ledgers give "3 Customers Are Being Reminded"
     * and none gives "Select Ledgers".
     */
    private void setLedgerCount() {
        int size = selectedLedgers.size();
        String description = size > 0 ? (size + " Customers Are Being Reminded") : "Select Ledgers";
        if (Utils.isNotEmpty(settingList)) {
            for (AutoReminderSetting setting : settingList) {
                if (setting != null
                        && AutoReminderSetting.AutoReminderSettingSlug.REMINDER_FREQUENCY == setting.slug) {
                    setting.description = description;
                }
            }
        }
    }

    private void setInvalidContactsCount() {
        // Email counts as a required contact unless the subscription is international.
        boolean mandateEmail = !Utils.isInternationalSubscription(context);
        int invalidContactsCount = LedgerReminderDetailExtensionsKt.getInvalidContactsLedgerNames(selectedLedgers, mandateEmail).size();
        StringBuilder subTitle = new StringBuilder();
        // Label choice: zero uses the edit label, one the single missing label, more the counted
        // label, e.g. 4 gives the plural text formatted with 4.
        if (invalidContactsCount == 0) {
            subTitle.append(getResources().getString(R.string.label_edit_contact_details));
        } else if (invalidContactsCount == 1) {
            subTitle.append(getResources().getString(R.string.label_contact_detail_missing));
        } else {
            subTitle.append(getResources().getString(R.string.label_contact_details_missing_for_count, invalidContactsCount));
        }

        if (Utils.isNotEmpty(settingList)) {
            for (AutoReminderSetting setting : settingList) {
                if (setting != null
                        && AutoReminderSetting.AutoReminderSettingSlug.MANAGE_CONTACTS == setting.slug) {
                    setting.count = invalidContactsCount;
                    setting.subTitle = subTitle.toString().trim();
                }
            }
        }
    }

    /**
     * Every row follows isEnabled except the manage contacts row, which stays enabled so contacts
     * can be edited with reminders off; nothing is redrawn here.
     */
    private void setSwitchState(boolean isEnabled){
        isSwitchChecked = isEnabled;
        if (settingList != null) {
            for (AutoReminderSetting setting : settingList) {
                if (setting != null)
                    setting.enable =
                            (isEnabled || AutoReminderSetting.AutoReminderSettingSlug.MANAGE_CONTACTS == setting.slug);
            }
        }
    }

    private void openBottomSheet() {
        if(Utils.isActivityRunning(this)) {
            // When the sheet reports an update the company is reloaded through handleStateChange;
            // cancelling does nothing.
            AutoReminderCommunicationSettingBottomSheetFragment.showDialog(company, AutoReminderSettingsScreenType.SETTING_ADDITIONAL,
                    true, false, false, getSupportFragmentManager(), TAG, new AutoReminderCommunicationSettingBottomSheetFragment.Listener() {
                        @Override
                        public void updateData() {
                            handleStateChange();
                        }

                        @Override
                        public void onCancel(){
                        }
                    });
            ActivityExtensionsKt.updateReferralScreen(this, "AutoreminderAdditionalSettings");
        }
    }

    @Override
    public void onItemClick(@NonNull AutoReminderSetting autoReminderSetting) {
        // Dispatches on the tapped row's slug; slugs without a case are ignored.
        switch (autoReminderSetting.slug) {
            case MANAGE_CONTACTS:
                logSettingsSelectionEvent("UpdateLedgers");
                Bundle bundle = new Bundle();
                bundle.putString("ReferralScreen", getCurrentScreen());
                startActivityForResult(NavigationActivity.getIntent(context, R.id.manageContactsFragment, bundle), UPDATE_LEDGERS);
                ActivityExtensionsKt.updateReferralScreen(this, "UpdateLedgers");
                break;

            case REMINDER_FREQUENCY:
                // The frequency screen opens only with the switch on; its ledger lists are handed
                // over through the presenter before it starts.
                if (isSwitchChecked) {
                    logSettingsSelectionEvent("AutoreminderFrequencySetting");

                    ArrayList<String> ledgerNames = new ArrayList<>();
                    for (LedgerReminderDetail ledgerReminderDetail :
                                selectedLedgers) {
                        // Only details passing the emptiness check contribute a name.
                        if (Utils.isNotEmpty(ledgerReminderDetail)) {
                            ledgerNames.add(ledgerReminderDetail.getName());
                        }
                    }
                    Intent intent = new Intent(this, FrequencyReminderActivity.class);
                    ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
                    presenter.setLedgerNames(ledgerNames);
                    presenter.setSelectedList(selectedLedgers);
                    presenter.setOriginalList(ledgerReminderDetailList);
                    // Its result comes back with UPDATE_LEDGER_SETTINGS and triggers a reload on
                    // success.
                    startActivityForResult(intent, UPDATE_LEDGER_SETTINGS);
                    ActivityExtensionsKt.updateReferralScreen(this, "AutoreminderFrequencySetting");
                }
                break;

            case ADDITIONAL_SETTING:
                logSettingsSelectionEvent("AutoreminderAdditionalSettings");
                openBottomSheet();
                break;

            case CUSTOMISE_COMMUNICATION_SETTING:
                logSettingsSelectionEvent("ARCustomiseCommunicationMode");
                openCustomiseCommunicationsPage();
                break;

            case AUTO_REMINDER_REPORT:
                logSettingsSelectionEvent("AutoReminderReports");
                Intent intent = new Intent(context, ARReportsActivity.class);
                ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
                startActivity(intent);
                ActivityExtensionsKt.updateReferralScreen(this, "AutoReminderReports");
                break;

            default:
                break;
        }
    }

    private void openCustomiseCommunicationsPage() {
        Intent intent =
                new Intent(this, CustomiseCommunicationActivity.class);
        ActivityExtensionsKt.addOrUpdateReferralScreen(intent, getCurrentScreen());
        startActivity(intent);
        ActivityExtensionsKt.updateReferralScreen(this, "ARCustomiseCommunicationMode");
    }

    @Override
    public void scrollToBottom() {
        // Scrolls to the last row, where the adapter asks to be shown.
        binding.settingList.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onBankChange(@Nullable BankDetails selectedBank) {
        logSettingsSelectionEvent("DefaultBankAccount");
        // The chosen bank is written into the local settings before the request; offline, the
        // settings are left unchanged.
        if (NetworkUtils.isNetworkConnected(context)) {
            autoReminderSettings.realmSet$bankDetails(selectedBank);
            showProgressBar("Updating bank details, Please wait...");
            updateCurrentCompany();
        } else {
            AlerterExtensionsKt.showShortToast(context, getString(R.string.please_connect_to_internet));
        }
    }

    @Override
    public void openTimeSelection() {
        // Opens only with the switch on. A UTC calendar turns milliseconds of the day straight
        // into hour and minute, e.g. 52,200,000 shows as 14:30; false selects the 12-hour view.
        if (isSwitchChecked) {
            Calendar calendar = Calendar.getInstance(DateTimeZone.UTC.toTimeZone());
            calendar.setTimeInMillis(selectedTime);
            TimePickerDialog timePickerDialog =
                    new TimePickerDialog(
                            AutoReminderSchedulerSettingsActivity.this,
                            R.style.DatePickerDialogTheme,
                            (timePicker, hour, minute) -> {
                                // The pick is converted back as (hour × 60 + minute) × 60,000 ms,
                                // e.g. 9:15 gives 33,300,000; rows are redrawn before the update
                                // request is sent.
                                selectedTime = new DateTime().withTime(hour, minute, 0, 0).getMillisOfDay();
                                setTime();
                                adapter.updateData(settingList);
                                updateTime();
                            },
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            false);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show();
        }
    }

    @Override
    public void onSwitchChecked(boolean isChecked) {
        logToggleButtonEvent(isChecked ? "AutoReminderEnabled" : "AutoReminderDisabled");
        // Applied first so isSwitchChecked holds the new value for the checks below.
        setSwitchState(isChecked);
        if (!isSwitchChecked) {
            showDisableConfirmationDialog();
        } else {
            // A company with no auto reminder settings yet gets the switch reset off and the
            // onboarding flow opened with code 1001; onActivityResult reloads on success.
            if (company.realmGet$companySettings() == null
                    || company.realmGet$companySettings().realmGet$autoReminderSettings() == null) {
                setSwitchState(false);
                Bundle bundle = new Bundle();
                bundle.putString("ReferralScreen", getCurrentScreen());
                startActivityForResult(ARSettingsFlowActivity.getIntent(context, bundle), 1001);
                return;
            }

            if (!shouldFetchLedgerSetting) shouldFetchLedgerSetting = true;

            // Already enabled on the server, so there is nothing to restore.
            if (autoReminderSettings.realmGet$enabled()) return;

            if (NetworkUtils.isNetworkConnected(context)) {
                // Marks the restore so the fetch observer saves the stored time and active ledgers
                // exactly once.
                isRestoredSetting = true;
                getAllLedgerSettings();
            } else {
                setSwitchState(false);
                AlerterExtensionsKt.showShortToast(context, getString(R.string.please_connect_to_internet));
            }
        }
    }

    /**
     * A child screen reported a change, so the screen is marked dirty and the company reloaded;
     * offline, only a toast appears.
     */
    private void handleStateChange() {
        if(!isDirty)
            isDirty = true;

        if (NetworkUtils.isNetworkConnected(context)) {
            getCompanyData();
        }else{
            AlerterExtensionsKt.showShortToast(context, getString(R.string.please_connect_to_internet));
        }
    }

    @Override
    public String getCurrentScreen() {
        // Screen name passed as the referral to child screens and events.
        return "AutoreminderSettings";
    }
}
