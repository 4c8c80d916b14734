/*
 * Holds typed references to the five views of R.layout.layout_delete_contact_adapter_contact_item:
 * a ConstraintLayout root, a Barrier, the contact text, a delete image button and a separator
 * view. Factories inflate that layout, or bind a view already inflated from it, through
 * ViewDataBinding. The concrete binding resolves the views and passes them to the constructor,
 * after which the fields never change.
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

public abstract class LayoutDeleteContactAdapterContactItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierContact;

  @NonNull
  public final ImageView imgBtnDelete;

  @NonNull
  public final ConstraintLayout layoutParentHeader;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final View viewSeparator;

  /**
   * Parameters follow field order, not view-slot order; the concrete binding passes the barrier
   * from slot 3 first and the root from slot 0 third, so the two lists must be kept in step.
   */
  public LayoutDeleteContactAdapterContactItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierContact, ImageView imgBtnDelete,
      ConstraintLayout layoutParentHeader, TextView txtContact, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierContact = barrierContact;
    this.imgBtnDelete = imgBtnDelete;
    this.layoutParentHeader = layoutParentHeader;
    this.txtContact = txtContact;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static LayoutDeleteContactAdapterContactItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; passing the parent lets the root's layout_ attributes
    // resolve, and attachToRoot false leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeleteContactAdapterContactItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDeleteContactAdapterContactItemBinding>inflateInternal(inflater, R.layout.layout_delete_contact_adapter_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeleteContactAdapterContactItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and its root layout_ attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeleteContactAdapterContactItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeleteContactAdapterContactItemBinding>inflateInternal(inflater, R.layout.layout_delete_contact_adapter_contact_item, null, false, component);
  }

  public static LayoutDeleteContactAdapterContactItemBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeleteContactAdapterContactItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDeleteContactAdapterContactItemBinding)bind(component, view, R.layout.layout_delete_contact_adapter_contact_item);
  }
}
