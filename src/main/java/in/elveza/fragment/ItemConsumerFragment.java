/*
 * Shows which customers bought one inventory item within a date range, with per-customer totals.
 * onCreateView turns the fragment arguments into a SearchRequest, and setView uses it to query
 * invoices, fold matching invoice items into one ItemConsumerSupplier row per customer, sort them
 * and bind them to the RecyclerView. The sort menu writes a key into request.sortBy and rebuilds
 * through setView, while search text filters the saved full list (consumerList) into
 * customerAndAmountList. Share callbacks record a format in sharePrintAction and build PDF, print
 * or CSV output from whatever customerAndAmountList holds at that moment. One Realm opened in
 * onCreate serves every query and is closed in onDestroy.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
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
import in.elveza.activity.CustomerItemInvoicesActivity;
import in.elveza.activity.MainActivity;
import in.elveza.adapter.ItemConsumerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.UnitDao;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.ItemConsumerSupplier;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class ItemConsumerFragment extends FragmentBase implements ItemConsumerAdapter.CustomerClickListener, MenuItem.OnMenuItemClickListener,
        ShareView.OnSharePrintClicked, SearchView.OnQueryTextListener {

    /**
     * Key that the share callbacks pass to Analytics.logShareEvent.
     */
    private static final String ITEM_CONSUMER = "item_consumer";

    @BindView(R.id.item_consumer_layout)
    public RecyclerView itemConsumerLayout;

    @BindView(R.id.biz_message_view)
    public ElveZaMessageView messageView;

    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @Inject
    public Context context;

    @Inject
    public Bus bus;

    private Realm realm;
    private Inventory inventory;
    private ShareView dialogFrag;

    private ItemConsumerAdapter itemConsumerAdapter;
    /**
     * Rows currently shown: the full result after setView, or a filtered subset after
     * filterByName; sorting, the adapter and every export read this list.
     */
    private List<ItemConsumerSupplier> customerAndAmountList;
    /**
     * Unfiltered rows from the last setView, kept so each search filters the full set rather than
     * the previous filter's result.
     */
    private List<ItemConsumerSupplier> consumerList;
    private MenuItem lastSoldDate;
    private MenuItem firstSoldDate;
    private MenuItem qtyHighLow;
    private MenuItem qtyLowHigh;
    private MenuItem nameAsc;
    private MenuItem nameDsc;
    /**
     * Format chosen in the last share callback; performShareAction branches on it.
     */
    private String sharePrintAction = "";
    private long startDate;
    private long endDate;
    private SearchRequest request;
    /**
     * Header row for both PDF and CSV output; its five entries match PdfPTable(5), the widths
     * array in getTableData and the field order of each row.
     */
    private final String[] columnNames = {"Customer", "Rate", "Quantity", "Discount (%)", "Last Sale Date"};

    /**
     * The argument keys written here must match the ones onCreateView reads back.
     */
    public static ItemConsumerFragment getInstance(final String inventoryId, final long startDate, final long endDate) {

        final ItemConsumerFragment itemConsumerFragment = new ItemConsumerFragment();
        final Bundle args = new Bundle();
        args.putString("inventoryId", inventoryId);
        args.putLong("startDate", startDate);
        args.putLong("endDate", endDate);
        itemConsumerFragment.setArguments(args);
        return itemConsumerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This Realm is kept open for the fragment's whole life and is passed to every DAO call;
        // onDestroy closes it.
        realm = RealmUtils.getCurrentRealm();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_item_consumer, container, false);
        // Injection must come before the first use of context below.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            final String inventoryId = bundle.getString("inventoryId");
            startDate = bundle.getLong("startDate");
            endDate = bundle.getLong("endDate");
            inventory = InventoryDao.getById(realm, inventoryId);
        }

        // Arguments were missing or no inventory has that id, so the user is sent back to
        // MainActivity and no view is returned.
        if (inventory == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            requireActivity().finish();
            return null;
        }

        request = new SearchRequest();
        request.startDate = startDate;
        request.endDate = endDate;
        request.type = "Sales";
        request.partyId = inventory.name;
        // The permitted-customer list from UserRole goes into the request together with the dates,
        // type and item name that InvoiceDao.getByItemName receives.
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        CompanyObject company = CompanyObject.getCurrCompany(context);
        if (company == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            requireActivity().finish();
            return null;
        }
        // After the master name migration, noise-less names are used; this flag also decides which
        // item and party fields getConsumerList compares and groups by.
        request.useNoiseLessFields = company.masterNameMigrationPerformed;
        if (request.useNoiseLessFields) {
            request.partyId = inventory.noiseLessName;
        }

        if (inventory == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            requireActivity().finish();
        } else {
            // Builds the first list, using the default sort because request.sortBy has not been
            // set yet.
            setView();
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Search menu first; the restyled close button and this fragment as query listener drive
        // filtering through onQueryTextChange.
        inflater.inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cross);
        closeButton.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");

        inflater.inflate(R.menu.menu_item_sort, menu);
        inflater.inflate(R.menu.menu_share, menu);

        // The sort and share menus must be inflated before these lookups, otherwise findItem
        // returns nothing for these ids.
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
        // Last-sold-date starts checked, matching the fallback order sortConsumerList uses while
        // sortBy is empty.
        checkMenuItem(lastSoldDate);
    }

    /**
     * Makes the six sort items act as one single-choice group: all are cleared, then only the
     * given item is checked. It needs onCreateOptionsMenu to have filled these fields first.
     */
    private void checkMenuItem(MenuItem menuItem) {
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
        menuItem.setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here, but every id returns true and is reported as
        // consumed.
        switch (item.getItemId()) {

            case R.id.menu_share:

                // The ShareView dialog offers PDF and CSV and reports the user's choice back
                // through the OnSharePrintClicked callbacks below.
                if (UserRole.isSharePermissible(context)) {

                    final FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();

                    List<String> supportedTypes = new ArrayList<>();
                    supportedTypes.add(Constants.PDF);
                    supportedTypes.add(Constants.CSV);
                    dialogFrag = ShareView.newInstance(supportedTypes);
                    dialogFrag.setListeners(requireActivity(), this);
                    dialogFrag.show(ft, "dialog");
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                return true;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each sort choice checks its own item, stores its key in request.sortBy and calls
        // setView, which re-queries and sorts a fresh full list; the current search text is not
        // applied again to the rebuilt rows.
        switch (item.getItemId()) {
            case R.id.first_sold_date:
                checkMenuItem(firstSoldDate);
                request.sortBy = "first_sold_date";
                setView();
                return true;
            case R.id.last_sold_date:
                checkMenuItem(lastSoldDate);
                request.sortBy = "last_sold_date";
                setView();
                return true;
            case R.id.qty_high_low:
                checkMenuItem(qtyHighLow);
                request.sortBy = "quantity_high_low";
                setView();
                return true;
            case R.id.qty_low_high:
                checkMenuItem(qtyLowHigh);
                request.sortBy = "quantity_low_high";
                setView();
                return true;
            case R.id.name_asc:
                checkMenuItem(nameAsc);
                request.sortBy = "name_asc";
                setView();
                return true;
            case R.id.name_dsc:
                checkMenuItem(nameDsc);
                request.sortBy = "name_dsc";
                setView();
                return true;
            default:
                return true;
        }
    }

    /**
     * Each call re-queries invoices, rebuilds the rows, sorts them and creates a new adapter.
     * consumerList is set after sorting, even when the result is empty, so later searches start
     * from the sorted full list.
     */
    private void setView() {
        RealmResults<Invoice> invoices = InvoiceDao.getByItemName(realm, request);
        // The item's own name, chosen by useNoiseLessFields, is the value that each invoice item's
        // id must equal, ignoring case.
        customerAndAmountList = getConsumerList(inventory.getInventoryName(request.useNoiseLessFields), invoices);

        if (customerAndAmountList.size() > 0) {
            sortConsumerList();
            itemConsumerAdapter = new ItemConsumerAdapter(context, customerAndAmountList, "Consumer", this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            itemConsumerLayout.setLayoutManager(layoutManager);
            itemConsumerLayout.setAdapter(itemConsumerAdapter);
            itemConsumerLayout.setVisibility(View.VISIBLE);
            messageView.hide();
        } else {
            itemConsumerLayout.setVisibility(View.GONE);
            messageView.show();
        }
        consumerList = customerAndAmountList;
    }

    /**
     * Called by the host when the date range changes; it rebuilds only when either bound differs.
     * It needs request to exist, so onCreateView must have finished with a valid inventory and
     * company.
     */
    public void onTimeChanged(final long startDate, final long endDate) {
        if (request.startDate != startDate || request.endDate != endDate) {
            request.startDate = startDate;
            request.endDate = endDate;

            setView();
        }
    }

    @Override
    public void onDestroy() {
        // The Realm is closed before super.onDestroy, and nothing in this fragment queries it
        // afterwards.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Groups matching invoice items by customer in a TreeMap, so each customer gives one row and
     * the list comes back ordered by that key before sortConsumerList reorders it. Items with an
     * empty id or a different item name are skipped; null invoices give an empty list.
     */
    private List<ItemConsumerSupplier> getConsumerList(final String itemName, final List<Invoice> invoices) {
        Map<String, ItemConsumerSupplier> invoiceItemSupplierMap = new TreeMap<>();
        Map<String, String> customersNoiseLessNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
        if (invoices != null) {
            for (Invoice inv : invoices) {
                if (inv.items != null) {
                    for (Item item : inv.items) {
                        String invItemName = item.getItemId(request.useNoiseLessFields);
                        if (Utils.isNotEmpty(invItemName) && invItemName.equalsIgnoreCase(itemName)) {
                            ItemConsumerSupplier invSupplierPurchase = invoiceItemSupplierMap.get(inv.getPartyId(request.useNoiseLessFields));
                            if (invSupplierPurchase == null) {
                                invSupplierPurchase = new ItemConsumerSupplier();
                                invSupplierPurchase.noiseLessName = inv.noiseLessPartyId;
                                invSupplierPurchase.customerItemName = inv.partyId;
                                // After the master name migration, customers are keyed by their noise-less id
                                if (request.useNoiseLessFields) {
                                    invSupplierPurchase.customerItemName = customersNoiseLessNameMap.get(inv.noiseLessPartyId);
                                    invoiceItemSupplierMap.put(inv.noiseLessPartyId, invSupplierPurchase);
                                } else {
                                    invoiceItemSupplierMap.put(inv.partyId, invSupplierPurchase);
                                }
                                // Quantity, unit, rate, discount and last date are all set here,
                                // when a customer's first matching item is met. Later matching
                                // items, including a second one in the same invoice, only add
                                // quantity, so rate and discount come from the first matching
                                // invoice in the query's order.
                                calculateQty(invSupplierPurchase, item);
                                if (item.mainUnit != null) {
                                    invSupplierPurchase.unitStr = item.mainUnit;
                                }
                                if (invSupplierPurchase.lastDate < inv.date) {
                                    invSupplierPurchase.lastDate = inv.date;
                                    invSupplierPurchase.rate = item.rate;
                                    invSupplierPurchase.discount = item.discount;
                                    if (item.rateUnit != null) {
                                        invSupplierPurchase.rateUnit = item.rateUnit;
                                    }
                                }
                            } else {
                                calculateQty(invSupplierPurchase, item);
                            }
                        }
                    }
                }
            }
        }
        return new ArrayList<>(invoiceItemSupplierMap.values());
    }

    /**
     * Adds the item's main and sub quantities to the running totals, then lets
     * Utils.calculateQuantity rebalance both using the conversion factor of this item's unit; the
     * returned pair replaces both totals.
     */
    private void calculateQty(final ItemConsumerSupplier consumerSupplier, final Item item) {
        consumerSupplier.totalQuantity = consumerSupplier.totalQuantity + item.accQuantity;
        consumerSupplier.totalSubQuantity = consumerSupplier.totalSubQuantity + item.subQuantity;

        double conversion = UnitDao.getConversion(realm, item.unit);

        Pair<Double, Double> qtyPair = Utils.calculateQuantity(consumerSupplier.totalQuantity, consumerSupplier.totalSubQuantity, conversion, false);
        consumerSupplier.totalQuantity = qtyPair.first;
        consumerSupplier.totalSubQuantity = qtyPair.second;
    }

    /**
     * Sorts customerAndAmountList in place. The boolean passed to a comparator means something
     * different for each one: true gives latest-first dates and high-to-low quantity, but
     * descending names. An unknown key leaves the order unchanged, and an empty or null key falls
     * back to latest-first dates.
     */
    private void sortConsumerList() {
        if (customerAndAmountList != null && request.sortBy != null && !request.sortBy.trim().isEmpty()) {
            if ("last_sold_date".equalsIgnoreCase(request.sortBy)) {
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.LastDateComparator(true));
            } else if ("first_sold_date".equalsIgnoreCase(request.sortBy)) {
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.LastDateComparator(false));
            } else if ("quantity_high_low".equalsIgnoreCase(request.sortBy)) {
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.QuantityComparator(true));
            } else if ("quantity_low_high".equalsIgnoreCase(request.sortBy)) {
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.QuantityComparator(false));
            } else if ("name_asc".equalsIgnoreCase(request.sortBy)) {
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.NameComparator(false));
            } else if ("name_dsc".equalsIgnoreCase(request.sortBy)) {
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.NameComparator(true));
            }
        } else if (customerAndAmountList != null) {
            Collections.sort(customerAndAmountList, new ItemConsumerSupplier.LastDateComparator(true));
        }
    }

    @Override
    public void onCustomerClickListener(ItemConsumerSupplier customer) {

        Intent i = new Intent(context, CustomerItemInvoicesActivity.class);
        HashMap<String, Object> params = new HashMap<>();
        if (Utils.isNotEmpty(inventory) && Utils.isNotEmpty(inventory.name)) {
            params.put("Item", inventory.name);
        }
        params.put("Type", "Customers");
        Analytics.logEvent("ItemVoucherList", params);
        Bundle b = new Bundle();
        SearchRequest request = new SearchRequest(this.request);
        request.partyId = customer.customerItemName;
        request.itemName = inventory.name;
        request.startDate = this.request.startDate;
        request.endDate = this.request.endDate;
        b.putParcelable("request", request);
        i.putExtras(b);
        startActivity(i);
    }

    /**
     * Builds "name-start-end.ext", for example "Rice-<start>-<end>.csv" for an item named Rice. A
     * null item name is replaced only for PDF: first by request.type, which is "Sales" here,
     * otherwise by "Consumer".
     */
    private String getFileName(final String ext) {
        String itemName = inventory.name;
        if (Constants.PDF.equalsIgnoreCase(ext) && itemName == null) {
            if (Utils.isNotEmpty(request.type)) {
                itemName = request.type;
            } else {
                itemName = "Consumer";
            }
        }
        return itemName + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) +
                "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "." + ext;
    }

    /**
     * Print goes through the PDF branch with printFile set. CSV gets columns and rows but no file
     * header or footer, and any other action, or a null one, gives null.
     */
    private ShareRequest performShareAction() {
        final ShareRequest shareRequest = new ShareRequest();

        // The subject, the file name and the report period all use the request dates.
        String subject = inventory.name + " customers"
                + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);

        if (sharePrintAction != null) {
            if (Constants.PDF.equalsIgnoreCase(sharePrintAction) || Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {

                if (Constants.PRINT.equalsIgnoreCase(sharePrintAction)) {
                    shareRequest.printFile = true;
                }
                shareRequest.fileName = getFileName("pdf");
                shareRequest.subject = subject;
                shareRequest.extraText = headingStringShare();
                shareRequest.fileHeader = headingStringShare() + "\n\n" + ShareUtils.getStdHeader(realm, requireActivity().getApplicationContext());
                // The PDF body is the report-period paragraph followed by the customer table.
                shareRequest.elements = new Element[]{ShareUtils.getSmallTextPara(getAdditionalInfo()), getTableData()};
                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;

            } else if (Constants.CSV.equalsIgnoreCase(sharePrintAction)) {

                shareRequest.fileName = getFileName("csv");
                shareRequest.subject = subject;
                // CSV output has no file header, so the report period goes into the share text
                // instead.
                shareRequest.extraText = headingStringShare() + getAdditionalInfo();
                shareRequest.columnNames = columnNames;

                shareRequest.rows = getCSVTableData();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            }
        }
        return null;
    }

    private String headingStringShare() {
        return "ITEM CONSUMER REPORT\n Product: " + inventory.name;
    }

    private String getAdditionalInfo() {
        return "\n\n" + "Report Period: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate)
                + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "\n\n";
    }

    /**
     * The widths 40, 20, 15, 15, 20 are relative column sizes for the five columns.
     * setHeaderRows(1) marks the first row as the header row. A DocumentException is logged and
     * the table is still returned, with whatever rows were added before it.
     */
    private Element getTableData() {
        PdfPTable table = new PdfPTable(5);
        try {
            table.setWidthPercentage(100);
            table.setWidths(new int[]{40, 20, 15, 15, 20});

            ShareUtils.addColumnNames(table, columnNames);
            for (ItemConsumerSupplier supplier : customerAndAmountList) {
                ShareUtils.addPhrase(table, supplier.customerItemName);
                // The rate is shown as "rate/unit" when a rate unit was recorded, otherwise it is
                // the bare formatted number.
                if (supplier.rateUnit != null) {
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, supplier.rate, false) + "/" + supplier.rateUnit);
                } else {
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, supplier.rate, false));
                }
                ShareUtils.addPhrase(table, Item.getQuantityUnit(context, supplier.totalQuantity, supplier.totalSubQuantity, supplier.unitStr, true));
                ShareUtils.addPhrase(table, supplier.discount);
                ShareUtils.addPhrase(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(supplier.lastDate));
            }
            table.setHeaderRows(1);
        } catch (DocumentException e) {
            Analytics.logException(e);
        }
        return table;
    }

    /**
     * Rows follow columnNames order. The rate has no thousands separators, which keeps commas out
     * of that field, and the date uses the shorter DDMMM format instead of the PDF table's
     * DDMMMYY.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> csvData = new ArrayList<>();
        for (ItemConsumerSupplier supplier : customerAndAmountList) {
            csvData.add(new String[]{supplier.customerItemName, Utils.formatNonCommaSeparatedDecimalNumber(context, supplier.rate, false),
                    Item.getQuantityUnit(context, supplier.totalQuantity, supplier.totalSubQuantity, supplier.unitStr, true),
                    supplier.discount, DateTimeUtils.formatDateTimeInDDMMMFormat(supplier.lastDate)});
        }
        return csvData;
    }

    /**
     * Each share callback logs its format, records it in sharePrintAction and returns the request
     * built from the current rows.
     */
    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(ITEM_CONSUMER, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(ITEM_CONSUMER, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(ITEM_CONSUMER, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    /**
     * Text sharing is not offered; null is returned.
     */
    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards permission results to the share dialog, if one was ever opened, since the
        // dialog handles its own permission requests.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the default SearchView handling; filtering happens
        // as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering is skipped until setView has built an adapter, which happens only when the
        // query found rows.
        if (customerAndAmountList != null && itemConsumerAdapter != null) {
            filterByName(newText);
            itemConsumerAdapter.setResult(customerAndAmountList);
        }
        return false;
    }

    /**
     * Keeps rows whose customer name contains the query, ignoring case, so "an" matches both
     * "Anand" and "Mohan". A null or empty query restores every row. The result is re-sorted by
     * the current sortBy key.
     */
    private void filterByName(String name) {
        if (consumerList != null) {
            List<ItemConsumerSupplier> filteredListByName = new ArrayList<>();
            if (name != null && !name.isEmpty()) {
                for (ItemConsumerSupplier consumer : consumerList) {
                    if (consumer.customerItemName.toLowerCase().contains(name.toLowerCase())) {
                        filteredListByName.add(consumer);
                    }
                }
            } else {
                filteredListByName.addAll(consumerList);
            }
            customerAndAmountList = filteredListByName;
            sortConsumerList();
        }
    }
}
