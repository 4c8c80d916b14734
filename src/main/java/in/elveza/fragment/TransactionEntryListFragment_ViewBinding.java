/*
 * Attaches the fragment's views. no_result becomes both the noResult field and the click target
 * for addTransaction, and transactions_layout becomes recyclerView. Each lookup fails with its
 * quoted description if the view is missing or of the wrong type. unbind throws on a second call,
 * clears both fields and removes the click listener kept in view7f0a0b3b.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;

public class TransactionEntryListFragment_ViewBinding implements Unbinder {
  private TransactionEntryListFragment target;

  private View view7f0a0b3b;

  public TransactionEntryListFragment_ViewBinding(final TransactionEntryListFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.no_result, "field 'noResult' and method 'addTransaction'");
    // castView checks that the view already found is an ElveZaMessageView before assigning it,
    // since the same view also receives the click listener.
    target.noResult = Utils.castView(view, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    view7f0a0b3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTransaction();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.transactions_layout, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransactionEntryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noResult = null;
    target.recyclerView = null;

    view7f0a0b3b.setOnClickListener(null);
    view7f0a0b3b = null;
  }
}
