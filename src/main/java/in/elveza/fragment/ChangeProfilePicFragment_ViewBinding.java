/*
 * Binds the four clickable views of a ChangeProfilePicFragment. The constructor looks up each view
 * by id under source, keeps it in its own field and installs a DebouncingOnClickListener that
 * calls the matching handler on target. unbind reverses this: it clears target, removes each
 * listener and nulls each stored view.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class ChangeProfilePicFragment_ViewBinding implements Unbinder {
  private ChangeProfilePicFragment target;

  private View view7f090236;

  private View view7f09034a;

  private View view7f09034b;

  private View view7f0902c2;

  @UiThread
  public ChangeProfilePicFragment_ViewBinding(final ChangeProfilePicFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout. The description string
    // names the handler for that error message.
    view = Utils.findRequiredView(source, R.id.tap_outside_view, "method 'closeScreen'");
    view7f090236 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run, so a
    // quick double tap reaches closeScreen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_from_camera, "method 'handleCameraOperation'");
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleCameraOperation();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_from_gallery, "method 'handleGalleryOperation'");
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleGalleryOperation();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_profile_pic, "method 'handleRemovePicOperation'");
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleRemovePicOperation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws before any view field is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops these views from calling back into a fragment whose bindings
    // are gone.
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
  }
}
