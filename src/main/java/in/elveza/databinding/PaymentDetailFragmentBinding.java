/*
 * Declares typed view handles for the payment_detail_fragment layout and the static factories that
 * produce them. Each overload without a component forwards to a deprecated twin with
 * DataBindingUtil's default component. Those twins hand R.layout.payment_detail_fragment to
 * ViewDataBinding, which builds the concrete binding. The two view references are set once in the
 * constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;

/**
 * Holds the views of payment_detail_fragment: one field per view with an id.
 */
public abstract class PaymentDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final TextView nameTv;

  /**
   * Subclasses pass in the views they located, and this constructor stores them exactly as given.
   */
  public PaymentDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.nameTv = nameTv;
  }

  @NonNull
  public static PaymentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static PaymentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentDetailFragmentBinding>inflateInternal(inflater, R.layout.payment_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a view group. Layout attributes on the root are not turned into layout params
    // here, since there is no parent to build them from.
    return ViewDataBinding.<PaymentDetailFragmentBinding>inflateInternal(inflater, R.layout.payment_detail_fragment, null, false, component);
  }

  public static PaymentDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a payment_detail_fragment layout.
   */
  @Deprecated
  public static PaymentDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind builds the binding registered for the given layout id, which is
    // this class's layout.
    return (PaymentDetailFragmentBinding)bind(component, view, R.layout.payment_detail_fragment);
  }
}
