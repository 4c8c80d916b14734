/*
 * Binds SplashScreen's two TextView fields to the partner_name and partner_header views and nulls
 * them again in unbind. It attaches no listeners, so unbinding only clears those fields.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    target.partnerNameView = Utils.findRequiredViewAsType(source, R.id.partner_name, "field 'partnerNameView'", TextView.class);
    target.partnerHeaderView = Utils.findRequiredViewAsType(source, R.id.partner_header, "field 'partnerHeaderView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreen target = this.target;
    // target is cleared right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.partnerNameView = null;
    target.partnerHeaderView = null;
  }
}
