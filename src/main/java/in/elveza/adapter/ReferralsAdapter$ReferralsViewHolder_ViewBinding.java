/*
 * Finds the seven views of a referral row inside the given view by id and stores each in the
 * matching field of the holder, and unbind clears all seven. The holder must be bound before
 * setItem uses those fields. Six lookups check the view's type; separator is stored as a plain
 * View, so it is only checked to exist. Unbind works once, since a second call sees target null
 * and throws IllegalStateException.
 */
package in.elveza.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class ReferralsAdapter$ReferralsViewHolder_ViewBinding implements Unbinder {
  private ReferralsAdapter.ReferralsViewHolder target;

  public ReferralsAdapter$ReferralsViewHolder_ViewBinding(
      ReferralsAdapter.ReferralsViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when an id is missing from the row
    // layout.
    target.centerImageLayout = Utils.findRequiredViewAsType(source, R.id.center_image_layout, "field 'centerImageLayout'", RelativeLayout.class);
    target.nameInitialView = Utils.findRequiredViewAsType(source, R.id.name_initial_view, "field 'nameInitialView'", TextView.class);
    target.referenceName = Utils.findRequiredViewAsType(source, R.id.reference_name, "field 'referenceName'", TextView.class);
    target.referenceEmail = Utils.findRequiredViewAsType(source, R.id.reference_email, "field 'referenceEmail'", TextView.class);
    target.referenceDetail = Utils.findRequiredViewAsType(source, R.id.reference_detail, "field 'referenceDetail'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    ReferralsAdapter.ReferralsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerImageLayout = null;
    target.nameInitialView = null;
    target.referenceName = null;
    target.referenceEmail = null;
    target.referenceDetail = null;
    target.comments = null;
    target.separator = null;
  }
}
