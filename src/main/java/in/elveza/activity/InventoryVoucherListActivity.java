/*
 * Lists the inventory vouchers of one type grouped by party, with a summed amount per party, a
 * grand total and a date range header. A search request from the saved state or the launching
 * intent drives a background task, which queries vouchers on its own Realm, groups them and passes
 * the result to the adapter on the UI thread. Date filter events, the custom type spinner, the
 * sort menu and search text either change the request and reload, or re-sort and filter the cached
 * grouped list. Clearing isProccessRunning is how a running load is abandoned and restarted.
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
import in.elveza.adapter.InventoryVoucherListAdapter;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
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

public class InventoryVoucherListActivity extends ActivityBase implements InventoryVoucherListAdapter.PurchaseAndSalesItemClickListener, SearchView.OnQueryTextListener, AdapterView.OnItemSelectedListener {

    @Inject
    public Bus bus;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.purchase_sales_layout)
    public RecyclerView purchaseSalesLayout;
    @BindView(R.id.header_layout)
    public LinearLayout headerLayout;

    @BindView(R.id.purchase_sales_amount)
    public CustomTextView totalAmountView;

    @BindView(R.id.custom_type_spinner)
    public CustomSpinner customTypeSpinner;

    @BindView(R.id.start_end_date)
    public TextView startEndDate;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;

    /**
     * Last started loader task; onTimeSetEvent and onItemSelected check it to choose between
     * cancelling a run and starting one.
     */
    private PopulateInventoryVoucherList populateInventoryVoucherList;

    private SearchRequest request;

    /**
     * Raw vouchers from the latest query, written on the background thread by refreshView.
     */
    private List<InventoryVouchers> notess = new ArrayList<>();

    private InventoryVoucherListAdapter notesAdapter;

    private Realm realm;

    private MenuItem sortByName;
    private MenuItem sortByAmount;

    private String key;

    /**
     * Grand total of absolute voucher amounts, recomputed by each load and overwritten by
     * filterByName with the sum of the matching parties only.
     */
    private double totalAmount;

    /**
     * Grouped result of the last load, or null when that run was abandoned; showView feeds it to
     * the adapter and showHideNoResultImage tests it for emptiness.
     */
    private List<CustomerAndAmount> customerAndAmounts;

    /**
     * Working copy of the grouped list, refilled by getSortedList on every sort; the sort menu and
     * search read from it instead of querying again.
     */
    private List<CustomerAndAmount> customerAndAmountList;

    private final List<String> customTypeList = new ArrayList<>();

    /**
     * False until the first spinner selection, which Spinner delivers for its initial item, so
     * that automatic call is not logged as a user group-by.
     */
    private boolean isOnItemSelectedInitialize = false;

    /**
     * Maps noiseless party ids to display names; it is filled only when the company uses noiseless
     * fields.
     */
    private Map<String, String> customerNameMap = new LinkedHashMap<>();

    /**
     * The worker sets it true at start; the UI thread clears it to ask a running load to stop, and
     * onPostExecute reads it to choose between showing results and starting over.
     */
    private boolean isProccessRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        // The saved state is checked before the intent; with neither source there is nothing to
        // query, so the user is sent back to MainActivity.
        if (savedInstanceState != null) {
            request = savedInstanceState.getParcelable("request");
        }
        if (request == null && getIntent() != null) {
            request = getIntent().getParcelableExtra("request");
        }
        if (request == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        CompanyObject company = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        // Starts sorted by name, which matches the sort item checked in onCreateOptionsMenu.
        request.sortBy = "name";
        // Limits the query to the parties this user's role may see.
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        // Once master names have been migrated, grouping uses noiseless party ids, and
        // customerNameMap turns those ids back into display names.
        request.useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields) {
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

        // Position 0 is the synthetic entry built from the all string and the type; the following
        // entries are the non-empty custom types, and onItemSelected maps position 0 to a null
        // customType.
        List<InventoryVouchers> listNotes = InventoryVouchersDao.getCustomTypes(realm, request.type);
        customTypeList.add(getResources().getString(R.string.all) + " " + request.type);
        for (InventoryVouchers inventoryVouchers : listNotes) {
            if (inventoryVouchers.realmGet$customType() != null && !inventoryVouchers.realmGet$customType().isEmpty()) {
                customTypeList.add(inventoryVouchers.realmGet$customType());
            }
        }

        ArrayAdapter<String> customTypeAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, customTypeList);
        customTypeSpinner.setAdapter(customTypeAdapter);
        customTypeSpinner.setOnItemSelectedListener(this);
        customTypeSpinner.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spinner) {
                Utils.logClevertapGroupbyEvent(request, "GroupbyDropdown", request.selectedGroup);
            }

            @Override
            public void onSpinnerClosed(Spinner spinner) {
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(context);
        purchaseSalesLayout.setLayoutManager(llm);
        // The bar is hidden here, but onPreExecute shows it again at once, and showView hides it
        // when results arrive.
        bizProgressBar.hide();
        startAsyncTask();
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        menu.findItem(R.id.menu_share).setVisible(false);
        checkMenuItem(sortByName);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cross);
        closeButton.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Customer name...");
        searchView.setOnSearchClickListener(v -> Utils.logClevertapSearchEvent(request, "SearchButton"));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unchecks both sort items before checking the chosen one, so exactly one shows as checked.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);

        selectedMenuItem.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_calendar:
                Utils.logTimeDropdownAndSelectEvent(request, "TimeDropdown", request.source);
                showSetTimeView();
                return true;
            case R.id.action_sort:
                Utils.logOverViewEvent(request, "Sort", request.source);
                return true;
            case R.id.sort_by_amount:
                Utils.logOverViewEvent(request, "SortBy", "Amount", request.source);
                checkMenuItem(sortByAmount);
                // Re-sorts only when the choice changes; no query runs, because the cached grouped
                // list is simply reordered.
                if (!request.sortBy.equalsIgnoreCase("amount")) {
                    request.sortBy = "amount";
                    setResultsForAdapterSortedByTotalAmount();
                }
                return true;
            case R.id.sort_by_name:
                Utils.logOverViewEvent(request, "SortBy", "Name", request.source);
                checkMenuItem(sortByName);
                if (!request.sortBy.equalsIgnoreCase("name")) {
                    request.sortBy = "name";
                    setResultsForAdapterSortedByPartyName();
                }
                return true;
            // Every other item, including the toolbar's home/up button, closes the screen.
            default:
                finish();
                return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Otto delivers onTimeSetEvent only between this registration and the unregister in
        // onPause.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        // Closes the UI-thread Realm opened in onCreate; refreshView opens and closes its own.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void showSetTimeView() {
        DateFilterView.openDateFilterDialog(key, this);
    }

    public class PopulateInventoryVoucherList extends AsyncTask<String, Void, String> {
        public PopulateInventoryVoucherList() {
        }

        @Override
        public void onPreExecute() {
            bizProgressBar.show();
            headerLayout.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(final String... params) {
            android.os.Process.setThreadPriority(-3);
            // Marks this run as live; if the UI thread clears the flag while
            // getCustomerAndAmountList is looping, that loop returns null.
            isProccessRunning = true;
            refreshView();
            return null;
        }

        @Override
        public void onProgressUpdate(final Void... values) {
        }

        @Override
        public void onPostExecute(final String result) {
            // Example: the user picks a new date range mid-load, onTimeSetEvent clears the flag,
            // the loop stops, and this branch starts a new task that reads the updated request. A
            // flag cleared after the loop has finished also discards that run's results.
            if (isProccessRunning) {
                showView();
            }else{
                startAsyncTask();
            }

        }
    }

    private void refreshView() {
        // A Realm instance is bound to the thread that opened it, so the worker opens its own
        // instead of using the activity's field and closes it before returning.
        final Realm realm = RealmUtils.getCurrentRealm();
        // Resets the cache, which getSortedList refills only if grouping completes.
        customerAndAmountList = new ArrayList<>();
        totalAmount = 0;

        notess = InventoryVouchersDao.getBySearchRequest(realm, request);

        customerAndAmounts = getCustomerAndAmountList(realm, notess);

        if (realm != null && !realm.isClosed())
            realm.close();
    }

    private List<CustomerAndAmount> getCustomerAndAmountList(Realm realm, List<InventoryVouchers> inventoryVouchersList) {
        totalAmount = 0;
        double amount;
        // Keyed by party id, or by noiseless id when those fields are in use, so each party gets
        // one entry.
        Map<String, CustomerAndAmount> customerAmountMap = new TreeMap<>();
        CustomerAndAmount customerAndAmount;
        for (InventoryVouchers inventoryVouchers : inventoryVouchersList) {
            // Stops early when a newer request has cancelled this run
            if (!isProccessRunning) {
                return null;
            }
            customerAndAmount = customerAmountMap.get(inventoryVouchers.getPartyId(request.useNoiseLessFields));
            if (customerAndAmount == null) {
                customerAndAmount = new CustomerAndAmount();
                customerAndAmount.noiseLessName = inventoryVouchers.realmGet$noiseLessPartyId();
                customerAndAmount.customerName = inventoryVouchers.realmGet$partyId();
                if (request.useNoiseLessFields) {
                    customerAndAmount.customerName = customerNameMap.get(inventoryVouchers.realmGet$noiseLessPartyId());
                    customerAmountMap.put(inventoryVouchers.realmGet$noiseLessPartyId(), customerAndAmount);
                } else {
                    customerAmountMap.put(inventoryVouchers.realmGet$partyId(), customerAndAmount);
                }
            }
            // Amounts are summed as absolute values. Example: party A with vouchers of -100 and 50
            // ends with value 150 and adds 150 to totalAmount.
            amount = inventoryVouchers.realmGet$total() < 0 ? (inventoryVouchers.realmGet$total() * -1) : inventoryVouchers.realmGet$total();
            totalAmount += amount;
            customerAndAmount.value += amount;
        }
        // getSortedList also copies the sorted result into customerAndAmountList for later sorting
        // and searching.
        return getSortedList(customerAmountMap.values());
    }

    private void setResultsForAdapterSortedByPartyName() {
        request.sortBy = "name";
        // Passes the cached list itself; getSortedList copies its argument before clearing the
        // cache, so the entries survive.
        notesAdapter.setResult(getSortedList(customerAndAmountList), null);

        showHideNoResultImage();
    }

    private void setResultsForAdapterSortedByTotalAmount() {
        request.sortBy = "amount";
        notesAdapter.setResult(getSortedList(customerAndAmountList), null);

        showHideNoResultImage();
    }

    /**
     * Tests customerAndAmounts from the last load, not the re-sorted or filtered list.
     */
    private void showHideNoResultImage() {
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

    private List<CustomerAndAmount> getSortedList(final Collection<CustomerAndAmount> storeBalanceCollection) {
        List<CustomerAndAmount> listStoreBalances = new ArrayList<>(storeBalanceCollection);
        // Any sortBy other than "name" falls back to the value comparator.
        if ("name".equals(request.sortBy)) {
            Collections.sort(listStoreBalances, new CustomerAndAmount.CustomerNameComparator());
        } else {
            Collections.sort(listStoreBalances, new CustomerAndAmount.ValueComparator(true));
        }
        customerAndAmountList.clear();
        customerAndAmountList.addAll(listStoreBalances);

        return listStoreBalances;
    }

    private void setResultByPartyNameTypedInSearch(final String query) {
        purchaseSalesLayout.setVisibility(View.GONE);
        notesAdapter.setResult(filterByName(query), null);
        // totalAmount was just recomputed by filterByName, so the header shows only the matching
        // parties' sum.
        totalAmountView.setAmountWithDecimalIfForced(totalAmount);
        purchaseSalesLayout.setVisibility(View.VISIBLE);
    }


    private List<CustomerAndAmount> filterByName(final String filter) {
        totalAmount = 0;
        List<CustomerAndAmount> filtered = new ArrayList<>();
        // A null filter or an empty cache gives an empty list and a zero total. An empty query
        // matches every name, because every string contains "", which restores the full list and
        // total.
        if (filter != null && Utils.isNotEmpty(customerAndAmountList)) {
            for (final CustomerAndAmount mat : customerAndAmountList) {
                // Case-insensitive substring match. Example: query "sh" matches "Ashok" with value
                // 200 and "Shiv" with 50, so totalAmount becomes 250.
                if (mat.customerName.toLowerCase().contains(filter.toLowerCase())) {
                    filtered.add(mat);
                    totalAmount += mat.value;
                }
            }
        }
        // Search results are always ordered by name, whichever sort item is checked.
        Collections.sort(filtered, new CustomerAndAmount.CustomerNameComparator());
        return filtered;
    }


    @Subscribe
    public void onTimeSetEvent(DateFilterView.OnTimeFilterSubmit event) {
        if (event != null) {
            request.startDate = event.startDate;
            request.endDate = event.endDate;
            key = event.key;
            // While a load is running, only the flag is cleared; that run then restarts itself
            // from onPostExecute with the new dates.
            if (AsyncUtils.isTaskRunning(populateInventoryVoucherList)) {
                isProccessRunning = false;
            }else{
                startAsyncTask();
            }
        }
    }

    @Override
    public void onPurchaseAndSalesItemClickListener(CustomerAndAmount customerAndAmount) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, InventoryVoucherDetailActivity.class);
        bundle.putLong("startDate", request.startDate);
        bundle.putLong("endDate", request.endDate);
        bundle.putString("type", request.type);
        bundle.putString("source", request.source);
        bundle.putString("customType", request.customType);
        if (customerAndAmount != null) {
            bundle.putDouble("value", customerAndAmount.value);
            // The detail screen gets the noiseless id when those fields are in use, and otherwise
            // the display name.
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
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Filters on every keystroke; returning false leaves the SearchView's default handling in
        // place.
        setResultByPartyNameTypedInSearch(query);
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the all entry, so customType is cleared to drop that filter.
        if (position == 0) {
            request.customType = null;
        } else {
            request.customType = parent.getItemAtPosition(position).toString();
        }
        if (AsyncUtils.isTaskRunning(populateInventoryVoucherList)) {
            isProccessRunning = false;
        } else {
            startAsyncTask();
        }
        if (isOnItemSelectedInitialize) {
            Utils.logClevertapGroupbyEvent(request, "GroupBy", request.customType);
        }
        isOnItemSelectedInitialize = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void showView() {
        // The adapter is created on the first completed load and only updated afterwards.
        if (notesAdapter == null) {
            notesAdapter = new InventoryVoucherListAdapter(context, customerAndAmounts, this, null);
            purchaseSalesLayout.setAdapter(notesAdapter);
        } else {
            notesAdapter.setResult(customerAndAmounts, null);
        }

        showHideNoResultImage();
        totalAmountView.setAmountWithDecimalIfForced(totalAmount);
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        headerLayout.setVisibility(View.VISIBLE);
        bizProgressBar.hide();
    }

    private void startAsyncTask() {
        populateInventoryVoucherList = new PopulateInventoryVoucherList();
        populateInventoryVoucherList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public String getCurrentScreen() {
        // Any type other than "Delivery Note", compared case-insensitively, is reported as
        // ReceiptNote.
        return request.type.equalsIgnoreCase("Delivery Note") ? "DeliveryNote" : "ReceiptNote";
    }
}
