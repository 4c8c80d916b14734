/*
 * Binds CameraActivity's capture button and preview view, and routes capture taps to onCameraClick
 * through a debouncing listener; unbind clears both fields and the listener.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View captureButtonView;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the captureButton field and its click handler, so a missing-view
    // error names both.
    view = Utils.findRequiredView(source, R.id.capture_button, "field 'captureButton' and method 'onCameraClick'");
    target.captureButton = Utils.castView(view, R.id.capture_button, "field 'captureButton'", ImageButton.class);
    captureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing drops taps that come in quick succession, so a double tap does not call
        // onCameraClick twice.
        target.onCameraClick();
      }
    });
    target.viewFinder = Utils.findRequiredViewAsType(source, R.id.view_finder, "field 'viewFinder'", PreviewView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captureButton = null;
    target.viewFinder = null;

    // captureButtonView holds the view after captureButton is nulled, so the listener can still be
    // removed.
    captureButtonView.setOnClickListener(null);
    captureButtonView = null;
  }
}
