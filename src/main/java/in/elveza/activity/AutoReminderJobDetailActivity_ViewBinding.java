/*
 * Fills five view fields of an AutoReminderJobDetailActivity from its layout when constructed, and
 * nulls them again in unbind; no listeners are attached, so there is nothing else to detach.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singular.sdk.R;

import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class AutoReminderJobDetailActivity_ViewBinding implements Unbinder {
  private AutoReminderJobDetailActivity target;

  /**
   * Looks views up under the window's decor view, so the activity's content view must be set
   * before this runs.
   */
  public AutoReminderJobDetailActivity_ViewBinding(AutoReminderJobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoReminderJobDetailActivity_ViewBinding(AutoReminderJobDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // requested class, so a layout missing any of these five views fails here at once.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, in.elveza.R.id.title, "field 'title'", TextView.class);
    target.ledgerList = Utils.findRequiredViewAsType(source, in.elveza.R.id.ledger_list, "field 'ledgerList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.noResult = Utils.findRequiredViewAsType(source, in.elveza.R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    AutoReminderJobDetailActivity target = this.target;
    // Throws on a repeated unbind, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.ledgerList = null;
    target.progressBar = null;
    target.noResult = null;
  }
}
