/*
 * Lets the user choose the current company's default item rate among three fixed strings, shown as
 * radio buttons. The choice is written into the company's settings object in memory and flagged
 * through isChanged; saving sends the whole company to updateCompany with this fragment as
 * callback. Success stores the company as current and dismisses; failure re-enables the fields
 * and, on 403, opens ForbiddenHandlingFragment. Closing with unsaved changes asks whether to save
 * or discard.
 */
package in.elveza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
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
import com.norritro.androidcore.util.UIUtils;

import javax.inject.Inject;

import in.elveza.R;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;

public class DataEntryDefaultItemRateBottomSheet extends BottomSheetDialogFragment implements ElveZaServicev2.UpdateCompanyCallback {

    @Inject
    public Context context;
    @Inject
    public ElveZaServicev2 elveZaServiceV2;
    /**
     * Set by any radio click and cleared when a save request starts; onClose reads it to decide
     * whether to ask before closing.
     */
    public boolean isChanged = false;
    private User user;
    private CompanyObject currentCompany;
    private String selectedRateOption;
    /**
     * Refreshed from getActivity before each use so dismiss and dialogs only run while the
     * activity is running.
     */
    private FragmentActivity fragmentActivity;
    @BindView(R.id.last_sale_purchase_rate_rb)
    public RadioButton lastSaleRB;
    @BindView(R.id.standard_price_rb)
    public RadioButton standardPriceRB;
    @BindView(R.id.price_level_rb)
    public RadioButton priceLevelRB;
    @BindView(R.id.save_btn)
    public MaterialButton saveBtn;

    public static DataEntryDefaultItemRateBottomSheet getInstance() {
        return new DataEntryDefaultItemRateBottomSheet();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_default_itemrate_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        // Injection comes before the next lines, since User.getCurrentUser reads the injected
        // context.
        Injector.getComponent().inject(this);
        currentCompany = CompanyObject.getCurrCompany(getContext());
        user = User.getCurrentUser(context);

        // Without a current company the sheet closes and the app resets to ChangeCompanyActivity;
        // setView still runs and, with no company, checks the last-sale option.
        if (currentCompany == null) {
            Toast.makeText(getContext(), "Please select your company", Toast.LENGTH_SHORT).show();
            fragmentActivity = getActivity();
            if (Utils.isActivityRunning(fragmentActivity)) {
                dismiss();
            }
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
        }
        setView();
        return view;
    }

    /**
     * This method is used for setting the view as per the selection
     */
    private void setView() {
        // A missing settings object is created so the read below cannot hit a null settings
        // reference.
        if (currentCompany != null && currentCompany.realmGet$companySettings() == null) {
            currentCompany.realmSet$companySettings(new CompanySetting());
        }

        selectedRateOption = "Last Sale/Purchase Rate";
        if (currentCompany != null) {
            selectedRateOption = currentCompany.realmGet$companySettings().realmGet$itemRateSetting();
        }

        // Matching ignores case, and any other value, including a null setting, falls back to last
        // sale; e.g. "standard price" checks standardPriceRB.
        if ("Last Sale/Purchase Rate".equalsIgnoreCase(selectedRateOption)) {
            lastSaleRB.setChecked(true);
        } else if ("Standard Price".equalsIgnoreCase(selectedRateOption)) {
            standardPriceRB.setChecked(true);
        } else if ("Price List".equalsIgnoreCase(selectedRateOption)) {
            priceLevelRB.setChecked(true);
        } else {
            lastSaleRB.setChecked(true);
        }
    }

    @OnClick(R.id.close_view)
    public void onClose() {
        // With unsaved changes the sheet stays open behind a confirmation dialog; otherwise it
        // closes directly.
        if (isChanged) {
            saveConfirmation();
        } else {
            fragmentActivity = getActivity();
            if (Utils.isActivityRunning(fragmentActivity)) {
                dismiss();
            }
        }
    }

    /**
     * This method is used for the confirmation before the data save.
     */
    private void saveConfirmation() {
        fragmentActivity = getActivity();
        if (Utils.isActivityRunning(fragmentActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity, R.style.AlertDialogTheme);
            builder.setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, ((dialog, which) -> {
                        if (Utils.isActivityRunning(fragmentActivity)) {
                            dialog.dismiss();
                            dismiss();
                        }
                    }))
                    .setPositiveButton(R.string.save, ((dialog, which) -> {
                        if (Utils.isActivityRunning(fragmentActivity)) {
                            dialog.dismiss();
                        }
                        saveDefaultItemSettings();
                    }));
            builder.create().show();
        }
    }

    /**
     * This method is used for setting last sale and purchase rate as item rate option.
     */
    @OnClick(R.id.last_sale_purchase_rate_rb)
    public void setLastSalePurchaseRate() {
        setItemRateOptionsAndSave("Last Sale/Purchase Rate");
    }

    /**
     * This method is used for setting standard price as item rate option.
     */
    @OnClick(R.id.standard_price_rb)
    public void setStandardPrice() {
        setItemRateOptionsAndSave("Standard Price");
    }

    /**
     * This method is used for setting price list as item rate option.
     */
    @OnClick(R.id.price_level_rb)
    public void setPriceLevelRate() {
        setItemRateOptionsAndSave("Price List");
    }

    /**
     * This method is used for setting item rate option and marking the settings as changed.
     *
     * @param option selected item rate option.
     */
    private void setItemRateOptionsAndSave(String option) {
        // Only updates the in-memory settings and sets isChanged; no request is made until
        // saveDefaultItemSettings runs. With no current company the click changes nothing and
        // isChanged stays false.
        if (currentCompany != null) {
            if (currentCompany.realmGet$companySettings() == null) {
                currentCompany.realmSet$companySettings(new CompanySetting());
            }
            currentCompany.realmGet$companySettings().realmSet$itemRateSetting(option);
            isChanged = true;
        }
    }

    /**
     * This method is used as a callback listener in updateCompany service API call.
     *
     * @param response response from the service.
     */
    @Override
    public void successUpdateCompany(CommonResponse response) {
        // Fields are re-enabled and the button text restored before the response is checked, so
        // the sheet stays usable if it remains open.
        enableDisableAllFields(true);
        saveBtn.setText("Save");
        // A null response is treated like a failure: a toast is shown and the sheet stays open.
        if (response != null) {
            // Stores the edited company, with its new item rate, as the current company.
            CompanyObject.setCurrentCompany(context, currentCompany);
            Toast.makeText(context, "Setting updated successfully", Toast.LENGTH_SHORT).show();
            fragmentActivity = getActivity();
            if (Utils.isActivityRunning(fragmentActivity)) {
                dismiss();
            }
        } else {
            Toast.makeText(getContext(), "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method is used as a listener in updateCompany service API call.
     *
     * @param message   error message
     * @param errorCode the error code.
     */
    @Override
    public void failureUpdateCompany(String message, int errorCode) {
        enableDisableAllFields(true);
        saveBtn.setText("Save");
        fragmentActivity = getActivity();
        // Nothing is shown once the activity has stopped running; otherwise the error toast
        // appears for every error code, and a 403 also opens ForbiddenHandlingFragment with the
        // user and the company's subscription id, or null without a company.
        if (Utils.isActivityRunning(fragmentActivity)) {
            if (403 == errorCode) {
                String subscriptionId = null;
                if (currentCompany != null) {
                    subscriptionId = currentCompany.realmGet$subscriptionId();
                }
                ForbiddenHandlingFragment.launchFragment(fragmentActivity, user, subscriptionId);
            }
            Toast.makeText(getContext(), "Sorry, cannot update the settings. Please try later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method is used for starting the save process and make a service request for the update.
     */
    @OnClick(R.id.save_btn)
    public void saveDefaultItemSettings() {
        // The setting is rewritten from whichever radio button is checked, so the request matches
        // the screen; if none is checked, the stored value is kept.
        if (lastSaleRB.isChecked()) {
            currentCompany.realmGet$companySettings().realmSet$itemRateSetting("Last Sale/Purchase Rate");
        } else if (standardPriceRB.isChecked()) {
            currentCompany.realmGet$companySettings().realmSet$itemRateSetting("Standard Price");
        } else if (priceLevelRB.isChecked()) {
            currentCompany.realmGet$companySettings().realmSet$itemRateSetting("Price List");
        }
        // Inputs stay disabled and the button reads Saving... until one of the update callbacks
        // runs.
        enableDisableAllFields(false);
        saveBtn.setText("Saving...");
        // isChanged is cleared as soon as the request starts, before the result is known.
        isChanged = false;
        elveZaServiceV2.updateCompany(currentCompany, this);
    }

    /**
     * This method is used for enable/disable all the fields.
     *
     * @param isEnable enabled/disable flag
     */
    private void enableDisableAllFields(boolean isEnable) {
        lastSaleRB.setEnabled(isEnable);
        standardPriceRB.setEnabled(isEnable);
        priceLevelRB.setEnabled(isEnable);
        saveBtn.setEnabled(isEnable);
    }
}
