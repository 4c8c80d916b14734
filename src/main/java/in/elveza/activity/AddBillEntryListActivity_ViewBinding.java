/*
 * Connects AddBillEntryListActivity to its layout: the constructor looks up each bound view by id,
 * casts it into the activity's fields and attaches click listeners that call the clearAll, adjust,
 * editBilledAmount and saveChanges methods. unbind undoes this by nulling the fields and removing
 * the listeners, and may run only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.CustomTextView;

public class AddBillEntryListActivity_ViewBinding implements Unbinder {
    private AddBillEntryListActivity target;

    /**
     * These hold the clickable views so unbind can remove their listeners after the activity
     * fields are nulled; ic_bill_amount_edit and save have no field of their own.
     */
    private View view1024;

    private View view1030;

    private View view1048;

    private View view1102;

    public AddBillEntryListActivity_ViewBinding(
            AddBillEntryListActivity target) {
        // Binding to an activity searches its whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddBillEntryListActivity_ViewBinding(
            final AddBillEntryListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has the wrong type, using the quoted field
        // name in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.billEntryView = Utils.findRequiredViewAsType(source, R.id.bill_entry_view, "field 'billEntryView'", RecyclerView.class);
        target.billAmountView = Utils.findRequiredViewAsType(source, R.id.bill_amount_view, "field 'billAmountView'", CustomTextView.class);
        target.billedAmountLabelView = Utils.findRequiredViewAsType(source, R.id.billed_amount_label_view, "field 'billedAmountLabelView'", TextView.class);
        target.calculateAmountView = Utils.findRequiredViewAsType(source, R.id.calculate_amount_view, "field 'calculateAmountView'", CustomTextView.class);
        target.warningMessageView = Utils.findRequiredViewAsType(source, R.id.warning_message_view, "field 'warningMessageView'", TextView.class);
        target.calculateAmountLabelView = Utils.findRequiredViewAsType(source, R.id.calculate_amount_label_view, "field 'calculateAmountLabelView'", TextView.class);
        target.pendingBillsCount = Utils.findRequiredViewAsType(source, R.id.pending_bills_count, "field 'pendingBillsCount'", TextView.class);
        target.onAccountAmount = Utils.findRequiredViewAsType(source, R.id.on_account_amount, "field 'onAccountAmount'", CustomTextView.class);
        target.outstandingAmountView = Utils.findRequiredViewAsType(source, R.id.outstanding_amount_view, "field 'outstandingAmountView'", CustomTextView.class);
        // clear_all is both a field and a click target, so it is found once, cast for the field
        // and kept for the listener.
        view = Utils.findRequiredView(source, R.id.clear_all, "field 'clearAll' and method 'clearAll'");
        target.clearAll = Utils.castView(view, R.id.clear_all, "field 'clearAll'", TextView.class);
        view1024 = view;
        // The debouncing listener drops a second click that arrives before the previous click has
        // been handled, so a double tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_adjust, "field 'autoAdjust' and method 'adjust'");
        target.autoAdjust = Utils.castView(view, R.id.auto_adjust, "field 'autoAdjust'", TextView.class);
        view1030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.adjust();
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_bill_amount_edit, "method 'editBilledAmount'");
        view1048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editBilledAmount();
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'saveChanges'");
        view1102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveChanges();
            }
        });
    }

    @Override
    public void unbind() {
        AddBillEntryListActivity target = this.target;
        // Clearing target first makes any second call to unbind fail instead of touching fields
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.billEntryView = null;
        target.billAmountView = null;
        target.billedAmountLabelView = null;
        target.calculateAmountView = null;
        target.warningMessageView = null;
        target.calculateAmountLabelView = null;
        target.pendingBillsCount = null;
        target.onAccountAmount = null;
        target.outstandingAmountView = null;
        target.clearAll = null;
        target.autoAdjust = null;

        // Removing the listeners stops the views from holding on to the activity after unbinding.
        view1024.setOnClickListener(null);
        view1024 = null;
        view1030.setOnClickListener(null);
        view1030 = null;
        view1048.setOnClickListener(null);
        view1048 = null;
        view1102.setOnClickListener(null);
        view1102 = null;
    }
}
