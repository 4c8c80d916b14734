/*
 * Binds the debug file data item layout, exposing its four text views: count, file name, last sync
 * and sync time. Static factories inflate R.layout.layout_debug_file_data_item, or attach to an
 * existing view, through ViewDataBinding. The concrete binding created there fills the final
 * fields through the constructor.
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

public abstract class LayoutDebugFileDataItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtLastSync;

  @NonNull
  public final TextView txtSyncTime;

  /**
   * All four parameters share the type TextView, so a concrete binding that swaps two arguments
   * still compiles but shows text in the wrong view; the order is count, file name, last sync,
   * sync time.
   */
  public LayoutDebugFileDataItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtCount, TextView txtFileName, TextView txtLastSync,
      TextView txtSyncTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCount = txtCount;
    this.txtFileName = txtFileName;
    this.txtLastSync = txtLastSync;
    this.txtSyncTime = txtSyncTime;
  }

  @NonNull
  public static LayoutDebugFileDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root supplies layout parameters, and attachToRoot
    // decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDebugFileDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDebugFileDataItemBinding>inflateInternal(inflater, R.layout.layout_debug_file_data_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDebugFileDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDebugFileDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDebugFileDataItemBinding>inflateInternal(inflater, R.layout.layout_debug_file_data_item, null, false, component);
  }

  public static LayoutDebugFileDataItemBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDebugFileDataItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDebugFileDataItemBinding)bind(component, view, R.layout.layout_debug_file_data_item);
  }
}
