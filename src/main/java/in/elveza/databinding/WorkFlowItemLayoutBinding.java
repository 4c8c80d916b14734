/*
 * Binds the views of the work_flow_item_layout resource to typed fields and carries one bindable
 * WorkFlowItemViewData item. Callers get an instance through an inflate overload, which builds the
 * views from the layout, or through bind, which wraps a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default one. The concrete subclass supplies
 * setItem, while getItem reads the shared mItem field.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.widgets.workflowstatuswidget.WorkFlowItemViewData;

public abstract class WorkFlowItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View errorStatusDescriptionIconView;

  @NonNull
  public final TextView errorTitleIcon;

  @NonNull
  public final View nonErrorStatusDescriptionIconView;

  @NonNull
  public final TextView successTitleIcon;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final FrameLayout titleIconContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView unknownTitleIcon;

  @Bindable
  public WorkFlowItemViewData mItem;

  /**
   * Receives the views already found in the inflated hierarchy and keeps each in a final field;
   * the three leading arguments go straight to ViewDataBinding.
   */
  public WorkFlowItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorStatusDescriptionIconView, TextView errorTitleIcon,
      View nonErrorStatusDescriptionIconView, TextView successTitleIcon, Barrier titleBarrier,
      FrameLayout titleIconContainer, TextView tvMessage, TextView tvTitle,
      TextView unknownTitleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorStatusDescriptionIconView = errorStatusDescriptionIconView;
    this.errorTitleIcon = errorTitleIcon;
    this.nonErrorStatusDescriptionIconView = nonErrorStatusDescriptionIconView;
    this.successTitleIcon = successTitleIcon;
    this.titleBarrier = titleBarrier;
    this.titleIconContainer = titleIconContainer;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.unknownTitleIcon = unknownTitleIcon;
  }

  public abstract void setItem(@Nullable WorkFlowItemViewData item);

  @Nullable
  public WorkFlowItemViewData getItem() {
    return mItem;
  }

  @NonNull
  public static WorkFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; when attachToRoot is true the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WorkFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkFlowItemLayoutBinding>inflateInternal(inflater, R.layout.work_flow_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WorkFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static WorkFlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new hierarchy is left detached for the
    // caller to place.
    return ViewDataBinding.<WorkFlowItemLayoutBinding>inflateInternal(inflater, R.layout.work_flow_item_layout, null, false, component);
  }

  public static WorkFlowItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static WorkFlowItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the work_flow_item_layout id and casts it to this type,
    // so view is expected to be the root of that layout.
    return (WorkFlowItemLayoutBinding)bind(component, view, R.layout.work_flow_item_layout);
  }
}
