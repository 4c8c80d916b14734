/*
 * Binds the activity's view fields and click handlers to views under a root view, and can undo the
 * binding. The one-argument constructor uses the window's decor view as the root. Each lookup is
 * required, so a missing id or a view of the wrong type throws, with an error naming the field or
 * method. The three group layouts get listeners that forward taps to the activity's handlers. They
 * are kept in fields so unbind can remove the listeners. unbind clears every field and can succeed
 * only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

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

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  private AccountBalanceActivity target;

  /**
   * Cash-in-hand layout, kept so unbind can remove its listener.
   */
  private View view7f0a0328;

  /**
   * Bank accounts layout, kept so unbind can remove its listener.
   */
  private View view7f0a0148;

  /**
   * Bank overdraft layout, kept so unbind can remove its listener.
   */
  private View view7f0a0152;

  @UiThread
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", ScrollView.class);
    target.cashBankAmount = Utils.findRequiredViewAsType(source, R.id.cash_bank_amount, "field 'cashBankAmount'", CustomTextView.class);
    target.startEndDateView = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDateView'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.bankValue = Utils.findRequiredViewAsType(source, R.id.bank_value, "field 'bankValue'", CustomTextView.class);
    target.bankOdValue = Utils.findRequiredViewAsType(source, R.id.bank_od_value, "field 'bankOdValue'", CustomTextView.class);
    target.cashValue = Utils.findRequiredViewAsType(source, R.id.cash_in_hand_value, "field 'cashValue'", CustomTextView.class);
    target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
    view7f0a0328 = Utils.findRequiredView(source, R.id.cash_in_hand_layout, "method 'onCashInHandClicked'");
    // The debouncing listener filters out rapid repeat taps, so a double tap does not open the
    // detail screen twice.
    view7f0a0328.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashInHandClicked();
      }
    });
    view7f0a0148 = Utils.findRequiredView(source, R.id.bank_layout_view, "method 'onBankBalanceClicked'");
    view7f0a0148.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankBalanceClicked();
      }
    });
    view7f0a0152 = Utils.findRequiredView(source, R.id.bank_od_layout_view, "method 'onBankOdAccClicked'");
    view7f0a0152.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankOdAccClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.mainLayout = null;
    target.cashBankAmount = null;
    target.startEndDateView = null;
    target.chart = null;
    target.bankValue = null;
    target.bankOdValue = null;
    target.cashValue = null;
    target.elveZaHelpSystemView = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    view7f0a0328.setOnClickListener(null);
    view7f0a0328 = null;
    view7f0a0148.setOnClickListener(null);
    view7f0a0148 = null;
    view7f0a0152.setOnClickListener(null);
    view7f0a0152 = null;
  }
}
