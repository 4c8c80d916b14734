/*
 * Shows every item traded with one party (sales or purchases, chosen by the type argument) inside
 * a date range, one row per item, with totals, last rate and discount. Loading first resolves the
 * party, the company's name mode, inventory stock groups and the user's permitted groups on a
 * Realm background block. setView then reads the matching invoices, aggregates their lines per
 * item, and hands the list to the UI thread for sorting and display. Sort menu entries, the search
 * box and the share dialog all work from that in-memory list; share turns it into PDF, print or
 * CSV output.
 */
package in.elveza.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.CustomerSalesPurchaseActivity;
import in.elveza.adapter.CustomerItemAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.dao.UnitDao;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.ItemConsumerSupplier;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the listener for adapter row taps, sort menu clicks, share dialog buttons and search
 * text, so each callback reads and writes the fields below.
 */
public class CustomerItemsFragment extends FragmentBase
        implements CustomerItemAdapter.ItemClickListener, MenuItem.OnMenuItemClickListener, ShareView.OnSharePrintClicked, SearchView.OnQueryTextListener {
    private static final String CUSTOMER_ITEMS_SCREEN = "customer_items";
    private String customerName;
    private String type;
    private long startDate;
    private long endDate;
    /**
     * The list currently shown, already sorted and possibly narrowed by the search text; the share
     * exports read this list, so they follow the active filter.
     */
    private List<ItemConsumerSupplier> itemConsumerSupplierList;
    private MenuItem lastSoldDate;
    private MenuItem firstSoldDate;
    private MenuItem qtyHighLow;
    private MenuItem qtyLowHigh;
    private MenuItem nameAsc;
    private MenuItem nameDsc;
    /**
     * One request is built in onCreateView and reused by later loads; sort menu clicks change
     * sortBy, and setView overwrites the dates before each query.
     */
    private SearchRequest request;
    /**
     * Maps an inventory name to its parent stock group, keyed by the same name form (noise-less or
     * not) that getItemList uses to look items up.
     */
    private final Map<String, String> itemNameParentGroupMap = new HashMap<>();
    private CustomerItemAdapter customerItemAdapter;
    @BindView(R.id.customer_item_layout)
    public RecyclerView customerItemLayout;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @Inject
    public Context context;
    @Inject
    public Bus bus;
    private ShareView dialogFrag;
    /**
     * Stays null when UserRole returns no list, which makes getItemList skip every item; an empty
     * list means no group restriction; a non-empty list keeps only items whose parent group it
     * contains.
     */
    private List<String> permittedStockGroupList = null;
    /**
     * Set by the share dialog callbacks just before performShareAction, which picks the output
     * format from it.
     */
    private String sharePrintAction = "";
    /**
     * Filled by performShareAction and then read by getTableData and the CSV request, so it must
     * be set before either runs.
     */
    private String[] columnNames;
    /**
     * Only replaced in noise-less mode, where getItemList uses it to turn an item's noise-less id
     * into a display name.
     */
    public Map<String, String> inventoryNameMap = new LinkedHashMap<>();
    /**
     * Holds the full, unfiltered list from the last load so filterByName can always filter from
     * scratch; typing a shorter query widens the results again.
     */
    private List<ItemConsumerSupplier> consumerSupplierList;
    /**
     * Runs Realm work on a background block and posts UI work back; fragment code that reads Realm
     * goes through this helper.
     */
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this);

    /**
     * The bundle keys written here must match the ones onCreateView reads back.
     */
    public static CustomerItemsFragment getInstance(String customerName, String type, long startDate, long endDate) {
        CustomerItemsFragment customerItemsFragment = new CustomerItemsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("customerName", customerName);
        bundle.putString("type", type);
        bundle.putLong("startDate", startDate);
        bundle.putLong("endDate", endDate);
        customerItemsFragment.setArguments(bundle);
        return customerItemsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens here so that context and bus are set before onCreateView uses context.
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_items, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        // Without arguments every field keeps its default (null names, zero dates), and the query
        // runs with those values.
        if (getArguments() != null) {
            customerName = getArguments().getString("customerName");
            type = getArguments().getString("type");
            startDate = getArguments().getLong("startDate");
            endDate = getArguments().getLong("endDate");
        }

        request = new SearchRequest();
        request.type = type;
        request.partyId = customerName;

        // Everything that reads Realm runs inside this background block; setView is called at its
        // end, so the first load starts only after the maps and permissions below are ready.
        realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
            final Customer customer = CustomerDao.getByName(realm, request);

            CompanyObject companyObject = CompanyObject.getCurrCompany(context);

            // If no company object is available then go back to select company activity.
            if (companyObject == null) {
                Toast.makeText(context, "Please select your company", Toast.LENGTH_SHORT).show();
                UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
                return null;
            }

            request.useNoiseLessFields = companyObject.masterNameMigrationPerformed;
            if (request.useNoiseLessFields) {
                // In noise-less mode the party id becomes the customer's noise-less name; if the
                // customer is not found or has no such name, an empty id is used.
                final String customerNoiseLessName = customer != null ? customer.realmGet$noiseLessName() : null;
                request.partyId = Utils.isNotEmpty(customerNoiseLessName) ? customerNoiseLessName : "";
                inventoryNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm);
            }

            List<Inventory> inventoryList = InventoryDao.getAll(realm, context);

            // Keying by getInventoryName in the same mode as item ids lets getItemList find each
            // item's parent group; items missing from the inventory look up as null.
            if (inventoryList != null) {
                for (Inventory inventory : inventoryList) {
                    itemNameParentGroupMap.put(inventory.getInventoryName(request.useNoiseLessFields), inventory.realmGet$parentGroup());
                }
            }

            // An empty permission list maps to an empty list (no restriction); a non-empty one is
            // expanded through StockGroupDao into the group names it covers.
            List<String> stockGroupPermittedList = UserRole.getStockGroupListPermitted(context);
            if (stockGroupPermittedList != null) {
                if (stockGroupPermittedList.size() > 0) {
                    permittedStockGroupList = StockGroupDao.getStockGroupsByParentList(realm, stockGroupPermittedList);
                } else {
                    permittedStockGroupList = new ArrayList<>();
                }
            }

            setView();

            return null;
        });

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        // The search view gets this fragment as its text listener, so each keystroke reaches
        // onQueryTextChange.
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        SearchViewExtensionsKt.updateCursorDrawable(searchView);

        // Replaces the search view's close icon and sets its padding.
        ImageView closeBtn = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeBtn.setImageResource(R.drawable.ic_cross);
        closeBtn.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");

        inflater.inflate(R.menu.menu_item_sort, menu);
        inflater.inflate(R.menu.menu_share, menu);

        lastSoldDate = menu.findItem(R.id.last_sold_date);
        lastSoldDate.setOnMenuItemClickListener(this);
        firstSoldDate = menu.findItem(R.id.first_sold_date);
        firstSoldDate.setOnMenuItemClickListener(this);
        qtyHighLow = menu.findItem(R.id.qty_high_low);
        qtyHighLow.setOnMenuItemClickListener(this);
        qtyLowHigh = menu.findItem(R.id.qty_low_high);
        qtyLowHigh.setOnMenuItemClickListener(this);
        nameAsc = menu.findItem(R.id.name_asc);
        nameAsc.setOnMenuItemClickListener(this);
        nameDsc = menu.findItem(R.id.name_dsc);
        nameDsc.setOnMenuItemClickListener(this);

        // Last sold date starts checked, matching sortItemConsumerSupplierList's default when
        // sortBy is still empty.
        checkMenuItem(lastSoldDate);
    }

    /**
     * Makes the six sort entries act like a radio group: all are made checkable and cleared, then
     * only the chosen one is checked.
     */
    private void checkMenuItem(MenuItem selectedFilterItem) {

        lastSoldDate.setCheckable(true);
        lastSoldDate.setChecked(false);
        firstSoldDate.setCheckable(true);
        firstSoldDate.setChecked(false);
        qtyHighLow.setCheckable(true);
        qtyHighLow.setChecked(false);
        qtyLowHigh.setCheckable(true);
        qtyLowHigh.setChecked(false);
        nameAsc.setCheckable(true);
        nameAsc.setChecked(false);
        nameDsc.setCheckable(true);
        nameDsc.setChecked(false);

        selectedFilterItem.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_share) {
            if (UserRole.isSharePermissible(context)) {
                FragmentActivity activity = getActivity();
                if (Utils.isActivityRunning(activity)) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    FragmentTransaction fragBecomesVisible = fm.beginTransaction();
                    List<String> shareActions = new ArrayList<>();
                    shareActions.add(Constants.PDF);
                    shareActions.add(Constants.CSV);
                    dialogFrag = ShareView.newInstance(shareActions);
                    dialogFrag.setListeners(requireActivity(), this);
                    dialogFrag.show(fragBecomesVisible, "dialog");
                    return true;
                }
            }
            // Reached both when share permission is missing and when the activity is not running,
            // so the same toast covers both cases.
            Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
        }

        return true;
    }

    /**
     * Each case checks its entry, stores the matching sortBy key that sortItemConsumerSupplierList
     * understands, and reloads through setView, which queries Realm again instead of only
     * re-sorting the current list.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.first_sold_date: {
                checkMenuItem(firstSoldDate);
                request.sortBy = "first_sold_date";
                setView();
                break;
            }

            case R.id.last_sold_date: {
                checkMenuItem(lastSoldDate);
                request.sortBy = "last_sold_date";
                setView();
                break;
            }
            case R.id.name_asc: {
                checkMenuItem(nameAsc);
                request.sortBy = "name_asc";
                setView();
                break;
            }
            case R.id.name_dsc: {
                checkMenuItem(nameDsc);
                request.sortBy = "name_dsc";
                setView();
                break;
            }
            case R.id.qty_high_low: {
                checkMenuItem(qtyHighLow);
                request.sortBy = "quantity_high_low";
                setView();
                break;
            }
            case R.id.qty_low_high: {
                checkMenuItem(qtyLowHigh);
                request.sortBy = "quantity_low_high";
                setView();
                break;
            }
        }
        return true;
    }

    /**
     * Writes the fragment's dates into the request on the background block, loads and aggregates
     * the invoices, then swaps the list on the UI thread.
     */
    private void setView() {
        realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
            request.startDate = startDate;
            request.endDate = endDate;
            // The query uses party id, type, dates and name mode from the shared request.
            final List<Invoice> invoiceList = InvoiceDao.getDistinctByTypeAndParty(realm, request);

            final List<ItemConsumerSupplier> loadedList = getItemList(realm, invoiceList);

            // View and list fields are only touched inside this UI callback.
            realmAsyncExecutionHelper.runOnUIThread(() -> {
                itemConsumerSupplierList = loadedList;
                // A non-empty result builds a fresh adapter each time instead of updating the old
                // one.
                if (itemConsumerSupplierList.size() > 0) {
                    noResult.hide();
                    customerItemLayout.setVisibility(RecyclerView.VISIBLE);
                    // Sorting happens before the adapter is built, so the first draw already
                    // follows the checked sort entry.
                    sortItemConsumerSupplierList();
                    customerItemAdapter = new CustomerItemAdapter(context, itemConsumerSupplierList, type, this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    customerItemLayout.setLayoutManager(linearLayoutManager);
                    customerItemLayout.setAdapter(customerItemAdapter);
                } else {
                    final String noItemMessage;
                    // The type check is case-insensitive; any type other than sales uses the
                    // purchase wording.
                    if ("Sales".equalsIgnoreCase(type)) {
                        noItemMessage = "No items sold to " + customerName;
                    } else {
                        noItemMessage = "No items purchased from " + customerName;
                    }

                    noResult.setMessageText(noItemMessage);
                    noResult.show();
                    customerItemLayout.setVisibility(RecyclerView.GONE);
                }
                // Both fields now refer to the same list, which becomes the base that filterByName
                // starts from.
                consumerSupplierList = itemConsumerSupplierList;
                return null;
            });
            return null;
        });
    }

    /**
     * Compares with the dates the request last queried with, so an unchanged range causes no
     * reload.
     */
    public void onTimeChanged(long startDate, long endDate) {
        if (request.startDate != startDate || request.endDate != endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            setView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Groups invoice lines by item id into parallel LinkedHashMaps, then builds one
     * ItemConsumerSupplier per item in first-seen order. Quantities are kept as strings in the
     * maps and parsed back to double to add. Name, last date, rate and discount are taken from the
     * first line seen for an item; later lines only add quantities.
     */
    private List<ItemConsumerSupplier> getItemList(Realm realm, List<Invoice> invoiceList) {
        List<ItemConsumerSupplier> itemConsumerSupplierList = new ArrayList<>();
        Map<String, String> customerItemNameByName = new LinkedHashMap<>();
        Map<String, String> totalQuantityByName = new LinkedHashMap<>();
        Map<String, String> totalSubQuantityByName = new LinkedHashMap<>();
        Map<String, String> unitStrByName = new LinkedHashMap<>();
        Map<String, String> rateUnitStrByName = new LinkedHashMap<>();
        Map<String, Long> lastDateByName = new LinkedHashMap<>();
        Map<String, Double> ratePriceUnitStrByName = new LinkedHashMap<>();
        Map<String, String> discountByName = new LinkedHashMap<>();

        // An empty or null invoice list gives an empty result list.
        if (Utils.isNotEmpty(invoiceList)) {
            for (Invoice invoice : invoiceList) {
                if (invoice.realmGet$items() == null)
                    continue;

                for (Item item : invoice.realmGet$items()) {

                    // This key is the noise-less id or the plain id depending on the company's
                    // name mode, and it indexes every map below.
                    String customerItem = item.getItemId(request.useNoiseLessFields);

                    // With no permitted group list no line is ever counted, so the whole result
                    // comes out empty.
                    if (permittedStockGroupList == null) {
                        continue;
                    }

                    // A line whose item has no known parent group looks up null here and is
                    // skipped when a restriction is active.
                    if (permittedStockGroupList.size() > 0 && !permittedStockGroupList.contains(itemNameParentGroupMap.get(customerItem))) {
                        continue;
                    }

                    // A missing quantity marks the first line for this item; the branch below
                    // seeds all maps from it.
                    String tempTotalQty = totalQuantityByName.get(customerItem);
                    String tempTotalSubQty = totalSubQuantityByName.get(customerItem);
                    // In noise-less mode the display name comes from inventoryNameMap and is null
                    // if that id is not there.
                    if (tempTotalQty == null) {
                        if (request.useNoiseLessFields) {
                            customerItemNameByName.put(customerItem, inventoryNameMap.get(item.realmGet$noiseLessId()));
                        } else {
                            customerItemNameByName.put(customerItem, item.realmGet$id());
                        }
                        totalQuantityByName.put(customerItem, String.valueOf(item.realmGet$accQuantity()));
                        totalSubQuantityByName.put(customerItem, String.valueOf(item.realmGet$subQuantity()));
                        lastDateByName.put(customerItem, invoice.getDate());
                        ratePriceUnitStrByName.put(customerItem, item.realmGet$rate());
                        discountByName.put(customerItem, item.realmGet$discount());
                    } else {
                        // Later lines add to the stored totals; for example stored "2.0" plus a
                        // line of 3.0 stores "5.0".
                        String totalQty = String.valueOf(item.realmGet$accQuantity() + Double.valueOf(tempTotalQty));
                        String totalSubQty = String.valueOf(item.realmGet$subQuantity() + Double.valueOf(tempTotalSubQty));
                        totalQuantityByName.put(customerItem, totalQty);
                        totalSubQuantityByName.put(customerItem, totalSubQty);
                    }

                    // Convert Total Quantity & Sub Quantity to Single Quantity Value
                    double convFactor = UnitDao.getConversion(realm, item.realmGet$unit());
                    // After each line the running totals are passed with the line's unit
                    // conversion factor to Utils.calculateQuantity, and the returned pair replaces
                    // both totals, so the normalised values carry into the next addition.
                    Pair<Double, Double> unitPair = Utils.calculateQuantity(Double.valueOf(totalQuantityByName.get(customerItem)),
                            Double.valueOf(totalSubQuantityByName.get(customerItem)), convFactor, false);
                    totalQuantityByName.put(customerItem, String.valueOf(unitPair.first));
                    totalSubQuantityByName.put(customerItem, String.valueOf(unitPair.second));
                    // Units are only overwritten by non-null values, so the most recent line with
                    // a unit decides the stored unit.
                    if (item.realmGet$mainUnit() != null) {
                        unitStrByName.put(customerItem, item.realmGet$mainUnit());
                    }
                    if (item.realmGet$rateUnit() != null) {
                        rateUnitStrByName.put(customerItem, item.realmGet$rateUnit());
                    }
                }
            }
        }
        // Driving the loop from lastDateByName covers every item that passed the filters, since
        // its first line always writes that map.
        for (Map.Entry<String, Long> entry : lastDateByName.entrySet()) {
            ItemConsumerSupplier itemConsumerSupplier = new ItemConsumerSupplier();
            itemConsumerSupplier.customerItemName = customerItemNameByName.get(entry.getKey());
            itemConsumerSupplier.lastDate = entry.getValue();
            itemConsumerSupplier.totalQuantity = Double.valueOf(totalQuantityByName.get(entry.getKey()));
            itemConsumerSupplier.totalSubQuantity = Double.valueOf(totalSubQuantityByName.get(entry.getKey()));
            itemConsumerSupplier.unitStr = unitStrByName.get(entry.getKey());
            itemConsumerSupplier.rate = ratePriceUnitStrByName.get(entry.getKey());
            itemConsumerSupplier.rateUnit = rateUnitStrByName.get(entry.getKey());
            itemConsumerSupplier.discount = discountByName.get(entry.getKey());
            itemConsumerSupplierList.add(itemConsumerSupplier);
        }
        return itemConsumerSupplierList;
    }

    /**
     * Sorts in place with the comparator matching request.sortBy, compared case-insensitively; an
     * empty or null key falls back to last date first, and an unknown key leaves the order
     * unchanged.
     */
    private void sortItemConsumerSupplierList() {
        if (itemConsumerSupplierList != null) {
            if (request.sortBy == null || request.sortBy.trim().isEmpty()) {
                Collections.sort(itemConsumerSupplierList, new ItemConsumerSupplier.LastDateComparator(true));
            } else {
                if ("last_sold_date".equalsIgnoreCase(request.sortBy)) {
                    Collections.sort(itemConsumerSupplierList, new ItemConsumerSupplier.LastDateComparator(true));
                } else if ("first_sold_date".equalsIgnoreCase(request.sortBy)) {
                    Collections.sort(itemConsumerSupplierList, new ItemConsumerSupplier.LastDateComparator(false));
                } else if ("quantity_high_low".equalsIgnoreCase(request.sortBy)) {
                    Collections.sort(itemConsumerSupplierList, new ItemConsumerSupplier.QuantityComparator(true));
                } else if ("quantity_low_high".equalsIgnoreCase(request.sortBy)) {
                    Collections.sort(itemConsumerSupplierList, new ItemConsumerSupplier.QuantityComparator(false));
                } else if ("name_asc".equalsIgnoreCase(request.sortBy)) {
                    // Ascending name order passes false and descending passes true, the opposite
                    // of how the date and quantity flags map to their menu entries.
                    Collections.sort(itemConsumerSupplierList, new ItemConsumerSupplier.NameComparator(false));
                } else if ("name_dsc".equalsIgnoreCase(request.sortBy)) {
                    Collections.sort(itemConsumerSupplierList, new ItemConsumerSupplier.NameComparator(true));
                }
            }
        }
    }

    @Override
    public void onItemClickListener(ItemConsumerSupplier itemConsumerSupplier) {
        Intent intent = new Intent(context, CustomerSalesPurchaseActivity.class);
        Bundle bundle = new Bundle();
        // Builds a fresh request with the customer name as given in the arguments, not the
        // noise-less party id stored in the shared request.
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = customerName;
        searchRequest.type = type;
        searchRequest.itemName = itemConsumerSupplier.customerItemName;
        searchRequest.startDate = startDate;
        searchRequest.endDate = endDate;

        bundle.putParcelable("request", searchRequest);
        intent.putExtras(bundle);
        startActivity(intent);

        Map<String, Object> parameters = new HashMap<>();
        if (Utils.isNotEmpty(customerName)) {
            parameters.put("Customer", customerName);
        }

        if (Utils.isNotEmpty(searchRequest.itemName)) {
            parameters.put("Item", searchRequest.itemName);
        }

        if ("Sales".equalsIgnoreCase(type)) {
            Analytics.logEvent("PartyItemSold", parameters);
        } else {
            Analytics.logEvent("PartyItemPurchased", parameters);
        }
    }

    /**
     * Builds "<name>-<start>-<end>.<ext>" from the request dates; for example name X with type
     * "pdf" gives "X-<start>-<end>.pdf".
     */
    private String getFileName(String shareType) {
        String name = customerName;
        // A missing customer name is replaced by the request type, or "Items" if that is empty,
        // only for PDF names.
        if (Constants.PDF.equalsIgnoreCase(shareType) && name == null) {
            if (Utils.isNotEmpty(request.type)) {
                name = request.type;
            } else {
                name = "Items";
            }
        }
        return name + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "." + shareType;
    }

    /**
     * Builds the ShareRequest for the format in sharePrintAction; PDF and print share one branch,
     * print only setting printFile, and any other action returns null.
     */
    private ShareRequest performShareAction() {
        String reportType;
        ShareRequest shareRequest = new ShareRequest();

        // Column titles and the subject wording follow the type; the five titles must line up with
        // the five cells per row added in getTableData.
        if ("Sales".equalsIgnoreCase(type)) {
            columnNames = new String[]{"Item", "Total Quantity", "Last Sale Rate", "Discount (%)", "Last Sale Date"};
            reportType = " sales";
        } else {
            columnNames = new String[]{"Item", "Total Quantity", "Last Purchase Rate", "Discount (%)", "Last Purchase Date"};
            reportType = " purchases";
        }

        String subject = customerName + reportType + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(endDate);

        if (sharePrintAction != null) {
            if (Constants.PDF.equalsIgnoreCase(sharePrintAction) || Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                // Print reuses the whole PDF build and only sets the printFile flag.
                if (Constants.PRINT.equalsIgnoreCase(sharePrintAction))
                    shareRequest.printFile = true;
                shareRequest.fileName = getFileName("pdf");
                shareRequest.subject = subject;
                shareRequest.extraText = headingStringShare();

                // The header and footer are read through blocking Realm calls for a result, so
                // they are complete before the request is returned.
                String header = headingStringShare() + "\n\n"
                        + realmAsyncExecutionHelper.runRealmCodeBlockForResult(
                        realm -> ShareUtils.getStdHeader(realm, context.getApplicationContext())
                );
                shareRequest.fileHeader = header;
                // Places the report period paragraph above the item table in the PDF body.
                Element tableAdditionalInfo = ShareUtils.getSmallTextPara(getAdditionalInfo());
                Element table = getTableData();
                shareRequest.elements = new Element[]{tableAdditionalInfo, table};
                shareRequest.fileFooter = realmAsyncExecutionHelper.runRealmCodeBlockForResult(
                        realm -> ShareUtils.getStdFooter(realm, context)
                );
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;

                return shareRequest;
            } else if (Constants.CSV.equalsIgnoreCase(sharePrintAction)) {
                shareRequest.fileName = getFileName("csv");
                shareRequest.subject = subject;
                shareRequest.extraText = headingStringShare();
                shareRequest.columnNames = columnNames;
                shareRequest.rows = getCSVTableData();

                shareRequest.extraEmail = null;
                shareRequest.numbers = null;

                return shareRequest;
            }
        }
        return null;
    }

    /**
     * Produces the two-line heading used as the share text and at the top of the PDF header.
     */
    private String headingStringShare() {
        String strShare;
        if ("Sales".equalsIgnoreCase(type)) {
            strShare = "CUSTOMER SALES REPORT\n Customer Name: " + customerName;
        } else {
            strShare = "SUPPLIER PURCHASE REPORT\n Supplier Name: " + customerName;
        }

        return strShare;
    }

    /**
     * The surrounding blank lines space the period text away from the header and the table.
     */
    private String getAdditionalInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n\nReport Period: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate));
        sb.append(" to ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate));
        sb.append("\n\n");
        return sb.toString();
    }

    /**
     * Builds a five-column PDF table with one header row and one row per item in the current list.
     */
    private Element getTableData() {
        PdfPTable table = new PdfPTable(5); // a table with 5 columns
        try {
            //Setting Width
            table.setWidthPercentage(100); //Width 100%
            // The widths are relative, so 40 of a total of 110 gives the item column about 36
            // percent of the page width.
            table.setWidths(new int[]{40, 15, 20, 15, 20}); //Setting proportional width of cells
            ShareUtils.addColumnNames(table, columnNames);
            for (ItemConsumerSupplier ics : itemConsumerSupplierList) {
                ShareUtils.addPhrase(table, ics.customerItemName);
                ShareUtils.addPhrase(table, Item.getQuantityUnit(context, ics.totalQuantity, ics.totalSubQuantity, ics.unitStr, true));

                if (ics.rateUnit != null && ics.rateUnit.length() > 0)
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, ics.rate, false) + "/" + ics.rateUnit);
                else
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, ics.rate, false));
                ShareUtils.addPhrase(table, ics.discount);
                ShareUtils.addPhrase(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(ics.lastDate));
            }
            // Marks the first row as a header row, so iText repeats the column titles when the
            // table continues on another page.
            table.setHeaderRows(1);
        } catch (DocumentException e) {
            Analytics.logException(e);
        }
        return table;
    }

    /**
     * One string array per item in the current (filtered and sorted) list, in the same column
     * order as columnNames.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> rows = new ArrayList<>();
        for (ItemConsumerSupplier ics : itemConsumerSupplierList) {
            // Unlike the PDF, only the main quantity is written, and the rate carries no unit
            // suffix.
            String[] tableData = new String[]{ics.customerItemName,
                    Utils.formatQuantityInDecimal(context, ics.totalQuantity),
                    Utils.formatNonCommaSeparatedDecimalNumber(context, ics.rate, false),
                    ics.discount,
                    DateTimeUtils.formatDateTimeInDDMMMYYFormat(ics.lastDate)};
            rows.add(tableData);
        }
        return rows;
    }

    /**
     * Each share callback records the chosen format, logs it, then builds the request from the
     * current list.
     */
    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent("customer_items", "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent("customer_items", "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent("customer_items", "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    /**
     * Text sharing produces no request; the dialog is only offered PDF and CSV.
     */
    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    /**
     * Permission results go on to the share dialog so that it can continue once the user answers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (itemConsumerSupplierList != null && customerItemAdapter != null) {
            filterByName(newText);
            customerItemAdapter.setResult(itemConsumerSupplierList);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Rebuilds the shown list from the full list with a case-insensitive substring match on item
     * name, shows or hides the empty message, then applies the current sort.
     */
    private void filterByName(String query) {
        // With no loaded items nothing changes, including the message view.
        if (Utils.isNotEmpty(consumerSupplierList)) {
            List<ItemConsumerSupplier> list = new ArrayList<>();
            // Items without a name never match a non-empty query.
            if (Utils.isNotEmpty(query)) {
                for (ItemConsumerSupplier itemConsumerSupplier : consumerSupplierList) {
                    String name = itemConsumerSupplier.customerItemName;
                    if (Utils.isNotEmpty(name)) {
                        if (name.toLowerCase().contains(query.toLowerCase())) {
                            list.add(itemConsumerSupplier);
                        }
                    }
                }
            } else {
                // An empty query restores every loaded item.
                list.addAll(consumerSupplierList);
            }

            // The message strings are formatted with the customer name.
            if (list.isEmpty()) {
                String msg;
                if ("Sales".equalsIgnoreCase(type)) {
                    msg = getString(R.string.no_item_sold);
                } else {
                    msg = getString(R.string.no_item_purchase);
                }
                noResult.setMessageText(String.format(msg, customerName));
                noResult.show();
            } else {
                noResult.hide();
            }
            // Only the shown list is replaced; consumerSupplierList stays whole for the next
            // query.
            itemConsumerSupplierList = list;
            sortItemConsumerSupplierList();
        }
    }
}
