/*
 * Exposes the nine id-bearing views of view_product_items as final fields, including one
 * CustomTextView and one plain View. Static factories either inflate the layout or wrap a root
 * that is already inflated. Overloads without a component pass DataBindingUtil's default component
 * on to the ones that take it. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.view_product_items.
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
import in.elveza.view.CustomTextView;

/**
 * Holds the views of view_product_items: one field per view with an id.
 */
public abstract class ViewProductItemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView alias;

  @NonNull
  public final TextView altQuantity;

  @NonNull
  public final TextView altUnit;

  /**
   * Typed as CustomTextView rather than TextView, so callers reach that class's members without a
   * cast.
   */
  @NonNull
  public final CustomTextView closingValue;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityUnit;

  @NonNull
  public final TextView reMinOrderView;

  /**
   * A plain View, since this element is used only as a View, with no text or container behaviour.
   */
  @NonNull
  public final View separator;

  public ViewProductItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alias, TextView altQuantity, TextView altUnit, CustomTextView closingValue,
      TextView productItemName, TextView quantity, TextView quantityUnit, TextView reMinOrderView,
      View separator) {
    // Receives views already located by the concrete binding. _localFieldCount goes to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.alias = alias;
    this.altQuantity = altQuantity;
    this.altUnit = altUnit;
    this.closingValue = closingValue;
    this.productItemName = productItemName;
    this.quantity = quantity;
    this.quantityUnit = quantityUnit;
    this.reMinOrderView = reMinOrderView;
    this.separator = separator;
  }

  @NonNull
  public static ViewProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static ViewProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_product_items under root and returns its binding. When
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ViewProductItemsBinding>inflateInternal(inflater, R.layout.view_product_items, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<ViewProductItemsBinding>inflateInternal(inflater, R.layout.view_product_items, null, false, component);
  }

  public static ViewProductItemsBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_product_items layout.
   */
  @Deprecated
  public static ViewProductItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for this layout id, and the cast narrows the returned
    // ViewDataBinding to this type.
    return (ViewProductItemsBinding)bind(component, view, R.layout.view_product_items);
  }
}
