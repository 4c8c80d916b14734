/*
 * Looks up the six row views of a subscription audit holder by resource ID and clears them again
 * later. The constructor finds each view under the given source view and stores it in the matching
 * public field of the holder. unbind sets those same fields to null and drops the holder
 * reference, so each binding can be released once.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class SubscriptionAuditAdapter$CompanyViewHolder_ViewBinding implements Unbinder {
  private SubscriptionAuditAdapter.CompanyViewHolder target;

  public SubscriptionAuditAdapter$CompanyViewHolder_ViewBinding(
      SubscriptionAuditAdapter.CompanyViewHolder target, View source) {
    this.target = target;

    target.auditLayoutView = Utils.findRequiredViewAsType(source, R.id.audit_layout, "field 'auditLayoutView'", RelativeLayout.class);
    target.auditLayout = Utils.findRequiredViewAsType(source, R.id.audit_header, "field 'auditLayout'", RelativeLayout.class);
    target.activityType = Utils.findRequiredViewAsType(source, R.id.activity_type, "field 'activityType'", TextView.class);
    target.auditDateView = Utils.findRequiredViewAsType(source, R.id.audit_date, "field 'auditDateView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    SubscriptionAuditAdapter.CompanyViewHolder target = this.target;
    // Once the first unbind has cleared the target, a second call ends here with an exception
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auditLayoutView = null;
    target.auditLayout = null;
    target.activityType = null;
    target.auditDateView = null;
    target.commentView = null;
    target.separator = null;
  }
}
