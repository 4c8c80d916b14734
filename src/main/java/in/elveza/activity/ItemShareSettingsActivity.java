/*
 * Settings screen with a single checkbox that stores, per company, whether amounts are shown when
 * items are shared. onCreate resolves the current company, reads the flag from LocalConfig under a
 * key built from the company id (default false) and shows it on the checkbox. Every later toggle
 * is written back under the same key. Without a current company it sends the user to
 * ChangeCompanyActivity instead.
 */
package in.elveza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaTitleCheckboxView;

public class ItemShareSettingsActivity extends ActivityBase {
    public Context context;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.show_amount_checkbox_view)
    public ElveZaTitleCheckboxView showAmountCheckboxView;

    private String companyId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setContentView and before any use of context below.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_item_share_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Item Share Settings");
        CompanyObject com = CompanyObject.getCurrCompany(context);
        if (com == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            // Returns early, so companyId stays unset and no listener is attached.
            return;
        }
        companyId = com.realmGet$companyId();
        // Example: company id "c1" gives the key "c1_show_amount_on_item_share_setting", so each
        // company keeps its own value.
        boolean isAmountShowable = LocalConfig.getBooleanValue(context, companyId + "_show_amount_on_item_share_setting", false);
        showAmountCheckboxView.setChecked(isAmountShowable);
        // The listener is attached after setChecked, so restoring the saved value does not call
        // the save handler.
        showAmountCheckboxView.setOnCheckChangeListener((buttonView, isChecked) -> handleClosingAmountSetting(isChecked));

        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    @Override
    public String getCurrentScreen() {
        return "ItemShareSettings";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item id, not only for home.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * Saves on every change, with no separate save step; the key string must match the one read in
     * onCreate.
     */
    private void handleClosingAmountSetting(boolean isChecked) {
        LocalConfig.putBooleanValue(context, companyId + "_show_amount_on_item_share_setting", isChecked);
        Toast.makeText(context, "Setting saved", Toast.LENGTH_LONG).show();
    }
}
