/*
 * Bottom sheet for choosing which of four screens to store as the default. onCreateView builds a
 * map from display label to stored screen name and a list of the labels, and gives both to
 * DefaultScreenAdapter, which reports taps back through onScreenClicked. A tap records the label
 * and marks the sheet as changed. Saving looks up the screen name, writes it to LocalConfig under
 * default_selected_screen and resets to MainActivity. Closing with a pending choice first asks
 * whether to save or discard, and analytics events are sent only when a referral screen was passed
 * in.
 */
package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.DefaultScreenAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.framework.Injector;
import in.elveza.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DefaultScreenSettingsBottomSheetFragment extends BottomSheetDialogFragment implements DefaultScreenAdapter.OnScreenClicked {

    /**
     * These labels serve both as the shown list items and as the keys of screenNameMap.
     */
    private static final String DASH_BOARD = "Dashboard";
    public static final String OUTSTANDING = "Outstanding";
    public static final String SFA = "Sales Team";
    public static final String REPORTS = "Reports";

    private String referralScreen;
    private String selectedString;
    private boolean hasChanged;
    /**
     * Maps each shown label to the stored value, e.g. Reports maps to Report Fragment and Sales
     * Team to SfaFragment.
     */
    private final Map<String, String> screenNameMap = new HashMap<>();

    @BindView(R.id.save) public MaterialButton saveBtn;
    @BindView(R.id.screen_layout) public RecyclerView screenLayout;

    @Inject public Context context;

    /**
     * Passes the referral screen through the fragment arguments, so onCreate can read it back even
     * when the fragment is recreated.
     */
    public static DefaultScreenSettingsBottomSheetFragment getInstance(final String referralScreen) {
        final DefaultScreenSettingsBottomSheetFragment fragment = new DefaultScreenSettingsBottomSheetFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("ReferralScreen", referralScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, referralScreen stays null and logEvent sends nothing.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            referralScreen = bundle.getString("ReferralScreen");
        }
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_default_screen_settings_bottom_sheet, container, false);
        // Injection happens here rather than in onAttach, so context stays null until onCreateView
        // runs; the adapter and layout manager below depend on it.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        // put replaces existing keys, so running onCreateView again leaves the map with the same
        // four entries.
        screenNameMap.put(DASH_BOARD, "MainFragment");
        screenNameMap.put(OUTSTANDING, "OutstandingFragment");
        screenNameMap.put(SFA, "SfaFragment");
        screenNameMap.put(REPORTS, "Report Fragment");

        // The list order sets the display order: Dashboard, Outstanding, Sales Team, Reports.
        final List<String> screenList = new ArrayList<>();
        screenList.add(DASH_BOARD);
        screenList.add(OUTSTANDING);
        screenList.add(SFA);
        screenList.add(REPORTS);
        final DefaultScreenAdapter defaultScreenAdapter = new DefaultScreenAdapter(context, screenList, screenNameMap,this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        screenLayout.setLayoutManager(linearLayoutManager);
        screenLayout.setAdapter(defaultScreenAdapter);
        logEvent("Screenview", null);
        return view;
    }

    @OnClick(R.id.close)
    public void onClose() {
        // hasChanged becomes true only through onScreenClicked, so closing without any tap
        // dismisses at once.
        if (hasChanged) {
            askConfirmation();
        } else {
            dismiss();
        }
    }

    private void askConfirmation() {
        // If the activity is not running, no dialog is shown and the sheet stays open.
        if (Utils.isActivityRunning(getActivity())) {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
            // Discard closes both the dialog and the sheet without storing anything; Save goes
            // through onSaveClicked, which repeats its own checks.
            dialogBuilder
                    .setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                        dialog.dismiss();
                        dismiss();
                    })
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        dialog.dismiss();
                        onSaveClicked();
                    });
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }

    @OnClick(R.id.save)
    public void onSaveClicked() {
        // Does nothing until a screen has been chosen, so tapping save with no selection leaves
        // the sheet open.
        if (Utils.isActivityRunning(getActivity()) && selectedString != null) {
            logEvent("Submit", selectedString);
            // e.g. a selected label of Outstanding stores OutstandingFragment.
            final String screenName = screenNameMap.get(selectedString);
            LocalConfig.putStringValue(context, "default_selected_screen", screenName);
            Toast.makeText(context, "Default Screen Saved", Toast.LENGTH_LONG).show();
            UIUtils.resetToActivity(context, MainActivity.class);
            dismiss();
        }
    }

    private void logEvent(final String name, final String value) {
        // Events are skipped when referralScreen is null or empty; Value is added only when a
        // non-empty value is given, so Screenview carries no Value.
        if(Utils.isNotEmpty(referralScreen)) {
            final Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("CurrentScreen", "DefaultScreenSetting");
            eventMap.put("ReferralScreen", referralScreen);
            if (Utils.isNotEmpty(value)) {
                eventMap.put("Value", value);
            }
            Analytics.logEvent(name, eventMap);
        }
    }

    @Override
    public void onScreenClicked(final String screenName) {
        // A null name is ignored; later taps overwrite selectedString, and hasChanged stays true
        // once set, even if the same label is tapped again.
        if (screenName != null) {
            selectedString = screenName;
            if (!hasChanged) {
                hasChanged = true;
            }
        }
    }
}
