package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;
import in.elveza.view.ElveZaMessageView;

/**
 * Binds the views of InventoryVoucherDetailActivity to its fields. No click handlers are set up, so unbind only clears
 * fields.
 */
public class InventoryVoucherDetailActivity_ViewBinding implements Unbinder {
  private InventoryVoucherDetailActivity target;

  public InventoryVoucherDetailActivity_ViewBinding(InventoryVoucherDetailActivity target) {
    // Looks the views up in the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryVoucherDetailActivity_ViewBinding(InventoryVoucherDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of a different type.
    target.customerTransactionRecyclerView = Utils.findRequiredViewAsType(source, R.id.customer_transaction_layout, "field 'customerTransactionRecyclerView'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.customerTransactionAmount = Utils.findRequiredViewAsType(source, R.id.customer_transaction_amount, "field 'customerTransactionAmount'", CustomTextView.class);
    target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryVoucherDetailActivity target = this.target;
    // unbind can run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.customerTransactionRecyclerView = null;
    target.noResult = null;
    target.customerTransactionAmount = null;
    target.startEndDate = null;
    target.toolbar = null;
    target.title = null;
  }
}
