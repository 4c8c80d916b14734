/*
 * Shows which suppliers bought in one inventory item over a date range, as a sortable, searchable
 * list that can be exported. onCreateView reads the inventory and range from the arguments and
 * builds a "Purchase" SearchRequest. setView runs that request through InvoiceDao, folds the
 * matching invoice lines into one ItemConsumerSupplier per party, sorts the result and binds it to
 * the RecyclerView. Sort-menu clicks and onTimeChanged edit the shared request and call setView
 * again. The search box filters a copy of the last loaded list. The share dialog's PDF, CSV and
 * print callbacks render whatever list is currently shown. The Realm opened in onCreate backs
 * every query until onDestroy closes it.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Implements the adapter's row-click callback, the sort-menu item listener, the share dialog's
 * callbacks and the search box listener, so this one object receives every user action on the
 * screen.
 */
public class ItemSupplierFragment extends FragmentBase implements ItemConsumerAdapter.CustomerClickListener, MenuItem.OnMenuItemClickListener, ShareView.OnSharePrintClicked, SearchView.OnQueryTextListener {

    /**
     * Screen label passed to Analytics.logShareEvent for each export kind.
     */
    private static final String ITEM_SUPPLIER = "item_supplier";

    @Inject
    public Context context;

    @Inject
    public Bus bus;

    //views
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;

    @BindView(R.id.biz_message_view)
    public ElveZaMessageView messageView;

    @BindView(R.id.item_supplier_layout)
    public RecyclerView itemSupplierLayout;

    /**
     * Item whose suppliers are listed; its name is both the invoice match key and the report
     * title.
     */
    private Inventory inventory;
    /**
     * Opened in onCreate and closed in onDestroy; every DAO query and realmGet$ read in this class
     * goes through it.
     */
    private Realm realm;
    /**
     * List currently displayed, sorted and exported; filterByName replaces it with a filtered
     * copy.
     */
    private List<ItemConsumerSupplier> customerAndAmountList;
    private ItemConsumerAdapter itemSupplierAdapter;
    private long startDate, endDate;
    /**
     * Column headers shared by the PDF table and the CSV export; getTableData and getCSVTableData
     * fill cells in this same order.
     */
    private final String[] columnNames = {"Supplier", "Rate", "Quantity", "Discount (%)", "Last Purchase Date"};
    private ShareView dialogFrag;
    /**
     * Set by onPdfClicked, onCsvClicked or onPrintClicked just before performShareAction reads it.
     */
    private String sharePrintAction = "";

    /**
     * Query state shared by loading, sorting, export naming and drill-down; sortBy stays null
     * until a sort item is picked.
     */
    private SearchRequest request;

    private MenuItem lastSoldDate;
    private MenuItem firstSoldDate;
    private MenuItem qtyHighLow;
    private MenuItem qtyLowHigh;
    private MenuItem nameAsc;
    private MenuItem nameDsc;
    /**
     * Unfiltered result of the last setView, used as the source for every name search so earlier
     * filters don't narrow later ones.
     */
    private List<ItemConsumerSupplier> supplierList;

    /**
     * The item is passed by id and looked up again in onCreateView, so only plain values go into
     * the arguments Bundle.
     */
    public static ItemSupplierFragment getInstance(String inventoryId, long startDate, long endDate) {
        ItemSupplierFragment fragment = new ItemSupplierFragment();
        Bundle bundle = new Bundle();
        bundle.putString("inventoryId", inventoryId);
        bundle.putLong("startDate", startDate);
        bundle.putLong("endDate", endDate);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened before onCreateView, which needs it for InventoryDao and the customer permission
        // list.
        realm = RealmUtils.getCurrentRealm();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_supplier, container, false);
        // Injection has to run before the company lookup below, because that lookup uses the
        // injected context.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        CompanyObject company = CompanyObject.getCurrCompany(context);
        if (company == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();

            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            requireActivity().finish();
            // Returning no view after finishing the activity leaves the screen empty while the
            // user is sent to pick a company.
            return null;
        }

        Bundle bundle = getArguments();
        if(bundle != null) {
            String inventoryId = getArguments().getString("inventoryId");
            startDate = bundle.getLong("startDate");
            endDate = bundle.getLong("endDate");
            // inventory stays null if the arguments are missing or the id matches nothing, and the
            // check below handles both cases.
            inventory = InventoryDao.getById(realm, inventoryId);
        }

        if(inventory == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            requireActivity().finish();
            return null;
        }

        request = new SearchRequest();
        request.startDate = startDate;
        request.endDate = endDate;
        request.type = "Purchase";
        // partyId holds the item name, not a party; getSupplierList matches invoice lines against
        // it.
        request.partyId = inventory.realmGet$name();
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        request.useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        // Once the company's master-name migration is done, matching switches to noise-less names
        // for the item here and for parties in getSupplierList.
        if (request.useNoiseLessFields){
            request.partyId = inventory.realmGet$noiseLessName();
        }

        setView();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int id = item.getItemId();
        switch (id){
            case R.id.menu_share:
                FragmentActivity activity = getActivity();
                // The share dialog is shown only when the activity is running and the user's role
                // allows sharing; it offers PDF and CSV only.
                if (Utils.isActivityRunning(activity) && UserRole.isSharePermissible(context)){
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    final List<String> items = new ArrayList<>();
                    items.add(Constants.PDF);
                    items.add(Constants.CSV);
                    dialogFrag = ShareView.newInstance(items);
                    dialogFrag.setListeners(requireActivity(), this);
                    dialogFrag.show(ft, "dialog");
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                return true;
            default:
                // Every other id is reported as handled. The sort items normally never arrive
                // here, because their own click listener returns true first.
                return true;
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        ImageView icon = searchView.findViewById(R.id.search_close_btn);
        icon.setImageResource(R.drawable.ic_cross);
        icon.setPadding(8,8,8,8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");

        // The search, sort and share menus are inflated into the same Menu, so all six sort ids
        // can be looked up together below.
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

        //by default check the last sold date
        checkMenuItem(lastSoldDate);

    }

    /**
     * Makes the six sort items behave as one single-choice group: all are unchecked, then only the
     * chosen one is checked. Every sort item must already be set by onCreateOptionsMenu.
     */
    private void checkMenuItem(MenuItem menuItem){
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

    /**
     * Each case records the sort key in the shared request and reloads through setView. The list
     * is queried and rebuilt rather than just re-sorted, so a name filter typed earlier is
     * dropped.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            case R.id.last_sold_date:
                checkMenuItem(lastSoldDate);
                request.sortBy = "last_sold_date";
                setView();
                return true;
            case R.id.first_sold_date:
                checkMenuItem(firstSoldDate);
                request.sortBy = "first_sold_date";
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
        }
        return true;
    }

    /**
     * Reloads from Realm with the current request. Both customerAndAmountList and supplierList end
     * up pointing at the same freshly sorted list. A new adapter is created only when the result
     * has rows. An empty result hides the list and shows the message view.
     */
    private void setView() {
        List<Invoice> invoiceList = InvoiceDao.getByItemName(realm, request);

        customerAndAmountList = getSupplierList(request.partyId, invoiceList);
        if (Utils.isNotEmpty(customerAndAmountList)) {
            sortSupplierList();
            itemSupplierAdapter = new ItemConsumerAdapter(context, customerAndAmountList, "Supplier", this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            itemSupplierLayout.setLayoutManager(layoutManager);
            itemSupplierLayout.setAdapter(itemSupplierAdapter);
            itemSupplierLayout.setVisibility(View.VISIBLE);
            messageView.hide();
        } else {
            itemSupplierLayout.setVisibility(View.GONE);
            messageView.show();
        }

        // Shares the reference, so the in-place sort above also orders the search source; later
        // filters copy from it in this order.
        supplierList = customerAndAmountList;

    }

    /**
     * Reloads only when the range really differs from the request's, so calling it again with the
     * same dates does not query again.
     */
    public void onTimeChanged(long startDate, long endDate) {
        if (request.startDate != startDate || request.endDate != endDate) {
            request.startDate = startDate;
            request.endDate = endDate;
            setView();
        }
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Groups every invoice line whose item id matches itemId, ignoring case, by party. Each
     * party's quantities are summed, and it keeps the rate, discount and rate unit from its most
     * recent invoice. A null invoice list gives an empty list, not null. The TreeMap orders
     * parties by key, but sortSupplierList reorders them afterwards.
     */
    private List<ItemConsumerSupplier> getSupplierList(String itemId, List<Invoice> invoiceList) {
        Map<String, ItemConsumerSupplier> supplierMap = new TreeMap<>();
        Map<String, String> noiseLessNameCustomerName = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
        if (invoiceList == null) {
            return new ArrayList<>(supplierMap.values());
        }
        for (Invoice invoice : invoiceList) {
            if (invoice.realmGet$items() != null) {
                for (Item item : invoice.realmGet$items()) {
                    String itemName = item.getItemId(request.useNoiseLessFields);
                    if (Utils.isNotEmpty(itemName) && itemName.equalsIgnoreCase(itemId)) {
                        // The lookup key comes from invoice.getPartyId, while new entries below
                        // are stored under noiseLessPartyId or partyId, chosen by the same flag.
                        ItemConsumerSupplier customer = supplierMap.get(invoice.getPartyId(request.useNoiseLessFields));
                        if (customer == null) {
                            customer = new ItemConsumerSupplier();
                            customer.noiseLessName = invoice.realmGet$noiseLessPartyId();
                            customer.customerItemName = invoice.realmGet$partyId();
                            if (request.useNoiseLessFields){
                                // In noise-less mode the display name is looked up from the
                                // customer map by the noise-less party id, replacing the raw
                                // partyId set just above.
                                customer.customerItemName = noiseLessNameCustomerName.get(invoice.realmGet$noiseLessPartyId());
                                supplierMap.put(invoice.realmGet$noiseLessPartyId(), customer);
                            }else {
                                supplierMap.put(invoice.realmGet$partyId(), customer);
                            }
                        }

                        // Main and sub quantities are added first. The pair is then passed through
                        // Utils.calculateQuantity with this line's unit conversion factor, and the
                        // returned pair replaces both totals.
                        customer.totalQuantity = customer.totalQuantity + item.realmGet$accQuantity();
                        customer.totalSubQuantity = customer.totalSubQuantity + item.realmGet$subQuantity();
                        double unitSubUnitConversionFactor = UnitDao.getConversion(realm, item.realmGet$unit());
                        Pair<Double, Double> masterSubQty = Utils.calculateQuantity(customer.totalQuantity, customer.totalSubQuantity, unitSubUnitConversionFactor, false);
                        customer.totalQuantity = masterSubQty.first;
                        customer.totalSubQuantity = masterSubQty.second;

                        if (item.realmGet$mainUnit() != null) {
                            customer.unitStr = item.realmGet$mainUnit();
                        }

                        // Only a strictly later date wins. With invoices dated 100 and 200 the
                        // rate comes from the 200 one. With two invoices on the same date, the
                        // first one seen keeps its values.
                        if (customer.lastDate < invoice.realmGet$date()) {
                            customer.lastDate = invoice.realmGet$date();
                            customer.rate = item.realmGet$rate();
                            customer.discount = item.realmGet$discount();
                            if (item.realmGet$rateUnit() != null) {
                                customer.rateUnit = item.realmGet$rateUnit();
                            }
                        }
                    }
                }
            }

        }
        return new ArrayList<>(supplierMap.values());
    }

    /**
     * Sorts customerAndAmountList in place. A null or blank sortBy uses the same comparator as
     * "last_sold_date", which matches the item checked when the menu is created. An unrecognised
     * value leaves the order unchanged.
     */
    private void sortSupplierList() {
        if (customerAndAmountList != null) {
            if (request.sortBy == null || request.sortBy.trim().isEmpty()){
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.LastDateComparator(true));
            } else if ("last_sold_date".equalsIgnoreCase(request.sortBy)){
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.LastDateComparator(true));
            } else if ("first_sold_date".equalsIgnoreCase(request.sortBy)){
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.LastDateComparator(false));
            } else if ("quantity_high_low".equalsIgnoreCase(request.sortBy)){
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.QuantityComparator(true));
            } else if ("quantity_low_high".equalsIgnoreCase(request.sortBy)){
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.QuantityComparator(false));
            } else if ("name_asc".equalsIgnoreCase(request.sortBy)){
                // The NameComparator flag is the reverse of the other two: "name_asc" passes false
                // and "name_dsc" passes true.
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.NameComparator(false));
            } else if ("name_dsc".equalsIgnoreCase(request.sortBy)){
                Collections.sort(customerAndAmountList, new ItemConsumerSupplier.NameComparator(true));
            }
        }
    }

    @Override
    public void onCustomerClickListener(ItemConsumerSupplier customer) {
        Intent intent = new Intent(context, CustomerItemInvoicesActivity.class);
        HashMap<String, Object> properties = new HashMap<>();
        if (Utils.isNotEmpty(inventory) && Utils.isNotEmpty(inventory.realmGet$name())) {
            properties.put("Item", inventory.realmGet$name());
        }
        properties.put("Type", "Suppliers");
        Analytics.logEvent("ItemVoucherList", properties);

        Bundle bundle = new Bundle();
        SearchRequest request = new SearchRequest(this.request);
        // The supplier's display name becomes the party filter, and the inventory's stored name
        // becomes the item filter, in both name modes.
        request.partyId = customer.customerItemName;
        request.itemName = inventory.realmGet$name();
        request.startDate = this.request.startDate;
        request.endDate = this.request.endDate;

        bundle.putParcelable("request", request);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Builds "<item name>-<start>-<end>.<type>" from the request's range. Only for a PDF does a
     * missing item name fall back to request.type, or to "Supplier" when the type is empty.
     */
    private String getFileName(String fileType) {
        String fileName = inventory.realmGet$name();
        if (Constants.PDF.equalsIgnoreCase(fileType) && fileName == null) {
            if (Utils.isNotEmpty(request.type)) {
                fileName = request.type;
            } else {
                fileName = "Supplier";
            }
        }
        String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + "-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        return fileName + "-" + date + "." + fileType;
    }

    /**
     * PRINT builds the same PDF content as PDF, with printFile set. Any other action returns null.
     * The subject and the file name both use the request's range.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        // Used only as the email subject; the attached file is named by getFileName.
        String fileNameNew = inventory.realmGet$name() + " suppliers-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        String subject = fileNameNew;
        if (this.sharePrintAction != null) {
            if (Constants.PDF.equalsIgnoreCase(this.sharePrintAction) || Constants.PRINT.equalsIgnoreCase(this.sharePrintAction)) {
                if (Constants.PRINT.equalsIgnoreCase(this.sharePrintAction)) {
                    shareRequest.printFile = true;
                }
                shareRequest.fileName = getFileName("pdf");
                shareRequest.subject = subject;
                shareRequest.extraText = headingStringShare();
                shareRequest.fileHeader = headingStringShare() + "\n\n"+ ShareUtils.getStdHeader(realm, requireActivity().getApplicationContext());
                // The report period paragraph comes before the supplier table in the PDF body.
                shareRequest.elements = new Element[] {ShareUtils.getSmallTextPara(getAdditionalInfo()), getTableData()};
                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
            } else if (Constants.CSV.equalsIgnoreCase(this.sharePrintAction)) {
                shareRequest.fileName = getFileName("csv");
                shareRequest.subject = subject;
                shareRequest.extraText = headingStringShare();
                shareRequest.columnNames = columnNames;
                shareRequest.rows = getCSVTableData();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
            } else {
                shareRequest = null;
            }
            return shareRequest;
        }
        return null;
    }

    private String headingStringShare() {
        return "ITEM SUPPLIER REPORT\n Product: " + inventory.realmGet$name();
    }

    private String getAdditionalInfo() {
        String startDateStr = DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate);
        String endDateStr = DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        return "\n\nReport Period: " + startDateStr + " to " + endDateStr + "\n\n";
    }

    /**
     * Builds a 5-column table with relative widths 40:20:15:15:20 that spans the full page width.
     * It fills one row per shown supplier, so an active name search limits the export.
     * setHeaderRows(1) makes the column names repeat on each PDF page. A DocumentException is only
     * logged, and the table is still returned.
     */
    private Element getTableData() {
        PdfPTable table = new PdfPTable(5); // 5 columns.
        try {
            table.setWidthPercentage(100f);
            table.setWidths(new int[] {40,20,15,15,20});
            ShareUtils.addColumnNames(table, columnNames);
            for (ItemConsumerSupplier supplier : customerAndAmountList) {
                ShareUtils.addPhrase(table,supplier.customerItemName);
                // The rate is printed as "rate/unit" only when a non-empty rate unit was recorded
                // from the latest invoice.
                if (supplier.rateUnit == null || supplier.rateUnit.length() <= 0) {
                    ShareUtils.addPhrase(table,Utils.formatCommaSeparatedDecimalNumber(context, supplier.rate, false));
                } else {
                    ShareUtils.addPhrase(table,Utils.formatCommaSeparatedDecimalNumber(context, supplier.rate, false) + "/" + supplier.rateUnit);
                }
                ShareUtils.addPhrase(table,Item.getQuantityUnit(context, supplier.totalQuantity, supplier.totalSubQuantity, supplier.unitStr, true));
                ShareUtils.addPhrase(table,supplier.discount);
                ShareUtils.addPhrase(table,DateTimeUtils.formatDateTimeInDDMMMYYFormat(supplier.lastDate));
            }
            table.setHeaderRows(1);
        } catch (DocumentException e) {
            Analytics.logException(e);
        }
        return table;
    }

    /**
     * Builds one 5-cell row per shown supplier in columnNames order. Numbers use the non-comma
     * formatter so they stay single CSV fields. Quantity is the main total only, with no
     * sub-quantity or unit. The date uses the DDMMM formatter instead of the PDF's DDMMMYY one. An
     * empty list gives no rows.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> rows = new ArrayList<>();
        for (ItemConsumerSupplier supplier : customerAndAmountList) {
            String[] data = new String[5];

            data[0] = supplier.customerItemName;
            data[1] = Utils.formatNonCommaSeparatedDecimalNumber(context, supplier.rate, false);
            data[2] = Utils.formatNonCommaSeparatedDecimalNumber(context, supplier.totalQuantity, false);
            data[3] = supplier.discount;
            data[4] = DateTimeUtils.formatDateTimeInDDMMMFormat(supplier.lastDate);

            rows.add(data);
        }
        return rows;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results to the open share dialog; before the dialog has ever been
        // created the result is dropped.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(ITEM_SUPPLIER, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(ITEM_SUPPLIER, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(ITEM_SUPPLIER, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * Runs only after setView has created an adapter. The filtered and re-sorted list is then
     * pushed into that adapter. Returning false leaves the SearchView's default handling in place.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        if (customerAndAmountList != null && itemSupplierAdapter != null) {
            filterByName(s);
            itemSupplierAdapter.setResult(customerAndAmountList);
        }
        return false;
    }

    /**
     * Keeps suppliers whose display name contains the query, ignoring case. An empty or null query
     * restores the full supplierList. The new list replaces customerAndAmountList and is sorted
     * with the current sort key.
     */
    private void filterByName(String s) {
        if (supplierList != null) {
            List<ItemConsumerSupplier> filteredList = new ArrayList<>();
            if(s == null || s.isEmpty()) {
                filteredList.addAll(supplierList);
            } else {
                for(ItemConsumerSupplier vendor : supplierList) {
                    if(vendor.customerItemName.toLowerCase().contains(s.toLowerCase())) {
                        filteredList.add(vendor);
                    }
                }
            }
            customerAndAmountList = filteredList;
            sortSupplierList();
        }
    }
}
