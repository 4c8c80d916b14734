/*
 * Gives typed access to the empty-state header row of the contact-details list: one ImageView
 * imgIcon and one TextView txtMessage. The static inflate methods build the row from
 * R.layout.layout_contact_details_adapter_empty_header_item, and bind wraps an existing row of
 * that layout. The overloads without a component supply DataBindingUtil's default component and
 * delegate to the deprecated overloads. Both view references are final and fixed at construction.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutContactDetailsAdapterEmptyHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtMessage;

  /**
   * Stores the icon and message views as given; _localFieldCount goes to ViewDataBinding.
   */
  public LayoutContactDetailsAdapterEmptyHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static LayoutContactDetailsAdapterEmptyHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContactDetailsAdapterEmptyHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the row is added to root. With a null root, its root layout params
    // are dropped.
    return ViewDataBinding.<LayoutContactDetailsAdapterEmptyHeaderItemBinding>inflateInternal(inflater, R.layout.layout_contact_details_adapter_empty_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContactDetailsAdapterEmptyHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContactDetailsAdapterEmptyHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view to a container.
    return ViewDataBinding.<LayoutContactDetailsAdapterEmptyHeaderItemBinding>inflateInternal(inflater, R.layout.layout_contact_details_adapter_empty_header_item, null, false, component);
  }

  public static LayoutContactDetailsAdapterEmptyHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContactDetailsAdapterEmptyHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast to this type, so view should be the root of this layout.
    return (LayoutContactDetailsAdapterEmptyHeaderItemBinding)bind(component, view, R.layout.layout_contact_details_adapter_empty_header_item);
  }
}
