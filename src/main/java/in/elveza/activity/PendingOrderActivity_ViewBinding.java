package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;

/**
 * Binds PendingOrderActivity's four view fields by id, and clears them in unbind(). Unbinding twice throws.
 */
public class PendingOrderActivity_ViewBinding implements Unbinder {
  private PendingOrderActivity target;

  public PendingOrderActivity_ViewBinding(PendingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PendingOrderActivity_ViewBinding(PendingOrderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PendingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.noResult = null;
    target.orderLayout = null;
  }
}
