/*
 * Wires a ChangeCompanyAdapter.ChangeCompanyViewHolder to its row views. The constructor looks up
 * four views by id in the row and writes them into the holder's public fields, and unbind later
 * clears them. Each instance binds one holder, once.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ChangeCompanyAdapter$ChangeCompanyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks this binding as spent.
   */
  private ChangeCompanyAdapter.ChangeCompanyViewHolder target;

  public ChangeCompanyAdapter$ChangeCompanyViewHolder_ViewBinding(
      ChangeCompanyAdapter.ChangeCompanyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.remove, "field 'removeButton'", ImageView.class);
    target.addCompanyLayout = Utils.findRequiredViewAsType(source, R.id.add_company_layout, "field 'addCompanyLayout'", RelativeLayout.class);
    target.changeCompanyLayout = Utils.findRequiredViewAsType(source, R.id.change_company_layout, "field 'changeCompanyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChangeCompanyAdapter.ChangeCompanyViewHolder target = this.target;
    // A second unbind call ends up here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.removeButton = null;
    target.addCompanyLayout = null;
    target.changeCompanyLayout = null;
  }
}
