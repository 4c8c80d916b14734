package in.elveza.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Binds SalesPersonListActivity's toolbar and person list by id, and clears them in unbind(). Unbinding twice throws.
 */
public class SalesPersonListActivity_ViewBinding implements Unbinder {
  private SalesPersonListActivity target;

  public SalesPersonListActivity_ViewBinding(SalesPersonListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesPersonListActivity_ViewBinding(SalesPersonListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'personLayout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalesPersonListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.personLayout = null;
  }
}
