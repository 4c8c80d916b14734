/*
 * Wraps the feature list item layout in a typed binding whose only exposed view is the feature
 * text. Callers either inflate the layout through the static inflate methods or attach to an
 * existing view with bind. Both routes pass the layout id and a binding component, by default
 * DataBindingUtil's, to ViewDataBinding.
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

public abstract class LayoutFeatureListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtFeature;

  /**
   * Stores the feature text view once. The view is located by the subclass, and _localFieldCount
   * is passed unchanged to ViewDataBinding.
   */
  public LayoutFeatureListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtFeature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFeature = txtFeature;
  }

  @NonNull
  public static LayoutFeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered through
    // DataBindingUtil.setDefaultComponent apply to this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutFeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_feature_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFeatureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutFeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent-derived layout
    // params. The caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_feature_list_item, null, false, component);
  }

  public static LayoutFeatureListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutFeatureListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from the feature list item layout.
    return (LayoutFeatureListItemBinding)bind(component, view, R.layout.layout_feature_list_item);
  }
}
