/*
 * Connects a profit-and-loss screen to its layout: each view field on the activity is filled in
 * from the view tree, then cleared again later. The constructor walks the given root once and
 * assigns 17 fields, covering the toolbar, date picker, sync row, income, goods-sold, gross and
 * net sections, progress bar and help view. unbind() later sets those same fields to null. The
 * binding must be built after the layout exists and unbound at most once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateSelectView;

public class ProfitAndLossActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind(); a null value means the bindings were already cleared.
   */
  private ProfitAndLossActivity target;

  /**
   * Searches the whole window, so the activity's layout must already be set, or the first lookup
   * fails.
   */
  public ProfitAndLossActivity_ViewBinding(ProfitAndLossActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the given class, throwing with
   * the quoted field name in the message if the view is missing or of another type, so one absent
   * view stops the whole binding.
   */
  public ProfitAndLossActivity_ViewBinding(ProfitAndLossActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.lastSyncLayout = Utils.findRequiredViewAsType(source, R.id.last_sync_layout, "field 'lastSyncLayout'", RelativeLayout.class);
    target.lastSyncDateView = Utils.findRequiredViewAsType(source, R.id.last_sync_date, "field 'lastSyncDateView'", TextView.class);
    target.operatingIncomeChildLayout = Utils.findRequiredViewAsType(source, R.id.operating_income_child_layout, "field 'operatingIncomeChildLayout'", LinearLayout.class);
    target.operatingIncomeValueView = Utils.findRequiredViewAsType(source, R.id.operating_income_value, "field 'operatingIncomeValueView'", CustomTextView.class);
    target.goodsSoldChildLayout = Utils.findRequiredViewAsType(source, R.id.goods_sold_child_layout, "field 'goodsSoldChildLayout'", LinearLayout.class);
    target.goodsSoldValueView = Utils.findRequiredViewAsType(source, R.id.goods_sold_value, "field 'goodsSoldValueView'", CustomTextView.class);
    target.otherGrossLayout = Utils.findRequiredViewAsType(source, R.id.other_gross_layout, "field 'otherGrossLayout'", RelativeLayout.class);
    target.otherGrossChildLayout = Utils.findRequiredViewAsType(source, R.id.other_gross_child_layout, "field 'otherGrossChildLayout'", LinearLayout.class);
    target.grossValue = Utils.findRequiredViewAsType(source, R.id.gross_value, "field 'grossValue'", CustomTextView.class);
    target.incomeStatementLayout = Utils.findRequiredViewAsType(source, R.id.income_statement_layout, "field 'incomeStatementLayout'", LinearLayout.class);
    target.otherNetLayout = Utils.findRequiredViewAsType(source, R.id.other_net_layout, "field 'otherNetLayout'", RelativeLayout.class);
    target.otherNetChildLayout = Utils.findRequiredViewAsType(source, R.id.other_net_child_layout, "field 'otherNetChildLayout'", LinearLayout.class);
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
    target.netValue = Utils.findRequiredViewAsType(source, R.id.net_value, "field 'netValue'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ProfitAndLossActivity target = this.target;
    // A second unbind() call fails here rather than silently doing nothing, since the first call
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be released; afterwards any code reading
    // these fields gets null.
    target.toolbar = null;
    target.dateSelectView = null;
    target.lastSyncLayout = null;
    target.lastSyncDateView = null;
    target.operatingIncomeChildLayout = null;
    target.operatingIncomeValueView = null;
    target.goodsSoldChildLayout = null;
    target.goodsSoldValueView = null;
    target.otherGrossLayout = null;
    target.otherGrossChildLayout = null;
    target.grossValue = null;
    target.incomeStatementLayout = null;
    target.otherNetLayout = null;
    target.otherNetChildLayout = null;
    target.bizProgressBar = null;
    target.elveZaHelpSystemView = null;
    target.netValue = null;
  }
}
