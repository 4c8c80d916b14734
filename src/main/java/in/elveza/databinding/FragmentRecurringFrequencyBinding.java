/*
 * Exposes the recurring-frequency layout's one RecyclerView and offers static entry points that
 * either inflate the layout or wrap a view that is already inflated. Each overload without a
 * component argument passes DataBindingUtil's default component to its sibling. Those siblings
 * reach ViewDataBinding with R.layout.fragment_recurring_frequency, which produces the concrete
 * binding.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;

public abstract class FragmentRecurringFrequencyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView frequencyList;

  /**
   * The subclass passes the RecyclerView found in the inflated tree. The local field count tells
   * the base class how many observable fields to watch.
   */
  public FragmentRecurringFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView frequencyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frequencyList = frequencyList;
  }

  @NonNull
  public static FragmentRecurringFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set app-wide, or null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecurringFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters, and a null root gives none.
    return ViewDataBinding.<FragmentRecurringFrequencyBinding>inflateInternal(inflater, R.layout.fragment_recurring_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecurringFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecurringFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false inflates the layout on its own, with no parent layout
    // parameters applied.
    return ViewDataBinding.<FragmentRecurringFrequencyBinding>inflateInternal(inflater, R.layout.fragment_recurring_frequency, null, false, component);
  }

  public static FragmentRecurringFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecurringFrequencyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_recurring_frequency. The base method finds or creates the
    // binding for it, and the result is then cast to this type.
    return (FragmentRecurringFrequencyBinding)bind(component, view, R.layout.fragment_recurring_frequency);
  }
}
