/*
 * Looks up the balance sheet screen's views by resource id and stores them in the activity's
 * fields, then nulls those fields on unbind. The one-argument constructor searches the window's
 * decor view, so the layout must already be set when it runs. The two-argument form lets a caller
 * pass another root view. Every lookup is required, so a missing id or a view of the wrong class
 * throws at bind time, not later when the field is used.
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
import in.elveza.view.DateSelectView;

public class BalanceSheetActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as released.
   */
  private BalanceSheetActivity target;

  public BalanceSheetActivity_ViewBinding(BalanceSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceSheetActivity_ViewBinding(BalanceSheetActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the view cannot be found or
    // cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.lastSyncLayout = Utils.findRequiredViewAsType(source, R.id.last_sync_layout, "field 'lastSyncLayout'", RelativeLayout.class);
    target.lastSyncDateView = Utils.findRequiredViewAsType(source, R.id.last_sync_date, "field 'lastSyncDateView'", TextView.class);
    target.liabilitiesHeader = Utils.findRequiredViewAsType(source, R.id.liabilities_header, "field 'liabilitiesHeader'", TextView.class);
    target.liabilitiesLayout = Utils.findRequiredViewAsType(source, R.id.liabilities_layout, "field 'liabilitiesLayout'", LinearLayout.class);
    target.assetsHeader = Utils.findRequiredViewAsType(source, R.id.assets_header, "field 'assetsHeader'", TextView.class);
    target.assetsLayout = Utils.findRequiredViewAsType(source, R.id.assets_layout, "field 'assetsLayout'", LinearLayout.class);
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
  }

  @Override
  public void unbind() {
    BalanceSheetActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no view references after unbind.
    target.toolbar = null;
    target.dateSelectView = null;
    target.lastSyncLayout = null;
    target.lastSyncDateView = null;
    target.liabilitiesHeader = null;
    target.liabilitiesLayout = null;
    target.assetsHeader = null;
    target.assetsLayout = null;
    target.bizProgressBar = null;
    target.elveZaHelpSystemView = null;
  }
}
