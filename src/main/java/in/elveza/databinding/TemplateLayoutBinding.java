/*
 * Gives template_layout a binding type with no view fields, only inflate and bind entry points.
 * The shorter overloads add DataBindingUtil's default component and call the deprecated ones.
 * Those pass R.layout.template_layout to ViewDataBinding to build the concrete binding.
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
 * Holds the views of template_layout: one field per view with an id.
 */
public abstract class TemplateLayoutBinding extends ViewDataBinding {
  /**
   * The constructor passes everything straight to ViewDataBinding, since there are no views to
   * store.
   */
  public TemplateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root during the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static TemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TemplateLayoutBinding>inflateInternal(inflater, R.layout.template_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, and the caller attaches it.
    return ViewDataBinding.<TemplateLayoutBinding>inflateInternal(inflater, R.layout.template_layout, null, false, component);
  }

  public static TemplateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a template_layout layout.
   */
  @Deprecated
  public static TemplateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view bound from template_layout.
    return (TemplateLayoutBinding)bind(component, view, R.layout.template_layout);
  }
}
