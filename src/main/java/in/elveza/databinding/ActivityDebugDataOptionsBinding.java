/*
 * Holds the two views of the activity_debug_data_options layout, a RecyclerView and the included
 * toolbar's binding. It offers inflate and bind factories keyed to that layout's id, routed
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class ActivityDebugDataOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerDebugOptions;

  /**
   * A nested ToolbarWithTitleBinding, not a View; its own fields give access to the toolbar's
   * views.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarDebugOptions;

  /**
   * Fields are assigned once here by a subclass that has already looked up the views;
   * _localFieldCount goes to the base class.
   */
  public ActivityDebugDataOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerDebugOptions,
      ToolbarWithTitleBinding toolbarDebugOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerDebugOptions = recyclerDebugOptions;
    this.toolbarDebugOptions = toolbarDebugOptions;
  }

  /**
   * Detached inflate with no parent and the default component, so the caller attaches the root.
   */
  @NonNull
  public static ActivityDebugDataOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebugDataOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDebugDataOptionsBinding>inflateInternal(inflater, R.layout.activity_debug_data_options, null, false, component);
  }

  /**
   * Inflates into root; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDebugDataOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebugDataOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDebugDataOptionsBinding>inflateInternal(inflater, R.layout.activity_debug_data_options, root, attachToRoot, component);
  }

  /**
   * Binds an existing view whose layout is activity_debug_data_options, using the default
   * component.
   */
  @NonNull
  public static ActivityDebugDataOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugDataOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDebugDataOptionsBinding)bind(component, view, R.layout.activity_debug_data_options);
  }
}
