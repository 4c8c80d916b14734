/*
 * Looks up the four display views of an ElveZaTestimonialFragment by id under the given root and
 * assigns them to the fragment's public fields. It sets no click handling, and unbind clears the
 * fields again.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.elveza.R;

public class ElveZaTestimonialFragment_ViewBinding implements Unbinder {
  private ElveZaTestimonialFragment target;

  @UiThread
  public ElveZaTestimonialFragment_ViewBinding(ElveZaTestimonialFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // shows up at bind time rather than as a null later.
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.company, "field 'companyView'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is held in a local so the fields can be nulled after the target reference is cleared.
    // Calling unbind twice throws.
    ElveZaTestimonialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code that reads these fields after this point and before the next bind sees null.
    target.messageView = null;
    target.nameView = null;
    target.companyView = null;
    target.profileImage = null;
  }
}
