/*
 * Binds the customer summary fragment's views. The constructor finds twelve views in the inflated
 * root and stores them in fragment fields. It wires two views, the next-follow-up row and its
 * forward icon, to the fragment's nextFollowUp. The icon has no fragment field and is held here
 * only for its listener. unbind clears the fragment fields, detaches both listeners and may run
 * only once.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public class CustomerSummaryFragment_ViewBinding implements Unbinder {
  private CustomerSummaryFragment target;

  /**
   * Both views are kept so unbind can remove their listeners. forwardFollowUpIconClickable is the
   * only reference to the icon in this binding.
   */
  private View nextFollowUpLayoutClickable;

  private View forwardFollowUpIconClickable;

  /**
   * A missing id or a wrong view class in source makes the lookup throw, and the quoted text
   * naming the field or method is used in the message.
   */
  public CustomerSummaryFragment_ViewBinding(final CustomerSummaryFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.transactionLayout = Utils.findRequiredViewAsType(source, R.id.transaction_layout, "field 'transactionLayout'", LinearLayout.class);
    target.checkInOutEfficiencyLayout = Utils.findRequiredViewAsType(source, R.id.check_in_out_efficiency_layout, "field 'checkInOutEfficiencyLayout'", LinearLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.overviewLayout = Utils.findRequiredViewAsType(source, R.id.overview_layout, "field 'overviewLayout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next_follow_up_layout, "field 'nextFollowUpLayout' and method 'nextFollowUp'");
    target.nextFollowUpLayout = Utils.castView(view, R.id.next_follow_up_layout, "field 'nextFollowUpLayout'", LinearLayout.class);
    nextFollowUpLayoutClickable = view;
    // The debouncing listener ignores clicks until the re-enable task it posts has run. This flag
    // is shared with the icon's listener, so tapping the row and then the icon in quick succession
    // calls nextFollowUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextFollowUp();
      }
    });
    target.nextFollowUpDate = Utils.findRequiredViewAsType(source, R.id.next_follow_up_date, "field 'nextFollowUpDate'", TextView.class);
    target.nextFollowUpTitle = Utils.findRequiredViewAsType(source, R.id.next_follow_up_title, "field 'nextFollowUpTitle'", TextView.class);
    // Looked up only as a View, since no fragment field receives it; the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.forward_follow_up_icon, "method 'nextFollowUp'");
    forwardFollowUpIconClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextFollowUp();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerSummaryFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.infoLayout = null;
    target.headerLayout = null;
    target.transactionLayout = null;
    target.checkInOutEfficiencyLayout = null;
    target.itemImage = null;
    target.itemLayout = null;
    target.overviewLayout = null;
    target.titleView = null;
    target.nextFollowUpLayout = null;
    target.nextFollowUpDate = null;
    target.nextFollowUpTitle = null;

    // Each listener captures the fragment, so removing it stops these views from keeping the
    // fragment reachable.
    nextFollowUpLayoutClickable.setOnClickListener(null);
    nextFollowUpLayoutClickable = null;
    forwardFollowUpIconClickable.setOnClickListener(null);
    forwardFollowUpIconClickable = null;
  }
}
