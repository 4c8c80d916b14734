/*
 * Lets a user view and change the invoice title setting for the current company, either keeping
 * the default title string or typing a custom one. onCreate loads the stored title through
 * settingsMigrationManager, checks the default checkbox when that title equals the default string,
 * and lets handleDefaultHeaderChecked fill the text field and lock or unlock it. onSaveClicked
 * writes the field's text back to the same setting and finishes. Back navigation asks for
 * confirmation only after the checkbox has been toggled, which is tracked in hasChanged.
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class InvoiceHeaderTitleActivity extends ActivityBase implements ImageLoadCallback {
    /**
     * Set only by the checkbox listener; once true, back navigation shows the save-or-discard
     * dialog instead of closing.
     */
    private boolean hasChanged;

    @Inject
    public SettingsMigrationManager settingsMigrationManager;

    @Inject
    public UserRoleRepository userRoleRepository;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.sample_invoice_img)
    public ImageView sampleInvoiceImg;

    @BindView(R.id.use_default_checkbox_view)
    public ElveZaTitleCheckboxView useDefaultCheckboxView;

    @BindView(R.id.invoice_title_input_layout)
    public TextInputLayout invoiceTitleInputLayout;

    @BindView(R.id.invoice_title)
    public CustomEditText invoiceTitleText;

    @BindView(R.id.save_button)
    public MaterialButton saveButton;

    private CompanyObject companyObject;
    private HashMap<String, Object> cleverTapMap;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before any use of settingsMigrationManager below, and ButterKnife.bind
        // must follow setContentView so that the bound views exist.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_invoice_header_title);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Invoice Title");

        companyObject = CompanyObject.getCurrCompany(context);
        // Without a current company there is no id for the role checks or the stored header key,
        // so the user is sent to company selection and the method returns before touching
        // companyObject.
        if (companyObject == null) {
            AlerterExtensionsKt.showShortToast(context, "Please select your company");
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        ImageUtils.loadImageFromDrawable(sampleInvoiceImg, R.drawable.sample_invoice_title, this);
        cleverTapMap = new HashMap<>();
        String invoiceTitle = settingsMigrationManager.getSetting(SettingsMigrationProperty.INVOICE_TITLE.INSTANCE);

        // Exact string match: a stored title that differs from R.string.invoice_header even by
        // case or spacing counts as custom.
        boolean isDefault = getResources().getString(R.string.invoice_header).equals(invoiceTitle);
        useDefaultCheckboxView.setChecked(isDefault);

        Utils.enableOrDisableViewsBasedOnUserRole(context, companyObject.realmGet$companyId(), Collections.singletonList(useDefaultCheckboxView));

        // Attached after setChecked(isDefault), so setting the initial state does not mark the
        // screen as changed.
        useDefaultCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> {
            if (!hasChanged) {
                hasChanged = true;
            }
            handleDefaultHeaderChecked(isChecked);
        });

        List<View> views = new ArrayList<>();
        views.add(useDefaultCheckboxView);
        views.add(invoiceTitleInputLayout);
        views.add(invoiceTitleText);
        views.add(saveButton);
        Utils.enableOrDisableViewsBasedOnUserRole(context, companyObject.realmGet$companyId(), views);

        // Applies the initial state by hand because the listener was not yet attached when the
        // checkbox was set.
        handleDefaultHeaderChecked(isDefault);

        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every menu item by returning true; only the home arrow triggers an action.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @OnClick(R.id.save_button)
    public void onSaveClicked() {
        // Non-admins get a message and nothing is saved, even when this is reached from the
        // confirmation dialog's save button.
        if (userRoleRepository.isAdminUser()) {
            String invoiceHeader = Utils.getStringFromEditText(invoiceTitleText);
            if (Utils.isNotEmpty(invoiceHeader)) {
                saveButton.setEnabled(false);
                saveButton.setText("Saving...");
                // The saved value is always the field's text; with the checkbox on, that text is
                // the default string, so the event logs Default and R.string.invoice_header is
                // stored.
                String event = useDefaultCheckboxView.isChecked() ? "Default" : "UserSpecific";
                Map map = new HashMap<>();
                map.put("Value", event);
                ActivityExtensionsKt.logEvent(this, "Submit", map);

                settingsMigrationManager.updateSetting(SettingsMigrationProperty.INVOICE_TITLE.INSTANCE, invoiceHeader);
                AlerterExtensionsKt.showShortToast(context, "Settings saved!");
                finish();
            } else {
                AlerterExtensionsKt.showShortToast(context, "Please enter Invoice Header");
            }
        } else {
            AlerterExtensionsKt.showShortToast(context, getString(R.string.message_only_admin_change_settings));
        }
    }

    /**
     * Checked: the field and its layout are locked and show the default string. Unchecked: both
     * become editable and the field shows the value stored in LocalConfig under the company id
     * plus "_invoice_header", for example the key 42_invoice_header for company id 42.
     */
    private void handleDefaultHeaderChecked(final boolean isChecked) {
        if (isChecked) {
            invoiceTitleText.setEnabled(false);
            invoiceTitleInputLayout.setEnabled(false);
            invoiceTitleText.setText(getResources().getString(R.string.invoice_header));
        } else {
            invoiceTitleText.setEnabled(true);
            invoiceTitleInputLayout.setEnabled(true);
            String header = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_invoice_header");
            invoiceTitleText.setText(header);
        }
    }

    @Override
    public void onBackPressed() {
        if (hasChanged) {
            askConfirmation();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    private void askConfirmation() {
        // If the activity is not running, no dialog appears and the back press has no effect.
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setTitle("Save & Exit")
                    .setMessage("Do you want to save the changes?")
                    .setNegativeButton(R.string.discard,
                            (dialog, which) -> {
                                dialog.dismiss();
                                finish();
                            })
                    .setPositiveButton(R.string.save,
                            (dialog, which) -> {
                                dialog.dismiss();
                                // onSaveClicked finishes only on a successful save; for a
                                // non-admin or an empty title the dialog closes and the user stays
                                // on the screen.
                                onSaveClicked();
                            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * No handling of the sample image's load result; the callback exists because
     * loadImageFromDrawable takes this activity as its listener.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }

    @Override
    public String getCurrentScreen() {
        return "InvoiceHeaderTitle";
    }

}
