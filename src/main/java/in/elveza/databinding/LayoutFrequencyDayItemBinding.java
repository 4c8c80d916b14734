/*
 * Wraps the frequency day item layout, whose only exposed view is the day text, in a typed
 * binding. The static inflate methods build the view from that layout, and bind attaches to a view
 * already inflated from it. Every overload passes the layout id and a binding component,
 * DataBindingUtil's default unless given, to ViewDataBinding.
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

public abstract class LayoutFrequencyDayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtDay;

  /**
   * Stores the day text found by the subclass. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public LayoutFrequencyDayItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDay = txtDay;
  }

  @NonNull
  public static LayoutFrequencyDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this form behaves like the deprecated four-argument one
    // called with DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutFrequencyDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_frequency_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFrequencyDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutFrequencyDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view whose XML layout params are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_frequency_day_item, null, false, component);
  }

  public static LayoutFrequencyDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutFrequencyDayItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of a frequency day item layout.
    return (LayoutFrequencyDayItemBinding)bind(component, view, R.layout.layout_frequency_day_item);
  }
}
