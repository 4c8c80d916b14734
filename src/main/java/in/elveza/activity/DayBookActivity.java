/*
 * Shows a Day Book screen that lists vouchers of many kinds for a chosen date range, and lets the
 * user search, sort and share them as PDF, CSV or print. Each reload runs through
 * setAdapterData(null) to getDayBookData, which queries one DAO per selected voucher type through
 * the shared SearchRequest and merges the results into one sorted list. That list is cached in
 * originalVoucherList, which search filters, while voucherList holds the rows on screen and is
 * what the PDF and CSV exports read. Changing the date range or the voucher-type selection
 * triggers a full reload, while search and sort only replace the displayed rows. Share callbacks
 * set sharePrintAction and then build a ShareRequest from the current displayed rows.
 */
package in.elveza.activity;

import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.DayBookAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryVouchersDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.JournalDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.PayrollDao;
import in.elveza.dao.PhysicalStockDao;
import in.elveza.dao.StockJournalDao;
import in.elveza.dao.TransactionDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.VoucherTypeFragment;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.CleverTapService;
import in.elveza.pojo.ElveZaDebug;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Journal;
import in.elveza.pojo.realm.JournalAccount;
import in.elveza.pojo.realm.Voucher;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.VoucherComparator;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Acts as the listener for adapter row clicks, search text, the voucher-type picker, the share
 * dialog, the sort menu items and the date selector, so all of these callbacks land in this one
 * activity.
 */
public class DayBookActivity extends ActivityBase
    implements DayBookAdapter.OnDayBookClicked,
    SearchView.OnQueryTextListener,
    VoucherTypeFragment.VoucherTypeInterface,
    ShareView.OnSharePrintClicked, MenuItem.OnMenuItemClickListener,
    DateSelectView.OnDateTimeSelected {

    /**
     * Feature key passed to Analytics for CSV and print share events.
     */
    private static final String DAYBOOK = "daybook";
    public static String FILE_SHARING_SUBJECT = "Daybook Report";

    @BindView(R.id.daybook_layout)
    protected RecyclerView daybookLayout;

    @BindView(R.id.title)
    protected TextView title;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.date_select_view)
    protected DateSelectView dateSelectView;

    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar progressBar;

    @BindView(R.id.no_result)
    protected ElveZaMessageView noResult;

    @Inject
    protected Bus bus;

    private DayBookAdapter dayBookAdapter;
    /**
     * Column headers for the current export. performShareAction sets five CSV headers, and
     * getTableData then replaces them with six PDF headers, so the value depends on which export
     * ran last.
     */
    private String[] columnNames;

    // keep voucher list
    // may be filtered
    // used for daybook display
    List<Voucher> voucherList = new ArrayList<>();

    private Realm realm;
    private CompanyObject companyObject;
    /**
     * Full, unfiltered result of the last database reload. getFilteredList always searches this
     * list, never the displayed one, so clearing the query restores every row.
     */
    List<Voucher> originalVoucherList = new ArrayList<>();

    /**
     * List built by the most recent getDayBookData call. The sort menu re-sorts it in place, and
     * it is null until the first reload runs.
     */
    private List<Voucher> voucherArray;
    /**
     * Voucher type names the user wants shown. getDayBookData calls contains on it for each type,
     * so the names must match the literal strings used there.
     */
    private ArrayList<String> selectedVoucherTypes = new ArrayList<>();
    private ShareView dialogFrag;
    /**
     * Last share action chosen. It is set just before performShareAction runs and decides whether
     * a PDF, print or CSV request is built.
     */
    private String sharePrintAction = "";

    /**
     * One mutable query object shared by every DAO call. Its date range, party list and name mode
     * persist between reloads, while customType is overwritten before each type's query.
     */
    private SearchRequest request;
    /**
     * Sort direction passed to DateTypeIdComparator. It is false by default, which matches the
     * ascending item being checked when the menu is created.
     */
    private boolean isDescending = false;
    private MenuItem descendingMenu, ascendingMenu;
    /**
     * Maps party ids to display names. It is filled only when the company uses the newer name
     * fields, and it feeds both the adapter and the exports.
     */
    public Map<String, String> customerNameMap = new LinkedHashMap<>();

    /**
     * Initialises the screen in a strict order: inflate and inject, bind views, set up the
     * toolbar, check the company, build the search request and finally load the first list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daybook);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // prevent screen-shot on non-share-enabled roles
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }

        title.setText("Day Book");
        realm = RealmUtils.getCurrentRealm();

        companyObject = CompanyObject.getCurrCompany(context);
        // something went wrong
        // go back to main menu
        if (companyObject == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            // Without a current company the party list and permission checks below cannot run, so
            // the activity leaves before touching them.
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        // Starts with the fixed default set of voucher types selected, so the first load covers
        // every type in that set.
        selectedVoucherTypes = VoucherType.getHardCodedVoucherTypes();
        request = new SearchRequest();
        // The default range is all of today: the start is midnight and the end is the next
        // midnight minus 1 ms. For example, 00:00:00.000 to 23:59:59.999 of the same day.
        request.startDate = new DateTime().withTimeAtStartOfDay().getMillis();
        request.endDate = new DateTime().withTimeAtStartOfDay().plusDays(1).minusMillis(1).getMillis();
        // Restricts results to the parties this user may see. getDayBookData treats an empty list
        // as "all parties" when filtering journals.
        request.partyIdList = UserRole.getCustomerListPermittedByCompanyId(realm, context, companyObject.realmGet$companyId(), companyObject.realmGet$masterNameMigrationPerformed());
        // When the company has migrated to the newer name fields, party ids are resolved through
        // customerNameMap rather than used directly as names.
        request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
        if(request.useNoiseLessFields) {
            customerNameMap = CustomerDao.getCustomersNoiseLessNameMap(realm, context);
        }
        // Loads today's vouchers before the date selector is wired, so the first list appears
        // without waiting for a date callback.
        setAdapterData(null);
        dateSelectView.setListener(this, this);
        dateSelectView.setDateAndKey(request.startDate, request.endDate, DateSelectView.TODAY);
        CleverTapService.noteOpenedScreen("Day Book");
    }

    /**
     * Wires the search box and the two sort items. The items get their own click listener, so
     * sorting is handled in onMenuItemClick rather than onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_daybook, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        ImageView closeButtonImage = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButtonImage.setImageResource(R.drawable.ic_cross);
        closeButtonImage.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");
        ascendingMenu = menu.findItem(R.id.ascending);
        ascendingMenu.setOnMenuItemClickListener(this);
        descendingMenu = menu.findItem(R.id.descending);
        descendingMenu.setOnMenuItemClickListener(this);
        // Marks ascending as checked to match the initial isDescending value of false.
        checkMenuItem(ascendingMenu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Gives the two sort items radio-button behaviour: both are made checkable and unchecked, then
     * only the chosen one is checked.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        ascendingMenu.setCheckable(true);
        ascendingMenu.setChecked(false);
        descendingMenu.setCheckable(true);
        descendingMenu.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    /**
     * Re-sorts the last fetched list without querying the database again, and returns true so the
     * click is treated as consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ascending:
                isDescending = false;
                checkMenuItem(ascendingMenu);
                if (voucherArray != null) {
                    // Passing the sorted list as a non-null argument makes setAdapterData display
                    // it as is, instead of triggering a reload.
                    Collections.sort(voucherArray, new VoucherComparator.DateTypeIdComparator(isDescending));
                    setAdapterData(voucherArray);
                }
                return true;
            case R.id.descending:
                isDescending = true;
                checkMenuItem(descendingMenu);
                if (voucherArray != null) {
                    Collections.sort(voucherArray, new VoucherComparator.DateTypeIdComparator(isDescending));
                    setAdapterData(voucherArray);
                }
                return true;
            default:
                break;
        }
        return true;
    }

    /**
     * Handles up navigation, the share dialog and the voucher-type picker. The picker reports back
     * through setSelectedVoucherTypes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_share:
                // check if share permission is enabled
                if (UserRole.isSharePermissible(context)) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                    List<String> menuList = new ArrayList<>();
                    // The share dialog offers only PDF and CSV here; print is reached through the
                    // ShareView callbacks.
                    menuList.add(Constants.PDF);
                    menuList.add(Constants.CSV);

                    // Create and show the dialog.
                    dialogFrag = ShareView.newInstance(menuList);
                    dialogFrag.setListeners(this, this);
                    dialogFrag.show(ft, "dialog");

                } else {

                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.menu_voucher:
                // Passes the current selection so the picker opens with those types pre-checked,
                // as far as VoucherTypeFragment uses it.
                VoucherTypeFragment df = VoucherTypeFragment.getInstance(selectedVoucherTypes);
                df.setListener(this);
                df.show(getFragmentManager(), "VoucherType");
                return true;
        }
        return true;
    }

    /**
     * The event bus is registered only while the screen is in the foreground, and onPause
     * unregisters it.
     */
    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /**
     * Closes the Realm opened in onCreate before the activity is torn down, and no query runs
     * after this point.
     */
    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Refreshes the displayed rows. A null argument means reload from the database and reset the
     * search base, while a non-null list is shown as is and originalVoucherList is left unchanged.
     */
    private void setAdapterData(final List<Voucher> voucherList) {

        if (this.voucherList == null) {
            this.voucherList = new ArrayList<>();
        }

        // First clear voucherList
        this.voucherList.clear();

        // daybook display or filtered result?
        if (voucherList == null) {

            // put display data in voucherList
            // also update originalVoucherList
            this.voucherList.addAll(getDayBookData());

            // update originalVoucherList
            originalVoucherList.clear();
            // Saves the fresh data as the base list that later searches filter.
            originalVoucherList.addAll(this.voucherList);

        } else { // filtered - put that instead in voucherList
            this.voucherList.addAll(voucherList);
        }

        // The adapter is created once and holds this.voucherList. Later calls hand the list over
        // through setResult, and customerNameMap is passed only at creation.
        if (dayBookAdapter == null) {
            dayBookAdapter = new DayBookAdapter(context, this.voucherList, this, request.useNoiseLessFields);
            dayBookAdapter.customerNameMap = customerNameMap;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            daybookLayout.setLayoutManager(layoutManager);
            daybookLayout.setAdapter(dayBookAdapter);
            daybookLayout.setNestedScrollingEnabled(false);

        } else {
            // Hands the same refilled list to the existing adapter.
            dayBookAdapter.setResult(this.voucherList);
        }

        showNoResultView();
    }

    /**
     * This method populate day book transactions in local list
     */
    private List<Voucher> getDayBookData() {
        // Gathers vouchers of every selected type for the request's date range, one DAO query per
        // type group, and returns them sorted by DateTypeIdComparator in the current direction.
        final Realm tempRealm = realm;
        // Replaced on every reload, so the sort menu always works on the latest fetch.
        voucherArray = new ArrayList<>();
        // Clears any type filter so only customType and the sub-type list below narrow each query.
        request.type = null;
        // Reads a debug setting that lets deleted vouchers be included in every query below.
        boolean showDeletedVouchers = ElveZaDebug.isSettingsEnabled(context, "show_deleted_vouchers");
        // Fetch Invoices
        String[] invoiceArray = new String[]{"Sales", "Credit Note", "Purchase", "Debit Note"};
        // For each parent type, the sub-types defined under it are looked up, so custom voucher
        // types created under "Sales" and similar are fetched as well.
        for (String customInvoiceType : invoiceArray) {
            if (selectedVoucherTypes.contains(customInvoiceType)) {
                request.customType = customInvoiceType;
                List<String> customInvoiceList =
                        VoucherTypeDao.getVoucherTypesByParentList(tempRealm, Collections.singletonList(customInvoiceType));
                // Each DAO reads customType from the shared request, which is why it is set
                // immediately before each call.
                List invoiceArray1 = InvoiceDao.getByCustomType(tempRealm, request, customInvoiceList, showDeletedVouchers);
                if (invoiceArray1 != null && invoiceArray1.size() > 0) {
                    voucherArray.addAll(invoiceArray1);
                }
            }
        }

        // Fetch Transactions
        request.sortBy = "date";
        // These sort settings stay on the shared request for every later query, including the
        // invoice queries on the next reload. The final Collections.sort decides the display order
        // anyway.
        request.isAscending = false;
        String[] transactionArray = new String[]{"Receipt", "Payment"};
        for (String customTransactionType : transactionArray) {
            if (selectedVoucherTypes.contains(customTransactionType)) {
                request.customType = customTransactionType;
                List<String> customTransactionList =
                        VoucherTypeDao.getVoucherTypesByParentList(tempRealm, Collections.singletonList(customTransactionType));
                List transactionArray1 = TransactionDao.getByCustomType(tempRealm, request, customTransactionList, showDeletedVouchers);
                if (transactionArray1 != null && transactionArray1.size() > 0) {
                    voucherArray.addAll(transactionArray1);
                }
            }

        }

        // Fetch Orders
        String[] orderArray = new String[]{"Sales Order", "Purchase Order"};
        for (String customOrderType : orderArray) {
            if (selectedVoucherTypes.contains(customOrderType)) {
                request.customType = customOrderType;
                List<String> customOrderList = VoucherTypeDao.getVoucherTypesByParentList(tempRealm, Collections.singletonList(customOrderType));
                List orderArray1 = OrderDao.getByCustomType(tempRealm, request, customOrderList, showDeletedVouchers);
                if (orderArray1 != null && orderArray1.size() > 0) {
                    voucherArray.addAll(orderArray1);
                }
            }
        }

        // Fetch inventory vouchers
        // check if role permissible
        if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId()) ||
                companyObject.realmGet$isDemo()) {
            // Inventory vouchers, stock journals, physical stock and payroll are fetched only for
            // admins or demo companies, even if they are selected.
            String[] inventoryVouchersArray = new String[]{"Delivery Note", "Receipt Note", "Rejections In", "Rejections Out"};
            for (String customInventoryVoucherType : inventoryVouchersArray) {
                if (selectedVoucherTypes.contains(customInventoryVoucherType)) {
                    request.customType = customInventoryVoucherType;
                    List<String> customInventoryVoucherList = VoucherTypeDao.getVoucherTypesByParentList(tempRealm, Collections.singletonList(customInventoryVoucherType));
                    List inventoryVouchersArray1 = InventoryVouchersDao.getByCustomType(tempRealm, request, customInventoryVoucherList, showDeletedVouchers);
                    if (inventoryVouchersArray1 != null && inventoryVouchersArray1.size() > 0) {
                        voucherArray.addAll(inventoryVouchersArray1);
                    }
                }
            }
        }

        // Add support for party specific day book entries
        Map<String, Journal> resultMap = new HashMap<>();
        // Fetch Journal
        String[] journalArray = new String[]{"Journal", "Contra"};
        // Journal and Contra results are not added directly. They go through the party filter
        // below.
        for (String customJournalType : journalArray) {
            if (selectedVoucherTypes.contains(customJournalType)) {
                request.customType = customJournalType;
                List<String> customJournalList = VoucherTypeDao.getVoucherTypesByParentList(tempRealm, Collections.singletonList(customJournalType));
                List<Journal> journalArray1 = JournalDao.getByCustomType(tempRealm, request, customJournalList, showDeletedVouchers);

                // journal choose all filter selected?
                // partyIdList is empty? (means ALL selected)
                if (request.partyIdList != null) {
                    // An empty party list means every party is permitted, so all journals are
                    // added. When the list is null, no journal is added at all.
                    if (request.partyIdList.size() == 0) {
                        voucherArray.addAll(journalArray1);
                    } else { // filter selected:
                        // User has selected specific parties
                        // collect the journals involving any of them
                        for (String partyId : request.partyIdList) {
                            // A journal is kept if any of its party lines matches any permitted
                            // party, ignoring case. Keying resultMap by journal id adds each
                            // journal only once. For example, with parties A and B both on one
                            // journal, it is stored once.
                            if (partyId != null) {
                                for (Journal journal : journalArray1) {
                                    for (JournalAccount journalAccount : journal.realmGet$parties()) {
                                        if (journalAccount != null && Utils.isNotEmpty(journalAccount.realmGet$partyId())) {
                                            String filterPartyId = journalAccount.getPartyId(request.useNoiseLessFields);
                                            if (partyId.equalsIgnoreCase(filterPartyId) && resultMap.get(journal.realmGet$_id()) == null) {
                                                resultMap.put(journal.realmGet$_id(), journal);
                                            }
                                        }
                                    }

                                }
                            }
                        }

                    }
                }
            }
        }

        // put the filtered journals into voucherArray
        if (Utils.isNotEmpty(resultMap)) {
            // resultMap is a HashMap, so the journals come out in no particular order; the final
            // sort below puts them in place.
            voucherArray.addAll(resultMap.values());
        }

        // Fetch Stock Journal
        if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId()) ||
                companyObject.realmGet$isDemo()) {
            // The stock, physical stock and payroll sections match on a single literal type name
            // each, but still expand it to its sub-types.
            if (selectedVoucherTypes.contains("Stock Journal")) {
                request.customType = "Stock Journal";
                List<String> customStockJournalList = VoucherTypeDao.getVoucherTypesByParentList(tempRealm, Collections.singletonList("Stock Journal"));
                List stockJournalArray = StockJournalDao.getByCustomType(tempRealm, request, customStockJournalList, showDeletedVouchers);
                if (stockJournalArray != null && stockJournalArray.size() > 0) {
                    voucherArray.addAll(stockJournalArray);
                }
            }
        }

        // Fetch Physical Stock
        if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId()) ||
                companyObject.realmGet$isDemo()) {
            if (selectedVoucherTypes.contains("Physical Stock")) {
                request.customType = "Physical Stock";
                List<String> customPSList = VoucherTypeDao.getVoucherTypesByParentList(tempRealm, Collections.singletonList("Physical Stock"));
                List physicalStockArray = PhysicalStockDao.getByCustomType(tempRealm, request, customPSList, showDeletedVouchers);
                if (physicalStockArray != null && physicalStockArray.size() > 0) {
                    voucherArray.addAll(physicalStockArray);
                }
            }
        }

        // Fetch Payroll
        // check if role permissible
        if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId()) ||
                companyObject.realmGet$isDemo()) {
            // Payroll vouchers are appended last, and the final sort merges them into date order
            // with the other types.
            if (selectedVoucherTypes.contains("Payroll")) {
                request.customType = "Payroll";
                List<String> customPayrollJournalList = VoucherTypeDao.getVoucherTypesByParentList(tempRealm, Collections.singletonList("Payroll"));
                List payrollArray = PayrollDao.getByCustomType(tempRealm, request, customPayrollJournalList, showDeletedVouchers);
                if (payrollArray != null && payrollArray.size() > 0) {
                    voucherArray.addAll(payrollArray);
                }
            }
        }

        // Sort the daybook in the selected order
        Collections.sort(voucherArray, new VoucherComparator.DateTypeIdComparator(isDescending));

        // The list is sorted by DateTypeIdComparator in the direction held in isDescending before
        // it is returned.
        return voucherArray;
    }

    /**
     * Filters on every keystroke, without a database round trip, by searching the cached
     * originalVoucherList.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        List<Voucher> filteredList = getFilteredList(query);
        setAdapterData(filteredList);
        return true;
    }

    /**
     * Returning false lets the SearchView handle submit in its default way; filtering has already
     * happened in onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Replaces the selection and reloads from the database; any text in the search box is not
     * applied to the new list.
     */
    @Override
    public void setSelectedVoucherTypes(ArrayList<String> list) {
        selectedVoucherTypes = list;
        setAdapterData(null);
    }

    /**
     * Stores the new range on the shared request and reloads from the database.
     */
    @Override
    public void onDateTimeSelected(long startDate, long endDate, String key) {
        request.startDate = startDate;
        request.endDate = endDate;
        setAdapterData(null);
    }

    /**
     * Swaps the list for a message when there are no rows, and words the message by range length.
     */
    private void showNoResultView() {
        if (voucherList.size() == 0) {
            daybookLayout.setVisibility(View.GONE);
            noResult.setMessageImage(R.drawable.ic_no_result_found);
            // A one-day range built like the one in onCreate spans 86,399,999 ms, which toDays
            // turns into 0, giving the "for <date>" wording. Two days spans 172,799,999 ms, which
            // gives 1 and the "from … to" wording.
            if (TimeUnit.MILLISECONDS.toDays(request.endDate - request.startDate) > 0) {
                noResult.setMessageText("Sorry, no daybook data found from " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate));
            } else {
                noResult.setMessageText("Sorry, no daybook data found for " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate));
            }
            noResult.show();
        } else {
            daybookLayout.setVisibility(View.VISIBLE);
            noResult.hide();
        }
    }

    /**
     * Returns a new list of the cached vouchers whose text fields contain the query. Text fields
     * are matched ignoring case, and the master id is included only when its debug setting is on.
     */
    private List<Voucher> getFilteredList(final String query) {
        List<Voucher> voucherArrayList = new ArrayList<>();

        // A null or blank query returns a copy of the full list, so clearing the search restores
        // everything.
        if (query == null || query.trim().length() == 0) {
            voucherArrayList.addAll(originalVoucherList);
        } else {
            // The total is matched as String.valueOf of a double against the raw query. For
            // example, a total of 1500.0 matches "1500" or "500.0", but not "1,500". The party is
            // matched by its stored id, not its display name.
            for (Voucher voucher : originalVoucherList) {
                // check if voucher matches
                if (
                        (voucher.getCustomId() != null && voucher.getCustomId().toLowerCase().contains(query.toLowerCase()))
                                || (voucher.getCustomType() != null && voucher.getCustomType().toLowerCase().contains(query.toLowerCase()))
                                || (String.valueOf(voucher.getTotal(voucher.getPartyId(request.useNoiseLessFields), request.useNoiseLessFields)).contains(query))
                                || (voucher.getPartyId(false) != null && voucher.getPartyId(false).toLowerCase().contains(query.toLowerCase()))
                                || (voucher.getReferenceNumber() != null && voucher.getReferenceNumber().toLowerCase().contains(query.toLowerCase()))
                                || (voucher.getNarration() != null && voucher.getNarration().toLowerCase().contains(query.toLowerCase()))
                                || (voucher.getOrderNumbers() != null && voucher.getOrderNumbers().toLowerCase().contains(query.toLowerCase()))
                                || (voucher.getChequeNumbers() != null && voucher.getChequeNumbers().toLowerCase().contains(query.toLowerCase()))
                                || (ElveZaDebug.isSettingsEnabled(context, "show_master_id_enabled") &&
                                voucher.getMasterId() != null && voucher.getMasterId().toLowerCase().contains(query.toLowerCase()))
                ) {
                    // Vouchers keep their original order, so results stay sorted as loaded.
                    voucherArrayList.add(voucher);
                }
            }
        }
        return voucherArrayList;
    }

    /**
     * Opens the detail screen that fits the voucher's type, comparing ignoring case, and passes
     * the voucher id under the "id" key.
     */
    @Override
    public void onDayBookClicked(Voucher voucher) {

        // The intent and bundle are declared once and built inside each branch.
        Intent intent;
        Bundle bundle;

        // A type that matches none of these branches opens no screen.
        if ("Sales".equalsIgnoreCase(voucher.getType()) ||
                "Purchase".equalsIgnoreCase(voucher.getType())) {
            intent = new Intent(context, InvoiceItemDetailActivity.class);
            bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);

        } else if ("Receipt".equalsIgnoreCase(voucher.getType()) ||
                "Payment".equalsIgnoreCase(voucher.getType())) {
            intent = new Intent(context, TransactionBillDetailActivity.class);
            bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);

        } else if ("Sales Order".equalsIgnoreCase(voucher.getType()) ||
                "Purchase Order".equalsIgnoreCase(voucher.getType())) {
            intent = new Intent(context, OrderItemDetailActivity.class);
            bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);

        } else if ("Receipt Note".equalsIgnoreCase(voucher.getType()) ||
                "Delivery Note".equalsIgnoreCase(voucher.getType()) ||
                "Rejections In".equalsIgnoreCase(voucher.getType()) ||
                "Rejections Out".equalsIgnoreCase(voucher.getType())) {

            intent = new Intent(context, InventoryVoucherItemDetailActivity.class);
            bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);

        } else if ("Journal".equalsIgnoreCase(voucher.getType())) {
            intent = new Intent(context, JournalDetailActivity.class);
            bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);

        } else if ("Stock Journal".equalsIgnoreCase(voucher.getType())) {
            intent = new Intent(context, StockJournalDetailActivity.class);
            bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);

        } else if ("Physical Stock".equalsIgnoreCase(voucher.getType())) {
            intent = new Intent(context, PhysicalStockItemDetailActivity.class);
            bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);

        } else if ("Payroll".equalsIgnoreCase(voucher.getType())) {
            intent = new Intent(context, PayrollPayDetailActivity.class);
            bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    /*--------------------------------------- Share and Print --------------------------------------------*/

    /**
     * This method convert Day Book list to PDF table
     */
    private Element getTableData() {
        // Builds the PDF table from the rows currently displayed, so an active search or sort
        // shows up in the export.
        PdfPTable table = null;

        try {
            // Create table with n columns
            table = new PdfPTable(6);
            // The table spans the full page width, and the widths are relative shares of it. For
            // example, Particulars gets 30 of 110 parts.
            table.setWidthPercentage(100);
            // There are six widths, one for each of the six columns. iText throws
            // DocumentException if the count differs from the column count.
            int widths[] = {15, 30, 20, 15, 15, 15};
            table.setWidths(widths);
            columnNames = new String[]{"Date", "Particulars", "Vch Type", "Vch No.", "Debit", "Credit"};
            ShareUtils.addColumnNames(table, columnNames);

            for (Voucher voucher : voucherList) {
                // In the newer name mode, the party name is looked up in customerNameMap. A
                // missing entry gives null, which getStr prints as an empty cell.
                String partyName = request.useNoiseLessFields ? customerNameMap.get(voucher.getPartyId(true)) : voucher.getPartyId(false);
                // print date
                ShareUtils.addPhrase(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()));
                ShareUtils.addPhrase(table, getStr(partyName));
                ShareUtils.addPhrase(table, getStr(voucher.getCustomType()));
                ShareUtils.addPhrase(table, getStr(voucher.getCustomId()));
                // The total is taken for the voucher's own party, using the same name mode as the
                // screen.
                double amount = voucher.getTotal(voucher.getPartyId(request.useNoiseLessFields),
                        request.useNoiseLessFields);
                // For these types the total is negated before choosing a column, so that a
                // positive value lands in Credit. For example, a Purchase of 500 becomes -500 and
                // prints as Credit 500, while a Sales total of 500 prints as Debit 500.
                String voucherType = voucher.getType();
                if ("Purchase".equalsIgnoreCase(voucherType) ||
                        "Receipt".equalsIgnoreCase(voucherType) ||
                        "Purchase Order".equalsIgnoreCase(voucherType) ||
                        "Journal".equalsIgnoreCase(voucherType) ||
                        "Contra".equalsIgnoreCase(voucherType)

                ) {
                    // flip the sign of the total
                    // for above cases
                    amount = -1.0 * amount;
                }

                // Each row fills exactly one of the Debit and Credit cells and writes a blank in
                // the other, which keeps six cells per row. A zero amount goes to Debit.
                if (amount < 0) {
                    ShareUtils.addPhrase(table, " ");
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, Math.abs(amount), false));
                } else {
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, amount, false));
                    ShareUtils.addPhrase(table, " ");
                }
            }

            // iText repeats the first row, the column names, at the top of every page.
            table.setHeaderRows(1);  // this is the end of the table header
        } catch (DocumentException e) {
            // On failure the exception is logged and the table built so far is returned.
            Analytics.logException(e);
        }
        return table;
    }

    /**
     * this method prepare string array for CSV exports
     */
    public ArrayList<String[]> getCSVTableData() {

        // Builds one CSV row per displayed voucher, with five cells matching the headers set in
        // performShareAction.
        ArrayList<String[]> rows = new ArrayList<>();
        for (Voucher voucher : voucherList) {
            String partyName = request.useNoiseLessFields ? customerNameMap.get(voucher.getPartyId(true)) : voucher.getPartyId(false);
            // Unlike the PDF, the CSV keeps the signed total unchanged in one column and uses no
            // thousands separators.
            String[] entries = {DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()),
                    getStr(partyName),
                    getStr(voucher.getCustomType()),
                    getStr(voucher.getCustomId()),
                    Utils.formatNonCommaSeparatedDecimalNumber(context,
                            voucher.getTotal(voucher.getPartyId(request.useNoiseLessFields),
                                    request.useNoiseLessFields), false)};
            rows.add(entries);
        }
        return rows;
    }

    /**
     * This method perform action while creating share request info
     * on pdf, csv or print clicked
     */
    private ShareRequest performShareAction() {
        // Builds the share request for the action stored in sharePrintAction, drawing on the
        // current date range and the displayed rows.
        ShareRequest shareRequest = new ShareRequest();

        // Check whether start and end date fall on the same day
        String dayBookSubject;
        // Two timestamps count as the same day when their formatted year-month-day strings are
        // equal. The default range in onCreate takes the single-date wording.
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate)
                .equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            dayBookSubject = "Daybook for " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        } else {
            dayBookSubject = "Daybook for period "
                    + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate)
                    + " to "
                    + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        }

        // Set to the CSV headers first; the PDF path overwrites them inside getTableData.
        columnNames = new String[]{"Date", "Particulars", "Vch Type", "Vch No.", "Transaction Amt."};
        // PDF and print share one path and differ only in the printFile flag.
        if (sharePrintAction != null) {

            // perform PDF or Print action
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) ||
                    sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                // In case of only print, set flag as true
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                // Assigned generated filename to the ShareRequest.fileName param
                shareRequest.fileName = dayBookSubject + ".pdf";

                // Set subject for the email
                shareRequest.subject = dayBookSubject;

                shareRequest.extraText = headingStringShare();

                // Setup ShareRequest.fileHeader param
                shareRequest.fileHeader = headingStringShare()
                        + "\n\n"
                        + ShareUtils.getStdHeader(realm, getApplicationContext());

                // The order of elements matters: the range and type summary paragraph comes before
                // the table.
                shareRequest.elements = new Element[]{getAdditionalParagraph(), getTableData()};

                shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;

                return shareRequest;
            }

            // perform CSV action
            else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                // Assigned generated filename to the ShareRequest.fileName param
                shareRequest.fileName = dayBookSubject + ".csv";

                // Set subject for the email
                shareRequest.subject = dayBookSubject;
                // The CSV request carries headers and rows instead of PDF elements.
                shareRequest.extraText = headingStringShare();
                shareRequest.columnNames = columnNames;
                shareRequest.rows = getCSVTableData();
                shareRequest.extraEmail = null;
                shareRequest.numbers = null;

                return shareRequest;
            }
        }

        // Null is returned when the stored action is none of PDF, print or CSV.
        return null;
    }

    /**
     * Plain text sharing is not offered by this screen, so no request is returned.
     */
    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    private String headingStringShare() {
        return "DAYBOOK REPORT";
    }

    /**
     * Builds the summary text shown above the PDF table: the date range plus the selected voucher
     * types.
     */
    private String getAdditionalInfo() {
        String additionStr;
        // Check whether start and end date fall on the same day
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate)
                .equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            additionStr = "\n\n\n" + "Daybook data for date: "
                    + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "\n";
        } else {
            additionStr = "\n\n\n" + "Daybook data for period: "
                    + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate)
                    + " to "
                    + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate)
                    + "\n";
        }

        // Each type is appended with a leading space and a trailing comma, and the final comma is
        // then cut off. For example, Sales and Receipt give "Selected Voucher Types:  Sales,
        // Receipt".
        if (selectedVoucherTypes != null && selectedVoucherTypes.size() > 0) {
            additionStr += "Selected Voucher Types: ";
            for (String voucherType : selectedVoucherTypes) {
                additionStr = additionStr + " " + voucherType + ",";
            }
            // This runs only when at least one type was appended, so there is always a trailing
            // comma to remove.
            additionStr = additionStr.substring(0, additionStr.length() - 1);
        }
        additionStr = additionStr + "\n\n";

        return additionStr;
    }

    // Added additional info
    private Paragraph getAdditionalParagraph() {
        // Wraps the summary in an iText Paragraph so it can sit in the PDF element list.
        Paragraph paragraph = new Paragraph(getAdditionalInfo());
        return paragraph;
    }

    /**
     * Each share callback records the analytics event, stores the action and then builds the
     * matching request.
     */
    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent("daybook", "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(DAYBOOK, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }


    /**
     * Forwards permission results to the share dialog, if it was opened, so it can continue after
     * the user answers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(DAYBOOK, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    /**
     * Turns null into an empty string so export cells and CSV fields never hold null.
     */
    private String getStr(String value) {
        return value != null ? value : "";
    }

}
