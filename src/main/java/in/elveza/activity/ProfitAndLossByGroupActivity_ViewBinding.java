/*
 * Binds the six view fields of a ProfitAndLossByGroupActivity to views in its layout and clears
 * them again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. unbind must follow binding and works only once: it
 * nulls the stored target, so a second call finds null and throws.
 */
package in.elveza.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;
import in.elveza.view.DateSelectView;

public class ProfitAndLossByGroupActivity_ViewBinding implements Unbinder {
  private ProfitAndLossByGroupActivity target;

  public ProfitAndLossByGroupActivity_ViewBinding(ProfitAndLossByGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitAndLossByGroupActivity_ViewBinding(ProfitAndLossByGroupActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has another type, so layout ids and field types must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.groupAmount = Utils.findRequiredViewAsType(source, R.id.group_amount, "field 'groupAmount'", CustomTextView.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    ProfitAndLossByGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail at the check above
    // instead of clearing the fields twice.
    this.target = null;

    target.toolbar = null;
    target.groupAmount = null;
    target.dateSelectView = null;
    target.groupList = null;
    target.progressBar = null;
    target.noResult = null;
  }
}
