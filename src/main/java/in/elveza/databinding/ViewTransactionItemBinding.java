/*
 * Holds typed references to the nine views of the view_transaction_item row. These are three
 * RelativeLayouts, three TextViews, an ImageView, a plain View and a CustomTextView. Static
 * factories either inflate that layout or bind to a view already built from it. The overloads that
 * take no component supply DataBindingUtil's default one, and all of them end in inflateInternal
 * or bind with R.layout.view_transaction_item.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public abstract class ViewTransactionItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView expandableButton;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView paymentStatus;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Declared as the app's CustomTextView rather than TextView, so its own methods can be called
   * directly.
   */
  @NonNull
  public final CustomTextView transactionValue;

  public ViewTransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout buttonLayout, TextView customerName, TextView date, ImageView expandableButton,
      RelativeLayout nameLayout, RelativeLayout parentLayout, TextView paymentStatus, View separator,
      CustomTextView transactionValue) {
    // Each argument is stored in the field of the same name; the concrete subclass decides which
    // view goes into which argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.customerName = customerName;
    this.date = date;
    this.expandableButton = expandableButton;
    this.nameLayout = nameLayout;
    this.parentLayout = parentLayout;
    this.paymentStatus = paymentStatus;
    this.separator = separator;
    this.transactionValue = transactionValue;
  }

  @NonNull
  public static ViewTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then inflates with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params for the new row.
    return ViewDataBinding.<ViewTransactionItemBinding>inflateInternal(inflater, R.layout.view_transaction_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return ViewDataBinding.<ViewTransactionItemBinding>inflateInternal(inflater, R.layout.view_transaction_item, null, false, component);
  }

  public static ViewTransactionItemBinding bind(@NonNull View view) {
    // Binds to an existing row view with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTransactionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of view_transaction_item; the returned object is cast to this
    // class.
    return (ViewTransactionItemBinding)bind(component, view, R.layout.view_transaction_item);
  }
}
