/*
 * Connects PartyPendingOrderActivity's view fields to the views in its layout, and disconnects
 * them on unbind. Construction looks up each view by id under a root view and assigns it to the
 * matching field, so the activity's layout must be set before construction. Unbind drops every
 * reference and blocks a second unbind.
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
import in.elveza.view.CustomTextView;

public class PartyPendingOrderActivity_ViewBinding implements Unbinder {
  private PartyPendingOrderActivity target;

  /**
   * With no root given, it searches the whole window through its decor view, so setContentView
   * must already have run.
   */
  public PartyPendingOrderActivity_ViewBinding(PartyPendingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyPendingOrderActivity_ViewBinding(PartyPendingOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, and the message
    // names the field, so no field is left null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, in.elveza.R.id.title, "field 'title'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, in.elveza.R.id.amount, "field 'amountView'", CustomTextView.class);
    target.voucherTypeView = Utils.findRequiredViewAsType(source, in.elveza.R.id.voucher_type, "field 'voucherTypeView'", TextView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, in.elveza.R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    target.pendingDeliveryLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.pending_delivery, "field 'pendingDeliveryLayout'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, in.elveza.R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    PartyPendingOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling the fields
    // again.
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
