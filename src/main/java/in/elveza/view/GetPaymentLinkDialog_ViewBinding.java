/*
 * Connects GetPaymentLinkDialog's annotated fields and click handlers to views inside the dialog
 * layout. The constructor looks up five views and stores them on the target. It then attaches
 * click listeners to the retry and share views that call handleRetryClick and handleShareClick.
 * unbind undoes all of this and may run only once.
 */
package in.elveza.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class GetPaymentLinkDialog_ViewBinding implements Unbinder {
  private GetPaymentLinkDialog target;

  /**
   * Kept so unbind can remove the retry listener.
   */
  private View view7f0a0da4;

  /**
   * Kept so unbind can remove the share listener.
   */
  private View view7f0a0e6a;

  @UiThread
  public GetPaymentLinkDialog_ViewBinding(final GetPaymentLinkDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circular_progressbar, "field 'progressBar'", ProgressBar.class);
    target.failedImageView = Utils.findRequiredViewAsType(source, R.id.failed_image, "field 'failedImageView'", ImageView.class);
    target.paymentLinkText = Utils.findRequiredViewAsType(source, R.id.payment_link, "field 'paymentLinkText'", TextView.class);
    target.failedView = Utils.findRequiredViewAsType(source, R.id.failed_view, "field 'failedView'", LinearLayout.class);
    target.seperatorView = Utils.findRequiredView(source, R.id.seperater, "field 'seperatorView'");
    view = Utils.findRequiredView(source, R.id.retry, "method 'handleRetryClick'");
    view7f0a0da4 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start two
    // fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'handleShareClick'");
    view7f0a0e6a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    GetPaymentLinkDialog target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.failedImageView = null;
    target.paymentLinkText = null;
    target.failedView = null;
    target.seperatorView = null;

    view7f0a0da4.setOnClickListener(null);
    view7f0a0da4 = null;
    view7f0a0e6a.setOnClickListener(null);
    view7f0a0e6a = null;
  }
}
