/*
 * Looks up the progress bar, the item RecyclerView and the no-result message view in the inflated
 * root and assigns them to the fragment; unbind clears them again.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class CustomerItemsFragment_ViewBinding implements Unbinder {
  private CustomerItemsFragment target;

  /**
   * If any of the three ids is missing from source, or is bound to another class, its lookup
   * throws.
   */
  public CustomerItemsFragment_ViewBinding(CustomerItemsFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.customerItemLayout = Utils.findRequiredViewAsType(source, R.id.customer_item_layout, "field 'customerItemLayout'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    CustomerItemsFragment target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.customerItemLayout = null;
    target.noResult = null;
  }
}
