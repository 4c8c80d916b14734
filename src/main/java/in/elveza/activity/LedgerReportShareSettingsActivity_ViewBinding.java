/*
 * Connects the report share settings screen's fields and save button to views in its layout, and
 * disconnects them again. The constructor finds each view by id, checks its type and assigns it
 * straight into the activity's public fields. unbind clears those fields and the button listener,
 * and may run only once per binding.
 */
package in.elveza.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;

public class LedgerReportShareSettingsActivity_ViewBinding implements Unbinder {
  private LedgerReportShareSettingsActivity target;

  private View view7f0a0de6;

  public LedgerReportShareSettingsActivity_ViewBinding(
      LedgerReportShareSettingsActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LedgerReportShareSettingsActivity_ViewBinding(final LedgerReportShareSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup throw; the quoted string names
    // the field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bizNarrationCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_narration_checkbox_view, "field 'bizNarrationCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizShippedByColumnCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_shipped_by_column_checkbox_view, "field 'bizShippedByColumnCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizShipDocumentNoCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_ship_document_no_checkbox_view, "field 'bizShipDocumentNoCheckboxView'", ElveZaTitleCheckboxView.class);
    target.bizIncludeOpeningBalCheckboxView = Utils.findRequiredViewAsType(source, R.id.biz_include_opening_bal_checkbox_view, "field 'bizIncludeOpeningBalCheckboxView'", ElveZaTitleCheckboxView.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveClicked'");
    // The save button is kept so unbind can detach its listener later; clicks go through a
    // debouncing listener, which drops rapid repeat clicks, to onSaveClicked.
    view7f0a0de6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LedgerReportShareSettingsActivity target = this.target;
    // target doubles as the bound marker: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bizNarrationCheckboxView = null;
    target.bizShippedByColumnCheckboxView = null;
    target.bizShipDocumentNoCheckboxView = null;
    target.bizIncludeOpeningBalCheckboxView = null;

    view7f0a0de6.setOnClickListener(null);
    view7f0a0de6 = null;
  }
}
