/*
 * Binds the views of the ledger-creation screen to fields of CreateLedgerActivity and wires five
 * of them to activity callbacks. Those five are a focus listener on the GST text, click listeners
 * on the two add-more buttons and the save button, and an editor-action listener on the credit
 * period text. The constructor looks every view up eagerly against one root view, so every listed
 * id must be present in the inflated layout. Each wired view is also kept in a private field here,
 * because unbind nulls the activity's fields first and then needs those references to detach the
 * listeners. unbind may run only once.
 */
package in.elveza.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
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
import in.elveza.view.ElveZaProgressBar;
import in.elveza.view.CustomEditText;
import in.elveza.view.CustomEditTextNoneAutoFill;

public class CreateLedgerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private CreateLedgerActivity target;

  /**
   * This and the next four fields keep the views that got listeners, so unbind can still reach
   * them after it has nulled the matching fields on the activity.
   */
  private View gstTextFocusView;

  private View addMoreMobileView;

  private View addMoreTelephoneView;

  private View creditPeriodView;

  private View saveView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before binding, or the required lookups fail.
   */
  public CreateLedgerActivity_ViewBinding(CreateLedgerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and each one throws as soon as an id is missing or has the
   * wrong view type, with the quoted description in the message; a failure part way through leaves
   * the earlier fields already assigned and their listeners attached.
   */
  public CreateLedgerActivity_ViewBinding(final CreateLedgerActivity target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a listener, since the listener is attached
    // to the raw View and that same View is stored for unbind.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gstLayout = Utils.findRequiredViewAsType(source, R.id.gst_layout, "field 'gstLayout'", RelativeLayout.class);
    target.gstInputLayout = Utils.findRequiredViewAsType(source, R.id.gst_input_layout, "field 'gstInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.gst_text, "field 'gstText' and method 'onGstFocusChange'");
    target.gstText = Utils.castView(view, R.id.gst_text, "field 'gstText'", CustomEditText.class);
    gstTextFocusView = view;
    // The listener ignores the focus flag, so onGstFocusChange runs both when the GST text gains
    // focus and when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onGstFocusChange();
      }
    });
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'nameLayout'", TextInputLayout.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", CustomEditText.class);
    target.groupType = Utils.findRequiredViewAsType(source, R.id.group_type, "field 'groupType'", ElveZaAutoCompleteTextView.class);
    target.registrationType = Utils.findRequiredViewAsType(source, R.id.registration_type, "field 'registrationType'", ElveZaAutoCompleteTextView.class);
    target.cstLayout = Utils.findRequiredViewAsType(source, R.id.cst_layout, "field 'cstLayout'", RelativeLayout.class);
    target.cstInputLayout = Utils.findRequiredViewAsType(source, R.id.cst_input_layout, "field 'cstInputLayout'", TextInputLayout.class);
    target.cstText = Utils.findRequiredViewAsType(source, R.id.cst_text, "field 'cstText'", CustomEditText.class);
    target.panLayout = Utils.findRequiredViewAsType(source, R.id.pan_layout, "field 'panLayout'", RelativeLayout.class);
    target.panNumberLayout = Utils.findRequiredViewAsType(source, R.id.pan_number_layout, "field 'panNumberLayout'", TextInputLayout.class);
    target.panNumberText = Utils.findRequiredViewAsType(source, R.id.pan_number_text, "field 'panNumberText'", CustomEditText.class);
    target.vatLayout = Utils.findRequiredViewAsType(source, R.id.vat_layout, "field 'vatLayout'", RelativeLayout.class);
    target.vatTinNoLayout = Utils.findRequiredViewAsType(source, R.id.vat_tin_no_layout, "field 'vatTinNoLayout'", TextInputLayout.class);
    target.vatTinNoText = Utils.findRequiredViewAsType(source, R.id.vat_tin_no_text, "field 'vatTinNoText'", CustomEditText.class);
    target.contactPersonNameLayout = Utils.findRequiredViewAsType(source, R.id.contact_person_name_layout, "field 'contactPersonNameLayout'", TextInputLayout.class);
    target.contactNameText = Utils.findRequiredViewAsType(source, R.id.contact_name_text, "field 'contactNameText'", CustomEditText.class);
    target.mobileNumbersLayout = Utils.findRequiredViewAsType(source, R.id.mobile_numbers_layout, "field 'mobileNumbersLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_more_mobile_btn, "field 'addMoreMobileBtn' and method 'onAddMoreMobile'");
    target.addMoreMobileBtn = Utils.castView(view, R.id.add_more_mobile_btn, "field 'addMoreMobileBtn'", MaterialButton.class);
    addMoreMobileView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released, so a fast double tap calls onAddMoreMobile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMoreMobile();
      }
    });
    target.telephoneNumbersLayout = Utils.findRequiredViewAsType(source, R.id.telephone_numbers_layout, "field 'telephoneNumbersLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_more_telephone_btn, "field 'addMoreTelephoneBtn' and method 'onAddMoreTelephone'");
    target.addMoreTelephoneBtn = Utils.castView(view, R.id.add_more_telephone_btn, "field 'addMoreTelephoneBtn'", MaterialButton.class);
    addMoreTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMoreTelephone();
      }
    });
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", RelativeLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'emailText'", CustomEditText.class);
    target.emailCCLayout = Utils.findRequiredViewAsType(source, R.id.email_cc_layout, "field 'emailCCLayout'", RelativeLayout.class);
    target.emailCCInputLayout = Utils.findRequiredViewAsType(source, R.id.email_cc_input_layout, "field 'emailCCInputLayout'", TextInputLayout.class);
    target.emailCCText = Utils.findRequiredViewAsType(source, R.id.email_cc_input, "field 'emailCCText'", CustomEditText.class);
    target.addressInputLayout = Utils.findRequiredViewAsType(source, R.id.address_input_layout, "field 'addressInputLayout'", TextInputLayout.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_input, "field 'addressText'", CustomEditText.class);
    target.pinCodeLayout = Utils.findRequiredViewAsType(source, R.id.pin_code_layout, "field 'pinCodeLayout'", RelativeLayout.class);
    target.pinCodeInputLayout = Utils.findRequiredViewAsType(source, R.id.pin_code_input_layout, "field 'pinCodeInputLayout'", TextInputLayout.class);
    target.pinCodeInput = Utils.findRequiredViewAsType(source, R.id.pin_code_input, "field 'pinCodeInput'", CustomEditText.class);
    target.countryInput = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryInput'", ElveZaAutoCompleteTextView.class);
    target.stateInput = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateInput'", ElveZaAutoCompleteTextView.class);
    target.maintainBillByBillSwitch = Utils.findRequiredViewAsType(source, R.id.maintain_bill_by_bill, "field 'maintainBillByBillSwitch'", CheckBox.class);
    target.priceLevel = Utils.findRequiredViewAsType(source, R.id.price_level, "field 'priceLevel'", ElveZaAutoCompleteTextView.class);
    target.creditLimitNameLayout = Utils.findRequiredViewAsType(source, R.id.credit_limit_name_layout, "field 'creditLimitNameLayout'", TextInputLayout.class);
    target.creditLimitText = Utils.findRequiredViewAsType(source, R.id.credit_limit_name_text, "field 'creditLimitText'", CustomEditTextNoneAutoFill.class);
    target.creditPeriodInputLayout = Utils.findRequiredViewAsType(source, R.id.credit_period_input_layout, "field 'creditPeriodInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.credit_period_text, "field 'creditPeriodText' and method 'onEditorAction'");
    target.creditPeriodText = Utils.castView(view, R.id.credit_period_text, "field 'creditPeriodText'", CustomEditTextNoneAutoFill.class);
    creditPeriodView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'buttonSave' and method 'updateLedger'");
    target.buttonSave = Utils.castView(view, R.id.save, "field 'buttonSave'", MaterialButton.class);
    saveView = view;
    // The same debouncing keeps a quick double tap on save from calling updateLedger twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateLedger();
      }
    });
    // Last lookup, so a layout without the progress bar fails only after every other field and all
    // five listeners are set.
    target.bizProgressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'bizProgressBar'", ElveZaProgressBar.class);
  }

  @Override
  public void unbind() {
    CreateLedgerActivity target = this.target;
    // A second unbind fails loudly here instead of touching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call hits the check above.
    this.target = null;

    // Nulls every bound field; activity code that runs after unbind sees null views.
    target.toolbar = null;
    target.gstLayout = null;
    target.gstInputLayout = null;
    target.gstText = null;
    target.nameLayout = null;
    target.nameText = null;
    target.groupType = null;
    target.registrationType = null;
    target.cstLayout = null;
    target.cstInputLayout = null;
    target.cstText = null;
    target.panLayout = null;
    target.panNumberLayout = null;
    target.panNumberText = null;
    target.vatLayout = null;
    target.vatTinNoLayout = null;
    target.vatTinNoText = null;
    target.contactPersonNameLayout = null;
    target.contactNameText = null;
    target.mobileNumbersLayout = null;
    target.addMoreMobileBtn = null;
    target.telephoneNumbersLayout = null;
    target.addMoreTelephoneBtn = null;
    target.emailLayout = null;
    target.emailInputLayout = null;
    target.emailText = null;
    target.emailCCLayout = null;
    target.emailCCInputLayout = null;
    target.emailCCText = null;
    target.addressInputLayout = null;
    target.addressText = null;
    target.pinCodeLayout = null;
    target.pinCodeInputLayout = null;
    target.pinCodeInput = null;
    target.countryInput = null;
    target.stateInput = null;
    target.maintainBillByBillSwitch = null;
    target.priceLevel = null;
    target.creditLimitNameLayout = null;
    target.creditLimitText = null;
    target.creditPeriodInputLayout = null;
    target.creditPeriodText = null;
    target.buttonSave = null;
    target.bizProgressBar = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null here; each anonymous listener captures the activity, so leaving them attached would
    // keep it reachable from the views.
    gstTextFocusView.setOnFocusChangeListener(null);
    gstTextFocusView = null;
    addMoreMobileView.setOnClickListener(null);
    addMoreMobileView = null;
    addMoreTelephoneView.setOnClickListener(null);
    addMoreTelephoneView = null;
    ((TextView) creditPeriodView).setOnEditorActionListener(null);
    creditPeriodView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
