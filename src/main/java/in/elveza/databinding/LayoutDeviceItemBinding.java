/*
 * Exposes the eight views of a device item row as typed fields: an icon, device, email and
 * last-accessed texts, a status switch, a constraint barrier, and top and bottom separators. The
 * static inflate methods build the row from the device item layout, and bind attaches to a row
 * that already exists. Every path reaches ViewDataBinding with that layout id and a binding
 * component, which defaults to DataBindingUtil's. The fields are final and are set once, in the
 * constructor, from views the subclass resolves in the inflated tree.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierDeviceInfo;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final SwitchCompat switchStatus;

  @NonNull
  public final TextView txtDevice;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLastAccessed;

  @NonNull
  public final View viewBottomSeparator;

  @NonNull
  public final View viewTopSeparator;

  /**
   * Arguments follow the order of the field names, not the order of the views in the layout. A
   * subclass must pass each view to its matching parameter, as LayoutDeviceItemBindingImpl does by
   * slot index.
   */
  public LayoutDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierDeviceInfo, ImageView imgIcon, SwitchCompat switchStatus, TextView txtDevice,
      TextView txtEmail, TextView txtLastAccessed, View viewBottomSeparator, View viewTopSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierDeviceInfo = barrierDeviceInfo;
    this.imgIcon = imgIcon;
    this.switchStatus = switchStatus;
    this.txtDevice = txtDevice;
    this.txtEmail = txtEmail;
    this.txtLastAccessed = txtLastAccessed;
    this.viewBottomSeparator = viewBottomSeparator;
    this.viewTopSeparator = viewTopSeparator;
  }

  @NonNull
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this form and the deprecated four-argument form
    // build the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes back detached and its XML layout params are dropped until a
    // parent adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_device_item, null, false, component);
  }

  public static LayoutDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing row view. The cast expects that view to come from the
    // device item layout.
    return (LayoutDeviceItemBinding)bind(component, view, R.layout.layout_device_item);
  }
}
