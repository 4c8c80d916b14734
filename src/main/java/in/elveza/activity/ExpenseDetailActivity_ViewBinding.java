/*
 * Connects ExpenseDetailActivity's bound view fields to views in its layout. The constructor looks
 * each one up by id under a root view, checks its type and assigns it to the matching field.
 * unbind nulls the same fields. findRequiredViewAsType fails with an exception naming the field
 * when a view is missing or of the wrong class, so a layout must contain every listed id.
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

public class ExpenseDetailActivity_ViewBinding implements Unbinder {
  private ExpenseDetailActivity target;

  @UiThread
  public ExpenseDetailActivity_ViewBinding(ExpenseDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseDetailActivity_ViewBinding(ExpenseDetailActivity target, View source) {
    this.target = target;

    // The text argument is the field description used in the error if the id is missing or the
    // view is another type.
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
    ExpenseDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
