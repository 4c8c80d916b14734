/*
 * Shows the stock groups directly under a selected parent group (default "Primary"), each with its
 * summed closing stock and amount, together with the items that belong to that group. It also
 * supports a debounced text filter, barcode lookup and export as PDF, CSV or print. onCreateView
 * checks permissions and collects the candidate child groups on a Realm thread. loadView then runs
 * calculateStockGroup, which totals each group's inventories and records them in
 * parentChildInventoriesMap. Next, setAdapter builds the GROUP section and then, in a second pass,
 * the ITEMS section. The share callbacks turn the shown sectionHeaders, together with
 * parentChildInventoriesMap, into a PDF table or CSV rows.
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.InventoryGroupCategoryActivity;
import in.elveza.activity.ItemSummaryActivity;
import in.elveza.adapter.InventoryFilterAdapter;
import in.elveza.adapter.ItemFilterPagerAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.async.IRealmAsyncExecutionHelper;
import in.elveza.core.Constants;
import in.elveza.dao.GroupDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.StockGroupDao;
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
import in.elveza.pojo.realm.StockGroup;
import in.elveza.utils.InventoryWrapperComparator;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.extensions.RealmExtensionsKt;
import in.elveza.utils.extensions.ViewExtensionsKt;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves as the row-click listener for InventoryFilterAdapter, as the callback target for the
 * ShareView export dialog, and as the listener for the bottom sheet that chooses between a
 * group-only export and an export with items.
 */
public class StockGroupFragment extends FragmentBase implements InventoryFilterAdapter.Listener, ShareView.OnSharePrintClicked, ShareCategoryBottomSheetFragment.ShareCategoryListener {

    /**
     * These three keys are used both by getInstance for the arguments and by onSaveInstanceState
     * for saved state. onCreateView can therefore read either bundle with the same names.
     */
    private static final String KEY_SELECTED = "selected";
    private static final String KEY_INCLUDE_ITEM_FROM_SELECTED_GROUP = "includeItemFromSelectedGroup";
    private static final String KEY_STOCK_AVAILABILITY = "stockAvailability";

    private static final String STOCK_GROUP_LIST = "stock_group_list";
    /**
     * This is the title of the summary-only share option. selectedShareCategory compares it
     * ignoring case, so picking any other category turns on the nested item rows in both exports.
     */
    private static final String GROUP_ONLY_COLUMN = "Group Wise Summary";

    private FragmentStockCategoryGroupBinding binding;
    /**
     * Holds the groups kept by calculateStockGroup, meaning those with at least one inventory for
     * the current availability, each with its totals set. setAdapter sorts this list by name for
     * the GROUP section.
     */
    private final List<InventoryWrapper> wrapperList = new ArrayList<>();
    private InventoryFilterAdapter inventoryFilterAdapter;
    /**
     * Holds the sections currently on screen. getCSVTableData and setPdfBody also read it, so an
     * export reflects the last setAdapter pass rather than a text-filtered view.
     */
    private final List<InventoryFilterSection> sectionHeaders = new ArrayList<>();
    private StockAvailability stockAvailability;
    /**
     * Holds the candidate child groups of selectedGroup after the permission check.
     * groupCategoryNameList holds their names in the same order and is what calculateStockGroup
     * passes to StockGroupDao.
     */
    private final List<InventoryWrapper> groupCategoryList = new ArrayList<>();
    private final List<String> groupCategoryNameList = new ArrayList<>();
    /**
     * Keyed by section title. A LinkedHashMap keeps insertion order, and putting an existing key
     * again keeps its place. Because GROUP is inserted on the first pass and ITEMS on the second,
     * groups are listed before items unless a key is removed and added again.
     */
    private final Map<String, List<InventoryWrapper>> inventoryWrapperSectionMap = new LinkedHashMap<>();
    /**
     * Maps a group name to the inventories found for it in calculateStockGroup. Both export
     * builders look up each group row here to nest its items beneath it.
     */
    private final Map<String, List<Inventory>> parentChildInventoriesMap = new LinkedHashMap<>();
    private String selectedGroup;
    /**
     * Holds the items of the selected group as found in setAdapter, already reduced by the reorder
     * filter. getFilteredList uses it as the full item list when the query is empty.
     */
    private final List<InventoryWrapper> inventoryResultList = new ArrayList<>();
    /**
     * Bound to the main looper so the debounced filterByText call in onTextChange is posted back
     * to the UI thread.
     */
    private final Handler handler;
    private Runnable runnable;
    private final IRealmAsyncExecutionHelper realmAsyncExecutionHelper = RealmExtensionsKt.realmAsyncExecutionHelper(this, true);
    private boolean includeItemFromSelectedGroup = false;
    private String sharePrintAction = "";
    private boolean showShareWithItems = false;
    /**
     * Set to false while calculateStockGroup runs and to true when it finishes. Its value is
     * passed to every InventoryFilterAdapter built afterwards.
     */
    private boolean isCalculationDone = false;
    private ShareView dialogFrag;
    /**
     * Set to true for admins or demo companies in onCreateView. In that same block, any other user
     * of a known company gets isStdCostHidden set to true. Both flags are handed to the adapter.
     */
    private boolean isPermissionAvailable = false;
    private boolean isStdCostHidden = false;
    private boolean isStdPriceHidden = false;
    private boolean isAdmin;
    private CompanyObject companyObject;
    private LinearLayoutManager linearLayoutManager;

    /**
     * The handler is created here, so it exists before the first onTextChange call.
     */
    public StockGroupFragment() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Packs the group name, availability filter and include-items flag into arguments.
     * onCreateView reads them only when there is no saved state.
     */
    public static StockGroupFragment getInstance(final String selectedGroup, final StockAvailability stockAvailability, final boolean includeItemFromSelectedGroup) {
        final StockGroupFragment fragment = new StockGroupFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_SELECTED, selectedGroup);
        bundle.putBoolean(KEY_INCLUDE_ITEM_FROM_SELECTED_GROUP, includeItemFromSelectedGroup);
        bundle.putParcelable(KEY_STOCK_AVAILABILITY, stockAvailability);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // Saves the current field values rather than the original arguments, so an availability
        // changed through onFilterSelected survives recreation.
        outState.putString(KEY_SELECTED, selectedGroup);
        outState.putBoolean(KEY_INCLUDE_ITEM_FROM_SELECTED_GROUP, includeItemFromSelectedGroup);
        outState.putParcelable(KEY_STOCK_AVAILABILITY, stockAvailability);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The first block hands back the Realm it received and the second block inspects it. If
        // the helper supplies a null Realm, the user is sent to ChangeCompanyActivity and the
        // fragment goes no further.
        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> realm,
                realm -> {
                    if (realm == null) {
                        UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
                    }
                    return null;
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean isFromInstance = false;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stock_category_group, container, false);
        Injector.getComponent().inject(this);
        final CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        // An empty permitted list means no restriction. A null list grants nothing unless,
        // impossibly, it contains "Item". For example, a list of ["Item"] passes, ["Ledger"]
        // fails, and [] passes.
        List<String> screenPermittedList = UserRole.getScreenPermittedListByCompany(context, currCompany, Role.ROLE_DASHBOARD);
        boolean isUnrestricted = screenPermittedList != null && screenPermittedList.size() == 0;

        boolean functionAvailable = isUnrestricted || (screenPermittedList != null && screenPermittedList.contains("Item"));
        // Without access, only the message view is shown and no data is loaded, so none of the
        // later fields are initialised for this view.
        if (!functionAvailable) {
            binding.productItemLayout.setVisibility(View.GONE);
            binding.noResult.setMessageText("Sorry you don't have permission to view this screen");
            binding.noResult.show();
            return binding.getRoot();
        }

        if (binding.bizProgressBar.isShown()) {
            binding.bizProgressBar.hide();
        }

        // Saved state takes precedence over arguments. isFromInstance records the restore so the
        // UI block below reloads even when the group is Primary.
        if (savedInstanceState != null) {
            selectedGroup = savedInstanceState.getString(KEY_SELECTED);
            includeItemFromSelectedGroup = savedInstanceState.getBoolean(KEY_INCLUDE_ITEM_FROM_SELECTED_GROUP);
            stockAvailability = savedInstanceState.getParcelable(KEY_STOCK_AVAILABILITY);
            isFromInstance = true;
        } else {
            if (getArguments() != null) {
                selectedGroup = getArguments().getString(KEY_SELECTED);
                includeItemFromSelectedGroup = getArguments().getBoolean(KEY_INCLUDE_ITEM_FROM_SELECTED_GROUP);
                stockAvailability = getArguments().getParcelable(KEY_STOCK_AVAILABILITY);
            }
        }
        // Without a group name, the view shows the top level, "Primary".
        if (selectedGroup == null) {
            selectedGroup = "Primary";
        }

        // When no availability was passed, the per-device default from LocalConfig is used,
        // falling back to "Show All".
        if (stockAvailability == null) {
            String defaultFilter = LocalConfig.getStringValue(context, "selected_default_stock_item_filter");
            String filter = defaultFilter != null ? defaultFilter : "Show All";
            stockAvailability = new StockAvailability(filter);
        }

        // The fragment instance and its fields can outlive its view, so these lists are emptied
        // before onCreateView refills them.
        groupCategoryList.clear();
        inventoryResultList.clear();
        groupCategoryNameList.clear();
        sectionHeaders.clear();
        companyObject = CompanyObject.getCurrCompany(context);
        if (companyObject != null) {

            // Admin or demo access shows cost. Any other user of a known company gets
            // isStdCostHidden. With no current company, both flags keep their defaults.
            isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
            if (isAdmin || companyObject.realmGet$isDemo()) {
                isPermissionAvailable = true;
            } else {
                isStdCostHidden = true;
            }
        }

        // A final copy is needed because the flag is read inside the lambdas below.
        final boolean finalFromInstance = isFromInstance;

        showProgressBar();
        realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {

            // Price is hidden when the customer-group list is null, or when it is non-empty and
            // shares no name with the groups under "Sundry Debtors". An empty list leaves price
            // visible.
            List<String> customerGroupListPermitted = UserRole.getCustomerGroupListPermitted(context);
            List<String> sundryDebtorsList = GroupDao.getGroupsByParentList(realm,
                    Collections.singletonList("Sundry Debtors"));

            if (customerGroupListPermitted == null) {
                isStdPriceHidden = true;
            } else if (customerGroupListPermitted.size() > 0 && (Collections.disjoint(customerGroupListPermitted, sundryDebtorsList))) {
                isStdPriceHidden = true;
            }

            // The first adapter has no sections, so the list stays empty until setAdapter installs
            // a populated one.
            inventoryFilterAdapter = new InventoryFilterAdapter(context, null, realm, isPermissionAvailable, isStdCostHidden, isStdPriceHidden, isCalculationDone, this);
            groupCategoryList.clear();
            groupCategoryNameList.clear();
            // A null permitted list leaves groupCategoryList empty. An empty list, or one
            // containing "Primary", admits every child of selectedGroup.
            List<String> stockGroupListPermitted = UserRole.getStockGroupListPermitted(context, realm);
            if (stockGroupListPermitted != null) {
                if (stockGroupListPermitted.size() == 0 || stockGroupListPermitted.contains("Primary")) {
                    RealmResults<StockGroup> stockGroup = StockGroupDao.getByParent(realm, selectedGroup);
                    for (StockGroup model : stockGroup) {
                        groupCategoryNameList.add(model.realmGet$name());
                    }
                    groupCategoryList.addAll(stockGroup);
                } else {
                    // In the restricted case, each direct child is kept only when the name list
                    // that StockGroupDao returns for it shares at least one entry with the
                    // permitted list. For example, if child "Flooring" maps to ["Flooring",
                    // "Tiles"] and the permitted list is ["Tiles"], "Flooring" is kept.
                    Map<String, StockGroup> listOfGroupsUnderSelectedGroup = getListOfGroupsUnderSelectedGroup(realm);
                    if (Utils.isNotEmpty(listOfGroupsUnderSelectedGroup)) {
                        Map<String, List<String>> stockGroupsMapByParentList = StockGroupDao.getStockGroupsMapByParentList(realm, new ArrayList<>(listOfGroupsUnderSelectedGroup.keySet()));
                        if (Utils.isNotEmpty(stockGroupsMapByParentList)) {
                            for (Map.Entry<String, List<String>> item : stockGroupsMapByParentList.entrySet()) {
                                List<String> groupNameList = item.getValue();
                                if (Utils.isNotEmpty(groupNameList)) {
                                    List<String> filtered = new ArrayList<>(groupNameList);
                                    filtered.retainAll(stockGroupListPermitted);
                                    if (Utils.isNotEmpty(filtered)) {
                                        String key = item.getKey();
                                        StockGroup model = listOfGroupsUnderSelectedGroup.get(key);
                                        if (model != null) {
                                            groupCategoryNameList.add(key);
                                            groupCategoryList.add(model);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs after the group list is ready. A Primary group that was not restored starts no
            // calculation here. Its totals appear only after loadView or onFilterSelected is
            // called.
            realmAsyncExecutionHelper.runOnUIThread(() -> {
                hideProgressBar();
                if (selectedGroup != null && !"Primary".equalsIgnoreCase(selectedGroup)) {
                    loadView(stockAvailability);
                }
                if (finalFromInstance) {
                    loadView(stockAvailability);
                }
                // The layout manager is kept in a field because setAdapter attaches it again each
                // time it swaps in a new adapter.
                linearLayoutManager = new LinearLayoutManager(context);
                binding.productItemLayout.setLayoutManager(linearLayoutManager);
                binding.productItemLayout.setHasFixedSize(true);
                binding.productItemLayout.setAdapter(inventoryFilterAdapter);
                return null;
            });
            return null;
        });
        return binding.getRoot();
    }

    @NonNull
    private Map<String, StockGroup> getListOfGroupsUnderSelectedGroup(Realm realm) {
        final List<StockGroup> selectedGroupById = StockGroupDao.getByParent(realm, selectedGroup);
        final Map<String, StockGroup> stringStockGroupMap = new HashMap<>();
        if (Utils.isNotEmpty(selectedGroupById)) {
            for (StockGroup stockGroup : selectedGroupById) {
                final String name = stockGroup.realmGet$name();
                if (Utils.isNotEmpty(name)) {
                    stringStockGroupMap.put(name, stockGroup);
                }
            }
        }
        return stringStockGroupMap;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts as Back. Returning true for every item marks all menu selections as
        // handled here.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().onBackPressed();
        }

        return true;
    }

    /**
     * Stores the filter before calculating because calculateStockGroup and the later setAdapter
     * pass both read the field rather than taking a parameter.
     */
    public void loadView(final StockAvailability stockAvailability) {
        this.stockAvailability = stockAvailability;
        calculateStockGroup();
    }

    /**
     * Computes per-group totals on a Realm thread and then passes wrapperList to setAdapter on the
     * UI side. The progress bar stays up until that callback runs.
     */
    private void calculateStockGroup() {
        showProgressBar();

        realmAsyncExecutionHelper.runRealmAndNonRealmCodeBlocks(realm -> {
            wrapperList.clear();
            isCalculationDone = false;
            if (Utils.isNotEmpty(groupCategoryList)) {
                // Each group is stored with a running index, but only the keys are used
                // afterwards. Building wrapperList from the key set means its order follows
                // hashing until setAdapter sorts it by name.
                double index = 0;
                final Map<InventoryWrapper, Double> valuesMap = new ConcurrentHashMap<>();
                for (InventoryWrapper value : groupCategoryList) {
                    valuesMap.put(value, index);
                    index++;
                }
                // Looks up the group-name lists for all candidates in one query, then matches each
                // group's inventories against its own list.
                final Map<String, List<String>> stockGroupsMapByParentList = StockGroupDao.getStockGroupsMapByParentList(realm, groupCategoryNameList);
                // The loop removes keys from valuesMap while iterating its key set.
                // ConcurrentHashMap iterators tolerate this and do not throw
                // ConcurrentModificationException.
                for (InventoryWrapper model : valuesMap.keySet()) {
                    if (model != null) {
                        // When the lookup map is null or has no entry for the group, null is
                        // passed as the filter list to the DAO.
                        final List<String> categoryFilterList = stockGroupsMapByParentList != null
                                ? stockGroupsMapByParentList.get(model.getName()) : null;
                        final RealmResults<Inventory> inventoryList =
                                InventoryDao.getByParentListAndAvailability(realm, stockAvailability, categoryFilterList, context);
                        if (Utils.isNotEmpty(inventoryList)) {
                            parentChildInventoriesMap.put(model.getName(), inventoryList);
                            // Quantities and amounts are summed over every matching inventory. For
                            // example, items with closing stock 5 and 3 and amounts 100 and 60
                            // give the group 8 and 160.
                            double quantity = 0.0;
                            double amount = 0.0;
                            for (Inventory inventory : inventoryList) {
                                quantity += inventory.getClosingStock();
                                amount += inventory.getClosingAmount();
                            }
                            model.setGroupAndCategoryClosingStock(quantity);
                            model.setGroupAndCategoryClosingAmount(amount);
                        } else {
                            valuesMap.remove(model);
                        }
                    }
                }
                wrapperList.addAll(valuesMap.keySet());
            }
            isCalculationDone = true;
            return null;
        }, o -> {
            hideProgressBar();
            setAdapter(false, wrapperList);
            return null;
        });
    }

    /**
     * Runs in two passes. With isLoadItemsFirst false, it sorts the groups into the GROUP section,
     * loads the selected group's own items, and posts a second call with true. That second call
     * only moves inventoryResultList into the ITEMS section. Both passes rebuild sectionHeaders
     * from the whole map and refresh the screen.
     */
    private void setAdapter(final boolean isLoadItemsFirst, final List<InventoryWrapper> wrapperList) {
        sectionHeaders.clear();
        showProgressBar();
        realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
            final List<InventoryWrapper> inventoryWrapperList = new ArrayList<>();
            if (isLoadItemsFirst) {
                List<String> stockGroupListPermitted = UserRole.getStockGroupListPermitted(context);
                // The ITEMS section is shown only when the user may see the selected group and
                // there is at least one item. Otherwise it is removed, so stale items do not
                // remain.
                if (((stockGroupListPermitted.size() == 0 || stockGroupListPermitted.contains(selectedGroup)) && Utils.isNotEmpty(inventoryResultList))) {
                    inventoryWrapperList.addAll(inventoryResultList);
                    inventoryWrapperSectionMap.put(ItemFilterPagerAdapter.ITEMS, inventoryWrapperList);
                } else {
                    inventoryWrapperSectionMap.remove(ItemFilterPagerAdapter.ITEMS);
                }
            } else {
                // Sorting happens in place on the list passed in, which is the wrapperList field
                // when called from calculateStockGroup.
                Collections.sort(wrapperList, new InventoryWrapperComparator.NameComparator());
                inventoryWrapperList.addAll(wrapperList);
                if (inventoryWrapperList.size() > 0) {
                    inventoryWrapperSectionMap.put(ItemFilterPagerAdapter.GROUP, inventoryWrapperList);
                } else {
                    inventoryWrapperSectionMap.remove(ItemFilterPagerAdapter.GROUP);
                }
                RealmResults<Inventory> inventoryList = null;
                List<String> excludeList = new ArrayList<>();
                List<String> stockGroupListPermitted = UserRole.getStockGroupListPermitted(context);
                // Users with unrestricted or Primary-level access get items whose parent is "Not
                // Applicable" or "Primary" excluded from the no-parent query. For any other user
                // the exclusion list stays empty.
                if (stockGroupListPermitted != null && (stockGroupListPermitted.size() == 0 || stockGroupListPermitted.contains("Primary"))) {
                    excludeList.add("Not Applicable");
                    excludeList.add("Primary");
                }

                // Items are queried only when the selected group is permitted.
                // includeItemFromSelectedGroup chooses between items under selectedGroup and items
                // found by the no-parent query.
                if (stockGroupListPermitted != null && (stockGroupListPermitted.size() == 0 || stockGroupListPermitted.contains(selectedGroup)))
                    inventoryList = includeItemFromSelectedGroup
                            ? InventoryDao.getByParent(realm, stockAvailability, selectedGroup, context, false)
                            : InventoryDao.getByNoParent(realm, stockAvailability, excludeList, false);
                if (inventoryList != null) {
                    inventoryResultList.clear();
                    // For the "Below ReOrder Level" filter, only items with a non-zero reorder
                    // base and closing stock under it are kept. For example, a base of 10 with
                    // stock 4 is kept, stock 10 is not, and a base of 0 is never kept.
                    if (this.stockAvailability != null && "Below ReOrder Level".equalsIgnoreCase(this.stockAvailability.label)) {
                        if (inventoryList.size() > 0) {
                            for (Inventory inventory : inventoryList) {
                                if (inventory.realmGet$reOrderBase() != 0.0 && inventory.realmGet$closingStock() < inventory.realmGet$reOrderBase()) {
                                    inventoryResultList.add(inventory);
                                }
                            }
                        }
                    } else {
                        inventoryResultList.addAll(inventoryList);
                    }
                    // The items pass is posted only when a query ran. Without it, the ITEMS entry
                    // from an earlier pass stays in the map.
                    realmAsyncExecutionHelper.runOnUIThread(() -> {
                        setAdapter(true, wrapperList);
                        return null;
                    });
                }
            }

            // Sections follow the map's insertion order, and each one shares its list object with
            // the map.
            for (Map.Entry<String, List<InventoryWrapper>> entry : inventoryWrapperSectionMap.entrySet()) {
                sectionHeaders.add(new InventoryFilterSection(entry.getValue(), entry.getKey()));
            }

            realmAsyncExecutionHelper.runOnUIThread(() -> {
                // A fresh adapter is built each time so it receives the current flags, including
                // isCalculationDone. When there are no sections, the no-result message is shown
                // instead, but only while the activity is still running.
                if (Utils.isNotEmpty(sectionHeaders) && inventoryFilterAdapter != null) {
                    hideProgressBar();
                    handleSectionDataChange(sectionHeaders);
                    binding.productItemLayout.setLayoutManager(linearLayoutManager);
                    binding.productItemLayout.setHasFixedSize(true);
                    inventoryFilterAdapter = new InventoryFilterAdapter(context, sectionHeaders, realm, isPermissionAvailable, isStdCostHidden, isStdPriceHidden, isCalculationDone, this);
                    binding.productItemLayout.setAdapter(inventoryFilterAdapter);
                } else if (Utils.isActivityRunning(getActivity())) {
                    binding.bizProgressBar.hide();
                    binding.noResult.setMessageText("Sorry. No item found.");
                    binding.noResult.show();
                    ViewExtensionsKt.gone(binding.productItemLayout);
                }
                return null;
            });
            return null;
        });
    }

    /**
     * Switches between the list and the no-result message according to whether any section exists,
     * then gives the adapter the new sections.
     */
    private void handleSectionDataChange(final List<InventoryFilterSection> sectionHeaderList) {
        if (Utils.isNotEmpty(sectionHeaderList)) {
            binding.noResult.hide();
            ViewExtensionsKt.visible(binding.productItemLayout);
        } else {
            ViewExtensionsKt.gone(binding.productItemLayout);
            binding.noResult.setMessageText("Sorry. No item found.");
            binding.noResult.show();
        }
        if (inventoryFilterAdapter != null) {
            inventoryFilterAdapter.notifyDataChanged(sectionHeaderList);
        }
    }

    /**
     * Searches by name, alias or part number off the UI thread. Only a single match opens the item
     * summary. Zero matches, or two or more, show the same not-found toast.
     */
    public void onBarCodeScanned(final String name) {
        final SearchRequest searchRequest = new SearchRequest();
        searchRequest.itemName = name;
        realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
            final List<Inventory> inventoryList = InventoryDao.getByNameAliasAndPartNumber(context, realm, name);
            realmAsyncExecutionHelper.runOnUIThread(() -> {
                if (Utils.isNotEmpty(inventoryList) && inventoryList.size() == 1) {
                    final Inventory inventory = inventoryList.get(0);
                    final Intent intent = new Intent(context, ItemSummaryActivity.class);
                    final Bundle extras = new Bundle();
                    extras.putString("inventoryId", inventory.realmGet$_id());
                    extras.putString("source", "Item");
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "Item not found with name " + name, Toast.LENGTH_SHORT).show();
                }
                return null;
            });
            return null;
        });
    }

    /**
     * Debounces typing. Each call cancels the pending filter and schedules a new one 500 ms later.
     * For example, typing "t", "ti" and "til" within half a second filters only once, for "til".
     */
    public void onTextChange(final String query) {
        handler.removeCallbacks(runnable);
        runnable = () -> filterByText(query);
        handler.postDelayed(runnable, 500);
    }

    /**
     * Rebuilds totals and items for the new availability. The text query is not reapplied, so the
     * result is unfiltered.
     */
    public void onFilterSelected(final StockAvailability stockAvailability) {
        this.stockAvailability = stockAvailability;
        loadView(stockAvailability);
    }

    /**
     * Builds the filtered sections on a Realm thread and orders them with
     * ItemGroupCategoryComparator. The result is shown without changing sectionHeaders, so exports
     * still use the last unfiltered sections.
     */
    private void filterByText(final String query) {
        showProgressBar();
        realmAsyncExecutionHelper.runRealmCodeBlock(realm -> {
            final List<InventoryFilterSection> filteredList = getFilteredList(realm, query);
            Collections.sort(filteredList, new InventoryFilterSection.ItemGroupCategoryComparator());
            realmAsyncExecutionHelper.runOnUIThread(() -> {
                handleSectionDataChange(filteredList);
                hideProgressBar();
                return null;
            });
            return null;
        });
    }

    /**
     * Builds at most two sections, ITEMS then GROUP, each sorted by name, and leaves out any
     * section that would be empty.
     */
    private List<InventoryFilterSection> getFilteredList(final Realm realm, final String query) {
        final List<InventoryFilterSection> filteredList = new ArrayList<>();
        final List<InventoryWrapper> groupCategoryList = new ArrayList<>();
        final List<InventoryWrapper> inventoryWrapperList = new ArrayList<>();
        final List<String> categoryNameList = new ArrayList<>();
        RealmResults<Inventory> inventoryList;
        if (Utils.isNotEmpty(query)) {
            // Group names are matched as case-insensitive substrings. For example, "til" matches a
            // group named "Floor Tiles".
            String q = query.toLowerCase();

            for (InventoryWrapper categoryObject : this.groupCategoryList) {
                if (categoryObject != null) {
                    String name = categoryObject.getName();
                    if (Utils.isNotEmpty(name)) {
                        String n = name.toLowerCase();
                        if (n.contains(q)) {
                            groupCategoryList.add(categoryObject);
                            categoryNameList.add(name);
                        }
                    }
                }
            }

            // When includeItemFromSelectedGroup is set, items are searched within selectedGroup.
            // Otherwise the search is limited by the names of the groups that matched, and the
            // original query, not the lowercased one, is passed on.
            inventoryList = includeItemFromSelectedGroup ? InventoryDao.getBySubstrWithGroup(realm, query, stockAvailability, selectedGroup, context) :
                    InventoryDao.getBySubstrWithNoGroup(realm, query, stockAvailability, categoryNameList, context);
            if (Utils.isNotEmpty(inventoryList)) {
                inventoryWrapperList.addAll(inventoryList);
            }
        } else {
            // An empty query restores the full candidate group list and the items that setAdapter
            // last loaded.
            groupCategoryList.addAll(this.groupCategoryList);
            inventoryWrapperList.addAll(inventoryResultList);
        }
        if (inventoryWrapperList.size() > 0) {
            Collections.sort(inventoryWrapperList, new InventoryWrapperComparator.NameComparator());
            filteredList.add(new InventoryFilterSection(inventoryWrapperList, ItemFilterPagerAdapter.ITEMS));
        }
        if (groupCategoryList.size() > 0) {
            Collections.sort(groupCategoryList, new InventoryWrapperComparator.NameComparator());
            filteredList.add(new InventoryFilterSection(groupCategoryList, ItemFilterPagerAdapter.GROUP));
        }

        return filteredList;
    }

    /**
     * The progress bar and the list are shown one at a time, so every showProgressBar needs a
     * later hide to bring the list back.
     */
    private void hideProgressBar() {
        binding.bizProgressBar.hide();
        binding.productItemLayout.setVisibility(View.VISIBLE);
    }

    private void showProgressBar() {
        binding.bizProgressBar.show();
        binding.productItemLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(InventoryWrapper inventoryWrapper, final String section) {
        if (section == null) {
            final Intent intent = new Intent(context, InventoryGroupCategoryActivity.class);
            final Bundle extras = new Bundle();
            extras.putString("type", ItemFilterPagerAdapter.GROUP);
            extras.putString("selected", inventoryWrapper.getName());
            extras.putParcelable("stockAvailability", stockAvailability);
            intent.putExtras(extras);
            startActivity(intent);
        } else if (ItemFilterPagerAdapter.ITEMS.equalsIgnoreCase(section)) {
            final Intent intent = new Intent(context, ItemSummaryActivity.class);
            final Bundle extras = new Bundle();
            extras.putString("inventoryId", inventoryWrapper.getId());
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    /**
     * The export dialog offers only PDF and CSV. onPrintClicked is handled in performShareAction
     * but is not listed here.
     */
    private void showShareView() {
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        final List<String> sharePrintList = new ArrayList<>();
        sharePrintList.add(Constants.PDF);
        sharePrintList.add(Constants.CSV);
        dialogFrag = ShareView.newInstance(sharePrintList);
        dialogFrag.setListeners(requireActivity(), this);
        dialogFrag.show(ft, "dialog");
    }

    @Override
    public void selectedShareCategory(ShareCategory category) {
        // Any category other than the group-summary one turns on the nested item rows for the
        // exports that follow.
        showShareWithItems = !GROUP_ONLY_COLUMN.equalsIgnoreCase(category.categoryName);
        showShareView();
    }

    public void onShareClicked() {
        // The bottom sheet is shown only when the child fragment manager has not saved state,
        // because showing a dialog after that throws IllegalStateException.
        FragmentManager fm = getChildFragmentManager();
        if (!fm.isStateSaved()) {
            final List<ShareCategory> shareCategoryList = new ArrayList<>();

            ShareCategory shareCategory = new ShareCategory();
            shareCategory.categoryName = GROUP_ONLY_COLUMN;
            shareCategory.categoryDesc = "Share the list of groups and their respective totals";
            shareCategory.categoryDrawable = R.drawable.ic_group;
            shareCategoryList.add(shareCategory);

            shareCategory = new ShareCategory();
            shareCategory.categoryName = "Items";
            shareCategory.categoryDesc = "Share the list of stock items under the current group";
            shareCategory.categoryDrawable = R.drawable.ic_group_with_item;
            shareCategoryList.add(shareCategory);

            ShareCategoryBottomSheetFragment bottomSheetDialog = ShareCategoryBottomSheetFragment.getInstance(shareCategoryList);
            bottomSheetDialog.setShareCategoryListener(this);
            bottomSheetDialog.show(fm, "shareDialog");
        }
    }

    /**
     * Chooses the request type from sharePrintAction. PDF and PRINT build the same PDF request,
     * with printFile set only for PRINT. CSV builds a row-based request. Any other value returns
     * null.
     */
    private ShareRequest performShareAction() {
        ShareRequest request = null;
        if (sharePrintAction != null) {
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                request = new ShareRequest();
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    request.printFile = true;
                }
                request.fileName = getFileName("pdf");
                request.subject = StockCategoryFragment.FILE_SHARING_SUBJECT;
                request.extraText = setPdfHeader() + getAdditionalInfo();
                request.fileHeader = setPdfHeader() +
                        "\n\n" + realmAsyncExecutionHelper.runRealmCodeBlockForResult(realm -> ShareUtils.getStdHeader(realm, requireActivity().getApplicationContext()));
                Element elements[] = new Element[2];
                elements[0] = ShareUtils.getSmallTextPara(getAdditionalInfo());
                elements[1] = setPdfBody();
                request.elements = elements;
                request.fileFooter = realmAsyncExecutionHelper.runRealmCodeBlockForResult(realm -> ShareUtils.getStdFooter(realm, context));
                request.extraEmail = null;
                request.numbers = null;
                return request;
            } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
                request = new ShareRequest();
                request.fileName = getFileName("csv");
                request.subject = StockCategoryFragment.FILE_SHARING_SUBJECT;

                request.extraText = setPdfHeader();
                request.rows = getCSVTableData();
                request.extraEmail = null;
                request.numbers = null;
                return request;
            }
        }
        return request;
    }

    /**
     * Builds CSV rows from sectionHeaders. Cell counts follow the PDF layout: two base columns,
     * plus Closing Quantity when all godowns are permitted, plus Amount when showAmountColumn is
     * set.
     */
    public ArrayList<String[]> getCSVTableData() {
        final ArrayList<String[]> list = new ArrayList<>();
        boolean allGodownsPermitted = UserRole.allGodownPermitted(context);

        // Amounts are exported only for admins who have turned on the per-company setting. For
        // example, company id "42" reads the key "42_show_amount_on_item_share_setting".
        boolean showAmountColumn = isAdmin && LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_amount_on_item_share_setting", false);

        for (InventoryFilterSection sectionHeader : sectionHeaders) {
            if (!sectionHeader.getSectionText().equalsIgnoreCase("Items")) {
                String[] header;
                // With items shown, the group heading reads "Group Items" in place of "Sr.", and
                // the group rows are unnumbered. Otherwise each group is a numbered row.
                if (showShareWithItems && ItemFilterPagerAdapter.GROUP.equalsIgnoreCase(sectionHeader.getSectionText())) {
                    if (allGodownsPermitted) {
                        header = showAmountColumn ?
                                new String[]{sectionHeader.getSectionText(), "Group Items", "Closing Quantity", "Amount"}
                                : new String[]{sectionHeader.getSectionText(), "Group Items", "Closing Quantity"};
                    } else {
                        header = showAmountColumn ? new String[]{sectionHeader.getSectionText(), "Group Items", "Amount"}
                                : new String[]{sectionHeader.getSectionText(), "Group Items"};
                    }
                } else {
                    if (allGodownsPermitted) {
                        header = showAmountColumn ? new String[]{"Sr.", sectionHeader.getSectionText(), "Closing Quantity", "Amount"}
                                : new String[]{"Sr.", sectionHeader.getSectionText(), "Closing Quantity"};
                    } else {
                        header = showAmountColumn ? new String[]{"Sr.", sectionHeader.getSectionText(), "Amount"}
                                : new String[]{"Sr.", sectionHeader.getSectionText()};
                    }
                }

                list.add(header);
                String[] rows;
                double overallClosingAmount = 0;
                for (int i = 0; i < sectionHeader.getChildItems().size(); i++) {
                    String stockTotal = "";
                    InventoryWrapper inventoryWrapper = sectionHeader.getChildItems().get(i);
                    overallClosingAmount += inventoryWrapper.getClosingAmount();
                    // With items shown, the group row itself carries only its name and blank
                    // cells. The quantity text is still built into stockTotal for that group's
                    // Total row.
                    if (showShareWithItems && ItemFilterPagerAdapter.GROUP.equalsIgnoreCase(sectionHeader.getSectionText())) {
                        rows = new String[]{inventoryWrapper.getName(), ""};
                        if (allGodownsPermitted) {
                            rows = showAmountColumn ? new String[]{inventoryWrapper.getName(), "", "", ""} : new String[]{inventoryWrapper.getName(), "", ""};

                            stockTotal = Utils.formatQuantityInDecimal(context, inventoryWrapper.getClosingStock()) + " "
                                    + (inventoryWrapper.getUnitStr() != null ? inventoryWrapper.getUnitStr() : "");
                            if (Utils.isNotEmpty(inventoryWrapper.getAltClosingStock(context))) {
                                stockTotal += ", " + inventoryWrapper.getAltClosingStock(context) + " "
                                        + inventoryWrapper.getAlternateUnitStr();
                            }
                        } else {
                            if (showAmountColumn) {
                                rows = new String[]{inventoryWrapper.getName(), "", ""};
                            }
                        }
                    } else {
                        // Rows are numbered from 1. For example, with godowns permitted and no
                        // amount, the second group gives ["2", name, quantity text].
                        int index = i + 1;
                        rows = new String[]{String.valueOf(index), inventoryWrapper.getName()};
                        if (allGodownsPermitted) {
                            String closeStock = Utils.formatQuantityInDecimal(context, inventoryWrapper.getClosingStock()) + " "
                                    + (inventoryWrapper.getUnitStr() != null ? inventoryWrapper.getUnitStr() : "");
                            if (Utils.isNotEmpty(inventoryWrapper.getAltClosingStock(context))) {
                                closeStock += ", " + inventoryWrapper.getAltClosingStock(context) + " " + inventoryWrapper.getAlternateUnitStr();
                            }
                            rows = showAmountColumn ? new String[]{String.valueOf(index), inventoryWrapper.getName(), closeStock,
                                    Utils.formatNonCommaSeparatedDecimalNumber(context, inventoryWrapper.getClosingAmount(),
                                            false)} : new String[]{String.valueOf(index), inventoryWrapper.getName(), closeStock};
                        } else if (showAmountColumn) {
                            rows = new String[]{String.valueOf(index), inventoryWrapper.getName(),
                                    Utils.formatNonCommaSeparatedDecimalNumber(context, inventoryWrapper.getClosingAmount(), false)};
                        }

                    }
                    list.add(rows);
                    // Items are nested only when this group has an entry in
                    // parentChildInventoriesMap and the item view was chosen. Each block ends with
                    // an optional Total row and a three-cell spacer row.
                    List<Inventory> inventoryList = parentChildInventoriesMap.get(inventoryWrapper.getName());
                    if (Utils.isNotEmpty(inventoryList) && showShareWithItems) {
                        for (int j = 0; j < inventoryList.size(); j++) {
                            Inventory inventory = inventoryList.get(j);
                            rows = getItemData(j, inventory, allGodownsPermitted, showAmountColumn);
                            list.add(rows);
                        }
                        if (showAmountColumn) {
                            rows = allGodownsPermitted ? new String[]{"", "Total", stockTotal,
                                    Utils.formatNonCommaSeparatedDecimalNumber(context, inventoryWrapper.getClosingAmount(), false)}
                                    : new String[]{"", "Total",
                                    Utils.formatNonCommaSeparatedDecimalNumber(context, inventoryWrapper.getClosingAmount(), false)};
                            list.add(rows);
                        }
                        list.add(new String[3]);
                    }
                }
                // The grand-total row appears only in the summary view with amounts. It sums every
                // group's closing amount in the section.
                if (!showShareWithItems && showAmountColumn) {
                    list.add(allGodownsPermitted ? new String[]{"", "Total", "",
                            Utils.formatNonCommaSeparatedDecimalNumber(context, overallClosingAmount, false)}
                            : new String[]{"", "Total", Utils.formatNonCommaSeparatedDecimalNumber(context, overallClosingAmount, false)});
                }
            } else {
                // Only a section whose title is "Items", ignoring case, comes here, and it is
                // exported only with the item view. Entries that are not Inventory instances are
                // skipped, but their position still counts in the numbering.
                List<InventoryWrapper> filterByInventoryList = sectionHeader.getChildItems();
                if (Utils.isNotEmpty(filterByInventoryList) && showShareWithItems) {
                    list.add(new String[]{"Items", "", "", ""});
                    double overallClosingAmount = 0;
                    for (int i = 0; i < filterByInventoryList.size(); i++) {
                        InventoryWrapper productObject = filterByInventoryList.get(i);
                        if (productObject != null && productObject instanceof Inventory) {
                            Inventory inventory = (Inventory) filterByInventoryList.get(i);
                            overallClosingAmount += inventory.getClosingAmount();
                            String[] rows = getItemData(i, inventory, allGodownsPermitted, showAmountColumn);
                            list.add(rows);
                        }
                    }
                    if (showAmountColumn) {
                        String[] rows = allGodownsPermitted ? new String[]{"", "Total", "",
                                Utils.formatNonCommaSeparatedDecimalNumber(context, overallClosingAmount, false)}
                                : new String[]{"", "Total",
                                Utils.formatNonCommaSeparatedDecimalNumber(context, overallClosingAmount, false)};
                        list.add(rows);
                    }
                    list.add(new String[3]);
                }
            }
            // Every section, including a skipped Items section, is followed by two spacer rows of
            // three null cells.
            list.add(new String[3]);
            list.add(new String[3]);
        }
        return list;
    }

    @NonNull
    private String[] getItemData(int pos, Inventory inventory, boolean allGodownsPermitted, boolean showAmountColumn) {
        String[] rows;
        int index = pos + 1;
        rows = new String[]{String.valueOf(index), inventory.getName()};
        if (allGodownsPermitted) {
            String closeStock = Utils.formatQuantityInDecimal(context, inventory.getClosingStock()) + " "
                    + (inventory.getUnitStr() != null ? inventory.getUnitStr() : "");
            if (Utils.isNotEmpty(inventory.getAltClosingStock(context))) {
                closeStock += ", " + inventory.getAltClosingStock(context) + " " + inventory.getAlternateUnitStr();
            }
            rows = showAmountColumn ? new String[]{String.valueOf(index), inventory.getName(), closeStock,
                    Utils.formatNonCommaSeparatedDecimalNumber(context, inventory.getClosingAmount(),
                            false)} : new String[]{String.valueOf(index), inventory.getName(), closeStock};
        } else if (showAmountColumn) {
            rows = new String[]{String.valueOf(index), inventory.getName(),
                    Utils.formatNonCommaSeparatedDecimalNumber(context, inventory.getClosingAmount(), false)};
        }
        return rows;
    }

    /**
     * Builds the name from the company name, for example "Shop" with "pdf" gives
     * "Shop_Stock_Summary.pdf".
     */
    private String getFileName(String fileExtension) {
        String fileName;
        fileName = companyObject.realmGet$name() + "_Stock_Summary" + "." + fileExtension;
        return fileName;
    }

    private String setPdfHeader() {
        return StockCategoryFragment.FILE_SHARING_SUBJECT;
    }

    /**
     * Builds one PdfPTable for all sections. The widths are relative. Every branch below adds
     * exactly numOfColumns cells per row, because PdfPTable fills cells left to right and wraps to
     * a new row after each full set.
     */
    private PdfPTable setPdfBody() {
        int numOfColumns = 2;
        int[] width = new int[]{5, 35};
        boolean allGodownsPermitted = UserRole.allGodownPermitted(context);

        boolean showAmountColumn = isAdmin && LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_amount_on_item_share_setting", false);

        // The column count and widths grow together. Two columns use {5,35}, godowns give
        // {5,35,20}, amount alone gives {5,35,30}, and both give {5,35,30,30}.
        if (allGodownsPermitted) {
            numOfColumns++;
            width = new int[]{5, 35, 20};
        }
        if (showAmountColumn) {
            numOfColumns++;
            width = allGodownsPermitted ? new int[]{5, 35, 30, 30} : new int[]{5, 35, 30};
        }
        final PdfPTable table = new PdfPTable(numOfColumns);
        table.setWidthPercentage(100);
        // setWidths throws DocumentException when the array length differs from the column count.
        // Any such failure is logged, and the table keeps its default widths.
        try {
            table.setWidths(width);
        } catch (DocumentException e) {
            Analytics.logException(e);
        }
        table.setPaddingTop(20f);

        // The four float arguments of each cell are passed to ShareUtils unchanged. isLastItem
        // sets the second one to 1f on a section's final row.
        for (int j = 0; j < sectionHeaders.size(); j++) {
            InventoryFilterSection sectionHeader = sectionHeaders.get(j);
            if (!sectionHeader.getSectionText().equalsIgnoreCase("Items")) {
                ShareUtils.addPhraseWithBorderLeftRight(table, "Sr.", 1f, 0f, 1f, 1f);
                ShareUtils.addPhraseWithBorderLeftRight(table, sectionHeader.getSectionText(), 1f, 0f, 0f, allGodownsPermitted ? 0f : 1f);
                if (allGodownsPermitted) {
                    if (showAmountColumn) {
                        ShareUtils.addPhraseWithBorderLeftRight(table, "Closing Quantity", 1f, 0f, 1f, 0f);
                    } else {
                        ShareUtils.addPhraseWithBorderLeftRight(table, "Closing Quantity", 1f, 0f, 1f, 1f);
                    }
                }
                if (showAmountColumn) {
                    ShareUtils.addPhraseWithBorderLeftRight(table, "Amount", 1f, 0f, 1f, 1f);
                }

                // This total sums each group's closing amount and is printed only in the summary
                // view with amounts.
                double total = 0d;
                for (int i = 0; i < sectionHeader.getChildItems().size(); i++) {
                    boolean isLastItem = i == sectionHeader.getChildItems().size() - 1;
                    String stockTotal = "";
                    InventoryWrapper productObject = sectionHeader.getChildItems().get(i);
                    total += productObject.getClosingAmount();
                    List<Inventory> inventoryList = parentChildInventoriesMap.get(productObject.getName());

                    // With items shown, the group row has a blank number cell, a medium-font name
                    // and blank value cells, and its figures move to the Total row after its
                    // items.
                    if (showShareWithItems) {
                        ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 1f, 1f);
                    } else {
                        ShareUtils.addPhraseWithBorderLeftRight(table, (i + 1) + ".", 1f, isLastItem ? 1f : 0f, 1f, 0f);
                    }
                    if (showShareWithItems) {
                        ShareUtils.addPhraseWithBorderLeftRight(table, ShareUtils.getTextFontMedium(), productObject.getName(), 1f, 0f, 0f, allGodownsPermitted ? 0f : 1f, 0, 0);
                    } else {
                        ShareUtils.addPhraseWithBorderLeftRight(table, productObject.getName(), 1f, isLastItem ? 1f : 0f, 1f, allGodownsPermitted ? 0f : 1f);
                    }
                    if (allGodownsPermitted) {
                        String closeStock = Utils.formatQuantityInDecimal(context, productObject.getClosingStock()) + " " +
                                (productObject.getUnitStr() != null ? productObject.getUnitStr() : "");
                        if (Utils.isNotEmpty(productObject.getAltClosingStock(context))) {
                            closeStock += ", " + productObject.getAltClosingStock(context) + " " + productObject.getAlternateUnitStr();
                        }
                        stockTotal = closeStock;
                        if (showShareWithItems) {
                            if (showAmountColumn) {
                                ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 1f, 0f);
                            } else {
                                ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 1f, 1f);
                            }
                        } else {
                            ShareUtils.addPhraseWithBorderLeftRight(table, closeStock, 1f, isLastItem ? 1f : 0f, 1f, 1f);
                        }
                    }
                    if (showAmountColumn) {
                        if (showShareWithItems) {
                            ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, !allGodownsPermitted ? 0f : 1f, 1f);
                        } else {
                            ShareUtils.addPhraseWithBorderLeftRight(table, Utils.formatCommaSeperatedNumber(context, productObject.getClosingAmount()), 1f, isLastItem ? 1f : 0f, 0f, 1f);
                        }
                    }

                    // After a group's items, a Total row with quantity text and amount is added
                    // when amounts are shown. Without amounts, only the last group gets a blank
                    // filler row.
                    if (Utils.isNotEmpty(inventoryList) && showShareWithItems) {
                        for (int pos = 0; pos < inventoryList.size(); pos++) {
                            Inventory inventory = inventoryList.get(pos);
                            showInventoryPdf(pos, table, inventory, allGodownsPermitted, showAmountColumn);
                        }
                        if (showAmountColumn) {
                            ShareUtils.addPhraseWithBorderLeftRight(table, "    ", 1f, isLastItem ? 1f : 0f, 1f, 0f);
                            ShareUtils.addPhraseWithBorderLeftRight(table, "   Total", 1f, isLastItem ? 1f : 0f, 0f, 0f);
                            if (allGodownsPermitted) {
                                ShareUtils.addPhraseWithBorderLeftRight(table, stockTotal, 1f, isLastItem ? 1f : 0f, 1f, 0f);
                            }
                            ShareUtils.addPhraseWithBorderLeftRight(table, Utils.formatCommaSeperatedNumber(context, productObject.getClosingAmount()), 1f, isLastItem ? 1f : 0f, 1f, 1f);
                        } else {
                            if (isLastItem) {
                                ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 0f, 0f);
                                ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 0f, 0f);
                                if (allGodownsPermitted) {
                                    ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 0f, 0f);
                                }
                            }
                        }
                    }
                }
                // In the summary view with amounts, one grand-total row closes the section.
                if (!showShareWithItems && showAmountColumn) {
                    ShareUtils.addPhraseWithBorderLeftRight(table, "    ", 0f, 1f, 1f, 0f);
                    ShareUtils.addPhraseWithBorderLeftRight(table, "   Total", 0f, 1f, 1f, 0f);
                    if (allGodownsPermitted) {
                        ShareUtils.addPhraseWithBorderLeftRight(table, " ", 0f, 1f, 1f, 0f);
                    }
                    ShareUtils.addPhraseWithBorderLeftRight(table, Utils.formatCommaSeperatedNumber(context, total), 0f, 1f, 1f, 1f);
                }
            } else {
                // Only a section titled "Items", ignoring case, is handled here, and only with the
                // item view. It gets an "Item" heading row, one row per Inventory entry, and then
                // either a Total row or a blank filler row.
                List<InventoryWrapper> filterByInventoryList = sectionHeader.getChildItems();
                if (Utils.isNotEmpty(filterByInventoryList) && showShareWithItems) {
                    ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 1f, 1f);
                    ShareUtils.addPhraseWithBorderLeftRight(table, ShareUtils.getTextFontMedium(), "Item", 1f, 0f, 0f, allGodownsPermitted ? 0f : 1f, 0, 0);
                    if (allGodownsPermitted) {
                        if (showAmountColumn) {
                            ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 1f, 0f);
                        } else {
                            ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 1f, 1f);
                        }
                    }
                    if (showAmountColumn) {
                        ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, !allGodownsPermitted ? 0f : 1f, 1f);
                    }

                    double total = 0d;
                    for (int i = 0; i < filterByInventoryList.size(); i++) {
                        InventoryWrapper productObject = filterByInventoryList.get(i);

                        if (productObject != null && productObject instanceof Inventory) {
                            Inventory inventory = (Inventory) productObject;
                            total += inventory.getClosingAmount();
                            showInventoryPdf(i, table, inventory, allGodownsPermitted, showAmountColumn);
                        }
                    }
                    if (showAmountColumn) {
                        ShareUtils.addPhraseWithBorderLeftRight(table, "    ", 1f, 1f, 1f, 0f);
                        ShareUtils.addPhraseWithBorderLeftRight(table, "   Total", 1f, 1f, 0f, 0f);
                        if (allGodownsPermitted) {
                            ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 1f, 1f, 0f);
                        }
                        ShareUtils.addPhraseWithBorderLeftRight(table, Utils.formatCommaSeperatedNumber(context, total), 1f, 1f, 1f, 1f);
                    } else {
                        ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 0f, 0f);
                        ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 0f, 0f);
                        if (allGodownsPermitted) {
                            ShareUtils.addPhraseWithBorderLeftRight(table, " ", 1f, 0f, 0f, 0f);
                        }
                    }
                }
            }
        }
        return table;
    }

    /**
     * Adds one numbered item row to the PDF table, using the column rules from setPdfBody. For
     * example, position 2 is labelled "3. ".
     */
    private void showInventoryPdf(int pos, PdfPTable table, Inventory inventory, boolean allGodownsPermitted, boolean showAmountColumn) {
        ShareUtils.addPhraseWithBorderLeftRight(table, (pos + 1) + ". ", 0f, 0f, 1f, 1f);
        ShareUtils.addPhraseWithBorderLeftRight(table, inventory.getName(), 0f, 0f, 0f, allGodownsPermitted ? 0f : 1f);
        if (allGodownsPermitted) {
            String closeStock = Utils.formatQuantityInDecimal(context, inventory.getClosingStock()) + " "
                    + (inventory.getUnitStr() != null ? inventory.getUnitStr() : "");
            if (Utils.isNotEmpty(inventory.getAltClosingStock(context))) {
                closeStock += ", " + inventory.getAltClosingStock(context) + " " + inventory.getAlternateUnitStr();
            }
            if (showAmountColumn) {
                ShareUtils.addPhraseWithBorderLeftRight(table, closeStock, 0f, 0f, 1f, 0f);
            } else {
                ShareUtils.addPhraseWithBorderLeftRight(table, closeStock, 0f, 0f, 1f, 1f);
            }
        }
        if (showAmountColumn) {
            ShareUtils.addPhraseWithBorderLeftRight(table, Utils.formatCommaSeperatedNumber(context, inventory.getClosingAmount()), 0f, 0f, !allGodownsPermitted ? 0f : 1f, 1f);
        }
    }

    /**
     * The plain-text option gets no request.
     */
    @Override
    public ShareRequest onTextClicked() {
        return null;
    }

    /**
     * Each export callback logs its format, records it in sharePrintAction, and then builds the
     * request through performShareAction.
     */
    @Override
    public ShareRequest onPdfClicked() {
        Analytics.logShareEvent(STOCK_GROUP_LIST, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(STOCK_GROUP_LIST, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(STOCK_GROUP_LIST, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (dialogFrag != null)
            dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private String getAdditionalInfo() {
        return "\nPlease find the list of groups and items and their closing stock.\n\n";
    }
}
