/*
 * Lets the user turn automatic reminders for one ledger on or off and pick a schedule: daily,
 * weekly on chosen weekdays, monthly on chosen dates 1 to 30, or on the bill due date.
 * onCreateView reads the ledger and settings from the arguments, builds the weekday and date grids
 * with the shared selectDays list, and calls setView to restore the saved choice. The period
 * handlers and the adapter callbacks onSelected and onUnSelected change period and selectDays,
 * refresh the summary text and recheck whether Save is enabled. Save copies period and days into
 * the ledger and passes it to the listener; turning the switch off asks for confirmation before
 * calling the listener's disableReminder.
 */
package in.elveza.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.elveza.R;
import in.elveza.adapter.GenericRadioButtonAdapter;
import in.elveza.framework.Injector;
import in.elveza.pojo.AutoReminderSettings;
import in.elveza.pojo.LedgerReminderDetail;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class LedgerAutoReminderSettingBottomSheet extends BottomSheetDialogFragment implements GenericRadioButtonAdapter.OnDaySelectListener{
    /**
     * Bundle keys written by getInstance and read back in onCreateView.
     */
    private static final String LEDGER_DETAIL = "ledger_detail";
    private static final String AUTO_REMINDER_SETTINGS = "auto_reminder_settings";
    @BindView(R.id.auto_reminder_switch)
    protected SwitchCompat autoReminderSwitch;
    @BindView(R.id.auto_reminder_setting)
    protected LinearLayout autoReminderSetting;
    /**
     * Ledger being edited in place; after onCreateView it is never null, and it is the object
     * handed to the listener on save or disable.
     */
    private LedgerReminderDetail selectedLedger;
    private AutoReminderSettings autoReminderSettings;
    @BindView(R.id.save_btn)
    protected Button saveBtn;
    @BindView(R.id.auto_reminder_desc)
    protected TextView autoReminderDesc;
    @Inject
    protected Context context;
    @BindView(R.id.daily_rb)
    protected RadioButton dailyRb;
    @BindView(R.id.weekly_rb)
    protected RadioButton weeklyRb;
    @BindView(R.id.monthly_rb)
    protected RadioButton monthlyRb;
    @BindView(R.id.send_on_bills_due_rb)
    protected RadioButton sendOnBillsDueRb;
    @BindView(R.id.weekly_day_layout)
    protected RecyclerView weeklyDayLayout;
    @BindView(R.id.month_date_layout)
    protected RecyclerView monthDateLayout;
    /**
     * Reminder time taken from the settings, left at 0 when no settings were passed; it is only
     * used to build the description text.
     */
    private long selectedTime;
    /**
     * Current period, one of "daily", "weekly", "monthly" or "onbilldue"; it stays null until a
     * period handler runs.
     */
    private String period;
    private GenericRadioButtonAdapter monthAdapter;
    private GenericRadioButtonAdapter weeklyAdapter;
    /**
     * Labels in grid order; a weekly grid position is turned into the stored day value by
     * Utils.getWeekDaysFromPosition.
     */
    private String[] weekDays = {"S", "M", "T", "W", "T", "F", "S"};
    /**
     * Position n in the grid stands for date n+1, so position 0 is "1" and position 29 is "30".
     */
    private String[] monthDates = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
    /**
     * Selected days for the current period, in the order they were picked; this same list is
     * passed to both adapters and is cleared whenever the period changes.
     */
    private ArrayList<String> selectDays = new ArrayList<>();
    @BindView(R.id.date_selected_view)
    protected TextView dateSelectedView;
    @BindView(R.id.day_selected_view)
    protected TextView daySelectedView;
    private LedgerDetailEditListener ledgerDetailEditListener;
    public LedgerAutoReminderSettingBottomSheet() {
        // Empty constructor required for DialogFragment
    }

    /**
     * Arguments go into a Bundle rather than fields so the fragment can be rebuilt through the
     * empty constructor and still find them.
     */
    public static LedgerAutoReminderSettingBottomSheet getInstance(LedgerReminderDetail ledgerReminderDetail, AutoReminderSettings autoReminderSettings){
        LedgerAutoReminderSettingBottomSheet ledgerAutoReminderSettingBottomSheet = new LedgerAutoReminderSettingBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable(LEDGER_DETAIL, ledgerReminderDetail);
        args.putParcelable(AUTO_REMINDER_SETTINGS, autoReminderSettings);
        ledgerAutoReminderSettingBottomSheet.setArguments(args);
        return ledgerAutoReminderSettingBottomSheet;
    }

    public void setLedgerDetailEditListener(LedgerDetailEditListener listener){
        this.ledgerDetailEditListener = listener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the theme is in place before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_ledger_auto_reminder_setting_bottom_sheet, container, false);

        ButterKnife.bind(this, parent);
        // Injection must come before the adapters below, because they are built with the injected
        // context.
        Injector.getComponent().inject(this);

        if (getArguments() != null) {
            selectedLedger = getArguments().getParcelable(LEDGER_DETAIL);
            autoReminderSettings = getArguments().getParcelable(AUTO_REMINDER_SETTINGS);
        }

        // Without a ledger a blank disabled one is used, so setView takes the switched-off branch
        // and later code can use selectedLedger without null checks.
        if(selectedLedger == null) {
            selectedLedger = new LedgerReminderDetail();
            selectedLedger.disabled = true;
        }

        if(autoReminderSettings != null) {
            selectedTime = autoReminderSettings.realmGet$time();
        }

        monthAdapter = new GenericRadioButtonAdapter(context, Arrays.asList(monthDates), selectDays, this);
        // Seven columns: the seven weekdays fill one row, while the 30 dates fill four full rows
        // and two cells of a fifth.
        monthDateLayout.setLayoutManager(new GridLayoutManager(context, 7));
        monthDateLayout.setAdapter(monthAdapter);

        weeklyAdapter = new GenericRadioButtonAdapter(context, Arrays.asList(weekDays), selectDays, this);
        weeklyDayLayout.setLayoutManager(new GridLayoutManager(context, 7));
        weeklyDayLayout.setAdapter(weeklyAdapter);
        // setView needs both adapters to exist, because restoring a weekly or monthly choice calls
        // setResult on them.
        setView();

        // The listener is attached after setView, so the setChecked calls made while restoring do
        // not open the confirmation dialog.
        autoReminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!autoReminderSwitch.isChecked()) {
                showDisableConfirmationDialog();
            } else {
                autoReminderOperation();
            }
        });
        return parent;
    }

    @OnClick(R.id.save_btn)
    protected void onSaveClicked(){
        // A fresh list is built from selectDays so later edits in the sheet do not change the day
        // list already saved on the ledger.
        selectedLedger.period = period;
        selectedLedger.day = new ArrayList<>();
        selectedLedger.day.addAll(selectDays);
        selectedLedger.disabled = false;
        if(ledgerDetailEditListener != null){
            ledgerDetailEditListener.saveLedgerDetail(selectedLedger);
        }
        dismiss();
    }

    @Override
    public void onSelected(int position) {
        // A weekly position goes through Utils, while a monthly position becomes the date, e.g.
        // position 4 becomes "5"; an entry already in the list is not added twice.
        if(period.equalsIgnoreCase("weekly")) {
            String day = Utils.getWeekDaysFromPosition(String.valueOf(position));
            if(!selectDays.contains(day))
                selectDays.add(day);
        }
        else if(period.equalsIgnoreCase("monthly")) {
            String day = String.valueOf(position+1);
            if(!selectDays.contains(day)) {
                selectDays.add(day);
            }
        }
        showSelectedDay();
    }

    private void setView(){
        // A saved schedule is restored only if the ledger is not disabled and its status equals
        // "Active", ignoring case; otherwise the sheet opens switched off.
        if(!selectedLedger.disabled && "Active".equalsIgnoreCase(selectedLedger.status)) {
            autoReminderSwitch.setChecked(true);
            selectDays.clear();
            if (Utils.isNotEmpty(selectedLedger.period)) {
                switch (selectedLedger.period) {
                    case "daily":
                        handleDailyReminder();
                        break;
                    case "weekly":
                        // The handler clears selectDays through resetPeriodOptionView, so the
                        // saved days must be added after it, not before.
                        handleWeeklyReminder();
                        if(Utils.isNotEmpty(selectedLedger.day))
                            selectDays.addAll(selectedLedger.day);
                        List<String> selection = new ArrayList<>();
                        for(String weekDay : selectDays) {
                            // Each stored weekday is turned back into its grid position so the
                            // adapter can mark it.
                            selection.add(Utils.getPositionWeekDays(weekDay) + "");
                        }
                        weeklyAdapter.setResult(Arrays.asList(weekDays), selection);
                        showSelectedDay();
                        break;
                    case "onbilldue":
                        handleSendOnBillDueDateReminder();
                        break;
                    case "monthly":
                        handleMonthlyReminder();
                        if(Utils.isNotEmpty(selectedLedger.day))
                            selectDays.addAll(selectedLedger.day);
                        List<String> selectedItems = new ArrayList<>();
                        for(String monthDates : selectDays)
                            selectedItems.add((Integer.parseInt(monthDates) - 1) + "");
                        monthAdapter.setResult(Arrays.asList(monthDates), selectedItems);
                        showSelectedDay();
                        break;
                }
            }
        } else {
            autoReminderSwitch.setChecked(false);
            // The switched-off branch clears the day list and the ledger's period and days.
            resetAll();
        }
        // Brings the visibility of the settings and the ledger's disabled and status fields in
        // line with the switch state just set.
        autoReminderOperation();
    }

    private void resetAll(){
        selectDays.clear();
        selectedLedger.day = null;
        selectedLedger.period = null;
    }

    /**
     * Cancel or the back key turns the switch back on, which runs the switch listener again and
     * shows the settings; Disable hands the ledger to the listener and then hides the settings,
     * marking the ledger disabled and "inactive".
     */
    private void showDisableConfirmationDialog(){
        if(getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setMessage("Are you sure want to remove reminder setting for the ledger?")
                    .setTitle("Setting")
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { // User cancelled the dialog
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                dialog.dismiss();
                            }
                            autoReminderSwitch.setChecked(true);
                        }
                    })
                    .setPositiveButton("Disable", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) { // User confirms the disable operation
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                dialog.dismiss();
                            }
                            ledgerDetailEditListener.disableReminder(selectedLedger);
                            autoReminderOperation();
                        }
                    });
            if (!getActivity().isFinishing()) {
                Dialog dialog = builder.create();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        autoReminderSwitch.setChecked(true);
                    }
                });
                // Only the buttons or the back key can close the dialog, and the back key goes
                // through onCancel, so the switch never stays off without the user choosing
                // Disable.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    /**
     * The switch state drives both the visible UI and the ledger fields: on gives disabled false
     * and status "Active", off gives disabled true and status "inactive".
     */
    private void autoReminderOperation(){
        if (autoReminderSwitch.isChecked()) {
            autoReminderSetting.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.VISIBLE);
            selectedLedger.disabled = false;
            selectedLedger.status = "Active";
            autoReminderDesc.setVisibility(View.VISIBLE);
        } else {
            autoReminderSetting.setVisibility(View.GONE);
            saveBtn.setVisibility(View.GONE);
            selectedLedger.disabled = true;
            selectedLedger.status = "inactive";
            autoReminderDesc.setVisibility(View.GONE);
        }
        enableSaveButton();
    }

    /**
     * Builds the summary of picked days, joined by " | "; monthly entries also get
     * Utils.getDayOfMonthSuffix and the text " of every month", e.g. ["1", "15"] gives two
     * suffixed dates around one separator.
     */
    private void showSelectedDay() {
        if(period.equalsIgnoreCase("weekly")) {
            StringBuilder dayName = new StringBuilder();
            if(Utils.isNotEmpty(selectDays)) {
                for (int i = 0; i < selectDays.size(); i++) {
                    dayName.append(selectDays.get(i));
                    if (i != selectDays.size() - 1) {
                        dayName.append(" | ");
                    }
                }
            }
            if (Utils.isNotEmpty(dayName.toString())) {
                daySelectedView.setVisibility(View.VISIBLE);
                daySelectedView.setText(dayName.toString());
            } else {
                daySelectedView.setVisibility(View.GONE);
                // The text is set even when the view is hidden, so an old summary does not come
                // back when the view is shown again.
                daySelectedView.setText(dayName.toString());
            }
        } else if(period.equalsIgnoreCase("monthly")){
            StringBuilder monthDates = new StringBuilder();
            if(Utils.isNotEmpty(selectDays)) {
                for (int i = 0; i < selectDays.size(); i++) {
                    monthDates.append(selectDays.get(i));
                    monthDates.append(Utils.getDayOfMonthSuffix(Integer.parseInt(selectDays.get(i))));
                    if (i != selectDays.size() - 1) {
                        monthDates.append(" | ");
                    }
                }
            }
            if(Utils.isNotEmpty(monthDates.toString())){
                monthDates.append(" of every month");
                dateSelectedView.setVisibility(View.VISIBLE);
                dateSelectedView.setText(monthDates.toString());
            } else {
                dateSelectedView.setVisibility(View.GONE);
                dateSelectedView.setText(monthDates.toString());
            }
        }
        // The description and Save state are refreshed after every change of selection, for every
        // period.
        autoReminderDesc.setText(Utils.setDateAndTimeDescription(period, selectDays, selectedTime));
        enableSaveButton();
    }

    @Override
    public void onUnSelected(int position) {
        if(period.equalsIgnoreCase("weekly")) {
            String day = Utils.getWeekDaysFromPosition(String.valueOf(position));
            // remove drops the first matching entry; onSelected keeps entries unique, so this
            // removes the day completely.
            selectDays.remove(day);
        }
        else if(period.equalsIgnoreCase("monthly")) {
            String day = String.valueOf(position+1);
            selectDays.remove(day);
        }
        showSelectedDay();
    }

    /**
     * Save is enabled when the ledger passes Utils.isNotEmpty and a period is chosen, and for
     * weekly or monthly also at least one day; e.g. weekly with no days gives disabled, daily
     * gives enabled.
     */
    private void enableSaveButton(){
        boolean isDayAdded = true;
        boolean isPeriodSelected = true;

        if(!Utils.isNotEmpty(selectedLedger))
            isPeriodSelected = false;

        if(!Utils.isNotEmpty(period))
            isPeriodSelected = false;
        else {
            if((period.equalsIgnoreCase("weekly") || period.equalsIgnoreCase("monthly")) && !Utils.isNotEmpty(selectDays))
                isDayAdded = false;
        }

        if(isDayAdded && isPeriodSelected) {
            saveBtn.setEnabled(true);
        } else {
            saveBtn.setEnabled(false);
        }
    }
    @OnClick({R.id.weekly_rb, R.id.weekly_desc})
    protected void handleWeeklyReminder(){
        // Tapping the current period again does nothing, so its picked days are kept; choosing a
        // different period clears the days through resetPeriodOptionView.
        if(period == null || !period.equalsIgnoreCase("weekly")) {
            period = "weekly";
            resetPeriodOptionView();
            weeklyRb.setChecked(true);
            weeklyDayLayout.setVisibility(View.VISIBLE);
            autoReminderDesc.setText(Utils.setDateAndTimeDescription(period, selectDays, selectedTime));
            // The adapter gets the shared list right after it was cleared, so the grid opens with
            // nothing selected.
            weeklyAdapter.setResult(Arrays.asList(weekDays), selectDays);
            enableSaveButton();
        }
    }
    @OnClick({R.id.daily_rb, R.id.daily_desc})
    protected void handleDailyReminder(){
        if(period == null || !period.equalsIgnoreCase("daily")) {
            period = "daily";
            resetPeriodOptionView();
            dailyRb.setChecked(true);
            autoReminderDesc.setText(Utils.setDateAndTimeDescription(period, selectDays, selectedTime));
            enableSaveButton();
        }
    }
    @OnClick({R.id.send_on_bills_due_rb, R.id.send_on_due_date_desc})
    protected void handleSendOnBillDueDateReminder(){
        if(period == null || !period.equalsIgnoreCase("onbilldue")) {
            period = "onbilldue";
            resetPeriodOptionView();
            sendOnBillsDueRb.setChecked(true);
            autoReminderDesc.setText(Utils.setDateAndTimeDescription(period, selectDays, selectedTime));
            enableSaveButton();
        }
    }
    @OnClick({R.id.monthly_rb, R.id.monthly_desc})
    protected void handleMonthlyReminder(){
        if(period == null || !period.equalsIgnoreCase("monthly")) {
            period = "monthly";
            resetPeriodOptionView();
            monthlyRb.setChecked(true);
            monthDateLayout.setVisibility(View.VISIBLE);
            autoReminderDesc.setText(Utils.setDateAndTimeDescription(period, selectDays, selectedTime));
            monthAdapter.setResult(Arrays.asList(monthDates), selectDays);
            enableSaveButton();
        }
    }

    /**
     * Hides both grids and both summaries, unchecks every option and clears the days; each handler
     * then shows only the parts its period needs.
     */
    private void resetPeriodOptionView(){
        dailyRb.setChecked(false);
        monthlyRb.setChecked(false);
        sendOnBillsDueRb.setChecked(false);
        weeklyRb.setChecked(false);
        monthDateLayout.setVisibility(View.GONE);
        weeklyDayLayout.setVisibility(View.GONE);
        dateSelectedView.setVisibility(View.GONE);
        daySelectedView.setVisibility(View.GONE);
        selectDays.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // design_bottom_sheet is the Material container that holds the sheet content; its height
        // is set to wrap the content.
        View view = getDialog().findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        final View v = getView();
        if (v != null) {
            // Posted so it runs after layout, when the measured height is known; making the peek
            // height the full content height opens the sheet with all of it showing.
            v.post(() -> {
                ViewParent parent = v.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) parent).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(v.getMeasuredHeight());
                }
            });
        }
    }

    /**
     * disableReminder is called from the Disable button of the confirmation dialog, and
     * saveLedgerDetail from the Save button.
     */
    public interface LedgerDetailEditListener{
        void disableReminder(LedgerReminderDetail detail);
        void saveLedgerDetail(LedgerReminderDetail detail);
    }
}
