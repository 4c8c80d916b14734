/*
 * Wraps the history item load indicator layout, whose only exposed view is a ProgressBar, and
 * creates that binding through ViewDataBinding. Overloads that omit the component substitute
 * DataBindingUtil's default component. All of them then reach inflateInternal or bind with
 * R.layout.layout_history_item_load_indicator.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutHistoryItemLoadIndicatorBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progressBar;

  public LayoutHistoryItemLoadIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    // The single view reference is stored after the superclass takes the root and the local field
    // count; it is final and keeps pointing at the inflated ProgressBar.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutHistoryItemLoadIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHistoryItemLoadIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHistoryItemLoadIndicatorBinding>inflateInternal(inflater, R.layout.layout_history_item_load_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHistoryItemLoadIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHistoryItemLoadIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root and no parent layout
    // parameters apply.
    return ViewDataBinding.<LayoutHistoryItemLoadIndicatorBinding>inflateInternal(inflater, R.layout.layout_history_item_load_indicator, null, false, component);
  }

  public static LayoutHistoryItemLoadIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHistoryItemLoadIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding built for this layout id is of this type.
    return (LayoutHistoryItemLoadIndicatorBinding)bind(component, view, R.layout.layout_history_item_load_indicator);
  }
}
