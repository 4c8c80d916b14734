/*
 * Butter Knife binding that finds each annotated view of the activity by id in a given root view
 * and assigns it to the matching field, then sets those fields back to null when unbound.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

public class ExpenseByGroupActivity_ViewBinding implements Unbinder {
    private ExpenseByGroupActivity target;

    public ExpenseByGroupActivity_ViewBinding(ExpenseByGroupActivity target) {
        // With only an activity, the root searched is the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ExpenseByGroupActivity_ViewBinding(ExpenseByGroupActivity target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes this throw, with the quoted field name in
        // the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.expensesAmount = Utils.findRequiredViewAsType(source, R.id.expenses_amount, "field 'expensesAmount'", CustomTextView.class);
        target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
        target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
        target.expensesList = Utils.findRequiredViewAsType(source, R.id.expenses_list, "field 'expensesList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    }

    @Override
    public void unbind() {
        ExpenseByGroupActivity target = this.target;
        // Clearing the target first makes any second unbind call fail instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.expensesAmount = null;
        target.startEndDate = null;
        target.groupSpinner = null;
        target.expensesList = null;
        target.progressBar = null;
        target.noResult = null;
    }
}
