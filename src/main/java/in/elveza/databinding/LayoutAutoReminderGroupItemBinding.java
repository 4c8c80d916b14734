/*
 * Declares the typed holder for R.layout.layout_auto_reminder_group_item, which exposes a single
 * RadioButton. Its static inflate and bind overloads route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and they use DataBindingUtil's default component when the caller passes
 * none.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutAutoReminderGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton groupName;

  /**
   * _localFieldCount sizes the library's storage for observable-field listeners.
   */
  public LayoutAutoReminderGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton groupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
  }

  @NonNull
  public static LayoutAutoReminderGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view inflates with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAutoReminderGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated item
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call, and the layout id binds the result to the group
    // item layout.
    return ViewDataBinding.<LayoutAutoReminderGroupItemBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_group_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAutoReminderGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAutoReminderGroupItemBinding>inflateInternal(inflater, R.layout.layout_auto_reminder_group_item, null, false, component);
  }

  public static LayoutAutoReminderGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAutoReminderGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a plain ViewDataBinding, so the result is cast down to this type.
    return (LayoutAutoReminderGroupItemBinding)bind(component, view, R.layout.layout_auto_reminder_group_item);
  }
}
