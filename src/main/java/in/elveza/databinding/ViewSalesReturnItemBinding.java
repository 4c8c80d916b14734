/*
 * Base binding for the sales-return item, holding seven views as public final fields: two relative
 * layouts, two CustomTextView values, two text views and a linear layout. The static inflate and
 * bind overloads without a component supply DataBindingUtil's default one. They forward to the
 * component-taking overloads, which go through ViewDataBinding with
 * R.layout.view_sales_return_item and cast the result.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.elveza.R;
import in.elveza.view.CustomTextView;

/**
 * Holds the views of view_sales_return_item: one field per view with an id.
 */
public abstract class ViewSalesReturnItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout returnLayout;

  @NonNull
  public final CustomTextView returnValue;

  @NonNull
  public final TextView returnView;

  @NonNull
  public final RelativeLayout salesLayout;

  @NonNull
  public final TextView salesPurchase;

  @NonNull
  public final LinearLayout salesReturnLayout;

  @NonNull
  public final CustomTextView salesValue;

  /**
   * The subclass must pass views in this parameter order. returnValue and salesValue share
   * CustomTextView, and returnLayout and salesLayout share RelativeLayout, so a swap compiles but
   * binds the wrong view.
   */
  public ViewSalesReturnItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout returnLayout, CustomTextView returnValue, TextView returnView,
      RelativeLayout salesLayout, TextView salesPurchase, LinearLayout salesReturnLayout,
      CustomTextView salesValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.returnLayout = returnLayout;
    this.returnValue = returnValue;
    this.returnView = returnView;
    this.salesLayout = salesLayout;
    this.salesPurchase = salesPurchase;
    this.salesReturnLayout = salesReturnLayout;
    this.salesValue = salesValue;
  }

  @NonNull
  public static ViewSalesReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root, while false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ViewSalesReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSalesReturnItemBinding>inflateInternal(inflater, R.layout.view_sales_return_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSalesReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSalesReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSalesReturnItemBinding>inflateInternal(inflater, R.layout.view_sales_return_item, null, false, component);
  }

  public static ViewSalesReturnItemBinding bind(@NonNull View view) {
    // For a view that is already inflated; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_sales_return_item layout.
   */
  @Deprecated
  public static ViewSalesReturnItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id, so the cast holds only for this layout.
    return (ViewSalesReturnItemBinding)bind(component, view, R.layout.view_sales_return_item);
  }
}
