/*
 * Shows one account group of a profit and loss report as rows of in-range ledger closing balances,
 * where each sub group is one expandable row and each ledger directly under the group is its own
 * row. onCreate reads the group, its parent total, the sign flag, the date key and the
 * SearchRequest from the extras, then starts CalculateProfitAndLossByGroup. On a worker thread,
 * calculate() opens its own Realm, builds new lists and a total, and publishes them under a lock.
 * On the main thread, setView takes them over and pushes a merged, sorted list to the adapter.
 * That list is kept in customerAndAmounts and feeds the PDF and CSV exports, and each date change
 * runs the task again.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ProfitAndLossByGroupAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.LedgerClosingDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.LedgerClosing;
import in.elveza.pojo.realm.LedgerClosingDetail;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateSelectView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the listener for adapter row clicks, for the share dialog's PDF, CSV, print and text
 * buttons, and for date range picks.
 */
public class ProfitAndLossByGroupActivity extends ActivityBase implements ProfitAndLossByGroupAdapter.ProfitAndLossItemClickListener, ShareView.OnSharePrintClicked, DateSelectView.OnDateTimeSelected
{
    /**
     * Screen name passed to Analytics.logShareEvent by the PDF, CSV and print callbacks.
     */
    private static final String PROFIT_AND_LOSS_BY_GROUP_SCREEN = "profit_and_loss_by_screen";
    /**
     * Main-thread Realm, opened in onCreate and closed in onDestroy, used for customer lookups on
     * click and for the share header and footer; calculate() never uses it and opens its own
     * instance.
     */
    private Realm realm;
    /**
     * Filled by setColumnNames at the start of each share, then read by getTableData for the PDF
     * header row and copied into the CSV request.
     */
    private String[] columnNames;
    /**
     * Group name from the "group" extra; it is the toolbar title, the group calculate() breaks
     * down, and the base of the share file name and subject.
     */
    private String type;

// ------------------------------ FIELDS ------------------------------

    @BindView (R.id.date_select_view)
    public DateSelectView dateSelectView;
    @BindView (R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    @BindView (R.id.toolbar)
    public Toolbar toolbar;
    @BindView (R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView (R.id.group_amount)
    public CustomTextView groupAmount;
    @BindView (R.id.group_list)
    public RecyclerView groupList;

    /**
     * Last merged list built by getSortedList, with sorted groups ahead of sorted ledgers;
     * setView's empty check and both exports read it.
     */
    private List<CustomerAndAmount> customerAndAmounts = new ArrayList<>();
    /**
     * Main-thread copies of the latest results; only setView refills them, so a running
     * calculation never changes what the adapter shows.
     */
    private final List<CustomerAndAmount> customerAndAmountGroups = new ArrayList<>();
    private final List<CustomerAndAmount> customerAndAmountLedgers = new ArrayList<>();
    /**
     * Result of the latest calculate() run, built off the main thread and taken over in setView.
     */
    private List<CustomerAndAmount> calculatedGroups, calculatedLedgers;
    /**
     * Raw, unflipped sum paired with calculatedGroups and calculatedLedgers; it is written and
     * read only under the lock on this activity.
     */
    private double calculatedTotal;
    /**
     * Parcelled request from the extras; its start and end dates bound which closing details are
     * summed, date picks change them in place, and it is passed on to nested group screens.
     */
    private SearchRequest request;
    /**
     * Holds the raw sum once setView takes it over from calculate(). setView flips its sign for
     * display when reverseSign is set.
     */
    private double totalAmount = 0;
    /**
     * sortByName and sortByAmount are only set in onCreateOptionsMenu, and checkMenuItem
     * dereferences both.
     */
    private MenuItem sortByName;
    private MenuItem sortByAmount;
    private ProfitAndLossByGroupAdapter profitAndLossByGroupAdapter;
    /**
     * Either "name" or "amount"; getSortedList compares it case-insensitively, and any other value
     * keeps calculation order.
     */
    private String sortBy = "name";
    /**
     * Kept so permission results can be forwarded to the open share dialog.
     */
    private ShareView dialogFrag;
    /**
     * Set by the PDF, CSV or print callback just before performShareAction reads it to choose the
     * output.
     */
    private String sharePrintAction = "";
    /**
     * From the "reverseSign" extra; it flips the displayed total and is handed to the adapter and
     * to nested group screens.
     */
    private boolean reverseSign = false;

// --------------------------- CONSTRUCTORS ---------------------------

    public ProfitAndLossByGroupActivity() {
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_and_loss_by_group);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // When the user role lacks share permission, the window is passed to Utils.secureWindow.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }
        // Main-thread Realm only; the worker thread opens a separate one in calculate().
        realm = RealmUtils.getCurrentRealm();
        Bundle bundle = getIntent().getExtras();
        String key = null;
        if (bundle != null) {
            type = bundle.getString("group");
            // The parent screen passes the clicked row's raw value here, so the header can show a
            // total before any calculation finishes.
            totalAmount = bundle.getDouble("totalAmount", 0);
            reverseSign = bundle.getBoolean("reverseSign", false);
            key = bundle.getString("key");
        }
        // Without a group name there is nothing to break down, so the user is sent back to
        // MainActivity.
        if (type == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
        }
        toolbar.setTitle(type);
        // A negative group total of -1500 with reverseSign shows as 1500. The zero check stops 0.0
        // * -1 from turning into -0.0.
        if (reverseSign && totalAmount != 0) {
            totalAmount *= -1;
        }
        groupAmount.setAmountWithDecimalIfForced(totalAmount);

        if (bundle != null) {
            request = bundle.getParcelable("request");
        }
        // Without a request there is no date range, so the screen resets to MainActivity and
        // returns before any view or task setup.
        if (request == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        dateSelectView.showMonthWiseSelectionOnly();
        dateSelectView.hideAllOption();
        // When Utils.isNotEmpty rejects the passed key, the date selector falls back to month-wise
        // selection.
        if (!Utils.isNotEmpty(key)) {
            key = DateSelectView.MONTH;
        }
        dateSelectView.setDateAndKey(request.startDate, request.endDate, key);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        groupList.setLayoutManager(layoutManager);
        // First calculation; the task's onPreExecute shows the progress bar before the work
        // starts.
        AsyncUtils.executeThreadPool(new CalculateProfitAndLossByGroup());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_expense_by_group, menu);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        // Each menu creation starts sorting by name and checks that item, matching sortBy's
        // default.
        sortBy = "name";
        checkMenuItem(sortByName);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_share: {
                // Without share permission only a toast appears. Otherwise a ShareView offering
                // PDF and CSV is shown, with this activity set as both of its listeners.
                if (!UserRole.isSharePermissible(context)) {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    List<String> sharingList = new ArrayList<>();
                    sharingList.add(Constants.PDF);
                    sharingList.add(Constants.CSV);
                    dialogFrag =  ShareView.newInstance(sharingList);
                    dialogFrag.setListeners(this,this);
                    dialogFrag.show(ft, "dialog");
                }
                return true;
            }
            case R.id.sort_by_amount: {
                // The tapped item is always checked, but the list is rebuilt only when the sort
                // criterion actually changes.
                checkMenuItem(sortByAmount);
                if (!sortBy.equalsIgnoreCase("amount"))
                {
                    sortBy = "amount";
                    sortAndSetResults(sortBy);
                }
                return true;
            }
            case R.id.sort_by_name: {
                checkMenuItem(sortByName);
                if (!sortBy.equalsIgnoreCase("name"))
                {
                    sortBy = "name";
                    sortAndSetResults(sortBy);
                }
                return true;
            }
        }
        // Any other item is also reported as handled.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Date picks reach this activity only while it is resumed; onPause detaches both listeners
        // again.
        dateSelectView.setListener(this, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        dateSelectView.setListener(null, null);
    }

    @Override
    public void onDestroy() {
        // The main-thread Realm is closed before the base teardown runs.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Unchecks both sort items and then checks the chosen one, so the two behave as a
     * single-choice pair.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    private void setResultToAdapter() {
        // The adapter is created on the first result, with the sign flag and this activity as
        // click listener. Later results only replace its data. Both paths run getSortedList, which
        // also refreshes customerAndAmounts.
        if (profitAndLossByGroupAdapter == null) {
            profitAndLossByGroupAdapter = new ProfitAndLossByGroupAdapter(context, getSortedList(customerAndAmountGroups, customerAndAmountLedgers), reverseSign,  this);
            groupList.setAdapter(profitAndLossByGroupAdapter);
        } else {
            profitAndLossByGroupAdapter.setResult(getSortedList(customerAndAmountGroups, customerAndAmountLedgers));
        }
    }

    private void sortAndSetResults(final String sortBy) {
        // The choice is also written into the request, so it travels with the request passed to
        // nested group screens.
        request.sortBy = sortBy;
        setResultToAdapter();
    }

    private List<CustomerAndAmount> getSortedList(final Collection<CustomerAndAmount> customerAndAmountGroups, final Collection<CustomerAndAmount> customerAndAmountLedgers) {
        // Both inputs are copied, so sorting never reorders the fields that setView fills.
        List<CustomerAndAmount> sortedListGroups = new ArrayList<>(customerAndAmountGroups);
        List<CustomerAndAmount> sortedListLedgers = new ArrayList<>(customerAndAmountLedgers);
        // Groups and ledgers are sorted separately and groups always come first. By name, groups
        // [B 10, A 5] and ledgers [Z 1] become [A, B, Z].
        if ("name".equalsIgnoreCase(sortBy)) {
            Collections.sort(sortedListGroups, new CustomerAndAmount.CustomerNameComparator());
            Collections.sort(sortedListLedgers, new CustomerAndAmount.CustomerNameComparator());
        } else if ("amount".equalsIgnoreCase(sortBy)) {
            Collections.sort(sortedListGroups, new CustomerAndAmount.ValueComparator(true));
            Collections.sort(sortedListLedgers, new CustomerAndAmount.ValueComparator(true));
        }

        List<CustomerAndAmount> sortedList = new ArrayList<>(sortedListGroups);
        sortedList.addAll(sortedListLedgers);

        // Side effect that setView's empty check and both exports depend on: the merged list
        // becomes the current shared data.
        customerAndAmounts = sortedList;
        return sortedList;
    }

    private void showProgress() {
        // The list is hidden while loading, and setView decides afterwards whether to show it or
        // the no-result view.
        progressBar.setMessage("Loading " + type + ". Please wait...");
        progressBar.show();
        groupList.setVisibility(View.GONE);
    }

    private void calculate() {
        // Runs on the task's worker thread, so it opens its own Realm, since Realm instances are
        // bound to the thread that opened them. Local lists and the total shadow the fields, so
        // nothing the adapter shows changes mid-run.
        Realm realm = RealmUtils.getCurrentRealm();
        double totalAmount = 0;
        final List<CustomerAndAmount> customerAndAmountGroups = new ArrayList<>();
        final List<CustomerAndAmount> customerAndAmountLedgers = new ArrayList<>();

        // Purchase and sales groups also get their bills-to-come or bills-to-make ledger as a row.
        // It goes into the group list but is not expandable, so a click on it goes down the ledger
        // path.
        if (Group.PURCHASE_ACCOUNTS.equalsIgnoreCase(type)) {
            double amount = getAmount(realm, Group.PURCHASE_ACCOUNTS_BILLS_TO_COME, 0);
            if (amount != 0) {
                CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                customerAndAmount.customerName = Group.PURCHASE_ACCOUNTS_BILLS_TO_COME;
                customerAndAmount.value = amount;
                customerAndAmount.isExpanded = false;
                totalAmount = totalAmount + amount;
                customerAndAmountGroups.add(customerAndAmount);
            }
        } else if (Group.SALES_ACCOUNTS.equalsIgnoreCase(type)) {
            double amount = getAmount(realm, Group.SALES_ACCOUNTS_BILLS_TO_MAKE, 0);
            if (amount != 0) {
                CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                customerAndAmount.customerName = Group.SALES_ACCOUNTS_BILLS_TO_MAKE;
                customerAndAmount.value = amount;
                customerAndAmount.isExpanded = false;
                totalAmount = totalAmount + amount;
                customerAndAmountGroups.add(customerAndAmount);
            }
        }
        // The loop treats an entry equal to the group name, ignoring case, as the group itself and
        // every other entry as a sub group.
        List<String> groups = GroupDao.getGroupsFor(realm, Collections.singletonList(type));
        double amount = 0;
        for (String group : groups) {
            if (group.equalsIgnoreCase(type)) {
                // Ledgers directly under this group are listed one by one
                List<Customer> customers = CustomerDao.getByParentGroup(realm, group);
                List<String> groupNames = new ArrayList<>();
                if (Utils.isNotEmpty(customers)) {
                    for (Customer customer : customers) {
                        groupNames.add(customer.realmGet$name());
                    }
                }
                for (String groupName : groupNames) {
                    if (Utils.isNotEmpty(groupName)) {
                        // The sum restarts for each ledger so balances never carry over between
                        // rows.
                        amount = 0;
                        List<LedgerClosing> ledgerClosings = LedgerClosingDao.getByCustomerList(realm, Collections.singletonList(groupName));
                        if (Utils.isNotEmpty(ledgerClosings)) {
                            for (LedgerClosing ledgerClosing : ledgerClosings) {
                                RealmList<LedgerClosingDetail> ledgerClosingDetails = ledgerClosing.realmGet$details();
                                for (LedgerClosingDetail ledgerClosingDetail : ledgerClosingDetails) {
                                    // A detail counts only when its whole period lies inside the
                                    // request range. For a 1 to 31 March request, a 1 to 31 March
                                    // detail is summed and a 15 February to 15 March one is not.
                                    if (request.startDate <= ledgerClosingDetail.realmGet$startDate() && ledgerClosingDetail.realmGet$endDate() <= request.endDate) {
                                        amount = amount + ledgerClosingDetail.realmGet$closingBalance();
                                    }
                                }
                            }
                        }
                        // Ledgers netting to exactly zero get no row and add nothing to the total.
                        if (amount != 0) {
                            CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                            customerAndAmount.customerName = groupName;
                            customerAndAmount.value = amount;
                            customerAndAmount.isExpanded = false;
                            totalAmount = totalAmount + amount;
                            customerAndAmountLedgers.add(customerAndAmount);
                        }
                    }
                }
            } else {
                // Sub groups are summed up and can be opened further
                List<Customer> customers = CustomerDao.getByGroupList(realm, Collections.singletonList(group));
                List<String> customerNames = new ArrayList<>();
                if (Utils.isNotEmpty(customers)) {
                    for (Customer customer : customers) {
                        customerNames.add(customer.realmGet$name());
                    }
                }
                amount = 0;
                List<LedgerClosing> ledgerClosings = LedgerClosingDao.getByCustomerList(realm, customerNames);
                if (Utils.isNotEmpty(ledgerClosings)) {
                    for (LedgerClosing ledgerClosing : ledgerClosings) {
                        RealmList<LedgerClosingDetail> ledgerClosingDetails = ledgerClosing.realmGet$details();
                        for (LedgerClosingDetail ledgerClosingDetail : ledgerClosingDetails) {
                            if (request.startDate <= ledgerClosingDetail.realmGet$startDate() && ledgerClosingDetail.realmGet$endDate() <= request.endDate) {
                                amount = amount + ledgerClosingDetail.realmGet$closingBalance();
                            }
                        }
                    }
                }
                if (amount != 0) {
                    CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                    customerAndAmount.customerName = group;
                    customerAndAmount.value = amount;
                    customerAndAmount.isExpanded = true;
                    totalAmount = totalAmount + amount;
                    customerAndAmountGroups.add(customerAndAmount);
                }
            }
        }

        // The worker Realm is closed before publishing, because the published rows hold only names
        // and numbers.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        // Published under this activity's monitor, which setView also holds when it reads; the
        // total is the raw sum, and any sign flip happens in setView.
        synchronized (this) {
            calculatedGroups = customerAndAmountGroups;
            calculatedLedgers = customerAndAmountLedgers;
            calculatedTotal = totalAmount;
        }
    }

    /**
     * Adds the in-range closing balances of the ledger named by key to the starting amount, using
     * the same whole-period rule as calculate(); callers start it at 0.
     */
    private double getAmount(final Realm realm, final String key, double amount) {
        List<LedgerClosing> ledgerClosings = LedgerClosingDao.getByCustomerList(realm, Collections.singletonList(key));
        if (Utils.isNotEmpty(ledgerClosings)) {
            for (LedgerClosing ledgerClosing : ledgerClosings) {
                RealmList<LedgerClosingDetail> ledgerClosingDetails = ledgerClosing.realmGet$details();
                for (LedgerClosingDetail ledgerClosingDetail : ledgerClosingDetails) {
                    if (request.startDate <= ledgerClosingDetail.realmGet$startDate() && ledgerClosingDetail.realmGet$endDate() <= request.endDate) {
                        amount = amount + ledgerClosingDetail.realmGet$closingBalance();
                    }
                }
            }
        }
        return amount;
    }

    @Override
    public void onProfitAndLossItemClickListener(final CustomerAndAmount customerAndAmounts) {
        // An expandable row opens a nested screen for that sub group, passing the row's raw value
        // as its total. The nested screen then flips that value itself when reverseSign is set,
        // and the date key keeps the same selection granularity.
        if (customerAndAmounts.isExpanded) {
            Intent intent = new Intent(context, ProfitAndLossByGroupActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("request", request);
            bundle.putString("group", customerAndAmounts.customerName);
            bundle.putDouble("totalAmount", customerAndAmounts.value);
            bundle.putBoolean("reverseSign", reverseSign);
            bundle.putString("key", dateSelectView.getKey());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // This local request shadows the field and serves only the name lookup; the date range
            // comes from this.request.
            SearchRequest request = new SearchRequest();
            request.partyId = customerAndAmounts.customerName;
            Customer customer = CustomerDao.getByName(realm, request);
            // When no customer matches the row name, the click does nothing; otherwise the ledger
            // report opens for the current date range.
            if (customer != null) {
                Intent intent = new Intent(context, LedgerReportActivity.class);
                intent.putExtra("key_party_id", customerAndAmounts.customerName);
                intent.putExtra("key_start_date", this.request.startDate);
                intent.putExtra("key_end_date", this.request.endDate);
                intent.putExtra("key_referral_screen", "ProfitAndLossByGroup");
                startActivity(intent);
            }
        }
    }

    private void setDateAndCalculate(final long startDate, final long endDate, final String key) {
        // The shared request is changed in place before the task runs, because calculate() reads
        // its dates from the worker thread.
        request.startDate = startDate;
        request.endDate = endDate;
        dateSelectView.setDateAndKey(startDate, endDate, key);
        AsyncUtils.executeThreadPool(new CalculateProfitAndLossByGroup());
    }

    @Override
    public void onDateTimeSelected(final long startDate, final long endDate, final String key) {
        // A start before the earliest closing date is refused and the selector is put back to the
        // current dates with the new key. A minimum of 0 or less skips this check.
        long minDate = LedgerClosingDao.getMinClosingDate();
        if (minDate > 0 && startDate < (minDate)) {
            dateSelectView.setDateAndKey(request.startDate, request.endDate, key);
            Toast.makeText(context, "You cannot select time before " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(minDate), Toast.LENGTH_LONG).show();
        } else {
            setDateAndCalculate(startDate, endDate, key);
        }
    }

    private void setView() {
        // Runs on the main thread after a calculation. Each published result is taken over at most
        // once and its fields are then cleared, so fresh stays false if there is nothing new. In
        // that case the current lists are shown again and the total is left as it is.
        boolean fresh = false;
        synchronized (this) {
            if (calculatedGroups != null) {
                customerAndAmountGroups.clear();
                customerAndAmountGroups.addAll(calculatedGroups);
                customerAndAmountLedgers.clear();
                customerAndAmountLedgers.addAll(calculatedLedgers);
                totalAmount = calculatedTotal;
                calculatedGroups = null;
                calculatedLedgers = null;
                fresh = true;
            }
        }
        // This must run before the empty check, because getSortedList inside it refreshes
        // customerAndAmounts.
        setResultToAdapter();
        progressBar.hide();
        if (customerAndAmounts != null && customerAndAmounts.size() > 0) {
            groupList.setVisibility(View.VISIBLE);
            noResult.hide();
        } else {
            groupList.setVisibility(View.GONE);
            noResult.show();
        }
        // The raw sum from calculate() is taken over only once, so the sign is flipped exactly
        // once per recalculation.
        if (fresh && reverseSign && totalAmount != 0) {
            totalAmount *= -1;
        }
        groupAmount.setAmountWithDecimalIfForced(totalAmount);
    }

    private Element getTableData() {
        // A two-column table whose header row comes from columnNames, so setColumnNames has to run
        // first, as performShareAction does.
        PdfPTable datatable = new PdfPTable(2);
        datatable.setWidthPercentage(100);
        ShareUtils.addColumnNames(datatable, columnNames);
        if (customerAndAmounts != null) {
            for (CustomerAndAmount customerAndAmount : customerAndAmounts) {
                // Expandable sub group rows are written in the bold small font, and the other rows
                // go through ShareUtils.addPhrase.
                if (customerAndAmount.isExpanded) {
                    // group row in bold
                    Phrase p = new Phrase();
                    p.add(new Chunk(customerAndAmount.customerName, ShareUtils.getTextBoldFontSmall()));
                    datatable.addCell(ShareUtils.addCell(p, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, 0));
                    p = new Phrase();
                    p.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value, false), ShareUtils.getTextBoldFontSmall()));
                    datatable.addCell(ShareUtils.addCell(p, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, 0));
                } else {
                    ShareUtils.addPhrase(datatable, customerAndAmount.customerName);
                    ShareUtils.addPhrase(datatable, Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value, false));
                }
            }
        }
        // Marks the first row as the header, which iText repeats at the top of each page the table
        // spans.
        datatable.setHeaderRows(1);
        return datatable;
    }

    private String getAdditionalInfo() {
        StringBuilder setAdditionalInfo = new StringBuilder();
        setAdditionalInfo.append("\n\nPlease find the list of " + type + "\n");
        // Start and end on the same calendar day, such as 00:00 and 23:59, give "Date: ..."; any
        // other range gives "Period: ... to ...".
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            setAdditionalInfo.append("Date: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate));
        } else {
            setAdditionalInfo.append("Period: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate)).append(" to ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate));
        }
        setAdditionalInfo.append("\n\n");
        return setAdditionalInfo.toString();
    }

    /**
     * To return entries to be shared as csv
     *
     * @return a list of string arrays
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> rows = new ArrayList<>();
        if (customerAndAmounts != null) {
            for (CustomerAndAmount customerAndAmount : customerAndAmounts) {
                String[] row = {customerAndAmount.customerName,
                        Utils.formatNonCommaSeparatedDecimalNumber(context, customerAndAmount.value, false)};
                rows.add(row);
            }
        }
        return rows;
    }

    private String headingStringShare() {
        return type;
    }

    @Override
    public ShareRequest onTextClicked() {
        // Plain text sharing builds no request.
        return null;
    }

    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        // Column names are set on every call, before either table builder reads them.
        setColumnNames();
        if (sharePrintAction != null) {
            String fileName = type + "_Report";
            // PDF and print build the same document, and print only adds the printFile flag. The
            // document is the subject, a heading with the standard header, a period paragraph, the
            // table and the standard footer.
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                shareRequest.subject = getSubject();
                fileName = fileName + ".pdf";
                shareRequest.fileName = fileName;
                String headingStringPdf = headingStringShare();
                headingStringPdf = headingStringPdf + "\n\n" + ShareUtils.getStdHeader(realm, getApplicationContext());
                shareRequest.fileHeader = headingStringPdf;
                String additionalInfo = getAdditionalInfo();
                Element additionalPara = ShareUtils.getSmallTextPara(additionalInfo);
                Element tableData = getTableData();
                Element[] pdfTableElement = new Element[2];
                pdfTableElement[0] = additionalPara;
                pdfTableElement[1] = tableData;
                shareRequest.elements = pdfTableElement;
                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, getApplicationContext());
                shareRequest.extraText = headingStringShare();
                shareRequest.numbers = null;
                shareRequest.extraEmail = null;
                return shareRequest;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                shareRequest.subject = getSubject();
                fileName = fileName + ".csv";
                shareRequest.fileName = fileName;
                shareRequest.extraText = headingStringShare();
                shareRequest.columnNames = columnNames;
                shareRequest.rows = getCSVTableData();
                shareRequest.numbers = null;
                shareRequest.extraEmail = null;
                return shareRequest;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    private String getSubject() {
        String subject;
        // Uses the same same-day rule as getAdditionalInfo to choose between a single date and a
        // period.
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            subject = type + " Report for " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        } else {
            subject = type + " Report for period " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        }
        return subject;
    }

    private void setColumnNames() {
        columnNames = new String[2];
        columnNames[0] = "Name";
        columnNames[1] = "Amount";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded to the share dialog when one has been shown from this screen.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public ShareRequest onPdfClicked() {
        // Each share callback logs its event and sets sharePrintAction before building the
        // request, because performShareAction chooses the output from it.
        Analytics.logShareEvent(PROFIT_AND_LOSS_BY_GROUP_SCREEN, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(PROFIT_AND_LOSS_BY_GROUP_SCREEN, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(PROFIT_AND_LOSS_BY_GROUP_SCREEN, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

// -------------------------- INNER CLASSES --------------------------

    public class CalculateProfitAndLossByGroup extends AsyncTask<String, Void, String> {

        /**
         * Each run shows progress on the main thread, calculates on a worker thread, then hands
         * over to setView on the main thread; a new instance is created for every start and every
         * date change.
         */
        public CalculateProfitAndLossByGroup() {
        }

        @Override
        public String doInBackground(final String... params) {
            // A negative value on Android raises the thread above the default priority of 0.
            android.os.Process.setThreadPriority(-3);
            // Builds new lists and a total off the main thread. onPostExecute takes them over in
            // setView.
            calculate();
            return null;
        }

        @Override
        public void onPostExecute(final String result) {
            setView();
        }

        @Override
        public void onPreExecute() {
            showProgress();
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }
}
