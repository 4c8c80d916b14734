/*
 * Connects the invoice-detail screen's views to fields of an InvoiceDetailActivity and later
 * clears them. The constructor finds each view by id under a source view and stores it, cast to
 * the field's type, in the activity. unbind nulls every field and drops the activity reference, so
 * the binding can be released only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.transition_scene_layoutid_cache, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.total_meeting_layout, "field 'title'", TextView.class);
    target.customerTransactionRecyclerView = Utils.findRequiredViewAsType(source, R.id.customize_now_view, "field 'customerTransactionRecyclerView'", RecyclerView.class);
    target.customerTransactionAmount = Utils.findRequiredViewAsType(source, R.id.customers_layout, "field 'customerTransactionAmount'", CustomTextView.class);
    target.netGrossView = Utils.findRequiredViewAsType(source, R.id.normal, "field 'netGrossView'", TextView.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, R.id.submit, "field 'startEndDate'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.operating_income_child_layout, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // A second call finds target already null and fails here, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.customerTransactionRecyclerView = null;
    target.customerTransactionAmount = null;
    target.netGrossView = null;
    target.startEndDate = null;
    target.noResult = null;
  }
}
