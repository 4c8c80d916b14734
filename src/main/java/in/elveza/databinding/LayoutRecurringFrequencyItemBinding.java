/*
 * Holds typed references to the five views of the recurring-frequency item layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The overloads without a component fetch DataBindingUtil's default component and pass it on. The
 * overloads that take a component give ViewDataBinding the layout id, and ViewDataBinding builds
 * the concrete binding for it.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutRecurringFrequencyItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView newFrequency;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView txtInfo;

  /**
   * Receives views that were already located in the inflated tree and only stores them, so each
   * field points at a live view of that one inflation; the local field count goes to
   * ViewDataBinding unchanged.
   */
  public LayoutRecurringFrequencyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, TextView newFrequency,
      RadioButton radioButton, TextView subTitle, TextView txtInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.newFrequency = newFrequency;
    this.radioButton = radioButton;
    this.subTitle = subTitle;
    this.txtInfo = txtInfo;
  }

  @NonNull
  public static LayoutRecurringFrequencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecurringFrequencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated, so the result can be cast to this type without
    // a check here.
    return ViewDataBinding.<LayoutRecurringFrequencyItemBinding>inflateInternal(inflater, R.layout.layout_recurring_frequency_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecurringFrequencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no layout parameters
    // from a container until the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecurringFrequencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecurringFrequencyItemBinding>inflateInternal(inflater, R.layout.layout_recurring_frequency_item, null, false, component);
  }

  public static LayoutRecurringFrequencyItemBinding bind(@NonNull View view) {
    // The view must come from the recurring-frequency item layout, since the overload below casts
    // whatever binding is produced for this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecurringFrequencyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutRecurringFrequencyItemBinding)bind(component, view, R.layout.layout_recurring_frequency_item);
  }
}
