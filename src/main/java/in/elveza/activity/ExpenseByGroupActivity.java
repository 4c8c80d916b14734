/*
 * Shows one expense group's ledgers with their non-zero balances for a date range, lets the user
 * switch between the group and its child groups, re-sort the rows, and share them as PDF, CSV or
 * print. The spinner's selection, or a date filter event from the bus, starts
 * CalculateIndividualExpenses. Its background step, setAccountGroup, builds new rows and a total
 * into the calculated fields under a lock. setView then copies them into customerAndAmounts on the
 * main thread and refreshes the adapter, the empty view and the header. The sort menu and the
 * share callbacks read only customerAndAmounts, so they always show the last result that setView
 * took over.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ExpensesDetailAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.AccountDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the adapter's row-click target, the group spinner's listener and the share dialog's
 * callback, so all three flows end in methods of this one activity.
 */
public class ExpenseByGroupActivity extends ActivityBase implements ExpensesDetailAdapter.ExpensesItemClickListener, AdapterView.OnItemSelectedListener, ShareView.OnSharePrintClicked {

    /**
     * Screen label sent with every share analytics event.
     */
    private static final String EXPENSE_BY_GROUP_SCREEN = "expense_by_screen";
    public static String EXPENSE_BY_GROUP = "Expense by group";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.expenses_amount)
    public CustomTextView expensesAmount;
    @BindView(R.id.start_end_date)
    public TextView startEndDate;
    @BindView(R.id.group_spinner)
    public Spinner groupSpinner;
    @BindView(R.id.expenses_list)
    public RecyclerView expensesList;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    /**
     * Starts as the group passed in the intent and is then replaced by each spinner choice; the
     * progress text, share heading, subject and file name all use the current value.
     */
    private String type;
    /**
     * Date filter key, handed to the date filter dialog and updated from each submitted filter
     * event.
     */
    private String key;
    private ExpensesDetailAdapter expensesDetailAdapter;
    /**
     * Rows currently on screen; only setView replaces its contents, so sorting and sharing never
     * see a half-built list.
     */
    private List<CustomerAndAmount> customerAndAmounts = new ArrayList<>();
    private ShareView dialogFrag;
    private Realm realm;
    private SearchRequest request;
    // Header columns names
    private String[] columnNames;
    private String subject;
    /**
     * Seeded from the intent so a figure shows before the first calculation finishes, then
     * overwritten by setView.
     */
    private double totalAmount = 0;
    /**
     * Result of the latest setAccountGroup run, built off the main thread and taken over in setView.
     */
    private List<CustomerAndAmount> calculatedCustomerAndAmounts;
    private double calculatedTotal;
    /**
     * Set by each share callback just before performShareAction reads it.
     */
    private String sharePrintAction = "";
    @Inject
    public Bus bus;

    /**
     * Order used by getSortedList; only "name" and "amount" sort, and any other value keeps the
     * order rows were built in.
     */
    private String sortBy = "name"; //Default sorted by Name

    private MenuItem sortByName;
    private MenuItem sortByAmount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenses_detail);
        // Injection must come before any bus use, because onResume registers with the injected
        // bus.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        /**
         * Secure the window for users without share permission
         */
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }
        // Opened here for main-thread reads such as group lookups and share headers, and closed in
        // onDestroy.
        realm = RealmUtils.getCurrentRealm();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            totalAmount = bundle.getDouble("totalAmount", 0);
        }
        // Without a group the screen cannot work, so it returns to the main screen; the return
        // skips the rest of the setup.
        if (type == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        toolbar.setTitle(type);
        expensesAmount.setAmountWithDecimalIfForced(totalAmount);
        if (bundle != null) {
            request = bundle.getParcelable("request");
        }
        // The request carries the date range and balance options every calculation needs, so a
        // missing request is handled like a missing type.
        if (request == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        key = Utils.getDateFilterKey(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        expensesList.setLayoutManager(layoutManager);
        // Spinner entries: the parent group first, then each child group whose name differs from
        // the parent ignoring case, so the parent is never listed twice. Example: parent "Travel"
        // with children "travel" and "Fuel" gives ["Travel", "Fuel"].
        List<String> groupList = new ArrayList<>();
        groupList.add(type);
        List<String> childGroups = GroupDao.getGroupsByParentList(realm, Collections.singletonList(type));
        for (String group : childGroups) {
            if (!group.equalsIgnoreCase(type)) {
                groupList.add(group);
            }
        }

        ArrayAdapter<String> groupAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, groupList);
        groupSpinner.setAdapter(groupAdapter);
        // Android reports the spinner's first selection once it is laid out, which starts the
        // first calculation through onItemSelected.
        groupSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_expense_by_group, menu);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        // Each new menu starts with the name sort ticked and sortBy set to match it.
        sortBy = "name";
        checkMenuItem(sortByName);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_share:
                if (UserRole.isSharePermissible(context)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    List<String> features = new ArrayList<>();
                    features.add(Constants.PDF);
                    features.add(Constants.CSV);

                    dialogFrag = ShareView.newInstance(features);
                    dialogFrag.setListeners(this, this);
                    dialogFrag.show(ft, "dialog");
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                return true;

            // Opens the date filter; the chosen range comes back as an OnTimeFilterSubmit event on
            // the bus.
            case R.id.action_calendar:
                DateFilterView.openDateFilterDialog(key, this);
                return true;

            case R.id.sort_by_name:
                checkMenuItem(sortByName);
                // Re-sorts only when the order really changes; the tick is set either way.
                if (!sortBy.equalsIgnoreCase("name")) {
                    sortBy = "name";
                    setResultsForAdapterSortedByPartyName();
                }

                return true;

            case R.id.sort_by_amount:
                checkMenuItem(sortByAmount);
                if (!sortBy.equalsIgnoreCase("amount")) {
                    sortBy = "amount";
                    setResultsForAdapterSortedByTotalAmount();
                }
                return true;

            // Closes the screen; the switch then returns true through the default branch.
            case android.R.id.home:
                finish();
            default:
                return true;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration matches onPause, so date filter events reach this screen only while it is
        // in the foreground.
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

    /**
     * Clears both sort items and ticks only the chosen one; it needs onCreateOptionsMenu to have
     * run first, or both items are still null.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    /**
     * Creates the adapter on first use and afterwards only swaps in a freshly sorted copy, so the
     * list view keeps the same adapter.
     */
    private void setResultToAdapter() {
        if (expensesDetailAdapter == null) {
            expensesDetailAdapter = new ExpensesDetailAdapter(context, getSortedList(customerAndAmounts), this);
            expensesList.setAdapter(expensesDetailAdapter);
        } else {
            expensesDetailAdapter.setResult(getSortedList(customerAndAmounts));
        }
    }


    private void setResultsForAdapterSortedByPartyName() {
        // Records the choice on the request; the rows themselves are ordered by the sortBy field
        // in getSortedList.
        request.sortBy = "name";
        setResultToAdapter();
    }

    private void setResultsForAdapterSortedByTotalAmount() {
        request.sortBy = "amount";
        setResultToAdapter();
    }

    /**
     * Sorts a copy, so customerAndAmounts keeps the order the rows were built in and stays the
     * single source for sharing.
     */
    private List<CustomerAndAmount> getSortedList(final Collection<CustomerAndAmount> customerAndAmountList) {
        List<CustomerAndAmount> sortedList = new ArrayList<>(customerAndAmountList);
        if ("name".equalsIgnoreCase(sortBy)) {
            Collections.sort(sortedList, new CustomerAndAmount.CustomerNameComparator());
        } else if ("amount".equalsIgnoreCase(sortBy)) {
            Collections.sort(sortedList, new CustomerAndAmount.ValueComparator(true));
        }
        return sortedList;
    }

    private void showProgress() {
        progressBar.setMessage("Loading " + type + ". Please wait...");
        progressBar.show();
        expensesList.setVisibility(View.GONE);
    }

    /**
     * Runs on a worker thread, so it opens its own Realm instead of using the activity's
     * main-thread one, and closes it when done.
     */
    private void setAccountGroup(final String accountGroup) {
        // Starts a fresh total and rows so a reload never adds to the previous group's figures.
        // The fields the screen reads change only in setView, on the main thread.
        double totalAmount = 0;
        final List<CustomerAndAmount> customerAndAmounts = new ArrayList<>();
        Realm realm = RealmUtils.getCurrentRealm();
        List<Customer> customers = CustomerDao.getByGroupList(realm, Collections.singletonList(accountGroup));
        if (customers != null) {
            for (Customer customer : customers) {
                double amount = AccountDao.getAccountBalanceByCustomers(Collections.singletonList(customer.getName(request.useNoiseLessFields)), request);
                String customerName = customer.realmGet$name();
                // Ledgers with a zero balance are left out of both the rows and the total.
                // Example: balances 120, 0 and -20 give two rows and a total of 100.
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
        // Publishes the result under the same lock setView takes, so setView never reads a list
        // from one run with the total from another.
        synchronized (this) {
            calculatedCustomerAndAmounts = customerAndAmounts;
            calculatedTotal = totalAmount;
        }
    }

    @Override
    public void onExpensesItemClickListener(final CustomerAndAmount customerAndAmount) {
        Intent intent = new Intent(context, ExpenseDetailActivity.class);
        intent.putExtra("partyId", customerAndAmount.customerName);
        // The detail screen is opened with a zero opening balance and the current date range.
        intent.putExtra("openingBalance", 0);
        intent.putExtra("startDate", request.startDate);
        intent.putExtra("endDate", request.endDate);
        startActivity(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The chosen group becomes the one that the next calculation and any later share use.
        type = parent.getItemAtPosition(position).toString();
        AsyncUtils.executeThreadPool(new CalculateIndividualExpenses(), new String[0]);
    }

    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        // A submitted filter updates the request's range and the key, then recalculates with the
        // new dates.
        if (event != null) {
            request.startDate = event.startDate;
            request.endDate = event.endDate;
            key = event.key;
            AsyncUtils.executeThreadPool(new CalculateIndividualExpenses(), new String[0]);
        }
    }

    /**
     * Runs a calculation: the progress view before it, setAccountGroup off the main thread, and
     * setView after it on the main thread.
     */
    public class CalculateIndividualExpenses extends AsyncTask<String, Void, String> {
        public CalculateIndividualExpenses() {
        }

        @Override
        public void onPreExecute() {
            // Hides the list while the progress view runs; setView shows it again or shows the
            // empty message.
            showProgress();
        }

        @Override
        public void onProgressUpdate(Void... params) {

        }

        @Override
        public String doInBackground(String... params) {
            android.os.Process.setThreadPriority(-3);
            // Builds the rows and total for the selected group. onPostExecute then takes them over
            // and shows them on the main thread.
            setAccountGroup(type);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            setView();
        }
    }

    private void setView() {
        synchronized (this) {
            // A null result means nothing new has arrived since the last take-over, so the rows on
            // screen stay. Nulling it afterwards keeps the same result from being taken twice.
            if (calculatedCustomerAndAmounts != null) {
                customerAndAmounts.clear();
                customerAndAmounts.addAll(calculatedCustomerAndAmounts);
                totalAmount = calculatedTotal;
                calculatedCustomerAndAmounts = null;
            }
        }
        setResultToAdapter();
        progressBar.hide();
        // An empty result hides the list and shows the no-result view instead.
        if (customerAndAmounts != null && customerAndAmounts.size() > 0) {
            expensesList.setVisibility(View.VISIBLE);
            noResult.hide();
        } else {
            expensesList.setVisibility(View.GONE);
            noResult.show();
        }
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        expensesAmount.setAmountWithDecimalIfForced(totalAmount);
    }

    /**
     * Two-column PDF table of ledger names and comma-formatted amounts; columnNames must be set
     * first, which performShareAction does.
     */
    private Element getTableData() {
        PdfPTable outerTable = new PdfPTable(2);
        outerTable.setWidthPercentage(100);
        ShareUtils.addColumnNames(outerTable, columnNames);
        if (customerAndAmounts != null) {
            for (CustomerAndAmount customerAndAmount : customerAndAmounts) {
                ShareUtils.addPhrase(outerTable, customerAndAmount.customerName);
                ShareUtils.addPhrase(outerTable, Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value, false));
            }
        }
        // The first row, the column names, is marked as the header, so iText repeats it when the
        // table runs onto more pages.
        outerTable.setHeaderRows(1);
        return outerTable;
    }

    /**
     * Builds the intro text with the date or period of the shared report
     *
     * @return Intro text
     */
    private String getAdditionalInfo() {
        String retString = "\n\nPlease find the list of " + type + "\n";
        // Both dates are compared as day strings, so a range inside one day is written as "Date:
        // <end date>" and any other range as "Period: <start> to <end>".
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            retString += "Date: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        } else {
            retString += "Period: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        }
        retString += "\n";
        retString += "\n";
        return retString;
    }

    /**
     * Amounts use the non-comma format, so thousands separators cannot split a value into extra
     * CSV fields.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> strings = new ArrayList<>();
        if (customerAndAmounts != null) {
            for (CustomerAndAmount customerAndAmount : customerAndAmounts) {
                strings.add(new String[]{customerAndAmount.customerName, Utils.formatNonCommaSeparatedDecimalNumber(context, customerAndAmount.value, false)});
            }
        }
        return strings;
    }

    private String headingStringShare() {
        return type;
    }

    /**
     * Plain-text sharing is not offered; the share dialog is given only PDF and CSV.
     */
    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    /**
     * Does the actual share action
     */
    private ShareRequest performShareAction() {
        // Builds the request for the action the calling callback just stored. PDF and print share
        // one layout, print only adding printFile; CSV sends columns and rows; any other action
        // returns null.
        ShareRequest shareRequest = new ShareRequest();
        setColumnNames();
        if (sharePrintAction == null) {
            return null;
        }
        // Example: group "Fuel" gives "Fuel_Report.pdf" or "Fuel_Report.csv".
        String fileName = type + "_Report";
        if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
            // Print or PDF share
            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                shareRequest.printFile = true;
            }
            shareRequest.subject = getSubject();
            shareRequest.fileName = fileName + ".pdf";
            // The header and footer come from the activity's main-thread Realm, so this must run
            // on the main thread.
            shareRequest.fileHeader = headingStringShare() + "\n\n" + ShareUtils.getStdHeader(realm, getApplicationContext());
            final Element mainActivityBalanceTextPara = ShareUtils.getSmallTextPara(getAdditionalInfo());
            final Element mainActivityBalanceTable = getTableData();
            shareRequest.elements = new Element[]{mainActivityBalanceTextPara, mainActivityBalanceTable};
            shareRequest.fileFooter = ShareUtils.getStdFooter(realm, getApplicationContext());
            shareRequest.extraText = headingStringShare();
            shareRequest.numbers = null;
            shareRequest.extraEmail = null;

        } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
            // CSV share
            shareRequest.subject = getSubject();
            shareRequest.extraText = headingStringShare();
            shareRequest.fileName = fileName + ".csv";
            shareRequest.columnNames = columnNames;
            shareRequest.rows = getCSVTableData();
            shareRequest.numbers = null;
            shareRequest.extraEmail = null;
        } else {
            return null;
        }
        return shareRequest;
    }

    /**
     * Uses the same one-day test as getAdditionalInfo; the result is also stored in the subject
     * field.
     */
    private String getSubject() {
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            subject = type + " Report for " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        } else {
            subject = type + " Report for period " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        }
        return subject;
    }

    /**
     * Set column headers
     */
    private void setColumnNames() {
        columnNames = new String[]{"Ledger", "Amount"};
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(EXPENSE_BY_GROUP_SCREEN, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(EXPENSE_BY_GROUP_SCREEN, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(EXPENSE_BY_GROUP_SCREEN, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    /**
     * After permission request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {

    }
}
