/*
 * Shows, for one stock item, how much is still pending on sales or purchase orders, totalled per
 * party, and lets that list be searched, sorted, filtered by group or voucher type, and shared.
 * onCreate reads the item and calculation type from the intent extras and sets up the list and
 * group spinner. Each group or voucher type change starts CalculatePendingOrderByItem on the
 * serial executor, which builds per-party totals in the background and hands them to setView on
 * the UI thread. The calculation merges each pending order's allocations of the item, takes off
 * what linked delivery notes and invoices already cover, and values the rest. The SearchRequest
 * field is shared state: onCreate and the UI write its filters, and the calculation, file name and
 * header read them, while sorting, search and sharing reuse the last computed lists without
 * recomputing.
 */
package in.elveza.activity;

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

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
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
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.CleverTapService;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.ItemBatchAllocation;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Group;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Acts as its own listener for search text, row taps, group spinner selection and share dialog
 * buttons, so all of these route back into the fields below.
 */
public class ItemPartyPendingOrderActivity extends ActivityBase implements SearchView.OnQueryTextListener, ItemPartyOrderOutstandingAdapter.CustomerAndAmountDetailClickListener, AdapterView.OnItemSelectedListener, ShareView.OnSharePrintClicked {

    /**
     * Injected by Injector in onCreate; used for DAO lookups, adapters and number formatting
     * throughout.
     */
    @Inject
    protected Context context;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.pending_delivery)
    protected RecyclerView pendingDeliveryLayout;
    @BindView(R.id.amount)
    protected TextView amountView;
    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar progressBar;
    /**
     * Created once in onCreate with an empty list; later results are pushed in through setResult
     * rather than by replacing the adapter.
     */
    private ItemPartyOrderOutstandingAdapter pendingDeliveryAdapter;
    /**
     * Grand total of item values from the last getSalesOrderOutstanding run; shown in amountView
     * and used as the total row of every share format.
     */
    private double amount = 0;
    /**
     * Assigned in onCreateOptionsMenu; checkMenuItem dereferences both, so it must not run before
     * the menu exists.
     */
    private MenuItem sortByName, sortByAmount;
    /**
     * List currently displayed, in the present sort order; all share formats read from it.
     */
    private List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    /**
     * Shared query state: onCreate and the UI set itemName, voucherType, group and
     * useNoiseLessFields, while getSalesOrderOutstanding fills type and partyIdList before
     * querying.
     */
    private SearchRequest request = new SearchRequest();
    /**
     * Replaced from the intent extras; if the extras lack it, it becomes null and every check
     * against PENDING_SALES_ORDER falls to the purchase order branch.
     */
    private String calculationType = OrderPendingCalculation.PENDING_SALES_ORDER;
    @BindView(R.id.no_result)
    protected ElveZaMessageView noResult;
    /**
     * Either name or amount; getSortedList leaves the input order untouched for any other value.
     */
    private String sortBy = "name";
    /**
     * Second copy of the results, kept in calculation-time sort order; search filtering always
     * starts from it, so a later sort change does not reorder filtered results.
     */
    List<CustomerAndAmount> originalCustomerAndAmountList = new ArrayList<>();
    @BindView(R.id.voucher_type)
    protected TextView voucherTypeView;
    private ArrayAdapter<String> groupArrayAdapter;
    /**
     * Added as the first voucher type menu entry and used as the initial voucherType, so that
     * entry starts checked.
     */
    public final static String ALL = "All";
    private ShareView shareView;
    @BindView(R.id.group_spinner)
    protected Spinner groupSpinner;
    /**
     * Maps a party's noise-less name to its display name; filled only when the company's master
     * name migration is done, otherwise left empty.
     */
    private Map<String, String> customerNameMap = new LinkedHashMap<>();
    /**
     * Display name of the item from the extras, kept because request.itemName may be swapped for
     * the noise-less name.
     */
    private String itemName = null;
    @BindView(R.id.title)
    protected TextView title;
    /**
     * Realm for the activity's UI-thread queries, closed in onDestroy; the background calculation
     * opens its own.
     */
    private Realm realm;
    /**
     * Set by the print, PDF and CSV callbacks just before performShareAction reads it.
     */
    private String sharePrintAction = "";
    private static final String ITEM_PARTY_PENDING_ORDER = "item_party_pending_order";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order_outstanding);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        realm = RealmUtils.getCurrentRealm();
        final CompanyObject currCompany = CompanyObject.getCurrCompany(context);

        final Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            calculationType = bundle.getString("calculationType");
            request.itemName = bundle.getString("itemName");
        }

        title.setText(request.itemName);
        itemName = request.itemName;
        // Starts unfiltered by voucher type; onCreateOptionsMenu checks the menu entry whose name
        // matches this value.
        request.voucherType = ALL;
        // Looked up by the display name while request.itemName still holds it; the record's
        // noise-less name replaces it just below when migration is done.
        Inventory item = InventoryDao.getByName(realm, request);
        // When the company's master names are migrated, all matching below compares noise-less
        // ids, and party names are mapped back to display names through customerNameMap.
        request.useNoiseLessFields = currCompany.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields) {
            request.itemName = item.realmGet$noiseLessName();
            customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
        }
        // The list starts empty and no calculation is started here; the first one comes from
        // onItemSelected when the spinner reports its initial selection.
        pendingDeliveryAdapter = new ItemPartyOrderOutstandingAdapter(context, new ArrayList<>(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        pendingDeliveryLayout.setLayoutManager(mLayoutManager);
        pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);

        // Position 0 of this list is treated as no group filter in onItemSelected.
        groupArrayAdapter = new ArrayAdapter<String>(this, R.layout.view_spinner_item,
                Group.getGroupListForFilter(context, realm, null, false, true));
        groupSpinner.setAdapter(groupArrayAdapter);
        groupSpinner.setOnItemSelectedListener(this);
        CleverTapService.noteOpenedScreen("Item Order Outstanding");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_party_pending_order, menu);

        // Each time the menu is built the sort resets to name, matching the order a calculation
        // produces while sortBy is name.
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        sortBy = "name";
        checkMenuItem(sortByName);

        final MenuItem item = menu.findItem(R.id.action_filter);
        String parentVoucherTypeName;
        // The voucher type submenu lists only types whose parent is the order kind being tracked.
        if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)) {
            parentVoucherTypeName = "Sales Order";
        } else {
            parentVoucherTypeName = "Purchase Order";
        }

        SubMenu subMenu = item.getSubMenu();
        List<String> voucherTypeList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList(parentVoucherTypeName));
        // All is inserted at position 0, and order values start at 1 and grow with the loop, so it
        // appears first.
        voucherTypeList.add(0, ALL);
        int index = 0;
        for (final String voucherTypeName : voucherTypeList) {
            // index is raised only for added entries, so skipped null names leave no gaps in the
            // menu order.
            if (voucherTypeName != null) {
                MenuItem menuItem = subMenu.add(Menu.NONE, Menu.NONE, ++index, voucherTypeName);
                // All entries share one exclusive checkable group, so checking one voucher type
                // clears the others.
                subMenu.setGroupCheckable(menuItem.getGroupId(), true, true);
                if (request.voucherType != null && request.voucherType.equalsIgnoreCase(voucherTypeName)) {
                    menuItem.setChecked(true);
                }

                // A tap stores the chosen type and queues a full recalculation; returning false
                // leaves the event unconsumed, so onOptionsItemSelected also receives it and
                // returns true from its default branch.
                menuItem.setOnMenuItemClickListener(menuItem1 -> {
                    request.voucherType = voucherTypeName;
                    subMenu.setGroupCheckable(menuItem1.getGroupId(), true, true);
                    menuItem.setChecked(true);
                    new CalculatePendingOrderByItem().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                    return false;
                });
            }
        }

        // Hook up the search view
        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        // Filtering happens on every text change through onQueryTextChange; submitting does
        // nothing extra.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // Offers PDF, CSV and text; ShareView calls back into the on...Clicked methods below,
            // which build a ShareRequest from the current list.
            case R.id.action_share:
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                List<String> shareTypeList = new ArrayList<String>();
                shareTypeList.add(Constants.PDF);
                shareTypeList.add(Constants.CSV);
                shareTypeList.add(Constants.TEXT);

                shareView = ShareView.newInstance(shareTypeList);
                shareView.setListeners(this, this);
                shareView.show(ft, "shareView");
                return true;
            case R.id.sort_by_amount:
                // The check mark moves even when the sort is unchanged, but re-sorting runs only
                // on an actual switch.
                checkMenuItem(sortByAmount);
                if (!sortBy.equalsIgnoreCase("amount")) {
                    sortBy = "amount";
                    setResultsForAdapterSortedByTotalAmount();
                }
                return true;
            case R.id.sort_by_name:
                checkMenuItem(sortByName);
                if (!sortBy.equalsIgnoreCase("name")) {
                    sortBy = "name";
                    setResultsForAdapterSortedByPartyName();
                }
                return true;
            // Any other item, including voucher type entries passed on by their click listener, is
            // reported as handled.
            default:
                return true;
        }
    }

    @Override
    public void onDestroy() {
        // Closes only the activity's realm; each background calculation closes the instance it
        // opened.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Unchecks both sort entries, then checks the chosen one, giving radio-like behaviour without
     * a checkable group.
     */
    private void checkMenuItem(MenuItem menuItem) {
        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);
        menuItem.setChecked(true);
    }

    /**
     * Callers set sortBy to name first; getSortedList reads that field, not request.sortBy, to
     * choose the comparator, and only the displayed list is re-sorted in memory.
     */
    private void setResultsForAdapterSortedByPartyName() {
        request.sortBy = "name";
        customerAndAmountList = getSortedList(customerAndAmountList);
        pendingDeliveryAdapter.setResult(customerAndAmountList);
    }

    /**
     * Same as the name variant, with sortBy already set to amount so getSortedList uses
     * CustomerAndAmount.ValueComparator.
     */
    private void setResultsForAdapterSortedByTotalAmount() {
        request.sortBy = "amount";
        customerAndAmountList = getSortedList(customerAndAmountList);
        pendingDeliveryAdapter.setResult(customerAndAmountList);
    }

    /**
     * Recomputes the pending totals off the UI thread: the list is hidden and the progress bar
     * shown first, and setView restores them afterwards. Runs are queued on SERIAL_EXECUTOR, so
     * overlapping requests execute one after another and the latest finishes last.
     */
    private class CalculatePendingOrderByItem extends AsyncTask<String, Void, String> {

        CalculatePendingOrderByItem() {
        }

        @Override
        protected void onPreExecute() {
            pendingDeliveryLayout.setVisibility(View.GONE);
            progressBar.show();
        }

        @Override
        protected String doInBackground(String... order) {
            // to increase its priority in case of other background tasks
            android.os.Process.setThreadPriority(-3);
            // The result fields are written from this background thread; setView reads them once
            // onPostExecute runs.
            refreshView();
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... unused) {
        }

        @Override
        protected void onPostExecute(final String sResponse) {
            // Runs on the UI thread, so all view updates happen there.
            setView();
        }
    }

    /**
     * Runs the whole calculation twice to get two separate lists with the same sorted content;
     * amount ends as set by the second run. The displayed list can later be re-sorted, while the
     * other copy feeds search.
     */
    private void refreshView() {
        customerAndAmountList = getSortedList(getSalesOrderOutstanding());
        originalCustomerAndAmountList = getSortedList(getSalesOrderOutstanding());
    }


    /**
     * Sorts a copy, so the caller's collection is never reordered; an unknown sortBy returns the
     * copy in input order, which for calculation results is the TreeMap's ascending party key
     * order.
     */
    private List<CustomerAndAmount> getSortedList(final Collection<CustomerAndAmount> customerAndAmountList) {
        List<CustomerAndAmount> deliverNoteNewList = new ArrayList<>(customerAndAmountList);
        if ("name".equalsIgnoreCase(sortBy)) {
            Collections.sort(deliverNoteNewList, new CustomerAndAmount.CustomerNameComparator());
        } else if ("amount".equalsIgnoreCase(sortBy)) {
            Collections.sort(deliverNoteNewList, new CustomerAndAmount.ValueComparator(true));
        }
        return deliverNoteNewList;
    }

    /**
     * Builds one CustomerAndAmount per party with the pending quantity and value of the requested
     * item, and sets amount to the sum of values. Work is per order: the item's allocations are
     * merged by key, reduced by linked delivery notes and by invoices without tracking numbers,
     * and whatever stays above zero is valued at the discounted rate.
     */
    private List<CustomerAndAmount> getSalesOrderOutstanding() {
        double total = 0;

        // A separate Realm instance is taken because this runs from doInBackground and Realm
        // instances belong to the thread that opened them; it is closed before returning.
        Realm realm = RealmUtils.getCurrentRealm();

        //Outstanding amount for each customer
        Map<String, CustomerAndAmount> customerAmountMap = new TreeMap<>();

        // request.type follows calculationType on every run, and getFileName reads it later.
        if (OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)) {
            request.type = "Sales Order";
        } else {
            request.type = "Purchase Order";
        }

        // With no group chosen, the parties are those the user's role permits; with a group, its
        // members are listed by noise-less or plain name to match useNoiseLessFields.
        request.partyIdList = new ArrayList<>();
        if (request.group == null) {
            request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        } else {
            List<Customer> customerList = CustomerDao.getByGroupList(realm, Collections.singletonList(request.group));
            if (customerList != null && customerList.size() > 0) {
                for (Customer customer : customerList) {
                    request.partyIdList.add(customer.getName(request.useNoiseLessFields));
                }
            }
        }

        // Only orders the DAO returns as pending for this request are scanned; each line is still
        // matched against the item below.
        List<Order> pendingOrderList = OrderDao.getAllPendingOrder(realm, request); //Pending orders

        if (Utils.isNotEmpty(pendingOrderList)) {
            for (Order order : pendingOrderList) {
                // Linked delivery notes and invoices of this order, in maps looked up later by the
                // order keys from Order.getOrderKey.
                Map<String, List<InventoryVouchers>> deliveryNoteMap = OrderPendingCalculation.getDeliveryNoteMap(order.realmGet$deliveryNoteList(), request.useNoiseLessFields);
                Map<String, List<Invoice>> salesMap = OrderPendingCalculation.getSalesMap(order.realmGet$salesList(), request.useNoiseLessFields);
                // Created fresh per order, so a shortfall carries only between allocations of the
                // same order.
                Map<String, Pair<Double, Double>> negativeQuantityMap = new HashMap<>();
                if (order.realmGet$items() != null) {

                    //To maintain quantity for each item
                    Map<String, ItemBatchAllocation> batchAllocationMap = new LinkedHashMap<>();

                    for (Item item : order.realmGet$items()) {
                        // Only lines of the requested item count; the compared id is noise-less or
                        // plain to match request.itemName.
                        if (request.itemName.equalsIgnoreCase(item.getItemId(request.useNoiseLessFields))) {
                            // Stays 0 when the line has no unit; the valuation further down then
                            // leaves sub quantity out.
                            double conversion = 0;
                            if (item.realmGet$unit() != null) {
                                conversion = UnitDao.getConversion(realm, item.realmGet$unit());
                            }

                            if (item.realmGet$batchAllocations() != null) {
                                for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                                    String godown = null, batch = null;
                                    // A godown or batch named Any is treated like a missing one,
                                    // so such allocations share a key with unnamed ones.
                                    if (batchAllocation.realmGet$batch().realmGet$godownName() != null &&
                                            !"Any".equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$godownName())) {
                                        godown = batchAllocation.realmGet$batch().realmGet$godownName();
                                    }

                                    if (batchAllocation.realmGet$batch().realmGet$batchName() != null &&
                                            !"Any".equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$batchName())) {
                                        batch = batchAllocation.realmGet$batch().realmGet$batchName();
                                    }

                                    // Joins order custom id, party, item, due date, order number,
                                    // godown and batch; allocations agreeing on all of these are
                                    // merged below.
                                    String key = order.getCustomId()
                                            + "_" + order.getPartyId(request.useNoiseLessFields)
                                            +"_"+ Order.getKeyFromValues(item.getItemId(request.useNoiseLessFields), batchAllocation.realmGet$dueDate(), batchAllocation.realmGet$orderNo(), godown, batch);
                                    // Open quantity is the ordered amount minus what was
                                    // pre-closed, for main and sub units separately.
                                    double mainQty = batchAllocation.realmGet$accQuantity() - batchAllocation.realmGet$preClosureQuantity();
                                    double subQty = batchAllocation.realmGet$subQuantity() - batchAllocation.realmGet$subPreClosureQuantity();
                                    // A shortfall left by an earlier allocation with the same key
                                    // is taken off this one before the pair is passed to
                                    // Utils.calculateQuantity.
                                    if (negativeQuantityMap.get(key) != null) {
                                        mainQty -= negativeQuantityMap.get(key).first;
                                        subQty -= negativeQuantityMap.get(key).second;
                                    }
                                    // The pair returned here, not the raw quantities, is what gets
                                    // checked for negatives and stored.
                                    Pair<Double, Double> orderQtyPairAfterNegativeAdjustment = Utils.calculateQuantity(mainQty,
                                            subQty,
                                            conversion, false);
                                    double mainQtyAfterNegativeAdjustment = orderQtyPairAfterNegativeAdjustment.first;
                                    double subQtyAfterNegativeAdjustment = orderQtyPairAfterNegativeAdjustment.second;

                                    //Keep track of negative quantity from Delivery Notes for reducing it further in the next delivery note.
                                    if (mainQtyAfterNegativeAdjustment < 0 || subQtyAfterNegativeAdjustment < 0) {
                                        // Example: an adjusted main quantity of -3 stores 3 under
                                        // the key, or adds 3 to what is already stored, and the
                                        // next allocation with that key starts 3 lower.
                                        double negativeMainQty = Math.abs(mainQtyAfterNegativeAdjustment);
                                        double negativeSubQty = Math.abs(subQtyAfterNegativeAdjustment);
                                        if (negativeQuantityMap.get(key) != null) {
                                            negativeQuantityMap.put(key, new Pair<>(
                                                    negativeQuantityMap.get(key).first + negativeMainQty,
                                                    negativeQuantityMap.get(key).second + negativeSubQty
                                            ));
                                        } else {
                                            negativeQuantityMap.put(key, new Pair<>(negativeMainQty, negativeSubQty));
                                        }
                                    }

                                    // Allocations that share a key are merged into one entry. The
                                    // adjusted quantities are summed, and negative ones count as
                                    // zero, since the shortfall is taken off the next allocation.
                                    ItemBatchAllocation newBatchAllocation = batchAllocationMap.get(key);
                                    // The entry's other fields come from the first allocation with
                                    // this key, since later ones only add to mainQuantity and
                                    // subQuantity.
                                    if (newBatchAllocation == null) {
                                        newBatchAllocation = ItemBatchAllocation.createObject(item, batchAllocation, Math.max(0d, mainQtyAfterNegativeAdjustment), Math.max(0d, subQtyAfterNegativeAdjustment), conversion);

                                    } else {
                                        newBatchAllocation.mainQuantity += Math.max(0d, mainQtyAfterNegativeAdjustment);
                                        newBatchAllocation.subQuantity += Math.max(0d, subQtyAfterNegativeAdjustment);
                                    }
                                    // Re-putting an existing key keeps its original position in
                                    // the LinkedHashMap.
                                    batchAllocationMap.put(key, newBatchAllocation);
                                }
                            }
                        }
                    }

                    // Each merged allocation is reduced by fulfilment vouchers separately,
                    // starting from its own merged quantities.
                    for (ItemBatchAllocation itemBatchAllocation : batchAllocationMap.values()) {
                        double mainQuantity = itemBatchAllocation.mainQuantity;
                        double subQuantity = itemBatchAllocation.subQuantity;

                        // Despite the name, key holds the item id, used both to find order keys
                        // and to match voucher lines.
                        String key = itemBatchAllocation.getItemId(request.useNoiseLessFields);
                        List<String> orderKeyList = Order.getOrderKey(order.getPartyId(request.useNoiseLessFields),
                                key, itemBatchAllocation.dueDate, order.realmGet$orderList());
                        // Keyed by voucher id so a delivery note reached through several order
                        // keys is applied only once.
                        Map<String, InventoryVouchers> applicableDeliveryNoteMap = new LinkedHashMap<>();
                        for (String orderKey : orderKeyList) {
                            List<InventoryVouchers> deliveryNote = deliveryNoteMap.get(orderKey); //Map of Delivery notes
                            if (deliveryNote != null && deliveryNote.size() > 0) {
                                for (InventoryVouchers deliveryNoteVoucher : deliveryNote) {
                                    applicableDeliveryNoteMap.put(deliveryNoteVoucher.realmGet$_id(), deliveryNoteVoucher);
                                }
                            }
                        }

                        if (applicableDeliveryNoteMap.size() > 0) {

                            for (InventoryVouchers deliveryNoteVoucher : applicableDeliveryNoteMap.values()) {
                                if (deliveryNoteVoucher != null && deliveryNoteVoucher.realmGet$items() != null) {
                                    for (Item dItem : deliveryNoteVoucher.realmGet$items()) {
                                        String dItemId = dItem.getItemId(request.useNoiseLessFields);
                                        // Each matching batch allocation of the line passes the
                                        // running pair through getPendingQuantity, which always
                                        // gets the current remainder, so reductions chain.
                                        if (Utils.isNotEmpty(key) && key.equalsIgnoreCase(dItemId)) {
                                            for (BatchAllocation dBatchAllocation : dItem.realmGet$batchAllocations()) {
                                                Pair<Double, Double> orderQtyPair = OrderPendingCalculation.getPendingQuantity(itemBatchAllocation,
                                                        dBatchAllocation,
                                                        key, dItem,
                                                        mainQuantity,
                                                        subQuantity,
                                                        itemBatchAllocation.conversion, request.useNoiseLessFields);   //Get pending Quantity after adjusting Delivery note

                                                mainQuantity = orderQtyPair.first;
                                                subQuantity = orderQtyPair.second;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Invoices are deduplicated by id the same way as delivery notes.
                        Map<String, Invoice> applicableSalesVoucherMap = new LinkedHashMap<>();
                        for (String orderKey : orderKeyList) {
                            List<Invoice> salesList = salesMap.get(orderKey);   //Map of sales vouches
                            if (salesList != null && salesList.size() > 0) {
                                for (Invoice salesVoucher : salesList) {
                                    applicableSalesVoucherMap.put(salesVoucher.realmGet$_id(), salesVoucher);
                                }
                            }
                        }

                        if (applicableSalesVoucherMap.size() > 0) {

                            for (Invoice sales : applicableSalesVoucherMap.values()) {
                                if (sales != null && sales.realmGet$items() != null) {
                                    for (Item sItem : sales.realmGet$items()) {
                                        String salesItemId = sItem.getItemId(request.useNoiseLessFields);
                                        if (Utils.isNotEmpty(key) && key.equalsIgnoreCase(salesItemId)) {
                                            for (BatchAllocation sBatchAllocation : sItem.realmGet$batchAllocations()) {
                                                // Only invoice allocations with no tracking number
                                                // reduce the pending quantity here; delivery note
                                                // allocations are applied without this check.
                                                if (sBatchAllocation.realmGet$trackingNo() == null) {
                                                    Pair<Double, Double> orderQtyPair = OrderPendingCalculation.getPendingQuantity(itemBatchAllocation,
                                                            sBatchAllocation,
                                                            key, sItem,
                                                            mainQuantity,
                                                            subQuantity,
                                                            itemBatchAllocation.conversion,  request.useNoiseLessFields);  //Get pending Quantity after adjusting Sales voucher

                                                    mainQuantity = orderQtyPair.first;
                                                    subQuantity = orderQtyPair.second;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Fully covered allocations are dropped, so a party with nothing left
                        // never gets an entry.
                        if (mainQuantity > 0 || subQuantity > 0) {
                            boolean useAlternateQuantity = false;

                            // The alternate quantity is used only when the rate is quoted in the
                            // alternate unit.
                            if (itemBatchAllocation.alternateUnit != null && itemBatchAllocation.rateUnit != null) {
                                if (itemBatchAllocation.rateUnit.equalsIgnoreCase(itemBatchAllocation.alternateUnit)) {
                                    useAlternateQuantity = true;
                                }
                            }

                            double itemValue = 0;

                            // Example: main 2, sub 6 and conversion 12 give a quantity of 2.5
                            // before the rate is applied.
                            if (itemBatchAllocation.conversion >= 1) {
                                double quantity = mainQuantity + (subQuantity / itemBatchAllocation.conversion);
                                if (useAlternateQuantity) {
                                    // Converts by the order line's ratio; with itemQuantity 10 and
                                    // alternateQuantity 2 the ratio is 5, so 2.5 becomes 0.5.
                                    quantity = quantity / (itemBatchAllocation.itemQuantity / itemBatchAllocation.alternateQuantity);
                                }
                                itemValue = quantity * Item.getDiscountedRate(itemBatchAllocation.conversion,
                                        itemBatchAllocation.discount, itemBatchAllocation.rate,
                                        itemBatchAllocation.rateUnit, itemBatchAllocation.mainUnit, itemBatchAllocation.subUnit);

                            } else {
                                // With conversion below 1, including the 0 used when the line has
                                // no unit, sub quantity is left out of the value and nothing is
                                // divided by conversion.
                                double quantity = mainQuantity;
                                if (useAlternateQuantity) {
                                    quantity = quantity / (itemBatchAllocation.itemQuantity / itemBatchAllocation.alternateQuantity);
                                }

                                itemValue = quantity * Item.getDiscountedRate(itemBatchAllocation.conversion,
                                        itemBatchAllocation.discount, itemBatchAllocation.rate,
                                        itemBatchAllocation.rateUnit, itemBatchAllocation.mainUnit, itemBatchAllocation.subUnit);

                            }

                            //Add this to total amount outstanding for that particular customer.
                            CustomerAndAmount customerAndAmount = customerAmountMap.get(order.getPartyId(request.useNoiseLessFields));
                            // New entries are stored under the noise-less party id when
                            // useNoiseLessFields is set, otherwise under the plain party id, and
                            // carry both names.
                            if (customerAndAmount == null) {
                                customerAndAmount = new CustomerAndAmount();
                                customerAndAmount.noiseLessName = order.realmGet$noiseLessPartyId();
                                customerAndAmount.customerName = order.realmGet$partyId();
                                if (request.useNoiseLessFields) {
                                    // The display name comes from customerNameMap here, so it is
                                    // null for a party missing from that map.
                                    customerAndAmount.customerName = customerNameMap.get(order.realmGet$noiseLessPartyId());
                                    customerAmountMap.put(order.realmGet$noiseLessPartyId(), customerAndAmount);
                                } else {
                                    customerAmountMap.put(order.realmGet$partyId(), customerAndAmount);
                                }
                            }

                            // Quantities are summed per party across orders and allocations in
                            // main and sub units separately; the item value goes to both the party
                            // and the grand total.
                            customerAndAmount.additionalValue += mainQuantity;
                            customerAndAmount.subAdditionalValue += subQuantity;

                            customerAndAmount.value += itemValue;
                            total += itemValue;
                        }
                    }
                }
            }
        }

        // Closes only the instance opened above; the activity's own realm stays open.
        if (realm != null && !realm.isClosed())
            realm.close();

        // Stored as a side effect; each call overwrites the previous total.
        amount = total;
        return new ArrayList<>(customerAmountMap.values());

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters from originalCustomerAndAmountList every time, so deleting characters brings
        // earlier matches back.
        pendingDeliveryAdapter.setResult(getFilteredList(newText));
        return true;
    }

    /**
     * Opens the order list for the tapped party with the same item, calculation type and voucher
     * type; the display item name is sent, not the noise-less one.
     */
    @Override
    public void onCustomerAndAmountDetailClick(CustomerAndAmount customerAndAmount) {
        Bundle bundle = new Bundle();

        Intent intent = new Intent(context, PendingOrderListActivity.class);
        // A null row still opens the list, only without a party name.
        if (customerAndAmount != null)
            bundle.putString("name", customerAndAmount.customerName);
        bundle.putString("itemName", itemName);
        bundle.putString("calculationType", calculationType);
        bundle.putString("voucherType", request.voucherType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Case-insensitive substring match on the party name or on the value as Java prints a double;
     * for example a value of 1500.0 matches 1500 or 500.0. A blank query returns a copy of the
     * whole original list.
     */
    private List<CustomerAndAmount> getFilteredList(String filterString) {
        List<CustomerAndAmount> customer = new ArrayList<>();
        if (filterString == null || filterString.trim().length() == 0) {
            customer.addAll(originalCustomerAndAmountList);
            return customer;
        }

        for (CustomerAndAmount customerAndAmount : originalCustomerAndAmountList) {
            if ((customerAndAmount.customerName != null && customerAndAmount.customerName.toLowerCase().contains(filterString.toLowerCase())) ||
                    String.valueOf(customerAndAmount.value).toLowerCase().contains(filterString.toLowerCase())) {
                customer.add(customerAndAmount);
            }
        }
        return customer;
    }

    /**
     * pendingDeliveryAdapter is created in onCreate, so results normally arrive through setResult.
     * Empty results hide the list and show noResult; the total and voucher type label are
     * refreshed either way.
     */
    private void setView() {
        if (pendingDeliveryAdapter == null) {
            pendingDeliveryAdapter = new ItemPartyOrderOutstandingAdapter(context, customerAndAmountList, this);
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
        voucherTypeView.setText(String.format("Voucher Type: %s", request.voucherType));
    }

    /**
     * Position 0 clears the group filter so parties fall back to those permitted; any other
     * position filters by that group's name.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0)
            request.group = null;
        else
            request.group = adapterView.getItemAtPosition(i).toString();

        // Every group change recomputes in full, queued behind any run still in progress.
        new CalculatePendingOrderByItem().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Print and PDF share one builder and differ only in printFile; each callback logs its format
     * before building.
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
     * Text goes straight to printData and leaves sharePrintAction unchanged.
     */
    @Override
    public ShareRequest onTextClicked() {
        Analytics.logShareEvent(ITEM_PARTY_PENDING_ORDER, "TEXT");
        return printData();
    }

    /**
     * Returns null unless sharePrintAction is PDF, print or CSV. PDF and print fill a header, one
     * table body and a footer; CSV fills column names and rows matching the three PDF columns.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF)
                    || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {

                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT))
                    shareRequest.printFile = true;

                shareRequest.fileName = getFileName("pdf");
                shareRequest.subject = calculationType;
                shareRequest.fileHeader = getFileHeader();
                shareRequest.elements = new Element[]{getPdfBody()};
                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;

            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                // Subject and extra text are both set to the calculation type.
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
     * Packs three values into one row or header array.
     */
    private String[] setStringList(String str1, String str2, String str3) {
        List<String> orderInfo = new ArrayList<>();
        orderInfo.add(str1);
        orderInfo.add(str2);
        orderInfo.add(str3);
        return orderInfo.toArray(new String[orderInfo.size()]);
    }

    /**
     * Example: with no party id and request.type of Sales Order, the name is Pending Sales Order
     * Item, a dash, the formatted endDate and .pdf; an empty type falls back to the calculation
     * type.
     */
    private String getFileName(String format) {
        String title = "";
        if (request.partyId == null) {
            if (Utils.isNotEmpty(request.type)) {
                title = "Pending " + request.type + " Item";
            } else  {
                title = calculationType + " Item";
            }
        } else {
            title = request.partyId;
        }

        return title + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "." + format;
    }

    /**
     * Prefers the company mailing name over its plain name, adds non-blank company address lines,
     * then the party's address lines if CustomerDao.getByName finds one for the request, then a
     * title and today's date. Returns an empty string when the current company record is not
     * found.
     */
    private String getFileHeader() {
        StringBuilder header = new StringBuilder();
        final CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        CompanyObject companyObject = null;
        if (currCompany != null) {
            companyObject = CompanyDao.getByCompanyId(realm, currCompany.realmGet$companyId());
        }

        if (companyObject != null) {
            if (Utils.isNotEmpty(companyObject.realmGet$companyMailingName())) {
                header.append(companyObject.realmGet$companyMailingName());
                header.append("\n");
            } else if (Utils.isNotEmpty(companyObject.realmGet$name())) {
                header.append(companyObject.realmGet$name());
                header.append("\n");
            }

            if (Utils.isNotEmpty(companyObject.realmGet$addressList())) {
                for (final StringItem item : companyObject.realmGet$addressList()) {
                    if (item.realmGet$val() != null && !item.realmGet$val().trim().isEmpty()) {
                        header.append(item.realmGet$val());
                        header.append("\n");
                    }
                }
            }

            header.append("\n");

            Customer customer = CustomerDao.getByName(realm, request);

            if (customer != null
                    && customer.realmGet$contact() != null
                    && customer.realmGet$contact().realmGet$addressList() != null
                    && customer.realmGet$contact().realmGet$addressList().size() > 0) {
                // Party address lines are added without the blank check used for company lines.
                for (final StringItem item : customer.realmGet$contact().realmGet$addressList()) {
                    header.append(item.realmGet$val());
                    header.append("\n");
                }
            }

            header.append(calculationType);
            header.append(" for ");
            header.append(itemName);
            header.append("\n");

            header.append("Date: ");
            header.append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(DateTime.now().getMillis()));
            header.append("\n");
        }
        return header.toString();
    }

    /**
     * Three columns in width ratio 25:15:15 across the full width: a label row, one row per party
     * in display order, a blank spacer row and a total row. With no results only the label row is
     * added.
     */
    private PdfPTable getPdfBody() {
        PdfPTable itemTablePdf = new PdfPTable(3);
        itemTablePdf.setWidthPercentage(100);
        try {
            itemTablePdf.setWidths(new int[]{25, 15, 15});
        } catch (DocumentException e) {
            Analytics.logException(e);
        }
        itemTablePdf.setPaddingTop(20);

        itemTablePdf.addCell(ShareUtils.addCell(new Phrase("Party Name", ShareUtils.getLabelFont()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));
        itemTablePdf.addCell(ShareUtils.addCell(new Phrase("Qty", ShareUtils.getLabelFont()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));
        itemTablePdf.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFont()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));

        if (Utils.isNotEmpty(customerAndAmountList)) {
            double mainQuantity = 0;
            double subQuantity = 0;

            for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
                // Quantity totals are summed from the rows, while the total amount comes from the
                // amount field.
                mainQuantity += customerAndAmount.additionalValue;
                subQuantity += customerAndAmount.subAdditionalValue;
                String quantity = Item.getQuantityString(context, customerAndAmount.additionalValue, customerAndAmount.subAdditionalValue, true);

                itemTablePdf.addCell(ShareUtils.addCell(new Phrase(customerAndAmount.customerName, ShareUtils.getTextFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));
                itemTablePdf.addCell(ShareUtils.addCell(new Phrase(quantity, ShareUtils.getTextFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));
                itemTablePdf.addCell(ShareUtils.addCell(new Phrase(Utils.formatCommaSeperatedNumber(context, customerAndAmount.value), ShareUtils.getTextFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));
            }

            itemTablePdf.addCell(ShareUtils.addCell(new Phrase(" ", ShareUtils.getTextFont(10)), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));
            itemTablePdf.addCell(ShareUtils.addCell(new Phrase(" ", ShareUtils.getTextFont(10)), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));
            itemTablePdf.addCell(ShareUtils.addCell(new Phrase(" ", ShareUtils.getTextFont(10)), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));

            itemTablePdf.addCell(ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFont()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));
            itemTablePdf.addCell(ShareUtils.addCell(new Phrase(Item.getQuantityString(context, mainQuantity, subQuantity, true), ShareUtils.getLabelFont()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));
            itemTablePdf.addCell(ShareUtils.addCell(new Phrase(Utils.formatCommaSeperatedNumber(context, amount), ShareUtils.getLabelFont()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, Rectangle.NO_BORDER, 0));
        }

        return itemTablePdf;
    }

    /**
     * Same rows as the PDF body without the label row, which goes in columnNames; amounts use the
     * decimal formatter instead of the plain comma one. Empty results give no rows at all.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> masterList = new ArrayList<>();
        if (Utils.isNotEmpty(customerAndAmountList)) {
            double mainQuantity = 0;
            double subQuantity = 0;

            for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
                mainQuantity += customerAndAmount.additionalValue;
                subQuantity += customerAndAmount.subAdditionalValue;
                String quantity = Item.getQuantityString(context, customerAndAmount.additionalValue, customerAndAmount.subAdditionalValue, true);
                masterList.add(setStringList(customerAndAmount.customerName, quantity, Utils.formatCommaSeparatedDecimalNumber(context, customerAndAmount.value, false)));
            }
            masterList.add(setStringList("", "", ""));
            masterList.add(setStringList("Total", Item.getQuantityString(context, mainQuantity, subQuantity, true), Utils.formatCommaSeparatedDecimalNumber(context, amount, false)));
        }
        return masterList;
    }

    /**
     * Plain-text share: the body comes from formatShareBillData and no file is set.
     */
    private ShareRequest printData() {
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = calculationType;
        shareRequest.extraText = formatShareBillData();
        return shareRequest;
    }

    /**
     * One three-line block per party in display order, then the total; the total line is written
     * even when there are no rows.
     */
    private String formatShareBillData() {
        StringBuilder billData = new StringBuilder(calculationType + "\n\n");
        for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
            String strQty = Item.getQuantityString(context, customerAndAmount.additionalValue, customerAndAmount.subAdditionalValue, true);
            billData.append("Party Name : ").append(customerAndAmount.customerName).append("\n");
            billData.append("Qty        : ").append(strQty).append("\n");
            billData.append("Amount     : ").append(Utils.formatCommaSeperatedNumber(context, customerAndAmount.value)).append("\n\n");
        }
        billData.append("Total Amount: ").append(Utils.formatCommaSeperatedNumber(context, amount)).append("\n");

        return billData.toString();
    }

    /**
     * Forwards permission results to the share dialog once one has been created; otherwise they
     * are dropped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (shareView != null)
            shareView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
