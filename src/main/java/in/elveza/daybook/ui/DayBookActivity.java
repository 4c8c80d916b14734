/*
 * Shows a day book: the vouchers in a chosen date range, narrowed by voucher types and a party
 * list, with search, sort, drill-down and PDF/CSV/print export. onCreate checks that a company and
 * a Realm exist, builds a SearchRequest for today, creates the adapter and starts observing the
 * view model. It then asks for the permitted customer list. That result fills the request's party
 * ids and triggers the voucher query. Voucher results refill both the original and the displayed
 * lists, and they drive the adapter and the empty-state view. Search, sort and export all work on
 * the displayed list.
 */
package in.elveza.daybook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.InventoryVoucherItemDetailActivity;
import in.elveza.activity.JournalDetailActivity;
import in.elveza.activity.MainActivity;
import in.elveza.activity.MaterialItemDetailActivity;
import in.elveza.activity.OrderItemDetailActivity;
import in.elveza.activity.PayrollPayDetailActivity;
import in.elveza.activity.PhysicalStockItemDetailActivity;
import in.elveza.activity.StockJournalDetailActivity;
import in.elveza.activity.TransactionBillDetailActivity;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.CustomerDao;
import in.elveza.databinding.ActivityDaybookBinding;
import in.elveza.daybook.di.DayBookViewModelFactory;
import in.elveza.fragment.VoucherTypeFragment;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.framework.ActivityReportBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.ElveZaDebug;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Voucher;
import in.elveza.pojo.realm.VoucherType;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.VoucherComparator;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.DateSelectView;
import in.elveza.view.ShareView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Screen for the day book. It acts as the listener for the adapter's row clicks, search text, the
 * voucher-type picker, the share dialog, the sort menu items and the date selector, so every user
 * action comes back into this one class.
 */
public class DayBookActivity extends ActivityReportBase implements DayBookAdapter.Listener,
        SearchView.OnQueryTextListener, VoucherTypeFragment.VoucherTypeInterface,
        ShareView.OnSharePrintClicked, MenuItem.OnMenuItemClickListener,
        DateSelectView.OnDateTimeSelected {

    /**
     * Key passed to Analytics.logShareEvent by each share callback.
     */
    private static final String DAYBOOK = "daybook";

    /**
     * List the adapter shows and the export methods read. Search replaces its contents and sorting
     * reorders it in place.
     */
    private final List<Voucher> voucherList = new ArrayList<>();
    /**
     * Latest full result from the view model. Search always filters from this list, so clearing
     * the query restores every voucher. Sorting does not touch it, so a later query change
     * rebuilds the display in fetched order.
     */
    private final List<Voucher> originalVoucherList = new ArrayList<>();
    /**
     * Voucher types sent with every query. It starts as the hard-coded types plus the two material
     * types, and the picker replaces it wholesale.
     */
    private final ArrayList<String> selectedVoucherTypes = new ArrayList<>();
    /**
     * Filled only when noise-less fields are in use. Its keys come from CustomerDao, and the
     * adapter and both exports look party names up in it.
     */
    private final Map<String, String> customerNameMap = new LinkedHashMap<>();

    @Inject
    public Bus bus;

    @Inject
    public DayBookViewModelFactory factory;

    private ActivityDaybookBinding binding;
    private DayBookViewModel viewModel;
    private CompanyObject company;
    private Realm realm;
    private SearchRequest request;

    private DayBookAdapter adapter;
    private ShareView dialogFrag;

    private MenuItem ascendingMenu;
    private MenuItem descendingMenu;
    private MenuItem amountDesc;
    private MenuItem amountAsc;

    /**
     * Set by each share callback just before performShareAction, which reads it to choose the
     * output format.
     */
    private String sharePrintAction = "";
    /**
     * Overwritten twice: getTableData sets the six PDF columns and performShareAction sets the
     * five CSV columns, and only the CSV request carries it.
     */
    private String[] columnNames;
    /**
     * Last sort direction chosen from the menu. It is passed to the view model on every reload.
     */
    private boolean isDescending = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daybook);
        // Injection must happen before the ViewModelProvider call below, which needs factory. The
        // bus is used from onResume.
        Injector.getComponent().inject(this);

        Toolbar toolbar = binding.toolbarDaybook.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // When the current role may not share, the window goes through Utils.secureWindow,
        // matching the share menu's permission check.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }

        toolbar.setTitle("Day Book");

        company = CompanyObject.getCurrCompany(context);
        realm = RealmUtils.getCurrentRealm();
        // Without a company or Realm, the code below would dereference null, so the screen resets
        // to MainActivity and returns early.
        if (company == null || realm == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, MainActivity.class);
            finish();
            return;
        }

        viewModel = new ViewModelProvider(this, factory).get(DayBookViewModel.class);

        // By default every hard-coded voucher type plus Material In and Material Out is selected.
        selectedVoucherTypes.addAll(VoucherType.getHardCodedVoucherTypes());
        selectedVoucherTypes.add("Material In");
        selectedVoucherTypes.add("Material Out");

        request = new SearchRequest();
        // The range is today from midnight to the last millisecond of the day; for example
        // 00:00:00.000 through 23:59:59.999.
        request.startDate = new DateTime().withTimeAtStartOfDay().getMillis();
        request.endDate = new DateTime().withTimeAtStartOfDay().plusDays(1).minusMillis(1).getMillis();
        // The company's migration flag decides whether party ids are read in noise-less form. Only
        // then is the id-to-name map loaded.
        request.useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
        if (request.useNoiseLessFields) {
            customerNameMap.putAll(CustomerDao.getCustomersNoiseLessNameMap(realm, context));
        }

        setupRecyclerView();
        binding.dateSelectView.setListener(this, this);

        // The date selector is shown as TODAY, matching the request range set above.
        binding.dateSelectView.setDateAndKey(request.startDate, request.endDate, DateSelectView.TODAY);

        observeData();

        logScreenViewEvent(getCurrentScreen());
        // This request starts the first voucher load, because the customer-list observer calls
        // getDayBookData when it finishes.
        viewModel.getCustomerListPermittedByCompanyId(company.realmGet$companyId(), company.realmGet$masterNameMigrationPerformed());
    }

    @Override
    public String getCurrentScreen() {
        return "DayBook";
    }

    private void setupRecyclerView() {
        // Both debug settings are read once here. Changing them takes effect only when the screen
        // is created again.
        adapter = new DayBookAdapter(request.useNoiseLessFields, customerNameMap,
                ElveZaDebug.isSettingsEnabled(context, "show_master_id_enabled"),
                ElveZaDebug.isSettingsEnabled(context, "show_deleted_vouchers"));
        adapter.setListener(this);
        binding.daybookLayout.setAdapter(adapter);
    }

    private void observeData() {
        // SUCCESS and ERROR are handled alike. Any non-empty data becomes the party filter,
        // otherwise an empty list is used, and the voucher query runs either way.
        viewModel.getPermittedCustomerList().observe(this, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    binding.bizProgressBar.show();
                    break;
                case SUCCESS:
                case ERROR:
                    binding.bizProgressBar.hide();
                    final List<String> carryForwardPartyIdList = resource.getData();
                    if (Utils.isNotEmpty(carryForwardPartyIdList)) {
                        request.partyIdList = carryForwardPartyIdList;
                    } else {
                        request.partyIdList = new ArrayList<>();
                    }
                    getDayBookData();
                    break;
                default:
                    break;
            }
        });

        // Each result clears and refills both lists. The current search text and menu sort are not
        // reapplied here; the lists keep the order the result delivers.
        viewModel.getVoucherList().observe(this, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    binding.bizProgressBar.show();
                    break;
                case SUCCESS:
                case ERROR:
                    binding.bizProgressBar.hide();
                    originalVoucherList.clear();
                    voucherList.clear();
                    final List<Voucher> vouchers = resource.getData();
                    if (Utils.isNotEmpty(vouchers)) {
                        originalVoucherList.addAll(vouchers);
                        voucherList.addAll(vouchers);
                    }
                    updateData();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_daybook, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        // The SearchView's built-in close button is found by its id and given the app's cross
        // icon.
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cross);
        closeButton.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search...");

        ascendingMenu = menu.findItem(R.id.ascending);
        ascendingMenu.setOnMenuItemClickListener(this);
        descendingMenu = menu.findItem(R.id.descending);
        descendingMenu.setOnMenuItemClickListener(this);
        amountDesc = menu.findItem(R.id.amount_desc);
        amountDesc.setOnMenuItemClickListener(this);
        amountAsc = menu.findItem(R.id.amount_asc);
        amountAsc.setOnMenuItemClickListener(this);
        // Ascending is marked as checked each time the menu is inflated.
        checkMenuItem(ascendingMenu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Works like a radio group: all four sort items are unchecked and then the chosen one is
     * checked. The four fields are set in onCreateOptionsMenu, so this can only run after the menu
     * exists.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        ascendingMenu.setCheckable(true);
        ascendingMenu.setChecked(false);
        descendingMenu.setCheckable(true);
        descendingMenu.setChecked(false);
        amountDesc.setCheckable(true);
        amountDesc.setChecked(false);
        amountAsc.setCheckable(true);
        amountAsc.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every branch returns true, so the click is always reported as handled, even for ids not
        // listed.
        switch (menuItem.getItemId()) {
            case R.id.ascending:
                checkMenuItem(ascendingMenu);
                sortBy("Date", false);
                return true;
            case R.id.descending:
                checkMenuItem(descendingMenu);
                sortBy("Date", true);
                return true;
            case R.id.amount_desc:
                checkMenuItem(amountDesc);
                sortBy("Amount", true);
                return true;
            case R.id.amount_asc:
                checkMenuItem(amountAsc);
                sortBy("Amount", false);
                return true;
            default:
                return true;
        }
    }

    /**
     * The direction is stored even when the list is empty, so the next reload uses it. "Amount"
     * (any case) picks the amount comparator, which also needs the noise-less flag. Any other key
     * sorts by date, type and id.
     */
    private void sortBy(final String sortBy, final boolean isDesc) {
        isDescending = isDesc;
        if (Utils.isNotEmpty(voucherList)) {
            if (Utils.isNotEmpty(sortBy) && "Amount".equalsIgnoreCase(sortBy)) {
                Collections.sort(voucherList, new VoucherComparator.AmountComparator(isDescending, request.useNoiseLessFields));
            } else {
                Collections.sort(voucherList, new VoucherComparator.DateTypeIdComparator(isDescending));
            }
            updateData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The picker gets the current selection and reports back through setSelectedVoucherTypes.
        // The share dialog offers only PDF and CSV and calls back through OnSharePrintClicked.
        switch (item.getItemId()) {
            case R.id.menu_voucher:
                final VoucherTypeFragment vt = VoucherTypeFragment.getInstance(selectedVoucherTypes);
                vt.setListener(this);
                vt.show(getFragmentManager(), "VoucherType");
                break;

            case R.id.menu_share:
                if (UserRole.isSharePermissible(context)) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    ArrayList<String> shareList = new ArrayList<>();
                    shareList.add(Constants.PDF);
                    shareList.add(Constants.CSV);
                    dialogFrag = ShareView.newInstance(shareList);
                    dialogFrag.setListeners(this, this);
                    dialogFrag.show(transaction, "dialog");
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                break;

            // Home is the last case, so no break is needed. The method returns true for every
            // item.
            case android.R.id.home:
                finish();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus is registered only while the screen is resumed, balanced by the unregister in
        // onPause.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onDestroy() {
        // The Realm opened in onCreate is closed before the activity is torn down.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Reloads with the current request range and parties, the selected types, the company id, the
     * demo flag and the sort direction.
     */
    private void getDayBookData() {
        viewModel.getDayBookData(request, selectedVoucherTypes, company.realmGet$companyId(),
                company.realmGet$isDemo(), isDescending);
    }

    /**
     * Does nothing until the adapter exists. After each refresh the empty-state view is toggled to
     * match the displayed list.
     */
    private void updateData() {
        if (adapter != null) {
            adapter.updateData(voucherList);
            handleNoResultView();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke rebuilds the displayed list from the original one, so filters never
        // stack.
        voucherList.clear();
        voucherList.addAll(getFilteredList(newText));
        updateData();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // each change.
        return false;
    }

    @Override
    public void setSelectedVoucherTypes(ArrayList<String> selectedVoucherTypes) {
        // The field list is cleared and refilled rather than replaced, so it stays the same
        // instance that is passed to the picker and the view model.
        this.selectedVoucherTypes.clear();
        this.selectedVoucherTypes.addAll(selectedVoucherTypes);
        getDayBookData();
    }

    @Override
    public void onDateTimeSelected(long startDate, long endDate, String dateFlag) {
        // The dateFlag is not used. Only the millisecond bounds go into the request before
        // reloading.
        request.startDate = startDate;
        request.endDate = endDate;
        getDayBookData();
    }

    private void handleNoResultView() {
        if (Utils.isNotEmpty(voucherList)) {
            binding.noResult.hide();
            ViewExtensionsKt.visible(binding.daybookLayout);
        } else {
            ViewExtensionsKt.gone(binding.daybookLayout);
            binding.noResult.setMessageImage(R.drawable.ic_no_result_found);
            // A range shorter than one whole day of milliseconds shows a single date. For example,
            // a one-day range is 86,399,999 ms, and toDays gives 0, so the message uses "for". Two
            // days give 172,799,999 ms, toDays gives 1, and the message uses "from … to".
            final String message = TimeUnit.MILLISECONDS.toDays(request.endDate - request.startDate) > 0 ? ("Sorry, no daybook data found from " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate)) : ("Sorry, no daybook data found for " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate));
            binding.noResult.setMessageText(message);
            binding.noResult.show();
        }
    }

    private List<Voucher> getFilteredList(final String filterString) {
        final List<Voucher> filteredList = new ArrayList<>();

        // A null or blank query returns a copy of every voucher.
        if (filterString == null || filterString.trim().length() == 0) {
            filteredList.addAll(originalVoucherList);
            return filteredList;
        }

        // Text fields are matched case-insensitively by substring. The total is matched against
        // its String.valueOf text exactly, so a total of 1500.0 matches "1500" or "0.0" but not
        // "1,500". The party match always uses the non-noise-less id. The master id is searched
        // only when that debug setting is on.
        for (Voucher c : originalVoucherList) {
            if ((c.getCustomId() != null && c.getCustomId().toLowerCase().contains(filterString.toLowerCase()))
                    || (c.getCustomType() != null && c.getCustomType().toLowerCase().contains(filterString.toLowerCase()))
                    || (String.valueOf(c.getTotal(c.getPartyId(request.useNoiseLessFields), request.useNoiseLessFields)).contains(filterString))
                    || (c.getPartyId(false) != null && c.getPartyId(false).toLowerCase().contains(filterString.toLowerCase()))
                    || (c.getReferenceNumber() != null && c.getReferenceNumber().toLowerCase().contains(filterString.toLowerCase()))
                    || (c.getNarration() != null && c.getNarration().toLowerCase().contains(filterString.toLowerCase()))
                    || (c.getOrderNumbers() != null && c.getOrderNumbers().toLowerCase().contains(filterString.toLowerCase()))
                    || (c.getChequeNumbers() != null && c.getChequeNumbers().toLowerCase().contains(filterString.toLowerCase()))
                    || ElveZaDebug.isSettingsEnabled(context, "show_master_id_enabled") && c.getMasterId() != null && c.getMasterId().toLowerCase().contains(filterString.toLowerCase())) {
                filteredList.add(c);
            }
        }
        return filteredList;
    }

    @Override
    public void onClick(final Voucher voucher) {
        // Routes by voucher type, ignoring case, and passes the voucher id to the matching detail
        // screen. Only the Sales and Purchase screens also receive a referral_screen. Any other
        // type, such as Contra, opens nothing.
        if ("Sales".equalsIgnoreCase(voucher.getType()) || "Purchase".equalsIgnoreCase(voucher.getType())) {
            Intent intent = new Intent(context, InvoiceItemDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            bundle.putString("referral_screen", "DayBook");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("Receipt".equalsIgnoreCase(voucher.getType()) || "Payment".equalsIgnoreCase(voucher.getType())) {
            Intent intent = new Intent(context, TransactionBillDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("Sales Order".equalsIgnoreCase(voucher.getType()) || "Purchase Order".equalsIgnoreCase(voucher.getType())) {
            Intent intent = new Intent(context, OrderItemDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("Receipt Note".equalsIgnoreCase(voucher.getType()) || "Delivery Note".equalsIgnoreCase(voucher.getType()) || "Rejections In".equalsIgnoreCase(voucher.getType()) || "Rejections Out".equalsIgnoreCase(voucher.getType())) {
            Intent intent = new Intent(context, InventoryVoucherItemDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("Journal".equalsIgnoreCase(voucher.getType())) {
            Intent intent = new Intent(context, JournalDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("Stock Journal".equalsIgnoreCase(voucher.getType())) {
            Intent intent = new Intent(context, StockJournalDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("Physical Stock".equalsIgnoreCase(voucher.getType())) {
            Intent intent = new Intent(context, PhysicalStockItemDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("Payroll".equalsIgnoreCase(voucher.getType())) {
            Intent intent = new Intent(context, PayrollPayDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("Material In".equalsIgnoreCase(voucher.getType()) ||
                "Material Out".equalsIgnoreCase(voucher.getType())) {
            Intent intent = new Intent(context, MaterialItemDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", voucher.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Builds the PDF table from the displayed list, so it follows the current search and sort. The
     * widths are relative shares of the full page width.
     */
    private Element getTableData() {
        PdfPTable table = new PdfPTable(6);
        try {
            table.setWidthPercentage(100);
            table.setWidths(new int[]{15, 30, 20, 15, 15, 15});
            columnNames = new String[]{"Date", "Particulars", "Vch Type", "Vch No.", "Debit", "Credit"};
            ShareUtils.addColumnNames(table, columnNames);
            for (Voucher voucher : voucherList) {
                double amount;
                // With noise-less fields the party name comes from customerNameMap. A missing key
                // gives null, which getStr prints as blank.
                String partyId = request.useNoiseLessFields ? customerNameMap.get(voucher.getPartyId(true)) : voucher.getPartyId(false);

                ShareUtils.addPhrase(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate()));
                ShareUtils.addPhrase(table, getStr(partyId));
                ShareUtils.addPhrase(table, getStr(voucher.getCustomType()));
                ShareUtils.addPhrase(table, getStr(voucher.getCustomId()));
                amount = voucher.getTotal(voucher.getPartyId(request.useNoiseLessFields),
                        request.useNoiseLessFields);
                String type = voucher.getType();
                // For these types the sign of the total is flipped before choosing a column. A
                // negative result goes to Credit as an absolute value, and zero or a positive
                // result goes to Debit. For example, a Sales total of 500 prints as Debit 500, a
                // Receipt total of 500 becomes -500 and prints as Credit 500, and a Receipt total
                // of -200 prints as Debit 200.
                if ("Purchase".equalsIgnoreCase(type) || "Receipt".equalsIgnoreCase(type)
                        || "Purchase Order".equalsIgnoreCase(type) || "Journal".equalsIgnoreCase(type)
                        || "Contra".equalsIgnoreCase(type)) {
                    amount = -amount;
                }
                if (amount < 0) {
                    ShareUtils.addPhrase(table, " ");
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, Math.abs(amount), false));
                } else {
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, amount, false));
                    ShareUtils.addPhrase(table, " ");
                }
            }
            // The first row is the header row, which iText repeats on each page.
            table.setHeaderRows(1);
        } catch (DocumentException e) {
            // A DocumentException from setWidths is only logged. The table is still returned,
            // possibly without its rows.
            Analytics.logException(e);
        }
        return table;
    }

    /**
     * Gives one five-column row per displayed voucher. The total keeps its own sign, has no comma
     * grouping and is not split into debit and credit as in the PDF.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> rows = new ArrayList<>();
        for (Voucher voucher : voucherList) {
            String[] row = new String[5];
            String partyId = request.useNoiseLessFields ? customerNameMap.get(voucher.getPartyId(true)) : voucher.getPartyId(false);

            row[0] = DateTimeUtils.formatDateTimeInDDMMMYYFormat(voucher.getDate());
            row[1] = getStr(partyId);
            row[2] = getStr(voucher.getCustomType());
            row[3] = getStr(voucher.getCustomId());
            row[4] = Utils.formatNonCommaSeparatedDecimalNumber(context, voucher.getTotal(voucher.getPartyId(request.useNoiseLessFields),
                    request.useNoiseLessFields), false);
            rows.add(row);
        }
        return rows;
    }

    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        String title;
        // The two dates are compared by their yyyyMMdd text, so the title shows a single date when
        // both bounds fall on the same calendar day.
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            title = "Daybook for " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        } else {
            title = "Daybook for period " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate);
        }
        columnNames = new String[]{"Date", "Particulars", "Vch Type", "Vch No.", "Transaction Amt."};
        if (sharePrintAction == null) {
            return null;
        }
        // PDF and PRINT build the same document; PRINT also sets printFile. An unrecognised action
        // falls through to return null.
        if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                shareRequest.printFile = true;
            }
            shareRequest.fileName = title + ".pdf";
            shareRequest.subject = title;
            shareRequest.extraText = headingStringShare();
            shareRequest.fileHeader = headingStringShare() + "\n\n" + ShareUtils.getStdHeader(realm, getApplicationContext());
            shareRequest.elements = new Element[]{ShareUtils.getSmallTextPara(getAdditionalInfo()), getTableData()};
            shareRequest.fileFooter = ShareUtils.getStdFooter(realm, context);
            shareRequest.extraEmail = null;
            shareRequest.numbers = null;
            return shareRequest;
        } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
            shareRequest.fileName = title + ".csv";
            shareRequest.subject = title;
            shareRequest.extraText = headingStringShare();
            shareRequest.columnNames = columnNames;
            shareRequest.rows = getCSVTableData();
            shareRequest.extraEmail = null;
            shareRequest.numbers = null;
            return shareRequest;
        }
        return null;
    }

    /**
     * Builds the small text block shown above the PDF table. For example, the types
     * ["Sales","Receipt"] give "Selected Voucher Types:  Sales, Receipt": each type is appended
     * with a leading space and a trailing comma, and substring drops the last comma.
     */
    private String getAdditionalInfo() {
        String info;
        if (DateTimeUtils.formatDateYYYYMMDD(request.startDate).equalsIgnoreCase(DateTimeUtils.formatDateYYYYMMDD(request.endDate))) {
            info = "\n\n\nDaybook data for date: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "\n";
        } else {
            info = "\n\n\nDaybook data for period: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.startDate) + " to " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(request.endDate) + "\n";
        }
        if (selectedVoucherTypes != null && selectedVoucherTypes.size() > 0) {
            info += "Selected Voucher Types: ";
            StringBuilder builder = new StringBuilder(info);
            for (String voucherType : selectedVoucherTypes) {
                builder.append(" ");
                builder.append(voucherType);
                builder.append(",");
            }
            info = builder.toString();
            info = info.substring(0, info.length() - 1);
        }
        info += "\n\n";
        return info;
    }

    @Override
    public ShareRequest onPdfClicked() {
        // Each share callback records its format first, because performShareAction branches on
        // sharePrintAction.
        Analytics.logShareEvent(DAYBOOK, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(DAYBOOK, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(DAYBOOK, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        // Text sharing returns null, so there is nothing to send in that format.
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Turns null into an empty string so table cells and CSV fields are never null.
     */
    private String getStr(String value) {
        return (value != null) ? value : "";
    }

    /**
     * Fixed heading used as the share text and at the top of the PDF header.
     */
    private String headingStringShare() {
        return "DAYBOOK REPORT";
    }
}
