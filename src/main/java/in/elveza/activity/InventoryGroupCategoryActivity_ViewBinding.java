/*
 * Binds the toolbar, value row, total text and fragment container of
 * InventoryGroupCategoryActivity to its fields, and unbind sets them back to null. The
 * one-argument constructor searches the window's decor view, so it has to run after
 * setContentView, as the activity's ButterKnife.bind call does.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class InventoryGroupCategoryActivity_ViewBinding implements Unbinder {
  private InventoryGroupCategoryActivity target;

  @UiThread
  public InventoryGroupCategoryActivity_ViewBinding(InventoryGroupCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryGroupCategoryActivity_ViewBinding(InventoryGroupCategoryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing under the root or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.valueLayout = Utils.findRequiredViewAsType(source, R.id.value_layout, "field 'valueLayout'", RelativeLayout.class);
    target.totalValueView = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalValueView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.group_category_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryGroupCategoryActivity target = this.target;
    // A second unbind call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call reach the check above.
    this.target = null;

    target.toolbar = null;
    target.valueLayout = null;
    target.totalValueView = null;
    target.container = null;
  }
}
