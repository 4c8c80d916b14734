/*
 * Finds the views of an ItemEditFragment's layout by resource id, stores each in a field of the
 * fragment, and clears those same fields on unbind. The constructor does every lookup at once from
 * one root View. The binding keeps the fragment in target between construction and unbind, which
 * lets unbind run only once per binding. Any field added to one side must be added to the other,
 * or it will outlive the unbind.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.CustomAmountEditText;

public class ItemEditFragment_ViewBinding implements Unbinder {
  private ItemEditFragment target;

  /**
   * The source must be the root that holds every id below. ButterKnife's findRequiredViewAsType
   * fails when a view with that id is absent or is not of the given class. The quoted field name
   * is used only to describe that failure.
   */
  public ItemEditFragment_ViewBinding(ItemEditFragment target, View source) {
    this.target = target;

    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemNameView'", TextView.class);
    target.rateLayout = Utils.findRequiredViewAsType(source, R.id.rate_layout, "field 'rateLayout'", RelativeLayout.class);
    target.rateInputLayout = Utils.findRequiredViewAsType(source, R.id.rate_input_layout, "field 'rateInputLayout'", TextInputLayout.class);
    // The rate, quantity, alt_sub and subquantity ids must be declared in the layout as
    // CustomAmountEditText, since they are cast to that class rather than to a plain EditText.
    target.rateText = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rateText'", CustomAmountEditText.class);
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantityText'", CustomAmountEditText.class);
    target.wholeQuantityLayout = Utils.findRequiredViewAsType(source, R.id.whole_quantity_layout, "field 'wholeQuantityLayout'", RelativeLayout.class);
    target.rateSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.rate_unit_layout, "field 'rateSpinnerLayout'", RelativeLayout.class);
    target.rateSpinner = Utils.findRequiredViewAsType(source, R.id.rate_unit_spinner, "field 'rateSpinner'", Spinner.class);
    target.quantityInputLayout = Utils.findRequiredViewAsType(source, R.id.quantity_input_layout, "field 'quantityInputLayout'", TextInputLayout.class);
    // The resource id is spelled alternate_swicth here and must stay identical to the id in the
    // layout. The field is bound as a RelativeLayout container.
    target.alternateSwitch = Utils.findRequiredViewAsType(source, R.id.alternate_swicth, "field 'alternateSwitch'", RelativeLayout.class);
    target.altSubQtyLayout = Utils.findRequiredViewAsType(source, R.id.alt_subqty_layout, "field 'altSubQtyLayout'", RelativeLayout.class);
    target.altSubQtyInputLayout = Utils.findRequiredViewAsType(source, R.id.alt_subqty_input_layout, "field 'altSubQtyInputLayout'", TextInputLayout.class);
    target.altSubQtyText = Utils.findRequiredViewAsType(source, R.id.alt_sub, "field 'altSubQtyText'", CustomAmountEditText.class);
    target.subQuantityInputLayout = Utils.findRequiredViewAsType(source, R.id.subquantity_input_layout, "field 'subQuantityInputLayout'", TextInputLayout.class);
    target.subQuantityText = Utils.findRequiredViewAsType(source, R.id.subquantity, "field 'subQuantityText'", CustomAmountEditText.class);
    target.subQuantityLayout = Utils.findRequiredViewAsType(source, R.id.unit_subquantity_layout, "field 'subQuantityLayout'", LinearLayout.class);
    // The toggle group and the two unit buttons inside it are bound as separate fields, so the
    // fragment can reach each button directly as well as the group.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'toggleButton'", MaterialButtonToggleGroup.class);
    target.mainUnitButton = Utils.findRequiredViewAsType(source, R.id.main_unit, "field 'mainUnitButton'", Button.class);
    target.altUnitButton = Utils.findRequiredViewAsType(source, R.id.alternate_unit, "field 'altUnitButton'", Button.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveButton'", MaterialButton.class);
    target.quantitySelectButton = Utils.findRequiredViewAsType(source, R.id.select_quantity, "field 'quantitySelectButton'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local first, so that the binding can detach itself before the
    // fragment's fields are cleared.
    ItemEditFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that reads any of these fields sees null. It must not touch
    // the views once unbind has run.
    target.itemNameView = null;
    target.rateLayout = null;
    target.rateInputLayout = null;
    target.rateText = null;
    target.quantityText = null;
    target.wholeQuantityLayout = null;
    target.rateSpinnerLayout = null;
    target.rateSpinner = null;
    target.quantityInputLayout = null;
    target.alternateSwitch = null;
    target.altSubQtyLayout = null;
    target.altSubQtyInputLayout = null;
    target.altSubQtyText = null;
    target.subQuantityInputLayout = null;
    target.subQuantityText = null;
    target.subQuantityLayout = null;
    target.toggleButton = null;
    target.mainUnitButton = null;
    target.altUnitButton = null;
    target.saveButton = null;
    target.quantitySelectButton = null;
  }
}
