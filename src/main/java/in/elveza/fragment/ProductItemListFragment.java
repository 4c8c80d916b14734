/*
 * Shows the current company's stock items from Realm, lets the user narrow them by a
 * stock-availability filter, a debounced name search or a barcode lookup, and exports the same
 * list as PDF, CSV or print. A live RealmResults query is the single source: its change listener
 * (onChange) copies it into results, and setAdapter feeds the adapter a growing window of 100-item
 * pages that the endless-scroll listener widens. Swapping filter or search replaces the listened
 * query, and the share callbacks read the full results list (not just the loaded window) to build
 * a ShareRequest.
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
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;

import in.elveza.R;
import in.elveza.ShareRequest;
import in.elveza.activity.ItemSummaryActivity;
import in.elveza.adapter.ProductItemListAdapter;
import in.elveza.analytics.Analytics;
import in.elveza.core.Constants;
import in.elveza.dao.GroupDao;
import in.elveza.dao.InventoryDao;
import in.elveza.databinding.FragmentProductItemListBinding;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.listener.EndlessScrollListener;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.Role;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.StockAvailability;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Inventory;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the adapter's click target, the Realm change listener for the active inventory query,
 * and the share dialog's callback for PDF, CSV and print.
 */
public class ProductItemListFragment extends FragmentBase implements ProductItemListAdapter.ProductItemClickListener, RealmChangeListener<RealmResults<Inventory>>, ShareView.OnSharePrintClicked{

    /**
     * Key passed to Analytics.logShareEvent so every share event from this screen is tagged the
     * same way.
     */
    private static final String ITEM_LIST = "item_list";
    private FragmentProductItemListBinding binding;
    private ProductItemListAdapter adapter;
    private Realm realm;
    /**
     * The query whose change listener is currently this fragment; each replacement first removes
     * the listener from the old one so only one query drives onChange.
     */
    private RealmResults<Inventory> realmResults;
    private StockAvailability stockAvailability;
    /**
     * Full list last delivered by onChange; setAdapter pages from it and getRows and setPdfBody
     * export all of it.
     */
    private List<Inventory> results;
    private CompanyObject companyObject;
    private boolean isAdmin;
    private ShareView dialogFrag;
    /**
     * Set by onPdfClicked, onCsvClicked or onPrintClicked just before performShareAction reads it
     * to pick the request shape.
     */
    private String sharePrintAction = "";
    /**
     * Bounds of the window passed to the adapter: onChange resets them to 0 and 100, loadMore
     * raises end by 100, and start never moves, so the window only grows.
     */
    private int start, end;
    /**
     * Pending search task, kept so the next keystroke or onDestroy can cancel it.
     */
    private Runnable runnable;
    /**
     * Main-looper handler that delays search work; its callbacks are removed in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ProductItemListFragment getInstance(){
        return new ProductItemListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened here and closed in onDestroy; the adapter, every query and the share header and
        // footer use this instance.
        realm = RealmUtils.getCurrentRealm();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_item_list, container, false);
        Injector.getComponent().inject(this);

        CompanyObject currCompany = CompanyObject.getCurrCompany(context);
        List<String> fReportsPermittedList = UserRole.getScreenPermittedListByCompany(context, currCompany, Role.ROLE_DASHBOARD);
        // An empty permitted list means every feature is allowed, while a null list makes both
        // flags false, so a null result hides the screen; a list such as ["Item"] passes through
        // the second check.
        boolean isAllFeaturesPermitted = fReportsPermittedList != null && fReportsPermittedList.size() == 0;
        boolean isStockSummaryPermitted = fReportsPermittedList != null && fReportsPermittedList.contains("Item");
        boolean isShowAllFeature = isAllFeaturesPermitted || isStockSummaryPermitted;

        // Returning early skips creating the adapter and the query, so the list stays empty with
        // only the permission message shown.
        if(! isShowAllFeature){
            binding.productItemLayout.setVisibility(View.GONE);
            binding.noResult.setMessageText("Sorry you don't have permission to view this screen");
            binding.noResult.show();
            binding.bizProgressBar.hide();
            return binding.getRoot();
        }

        // With no stored filter the screen starts unfiltered under the "Show All" label.
        String selectedFilter = LocalConfig.getStringValue(context, "selected_default_stock_item_filter");
        if(selectedFilter == null){
            selectedFilter = "Show All";
        }
        stockAvailability = new StockAvailability(selectedFilter);

        companyObject = CompanyObject.getCurrCompany(context);
        boolean showAmountOnItemShare = false;
        boolean isRestrictedView = false;
        // With no current company, isAdmin stays false and both amount sharing and restricted view
        // stay false.
        if (companyObject != null) {
            isAdmin = UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyObject.realmGet$companyId());
            showAmountOnItemShare = isAdmin || companyObject.realmGet$isDemo();
            isRestrictedView = !showAmountOnItemShare;
        }
        boolean showPurchasePrice = false;
        boolean showSellingPrice = false;

        // A null group list turns on restricted view but shows both prices; an empty list leaves
        // both prices hidden; a non-empty list shows purchase price only when none of its groups
        // sits under "Sundry Creditors", and selling price only when none sits under "Sundry
        // Debtors".
        List<String> permGroupList = UserRole.getCustomerGroupListPermitted(context);
        if(permGroupList != null){
            if (permGroupList.size() > 0) {
                showPurchasePrice = Collections.disjoint(permGroupList, GroupDao.getGroupsByParentList(realm, Collections.singletonList("Sundry Creditors")));
                showSellingPrice =  Collections.disjoint(permGroupList, GroupDao.getGroupsByParentList(realm, Collections.singletonList("Sundry Debtors")));
            }
        } else {
            isRestrictedView = true;
            showPurchasePrice = true;
            showSellingPrice = true;
        }
        // Created with no data; setAdapter supplies each page once the query reports through
        // onChange.
        adapter = new ProductItemListAdapter(context, realm, null, this, showAmountOnItemShare, showPurchasePrice, isRestrictedView, showSellingPrice);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.productItemLayout.setLayoutManager(linearLayoutManager);
        binding.productItemLayout.setAdapter(adapter);

        binding.productItemLayout.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void loadMore() {
                // Widens the window by one page, e.g. end goes from 100 to 200, and reapplies it
                // to the adapter.
                end = end + 100;
                setAdapter();
            }
        });
        // Progress stays visible and the list hidden until the first onChange calls setAdapter.
        binding.bizProgressBar.show();
        binding.productItemLayout.setVisibility(View.GONE);
        realmResults = InventoryDao.getAllByStockAvailability(realm, stockAvailability, context, true);
        // The listener must be registered for any rows to appear, since only onChange fills
        // results; a null query goes straight to the empty message.
        if(realmResults != null){
            realmResults.addChangeListener(this);
        } else {
            showNoItemMessage();
        }

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home pops the back stack only while the activity is still running; returning true for
        // every item marks all menu selections as handled here.
        if(item.getItemId() == android.R.id.home){
            FragmentActivity activity = getActivity();
            if (Utils.isActivityRunning(activity)) {
                Objects.requireNonNull(activity).onBackPressed();
            }
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // Cancels a pending search first so it cannot query the Realm that is closed on the next
        // line.
        handler.removeCallbacks(runnable);
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onProductItemClickListener(Inventory inventory) {
        // Opens the item summary with the item id and the source tag "Item".
        Intent intent = new Intent(context, ItemSummaryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("inventoryId", inventory.realmGet$_id());
        bundle.putString("source", "Item");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Each call cancels the previous pending search and schedules a new one 500 ms later, so
     * typing "a" then "ab" within half a second runs one search, for "ab".
     */
    public void onTextChange(final String search){
        handler.removeCallbacks(runnable);
        runnable = () -> setResultByItemNameTypeInSearch(search);
        handler.postDelayed(runnable, 500);
    }

    public void onBarCodeScanned(final String search) {
        SearchRequest request = new SearchRequest();
        request.itemName = search;
        // Opens the summary only when exactly one item matches the scanned text by name, alias or
        // part number; no match and several matches both show the not-found toast.
        List<Inventory> inventoryList = InventoryDao.getByNameAliasAndPartNumber(context, realm, search);
        if(Utils.isNotEmpty(inventoryList) && inventoryList.size() == 1){
            Inventory inventory = inventoryList.get(0);
            Intent intent = new Intent(context, ItemSummaryActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("inventoryId", inventory.realmGet$_id());
            bundle.putString("source", "Item");
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(context, "Item not found with name " + search, Toast.LENGTH_SHORT).show();
        }
    }
    public void setResultByItemNameTypeInSearch(final String search) {
        // The search keeps the current stock filter; the new query is built before the old
        // listener is removed, then the new query takes over driving onChange.
        RealmResults<Inventory> searchResults = InventoryDao.getBySubstrAndStockAvailability(context, realm, search, stockAvailability, true);
        if(realmResults != null){
            realmResults.removeChangeListener(this);
        }
        realmResults = searchResults;
        if(searchResults != null){
            searchResults.addChangeListener(this);
        } else {
            showNoItemMessage();
        }
    }
    //after getting current stock availability, select realm result and set adapter
    public void onFilterSelected(final StockAvailability stockAvailability){
        // Stored so later searches, onChange and exports all apply the chosen filter.
        this.stockAvailability = stockAvailability;
        RealmResults<Inventory> filteredResults = InventoryDao.getAllByStockAvailability(realm, stockAvailability, context, true);
        if(realmResults != null){
            realmResults.removeChangeListener(this);
        }
        // Same swap as in search: old listener off, new query becomes the one listened to, null
        // shows the empty message.
        realmResults = filteredResults;
        if(filteredResults != null){
            filteredResults.addChangeListener(this);
        } else {
            showNoItemMessage();
        }
    }

    public void onShareClicked() {
        // Only offered while attached to an activity; the dialog is kept in dialogFrag so
        // permission results can be forwarded to it later.
        if (getActivity() != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

            final List<String> options = new ArrayList<>();
            options.add(Constants.PDF);
            options.add(Constants.CSV);

            dialogFrag = ShareView.newInstance(options);
            dialogFrag.setListeners(requireActivity(), this);
            dialogFrag.show(ft, "dialog");
        }
    }

    @Override
    public void onChange(RealmResults<Inventory> element) {
        // For the "Below ReOrder Level" label the loaded rows are narrowed again by
        // getListForBelowReorderLevel; any other filter uses the query results as they are.
        if(stockAvailability != null && "Below ReOrder Level".equalsIgnoreCase(stockAvailability.label) ){
            results = InventoryDao.getListForBelowReorderLevel(element);
        } else {
            results = element;
        }
        // Every data change restarts paging at the first 100 items, discarding any scroll-loaded
        // pages.
        start = 0;
        end = 100;
        setAdapter();
    }

    private void setAdapter(){
        final List<Inventory> subset;
        // A sublist is taken only while end is below size minus one: with 250 items, end 100 gives
        // 100 rows, end 200 gives 200, end 300 gives all 250; with 101 items end 100 already
        // passes the whole list.
        if(end < results.size() - 1 ) subset = results.subList(start, end);
        else  subset = results;
        // Progress is hidden on every call, and an empty window swaps the list for the no-item
        // message.
        adapter.setResult(subset);
        binding.bizProgressBar.hide();
        if (Utils.isNotEmpty(subset)) {
            binding.noResult.hide();
            binding.productItemLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noResult.setMessageText("Sorry. No item found.");
            binding.noResult.show();
            binding.productItemLayout.setVisibility(View.GONE);
        }
    }

    private void showNoItemMessage(){
        // Skips view updates when the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            binding.bizProgressBar.hide();
            binding.noResult.setMessageText("Sorry. No item found.");
            binding.noResult.show();
            binding.productItemLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds CSV rows whose cell count and order must match getColumnNames for the same flags; a
     * row keeps only serial and name when amount, godown and reorder flags are all off.
     */
    private ArrayList<String[]> getRows() {
        ArrayList<String[]> rows = new ArrayList<>();

        // Amount export needs both admin rights and the per-company stored setting (default
        // false), and reads companyObject, so the company must be set before any export.
        boolean showAmountOnItemShare = isAdmin
                && LocalConfig.getBooleanValue(context,
                companyObject.realmGet$companyId() + "_show_amount_on_item_share_setting", false);

        boolean allGodownPermitted = UserRole.allGodownPermitted(context);
        boolean isReorder = stockAvailability != null && "Below ReOrder Level".equalsIgnoreCase(stockAvailability.label);
        double closingAmt = 0.0d;

        if(Utils.isNotEmpty(results)) {

            String[] row;

            for(int i=0; i<results.size(); i++) {
                Inventory inventory = results.get(i);
                row = new String[]{String.valueOf(i + 1), inventory.realmGet$name()};

                if(showAmountOnItemShare) {
                    if (allGodownPermitted && isReorder){
                        row = new String[]{String.valueOf(i+1), inventory.realmGet$name(),
                                Inventory.getQuantityUnit(context, inventory, false),
                                Utils.formatQuantityInDecimal(context, inventory.realmGet$reOrderBase()),
                                Utils.formatNonCommaSeparatedDecimalNumber(context, inventory.realmGet$closingAmount(), false)};
                    } else if (allGodownPermitted){
                        row = new String[]{String.valueOf(i+1), inventory.realmGet$name(), Inventory.getQuantityUnit(context, inventory, false),
                                Utils.formatNonCommaSeparatedDecimalNumber(context, inventory.realmGet$closingAmount(), false)};
                    }  else if (isReorder){
                        row = new String[]{String.valueOf(i+1), inventory.realmGet$name(),
                                Utils.formatQuantityInDecimal(context, inventory.realmGet$reOrderBase()),
                                Utils.formatNonCommaSeparatedDecimalNumber(context, inventory.realmGet$closingAmount(), false)};
                    }else {
                        row = new String[]{String.valueOf(i+1), inventory.realmGet$name(),
                                Utils.formatNonCommaSeparatedDecimalNumber(context, inventory.realmGet$closingAmount(), false)};
                    }
                }else{
                    if (allGodownPermitted && isReorder){
                        row = new String[]{String.valueOf(i+1), inventory.realmGet$name(),
                                Inventory.getQuantityUnit(context, inventory, false),
                                Utils.formatQuantityInDecimal(context, inventory.realmGet$reOrderBase())};
                    } else if (allGodownPermitted){
                        row = new String[]{String.valueOf(i+1), inventory.realmGet$name(), Inventory.getQuantityUnit(context, inventory, false)};
                    }  else if (isReorder){
                        row = new String[]{String.valueOf(i+1), inventory.realmGet$name(),
                                Utils.formatQuantityInDecimal(context, inventory.realmGet$reOrderBase())};
                    }
                }

                // Summed for every item in results, including rows beyond the loaded window,
                // though the total is written only when amounts are exported.
                closingAmt = closingAmt + inventory.realmGet$closingAmount();

                rows.add(row);
            }

            // The total row is padded with blanks so the sum sits under "Amount": with godown and
            // reorder both on it has five cells, the sum in the fifth.
            if(showAmountOnItemShare) {
                if (allGodownPermitted && isReorder){
                    row = new String[]{" ", "Total", " ", " ",
                            Utils.formatNonCommaSeparatedDecimalNumber(context, closingAmt, false)};
                } else if (allGodownPermitted || isReorder) {
                    row = new String[]{" ", "Total", " ",
                            Utils.formatNonCommaSeparatedDecimalNumber(context, closingAmt, false)};
                }else {
                    row = new String[]{" ", "Total",
                            Utils.formatNonCommaSeparatedDecimalNumber(context, closingAmt, false)};
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Each branch here matches a row shape in getRows, giving two to five headers.
     */
    private String[] getColumnNames() {
        String[] columns;

        boolean showAmountOnItemShare = isAdmin
                && LocalConfig.getBooleanValue(context,
                companyObject.realmGet$companyId() + "_show_amount_on_item_share_setting", false);
        boolean allGodownPermitted = UserRole.allGodownPermitted(context);
        boolean isReorder = stockAvailability != null && "Below ReOrder Level".equalsIgnoreCase(stockAvailability.label);

        // Default used when amount, godown and reorder flags are all off.
        columns = new String[]{"Sr.", "Item"};
        if(showAmountOnItemShare) {
            if (allGodownPermitted && isReorder){
                columns = new String[]{"Sr.","Item", "Closing Quantity","ReOrder Quantity", "Amount"};
            } else if (allGodownPermitted) {
                columns = new String[]{"Sr.", "Item", "Closing Quantity", "Amount"};
            } else if (isReorder){
                columns = new String[]{"Sr.", "Item", "ReOrder Quantity", "Amount"};
            }else {
                columns = new String[]{"Sr.", "Item", "Amount"};
            }
        }else{
            if (allGodownPermitted && isReorder){
                columns = new String[]{"Sr.","Item", "Closing Quantity","ReOrder Quantity"};
            } else if (allGodownPermitted) {
                columns = new String[]{"Sr.", "Item", "Closing Quantity"};
            }  else if (isReorder) {
                columns = new String[]{"Sr.", "Item", "ReOrder Quantity"};
            }
        }

        return columns;
    }

    private String getFileName(final String fileType) {
        // A company named Shop with type "csv" gives "Shop_Stock_Summary.csv".
        return companyObject.realmGet$name() + "_Stock_Summary." + fileType;
    }

    private String setPdfHeader() {
        // The PDF heading reuses the subject text defined by StockCategoryFragment.
        return StockCategoryFragment.FILE_SHARING_SUBJECT;
    }

    /**
     * The column count starts at 2 and gains one each for godown quantity, reorder quantity and
     * amount, and every branch picks a width array of that same length, e.g. godown plus amount
     * gives 4 columns with relative widths 5, 35, 20, 20.
     */
    private PdfPTable setPdfBody() {
        boolean isReorder = stockAvailability != null && "Below ReOrder Level".equalsIgnoreCase(stockAvailability.label);
        boolean allGodownPermitted = UserRole.allGodownPermitted(context);
        boolean showAmountOnItemShare = isAdmin
                && LocalConfig.getBooleanValue(context,
                companyObject.realmGet$companyId() + "_show_amount_on_item_share_setting", false);

        int columnCount;
        int[] columnWidth;
        PdfPTable table;

        columnCount = 2 ;
        columnWidth = new int[]{5, 35};

        if (allGodownPermitted){
            columnCount ++;
            columnWidth = new int[]{5, 35, 20};
        }
        if (isReorder) {
            columnCount ++;
            if(allGodownPermitted){
                columnWidth = new int[]{5, 35, 20, 20};
            }else {
                columnWidth = new int[]{5, 35, 20};
            }
        }
        if (showAmountOnItemShare) {
            columnCount ++;
            if(allGodownPermitted && isReorder) {
                columnWidth = new int[]{5, 35, 20, 20, 20};
            }else if(allGodownPermitted){
                columnWidth = new int[]{5, 35, 20, 20};
            }else if(isReorder){
                columnWidth = new int[]{5, 35, 20, 20};
            }else {
                columnWidth = new int[]{5, 35, 20};
            }
        }

        table = new PdfPTable(columnCount);
        table.setWidthPercentage(100);
        // A width array whose length differs from the column count makes setWidths fail; the
        // exception is only logged and the table keeps its default widths.
        try {
            table.setWidths(columnWidth);
        } catch (DocumentException e) {
            Analytics.logException(e);
        }
        table.setPaddingTop(20f);

        // Header cells are added in the same order as the data cells below: serial, item, then the
        // optional columns.
        table.addCell(ShareUtils.addCell(new Phrase("Sr.", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase("Item", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
        if (allGodownPermitted){
            table.addCell(ShareUtils.addCell(new Phrase("Closing Quantity", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
        }
        if (isReorder) {
            table.addCell(ShareUtils.addCell(new Phrase("ReOrder Quantity", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
        }
        if (showAmountOnItemShare) {
            table.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
        }

        double closingAmt = 0.0d;
        if (Utils.isNotEmpty(results)) {
            for (int i=0; i< results.size(); i++) {
                Inventory inventory = results.get(i);
                // Null entries are skipped, but numbering still uses the list index, so a skipped
                // entry leaves a gap in the serial numbers.
                if (inventory == null) continue;

                table.addCell(ShareUtils.addCell(new Phrase((i+1) + ". ", ShareUtils.getTextFontSmall()), 0, null, 0f, 5f, 0f, 5f, 0, 0));
                table.addCell(ShareUtils.addCell(new Phrase(inventory.realmGet$name(), ShareUtils.getTextFontSmall()), 0, null, 0f, 5f, 0f, 5f, 0, 0));
                if (allGodownPermitted){
                    // Closing stock is the quantity and its unit, followed by a comma and the
                    // alternate quantity and unit when an alternate value exists.
                    String closingStockStr = Utils.formatQuantityInDecimal(context, inventory.getClosingStock()) + " " +
                            (inventory.getUnitStr() != null ? inventory.getUnitStr(): "");
                    if (Utils.isNotEmpty(inventory.getAltClosingStock(context))) {
                        closingStockStr = closingStockStr + ", " + inventory.getAltClosingStock(context);
                        closingStockStr = closingStockStr + " " + inventory.getAlternateUnitStr();
                    }
                    table.addCell(ShareUtils.addCell(new Phrase(closingStockStr, ShareUtils.getTextFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
                }
                if (isReorder){
                    table.addCell(ShareUtils.addCell(new Phrase(Utils.formatQuantityInDecimal(context, inventory.realmGet$reOrderBase()), ShareUtils.getTextFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
                }
                if (showAmountOnItemShare) {
                    // PDF amounts use comma-separated formatting, while the CSV rows use the
                    // non-comma format.
                    table.addCell(ShareUtils.addCell(new Phrase(Utils.formatCommaSeparatedDecimalNumber(context, inventory.realmGet$closingAmount(), false), ShareUtils.getTextFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
                }

                closingAmt = closingAmt + inventory.realmGet$closingAmount();
            }

            if (showAmountOnItemShare) {
                // The total row fills one cell per column: blank serial, "Total", a blank for each
                // optional quantity column, then the sum.
                table.addCell(ShareUtils.addCell(new Phrase(" ", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
                table.addCell(ShareUtils.addCell(new Phrase("Total", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
                if (allGodownPermitted){
                    table.addCell(ShareUtils.addCell(new Phrase(" ", ShareUtils.getTextFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
                }
                if (isReorder) {
                    table.addCell(ShareUtils.addCell(new Phrase(" ", ShareUtils.getTextFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
                }
                table.addCell(ShareUtils.addCell(new Phrase(Utils.formatCommaSeperatedNumber(context, closingAmt), ShareUtils.getTextFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
            }
        }

        return table;
    }

    private ShareRequest performShareAction() {
        ShareRequest request = new ShareRequest();
        // Only null or an unrecognised action yields no request.
        if(sharePrintAction == null) return null;
        if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
            // PDF and print build the same request; print only adds the printFile flag.
            if(sharePrintAction.equalsIgnoreCase(Constants.PRINT)) request.printFile = true;
            request.subject = StockCategoryFragment.FILE_SHARING_SUBJECT;
            request.fileName = getFileName("pdf");
            request.fileHeader = setPdfHeader() + "\n\n" + ShareUtils.getStdHeader(realm, getActivity().getApplicationContext());
            request.extraText = setPdfHeader() + getAdditionalInfo();
            // The PDF body is the explanatory paragraph followed by the item table.
            request.elements = new Element[]{ShareUtils.getSmallTextPara(getAdditionalInfo()), setPdfBody()};
            request.numbers = null;
            request.fileFooter = ShareUtils.getStdFooter(realm, context);
            request.extraEmail = null;
            return request;
        } else if (sharePrintAction.equalsIgnoreCase(Constants.CSV)) {
            request.subject = StockCategoryFragment.FILE_SHARING_SUBJECT;
            request.fileName= getFileName("csv");
            request.extraText = "Item list and their closing stock." ;
            request.columnNames = getColumnNames();
            request.rows = getRows();
            request.numbers = null;
            request.extraEmail = null;
            return request;
        }
        return null;
    }

    @Override
    public ShareRequest onPdfClicked() {
        // Each share callback logs its own event label, records the action, then builds the
        // request.
        Analytics.logShareEvent(ITEM_LIST, "PDF");
        sharePrintAction = Constants.PDF;
        return performShareAction();
    }

    @Override
    public ShareRequest onCsvClicked() {
        Analytics.logShareEvent(ITEM_LIST, "CSV");
        sharePrintAction = Constants.CSV;
        return performShareAction();
    }

    @Override
    public ShareRequest onPrintClicked() {
        Analytics.logShareEvent(ITEM_LIST, "PRINT");
        sharePrintAction = Constants.PRINT;
        return performShareAction();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Forwards permission results to the open share dialog; nothing happens if no dialog was
        // ever opened here.
        if(dialogFrag != null) dialogFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public ShareRequest onTextClicked() {
        // Plain-text sharing is not offered from this screen, so no request is returned.
        return null;
    }

    private String getAdditionalInfo() {
        // Used both as the paragraph above the PDF table and appended to the share message text.
        return "\n" + "Please find the list of items and their closing stock." + "\n\n";
    }

}
