/*
 * Shows the balance of one account group as of the end of a chosen period, listing its sub-groups
 * as summed rows that open a nested copy of this screen and its own ledgers as rows that open a
 * ledger report. onCreate reads the group name, total, sign flag and SearchRequest from the intent
 * and starts calculateBalanceSheetByGroup, which runs calculate through a LiveData task. calculate
 * publishes its lists and sum under a lock, and setView takes them over, sorts them through
 * getSortedList and hands them to the adapter. The sort menu and the date picker re-run this path,
 * and the PDF and CSV exports read the last sorted list with the same sign flip as the screen.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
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
import in.elveza.adapter.BalanceSheetByGroupAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.LedgerClosingDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.Resource;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.LedgerClosing;
import in.elveza.pojo.realm.LedgerClosingDetail;
import in.elveza.utils.LiveDataUtilsKt;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Acts as the adapter's row-click listener, the share dialog's callback target and the date
 * picker's listener; the date listener is attached only while the screen is resumed.
 */
public class BalanceSheetByGroupActivity extends ActivityBase implements BalanceSheetByGroupAdapter.BalanceSheetItemClickListener, ShareView.OnSharePrintClicked, DateSelectView.OnDateTimeSelected {

    /**
     * Main-thread Realm used for the customer lookup on row clicks and the share header and
     * footer; calculate opens its own instance, and this one is closed in onDestroy.
     */
    private Realm realm;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.group_list)
    public RecyclerView groupList;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    @BindView(R.id.group_amount)
    public TextView groupAmount;

    @BindView(R.id.date_select_view)
    public DateSelectView dateSelectView;

    private MenuItem sortByName, sortByAmount;
    private BalanceSheetByGroupAdapter balanceSheetByGroupAdapter;
    /**
     * Combined, sorted list last given to the adapter; getSortedList replaces it, and setView's
     * empty check and both exports read it.
     */
    private List<CustomerAndAmount> customerAndAmounts = new ArrayList<>();
    /**
     * UI-thread copy of the summed group rows, kept apart from the ledger rows so groups always
     * come first after sorting.
     */
    private final List<CustomerAndAmount> customerAndAmountGroups = new ArrayList<>();
    /**
     * UI-thread copy of the single-ledger rows, appended after the groups.
     */
    private final List<CustomerAndAmount> customerAndAmountLedgers = new ArrayList<>();
    /**
     * Result of the latest calculate() run, built off the main thread and taken over in setView.
     */
    private List<CustomerAndAmount> calculatedGroups, calculatedLedgers;
    /**
     * Raw sum from the latest calculate run, before any sign flip.
     */
    private double calculatedTotal;
    /**
     * Group being shown, taken from the "group" extra; without it the screen closes at once.
     */
    private String type;
    /**
     * Total shown in the header, negated when reverseSign is set.
     */
    private double totalAmount = 0;
    /**
     * Either "name" or "amount"; getSortedList leaves the input order for any other value.
     */
    private String sortBy = "name";
    /**
     * Holds the selected date range; date changes write into it, and it is passed unchanged to
     * nested group screens.
     */
    private SearchRequest request;
    /**
     * Filled by setColumnNames at the start of each share, before the PDF table or the CSV request
     * reads it.
     */
    private String[] columnNames;
    private String sharePrintAction = "";
    private ShareView dialogFrag;
    private static final String BALANCE_SHEET_BY_GROUP_SCREEN = "balance_sheet_by_screen";
    /**
     * When true, amounts are negated for display and export, and the flag is passed on to nested
     * screens.
     */
    private boolean reverseSign = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_sheet_by_group);

        // Injection and view binding must run before any bound view such as toolbar or groupAmount
        // is used below.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("");
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }

        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }

        realm = RealmUtils.getCurrentRealm();

        String key = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("group");
            totalAmount = bundle.getDouble("totalAmount", 0);
            reverseSign = bundle.getBoolean("reverseSign", false);
            key = bundle.getString("key");
        }

        // With no group name there is nothing to compute, so the app resets to the main screen;
        // the return stops the rest of onCreate from touching null state.
        if (type == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        toolbar.setTitle(type);

        // Flips the passed total, for example 1500 becomes -1500; zero is skipped so no negative
        // zero is produced.
        if (reverseSign && totalAmount != 0)
            totalAmount *= -1;

        groupAmount.setText(Utils.formatCommaSeperatedNumber(context, totalAmount));

        if (bundle != null) {
            request = bundle.getParcelable("request");
        }

        // calculate and the date view both read request's dates, so a missing request also sends
        // the user back to the main screen.
        if (request == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        dateSelectView.showMonthWiseSelectionOnly();
        dateSelectView.hideAllOption();
        // Falls back to the month key when the caller passed none.
        if (!Utils.isNotEmpty(key)) {
            key = DateSelectView.MONTH;
        }

        dateSelectView.setDateAndKey(request.startDate, request.endDate, key);

        LinearLayoutManager lm = new LinearLayoutManager(context);
        groupList.setLayoutManager(lm);

        // First run of the calculation with the dates from the intent.
        calculateBalanceSheetByGroup();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_expense_by_group, menu);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        sortBy = "name";
        checkMenuItem(sortByName);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.sort_by_name:
                checkMenuItem(sortByName);
                if (!sortBy.equalsIgnoreCase("name")) {
                    sortBy = "name";
                    sortAndSetResults(sortBy);
                }
                break;
            case R.id.sort_by_amount:
                checkMenuItem(sortByAmount);
                if (!sortBy.equalsIgnoreCase("amount")) {
                    sortBy = "amount";
                    sortAndSetResults(sortBy);
                }
                break;
            case R.id.menu_share:
                // Share is refused with a toast when the user's role has no share permission.
                if (! UserRole.isSharePermissible(context)) {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                    break;
                }
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                List<String> actions = new ArrayList<>();
                actions.add(Constants.PDF);
                actions.add(Constants.CSV);
                dialogFrag = ShareView.newInstance(actions);
                dialogFrag.setListeners(this, this);
                dialogFrag.show(ft, "dialog");
                break;
        }

        // Every item, handled or not, is reported as consumed.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached here and removed in onPause, so date changes reach this screen
        // only while it is resumed.
        dateSelectView.setListener(this, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        dateSelectView.setListener(null, null);
    }

    @Override
    public void onDestroy() {
        // Closes only the main-thread Realm; the one opened in calculate is closed there.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Clears both sort items and then checks the chosen one, so exactly one stays checked; it
     * needs the menu to exist, because sortByName and sortByAmount are null before
     * onCreateOptionsMenu.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    /**
     * Builds the adapter on first use and afterwards only swaps its data; both paths re-sort from
     * the stored group and ledger lists.
     */
    private void setResultToAdapter() {
        if (balanceSheetByGroupAdapter == null) {
            balanceSheetByGroupAdapter = new BalanceSheetByGroupAdapter(context, getSortedList(customerAndAmountGroups, customerAndAmountLedgers), reverseSign, this);
            groupList.setAdapter(balanceSheetByGroupAdapter);
        } else {
            balanceSheetByGroupAdapter.setResult(getSortedList(customerAndAmountGroups, customerAndAmountLedgers));
        }
    }

    private void sortAndSetResults(final String sortBy) {
        // Also stores the sort mode in request, so nested screens opened afterwards receive it.
        request.sortBy = sortBy;
        setResultToAdapter();
    }

    /**
     * Copies both inputs, sorts each on its own and joins groups before ledgers, storing the
     * result in customerAndAmounts as a side effect. Example with name order: groups [B 20, A 50]
     * and ledgers [Z 5] give [A, B, Z]; amount order applies ValueComparator(true) to each list
     * separately, so a ledger never moves above a group.
     */
    private List<CustomerAndAmount> getSortedList(final Collection<CustomerAndAmount> customerAndAmountGroups, final Collection<CustomerAndAmount> customerAndAmountLedgers) {
        List<CustomerAndAmount> sortedCustomerAndAmountGroups = new ArrayList<>(customerAndAmountGroups);
        List<CustomerAndAmount> sortedCustomerAndAmountLedgers = new ArrayList<>(customerAndAmountLedgers);

        if ("name".equalsIgnoreCase(sortBy)) {
            Collections.sort(sortedCustomerAndAmountGroups, new CustomerAndAmount.CustomerNameComparator());
            Collections.sort(sortedCustomerAndAmountLedgers, new CustomerAndAmount.CustomerNameComparator());
        } else if ("amount".equalsIgnoreCase(sortBy)) {
            Collections.sort(sortedCustomerAndAmountGroups, new CustomerAndAmount.ValueComparator(true));
            Collections.sort(sortedCustomerAndAmountLedgers, new CustomerAndAmount.ValueComparator(true));
        }
        List<CustomerAndAmount> combine = new ArrayList<>(sortedCustomerAndAmountGroups);
        combine.addAll(sortedCustomerAndAmountLedgers);
        customerAndAmounts = combine;
        return combine;
    }


    /**
     * Hides the list while a calculation runs; setView shows it again.
     */
    private void showProgress() {
        progressBar.setMessage("Loading " + type + ". Please wait...");
        progressBar.show();
        groupList.setVisibility(View.GONE);
    }

    /**
     * Builds the rows for type as of request.endDate: first one special row chosen by the group's
     * name (bills to come or make, closing stock, or pending bills), then one row for each direct
     * ledger and one summed row for each sub-group. Zero amounts never become rows. It uses its
     * own Realm, closes it and publishes the two lists and their raw total under the object lock
     * for setView.
     */
    private void calculate() {
        final Realm realm = RealmUtils.getCurrentRealm();
        // Local sum that shadows the field; it stays unflipped, and setView applies reverseSign.
        double totalAmount = 0;

        final List<CustomerAndAmount> customerAndAmountGroups = new ArrayList<>();
        final List<CustomerAndAmount> customerAndAmountLedgers = new ArrayList<>();
        // Purchase and sales groups sum the periods lying wholly inside the selected range,
        // through getAmount.
        if (Group.PURCHASE_ACCOUNTS.equalsIgnoreCase(type)) {
            double billsToCome = getAmount(realm, Group.PURCHASE_ACCOUNTS_BILLS_TO_COME, 0d);
            if (billsToCome != 0.0d) {
                CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                customerAndAmount.customerName = (Group.PURCHASE_ACCOUNTS_BILLS_TO_COME);
                customerAndAmount.value = (billsToCome);
                customerAndAmount.isExpanded = false;

                totalAmount = totalAmount + customerAndAmount.value;
                customerAndAmountGroups.add(customerAndAmount);
            }
        } else if (Group.SALES_ACCOUNTS.equalsIgnoreCase(type)) {
            double sales = getAmount(realm, Group.SALES_ACCOUNTS_BILLS_TO_MAKE, 0d);
            if (sales != 0.0d) {
                CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                customerAndAmount.customerName = (Group.SALES_ACCOUNTS_BILLS_TO_MAKE);
                customerAndAmount.value = (sales);
                customerAndAmount.isExpanded = false;

                totalAmount = totalAmount + customerAndAmount.value;
                customerAndAmountGroups.add(customerAndAmount);
            }
        }

        // Current assets get a closing stock row taken from the opening stock ledger's closing
        // records.
        if (Group.CURRENT_ASSETS.equalsIgnoreCase(type)) {
            List<LedgerClosing> ledgerClosings = LedgerClosingDao.getByCustomerList(realm, Collections.singletonList(Group.OPENING_STOCK));
            if (Utils.isNotEmpty(ledgerClosings)) {
                double amount = 0;
                // amount is replaced rather than added here, so with several closing records the
                // last one processed decides the value.
                for (LedgerClosing ledgerClosing : ledgerClosings) {
                    List<LedgerClosingDetail> details = realm.copyFromRealm(ledgerClosing.realmGet$details());
                    LedgerClosingDetail.DateComparator comparator = new LedgerClosingDetail.DateComparator(false);
                    Collections.sort(details, comparator);
                    // Latest period already ended before the selected end date: its closing balance is the stock value
                    if (details.size() > 0 && (details.get(details.size() - 1) != null
                            && details.get(details.size() - 1).realmGet$endDate() < request.endDate)) {
                        amount = details.get(details.size() - 1).realmGet$closingBalance();
                    } else {
                        // Otherwise it takes the period containing endDate, or the period starting
                        // right after it; for example, with endDate 999, a period starting at 1000
                        // matches the second test, and the break stops a later period from
                        // overwriting that value.
                        for (LedgerClosingDetail ledgerClosingDetail : details) {
                            if (request.endDate >= ledgerClosingDetail.realmGet$startDate() && request.endDate <= ledgerClosingDetail.realmGet$endDate()) {
                                amount = ledgerClosingDetail.realmGet$closingBalance();
                            }
                            if (request.endDate + 1 == ledgerClosingDetail.realmGet$startDate()) {
                                amount = ledgerClosingDetail.realmGet$closingBalance();
                                break;
                            }
                        }
                    }
                }
                if (amount != 0.0d) {
                    CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                    customerAndAmount.customerName = (Group.CLOSING_STOCK);
                    customerAndAmount.value = (amount);
                    customerAndAmount.isExpanded = false;

                    totalAmount = totalAmount + customerAndAmount.value;
                    customerAndAmountGroups.add(customerAndAmount);
                }
            }
        } else if ("Sundry Debtors".equalsIgnoreCase(type)) {
            double sales = BalanceSheetActivity.getAmount(realm, Group.SALES_BILLS_TO_MAKE, request.endDate);
            if (sales != 0.0d) {
                CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                customerAndAmount.customerName = (Group.SALES_BILLS_TO_MAKE);
                customerAndAmount.value = (sales);
                customerAndAmount.isExpanded = false;

                totalAmount = totalAmount + customerAndAmount.value;
                customerAndAmountGroups.add(customerAndAmount);
            }
        } else if ("Sundry Creditors".equalsIgnoreCase(type)) {
            double sales = BalanceSheetActivity.getAmount(realm, Group.PURCHASE_BILLS_TO_COME, request.endDate);
            if (sales != 0.0d) {
                CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                customerAndAmount.customerName = (Group.PURCHASE_BILLS_TO_COME);
                customerAndAmount.value = (sales);
                customerAndAmount.isExpanded = false;

                totalAmount = totalAmount + customerAndAmount.value;
                customerAndAmountGroups.add(customerAndAmount);
            }
        }
        // The loop treats an entry equal to type as the group itself, whose ledgers are listed one
        // by one, and treats every other entry as a sub-group.
        List<String> accounts = GroupDao.getGroupsFor(realm, Collections.singletonList(type));
        for (String groupName : accounts) {
            if (groupName.equalsIgnoreCase(type)) {
                // Ledgers directly under this group are listed one by one
                List<Customer> customers = CustomerDao.getByParentGroup(realm, groupName);
                List<String> customerNames = new ArrayList<>();
                if (Utils.isNotEmpty(customers)) {
                    for (Customer customer : customers) {
                        customerNames.add(customer.realmGet$name());
                    }
                }
                // For each ledger the balances of all its closing records are added. If the latest
                // period ended before endDate, its closing balance is used; otherwise the closing
                // balance of each period containing endDate is added. For example, with April
                // closing 100 and May closing 150, an endDate in June or mid-May gives 150.
                for (String customerName : customerNames) {
                    if (Utils.isNotEmpty(customerName)) {
                        double amount = 0;
                        List<LedgerClosing> ledgerClosings = LedgerClosingDao.getByCustomerList(realm, Collections.singletonList(customerName));
                        if (Utils.isNotEmpty(ledgerClosings)) {
                            for (LedgerClosing ledgerClosing : ledgerClosings) {
                                List<LedgerClosingDetail> details = realm.copyFromRealm(ledgerClosing.realmGet$details());
                                LedgerClosingDetail.DateComparator comparator = new LedgerClosingDetail.DateComparator(false);
                                Collections.sort(details, comparator);
                                if (Utils.isNotEmpty(details) && (details.get(details.size() - 1) != null
                                        && details.get(details.size() - 1).realmGet$endDate() < request.endDate)) {
                                    amount = amount + details.get(details.size() - 1).realmGet$closingBalance();
                                } else {
                                    for (LedgerClosingDetail ledgerClosingDetail : details) {
                                        if (request.endDate >= ledgerClosingDetail.realmGet$startDate() && request.endDate <= ledgerClosingDetail.realmGet$endDate()) {
                                            amount = amount + ledgerClosingDetail.realmGet$closingBalance();
                                        }
                                    }
                                }
                            }
                        }

                        // Ledgers with a zero balance are left off the list.
                        if (amount != 0.0d) {
                            CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                            customerAndAmount.customerName = (customerName);
                            customerAndAmount.value = (amount);
                            customerAndAmount.isExpanded = false;

                            totalAmount = totalAmount + customerAndAmount.value;
                            customerAndAmountLedgers.add(customerAndAmount);
                        }
                    }
                }
            } else {
                // Sub-groups are summed up and can be expanded further
                double amount = 0;
                // Collects every ledger under the sub-group and reads all their closing records in
                // one query.
                List<Customer> customers = CustomerDao.getByGroupList(realm, Collections.singletonList(groupName));
                List<String> customerNames = new ArrayList<>();
                if (Utils.isNotEmpty(customers)) {
                    for (Customer customer : customers) {
                        customerNames.add(customer.realmGet$name());
                    }
                }

                List<LedgerClosing> ledgerClosings = LedgerClosingDao.getByCustomerList(realm, customerNames);
                if (Utils.isNotEmpty(ledgerClosings)) {
                    for (LedgerClosing ledgerClosing : ledgerClosings) {
                        List<LedgerClosingDetail> details = realm.copyFromRealm(ledgerClosing.realmGet$details());
                        LedgerClosingDetail.DateComparator comparator = new LedgerClosingDetail.DateComparator(false);
                        Collections.sort(details, comparator);
                        // Same latest-period or containing-period rule as for single ledgers,
                        // added up across all ledgers of the sub-group.
                        if (Utils.isNotEmpty(details) && (details.get(details.size() - 1) != null
                                && details.get(details.size() - 1).realmGet$endDate() < request.endDate)) {
                            amount = amount + details.get(details.size() - 1).realmGet$closingBalance();
                        } else {
                            for (LedgerClosingDetail ledgerClosingDetail : details) {
                                if (request.endDate >= ledgerClosingDetail.realmGet$startDate() && request.endDate <= ledgerClosingDetail.realmGet$endDate()) {
                                    amount = amount + ledgerClosingDetail.realmGet$closingBalance();
                                }
                            }
                        }
                    }
                }

                // Debtor and creditor sub-groups also carry their pending bills as of endDate.
                if ("Sundry Debtors".equalsIgnoreCase(groupName)) {
                    amount = amount + BalanceSheetActivity.getAmount(realm, Group.SALES_BILLS_TO_MAKE, request.endDate);
                }

                if ("Sundry Creditors".equalsIgnoreCase(groupName)) {
                    amount = amount + BalanceSheetActivity.getAmount(realm, Group.PURCHASE_BILLS_TO_COME, request.endDate);
                }

                if (amount != 0.0d) {
                    CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                    customerAndAmount.customerName = (groupName);
                    customerAndAmount.value = (amount);
                    // isExpanded marks rows that open a nested group screen on click and are
                    // printed bold in the PDF.
                    customerAndAmount.isExpanded = true;

                    totalAmount = totalAmount + customerAndAmount.value;
                    customerAndAmountGroups.add(customerAndAmount);
                }

            }
        }

        // The Realm opened for this run is closed before the results are published.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        // Published under this object's lock; setView reads and clears the fields under the same
        // lock, so a half-written result is never taken over.
        synchronized (this) {
            calculatedGroups = customerAndAmountGroups;
            calculatedLedgers = customerAndAmountLedgers;
            calculatedTotal = totalAmount;
        }
    }

    /**
     * Adds to v the closing balance of each period of the given ledger that lies wholly within the
     * selected range. For example, a range from April 1 to June 30 counts the April, May and June
     * periods but not one that straddles April 1; callers pass 0 as the start value.
     */
    private double getAmount(final Realm realm, final String billsToComeGroup, double v) {
        List<LedgerClosing> ledgerClosings = LedgerClosingDao.getByCustomerList(realm, Collections.singletonList(billsToComeGroup));
        if (Utils.isNotEmpty(ledgerClosings)) {
            for (LedgerClosing ledgerClosing : ledgerClosings) {
                RealmList<LedgerClosingDetail> details = ledgerClosing.realmGet$details();
                for (LedgerClosingDetail ledgerClosingDetail : details) {
                    if (request.startDate <= ledgerClosingDetail.realmGet$startDate()
                            && request.endDate >= ledgerClosingDetail.realmGet$endDate()) {
                        v = v + ledgerClosingDetail.realmGet$closingBalance();
                    }
                }
            }
        }
        return v;
    }

    @Override
    public void onBalanceSheetItemClickListener(final CustomerAndAmount customerAndAmount) {
        // Group rows open a nested copy of this screen with the same request, the row's raw value
        // as its total (the child flips it itself when reverseSign is set) and the current date
        // key.
        if (customerAndAmount.isExpanded) {
            Intent intent = new Intent(context, BalanceSheetByGroupActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("request", request);
            bundle.putString("group", customerAndAmount.customerName);
            bundle.putDouble("totalAmount", customerAndAmount.value);
            bundle.putBoolean("reverseSign", reverseSign);
            bundle.putString("key", dateSelectView.getKey());
            intent.putExtras(bundle);

            startActivity(intent);
        } else {
            // Local request that shadows the field and is used only for the name lookup; the dates
            // passed on come from this.request.
            SearchRequest request = new SearchRequest();
            request.partyId = customerAndAmount.customerName;
            // Only rows whose name matches a customer open the ledger report; any other row does
            // nothing on click.
            if (CustomerDao.getByName(realm, request) != null) {
                Intent intent = new Intent(context, LedgerReportActivity.class);
                intent.putExtra("key_party_id", customerAndAmount.customerName);
                intent.putExtra("key_start_date", this.request.startDate);
                intent.putExtra("key_end_date", this.request.endDate);
                intent.putExtra("key_referral_screen", "BalanceSheetByGroup");
                startActivity(intent);
            }
        }
    }

    /**
     * Writes the new range into the shared request before recalculating, since calculate and the
     * exports read it from there.
     */
    private void setDateAndCalculate(long startDate, long endDate, String key) {
        request.startDate = startDate;
        request.endDate = endDate;
        dateSelectView.setDateAndKey(startDate, endDate, key);
        calculateBalanceSheetByGroup();
    }

    @Override
    public void onDateTimeSelected(long fromDate, long toDate, String key) {
        // A start earlier than the earliest closing date is refused, and the picker is put back to
        // the previous range; a minimum of 0 or less puts no limit on the start.
        long minDate = LedgerClosingDao.getMinClosingDate();
        if (minDate > 0 && fromDate < minDate) {
            dateSelectView.setDateAndKey(request.startDate, request.endDate, key);
            Toast.makeText(context, "You cannot select time before " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(minDate), Toast.LENGTH_LONG).show();
        } else {
            setDateAndCalculate(fromDate, toDate, key);
        }
    }

    private void setView() {
        // Takes over a newly published result if there is one; after an error, or when nothing new
        // was published, the previous lists stay and are only redrawn.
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
        setResultToAdapter();

        progressBar.hide();
        // The empty state is decided on the combined list that getSortedList just built.
        if (customerAndAmounts != null && customerAndAmounts.size() > 0) {
            groupList.setVisibility(View.VISIBLE);
            noResult.hide();
        } else {
            groupList.setVisibility(View.GONE);
            noResult.show();
        }

        // The raw sum from calculate() is taken over only once, so the flip is applied exactly
        // once per run.
        if (fresh && reverseSign && totalAmount != 0)
            totalAmount *= -1;

        groupAmount.setText(Utils.formatCommaSeperatedNumber(context, totalAmount));
    }


    /**
     * Two-column PDF table of the current sorted list, with each value negated when reverseSign is
     * set so it matches the screen. Group rows are bold, and the single header row repeats on each
     * page.
     */
    private Element getTableData() {
        int columnSize = 2;
        PdfPTable table = new PdfPTable(columnSize);
        table.setWidthPercentage(100);
        ShareUtils.addColumnNames(table, columnNames);

        if (customerAndAmounts != null) {
            for (CustomerAndAmount ca : customerAndAmounts) {
                double value = ca.value;
                if (reverseSign)
                    value *= -1;
                if (ca.isExpanded) {
                    Phrase phrase = new Phrase();
                    phrase.add(new Chunk(ca.customerName, ShareUtils.getTextBoldFontSmall()));
                    table.addCell(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));
                    Phrase phrase1 = new Phrase();
                    phrase1.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, value), ShareUtils.getTextBoldFontSmall()));
                    table.addCell(ShareUtils.addCell(phrase1, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0));
                } else {
                    ShareUtils.addPhrase(table, ca.customerName);
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, value));
                }
            }
        }

        table.setHeaderRows(1);
        return table;
    }

    /**
     * Writes a single date when start and end fall on the same day, and a period otherwise.
     */
    private String getAdditionalInfo() {
        StringBuilder out = new StringBuilder();
        out.append("\n\nPlease find the list of ").append(type).append("\n");
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            out.append("Date: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate));
        } else {
            out.append("Period: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate)).append(" to ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate));
        }
        out.append("\n\n");
        return out.toString();
    }

    /**
     * One name and amount pair per row, with the same sign flip as the screen; the header comes
     * separately from columnNames.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> rows = new ArrayList<>();
        if (customerAndAmounts != null) {
            for (CustomerAndAmount ca : customerAndAmounts) {
                double value = ca.value;
                if (reverseSign)
                    value *= -1;
                rows.add(new String[]{
                        ca.customerName,
                        Utils.formatNonCommaSeparatedDecimalNumber(context, value, false)
                });
            }
        }
        return rows;
    }

    private String headingStringShare() {
        return type;
    }

    /**
     * Each call creates a new task and a new observer tied to this activity's lifecycle. LOADING
     * shows the progress bar, while both ERROR and SUCCESS go to setView, which keeps the old
     * lists when no new result was published.
     */
    private void calculateBalanceSheetByGroup() {
        LiveDataUtilsKt.getLiveDataForTask(() -> {
            calculate();
            return Unit.INSTANCE;
        }).observe(this, new Observer<Resource<?>>() {
            @Override
            public void onChanged(Resource<?> resource) {
                switch (resource.getStatus()) {
                    case LOADING:
                        showProgress();
                        break;
                    case ERROR:
                    case SUCCESS:
                        setView();
                }
            }
        });
    }

    /**
     * setColumnNames must run first because the PDF table and the CSV request both read
     * columnNames. Print reuses the PDF request with printFile set, and any other action returns
     * null.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        setColumnNames();
        if (sharePrintAction == null) {
            return null;
        }
        String fileName = type + "_Report";
        if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                shareRequest.printFile = true;
            }
            shareRequest.subject = getSubject();
            shareRequest.fileName = fileName + ".pdf";
            shareRequest.fileHeader = headingStringShare() + "\n\n" + ShareUtils.getStdHeader(realm, getApplicationContext());
            shareRequest.elements = new Element[]{ShareUtils.getSmallTextPara(getAdditionalInfo()), getTableData()};
            shareRequest.fileFooter = ShareUtils.getStdFooter(realm, getApplicationContext());
            shareRequest.extraText = headingStringShare();
            shareRequest.numbers = null;
            shareRequest.extraEmail = null;
        } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
            shareRequest.subject = (getSubject());
            shareRequest.extraText = (headingStringShare());
            shareRequest.fileName = (fileName + ".csv");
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
     * Uses the same one-day check as getAdditionalInfo to choose between a dated and a period
     * subject.
     */
    private String getSubject() {
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            return type + " Report" + " for " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        } else {
            return type + " Report" + " for period " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        }
    }

    /**
     * Both exports use these two headers, matching the name and amount pair in each row.
     */
    private void setColumnNames() {
        String[] temp = {
                "Name",
                "Amount"
        };
        columnNames = temp;
    }

    /**
     * Each share callback logs the format, records the action and builds the request from the
     * current list.
     */
    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(BALANCE_SHEET_BY_GROUP_SCREEN, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(BALANCE_SHEET_BY_GROUP_SCREEN, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(BALANCE_SHEET_BY_GROUP_SCREEN, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are passed on to the open share dialog, if there is one.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
