/*
 * Binds InvoiceEntryListFragment's views after inflation. noResult and recyclerView are looked up
 * by id and written into the fragment, and clicks on no_result call addInvoice. The no_result view
 * is held here so that unbind can remove its listener. unbind clears the fragment's view fields
 * and throws if it is called a second time.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;

public class InvoiceEntryListFragment_ViewBinding implements Unbinder {
  private InvoiceEntryListFragment target;

  private View view7f0a0b3b;

  public InvoiceEntryListFragment_ViewBinding(final InvoiceEntryListFragment target, View source) {
    this.target = target;

    View view;
    // If the layout has no no_result view, the thrown error includes this description.
    view = Utils.findRequiredView(source, R.id.no_result, "field 'noResult' and method 'addInvoice'");
    target.noResult = Utils.castView(view, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    view7f0a0b3b = view;
    // Taps that arrive before the debouncing listener re-enables are dropped, so rapid taps do not
    // launch CreateInvoiceActivity several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addInvoice();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.orders_layout, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoiceEntryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResult = null;
    target.recyclerView = null;

    // Detaching the listener stops the view from calling addInvoice on a fragment whose bindings
    // are gone.
    view7f0a0b3b.setOnClickListener(null);
    view7f0a0b3b = null;
  }
}
