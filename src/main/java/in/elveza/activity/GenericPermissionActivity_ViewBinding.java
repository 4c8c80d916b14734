/*
 * Connects GenericPermissionActivity's toolbar, list, select-all row, save button and check box to
 * views found under the given source view. The lookups are required, so a layout that lacks any of
 * these ids fails at bind time. unbind clears the same five fields once and throws on a repeat
 * call.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomCheckBox;

public class GenericPermissionActivity_ViewBinding implements Unbinder {
  private GenericPermissionActivity target;

  public GenericPermissionActivity_ViewBinding(GenericPermissionActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GenericPermissionActivity_ViewBinding(GenericPermissionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RecyclerView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", RelativeLayout.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveBtn'", Button.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.all_check_box, "field 'allCheckBox'", CustomCheckBox.class);
  }

  @Override
  public void unbind() {
    GenericPermissionActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.itemLayout = null;
    target.allLayout = null;
    target.saveBtn = null;
    target.allCheckBox = null;
  }
}
