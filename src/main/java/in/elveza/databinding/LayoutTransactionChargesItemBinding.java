/*
 * Binds the transaction charges item layout. It exposes a header TextView and a description
 * TextView with the same names as the header layout's binding, but it is tied to a different
 * layout resource. Callers inflate a new item under a parent or without one, or bind an existing
 * item view. Every overload without a component argument reads the default component and passes it
 * on.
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

@SuppressWarnings("deprecation")
public abstract class LayoutTransactionChargesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtTransactionDesc;

  /**
   * The two TextView parameters are stored in declaration order; because they share a type, a
   * swapped call would still compile.
   */
  public LayoutTransactionChargesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtHeader, TextView txtTransactionDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHeader = txtHeader;
    this.txtTransactionDesc = txtTransactionDesc;
  }

  @NonNull
  public static LayoutTransactionChargesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransactionChargesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a fresh view tree, so a list needs one binding per item view.
    return ViewDataBinding.<LayoutTransactionChargesItemBinding>inflateInternal(inflater, R.layout.layout_transaction_charges_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransactionChargesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransactionChargesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Standalone inflation: there is no parent, so parent layout parameters are not applied to the
    // root view.
    return ViewDataBinding.<LayoutTransactionChargesItemBinding>inflateInternal(inflater, R.layout.layout_transaction_charges_item, null, false, component);
  }

  @NonNull
  public static LayoutTransactionChargesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTransactionChargesItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutTransactionChargesItemBinding)bind(component, view, R.layout.layout_transaction_charges_item);
  }
}
