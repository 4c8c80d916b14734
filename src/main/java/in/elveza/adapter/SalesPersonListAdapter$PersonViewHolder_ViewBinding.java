/*
 * Connects a PersonViewHolder to its row layout: the constructor looks up the name TextView and
 * the separator view in the inflated row and stores them on the holder, and unbind later clears
 * both fields and drops its own reference to the holder.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class SalesPersonListAdapter$PersonViewHolder_ViewBinding implements Unbinder {
  private SalesPersonListAdapter.PersonViewHolder target;

  public SalesPersonListAdapter$PersonViewHolder_ViewBinding(SalesPersonListAdapter.PersonViewHolder target,
      View source) {
    this.target = target;

    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    SalesPersonListAdapter.PersonViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personName = null;
    target.separator = null;
  }
}
