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
public class DashboardAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private DashboardAdapter.InfoViewHolder target;

  public DashboardAdapter$InfoViewHolder_ViewBinding(DashboardAdapter.InfoViewHolder target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.info_logo, "field 'logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.info_desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardAdapter.InfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.title = null;
    target.desc = null;
  }
}
