/*
 * Binds the transaction charges header layout to two TextView fields, a header and a description,
 * which the constructor fills from the inflated tree. Inflation turns the layout resource into a
 * binding: attached to a parent, parented only for layout parameters, or standalone. Binding wraps
 * a view inflated earlier. Overloads that lack a component look up the default one and delegate.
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
public abstract class LayoutTransactionChargesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtTransactionDesc;

  /**
   * Both view parameters have the type TextView, so a caller that passes them in the wrong order
   * would still compile and would swap the header with the description.
   */
  public LayoutTransactionChargesHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtHeader, TextView txtTransactionDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHeader = txtHeader;
    this.txtTransactionDesc = txtTransactionDesc;
  }

  @NonNull
  public static LayoutTransactionChargesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransactionChargesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is the inflated layout; that root is already a child of root
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutTransactionChargesHeaderBinding>inflateInternal(inflater, R.layout.layout_transaction_charges_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransactionChargesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTransactionChargesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTransactionChargesHeaderBinding>inflateInternal(inflater, R.layout.layout_transaction_charges_header, null, false, component);
  }

  @NonNull
  public static LayoutTransactionChargesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTransactionChargesHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout resource; the library looks up the binding
    // class by the resource ID.
    return (LayoutTransactionChargesHeaderBinding)bind(component, view, R.layout.layout_transaction_charges_header);
  }
}
