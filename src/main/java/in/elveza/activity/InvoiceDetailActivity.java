/*
 * Shows one party's invoices over a date range as a list of bills, with sales and return subtotals
 * and an overall total. From the list the user can change dates, open a bill, open a ledger report
 * or export the list. onCreate builds a SearchRequest from intent extras, opens the current Realm
 * and calls refreshView. refreshView queries invoices, narrows amounts by any stock item, group or
 * category filter, and fills billList and salesReturnMap, which the adapter and the export methods
 * share. Date changes arrive as bus events while the screen is resumed and rerun refreshView; the
 * share dialog's callbacks turn billList into a PDF table or CSV rows.
 */
package in.elveza.activity;

import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.InvoiceDetailAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.StockCategoryDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.CleverTapService;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class InvoiceDetailActivity extends ActivityBase implements InvoiceDetailAdapter.CustomerPurchaseAndSalesItemClickListener, ShareView.OnSharePrintClicked {

    /**
     * Possible values of netGrossValue. Only GROSS is compared in refreshView, so NET or any other
     * value takes the sum-every-item path.
     */
    public static final String NET = "Net";
    public static final String GROSS = "Gross";
    /**
     * Set by the members injector. Registered in onResume and unregistered in onPause, so the bus
     * only delivers events while the screen is resumed.
     */
    @Inject
    protected Bus bus;
    /**
     * Holds the "Sales" and "Return" totals of the last refresh. The same map instance is handed
     * to the adapter, so it is cleared and refilled rather than replaced.
     */
    private final Map<String, Double> salesReturnMap = new HashMap<>();
    /**
     * Bills built by refreshView and sorted by date. They are also the source rows for the PDF and
     * CSV exports.
     */
    private final List<Bill> billList = new ArrayList<>();
    @BindView(R.id.normal)
    protected TextView netGrossView;
    @BindView(R.id.customize_now_view)
    protected RecyclerView customerTransactionRecyclerView;
    /**
     * Running sums for one refresh: positive bill amounts go to salesValue, zero and negative ones
     * to returnValue.
     */
    private double salesValue = 0.0, returnValue = 0.0;
    /**
     * Opened in onCreate and closed in onDestroy. Every DAO query and the share header and footer
     * use it.
     */
    private Realm realm;
    @BindView(R.id.transition_scene_layoutid_cache)
    protected Toolbar toolbar;
    @BindView(R.id.submit)
    protected TextView startEndDate;
    @BindView(R.id.total_meeting_layout)
    protected TextView title;
    @BindView(R.id.customers_layout)
    protected CustomTextView customerTransactionAmount;
    @BindView(R.id.operating_income_child_layout)
    protected ElveZaMessageView noResult;
    private InvoiceDetailAdapter invoiceDetailAdapter;
    private String type;
    private String name, customType;
    /**
     * Query driving refreshView. Date filter events overwrite only its start and end dates.
     */
    private SearchRequest request;
    /**
     * GROSS unless the netGross extra supplies another value. The view shows it as given.
     */
    private String netGrossValue;
    /**
     * Kept so that permission results can be forwarded to the open share dialog.
     */
    ShareView dialogFrag;
    /**
     * Badged menu icons, captured in onCreateOptionsMenu so each badge can be cleared when its
     * item is tapped.
     */
    private LayerDrawable iconInfo, iconShare, iconCalender, iconLedgerReport;
    private MenuItem shareMenu;
    /**
     * Set by the share callbacks just before performShareAction reads it. The initial empty string
     * matches no format, so performShareAction returns null.
     */
    private String sharePrintAction = "";
    private String subject;
    private String[] columnNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        // Injection has to happen before onResume uses bus. ButterKnife can bind only after
        // setContentView has created the views.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        netGrossValue = GROSS;
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type");
            customType = getIntent().getExtras().getString("customType");
            // Shown only until refreshView replaces the amount with the computed total.
            double value = getIntent().getExtras().getDouble("value");
            customerTransactionAmount.setTextAmount(value);
            name = getIntent().getExtras().getString("name");
            // When a parcelled request is present, it wins over the separate date, type and party
            // extras.
            request = getIntent().getExtras().getParcelable("request");
            if (getIntent().getExtras().getString("netGross") != null) {
                netGrossValue = getIntent().getExtras().getString("netGross");
            }
        }
        netGrossView.setText(netGrossValue);
        long startDate = getIntent().getExtras().getLong("startDate");
        long endDate = getIntent().getExtras().getLong("endDate");
        // Without a parcelled request, the query is built from the individual extras.
        if (request == null) {
            request = new SearchRequest();
            request.startDate = startDate;
            request.endDate = endDate;
            request.type = type;
            request.partyId = name;
            request.customType = customType;
        }

        // No query can run without an open Realm, so the screen reports no details and closes
        // before any view setup.
        realm = RealmUtils.getCurrentRealm();
        if (realm == null) {
            Toast.makeText(context, "Sorry, no details found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Looks up the customer by the raw name alone, using a fresh request so that the screen's
        // other filters do not affect the lookup.
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = name;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        CompanyObject companyObject = CompanyObject.getCurrCompany(context);
        // After the company's master-name migration, queries match on noise-less names.
        request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
        // Restricts results to the customers this user is permitted to see.
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        request.partyId = name;
        // partyId is swapped for the customer's noise-less name only when the customer exists;
        // otherwise the raw name stays.
        if (request.useNoiseLessFields && customer != null) {
            request.partyId = customer.realmGet$noiseLessName();
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        title.setText(name);
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);

        }
        // The adapter starts empty but shares salesReturnMap. refreshView then pushes billList
        // into it through setResult.
        invoiceDetailAdapter = new InvoiceDetailAdapter(context, new ArrayList<Bill>(), this, salesReturnMap, request.type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        customerTransactionRecyclerView.setLayoutManager(linearLayoutManager);
        customerTransactionRecyclerView.setAdapter(invoiceDetailAdapter);
        refreshView();
        CleverTapService.noteOpenedScreen("Invoice Detail");


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_ledger_voucher_list, menu);
        inflater.inflate(R.menu.menu_share, menu);
        // Each of the four items gets a badge here, and onOptionsItemSelected hides it once the
        // item is tapped. The casts assume each icon is a LayerDrawable.
        MenuItem share = menu.findItem(R.id.middle);
        iconInfo = (LayerDrawable) share.getIcon();
        BadgeDrawable.showBadge(this, iconInfo, BadgeDrawable.INVOICE_DETAIL_ACTIVITY_INFO_ICON, true);
        MenuItem calender = menu.findItem(R.id.action_btn);
        iconCalender = (LayerDrawable) calender.getIcon();
        BadgeDrawable.showBadge(this, iconCalender, BadgeDrawable.INVOICE_DETAIL_ACTIVITY_CALENDER_ICON, true);
        MenuItem ledgerReport = menu.findItem(R.id.min_sale_rate);
        iconLedgerReport = (LayerDrawable) ledgerReport.getIcon();
        BadgeDrawable.showBadge(this, iconLedgerReport, BadgeDrawable.INVOICE_DETAIL_ACTIVITY_LEDGER_REPORT_ICON, true);
        shareMenu = menu.findItem(R.id.mobile_numbers_layout);
        iconShare = (LayerDrawable) shareMenu.getIcon();
        BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.INVOICE_DETAIL_ACTIVITY_SHARE_ICON, true);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, including the default, so no selection reaches the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_btn:
                // The chosen range comes back as an OnTimeFilterSubmit bus event, which
                // onTimeSetEvent handles.
                DateFilterView.openDateFilterDialog(null, InvoiceDetailActivity.this);
                BadgeDrawable.showBadge(this, iconCalender,
                        BadgeDrawable.INVOICE_DETAIL_ACTIVITY_CALENDER_ICON, false);
                return true;
            default:
                return true;
            case android.R.id.home:
                finish();
                return true;
            case R.id.middle:
                CustomBottomSheetDialogFragment bottomSheetDialogFragment =
                        CustomBottomSheetDialogFragment.getInstance(name);
                bottomSheetDialogFragment.show(getSupportFragmentManager(),
                        "Dialog");
                BadgeDrawable.showBadge(this, iconInfo,
                        BadgeDrawable.INVOICE_DETAIL_ACTIVITY_INFO_ICON, false);
                return true;
            case R.id.min_sale_rate:
                // The ledger report opens for the raw party name with start and end dates of 0,
                // not with the range shown here.
                Intent intent = new Intent(context, LedgerReportActivity.class);
                intent.putExtra("partyId", name);
                intent.putExtra("startDate", 0);
                intent.putExtra("endDate", 0);
                startActivity(intent);
                BadgeDrawable.showBadge(this, iconLedgerReport,
                        BadgeDrawable.INVOICE_DETAIL_ACTIVITY_LEDGER_REPORT_ICON, false);
                return true;
            case R.id.mobile_numbers_layout:
                BadgeDrawable.showBadge(this, iconShare,
                        BadgeDrawable.INVOICE_DETAIL_ACTIVITY_SHARE_ICON, false);
                // The dialog offers PDF and CSV and calls back through onPdfClicked,
                // onPrintClicked and onCsvClicked.
                if (UserRole.isSharePermissible(context)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    List<String> types = new ArrayList<>();
                    types.add(Constants.PDF);
                    types.add(Constants.CSV);
                    dialogFrag = ShareView.newInstance(types);
                    dialogFrag.setListeners(this, this);
                    dialogFrag.show(ft, "dialog");
                } else {
                    Toast.makeText(context,
                            "" + "Sorry, no share permission available",
                            Toast.LENGTH_LONG).show();
                }
                return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the unregister in onPause. A date filter event posted while paused is not
        // received.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        // Closed before super.onDestroy. The bills and adapter were built from objects read from
        // this Realm.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void refreshView() {
        // Everything is reset first, so repeated refreshes after date changes don't accumulate
        // totals or duplicate bills.
        billList.clear();
        salesReturnMap.clear();
        salesValue = 0.0;
        returnValue = 0.0;
        List<Invoice> invoices;
        invoices = InvoiceDao.getByRequest(realm, request, context);
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        // Keyed by invoice id in query order. An id returned twice yields one bill: the later
        // invoice replaces the value but keeps the first position.
        Map<String, Invoice> invoiceMap = new LinkedHashMap<>();
        if (invoices != null && invoices.size() > 0) {
            for (Invoice invoice : invoices) {
                invoiceMap.put(invoice.realmGet$_id(), invoice);
            }
        }
        // Item names whose amounts count. An empty list means no stock filter, and whole invoice
        // totals are used.
        List<String> skuList = new ArrayList<>();

        // if stockItem filter. ignore all other filters and directly add this item to list
        if (request.stockItem != null) {
            skuList.add(request.stockItem);
        } else if (request.stockGroup != null || request.stockCategory != null) {
            RealmResults<Inventory> inventories = InventoryDao.getAll(realm, context);
            if (request.stockGroup != null && inventories != null) {
                // "Primary" counts as the root group only when its own parent is null or "Not
                // Applicable".
                if ("Primary".equalsIgnoreCase(request.stockGroup) && (StockGroupDao.getParentGroupName(realm, request.stockGroup) == null || "Not Applicable".equalsIgnoreCase(StockGroupDao.getParentGroupName(realm, request.stockGroup)))) {
                    // If group is primary then only fetch the inventory where parent group is primary
                    inventories = inventories.where().equalTo("parentGroup", request.stockGroup).findAll();
                } else {
                    // fetch all for the group specified, and subgroups as well
                    inventories = InventoryDao.getByGroupAndSubGroups(realm, request.stockGroup);
                }
            }

            // The category filter runs after the group filter. Its primary branch narrows the
            // group result, but its "Not Applicable" and subcategory branches query afresh and
            // replace it.
            if (request.stockCategory != null && inventories != null) {
                if ("Not Applicable".equalsIgnoreCase(request.stockCategory)) {
                    inventories = InventoryDao.getByNoCategory(realm);
                } else if ("Primary".equalsIgnoreCase(request.stockCategory) && (StockCategoryDao.getParentCategoryName(realm, request.stockCategory) == null || "Not Applicable".equalsIgnoreCase(StockCategoryDao.getParentCategoryName(realm, request.stockCategory)))) {
                    inventories = inventories.where().equalTo("category", request.stockCategory).findAll();
                } else {
                    inventories = InventoryDao.getByCategoryAndItsSubCategories(realm, request.stockCategory);
                }
            }

            if (inventories != null) {
                for (Inventory inventory : inventories) {
                    // Names use the noise-less form when the request does, so they compare against
                    // item ids produced in the same form below.
                    skuList.add(inventory.getInventoryName(request.useNoiseLessFields));
                }
            }
        }

        double total = 0.0;
        if (invoiceMap.size() > 0) {

            for (Invoice invoice : invoiceMap.values()) {
                Bill bill = new Bill();
                bill.realmSet$customId(invoice.realmGet$customId());
                double billAmount = 0.0;
                // Gross takes the filtered item sum, or the invoice total when there is no stock
                // filter. The other path sums every item and ignores the stock filter; for
                // example, items 100 and -20 give 80.
                if (GROSS.equalsIgnoreCase(netGrossValue)) {
                    // if user has selected stock filters. calculate only matching items, else calculate total
                    if (skuList.size() > 0) {
                        for (Item item : invoice.realmGet$items()) {
                            if (skuList.contains(item.getItemId(request.useNoiseLessFields))) {
                                billAmount += item.realmGet$amount();
                            }
                        }
                    } else {
                        billAmount += invoice.realmGet$total();
                    }
                } else {
                    for (Item item : invoice.realmGet$items()) {
                        billAmount += item.realmGet$amount();
                    }
                }

                // Example: bills 500, -120 and 0 give salesValue 500 and returnValue -120. The
                // zero bill goes to the return side without changing it.
                if (billAmount > 0) {
                    salesValue += billAmount;
                } else {
                    returnValue += billAmount;
                }
                bill.realmSet$amount(billAmount);
                bill.realmSet$date(invoice.realmGet$date());
                bill.realmSet$customType(invoice.realmGet$customType());
                bill.realmSet$type(invoice.realmGet$type());
                // refNo keeps the invoice id so that tapping the bill can open its item detail.
                bill.realmSet$refNo(invoice.realmGet$_id());
                billList.add(bill);
                total += billAmount;
            }
            // Written only when invoices exist. Otherwise the map stays empty from the clear
            // above.
            salesReturnMap.put("Sales", salesValue);
            salesReturnMap.put("Return", returnValue);
            // The comparator runs with true; the PDF and CSV rows follow the resulting order.
            Collections.sort(billList, new Bill.BillDateComparator(true));
        }

        // onCreate already created the adapter, so a normal refresh goes through setResult.
        if (invoiceDetailAdapter == null) {
            invoiceDetailAdapter = new InvoiceDetailAdapter(context, billList, this, salesReturnMap, request.type);
        } else {
            invoiceDetailAdapter.setResult(billList, salesReturnMap);
        }
        // The signed sum of all bills, e.g. 500 + -120 + 0 = 380. It replaces the amount from the
        // value extra.
        customerTransactionAmount.setTextAmount(total);
        // With no bills, the list is hidden and the empty-result message is shown instead.
        if (billList.size() == 0) {
            customerTransactionRecyclerView.setVisibility(View.GONE);
            noResult.setMessageImage(R.drawable.ic_no_sale_customer);
            noResult.setMessageText("Sorry No result found for this search");
            noResult.show();
        } else {
            customerTransactionRecyclerView.setVisibility(View.VISIBLE);
            noResult.hide();
        }
    }

    @Subscribe
    public void onTimeSetEvent(DateFilterView.OnTimeFilterSubmit onTimeFilterSubmit) {
        // Only the dates change; the party, type and stock filters of the request are kept before
        // everything is recomputed.
        if (onTimeFilterSubmit != null) {
            request.startDate = onTimeFilterSubmit.startDate;
            request.endDate = onTimeFilterSubmit.endDate;
            refreshView();
        }
    }


    @Override
    public void onCustomerPurchaseAndSalesItemClickListener(Bill bill) {
        // Opens the item detail using the invoice id stored in refNo.
        if (bill != null) {
            Intent intent = new Intent(context, InvoiceItemDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", bill.realmGet$refNo());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // Sharing and printing of the voucher list as PDF or CSV

    private ShareRequest performShareAction() {
        // Builds the export from the current billList and shows only what the last refresh
        // produced.
        ShareRequest shareRequest = null;
        shareRequest = new ShareRequest();
        setColumnNames();
        subject = "Voucher List";
        if (sharePrintAction != null) {
            // PDF and print share one layout; print only adds the printFile flag.
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                shareRequest.fileName = subject + ".pdf";
                shareRequest.subject = subject;
                shareRequest.extraText = headingStringShare();
                shareRequest.fileHeader = headingStringShare() + "\n\n" + ShareUtils.getStdHeader(realm, getApplicationContext());
                // The PDF body holds two elements in order: the centred party-and-period
                // paragraph, then the voucher table.
                com.itextpdf.text.Element[] elementsTmp = new com.itextpdf.text.Element[2];
                elementsTmp[0] = getAdditionalPara();
                elementsTmp[1] = getTableData();
                shareRequest.elements = elementsTmp;
                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
                // No preset email recipients or phone numbers are passed for PDF or print.
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                // CSV reuses the PDF column names, with rows from getCSVTableData.
                shareRequest.fileName = subject + ".csv";
                shareRequest.subject = subject;
                shareRequest.extraText = "VOUCHER LIST";
                shareRequest.columnNames = columnNames;
                shareRequest.rows = getCSVTableData();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
            } else {
                // Any action other than PDF, PRINT or CSV yields null.
                return null;
            }
            return shareRequest;
        }
        return null;
    }

    private void setColumnNames() {
        // Must be set before getTableData or getCSVTableData reads columnNames; performShareAction
        // calls this first.
        columnNames = new String[]{"Date", "Voucher No", "Voucher Type", "Amount"};
    }

    private com.itextpdf.text.Element getTableData() {
        int numColumns = 4;
        // Four cells per bill, matching the four column names. setHeaderRows(1) below marks the
        // column-name row as the table header.
        PdfPTable table = new PdfPTable(numColumns);
        table.setWidthPercentage(100f);
        ShareUtils.addColumnNames(table, columnNames);
        for (Bill bill : billList) {
            String customId;
            String customType = "";
            // A null or blank custom id or type becomes an empty cell, so each row still fills all
            // four columns.
            if (bill.realmGet$customId() != null &&
                    !bill.realmGet$customId().trim().isEmpty()) {
                customId = bill.realmGet$customId();
            } else {
                customId = "";
            }
            if (bill.realmGet$customType() != null &&
                    !bill.realmGet$customType().trim().isEmpty()) {
                customType = bill.realmGet$customType();
            }
            ShareUtils.addPhrase(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date()));
            ShareUtils.addPhrase(table, customId);
            ShareUtils.addPhrase(table, customType);
            double amount = bill.realmGet$amount();
            // Exports the absolute value, so a -120 return appears as 120 and the sign is not
            // shown.
            if (amount < 0) {
                amount = -1 * amount;
            }
            ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, amount, false));
        }
        table.setHeaderRows(1);
        return table;
    }

    /**
     * Gives the same rows and order as the PDF table. Only the amount formatter differs: this one
     * is the non-comma-separated variant.
     */
    public ArrayList<String[]> getCSVTableData() {

        ArrayList<String[]> table = new ArrayList<>();
        for (Bill bill : billList) {
            String customId = "";
            String customType = "";
            if (bill.realmGet$customId() != null &&
                    !bill.realmGet$customId().trim().isEmpty()) {
                customId = bill.realmGet$customId();
            } else {
                customId = "";
            }
            if (bill.realmGet$customType() != null &&
                    !bill.realmGet$customType().trim().isEmpty()) {
                customType = bill.realmGet$customType();
            }
            double amount = bill.realmGet$amount();
            // As in the PDF, negative amounts are written as positive values.
            if (amount < 0) {
                amount = -1 * amount;
            }
            table.add(new String[]{DateTimeUtils.formatDateTimeInDDMMMYYFormat(bill.realmGet$date()), customId, customType, Utils.formatNonCommaSeparatedDecimalNumber(context, amount, false)});
        }
        return table;
    }

    /**
     * Party name and the current request period, padded with blank lines, for the centred PDF
     * paragraph.
     */
    private String getAdditionalInfo() {
        String info = "\n";
        info += name + "\n";

        info += "\nPeriod: " + Utils.formatStartAndEndDate(request.startDate, request.endDate) + "\n\n";
        return info;
    }

    private com.itextpdf.text.Paragraph getAdditionalPara() {
        com.itextpdf.text.Paragraph paragraph = new com.itextpdf.text.Paragraph(getAdditionalInfo());
        paragraph.setAlignment(Element.ALIGN_CENTER);
        return paragraph;
    }


    @Override
    public ShareRequest onPrintClicked() {
        // Each share callback logs a Share event tagged with its format, records the action, then
        // builds the request.
        HashMap<String, Object> clevertapData = new HashMap<>();
        clevertapData.put("Voucher List", "PRINT");
        Analytics.logEvent("Share", clevertapData);
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        HashMap<String, Object> clevertapData = new HashMap<>();
        clevertapData.put("Voucher List", "PDF");
        Analytics.logEvent("Share", clevertapData);
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        HashMap<String, Object> clevertapData = new HashMap<>();
        clevertapData.put("Voucher List", "CSV");
        Analytics.logEvent("Share", clevertapData);
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded only while a share dialog has been created, since the dialog handles the
        // result.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    @Override
    public ShareRequest onTextClicked() {
        // Text sharing is not offered, so no request is built.
        return null;
    }

    private String headingStringShare() {
        // Used both as extraText and as the first line of the PDF file header.
        String extraText = "VOUCHER LIST";
        return extraText;
    }

}
