/*
 * Declares the final view fields for fragment_ar_settings_flow_warning_sheet (an action button, a
 * close button and a warning list) and the static ways to get an instance. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the
 * library's bind with the same id. In both cases the concrete subclass fills the fields through
 * the constructor. Because the fields are set once, a caller can read them as soon as inflate or
 * bind returns.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;

/**
 * Holds the views of fragment_ar_settings_flow_warning_sheet: one field per view with an id.
 */
public abstract class FragmentArSettingsFlowWarningSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final RecyclerView recyclerWarnings;

  public FragmentArSettingsFlowWarningSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAction, ImageButton imgBtnClose,
      RecyclerView recyclerWarnings) {
    // _localFieldCount is how many observable fields the binding watches; the subclass in this
    // package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.imgBtnClose = imgBtnClose;
    this.recyclerWarnings = recyclerWarnings;
  }

  @NonNull
  public static FragmentArSettingsFlowWarningSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentArSettingsFlowWarningSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentArSettingsFlowWarningSheetBinding>inflateInternal(inflater, R.layout.fragment_ar_settings_flow_warning_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArSettingsFlowWarningSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the component overload with no parent, so the caller must attach the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArSettingsFlowWarningSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater returns the layout's own root
    // unattached.
    return ViewDataBinding.<FragmentArSettingsFlowWarningSheetBinding>inflateInternal(inflater, R.layout.fragment_ar_settings_flow_warning_sheet, null, false, component);
  }

  public static FragmentArSettingsFlowWarningSheetBinding bind(@NonNull View view) {
    // Passes the default component through to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_ar_settings_flow_warning_sheet layout.
   */
  @Deprecated
  public static FragmentArSettingsFlowWarningSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so it is cast to this type.
    return (FragmentArSettingsFlowWarningSheetBinding)bind(component, view, R.layout.fragment_ar_settings_flow_warning_sheet);
  }
}
