/*
 * Holds typed references to the 27 id-bearing views of the POS details bottom sheet layout. These
 * include views named for cash, card and cheque entry, a party bank field, a close icon, a scroll
 * container and an add button. Static factories inflate that layout or bind an existing root of
 * it, and all of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. The subclass registered for that id builds the object and calls the constructor with
 * the located views. Fields are final and assigned once, so callers reach each view directly
 * without findViewById.
 */
package in.elveza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomAmountEditText;
import in.elveza.view.CustomEditText;

/**
 * Abstract because the layout-specific subclass owns rebinding; this class only stores views and
 * exposes factories.
 */
public abstract class FragmentPosDetailsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddPaymentMethods;

  /**
   * The cash, card and cheque amount inputs all use CustomAmountEditText. Card and cheque numbers
   * and the party bank name use CustomEditText.
   */
  @NonNull
  public final CustomAmountEditText editCardAmount;

  /**
   * Both bank name fields and the cash ledger are AppCompatAutoCompleteTextView, so they take
   * typed text and can show suggestions when an adapter is set.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView editCardBankName;

  @NonNull
  public final CustomEditText editCardNumber;

  @NonNull
  public final CustomAmountEditText editCashAmount;

  @NonNull
  public final AppCompatAutoCompleteTextView editCashLedger;

  @NonNull
  public final CustomAmountEditText editChequeAmount;

  @NonNull
  public final AppCompatAutoCompleteTextView editChequeBankName;

  @NonNull
  public final CustomEditText editChequeNumber;

  @NonNull
  public final CustomEditText editPartyBankName;

  /**
   * A plain android.widget.ImageView, imported by its simple name.
   */
  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final LinearLayout layoutPaymentMethods;

  @NonNull
  public final NestedScrollView scrollPaymentMethods;

  /**
   * Each of the nine edit fields has a TextInputLayout field with the same suffix and a til
   * prefix. For example, tilCardAmount pairs with editCardAmount and tilCashLedger with
   * editCashLedger.
   */
  @NonNull
  public final TextInputLayout tilCardAmount;

  @NonNull
  public final TextInputLayout tilCardBankName;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextInputLayout tilCashAmount;

  @NonNull
  public final TextInputLayout tilCashLedger;

  @NonNull
  public final TextInputLayout tilChequeAmount;

  @NonNull
  public final TextInputLayout tilChequeBankName;

  @NonNull
  public final TextInputLayout tilChequeNumber;

  @NonNull
  public final TextInputLayout tilPartyBankName;

  /**
   * The header TextViews carry the same cash, card and cheque suffixes as the inputs they are
   * named after.
   */
  @NonNull
  public final TextView txtCardHeader;

  @NonNull
  public final TextView txtCashHeader;

  @NonNull
  public final TextView txtChequeHeader;

  @NonNull
  public final TextView txtPosDetailsSheetTitle;

  @NonNull
  public final View viewSeparator;

  /**
   * Takes 27 views in field order. Several share a type: nine TextInputLayout, four TextView, and
   * three each of CustomAmountEditText, CustomEditText and AppCompatAutoCompleteTextView. The
   * subclass must therefore pass them in exactly this sequence, because a swap within one type
   * would compile but wire the wrong view.
   */
  public FragmentPosDetailsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAddPaymentMethods, CustomAmountEditText editCardAmount,
      AppCompatAutoCompleteTextView editCardBankName, CustomEditText editCardNumber,
      CustomAmountEditText editCashAmount, AppCompatAutoCompleteTextView editCashLedger,
      CustomAmountEditText editChequeAmount, AppCompatAutoCompleteTextView editChequeBankName,
      CustomEditText editChequeNumber, CustomEditText editPartyBankName, ImageView imgBtnClose,
      LinearLayout layoutPaymentMethods, NestedScrollView scrollPaymentMethods,
      TextInputLayout tilCardAmount, TextInputLayout tilCardBankName,
      TextInputLayout tilCardNumber, TextInputLayout tilCashAmount, TextInputLayout tilCashLedger,
      TextInputLayout tilChequeAmount, TextInputLayout tilChequeBankName,
      TextInputLayout tilChequeNumber, TextInputLayout tilPartyBankName, TextView txtCardHeader,
      TextView txtCashHeader, TextView txtChequeHeader, TextView txtPosDetailsSheetTitle,
      View viewSeparator) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPaymentMethods = btnAddPaymentMethods;
    this.editCardAmount = editCardAmount;
    this.editCardBankName = editCardBankName;
    this.editCardNumber = editCardNumber;
    this.editCashAmount = editCashAmount;
    this.editCashLedger = editCashLedger;
    this.editChequeAmount = editChequeAmount;
    this.editChequeBankName = editChequeBankName;
    this.editChequeNumber = editChequeNumber;
    this.editPartyBankName = editPartyBankName;
    this.imgBtnClose = imgBtnClose;
    this.layoutPaymentMethods = layoutPaymentMethods;
    this.scrollPaymentMethods = scrollPaymentMethods;
    this.tilCardAmount = tilCardAmount;
    this.tilCardBankName = tilCardBankName;
    this.tilCardNumber = tilCardNumber;
    this.tilCashAmount = tilCashAmount;
    this.tilCashLedger = tilCashLedger;
    this.tilChequeAmount = tilChequeAmount;
    this.tilChequeBankName = tilChequeBankName;
    this.tilChequeNumber = tilChequeNumber;
    this.tilPartyBankName = tilPartyBankName;
    this.txtCardHeader = txtCardHeader;
    this.txtCashHeader = txtCashHeader;
    this.txtChequeHeader = txtChequeHeader;
    this.txtPosDetailsSheetTitle = txtPosDetailsSheetTitle;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static FragmentPosDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null unless setDefaultComponent
    // was called, and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPosDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only lets
    // LayoutInflater build the layout's own size parameters for that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPosDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPosDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_pos_details_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPosDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must place the returned root view in a
    // container itself.
    return ViewDataBinding.<FragmentPosDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_pos_details_bottom_sheet, null, false, component);
  }

  public static FragmentPosDetailsBottomSheetBinding bind(@NonNull View view) {
    // The view must be the root of this layout, since the binding locates its views starting from
    // that root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPosDetailsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to a subclass of this type.
    return (FragmentPosDetailsBottomSheetBinding)bind(component, view, R.layout.fragment_pos_details_bottom_sheet);
  }
}
