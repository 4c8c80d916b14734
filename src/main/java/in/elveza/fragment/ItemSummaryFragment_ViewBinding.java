/*
 * Binds views of an inflated item-summary layout to fields of an ItemSummaryFragment and routes
 * clicks on them to the fragment's handler methods, using ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id, casts it to the type the fragment field expects,
 * stores it on the fragment, and for clickable views installs a debouncing listener that calls one
 * of six handlers. Several views share one handler, so a whole row (layout, text and arrow icon)
 * reacts the same way. The binding keeps its own reference to every view that got a listener so
 * that unbind, which must run once after the constructor, can detach those listeners and null all
 * fragment fields.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

/**
 * One instance serves one fragment and one view hierarchy; after unbind it cannot be reused
 * because the target reference is gone.
 */
public class ItemSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-unbound marker.
   */
  private ItemSummaryFragment target;

  /**
   * Each private View field below holds a view that received a click listener, kept only so unbind
   * can remove that listener; the 18 fields map to 18 setOnClickListener calls in the constructor.
   */
  private View inventoryClosingLayoutView;

  private View forwardView;

  private View priceListLayoutView;

  private View priceListView;

  private View forwardOneView;

  private View pendingSalesOrderLayoutView;

  private View pendingSalesOrderAmountView;

  private View pendingPurchaseOrderLayoutView;

  private View pendingPurchaseOrderAmountView;

  private View hsnLayoutView;

  private View hsnCodeView;

  /**
   * Despite the names, this field holds the R.id.hsn_detail_view RelativeLayout, while
   * hsnDetailView below holds the R.id.hsn_detail TextView; keep the pairing intact when editing
   * unbind.
   */
  private View hsnDetailViewLayoutView;

  private View hsnDetailView;

  private View icForwardView;

  private View salesGraphView;

  private View purchaseGraphView;

  /**
   * The two heading views are bound for clicks only, with no fragment field, so these fields are
   * their sole reference.
   */
  private View pendingSalesOrderHeadingView;

  private View pendingPurchaseOrderHeadingView;

  /**
   * Lookups run in a fixed sequence and the first missing or wrongly typed id throws, leaving the
   * fragment partly bound; source must be the root that contains every id used here.
   */
  public ItemSummaryFragment_ViewBinding(final ItemSummaryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted string only names the field in that failure message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", ScrollView.class);
    target.totalSalesView = Utils.findRequiredViewAsType(source, R.id.total_sales, "field 'totalSalesView'", CustomTextView.class);
    target.lastSaleDateView = Utils.findRequiredViewAsType(source, R.id.last_sale_date, "field 'lastSaleDateView'", TextView.class);
    target.itemDescLayout = Utils.findRequiredViewAsType(source, R.id.item_desc_layout, "field 'itemDescLayout'", LinearLayout.class);
    target.itemDescView = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDescView'", TextView.class);
    // Clickable views take two steps: an untyped lookup first, so the same View can be both cast
    // into the fragment field and given a listener; the message names both field and method for
    // the error text.
    View view = Utils.findRequiredView(source, R.id.inventory_closing_layout, "field 'inventoryClosingLayout' and method 'onInventoryClosingClicked'");
    target.inventoryClosingLayout = Utils.castView(view, R.id.inventory_closing_layout, "field 'inventoryClosingLayout'", LinearLayout.class);
    // Stored before the listener is set so unbind has the exact instance that carries it.
    inventoryClosingLayoutView = view;
    // The anonymous listener captures the final target parameter, which is why unbind must clear
    // it from the view rather than rely on nulling this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInventoryClosingClicked();
      }
    });
    target.closingStockView = Utils.findRequiredViewAsType(source, R.id.closing, "field 'closingStockView'", TextView.class);
    // The arrow icon shares onInventoryClosingClicked with its row, so tapping either the row or
    // the icon runs the same handler once per debounced click.
    view = Utils.findRequiredView(source, R.id.forward, "field 'forward' and method 'onInventoryClosingClicked'");
    target.forward = Utils.castView(view, R.id.forward, "field 'forward'", ImageView.class);
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInventoryClosingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.price_list_layout, "field 'priceListLayout' and method 'onPriceListClicked'");
    target.priceListLayout = Utils.castView(view, R.id.price_list_layout, "field 'priceListLayout'", LinearLayout.class);
    priceListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceListClicked();
      }
    });
    // This binding field shares its name with target.priceListView but is a separate reference;
    // both point to the same TextView.
    view = Utils.findRequiredView(source, R.id.price_list, "field 'priceListView' and method 'onPriceListClicked'");
    target.priceListView = Utils.castView(view, R.id.price_list, "field 'priceListView'", TextView.class);
    priceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceListClicked();
      }
    });
    // Third view wired to onPriceListClicked, completing the layout, text and icon trio for that
    // row.
    view = Utils.findRequiredView(source, R.id.forward_one, "field 'forwardOne' and method 'onPriceListClicked'");
    target.forwardOne = Utils.castView(view, R.id.forward_one, "field 'forwardOne'", ImageView.class);
    forwardOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceListClicked();
      }
    });
    // Sales and purchase figure views are display-only, so they are stored on the fragment without
    // listeners or a private reference.
    target.totalSalesQuantityView = Utils.findRequiredViewAsType(source, R.id.totalSalesQuantity, "field 'totalSalesQuantityView'", TextView.class);
    target.lastSaleRateView = Utils.findRequiredViewAsType(source, R.id.last_sale_rate, "field 'lastSaleRateView'", CustomTextView.class);
    target.minSaleRateView = Utils.findRequiredViewAsType(source, R.id.min_sale_rate, "field 'minSaleRateView'", CustomTextView.class);
    target.maxSaleRateView = Utils.findRequiredViewAsType(source, R.id.max_sale_rate, "field 'maxSaleRateView'", CustomTextView.class);
    target.noOfSalesInvoicesView = Utils.findRequiredViewAsType(source, R.id.no_of_sales_invoices, "field 'noOfSalesInvoicesView'", TextView.class);
    target.totalPurchaseView = Utils.findRequiredViewAsType(source, R.id.total_purchase, "field 'totalPurchaseView'", CustomTextView.class);
    target.lastPurchaseDateView = Utils.findRequiredViewAsType(source, R.id.last_purchase_date, "field 'lastPurchaseDateView'", TextView.class);
    target.totalPurchaseQuantityView = Utils.findRequiredViewAsType(source, R.id.totalPurchaseQuantity, "field 'totalPurchaseQuantityView'", TextView.class);
    target.lastPurchaseRateView = Utils.findRequiredViewAsType(source, R.id.last_purchase_rate, "field 'lastPurchaseRateView'", CustomTextView.class);
    target.maxPurchaseRateView = Utils.findRequiredViewAsType(source, R.id.max_purchase_rate, "field 'maxPurchaseRateView'", CustomTextView.class);
    target.minPurchaseRateView = Utils.findRequiredViewAsType(source, R.id.min_purchase_rate, "field 'minPurchaseRateView'", CustomTextView.class);
    target.noOfPurchaseInvoicesView = Utils.findRequiredViewAsType(source, R.id.no_of_purchase_invoices, "field 'noOfPurchaseInvoicesView'", TextView.class);
    target.salesLayout = Utils.findRequiredViewAsType(source, R.id.sales_layout, "field 'salesLayout'", LinearLayout.class);
    target.purchaseLayout = Utils.findRequiredViewAsType(source, R.id.purchase_layout, "field 'purchaseLayout'", LinearLayout.class);
    // Pending sales order clicks come from three views: this layout, the amount text below and the
    // heading bound near the end.
    view = Utils.findRequiredView(source, R.id.pending_sales_order_layout, "field 'pendingSalesOrderLayout' and method 'onPendingSalesOrderClicked'");
    target.pendingSalesOrderLayout = Utils.castView(view, R.id.pending_sales_order_layout, "field 'pendingSalesOrderLayout'", LinearLayout.class);
    pendingSalesOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingSalesOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_sales_order_amount, "field 'pendingSalesOrderAmount' and method 'onPendingSalesOrderClicked'");
    target.pendingSalesOrderAmount = Utils.castView(view, R.id.pending_sales_order_amount, "field 'pendingSalesOrderAmount'", TextView.class);
    pendingSalesOrderAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingSalesOrderClicked();
      }
    });
    // The quantity view sits in the pending sales order area yet gets no listener, so taps on it
    // reach onPendingSalesOrderClicked only if they bubble to a parent that has one.
    target.pendingSalesOrderQtyView = Utils.findRequiredViewAsType(source, R.id.sales_order_quantity, "field 'pendingSalesOrderQtyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pending_purchase_order_layout, "field 'pendingPurchaseOrderLayout' and method 'onPendingPurchaseOrderClicked'");
    target.pendingPurchaseOrderLayout = Utils.castView(view, R.id.pending_purchase_order_layout, "field 'pendingPurchaseOrderLayout'", LinearLayout.class);
    pendingPurchaseOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingPurchaseOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_purchase_order_amount, "field 'pendingPurchaseOrderAmount' and method 'onPendingPurchaseOrderClicked'");
    target.pendingPurchaseOrderAmount = Utils.castView(view, R.id.pending_purchase_order_amount, "field 'pendingPurchaseOrderAmount'", TextView.class);
    pendingPurchaseOrderAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingPurchaseOrderClicked();
      }
    });
    target.pendingPurchaseOrderQtyView = Utils.findRequiredViewAsType(source, R.id.purchase_order_quantity, "field 'pendingPurchaseOrderQtyView'", TextView.class);
    // Five views call onTaxDetailClicked: hsn_layout, hsn_code, hsn_detail_view, hsn_detail and
    // ic_forward.
    view = Utils.findRequiredView(source, R.id.hsn_layout, "field 'hsnLayout' and method 'onTaxDetailClicked'");
    target.hsnLayout = Utils.castView(view, R.id.hsn_layout, "field 'hsnLayout'", LinearLayout.class);
    hsnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxDetailClicked();
      }
    });
    // target.hsnCodeView is the fragment's field; the plain hsnCodeView assignment two lines down
    // is this binding's private copy for unbind.
    view = Utils.findRequiredView(source, R.id.hsn_code, "field 'hsnCodeView' and method 'onTaxDetailClicked'");
    target.hsnCodeView = Utils.castView(view, R.id.hsn_code, "field 'hsnCodeView'", TextView.class);
    hsnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hsn_detail_view, "field 'hsnDetailView' and method 'onTaxDetailClicked'");
    target.hsnDetailView = Utils.castView(view, R.id.hsn_detail_view, "field 'hsnDetailView'", RelativeLayout.class);
    hsnDetailViewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.hsn_detail, "field 'hsnDetail' and method 'onTaxDetailClicked'");
    target.hsnDetail = Utils.castView(view, R.id.hsn_detail, "field 'hsnDetail'", TextView.class);
    hsnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_forward, "field 'icForward' and method 'onTaxDetailClicked'");
    target.icForward = Utils.castView(view, R.id.ic_forward, "field 'icForward'", ImageView.class);
    icForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaxDetailClicked();
      }
    });
    // The message view is bound without a listener; the fragment decides when to show it.
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    // Each graph icon has its own handler, unlike the rows, where several views share one.
    view = Utils.findRequiredView(source, R.id.sales_graph, "field 'salesGraph' and method 'openSalesGraph'");
    target.salesGraph = Utils.castView(view, R.id.sales_graph, "field 'salesGraph'", ImageView.class);
    salesGraphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSalesGraph();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_graph, "field 'purchaseGraph' and method 'openPurchaseGraph'");
    target.purchaseGraph = Utils.castView(view, R.id.purchase_graph, "field 'purchaseGraph'", ImageView.class);
    purchaseGraphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPurchaseGraph();
      }
    });
    target.transactionLayout = Utils.findRequiredViewAsType(source, R.id.transaction_layout, "field 'transactionLayout'", LinearLayout.class);
    // Method-only binding: the message omits a field, and nothing is written to the fragment.
    view = Utils.findRequiredView(source, R.id.pending_sales_order_heading, "method 'onPendingSalesOrderClicked'");
    pendingSalesOrderHeadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingSalesOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_purchase_order_heading, "method 'onPendingPurchaseOrderClicked'");
    pendingPurchaseOrderHeadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPendingPurchaseOrderClicked();
      }
    });
  }

  /**
   * Must be called at most once, after the constructor; it clears fragment fields first, then
   * listeners, and the order between the two groups has no data dependency.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fragment can still be reached after this.target is set to null
    // below.
    ItemSummaryFragment target = this.target;
    // A second call finds null here and throws IllegalStateException with "Bindings already
    // cleared." instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so the binding drops its hold on the fragment even if a later
    // statement throws.
    this.target = null;

    // Every fragment field set by the constructor is nulled here (41 in total), including the ones
    // that also have a private copy; code in the fragment that runs after unbind sees null views.
    target.progressBar = null;
    target.containerLayout = null;
    target.totalSalesView = null;
    target.lastSaleDateView = null;
    target.itemDescLayout = null;
    target.itemDescView = null;
    target.inventoryClosingLayout = null;
    target.closingStockView = null;
    target.forward = null;
    target.priceListLayout = null;
    target.priceListView = null;
    target.forwardOne = null;
    target.totalSalesQuantityView = null;
    target.lastSaleRateView = null;
    target.minSaleRateView = null;
    target.maxSaleRateView = null;
    target.noOfSalesInvoicesView = null;
    target.totalPurchaseView = null;
    target.lastPurchaseDateView = null;
    target.totalPurchaseQuantityView = null;
    target.lastPurchaseRateView = null;
    target.maxPurchaseRateView = null;
    target.minPurchaseRateView = null;
    target.noOfPurchaseInvoicesView = null;
    target.salesLayout = null;
    target.purchaseLayout = null;
    target.pendingSalesOrderLayout = null;
    target.pendingSalesOrderAmount = null;
    target.pendingSalesOrderQtyView = null;
    target.pendingPurchaseOrderLayout = null;
    target.pendingPurchaseOrderAmount = null;
    target.pendingPurchaseOrderQtyView = null;
    target.hsnLayout = null;
    target.hsnCodeView = null;
    target.hsnDetailView = null;
    target.hsnDetail = null;
    target.icForward = null;
    target.noResult = null;
    target.salesGraph = null;
    target.purchaseGraph = null;
    target.transactionLayout = null;

    // Passing null removes the debouncing listener, which holds the fragment through its captured
    // target; without this a view that outlives the fragment would keep it reachable and could
    // call its handlers.
    inventoryClosingLayoutView.setOnClickListener(null);
    inventoryClosingLayoutView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    priceListLayoutView.setOnClickListener(null);
    priceListLayoutView = null;
    priceListView.setOnClickListener(null);
    priceListView = null;
    forwardOneView.setOnClickListener(null);
    forwardOneView = null;
    pendingSalesOrderLayoutView.setOnClickListener(null);
    pendingSalesOrderLayoutView = null;
    pendingSalesOrderAmountView.setOnClickListener(null);
    pendingSalesOrderAmountView = null;
    pendingPurchaseOrderLayoutView.setOnClickListener(null);
    pendingPurchaseOrderLayoutView = null;
    pendingPurchaseOrderAmountView.setOnClickListener(null);
    pendingPurchaseOrderAmountView = null;
    hsnLayoutView.setOnClickListener(null);
    hsnLayoutView = null;
    hsnCodeView.setOnClickListener(null);
    hsnCodeView = null;
    // hsnDetailViewLayoutView is the hsn_detail_view layout and hsnDetailView on the next pair is
    // the hsn_detail text, matching the constructor's assignments.
    hsnDetailViewLayoutView.setOnClickListener(null);
    hsnDetailViewLayoutView = null;
    hsnDetailView.setOnClickListener(null);
    hsnDetailView = null;
    icForwardView.setOnClickListener(null);
    icForwardView = null;
    salesGraphView.setOnClickListener(null);
    salesGraphView = null;
    purchaseGraphView.setOnClickListener(null);
    purchaseGraphView = null;
    // The heading views were never stored on the fragment, so these two lines are the only cleanup
    // they get.
    pendingSalesOrderHeadingView.setOnClickListener(null);
    pendingSalesOrderHeadingView = null;
    pendingPurchaseOrderHeadingView.setOnClickListener(null);
    pendingPurchaseOrderHeadingView = null;
  }
}
