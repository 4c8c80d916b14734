/*
 * Binds the views of a tax-aware item entry layout to the fields of an
 * AddItemEntryWithTaxFragment, and routes clicks and focus changes on some of those views to
 * methods of that fragment. The constructor does all lookups and listener wiring in one pass over
 * the source view, and unbind reverses it. The only state shared between the two is the target
 * reference and the listener-bearing views kept in private fields. unbind must come after
 * construction and may run only once, because it clears the target it checks on entry.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomAmountEditText;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep one handle and release every binding
 * with a single unbind call.
 */
public class AddItemEntryWithTaxFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its "already released" marker, so
   * this field is also the guard against a second unbind.
   */
  private AddItemEntryWithTaxFragment target;

  /**
   * Each of these View fields holds a view that carries a listener. unbind needs them to detach
   * those listeners, because the fragment fields alone do not include every such view.
   */
  private View deleteItemView;

  private View godownView;

  private View batchView;

  private View removeCgstView;

  private View removeSgstView;

  private View removeIgstView;

  private View removeUtgstView;

  private View removeVatView;

  /**
   * No fragment field points at the action button or the add-ledger button. These two private
   * references are the only way unbind can reach them.
   */
  private View actionBtnView;

  private View addLedgerBtnView;

  /**
   * Precondition: source must contain every id looked up below, each with a compatible type.
   * Utils.findRequiredView and castView throw an exception whose message uses the quoted
   * description string if a view is missing or has the wrong class. A layout change that drops any
   * id therefore fails here, at bind time, rather than later with a null field.
   */
  public AddItemEntryWithTaxFragment_ViewBinding(final AddItemEntryWithTaxFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. It is used where only a
    // field is bound and no listener is needed.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.inventory_name, "field 'titleName'", TextView.class);
    // One local is reused for every view that needs both a field and a listener, or a listener
    // only. Its value is copied into the matching private field before it is reassigned.
    View view;
    // The description names both the field and the handler, so a missing-view error points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.delete_item, "field 'deleteItem' and method 'handleDeleteItemButton'");
    target.deleteItem = Utils.castView(view, R.id.delete_item, "field 'deleteItem'", ImageView.class);
    deleteItemView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before it re-enables itself on
    // the main thread. A quick double tap therefore calls handleDeleteItemButton once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleDeleteItemButton();
      }
    });
    target.itemNameTxt = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameTxt'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.godown, "field 'godownTxt' and method 'showDropDown'");
    target.godownTxt = Utils.castView(view, R.id.godown, "field 'godownTxt'", AppCompatAutoCompleteTextView.class);
    godownView = view;
    // The focus-change flag p1 is ignored, so showDropDown runs both when the godown field gains
    // focus and when it loses it. The fragment method must cope with being called on focus loss.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.showDropDown();
      }
    });
    target.godownLayout = Utils.findRequiredViewAsType(source, R.id.godown_layout, "field 'godownLayout'", RelativeLayout.class);
    target.batchLayout = Utils.findRequiredViewAsType(source, R.id.batch_layout, "field 'batchLayout'", RelativeLayout.class);
    target.batchInputLayout = Utils.findRequiredViewAsType(source, R.id.batch_input_layout, "field 'batchInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.batch, "field 'batchTxt' and method 'showBatchDropDown'");
    target.batchTxt = Utils.castView(view, R.id.batch, "field 'batchTxt'", AppCompatAutoCompleteTextView.class);
    batchView = view;
    // Same pattern as the godown field: showBatchDropDown runs on every focus change of the batch
    // field, whether focus is gained or lost.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.showBatchDropDown();
      }
    });
    target.txtNoBatchWarning = Utils.findRequiredViewAsType(source, R.id.txt_no_batch_warning, "field 'txtNoBatchWarning'", TextView.class);
    target.itemDescView = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDescView'", EditText.class);
    target.quantityTxt = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantityTxt'", CustomAmountEditText.class);
    target.rateTxt = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rateTxt'", CustomAmountEditText.class);
    target.rateWithTaxLayout = Utils.findRequiredViewAsType(source, R.id.rate_with_tax_layout, "field 'rateWithTaxLayout'", RelativeLayout.class);
    target.rateWithTaxTxt = Utils.findRequiredViewAsType(source, R.id.rate_with_tax, "field 'rateWithTaxTxt'", CustomAmountEditText.class);
    target.addTaxLedgerLayoutCompleteView = Utils.findRequiredViewAsType(source, R.id.add_ledger_layout, "field 'addTaxLedgerLayoutCompleteView'", RelativeLayout.class);
    target.taxLedgersLayout = Utils.findRequiredViewAsType(source, R.id.tax_ledger_list_layout, "field 'taxLedgersLayout'", RecyclerView.class);
    // Only findRequiredView is used here, with no type check. Any view class at this id is
    // accepted, and the field is typed as plain View.
    target.bottomSeperator = Utils.findRequiredView(source, R.id.tax_ledger_bottom_seperator, "field 'bottomSeperator'");
    target.taxHeadingView = Utils.findRequiredViewAsType(source, R.id.tax_heading, "field 'taxHeadingView'", TextView.class);
    // The tax rows (CGST, SGST, IGST, UTGST, VAT) are bound one after another, each with a value
    // field, an input layout, a spinner and a container. The order of these lookups does not
    // matter, because none depends on another.
    target.cgstView = Utils.findRequiredViewAsType(source, R.id.cgst, "field 'cgstView'", CustomAmountEditText.class);
    target.cgstInputLayout = Utils.findRequiredViewAsType(source, R.id.cgst_input_layout, "field 'cgstInputLayout'", TextInputLayout.class);
    target.cgstSpinner = Utils.findRequiredViewAsType(source, R.id.cgst_ledger_spinner, "field 'cgstSpinner'", Spinner.class);
    target.cgstLayout = Utils.findRequiredViewAsType(source, R.id.cgst_layout, "field 'cgstLayout'", LinearLayout.class);
    target.sgstInputLayout = Utils.findRequiredViewAsType(source, R.id.sgst_input_layout, "field 'sgstInputLayout'", TextInputLayout.class);
    target.sgstView = Utils.findRequiredViewAsType(source, R.id.sgst, "field 'sgstView'", CustomAmountEditText.class);
    target.sgstSpinner = Utils.findRequiredViewAsType(source, R.id.sgst_ledger_spinner, "field 'sgstSpinner'", Spinner.class);
    target.sgstLayout = Utils.findRequiredViewAsType(source, R.id.sgst_layout, "field 'sgstLayout'", LinearLayout.class);
    target.igstInputLayout = Utils.findRequiredViewAsType(source, R.id.igst_input_layout, "field 'igstInputLayout'", TextInputLayout.class);
    target.igstView = Utils.findRequiredViewAsType(source, R.id.igst, "field 'igstView'", CustomAmountEditText.class);
    target.igstSpinner = Utils.findRequiredViewAsType(source, R.id.igst_ledger_spinner, "field 'igstSpinner'", Spinner.class);
    target.igstLayout = Utils.findRequiredViewAsType(source, R.id.igst_layout, "field 'igstLayout'", LinearLayout.class);
    target.utgstSpinner = Utils.findRequiredViewAsType(source, R.id.utgst_ledger_spinner, "field 'utgstSpinner'", Spinner.class);
    target.utgstInputLayout = Utils.findRequiredViewAsType(source, R.id.utgst_input_layout, "field 'utgstInputLayout'", TextInputLayout.class);
    target.utgstView = Utils.findRequiredViewAsType(source, R.id.utgst, "field 'utgstView'", CustomAmountEditText.class);
    target.utgstLayout = Utils.findRequiredViewAsType(source, R.id.utgst_layout, "field 'utgstLayout'", LinearLayout.class);
    target.vatSpinner = Utils.findRequiredViewAsType(source, R.id.vat_ledger_spinner, "field 'vatSpinner'", Spinner.class);
    target.vatInputLayout = Utils.findRequiredViewAsType(source, R.id.vat_input_layout, "field 'vatInputLayout'", TextInputLayout.class);
    target.vatView = Utils.findRequiredViewAsType(source, R.id.vat, "field 'vatView'", CustomAmountEditText.class);
    target.vatLayout = Utils.findRequiredViewAsType(source, R.id.vat_layout, "field 'vatLayout'", LinearLayout.class);
    // Each remove button is both a fragment field and a click source. It is therefore stored in
    // its own private View as well, so unbind can clear the listener after the fragment field is
    // nulled.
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
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
    target.discountTxt = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discountTxt'", CustomAmountEditText.class);
    target.amountTxt = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTxt'", CustomAmountEditText.class);
    target.amountWithGstLayout = Utils.findRequiredViewAsType(source, R.id.amount_with_gst_layout, "field 'amountWithGstLayout'", RelativeLayout.class);
    target.amountWithGstTxt = Utils.findRequiredViewAsType(source, R.id.amount_with_gst, "field 'amountWithGstTxt'", CustomAmountEditText.class);
    target.itemNameInputLayout = Utils.findRequiredViewAsType(source, R.id.item_name_input_layout, "field 'itemNameInputLayout'", TextInputLayout.class);
    target.godownInputLayout = Utils.findRequiredViewAsType(source, R.id.godown_input_layout, "field 'godownInputLayout'", TextInputLayout.class);
    target.quantityInputLayout = Utils.findRequiredViewAsType(source, R.id.quantity_input_layout, "field 'quantityInputLayout'", TextInputLayout.class);
    target.rateInputLayout = Utils.findRequiredViewAsType(source, R.id.rate_input_layout, "field 'rateInputLayout'", TextInputLayout.class);
    // The description mentions only the method because this button has no fragment field.
    // actionBtnView is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.action_btn, "method 'clickedActionBtn'");
    actionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedActionBtn();
      }
    });
    // Same as the action button: bound only for its click handler, which calls handleAddTaxLedger.
    view = Utils.findRequiredView(source, R.id.add_ledger_btn, "method 'handleAddTaxLedger'");
    addLedgerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleAddTaxLedger();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local and the field is cleared before any other work. Even if a
    // later line throws, this binding counts as released and cannot be unbound twice.
    AddItemEntryWithTaxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment instance outlive its view hierarchy without
    // keeping those views reachable. Any fragment code that reads these fields after unbind will
    // see null.
    target.titleName = null;
    target.deleteItem = null;
    target.itemNameTxt = null;
    target.godownTxt = null;
    target.godownLayout = null;
    target.batchLayout = null;
    target.batchInputLayout = null;
    target.batchTxt = null;
    target.txtNoBatchWarning = null;
    target.itemDescView = null;
    target.quantityTxt = null;
    target.rateTxt = null;
    target.rateWithTaxLayout = null;
    target.rateWithTaxTxt = null;
    target.addTaxLedgerLayoutCompleteView = null;
    target.taxLedgersLayout = null;
    target.bottomSeperator = null;
    target.taxHeadingView = null;
    target.cgstView = null;
    target.cgstInputLayout = null;
    target.cgstSpinner = null;
    target.cgstLayout = null;
    target.sgstInputLayout = null;
    target.sgstView = null;
    target.sgstSpinner = null;
    target.sgstLayout = null;
    target.igstInputLayout = null;
    target.igstView = null;
    target.igstSpinner = null;
    target.igstLayout = null;
    target.utgstSpinner = null;
    target.utgstInputLayout = null;
    target.utgstView = null;
    target.utgstLayout = null;
    target.vatSpinner = null;
    target.vatInputLayout = null;
    target.vatView = null;
    target.vatLayout = null;
    target.removeCgstTax = null;
    target.removeSgstTax = null;
    target.removeIgstTax = null;
    target.removeUtgstTax = null;
    target.removeVatTax = null;
    target.warning = null;
    target.discountTxt = null;
    target.amountTxt = null;
    target.amountWithGstLayout = null;
    target.amountWithGstTxt = null;
    target.itemNameInputLayout = null;
    target.godownInputLayout = null;
    target.quantityInputLayout = null;
    target.rateInputLayout = null;

    // Each anonymous listener captures target, so detaching it breaks the path from a
    // still-attached view back to the fragment. Listeners are removed before the private reference
    // is nulled, since afterwards there is no handle left to remove them. Focus listeners are
    // cleared with setOnFocusChangeListener and click listeners with setOnClickListener, matching
    // how each was installed.
    deleteItemView.setOnClickListener(null);
    deleteItemView = null;
    godownView.setOnFocusChangeListener(null);
    godownView = null;
    batchView.setOnFocusChangeListener(null);
    batchView = null;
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
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    // The add-ledger button is the last listener-bearing view. Once it is cleared, no view set up
    // by the constructor refers to the fragment or to this object.
    addLedgerBtnView.setOnClickListener(null);
    addLedgerBtnView = null;
  }
}
