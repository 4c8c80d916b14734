/*
 * Fills the view fields of CreateInventoryVoucherActivity from its layout and connects four click
 * handlers, then undoes that work in unbind. The constructor looks up every view by id under one
 * root view. If a view is missing or has the wrong type, the lookup fails with a message that
 * names the field. The four views that get listeners are also kept in this object's own fields,
 * because unbind must detach those listeners as well as null the activity's fields. unbind can run
 * only once; a second call throws.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import in.elveza.view.ElveZaEwayBillEntryDetailView;
import in.elveza.view.ElveZaItemEntryDetailView;
import in.elveza.view.ElveZaLedgerEntryView;
import in.elveza.view.ElveZaOrderEntryDetailView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;

public class CreateInventoryVoucherActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and whose methods the click handlers call; unbind sets it
   * to null, and that null is how a repeated unbind is detected.
   */
  private CreateInventoryVoucherActivity target;

  /**
   * Keeps the date text view so unbind can remove its click listener; the next three fields do the
   * same for the save button and the two views that call onKnowMore.
   */
  private View view7f0a04be;

  private View view7f0a0de2;

  private View view7f0a0900;

  private View view7f0a08ff;

  /**
   * Uses the activity window's decor view as the root for every lookup, so the layout must already
   * be in the window when this runs.
   */
  public CreateInventoryVoucherActivity_ViewBinding(CreateInventoryVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateInventoryVoucherActivity_ViewBinding(final CreateInventoryVoucherActivity target,
      View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a listener, so the same view can be
    // cast for the field and stored for unbind.
    View view;
    // Each findRequiredViewAsType finds the id under source and casts the view to the given class;
    // the quoted text names the field in the error raised when the view is absent or of another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.optionalEntryNonAdmin = Utils.findRequiredViewAsType(source, R.id.optional_entry_non_admin, "field 'optionalEntryNonAdmin'", RelativeLayout.class);
    target.optionalMessage = Utils.findRequiredViewAsType(source, R.id.optional_message, "field 'optionalMessage'", TextView.class);
    target.optionalEntryAdmin = Utils.findRequiredViewAsType(source, R.id.optional_entry_admin, "field 'optionalEntryAdmin'", RelativeLayout.class);
    target.infoMessage = Utils.findRequiredViewAsType(source, R.id.info_message, "field 'infoMessage'", TextView.class);
    target.makeOptionalCheckBox = Utils.findRequiredViewAsType(source, R.id.make_optional, "field 'makeOptionalCheckBox'", CheckBox.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", RelativeLayout.class);
    target.dateInputLayout = Utils.findRequiredViewAsType(source, R.id.date_input_layout, "field 'dateInputLayout'", TextInputLayout.class);
    // The date view is looked up once and used twice: once cast to EditText for dateText, and once
    // stored so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.date_txt, "field 'dateText' and method 'clickedDate'");
    target.dateText = Utils.castView(view, R.id.date_txt, "field 'dateText'", EditText.class);
    view7f0a04be = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap calls clickedDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedDate();
      }
    });
    target.ledgerNameTxt = Utils.findRequiredViewAsType(source, R.id.ledger_name, "field 'ledgerNameTxt'", ElveZaAutoCompleteTextView.class);
    target.voucherType = Utils.findRequiredViewAsType(source, R.id.voucher_type, "field 'voucherType'", ElveZaAutoCompleteTextView.class);
    target.voucherClassAutoComplete = Utils.findRequiredViewAsType(source, R.id.voucher_class, "field 'voucherClassAutoComplete'", ElveZaAutoCompleteTextView.class);
    target.costCenterListView = Utils.findRequiredViewAsType(source, R.id.cost_center_name, "field 'costCenterListView'", ElveZaAutoCompleteTextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.sales_account, "field 'accountType'", ElveZaAutoCompleteTextView.class);
    target.voucherNoLayout = Utils.findRequiredViewAsType(source, R.id.voucher_no_layout, "field 'voucherNoLayout'", RelativeLayout.class);
    target.voucherNoInputLayout = Utils.findRequiredViewAsType(source, R.id.voucher_no_input_layout, "field 'voucherNoInputLayout'", TextInputLayout.class);
    target.voucherNoView = Utils.findRequiredViewAsType(source, R.id.voucher_no, "field 'voucherNoView'", CustomEditText.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
    target.supplierReferenceLayout = Utils.findRequiredViewAsType(source, R.id.supplier_reference_layout, "field 'supplierReferenceLayout'", RelativeLayout.class);
    target.supplierReferenceInvoiceNumberLayout = Utils.findRequiredViewAsType(source, R.id.supplier_reference_invoice_number_layout, "field 'supplierReferenceInvoiceNumberLayout'", TextInputLayout.class);
    target.supplierReferenceInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.supplier_reference_invoice_number, "field 'supplierReferenceInvoiceNumber'", CustomEditText.class);
    target.priceLevelView = Utils.findRequiredViewAsType(source, R.id.price_level, "field 'priceLevelView'", ElveZaAutoCompleteTextView.class);
    target.elveZaItemEntryDetailView = Utils.findRequiredViewAsType(source, R.id.biz_item_list_view, "field 'elveZaItemEntryDetailView'", ElveZaItemEntryDetailView.class);
    target.elveZaLedgerEntryView = Utils.findRequiredViewAsType(source, R.id.biz_tax_ledger_view, "field 'elveZaLedgerEntryView'", ElveZaLedgerEntryView.class);
    target.elveZaEwayBillEntryDetailView = Utils.findRequiredViewAsType(source, R.id.biz_eway_bill_view, "field 'elveZaEwayBillEntryDetailView'", ElveZaEwayBillEntryDetailView.class);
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
    // Tapping save calls createUpdateInventoryVoucher; debouncing keeps a double tap from starting
    // two create or update calls at once.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'createUpdateInventoryVoucher'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", MaterialButton.class);
    view7f0a0de2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createUpdateInventoryVoucher();
      }
    });
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    // Bound only for its click, not to any activity field; together with know_more it gives two
    // views that both lead to onKnowMore.
    view = Utils.findRequiredView(source, R.id.know_more_info, "method 'onKnowMore'");
    view7f0a0900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKnowMore();
      }
    });
    // A second view with the same handler as the one above; each view needs its own listener and
    // its own stored reference for unbind.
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
    // Copies the target to a local first, because the field is cleared before the activity's
    // fields are reset.
    CreateInventoryVoucherActivity target = this.target;
    // Guards against a second unbind; after the first call the target field is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled so the activity holds no views after unbind; a
    // field added in the constructor needs a matching line here.
    target.toolbar = null;
    target.rootLayout = null;
    target.optionalEntryNonAdmin = null;
    target.optionalMessage = null;
    target.optionalEntryAdmin = null;
    target.infoMessage = null;
    target.makeOptionalCheckBox = null;
    target.dateLayout = null;
    target.dateInputLayout = null;
    target.dateText = null;
    target.ledgerNameTxt = null;
    target.voucherType = null;
    target.voucherClassAutoComplete = null;
    target.costCenterListView = null;
    target.accountType = null;
    target.voucherNoLayout = null;
    target.voucherNoInputLayout = null;
    target.voucherNoView = null;
    target.warning = null;
    target.supplierReferenceLayout = null;
    target.supplierReferenceInvoiceNumberLayout = null;
    target.supplierReferenceInvoiceNumber = null;
    target.priceLevelView = null;
    target.elveZaItemEntryDetailView = null;
    target.elveZaLedgerEntryView = null;
    target.elveZaEwayBillEntryDetailView = null;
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
    target.bizProgressBar = null;

    // Each listener captures the activity, so removing it keeps the view from holding the activity
    // reachable; the stored view is then dropped too.
    view7f0a04be.setOnClickListener(null);
    view7f0a04be = null;
    view7f0a0de2.setOnClickListener(null);
    view7f0a0de2 = null;
    view7f0a0900.setOnClickListener(null);
    view7f0a0900 = null;
    view7f0a08ff.setOnClickListener(null);
    view7f0a08ff = null;
  }
}
