/*
 * Shows one item's pending quantity and amount on a single sales or purchase order, then lists the
 * delivery or receipt notes and invoices of that order that contain the item. onCreate reads the
 * order id, item id, pending figures and quantity maps from the intent extras, loads the order
 * from a Realm it opens, sums the item's batch allocations into ordered and pre-closure totals,
 * and adds one row per matching note or invoice. Tapping the order header or a row opens that
 * record's detail screen. onDestroy closes the Realm that onCreate opened.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norritro.androidcore.util.DateTimeUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.OrderDao;
import in.elveza.dao.UnitDao;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Order;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.CustomTextView;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class PendingOrderDetailActivity extends ActivityBase implements View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.order_layout)
    public RelativeLayout orderLayout;
    @BindView(R.id.order_heading)
    public TextView orderHeading;
    @BindView(R.id.custom_id)
    public TextView customIdView;
    @BindView(R.id.transaction_value)
    public CustomTextView purchaseAndSalesValue;
    @BindView(R.id.date_view)
    public TextView dateView;
    @BindView(R.id.delivery_note_layout)
    public LinearLayout deliveryNoteLayout;
    @BindView(R.id.delivery_heading)
    public TextView deliveryHeading;
    @BindView(R.id.sales_layout)
    public LinearLayout salesLayout;
    @BindView(R.id.sales_heading)
    public TextView salesHeading;

    /**
     * Opened in onCreate only after both ids are present, and closed in onDestroy.
     */
    private Realm realm;

    /**
     * Loaded by id in onCreate; onClick reads its id again to open the full order.
     */
    private Order order;
    /**
     * Picks the headings' wording; whenever extras exist it is overwritten by the extra, even with
     * null, and then neither heading branch matches.
     */
    private  String calculationType = OrderPendingCalculation.PENDING_SALES_ORDER;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_order_detail);
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);

        // Looked up first by item id, then by delivery note id or, for invoices, by item id again;
        // they only add Qty text to rows. A missing extra makes them null through getSerializable.
        Map<String,  Map<String,Double>> qtyMap = new HashMap<>();
        Map<String,  Map<String,Double>> subQtyMap = new HashMap<>();
        Bundle bundle = getIntent().getExtras();
        double pendingAmount = 0;
        double pendingQuantity = 0;
        double pendingSubQuantity = 0;
        String orderId = null;
        String itemId  = null;
        if(bundle != null){
            orderId = bundle.getString("orderId");
            itemId = bundle.getString("itemId");
            calculationType = bundle.getString("calculationType");
            pendingQuantity = bundle.getDouble("pendingQuantity", 0);
            pendingSubQuantity = bundle.getDouble("pendingSubQuantity", 0);
            pendingAmount = bundle.getDouble("pendingAmount", 0);
            // Unchecked casts: the caller must put maps of this shape under these keys.
            qtyMap = (Map<String,  Map<String,Double>> )bundle.getSerializable("qtyMap");
            subQtyMap = (Map<String,  Map<String,Double>> )bundle.getSerializable("subQtyMap");
        }

        // Without both ids nothing can be looked up, so the app resets to MainActivity and this
        // screen closes before the toolbar or Realm are set up.
        if(orderId == null || itemId == null){
             //Something missing
             UIUtils.resetToActivity(context, MainActivity.class);
             this.finish();
             return;
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Empty so that only the bound title view, which holds the item id, shows.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        realm = RealmUtils.getCurrentRealm();

        order = OrderDao.getById(realm, orderId);
        // Set before the possible rename below, so the header shows the id as it was passed in.
        title.setText(itemId);
        // When the company's master names were migrated, items are matched by their noise-less
        // name; the flag goes to every getItemId call below so both sides of each comparison use
        // the same form.
        boolean masterNameMigrationPerformed = CompanyObject.getCurrCompany(context).realmGet$masterNameMigrationPerformed();
        if(masterNameMigrationPerformed) {
            SearchRequest  searchRequest = new SearchRequest();
            searchRequest.itemName = itemId;
            // Swaps itemId for the inventory record's noise-less name; the new value drives the
            // order line, note and invoice matches and the quantity map lookups.
            itemId = InventoryDao.getByName(realm, searchRequest).realmGet$noiseLessName();
        }
        customIdView.setText(order.realmGet$customId());
        purchaseAndSalesValue.setAmountWithDecimalIfForced(pendingAmount);
        String dateStr = DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.realmGet$date());
        // If no order line matches, conversion stays 0 and mainUnit null when the quantity strings
        // are built.
        double conversion = 0.0d;
        double orderQuantity = 0.0d;
        double orderSubQuantity = 0.0d;
        double preClosureQuantity = 0.0d;
        double preClosureSubQuantity = 0.0d;
        String mainUnit = null;
        if(order.realmGet$items() != null){
            for(Item item : order.realmGet$items()) {
                // Matching ignores case; lines without batch allocations are skipped, adding
                // neither quantity nor unit. If several lines match, all their allocations add up
                // and the last line's unit and conversion are used.
                if (itemId.equalsIgnoreCase(item.getItemId(masterNameMigrationPerformed)) && item.realmGet$batchAllocations() != null) {
                    mainUnit = item.realmGet$mainUnit();
                    if(item.realmGet$unit() != null) {
                        // Conversion between the main and sub unit, looked up only when the line
                        // has a unit.
                        conversion = UnitDao.getConversion(realm, item.realmGet$unit());
                    }
                    for(BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                        preClosureQuantity = preClosureQuantity + batchAllocation.realmGet$preClosureQuantity();
                        preClosureSubQuantity = preClosureSubQuantity + batchAllocation.realmGet$subPreClosureQuantity();
                        // Example: allocations with accQuantity 3 and 2 and subQuantity 0 and 4
                        // give orderQuantity 5 and orderSubQuantity 4.
                        orderQuantity += batchAllocation.realmGet$accQuantity();
                        orderSubQuantity = orderSubQuantity + batchAllocation.realmGet$subQuantity();
                    }
                }
            }
        }

        // Ordered and PreClosure lines appear only when nonzero, while Pending is always appended,
        // so dateView shows the date plus one to three quantity lines.
        if(orderQuantity > 0 || orderSubQuantity > 0){
            dateStr = dateStr + "\nOrdered "+ Inventory.getQuantityUnitStr(context, orderQuantity, orderSubQuantity, conversion, mainUnit, true) ;
        }
        if(preClosureQuantity > 0 || preClosureSubQuantity > 0){
            dateStr = dateStr + "\nPreClosure "+ Inventory.getQuantityUnitStr(context, preClosureQuantity, preClosureSubQuantity, conversion, mainUnit, true) ;
        }
        dateStr = dateStr + "\nPending "+ Inventory.getQuantityUnitStr(context, pendingQuantity, pendingSubQuantity, conversion, mainUnit, true) ;
        dateView.setText(dateStr);

        orderLayout.setOnClickListener(this);

        // Compared ignoring case; any other value leaves the headings with their layout text.
        if(OrderPendingCalculation.PENDING_SALES_ORDER.equalsIgnoreCase(calculationType)){
            deliveryHeading.setText("Delivery Note");
            orderHeading.setText("Sales Order");
            salesHeading.setText("Sales");
        }else if(OrderPendingCalculation.PENDING_PURCHASE_ORDER.equalsIgnoreCase(calculationType)){
            deliveryHeading.setText("Receipt Note");
            orderHeading.setText("Purchase Order");
            salesHeading.setText("Purchase");
        }
        //Delivery note layout
        deliveryHeading.setVisibility(View.GONE);
        if(order.realmGet$deliveryNoteList() != null && order.realmGet$deliveryNoteList().size() > 0){
            for (InventoryVouchers inventoryVoucher : order.realmGet$deliveryNoteList()){
                boolean noteMatch = false;
                // A note matches if any of its lines has the item; the loop keeps scanning after a
                // hit, which does not change the result.
                if(inventoryVoucher.realmGet$items() != null && inventoryVoucher.realmGet$items().size() > 0){
                    for(Item item : inventoryVoucher.realmGet$items()){
                        String itemName = item.getItemId(masterNameMigrationPerformed);
                        if(itemName != null && itemName.equalsIgnoreCase(itemId)){
                            noteMatch = true;
                        }
                    }
                }
                if(noteMatch) {
                    View view = LayoutInflater.from(context).inflate(R.layout.view_customer_note_item, null, false);
                    TextView name = view.findViewById(R.id.customer_name);
                    CustomTextView total = view.findViewById(R.id.transaction_value);
                    TextView date = view.findViewById(R.id.date_view);
                    name.setText(inventoryVoucher.realmGet$customId());
                    // Totals are shown as absolute values, so -250 displays as 250.
                    total.setAmountWithDecimalIfForced(inventoryVoucher.realmGet$total() < 0 ? inventoryVoucher.realmGet$total() * -1 : inventoryVoucher.realmGet$total());
                    String deliveryNoteDateStr = DateTimeUtils.formatDateTimeInDDMMMYYFormat(inventoryVoucher.realmGet$date());
                    // A note row gets a Qty line only when a positive quantity is stored for this
                    // item and note id. Example: qty 4 with subQty 2 appends "Qty: 4-2"; qty 4
                    // with no positive sub quantity appends "Qty: 4".
                    if(qtyMap != null) {
                        Map<String, Double> qtyMapSub = qtyMap.get(itemId);
                        Map<String, Double> subQtyMapSub = subQtyMap.get(itemId);
                        if (qtyMapSub != null) {
                            Double qty = qtyMapSub.get(inventoryVoucher.realmGet$_id());
                            Double subQty = subQtyMapSub.get(inventoryVoucher.realmGet$_id());
                            if (qty != null && qty > 0 && subQty != null && subQty > 0) {
                                deliveryNoteDateStr = deliveryNoteDateStr + "\n Qty: " + Utils.formatQuantityInDecimal(context, qty) + "-" + Utils.formatQuantityInDecimal(context, subQty);
                            } else if (qty != null && qty > 0) {
                                deliveryNoteDateStr = deliveryNoteDateStr + "\n Qty: " + Utils.formatQuantityInDecimal(context, qty);
                            }
                        }
                    }
                    date.setText(deliveryNoteDateStr);
                    // The lambda captures this note; its id is the only extra passed to the
                    // voucher detail screen.
                    view.setOnClickListener(v -> {
                        Intent intent = new Intent(context, InventoryVoucherItemDetailActivity.class);
                        Bundle args = new Bundle();
                        args.putString("id", inventoryVoucher.realmGet$_id());
                        intent.putExtras(args);
                        startActivity(intent);
                    });
                    // Rows are appended in the order of the order's note list; the heading shows
                    // once any row is added.
                    deliveryNoteLayout.addView(view);
                    deliveryHeading.setVisibility(View.VISIBLE);
                }
            }
        }

        //Sales layout
        salesHeading.setVisibility(View.GONE);
        if(order.realmGet$salesList() != null && order.realmGet$salesList().size() > 0){
            for (Invoice invoice : order.realmGet$salesList()){
                boolean invoiceMatch = false;
                if(invoice.realmGet$items() != null && invoice.realmGet$items().size() > 0){
                    for(Item item : invoice.realmGet$items()){
                        String itemName = item.getItemId(masterNameMigrationPerformed);
                        if(itemName != null && itemName.equalsIgnoreCase(itemId)){
                            invoiceMatch = true;
                        }
                    }
                }
                if(invoiceMatch) {
                    View view = LayoutInflater.from(context).inflate(R.layout.view_customer_note_item, null, false);
                    TextView name = view.findViewById(R.id.customer_name);
                    CustomTextView total = view.findViewById(R.id.transaction_value);
                    TextView date = view.findViewById(R.id.date_view);
                    name.setText(invoice.realmGet$customId());
                    // Unlike note totals, invoice totals keep their sign.
                    total.setAmountWithDecimalIfForced(invoice.realmGet$total());
                    String invoiceDateStr = DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date());
                    // Both lookup levels use the item id, so every matching invoice row shows the
                    // same Qty text; the sub quantity follows after a dash only when it is
                    // positive.
                    if(qtyMap != null) {
                        Map<String, Double> qtyMapSub = qtyMap.get(itemId);
                        if (qtyMapSub != null) {
                            Double qty = qtyMapSub.get(itemId);
                            if (qty != null) {
                                invoiceDateStr = invoiceDateStr + "\n Qty: " + Utils.formatQuantityInDecimal(context, qty);
                            }
                            Double subQty = subQtyMap.get(itemId).get(itemId);
                            if (subQty != null && subQty > 0) {
                                invoiceDateStr = invoiceDateStr + "-" + Utils.formatQuantityInDecimal(context, subQty);
                            }
                        }
                    }
                    date.setText(invoiceDateStr);
                    view.setOnClickListener(v -> {
                        Intent intent = new Intent(context, InvoiceItemDetailActivity.class);
                        Bundle args = new Bundle();
                        args.putString("id", invoice.realmGet$_id());
                        // Lets the invoice screen know it was opened from this screen.
                        args.putString("referral_screen","PendingOrderDetail");
                        intent.putExtras(args);
                        startActivity(intent);
                    });
                    // Rows keep the order of the order's sales list.
                    salesLayout.addView(view);
                    salesHeading.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any menu item, including the up arrow enabled above, just closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the Realm opened in onCreate before the base class tears down.
        RealmUtils.close(realm);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the order header uses this listener; note and invoice rows have their own lambdas.
        if(v != null && v.getId() == R.id.order_layout){
            Intent intent = new Intent(context, OrderItemDetailActivity.class);
            Bundle args = new Bundle();
            args.putString("id", order.realmGet$_id());
            intent.putExtras(args);
            startActivity(intent);
        }
    }
}
