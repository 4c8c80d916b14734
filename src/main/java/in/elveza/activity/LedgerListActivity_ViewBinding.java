/*
 * Looks up six of LedgerListActivity's views by id in a source view and assigns them to its public
 * fields; unbind nulls them all again. The one-argument constructor searches the window's decor
 * view, so setContentView must run first, as onCreate does before ButterKnife.bind. No click
 * listeners are attached, so unbind only has fields to clear.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class LedgerListActivity_ViewBinding implements Unbinder {
  private LedgerListActivity target;

  public LedgerListActivity_ViewBinding(LedgerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LedgerListActivity_ViewBinding(LedgerListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.customers_layout, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
  }

  @Override
  public void unbind() {
    LedgerListActivity target = this.target;
    // Makes unbind single-use: target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noResult = null;
    target.groupSpinner = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.elveZaHelpSystemView = null;
  }
}
