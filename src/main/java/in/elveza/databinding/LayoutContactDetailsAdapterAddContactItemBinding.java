/*
 * Gives typed access to the three views of the add-contact row in the contact-details list: the
 * txtAdd label and two separators. The static inflate methods create the row from
 * R.layout.layout_contact_details_adapter_add_contact_item, and bind wraps a row that is already
 * inflated. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which do the work. The fields are final and set only in the
 * constructor, so a binding never switches views.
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

public abstract class LayoutContactDetailsAdapterAddContactItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final View viewLargeSeparator;

  @NonNull
  public final View viewSmallSeparator;

  /**
   * Views are stored in the order given, so a subclass must pass txtAdd, the large separator and
   * the small separator in that order.
   */
  public LayoutContactDetailsAdapterAddContactItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtAdd, View viewLargeSeparator, View viewSmallSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAdd = txtAdd;
    this.viewLargeSeparator = viewLargeSeparator;
    this.viewSmallSeparator = viewSmallSeparator;
  }

  @NonNull
  public static LayoutContactDetailsAdapterAddContactItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component first, then the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContactDetailsAdapterAddContactItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the row is added to root. A null root means the row's own layout
    // params are not applied.
    return ViewDataBinding.<LayoutContactDetailsAdapterAddContactItemBinding>inflateInternal(inflater, R.layout.layout_contact_details_adapter_add_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContactDetailsAdapterAddContactItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContactDetailsAdapterAddContactItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller is responsible for adding the root view to a parent.
    return ViewDataBinding.<LayoutContactDetailsAdapterAddContactItemBinding>inflateInternal(inflater, R.layout.layout_contact_details_adapter_add_contact_item, null, false, component);
  }

  public static LayoutContactDetailsAdapterAddContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContactDetailsAdapterAddContactItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast to this type, so view should be the root of this layout.
    return (LayoutContactDetailsAdapterAddContactItemBinding)bind(component, view, R.layout.layout_contact_details_adapter_add_contact_item);
  }
}
