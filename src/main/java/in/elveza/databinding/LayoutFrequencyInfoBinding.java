/*
 * Gives typed access to the two texts of the frequency info layout: the frequency description and
 * the mode. Callers either inflate that layout through the static inflate methods or attach to an
 * existing view with bind. Overloads without a component forward with DataBindingUtil's default to
 * the deprecated forms, which call ViewDataBinding with the layout id.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutFrequencyInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtFrequencyInfo;

  @NonNull
  public final TextView txtMode;

  /**
   * Both texts are handed over by the subclass after it locates them, and are stored once in final
   * fields.
   */
  public LayoutFrequencyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtFrequencyInfo, TextView txtMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFrequencyInfo = txtFrequencyInfo;
    this.txtMode = txtMode;
  }

  @NonNull
  public static LayoutFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered through
    // DataBindingUtil.setDefaultComponent stay in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_frequency_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutFrequencyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is detached and its XML layout params are dropped.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_frequency_info, null, false, component);
  }

  public static LayoutFrequencyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutFrequencyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the frequency info layout.
    return (LayoutFrequencyInfoBinding)bind(component, view, R.layout.layout_frequency_info);
  }
}
