/*
 * Presents a bottom sheet of radio buttons for choosing the default stock item filter, stored
 * under the LocalConfig key "selected_default_stock_item_filter". onCreateView restores the stored
 * choice into the radio group, then attaches a listener that maps the checked button to a filter
 * label, logs it and saves it, and saving also dismisses the sheet. Analytics events carry the
 * referral screen passed to getInstance and are sent only when that value is non-empty. The close
 * button dismisses the sheet directly, or asks whether to save or discard once a selection has
 * been made.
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
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.analytics.Analytics;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class StockItemSettingsBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.filter_radio_group)
    public RadioGroup filterRadioGroup;

    @BindView(R.id.all_radio)
    public RadioButton allRadioButton;

    @BindView(R.id.in_stock_radio)
    public RadioButton inStockRadioButton;

    @BindView(R.id.not_in_stock_radio)
    public RadioButton notInStockRadioButton;

    @BindView(R.id.negative_stock_radio)
    public RadioButton negativeStockRadioButton;

    @BindView(R.id.below_reorder_level_radio)
    public RadioButton belowReorderLevelRadioButton;

    public Context context;

    private String selectedFilterKey;
    /**
     * Becomes true on any radio change after the listener is attached; the initial restore in
     * setFilterSelectedView does not set it.
     */
    private boolean hasChanged;
    /**
     * Read from the "ReferralScreen" argument in onCreate; logEvent checks it before sending any
     * analytics event.
     */
    private String referralScreen;

    public static StockItemSettingsBottomSheetFragment getInstance(final String referralScreen) {
        StockItemSettingsBottomSheetFragment fragment = new StockItemSettingsBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", referralScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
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
        View view = inflater.inflate(R.layout.fragment_stock_item_settings_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        // Injection happens here, after binding, and must set context before the company check and
        // the LocalConfig read below use it.
        Injector.getComponent().inject(this);

        // With no company selected, the user gets a toast, the sheet is dismissed and the app
        // resets to ChangeCompanyActivity.
        if (CompanyObject.getCurrCompany(context) == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            dismiss();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
        }

        selectedFilterKey = LocalConfig.getStringValue(context, "selected_default_stock_item_filter");
        // The selection is restored before the listener is attached, so checking the stored button
        // does not trigger a save or set hasChanged.
        setFilterSelectedView();

        // Any selection is saved right away and closes the sheet
        filterRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (!hasChanged) {
                hasChanged = true;
            }
            // The labels written here must match the strings setFilterSelectedView compares
            // against, or the saved filter will not be restored.
            if (i == R.id.all_radio) {
                selectedFilterKey = "Show All";
            } else if (i == R.id.in_stock_radio) {
                selectedFilterKey = "In Stock";
            } else if (i == R.id.not_in_stock_radio) {
                selectedFilterKey = "Not In Stock";
            } else if (i == R.id.negative_stock_radio) {
                selectedFilterKey = "Negative Stock";
            } else if (i == R.id.below_reorder_level_radio) {
                selectedFilterKey = "Below ReOrder Level";
            }
            // For example, picking in_stock_radio logs SettingSelected with Value "In Stock" and
            // then saves that label.
            logEvent("SettingSelected", selectedFilterKey);
            save();
        });

        // Screenview is logged without a Value property.
        logEvent("Screenview", null);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.ic_close)
    public void onClose() {
        if (hasChanged) {
            askConfirmation();
        } else {
            dismiss();
        }
    }

    private void askConfirmation() {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
            builder.setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                        dialog.dismiss();
                        dismiss();
                    })
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        dialog.dismiss();
                        save();
                    });
            builder.create().show();
        }
    }

    private void setFilterSelectedView() {
        // A null stored value, meaning nothing has been saved yet, selects Show All; a stored
        // string that matches none of the labels leaves the radio group untouched.
        if (null == selectedFilterKey || "Show All".equalsIgnoreCase(selectedFilterKey)) {
            allRadioButton.setChecked(true);
        } else if ("In Stock".equalsIgnoreCase(selectedFilterKey)) {
            inStockRadioButton.setChecked(true);
        } else if ("Not In Stock".equalsIgnoreCase(selectedFilterKey)) {
            notInStockRadioButton.setChecked(true);
        } else if ("Negative Stock".equalsIgnoreCase(selectedFilterKey)) {
            negativeStockRadioButton.setChecked(true);
        } else if ("Below ReOrder Level".equalsIgnoreCase(selectedFilterKey)) {
            belowReorderLevelRadioButton.setChecked(true);
        }
    }

    private void save() {
        // Writes and dismisses only while the host activity is running; otherwise the selection
        // stays unsaved and the sheet stays open.
        if (Utils.isActivityRunning(getActivity())) {
            LocalConfig.putStringValue(context,"selected_default_stock_item_filter", selectedFilterKey);
            Toast.makeText(context, "Stock Item setting saved", Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    private void logEvent(final String eventName, final String value) {
        // No event is sent when the referral screen is missing or empty.
        if (!Utils.isNotEmpty(referralScreen)) {
            return;
        }
        Map<String, Object> props = new HashMap<>();
        props.put("CurrentScreen", "StockItemSettings");
        props.put("ReferralScreen", referralScreen);
        if (Utils.isNotEmpty(value)) {
            props.put("Value", value);
        }
        Analytics.logEvent(eventName, props);
    }

}
