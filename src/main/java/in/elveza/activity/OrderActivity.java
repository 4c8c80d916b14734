/*
 * Shows the orders of one type, grouped per customer with summed totals, a grand total and the
 * date range. The list can be filtered by custom type, date range and customer name, and sorted by
 * name or amount. onCreate reads the request and starts a PopulateOrderList task. The task
 * aggregates orders off the UI thread and then hands the rows to showView. A filter change during
 * a load clears isProcessRunning, which stops the aggregation early and makes onPostExecute start
 * a new load. Sort and search requests made during a load are applied to that load's results.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.adapter.OrderAdapter;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.OrderDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Order;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomSpinner;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class OrderActivity extends ActivityBase implements OrderAdapter.PurchaseAndSalesOrderItemClickListener, SearchView.OnQueryTextListener, AdapterView.OnItemSelectedListener {

    /**
     * Spinner entries: index 0 is always the "All <type>" label, and the rest are the non-empty
     * custom types found in the orders.
     */
    private final List<String> customTypeList = new ArrayList<>();
    /**
     * Grand total of the rows shown; each aggregation and each name filter recomputes it, so it
     * follows the search.
     */
    private double totalAmount = 0.0;
    /**
     * Stays false until the spinner's first onItemSelected callback, which only records the
     * selection and does not reload.
     */
    private boolean isDefaultOnItemSelectedSelected = false;
    @BindView(R.id.biz_analyst_help_view)
    public ElveZaHelpSystemView elveZaHelpSystemView;
    @Inject
    public Bus bus;
    private MenuItem sortByName;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.header_layout)
    public LinearLayout headerLayout;
    @BindView(R.id.purchase_sales_layout)
    public RecyclerView purchaseSalesLayout;
    @BindView(R.id.purchase_sales_amount)
    public CustomTextView totalAmountView;
    @BindView(R.id.start_end_date)
    public TextView startEndDate;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.custom_type_spinner)
    public CustomSpinner customTypeSpinner;
    private MenuItem sortByAmount;
    private SearchView searchView;
    private SearchRequest request;
    private String searchText;
    private OrderAdapter orderAdapter;
    private Realm realm;
    /**
     * Aggregated rows in the current sort order; getSortedList rewrites its contents, and sorting
     * and name filtering read from it.
     */
    private List<CustomerAndAmount> customerAndAmountList;
    /**
     * Last full result given to the adapter; it decides whether the no-result message shows, even
     * while a search narrows the list.
     */
    private List<CustomerAndAmount> customerAndAmounts;
    /**
     * Maps a noise-less customer id to its display name; it is filled only when
     * request.useNoiseLessFields is set.
     */
    private Map<String, String> customerNameMap = new LinkedHashMap<>();
    /**
     * Date-filter key passed to the date dialog and replaced by each submitted filter event.
     */
    private String key;
    private PopulateOrderList populateOrderList;
    /**
     * Set true when a load starts; a filter change during the load clears it, so the aggregation
     * loop stops and onPostExecute reloads.
     */
    private boolean isProcessRunning = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        // Saved state wins over the intent extra, so filters changed on this screen survive
        // recreation.
        if (savedInstanceState != null) {
            request = savedInstanceState.getParcelable("request");
        }
        if (request == null && getIntent() != null) {
            request = getIntent().getParcelableExtra("request");
        }
        // Without a request nothing can be queried, so the app returns to MainActivity and this
        // screen closes.
        if (request == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        // Name sort is forced on each creation, matching the name item checked in
        // onCreateOptionsMenu.
        request.sortBy = "name";
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        // This company flag decides whether orders are grouped by noise-less ids, with display
        // names taken from customerNameMap.
        request.useNoiseLessFields = currCompany.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields){
            customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
        }
        key = Utils.getDateFilterKey(context);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle(request.type);

        bizProgressBar.show();
        List<Order> customTypes = OrderDao.getCustomTypes(realm, request.type);
        customTypeList.add(getResources().getString(R.string.all) + " " + request.type);
        for (Order order : customTypes) {
            if (order.realmGet$customType() != null && !order.realmGet$customType().isEmpty()) {
                customTypeList.add(order.realmGet$customType());
            }
        }
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.view_spinner_item, customTypeList);
        customTypeSpinner.setAdapter(adapter);
        // indexOf > 0 skips both a missing type (-1) and the "All" entry, which is already
        // selected by default.
        if (request.customType != null && customTypeList.indexOf(request.customType) > 0) {
            customTypeSpinner.setSelection(customTypeList.indexOf(request.customType));
        }
        // The listener is set after setSelection; the first callback it receives is absorbed by
        // the isDefaultOnItemSelectedSelected flag.
        customTypeSpinner.setOnItemSelectedListener(this);
        customTypeSpinner.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spin) {
                Utils.logClevertapGroupbyEvent(request, "GroupbyDropdown", request.selectedGroup);
            }

            @Override
            public void onSpinnerClosed(Spinner spin) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        purchaseSalesLayout.setLayoutManager(manager);
        bizProgressBar.hide();
        startPopulatingOrder();

        //Help system
        elveZaHelpSystemView.setAnalyticsFor(request.type, customTypeSpinner.getSelectedItem().toString(), "Dashboard - " + request.type);
        if ("Sales Order".equalsIgnoreCase(request.type)) {
            elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.SALES_ORDER_VIDEO_ID);
        }
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    @Override
    public boolean onMenuOpened(int festureId, Menu menu) {
        Utils.logOverViewEvent(request, "Options", request.source);
        return super.onMenuOpened(festureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        menu.findItem(R.id.menu_share).setVisible(false);
        // Starts checked on name, since onCreate set sortBy to "name".
        checkMenuItem(sortByName);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        ImageView close = searchView.findViewById(R.id.search_close_btn);
        close.setImageResource(R.drawable.ic_cross);
        close.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Customer name...");
        searchView.setOnSearchClickListener(view -> Utils.logClevertapSearchEvent(request, "SearchButton"));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Makes both sort items checkable and unchecked, then checks the chosen one, so exactly one of
     * the two appears selected.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sort_by_name:
                Utils.logOverViewEvent(request, "SortBy", "Name", request.source);
                checkMenuItem(sortByName);
                // Re-sorts only when the order actually changes.
                if (!"name".equalsIgnoreCase(request.sortBy)) {
                    request.sortBy = "name";
                    setResultsForAdapterSortedByPartyName();
                }
                return true;
            case R.id.sort_by_amount:
                Utils.logOverViewEvent(request, "SortBy", "Amount", request.source);
                checkMenuItem(sortByAmount);
                if (!"amount".equalsIgnoreCase(request.sortBy)) {
                    request.sortBy = "amount";
                    setResultsForAdapterSortedByTotalAmount();
                }
                return true;
            case R.id.action_calendar:
                Utils.logTimeDropdownAndSelectEvent(request, "TimeDropdown", request.source);
                // The chosen range comes back later as an OnTimeFilterSubmit event on the bus,
                // handled by onTimeSetEvent.
                DateFilterView.openDateFilterDialog(key, this);
                return true;
            // The sort and share items consume the click with no action.
            case R.id.action_sort:
            case R.id.menu_share:
                return true;
            // Any other id, including the toolbar's up button, closes the screen.
            default:
                finish();
                return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events, such as date filter submissions, arrive only between onResume and onPause.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("request", request);
    }

    @Override
    public void onDestroy() {
        // Closes the UI-thread Realm taken in onCreate.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Runs on the worker thread and takes its own Realm there, because Realm instances are
     * confined to the thread that obtained them. It aggregates the orders for the current request,
     * then closes that Realm. The rows keep only copied strings and doubles.
     */
    private void refreshView() {
        Realm currentRealm = RealmUtils.getCurrentRealm();
        // A fresh list that getSortedList fills; it is reset before customerAndAmounts is
        // assigned.
        customerAndAmountList = new ArrayList<>();
        customerAndAmounts = getCustomerAndAmountList(OrderDao.getOrdersByTypePartyIdAndCustomType(currentRealm, request));
        if (currentRealm != null && !currentRealm.isClosed()) {
            currentRealm.close();
        }
    }

    /**
     * Groups orders per customer in a TreeMap and sums their totals. For example, orders of 100
     * and 50 for one customer and 30 for another give rows of 150 and 30, and totalAmount 180.
     * Returns null if the load is interrupted, and an empty list for null input.
     */
    private List<CustomerAndAmount> getCustomerAndAmountList(List<Order> orderList) {
        totalAmount = 0.0;
        Map<String, CustomerAndAmount> customerAndAmountMap = new TreeMap<>();
        if (orderList != null) {
            for (Order order : orderList) {
                // Checked for every order, so a filter change during the load stops the loop; the
                // null result is discarded because onPostExecute then reloads.
                if (!isProcessRunning) {
                    return null;
                }
                String partyId = order.getPartyId(request.useNoiseLessFields);
                if (partyId == null) {
                    continue;
                }
                CustomerAndAmount customerAndAmount = customerAndAmountMap.get(partyId);
                if (customerAndAmount == null) {
                    customerAndAmount = new CustomerAndAmount();
                    customerAndAmount.noiseLessName = order.realmGet$noiseLessPartyId();
                    customerAndAmount.customerName = order.realmGet$partyId();
                    // With noise-less fields, the row is keyed by the noise-less id and named from
                    // customerNameMap; otherwise it is keyed and named by party id.
                    if (request.useNoiseLessFields && Utils.isNotEmpty(order.realmGet$noiseLessPartyId())) {
                        customerAndAmount.customerName = customerNameMap.get(order.realmGet$noiseLessPartyId());
                        customerAndAmountMap.put(order.realmGet$noiseLessPartyId(), customerAndAmount);
                    } else if (Utils.isNotEmpty(order.realmGet$partyId())) {
                        customerAndAmountMap.put(order.realmGet$partyId(), customerAndAmount);
                    } else {
                        // A new order with no usable key is skipped entirely and does not count
                        // towards totalAmount.
                        continue;
                    }
                }
                customerAndAmount.value += order.realmGet$total();
                totalAmount += order.realmGet$total();
            }
            return getSortedList(customerAndAmountMap.values());
        }
        return new ArrayList<>();
    }

    /**
     * Sorts a copy by name, or for any other sortBy by value through ValueComparator(true), then
     * replaces customerAndAmountList's contents with it. The copy is taken before the clear, so
     * passing customerAndAmountList itself still works.
     */
    private List<CustomerAndAmount> getSortedList(final Collection<CustomerAndAmount> customerAndAmountList) {
        final List<CustomerAndAmount> resultList = new ArrayList<>(customerAndAmountList);
        if ("name".equals(request.sortBy)) {
            Collections.sort(resultList, new CustomerAndAmount.CustomerNameComparator());
        } else {
            Collections.sort(resultList, new CustomerAndAmount.ValueComparator(true));
        }
        this.customerAndAmountList.clear();
        this.customerAndAmountList.addAll(resultList);
        return resultList;
    }

    private void setResultsForAdapterSortedByPartyName() {
        request.sortBy = "name";
        // While loading, only sortBy changes; the running task's getSortedList applies the new
        // order.
        if (AsyncUtils.isTaskRunning(populateOrderList)) {
            return;
        }
        orderAdapter.setResult(getSortedList(customerAndAmountList), null);
        showHideNoResultImage();
    }

    private void setResultsForAdapterSortedByTotalAmount() {
        request.sortBy = "amount";
        if (AsyncUtils.isTaskRunning(populateOrderList)) {
            return;
        }
        orderAdapter.setResult(getSortedList(customerAndAmountList), null);
        showHideNoResultImage();
    }

    /**
     * Narrows the adapter to names containing partyName and shows the matching total. It clears
     * searchText, so a query deferred during a load is applied once.
     */
    private void setResultByPartyNameTypedInSearch(final String partyName, boolean hideKeyboard) {
        if (hideKeyboard) {
            UIUtils.hideKeyboardImplicit(this);
        }
        searchText = "";
        purchaseSalesLayout.setVisibility(View.GONE);
        orderAdapter.setResult(filterByName(partyName), null);
        totalAmountView.setAmountWithDecimalIfForced(totalAmount);
        purchaseSalesLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Case-insensitive substring match over customerAndAmountList, always sorted by name whatever
     * sortBy says. An empty query matches every row and a null query matches none. totalAmount
     * becomes the sum of the matches; for example, query "sh" over rows "Shah" 150 and "Rao" 30
     * gives one row and 150.
     */
    private List<CustomerAndAmount> filterByName(final String query) {
        totalAmount = 0.0;
        List<CustomerAndAmount> result = new ArrayList<>();
        if (query != null) {
            if (Utils.isNotEmpty(customerAndAmountList)) {
                for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
                    if (customerAndAmount.customerName.toLowerCase().contains(query.toLowerCase())) {
                        result.add(customerAndAmount);
                        totalAmount += customerAndAmount.value;
                    }
                }
            }
        }
        Collections.sort(result, new CustomerAndAmount.CustomerNameComparator());
        return result;
    }

    private void showHideNoResultImage() {
        // Based on the full result, not on the search-filtered list.
        if (customerAndAmounts != null && customerAndAmounts.size() > 0) {
            purchaseSalesLayout.setVisibility(View.VISIBLE);
            noResult.hide();
        } else {
            purchaseSalesLayout.setVisibility(View.GONE);
            noResult.setMessageImage(R.drawable.ic_no_result_found);
            noResult.setMessageText("Sorry No result found for this search");
            noResult.show();
        }
    }


    /**
     * Otto delivers this only while the activity is registered. During a load it stops the running
     * task, whose onPostExecute then reloads with the new dates.
     */
    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            request.startDate = event.startDate;
            request.endDate = event.endDate;
            key = event.key;
            if (AsyncUtils.isTaskRunning(populateOrderList)) {
                isProcessRunning = false;
            } else {
                startPopulatingOrder();
            }
        }
    }

    @Override
    public void onPurchaseAndSalesItemClickListener(CustomerAndAmount customerAndAmount) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, OrderDetailActivity.class);
        bundle.putLong("startDate", request.startDate);
        bundle.putLong("endDate", request.endDate);
        bundle.putString("type", request.type);
        bundle.putString("customType", request.customType);
        bundle.putString("source", request.source);
        if (customerAndAmount != null) {
            bundle.putDouble("value", customerAndAmount.value);
            if (request.useNoiseLessFields) {
                bundle.putString("name", customerAndAmount.noiseLessName);
            } else {
                bundle.putString("name", customerAndAmount.customerName);
            }

        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Searching itself runs through onQueryTextChange; submitting only warns while data is
        // loading.
        if (AsyncUtils.isTaskRunning(populateOrderList)) {
            Utils.showToast(context, "Please wait while we load data.");
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The text is kept and applied by showView once the load ends.
        if (AsyncUtils.isTaskRunning(populateOrderList)) {
            searchText = newText;
        } else {
            setResultByPartyNameTypedInSearch(newText, false);
        }
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the "All" entry, meaning no custom type filter.
        if (i == 0) {
            request.customType = null;
        } else {
            request.customType = adapterView.getItemAtPosition(i).toString();
        }

        // Later selections reload, or interrupt a running load so that it restarts with the new
        // type.
        if (isDefaultOnItemSelectedSelected) {
            Utils.logClevertapGroupbyEvent(request, "GroupBy", request.selectedGroup);
            if (AsyncUtils.isTaskRunning(populateOrderList)) {
                isProcessRunning = false;
            } else {
                startPopulatingOrder();
            }
        } else {
            isDefaultOnItemSelectedSelected = true;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Runs on the UI thread after a finished load. It shows the sorted rows, creating the adapter
     * the first time, along with the total and date range. It then reapplies a query typed during
     * the load, or else clears and collapses the search box.
     */
    private void showView() {
        customerAndAmounts = getSortedList(customerAndAmountList);
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter(context, customerAndAmounts, this, null);
            purchaseSalesLayout.setAdapter(orderAdapter);
        } else {
            orderAdapter.setResult(customerAndAmounts, null);
        }
        showHideNoResultImage();
        totalAmountView.setAmountWithDecimalIfForced(totalAmount);
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        bizProgressBar.hide();
        if (Utils.isNotEmpty(searchText)) {
            setResultByPartyNameTypedInSearch(searchText, true);
        } else if (searchView != null) {
            searchView.setQuery("", false);
            searchView.setIconified(true);
        }
    }

    /**
     * Each call creates a new task, since an AsyncTask can run only once; the thread pool executor
     * lets it run alongside other tasks.
     */
    private void startPopulatingOrder() {
        populateOrderList = new PopulateOrderList();
        populateOrderList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public String getCurrentScreen() {
        // Any type other than "Sales Order", ignoring case, reports the purchase order screen.
        return request.type.equalsIgnoreCase("Sales Order") ? "SalesOrder" : "PurchaseOrder";
    }


    /**
     * An inner class, so it reads and writes the activity's fields from both its worker thread and
     * the UI thread.
     */
    public class PopulateOrderList extends AsyncTask<String, Void, String> {
        public PopulateOrderList() {
        }

        @Override
        public String doInBackground(String... params) {
            // Raises the worker's priority, not the thread that created the task.
            android.os.Process.setThreadPriority(-3);
            // Set on the worker before aggregating; UI-thread handlers may clear it at any point
            // after this.
            isProcessRunning = true;
            refreshView();
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // An interrupted run is restarted with the latest filters
            if (isProcessRunning) {
                showView();
            } else {
                startPopulatingOrder();
            }
        }

        @Override
        public void onPreExecute() {
            // The progress bar stays until showView hides it; an interrupted load keeps it shown
            // through the restart.
            bizProgressBar.show();
        }

        @Override
        public void onCancelled() {
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }


}
