/*
 * Wraps the share-manually footer item layout, which exposes no child views, and offers static
 * ways to inflate or bind it. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the overloads that take one. Those overloads pass
 * R.layout.layout_share_manually_footer_item to ViewDataBinding. Callers reach the inflated view
 * only through the base class, for example its root.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

public abstract class LayoutShareManuallyFooterItemBinding extends ViewDataBinding {
  /**
   * The constructor only forwards to ViewDataBinding, because there are no view fields to store.
   */
  public LayoutShareManuallyFooterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutShareManuallyFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters and the footer is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareManuallyFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding inflateInternal builds; the type argument fixes the return
    // type.
    return ViewDataBinding.<LayoutShareManuallyFooterItemBinding>inflateInternal(inflater, R.layout.layout_share_manually_footer_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareManuallyFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareManuallyFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the XML root's parent-dependent layout attributes are not applied.
    return ViewDataBinding.<LayoutShareManuallyFooterItemBinding>inflateInternal(inflater, R.layout.layout_share_manually_footer_item, null, false, component);
  }

  @NonNull
  public static LayoutShareManuallyFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareManuallyFooterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_share_manually_footer_item.
    return (LayoutShareManuallyFooterItemBinding)bind(component, view, R.layout.layout_share_manually_footer_item);
  }
}
