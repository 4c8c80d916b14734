/*
 * Shows a bottom sheet that either tells the user whether the current company records optional or
 * regular entries in Tally, or lets the user choose between the two and save the choice.
 * onCreateView reads the mode argument, loads the current company and fills in any missing
 * settings objects; setView then shows either the info layout or the selection layout. Radio
 * changes update isOptional and hasChanged. onSaveClick checks admin rights, writes the choice
 * into the company and sends it through elveZaServicev2.updateCompany, whose success or failure
 * callback re-enables the fields, reports the result and dismisses the sheet. Closing with unsaved
 * changes first asks whether to save or discard.
 */
package in.elveza.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.DataEntrySetting;
import in.elveza.pojo.Role;
import in.elveza.pojo.User;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.VoucherSettings;
import in.elveza.utils.Utils;

/**
 * Helps to display the optional setting of data entry setting based on general or admin user.
 */
public class OptionalEntrySettingBottomSheet extends BottomSheetDialogFragment implements ElveZaServicev2.UpdateCompanyCallback, RadioGroup.OnCheckedChangeListener {

    /**
     * Argument key for the boolean that selects the read-only info mode; getInstance writes it and
     * onCreateView reads it.
     */
    private static final String KEY_SHOULD_SHOW_INFO = "shouldShowInfo";
    @BindView(R.id.optional_entry_info_layout)
    public LinearLayout optionalEntryInfoLayout;
    @BindView(R.id.close_icon)
    public ImageView closeIcon;
    @BindView(R.id.non_admin_optional_regular_text)
    public TextView nonAdminOptionalRegularText;

    @BindView(R.id.txt_optional_entry_header)
    public TextView txtOptionalEntryHeader;
    @BindView(R.id.layout_selection)
    public LinearLayout layoutSelection;

    @BindView(R.id.know_more)
    public TextView knowMore;

    @BindView(R.id.txt_header_view)
    public TextView txtHeaderView;

    @BindView(R.id.save_btn_layout)
    public LinearLayout saveButtonLayout;

    @BindView(R.id.optional_radio_group)
    public RadioGroup optionalRadioGroup;

    @BindView(R.id.optional_entry)
    public RadioButton optionalEntryRb;

    @BindView(R.id.regular_entry)
    public RadioButton regularEntryRb;

    @BindView(R.id.save_btn)
    public Button saveBtn;

    @BindView(R.id.layout_more)
    public LinearLayout layoutMore;

    /**
     * Choice to be saved. setView seeds it from the stored voucher setting, onCheckedChanged
     * changes it, and onSaveClick writes it into the company.
     */
    private boolean isOptional = true;
    private OptionalEntrySettingListener listener;
    /**
     * True shows the read-only info layout, false shows the selection layout with a save button.
     * onCreateView replaces the default with the argument value, and uses false when the arguments
     * bundle lacks the key.
     */
    private boolean shouldShowInfo = true;

    /**
     * Set by any radio change and cleared when a save starts; onClose asks for confirmation only
     * while it is true.
     */
    private boolean hasChanged = false;
    /**
     * Captured in the dialog's show listener; onKnowMoreClick uses it to expand the sheet.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    private CompanyObject currentCompany;

    @Inject
    public Context context;

    @Inject
    public ElveZaServicev2 elveZaServicev2;

    /**
     * Called after the update request returns, whether or not it succeeded, with the in-memory
     * company that holds the chosen setting.
     */
    public interface OptionalEntrySettingListener {
        void onOptionalEntrySettingUpdate(final CompanyObject companyObject);
    }

    /**
     * Stores the mode in the fragment arguments, so it is restored when the fragment is recreated.
     */
    public static OptionalEntrySettingBottomSheet getInstance(final boolean shouldShowInfo) {
        OptionalEntrySettingBottomSheet optionalEntrySettingBottomSheet = new OptionalEntrySettingBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SHOULD_SHOW_INFO, shouldShowInfo);
        optionalEntrySettingBottomSheet.setArguments(bundle);
        return optionalEntrySettingBottomSheet;
    }

    public void setListener(OptionalEntrySettingListener entrySettingListener) {
        listener = entrySettingListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_optional_entry_bottomsheet, container, false);
        // The views and the injected context must be ready before anything below reads them; the
        // company lookup and the toast both use context.
        ButterKnife.bind(this, view);
        Injector.getComponent().inject(this);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shouldShowInfo = bundle.getBoolean(KEY_SHOULD_SHOW_INFO, false);
        }
        if (shouldShowInfo) {
            // Show the whole info content without needing to drag the sheet up
            view.post(() -> {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
                }
            });
        }
        // Without a current company the sheet closes and the app returns to company selection. The
        // early return skips the setup below, which would dereference the null company.
        currentCompany = CompanyObject.getCurrCompany(context);
        if (null == currentCompany) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            dismiss();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            return view;
        }

        initDialogListener();

        // Creates each missing level of the companySettings, dataEntrySetting, voucherSettings
        // chain, so setView and onSaveClick can walk it without null checks.
        if (null == currentCompany.realmGet$companySettings()) {
            currentCompany.realmSet$companySettings(new CompanySetting());
        }
        if (null == currentCompany.realmGet$companySettings().realmGet$dataEntrySetting()) {
            currentCompany.realmGet$companySettings().realmSet$dataEntrySetting(new DataEntrySetting());
        }
        if (null == currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings()) {
            currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmSet$voucherSettings(new VoucherSettings());
        }

        setView();

        // Attached after setView has checked the stored option, so that initial check does not
        // mark the sheet as changed.
        optionalRadioGroup.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling goes through onClose, so unsaved changes still prompt for confirmation.
        onClose();
    }

    /**
     * Fills the layout for the current mode from the stored voucher setting. In info mode only a
     * message states the company's mode. In selection mode the matching radio is checked and
     * isOptional is synced to it, so saving without touching the radios keeps the stored value.
     */
    private void setView() {
        if (shouldShowInfo) {
            saveButtonLayout.setVisibility(View.GONE);
            layoutSelection.setVisibility(View.GONE);
            optionalEntryInfoLayout.setVisibility(View.VISIBLE);
            txtHeaderView.setText("Optional Entry");

            if (currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$isOptional()) {
                nonAdminOptionalRegularText.setText("Your company has enabled 'Optional Entry' in Tally.");
            } else {
                nonAdminOptionalRegularText.setText("Your company has enabled 'Regular Entry' in Tally.");
            }
        } else {
            saveButtonLayout.setVisibility(View.VISIBLE);
            layoutSelection.setVisibility(View.VISIBLE);
            optionalEntryInfoLayout.setVisibility(View.GONE);
            txtHeaderView.setText("Optional or Regular Entries?");
            if (currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmGet$isOptional()) {
                optionalRadioGroup.check(R.id.optional_entry);
                isOptional = true;
                txtOptionalEntryHeader.setText("You are currently creating 'Optional Entries' in Tally");
            } else {
                optionalRadioGroup.check(R.id.regular_entry);
                isOptional = false;
                txtOptionalEntryHeader.setText("You are currently creating 'Regular Entries' in Tally");
            }
        }

    }

    @OnClick(R.id.know_more)
    public void onKnowMoreClick() {
        // Hides the link, shows the extra text and expands the sheet so the text is visible. When
        // the sheet collapses in selection mode, the callback in initDialogListener restores the
        // link.
        knowMore.setVisibility(View.GONE);
        layoutMore.setVisibility(View.VISIBLE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    @OnClick(R.id.save_btn)
    public void onSaveClick() {
        // Only an admin of the current company may save. A missing company or an empty company id
        // gets the same refusal.
        if (null == currentCompany || !Utils.isNotEmpty(currentCompany.realmGet$companyId()) ||
                !UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currentCompany.realmGet$companyId())) {
            Toast.makeText(context, "Sorry, only admin users are allowed to modify the settings", Toast.LENGTH_SHORT).show();
            return;
        }
        // The choice is written into the in-memory company before the request, so updateCompany
        // sends the new value.
        currentCompany.realmGet$companySettings().realmGet$dataEntrySetting().realmGet$voucherSettings().realmSet$isOptional(isOptional);
        // Records a per-company flag, keyed by companyId plus a fixed suffix; onClose sets the
        // same flag.
        LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_is_optional_entry_setting_saved", true);
        // The fields stay disabled until a success or failure callback re-enables them, which
        // blocks repeat saves while the request is pending.
        enableDisableAllFields(false);
        saveBtn.setText("Saving...");
        // Cleared now, so closing during or after the save does not prompt again.
        hasChanged = false;
        elveZaServicev2.updateCompany(currentCompany, this);
    }

    @OnClick(R.id.close_icon)
    public void onClose() {
        // Sets the flag even when the user only closes the sheet without saving.
        LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_is_optional_entry_setting_saved", true);

        if (hasChanged) {
            askConfirmation();
        } else {
            dismiss();
        }
    }

    private void enableDisableAllFields(boolean isEnable) {
        optionalEntryRb.setEnabled(isEnable);
        regularEntryRb.setEnabled(isEnable);
        saveBtn.setEnabled(isEnable);
    }

    private void askConfirmation() {
        // If the host activity is not running, no prompt appears and the sheet stays open.
        if (!Utils.isActivityRunning(getActivity())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        builder.setMessage("Do you want to save the changes?")
                .setTitle("Save & Exit")
                .setPositiveButton(R.string.save, (di, i) -> {
                    di.dismiss();
                    // Save runs the same permission check and request as the save button; the
                    // update callbacks dismiss the sheet later.
                    onSaveClick();
                })
                .setNegativeButton(R.string.discard, (di, i) -> {
                    di.dismiss();
                    // Discard closes the sheet without writing isOptional into the company.
                    dismiss();
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Captures the sheet behavior once the dialog is shown, because the design_bottom_sheet
     * container is looked up only then. The state callback hides the extra text again whenever the
     * sheet collapses in selection mode.
     */
    private void initDialogListener() {
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setOnShowListener(di -> {
                BottomSheetDialog d = (BottomSheetDialog) di;
                View bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
                if (bottomSheetInternal != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal);
                }
                bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED && !shouldShowInfo) {
                            knowMore.setVisibility(View.VISIBLE);
                            layoutMore.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            });
        }
    }

    @Override
    public void successUpdateCompany(CommonResponse response) {
        // Restores the fields and the button text before reporting. A non-null response stores the
        // updated company as current. A null response shows the failure toast, but the listener is
        // still called with the in-memory company carrying the new choice.
        enableDisableAllFields(true);
        saveBtn.setText(R.string.save);

        if (null != response) {
            CompanyObject.setCurrentCompany(context, currentCompany);
            Toast.makeText(context, "Setting updated successfully", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
        }
        if (Utils.isActivityRunning(getActivity())) {
            dismiss();
        }
        // The listener is copied to a local before the null check and notified after the sheet is
        // dismissed.
        OptionalEntrySettingListener optionalEntrySettingListener = listener;
        if (optionalEntrySettingListener != null) {
            optionalEntrySettingListener.onOptionalEntrySettingUpdate(currentCompany);
        }
    }

    @Override
    public void failureUpdateCompany(String res, int errorCode) {
        // The failure toast is shown on every error code. The in-memory company still holds the
        // choice that was not saved.
        enableDisableAllFields(true);
        saveBtn.setText(R.string.save);

        // On a 403 the forbidden-handling screen is also launched while the sheet's activity is
        // running. The failure toast still shows afterwards.
        if (HttpURLConnection.HTTP_FORBIDDEN == errorCode && Utils.isActivityRunning(getActivity())) {

            // The subscription id is null when there is no current company.
            String subscriptionId = null != currentCompany ? currentCompany.realmGet$subscriptionId() : null;
            User currentUser = User.getCurrentUser(context);

            ForbiddenHandlingFragment.launchFragment(getActivity(), currentUser, subscriptionId);
        }

        Toast.makeText(context, "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
        if (Utils.isActivityRunning(getActivity())) {
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each selection sets hasChanged, even when it returns to the stored value. For example,
        // picking optional and then back to regular still prompts on close. Any other id is
        // ignored.
        switch (checkedId) {
            case R.id.optional_entry:
                if (!hasChanged) {
                    hasChanged = true;
                }
                isOptional = true;
                txtOptionalEntryHeader.setText("You will now Create 'Optional Entries' in Tally");


                break;

            case R.id.regular_entry:
                if (!hasChanged) {
                    hasChanged = true;
                }

                isOptional = false;
                txtOptionalEntryHeader.setText("You will now Create 'Regular Entries' in Tally");
                break;

        }
    }
}
