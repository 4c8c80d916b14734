/*
 * Binds StockItemSettingActivity's toolbar and three checkbox views by id, wires the save button
 * to saveStockItemSettings, and clears those references in unbind.
 */
package in.elveza.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;

public class StockItemSettingActivity_ViewBinding implements Unbinder {
  private StockItemSettingActivity target;

  private View saveView;

  public StockItemSettingActivity_ViewBinding(StockItemSettingActivity target) {
    // Views are looked up in the window's decor view, so setContentView must already have run, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public StockItemSettingActivity_ViewBinding(final StockItemSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mrpCheckBoxView = Utils.findRequiredViewAsType(source, R.id.mrp, "field 'mrpCheckBoxView'", ElveZaTitleCheckboxView.class);
    target.standardCostCheckBoxView = Utils.findRequiredViewAsType(source, R.id.standard_cost, "field 'standardCostCheckBoxView'", ElveZaTitleCheckboxView.class);
    target.standardSellingPriceCheckBoxView = Utils.findRequiredViewAsType(source, R.id.standard_selling_price, "field 'standardSellingPriceCheckBoxView'", ElveZaTitleCheckboxView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'saveStockItemSettings'");
    saveView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so one
    // quick double tap cannot save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveStockItemSettings();
      }
    });
  }

  @Override
  public void unbind() {
    StockItemSettingActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mrpCheckBoxView = null;
    target.standardCostCheckBoxView = null;
    target.standardSellingPriceCheckBoxView = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // click handler.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
