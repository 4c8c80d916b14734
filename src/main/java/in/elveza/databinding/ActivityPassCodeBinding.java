/*
 * Declares typed handles for activity_pass_code: two pass-code text fields with their layouts,
 * three buttons, a biometric switch and an included toolbar_with_title binding, plus the static
 * factories. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_pass_code, and bind overloads end in ViewDataBinding.bind on an existing view.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass sets each field once through the constructor.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;

/**
 * Holds the views of activity_pass_code: one field per view with an id, included layouts as their
 * bindings.
 */
public abstract class ActivityPassCodeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnForgotPassCode;

  @NonNull
  public final MaterialButton btnRemovePassCode;

  @NonNull
  public final TextInputEditText editEnterPassCode;

  @NonNull
  public final TextInputEditText editReEnterPassCode;

  @NonNull
  public final SwitchMaterial switchUseBiometric;

  @NonNull
  public final TextInputLayout tilEnterPassCode;

  @NonNull
  public final TextInputLayout tilReEnterPassCode;

  /**
   * The included toolbar layout is held as its binding, so its views and its pass are reached
   * through that object.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolPassCode;

  /**
   * Parameters follow alphabetical field order. The three MaterialButtons, the two edit texts and
   * the two text-input layouts each share a type, so swapping two of them still compiles but
   * connects the wrong handle.
   */
  public ActivityPassCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAction, MaterialButton btnForgotPassCode, MaterialButton btnRemovePassCode,
      TextInputEditText editEnterPassCode, TextInputEditText editReEnterPassCode,
      SwitchMaterial switchUseBiometric, TextInputLayout tilEnterPassCode,
      TextInputLayout tilReEnterPassCode, ToolbarWithTitleBinding toolPassCode) {
    // The local field count tells ViewDataBinding how many observed slots to keep, one of them for
    // the included toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnForgotPassCode = btnForgotPassCode;
    this.btnRemovePassCode = btnRemovePassCode;
    this.editEnterPassCode = editEnterPassCode;
    this.editReEnterPassCode = editReEnterPassCode;
    this.switchUseBiometric = switchUseBiometric;
    this.tilEnterPassCode = tilEnterPassCode;
    this.tilReEnterPassCode = tilReEnterPassCode;
    this.toolPassCode = toolPassCode;
  }

  @NonNull
  public static ActivityPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged; the overloads without it supply the default
    // component.
    return ViewDataBinding.<ActivityPassCodeBinding>inflateInternal(inflater, R.layout.activity_pass_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout parameters unapplied until the view is added
    // somewhere.
    return ViewDataBinding.<ActivityPassCodeBinding>inflateInternal(inflater, R.layout.activity_pass_code, null, false, component);
  }

  public static ActivityPassCodeBinding bind(@NonNull View view) {
    // Wraps an already inflated view, such as one from setContentView, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_pass_code layout.
   */
  @Deprecated
  public static ActivityPassCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class from R.layout.activity_pass_code; the cast
    // assumes the view came from that layout.
    return (ActivityPassCodeBinding)bind(component, view, R.layout.activity_pass_code);
  }
}
