/*
 * Lets the user pick a default date period from a radio list and stores it in LocalConfig under
 * selected_default_date_period. onCreate reads the referral screen from the arguments.
 * onCreateView binds the views, injects the Context, reads the stored key and checks the matching
 * button, and only then attaches the change listener. Each change maps the checked id to a period
 * string and calls save(), which writes the value, shows a toast, calls UIUtils.resetToActivity
 * with MainActivity and dismisses the sheet. The close icon asks for confirmation once hasChanged
 * is set, and a screen-view event is logged when a referral screen was given.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.MainActivity;
import in.elveza.analytics.Analytics;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class TimePeriodSettingsBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Filled by Injector in onCreateView; it must be set before the LocalConfig read there.
     */
    @Inject
    public Context context;

    @BindView(R.id.date_radio_group)
    public RadioGroup dateRadioGroup;

    @BindView(R.id.all_radio)
    public RadioButton allRadioButton;

    @BindView(R.id.today_radio)
    public RadioButton todayRadioButton;

    @BindView(R.id.yesterday_radio)
    public RadioButton yesterdayRadioButton;

    @BindView(R.id.this_week_radio)
    public RadioButton thisWeekRadioButton;

    @BindView(R.id.this_month_radio)
    public RadioButton thisMonthRadioButton;

    @BindView(R.id.last_month_radio)
    public RadioButton lastMonthRadioButton;

    @BindView(R.id.this_quarter_radio)
    public RadioButton thisQuarterRadioButton;

    @BindView(R.id.this_year_radio)
    public RadioButton thisYearRadioButton;

    @BindView(R.id.last_year_radio)
    public RadioButton lastYearRadioButton;

    /**
     * Period string shared by the restore step, the change listener and save(); the strings
     * written by the listener must match the ones setDatePeriodSelectedView compares against.
     */
    private String selectedDatePeriodKey;
    /**
     * Set on the first radio change and never cleared; it decides whether closing asks for
     * confirmation.
     */
    private boolean hasChanged;
    /**
     * Taken from the arguments; when it is null or empty, no analytics event is sent.
     */
    private String referralScreen;

    /**
     * Puts the referral screen in the arguments Bundle under ReferralScreen, which onCreate reads
     * back, so the value survives the fragment being recreated.
     */
    public static TimePeriodSettingsBottomSheetFragment getInstance(String referralScreen) {
        TimePeriodSettingsBottomSheetFragment fragment = new TimePeriodSettingsBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", referralScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are null when the fragment was created without getInstance, and referralScreen
        // then stays null.
        if (bundle != null) {
            referralScreen = bundle.getString("ReferralScreen");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_period_settings_bottomsheet, container, false);
        // Binding comes first so the radio group and buttons exist; injection must precede the
        // LocalConfig read below, which uses context.
        ButterKnife.bind(this, view);
        Injector.getComponent().inject(this);

        selectedDatePeriodKey = LocalConfig.getStringValue(context, "selected_default_date_period");
        // Checking the stored button before the listener is attached keeps this initial setChecked
        // from setting hasChanged or calling save(), which would dismiss the sheet straight away.
        setDatePeriodSelectedView();
        dateRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (!hasChanged)
                hasChanged = true;

            // Maps the checked id to the strings setDatePeriodSelectedView reads. An id outside
            // these nine (RadioGroup reports -1 when cleared) leaves the previous key in place,
            // and save() still runs.
            if (checkedId == R.id.today_radio) selectedDatePeriodKey = "Today";
            else if (checkedId == R.id.yesterday_radio) selectedDatePeriodKey = "Yesterday";
            else if (checkedId == R.id.this_week_radio) selectedDatePeriodKey = "This Week";
            else if (checkedId == R.id.this_month_radio) selectedDatePeriodKey = "This Month";
            else if (checkedId == R.id.last_month_radio) selectedDatePeriodKey = "Last Month";
            else if (checkedId == R.id.this_quarter_radio) selectedDatePeriodKey = "This Quarter";
            else if (checkedId == R.id.this_year_radio) selectedDatePeriodKey = "This Year";
            else if (checkedId == R.id.last_year_radio) selectedDatePeriodKey = "Last Year";
            else if (checkedId == R.id.all_radio) selectedDatePeriodKey = "All";
            // Saving on every change means picking a button closes the sheet whenever the activity
            // is running.
            save();
        });

        // Runs on every view creation, so a recreated view logs the screen view again.
        logEvent();
        return view;
    }

    @OnClick(R.id.ic_close)
    public void onClose() {
        // After any change, closing goes through the dialog instead of dismissing directly.
        if (hasChanged) {
            askConfirmation();
        } else {
            this.dismiss();
        }
    }

    private void askConfirmation() {
        FragmentActivity activity = getActivity();
        // No dialog is shown when the activity isn't running, so the sheet then stays open.
        if (Utils.isActivityRunning(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(activity), R.style.AlertDialogTheme);
            builder.setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        this.dismiss();
                    })
                    .setPositiveButton(R.string.save, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        // save() dismisses the sheet itself, so only the dialog is dismissed here.
                        save();
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    private void setDatePeriodSelectedView() {
        // Matching ignores case, and null, This Year and any unknown string all end on This Year.
        // For example, a stored "this month" checks thisMonthRadioButton, while "Quarterly" falls
        // through to thisYearRadioButton.
        if (selectedDatePeriodKey != null && !"This Year".equalsIgnoreCase(selectedDatePeriodKey)) {
            if ("Today".equalsIgnoreCase(selectedDatePeriodKey))
                todayRadioButton.setChecked(true);
            else if ("Yesterday".equalsIgnoreCase(selectedDatePeriodKey))
                yesterdayRadioButton.setChecked(true);
            else if ("This Week".equalsIgnoreCase(selectedDatePeriodKey))
                thisWeekRadioButton.setChecked(true);
            else if ("This Month".equalsIgnoreCase(selectedDatePeriodKey))
                thisMonthRadioButton.setChecked(true);
            else if ("Last Month".equalsIgnoreCase(selectedDatePeriodKey))
                lastMonthRadioButton.setChecked(true);
            else if ("This Quarter".equalsIgnoreCase(selectedDatePeriodKey))
                thisQuarterRadioButton.setChecked(true);
            else if ("Last Year".equalsIgnoreCase(selectedDatePeriodKey))
                lastYearRadioButton.setChecked(true);
            else if ("All".equalsIgnoreCase(selectedDatePeriodKey))
                allRadioButton.setChecked(true);
            else
                thisYearRadioButton.setChecked(true);
        } else {
            thisYearRadioButton.setChecked(true);
        }

    }

    private void save() {
        // When the activity isn't running, nothing is written and the sheet stays open with the
        // new selection unsaved.
        if (Utils.isActivityRunning(getActivity())) {
            LocalConfig.putStringValue(context, "selected_default_date_period", selectedDatePeriodKey);
            Toast.makeText(context, "Time period setting saved", Toast.LENGTH_LONG).show();
            UIUtils.resetToActivity(context, MainActivity.class);
            this.dismiss();
        }
    }

    private void logEvent() {
        // Skips the event unless a non-empty referral screen was passed.
        if (!Utils.isNotEmpty(referralScreen)) return;

        Map<String,Object> map = new HashMap<>();
        map.put("CurrentScreen", "DefaultDateRangeSettings");
        map.put("ReferralScreen", referralScreen);

        Analytics.logEvent("Screenview", map);
    }
}
