/*
 * Holds typed references to the 45 views of the buyer and consignee detail form inflated from
 * R.layout.fragment_buyer_consignee_detail. It provides static factories to inflate that layout or
 * bind to an already inflated root. The form has parallel buyer and consignee groups in which
 * input layouts sit beside CustomEditText or autocomplete fields, plus shared header, close icon,
 * separators and save controls. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated forms that pass the layout id
 * to ViewDataBinding. All fields are final and are set once by the constructor.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.CustomEditText;

/**
 * Base class for data binding. Used internally, should not be used directly.
 */
public abstract class FragmentBuyerConsigneeDetailBinding extends ViewDataBinding {
  
  /**
   * Typed as a plain View, so it offers only the generic View API.
   */
  public final View bottomSeparator;

  /**
   * The buyer group has 20 fields. Seventeen of them have a consignee counterpart with the same
   * suffix, such as buyerCstText and consigneeCstText. buyerHeading, buyerPlaceText and
   * buyerRegistrationText have no consignee equivalent.
   */
  public final TextInputLayout buyerAddressInputLayout;

  public final CustomEditText buyerAddressText;

  /**
   * The buyer country, state, place and registration fields use the suffix Text, except
   * buyerCountry itself. On the consignee side, consigneeCountry and consigneeState also drop the
   * suffix, so names do not follow one pattern.
   */
  public final ElveZaAutoCompleteTextView buyerCountry;

  public final TextInputLayout buyerCstInputLayout;

  public final CustomEditText buyerCstText;

  public final TextInputLayout buyerGstInInputLayout;

  public final CustomEditText buyerGstInText;

  public final RelativeLayout buyerGstLayout;

  public final TextView buyerHeading;

  public final RelativeLayout buyerLedgerLayout;

  public final TextInputLayout buyerNameInputLayout;

  /**
   * Both name fields are AppCompatAutoCompleteTextView, while the country, state, place and
   * registration fields are ElveZaAutoCompleteTextView. Changing a widget in the layout
   * changes the field type here.
   */
  public final AppCompatAutoCompleteTextView buyerNameText;

  /**
   * The pin code fields end in Input rather than Text, unlike the other CustomEditText fields.
   */
  public final CustomEditText buyerPinCodeInput;

  public final TextInputLayout buyerPinCodeInputLayout;

  public final RelativeLayout buyerPinCodeLayout;

  public final ElveZaAutoCompleteTextView buyerPlaceText;

  public final ElveZaAutoCompleteTextView buyerRegistrationText;

  public final ElveZaAutoCompleteTextView buyerStateText;

  public final TextInputLayout buyerTaxInputLayout;

  public final CustomEditText buyerTaxText;

  /**
   * The consignee group has 18 fields. consigneeDetails, a TextView, stands where the buyer group
   * has buyerHeading.
   */
  public final TextInputLayout consigneeAddressInputLayout;

  public final CustomEditText consigneeAddressText;

  public final ElveZaAutoCompleteTextView consigneeCountry;

  public final TextInputLayout consigneeCstInputLayout;

  public final CustomEditText consigneeCstText;

  public final TextView consigneeDetails;

  public final TextInputLayout consigneeGstInInputLayout;

  public final CustomEditText consigneeGstInText;

  public final RelativeLayout consigneeGstLayout;

  public final RelativeLayout consigneeLedgerLayout;

  public final TextInputLayout consigneeNameInputLayout;

  public final AppCompatAutoCompleteTextView consigneeNameText;

  public final CustomEditText consigneePinCodeInput;

  public final TextInputLayout consigneePinCodeInputLayout;

  public final RelativeLayout consigneePinCodeLayout;

  public final ElveZaAutoCompleteTextView consigneeState;

  public final TextInputLayout consigneeTaxInputLayout;

  public final CustomEditText consigneeTaxText;

  /**
   * These header fields come before the save controls and are shared by both groups rather than
   * belonging to either.
   */
  public final RelativeLayout headerLayout;

  public final TextView heading;

  public final ImageView icClose;

  /**
   * save is the MaterialButton. saveBtn, despite its name, is a LinearLayout, so button methods
   * must be called on save.
   */
  public final MaterialButton save;

  public final LinearLayout saveBtn;

  public final View separator;

  /**
   * Parameters follow the alphabetical field order and must be passed in exactly that order. Many
   * share a type, including ten TextInputLayouts and nine CustomEditTexts, so a misplaced argument
   * compiles and binds a field to the wrong view. For example, swapping buyerCstText and
   * buyerGstInText would make each field refer to the other input.
   */
  public FragmentBuyerConsigneeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSeparator, TextInputLayout buyerAddressInputLayout,
      CustomEditText buyerAddressText, ElveZaAutoCompleteTextView buyerCountry,
      TextInputLayout buyerCstInputLayout, CustomEditText buyerCstText,
      TextInputLayout buyerGstInInputLayout, CustomEditText buyerGstInText,
      RelativeLayout buyerGstLayout, TextView buyerHeading, RelativeLayout buyerLedgerLayout,
      TextInputLayout buyerNameInputLayout, AppCompatAutoCompleteTextView buyerNameText,
      CustomEditText buyerPinCodeInput, TextInputLayout buyerPinCodeInputLayout,
      RelativeLayout buyerPinCodeLayout, ElveZaAutoCompleteTextView buyerPlaceText,
      ElveZaAutoCompleteTextView buyerRegistrationText,
      ElveZaAutoCompleteTextView buyerStateText, TextInputLayout buyerTaxInputLayout,
      CustomEditText buyerTaxText, TextInputLayout consigneeAddressInputLayout,
      CustomEditText consigneeAddressText, ElveZaAutoCompleteTextView consigneeCountry,
      TextInputLayout consigneeCstInputLayout, CustomEditText consigneeCstText,
      TextView consigneeDetails, TextInputLayout consigneeGstInInputLayout,
      CustomEditText consigneeGstInText, RelativeLayout consigneeGstLayout,
      RelativeLayout consigneeLedgerLayout, TextInputLayout consigneeNameInputLayout,
      AppCompatAutoCompleteTextView consigneeNameText, CustomEditText consigneePinCodeInput,
      TextInputLayout consigneePinCodeInputLayout, RelativeLayout consigneePinCodeLayout,
      ElveZaAutoCompleteTextView consigneeState, TextInputLayout consigneeTaxInputLayout,
      CustomEditText consigneeTaxText, RelativeLayout headerLayout, TextView heading,
      ImageView icClose, MaterialButton save, LinearLayout saveBtn, View separator) {
    // The fields are assigned only here and never change, so a reference read from this binding
    // stays valid for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.buyerAddressInputLayout = buyerAddressInputLayout;
    this.buyerAddressText = buyerAddressText;
    this.buyerCountry = buyerCountry;
    this.buyerCstInputLayout = buyerCstInputLayout;
    this.buyerCstText = buyerCstText;
    this.buyerGstInInputLayout = buyerGstInInputLayout;
    this.buyerGstInText = buyerGstInText;
    this.buyerGstLayout = buyerGstLayout;
    this.buyerHeading = buyerHeading;
    this.buyerLedgerLayout = buyerLedgerLayout;
    this.buyerNameInputLayout = buyerNameInputLayout;
    this.buyerNameText = buyerNameText;
    this.buyerPinCodeInput = buyerPinCodeInput;
    this.buyerPinCodeInputLayout = buyerPinCodeInputLayout;
    this.buyerPinCodeLayout = buyerPinCodeLayout;
    this.buyerPlaceText = buyerPlaceText;
    this.buyerRegistrationText = buyerRegistrationText;
    this.buyerStateText = buyerStateText;
    this.buyerTaxInputLayout = buyerTaxInputLayout;
    this.buyerTaxText = buyerTaxText;
    this.consigneeAddressInputLayout = consigneeAddressInputLayout;
    this.consigneeAddressText = consigneeAddressText;
    this.consigneeCountry = consigneeCountry;
    this.consigneeCstInputLayout = consigneeCstInputLayout;
    this.consigneeCstText = consigneeCstText;
    this.consigneeDetails = consigneeDetails;
    this.consigneeGstInInputLayout = consigneeGstInInputLayout;
    this.consigneeGstInText = consigneeGstInText;
    this.consigneeGstLayout = consigneeGstLayout;
    this.consigneeLedgerLayout = consigneeLedgerLayout;
    this.consigneeNameInputLayout = consigneeNameInputLayout;
    this.consigneeNameText = consigneeNameText;
    this.consigneePinCodeInput = consigneePinCodeInput;
    this.consigneePinCodeInputLayout = consigneePinCodeInputLayout;
    this.consigneePinCodeLayout = consigneePinCodeLayout;
    this.consigneeState = consigneeState;
    this.consigneeTaxInputLayout = consigneeTaxInputLayout;
    this.consigneeTaxText = consigneeTaxText;
    this.headerLayout = headerLayout;
    this.heading = heading;
    this.icClose = icClose;
    this.save = save;
    this.saveBtn = saveBtn;
    this.separator = separator;
  }
  
  @NonNull
  public static FragmentBuyerConsigneeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the returned binding is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static FragmentBuyerConsigneeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyerConsigneeDetailBinding>inflateInternal(inflater, R.layout.fragment_buyer_consignee_detail, root, attachToRoot, component);
  }
  
  @NonNull
  public static FragmentBuyerConsigneeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static FragmentBuyerConsigneeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root to a container
    // before it is shown.
    return ViewDataBinding.<FragmentBuyerConsigneeDetailBinding>inflateInternal(inflater, R.layout.fragment_buyer_consignee_detail, null, false, component);
  }
  
  public static FragmentBuyerConsigneeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentBuyerConsigneeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root inflated from this layout id, since the lookup is keyed on that
    // id.
    return (FragmentBuyerConsigneeDetailBinding)bind(component, view, R.layout.fragment_buyer_consignee_detail);
  }
}
