/*
 * Shows one income group's total and a per-customer breakdown for the date range in the caller's
 * SearchRequest. onCreate reads the group name, a precomputed total and the request from the
 * intent extras. It then fills a spinner with that group followed by its child groups. Each
 * spinner selection, and each date-filter event arriving on the bus, starts
 * CalculateIndividualIncome. Its background step, setAccountGroup, sums income per customer into
 * the calculated* fields, and its post-execute step, setView, copies them into the list the
 * adapter displays. The bus is registered only between onResume and onPause, so date-filter
 * submissions are received only while the screen is in the foreground.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.adapter.IncomeByGroupAdapter;
import in.elveza.dao.AccountDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class IncomeByGroupActivity extends ActivityBase implements AdapterView.OnItemSelectedListener,
        IncomeByGroupAdapter.IncomeItemClickListener {
    @Inject
    public Bus bus;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.income_amount)
    public CustomTextView incomeAmount;
    @BindView(R.id.start_end_date)
    public TextView startEndDate;
    @BindView(R.id.group_spinner)
    public Spinner groupSpinner;
    @BindView(R.id.income_by_group_list)
    public RecyclerView incomeByGroupList;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    private Realm realm;
    /**
     * Date range and name options for every income query; the date filter edits it in place, and
     * the detail screen is opened with its dates.
     */
    private SearchRequest request;
    /**
     * Group currently chosen in the spinner; the background task reads it, so it must be set
     * before a task starts.
     */
    private String type;
    private String key;
    /**
     * The single list instance handed to the adapter; it is only cleared and refilled in setView,
     * on the main thread.
     */
    private final List<CustomerAndAmount> customerAndAmounts = new ArrayList<>();
    private IncomeByGroupAdapter incomeByGroupAdapter;
    /**
     * Starts as the "totalAmount" extra (0.0 if absent) and is replaced by the recalculated sum
     * after each load.
     */
    private double totalAmount = 0.0;
    /**
     * Result of the latest setAccountGroup run, built off the main thread and taken over in setView.
     */
    private List<CustomerAndAmount> calculatedCustomerAndAmounts;
    /**
     * Published together with calculatedCustomerAndAmounts under the lock on this, so setView
     * never sees one without the other.
     */
    private double calculatedTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_by_group);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Used here only for the child-group lookup; background work opens its own Realm, and this
        // one is closed in onDestroy.
        realm = RealmUtils.getCurrentRealm();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            totalAmount = bundle.getDouble("totalAmount", 0.0);
        }
        // Without a group name there is nothing to query, so the user is sent back to
        // MainActivity.
        if (type == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
        }
        toolbar.setTitle(type);
        incomeAmount.setAmountWithDecimalIfForced(totalAmount);
        if (bundle != null) {
            request = bundle.getParcelable("request");
        }
        // The early return keeps every later line, which dereferences request, from running
        // without one.
        if (request == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        // Remembered so the date filter dialog opens with the filter currently in effect.
        key = Utils.getDateFilterKey(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        incomeByGroupList.setLayoutManager(linearLayoutManager);
        // The selected group goes first, so spinner position 0 is the group itself. Child names
        // equal to it ignoring case (e.g. "sales" under "Sales") are skipped to avoid a duplicate
        // entry.
        List<String> incomeList = new ArrayList<>();
        incomeList.add(type);
        List<String> incomes = GroupDao.getGroupsByParentList(realm, Collections.singletonList(type));
        for (String income : incomes) {
            if (!income.equalsIgnoreCase(type)) {
                incomeList.add(income);
            }
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, incomeList);
        groupSpinner.setAdapter(spinnerArrayAdapter);
        // The listener is attached after the adapter; the selection callback is what starts the
        // first calculation.
        groupSpinner.setOnItemSelectedListener(this);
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
                // The dialog's result comes back later as an OnTimeFilterSubmit event on the bus,
                // handled by onTimeSetEvent.
                DateFilterView.openDateFilterDialog(key, this);
                break;
            case android.R.id.home:
                finish();
        }
        // Returns true for every item, including ones not matched above.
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
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // type must be updated before the task is launched, because doInBackground reads this
        // field instead of taking a parameter.
        type = adapterView.getItemAtPosition(position).toString();
        showProgress();
        AsyncUtils.executeThreadPool(new CalculateIndividualIncome(), new String[0]);
    }

    private void showProgress() {
        progressBar.setMessage("Loading " + type + ". Please wait...");
        progressBar.show();
        incomeByGroupList.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // do nothing
    }

    /**
     * Changing request in place means the header text and later navigation to the detail screen
     * both use the new range. No explicit showProgress call is needed here, because the task's
     * onPreExecute shows the progress bar.
     */
    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            request.startDate = event.startDate;
            request.endDate = event.endDate;
            key = event.key;
            AsyncUtils.executeThreadPool(new CalculateIndividualIncome(), new String[0]);
        }
    }

    /**
     * Runs on a worker thread, so it opens its own Realm and closes it before publishing.
     * Customers whose income is zero are left out. For example, customers with 500, 0 and -200
     * give a two-row list and a total of 300. The list and total are built in locals, then handed
     * over together under the lock.
     */
    private void setAccountGroup(String groupName) {
        // Built in locals; the fields the screen reads change only in setView, on the main thread.
        double totalAmount = 0;
        final List<CustomerAndAmount> customerAndAmounts = new ArrayList<>();
        Realm realm = RealmUtils.getCurrentRealm();
        List<Customer> customers1 = CustomerDao.getByGroupList(realm, Collections.singletonList(groupName));
        if (customers1 != null) {
            for (Customer customer : customers1) {
                // The lookup name depends on request.useNoiseLessFields, while the row is always
                // labelled with the plain stored name.
                double amount = AccountDao.getIncomeByCustomers(Collections.singletonList(customer.getName(request.useNoiseLessFields)), request);
                String customerName = customer.realmGet$name();
                if (amount != 0) {
                    CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                    customerAndAmount.customerName = customerName;
                    customerAndAmount.value = amount;
                    totalAmount += amount;
                    customerAndAmounts.add(customerAndAmount);
                }
            }
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        synchronized (this) {
            calculatedCustomerAndAmounts = customerAndAmounts;
            calculatedTotal = totalAmount;
        }
    }

    /**
     * Runs on the main thread after a load. A null hand-off means nothing new has been published,
     * so the current rows stay. Resetting the field to null after copying prevents a later call
     * from copying the same result again.
     */
    private void setView() {
        synchronized (this) {
            if (calculatedCustomerAndAmounts != null) {
                customerAndAmounts.clear();
                customerAndAmounts.addAll(calculatedCustomerAndAmounts);
                totalAmount = calculatedTotal;
                calculatedCustomerAndAmounts = null;
            }
        }
        // The adapter is created once, around the shared list; later loads pass the refreshed list
        // through setResult.
        if (incomeByGroupAdapter == null) {
            incomeByGroupAdapter = new IncomeByGroupAdapter(context, customerAndAmounts, this);
            incomeByGroupList.setAdapter(incomeByGroupAdapter);
        } else {
            incomeByGroupAdapter.setResult(customerAndAmounts);
        }
        progressBar.hide();
        // An empty result hides the list and shows the noResult view instead.
        if (customerAndAmounts != null && customerAndAmounts.size() > 0) {
            incomeByGroupList.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
        } else {
            incomeByGroupList.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        incomeAmount.setAmountWithDecimalIfForced(totalAmount);
    }

    @Override
    public void onIncomeItemClickListener(CustomerAndAmount customerAndAmount) {
        Intent intent = new Intent(context, IncomeDetailActivity.class);
        // The detail screen treats partyId as the customer name, and it receives the range as
        // millisecond longs under startDate/endDate.
        intent.putExtra("partyId", customerAndAmount.customerName);
        intent.putExtra("openingBalance", 0);
        intent.putExtra("startDate", request.startDate);
        intent.putExtra("endDate", request.endDate);
        startActivity(intent);
    }

    /**
     * An inner class, so it reads the activity's current type and request when it runs, not when
     * it is created.
     */
    public class CalculateIndividualIncome extends AsyncTask<String, Void, String> {

        public CalculateIndividualIncome() {
        }

        @Override
        public void onPreExecute() {
            showProgress();
        }

        @Override
        public String doInBackground(String... urls) {
            // A negative value raises this worker above the default priority of 0.
            Process.setThreadPriority(-3);
            setAccountGroup(type);
            return null;
        }

        @Override
        public void onProgressUpdate(Void... unsued) {
            // Nothing now
        }

        @Override
        public void onPostExecute(String sResponse) {
            setView();
        }

    }
}
