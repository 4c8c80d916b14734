/*
 * Looks up each view of ElveZaDataEntryFabView under a source view and assigns it into the
 * target's protected fields, failing at once if an id is missing or has the wrong type. Every
 * button also gets a debouncing click listener that calls its matching take-to-entry-screen
 * method, and the button view is kept in its own field. unbind clears the target's fields and then
 * each kept button's listener, and it may be called only once.
 */
package in.elveza.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import in.elveza.R;

/**
 * Binds the menu and the nine buttons of ElveZaDataEntryFabView and routes each button click
 * to its handler method. unbind reverses both.
 */
public class ElveZaDataEntryFabView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind checks it to refuse a second call.
   */
  private ElveZaDataEntryFabView target;

  /**
   * Each of these nine fields keeps one button view only so that unbind can remove its click
   * listener. The menu has no handler, so it is not kept.
   */
  private View view2131364364;

  private View view2131364177;

  private View view2131364367;

  private View view2131364180;

  private View view2131362625;

  private View view2131364280;

  private View view2131364278;

  private View view2131364197;

  private View view2131364046;

  /**
   * Uses the view as both target and search root, since its layout is inflated into itself.
   */
  public ElveZaDataEntryFabView_ViewBinding(ElveZaDataEntryFabView target) {
    this(target, target);
  }

  /**
   * target is final so the anonymous listeners below can call its handlers.
   */
  public ElveZaDataEntryFabView_ViewBinding(final ElveZaDataEntryFabView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a FloatingActionMenu,
    // and the quoted text names the field in that error.
    target.dataEntryMenuFab = Utils.findRequiredViewAsType(source, R.id.data_entry_menu_fab, "field 'dataEntryMenuFab'", FloatingActionMenu.class);
    // The button is first looked up as a plain View, kept for the listener, then cast. The
    // description names both the field and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.sales_invoice_button, "field 'salesInvoiceButton' and method 'takeToSalesInvoiceEntryScreen'");
    target.salesInvoiceButton = Utils.castView(view, R.id.sales_invoice_button, "field 'salesInvoiceButton'", FloatingActionButton.class);
    view2131364364 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap runs the handler once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToSalesInvoiceEntryScreen();
      }
    });
    // The remaining eight buttons repeat the same pattern: look up, cast, keep the view, then
    // attach a listener bound to their own handler.
    view = Utils.findRequiredView(source, R.id.purchase_invoice_button, "field 'purchaseInvoiceButton' and method 'takeToPurchaseInvoiceEntryScreen'");
    target.purchaseInvoiceButton = Utils.castView(view, R.id.purchase_invoice_button, "field 'purchaseInvoiceButton'", FloatingActionButton.class);
    view2131364177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToPurchaseInvoiceEntryScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.sales_order_button, "field 'salesOrderButton' and method 'takeToSalesOrderEntryScreen'");
    target.salesOrderButton = Utils.castView(view, R.id.sales_order_button, "field 'salesOrderButton'", FloatingActionButton.class);
    view2131364367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToSalesOrderEntryScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_order_button, "field 'purchaseOrderButton' and method 'takeToPurchaseOrderEntryScreen'");
    target.purchaseOrderButton = Utils.castView(view, R.id.purchase_order_button, "field 'purchaseOrderButton'", FloatingActionButton.class);
    view2131364180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToPurchaseOrderEntryScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_note_button, "field 'deliveryNoteButton' and method 'takeToDeliveryNoteEntryScreen'");
    target.deliveryNoteButton = Utils.castView(view, R.id.delivery_note_button, "field 'deliveryNoteButton'", FloatingActionButton.class);
    view2131362625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToDeliveryNoteEntryScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_note_button, "field 'receiptNoteButton' and method 'takeToReceiptNoteEntryScreen'");
    target.receiptNoteButton = Utils.castView(view, R.id.receipt_note_button, "field 'receiptNoteButton'", FloatingActionButton.class);
    view2131364280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToReceiptNoteEntryScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.receipt_button, "field 'receiptButton' and method 'takeToReceiptEntryScreen'");
    target.receiptButton = Utils.castView(view, R.id.receipt_button, "field 'receiptButton'", FloatingActionButton.class);
    view2131364278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToReceiptEntryScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.quotation_button, "field 'quotationButton' and method 'takeToQuotationEntryScreen'");
    target.quotationButton = Utils.castView(view, R.id.quotation_button, "field 'quotationButton'", FloatingActionButton.class);
    view2131364197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToQuotationEntryScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_button, "field 'paymentButton' and method 'takeToPaymentEntryScreen'");
    target.paymentButton = Utils.castView(view, R.id.payment_button, "field 'paymentButton'", FloatingActionButton.class);
    view2131364046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToPaymentEntryScreen();
      }
    });
  }

  @Override
  public void unbind() {
    ElveZaDataEntryFabView target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the view no longer holds its inflated children through these
    // references.
    target.dataEntryMenuFab = null;
    target.salesInvoiceButton = null;
    target.purchaseInvoiceButton = null;
    target.salesOrderButton = null;
    target.purchaseOrderButton = null;
    target.deliveryNoteButton = null;
    target.receiptNoteButton = null;
    target.receiptButton = null;
    target.quotationButton = null;
    target.paymentButton = null;

    // Each kept button drops its listener, whose anonymous class holds the target, and then its
    // field is cleared. These fields are not null here because the constructor set all nine.
    view2131364364.setOnClickListener(null);
    view2131364364 = null;
    view2131364177.setOnClickListener(null);
    view2131364177 = null;
    view2131364367.setOnClickListener(null);
    view2131364367 = null;
    view2131364180.setOnClickListener(null);
    view2131364180 = null;
    view2131362625.setOnClickListener(null);
    view2131362625 = null;
    view2131364280.setOnClickListener(null);
    view2131364280 = null;
    view2131364278.setOnClickListener(null);
    view2131364278 = null;
    view2131364197.setOnClickListener(null);
    view2131364197 = null;
    view2131364046.setOnClickListener(null);
    view2131364046 = null;
  }
}
