/*
 * Shows the closing balance of every account in one account group (cash in hand, bank accounts or
 * bank overdraft) for a chosen date range, with the group total. onCreate reads the group and a
 * SearchRequest from the intent and finds the earliest dated record across invoices, transactions
 * and journals. It then calls setData, which hands the group to setAccountGroup to run the queries
 * and refill the list behind the adapter. The calendar menu opens a date filter dialog whose
 * result comes back through the Otto bus to onTimeSetEvent, which updates the request and
 * recomputes; the bus is subscribed only between onResume and onPause. Tapping a row opens the
 * ledger report for that account with the same dates, and the Realm opened in onCreate is closed
 * in onDestroy.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import in.elveza.adapter.AccountBalancesAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.AccountDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.TransactionDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AccountBalancesActivity extends ActivityBase implements AccountBalancesAdapter.BalancesClickListener {
    @Inject
    public Bus bus;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.balances_amount)
    public CustomTextView balancesAmount;
    @BindView(R.id.start_end_date)
    public TextView startEndDate;
    @BindView(R.id.balances_list)
    public RecyclerView balancesList;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    /**
     * Group label from the intent; it is also the toolbar title, and setData compares it, ignoring
     * case, against three group names, so any other value loads no rows.
     */
    private String type;
    private AccountBalancesAdapter accountBalancesAdapter;

    /**
     * One list instance is handed to the adapter and refilled in place; setData clears it first so
     * that a recompute does not append duplicate rows.
     */
    private final List<CustomerAndAmount> customerAndAmounts = new ArrayList<>();
    /**
     * Date filter key passed to the dialog; it is replaced by the key carried in each filter
     * event.
     */
    private String key;
    /**
     * Earliest date across invoices, transactions and journals, used as the start of the
     * carried-forward window.
     */
    private long initialMinDate;
    private Realm realm;

    /**
     * Holds the selected range and party; setAccountGroup rewrites its party and dates for each
     * account and restores the dates afterwards.
     */
    private SearchRequest request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balances);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        realm = RealmUtils.getCurrentRealm();

        request = new SearchRequest();
        // Without a type extra the app is reset to MainActivity and this screen is finished.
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

        // A null minimum leaves that candidate at the current time, so only tables with data can
        // pull the result earlier; for example, invoices 1000, no transactions and journals 500
        // give min(1000, now, 500) = 500.
        Number purchaseInvoiceMinDate = InvoiceDao.getMinimumValueOfField(realm, "date");
        Number transactionMinDate = TransactionDao.getMinimumValueOfField(realm, "date");
        Number journalMinDate = JournalDao.getMinimumValueOfField(realm, "date");

        long minDate1 = System.currentTimeMillis();
        long minDate2 = System.currentTimeMillis();
        long minDate3 = System.currentTimeMillis();

        if (purchaseInvoiceMinDate != null) {
            minDate1 = InvoiceDao.getMinimumValueOfField(realm, "date").longValue();
        }
        if (transactionMinDate != null) {
            minDate2 = TransactionDao.getMinimumValueOfField(realm, "date").longValue();
        }
        if (journalMinDate != null) {
            minDate3 = JournalDao.getMinimumValueOfField(realm, "date").longValue();
        }
        initialMinDate = Math.min(Math.min(minDate1, minDate2), minDate3);

        key = Utils.getDateFilterKey(context);

        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));

        setData();

        Analytics.logEvent("Account Balances");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calendar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_calendar:
                DateFilterView.openDateFilterDialog(key, this);
                break;
            default:
                break;
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here lets onTimeSetEvent receive filter results only while the screen is in
        // the foreground.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        // Releases the Realm instance obtained in onCreate; every query on this screen runs on it,
        // so none may run after this point.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void setData() {
        customerAndAmounts.clear();
        // Each recognised group shows the progress bar and hides the list until setAccountGroup
        // finishes, and it passes the canonical spelling of the group name rather than the
        // caller's casing.
        if (type != null && type.equalsIgnoreCase("Cash-In-Hand")) {
            progressBar.setMessage("Loading cash in hand. Please wait...");
            progressBar.show();
            balancesList.setVisibility(View.GONE);
            setAccountGroup("Cash-In-Hand");
        } else if (type != null && type.equalsIgnoreCase("Bank Accounts")) {
            progressBar.setMessage("Loading bank accounts. Please wait...");
            progressBar.show();
            balancesList.setVisibility(View.GONE);
            setAccountGroup("Bank Accounts");
        } else if (type != null && type.equalsIgnoreCase("Bank OD A/c")) {
            progressBar.setMessage("Loading bank od account. Please wait...");
            progressBar.show();
            balancesList.setVisibility(View.GONE);
            setAccountGroup("Bank OD A/c");
        }
    }

    /**
     * Loads the group's accounts and, for each one, adds its opening amount, the balance from
     * initialMinDate up to the day before the range, and the balance within the range; the sum of
     * the closing values becomes the header total. When the lookup returns null, the list, adapter
     * and total are left as they were.
     */
    private void setAccountGroup(final String group) {
        List<Customer> customerList = CustomerDao.getByGroupList(realm, Collections.singletonList(group));
        if (customerList != null) {
            double totalAmount = 0;
            for (Customer tempCustomer : customerList) {
                String name = tempCustomer.getName(request.useNoiseLessFields);
                // The balance queries select the account through the request's party id, which is
                // set to the name chosen by useNoiseLessFields.
                request.partyId = name;
                // The selected range is saved because the carried-forward query overwrites the
                // request's dates; they are restored before the in-range query.
                long accountInitialMinDate = initialMinDate;
                long startDate = request.startDate;
                long endDate = request.endDate;

                // Balance carried forward up to the day before the selected period
                double value = tempCustomer.realmGet$openingAmount();
                // Example: initialMinDate 100 and a range of 500 to 900 give a carried-forward
                // query over 100 to 499, then the in-range query over 500 to 900; when the range
                // starts at or before initialMinDate, only the opening amount is carried forward.
                if (request.startDate > initialMinDate) {
                    request.startDate = accountInitialMinDate;
                    request.endDate = startDate - 1;
                    value += AccountDao.getAccountBalanceByAccount(name, request);
                }

                request.startDate = startDate;
                request.endDate = endDate;
                double closingValue = AccountDao.getAccountBalanceByAccount(name, request) + value;

                CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                customerAndAmount.customerName = tempCustomer.realmGet$name();
                // value is the closing balance and additionalValue the carried-forward balance at
                // the start of the range; the row label uses the raw name, not the name that was
                // queried.
                customerAndAmount.value = closingValue;
                customerAndAmount.additionalValue = value;

                customerAndAmounts.add(customerAndAmount);
                totalAmount += closingValue;
            }
            // The first call builds the adapter and layout manager; later calls hand the same
            // refilled list to setResult.
            if (accountBalancesAdapter == null) {
                accountBalancesAdapter = new AccountBalancesAdapter(context, customerAndAmounts, this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                balancesList.setLayoutManager(linearLayoutManager);
                balancesList.setAdapter(accountBalancesAdapter);
                balancesList.setNestedScrollingEnabled(false);
            } else {
                accountBalancesAdapter.setResult(customerAndAmounts);
            }

            progressBar.hide();
            balancesList.setVisibility(View.VISIBLE);
            balancesAmount.setAmountWithDecimalIfForced(totalAmount);
        }
    }

    /**
     * Opens the ledger for the tapped account with the range currently in the request, which
     * setAccountGroup restored to the selected dates.
     */
    @Override
    public void onBalancesClickListener(CustomerAndAmount data) {
        Intent ledgerIntent = new Intent(context, LedgerReportActivity.class);
        ledgerIntent.putExtra("key_party_id", data.customerName);
        ledgerIntent.putExtra("key_start_date", request.startDate);
        ledgerIntent.putExtra("key_end_date", request.endDate);
        ledgerIntent.putExtra("key_referral_screen", "AccountBalance");
        startActivity(ledgerIntent);
    }

    /**
     * Takes the filter result, stores its range and key, refreshes the range label and recomputes
     * every balance.
     */
    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            request.startDate = event.startDate;
            request.endDate = event.endDate;
            key = event.key;

            startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
            setData();
        }
    }
}
