/*
 * Connects the subscription header row's view fields to their views: the constructor finds each id
 * under the row view and writes it into the holder's public fields, and unbind nulls those fields
 * and drops the holder so a second unbind is refused. The holder's constructor binds before it
 * sets click listeners on the audit and devices buttons, so those two fields must already be
 * filled in here.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class SubscriptionCompaniesAdapter$SubscriptionCompaniesViewHolder_ViewBinding implements Unbinder {
  private SubscriptionCompaniesAdapter.SubscriptionCompaniesViewHolder target;

  public SubscriptionCompaniesAdapter$SubscriptionCompaniesViewHolder_ViewBinding(SubscriptionCompaniesAdapter.SubscriptionCompaniesViewHolder target,
      View source) {
    this.target = target;

    target.subscriptionLayout = Utils.findRequiredViewAsType(source, R.id.subscription_layout, "field 'subscriptionLayout'", RelativeLayout.class);
    target.subscriptionSubLayout = Utils.findRequiredViewAsType(source, R.id.subscription_sub_layout, "field 'subscriptionSubLayout'", RelativeLayout.class);
    target.tallyLicense = Utils.findRequiredViewAsType(source, R.id.tally_license, "field 'tallyLicense'", TextView.class);
    target.expiryView = Utils.findRequiredViewAsType(source, R.id.expiry, "field 'expiryView'", TextView.class);
    target.adminEmail = Utils.findRequiredViewAsType(source, R.id.admin_email, "field 'adminEmail'", TextView.class);
    target.planInfo = Utils.findRequiredViewAsType(source, R.id.plan_info, "field 'planInfo'", TextView.class);
    target.subscriptionType = Utils.findRequiredViewAsType(source, R.id.subscription_type, "field 'subscriptionType'", TextView.class);
    // The audit and devices buttons are looked up as AppCompatImageView, so the layout must hold
    // that type under these ids or the lookup fails.
    target.auditButton = Utils.findRequiredViewAsType(source, R.id.audits, "field 'auditButton'", AppCompatImageView.class);
    target.devicesButton = Utils.findRequiredViewAsType(source, R.id.devices, "field 'devicesButton'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SubscriptionCompaniesAdapter.SubscriptionCompaniesViewHolder target = this.target;
    // Reading the holder into a local before clearing the field lets the null check and the
    // clearing use one value; once cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscriptionLayout = null;
    target.subscriptionSubLayout = null;
    target.tallyLicense = null;
    target.expiryView = null;
    target.adminEmail = null;
    target.planInfo = null;
    target.subscriptionType = null;
    target.auditButton = null;
    target.devicesButton = null;
  }
}
