/*
 * Shows total direct and indirect expenses for a date range, with a pie chart of their shares.
 * onCreate sets the range from the voucher dates TimeUtils reports and starts CalculateExpenses on
 * the thread pool. Its background step, getTotal, computes both group balances. Its main-thread
 * step, setView, fills the amounts, draws the chart and enables taps. Date events from the bus
 * rerun the calculation, and tapping either group opens ExpenseByGroupActivity with the request,
 * the group name and its total.
 */
package in.elveza.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.dao.AccountDao;
import in.elveza.framework.ActivityReportBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

public class ExpensesActivity extends ActivityReportBase {

    /**
     * These two totals are written by getTotal on a worker thread and read by setView and the
     * click handlers on the main thread.
     */
    private double directExp;
    private double indirectExp;
    private SearchRequest request;
    private String key;
    private Realm realm;
    /**
     * Stays false until the first setView, so taps before then only show a toast; it is not reset
     * to false when a later recalculation starts, so a tap during one uses the previous totals.
     */
    private boolean isClickEnabled = false;

    @SuppressWarnings("unused")
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @SuppressWarnings("unused")
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @SuppressWarnings("unused")
    @BindView(R.id.start_end_date)
    public TextView startEndDate;

    @SuppressWarnings("unused")
    @BindView(R.id.chart)
    public PieChart chart;

    @SuppressWarnings("unused")
    @BindView(R.id.direct_expenses_value)
    public CustomTextView directExpensesView;

    @SuppressWarnings("unused")
    @BindView(R.id.direct_expenses_ledger_layout)
    public LinearLayout directExpensesLayout;

    @SuppressWarnings("unused")
    @BindView(R.id.indirect_expenses_value)
    public CustomTextView indirectExpensesView;

    @SuppressWarnings("unused")
    @BindView(R.id.indirect_expenses_ledger_layout)
    public LinearLayout indirectExpensesLayout;
    @SuppressWarnings("unused")
    @BindView(R.id.total_expense_amount)
    public CustomTextView totalExpenseAmount;

    @SuppressWarnings("unused")
    @BindView(R.id.biz_analyst_help_view)
    public ElveZaHelpSystemView elveZaHelpSystemView;

    @Inject
    public Bus bus;

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenses);

        Injector.getComponent().inject(this);

        ButterKnife.bind(this);

        realm = RealmUtils.getCurrentRealm();
        String type = null;

        // With no type extra the user is sent to MainActivity, but there is no return here, so the
        // rest of onCreate still runs with type null.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        } else {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
        }

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        toolbar.setTitle(type);

        request = new SearchRequest();
        // Only the date range, the second element of the pair, is used here; the String element is
        // ignored.
        Pair<String, Pair<Long, Long>> pair = TimeUtils.getStartAndEndDateOfVouchersIfAny(realm, context);
        request.startDate = pair.second.first;
        request.endDate = pair.second.second;

        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        // Passes the company's master-name migration flag to the queries through the request.
        request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();

        key = Utils.getDateFilterKey(context);

        // Unlike the detail screen, this runs on the thread-pool executor, and reruns from
        // onTimeSetEvent go to the thread pool as well.
        new CalculateExpenses().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        logScreenViewEvent("Expenses");
        elveZaHelpSystemView.setAnalyticsFor("Expenses", "", "Reports - Expenses");
        elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.EXPENSES_REPORT_VIDEO_ID);
    }

    @SuppressLint("StaticFieldLeak")
    public class CalculateExpenses extends AsyncTask<String, Void, String> {

        public CalculateExpenses() {
        }

        @Override
        public String doInBackground(String... arg0) {
            android.os.Process.setThreadPriority(-3);
            getTotal();
            return null;
        }


        @Override
        public void onPostExecute(String param) {
            setView();
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(Void... a) {
        }
    }

    private void getTotal() {
        // Each group is passed as a one-element list; both totals are overwritten on every run,
        // using the request's current range.
        directExp = AccountDao.getPartyBalanceByGroups(Collections.singletonList("Direct Expenses"), request);
        indirectExp = AccountDao.getPartyBalanceByGroups(Collections.singletonList("Indirect Expenses"), request);
    }

    private void setupChart() {
        // Only groups with a positive total get a slice, and if neither is positive the chart is
        // hidden. For example, direct 300 and indirect 0 give a single slice.
        if (directExp > 0 || indirectExp > 0) {
            final ArrayList<PieEntry> results = new ArrayList<>();
            // Each slice takes its group's legend colour: LIBERTY_COLORS[0] for direct and
            // LIBERTY_COLORS[1] for indirect expenses.
            final int[] sliceColors = new int[2];
            // sliceCount counts the slices added, and the copy below trims the colour array to
            // that length so colours line up with entries. For example, direct 0 and indirect 50
            // give sliceColors [LIBERTY_COLORS[1], 0], trimmed to one colour.
            int sliceCount = 0;
            if (directExp > 0) {
                results.add(new PieEntry((float) directExp, 0));
                sliceColors[sliceCount++] = ColorTemplate.LIBERTY_COLORS[0];
            }
            if (indirectExp > 0) {
                results.add(new PieEntry((float) indirectExp, 0));
                sliceColors[sliceCount++] = ColorTemplate.LIBERTY_COLORS[1];
            }

            final String[] groupNames = new String[2];
            groupNames[0] = "Direct Expenses";
            groupNames[1] = "Indirect Expenses";

            // The data set label is empty and its own legend form is NONE; the visible legend
            // comes from the fixed entries set on the legend below.
            PieDataSet dataSet = new PieDataSet(results, "");
            dataSet.setValueTextColor(getResources().getColor(R.color.black_main));
            dataSet.setSliceSpace(0f);
            dataSet.setForm(Legend.LegendForm.NONE);
            dataSet.setColors(Arrays.copyOf(sliceColors, sliceCount));

            PieData data = new PieData(dataSet);
            data.setValueTextSize(9f);
            // With percent values turned on further down, slices show shares of the sum. For
            // example, totals of 300 and 100 display as 75% and 25%.
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextColor(getResources().getColor(R.color.black_main));

            chart.setData(data);
            chart.setDrawCenterText(true);

            chart.setRotationAngle(0);
            chart.setRotationEnabled(true);
            chart.setEntryLabelColor(Color.WHITE);
            chart.setEntryLabelTextSize(9f);

            Description description = chart.getDescription();
            description.setEnabled(false);
            chart.setUsePercentValues(true);
            chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            Legend legend = chart.getLegend();
            // The legend always lists both group names with their colours, even when one group has
            // no slice.
            legend.setExtra(ColorTemplate.LIBERTY_COLORS, groupNames);
            legend.setForm(Legend.LegendForm.CIRCLE);
            legend.setWordWrapEnabled(true);

            // Forces a redraw with the new data before the chart is made visible.
            chart.invalidate();
            chart.setVisibility(View.VISIBLE);

        } else {
            chart.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calendar, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item falls through and is still reported as handled by the true below.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                this.finish();
                break;
            }

            case R.id.action_calendar: {
                showDateSelectDialog();
                break;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.direct_expenses_ledger_layout)
    public void onDirectExpensesClicked() {
        // Blocks navigation until the first totals exist, since the extras below carry directExp.
        if (isClickEnabled) {
            Intent intent = new Intent(this, ExpenseByGroupActivity.class);
            Bundle bundle = new Bundle();

            // Passes the whole request, so the next screen gets the same date range and noise-less
            // flag; it travels as a Parcelable.
            bundle.putParcelable("request", request);
            bundle.putString("type", "Direct Expenses");
            bundle.putDouble("totalAmount", directExp);

            intent.putExtras(bundle);
            this.startActivity(intent);

        } else {
            Toast.makeText(context, "Calculating. Please wait...", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.indirect_expenses_ledger_layout)
    public void onIndirectExpensesClicked() {
        if (isClickEnabled) {
            Intent intent = new Intent(this, ExpenseByGroupActivity.class);
            Bundle bundle = new Bundle();

            bundle.putParcelable("request", request);
            bundle.putString("type", "Indirect Expenses");
            bundle.putDouble("totalAmount", indirectExp);

            intent.putExtras(bundle);
            this.startActivity(intent);

        } else {
            Toast.makeText(context, "Calculating. Please wait...", Toast.LENGTH_SHORT).show();
        }
    }

    private void showDateSelectDialog() {
        DateFilterView.openDateFilterDialog(key, this);
    }


    /**
     * Runs only while registered between onResume and onPause; a null event is ignored. Otherwise
     * it updates the range and header at once, shows the progress bar and starts a new
     * calculation.
     */
    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            request.startDate = event.startDate;
            request.endDate = event.endDate;
            key = event.key;

            startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
            progressBar.show();
            AsyncUtils.executeThreadPool(new CalculateExpenses(), new String[0]);

        }
    }

    private void setView() {
        directExpensesView.setTextAmount(directExp);
        indirectExpensesView.setTextAmount(indirectExp);
        // The total is the plain sum of the two group amounts, shown through a different
        // formatting call from the two group values.
        totalExpenseAmount.setAmountWithDecimalIfForced(directExp + indirectExp);

        progressBar.hide();
        setupChart();
        // Set after the values and chart are in place, so the first tap that gets through always
        // has computed totals.
        isClickEnabled = true;
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));

    }

    /**
     * Reports this screen's name to ActivityReportBase.
     */
    @Override
    public String getCurrentScreen() {
        return "Expenses";
    }
}
