/*
 * Shows one party's pending sales or purchase orders, optionally narrowed to one item, with one
 * row per order customId holding a pending value and quantities. onCreate reads the party, item,
 * calculation type and voucher type from the launching intent. When the company's migration flag
 * is set, it also resolves the party's and item's noiseLessName values, then starts
 * CalculatePendingOrderByItem. That task fills pendingOrderMap on a worker thread through
 * getOrderOutstanding, and setView then hands the map to the adapter on the main thread. With an
 * item filter, each order batch line is reduced by matching delivery-note and invoice lines
 * through getPendingQuantity, which also records per-voucher deductions in
 * voucherIdDeductedQtyMap; a row tap forwards those deductions to the detail screen.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.PendingOrderListAdapter;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.UnitDao;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.ItemBatchAllocation;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Order;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

import io.realm.Realm;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PendingOrderListActivity extends ActivityBase implements PendingOrderListAdapter.PendingOrderDetailClickListener {
    /**
     * Voucher type passed to the order query; switched to "Purchase Order" in onCreate only when
     * calculationType matches PENDING_PURCHASE_ORDER ignoring case.
     */
    private String type = "Sales Order";
    /**
     * Party name from the intent; the screen cannot run without it, and it also becomes the
     * toolbar title.
     */
    private String name = null;
    /**
     * Filled only when the migration flag is set and the customer lookup in onCreate finds a
     * record; otherwise stays null.
     */
    private String noiseLessName = null;
    /**
     * These defaults survive only when getIntent returns null; with an intent, a missing extra
     * replaces them with null.
     */
    private String calculationType = OrderPendingCalculation.PENDING_SALES_ORDER;
    private String voucherType = "All";
    /**
     * Copied from the company's masterNameMigrationPerformed flag; decides whether the query and
     * all item and party id comparisons use the noiseLessName values.
     */
    private boolean useNoiseLessFields = false;

    /**
     * When non-empty, switches getOrderOutstanding to the per-batch calculation and makes row taps
     * open the detail screen instead of the order screen.
     */
    private String itemName = null;
    private String noiseLessItemName = null;
    private PendingOrderListAdapter pendingDeliveryAdapter;

    // Item id -> (voucher id -> deducted main and sub quantity)
    private final Map<String, Map<String, Pair<Double, Double>>> voucherIdDeductedQtyMap = new HashMap<>();
    /**
     * Order customId -> summed pending value and quantities; written on the worker thread by
     * getOrderOutstanding and read by setView in onPostExecute, which runs only after
     * doInBackground returns.
     */
    private final Map<String, CustomerAndAmount> pendingOrderMap = new HashMap<>();

    @BindView(R.id.pending_delivery)
    public RecyclerView pendingDeliveryLayout;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;

    /**
     * Main-thread instance used only for the name lookups in onCreate and closed in onDestroy; the
     * worker thread opens its own.
     */
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_order_list);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            name = intent.getStringExtra("name");
            itemName = intent.getStringExtra("itemName");
            calculationType = intent.getStringExtra("calculationType");
            voucherType = intent.getStringExtra("voucherType");
        }

        // Without a party name nothing can be queried, so the app returns to MainActivity; the
        // return skips the rest of setup.
        if (name == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
        if (currentCompany == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            AlerterExtensionsKt.showShortToast(context, "Company not found!");
            finish();
            return;
        }

        // A null Realm is handled the same way as a missing company.
        realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            AlerterExtensionsKt.showShortToast(context, "Company not found!");
            finish();
            return;
        }

        useNoiseLessFields = currentCompany.realmGet$masterNameMigrationPerformed();
        // Both lookups share one SearchRequest: itemName is set for the inventory query, then
        // partyId is added for the customer query. A lookup that finds nothing leaves its
        // noiseLess field null, and getOrderOutstanding then uses that null.
        if (useNoiseLessFields) {
            SearchRequest request = new SearchRequest();
            request.itemName = itemName;

            Inventory inventory = InventoryDao.getByName(realm, request);
            if (inventory != null) {
                noiseLessItemName = inventory.realmGet$noiseLessName();
            }

            request.partyId = name;
            Customer customer = CustomerDao.getByName(realm, request);
            if (customer != null) {
                noiseLessName = customer.realmGet$noiseLessName();
            }
        }

        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        title.setText(String.format("%s", name));
        // A null calculationType makes equalsIgnoreCase return false, so type stays "Sales Order".
        if (OrderPendingCalculation.PENDING_PURCHASE_ORDER.equalsIgnoreCase(calculationType)) {
            type = "Purchase Order";
        }
        // Starts with an empty map so the RecyclerView has an adapter while the calculation runs;
        // setView later supplies pendingOrderMap.
        pendingDeliveryAdapter = new PendingOrderListAdapter(context, new HashMap<>(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        pendingDeliveryLayout.setLayoutManager(linearLayoutManager);
        pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queueing on the default serial executor.
        new CalculatePendingOrderByItem().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection, including the home/up arrow enabled in onCreate, closes the
        // screen.
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // Closes only the main-thread instance opened in onCreate.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void refreshView() {
        // Runs on the AsyncTask worker thread (called from doInBackground), so nothing on this
        // path may touch views.
        getOrderOutstanding();
    }

    private void setView() {
        // Called from onPostExecute on the main thread. The adapter is normally already set in
        // onCreate, so the else branch runs; the null branch covers an adapter that was never
        // created.
        if (pendingDeliveryAdapter == null) {
            pendingDeliveryAdapter = new PendingOrderListAdapter(context, pendingOrderMap, this);
            pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);
        } else {
            pendingDeliveryAdapter.setResult(pendingOrderMap);
            // Reattaching and notifying makes the list redraw with the new map.
            pendingDeliveryLayout.setAdapter(pendingDeliveryAdapter);
            pendingDeliveryAdapter.notifyDataSetChanged();
        }
        progressBar.hide();
        // An empty map, including when every order had nothing left pending, shows the no-result
        // message instead of the list.
        if (Utils.isNotEmpty(pendingOrderMap)) {
            pendingDeliveryLayout.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
        } else {
            pendingDeliveryLayout.setVisibility(View.GONE);
            noResult.setMessageImage(R.drawable.ic_no_result_found);
            noResult.setMessageText("Sorry No result found for this search");
            noResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPendingOrderDetailClick(CustomerAndAmount amount) {
        if (amount != null) {
            // With an item filter the detail screen gets this row's summed quantities and amount;
            // without one, the order screen gets only the order id. amount.id is the _id of the
            // first order seen for that customId.
            if (itemName != null) {
                Intent intent = new Intent(context, PendingOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", amount.id);
                bundle.putString("itemId", itemName);
                bundle.putString("calculationType", calculationType);
                bundle.putDouble("pendingQuantity", amount.additionalValue);
                bundle.putDouble("pendingSubQuantity", amount.subAdditionalValue);
                bundle.putDouble("pendingAmount", amount.value);

                // The item -> voucher -> (main, sub) map is split into two HashMaps with the same
                // keys, so each value is a plain Double; e.g. item A, voucher V -> (4.0, 2.0)
                // becomes qtyMap A->V->4.0 and subQtyMap A->V->2.0. Entries for every order are
                // sent, not only this row's.
                Map<String, Map<String , Double >> qtyMap = new HashMap<>();
                Map<String, Map<String , Double >> subQtyMap = new HashMap<>();
                for (Map.Entry<String, Map<String, Pair<Double, Double>>> orderItem : voucherIdDeductedQtyMap.entrySet()) {
                    Map<String, Pair<Double, Double>> orderMap = orderItem.getValue();
                    Map<String, Double> mainQty = new HashMap<>();
                    Map<String, Double> subQty = new HashMap<>();
                    for (Map.Entry<String, Pair<Double, Double>> item : orderMap.entrySet()) {
                        mainQty.put(item.getKey(), item.getValue().first);
                        subQty.put(item.getKey(), item.getValue().second);
                    }
                    qtyMap.put(orderItem.getKey(), mainQty);
                    subQtyMap.put(orderItem.getKey(), subQty);
                }
                // The casts hold because HashMap implements Serializable.
                bundle.putSerializable("qtyMap", (Serializable) qtyMap);
                bundle.putSerializable("subQtyMap", (Serializable) subQtyMap);

                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, PendingOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", amount.id);
                bundle.putString("calculationType", calculationType);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    private void getOrderOutstanding() {
        // Realm instances are confined to the thread that opened them, so this worker-thread call
        // opens its own instead of using the field and closes it at the end.
        Realm realm = RealmUtils.getCurrentRealm();
        String itemNameId = itemName;
        String nameId = name;
        // After migration, both the query and the per-line id comparisons use the noiseLess
        // values, which may be null if the lookups in onCreate found nothing.
        if (useNoiseLessFields) {
            itemNameId = noiseLessItemName;
            nameId = noiseLessName;
        }

        List<Order> orders = OrderDao.getAllPendingOrderByPartyId(realm, type, voucherType,
                nameId, itemNameId, useNoiseLessFields);
        // Declared once but reset to 0 for each priced batch line.
        double value;

        // Tests the raw itemName, not itemNameId, so the per-batch path runs even if the noiseLess
        // item lookup failed; itemNameId is then null and the filter below lets every item
        // through.
        if (Utils.isNotEmpty(itemName)) {
            for (Order order : orders) {
                // This order's delivery notes and invoices, grouped under the same order keys that
                // Order.getOrderKey returns below.
                Map<String, List<InventoryVouchers>> deliveryMap = OrderPendingCalculation.getDeliveryNoteMap(order.realmGet$deliveryNoteList(), useNoiseLessFields);
                Map<String, List<Invoice>> invoiceMap = OrderPendingCalculation.getSalesMap(order.realmGet$salesList(), useNoiseLessFields);
                if (order.realmGet$items() != null) {
                    // CustomId_PartyId_ItemKey -> ItemBatchAllocation
                    Map<String, ItemBatchAllocation> batchAllocationMap = new LinkedHashMap<>();
                    for (Item orderItem : order.realmGet$items()) {
                        // A null itemNameId skips this filter; otherwise only items whose id
                        // matches ignoring case are kept.
                        if (itemNameId != null && !itemNameId.equalsIgnoreCase(orderItem.getItemId(useNoiseLessFields))) {
                            continue;
                        }
                        // Stays 0 when the item has no unit, which later drops the sub-quantity
                        // term from pricing, since that term needs conversion >= 1.
                        double conversion = 0;
                        if (orderItem.realmGet$unit() != null) {
                            conversion = UnitDao.getConversion(realm, orderItem.realmGet$unit());
                        }
                        if (orderItem.realmGet$batchAllocations() != null) {
                            for (BatchAllocation batchAllocation : orderItem.realmGet$batchAllocations()) {
                                // A null or "Any" godown or batch becomes null, so such lines
                                // share a key and are merged.
                                String orderGodownName = null;
                                if (batchAllocation.realmGet$batch().realmGet$godownName() != null && !"Any".equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$godownName())) {
                                    orderGodownName = batchAllocation.realmGet$batch().realmGet$godownName();
                                }
                                String orderBatchName = null;
                                if (batchAllocation.realmGet$batch().realmGet$batchName() != null && !"Any".equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$batchName())) {
                                    orderBatchName = batchAllocation.realmGet$batch().realmGet$batchName();
                                }
                                // Lines with the same order, party, item, due date, order number,
                                // godown and batch produce one key and are summed below.
                                String key = order.realmGet$customId() + "_" + order.getPartyId(useNoiseLessFields) + "_" + Order.getKeyFromValues(
                                        orderItem.getItemId(useNoiseLessFields), batchAllocation.realmGet$dueDate(), batchAllocation.realmGet$orderNo(),
                                        orderGodownName, orderBatchName);

                                // Pending main quantity is accQuantity minus preClosureQuantity
                                // (e.g. 10 and 3 leave 7), the sub quantity likewise; both are
                                // then normalized by Utils.calculateQuantity with the unit
                                // conversion.
                                double pendingQuantity = batchAllocation.realmGet$accQuantity() - batchAllocation.realmGet$preClosureQuantity();
                                double pendingSubQuantity = batchAllocation.realmGet$subQuantity() - batchAllocation.realmGet$subPreClosureQuantity();

                                Pair<Double, Double> qtyPair = Utils.calculateQuantity(pendingQuantity, pendingSubQuantity, conversion, false);
                                pendingQuantity = (double) qtyPair.first;
                                pendingSubQuantity = (double) qtyPair.second;

                                ItemBatchAllocation itemBatchAllocation = batchAllocationMap.get(key);
                                // The first line for a key builds the merged allocation from this
                                // item and batch line; later lines only add their quantities. The
                                // LinkedHashMap keeps the order in which keys were first seen.
                                if (itemBatchAllocation == null) {
                                    itemBatchAllocation = ItemBatchAllocation.createObject(orderItem, batchAllocation, pendingQuantity, pendingSubQuantity, conversion);
                                } else {
                                    itemBatchAllocation.mainQuantity += pendingQuantity;
                                    itemBatchAllocation.subQuantity += pendingSubQuantity;
                                }
                                batchAllocationMap.put(key, itemBatchAllocation);
                            }
                        }
                    }

                    for (ItemBatchAllocation itemBatchAllocation : batchAllocationMap.values()) {
                        double pendingQuantity = itemBatchAllocation.mainQuantity;
                        double pendingSubQuantity = itemBatchAllocation.subQuantity;
                        // Nothing left after pre-closure, so no voucher lookup or pricing is done;
                        // a line counts if either quantity is positive.
                        if (pendingQuantity <= 0 && pendingSubQuantity <= 0) {
                            continue;
                        }

                        // Keys under which this line's vouchers were grouped in deliveryMap and
                        // invoiceMap.
                        List<String> keyList = Order.getOrderKey(order.getPartyId(useNoiseLessFields), itemBatchAllocation.getItemId(useNoiseLessFields),
                                itemBatchAllocation.dueDate, order.realmGet$orderList());

                        // Collecting by _id across all keys means a voucher reachable through
                        // several keys is deducted once, in first-seen order.
                        Map<String, InventoryVouchers> deliveryNotes = new LinkedHashMap<>();
                        for (String orderKey : keyList) {
                            List<InventoryVouchers> list = deliveryMap.get(orderKey);
                            if (list != null && list.size() > 0) {
                                for (InventoryVouchers deliveryNote : list) {
                                    deliveryNotes.put(deliveryNote.realmGet$_id(), deliveryNote);
                                }
                            }
                        }
                        if (deliveryNotes.size() > 0) {
                            for (InventoryVouchers voucher : deliveryNotes.values()) {
                                if (voucher == null || voucher.realmGet$items() == null) {
                                    continue;
                                }
                                for (Item deliveryNoteItem : voucher.realmGet$items()) {
                                    if (itemBatchAllocation.getItemId(useNoiseLessFields).equalsIgnoreCase(deliveryNoteItem.getItemId(useNoiseLessFields))) {
                                        // Each voucher allocation goes through getPendingQuantity,
                                        // which deducts only when its key matches this order line;
                                        // otherwise the quantities come back unchanged. Each
                                        // result feeds the next call, so deductions accumulate.
                                        for (BatchAllocation batchAllocation : deliveryNoteItem.realmGet$batchAllocations()) {
                                            Pair<Double, Double> qtyPair = getPendingQuantity(itemBatchAllocation, batchAllocation,
                                                    itemBatchAllocation.getItemId(useNoiseLessFields), deliveryNoteItem, pendingQuantity, pendingSubQuantity,
                                                    itemBatchAllocation.conversion, voucher.realmGet$_id());
                                            pendingQuantity = (double) qtyPair.first;
                                            pendingSubQuantity = (double) qtyPair.second;
                                        }
                                    }
                                }
                            }
                        }

                        // Invoices are deduplicated the same way and deducted after all delivery
                        // notes.
                        Map<String, Invoice> invoices = new LinkedHashMap<>();
                        for (String orderKey : keyList) {
                            List<Invoice> list = invoiceMap.get(orderKey);
                            if (list != null && list.size() > 0) {
                                for (Invoice invoice : list) {
                                    invoices.put(invoice.realmGet$_id(), invoice);
                                }
                            }
                        }
                        if (invoices.size() > 0) {
                            for (Invoice voucher : invoices.values()) {
                                if (voucher == null || voucher.realmGet$items() == null) {
                                    continue;
                                }
                                for (Item invoiceItem : voucher.realmGet$items()) {
                                    if (itemBatchAllocation.getItemId(useNoiseLessFields).equalsIgnoreCase(invoiceItem.getItemId(useNoiseLessFields))) {
                                        for (BatchAllocation batchAllocation : invoiceItem.realmGet$batchAllocations()) {
                                            // Only invoice allocations without a trackingNo are
                                            // deducted here.
                                            if (batchAllocation.realmGet$trackingNo() == null) {
                                                Pair<Double, Double> qtyPair = getPendingQuantity(itemBatchAllocation, batchAllocation,
                                                        itemBatchAllocation.getItemId(useNoiseLessFields), invoiceItem, pendingQuantity, pendingSubQuantity,
                                                        itemBatchAllocation.conversion, voucher.realmGet$_id());
                                                pendingQuantity = (double) qtyPair.first;
                                                pendingSubQuantity = (double) qtyPair.second;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Only a positive remainder after all deductions is priced; a pair with
                        // both values at or below zero adds no row.
                        if (pendingQuantity > 0 || pendingSubQuantity > 0) {
                            value = 0;
                            boolean isAlternateUnit = false;
                            // When the rate unit equals the alternate unit, the quantity is
                            // converted into alternate units before pricing.
                            if (itemBatchAllocation.alternateUnit != null &&
                                    itemBatchAllocation.rateUnit != null &&
                                    itemBatchAllocation.rateUnit.equalsIgnoreCase(itemBatchAllocation.alternateUnit)) {
                                isAlternateUnit = true;
                            }

                            // Combines main and sub quantities into main units; e.g. 2 main plus 6
                            // sub with conversion 12 gives 2.5. With conversion below 1, including
                            // 0 for no unit, the sub part is ignored.
                            double pQuantity = pendingQuantity;
                            if (itemBatchAllocation.conversion >= 1) {
                                pQuantity += pendingSubQuantity / itemBatchAllocation.conversion;
                            }
                            if (isAlternateUnit) {
                                // itemQuantity / alternateQuantity gives main units per alternate
                                // unit; e.g. 10 over 5 is 2, so 2.5 main units become 1.25
                                // alternate units.
                                double unitRate = itemBatchAllocation.itemQuantity / itemBatchAllocation.alternateQuantity;
                                pQuantity /= unitRate;
                            }
                            // The discounted rate comes from the line's conversion, discount, rate
                            // and units, and the line value is the converted quantity times that
                            // rate.
                            final double pendingOrderPrice = Item.getDiscountedRate(itemBatchAllocation.conversion, itemBatchAllocation.discount,
                                    itemBatchAllocation.rate, itemBatchAllocation.rateUnit, itemBatchAllocation.mainUnit, itemBatchAllocation.subUnit);
                            value += pQuantity * pendingOrderPrice;
                            // Rows are keyed by order customId, so several lines, or several
                            // orders sharing a customId, add into one record; a new record takes
                            // its date and _id from the order being processed.
                            CustomerAndAmount record = pendingOrderMap.get(order.realmGet$customId());
                            if (record != null) {
                                record.value += value;
                                record.additionalValue += pendingQuantity;
                                record.subAdditionalValue += pendingSubQuantity;
                            } else {
                                record = new CustomerAndAmount();
                                record.date = order.realmGet$date();
                                record.id = order.realmGet$_id();
                                record.customerName = order.realmGet$customId();
                                record.value = value;
                                record.additionalValue = pendingQuantity;
                                record.subAdditionalValue = pendingSubQuantity;
                            }
                            // customerName holds the customId, so this put uses the same key as
                            // the get above.
                            pendingOrderMap.put(record.customerName, record);
                        }
                    }
                }
            }
        } else {
            // Without an item filter nothing is deducted: each order's stored pendingAmount and
            // pendingQuantity are summed per customId, orders with no items are skipped, and
            // subAdditionalValue keeps its default.
            for (Order order : orders) {
                if (Utils.isNotEmpty(order.realmGet$items())) {
                    CustomerAndAmount record = pendingOrderMap.get(order.realmGet$customId());
                    if (record != null) {
                        record.value += order.realmGet$pendingAmount();
                        record.additionalValue += order.realmGet$pendingQuantity();
                    } else {
                        record = new CustomerAndAmount();
                        record.date = order.realmGet$date();
                        record.id = order.realmGet$_id();
                        record.customerName = order.realmGet$customId();
                        record.value = order.realmGet$pendingAmount();
                        record.additionalValue = order.realmGet$pendingQuantity();
                    }
                    pendingOrderMap.put(record.customerName, record);
                }
            }
        }
        // Closes the instance opened at the start of this method.
        RealmUtils.close(realm);
    }

    /**
     * Deducts one voucher allocation from a merged order line when both resolve to the same key,
     * and returns the remaining main and sub quantities. orderBatchAllocation and deliveryNoteItem
     * are the voucher's allocation and item, whether from a delivery note or an invoice.
     */
    private Pair<Double, Double> getPendingQuantity(final ItemBatchAllocation itemBatchAllocation, final BatchAllocation orderBatchAllocation,
                                                    final String itemId, final Item deliveryNoteItem,
                                                    double pendingQuantity, double pendingSubQuantity, double conversion,
                                                    final String voucherId) {
        String orderGodownName = null;
        String orderBatchName = null;
        String deliveryNoteGodownName = null;
        String deliveryNoteBatchName = null;
        // Godown and batch enter the keys only when the order line names a specific one; if it
        // says "Any" or nothing, both sides use null, so the voucher matches whatever godown or
        // batch it has.
        if (itemBatchAllocation.batch.realmGet$godownName() != null && !"Any".equalsIgnoreCase(itemBatchAllocation.batch.realmGet$godownName())) {
            deliveryNoteGodownName = orderBatchAllocation.realmGet$batch().realmGet$godownName();
            orderGodownName = itemBatchAllocation.batch.realmGet$godownName();
        }
        if (itemBatchAllocation.batch.realmGet$batchName() != null && !"Any".equalsIgnoreCase(itemBatchAllocation.batch.realmGet$batchName())) {
            deliveryNoteBatchName = orderBatchAllocation.realmGet$batch().realmGet$batchName();
            orderBatchName = itemBatchAllocation.batch.realmGet$batchName();
        }

        String orderKey = Order.getKeyFromValues(itemId, itemBatchAllocation.dueDate, itemBatchAllocation.orderNo,
                orderGodownName, orderBatchName);
        String deliveryNoteKey = Order.getKeyFromValues(deliveryNoteItem.getItemId(useNoiseLessFields), orderBatchAllocation.realmGet$dueDate(),
                orderBatchAllocation.realmGet$orderNo(), deliveryNoteGodownName, deliveryNoteBatchName);

        // Keys are compared ignoring case; a non-matching allocation returns the inputs unchanged
        // apart from getDesiredPrecision.
        if (orderKey.equalsIgnoreCase(deliveryNoteKey)) {
            // Remainder after this voucher: pending minus its accQuantity and preClosureQuantity;
            // e.g. pending 10 against 4 and 0 leaves 6.
            double unDeductedMainQty = pendingQuantity - orderBatchAllocation.realmGet$accQuantity() - orderBatchAllocation.realmGet$preClosureQuantity();
            double unDeductedSubQty = pendingSubQuantity - orderBatchAllocation.realmGet$subQuantity() - orderBatchAllocation.realmGet$subPreClosureQuantity();
            Pair<Double, Double> qtyPair = Utils.calculateQuantity(unDeductedMainQty, unDeductedSubQty, conversion, false);
            unDeductedMainQty = (double) qtyPair.first;
            unDeductedSubQty = (double) qtyPair.second;

            // Pending minus remainder is what this voucher covered (10 - 6 = 4), and that amount
            // is recorded. If either remainder is negative, e.g. 12 against 10 gives -2, nothing
            // is subtracted and the full pending pair is recorded.
            if (unDeductedMainQty >= 0 && unDeductedSubQty >= 0) {
                pendingQuantity -= unDeductedMainQty;
                pendingSubQuantity -= unDeductedSubQty;
            }
            // Deductions are stored by voucher item id and voucher _id; repeated matches on the
            // same voucher add up.
            Map<String, Pair<Double, Double>> qtyMap = voucherIdDeductedQtyMap.get(deliveryNoteItem.getItemId(useNoiseLessFields));
            if (qtyMap == null) {
                qtyMap = new HashMap<>();
            }
            Pair<Double, Double> voucherQty = qtyMap.get(voucherId);
            if (voucherQty != null) {
                qtyMap.put(voucherId, Pair.create(voucherQty.first + pendingQuantity, voucherQty.second + pendingSubQuantity));
            } else {
                qtyMap.put(voucherId, Pair.create(pendingQuantity, pendingSubQuantity));
            }
            voucherIdDeductedQtyMap.put(deliveryNoteItem.getItemId(useNoiseLessFields), qtyMap);
            // The returned remainder may be negative; the caller prices only positive remainders.
            return Order.getDesiredPrecision(unDeductedMainQty, unDeductedSubQty);
        }
        return Order.getDesiredPrecision(pendingQuantity, pendingSubQuantity);
    }

    /**
     * Runs the calculation off the main thread: onPreExecute hides the list and shows the progress
     * bar, doInBackground fills pendingOrderMap, and onPostExecute renders it. The params and
     * result string are unused.
     */
    public class CalculatePendingOrderByItem extends AsyncTask<String, Void, String> {

        public CalculatePendingOrderByItem() {
        }

        @Override
        public String doInBackground(String... params) {
            // A negative value is more favorable than the default 0, giving this worker thread
            // higher scheduling priority.
            android.os.Process.setThreadPriority(-3);
            refreshView();
            return null;
        }

        @Override
        public void onProgressUpdate(Void... values) {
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
}
