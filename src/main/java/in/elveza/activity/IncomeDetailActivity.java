/*
 * Lists one party's income ledger entries and its income total for a date range. onCreate builds a
 * SearchRequest from the intent extras. When the company's master-name migration is done, it swaps
 * the party name for the customer's noise-less name, then queues CalculateExpenseDetail. Each
 * date-filter event from the bus updates the request and queues a new task on the serial executor.
 * latestTask records the newest task, and only that task renders its result. Tapping an entry
 * opens a detail screen chosen by the entry's type.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.adapter.IncomeDetailAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.AccountDao;
import in.elveza.dao.CustomerDao;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.AccountBalance;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class IncomeDetailActivity extends ActivityBase implements IncomeDetailAdapter.AccountBalanceDetailClickListener {
    @Inject
    public Bus bus;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.start_end_date)
    public TextView startEndDate;
    @BindView(R.id.closing_amount)
    public CustomTextView closingAmount;
    @BindView(R.id.header_layout)
    public LinearLayout headerLayout;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.account_balance_detail_layout)
    public RecyclerView accountBalanceDetailLayout;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    private Realm realm;
    private SearchRequest request;
    /**
     * Filled by the background query from AccountDao.getIncomeByCustomers and shown in the header
     * by setView.
     */
    private double closingBalance = 0;
    /**
     * Replaced by the background query, then handed to the adapter in setView.
     */
    private List<AccountBalance> balances = new ArrayList<>();
    private String key;
    private IncomeDetailAdapter incomeDetailAdapter;
    /**
     * Newest queued load; results from older loads are discarded when they finish.
     */
    private CalculateExpenseDetail latestTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        realm = RealmUtils.getCurrentRealm();
        request = new SearchRequest();
        request.partyId = getIntent().getStringExtra("partyId");
        request.startDate = getIntent().getLongExtra("startDate", 0);
        // Without extras the range runs from epoch 0 up to the time the screen opens.
        request.endDate = getIntent().getLongExtra("endDate", System.currentTimeMillis());
        if (request.partyId == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Search By", "Expenses");
        Analytics.logEvent("Report", properties);
        toolbar.setTitle(request.partyId);
        // The customer is looked up before partyId is swapped, so the search uses the name exactly
        // as passed in.
        Customer customer = CustomerDao.getByName(realm, request);
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        // Once true, the DAO queries match on noise-less names, which is why partyId is replaced
        // with the customer's noise-less name below.
        request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields && customer != null) {
            request.partyId = customer.realmGet$noiseLessName();
        }
        key = Utils.getDateFilterKey(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        accountBalanceDetailLayout.setLayoutManager(linearLayoutManager);
        latestTask = new CalculateExpenseDetail();
        // SERIAL_EXECUTOR runs loads one after another in submission order, so two loads never
        // fill balances at the same time.
        latestTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calendar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_calendar:
                DateFilterView.openDateFilterDialog(key, this);
                break;
            case android.R.id.home:
                finish();
        }
        return true;
    }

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
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onAccountBalanceDetailClick(AccountBalance accountBalance) {
        // Entries without an id or type are ignored. Type matching ignores case, and a type not
        // listed below opens nothing.
        if (accountBalance != null && accountBalance.id != null && accountBalance.type != null) {
            if ("Receipt".equalsIgnoreCase(accountBalance.type) || "Payment".equalsIgnoreCase(accountBalance.type)) {
                Intent intent = new Intent(context, TransactionBillDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", accountBalance.id);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if ("Sales".equalsIgnoreCase(accountBalance.type) || "Purchase".equalsIgnoreCase(accountBalance.type)) {
                Intent intent = new Intent(context, InvoiceItemDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", accountBalance.id);
                // Tells the invoice screen which screen opened it.
                bundle.putString("referral_screen", "IncomeDetail");
                intent.putExtras(bundle);
                startActivity(intent);
            } else if ("Journal".equalsIgnoreCase(accountBalance.type)) {
                Intent intent = new Intent(context, JournalDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", accountBalance.id);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if ("Payroll".equalsIgnoreCase(accountBalance.type)) {
                Intent intent = new Intent(context, PayrollPayDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", accountBalance.id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Replacing latestTask does not cancel a load already queued. That load still runs, but its
     * onPostExecute skips rendering.
     */
    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            request.startDate = event.startDate;
            request.endDate = event.endDate;
            key = event.key;
            latestTask = new CalculateExpenseDetail();
            latestTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    /**
     * Runs on the worker thread with its own Realm. The DAO result is copied into a new ArrayList
     * before sorting, so the sort never touches the list the DAO returned.
     */
    private void setAdapter() {
        Realm realm = RealmUtils.getCurrentRealm();
        balances = AccountDao.getAccountDetailsByIncomes(realm, context, request);
        balances = new ArrayList<>(balances);
        Collections.sort(balances, new AccountBalance.DateComparator(false));
        closingBalance = AccountDao.getIncomeByCustomers(Collections.singletonList(request.partyId), request);
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Shows progress and hides the list and header, runs the query on a background thread one
     * load at a time, then renders the result of the most recent load.
     */
    public class CalculateExpenseDetail extends AsyncTask<String, Void, String> {

        public CalculateExpenseDetail() {
        }

        @Override
        public void onPreExecute() {
            bizProgressBar.show();
            accountBalanceDetailLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(String... urls) {
            Process.setThreadPriority(-3);
            setAdapter();
            return null;
        }

        @Override
        public void onProgressUpdate(Void... unsued) {
            // Nothing now
        }

        @Override
        public void onPostExecute(String sResponse) {
            // For example, if the filter is submitted twice, tasks A and B are queued. When A
            // finishes, latestTask is already B, so A skips and only B updates the screen.
            if (this == latestTask) {
                setView();
            }
        }
    }

    /**
     * The header is shown after every load, even when no entries are found, so the date range and
     * total stay visible.
     */
    private void setView() {
        bizProgressBar.hide();
        if (incomeDetailAdapter == null) {
            incomeDetailAdapter = new IncomeDetailAdapter(context, balances, this);
            accountBalanceDetailLayout.setAdapter(incomeDetailAdapter);
        } else {
            incomeDetailAdapter.setResult(balances);
        }
        if (balances.size() > 0) {
            noResult.hide();
            accountBalanceDetailLayout.setVisibility(View.VISIBLE);
        } else {
            noResult.setMessageText("Sorry. No details found.");
            noResult.show();
            accountBalanceDetailLayout.setVisibility(View.GONE);
        }
        headerLayout.setVisibility(View.VISIBLE);
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        closingAmount.setTextAmount(closingBalance);
    }
}
