/*
 * ButterKnife binding for OrderActivity: the constructor looks up each annotated view by its id
 * under a root view and assigns it, cast to the field's type, and unbind clears those fields
 * again.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomSpinner;
import in.elveza.view.CustomTextView;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; it becomes null after unbind.
   */
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no root given, the window's decor view is searched, which holds the content set by
    // setContentView, so binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so every one of these views must exist in the layout.
    target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.purchaseSalesLayout = Utils.findRequiredViewAsType(source, R.id.purchase_sales_layout, "field 'purchaseSalesLayout'", RecyclerView.class);
    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.purchase_sales_amount, "field 'totalAmountView'", CustomTextView.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    target.customTypeSpinner = Utils.findRequiredViewAsType(source, R.id.custom_type_spinner, "field 'customTypeSpinner'", CustomSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the activity itself is left as it is.
    target.elveZaHelpSystemView = null;
    target.toolbar = null;
    target.headerLayout = null;
    target.purchaseSalesLayout = null;
    target.totalAmountView = null;
    target.startEndDate = null;
    target.noResult = null;
    target.bizProgressBar = null;
    target.customTypeSpinner = null;
  }
}
