/*
 * Binds the order-entry screen's views to fields of a CreateOrderActivity and routes clicks on
 * five of them to its handler methods, then undoes all of it in unbind. The constructor looks up
 * each view by id under a source view, checks its type, and stores it in the activity. For each
 * clickable view it attaches a debounced listener and keeps the view in a private field. unbind
 * reads those fields later to detach the listeners. The binding is used once: it binds in the
 * constructor, unbind may run one time, and a second call throws.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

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
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;

public class CreateOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set in the constructor and nulled by unbind, which uses null as
     * its "already cleared" signal.
     */
    private CreateOrderActivity target;

    /**
     * The view fields below have no other use than letting unbind find each clicked view again and
     * remove its listener.
     */
    private View view7f0a04be;

    private View view7f0a061c;

    private View view7f0a0de2;

    private View view7f0a0900;

    private View view7f0a08ff;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set;
     * otherwise the first required lookup fails and throws.
     */
    public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned in order, and a failed lookup or type check throws partway through, so
     * fields bound before the failure keep their values while later ones stay unset.
     */
    public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException when the id is absent or the view is not a Toolbar, and the
        // quoted text names the field in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.optionalEntryNonAdmin = Utils.findRequiredViewAsType(source, R.id.optional_entry_non_admin, "field 'optionalEntryNonAdmin'", RelativeLayout.class);
        target.optionalMessage = Utils.findRequiredViewAsType(source, R.id.optional_message, "field 'optionalMessage'", TextView.class);
        target.optionalEntryAdmin = Utils.findRequiredViewAsType(source, R.id.optional_entry_admin, "field 'optionalEntryAdmin'", RelativeLayout.class);
        target.infoMessage = Utils.findRequiredViewAsType(source, R.id.info_message, "field 'infoMessage'", TextView.class);
        target.makeOptionalCheckBox = Utils.findRequiredViewAsType(source, R.id.make_optional, "field 'makeOptionalCheckBox'", CheckBox.class);
        target.dateInputLayout = Utils.findRequiredViewAsType(source, R.id.date_input_layout, "field 'dateInputLayout'", TextInputLayout.class);
        // A view that is both a field and a click target is looked up once into the shared local,
        // cast into the field, and then reused to store and wire the listener.
        view = Utils.findRequiredView(source, R.id.date_txt, "field 'dateText' and method 'clickedDate'");
        target.dateText = Utils.castView(view, R.id.date_txt, "field 'dateText'", EditText.class);
        // Kept so unbind can call setOnClickListener(null) on this exact view.
        view7f0a04be = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled, so a fast double tap does not run clickedDate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener calls the final constructor parameter rather than this.target, so
                // it still holds the activity even after unbind nulls the field, until unbind
                // detaches it.
                target.clickedDate();
            }
        });
        // Due date follows the same lookup, cast and listener pattern as the date field above.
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
        target.ledgerNameTxt = Utils.findRequiredViewAsType(source, R.id.ledger_name, "field 'ledgerNameTxt'", ElveZaAutoCompleteTextView.class);
        target.ledgerCreditLimit = Utils.findRequiredViewAsType(source, R.id.ledger_credit_limit, "field 'ledgerCreditLimit'", TextView.class);
        target.voucherType = Utils.findRequiredViewAsType(source, R.id.voucher_type, "field 'voucherType'", ElveZaAutoCompleteTextView.class);
        target.voucherClassAutoComplete = Utils.findRequiredViewAsType(source, R.id.voucher_class, "field 'voucherClassAutoComplete'", ElveZaAutoCompleteTextView.class);
        target.ledgerAccountType = Utils.findRequiredViewAsType(source, R.id.account_ledger, "field 'ledgerAccountType'", ElveZaAutoCompleteTextView.class);
        target.costCenterListView = Utils.findRequiredViewAsType(source, R.id.cost_center_name, "field 'costCenterListView'", ElveZaAutoCompleteTextView.class);
        target.orderNoLayout = Utils.findRequiredViewAsType(source, R.id.order_no_layout, "field 'orderNoLayout'", RelativeLayout.class);
        target.orderNoInputLayout = Utils.findRequiredViewAsType(source, R.id.order_no_input_layout, "field 'orderNoInputLayout'", TextInputLayout.class);
        target.orderNoView = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNoView'", EditText.class);
        target.voucherNoView = Utils.findRequiredViewAsType(source, R.id.voucher_no, "field 'voucherNoView'", CustomEditText.class);
        target.voucherNoInputLayout = Utils.findRequiredViewAsType(source, R.id.voucher_no_input_layout, "field 'voucherNoInputLayout'", TextInputLayout.class);
        target.voucherNoLayout = Utils.findRequiredViewAsType(source, R.id.voucher_no_layout, "field 'voucherNoLayout'", RelativeLayout.class);
        target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
        target.priceLevelView = Utils.findRequiredViewAsType(source, R.id.price_level, "field 'priceLevelView'", ElveZaAutoCompleteTextView.class);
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
        // The save button is both a field and the trigger for createUpdateOrder, so a repeated tap
        // within the debounce window sends only one request.
        view = Utils.findRequiredView(source, R.id.save, "field 'btnSave' and method 'createUpdateOrder'");
        target.btnSave = Utils.castView(view, R.id.save, "field 'btnSave'", Button.class);
        view7f0a0de2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createUpdateOrder();
            }
        });
        target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
        // Only a listener is bound here, with no activity field, so this view is reachable
        // afterwards only through its private field, which unbind needs.
        view = Utils.findRequiredView(source, R.id.know_more_info, "method 'onKnowMore'");
        view7f0a0900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKnowMore();
            }
        });
        // A second view routes to the same onKnowMore handler, which is why there are two listener
        // fields but no matching activity fields.
        view = Utils.findRequiredView(source, R.id.know_more, "method 'onKnowMore'");
        view7f0a08ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKnowMore();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the check and the nulling below
        // work on one reference.
        CreateOrderActivity target = this.target;
        // Blocks a second unbind, which would otherwise dereference views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to the views.
        target.toolbar = null;
        target.rootLayout = null;
        target.optionalEntryNonAdmin = null;
        target.optionalMessage = null;
        target.optionalEntryAdmin = null;
        target.infoMessage = null;
        target.makeOptionalCheckBox = null;
        target.dateInputLayout = null;
        target.dateText = null;
        target.dueDateInputLayout = null;
        target.dueDateText = null;
        target.ledgerNameTxt = null;
        target.ledgerCreditLimit = null;
        target.voucherType = null;
        target.voucherClassAutoComplete = null;
        target.ledgerAccountType = null;
        target.costCenterListView = null;
        target.orderNoLayout = null;
        target.orderNoInputLayout = null;
        target.orderNoView = null;
        target.voucherNoView = null;
        target.voucherNoInputLayout = null;
        target.voucherNoLayout = null;
        target.warning = null;
        target.priceLevelView = null;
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
        target.btnSave = null;
        target.bizProgressBar = null;

        // Each stored view is non-null here because the constructor either set all five or threw,
        // in which case no binding exists to unbind.
        view7f0a04be.setOnClickListener(null);
        view7f0a04be = null;
        view7f0a061c.setOnClickListener(null);
        view7f0a061c = null;
        view7f0a0de2.setOnClickListener(null);
        view7f0a0de2 = null;
        view7f0a0900.setOnClickListener(null);
        view7f0a0900 = null;
        view7f0a08ff.setOnClickListener(null);
        view7f0a08ff = null;
    }
}
