/*
 * Binds the work_flow_status_layout resource, whose only exposed view is the LinearLayout that
 * holds the workflow items. Instances come from the inflate overloads, which build a new
 * hierarchy, or from bind, which wraps an existing one. The overloads lacking a component use
 * DataBindingUtil's default. The class declares no variables, so it only gives typed access to the
 * container.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class WorkFlowStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout workFlowItemContainer;

  /**
   * Forwards the component, root and local field count to ViewDataBinding and keeps the container
   * view.
   */
  public WorkFlowStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout workFlowItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workFlowItemContainer = workFlowItemContainer;
  }

  @NonNull
  public static WorkFlowStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the result is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WorkFlowStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkFlowStatusLayoutBinding>inflateInternal(inflater, R.layout.work_flow_status_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WorkFlowStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WorkFlowStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned hierarchy is not attached anywhere.
    return ViewDataBinding.<WorkFlowStatusLayoutBinding>inflateInternal(inflater, R.layout.work_flow_status_layout, null, false, component);
  }

  public static WorkFlowStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static WorkFlowStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under the work_flow_status_layout id.
    return (WorkFlowStatusLayoutBinding)bind(component, view, R.layout.work_flow_status_layout);
  }
}
