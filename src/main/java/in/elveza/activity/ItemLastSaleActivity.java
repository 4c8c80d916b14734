/*
 * Shows stock items whose last sale date is older than a chosen number of days, either as a flat
 * item list or rolled up into a stock group or category tree, and exports the report as PDF, CSV
 * or print. Every filter feeds handleFilterSelection or the search helpers: the day window (menu
 * or date picker), the stock-availability submenu, the spinner entity and the search text. These
 * helpers query Realm through realmAsyncExecutionHelper and pass rows to onChange or
 * setAdapterForGroupOrCategory. Item mode runs onChange, setAdapter,
 * getInventoriesNotSoldInSelectedDateRange and populateInventory, moving between Realm, IO-pool
 * and main-thread blocks via CoroutineUtils. Group mode builds a nested CustomerAndAmount tree
 * whose rows expand and collapse in place. Fields such as days, results, selectedEntity and
 * includeClosingAmt carry state between these steps and the share builders.
 */
package in.elveza.activity;

import com.google.android.material.datepicker.MaterialDatePicker;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.adapter.ItemLastSaleAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.Constants;
import in.elveza.core.DataManager;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.StockCategoryDao;
import in.elveza.dao.StockGroupDao;
import in.elveza.fragment.DatePickerFragment;
import in.elveza.framework.ActivityReportBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CustomerAndAmount;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.CoroutineUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.utils.extensions.SearchViewExtensionsKt;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.base.BaseDateTime;

/**
 * Acts as listener for search text, adapter row clicks, share dialog buttons, the entity spinner
 * and group or category row clicks, so each of those UI events is routed back into this class.
 */
public class ItemLastSaleActivity extends ActivityReportBase implements SearchView.OnQueryTextListener, ItemLastSaleAdapter.ItemClickListener,
        ShareView.OnSharePrintClicked, AdapterView.OnItemSelectedListener, ItemLastSaleAdapter.GroupOrCategoryClickListener {

    /**
     * Report key passed to Analytics.logShareEvent and to the help view's analytics label.
     */
    private final static String INACTIVE_ITEMS = "inactive_items";
    @BindView(R.id.item_layout)
    public RecyclerView recyclerView;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.bapb_progress_bar)
    public ElveZaProgressBar bizProgressBar;
    @BindView(R.id.spinner)
    public Spinner spinner;
    @BindView(R.id.percent_layout)
    public LinearLayout percentLayoutView;
    @BindView(R.id.no_of_items)
    public TextView noOfItems;
    @BindView(R.id.percentage_items)
    public TextView percentageItems;
    @BindView(R.id.inactive_since)
    public TextView inactiveSince;
    @BindView(R.id.item_value)
    public CustomTextView itemValueView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.biz_analyst_help_view)
    public ElveZaHelpSystemView elveZaHelpSystemView;
    /**
     * Current day window: -1 means never sold, 0 is labelled "All", any other value is the age in
     * days; it starts at 30 to match the menu's default check.
     */
    private int days = 30;
    private ItemLastSaleAdapter itemLastSaleAdapter;
    /**
     * Menu handles stay null until onCreateOptionsMenu runs; checkMenuItem and checkDayMenuItem
     * dereference them, while showMenuItems null-checks the ones it uses.
     */
    private MenuItem shareMenu, actionNoStock, thirtyDays, sixtyDays, ninetyDays, oneTwentyDays, oneEightyDays, customDays, all, neverSold, sortByDateMenu, sortMenu,

    sortByName, sortByAmount, sortByLastSaleDate, sortByQuantity;
    /**
     * Header row for export, rebuilt by getColumnHeaders before each share; its length (3 or 4)
     * must match the widths array in getTableData.
     */
    private String[] columnNames;
    private String subject;
    /**
     * Count from InventoryDao.getCount, used as the denominator for the "percent of total items"
     * figures.
     */
    private int totalItems = 0;
    private StockAvailability stockAvailability;
    private String stockAvailabilityLabel = "In Stock";
    /**
     * Default stock filter read from LocalConfig, falling back to "Show All"; also decides which
     * availability submenu entry starts checked.
     */
    private String selectedFilterKey;
    /**
     * Day book last sync time for the company, formatted into export file names.
     */
    private long asOfDate;
    /**
     * Set by onPdfClicked, onCsvClicked or onPrintClicked just before performShareAction reads it;
     * the initial empty string matches no branch, so performShareAction would return null.
     */
    private String sharePrintAction = "";
    /**
     * One of "name", "amount", "last_sale_date" or "quantity"; populateInventory picks its
     * comparator from this.
     */
    private String sortBy = "last_sale_date";
    /**
     * Chosen in showDialog; adds the "Closing Amount" column to both PDF and CSV output.
     */
    private boolean includeClosingAmt = false;
    //costing
    private double totalValue;
    /**
     * Pending debounced search; kept so the next keystroke can cancel it through handler.
     */
    private Runnable runnable;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Spinner text ("Stock Item", "Stock Group" or "Stock Category"); volatile because background
     * blocks read it to choose branches.
     */
    private volatile String selectedEntity = "Stock Item";
    private ShareView dialogFrag;
    private CompanyObject companyObject;
    private final List<String> spinnerList = new ArrayList<>();
    /**
     * Rows currently shown in group or category mode; expand and collapse insert into and remove
     * from this list, and the share builders read it.
     */
    private List<CustomerAndAmount> customerAndAmountList = new ArrayList<>();
    /**
     * Every group or category node built by setAdapterForGroupOrCategory, including synthesized
     * parents; searched by setResultByGroupOrCategoryInSearch.
     */
    private final List<CustomerAndAmount> searchList = new ArrayList<>();
    /**
     * Passed to the adapter with each setResult call; set true only while a group or category
     * search is being applied.
     */
    private boolean isSearchOpen = false;
    /**
     * Raw item rows after the optional reorder-level filter in onChange; written on the IO pool
     * and read on the main thread, hence volatile. Item-mode exports read this list.
     */
    private volatile List<Inventory> results;
    /**
     * Item rows after the date-window filter and sort, as last handed to the adapter.
     */
    private List<Inventory> filteredInventoryList;
    /**
     * Group-mode source rows after the optional reorder-level filter; setAdapterForGroupOrCategory
     * builds its tree from them.
     */
    private List<Inventory> basicInventoryList;
    /**
     * Counts outstanding showProgressLoader calls so overlapping loads keep the bar visible until
     * the last one finishes.
     */
    private AtomicInteger showProgressCallCount = new AtomicInteger(0);
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this, true);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding, injection and toolbar setup must precede any use of the @BindView fields and
        // context below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_last_sale);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Item");
        // Without share permission, Utils.secureWindow is applied to this window.
        if (!UserRole.isSharePermissible(context)) {
            Utils.secureWindow(this);
        }
        this.companyObject = CompanyObject.getCurrCompany(context);
        // A missing current company sends the user back to SplashScreen and closes this screen, so
        // the rest of the setup only runs with a company.
        if (companyObject != null) {
            // Admins and demo companies get a flag passed to the adapter alongside the entity and
            // search state.
            final boolean isAdminOrDemo = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, this.companyObject.realmGet$companyId()) || this.companyObject.realmGet$isDemo();
            this.selectedFilterKey = LocalConfig.getStringValue(this.context, "selected_default_stock_item_filter");
            if (this.selectedFilterKey == null) {
                this.selectedFilterKey = "Show All";
            }
            this.stockAvailabilityLabel = this.selectedFilterKey;
            this.stockAvailability = new StockAvailability(this.selectedFilterKey);
            // Spinner entries must match the literal strings compared against selectedEntity
            // throughout the class.
            this.spinnerList.add("Stock Item");
            spinnerList.add("Stock Group");
            spinnerList.add("Stock Category");
            //spinner adapter
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.view_spinner_item, spinnerList);
            this.spinner.setAdapter(spinnerAdapter);
            // Registering this listener triggers onItemSelected for the initial "Stock Item"
            // selection, which calls setAdapter with results still empty.
            this.spinner.setOnItemSelectedListener(this);
            // The adapter starts with no item or group rows; populateInventory and the group
            // builders supply them later through setResult.
            itemLastSaleAdapter = new ItemLastSaleAdapter(context, null, null, isAdminOrDemo, selectedEntity, isSearchOpen, this, this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(itemLastSaleAdapter);
            asOfDate = DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
            subject = "Inactive Items" + " - " + companyObject.realmGet$name();
            logScreenViewEvent("InactiveItems");
            elveZaHelpSystemView.setAnalyticsFor("Item Last Sale", spinner.getSelectedItem().toString(), "Report - " + INACTIVE_ITEMS);
            elveZaHelpSystemView.setVideoId(ElveZaHelpSystemView.INACTIVE_ITEMS_VIDEO_ID);
            // The total count must be known before the first list renders its percentage, so it is
            // read in the same Realm block that then loads the default 30-day window.
            showProgressLoader();
            realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
                totalItems = InventoryDao.getCount(realm, context).intValue();
                hideProgressLoader();
                setResultByMoreThanBillOverDue(days);
                return null;
            });
        } else {
            startActivity(new Intent(context, SplashScreen.class));
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_no_sale_item, menu);
        sortMenu = menu.findItem(R.id.action_sort);
        shareMenu = menu.findItem(R.id.menu_share);
        sortByDateMenu = menu.findItem(R.id.action_sort_by_date);
        sortByName = menu.findItem(R.id.sort_by_name);
        sortByAmount = menu.findItem(R.id.sort_by_amount);
        sortByLastSaleDate = menu.findItem(R.id.sort_by_last_sale_date);
        sortByQuantity = menu.findItem(R.id.sort_by_quatity);
        // Recreating the menu resets the sort to last sale date even if another sort was chosen
        // earlier.
        sortBy = "last_sale_date";
        checkMenuItem(sortByLastSaleDate);
        actionNoStock = menu.findItem(R.id.action_no_stock);
        SubMenu noStockSubMenu = actionNoStock.getSubMenu();

        // Submenu entries are added in StockAvailability.getList() order with ids 0, 1, 2… in
        // group 0 and orders 1, 2, 3…; the group is made exclusively checkable so only one entry
        // shows checked.
        int id = 0;
        int g = 0;
        int o = 0;
        for (StockAvailability stock : StockAvailability.getList()) {
            MenuItem stockItem = noStockSubMenu.add(g, id++, ++o, stock.label);
            noStockSubMenu.setGroupCheckable(stockItem.getGroupId(), true, true);
            // Selecting an entry stores the StockAvailability and its label, then reloads with the
            // current days window. Returning false lets the normal options-item handling run as
            // well, where the default branch returns true.
            stockItem.setOnMenuItemClickListener(item -> {
                noStockSubMenu.setGroupCheckable(item.getGroupId(), true, true);
                stockItem.setChecked(true);
                this.stockAvailability = stock;
                // Only these five labels update stockAvailabilityLabel; any other label leaves the
                // previous value, which the Dao queries receive.
                if ("Show All".equalsIgnoreCase(stock.label)) {
                    stockAvailabilityLabel = "Show All";
                } else if ("In Stock".equalsIgnoreCase(stock.label)) {
                    stockAvailabilityLabel = "In Stock";
                } else if ("Not In Stock".equalsIgnoreCase(stock.label)) {
                    stockAvailabilityLabel = "Not In Stock";
                } else if ("Negative Stock".equalsIgnoreCase(stock.label)) {
                    stockAvailabilityLabel = "Negative Stock";
                } else if ("Below ReOrder Level".equalsIgnoreCase(stock.label)) {
                    stockAvailabilityLabel = "Below ReOrder Level";
                }
                handleFilterSelection(days);
                return false;
            });
            // Checks the entry matching the filter loaded from LocalConfig, compared
            // case-insensitively.
            if (Utils.isNotEmpty(this.selectedFilterKey) && this.selectedFilterKey.equalsIgnoreCase(stock.label)) {
                stockItem.setChecked(true);
            }
        }
        all = menu.findItem(R.id.all);
        thirtyDays = menu.findItem(R.id.thirty_days);
        sixtyDays = menu.findItem(R.id.sixty_days);
        ninetyDays = menu.findItem(R.id.ninety_days);
        oneTwentyDays = menu.findItem(R.id.one_twenty_days);
        oneEightyDays = menu.findItem(R.id.one_eighty_days);
        customDays = menu.findItem(R.id.custom_days);
        neverSold = menu.findItem(R.id.never_sold);
        //always select 30 days
        checkDayMenuItem(thirtyDays);
        // The search view feeds onQueryTextChange, which debounces each keystroke before querying.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        SearchViewExtensionsKt.updateCursorDrawable(searchView);
        ImageView closeButtonImage = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButtonImage.setImageResource(R.drawable.ic_cross);
        closeButtonImage.setPadding(8, 8, 8, 8);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Item name...");
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Single entry point for day-window and stock filter changes: item mode re-queries items,
     * group and category modes rebuild the tree with the new days.
     */
    private void handleFilterSelection(final int days) {
        if ("Stock Item".equalsIgnoreCase(selectedEntity)) {
            setResultByMoreThanBillOverDue(days);
        } else {
            setGroupCategoryItems(days);
        }
    }

    /**
     * The positive button carries the "no" string and clears includeClosingAmt; the negative
     * button carries "yes" and sets it. Either choice continues to the share dialog.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage("Do you want to add closing amount").setPositiveButton(R.string.no, (DialogInterface.OnClickListener) (dialog, which) -> {
            includeClosingAmt = false;
            showShareDialog();
        }).setNegativeButton(R.string.yes, (DialogInterface.OnClickListener) (dialog, which) -> {
            includeClosingAmt = true;
            showShareDialog();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Offers only PDF and CSV; the ShareView calls back into onPdfClicked or onCsvClicked, which
     * build the ShareRequest.
     */
    public void showShareDialog() {
        if (UserRole.isSharePermissible(context)) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            List<String> exportOptions = new ArrayList<>();
            exportOptions.add(Constants.PDF);
            exportOptions.add(Constants.CSV);
            dialogFrag = ShareView.newInstance(exportOptions);
            dialogFrag.setListeners(this, this);
            dialogFrag.show(ft, "dialog");
        } else {
            Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.all:
                checkDayMenuItem(all);
                handleFilterSelection(0);
                break;
            case R.id.thirty_days:
                checkDayMenuItem(thirtyDays);
                handleFilterSelection(30);
                break;
            case R.id.sixty_days:
                checkDayMenuItem(sixtyDays);
                handleFilterSelection(60);
                break;
            case R.id.ninety_days:
                checkDayMenuItem(ninetyDays);
                handleFilterSelection(90);
                break;
            case R.id.one_twenty_days:
                checkDayMenuItem(oneTwentyDays);
                handleFilterSelection(120);
                break;
            case R.id.one_eighty_days:
                checkDayMenuItem(oneEightyDays);
                handleFilterSelection(180);
                break;
            case R.id.custom_days:
                // The date picker opens only while the activity runs and its state is not saved,
                // since showing a fragment after state is saved is rejected by the fragment
                // manager.
                if (Utils.isActivityRunning(this)) {
                    FragmentManager fm = getSupportFragmentManager();
                    if (!fm.isStateSaved()) {
                        // The custom item is checked before a date is picked, so dismissing the
                        // picker leaves it checked with the old window still applied.
                        checkDayMenuItem(customDays);
                        MaterialDatePicker<Long> mDatePickerDialogFragment = DatePickerFragment.getInstance(now -> {
                            // Converts the picked date into a window in days from its start of day
                            // to now, e.g. a date 45 days back gives 45; abs() also turns a future
                            // date into a positive count.
                            int daysDifference = Math.abs(Days.daysBetween(new DateTime(now).withTimeAtStartOfDay(), new DateTime()).getDays());
                            handleFilterSelection(daysDifference);
                        }, DateTime.now().getMillis());
                        mDatePickerDialogFragment.show(fm, "datePicker");
                    }
                }
                break;
            case R.id.never_sold:
                checkDayMenuItem(neverSold);
                handleFilterSelection(-1);
                return true;
            // Sort items reload only when the sort key changes; setAdapter re-filters from results
            // and populateInventory re-sorts.
            case R.id.sort_by_name:
                checkMenuItem(sortByName);
                if (!sortBy.equalsIgnoreCase("name")) {
                    sortBy = "name";
                    setAdapter();
                }
                return true;
            case R.id.sort_by_amount:
                checkMenuItem(sortByAmount);
                if (!sortBy.equalsIgnoreCase("amount")) {
                    sortBy = "amount";
                    setAdapter();
                }
                return true;
            case R.id.sort_by_last_sale_date:
                checkMenuItem(sortByLastSaleDate);
                if (!sortBy.equalsIgnoreCase("last_sale_date")) {
                    sortBy = "last_sale_date";
                    setAdapter();
                }
                return true;
            case R.id.sort_by_quatity:
                checkMenuItem(sortByQuantity);
                if (!sortBy.equalsIgnoreCase("quantity")) {
                    sortBy = "quantity";
                    setAdapter();
                }
                return true;
            case R.id.menu_share:
                if (UserRole.isSharePermissible(context)) {
                    showDialog();
                } else {
                    Toast.makeText(context, "Sorry, no share permission available", Toast.LENGTH_LONG).show();
                }
                return true;
        }
        return true;
    }

    /**
     * Applies the reorder-level filter off the main thread when that stock option is active, then
     * publishes the list to results and renders it with setAdapter on the main thread.
     */
    private void onChange(RealmResults<Inventory> elements) {
        CoroutineUtils.INSTANCE.executeOnIOThreadPool(() -> {
            if (stockAvailability != null && "Below ReOrder Level".equalsIgnoreCase(stockAvailability.label)) {
                results = InventoryDao.getListForBelowReorderLevel(elements);
            } else {
                results = elements;
            }
            CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                setAdapter();
                return null;
            }, this);
            return null;
        }, this);
    }

    /**
     * Unchecks all four sort items, then checks the chosen one, so exactly one shows as checked.
     */
    private void checkMenuItem(final MenuItem selectedMenuItem) {
        sortByName.setCheckable(true);
        sortByName.setChecked(false);
        sortByAmount.setCheckable(true);
        sortByAmount.setChecked(false);
        sortByLastSaleDate.setCheckable(true);
        sortByLastSaleDate.setChecked(false);
        sortByQuantity.setCheckable(true);
        sortByQuantity.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    /**
     * Same pattern for the eight day-window items; it requires onCreateOptionsMenu to have set all
     * of them.
     */
    private void checkDayMenuItem(final MenuItem selectedMenuItem) {
        all.setCheckable(true);
        all.setChecked(false);
        thirtyDays.setCheckable(true);
        thirtyDays.setChecked(false);
        sixtyDays.setCheckable(true);
        sixtyDays.setChecked(false);
        ninetyDays.setCheckable(true);
        ninetyDays.setChecked(false);
        oneTwentyDays.setCheckable(true);
        oneTwentyDays.setChecked(false);
        oneEightyDays.setCheckable(true);
        oneEightyDays.setChecked(false);
        customDays.setCheckable(true);
        customDays.setChecked(false);
        neverSold.setCheckable(true);
        neverSold.setChecked(false);
        selectedMenuItem.setChecked(true);
    }

    /**
     * Only item mode renders here; group and category modes render through
     * setAdapterForGroupOrCategory.
     */
    private void setAdapter() {
        if ("Stock Item".equalsIgnoreCase(selectedEntity)) {
            showProgressLoader();
            // results is copied on the calling thread so that a later reassignment by onChange
            // does not change the list being filtered in the Realm block.
            List<Inventory> resultList = new ArrayList<>();
            if (Utils.isNotEmpty(results)) {
                resultList.addAll(results);
            }
            realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
                // The date-window filter needs a Realm because it also queries invoices; the
                // filtered list is handed to populateInventory on the main thread.
                List<Inventory> inventories = getInventoriesNotSoldInSelectedDateRange(resultList, realm);
                CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                    hideProgressLoader();
                    populateInventory(inventories);
                    return null;
                }, this);
                return null;
            });
        }
    }

    /**
     * Sorts in place and sums closing amounts on the IO pool, then updates the counters, total
     * value and adapter on the main thread.
     */
    private void populateInventory(final List<Inventory> inventories) {
        showProgressLoader();
        CoroutineUtils.INSTANCE.executeOnIOThreadPool(() -> {
            if ("name".equalsIgnoreCase(sortBy)) {
                Collections.sort(inventories, new Inventory.NameComparator());
            } else if ("amount".equalsIgnoreCase(sortBy)) {
                Collections.sort(inventories, new Inventory.ClosingAmountComparator(true));
            } else if ("last_sale_date".equalsIgnoreCase(sortBy)) {
                Collections.sort(inventories, new Inventory.LastSaleDateComparator(true));
            } else if ("quantity".equalsIgnoreCase(sortBy)) {
                Collections.sort(inventories, new Inventory.QuantityComparator(true));
            }
            // Reset before summing because totalValue is a field; without it a reload would add
            // onto the previous total.
            totalValue = 0;

            if (Utils.isNotEmpty(inventories)) {
                for (Inventory stock : inventories) {
                    // Null entries are skipped when summing closingAmount.
                    if (stock != null) {
                        totalValue = totalValue + stock.realmGet$closingAmount();
                    }
                }
            }
            CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                hideProgressLoader();
                setItemTotalPercentage(inventories);
                itemValueView.setText(Utils.formatCommaSeperatedNumber(context, totalValue));
                // Stored before the empty check so filteredInventoryList always reflects the last
                // rendered list, even when it is empty.
                filteredInventoryList = inventories;
                showHideNoResultImage(inventories);
                itemLastSaleAdapter.setResult(filteredInventoryList, null, selectedEntity, isSearchOpen);
                return null;
            }, this);
            return null;
        }, this);
    }

    /**
     * Item-mode search: re-queries by name within the current days and stock label and reuses
     * onChange, so the reorder filter and date-window filter also apply to search results.
     */
    private void setResultByCustomerNameTypeInSearch(final String itemName) {
        realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
            RealmResults<Inventory> results = InventoryDao.getAllByName(realm, itemName, days, stockAvailabilityLabel, context);
            if (results != null) {
                onChange(results);
            } else {
                showNoItemMessage(false);
            }
            return null;
        });
    }

    /**
     * Group or category search runs on the in-memory searchList, with no Realm query. Names match
     * when they contain the text case-insensitively (e.g. "tool" matches "Power Tools"). An empty
     * query shows every node.
     */
    private void setResultByGroupOrCategoryInSearch(final String filteredString) {
        List<CustomerAndAmount> customerAndAmounts = new ArrayList<>();
        if (Utils.isNotEmpty(filteredString) && Utils.isNotEmpty(searchList)) {
            for (CustomerAndAmount customerAndAmount : searchList) {
                // Nodes with a null name never match a non-empty query.
                if (customerAndAmount.customerName != null && (customerAndAmount.customerName.equalsIgnoreCase(filteredString) || customerAndAmount.customerName.toLowerCase().contains(filteredString.toLowerCase()))) {
                    customerAndAmounts.add(customerAndAmount);
                }
            }
        } else if (Utils.isNotEmpty(searchList)) {
            customerAndAmounts.addAll(searchList);
        }

        boolean showResult = false;
        if (Utils.isNotEmpty(customerAndAmounts)) {
            //sort the matched groups or categories by name
            Collections.sort(customerAndAmounts, new CustomerAndAmount.CustomerNameComparator());

            itemLastSaleAdapter.setResult(null, customerAndAmounts, selectedEntity, isSearchOpen);
            // isSearchOpen is true only for the setResult call just above; it is cleared so later
            // refreshes pass false.
            isSearchOpen = false;
            showResult = true;
        }
        showNoItemMessage(showResult);
    }

    /**
     * Records the window in the days field before querying, because
     * getInventoriesNotSoldInSelectedDateRange and the labels read the field, not this parameter.
     */
    private void setResultByMoreThanBillOverDue(final int days) {
        this.days = days;
        realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
            RealmResults<Inventory> results = InventoryDao.getAllBeforeDate(realm, days, stockAvailabilityLabel, context);
            // A null result shows the empty message; otherwise onChange continues the item
            // pipeline.
            realmAsyncExecutionHelper.runOnUIThread(() -> {
                if (results != null) {
                    onChange(results);
                } else {
                    showNoItemMessage(false);
                }
                return null;
            });
            return null;
        });
    }

    /**
     * Shows the row count and its share of totalItems with two decimals in the default locale,
     * e.g. 25 of 200 items gives "12.50%"; an empty list shows "0" and "0%".
     */
    private void setItemTotalPercentage(final List<Inventory> inventoryList) {
        if (Utils.isNotEmpty(inventoryList)) {
            noOfItems.setText(String.valueOf(inventoryList.size()));
            String percentageString = String.format(Locale.getDefault(), "%1.2f", 100 * (double) inventoryList.size() / totalItems) + "%";
            percentageItems.setText(percentageString);
        } else {
            percentageItems.setText("0%");
            noOfItems.setText("0");
        }
        String daysString;
        // Label follows days: -1 reads "Never Sold", anything else "Inactive since N days", so 0
        // reads "Inactive since 0 days" here.
        if (days == -1) {
            daysString = "Never Sold";
        } else {
            daysString = "Inactive since " + days + " days";
        }
        inactiveSince.setText(daysString);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        handler.removeCallbacks(this.runnable);
        this.runnable = () -> {
            if ("Stock Item".equalsIgnoreCase(selectedEntity)) {
                setResultByCustomerNameTypeInSearch(newText);
            } else {
                // Marks the next group or category setResult as a search result;
                // setResultByGroupOrCategoryInSearch clears it again.
                isSearchOpen = true;
                setResultByGroupOrCategoryInSearch(newText);
            }
        };
        handler.postDelayed(this.runnable, 500);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * A non-empty list shows the RecyclerView and hides the message view; an empty or null list
     * shows the "no items" message instead.
     */
    private void showHideNoResultImage(final List<Inventory> nameAndDates) {
        if (Utils.isNotEmpty(nameAndDates)) {
            recyclerView.setVisibility(View.VISIBLE);
            noResult.hide();
        } else {
            showNoItemMessage(false);
        }
    }

    @Override
    public void onItemClickListener(Inventory inventory) {
        if (inventory != null) {
            Intent intent = new Intent(context, ItemSummaryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("inventoryId", inventory.realmGet$_id());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(context, "Sorry, no records found for this item", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Toggles between the list and the "no items" message; false hides the RecyclerView entirely.
     */
    private void showNoItemMessage(final boolean shouldShowResult) {
        if (shouldShowResult) {
            recyclerView.setVisibility(View.VISIBLE);
            noResult.hide();
        } else {
            recyclerView.setVisibility(View.GONE);
            noResult.setMessageImage(in.elveza.R.drawable.ic_no_result_found);
            noResult.setMessageText("Sorry, no items found.");
            noResult.show();
        }
    }

    /**
     * Builds the export request for the action set by the click handler. Column headers are
     * refreshed first because both the PDF table and CSV rows depend on columnNames. Any action
     * other than PDF, PRINT or CSV returns null.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            getColumnHeaders();
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                // Print reuses the PDF content and only adds the printFile flag.
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                shareRequest.subject = subject;
                shareRequest.fileName = getFileName(".pdf");
                shareRequest.fileHeader = getHeader();
                shareRequest.elements = getElements();
                shareRequest.extraText = getExtraText();
                shareRequest.numbers = null;
                shareRequest.extraEmail = null;
                // The footer is read from Realm synchronously through runRealmCodeBlockForResult
                // so the request is complete when returned.
                shareRequest.fileFooter = realmAsyncExecutionHelper.runRealmCodeBlockForResult(realm -> {
                    return ShareUtils.getStdFooter(realm, context);
                });
                return shareRequest;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                shareRequest.subject = subject;
                // CSV has no separate header block, so the title and the summary text go into
                // extraText together.
                shareRequest.extraText = getExtraText() + getAdditionalInfo();
                shareRequest.fileName = getFileName(".csv");
                shareRequest.columnNames = columnNames;
                shareRequest.rows = getCSVTableData();
                shareRequest.numbers = null;
                shareRequest.extraEmail = null;
                return shareRequest;
            }
        }
        return null;
    }

    /**
     * File name combines a prefix for the entity with the formatted asOfDate and the given
     * extension, e.g. "inactive_items_by_group-" + date + ".pdf" in group mode.
     */
    private String getFileName(final String fileExtension) {
        String fileName;
        if ("Stock Group".equalsIgnoreCase(selectedEntity)) {
            fileName = "inactive_items_by_group-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate) + fileExtension;
        } else if ("Stock Category".equalsIgnoreCase(selectedEntity)) {
            fileName = "inactive_items_by_category-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate) + fileExtension;
        } else {
            fileName = "inactive_items-" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(asOfDate) + fileExtension;
        }
        return fileName;
    }

    /**
     * Fills columnNames: the first column is named after the entity, and "Closing Amount" is added
     * only when includeClosingAmt is set, giving 4 columns instead of 3.
     */
    private void getColumnHeaders() {
        String headerString;
        if ("Stock Group".equalsIgnoreCase(selectedEntity)) {
            headerString = "Group";
        } else if ("Stock Category".equalsIgnoreCase(selectedEntity)) {
            headerString = "Category";
        } else {
            headerString = "Item";
        }
        if (includeClosingAmt) {
            columnNames = new String[]{headerString, "Quantity", "Closing Amount", "Last Sale Date"};
        } else {
            columnNames = new String[]{headerString, "Quantity", "Last Sale Date"};
        }
    }

    /**
     * PDF header is the report title for the current entity followed by the standard header from
     * ShareUtils.getStdHeader.
     */
    private String getHeader() {
        String header = "";
        if ("Stock Group".equalsIgnoreCase(selectedEntity)) {
            header += "\nINACTIVE ITEMS - BY GROUP\n\n";
        } else if ("Stock Category".equalsIgnoreCase(selectedEntity)) {
            header += "\nINACTIVE ITEMS - BY CATEGORY\n\n";
        } else {
            header += "\nINACTIVE ITEMS\n\n";
        }
        header += realmAsyncExecutionHelper.runRealmCodeBlockForResult(realm -> {
            return ShareUtils.getStdHeader(realm, context);
        });
        return header;
    }

    private String getExtraText() {
        String extraText;
        if ("Stock Group".equalsIgnoreCase(selectedEntity)) {
            extraText = "INACTIVE ITEMS - BY GROUP";
        } else if ("Stock Category".equalsIgnoreCase(selectedEntity)) {
            extraText = "INACTIVE ITEMS - BY CATEGORY";
        } else {
            extraText = "INACTIVE ITEMS";
        }
        return extraText;
    }

    /**
     * PDF body is the summary paragraph followed by the table, in that order.
     */
    private Element[] getElements() {
        return new Element[]{ShareUtils.getSmallTextPara(getAdditionalInfo()), getTableData()};
    }

    /**
     * Group and category modes get a fixed sentence. Item mode adds count, percentage and total
     * value, then the period and stock filter. For example, 25 results out of 200 items gives
     * "These 25 items represent 12.50% of total items".
     */
    private String getAdditionalInfo() {
        String additionalInfo = "";
        if ("Stock Group".equalsIgnoreCase(selectedEntity)) {
            additionalInfo += "\n\n" + "" + "Please find the list of groups & items and their closing quantity." + "\n\n";
        } else if ("Stock Category".equalsIgnoreCase(selectedEntity)) {
            additionalInfo += "\n\n" + "" + "Please find the list of categories & items and their closing quantity." + "\n\n";
        } else {
            //add number of items and value
            if (results.size() > 0 && totalItems > 0) {
                additionalInfo += "\n\nThese " + results.size() + " items represent " + String.format(Locale.getDefault(), "%1.2f", 100 * (double) results.size() / totalItems) + "%" + " of total items. They have value of " + Utils.formatCommaSeparatedDecimalNumber(context, totalValue, false) + "\n\n";
            } else {
                additionalInfo += "\n\n";
            }
            // Period text maps -1 to "Never Sold", 0 to "All" and any other n to "Last n days".
            additionalInfo += "Period : " + (days == -1 ? "Never Sold" : days == 0 ? "All" : "Last " + days + " days") + ", Stock : " + stockAvailabilityLabel + "\n\n";
        }
        return additionalInfo;
    }

    /**
     * Builds a full-width table whose widths follow the column count: 40/20/20/20 with closing
     * amount, 50/20/30 without. iText rejects a widths array whose length differs from the column
     * count.
     */
    private Element getTableData() {
        PdfPTable table = new PdfPTable(columnNames.length);
        try {
            table.setWidthPercentage(100f);
            if (includeClosingAmt) {
                table.setWidths(new int[]{40, 20, 20, 20});
            } else {
                table.setWidths(new int[]{50, 20, 30});
            }
            ShareUtils.addColumnNames(table, columnNames);
            // Group and category exports walk the currently shown customerAndAmountList and
            // recurse into childGroups, so nested rows appear whether or not they are expanded on
            // screen.
            if ("Stock Group".equalsIgnoreCase(selectedEntity) || "Stock Category".equalsIgnoreCase(selectedEntity)) {
                for (CustomerAndAmount parentGroupCategory : customerAndAmountList) {
                    // A top row gets its label cell with 6f in the slot where child rows pass
                    // level * 6f, plus its quantity, optional amount and an empty date cell.
                    table.addCell(ShareUtils.addCell(ShareUtils.getLabelPhrase(parentGroupCategory.customerName), 0, null, 0f, 6f, 0f, 5f, 0, 0));
                    ShareUtils.addPhrase(table, Utils.formatCommaSeperatedNumberForQuantity(context, parentGroupCategory.additionalValue, true));
                    if (includeClosingAmt) {
                        ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, parentGroupCategory.value, true));
                    }
                    ShareUtils.addPhrase(table, " ");
                    final List<CustomerAndAmount> children3 = parentGroupCategory.childGroups;
                    if (Utils.isNotEmpty(children3)) {
                        checkChildAndAddRows(table, children3, 2);
                    }
                }
            } else {
                // Item exports write name, quantity with unit, optional closing amount and last
                // sale date, with a blank cell when lastSaleDate is not positive.
                for (Inventory inventory : results) {
                    ShareUtils.addPhrase(table, inventory.getName());
                    ShareUtils.addPhrase(table, Inventory.getQuantityUnit(context, inventory, false));
                    if (includeClosingAmt) {
                        ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, inventory.realmGet$closingAmount(), false));
                    }
                    if (inventory.realmGet$lastSaleDate() > 0) {
                        ShareUtils.addPhrase(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventory.realmGet$lastSaleDate()));
                    } else {
                        ShareUtils.addPhrase(table, " ");
                    }
                }
                // Marks the first row as the header so it repeats on each page; this is set only
                // in the item branch.
                table.setHeaderRows(1);
            }
        } catch (DocumentException e) {
            Analytics.logException(e);
            e.printStackTrace();
        }
        return table;
    }

    /**
     * Writes one row per child and recurses into its childGroups with level + 1, so the label cell
     * value grows with depth: 12f at level 2, 18f at level 3.
     */
    private void checkChildAndAddRows(final PdfPTable table, List<CustomerAndAmount> children3, final int level) {
        if (Utils.isNotEmpty(children3)) {
            for (CustomerAndAmount score : children3) {
                table.addCell(ShareUtils.addCell(ShareUtils.getLabelPhrase(score.customerName), 0, null, 0f, level * 6f, 0f, 5f, 0, 0));
                ShareUtils.addPhrase(table, Utils.formatCommaSeperatedNumberForQuantity(context, score.additionalValue, true));
                if (includeClosingAmt) {
                    ShareUtils.addPhrase(table, Utils.formatCommaSeparatedDecimalNumber(context, score.value, true));
                }
                if (score.date > 0) {
                    ShareUtils.addPhrase(table, DateTimeUtils.formatDateTimeInDDMMMYYFormat(score.date));
                } else {
                    ShareUtils.addPhrase(table, " ");
                }
                if (Utils.isNotEmpty(score.childGroups)) {
                    checkChildAndAddRows(table, score.childGroups, level + 1);
                }
            }
        }
    }

    /**
     * Group and category CSV rows start with each top-level node's name and blank cells, followed
     * by its descendants. Item rows mirror the PDF columns but format the amount without thousands
     * separators.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> rows = new ArrayList<String[]>();
        if ("Stock Group".equalsIgnoreCase(selectedEntity) || "Stock Category".equalsIgnoreCase(selectedEntity)) {
            if (Utils.isNotEmpty(customerAndAmountList)) {
                for (final CustomerAndAmount customerAndAmount1 : customerAndAmountList) {
                    // The blank row width follows includeClosingAmt so every row matches the
                    // number of columnNames.
                    rows.add(includeClosingAmt ? new String[]{customerAndAmount1.customerName, "", "", ""} : new String[]{customerAndAmount1.customerName, "", ""});
                    checkChildAndAddRowsToCSV(rows, customerAndAmount1.childGroups, 1);
                }
            }
        } else {
            for (final Inventory inventory : results) {
                String date = " ";
                if (inventory.realmGet$lastSaleDate() > 0) {
                    date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventory.realmGet$lastSaleDate());
                }
                rows.add(includeClosingAmt ? new String[]{inventory.getName(), Inventory.getQuantityUnit(context, inventory, false), Utils.formatNonCommaSeparatedDecimalNumber(context, inventory.realmGet$closingAmount(), false), date} : new String[]{inventory.getName(), Inventory.getQuantityUnit(context, inventory, false), date});
            }
        }
        return rows;
    }

    /**
     * Adds one row per child (name, quantity, optional amount, date or empty string) and recurses
     * depth-first into childGroups, so each subtree follows its parent row.
     */
    private void checkChildAndAddRowsToCSV(final ArrayList<String[]> rows, final List<CustomerAndAmount> children, final int spaces) {
        if (Utils.isNotEmpty(children)) {
            for (final CustomerAndAmount customerAndAmount : children) {
                String date = "";
                if (customerAndAmount.date > 0) {
                    date = DateTimeUtils.formatDateTimeInDDMMMYYFormat(customerAndAmount.date);
                }
                rows.add(includeClosingAmt ? new String[]{customerAndAmount.customerName, Utils.formatCommaSeperatedNumberForQuantity(context, customerAndAmount.additionalValue, true), Utils.formatNonCommaSeparatedDecimalNumber(context, customerAndAmount.value, false), date} : new String[]{customerAndAmount.customerName, Utils.formatCommaSeperatedNumberForQuantity(context, customerAndAmount.additionalValue, true), date});
                if (Utils.isNotEmpty(customerAndAmount.childGroups)) {
                    this.checkChildAndAddRowsToCSV(rows, customerAndAmount.childGroups, spaces + 1);
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent != null) {
            String selected = parent.getItemAtPosition(position).toString();
            showMenuItems(true);
            percentLayoutView.setVisibility(View.VISIBLE);
            this.selectedEntity = selected;
            if ("Stock Item".equalsIgnoreCase(selectedEntity)) {
                setAdapter();
            } else {
                setGroupCategoryItems(this.days);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Group and category modes hide the sort menu and the percentage strip. They query rows with
     * the stock groups permitted to the user and the current stock label. The tree is then built
     * on the UI thread.
     */
    private void setGroupCategoryItems(final int days) {
        this.days = days;
        showMenuItems(false);
        percentLayoutView.setVisibility(View.GONE);
        realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
            showProgressLoader();
            // showProgressLoader is called inside the Realm block, paired with the
            // hideProgressLoader in the UI callback.
            RealmResults<Inventory> results = InventoryDao.getGroupsBeforeDate(realm, days, UserRole.getStockGroupListPermitted(context), stockAvailabilityLabel, context);
            // The reorder-level filter runs only on a non-empty result; otherwise the raw result,
            // possibly null, becomes basicInventoryList.
            if (Utils.isNotEmpty(results) && stockAvailability != null && "Below ReOrder Level".equalsIgnoreCase(stockAvailability.label)) {
                basicInventoryList = InventoryDao.getListForBelowReorderLevel(results);
            } else {
                basicInventoryList = results;
            }
            realmAsyncExecutionHelper.runOnUIThread(() -> {
                hideProgressLoader();
                if (results != null) {
                    String daysString;
                    if (days == -1) {
                        daysString = "Never Sold";
                    } else {
                        daysString = "Inactive since " + days + " days";
                    }
                    inactiveSince.setText(daysString);
                    // The same builder serves both modes; the flag says whether to key by parent
                    // group or by category.
                    setAdapterForGroupOrCategory("Stock Group".equalsIgnoreCase(selectedEntity));
                } else {
                    showNoItemMessage(false);
                }
                return null;
            });
            return null;
        });
    }

    /**
     * Only the sort menu depends on the argument; share, stock filter and date menus stay visible
     * in every mode. Null checks cover spinner callbacks that arrive before the menu exists.
     */
    private void showMenuItems(final boolean showMenu) {
        if (sortByDateMenu != null) {
            sortByDateMenu.setVisible(true);
        }
        if (sortMenu != null) {
            sortMenu.setVisible(showMenu);
        }
        if (shareMenu != null) {
            shareMenu.setVisible(true);
        }
        if (actionNoStock != null) {
            actionNoStock.setVisible(true);
        }
    }

    /**
     * Both increment and decrement run on the main thread, so a bar shown by two loads stays up
     * until both have called hideProgressLoader, e.g. two shows and one hide leave it visible.
     */
    private void showProgressLoader() {
        CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
            showProgressCallCount.incrementAndGet();
            bizProgressBar.show();
            return null;
        }, this);
    }

    private void hideProgressLoader() {
        CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
            // Hides only when the count drops to zero or below.
            if (showProgressCallCount.decrementAndGet() <= 0) {
                bizProgressBar.hide();
            }
            return null;
        }, this);

    }

    /**
     * Builds a tree on the IO pool: one node per group or category, one leaf per item placed one
     * level below its parent, then a bottom-up merge. Each child is attached to a parent named one
     * level up, and the parent accumulates the child's quantity (additionalValue) and amount
     * (value). Rows still in the map at the end become customerAndAmountList.
     */
    public void setAdapterForGroupOrCategory(final boolean isGroup) {
        Map<String, CustomerAndAmount> customerAndAmountMap = new HashMap<>();
        if (!Utils.isNotEmpty(basicInventoryList)) {
            showNoItemMessage(false);
        } else {
            showProgressLoader();
            CoroutineUtils.INSTANCE.executeOnIOThreadPool(() -> {
                // searchList is rebuilt from scratch on every call, so search always sees the
                // current tree's group and category nodes.
                searchList.clear();
                String key;
                for (Inventory inventory : basicInventoryList) {
                    if (isGroup) {
                        // Items without a parent group or category share the "Not Applicable" key,
                        // but that node's customerName keeps the raw value, which may be null.
                        key = inventory.realmGet$parentGroup() != null ? inventory.realmGet$parentGroup() : "Not Applicable";
                    } else {
                        key = inventory.realmGet$category() != null ? inventory.realmGet$category() : "Not Applicable";
                    }
                    CustomerAndAmount customerAndAmount = customerAndAmountMap.get(key);
                    if (customerAndAmount == null) {
                        customerAndAmount = new CustomerAndAmount();
                        if (isGroup) {
                            customerAndAmount.customerName = inventory.realmGet$parentGroup();
                        } else {
                            customerAndAmount.customerName = inventory.realmGet$category();
                        }
                        // "Ledger Group" in additionalStr2 marks a group or category node; the
                        // merge loop later uses it to tell these nodes from item leaves.
                        customerAndAmount.additionalStr2 = "Ledger Group";
                        searchList.add(customerAndAmount);
                    }
                    customerAndAmountMap.put(key, customerAndAmount);
                }
                int maxLevel = 0;
                // Each group or category node gets its depth from
                // StockGroupDao.getStockGroupLevel, and maxLevel tracks the deepest one.
                for (CustomerAndAmount parentGroupCategory : customerAndAmountMap.values()) {
                    if (isGroup) {
                        parentGroupCategory.level = realmAsyncExecutionHelper.runRealmCodeBlockForResult(realm -> {
                            return StockGroupDao.getStockGroupLevel(realm, parentGroupCategory.customerName, true);
                        });
                    } else {
                        parentGroupCategory.level = realmAsyncExecutionHelper.runRealmCodeBlockForResult(realm -> {
                            return StockGroupDao.getStockGroupLevel(realm, parentGroupCategory.customerName, false);
                        });
                    }
                    if (parentGroupCategory.level > maxLevel) {
                        maxLevel = parentGroupCategory.level;
                    }
                }
                // Items sit one level below their parent, so the merge must start one level deeper
                // than the deepest group.
                maxLevel++;
                if (Utils.isNotEmpty(customerAndAmountMap)) {
                    for (Inventory inventory : basicInventoryList) {
                        // Leaf node per item: closing amount in value, closing stock in
                        // additionalValue, parent name in additionalStr1, plus last sale date and
                        // id.
                        CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                        customerAndAmount.customerName = inventory.realmGet$name();
                        customerAndAmount.value = inventory.realmGet$closingAmount();
                        customerAndAmount.additionalValue = inventory.realmGet$closingStock();
                        String parentGroupCategoryName = null;
                        if (isGroup) {
                            parentGroupCategoryName = inventory.realmGet$parentGroup();
                        } else {
                            parentGroupCategoryName = inventory.realmGet$category();
                        }
                        // An empty parent name becomes "Not Applicable" so the leaf matches the
                        // key used for parentless items above.
                        if (!Utils.isNotEmpty(parentGroupCategoryName)) {
                            parentGroupCategoryName = "Not Applicable";
                        }
                        customerAndAmount.additionalStr1 = parentGroupCategoryName;
                        customerAndAmount.date = inventory.realmGet$lastSaleDate();
                        customerAndAmount.id = inventory.realmGet$_id();
                        // Level is set only when the map holds a node under that parent name;
                        // otherwise the leaf keeps its default level.
                        if (Utils.isNotEmpty(customerAndAmountMap.get(parentGroupCategoryName))) {
                            customerAndAmount.level = customerAndAmountMap.get(parentGroupCategoryName).level + 1;
                        }
                        // Leaves are keyed by item name in the same map as groups, so a later
                        // entry with an existing name replaces the earlier one.
                        customerAndAmountMap.put(inventory.realmGet$name(), customerAndAmount);
                    }
                    if (maxLevel > 0) {
                        // Walks levels from deepest to 0 so children are folded into parents
                        // before those parents are themselves moved up. Level 0 nodes are never
                        // moved and remain top rows.
                        for (int i = maxLevel; i >= 0; i--) {
                            for (final CustomerAndAmount customerAndAmount2 : InvoiceActivity.filterByLevel(customerAndAmountMap.values(), i)) {
                                if (customerAndAmount2.level != 0) {
                                    String customerName;
                                    // Group and category nodes look up their parent in Realm; item
                                    // leaves use the parent name stored in additionalStr1.
                                    if ("Ledger Group".equalsIgnoreCase(customerAndAmount2.additionalStr2)) {
                                        if (isGroup) {
                                            customerName = realmAsyncExecutionHelper.runRealmCodeBlockForResult(realm -> {
                                                return StockGroupDao.getParentGroupName(realm, customerAndAmount2.customerName);
                                            });
                                        } else {
                                            customerName = realmAsyncExecutionHelper.runRealmCodeBlockForResult(realm -> {
                                                return StockCategoryDao.getParentCategoryName(realm, customerAndAmount2.customerName);
                                            });
                                        }
                                    } else {
                                        customerName = customerAndAmount2.additionalStr1;
                                    }
                                    if (customerName != null) {
                                        // Candidate parents are nodes exactly one level up with
                                        // the matching name; after sorting by name the first one
                                        // is used.
                                        List<CustomerAndAmount> levelList = new ArrayList<>(InvoiceActivity.filterByLevel(customerAndAmountMap.values(), i - 1));
                                        Collections.sort(levelList, new CustomerAndAmount.CustomerNameComparator());
                                        List<CustomerAndAmount> parentCustomerAndAmountList = new ArrayList<>((List<CustomerAndAmount>) InvoiceActivity.filterByCustomerName((List) levelList, customerName));
                                        Collections.sort(parentCustomerAndAmountList, new CustomerAndAmount.CustomerNameComparator());
                                        if (parentCustomerAndAmountList.size() > 0) {
                                            CustomerAndAmount customerAndAmount = parentCustomerAndAmountList.get(0);
                                            // Adds the child's quantity and amount into the
                                            // parent, attaches the child, and removes the child
                                            // from the map so only unattached nodes stay in the
                                            // map.
                                            customerAndAmount.additionalValue = customerAndAmount.additionalValue + customerAndAmount2.additionalValue;
                                            customerAndAmount.value = customerAndAmount.value + customerAndAmount2.value;
                                            if (!Utils.isNotEmpty(customerAndAmount.childGroups)) {
                                                customerAndAmount.childGroups = new ArrayList<>();
                                            }
                                            customerAndAmount.childGroups.add(customerAndAmount2);
                                            customerAndAmountMap.put(customerAndAmount.customerName, customerAndAmount);
                                            customerAndAmountMap.remove(customerAndAmount2.customerName);
                                        } else {
                                            // With no existing parent at level i - 1, a new parent
                                            // node is created holding the child's totals and
                                            // marked "Ledger Group". Being one level up, it is
                                            // itself merged on the next pass. Example: item at
                                            // level 2 under "Fasteners" at level 1, whose parent
                                            // is "Hardware": the item folds into Fasteners, then
                                            // Fasteners folds into an existing or new level-0
                                            // "Hardware".
                                            CustomerAndAmount customerAndAmount = new CustomerAndAmount();
                                            customerAndAmount.customerName = customerName;
                                            customerAndAmount.additionalValue = customerAndAmount.additionalValue + customerAndAmount2.additionalValue;
                                            customerAndAmount.value = customerAndAmount.value + customerAndAmount2.value;
                                            customerAndAmount.additionalStr2 = "Ledger Group";
                                            searchList.add(customerAndAmount);
                                            if (!Utils.isNotEmpty(customerAndAmount.childGroups)) {
                                                customerAndAmount.childGroups = new ArrayList<>();
                                            }
                                            customerAndAmount.childGroups.add(customerAndAmount2);
                                            customerAndAmount.level = customerAndAmount2.level - 1;
                                            customerAndAmountMap.put(customerName, customerAndAmount);
                                            customerAndAmountMap.remove(customerAndAmount2.customerName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Publishes only if the spinner still shows the kind just built (&& binds before
                // ||), so a tree built for the old selection is dropped after a quick switch.
                if (isGroup && "Stock Group".equalsIgnoreCase(selectedEntity) || !isGroup && "Stock Category".equalsIgnoreCase(selectedEntity)) {
                    customerAndAmountList = new ArrayList<>(customerAndAmountMap.values());
                    Collections.sort(customerAndAmountList, new CustomerAndAmount.CustomerNameComparator());
                    CoroutineUtils.INSTANCE.executeOnMainThread(() -> {
                        // A fresh layout manager and adapter binding are set before the sorted top
                        // rows are shown.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(itemLastSaleAdapter);
                        itemLastSaleAdapter.setResult(null, customerAndAmountList, selectedEntity, isSearchOpen);
                        hideProgressLoader();
                        return null;
                    }, this);
                } else {
                    // The progress count is still decremented when the result is dropped, keeping
                    // show and hide calls paired.
                    hideProgressLoader();
                }
                return null;
            }, this);
        }
    }

    @Override
    public void onGroupOrCategoryClicked(CustomerAndAmount customerAndAmount, int pos) {
        int currentLevel = customerAndAmount.level;
        if (customerAndAmount.isExpanded != true) {
            // Expanding inserts the direct children right after the clicked row, e.g. a row at pos
            // 3 with two children puts them at 4 and 5. A row without children is not marked
            // expanded.
            if (customerAndAmount.childGroups != null && customerAndAmount.childGroups.size() > 0) {
                int index = pos + 1;
                for (CustomerAndAmount child : customerAndAmount.childGroups) {
                    customerAndAmountList.add(index, child);
                    index++;
                }
                customerAndAmount.isExpanded = true;
            }
        } else {
            customerAndAmount.isExpanded = false;
            // Collapsing scans from pos to the end of the list, not only this row's subtree. Every
            // deeper row in that range is removed, and same-level rows with other names are marked
            // collapsed.
            ListIterator iterator = customerAndAmountList.listIterator(pos);
            while (iterator.hasNext()) {
                CustomerAndAmount temp = (CustomerAndAmount) iterator.next();
                int level = temp.level;
                if (level > currentLevel) {
                    temp.isExpanded = false;
                    iterator.remove();
                } else if (customerAndAmount.level == level && !customerAndAmount.customerName.equalsIgnoreCase(temp.customerName)) {
                    temp.isExpanded = false;
                }
            }
        }
        itemLastSaleAdapter.setResult(null, customerAndAmountList, selectedEntity, isSearchOpen);
    }

    @Override
    public void onItemClickListener(CustomerAndAmount customerAndAmount) {
        if (customerAndAmount != null) {
            Intent intent = new Intent(context, ItemSummaryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("inventoryId", customerAndAmount.id);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(context, "Sorry, no records found for this item", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(INACTIVE_ITEMS, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(INACTIVE_ITEMS, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(INACTIVE_ITEMS, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Keeps items whose last sale is at or before now minus days. Items with lastSaleDate 0 are
     * kept only if created at or before that cutoff and absent from the invoice set. With days 30,
     * an item last sold 45 days ago is kept and one sold 10 days ago is dropped.
     */
    private List<Inventory> getInventoriesNotSoldInSelectedDateRange(List<Inventory> inventoryList, Realm realm) {
        List<Inventory> finalList = new ArrayList<>();
        List<Inventory> itemSoldAtLeastOnce = new ArrayList<>();
        List<Inventory> itemNotSoldAtleastOnce = new ArrayList<>();
        if (Utils.isNotEmpty(inventoryList)) {
            for (Inventory inventory : inventoryList) {
                if (inventory != null) {
                    if (inventory.realmGet$lastSaleDate() == 0) {
                        itemNotSoldAtleastOnce.add(inventory);
                    } else {
                        itemSoldAtLeastOnce.add(inventory);
                    }
                }
            }
        }
        // The cutoff uses the days field, not a parameter. With -1 it lies one day ahead of now,
        // and with 0 it is now.
        final BaseDateTime baseDateTime = new DateTime().minusDays(days);
        final Set<String> setOfItemsSoldInDateRange = getSetOfItemsSoldInLastNDays(realm, days);
        // After master-name migration the membership test uses noiseLessName, otherwise name.
        final boolean useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
        for (Inventory inventory : itemNotSoldAtleastOnce) {
            if (!setOfItemsSoldInDateRange.contains(useNoiseLessFields ? inventory.realmGet$noiseLessName() : inventory.realmGet$name()) && inventory.realmGet$createdAt() <= baseDateTime.getMillis()) {
                finalList.add(inventory);
            }
        }
        for (Inventory inventory : itemSoldAtLeastOnce) {
            if (inventory.realmGet$lastSaleDate() <= baseDateTime.getMillis()) {
                finalList.add(inventory);
            }
        }
        return finalList;
    }

    /**
     * Collects item ids from invoices of type "Purchase" for the permitted parties, dated between
     * now minus numDays and now. The result is empty when no invoice matches.
     */
    private Set<String> getSetOfItemsSoldInLastNDays(final Realm realm, final int numDays) {
        Set<String> itemIdList = new HashSet<>();
        SearchRequest request = new SearchRequest();
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);
        request.useNoiseLessFields = companyObject.realmGet$masterNameMigrationPerformed();
        request.type = "Purchase";
        DateTime endDate = new DateTime();
        request.endDate = endDate.getMillis();
        request.startDate = endDate.minusDays(numDays).getMillis();
        RealmResults<Invoice> purchases = InvoiceDao.getAllInvoicesInDateRange(realm, request);
        if (Utils.isNotEmpty(purchases)) {
            for (Invoice invoice : purchases) {
                if (Utils.isNotEmpty(invoice.realmGet$items())) {
                    for (Item item : invoice.realmGet$items()) {
                        itemIdList.add(item.realmGet$id());
                    }
                }
            }
        }
        return itemIdList;
    }

    @Override
    public String getCurrentScreen() {
        return "InactiveItems";
    }
}
