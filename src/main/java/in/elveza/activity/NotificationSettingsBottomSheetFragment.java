/*
 * Shows a bottom sheet where the user sets, for the current company, whether bill-overdue
 * notifications are on and when the daily summary notification comes: never, same day or next day.
 * onCreateView binds the views and injects dependencies. It then loads the stored choices from
 * LocalConfig, keyed by company id, and only after that attaches the listeners that set
 * hasChanged. Closing with unsaved changes goes through askConfirmation, whose Save button calls
 * saveSettings; saveSettings writes both choices back, starts the alarm service for a timed
 * summary, logs analytics and dismisses. The referral screen given to getInstance passes through
 * the arguments bundle into onCreate and is attached to every analytics event.
 */
package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.service.AlarmService;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaTitleCheckboxView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class NotificationSettingsBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.save)
    public MaterialButton saveBtn;

    @Inject
    public Context context;

    @Inject
    public AlarmService alarmService;

    /**
     * Current company, loaded in onCreateView; its id prefixes both config keys, so saveSettings
     * depends on it being non-null.
     */
    private CompanyObject companyObject;

    /**
     * selectedSummaryOption first holds the stored config value, such as "same_day". After a save
     * it holds the checked radio button's label, such as "Same Day", which is the value that gets
     * logged.
     */
    private String selectedSummaryOption, referralScreen;

    /**
     * Compared case-insensitively against the checked radio button's label text, so these must
     * match the layout's button labels.
     */
    private final String NEVER = "Never", SAME_DAY = "Same Day", NEXT_DAY = "Next Day";

    @BindView(R.id.bill_overdue_checkbox_view)
    public ElveZaTitleCheckboxView billOverdueCheckboxView;

    @BindView(R.id.option_layout)
    public LinearLayout optionLayout;

    @BindView(R.id.notification_summary_radio_grp)
    public RadioGroup notificationSummaryRadioGrp;
    @BindView(R.id.never)
    public RadioButton never;

    @BindView(R.id.same_day)
    public RadioButton sameDay;

    @BindView(R.id.next_day)
    public RadioButton nextDay;

    /**
     * Becomes true on the first user change to the checkbox or radio group and then stays true;
     * onClose reads it to choose between confirming and plain dismissal. Switching back to the
     * original value still counts as a change.
     */
    private boolean hasChanged;

    public NotificationSettingsBottomSheetFragment() {
    }

    /**
     * Stores the referral screen in the arguments bundle so it survives fragment re-creation;
     * onCreate reads it back.
     */
    public static NotificationSettingsBottomSheetFragment getInstance(final String referralScreen) {
        final NotificationSettingsBottomSheetFragment fragment = new NotificationSettingsBottomSheetFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", referralScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            referralScreen = bundle.getString("ReferralScreen");
        }
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding and injection must both come before the company lookup, which needs the injected
        // context and writes into the bound widgets.
        View rootView = inflater.inflate(R.layout.fragment_notification_settings_bottomsheet, container, false);
        ButterKnife.bind(this, rootView);
        Injector.getComponent().inject(this);

        // init and show content
        companyObject = CompanyObject.getCurrCompany(context);
        // Without a current company there are no config keys to read, so the sheet dismisses and
        // the app resets to ChangeCompanyActivity. The early return skips listener setup.
        if (companyObject == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            dismiss();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            return rootView;
        }

        // The key is the company id plus a suffix, e.g. id 42 gives "42_bill_due". A missing value
        // defaults to checked; a stored value other than the two known ones leaves the checkbox in
        // its layout default.
        final String billDueChecked = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_bill_due");
        if (billDueChecked == null || "bill_over_due".equalsIgnoreCase(billDueChecked)) {
            billOverdueCheckboxView.setChecked(true);
        } else if ("never".equalsIgnoreCase(billDueChecked)) {
            billOverdueCheckboxView.setChecked(false);
        }

        // Listeners are attached only after the stored values are applied, so loading the saved
        // state does not set hasChanged.
        billOverdueCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> {
            if (hasChanged) {
                return;
            }
            hasChanged = true;
        });

        // A missing value defaults to Next Day, so a company with nothing stored shows Next Day
        // selected.
        selectedSummaryOption = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_daily_summary_notification");
        if (selectedSummaryOption == null || "next_day".equalsIgnoreCase(selectedSummaryOption)) {
            nextDay.setChecked(true);
        } else if ("same_day".equalsIgnoreCase(selectedSummaryOption)) {
            sameDay.setChecked(true);
        } else if ("never".equalsIgnoreCase(selectedSummaryOption)) {
            never.setChecked(true);
        }

        notificationSummaryRadioGrp.setOnCheckedChangeListener((group, checkedId) -> {
            if (hasChanged) {
                return;
            }
            hasChanged = true;
        });

        // The screen view is logged without toggle or summary fields.
        logEvent("Screenview", null, null);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Bound to the close icon; unsaved changes prompt for save or discard instead of closing at
     * once.
     */
    @OnClick(R.id.ic_close)
    public void onClose() {
        if (hasChanged) {
            askConfirmation();
        } else {
            dismiss();
        }
    }

    /**
     * Builds a two-button dialog only while the hosting activity is running. Discard closes the
     * dialog and the sheet without writing config; Save hands off to saveSettings, which dismisses
     * the sheet itself.
     */
    private void askConfirmation() {
        final FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(activity), R.style.AlertDialogTheme)
                    .setTitle("Save & Exit").setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                        dialog.dismiss();
                        dismiss();
                    })
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        dialog.dismiss();
                        saveSettings();
                    });
            builder.create().show();
        }
    }

    @OnClick(R.id.save)
    public void saveSettings() {
        // Relies on companyObject set in onCreateView; writes happen only while the activity is
        // running.
        if (Utils.isActivityRunning(getActivity())) {
            // Disabling the button blocks repeat taps while the writes run.
            saveBtn.setEnabled(false);
            saveBtn.setText("Saving...");

            // The checkbox maps to "bill_over_due" or "never", the same strings onCreateView reads
            // back.
            final boolean billsDueSelected = billOverdueCheckboxView.isChecked();
            if (billsDueSelected) {
                LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_bill_due", "bill_over_due");
            } else {
                LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_bill_due", "never");
            }

            // -1 means no radio button is checked; in that case only the bill setting is saved.
            final int selectedSummaryId = notificationSummaryRadioGrp.getCheckedRadioButtonId();
            if (-1 != selectedSummaryId) {
                RadioButton selectedRadioBtn = notificationSummaryRadioGrp.findViewById(selectedSummaryId);
                // The option is identified by the button's label text: for example, label "Same
                // Day" matches SAME_DAY and stores "same_day". A label matching none of the three
                // constants stores nothing.
                final String summary = selectedRadioBtn.getText().toString().trim();
                selectedSummaryOption = summary;
                if (Utils.isNotEmpty(summary)) {
                    if (summary.equalsIgnoreCase(NEVER)) {
                        LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_daily_summary_notification", "never");
                    } else if (summary.equalsIgnoreCase(SAME_DAY)) {
                        LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_daily_summary_notification", "same_day");
                        // Both timed options start the alarm service; choosing Never only writes
                        // config and does not start or stop it.
                        alarmService.start();
                    } else if (summary.equalsIgnoreCase(NEXT_DAY)) {
                        LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_daily_summary_notification", "next_day");
                        alarmService.start();
                    }
                }
            }
            // The logged summary is the label text, e.g. "Next Day", not the stored key.
            logEvent("Submit", billsDueSelected, selectedSummaryOption);
            Toast.makeText(context, "Notification setting saved", Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    /**
     * Builds the analytics payload. Nothing is logged when Utils.isNotEmpty rejects
     * referralScreen, and null or empty optional arguments are left out of the map. For example,
     * the screen view event carries only CurrentScreen and ReferralScreen.
     */
    private void logEvent(final String eventName, final Boolean isBillsOverDueToggleChecked, final String summeryOption) {
        if (!Utils.isNotEmpty(referralScreen)) {
            return;
        }
        final Map<String, Object> map = new HashMap<>();
        map.put("CurrentScreen", "NotificationSettings");
        map.put("ReferralScreen", referralScreen);
        if (isBillsOverDueToggleChecked != null) {
            map.put("BillsOverdueNotificationsToggle", isBillsOverDueToggleChecked);
        }
        if (Utils.isNotEmpty(summeryOption)) {
            map.put("SummaryNotification", summeryOption);
        }
        Analytics.logEvent(eventName, map);
    }
}
