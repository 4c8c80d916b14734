/*
 * Lets the user choose between the default signature footer and a custom regards message, and
 * saves the chosen text as a setting. On view creation it binds views and injects dependencies. If
 * no company is selected it sends the user to the company-selection screen; otherwise it loads the
 * stored message and sets up the checkbox. Checking the box disables the field and fills it with
 * the default footer, and unchecking enables it and restores the stored message. Closing after any
 * checkbox toggle asks whether to save or discard. Saving stores whatever the field holds,
 * including default text.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;
import in.elveza.view.CustomEditText;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RegardMessageBottomSheet extends BottomSheetDialogFragment {
    @BindView(R.id.use_default_checkbox_view)
    public ElveZaTitleCheckboxView useDefaultCheckboxView;

    @BindView(R.id.regards_input_layout)
    public TextInputLayout regardsInputLayout;

    @BindView(R.id.regard_message)
    public CustomEditText regardMessageEditTextView;

    @BindView(R.id.save_button)
    public MaterialButton saveButton;

    /**
     * Set only by checkbox toggles, not by typing; decides whether closing asks for confirmation.
     */
    private boolean hasChanged = false;

    private String referralScreen, regardsMessage;

    /**
     * Bound to this fragment at construction and used to read the default footer from Realm.
     */
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this);

    @Inject
    public Context context;

    @Inject
    public SettingsMigrationManager settingsMigrationManager;

    /**
     * The referral screen is kept in the arguments bundle under "ReferralScreen" so it survives
     * recreation; it is used only for the screen-view event.
     */
    public static RegardMessageBottomSheet getInstance(String referralScreen) {
        RegardMessageBottomSheet regardMessageBottomSheet = new RegardMessageBottomSheet();
        Bundle args = new Bundle();
        args.putString("ReferralScreen", referralScreen);
        regardMessageBottomSheet.setArguments(args);
        return regardMessageBottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            referralScreen = bundle.getString("ReferralScreen");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_regard_message_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before the next line, because context and settingsMigrationManager
        // are null until then.
        Injector.getComponent().inject(this);
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // Without a company the sheet toasts, dismisses and resets to ChangeCompanyActivity,
        // returning the view without populating it.
        if (currCompany == null) {
            AlerterExtensionsKt.showShortToast(context, "Please select your company");
            dismiss();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            return view;
        }
        setView();
        logEvent();
        return view;
    }

    @OnClick(R.id.ic_close)
    public void onClose() {
        if (hasChanged) askConfirmation();
        else dismiss();
    }

    private void setView() {
        regardsMessage = settingsMigrationManager.getSetting(SettingsMigrationProperty.SHARE_REGARDS_MESSAGE_V2.INSTANCE);
        final String defaultRegardsMessage = getDefaultRegardsMessage();
        // Default counts as checked when nothing is stored or the stored text matches the default
        // ignoring case and surrounding spaces, e.g. "Regards, Shop " against "regards, shop".
        final boolean isDefaultChecked = TextUtils.isEmpty(regardsMessage) || defaultRegardsMessage.trim().equalsIgnoreCase(regardsMessage.trim());
        useDefaultCheckboxView.setChecked(isDefaultChecked);
        // Registered after setChecked, so setting the initial state does not mark hasChanged; only
        // later user toggles do.
        useDefaultCheckboxView.setOnCheckChangeListener((compoundButton, b) -> {
            if (!hasChanged) hasChanged = true;
            handleRegardsChecked(b);
            Map<String, Object> properties = new HashMap<>();
            properties.put("Signature Switch", b);
        });
        handleRegardsChecked(isDefaultChecked);
    }

    private void handleRegardsChecked(final boolean isChecked) {
        regardsInputLayout.setEnabled(!isChecked);
        regardMessageEditTextView.setEnabled(!isChecked);
        // Unchecked with a stored message shows that message; otherwise the trimmed default is
        // shown, so unchecking with nothing stored leaves the default text, now editable.
        if (!isChecked && regardsMessage != null) {
            regardMessageEditTextView.setText(regardsMessage);
        } else {
            regardMessageEditTextView.setText(getDefaultRegardsMessage().trim());
        }
    }

    private String getDefaultRegardsMessage() {
        // Recomputed through Realm on every call; setView and handleRegardsChecked each call it.
        return realmAsyncExecutionHelper.runRealmCodeBlockForResult(realm -> ShareUtils.getFooter(realm, context));
    }

    private void askConfirmation() {
        final FragmentActivity activity = getActivity();
        // When the activity is not running no dialog appears and the sheet stays open.
        if (Utils.isActivityRunning(activity)) {
            AlertDialog.Builder alt_bld = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
            alt_bld.setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                        dialog.dismiss();
                        dismiss();
                    })
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        dialog.dismiss();
                        onSaveClicked();
                    });
            alt_bld.create().show();
        }
    }

    @OnClick(R.id.save_button)
    public void onSaveClicked() {
        // The checkbox state is not consulted; the field's current text is what gets saved.
        String enteredMessage = Utils.getStringFromEditText(regardMessageEditTextView);
        if (Utils.isNotEmpty(enteredMessage)) {
            // The button is disabled and relabelled before the update, blocking repeat taps until
            // dismiss.
            saveButton.setEnabled(false);
            saveButton.setText("Saving...");
            settingsMigrationManager.updateSetting(SettingsMigrationProperty.SHARE_REGARDS_MESSAGE_V2.INSTANCE, enteredMessage);
            AlerterExtensionsKt.showShortToast(context, "Regards Message saved!");
            dismiss();
        } else {
            AlerterExtensionsKt.showShortToast(context, "Please enter Signature !");
        }
    }

    private void logEvent() {
        // No event is logged when the sheet was opened without a referral screen.
        if (!Utils.isNotEmpty(referralScreen)) return;
        Map<String, Object> properties = new HashMap<>();
        properties.put("CurrentScreen", "RegardsMessageBottomSheet");
        properties.put("ReferralScreen", referralScreen);
        Analytics.logEvent("Screenview", properties);
    }
}
