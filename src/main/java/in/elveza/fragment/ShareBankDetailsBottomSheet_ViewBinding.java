/*
 * Wires ShareBankDetailsBottomSheet to its layout. It assigns three view fields and attaches click
 * handlers that call onSaveClicked for the save button and onClose for the close icon. The clicked
 * views are kept in this object so that unbind can remove their listeners after clearing the
 * fields. Every lookup uses the required variants, so a layout without any of these ids fails
 * while binding instead of leaving a null field. unbind may run only once; a second call throws.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;

public class ShareBankDetailsBottomSheet_ViewBinding implements Unbinder {
  private ShareBankDetailsBottomSheet target;

  /**
   * Kept separately from target.saveButton so that unbind can still reach the view after that
   * field is cleared.
   */
  private View saveButtonView;

  /**
   * The close icon has no field on the sheet, so this reference is the only way unbind can reach
   * it.
   */
  private View icCloseView;

  @UiThread
  public ShareBankDetailsBottomSheet_ViewBinding(final ShareBankDetailsBottomSheet target,
      View source) {
    this.target = target;

    View view;
    target.shareDetailsCheckboxView = Utils.findRequiredViewAsType(source, R.id.share_details_checkbox_view, "field 'shareDetailsCheckboxView'", ElveZaTitleCheckboxView.class);
    target.radioGrpLayout = Utils.findRequiredViewAsType(source, R.id.radio_grp_layout, "field 'radioGrpLayout'", LinearLayout.class);
    // One lookup serves both the saveButton field and the onSaveClicked handler. castView then
    // checks that the view is a MaterialButton.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", MaterialButton.class);
    saveButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after an accepted
    // one, so a rapid double tap runs onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    // The close icon is looked up only to attach onClose; no field receives it.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClose'");
    icCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBankDetailsBottomSheet target = this.target;
    // Nulling target first makes a second call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareDetailsCheckboxView = null;
    target.radioGrpLayout = null;
    target.saveButton = null;

    // Removing the listeners stops the views from keeping the sheet reachable through the
    // anonymous listener classes.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    icCloseView.setOnClickListener(null);
    icCloseView = null;
  }
}
