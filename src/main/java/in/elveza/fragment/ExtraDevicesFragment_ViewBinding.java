/*
 * Finds the device list, the two buttons and the progress bar in the dialog's inflated view and
 * stores them in ExtraDevicesFragment's fields. unbind sets those fields back to null and may be
 * called only once. No listeners are attached here, since the fragment wires its buttons itself in
 * onCreateDialog.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public class ExtraDevicesFragment_ViewBinding implements Unbinder {
  private ExtraDevicesFragment target;

  public ExtraDevicesFragment_ViewBinding(ExtraDevicesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.deviceListView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceListView'", RecyclerView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelButton'", MaterialButton.class);
    target.purchaseButton = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchaseButton'", MaterialButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
  }

  @Override
  public void unbind() {
    ExtraDevicesFragment target = this.target;
    // A cleared target marks the binding as already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceListView = null;
    target.cancelButton = null;
    target.purchaseButton = null;
    target.progressBar = null;
  }
}
