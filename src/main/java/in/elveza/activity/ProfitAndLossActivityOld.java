/*
 * Shows a profit and loss summary for a date range. onCreate reads the range from the intent
 * extras, or uses the current month, then starts CalculateProfitAndLoss on the serial executor.
 * Its background step opens a Realm and calls calculateValues, which fills the six amount fields;
 * onPostExecute then calls setViews on the UI thread to rebuild the rows from those fields. A date
 * chosen through the calendar menu item arrives as a bus event, updates the shared SearchRequest
 * and reruns the same task. The request object is shared state: getSalesAndPurchaseAccountTotal
 * rewrites its type and party fields on each call, and the row click handlers pass it on to detail
 * screens.
 */
package in.elveza.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.dao.AccountDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.TransactionDao;
import in.elveza.framework.ActivityReportBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.Transaction;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ProfitAndLossActivityOld extends ActivityReportBase {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.start_end_date)
    public TextView startEndDate;

    @BindView(R.id.profit_and_loss_layout)
    public LinearLayout profitAndLossLayout;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    @Inject
    public Bus bus;

    /**
     * Date filter key handed to the date filter dialog; it starts from Utils.getDateFilterKey and
     * is replaced by the key of each submitted filter event.
     */
    private String key;

    @BindView(R.id.biz_analyst_help_view)
    public ElveZaHelpSystemView elveZaHelpSystemView;

    /**
     * Filter shared by every query and every detail screen; the background calculation and the
     * event handler both change it in place.
     */
    private SearchRequest request;

    /**
     * Account names of the Sales Accounts and Purchase Accounts groups, read with
     * request.useNoiseLessFields. Nothing here clears these sets, so each recalculation only adds
     * names and repeated names collapse into one entry.
     */
    private final Set<String> salesAccountList = new LinkedHashSet<>();
    private final Set<String> purchaseAccountList = new LinkedHashSet<>();

    /**
     * Realm for the UI thread, opened in onCreate and closed in onDestroy; the background task
     * opens its own instance.
     */
    private Realm realm;

    /**
     * Totals written by calculateValues on the background thread and read by setViews after the
     * task ends; they start at zero and keep the last run's values until the next run overwrites
     * them.
     */
    public double salesAmount = 0;
    public double directIncome = 0;
    public double purchaseAmount = 0;
    public double directExpense = 0;
    public double inDirectIncome = 0;
    public double inDirectExpense = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_and_loss_old);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        realm = RealmUtils.getCurrentRealm();

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Profit & Loss");
        request = new SearchRequest();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra falls back to 0 for that bound.
            this.request.startDate = extras.getLong("startDate", 0);
            this.request.endDate = extras.getLong("endDate", 0);
        } else {
            // With no extras the range is the current month; the helper is called once for each
            // end of the range.
            this.request.startDate = TimeUtils.getCurrentMonthStartDateEndDate(null).first;
            this.request.endDate = TimeUtils.getCurrentMonthStartDateEndDate(null).second;
        }
        key = Utils.getDateFilterKey(context);
        logScreenViewEvent("ProfitAndLoss");
        // The serial executor runs tasks one at a time in order, so a run queued later by
        // onTimeSetEvent starts only after earlier runs finish.
        new CalculateProfitAndLoss().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        elveZaHelpSystemView.setAnalyticsFor("Profit & Loss", "", "Profit & Loss");
        elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.PROFIT_AND_LOSS_VIDEO_ID);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so date filter events reach onTimeSetEvent only while the
        // screen is in the foreground.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /**
     * Builds the sales and purchase account name sets first, because
     * getSalesAndPurchaseAccountTotal reads them to choose which invoice charges to keep and which
     * parties to query. The sales and purchase totals come from invoices, transactions and
     * journals; the four other totals come from AccountDao by group name with the current request.
     * The Realm passed in is closed at the end, so the caller must not use it afterwards.
     */
    private void calculateValues(Realm realm) {
        List<Customer> customerListKey = CustomerDao.getByGroupList(realm, Collections.singletonList("Sales Accounts"));
        if (customerListKey != null && customerListKey.size() > 0) {
            for (Customer customerKey : customerListKey) {
                salesAccountList.add(customerKey.getName(request.useNoiseLessFields));
            }
        }
        List<Customer> customerListKey1 = CustomerDao.getByGroupList(realm, Collections.singletonList("Purchase Accounts"));
        if (customerListKey1 != null && customerListKey1.size() > 0) {
            for (Customer customerKey1 : customerListKey1) {
                purchaseAccountList.add(customerKey1.getName(request.useNoiseLessFields));
            }
        }
        salesAmount = getSalesAndPurchaseAccountTotal("Sales", realm);
        directIncome = AccountDao.getIncomeByGroup(Collections.singletonList("Direct Incomes"),
                request);
        // Runs after the sales total, which left request.partyIdList holding the sales accounts;
        // this call resets that list before using it.
        purchaseAmount = getSalesAndPurchaseAccountTotal("Purchase", realm);
        directExpense = AccountDao.getPartyBalanceByGroups(Collections.singletonList("Direct Expenses"), request);
        inDirectIncome = AccountDao.getIncomeByGroup(Collections.singletonList("Indirect Incomes"),
                request);
        inDirectExpense = AccountDao.getPartyBalanceByGroups(Collections.singletonList("Indirect Expenses"), request);
        RealmUtils.close(realm, false);
    }

    /**
     * Clears the layout and adds eight rows in a fixed order, each filled from the amount fields.
     * It must run on the UI thread and after calculateValues, or it shows zeros or the previous
     * run's totals.
     */
    private void setViews() {
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        profitAndLossLayout.removeAllViews();

        View salesView = getLayoutInflater().inflate(R.layout.view_profit_loss_item, null, false);
        TextView salesNameTextView = (TextView) salesView.findViewById(R.id.name_view);
        CustomTextView salesValueTextView = (CustomTextView) salesView.findViewById(R.id.value_view);
        salesNameTextView.setText("Sales Account");
        salesValueTextView.setTextAmount(salesAmount);
        profitAndLossLayout.addView(salesView);

        View directIncomeView = getLayoutInflater().inflate(R.layout.view_profit_loss_item, null, false);
        TextView directIncomeNameTextView = (TextView) directIncomeView.findViewById(R.id.name_view);
        CustomTextView directIncomeValueTextView = (CustomTextView) directIncomeView.findViewById(R.id.value_view);
        directIncomeNameTextView.setText("Direct Income");
        directIncomeValueTextView.setTextAmount(directIncome);
        // The direct and indirect income and expense rows open a group breakdown, passing the
        // shared request, the group name and the total shown; the sales, purchase and profit rows
        // have no click handler.
        directIncomeView.setOnClickListener(v -> {
            Intent intent = new Intent(ProfitAndLossActivityOld.this, IncomeByGroupActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("request", request);
            bundle.putString("type", "Direct Incomes");
            bundle.putDouble("totalAmount", directIncome);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        profitAndLossLayout.addView(directIncomeView);

        View purchaseView = getLayoutInflater().inflate(R.layout.view_profit_loss_item, null, false);
        TextView purchaseNameTextView = (TextView) purchaseView.findViewById(R.id.name_view);
        CustomTextView purchaseValueTextView = (CustomTextView) purchaseView.findViewById(R.id.value_view);
        purchaseNameTextView.setText("Purchase Account");
        purchaseValueTextView.setTextAmount(purchaseAmount);
        profitAndLossLayout.addView(purchaseView);

        View directExpenseView = getLayoutInflater().inflate(R.layout.view_profit_loss_item, null, false);
        TextView directExpenseNameTextView = (TextView) directExpenseView.findViewById(R.id.name_view);
        CustomTextView directExpenseValueTextView = (CustomTextView) directExpenseView.findViewById(R.id.value_view);
        directExpenseNameTextView.setText("Direct Expense");
        directExpenseValueTextView.setTextAmount(directExpense);
        directExpenseView.setOnClickListener(v -> {
            Intent intent = new Intent(ProfitAndLossActivityOld.this, ExpenseByGroupActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("request", request);
            bundle.putString("type", "Direct Expenses");
            bundle.putDouble("totalAmount", directExpense);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        profitAndLossLayout.addView(directExpenseView);

        // Example: sales 1000, direct income 50, purchase 600 and direct expense 100 give gross
        // profit 1000 + 50 - 600 - 100 = 350.
        double grossProfit = salesAmount + directIncome - purchaseAmount - directExpense;
        View grossProfitView = getLayoutInflater().inflate(R.layout.view_profit_loss_item, null, false);
        TextView grossProfitNameTextView = (TextView) grossProfitView.findViewById(R.id.name_view);
        CustomTextView grossProfitValueTextView = (CustomTextView) grossProfitView.findViewById(R.id.value_view);
        grossProfitNameTextView.setText("Gross Profit");
        grossProfitNameTextView.setTextAppearance(context, (R.style.TextView_LightFont_BoldStyle_Black_Medium));
        grossProfitValueTextView.setTextAmount(grossProfit);
        grossProfitValueTextView.setTextAppearance(context, (R.style.TextView_LightFont_BoldStyle_Black_Medium));
        profitAndLossLayout.addView(grossProfitView);

        View indirectIncomeView = getLayoutInflater().inflate(R.layout.view_profit_loss_item, null, false);
        TextView indirectIncomeNameTextView = (TextView) indirectIncomeView.findViewById(R.id.name_view);
        CustomTextView indirectIncomeValueTextView = (CustomTextView) indirectIncomeView.findViewById(R.id.value_view);
        indirectIncomeNameTextView.setText("Indirect Income");
        indirectIncomeValueTextView.setTextAmount(inDirectIncome);
        indirectIncomeView.setOnClickListener(v -> {
            Intent intent = new Intent(ProfitAndLossActivityOld.this, IncomeByGroupActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("request", request);
            bundle.putString("type", "Indirect Incomes");
            bundle.putDouble("totalAmount", inDirectIncome);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        profitAndLossLayout.addView(indirectIncomeView);

        View indirectExpenseView = getLayoutInflater().inflate(R.layout.view_profit_loss_item, null, false);
        TextView indirectExpenseNameTextView = (TextView) indirectExpenseView.findViewById(R.id.name_view);
        CustomTextView indirectExpenseValueTextView = (CustomTextView) indirectExpenseView.findViewById(R.id.value_view);
        indirectExpenseNameTextView.setText("Indirect Expense");
        indirectExpenseValueTextView.setTextAmount(inDirectExpense);
        indirectExpenseView.setOnClickListener(v -> {
            Intent intent = new Intent(ProfitAndLossActivityOld.this, ExpenseByGroupActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("request", request);
            bundle.putString("type", "Indirect Expenses");
            bundle.putDouble("totalAmount", inDirectExpense);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        profitAndLossLayout.addView(indirectExpenseView);

        // Continuing the example with indirect income 20 and indirect expense 70, net profit is
        // 350 + 20 - 70 = 300.
        double netProfit = (grossProfit + inDirectIncome) - (inDirectExpense);
        View netProfitView = getLayoutInflater().inflate(R.layout.view_profit_loss_item, null, false);
        TextView netProfitNameTextView = (TextView) netProfitView.findViewById(R.id.name_view);
        CustomTextView netProfitValueTextView = (CustomTextView) netProfitView.findViewById(R.id.value_view);
        netProfitNameTextView.setText("Net Profit");
        netProfitNameTextView.setTextAppearance(context, (R.style.TextView_LightFont_BoldStyle_Black_Medium));
        netProfitValueTextView.setTextAmount(netProfit);
        netProfitValueTextView.setTextAppearance(context, (R.style.TextView_LightFont_BoldStyle_Black_Medium));
        profitAndLossLayout.addView(netProfitView);

        // Hides the bar shown in onPreExecute, once every row is in place.
        bizProgressBar.hide();
    }

    /**
     * Computes the sales or purchase total in three passes: invoice totals less charges not booked
     * to one of the type's accounts, then receipts and payments for those accounts, then journal
     * amounts for them. The type is compared with "Sales" ignoring case, and any other value takes
     * the purchase branches. It changes isPermitted, type, customType, partyId and partyIdList on
     * the shared request and returns with partyIdList set to the account list.
     */
    private double getSalesAndPurchaseAccountTotal(String type, Realm realm) {
        request.isPermitted = true;
        request.type = type;
        request.partyId = null;
        request.partyIdList = new ArrayList<>();

        boolean isSales = ("Sales".equalsIgnoreCase(type));
        double total = 0.0d;
        List<Invoice> invoiceList = InvoiceDao.getByRequest(realm, request, context);
        Set<String> accountList = isSales ? salesAccountList : purchaseAccountList;
        if (Utils.isNotEmpty(invoiceList)) {
            for (Invoice invoice : invoiceList) {
                total += invoice.realmGet$total();
                if (invoice.realmGet$charges() != null && invoice.realmGet$charges().size() > 0) {
                    for (Charge charge : invoice.realmGet$charges()) {
                        // A charge is subtracted unless its id is in the account set; with an
                        // empty set every charge is subtracted. Example: an invoice of 1180 with
                        // charges of 80 (in the set) and 100 (not in it) adds 1180 - 100 = 1080.
                        total = total - ((accountList != null && accountList.size() > 0 && accountList.contains(charge.getChargeId(request.useNoiseLessFields)))
                                ? 0 : charge.realmGet$amount());
                    }
                }
            }
        }

        // The type filters used for the invoice query are cleared before the transaction and
        // journal lookups.
        request.type = null;
        request.customType = null;

        if (accountList != null) {
            request.partyIdList = new ArrayList<>(accountList);
        }
        List<Transaction> transactionList = TransactionDao.getTransactionsByCustomTypeAndPartyList(realm, request);
        if (transactionList != null) {
            for (Transaction transaction : transactionList) {
                // For sales, receipts add and payments subtract; for purchases the signs are
                // reversed, and other transaction types are ignored. Example for sales: a receipt
                // of 500 and a payment of 200 add 500 - 200 = 300.
                if ("Receipt".equalsIgnoreCase(transaction.realmGet$type())) {
                    total += isSales ? transaction.realmGet$total() : (transaction.realmGet$total() * (-1));
                } else if ("Payment".equalsIgnoreCase(transaction.realmGet$type())) {
                    total += isSales ? (transaction.realmGet$total() * (-1)) : transaction.realmGet$total();
                }
            }
        }
        // Each journal is checked against each non-null party id, so one journal can count once
        // for every party it names. Sales subtracts the amount and purchases add it; a journal
        // amount of 40 for a sales account lowers the sales total by 40.
        List<Journal> journalList = JournalDao.getJournalsByPartyIds(realm, request, request.partyIdList);
        for (String partyId : request.partyIdList) {
            if (partyId != null) {
                for (Journal journal : journalList) {
                    double journalAmount = journal.getTotal(partyId, request.useNoiseLessFields);
                    if (isSales) {
                        total -= journalAmount;
                    } else {
                        total += journalAmount;
                    }
                }
            }
        }
        return total;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calendar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any other item is also reported as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_calendar:
                // The chosen range comes back through the bus as an event handled by
                // onTimeSetEvent.
                DateFilterView.openDateFilterDialog(key, this);
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onDestroy() {
        // Closes the UI thread Realm opened in onCreate.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Shows the progress bar first, computes the totals on a background thread with its own Realm,
     * then rebuilds the rows on the UI thread; as an inner class it reaches the activity's fields
     * and methods directly.
     */
    @SuppressLint("StaticFieldLeak")
    public class CalculateProfitAndLoss extends AsyncTask<String, Void, String> {

        public CalculateProfitAndLoss() {
        }

        public String doInBackground(String... params) {
            // Slightly above the default thread priority
            Process.setThreadPriority(-3);
            // A separate Realm for this thread; calculateValues closes it when done.
            Realm realm = RealmUtils.getCurrentRealm();
            calculateValues(realm);
            return null;
        }

        public void onPostExecute(String result) {
            setViews();
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPreExecute() {
            bizProgressBar.show();
            super.onPreExecute();
        }
    }

    /**
     * Null events are ignored. The range is written into the shared request, so detail screens
     * opened afterwards also receive the new dates.
     */
    @Subscribe
    public void onTimeSetEvent(DateFilterView.OnTimeFilterSubmit event) {
        if (event == null) return;
        request.startDate = event.startDate;
        request.endDate = event.endDate;
        key = event.key;
        new CalculateProfitAndLoss().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    public String getCurrentScreen() {
        return "ProfitAndLoss";
    }
}
