/*
 * Binds four views of a ProductItemListFragment's layout (list, closing-stock text, empty-result
 * message and progress bar) to the fragment's fields in the constructor, and nulls them again in
 * unbind. No click handlers are set, so there are no listeners to undo.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class ProductItemListFragment_ViewBinding implements Unbinder {
  private ProductItemListFragment target;

  @UiThread
  public ProductItemListFragment_ViewBinding(ProductItemListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or if the view is not of the named
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.product_item_layout, "field 'recyclerView'", RecyclerView.class);
    target.closingStockText = Utils.findRequiredViewAsType(source, R.id.closing_stock, "field 'closingStockText'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductItemListFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.closingStockText = null;
    target.noResult = null;
    target.progressBar = null;
  }
}
