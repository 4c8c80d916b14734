/*
 * Edits per-company outstanding-report share options. Three on/off flags are stored as LocalConfig
 * booleans, and two rows open bottom sheets for the shared columns and the message. onCreate
 * checks that a company is selected, reads each flag (false when never stored) into its checkbox,
 * and then wires listeners that write each change back immediately. Each key is the company id
 * plus a fixed suffix, so every company keeps its own values. The suffix strings are repeated
 * where the flags are read and where they are written, and both places must stay in step.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.fragment.OutstandingMessageShareBottomSheet;
import in.elveza.fragment.ShareColumnSettingBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.ActivityExtentionKt;
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.ElveZaTitleCheckboxView;

/**
 * The OutstandingShareSettingsActivity is used for changing the outstanding share setting.
 */

public class OutstandingShareSettingsActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.column_to_share_layout)
    public ElveZaHeaderDescriptionView columnToShareLayout;

    @BindView(R.id.message_to_share_layout)
    public ElveZaHeaderDescriptionView messageToShareLayout;

    @BindView(R.id.on_account_bill_check)
    public ElveZaTitleCheckboxView onAccountBillCheckBoxView;

    @BindView(R.id.all_bill_check)
    public ElveZaTitleCheckboxView allBillCheckBoxView;

    @BindView(R.id.add_cc_email_check)
    public ElveZaTitleCheckboxView addCcEmailLayout;

    /**
     * Used as the fragment tag for both bottom sheets, so they share one tag.
     */
    private final String TAG = OutstandingShareSettingsActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injector.getComponent().inject(this);

        setContentView(R.layout.activity_outstanding_share_settings);
        ButterKnife.bind(this);

        //Setting toolbar
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Outstanding Share Settings");

        // Without a company there is no key prefix, so the screen shows a toast, resets to the
        // company picker and returns before any checkbox is set.
        CompanyObject company = CompanyObject.getCurrCompany(context);
        if (company == null) {
            ActivityExtentionKt.showToast(this, getString(R.string.select_company), true);
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        String companyId = company.realmGet$companyId();
        // For example, company id "C1" gives the key "C1_show_on_account_bills".
        final String showOnAccountBillKey = companyId + "_show_on_account_bills";
        final boolean isShowOnAccountBill = LocalConfig.getBooleanValue(context, showOnAccountBillKey, false); //Default is false.
        onAccountBillCheckBoxView.setChecked(isShowOnAccountBill);

        final String showOutStandingBillsKey = companyId + "_show_outstanding_bills";
        final boolean isShowOutstandingBills = LocalConfig.getBooleanValue(context, showOutStandingBillsKey, false); //Default is false.
        allBillCheckBoxView.setChecked(isShowOutstandingBills);

        final String addEmailCcOnReportKey = companyId + "_add_email_cc_on_reports";
        final boolean isAddEmailCcOnReport = LocalConfig.getBooleanValue(context, addEmailCcOnReportKey, false); //Default is false.
        addCcEmailLayout.setChecked(isAddEmailCcOnReport);

        // No listener is attached while the stored values are applied above, so restoring them
        // writes nothing back.
        setClickListeners(companyId);
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    /**
     * companyId comes in as a parameter and is captured by each lambda rather than kept in a
     * field. Each checkbox listener writes its new state under the same key onCreate read it from,
     * so every toggle is saved at once, with no save step.
     */
    private void setClickListeners(final String companyId) {

        //Show the column share setting layout
        columnToShareLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openColumnShareSettingScreen());

        //Show the message share setting layout
        messageToShareLayout.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> openMessageToShareSettingScreen());

        //Save whether on-account bills are shown
        onAccountBillCheckBoxView.setOnCheckChangeListener((buttonView, isChecked) -> LocalConfig.putBooleanValue(context, companyId + "_show_on_account_bills", isChecked));
        //Save whether all outstanding bills are shown
        allBillCheckBoxView.setOnCheckChangeListener((buttonView, isChecked) -> LocalConfig.putBooleanValue(context, companyId + "_show_outstanding_bills", isChecked));

        //Save whether an email address is added on CC to shared reports
        addCcEmailLayout.setOnCheckChangeListener((buttonView, isChecked) -> LocalConfig.putBooleanValue(context, companyId + "_add_email_cc_on_reports", isChecked));
    }

    private void openMessageToShareSettingScreen() {
        // The sheet is shown only while the activity is running and its fragment state is not yet
        // saved, because showing a dialog fragment after state is saved throws
        // IllegalStateException. Otherwise the tap is silently ignored.
        if (Utils.isActivityRunning(this)) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                final OutstandingMessageShareBottomSheet messageShareBottomSheet = OutstandingMessageShareBottomSheet.getInstance();
                messageShareBottomSheet.show(fragmentManager, TAG);
            }
        }
    }

    private void openColumnShareSettingScreen() {
        // Same guards as the message sheet, for the same reason.
        if (Utils.isActivityRunning(this)) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                final ShareColumnSettingBottomSheet shareColumnSettingBottomSheet = ShareColumnSettingBottomSheet.getInstance();
                shareColumnSettingBottomSheet.show(fragmentManager, TAG);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();

        if (menuId == android.R.id.home) {
            finish();
        }
        // Only home/up is handled, by finishing; every item is reported as consumed.
        return true;
    }

    @Override
    public String getCurrentScreen() {
        // Name used for the screen-view event logged in onCreate.
        return "OutstandingShareSettings";
    }
}
