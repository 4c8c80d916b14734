/*
 * Connects each view field of PayrollPayDetailActivity to the view with its id, and later clears
 * those fields. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set. findRequiredViewAsType throws if an id is missing or has the
 * wrong type, naming the quoted field in the message. unbind nulls every field once and refuses a
 * second call.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.CustomTextView;

public class PayrollPayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; that null is how a repeated unbind is detected.
   */
  private PayrollPayDetailActivity target;

  @UiThread
  public PayrollPayDetailActivity_ViewBinding(PayrollPayDetailActivity target) {
    // Uses the whole window's decor view as the root, so views from the toolbar down to the
    // content can all be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayrollPayDetailActivity_ViewBinding(PayrollPayDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails fast here, at bind time, instead of leaving a null field to cause a
    // failure later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.dateCustomType = Utils.findRequiredViewAsType(source, R.id.date_custom_type, "field 'dateCustomType'", TextView.class);
    target.enteredByView = Utils.findRequiredViewAsType(source, R.id.entered_by, "field 'enteredByView'", TextView.class);
    target.enteredByNameView = Utils.findRequiredViewAsType(source, R.id.entered_by_name, "field 'enteredByNameView'", TextView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.grossTotal = Utils.findRequiredViewAsType(source, R.id.gross_total, "field 'grossTotal'", CustomTextView.class);
    target.narrationLayout = Utils.findRequiredViewAsType(source, R.id.narration_container, "field 'narrationLayout'", LinearLayout.class);
    target.paymentDetailsLayout = Utils.findRequiredViewAsType(source, R.id.payment_detail_layout, "field 'paymentDetailsLayout'", LinearLayout.class);
    target.accountsContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountsContainer'", LinearLayout.class);
    target.payrollNarration = Utils.findRequiredViewAsType(source, R.id.pay_roll_narration, "field 'payrollNarration'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayrollPayDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding already counts as released while
    // they are nulled.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be freed once
    // the activity is gone.
    target.toolbar = null;
    target.title = null;
    target.contentLayout = null;
    target.companyName = null;
    target.dateCustomType = null;
    target.enteredByView = null;
    target.enteredByNameView = null;
    target.payLayout = null;
    target.grossTotal = null;
    target.narrationLayout = null;
    target.paymentDetailsLayout = null;
    target.accountsContainer = null;
    target.payrollNarration = null;
    target.noResult = null;
  }
}
