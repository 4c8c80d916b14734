/*
 * Binds the views of TransactionBillDetailActivity's layout into the activity's fields and clears
 * them again. The constructor looks up each view by id under a source view, checks its type and
 * assigns it to the matching field on the target. unbind later nulls the same fields and forgets
 * the target, so each binding can be unbound only once.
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
import in.elveza.view.HeaderView;

public class TransactionBillDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private TransactionBillDetailActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    @UiThread
    public TransactionBillDetailActivity_ViewBinding(TransactionBillDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. findRequiredViewAsType throws if the id is absent under source or
     * the view is not of the given class, and the quoted field name goes into that error. The
     * fields are assigned directly from this class, so none of them can be private on the
     * activity.
     */
    @UiThread
    public TransactionBillDetailActivity_ViewBinding(TransactionBillDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.forBills = Utils.findRequiredViewAsType(source, R.id.for_bills, "field 'forBills'", HeaderView.class);
        target.dateCustomType = Utils.findRequiredViewAsType(source, R.id.date_custom_type, "field 'dateCustomType'", TextView.class);
        target.enteredByView = Utils.findRequiredViewAsType(source, R.id.entered_by, "field 'enteredByView'", TextView.class);
        target.enteredByNameView = Utils.findRequiredViewAsType(source, R.id.entered_by_name, "field 'enteredByNameView'", TextView.class);
        target.grossTotal = Utils.findRequiredViewAsType(source, R.id.gross_total, "field 'grossTotal'", CustomTextView.class);
        target.billLayout = Utils.findRequiredViewAsType(source, R.id.bill_layout, "field 'billLayout'", LinearLayout.class);
        target.narrationLayout = Utils.findRequiredViewAsType(source, R.id.narration_container, "field 'narrationLayout'", LinearLayout.class);
        target.paymentDetailsLayout = Utils.findRequiredViewAsType(source, R.id.payment_detail_layout, "field 'paymentDetailsLayout'", LinearLayout.class);
        target.accountsContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountsContainer'", LinearLayout.class);
        target.invoiceNarration = Utils.findRequiredViewAsType(source, R.id.invoice_narration, "field 'invoiceNarration'", TextView.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, so the null check and the clearing below act on the
        // same reference after this.target is nulled.
        TransactionBillDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind call throws the exception
        // above instead of clearing again.
        this.target = null;

        // Dropping every view reference lets the views be collected even if the activity object
        // outlives its layout.
        target.toolbar = null;
        target.title = null;
        target.contentLayout = null;
        target.companyName = null;
        target.forBills = null;
        target.dateCustomType = null;
        target.enteredByView = null;
        target.enteredByNameView = null;
        target.grossTotal = null;
        target.billLayout = null;
        target.narrationLayout = null;
        target.paymentDetailsLayout = null;
        target.accountsContainer = null;
        target.invoiceNarration = null;
        target.noResult = null;
    }
}
