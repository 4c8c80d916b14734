/*
 * Lets the user switch automatic reminders on or off for the current company and choose a period
 * (daily, weekly, monthly or on bill due), the days, a time of day and the ledgers they apply to.
 * On create the company is fetched through ElveZaServicev2, and onGetCompanySuccess then either
 * fills the screen through setView or, once a save has been sent, completes it through
 * updateCurrentCompany. The switch listener, the dialogs and the period handlers all read and
 * write the same fields: period, selectDays, selectedLedgers, ledgerReminderDetailList,
 * isAllSelected, selectedTime, isDirty and shouldFetchLedgerSetting. Saving copies these fields
 * into the shared AutoReminderDetail in fetchData, and setAllLedgerReminderSettings then sends it.
 */
package in.elveza.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;

import in.elveza.R;
import in.elveza.adapter.GenericRadioButtonAdapter;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.AutoReminderDetail;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.LedgerReminderDetail;
import in.elveza.pojo.Resource;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.OutstandingSetting;
import in.elveza.utils.LiveDataUtilsKt;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaProgressBar;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.joda.time.DateTime;

public class AutoReminderSchedulerSettingsActivity extends ActivityBase implements GenericRadioButtonAdapter.OnDaySelectListener, ElveZaServicev2.GetCompanyCallback, CompoundButton.OnCheckedChangeListener {
    /**
     * Request codes for startActivityForResult. ADD_AUTO_REMINDER_SETTING is used for the general
     * settings screen and ADD_LEDGER for both ledger screens, and onActivityResult tells the
     * results apart by these values.
     */
    private static int ADD_AUTO_REMINDER_SETTING = 1002;
    private static int ADD_LEDGER = 1001;
    @BindView(R.id.auto_reminder_setting)
    protected RelativeLayout autoReminderSettingLayout;
    @BindView(R.id.auto_reminder_setting_options)
    protected LinearLayout autoReminderSettingOptions;
    /**
     * Working settings object. It starts empty and is replaced by the company's stored settings in
     * onGetCompanySuccess or by the settings screen's result. fetchData fills it from the screen
     * before saving.
     */
    private AutoReminderSettings autoReminderSettings;
    @BindView(R.id.auto_reminder_switch)
    protected SwitchCompat autoReminderSwitch;
    protected ElveZaServicev2 elveZaServiceV2;
    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar bizProgressBar;
    private CompanyObject companyObject;
    @BindView(R.id.daily_rb)
    protected RadioButton dailyRb;
    @BindView(R.id.date_selected_view)
    protected TextView dateSelectedView;
    @BindView(R.id.day_selected_view)
    protected TextView daySelectedView;
    /**
     * Set by each change on the screen and checked by onBackPressed to decide whether to prompt.
     * setView and a successful ledger fetch reset it to false.
     */
    private boolean isDirty;
    /**
     * Has three states: null until the restore dialog is answered and again after each save is
     * sent, true after RESTORE and false after START FRESH. fetchData passes it on to the request
     * and to getNewAndUpdatedLedgerList.
     */
    private Boolean isRestoredSetting;
    @BindView(R.id.ledgers_count_desc)
    protected TextView ledgerCountDesc;
    @BindView(R.id.ledgers_count)
    protected TextView ledgersCount;
    private GenericRadioButtonAdapter monthAdapter;
    @BindView(R.id.month_date_layout)
    protected RecyclerView monthDateLayout;
    @BindView(R.id.monthly_rb)
    protected RadioButton monthlyRb;
    /**
     * Chosen period, one of "daily", "weekly", "monthly" or "onbilldue", or null when none is
     * chosen. It is compared case-insensitively everywhere except in the switch in
     * fetchPeriodSettings.
     */
    private String period;
    @BindView(R.id.save_btn)
    protected Button saveBtn;
    /**
     * Time of day in milliseconds since midnight. For example, 11:00 is 11 × 3,600,000 =
     * 39,600,000, which is the default setView uses when the company has no stored settings.
     */
    private long selectedTime;
    @BindView(R.id.send_on_bills_due_rb)
    protected RadioButton sendOnBillsDueRb;
    @BindView(R.id.time_text)
    protected TextView timeText;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    private User userObject;
    private GenericRadioButtonAdapter weeklyAdapter;
    @BindView(R.id.weekly_day_layout)
    protected RecyclerView weeklyDayLayout;
    @BindView(R.id.weekly_rb)
    protected RadioButton weeklyRb;
    /**
     * Labels for the seven-column weekly grid. The letters repeat, so days are told apart only by
     * grid position, which Utils.getWeekDaysFromPosition turns into the stored value.
     */
    private final String[] weekDays = {"S", "M", "T", "W", "T", "F", "S"};
    /**
     * Day-of-month labels for the monthly grid, 1 to 30 only. Grid position p stands for day p +
     * 1, so position 0 is "1" and position 29 is "30", and the seven-column grid ends with a row
     * of two.
     */
    private final String[] monthDates = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
    /**
     * Selected days, shared by reference with both grid adapters. It holds week-day values from
     * Utils for weekly and day numbers as strings for monthly, and resetPeriodOptionView clears it
     * so values of one kind never carry over into the other period.
     */
    private final ArrayList<String> selectDays = new ArrayList<>();
    /**
     * Ledgers currently chosen for reminders. On save, fetchData also appends inactive copies of
     * the ledgers that were dropped.
     */
    private final List<LedgerReminderDetail> selectedLedgers = new ArrayList();
    /**
     * Full ledger list last received from the server, including inactive entries. fetchData
     * compares it with selectedLedgers to find new, updated and removed ledgers.
     */
    private final List<LedgerReminderDetail> ledgerReminderDetailList = new ArrayList();
    /**
     * True when the ledger screen reports that all ledgers are chosen. It satisfies the ledger
     * condition in enableSaveButton even when selectedLedgers is empty.
     */
    private boolean isAllSelected = false;
    /**
     * Becomes true once the save request is sent, so that a later onGetCompanySuccess calls
     * updateCurrentCompany instead of redrawing the screen.
     */
    private boolean saveReminder = false;
    /**
     * Reported by the settings screen. When true, updateCurrentCompany finishes without sending
     * the company again.
     */
    private boolean companyUpdated = false;
    /**
     * Guards the restore flow. It is false after the user backs out of disabling, so that
     * re-checking the switch, which fires onCheckedChanged again, does not refetch ledger settings
     * or show the restore dialog. It is set back to true when a disable is confirmed through
     * handleBackButton.
     */
    private boolean shouldFetchLedgerSetting = true;
    /**
     * Request body for setAllLedgerReminderSettings; fetchData refills this one instance on every
     * save.
     */
    private final AutoReminderDetail detail = new AutoReminderDetail();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because elveZaServiceV2 is never assigned in this class and is
        // used by getCompanyData below.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_auto_reminder_scheduler_settings);
        // ButterKnife.bind fills every @BindView field and wires the @OnClick methods, so no view
        // may be touched before it.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        this.toolbar.setTitle("Auto Reminders Scheduler");
        this.companyObject = CompanyObject.getCurrCompany(this.context);
        this.userObject = User.getCurrentUser(this.context);
        // Without a current company nothing can be loaded or saved, so the screen closes at once,
        // and the return keeps the rest of setup from running.
        if (this.companyObject == null) {
            Toast.makeText(this.context, "Please try later", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        this.autoReminderSettings = new AutoReminderSettings();
        // Both adapters receive the same selectDays list, so the grid and the field always agree.
        // Each adapter reports clicks back through onSelected and onUnSelected.
        this.monthAdapter = new GenericRadioButtonAdapter(this.context, Arrays.asList(this.monthDates), this.selectDays, this);
        this.monthDateLayout.setLayoutManager(new GridLayoutManager(this.context, 7));
        this.monthDateLayout.setAdapter(this.monthAdapter);
        this.weeklyAdapter = new GenericRadioButtonAdapter(this.context, Arrays.asList(this.weekDays), this.selectDays, this);
        this.weeklyDayLayout.setLayoutManager(new GridLayoutManager(this.context, 7));
        this.weeklyDayLayout.setAdapter(this.weeklyAdapter);
        // The switch starts from a locally stored flag keyed by company id plus
        // "_auto_reminder_settings_enable". It is set before the listener is attached, so this
        // initial value fires no onCheckedChanged.
        this.autoReminderSwitch.setChecked(LocalConfig.getBooleanValue(this.context, this.companyObject.realmGet$companyId() + "_auto_reminder_settings_enable", false));
        this.autoReminderSwitch.setOnCheckedChangeListener(this);
        // Saving stays off until enableSaveButton finds a full set of choices.
        this.saveBtn.setEnabled(false);
        // The rest of the screen is filled only when the company fetch answers, in
        // onGetCompanySuccess or onGetCompanyFailure.
        getCompanyData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than home are consumed without doing anything.
        if (item.getItemId() != android.R.id.home) {
            return true;
        }
        // Routing home through onBackPressed gives it the same unsaved-changes prompt as the back
        // key.
        onBackPressed();
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the switch itself instead of the isChecked argument. Turning it off always leads
        // to showDisableConfirmationDialog. Turning it on with stored but disabled settings
        // fetches ledger settings, which may offer to restore them; with no stored settings it
        // starts from an empty local ledger list.
        if (!this.autoReminderSwitch.isChecked()) {
            showDisableConfirmationDialog();
        } else {
            if (this.companyObject.realmGet$companySettings() != null && this.companyObject.realmGet$companySettings().realmGet$autoReminderSettings() != null) {
                // Enabled stored settings are loaded by setView instead, and a false
                // shouldFetchLedgerSetting means the switch is only being re-checked after a
                // cancelled disable.
                if (!this.autoReminderSettings.realmGet$enabled() && this.shouldFetchLedgerSetting) {
                    getAllLedgerSettings();
                }
            } else {
                LedgerReminderDetail.putAutoReminderLedgerList(this.context, new ArrayList());
                autoReminderOperation();
            }
            // Marks the screen dirty only when the switch ends up checked; the off branch leaves
            // the flag to the dialog it opens.
            this.isDirty = true;
        }
    }

    /**
     * Asks whether to reuse the ledger settings found on the server and shows how many entries
     * there are. Neither the back key nor a touch outside dismisses the dialog, so one of the two
     * buttons decides; if it is cancelled anyway, the switch is turned off again.
     */
    private void showConfirmationDialog(final List<LedgerReminderDetail> ledgerReminderDetails) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage("Do you want to restore the previous settings? " + ledgerReminderDetails.size() + " were set for auto reminders.").setTitle("Restore settings").setNegativeButton("START FRESH", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                AutoReminderSchedulerSettingsActivity.this.onStartFreshClicked(ledgerReminderDetails, dialogInterface, i);
            }
        }).setPositiveButton("RESTORE", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                AutoReminderSchedulerSettingsActivity.this.onRestoreClicked(ledgerReminderDetails, dialogInterface, i);
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                AutoReminderSchedulerSettingsActivity.this.onRestoreDialogCancelled(dialogInterface);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Drops the previous selection and the local ledger list but keeps the full server list in
     * ledgerReminderDetailList. fetchData can then send the old ledgers that are not chosen again
     * as inactive.
     */
    private void onStartFreshClicked(List ledgerReminderDetails, DialogInterface dialogInterface, int which) {
        this.isRestoredSetting = false;
        this.selectedLedgers.clear();
        LedgerReminderDetail.putAutoReminderLedgerList(this.context, new ArrayList());
        this.ledgerReminderDetailList.clear();
        this.ledgerReminderDetailList.addAll(ledgerReminderDetails);
        autoReminderOperation();
        if (Utils.isActivityRunning(this)) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Takes the active entries of the server list as the selection and the whole list as the
     * reference for fetchData. With an empty list only the options are shown.
     */
    private void onRestoreClicked(List ledgerReminderDetails, DialogInterface dialogInterface, int which) {
        this.isRestoredSetting = true;
        if (Utils.isNotEmpty(ledgerReminderDetails)) {
            this.selectedLedgers.clear();
            this.selectedLedgers.addAll(LedgerReminderDetail.getTheActiveLedgers(ledgerReminderDetails));
            this.ledgerReminderDetailList.clear();
            this.ledgerReminderDetailList.addAll(ledgerReminderDetails);
            this.ledgersCount.setText(this.selectedLedgers.size() + " Ledgers Selected");
        }
        autoReminderOperation();
        if (Utils.isActivityRunning(this)) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Unchecking here fires onCheckedChanged again, which passes through
     * showDisableConfirmationDialog with the settings still disabled.
     */
    private void onRestoreDialogCancelled(DialogInterface dialogInterface) {
        this.autoReminderSwitch.setChecked(false);
    }

    /**
     * Starts the company fetch only when both the company id and the user id are non-empty.
     * Otherwise nothing is requested and the screen keeps the state onCreate left.
     */
    private void getCompanyData() {
        CompanyObject companyObject = this.companyObject;
        if (companyObject != null && Utils.isNotEmpty(companyObject.realmGet$companyId()) && this.userObject != null && Utils.isNotEmpty(this.userObject.id)) {
            this.bizProgressBar.setMessage("Fetching Auto reminders Data. Please wait...");
            this.bizProgressBar.show();
            this.elveZaServiceV2.getCompany(this.companyObject, this.userObject.id, this);
        }
    }

    /**
     * Opens the general reminder settings screen with the current settings; the edited object
     * comes back under the same extra name in onActivityResult.
     */
    @OnClick({R.id.title})
    protected void showAUtoReminderSetting() {
        Intent intent = new Intent(this, AutoReminderSettingActivity.class);
        intent.putExtra("autoReminderSettings", this.autoReminderSettings);
        startActivityForResult(intent, ADD_AUTO_REMINDER_SETTING);
    }

    /**
     * Runs when the switch is turned off. Settings already enabled on the server need a confirmed
     * disable request. Otherwise, with no ledgers and no period chosen the options are simply
     * hidden; with anything chosen the user is asked before the unsaved choices are discarded.
     */
    private void showDisableConfirmationDialog() {
        if (this.autoReminderSettings.realmGet$enabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setMessage("Are you sure want to remove reminder setting for the ledger?").setTitle("Remove Reminder Setting").setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    AutoReminderSchedulerSettingsActivity.this.onDisableCancelClicked(dialogInterface, i);
                }
            }).setPositiveButton("Disable", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    AutoReminderSchedulerSettingsActivity.this.onDisableConfirmed(dialogInterface, i);
                }
            });
            if (Utils.isActivityRunning(this)) {
                Dialog dialog = builder.create();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialogInterface) {
                        AutoReminderSchedulerSettingsActivity.this.onDisableDialogCancelled(dialogInterface);
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return;
            }
            return;
        }
        if (!Utils.isNotEmpty(this.selectedLedgers) && !Utils.isNotEmpty(this.period)) {
            autoReminderOperation();
        } else {
            handleBackButton("Are you sure, you want to disable without saving the setting?", getResources().getString(R.string.cancel), "Disable", true);
        }
    }

    /**
     * Keeps reminders on. shouldFetchLedgerSetting is cleared before the switch is re-checked, so
     * the onCheckedChanged that setChecked(true) fires makes no ledger fetch.
     */
    private void onDisableCancelClicked(DialogInterface dialogInterface, int which) {
        if (Utils.isActivityRunning(this)) {
            dialogInterface.dismiss();
        }
        this.shouldFetchLedgerSetting = false;
        this.autoReminderSwitch.setChecked(true);
    }

    /**
     * Sends the disable request, then autoReminderOperation hides the options because the switch
     * is already off.
     */
    private void onDisableConfirmed(DialogInterface dialogInterface, int which) {
        if (Utils.isActivityRunning(this)) {
            dialogInterface.dismiss();
        }
        disableAutoReminderSettings();
        autoReminderOperation();
    }

    /**
     * Same as the cancel button: leaving the dialog by cancelling it keeps reminders on.
     */
    private void onDisableDialogCancelled(DialogInterface dialogInterface) {
        this.shouldFetchLedgerSetting = false;
        this.autoReminderSwitch.setChecked(true);
    }

    // Saving needs ledgers, a period and, for weekly or monthly reminders, at least one chosen day
    private void enableSaveButton() {
        // For example, period "weekly" with two ledgers but no day gives false, and choosing one
        // day makes it true. Period "daily" or "onbilldue" needs no day, and isAllSelected alone
        // satisfies the ledger condition.
        boolean canSave = (this.isAllSelected || Utils.isNotEmpty(this.selectedLedgers)) && Utils.isNotEmpty(this.period) && (!Utils.isNotEmpty(this.period) || (!this.period.equalsIgnoreCase("weekly") && !this.period.equalsIgnoreCase("monthly")) || Utils.isNotEmpty(this.selectDays));
        this.saveBtn.setEnabled(canSave);
    }

    private void disableAutoReminderSettings() {
        this.bizProgressBar.setMessage("Disabling Auto reminders setting. Please wait...");
        this.bizProgressBar.show();
        this.elveZaServiceV2.disableAutoReminderSettings(this.companyObject, this);
    }

    /**
     * The options and the save button follow the switch. The save state is re-evaluated on every
     * call, so this can be called after any change of selection.
     */
    private void autoReminderOperation() {
        if (this.autoReminderSwitch.isChecked()) {
            this.autoReminderSettingOptions.setVisibility(View.VISIBLE);
            this.saveBtn.setVisibility(View.VISIBLE);
        } else {
            this.autoReminderSettingOptions.setVisibility(View.GONE);
            this.saveBtn.setVisibility(View.GONE);
        }
        enableSaveButton();
    }

    /**
     * Clears every local choice and the views showing them. With isDisabled false,
     * fetchPeriodSettings then shows the stored period and days again. With isDisabled true, the
     * stored days, period, allLedgers and sendOnlyDueBills are cleared instead, while enabled and
     * time are left as they are.
     */
    private void resetAll(final boolean isDisabled) {
        this.selectDays.clear();
        this.selectedLedgers.clear();
        this.isAllSelected = false;
        this.period = null;
        resetPeriodOptionView();
        this.ledgersCount.setText(this.selectedLedgers.size() + " Ledgers Selected");
        // Shows selectedTime, which resetAll does not change.
        this.timeText.setText(Utils.getTimeFromMs(this.selectedTime));
        this.ledgerCountDesc.setText(getString(R.string.date_selection_string));
        AutoReminderSettings autoReminderSettings = this.autoReminderSettings;
        if (autoReminderSettings != null) {
            if (isDisabled) {
                if (Utils.isNotEmpty(autoReminderSettings.realmGet$day())) {
                    this.autoReminderSettings.realmGet$day().clear();
                }
                this.autoReminderSettings.realmSet$period(null);
                this.autoReminderSettings.realmSet$allLedgers(false);
                this.autoReminderSettings.realmSet$sendOnlyDueBills(false);
                // The return skips fetchPeriodSettings, which would otherwise show the period just
                // cleared.
                return;
            }
            fetchPeriodSettings();
        }
    }

    /**
     * Unchecks all four period buttons, hides both grids and their summaries, and clears
     * selectDays. Each period handler calls this first, so only the newly chosen period is shown.
     */
    private void resetPeriodOptionView() {
        this.dailyRb.setChecked(false);
        this.monthlyRb.setChecked(false);
        this.sendOnBillsDueRb.setChecked(false);
        this.weeklyRb.setChecked(false);
        this.monthDateLayout.setVisibility(View.GONE);
        this.weeklyDayLayout.setVisibility(View.GONE);
        this.dateSelectedView.setVisibility(View.GONE);
        this.daySelectedView.setVisibility(View.GONE);
        this.selectDays.clear();
    }

    /**
     * Choosing the period already selected does nothing, so a second tap keeps the current choice.
     * Otherwise the other period views are reset and the description is rewritten for the new
     * period.
     */
    @OnClick({R.id.daily_rb, R.id.daily_days_layout})
    protected void handleDailyReminder() {
        String currentPeriod = this.period;
        if (currentPeriod == null || !currentPeriod.equalsIgnoreCase("daily")) {
            this.isDirty = true;
            this.period = "daily";
            resetPeriodOptionView();
            this.dailyRb.setChecked(true);
            this.ledgerCountDesc.setText(Utils.setDateAndTimeDescription(this.period, this.selectDays, this.selectedTime));
            enableSaveButton();
        }
    }

    /**
     * Same flow as handleDailyReminder for reminders tied to bill due dates; no day grid is
     * needed.
     */
    @OnClick({R.id.send_on_bills_due_rb, R.id.send_on_bills_due_layout})
    protected void handleSendOnBillDueDateReminder() {
        String currentPeriod = this.period;
        if (currentPeriod == null || !currentPeriod.equalsIgnoreCase("onbilldue")) {
            this.isDirty = true;
            this.period = "onbilldue";
            resetPeriodOptionView();
            this.sendOnBillsDueRb.setChecked(true);
            this.ledgerCountDesc.setText(Utils.setDateAndTimeDescription(this.period, this.selectDays, this.selectedTime));
            enableSaveButton();
        }
    }

    /**
     * Besides the daily flow, shows the month grid and gives its adapter the now empty selectDays,
     * so no date from an earlier choice appears selected.
     */
    @OnClick({R.id.monthly_rb, R.id.monthly_days_layout})
    protected void handleMonthlyReminder() {
        String currentPeriod = this.period;
        if (currentPeriod == null || !currentPeriod.equalsIgnoreCase("monthly")) {
            this.isDirty = true;
            this.period = "monthly";
            resetPeriodOptionView();
            this.monthlyRb.setChecked(true);
            this.monthDateLayout.setVisibility(View.VISIBLE);
            this.monthAdapter.setResult(Arrays.asList(this.monthDates), this.selectDays);
            this.ledgerCountDesc.setText(Utils.setDateAndTimeDescription(this.period, this.selectDays, this.selectedTime));
            enableSaveButton();
        }
    }

    /**
     * Weekly counterpart of handleMonthlyReminder, showing the week-day grid instead.
     */
    @OnClick({R.id.weekly_rb, R.id.weekly_days_layout})
    protected void handleWeeklyReminder() {
        String currentPeriod = this.period;
        if (currentPeriod == null || !currentPeriod.equalsIgnoreCase("weekly")) {
            this.isDirty = true;
            this.period = "weekly";
            resetPeriodOptionView();
            this.weeklyRb.setChecked(true);
            this.weeklyDayLayout.setVisibility(View.VISIBLE);
            this.weeklyAdapter.setResult(Arrays.asList(this.weekDays), this.selectDays);
            this.ledgerCountDesc.setText(Utils.setDateAndTimeDescription(this.period, this.selectDays, this.selectedTime));
            enableSaveButton();
        }
    }

    /**
     * Builds a search for receivable ledgers limited to the customers this user may see, and
     * copies the current period and days into autoReminderSettings for the next screen. With
     * ledgers already chosen, or all of them, the per-ledger settings screen opens; otherwise the
     * selection list opens. Either result comes back under ADD_LEDGER.
     */
    @OnClick({R.id.select_ledger_layout})
    protected void showLedgerSelectionScreen() {
        Intent intent;
        Realm realm = RealmUtils.getCurrentRealm();
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.selectedGroup = "Ledger";
        searchRequest.type = "Receivable";
        searchRequest.partyIdList = UserRole.getCustomerListPermitted(realm, this.context);
        // day may be null on a fresh settings object, so the list is created before clear() and
        // addAll() are called on it.
        if (this.autoReminderSettings.realmGet$day() == null) {
            this.autoReminderSettings.realmSet$day(new RealmList());
        }
        this.autoReminderSettings.realmGet$day().clear();
        // Days are copied only for weekly and monthly, so for the other periods the list stays
        // empty. With no period chosen, the stored period is left as it was.
        if (Utils.isNotEmpty(this.period)) {
            this.autoReminderSettings.realmSet$period(this.period);
            if (this.period.equalsIgnoreCase("weekly")) {
                this.autoReminderSettings.realmGet$day().addAll(this.selectDays);
            } else if (this.period.equalsIgnoreCase("monthly")) {
                this.autoReminderSettings.realmGet$day().addAll(this.selectDays);
            }
        }
        this.autoReminderSettings.realmSet$allLedgers(this.isAllSelected);
        if (this.isAllSelected || Utils.isNotEmpty(this.selectedLedgers)) {
            intent = new Intent(this.context, LedgerAutoReminderSettingActivity.class);
        } else {
            intent = new Intent(this.context, LedgerSelectionListActivity.class);
        }
        // The realm was needed only for the permitted-customer lookup and is closed before
        // leaving.
        RealmUtils.close(realm);
        // Only active ledgers are passed on, so inactive entries are not shown as chosen on the
        // next screen.
        intent.putParcelableArrayListExtra("ledgers", (ArrayList) LedgerReminderDetail.getTheActiveLedgers(this.selectedLedgers));
        intent.putExtra("auto_reminder_settings", this.autoReminderSettings);
        intent.putExtra("request", searchRequest);
        startActivityForResult(intent, ADD_LEDGER);
    }

    /**
     * selectedTime holds milliseconds since midnight, so reading it as an instant in GMT gives the
     * hour and minute directly. For example, 34,200,000 gives 09:30 whatever the device zone is.
     * The picker opens in 12-hour form.
     */
    @OnClick({R.id.time_layout})
    protected void handleTimeView() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        calendar.setTimeInMillis(this.selectedTime);
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = calendar.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(this, R.style.DatePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                AutoReminderSchedulerSettingsActivity.this.onTimeSelected(timePicker, hourOfDay, minute);
            }
        }, mHour, mMinute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }

    /**
     * Builds today at the chosen local hour and minute with seconds and milliseconds zeroed, then
     * keeps only the milliseconds since midnight. For example, 14:15 gives 14 × 3,600,000 + 15 ×
     * 60,000 = 51,300,000, which is the form handleTimeView reads back in GMT.
     */
    private void onTimeSelected(TimePicker timePicker, int hourOfDay, int minute) {
        this.isDirty = true;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        DateTime d = new DateTime(calendar.getTimeInMillis());
        this.selectedTime = d.getMillisOfDay();
        this.timeText.setText(Utils.getTimeFromMs(this.selectedTime));
        enableSaveButton();
    }

    /**
     * A null data intent is ignored for both request codes, so a screen that returns no intent
     * changes nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == ADD_LEDGER) {
                if (resultCode == RESULT_OK) {
                    this.isDirty = true;
                    // The chosen ledgers are read from the local store through
                    // getAutoReminderLedgerList, not from the intent; only the all-selected flag
                    // travels as an extra.
                    List<LedgerReminderDetail> autoReminderLedgerList = LedgerReminderDetail.getAutoReminderLedgerList(this.context);
                    this.isAllSelected = data.getBooleanExtra("isAllSelected", false);
                    this.selectedLedgers.clear();
                    this.selectedLedgers.addAll(autoReminderLedgerList);
                    if (this.isAllSelected) {
                        this.ledgersCount.setText("All Ledgers Selected");
                    } else if (this.selectedLedgers != null) {
                        this.ledgersCount.setText(this.selectedLedgers.size() + " Ledgers Selected");
                    }
                    enableSaveButton();
                }
            } else if (requestCode == ADD_AUTO_REMINDER_SETTING && resultCode == RESULT_OK) {
                this.isDirty = true;
                // The returned object replaces autoReminderSettings as a whole, and the flag
                // decides whether updateCurrentCompany must still send the company.
                this.autoReminderSettings = (AutoReminderSettings) data.getParcelableExtra("autoReminderSettings");
                this.companyUpdated = data.getBooleanExtra("companyUpdated", false);
            }
        }
    }

    /**
     * Runs after a save, once the company has been refetched. Unless the settings screen already
     * updated the company, missing share columns, bank details and reply-to email are filled from
     * local defaults, the settings are attached to the company, and the company is sent. The
     * screen finishes whether that update succeeds or fails.
     */
    private void updateCurrentCompany() {
        if (!this.companyUpdated) {
            // The realm is opened for the bank detail lookup and closed before the company is
            // sent.
            Realm realm = RealmUtils.getCurrentRealm();
            if (!Utils.isNotEmpty(this.autoReminderSettings.realmGet$shareColumns())) {
                this.autoReminderSettings.realmSet$shareColumns(new RealmList());
                this.autoReminderSettings.realmGet$shareColumns().addAll(OutstandingSetting.getAutoReminderColumnList(this.context, this.companyObject.realmGet$companyId()));
            }
            if (this.autoReminderSettings.realmGet$bankDetails() == null) {
                this.autoReminderSettings.realmSet$bankDetails(Utils.getBankDetail(realm, this.context, this.companyObject.realmGet$companyId()));
            }
            if (!Utils.isNotEmpty(this.autoReminderSettings.realmGet$replyToEmail())) {
                this.autoReminderSettings.realmSet$replyToEmail(this.companyObject.realmGet$userEmail());
            }
            this.companyObject.realmGet$companySettings().realmSet$autoReminderSettings(this.autoReminderSettings);
            RealmUtils.close(realm);
            this.elveZaServiceV2.updateCompany(this.companyObject, new ElveZaServicev2.UpdateCompanyCallback() {
                @Override
                public void successUpdateCompany(CommonResponse commonResponse) {
                    AutoReminderSchedulerSettingsActivity.this.bizProgressBar.hide();
                    Toast.makeText(AutoReminderSchedulerSettingsActivity.this, "Auto Reminder set successfully! Company Setting Updated", Toast.LENGTH_SHORT).show();
                    AutoReminderSchedulerSettingsActivity.this.finish();
                }

                @Override
                public void failureUpdateCompany(String errString, int errCode) {
                    AutoReminderSchedulerSettingsActivity.this.bizProgressBar.hide();
                    Toast.makeText(AutoReminderSchedulerSettingsActivity.this, errString, Toast.LENGTH_SHORT).show();
                    AutoReminderSchedulerSettingsActivity.this.finish();
                }
            });
            return;
        }
        this.bizProgressBar.hide();
        Toast.makeText(this, "Auto Reminder set successfully!", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Called by either grid when a cell is selected. Weekly positions become week-day values
     * through Utils, and monthly position p becomes day p + 1, so position 14 adds "15". A value
     * that is already present is not added again.
     */
    @Override
    public void onSelected(int position) {
        if (this.period.equalsIgnoreCase("weekly")) {
            String wDays = Utils.getWeekDaysFromPosition(String.valueOf(position));
            if (!this.selectDays.contains(wDays)) {
                this.selectDays.add(wDays);
            }
        } else if (this.period.equalsIgnoreCase("monthly")) {
            String mDay = String.valueOf(position + 1);
            if (!this.selectDays.contains(mDay)) {
                this.selectDays.add(mDay);
            }
        }
        showSelectedDay();
    }

    /**
     * Copies the screen state into both autoReminderSettings, marked enabled, and the request in
     * detail. detail.day refers to the same list object as selectDays. Nothing is filled when
     * autoReminderSettings is null.
     */
    private void fetchData() {
        AutoReminderSettings autoReminderSettings = this.autoReminderSettings;
        if (autoReminderSettings != null) {
            autoReminderSettings.realmSet$enabled(true);
            this.autoReminderSettings.realmSet$period(this.period);
            if (this.autoReminderSettings.realmGet$day() == null) {
                this.autoReminderSettings.realmSet$day(new RealmList());
            }
            this.autoReminderSettings.realmGet$day().clear();
            this.autoReminderSettings.realmGet$day().addAll(this.selectDays);
            this.autoReminderSettings.realmSet$time(this.selectedTime);
            AutoReminderDetail autoReminderDetail = this.detail;
            autoReminderDetail.period = this.period;
            autoReminderDetail.enabled = true;
            autoReminderDetail.allLedgers = this.isAllSelected;
            autoReminderDetail.day = this.selectDays;
            autoReminderDetail.time = this.selectedTime;
            autoReminderDetail.sendOnlyDueBills = this.autoReminderSettings.realmGet$sendOnlyDueBills();
            this.detail.replyToEmail = this.autoReminderSettings.realmGet$replyToEmail();
            this.detail.restoreSettings = this.isRestoredSetting;
            if (Utils.isNotEmpty(this.selectedLedgers)) {
                // Ledgers that are no longer selected are sent as inactive copies
                for (LedgerReminderDetail detail : this.ledgerReminderDetailList) {
                    // contains relies on LedgerReminderDetail equality. Each copy keeps the old
                    // name, email, period and day but is marked disabled and inactive.
                    if (!this.selectedLedgers.contains(detail)) {
                        LedgerReminderDetail selectedDetail = new LedgerReminderDetail();
                        selectedDetail.ledgerName = detail.ledgerName;
                        selectedDetail.ledgerEmail = detail.ledgerEmail;
                        selectedDetail.period = detail.period;
                        selectedDetail.day = detail.day;
                        selectedDetail.isSelected = detail.isSelected;
                        selectedDetail.edited = detail.edited;
                        selectedDetail.disabled = true;
                        selectedDetail.status = "inactive";
                        this.selectedLedgers.add(selectedDetail);
                    }
                }
            }
            // The helper returns a pair: first goes to newLedgerDetailsList and second to
            // existingLedgerDetailsList, and both lists are rebuilt on every save.
            Pair ledgers = LedgerReminderDetail.getNewAndUpdatedLedgerList(this.period, this.selectDays, this.ledgerReminderDetailList, this.selectedLedgers, this.isRestoredSetting);
            this.detail.existingLedgerDetailsList = new ArrayList();
            this.detail.newLedgerDetailsList = new ArrayList();
            this.detail.newLedgerDetailsList.addAll((Collection) ledgers.first);
            this.detail.existingLedgerDetailsList.addAll((Collection) ledgers.second);
        }
    }

    /**
     * Runs fetchData as a task through LiveDataUtilsKt.getLiveDataForTask and follows its status
     * in onSaveStatusChanged. The observer is tied to this activity's lifecycle.
     */
    @OnClick({R.id.save_btn})
    protected void handleSaveButton() {
        LiveDataUtilsKt.getLiveDataForTask(new Function0() {
            @Override
            public final Object invoke() {
                return AutoReminderSchedulerSettingsActivity.this.saveSettingsTask();
            }
        }).observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                AutoReminderSchedulerSettingsActivity.this.onSaveStatusChanged((Resource) obj);
            }
        });
    }

    /**
     * Returns Unit because the task is a Kotlin Function0; the state it builds is read afterwards
     * from detail.
     */
    private Unit saveSettingsTask() {
        fetchData();
        return Unit.INSTANCE;
    }

    /**
     * LOADING shows progress. SUCCESS sends the request when a network is available and leaves the
     * progress bar up; saveReminder then makes a later onGetCompanySuccess call
     * updateCurrentCompany, and isRestoredSetting returns to null. Without a network, or on ERROR,
     * progress is hidden and a toast is shown.
     */
    private void onSaveStatusChanged(Resource resource) {
        switch (resource.getStatus()) {
            case LOADING:
                this.bizProgressBar.setMessage("Saving Auto reminder settings. Please wait...");
                this.bizProgressBar.show();
                return;
            case SUCCESS:
                if (NetworkUtils.isNetworkConnected(this.context)) {
                    this.saveReminder = true;
                    this.isRestoredSetting = null;
                    this.elveZaServiceV2.setAllLedgerReminderSettings(this.companyObject, this.detail, this);
                    return;
                }
                ElveZaProgressBar elveZaProgressBar = this.bizProgressBar;
                if (elveZaProgressBar != null) {
                    elveZaProgressBar.hide();
                }
                Toast.makeText(this.context, getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
                return;
            case ERROR:
                Toast.makeText(this.context, "There is problem in saving auto reminder. Please contact us.", Toast.LENGTH_SHORT).show();
                ElveZaProgressBar elveZaProgressBar2 = this.bizProgressBar;
                if (elveZaProgressBar2 != null) {
                    elveZaProgressBar2.hide();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Rewrites the day summary. Weekly values are joined with " | ". Monthly days each get the
     * suffix from Utils.getDayOfMonthSuffix, are joined the same way and end with " of every
     * month". Each summary is hidden when there are no days, and the description and save button
     * are then refreshed for every period.
     */
    private void showSelectedDay() {
        if (this.period.equalsIgnoreCase("weekly")) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < this.selectDays.size(); i++) {
                builder.append(this.selectDays.get(i));
                if (i != this.selectDays.size() - 1) {
                    builder.append(" | ");
                }
            }
            if (Utils.isNotEmpty(builder.toString())) {
                this.daySelectedView.setVisibility(View.VISIBLE);
            } else {
                this.daySelectedView.setVisibility(View.GONE);
            }
            this.daySelectedView.setText(builder.toString());
        } else if (this.period.equalsIgnoreCase("monthly")) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < this.selectDays.size(); i++) {
                builder.append(this.selectDays.get(i));
                // parseInt needs each monthly entry to be a plain number string, which onSelected
                // provides by adding position + 1.
                builder.append(Utils.getDayOfMonthSuffix(Integer.parseInt(this.selectDays.get(i))));
                if (i != this.selectDays.size() - 1) {
                    builder.append(" | ");
                }
            }
            builder.append(" of every month");
            if (Utils.isNotEmpty(this.selectDays)) {
                this.dateSelectedView.setVisibility(View.VISIBLE);
            } else {
                this.dateSelectedView.setVisibility(View.GONE);
            }
            this.dateSelectedView.setText(builder.toString());
        }
        this.ledgerCountDesc.setText(Utils.setDateAndTimeDescription(this.period, this.selectDays, this.selectedTime));
        enableSaveButton();
    }

    /**
     * Mirror of onSelected: the value for the position is removed, and removing a value that is
     * absent changes nothing.
     */
    @Override
    public void onUnSelected(int position) {
        if (this.period.equalsIgnoreCase("weekly")) {
            String wDays = Utils.getWeekDaysFromPosition(String.valueOf(position));
            this.selectDays.remove(wDays);
        } else if (this.period.equalsIgnoreCase("monthly")) {
            String mDay = String.valueOf(position + 1);
            this.selectDays.remove(mDay);
        }
        showSelectedDay();
    }

    /**
     * Makes the fetched company current and adopts its stored reminder settings if it has any;
     * otherwise the empty settings from onCreate stay. Share column names are normalised, so a
     * name with a line break between "Due" and "Amount" becomes "Due Amount". saveReminder then
     * chooses between drawing the screen and completing a save.
     */
    @Override
    public void onGetCompanySuccess(CompanyObject company) {
        if (company != null) {
            this.companyObject = company;
            CompanyObject.setCurrentCompany(this.context, company);
            if (this.companyObject.realmGet$companySettings() != null && this.companyObject.realmGet$companySettings().realmGet$autoReminderSettings() != null) {
                this.autoReminderSettings = this.companyObject.realmGet$companySettings().realmGet$autoReminderSettings();
            }
            List<String> columns = this.autoReminderSettings.realmGet$shareColumns();
            if (columns != null) {
                List<String> shareColumnList = new ArrayList<>();
                for (String column : columns) {
                    shareColumnList.add(column.replace("\n", " ").trim());
                }
                // The list is refilled in place, so the settings object keeps the same list
                // instance.
                this.autoReminderSettings.realmGet$shareColumns().clear();
                this.autoReminderSettings.realmGet$shareColumns().addAll(shareColumnList);
            }
            if (!this.saveReminder) {
                this.bizProgressBar.hide();
                setView();
                return;
            } else {
                updateCurrentCompany();
                return;
            }
        }
        this.bizProgressBar.hide();
        Toast.makeText(this.context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCompanyFailure(String err, int code) {
        this.bizProgressBar.hide();
        if (403 == code) {
            CompanyObject companyObject = this.companyObject;
            String subscriptionId = companyObject != null ? companyObject.realmGet$subscriptionId() : null;
            ForbiddenHandlingFragment.launchFragment(this, this.userObject, subscriptionId);
        }
        Toast.makeText(this.context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
        setView();
    }

    /**
     * Draws the screen from autoReminderSettings. setChecked here fires onCheckedChanged, and the
     * period handlers also mark the screen dirty, so isDirty is reset at the end. Enabled settings
     * restore the period, days, all-ledgers flag, time and ledger list. Disabled settings keep the
     * stored time or an 11:00 default, and resetAll(false) shows any stored period with the switch
     * off.
     */
    private void setView() {
        if (this.autoReminderSettings.realmGet$enabled()) {
            this.autoReminderSwitch.setChecked(true);
            fetchPeriodSettings();
            this.isAllSelected = this.autoReminderSettings.realmGet$allLedgers();
            getAllLedgerSettings();
            this.selectedTime = this.autoReminderSettings.realmGet$time();
            this.ledgerCountDesc.setText(Utils.setDateAndTimeDescription(this.period, this.selectDays, this.selectedTime));
            this.timeText.setText(Utils.getTimeFromMs(this.autoReminderSettings.realmGet$time()));
        } else {
            if (this.companyObject.realmGet$companySettings() != null && this.companyObject.realmGet$companySettings().realmGet$autoReminderSettings() != null) {
                this.selectedTime = this.autoReminderSettings.realmGet$time();
            } else {
                // Default reminder time of 11:00, kept as 39,600,000 ms since midnight.
                this.selectedTime = new DateTime().withTime(11, 0, 0, 0).getMillisOfDay();
            }
            this.autoReminderSwitch.setChecked(false);
            resetAll(false);
        }
        this.isDirty = false;
        autoReminderOperation();
    }

    /**
     * Shows the stored period by calling its handler, which clears selectDays, so the stored days
     * are added only afterwards. The grids receive positions rather than values: weekly through
     * Utils.getPositionWeekDays and monthly as day − 1, so "15" becomes "14". The null check is
     * needed because a switch on a null String throws NullPointerException, and unknown periods
     * show nothing.
     */
    private void fetchPeriodSettings() {
        this.selectDays.clear();
        if (this.autoReminderSettings.realmGet$period() != null) {
            String storedPeriod = this.autoReminderSettings.realmGet$period();
            switch (storedPeriod) {
                case "weekly":
                    handleWeeklyReminder();
                    if (Utils.isNotEmpty(this.autoReminderSettings.realmGet$day())) {
                        this.selectDays.addAll(this.autoReminderSettings.realmGet$day());
                    }
                    List<String> mPos = new ArrayList<>();
                    Iterator<String> it = this.selectDays.iterator();
                    while (it.hasNext()) {
                        String selectDay = it.next();
                        mPos.add("" + Utils.getPositionWeekDays(selectDay));
                    }
                    this.weeklyAdapter.setResult(Arrays.asList(this.weekDays), mPos);
                    showSelectedDay();
                    return;
                case "onbilldue":
                    handleSendOnBillDueDateReminder();
                    return;
                case "daily":
                    handleDailyReminder();
                    return;
                case "monthly":
                    handleMonthlyReminder();
                    if (Utils.isNotEmpty(this.autoReminderSettings.realmGet$day())) {
                        this.selectDays.addAll(this.autoReminderSettings.realmGet$day());
                    }
                    List<String> mPos2 = new ArrayList<>();
                    Iterator<String> it2 = this.selectDays.iterator();
                    while (it2.hasNext()) {
                        String selectDay2 = it2.next();
                        mPos2.add("" + (Integer.parseInt(selectDay2) - 1));
                    }
                    this.monthAdapter.setResult(Arrays.asList(this.monthDates), mPos2);
                    showSelectedDay();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Fetches every ledger reminder setting for the company. A non-empty answer either opens the
     * restore dialog (when stored settings are disabled and shouldFetchLedgerSetting is set) or
     * becomes the selection, with active ledgers in selectedLedgers and all of them in
     * ledgerReminderDetailList. A failure only hides progress and refreshes the options.
     */
    private void getAllLedgerSettings() {
        this.bizProgressBar.show();
        this.elveZaServiceV2.getAllLedgerReminderSettings(this.companyObject, true, new ElveZaServicev2.GetAllLedgerSettingsCallback() {
            @Override
            public void onAllLedgerSettingsSuccess(List<LedgerReminderDetail> ledgerReminderDetails) {
                AutoReminderSchedulerSettingsActivity.this.isDirty = false;
                AutoReminderSchedulerSettingsActivity.this.bizProgressBar.hide();
                if (Utils.isNotEmpty(ledgerReminderDetails)) {
                    if (!AutoReminderSchedulerSettingsActivity.this.autoReminderSettings.realmGet$enabled() && AutoReminderSchedulerSettingsActivity.this.shouldFetchLedgerSetting) {
                        AutoReminderSchedulerSettingsActivity.this.showConfirmationDialog(ledgerReminderDetails);
                        return;
                    }
                    AutoReminderSchedulerSettingsActivity.this.selectedLedgers.clear();
                    AutoReminderSchedulerSettingsActivity.this.selectedLedgers.addAll(LedgerReminderDetail.getTheActiveLedgers(ledgerReminderDetails));
                    AutoReminderSchedulerSettingsActivity.this.ledgerReminderDetailList.clear();
                    AutoReminderSchedulerSettingsActivity.this.ledgerReminderDetailList.addAll(ledgerReminderDetails);
                    if (AutoReminderSchedulerSettingsActivity.this.autoReminderSettings.realmGet$allLedgers()) {
                        AutoReminderSchedulerSettingsActivity.this.ledgersCount.setText("All Ledgers Selected");
                    } else {
                        AutoReminderSchedulerSettingsActivity.this.ledgersCount.setText(AutoReminderSchedulerSettingsActivity.this.selectedLedgers.size() + " Ledgers Selected");
                    }
                    AutoReminderSchedulerSettingsActivity.this.autoReminderOperation();
                    return;
                }
                // An empty server list also clears the locally stored list. The options view is
                // then refreshed.
                LedgerReminderDetail.putAutoReminderLedgerList(AutoReminderSchedulerSettingsActivity.this.context, new ArrayList());
                AutoReminderSchedulerSettingsActivity.this.autoReminderOperation();
            }

            @Override
            public void onAllLedgerSettingsFailure(String err, int code) {
                AutoReminderSchedulerSettingsActivity.this.bizProgressBar.hide();
                AutoReminderSchedulerSettingsActivity.this.autoReminderOperation();
            }
        });
    }

    /**
     * Prompts only when there are unsaved changes. A savable state offers to save and exit; an
     * unsavable one asks whether to leave anyway.
     */
    @Override
    public void onBackPressed() {
        if (this.isDirty) {
            if (this.saveBtn.isEnabled()) {
                handleBackButton("There are some unsaved changes. Do you want to save?", "Exit", "Save and Exit", false);
            } else {
                handleBackButton("Do you want to exit?", "No", "Yes", false);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * One dialog serves three prompts. With onlyDisable, the negative button keeps reminders on,
     * while the positive one hides the options, clears the stored fields through resetAll(true)
     * and allows the restore check again. Otherwise the negative button finishes only when saving
     * was possible ("Exit") and just closes on "No"; the positive one saves when possible and
     * otherwise finishes.
     */
    private void handleBackButton(final String message, final String negativeText, final String operationName, boolean onlyDisable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage(message).setTitle("Are you sure?").setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (Utils.isActivityRunning(AutoReminderSchedulerSettingsActivity.this)) {
                    dialogInterface.dismiss();
                }
                if (onlyDisable) {
                    AutoReminderSchedulerSettingsActivity.this.shouldFetchLedgerSetting = false;
                    AutoReminderSchedulerSettingsActivity.this.autoReminderSwitch.setChecked(true);
                } else if (AutoReminderSchedulerSettingsActivity.this.saveBtn.isEnabled()) {
                    AutoReminderSchedulerSettingsActivity.this.finish();
                }
            }
        }).setPositiveButton(operationName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (Utils.isActivityRunning(AutoReminderSchedulerSettingsActivity.this)) {
                    dialogInterface.dismiss();
                }
                if (onlyDisable) {
                    AutoReminderSchedulerSettingsActivity.this.shouldFetchLedgerSetting = true;
                    AutoReminderSchedulerSettingsActivity.this.autoReminderOperation();
                    AutoReminderSchedulerSettingsActivity.this.resetAll(true);
                } else if (AutoReminderSchedulerSettingsActivity.this.saveBtn.isEnabled()) {
                    // handleSaveButton does not finish the screen itself; finishing happens in
                    // updateCurrentCompany.
                    AutoReminderSchedulerSettingsActivity.this.handleSaveButton();
                } else {
                    AutoReminderSchedulerSettingsActivity.this.finish();
                }
            }
        });
        if (Utils.isActivityRunning(this)) {
            Dialog dialog = builder.create();
            // For the disable prompt, cancelling with the back key re-checks the switch the same
            // way the negative disable button does.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog2) {
                    if (onlyDisable) {
                        AutoReminderSchedulerSettingsActivity.this.shouldFetchLedgerSetting = false;
                        AutoReminderSchedulerSettingsActivity.this.autoReminderSwitch.setChecked(true);
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
