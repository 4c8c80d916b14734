/*
 * Shows an item's rate and quantity in an alert dialog and writes the edited values back into the
 * ItemEntryObject passed in through the arguments. getInstance packs the rate flag and the item
 * into a bundle, onCreate unpacks them, and onCreateDialog binds the views, attaches this class as
 * click, text and editor listener, and opens either the rate step or the quantity step. From the
 * rate step, saveFields stores the rate and then either closes the dialog or switches to the
 * quantity step. From the quantity step it validates, parses the quantities and reports through
 * EditItemInterface. Unit toggles and quantity edits recompute the quantity hint, which shows the
 * amount converted to the other unit.
 */
package in.elveza.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.framework.Injector;
import in.elveza.pojo.data_entry.ItemEntryObject;
import in.elveza.utils.Utils;
import in.elveza.view.CustomAmountEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as listener for its own spinner, buttons, text fields and keyboard actions, telling sources
 * apart by view id or, for text changes, by comparing text hash codes.
 */
public class ItemEditFragment extends DialogFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.item_name)
    public TextView itemNameView;
    @BindView(R.id.rate)
    public CustomAmountEditText rateText;
    @BindView(R.id.rate_layout)
    public RelativeLayout rateLayout;
    @BindView(R.id.rate_unit_layout)
    public RelativeLayout rateSpinnerLayout;
    @BindView(R.id.quantity)
    public CustomAmountEditText quantityText;
    @BindView(R.id.whole_quantity_layout)
    public RelativeLayout wholeQuantityLayout;
    @BindView(R.id.alternate_swicth)
    public RelativeLayout alternateSwitch;
    @BindView(R.id.alt_sub)
    public CustomAmountEditText altSubQtyText;
    @BindView(R.id.subquantity)
    public CustomAmountEditText subQuantityText;
    @BindView(R.id.unit_subquantity_layout)
    public LinearLayout subQuantityLayout;
    @BindView(R.id.rate_unit_spinner)
    public Spinner rateSpinner;
    @BindView(R.id.main_unit)
    public Button mainUnitButton;
    @BindView(R.id.alt_subqty_layout)
    public RelativeLayout altSubQtyLayout;
    @BindView(R.id.alt_subqty_input_layout)
    public TextInputLayout altSubQtyInputLayout;
    @BindView(R.id.alternate_unit)
    public Button altUnitButton;
    @BindView(R.id.save)
    public MaterialButton saveButton;
    @BindView(R.id.select_quantity)
    public MaterialButton quantitySelectButton;
    @BindView(R.id.toggle_switch)
    public MaterialButtonToggleGroup toggleButton;
    @BindView(R.id.rate_input_layout)
    public TextInputLayout rateInputLayout;
    @BindView(R.id.quantity_input_layout)
    public TextInputLayout quantityInputLayout;
    @BindView(R.id.subquantity_input_layout)
    public TextInputLayout subQuantityInputLayout;
    /**
     * Used as the context for the spinner adapter and for amount formatting in the quantity hint.
     */
    public Context context;
    private EditItemInterface editItemInterface;
    /**
     * The item being edited; its fields are changed in place and the same object is handed to the
     * listener.
     */
    private ItemEntryObject itemEntryObject;
    /**
     * True while the dialog is in the rate step; saveFields sets it to false once the rate is
     * stored.
     */
    private boolean isRateChanged;
    /**
     * Unit the quantity is entered in, the main or the alternate unit; seeded from the item in
     * setQuantityLayoutHint and changed by the unit buttons.
     */
    private String selectedMainUnit;
    /**
     * Set only by the save button, so a rate step ended by the quantity button or the keyboard
     * moves on to the quantity step instead of closing.
     */
    private boolean isSaveClick = false;

    /**
     * Values go through the arguments bundle, which Android keeps when the fragment is recreated;
     * the listener must be attached separately with setListener.
     */
    public static ItemEditFragment getInstance(final boolean isRateChanged, final ItemEntryObject itemEntryObject) {
        ItemEditFragment fragment = new ItemEditFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRateChanged", isRateChanged);
        bundle.putParcelable("itemEntryObject", itemEntryObject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getComponent().inject(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isRateChanged = bundle.getBoolean("isRateChanged");
            itemEntryObject = bundle.getParcelable("itemEntryObject");
        }
        if (null == itemEntryObject) {
            getDialog().dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog supplies the container;
        // ButterKnife.bind must run before any bound field below is used.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_item_edit, null);
        ButterKnife.bind(this, view);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(view);
        // The keyboard opens with the dialog, and the window background is made transparent so
        // only the inflated layout's own background shows.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        itemNameView.setText(itemEntryObject.name);
        mainUnitButton.setOnClickListener(this);
        altUnitButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        quantitySelectButton.setOnClickListener(this);
        // Watchers are added before setViewForQuantity fills the quantity text, so that setText
        // already triggers onTextChanged and a hint refresh.
        rateText.addTextChangedListener(this);
        subQuantityText.addTextChangedListener(this);
        quantityText.addTextChangedListener(this);

        // Rate step: only the rate field and the button leading to the quantity step are visible,
        // and the cursor is placed after the prefilled rate.
        if (isRateChanged) {
            quantitySelectButton.setVisibility(View.VISIBLE);
            rateLayout.setVisibility(View.VISIBLE);
            wholeQuantityLayout.setVisibility(View.GONE);
            rateText.requestFocus();
            rateText.setText(String.valueOf(itemEntryObject.rate));
            if (Utils.isNotEmpty(rateText.getText())) {
                rateText.setSelection(rateText.getText().length());
            }
            setRateUnitSpinner(rateSpinner, rateSpinnerLayout);
        } else {
            setViewForQuantity();
        }
        rateText.setOnEditorActionListener(this);
        quantityText.setOnEditorActionListener(this);
        subQuantityText.setOnEditorActionListener(this);
        altSubQtyText.setOnEditorActionListener(this);
        return dialog;
    }

    /**
     * Switches the dialog to the quantity step: hides the rate section, fills the quantity from
     * the item, and sets up the unit toggle when the item has both a main and an alternate unit;
     * otherwise the toggle is hidden and the sub quantity goes into altSubQtyText.
     */
    private void setViewForQuantity(){
        quantitySelectButton.setVisibility(View.GONE);
        rateLayout.setVisibility(View.GONE);
        wholeQuantityLayout.setVisibility(View.VISIBLE);
        quantityText.setText(String.valueOf(itemEntryObject.quantity));
        quantityText.requestFocus();
        quantityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the field on tap when the item's stored quantity is exactly 1.0, so a
                // default of one can be typed over; the check reads the item, not the text on
                // screen.
                if ( 1.0 == itemEntryObject.quantity) {
                    quantityText.setText("");
                }
            }
        });
        // Must run before the toggle check below, because this call is what sets selectedMainUnit
        // from the item or falls back to mainUnit.
        setQuantityLayoutHint();

        if (Utils.isNotEmpty(itemEntryObject.alternateUnit) && Utils.isNotEmpty(itemEntryObject.mainUnit)) {
            // If selectedMainUnit matches neither unit, no toggle button is checked here.
            if (Utils.isNotEmpty(selectedMainUnit)) {
                if (selectedMainUnit.equalsIgnoreCase(itemEntryObject.mainUnit)) {
                    toggleButton.check(R.id.main_unit);
                } else if (selectedMainUnit.equalsIgnoreCase(itemEntryObject.alternateUnit)) {
                    toggleButton.check(R.id.alternate_unit);
                }
            } else {
                toggleButton.check(R.id.main_unit);
            }
            if (Utils.isNotEmpty(itemEntryObject.mainUnit)) {
                mainUnitButton.setText(itemEntryObject.mainUnit);
            }
            if (Utils.isNotEmpty(itemEntryObject.alternateUnit)) {
                altUnitButton.setText(itemEntryObject.alternateUnit);
            }
            subQuantityText.setText(String.valueOf(itemEntryObject.subQuantity));
        } else {
            toggleButton.setVisibility(View.GONE);
            altSubQtyText.setText(String.valueOf(itemEntryObject.subQuantity));
        }
    }

    /**
     * Builds the list of rate units with the item's current rate unit first, so the spinner's
     * initial selection at position 0 is that unit, and sets the rate hint to match.
     */
    public void setRateUnitSpinner(final Spinner rateSpinner, RelativeLayout rateUnitLayout) {
        List<String> rateUnitList = new ArrayList<>();
        if (Utils.isNotEmpty(itemEntryObject)) {
            String rateUnit = itemEntryObject.rateUnit;
            // The current unit leads only when the rate is positive and the unit equals one of the
            // four units ignoring case; otherwise the main unit leads. Example: rateUnit equal to
            // alternateUnit gives the order alternate, main, sub, alternate sub.
            if (itemEntryObject.rate > 0 && Utils.isNotEmpty(rateUnit) && (rateUnit.equalsIgnoreCase(itemEntryObject.mainUnit) || rateUnit.equalsIgnoreCase(itemEntryObject.subUnit) || rateUnit.equalsIgnoreCase(itemEntryObject.alternateUnit) || rateUnit.equalsIgnoreCase(itemEntryObject.alternateSubUnit))) {
                rateInputLayout.setHint("Rate / " + rateUnit);
                if (rateUnit.equalsIgnoreCase(itemEntryObject.mainUnit)) {
                    rateUnitList = getRateList(itemEntryObject.mainUnit, itemEntryObject.subUnit, itemEntryObject.alternateUnit, itemEntryObject.alternateSubUnit);
                } else if (rateUnit.equalsIgnoreCase(itemEntryObject.subUnit)) {
                    rateUnitList = getRateList(itemEntryObject.subUnit, itemEntryObject.mainUnit, itemEntryObject.alternateUnit, itemEntryObject.alternateSubUnit);
                } else if (rateUnit.equalsIgnoreCase(itemEntryObject.alternateUnit)) {
                    rateUnitList = getRateList(itemEntryObject.alternateUnit, itemEntryObject.mainUnit, itemEntryObject.subUnit, itemEntryObject.alternateSubUnit);
                } else if (rateUnit.equalsIgnoreCase(itemEntryObject.alternateSubUnit)) {
                    rateUnitList = getRateList(itemEntryObject.alternateSubUnit, itemEntryObject.mainUnit, itemEntryObject.subUnit, itemEntryObject.alternateUnit);
                }
            } else {
                rateUnitList.clear();
                rateUnitList = getRateList(itemEntryObject.mainUnit, itemEntryObject.subUnit, itemEntryObject.alternateUnit, itemEntryObject.alternateSubUnit);
                rateInputLayout.setHint("Rate / " + itemEntryObject.mainUnit);
            }
        }
        // Spinner and its layout are shown only when there are at least two units to choose from;
        // with one or none the hint alone names the unit.
        if (Utils.isNotEmpty(rateUnitList) && rateUnitList.size() > 1) {
            rateSpinner.setAdapter(new ArrayAdapter<>(context, R.layout.view_spinner_white_item, rateUnitList));
            rateSpinner.setOnItemSelectedListener(this);
            rateSpinner.setVisibility(View.VISIBLE);
            rateUnitLayout.setVisibility(View.VISIBLE);
        } else {
            rateSpinner.setVisibility(View.GONE);
            rateUnitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the given units in argument order, leaving out each one Utils.isNotEmpty rejects, so
     * callers set the spinner order by the order of arguments.
     */
    private List<String> getRateList(final String unit1, final String unit2, final String unit3, final String unit4) {
        List<String> unitList = new ArrayList<>();
        if (Utils.isNotEmpty(unit1)) {
            unitList.add(unit1);
        }
        if (Utils.isNotEmpty(unit2)) {
            unitList.add(unit2);
        }
        if (Utils.isNotEmpty(unit3)) {
            unitList.add(unit3);
        }
        if (Utils.isNotEmpty(unit4)) {
            unitList.add(unit4);
        }
        return unitList;
    }

    /**
     * Receives onItemDetailEdit callbacks; without one, edits are still written into the item but
     * no one is notified.
     */
    public void setListener(final EditItemInterface editItemInterface) {
        this.editItemInterface = editItemInterface;
    }

    /**
     * Shared by the quantity button, the save button and keyboard actions. In the rate step it
     * parses the rate and leaves that step, then closes and reports if save was pressed or shows
     * the quantity step otherwise. In the quantity step it does nothing unless validateInputs
     * passes, then parses the three quantity fields and reports with isRateChanged, which is false
     * by then.
     */
    private void saveFields() {
        if (isRateChanged) {
            if (null != rateText && null != rateText.getText() && Utils.isNotEmpty(rateText.getText().toString())) {
                itemEntryObject.rate = Double.parseDouble(rateText.getText().toString().trim());
            }
            // Cleared before the branch so any later call takes the quantity path.
            isRateChanged = false;
            if(isSaveClick) {
                if (null != getDialog()) {
                    getDialog().dismiss();
                }
                if (null != editItemInterface) {
                    // Reported with true explicitly, since isRateChanged was just set to false.
                    editItemInterface.onItemDetailEdit(itemEntryObject, true);
                }
            } else {
                setViewForQuantity();
            }
        } else {
            if (validateInputs()) {
                if (null != quantityText && null != quantityText.getText() && Utils.isNotEmpty(quantityText.getText().toString())) {
                    itemEntryObject.quantity = Double.parseDouble(quantityText.getText().toString().trim());
                }
                if (null != subQuantityText && null != subQuantityText.getText() && Utils.isNotEmpty(subQuantityText.getText().toString())) {
                    itemEntryObject.subQuantity = Double.parseDouble(subQuantityText.getText().toString().trim());
                }
                // Read after subQuantityText, so if both fields hold text the altSubQtyText value
                // is the one kept in subQuantity.
                if (null != altSubQtyText && null != altSubQtyText.getText() && Utils.isNotEmpty(altSubQtyText.getText().toString())) {
                    itemEntryObject.subQuantity = Double.parseDouble(altSubQtyText.getText().toString().trim());
                }
                if (null != editItemInterface) {
                    editItemInterface.onItemDetailEdit(itemEntryObject, isRateChanged);
                }
                if (Utils.isNotEmpty(selectedMainUnit)) {
                    itemEntryObject.selectedMainUnit = selectedMainUnit;
                } else {
                    itemEntryObject.selectedMainUnit = itemEntryObject.mainUnit;
                }
                if (null != getDialog()) {
                    getDialog().dismiss();
                }
            }
        }
    }

    /**
     * Sets an error on the quantity field and returns false when the quantity is blank or zero and
     * the sub quantity test also holds: blank subQuantityText, blank altSubQtyText, or a parsed
     * value of zero. The sub value is parsed from subQuantityText, or from altSubQtyText when the
     * first is blank. Example: quantity "0" with both sub fields blank fails; quantity "2" passes
     * whatever the sub fields hold.
     */
    private boolean validateInputs() {
        double qtyValue = 0.0;
        double subQtyValue = 0.0;
        if (null != quantityText.getText() && Utils.isNotEmpty(quantityText.getText().toString())) {
            qtyValue = Double.parseDouble(quantityText.getText().toString());
        }
        if (null != subQuantityText && Utils.isNotEmpty(subQuantityText.getText().toString())) {
            subQtyValue = Double.parseDouble(subQuantityText.getText().toString());
        } else if (null != altSubQtyText && Utils.isNotEmpty(altSubQtyText.getText().toString())) {
            subQtyValue = Double.parseDouble(altSubQtyText.getText().toString());
        }
        if (((null != quantityText.getText() && quantityText.getText().toString().equalsIgnoreCase("") || qtyValue == 0.0) && (null != subQuantityText.getText() && subQuantityText.getText().toString().equalsIgnoreCase("") || null != altSubQtyText.getText() && altSubQtyText.getText().toString().equalsIgnoreCase("") || subQtyValue == 0.0))) {
            quantityInputLayout.setErrorEnabled(true);
            quantityInputLayout.setError("Please enter the valid quantity");
            return false;
        }
        // Clears the error left by an earlier failed attempt.
        quantityInputLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * Rebuilds the quantity hint as "Qty / unit" and, when the item has an alternate unit and a
     * positive ratio, appends the same amount converted into the other unit and shows that unit's
     * sub quantity field. Without that, the toggle area is hidden and altSubQtyLayout carries the
     * sub quantity, shown only when the item has a subUnit. Each call reloads selectedMainUnit
     * from the item.
     */
    private void setQuantityLayoutHint() {
        selectedMainUnit = itemEntryObject.selectedMainUnit;
        if (!Utils.isNotEmpty(selectedMainUnit)) {
            selectedMainUnit = itemEntryObject.mainUnit;
        }
        StringBuilder quantityHint = new StringBuilder("Qty");
        if (Utils.isNotEmpty(selectedMainUnit)) {
            quantityHint.append(" / ");
            quantityHint.append(selectedMainUnit);
        }
        if (Utils.isNotEmpty(itemEntryObject.alternateUnit) && Utils.isNotEmpty(selectedMainUnit) && itemEntryObject.ratio > 0) {
            altSubQtyLayout.setVisibility(View.GONE);
            alternateSwitch.setVisibility(View.VISIBLE);
            double quantityValue = 0;
            if (null != quantityText.getText() && Utils.isNotEmpty(quantityText.getText().toString())) {
                quantityValue = Double.parseDouble(quantityText.getText().toString());
            }
            // This two-decimal string is replaced in both branches below; if selectedMainUnit
            // matches neither unit, no converted amount is appended.
            String quantity = String.format(Locale.getDefault(), "%.2f", quantityValue);
            // Alternate unit entered: the quantity is multiplied by alternateConversion when the
            // alternate unit is compound, then divided by ratio. Example: 3 with
            // alternateConversion 4 and ratio 2 gives 3 × 4 / 2 = 6 per main unit.
            if (selectedMainUnit.equalsIgnoreCase(itemEntryObject.alternateUnit)) {
                double convertedValue = quantityValue;
                if (itemEntryObject.isAltUnitIsCompoundUnit) {
                    convertedValue = convertedValue * itemEntryObject.alternateConversion;
                }
                convertedValue /= itemEntryObject.ratio;
                quantity = Utils.formatAmountInDataEntryAsPerSetting(context, convertedValue);
                quantityHint.append(" (").append(quantity).append("/").append(itemEntryObject.mainUnit).append(")");
                handleSubUnitLayout(itemEntryObject.alternateSubUnit);
            } else if (selectedMainUnit.equalsIgnoreCase(itemEntryObject.mainUnit)) {
                if (Utils.isNotEmpty(itemEntryObject.subUnit) && itemEntryObject.conversion != 0.0) {
                    quantityValue = quantityValue * itemEntryObject.conversion;
                }
                quantityValue = quantityValue * itemEntryObject.ratio;
                quantity = Utils.formatAmountInDataEntryAsPerSetting(context, quantityValue);
                quantityHint.append(" (").append(quantity).append("/").append(itemEntryObject.alternateUnit).append(")");
                handleSubUnitLayout(itemEntryObject.subUnit);
            }
        } else {
            altSubQtyLayout.setVisibility(View.VISIBLE);
            alternateSwitch.setVisibility(View.GONE);
            subQuantityLayout.setVisibility(View.GONE);
            if (Utils.isNotEmpty(itemEntryObject.subUnit)) {
                // Next moves focus on to the sub quantity field; without a sub unit the key
                // becomes Done, which onEditorAction treats as save.
                quantityText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                altSubQtyInputLayout.setHint("Sub Qty / " + itemEntryObject.subUnit);
                altSubQtyLayout.setVisibility(View.VISIBLE);
            } else {
                quantityText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                // Leftover sub quantity text is cleared so saveFields does not read it into
                // subQuantity.
                if (null != altSubQtyText.getText()) {
                    altSubQtyText.getText().clear();
                }
                altSubQtyLayout.setVisibility(View.GONE);
            }
        }
        quantityInputLayout.setHint(quantityHint.toString());
    }

    /**
     * Shows the sub quantity field for the given sub unit or hides and empties it, switching the
     * quantity field's action key to Next when a sub field follows and Done when it does not.
     */
    private void handleSubUnitLayout(final String subUnit) {
        if (Utils.isNotEmpty(subUnit)) {
                quantityText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                subQuantityInputLayout.setHint("Sub Qty / " + subUnit);
                subQuantityLayout.setVisibility(View.VISIBLE);
        } else {
            quantityText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            if (null != subQuantityText.getText()) {
                subQuantityText.getText().clear();
            }
            subQuantityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the rate spinner is handled: the chosen unit is stored on the item at once and echoed
     * in the rate hint, before any save.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (null != parent) {
            String rateUnit = parent.getItemAtPosition(position).toString();
            if (parent.getId() == R.id.rate_unit_spinner) {
                itemEntryObject.rateUnit = rateUnit;
                rateInputLayout.setHint("Rate / " + rateUnit);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The changed text is matched to its field by comparing hash codes with each field's
        // current text. Text starting with a dot goes to Utils.handleDecimalInput for that field;
        // otherwise only a quantity change refreshes the hint.
        if (s.toString().startsWith(".")) {
            if (null != rateText && null != rateText.getText() && (s.hashCode() == rateText.getText().hashCode())) {
                Utils.handleDecimalInput(rateText);
            } else if (null != quantityText && null != quantityText.getText() && (s.hashCode() == quantityText.getText().hashCode())) {
                Utils.handleDecimalInput(quantityText);
            } else if (null != subQuantityText && null != subQuantityText.getText() && (s.hashCode() == subQuantityText.getText().hashCode())) {
                Utils.handleDecimalInput(subQuantityText);
            } else if (null != altSubQtyText && null != altSubQtyText.getText() && (s.hashCode() == altSubQtyText.getText().hashCode())) {
                Utils.handleDecimalInput(altSubQtyText);
            }
        } else if (null != quantityText.getText() && (s.hashCode() == quantityText.getText().hashCode())) {
            // quantity changed: refresh the hint with the converted unit value
            setQuantityLayoutHint();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Unit buttons record the chosen unit on both the fragment and the item and recompute the
     * hint; select_quantity ends the rate step without closing, while save sets isSaveClick first
     * so the rate step closes the dialog.
     */
    @Override
    public void onClick(View v) {
        if (null != v) {
            switch (v.getId()) {
                case R.id.main_unit:
                    toggleButton.check(R.id.main_unit);
                    if (Utils.isNotEmpty(itemEntryObject.mainUnit)) {
                        selectedMainUnit = itemEntryObject.mainUnit;
                        itemEntryObject.selectedMainUnit = selectedMainUnit;
                    }
                    setQuantityLayoutHint();
                    break;
                case R.id.alternate_unit:
                    toggleButton.check(R.id.alternate_unit);
                    if (Utils.isNotEmpty(itemEntryObject.alternateUnit)) {
                        selectedMainUnit = itemEntryObject.alternateUnit;
                        itemEntryObject.selectedMainUnit = selectedMainUnit;
                    }
                    setQuantityLayoutHint();
                    break;
                case R.id.select_quantity:
                    saveFields();
                    break;
                case R.id.save:
                    isSaveClick = true;
                    saveFields();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The rate field reacts to Next and the other fields to Done, each calling saveFields.
     * Returning false leaves the event unconsumed, so the keyboard's default action also runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.rate) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                saveFields();
            }
        } else if (v.getId() == R.id.quantity) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveFields();
            }
        } else if (v.getId() == R.id.subquantity) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveFields();
            }
        } else if (v.getId() == R.id.alt_sub) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveFields();
            }
        }
        return false;
    }

    /**
     * Receives the edited item; the flag is true when the dialog closed from the rate step and
     * false after the quantity step.
     */
    public interface EditItemInterface {
        void onItemDetailEdit(final ItemEntryObject itemEntryObject, final boolean isRateChanged);
    }
}
