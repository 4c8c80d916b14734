/*
 * Gives typed access to the swap button, the capture button and the camera preview of
 * activity_camera, and creates instances from a LayoutInflater or from an already inflated root.
 * Every factory ends in one of two base-class calls, inflateInternal or bind, with
 * R.layout.activity_camera. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). Fields are final and set once in the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of activity_camera: one field per view with an id.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSwap;

  @NonNull
  public final MaterialButton captureButton;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * ActivityCameraBindingImpl supplies its slots 1, 3 and 2, in that order, for these three view
   * parameters.
   */
  public ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSwap, MaterialButton captureButton, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwap = btnSwap;
    this.captureButton = captureButton;
    this.viewFinder = viewFinder;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so behaviour matches that
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only lends layout parameters; with true, the new tree is
    // also added to it.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout parameters.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_camera layout.
   */
  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the result is then cast to this
    // type.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
