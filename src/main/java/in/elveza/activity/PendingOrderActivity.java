/*
 * Shows which lines of one sales order are still pending after its delivery notes and invoices are
 * taken off. onCreate loads the order by the id passed in the intent and calls setView. setView
 * sums the order's batch allocations per key, then lowers each sum through getPendingQuantity,
 * first for matching delivery-note allocations and then for matching invoice allocations. It adds
 * one clickable row for each line that still has quantity left. getPendingQuantity also fills
 * voucherIdDeductedQtyMap, which each row's click handler passes on to the detail screen. The
 * Realm opened in onCreate is used throughout and is closed in onDestroy.
 */
package in.elveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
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
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.ItemBatchAllocation;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Order;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaMessageView;

import io.realm.Realm;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PendingOrderActivity extends ActivityBase {
  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.title) public TextView title;
  @BindView(R.id.no_result) public ElveZaMessageView noResult;
  @BindView(R.id.order_layout) public LinearLayout orderLayout;
  private Realm realm;
  private Order order;
  /**
   * Default calculation type. Whenever the intent has extras it is replaced by the
   * "calculationType" extra, which is null if that key is absent.
   */
  private String calculationType = OrderPendingCalculation.PENDING_SALES_ORDER;
  /**
   * Quantities taken off by each voucher. The outer key is the voucher item's id, the inner key is
   * the voucher id, and the pair holds the main and sub quantity. getPendingQuantity adds to it
   * while setView runs, and the click handlers read it later.
   */
  private Map<String, Map<String, Pair<Double, Double>>> voucherIdDeductedQtyMap = new HashMap<>();
  /**
   * Set from the company's migration flag. When true, item ids, party ids and displayed names come
   * from their noise-less variants.
   */
  private boolean useNoiseLessFields = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pending_order);
    Injector.getComponent().inject(this);
    ButterKnife.bind(this);
    String orderId = null;
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      orderId = bundle.getString("orderId");
      calculationType = bundle.getString("calculationType");
    }
    realm = RealmUtils.getCurrentRealm();
    // With no order id there is nothing to show, so the app goes back to MainActivity. The return
    // stops the toolbar and Realm lookups below from running on a finishing activity.
    if (orderId == null) {
      UIUtils.resetToActivity(context, MainActivity.class);
      finish();
      return;
    }
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
    }
    CompanyObject company = CompanyObject.getCurrCompany(context);
    useNoiseLessFields = company.realmGet$masterNameMigrationPerformed();
    order = OrderDao.getById(realm, orderId);
    if (order != null) {
      title.setText(String.format("%s", order.realmGet$customId()));
      setView();
    }
    // An id that matches no order hides the list and shows the empty-result message instead.
    if (order == null) {
      orderLayout.setVisibility(View.GONE);
      noResult.setMessageImage(R.drawable.ic_no_result_found);
      noResult.setMessageText("Sorry No result found for this search");
      noResult.show();
    } else {
      orderLayout.setVisibility(View.VISIBLE);
      noResult.hide();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Any menu item, including the home/up arrow enabled in onCreate, just closes this screen.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    finish();
    return true;
  }

  @Override
  public void onDestroy() {
    // The Realm opened in onCreate is released here, after every query and row built from it is
    // done.
    RealmUtils.close(realm);
    super.onDestroy();
  }

  /**
   * Builds the pending rows in three stages. First it merges the order's allocations into one
   * quantity per key. Next it deducts matching delivery-note and then invoice allocations in
   * order, carrying the remainder from one to the next. Last it inflates a row for each key with
   * something left. It needs order, realm and useNoiseLessFields set first.
   */
  private void setView() {
    Map<String, List<InventoryVouchers>> deliveryNoteMap =
        OrderPendingCalculation.getDeliveryNoteMap(order.realmGet$deliveryNoteList(), useNoiseLessFields);
    Map<String, List<Invoice>> salesMap = OrderPendingCalculation.getSalesMap(order.realmGet$salesList(), useNoiseLessFields);
    Map<String, String> inventoriesNoiseLessNameMap = InventoryDao.getInventoriesNoiseLessNameMap(realm);
    String orderPartyId = order.getPartyId(useNoiseLessFields);
    if (order.realmGet$items() != null) {
      Map<String, ItemBatchAllocation> itemAllocationsMap = new LinkedHashMap<>();
      for (Item item : order.realmGet$items()) {
        String itemId = item.getItemId(useNoiseLessFields);
        // Stays 0 when the item has no unit, which later sends the amount through the
        // main-quantity-only branch.
        double conversion = 0.0;
        if (item.realmGet$unit() != null) {
          conversion = UnitDao.getConversion(realm, item.realmGet$unit());
        }
        if (item.realmGet$batchAllocations() != null) {
          for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
            String godownKey = null;
            // A null or "Any" godown or batch is left out of the key, so such allocations merge
            // regardless of where they sit.
            if (batchAllocation.realmGet$batch().realmGet$godownName() != null &&
                !"Any".equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$godownName())) {
              godownKey = batchAllocation.realmGet$batch().realmGet$godownName();
            }
            String batchKey = null;
            if (batchAllocation.realmGet$batch().realmGet$batchName() != null &&
                !"Any".equalsIgnoreCase(batchAllocation.realmGet$batch().realmGet$batchName())) {
              batchKey = batchAllocation.realmGet$batch().realmGet$batchName();
            }
            String keyValue = Order.getKeyFromValues(itemId, batchAllocation.realmGet$dueDate(), batchAllocation.realmGet$orderNo(),
                godownKey, batchKey);
            // Prefixing the order's custom id and party id keeps keys from different orders or
            // parties apart.
            keyValue = order.realmGet$customId() + "_" + orderPartyId + "_" + keyValue;
            // The starting pending quantity is the ordered quantity minus what was pre-closed, for
            // both the main and sub parts. It is passed through Utils.calculateQuantity with the
            // unit conversion.
            Pair<Double, Double> quantityPair = Utils.calculateQuantity(
                batchAllocation.realmGet$accQuantity() - batchAllocation.realmGet$preClosureQuantity(),
                batchAllocation.realmGet$subQuantity() - batchAllocation.realmGet$subPreClosureQuantity(), conversion, false);
            double mainQuantity = quantityPair.first;
            double subQuantity = quantityPair.second;
            // Allocations that share a key are summed into one entry. The LinkedHashMap keeps rows
            // in the order each key is first seen.
            ItemBatchAllocation itemBatchAllocation = itemAllocationsMap.get(keyValue);
            if (itemBatchAllocation == null) {
              itemBatchAllocation =
                  ItemBatchAllocation.createObject(item, batchAllocation, mainQuantity, subQuantity, conversion);
            } else {
              itemBatchAllocation.mainQuantity += mainQuantity;
              itemBatchAllocation.subQuantity += subQuantity;
            }
            itemAllocationsMap.put(keyValue, itemBatchAllocation);
          }
        }
      }

      for (ItemBatchAllocation itemBatchAllocation : itemAllocationsMap.values()) {
        double desiredMainQuantity = itemBatchAllocation.mainQuantity;
        double desiredSubQuantity = itemBatchAllocation.subQuantity;
        // Keys with nothing left after pre-closure are skipped before any voucher is searched.
        if (desiredMainQuantity > 0 || desiredSubQuantity > 0) {
          String itemId = itemBatchAllocation.getItemId(useNoiseLessFields);
          // These keys select the entries of the delivery-note and sales maps that belong to this
          // order, party, item and due date.
          List<String> keys = Order.getOrderKey(orderPartyId, itemId, itemBatchAllocation.dueDate, order.realmGet$orderList());
          // A voucher found under several keys is stored once by its id, so it is deducted only
          // once.
          Map<String, InventoryVouchers> deliveryeNoteMap = new LinkedHashMap<>();
          for (String key : keys) {
            List<InventoryVouchers> deliveryNoteList = deliveryNoteMap.get(key);
            if (deliveryNoteList != null && deliveryNoteList.size() > 0) {
              for (InventoryVouchers dispatch : deliveryNoteList)
                deliveryeNoteMap.put(dispatch.realmGet$_id(), dispatch);
            }
          }
          if (deliveryeNoteMap.size() > 0) {
            for (InventoryVouchers deliveryRnote : deliveryeNoteMap.values()) {
              if (deliveryRnote != null && deliveryRnote.realmGet$items() != null) {
                for (Item deliveryItem : deliveryRnote.realmGet$items()) {
                  if (itemId.equalsIgnoreCase(deliveryItem.getItemId(useNoiseLessFields))) {
                    // Each allocation receives the running pending quantity and returns what
                    // remains. The next allocation, and then the invoice loop, start from that
                    // remainder.
                    for (BatchAllocation deliverBatchAlloc : deliveryItem.realmGet$batchAllocations()) {
                      Pair<Double, Double> desirePrecisionPair =
                          getPendingQuantity(itemBatchAllocation, deliverBatchAlloc, itemId, deliveryItem, desiredMainQuantity,
                              desiredSubQuantity, itemBatchAllocation.conversion, deliveryRnote.realmGet$_id(), useNoiseLessFields);
                      desiredMainQuantity = desirePrecisionPair.first;
                      desiredSubQuantity = desirePrecisionPair.second;
                    }
                  }
                }
              }
            }
          }
          Map<String, Invoice> invoiceMap = new LinkedHashMap<>();
          for (String key : keys) {
            List<Invoice> invoiceList = salesMap.get(key);
            if (invoiceList != null && invoiceList.size() > 0) {
              for (Invoice invoice : invoiceList)
                invoiceMap.put(invoice.realmGet$_id(), invoice);
            }
          }

          if (invoiceMap.size() > 0) {
            for (Invoice invoice : invoiceMap.values()) {
              if (invoice != null && invoice.realmGet$items() != null) {
                for (Item invoiceItem : invoice.realmGet$items()) {
                  if (itemId.equalsIgnoreCase(invoiceItem.getItemId(useNoiseLessFields))) {
                    for (BatchAllocation invoiceBatchAlloc : invoiceItem.realmGet$batchAllocations()) {
                      // Invoice allocations that carry a tracking number are not deducted here.
                      // Only those without one reduce the pending quantity.
                      if (invoiceBatchAlloc.realmGet$trackingNo() == null) {
                        Pair<Double, Double> desirePrecisionPair =
                            getPendingQuantity(itemBatchAllocation, invoiceBatchAlloc, itemId, invoiceItem, desiredMainQuantity,
                                desiredSubQuantity, itemBatchAllocation.conversion, invoice.realmGet$_id(), useNoiseLessFields);
                        desiredMainQuantity = desirePrecisionPair.first;
                        desiredSubQuantity = desirePrecisionPair.second;
                      }
                    }
                  }
                }
              }
            }
          }

          // Only keys still pending after both voucher passes get a row.
          if (desiredMainQuantity > 0 || desiredSubQuantity > 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.view_pending_order_item, null, false);
            TextView customId = (TextView) view.findViewById(R.id.custom_id);
            TextView itemBatchAllocationId = (TextView) view.findViewById(R.id.item_name);
            TextView itemDate = (TextView) view.findViewById(R.id.date);
            TextView itemQuantity = (TextView) view.findViewById(R.id.quantity);
            TextView pendingAmount = (TextView) view.findViewById(R.id.pending_amount);
            customId.setVisibility(View.GONE);
            // Copies into final locals so the click listener below can capture them.
            final double finalDesiredAmount = desiredMainQuantity;
            final double finalDesiredSubQuantity = desiredSubQuantity;
            itemBatchAllocationId.setText(
                useNoiseLessFields ? inventoriesNoiseLessNameMap.get(itemBatchAllocation.getItemId(useNoiseLessFields))
                    : itemBatchAllocation.getItemId(false));
            StringBuilder dateBuilder =
                new StringBuilder("Date: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(order.realmGet$date()));
            // A due date of 0 or less means none, so only the order date is shown.
            if (itemBatchAllocation.dueDate > 0L) {
              dateBuilder.append("\nDue Date: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(itemBatchAllocation.dueDate));
            }
            itemDate.setText(dateBuilder.toString());
            boolean isAlternateUnit = false;
            // Set when the rate is quoted in the alternate unit. The match ignores case.
            if (itemBatchAllocation.alternateUnit != null && itemBatchAllocation.rateUnit != null &&
                itemBatchAllocation.rateUnit.equalsIgnoreCase(itemBatchAllocation.alternateUnit)) {
              isAlternateUnit = true;
            }
            double amount = 0.0;
            // With a sub unit, the sub quantity is turned into main units. For example, main 2,
            // sub 6 and conversion 12 give 2.5. If the rate is in the alternate unit with
            // itemQuantity 10 and alternateQuantity 5, 2.5 is divided by 2, giving 1.25, before it
            // is multiplied by the discounted rate.
            if (itemBatchAllocation.conversion >= 1.0) {
              double totalQuantity = desiredMainQuantity + desiredSubQuantity / itemBatchAllocation.conversion;
              if (isAlternateUnit) {
                totalQuantity = totalQuantity / (itemBatchAllocation.itemQuantity / itemBatchAllocation.alternateQuantity);
              }
              amount += (totalQuantity *
                  Item.getDiscountedRate(itemBatchAllocation.conversion, itemBatchAllocation.discount, itemBatchAllocation.rate,
                      itemBatchAllocation.rateUnit, itemBatchAllocation.mainUnit, itemBatchAllocation.subUnit));
            } else {
              // A conversion below 1 means no usable sub unit, so only the main quantity is
              // priced.
              double totalQuantity = desiredMainQuantity;
              if (isAlternateUnit) {
                totalQuantity = totalQuantity / (itemBatchAllocation.itemQuantity / itemBatchAllocation.alternateQuantity);
              }
              amount += (totalQuantity *
                  Item.getDiscountedRate(itemBatchAllocation.conversion, itemBatchAllocation.discount, itemBatchAllocation.rate,
                      itemBatchAllocation.rateUnit, itemBatchAllocation.mainUnit, itemBatchAllocation.subUnit));
            }
            pendingAmount.setText("Pending Amount: " + Utils.formatCommaSeperatedNumber(context, amount));
            StringBuilder strQty = new StringBuilder(
                Inventory.getQuantityUnitStr(context, desiredMainQuantity, desiredSubQuantity, itemBatchAllocation.conversion,
                    null, false));
            itemQuantity.setText(strQty.toString());
            final double finalAmount = amount;
            final String finalItemBatchAllocationId =
                useNoiseLessFields ? inventoriesNoiseLessNameMap.get(itemBatchAllocation.getItemId(useNoiseLessFields))
                    : itemBatchAllocation.getItemId(false);
            view.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent intent = new Intent(context, PendingOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", order.realmGet$_id());
                bundle.putString("itemId", finalItemBatchAllocationId);
                bundle.putString("calculationType", calculationType);
                bundle.putDouble("pendingQuantity", finalDesiredAmount);
                bundle.putDouble("pendingSubQuantity", finalDesiredSubQuantity);
                bundle.putDouble("pendingAmount", finalAmount);
                // android.util.Pair is not Serializable, so each inner map is split into separate
                // main and sub maps of Doubles for the bundle. The map is read when the row is
                // clicked, so it holds deductions recorded for every row, not just this one.
                HashMap<String, Map<String, Double>> qtyMap = new HashMap<>();
                HashMap<String, Map<String, Double>> subQtyMap = new HashMap<>();
                for (Map.Entry<String, Map<String, Pair<Double, Double>>> voucherIdDeductedMap : voucherIdDeductedQtyMap
                    .entrySet()) {
                  Map<String, Pair<Double, Double>> deductedMap = voucherIdDeductedMap.getValue();
                  Map<String, Double> mainQuantityMap = new HashMap<>();
                  Map<String, Double> subQuantityMap = new HashMap<>();
                  for (Map.Entry<String, Pair<Double, Double>> map : deductedMap.entrySet()) {
                    mainQuantityMap.put(map.getKey(), map.getValue().first);
                    subQuantityMap.put(map.getKey(), map.getValue().second);
                  }
                  qtyMap.put(voucherIdDeductedMap.getKey(), mainQuantityMap);
                  subQtyMap.put(voucherIdDeductedMap.getKey(), subQuantityMap);
                }
                bundle.putSerializable("qtyMap", qtyMap);
                bundle.putSerializable("subQtyMap", subQtyMap);
                intent.putExtras(bundle);
                startActivity(intent);
              }
            });
            orderLayout.addView(view);
          }
        }
      }
    }
  }

  /**
   * Deducts one voucher allocation from the running pending quantity and returns the remainder. If
   * the voucher's key differs from the ordered key, the incoming quantities come back unchanged
   * and nothing is recorded. When they match, the amount taken off is added to
   * voucherIdDeductedQtyMap under the voucher item id and voucher id.
   */
  private Pair<Double, Double> getPendingQuantity(ItemBatchAllocation itemBatchAllocation,
      BatchAllocation salesDeliveryItemBatchAllocation, String itemId, Item salesDeliveryitem, double desiredMainQuantity,
      double desiredSubQuantity, double conversion, String voucherId, boolean useNoiseLessFields) {

    // Godown and batch only take part in the key when the ordered allocation names a specific one
    String godownKey = null;
    String godownId = null;
    if (itemBatchAllocation.batch.realmGet$godownName() != null &&
        !"Any".equalsIgnoreCase(itemBatchAllocation.batch.realmGet$godownName())) {
      // The voucher's godown and batch enter its key only under the same condition as the ordered
      // ones, so an unspecific order matches vouchers from any godown or batch.
      godownId = salesDeliveryItemBatchAllocation.realmGet$batch().realmGet$godownName();
      godownKey = itemBatchAllocation.batch.realmGet$godownName();
    }
    String batchKey = null;
    String batchId = null;
    if (itemBatchAllocation.batch.realmGet$batchName() != null &&
        !"Any".equalsIgnoreCase(itemBatchAllocation.batch.realmGet$batchName())) {
      batchId = salesDeliveryItemBatchAllocation.realmGet$batch().realmGet$batchName();
      batchKey = itemBatchAllocation.batch.realmGet$batchName();
    }
    String key = Order.getKeyFromValues(itemId, itemBatchAllocation.dueDate, itemBatchAllocation.orderNo, godownKey, batchKey);
    String salesItemId = salesDeliveryitem.getItemId(useNoiseLessFields);
    // delvieredPrecision holds what will be returned and starts as the incoming quantity, so a
    // non-matching voucher changes nothing. desiredPrecision becomes the amount recorded as
    // deducted.
    double delvieredPrecision[] = new double[2];
    delvieredPrecision[0] = desiredMainQuantity;
    delvieredPrecision[1] = desiredSubQuantity;
    double desiredPrecision[] = new double[2];
    desiredPrecision[0] = desiredMainQuantity;
    desiredPrecision[1] = desiredSubQuantity;
    String salesItemKey = Order.getKeyFromValues(salesItemId, salesDeliveryItemBatchAllocation.realmGet$dueDate(),
        salesDeliveryItemBatchAllocation.realmGet$orderNo(), godownId, batchId);
    if (key.equalsIgnoreCase(salesItemKey)) {
      // Worked example: pending 10 and 0, voucher accQuantity 4 with no pre-closure. That gives 6
      // and 0 here if calculateQuantity keeps them as they are, so 4 is recorded and 6 is
      // returned. If the voucher had 12, the remainder would be -2 and the full 10 would be
      // recorded.
      Pair<Double, Double> quantityPair =
          Utils.calculateQuantity(desiredPrecision[0] - salesDeliveryItemBatchAllocation.realmGet$accQuantity() -
                  salesDeliveryItemBatchAllocation.realmGet$preClosureQuantity(),
              desiredPrecision[1] - salesDeliveryItemBatchAllocation.realmGet$subQuantity() -
                  salesDeliveryItemBatchAllocation.realmGet$subPreClosureQuantity(), conversion, false);
      delvieredPrecision[0] = quantityPair.first;
      delvieredPrecision[1] = quantityPair.second;
      // While something is still pending (neither part negative) the covered amount, incoming
      // less remainder, is recorded; when the voucher covers more, the whole incoming quantity is.
      if (delvieredPrecision[0] >= 0 && delvieredPrecision[1] >= 0) {
        desiredPrecision[0] -= delvieredPrecision[0];
        desiredPrecision[1] -= delvieredPrecision[1];
      }
      Map<String, Pair<Double, Double>> deductedVoucherIdQtyMap = voucherIdDeductedQtyMap.get(salesItemId);
      // The inner map is created the first time a voucher item id appears and stored back below.
      if (deductedVoucherIdQtyMap == null) {
        deductedVoucherIdQtyMap = new HashMap<>();
      }
      // The same voucher can match more than one allocation or row. Its deductions are summed
      // rather than overwritten.
      if (deductedVoucherIdQtyMap.get(voucherId) != null) {
        double mainQuantity = deductedVoucherIdQtyMap.get(voucherId).first;
        mainQuantity += desiredPrecision[0];
        double subQuantity = deductedVoucherIdQtyMap.get(voucherId).second;
        subQuantity += desiredPrecision[1];
        deductedVoucherIdQtyMap.put(voucherId, new Pair<>(mainQuantity, subQuantity));
      } else {
        deductedVoucherIdQtyMap.put(voucherId, new Pair<>(desiredPrecision[0], desiredPrecision[1]));
      }
      voucherIdDeductedQtyMap.put(salesItemId, deductedVoucherIdQtyMap);
    }
    // The remainder, possibly negative after an over-delivery, goes through
    // Order.getDesiredPrecision before it becomes the caller's new pending quantity.
    return Order.getDesiredPrecision(delvieredPrecision[0], delvieredPrecision[1]);
  }
}
