/*
 * Links the activity's view fields to views looked up by id under a root view, and later clears
 * them. The one-argument constructor uses the window's decor view as the root, while the
 * two-argument one accepts any root. unbind nulls the stored target and every bound field, so it
 * can succeed only once per binding.
 */
package in.elveza.party_pending_orders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

public class PartyPendingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind knows which activity to clear, and set to null afterwards as the marker
   * that unbinding has already happened.
   */
  private PartyPendingOrderActivity target;

  public PartyPendingOrderActivity_ViewBinding(PartyPendingOrderActivity target) {
    // The layout must already be set on the activity, because the lookups below need the ids to
    // exist somewhere under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PartyPendingOrderActivity_ViewBinding(PartyPendingOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", CustomTextView.class);
    target.voucherTypeView = Utils.findRequiredViewAsType(source, R.id.voucher_type, "field 'voucherTypeView'", TextView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    target.pendingDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.pending_delivery, "field 'pendingDeliveryLayout'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.spinnerLayout = Utils.findRequiredViewAsType(source, R.id.group_spinner_layout, "field 'spinnerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PartyPendingOrderActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views once they are no longer
    // in use.
    target.toolbar = null;
    target.title = null;
    target.amountView = null;
    target.voucherTypeView = null;
    target.groupSpinner = null;
    target.pendingDeliveryLayout = null;
    target.progressBar = null;
    target.noResult = null;
    target.spinnerLayout = null;
  }
}
