/*
 * Gives typed access to the header row of the contact-details list: two ImageViews,
 * imgBtnCollapseExpand and imgIcon, and two TextViews, txtTitle and txtDescription. The static
 * inflate methods create the row from R.layout.layout_contact_details_adapter_header_item, and
 * bind wraps a row that is already inflated. Each overload without a component supplies
 * DataBindingUtil's default component and forwards to a deprecated overload, which calls into
 * ViewDataBinding. All four fields are final and assigned once in the constructor.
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

public abstract class LayoutContactDetailsAdapterHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBtnCollapseExpand;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Views are stored in parameter order: imgBtnCollapseExpand, imgIcon, txtDescription, txtTitle.
   * A subclass must pass them in that sequence, because the two image views and the two text views
   * share a type and a swap would not fail.
   */
  public LayoutContactDetailsAdapterHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBtnCollapseExpand, ImageView imgIcon,
      TextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnCollapseExpand = imgBtnCollapseExpand;
    this.imgIcon = imgIcon;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutContactDetailsAdapterHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContactDetailsAdapterHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the row to root. A null root means the row's layout params are not
    // applied.
    return ViewDataBinding.<LayoutContactDetailsAdapterHeaderItemBinding>inflateInternal(inflater, R.layout.layout_contact_details_adapter_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContactDetailsAdapterHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutContactDetailsAdapterHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutContactDetailsAdapterHeaderItemBinding>inflateInternal(inflater, R.layout.layout_contact_details_adapter_header_item, null, false, component);
  }

  public static LayoutContactDetailsAdapterHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContactDetailsAdapterHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of this layout.
    return (LayoutContactDetailsAdapterHeaderItemBinding)bind(component, view, R.layout.layout_contact_details_adapter_header_item);
  }
}
