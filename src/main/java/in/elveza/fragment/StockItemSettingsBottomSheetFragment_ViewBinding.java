/*
 * Binds the radio group and its five radio buttons for the settings bottom sheet from the inflated
 * layout, and sends clicks on the ic_close view to onClose. unbind reverses this once: it clears
 * every bound field, removes the close listener and drops the target.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class StockItemSettingsBottomSheetFragment_ViewBinding implements Unbinder {
  private StockItemSettingsBottomSheetFragment target;

  private View view2131363744;

  public StockItemSettingsBottomSheetFragment_ViewBinding(
      final StockItemSettingsBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if its id is missing from the layout or is not of the
    // given type, so a layout change that drops or retypes a button fails at bind time rather than
    // at first use.
    target.filterRadioGroup = Utils.findRequiredViewAsType(source, R.id.filter_radio_group, "field 'filterRadioGroup'", RadioGroup.class);
    target.allRadioButton = Utils.findRequiredViewAsType(source, R.id.all_radio, "field 'allRadioButton'", RadioButton.class);
    target.inStockRadioButton = Utils.findRequiredViewAsType(source, R.id.in_stock_radio, "field 'inStockRadioButton'", RadioButton.class);
    target.notInStockRadioButton = Utils.findRequiredViewAsType(source, R.id.not_in_stock_radio, "field 'notInStockRadioButton'", RadioButton.class);
    target.belowReorderLevelRadioButton = Utils.findRequiredViewAsType(source, R.id.below_reorder_level_radio, "field 'belowReorderLevelRadioButton'", RadioButton.class);
    target.negativeStockRadioButton = Utils.findRequiredViewAsType(source, R.id.negative_stock_radio, "field 'negativeStockRadioButton'", RadioButton.class);
    // Only the close view gets a listener here; radio changes are handled by the listener set in
    // onCreateView.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClose'");
    // Kept so that unbind can detach the listener; the radio views need no such field.
    view2131363744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    StockItemSettingsBottomSheetFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterRadioGroup = null;
    target.allRadioButton = null;
    target.inStockRadioButton = null;
    target.notInStockRadioButton = null;
    target.belowReorderLevelRadioButton = null;
    target.negativeStockRadioButton = null;

    view2131363744.setOnClickListener(null);
    view2131363744 = null;
  }
}
