/*
 * Declares typed fields for three views of the fragment_product_item_list layout and static
 * factories that create or attach a binding. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil's default component and forwards to its component-taking twin,
 * which calls into ViewDataBinding with this layout's resource id; the subclass then supplies the
 * view references through the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

/**
 * Holds the views of fragment_product_item_list: one field per view with an id.
 */
public abstract class FragmentProductItemListBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final ElveZaMessageView noResult;

  @NonNull
  public final RecyclerView productItemLayout;

  public FragmentProductItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ElveZaProgressBar bizProgressBar, ElveZaMessageView noResult,
      RecyclerView productItemLayout) {
    // The superclass is given the component, root and observed-field count before the three final
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.noResult = noResult;
    this.productItemLayout = productItemLayout;
  }

  @NonNull
  public static FragmentProductItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used as the parent for layout parameters; with attachToRoot true the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding; pass null for the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentProductItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductItemListBinding>inflateInternal(inflater, R.layout.fragment_product_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the new view standing alone, to be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<FragmentProductItemListBinding>inflateInternal(inflater, R.layout.fragment_product_item_list, null, false, component);
  }

  public static FragmentProductItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_product_item_list layout.
   */
  @Deprecated
  public static FragmentProductItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout id.
    return (FragmentProductItemListBinding)bind(component, view, R.layout.fragment_product_item_list);
  }
}
