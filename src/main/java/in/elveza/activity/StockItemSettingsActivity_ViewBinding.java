/*
 * Wires StockItemSettingsActivity to its layout. It fills the toolbar and showAmountSwitch fields,
 * forwards switch changes to handleAmountSettingOnShare, and forwards clicks on three filter views
 * to takeToStockItemFilterSettingScreen. Each view that gets a listener is also kept in a field,
 * so unbind can remove the listeners as well as null the activity's fields.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

public class StockItemSettingsActivity_ViewBinding implements Unbinder {
  private StockItemSettingsActivity target;

  /**
   * Kept only so unbind can detach the change listener.
   */
  private View showAmountSwitchView;

  private View stockItemFilterLayoutView;

  private View stockItemFilterHeadingView;

  private View stockItemFilterHeadingDescView;

  @UiThread
  public StockItemSettingsActivity_ViewBinding(StockItemSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockItemSettingsActivity_ViewBinding(final StockItemSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looking up and casting in two steps keeps the raw view for attaching the listener; the
    // lookup fails if the id is absent.
    view = Utils.findRequiredView(source, in.elveza.R.id.show_amount_switch, "field 'showAmountSwitch' and method 'handleAmountSettingOnShare'");
    target.showAmountSwitch = Utils.castView(view, in.elveza.R.id.show_amount_switch, "field 'showAmountSwitch'", SwitchCompat.class);
    showAmountSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.handleAmountSettingOnShare();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.stock_item_filter_layout, "method 'takeToStockItemFilterSettingScreen'");
    stockItemFilterLayoutView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not open two filter screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToStockItemFilterSettingScreen();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.stock_item_filter_heading, "method 'takeToStockItemFilterSettingScreen'");
    stockItemFilterHeadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToStockItemFilterSettingScreen();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.stock_item_filter_heading_desc, "method 'takeToStockItemFilterSettingScreen'");
    stockItemFilterHeadingDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeToStockItemFilterSettingScreen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockItemSettingsActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.showAmountSwitch = null;

    ((CompoundButton) showAmountSwitchView).setOnCheckedChangeListener(null);
    showAmountSwitchView = null;
    stockItemFilterLayoutView.setOnClickListener(null);
    stockItemFilterLayoutView = null;
    stockItemFilterHeadingView.setOnClickListener(null);
    stockItemFilterHeadingView = null;
    stockItemFilterHeadingDescView.setOnClickListener(null);
    stockItemFilterHeadingDescView = null;
  }
}
