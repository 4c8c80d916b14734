/*
 * Connects the seven view fields of StockItemFilterSettingsActivity to views in its layout, and
 * clears them again. The one-argument constructor searches the window's decor view, so it must run
 * after setContentView; the two-argument form searches whatever root it is given. unbind nulls
 * every field and the target reference, so a second unbind fails.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singular.sdk.R;

public class StockItemFilterSettingsActivity_ViewBinding implements Unbinder {
  private StockItemFilterSettingsActivity target;

  @UiThread
  public StockItemFilterSettingsActivity_ViewBinding(
      StockItemFilterSettingsActivity target) {
    // Uses the decor view as the search root, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockItemFilterSettingsActivity_ViewBinding(
      StockItemFilterSettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.filterRadioGroup = Utils.findRequiredViewAsType(source, in.elveza.R.id.filter_radio_group, "field 'filterRadioGroup'", RadioGroup.class);
    target.allRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.all_radio, "field 'allRadioButton'", RadioButton.class);
    target.inStockRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.in_stock_radio, "field 'inStockRadioButton'", RadioButton.class);
    target.notInStockRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.not_in_stock_radio, "field 'notInStockRadioButton'", RadioButton.class);
    target.belowReorderLevelRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.below_reorder_level_radio, "field 'belowReorderLevelRadioButton'", RadioButton.class);
    target.negativeStockRadioButton = Utils.findRequiredViewAsType(source, in.elveza.R.id.negative_stock_radio, "field 'negativeStockRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockItemFilterSettingsActivity target = this.target;
    // A null target marks a finished unbind, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.filterRadioGroup = null;
    target.allRadioButton = null;
    target.inStockRadioButton = null;
    target.notInStockRadioButton = null;
    target.belowReorderLevelRadioButton = null;
    target.negativeStockRadioButton = null;
  }
}
