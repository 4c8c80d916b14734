/*
 * Shows customers whose last sale is older than a chosen number of days, with their count and
 * their percentage of all customers, and exports that list as PDF, print or CSV. A menu choice,
 * the group spinner or debounced search text runs a CustomerDao query. This activity listens for
 * changes on that query's RealmResults, and onChange stores the rows in results and refreshes the
 * list and totals. The list shows a window of rows that grows by 100 as the user scrolls, while
 * sharing reads the full results. days, selectedGroup and totalCustomers are shared by the query,
 * the summary text and the export headings.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.CustomerLastSaleAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.CleverTapService;
import in.elveza.listener.EndlessScrollListener;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * The activity is its own listener for search text, list clicks, Realm result changes, group
 * selection and share dialog buttons, so each of these paths ends in a method of this class.
 */
public class CustomerLastSaleActivity extends ActivityBase implements SearchView.OnQueryTextListener,
        CustomerLastSaleAdapter.CustomerClickListener, RealmChangeListener<RealmResults<Customer>>,
        AdapterView.OnItemSelectedListener, ShareView.OnSharePrintClicked {

    /**
     * Report name passed to analytics with each chosen share format.
     */
    private static final String INACTIVE_CUSTOMER_REPORT = "inactive_customer";

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.inactive_since)
    protected TextView inactiveSince;
    @BindView(R.id.percentage_customers)
    protected TextView percentageCustomers;
    @BindView(R.id.no_of_customers)
    protected TextView noOfCustomers;
    @BindView(R.id.group_spinner)
    protected Spinner groupSpinner;
    @BindView(R.id.last_sale)
    protected TextView lastSaleView;
    @BindView(R.id.customer_layout)
    protected RecyclerView recyclerView;
    @BindView(R.id.no_result)
    protected ElveZaMessageView noResult;
    private MenuItem all;
    private MenuItem thirtyDays;
    private MenuItem sixtyDays;
    private MenuItem ninetyDays;
    private MenuItem oneTwentyDays;
    private MenuItem oneEightyDays;
    private MenuItem customDays;
    /**
     * Day threshold of the active filter. It starts at 30 to match the menu item checked in
     * onCreateOptionsMenu, and 0 stands for the All choice.
     */
    private int days = 30;//default days
    private Realm realm;
    /**
     * Denominator for the percentage. It counts customers of the sundry groups, or of the one
     * selected group, and is recounted whenever the group changes.
     */
    private long totalCustomers = 0;
    private CustomerLastSaleAdapter customerLastSaleAdapter;
    /**
     * Null means all groups; otherwise it holds the spinner text, which is passed to the DAO and
     * printed in share headings.
     */
    private String selectedGroup;
    /**
     * All rows of the latest delivered query. The list shows a prefix of it, while the counts and
     * the exports use all of it.
     */
    private RealmResults<Customer> results;
    /**
     * The query this activity is listening to, kept so its listener can be removed before another
     * query replaces it.
     */
    private RealmResults<Customer> currentQuery;
    /**
     * Five headers shared by the CSV export and the PDF table; the PDF table's five cells per
     * customer follow this order.
     */
    private String[] columnNames = {"Customer", "Contact Person Name", "Last Sale Date", "Email", "Contact No"};
    private ShareView dialogFrag;
    /**
     * Format chosen in the share dialog. performShareAction branches on it, so each share callback
     * sets it before building the request.
     */
    private String sharePrintAction = "";
    /**
     * The pending search and the main-thread handler that delays it; onDestroy cancels the pending
     * search.
     */
    private Runnable runnable;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Bounds of the shown window of results. start stays 0, end grows by 100 with each scroll
     * load, and onChange resets both.
     */
    private int start;
    private int end;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_last_sale);
        // Injection runs before any use of context, which the adapter, the DAO calls and the role
        // checks below all read.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Customer");
        // Applied only to roles that fail the same share check that gates the share menu.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }
        realm = RealmUtils.getCurrentRealm();
        // The adapter starts with no rows; the first rows arrive through onChange once a query
        // runs.
        customerLastSaleAdapter = new CustomerLastSaleAdapter(context, null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(customerLastSaleAdapter);
        // The first denominator counts the sundry groups, which matches the spinner's first entry,
        // all groups.
        totalCustomers = CustomerDao.getCount(realm, context, Customer.getSundryGroups());
        recyclerView.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void loadMore() {
                // Widens the window by 100 and redraws from the stored results without a new
                // query. It expects onChange to have set results first.
                end += 100;
                setAdapter();
            }
        });
        // onCreate runs no query. The list fills once the spinner reports a selection or a day
        // filter is picked from the menu.
        ArrayAdapter<String> groupAdapter = new ArrayAdapter<>(this,
                R.layout.view_spinner_item, Group.getGroupListForFilter(context, realm, null, false, true));
        groupSpinner.setAdapter(groupAdapter);
        groupSpinner.setOnItemSelectedListener(this);
        CleverTapService.noteOpenedScreen("Customer Last Sale");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_no_sale_customer, menu);
        // The seven filter items are kept so checkMenuItem can reset them. They are only assigned
        // here, so checkMenuItem can run only after the menu exists.
        all = menu.findItem(R.id.all);
        thirtyDays = menu.findItem(R.id.thirty_days);
        sixtyDays = menu.findItem(R.id.sixty_days);
        ninetyDays = menu.findItem(R.id.ninety_days);
        oneTwentyDays = menu.findItem(R.id.one_twenty_days);
        oneEightyDays = menu.findItem(R.id.one_eighty_days);
        customDays = menu.findItem(R.id.custom_days);
        // Marks 30 days as the default to match the initial value of days; no query runs from
        // here.
        checkMenuItem(thirtyDays);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cross);
        // setPadding takes pixels, so the close icon gets 8 px on each side whatever the screen
        // density.
        closeButton.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Customer name...");
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Makes the seven filter items act as a single choice: each one is made checkable and cleared,
     * then only the given item is checked.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        all.setCheckable(true);
        all.setChecked(false);
        thirtyDays.setCheckable(true);
        thirtyDays.setChecked(false);
        sixtyDays.setCheckable(true);
        sixtyDays.setChecked(false);
        ninetyDays.setCheckable(true);
        ninetyDays.setChecked(false);
        oneTwentyDays.setCheckable(true);
        oneTwentyDays.setChecked(false);
        oneEightyDays.setCheckable(true);
        oneEightyDays.setChecked(false);
        customDays.setCheckable(true);
        customDays.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each day filter checks its own item and reruns the query with its threshold. The DAO
        // call also applies selectedGroup but not the search text.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.sixty_days:
                checkMenuItem(sixtyDays);
                setResultByMoreThanDays(60);
                return true;
            case R.id.ninety_days:
                checkMenuItem(ninetyDays);
                setResultByMoreThanDays(90);
                return true;
            case R.id.one_twenty_days:
                checkMenuItem(oneTwentyDays);
                setResultByMoreThanDays(120);
                return true;
            case R.id.one_eighty_days:
                checkMenuItem(oneEightyDays);
                setResultByMoreThanDays(180);
                return true;
            case R.id.custom_days:
                // The picker is shown only while the activity runs and its state is not saved,
                // because showing a fragment after its state is saved throws.
                if (Utils.isActivityRunning(this)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!fragmentManager.isStateSaved()) {
                        checkMenuItem(customDays);
                        DatePickerFragment.getInstance(date -> {
                            // The threshold is the number of whole days from the picked date's
                            // start of day to now, made positive. A date 45 days back gives 45
                            // whatever the current time, and a future date also yields a positive
                            // count.
                            setResultByMoreThanDays(Math.abs(Days.daysBetween(new DateTime(date).
                                    withTimeAtStartOfDay(), new DateTime()).getDays()));
                        }, DateTime.now().getMillis()).show(fragmentManager, "datePicker");
                    }
                }
                return true;
            case R.id.thirty_days:
                checkMenuItem(thirtyDays);
                setResultByMoreThanDays(30);
                return true;
            case R.id.menu_share:
                // Only PDF and CSV are offered. The dialog calls back into onPdfClicked,
                // onCsvClicked or onPrintClicked to get the request to send.
                if (UserRole.isSharePermissible(context)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    List<String> options = new ArrayList<>();
                    options.add(Constants.PDF);
                    options.add(Constants.CSV);
                    dialogFrag = ShareView.newInstance(options);
                    dialogFrag.setListeners(CustomerLastSaleActivity.this, CustomerLastSaleActivity.this);
                    dialogFrag.show(ft, "dialog");
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.all:
                // All passes 0 days, which headingStringShare prints as All.
                checkMenuItem(all);
                setResultByMoreThanDays(0);
                return true;
            default:
                // Any other item is reported as consumed.
                return true;
        }
    }

    @Override
    public void onDestroy() {
        // The pending search is cancelled first so it cannot query the Realm that is closed next.
        handler.removeCallbacks(runnable);
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onChange(RealmResults<Customer> elements) {
        results = elements;
        start = 0;
        end = 100;
        setAdapter();
    }

    /**
     * Totals use every row of results, while the list gets only the first end rows. With 250
     * results, end 100 shows 100 rows, a scroll to 200 shows 200, and 300 shows all 250.
     */
    private void setAdapter() {
        setCustomerTotalPercentage(results);
        List<Customer> list;
        if (end < results.size()) {
            list = results.subList(start, end);
        } else {
            list = results;
        }
        showHideNoResultImage(list);
        customerLastSaleAdapter.setResult(list);
    }

    /**
     * Runs the name search within the current day and group filter, then moves the change listener
     * from the previous query to this one. A null result shows the empty message at once, without
     * onChange.
     */
    private void setResultByCustomerNameTypeInSearch(final String partyIdSubStr) {
        DateTime minusDate = new DateTime().minusDays(days);
        final RealmResults<Customer> customerList = CustomerDao.getByNameAndDate(realm, partyIdSubStr, selectedGroup, days, context);
        // Removing the old listener stops an earlier query from calling onChange later and
        // replacing these results.
        if (currentQuery != null) {
            currentQuery.removeChangeListener(this);
        }
        currentQuery = customerList;
        if (customerList != null) {
            customerList.addChangeListener(this);
        } else {
            showNoCustomerMessage();
        }
    }

    /**
     * Stores the threshold first because the summary label and the share headings read days. It
     * then queries by last sale date and group and moves the listener as the search method does;
     * search text is not applied.
     */
    private void setResultByMoreThanDays(final int days) {
        this.days = days;
        DateTime minusDate = new DateTime().minusDays(days);
        final RealmResults<Customer> customerList = CustomerDao.getByLastSaleDate(realm, days, selectedGroup, context);
        if (currentQuery != null) {
            currentQuery.removeChangeListener(this);
        }
        currentQuery = customerList;
        if (customerList != null) {
            customerList.addChangeListener(this);
        } else {
            showNoCustomerMessage();
        }
    }

    /**
     * Shows the row count and its share of totalCustomers to two decimals, for example 25 of 200
     * gives 12.50%, using the default locale's decimal mark. An empty list or a zero total shows 0
     * and 0% and avoids dividing by zero.
     */
    private void setCustomerTotalPercentage(final List<Customer> customerList) {
        if (customerList.size() > 0 && totalCustomers > 0) {
            noOfCustomers.setText(String.valueOf(customerList.size()));
            String val = String.format(Locale.getDefault(), "%1.2f", (((double) customerList.size() / (double) totalCustomers) * 100)) + "%";
            percentageCustomers.setText(val);
        } else {
            percentageCustomers.setText("0%");
            noOfCustomers.setText("0");
        }
        // The label follows days on every refresh, so the All filter shows 0 here.
        inactiveSince.setText("Inactive since " + days + " days");
    }


    /**
     * Submit adds nothing because the search already runs on text changes, and returning false
     * leaves the SearchView's default handling in place.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Debounce typing: search only after 500 ms without further input
        handler.removeCallbacks(runnable);
        // Captures the text as typed. Each keystroke replaces the pending runnable, so only the
        // last text within 500 ms is searched: typing "ab" quickly runs a single search for "ab".
        runnable = new Runnable() {
            @Override
            public void run() {
                setResultByCustomerNameTypeInSearch(newText);
            }
        };
        handler.postDelayed(runnable, 500);
        return false;
    }

    /**
     * Position 0 is the all groups entry and maps to null; any other position uses the item's text
     * as the group name. The total is recounted for that scope before the day query reruns with
     * the current days, so the percentage is measured against the matching group; search text is
     * not reapplied.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            selectedGroup = null;
        } else {
            selectedGroup = parent.getItemAtPosition(position).toString();
        }
        if (selectedGroup == null) {
            totalCustomers = CustomerDao.getCount(realm, context, Customer.getSundryGroups());
        } else {
            totalCustomers = CustomerDao.getCount(realm, context, Collections.singletonList(selectedGroup));

        }
        setResultByMoreThanDays(days);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Switches between the list and the empty message based on the rows about to be shown.
     */
    private void showHideNoResultImage(final List<Customer> customerList) {
        if (customerList.size() == 0) {
            showNoCustomerMessage();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noResult.hide();
            lastSaleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCustomerClickListener(Customer customer) {
        Intent intent = new Intent(context, CustomerTransactionsActivity.class);
        intent.putExtra("customerId", customer.realmGet$_id());
        startActivity(intent);
    }

    /**
     * Hides the list and the last-sale header while showing the message; showHideNoResultImage
     * reverses all three.
     */
    private void showNoCustomerMessage() {
        recyclerView.setVisibility(View.GONE);
        noResult.setMessageImage(R.drawable.ic_no_result_found);
        noResult.setMessageText("Sorry, no customer founds.");
        noResult.show();
        lastSaleView.setVisibility(View.GONE);
    }

    /**
     * Builds the request for the format in sharePrintAction from the full results, not just the
     * rows on screen. PDF and print share one path, and print also sets printFile; the body is the
     * summary paragraph followed by the five-column table. CSV carries the headers and one string
     * row per customer. Any other action, or null, yields null.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                String fileName = "Last Sale to Customers" + ".pdf";
                shareRequest.fileName = fileName;
                shareRequest.subject = "Last Sale to Customers";
                shareRequest.extraText = headingStringShare();
                String stdHeader = ShareUtils.getStdHeader(realm, getApplicationContext());
                // The file header puts the report heading above the standard header read from the
                // Realm.
                shareRequest.fileHeader = headingStringShare() + "\n\n" + stdHeader;
                Paragraph paragraph = getAdditionalParagraph();
                PdfPTable table = (PdfPTable) getTableData();
                Element[] elements = new Element[2];
                elements[0] = paragraph;
                elements[1] = table;
                shareRequest.elements = elements;
                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                String fileName = "Last Sale to Customers" + ".csv";
                shareRequest.fileName = fileName;
                shareRequest.subject = "Last Sale to Customers";
                shareRequest.extraText = headingStringShare() + getAdditionalInfo();
                shareRequest.columnNames = columnNames;
                shareRequest.rows = getCSVTableData();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Builds the report title from days and selectedGroup. With 60 days and no group it gives
     * INACTIVE CUSTOMERS, then Period : Last 60 days, Group : All groups, ending in two line
     * breaks; a named group ends in one.
     */
    private String headingStringShare() {
        String groupName = "";
        if (selectedGroup == null) {
            groupName = "All groups" + '\n';
        } else {
            groupName = selectedGroup;
        }
        return "INACTIVE CUSTOMERS\nPeriod : " + (days == 0 ? "All" : "Last " + days + " days") + ", Group : " + groupName + '\n';
    }

    /**
     * Returns the percentage sentence framed by blank lines, for example These 25 customers
     * represent 12.50% of total customers for 25 of 200. With no rows or a zero total it is just
     * two line breaks.
     */
    private String getAdditionalInfo() {
        String extraText = "\n\n";
        int resultSize = 0;
        if (Utils.isNotEmpty(results)) {
            resultSize = results.size();
        }
        if (resultSize > 0 && totalCustomers > 0) {
            String val = String.format(Locale.getDefault(), "%1.2f", (((double) resultSize / (double) totalCustomers) * 100));
            extraText = "\n\nThese " + resultSize + " customers represent " + val + "% of total customers\n\n";
        }
        return extraText;
    }

    private Paragraph getAdditionalParagraph() {
        return new Paragraph(getAdditionalInfo());
    }

    /**
     * Each customer adds exactly five cells in columnNames order, with a single space for any
     * missing value, so no value shifts into the wrong column.
     */
    private Element getTableData() {
        PdfPTable table = new PdfPTable(5);
        table.setWidthPercentage(100);
        ShareUtils.addColumnNames(table, columnNames);
        String strDate = "";
        if (Utils.isNotEmpty(results)) {
            for (Customer customer : results) {
                if (Utils.isNotEmpty(customer.realmGet$name())) {
                    ShareUtils.addPhrase(table, customer.realmGet$name());
                } else {
                    ShareUtils.addPhrase(table, " ");
                }
                if (customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$name())) {
                    ShareUtils.addPhrase(table, customer.realmGet$contact().realmGet$name());
                } else {
                    ShareUtils.addPhrase(table, " ");
                }
                strDate = getStrDate(customer);
                if (Utils.isNotEmpty(strDate)) {
                    ShareUtils.addPhrase(table, strDate);
                } else {
                    ShareUtils.addPhrase(table, " ");
                }
                if (customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$email())) {
                    ShareUtils.addPhrase(table, customer.realmGet$contact().realmGet$email());
                } else {
                    ShareUtils.addPhrase(table, " ");
                }
                if (customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$phone())) {
                    ShareUtils.addPhrase(table, customer.realmGet$contact().realmGet$phone());
                } else {
                    ShareUtils.addPhrase(table, " ");
                }
            }
        }
        // Marks the first row, the column names, as a header row, which iText repeats on each new
        // page.
        table.setHeaderRows(1);
        return table;
    }

    /**
     * Builds one array per customer in columnNames order. The name is used as stored, while the
     * other fields fall back to an empty string. Returns an empty list when no query has delivered
     * rows yet.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> arrayList = new ArrayList<>();
        String strEmail = "";
        String strContact = "";
        String strDate = "";
        if (results == null) {
            return arrayList;
        }
        for (Customer customer : results) {
            strDate = getStrDate(customer);
            strEmail = getStrEmail(customer);
            strContact = getStrContact(customer);
            String[] tableData = {customer.realmGet$name(), getCustomerContactName(customer), strDate, strEmail, strContact};
            arrayList.add(tableData);
        }
        return arrayList;
    }

    private String getCustomerContactName(final Customer customer) {
        if (customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$name())) {
            return customer.realmGet$contact().realmGet$name();
        }
        return "";
    }

    /**
     * A last sale date of zero or less gives an empty string, so those customers get a blank date
     * cell.
     */
    private String getStrDate(Customer customer) {
        if (customer.realmGet$lastSaleDate() > 0) {
            return DateTimeUtils.formatDateTimeInDDMMMYYFormat(customer.realmGet$lastSaleDate());
        }
        return "";
    }

    private String getStrEmail(final Customer customer) {
        if (customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$email())) {
            return customer.realmGet$contact().realmGet$email();
        }
        return "";
    }

    private String getStrContact(final Customer customer) {
        if (customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$phone())) {
            return customer.realmGet$contact().realmGet$phone();
        }
        return "";
    }

    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(INACTIVE_CUSTOMER_REPORT, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(INACTIVE_CUSTOMER_REPORT, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(INACTIVE_CUSTOMER_REPORT, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
