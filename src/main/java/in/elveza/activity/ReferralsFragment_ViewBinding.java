/*
 * Binds ReferralsFragment's three view fields from the inflated layout and sends clicks on the
 * no_result view to shareReferralLink. The clicked view is kept so unbind can detach its listener;
 * unbind also clears the fields and may run only once.
 */
package in.elveza.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class ReferralsFragment_ViewBinding implements Unbinder {
  private ReferralsFragment target;

  /**
   * Holds the no_result view only so unbind can remove the click listener set on it.
   */
  private View view7f0a0b3b;

  @UiThread
  public ReferralsFragment_ViewBinding(final ReferralsFragment target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing from the layout, naming the field in the
    // message.
    target.referralsView = Utils.findRequiredViewAsType(source, R.id.referrals_view, "field 'referralsView'", RecyclerView.class);
    View view;
    // One view serves both the messageView field and the shareReferralLink click.
    view = Utils.findRequiredView(source, R.id.no_result, "field 'messageView' and method 'shareReferralLink'");
    target.messageView = Utils.castView(view, R.id.no_result, "field 'messageView'", ElveZaMessageView.class);
    view7f0a0b3b = view;
    // ButterKnife's debouncing listener drops clicks that follow another too closely, so a double
    // tap starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareReferralLink();
      }
    });
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
  }

  @Override
  public void unbind() {
    final ReferralsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.referralsView = null;
    target.messageView = null;
    target.bizProgressBar = null;

    // Removing the listener stops the view from calling back into a fragment whose bindings are
    // gone.
    view7f0a0b3b.setOnClickListener(null);
    view7f0a0b3b = null;
  }
}
