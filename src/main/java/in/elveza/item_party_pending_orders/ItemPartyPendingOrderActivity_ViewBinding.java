/*
 * Binds the activity's toolbar, title, amount, voucher type, group spinner, pending-delivery list,
 * progress bar and empty-result view to their layout ids, and clears them again on unbind. Each
 * lookup goes through findRequiredViewAsType, which fails with the quoted field name if the id is
 * absent or the view has another type. Each binding object supports one bind and one unbind.
 */
package in.elveza.item_party_pending_orders;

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

public class ItemPartyPendingOrderActivity_ViewBinding implements Unbinder {
  private ItemPartyPendingOrderActivity target;

  public ItemPartyPendingOrderActivity_ViewBinding(ItemPartyPendingOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ItemPartyPendingOrderActivity_ViewBinding(ItemPartyPendingOrderActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    target.voucherTypeView = Utils.findRequiredViewAsType(source, R.id.voucher_type, "field 'voucherTypeView'", TextView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    target.pendingDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.pending_delivery, "field 'pendingDeliveryLayout'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    ItemPartyPendingOrderActivity target = this.target;
    // Setting target to null before the fields are cleared makes a second unbind throw instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the activity from holding views after unbinding.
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
