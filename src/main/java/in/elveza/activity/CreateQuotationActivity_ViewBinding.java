/*
 * Binds the quotation screen's views to fields of a CreateQuotationActivity and routes clicks on
 * four of them to its handler methods, with unbind reversing every assignment and listener.
 * Required views are looked up by id under a source view and type-checked before being stored.
 * Each clickable view is also kept in a private field so unbind can detach its listener. The
 * constructor binds once, and unbind may run one time only.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaBuyerConsigneeEntryDetailView;
import in.elveza.view.ElveZaDespatchEntryDetailView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaOrderEntryDetailView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomTextView;

public class CreateQuotationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind nulls it, and a later unbind treats null as already cleared.
     */
    private CreateQuotationActivity target;

    private View view7f0a04be;

    private View view7f0a061c;

    private View view7f0a0de2;

    /**
     * Like the other view fields, this holds a clicked view only so unbind can remove its
     * listener.
     */
    private View view7f0a0431;

    /**
     * Uses the decor view of the activity's window, so the layout must be set first or the
     * required lookups throw.
     */
    public CreateQuotationActivity_ViewBinding(CreateQuotationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing view or wrong type throws IllegalStateException at that point, and earlier
     * assignments stay in place.
     */
    public CreateQuotationActivity_ViewBinding(final CreateQuotationActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.noteLayout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'noteLayout'", RelativeLayout.class);
        target.dateInputLayout = Utils.findRequiredViewAsType(source, R.id.date_input_layout, "field 'dateInputLayout'", TextInputLayout.class);
        // The view is looked up once and serves three purposes: the dateText field, the stored
        // view for unbind, and the clickedDate listener.
        view = Utils.findRequiredView(source, R.id.date_txt, "field 'dateText' and method 'clickedDate'");
        target.dateText = Utils.castView(view, R.id.date_txt, "field 'dateText'", EditText.class);
        view7f0a04be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedDate();
            }
        });
        target.ledgerNameInputLayout = Utils.findRequiredViewAsType(source, R.id.ledger_name_input_layout, "field 'ledgerNameInputLayout'", TextInputLayout.class);
        // The ledger name is checked as AppCompatAutoCompleteTextView here, so the layout's view
        // must be that class or a subclass to pass the type check.
        target.ledgerNameTxt = Utils.findRequiredViewAsType(source, R.id.ledger_name, "field 'ledgerNameTxt'", AppCompatAutoCompleteTextView.class);
        target.costCenterListView = Utils.findRequiredViewAsType(source, R.id.cost_center_name, "field 'costCenterListView'", ElveZaAutoCompleteTextView.class);
        target.quotationNoInputLayout = Utils.findRequiredViewAsType(source, R.id.quotation_no_input_layout, "field 'quotationNoInputLayout'", TextInputLayout.class);
        target.quotationNoView = Utils.findRequiredViewAsType(source, R.id.quotation_no, "field 'quotationNoView'", EditText.class);
        target.priceLevelView = Utils.findRequiredViewAsType(source, R.id.price_level, "field 'priceLevelView'", ElveZaAutoCompleteTextView.class);
        target.dueDateInputLayout = Utils.findRequiredViewAsType(source, R.id.due_date_input_layout, "field 'dueDateInputLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.due_date_txt, "field 'dueDateText' and method 'dueDateClicked'");
        target.dueDateText = Utils.castView(view, R.id.due_date_txt, "field 'dueDateText'", EditText.class);
        view7f0a061c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dueDateClicked();
            }
        });
        target.elveZaItemEntryDetailView = Utils.findRequiredViewAsType(source, R.id.biz_item_list_view, "field 'elveZaItemEntryDetailView'", ElveZaItemEntryDetailView.class);
        target.elveZaLedgerEntryView = Utils.findRequiredViewAsType(source, R.id.biz_tax_ledger_view, "field 'elveZaLedgerEntryView'", ElveZaLedgerEntryView.class);
        target.elveZaOrderEntryDetailView = Utils.findRequiredViewAsType(source, R.id.biz_order_entry_view, "field 'elveZaOrderEntryDetailView'", ElveZaOrderEntryDetailView.class);
        target.elveZaDespatchEntryDetailView = Utils.findRequiredViewAsType(source, R.id.biz_despatch_entry_view, "field 'elveZaDespatchEntryDetailView'", ElveZaDespatchEntryDetailView.class);
        target.elveZaBuyerConsigneeEntryDetailView = Utils.findRequiredViewAsType(source, R.id.biz_buyer_consignee_view, "field 'elveZaBuyerConsigneeEntryDetailView'", ElveZaBuyerConsigneeEntryDetailView.class);
        target.summaryLayout = Utils.findRequiredViewAsType(source, R.id.summary_container, "field 'summaryLayout'", LinearLayout.class);
        target.vatRoundOffLayout = Utils.findRequiredViewAsType(source, R.id.vat_round_off_layout, "field 'vatRoundOffLayout'", LinearLayout.class);
        target.summaryNetTotal = Utils.findRequiredViewAsType(source, R.id.summary_net_total, "field 'summaryNetTotal'", CustomTextView.class);
        target.grossTotalView = Utils.findRequiredViewAsType(source, R.id.gross_total, "field 'grossTotalView'", CustomTextView.class);
        target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout, "field 'commentsLayout'", LinearLayout.class);
        target.narrationInputView = Utils.findRequiredViewAsType(source, R.id.add_narration, "field 'narrationInputView'", EditText.class);
        target.elveZaUserDetailView = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'elveZaUserDetailView'", ElveZaUserDetailView.class);
        // save is typed as MaterialButton; a plain Button in the layout at this id would fail the
        // cast and throw.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'createUpdateQuotation'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", MaterialButton.class);
        view7f0a0de2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createUpdateQuotation();
            }
        });
        // The create-order control is a TextView that is both a field and the trigger for
        // createOrderFromQuotation.
        view = Utils.findRequiredView(source, R.id.create_order_btn, "field 'createOrderBtn' and method 'createOrderFromQuotation'");
        target.createOrderBtn = Utils.castView(view, R.id.create_order_btn, "field 'createOrderBtn'", TextView.class);
        view7f0a0431 = view;
        // Debouncing keeps a quick double tap from starting createOrderFromQuotation twice while
        // the first click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createOrderFromQuotation();
            }
        });
        // The progress bar has no click handler, so it is bound as a field only.
        target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local so the guard and the clearing below operate on one reference.
        CreateQuotationActivity target = this.target;
        // A repeated unbind throws here instead of calling methods on view fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity no longer references its views.
        target.toolbar = null;
        target.noteLayout = null;
        target.dateInputLayout = null;
        target.dateText = null;
        target.ledgerNameInputLayout = null;
        target.ledgerNameTxt = null;
        target.costCenterListView = null;
        target.quotationNoInputLayout = null;
        target.quotationNoView = null;
        target.priceLevelView = null;
        target.dueDateInputLayout = null;
        target.dueDateText = null;
        target.elveZaItemEntryDetailView = null;
        target.elveZaLedgerEntryView = null;
        target.elveZaOrderEntryDetailView = null;
        target.elveZaDespatchEntryDetailView = null;
        target.elveZaBuyerConsigneeEntryDetailView = null;
        target.summaryLayout = null;
        target.vatRoundOffLayout = null;
        target.summaryNetTotal = null;
        target.grossTotalView = null;
        target.commentsLayout = null;
        target.narrationInputView = null;
        target.elveZaUserDetailView = null;
        target.save = null;
        target.createOrderBtn = null;
        target.bizProgressBar = null;

        // Detaching the listeners releases the anonymous classes that captured the activity in the
        // constructor, and nulling the fields releases the views.
        view7f0a04be.setOnClickListener(null);
        view7f0a04be = null;
        view7f0a061c.setOnClickListener(null);
        view7f0a061c = null;
        view7f0a0de2.setOnClickListener(null);
        view7f0a0de2 = null;
        view7f0a0431.setOnClickListener(null);
        view7f0a0431 = null;
    }
}
