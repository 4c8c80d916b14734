/*
 * Creates and binds activity_frequency_detail, whose binding exposes no view fields, so the
 * constructor only forwards the component, root and local field count to the base class. Each
 * inflate and bind overload ends in inflateInternal or bind with
 * R.layout.activity_frequency_detail. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Holds the views of activity_frequency_detail: one field per view with an id.
 */
public abstract class ActivityFrequencyDetailBinding extends ViewDataBinding {
  /**
   * With no views to hold, a subclass passes only the three base values.
   */
  public ActivityFrequencyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFrequencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument inflate with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityFrequencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root or only borrows its layout parameters.
    return ViewDataBinding.<ActivityFrequencyDetailBinding>inflateInternal(inflater, R.layout.activity_frequency_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrequencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrequencyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout parameters.
    return ViewDataBinding.<ActivityFrequencyDetailBinding>inflateInternal(inflater, R.layout.activity_frequency_detail, null, false, component);
  }

  public static ActivityFrequencyDetailBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_frequency_detail layout.
   */
  @Deprecated
  public static ActivityFrequencyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the base class builds; the result is cast to this type.
    return (ActivityFrequencyDetailBinding)bind(component, view, R.layout.activity_frequency_detail);
  }
}
