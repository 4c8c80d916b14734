/*
 * Lets the user switch three debug display options: master ids, deleted vouchers and sync timings.
 * onCreate reads each option's state through ElveZaDebug.isSettingsEnabled with a string key and
 * sets the matching checkbox. Each checkbox listener then writes the new state to LocalConfig
 * under the same key it was read with. The master-id toggle also records its value in a local map.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.ElveZaDebug;
import in.elveza.view.ElveZaTitleCheckboxView;

import java.util.HashMap;

public class DebugModeSettingsActivity extends ActivityBase {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.master_id_checkbox_view) public ElveZaTitleCheckboxView masterIdCheckBoxView;
    @BindView(R.id.deleted_vouchers_checkbox_view) public ElveZaTitleCheckboxView deletedVoucherCheckBoxView;
    @BindView(R.id.sync_timings_checkbox_view) public ElveZaTitleCheckboxView syncTimingCheckBoxView;

    private HashMap<String, Object> cleverTapMap;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_debug_mode_settings);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Debug Mode Settings");
        // The map must exist before the listeners are attached, because handleMasterIdSetting
        // writes into it.
        cleverTapMap = new HashMap<>();
        boolean showMasterId = ElveZaDebug.isSettingsEnabled(context, "show_master_id_enabled");
        masterIdCheckBoxView.setChecked(showMasterId);
        boolean showDeletedVoucher = ElveZaDebug.isSettingsEnabled(context, "show_deleted_vouchers");
        deletedVoucherCheckBoxView.setChecked(showDeletedVoucher);
        boolean showSyncTiming = ElveZaDebug.isSettingsEnabled(context, "show_sync_timings");
        syncTimingCheckBoxView.setChecked(showSyncTiming);

        // Listeners are attached only after the initial setChecked calls, so restoring the saved
        // states does not write them back through the handlers.
        masterIdCheckBoxView.setOnCheckChangeListener((view, checked) -> handleMasterIdSetting(checked));
        deletedVoucherCheckBoxView.setOnCheckChangeListener((view, checked) -> handleDeletedVoucherSetting(checked));
        syncTimingCheckBoxView.setOnCheckChangeListener((view, checked) -> handleSyncTimingsSetting(checked));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        final int itemId = item.getItemId();
        // Up navigation closes the screen; every item, handled or not, returns true.
        if(itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return true;
        }

    }

    /**
     * A later toggle overwrites the earlier map entry, since the key Master Id Switch stays the
     * same.
     */
    private void handleMasterIdSetting(final boolean checked) {
        LocalConfig.putBooleanValue(context, "show_master_id_enabled", checked);
        cleverTapMap.put("Master Id Switch", checked);
    }

    private void handleDeletedVoucherSetting(final boolean checked) {
        LocalConfig.putBooleanValue(context, "show_deleted_vouchers", checked);
    }

    private void handleSyncTimingsSetting(final boolean checked) {
        LocalConfig.putBooleanValue(context, "show_sync_timings", checked);
    }
}
