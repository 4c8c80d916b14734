/*
 * Lets the user pick the month a financial year starts, stores the resulting "From - To" text in
 * LocalConfig and restarts at MainActivity. onCreateView injects context, reads the stored key and
 * fills two spinners of month names, each headed by a placeholder. Only the from-spinner takes
 * input, and onItemSelected derives the to-month as the month before it. A selection that differs
 * from the stored start sets hasChanged, after which onSaveClicked writes the key and resets the
 * task. A screen-view analytics event is logged when a referral screen was passed in.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FinancialYearSettingsBottomSheetFragment extends BottomSheetDialogFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.financial_year_from_layout)
    public LinearLayout financialYearFromLayout;

    @BindView(R.id.financial_year_from_txt)
    public Spinner financialYearFromTxt;

    @BindView(R.id.financial_year_to_layout)
    public LinearLayout financialYearToLayout;

    @BindView(R.id.financial_year_to_txt)
    public Spinner financialYearToTxt;

    /**
     * Position 0 of each spinner is a placeholder, so a month's index in this array is one less
     * than its spinner position.
     */
    private static String[] monthList = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Held as "<from> - <to>", e.g. "March - February". It is null until read from LocalConfig and
     * defaulted in setFinancialYearSelectedView.
     */
    private String selectedFinancialYearKey;
    private List<String> fromArrayList, toArrayList;
    private String referralScreen;
    /**
     * Once true it is never reset, so every later from-month selection saves.
     */
    private boolean hasChanged;
    /**
     * Spinner position of the stored start month, used to tell a re-selection of that month apart
     * from a real change.
     */
    private int previousSelectedMonthCode;

    @Inject
    public Context context;

    public FinancialYearSettingsBottomSheetFragment() {

    }

    public static FinancialYearSettingsBottomSheetFragment getInstance(final String referralScreen) {
        FinancialYearSettingsBottomSheetFragment fragment = new FinancialYearSettingsBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", referralScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            referralScreen = args.getString("ReferralScreen");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_financial_year_settings_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        // Injection happens after binding but before context is first used to read the stored key.
        Injector.getComponent().inject(this);
        selectedFinancialYearKey = LocalConfig.getStringValue(context, "selected_default_financial_year");
        setFinancialYearSelectedView();
        logEvent();
        return view;
    }

    @OnClick(R.id.ic_close)
    public void onClose() {
        if (Utils.isActivityRunning(getActivity())) {
            dismiss();
        }
    }

    /**
     * Saves only when hasChanged is true. There is no save button; onItemSelected calls this on
     * every month selection. The value is written either way, but the task is reset to
     * MainActivity and the sheet dismissed only if the activity is still running.
     */
    private void onSaveClicked() {
        if (hasChanged) {
            LocalConfig.putStringValue(context, "selected_default_financial_year", selectedFinancialYearKey);
            Toast.makeText(context, "Financial Year setting saved", Toast.LENGTH_SHORT).show();
            if (Utils.isActivityRunning(getActivity())) {
                //Resetting app task to the main screen
                UIUtils.resetToActivity(context, MainActivity.class);
                dismiss();
            }
        }
    }

    private void setFinancialYearSelectedView() {
        // With nothing stored, the default key "March - February" is shown.
        if (selectedFinancialYearKey == null) {
            selectedFinancialYearKey = "March - February";
        }
        // Only the from-spinner listens for selections; the to-spinner is disabled below and just
        // follows it.
        financialYearFromTxt.setOnItemSelectedListener(this);
        financialYearToTxt.setEnabled(false);
        financialYearToTxt.setClickable(false);
        // Keeps the disabled to-spinner's background drawn at full opacity.
        financialYearToTxt.getBackground().setAlpha(255);
        financialYearToTxt.setFocusableInTouchMode(false);
        fromArrayList = new ArrayList<>();
        toArrayList = new ArrayList<>();
        fromArrayList.add("From");
        toArrayList.add("To");
        for (String month : monthList) {
            fromArrayList.add(month);
            toArrayList.add(month);
        }

        ArrayAdapter fromArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, fromArrayList);
        financialYearFromTxt.setAdapter(fromArrayAdapter);

        ArrayAdapter toArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, toArrayList);
        financialYearToTxt.setAdapter(toArrayAdapter);

        // Splitting "March - February" on " - " gives ["March", "February"], and
        // TimeUtils.GetMonthCode turns each part into a spinner position.
        if (Utils.isNotEmpty(selectedFinancialYearKey) && selectedFinancialYearKey.contains(" - ")) {
            String[] dateArray = selectedFinancialYearKey.split(" - ");
            if (Utils.isNotEmpty(dateArray[0])) {
                previousSelectedMonthCode = TimeUtils.GetMonthCode(dateArray[0]);
                // Remembering this position lets onItemSelected skip saving when the same start
                // month comes back.
                financialYearFromTxt.setSelection(previousSelectedMonthCode);
            }
            if (Utils.isNotEmpty(dateArray[1])) {
                int colonIndex = TimeUtils.GetMonthCode(dateArray[1]);
                financialYearToTxt.setSelection(colonIndex);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int selectedMonth;
        String fromStr, toStr;
        // A real month (position above 0) sets the to-month to the one before it and rebuilds the
        // key. Position 0, the "From" placeholder, only resets the to-spinner to "To".
        if (position > 0) {
            fromStr = parent.getItemAtPosition(position).toString();
            selectedMonth = TimeUtils.GetMonthCode(fromStr);
            // Example: a month code of 4 puts the to-spinner on position 3 and sets toStr to
            // GetMonth(3). A code of 1 or less wraps to position 12, the last month in the list.
            if (selectedMonth > 1) {
                financialYearToTxt.setSelection(selectedMonth - 1);
                toStr = TimeUtils.GetMonth(selectedMonth - 1);
            } else {
                financialYearToTxt.setSelection(12);
                toStr = TimeUtils.GetMonth(12);
            }
            selectedFinancialYearKey = fromStr + " - " + toStr;
            // Picking the same position as the stored start leaves hasChanged false, so the save
            // below does nothing until a different month is chosen.
            if (previousSelectedMonthCode != position && !hasChanged) {
                hasChanged = true;
            }
            onSaveClicked();
        } else {
            financialYearToTxt.setSelection(0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void logEvent() {
        // Without a referral screen, no event is logged.
        if (!Utils.isNotEmpty(referralScreen)) {
            return;
        }
        Map<String, Object> analyticsMap = new HashMap<>();
        analyticsMap.put("CurrentScreen", "FinancialYearStartSettings");
        analyticsMap.put("ReferralScreen", referralScreen);
        Analytics.logEvent("Screenview", analyticsMap);
    }
}
