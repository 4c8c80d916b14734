/*
 * Gives static ways to inflate the bank detail item layout or bind a view already inflated from
 * it. No view fields are exposed, only what ViewDataBinding provides, such as the root. Overloads
 * without a component parameter supply DataBindingUtil's default component and forward to a
 * deprecated twin. That twin passes the layout id to ViewDataBinding, which builds the concrete
 * subclass.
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

/**
 * Holds the views of layout_bank_detail_item: one field per view with an id.
 */
public abstract class LayoutBankDetailItemBinding extends ViewDataBinding {
  /**
   * Takes no views, so the subclass only forwards the component, root and observed-field count.
   */
  public LayoutBankDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutBankDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated tree joins root only when attachToRoot is true; the default component is
    // fetched per call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static LayoutBankDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBankDetailItemBinding>inflateInternal(inflater, R.layout.layout_bank_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBankDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBankDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a container.
    return ViewDataBinding.<LayoutBankDetailItemBinding>inflateInternal(inflater, R.layout.layout_bank_detail_item, null, false, component);
  }

  public static LayoutBankDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout_bank_detail_item layout.
   */
  @Deprecated
  public static LayoutBankDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting assumes the view came from layout_bank_detail_item; the component is forwarded as
    // given.
    return (LayoutBankDetailItemBinding)bind(component, view, R.layout.layout_bank_detail_item);
  }
}
