/*
 * Shows one party's ledger entries for a date range, newest filter first applied, together with a
 * closing balance. onCreate builds a SearchRequest from the intent extras and may swap its partyId
 * for the customer's noise-less name before queuing CalculateExpenseDetail. That task's background
 * step, setAdapter, queries AccountDao, sorts the rows and stores them with the closing balance
 * under a lock. Its main-thread step, setView, pushes the stored values into the adapter and
 * header. Date changes arrive as bus events while the activity is resumed and rerun the same task
 * with the new range, and tapping a row opens a detail screen picked by the entry's type.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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
import in.elveza.adapter.ExpenseDetailAdapter;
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

public class ExpenseDetailActivity extends ActivityBase implements ExpenseDetailAdapter.AccountBalanceDetailClickListener {

    /**
     * Together with balances, written on the worker thread by setAdapter and read on the main
     * thread by setView, both inside synchronized(this) on the activity, so each reader gets a
     * list and balance from the same run.
     */
    private double closingBalance = 0;
    private List<AccountBalance> balances = new ArrayList<>();
    private ExpenseDetailAdapter adapter;
    /**
     * Date filter key handed to the date dialog; it starts from Utils.getDateFilterKey and is
     * replaced by the key carried in each filter event.
     */
    private String key;
    /**
     * Main-thread Realm opened in onCreate and closed in onDestroy; the background query opens and
     * closes its own instance instead.
     */
    private Realm realm;
    /**
     * Single request reused by every query; onTimeSetEvent changes its dates in place before
     * starting a new run.
     */
    private SearchRequest request;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @SuppressWarnings("unused")
    @BindView(R.id.closing_amount)
    public CustomTextView closingAmount;

    @SuppressWarnings("unused")
    @BindView(R.id.start_end_date)
    public TextView startEndDate;

    @SuppressWarnings("unused")
    @BindView(R.id.header_layout)
    public LinearLayout headerLayout;

    @SuppressWarnings("unused")
    @BindView(R.id.account_balance_detail_layout)
    public RecyclerView accountBalanceDetailLayout;

    @SuppressWarnings("unused")
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    @SuppressWarnings("unused")
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @Inject
    public Bus bus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_detail);

        Injector.getComponent().inject(this);

        ButterKnife.bind(this);
        realm = RealmUtils.getCurrentRealm();

        this.request = new SearchRequest();
        // Missing extras fall back to a start of 0 and an end of the current time, so a launch
        // with only partyId covers everything up to now.
        this.request.partyId = getIntent().getStringExtra("partyId");
        this.request.startDate = getIntent().getLongExtra("startDate", 0);
        this.request.endDate = getIntent().getLongExtra("endDate", System.currentTimeMillis());

        // Without a party there is nothing to query, so the user is sent back to MainActivity and
        // the return stops the rest of setup; the Realm opened above is still closed by onDestroy.
        if (this.request.partyId == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Search By", "Expenses");
        Analytics.logEvent("Report", eventProperties);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The title uses partyId as passed in, before the possible swap to the noise-less name
        // further down.
        toolbar.setTitle(request.partyId);


        // The customer is looked up while partyId still holds the passed-in name, so this must
        // stay before the swap.
        Customer customer = CustomerDao.getByName(realm, request);
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        // When the company's master-name migration flag is set and the customer exists, later
        // queries match by the customer's noise-less name; with no matching customer the passed-in
        // name is kept.
        request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields && customer != null) {
            request.partyId = customer.realmGet$noiseLessName();
        }

        key = Utils.getDateFilterKey(context);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        accountBalanceDetailLayout.setLayoutManager(linearLayoutManager);

        // Each run replaces balances and closingBalance. setView reads them only in onPostExecute,
        // after the background work has finished. Runs are queued one after another.
        new CalculateExpenseDetail().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calendar, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_calendar:
                // The chosen range comes back as an OnTimeFilterSubmit bus event, handled by
                // onTimeSetEvent only while the activity is registered between onResume and
                // onPause.
                DateFilterView.openDateFilterDialog(key, this);
                break;
            case android.R.id.home: {
                this.finish();
                break;
            }
        }
        // Returns true for every item, including ids not matched above.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so filter events are only
        // received while the screen is in the foreground.
        this.bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        // Closes the main-thread Realm before the base teardown; the worker's Realm is closed by
        // setAdapter itself.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onAccountBalanceDetailClick(AccountBalance accountBalance) {

        // Rows lacking an id or type are ignored; types are compared ignoring case, and any type
        // not named below does nothing.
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
                // Only the invoice screen gets a referral_screen extra, telling it the request
                // came from this screen.
                bundle.putString("referral_screen", "ExpenseDetails");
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
     * A null event is ignored; otherwise the request's dates and the key are replaced and a fresh
     * run is queued behind any run still in progress.
     */
    @SuppressWarnings ("unused")
    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {

        if (event != null) {
            this.request.startDate = event.startDate;
            this.request.endDate = event.endDate;
            key = event.key;

            new CalculateExpenseDetail().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }

    /**
     * Runs one refresh: onPreExecute hides the list and header on the main thread, doInBackground
     * loads the data, onPostExecute shows it; the String result is always null and unused.
     */
    public class CalculateExpenseDetail extends AsyncTask<String, Void, String> {

        public CalculateExpenseDetail() {
        }

        @Override
        public String doInBackground(String... arg0) {
            // Raises the worker thread's priority; negative priorities are more favourable than
            // the default of 0.
            android.os.Process.setThreadPriority(-3);
            setAdapter();
            return null;
        }


        @Override
        public void onPostExecute(String param) {
            setView();
        }

        @Override
        public void onPreExecute() {
            // Header and list stay hidden until setView shows them again, so stale values are not
            // visible during a reload.
            bizProgressBar.show();
            accountBalanceDetailLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
        }

        @Override
        public void onProgressUpdate(Void... a) {
        }
    }

    private void setAdapter() {
        // Realm instances belong to the thread that opened them, so this worker opens its own
        // rather than using the activity's field.
        Realm realm = RealmUtils.getCurrentRealm();
        List<AccountBalance> result = AccountDao.getAccountDetailsByExpenses(realm, context, request);
        // Copies the DAO result into an ArrayList so the sort works on a list this code owns.
        result = new ArrayList<>(result);
        Collections.sort(result, new AccountBalance.DateComparator(false));

        // The closing balance is computed for a one-element list holding the current partyId,
        // using the same request and date range as the rows.
        double closing = AccountDao.getAccountBalanceByCustomers(Collections.singletonList(request.partyId), request);
        // Both values are published under one lock so setView never pairs the rows of one run with
        // the balance of another.
        synchronized (this) {
            balances = result;
            closingBalance = closing;
        }
        // Closes the worker's Realm once both queries are done; the copied list above keeps the
        // rows available to setView.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    private void setView() {

        // Hidden first so the spinner goes away whether or not any rows came back.
        bizProgressBar.hide();

        final List<AccountBalance> shown;
        final double closing;
        // Takes a consistent snapshot of the last published rows and balance before touching any
        // view.
        synchronized (this) {
            shown = balances;
            closing = closingBalance;
        }

        // The first run creates the adapter with this activity as its click listener; later runs
        // hand the new list to the existing adapter.
        if (adapter == null) {
            adapter = new ExpenseDetailAdapter(context, shown, this);
            accountBalanceDetailLayout.setAdapter(adapter);
        } else {
            adapter.setResult(shown);
        }

        // An empty result shows the no-details message and hides the list; one or more rows do the
        // reverse.
        if (shown.size() > 0) {
            noResult.hide();
            accountBalanceDetailLayout.setVisibility(View.VISIBLE);
        } else {
            noResult.setMessageText("Sorry. No details found.");
            noResult.show();
            accountBalanceDetailLayout.setVisibility(View.GONE);
        }

        // The header is shown again on every run, with dates formatted from the request's current
        // range.
        headerLayout.setVisibility(View.VISIBLE);
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));

        closingAmount.setTextAmount(closing);
    }
}
