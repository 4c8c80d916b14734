/*
 * Gives typed access to the contact row of the contact-details list: the LinearLayout container
 * layoutParentContactItem and the SwitchMaterial switchContact inside it. Rows are created with
 * the static inflate methods from R.layout.layout_contact_details_adapter_contact_item, or wrapped
 * with bind when the row already exists. Each overload without a component fills in
 * DataBindingUtil's default component and forwards. The two references are final and set once, so
 * the container and the switch always belong to the same row.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import in.elveza.R;

public abstract class LayoutContactDetailsAdapterContactItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutParentContactItem;

  @NonNull
  public final SwitchMaterial switchContact;

  /**
   * _localFieldCount passes straight to ViewDataBinding; the container and the switch are stored
   * as given, in this order.
   */
  public LayoutContactDetailsAdapterContactItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutParentContactItem, SwitchMaterial switchContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutParentContactItem = layoutParentContactItem;
    this.switchContact = switchContact;
  }

  @NonNull
  public static LayoutContactDetailsAdapterContactItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContactDetailsAdapterContactItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the row to root. A null root means the row's layout params are
    // ignored.
    return ViewDataBinding.<LayoutContactDetailsAdapterContactItemBinding>inflateInternal(inflater, R.layout.layout_contact_details_adapter_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContactDetailsAdapterContactItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContactDetailsAdapterContactItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the row without a parent, so the caller must attach the root view.
    return ViewDataBinding.<LayoutContactDetailsAdapterContactItemBinding>inflateInternal(inflater, R.layout.layout_contact_details_adapter_contact_item, null, false, component);
  }

  public static LayoutContactDetailsAdapterContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContactDetailsAdapterContactItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this type, so view must be the root of this layout.
    return (LayoutContactDetailsAdapterContactItemBinding)bind(component, view, R.layout.layout_contact_details_adapter_contact_item);
  }
}
