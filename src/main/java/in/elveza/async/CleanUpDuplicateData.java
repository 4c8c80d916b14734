/*
 * Runs once per company in the background to find voucher records of different kinds that share
 * one _id, and marks all but the most recently updated one as deleted. run checks a per-company
 * flag and either starts the task on a thread pool or calls the callback at once. doInBackground
 * opens the company's Realm, runs cleanUpData, and always closes the Realm and calls the callback.
 * cleanUpData records the newest type and updatedAt per id, createToDeleteList collects the losing
 * types, and markDuplicateVoucherToDeleted applies them in one Realm transaction.
 */
package in.elveza.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.Ln;
import com.squareup.otto.Bus;

import in.elveza.analytics.Analytics;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.MaterialDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.PayrollDao;
import in.elveza.dao.PhysicalStockDao;
import in.elveza.dao.StockJournalDao;
import in.elveza.dao.TransactionDao;
import in.elveza.framework.Injector;
import in.elveza.interfaces.OnDataCleanUpPerformed;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.Material;
import in.elveza.pojo.realm.Order;
import in.elveza.pojo.realm.Payroll;
import in.elveza.pojo.realm.PhysicalStock;
import in.elveza.pojo.realm.StockJournal;
import in.elveza.pojo.realm.Transaction;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The three String type parameters carry nothing: params are ignored, no progress is published and
 * the result is null.
 */
public class CleanUpDuplicateData extends AsyncTask<String, String, String> {

    /**
     * Stored per company as companyId + "_" + this value. It is set only after a cleanup that
     * throws nothing, so a failed run is tried again next time.
     */
    public static final String DATA_CLEANUP_PERFORMED = "data_cleanup_performed_v1";
    /**
     * Type labels used both as keys of the duplicate map and as switch cases in
     * markDuplicateVoucherToDeleted, so each must stay distinct and match there.
     */
    private static final String INVOICE = "Invoice";
    private static final String TRANSACTION = "Transaction";
    private static final String JOURNAL = "Journal";
    private static final String INVENTORY_VOUCHER = "Inventory Voucher";
    private static final String ORDER = "Order";
    private static final String STOCK_JOURNAL = "Stock Journal";
    private static final String PHYSICAL_STOCK = "Physical Stock";
    private static final String MATERIAL = "Material";
    private static final String PAYROLL = "Payroll";
    private final String companyId;
    private OnDataCleanUpPerformed callback;

    @Inject
    public Context context;
    @Inject
    public Bus bus;

    /**
     * When the flag is already set, the callback fires straight away on the caller's thread;
     * otherwise it fires later from doInBackground on the worker thread.
     */
    public static void run(Context context, String companyId, OnDataCleanUpPerformed callback) {
        if (!LocalConfig.getBooleanValue(context, companyId + "_" + DATA_CLEANUP_PERFORMED, false))
            AsyncUtils.executeThreadPool(new CleanUpDuplicateData(companyId, callback));
        else if (callback != null) callback.onDataCleanUpPerformed();
    }

    /**
     * Injection runs first so that context is ready before cleanUpData uses it.
     */
    private CleanUpDuplicateData(String companyId, OnDataCleanUpPerformed callback) {
        Injector.getComponent().inject(this);
        this.companyId = companyId;
        this.callback = callback;
    }

    private void cleanUpData(Realm realm) {
        try {
            // Holds, per voucher id, the type and updatedAt of the newest record seen so far;
            // deletedVouchersMap collects the ids to mark, grouped by type label.
            Map<String, Pair<String, Long>> voucherTypeUpdatedAtByVoucherId = new HashMap<>();
            Map<String, List<String>> deletedVouchersMap = new HashMap<>();

            List<Invoice> invoices = InvoiceDao.getAllWithDeleted(realm);
            /*To identify invoice vouchers having same voucher id*/
            if (Utils.isNotEmpty(invoices)) {
                // Invoices seed the map with plain puts and no comparison, so two invoices sharing
                // an id are not flagged; the later list entry simply replaces the earlier one.
                for (Invoice invoice : invoices) {
                    voucherTypeUpdatedAtByVoucherId.put(invoice._id, new Pair<>(INVOICE, invoice.updatedAt));
                }
            }
            // Each later kind is compared against the newest record stored so far, so a record can
            // lose to an earlier or a later kind with the same id.
            List<Transaction> transactions = TransactionDao.getAllWithDeleted(realm);
            /*To identify transaction vouchers having same voucher id*/
            if (Utils.isNotEmpty(transactions)) {
                for (Transaction transaction : transactions) {
                    createToDeleteList(voucherTypeUpdatedAtByVoucherId, deletedVouchersMap, transaction._id, transaction.updatedAt, TRANSACTION);
                }
            }

            List<Journal> journals = JournalDao.getAllWithDeleted(realm);
            /*To identify journal vouchers having same voucher id*/
            if (Utils.isNotEmpty(journals)) {
                for (Journal journal : journals) {
                    createToDeleteList(voucherTypeUpdatedAtByVoucherId, deletedVouchersMap, journal._id, journal.updatedAt, JOURNAL);
                }
            }

            List<InventoryVouchers> inventoryVouchers = InventoryVouchersDao.getAllWithDeleted(realm);
            /*To identify inventory vouchers having same voucher id*/
            if (Utils.isNotEmpty(inventoryVouchers)) {
                for (InventoryVouchers vouchers : inventoryVouchers) {
                    createToDeleteList(voucherTypeUpdatedAtByVoucherId, deletedVouchersMap, vouchers._id, vouchers.updatedAt, INVENTORY_VOUCHER);
                }
            }

            List<Order> orders = OrderDao.getAllWithDeleted(realm);
            /*To identify orders having same voucher id*/
            if (Utils.isNotEmpty(orders)) {
                for (Order order : orders) {
                    createToDeleteList(voucherTypeUpdatedAtByVoucherId, deletedVouchersMap, order._id, order.updatedAt, ORDER);
                }
            }

            List<StockJournal> stockJournals = StockJournalDao.getAllWithDeleted(realm);
            /*To identify stock journals having same voucher id*/
            if (Utils.isNotEmpty(stockJournals)) {
                for (StockJournal journal : stockJournals) {
                    createToDeleteList(voucherTypeUpdatedAtByVoucherId, deletedVouchersMap, journal._id, journal.updatedAt, STOCK_JOURNAL);
                }
            }

            List<PhysicalStock> physicalStocks = PhysicalStockDao.getAllWithDeleted(realm);
            /*To identify physical stocks having same voucher id*/
            if (Utils.isNotEmpty(physicalStocks)) {
                for (PhysicalStock stock : physicalStocks) {
                    createToDeleteList(voucherTypeUpdatedAtByVoucherId, deletedVouchersMap, stock._id, stock.updatedAt, PHYSICAL_STOCK);
                }
            }

            List<Material> materials = MaterialDao.getAllWithDeleted(realm);
            /*To identify materials having same voucher id*/
            if (Utils.isNotEmpty(materials)) {
                for (Material material : materials) {
                    createToDeleteList(voucherTypeUpdatedAtByVoucherId, deletedVouchersMap, material._id, material.updatedAt, MATERIAL);
                }
            }

            List<Payroll> payrolls = PayrollDao.getAllWithDeleted(realm);
            /*To identify payrolls having same voucher id*/
            if (Utils.isNotEmpty(payrolls)) {
                for (Payroll payroll : payrolls) {
                    createToDeleteList(voucherTypeUpdatedAtByVoucherId, deletedVouchersMap, payroll._id, payroll.updatedAt, PAYROLL);
                }
            }

            // Nothing is written and no analytics event is sent when no duplicate ids turned up.
            if (Utils.isNotEmpty(deletedVouchersMap)) {
                markDuplicateVoucherToDeleted(realm, deletedVouchersMap);
                // Resets the flag that CalculateInvoicesPaymentStatus checks, so that class
                // returns null statuses until the outstanding data is computed again.
                LocalConfig.putBooleanValue(context, companyId + "_is_out_standing_calculated_v19", false);
                HashMap<String, Object> logEventMap = new HashMap<>();
                logEventMap.put("CompanyId", companyId);
                // This counts the type labels that have duplicates, not the number of ids marked.
                logEventMap.put("ListSize", deletedVouchersMap.size());
                Analytics.logEvent("Clean Up Data", logEventMap);
            }
            Ln.d("Completed clean up of duplicate data");
            LocalConfig.putBooleanValue(context, companyId + "_" + DATA_CLEANUP_PERFORMED, true);
        } catch (Throwable t) {
            Ln.e("Caught exception while cleaning duplicate data: " + t);
            Analytics.log("Caught exception while cleaning duplicate data: " + t);
        }
    }


    @Override
    public String doInBackground(String... params) {
        // The company comes from the constructor, not from params.
        Realm realm = RealmUtils.getRealm(companyId);
        try {
            cleanUpData(realm);
        } finally {
            // The callback runs on the background thread after the Realm is closed, whether the
            // cleanup succeeded or not.
            RealmUtils.close(realm, false);
            if (callback != null) callback.onDataCleanUpPerformed();
        }
        return null;
    }

    /**
     * Keeps the newer of two records that share an id and queues the older record's type for
     * marking. Example: invoice X at 100, then transaction X at 200, stores (Transaction, 200) and
     * adds X under Invoice. A journal X at 150 is then older, so X goes under Journal. Equal
     * updatedAt values are only logged, and neither record is queued.
     */
    private void createToDeleteList(Map<String, Pair<String, Long>> voucherTypeUpdatedAtByVoucherId, Map<String, List<String>> deletedVouchersMap, String id, long updatedAt, String type) {
        Pair<String, Long> updatedAtTypePair = voucherTypeUpdatedAtByVoucherId.get(id);
        if (updatedAtTypePair != null) {
            String oldVoucherType = updatedAtTypePair.first;
            long oldVoucherUpdatedAt = updatedAtTypePair.second;

            if (oldVoucherUpdatedAt == updatedAt) {
                Analytics.log("Updated at equal for two vouchers for id: " + id + " and types " + type + ", " + updatedAtTypePair.first);
            } else {
                if (oldVoucherUpdatedAt < updatedAt) {
                    voucherTypeUpdatedAtByVoucherId.put(id, new Pair<>(type, updatedAt));
                    List<String> uuids = deletedVouchersMap.get(oldVoucherType);
                    if (uuids == null) uuids = new ArrayList<>();
                    uuids.add(id);
                    deletedVouchersMap.put(oldVoucherType, uuids);
                } else {
                    List<String> uuids = deletedVouchersMap.get(type);
                    if (uuids == null) uuids = new ArrayList<>();
                    uuids.add(id);
                    deletedVouchersMap.put(type, uuids);
                }
            }

        } else {
            // First sighting of an id: it becomes the current newest record.
            voucherTypeUpdatedAtByVoucherId.put(id, new Pair<>(type, updatedAt));
        }
    }

    /**
     * The label under which an id is listed decides which table's record is marked, since the same
     * id exists in several tables; a label not in the switch is ignored.
     */
    private void markDuplicateVoucherToDeleted(Realm realm, Map<String, List<String>> deletedVoucherIds) {
        // All marks run inside one executeTransaction, so an exception cancels every change in it
        // and reaches the catch in cleanUpData; the lambda works on realm1, the transaction's
        // instance.
        realm.executeTransaction(realm1 -> {
            for (Map.Entry<String, List<String>> entry : deletedVoucherIds.entrySet()) {
                for (String id : entry.getValue()) {
                    switch (entry.getKey()) {
                        case TRANSACTION: {
                            TransactionDao.setVoucherAsDeleted(realm1, id);
                            break;
                        }
                        case INVOICE: {
                            InvoiceDao.setVoucherAsDeleted(realm1, id);
                            break;
                        }
                        case JOURNAL: {
                            JournalDao.setVoucherAsDeleted(realm1, id);
                            break;
                        }
                        case INVENTORY_VOUCHER: {
                            InventoryVouchersDao.setVoucherAsDeleted(realm1, id);
                            break;
                        }
                        case ORDER: {
                            OrderDao.setVoucherAsDeleted(realm1, id);
                            break;
                        }
                        case STOCK_JOURNAL: {
                            StockJournalDao.setVoucherAsDeleted(realm1, id);
                            break;
                        }
                        case MATERIAL: {
                            MaterialDao.setVoucherAsDeleted(realm1, id);
                            break;
                        }
                        case PHYSICAL_STOCK: {
                            PhysicalStockDao.setVoucherAsDeleted(realm1, id);
                            break;
                        }
                        case PAYROLL: {
                            PayrollDao.setVoucherAsDeleted(realm1, id);
                            break;
                        }
                    }
                }
            }
        });
    }
}
