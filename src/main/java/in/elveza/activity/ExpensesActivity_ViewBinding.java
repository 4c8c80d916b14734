/*
 * Connects an ExpensesActivity to its inflated layout. The constructor looks up the toolbar,
 * amount and date labels, pie chart, ledger layouts, progress bar and help view by id and stores
 * them in the activity's fields. It also attaches debounced click listeners that call the
 * activity's direct and indirect expense handlers. unbind reverses all of this once, clearing the
 * fields and detaching both listeners.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import in.elveza.R;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

public class ExpensesActivity_ViewBinding implements Unbinder {
  private ExpensesActivity target;

  private View directExpensesLayoutView;

  private View indirectExpensesLayoutView;

  @UiThread
  public ExpensesActivity_ViewBinding(ExpensesActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpensesActivity_ViewBinding(final ExpensesActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalExpenseAmount = Utils.findRequiredViewAsType(source, R.id.total_expense_amount, "field 'totalExpenseAmount'", CustomTextView.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.indirectExpensesView = Utils.findRequiredViewAsType(source, R.id.indirect_expenses_value, "field 'indirectExpensesView'", CustomTextView.class);
    target.directExpensesView = Utils.findRequiredViewAsType(source, R.id.direct_expenses_value, "field 'directExpensesView'", CustomTextView.class);
    target.directExpensesLayout = Utils.findRequiredViewAsType(source, R.id.direct_expenses_ledger_layout, "field 'directExpensesLayout'", LinearLayout.class);
    target.indirectExpensesLayout = Utils.findRequiredViewAsType(source, R.id.indirect_expenses_ledger_layout, "field 'indirectExpensesLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.direct_expenses_layout, "method 'onDirectExpensesClicked'");
    // The clicked view is kept in a field so unbind can later remove its listener.
    directExpensesLayoutView = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap opens the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirectExpensesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.indirect_expenses_layout, "method 'onIndirectExpensesClicked'");
    indirectExpensesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIndirectExpensesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpensesActivity target = this.target;
    // A null target marks bindings as already cleared, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.totalExpenseAmount = null;
    target.startEndDate = null;
    target.chart = null;
    target.indirectExpensesView = null;
    target.directExpensesView = null;
    target.directExpensesLayout = null;
    target.indirectExpensesLayout = null;
    target.progressBar = null;
    target.elveZaHelpSystemView = null;

    // Clearing the listeners drops the anonymous listener objects, which hold a reference to the
    // activity, along with the view references.
    directExpensesLayoutView.setOnClickListener(null);
    directExpensesLayoutView = null;
    indirectExpensesLayoutView.setOnClickListener(null);
    indirectExpensesLayoutView = null;
  }
}
