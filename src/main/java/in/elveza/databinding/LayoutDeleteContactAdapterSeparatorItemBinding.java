/*
 * Holds the one view of the delete-contact separator item layout. The binding is made either by
 * inflating that layout or by attaching to a view already inflated from it. Every inflate and bind
 * overload ends in a variant that takes a component and hands the layout id to ViewDataBinding.
 * The shorter overloads only fill in DataBindingUtil's default component, or a null parent with
 * attachToRoot false.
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

public abstract class LayoutDeleteContactAdapterSeparatorItemBinding extends ViewDataBinding {
  @NonNull
  public final View viewLargeSeparator;

  /**
   * Takes the separator view already found in the inflated tree. _localFieldCount is passed
   * unchanged to ViewDataBinding as the number of local fields it tracks.
   */
  public LayoutDeleteContactAdapterSeparatorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View viewLargeSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewLargeSeparator = viewLargeSeparator;
  }

  @NonNull
  public static LayoutDeleteContactAdapterSeparatorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any adapters registered through
    // DataBindingUtil.setDefaultComponent in effect for this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutDeleteContactAdapterSeparatorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_delete_contact_adapter_separator_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeleteContactAdapterSeparatorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutDeleteContactAdapterSeparatorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached. The layout
    // params on its XML root are not applied, so the caller must add the view to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_delete_contact_adapter_separator_item, null, false, component);
  }

  public static LayoutDeleteContactAdapterSeparatorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutDeleteContactAdapterSeparatorItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from the delete-contact separator item
    // layout.
    return (LayoutDeleteContactAdapterSeparatorItemBinding)bind(component, view, R.layout.layout_delete_contact_adapter_separator_item);
  }
}
