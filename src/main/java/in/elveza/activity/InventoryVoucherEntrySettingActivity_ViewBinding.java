/*
 * Binds the setting activity's toolbar, admin notice and four settings checkboxes by id, routes
 * save button clicks to saveVoucherSettings, and clears them all in unbind. Every lookup is
 * required, so ButterKnife throws if the layout lacks the id or the view has another type. unbind
 * may run only once.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;

public class InventoryVoucherEntrySettingActivity_ViewBinding implements Unbinder {
  private InventoryVoucherEntrySettingActivity target;

  private View view7f0a0de9;

  public InventoryVoucherEntrySettingActivity_ViewBinding(
      InventoryVoucherEntrySettingActivity target) {
    // Looks up views in the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryVoucherEntrySettingActivity_ViewBinding(
      final InventoryVoucherEntrySettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adminTxtLayout = Utils.findRequiredViewAsType(source, R.id.admin_txt_layout, "field 'adminTxtLayout'", LinearLayout.class);
    target.batchCheck = Utils.findRequiredViewAsType(source, R.id.batch_check, "field 'batchCheck'", ElveZaTitleCheckboxView.class);
    target.inventoryReferenceNumberCheck = Utils.findRequiredViewAsType(source, R.id.inventory_reference_number_check, "field 'inventoryReferenceNumberCheck'", ElveZaTitleCheckboxView.class);
    target.bizInventoryEntryWithoutTaxCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_inventory_entry_without_tax_checkbox_view, "field 'bizInventoryEntryWithoutTaxCheckboxView'", ElveZaTitleCheckboxView.class);
    target.allowZeroValueEntriesCheckboxView = Utils.findRequiredViewAsType(source, R.id.allow_zero_value_entries, "field 'allowZeroValueEntriesCheckboxView'", ElveZaTitleCheckboxView.class);
    // The save button is kept in view7f0a0de9 so that unbind can detach its click listener.
    View view = Utils.findRequiredView(source, R.id.savebtn, "field 'saveBtn' and method 'saveVoucherSettings'");
    target.saveBtn = Utils.castView(view, R.id.savebtn, "field 'saveBtn'", MaterialButton.class);
    view7f0a0de9 = view;
    // Debounced, so a quick second tap does not start saveVoucherSettings again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveVoucherSettings();
      }
    });
  }

  @Override
  public void unbind() {
    InventoryVoucherEntrySettingActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.adminTxtLayout = null;
    target.batchCheck = null;
    target.inventoryReferenceNumberCheck = null;
    target.bizInventoryEntryWithoutTaxCheckboxView = null;
    target.allowZeroValueEntriesCheckboxView = null;
    target.saveBtn = null;

    // The listener, which refers to the activity, is removed before the reference is dropped, so
    // the button no longer reaches the old activity through it.
    view7f0a0de9.setOnClickListener(null);
    view7f0a0de9 = null;
  }
}
