/*
 * Shows, for one item passed in by the caller, the value of sales or purchase orders still pending
 * for each party, with a party group spinner, a voucher type filter menu, sorting by name or
 * amount, a search box, and export as PDF, print, CSV or plain text. onCreate reads the extras,
 * prepares the shared SearchRequest and the list, and asks the view model for the group list. When
 * the groups arrive, the spinner gets its listener, and each spinner selection or voucher type
 * choice queues a CalculatePendingOrderByItem on the serial executor. That task fills
 * calculatedList, calculatedOriginalList and calculatedAmount in the background, then copies them
 * on the UI thread into customerAndAmountList, originalCustomerAndAmountList and amount. The
 * display, the search and every export read only those copied fields.
 */
package in.elveza.item_party_pending_orders;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.PendingOrderListActivity;
import in.elveza.adapter.ItemPartyOrderOutstandingAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.UnitDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.ItemBatchAllocation;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;

/**
 * If we have item name and type of calculation then it will give result of
 * pending orders, sales, delivery against a particular item groupped by party.
 *
 */
public class ItemPartyPendingOrderActivity extends ActivityBase
    implements SearchView.OnQueryTextListener,
    ItemPartyOrderOutstandingAdapter.CustomerAndAmountDetailClickListener,
    AdapterView.OnItemSelectedListener, ShareView.OnSharePrintClicked {

    /**
     * Shows the item name exactly as the caller passed it, before any swap to the noise-less name.
     */
    @BindView(R.id.title)
    public TextView title;

    /**
     * Shows the grand total from amount, formatted with separators in setView after each
     * calculation.
     */
    @BindView(R.id.amount)
    public TextView amountView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * One row per party. It is hidden while a calculation runs and replaced by noResult when a run
     * yields no parties.
     */
    @BindView(R.id.pending_delivery)
    public RecyclerView pendingDeliveryLayout;

    /**
     * Shown from onCreate until the group list arrives, and again from the start of each
     * calculation until setView runs.
     */
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    /**
     * Made visible instead of the list when customerAndAmountList is empty after a run.
     */
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;

    /**
     * Filled in setView as "Voucher Type: " followed by request.voucherType, so it shows the
     * filter used by the last finished run.
     */
    @BindView(R.id.voucher_type)
    public TextView voucherTypeView;

    /**
     * Made visible only when the group list arrives. Position 0 means no group filter, and any
     * other position is taken as a group name.
     */
    @BindView(R.id.group_spinner)
    public Spinner groupSpinner;

    /**
     * Rebuilt from scratch every time the group list LiveData emits.
     */
    private ArrayAdapter<String> groupArrayAdapter;

    /**
     * Nothing in this class assigns it, yet it is read right after the injection call in onCreate,
     * for the company lookup, the DAOs, the adapter and number formatting.
     */
    public Context context;

    /**
     * Passed to ViewModelProvider so it can build ItemPartyPendingOrdersViewModel with its
     * dependencies.
     */
    public CustomViewModelFactory factory;

    /**
     * The voucher type value that applies no voucher type filter. It starts as request.voucherType
     * and is always the first entry of the filter submenu.
     */
    public final String ALL = "All";

    /**
     * Event name sent with every share or print analytics log from this screen.
     */
    private final String ITEM_PARTY_PENDING_ORDER = "item_party_pending_order";

    /**
     * The one request object that onCreate, the filter menu, the spinner and
     * getSalesOrderOutstanding all change. The DAOs read it, so whatever it holds when a
     * calculation runs decides the result.
     */
    private final SearchRequest request = new SearchRequest();

    /**
     * The sorted result shown in the list. The sort menu re-sorts it in place, and the PDF, CSV
     * and text exports read it.
     */
    private final List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();

    /**
     * The base list that the search filters. The sort menu never re-sorts it, so search results
     * keep the order that was active when the last calculation ran.
     */
    private final List<CustomerAndAmount> originalCustomerAndAmountList = new ArrayList<>();

    /**
     * The grand total shown on screen and in every export. It is written only on the UI thread in
     * onPostExecute.
     */
    private double amount = 0.0;

    /**
     * Written on the background thread and reset to zero at the start of each
     * getSalesOrderOutstanding call.
     */
    private double calculatedAmount = 0.0;

    /**
     * Background buffer that the task copies into its own list before handing it to the UI thread.
     */
    private final List<CustomerAndAmount> calculatedList = new ArrayList<>();

    /**
     * Background buffer for the search base list, copied by the task in the same way as
     * calculatedList.
     */
    private final List<CustomerAndAmount> calculatedOriginalList = new ArrayList<>();

    private ItemPartyOrderOutstandingAdapter pendingDeliveryAdapter;

    /**
     * The activity's own Realm, opened in onCreate and closed in onDestroy. It serves the menu's
     * voucher types and the export header and footer. The background calculation opens a separate
     * instance.
     */
    private Realm realm;

    /**
     * Any value other than PENDING_SALES_ORDER, compared ignoring case, is treated as purchase
     * orders, both in the menu and in the calculation.
     */
    private String calculationType = OrderPendingCalculation.PENDING_SALES_ORDER;

    /**
     * Only "name" or "amount" sort anything. getSortedList returns any other value's list in its
     * input order.
     */
    private String sortBy = "name";

    private MenuItem sortByName;

    private MenuItem sortByAmount;

    /**
     * Maps a noise-less party id to its display name. It is filled only when noise-less fields are
     * in use and otherwise stays empty.
     */
    private Map<String, String> customerNameMap = new LinkedHashMap<>();

    /**
     * Keeps the caller's item name, because request.itemName may be replaced by the noise-less
     * name. The header and the detail screen use this copy.
     */
    private String itemName = null;

    /**
     * Kept so onRequestPermissionsResult can forward permission results to the open share dialog.
     */
    private ShareView shareView;

    /**
     * Set by the print, PDF and CSV callbacks just before performShareAction reads it. The initial
     * empty value makes performShareAction return null.
     */
    private String sharePrintAction = "";

    private ItemPartyPendingOrdersViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds the views, and injection must run before
        // context is read below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order_outstanding);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            // showing the back button in action bar
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Opened before any DAO call. If it is null, the screen cannot query anything and closes
        // at once.
        realm = RealmUtils.getCurrentRealm();
        CompanyObject company = CompanyObject.getCurrCompany(context);

        if (realm == null) {
            finish();
            return;
        }

        // With no current company, the user is sent to pick one, and this screen closes without
        // reading extras.
        if (company == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }

        // Reading the item and calculation type passed by the caller
        Bundle bundle = getIntent().getExtras();
        // Without extras, calculationType keeps its sales order default and request.itemName keeps
        // whatever SearchRequest starts with.
        if (bundle != null) {
            calculationType = bundle.getString("calculationType");
            request.itemName = bundle.getString("itemName");
        }

        this.title.setText(request.itemName);
        itemName = request.itemName;
        // Every screen starts unfiltered by voucher type, which makes the menu pre-check the "All"
        // entry.
        request.voucherType = ALL;

        // The inventory is looked up by the caller's name, so this must run before
        // request.itemName is swapped for the noise-less name.
        Inventory selectedInventory = InventoryDao.getByName(realm, request);

        // After a name migration, items and parties are matched on noise-less names. The item id
        // becomes the inventory's noise-less name, and display names are found through
        // customerNameMap.
        request.useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields) {
            request.itemName = selectedInventory.realmGet$noiseLessName();
            customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
        }

        // single list to show outstanding of all the sales order
        this.pendingDeliveryAdapter = new ItemPartyOrderOutstandingAdapter(context, new ArrayList<>(), this);
        // The adapter starts empty. Real rows are handed to it in setView once the first
        // calculation finishes.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        this.pendingDeliveryLayout.setLayoutManager(mLayoutManager);
        this.pendingDeliveryLayout.setAdapter(this.pendingDeliveryAdapter);

        // The group list is loaded through the view model, and the progress bar stays up until
        // setObservers receives it.
        viewModel = new ViewModelProvider(this, factory).get(ItemPartyPendingOrdersViewModel.class);
        viewModel.getGroupListFilter();
        progressBar.show();
        setObservers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_party_pending_order, menu);

        //Order Menu
        sortByName = menu.findItem(R.id.sort_by_name);
        // The menu items are stored so checkMenuItem can toggle them. Each time the menu is
        // created, sorting resets to name and that entry is checked.
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        sortBy = "name";
        checkMenuItem(sortByName);

        // Filter Menu
        MenuItem action_filter = menu.findItem(R.id.action_filter);
        // The parent voucher type follows the same rule as getSalesOrderOutstanding: the sales
        // order calculation uses "Sales Order", and everything else uses "Purchase Order".
        String voucherType = OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType) ?
            "Sales Order" : "Purchase Order";

        SubMenu subMenu = action_filter.getSubMenu();
        // "All" is put first so it gets order 1 and appears above the child voucher types of the
        // chosen parent.
        List<String> voucherTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm,
            Collections.singletonList(voucherType));
        voucherTypeList.add(0, ALL);
        int order = 0;
        // Null names are skipped before order is increased, so the remaining items keep
        // consecutive order numbers.
        for (final String voucherName : voucherTypeList) {
            if (voucherName == null) {
                continue;
            }
            order++;
            // Every entry shares group 0 and item id 0. They are told apart only by their own
            // click listeners, so onOptionsItemSelected sees them as the default case.
            MenuItem mi = subMenu.add(0, 0, order, voucherName);

            // An exclusive checkable group means checking one voucher type unchecks the others.
            subMenu.setGroupCheckable(mi.getGroupId(), /*exclusive*/true, /*cancelable*/ true);
            // The entry matching the current filter is pre-checked, so a rebuilt menu still shows
            // the active voucher type.
            if (request.voucherType != null && request.voucherType.equalsIgnoreCase(voucherName)) {
                mi.setChecked(true);
            }
            // Stores the chosen voucher type and queues a recalculation. The serial executor runs
            // queued calculations one after another instead of in parallel.
            mi.setOnMenuItemClickListener(item -> {
                request.voucherType = voucherName;
                subMenu.setGroupCheckable(item.getGroupId(), /*exclusive*/true, /*cancelable*/ true);
                mi.setChecked(true);
                new CalculatePendingOrderByItem().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                return false;
            });
        }

        //Searchview
        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        // Each text change in this search view filters the list through onQueryTextChange.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;

            // Opens the share dialog with PDF, CSV and text choices. The dialog calls back into
            // the OnSharePrintClicked methods below.
            case R.id.action_share:
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                List<String> shareTypeList = new ArrayList<>();
                shareTypeList.add(Constants.PDF);
                shareTypeList.add(Constants.CSV);
                shareTypeList.add(Constants.TEXT);
                shareView = ShareView.newInstance(shareTypeList);
                shareView.setListeners(this, this);
                shareView.show(ft, "shareView");
                break;

            // The checkmark always moves, but the list is re-sorted only when the mode actually
            // changes, so tapping the current mode again does nothing more.
            case R.id.sort_by_name:
                checkMenuItem(this.sortByName);
                if (!sortBy.equalsIgnoreCase("name")) {
                    sortBy = "name";
                    setResultsForAdapterSortedByPartyName();
                }
                break;

            case R.id.sort_by_amount:
                checkMenuItem(this.sortByAmount);
                if (!sortBy.equalsIgnoreCase("amount")) {
                    sortBy = "amount";
                    setResultsForAdapterSortedByTotalAmount();
                }
                break;

            default:
                break;
        }

        // Returns true for every item, including unknown ids and the voucher type entries that
        // fall into default.
        return true;
    }

    @Override
    public void onDestroy() {
        // Closes only the activity's Realm. Each background calculation closes the instance it
        // opened itself.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void setObservers() {
        // Each emission rebuilds the spinner adapter. Nothing in onCreate starts a calculation, so
        // the first one comes from the spinner's selection callback after the listener is
        // attached.
        viewModel.getGroupListFilters().observe(this, groups -> {
            progressBar.hide();
            ViewExtensionsKt.visible(groupSpinner);
            groupArrayAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, groups);
            groupSpinner.setAdapter(groupArrayAdapter);
            groupSpinner.setOnItemSelectedListener(this);
        });
    }

    /**
     * Acts like a radio group: both sort entries are cleared, then the chosen one is checked. It
     * needs sortByName and sortByAmount to be assigned by onCreateOptionsMenu first.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        sortByName.setCheckable(true);
        sortByName.setChecked(false);

        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);

        selectedMenuItem.setChecked(true);
    }

    /**
     * getSortedList reads the sortBy field, which the menu handler sets before calling this.
     * request.sortBy is only recorded here.
     */
    private void setResultsForAdapterSortedByPartyName() {
        request.sortBy = "name";
        // getSortedList returns a new list, so clearing the source afterwards cannot wipe the
        // sorted result.
        List<CustomerAndAmount> sorted = getSortedList(customerAndAmountList);
        customerAndAmountList.clear();
        customerAndAmountList.addAll(sorted);
        this.pendingDeliveryAdapter.setResult(customerAndAmountList);
    }

    /**
     * Same in-place re-sort as the name case, using the amount comparator that sortBy now selects.
     */
    private void setResultsForAdapterSortedByTotalAmount() {
        request.sortBy = "amount";
        List<CustomerAndAmount> sorted = getSortedList(customerAndAmountList);
        customerAndAmountList.clear();
        customerAndAmountList.addAll(sorted);
        this.pendingDeliveryAdapter.setResult(customerAndAmountList);
    }

    /**
     * Runs on the background task and fills calculatedList and calculatedOriginalList; the task
     * copies them on the UI thread into customerAndAmountList, which the adapter and every export
     * use, and originalCustomerAndAmountList, the base for search filtering. Each is its own sorted
     * copy, so clearing one never empties the other.
     */
    private void refreshView() {
        List<CustomerAndAmount> sortedList = getSortedList(getSalesOrderOutstanding());
        calculatedList.clear();
        // A null or empty result leaves the buffer empty, and the screen then shows noResult.
        if (Utils.isNotEmpty(sortedList)) {
            calculatedList.addAll(sortedList);
        }
        List<CustomerAndAmount> sortedOriginalList = getSortedList(getSalesOrderOutstanding());
        calculatedOriginalList.clear();
        if (Utils.isNotEmpty(sortedOriginalList)) {
            calculatedOriginalList.addAll(sortedOriginalList);
        }
    }

    /**
     * Works on a copy, so the caller's collection is never reordered.
     */
    private List<CustomerAndAmount> getSortedList(final Collection<CustomerAndAmount> customerAndAmountList) {

        List<CustomerAndAmount> list = new ArrayList<>(customerAndAmountList);

        // "name" sorts by customer name, and "amount" sorts with ValueComparator(true). Any other
        // value returns the copy unsorted.
        if ("name".equalsIgnoreCase(sortBy)) {
            Collections.sort(list, new CustomerAndAmount.CustomerNameComparator());

        } else if ("amount".equalsIgnoreCase(sortBy)) {
            Collections.sort(list, new CustomerAndAmount.ValueComparator(true));
        }
        return list;
    }

    /**
     * Totals the value still pending for the selected item, grouped by party. Each order's batch
     * allocations for the item are merged under a per-line key. Quantities from linked delivery
     * notes are taken off first, then those from sales. What is left is priced at the discounted
     * rate and added to its party. Also resets and rebuilds the grand total in calculatedAmount.
     */
    private List<CustomerAndAmount> getSalesOrderOutstanding() {
        calculatedAmount = 0.0;

        // A separate Realm instance for the background thread, since Realm instances are confined
        // to the thread that opened them. It is closed at the end of this method.
        Realm realm = RealmUtils.getCurrentRealm();

        // A TreeMap keyed by party id, so its values come out in key order before getSortedList
        // runs.
        Map<String, CustomerAndAmount> customerNameAndAmountMap = new TreeMap<>();
        if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)) {
            request.type = "Sales Order";
        } else {
            request.type = "Purchase Order";
        }

        // A fresh list each run, so a change of group never adds to the parties from the last run.
        request.partyIdList = new ArrayList<>();

        // With no group, the parties are those the user's role permits. With a group, they are
        // that group's customers, named by noise-less or plain name according to the flag.
        if (request.group == null) {
            request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        } else {
            List<Customer> list = CustomerDao.getByGroupList(realm, Collections.singletonList(request.group));
            if (list != null && list.size() > 0) {
                for (Customer customer : list) {
                    request.partyIdList.add(customer.getName(request.useNoiseLessFields));
                }
            }
        }

        // The DAO reads the request built above, including type, voucherType, partyIdList and
        // itemName.
        List<in.elveza.pojo.realm.Order> salesOrderList = OrderDao.getAllPendingOrder(realm, request);
        if (Utils.isNotEmpty(salesOrderList)) {
            for (in.elveza.pojo.realm.Order order : salesOrderList) {
                // Per order, its delivery notes and sales are grouped under order keys, which
                // getOrderKey later produces for each line.
                Map<String, List<InventoryVouchers>> deliveryNoteMap = OrderPendingCalculation
                    .getDeliveryNoteMap(order.realmGet$deliveryNoteList(), request.useNoiseLessFields);
                Map<String, List<Invoice>> salesMap = OrderPendingCalculation
                    .getSalesMap(order.realmGet$salesList(), request.useNoiseLessFields);

                if (order.realmGet$items() != null) {
                    // Collects this order's open allocations of the item under a per-line key. It
                    // keeps first-seen order, and each order gets a new map.
                    Map<String, ItemBatchAllocation> map = new LinkedHashMap<>();
                    for (Item i : order.realmGet$items()) {
                        // request.itemName holds the noise-less name when the flag is on, so it is
                        // compared against the noise-less item id in that case.
                        if (request.itemName.equalsIgnoreCase(i.getItemId(request.useNoiseLessFields))) {
                            // Stays 0.0 when the item has no unit. Later, a conversion below 1.0
                            // makes the value ignore the sub-unit quantity.
                            double conversion = 0.0;
                            if (i.realmGet$unit() != null) {
                                conversion = UnitDao.getConversion(realm, i.realmGet$unit());
                            }
                            if (i.realmGet$batchAllocations() != null) {
                                for (BatchAllocation batchAllocation : i.realmGet$batchAllocations()) {
                                    // A godown or batch named "Any" counts as none. Two
                                    // allocations with the same due date, order number and godown
                                    // "Any" therefore get the same key and are summed.
                                    String godown = null;
                                    if (batchAllocation.realmGet$batch().realmGet$godownName() != null &&
                                        !"Any"
                                            .equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$godownName
                                                ())) {
                                        godown = batchAllocation.realmGet$batch().realmGet$godownName();
                                    }
                                    String trackingNo = null;
                                    if (batchAllocation.realmGet$batch().realmGet$batchName() != null
                                        && !"Any".equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$batchName())) {
                                        trackingNo = batchAllocation.realmGet$batch().realmGet$batchName();
                                    }
                                    // Example key: customId, then "_", then party id, then "_",
                                    // then the item, due date, order number, godown and tracking
                                    // part from getKeyFromValues.
                                    String key = order.realmGet$customId() + "_" +
                                        order.getPartyId(request.useNoiseLessFields) + "_" +
                                        in.elveza.pojo.realm.Order
                                            .getKeyFromValues(i.getItemId(request.useNoiseLessFields),
                                                batchAllocation.realmGet$dueDate(), batchAllocation.realmGet$orderNo(),
                                                godown, trackingNo);

                                    // Open quantity is ordered minus pre-closed in each unit. For
                                    // example, accQuantity 10 and preClosureQuantity 2 give 8 main
                                    // units.
                                    double strMainQuantity = batchAllocation.realmGet$accQuantity()
                                        - batchAllocation.realmGet$preClosureQuantity();
                                    double strSubQuantity = batchAllocation.realmGet$subQuantity()
                                        - batchAllocation.realmGet$subPreClosureQuantity();

                                    // The main and sub quantities pass through
                                    // Utils.calculateQuantity with the unit conversion, and the
                                    // returned pair is what gets stored.
                                    Pair<Double, Double> pair =
                                        Utils.calculateQuantity(strMainQuantity, strSubQuantity, conversion, false);
                                    double mainQuantity = pair.first;
                                    double subQuantity = pair.second;
                                    // The first allocation for a key creates the record, which
                                    // carries the rate, units and discount used for pricing later.
                                    // Later allocations with that key only add to its quantities.
                                    ItemBatchAllocation itemBatchAllocation = map.get(key);
                                    if (itemBatchAllocation == null) {
                                        itemBatchAllocation =
                                            ItemBatchAllocation.createObject(i, batchAllocation, mainQuantity, subQuantity,
                                                conversion);
                                    } else {
                                        itemBatchAllocation.mainQuantity += mainQuantity;
                                        itemBatchAllocation.subQuantity += subQuantity;
                                    }
                                    // Needed only for a newly created record. For an existing one
                                    // it puts back the same object.
                                    map.put(key, itemBatchAllocation);
                                }
                            }
                        }
                    }

                    for (ItemBatchAllocation itemBatchAllocation : map.values()) {

                        double finalMainQuantity = itemBatchAllocation.mainQuantity;
                        double finalSubQuantity = itemBatchAllocation.subQuantity;

                        // Lines with nothing open in either unit are skipped before any voucher
                        // lookups.
                        if (finalMainQuantity <= 0.0 && finalSubQuantity <= 0.0) {
                            continue;
                        }

                        String item3 = itemBatchAllocation.getItemId(request.useNoiseLessFields);
                        // The order keys link this line to the buckets that deliveryNoteMap and
                        // salesMap were grouped under.
                        List<String> orderKeyList =
                            in.elveza.pojo.realm.Order
                                .getOrderKey(order.getPartyId(request.useNoiseLessFields), item3,
                                    itemBatchAllocation.dueDate,
                                    order.realmGet$orderList());
                        // Keyed by voucher _id, so a delivery note reached through more than one
                        // order key is deducted only once.
                        Map<String, InventoryVouchers> deliveryMap = new LinkedHashMap<>();
                        for (String orderKey : orderKeyList) {
                            List<InventoryVouchers> list = deliveryNoteMap.get(orderKey);
                            if (list != null && list.size() > 0) {
                                for (InventoryVouchers inventoryVouchers : list) {
                                    deliveryMap.put(inventoryVouchers.realmGet$_id(), inventoryVouchers);
                                }
                            }
                        }
                        // Each matching delivery note allocation lowers the running remainder.
                        // getPendingQuantity receives the current remainder and returns the new
                        // one.
                        if (deliveryMap.size() > 0) {
                            for (InventoryVouchers inventoryVouchers : deliveryMap.values()) {
                                if (inventoryVouchers == null || inventoryVouchers.realmGet$items() == null) {
                                    continue;
                                }
                                for (Item item : inventoryVouchers.realmGet$items()) {
                                    String item2 = item.getItemId(request.useNoiseLessFields);
                                    if ((Utils.isNotEmpty(item3) && item3.equalsIgnoreCase(item2))) {
                                        for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                                            Pair<Double, Double> pair =
                                                OrderPendingCalculation.getPendingQuantity(itemBatchAllocation, batchAllocation,
                                                    item3, item, finalMainQuantity,
                                                    finalSubQuantity, itemBatchAllocation.conversion,
                                                    request.useNoiseLessFields);
                                            finalMainQuantity = pair.first;
                                            finalSubQuantity = pair.second;
                                        }
                                    }
                                }
                            }
                        }

                        // The same _id-keyed merge is applied to sales invoices so each invoice is
                        // deducted once.
                        Map<String, Invoice> deliveryOrSalesMap = new LinkedHashMap<>();
                        for (String orderKey : orderKeyList) {
                            List<Invoice> list = salesMap.get(orderKey);
                            if (list != null && list.size() > 0) {
                                for (Invoice invoice : list) {
                                    deliveryOrSalesMap.put(invoice.realmGet$_id(), invoice);
                                }
                            }
                        }

                        if (deliveryOrSalesMap.size() > 0) {
                            for (Invoice salesVoucher : deliveryOrSalesMap.values()) {
                                if (salesVoucher == null || salesVoucher.realmGet$items() == null) {
                                    continue;
                                }
                                for (Item item : salesVoucher.realmGet$items()) {
                                    String item2 = item.getItemId(request.useNoiseLessFields);

                                    if ((Utils.isNotEmpty(item3) && item3.equalsIgnoreCase(item2))) {
                                        for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                                            // Only sales allocations without a tracking number are
                                            // deducted. Those with one leave the remainder as it
                                            // is.
                                            if (batchAllocation.realmGet$trackingNo() == null) {
                                                Pair<Double, Double> pair =
                                                    OrderPendingCalculation
                                                        .getPendingQuantity(itemBatchAllocation, batchAllocation,
                                                            item3, item, finalMainQuantity,
                                                            finalSubQuantity, itemBatchAllocation.conversion,
                                                            request.useNoiseLessFields);
                                                finalMainQuantity = pair.first;
                                                finalSubQuantity = pair.second;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Only a positive remainder in at least one unit is valued and credited to
                        // a party.
                        if (finalMainQuantity > 0.0 || finalSubQuantity > 0.0) {
                            // the rate applies to the alternate unit only when both units are known and match
                            String altUnit = itemBatchAllocation.alternateUnit;
                            String rateUnit = itemBatchAllocation.rateUnit;
                            boolean useRate = false;
                            // useRate becomes true only when both unit names are present and
                            // equal, ignoring case.
                            if (altUnit != null && rateUnit != null) {
                                useRate = rateUnit.equalsIgnoreCase(altUnit);
                            }

                            double quantity = 0;
                            double conversion = itemBatchAllocation.conversion;

                            // With a conversion of at least 1, sub units fold into main units:
                            // main 2, sub 6, conversion 12 gives 2.5. With useRate, itemQuantity
                            // 10 and alternateQuantity 5 make a ratio of 2, giving 1.25.
                            if (conversion >= 1.0) {
                                quantity = finalMainQuantity + (finalSubQuantity / conversion);
                                if (useRate) {
                                    quantity = (quantity) / (itemBatchAllocation.itemQuantity /
                                        itemBatchAllocation.alternateQuantity);
                                }
                            } else {
                                // Below a conversion of 1, including 0 when the unit was missing,
                                // the sub quantity is not counted. Only the main quantity is used,
                                // divided by the same ratio when useRate is true.
                                if (useRate) {
                                    quantity = finalMainQuantity / (itemBatchAllocation.itemQuantity /
                                        itemBatchAllocation.alternateQuantity);
                                } else {
                                    quantity = finalMainQuantity;
                                }
                            }

                            // From here on, quantity holds money: the unit count times the
                            // discounted rate from Item.getDiscountedRate.
                            quantity = quantity * Item.getDiscountedRate(conversion, itemBatchAllocation.discount,
                                itemBatchAllocation.rate,
                                itemBatchAllocation.rateUnit, itemBatchAllocation.mainUnit,
                                itemBatchAllocation.subUnit);

                            String partyId = order.getPartyId(request.useNoiseLessFields);
                            CustomerAndAmount customerAndAmount = customerNameAndAmountMap.get(partyId);
                            // The first value for a party creates its entry. When the flag is on,
                            // it is stored under noiseLessPartyId, and otherwise under partyId.
                            if (customerAndAmount == null) {
                                customerAndAmount = new CustomerAndAmount();
                                customerAndAmount.noiseLessName = order.realmGet$noiseLessPartyId();
                                customerAndAmount.customerName = order.realmGet$partyId();

                                if (request.useNoiseLessFields) {
                                    // The display name comes from customerNameMap. It is null if
                                    // the party's noise-less id is not in that map.
                                    customerAndAmount.customerName = customerNameMap.get(order.realmGet$noiseLessPartyId());
                                    customerNameAndAmountMap.put(order.realmGet$noiseLessPartyId(), customerAndAmount);
                                } else {
                                    customerNameAndAmountMap.put(order.realmGet$partyId(), customerAndAmount);
                                }
                            }
                            // additionalValue and subAdditionalValue hold the remaining quantity
                            // in each unit, and value holds the money amount; calculatedAmount is
                            // the total over all parties.
                            customerAndAmount.additionalValue += finalMainQuantity;
                            customerAndAmount.subAdditionalValue += finalSubQuantity;
                            customerAndAmount.value += quantity;
                            calculatedAmount += quantity;
                        }
                    }
                }
            }
        }

        // Closes the instance opened at the start of this method. The guard skips a null or
        // already closed instance.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        // A new list of the map's values, in party key order.
        return new ArrayList<>(customerNameAndAmountMap.values());
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to SearchView's own handling. Filtering already happens on
        // every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Only the adapter gets the filtered list. customerAndAmountList keeps every party, so
        // exports ignore the search text.
        this.pendingDeliveryAdapter.setResult(getFilteredList(s));
        return true;
    }

    @Override
    public void onCustomerAndAmountDetailClick(final CustomerAndAmount customerAndAmount) {
        Bundle bundle = new Bundle();
        // Opens the per-order list with the party's display name, the caller's item name,
        // calculationType and voucherType. No group is passed, and a null row sends no name at
        // all.
        Intent i = new Intent(context, PendingOrderListActivity.class);

        if (customerAndAmount != null) {
            bundle.putString("name", customerAndAmount.customerName);
        }

        bundle.putString("itemName", itemName);
        bundle.putString("calculationType", calculationType);
        bundle.putString("voucherType", request.voucherType);
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
        // do nothing
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Position 0 clears the group, so the next run uses the parties the role permits. Other
        // positions use the spinner text as the group name.
        if (position == 0) {
            request.group = null;
        } else {
            request.group = parent.getItemAtPosition(position).toString();
        }

        // Every selection queues a full recalculation. Queued runs execute one after another on
        // the serial executor.
        new CalculatePendingOrderByItem().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    private List<CustomerAndAmount> getFilteredList(String filterText) {
        List<CustomerAndAmount> filterList = new ArrayList<>();
        // A null or blank query returns a copy of the whole base list.
        if (filterText == null || filterText.trim().length() == 0) {
            filterList.addAll(originalCustomerAndAmountList);
            return filterList;
        }

        // Matches ignoring case, on the name or on the raw double text of value. A value of 1250.5
        // becomes "1250.5", so "250" matches but "1,250" does not. Rows with a null name match
        // only on value.
        for (CustomerAndAmount pendingOrderOutstanding : originalCustomerAndAmountList) {
            if ((pendingOrderOutstanding.customerName != null && pendingOrderOutstanding.customerName.toLowerCase()
                .contains(filterText.toLowerCase())) || String.valueOf(pendingOrderOutstanding.value).toLowerCase()
                .contains(filterText.toLowerCase())) {
                filterList.add(pendingOrderOutstanding);
            }
        }

        return filterList;
    }

    private void setView() {
        // The adapter is set again and notified, so the RecyclerView redraws with the new
        // customerAndAmountList.
        if (this.pendingDeliveryAdapter == null) {
            this.pendingDeliveryAdapter = new ItemPartyOrderOutstandingAdapter(context, this.customerAndAmountList, this);
            pendingDeliveryLayout.setAdapter(this.pendingDeliveryAdapter);
        } else {
            this.pendingDeliveryAdapter.setResult(this.customerAndAmountList);
            pendingDeliveryLayout.setAdapter(this.pendingDeliveryAdapter);
            this.pendingDeliveryAdapter.notifyDataSetChanged();
        }
        progressBar.hide();
        // Switches between the list and noResult according to whether the run found any party.
        if (customerAndAmountList != null && customerAndAmountList.size() > 0) {
            pendingDeliveryLayout.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
        } else {
            pendingDeliveryLayout.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }

        amountView.setText(Utils.formatCommaSeperatedNumber(context, amount));
        voucherTypeView.setText(String.format("Voucher Type: %s", request.voucherType));
    }

    /**
     * Runs the calculation off the UI thread and applies the result on it. Callers use the serial
     * executor, so only one instance touches the shared buffers at a time.
     */
    public class CalculatePendingOrderByItem extends AsyncTask<String, Void, String> {
        private List<CustomerAndAmount> resultList = new ArrayList<>();

        private List<CustomerAndAmount> resultOriginalList = new ArrayList<>();

        private double resultAmount = 0.0;

        public CalculatePendingOrderByItem() {
        }

        @Override
        public String doInBackground(String... data) {
            // Raises the priority of the background thread for the calculation, using Android's
            // process thread priority call.
            android.os.Process.setThreadPriority(-3);
            refreshView();
            // Copies are taken in the background step. The serial executor can start the next
            // queued run before this run's onPostExecute reaches the UI thread, and that run
            // clears the shared buffers.
            resultList = new ArrayList<>(calculatedList);
            resultOriginalList = new ArrayList<>(calculatedOriginalList);
            resultAmount = calculatedAmount;
            return null;
        }

        @Override
        public void onPostExecute(final String results) {
            // On the UI thread, replaces the shown list, the search base and the total together,
            // then refreshes the views.
            customerAndAmountList.clear();
            customerAndAmountList.addAll(resultList);
            originalCustomerAndAmountList.clear();
            originalCustomerAndAmountList.addAll(resultOriginalList);
            amount = resultAmount;
            setView();
        }

        @Override
        public void onPreExecute() {
            // The list is hidden and the progress bar shown for the whole run. setView shows
            // whichever view fits when the run ends.
            pendingDeliveryLayout.setVisibility(View.GONE);
            progressBar.show();
        }

        @Override
        public void onProgressUpdate(final Void... values) {
            // DO NOTHING
        }
    }

    /**
     * Print follows the PDF path. performShareAction only adds printFile for it.
     */
    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(ITEM_PARTY_PENDING_ORDER, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(ITEM_PARTY_PENDING_ORDER, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(ITEM_PARTY_PENDING_ORDER, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    /**
     * Text sharing skips performShareAction and does not change sharePrintAction.
     */
    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent(ITEM_PARTY_PENDING_ORDER, "TEXT");
        return shareData();
    }

    /**
     * PDF and print build a PDF request, and CSV builds a table request. Any other action,
     * including the initial empty one, returns null.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                // Both the PDF and the print request are named through getFileName with a "pdf"
                // extension.
                shareRequest.fileName = getFileName("pdf");
                shareRequest.subject = calculationType;
                shareRequest.fileHeader = getFileHeader();
                shareRequest.elements = new Element[] {
                    getPdfBody()
                };
                // The footer is built from the activity's own Realm, which stays open until
                // onDestroy.
                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                shareRequest.subject = calculationType;
                shareRequest.extraText = calculationType;
                shareRequest.fileName = getFileName("csv");
                // The column names match the three cells of each row built by getCSVTableData.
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
     * Returns the three values as an array, in the order given.
     */
    private String[] setStringList(final String partyName, final String qty, final String amount) {
        List<String> list = new ArrayList<>();
        list.add(partyName);
        list.add(qty);
        list.add(amount);
        return list.toArray(new String[list.size()]);
    }

    /**
     * request.partyId is used when it is set. Otherwise the name is "Pending " plus request.type
     * plus " Item" when a type is set, else calculationType plus " Item".
     */
    private String getFileName(final String extension) {
        String fileName = request.partyId;
        if (fileName == null) {
            if (Utils.isNotEmpty(request.type)) {
                fileName = "Pending " +
                    request.type + " Item";
            } else {
                fileName = calculationType + " Item";
            }
        }

        // Adds "-", request.endDate formatted by DateTimeUtils, a dot and the extension, for
        // example "Pending Sales Order Item-" followed by the date and ".pdf".
        fileName += "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "." + extension;

        return fileName;
    }

    /**
     * Returns an empty header when the stored company row is not found. Otherwise it prefers the
     * mailing name to the plain name and skips blank address lines.
     */
    private String getFileHeader() {
        StringBuilder headerBuilder = new StringBuilder();

        CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
        CompanyObject dbCompanyObject = null;
        if (currentCompany != null) {
            dbCompanyObject = CompanyDao.getByCompanyId(realm, currentCompany.realmGet$companyId());
        }

        if (dbCompanyObject != null) {
            if (Utils.isNotEmpty(dbCompanyObject.realmGet$companyMailingName())) {
                headerBuilder.append(dbCompanyObject.realmGet$companyMailingName());
                headerBuilder.append("\n");
            } else if (Utils.isNotEmpty(dbCompanyObject.realmGet$name())) {
                headerBuilder.append(dbCompanyObject.realmGet$name());
                headerBuilder.append("\n");
            }

            if (Utils.isNotEmpty(dbCompanyObject.realmGet$addressList())) {
                for (StringItem str : dbCompanyObject.realmGet$addressList()) {
                    if (str.realmGet$val() != null && !str.realmGet$val().trim().isEmpty()) {
                        headerBuilder.append(str.realmGet$val());
                        headerBuilder.append("\n");
                    }
                }
            }

            headerBuilder.append("\n");

            // The customer is looked up from the shared request. When one is found with a contact
            // address, every line is added, including blank ones.
            Customer customer = CustomerDao.getByName(realm, request);
            if (customer != null && customer.realmGet$contact() != null
                && customer.realmGet$contact().realmGet$addressList() != null &&
                customer.realmGet$contact().realmGet$addressList().size() > 0) {
                for (StringItem address : customer.realmGet$contact().realmGet$addressList()) {
                    headerBuilder.append(address.realmGet$val());
                    headerBuilder.append("\n");
                }
            }

            // Ends with the calculation type, the caller's item name, and the date of the moment
            // the export is built.
            headerBuilder.append(calculationType);
            headerBuilder.append(" for ");
            headerBuilder.append(itemName);
            headerBuilder.append("\n");

            headerBuilder.append("Date: ");
            headerBuilder.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat((new DateTime()).getMillis()));
            headerBuilder.append("\n");
        }

        return headerBuilder.toString();
    }

    /**
     * A full-width table of three columns in a 25:15:15 ratio. If setting the widths fails, the
     * error is logged and the table is still built.
     */
    private PdfPTable getPdfBody() {
        PdfPTable table = new PdfPTable(3);
        table.setWidthPercentage(100);
        try {
            table.setWidths(new int[] {25, 15, 15});
        } catch (DocumentException e) {
            Analytics.logException(e);
        }
        table.setPaddingTop(20f);

        table.addCell(ShareUtils.addCell(new Phrase("Party Name", ShareUtils.getLabelFont()),
            1, null, 0f, 0f, 0f, 5f, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase("Qty", ShareUtils.getLabelFont()),
            1, null, 0f, 0f, 0f, 5f, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFont()),
            1, null, 0f, 0f, 0f, 5f, 0, 0));

        // The header row is always added. Party rows, a blank spacer row and the total row are
        // added only when there are parties.
        if (Utils.isNotEmpty(customerAndAmountList)) {
            double totalMainUnitQuantity = 0.0, totalSubUnitQuantity = 0.0;
            for (CustomerAndAmount customerAmount : customerAndAmountList) {
                // Main and sub quantities are summed separately across parties, so the total row
                // can show both units.
                totalMainUnitQuantity = totalMainUnitQuantity + customerAmount.additionalValue;
                totalSubUnitQuantity = totalSubUnitQuantity + customerAmount.subAdditionalValue;
                String qtyStr = Item.getQuantityString(context, customerAmount.additionalValue, customerAmount.subAdditionalValue, true);

                table.addCell(ShareUtils.addCell(new Phrase(customerAmount.customerName, ShareUtils.getTextFontSmall()),
                    1, null, 0f, 0f, 0f, 5f, 0, 0));
                table.addCell(ShareUtils.addCell(new Phrase(qtyStr, ShareUtils.getTextFontSmall()),
                    1, null, 0f, 0f, 0f, 5f, 0, 0));
                table.addCell(ShareUtils.addCell(new Phrase(Utils.formatCommaSeperatedNumber(context, customerAmount.value),
                    ShareUtils.getTextFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
            }

            table.addCell(ShareUtils.addCell(new Phrase(" ", ShareUtils.getTextFont(10f)),
                1, null, 0f, 0f, 0f, 5f, 0, 0));
            table.addCell(ShareUtils.addCell(new Phrase(" ", ShareUtils.getTextFont(10f)),
                1, null, 0f, 0f, 0f, 5f, 0, 0));
            table.addCell(ShareUtils.addCell(new Phrase(" ", ShareUtils.getTextFont(10f)),
                1, null, 0f, 0f, 0f, 5f, 0, 0));

            // Total of amount
            table.addCell(ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFont()),
                1, null, 0f, 0f, 0f, 5f, 0, 0));

            String qtyStr = Item.getQuantityString(context, totalMainUnitQuantity, totalSubUnitQuantity, true);
            table.addCell(ShareUtils.addCell(new Phrase(qtyStr, ShareUtils.getLabelFont()),
                1, null, 0f, 0f, 0f, 5f, 0, 0));

            // The total amount comes from the field amount, not from re-adding the rows.
            table.addCell(ShareUtils.addCell(new Phrase(Utils.formatCommaSeperatedNumber(context, amount), ShareUtils.getLabelFont()),
                1, null, 0f, 0f, 0f, 5f, 0, 0));
        }

        return table;
    }

    /**
     * One row per party, then an empty row, then a Total row. With no parties, the list is empty
     * and only the column names are exported.
     */
    public ArrayList<String []> getCSVTableData() {
        ArrayList<String []> list = new ArrayList<>();

        if (Utils.isNotEmpty(customerAndAmountList)) {
            double totalMainUnitQuantity = 0.0, totalSubUnitQuantity = 0.0;
            for (CustomerAndAmount customerAmount : customerAndAmountList) {
                totalMainUnitQuantity = totalMainUnitQuantity + customerAmount.additionalValue;
                totalSubUnitQuantity = totalSubUnitQuantity + customerAmount.subAdditionalValue;

                String qtyStr = Item.getQuantityString(context, customerAmount.additionalValue,
                    customerAmount.subAdditionalValue, true);
                // Amounts here use formatCommaSeparatedDecimalNumber with false, unlike the PDF
                // and text exports, which use formatCommaSeperatedNumber.
                list.add(setStringList(customerAmount.customerName, qtyStr,
                    Utils.formatCommaSeparatedDecimalNumber(context, customerAmount.value, false)));
            }

            // Total of amount
            list.add(setStringList("", "", ""));
            String qtyStr = Item.getQuantityString(context, totalMainUnitQuantity, totalSubUnitQuantity, true);
            list.add(setStringList("Total", qtyStr, Utils.formatCommaSeparatedDecimalNumber(context, amount, false)));
        }
        return list;
    }

    /**
     * The subject is the calculation type, and the message body is the plain text built by
     * formatShareBillData.
     */
    private ShareRequest shareData() {
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = calculationType;
        shareRequest.extraText = formatShareBillData();
        return shareRequest;
    }

    // Data format for share
    private String formatShareBillData() {
        // Writes a three-line block per party, then the total. The total line is written even when
        // there are no parties.
        StringBuilder builder = new StringBuilder();
        builder.append(calculationType);
        builder.append("\n\n");

        for (CustomerAndAmount customerAmount : customerAndAmountList) {
            String qtyStr = Item.getQuantityString(context, customerAmount.additionalValue,
                customerAmount.subAdditionalValue, true);

            builder.append("Party Name : ");
            builder.append(customerAmount.customerName);
            builder.append("\n");

            builder.append("Qty        : ");
            builder.append(qtyStr);
            builder.append("\n");

            builder.append("Amount     : ");
            builder.append(Utils.formatCommaSeperatedNumber(context, customerAmount.value));
            builder.append("\n\n");
        }
        builder.append("Total Amount: ");
        builder.append(Utils.formatCommaSeperatedNumber(context, amount));
        builder.append("\n");
        return builder.toString();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        // The superclass handles the result first. It is then forwarded to the open share dialog
        // so it can carry on with the request that asked for the permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (shareView != null) {
            shareView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
