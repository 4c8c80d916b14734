/*
 * Settings screen where two cards open the default time period and financial year bottom sheets;
 * each resume copies the choices stored under "selected_default_date_period" and
 * "selected_default_financial_year" into the cards. onCreate needs a current company: with one,
 * the admin notice appears only when the user lacks the admin role, and the role decides whether
 * the cards are enabled. Without one, it sends the user to company selection and finishes. Each
 * card tap logs a SettingSelected event before its sheet opens.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.fragment.FinancialYearSettingsBottomSheetFragment;
import in.elveza.fragment.TimePeriodSettingsBottomSheetFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.UserRole;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.view.ElveZaHeaderDescriptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Date settings opened from Settings: two cards, the default time period of the reports and the
 * financial year, each opening its bottom sheet. Non-admins see the admin notice and the cards
 * follow the user's role in the current company.
 */
public class DefaultTimeSettingsActivity extends ActivityBase {

    /**
     * Kept as fields so onResume can refresh their descriptions; they stay null when onCreate
     * returns early, which onResume checks.
     */
    private ElveZaHeaderDescriptionView timePeriodCardView;
    private ElveZaHeaderDescriptionView financialYearCardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class may already have finished the activity; inflating the layout is then
        // skipped.
        if (isFinishing()) {
            return;
        }
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_default_time_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Date Settings");

        LinearLayout adminTxtLayout = findViewById(R.id.admin_txt_layout);
        timePeriodCardView = findViewById(R.id.default_time_period);
        financialYearCardView = findViewById(R.id.financial_year);

        timePeriodCardView.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("DefaultTimePeriodSettings");
            // Showing a DialogFragment after state is saved throws IllegalStateException, so the
            // tap still logs its event but opens nothing once the activity is stopping.
            if (Utils.isActivityRunning(this) && !getSupportFragmentManager().isStateSaved()) {
                TimePeriodSettingsBottomSheetFragment.getInstance(getCurrentScreen())
                        .show(getSupportFragmentManager(), DefaultTimeSettingsActivity.class.getName());
                // The referral screen is updated only when the sheet is actually shown.
                ActivityExtensionsKt.updateReferralScreen(this, "DefaultTimePeriodSettings");
            }
        });
        financialYearCardView.setOnClickListener((ElveZaHeaderDescriptionView.OnClickListener) view -> {
            logSettingsSelectionEvent("FinancialYearSettings");
            if (Utils.isActivityRunning(this) && !getSupportFragmentManager().isStateSaved()) {
                FinancialYearSettingsBottomSheetFragment.getInstance(getCurrentScreen())
                        .show(getSupportFragmentManager(), DefaultTimeSettingsActivity.class.getName());
                ActivityExtensionsKt.updateReferralScreen(this, "FinancialYearSettings");
            }
        });

        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        if (currCompany != null) {
            // Hidden when the user has the admin role in this company, shown otherwise.
            adminTxtLayout.setVisibility(UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN,
                    currCompany.realmGet$companyId()) ? View.GONE : View.VISIBLE);
            List<View> list = new ArrayList<>();
            list.add(timePeriodCardView);
            list.add(financialYearCardView);
            // Both cards are passed together, so the role enables or disables them as one.
            Utils.enableOrDisableViewsBasedOnUserRole(context, currCompany.realmGet$companyId(), list);
            ActivityExtensionsKt.logScreenViewEvent(this);
        } else {
            AlerterExtensionsKt.showShortToast(context, "Please select company");
            // Without a current company, the user is sent to company selection and no screen-view
            // event is logged.
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sheets store their choice; the cards show what is stored now.
        if (timePeriodCardView != null) {
            String period = LocalConfig.getStringValue(context, "selected_default_date_period");
            // An empty stored value leaves the description the card already shows.
            if (Utils.isNotEmpty(period)) {
                timePeriodCardView.setDescription(period);
            }
            String financialYear = LocalConfig.getStringValue(context, "selected_default_financial_year");
            if (Utils.isNotEmpty(financialYear)) {
                financialYearCardView.setDescription(financialYear);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it behaves exactly like the system back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void logSettingsSelectionEvent(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("Type", type);
        // Logged with a single parameter, for example Type = "FinancialYearSettings".
        ActivityExtensionsKt.logEvent(this, "SettingSelected", map);
    }

    @Override
    public String getCurrentScreen() {
        return "DateSettings";
    }
}
