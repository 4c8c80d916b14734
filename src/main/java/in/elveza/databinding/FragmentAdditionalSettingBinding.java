/*
 * Gives typed access to a fragment_additional_setting layout through final fields set once by the
 * constructor: two MaterialCheckBoxes, two TextInputEditTexts and two TextInputLayouts. Inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and bind overloads wrap an
 * existing view through ViewDataBinding.bind; both are keyed by the layout id. Overloads without a
 * component pass DataBindingUtil's default one to their deprecated twins, and the library picks
 * the concrete class for the id.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;

/**
 * Holds the views of fragment_additional_setting: one field per view with an id.
 */
public abstract class FragmentAdditionalSettingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox cbBaseAmount;

  @NonNull
  public final MaterialCheckBox cbLastPayment;

  @NonNull
  public final TextInputEditText editAmount;

  @NonNull
  public final TextInputEditText editNumberOfDays;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilNumberOfDays;

  /**
   * Parameters follow field-name order, not layout order: tilAmount comes fifth here though it is
   * the first view mapped by id, so callers must match views by name and type.
   */
  public FragmentAdditionalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox cbBaseAmount, MaterialCheckBox cbLastPayment, TextInputEditText editAmount,
      TextInputEditText editNumberOfDays, TextInputLayout tilAmount,
      TextInputLayout tilNumberOfDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBaseAmount = cbBaseAmount;
    this.cbLastPayment = cbLastPayment;
    this.editAmount = editAmount;
    this.editNumberOfDays = editNumberOfDays;
    this.tilAmount = tilAmount;
    this.tilNumberOfDays = tilNumberOfDays;
  }

  /**
   * attachToRoot true adds the new view to root; false only uses root to build its layout params.
   */
  @NonNull
  public static FragmentAdditionalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentAdditionalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdditionalSettingBinding>inflateInternal(inflater, R.layout.fragment_additional_setting, root, attachToRoot, component);
  }

  /**
   * The view comes back with no parent, so the caller must add it to a container.
   */
  @NonNull
  public static FragmentAdditionalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdditionalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdditionalSettingBinding>inflateInternal(inflater, R.layout.fragment_additional_setting, null, false, component);
  }

  /**
   * Casts whatever binding the library maps to this layout id; the view should come from this
   * layout.
   */
  public static FragmentAdditionalSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_additional_setting layout.
   */
  @Deprecated
  public static FragmentAdditionalSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdditionalSettingBinding)bind(component, view, R.layout.fragment_additional_setting);
  }
}
