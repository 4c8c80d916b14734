/*
 * Shows pending sales or purchase orders summed into one row per party with a grand total, and
 * lets the user narrow them by voucher type, customer group and search text, sort them by name or
 * amount, and share them. onCreate wires the views and asks the view model for group filters. When
 * the filters arrive, setObservers installs the spinner, and each spinner or voucher-type
 * selection starts a CalculatePendingOrderByCustomer task. That task runs refreshView off the main
 * thread, which fills the calculated fields under a lock, then runs setView on the main thread,
 * which copies them into the lists the list view, search, sorting and sharing read. The
 * SearchRequest in request is the shared filter state: menus, spinner and sorting write it, and
 * the calculation and file naming read it.
 */
package in.elveza.party_pending_orders;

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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.PendingOrderListActivity;
import in.elveza.adapter.PartyOrderOutstandingAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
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

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * The activity is its own listener for search text, row clicks from the adapter, spinner selection
 * and the share dialog's print, PDF, CSV and text buttons.
 */
public class PartyPendingOrderActivity extends ActivityBase
    implements SearchView.OnQueryTextListener,
    PartyOrderOutstandingAdapter.CustomerAndAmountDetailClickListener,
    AdapterView.OnItemSelectedListener, ShareView.OnSharePrintClicked {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.pending_delivery)
    public RecyclerView pendingDeliveryLayout;
    /**
     * Shown in place of the list whenever the published or filtered rows are empty.
     */
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.amount)
    public CustomTextView amountView;
    /**
     * Visible while the group filters load and while each calculation runs; hidden by setObservers
     * and setView.
     */
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    /**
     * Position 0 of this spinner means no group filter; any other position filters by the group
     * name shown there.
     */
    @BindView(R.id.group_spinner)
    public Spinner groupSpinner;
    @BindView(R.id.group_spinner_layout)
    public RelativeLayout spinnerLayout;
    /**
     * Refreshed by setView with request.voucherType after each calculation.
     */
    @BindView(R.id.voucher_type)
    public TextView voucherTypeView;

    /**
     * Created empty in onCreate and later fed by setView, the sort actions and the search filter.
     */
    private PartyOrderOutstandingAdapter pendingDeliveryAdapter;
    /**
     * Main-thread Realm used by the menu, the file header and the footer, and closed in onDestroy;
     * the background calculation opens its own instance.
     */
    private Realm realm;
    /**
     * The Context handed to DAOs, adapters, formatting helpers and intents throughout this class.
     */
    public Context context;
    /**
     * request.useNoiseLessFields is set in onCreate, voucherType by the submenu, group by the
     * spinner, sortBy by the sort actions, and type and partyIdList by getSalesOrderOutstanding
     * before each query.
     */
    private final SearchRequest request = new SearchRequest();
    /**
     * Rows published by setView; sorting, the PDF, CSV and text shares, and the adapter refresh
     * all read this list.
     */
    private final List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    /**
     * Source list for search filtering, so clearing the search text restores every published row.
     */
    private final List<CustomerAndAmount> originalCustomerAndAmountList = new ArrayList<>();

    /**
     * Both sort items are found in onCreateOptionsMenu, so checkMenuItem works only after the menu
     * has been built.
     */
    private MenuItem sortByAmount;
    private MenuItem sortByName;
    /**
     * Grand pending amount published by setView; the amount view and every share's total line
     * print it.
     */
    private double amount = 0;
    /**
     * Result of the latest refreshView run, built off the main thread and taken over in setView.
     * calculatingAmount is the running total of the calculation in progress and is used only by it.
     */
    private List<CustomerAndAmount> calculatedCustomerAndAmounts;
    private List<CustomerAndAmount> calculatedOriginalCustomerAndAmounts;
    /**
     * Written in refreshView and read in setView, both inside synchronized(this) blocks, so the
     * main thread takes the total together with its two lists.
     */
    private double calculatedAmount;
    private double calculatingAmount;
    /**
     * Replaced by the intent's calculationType extra; comparing it with PENDING_SALES_ORDER picks
     * sales or purchase orders, and it also serves as title and share subject.
     */
    private String calculationType = OrderPendingCalculation.PENDING_SALES_ORDER;
    /**
     * Holds "name" or "amount"; getSortedList leaves the order unchanged for any other value.
     */
    private String sortBy = "name";
    /**
     * Kept so permission results can be passed on to the open share dialog.
     */
    private ShareView shareView;
    /**
     * Set by the print, PDF and CSV callbacks just before performShareAction reads it to choose
     * the output.
     */
    private String sharePrintAction = "";

    private ArrayAdapter<String> groupArrayAdapter;

    /**
     * Same text as the initial request.voucherType, so this entry is the one checked when the
     * voucher submenu is first built.
     */
    public static final String ALL = "All";
    /**
     * Event name passed to Analytics for every share button.
     */
    private static final String PARTY_ORDER_PENDING = "party_order_pending";
    private PartyPendingOrdersViewModel viewModel;
    /**
     * Filled by the injector in onCreate, which has to happen before ViewModelProvider uses it.
     */
    @Inject
    public CustomViewModelFactory factory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order_outstanding);
        // Injection runs before the ViewModelProvider call below, which needs the factory it
        // supplies.
        Injector.getComponent().inject(this);
        // Binding comes before any bound view is touched, starting with the toolbar on the next
        // line.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        final ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle("");
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeButtonEnabled(true);
        }
        realm = RealmUtils.getCurrentRealm();
        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // Without a Realm nothing can be queried, so the screen closes; the return stops the rest
        // of setup from touching null state.
        if (realm == null) {
            finish();
            return;
        }
        // With no current company the app goes back to company selection rather than showing an
        // empty report.
        if (currCompany == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        // This flag decides, for the whole screen, whether party ids are read from the noise-less
        // name fields or the plain ones.
        request.useNoiseLessFields = currCompany.realmGet$masterNameMigrationPerformed();
        final Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // If the extras lack this key, Bundle.getString gives null and the later
            // equalsIgnoreCase checks take the purchase branch.
            calculationType = extras.getString("calculationType");
        }
        title.setText(calculationType);
        request.voucherType = "All";
        // The adapter starts with no rows; the first calculation fills it through setView.
        pendingDeliveryAdapter = new PartyOrderOutstandingAdapter(context,
            new ArrayList<>(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        pendingDeliveryLayout.setLayoutManager(linearLayoutManager);
        pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);

        viewModel = new ViewModelProvider(this, factory)
            .get(PartyPendingOrdersViewModel.class);
        // Starts loading the group list; the result comes back through the LiveData observed in
        // setObservers, and the progress bar stays up until then.
        viewModel.getGroupListFilter();
        progressBar.show();
        setObservers();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.menu_party_pending_order, menu);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        // Each rebuild of the menu resets the checked sort item to name and sets sortBy to match.
        sortBy = "name";
        checkMenuItem(sortByName);

        MenuItem mi = menu.findItem(R.id.action_filter);
        String voucherInitial;

        // The parent voucher name whose child voucher types fill the filter submenu.
        voucherInitial = OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)
            ? "Sales Order" : "Purchase Order";

        SubMenu subMenu1 = mi.getSubMenu();
        List<String> voucherTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList(voucherInitial));
        // ALL is put first, so with j starting at 0 it gets order 1 and the database types follow
        // from 2 on.
        voucherTypeList.add(0, ALL);
        int j = 0;

        for (final String voucherType : voucherTypeList) {
            if (voucherType != null) {
                // Every entry has group 0 and id 0, so they are told apart only by the voucherType
                // each click listener captures.
                final MenuItem menuItem = subMenu1.add(0, 0, ++j, voucherType);
                // An exclusive checkable group makes the entries behave like radio buttons, one
                // checked at a time.
                subMenu1.setGroupCheckable(menuItem.getGroupId(), true, true);
                String requestVoucherType = request.voucherType;

                if (requestVoucherType != null
                    && requestVoucherType.equalsIgnoreCase(voucherType)) {
                    menuItem.setChecked(true);
                }

                // A click stores the chosen type, checks the entry and starts a fresh calculation
                // on the serial executor; returning false lets the click go on to normal menu
                // handling, where the default case of onOptionsItemSelected consumes it.
                menuItem.setOnMenuItemClickListener(menuItem1 -> {
                    request.voucherType = voucherType;
                    subMenu1.setGroupCheckable(menuItem1.getGroupId(), true, true);
                    menuItem.setChecked(true);
                    new CalculatePendingOrderByCustomer()
                        .executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                    return false;
                });
            }
        }

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        // change close icon bitmap
        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_cross);
        closeIcon.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {

            // The list is re-sorted only when the choice changes; a repeated tap just re-checks
            // the menu item.
            case R.id.sort_by_name:
                checkMenuItem(sortByName);
                if (!sortBy.equalsIgnoreCase("name")) {
                    sortBy = "name";
                    // This sorts the full published list, so rows hidden by a current search
                    // become visible again.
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

            case android.R.id.home:
                finish();
                return true;

            // The dialog offers PDF, CSV and text; its print callback is also handled by
            // onPrintClicked.
            case R.id.action_share:

                final FragmentManager fragmentManager = getSupportFragmentManager();
                final FragmentTransaction ft = fragmentManager.beginTransaction();
                List<String> shareOptionsList = new ArrayList<>();
                shareOptionsList.add(Constants.PDF);
                shareOptionsList.add(Constants.CSV);
                shareOptionsList.add(Constants.TEXT);

                shareView = ShareView.newInstance(shareOptionsList);
                shareView.setListeners(this, this);
                shareView.show(ft, "shareView");
                return true;

            // Unhandled ids, including the voucher submenu entries, are reported as consumed.
            default:
                return true;
        }
    }

    @Override
    public void onDestroy() {
        // Closes only the main-thread Realm; getSalesOrderOutstanding closes its own.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void setObservers(){
        // Each new group list hides the progress bar, shows the spinner and gives it a new
        // adapter; the selection listener is set after the adapter so it reacts to selections from
        // this list.
        viewModel.getGroupListFilters().observe(this, filters -> {
            progressBar.hide();
            ViewExtensionsKt.visible(groupSpinner);
            groupArrayAdapter = new ArrayAdapter<>(this,
                R.layout.view_spinner_item, filters);
            groupSpinner.setAdapter(groupArrayAdapter);
            groupSpinner.setOnItemSelectedListener(this);
        });
    }
    /**
     * Clears the check on both sort items and then checks the given one, so exactly one of the two
     * stays checked.
     */
    private void checkMenuItem(final MenuItem menuItem) {

        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);
        menuItem.setChecked(true);
    }

    private void setResultsForAdapterSortedByPartyName() {
        // getSortedList orders by the sortBy field, which onOptionsItemSelected has already set;
        // request.sortBy is updated alongside it.
        request.sortBy = "name";
        pendingDeliveryAdapter.setResult(getSortedList(customerAndAmountList));
    }

    private void setResultsForAdapterSortedByTotalAmount() {
        request.sortBy = "amount";
        pendingDeliveryAdapter.setResult(getSortedList(customerAndAmountList));
    }

    /**
     * This builds the rows for customerAndAmountList, which the list, sharing and sorting use, and
     * for originalCustomerAndAmountList, which search filters from. Both get the same rows, built
     * by two separate calculations. The lists and total the screen reads change only in setView, on
     * the main thread.
     */
    private void refreshView() {
        // Each call resets calculatingAmount, so the total stored below is the one left by the
        // second call.
        List<CustomerAndAmount> customerAndAmounts = getSortedList(getSalesOrderOutstanding());

        List<CustomerAndAmount> allCustomerAndAmounts = getSortedList(getSalesOrderOutstanding());
        // The lock pairs with the one in setView so the main thread never takes one list without
        // the matching total.
        synchronized (this) {
            calculatedCustomerAndAmounts = customerAndAmounts;
            calculatedOriginalCustomerAndAmounts = allCustomerAndAmounts;
            calculatedAmount = calculatingAmount;
        }
    }

    private List<CustomerAndAmount>
        getSortedList(final Collection<CustomerAndAmount> customerAndAmountList) {

        // Sorting a copy leaves the caller's collection in its original order.
        ArrayList<CustomerAndAmount> customerAndAmountArrayList = new ArrayList<>(customerAndAmountList);

        if ("name".equalsIgnoreCase(sortBy)) {
            Collections.sort(customerAndAmountArrayList, new CustomerAndAmount.CustomerNameComparator());

        } else if ("amount".equalsIgnoreCase(sortBy)) {
            // With neither sort key, the copy keeps the input order, which for fresh results is
            // the TreeMap's key order.
            Collections.sort(customerAndAmountArrayList, new CustomerAndAmount.ValueComparator(true));
        }
        return customerAndAmountArrayList;
    }

    /**
     * This runs on a pool thread through doInBackground, so it takes its own Realm instead of the
     * activity's field and closes it before returning. It resets calculatingAmount and rebuilds
     * one row per party from the pending orders that match request.
     */
    private List<CustomerAndAmount> getSalesOrderOutstanding() {
        calculatingAmount = 0.0D;
        Realm realm = RealmUtils.getCurrentRealm();
        // A TreeMap keyed by party id merges all orders of a party into one row and returns rows
        // in ascending key order.
        Map<String, CustomerAndAmount> partyMap = new TreeMap<>();
        // request.type tells the order query which kind of pending orders to fetch.
        if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)) {
            request.type = "Sales Order";
        } else {
            request.type = "Purchase Order";
        }
        // The party list is rebuilt each run: all permitted customers when no group is chosen,
        // otherwise the names of that group's customers, read with the same noise-less setting.
        request.partyIdList = new ArrayList<>();
        if(request.group == null) {
            request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        }else{
            List<Customer> customerList = CustomerDao.getByGroupList(realm, Collections.singletonList(request.group));
            if (customerList != null && customerList.size() > 0) {
                for (Customer customer : customerList) {
                    request.partyIdList.add(customer.getName(request.useNoiseLessFields));
                }
            }
        }
        List<Order> orderList = OrderDao.getAllPendingOrder(realm, request);
        Map<String, String> customersNoiseLessNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
        for (Order order : orderList) {
            // Orders with no party id give no row and add nothing to the total.
            if (!Utils.isNotEmpty(order.getPartyId(request.useNoiseLessFields)))
                continue;

            // A new row is stored under the same kind of id it is looked up by, so later orders of
            // that party add to it instead of making a second row.
            CustomerAndAmount customerAndAmount = partyMap.get(order.getPartyId(request.useNoiseLessFields));

            if (customerAndAmount == null) {
                customerAndAmount = new CustomerAndAmount();
                customerAndAmount.noiseLessName = order.realmGet$noiseLessPartyId();
                customerAndAmount.customerName = order.realmGet$partyId();
                if (request.useNoiseLessFields) {
                    // With noise-less fields the shown name comes from the customer map; a party
                    // missing from the map gets a null name, and search then matches such a row
                    // only by amount.
                    customerAndAmount.customerName = customersNoiseLessNameMap.get(order.realmGet$noiseLessPartyId());
                    partyMap.put(order.realmGet$noiseLessPartyId(), customerAndAmount);
                }else{
                    partyMap.put(order.realmGet$partyId(), customerAndAmount);
                }

            }

            // Example: one party's orders of 3 qty for 100 and 2 qty for 50 give a row with
            // additionalValue 5 and value 150, and add 150 to calculatingAmount. subAdditionalValue
            // is not touched here.
            customerAndAmount.additionalValue += order.realmGet$pendingQuantity();
            customerAndAmount.value += order.realmGet$pendingAmount();
            calculatingAmount += order.realmGet$pendingAmount();
        }
        // This instance was opened for this run and must be closed on the same worker thread.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }

        List<CustomerAndAmount> customerAndAmountArrayList = new ArrayList<>(partyMap.values());
        return customerAndAmountArrayList;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves the submit to SearchView's own handling; filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Each keystroke filters originalCustomerAndAmountList again, so deleting characters
        // brings back rows.
        pendingDeliveryAdapter.setResult(getFilteredList(s));
        return true;
    }


    @Override
    public void onCustomerAndAmountDetailClick(CustomerAndAmount customerAndAmount) {
        // The detail screen gets the party name, calculation type and voucher type; for a null row
        // the name is simply left out of the extras.
        Bundle args = new Bundle();
        Intent intent = new Intent(context, PendingOrderListActivity.class);
        if (customerAndAmount != null) {
            args.putString("name", customerAndAmount.customerName);
        }
        args.putString("calculationType", calculationType);
        args.putString("voucherType", request.voucherType);
        intent.putExtras(args);
        startActivity(intent);
    }

    private List<CustomerAndAmount>
        getFilteredList(final String filterString) {

        List<CustomerAndAmount> customerAndAmountList1 = new ArrayList<>();
        // Null or blank text returns every original row.
        if (filterString != null && filterString.trim().length() != 0) {

            // keep parties whose name or amount matches the filter text
            for (CustomerAndAmount customerAndAmount : originalCustomerAndAmountList) {
                // Amounts are matched as String.valueOf text: a value of 1500.0 becomes "1500.0",
                // so typing "150" keeps that row.
                if (customerAndAmount != null
                    && (customerAndAmount.customerName != null
                    && customerAndAmount.customerName.toLowerCase()
                    .contains(filterString.toLowerCase())
                    || String.valueOf(customerAndAmount.value).toLowerCase()
                    .contains(filterString.toLowerCase())
                )
                ) {
                    customerAndAmountList1.add(customerAndAmount);
                }
            }
        } else {
            customerAndAmountList1.addAll(originalCustomerAndAmountList);
        }

        // Besides returning the rows, this toggles the list and the empty message as a side
        // effect.
        if (customerAndAmountList1.size() > 0) {
            ViewExtensionsKt.visible(pendingDeliveryLayout);
            ViewExtensionsKt.gone(noResult);
        } else {
            ViewExtensionsKt.gone(pendingDeliveryLayout);
            ViewExtensionsKt.visible(noResult);
        }
        return customerAndAmountList1;
    }

    /**
     * This runs on the UI thread after a calculation, takes over its rows and grand total, and
     * publishes customerAndAmountList and the grand total.
     */
    private void setView() {
        synchronized (this) {
            // A null value means no new result is waiting, so the lists and total keep their last
            // values; clearing it marks the result as taken.
            if (calculatedCustomerAndAmounts != null) {
                customerAndAmountList.clear();
                customerAndAmountList.addAll(calculatedCustomerAndAmounts);
                originalCustomerAndAmountList.clear();
                originalCustomerAndAmountList.addAll(calculatedOriginalCustomerAndAmounts);
                amount = calculatedAmount;
                calculatedCustomerAndAmounts = null;
            }
        }

        if (pendingDeliveryAdapter == null) {
            pendingDeliveryAdapter = new PartyOrderOutstandingAdapter(context,
                customerAndAmountList, this);
            pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);
        } else {
            // The adapter is given the published list and re-attached before the data-changed
            // notice.
            pendingDeliveryAdapter.setResult(customerAndAmountList);
            pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);
            pendingDeliveryAdapter.notifyDataSetChanged();
        }
        progressBar.hide();
        // The empty message replaces the list whenever the calculation found no parties.
        if (customerAndAmountList != null && customerAndAmountList.size() > 0) {
            pendingDeliveryLayout.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
        } else {
            pendingDeliveryLayout.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }
        amountView.setAmountWithDecimalIfForced(amount);

        voucherTypeView.setText(String.format("Voucher Type: %s", request.voucherType));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 clears the group filter; any other position uses the spinner text as the
        // group name, and either way a fresh calculation starts.
        if(i == 0){
            request.group = null;
        }else{
            request.group = adapterView.getItemAtPosition(i).toString();
        }
        new CalculatePendingOrderByCustomer()
            .executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    //ShareView interface methods

    @Override
    public ShareRequest onPrintClicked() {
        // Each share callback logs its kind, records the action and builds the request; text skips
        // performShareAction and does not touch sharePrintAction.
        Analytics.logShareEvent(PARTY_ORDER_PENDING, "PRINT");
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
        return shareData();
    }

    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();

        // Check the user selection for PDF/Print Click
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) ||
                sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {

                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) shareRequest.printFile = true;

                shareRequest.fileName = getFileName("pdf");
                shareRequest.subject = calculationType;
                shareRequest.fileHeader = getFileHeader();
                shareRequest.elements = new Element[] {getPdfBody()};
                StringBuilder builder = new StringBuilder();
                // Four blank lines separate the table from the standard footer.
                builder.append("\n\n\n\n");
                builder.append(ShareUtils.getStdFooter(realm, context));
                shareRequest.fileFooter = builder.toString();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                shareRequest.extraText = shareRequest.subject = calculationType;
                shareRequest.fileName = getFileName("csv");
                shareRequest.columnNames = setStringList("Party Name", "Qty", "Amount");
                shareRequest.rows = getCSVTableData();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            }
        }
        return null;
    }

    /**
     * Packs three cell values into one row array for the CSV column names and data rows.
     */
    private String[] setStringList(String col1, String col2, String col3) {
        List<String> list = new ArrayList<>();

        list.add(col1);
        list.add(col2);
        list.add(col3);

        return list.toArray(new String[list.size()]);
    }

    private String getFileName(String extensionName) {
        // request.partyId is used as the base name when set; otherwise it comes from request.type,
        // for example "Pending Sales Order By Ledger" plus a dash, the formatted request.endDate
        // and ".pdf".
        String fileName = request.partyId;
        if (fileName == null){
            if(Utils.isNotEmpty(request.type)) {
                fileName = "Pending " + request.type + " By Ledger";
            }else{
                fileName = calculationType +" By Ledger";
            }
        }
        fileName += "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        fileName += "." + extensionName;
        return fileName;
    }

    private String getFileHeader() {

        StringBuilder builder = new StringBuilder();
        CompanyObject companyObj;

        //Company
        companyObj = CompanyObject.getCurrCompany(context);
        if (companyObj != null)
            companyObj = CompanyDao.getByCompanyId(realm,
                companyObj.realmGet$companyId());

        // Without a company the header stays an empty string.
        if (companyObj != null) {
            // Company Name
            if (Utils.isNotEmpty(companyObj.realmGet$companyMailingName())) {
                builder.append(companyObj.realmGet$companyMailingName());
                builder.append("\n");
            } else if (Utils.isNotEmpty(companyObj.realmGet$name())) {
                builder.append(companyObj.realmGet$name());
                builder.append("\n");
            }

            // Company Address
            if (Utils.isNotEmpty(companyObj.realmGet$addressList())) {

                for (StringItem item : companyObj.realmGet$addressList()) {
                    if (item.realmGet$val() != null
                        && !item.realmGet$val().trim().isEmpty()) {
                        builder.append(item.realmGet$val());
                        builder.append("\n");
                    }
                }
            }

            // A blank line separates the company block from the party block.
            builder.append("\n");

            // Party Address
            Customer customer = CustomerDao.getByName(realm, request);
            if (customer != null && customer.realmGet$contact() != null
                && customer.realmGet$contact().realmGet$addressList() != null
                && customer.realmGet$contact().realmGet$addressList().size() > 0) {

                // Party address lines are written as stored, without the blank-line check used for
                // company lines.
                for (StringItem item : customer.realmGet$contact().realmGet$addressList())  {
                    builder.append(item.realmGet$val());
                    builder.append("\n");
                }
            }
                builder.append(calculationType);
                builder.append(" By Ledger");
                builder.append("\n");

            // The header date is the time of sharing, not a date taken from the request.
            builder.append("\nDate: ");
            builder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(DateTime.now().getMillis()));
            builder.append("\n");
        }

        return builder.toString();
    }

    private PdfPTable getPdfBody() {
        // Three columns whose relative widths 25, 15 and 15 give the name column more room.
        PdfPTable ledgerTable = new PdfPTable(3);
        ledgerTable.setWidthPercentage(100);
        try {
            ledgerTable.setWidths(new int[] {25, 15, 15});
        } catch (DocumentException e) {
            // A width error is logged, and building the table goes on.
            Analytics.logException(e);
        }
        ledgerTable.setPaddingTop(20);

        //Headers
        PdfPCell headerCell = ShareUtils.addCell(new Phrase("Ledger Name"
            , ShareUtils.getLabelFont()), 1, null, 0, 0, 0, 5, 0, 0);
        ledgerTable.addCell(headerCell);
        headerCell = ShareUtils.addCell(new Phrase("Qty", ShareUtils.getLabelFont())
            , 1, null, 0, 0, 0, 5, 0, 0);
        ledgerTable.addCell(headerCell);
        headerCell = ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFont())
            , 1, null, 0, 0, 0, 5, 0, 0);
        ledgerTable.addCell(headerCell);

        double grandTotal = 0;
        double grandSubTotal = 0;

        String qty;

        // With no rows the table holds only the header; the total row is added only when rows
        // exist.
        if (Utils.isNotEmpty(customerAndAmountList)) {
            for (CustomerAndAmount customerAndAmount : getSortedList(customerAndAmountList)) {
                // Quantities are summed from the rows, while the amount total uses the amount
                // field; for example rows with quantities 5 and 2 give a total quantity of 7.
                grandTotal += customerAndAmount.additionalValue;
                grandSubTotal += customerAndAmount.subAdditionalValue;

                qty = Item.getQuantityString(context, customerAndAmount.additionalValue
                    , customerAndAmount.subAdditionalValue,true);

                PdfPCell ledgerCell = ShareUtils.addCell(new Phrase(customerAndAmount.customerName, ShareUtils.getTextFontSmall())
                    , 1, null, 0, 0, 0, 5, 0, 0);
                ledgerTable.addCell(ledgerCell);
                PdfPCell qtyCell = ShareUtils.addCell(new Phrase(qty, ShareUtils.getTextFontSmall())
                    , 1, null, 0, 0, 0, 5, 0, 0);
                ledgerTable.addCell(qtyCell);
                PdfPCell amountCell = ShareUtils.addCell(new Phrase(Utils.formatCommaSeperatedNumber(context, customerAndAmount.value), ShareUtils.getTextFontSmall())
                    , 1, null, 0, 0, 0, 5, 0, 0);
                ledgerTable.addCell(amountCell);
            }

            PdfPCell cell;
            cell = ShareUtils.addCell(new Phrase(" ", ShareUtils.getTextFont(10))
                , 1, null, 0, 0, 0, 5, 0, 3);
            cell.setBorder(Rectangle.NO_BORDER);
            ledgerTable.addCell(cell);
            ledgerTable.addCell(
                ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFont())
                    , 1, null, 0, 0, 0, 5, 0, 0)
            );
            ledgerTable.addCell(
                ShareUtils.addCell(new Phrase(
                    Item.getQuantityString(context, grandTotal, grandSubTotal, true)
                    , ShareUtils.getLabelFont())
                    , 1, null, 0, 0, 0, 5, 0, 0)
            );
            ledgerTable.addCell(
                ShareUtils.addCell(new Phrase(
                    Utils.formatCommaSeperatedNumber(context, amount), ShareUtils.getLabelFont())
                    , 1, null, 0, 0, 0, 5, 0, 0)
            );

        }
        return ledgerTable;
    }

    /**
     * onPreExecute hides the list and shows progress, doInBackground runs refreshView off the main
     * thread, and onPostExecute calls setView; the serial executor makes tasks run one after
     * another, each reading request as it stands then.
     */
    public class CalculatePendingOrderByCustomer extends AsyncTask<String, Void, String> {

        public CalculatePendingOrderByCustomer() {
        }

        @Override
        public String doInBackground(final String... params) {
            // Raises the worker thread's priority; in Android's scheduling, negative values mean
            // higher priority.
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

        @Override
        public void onPreExecute() {
            pendingDeliveryLayout.setVisibility(View.GONE);
            progressBar.show();
        }
    }

    /**
     * Rows come from the published list re-sorted by sortBy; a blank row and a total row follow
     * only when rows exist, so an empty list gives no total.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> ledgerList = new ArrayList<>();
        double grandTotal = 0;
        double grandSubTotal = 0;
        String qty;
        if (Utils.isNotEmpty(customerAndAmountList)) {
            for (CustomerAndAmount customerAndAmount : getSortedList(customerAndAmountList)) {
                grandTotal += customerAndAmount.additionalValue;
                grandSubTotal += customerAndAmount.subAdditionalValue;

                qty = Item.getQuantityString(context,
                    customerAndAmount.additionalValue,
                    customerAndAmount.subAdditionalValue,
                    true);

                ledgerList.add(setStringList(customerAndAmount.customerName, qty,
                    Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value, false)));
            }

            ledgerList.add(setStringList("", "", ""));
            ledgerList.add(setStringList("Total",
                Item.getQuantityString(context, grandTotal, grandSubTotal, true)
                , Utils.formatCommaSeparatedDecimalNumber(context, amount, false)));
        }

        return ledgerList;
    }

    private ShareRequest shareData() {
        // This local ShareRequest only shadows the SearchRequest field of the same name inside
        // this method.
        ShareRequest request = new ShareRequest();
        request.subject = calculationType + " By Ledger";
        request.extraText = formatShareBillData();
        return request;
    }

    private String formatShareBillData() {
        StringBuilder builder = new StringBuilder();

        builder.append(calculationType + " By Ledger\n");


        builder.append("\n");
        // Rows are written in their published order, not re-sorted, and the total line is added
        // even when there are no rows.
        for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
            String qty = Item.getQuantityString(
                context,
                customerAndAmount.additionalValue,
                customerAndAmount.subAdditionalValue,
                true);
            builder.append("Party Name : ");
            builder.append(customerAndAmount.customerName);
            builder.append("\n");
            builder.append("Qty       : ");
            builder.append(qty);
            builder.append("\n");
            builder.append("Amount    : ");
            builder.append(
                Utils.formatCommaSeperatedNumber(context, customerAndAmount.value));
            builder.append("\n\n");
        }
        builder.append("Total Amount: ");
        builder.append(Utils.formatCommaSeperatedNumber(context, amount));
        builder.append("\n");

        return builder.toString();
    }


    @Override
    public void onRequestPermissionsResult(
        final int requestCode,
        final String[] permissions,
        final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go on to the share dialog, which may be waiting on them to finish a
        // share or print.
        if(shareView != null){
            shareView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
