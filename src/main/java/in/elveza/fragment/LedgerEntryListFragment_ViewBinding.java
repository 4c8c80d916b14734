/*
 * Connects LedgerEntryListFragment's views. The no-result view is bound to a field and also made
 * clickable, with clicks sent to addLedger through a debouncing listener. The RecyclerView is
 * bound by id. unbind clears both fields and the click listener, and it throws if the bindings
 * were already cleared.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;

public class LedgerEntryListFragment_ViewBinding implements Unbinder {
  private LedgerEntryListFragment target;

  private View view7f0a0b3b;

  public LedgerEntryListFragment_ViewBinding(final LedgerEntryListFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the empty message is also the tap
    // target for adding a ledger.
    view = Utils.findRequiredView(source, R.id.no_result, "field 'noResult' and method 'addLedger'");
    // castView fails, with the field name in its message, if the view is not an ElveZaMessageView.
    target.noResult = Utils.castView(view, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    view7f0a0b3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLedger();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.orders_layout, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LedgerEntryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResult = null;
    target.recyclerView = null;

    view7f0a0b3b.setOnClickListener(null);
    view7f0a0b3b = null;
  }
}
