/*
 * Gives typed access to the GST confirmation bottom sheet layout through seventeen final view
 * fields and a family of inflate and bind factories. Callers either inflate the layout resource,
 * optionally attaching it to a parent, or wrap a view that already holds it. The default-component
 * overloads forward to the deprecated component overloads, which do the work through
 * ViewDataBinding.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class FragmentConfirmGstBottomSheetBinding extends ViewDataBinding {
  /**
   * Declared as a CardView, not a Button, so code that drives it as a button can only use
   * View-level APIs such as setOnClickListener.
   */
  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final LinearLayout collectNowCta;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imgBtnBack;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgIconInfo;

  @NonNull
  public final ConstraintLayout layoutParentContent;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblBusinessName;

  @NonNull
  public final TextView lblGstNumber;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBusinessName;

  @NonNull
  public final TextView txtChange;

  @NonNull
  public final TextView txtGstNumber;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters arrive in alphabetical field order, and the subclass must pass each view in exactly
   * this position. Many neighbouring parameters share the TextView type, so a swap would compile
   * but expose the wrong view under a field.
   */
  public FragmentConfirmGstBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnContinue, LinearLayout collectNowCta,
      ConstraintLayout contentLayout, ImageView imgBtnBack, ImageView imgBtnClose,
      ImageView imgIconInfo, ConstraintLayout layoutParentContent, TextView lblAddress,
      TextView lblBusinessName, TextView lblGstNumber, TextView tvAction, TextView txtAddress,
      TextView txtBusinessName, TextView txtChange, TextView txtGstNumber, TextView txtSubtitle,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.collectNowCta = collectNowCta;
    this.contentLayout = contentLayout;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnClose = imgBtnClose;
    this.imgIconInfo = imgIconInfo;
    this.layoutParentContent = layoutParentContent;
    this.lblAddress = lblAddress;
    this.lblBusinessName = lblBusinessName;
    this.lblGstNumber = lblGstNumber;
    this.tvAction = tvAction;
    this.txtAddress = txtAddress;
    this.txtBusinessName = txtBusinessName;
    this.txtChange = txtChange;
    this.txtGstNumber = txtGstNumber;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentConfirmGstBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, through the component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConfirmGstBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmGstBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_confirm_gst_bottom_sheet and returns its binding; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentConfirmGstBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_confirm_gst_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmGstBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached, and the caller must add its root to a
    // container.
    return ViewDataBinding.<FragmentConfirmGstBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_confirm_gst_bottom_sheet, null, false, component);
  }

  public static FragmentConfirmGstBottomSheetBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmGstBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type relies on the view having been inflated from this layout ID.
    return (FragmentConfirmGstBottomSheetBinding)bind(component, view, R.layout.fragment_confirm_gst_bottom_sheet);
  }
}
