/*
 * Binds the order-entry list fragment's RecyclerView and empty-state view. Clicks on the
 * empty-state view are routed, debounced, to addOrder. unbind clears both fields and the listener,
 * and throws if called twice.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;

public class OrderEntryListFragment_ViewBinding implements Unbinder {
    private OrderEntryListFragment target;

    private View view7f0a0b3b;

    public OrderEntryListFragment_ViewBinding(final OrderEntryListFragment target, View source) {
        this.target = target;

        View view;
        // One lookup gives both the noResult field and the click target, so the layout's no_result
        // view serves as the create-order button.
        view = Utils.findRequiredView(source, R.id.no_result, "field 'noResult' and method 'addOrder'");
        target.noResult = Utils.castView(view, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
        view7f0a0b3b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addOrder();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.orders_layout, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderEntryListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noResult = null;
        target.recyclerView = null;

        // Removing the listener keeps a click after unbind from calling addOrder on a fragment
        // whose views are gone.
        view7f0a0b3b.setOnClickListener(null);
        view7f0a0b3b = null;
    }
}
