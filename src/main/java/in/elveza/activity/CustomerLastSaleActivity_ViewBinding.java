/*
 * Connects the activity's eight @BindView fields to views found by id under a source view, and
 * clears them again in unbind. Each lookup requires the view to exist with the expected class, so
 * a layout missing one of these ids fails at bind time instead of leaving a null field.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singular.sdk.R;

import in.elveza.view.ElveZaMessageView;

public class CustomerLastSaleActivity_ViewBinding implements Unbinder {
  private CustomerLastSaleActivity target;

  /**
   * Without a source, this searches the activity window's decor view, so the content view must be
   * set first; onCreate calls setContentView before binding.
   */
  public CustomerLastSaleActivity_ViewBinding(CustomerLastSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerLastSaleActivity_ViewBinding(CustomerLastSaleActivity target, View source) {
    this.target = target;

    // Fields are assigned directly from this class, which Java allows only because the activity
    // declares them protected and both classes share a package.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inactiveSince = Utils.findRequiredViewAsType(source, in.elveza.R.id.inactive_since, "field 'inactiveSince'", TextView.class);
    target.percentageCustomers = Utils.findRequiredViewAsType(source, in.elveza.R.id.percentage_customers, "field 'percentageCustomers'", TextView.class);
    target.noOfCustomers = Utils.findRequiredViewAsType(source, in.elveza.R.id.no_of_customers, "field 'noOfCustomers'", TextView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, in.elveza.R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    target.lastSaleView = Utils.findRequiredViewAsType(source, in.elveza.R.id.last_sale, "field 'lastSaleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, in.elveza.R.id.customer_layout, "field 'recyclerView'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, in.elveza.R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  public void unbind() {
    CustomerLastSaleActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws. target is dropped before the
    // fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inactiveSince = null;
    target.percentageCustomers = null;
    target.noOfCustomers = null;
    target.groupSpinner = null;
    target.lastSaleView = null;
    target.recyclerView = null;
    target.noResult = null;
  }
}
