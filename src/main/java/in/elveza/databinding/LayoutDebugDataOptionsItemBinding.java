/*
 * Binds the debug data options item layout, whose only exposed view is the text view txtOption.
 * Each static factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_debug_data_options_item. The concrete binding created there supplies the view to
 * the constructor.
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

public abstract class LayoutDebugDataOptionsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtOption;

  /**
   * Stores the view handed in by the concrete binding; the field is final, so it is set exactly
   * once per inflated item.
   */
  public LayoutDebugDataOptionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtOption = txtOption;
  }

  @NonNull
  public static LayoutDebugDataOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent so layout attributes on the item's root can be resolved; with attachToRoot
    // false the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDebugDataOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDebugDataOptionsItemBinding>inflateInternal(inflater, R.layout.layout_debug_data_options_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDebugDataOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back detached and the root's layout_ attributes
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDebugDataOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDebugDataOptionsItemBinding>inflateInternal(inflater, R.layout.layout_debug_data_options_item, null, false, component);
  }

  public static LayoutDebugDataOptionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDebugDataOptionsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses this layout's id to look up the binding for a view that was already inflated.
    return (LayoutDebugDataOptionsItemBinding)bind(component, view, R.layout.layout_debug_data_options_item);
  }
}
