/*
 * Looks up the header row's TextView by R.id.textview and stores it in the holder's headerText
 * field, and unbind() releases it again.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class LedgerCheckInOutDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private LedgerCheckInOutDetailAdapter.HeaderViewHolder target;

  public LedgerCheckInOutDetailAdapter$HeaderViewHolder_ViewBinding(
      LedgerCheckInOutDetailAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.textview, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    LedgerCheckInOutDetailAdapter.HeaderViewHolder target = this.target;
    // A second unbind() finds target already nulled and fails, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
  }
}
