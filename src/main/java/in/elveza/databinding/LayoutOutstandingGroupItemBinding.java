/*
 * Gives typed access to the views of an outstanding-group row, which holds a parent line and a
 * child line, each with an expand image, a name and a value view, plus a barrier and a separator.
 * Instances come from inflate, which builds a tree from R.layout.layout_outstanding_group_item, or
 * from bind, which wraps a tree already inflated from that layout. ViewDataBinding creates the
 * concrete subclass, which resolves the views and hands them to the constructor in a fixed
 * argument order. Each field is final and holds the same view for the binding's lifetime.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public abstract class LayoutOutstandingGroupItemBinding extends ViewDataBinding {
  /**
   * Barrier is a non-drawing ConstraintLayout helper whose edge tracks the extreme edge of the
   * views it references.
   */
  @NonNull
  public final Barrier barrierOutstandingDetails;

  @NonNull
  public final ImageView imgBtnChildExpand;

  @NonNull
  public final ImageView imgBtnParentExpand;

  /**
   * layoutChildGroup and layoutParentGroup are the containers of the child and parent lines, so
   * showing or hiding one affects all views inside it.
   */
  @NonNull
  public final LinearLayout layoutChildGroup;

  @NonNull
  public final LinearLayout layoutParentGroup;

  @NonNull
  public final TextView txtChildName;

  @NonNull
  public final CustomTextView txtChildTransactionValue;

  @NonNull
  public final TextView txtParentName;

  @NonNull
  public final CustomTextView txtParentTransactionValue;

  @NonNull
  public final View viewItemSeparator;

  /**
   * Views arrive already resolved by the concrete subclass; _localFieldCount sets how many
   * observable fields ViewDataBinding listens to.
   */
  public LayoutOutstandingGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierOutstandingDetails, ImageView imgBtnChildExpand,
      ImageView imgBtnParentExpand, LinearLayout layoutChildGroup, LinearLayout layoutParentGroup,
      TextView txtChildName, CustomTextView txtChildTransactionValue, TextView txtParentName,
      CustomTextView txtParentTransactionValue, View viewItemSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierOutstandingDetails = barrierOutstandingDetails;
    this.imgBtnChildExpand = imgBtnChildExpand;
    this.imgBtnParentExpand = imgBtnParentExpand;
    this.layoutChildGroup = layoutChildGroup;
    this.layoutParentGroup = layoutParentGroup;
    this.txtChildName = txtChildName;
    this.txtChildTransactionValue = txtChildTransactionValue;
    this.txtParentName = txtParentName;
    this.txtParentTransactionValue = txtParentTransactionValue;
    this.viewItemSeparator = viewItemSeparator;
  }

  /**
   * attachToRoot true adds the row to root; false lets root only supply layout parameters, and a
   * null root supplies none.
   */
  @NonNull
  public static LayoutOutstandingGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutstandingGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call with the same layout resource.
    return ViewDataBinding.<LayoutOutstandingGroupItemBinding>inflateInternal(inflater, R.layout.layout_outstanding_group_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, without a parent, so no layout parameters are set on the row's root.
   */
  @NonNull
  public static LayoutOutstandingGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutstandingGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOutstandingGroupItemBinding>inflateInternal(inflater, R.layout.layout_outstanding_group_item, null, false, component);
  }

  /**
   * Wraps an existing tree from this layout, avoiding a second inflation.
   */
  public static LayoutOutstandingGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOutstandingGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that the base method returns for this layout ID.
    return (LayoutOutstandingGroupItemBinding)bind(component, view, R.layout.layout_outstanding_group_item);
  }
}
