/*
 * Shows pending sales or purchase orders totalled per party, with a grand total, and lets the user
 * narrow them by account group and voucher type, sort them, search them and share them as PDF,
 * print, CSV or text. A group spinner choice or a voucher-type menu choice updates the shared
 * SearchRequest and starts CalculatePendingOrderByCustomer on the serial executor. That task
 * aggregates orders off the main thread in refreshView and then redraws the screen through
 * setView. The aggregated rows are kept twice: customerAndAmountList, which sorting and every
 * share format read, and originalCustomerAndAmountList, which the search box filters. The amount
 * field carries the grand total from the latest calculation and is reused by the screen header and
 * by every export.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.PartyOrderOutstandingAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.CleverTapService;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;

/**
 * Acts as its own listener for search text, row taps, group spinner selection and share-sheet
 * buttons, so all screen state lives in the fields below and is read by those callbacks.
 */
public class PartyPendingOrderActivity extends ActivityBase implements SearchView.OnQueryTextListener, PartyOrderOutstandingAdapter.CustomerAndAmountDetailClickListener, AdapterView.OnItemSelectedListener, ShareView.OnSharePrintClicked {

    @BindView(com.singular.sdk.R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.amount)
    protected CustomTextView amountView;

    @BindView(R.id.title)
    protected TextView title;

    @BindView(R.id.voucher_type)
    protected TextView voucherTypeView;

    @BindView(R.id.group_spinner)
    protected Spinner groupSpinner;

    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar progressBar;

    @BindView(R.id.pending_delivery)
    protected RecyclerView pendingDeliveryLayout;

    @BindView(R.id.no_result)
    protected ElveZaMessageView noResult;

    /**
     * Set to the activity itself in onCreate; used for DAO, formatting and intent calls, including
     * from the background calculation.
     */
    protected Context context;

    /**
     * Created once in onCreate with an empty list, so later refreshes, sorts and searches only
     * swap its rows through setResult.
     */
    private PartyOrderOutstandingAdapter pendingDeliveryAdapter;
    /**
     * Looked up in onCreateOptionsMenu; checkMenuItem and the sort handlers need the menu to have
     * been created first.
     */
    private MenuItem sortByName, sortByAmount;
    /**
     * Realm opened on the main thread in onCreate and closed in onDestroy; used for menus, spinner
     * data and share headers, while the background calculation opens its own instance.
     */
    private Realm realm;
    /**
     * Grand total of pending amounts, reset to zero and summed again by every
     * getSalesOrderOutstanding call.
     */
    private double amount = 0.0;
    /**
     * Rows as ordered by the last calculation; the sort handlers and all share formats read this
     * list, not the search-filtered one.
     */
    private List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    /**
     * Query state shared by the spinner, the voucher-type menu and the calculation: group,
     * voucherType, type, partyIdList and sortBy are all written into it.
     */
    private final SearchRequest request = new SearchRequest();
    /**
     * Defaults to pending sales orders; the launching intent may replace it, and it also becomes
     * the screen title and the share subject.
     */
    private String calculationType = OrderPendingCalculation.PENDING_SALES_ORDER;
    public static final String ALL = "All";
    /**
     * Current sort key, either name or amount; getSortedList leaves the input order unchanged for
     * any other value.
     */
    private String sortBy = "name";
    private ArrayAdapter<String> groupArrayAdapter;
    /**
     * Unfiltered copy of the rows from the last calculation, used as the source for every search
     * so that clearing the query brings back all parties.
     */
    List<CustomerAndAmount> originalCustomerAndAmountList = new ArrayList<>();
    /**
     * Set by the print, PDF and CSV callbacks just before performShareAction reads it to choose
     * the output format.
     */
    private String sharePrintAction = "";
    private ShareView shareView;
    /**
     * Event name passed to Analytics for every share or print action on this screen.
     */
    private static final String PARTY_ORDER_PENDING = "party_order_pending";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order_outstanding);
        // Injection and view binding must run before any bound view, such as toolbar, is touched
        // below.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        context = this;

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        realm = RealmUtils.getCurrentRealm();
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // Whether parties are matched by their noise-less form follows the company's master name
        // migration flag; the calculation and the group lookup both read it.
        request.useNoiseLessFields = currCompany.realmGet$masterNameMigrationPerformed();
        // Extras are optional; without them the screen stays on pending sales orders.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            calculationType = bundle.getString("calculationType");
        }
        title.setText(calculationType);
        // Starts with every voucher type included, matching the All entry that onCreateOptionsMenu
        // checks by default.
        request.voucherType = ALL;

        // The adapter starts empty; rows appear once the first calculation finishes and setView
        // hands them over.
        pendingDeliveryAdapter = new PartyOrderOutstandingAdapter(context, new ArrayList<>(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        pendingDeliveryLayout.setLayoutManager(mLayoutManager);
        pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);

        // Group names for the spinner come from Group.getGroupListForFilter; onItemSelected treats
        // position 0 as no group filter.
        groupArrayAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, Group.getGroupListForFilter(context, realm, null, false, true));
        groupSpinner.setAdapter(groupArrayAdapter);
        // No calculation is started in onCreate itself; the spinner reports its initial selection
        // to onItemSelected, which launches the first load.
        groupSpinner.setOnItemSelectedListener(this);
        CleverTapService.noteOpenedScreen("Party Order Outstanding");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_party_pending_order, menu);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        // Resetting sortBy keeps it in step with the name item that is checked each time the menu
        // is rebuilt.
        sortBy = "name";
        checkMenuItem(sortByName);
        final MenuItem menuItem = menu.findItem(R.id.action_filter);
        // Voucher types are looked up by their parent type, so the pending sales screen offers
        // only sales-order voucher types and any other calculation type gets purchase-order ones.
        String type = OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType) ? "Sales Order" : "Purchase Order";
        final SubMenu subMenu = menuItem.getSubMenu();
        int counter = 0;
        List<String> voucherTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList(type));
        // All is prepended so the first submenu entry removes the voucher-type filter.
        voucherTypeList.add(0, ALL);
        for (final String voucherTypeName : voucherTypeList) {
            if (voucherTypeName != null) {
                counter++;
                // Every entry uses group 0 and item id 0; the counter only sets display order,
                // e.g. All gets order 1 and the first real type order 2.
                MenuItem voucherType = subMenu.add(0, 0, counter, voucherTypeName);
                // Making group 0 exclusively checkable turns the entries into radio items, so
                // checking one clears the previous choice.
                subMenu.setGroupCheckable(voucherType.getGroupId(), true, true);
                String selectedVoucherType = request.voucherType;
                // Re-checks whichever voucher type is already in the request when the menu is
                // rebuilt.
                if (selectedVoucherType != null && selectedVoucherType.equalsIgnoreCase(voucherTypeName)) {
                    voucherType.setChecked(true);
                }
                // Choosing a type stores it in the request and reruns the whole calculation;
                // returning false lets the click still reach onOptionsItemSelected, whose default
                // branch consumes it.
                voucherType.setOnMenuItemClickListener(item -> {
                    request.voucherType = voucherTypeName;
                    subMenu.setGroupCheckable(item.getGroupId(), true, true);
                    voucherType.setChecked(true);
                    new CalculatePendingOrderByCustomer().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                    return false;
                });
            }
        }
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The close button is found inside the SearchView layout by id so its icon and padding can
        // be replaced.
        ImageView closeBtn = searchView.findViewById(R.id.search_close_btn);
        closeBtn.setImageResource(R.drawable.ic_cross);
        closeBtn.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_share:
                // The share sheet calls back into the on...Clicked methods below, because this
                // activity is passed in as its listener.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                List<String> shareOptions = new ArrayList<>();
                shareOptions.add(Constants.PDF);
                shareOptions.add(Constants.CSV);
                shareOptions.add(Constants.TEXT);
                shareView = ShareView.newInstance(shareOptions);
                shareView.setListeners(PartyPendingOrderActivity.this, PartyPendingOrderActivity.this);
                shareView.show(fragmentTransaction , "shareView");
                return true;
            case R.id.sort_by_name:
                checkMenuItem(sortByName);
                // Re-sorting runs only when the key actually changes, and it reorders the cached
                // rows without a new calculation.
                if (!this.sortBy.equalsIgnoreCase("name")) {
                    this.sortBy = "name";
                    setResultsForAdapterSortedByPartyName();
                }
                return true;
            case R.id.sort_by_amount:
                checkMenuItem(sortByAmount);
                if (!this.sortBy.equalsIgnoreCase("amount")) {
                    this.sortBy = "amount";
                    setResultsForAdapterSortedByTotalAmount();
                }
                return true;
            // Unknown items, including the voucher-type entries, are reported as handled.
            default:
                return true;
        }
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Marks the passed in menu item as checked while un-checking all the rest
     *
     * @param selectedMenuItem the menu item to be checked
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        // Both sort items are made checkable and cleared first, so exactly one ends up checked.
        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);

        selectedMenuItem.setChecked(true);
    }

    /**
     * Sorts the cached pending order rows by party name and sets them to be displayed through the
     * {@link PartyOrderOutstandingAdapter} used for the RecyclerView.
     */
    private void setResultsForAdapterSortedByPartyName() {
        // The caller must already have set the sortBy field to name, because getSortedList reads
        // that field, not request.sortBy.
        this.request.sortBy = "name";
        // The sorted copy goes only to the adapter; customerAndAmountList keeps the order of the
        // last calculation, which the exports then use.
        this.pendingDeliveryAdapter.setResult(getSortedList(customerAndAmountList));
    }

    /**
     * Sorts the cached pending order rows by pending amount and sets them to be displayed through the
     * {@link PartyOrderOutstandingAdapter} used for the RecyclerView.
     */
    private void setResultsForAdapterSortedByTotalAmount() {
        // As with the name sort, the caller must set sortBy to amount first, since getSortedList
        // reads that field rather than request.sortBy.
        this.request.sortBy = "amount";
        this.pendingDeliveryAdapter.setResult(getSortedList(customerAndAmountList));
    }

    /**
     * Recalculates the pending orders per party and caches both the displayed and the unfiltered list.
     */
    private void refreshView() {
        // Runs on the background thread. Each list comes from its own call, so the two hold
        // separate objects and amount ends as the total of the second pass; both use the sort key
        // current at that moment, so later search results keep that order.
        customerAndAmountList = getSortedList(getSalesOrderOutstanding());
        originalCustomerAndAmountList = getSortedList(getSalesOrderOutstanding());
    }

    /**
     * Copies the input so the caller's collection is not reordered; name uses
     * CustomerNameComparator, amount uses ValueComparator(true), and any other key keeps the input
     * order, which from getSalesOrderOutstanding is the TreeMap's key order.
     */
    private List<CustomerAndAmount> getSortedList(final Collection<CustomerAndAmount> customerAndAmountList) {
        final List<CustomerAndAmount> sortedList = new ArrayList<>(customerAndAmountList);
        if ("name".equalsIgnoreCase(sortBy)) {
            Collections.sort(sortedList, new CustomerAndAmount.CustomerNameComparator());
        } else if ("amount".equalsIgnoreCase(sortBy)) {
            Collections.sort(sortedList, new CustomerAndAmount.ValueComparator(true));
        }
        return sortedList;
    }

    /**
     * Builds one row per party by summing pending quantity and amount over every pending order
     * that matches the request, and sets amount to the grand total. For example, orders of 100 and
     * 250 for party A and 50 for party B give rows A 350 and B 50 and an amount of 400.
     */
    private List<CustomerAndAmount> getSalesOrderOutstanding() {
        amount = 0.0;

        // Opens a separate Realm because this runs on the AsyncTask's worker thread and a Realm
        // instance can only be used on the thread that opened it; it is closed again before
        // returning.
        Realm realm = RealmUtils.getCurrentRealm();
        // A TreeMap keyed by party id merges the orders of the same party and returns the rows in
        // ascending key order.
        Map<String, CustomerAndAmount> customerVsCustomerAndAmount = new TreeMap<>();
        // request.type restricts the order query to sales or purchase orders according to the
        // screen's calculation type.
        if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType))
            this.request.type = "Sales Order";
        else
            this.request.type = "Purchase Order";

        request.partyIdList = new ArrayList<>();
        // With no group chosen the party list is whatever UserRole permits; with a group it is the
        // names of that group's accounts, in noise-less form when the company uses it.
        if (this.request.group == null) {
            this.request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        } else {
            List<Customer> accountsList = CustomerDao.getByGroupList(realm, Collections.singletonList(this.request.group));
            if (accountsList != null && accountsList.size() > 0) {
                for (Customer account : accountsList) {
                    this.request.partyIdList.add(account.getName(this.request.useNoiseLessFields));
                }
            }
        }
        List<Order> orderList = OrderDao.getAllPendingOrder(realm, request);
        Map<String, String> customersNoiseLessNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
        for (Order order : orderList) {
            // Orders without a party id are skipped, so they add to neither a row nor the total.
            if (!Utils.isNotEmpty(order.getPartyId(request.useNoiseLessFields))) {
                continue;
            }
            CustomerAndAmount customerAndAmount = customerVsCustomerAndAmount.get(order.getPartyId(request.useNoiseLessFields));
            // The first order for a party creates its row; in noise-less mode the display name is
            // looked up from the noise-less id and the row is stored under that id, otherwise
            // under the plain party id.
            if (customerAndAmount == null) {
                customerAndAmount = new CustomerAndAmount();
                customerAndAmount.noiseLessName = order.realmGet$noiseLessPartyId();
                customerAndAmount.customerName = order.realmGet$partyId();
                if (request.useNoiseLessFields) {
                    customerAndAmount.customerName = customersNoiseLessNameMap.get(order.realmGet$noiseLessPartyId());
                    customerVsCustomerAndAmount.put(order.realmGet$noiseLessPartyId(), customerAndAmount);
                } else {
                    customerVsCustomerAndAmount.put(order.realmGet$partyId(), customerAndAmount);
                }
            }
            // additionalValue holds the summed pending quantity and value the summed pending
            // amount, while amount accumulates across all parties.
            customerAndAmount.additionalValue += order.realmGet$pendingQuantity();
            customerAndAmount.value += order.realmGet$pendingAmount();
            amount += order.realmGet$pendingAmount();
        }
        if (realm != null && !realm.isClosed()) realm.close();

        return new ArrayList<>(customerVsCustomerAndAmount.values());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView, since filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke against the unfiltered list, so deleting characters widens
        // the result again.
        pendingDeliveryAdapter.setResult(getFilteredList(newText));
        return true;
    }

    @Override
    public void onCustomerAndAmountDetailClick(CustomerAndAmount customerAndAmount) {
        // Hands the party name, calculation type and selected voucher type to
        // PendingOrderListActivity; a null row still opens it, just without a name.
        Bundle extras = new Bundle();
        Intent pendingOrderListActivity = new Intent(context, PendingOrderListActivity.class);
        if (customerAndAmount != null) {
            extras.putString("name", customerAndAmount.customerName);
        }
        extras.putString("calculationType", this.calculationType);
        extras.putString("voucherType", this.request.voucherType);
        pendingOrderListActivity.putExtras(extras);
        startActivity(pendingOrderListActivity);
    }

    /**
     * A blank or null query returns every row; otherwise a row matches case-insensitively on its
     * party name or on the text of its amount, so a value of 1500.0 matches the query 500 because
     * String.valueOf gives 1500.0.
     */
    private List<CustomerAndAmount> getFilteredList(String filterString) {
        List<CustomerAndAmount> list = new ArrayList<>();
        if (filterString == null || filterString.trim().length() == 0) {
            list.addAll(originalCustomerAndAmountList);
        } else {
            for (CustomerAndAmount customerAndAmount : originalCustomerAndAmountList) {
                if (customerAndAmount.customerName.toLowerCase().contains(filterString.toLowerCase()) ||
                        String.valueOf(customerAndAmount.value).toLowerCase().contains(filterString.toLowerCase())) {
                    list.add(customerAndAmount);
                }
            }
        }
        return list;
    }

    /**
     * Runs on the main thread after a calculation. The adapter already exists from onCreate, so
     * the else branch is the usual path.
     */
    private void setView() {
        if (pendingDeliveryAdapter == null) {
            pendingDeliveryAdapter = new PartyOrderOutstandingAdapter(context, customerAndAmountList, this);
            pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);
        } else {
            pendingDeliveryAdapter.setResult(customerAndAmountList);
            pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);
            pendingDeliveryAdapter.notifyDataSetChanged();
        }

        progressBar.hide();

        // The list is shown only when at least one party has pending orders; otherwise the
        // no-result message replaces it.
        if (customerAndAmountList != null && customerAndAmountList.size() > 0) {
            pendingDeliveryLayout.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
        } else {
            pendingDeliveryLayout.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }

        amountView.setAmountWithDecimalIfForced(amount);
        // Shows the voucher type chosen in the menu, e.g. Voucher Type: All before any choice.
        voucherTypeView.setText(String.format("Voucher Type: %s", request.voucherType));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 clears the group filter; any other position filters by the selected group's
        // text.
        if (position == 0) {
            request.group = null;
        } else {
            request.group = parent.getItemAtPosition(position).toString();
        }
        // The serial executor runs calculations one after another, so quick changes of group or
        // voucher type finish in the order they were made.
        new CalculatePendingOrderByCustomer().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Recalculates per-party totals off the main thread: onPreExecute hides the list and shows
     * progress, doInBackground refreshes the cached lists and amount, and onPostExecute redraws
     * through setView.
     */
    private class CalculatePendingOrderByCustomer extends AsyncTask<String, Void, String> {

        CalculatePendingOrderByCustomer() {
        }

        @Override
        protected String doInBackground(String... params) {
            // A value of -3 gives this worker thread a higher priority than Android's default
            // thread priority of 0.
            android.os.Process.setThreadPriority(-3);
            refreshView();
            return null;
        }

        @Override
        protected void onPostExecute(final String results) {
            setView();
        }

        @Override
        protected void onPreExecute() {
            pendingDeliveryLayout.setVisibility(View.GONE);
            progressBar.show();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(PARTY_ORDER_PENDING, "PRINT");
        // Print and PDF produce the same PDF request; only the printFile flag set in
        // performShareAction differs.
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(PARTY_ORDER_PENDING, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(PARTY_ORDER_PENDING, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent(PARTY_ORDER_PENDING, "TEXT");
        // Text sharing ignores sharePrintAction and builds a plain-text message directly.
        return shareData();
    }

    /**
     * Returns null when no format is set or the format is none of PDF, print or CSV. PDF and print
     * share file name, header, table body and footer; CSV instead supplies column names and rows,
     * with the calculation type as both subject and text.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction == null)
            return null;
        if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT))
                shareRequest.printFile = true;
            shareRequest.fileName = getFileName("pdf");
            shareRequest.subject = calculationType;
            shareRequest.fileHeader = getFileHeader();
            // The PDF body is a single table built from the cached rows.
            shareRequest.elements = new Element[]{getPdfBody()};
            shareRequest.fileFooter = "\n\n\n\n" + ShareUtils.getStdFooter(realm, context);
            shareRequest.extraEmail = null;
            shareRequest.numbers = null;
            return shareRequest;
        } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
            shareRequest.subject = shareRequest.extraText = calculationType;
            shareRequest.fileName = getFileName("csv");
            shareRequest.columnNames = setStringList("Party Name", "Qty", "Amount");
            shareRequest.rows = getCSVTableData();
            shareRequest.extraEmail = null;
            shareRequest.numbers = null;
            return shareRequest;
        }
        return null;
    }

    /**
     * Packs three cell values into one row array for the CSV output.
     */
    private String[] setStringList(String string1, String string2, String string3) {
        List<String> list = new ArrayList<>();
        list.add(string1);
        list.add(string2);
        list.add(string3);
        return list.toArray(new String[list.size()]);
    }

    /**
     * Without a partyId in the request the name describes the report, e.g. Pending Sales Order By
     * Ledger once a calculation has set request.type; the date from request.endDate and the
     * extension follow after a dash.
     */
    private String getFileName(String type) {
        String name;
        if (request.partyId == null) {
            if (Utils.isNotEmpty(request.type)) {
                name = "Pending " + request.type + " By Ledger";
            } else {
                name = calculationType + " By Ledger";
            }
        } else {
            name = request.partyId;
        }
        return name + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "." + type;
    }

    /**
     * Builds the PDF heading from the company's mailing name, or its name when that is empty, its
     * non-blank address lines, any contact address lines of the account CustomerDao.getByName
     * finds for the request, the report title and today's date. Returns an empty string when no
     * company record is found.
     */
    private String getFileHeader() {
        StringBuilder builder = new StringBuilder();
        CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
        CompanyObject company = null;
        if (currentCompany != null) {
            company = CompanyDao.getByCompanyId(realm, currentCompany.realmGet$companyId());
        }
        if (company != null) {
            if (Utils.isNotEmpty(company.realmGet$companyMailingName())) {
                builder.append(company.realmGet$companyMailingName());
                builder.append("\n");
            } else if (Utils.isNotEmpty(company.realmGet$name())) {
                builder.append(company.realmGet$name());
                builder.append("\n");
            }
            if (Utils.isNotEmpty(company.realmGet$addressList())) {
                for (StringItem stringItem : company.realmGet$addressList()) {
                    if (stringItem.realmGet$val() != null && !stringItem.realmGet$val().trim().isEmpty()) {
                        builder.append(stringItem.realmGet$val());
                        builder.append("\n");
                    }
                }
            }
            builder.append("\n");
            Customer account = CustomerDao.getByName(realm, request);
            if (account != null && account.realmGet$contact() != null && account.realmGet$contact().realmGet$addressList() != null && account.realmGet$contact().realmGet$addressList().size() > 0) {
                for (StringItem remoteData : account.realmGet$contact().realmGet$addressList()) {
                    builder.append(remoteData.realmGet$val());
                    builder.append("\n");
                }
            }
            builder.append(calculationType);
            builder.append(" By Ledger");
            builder.append("\n");
            builder.append("\nDate: ");
            builder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(DateTime.now().getMillis()));
            builder.append("\n");
        }
        return builder.toString();
    }

    private PdfPTable getPdfBody(){
        // Three columns with relative widths 25:15:15, so the party name gets about 45 percent of
        // the table width and quantity and amount about 27 percent each.
        PdfPTable table = new PdfPTable(3);
        table.setWidthPercentage(100);

        try {
            table.setWidths(new int[]{25,15,15});
        } catch (DocumentException e) {
            Analytics.logException(e);
        }
        table.setPaddingTop(20f);
        table.addCell(ShareUtils.addCell(new Phrase("Ledger Name", ShareUtils.getLabelFont()), 1, null, 0f, 0f, 0f, 5f, 0, Element.ALIGN_LEFT));
        table.addCell(ShareUtils.addCell(new Phrase("Qty", ShareUtils.getLabelFont()), 1, null, 0f, 0f, 0f, 5f, 0, Element.ALIGN_LEFT));
        table.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFont()), 1, null, 0f, 0f, 0f, 5f, 0, Element.ALIGN_LEFT));
        // With no rows only the header row is emitted; otherwise each party adds a name, quantity
        // and amount cell, and a total row follows a spacer.
        if (Utils.isNotEmpty(this.customerAndAmountList)) {
            double qty = 0d;
            double subQty = 0d;
            for (CustomerAndAmount customerAndAmount: this.customerAndAmountList) {
                // Quantities and sub-quantities are summed here for the total row, while the total
                // amount comes from the amount field rather than from adding up the row values.
                qty += customerAndAmount.additionalValue;
                subQty += customerAndAmount.subAdditionalValue;
                String quantity = Item.getQuantityString(context, customerAndAmount.additionalValue, customerAndAmount.subAdditionalValue, true);
                table.addCell(ShareUtils.addCell(new Phrase(customerAndAmount.customerName, ShareUtils.getTextFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, Element.ALIGN_LEFT));
                table.addCell(ShareUtils.addCell(new Phrase(quantity, ShareUtils.getTextFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, Element.ALIGN_LEFT));
                table.addCell(ShareUtils.addCell(new Phrase(Utils.formatCommaSeperatedNumber(context, customerAndAmount.value), ShareUtils.getTextFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, Element.ALIGN_LEFT));
            }

            /* Cell - Spacing */
            table.addCell(ShareUtils.addCell(new Phrase(" ", ShareUtils.getTextFont(10f)), 1, null, 0f, 0f, 0f, 5f, Rectangle.NO_BORDER, 3)).setBorder(Rectangle.NO_BORDER);
            table.addCell(ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFont()), 1, null, 0f, 0f, 0f, 5f, 0, Element.ALIGN_LEFT));
            table.addCell(ShareUtils.addCell(new Phrase(Item.getQuantityString(context, qty, subQty, true), ShareUtils.getLabelFont()), 1, null, 0f, 0f, 0f, 5f, 0, Element.ALIGN_LEFT));
            table.addCell(ShareUtils.addCell(new Phrase(Utils.formatCommaSeperatedNumber(context, this.amount), ShareUtils.getLabelFont()), 1, null, 0f, 0f, 0f, 5f, 0, Element.ALIGN_LEFT));
        }
        return table;
    }

    /**
     * Same rows as the PDF body in CSV form: one per party, then a blank row and a total row; an
     * empty list yields no rows at all.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> result = new ArrayList<>();
        if (Utils.isNotEmpty(this.customerAndAmountList)) {
            double qty = 0d;
            double subQty = 0d;
            for (CustomerAndAmount customerAndAmount: this.customerAndAmountList) {
                qty += customerAndAmount.additionalValue;
                subQty += customerAndAmount.subAdditionalValue;
                String quantity = Item.getQuantityString(context, customerAndAmount.additionalValue, customerAndAmount.subAdditionalValue, true);
                result.add(setStringList(customerAndAmount.customerName,quantity,Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value,false)));
            }
            result.add(setStringList("","",""));
            result.add(setStringList("Total",Item.getQuantityString(context, qty, subQty, true) , Utils.formatCommaSeparatedDecimalNumber(context, this.amount,false)));
        }
        return result;
    }

    private ShareRequest shareData() {
        ShareRequest shareRequest = new ShareRequest();
        // The subject is the calculation type plus By Ledger; the body text comes from
        // formatShareBillData.
        shareRequest.subject = calculationType + " By Ledger";
        shareRequest.extraText = formatShareBillData();
        return shareRequest;
    }

    /**
     * Lists each party as three aligned label lines followed by a blank line, then the total
     * amount; with no rows only the title and the total remain.
     */
    private String formatShareBillData() {
        StringBuilder builder = new StringBuilder(calculationType + " By Ledger\n\n");
        for (CustomerAndAmount customerAndAmount : this.customerAndAmountList) {
            String quantity = Item.getQuantityString(context, customerAndAmount.additionalValue, customerAndAmount.subAdditionalValue, true);
            builder.append("Party Name : ");
            builder.append(customerAndAmount.customerName);
            builder.append("\n");
            builder.append("Qty       : ");
            builder.append(quantity);
            builder.append("\n");
            builder.append("Amount    : ");
            builder.append(Utils.formatCommaSeperatedNumber(context, customerAndAmount.value));
            builder.append("\n\n");
        }
        builder.append("Total Amount: ");
        builder.append(Utils.formatCommaSeperatedNumber(context, amount));
        builder.append("\n");
        return builder.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are passed on to the share sheet, if one has been shown, so it can
        // continue the share it started.
        if (shareView != null) {
            shareView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
