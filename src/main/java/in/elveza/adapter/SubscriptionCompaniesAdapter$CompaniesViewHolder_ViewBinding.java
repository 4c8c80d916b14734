/*
 * Connects a company row's view fields to their views: the constructor looks up each id under the
 * row view and stores it in the holder, and unbind clears those fields and the stored holder
 * again.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class SubscriptionCompaniesAdapter$CompaniesViewHolder_ViewBinding implements Unbinder {
  private SubscriptionCompaniesAdapter.CompaniesViewHolder target;

  public SubscriptionCompaniesAdapter$CompaniesViewHolder_ViewBinding(SubscriptionCompaniesAdapter.CompaniesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout lacking one of these ids, or holding a view of
    // another type there, fails here instead of leaving a null field.
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'companyLayout'", RelativeLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.user, "field 'userView'", ImageView.class);
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.remove, "field 'removeButton'", ImageView.class);
    target.addCompanyLayout = Utils.findRequiredViewAsType(source, R.id.add_company_layout, "field 'addCompanyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubscriptionCompaniesAdapter.CompaniesViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled the stored holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyLayout = null;
    target.companyName = null;
    target.userView = null;
    target.removeButton = null;
    target.addCompanyLayout = null;
  }
}
