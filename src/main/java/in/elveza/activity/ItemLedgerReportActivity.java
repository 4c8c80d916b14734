/*
 * Shows a stock ledger for one inventory item over a chosen date range: the opening and closing
 * quantities plus a searchable list of the vouchers that moved it. onCreate reads the item from a
 * frozen Realm snapshot and sums its opening stock. Every date change goes through
 * setDateViewAndData to showData. On an IO thread, showData replays all vouchers before the range
 * to get the carried-in balance. setAdapter then gathers the in-range vouchers, replays them for
 * the closing balance and posts the list and totals to the main thread. Balances, request fields
 * and tracking lists are shared fields guarded by loadLock.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.adapter.ItemLedgerReportAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.MaterialDao;
import in.elveza.dao.PhysicalStockDao;
import in.elveza.dao.StockJournalDao;
import in.elveza.dao.UnitDao;
import in.elveza.databinding.ActivityItemLedgerReportBinding;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Batch;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.Material;
import in.elveza.pojo.realm.PhysicalStock;
import in.elveza.pojo.realm.StockJournal;
import in.elveza.pojo.realm.Voucher;
import in.elveza.utils.CoroutineUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.VoucherComparator;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.DateSelectView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

/**
 * Acts as its own search listener, date-range listener and voucher-row click listener, so all
 * three inputs feed the same load path.
 */
public class ItemLedgerReportActivity extends ActivityBase implements SearchView.OnQueryTextListener, DateSelectView.OnDateTimeSelected, ItemLedgerReportAdapter.VoucherDetailClickListener {
    /**
     * Intent extras: the item name and id are both required. Start and end dates are epoch
     * milliseconds, and when both are 0 the range is taken from TimeUtils instead.
     */
    public static final String KEY_ITEM_NAME = "key_item_name";
    public static final String KEY_ITEM_ID = "key_item_id";
    public static final String KEY_START_DATE = "key_start_date";
    public static final String KEY_END_DATE = "key_end_date";

    private final String TAG = ItemLedgerReportActivity.class.getSimpleName();
    /**
     * Shared query for every DAO call; partyId holds the item's name (or noise-less name), and
     * type, startDate and endDate are rewritten as each load runs.
     */
    private SearchRequest request;
    private String itemName;
    private ActivityItemLedgerReportBinding binding;
    private Realm realm, readOnlyRealm;
    /**
     * Keys of the form party_item_trackingNo, e.g. "P_X_T1", collected from invoices and rebuilt
     * on each getAllDependentVoucherList call; they mark inventory-voucher allocations already
     * counted through an invoice.
     */
    private List<String> deliveryNoteTrackingNoList, receiptNoteTrackingNoList;
    /**
     * Last unfiltered voucher list; only full loads replace it, so search always filters the whole
     * range rather than a previous search result.
     */
    private final List<Voucher> originalVoucherList = new ArrayList<>();
    /**
     * Date-filter key of the range currently shown; setDateViewAndData overwrites the value read
     * from Utils in onCreate.
     */
    private String key;
    /**
     * openingBalance is the quantity at the start of the shown range; closingBalance starts equal
     * to it and accumulates as vouchers are replayed. The sub fields track the secondary quantity
     * in parallel.
     */
    private double openingBalance, closingBalance, subOpeningBalance, subClosingBalance;
    /**
     * The item's own opening stock as computed in onCreate; showData restores the running balances
     * from these so repeated date changes do not pile up on each other.
     */
    private double fixedOpeningBalance, fixedSubOpeningBalance;
    private Inventory inventory;
    /**
     * Lower bound of the carry-forward replay; 0 means the replay starts from the earliest
     * voucher.
     */
    private long initialMinDate;
    /**
     * Number of pending loads that asked for the progress bar; the bar hides only when this
     * returns to zero.
     */
    private final AtomicInteger showProgressCallCount = new AtomicInteger(0);
    /**
     * Held by the IO-thread loads while they read and write the shared balances, request dates and
     * tracking lists, so only one load works on them at a time.
     */
    private final Object loadLock = new Object();
    private ItemLedgerReportAdapter adapter;
    /**
     * Filled only when noise-less names are in use, and handed to the adapter for display.
     */
    public Map<String, String> customerNameMap = new LinkedHashMap<>();
    /**
     * Vouchers currently shown, filtered or not; the scroll handlers use its size.
     */
    private List<Voucher> vouchers = new ArrayList<>();
    /**
     * Unit conversion used when formatting quantities; stays 0 and mainUnit stays null when the
     * item has no unit.
     */
    private double conversion = 0;
    private String mainUnit = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before the toolbar and views below are accessed.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_item_ledger_report);
        Injector.getComponent().inject(this);
        // set app bar
        setSupportActionBar(binding.toolbarLedgerReport.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        CompanyObject company = CompanyObject.getCurrCompany(context);
        // The frozen copy is a read-only snapshot that the IO-thread loads read from; if no
        // current Realm exists, readOnlyRealm stays null.
        realm = RealmUtils.getCurrentRealm();
        if (realm != null) {
            readOnlyRealm = realm.freeze();
        }
        key = Utils.getDateFilterKey(context);
        String itemId = null;
        String dateKey = null;
        long startDate = 0, endDate = 0;
        final Intent intent = getIntent();
        if (intent != null) {
            itemName = intent.getStringExtra(KEY_ITEM_NAME);
            startDate = intent.getLongExtra(KEY_START_DATE, 0);
            endDate = intent.getLongExtra(KEY_END_DATE, 0);
            itemId = intent.getStringExtra(KEY_ITEM_ID);
        }
        // Without an id or name there is nothing to report, so the screen hands back to
        // MainActivity and returns before any lookup runs.
        if (itemId == null || itemName == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        if (company == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            finish();
            return;
        }
        // The item is read from the frozen snapshot; an unknown id also sends the user back.
        inventory = InventoryDao.getById(readOnlyRealm, itemId);
        if (inventory == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        if (inventory.realmGet$unit() != null) {
            conversion = UnitDao.getConversion(readOnlyRealm, inventory.realmGet$unit());
            mainUnit = inventory.realmGet$mainUnit();
        }
        request = new SearchRequest();
        // Only when the caller passed no dates at all does the range come from the vouchers on
        // file, along with its ready-made key; otherwise dateKey stays null and a key is derived
        // from the dates below.
        if (startDate == 0 && endDate == 0) {
            Pair<String, Pair<Long, Long>> dateDetails = TimeUtils.getStartAndEndDateOfVouchersIfAny(readOnlyRealm, context);
            startDate = dateDetails.second.first;
            endDate = dateDetails.second.second;
            dateKey = dateDetails.first;
        }
        // Every query and every item-line match later compares against partyId, which holds the
        // item's name. When the company's migration flag is set, it switches to the item's
        // noise-less name.
        request.partyId = itemName;
        request.partyIdList = UserRole.getCustomerListPermitted(readOnlyRealm, context);
        request.useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields) {
            request.partyId = inventory.realmGet$noiseLessName();
            customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(readOnlyRealm, context);
        }
        initialMinDate = 0;
        // Opening stock is the sum over batches when the item has any, e.g. batches with 10 and 5
        // give 15; otherwise the item's own opening figures are used. The += relies on the fields
        // starting at 0.
        RealmList<Batch> batches = inventory.realmGet$batches();
        if (Utils.isNotEmpty(batches)) {
            for (Batch b : batches) {
                openingBalance += b.realmGet$openingStock();
                subOpeningBalance += b.realmGet$subOpeningStock();
            }
        } else {
            openingBalance = inventory.realmGet$openingStock();
            subOpeningBalance = inventory.realmGet$subOpeningStock();
        }

        // Kept so each later load can start again from the item's opening stock.
        fixedOpeningBalance = openingBalance;
        fixedSubOpeningBalance = subOpeningBalance;
        HashMap<String, Object> eventProp = new HashMap<>();
        eventProp.put("Search By", "Ledger Report");
        Analytics.logEvent("Report", eventProp);
        // set data
        binding.toolbarLedgerReport.title.setText(itemName);
        // This local key shadows the field; the field is set inside setDateViewAndData.
        String key = (dateKey == null) ? TimeUtils.getKeyForStartAndEndDate(context, startDate, endDate) : dateKey;
        setDateViewAndData(startDate, endDate, key);
        setClickListeners();
    }

    /**
     * Tapping the opening-balance bar jumps to the first row and the closing-balance bar to the
     * last.
     */
    private void setClickListeners() {
        binding.layoutParentOpeningBalance.setOnClickListener(view -> scrollToTop());

        binding.layoutParentClosingBalance.setOnClickListener(view -> scrollToBottom());
    }

    /**
     * Both the counter change and the show run on the main thread, so they stay ordered with
     * hideProgressLoader's updates.
     */
    private void showProgressLoader() {
        CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
            showProgressCallCount.incrementAndGet();
            binding.bizProgressBar.show();
            return null;
        }, this);
    }

    /**
     * With two overlapping loads the count goes 2, then 1 (bar stays), then 0 (bar hides).
     */
    private void hideProgressLoader() {
        CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
            int count = showProgressCallCount.decrementAndGet();
            if (count <= 0) {
                binding.bizProgressBar.hide();
            }
            return null;
        }, this);
    }

    /**
     * Records the key, updates the date view and starts a reload. The request dates set here are
     * set again inside showData.
     */
    private void setDateViewAndData(final long startDate, final long endDate, final String key) {
        this.key = key;
        binding.dateSelectView.setDateAndKey(startDate, endDate, key);
        request.startDate = startDate;
        request.endDate = endDate;
        showData(startDate, endDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The date view reports selections only while the screen is resumed; onPause detaches it.
        binding.dateSelectView.setListener(this, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.dateSelectView.setListener(null, this);
    }

    /**
     * The calendar action is hidden because dates are picked through dateSelectView. The search
     * view sends each text change to onQueryTextChange.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_ledger_report, menu);
        MenuItem item = menu.findItem(R.id.action_calendar);
        item.setVisible(false);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cross);
        closeButton.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        int id = menu.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Closes the live Realm opened in onCreate before the base class tears down.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Computes the balance carried into the range, then triggers a full reload. Example: fixed
     * opening 100, net movement before the start date of -30, so opening becomes 70. setAdapter
     * then starts the closing balance at 70 and adds the in-range vouchers.
     */
    private void showData(final long startDate, final long endDate) {
        showProgressLoader();
        CoroutineUtils.INSTANCE.executeOnIOThreadPool(() -> {
            synchronized (loadLock) {
                // Starting from the fixed values keeps earlier loads from leaking into this one.
                openingBalance = fixedOpeningBalance;
                subOpeningBalance = fixedSubOpeningBalance;
                closingBalance = openingBalance;
                subClosingBalance = subOpeningBalance;
                request.startDate = startDate;
                request.endDate = endDate;
                // When startDate is 0 or not after initialMinDate, there is no earlier period and
                // the item's opening stock is used as is.
                if (initialMinDate < startDate) {
                    // compute the balance carried into the selected range
                    request.startDate = initialMinDate;
                    DateTime dt = new DateTime(startDate);
                    // The carry-forward period ends one millisecond before the selected start, so
                    // vouchers from the start date onward are left to the in-range pass.
                    request.endDate = dt.minusMillis(1).getMillis();
                    // The returned list is discarded; the call is made for the closingBalance it
                    // accumulates.
                    getAllDependentVoucherList();
                    openingBalance = closingBalance;
                    subOpeningBalance = subClosingBalance;
                }
                // The request must be back on the selected range before setAdapter queries it.
                request.startDate = startDate;
                request.endDate = endDate;
            }
            // This load's counter share is released here because setAdapter takes its own.
            hideProgressLoader();
            CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                // A null list asks setAdapter for a full reload from the database.
                setAdapter(null);
                return null;
            }, this);
            return null;
        }, this);
    }

    private void scrollToTop() {
        if (vouchers.size() > 0) {
            binding.recyclerEntries.scrollToPosition(0);
        }
    }

    private void scrollToBottom() {
        int count = vouchers.size();
        if (count > 0) {
            binding.recyclerEntries.scrollToPosition(count - 1);
        }
    }

    /**
     * With null, vouchers are reloaded and the closing balance recomputed from the current
     * opening. With a list, that list is shown and the balances are reused as they stand. Values
     * are copied to locals under the lock so the main-thread post shows this load's results even
     * if another load starts meanwhile.
     */
    private void setAdapter(final List<Voucher> filteredVouchers) {
        showProgressLoader();
        CoroutineUtils.INSTANCE.executeOnIOThreadPool(() -> {
            final List<Voucher> newVouchers = new ArrayList<>();
            final List<String> deliveryList, receiptList;
            final double opening, subOpening, closing, subClosing;
            synchronized (loadLock) {
                if (filteredVouchers == null) {
                    closingBalance = openingBalance;
                    subClosingBalance = subOpeningBalance;
                    newVouchers.addAll(getAllDependentVoucherList());
                } else {
                    newVouchers.addAll(filteredVouchers);
                }
                // For a filtered list these are the tracking lists left by the last full load.
                deliveryList = deliveryNoteTrackingNoList;
                receiptList = receiptNoteTrackingNoList;
                opening = openingBalance;
                subOpening = subOpeningBalance;
                closing = closingBalance;
                subClosing = subClosingBalance;
            }
            CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                hideProgressLoader();
                // Runs on the main thread, which is also where the scroll handlers read this
                // field.
                vouchers = newVouchers;
                if (filteredVouchers == null) {
                    originalVoucherList.clear();
                    originalVoucherList.addAll(newVouchers);
                }
                // The adapter is built once with the item, conversion and name map; later loads
                // only swap in new rows and tracking lists.
                if (adapter == null) {
                    adapter = new ItemLedgerReportAdapter(context, inventory, vouchers, this, deliveryList, receiptList, conversion, customerNameMap, request.useNoiseLessFields);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                    binding.recyclerEntries.setLayoutManager(layoutManager);
                    binding.recyclerEntries.setAdapter(adapter);
                } else {
                    adapter.setResult(vouchers, deliveryList, receiptList);
                }
                binding.txtOpeningBalanceValue.setText(Inventory.getQuantityUnitStr(context, opening, subOpening, conversion, mainUnit, false));
                binding.txtClosingBalanceValue.setText(Inventory.getQuantityUnitStr(context, closing, subClosing, conversion, mainUnit, false));
                return null;
            }, this);
            return null;
        }, this);
    }

    /**
     * Gathers every voucher touching the item from six sources into a map keyed by id, so a
     * voucher returned twice appears once. It then sorts them by date and replays them into
     * closingBalance. request.type is set before each typed DAO query and cleared to null for the
     * rest.
     */
    private List<Voucher> getAllDependentVoucherList() {
        Map<String, Voucher> vouchers = new HashMap<>();
        deliveryNoteTrackingNoList = new ArrayList<>();
        receiptNoteTrackingNoList = new ArrayList<>();
        request.type = "Physical Stock";
        List<PhysicalStock> physicalStockList = PhysicalStockDao.getByItemId(readOnlyRealm, request);
        if (Utils.isNotEmpty(physicalStockList)) {
            for (PhysicalStock physicalStock : physicalStockList) {
                vouchers.put(physicalStock.realmGet$_id(), physicalStock);
            }
        }
        request.type = "Stock Journal";
        List<StockJournal> stockJournals = StockJournalDao.getByItemId(readOnlyRealm, request);
        if (Utils.isNotEmpty(stockJournals)) {
            for (StockJournal stockJournal : stockJournals) {
                vouchers.put(stockJournal.realmGet$_id(), stockJournal);
            }
        }
        request.type = "Journal";
        List<Journal> journals = JournalDao.getByItemId(readOnlyRealm, request);
        if (Utils.isNotEmpty(journals)) {
            for (Journal journal : journals) {
                vouchers.put(journal.realmGet$_id(), journal);
            }
        }
        request.type = null;
        List<Material> materials = MaterialDao.getByItemId(readOnlyRealm, request);
        if (Utils.isNotEmpty(materials)) {
            for (Material material : materials) {
                vouchers.put(material.realmGet$_id(), material);
            }
        }
        // For invoice lines matching the item, each allocation with a non-blank tracking number is
        // recorded as party_item_trackingNo. Sales invoices go to the delivery list, all other
        // types to the receipt list. The invoice itself is added on the first allocation of a
        // matching line, so an invoice whose matching lines have no allocations is not listed.
        List<Invoice> invoices = InvoiceDao.getByItemName(readOnlyRealm, request);
        if (Utils.isNotEmpty(invoices)) {
            for (Invoice invoice : invoices) {
                String partyId = invoice.getPartyId(request.useNoiseLessFields);
                if (invoice.realmGet$items() != null) {
                    boolean isInvoiceAdded = false;
                    for (Item item : invoice.realmGet$items()) {
                        String itemId = item.getItemId(request.useNoiseLessFields);
                        if (request.partyId.equalsIgnoreCase(itemId)) {
                            for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                                if (batchAllocation.realmGet$trackingNo() != null && !batchAllocation.realmGet$trackingNo().trim().isEmpty()) {
                                    if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
                                        deliveryNoteTrackingNoList.add(partyId + "_" + itemId + "_" + batchAllocation.realmGet$trackingNo());
                                    } else {
                                        receiptNoteTrackingNoList.add(partyId + "_" + itemId + "_" + batchAllocation.realmGet$trackingNo());
                                    }
                                }
                                if (!isInvoiceAdded) {
                                    vouchers.put(invoice.realmGet$_id(), invoice);
                                    isInvoiceAdded = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A Delivery Note or Rejections In is dropped when any allocation's key is in the delivery
        // list. A Receipt Note or Rejections Out is dropped when its key is in the receipt list.
        // In both cases the voucher needs a party id, and continue outerLoop skips the put below.
        List<InventoryVouchers> inventoryVouchers = InventoryVouchersDao.getByItemId(readOnlyRealm, request);
        if (Utils.isNotEmpty(inventoryVouchers)) {
            // skip inventory vouchers already covered by a tracked invoice
            outerLoop:
            for (InventoryVouchers inventoryVoucher : inventoryVouchers) {
                String partyId = inventoryVoucher.getPartyId(request.useNoiseLessFields);
                if (inventoryVoucher.realmGet$items() != null) {
                    for (Item item : inventoryVoucher.realmGet$items()) {
                        String itemId = item.getItemId(request.useNoiseLessFields);
                        if (request.partyId.equalsIgnoreCase(itemId)) {
                            if (item.realmGet$batchAllocations() != null) {
                                for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                                    if ("Delivery Note".equals(inventoryVoucher.realmGet$type()) || "Rejections In".equals(inventoryVoucher.realmGet$type())) {
                                        if (partyId != null && deliveryNoteTrackingNoList.contains(partyId + "_" + itemId + "_" + batchAllocation.realmGet$trackingNo())) {
                                            continue outerLoop;
                                        }
                                    } else if (("Receipt Note".equals(inventoryVoucher.realmGet$type()) || "Rejections Out".equals(inventoryVoucher.realmGet$type())) && partyId != null) {
                                        if (receiptNoteTrackingNoList.contains(partyId + "_" + itemId + "_" + batchAllocation.realmGet$trackingNo())) {
                                            continue outerLoop;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                vouchers.put(inventoryVoucher.realmGet$_id(), inventoryVoucher);
            }
        }
        // Replay order matters: a "Yes" physical count resets the balance, so vouchers dated after
        // it must build on the counted figure.
        List<Voucher> result = new ArrayList<>(vouchers.values());
        if (Utils.isNotEmpty(result)) {
            Collections.sort(result, new VoucherComparator.DateComparator());
            for (Voucher v : result) {
                // Delivery Note, Rejections Out and Sales take stock out (-1); every other type
                // adds (+1). Physical Stock is always replayed with +1 and its own rules.
                int type = "Delivery Note".equals(v.getType()) || "Rejections Out".equals(v.getType()) || "Sales".equals(v.getType()) ? -1 : 1;
                if ("Physical Stock".equalsIgnoreCase(v.getType())) {
                    updateInventoryFromBatch(v, 1, true);
                } else {
                    updateInventoryFromBatch(v, type, false);
                }
            }
        }
        return result;
    }

    /**
     * Adds one voucher's effect to closingBalance and subClosingBalance, counting only lines whose
     * item id matches partyId, ignoring case. If the item's ignorePhysicalDifference value is
     * empty, nothing is added at all. An allocation whose batch has no godown name adds nothing
     * either.
     */
    private void updateInventoryFromBatch(final Voucher v, int type, final boolean isPhysical) {
        List<Item> items = v.getItemsInOut();
        // A physical count clears the balance once per voucher, so its allocations add up.
        boolean isCountStarted = false;
        if (Utils.isNotEmpty(items)) {
            for (Item item : items) {
                String id = item.getItemId(request.useNoiseLessFields);
                if (Utils.isNotEmpty(id) && id.equalsIgnoreCase(request.partyId)) {
                    RealmList<BatchAllocation> batchAllocationList = item.realmGet$batchAllocations();
                    if (Utils.isNotEmpty(batchAllocationList)) {
                        for (BatchAllocation batchAllocation : batchAllocationList) {
                            if (batchAllocation == null) {
                                continue;
                            }
                            Batch batch = batchAllocation.realmGet$batch();
                            if (batch != null) {
                                if (Utils.isNotEmpty(batch.realmGet$godownName())) {
                                    String control = inventory.realmGet$ignorePhysicalDifference();
                                    if (Utils.isNotEmpty(control)) {
                                        // Example with "Yes": balance 50, and a count voucher with
                                        // allocations of 20 and 5 ends at 25. With any other
                                        // value, only the batch's physical difference is added to
                                        // the main balance, e.g. 50 with a difference of -3 gives
                                        // 47, and the sub balance is left unchanged.
                                        if (isPhysical) {
                                            // With "Yes", a physical count replaces the balance.
                                            // Only the voucher's first allocation resets it, so
                                            // with several allocations their quantities add up.
                                            if (control.equalsIgnoreCase("Yes")) {
                                                if (!isCountStarted) {
                                                    closingBalance = 0;
                                                    subClosingBalance = 0;
                                                    isCountStarted = true;
                                                }
                                                closingBalance += (batchAllocation.realmGet$accQuantity() * type);
                                                subClosingBalance += (batchAllocation.realmGet$subQuantity() * type);
                                            } else {
                                                closingBalance += batchAllocation.realmGet$batchPhysicalDifference();
                                            }
                                        } else {
                                            // Inventory vouchers with a real tracking number are
                                            // skipped when the matching invoice already counted
                                            // them; blank or "Not Applicable" numbers are always
                                            // counted. The delivery-side key uses itemName as its
                                            // middle part and the receipt-side key uses
                                            // request.partyId.
                                            boolean ignore = false;
                                            String voucherType = v.getType();
                                            if ("Delivery Note".equalsIgnoreCase(voucherType) ||
                                                    "Receipt Note".equalsIgnoreCase(voucherType) ||
                                                    "Rejections In".equalsIgnoreCase(voucherType) ||
                                                    "Rejections Out".equalsIgnoreCase(voucherType)) {
                                                String trackingNo = batchAllocation.realmGet$trackingNo();
                                                if (Utils.isNotEmpty(trackingNo) && !"Not Applicable".equalsIgnoreCase(trackingNo)) {
                                                    if ("Delivery Note".equalsIgnoreCase(voucherType) ||
                                                            "Rejections In".equalsIgnoreCase(voucherType)) {
                                                        ignore = deliveryNoteTrackingNoList.contains(v.getPartyId(request.useNoiseLessFields) + "_" + itemName + "_" + trackingNo);
                                                    } else {
                                                        ignore = receiptNoteTrackingNoList.contains(v.getPartyId(request.useNoiseLessFields) + "_" + request.partyId + "_" + trackingNo);
                                                    }
                                                }
                                            }
                                            if (!ignore) {
                                                int allocationType = type;
                                                // Journal lines arrive with +1 and are flipped when
                                                // not deemed positive, so 4 units on such a line
                                                // subtract 4.
                                                if ("Journal".equalsIgnoreCase(voucherType)) {
                                                    if (!item.realmGet$isDeemedPositive()) {
                                                        allocationType = type * -1;
                                                    }
                                                }
                                                closingBalance += (batchAllocation.realmGet$accQuantity() * allocationType);
                                                subClosingBalance += (batchAllocation.realmGet$subQuantity() * allocationType);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Allocations without a batch follow the same physical-count rules
                                // but skip the tracking-number check and the Journal sign flip.
                                // The physical case here also adds quantities without the type
                                // factor.
                                String control = inventory.realmGet$ignorePhysicalDifference();
                                if (Utils.isNotEmpty(control)) {
                                    if (isPhysical) {
                                        if (control.equalsIgnoreCase("Yes")) {
                                            if (!isCountStarted) {
                                                closingBalance = 0;
                                                subClosingBalance = 0;
                                                isCountStarted = true;
                                            }
                                            closingBalance += (batchAllocation.realmGet$accQuantity());
                                            subClosingBalance += (batchAllocation.realmGet$subQuantity());
                                        } else {
                                            closingBalance += batchAllocation.realmGet$batchPhysicalDifference();
                                        }
                                    } else {
                                        closingBalance += (batchAllocation.realmGet$accQuantity() * type);
                                        subClosingBalance += (batchAllocation.realmGet$subQuantity() * type);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the detail screen matching the voucher type and passes its id under "id"; Sales and
     * Purchase also pass the referral screen. A null id or type, or an unlisted type, opens
     * nothing.
     */
    @Override
    public void onVoucherDetailClick(Voucher voucher) {
        if (voucher != null) {
            String voucherId = voucher.getId();
            String voucherType = voucher.getType();
            Intent intent = null;
            if (voucherId != null && voucherType != null) {
                if ("Physical Stock".equalsIgnoreCase(voucherType)) {
                    intent = new Intent(context, PhysicalStockItemDetailActivity.class);
                    intent.putExtra("id", voucherId);
                } else if ("Stock Journal".equalsIgnoreCase(voucherType)) {
                    intent = new Intent(context, StockJournalDetailActivity.class);
                    intent.putExtra("id", voucherId);
                } else if ("Journal".equalsIgnoreCase(voucherType)) {
                    intent = new Intent(context, JournalDetailActivity.class);
                    intent.putExtra("id", voucherId);
                } else if ("Sales".equalsIgnoreCase(voucherType) || "Purchase".equalsIgnoreCase(voucherType)) {
                    intent = new Intent(context, InvoiceItemDetailActivity.class);
                    intent.putExtra("id", voucherId);
                    intent.putExtra("referral_screen", "ItemLedgerReport");
                } else if ("Receipt Note".equalsIgnoreCase(voucherType) || "Delivery Note".equalsIgnoreCase(voucherType) || "Rejections In".equalsIgnoreCase(voucherType) || "Rejections Out".equalsIgnoreCase(voucherType)) {
                    intent = new Intent(context, InventoryVoucherItemDetailActivity.class);
                    intent.putExtra("id", voucherId);
                } else if ("Material In".equalsIgnoreCase(voucherType) || "Material Out".equalsIgnoreCase(voucherType)) {
                    intent = new Intent(context, MaterialItemDetailActivity.class);
                    intent.putExtra("id", voucherId);
                }
            }

            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke shows a filtered view of the last full load; the displayed balances stay
        // those of the whole range.
        setAdapter(getFilteredList(newText));
        return true;
    }

    /**
     * Blank text restores the full list. Otherwise a voucher is kept when its custom id, custom
     * type or plain party id contains the text, ignoring case, e.g. "inv" matches a custom id
     * "INV-12".
     */
    private List<Voucher> getFilteredList(final String filterString) {
        List<Voucher> vouchers = new ArrayList<>();
        if (filterString == null || filterString.trim().length() == 0) {
            vouchers.addAll(originalVoucherList);
        } else {
            for (final Voucher voucher : originalVoucherList) {
                if (voucher.getCustomId() != null && voucher.getCustomId().toLowerCase().contains(filterString.toLowerCase()) ||
                        voucher.getCustomType() != null && voucher.getCustomType().toLowerCase().contains(filterString.toLowerCase()) ||
                        voucher.getPartyId(false) != null && voucher.getPartyId(false).toLowerCase().contains(filterString.toLowerCase())) {
                    vouchers.add(voucher);
                }
            }
        }
        return vouchers;
    }

    @Override
    public void onDateTimeSelected(long startDate, long endDate, String key) {
        setDateViewAndData(startDate, endDate, key);
    }
}
