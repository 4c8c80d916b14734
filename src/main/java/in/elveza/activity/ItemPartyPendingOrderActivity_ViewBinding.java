/*
 * Connects the pending order activity's views to its fields and clears them again. The constructor
 * looks up eight required views under the given root and assigns each one to a typed field on the
 * activity. No click listeners are attached, so unbind only has to null those fields. unbind may
 * run once; after that the stored target is null and another call throws.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singular.sdk.R;

import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class ItemPartyPendingOrderActivity_ViewBinding implements Unbinder {
  private ItemPartyPendingOrderActivity target;

  public ItemPartyPendingOrderActivity_ViewBinding(ItemPartyPendingOrderActivity target) {
    // The decor view is the search root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ItemPartyPendingOrderActivity_ViewBinding(ItemPartyPendingOrderActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, in.elveza.R.id.title, "field 'title'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, in.elveza.R.id.amount, "field 'amountView'", TextView.class);
    target.voucherTypeView = Utils.findRequiredViewAsType(source, in.elveza.R.id.voucher_type, "field 'voucherTypeView'", TextView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, in.elveza.R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    // The pending_delivery view is a RecyclerView, stored in the field named
    // pendingDeliveryLayout.
    target.pendingDeliveryLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.pending_delivery, "field 'pendingDeliveryLayout'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, in.elveza.R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    ItemPartyPendingOrderActivity target = this.target;
    // The target field doubles as the bound or unbound flag, and it is cleared before the
    // activity's fields are nulled.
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
