/*
 * Holds typed references to the seven id-bearing views of the permission denied bottom sheet
 * layout, with static factories that inflate the layout or bind an existing root of it. All
 * factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id. The subclass registered for that id builds the object and calls the constructor with the
 * located views. Fields are final and assigned once, for direct access by callers.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import in.elveza.R;

public abstract class FragmentPermissionDeniedBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final Barrier brImg;

  /**
   * This is carbon.widget.ImageView, per the import, unlike imgBtnClose below.
   */
  @NonNull
  public final ImageView imgAccessDenied;

  /**
   * Written fully qualified because the simple name ImageView already refers to the carbon class
   * imported above.
   */
  @NonNull
  public final android.widget.ImageView imgBtnClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * The two Barrier parameters come first and share a type, so the subclass must pass them in
   * exactly this order; a swap would compile but attach the wrong barrier.
   */
  public FragmentPermissionDeniedBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierHeader, Barrier brImg, ImageView imgAccessDenied,
      android.widget.ImageView imgBtnClose, ConstraintLayout layoutContent, TextView txtSubTitle,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierHeader = barrierHeader;
    this.brImg = brImg;
    this.imgAccessDenied = imgAccessDenied;
    this.imgBtnClose = imgBtnClose;
    this.layoutContent = layoutContent;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentPermissionDeniedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, null unless setDefaultComponent was called,
    // and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPermissionDeniedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // size parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionDeniedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPermissionDeniedBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_permission_denied_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionDeniedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached, so the caller must place the returned root view in a container.
    return ViewDataBinding.<FragmentPermissionDeniedBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_permission_denied_bottom_sheet, null, false, component);
  }

  public static FragmentPermissionDeniedBottomSheetBinding bind(@NonNull View view) {
    // The view must be the root of this layout, since views are located starting from it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionDeniedBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to a subclass of this type.
    return (FragmentPermissionDeniedBottomSheetBinding)bind(component, view, R.layout.fragment_permission_denied_bottom_sheet);
  }
}
