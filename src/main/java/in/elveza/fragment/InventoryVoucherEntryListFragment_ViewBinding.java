/*
 * Attaches an inflated layout to an InventoryVoucherEntryListFragment. It looks up the no_result
 * and orders_layout views, stores them in the fragment's fields, and routes clicks on no_result to
 * addInventoryVoucherEntry. The no_result view is also kept here so that unbind can detach its
 * listener, after which the fragment's view fields are null.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;

public class InventoryVoucherEntryListFragment_ViewBinding implements Unbinder {
  private InventoryVoucherEntryListFragment target;

  private View view7f0a0b3b;

  public InventoryVoucherEntryListFragment_ViewBinding(
      final InventoryVoucherEntryListFragment target, View source) {
    this.target = target;

    View view;
    // If the layout has no no_result view, findRequiredView fails with an error quoting this
    // description, so a broken layout shows up at bind time.
    view = Utils.findRequiredView(source, R.id.no_result, "field 'noResult' and method 'addInventoryVoucherEntry'");
    target.noResult = Utils.castView(view, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    view7f0a0b3b = view;
    // The debouncing listener drops taps that arrive before it re-enables, so a quick double tap
    // yields one addInventoryVoucherEntry call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInventoryVoucherEntry();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.orders_layout, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InventoryVoucherEntryListFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResult = null;
    target.recyclerView = null;

    view7f0a0b3b.setOnClickListener(null);
    view7f0a0b3b = null;
  }
}
