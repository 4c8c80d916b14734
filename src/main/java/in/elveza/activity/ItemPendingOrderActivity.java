/*
 * Shows pending sales or purchase order totals grouped by inventory item, with a stock-group
 * spinner, live search, name or amount sorting, and export as PDF, print, CSV or text. Picking a
 * group stores it in the shared request and queues a background task. That task reads pending
 * inventories through its own Realm, merges them per item name into CustomerAndAmount rows, and
 * hands them back to the main thread for display. The computed list, an unfiltered copy used by
 * search, and the running total in amount are kept as fields, and the share builders reuse them,
 * so exports reflect the most recent load. Tapping a row opens ItemPartyPendingOrderActivity with
 * that row's name and the calculation type.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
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
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ItemOrderOutstandingAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.item_party_pending_orders.ItemPartyPendingOrderActivity;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.StockGroup;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.joda.time.DateTime;

/**
 * Acts as its own search listener, row-click listener, spinner listener and share callback, so
 * every one of these paths reads and writes the same fields and the same request.
 */
public class ItemPendingOrderActivity extends ActivityBase implements SearchView.OnQueryTextListener, ItemOrderOutstandingAdapter.CustomerAndAmountDetailClickListener, AdapterView.OnItemSelectedListener, ShareView.OnSharePrintClicked {
    /**
     * Tag passed to Analytics.logShareEvent by each share handler to identify this screen.
     */
    private static final String ITEM_ORDER_PENDING = "item_order_pending";

    /**
     * Always the first spinner entry when the stock-group list is built; when picked, this exact
     * text goes into request.group.
     */
    public static final String ALL = "All";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.voucher_type)
    public TextView voucherTypeView;
    @BindView(R.id.amount)
    public TextView amountView;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.group_spinner)
    public Spinner groupSpinner;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    @BindView(R.id.pending_delivery)
    public RecyclerView pendingDeliveryLayout;
    public Context context;
    private ItemOrderOutstandingAdapter pendingDeliveryAdapter;
    private MenuItem sortByName;
    private MenuItem sortByAmount;
    /**
     * Main-thread Realm opened in onCreate and closed in onDestroy; the stock group lookup and the
     * share builders use it, while the background load opens its own.
     */
    private Realm realm;
    /**
     * Grand total of pending amounts from the last load; getSalesOrderOutstanding resets and sums
     * it, setView shows it, and exports use it for their Total row.
     */
    private double amount = 0.0;
    /**
     * Rows of the last load, ordered by sortBy as it was at load time; the sort menu rebuilds the
     * adapter content from it and the exports read it.
     */
    private List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    /**
     * Shared query criteria: group comes from the spinner, type from the calculation type, and
     * sortBy from the sort menu.
     */
    private final SearchRequest request = new SearchRequest();
    /**
     * Chooses between sales and purchase fields throughout; it is replaced by the calculationType
     * extra whenever the intent carries extras.
     */
    private String calculationType = OrderPendingCalculation.PENDING_SALES_ORDER;
    /**
     * Either name or amount; getSortedList compares against it case-insensitively and leaves the
     * order untouched for any other value.
     */
    private String sortBy = "name";
    /**
     * Search always filters this unfiltered copy, so clearing the query brings back every row.
     */
    public List<CustomerAndAmount> originalCustomerAndAmountList = new ArrayList<>();
    /**
     * Set by the print, PDF and CSV handlers just before performShareAction, which branches on it.
     */
    private String sharePrintAction = "";
    private ShareView shareView;
    /**
     * Copied into request so that item ids are read through the matching set of fields.
     */
    private boolean useNoiseLessFields = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order_outstanding);
        // Injection and view binding must come before any use of context or of the bound views
        // below.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        realm = RealmUtils.getCurrentRealm();
        Bundle bundle = getIntent().getExtras();
        // Bundle.getString returns null when the key is absent, so calculationType can become null
        // here.
        if (bundle != null)
            calculationType = bundle.getString("calculationType");
        title.setText(calculationType);
        voucherTypeView.setVisibility(View.GONE);
        // The company flag fixes useNoiseLessFields before any load uses the request.
        CompanyObject company = CompanyObject.getCurrCompany(context);
        if (company != null) {
            useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        }

        request.useNoiseLessFields = useNoiseLessFields;

        // Starts with an empty adapter; real rows arrive once the first spinner selection runs the
        // background task.
        pendingDeliveryAdapter = new ItemOrderOutstandingAdapter(context, new ArrayList<CustomerAndAmount>(), this);
        LinearLayoutManager salesOutLayoutManager = new LinearLayoutManager(context);
        pendingDeliveryLayout.setLayoutManager(salesOutLayoutManager);
        pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);
        // A null permitted list closes the screen. An empty list means no restriction, so every
        // named stock group from the database is offered after All. Example: permitted groups A
        // and B give the spinner entries All, A, B.
        List<String> groupListPermitted = UserRole.getStockGroupListPermitted(context);
        List<String> stockGroupList = new ArrayList<>();
        if (groupListPermitted != null) {
            stockGroupList.add(ALL);
            if (groupListPermitted.size() > 0) {
                stockGroupList.addAll(groupListPermitted);
            } else {
                List<StockGroup> stockGroupListFromDb = StockGroupDao.getAll(realm);
                if (Utils.isNotEmpty(stockGroupListFromDb)) {
                    for (StockGroup stockGroup : stockGroupListFromDb) {
                        if (Utils.isNotEmpty(stockGroup.getName())) {
                            stockGroupList.add(stockGroup.getName());
                        }
                    }
                }
            }
        } else {
            // finish only schedules the close; the rest of onCreate still runs, with an empty
            // spinner list.
            finish();
        }

        ArrayAdapter<String> stockGroupAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, stockGroupList);
        groupSpinner.setAdapter(stockGroupAdapter);

        // Set last, after the adapter; the spinner's report of its initial selection starts the
        // first load through onItemSelected.
        groupSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The filter action from the shared menu is hidden. The sort key resets to name each time
        // the menu is built, matching the check mark set here.
        getMenuInflater().inflate(R.menu.menu_party_pending_order, menu);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        MenuItem filter = menu.findItem(R.id.action_filter);
        filter.setVisible(false);
        sortBy = "name";
        checkMenuItem(sortByName);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The close button is restyled once the action view exists; every query change is routed
        // to onQueryTextChange.
        final SearchView searchView = (SearchView) searchItem.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        final ImageView searchCloseBtn = (ImageView) searchView.findViewById(R.id.search_close_btn);
        searchCloseBtn.setImageResource(R.drawable.ic_cross);
        searchCloseBtn.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // A fresh ShareView is created on each tap and kept in shareView so that permission
            // results can be forwarded to it.
            case R.id.action_share: {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                List<String> exportTypes = new ArrayList<>();
                exportTypes.add(Constants.PDF);
                exportTypes.add(Constants.CSV);
                exportTypes.add(Constants.TEXT);
                shareView = ShareView.newInstance(exportTypes);
                shareView.setListeners(this, this);
                shareView.show(transaction, "shareView");
                return true;
            }
            // The check mark always moves, but rows are re-sorted only when the key actually
            // changes, so repeated taps do no work.
            case R.id.sort_by_name:
                checkMenuItem(sortByName);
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
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Clears both sort items and then checks the chosen one, which gives radio-like behaviour;
     * both items exist only after onCreateOptionsMenu has run.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    /**
     * Re-sorts the full last-loaded list rather than the current search result, so the display
     * drops any active filter; getSortedList reads the sortBy field set by the caller.
     */
    private void setResultsForAdapterSortedByPartyName() {
        request.sortBy = "name";
        pendingDeliveryAdapter.setResult(getSortedList(customerAndAmountList));
    }

    private void setResultsForAdapterSortedByTotalAmount() {
        request.sortBy = "amount";
        pendingDeliveryAdapter.setResult(getSortedList(customerAndAmountList));
    }

    /**
     * Runs on the background thread. Each call to getSalesOrderOutstanding resets amount before
     * summing, so loading twice leaves amount at one total rather than double, and the two lists
     * are separate objects.
     */
    private void refreshView() {
        this.customerAndAmountList = getSortedList(getSalesOrderOutstanding());
        this.originalCustomerAndAmountList = getSortedList(getSalesOrderOutstanding());
    }

    /**
     * Copies the input before sorting so the caller's collection is left unchanged. Name order
     * uses CustomerNameComparator, and amount order uses ValueComparator(true).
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


    /**
     * Opens its own Realm because it runs off the main thread, and closes it in finally. Only
     * names and numbers are copied into the rows, so the returned list does not depend on that
     * Realm. A null permitted-party list yields no rows. An empty one loads all pending
     * inventories. Otherwise the pending orders of those parties are read, their items are reduced
     * to a set of item ids, and the inventories for those ids are loaded.
     */
    private List<CustomerAndAmount> getSalesOrderOutstanding() {
        amount = 0.0;
        Realm realm = RealmUtils.getCurrentRealm();
        // A TreeMap keyed by inventory name merges rows that share a name and returns them in key
        // order. Example: two inventories named Bolt with pending amounts 100 and 50 become one
        // row with value 150, and amount grows by 150.
        Map<String, CustomerAndAmount> customerAndAmountMap = new TreeMap<>();
        // request.type is also read by getFileName when naming exports.
        if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)) {
            request.type = "Sales Order";
        } else {
            request.type = "Purchase Order";
        }
        try {
            List<String> customerListPermitted = UserRole.getCustomerListPermitted(realm, context);
            if (customerListPermitted != null) {
                List<Inventory> pendingInventoryList;
                if (customerListPermitted.size() == 0) {
                    pendingInventoryList = InventoryDao.getAllPendingOrderInventories(realm, context, request);
                } else {
                    // Works on a copy so that the party id list does not stay on the shared
                    // request used by later loads and exports.
                    SearchRequest searchRequest = new SearchRequest(request);
                    searchRequest.partyIdList = new ArrayList<>(customerListPermitted);
                    List<Order> orderList = OrderDao.getAllPendingOrder(realm, searchRequest);

                    List<Item> itemList = new ArrayList<>();
                    if (Utils.isNotEmpty(orderList)) {
                        for (Order order : orderList) {
                            if (order != null) {
                                itemList.addAll(order.realmGet$items());
                            }
                        }
                    }

                    boolean useNoiseLessFields = searchRequest.useNoiseLessFields;
                    // A set, so an item that appears in several orders is looked up only once.
                    Set<String> itemMasterIdSet = new HashSet<>();
                    if (Utils.isNotEmpty(itemList)) {
                        for (Item item : itemList) {
                            if (item != null) {
                                itemMasterIdSet.add(item.getItemId(useNoiseLessFields));
                            }
                        }
                    }
                    List<Inventory> tempInventoryList = InventoryDao.getInventoriesFromItems(realm, context, searchRequest, new ArrayList<>(itemMasterIdSet));
                    pendingInventoryList = new ArrayList<>();

                    if (Utils.isNotEmpty(tempInventoryList)) {
                        pendingInventoryList.addAll(tempInventoryList);
                    }
                }
                if (Utils.isNotEmpty(pendingInventoryList)) {
                    for (Inventory pendingInventory : pendingInventoryList) {
                        if (pendingInventory != null) {
                            CustomerAndAmount customerAndAmount = customerAndAmountMap.get(pendingInventory.realmGet$name());
                            if (customerAndAmount == null) {
                                customerAndAmount = new CustomerAndAmount();
                                customerAndAmount.customerName = pendingInventory.realmGet$name();
                                customerAndAmountMap.put(pendingInventory.realmGet$name(), customerAndAmount);
                            }
                            // Quantity goes into additionalValue, sub quantity into
                            // subAdditionalValue and amount into value. Because amount is summed
                            // from the same figures, it always equals the sum of the row values.
                            if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)) {
                                customerAndAmount.additionalValue += pendingInventory.realmGet$pendingSalesQuantity();
                                customerAndAmount.subAdditionalValue += pendingInventory.realmGet$subPendingSalesQuantity();
                                customerAndAmount.value += pendingInventory.realmGet$pendingSalesAmount();
                                amount += pendingInventory.realmGet$pendingSalesAmount();
                            } else {
                                customerAndAmount.additionalValue += pendingInventory.realmGet$pendingPurchaseQuantity();
                                customerAndAmount.subAdditionalValue += pendingInventory.realmGet$subPendingPurchaseQuantity();
                                customerAndAmount.value += pendingInventory.realmGet$pendingPurchaseAmount();
                                amount += pendingInventory.realmGet$pendingPurchaseAmount();
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and the rows merged so far are still returned.
            e.printStackTrace();
            Analytics.logException(e);
        } finally {
            RealmUtils.close(realm);
        }
        return new ArrayList<>(customerAndAmountMap.values());
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // Returning false leaves the submit to SearchView, since filtering already happens on
        // every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Filters on each keystroke against the unfiltered copy.
        pendingDeliveryAdapter.setResult(getFilteredList(newText));
        return true;
    }

    @Override
    public void onCustomerAndAmountDetailClick(CustomerAndAmount customerAndAmount) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ItemPartyPendingOrderActivity.class);
        if (customerAndAmount != null)
            bundle.putString("itemName", customerAndAmount.customerName);
        bundle.putString("calculationType", calculationType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private List<CustomerAndAmount> getFilteredList(final String filterString) {
        List<CustomerAndAmount> filteredCustomerAndAmountList = new ArrayList<>();
        // A null or blank query returns every row.
        if (filterString != null && filterString.trim().length() != 0) {
            for (CustomerAndAmount customerAndAmount : originalCustomerAndAmountList) {
                // Case-insensitive substring match on the name or on the String.valueOf form of
                // the amount. Example: value 1500.0 becomes the text 1500.0, so the query 150
                // matches it.
                if (customerAndAmount.customerName.toLowerCase().contains(filterString.toLowerCase()) || String.valueOf(customerAndAmount.value).toLowerCase().contains(filterString.toLowerCase())) {
                    filteredCustomerAndAmountList.add(customerAndAmount);
                }
            }
        } else {
            filteredCustomerAndAmountList.addAll(originalCustomerAndAmountList);
        }
        // The list and the no-result message swap visibility so that exactly one of them shows.
        if (filteredCustomerAndAmountList.size() > 0) {
            ViewExtensionsKt.visible(pendingDeliveryLayout);
            ViewExtensionsKt.gone(noResult);
        } else {
            ViewExtensionsKt.gone(pendingDeliveryLayout);
            ViewExtensionsKt.visible(noResult);
        }
        return filteredCustomerAndAmountList;
    }

    /**
     * Runs on the main thread after the background load. It refreshes the adapter, hides the
     * progress bar, swaps the list and the empty message, and shows the total written to amount
     * during that same load.
     */
    private void setView() {
        if (pendingDeliveryAdapter == null) {
            pendingDeliveryAdapter = new ItemOrderOutstandingAdapter(context, customerAndAmountList, this);
            pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);
        } else {
            pendingDeliveryAdapter.setResult(customerAndAmountList);
            pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);
            pendingDeliveryAdapter.notifyDataSetChanged();
        }
        progressBar.hide();
        if (customerAndAmountList != null && customerAndAmountList.size() > 0) {
            pendingDeliveryLayout.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
        } else {
            pendingDeliveryLayout.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }
        amountView.setText(Utils.formatCommaSeperatedNumber(context, amount));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner text becomes the group filter, and All is passed as it stands.
        request.group = parent.getItemAtPosition(position).toString();
        // Each selection queues a new task on the serial executor, so runs do not overlap and the
        // last selection decides what setView shows.
        new CalculatePendingOrderByItem().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Runs the load off the main thread. onPreExecute hides the list and shows progress,
     * doInBackground rebuilds both lists, and onPostExecute calls setView. Results travel through
     * the activity's fields rather than through the task result, which is always null.
     */
    public class CalculatePendingOrderByItem extends AsyncTask<String, Void, String> {
        @Override
        public void onPreExecute() {
            pendingDeliveryLayout.setVisibility(View.GONE);
            progressBar.show();
        }

        public CalculatePendingOrderByItem() {
        }

        @Override
        public String doInBackground(final String... params) {
            android.os.Process.setThreadPriority(-3);
            refreshView();
            return null;
        }

        @Override
        public void onProgressUpdate(final Void... values) {

        }

        @Override
        public void onPostExecute(final String results) {
            setView();
        }
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(ITEM_ORDER_PENDING, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(ITEM_ORDER_PENDING, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(ITEM_ORDER_PENDING, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        // The text format bypasses sharePrintAction and builds the message directly.
        Analytics.logShareEvent(ITEM_ORDER_PENDING, "TEXT");
        return shareData();
    }

    /**
     * PDF and print build the same document from the header, table body and standard footer, and
     * differ only in printFile. CSV supplies column names and rows instead. A null or unrecognised
     * action yields null.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF)) {
                shareRequest = new ShareRequest();
                shareRequest.fileName = getFileName("pdf");
                shareRequest.subject = calculationType;
                shareRequest.fileHeader = getFileHeader();
                shareRequest.elements = new Element[]{getPdfBody()};
                shareRequest.fileFooter = "\n\n\n\n" + ShareUtils.getStdFooter(realm, context);
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                shareRequest = new ShareRequest();
                shareRequest.printFile = true;
                shareRequest.fileName = getFileName("pdf");
                shareRequest.subject = calculationType;
                shareRequest.fileHeader = getFileHeader();
                shareRequest.elements = new Element[]{getPdfBody()};
                shareRequest.fileFooter = "\n\n\n\n" + ShareUtils.getStdFooter(realm, context);
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                shareRequest = new ShareRequest();
                shareRequest.subject = calculationType;
                shareRequest.extraText = calculationType;
                shareRequest.fileName = getFileName("csv");
                shareRequest.columnNames = setStringList("Item Name", "Qty", "Amount");
                shareRequest.rows = getCSVTableData();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
            } else {
                return null;
            }
        } else return null;
        return shareRequest;
    }

    private String getFileName(final String type) {
        // Uses request.partyId when it is set; otherwise the name comes from the order type.
        // Example: type Sales Order with extension pdf gives Pending Sales Order Item, then a
        // hyphen, the formatted request.endDate and .pdf.
        String fileName = request.partyId;
        if (fileName == null)
            if (Utils.isNotEmpty(request.type)) {
                fileName = "Pending " + request.type + " Item";
            } else {
                fileName = calculationType + " Item";
            }
        fileName = fileName + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "." + type;
        return fileName;
    }

    /**
     * Re-reads the current company from the main-thread Realm. The mailing name is preferred over
     * the name, and blank address lines are skipped. If no company is found, the header is empty.
     */
    private String getFileHeader() {
        StringBuilder header = new StringBuilder();
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        CompanyObject company = null;
        if (companyObject != null)
            company = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
        if (company != null) {
            if (Utils.isNotEmpty(company.realmGet$companyMailingName())) {
                header.append(company.realmGet$companyMailingName());
                header.append("\n");
            } else if (Utils.isNotEmpty(company.realmGet$name())) {
                header.append(company.realmGet$name());
                header.append("\n");
            }
            if (Utils.isNotEmpty(company.realmGet$addressList()))
                for (StringItem item : company.realmGet$addressList()) {
                    if (item.realmGet$val() != null && !item.realmGet$val().trim().isEmpty()) {
                        header.append(item.realmGet$val());
                        header.append("\n");
                    }
                }
            header.append("\n");
            // A customer matching the request adds all of its contact address lines, without the
            // blank check used for the company.
            Customer customer = CustomerDao.getByName(realm, request);
            if (customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$addressList() != null && customer.realmGet$contact().realmGet$addressList().size() > 0) {
                for (StringItem item : customer.realmGet$contact().realmGet$addressList()) {
                    header.append(item.realmGet$val());
                    header.append("\n");
                }
            }
            // Title line, for example Pending Sales Order By Item when calculationType holds that
            // text, followed by today's date.
            header.append(calculationType);
            header.append(" By Item");
            header.append("\n");
            header.append("\nDate: ");
            header.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(DateTime.now().getMillis()));
            header.append("\n");
        }
        return header.toString();
    }

    private PdfPTable getPdfBody() {
        // Three columns with relative widths; a failure to set the widths is only logged.
        PdfPTable table = new PdfPTable(3);
        table.setWidthPercentage(100);
        try {
            table.setWidths(new int[]{25, 15, 15});
        } catch (DocumentException e) {
            Analytics.logException(e);
        }
        table.setPaddingTop(20f);
        table.addCell(ShareUtils.addCell(new Phrase("Item Name", ShareUtils.getLabelFont()), 1, null, 0, 0, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_LEFT));
        table.addCell(ShareUtils.addCell(new Phrase("Qty", ShareUtils.getLabelFont()), 1, null, 0, 0, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_LEFT));
        table.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFont()), 1, null, 0, 0, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_LEFT));
        // Rows are re-sorted with the current sortBy. Quantities are summed for the Total row,
        // while its amount comes from the amount field, which matches the sum of the row values.
        if (Utils.isNotEmpty(customerAndAmountList)) {
            String qtyValue;
            double additionalValue = 0;
            double subAdditionalValue = 0;
            for (CustomerAndAmount customerAndAmount : getSortedList(customerAndAmountList)) {
                additionalValue += customerAndAmount.additionalValue;
                subAdditionalValue += customerAndAmount.subAdditionalValue;
                qtyValue = Item.getQuantityString(context, customerAndAmount.additionalValue, customerAndAmount.subAdditionalValue, true);
                table.addCell(ShareUtils.addCell(new Phrase(customerAndAmount.customerName, ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, Element.ALIGN_LEFT, 0));
                table.addCell(ShareUtils.addCell(new Phrase(qtyValue, ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, Element.ALIGN_LEFT, 0));
                table.addCell(ShareUtils.addCell(new Phrase(Utils.formatCommaSeperatedNumber(context, customerAndAmount.value), ShareUtils.getTextFontSmall()), 1, null, 0, 0, 0, 5, Element.ALIGN_LEFT, 0));
            }
            // Borderless spacer cell that separates the data rows from the Total row.
            table.addCell(ShareUtils.addCell(new Phrase(" ", ShareUtils.getTextFont(10)), 1, null, 0, 0, 0, 5, 0, 3)).setBorder(0);
            table.addCell(ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFont()), 1, null, 0, 0, 0, 5, Element.ALIGN_LEFT, 0));
            table.addCell(ShareUtils.addCell(new Phrase(Item.getQuantityString(context, additionalValue, subAdditionalValue, true), ShareUtils.getLabelFont()), 1, null, 0, 0, 0, 5, Element.ALIGN_LEFT, 0));
            table.addCell(ShareUtils.addCell(new Phrase(Utils.formatCommaSeperatedNumber(context, amount), ShareUtils.getLabelFont()), 1, null, 0, 0, 0, 5, Element.ALIGN_LEFT, 0));
        }
        return table;
    }

    /**
     * Produces the same rows and totals as the PDF body, with a blank separator row before Total,
     * and formats amounts with the decimal formatter. With no data it returns an empty list and no
     * total row.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> list = new ArrayList<>();
        String qtyValue;
        if (Utils.isNotEmpty(customerAndAmountList)) {
            double additionalValue = 0;
            double subAdditionalValue = 0;
            for (CustomerAndAmount customerAndAmount : getSortedList(customerAndAmountList)) {
                additionalValue += customerAndAmount.additionalValue;
                subAdditionalValue += customerAndAmount.subAdditionalValue;
                qtyValue = Item.getQuantityString(context, customerAndAmount.additionalValue, customerAndAmount.subAdditionalValue, true);
                list.add(setStringList(customerAndAmount.customerName, qtyValue, Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value, false)));
            }
            list.add(setStringList("", "", ""));
            list.add(setStringList("Total", Item.getQuantityString(context, additionalValue, subAdditionalValue, true), Utils.formatCommaSeparatedDecimalNumber(context, amount, false)));
        }
        return list;
    }

    /**
     * Packs three cells into one row array for the CSV export.
     */
    private String[] setStringList(String cols1, String cols2, String cols3) {
        List<String> cols = new ArrayList<>();
        cols.add(cols1);
        cols.add(cols2);
        cols.add(cols3);
        return cols.toArray(new String[cols.size()]);
    }

    private ShareRequest shareData() {
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = calculationType + " By Item";
        shareRequest.extraText = formatShareBillData();
        return shareRequest;
    }

    /**
     * Lists rows in the order stored at load time, without re-sorting, and the padded labels line
     * up the colons. The total line is written even when there are no rows.
     */
    private String formatShareBillData() {
        StringBuilder extraText = new StringBuilder(calculationType + " By Item\n\n");
        for (CustomerAndAmount cm : customerAndAmountList) {
            String qty = Item.getQuantityString(context, cm.additionalValue, cm.subAdditionalValue, true);
            extraText.append("Item Name : ").append(cm.customerName).append("\n");
            extraText.append("Qty       : ").append(qty).append("\n");
            extraText.append("Amount    : ").append(Utils.formatCommaSeperatedNumber(context, cm.value)).append("\n\n");
        }
        extraText.append("Total Amount: ").append(Utils.formatCommaSeperatedNumber(context, amount)).append("\n");
        return extraText.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (shareView != null) {
            shareView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
