/*
 * Shows a ranked report of the parties or stock items with the largest sales or purchases over a
 * date range. The user picks the report kind from a spinner and the cut-off, from top 5 to all,
 * from the menu. Each change of kind, cut-off or dates goes through startCalculationAsync: it
 * shows a progress view, runs calculateTopReport to total invoices into the shared result fields,
 * then calls updateView to fill the list and the two percentage figures. The search box filters
 * the computed list in memory. Tapping a row opens an item summary or a party ledger. The share
 * dialog builds PDF, print or CSV requests from the same result fields.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.TopReportAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.UnitDao;
import in.elveza.fragment.ReportListFragment;
import in.elveza.framework.ActivityReportBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.BreadCrumb;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.LiveDataUtilsKt;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import kotlin.Unit;

public class TopReportActivity extends ActivityReportBase implements AdapterView.OnItemSelectedListener,
        TopReportAdapter.TopReportItemClickListener,
        SearchView.OnQueryTextListener, ShareView.OnSharePrintClicked {

    /**
     * These labels fill the spinner and are also what onItemSelected compares against, so each
     * label decides both the text shown and which report kind runs.
     */
    private static final String TOP_SALES = "Customers";
    private static final String TOP_PURCHASE = "Suppliers";
    private static final String TOP_ITEM_SOLD_VALUE = "Items Sold by Value";
    private static final String TOP_ITEM_SOLD_BY_QUANTITY = "Items Sold by Quantity";
    private static final String TOP_ITEM_PURCHASED_BY_QUANTITY = "Items Purchased by Quantity";
    private static final String TOP_ITEM_PURCHASED_BY_VALUE = "Items Purchased by Value";
    /**
     * Key passed to the share analytics events for the print, PDF and CSV actions.
     */
    private static final String TOP_REPORT = "top_report";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.spinner)
    public Spinner spinner;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.start_end_date)
    public TextView startEndDate;
    @BindView(R.id.total_amount)
    public CustomTextView totalAmountView;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @Inject
    public Bus bus;
    @BindView(R.id.percentage_sales_purchase)
    public TextView percentSalePurchase;
    @BindView(R.id.percentage_customer_item)
    public TextView percentageCustomerItem;
    @BindView(R.id.customer_item_text)
    public TextView customerItemText;
    @BindView(R.id.biz_analyst_help_view)
    public ElveZaHelpSystemView elveZaHelpSystemView;
    @BindView(R.id.percent_layout)
    public LinearLayout percentLayout;
    @BindView(R.id.sales_purchase_text)
    public TextView salesPurchaseText;
    @BindView(R.id.header_layout)
    public LinearLayout headerLayout;
    /**
     * Spinner entries in display order; onCreate rebuilds it, so position 0 is always the customer
     * report.
     */
    private final List<String> reportList = new ArrayList<>();
    /**
     * Realm held for the activity's whole life and closed in onDestroy; item lookups and the share
     * header and footer read from it, while the calculation opens its own.
     */
    private Realm realm;
    /**
     * Latest computed rows, already sorted and cut to maxResults; search filtering, the PDF table
     * and the CSV rows all read this list, not the raw data.
     */
    private List<CustomerAndAmount> nameAndAmountList = new ArrayList<>();
    private TopReportAdapter topReportAdapter;
    /**
     * Shared query state: report type, dates and naming mode. The calculation also writes
     * partyIdList into it, and copies of it feed the ledger screen.
     */
    private SearchRequest request;
    /**
     * Date filter key handed back to the date filter dialog so it reopens on the last chosen
     * filter.
     */
    private String key;
    /**
     * Share of the total invoice amount held by the shown rows, in percent.
     */
    private double salePurchasePercentage;
    /**
     * Shown rows as a percentage of all distinct parties or items that had activity in the period.
     */
    private double customerItemPercentage;
    /**
     * Sum of the shown rows' values, displayed as the total amount.
     */
    private double displayFinalAmount;
    /**
     * Row cut-off; Integer.MAX_VALUE stands for "All" and makes the truncation in
     * calculateTopReport a no-op.
     */
    private int maxResults = 5;
    private boolean isItemReport = false;
    private MenuItem all;
    private MenuItem topFive;
    private MenuItem topTen;
    private MenuItem topFifty;
    private MenuItem topThirty;
    private MenuItem topHundred;
    /**
     * Which share action is in progress; set by the ShareView callbacks just before
     * performShareAction reads it.
     */
    private String sharePrintAction = "";
    /**
     * Built from the toolbar title and spinner label each time a share request is made, so it
     * matches what is on screen.
     */
    private String fileName;
    private String subject;
    /**
     * Only the two quantity reports set this; it switches sorting from value to quantity in both
     * the calculation and the search filter.
     */
    private boolean isByQuantity = false;
    /**
     * Maps a noise-less id to a display name. It is filled only when the company uses noise-less
     * fields and is otherwise left empty.
     */
    private Map<String, String> customerNameMap = new HashMap<>();
    private Map<String, String> inventoriesNameMap = new HashMap<>();
    /**
     * Kept so permission results can be forwarded to the open share dialog.
     */
    private ShareView dialogFrag;
    /**
     * Header row for PDF and CSV output; it must be set by setColumnNames before the table or rows
     * are built.
     */
    private String[] columnNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_report);
        // Injection must run before onResume registers the bus, and ButterKnife must bind after
        // setContentView so the views exist.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Without share permission the window is secured through Utils.secureWindow, in addition
        // to the share menu refusing.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }
        // Starts as Top 5 to match the default maxResults; the title later becomes part of the
        // share file name and subject.
        toolbar.setTitle("Top 5");
        realm = RealmUtils.getCurrentRealm();
        CompanyObject company = CompanyObject.getCurrCompany(context);
        // Both the Realm and a current company are needed for every later query, so the screen
        // closes at once if either is missing.
        if (company == null || realm == null) {
            Toast.makeText(context, "Sorry, company not found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        key = Utils.getDateFilterKey(context);
        request = new SearchRequest();
        // This flag picks, throughout the screen, between plain names and noise-less ids for keys,
        // lookups and ledger navigation.
        request.useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        //set start and end date
        Pair<String, Pair<Long, Long>> timePair = TimeUtils.getStartAndEndDateOfVouchersIfAny(realm, context);
        // The default range is whatever TimeUtils reports for the stored vouchers; the Pair's
        // first element, a label, is not used here.
        request.startDate = timePair.second.first;
        request.endDate = timePair.second.second;

        // The name maps turn noise-less ids back into display names during the calculation;
        // without this mode the raw names are shown directly.
        if (request.useNoiseLessFields) {
            customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
            inventoriesNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm);
        }
        request.type = "Sales";
        // The adapter starts in party mode; updateView passes the current isItemReport each time
        // it sets results.
        topReportAdapter = new TopReportAdapter(context, isItemReport, null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(topReportAdapter);
        reportList.clear();
        reportList.add(TOP_SALES);
        reportList.add(TOP_PURCHASE);
        reportList.add(TOP_ITEM_SOLD_VALUE);
        reportList.add(TOP_ITEM_PURCHASED_BY_VALUE);
        reportList.add(TOP_ITEM_SOLD_BY_QUANTITY);
        reportList.add(TOP_ITEM_PURCHASED_BY_QUANTITY);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, reportList);
        spinner.setAdapter(adapter);
        // No calculation starts directly here; the first load comes from onItemSelected when the
        // spinner reports its selection.
        spinner.setOnItemSelectedListener(this);
        spinner.setSelection(0);
        logScreenViewEvent("TopReport");
        // Help analytics are tagged with the initial Sales type only; later report changes do not
        // update this.
        elveZaHelpSystemView.setAnalyticsFor(request.type, "", "Report - " + ReportListFragment.TOP_FIVE);
        elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.TOP_REPORT_VIDEO_ID);
    }

    @Override
    public String getCurrentScreen() {
        return "TopReport";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_top_report, menu);
        all = menu.findItem(R.id.all);
        topFive = menu.findItem(R.id.top_five);
        topTen = menu.findItem(R.id.top_ten);
        topFifty = menu.findItem(R.id.top_fifty);
        topThirty = menu.findItem(R.id.top_thirty);
        topHundred = menu.findItem(R.id.top_hundred);
        // Marks Top 5 to match the default maxResults of 5; the top-N fields are only usable after
        // this method has run.
        checkMenuItem(topFive);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        ImageView cancelSearch = searchView.findViewById(R.id.search_close_btn);
        cancelSearch.setImageResource(R.drawable.ic_cross);
        cancelSearch.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        // The hint is chosen from isItemReport as it stands when the menu is built, so it can lag
        // behind a later spinner change.
        if(isItemReport){
            searchView.setQueryHint("Item name...");
        } else {
            searchView.setQueryHint("Customer name...");
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unchecks all six limit items, then checks only the chosen one, so the menu shows a single
     * active cut-off. It must be called after onCreateOptionsMenu has set the fields, or they are
     * null.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        all.setCheckable(true);
        all.setChecked(false);
        topFive.setCheckable(true);
        topFive.setChecked(false);
        topTen.setCheckable(true);
        topTen.setChecked(false);
        topThirty.setCheckable(true);
        topThirty.setChecked(false);
        topFifty.setCheckable(true);
        topFifty.setChecked(false);
        topHundred.setCheckable(true);
        topHundred.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Parent entry of the limit choices; consuming it here lets the submenu open with no
            // other effect.
            case R.id.action_show_by_number:
                return true;
            case R.id.menu_share:
                // The share dialog offers only PDF and CSV; print arrives through its own callback
                // on the dialog.
                if (UserRole.isSharePermissible(context)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    List<String> arrayList = new ArrayList<>();
                    arrayList.add(Constants.PDF);
                    arrayList.add(Constants.CSV);
                    dialogFrag = ShareView.newInstance(arrayList);
                    dialogFrag.setListeners(this, this);
                    dialogFrag.show(ft, "dialog");
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                return true;
            // Each limit choice follows the same steps: update the check mark, set maxResults,
            // retitle the toolbar for display and file naming, then recompute from the database.
            case R.id.all:
                checkMenuItem(all);
                maxResults = Integer.MAX_VALUE;
                toolbar.setTitle("All");
                startCalculationAsync();
                return true;
            case R.id.top_thirty:
                checkMenuItem(topThirty);
                maxResults = 30;
                toolbar.setTitle("Top 30");
                startCalculationAsync();
                return true;
            case R.id.top_five:
                checkMenuItem(topFive);
                maxResults = 5;
                toolbar.setTitle("Top 5");
                startCalculationAsync();
                return true;
            case R.id.top_ten:
                checkMenuItem(topTen);
                maxResults = 10;
                toolbar.setTitle("Top 10");
                startCalculationAsync();
                return true;
            case R.id.top_fifty:
                checkMenuItem(topFifty);
                maxResults = 50;
                toolbar.setTitle("Top 50");
                startCalculationAsync();
                return true;
            case R.id.top_hundred:
                checkMenuItem(topHundred);
                maxResults = 100;
                toolbar.setTitle("Top 100");
                startCalculationAsync();
                return true;
            case R.id.action_calendar:
                DateFilterView.openDateFilterDialog(key, this);
                return true;
            // Every other id, including the home/up button, closes the screen.
            default:
                finish();
                return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration matches the resumed state, so date filter events are delivered only while
        // the screen is in the foreground.
        bus.register(this);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Closes only the activity's Realm; the calculation closes its own instance.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Hides the list at once, then runs calculateTopReport as a LiveData task; updateView runs
     * when the result is observed, and observing with this activity ties delivery to its
     * lifecycle.
     */
    private void startCalculationAsync() {
        showProgress();
        LiveDataUtilsKt.getLiveDataForTask(() -> {
            calculateTopReport();
            return Unit.INSTANCE;
        }).observe(this, (result) -> updateView());
    }

    /**
     * Builds the loading message from the limit and report kind, for example maxResults 10 on an
     * item purchase report gives "Loading top 10 Purchase items. Please wait...". It also hides
     * the list, percentages and header until updateView shows them again.
     */
    private void showProgress() {
        String payment;
        String topReport;
        if (maxResults == Integer.MAX_VALUE) {
            topReport = "all";
        } else {
            topReport = "top " + maxResults;
        }
        if (isItemReport) {
            payment = "Loading " + topReport + " " + request.type + " items. Please wait...";
        } else if ("Sales".equalsIgnoreCase(request.type)) {
            payment = "Loading " + topReport + "  customers. Please wait...";
        } else {
            payment = "Loading " + topReport + "  suppliers. Please wait...";
        }
        bizProgressBar.setMessage(payment);
        bizProgressBar.show();
        recyclerView.setVisibility(View.GONE);
        percentLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
    }

    /**
     * Copies the result fields written by calculateTopReport onto the views; it must run only
     * after a calculation, or it shows the previous results.
     */
    private void updateView() {
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        // The inner format rounds to two decimals in the device locale and the outer one adds the
        // sign, so 37.5 becomes "37.50 %".
        percentSalePurchase.setText(String.format("%s %%", String.format(Locale.getDefault(), "%.2f", salePurchasePercentage)));
        percentageCustomerItem.setText(String.format("%s %%", String.format(Locale.getDefault(), "%.2f", customerItemPercentage)));
        totalAmountView.setAmountWithDecimalIfForced(displayFinalAmount);
        String customerItemTextValue;
        if (isItemReport) {
            customerItemTextValue = "of total Items";
        } else if ("Sales".equalsIgnoreCase(request.type)) {
            customerItemTextValue = "of total Customers";
        } else {
            customerItemTextValue = "of total Suppliers";
        }
        customerItemText.setText(customerItemTextValue);
        String salesPurchaseTextValue;
        if ("Sales".equalsIgnoreCase(request.type)) {
            salesPurchaseTextValue = "of total Sales";
        } else {
            salesPurchaseTextValue = "of total Purchase";
        }
        salesPurchaseText.setText(salesPurchaseTextValue);
        // Shows the full computed list, which also drops any search filter that was active before
        // the recalculation.
        topReportAdapter.setResult(nameAndAmountList, isItemReport);
        hideShowMessageView(nameAndAmountList);
        bizProgressBar.hide();
        percentLayout.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets fileName from the current title and spinner label, for example "Top 5_Customers for "
     * followed by the formatted date range.
     */
    private void setSubjectFileName() {
        String title = String.valueOf(toolbar.getTitle());
        String reportFor = spinner.getSelectedItem().toString();//Customer, Item
        fileName = title + "_" + reportFor + " for " + Utils.formatStartAndEndDate(request.startDate, request.endDate);
    }

    /**
     * Shows the list when the given list has entries, otherwise shows the no result message.
     */
    private void hideShowMessageView(final List<CustomerAndAmount> customerAndAmountList) {
        // Whether the list or the message shows depends only on whether the given list is empty,
        // so a search with no match shows the same message as an empty report.
        noResult.setMessageText("Sorry. No results found.");
        if (Utils.isNotEmpty(customerAndAmountList)) {
            recyclerView.setVisibility(View.VISIBLE);
            noResult.hide();
        } else {
            recyclerView.setVisibility(View.GONE);
            noResult.show();
        }
    }

    /**
     * Matches a case-insensitive substring of the display name against the already truncated
     * nameAndAmountList, so searching never brings back rows beyond the current top N. An empty
     * query returns every row, and null entries or rows without a name never match.
     */
    private List<CustomerAndAmount> filterByName(final String query) {
        List<CustomerAndAmount> list = new ArrayList<>();
        if (Utils.isNotEmpty(query)) {
            if (Utils.isNotEmpty(nameAndAmountList)) {
                for (CustomerAndAmount customerAndAmount : nameAndAmountList) {
                    if (customerAndAmount != null) {
                        String customerName = customerAndAmount.customerName;
                        if (Utils.isNotEmpty(customerName) && customerName.toLowerCase().contains(query.toLowerCase())) {
                            list.add(customerAndAmount);
                        }
                    }
                }
            }
        } else {
            list.addAll(nameAndAmountList);
        }
        // The result is re-sorted with the same comparator as the report before it is shown.
        if (!isByQuantity) {
            Collections.sort(list, new CustomerAndAmount.ValueComparator(true));
        } else {
            Collections.sort(list, new CustomerAndAmount.QuantityComparator(true));
        }
        return list;
    }

    @Override
    public boolean onQueryTextSubmit(final String s) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String s) {
        // Filters and shows the result directly, without recomputing, so the percentages and total
        // still describe the whole report.
        List<CustomerAndAmount> customerAndAmountList = filterByName(s);
        topReportAdapter.setResult(customerAndAmountList, isItemReport);
        hideShowMessageView(customerAndAmountList);
        return false;
    }

    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            request.startDate = event.startDate;
            request.endDate = event.endDate;
            key = event.key;
            startCalculationAsync();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String reportType = adapterView.getItemAtPosition(i).toString();
        // Both flags are reset first so each branch sets only what differs; the six labels map to
        // Sales or Purchase, crossed with party, item by value and item by quantity.
        isItemReport = false;
        isByQuantity = false;
        if (TOP_SALES.equalsIgnoreCase(reportType)) {
            request.type = "Sales";
            startCalculationAsync();
        } else if (TOP_PURCHASE.equalsIgnoreCase(reportType)) {
            request.type = "Purchase";
            startCalculationAsync();
        } else if (TOP_ITEM_SOLD_VALUE.equalsIgnoreCase(reportType)) {
            request.type = "Sales";
            isItemReport = true;
            startCalculationAsync();
        } else if (TOP_ITEM_PURCHASED_BY_VALUE.equalsIgnoreCase(reportType)) {
            request.type = "Purchase";
            isItemReport = true;
            startCalculationAsync();
        } else if (TOP_ITEM_SOLD_BY_QUANTITY.equalsIgnoreCase(reportType)) {
            request.type = "Sales";
            isItemReport = true;
            isByQuantity = true;
            startCalculationAsync();
        } else if (TOP_ITEM_PURCHASED_BY_QUANTITY.equalsIgnoreCase(reportType)) {
            request.type = "Purchase";
            isItemReport = true;
            isByQuantity = true;
            startCalculationAsync();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onTopReportItemClickListener(final CustomerAndAmount customerAndAmount) {
        // Item rows are matched to an inventory record by display name, or by noise-less id when
        // that mode is on. Party rows open the ledger instead.
        if (isItemReport) {
            SearchRequest itemRequest = new SearchRequest();
            itemRequest.itemName = customerAndAmount.customerName;
            if (request.useNoiseLessFields) {
                itemRequest.itemName = customerAndAmount.noiseLessName;
            }
            itemRequest.useNoiseLessFields = request.useNoiseLessFields;
            Inventory inventory = InventoryDao.getByName(realm, itemRequest);
            if (inventory != null) {
                Intent inventoryIntent = new Intent(context, ItemSummaryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("inventoryId", inventory.realmGet$_id());
                inventoryIntent.putExtras(bundle);
                startActivity(inventoryIntent);
            } else {
                Toast.makeText(context, "Sorry, no records found for this item", Toast.LENGTH_SHORT).show();
            }
        } else {
            salesPurchaseClicked(request.type, customerAndAmount.customerName, customerAndAmount.noiseLessName);
        }
    }

    /**
     * Opens the bills ledger for one party, limited to the current report type and date range.
     * partyId receives the row's noise-less name and is used only in noise-less mode; otherwise
     * the display name serves as both party and ledger.
     */
    private void salesPurchaseClicked(final String transactionType, String customerName, final String partyId) {
        // Works on a copy so the changes below leave the activity's own request as it was.
        SearchRequest searchRequest = new SearchRequest(request);
        BreadCrumb breadCrumb = new BreadCrumb();
        breadCrumb.title = customerName;
        breadCrumb.subTitle = "Ledger";
        // A copy made from a request without a breadcrumb list gets an empty one.
        if (request.breadCrumbList == null) {
            searchRequest.breadCrumbList = new ArrayList<>();
        }
        searchRequest.type = transactionType;
        searchRequest.useNoiseLessFields = this.request.useNoiseLessFields;
        searchRequest.sortBy = "name";
        if (request.useNoiseLessFields) {
            searchRequest.partyId = partyId;
            searchRequest.ledger = partyId;
        } else {
            searchRequest.partyId = customerName;
            searchRequest.ledger = customerName;
        }
        searchRequest.selectedGroup = "Bills";
        searchRequest.startDate = request.startDate;
        searchRequest.endDate = request.endDate;

        intentToInvoiceActivity(searchRequest, breadCrumb);
    }

    /**
     * The target screen reads these extras under the keys request, breadCrumb and netGross; it is
     * always opened with Gross totals.
     */
    private void intentToInvoiceActivity(final SearchRequest searchRequest, final BreadCrumb breadCrumb) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, InvoiceActivity.class);
        bundle.putParcelable("request", searchRequest);
        bundle.putParcelable("breadCrumb", breadCrumb);
        bundle.putString("netGross", "Gross");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Runs the whole aggregation into local variables and publishes them to the fields only at the
     * end, so updateView reads one consistent set. It opens and closes its own Realm instance,
     * separate from the activity's.
     */
    private void calculateTopReport() {
        double displayFinalAmount = 0;
        double divisionAmount = 0;

        List<CustomerAndAmount> nameAndAmountList = new ArrayList<>();
        Realm realm = RealmUtils.getCurrentRealm();
        List<Customer> allPermittedCustomers = CustomerDao.getAllPermittedCustomers(realm, context);
        List<Invoice> invoiceList;
        // Alias labels keyed by the same name form used for invoice party keys; customers with no
        // alias are left out, so their rows get a null alias.
        Map<String, String> customerAndAliasMap = new HashMap<>();

        if (Utils.isNotEmpty(allPermittedCustomers)) {
            for (Customer customer : allPermittedCustomers) {
                String name = customer.getName(request.useNoiseLessFields);
                if (Utils.isNotEmpty(name) && Utils.isNotEmpty(customer.realmGet$alias())) {
                    customerAndAliasMap.put(name, Customer.getAliasName(customer.realmGet$alias(), customer.realmGet$name()));
                }
            }
        }

        // Limits invoices to permitted parties; this writes into the shared request, so the
        // restriction stays on it for later copies.
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        invoiceList = InvoiceDao.getByRequest(realm, request, context);
        List<Inventory> allInventory = InventoryDao.getAll(realm, context);
        // Item lines are counted only when their id is found here. A line whose item has no
        // inventory record is left out of both the row totals and the overall amount, so
        // percentages cover known items only.
        Map<String, Inventory> inventoryMap = new HashMap<>();
        if (Utils.isNotEmpty(allInventory)) {
            for (Inventory inventory : allInventory) {
                String inventoryName = inventory.getInventoryName(request.useNoiseLessFields);
                if (Utils.isNotEmpty(inventoryName)) {
                    inventoryMap.put(inventoryName, inventory);
                }
            }
        }

        double invoiceAmount = 0;
        // A TreeMap keeps one entry per key; the order it gives is replaced by the sort below.
        Map<String, CustomerAndAmount> salePurchaseMap = new TreeMap<>();
        // Counts distinct parties or items seen, the denominator for customerItemPercentage.
        int divisorValue = 0;
        if (invoiceList != null) {
            for (Invoice invoice : invoiceList) {
                if (isItemReport) {
                    for (Item item : invoice.realmGet$items()) {
                        if (Utils.isNotEmpty(inventoryMap)) {
                            String itemNoiseLessName = item.getItemId(request.useNoiseLessFields);
                            Inventory inventory = inventoryMap.get(itemNoiseLessName);
                            if (inventory != null) {
                                CustomerAndAmount customerAndValue = salePurchaseMap.get(itemNoiseLessName);
                                if (customerAndValue == null) {
                                    customerAndValue = new CustomerAndAmount();
                                    customerAndValue.noiseLessName = item.realmGet$noiseLessId();
                                    customerAndValue.customerName = item.realmGet$id();
                                    if (request.useNoiseLessFields) {
                                        customerAndValue.customerName = inventoriesNameMap.get(item.realmGet$noiseLessId());
                                    }
                                    customerAndValue.additionalStr1 = inventory.getAlias();
                                    salePurchaseMap.put(itemNoiseLessName, customerAndValue);
                                    divisorValue += 1;
                                }
                                // Amount and both quantity parts accumulate across every invoice
                                // line for the item. The pair is then renormalised through
                                // Utils.calculateQuantity using the line unit's conversion factor.
                                customerAndValue.value += item.realmGet$amount();
                                customerAndValue.additionalValue += item.realmGet$accQuantity();
                                customerAndValue.subAdditionalValue += item.realmGet$subQuantity();
                                double conversion = UnitDao.getConversion(realm, item.realmGet$unit());
                                Pair<Double, Double> quantity =
                                        Utils.calculateQuantity(customerAndValue.additionalValue, customerAndValue.subAdditionalValue, conversion, false);
                                customerAndValue.additionalValue = quantity.first;
                                customerAndValue.subAdditionalValue = quantity.second;
                                // The last non-null main unit seen wins, so lines in different
                                // units share the latest one for display.
                                if (item.realmGet$mainUnit() != null) {
                                    customerAndValue.unitStr = item.realmGet$mainUnit();
                                }
                                // The combined text is built only when a sub-quantity remains, for
                                // example main 3 and sub 2 give "3-2" after locale formatting.
                                if (customerAndValue.subAdditionalValue != 0) {
                                    String qtyStr = Utils.formatQuantityInDecimal(context, customerAndValue.additionalValue);
                                    String unitStr = Utils.formatQuantityInDecimal(context, customerAndValue.subAdditionalValue);
                                    customerAndValue.quantitySubQuantity = qtyStr + '-' + unitStr;
                                }
                                // Every counted line adds to the overall amount, which is the base
                                // for salePurchasePercentage.
                                invoiceAmount = invoiceAmount + item.realmGet$amount();
                            }
                        }
                    }
                } else {
                    // The grouping key follows the naming mode; invoices whose key is null are
                    // skipped entirely and counted nowhere.
                    String partyIdNoiseLess = invoice.realmGet$partyId();
                    if (request.useNoiseLessFields) {
                        partyIdNoiseLess = invoice.realmGet$noiseLessPartyId();
                    }
                    if (partyIdNoiseLess != null) {
                        CustomerAndAmount customerAndAmount = salePurchaseMap.get(partyIdNoiseLess);
                        if (customerAndAmount == null) {
                            customerAndAmount = new CustomerAndAmount();
                            customerAndAmount.noiseLessName = invoice.realmGet$noiseLessPartyId();
                            customerAndAmount.customerName = invoice.realmGet$partyId();
                            if (request.useNoiseLessFields) {
                                customerAndAmount.customerName = customerNameMap.get(invoice.realmGet$noiseLessPartyId());
                            }
                            customerAndAmount.additionalStr1 = customerAndAliasMap.get(partyIdNoiseLess);
                            salePurchaseMap.put(partyIdNoiseLess, customerAndAmount);
                            divisorValue += 1;
                        }
                        customerAndAmount.value += invoice.realmGet$total();
                        invoiceAmount = invoiceAmount + invoice.realmGet$total();
                    }
                }
            }
        }
        nameAndAmountList.addAll(salePurchaseMap.values());
        if (!isByQuantity) {
            Collections.sort(nameAndAmountList, new CustomerAndAmount.ValueComparator(true));
        } else {
            Collections.sort(nameAndAmountList, new CustomerAndAmount.QuantityComparator(true));
        }
        // Cuts to the limit after sorting, so the rows kept are the largest by the chosen measure;
        // with "All" this never triggers.
        if (nameAndAmountList.size() > maxResults) {
            nameAndAmountList = nameAndAmountList.subList(0, maxResults);
        }
        for (final CustomerAndAmount customerAndAmount : nameAndAmountList) {
            displayFinalAmount = displayFinalAmount + customerAndAmount.value;
        }
        // Worked example: top rows totalling 600 of an overall 1000 give 60.0; with no data at all
        // both sums are 0 and the percentage is set to 0.
        if (displayFinalAmount == 0 && invoiceAmount == 0) {
            divisionAmount = 0;
        } else {
            divisionAmount = displayFinalAmount / invoiceAmount * 100;
        }
        salePurchasePercentage = divisionAmount;
        int filterDivisor = nameAndAmountList.size();
        // Worked example: 5 rows shown out of 8 distinct parties give 62.5; an empty report gives
        // 0.
        if (filterDivisor == 0 && divisorValue == 0) {
            divisionAmount = 0;
        } else {
            divisionAmount = filterDivisor / (double) divisorValue * 100;
        }
        customerItemPercentage = divisionAmount;
        this.displayFinalAmount = displayFinalAmount;
        // Closes this method's Realm before publishing; the row objects built above are plain
        // objects, not database results.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        this.nameAndAmountList = nameAndAmountList;
    }

    /**
     * Reads the subject field, so getSubject must have run first; performShareAction calls it
     * before this in both branches.
     */
    private String headingStringShare() {
        return "TOP REPORT" + "\n" + subject;
    }

    /**
     * Builds the summary paragraph, for example "These Customers represent 62.50 % of total
     * Customers and 60.00 % of total Sales", followed by the report period in day-month-year form.
     */
    private String getAdditionalInfo() {
        String infoString = "\n\nThese " + spinner.getSelectedItem().toString() + " represent ";
        infoString = infoString + String.format("%s %%", String.format(Locale.getDefault(), "%.2f", customerItemPercentage));
        if (isItemReport) {
            infoString = infoString + " of total Items and ";
        } else if ("Sales".equalsIgnoreCase(request.type)) {
            infoString = infoString + " of total Customers and ";
        } else {
            infoString = infoString + " of total Suppliers and ";
        }
        infoString = infoString + String.format("%s %%", String.format(Locale.getDefault(), "%.2f", salePurchasePercentage));
        if ("Sales".equalsIgnoreCase(request.type)) {
            infoString = infoString + " of total Sales\n\n";
        } else {
            infoString = infoString + " of total Purchase\n\n";
        }
        infoString = infoString + "Report Period: " +
                DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) +
                " to " +
                DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "\n\n";
        return infoString;
    }


    /**
     * The column count must match columnNames, three for items including quantity and two for
     * parties. setHeaderRows(1) makes iText repeat the header row on each PDF page.
     */
    private Element getTableData() {
        PdfPTable table;
        if (isItemReport) {
            table = new PdfPTable(3);
        } else {
            table = new PdfPTable(2);
        }
        table.setWidthPercentage(100);
        ShareUtils.addColumnNames(table, columnNames);
        for (CustomerAndAmount customerAndAmount : nameAndAmountList) {
            ShareUtils.addPhrase(table, customerAndAmount.customerName);
            ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value, false));
            if (isItemReport) {
                ShareUtils.addPhrase(table, CustomerAndAmount.getQuantityUnit(context, customerAndAmount, false));
            }
        }
        table.setHeaderRows(1);
        return table;
    }

    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> stringArrayList = new ArrayList<>();
        String[] strings;
        // Amounts use the non-comma formatter, so CSV values carry no grouping separators that
        // would split a field.
        for (CustomerAndAmount customerAndAmount : nameAndAmountList) {
            if (isItemReport) {
                strings = new String[]{customerAndAmount.customerName,
                        Utils.formatNonCommaSeparatedDecimalNumber(context, customerAndAmount.value, false),
                        CustomerAndAmount.getQuantityUnit(context, customerAndAmount, false)};
            } else {
                strings = new String[]{customerAndAmount.customerName,
                        Utils.formatNonCommaSeparatedDecimalNumber(context, customerAndAmount.value, false)};
            }
            stringArrayList.add(strings);
        }
        return stringArrayList;
    }

    /**
     * Column names, file name and subject are refreshed from the current screen state first. PDF
     * and print share the same content and differ only in printFile, while CSV carries rows
     * instead of PDF elements. Any other action returns null.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        setColumnNames();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) ||
                    sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {

                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                shareRequest.fileName = fileName + ".pdf";
                shareRequest.subject = getSubject();
                shareRequest.extraText = headingStringShare();

                // The header combines the report heading with the standard header read from the
                // activity's Realm.
                shareRequest.fileHeader = headingStringShare() + "\n\n"
                        + ShareUtils.getStdHeader(realm, getApplicationContext());

                shareRequest.elements = new Element[]{ShareUtils.getSmallTextPara(getAdditionalInfo()),
                        getTableData()};

                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);

                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {

                shareRequest.fileName = fileName + ".csv";
                shareRequest.subject = getSubject();
                shareRequest.extraText = headingStringShare() + getAdditionalInfo();

                shareRequest.columnNames = columnNames;
                shareRequest.rows = getCSVTableData();

                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            }
        }
        return null;
    }

    /**
     * Also refreshes fileName, so every share action is named after the current title and report
     * kind.
     */
    private void setColumnNames() {
        setSubjectFileName();
        if (isItemReport) {
            columnNames = new String[]{"Item", "Amount", "Quantity"};
        } else {
            columnNames = new String[]{"Company", "Amount"};
        }
    }

    /**
     * Stores the subject as well as returning it, because headingStringShare reads the stored
     * field.
     */
    private String getSubject() {
        subject = toolbar.getTitle() + " " + spinner.getSelectedItem().toString();
        return subject;
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(TOP_REPORT, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(TOP_REPORT, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(TOP_REPORT, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    /**
     * The text share option is not used here, so it returns no request.
     */
    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The share dialog may have asked for a permission, so the result is forwarded to it when
        // one was opened.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
