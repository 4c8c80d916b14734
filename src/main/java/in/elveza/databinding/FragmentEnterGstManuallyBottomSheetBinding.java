/*
 * Holds the views of the fragment_enter_gst_manually_bottom_sheet resource. These are four
 * CustomEditText inputs with their TextInputLayout wrappers, a continue card, a header with title,
 * description, close icon and separator, and a LinearLayout holding an action label. inflate
 * either builds a new tree from that resource or, through bind, wraps a tree already inflated from
 * it. Each overload without a component argument uses DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomEditText;

/**
 * The class is abstract, so an instance comes only from inflate or bind. The fields are final and
 * are filled once by the constructor.
 */
public abstract class FragmentEnterGstManuallyBottomSheetBinding extends ViewDataBinding {
  public final CustomEditText addressGstText;

  public final TextInputLayout addressInputLayout;

  public final CardView btnContinue;

  public final CustomEditText businessGstText;

  public final TextInputLayout businessInputLayout;

  public final LinearLayout collectNowCta;

  public final TextInputLayout gstInputLayout;

  public final CustomEditText gstText;

  public final ImageView imgBtnClose;

  public final TextInputLayout reenterGstInputLayout;

  public final CustomEditText reenterGstText;

  public final TextView tvAction;

  public final TextView txtDescription;

  public final TextView txtTitle;

  public final View viewSeparatorHeader;

  /**
   * The views arrive in alphabetical field order and are assigned one to one. The first three
   * arguments go to ViewDataBinding, where _localFieldCount is the number of observable fields
   * watched.
   */
  public FragmentEnterGstManuallyBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomEditText addressGstText, TextInputLayout addressInputLayout,
      CardView btnContinue, CustomEditText businessGstText, TextInputLayout businessInputLayout,
      LinearLayout collectNowCta, TextInputLayout gstInputLayout, CustomEditText gstText,
      ImageView imgBtnClose, TextInputLayout reenterGstInputLayout, CustomEditText reenterGstText,
      TextView tvAction, TextView txtDescription, TextView txtTitle, View viewSeparatorHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressGstText = addressGstText;
    this.addressInputLayout = addressInputLayout;
    this.btnContinue = btnContinue;
    this.businessGstText = businessGstText;
    this.businessInputLayout = businessInputLayout;
    this.collectNowCta = collectNowCta;
    this.gstInputLayout = gstInputLayout;
    this.gstText = gstText;
    this.imgBtnClose = imgBtnClose;
    this.reenterGstInputLayout = reenterGstInputLayout;
    this.reenterGstText = reenterGstText;
    this.tvAction = tvAction;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewSeparatorHeader = viewSeparatorHeader;
  }

  /**
   * When attachToRoot is false, root still supplies layout parameters but the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentEnterGstManuallyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterGstManuallyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the resource, and the result is cast to this type.
    return ViewDataBinding.<FragmentEnterGstManuallyBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_enter_gst_manually_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The caller must place getRoot() into a container itself, and the root
   * gets no layout parameters from one.
   */
  @NonNull
  public static FragmentEnterGstManuallyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterGstManuallyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give the same result as the single-argument overload.
    return ViewDataBinding.<FragmentEnterGstManuallyBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_enter_gst_manually_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_enter_gst_manually_bottom_sheet.
   */
  public static FragmentEnterGstManuallyBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterGstManuallyBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is chosen by the layout id, so the cast holds only when that id maps to this
    // class or a subclass.
    return (FragmentEnterGstManuallyBottomSheetBinding)bind(component, view, R.layout.fragment_enter_gst_manually_bottom_sheet);
  }
}
