/*
 * Attaches the default-screen row holder's radio button to its view in the layout, and detaches it
 * on unbind. A second unbind throws IllegalStateException, since the first one already set target
 * to null.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class DefaultScreenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DefaultScreenAdapter.ViewHolder target;

  @UiThread
  public DefaultScreenAdapter$ViewHolder_ViewBinding(DefaultScreenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if screen_radio is missing or is not a RadioButton.
    target.screenNameRadio = Utils.findRequiredViewAsType(source, R.id.screen_radio, "field 'screenNameRadio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultScreenAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenNameRadio = null;
  }
}
