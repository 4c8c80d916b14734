/*
 * Computes the closing quantity and sub quantity of every batch of one inventory item, grouped by
 * godown, on a background thread, and hands the result to a listener on the UI thread.
 * calculateClosing seeds the maps with the item's opening batch stock. It then reads physical
 * stock, stock journals, journals, invoices, inventory vouchers and material records from Realm,
 * and passes each matching batch allocation to updateBatchClosing. updateBatchClosing signs the
 * quantity and calls setInventoryBatchClosing to accumulate it. The three map fields are the state
 * these methods share. sortGodownBatchClosingMap orders the batch names before onPostExecute
 * passes the maps on. Physical stock is read first because its dates decide which later records
 * are skipped.
 */
package in.elveza.async;

import android.os.AsyncTask;
import android.util.Pair;

import in.elveza.dao.InventoryDao;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.MaterialDao;
import in.elveza.dao.PhysicalStockDao;
import in.elveza.dao.StockJournalDao;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Batch;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.JournalAccount;
import in.elveza.pojo.realm.Material;
import in.elveza.pojo.realm.PhysicalStock;
import in.elveza.pojo.realm.StockJournal;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The String params passed to execute and the String result are unused; the output is the three
 * map fields, filled in doInBackground and read in onPostExecute.
 */
public class CalculateBatchClosing extends AsyncTask<String, Void, String> {

    /**
     * Both callbacks are invoked by AsyncTask on the UI thread: showProgress before the work
     * starts, updateUI once it has finished.
     */
    public interface CalculateBatchListener {
        void showProgress();

        void updateUI(Map<String, Map<String, Pair<Double, Double>>> godownBatchClosingMap, Map<String, Map<String, Long>> godownBatchExpiryMap, Map<String, Map<String, Long>> godownBatchManufacturingMap);
    }

    // godown => batch => <qty, sqty>
    private final Map<String, Map<String, Pair<Double, Double>>> godownBatchClosingMap = new HashMap<>();
    /**
     * Godown name => batch name => manufacturing date. The first non-null date stored for a batch
     * is kept; later ones never replace it.
     */
    private final Map<String, Map<String, Long>> godownBatchManufacturingMap = new HashMap<>();
    /**
     * Godown name => batch name => expiry date, kept on the same first-non-null rule as the
     * manufacturing map.
     */
    private final Map<String, Map<String, Long>> godownBatchExpiryMap = new HashMap<>();
    private final String inventoryId;
    private final CalculateBatchListener calculateBatchListener;
    /**
     * When true, getItemId, getPartyId and getInventoryName are asked for their useNoiseLessFields
     * variant, but only if the inventory's variant name is non-empty.
     */
    private final boolean useNoiseLessFields;

    public CalculateBatchClosing(final String inventoryId, final CalculateBatchListener calculateBatchListener, final boolean useNoiseLessFields) {
        this.inventoryId = inventoryId;
        this.calculateBatchListener = calculateBatchListener;
        this.useNoiseLessFields = useNoiseLessFields;
    }

    @Override public void onPreExecute() {
        // onPreExecute runs before doInBackground, so progress is visible for the whole
        // calculation.
        calculateBatchListener.showProgress();
    }

    @Override public String doInBackground(String... params) {
        // Raises the worker thread's priority above Android's default of 0; lower values mean
        // higher priority.
        android.os.Process.setThreadPriority(-3);
        // compute the closing per godown and batch from local data
        calculateClosing(godownBatchClosingMap, inventoryId, useNoiseLessFields);
        // Sorting happens here, off the UI thread, so the listener receives batch names already
        // ordered.
        sortGodownBatchClosingMap();
        return null;
    }

    @Override public void onProgressUpdate(Void... values) {

    }

    /**
     * The listener receives the same map instances the task filled, not copies.
     */
    @Override public void onPostExecute(String s) {
        calculateBatchListener.updateUI(godownBatchClosingMap, godownBatchExpiryMap, godownBatchManufacturingMap);
    }

    /**
     * Fills the three maps for inventoryId. Physical stock entries are read first and record, per
     * item, the date of the last matching entry in list order. When the inventory's
     * ignorePhysicalDifference is "Yes", stock journals, invoices and inventory vouchers dated
     * before that recorded date are skipped. Journals and material records are applied without
     * that filter. If the realm is null or the inventory is not found, the maps stay empty and the
     * listener still receives them.
     */
    private void calculateClosing(final Map<String, Map<String, Pair<Double, Double>>> godownBatchClosingMap, final String inventoryId, final boolean useNoiseLessFields) {
        // Keys of the form party_item_trackingNo for invoice batch allocations already counted.
        // The voucher loop below checks them so the same movement is not added twice.
        List<String> salesInvoiceItemsToSearchForBatch = new ArrayList<>();
        List<String> purchaseInvoiceItemsToSearchForBatch = new ArrayList<>();
        Realm realm = RealmUtils.getCurrentRealm();
        if (realm != null) {
            try {
            Inventory inventoryObj = InventoryDao.getById(realm, inventoryId);
            if (inventoryObj == null) {
                // The finally block below still closes the realm on this early return.
                return;
            }
            Inventory inventory = realm.copyFromRealm(inventoryObj);
            SearchRequest request = new SearchRequest();
            if (inventory != null) {
                if (Utils.isNotEmpty(inventory.realmGet$batches())) {
                    for (Batch batch : inventory.realmGet$batches()) {
                        // Opening stock seeds the closing: each batch starts at its (openingStock,
                        // subOpeningStock) pair. A later batch with the same godown and batch name
                        // overwrites that pair. For the dates, the first non-null value is kept.
                        Map<String, Pair<Double, Double>> batchMap = godownBatchClosingMap.get(batch.realmGet$godownName());
                        if (batchMap == null) {
                            batchMap = new HashMap<>();
                        }

                        batchMap.put(batch.realmGet$batchName(), new Pair<>(batch.realmGet$openingStock(), batch.realmGet$subOpeningStock()));
                        godownBatchClosingMap.put(batch.realmGet$godownName(), batchMap);

                        Map<String, Long> expMap = godownBatchExpiryMap.get(batch.realmGet$godownName());
                        if (expMap == null) {
                            expMap = new HashMap<>();
                        }
                        if (expMap.get(batch.realmGet$batchName()) == null) {
                            expMap.put(batch.realmGet$batchName(), batch.realmGet$expiryDate());
                        }
                        godownBatchExpiryMap.put(batch.realmGet$godownName(), expMap);

                        Map<String, Long> manfMap = godownBatchManufacturingMap.get(batch.realmGet$godownName());
                        if (manfMap == null) {
                            manfMap = new HashMap<>();
                        }
                        if (manfMap.get(batch.realmGet$batchName()) == null) {
                            manfMap.put(batch.realmGet$batchName(), batch.realmGet$manufactureDate());
                        }
                        godownBatchManufacturingMap.put(batch.realmGet$godownName(), manfMap);
                    }
                }

                // The inventory name serves as the item id every record below is matched against,
                // always with a case-insensitive comparison.
                request.partyId = inventory.getInventoryName(false);
                if (useNoiseLessFields && Utils.isNotEmpty(inventory.getInventoryName(true))) {
                    request.partyId = inventory.getInventoryName(true);
                    request.useNoiseLessFields = true;
                }
            }
            // Item id => date of the physical stock entry last processed for it; a later entry in
            // list order overwrites an earlier one.
            Map<String, Long> formStockItemIterator = new HashMap<>();
            List<PhysicalStock> physicalStockList = PhysicalStockDao.getByItemId(realm, request);
            if (physicalStockList.size() > 0) {
                for (PhysicalStock physicalStockObj : physicalStockList) {
                    for (Item ledgerItem : physicalStockObj.realmGet$items()) {
                        String itemId = ledgerItem.getItemId(useNoiseLessFields);
                        if (request.partyId.equalsIgnoreCase(itemId)) {
                            for (BatchAllocation batchAllocationsItem : ledgerItem.realmGet$batchAllocations()) {
                                // The date is stored inside the allocation loop. An item whose
                                // physical stock entry has no batch allocations therefore gets no
                                // date, and its later records are never filtered.
                                formStockItemIterator.put(itemId, physicalStockObj.realmGet$date());
                                // With isPhysicalStock true, updateBatchClosing either replaces
                                // the batch's running closing with the counted quantities or adds
                                // only the batch's physical difference, depending on
                                // ignorePhysicalDifference.
                                updateBatchClosing(godownBatchClosingMap, inventory, batchAllocationsItem, 1, true);
                            }
                        }
                    }
                }
            }
            // Stock journals add itemsIn allocations and subtract itemsOut allocations.
            List<StockJournal> stockJournalList = StockJournalDao.getByItemId(realm, request);
            if (stockJournalList != null) {
                for (StockJournal stockJournalObj : stockJournalList) {
                    for (Item ledgerItem : stockJournalObj.realmGet$itemsIn()) {
                        String itemId = ledgerItem.getItemId(useNoiseLessFields);
                        if (request.partyId.equalsIgnoreCase(itemId)) {
                            Long stockJournalIteratorToItemsIn = formStockItemIterator.get(itemId);
                            for (BatchAllocation batchAllocationsItem : ledgerItem.realmGet$batchAllocations()) {
                                // The allocation is counted unless the inventory ignores physical
                                // difference and the journal is older than the recorded physical
                                // stock date. For example, with a physical stock date of 100, a
                                // journal dated 90 is skipped, and one dated 100 or later is
                                // counted.
                                if (inventory == null || !"Yes".equalsIgnoreCase(inventory.realmGet$ignorePhysicalDifference()) || (stockJournalIteratorToItemsIn == null || stockJournalIteratorToItemsIn.longValue() <= stockJournalObj.realmGet$date())) {
                                    updateBatchClosing(godownBatchClosingMap, inventory, batchAllocationsItem, 1, false);
                                }
                            }
                        }
                    }
                    for (Item ledgerItem : stockJournalObj.realmGet$itemsOut()) {
                        String itemId = ledgerItem.getItemId(useNoiseLessFields);
                        if (request.partyId.equalsIgnoreCase(itemId)) {
                            Long stockJournalIteratorToItemsOut = formStockItemIterator.get(itemId);
                            for (BatchAllocation batchAllocationsItem : ledgerItem.realmGet$batchAllocations()) {
                                if (inventory == null || !"Yes".equalsIgnoreCase(inventory.realmGet$ignorePhysicalDifference()) || (stockJournalIteratorToItemsOut == null || stockJournalIteratorToItemsOut.longValue() <= stockJournalObj.realmGet$date())) {
                                    updateBatchClosing(godownBatchClosingMap, inventory, batchAllocationsItem, -1, false);
                                }
                            }
                        }
                    }
                }
            }
            // Journals have no physical stock date filter; a deemed-positive item adds its
            // quantity, any other item subtracts it.
            List<Journal> journalList = JournalDao.getByItemId(realm, request);
            if (journalList.size() > 0) {
                for (Journal journalObj : journalList) {
                    if (Utils.isNotEmpty(journalObj.realmGet$parties())) {
                        for (JournalAccount journalAccountObj : journalObj.realmGet$parties()) {
                            if (Utils.isNotEmpty(journalAccountObj.realmGet$items())) {
                                for (Item ledgerItem : journalAccountObj.realmGet$items()) {
                                    String itemId = ledgerItem.getItemId(useNoiseLessFields);
                                    if (request.partyId.equalsIgnoreCase(itemId) && Utils.isNotEmpty(ledgerItem.realmGet$batchAllocations())) {
                                        for (BatchAllocation batchAllocation : ledgerItem.realmGet$batchAllocations()) {
                                            updateBatchClosing(godownBatchClosingMap, inventory, batchAllocation, !ledgerItem.realmGet$isDeemedPositive() ? -1 : 1, false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Invoices
            List<Invoice> invoices = InvoiceDao.getByItemNameWithoutPermission(realm, request);

            // process invoices and update the batch closing for related items
            if (invoices != null) {
                for (Invoice invoice : invoices) {
                    // Sales invoices reduce stock; every other invoice type adds to it.
                    int multiplier = "Sales".equalsIgnoreCase(invoice.realmGet$type()) ? -1 : 1;
                    String partyId = invoice.getPartyId(useNoiseLessFields);
                    if (invoice.realmGet$items() != null) {
                        for (Item item : invoice.realmGet$items()) {
                            String itemId = item.getItemId(useNoiseLessFields);
                            if (request.partyId.equalsIgnoreCase(itemId)) {
                                Long physicalStockItemIteratorLong = formStockItemIterator.get(itemId);
                                for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                                    if (!(inventory == null || !"Yes".equalsIgnoreCase(inventory.realmGet$ignorePhysicalDifference()) || (physicalStockItemIteratorLong == null || physicalStockItemIteratorLong.longValue() <= invoice.realmGet$date()))) {
                                        // skip the update in closing if inventory has 'ignorePhysicalDifference' as 'yes' and we have a physical stock entry after this invoice date
                                        continue;
                                    }
                                    // Only allocations with a real tracking number are remembered,
                                    // and only after passing the date filter. A skipped invoice
                                    // therefore never suppresses a matching voucher below.
                                    if (!(batchAllocation.realmGet$trackingNo() == null || batchAllocation.realmGet$trackingNo().trim().isEmpty() || "Not Applicable".equalsIgnoreCase(batchAllocation.realmGet$trackingNo()))) {
                                        if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
                                            // if this is sales transaction and has a valid batch field then add it to sales verification list
                                            salesInvoiceItemsToSearchForBatch.add(partyId + "_" + itemId + "_" + batchAllocation.realmGet$trackingNo());
                                        } else {
                                            // if this is a non-sales transaction and has a valid batch field then add it to purchase verification list
                                            purchaseInvoiceItemsToSearchForBatch.add(partyId + "_" + itemId + "_" + batchAllocation.realmGet$trackingNo());
                                        }
                                    }
                                    updateBatchClosing(godownBatchClosingMap, inventory, batchAllocation, multiplier, false);
                                }
                            }
                        }
                    }
                }
            }

            List<InventoryVouchers> inventoryVouchers = InventoryVouchersDao.getByItemIdWithoutPermission(realm, request);
            if (inventoryVouchers != null) {
                for (InventoryVouchers inventoryVoucher : inventoryVouchers) {
                    // Delivery Note and Rejections Out reduce stock; every other voucher type,
                    // including Receipt Note and Rejections In, adds to it.
                    int multiply = !Objects.equals("Delivery Note", inventoryVoucher.realmGet$type()) && !Objects.equals("Rejections Out", inventoryVoucher.realmGet$type()) ? 1 : -1;
                    String partyIdFetchedFromVoucher = inventoryVoucher.getPartyId(useNoiseLessFields);
                    if (inventoryVoucher.realmGet$items() != null) {
                        for (Item item : inventoryVoucher.realmGet$items()) {
                            String itemId = item.getItemId(useNoiseLessFields);
                            if (request.partyId.equalsIgnoreCase(itemId)) {
                                Long physicalStockItemIterator = formStockItemIterator.get(itemId);
                                for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                                    // A voucher allocation matching an invoice already counted for
                                    // the same party, item and tracking number is skipped.
                                    // Delivery Note and Rejections In are checked against sales
                                    // invoices, Receipt Note and Rejections Out against the
                                    // others. A null voucher party is never checked, so it is
                                    // always counted.
                                    if (Objects.equals("Delivery Note", inventoryVoucher.realmGet$type()) || Objects.equals("Rejections In", inventoryVoucher.realmGet$type())) {
                                        // skip if the batch was already counted through a sales invoice of the same party
                                        if (partyIdFetchedFromVoucher != null && salesInvoiceItemsToSearchForBatch.contains(partyIdFetchedFromVoucher + "_" + itemId + "_" + batchAllocation.realmGet$trackingNo())) {
                                            continue;
                                        }
                                    } else if (Objects.equals("Receipt Note", inventoryVoucher.realmGet$type()) || Objects.equals("Rejections Out", inventoryVoucher.realmGet$type())) {
                                        // skip if the batch was already counted through a non-sales invoice of the same party
                                        if (partyIdFetchedFromVoucher != null && purchaseInvoiceItemsToSearchForBatch.contains(partyIdFetchedFromVoucher + "_" + itemId + "_" + batchAllocation.realmGet$trackingNo())) {
                                            continue;
                                        }
                                    }
                                    // Same physical stock date filter as for invoices, applied
                                    // only after the duplicate check.
                                    if (!(inventory == null || !"Yes".equalsIgnoreCase(inventory.realmGet$ignorePhysicalDifference()) || (physicalStockItemIterator == null || physicalStockItemIterator.longValue() <= inventoryVoucher.realmGet$date()))) {
                                        continue;// skip the update in closing if inventory has 'ignorePhysicalDifference' as 'yes' and we have a physical stock entry after this voucher date
                                    }
                                    updateBatchClosing(godownBatchClosingMap, inventory, batchAllocation, multiply, false);
                                }
                            }
                        }
                    }
                }
            }

            // Material records add itemsIn allocations and subtract itemsOut allocations, with no
            // physical stock date filter.
            final List<Material> materials = MaterialDao.getByItemId(realm, request);
            if (Utils.isNotEmpty(materials)) {
                for (final Material material : materials) {
                    for (final Item item : material.realmGet$itemsIn()) {
                        final String itemId = item.getItemId(useNoiseLessFields);
                        if (request.partyId.equalsIgnoreCase(itemId) && Utils.isNotEmpty(item.realmGet$batchAllocations())) {
                            for (final BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                                updateBatchClosing(godownBatchClosingMap, inventory, batchAllocation, 1, false);
                            }
                        }
                    }
                    for (final Item item : material.realmGet$itemsOut()) {
                        final String itemId = item.getItemId(useNoiseLessFields);
                        if (request.partyId.equalsIgnoreCase(itemId) && Utils.isNotEmpty(item.realmGet$batchAllocations())) {
                            for (final BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                                updateBatchClosing(godownBatchClosingMap, inventory, batchAllocation, -1, false);
                            }
                        }
                    }
                }
            }
            } finally {
            // Runs on every path through the try, including the early return and any exception.
            RealmUtils.close(realm);
            }
        }
    }

    /**
     * Applies one batch allocation to the closing of its batch. Allocations with no batch, or
     * whose batch has a null or blank godown name, are ignored. First the godown and batch entries
     * are created at (0.0, 0.0) together with the dates, so a batch that appears only in
     * transactions still shows up. The quantity changes only when the inventory and its
     * ignorePhysicalDifference are both non-null; otherwise the batch keeps its opening or zero
     * value.
     */
    private void updateBatchClosing(final Map<String, Map<String, Pair<Double, Double>>> godownBatchClosingMap, final Inventory inventory, final BatchAllocation batchAllocation,
                                    final int multiplier, final boolean isPhysicalStock) {
        if (batchAllocation != null && batchAllocation.realmGet$batch() != null) {
            Batch batch = batchAllocation.realmGet$batch();
            if (batch.realmGet$godownName() != null && !batch.realmGet$godownName().trim().isEmpty()) {
                Map<String, Pair<Double, Double>> batchMap = godownBatchClosingMap.get(batch.realmGet$godownName());
                if (batchMap == null) {
                    batchMap = new HashMap<>();
                    godownBatchClosingMap.put(batch.realmGet$godownName(), batchMap);
                }
                if (batchMap.get(batch.realmGet$batchName()) == null) {
                    batchMap.put(batch.realmGet$batchName(), new Pair<>(0.0, 0.0));
                }

                Map<String, Long> expMap = godownBatchExpiryMap.get(batch.realmGet$godownName());
                if (expMap == null) {
                    expMap = new HashMap<>();
                    godownBatchExpiryMap.put(batch.realmGet$godownName(), expMap);
                }
                if (expMap.get(batch.realmGet$batchName()) == null) {
                    expMap.put(batch.realmGet$batchName(), batch.realmGet$expiryDate());
                }

                Map<String, Long> manfMap = godownBatchManufacturingMap.get(batch.realmGet$godownName());
                if (manfMap == null) {
                    manfMap = new HashMap<>();
                    godownBatchManufacturingMap.put(batch.realmGet$godownName(), manfMap);
                }
                if (manfMap.get(batch.realmGet$batchName()) == null) {
                    manfMap.put(batch.realmGet$batchName(), batch.realmGet$manufactureDate());
                }

                if (inventory != null && inventory.realmGet$ignorePhysicalDifference() != null) {
                    // For an ordinary transaction, accQuantity 5 with multiplier -1 on a closing
                    // of 12 leaves 7; subQuantity is signed the same way.
                    if (!isPhysicalStock) {
                        setInventoryBatchClosing(godownBatchClosingMap,
                                batch,
                                batchAllocation.realmGet$accQuantity() * multiplier,
                                batchAllocation.realmGet$subQuantity() * multiplier,
                                false);
                    }
                    else { // physical stock
                        // With opening 10 and a counted 20, "Yes" gives 20, and only records not
                        // filtered by date in calculateClosing move it further. Any other value
                        // keeps 10 and adds the physical difference, so a difference of 3 gives
                        // 13.
                        if (inventory.realmGet$ignorePhysicalDifference().equalsIgnoreCase("Yes")) {
                            // considers the physical stock entry as opening stock and ignores all the physical stock difference entries
                            setInventoryBatchClosing(godownBatchClosingMap,
                                    batch,
                                    batchAllocation.realmGet$accQuantity() * multiplier,
                                    batchAllocation.realmGet$subQuantity() * multiplier,
                                    true);
                        } else {
                            // only the physical stock difference is added to the closing
                            setInventoryBatchClosing(godownBatchClosingMap,
                                    batch,
                                    batchAllocation.realmGet$batchPhysicalDifference(),
                                    0,
                                    false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds qty and sqty to the stored pair for the batch, treating a missing pair or null parts as
     * 0.0. With isPhysicalStock, the stored values are discarded first, so the result is just qty
     * and sqty. If the godown has no map, nothing is added, but updateBatchClosing always creates
     * one before calling.
     */
    private void setInventoryBatchClosing(final Map<String, Map<String, Pair<Double, Double>>> godownBatchClosingMap, final Batch batch, final double qty, final double sqty, final boolean isPhysicalStock) {
        Map<String, Pair<Double, Double>> batchMap = godownBatchClosingMap.get(batch.realmGet$godownName());
        if (batchMap != null) {
            Pair<Double, Double> batchVal = batchMap.get(batch.realmGet$batchName());
            Double closingQty = null;
            Double subClosingQty = null;
            if (batchVal != null) {
                closingQty = batchVal.first;
                subClosingQty = batchVal.second;
            }
            if (closingQty == null) {
                closingQty = 0.0;
            }
            if (subClosingQty == null) {
                subClosingQty = 0.0;
            }
            if (isPhysicalStock) {
                closingQty = 0.0;
                subClosingQty = 0.0;
            }
            closingQty = closingQty + qty;
            subClosingQty = subClosingQty + sqty;
            // A new Pair is stored because Pair's fields are final and cannot be updated in place.
            batchMap.put(batch.realmGet$batchName(), new Pair<>(closingQty, subClosingQty));
        }

        // Dates are filled in only where the godown's map exists and no date is stored yet for
        // this batch.
        Map<String, Long> expMap = godownBatchExpiryMap.get(batch.realmGet$godownName());
        if (expMap != null) {
            Long expDate = expMap.get(batch.realmGet$batchName());
            if (expDate == null) {
                expMap.put(batch.realmGet$batchName(), batch.realmGet$expiryDate());
            }
        }

        Map<String, Long> manfMap = godownBatchManufacturingMap.get(batch.realmGet$godownName());
        if (manfMap != null) {
            Long expDate = manfMap.get(batch.realmGet$batchName());
            if (expDate == null) {
                manfMap.put(batch.realmGet$batchName(), batch.realmGet$manufactureDate());
            }
        }
    }

    /**
     * Replaces each godown's batch map with a TreeMap, so batch names reach the listener in
     * natural String order; for example, "B10" comes before "B2". Putting a new value for an
     * existing key is not a structural change to the HashMap, so doing it while iterating the key
     * set does not throw. Godown names rejected by Utils.isNotEmpty keep their unsorted map.
     */
    private void sortGodownBatchClosingMap() {
        for (String godown : godownBatchClosingMap.keySet()) {
            if (!Utils.isNotEmpty(godown)) {
                continue;
            }

            Map<String, Pair<Double, Double>> batchMap = godownBatchClosingMap.get(godown);
            if (batchMap == null) {
                continue;
            }

            List<String> batchList = new ArrayList<>(batchMap.keySet());
            Collections.sort(batchList);
            Map<String, Pair<Double, Double>> batchMapSorted = new TreeMap<>();
            for (String key : batchList) {
                batchMapSorted.put(key, batchMap.get(key));
            }
            godownBatchClosingMap.put(godown, batchMapSorted);
        }
    }
}
