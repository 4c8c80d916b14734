/*
 * Gives typed access to the two text views and the separator view of the frequency list item
 * layout, and creates that binding either by inflating the layout or by attaching to a view that
 * is already inflated. Overloads without a component look up the default data binding component
 * and forward to the overload that takes one. Those overloads pass
 * R.layout.layout_frequency_list_item to ViewDataBinding, which picks the concrete binding and
 * runs the constructor that fills the final fields.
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

public abstract class LayoutFrequencyListItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView txtDefaultFrequency;

  @NonNull
  public final TextView txtFrequencyInfo;

  @NonNull
  public final View viewItemSeparator;

  public LayoutFrequencyListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtDefaultFrequency, TextView txtFrequencyInfo,
      View viewItemSeparator) {
    // The local field count goes to ViewDataBinding first so it can size its tracking of observed
    // fields; the three views are then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDefaultFrequency = txtDefaultFrequency;
    this.txtFrequencyInfo = txtFrequencyInfo;
    this.viewItemSeparator = viewItemSeparator;
  }

  @NonNull
  public static LayoutFrequencyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFrequencyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the new view stays detached from it.
    return ViewDataBinding.<LayoutFrequencyListItemBinding>inflateInternal(inflater, R.layout.layout_frequency_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFrequencyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFrequencyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFrequencyListItemBinding>inflateInternal(inflater, R.layout.layout_frequency_list_item, null, false, component);
  }

  public static LayoutFrequencyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFrequencyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFrequencyListItemBinding)bind(component, view, R.layout.layout_frequency_list_item);
  }
}
