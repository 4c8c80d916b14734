/*
 * Binds the bar-chart layout and exposes its MPAndroidChart BarChart and a separator view. Static
 * factories inflate the layout or attach to an existing view of it. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() onward, so every path ends in inflateInternal or the
 * base bind with the same layout id.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import in.elveza.R;

public abstract class ViewBarchartBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final View viewSeparator;

  /**
   * Both views are final and assigned once from the subclass's arguments. _localFieldCount is
   * handed to ViewDataBinding unchanged.
   */
  public ViewBarchartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static ViewBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. With no parent, LayoutInflater ignores attachToRoot and returns the
    // view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The chart is reached through barChart once inflation returns; nothing here configures it.
    return ViewDataBinding.<ViewBarchartBinding>inflateInternal(inflater, R.layout.view_barchart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBarchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBarchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBarchartBinding>inflateInternal(inflater, R.layout.view_barchart, null, false, component);
  }

  public static ViewBarchartBinding bind(@NonNull View view) {
    // The default component may be null when none has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBarchartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBarchartBinding)bind(component, view, R.layout.view_barchart);
  }
}
