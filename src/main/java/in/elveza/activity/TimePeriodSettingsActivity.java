/*
 * Lets the user pick a default date period from a radio group and store it as a label string under
 * the "selected_default_date_period" config key. On create, the stored label is read and mapped
 * back to a checked radio button. Each later check change overwrites the in-memory label, and only
 * the save click writes it to config. Saving then clears the task and starts MainActivity.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;

public class TimePeriodSettingsActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.date_radio_group)
    protected RadioGroup dateRadioGroup;
    @BindView(R.id.all_radio)
    protected RadioButton allRadioButton;
    @BindView(R.id.today_radio)
    protected RadioButton todayRadioButton;
    @BindView(R.id.yesterday_radio)
    protected RadioButton yesterdayRadioButton;
    @BindView(R.id.this_week_radio)
    protected RadioButton thisWeekRadioButton;
    @BindView(R.id.this_month_radio)
    protected RadioButton thisMonthRadioButton;
    @BindView(R.id.last_month_radio)
    protected RadioButton lastMonthRadioButton;
    @BindView(R.id.this_quarter_radio)
    protected RadioButton thisQuarterRadioButton;
    @BindView(R.id.this_year_radio)
    protected RadioButton thisYearRadioButton;
    @BindView(R.id.last_year_radio)
    protected RadioButton lastYearRadioButton;

    /**
     * Holds the period label chosen on screen. It starts as the stored value, which may be null,
     * and reaches config only through save().
     */
    private String selectedDatePeriodKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills context and the bus through the component; context must be set before LocalConfig
        // is read below.
        Injector.getComponent().inject(this);
        setContentView(R.layout.activity_time_period_settings);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; every @BindView field is null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The action bar title is cleared here, and the visible heading is then set on the
            // toolbar itself.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Select Default Period");

        // A null result is handled in setDatePeriodSelectedView as This Year.
        selectedDatePeriodKey = LocalConfig.getStringValue(context, "selected_default_date_period");
        // The button is checked before the listener is attached, so onCheckedChanged does not fire
        // and the key keeps the value as read.
        setDatePeriodSelectedView();

        dateRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
                // Maps each radio id to the same label strings that setDatePeriodSelectedView
                // matches. An id not listed leaves the previous key unchanged.
                if (checkedId == R.id.today_radio) {
                    selectedDatePeriodKey = "Today";
                } else if (checkedId == R.id.yesterday_radio) {
                    selectedDatePeriodKey = "Yesterday";
                } else if (checkedId == R.id.this_week_radio) {
                    selectedDatePeriodKey = "This Week";
                } else if (checkedId == R.id.this_month_radio) {
                    selectedDatePeriodKey = "This Month";
                } else if (checkedId == R.id.last_month_radio) {
                    selectedDatePeriodKey = "Last Month";
                } else if (checkedId == R.id.this_quarter_radio) {
                    selectedDatePeriodKey = "This Quarter";
                } else if (checkedId == R.id.this_year_radio) {
                    selectedDatePeriodKey = "This Year";
                } else if (checkedId == R.id.last_year_radio) {
                    selectedDatePeriodKey = "Last Year";
                } else if (checkedId == R.id.all_radio) {
                    selectedDatePeriodKey = "All";
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up/home finishes without saving, so a selection made here is dropped. Every item,
        // handled or not, returns true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return true;
        }
    }

    /**
     * Checks the button whose label matches the key, ignoring case. Null and "This Year" both
     * check This Year, and an unknown label checks nothing from here. For example, "this month"
     * checks the This Month button.
     */
    private void setDatePeriodSelectedView() {
        if (selectedDatePeriodKey == null || "This Year".equalsIgnoreCase(selectedDatePeriodKey)) {
            thisYearRadioButton.setChecked(true);
        } else if (selectedDatePeriodKey != null && "Today".equalsIgnoreCase(selectedDatePeriodKey)) {
            todayRadioButton.setChecked(true);
        } else if (selectedDatePeriodKey != null && "Yesterday".equalsIgnoreCase(selectedDatePeriodKey)) {
            yesterdayRadioButton.setChecked(true);
        } else if (selectedDatePeriodKey != null && "This Week".equalsIgnoreCase(selectedDatePeriodKey)) {
            thisWeekRadioButton.setChecked(true);
        } else if (selectedDatePeriodKey != null && "This Month".equalsIgnoreCase(selectedDatePeriodKey)) {
            thisMonthRadioButton.setChecked(true);
        } else if (selectedDatePeriodKey != null && "Last Month".equalsIgnoreCase(selectedDatePeriodKey)) {
            lastMonthRadioButton.setChecked(true);
        } else if (selectedDatePeriodKey != null && "This Quarter".equalsIgnoreCase(selectedDatePeriodKey)) {
            thisQuarterRadioButton.setChecked(true);
        } else if (selectedDatePeriodKey != null && "Last Year".equalsIgnoreCase(selectedDatePeriodKey)) {
            lastYearRadioButton.setChecked(true);
        } else if (selectedDatePeriodKey != null && "All".equalsIgnoreCase(selectedDatePeriodKey)) {
            allRadioButton.setChecked(true);
        }
    }

    @OnClick(R.id.save)
    protected void save() {
        LocalConfig.putStringValue(context, "selected_default_date_period", selectedDatePeriodKey);
        Toast.makeText(context, "Time period setting saved", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
