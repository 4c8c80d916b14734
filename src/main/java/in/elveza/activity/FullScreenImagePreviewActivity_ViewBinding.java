/*
 * Connects a full-screen image preview activity to its layout. The constructor finds the image and
 * progress views and stores them in the activity's fields. It then puts debounced click listeners
 * on the download, share and close views, each calling the activity method of the same name. Those
 * three views are kept in fields so that unbind can remove their listeners and drop every
 * reference.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public class FullScreenImagePreviewActivity_ViewBinding implements Unbinder {
  private FullScreenImagePreviewActivity target;

  private View downloadViewButton;

  private View shareViewButton;

  private View closeViewButton;

  public FullScreenImagePreviewActivity_ViewBinding(FullScreenImagePreviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenImagePreviewActivity_ViewBinding(final FullScreenImagePreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.fullscreenImage = Utils.findRequiredViewAsType(source, R.id.fullscreen_image, "field 'fullscreenImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    view = Utils.findRequiredView(source, R.id.download_view, "method 'downloadView'");
    downloadViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadView();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_view, "method 'shareView'");
    shareViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareView();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "method 'closeView'");
    closeViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeView();
      }
    });
  }

  @Override
  public void unbind() {
    FullScreenImagePreviewActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullscreenImage = null;
    target.progressBar = null;

    downloadViewButton.setOnClickListener(null);
    downloadViewButton = null;
    shareViewButton.setOnClickListener(null);
    shareViewButton = null;
    closeViewButton.setOnClickListener(null);
    closeViewButton = null;
  }
}
