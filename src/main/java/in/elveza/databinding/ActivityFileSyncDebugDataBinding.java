/*
 * Gives typed access to the file list and the included toolbar's binding of
 * activity_file_sync_debug_data, and builds instances from a LayoutInflater or an inflated root.
 * Every factory reaches inflateInternal or bind with R.layout.activity_file_sync_debug_data.
 * Variants without a component use DataBindingUtil.getDefaultComponent().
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

/**
 * Holds the views of activity_file_sync_debug_data: one field per view with an id, included
 * layouts as their bindings.
 */
public abstract class ActivityFileSyncDebugDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerFiles;

  /**
   * Holds the include's binding rather than a view; ActivityFileSyncDebugDataBindingImpl drives
   * its invalidation, lifecycle owner and bindings.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarFileDebug;

  /**
   * ActivityFileSyncDebugDataBindingImpl passes slot 2 for recyclerFiles and slot 1 for
   * toolbarFileDebug.
   */
  public ActivityFileSyncDebugDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerFiles, ToolbarWithTitleBinding toolbarFileDebug) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerFiles = recyclerFiles;
    this.toolbarFileDebug = toolbarFileDebug;
  }

  @NonNull
  public static ActivityFileSyncDebugDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityFileSyncDebugDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the tree is also
    // added to it.
    return ViewDataBinding.<ActivityFileSyncDebugDataBinding>inflateInternal(inflater, R.layout.activity_file_sync_debug_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileSyncDebugDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileSyncDebugDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned tree is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<ActivityFileSyncDebugDataBinding>inflateInternal(inflater, R.layout.activity_file_sync_debug_data, null, false, component);
  }

  public static ActivityFileSyncDebugDataBinding bind(@NonNull View view) {
    // Equivalent to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_file_sync_debug_data layout.
   */
  @Deprecated
  public static ActivityFileSyncDebugDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding chosen by the layout id, and the result is cast to this
    // type.
    return (ActivityFileSyncDebugDataBinding)bind(component, view, R.layout.activity_file_sync_debug_data);
  }
}
