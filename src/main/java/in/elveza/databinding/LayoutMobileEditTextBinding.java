/*
 * Abstract binding for the mobile number input layout. It holds final references to the layout's
 * five views with ids: a LinearLayout, a Spinner, a TextInputLayout, a TextInputEditText and a
 * TextView. The Impl fills them once through the constructor. The static inflate and bind
 * overloads create or attach a binding for R.layout.layout_mobile_edit_text, and the overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;

/**
 * Holds the views of layout_mobile_edit_text: one field per view with an id.
 */
public abstract class LayoutMobileEditTextBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editMobile;

  @NonNull
  public final LinearLayout layoutParentCountrySelection;

  @NonNull
  public final Spinner spinnerCountries;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextView txtCountryCode;

  public LayoutMobileEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editMobile, LinearLayout layoutParentCountrySelection,
      Spinner spinnerCountries, TextInputLayout tilMobile, TextView txtCountryCode) {
    // The fields are final, so each view must be passed here and stays fixed for the binding's
    // lifetime; the Impl casts them from the slots that mapBindings found.
    super(_bindingComponent, _root, _localFieldCount);
    this.editMobile = editMobile;
    this.layoutParentCountrySelection = layoutParentCountrySelection;
    this.spinnerCountries = spinnerCountries;
    this.tilMobile = tilMobile;
    this.txtCountryCode = txtCountryCode;
  }

  @NonNull
  public static LayoutMobileEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, the parent supplies layout parameters and attachToRoot decides
    // whether the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutMobileEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMobileEditTextBinding>inflateInternal(inflater, R.layout.layout_mobile_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMobileEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMobileEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no layout parameters from a parent and
    // stays detached.
    return ViewDataBinding.<LayoutMobileEditTextBinding>inflateInternal(inflater, R.layout.layout_mobile_edit_text, null, false, component);
  }

  public static LayoutMobileEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_mobile_edit_text layout.
   */
  @Deprecated
  public static LayoutMobileEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this type; bind(View) above supplies the default
    // component.
    return (LayoutMobileEditTextBinding)bind(component, view, R.layout.layout_mobile_edit_text);
  }
}
