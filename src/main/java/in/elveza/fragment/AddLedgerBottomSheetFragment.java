/*
 * Shows a bottom-sheet form where the user picks a ledger from a sorted autocomplete list and
 * enters either a tax percentage or an amount, then returns the entry as a LedgerTax. newInstance
 * stores the list and two flags as arguments, and onCreateView reads them back to choose hints,
 * input types, switch visibility and the start icon. positiveButtonSelected validates the ledger
 * and then the number, fills either taxPercentage or tax according to shouldAddPercentageAmount,
 * notifies the listener and dismisses; the close icon reports cancellation instead. While the user
 * types, onTextChanged clears tax rates above 999.
 */
package in.elveza.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.pojo.AutoCompleteItemDetail;
import in.elveza.pojo.data_entry.LedgerTax;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.CustomAmountEditText;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AddLedgerBottomSheetFragment extends BottomSheetDialogFragment implements
    TextWatcher, ElveZaAutoCompleteTextView.ItemSelectClickListener {

  private boolean shouldShowUnitSwitch = false;
  /**
   * Decides which LedgerTax field gets the entered value; it follows the switch when the switch is
   * shown, and otherwise equals isTaxLedgersOnly.
   */
  private boolean shouldAddPercentageAmount = false;

  /**
   * The list must really be an ArrayList because it is cast to one for the bundle; the three keys
   * written here are the ones onCreateView reads back.
   */
  public static AddLedgerBottomSheetFragment newInstance(final List<String> ledgerList,
      final boolean isTaxLedgersOnly, final boolean shouldShowUnitSwitch) {
    final AddLedgerBottomSheetFragment fragment = new AddLedgerBottomSheetFragment();

    final Bundle bundle = new Bundle();
    bundle.putStringArrayList("ledgerList", (ArrayList<String>) ledgerList);
    bundle.putBoolean("isTaxLedgersOnly", isTaxLedgersOnly);
    bundle.putBoolean("shouldShowUnitSwitch", shouldShowUnitSwitch);
    fragment.setArguments(bundle);

    return fragment;
  }

  @BindView(R.id.biz_tax_ledger)
  public ElveZaAutoCompleteTextView bizTaxLedger;

  @BindView(R.id.tax_rate_input_layout)
  public TextInputLayout taxRateInputLayout;

  @BindView(R.id.tax_rate)
  public CustomAmountEditText taxRateView;

  @BindView(R.id.switch_tax_amount_unit)
  public SwitchCompat taxAmountUnitSwitch;

  @Inject
  public Context context;

  private List<String> ledgerList;
  private boolean isTaxLedgersOnly;
  private String selectedTaxLedger;

  /**
   * Optional; while it is null, both buttons just dismiss the sheet and the entered values go
   * nowhere.
   */
  private OnAddLedgerButtonsClickListener listener;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }
  /**
   * Built lazily by getPercentSymbol and getCurrencySymbol and then cached, so flipping the unit
   * switch does not rebuild the drawables.
   */
  private Drawable percentSymbol = null;
  private Drawable currencySymbol = null;
  /**
   * Parses typed numbers with the device locale, the same locale String.format uses in
   * positiveButtonSelected, so the rounded text parses back.
   */
  private final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style is set in onCreate because it has to be in place before the dialog is created.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_add_ledger_bottom_sheet, container, false);

    // Injection and binding must come first because handleIcon needs the injected context and
    // every step below touches bound views.
    Injector.getComponent().inject(this);
    ButterKnife.bind(this, view);
    final Bundle arguments = getArguments();
    if (arguments != null) {
      ledgerList = arguments.getStringArrayList("ledgerList");
      if (Utils.isNotEmpty(ledgerList)) {
        // Sorts the argument list in place so the suggestions appear alphabetically; a null or
        // empty list is left as is.
        Collections.sort(ledgerList);
      }
      isTaxLedgersOnly = arguments.getBoolean("isTaxLedgersOnly");
      shouldShowUnitSwitch = arguments.getBoolean("shouldShowUnitSwitch");
    }

    // When the switch is visible, the user chooses the unit. When it is hidden, tax-ledger sheets
    // always use percentages and other sheets use plain amounts.
    if (shouldShowUnitSwitch) {
      taxAmountUnitSwitch.setVisibility(View.VISIBLE);
      taxAmountUnitSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
        shouldAddPercentageAmount = isChecked;
        handleIcon(isChecked);
      });
    } else {
      taxAmountUnitSwitch.setVisibility(View.GONE);
      shouldAddPercentageAmount = isTaxLedgersOnly;
    }

    // Sets the initial start icon, a percent sign or the currency symbol, before the user touches
    // the switch.
    handleIcon(shouldAddPercentageAmount);

    // Tax rates accept only unsigned decimals, while other ledgers allow a sign so that negative
    // amounts can be typed.
    if (isTaxLedgersOnly) {
      taxRateView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      taxRateInputLayout.setHint("Tax (%)");
      bizTaxLedger.setHint("Tax Ledger");
    } else {
      taxRateView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
          | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      taxRateInputLayout.setHint("Amount");
      bizTaxLedger.setHint("Ledger");
    }
    setLedgerListAdapter();

    // Resizes the window for the soft keyboard so the input stays visible; both the dialog and its
    // window are checked for null first.
    if (getDialog() != null && getDialog().getWindow() != null)
      getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    taxRateView.addTextChangedListener(this);

    // This replaces the editor-action listener bound for onEditActionCalled, since a TextView
    // holds one such listener; either way the action submits the form.
    taxRateView.setOnEditorActionListener((textView, i, keyEvent) -> {
      if (textView.getId() == R.id.tax_rate) {
        positiveButtonSelected();
        return true;
      }

      return false;
    });
    return view;
  }

  public void setListener(final OnAddLedgerButtonsClickListener listener) {
    this.listener = listener;
  }

  /**
   * Checks run in this order: a valid ledger, a non-empty value, not a lone minus sign, and for
   * tax ledgers a parseable number no higher than 999. The first failure shows an error or moves
   * focus and stops without notifying the listener.
   */
  @OnClick(R.id.positive_btn)
  public void positiveButtonSelected() {

    String taxRate = Utils.getStringFromEditText(taxRateView).trim();
    boolean isValid = bizTaxLedger.isSelectedItemValid();

    if (!isValid) {
      bizTaxLedger.requestFocus();
      return;
    }

    // Takes the ledger text only after the autocomplete reports the current text as a valid item.
    selectedTaxLedger = bizTaxLedger.getText();

    if (!Utils.isNotEmpty(taxRate)) {
      if (isTaxLedgersOnly) {
        taxRateInputLayout.setError("Add tax %");
      } else {
        taxRateInputLayout.setError("Add tax Amount");
      }
      taxRateView.requestFocus();
    } else if (Utils.isNotEmpty(taxRate)) {
      // Signed input lets a lone "-" pass the empty check even though it is not a number.
      if (taxRate.equalsIgnoreCase("-")) {
        taxRateInputLayout.setError("Add valid tax");
        return;
      }
      if (isTaxLedgersOnly) {
        // A null result is treated as unparseable text.
        final Double taxRateNum = Utils.getDoubleFromString(nf, taxRate);
        if (taxRateNum == null) {
          taxRateInputLayout.setError("Add valid tax %");
          return;
        }

        // The value is rounded to two decimals before the cap is checked. For example, 1000
        // becomes "1000.00" and is rejected, while 18 becomes "18.00" and passes. Only the check
        // uses the rounded text; the typed string is what gets stored.
        final String finalTaxRate = String.format(Locale.getDefault(), "%.2f", taxRateNum);
        final Double finalTaxRateNum = Utils.getDoubleFromString(nf, finalTaxRate);
        if (finalTaxRateNum != null && finalTaxRateNum > 999) {
          taxRateInputLayout.setError("Add valid tax %");
          return;
        }
      }

      // Clears any error left over from an earlier failed attempt before handing the result over.
      taxRateInputLayout.setErrorEnabled(false);

      final LedgerTax ledgerTax = new LedgerTax();
      ledgerTax.ledger = selectedTaxLedger;
      // Only one of the two fields is assigned; the other keeps its default.
      if (shouldAddPercentageAmount) {
        ledgerTax.taxPercentage = taxRate;
      } else {
        ledgerTax.tax = taxRate;
      }

      if (listener != null) {
        listener.onAddLedgerButtonClicked(ledgerTax);
      }

      dismiss();
    }
  }

  @OnClick(R.id.ic_close)
  public void negativeButtonSelected() {
    if (listener != null) {
      listener.onCancelButtonClicked();
    }
    dismiss();
  }

  /**
   * Gives the keyboard action the same validation and submit path as the positive button.
   */
  @OnEditorAction(R.id.tax_rate)
  public void onEditActionCalled() {
    positiveButtonSelected();
  }

  /**
   * When the whole text is ".", Utils.handleDecimalInput runs, but only if the callback text and
   * the field's current text have equal hash codes. Otherwise, on tax-ledger sheets a value above
   * 999 shows a toast and empties the field; that empty text re-enters here and is ignored.
   */
  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    if (charSequence.toString().equalsIgnoreCase(".")) {
      if (taxRateView.getText() != null
          && charSequence.hashCode() == taxRateView.getText().hashCode()) {
        Utils.handleDecimalInput(taxRateView);
      }
    } else {
      final String taxRateStr = Utils.getStringFromEditText(taxRateView).trim();
      if (Utils.isNotEmpty(taxRateStr) && isTaxLedgersOnly) {
        final double taxRate = Double.parseDouble(taxRateStr);
        if (Utils.isNotEmpty(taxRateStr) && taxRate > 999) {
          Toast.makeText(context, "Invalid tax rate", Toast.LENGTH_LONG).show();
          taxRateView.setText("");
        }
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void afterTextChanged(Editable editable) {

  }

  /**
   * Wraps each name in an AutoCompleteItemDetail. With a null or empty list, this fragment sets
   * neither the adapter nor the item listener.
   */
  private void setLedgerListAdapter() {
    if (Utils.isNotEmpty(ledgerList)) {
      ArrayList<AutoCompleteItemDetail> ledgerListModels = new ArrayList<>();
      for (String ledger : ledgerList) {
        final AutoCompleteItemDetail ledgerModel = new AutoCompleteItemDetail();
        ledgerModel.name = ledger;
        ledgerListModels.add(ledgerModel);
      }
      bizTaxLedger.setAdapter(ledgerListModels, -1);
      bizTaxLedger.setItemClickListener(this);
    }
  }

  /**
   * Reacts only to selections from the ledger field's own adapter. A valid pick records the name
   * and moves focus to the value field; the method always returns null.
   */
  @Override
  public AutoCompleteItemDetail onItemSelect(ListAdapter adapter, AutoCompleteItemDetail itemName, final int position) {
    if (adapter == bizTaxLedger.getAdapter()) {
      if (bizTaxLedger.isSelectedItemValid()) {
        selectedTaxLedger = itemName.name;

        taxRateView.requestFocus();
      }
    }

    return null;
  }

  public interface OnAddLedgerButtonsClickListener {
    void onAddLedgerButtonClicked(final LedgerTax ledgerTaxModel);
    void onCancelButtonClicked();
  }

  /**
   * Leaves the current icon in place if the drawable could not be built.
   */
  private void handleIcon(final boolean shouldAddPercentageAmount) {
    Drawable textDrawable = shouldAddPercentageAmount ? getPercentSymbol() : getCurrencySymbol();
    if (textDrawable != null) {
      taxRateInputLayout.setStartIconDrawable(textDrawable);
    }
  }

  private Drawable getPercentSymbol() {
    if (percentSymbol == null) {
      percentSymbol = Utils.getTextDrawable(context, "%");
    }
    return percentSymbol;
  }

  /**
   * The local variable shadows the field, which is why the assignment goes through this.
   */
  private Drawable getCurrencySymbol() {
    if (currencySymbol == null) {
      final String currencySymbol = Utils.getCurrencySymbol(context);
      this.currencySymbol = Utils.getTextDrawable(context, currencySymbol);
    }
    return currencySymbol;
  }
}
