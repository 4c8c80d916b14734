/*
 * Connects the pending-order selection layout to its activity. It looks up the toolbar and six
 * clickable views, stores the toolbar on the activity, and wires three views to the by-ledger
 * handler and three to the by-item handler. The clicked views are kept in fields so that unbind
 * can detach their listeners and drop them. After unbind, this object cannot be used again.
 */
package in.elveza.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class PendingOrderSelectionActivity_ViewBinding implements Unbinder {
    private PendingOrderSelectionActivity target;

    private View view7f0a02ab;
    private View view7f0a07c2;
    private View view7f0a02aa;
    private View view7f0a02a9;
    private View view7f0a07c1;
    private View view7f0a02a8;

    public PendingOrderSelectionActivity_ViewBinding(PendingOrderSelectionActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PendingOrderSelectionActivity_ViewBinding(final PendingOrderSelectionActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent or, for the toolbar, if the view has the
        // wrong type; the quoted text names the field or method in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.by_ledger_layout, "method 'takeToPendingOrderByLedger'");
        view7f0a02ab = view;
        // Debouncing listeners drop a rapid second tap, so a quick double tap starts the report
        // activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeToPendingOrderByLedger();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_by_ledger, "method 'takeToPendingOrderByLedger'");
        view7f0a07c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeToPendingOrderByLedger();
            }
        });
        view = Utils.findRequiredView(source, R.id.by_ledger, "method 'takeToPendingOrderByLedger'");
        view7f0a02aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeToPendingOrderByLedger();
            }
        });
        // The item row, its icon and its label all go to the same permission-checked handler.
        view = Utils.findRequiredView(source, R.id.by_item_layout, "method 'takeToPendingOrderByItem'");
        view7f0a02a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeToPendingOrderByItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_by_item, "method 'takeToPendingOrderByItem'");
        view7f0a07c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeToPendingOrderByItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.by_item, "method 'takeToPendingOrderByItem'");
        view7f0a02a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takeToPendingOrderByItem();
            }
        });
    }

    @Override
    public void unbind() {
        PendingOrderSelectionActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here, since target is set to null on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's toolbar and each stored view drops the references this object
        // holds to the activity and its views.
        target.toolbar = null;

        view7f0a02ab.setOnClickListener(null);
        view7f0a02ab = null;
        view7f0a07c2.setOnClickListener(null);
        view7f0a07c2 = null;
        view7f0a02aa.setOnClickListener(null);
        view7f0a02aa = null;
        view7f0a02a9.setOnClickListener(null);
        view7f0a02a9 = null;
        view7f0a07c1.setOnClickListener(null);
        view7f0a07c1 = null;
        view7f0a02a8.setOnClickListener(null);
        view7f0a02a8 = null;
    }
}
