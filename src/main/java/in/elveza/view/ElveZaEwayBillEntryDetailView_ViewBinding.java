/*
 * Looks up the required child views of ElveZaEwayBillEntryDetailView by id and stores them in its
 * fields, then nulls those fields again on unbind. The constructor does every lookup at once, so
 * the searched hierarchy must already hold each listed id, and unbind may run only once per
 * instance.
 */
package in.elveza.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.elveza.R;

/**
 * Binds the views of ElveZaEwayBillEntryDetailView into its fields and clears them again on
 * unbind. Each instance serves one target.
 */
public class ElveZaEwayBillEntryDetailView_ViewBinding implements Unbinder {
    /**
     * The view whose fields were filled; unbind sets it to null, which marks this binding as
     * spent.
     */
    private ElveZaEwayBillEntryDetailView target;

    /**
     * Uses the target itself as the root to search, so the ids must lie inside the target's own
     * view hierarchy.
     */
    public ElveZaEwayBillEntryDetailView_ViewBinding(ElveZaEwayBillEntryDetailView target) {
        this(target, target);
    }

    public ElveZaEwayBillEntryDetailView_ViewBinding(ElveZaEwayBillEntryDetailView target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so a layout that drops one of these ids breaks construction.
        target.ewayTitle = Utils.findRequiredViewAsType(source, R.id.eway_title, "field 'ewayTitle'", TextView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
        target.detailEwayLayout = Utils.findRequiredViewAsType(source, R.id.detail_eway_layout, "field 'detailEwayLayout'", RelativeLayout.class);
        target.ewayBillNoView = Utils.findRequiredViewAsType(source, R.id.eway_bill_no_view, "field 'ewayBillNoView'", LinearLayout.class);
        target.ewayBillNo = Utils.findRequiredViewAsType(source, R.id.eway_bill_no, "field 'ewayBillNo'", TextView.class);
        target.documentTypeLayout = Utils.findRequiredViewAsType(source, R.id.document_type_layout, "field 'documentTypeLayout'", LinearLayout.class);
        target.documentType = Utils.findRequiredViewAsType(source, R.id.document_type, "field 'documentType'", TextView.class);
        target.subTypeLayout = Utils.findRequiredViewAsType(source, R.id.sub_type_layout, "field 'subTypeLayout'", LinearLayout.class);
        target.subType = Utils.findRequiredViewAsType(source, R.id.sub_type, "field 'subType'", TextView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
        target.statusOfBill = Utils.findRequiredViewAsType(source, R.id.status_of_bill, "field 'statusOfBill'", TextView.class);
    }

    @Override
    public void unbind() {
        ElveZaEwayBillEntryDetailView target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ewayTitle = null;
        target.addBtn = null;
        target.detailEwayLayout = null;
        target.ewayBillNoView = null;
        target.ewayBillNo = null;
        target.documentTypeLayout = null;
        target.documentType = null;
        target.subTypeLayout = null;
        target.subType = null;
        target.statusLayout = null;
        target.statusOfBill = null;
    }
}
