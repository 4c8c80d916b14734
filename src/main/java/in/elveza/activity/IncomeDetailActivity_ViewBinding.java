/*
 * Binds the views of the income detail screen to fields of IncomeDetailActivity: the constructor
 * finds each view by resource id under a root view and stores it in the activity, and unbind sets
 * those fields back to null. The one-argument constructor uses the window's decor view as the
 * root, so it only finds views once the activity's content view has been set.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  private IncomeDetailActivity target;

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under the root or the view has
    // another type, so the layout must hold all seven views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.closingAmount = Utils.findRequiredViewAsType(source, R.id.closing_amount, "field 'closingAmount'", CustomTextView.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.accountBalanceDetailLayout = Utils.findRequiredViewAsType(source, R.id.account_balance_detail_layout, "field 'accountBalanceDetailLayout'", RecyclerView.class);
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailActivity target = this.target;
    // A binding can be cleared only once; a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call reach the check above.
    this.target = null;

    target.toolbar = null;
    target.closingAmount = null;
    target.startEndDate = null;
    target.headerLayout = null;
    target.accountBalanceDetailLayout = null;
    target.bizProgressBar = null;
    target.noResult = null;
  }
}
