/*
 * Binds eight views of an ItemPendingOrderActivity layout to its fields and later clears them. The
 * constructor finds each id under a root view and casts it to the field's type. unbind nulls the
 * same eight fields and drops the target, so it succeeds only once for each binding object.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class ItemPendingOrderActivity_ViewBinding implements Unbinder {
  private ItemPendingOrderActivity target;

  public ItemPendingOrderActivity_ViewBinding(ItemPendingOrderActivity target) {
    // With no root given, lookups search the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public ItemPendingOrderActivity_ViewBinding(ItemPendingOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    target.voucherTypeView = Utils.findRequiredViewAsType(source, R.id.voucher_type, "field 'voucherTypeView'", TextView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    // The pending-delivery list is the RecyclerView under the id pending_delivery, held in
    // pendingDeliveryLayout.
    target.pendingDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.pending_delivery, "field 'pendingDeliveryLayout'", RecyclerView.class);
    // progressBar is bound to the id biz_progress_bar and cast to ElveZaProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    ItemPendingOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.amountView = null;
    target.voucherTypeView = null;
    target.groupSpinner = null;
    target.pendingDeliveryLayout = null;
    target.progressBar = null;
    target.noResult = null;
  }
}
