/*
 * Shows a one-item sales and purchase summary for a date range, read from Realm. onCreateView
 * checks the current company, loads the inventory item and builds a SearchRequest, then starts
 * SetSummaryView. SetSummaryView runs setViewData on a worker thread to fill the totals, rate
 * extremes, chart maps and monthly maps held in fields, then runs updateView on the main thread to
 * push them into the bound views. The fields written by the background pass are only read in
 * updateView, after the task completes. Click handlers open the invoice, graph, price list, tax,
 * batch closing and pending order screens, passing the item id or name and a copy of the request.
 */
package in.elveza.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.activity.BatchClosingActivity;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.GraphActivity;
import in.elveza.activity.HsnDetailActivity;
import in.elveza.activity.InvoiceActivity;
import in.elveza.activity.ItemPriceListActivity;
import in.elveza.activity.MainActivity;
import in.elveza.analytics.Analytics;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.InvoiceDao;
import in.elveza.dao.UnitDao;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.item_party_pending_orders.ItemPartyPendingOrderActivity;
import in.elveza.pojo.BreadCrumb;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.UserRole;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.AsyncUtils;
import in.elveza.utils.LongComparator;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Callers create it through getInstance so that the id and the date range travel in the arguments
 * Bundle that onCreateView reads.
 */
public class ItemSummaryFragment extends FragmentBase {
    @BindView(R.id.container)
    public ScrollView containerLayout;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    @BindView(R.id.no_result)
    public ElveZaMessageView noResult;
    @BindView(R.id.total_sales)
    public CustomTextView totalSalesView;
    @BindView(R.id.totalSalesQuantity)
    public TextView totalSalesQuantityView;
    @BindView(R.id.no_of_sales_invoices)
    public TextView noOfSalesInvoicesView;
    @BindView(R.id.max_sale_rate)
    public CustomTextView maxSaleRateView;
    @BindView(R.id.last_sale_rate)
    public CustomTextView lastSaleRateView;
    @BindView(R.id.last_sale_date)
    public TextView lastSaleDateView;
    @BindView(R.id.last_purchase_rate)
    public CustomTextView lastPurchaseRateView;
    @BindView(R.id.last_purchase_date)
    public TextView lastPurchaseDateView;
    @BindView(R.id.total_purchase)
    public CustomTextView totalPurchaseView;
    @BindView(R.id.max_purchase_rate)
    public CustomTextView maxPurchaseRateView;
    @BindView(R.id.transaction_layout)
    public LinearLayout transactionLayout;
    @BindView(R.id.closing)
    public TextView closingStockView;
    @BindView(R.id.hsn_code)
    public TextView hsnCodeView;
    @BindView(R.id.item_desc)
    public TextView itemDescView;
    @BindView(R.id.item_desc_layout)
    public LinearLayout itemDescLayout;
    @BindView(R.id.totalPurchaseQuantity)
    public TextView totalPurchaseQuantityView;
    @BindView(R.id.min_sale_rate)
    public CustomTextView minSaleRateView;
    @BindView(R.id.min_purchase_rate)
    public CustomTextView minPurchaseRateView;
    @BindView(R.id.no_of_purchase_invoices)
    public TextView noOfPurchaseInvoicesView;
    @BindView(R.id.sales_graph)
    public ImageView salesGraph;
    @BindView(R.id.forward)
    public ImageView forward;
    @BindView(R.id.sales_layout)
    public LinearLayout salesLayout;
    @BindView(R.id.purchase_layout)
    public LinearLayout purchaseLayout;
    @BindView(R.id.purchase_graph)
    public ImageView purchaseGraph;
    @BindView(R.id.pending_sales_order_amount)
    public TextView pendingSalesOrderAmount;
    @BindView(R.id.pending_sales_order_layout)
    public LinearLayout pendingSalesOrderLayout;
    @BindView(R.id.pending_purchase_order_layout)
    public LinearLayout pendingPurchaseOrderLayout;
    @BindView(R.id.pending_purchase_order_amount)
    public TextView pendingPurchaseOrderAmount;
    @BindView(R.id.sales_order_quantity)
    public TextView pendingSalesOrderQtyView;
    @BindView(R.id.purchase_order_quantity)
    public TextView pendingPurchaseOrderQtyView;
    @BindView(R.id.inventory_closing_layout)
    public LinearLayout inventoryClosingLayout;
    @BindView(R.id.price_list_layout)
    public LinearLayout priceListLayout;
    @BindView(R.id.hsn_layout)
    public LinearLayout hsnLayout;
    @BindView(R.id.hsn_detail)
    public TextView hsnDetail;
    @BindView(R.id.hsn_detail_view)
    public RelativeLayout hsnDetailView;
    @BindView(R.id.forward_one)
    public ImageView forwardOne;
    @BindView(R.id.price_list)
    public TextView priceListView;
    @BindView(R.id.ic_forward)
    public ImageView icForward;

    /**
     * Item being summarised. It is first loaded on the main thread in onCreateView and loaded
     * again by setViewData on the worker thread.
     */
    private Inventory inventory;
    public Context context;
    /**
     * desc and hsnCode are only assigned when the worker finds a non-empty value, so a later
     * reload keeps the earlier value if the new one is empty.
     */
    private String source, desc, inventoryId, hsnCode;
    /**
     * Range from the arguments, copied into request; onTimeChanged later changes only the
     * request's copy.
     */
    private long startDate, endDate;
    /**
     * Shared query for both invoice passes; setViewData switches its type between Sales and
     * Purchase before each InvoiceDao call.
     */
    private SearchRequest request;
    /**
     * Running sums rebuilt by setViewData for each list that is not null. Amounts add item.amount,
     * and quantities add accQuantity and subQuantity separately so updateView can format them with
     * conversion and mainUnit.
     */
    private double totalSalesVal = 0.0, totalPurchaseVal = 0.0, totalSalesItemQty = 0.0, totalSalesItemSubQty = 0.0,
                                                                            totalPurchaseItemQty = 0.0, totalPurchaseItemSubQty = 0.0;
    private String mainUnit = null;
    /**
     * Minimum rates start at Double.MAX_VALUE before each pass so that the first matching line
     * always replaces them.
     */
    private double minSaleRateVal = 0.0, maxSaleRateVal = 0.0, minPurchaseRateVal = 0.0, maxPurchaseRateVal = 0.0;
    private String closingTotal = "0";
    private int purchaseListSize = 0, salesListSize = 0;
    /**
     * Date and discounted rate of the first matching line in the order InvoiceDao returns the
     * list.
     */
    private long lastSaleDate = 0, lastPurchaseDate = 0;
    private double lastSaleRate = 0.0, lastPurchaseRate = 0.0;

    private Realm realm;
    /**
     * Invoice date to discounted rate, handed to GraphActivity by the graph buttons; null until
     * the first background pass finishes.
     */
    private Map<Long, Double> salesChartMap, purchaseChartMap;
    /**
     * Month label to summed item amount, kept in LinkedHashMap so months are listed in the order
     * they were first met in the invoice list.
     */
    private LinkedHashMap<String, Double> monthlySalesMap = new LinkedHashMap<>();
    private LinkedHashMap<String, Double> monthlyPurchaseMap = new LinkedHashMap<>();
    /**
     * Unit conversion factor from UnitDao, used for discounted rates and quantity strings; it
     * stays 0.0 when the item has no unit.
     */
    private double conversion = 0.0;

    private String inventoryName = null;

    public Bus bus;

    // used to parse the discount percentage of an item
    private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());

    public ItemSummaryFragment() {
    }

    /**
     * The inventory id and dates go into the arguments Bundle, while source is set directly on the
     * new instance's field.
     */
    public static ItemSummaryFragment getInstance(String inventoryId, long startDate, long endDate, String source) {
        ItemSummaryFragment fragment = new ItemSummaryFragment();
        fragment.source = source;
        Bundle arguments = new Bundle();
        arguments.putString("inventoryId", inventoryId);
        arguments.putLong("startDate", startDate);
        arguments.putLong("endDate", endDate);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This instance is used on the main thread and closed in onDestroy; the worker pass gets
        // its own instance in setViewData.
        realm = RealmUtils.getCurrentRealm();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_summary, container, false);

        // injecting component
        Injector.getComponent().inject(this);
        ButterKnife.bind(this, rootView);

        // Without a current company nothing can be queried, so the user is sent to pick one and
        // this view is never inflated for display.
        CompanyObject company = CompanyObject.getCurrCompany(context);
        if (company == null) {
            Toast.makeText(context, "Company not found", Toast.LENGTH_SHORT).show();
            UIUtils.resetToActivity(context, ChangeCompanyActivity.class);
            requireActivity().finish();
            return null;
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            inventoryId = bundle.getString("inventoryId");
            startDate = bundle.getLong("startDate");
            endDate = bundle.getLong("endDate");
        }

        if (inventoryId == null) {
            Toast.makeText(context, "Sorry, no data found", Toast.LENGTH_SHORT).show();
            requireActivity().finish();
        }
        // If the id was missing or no item matches, inventory is null and the else branch below is
        // skipped.
        inventory = InventoryDao.getById(realm, inventoryId);

        request = new SearchRequest();
        // The noise-less flag decides which name form is compared everywhere: the item name
        // written to partyId here and the line ids matched in setViewData.
        request.useNoiseLessFields = company.masterNameMigrationPerformed;
        request.startDate = startDate;
        request.endDate = endDate;
        // partyId holds the item's name, which serves as the item filter for
        // InvoiceDao.getByItemName; salesPurchaseClicked later moves it into stockItem.
        request.partyId = inventory != null ? inventory.getInventoryName(request.useNoiseLessFields) : null;
        // Restricts the invoice queries to the customers this user's role may see.
        request.partyIdList = UserRole.getCustomerListPermitted(realm, context);

        if (inventory == null) {
            UIUtils.resetToActivity(context, MainActivity.class);
            requireActivity().finish();
        } else {
            inventoryName = inventory.name;

            if (inventory.unit != null) {
                // Only looked up when a unit is set; mainUnit is read in the same branch so both
                // stay null or zero together for items without a unit.
                conversion = UnitDao.getConversion(realm, inventory.unit);
                mainUnit = inventory.mainUnit;
            }

            // These two layouts depend only on fields stored on the inventory item, so they are
            // set at once on the main thread while the invoice totals load in the background.
            setItemPriceListLayout();
            setPendingOrderLayout();

            AsyncUtils.executeThreadPool(new SetSummaryView());
        }
        return rootView;
    }

    /**
     * Runs on the SetSummaryView worker thread and touches no views; it only fills fields that
     * updateView reads after the task ends.
     */
    private void setViewData() {
        // Realm instances are bound to the thread that opened them, so the field opened in
        // onCreate is not used here.
        Realm realm = RealmUtils.getCurrentRealm();

        inventory = InventoryDao.getById(realm, inventoryId);
        LongComparator comparator = new LongComparator();
        // TreeMap keeps chart points ordered by date through LongComparator; an invoice date seen
        // twice keeps only the rate of the last matching line.
        Map<Long, Double> salesRateMap = new TreeMap<>(comparator);
        Map<Long, Double> purchaseRateMap = new TreeMap<>(comparator);

        request.type = "Sales";
        // Returns whole invoices; each may hold lines for other items, so every line below is
        // matched against this item's name before it counts.
        List<Invoice> salesList = InvoiceDao.getByItemName(realm, request);

        if (salesList != null) {
            totalSalesVal = 0;
            totalSalesItemQty = 0;
            totalSalesItemSubQty = 0;
            minSaleRateVal = Double.MAX_VALUE;
            maxSaleRateVal = 0.0;

            // Marks the first matching line of the list, which supplies the last-sale date and
            // rate.
            Boolean isFirst = true;
            for (Invoice invoice : salesList) {
                if (invoice.items != null) {
                    for (Item item : invoice.items) {
                        String inventory1 = inventory.getInventoryName(request.useNoiseLessFields);
                        String item1 = item.getItemId(request.useNoiseLessFields);

                        // The match ignores case and skips lines whose id is empty.
                        if (Utils.isNotEmpty(item1) && item1.equalsIgnoreCase(inventory1)) {
                            if (isFirst) {
                                lastSaleDate = invoice.date;
                                String discount = item.discount;
                                double rate = item.rate;
                                // Parses the discount text with nf in the device locale; when this
                                // yields null, the raw rate is used as the last sale rate.
                                Double disc = Utils.getDoubleFromString(nf, discount);

                                if (disc != null) {
                                    // Percentage discount on the rate, for example rate 200 with
                                    // discount 10 gives 200 - 10 * 200 / 100 = 180.
                                    lastSaleRate = (rate - (disc * rate / 100));
                                } else {
                                    lastSaleRate = rate;
                                }

                                isFirst = false;
                            }
                            totalSalesItemQty = totalSalesItemQty + item.accQuantity;
                            totalSalesItemSubQty = totalSalesItemSubQty + item.subQuantity;
                            // Min, max and chart points use getDiscountedRate with the unit
                            // conversion, not the plain rate used for the last sale rate above.
                            if (item.getDiscountedRate(conversion) < minSaleRateVal) {
                                minSaleRateVal = item.getDiscountedRate(conversion);
                            }
                            if (item.getDiscountedRate(conversion) > maxSaleRateVal) {
                                maxSaleRateVal = item.getDiscountedRate(conversion);
                            }
                            salesRateMap.put(invoice.date, item.getDiscountedRate(conversion));
                            totalSalesVal = totalSalesVal + item.amount;
                        }
                    }
                }
            }
            // Counts invoices returned by the query, not matching lines, and it is shown as the
            // invoice count.
            salesListSize = salesList.size();
        }

        // The purchase pass reuses the same request object, so request.type is left as Purchase
        // when setViewData ends.
        request.type = "Purchase";
        List<Invoice> purchaseList = InvoiceDao.getByItemName(realm, request);

        if (purchaseList != null) {
            totalPurchaseVal = 0;
            totalPurchaseItemQty = 0;
            totalPurchaseItemSubQty = 0;
            minPurchaseRateVal = Double.MAX_VALUE;
            maxPurchaseRateVal = 0.0;

            Boolean isFirst = true;
            for (Invoice invoice : purchaseList) {
                if (invoice.items != null) {
                    for (Item item : invoice.items) {
                        String inventory1 = inventory.getInventoryName(request.useNoiseLessFields);
                        String item1 = item.getItemId(request.useNoiseLessFields);
                        if (Utils.isNotEmpty(item1) && item1.equalsIgnoreCase(inventory1)) {
                            if (isFirst) {
                                lastPurchaseDate = invoice.date;
                                String discount = item.discount;
                                double rate = item.rate;
                                Double disc = Utils.getDoubleFromString(nf, discount);
                                if (disc != null) {
                                    lastPurchaseRate = (rate - (disc * rate / 100));
                                } else {
                                    lastPurchaseRate = rate;
                                }
                                isFirst = false;
                            }

                            totalPurchaseItemQty = totalPurchaseItemQty + item.accQuantity;
                            totalPurchaseItemSubQty = totalPurchaseItemSubQty + item.subQuantity;
                            double dRate = item.getDiscountedRate(conversion);
                            if (dRate < minPurchaseRateVal) {
                                minPurchaseRateVal = dRate;
                            }
                            if (dRate > maxPurchaseRateVal) {
                                maxPurchaseRateVal = dRate;
                            }
                            purchaseRateMap.put(invoice.date, dRate);

                            totalPurchaseVal = totalPurchaseVal + item.amount;
                        }
                    }
                }
            }

            purchaseListSize = purchaseList.size();
        }

        // Builds the per-month sums from the same lists, after both totals passes.
        populateTransactionLayout(salesList, purchaseList);

        String s = inventory.description;
        if (Utils.isNotEmpty(s)) {
            desc = s;
        }

        // Formatted closing quantity string, shown only to users allowed to see all godowns.
        closingTotal = Inventory.getQuantityUnit(context, inventory, false);

        salesChartMap = salesRateMap;
        purchaseChartMap = purchaseRateMap;

        DateTime dateTime = new DateTime();
        // HSN code as of the current time, taken from the first value of the GST detail pair.
        Pair<String, ?> gstPair = Inventory.getGstDetail(inventory.getInventoryName(request.useNoiseLessFields), dateTime.getMillis(), request.useNoiseLessFields);
        String hsnCode = gstPair.first;
        if (Utils.isNotEmpty(hsnCode)) {
            this.hsnCode = gstPair.first;
        }
    }

    /**
     * A missing or empty list clears the month map, so a reload over a range with no invoices
     * drops months from the previous range.
     */
    private void populateTransactionLayout(List<Invoice> salesList, List<Invoice> purchaseList) {
        if (salesList != null && salesList.size() > 0) {
            setInvoiceData(salesList, "Sales");
        } else {
            monthlySalesMap = new LinkedHashMap<>();
        }
        if (purchaseList != null && purchaseList.size() > 0) {
            setInvoiceData(purchaseList, "Purchase");
        } else {
            monthlyPurchaseMap = new LinkedHashMap<>();
        }
    }

    /**
     * Rebuilds one month map from scratch and sums the amounts of matching lines by formatted
     * month; for example, lines of 100 and 50 in the same month give one entry of 150.
     */
    private void setInvoiceData(List<Invoice> invoiceList, String transactionType) {
        if (transactionType.equalsIgnoreCase("Sales")) {
            monthlySalesMap = new LinkedHashMap<>();
        } else {
            monthlyPurchaseMap = new LinkedHashMap<>();
        }
        for (Invoice invoice : invoiceList) {
            // This label is the map key, shown as the row tag and later parsed back in
            // salesPurchaseClicked.
            String month = DateTimeUtils.formatDateTimeInMMMYYFormat(invoice.date);
            RealmList<Item> items = invoice.items;

            for (Item item : items) {
                String inventory1 = inventory.getInventoryName(request.useNoiseLessFields);
                String item1 = item.getItemId(request.useNoiseLessFields);

                if (Utils.isNotEmpty(item1) && item1.equalsIgnoreCase(inventory1)) {
                    if (transactionType.equalsIgnoreCase("Sales")) {
                        Double amount = monthlySalesMap.get(month);
                        if (amount != null) {
                            monthlySalesMap.put(month, amount + item.amount);
                        } else {
                            monthlySalesMap.put(month, item.amount);
                        }
                    } else {
                        Double amount = monthlyPurchaseMap.get(month);
                        if (amount != null) {
                            monthlyPurchaseMap.put(month, amount + item.amount);
                        } else {
                            monthlyPurchaseMap.put(month, item.amount);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one collapsible card to transactionLayout: a header with the total, and a hidden body
     * with a TOTAL row followed by one row per month. Nothing is added when the month map is empty
     * or the fragment is detached.
     */
    private void setInvoiceLayout(String type) {
        LinkedHashMap<String, Double> monthlyMap;
        if ("Sales".equalsIgnoreCase(type)) {
            monthlyMap = monthlySalesMap;
        } else {
            monthlyMap = monthlyPurchaseMap;
        }

        final Activity activity = getActivity();
        if (monthlyMap == null || monthlyMap.size() <= 0 || activity == null) {
            return;
        }

        // The card is inflated without a parent and attached at the end, after all rows and
        // listeners are in place.
        View nestedView = activity.getLayoutInflater().inflate(R.layout.view_customer_monthly_summary_item, null, false);
        ImageView itemImageView = nestedView.findViewById(R.id.item_image);
        TextView itemTitleView = nestedView.findViewById(R.id.title);
        CustomTextView localValue = nestedView.findViewById(R.id.value);
        LinearLayout itemBodyView = nestedView.findViewById(R.id.monthly_transaction_layout);
        RelativeLayout itemHeaderView = nestedView.findViewById(R.id.item_layout);
        ImageView imageView = nestedView.findViewById(R.id.icon_forward_view);

        double localAmount;
        if (type.equalsIgnoreCase("Sales")) {
            localAmount = totalSalesVal;
            itemImageView.setImageResource(R.drawable.ic2_sales);
            localValue.setAmountWithDecimalIfForced(totalSalesVal);
        } else {
            localAmount = totalPurchaseVal;
            itemImageView.setImageResource(R.drawable.ic2_purchase);
            localValue.setAmountWithDecimalIfForced(totalPurchaseVal);
        }
        itemTitleView.setText(type);

        final View totalView = requireActivity().getLayoutInflater().inflate(R.layout.view_customer_summary_item, null, false);
        TextView tagView = totalView.findViewById(R.id.tag);
        TextView amountView = totalView.findViewById(R.id.value);
        tagView.setText("TOTAL");
        amountView.setText(Utils.formatCommaSeperatedNumber(context, localAmount));
        // The TOTAL row opens invoices over the whole request range; each month row opens them for
        // that month only.
        itemBodyView.addView(totalView);

        for (final Map.Entry<String, Double> entry : monthlyMap.entrySet()) {
            View dataView = requireActivity().getLayoutInflater().inflate(R.layout.view_customer_summary_item, null, false);
            TextView dataTagView = dataView.findViewById(R.id.tag);
            CustomTextView dataAmountView = dataView.findViewById(R.id.value);
            dataTagView.setText(entry.getKey());
            dataAmountView.setAmountWithDecimalIfForced(entry.getValue());
            itemBodyView.addView(dataView);

            // The lambda captures this entry, so each row passes its own month label.
            dataView.setOnClickListener(view -> {
                String month = entry.getKey();
                salesPurchaseClicked(type, month);
            });
        }

        // The body starts collapsed. Header and arrow share the same toggle: expanding logs an
        // analytics event, shows the up arrow and hides the header total, and collapsing reverses
        // all three.
        itemBodyView.setVisibility(View.GONE);
        itemHeaderView.setOnClickListener(view -> {
            if (itemBodyView.getVisibility() == View.GONE) {
                itemBodyView.setVisibility(View.VISIBLE);
                logItemDetailEvent(type);
                setImage(imageView, 1);
                localValue.setVisibility(View.GONE);
            } else {
                itemBodyView.setVisibility(View.GONE);
                setImage(imageView, 0);
                localValue.setVisibility(View.VISIBLE);
            }
        });

        imageView.setOnClickListener(view -> {
            if (itemBodyView.getVisibility() == View.GONE) {
                itemBodyView.setVisibility(View.VISIBLE);
                logItemDetailEvent(type);
                setImage(imageView, 1);
                localValue.setVisibility(View.GONE);
            } else {
                itemBodyView.setVisibility(View.GONE);
                setImage(imageView, 0);
                localValue.setVisibility(View.VISIBLE);
            }
        });

        totalView.setOnClickListener(v -> salesPurchaseClicked(type, null));

        transactionLayout.addView(nestedView);
    }

    /**
     * Status 0 shows the down arrow for a collapsed card; any other value shows the up arrow.
     */
    private void setImage(ImageView imageView, int status) {
        if (status == 0) {
            imageView.setImageResource(R.drawable.ic2_down_arrow);
        } else {
            imageView.setImageResource(R.drawable.ic2_up_arrow);
        }
    }

    /**
     * A null month keeps the request's full date range; a month label narrows the range to that
     * calendar month.
     */
    private void salesPurchaseClicked(String type, String month) {
        // Works on a copy made by the SearchRequest copy constructor, so the fields changed below
        // do not alter the request used by this fragment.
        SearchRequest customSearchRequest = new SearchRequest(request);

        Realm realm = RealmUtils.getCurrentRealm();
        // Reads the item again on the calling thread's Realm for the breadcrumb title; if the item
        // no longer exists, the click does nothing.
        Inventory localInventory = InventoryDao.getById(realm, inventoryId);
        BreadCrumb breadCrumb = new BreadCrumb();
        if (localInventory != null) {
            breadCrumb.title = localInventory.name;
            breadCrumb.subTitle = "Stock Item";

            if (request.breadCrumbList == null) {
                customSearchRequest.breadCrumbList = new ArrayList<>();
            }
            // The item filter moves from partyId to stockItem, and partyId and selectedGroup are
            // cleared so the invoice list is filtered by item alone.
            customSearchRequest.stockItem = request.partyId;
            customSearchRequest.source = source;
            customSearchRequest.type = type;
            customSearchRequest.sortBy = "name";
            customSearchRequest.partyId = null;
            customSearchRequest.selectedGroup = null;
            customSearchRequest.useNoiseLessFields = request.useNoiseLessFields;

            if (month != null) {
                // The month key must be in MMM yy form to parse here, the same form setInvoiceData
                // writes, for example a label like Mar 24.
                LocalDate localDate = LocalDate.parse(month, DateTimeFormat.forPattern("MMM yy"));

                customSearchRequest.startDate = TimeUtils.getCurrentMonthStartDateEndDate(localDate).first;
                customSearchRequest.endDate = TimeUtils.getCurrentMonthStartDateEndDate(localDate).second;
            }

            intentToInvoiceActivity(customSearchRequest, breadCrumb);
        }
    }

    /**
     * Packs the request and breadcrumb as Parcelables and asks InvoiceActivity for gross figures.
     */
    private void intentToInvoiceActivity(SearchRequest customSearchRequest, BreadCrumb breadCrumb) {
        Bundle searchRequest = new Bundle();
        Intent intent = new Intent(context, InvoiceActivity.class);
        searchRequest.putParcelable("request", customSearchRequest);
        searchRequest.putParcelable("breadCrumb", breadCrumb);
        searchRequest.putString("netGross", "Gross");
        intent.putExtras(searchRequest);
        startActivity(intent);
    }

    /**
     * The price list row shows only when the item has at least one price list entry and the user's
     * role allows price lists.
     */
    private void setItemPriceListLayout() {
        if (inventory.priceList == null || inventory.priceList.size() <= 0 || !UserRole.isPriceListPermitted(context)) {
            priceListLayout.setVisibility(View.GONE);
        } else {
            priceListLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each pending section shows only when its status equals pending, ignoring case. It then shows
     * the pending amount and a quantity string built from the main and sub quantities.
     */
    private void setPendingOrderLayout() {
        if (inventory.statusSales != null && inventory.statusSales.equalsIgnoreCase("pending")) {
            pendingSalesOrderLayout.setVisibility(View.VISIBLE);
            pendingSalesOrderAmount.setText(Utils.formatCommaSeperatedNumber(context, inventory.pendingSalesAmount));
            String pendingSaleQuantity = Item.getQuantityString(context, inventory.pendingSalesQuantity, inventory.subPendingSalesQuantity, true);
            pendingSalesOrderQtyView.setText(String.format("(Qty: %s)", pendingSaleQuantity));
        } else {
            pendingSalesOrderLayout.setVisibility(View.GONE);
        }

        if (inventory.statusPurchase != null && inventory.statusPurchase.equalsIgnoreCase("pending")) {
            pendingPurchaseOrderLayout.setVisibility(View.VISIBLE);
            pendingPurchaseOrderAmount.setText(Utils.formatCommaSeperatedNumber(context, inventory.pendingPurchaseAmount));
            String pendingPurchaseQuantity = Item.getQuantityString(context, inventory.pendingPurchaseQuantity, inventory.subPendingPurchaseQuantity, true);
            pendingPurchaseOrderQtyView.setText(String.format("(Qty: %s)", pendingPurchaseQuantity));
        } else {
            pendingPurchaseOrderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread in onPostExecute and moves every field filled by setViewData into
     * the views, then reveals the container hidden in onPreExecute.
     */
    private void updateView() {
        if (!UserRole.allGodownPermitted(context)) {
            closingStockView.setVisibility(View.GONE);
        } else {
            closingStockView.setVisibility(View.VISIBLE);
            closingStockView.setText(closingTotal);
        }

        if (Utils.isNotEmpty(desc)) {
            itemDescView.setText(desc);
            itemDescLayout.setVisibility(View.VISIBLE);
        } else {
            itemDescLayout.setVisibility(View.GONE);
        }

        // The sales section is hidden when no sales invoices were returned, but its text views are
        // still filled with the current field values.
        if (salesListSize > 0) {
            salesLayout.setVisibility(View.VISIBLE);
        } else {
            salesLayout.setVisibility(View.GONE);
        }
        totalSalesQuantityView.setText(Inventory.getQuantityUnitStr(context, totalSalesItemQty, totalSalesItemSubQty, conversion, mainUnit, false));
        totalSalesView.setTextAmount(totalSalesVal);
        noOfSalesInvoicesView.setText(Utils.formatCommaSeperatedNumberForQuantity(context, salesListSize, false));
        minSaleRateView.setTextAmount(minSaleRateVal);
        maxSaleRateView.setTextAmount(maxSaleRateVal);

        lastSaleDateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(lastSaleDate));
        lastSaleRateView.setTextAmount(lastSaleRate);
        // Adds the sales card, then the purchase card below, so transactionLayout always lists
        // them in that order.
        setInvoiceLayout("Sales");

        if (purchaseListSize > 0) {
            purchaseLayout.setVisibility(View.VISIBLE);
        } else {
            purchaseLayout.setVisibility(View.GONE);
        }
        totalPurchaseQuantityView.setText(Inventory.getQuantityUnitStr(context, totalPurchaseItemQty, totalPurchaseItemSubQty, conversion, mainUnit, false));
        noOfPurchaseInvoicesView.setText(Utils.formatCommaSeperatedNumberForQuantity(context, purchaseListSize, false));
        totalPurchaseView.setTextAmount(totalPurchaseVal);
        minPurchaseRateView.setTextAmount(minPurchaseRateVal);
        maxPurchaseRateView.setTextAmount(maxPurchaseRateVal);

        lastPurchaseDateView.setText(DateTimeUtils.formatDateTimeInDDMMMYYFormat(lastPurchaseDate));
        lastPurchaseRateView.setTextAmount(lastPurchaseRate);
        setInvoiceLayout("Purchase");

        // hsnCode is only assigned when non-empty, so the code view stays hidden until some load
        // finds one.
        if (hsnCode != null) {
            hsnCodeView.setVisibility(View.VISIBLE);
            hsnCodeView.setText(hsnCode);
        } else {
            hsnCodeView.setVisibility(View.GONE);
        }

        noResult.hide();
        progressBar.hide();
        containerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads only when the range actually changes, avoiding a second query and layout rebuild for
     * the same dates. It needs request, which onCreateView creates.
     */
    public void onTimeChanged(long startDate, long endDate) {
        if (request.startDate != startDate || request.endDate != endDate) {
            request.startDate = startDate;
            request.endDate = endDate;
            AsyncUtils.executeThreadPool(new SetSummaryView());
        }
    }

    /**
     * One load cycle: onPreExecute clears the cards and shows the progress bar, doInBackground
     * computes the figures, and onPostExecute draws them.
     */
    public class SetSummaryView extends AsyncTask<String, Void, String> {
        public SetSummaryView() {
        }

        @Override
        public String doInBackground(String... params) {
            // Negative values are higher priority than the default of 0 for Android threads.
            android.os.Process.setThreadPriority(-3);
            setViewData();
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            updateView();
        }

        @Override
        public void onPreExecute() {
            // Clearing first keeps a reload from stacking new Sales and Purchase cards under the
            // old ones.
            transactionLayout.removeAllViews();
            progressBar.show();
            containerLayout.setVisibility(View.GONE);
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    @Override
    public void onDestroy() {
        // Closes only the Realm opened in onCreate; the instances fetched in setViewData and
        // salesPurchaseClicked are not closed here.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @OnClick(R.id.sales_graph)
    public void openSalesGraph() {
        intentChartScreen(salesChartMap, "Sales");
    }

    /**
     * Logs an analytics event with the item name, then opens batch closing for this inventory id.
     */
    @OnClick({R.id.inventory_closing_layout, R.id.forward})
    public void onInventoryClosingClicked() {
        HashMap<String, Object> event = new HashMap<>();
        event.put("Item", inventoryName);
        Analytics.logEvent("ItemInventoryClosing", event);

        Intent intent = new Intent(requireActivity(), BatchClosingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("inventoryId", inventoryId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick({R.id.price_list_layout, R.id.forward_one, R.id.price_list})
    public void onPriceListClicked() {
        HashMap<String, Object> event = new HashMap<>();
        // The item name is only added to the event when it is not empty.
        if (Utils.isNotEmpty(inventoryName)) {
            event.put("Item", inventoryName);
        }
        Analytics.logEvent("ItemPriceList", event);

        Intent intent = new Intent(requireActivity(), ItemPriceListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("inventoryId", inventoryId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick({R.id.hsn_layout, R.id.hsn_code, R.id.hsn_detail_view, R.id.hsn_detail, R.id.ic_forward})
    public void onTaxDetailClicked() {
        Intent intent = new Intent(requireActivity(), HsnDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("inventoryId", inventoryId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the parties with pending sales orders for this item, keyed by item name and
     * calculation type.
     */
    @OnClick({2131364907, 2131364906, 2131364905})
    public void onPendingSalesOrderClicked() {
        logItemDetailEvent(OrderPendingCalculation.PENDING_SALES_ORDER);

        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ItemPartyPendingOrderActivity.class);
        bundle.putString("itemName", inventoryName);
        bundle.putString("calculationType", OrderPendingCalculation.PENDING_SALES_ORDER);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same flow as the pending sales handler, with the purchase calculation type.
     */
    @OnClick({2131364901, 2131364900, 2131364899})
    public void onPendingPurchaseOrderClicked() {
        logItemDetailEvent(OrderPendingCalculation.PENDING_PURCHASE_ORDER);

        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ItemPartyPendingOrderActivity.class);
        bundle.putString("itemName", inventoryName);
        bundle.putString("calculationType", OrderPendingCalculation.PENDING_PURCHASE_ORDER);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.purchase_graph)
    public void openPurchaseGraph() {
        intentChartScreen(purchaseChartMap, "Purchase");
    }

    /**
     * The map is passed as a Serializable extra for GraphActivity; before the first background
     * pass ends it is still null.
     */
    private void intentChartScreen(Map<Long, Double> chartMap, String type) {
        Intent intent = new Intent(context, GraphActivity.class);
        intent.putExtra("map", (Serializable) chartMap);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Shared by card expansion and the pending order handlers. Item and Type are only added when
     * not empty, so the event may carry neither.
     */
    private void logItemDetailEvent(String type) {
        HashMap<String, Object> event = new HashMap<>();
        if (Utils.isNotEmpty(inventoryName)) {
            event.put("Item", inventoryName);
        }
        if (Utils.isNotEmpty(type)) {
            event.put("Type", type);
        }
        Analytics.logEvent("ItemDetails", event);
    }
}
