/*
 * Binds the recycler view and the no_result message view of StockItemEntryListFragment from an
 * inflated layout, and sends clicks on no_result to addStockItem. unbind clears both fields and
 * the listener.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;

public class StockItemEntryListFragment_ViewBinding implements Unbinder {
  private StockItemEntryListFragment target;

  private View view2131364667;

  public StockItemEntryListFragment_ViewBinding(final StockItemEntryListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks no_result; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.no_result, "field 'noResult' and method 'addStockItem'");
    target.noResult = Utils.castView(view, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    // Kept so that unbind can remove the click listener.
    view2131364667 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addStockItem();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.orders_layout, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockItemEntryListFragment target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResult = null;
    target.recyclerView = null;

    view2131364667.setOnClickListener(null);
    view2131364667 = null;
  }
}
