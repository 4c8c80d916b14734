/*
 * Assigns TopReportActivity's view fields from its layout and clears them in unbind. The
 * constructor resolves each id under the source view and casts it to the field's type. No click
 * listeners are attached, so unbind only nulls the fields. A binding can be unbound only once; a
 * second call throws.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomTextView;

public class TopReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a repeated call is detected.
   */
  private TopReportActivity target;

  public TopReportActivity_ViewBinding(TopReportActivity target) {
    // Looks up views from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TopReportActivity_ViewBinding(TopReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted field
    // name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.percentLayout = Utils.findRequiredViewAsType(source, R.id.percent_layout, "field 'percentLayout'", LinearLayout.class);
    target.salesPurchaseText = Utils.findRequiredViewAsType(source, R.id.sales_purchase_text, "field 'salesPurchaseText'", TextView.class);
    target.percentSalePurchase = Utils.findRequiredViewAsType(source, R.id.percentage_sales_purchase, "field 'percentSalePurchase'", TextView.class);
    target.percentageCustomerItem = Utils.findRequiredViewAsType(source, R.id.percentage_customer_item, "field 'percentageCustomerItem'", TextView.class);
    target.customerItemText = Utils.findRequiredViewAsType(source, R.id.customer_item_text, "field 'customerItemText'", TextView.class);
    // total_amount is bound as the app's CustomTextView, not a plain TextView, so the layout must
    // use that class.
    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmountView'", CustomTextView.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // biz_analyst_help_view is stored in the elveZaHelpSystemView field.
    target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
  }

  @Override
  public void unbind() {
    TopReportActivity target = this.target;
    // A repeated unbind throws instead of clearing nothing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity keeps no references to them after
    // unbind.
    target.toolbar = null;
    target.recyclerView = null;
    target.headerLayout = null;
    target.percentLayout = null;
    target.salesPurchaseText = null;
    target.percentSalePurchase = null;
    target.percentageCustomerItem = null;
    target.customerItemText = null;
    target.totalAmountView = null;
    target.startEndDate = null;
    target.noResult = null;
    target.bizProgressBar = null;
    target.spinner = null;
    target.elveZaHelpSystemView = null;
  }
}
