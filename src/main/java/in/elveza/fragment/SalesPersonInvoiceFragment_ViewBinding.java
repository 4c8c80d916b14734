/*
 * Looks up the three views of SalesPersonInvoiceFragment in the inflated layout and assigns them
 * to the fragment's fields. unbind nulls those fields again and may run only once per binding.
 * ButterKnife's findRequiredViewAsType throws when a view id is absent from the layout or has
 * another type, so every id here must exist in the inflated layout.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;

public class SalesPersonInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which also uses it to detect a second call.
   */
  private SalesPersonInvoiceFragment target;

  @UiThread
  public SalesPersonInvoiceFragment_ViewBinding(SalesPersonInvoiceFragment target, View source) {
    this.target = target;

    // The quoted text names the field in ButterKnife's error message when the lookup fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    target.customerInvoiceLayout = Utils.findRequiredViewAsType(source, R.id.customer_invoice_layout, "field 'customerInvoiceLayout'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesPersonInvoiceFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a layout that is no longer
    // in use.
    target.progressBar = null;
    target.customerInvoiceLayout = null;
    target.noResult = null;
  }
}
