/*
 * Binds IncomeByGroupActivity's view fields to the views with matching ids in the activity layout,
 * and clears them again on unbind. Each lookup is required, so a missing view or one of a
 * different type stops binding with an exception that names the field.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Spinner;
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

public class IncomeByGroupActivity_ViewBinding implements Unbinder {
  private IncomeByGroupActivity target;

  /**
   * Uses the window's decor view as the root, so it only finds views after setContentView has run.
   */
  @UiThread
  public IncomeByGroupActivity_ViewBinding(IncomeByGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeByGroupActivity_ViewBinding(IncomeByGroupActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.incomeAmount = Utils.findRequiredViewAsType(source, R.id.income_amount, "field 'incomeAmount'", CustomTextView.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    target.incomeByGroupList = Utils.findRequiredViewAsType(source, R.id.income_by_group_list, "field 'incomeByGroupList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds its views. Clearing target makes a
   * second call fail with IllegalStateException instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    IncomeByGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.incomeAmount = null;
    target.startEndDate = null;
    target.groupSpinner = null;
    target.incomeByGroupList = null;
    target.progressBar = null;
    target.noResult = null;
  }
}
