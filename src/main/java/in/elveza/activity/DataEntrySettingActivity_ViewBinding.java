/*
 * Looks up the activity's toolbar and six header-description views by id and assigns them to its
 * public fields; unbind sets them back to null. The one-argument constructor searches the window's
 * decor view, so it only works once the content view has been set.
 */
package in.elveza.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHeaderDescriptionView;

public class DataEntrySettingActivity_ViewBinding implements Unbinder {
  private DataEntrySettingActivity target;

  @UiThread
  public DataEntrySettingActivity_ViewBinding(DataEntrySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataEntrySettingActivity_ViewBinding(DataEntrySettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vouchersLayout = Utils.findRequiredViewAsType(source, R.id.vouchers_layout, "field 'vouchersLayout'", ElveZaHeaderDescriptionView.class);
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.invoice_layout, "field 'invoiceLayout'", ElveZaHeaderDescriptionView.class);
    target.ordersLayout = Utils.findRequiredViewAsType(source, R.id.orders_layout, "field 'ordersLayout'", ElveZaHeaderDescriptionView.class);
    target.inventoryVoucherLayout = Utils.findRequiredViewAsType(source, R.id.inventory_voucher_layout, "field 'inventoryVoucherLayout'", ElveZaHeaderDescriptionView.class);
    target.ledgerLayout = Utils.findRequiredViewAsType(source, R.id.ledger_layout, "field 'ledgerLayout'", ElveZaHeaderDescriptionView.class);
    target.stockItemLayout = Utils.findRequiredViewAsType(source, R.id.stock_item_layout, "field 'stockItemLayout'", ElveZaHeaderDescriptionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataEntrySettingActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail here instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vouchersLayout = null;
    target.invoiceLayout = null;
    target.ordersLayout = null;
    target.inventoryVoucherLayout = null;
    target.ledgerLayout = null;
    target.stockItemLayout = null;
  }
}
