/*
 * Binds the views of a transaction entry screen to fields of its activity, and sends clicks on the
 * add button to the activity's addTransaction method. The constructor looks up each required view
 * by id and expected type, keeping the add button's view in view7f0a06a7. unbind later reads that
 * field to detach the listener, then clears every field it set. unbind may run only once, after
 * the views are no longer needed.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTabLayout;
import in.elveza.view.CustomTextView;

public class TransactionEntryListActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it so a second unbind can be detected and the binding
     * stops referencing the activity.
     */
    private TransactionEntryListActivity target;

    private View view7f0a06a7;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * before this runs, or the required lookups throw.
     */
    public TransactionEntryListActivity_ViewBinding(TransactionEntryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransactionEntryListActivity_ViewBinding(final TransactionEntryListActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmountView'", CustomTextView.class);
        target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
        target.transactionLayout = Utils.findRequiredViewAsType(source, R.id.transaction_layout, "field 'transactionLayout'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
        // Fetched as a plain View first because one view serves both the add field and the click
        // listener, and the message names both for the error raised if the id is absent.
        view = Utils.findRequiredView(source, R.id.fab_add_transaction, "field 'add' and method 'addTransaction'");
        target.add = Utils.castView(view, R.id.fab_add_transaction, "field 'add'", FloatingActionButton.class);
        view7f0a06a7 = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap yields one addTransaction call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addTransaction();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TransactionEntryListActivity target = this.target;
        // A repeated call fails loudly here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.totalAmountView = null;
        target.dateView = null;
        target.transactionLayout = null;
        target.progressBar = null;
        target.add = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Detaching the listener drops the anonymous listener, which captures the activity, from
        // the button.
        view7f0a06a7.setOnClickListener(null);
        view7f0a06a7 = null;
    }
}
