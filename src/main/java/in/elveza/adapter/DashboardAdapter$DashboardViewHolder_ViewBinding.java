package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

/**
 * Connects the holder's annotated fields to views in the inflated row, and clears them again on
 * unbind.
 */
public class DashboardAdapter$DashboardViewHolder_ViewBinding implements Unbinder {
  private DashboardAdapter.DashboardViewHolder target;

  public DashboardAdapter$DashboardViewHolder_ViewBinding(DashboardAdapter.DashboardViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.dashboard_title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.dashboard_value, "field 'value'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    DashboardAdapter.DashboardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
  }
}
