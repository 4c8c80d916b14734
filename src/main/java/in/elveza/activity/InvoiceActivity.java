/*
 * Builds a sales or purchase report screen from invoices in the local Realm database, grouped by a
 * chosen dimension and open to drill-down, search, sorting and export. onCreate assembles a
 * SearchRequest from extras, a deep link or defaults and starts PopulateInvoiceList. Its
 * background refreshView queries invoices, and getCustomerAndAmountList folds them into
 * CustomerAndAmount rows while accumulating totals, the sales/return split and per-date chart
 * values in shared fields. showView then hands those to InvoiceListAdapter on the main thread. A
 * filter change during a load clears the volatile isProcessRunning flag, so the loops return early
 * and onPostExecute restarts with the updated request.
 */
package in.elveza.activity;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.InvoiceListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.CalculateInvoicesPaymentStatus;
import in.elveza.core.Constants;
import in.elveza.dao.CostCentreDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.GroupDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.StockCategoryDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.dao.UnitDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.BreadCrumb;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.CostCentre;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.DeeplinkUtils;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ActivityExtensionsKt;
import in.elveza.utils.extensions.AlerterExtensionsKt;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.BadgeDrawable;
import in.elveza.view.ElveZaBreadCrumb;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomSpinner;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateFilterView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Registers itself as the list, search, spinner and share listener, so every user event lands in a
 * method of this class that reads or changes the shared request and the result fields declared
 * below.
 */
public class InvoiceActivity extends ActivityBase implements InvoiceListAdapter.Listener, SearchView.OnQueryTextListener, AdapterView.OnItemSelectedListener, ShareView.OnSharePrintClicked {

    /**
     * Labels shown in the net/gross spinner and carried to drill-down screens as the "netGross"
     * extra; netGrossValue is compared case-insensitively against GROSS to decide whether invoice
     * totals or Invoice.getNetValues supply each row's value.
     */
    public final static String NET = "Net";
    public final static String GROSS = "Gross";
    /**
     * Screen name passed with every share analytics event sent from the print, PDF and CSV
     * callbacks.
     */
    private static final String INVOICE_LIST_SCREEN = "invoice_list";
    /**
     * Rows currently shown in the list, including any expanded children; onExpandCollapse inserts
     * and removes rows here in place, and the PDF and CSV exports walk this list in order.
     */
    private final List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    /**
     * Top-level rows produced by the last completed background run; showView hands them to the
     * adapter and then appends them to customerAndAmountList, which refreshView has already
     * cleared.
     */
    private final List<CustomerAndAmount> customerAndAmounts = new ArrayList<>();
    /**
     * Flat per-name totals that the search uses for Ledger Group, Stock Group and Stock Category,
     * where the displayed rows are rolled up under parent groups and a child name would otherwise
     * be hidden.
     */
    private final List<CustomerAndAmount> searchList = new ArrayList<>();
    /**
     * Voucher type names whose parent is Credit Note for sales or Debit Note for purchase; an
     * invoice whose custom type is in this set counts toward returns in every accumulator below.
     */
    private final Set<String> customTypeList = new ArraySet<>();
    /**
     * Sales and purchase account names passed to Invoice.getNetValues when Net is chosen; loaded
     * on the main thread in onCreate before the first background run reads them.
     */
    private final Set<String> salesPurchaseAccounts = new ArraySet<>();
    /**
     * Sum of row values per invoice date in milliseconds, filled by addChartData during
     * aggregation and handed to the adapter alongside the rows.
     */
    private final Map<Long, Double> chartMap = new HashMap<>();
    /**
     * Holds the "Sales" and "Return" totals given to the adapter; written at the end of each run
     * and overwritten by every search with totals of the matched rows only.
     */
    private final Map<String, Double> salesReturnMap = new HashMap<>();
    /**
     * Noise-less name to display name, loaded only when noise-less fields are in use; rows keyed
     * by noise-less name take their visible name from this map.
     */
    private final Map<String, String> customerNameMap = new LinkedHashMap<>();
    /**
     * Payment status per voucher number, filled only for the Bills grouping inside a ledger
     * drill-down whose customer keeps bill-wise details; onItemClick forwards the matching status
     * to the bill detail screen.
     */
    private final Map<String, String> invoiceStatusMap = new HashMap<>();
    /**
     * Otto bus, registered only between onResume and onPause, which delivers the date filter
     * result to onTimeSetEvent.
     */
    @Inject
    public Bus bus;
    @BindView(R.id.start_end_date)
    public TextView startEndDate;
    @BindView(R.id.custom_type_spinner)
    public CustomSpinner customTypeSpinner;
    @BindView(R.id.net_gross_spinner)
    public Spinner netGrossSpinner;
    @BindView(R.id.net_gross)
    public TextView netGrossView;
    @BindView(R.id.purchase_sales_amount)
    public CustomTextView totalAmountView;
    @BindView(R.id.purchase_sales_layout)
    public RecyclerView purchaseSalesLayout;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.header_layout)
    public LinearLayout headerLayout;
    @BindView(R.id.bread_crumb_layout)
    public ElveZaBreadCrumb breadCrumbLayout;
    @BindView(R.id.biz_analyst_help_view)
    public ElveZaHelpSystemView elveZaHelpSystemView;
    /**
     * Grand total of every value passed to addSummaryValues in the current run; reset in
     * refreshView and shown when no search text is active.
     */
    private double totalAmount = 0;
    /**
     * Non-return and return parts of totalAmount, split by customTypeList; reset at the start of
     * each aggregation and also used by the export footer and header text.
     */
    private double salesValue = 0;
    private double returnValue = 0;
    /**
     * Current filter and sort state; spinners, the sort menu, the date filter and the search box
     * mutate it, and drill-downs pass a copy to the next screen.
     */
    private SearchRequest request;
    /**
     * Crumb this screen was opened with; onCreate merges it into request.breadCrumbList and the Up
     * action removes it again before finishing.
     */
    private BreadCrumb breadCrumb;
    /**
     * Stays false until the first grouping spinner callback, which the spinner fires after its
     * adapter is set; skipping that callback avoids a second load on top of the one onCreate
     * starts.
     */
    private boolean isDefaultOnItemSelectedSelected = false;
    /**
     * True when the request restricts items or a stock grouping is chosen; it adds a quantity
     * column to the adapter, the PDF table and the CSV rows.
     */
    private boolean showItemQuantity = false;
    /**
     * Export header cells, rebuilt by setColumnNames before every share so their count matches the
     * columns that getTableData and getCSVTableData emit.
     */
    private String[] columnNames;
    private SearchView searchView;
    private MenuItem sortByName;
    private MenuItem sortByBillNo;
    private MenuItem sortByAmount;
    private MenuItem sortByQuantity;
    /**
     * Layered toolbar icons whose badge is shown when the menu is built and hidden once the user
     * taps the matching item.
     */
    private LayerDrawable iconCalendar;
    private LayerDrawable iconSort;
    private LayerDrawable iconShare;
    /**
     * Null until read from the extras; onCreate falls back to GROSS, and the net/gross spinner
     * overwrites it on each selection.
     */
    private String netGrossValue = null;
    private InvoiceListAdapter adapter;
    /**
     * Date filter key handed to the date filter dialog and replaced by the key returned with each
     * submitted filter.
     */
    private String key;
    /**
     * Open share dialog, kept so permission results can be forwarded to it.
     */
    private ShareView dialogFrag;
    /**
     * Which export performShareAction builds; set by the print, PDF and CSV callbacks just before
     * the call.
     */
    private String sharePrintAction = "";
    /**
     * Realm instance bound to the main thread for menu actions and share headers; closed in
     * onDestroy, while background work opens its own instance.
     */
    private Realm realm;
    private MenuItem shareMenu;
    /**
     * True when any breadcrumb is a Ledger drill-down; it reveals the ledger report and info menu
     * items and makes Bills the default grouping.
     */
    private boolean isLedgerSelected = false;
    /**
     * Most recently started task; isTaskRunning checks only this one.
     */
    private PopulateInvoiceList populateInvoiceList;
    /**
     * Volatile because the main thread clears it and the background loops poll it; clearing it
     * asks the running aggregation to stop early so onPostExecute can start over.
     */
    private volatile boolean isProcessRunning = false;
    /**
     * Set when the sort item is tapped so that the following onMenuOpened call, made for the sort
     * submenu, does not log a second Options event.
     */
    private boolean sortOpen = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, injection and view binding must all happen before bus or any bound view is
        // touched further down.
        setContentView(R.layout.activity_invoice);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        String dataString;
        // Main-thread Realm kept for the life of the screen; it is also what the default date
        // range and master lookups below read from.
        realm = RealmUtils.getCurrentRealm();
        CompanyObject company = CompanyObject.getCurrCompany(context);
        // Without a current company there is nothing to report, so the user is reset to
        // MainActivity and the method returns before any view or request setup.
        if (company == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // These extras arrive from intentToSameActivity when the user drills into a row on
                // another instance of this screen.
                request = extras.getParcelable("request");
                breadCrumb = extras.getParcelable("breadCrumb");
                netGrossValue = extras.getString("netGross");
            }
            // A deep link overrides only the type: a data string equal, ignoring case, to the
            // sales endpoint resource gives Sales, and any other non-empty value gives Purchase.
            dataString = DeeplinkUtils.INSTANCE.trimBaseUrl(intent.getDataString());
            if (Utils.isNotEmpty(dataString)) {
                if (request == null) {
                    request = new SearchRequest();
                }
                request.type = context.getString(R.string.sales_endpoint).equalsIgnoreCase(dataString) ? "Sales" : "Purchase";
            }
        }
        // Opened with neither extras nor a deep link, the screen defaults to Sales over the start
        // and end dates that TimeUtils derives from the stored vouchers.
        if (request == null) {
            request = new SearchRequest();
            request.type = "Sales";
            Pair<?, Pair<Long, Long>> yearAndMonthOfVouchersIfAny = TimeUtils.getStartAndEndDateOfVouchersIfAny(realm, context);
            request.startDate = yearAndMonthOfVouchersIfAny.second.first;
            request.endDate = yearAndMonthOfVouchersIfAny.second.second;
        }
        // Noise-less mode follows the company's master name migration flag and switches name
        // lookups and map keys throughout aggregation, search and drill-down.
        request.useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields) {
            customerNameMap.clear();
            customerNameMap.putAll(CustomerDao.getCustomersNoiseLessNameMap(realm, context));
        }
        if (netGrossValue == null) {
            netGrossValue = GROSS;
        }
        // Merging here, before the menu and the breadcrumb view are built, lets isLedgerSelected
        // and the crumb bar see this screen's own crumb.
        if (breadCrumb != null) {
            addBreadCrumbList(request, breadCrumb);
        }
        // Name is the default sort, matching the item that onCreateOptionsMenu ticks.
        if (this.request.sortBy == null) {
            request.sortBy = "name";
        }
        customerAndAmountList.clear();
        // Current date filter key, needed when the calendar item opens the filter dialog.
        key = Utils.getDateFilterKey(context);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Toolbar shows the report type, Sales or Purchase, set above.
        toolbar.setTitle(request.type);
        // Roles without share permission get their window passed to Utils.secureWindow.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }
        // Grouping options come from the request itself; attaching the adapter triggers one
        // onItemSelected call that isDefaultOnItemSelectedSelected absorbs.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, request
                .getFilterListForInvoice());
        customTypeSpinner.setAdapter(typeAdapter);
        customTypeSpinner.setOnItemSelectedListener(this);
        customTypeSpinner.setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(final Spinner spin) {
                // Opening the grouping dropdown only logs an analytics event with the current
                // grouping; closing it does nothing.
                Utils.logClevertapGroupbyEvent(request, "GroupbyDropdown", request.selectedGroup);
            }

            @Override
            public void onSpinnerClosed(final Spinner spin) {

            }
        });
        // The active choice is placed first so the spinner's initial first-item selection keeps
        // it; with GROSS active the order is Gross then Net.
        List<String> dropDownData = new ArrayList<>();
        if (GROSS.equalsIgnoreCase(netGrossValue)) {
            dropDownData.add(GROSS);
            dropDownData.add(NET);
        } else {
            dropDownData.add(NET);
            dropDownData.add(GROSS);
        }
        ArrayAdapter<String> netGrossSpinnerAdapter = new ArrayAdapter<>(this, R.layout.view_net_gross_spinner_item, dropDownData);
        netGrossSpinner.setAdapter(netGrossSpinnerAdapter);
        netGrossSpinner.setOnItemSelectedListener(this);
        // Adapter is created with the type before the first load so showView always has a target.
        setRecyclerView();
        // Permitted party ids are set on the request before the first background run reads it.
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        // A Ledger crumb anywhere in the trail, compared ignoring case, marks this as a ledger
        // drill-down; the crumb bar appears only when the trail is not empty.
        if (Utils.isNotEmpty(request.breadCrumbList)) {
            for (BreadCrumb crumb : request.breadCrumbList) {
                if (crumb.subTitle.equalsIgnoreCase("Ledger")) {
                    isLedgerSelected = true;
                    break;
                }
            }
            breadCrumbLayout.setVisibility(View.VISIBLE);
            breadCrumbLayout.setup(context, request.breadCrumbList);
        } else {
            breadCrumbLayout.setVisibility(View.GONE);
        }
        // Loaded on the main thread before startAsyncTask because the Net calculation on the
        // background thread reads this set.
        salesPurchaseAccounts.clear();
        salesPurchaseAccounts.addAll(Customer.getSalesPurchaseAccounts(realm, request
                .useNoiseLessFields));
        // First load; later loads start from sort, date and spinner changes.
        startAsyncTask();
        elveZaHelpSystemView.setAnalyticsFor(request.type, request.selectedGroup, "Dashboard - " + request.type);
        // Help video follows the type; anything other than Sales gets the purchase video.
        if ("Sales".equalsIgnoreCase(request.type)) {
            elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.SALES_VIDEO_ID);
        } else {
            elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.PURCHASE_VIDEO_ID);
        }
        ActivityExtensionsKt.logScreenViewEvent(this);
    }

    /**
     * Logs an Options event only when the menu was not opened by tapping sort; the flag is cleared
     * on that next open so later openings log again.
     */
    @Override
    public boolean onMenuOpened(final int featureId, final Menu menu) {
        if (!sortOpen) {
            Utils.logOverViewEvent(request, "Options", request.source);
        }
        if (sortOpen) {
            sortOpen = false;
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_invoice, menu);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByBillNo = menu.findItem(R.id.sort_by_bill_no);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        sortByQuantity = menu.findItem(R.id.sort_by_quantity);
        // Quantity sort stays hidden until onItemSelected picks a stock grouping.
        sortByQuantity.setVisible(false);
        // Ticks the item matching the current sort key; a key outside these four leaves every item
        // unticked.
        if ("name".equalsIgnoreCase(request.sortBy)) {
            checkMenuItem(sortByName);
        }
        if ("bill_no".equalsIgnoreCase(request.sortBy)) {
            checkMenuItem(sortByBillNo);
        } else if ("amount".equalsIgnoreCase(request.sortBy)) {
            checkMenuItem(sortByAmount);
        } else if ("quantity".equalsIgnoreCase(request.sortBy)) {
            checkMenuItem(sortByQuantity);
        }
        // Search box typing drives onQueryTextChange; the close button gets a custom icon and
        // padding.
        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menuItem.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cross);
        closeButton.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Customer name...");
        // Tapping the search icon only logs an analytics event.
        searchView.setOnSearchClickListener(v -> Utils.logClevertapSearchEvent(request, "SearchButton"));
        // Settings menu is inflated into the same menu after the invoice items.
        inflater.inflate(R.menu.menu_settings, menu);
        MenuItem itemCalendar = menu.findItem(R.id.action_calendar);
        iconCalendar = (LayerDrawable) itemCalendar.getIcon();
        // Badges on calendar, sort and share are shown when the menu is built and hidden by the
        // first tap on each.
        BadgeDrawable.showBadge(this, iconCalendar, BadgeDrawable.INVOICE_ACTIVITY_CALENDAR_ICON, true);
        MenuItem sortItem = menu.findItem(R.id.action_sort);
        iconSort = (LayerDrawable) sortItem.getIcon();
        BadgeDrawable.showBadge(this, iconSort, BadgeDrawable.INVOICE_ACTIVITY_SORT_ICON, true);
        MenuItem itemShare = menu.findItem(R.id.menu_share);
        iconShare = (LayerDrawable) itemShare.getIcon();
        shareMenu = menu.findItem(R.id.menu_share);
        BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.INVOICE_ACTIVITY_SHARE_ICON, true);
        // Ledger report and ledger info make sense only inside a ledger drill-down, so both follow
        // isLedgerSelected.
        menu.findItem(R.id.menu_ledger_report).setVisible(isLedgerSelected);
        menu.findItem(R.id.menu_info).setVisible(isLedgerSelected);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Treats the four sort items as one radio group: every non-null item is unchecked and only the
     * chosen one is checked; null items are skipped, so it is safe to call before
     * onCreateOptionsMenu runs.
     */
    private void checkMenuItem(MenuItem selectedMenuItem) {
        if (sortByName != null) {
            sortByName.setCheckable(true);
            sortByName.setChecked(false);
        }
        if (sortByBillNo != null) {
            sortByBillNo.setCheckable(true);
            sortByBillNo.setChecked(false);
        }
        if (sortByAmount != null) {
            sortByAmount.setCheckable(true);
            sortByAmount.setChecked(false);
        }
        if (sortByQuantity != null) {
            sortByQuantity.setCheckable(true);
            sortByQuantity.setChecked(false);
        }
        if (selectedMenuItem != null) {
            selectedMenuItem.setChecked(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        FragmentTransaction ft;
        switch (id) {
            // Up removes this screen's crumb from the request's crumb list and then closes the
            // screen.
            case android.R.id.home:
                removeBreadCrumbFromList(request, breadCrumb);
                finish();
                break;

            // Date changes come back through the bus to onTimeSetEvent rather than as a return
            // value here.
            case R.id.action_calendar:
                BadgeDrawable.showBadge(this, iconCalendar, BadgeDrawable.INVOICE_ACTIVITY_CALENDAR_ICON, false);
                DateFilterView.openDateFilterDialog(key, this);
                Utils.logTimeDropdownAndSelectEvent(request, "TimeDropdown", request.source);
                break;

            // Tapping sort only opens the submenu; the actual choice arrives as one of the sort_by
            // cases below.
            case R.id.action_sort:
                sortOpen = true;
                Utils.logOverViewEvent(request, "Sort", request.source);
                BadgeDrawable.showBadge(this, iconSort, BadgeDrawable.INVOICE_ACTIVITY_SORT_ICON, false);
                break;

            // Looks up the ledger named in request.ledger and shows its bottom sheet only while
            // the activity runs and the fragment state is not saved, since showing a dialog after
            // state save throws.
            case R.id.menu_info:
                SearchRequest searchRequestInfo = new SearchRequest();
                searchRequestInfo.useNoiseLessFields = request.useNoiseLessFields;
                searchRequestInfo.partyId = request.ledger;
                Customer customer = CustomerDao.getByName(realm, searchRequestInfo);
                if (customer != null && Utils.isActivityRunning(this)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (!fragmentManager.isStateSaved()) {
                        CustomBottomSheetDialogFragment dialog = CustomBottomSheetDialogFragment.getInstance(customer.realmGet$name());
                        dialog.show(fragmentManager, "Dialog");
                    }
                }
                break;

            // Opens the ledger report for the same ledger and date range; nothing happens if the
            // ledger name does not resolve to a customer.
            case R.id.menu_ledger_report:
                Intent ledgerReportIntent = new Intent(context, LedgerReportActivity.class);
                SearchRequest searchRequest = new SearchRequest();
                searchRequest.useNoiseLessFields = request.useNoiseLessFields;
                searchRequest.partyId = request.ledger;
                Customer customerForReport = CustomerDao.getByName(realm, searchRequest);
                if (customerForReport != null) {
                    ledgerReportIntent.putExtra("key_party_id", customerForReport.realmGet$name());
                    ledgerReportIntent.putExtra("key_start_date", request.startDate);
                    ledgerReportIntent.putExtra("key_end_date", request.endDate);
                    ledgerReportIntent.putExtra("key_referral_screen", "Invoice");
                    startActivity(ledgerReportIntent);
                }
                break;

            case R.id.menu_setting:
                Intent settingIntent = new Intent(context, InvoiceShareSettingsActivity.class);
                ActivityExtensionsKt.addOrUpdateReferralScreen(settingIntent, getCurrentScreen());
                startActivity(settingIntent);
                break;

            // Share needs both role permission and an idle loader, since the export reads the
            // lists that a running load is rebuilding; only PDF and CSV are offered.
            case R.id.menu_share:
                BadgeDrawable.showBadge(this, iconShare, BadgeDrawable.INVOICE_ACTIVITY_SHARE_ICON, false);
                if (UserRole.isSharePermissible(context)) {
                    if (!isTaskRunning()) {
                        ft = getSupportFragmentManager().beginTransaction();
                        List<String> fileShareOptions = new ArrayList<>();
                        fileShareOptions.add(Constants.PDF);
                        fileShareOptions.add(Constants.CSV);
                        dialogFrag = ShareView.newInstance(fileShareOptions);
                        dialogFrag.setListeners(this, this);
                        dialogFrag.show(ft, "dialog");
                    } else {
                        showShortToast();
                    }
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                break;

            // Every sort choice follows the same pattern: log, tick the item, and reload only when
            // the key actually changes; while a load is running the tap only shows a wait toast.
            case R.id.sort_by_amount:
                Utils.logOverViewEvent(request, "SortBy", "Amount", request.source);
                if (!isTaskRunning()) {
                    checkMenuItem(sortByAmount);
                    if (!request.sortBy.equalsIgnoreCase("amount")) {
                        request.sortBy = "amount";
                        startAsyncTask();
                    }
                } else {
                    showShortToast();
                }
                break;

            case R.id.sort_by_bill_no:
                Utils.logOverViewEvent(request, "SortBy", "BillNo", request.source);
                if (!isTaskRunning()) {
                    checkMenuItem(sortByBillNo);
                    if (!request.sortBy.equalsIgnoreCase("bill_no")) {
                        request.sortBy = "bill_no";
                        startAsyncTask();
                    }
                } else {
                    showShortToast();
                }
                break;

            case R.id.sort_by_name:
                Utils.logOverViewEvent(request, "SortBy", "Name", request.source);
                if (!isTaskRunning()) {
                    checkMenuItem(sortByName);
                    if (!request.sortBy.equalsIgnoreCase("name")) {
                        request.sortBy = "name";
                        startAsyncTask();
                    }
                } else {
                    showShortToast();
                }
                break;

            // Quantity sort is reachable only for stock groupings; getSortedList falls through to
            // the quantity comparator for it.
            case R.id.sort_by_quantity:
                Utils.logOverViewEvent(request, "SortBy", "Quantity", request.source);
                if (!isTaskRunning()) {
                    checkMenuItem(sortByQuantity);
                    if (!request.sortBy.equalsIgnoreCase("quantity")) {
                        request.sortBy = "quantity";
                        startAsyncTask();
                    }
                } else {
                    showShortToast();
                }
                break;
        }
        // Returns true for every item id, handled or not.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events such as the date filter result are delivered only while the screen is in the
        // foreground.
        bus.register(this);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Closes the main-thread Realm opened in onCreate; background runs close their own
        // instances.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    private void setRecyclerView() {
        // Adapter is built once; every later change goes through updateAdapterData.
        adapter = new InvoiceListAdapter(request.type);
        adapter.setListener(this);
        purchaseSalesLayout.setAdapter(adapter);
    }

    /**
     * Passes the full display state to the adapter; search calls this with a null chart map to
     * show only the filtered rows.
     */
    private void updateAdapterData(List<CustomerAndAmount> customerAndAmountList, Map<Long, Double> chartMap) {
        if (adapter != null) {
            adapter.updateData(
                    request.selectedGroup,
                    salesReturnMap,
                    chartMap,
                    invoiceStatusMap,
                    customerAndAmountList,
                    showItemQuantity);
        }
    }

    /**
     * Runs on the background thread, so it opens its own Realm rather than using the main-thread
     * field, and always closes it in finally.
     */
    private void refreshView() {
        List<Invoice> invoiceList;
        Realm realm = RealmUtils.getCurrentRealm();
        try {
            ArrayList<String> voucherParent = new ArrayList<>();
            Set<String> set;
            // Return voucher types are the children of Credit Note for sales and Debit Note for
            // purchase.
            if ("Sales".equalsIgnoreCase(request.type)) {
                voucherParent.add("Credit Note");
                set = new ArraySet<>(VoucherTypeDao.getVoucherTypesByParentList(realm, voucherParent));
            } else {
                voucherParent.add("Debit Note");
                set = new ArraySet<>(VoucherTypeDao.getVoucherTypesByParentList(realm, voucherParent));
            }

            // customTypeList must be refilled before aggregation because addSummaryValues and the
            // row builders consult it for every invoice.
            customTypeList.clear();
            customTypeList.addAll(set);
            // Accumulators are reset here because aggregation only adds to them.
            customerAndAmountList.clear();
            chartMap.clear();
            totalAmount = 0;
            invoiceList = InvoiceDao.getByRequest(realm, request, context);
            // Null when there are no invoices or the run was aborted, which leaves both result
            // lists empty.
            Pair<List<CustomerAndAmount>, List<CustomerAndAmount>> customerList = getCustomerAndAmountList(invoiceList);
            customerAndAmounts.clear();
            searchList.clear();
            if (customerList != null) {
                if (customerList.first != null) {
                    customerAndAmounts.addAll(customerList.first);
                }
                if (customerList.second != null) {
                    searchList.addAll(customerList.second);
                }
            }
        } finally {
            RealmUtils.close(realm);
        }
    }

    /**
     * Folds the invoice list into rows for the selected grouping, returning the displayed rows
     * first and the flat search rows second; it also fills the summary fields as a side effect.
     */
    private Pair<List<CustomerAndAmount>, List<CustomerAndAmount>> getCustomerAndAmountList(List<Invoice> invoiceList) {
        // Each run starts from empty summaries, since the builders only add to these fields.
        invoiceStatusMap.clear();
        //get data and populate CustomerAndAmount Objects
        Realm realm;
        showItemQuantity = false;
        salesValue = 0;
        returnValue = 0;
        salesReturnMap.clear();
        // With no invoices this returns null without opening a Realm or choosing a default
        // grouping.
        if (Utils.isNotEmpty(invoiceList)) {
            // A second Realm on the same background thread, closed in the finally block below.
            realm = RealmUtils.getCurrentRealm();
            // Keyed by row name; the final order comes from the sort at the end, not from the map.
            Map<String, CustomerAndAmount> valuesBySelectedFilter = new TreeMap<>();
            Map<String, CustomerAndAmount> valuesBySearchFilter = new TreeMap<>();
            try {
            // Default grouping is Ledger, or Bills inside a ledger drill-down, where one party's
            // bills are the natural next level.
            if (request.selectedGroup == null) {
                if (!isLedgerSelected) {
                    request.selectedGroup = "Ledger";
                } else {
                    request.selectedGroup = "Bills";
                }
            }
            // Item names the request restricts to; an empty set means no item restriction, and
            // getTotal then uses whole invoice totals.
            Set<String> inventoryList = new HashSet<>();
            Pair<Double, Double> netGrossValues;
            if (request.stockItem != null) {
                inventoryList.add(request.stockItem);
            } else if (request.stockGroup != null || request.stockCategory != null) {
                RealmResults<Inventory> inventories = InventoryDao.getAll(realm, context);
                if (request.stockGroup != null && inventories != null) {
                    if ("Primary".equalsIgnoreCase(request.stockGroup) && (StockGroupDao.getParentGroupName(realm, request.stockGroup) == null || "Not Applicable".equalsIgnoreCase(StockGroupDao.getParentGroupName(realm, request.stockGroup)))) {
                        inventories = inventories.where().equalTo("parentGroup", request.stockGroup).findAll();
                    } else {
                        inventories = InventoryDao.getByGroupAndSubGroups(realm, request.stockGroup);
                    }
                }
                // Category narrows the group-filtered results only in the Primary case; the other
                // branches replace them with a fresh query, and Not Applicable selects items
                // without a category.
                if (request.stockCategory != null && inventories != null) {
                    if (!"Not Applicable".equalsIgnoreCase(request.stockCategory)) {
                        if ("Primary".equalsIgnoreCase(request.stockCategory) && (StockCategoryDao.getParentCategoryName(realm, request.stockCategory) == null || "Not Applicable".equalsIgnoreCase(StockCategoryDao.getParentCategoryName(realm, request.stockCategory)))) {
                            inventories = inventories.where().equalTo("category", request.stockCategory).findAll();
                        } else {
                            inventories = InventoryDao.getByCategoryAndItsSubCategories(realm, request.stockCategory);
                        }
                    } else {
                        inventories = InventoryDao.getByNoCategory(realm);
                    }
                }
                if (inventories != null) {
                    for (Inventory inventory : inventories) {
                        inventoryList.add(inventory.getInventoryName(request.useNoiseLessFields));
                    }
                }
            }
            // Any item restriction switches the views and exports to show quantities.
            if (inventoryList.size() > 0) {
                showItemQuantity = true;
            }
            // Each case below polls isProcessRunning inside its loops and returns null as soon as
            // it turns false, so a cancelled run stops without building further rows.
            switch (request.selectedGroup) {
                case "Month":
                    for (Invoice invoice : invoiceList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        // Month rows are keyed and named by the formatted month of the invoice
                        // date, so all invoices in one month merge into one row.
                        String dateMonth = DateTimeUtils.formatDateTimeInMMMYYFormat(invoice.realmGet$date());
                        getCustomerObjectList(invoice, inventoryList, valuesBySelectedFilter, dateMonth, dateMonth, false);
                    }
                    break;

                case "Bills":
                    // Payment status is computed only for a ledger drill-down whose customer keeps
                    // bill-wise details; otherwise the status map stays empty.
                    SearchRequest searchRequest1 = new SearchRequest();
                    if (breadCrumb != null) {
                        searchRequest1.partyId = breadCrumb.title;
                        Customer customer = CustomerDao.getByName(realm, searchRequest1);
                        if (isLedgerSelected && customer != null && !customer.realmGet$isBillWiseOff()) {
                            CalculateInvoicesPaymentStatus calculateInvoicesPaymentStatus = new CalculateInvoicesPaymentStatus();
                            Map<String, String> temp = calculateInvoicesPaymentStatus.getInvoicesPaymentStatus(invoiceList, customer.getName(request.useNoiseLessFields), request.useNoiseLessFields);
                            invoiceStatusMap.clear();
                            if (temp != null) {
                                invoiceStatusMap.putAll(temp);
                            }
                        }
                    } else {
                        invoiceStatusMap.clear();
                    }
                    for (Invoice invoice : invoiceList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        netGrossValues = getNetGrossValues(invoice, inventoryList);
                        // One row per invoice keyed by invoice id, so duplicate names never merge
                        // in this grouping.
                        CustomerAndAmount customerAndAmount = getObjectForBills(invoice.realmGet$date(), invoice.realmGet$_id(), invoice.realmGet$customType(), invoice.realmGet$customId(), invoice.realmGet$noiseLessPartyId(), invoice.realmGet$partyId(), netGrossValues.first, netGrossValues.second);
                        valuesBySelectedFilter.put(invoice.realmGet$_id(), customerAndAmount);
                    }
                    break;

                case "Ledger":
                    // Both branches key rows by party and pass isMasterIdRequired as true, so
                    // noise-less keys get their display name from customerNameMap.
                    if (request.group != null) {
                        for (Invoice invoice : invoiceList) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            netGrossValues = getNetGrossValues(invoice, inventoryList);
                            createCustomerAndAmountList(valuesBySelectedFilter, invoice.realmGet$noiseLessPartyId(), invoice.realmGet$partyId(), netGrossValues.first, netGrossValues.second, invoice, true);
                        }
                    } else {
                        for (Invoice invoice : invoiceList) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            getCustomerObjectList(invoice, inventoryList, valuesBySelectedFilter, invoice.realmGet$noiseLessPartyId(), invoice.realmGet$partyId(), true);
                        }
                    }
                    break;

                case "Voucher Type":
                    for (Invoice invoice : invoiceList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        // Voucher type grouping uses the invoice's custom type for both the key
                        // and the name.
                        getCustomerObjectList(invoice, inventoryList, valuesBySelectedFilter, invoice.realmGet$customType(), invoice.realmGet$customType(), false);
                    }
                    break;

                case "Cost Center":
                    for (Invoice invoice : invoiceList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        // Invoices without a cost centre are grouped under "Not Applicable".
                        String costCenter = "Not Applicable";
                        if (invoice.realmGet$costCentreName() != null) {
                            costCenter = invoice.realmGet$costCentreName();
                        }
                        getCustomerObjectList(invoice, inventoryList, valuesBySelectedFilter, costCenter, costCenter, false);
                    }
                    break;

                case "Ledger Group":
                    // Maps each customer name to its parent group; invoices whose party is missing
                    // or unknown are skipped entirely.
                    List<Customer> customers1 = CustomerDao.getAll(realm, context);
                    Map<String, String> customerSearch1 = new HashMap<>();
                    if (customers1 != null) {
                        for (Customer customer : customers1) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            customerSearch1.put(customer.getName(request.useNoiseLessFields), customer.realmGet$parentGroup());
                        }
                    }

                    String customerName;
                    String groupName;
                    for (Invoice invoice : invoiceList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        customerName = invoice.getPartyId(request.useNoiseLessFields);
                        if (customerName == null) {
                            continue;
                        }
                        groupName = customerSearch1.get(customerName);
                        if (groupName == null) {
                            continue;
                        }
                        // The same value goes into the display map, which is later rolled up, and
                        // the flat search map, which is not; only the display call updates the
                        // summaries.
                        getCustomerObjectList(invoice, inventoryList, valuesBySelectedFilter, groupName, groupName, false);
                        getSearchObjectList(invoice, inventoryList, valuesBySearchFilter, groupName, groupName);
                    }
                    // Each group's depth below its top group; the deepest level decides how many
                    // roll-up passes run.
                    int maxLevel8 = 0;
                    for (CustomerAndAmount root : valuesBySelectedFilter.values()) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        root.level = getGroupLevel(realm, root.customerName, false);
                        if (root.level > maxLevel8) {
                            maxLevel8 = root.level;
                        }
                    }

                    if (maxLevel8 > 0) {
                        int currrentLevel3 = maxLevel8;
                        // Folds groups upward one level per pass until only top groups remain in
                        // the map. Example: A at level 2 with value 500 and parent B at level 1
                        // with 300 gives B 800, A in B's childGroups, and A removed from the map.
                        while (currrentLevel3 > 0) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            // filterByLevel returns a new list, so the map can gain and lose
                            // entries while this loop walks it.
                            for (CustomerAndAmount customerAndAmount : filterByLevel(valuesBySelectedFilter.values(), currrentLevel3)) {
                                if (!isProcessRunning) {
                                    return null;
                                }
                                if (customerAndAmount.level == 0) {
                                    continue;
                                }
                                // Groups without a parent stay at their level as top rows.
                                String parent = GroupDao.getParentGroupName(realm, customerAndAmount.customerName);
                                if (parent == null) {
                                    continue;
                                }
                                Collection<CustomerAndAmount> results3 = filterByLevel(valuesBySelectedFilter.values(), currrentLevel3 - 1);
                                // filterByCustomerName builds an ArrayList, which makes this raw
                                // cast to List hold.
                                List<CustomerAndAmount> results3l = (List) filterByCustomerName(results3, parent);
                                if (results3l.size() > 0) {
                                    CustomerAndAmount parentObject = results3l.get(0);
                                    // The parent absorbs both value and quantity; the child stays
                                    // reachable only through childGroups.
                                    parentObject.additionalValue += customerAndAmount.additionalValue;
                                    parentObject.value += customerAndAmount.value;
                                    if (!Utils.isNotEmpty(parentObject.childGroups)) {
                                        parentObject.childGroups = new ArrayList<>();
                                    }
                                    parentObject.childGroups.add(customerAndAmount);
                                    valuesBySelectedFilter.put(parentObject.customerName, parentObject);
                                    valuesBySelectedFilter.remove(customerAndAmount.customerName);
                                } else {
                                    // A parent with no row of its own is created one level up, so
                                    // the next pass can fold it in turn.
                                    CustomerAndAmount parentObject = new CustomerAndAmount();
                                    parentObject.customerName = parent;
                                    parentObject.additionalValue += customerAndAmount.additionalValue;
                                    parentObject.value += customerAndAmount.value;
                                    if (!Utils.isNotEmpty(parentObject.childGroups)) {
                                        parentObject.childGroups = new ArrayList<>();
                                    }
                                    parentObject.childGroups.add(customerAndAmount);
                                    parentObject.level = customerAndAmount.level - 1;
                                    valuesBySelectedFilter.put(parentObject.customerName, parentObject);
                                    valuesBySelectedFilter.remove(customerAndAmount.customerName);
                                }
                            }
                            currrentLevel3--;
                        }
                    }
                    break;

                case "Stock Item":
                    // Stock groupings always show quantities, with or without an item filter.
                    showItemQuantity = true;
                    List<Inventory> inventoryList2 = InventoryDao.getAll(realm, context);
                    // Noise-less item name to display name, used by createStockItemList for row
                    // names.
                    Map<String, String> inventoriesNoiseLessNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm);
                    List<String> inventoryObjectList2 = new ArrayList<>();
                    if (inventoryList2 != null) {
                        for (Inventory inventory : inventoryList2) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            inventoryObjectList2.add(inventory.getInventoryName(request.useNoiseLessFields));
                        }
                    }
                    for (Invoice invoice : invoiceList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        if (invoice.realmGet$items() != null) {
                            for (Item item : invoice.realmGet$items()) {
                                if (!isProcessRunning) {
                                    totalAmount = 0;
                                    return null;
                                }
                                String itemId = item.getItemId(request.useNoiseLessFields);
                                // Only items known to the inventory master count; with an item
                                // filter, the item must also be in that filter.
                                if (inventoryObjectList2.size() > 0 && inventoryObjectList2.contains(itemId)) {
                                    if (inventoryList.size() > 0) {
                                        if (inventoryList.contains(itemId)) {
                                            createStockItemList(realm, valuesBySelectedFilter, inventoriesNoiseLessNameMap, item, invoice);
                                        }
                                    } else {
                                        createStockItemList(realm, valuesBySelectedFilter, inventoriesNoiseLessNameMap, item, invoice);
                                    }
                                }
                            }
                        } else {
                            // Invoices without items still produce a "Not Applicable" row with
                            // zero value, and that zero still reaches the chart for the invoice
                            // date.
                            createCustomerAndAmountList(valuesBySelectedFilter, "Not Applicable", "Not Applicable", 0, 0, invoice, false);
                        }
                    }
                    break;

                case "Stock Group":
                    showItemQuantity = true;
                    // Maps each item name to its parent stock group; items whose group is missing
                    // are skipped.
                    List<Inventory> inventoryList1 = InventoryDao.getAll(realm, context);
                    Map<String, String> inventorySearch = new HashMap<>();
                    List<String> inventoryObjectList = new ArrayList<>();
                    int maxLevel7 = 0;
                    if (inventoryList1 != null) {
                        for (Inventory inventory : inventoryList1) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            inventorySearch.put(inventory.getInventoryName(request.useNoiseLessFields), inventory.realmGet$parentGroup());
                            inventoryObjectList.add(inventory.getInventoryName(request.useNoiseLessFields));
                        }
                    }
                    for (Invoice invoice : invoiceList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        if (invoice.realmGet$items() != null) {
                            for (Item item : invoice.realmGet$items()) {
                                if (!isProcessRunning) {
                                    return null;
                                }
                                String itemId = item.getItemId(request.useNoiseLessFields);
                                if (Utils.isNotEmpty(inventoryObjectList) && inventoryObjectList.contains(itemId)) {
                                    if (inventoryList.size() > 0) {
                                        if (inventoryList.contains(itemId)) {
                                            String groupName1 = inventorySearch.get(itemId);
                                            if (groupName1 == null) {
                                                continue;
                                            }
                                            // Item amount and inventory quantity go to the display
                                            // row and to the flat search row under the same group
                                            // name.
                                            createCustomerAndAmountList(valuesBySelectedFilter, groupName1, groupName1, item.realmGet$amount(), item.realmGet$invQuantity(), invoice, false);
                                            createSearchList(valuesBySearchFilter, groupName1, groupName1, item.realmGet$amount(), item.realmGet$invQuantity());
                                        }
                                    } else {
                                        String groupName1 = inventorySearch.get(itemId);
                                        if (groupName1 == null) {
                                            continue;
                                        }
                                        createCustomerAndAmountList(valuesBySelectedFilter, groupName1, groupName1, item.realmGet$amount(), item.realmGet$invQuantity(), invoice, false);
                                        createSearchList(valuesBySearchFilter, groupName1, groupName1, item.realmGet$amount(), item.realmGet$invQuantity());
                                    }
                                }
                            }
                        } else {
                            String groupName1 = "Not Applicable";
                            createCustomerAndAmountList(valuesBySelectedFilter, groupName1, groupName1, 0, 0, invoice, false);
                            createSearchList(valuesBySearchFilter, groupName1, groupName1, 0, 0);
                        }
                    }
                    for (CustomerAndAmount root : valuesBySelectedFilter.values()) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        // Stock group depth for each row; the roll-up below mirrors the ledger
                        // group one but uses stock group parents.
                        root.level = StockGroupDao.getStockGroupLevel(realm, root.customerName, true);
                        if (root.level > maxLevel7) {
                            maxLevel7 = root.level;
                        }
                    }

                    if (maxLevel7 > 0) {
                        int currrentLevel2 = maxLevel7;
                        while (currrentLevel2 > 0) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            for (CustomerAndAmount customerAndAmount : filterByLevel(valuesBySelectedFilter.values(), currrentLevel2)) {
                                if (!isProcessRunning) {
                                    return null;
                                }
                                if (customerAndAmount.level == 0) {
                                    continue;
                                }
                                String parent = StockGroupDao.getParentGroupName(realm, customerAndAmount.customerName);
                                if (parent == null) {
                                    continue;
                                }
                                Collection<CustomerAndAmount> results3 = filterByLevel(valuesBySelectedFilter.values(), currrentLevel2 - 1);
                                List<CustomerAndAmount> results3l = (List) filterByCustomerName(results3, parent);
                                if (results3l.size() > 0) {
                                    CustomerAndAmount parentObject = results3l.get(0);
                                    parentObject.additionalValue += customerAndAmount.additionalValue;
                                    parentObject.value += customerAndAmount.value;
                                    if (!Utils.isNotEmpty(parentObject.childGroups)) {
                                        parentObject.childGroups = new ArrayList<>();
                                    }
                                    parentObject.childGroups.add(customerAndAmount);
                                    valuesBySelectedFilter.put(parentObject.customerName, parentObject);
                                    valuesBySelectedFilter.remove(customerAndAmount.customerName);
                                } else {
                                    CustomerAndAmount parentObject = new CustomerAndAmount();
                                    parentObject.customerName = parent;
                                    parentObject.additionalValue += customerAndAmount.additionalValue;
                                    parentObject.value += customerAndAmount.value;
                                    if (!Utils.isNotEmpty(parentObject.childGroups)) {
                                        parentObject.childGroups = new ArrayList<>();
                                    }
                                    parentObject.childGroups.add(customerAndAmount);
                                    parentObject.level = customerAndAmount.level - 1;
                                    valuesBySelectedFilter.put(parentObject.customerName, parentObject);
                                    valuesBySelectedFilter.remove(customerAndAmount.customerName);
                                }
                            }
                            currrentLevel2--;
                        }
                    }
                    break;

                case "Stock Category":
                    showItemQuantity = true;
                    // Maps each item name to its stock category; unlike stock groups, items
                    // without a category are counted under "Not Applicable" instead of skipped.
                    List<Inventory> inventoryList4 = InventoryDao.getAll(realm, context);
                    Map<String, String> inventorySearch4 = new HashMap<>();
                    List<String> inventoryObjectList4 = new ArrayList<>();
                    int maxLevel9 = 0;
                    if (inventoryList4 != null) {
                        for (Inventory inventory : inventoryList4) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            inventorySearch4.put(inventory.getInventoryName(request.useNoiseLessFields), inventory.realmGet$category());
                            inventoryObjectList4.add(inventory.getInventoryName(request.useNoiseLessFields));
                        }
                    }
                    for (Invoice invoice : invoiceList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        if (invoice.realmGet$items() != null) {
                            for (Item item : invoice.realmGet$items()) {
                                if (!isProcessRunning) {
                                    return null;
                                }
                                String itemId = item.getItemId(request.useNoiseLessFields);
                                if (Utils.isNotEmpty(inventoryObjectList4) && inventoryObjectList4.contains(itemId)) {
                                    if (inventoryList.size() > 0) {
                                        if (inventoryList.contains(itemId)) {
                                            String groupName4 = inventorySearch4.get(itemId);
                                            if (groupName4 == null) {
                                                createCustomerAndAmountList(valuesBySelectedFilter, "Not Applicable", "Not Applicable", item.realmGet$amount(), item.realmGet$invQuantity(), invoice, false);
                                                createSearchList(valuesBySearchFilter, "Not Applicable", "Not Applicable", item.realmGet$amount(), item.realmGet$invQuantity());
                                            } else {
                                                createCustomerAndAmountList(valuesBySelectedFilter, groupName4, groupName4, item.realmGet$amount(), item.realmGet$invQuantity(), invoice, false);
                                                createSearchList(valuesBySearchFilter, groupName4, groupName4, item.realmGet$amount(), item.realmGet$invQuantity());
                                            }
                                        }
                                    } else {
                                        String groupName4 = inventorySearch4.get(itemId);
                                        if (groupName4 == null) {
                                            createCustomerAndAmountList(valuesBySelectedFilter, "Not Applicable", "Not Applicable", item.realmGet$amount(), item.realmGet$invQuantity(), invoice, false);
                                            createSearchList(valuesBySearchFilter, "Not Applicable", "Not Applicable", item.realmGet$amount(), item.realmGet$invQuantity());
                                        } else {
                                            createCustomerAndAmountList(valuesBySelectedFilter, groupName4, groupName4, item.realmGet$amount(), item.realmGet$invQuantity(), invoice, false);
                                            createSearchList(valuesBySearchFilter, groupName4, groupName4, item.realmGet$amount(), item.realmGet$invQuantity());
                                        }
                                    }
                                }
                            }
                        } else {
                            String groupName4 = "Not Applicable";
                            createCustomerAndAmountList(valuesBySelectedFilter, groupName4, groupName4, 0, 0, invoice, false);
                            createSearchList(valuesBySearchFilter, groupName4, groupName4, 0, 0);
                        }
                    }
                    for (CustomerAndAmount root : valuesBySelectedFilter.values()) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        // Depth comes from StockGroupDao with false as the last argument, while
                        // the parents in the roll-up below come from StockCategoryDao.
                        root.level = StockGroupDao.getStockGroupLevel(realm, root.customerName, false);
                        if (root.level > maxLevel9) {
                            maxLevel9 = root.level;
                        }
                    }

                    if (maxLevel9 > 0) {
                        int currrentLevel4 = maxLevel9;
                        while (currrentLevel4 > 0) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            for (CustomerAndAmount customerAndAmount : filterByLevel(valuesBySelectedFilter.values(), currrentLevel4)) {
                                if (!isProcessRunning) {
                                    return null;
                                }
                                if (customerAndAmount.level == 0) {
                                    continue;
                                }
                                String parent = StockCategoryDao.getParentCategoryName(realm, customerAndAmount.customerName);
                                if (parent == null) {
                                    continue;
                                }
                                Collection<CustomerAndAmount> results3 = filterByLevel(valuesBySelectedFilter.values(), currrentLevel4 - 1);
                                List<CustomerAndAmount> results3l = (List) filterByCustomerName(results3, parent);
                                if (results3l.size() > 0) {
                                    CustomerAndAmount parentObject = results3l.get(0);
                                    parentObject.additionalValue += customerAndAmount.additionalValue;
                                    parentObject.value += customerAndAmount.value;
                                    if (!Utils.isNotEmpty(parentObject.childGroups)) {
                                        parentObject.childGroups = new ArrayList<>();
                                    }
                                    parentObject.childGroups.add(customerAndAmount);
                                    valuesBySelectedFilter.put(parentObject.customerName, parentObject);
                                    valuesBySelectedFilter.remove(customerAndAmount.customerName);
                                } else {
                                    CustomerAndAmount parentObject = new CustomerAndAmount();
                                    parentObject.customerName = parent;
                                    parentObject.additionalValue += customerAndAmount.additionalValue;
                                    parentObject.value += customerAndAmount.value;
                                    if (!Utils.isNotEmpty(parentObject.childGroups)) {
                                        parentObject.childGroups = new ArrayList<>();
                                    }
                                    parentObject.childGroups.add(customerAndAmount);
                                    parentObject.level = customerAndAmount.level - 1;
                                    valuesBySelectedFilter.put(parentObject.customerName, parentObject);
                                    valuesBySelectedFilter.remove(customerAndAmount.customerName);
                                }
                            }
                            currrentLevel4--;
                        }
                    }
                    break;

                case "Cost Category":
                    // Maps each cost centre to its parent; each invoice is grouped under the
                    // parent of its cost centre, or "Not Applicable" when none is found.
                    List<CostCentre> costCentres3 = CostCentreDao.getAll(realm);
                    Map<String, String> costSearch3 = new HashMap<>();
                    if (costCentres3 != null) {
                        for (CostCentre costCentre : costCentres3) {
                            if (!isProcessRunning) {
                                return null;
                            }
                            costSearch3.put(costCentre.realmGet$name(), costCentre.realmGet$parent());
                        }
                    }
                    for (Invoice invoice : invoiceList) {
                        if (!isProcessRunning) {
                            return null;
                        }
                        // Reuses the customerName variable declared in the Ledger Group case,
                        // since all cases share one switch scope; it is assigned here before being
                        // read.
                        customerName = costSearch3.get(invoice.realmGet$costCentreName());
                        if (customerName == null) {
                            customerName = "Not Applicable";
                        }
                        getCustomerObjectList(invoice, inventoryList, valuesBySelectedFilter, customerName, customerName, false);
                    }
                    break;
            }
            // Summary split is stored after every grouping has run its accumulators.
            salesReturnMap.put("Sales", salesValue);
            salesReturnMap.put("Return", returnValue);
            } finally {
                // Closes the second Realm even when a loop returned null early.
                if (realm != null && !realm.isClosed()) {
                    realm.close();
                }
            }
            // Month rows are always date-ordered whatever the sort key; Bills under name sort use
            // the date and custom id comparator; everything else goes through getSortedList.
            if ("Month".equalsIgnoreCase(request.selectedGroup)) {
                List<CustomerAndAmount> list1 = new ArrayList<>(valuesBySelectedFilter.values());
                Collections.sort(list1, new CustomerAndAmount.DateStringMMMYYComparator(true));
                return new Pair<>(
                        list1,
                        getSortedList(valuesBySearchFilter.values())
                );
            } else if ("Bills".equalsIgnoreCase(request.selectedGroup)) {
                if ("name".equals(request.sortBy)) {
                    List<CustomerAndAmount> list1 = new ArrayList<>(valuesBySelectedFilter.values());
                    Collections.sort(list1, new CustomerAndAmount.DateAndCustomIdComparator(true));
                    return new Pair<>(
                            list1,
                            getSortedList(valuesBySearchFilter.values())
                    );
                } else {
                    return new Pair<>(
                            getSortedList(valuesBySelectedFilter.values()),
                            getSortedList(valuesBySearchFilter.values())
                    );
                }
            } else {
                return new Pair<>(
                        getSortedList(valuesBySelectedFilter.values()),
                        getSortedList(valuesBySearchFilter.values())
                );
            }
        }
        // Reached only when the invoice list is null or empty.
        return null;
    }

    /**
     * Gross uses getTotal, which returns the whole invoice total or the matching item amounts; Net
     * delegates to the invoice with the item filter and the sales and purchase accounts. Both
     * return value first and quantity second.
     */
    private Pair<Double, Double> getNetGrossValues(final Invoice invoice, final Set<String> inventoryList) {
        return GROSS.equalsIgnoreCase(netGrossValue) ? getTotal(inventoryList, invoice) : invoice.getNetValues(inventoryList, salesPurchaseAccounts, request.useNoiseLessFields);
    }

    /**
     * Computes the invoice's value and quantity for the current net/gross choice and adds them to
     * the row named by the two keys.
     */
    private void getCustomerObjectList(final Invoice invoice, final Set<String> inventoryList, final Map<String, CustomerAndAmount> valuesBySelectedFilter, final String customerNoiseLessName, final String customerName, final boolean isMasterIdRequired) {
        Pair<Double, Double> netGrossValues;
        netGrossValues = getNetGrossValues(invoice, inventoryList);
        createCustomerAndAmountList(valuesBySelectedFilter, customerNoiseLessName, customerName, netGrossValues.first, netGrossValues.second, invoice, isMasterIdRequired);
    }

    /**
     * Like getCustomerObjectList but writes to the search map, which never updates the summaries,
     * so search rows do not count the same invoice twice.
     */
    private void getSearchObjectList(final Invoice invoice, final Set<String> inventoryList, final Map<String, CustomerAndAmount> valuesBySearchFilter, final String customerNoiseLessName, final String customerName) {
        Pair<Double, Double> netGrossValues;
        netGrossValues = getNetGrossValues(invoice, inventoryList);
        createSearchList(valuesBySearchFilter, customerNoiseLessName, customerName, netGrossValues.first, netGrossValues.second);
    }

    /**
     * Shows either the net/gross spinner or the fixed label, never both.
     */
    private void handleNetGrossSpinnerView(boolean isSpinnerVisible) {
        netGrossSpinner.setVisibility(View.GONE);
        netGrossView.setVisibility(View.VISIBLE);
        if (isSpinnerVisible) {
            netGrossSpinner.setVisibility(View.VISIBLE);
            netGrossView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: a value of 100 on a voucher type in customTypeList adds 100 to totalAmount and
     * returnValue; on any other type it adds 100 to totalAmount and salesValue. The chart gets the
     * same 100 on the invoice date.
     */
    private void addSummaryValues(long invoiceDate, double value, String activityType) {
        totalAmount += value;
        if (customTypeList.contains(activityType)) {
            returnValue += value;
        } else {
            salesValue += value;
        }
        addChartData(invoiceDate, value);
    }

    private void addChartData(long date, double value) {
        // Dates of zero or less are left out of the chart; two invoices on the same date with 100
        // and 50 give that date 150.
        if (date > 0) {
            Double totalValue = chartMap.get(date);
            if (totalValue == null) {
                totalValue = value;
            } else {
                totalValue = totalValue + value;
            }
            chartMap.put(date, totalValue);
        }
    }

    private Pair<Double, Double> getTotal(Set<String> inventoryList, Invoice invoice) {
        double value = 0;
        double quantity = 0;
        // Without an item filter the invoice total is used and quantity stays 0. With filter {A}
        // and items A (200, qty 2) and B (50, qty 1), the result is (200, 2).
        if (inventoryList == null || inventoryList.size() <= 0) {
            value = value + invoice.realmGet$total();
        } else {
            for (Item item : invoice.realmGet$items()) {
                if (inventoryList.contains(item.getItemId(request.useNoiseLessFields))) {
                    value += item.realmGet$amount();
                    quantity += item.realmGet$invQuantity();
                }
            }
        }
        return new Pair<>(value, quantity);
    }

    /**
     * Finds or creates the row for a name and adds value and quantity to it, then records the
     * invoice in the summaries; the noise-less name is the key in noise-less mode, and with no
     * usable key nothing is recorded.
     */
    private void createCustomerAndAmountList(Map<String, CustomerAndAmount> valuesBySelectedFilter, String customerNoiseLessName, String customerName, double value, double quantity, Invoice invoiceObject, boolean isMasterIdRequired) {
        if (valuesBySelectedFilter == null) {
            valuesBySelectedFilter = new TreeMap<>();
        }
        CustomerAndAmount customerAndAmount;
        if (request.useNoiseLessFields && customerNoiseLessName != null) {
            customerAndAmount = valuesBySelectedFilter.get(customerNoiseLessName);
        } else if (customerName != null) {
            customerAndAmount = valuesBySelectedFilter.get(customerName);
        } else {
            return;
        }
        if (customerAndAmount == null) {
            customerAndAmount = new CustomerAndAmount();
            customerAndAmount.noiseLessName = customerNoiseLessName;
            customerAndAmount.customerName = customerName;
            if (request.useNoiseLessFields && customerNoiseLessName != null) {
                // Ledger rows keyed by noise-less name take their visible name from
                // customerNameMap.
                if (isMasterIdRequired) {
                    customerAndAmount.customerName = customerNameMap.get(customerNoiseLessName);
                }
                valuesBySelectedFilter.put(customerNoiseLessName, customerAndAmount);
            } else if (customerName != null) {
                valuesBySelectedFilter.put(customerName, customerAndAmount);
            } else {
                return;
            }
        }
        customerAndAmount.additionalValue += quantity;
        customerAndAmount.value += value;
        // Return amounts are tracked per row as well as overall, so search can split its totals.
        if (invoiceObject != null && customTypeList.contains(invoiceObject.realmGet$customType())) {
            customerAndAmount.returnValue += value;
        }
        if (invoiceObject != null) {
            addSummaryValues(invoiceObject.realmGet$date(), value, invoiceObject.realmGet$customType());
        }
    }

    /**
     * Builds one bill row; additionalStr1 holds the custom voucher id, shown, sorted and searched
     * as the voucher number, and additionalStr2 holds the invoice id that onItemClick opens.
     */
    private CustomerAndAmount getObjectForBills(long date, String id, String voucherType, String customId, String noiseLessName, String name, double value, double quantity) {
        CustomerAndAmount customerAndAmount = new CustomerAndAmount();
        customerAndAmount.noiseLessName = noiseLessName;
        // Inside a Ledger drill-down every bill belongs to the same party, so the name is left
        // null; the exports blank the resulting "null" text.
        if (breadCrumb == null || (breadCrumb != null && !"Ledger".equalsIgnoreCase(breadCrumb.subTitle))) {
            if (request.useNoiseLessFields) {
                customerAndAmount.customerName = customerNameMap.get(noiseLessName);
            } else {
                customerAndAmount.customerName = name;
            }
        }
        customerAndAmount.additionalStr1 = customId;
        customerAndAmount.date = date;
        customerAndAmount.additionalValue += quantity;
        customerAndAmount.value += value;
        if (customTypeList.contains(voucherType)) {
            customerAndAmount.returnValue += value;
        }
        customerAndAmount.additionalStr2 = id;
        addSummaryValues(date, value, voucherType);
        return customerAndAmount;
    }

    /**
     * Adds to a flat search row; every caller passes the same string as both names, so the lookup
     * key and the insert key match.
     */
    private void createSearchList(Map<String, CustomerAndAmount> valuesBySearchFilter, String customerNoiseLessName, String customerName, double value, double quantity) {
        CustomerAndAmount customerAndAmount;
        if (request.useNoiseLessFields) {
            customerAndAmount = valuesBySearchFilter.get(customerNoiseLessName);
        } else {
            customerAndAmount = valuesBySearchFilter.get(customerName);
        }
        if (customerAndAmount == null) {
            customerAndAmount = new CustomerAndAmount();
            customerAndAmount.noiseLessName = customerNoiseLessName;
            customerAndAmount.customerName = customerName;
            valuesBySearchFilter.put(customerName, customerAndAmount);
        }
        customerAndAmount.additionalValue += quantity;
        customerAndAmount.value += value;
    }

    /**
     * Accumulates one item across invoices: main and sub quantities are summed and then normalised
     * with the unit's conversion factor, and a "main-sub" text is kept when a sub quantity
     * remains.
     */
    private void createStockItemList(Realm realm, Map<String, CustomerAndAmount> voucherMap, Map<String, String> inventoryNameMap, Item item, Invoice invoice) {
        CustomerAndAmount customerAndAmount = voucherMap.get(item.getItemId(request.useNoiseLessFields));
        if (customerAndAmount == null) {
            customerAndAmount = new CustomerAndAmount();
            customerAndAmount.noiseLessName = item.realmGet$noiseLessId();
            customerAndAmount.customerName = item.realmGet$id();
            if (request.useNoiseLessFields) {
                customerAndAmount.customerName = inventoryNameMap.get(item.realmGet$noiseLessId());
                voucherMap.put(item.realmGet$noiseLessId(), customerAndAmount);
            } else {
                voucherMap.put(item.realmGet$id(), customerAndAmount);
            }
        }
        customerAndAmount.additionalValue += item.realmGet$accQuantity();
        customerAndAmount.subAdditionalValue += item.realmGet$subQuantity();
        double conversion = UnitDao.getConversion(realm, item.realmGet$unit());
        Pair<Double, Double> pair = Utils.calculateQuantity(customerAndAmount.additionalValue, customerAndAmount.subAdditionalValue, conversion, false);
        customerAndAmount.additionalValue = pair.first;
        customerAndAmount.subAdditionalValue = pair.second;
        if (customerAndAmount.subAdditionalValue != 0) {
            customerAndAmount.quantitySubQuantity = Utils.formatQuantityInDecimal(context, customerAndAmount.additionalValue) + "-" + Utils.formatQuantityInDecimal(context, customerAndAmount.subAdditionalValue);
        }
        // The unit text is rebuilt from the current item each time, so the last item line seen
        // decides it.
        customerAndAmount.unitStr = "";
        if (item.realmGet$mainUnit() != null) {
            customerAndAmount.unitStr += item.realmGet$mainUnit();
        }
        customerAndAmount.value += item.realmGet$amount();
        if (customTypeList.contains(invoice.realmGet$customType())) {
            customerAndAmount.returnValue += item.realmGet$amount();
        }
        addSummaryValues(invoice.realmGet$date(), item.realmGet$amount(), invoice.realmGet$customType());
    }

    // Depth of a ledger group below its top group; outside transactions, sundry debtors/creditors
    // and the groups directly under current assets/liabilities count as top groups.
    public static int getGroupLevel(Realm realm, String group, boolean isTransaction) {
        // Parent and reserved name are looked up once; a group directly under Primary, or a sundry
        // group outside transactions, is a top group at level 0.
        String parent = GroupDao.getParentGroupName(realm, group);
        String reservedName = GroupDao.getGroupReservedName(realm, group);
        if ((!isTransaction && ("Sundry Debtors".equalsIgnoreCase(group)
                || "Sundry Creditors".equalsIgnoreCase(group)
                || "Sundry Debtors".equalsIgnoreCase(reservedName)
                || "Sundry Creditors".equalsIgnoreCase(reservedName)))
                || "Primary".equalsIgnoreCase(parent)) {
            return 0;
        }
        int level = 1;
        // A group with no known parent is treated as level 1.
        if (parent == null) {
            return level;
        }
        // Climbs one parent per step until the grandparent is Primary or missing. Example: G under
        // P, P under Q, Q under Primary gives level 1, then 2 after moving to Q, then stops at 2.
        while (true) {
            String grandParent = GroupDao.getParentGroupName(realm, parent);
            if (grandParent == null || "Primary".equalsIgnoreCase(grandParent)) {
                break;
            }
            // Outside transactions the climb also stops at sundry debtors or creditors, or below
            // current assets or liabilities, so those groups act as top groups.
            if (!isTransaction && ("Sundry Debtors".equalsIgnoreCase(parent)
                    || "Sundry Creditors".equalsIgnoreCase(parent)
                    || "Current Assets".equalsIgnoreCase(grandParent)
                    || "Current Liabilities".equalsIgnoreCase(grandParent))) {
                break;
            }
            parent = grandParent;
            level++;
        }
        return level;
    }

    /**
     * Returns a new list, which lets callers modify the source map while iterating the result.
     */
    public static Collection<CustomerAndAmount> filterByLevel(Collection<CustomerAndAmount> list, int level) {
        Collection<CustomerAndAmount> filtered = new ArrayList<>();
        for (CustomerAndAmount item : list) {
            if (item.level == level) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Matches ignoring case and skips rows with empty names; a new list is returned.
     */
    public static Collection<CustomerAndAmount> filterByCustomerName(Collection<CustomerAndAmount> list, String customerName) {
        Collection<CustomerAndAmount> filtered = new ArrayList<>();
        for (CustomerAndAmount item : list) {
            if (Utils.isNotEmpty(item.customerName) && item.customerName.equalsIgnoreCase(customerName)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Sorts child groups recursively before the list itself. bill_no orders by the voucher number
     * in additionalStr1; any sort other than name, bill_no or amount orders by quantity.
     */
    private List<CustomerAndAmount> getSortedList(Collection<CustomerAndAmount> customerAndAmountMap) {
        // Children are sorted first and written back as sorted copies, so expanded children appear
        // in the same order as their parents.
        List<CustomerAndAmount> customerAmountList = new ArrayList<>(customerAndAmountMap);
        for (CustomerAndAmount group : customerAmountList) {
            if (group.childGroups != null && group.childGroups.size() > 0) {
                group.childGroups = getSortedList(group.childGroups);
            }
        }
        // Keys are compared exactly here; the sort menu always stores them in lower case.
        if ("name".equals(request.sortBy)) {
            Collections.sort(customerAmountList, new CustomerAndAmount.CustomerNameComparator());
        } else if ("bill_no".equals(request.sortBy)) {
            Collections.sort(customerAmountList, (c1, c2) -> CustomerAndAmount.compareString(c1.additionalStr1, c2.additionalStr1));
        } else if ("amount".equals(request.sortBy)) {
            Collections.sort(customerAmountList, new CustomerAndAmount.ValueComparator(true));
        } else {
            Collections.sort(customerAmountList, new CustomerAndAmount.QuantityComparator(true));
        }
        return customerAmountList;
    }

    /**
     * Empty results hide the list and show the no-result message in its place.
     */
    private void showHideNoResultImage() {
        if (customerAndAmounts != null && customerAndAmounts.size() > 0) {
            purchaseSalesLayout.setVisibility(View.VISIBLE);
            noResult.hide();
        } else {
            purchaseSalesLayout.setVisibility(View.GONE);
            noResult.setMessageImage(R.drawable.ic_no_result_found);
            noResult.setMessageText("Sorry No result found for this search");
            noResult.show();
        }
    }

    /**
     * New dates are stored on the request first; a running load is aborted and restarted by
     * onPostExecute with them, otherwise a load starts at once.
     */
    @Subscribe
    public void onTimeSetEvent(final DateFilterView.OnTimeFilterSubmit filter) {
        if (filter != null) {
            request.startDate = filter.startDate;
            request.endDate = filter.endDate;
            key = filter.key;
            if (isTaskRunning()) {
                isProcessRunning = false;
            } else {
                startAsyncTask();
            }
        }
    }

    /**
     * Drill-downs copy the request, so this screen keeps its own filters when the user comes back.
     */
    @Override
    public void onItemClick(CustomerAndAmount customerAndAmount) {
        SearchRequest newSearchRequest = new SearchRequest(request);
        if (newSearchRequest.breadCrumbList == null) {
            newSearchRequest.breadCrumbList = new ArrayList<>();
        }
        BreadCrumb breadCrumb1 = new BreadCrumb();
        breadCrumb1.title = customerAndAmount.customerName;
        // Bills open the invoice detail with the invoice id and the payment status for its voucher
        // number, or an empty status when no statuses were computed.
        if ("Bills".equalsIgnoreCase(request.selectedGroup)) {
            Intent intent = new Intent(context, InvoiceItemDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", customerAndAmount.additionalStr2);
            bundle.putString("referral_screen", "Invoice");
            bundle.putString("status", Utils.isNotEmpty(invoiceStatusMap) ? invoiceStatusMap.get(customerAndAmount.additionalStr1) : "");
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // Each grouping sets the matching filter on the copy and a crumb of the same name;
            // Ledger and Stock Item pass the noise-less name in noise-less mode, the rest the
            // display name.
            switch (request.selectedGroup) {
                case "Ledger Group":
                    newSearchRequest.group = getSelectedName(customerAndAmount, false);
                    breadCrumb1.subTitle = "Ledger Group";
                    intentToSameActivity(newSearchRequest, breadCrumb1);
                    break;
                case "Ledger":
                    newSearchRequest.ledger = getSelectedName(customerAndAmount, request.useNoiseLessFields);
                    breadCrumb1.subTitle = "Ledger";
                    intentToSameActivity(newSearchRequest, breadCrumb1);
                    break;
                case "Stock Group":
                    newSearchRequest.stockGroup = getSelectedName(customerAndAmount, false);
                    breadCrumb1.subTitle = "Stock Group";
                    intentToSameActivity(newSearchRequest, breadCrumb1);
                    break;
                case "Stock Category":
                    newSearchRequest.stockCategory = getSelectedName(customerAndAmount, false);
                    breadCrumb1.subTitle = "Stock Category";
                    intentToSameActivity(newSearchRequest, breadCrumb1);
                    break;
                case "Stock Item":
                    newSearchRequest.stockItem = getSelectedName(customerAndAmount, request.useNoiseLessFields);
                    breadCrumb1.subTitle = "Stock Item";
                    intentToSameActivity(newSearchRequest, breadCrumb1);
                    break;
                case "Voucher Type":
                    newSearchRequest.voucherType = getSelectedName(customerAndAmount, false);
                    breadCrumb1.subTitle = "Voucher Type";
                    intentToSameActivity(newSearchRequest, breadCrumb1);
                    break;
                case "Cost Center":
                    newSearchRequest.costCenter = getSelectedName(customerAndAmount, false);
                    breadCrumb1.subTitle = "Cost Center";
                    intentToSameActivity(newSearchRequest, breadCrumb1);
                    break;
                case "Cost Category":
                    newSearchRequest.costCategory = getSelectedName(customerAndAmount, false);
                    breadCrumb1.subTitle = "Cost Category";
                    intentToSameActivity(newSearchRequest, breadCrumb1);
                    break;
                case "Month":
                    // The month row's name is parsed with the "MMM yy" pattern; the range runs
                    // from midnight on the first of that month to one millisecond before midnight
                    // on the first of the next.
                    DateTime date = DateTimeFormat.forPattern("MMM yy").parseDateTime(customerAndAmount.customerName);
                    newSearchRequest.startDate = date.withTimeAtStartOfDay().getMillis();
                    newSearchRequest.endDate = date.dayOfMonth().withMaximumValue().plusDays(1).withTimeAtStartOfDay().minusMillis(1).getMillis();
                    newSearchRequest.month = customerAndAmount.customerName;
                    breadCrumb1.subTitle = "Month";
                    intentToSameActivity(newSearchRequest, breadCrumb1);
                    break;
            }
        }
    }

    @Override
    public String getCurrentScreen() {
        // The report type doubles as the screen name for referral tracking.
        return request.type;
    }

    /**
     * Noise-less names are used for lookups only when the caller asks; otherwise the display name
     * is returned.
     */
    public String getSelectedName(final CustomerAndAmount customerAndAmount, final boolean useNoiseLessFields) {
        if (useNoiseLessFields) {
            return customerAndAmount.noiseLessName;
        }
        return customerAndAmount.customerName;
    }

    @Override
    public void onExpandCollapse(CustomerAndAmount customerAndAmount, int position) {
        // Expanding inserts the children directly after the clicked row. Collapsing removes the
        // rows deeper than the clicked row's level that directly follow it, and marks them collapsed.
        if (isTaskRunning()) {
            showShortToast();
            return;
        }
        // Example: expanding the row at position 2 with three children inserts them at positions
        // 3, 4 and 5; collapsing removes following rows until one at the same or a shallower
        // level.
        int level = customerAndAmount.level;
        if (!customerAndAmount.isExpanded) {
            if (customerAndAmount.childGroups != null && customerAndAmount.childGroups.size() > 0) {
                int startPosition = position + 1;
                for (CustomerAndAmount child : customerAndAmount.childGroups) {
                    customerAndAmountList.add(startPosition, child);
                    startPosition++;
                }
                customerAndAmount.isExpanded = true;
            }
        } else {
            customerAndAmount.isExpanded = false;
            // Removed descendants are also marked collapsed, so a later expand of this row shows
            // only its direct children again.
            for (Iterator<CustomerAndAmount> iterator = customerAndAmountList.listIterator(position + 1); iterator.hasNext(); ) {
                CustomerAndAmount next = iterator.next();
                if (next.level <= level) {
                    break;
                }
                next.isExpanded = false;
                iterator.remove();
            }
        }
        // The adapter gets the edited list together with the unchanged chart data.
        updateAdapterData(customerAndAmountList, chartMap);
    }

    /**
     * Every crumb with the same subtitle, ignoring case, takes the new title; a crumb is appended
     * only when none matches, so drilling the same dimension twice never repeats it.
     */
    private void addBreadCrumbList(final SearchRequest searchRequest, final BreadCrumb breadCrumbObject) {
        if (breadCrumbObject != null) {
            if (searchRequest.breadCrumbList == null) {
                searchRequest.breadCrumbList = new ArrayList<>();
            }
            boolean isItemFound = false;
            for (BreadCrumb crumb : searchRequest.breadCrumbList) {
                if (crumb.subTitle.equalsIgnoreCase(breadCrumbObject.subTitle)) {
                    crumb.title = breadCrumbObject.title;
                    isItemFound = true;
                }
            }
            if (!isItemFound) {
                searchRequest.breadCrumbList.add(breadCrumbObject);
            }
        }
    }

    /**
     * Removes every crumb whose subtitle matches exactly, case included.
     */
    private void removeBreadCrumbFromList(final SearchRequest searchRequest, final BreadCrumb breadCrumbObject) {
        if (searchRequest.breadCrumbList != null && breadCrumbObject != null) {
            for (Iterator<BreadCrumb> iterator = searchRequest.breadCrumbList.iterator(); iterator.hasNext(); ) {
                BreadCrumb breadCrumb1 = iterator.next();
                if (breadCrumb1.subTitle.equals(breadCrumbObject.subTitle)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Clearing the grouping makes the new screen pick its default, Ledger or Bills after a ledger
     * drill-down; the net/gross choice is carried over.
     */
    private void intentToSameActivity(final SearchRequest requestCopy, final BreadCrumb breadCrumb) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        requestCopy.selectedGroup = null;
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", requestCopy);
        bundle.putString("source", request.source);
        bundle.putParcelable("breadCrumb", breadCrumb);
        bundle.putString("netGross", netGrossValue);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns false so the search view keeps its default handling; filtering itself runs in
     * onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(final String query) {
        if (isTaskRunning()) {
            showShortToast();
        }
        return false;
    }

    /**
     * Clears any pending text, since it is being applied now. An empty query restores the full
     * list, the run's totals and the share item; a non-empty one shows filtered rows without chart
     * data.
     */
    private void handleSearch(final String newText, final boolean isQueryTextSubmit) {
        request.searchText = "";
        if (isQueryTextSubmit) {
            UIUtils.hideKeyboardImplicit(this);
        }
        if (newText.length() == 0) {
            salesReturnMap.put("Sales", salesValue);
            salesReturnMap.put("Return", returnValue);
            updateAdapterData(customerAndAmountList, chartMap);
            if (shareMenu != null) {
                shareMenu.setVisible(true);
            }
            totalAmountView.setAmountWithDecimalIfForced(totalAmount);
        } else {
            // Share stays hidden while a filter is shown; the exports read customerAndAmountList,
            // which filtering never changes.
            if (shareMenu != null) {
                shareMenu.setVisible(false);
            }
            List<CustomerAndAmount> filteredList = filterByName(newText);
            updateAdapterData(filteredList, null);
        }
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // While loading, the text is only stored; showView applies it once the new rows arrive.
        if (!isTaskRunning()) {
            handleSearch(newText, false);
        } else {
            request.searchText = newText;
        }
        return false;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (parent == null) {
            return;
        }
        // Stock groupings reveal the quantity sort; other groupings hide it and tick the name
        // item. Only calls after the first one reload data.
        switch (parent.getId()) {
            case R.id.custom_type_spinner:
                request.selectedGroup = parent.getItemAtPosition(position).toString();
                if (request.selectedGroup.equalsIgnoreCase("Stock Item") || request.selectedGroup.equalsIgnoreCase("Stock Group") || request.selectedGroup.equalsIgnoreCase("Stock Category")) {
                    if (sortByQuantity != null) {
                        sortByQuantity.setVisible(true);
                    }
                } else {
                    checkMenuItem(sortByName);
                    if (sortByQuantity != null) {
                        sortByQuantity.setVisible(false);
                    }
                }
                if (isDefaultOnItemSelectedSelected) {
                    Utils.logClevertapGroupbyEvent(request, "GroupBy", request.selectedGroup);
                    if (isTaskRunning()) {
                        // A running load is aborted and restarted by onPostExecute with the new
                        // grouping.
                        isProcessRunning = false;
                    } else {
                        startAsyncTask();
                    }
                }
                isDefaultOnItemSelectedSelected = true;
                break;
            case R.id.net_gross_spinner:
                // Net/gross changes reload the same way once the first grouping callback has
                // passed; earlier calls only store the value.
                netGrossValue = parent.getItemAtPosition(position).toString();
                if (isDefaultOnItemSelectedSelected) {
                    if (isTaskRunning()) {
                        isProcessRunning = false;
                    } else {
                        startAsyncTask();
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }

    /**
     * Matches names case-insensitively and, for Bills, voucher numbers too; the sales figure is
     * the matched total minus matched returns. Example: 1000 plus 200 with 200 in returns gives a
     * total of 1200, Sales 1000 and Return 200.
     */
    private List<CustomerAndAmount> filterByName(final String newText) {
        List<CustomerAndAmount> items = new ArrayList<>();
        double total = 0;
        double returnAmountTotal = 0;
        List<CustomerAndAmount> customerAndAmountListSearch;
        // The rolled-up groupings search the flat search rows so child groups can be found by
        // name.
        if (request.selectedGroup != null && (request.selectedGroup.equalsIgnoreCase("Ledger Group") || request.selectedGroup.equalsIgnoreCase("Stock Group") || request.selectedGroup.equalsIgnoreCase("Stock Category"))) {
            customerAndAmountListSearch = searchList;
        } else {
            customerAndAmountListSearch = customerAndAmountList;
        }

        if (newText != null) {
            for (CustomerAndAmount item : customerAndAmountListSearch) {
                if (item != null) {
                    String name = getSelectedName(item, request.useNoiseLessFields);
                    if ((Utils.isNotEmpty(name) && name.toLowerCase().contains(newText.toLowerCase())) || ("Bills".equals(request.selectedGroup) && Utils.isNotEmpty(item.additionalStr1) && item.additionalStr1.toLowerCase().contains(newText.toLowerCase()))) {
                        items.add(item);
                        total += item.value;
                        returnAmountTotal += item.returnValue;
                    }
                }
            }
        }
        double sales = total;
        double returnValue = returnAmountTotal;
        sales -= returnValue;
        salesReturnMap.put("Sales", sales);
        salesReturnMap.put("Return", returnValue);
        totalAmountView.setAmountWithDecimalIfForced(total);
        // Bills sort by voucher number through BillNameComparator here, while getSortedList
        // compares additionalStr1 directly.
        if ("name".equals(request.sortBy)) {
            Collections.sort(items, new CustomerAndAmount.CustomerNameComparator());
        } else if ("bill_no".equals(request.sortBy)) {
            Collections.sort(items, new CustomerAndAmount.BillNameComparator(true));
        } else if ("amount".equals(request.sortBy)) {
            Collections.sort(items, new CustomerAndAmount.ValueComparator(true));
        } else {
            Collections.sort(items, new CustomerAndAmount.QuantityComparator(true));
        }
        return items;
    }

    /**
     * Runs on the main thread after a completed load: rows go to the adapter and the displayed
     * list, the totals and dates are shown, and any text typed during loading is applied.
     */
    private void showView() {
        updateAdapterData(customerAndAmounts, chartMap);
        if (customerAndAmounts != null) {
            customerAndAmountList.addAll(customerAndAmounts);
        }
        showHideNoResultImage();
        totalAmountView.setAmountWithDecimalIfForced(totalAmount);
        startEndDate.setText(Utils.formatStartAndEndDate(request.startDate, request.endDate));
        handleNetGrossSpinnerView(true);
        // Any stock filter or stock grouping hides the net/gross spinner and shows a fixed Net
        // label; otherwise the spinner stays visible.
        if (request.stockItem != null || request.stockGroup != null || request.stockCategory != null || "Stock Item".equalsIgnoreCase(request.selectedGroup) || "Stock Group".equalsIgnoreCase(request.selectedGroup) || "Stock Category".equalsIgnoreCase(request.selectedGroup)) {
            netGrossView.setText(NET);
            handleNetGrossSpinnerView(false);
        } else {
            netGrossView.setText(GROSS);
        }

        // Without pending text the search view is cleared and collapsed, so it never shows a query
        // that no longer matches the list.
        if (Utils.isNotEmpty(request.searchText)) {
            handleSearch(request.searchText, true);
        } else if (searchView != null) {
            searchView.setQuery("", false);
            searchView.setIconified(true);
        }
        bizProgressBar.hide();
    }

    /**
     * An AsyncTask runs only once, so each load builds a new one; the thread pool executor lets it
     * run beside other tasks instead of queueing behind them.
     */
    private void startAsyncTask() {
        populateInvoiceList = new PopulateInvoiceList();
        populateInvoiceList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Column names come first because the PDF table and CSV rows are laid out against them; print
     * is the PDF layout with the print flag set, and any other action returns null.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        setColumnNames();
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                shareRequest.subject = getSubject();
                shareRequest.extraText = headingStringShare();
                shareRequest.fileName = request.type + "Report.pdf";
                shareRequest.fileHeader = headingStringShare() + "\n\n" + ShareUtils.getStdHeader(realm, getApplicationContext());
                shareRequest.elements = new Element[]{ShareUtils.getSmallTextPara(getAdditionalInfo()), getTableData()};
                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                shareRequest.subject = getSubject();
                shareRequest.extraText = headingStringShare();
                shareRequest.fileName = request.type + "Report.csv";
                shareRequest.columnNames = columnNames;
                shareRequest.rows = getCSVTableData();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;
                return shareRequest;
            }
        }
        return null;
    }

    private Element getTableData() {
        int columnCount;
        // Column count matches setColumnNames: Bills have date and voucher number ahead of the
        // name, and quantity adds one more column.
        if ("Bills".equalsIgnoreCase(request.selectedGroup)) {
            columnCount = showItemQuantity ? 5 : 4;
        } else {
            columnCount = showItemQuantity ? 3 : 2;
        }

        PdfPTable table = new PdfPTable(columnCount);
        table.setWidthPercentage(100f);
        ShareUtils.addColumnNames(table, columnNames);
        if (Utils.isNotEmpty(customerAndAmountList)) {
            StringBuilder space;
            int i;
            for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
                String nameStr = customerAndAmount.customerName;
                double value = customerAndAmount.value;
                space = new StringBuilder();
                // Each level adds one leading space, so nested groups appear indented under their
                // parents.
                for (i = customerAndAmount.level; i > 0; i--) {
                    space.append(" ");
                }
                nameStr = space + nameStr;
                // Formatting arguments differ by depth: rows below level 1, level-1 rows with and
                // without children, and top rows.
                if (customerAndAmount.level > 1) {
                    ShareUtils.addPhrase(table, nameStr, 0, 0, 1, 0);
                    if (showItemQuantity) {
                        ShareUtils.addPhrase(table, CustomerAndAmount.getQuantityUnit(context, customerAndAmount, false), 0, 0, 1, 0);
                    }
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, value, false), 0, 0, 1, 0);
                } else if (customerAndAmount.level == 1) {
                    if (customerAndAmount.childGroups != null && customerAndAmount.childGroups.size() > 0) {
                        ShareUtils.addPhrase(table, nameStr, 1, 0, 1, 0);
                        if (showItemQuantity) {
                            ShareUtils.addPhrase(table, CustomerAndAmount.getQuantityUnit(context, customerAndAmount, false), 1, 0, 1, 0);
                        }
                        ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, value, false), 1, 0, 1, 0);
                    } else {
                        ShareUtils.addPhrase(table, nameStr, 1, 1, 1, 0);
                        if (showItemQuantity) {
                            ShareUtils.addPhrase(table, CustomerAndAmount.getQuantityUnit(context, customerAndAmount, false), 1, 1, 1, 0);
                        }
                        ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, value, false), 1, 1, 1, 0);
                    }
                } else {
                    if ("Bills".equalsIgnoreCase(request.selectedGroup)) {
                        ShareUtils.addPhrase(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(customerAndAmount.date), 1, 1, 1, 0);
                        if (Utils.isNotEmpty(customerAndAmount.additionalStr1)) {
                            ShareUtils.addPhrase(table, customerAndAmount.additionalStr1, 1, 1, 1, 0);
                        } else {
                            ShareUtils.addPhrase(table, "", 1, 1, 1, 0);
                        }
                    }
                    // A null name joined to an empty indent becomes the text "null", so that case
                    // is printed as an empty cell.
                    ShareUtils.addPhrase(table, Utils.isNotEmpty(nameStr) && !"null".equalsIgnoreCase(nameStr) ? nameStr : "", 1, 1, 1, 0);
                    if (showItemQuantity) {
                        ShareUtils.addPhrase(table, CustomerAndAmount.getQuantityUnit(context, customerAndAmount, false), 1, 1, 1, 0);
                    }
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, value, false), 1, 1, 1, 0);
                }
            }
        }

        // Blank cells pad the total row so the amount lands in the last column, for example three
        // blanks for Bills with quantity; the amount shown is salesValue.
        ShareUtils.addPhrase(table, "Total", 1, 1, 1, 0);
        if ("Bills".equalsIgnoreCase(request.selectedGroup)) {
            if (showItemQuantity) {
                ShareUtils.addPhrase(table, "", 1, 1, 1, 0);
                ShareUtils.addPhrase(table, "", 1, 1, 1, 0);
                ShareUtils.addPhrase(table, "", 1, 1, 1, 0);
            } else {
                ShareUtils.addPhrase(table, "", 1, 1, 1, 0);
                ShareUtils.addPhrase(table, "", 1, 1, 1, 0);
            }
        } else if (showItemQuantity) {
            ShareUtils.addPhrase(table, "", 1, 1, 1, 0);
        }
        ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, salesValue, false), 1, 1, 1, 0);
        table.setHeaderRows(1);
        return table;
    }

    /**
     * Rows mirror getTableData, using plain numbers without thousands separators and the same
     * "null" blanking.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> dataList = new ArrayList<>();
        StringBuilder space;
        int i;
        String[] row;
        String nameStr;
        if (Utils.isNotEmpty(customerAndAmountList)) {
            for (CustomerAndAmount customerAndAmount : customerAndAmountList) {
                nameStr = customerAndAmount.customerName;
                double value = customerAndAmount.value;
                space = new StringBuilder();
                for (i = customerAndAmount.level; i > 0; i--) {
                    space.append(" ");
                }
                nameStr = space + nameStr;
                if (!Utils.isNotEmpty(nameStr) || "null".equalsIgnoreCase(nameStr)) {
                    nameStr = "";
                }
                if ("Bills".equalsIgnoreCase(request.selectedGroup)) {
                    String date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(customerAndAmount.date);
                    String additionalStr1 = Utils.isNotEmpty(customerAndAmount.additionalStr1) ? customerAndAmount.additionalStr1 : "";
                    if (showItemQuantity) {
                        row = new String[]{
                                date,
                                additionalStr1,
                                nameStr,
                                CustomerAndAmount.getQuantityUnit(context, customerAndAmount, false),
                                Utils.formatNonCommaSeparatedDecimalNumber(context, value, false)
                        };
                    } else {
                        row = new String[]{
                                date,
                                additionalStr1,
                                nameStr,
                                Utils.formatNonCommaSeparatedDecimalNumber(context, value, false)
                        };
                    }
                } else {
                    if (showItemQuantity) {
                        row = new String[]{
                                nameStr,
                                CustomerAndAmount.getQuantityUnit(context, customerAndAmount, false),
                                Utils.formatNonCommaSeparatedDecimalNumber(context, value, false)
                        };
                    } else {
                        row = new String[]{
                                nameStr,
                                Utils.formatNonCommaSeparatedDecimalNumber(context, value, false)
                        };
                    }
                }
                dataList.add(row);
            }
        }
        // The total row has the same column count as the data rows, with salesValue in the last
        // cell.
        if ("Bills".equalsIgnoreCase(request.selectedGroup)) {
            if (showItemQuantity) {
                row = new String[]{
                        "Total",
                        "",
                        "",
                        "",
                        Utils.formatNonCommaSeparatedDecimalNumber(context, salesValue, false)
                };
            } else {
                row = new String[]{
                        "Total",
                        "",
                        "",
                        Utils.formatNonCommaSeparatedDecimalNumber(context, salesValue, false)
                };
            }
        } else {
            if (showItemQuantity) {
                row = new String[]{
                        "Total",
                        "",
                        Utils.formatNonCommaSeparatedDecimalNumber(context, salesValue, false)
                };
            } else {
                row = new String[]{
                        "Total",
                        Utils.formatNonCommaSeparatedDecimalNumber(context, salesValue, false)
                };
            }
        }
        dataList.add(row);
        return dataList;
    }

    private String headingStringShare() {
        // Any type other than Sales is headed as a purchase report.
        if (request.type.equalsIgnoreCase("Sales")) {
            return "SALES REPORT";
        }
        return "PURCHASE REPORT";
    }

    private String getAdditionalInfo() {
        String additionalInfoStr = "";
        // Returns are shown as a positive amount whatever their sign in returnValue.
        double tempReturnValue = returnValue;
        if (tempReturnValue < 0) {
            tempReturnValue = (-1) * tempReturnValue;
        }
        // The wording depends on whether quantities are shown; otherwise the current net/gross
        // label is appended to the amount.
        if (showItemQuantity) {
            additionalInfoStr = additionalInfoStr + "\n\n" + "These items resulted in total sales of " + Utils.formatCommaSeparatedDecimalNumber(context, salesValue, false) + " (Net) and returns of value " + Utils.formatCommaSeparatedDecimalNumber(context, tempReturnValue, false) + "\n";
        } else {
            additionalInfoStr = additionalInfoStr + "\n\n" + "Amount: " + Utils.formatCommaSeparatedDecimalNumber(context, salesValue, false) + " (" + netGrossValue + ")" + " and Returned Amount: " + Utils.formatCommaSeparatedDecimalNumber(context, tempReturnValue, false) + "\n";
        }
        // Start and end on the same calendar day, compared as formatted dates, print a single date
        // instead of a period.
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            additionalInfoStr = additionalInfoStr + "Date: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        } else {
            additionalInfoStr = additionalInfoStr + "Period: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        }
        // The grouping and every crumb are listed so the shared file records the filters that
        // produced it.
        additionalInfoStr = additionalInfoStr + "\n" + "Group: " + request.selectedGroup + "\n";
        if (request.breadCrumbList != null) {
            for (BreadCrumb breadCrumb1 : request.breadCrumbList) {
                additionalInfoStr = additionalInfoStr + breadCrumb1.subTitle + ": " + breadCrumb1.title + "\n";
            }
        }
        additionalInfoStr = additionalInfoStr + "\n";
        return additionalInfoStr;
    }

    private String getSubject() {
        String subject;
        // Same one-day rule as the additional info text.
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            subject = request.type + " Report for " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        } else {
            subject = request.type + " Report for period " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        }
        return subject;
    }

    private void setColumnNames() {
        if ("Bills".equalsIgnoreCase(request.selectedGroup)) {
            if (showItemQuantity) {
                columnNames = new String[]{"Date", "Voucher No", "Item", "Quantity", "Amount"};
            } else {
                columnNames = new String[]{"Date", "Voucher No", "Name", "Amount"};
            }
        } else {
            if (showItemQuantity) {
                columnNames = new String[]{"Item", "Quantity", "Amount"};
            } else {
                columnNames = new String[]{"Name", "Amount"};
            }
        }
    }

    @Override
    public ShareRequest onPrintClicked() {
        // Each callback records its action in sharePrintAction and then builds the request for it.
        Analytics.logShareEvent(INVOICE_LIST_SCREEN, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(INVOICE_LIST_SCREEN, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(INVOICE_LIST_SCREEN, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        // Text sharing is not offered by this screen's share dialog.
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the open share dialog.
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showShortToast() {
        AlerterExtensionsKt.showShortToast(context, "Please wait while we load data.");
    }

    private boolean isTaskRunning() {
        // Only a task in the RUNNING state counts; one that has not started or has finished does
        // not.
        return populateInvoiceList != null && populateInvoiceList.getStatus() == AsyncTask.Status.RUNNING;
    }

    /**
     * Inner class so the background run can reach the activity's request and result fields.
     */
    public class PopulateInvoiceList extends AsyncTask<String, Void, String> {
        public PopulateInvoiceList() {
        }

        @Override
        public String doInBackground(final String... params) {
            // A negative priority raises the loader above the default thread priority of 0.
            android.os.Process.setThreadPriority(-3);
            if (!isCancelled()) {
                // Set before refreshing so a run restarted after an abort begins with a clear
                // signal to keep going.
                isProcessRunning = true;
                refreshView();
            }
            return null;
        }

        @Override
        public void onCancelled() {
        }

        @Override
        public void onProgressUpdate(final Void... values) {
        }

        @Override
        public void onPreExecute() {
            // The progress bar stays up until showView hides it after a completed run.
            bizProgressBar.show();
        }

        @Override
        public void onPostExecute(final String s) {
            // A run that finished without an abort is shown; an aborted one left empty lists, so a
            // new run starts with the latest request.
            if (isProcessRunning) {
                showView();
            } else {
                startAsyncTask();
            }
        }
    }
}
