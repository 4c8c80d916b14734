/*
 * Binds the activity's view fields by looking up each id under a root view and casting the view to
 * the field's type. Unbind clears the same fields and the link to the activity, and it may run
 * only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

public class AccountBalancesActivity_ViewBinding implements Unbinder {
  private AccountBalancesActivity target;

  @UiThread
  public AccountBalancesActivity_ViewBinding(AccountBalancesActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalancesActivity_ViewBinding(AccountBalancesActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type; the quoted field name
    // is used in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.balancesAmount = Utils.findRequiredViewAsType(source, R.id.balances_amount, "field 'balancesAmount'", CustomTextView.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.balancesList = Utils.findRequiredViewAsType(source, R.id.balances_list, "field 'balancesList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalancesActivity target = this.target;
    // The target is dropped before the fields are cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.balancesAmount = null;
    target.startEndDate = null;
    target.balancesList = null;
    target.progressBar = null;
  }
}
