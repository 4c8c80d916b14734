/*
 * Binds views from a layout into VouchersSettingActivity's fields and clears them again on unbind.
 * The constructor looks up each view id under the source view, and Butter Knife throws if an id is
 * absent or its view has another type. The constructor also wires the save button so that a click
 * calls saveVoucherSettings. unbind nulls every bound field and detaches that listener. A second
 * unbind throws, so each binding can be cleared only once.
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
import in.elveza.view.ElveZaHeaderDescriptionView;
import in.elveza.view.ElveZaTitleCheckboxView;

public class VouchersSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that null is the "already
   * cleared" marker its guard checks.
   */
  private VouchersSettingActivity target;

  /**
   * Kept apart from target.saveBtn because unbind nulls that field but still needs the view to
   * remove its click listener.
   */
  private View saveBtnView;

  public VouchersSettingActivity_ViewBinding(VouchersSettingActivity target) {
    // Uses the activity window's decor view as the lookup root, so the content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public VouchersSettingActivity_ViewBinding(final VouchersSettingActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when the view is missing or
    // mistyped.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adminTxtLayout = Utils.findRequiredViewAsType(source, R.id.admin_txt_layout, "field 'adminTxtLayout'", LinearLayout.class);
    target.emailConfigLayout = Utils.findRequiredViewAsType(source, R.id.email_config_layout, "field 'emailConfigLayout'", ElveZaHeaderDescriptionView.class);
    target.defaultItemRateLayout = Utils.findRequiredViewAsType(source, R.id.default_item_rate_layout, "field 'defaultItemRateLayout'", ElveZaHeaderDescriptionView.class);
    target.optionalEntryLayout = Utils.findRequiredViewAsType(source, R.id.optional_entry_layout, "field 'optionalEntryLayout'", ElveZaHeaderDescriptionView.class);
    target.locationCheck = Utils.findRequiredViewAsType(source, R.id.location_check, "field 'locationCheck'", ElveZaTitleCheckboxView.class);
    target.userNameInNarrationCheck = Utils.findRequiredViewAsType(source, R.id.user_name_narration_check, "field 'userNameInNarrationCheck'", ElveZaTitleCheckboxView.class);
    target.voucherNoCheck = Utils.findRequiredViewAsType(source, R.id.voucher_no_check, "field 'voucherNoCheck'", ElveZaTitleCheckboxView.class);
    target.voucherTypeCheck = Utils.findRequiredViewAsType(source, R.id.voucher_type_check, "field 'voucherTypeCheck'", ElveZaTitleCheckboxView.class);
    target.rateSettingCheck = Utils.findRequiredViewAsType(source, R.id.rate_setting_check, "field 'rateSettingCheck'", ElveZaTitleCheckboxView.class);
    target.discountSettingCheck = Utils.findRequiredViewAsType(source, R.id.discount_setting_check, "field 'discountSettingCheck'", ElveZaTitleCheckboxView.class);
    target.partNoCheck = Utils.findRequiredViewAsType(source, R.id.part_no_check, "field 'partNoCheck'", ElveZaTitleCheckboxView.class);
    target.rateWithTaxCheck = Utils.findRequiredViewAsType(source, R.id.rate_with_tax_check, "field 'rateWithTaxCheck'", ElveZaTitleCheckboxView.class);
    target.creditLimitSettingCheck = Utils.findRequiredViewAsType(source, R.id.credit_limit_setting_check, "field 'creditLimitSettingCheck'", ElveZaTitleCheckboxView.class);
    target.fastModeSettingCheck = Utils.findRequiredViewAsType(source, R.id.fast_mode_setting_check, "field 'fastModeSettingCheck'", ElveZaTitleCheckboxView.class);
    target.costCenterCheck = Utils.findRequiredViewAsType(source, R.id.cost_center_check, "field 'costCenterCheck'", ElveZaTitleCheckboxView.class);
    target.adminAccessibleSettings = Utils.findRequiredViewAsType(source, R.id.admin_accessible_settings, "field 'adminAccessibleSettings'", LinearLayout.class);
    target.voucherClassCheck = Utils.findRequiredViewAsType(source, R.id.voucher_class_check, "field 'voucherClassCheck'", ElveZaTitleCheckboxView.class);
    // Fetched untyped first so the same View can be cast for the field and also receive the click
    // listener; the message names both uses.
    View view = Utils.findRequiredView(source, R.id.save, "field 'saveBtn' and method 'saveVoucherSettings'");
    target.saveBtn = Utils.castView(view, R.id.save, "field 'saveBtn'", MaterialButton.class);
    saveBtnView = view;
    // The debouncing listener ignores clicks until its reset runs on a later main-thread pass, so
    // a fast double tap calls saveVoucherSettings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveVoucherSettings();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on the same reference after
    // this.target is nulled.
    VouchersSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the guard above instead of clearing
    // twice.
    this.target = null;

    target.toolbar = null;
    target.adminTxtLayout = null;
    target.emailConfigLayout = null;
    target.defaultItemRateLayout = null;
    target.optionalEntryLayout = null;
    target.locationCheck = null;
    target.userNameInNarrationCheck = null;
    target.voucherNoCheck = null;
    target.voucherTypeCheck = null;
    target.rateSettingCheck = null;
    target.discountSettingCheck = null;
    target.partNoCheck = null;
    target.rateWithTaxCheck = null;
    target.creditLimitSettingCheck = null;
    target.fastModeSettingCheck = null;
    target.costCenterCheck = null;
    target.adminAccessibleSettings = null;
    target.voucherClassCheck = null;
    target.saveBtn = null;

    // Removes the anonymous listener, which holds the activity, so the button no longer keeps the
    // activity reachable.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
