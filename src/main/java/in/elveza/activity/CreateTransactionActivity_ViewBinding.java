/*
 * Fills the transaction activity's view fields by looking each one up by id under a root view, and
 * attaches click handlers to the date, instrument-date, save and know-more views. The constructor
 * does all of the binding at once. Views that get a listener are also kept in this object's own
 * fields so that unbind can detach them later. unbind then clears every activity field and
 * listener and drops the target. It may run only once, and only after the constructor has
 * finished.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.ElveZaUserDetailView;
import in.elveza.view.CustomAmountEditText;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomTextView;

public class CreateTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose methods the listeners call; unbind sets this to
   * null, and that null is what marks the bindings as cleared.
   */
  private CreateTransactionActivity target;

  /**
   * Each of the seven View fields in this class holds a view that received a click listener, so
   * unbind can remove that listener; they have no other use.
   */
  private View view2131362612;

  private View view2131362043;

  private View view2131362446;

  private View view2131362666;

  private View view2131362665;

  private View view2131362440;

  private View view2131362441;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public CreateTransactionActivity_ViewBinding(CreateTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is looked up under source; a missing id or a view of the wrong type makes the Utils
   * call fail, which stops binding partway through.
   */
  public CreateTransactionActivity_ViewBinding(final CreateTransactionActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener, so
    // findRequiredView runs only once per such view.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.optionalEntryNonAdmin = Utils.findRequiredViewAsType(source, R.id.optional_entry_non_admin, "field 'optionalEntryNonAdmin'", RelativeLayout.class);
    target.optionalMessage = Utils.findRequiredViewAsType(source, R.id.optional_message, "field 'optionalMessage'", TextView.class);
    target.optionalEntryAdmin = Utils.findRequiredViewAsType(source, R.id.optional_entry_admin, "field 'optionalEntryAdmin'", RelativeLayout.class);
    target.infoMessage = Utils.findRequiredViewAsType(source, R.id.info_message, "field 'infoMessage'", TextView.class);
    target.makeOptionalCheckBox = Utils.findRequiredViewAsType(source, R.id.make_optional, "field 'makeOptionalCheckBox'", CheckBox.class);
    target.dateInputLayout = Utils.findRequiredViewAsType(source, R.id.date_input_layout, "field 'dateInputLayout'", TextInputLayout.class);
    // The description names both the field and the method, so a lookup failure message points at
    // both users of this view.
    view = Utils.findRequiredView(source, R.id.date_txt, "field 'dateText' and method 'clickedDate'");
    // castView checks the view found above against EditText before assigning it, rather than doing
    // a second lookup.
    target.dateText = Utils.castView(view, R.id.date_txt, "field 'dateText'", EditText.class);
    view2131362612 = view;
    // A DebouncingOnClickListener drops further clicks until its callback has run, so a quick
    // double tap calls clickedDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedDate();
      }
    });
    target.ledgerNameTxt = Utils.findRequiredViewAsType(source, R.id.ledger_name, "field 'ledgerNameTxt'", ElveZaAutoCompleteTextView.class);
    target.voucherType = Utils.findRequiredViewAsType(source, R.id.voucher_type, "field 'voucherType'", ElveZaAutoCompleteTextView.class);
    target.costCenterListView = Utils.findRequiredViewAsType(source, R.id.cost_center_name, "field 'costCenterListView'", ElveZaAutoCompleteTextView.class);
    target.bankNameTxt = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankNameTxt'", ElveZaAutoCompleteTextView.class);
    target.transactionNoView = Utils.findRequiredViewAsType(source, R.id.transaction_no, "field 'transactionNoView'", CustomEditText.class);
    target.transactionNoInputLayout = Utils.findRequiredViewAsType(source, R.id.transaction_no_input_layout, "field 'transactionNoInputLayout'", TextInputLayout.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
    target.amountInputLayout = Utils.findRequiredViewAsType(source, R.id.amount_input_layout, "field 'amountInputLayout'", TextInputLayout.class);
    target.totalAmountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'totalAmountView'", CustomAmountEditText.class);
    target.paymentModeType = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'paymentModeType'", ElveZaAutoCompleteTextView.class);
    target.instrumentLayout = Utils.findRequiredViewAsType(source, R.id.instrument_layout, "field 'instrumentLayout'", RelativeLayout.class);
    target.instNo = Utils.findRequiredViewAsType(source, R.id.inst_no, "field 'instNo'", TextInputLayout.class);
    target.instNoTextView = Utils.findRequiredViewAsType(source, R.id.inst_no_txt, "field 'instNoTextView'", EditText.class);
    // The instrument-date handler is reached from three views: the input layout here, its text
    // field below and inst_date_layout near the end, so a tap on any of them behaves the same.
    view = Utils.findRequiredView(source, R.id.inst_date, "field 'instDate' and method 'handleOnInstDateClick'");
    target.instDate = Utils.castView(view, R.id.inst_date, "field 'instDate'", TextInputLayout.class);
    view2131362446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnInstDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.inst_date_txt, "field 'instDateTextView' and method 'handleOnInstDateClick'");
    target.instDateTextView = Utils.castView(view, R.id.inst_date_txt, "field 'instDateTextView'", CustomEditText.class);
    view2131362666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnInstDateClick();
      }
    });
    // Save taps go to createUpdateTransaction, and the same debouncing keeps a double tap from
    // starting two saves.
    view = Utils.findRequiredView(source, R.id.save, "field 'btnSave' and method 'createUpdateTransaction'");
    target.btnSave = Utils.castView(view, R.id.save, "field 'btnSave'", Button.class);
    view2131362665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createUpdateTransaction();
      }
    });
    target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout, "field 'commentsLayout'", LinearLayout.class);
    // The field is declared and cast as an EditText, so code using it sees the edit text itself
    // and not a TextInputLayout.
    target.narrationInputLayout = Utils.findRequiredViewAsType(source, R.id.add_narration, "field 'narrationInputLayout'", EditText.class);
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
    target.billsLayout = Utils.findRequiredViewAsType(source, R.id.bills_layout, "field 'billsLayout'", RecyclerView.class);
    target.netAmountLayout = Utils.findRequiredViewAsType(source, R.id.net_amount_layout, "field 'netAmountLayout'", LinearLayout.class);
    target.onAccountBalanceLayout = Utils.findRequiredViewAsType(source, R.id.on_account_balance_layout, "field 'onAccountBalanceLayout'", LinearLayout.class);
    target.noBillsText = Utils.findRequiredViewAsType(source, R.id.no_bills_text, "field 'noBillsText'", TextView.class);
    target.totalAmountLabel = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmountLabel'", CustomTextView.class);
    target.onAccountAmount = Utils.findRequiredViewAsType(source, R.id.on_account_amount, "field 'onAccountAmount'", CustomTextView.class);
    target.addBillsView = Utils.findRequiredViewAsType(source, R.id.add_bills_btn, "field 'addBillsView'", MaterialButton.class);
    target.editBillButton = Utils.findRequiredViewAsType(source, R.id.edit_bills_btn, "field 'editBillButton'", TextView.class);
    target.billDescription = Utils.findRequiredViewAsType(source, R.id.bills_description, "field 'billDescription'", TextView.class);
    target.elveZaUserDetailView = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'elveZaUserDetailView'", ElveZaUserDetailView.class);
    // know_more_info and know_more have no field on the activity; they are bound only to route
    // clicks to onKnowMore.
    view = Utils.findRequiredView(source, R.id.know_more_info, "method 'onKnowMore'");
    view2131362440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKnowMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.know_more, "method 'onKnowMore'");
    view2131362441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKnowMore();
      }
    });
    // The third route into handleOnInstDateClick, bound last; its view is stored in view2131362043
    // for unbind.
    view = Utils.findRequiredView(source, R.id.inst_date_layout, "method 'handleOnInstDateClick'");
    view2131362043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOnInstDateClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and nulls the target before any clearing, so a second call finds null and throws
    // instead of touching the fields again.
    CreateTransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity stop holding views after unbinding; any later
    // use of these fields gets a NullPointerException.
    target.toolbar = null;
    target.rootLayout = null;
    target.optionalEntryNonAdmin = null;
    target.optionalMessage = null;
    target.optionalEntryAdmin = null;
    target.infoMessage = null;
    target.makeOptionalCheckBox = null;
    target.dateInputLayout = null;
    target.dateText = null;
    target.ledgerNameTxt = null;
    target.voucherType = null;
    target.costCenterListView = null;
    target.bankNameTxt = null;
    target.transactionNoView = null;
    target.transactionNoInputLayout = null;
    target.warning = null;
    target.amountInputLayout = null;
    target.totalAmountView = null;
    target.paymentModeType = null;
    target.instrumentLayout = null;
    target.instNo = null;
    target.instNoTextView = null;
    target.instDate = null;
    target.instDateTextView = null;
    target.btnSave = null;
    target.commentsLayout = null;
    target.narrationInputLayout = null;
    target.bizProgressBar = null;
    target.billsLayout = null;
    target.netAmountLayout = null;
    target.onAccountBalanceLayout = null;
    target.noBillsText = null;
    target.totalAmountLabel = null;
    target.onAccountAmount = null;
    target.addBillsView = null;
    target.editBillButton = null;
    target.billDescription = null;
    target.elveZaUserDetailView = null;

    // Detaching each listener stops the views from calling back into the activity; the stored
    // views are non-null only because the constructor set all seven.
    view2131362612.setOnClickListener(null);
    view2131362612 = null;
    view2131362446.setOnClickListener(null);
    view2131362446 = null;
    view2131362666.setOnClickListener(null);
    view2131362666 = null;
    view2131362665.setOnClickListener(null);
    view2131362665 = null;
    view2131362440.setOnClickListener(null);
    view2131362440 = null;
    view2131362441.setOnClickListener(null);
    view2131362441 = null;
    view2131362043.setOnClickListener(null);
    view2131362043 = null;
  }
}
