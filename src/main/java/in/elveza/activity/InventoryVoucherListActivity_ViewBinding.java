/*
 * Binds the inventory voucher list screen's views to the activity's fields and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * accepts any root view. Each lookup fails with an exception if the view is missing or has another
 * class. unbind may run once: it drops the target first and then nulls every field it set, so any
 * later read of those fields in the activity sees null.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaMessageView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomSpinner;
import in.elveza.view.CustomTextView;

public class InventoryVoucherListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this to detect a
     * second call.
     */
    private InventoryVoucherListActivity target;

    public InventoryVoucherListActivity_ViewBinding(InventoryVoucherListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InventoryVoucherListActivity_ViewBinding(InventoryVoucherListActivity target, View source) {
        this.target = target;

        // Every lookup here is required: a missing ID or a view of another class stops
        // construction with an IllegalStateException, so the layout must contain all eight views.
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
    public void unbind() {
        InventoryVoucherListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
