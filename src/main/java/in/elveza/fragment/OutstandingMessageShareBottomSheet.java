/*
 * Bottom sheet for editing the outstanding message, stored per company. onCreateView binds views,
 * injects context and requires a current company. setView loads the saved message and a
 * use-default flag from LocalConfig under keys prefixed by the company id. handleMessageChecked
 * locks the text field to the default string while the flag is set. Toggling the checkbox marks
 * the sheet changed, so closing asks whether to save; saving writes both values back and
 * dismisses.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.analytics.Analytics;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaTitleCheckboxView;
import in.elveza.view.CustomEditText;

import java.util.HashMap;

import javax.inject.Inject;

public class OutstandingMessageShareBottomSheet extends BottomSheetDialogFragment {


    @BindView(R.id.note_txt)
    public TextView noteText;
    @BindView(R.id.use_default_checkbox_view)
    public ElveZaTitleCheckboxView useDefaultCheckboxView;
    @BindView(R.id.save_button)
    public MaterialButton saveButton;
    @BindView(R.id.message_input_layout)
    public TextInputLayout messageInputLayout;
    @BindView(R.id.message_to_share_text)
    public CustomEditText messageToShareText;
    @Inject
    public Context context;
    /**
     * Set on the first checkbox toggle and never reset; edits to the text alone do not set it.
     */
    private boolean hasChanged = false;

    /**
     * Holds the stored custom message, or null when none was saved, and is shown when the default
     * checkbox is off.
     */
    private String message;


    private CompanyObject currentCompany;

    public static OutstandingMessageShareBottomSheet getInstance() {
        return new OutstandingMessageShareBottomSheet();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outstanding_message_share_bottomsheet, container, false);
        ButterKnife.bind(this, view);

        // Injection must finish before getCurrCompany reads context.
        Injector.getComponent().inject(this);

        currentCompany = CompanyObject.getCurrCompany(context);
        // Without a company, the sheet dismisses and resets to company selection, and setView is
        // skipped, so the views keep their layout defaults.
        if (currentCompany == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            dismiss();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            return view;
        }

        setView();
        return view;
    }

    @OnClick(R.id.ic_close)
    public void onClose() {
        // With no toggle recorded, the sheet closes directly without saving.
        if (hasChanged) {
            askConfirmation();
        } else {
            if (Utils.isActivityRunning(getActivity())) dismiss();
        }
    }

    private void setView() {
        // Keys join the company id with a suffix, so company id 42 reads "42_outstanding_message"
        // and "42_outstanding_message_setting". The flag reads as true when never stored.
        message = LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_outstanding_message");
        boolean isCheckBoxChecked = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_outstanding_message_setting", true);
        useDefaultCheckboxView.setChecked(isCheckBoxChecked);
        // The listener is attached after setChecked, so loading the stored flag neither marks the
        // sheet changed nor logs an event.
        useDefaultCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> {
            if (!hasChanged) hasChanged = true;
            handleMessageChecked(isChecked);
            logEvent(isChecked);
        });
        // Applied directly because the earlier setChecked ran before any listener existed.
        handleMessageChecked(isCheckBoxChecked);
    }

    private void logEvent(final boolean isChecked) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Message Switch", isChecked);
        Analytics.logEvent("Outstanding Message share Setting", map);
    }

    /**
     * Checked means the field is disabled and holds the default string. Unchecked means it is
     * editable, shows the note and holds the saved message, or the default string when none
     * exists.
     */
    private void handleMessageChecked(final boolean isChecked) {
        messageInputLayout.setEnabled(!isChecked);
        messageToShareText.setEnabled(!isChecked);

        if (isChecked) {
            noteText.setVisibility(View.GONE);
            messageToShareText.setText(getString(R.string.default_message_to_share));

        } else {
            noteText.setVisibility(View.VISIBLE);
            if (message == null) messageToShareText.setText(R.string.default_message_to_share);
            else messageToShareText.setText(message);

        }
    }

    private void askConfirmation() {
        FragmentActivity activity = getActivity();
        if (Utils.isActivityRunning(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
            // Discard closes the prompt and then the sheet, dropping the toggled state.
            builder.setTitle("Save & Exit").setMessage("Do you want to save the changes?").setNegativeButton(R.string.discard, (dialog, which) -> {
                dialog.dismiss();
                dismiss();
            }).setPositiveButton(R.string.save, (dialog, which) -> {
                dialog.dismiss();
                onSaveClicked();
            });
            builder.create().show();
        }
    }

    @OnClick(R.id.save_button)
    public void onSaveClicked() {
        // Disabling the button blocks a repeat tap while the save runs.
        saveButton.setEnabled(false);
        saveButton.setText("Saving...");
        saveMessage();
        // The sheet is dismissed only while its activity is running.
        if (Utils.isActivityRunning(getActivity())) dismiss();
    }

    private void saveMessage() {
        boolean isCheckBoxChecked = useDefaultCheckboxView.isChecked();
        LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_outstanding_message_setting", isCheckBoxChecked);
        // Saves whatever the field holds. In default mode the field holds the default string, so
        // that becomes the stored message.
        LocalConfig.putStringValue(context, currentCompany.realmGet$companyId() + "_outstanding_message", Utils.getStringFromEditText(messageToShareText));
        Toast.makeText(context, "Settings saved!", Toast.LENGTH_SHORT).show();
    }

    public interface Listener {

        void onCancelButtonClicked();

        void onSaveButtonClicked(final boolean isCheckBoxChecked, final String message);
    }
}
