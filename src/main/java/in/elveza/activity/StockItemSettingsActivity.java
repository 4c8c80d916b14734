/*
 * Shows stock item settings for the current company: a switch for whether amounts appear when an
 * item is shared, and a row that opens StockItemFilterSettingsActivity. The switch state is kept
 * in local config under a key prefixed with the company id, so each company has its own value.
 * When no company is current, the screen shows a toast and closes before reading the switch.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;

public class StockItemSettingsActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.show_amount_switch)
    protected SwitchCompat showAmountSwitch;

    private CompanyObject currentCompany;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_stock_item_settings);
        ButterKnife.bind(this);

        //Initialize Toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Stock Item Settings");

        // The company is needed to build the per-company config key.
        currentCompany = CompanyObject.getCurrCompany(context);

        if (currentCompany == null) {
            Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
            finish();
            // Returning stops onCreate before the key is built from a null company.
            return;
        }

        // For company id 42 the key is "42_show_amount_on_item_share_setting"; an absent key reads
        // as false.
        boolean showAmtOnItemShare = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_amount_on_item_share_setting", false);
        // The bound change listener is already attached, so a change here may write the same value
        // back.
        showAmountSwitch.setChecked(showAmtOnItemShare);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @OnCheckedChanged(R.id.show_amount_switch)
    protected void handleAmountSettingOnShare() {
        // Reads isChecked directly, because the bound listener passes no state to this method.
        LocalConfig.putBooleanValue(context, currentCompany.realmGet$companyId() + "_show_amount_on_item_share_setting", showAmountSwitch.isChecked());
    }

    /**
     * Clicks on any of the three views open the same filter screen.
     */
    @OnClick({R.id.stock_item_filter_layout, R.id.stock_item_filter_heading, R.id.stock_item_filter_heading_desc})
    protected void takeToStockItemFilterSettingScreen() {
        startActivity(new Intent(context, StockItemFilterSettingsActivity.class));
    }
}
