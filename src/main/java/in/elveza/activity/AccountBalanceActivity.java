/*
 * Shows the closing balances of the cash-in-hand, bank and bank overdraft account groups for a
 * date range, as three amounts, a total and a pie chart. onCreate reads the screen type and
 * SearchRequest from the intent, finds the earliest invoice, transaction or journal date, and
 * starts a background CalculateAccountBalance task. That task fills the shared balance fields
 * through setData and setAccountGroup, and onPostExecute shows them with setView. New date ranges
 * arrive as Otto bus events while the activity is resumed; if a task is already running, they are
 * held and the task is restarted when it ends. The single SearchRequest is shared by the UI and
 * the background loop, which changes its party and dates as it works.
 */
package in.elveza.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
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
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.TransactionDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AccountBalanceActivity extends ActivityBase {

    @Inject
    public Bus bus;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.main_layout)
    public ScrollView mainLayout;

    @BindView(R.id.cash_bank_amount)
    public CustomTextView cashBankAmount;

    @BindView(R.id.start_end_date)
    public TextView startEndDateView;

    @BindView(R.id.chart)
    public PieChart chart;

    @BindView(R.id.bank_value)
    public CustomTextView bankValue;

    @BindView(R.id.bank_od_value)
    public CustomTextView bankOdValue;

    @BindView(R.id.cash_in_hand_value)
    public CustomTextView cashValue;

    @BindView(R.id.biz_analyst_help_view)
    public ElveZaHelpSystemView elveZaHelpSystemView;

    private CalculateAccountBalance calculateAccountBalance;

    /**
     * Written by setData on the background thread and read by setView on the main thread only
     * after onPostExecute; only totalClosingBalance is given an explicit start value.
     */
    private double cashInHand, bankBalance, bankOdAcc, totalClosingBalance = 0.00;

    private SearchRequest request;

    private Realm realm;

    private String key;

    /**
     * Earliest date found across invoices, transactions and journals, or the current time if all
     * three are empty; it marks the start of the window that gives the balance carried into the
     * selected range.
     */
    private long initialMinDate;

    /**
     * True while the running task's result is still wanted; onTimeSetEvent clears it to make
     * setAccountGroup stop early and onPostExecute restart.
     */
    private boolean isProccessRunning = false;

    /**
     * Dates from a filter event that arrived while a task was running; onPostExecute copies them
     * into the request.
     */
    private long pendingStartDate, pendingEndDate;

    @Override
    public String getCurrentScreen() {
        return "Cash/BankBalance";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        request = new SearchRequest();
        String type = null;
        // Without a type extra the user is sent back to MainActivity, and request keeps its
        // default-constructed value.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
            request = getIntent().getParcelableExtra("request");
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
        realm = RealmUtils.getCurrentRealm();
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // This flag picks which account name getName returns, and that name becomes the party id
        // used in every balance query.
        request.useNoiseLessFields = currCompany.realmGet$masterNameMigrationPerformed();
        key = Utils.getDateFilterKey(context);
        Number minDateInvoice = InvoiceDao.getMinimumValueOfField(realm, "date");
        Number minDateTransaction = TransactionDao.getMinimumValueOfField(realm, "date");
        Number minDateJournal = JournalDao.getMinimumValueOfField(realm, "date");
        // Each candidate starts at the current time, so an empty table cannot pull the minimum
        // down.
        long invoiceEarliestTimeFromNow = System.currentTimeMillis(), transactionEarliestTimeFromNow = System.currentTimeMillis(), journalEarliestTimeFromNow = System.currentTimeMillis();
        if (minDateInvoice != null)
            invoiceEarliestTimeFromNow = InvoiceDao.getMinimumValueOfField(realm, "date").longValue();
        if (minDateTransaction != null)
            transactionEarliestTimeFromNow = TransactionDao.getMinimumValueOfField(realm, "date").longValue();
        if (minDateJournal != null)
            journalEarliestTimeFromNow = JournalDao.getMinimumValueOfField(realm, "date").longValue();
        // Example: invoices start at 1000, transactions at 800 and journals are empty (now), so
        // min(min(1000, 800), now) gives 800.
        initialMinDate = Math.min(Math.min(invoiceEarliestTimeFromNow, transactionEarliestTimeFromNow), journalEarliestTimeFromNow);
        startEndDateView.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        ActivityExtensionsKt.logScreenViewEvent(this);
        // The first calculation uses the dates that came with the intent.
        startAsyncTask();
        elveZaHelpSystemView.setAnalyticsFor(request.type, "", "Dashboard - Cash / Bank balance");
        elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.CASH_BANK_BALANCE_VIDEO_ID);
    }

    @OnClick(R.id.cash_in_hand_layout)
    public void onCashInHandClicked() {
        intentToAccountBalancesActivity("Cash-In-Hand");
    }

    @OnClick(R.id.bank_layout_view)
    public void onBankBalanceClicked() {
        intentToAccountBalancesActivity("Bank Accounts");
    }

    @OnClick(R.id.bank_od_layout_view)
    public void onBankOdAccClicked() {
        intentToAccountBalancesActivity("Bank OD A/c");
    }

    /**
     * The detail screen gets the group name as its type plus the same request, so it uses the date
     * range selected here.
     */
    private void intentToAccountBalancesActivity(final String type) {
        Intent intent = new Intent(this, AccountBalancesActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("request", request);
        startActivity(intent);
    }

    /**
     * Registering only while resumed means date filter events sent while paused are not delivered
     * to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calendar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // Home finishes the screen; every branch of this method reports the item as handled.
            case android.R.id.home:
                finish();
                break;

            // The chosen range comes back through the bus as OnTimeFilterSubmit, which
            // onTimeSetEvent handles.
            case R.id.action_calendar:
                DateFilterView.openDateFilterDialog(key, this);
                Utils.logTimeDropdownAndSelectEvent((request), "TimeDropdown", request.source);
                return true;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // Closes only the realm opened in onCreate; setData opens and closes its own.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Runs on the background thread and so opens its own Realm, because Realm instances are
     * confined to the thread that opened them. The total is reset first so a rerun does not add to
     * the previous run, and each of the three groups adds its part to it.
     */
    private void setData() {
        final Realm realm = RealmUtils.getCurrentRealm();
        totalClosingBalance = 0.00;
        cashInHand = setAccountGroup(realm, "Cash-In-Hand");
        bankBalance = setAccountGroup(realm, "Bank Accounts");
        bankOdAcc = setAccountGroup(realm, "Bank OD A/c");
        RealmUtils.close(realm, false);
    }

    /**
     * Runs on the main thread after the task ends and replaces the progress bar with the filled
     * layout.
     */
    private void setView() {
        setupChart();
        progressBar.hide();
        mainLayout.setVisibility(View.VISIBLE);
        startEndDateView.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        cashValue.setTextAmount(cashInHand);
        bankValue.setTextAmount(bankBalance);
        bankOdValue.setTextAmount(bankOdAcc);
        cashBankAmount.setAmountWithDecimalIfForced(totalClosingBalance);
    }

    /**
     * Sums the closing balances of every account in the named group. For each account: opening
     * amount, plus the movement from initialMinDate up to just before the selected start, plus the
     * movement within the selected range. Example: opening 500, earlier movement 200, in-range
     * movement -50 gives 650. A null list gives 0.
     */
    private Double setAccountGroup(final Realm realm, final String CASH_IN_HAND) {
        List<Customer> accountsInCashInHand = CustomerDao.getByGroupList(realm, Collections.singletonList(CASH_IN_HAND));
        Double accountBalance = 0.00;
        if (accountsInCashInHand != null) {
            for (Customer account : accountsInCashInHand) {
                // Cancelled; the partial result is discarded and the task restarted
                if (!isProccessRunning)
                    return accountBalance;
                String partyId = account.getName(request.useNoiseLessFields);
                // Sets the shared request's party before the DAO calls, so one request serves
                // every account.
                request.partyId = partyId;
                double calculatedClosingBalance;
                long originalStartDate = request.startDate;
                long originalEndDate = request.endDate;
                double openingAmount = account.realmGet$openingAmount();
                calculatedClosingBalance = openingAmount;
                // If the selected start is at or before the earliest record, there is no earlier
                // activity and this query is skipped.
                if (request.startDate > initialMinDate) {
                    request.startDate = initialMinDate;
                    // The window ends one unit before the selected start, so a record on the start
                    // date is counted only in the in-range query.
                    request.endDate = originalStartDate - 1;
                    calculatedClosingBalance+=AccountDao.getAccountBalanceByAccount(partyId, request);
                }
                // The selected dates are put back before the in-range query, and they stay in the
                // request after the loop.
                request.startDate = originalStartDate;
                request.endDate = originalEndDate;
                calculatedClosingBalance+=AccountDao.getAccountBalanceByAccount(partyId, request);
                accountBalance += calculatedClosingBalance;
                totalClosingBalance += calculatedClosingBalance;
            }
        }
        return accountBalance;
    }

    private void setupChart() {
        // The chart is hidden when no group is positive; groups that are zero or negative get no
        // slice.
        if (!(cashInHand > 0) && !(bankBalance > 0) && !(bankOdAcc > 0)) {
            chart.setVisibility(View.GONE);
        } else {
            int[] colors = ColorTemplate.LIBERTY_COLORS;
            ArrayList<PieEntry> values = new ArrayList<>();
            ArrayList<Integer> sliceColors = new ArrayList<>();
            if (cashInHand > 0) {
                values.add(new PieEntry((float) cashInHand, 0));
                // Each group keeps its own palette index (0, 1 or 2) even when another group is
                // left out, so colours stay stable between ranges.
                sliceColors.add(colors[0]);
            }
            if (bankBalance > 0) {
                values.add(new PieEntry((float) bankBalance, 0));
                sliceColors.add(colors[1]);
            }
            if (bankOdAcc > 0) {
                values.add(new PieEntry((float) bankOdAcc, 0));
                sliceColors.add(colors[2]);
            }
            final String[] LegendName = {"Cash-In-Hand", "Bank Accounts", "Bank OD A/c"};

            PieDataSet dataSet = new PieDataSet(values, "");
            dataSet.setValueTextColor(getResources().getColor(R.color.black_main));
            dataSet.setSliceSpace(0f);
            dataSet.setForm(Legend.LegendForm.NONE);
            int[] sliceColorArray = new int[sliceColors.size()];
            for (int i = 0; i < sliceColorArray.length; i++) {
                sliceColorArray[i] = sliceColors.get(i);
            }
            dataSet.setColors(sliceColorArray);
            PieData data = new PieData(dataSet);
            data.setValueTextSize(9f);
            data.setValueFormatter(new PercentFormatter());

            data.setValueTextColor(getResources().getColor(R.color.black_main));

            chart.setData(data);

            chart.setDrawCenterText(true);
            chart.setRotationAngle(0);
            chart.setRotationEnabled(true);
            chart.setEntryLabelColor(Color.WHITE);
            chart.setEntryLabelTextSize(9f);
            chart.getDescription().setEnabled(false);
            // Slices show each group's share of the sum of the positive groups; for example cash
            // 300 and bank 700 show 30% and 70%.
            chart.setUsePercentValues(true);
            chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            Legend l = chart.getLegend();
            // The legend is built from the fixed palette and all three names, regardless of which
            // slices exist.
            l.setExtra(colors, LegendName);
            l.setForm(Legend.LegendForm.CIRCLE);
            l.setWordWrapEnabled(true);
            chart.invalidate();
            chart.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        // While a calculation is running, this only stores the new dates and clears the flag.
        // That task's onPostExecute then applies them and starts the replacement.
        if (event != null) {
            key = event.key;
            // If a task is running, it cannot be changed mid-run, so its flag is cleared and the
            // new range is started from onPostExecute.
            if (AsyncUtils.isTaskRunning(calculateAccountBalance)) {
                pendingStartDate = event.startDate;
                pendingEndDate = event.endDate;
                isProccessRunning = false;
            } else {
                request.startDate = event.startDate;
                request.endDate = event.endDate;
                startAsyncTask();
            }
        }
    }

    private void startAsyncTask() {
        // Set here on the main thread, so a date change before doInBackground starts still counts.
        isProccessRunning = true;
        calculateAccountBalance = new CalculateAccountBalance();
        // Runs on the shared thread pool and not the serial default executor.
        calculateAccountBalance.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Inner class, so it reads and writes the activity's fields and its request directly.
     */
    public class CalculateAccountBalance extends AsyncTask<String, Void, String> {

        public CalculateAccountBalance() {
        }

        @Override
        public String doInBackground(String... strings) {
            // A negative value gives this worker thread a higher priority than the default.
            android.os.Process.setThreadPriority(-3);
            setData();
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // When the flag was cleared, setView is skipped so partial totals are never shown, and
            // the new task starts with the held dates.
            if (isProccessRunning) {
                setView();
            } else {
                request.startDate = pendingStartDate;
                request.endDate = pendingEndDate;
                startAsyncTask();
            }
        }

        @Override
        public void onProgressUpdate(Void... values) {
            // no need
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground; the content stays hidden until
            // setView.
            progressBar.show();
            mainLayout.setVisibility(View.GONE);
        }
    }
}
