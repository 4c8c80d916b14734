/*
 * Gives typed access to the five views of the fragment_stock_category_group layout: a progress
 * bar, a closing-stock text, a container layout, a message view and a recycler view. Instances
 * come from the inflate overloads, which build a new tree from the layout id, or from bind, which
 * wraps an existing one. The subclass resolves the views and passes them to the constructor, which
 * stores each in a final field. The overloads without a component argument resolve
 * DataBindingUtil's default component and delegate.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public abstract class FragmentStockCategoryGroupBinding extends ViewDataBinding {
  @NonNull
  public final ElveZaProgressBar bizProgressBar;

  @NonNull
  public final TextView closingStock;

  /**
   * Holds the layout's root view itself rather than a child of it.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ElveZaMessageView noResult;

  @NonNull
  public final RecyclerView productItemLayout;

  /**
   * Calls ViewDataBinding first and then stores the five views in parameter order. Callers must
   * keep that order when passing views in.
   */
  public FragmentStockCategoryGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ElveZaProgressBar bizProgressBar, TextView closingStock,
      RelativeLayout drawerLayout, ElveZaMessageView noResult, RecyclerView productItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bizProgressBar = bizProgressBar;
    this.closingStock = closingStock;
    this.drawerLayout = drawerLayout;
    this.noResult = noResult;
    this.productItemLayout = productItemLayout;
  }

  /**
   * Resolves the default component and delegates. If root is given and attachToRoot is false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentStockCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStockCategoryGroupBinding>inflateInternal(inflater, R.layout.fragment_stock_category_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentStockCategoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStockCategoryGroupBinding>inflateInternal(inflater, R.layout.fragment_stock_category_group, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentStockCategoryGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockCategoryGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStockCategoryGroupBinding)bind(component, view, R.layout.fragment_stock_category_group);
  }
}
