/*
 * Gives typed access to the twelve views of the add/edit frequency bottom sheet layout. These
 * include a SwitchCompat for the mode, a FragmentContainerView meant to host a nested fragment,
 * and the save button inside its own LinearLayout. Callers obtain an instance either by inflating
 * R.layout.fragment_add_edit_frequency_bottom_sheet through ViewDataBinding.inflateInternal, or by
 * binding an already inflated view through the base bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

public abstract class FragmentAddEditFrequencyBottomSheetBinding extends ViewDataBinding {

  public final MaterialButton btnSaveChange;

  public final FragmentContainerView frameAutoReminderSetting;

  public final ImageView imgBtnClose;

  public final LinearLayout layoutButton;

  public final LinearLayout layoutParentMode;

  public final LinearLayout layoutParentSwitchMode;

  public final SwitchCompat switchMode;

  public final TextView txtDescription;

  public final TextView txtModeInfo;

  public final TextView txtTitle;

  public final View viewSeparatorHeader;

  public final View viewShadow;

  /**
   * The views arrive in this exact parameter order from the implementation's cast bindings array,
   * so the order here and the order there must stay aligned. _localFieldCount goes to the base
   * class unchanged.
   */
  public FragmentAddEditFrequencyBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSaveChange,
      FragmentContainerView frameAutoReminderSetting, ImageView imgBtnClose,
      LinearLayout layoutButton, LinearLayout layoutParentMode,
      LinearLayout layoutParentSwitchMode, SwitchCompat switchMode, TextView txtDescription,
      TextView txtModeInfo, TextView txtTitle, View viewSeparatorHeader, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveChange = btnSaveChange;
    this.frameAutoReminderSetting = frameAutoReminderSetting;
    this.imgBtnClose = imgBtnClose;
    this.layoutButton = layoutButton;
    this.layoutParentMode = layoutParentMode;
    this.layoutParentSwitchMode = layoutParentSwitchMode;
    this.switchMode = switchMode;
    this.txtDescription = txtDescription;
    this.txtModeInfo = txtModeInfo;
    this.txtTitle = txtTitle;
    this.viewSeparatorHeader = viewSeparatorHeader;
    this.viewShadow = viewShadow;
  }

  /**
   * Inflates using the default component. Whether the view joins root depends on attachToRoot,
   * with the usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentAddEditFrequencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEditFrequencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No cast is needed, because the result type of inflateInternal is inferred from this method's
    // return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_edit_frequency_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with the default component.
   */
  @NonNull
  public static FragmentAddEditFrequencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEditFrequencyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no layout parameters until it
    // is added to a container.
    return ViewDataBinding.<FragmentAddEditFrequencyBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_add_edit_frequency_bottom_sheet, null, false, component);
  }

  /**
   * Wraps an already inflated frequency sheet view, using the default component.
   */
  public static FragmentAddEditFrequencyBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddEditFrequencyBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this layout's type.
    return (FragmentAddEditFrequencyBottomSheetBinding)bind(component, view, R.layout.fragment_add_edit_frequency_bottom_sheet);
  }
}
