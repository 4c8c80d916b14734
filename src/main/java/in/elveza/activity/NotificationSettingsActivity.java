/*
 * Lets the user choose, per company, when a daily summary notification appears and whether
 * bill-due notifications are on, and stores both choices in LocalConfig under keys that start with
 * the current company's id. onCreate reads the stored values, checks the matching radio button and
 * switch, then calls setOption with the chosen summary. So opening the screen writes the summary
 * value back, logs an analytics event and, for the two timed choices, starts the alarm service.
 * Later radio taps also go through setOption, while the switch writes through handleBillSwitch,
 * and both add to one shared map.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.service.AlarmService;

import java.util.HashMap;

public class NotificationSettingsActivity extends ActivityBase {

    @BindView(com.singular.sdk.R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.daily_summary_layout)
    protected RelativeLayout dailySummaryLayout;

    @BindView(R.id.bill_switch)
    protected SwitchCompat billSwitch;

    @BindView(R.id.option_layout)
    protected LinearLayout optionLayout;

    @BindView(R.id.never)
    protected RadioButton never;

    @BindView(R.id.desc)
    protected TextView desc;

    @BindView(R.id.same_day)
    protected RadioButton sameDay;

    @BindView(R.id.next_day)
    protected RadioButton nextDay;

    /**
     * Created in onCreate before setOption first runs, because setOption writes into it. It is
     * never cleared, so each event also carries the last value of the other setting.
     */
    private HashMap<String, Object> cleverTapMap;

    protected AlarmService alarmService;

    /**
     * Display labels passed to setOption, which maps each one to the lowercase value stored in
     * LocalConfig.
     */
    private static String NEVER = "Never";
    private static String SAME_DAY = "Same Day";
    private static String NEXT_DAY = "Next Day";

    private CompanyObject companyObject;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setOption below. The component has no inject method for this
        // class, so alarmService is created here, as BootReceiver does.
        Injector.getComponent().inject(this);
        alarmService = new AlarmService();
        setContentView(R.layout.activity_notification_settings);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Notification Settings");

        cleverTapMap = new HashMap<>();
        // The company id read here is part of every key this screen reads or writes, so each
        // company keeps its own settings.
        companyObject = CompanyObject.getCurrCompany(context);
        String dailySummaryNotification = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_daily_summary_notification");
        // A missing value and next_day both select Next Day; same_day selects Same Day; never
        // checks the Never button. Any other stored string leaves no button checked but still
        // passes Never to setOption, which then stores never.
        String summary = NEVER;
        if (dailySummaryNotification != null && !"next_day".equalsIgnoreCase(dailySummaryNotification)) {
            if ("same_day".equalsIgnoreCase(dailySummaryNotification)) {
                summary = SAME_DAY;
                sameDay.setChecked(true);
            } else if ("never".equalsIgnoreCase(dailySummaryNotification)) {
                never.setChecked(true);
            }
        } else {
            summary = NEXT_DAY;
            nextDay.setChecked(true);
        }
        setOption(summary);
        String bill = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_bill_due");
        // A missing value or bill_over_due turns the switch on, never turns it off, and anything
        // else leaves the layout's default. The switch listener is already bound, so a setChecked
        // that changes the state also runs handleBillSwitch.
        if (bill != null && !"bill_over_due".equalsIgnoreCase(bill)) {
            if ("never".equalsIgnoreCase(bill)) {
                billSwitch.setChecked(false);
            }
        } else {
            billSwitch.setChecked(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every menu item is reported as handled, but only the home (up) button closes the screen.
        if (id != android.R.id.home) {
            return true;
        }
        finish();
        return true;
    }

    @OnClick(R.id.daily_summary_layout)
    protected void showOptions() {
        // Toggles the option list, so a second tap on the row hides it again.
        if (optionLayout.getVisibility() == View.GONE) {
            optionLayout.setVisibility(View.VISIBLE);
        } else {
            optionLayout.setVisibility(View.GONE);
        }
    }

    @OnCheckedChanged(R.id.bill_switch)
    protected void handleBillSwitch() {
        if (billSwitch.isChecked()) {
            LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_bill_due", "bill_over_due");
        } else {
            LocalConfig.putStringValue(context, companyObject.realmGet$companyId() + "_bill_due", "never");
        }
        cleverTapMap.put("Bill Switch", billSwitch.isChecked());
        Analytics.logEvent("Notification Setting", cleverTapMap);
    }

    @OnClick(R.id.never)
    protected void showNever() {
        setOption(NEVER);
    }

    @OnClick(R.id.same_day)
    protected void showSameDay() {
        setOption(SAME_DAY);
    }

    @OnClick(R.id.next_day)
    protected void showNextDay() {
        setOption(NEXT_DAY);
    }

    /**
     * Matching ignores case, and any text other than the three labels is logged but stores
     * nothing. Both timed choices start the alarm service each time they are picked, while Never
     * only stores its value.
     */
    private void setOption(String text) {
        cleverTapMap.put("Summary", text);
        Analytics.logEvent("Notification Setting", cleverTapMap);

        if (text.equalsIgnoreCase(NEVER)) {
            desc.setText("Notification will never be shown");
            LocalConfig.putStringValue(context, companyObject.realmGet$companyId()
                    + "_daily_summary_notification", "never");
        } else if (text.equalsIgnoreCase(SAME_DAY)) {
            desc.setText("Current day's summary at the end of the day");
            LocalConfig.putStringValue(context, companyObject.realmGet$companyId()
                    + "_daily_summary_notification", "same_day");
            alarmService.start();
        } else if (text.equalsIgnoreCase(NEXT_DAY)) {
            desc.setText("Today's summary will be shown tomorrow morning");
            LocalConfig.putStringValue(context, companyObject.realmGet$companyId()
                    + "_daily_summary_notification", "next_day");
            alarmService.start();
        }
    }
}
