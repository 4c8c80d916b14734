/*
 * Ties the name, calculating label, icon and separator of a report row to the fields of
 * ReportListAdapter.ReportItemViewHolder, and clears them again on unbind.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ReportListAdapter$ReportItemViewHolder_ViewBinding implements Unbinder {
  private ReportListAdapter.ReportItemViewHolder target;

  public ReportListAdapter$ReportItemViewHolder_ViewBinding(
      ReportListAdapter.ReportItemViewHolder target, View source) {
    this.target = target;

    target.reportName = Utils.findRequiredViewAsType(source, R.id.report_name, "field 'reportName'", TextView.class);
    target.calculating = Utils.findRequiredViewAsType(source, R.id.calculating, "field 'calculating'", TextView.class);
    target.reportIcon = Utils.findRequiredViewAsType(source, R.id.report_icon, "field 'reportIcon'", ImageView.class);
    // The separator is fetched as a plain View, so no class check is made, only a check that the
    // view is present.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    ReportListAdapter.ReportItemViewHolder target = this.target;
    // Bindings can be cleared once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportName = null;
    target.calculating = null;
    target.reportIcon = null;
    target.separator = null;
  }
}
