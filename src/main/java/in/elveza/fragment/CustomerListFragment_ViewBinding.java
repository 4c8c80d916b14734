/*
 * Looks up each required view by id in the inflated layout and assigns it to the matching fragment
 * field. unbind nulls those fields again. Binding and unbinding are one-shot and must happen in
 * that order.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaExtendedFabView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class CustomerListFragment_ViewBinding implements Unbinder {
  private CustomerListFragment target;

  public CustomerListFragment_ViewBinding(CustomerListFragment target, View source) {
    this.target = target;

    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.customers_layout, "field 'recyclerView'", RecyclerView.class);
    target.fabButton = Utils.findRequiredViewAsType(source, R.id.fab_add_ledger, "field 'fabButton'", ElveZaExtendedFabView.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomerListFragment target = this.target;
    // A second unbind call throws, because the target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.noResult = null;
    target.recyclerView = null;
    target.fabButton = null;
    target.groupSpinner = null;
    target.progressBar = null;
  }
}
