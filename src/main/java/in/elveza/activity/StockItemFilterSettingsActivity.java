/*
 * Lets the user pick one default stock item filter from five radio buttons and keeps it in local
 * config under "selected_default_stock_item_filter". onCreate injects, inflates the layout and
 * binds the views before reading the stored label, so the radio fields exist when
 * setFilterSelectedView checks the matching button. The change listener is attached only after
 * that first check, so restoring the saved choice writes nothing back. Every later change maps the
 * checked id to a label and stores it at once.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;

public class StockItemFilterSettingsActivity extends ActivityBase {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.filter_radio_group)
    protected RadioGroup filterRadioGroup;

    @BindView(R.id.all_radio)
    protected RadioButton allRadioButton;

    @BindView(R.id.in_stock_radio)
    protected RadioButton inStockRadioButton;

    @BindView(R.id.not_in_stock_radio)
    protected RadioButton notInStockRadioButton;

    @BindView(R.id.negative_stock_radio)
    protected RadioButton negativeStockRadioButton;

    @BindView(R.id.below_reorder_level_radio)
    protected RadioButton belowReorderLevelRadioButton;

    /**
     * Mirrors the last label read from or written to local config; null when nothing has been
     * saved yet.
     */
    private String selectedFilterKey;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads context, which comes from the injected base-class field.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_stock_item_filter_settings);
        // Binding has to follow setContentView, because the lookups search the inflated layout.
        ButterKnife.bind(this);

        //Initialize Toolbar
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Set Default Filter");

        // A null result, meaning nothing saved yet, falls through to checking Show All.
        selectedFilterKey = LocalConfig.getStringValue(context, "selected_default_stock_item_filter");
        setFilterSelectedView();

        filterRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                // An id that matches no branch leaves the previous label in place, and that label
                // is then written again.
                if (checkedId == R.id.all_radio) {
                    selectedFilterKey = "Show All";
                } else if (checkedId == R.id.in_stock_radio) {
                    selectedFilterKey = "In Stock";
                } else if (checkedId == R.id.not_in_stock_radio) {
                    selectedFilterKey = "Not In Stock";
                } else if (checkedId == R.id.negative_stock_radio) {
                    selectedFilterKey = "Negative Stock";
                } else if (checkedId == R.id.below_reorder_level_radio) {
                    selectedFilterKey = "Below ReOrder Level";
                }
                // Saves on every change, so no separate save step is needed before leaving.
                LocalConfig.putStringValue(context, "selected_default_stock_item_filter", selectedFilterKey);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up just closes the screen, since the choice is already persisted.
                finish();
                break;
        }
        // Returns true for every item, so any other menu item is also treated as handled.
        return true;
    }

    private void setFilterSelectedView() {
        // Matching ignores case, so a stored "in stock" still checks In Stock. A stored value
        // matching none of the five leaves the buttons as the layout set them.
        if(selectedFilterKey == null || "Show All".equalsIgnoreCase(selectedFilterKey)) {
            allRadioButton.setChecked(true);
        } else if(selectedFilterKey != null && "In Stock".equalsIgnoreCase(selectedFilterKey)) {
            inStockRadioButton.setChecked(true);
        } else if(selectedFilterKey != null && "Not In Stock".equalsIgnoreCase(selectedFilterKey)) {
            notInStockRadioButton.setChecked(true);
        } else if(selectedFilterKey != null && "Negative Stock".equalsIgnoreCase(selectedFilterKey)) {
            negativeStockRadioButton.setChecked(true);
        } else if(selectedFilterKey != null && "Below ReOrder Level".equalsIgnoreCase(selectedFilterKey)) {
            belowReorderLevelRadioButton.setChecked(true);
        }
    }
}
