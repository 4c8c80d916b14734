/*
 * Connects a timezone row's radio button and name text to the holder's fields by id, and unbind
 * nulls both fields and forgets the holder; a second unbind throws.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class TimezoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimezoneAdapter.ViewHolder target;

  public TimezoneAdapter$ViewHolder_ViewBinding(TimezoneAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a row layout missing either id fails when the holder is built.
    target.timezoneRadio = Utils.findRequiredViewAsType(source, R.id.timezone_radio, "field 'timezoneRadio'", RadioButton.class);
    target.timezoneName = Utils.findRequiredViewAsType(source, R.id.timezone_name, "field 'timezoneName'", TextView.class);
  }

  @Override
  public void unbind() {
    TimezoneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timezoneRadio = null;
    target.timezoneName = null;
  }
}
