/*
 * Binds a buyer and consignee detail fragment to its layout for ButterKnife. The constructor looks
 * up each required view by ID, stores it into the fragment's fields, and wires the save and close
 * buttons to the fragment's handlers. unbind reverses this by nulling every view field and
 * detaching both click listeners, and it may run only once per binding. The two view fields keep
 * the clickable views so their listeners can be removed later.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.CustomEditText;

public class BuyerConsigneeDetailBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BuyerConsigneeDetailBottomSheetFragment target;

  /**
   * Holds the close-icon view, kept only so its listener can be removed.
   */
  private View view7f0a05cb;

  /**
   * Holds the save button view, which is also cast into the fragment's buttonSave field.
   */
  private View view7f0a0a18;

  public BuyerConsigneeDetailBottomSheetFragment_ViewBinding(final BuyerConsigneeDetailBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the ID is
    // absent from source or the view has another type. A layout missing any of these views
    // therefore fails here, at bind time.
    target.headingText = Utils.findRequiredViewAsType(source, R.id.heading, "field 'headingText'", TextView.class);
    target.consigneeNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'consigneeNameText'", CustomEditText.class);
    target.consigneeAddressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'consigneeAddressText'", CustomEditText.class);
    target.countryText = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryText'", ElveZaAutoCompleteTextView.class);
    target.consigneeStateText = Utils.findRequiredViewAsType(source, R.id.state, "field 'consigneeStateText'", ElveZaAutoCompleteTextView.class);
    target.placeOfSupplyText = Utils.findRequiredViewAsType(source, R.id.place_text, "field 'placeOfSupplyText'", ElveZaAutoCompleteTextView.class);
    target.consigneeTaxText = Utils.findRequiredViewAsType(source, R.id.tax_text, "field 'consigneeTaxText'", CustomEditText.class);
    target.consigneeCstText = Utils.findRequiredViewAsType(source, R.id.cst_text, "field 'consigneeCstText'", CustomEditText.class);
    target.consigneeGstinInput = Utils.findRequiredViewAsType(source, R.id.gstin_input_layout, "field 'consigneeGstinInput'", TextInputLayout.class);
    target.consigneeGstinText = Utils.findRequiredViewAsType(source, R.id.gstin_text, "field 'consigneeGstinText'", CustomEditText.class);
    target.buyerNameText = Utils.findRequiredViewAsType(source, R.id.buyer_name_text, "field 'buyerNameText'", CustomEditText.class);
    target.buyerAddressText = Utils.findRequiredViewAsType(source, R.id.buyer_address_text, "field 'buyerAddressText'", CustomEditText.class);
    target.buyerStateText = Utils.findRequiredViewAsType(source, R.id.buyer_state_text, "field 'buyerStateText'", ElveZaAutoCompleteTextView.class);
    target.buyerTaxText = Utils.findRequiredViewAsType(source, R.id.buyer_tax_text, "field 'buyerTaxText'", CustomEditText.class);
    target.buyerCstText = Utils.findRequiredViewAsType(source, R.id.buyer_cst_text, "field 'buyerCstText'", CustomEditText.class);
    target.buyerGstinInput = Utils.findRequiredViewAsType(source, R.id.buyer_gstin_input_layout, "field 'buyerGstinInput'", TextInputLayout.class);
    target.buyerGstinText = Utils.findRequiredViewAsType(source, R.id.buyer_gstin_text, "field 'buyerGstinText'", CustomEditText.class);
    // Looked up untyped first so the same view can serve both the field and the click binding. The
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.save, "field 'buttonSave' and method 'saveOrderDetails'");
    target.buttonSave = Utils.castView(view, R.id.save, "field 'buttonSave'", Button.class);
    view7f0a0a18 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs, so a quick
    // double tap calls saveOrderDetails once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveOrderDetails();
      }
    });
    // The close icon has no field on the fragment and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'cancelClicked'");
    view7f0a05cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuyerConsigneeDetailBottomSheetFragment target = this.target;
    // Clearing target right after this check marks the binding as spent, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy once its views are
    // gone.
    target.headingText = null;
    target.consigneeNameText = null;
    target.consigneeAddressText = null;
    target.countryText = null;
    target.consigneeStateText = null;
    target.placeOfSupplyText = null;
    target.consigneeTaxText = null;
    target.consigneeCstText = null;
    target.consigneeGstinInput = null;
    target.consigneeGstinText = null;
    target.buyerNameText = null;
    target.buyerAddressText = null;
    target.buyerStateText = null;
    target.buyerTaxText = null;
    target.buyerCstText = null;
    target.buyerGstinInput = null;
    target.buyerGstinText = null;
    target.buttonSave = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable.
    view7f0a0a18.setOnClickListener(null);
    view7f0a0a18 = null;
    view7f0a05cb.setOnClickListener(null);
    view7f0a05cb = null;
  }
}
