package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Connects the holder's annotated fields to views in the inflated row, and clears them again on
 * unbind.
 */
public class ActionListAdapter$ActionViewHolder_ViewBinding implements Unbinder {
  private ActionListAdapter.ActionViewHolder target;

  public ActionListAdapter$ActionViewHolder_ViewBinding(ActionListAdapter.ActionViewHolder target, View source) {
    this.target = target;

    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.category_icon, "field 'actionIcon'", ImageView.class);
    target.actionName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'actionName'", TextView.class);
    target.actionDesc = Utils.findRequiredViewAsType(source, R.id.category_desc, "field 'actionDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionListAdapter.ActionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionIcon = null;
    target.actionName = null;
    target.actionDesc = null;
  }
}
