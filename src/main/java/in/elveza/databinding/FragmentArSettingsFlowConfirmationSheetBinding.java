/*
 * Gives typed access to a fragment_ar_settings_flow_confirmation_sheet layout through two final
 * MaterialButton fields set once by the constructor. Inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing view through
 * ViewDataBinding.bind; both are keyed by the layout id. The overloads without a component fetch
 * DataBindingUtil's default component and forward to their deprecated twins.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of fragment_ar_settings_flow_confirmation_sheet: one field per view with an id.
 */
public abstract class FragmentArSettingsFlowConfirmationSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnContinueSetup;

  /**
   * btnCancel is passed first because of name order, though the implementation finds it in slot 2,
   * after btnContinueSetup in slot 1.
   */
  public FragmentArSettingsFlowConfirmationSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCancel, MaterialButton btnContinueSetup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnContinueSetup = btnContinueSetup;
  }

  /**
   * attachToRoot true adds the view to root; false only uses root to build layout params.
   */
  @NonNull
  public static FragmentArSettingsFlowConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentArSettingsFlowConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the library decides the concrete class from
    // the layout id.
    return ViewDataBinding.<FragmentArSettingsFlowConfirmationSheetBinding>inflateInternal(inflater, R.layout.fragment_ar_settings_flow_confirmation_sheet, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view comes back unattached and the caller must add it to a
   * container.
   */
  @NonNull
  public static FragmentArSettingsFlowConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArSettingsFlowConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArSettingsFlowConfirmationSheetBinding>inflateInternal(inflater, R.layout.fragment_ar_settings_flow_confirmation_sheet, null, false, component);
  }

  /**
   * Casts whatever binding the library maps to this layout id.
   */
  public static FragmentArSettingsFlowConfirmationSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_ar_settings_flow_confirmation_sheet layout.
   */
  @Deprecated
  public static FragmentArSettingsFlowConfirmationSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentArSettingsFlowConfirmationSheetBinding)bind(component, view, R.layout.fragment_ar_settings_flow_confirmation_sheet);
  }
}
