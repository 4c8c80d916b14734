/*
 * Connects the views of one screen layout to fields and handlers of AddItemEntryWithTaxActivity,
 * and undoes that link on request. The constructor looks up each required view by id under a root
 * view, casts it to the field's declared type and stores it in the activity. Eleven of those views
 * also get a listener that forwards a focus change or a click to an activity method. Those eleven
 * are also kept in private fields here so that unbind can detach their listeners. unbind clears
 * every activity field it set and every listener, and may be called only once per instance.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomAmountEditText;
import in.elveza.view.CustomEditText;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views should be released.
 */
public class AddItemEntryWithTaxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind uses a null value here to detect a second
   * call and reject it.
   */
  private AddItemEntryWithTaxActivity target;

  /**
   * These View fields exist only so unbind can remove the listeners set in the constructor. They
   * hold the same objects as the matching activity fields, typed as plain View.
   */
  private View godownView;

  private View batchView;

  private View addLedgerView;

  private View actionBtnView;

  private View addMoreView;

  private View removeCgstView;

  private View removeSgstView;

  private View removeIgstView;

  private View removeUtgstView;

  private View removeVatView;

  /**
   * Unlike the other listener views, this one has no matching activity field, so this reference is
   * the only handle unbind has on it.
   */
  private View addMoreLedgerView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * layout must already be set, for example after setContentView; otherwise the first required
   * lookup finds nothing and throws.
   */
  public AddItemEntryWithTaxActivity_ViewBinding(AddItemEntryWithTaxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup runs in the order written and fails fast. The first id that is missing, or whose
   * view has an unexpected class, throws, and the activity is left with only the fields assigned
   * before it.
   */
  public AddItemEntryWithTaxActivity_ViewBinding(final AddItemEntryWithTaxActivity target,
      View source) {
    this.target = target;

    // A reused local that holds the untyped view for each binding that also needs a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted description only
    // feeds the exception message when the id is absent or the type does not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.itemNameTxt = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameTxt'", AppCompatAutoCompleteTextView.class);
    // For listener bindings, the lookup and the cast are split. The raw View can then be stored
    // for unbind and given a listener, while the cast result goes into the activity field.
    view = Utils.findRequiredView(source, R.id.godown, "field 'godownTxt' and method 'showDropDown'");
    target.godownTxt = Utils.castView(view, R.id.godown, "field 'godownTxt'", AppCompatAutoCompleteTextView.class);
    godownView = view;
    // onFocusChange fires both when the view gains focus and when it loses it. The boolean
    // argument is ignored, so showDropDown runs on both transitions.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.showDropDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.batch, "field 'batchTxt' and method 'showBatchDropDown'");
    target.batchTxt = Utils.castView(view, R.id.batch, "field 'batchTxt'", AppCompatAutoCompleteTextView.class);
    batchView = view;
    // Same pattern as the godown field. showBatchDropDown is called on every focus change, gaining
    // or losing.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.showBatchDropDown();
      }
    });
    target.txtNoBatchWarning = Utils.findRequiredViewAsType(source, R.id.txt_no_batch_warning, "field 'txtNoBatchWarning'", TextView.class);
    target.godownLayout = Utils.findRequiredViewAsType(source, R.id.godown_layout, "field 'godownLayout'", RelativeLayout.class);
    target.batchLayout = Utils.findRequiredViewAsType(source, R.id.batch_layout, "field 'batchLayout'", RelativeLayout.class);
    target.itemDescView = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDescView'", EditText.class);
    target.quantityTxt = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantityTxt'", CustomAmountEditText.class);
    target.mainUnitSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.main_unit_spinner_layout, "field 'mainUnitSpinnerLayout'", TextInputLayout.class);
    target.mainUnitSpinner = Utils.findRequiredViewAsType(source, R.id.main_unit_spinner, "field 'mainUnitSpinner'", AutoCompleteTextView.class);
    target.subQuantityTxt = Utils.findRequiredViewAsType(source, R.id.sub_quantity_text, "field 'subQuantityTxt'", CustomAmountEditText.class);
    target.subUnitTxt = Utils.findRequiredViewAsType(source, R.id.sub_unit_text, "field 'subUnitTxt'", CustomEditText.class);
    target.subLayoutView = Utils.findRequiredViewAsType(source, R.id.sub_linear_layout, "field 'subLayoutView'", LinearLayout.class);
    target.rateUnitSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.rate_unit_spinner_layout, "field 'rateUnitSpinnerLayout'", TextInputLayout.class);
    target.rateSpinner = Utils.findRequiredViewAsType(source, R.id.rate_unit_spinner, "field 'rateSpinner'", AutoCompleteTextView.class);
    target.rateTxt = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rateTxt'", CustomAmountEditText.class);
    target.rateWithTaxLayout = Utils.findRequiredViewAsType(source, R.id.rate_with_tax_layout, "field 'rateWithTaxLayout'", RelativeLayout.class);
    target.rateWithTaxTxt = Utils.findRequiredViewAsType(source, R.id.rate_with_tax, "field 'rateWithTaxTxt'", CustomAmountEditText.class);
    // This container and the button bound just below share the add-ledger area. Only the button
    // gets a handler.
    target.addTaxLedgerLayoutCompleteView = Utils.findRequiredViewAsType(source, R.id.add_ledger_layout, "field 'addTaxLedgerLayoutCompleteView'", RelativeLayout.class);
    // Both this button and add_more_ledger_btn, bound at the end of the constructor, route their
    // clicks to the same handleAddTaxLedger method.
    view = Utils.findRequiredView(source, R.id.add_ledger_btn, "field 'addLedgerBtn' and method 'handleAddTaxLedger'");
    target.addLedgerBtn = Utils.castView(view, R.id.add_ledger_btn, "field 'addLedgerBtn'", TextView.class);
    addLedgerView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset is posted to
    // the main thread. A rapid double tap therefore calls doClick once, and it also blocks a
    // near-simultaneous tap on another debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleAddTaxLedger();
      }
    });
    // Each tax kind is bound as a small group: a RelativeLayout or LinearLayout container, an
    // input layout, an amount field, a ledger spinner layout and a spinner. The five kinds are
    // CGST, SGST, IGST, UTGST and VAT.
    target.taxLedgerListLayout = Utils.findRequiredViewAsType(source, R.id.tax_ledger_list_layout, "field 'taxLedgerListLayout'", RelativeLayout.class);
    target.taxLedgersLayout = Utils.findRequiredViewAsType(source, R.id.tax_ledger_list, "field 'taxLedgersLayout'", RecyclerView.class);
    target.taxHeadingView = Utils.findRequiredViewAsType(source, R.id.tax_heading, "field 'taxHeadingView'", TextView.class);
    target.taxHeadingLayout = Utils.findRequiredViewAsType(source, R.id.heading_layout, "field 'taxHeadingLayout'", LinearLayout.class);
    target.cgstView = Utils.findRequiredViewAsType(source, R.id.cgst, "field 'cgstView'", CustomAmountEditText.class);
    target.cgstInputLayout = Utils.findRequiredViewAsType(source, R.id.cgst_input_layout, "field 'cgstInputLayout'", TextInputLayout.class);
    target.cgstLedgerSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.cgst_ledger_spinner_layout, "field 'cgstLedgerSpinnerLayout'", TextInputLayout.class);
    // The CGST and SGST spinners are cast to AppCompatAutoCompleteTextView, while the IGST, UTGST
    // and VAT spinners use the AutoCompleteTextView base type. The layout's actual classes must
    // satisfy these casts, or construction throws.
    target.cgstSpinner = Utils.findRequiredViewAsType(source, R.id.cgst_ledger_spinner, "field 'cgstSpinner'", AppCompatAutoCompleteTextView.class);
    target.cgstLayout = Utils.findRequiredViewAsType(source, R.id.cgst_layout, "field 'cgstLayout'", LinearLayout.class);
    target.sgstInputLayout = Utils.findRequiredViewAsType(source, R.id.sgst_input_layout, "field 'sgstInputLayout'", TextInputLayout.class);
    target.sgstView = Utils.findRequiredViewAsType(source, R.id.sgst, "field 'sgstView'", CustomAmountEditText.class);
    target.sgstLedgerSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.sgst_ledger_spinner_layout, "field 'sgstLedgerSpinnerLayout'", TextInputLayout.class);
    target.sgstSpinner = Utils.findRequiredViewAsType(source, R.id.sgst_ledger_spinner, "field 'sgstSpinner'", AppCompatAutoCompleteTextView.class);
    target.sgstLayout = Utils.findRequiredViewAsType(source, R.id.sgst_layout, "field 'sgstLayout'", LinearLayout.class);
    target.igstInputLayout = Utils.findRequiredViewAsType(source, R.id.igst_input_layout, "field 'igstInputLayout'", TextInputLayout.class);
    target.igstView = Utils.findRequiredViewAsType(source, R.id.igst, "field 'igstView'", CustomAmountEditText.class);
    target.igstLedgerSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.igst_ledger_spinner_layout, "field 'igstLedgerSpinnerLayout'", TextInputLayout.class);
    target.igstSpinner = Utils.findRequiredViewAsType(source, R.id.igst_ledger_spinner, "field 'igstSpinner'", AutoCompleteTextView.class);
    target.igstLayout = Utils.findRequiredViewAsType(source, R.id.igst_layout, "field 'igstLayout'", LinearLayout.class);
    // The activity field is named ugstLedgerSpinnerLayout while the id and the neighbouring fields
    // use utgst. Renaming either side means editing this line and the one in unbind.
    target.ugstLedgerSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.utgst_ledger_spinner_layout, "field 'ugstLedgerSpinnerLayout'", TextInputLayout.class);
    target.utgstSpinner = Utils.findRequiredViewAsType(source, R.id.utgst_ledger_spinner, "field 'utgstSpinner'", AutoCompleteTextView.class);
    target.utgstInputLayout = Utils.findRequiredViewAsType(source, R.id.utgst_input_layout, "field 'utgstInputLayout'", TextInputLayout.class);
    target.utgstView = Utils.findRequiredViewAsType(source, R.id.utgst, "field 'utgstView'", CustomAmountEditText.class);
    target.utgstLayout = Utils.findRequiredViewAsType(source, R.id.utgst_layout, "field 'utgstLayout'", LinearLayout.class);
    target.vatLedgerSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.vat_ledger_spinner_layout, "field 'vatLedgerSpinnerLayout'", TextInputLayout.class);
    target.vatSpinner = Utils.findRequiredViewAsType(source, R.id.vat_ledger_spinner, "field 'vatSpinner'", AutoCompleteTextView.class);
    target.vatInputLayout = Utils.findRequiredViewAsType(source, R.id.vat_input_layout, "field 'vatInputLayout'", TextInputLayout.class);
    target.vatView = Utils.findRequiredViewAsType(source, R.id.vat, "field 'vatView'", CustomAmountEditText.class);
    target.vatLayout = Utils.findRequiredViewAsType(source, R.id.vat_layout, "field 'vatLayout'", LinearLayout.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discount_input_layout, "field 'discountLayout'", TextInputLayout.class);
    target.discountTxt = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discountTxt'", CustomAmountEditText.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_input_layout, "field 'amountLayout'", TextInputLayout.class);
    target.amountTxt = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTxt'", CustomAmountEditText.class);
    target.amountWithGstLayout = Utils.findRequiredViewAsType(source, R.id.amount_with_gst_layout, "field 'amountWithGstLayout'", RelativeLayout.class);
    target.amountWithGstInputLayout = Utils.findRequiredViewAsType(source, R.id.amount_with_gst_input_layout, "field 'amountWithGstInputLayout'", TextInputLayout.class);
    target.amountWithGstTxt = Utils.findRequiredViewAsType(source, R.id.amount_with_gst, "field 'amountWithGstTxt'", CustomAmountEditText.class);
    target.addItemLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addItemLayout'", LinearLayout.class);
    // The main action button and the add-more button below each call their own activity method
    // through a debounced click listener.
    view = Utils.findRequiredView(source, R.id.action_btn, "field 'actionBtn' and method 'clickedActionBtn'");
    target.actionBtn = Utils.castView(view, R.id.action_btn, "field 'actionBtn'", MaterialButton.class);
    actionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedActionBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_more, "field 'addMore' and method 'addMore'");
    target.addMore = Utils.castView(view, R.id.add_more, "field 'addMore'", MaterialButton.class);
    addMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMore();
      }
    });
    // Each of the five remove icons gets its own listener that calls the delete method for its tax
    // kind. The five blocks follow the same find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.remove_cgst_tax, "field 'removeCgstTax' and method 'deleteCgstTax'");
    target.removeCgstTax = Utils.castView(view, R.id.remove_cgst_tax, "field 'removeCgstTax'", ImageView.class);
    removeCgstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteCgstTax();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_sgst_tax, "field 'removeSgstTax' and method 'deleteSgstTax'");
    target.removeSgstTax = Utils.castView(view, R.id.remove_sgst_tax, "field 'removeSgstTax'", ImageView.class);
    removeSgstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteSgstTax();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_igst_tax, "field 'removeIgstTax' and method 'deleteIgstTax'");
    target.removeIgstTax = Utils.castView(view, R.id.remove_igst_tax, "field 'removeIgstTax'", ImageView.class);
    removeIgstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteIgstTax();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_utgst_tax, "field 'removeUtgstTax' and method 'deleteUtgstTax'");
    target.removeUtgstTax = Utils.castView(view, R.id.remove_utgst_tax, "field 'removeUtgstTax'", ImageView.class);
    removeUtgstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteUtgstTax();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_vat_tax, "field 'removeVatTax' and method 'deleteVatTax'");
    target.removeVatTax = Utils.castView(view, R.id.remove_vat_tax, "field 'removeVatTax'", ImageView.class);
    removeVatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVatTax();
      }
    });
    // These input layouts are looked up after the click bindings. Their placement changes only
    // which failure is reported first when several ids are missing.
    target.itemNameInputLayout = Utils.findRequiredViewAsType(source, R.id.item_name_input_layout, "field 'itemNameInputLayout'", TextInputLayout.class);
    target.godownInputLayout = Utils.findRequiredViewAsType(source, R.id.godown_input_layout, "field 'godownInputLayout'", TextInputLayout.class);
    target.batchInputLayout = Utils.findRequiredViewAsType(source, R.id.batch_input_layout, "field 'batchInputLayout'", TextInputLayout.class);
    target.quantityInputLayout = Utils.findRequiredViewAsType(source, R.id.quantity_input_layout, "field 'quantityInputLayout'", TextInputLayout.class);
    target.rateInputLayout = Utils.findRequiredViewAsType(source, R.id.rate_input_layout, "field 'rateInputLayout'", TextInputLayout.class);
    target.bottomCalculationLayout = Utils.findRequiredViewAsType(source, R.id.bottom_calculation_layout, "field 'bottomCalculationLayout'", RelativeLayout.class);
    target.bottomCalculationRootLayout = Utils.findRequiredViewAsType(source, R.id.bottom_calculation_root_layout, "field 'bottomCalculationRootLayout'", LinearLayout.class);
    // Bound only for its click handler, with no activity field. The description string therefore
    // names just the method.
    view = Utils.findRequiredView(source, R.id.add_more_ledger_btn, "method 'handleAddTaxLedger'");
    addMoreLedgerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleAddTaxLedger();
      }
    });
  }

  /**
   * Releases the view references and listeners so the activity stops pointing at views that may be
   * destroyed. Any activity code that reads these fields afterwards sees null.
   */
  @Override
  public void unbind() {
    AddItemEntryWithTaxActivity target = this.target;
    // A second call, or a call on an instance whose target is already cleared, throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field writes. If a later step throws, a retry still fails at
    // the guard instead of running again.
    this.target = null;

    // Only fields assigned in the constructor are cleared. Other state in the activity is
    // untouched.
    target.toolbar = null;
    target.itemNameTxt = null;
    target.godownTxt = null;
    target.batchTxt = null;
    target.txtNoBatchWarning = null;
    target.godownLayout = null;
    target.batchLayout = null;
    target.itemDescView = null;
    target.quantityTxt = null;
    target.mainUnitSpinnerLayout = null;
    target.mainUnitSpinner = null;
    target.subQuantityTxt = null;
    target.subUnitTxt = null;
    target.subLayoutView = null;
    target.rateUnitSpinnerLayout = null;
    target.rateSpinner = null;
    target.rateTxt = null;
    target.rateWithTaxLayout = null;
    target.rateWithTaxTxt = null;
    target.addTaxLedgerLayoutCompleteView = null;
    target.addLedgerBtn = null;
    target.taxLedgerListLayout = null;
    target.taxLedgersLayout = null;
    target.taxHeadingView = null;
    target.taxHeadingLayout = null;
    target.cgstView = null;
    target.cgstInputLayout = null;
    target.cgstLedgerSpinnerLayout = null;
    target.cgstSpinner = null;
    target.cgstLayout = null;
    target.sgstInputLayout = null;
    target.sgstView = null;
    target.sgstLedgerSpinnerLayout = null;
    target.sgstSpinner = null;
    target.sgstLayout = null;
    target.igstInputLayout = null;
    target.igstView = null;
    target.igstLedgerSpinnerLayout = null;
    target.igstSpinner = null;
    target.igstLayout = null;
    target.ugstLedgerSpinnerLayout = null;
    target.utgstSpinner = null;
    target.utgstInputLayout = null;
    target.utgstView = null;
    target.utgstLayout = null;
    target.vatLedgerSpinnerLayout = null;
    target.vatSpinner = null;
    target.vatInputLayout = null;
    target.vatView = null;
    target.vatLayout = null;
    target.warning = null;
    target.discountLayout = null;
    target.discountTxt = null;
    target.amountLayout = null;
    target.amountTxt = null;
    target.amountWithGstLayout = null;
    target.amountWithGstInputLayout = null;
    target.amountWithGstTxt = null;
    target.addItemLayout = null;
    target.actionBtn = null;
    target.addMore = null;
    target.removeCgstTax = null;
    target.removeSgstTax = null;
    target.removeIgstTax = null;
    target.removeUtgstTax = null;
    target.removeVatTax = null;
    target.itemNameInputLayout = null;
    target.godownInputLayout = null;
    target.batchInputLayout = null;
    target.quantityInputLayout = null;
    target.rateInputLayout = null;
    target.bottomCalculationLayout = null;
    target.bottomCalculationRootLayout = null;

    // The anonymous listeners capture the final target parameter, so detaching them stops these
    // views from keeping the activity reachable. Each listener is removed through the same setter
    // that installed it: focus for the godown and batch fields, click for the rest.
    godownView.setOnFocusChangeListener(null);
    godownView = null;
    batchView.setOnFocusChangeListener(null);
    batchView = null;
    addLedgerView.setOnClickListener(null);
    addLedgerView = null;
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    addMoreView.setOnClickListener(null);
    addMoreView = null;
    removeCgstView.setOnClickListener(null);
    removeCgstView = null;
    removeSgstView.setOnClickListener(null);
    removeSgstView = null;
    removeIgstView.setOnClickListener(null);
    removeIgstView = null;
    removeUtgstView.setOnClickListener(null);
    removeUtgstView = null;
    removeVatView.setOnClickListener(null);
    removeVatView = null;
    // The last listener view, which has no activity field, is detached and dropped the same way,
    // so no reference from this object outlives unbind.
    addMoreLedgerView.setOnClickListener(null);
    addMoreLedgerView = null;
  }
}
