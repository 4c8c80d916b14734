/*
 * Butter Knife binding for the permission screen. The constructor finds the toolbar, summary text
 * and both switches in the view tree and assigns them to the activity's fields. It sets the same
 * debounced click handler, intentToVoucherType, on three separate layouts. The switches get no
 * listener here, because the activity attaches its own in setView. unbind clears the fields and
 * the three click listeners, and may run only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;

public class DataEntryPermissionActivity_ViewBinding implements Unbinder {
  private DataEntryPermissionActivity target;

  /**
   * The three layouts are kept so unbind can detach each click listener.
   */
  private View dataEntryLayoutView;

  private View dataEntryTextLayoutView;

  private View dataEntryAllLayoutView;

  @UiThread
  public DataEntryPermissionActivity_ViewBinding(DataEntryPermissionActivity target) {
    // With no view given, the activity's window decor view is the tree that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataEntryPermissionActivity_ViewBinding(final DataEntryPermissionActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dataEntryAllText = Utils.findRequiredViewAsType(source, R.id.data_entry_all_text, "field 'dataEntryAllText'", TextView.class);
    target.createLedgerSwitch = Utils.findRequiredViewAsType(source, R.id.create_ledger_switch, "field 'createLedgerSwitch'", SwitchCompat.class);
    target.createItemSwitch = Utils.findRequiredViewAsType(source, R.id.create_item_switch, "field 'createItemSwitch'", SwitchCompat.class);
    View view;
    // A missing layout throws, and the error message names the method it was meant to call.
    view = Utils.findRequiredView(source, R.id.data_entry_layout, "method 'intentToVoucherType'");
    dataEntryLayoutView = view;
    // Each layout gets its own debounced listener, so the debounce applies per view rather than
    // across all three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToVoucherType();
      }
    });
    view = Utils.findRequiredView(source, R.id.data_entry_text_layout, "method 'intentToVoucherType'");
    dataEntryTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToVoucherType();
      }
    });
    view = Utils.findRequiredView(source, R.id.data_entry_all_layout, "method 'intentToVoucherType'");
    dataEntryAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToVoucherType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataEntryPermissionActivity target = this.target;
    // target is nulled first, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dataEntryAllText = null;
    target.createLedgerSwitch = null;
    target.createItemSwitch = null;

    // Clearing the click listeners drops their references to the activity held through target.
    dataEntryLayoutView.setOnClickListener(null);
    dataEntryLayoutView = null;
    dataEntryTextLayoutView.setOnClickListener(null);
    dataEntryTextLayoutView = null;
    dataEntryAllLayoutView.setOnClickListener(null);
    dataEntryAllLayoutView = null;
  }
}
