/*
 * Binds the invoice screen's views to InvoiceActivity's fields and clears them on unbind. The
 * constructor that takes only the activity uses its window's decor view as the search root, and
 * the other accepts any root view. Each of the twelve fields is looked up by ID as a required view
 * of a fixed class. unbind detaches the target before nulling all twelve, so a second call throws
 * instead of passing silently.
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
import in.elveza.view.ElveZaBreadCrumb;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomSpinner;
import in.elveza.view.CustomTextView;

public class InvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor; unbind nulls it and uses that null as its already-cleared
     * marker.
     */
    private InvoiceActivity target;

    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
        target.purchaseSalesLayout = Utils.findRequiredViewAsType(source, R.id.purchase_sales_layout, "field 'purchaseSalesLayout'", RecyclerView.class);
        // Field names and IDs differ here and for the help view below, which is found under
        // biz_analyst_help_view. The layout must keep the ID, whatever the field is called.
        target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.purchase_sales_amount, "field 'totalAmountView'", CustomTextView.class);
        // The expected class is the framework Spinner, so any Spinner subclass placed in the
        // layout passes the type check.
        target.netGrossSpinner = Utils.findRequiredViewAsType(source, R.id.net_gross_spinner, "field 'netGrossSpinner'", Spinner.class);
        target.netGrossView = Utils.findRequiredViewAsType(source, R.id.net_gross, "field 'netGrossView'", TextView.class);
        target.startEndDate = Utils.findRequiredViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", ElveZaMessageView.class);
        target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
        target.breadCrumbLayout = Utils.findRequiredViewAsType(source, R.id.bread_crumb_layout, "field 'breadCrumbLayout'", ElveZaBreadCrumb.class);
        target.customTypeSpinner = Utils.findRequiredViewAsType(source, R.id.custom_type_spinner, "field 'customTypeSpinner'", CustomSpinner.class);
        target.elveZaHelpSystemView = Utils.findRequiredViewAsType(source, R.id.biz_analyst_help_view, "field 'elveZaHelpSystemView'", ElveZaHelpSystemView.class);
    }

    @Override
    public void unbind() {
        InvoiceActivity target = this.target;
        // Clearing twice is rejected rather than ignored, so a duplicate unbind from lifecycle
        // code surfaces as an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.headerLayout = null;
        target.purchaseSalesLayout = null;
        target.totalAmountView = null;
        target.netGrossSpinner = null;
        target.netGrossView = null;
        target.startEndDate = null;
        target.noResult = null;
        target.bizProgressBar = null;
        target.breadCrumbLayout = null;
        target.customTypeSpinner = null;
        target.elveZaHelpSystemView = null;
    }
}
