/*
 * Works out, per company, how much of each sales or purchase order is still pending once delivery
 * or receipt notes and invoices are taken off, then stores order status, pending totals and linked
 * voucher lists on the orders and pending quantities on inventory items. run chains two background
 * tasks, sales first and then purchase, and starts each one only when the daybook sync time has
 * moved past that calculation's stored sync time; the caller's callback fires after the last step.
 * Inside a task, doInBackground opens the company's Realm and runs setOrderStatus in one
 * transaction. setOrderStatus indexes invoices and notes by a party, item, due date and order
 * number key, subtracts the matching allocations from each order allocation, and adds the results
 * up per item. The first run for each company and type scans every voucher of that type. Later
 * runs revisit only the parties and items flagged dirty, use setInventoryStatus for the item
 * totals, and then clear the dirty flags.
 */
package in.elveza.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.Ln;
import com.squareup.otto.Bus;

import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.UnitDao;
import in.elveza.fragment.ReportListFragment;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.ItemBatchAllocation;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Order;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * An AsyncTask whose parameter, progress and result types go unused: doInBackground ignores its
 * arguments and returns null, and all output goes to Realm, LocalConfig, the bus and the callback.
 * Each instance handles one calculation type for one company.
 */
public class OrderPendingCalculation extends AsyncTask<String, String, String> {

    /**
     * Used for every LocalConfig read and write and passed to the dirty-flag DAO queries; it is
     * filled by the injector call at the top of the constructor.
     */
    @Inject
    public Context context;

    /**
     * Only used to post the refresh event after a calculation has been recorded.
     */
    @Inject
    public Bus bus;

    /**
     * The two values used as calculationType, always compared case-insensitively. They choose
     * between the sales vouchers (delivery notes, sales invoices, sales orders) and the purchase
     * ones (receipt notes, purchase invoices, purchase orders), and they pick which LocalConfig
     * keys and inventory fields are written.
     */
    public static String PENDING_SALES_ORDER = "Pending Sales Order";
    public static String PENDING_PURCHASE_ORDER = "Pending Purchase Order";

    private String calculationType;
    /**
     * True when this company and type have never completed a calculation; it selects the full scan
     * over the dirty-only path in setOrderStatus.
     */
    private final boolean isFirst;
    private final String companyId;
    /**
     * The daybook sync time captured by run. After a calculation succeeds it is stored as this
     * type's sync time, so run skips the type until the daybook time moves on.
     */
    private final long lastSyncTime;
    /**
     * Set only on the incremental path of setOrderStatus; doInBackground reads its party list
     * afterwards to clear those parties' dirty flags.
     */
    private SearchRequest request;
    /**
     * Invoked from the finally block of doInBackground, so it runs on the background thread
     * whether or not the work succeeded; it may be null.
     */
    private final OnPendingOrderCalculationRefreshed onPendingOrderCalculationRefreshed;

    /**
     * Completion hook; run uses it to start the purchase calculation once the sales one has
     * finished.
     */
    public interface OnPendingOrderCalculationRefreshed {
        void onPendingOrderCalculationRefreshed();
    }

    /**
     * Item names in insertion order. setOrderStatus fills it with dirty inventory names and with
     * every item seen on fetched orders; setInventoryStatus limits its recalculation to these
     * items and doInBackground clears their dirty flags.
     */
    private Set<String> inventoryList = new LinkedHashSet<>();

    public OrderPendingCalculation(String companyId, String calculationType, long lastSyncTime, OnPendingOrderCalculationRefreshed onPendingOrderCalculationRefreshed) {
        // Injection has to come first, because the flag lookup below reads LocalConfig through the
        // injected context.
        Injector.getComponent().inject(this);
        this.companyId = companyId;
        this.calculationType = calculationType;
        this.lastSyncTime = lastSyncTime;
        this.onPendingOrderCalculationRefreshed = onPendingOrderCalculationRefreshed;
        // Any calculation type other than the sales constant reads the purchase flag here.
        if (PENDING_SALES_ORDER.equalsIgnoreCase(calculationType))
            isFirst = !LocalConfig.getBooleanValue(context, companyId + "_is_pending_sales_order_calculated_V10", false);
        else
            isFirst = !LocalConfig.getBooleanValue(context, companyId + "_is_pending_purchase_order_calculated_V10", false);
    }

    /**
     * Entry point for a company. It decides from the stored sync times which of the two
     * calculations are stale and queues them so the sales calculation runs before the purchase
     * one.
     */
    public static void run(Context context, String companyId, OnPendingOrderCalculationRefreshed onPendingOrderCalculationRefreshed) {
        // The daybook sync time is the target both calculations catch up to; a type whose stored
        // time is already equal to or later than it is skipped.
        final long lastSyncTime = LocalConfig.getLongValue(context, companyId + "_last_sync_daybook");
        long lastSyncTimeSalesOrder = LocalConfig.getLongValue(context, companyId + "_last_sync_pending_sales_order_v4");
        if (lastSyncTimeSalesOrder < lastSyncTime) {
            // The purchase check is placed in the sales task's callback, so the purchase task is
            // only started once the sales task's work has finished.
            AsyncUtils.executeSerial(new OrderPendingCalculation(companyId, PENDING_SALES_ORDER, lastSyncTime, new OnPendingOrderCalculationRefreshed() {
                @Override
                public void onPendingOrderCalculationRefreshed() {
                    calculatePendingPurchaseOrder(context, companyId, lastSyncTime, onPendingOrderCalculationRefreshed);
                }
            }));
        } else {
            // Sales is already up to date, so run goes straight to the purchase check, passing
            // along the caller's own callback.
            calculatePendingPurchaseOrder(context, companyId, lastSyncTime, onPendingOrderCalculationRefreshed);
        }
    }

    /**
     * Second step of run. It starts the purchase task with the caller's callback when the stored
     * purchase sync time is behind; otherwise it calls the callback at once on the current thread,
     * so the callback is reached on every path.
     */
    private static void calculatePendingPurchaseOrder(Context context, String companyId, long lastSyncTime, OnPendingOrderCalculationRefreshed onPendingOrderCalculationRefreshed) {
        long lastSyncTimePurchaseOrder = LocalConfig.getLongValue(context, companyId + "_last_sync_pending_purchase_order_v4");
        if (lastSyncTimePurchaseOrder < lastSyncTime) {
            AsyncUtils.executeSerial(new OrderPendingCalculation(companyId, PENDING_PURCHASE_ORDER, lastSyncTime, onPendingOrderCalculationRefreshed));
        } else {
            // The callback is optional, so a null one is simply skipped.
            if (onPendingOrderCalculationRefreshed != null)
                onPendingOrderCalculationRefreshed.onPendingOrderCalculationRefreshed();
        }
    }

    /**
     * Takes one voucher allocation off an order allocation's running pending amount when both
     * point to the same order line, and returns the new (main, sub) pair. Godown and batch only
     * count in the match when the order allocation names a specific one, meaning not null and not
     * "Any"; otherwise both sides leave them null, and a voucher in any godown or batch matches.
     * For example, a pending 10 with a matching voucher acc quantity of 4 and a pre-closure of 1
     * gives 5 before normalisation, while a voucher that does not match returns 10, only
     * normalised.
     */
    public static Pair<Double, Double> getPendingQuantity(ItemBatchAllocation batchAllocation, BatchAllocation salesDeliveryBatchAllocation, String itemId, Item salesDeliveryItemId,
                                                          double previousPendingQuantity, double previousPendingSubQuantity, double conversion, boolean isNoiseLessFieldsUsed) {
        double pendingQuantity = previousPendingQuantity;
        double pendingSubQuantity = previousPendingSubQuantity;

        String godownName = null, batchName = null, deliveryNotesGodownName = null, deliveryNotesBatchName = null;
        // The voucher's batch is only read inside these two branches, so a voucher allocation
        // without a batch is accepted as long as the order line names neither a godown nor a
        // batch.
        if (batchAllocation.batch.realmGet$godownName() != null && !"Any".equalsIgnoreCase(batchAllocation.batch.realmGet$godownName())) {
            deliveryNotesGodownName = salesDeliveryBatchAllocation.realmGet$batch().realmGet$godownName();
            godownName = batchAllocation.batch.realmGet$godownName();
        }

        if (batchAllocation.batch.realmGet$batchName() != null && !"Any".equalsIgnoreCase(batchAllocation.batch.realmGet$batchName())) {
            deliveryNotesBatchName = salesDeliveryBatchAllocation.realmGet$batch().realmGet$batchName();
            batchName = batchAllocation.batch.realmGet$batchName();
        }

        // Both keys are built by the same Order.getKeyFromValues call and compared ignoring case,
        // so they must be made from fields resolved with the same migration flag.
        if (Order.getKeyFromValues(itemId, batchAllocation.dueDate, batchAllocation.orderNo, godownName, batchName)
                .equalsIgnoreCase(Order.getKeyFromValues(salesDeliveryItemId.getItemId(isNoiseLessFieldsUsed), salesDeliveryBatchAllocation.realmGet$dueDate(), salesDeliveryBatchAllocation.realmGet$orderNo(), deliveryNotesGodownName, deliveryNotesBatchName))) {
            // Delivered (acc) quantity and pre-closure quantity on the voucher both count as
            // fulfilled; here they are subtracted exactly as stored.
            pendingQuantity -= salesDeliveryBatchAllocation.realmGet$accQuantity();
            pendingQuantity -= salesDeliveryBatchAllocation.realmGet$preClosureQuantity();
            pendingSubQuantity -= salesDeliveryBatchAllocation.realmGet$subQuantity();
            pendingSubQuantity -= salesDeliveryBatchAllocation.realmGet$subPreClosureQuantity();
        }

        // Normalisation and precision are applied even when nothing was subtracted, so callers
        // always get back a value in the same form as the previous step produced.
        final Pair<Double, Double> quantity = Utils.calculateQuantity(pendingQuantity, pendingSubQuantity, conversion, false);
        final Pair<Double, Double> doublePair = Order.getDesiredPrecision(quantity.first, quantity.second);
        return doublePair;
    }

    /**
     * Indexes invoices by InventoryVouchers.getSalesOrDeliveryNoteKey, built from the party, item,
     * due date and order number of each batch allocation. An invoice is added once per allocation,
     * so one list can hold the same invoice several times; the callers remove duplicates by _id
     * before using it. Null or empty input gives an empty map, never null.
     */
    public static Map<String, List<Invoice>> getSalesMap(List<Invoice> invoiceList, boolean isNoiseLessFieldsUsed) {
        final Map<String, List<Invoice>> invoiceMap = new HashMap<>();
        if (Utils.isNotEmpty(invoiceList)) {
            for (Invoice invoice : invoiceList) {
                final String partyId = invoice.getPartyId(isNoiseLessFieldsUsed);
                if (invoice.realmGet$items() != null) {
                    for (Item item : invoice.realmGet$items()) {
                        final String itemId = item.getItemId(isNoiseLessFieldsUsed);
                        if (item.realmGet$batchAllocations() != null) {
                            for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                                String key = InventoryVouchers.getSalesOrDeliveryNoteKey(partyId, itemId, batchAllocation.realmGet$dueDate(), batchAllocation.realmGet$orderNo());
                                // The list for a key is created the first time that key appears.
                                if (invoiceMap.get(key) == null)
                                    invoiceMap.put(key, new ArrayList<Invoice>());
                                List<Invoice> invoices = invoiceMap.get(key);
                                invoices.add(invoice);
                                invoiceMap.put(key, invoices);
                            }
                        }
                    }
                }
            }
        }
        return invoiceMap;
    }

    /**
     * Indexes delivery or receipt notes the same way getSalesMap indexes invoices: one entry per
     * batch allocation, keyed by party, item, due date and order number. A note can therefore
     * appear more than once under a key, and null or empty input gives an empty map.
     */
    public static Map<String, List<InventoryVouchers>> getDeliveryNoteMap(List<InventoryVouchers> inventoryVouchersList, boolean isNoiseLessFieldsUsed) {
        final Map<String, List<InventoryVouchers>> deliveryNoteMap = new HashMap<>();
        if (inventoryVouchersList != null && inventoryVouchersList.size() > 0) {
            for (InventoryVouchers inventoryVouchers : inventoryVouchersList) {
                final String partyId = inventoryVouchers.getPartyId(isNoiseLessFieldsUsed);
                if (inventoryVouchers.realmGet$items() != null) {
                    for (Item item : inventoryVouchers.realmGet$items()) {
                        final String itemId = item.getItemId(isNoiseLessFieldsUsed);
                        if (item.realmGet$batchAllocations() != null) {
                            for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                                String key = InventoryVouchers.getSalesOrDeliveryNoteKey(partyId, itemId, batchAllocation.realmGet$dueDate(), batchAllocation.realmGet$orderNo());
                                if (deliveryNoteMap.get(key) == null)
                                    deliveryNoteMap.put(key, new ArrayList<InventoryVouchers>());
                                List<InventoryVouchers> orders = deliveryNoteMap.get(key);
                                orders.add(inventoryVouchers);
                                deliveryNoteMap.put(key, orders);
                            }
                        }
                    }
                }
            }
        }
        return deliveryNoteMap;
    }

    /**
     * Runs on the background thread. The whole calculation happens inside one Realm transaction,
     * and dirty flags are then cleared in separate DAO calls. The Realm is always closed and the
     * callback always invoked, even if clearing the flags throws.
     */
    @Override
    public String doInBackground(String... strings) {
        // Each company has its own Realm; it is opened here and closed in the finally block below.
        final Realm realm = RealmUtils.getRealm(companyId);
        try {
            // setOrderStatus catches every Throwable itself, so the transaction commits whatever
            // was written before a failure instead of rolling back.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    setOrderStatus(realm, companyId);
                }
            });
            // Flags are cleared only on incremental runs, and only when setOrderStatus built a
            // non-empty party list; request stays null on full runs. This check cannot tell
            // whether setOrderStatus succeeded, only that it got as far as the party list. Party
            // flags and the flags of every item in inventoryList are set to false.
            if (!isFirst && request != null && request.partyIdList != null && request.partyIdList.size() > 0) {
                CustomerDao.updatePendingSalesOrderIsDirtyTransaction(companyId, calculationType, request.partyIdList, false, request.useNoiseLessFields);
                // The DAO takes a list, so the set is copied into one.
                InventoryDao.updatePendingOrderIsDirtyTransaction(companyId, calculationType, new ArrayList<>(inventoryList), false, request.useNoiseLessFields);
            }
            // Dropped once the flags are cleared; nothing in this task reads it afterwards.
            inventoryList = null;
        } finally {
            RealmUtils.close(realm, false);
            if (onPendingOrderCalculationRefreshed != null)
                onPendingOrderCalculationRefreshed.onPendingOrderCalculationRefreshed();
        }
        return null;
    }

    /**
     * Incremental recalculation of item totals. For each item in inventoryList it recomputes
     * pending quantity and amount across the orders that the item-list queries return, whatever
     * their party, and writes the result to the inventory record. It leaves orders untouched.
     * setOrderStatus calls it inside the same transaction, after inventoryList has been filled.
     */
    private void setInventoryStatus(Realm realm, String companyId) {
        try {
            final CompanyObject companyObject = CompanyObject.getCompanyByCompanyId(companyId);
            // The company's masterNameMigrationPerformed flag decides which name fields every id
            // and key lookup below uses, so all keys are built the same way.
            final boolean isNoiseLessFieldsUsed = companyObject != null && companyObject.realmGet$masterNameMigrationPerformed();
            // A local request keeps the field's party list intact for doInBackground
            final SearchRequest request = new SearchRequest();
            request.type = "Delivery Note";
            if (PENDING_PURCHASE_ORDER.equalsIgnoreCase(calculationType)) {
                // Purchase runs read receipt notes where sales runs read delivery notes.
                request.type = "Receipt Note";
            }
            request.useNoiseLessFields = isNoiseLessFieldsUsed;

            Ln.d(calculationType + ": Fetched all Inventory vouchers");
            // Vouchers, invoices and orders are all fetched by item list rather than by party, so
            // an item's totals include orders from parties that were not flagged.
            final RealmResults<InventoryVouchers> deliveryNotes = InventoryVouchersDao.getByTypeAndItemList(realm, request, inventoryList);

            Ln.d(calculationType + ": Fetched all invoices");
            // The same request is given a new type before each query; each DAO call reads
            // request.type at the moment it is called.
            request.type = "Sales";
            if (PENDING_PURCHASE_ORDER.equalsIgnoreCase(calculationType)) {
                request.type = "Purchase";
            }
            final RealmResults<Invoice> invoices = InvoiceDao.getInvoicesByTypeAndItemList(realm, request, inventoryList);

            Ln.d(calculationType + ": Fetched all Orders");
            request.type = "Sales Order";
            if (PENDING_PURCHASE_ORDER.equalsIgnoreCase(calculationType)) {
                request.type = "Purchase Order";
            }
            final List<Order> orders = OrderDao.getOrdersByTypeAndItemList(realm, request, inventoryList);

            // Vouchers are indexed once so that each order allocation finds its matches by key
            // instead of scanning every voucher.
            final Map<String, List<Invoice>> invoiceMap = getSalesMap(invoices, isNoiseLessFieldsUsed);
            final Map<String, List<InventoryVouchers>> deliveryNoteMap = getDeliveryNoteMap(deliveryNotes, isNoiseLessFieldsUsed);
            // Per item id, a map of "qunatity", "subQuantity" and "amount" doubles summed over all
            // allocations; these key strings must match exactly wherever they are read back. The
            // LinkedHashMap keeps items in the order they were first seen.
            final Map<String, Map<String, Object>> orderStatus = new LinkedHashMap<>();

            if (orders != null && orders.size() > 0) {
                for (Order order : orders) {
                    final String partyId = order.getPartyId(isNoiseLessFieldsUsed);
                    // Allocations of this order merged by order id, party and line key, so
                    // repeated lines with the same item, due date, order number, godown and batch
                    // are treated as one.
                    final Map<String, ItemBatchAllocation> orderItems = new LinkedHashMap<>();
                    if (order.realmGet$items() != null) {
                        final Map<String, InventoryVouchers> deliveryNoteMapOrder = new HashMap<>();
                        final Map<String, Invoice> invoiceMapOrder = new HashMap<>();
                        for (Item orderItem : order.realmGet$items()) {
                            final String itemId = orderItem.getItemId(isNoiseLessFieldsUsed);

                            // Only items in inventoryList are recalculated; an empty set skips
                            // every item, and nothing is written.
                            if (!Utils.isNotEmpty(inventoryList) || !inventoryList.contains(itemId)) {
                                continue;
                            }

                            // Conversion stays 0 for lines without a unit, which later sends the
                            // amount through the branch that ignores sub quantity.
                            double conversion = 0;
                            if (orderItem.realmGet$unit() != null) {
                                conversion = UnitDao.getConversion(realm, orderItem.realmGet$unit());
                            }
                            if (orderItem.realmGet$batchAllocations() != null) {
                                for (BatchAllocation batchAllocation : orderItem.realmGet$batchAllocations()) {
                                    String godownName = null, batchName = null;
                                    if (batchAllocation.realmGet$batch().realmGet$godownName() != null && !"Any".equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$godownName())) {
                                        godownName = batchAllocation.realmGet$batch().realmGet$godownName();
                                    }
                                    if (batchAllocation.realmGet$batch().realmGet$batchName() != null && !"Any".equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$batchName())) {
                                        batchName = batchAllocation.realmGet$batch().realmGet$batchName();
                                    }
                                    // The key joins the order's customId, the party and the line
                                    // key with underscores; for example customId SO1, party P and
                                    // line key K give "SO1_P_K".
                                    final String keyForItems = order.realmGet$customId() + "_" + partyId + "_" + (Order.getKeyFromValues(itemId, batchAllocation.realmGet$dueDate(), batchAllocation.realmGet$orderNo(),
                                            godownName, batchName));
                                    // The quantity still to be fulfilled is the acc quantity minus
                                    // the absolute pre-closure quantity; for example, 10 ordered
                                    // with a pre-closure of 2 or -2 leaves 8.
                                    double accountedQuantity = batchAllocation.realmGet$accQuantity() - Math.abs(batchAllocation.realmGet$preClosureQuantity());
                                    double accountedSubQuantity = batchAllocation.realmGet$subQuantity() - Math.abs(batchAllocation.realmGet$subPreClosureQuantity());
                                    final Pair<Double, Double> accountedQuantityPair = Utils.calculateQuantity(accountedQuantity, accountedSubQuantity, conversion, false);
                                    accountedQuantity = accountedQuantityPair.first;
                                    accountedSubQuantity = accountedQuantityPair.second;
                                    ItemBatchAllocation batchAllocatedItemFound = orderItems.get(keyForItems);
                                    if (batchAllocatedItemFound == null) {
                                        batchAllocatedItemFound = ItemBatchAllocation.createObject(orderItem, batchAllocation, accountedQuantity, accountedSubQuantity, conversion);
                                    } else {
                                        batchAllocatedItemFound.mainQuantity += accountedQuantity;
                                        batchAllocatedItemFound.subQuantity += accountedSubQuantity;
                                    }
                                    orderItems.put(keyForItems, batchAllocatedItemFound);
                                }
                            }
                        }
                        for (ItemBatchAllocation itemBatchAllocation : orderItems.values()) {
                            String itemId = itemBatchAllocation.getItemId(isNoiseLessFieldsUsed);
                            double pendingQuantity = itemBatchAllocation.mainQuantity;
                            double pendingSubQuantity = itemBatchAllocation.subQuantity;
                            // Allocations with nothing left after pre-closure are left out
                            // entirely.
                            if (pendingQuantity <= 0 && pendingSubQuantity <= 0) {
                                continue;
                            }
                            double pendingPurchaseAmount = 0;
                            // Order.getOrderKey gives the voucher-map keys this allocation can
                            // match, built from the party, the item, the due date and the order's
                            // orderList.
                            final List<String> orderKeys = Order.getOrderKey(partyId, itemId, itemBatchAllocation.dueDate, order.realmGet$orderList());
                            // Keyed by _id so that a note reached through several keys, or listed
                            // several times under one key, is applied only once.
                            final Map<String, InventoryVouchers> deliveryNoteMapItem = new LinkedHashMap<>();
                            for (String orderKey : orderKeys) {
                                List<InventoryVouchers> deliveryNotesItem = deliveryNoteMap.get(orderKey);
                                if (deliveryNotesItem == null || deliveryNotesItem.size() <= 0) {
                                    continue;
                                }
                                for (InventoryVouchers deliveryNote : deliveryNotesItem) {
                                    deliveryNoteMapItem.put(deliveryNote.realmGet$_id(), deliveryNote);
                                }
                            }

                            if (deliveryNoteMapItem.size() > 0) {
                                for (InventoryVouchers deliveryNote : deliveryNoteMapItem.values()) {
                                    deliveryNoteMapOrder.put(deliveryNote.realmGet$_id(), deliveryNote);
                                    if (deliveryNote.realmGet$items() != null) {
                                        for (Item itemDeliveryNote : deliveryNote.realmGet$items()) {
                                            // Only the note's lines for this item are considered;
                                            // getPendingQuantity then narrows the match to the
                                            // same due date, order number, godown and batch.
                                            if (!itemId.equalsIgnoreCase(itemDeliveryNote.getItemId(isNoiseLessFieldsUsed))) {
                                                continue;
                                            }
                                            for (BatchAllocation deliveryBatchAllocation : itemDeliveryNote.realmGet$batchAllocations()) {
                                                // Each call takes the previous result as its input,
                                                // so the pending amount shrinks step by step across
                                                // all matching allocations.
                                                final Pair<Double, Double> desiredPrecision = getPendingQuantity(itemBatchAllocation, deliveryBatchAllocation, itemId, itemDeliveryNote, pendingQuantity, pendingSubQuantity, itemBatchAllocation.conversion, isNoiseLessFieldsUsed);
                                                pendingQuantity = desiredPrecision.first;
                                                pendingSubQuantity = desiredPrecision.second;
                                            }
                                        }
                                    }
                                }
                            }

                            // Invoices are gathered and de-duplicated by _id in the same way as
                            // the notes above.
                            final Map<String, Invoice> invoiceMapItem = new LinkedHashMap<>();
                            for (String orderKey : orderKeys) {
                                List<Invoice> invoicesItem = invoiceMap.get(orderKey);
                                if (invoicesItem == null || invoicesItem.size() <= 0) {
                                    continue;
                                }
                                for (Invoice invoice : invoicesItem) {
                                    invoiceMapItem.put(invoice.realmGet$_id(), invoice);
                                }
                            }

                            if (invoiceMapItem.size() > 0) {
                                for (Invoice invoice : invoiceMapItem.values()) {
                                    invoiceMapOrder.put(invoice.realmGet$_id(), invoice);
                                    if (invoice.realmGet$items() != null) {
                                        for (Item invoiceItem : invoice.realmGet$items()) {
                                            if (!itemId.equalsIgnoreCase(invoiceItem.getItemId(isNoiseLessFieldsUsed))) {
                                                continue;
                                            }
                                            for (BatchAllocation salesBatchAllocation : invoiceItem.realmGet$batchAllocations()) {
                                                // Invoice allocations that carry a tracking number
                                                // are not subtracted; only those without one reduce
                                                // the pending quantity.
                                                if (salesBatchAllocation.realmGet$trackingNo() == null) {
                                                    final Pair<Double, Double> quantity = getPendingQuantity(itemBatchAllocation, salesBatchAllocation, itemId, invoiceItem, pendingQuantity, pendingSubQuantity, itemBatchAllocation.conversion, isNoiseLessFieldsUsed);
                                                    pendingQuantity = quantity.first;
                                                    pendingSubQuantity = quantity.second;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (deliveryNoteMapItem.size() == 0) {
                                // When neither notes nor invoices matched, getPendingQuantity
                                // never ran, so the merged quantity is rounded to four decimals
                                // here instead.
                                pendingQuantity = Utils.roundDoubleToFourDecimal(pendingQuantity);
                                pendingSubQuantity = Utils.roundDoubleToFourDecimal(pendingSubQuantity);
                            }
                            double pendingAmount = 0;
                            // An allocation counts as pending when the main quantity is positive,
                            // or when main is exactly zero and some sub quantity is left; a
                            // negative main with a positive sub does not count.
                            if ((pendingQuantity > 0) || (pendingQuantity == 0 && pendingSubQuantity > 0)) {
                                final boolean equalsIgnoreCase = itemBatchAllocation.alternateUnit != null && itemBatchAllocation.rateUnit != null && itemBatchAllocation.rateUnit.equalsIgnoreCase(itemBatchAllocation.alternateUnit);
                                // With a sub unit (conversion of 1 or more), sub quantity is
                                // folded into main units before pricing; for example, 2 main and 6
                                // sub at conversion 12 give 2.5.
                                if (itemBatchAllocation.conversion >= 1) {
                                    pendingAmount = pendingQuantity + (pendingSubQuantity / itemBatchAllocation.conversion);
                                    if (equalsIgnoreCase) {
                                        // When the rate is quoted in the alternate unit, the
                                        // quantity is rescaled by itemQuantity divided by
                                        // alternateQuantity before the rate is applied; for
                                        // example, 2.5 / (10 / 5) = 1.25.
                                        pendingAmount = pendingAmount / (itemBatchAllocation.itemQuantity / itemBatchAllocation.alternateQuantity);
                                    }
                                    pendingAmount = pendingAmount * retrieveDiscountedRate(itemBatchAllocation);
                                } else {
                                    // With a conversion below 1, including 0 for lines without a
                                    // unit, only the main quantity is priced and the sub quantity
                                    // is ignored.
                                    if (equalsIgnoreCase) {
                                        pendingAmount = pendingQuantity / (itemBatchAllocation.itemQuantity / itemBatchAllocation.alternateQuantity);
                                    } else {
                                        pendingAmount = pendingQuantity;
                                    }
                                    pendingAmount = pendingAmount * retrieveDiscountedRate(itemBatchAllocation);
                                }
                            }
                            // Fully delivered allocations still count towards the item, with zero quantities
                            if (pendingQuantity <= 0 && pendingSubQuantity <= 0) {
                                pendingQuantity = 0;
                                pendingSubQuantity = 0;
                            }

                            // Totals are keyed by item id alone, so allocations from every order
                            // and party for the same item add together.
                            final String combinedKey = itemBatchAllocation.getItemId(isNoiseLessFieldsUsed);
                            Map<String, Object> orderQuantity = orderStatus.get(combinedKey);
                            if (orderQuantity == null) {
                                orderQuantity = new LinkedHashMap<>();
                                orderQuantity.put("qunatity", pendingQuantity);
                                orderQuantity.put("subQuantity", pendingSubQuantity);
                                orderQuantity.put("amount", pendingAmount);
                            } else {
                                // The values come back as boxed doubles; all three keys are
                                // written together when an entry is created, so these casts always
                                // find them.
                                double previousPendingQuantity = (double) orderQuantity.get("qunatity");
                                double previousPendingSubQuantity = (double) orderQuantity.get("subQuantity");
                                double previousPurchaseAmount = (double) orderQuantity.get("amount");
                                pendingQuantity = pendingQuantity + previousPendingQuantity;
                                pendingSubQuantity = pendingSubQuantity + previousPendingSubQuantity;
                                pendingPurchaseAmount = pendingAmount + previousPurchaseAmount;
                                // The combined main and sub are normalised again using the current
                                // allocation's conversion.
                                final Pair<Double, Double> quantity = Utils.calculateQuantity(pendingQuantity, pendingSubQuantity, itemBatchAllocation.conversion, false);
                                pendingQuantity = quantity.first;
                                pendingSubQuantity = quantity.second;
                                orderQuantity.put("qunatity", pendingQuantity);
                                orderQuantity.put("subQuantity", pendingSubQuantity);
                                orderQuantity.put("amount", pendingPurchaseAmount);
                            }
                            orderStatus.put(itemBatchAllocation.getItemId(isNoiseLessFieldsUsed), orderQuantity);
                        }
                    }
                }
            }

            // Writes each item total to the inventory record found by name; items without a record
            // are skipped. A positive total sets the pending fields and the status "pending";
            // otherwise only the status becomes "complete", and the pending figures already stored
            // are left as they were.
            for (Map.Entry<String, Map<String, Object>> entry : orderStatus.entrySet()) {
                final Map<String, Object> orderQuantity = entry.getValue();

                final SearchRequest searchRequest = new SearchRequest();
                // The orderStatus key, an item id, is used as the inventory name for this lookup.
                searchRequest.itemName = entry.getKey();
                searchRequest.useNoiseLessFields = isNoiseLessFieldsUsed;
                final Inventory itemObject = InventoryDao.getByName(realm, searchRequest);
                if (itemObject != null) {
                    if (PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)) {
                        if ((double) orderQuantity.get("qunatity") > 0 || (double) orderQuantity.get("subQuantity") > 0) {
                            itemObject.realmSet$pendingSalesQuantity((double) orderQuantity.get("qunatity"));
                            itemObject.realmSet$subPendingSalesQuantity((double) orderQuantity.get("subQuantity"));
                            itemObject.realmSet$pendingSalesAmount((double) orderQuantity.get("amount"));
                            itemObject.realmSet$statusSales("pending");
                        } else {
                            itemObject.realmSet$statusSales("complete");
                        }
                    } else {
                        if ((double) orderQuantity.get("qunatity") > 0 || (double) orderQuantity.get("subQuantity") > 0) {
                            itemObject.realmSet$pendingPurchaseQuantity((double) orderQuantity.get("qunatity"));
                            itemObject.realmSet$subPendingPurchaseQuantity((double) orderQuantity.get("subQuantity"));
                            itemObject.realmSet$pendingPurchaseAmount((double) orderQuantity.get("amount"));
                            itemObject.realmSet$statusPurchase("pending");
                        } else {
                            itemObject.realmSet$statusPurchase("complete");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Ln.e("Error in setting order status: " + e);
            Analytics.log("Error in setting order status: " + e);
        }
    }

    /**
     * Passes the allocation's conversion, discount, rate, rate unit, main unit and sub unit to
     * Item.getDiscountedRate; callers multiply the returned rate by a quantity expressed in the
     * rate's unit.
     */
    private double retrieveDiscountedRate(ItemBatchAllocation itemBatchAllocation) {
        double pendingAmount = Item.getDiscountedRate(itemBatchAllocation.conversion, itemBatchAllocation.discount, itemBatchAllocation.rate, itemBatchAllocation.rateUnit, itemBatchAllocation.mainUnit, itemBatchAllocation.subUnit);
        return pendingAmount;
    }

    /**
     * Main calculation, run inside the transaction of doInBackground. It picks a set of vouchers
     * (every voucher of the type on a first run, or only those of dirty parties later), works out
     * each order's remaining quantity and amount, and updates the order's status and linked
     * voucher lists. It then updates inventory totals, directly on first runs or through
     * setInventoryStatus later. Success is recorded in LocalConfig and announced on the bus. A
     * Throwable raised before those writes skips them, so the stored sync time stays behind and
     * run tries again later.
     */
    private void setOrderStatus(Realm realm, String companyId) {
        try {
            final CompanyObject companyObject = CompanyObject.getCompanyByCompanyId(companyId);
            final boolean isNoiseLessFieldsUsed = companyObject != null && companyObject.realmGet$masterNameMigrationPerformed();
            RealmResults<InventoryVouchers> deliveryNotes = null;
            RealmResults<Invoice> invoices = null;
            List<Order> orders = null;
            // First run: every note, invoice and order of the chosen type is loaded, whatever its
            // party.
            if (isFirst) {
                Ln.d(calculationType + ": Fetched all Inventory vouchers");
                String deliveryNoteType = "Delivery Note";
                String purchaseOrderType = "Sales Order";
                String salesOrPurchaseType = "Sales";
                if (PENDING_PURCHASE_ORDER.equalsIgnoreCase(calculationType)) {
                    deliveryNoteType = "Receipt Note";
                    purchaseOrderType = "Purchase Order";
                    salesOrPurchaseType = "Purchase";
                }
                deliveryNotes = InventoryVouchersDao.getAllByType(realm, deliveryNoteType);

                Ln.d(calculationType + ": Fetched all Invoices");
                invoices = InvoiceDao.getByTypes(realm, salesOrPurchaseType);

                Ln.d(calculationType + ": Fetched all Orders");
                orders = OrderDao.getAllByType(realm, purchaseOrderType);
            } else {
                // Incremental path: the request is kept in the field so that doInBackground can
                // clear the same parties' dirty flags after the transaction.
                request = new SearchRequest();
                request.type = "Delivery Note";
                if (PENDING_PURCHASE_ORDER.equalsIgnoreCase(calculationType)) {
                    request.type = "Receipt Note";
                }
                request.partyIdList = new ArrayList<>();
                request.useNoiseLessFields = isNoiseLessFieldsUsed;
                // The names of dirty customers become the party filter; blank names are skipped.
                List<Customer> customers = CustomerDao.getByPendingSalesOrderIsDirty(realm, calculationType, context);
                if (customers != null && customers.size() > 0) {
                    for (Customer customer : customers) {
                        final String name = customer.getName(isNoiseLessFieldsUsed);
                        if (name != null && !name.trim().isEmpty()) {
                            request.partyIdList.add(name);
                        }
                    }
                }
                // Dirty inventory names go into inventoryList, which setInventoryStatus later uses
                // as its item filter.
                List<Inventory> inventories = InventoryDao.getByPendingOrderIsDirty(realm, calculationType, context);
                if (Utils.isNotEmpty(inventories)) {
                    for (Inventory customer : inventories) {
                        final String name = customer.getInventoryName(isNoiseLessFieldsUsed);
                        if (name != null && !name.trim().isEmpty()) {
                            inventoryList.add(name);
                        }
                    }
                }
                // With nothing dirty there is nothing to recompute. Returning here also skips
                // storing the sync time and posting the event, so run starts this type again next
                // time.
                if ((customers == null || customers.size() == 0) && (inventories == null || inventories.size() == 0)) {
                    return;
                }

                Ln.d(calculationType + ": Fetched all Inventory vouchers");
                // Vouchers and orders are fetched for the dirty parties only; dirty items are
                // picked up afterwards by setInventoryStatus through inventoryList.
                deliveryNotes = InventoryVouchersDao.getByPartyListAndType(realm, request);

                Ln.d(calculationType + ": Fetched all invoices");
                request.type = "Sales";
                if (PENDING_PURCHASE_ORDER.equalsIgnoreCase(calculationType)) {
                    request.type = "Purchase";
                }
                invoices = InvoiceDao.getOrdersByTypeAndPartyList(realm, request);

                Ln.d(calculationType + ": Fetched all Orders");
                request.type = "Sales Order";
                if (PENDING_PURCHASE_ORDER.equalsIgnoreCase(calculationType)) {
                    request.type = "Purchase Order";
                }
                orders = OrderDao.getOrdersByTypeAndPartyList(realm, request);
            }


            final Map<String, List<Invoice>> invoiceMap = getSalesMap(invoices, isNoiseLessFieldsUsed);
            final Map<String, List<InventoryVouchers>> deliveryNoteMap = getDeliveryNoteMap(deliveryNotes, isNoiseLessFieldsUsed);
            final Map<String, Map<String, Object>> orderStatus = new LinkedHashMap<>();

            if (orders != null && orders.size() > 0) {
                for (Order order : orders) {
                    final String partyId = order.getPartyId(isNoiseLessFieldsUsed);
                    final Map<String, ItemBatchAllocation> orderItems = new LinkedHashMap<>();
                    if (order.realmGet$items() != null) {
                        final Map<String, InventoryVouchers> deliveryNoteMapOrder = new HashMap<>();
                        final Map<String, Invoice> invoiceMapOrder = new HashMap<>();
                        for (Item orderItem : order.realmGet$items()) {
                            final String itemId = orderItem.getItemId(isNoiseLessFieldsUsed);
                            // Every item on a fetched order joins inventoryList. On incremental
                            // runs this makes setInventoryStatus recompute the item and
                            // doInBackground clear its flag, even if the item was not flagged.
                            inventoryList.add(itemId);
                            double conversion = 0;
                            if (orderItem.realmGet$unit() != null) {
                                conversion = UnitDao.getConversion(realm, orderItem.realmGet$unit());
                            }
                            if (orderItem.realmGet$batchAllocations() != null) {
                                for (BatchAllocation batchAllocation : orderItem.realmGet$batchAllocations()) {
                                    String godownName = null, batchName = null;
                                    if (batchAllocation.realmGet$batch().realmGet$godownName() != null && !"Any".equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$godownName())) {
                                        godownName = batchAllocation.realmGet$batch().realmGet$godownName();
                                    }
                                    if (batchAllocation.realmGet$batch().realmGet$batchName() != null && !"Any".equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$batchName())) {
                                        batchName = batchAllocation.realmGet$batch().realmGet$batchName();
                                    }
                                    final String keyForItems = order.realmGet$customId() + "_" + partyId + "_" + (Order.getKeyFromValues(itemId, batchAllocation.realmGet$dueDate(), batchAllocation.realmGet$orderNo(),
                                            godownName, batchName));
                                    // The same accounted-quantity rule as in setInventoryStatus
                                    // applies: for example, acc 6 with a pre-closure of -1 leaves
                                    // 5, which is then normalised and merged under the same line
                                    // key.
                                    double accountedQuantity = batchAllocation.realmGet$accQuantity() - Math.abs(batchAllocation.realmGet$preClosureQuantity());
                                    double accountedSubQuantity = batchAllocation.realmGet$subQuantity() - Math.abs(batchAllocation.realmGet$subPreClosureQuantity());
                                    final Pair<Double, Double> accountedQuantityPair = Utils.calculateQuantity(accountedQuantity, accountedSubQuantity, conversion, false);
                                    accountedQuantity = accountedQuantityPair.first;
                                    accountedSubQuantity = accountedQuantityPair.second;
                                    ItemBatchAllocation batchAllocatedItemFound = orderItems.get(keyForItems);
                                    if (batchAllocatedItemFound == null) {
                                        batchAllocatedItemFound = ItemBatchAllocation.createObject(orderItem, batchAllocation, accountedQuantity, accountedSubQuantity, conversion);
                                    } else {
                                        batchAllocatedItemFound.mainQuantity += accountedQuantity;
                                        batchAllocatedItemFound.subQuantity += accountedSubQuantity;
                                    }
                                    orderItems.put(keyForItems, batchAllocatedItemFound);
                                }
                            }
                        }
                        // Per-order totals. The quantity adds up main quantities only, and the
                        // amount adds up the priced pending value of every pending allocation.
                        // isCompleted stays true unless some allocation is still pending, so an
                        // order whose allocations are all fulfilled is marked complete.
                        double totalPendingAmountPerOrder = 0, totalPendingQuantityPerOrder = 0;
                        boolean isCompleted = true;
                        for (ItemBatchAllocation itemBatchAllocation : orderItems.values()) {
                            String itemId = itemBatchAllocation.getItemId(isNoiseLessFieldsUsed);
                            double pendingQuantity = itemBatchAllocation.mainQuantity;
                            double pendingSubQuantity = itemBatchAllocation.subQuantity;
                            // Allocations with nothing left to fulfil do not reach the voucher
                            // lookup, so their vouchers are not linked to the order.
                            if (pendingQuantity <= 0 && pendingSubQuantity <= 0) {
                                continue;
                            }
                            double pendingPurchaseAmount = 0;
                            final List<String> orderKeys = Order.getOrderKey(partyId, itemId, itemBatchAllocation.dueDate, order.realmGet$orderList());
                            final Map<String, InventoryVouchers> deliveryNoteMapItem = new LinkedHashMap<>();
                            for (String orderKey : orderKeys) {
                                List<InventoryVouchers> deliveryNotesItem = deliveryNoteMap.get(orderKey);
                                if (deliveryNotesItem == null || deliveryNotesItem.size() <= 0) {
                                    continue;
                                }
                                for (InventoryVouchers deliveryNote : deliveryNotesItem) {
                                    deliveryNoteMapItem.put(deliveryNote.realmGet$_id(), deliveryNote);
                                }
                            }
                            if (deliveryNoteMapItem.size() > 0) {
                                for (InventoryVouchers deliveryNote : deliveryNoteMapItem.values()) {
                                    deliveryNoteMapOrder.put(deliveryNote.realmGet$_id(), deliveryNote);
                                    if (deliveryNote.realmGet$items() != null) {
                                        for (Item itemDeliveryNote : deliveryNote.realmGet$items()) {
                                            if (!itemId.equalsIgnoreCase(itemDeliveryNote.getItemId(isNoiseLessFieldsUsed))) {
                                                continue;
                                            }
                                            for (BatchAllocation deliveryBatchAllocation : itemDeliveryNote.realmGet$batchAllocations()) {
                                                final Pair<Double, Double> desiredPrecision = getPendingQuantity(itemBatchAllocation, deliveryBatchAllocation, itemId, itemDeliveryNote, pendingQuantity, pendingSubQuantity, itemBatchAllocation.conversion, isNoiseLessFieldsUsed);
                                                pendingQuantity = desiredPrecision.first;
                                                pendingSubQuantity = desiredPrecision.second;
                                            }
                                        }
                                    }
                                }
                            }

                            final Map<String, Invoice> invoiceMapItem = new LinkedHashMap<>();
                            for (String orderKey : orderKeys) {
                                List<Invoice> invoicesItem = invoiceMap.get(orderKey);
                                if (invoicesItem == null || invoicesItem.size() <= 0) {
                                    continue;
                                }
                                for (Invoice invoice : invoicesItem) {
                                    invoiceMapItem.put(invoice.realmGet$_id(), invoice);
                                }
                            }

                            if (invoiceMapItem.size() > 0) {
                                for (Invoice invoice : invoiceMapItem.values()) {
                                    invoiceMapOrder.put(invoice.realmGet$_id(), invoice);
                                    if (invoice.realmGet$items() != null) {
                                        for (Item invoiceItem : invoice.realmGet$items()) {
                                            if (!itemId.equalsIgnoreCase(invoiceItem.getItemId(isNoiseLessFieldsUsed))) {
                                                continue;
                                            }
                                            for (BatchAllocation salesBatchAllocation : invoiceItem.realmGet$batchAllocations()) {
                                                if (salesBatchAllocation.realmGet$trackingNo() == null) {
                                                    final Pair<Double, Double> quantity = getPendingQuantity(itemBatchAllocation, salesBatchAllocation, itemId, invoiceItem, pendingQuantity, pendingSubQuantity, itemBatchAllocation.conversion, isNoiseLessFieldsUsed);
                                                    pendingQuantity = quantity.first;
                                                    pendingSubQuantity = quantity.second;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (deliveryNoteMapItem.size() == 0) {
                                pendingQuantity = Utils.roundDoubleToFourDecimal(pendingQuantity);
                                pendingSubQuantity = Utils.roundDoubleToFourDecimal(pendingSubQuantity);
                            }
                            // Unlike setInventoryStatus, fulfilled allocations are dropped here,
                            // so orderStatus only receives entries that are still pending.
                            if (!((pendingQuantity > 0) || (pendingQuantity == 0 && pendingSubQuantity > 0))) {
                                continue;
                            }
                            isCompleted = false;
                            // Only the main quantity is added to the order's pending total; sub
                            // quantity is left out.
                            totalPendingQuantityPerOrder += pendingQuantity;
                            double pendingAmount;
                            final boolean equalsIgnoreCase = itemBatchAllocation.alternateUnit != null && itemBatchAllocation.rateUnit != null && itemBatchAllocation.rateUnit.equalsIgnoreCase(itemBatchAllocation.alternateUnit);
                            if (itemBatchAllocation.conversion >= 1) {
                                pendingAmount = pendingQuantity + (pendingSubQuantity / itemBatchAllocation.conversion);
                                if (equalsIgnoreCase) {
                                    pendingAmount = pendingAmount / (itemBatchAllocation.itemQuantity / itemBatchAllocation.alternateQuantity);
                                }
                                pendingAmount = pendingAmount * retrieveDiscountedRate(itemBatchAllocation);
                            } else {
                                if (equalsIgnoreCase) {
                                    pendingAmount = pendingQuantity / (itemBatchAllocation.itemQuantity / itemBatchAllocation.alternateQuantity);
                                } else {
                                    pendingAmount = pendingQuantity;
                                }
                                pendingAmount = pendingAmount * retrieveDiscountedRate(itemBatchAllocation);
                            }
                            pendingPurchaseAmount = pendingAmount;
                            totalPendingAmountPerOrder += pendingPurchaseAmount;

                            final String combinedKey = itemBatchAllocation.getItemId(isNoiseLessFieldsUsed);
                            Map<String, Object> orderQuantity = orderStatus.get(combinedKey);
                            if (orderQuantity == null) {
                                orderQuantity = new LinkedHashMap<>();
                                orderQuantity.put("qunatity", pendingQuantity);
                                orderQuantity.put("subQuantity", pendingSubQuantity);
                                orderQuantity.put("amount", pendingAmount);
                            } else {
                                double previousPendingQuantity = (double) orderQuantity.get("qunatity");
                                double previousPendingSubQuantity = (double) orderQuantity.get("subQuantity");
                                double previousPurchaseAmount = (double) orderQuantity.get("amount");
                                pendingQuantity = pendingQuantity + previousPendingQuantity;
                                pendingSubQuantity = pendingSubQuantity + previousPendingSubQuantity;
                                pendingPurchaseAmount = pendingAmount + previousPurchaseAmount;
                                final Pair<Double, Double> quantity = Utils.calculateQuantity(pendingQuantity, pendingSubQuantity, itemBatchAllocation.conversion, false);
                                pendingQuantity = quantity.first;
                                pendingSubQuantity = quantity.second;
                                orderQuantity.put("qunatity", pendingQuantity);
                                orderQuantity.put("subQuantity", pendingSubQuantity);
                                orderQuantity.put("amount", pendingPurchaseAmount);
                            }
                            orderStatus.put(itemBatchAllocation.getItemId(isNoiseLessFieldsUsed), orderQuantity);
                        }

                        // The linked lists are rebuilt from scratch on each run, so vouchers that
                        // no longer match do not stay linked.
                        if (order.realmGet$deliveryNoteList() != null) {
                            order.realmGet$deliveryNoteList().clear();
                        }
                        if (order.realmGet$salesList() != null) {
                            order.realmGet$salesList().clear();
                        }
                        // Completed orders keep empty lists, and their earlier pendingQuantity and
                        // pendingAmount values are not overwritten.
                        if (isCompleted) {
                            order.realmSet$status("complete");
                            continue;
                        }
                        // Links every note and invoice found under the keys of any allocation of
                        // this order that reached the voucher lookup, with duplicates removed by
                        // _id across the whole order.
                        order.realmGet$deliveryNoteList().addAll(deliveryNoteMapOrder.values());
                        order.realmGet$salesList().addAll(invoiceMapOrder.values());
                        order.realmSet$status("pending");
                        order.realmSet$pendingQuantity(totalPendingQuantityPerOrder);
                        order.realmSet$pendingAmount(totalPendingAmountPerOrder);
                    }
                }
            }

            // First runs write the item totals gathered from all orders right away. Incremental
            // runs recompute totals for the items in inventoryList across all parties instead,
            // because orderStatus here covers only the dirty parties' orders.
            if (isFirst) {
                for (Map.Entry<String, Map<String, Object>> entry : orderStatus.entrySet()) {
                    final Map<String, Object> orderQuantity = entry.getValue();

                    final SearchRequest searchRequest = new SearchRequest();
                    searchRequest.itemName = entry.getKey();
                    searchRequest.useNoiseLessFields = isNoiseLessFieldsUsed;
                    final Inventory itemObject = InventoryDao.getByName(realm, searchRequest);
                    // Items with no inventory record under that name are skipped; for the others,
                    // a positive total sets the pending fields and status, and anything else only
                    // sets the status to "complete".
                    if (itemObject != null) {
                        if (PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)) {
                            if ((double) orderQuantity.get("qunatity") > 0 || (double) orderQuantity.get("subQuantity") > 0) {
                                itemObject.realmSet$pendingSalesQuantity((double) orderQuantity.get("qunatity"));
                                itemObject.realmSet$subPendingSalesQuantity((double) orderQuantity.get("subQuantity"));
                                itemObject.realmSet$pendingSalesAmount((double) orderQuantity.get("amount"));
                                itemObject.realmSet$statusSales("pending");
                            } else {
                                itemObject.realmSet$statusSales("complete");
                            }
                        } else {
                            if ((double) orderQuantity.get("qunatity") > 0 || (double) orderQuantity.get("subQuantity") > 0) {
                                itemObject.realmSet$pendingPurchaseQuantity((double) orderQuantity.get("qunatity"));
                                itemObject.realmSet$subPendingPurchaseQuantity((double) orderQuantity.get("subQuantity"));
                                itemObject.realmSet$pendingPurchaseAmount((double) orderQuantity.get("amount"));
                                itemObject.realmSet$statusPurchase("pending");
                            } else {
                                itemObject.realmSet$statusPurchase("complete");
                            }
                        }
                    }
                }
            } else {
                setInventoryStatus(realm, companyId);
            }
            if (PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)) {
                // Marks the first full run as done and stores the daybook time this run caught up
                // to; run compares against this value next time.
                LocalConfig.putBooleanValue(context, companyId + "_is_pending_sales_order_calculated_V10", true);
                LocalConfig.putLongValue(context, companyId + "_last_sync_pending_sales_order_v4", lastSyncTime);
                // Notifies subscribers of the sales refresh event nested in ReportListFragment;
                // this task is registered on the bus only for the duration of the post.
                bus.register(this);
                bus.post(new ReportListFragment.OnPendingSalesOrderRefreshed());
                bus.unregister(this);
            } else if (PENDING_PURCHASE_ORDER.equalsIgnoreCase(calculationType)) {
                // Stores the purchase counterparts of the flag and sync time, under their own
                // company-prefixed keys.
                LocalConfig.putBooleanValue(context, companyId + "_is_pending_purchase_order_calculated_V10", true);
                LocalConfig.putLongValue(context, companyId + "_last_sync_pending_purchase_order_v4", lastSyncTime);
                // Notifies subscribers of the purchase refresh event in the same way as the sales
                // branch above.
                bus.register(this);
                bus.post(new ReportListFragment.OnPendingPurchaseOrderRefreshed());
                bus.unregister(this);
            }
        } catch (Throwable e) {
            // Errors are logged locally and to Analytics and never rethrown, so doInBackground and
            // the caller's callback carry on as if the run had finished.
            Ln.e("Error in setting order status: " + e);
            Analytics.log("Error in setting order status: " + e);
        }
    }
}
