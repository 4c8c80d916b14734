/*
 * Declares the typed view fields for fragment_gst_status_bottom_sheet: three MaterialButtons, two
 * ImageViews, a LottieAnimationView and two TextViews. The static factories all resolve to this
 * layout id. The inflate overloads call ViewDataBinding.inflateInternal and the bind overloads
 * call the library's bind, so a concrete subclass receives the eight views and hands them to this
 * constructor. The fields are final, so each one always refers to the same view for the binding's
 * lifetime.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of fragment_gst_status_bottom_sheet: one field per view with an id.
 */
public abstract class FragmentGstStatusBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCallCustomer;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnEnterManually;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgGstFailed;

  @NonNull
  public final LottieAnimationView lavSuccess;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  public FragmentGstStatusBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCallCustomer, MaterialButton btnContinue,
      MaterialButton btnEnterManually, ImageView imgBtnClose, ImageView imgGstFailed,
      LottieAnimationView lavSuccess, TextView txtSubTitle, TextView txtTitle) {
    // The base class keeps the component, the root and the count of observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    // The eight assignments follow the parameter order, so a subclass must pass views in exactly
    // this order or fields get the wrong view.
    this.btnCallCustomer = btnCallCustomer;
    this.btnContinue = btnContinue;
    this.btnEnterManually = btnEnterManually;
    this.imgBtnClose = imgBtnClose;
    this.imgGstFailed = imgGstFailed;
    this.lavSuccess = lavSuccess;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentGstStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and forwards the parent and attach choice
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentGstStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentGstStatusBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_gst_status_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGstStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGstStatusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is unattached and the
    // caller adds it to a container.
    return ViewDataBinding.<FragmentGstStatusBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_gst_status_bottom_sheet, null, false, component);
  }

  public static FragmentGstStatusBottomSheetBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_gst_status_bottom_sheet layout.
   */
  @Deprecated
  public static FragmentGstStatusBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so it is cast to this type.
    return (FragmentGstStatusBottomSheetBinding)bind(component, view, R.layout.fragment_gst_status_bottom_sheet);
  }
}
