/*
 * Holds typed references to the five views of R.layout.layout_delete_contact_adapter_header_item:
 * a ConstraintLayout root, a Barrier, a title text view, a collapse/expand image button and a
 * separator view. Factories inflate that layout, or bind a view already inflated from it, through
 * ViewDataBinding. The concrete binding passes the resolved views to the constructor once.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutDeleteContactAdapterHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final ImageView imgBtnCollapseExpand;

  @NonNull
  public final ConstraintLayout layoutParentHeader;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewSeparator;

  /**
   * Arguments follow field order, not view-slot order, so the concrete binding passes the barrier
   * from slot 3 first and the root from slot 0 third; the field types match the contact item
   * binding, with imgBtnCollapseExpand and txtTitle in place of the delete button and contact
   * text.
   */
  public LayoutDeleteContactAdapterHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTitle, ImageView imgBtnCollapseExpand,
      ConstraintLayout layoutParentHeader, TextView txtTitle, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTitle = barrierTitle;
    this.imgBtnCollapseExpand = imgBtnCollapseExpand;
    this.layoutParentHeader = layoutParentHeader;
    this.txtTitle = txtTitle;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static LayoutDeleteContactAdapterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the parent resolves the root's layout_ attributes, and
    // attachToRoot false leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeleteContactAdapterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeleteContactAdapterHeaderItemBinding>inflateInternal(inflater, R.layout.layout_delete_contact_adapter_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeleteContactAdapterHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached and its root layout_ attributes
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeleteContactAdapterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDeleteContactAdapterHeaderItemBinding>inflateInternal(inflater, R.layout.layout_delete_contact_adapter_header_item, null, false, component);
  }

  public static LayoutDeleteContactAdapterHeaderItemBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeleteContactAdapterHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout's id identifying the binding type.
    return (LayoutDeleteContactAdapterHeaderItemBinding)bind(component, view, R.layout.layout_delete_contact_adapter_header_item);
  }
}
