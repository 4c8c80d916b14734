/*
 * Assigns TransactionActivity's view fields from its layout and clears them in unbind. The
 * constructor resolves each required id under the source view and casts it to the field type,
 * failing on a missing or mistyped view. No listeners are attached, so unbind only nulls fields,
 * and a second unbind throws.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaBreadCrumb;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomSpinner;
import in.elveza.view.CustomTextView;

public class TransactionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; the null set there marks the binding as cleared.
   */
  private TransactionActivity target;

  public TransactionActivity_ViewBinding(TransactionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
    this.target = target;

    target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    // bread_crumb_layout and group_by_spinner must be the app's own view classes, or the cast in
    // this lookup fails.
    target.breadCrumbLayout = Utils.findRequiredViewAsType(source, R.id.bread_crumb_layout, "field 'breadCrumbLayout'", ElveZaBreadCrumb.class);
    target.groupBySpinner = Utils.findRequiredViewAsType(source, R.id.group_by_spinner, "field 'groupBySpinner'", CustomSpinner.class);
    target.paymentAndReceiptLayout = Utils.findRequiredViewAsType(source, R.id.payment_and_receipt_layout, "field 'paymentAndReceiptLayout'", RecyclerView.class);
    target.paymentAndReceiptAmount = Utils.findRequiredViewAsType(source, R.id.payment_and_receipt_amount, "field 'paymentAndReceiptAmount'", CustomTextView.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    TransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elveZaHelpSystemView = null;
    target.toolbar = null;
    target.headerLayout = null;
    target.breadCrumbLayout = null;
    target.groupBySpinner = null;
    target.paymentAndReceiptLayout = null;
    target.paymentAndReceiptAmount = null;
    target.startEndDate = null;
    target.noResult = null;
    target.bizProgressBar = null;
  }
}
