/*
 * Lets the user view and edit the declaration text for invoices of the current company, choosing
 * between the app's default wording and their own. onCreate requires a selected company and reads
 * the stored setting. It ticks the default checkbox when that setting equals the default string,
 * and handleTermsChecked then fills the text field and locks or unlocks it. Toggling the checkbox
 * marks the screen as changed, which makes back navigation ask about saving. onSaveClicked lets
 * only admin users store the field's text through SettingsMigrationManager, then closes the
 * screen.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.common.repositories.UserRoleRepository;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.ImageLoadCallback;
import in.elveza.pojo.CompanyObject;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.values.SettingsMigrationProperty;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;
import in.elveza.view.CustomEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class InvoiceDeclarationActivity extends ActivityBase implements ImageLoadCallback {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.sample_invoice_img)
    public ImageView sampleInvoiceImg;
    @BindView(R.id.use_default_checkbox_view)
    public ElveZaTitleCheckboxView useDefaultCheckboxView;
    @BindView(R.id.invoice_declaration_input_layout)
    public TextInputLayout invoiceDeclarationInputLayout;
    @BindView(R.id.invoice_declaration)
    public CustomEditText invoiceDeclarationText;
    @BindView(R.id.save_button)
    public MaterialButton saveButton;
    @Inject
    public SettingsMigrationManager settingsMigrationManager;
    @Inject
    public UserRoleRepository userRoleRepository;
    /**
     * Set in onCreate from the current company; it scopes the local key for custom text and is
     * passed to the role check.
     */
    private String companyId;
    /**
     * Becomes true on the first checkbox toggle and is never reset; in this class, editing the
     * text alone does not set it.
     */
    private boolean hasChanged;

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before settingsMigrationManager and userRoleRepository are used
        // below, and ButterKnife.bind must follow setContentView so that the IDs exist.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_invoice_declaration);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Invoice " + getResources().getString(R.string.declaration));
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // With no company there is nothing to configure: the user is sent to company selection,
        // and this activity ends before companyId or any view state is set.
        if (currCompany == null) {
            AlerterExtensionsKt.showShortToast(context, "Please select your company");
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        companyId = currCompany.realmGet$companyId();
        ImageUtils.loadImageFromDrawable(sampleInvoiceImg, R.drawable.sample_invoice_decalaration, this);
        String setting = this.settingsMigrationManager.getSetting(SettingsMigrationProperty.INVOICE_DECLARATION.INSTANCE);
        // The checkbox is ticked only if the saved value matches the bundled default exactly; a
        // default text with even one added space counts as custom.
        boolean equals = getResources().getString(R.string.invoice_declaration).equals(setting);
        useDefaultCheckboxView.setChecked(equals);
        // The listener is attached after setChecked, so the initial state goes straight to
        // handleTermsChecked without marking the screen as changed.
        useDefaultCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> handleTermsAndConditions(isChecked));
        handleTermsChecked(equals);
        List<View> list = new ArrayList<>();
        list.add(useDefaultCheckboxView);
        list.add(invoiceDeclarationInputLayout);
        list.add(invoiceDeclarationText);
        list.add(saveButton);
        // The save button is in this list too, but onSaveClicked checks the admin role again on
        // its own.
        Utils.enableOrDisableViewsBasedOnUserRole(context, companyId, list);
        // The role check enables every view for an admin; the default text stays locked.
        if (equals) {
            invoiceDeclarationInputLayout.setEnabled(false);
            invoiceDeclarationText.setEnabled(false);
        }
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns true for every item, so every selection counts as handled, though only Up does
     * anything.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    public void onBackPressed() {
        // With unsaved checkbox changes, leaving goes through the confirmation dialog instead of
        // closing directly.
        if (hasChanged) {
            askConfirmation();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    private void askConfirmation() {
        // The dialog is shown only while Utils.isActivityRunning reports true; otherwise this back
        // press has no effect.
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle("Save & Exit").setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard, (dialog, which) -> {
                dialog.dismiss();
                finish();
            }).setPositiveButton(R.string.save, (dialog, which) -> {
                dialog.dismiss();
                onSaveClicked();
            });
            builder.create().show();
        }
    }

    public void handleTermsAndConditions(final boolean isChecked) {
        if (!hasChanged) {
            hasChanged = true;
        }
        handleTermsChecked(isChecked);
    }

    @OnClick({R.id.save_button})
    public void onSaveClicked() {
        if (userRoleRepository.isAdminUser()) {
            // The saved value is always the field's current text, so with the default box ticked,
            // the default wording itself is stored.
            String stringFromEditText = Utils.getStringFromEditText(invoiceDeclarationText);
            if (Utils.isNotEmpty(stringFromEditText)) {
                // The button is disabled before the update, so a second tap cannot submit again
                // while the screen finishes.
                saveButton.setEnabled(false);
                saveButton.setText("Saving...");
                // For example, a ticked box logs Value=Default and an unticked one logs
                // Value=UserSpecific.
                String value = useDefaultCheckboxView.isChecked() ? "Default" : "UserSpecific";
                Map map = new HashMap();
                map.put("Value", value);
                ActivityExtensionsKt.logEvent(this, "Submit", map);
                settingsMigrationManager.updateSetting(SettingsMigrationProperty.INVOICE_DECLARATION.INSTANCE, stringFromEditText);
                AlerterExtensionsKt.showShortToast(context, "Settings saved!");
                finish();
            } else {
                AlerterExtensionsKt.showShortToast(context, "Please enter Invoice Declaration");
            }
        } else {
            AlerterExtensionsKt.showShortToast(context, getString(R.string.message_only_admin_change_settings));
        }
    }

    private void handleTermsChecked(final boolean isChecked) {
        if (isChecked) {
            invoiceDeclarationInputLayout.setEnabled(false);
            invoiceDeclarationText.setEnabled(false);
            invoiceDeclarationText.setText(getResources().getString(R.string.invoice_declaration));
        } else {
            invoiceDeclarationInputLayout.setEnabled(true);
            invoiceDeclarationText.setEnabled(true);
            // Custom text comes from local config under a company-scoped key; for example,
            // companyId 42 reads 42_invoice_terms_message.
            String stringValue = LocalConfig.getStringValue(context, companyId + "_invoice_terms_message");
            invoiceDeclarationText.setText(stringValue);
        }
    }

    /**
     * Results of loading the sample image arrive here; neither success nor failure changes the
     * screen.
     */
    public void onSuccess() {
    }

    public void onError() {
    }

    public String getCurrentScreen() {
        return "InvoiceFooterDeclaration";
    }
}
