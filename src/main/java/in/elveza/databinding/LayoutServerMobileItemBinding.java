/*
 * Exposes the views of the server mobile item layout, a MobileEditText for the contact, a delete
 * ImageView and a LinearLayout, and offers static factories for the binding. Overloads without a
 * component read DataBindingUtil's default component and forward to the overloads that take one.
 * Those overloads pass R.layout.layout_server_mobile_item to ViewDataBinding's inflateInternal or
 * bind. The three fields are final and are assigned only here.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.MobileEditText;

public abstract class LayoutServerMobileItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBtnDelete;

  @NonNull
  public final LinearLayout layoutArentServerContact;

  @NonNull
  public final MobileEditText metContact;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the three views are stored in the
   * order given.
   */
  public LayoutServerMobileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBtnDelete, LinearLayout layoutArentServerContact,
      MobileEditText metContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnDelete = imgBtnDelete;
    this.layoutArentServerContact = layoutArentServerContact;
    this.metContact = metContact;
  }

  @NonNull
  public static LayoutServerMobileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutServerMobileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates; the type argument fixes the
    // return type.
    return ViewDataBinding.<LayoutServerMobileItemBinding>inflateInternal(inflater, R.layout.layout_server_mobile_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutServerMobileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutServerMobileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the XML root's parent-dependent layout attributes are not applied.
    return ViewDataBinding.<LayoutServerMobileItemBinding>inflateInternal(inflater, R.layout.layout_server_mobile_item, null, false, component);
  }

  @NonNull
  public static LayoutServerMobileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutServerMobileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_server_mobile_item.
    return (LayoutServerMobileItemBinding)bind(component, view, R.layout.layout_server_mobile_item);
  }
}
