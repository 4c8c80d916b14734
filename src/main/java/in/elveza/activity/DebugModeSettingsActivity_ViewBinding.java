/*
 * Looks up the debug settings activity's toolbar and three checkbox views by id and assigns them
 * to its public fields; unbind sets them back to null. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package in.elveza.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;

public class DebugModeSettingsActivity_ViewBinding implements Unbinder {
  private DebugModeSettingsActivity target;

  @UiThread
  public DebugModeSettingsActivity_ViewBinding(DebugModeSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugModeSettingsActivity_ViewBinding(DebugModeSettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.masterIdCheckBoxView = Utils.findRequiredViewAsType(source, R.id.master_id_checkbox_view, "field 'masterIdCheckBoxView'", ElveZaTitleCheckboxView.class);
    target.deletedVoucherCheckBoxView = Utils.findRequiredViewAsType(source, R.id.deleted_vouchers_checkbox_view, "field 'deletedVoucherCheckBoxView'", ElveZaTitleCheckboxView.class);
    target.syncTimingCheckBoxView = Utils.findRequiredViewAsType(source, R.id.sync_timings_checkbox_view, "field 'syncTimingCheckBoxView'", ElveZaTitleCheckboxView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugModeSettingsActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.masterIdCheckBoxView = null;
    target.deletedVoucherCheckBoxView = null;
    target.syncTimingCheckBoxView = null;
  }
}
