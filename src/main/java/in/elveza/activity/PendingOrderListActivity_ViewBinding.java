package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

/**
 * Binds PendingOrderListActivity's five view fields by id, and clears them in unbind(). Unbinding twice throws.
 */
public class PendingOrderListActivity_ViewBinding implements Unbinder {
  private PendingOrderListActivity target;

  public PendingOrderListActivity_ViewBinding(PendingOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PendingOrderListActivity_ViewBinding(PendingOrderListActivity target, View source) {
    this.target = target;

    target.pendingDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.pending_delivery, "field 'pendingDeliveryLayout'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PendingOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pendingDeliveryLayout = null;
    target.noResult = null;
    target.progressBar = null;
    target.toolbar = null;
    target.title = null;
  }
}
