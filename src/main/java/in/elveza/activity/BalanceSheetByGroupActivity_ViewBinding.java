/*
 * Binds the grouped balance sheet screen's views, including its list and its empty-result message,
 * into the activity's fields and nulls them again on unbind. By default the lookup starts at the
 * window's decor view, so the activity's content must already be set when the binding is created.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.DateSelectView;

public class BalanceSheetByGroupActivity_ViewBinding implements Unbinder {
  private BalanceSheetByGroupActivity target;

  public BalanceSheetByGroupActivity_ViewBinding(BalanceSheetByGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceSheetByGroupActivity_ViewBinding(BalanceSheetByGroupActivity target, View source) {
    this.target = target;

    // An absent id or a mismatched view class throws at once, naming the quoted field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.groupAmount = Utils.findRequiredViewAsType(source, R.id.group_amount, "field 'groupAmount'", TextView.class);
    target.dateSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'dateSelectView'", DateSelectView.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
    // Uses the same biz_progress_bar id as the ungrouped balance sheet layout, but stores the view
    // in a field named progressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    BalanceSheetByGroupActivity target = this.target;
    // Guards against unbinding twice; the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.groupAmount = null;
    target.dateSelectView = null;
    target.groupList = null;
    target.progressBar = null;
    target.noResult = null;
  }
}
