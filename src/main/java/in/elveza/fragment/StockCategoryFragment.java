/*
 * Lists the child stock categories of a selected parent category with each one's summed closing
 * quantity and amount, plus a section of items that belong to no category or to the selected one.
 * The user can search, filter by stock availability and share the list as PDF, CSV or print.
 * onCreateView checks the screen permission, reads arguments or saved state, sets the cost and
 * price visibility flags and copies the child categories out of Realm. calculateStockCategory then
 * totals each category on a worker thread and posts setAdapter to the main thread, which builds
 * the CATEGORY and ITEMS sections and keeps a Realm listener that rebuilds the item section.
 * Sharing goes from a bottom sheet that picks the layout to a ShareView dialog, whose callbacks
 * build a ShareRequest from sectionHeaders and parentChildInventoriesMap.
 */
package in.elveza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.InventoryGroupCategoryActivity;
import in.elveza.activity.ItemSummaryActivity;
import in.elveza.adapter.InventoryFilterAdapter;
import in.elveza.adapter.ItemFilterPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.GroupDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.StockCategoryDao;
import in.elveza.databinding.FragmentStockCategoryGroupBinding;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.interfaces.InventoryWrapper;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.InventoryFilterSection;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.ShareCategory;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Inventory;
import in.elveza.utils.InventoryWrapperComparator;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Acts as the adapter's row-click listener, as the ShareView callback target for PDF, CSV and
 * print, and as the bottom sheet listener that chooses between the category-only and the
 * with-items share layouts.
 */
public class StockCategoryFragment extends FragmentBase implements InventoryFilterAdapter.Listener, ShareView.OnSharePrintClicked, ShareCategoryBottomSheetFragment.ShareCategoryListener {

    /**
     * Stores the three values under the same keys that onSaveInstanceState writes, so onCreateView
     * reads arguments and saved state with one set of keys. A null selected value is allowed:
     * onCreateView then uses "Primary".
     */
    public static StockCategoryFragment getInstance(String selected, StockAvailability stockAvailability, final boolean includeItemFromSelectedCategory) {
        StockCategoryFragment fragment = new StockCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SELECTED, selected);
        bundle.putBoolean(KEY_INCLUDE_ITEM_FROM_SELECTED_CATEGORY, includeItemFromSelectedCategory);
        bundle.putParcelable(KEY_STOCK_AVAILABILITY, stockAvailability);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These keys are shared by the argument bundle, the saved state and the bundle that
     * onItemClick passes to InventoryGroupCategoryActivity.
     */
    private static final String KEY_SELECTED = "selected";
    private static final String KEY_INCLUDE_ITEM_FROM_SELECTED_CATEGORY = "includeItemFromSelectedCategory";
    private static final String KEY_STOCK_AVAILABILITY = "stockAvailability";

    /**
     * Name of the parent category whose children are listed. "Primary" is the default, and for it
     * onCreateView starts loading only when restoring from saved state.
     */
    private String selectedCategory;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Main-thread Realm, opened in onCreate and closed in onDestroy. The worker in
     * calculateStockCategory opens its own instance instead, because a Realm instance is confined
     * to the thread that opened it.
     */
    private Realm realm;
    private StockAvailability stockAvailability;
    private InventoryFilterAdapter inventoryFilterAdapter;
    /**
     * Filled by the worker thread with only the categories that have at least one matching
     * inventory, then handed to setAdapter through the posted runnable.
     */
    private final List<InventoryWrapper> wrapperList = new ArrayList<>();
    /**
     * The list the adapter renders and that the CSV and PDF builders walk. setAdapter clears it
     * and rebuilds it from inventoryWrapperSectionMap on each call.
     */
    private final List<InventoryFilterSection> sectionHeaders = new ArrayList<>();
    /**
     * Section title to rows, kept in insertion order by LinkedHashMap. Re-putting an existing key
     * keeps its position. An empty section is removed rather than stored, so sectionHeaders never
     * holds an empty section from this map.
     */
    private final Map<String, List<InventoryWrapper>> inventoryWrapperSectionMap = new LinkedHashMap<>();
    /**
     * Category name to its detached inventories, written by the worker thread. The with-items
     * share layouts read it to print the items under each category row.
     */
    private final Map<String, List<Inventory>> parentChildInventoriesMap = new LinkedHashMap<>();
    /**
     * Live item query from the last setAdapter(false) call. It is kept so its change listener can
     * be removed before a new query replaces it.
     */
    private RealmResults<Inventory> itemRealmResults;
    /**
     * Live item query from the last text search. filterByText clears its listeners first, so an
     * older query stops rewriting the section list.
     */
    private RealmResults<Inventory> searchRealmResults;
    private FragmentStockCategoryGroupBinding binding;
    /**
     * Detached copies of the child categories, read once in onCreateView. The worker writes totals
     * onto these same objects, and text filtering searches them by name.
     */
    private final List<InventoryWrapper> groupCategoryList = new ArrayList<>();
    /**
     * Latest item rows delivered by the itemRealmResults listener. setAdapter(true) and an
     * empty-query filterByText both read it.
     */
    private final List<InventoryWrapper> inventoryResultList = new ArrayList<>();
    /**
     * Makes filterByText publish exactly one synchronous result per search. It is reset to false
     * at the start and set to true after the synchronous pass, so with a non-empty query the
     * section list reaches the adapter only from the listener.
     */
    private boolean isRefreshed = false;
    private boolean includeItemFromSelectedCategory = false;

    public static final String STOCK_CATEGORY_LIST = "stock_category_list";
    /**
     * Set by onPdfClicked, onCsvClicked or onPrintClicked just before performShareAction reads it.
     * Its empty initial value matches none of the actions, so performShareAction returns null
     * until one of them is chosen.
     */
    private String sharePrintAction = "";
    /**
     * The ShareView opened by showShareView. It is kept so onRequestPermissionsResult can forward
     * results to it.
     */
    private ShareView dialogFrag;
    /**
     * Chooses the share layout. It is false only when the bottom sheet choice is
     * CATEGORY_ONLY_COLUMN; with true, the CSV and PDF add the items under each category and the
     * Items section.
     */
    private boolean showShareWithItems = false;
    /**
     * Titles and descriptions shown on the two entries of the share choice sheet.
     * selectedShareCategory also compares the chosen name against CATEGORY_ONLY_COLUMN.
     */
    private static final String CATEGORY_ONLY_COLUMN = "Category Wise Summary";
    private static final String CATEGORY_WITH_ITEMS_COLUMN = "Items";
    private static final String COLUMNS_TO_CATEGORY_ONLY_DETAIL = "Share the list of categories and their respective totals";
    private static final String COLUMNS_TO_CATEGORY_WITH_ITEMS_DETAIL = "Share the list of stock items under the current category";

    /**
     * Main-looper handler. It brings the worker's result back to the UI thread and delays text
     * searches.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending delayed search. onTextChange replaces it on every keystroke.
     */
    private Runnable runnable;
    /**
     * False while the worker is totalling and true once it finishes. It is passed to each new
     * InventoryFilterAdapter.
     */
    private boolean isCalculationDone = false;
    /**
     * Used as the share subject and as the header text returned by setPdfHeader.
     */
    public static String FILE_SHARING_SUBJECT = "Stock Summary";
    private boolean isAdmin;
    private CompanyObject companyObject;
    /**
     * With a current company, an admin or demo company gets isPermissionAvailable and everyone
     * else gets isStdCostHidden. With no company, all three flags stay false. isStdPriceHidden
     * depends on the customer group permissions.
     */
    private boolean isPermissionAvailable = false, isStdCostHidden = false, isStdPriceHidden = false;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        realm = RealmUtils.getCurrentRealm();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_SELECTED, selectedCategory);
        outState.putBoolean(KEY_INCLUDE_ITEM_FROM_SELECTED_CATEGORY, includeItemFromSelectedCategory);
        outState.putParcelable(KEY_STOCK_AVAILABILITY, stockAvailability);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Records whether saved state exists. This lets a restored "Primary" screen reload on its
        // own.
        boolean isRestoredFromState = false;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stock_category_group, container, false);
        Injector.getComponent().inject(this);
        CompanyObject companyDetails = CompanyObject.getCurrCompany(context);
        List<String> listOfReadWritePermittedScreen = UserRole.getScreenPermittedListByCompany(context,
                companyDetails, Role.ROLE_DASHBOARD);
        // An empty permitted list grants access to every screen
        boolean readWriteSummary = ((listOfReadWritePermittedScreen != null && listOfReadWritePermittedScreen.size() == 0) ||
                (listOfReadWritePermittedScreen != null && listOfReadWritePermittedScreen.contains("Item")));
        // Access is granted for an empty permitted list or one containing "Item". A null list
        // denies access.
        if (readWriteSummary) {
            if (binding.bizProgressBar.isShown())
                binding.bizProgressBar.hide();
        } else {
            ViewExtensionsKt.gone(binding.productItemLayout);
            binding.noResult.setMessageText("Sorry you don't have permission to view this screen");
            binding.noResult.show();
            return binding.getRoot();
        }

        // Saved state wins over the arguments, because it holds the filter as last changed.
        if (savedInstanceState != null) {
            isRestoredFromState = true;
            selectedCategory = savedInstanceState.getString(KEY_SELECTED);
            includeItemFromSelectedCategory = savedInstanceState.getBoolean(KEY_INCLUDE_ITEM_FROM_SELECTED_CATEGORY);
            stockAvailability = savedInstanceState.getParcelable(KEY_STOCK_AVAILABILITY);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                selectedCategory = arguments.getString(KEY_SELECTED);
                includeItemFromSelectedCategory = arguments.getBoolean(KEY_INCLUDE_ITEM_FROM_SELECTED_CATEGORY);
                stockAvailability = arguments.getParcelable(KEY_STOCK_AVAILABILITY);
            }
        }

        // Used both here and in the check near the end of the method. A missing category is
        // treated as the top level.
        if (selectedCategory == null) selectedCategory = "Primary";

        if (stockAvailability == null) {
            // Fall back to the stored default stock item filter
            final String local = LocalConfig.getStringValue(context, "selected_default_stock_item_filter");
            // "Show All" is used when nothing has been stored for the default filter.
            stockAvailability = new StockAvailability(local == null ? "Show All" : local);
        }
        // Example: a non-admin user on a demo company gets isPermissionAvailable true and
        // isStdCostHidden false; the same user on a normal company gets isStdCostHidden true.
        companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {
            isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
            if (isAdmin || companyObject.realmGet$isDemo())
                isPermissionAvailable = true;
            else
                isStdCostHidden = true;
        }

        // A null permitted list hides the standard price. An empty list keeps it shown. A
        // non-empty list hides it only when none of its groups are among the groups under "Sundry
        // Debtors". Example: permitted ["Retail"] and debtor groups ["Retail", "Wholesale"]
        // overlap, so the price stays shown.
        final List<String> permittedCustomerGroupList = UserRole.getCustomerGroupListPermitted(context);
        List<String> debtorsGroupList = GroupDao.getGroupsByParentList(realm, Collections.singletonList("Sundry Debtors"));
        if (permittedCustomerGroupList != null) {
            if (permittedCustomerGroupList.size() > 0) {
                if (Collections.disjoint(permittedCustomerGroupList, debtorsGroupList)) {
                    isStdPriceHidden = true;
                }
            }
        } else {
            isStdPriceHidden = true;
        }
        // The first adapter renders the still-empty sectionHeaders. setAdapter later replaces it
        // with one built from filled sections.
        inventoryFilterAdapter = new InventoryFilterAdapter(context, sectionHeaders, realm, isPermissionAvailable, isStdCostHidden, isStdPriceHidden, isCalculationDone, this);
        linearLayoutManager = new LinearLayoutManager(context);
        binding.productItemLayout.setLayoutManager(linearLayoutManager);
        binding.productItemLayout.setHasFixedSize(true);
        binding.productItemLayout.setAdapter(inventoryFilterAdapter);
        // copyFromRealm detaches the children, so the worker thread can read them and set totals
        // on them without touching this thread's Realm.
        RealmResults parentCategoryList = StockCategoryDao.getByParent(realm, selectedCategory);
        groupCategoryList.clear();
        groupCategoryList.addAll(realm.copyFromRealm(parentCategoryList));
        // For the top-level "Primary" category on a fresh start, nothing loads here. The list
        // stays empty until loadView or onFilterSelected is called.
        if (selectedCategory != null && !"Primary".equalsIgnoreCase(selectedCategory))
            loadView(stockAvailability);

        else if (isRestoredFromState)
            loadView(stockAvailability);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            requireActivity().onBackPressed();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        RealmUtils.close(realm);
        super.onDestroy();
    }

    /**
     * Stores the filter so later queries and onItemClick use it, then recomputes the category
     * totals.
     */
    public void loadView(StockAvailability stockAvailability) {
        this.stockAvailability = stockAvailability;
        calculateStockCategory();
    }

    /**
     * Runs the totalling on a new thread with its own Realm, then posts the result to the main
     * thread. Each call starts a fresh thread, and each one clears and refills the shared
     * wrapperList.
     */
    private void calculateStockCategory() {
        Runnable runnable = () -> {
            wrapperList.clear();
            isCalculationDone = false;
            Realm innerRealm = RealmUtils.getCurrentRealm();
            if (Utils.isNotEmpty(groupCategoryList)) {
                double order = 0;
                // Only the key set of this map is used. ConcurrentHashMap lets the loop below
                // remove keys while iterating its keySet without a
                // ConcurrentModificationException. Its order is not kept, which is why setAdapter
                // sorts the list by name.
                Map<InventoryWrapper, Double> categoryDoubleMap = new ConcurrentHashMap<>();
                for (InventoryWrapper wrapper : groupCategoryList) {
                    categoryDoubleMap.put(wrapper, order);
                    order = order + 1;
                }
                for (InventoryWrapper object : categoryDoubleMap.keySet()) {
                    if (object != null) {
                        // Gets the category names listed under this category, and uses them to
                        // query inventories that match the current availability filter.
                        List<String> categoryList =
                                StockCategoryDao.getStockCategoriesByParentList(innerRealm, Collections.singletonList(object.getName()));

                        RealmResults<Inventory> inventoryRealmList =
                                InventoryDao.getByCategoryListAndAvailability(innerRealm, stockAvailability,
                                        categoryList, context);

                        // A category with no matching inventory is dropped, so it appears neither
                        // in wrapperList nor with new totals.
                        if (Utils.isNotEmpty(inventoryRealmList)) {
                            // The results are copied out of innerRealm because live results cannot
                            // be read from another thread and innerRealm is closed below. The share
                            // builders read this map on the main thread.
                            parentChildInventoriesMap.put(object.getName(), innerRealm.copyFromRealm(inventoryRealmList));
                            // Example: two inventories with closing stock 5 and 3 and amounts 100
                            // and 60 give the category 8 and 160.
                            double closingStock = 0;
                            double closingAmount = 0;
                            for (Inventory inventory : inventoryRealmList) {
                                closingStock += inventory.getClosingStock();
                                closingAmount += inventory.getClosingAmount();
                            }
                            object.setGroupAndCategoryClosingStock(closingStock);
                            object.setGroupAndCategoryClosingAmount(closingAmount);
                        } else
                            categoryDoubleMap.remove(object);
                    }
                }
                wrapperList.addAll(categoryDoubleMap.keySet());
            }
            // innerRealm can be closed before posting because everything kept past this point was
            // copied out with copyFromRealm.
            RealmUtils.close(innerRealm, false);
            isCalculationDone = true;
            // setAdapter touches views and the main-thread Realm, so it must run on the main
            // looper.
            handler.post(() -> setAdapter(false, wrapperList));
        };
        new Thread(runnable).start();
    }

    /**
     * Runs in two modes. With afterRefresh false, it sorts the categories, replaces the CATEGORY
     * section, runs a new item query and registers its listener. With afterRefresh true, called
     * from that listener, it only replaces the ITEMS section with inventoryResultList and leaves
     * the stored CATEGORY section alone. Both modes then rebuild sectionHeaders and show or hide
     * the list.
     */
    private void setAdapter(boolean afterRefresh, List<InventoryWrapper> calculateList) {
        sectionHeaders.clear();
        showProgressBar();
        List<InventoryWrapper> itemList = new ArrayList<>();
        if (afterRefresh) {
            itemList.addAll(inventoryResultList);
            if (itemList.size() > 0)
                inventoryWrapperSectionMap.put(ItemFilterPagerAdapter.ITEMS, itemList);
            else
                inventoryWrapperSectionMap.remove(ItemFilterPagerAdapter.ITEMS);
        } else {
            Collections.sort(calculateList, new InventoryWrapperComparator.NameComparator());
            itemList.addAll(calculateList);
            if (itemList.size() > 0) {
                inventoryWrapperSectionMap.put(ItemFilterPagerAdapter.CATEGORY, itemList);
            } else {
                inventoryWrapperSectionMap.remove(ItemFilterPagerAdapter.CATEGORY);
            }
            RealmResults<Inventory> inventoryRealmList;
            // These two names are passed to getByNoCategory as the category values of items to
            // list. They are used only when items from the selected category are not requested.
            List<String> categoryNameList = new ArrayList<>();
            categoryNameList.add("Not Applicable");
            categoryNameList.add("Primary");

            if (includeItemFromSelectedCategory) {
                inventoryRealmList =
                        InventoryDao.getByCategory(realm, stockAvailability, selectedCategory, context, true);
            } else
                inventoryRealmList =
                        InventoryDao.getByNoCategory(realm, stockAvailability, categoryNameList, context, true);

            // Removing the old listeners first means a reload does not leave two queries that each
            // call setAdapter(true).
            if (itemRealmResults != null)
                itemRealmResults.removeAllChangeListeners();
            itemRealmResults = inventoryRealmList;
            if (inventoryRealmList != null) {
                inventoryRealmList.addChangeListener(inventories -> {
                    inventoryResultList.clear();
                    // The below-reorder filter needs extra filtering through the DAO. Other
                    // filters use a frozen snapshot, which stays readable and unchanged when the
                    // live results update later.
                    if (stockAvailability != null && "Below ReOrder Level".equalsIgnoreCase(stockAvailability.label)) {
                        inventoryResultList.addAll(InventoryDao.getListForBelowReorderLevel(inventories));
                    } else
                        inventoryResultList.addAll(inventories.freeze());
                    // Re-enters in refresh mode. There calculateList is not read, because the
                    // CATEGORY section is already in the map.
                    setAdapter(true, calculateList);
                });
            }
        }

        // Sections follow the map's insertion order. On the first load, CATEGORY is put before the
        // listener adds ITEMS.
        for (Map.Entry<String, List<InventoryWrapper>> entry : inventoryWrapperSectionMap.entrySet()) {
            sectionHeaders.add(new InventoryFilterSection(entry.getValue(), entry.getKey()));
        }
        // The current adapter is updated first, and then a new adapter built from the same
        // sections and the current isCalculationDone replaces it.
        if (Utils.isNotEmpty(sectionHeaders) && inventoryFilterAdapter != null) {
            hideProgressBar();
            handleDataChange(sectionHeaders);
            binding.productItemLayout.setLayoutManager(linearLayoutManager);
            binding.productItemLayout.setHasFixedSize(true);
            inventoryFilterAdapter = new InventoryFilterAdapter(context, sectionHeaders, realm, isPermissionAvailable,
                    isStdCostHidden, isStdPriceHidden, isCalculationDone, this);
            binding.productItemLayout.setAdapter(inventoryFilterAdapter);
        } else {
            // This runs from a posted runnable or a Realm listener, possibly after the activity
            // has gone. The check keeps the views from being updated then.
            if (Utils.isActivityRunning(getActivity())) {
                binding.bizProgressBar.hide();
                binding.noResult.setMessageText("Sorry. No item found.");
                binding.noResult.show();
                ViewExtensionsKt.gone(binding.productItemLayout);
            }
        }
    }

    /**
     * Opens the item summary only when the scanned text matches exactly one inventory by name,
     * alias or part number. No match or several matches show a toast.
     */
    public void onBarCodeScanned(final String searchText) {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.itemName = searchText;
        List<Inventory> inventoryList = InventoryDao.getByNameAliasAndPartNumber(context, realm, searchText);
        if (Utils.isNotEmpty(inventoryList) && inventoryList.size() == 1) {
            Inventory inventory = inventoryList.get(0);
            Intent intent = new Intent(context, ItemSummaryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("inventoryId", inventory.realmGet$_id());
            bundle.putString("source", "Item");
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast toast = Toast.makeText(context, "Item not found with name " + searchText, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Waits for a 500 ms pause in typing. Example: typing "a" then "ab" within 500 ms removes the
     * "a" search, so only "ab" runs.
     */
    public void onTextChange(String queryText) {
        handler.removeCallbacks(runnable);
        runnable = () -> filterByText(queryText);
        handler.postDelayed(runnable, 500);
    }

    /**
     * Same effect as loadView. The category totals and both sections are rebuilt for the new
     * availability filter.
     */
    public void onFilterSelected(StockAvailability stockAvailability) {
        this.stockAvailability = stockAvailability;
        loadView(stockAvailability);
    }

    /**
     * Builds a local section list from categories whose names contain the query, ignoring case,
     * plus items from a new search query. With an empty query, it restores all categories and the
     * last item result. The synchronous pass publishes only for an empty query; for a non-empty
     * query the search listener publishes, adding its ITEMS section to the same list.
     */
    private void filterByText(String queryText) {
        showProgressBar();
        isRefreshed = false;
        if (searchRealmResults != null)
            searchRealmResults.removeAllChangeListeners();
        searchRealmResults = null;
        List<InventoryFilterSection> sectionList = new ArrayList<>();
        List<InventoryWrapper> filteredInventoryWrapperList = new ArrayList<>();
        List<InventoryWrapper> filteredItemList = new ArrayList<>();
        List<String> categoryList = new ArrayList<>();

        if (Utils.isNotEmpty(queryText)) {
            for (InventoryWrapper wrapper : groupCategoryList) {
                // The matched category names are collected as well. The no-category item query
                // receives them.
                if (wrapper.getName().toLowerCase().contains(queryText.toLowerCase())) {
                    filteredInventoryWrapperList.add(wrapper);
                    categoryList.add(wrapper.getName());
                }
            }

            RealmResults<Inventory> inventoryResultList;

            if (includeItemFromSelectedCategory) {
                inventoryResultList = InventoryDao.getByWithCategory(realm, queryText, stockAvailability,
                        selectedCategory, context, true);
            } else
                inventoryResultList =
                        InventoryDao.getBySubstrWithNoCategory(realm, queryText, stockAvailability, categoryList,
                                context, true);

            searchRealmResults = inventoryResultList;
            if (inventoryResultList != null) {
                // Each delivery replaces the ITEMS section. The backward loop lets removal happen
                // without shifting entries not yet visited.
                inventoryResultList.addChangeListener(inventories -> {
                    filteredItemList.clear();
                    filteredItemList.addAll(inventories);
                    for (int i = sectionList.size() - 1; i >= 0; i--) {
                        if (ItemFilterPagerAdapter.ITEMS.equals(sectionList.get(i).getSectionText()))
                            sectionList.remove(i);
                    }
                    if (filteredItemList.size() > 0) {
                        Collections.sort(filteredItemList, new InventoryWrapperComparator.NameComparator());
                        sectionList.add(new InventoryFilterSection(filteredItemList, ItemFilterPagerAdapter.ITEMS));
                    }
                    // The listener publishes only after the synchronous pass has added the
                    // CATEGORY section and set isRefreshed to true.
                    if (isRefreshed) {
                        handleDataChange(sectionList);
                        hideProgressBar();
                    }
                    isRefreshed = true;
                });
            }
        } else {
            // The local inventoryResultList exists only inside the if block, so this reads the
            // field, which holds the last item result set by the setAdapter listener.
            filteredInventoryWrapperList.addAll(groupCategoryList);
            filteredItemList.addAll(inventoryResultList);
            if (filteredItemList.size() > 0) {
                Collections.sort(filteredItemList, new InventoryWrapperComparator.NameComparator());
                sectionList.add(new InventoryFilterSection(filteredItemList, ItemFilterPagerAdapter.ITEMS));
            }
            isRefreshed = true;
        }
        if (filteredInventoryWrapperList.size() > 0) {
            Collections.sort(filteredInventoryWrapperList, new InventoryWrapperComparator.NameComparator());
            sectionList.add(new InventoryFilterSection(filteredInventoryWrapperList, ItemFilterPagerAdapter.CATEGORY));
        }
        if (isRefreshed) {
            // Orders the sections with the section comparator. This sort happens only on the
            // synchronous path; a section added later by the listener goes to the end.
            Collections.sort(sectionList, new InventoryFilterSection.ItemGroupCategoryComparator());
            handleDataChange(sectionList);
            hideProgressBar();
        }
        isRefreshed = true;
    }

    private void hideProgressBar() {
        binding.bizProgressBar.hide();
    }

    /**
     * Also hides the list, so the spinner shows alone until handleDataChange makes the list
     * visible again.
     */
    private void showProgressBar() {
        binding.bizProgressBar.show();
        ViewExtensionsKt.gone(binding.productItemLayout);
    }

    /**
     * A non-empty list goes to the adapter and shows the list, but only once an adapter exists. An
     * empty list shows the no-result message.
     */
    private void handleDataChange(List<InventoryFilterSection> sectionList) {
        if (Utils.isNotEmpty(sectionList)) {
            if (inventoryFilterAdapter != null) {
                binding.noResult.hide();
                ViewExtensionsKt.visible(binding.productItemLayout);
                inventoryFilterAdapter.notifyDataChanged(sectionList);
            }
        } else {
            ViewExtensionsKt.gone(binding.productItemLayout);
            binding.noResult.setMessageText("Sorry. No item found.");
            binding.noResult.show();
        }
    }

    @Override
    public void onItemClick(InventoryWrapper inventoryWrapper, String sectionTitle) {
        Intent intent;
        Bundle bundle = new Bundle();
        if (sectionTitle == null) {
            intent = new Intent(context, InventoryGroupCategoryActivity.class);
            bundle.putString("type", ItemFilterPagerAdapter.CATEGORY);
            bundle.putString(KEY_SELECTED, inventoryWrapper.getName());
            bundle.putParcelable(KEY_STOCK_AVAILABILITY, stockAvailability);
        } else {
            intent = new Intent(context, ItemSummaryActivity.class);
            bundle.putString("inventoryId", inventoryWrapper.getId());
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void onShareClicked() {
        // The bottom sheet is shown through a transaction commit. That would throw
        // IllegalStateException once state is saved, so in that case the tap is ignored.
        final FragmentManager fm = getChildFragmentManager();
        if (!fm.isStateSaved()) {
            List<ShareCategory> shareCategories = new ArrayList<>();
            ShareCategory shareCategory = new ShareCategory();
            shareCategory.categoryName = CATEGORY_ONLY_COLUMN;
            shareCategory.categoryDesc = COLUMNS_TO_CATEGORY_ONLY_DETAIL;
            shareCategory.categoryDrawable = R.drawable.ic_group;
            shareCategories.add(shareCategory);

            ShareCategory shareCategoryWithItems = new ShareCategory();
            shareCategoryWithItems.categoryName = CATEGORY_WITH_ITEMS_COLUMN;
            shareCategoryWithItems.categoryDesc = COLUMNS_TO_CATEGORY_WITH_ITEMS_DETAIL;
            shareCategoryWithItems.categoryDrawable = R.drawable.ic_group_with_item;
            shareCategories.add(shareCategoryWithItems);

            ShareCategoryBottomSheetFragment shareCategoryBottomSheetFragment = ShareCategoryBottomSheetFragment.getInstance(shareCategories);
            shareCategoryBottomSheetFragment.setShareCategoryListener(this);
            shareCategoryBottomSheetFragment.show(fm, "shareDialog");
        }
    }

    /**
     * PDF and print use the same builder, and print only adds printFile. CSV fills rows instead of
     * PDF elements. Any other action, such as the initial empty string, returns null.
     */
    private ShareRequest performShareAction() {
        if (sharePrintAction != null) {
            ShareRequest builder = new ShareRequest();
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT))
                    builder.printFile = true;
                builder.subject = FILE_SHARING_SUBJECT;
                builder.extraText = setPdfHeader() + getAdditionalInfo();
                builder.fileName = getFileName("pdf");
                // The file header is the subject, a blank line, and the standard header from
                // ShareUtils.
                builder.fileHeader = setPdfHeader() + "\n\n" + ShareUtils.getStdHeader(realm, requireActivity().getApplicationContext());
                // The PDF body is the small intro paragraph followed by the table from setPdfBody.
                builder.elements = new Element[]{ShareUtils.getSmallTextPara(getAdditionalInfo()), setPdfBody()};
                builder.fileFooter = ShareUtils.getStdFooter(realm, context);
                builder.extraEmail = null;
                builder.numbers = null;
                return builder;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                builder.subject = FILE_SHARING_SUBJECT;
                builder.extraText = setPdfHeader();
                builder.fileName = getFileName("csv");
                builder.rows = getCSVTableData();
                builder.extraEmail = null;
                builder.numbers = null;
                return builder;
            }
        }
        return null;
    }

    /**
     * Walks sectionHeaders in order. Each section starts with a header row whose columns depend on
     * allGodownAllowed, which adds Closing Quantity, and isShowStdPriceEnabled, which adds Amount
     * and needs an admin plus the company's share setting. Example: both flags on give four
     * columns; both off give only serial and name.
     */
    public ArrayList<String[]> getCSVTableData() {
        ArrayList<String[]> csvList = new ArrayList<>();
        String[] liveStockRow;
        String overallTotal;
        double totalValue;
        boolean allGodownAllowed = UserRole.allGodownPermitted(context);
        boolean isShowStdPriceEnabled = false;
        if (isAdmin)
            isShowStdPriceEnabled = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_amount_on_item_share_setting", false);

        for (InventoryFilterSection stockSummary : sectionHeaders) {
            overallTotal = "";
            // Non-"Items" sections hold the category rows. The "Items" section is handled in the
            // else branch and is exported only in the with-items layout.
            if (!stockSummary.getSectionText().equalsIgnoreCase("Items")) {
                // In the with-items layout, the category header uses "Category Items" in place of
                // the serial column, since the numbered rows are the items beneath each category.
                if (showShareWithItems && ItemFilterPagerAdapter.CATEGORY.equalsIgnoreCase(stockSummary.getSectionText())) {
                    if (allGodownAllowed) {
                        if (isShowStdPriceEnabled)
                            csvList.add(new String[]{stockSummary.getSectionText(), "Category Items", "Closing Quantity", "Amount"});
                        else
                            csvList.add(new String[]{stockSummary.getSectionText(), "Category Items", "Closing Quantity"});
                    } else {
                            if (isShowStdPriceEnabled)
                                csvList.add(new String[]{stockSummary.getSectionText(), "Category Items", "Amount"});
                            else
                                csvList.add(new String[]{stockSummary.getSectionText(), "Category Items"});
                    }

                } else {
                    if (allGodownAllowed) {
                        if (isShowStdPriceEnabled)
                            csvList.add(new String[]{"Sr.", stockSummary.getSectionText(), "Closing Quantity", "Amount"});
                        else
                            csvList.add(new String[]{"Sr.", stockSummary.getSectionText(), "Closing Quantity"});
                    }
                    else {
                        if (isShowStdPriceEnabled)
                            csvList.add(new String[]{"Sr.", stockSummary.getSectionText(), "Amount"});
                        else
                            csvList.add(new String[]{"Sr.", stockSummary.getSectionText()});
                    }
                }
                // Adds up the category amounts for the section total row. That row is written only
                // in the summary layout.
                totalValue = 0;
                for (int j = 0; j < stockSummary.getChildItems().size(); j++) {
                    InventoryWrapper inventoryObject = stockSummary.getChildItems().get(j);
                    totalValue += inventoryObject.getClosingAmount();
                    // In the with-items layout, a category row is its name padded with empty cells
                    // to the header width. Example: both flags on give the name plus three blanks.
                    if (showShareWithItems && ItemFilterPagerAdapter.CATEGORY.equalsIgnoreCase(stockSummary.getSectionText())) {
                        liveStockRow = new String[]{inventoryObject.getName(), ""};
                        liveStockRow = allGodownAllowed ?
                                (isShowStdPriceEnabled ? new String[]{inventoryObject.getName(), "", "", ""} : new String[]{inventoryObject.getName(), "", ""}) :
                            isShowStdPriceEnabled ? new String[]{inventoryObject.getName(), "", ""} : liveStockRow;
                        // The quantity text is kept for this category's Total row below. Example:
                        // closing stock 12 with unit "kg" and alternate "24" in "bag" gives the
                        // formatted 12 with " kg, 24 bag". Without godown access it stays empty.
                        if (allGodownAllowed) {
                            overallTotal = Utils.formatQuantityInDecimal(context, inventoryObject.getClosingStock()) + " ";
                            overallTotal += inventoryObject.getUnitStr() != null ? inventoryObject.getUnitStr() : "";
                            if (Utils.isNotEmpty(inventoryObject.getAltClosingStock(context))) {
                                overallTotal += ", " + inventoryObject.getAltClosingStock(context);
                                overallTotal += " " + inventoryObject.getAlternateUnitStr();
                            }
                        } else {
                            overallTotal = "";
                        }
                    } else {
                        // In the summary layout, the row is serial, name, and then quantity and/or
                        // amount as enabled. With both flags off it keeps only serial and name.
                        liveStockRow = new String[2];
                        liveStockRow[0] = String.valueOf(j + 1);
                        liveStockRow[1] = inventoryObject.getName();

                        if (allGodownAllowed) {
                            overallTotal = Utils.formatQuantityInDecimal(context, inventoryObject.getClosingStock()) + " ";
                            overallTotal += inventoryObject.getUnitStr() != null ? inventoryObject.getUnitStr() : "";
                            if (Utils.isNotEmpty(inventoryObject.getAltClosingStock(context))) {
                                overallTotal += ", " + inventoryObject.getAltClosingStock(context);
                                overallTotal += " " + inventoryObject.getAlternateUnitStr();
                            }
                            liveStockRow = isShowStdPriceEnabled ? new String[]{String.valueOf(j + 1), inventoryObject.getName(),
                                    overallTotal, Utils.formatNonCommaSeparatedDecimalNumber(context, inventoryObject.getClosingAmount(), false)}
                                    : new String[]{String.valueOf(j + 1), inventoryObject.getName(), overallTotal};
                        } else if (isShowStdPriceEnabled)
                            liveStockRow = new String[]{String.valueOf(j + 1), inventoryObject.getName(),
                                    Utils.formatNonCommaSeparatedDecimalNumber(context, inventoryObject.getClosingAmount(), false)};
                        overallTotal = "";
                    }
                    csvList.add(liveStockRow);
                    // The child inventories come from the detached copies stored by
                    // calculateStockCategory for this category name.
                    List<Inventory> inventoryList = parentChildInventoriesMap.get(inventoryObject.getName());
                    // Item rows come only in the with-items layout. They are followed by a
                    // category Total row when amounts are shown, and then a spacer row.
                    if (Utils.isNotEmpty(inventoryList) && showShareWithItems) {
                        for (int i = 0; i < inventoryList.size(); i++) {
                            csvList.add(getItemData(i, inventoryList.get(i), allGodownAllowed, isShowStdPriceEnabled));
                        }
                        if (isShowStdPriceEnabled) {
                            csvList.add(allGodownAllowed ? new String[]{"","Total", overallTotal,
                                            Utils.formatNonCommaSeparatedDecimalNumber(context, inventoryObject.getClosingAmount(), false)} :
                                    new String[]{"","Total",Utils.formatNonCommaSeparatedDecimalNumber(context, inventoryObject.getClosingAmount(), false)});
                        }
                            // A three-cell row of nulls acts as a spacer between categories.
                            csvList.add(new String[3]);
                    }
                }

                // The summary layout gets one total row per section, holding the summed category
                // amounts.
                if (!showShareWithItems && isShowStdPriceEnabled)
                    csvList.add(allGodownAllowed ?
                            new String[]{"","Total",  "", Utils.formatNonCommaSeparatedDecimalNumber(context, totalValue, false)} :
                            new String[]{"","Total", Utils.formatNonCommaSeparatedDecimalNumber(context, totalValue, false)});
            } else {
                // The instanceof check means only wrappers that are Inventory objects become rows
                // and count toward the total.
                List<InventoryWrapper> inventoryList = stockSummary.getChildItems();
                if (Utils.isNotEmpty(inventoryList) && showShareWithItems) {
                    csvList.add(new String[]{"Items", "", "", ""});
                    totalValue = 0.0;
                    for (int i = 0; i < inventoryList.size(); i++) {
                        InventoryWrapper inventoryWrapper = inventoryList.get(i);
                        if (inventoryWrapper != null && inventoryWrapper instanceof Inventory) {
                            Inventory inventoryObject = ((Inventory) inventoryWrapper);
                            totalValue += inventoryObject.getClosingAmount();
                            csvList.add(getItemData(i, inventoryObject, allGodownAllowed, isShowStdPriceEnabled));
                        }
                    }
                    if (isShowStdPriceEnabled) {
                        csvList.add(allGodownAllowed ?
                                new String[]{"","Total","", Utils.formatNonCommaSeparatedDecimalNumber(context, totalValue, false)} :
                                new String[]{"","Total", Utils.formatNonCommaSeparatedDecimalNumber(context, totalValue, false)});
                    }
                    csvList.add(new String[3]);
                }
            }
            // Every section ends with two spacer rows, whichever layout is used.
            csvList.add(new String[3]);
            csvList.add(new String[3]);
        }
        return csvList;
    }

    /**
     * Builds one numbered item row with the same column rules as the section headers. Example: i=0
     * with only amounts enabled gives "1", the name and the amount.
     */
    private String[] getItemData(int i, Inventory inventoryObject, boolean allGodownAllowed, boolean isCurrencyAllowed) {
        String[] liveStockRow = new String[2];
        liveStockRow[0] = String.valueOf(i + 1);
        liveStockRow[1] = inventoryObject.getName();
        if (allGodownAllowed) {
            String overallTotal = Utils.formatQuantityInDecimal(context, inventoryObject.getClosingStock()) + " ";
            overallTotal += inventoryObject.getUnitStr() != null ? inventoryObject.getUnitStr() : "";
            if (Utils.isNotEmpty(inventoryObject.getAltClosingStock(context))) {
                overallTotal += ", " + inventoryObject.getAltClosingStock(context);
                overallTotal += " " + inventoryObject.getAlternateUnitStr();
            }
            liveStockRow = isCurrencyAllowed ? new String[]{String.valueOf(i + 1), inventoryObject.getName(),
                    overallTotal, Utils.formatNonCommaSeparatedDecimalNumber(context, inventoryObject.getClosingAmount(), false)}
                    : new String[]{String.valueOf(i + 1), inventoryObject.getName(), overallTotal};
        } else if (isCurrencyAllowed) {
            liveStockRow = new String[]{String.valueOf(i + 1), inventoryObject.getName(),
                    Utils.formatNonCommaSeparatedDecimalNumber(context, inventoryObject.getClosingAmount(), false)};
        }
        return liveStockRow;
    }

    /**
     * Example: a company named "Shop" with "pdf" gives "Shop_Stock_Summary.pdf".
     */
    private String getFileName(String shareFileFormat) {
        String fileName;
        fileName = companyObject.realmGet$name() + "_Stock_Summary." + shareFileFormat;
        return fileName;
    }

    /**
     * Returns the share subject. It is used both for the message text and for the PDF header.
     */
    private String setPdfHeader() {
        return FILE_SHARING_SUBJECT;
    }

    /**
     * Builds one table whose column count and relative widths depend on the two flags. Example:
     * godown on and price on give four columns of 5, 35, 30 and 30; both off give two of 5 and 35.
     * Every branch below adds blank placeholder cells so that each row has exactly tableColumns
     * cells; otherwise the following cells would shift into the wrong columns.
     */
    private PdfPTable setPdfBody() {
        String overallTotal;
        boolean allGodownAllowed = UserRole.allGodownPermitted(context);
        boolean isShowStdPriceEnabled = false;
        if (isAdmin)
            isShowStdPriceEnabled = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_amount_on_item_share_setting", false);
        int[] columnWidth = {5, 35};
        int tableColumns = 2;
        if (allGodownAllowed) {
            columnWidth = new int[]{5, 35, 20};
            tableColumns = 3;
        }
        if (isShowStdPriceEnabled) {
            tableColumns++;
            columnWidth = allGodownAllowed ? new int[]{5, 35, 30, 30} : new int[]{5, 35, 30};
        }
        PdfPTable table = new PdfPTable(tableColumns);
        table.setWidthPercentage(100);
        // setWidths throws when the width array length differs from the column count. Here the
        // error is logged and the table keeps its default widths.
        try {
            table.setWidths(columnWidth);
        } catch (DocumentException e) {
            Analytics.logException(e);
        }
        table.setPaddingTop(20f);
        for (InventoryFilterSection stockSummary : sectionHeaders) {
            double totalValue = 0;
            if (!stockSummary.getSectionText().equalsIgnoreCase("Items")) {
                // Header row for a category section: "Sr.", the section title, and then the
                // optional quantity and amount headings.
                ShareUtils.addPhraseWithBorderLeftRight(table,
                        "Sr.", 1f, 0f,
                        1f, 1f);
                ShareUtils.addPhraseWithBorderLeftRight(table,
                        stockSummary.getSectionText(), 1f, 0f,
                        0f, allGodownAllowed ? 0 : 1);
                if (allGodownAllowed) {
                    if (isShowStdPriceEnabled)
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                "Closing Quantity", 1f, 0f,
                                1f, 0f);
                    else
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                "Closing Quantity", 1f, 0f,
                                1f, 1f);
                }
                if (isShowStdPriceEnabled)
                    ShareUtils.addPhraseWithBorderLeftRight(table,
                            "Amount", 1f, 0f,
                            1f, 1f);
                for (int j = 0; j < stockSummary.getChildItems().size(); j++) {
                    boolean is_last_item = false;
                    // is_last_item switches one border argument so the last category row of a
                    // section closes differently from the rows above it.
                    if (j == stockSummary.getChildItems().size() - 1)
                        is_last_item = true;
                    InventoryWrapper inventoryObject = stockSummary.getChildItems().get(j);
                    totalValue += inventoryObject.getClosingAmount();
                    List<Inventory> inventoryList = parentChildInventoriesMap.get(inventoryObject.getName());
                    // In the with-items layout, the serial cell is left blank and the name uses
                    // the medium font as a subheading, because the numbered rows are the items
                    // printed below it.
                    if (showShareWithItems) {
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                " ", 1f, 0f, 1f, 1f);
                    } else {
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                (j + 1) + ".", 1f, is_last_item ? 1f : 0f, 1f, 0f);
                    }
                    if (showShareWithItems) {
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                ShareUtils.getTextFontMedium(), inventoryObject.getName(),
                                1f, 0f, 0f, allGodownAllowed ? 0 : 1, 0, 0);
                    } else {
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                inventoryObject.getName(), 1f, is_last_item ? 1f : 0f, 1f, allGodownAllowed ? 0 : 1);
                    }
                    overallTotal = "";
                    if (allGodownAllowed) {
                        overallTotal = Utils.formatQuantityInDecimal(context, inventoryObject.getClosingStock()) + " ";
                        overallTotal += inventoryObject.getUnitStr() != null ? inventoryObject.getUnitStr() : "";
                        if (Utils.isNotEmpty(inventoryObject.getAltClosingStock(context))) {
                            overallTotal += ", " + inventoryObject.getAltClosingStock(context);
                            overallTotal += " " + inventoryObject.getAlternateUnitStr();
                        }
                        // In the with-items layout, the category row leaves its quantity and
                        // amount cells blank. The quantity text is shown on its Total row instead.
                        if (showShareWithItems) {
                            if (isShowStdPriceEnabled) {
                                ShareUtils.addPhraseWithBorderLeftRight(table,
                                        " ", 1f, 0f, 1f, 0f);
                            } else {
                                ShareUtils.addPhraseWithBorderLeftRight(table,
                                        " ", 1f, 0f, 1f, 1f);
                            }
                        } else {
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    overallTotal, 1f, is_last_item ? 1f : 0f, 1f, 1f);
                        }
                    }

                    if (isShowStdPriceEnabled) {
                        if (showShareWithItems) {
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    " ", 1f,
                                    0f, allGodownAllowed ? 1 : 0, 1f);
                        } else {
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    Utils.formatCommaSeperatedNumber(context, inventoryObject.getClosingAmount()),
                                    1f, is_last_item ? 1f : 0f, 0f, 1f);
                        }
                    }
                    // After the item rows comes a Total row when amounts are on. Otherwise, only
                    // the last category gets a blank spacer row, whose cell count (two plus one
                    // with godown access) equals the column count in that case.
                    if (Utils.isNotEmpty(inventoryList) && showShareWithItems) {
                        for (int i = 0; i < inventoryList.size(); i++) {
                            showInventoryPdf(i, table, inventoryList.get(i), allGodownAllowed, isShowStdPriceEnabled);
                        }
                        if (isShowStdPriceEnabled) {
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    "    ", 1f,
                                    is_last_item ? 1f : 0f, 1f, 0f);

                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    "   Total", 1f,
                                    is_last_item ? 1f : 0f, 0f, 0f);
                            if (allGodownAllowed)
                                ShareUtils.addPhraseWithBorderLeftRight(table,
                                        overallTotal, 1f,
                                        is_last_item ? 1f : 0f, 1f, 0f);
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    Utils.formatCommaSeperatedNumber(context, inventoryObject.getClosingAmount()),
                                    1f, is_last_item ? 1f : 0f, 1f, 1f);
                        } else if (is_last_item) {
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    " ", 1f, 0f, 0f, 0f);

                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    " ", 1f, 0f, 0f, 0f);
                            if (allGodownAllowed)
                                ShareUtils.addPhraseWithBorderLeftRight(table,
                                        " ", 1f, 0f, 0f, 0f);
                        }
                    }

                }
                // The summary layout ends each category section with a total row of the summed
                // category amounts, shown only when amounts are on.
                if (!showShareWithItems) {
                    if (isShowStdPriceEnabled) {
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                "    ", 0f, 1f, 1f, 0f);
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                "   Total", 0f, 1f, 1f, 0f);
                        if (allGodownAllowed)
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    " ", 0f, 1f, 1f, 0f);
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                Utils.formatCommaSeperatedNumber(context, totalValue),
                                0f, 1f, 1f, 1f);
                    }
                }
            } else {
                // The Items section is printed only in the with-items layout. It has an "Item"
                // heading row padded to full width, then the numbered rows, then a total row or a
                // blank row.
                List<InventoryWrapper> inventoryList = stockSummary.getChildItems();
                if (Utils.isNotEmpty(inventoryList) && showShareWithItems) {
                    ShareUtils.addPhraseWithBorderLeftRight(table,
                            " ", 1f,
                            0f, 1f, 1f);

                    ShareUtils.addPhraseWithBorderLeftRight(table,
                            ShareUtils.getTextFontMedium(), "Item", 1f,
                            0f, 0f, allGodownAllowed ? 0 : 1, 0, 0);

                    if (allGodownAllowed) {
                        if (isShowStdPriceEnabled)
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    " ", 1f, 0f, 1f, 0f);
                        else
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    " ", 1f, 0f, 1f, 1f);
                    }
                    if (isShowStdPriceEnabled) {
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                " ", 1f,
                                0f, allGodownAllowed ? 1 : 0, 1f);
                    }
                    for (int i = 0; i < inventoryList.size(); i++) {
                        InventoryWrapper inventoryWrapper = inventoryList.get(i);
                        if (inventoryWrapper != null && inventoryWrapper instanceof Inventory) {
                            Inventory inventoryObject = ((Inventory) inventoryWrapper);
                            totalValue += inventoryObject.getClosingAmount();
                            showInventoryPdf(i, table, inventoryObject, allGodownAllowed, isShowStdPriceEnabled);
                        }
                    }
                    if (isShowStdPriceEnabled) {
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                "    ", 1f, 1f, 1f, 0f);

                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                "   Total", 1f, 1f, 0f, 0f);
                        if (allGodownAllowed)
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    " ", 1f, 1f, 1f, 0f);
                        ShareUtils.addPhraseWithBorderLeftRight(table,
                                Utils.formatCommaSeperatedNumber(context, totalValue),
                                1f, 1f, 1f, 1f);
                    } else {
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    " ", 1f, 0f, 0f, 0f);

                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    " ", 1f, 0f, 0f, 0f);
                        if (allGodownAllowed)
                            ShareUtils.addPhraseWithBorderLeftRight(table,
                                    " ", 1f, 0f, 0f, 0f);
                    }
                }
            }
        }
        return table;
    }

    /**
     * Adds exactly one table row for one item: number, name, then quantity and amount cells as the
     * flags allow, matching the table's column count.
     */
    private void showInventoryPdf(int position, PdfPTable table, Inventory inventoryObject, boolean allGodownAllowed, boolean isShowStdPriceEnabled) {
        String overallTotal;
        ShareUtils.addPhraseWithBorderLeftRight(table,
                (position + 1) + ". ", 0f,
                0f, 1f, 1f);
        ShareUtils.addPhraseWithBorderLeftRight(table,
                inventoryObject.getName(), 0f, 0f, 0f,
                allGodownAllowed ? 0 : 1);

        if (allGodownAllowed) {
            overallTotal = Utils.formatQuantityInDecimal(context, inventoryObject.getClosingStock()) + " ";
            overallTotal += inventoryObject.getUnitStr() != null ? inventoryObject.getUnitStr() : "";
            if (Utils.isNotEmpty(inventoryObject.getAltClosingStock(context))) {
                overallTotal += ", " + inventoryObject.getAltClosingStock(context);
                overallTotal += " " + inventoryObject.getAlternateUnitStr();
            }
            if (isShowStdPriceEnabled) {
                ShareUtils.addPhraseWithBorderLeftRight(table,
                        overallTotal, 0f,
                        0f, 1f, 0f);
            } else {
                ShareUtils.addPhraseWithBorderLeftRight(table,
                        overallTotal, 0f,
                        0f, 1f, 1f);
            }
        }
        if (isShowStdPriceEnabled) {
            ShareUtils.addPhraseWithBorderLeftRight(table,
                    Utils.formatCommaSeperatedNumber(context, inventoryObject.getClosingAmount()),
                    0f, 0f, allGodownAllowed ? 1 : 0, 1f);
        }
    }

    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(STOCK_CATEGORY_LIST, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    @Override
    public ShareRequest onCsvClicked() {
        // Sets the CSV action, so performShareAction fills rows instead of PDF elements.
        Analytics.logShareEvent(STOCK_CATEGORY_LIST, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onPrintClicked() {
        // Uses the PDF builder path with printFile set.
        Analytics.logShareEvent(STOCK_CATEGORY_LIST, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (dialogFrag != null) {
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Offers only PDF and CSV. The dialog is shown through the activity's fragment manager,
     * whereas the choice sheet uses this fragment's child manager.
     */
    private void showShareView() {
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        List<String> shareImageTypes = new ArrayList<>();
        shareImageTypes.add(Constants.PDF);
        shareImageTypes.add(Constants.CSV);
        dialogFrag = ShareView.newInstance(shareImageTypes);
        dialogFrag.setListeners(requireActivity(), this);
        dialogFrag.show(ft, "dialog");
    }


    @Override
    public void selectedShareCategory(ShareCategory shareCategory) {
        showShareWithItems = !CATEGORY_ONLY_COLUMN.equalsIgnoreCase(shareCategory.categoryName);
        showShareView();
    }

    /**
     * Used at the end of the message text and as the first paragraph of the PDF body.
     */
    private String getAdditionalInfo() {
        return "\nPlease find the list of categories & items and their closing stock.\n\n";
    }
}
