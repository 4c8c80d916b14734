/*
 * Debug screen listing when each background sync step last ran for the current company. onCreate
 * binds the views and loads the current company, then setView builds one row per key from
 * getDebugDataList, reading a stored time in milliseconds from LocalConfig and showing it as a
 * date and 12-hour time. Keys are the company id plus a fixed suffix, so each company has its own
 * timestamps. Without a company the screen sends the user to ChangeCompanyActivity and builds no
 * rows.
 */
package in.elveza.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;

import java.util.ArrayList;
import java.util.List;

public  class ElveZaDebugDataActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.data_layout)
    public LinearLayout dataLayout;

    private CompanyObject company;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elveza_debug_data);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }

        toolbar.setTitle("Last Sync Data");

        // With no current company the user is sent to pick one, and onCreate returns before any
        // row is built.
        company = CompanyObject.getCurrCompany(context);
        if (company == null) {
            Toast.makeText(context, "No company selected", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            return;
        }

        setView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home arrow closes the screen; other items are consumed and ignored.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Row order follows this list; an empty list comes back when there is no company, so setView
     * adds nothing.
     */
    private List<String> getDebugDataList() {
        List<String> keyList = new ArrayList<>();
        if (company == null) {
            return keyList;
        }
        String companyId = company.realmGet$companyId();
        keyList.add(companyId + "_last_sync_daybook");
        keyList.add(companyId + "_last_sync_outstanding");
        keyList.add(companyId + "_last_sync_customer_last_sale_v2");
        keyList.add(companyId + "_last_sync_pending_sales_order_v4");
        keyList.add(companyId + "_last_sync_pending_purchase_order_v4");
        return keyList;
    }

    private void setView() {
        if (company == null) {
            return;
        }

        String companyId = company.realmGet$companyId();

        List<String> debugDataList = getDebugDataList();

        for (String s : debugDataList) {

            // Each row is inflated without a parent and appended to dataLayout below.
            View view = LayoutInflater.from(context).inflate(R.layout.view_debug_data_item, null, false);


            TextView dataKeyTV = view.findViewById(R.id.data_name);
            TextView dataTV = view.findViewById(R.id.data_value);

            // Labels are chosen by comparing against the same company-prefixed keys as
            // getDebugDataList; a key added there without a branch here keeps the layout's default
            // label.
            if (s.equalsIgnoreCase(companyId + "_last_sync_daybook")) {
                dataKeyTV.setText("Last Sync: ");
            } else if (s.equalsIgnoreCase(companyId + "_last_sync_outstanding")) {
                dataKeyTV.setText("Last Outstanding Calc: ");
            } else if (s.equalsIgnoreCase(companyId + "_last_sync_customer_last_sale_v2")) {
                dataKeyTV.setText("Last Inactive Customer Calc: ");
            } else if(s.equalsIgnoreCase(companyId + "_last_sync_pending_sales_order_v4")) {
                dataKeyTV.setText("Last Pending Sales Order Calc: ");
            }
            else if(s.equalsIgnoreCase(companyId + "_last_sync_pending_purchase_order_v4")) {
                dataKeyTV.setText("Last Pending Purchase Order Calc: ");
            }

            // The value is read under the full prefixed key, e.g. the company id followed by
            // "_last_sync_daybook".
            long timeMills = LocalConfig.getLongValue(context, s);

            dataTV.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(timeMills) + ", " + DateTimeUtils.formatTime12Hour(timeMills));

            dataLayout.addView(view);
        }
    }
}
