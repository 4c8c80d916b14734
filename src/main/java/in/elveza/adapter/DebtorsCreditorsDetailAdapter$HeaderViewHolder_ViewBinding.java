/*
 * Binds the header holder's bar chart field to the chart view found by ID in the header's root
 * view, and sets that field back to null on unbind; a second unbind throws because target is
 * cleared first.
 */
package in.elveza.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import in.elveza.R;

public class DebtorsCreditorsDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DebtorsCreditorsDetailAdapter.HeaderViewHolder target;

  public DebtorsCreditorsDetailAdapter$HeaderViewHolder_ViewBinding(
      DebtorsCreditorsDetailAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
  }

  @Override
  public void unbind() {
    DebtorsCreditorsDetailAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
