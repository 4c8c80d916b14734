/*
 * Binds RegardMessageBottomSheet's views by id onto its public fields and routes clicks on the
 * save button and close icon to onSaveClicked and onClose. The constructor looks up each required
 * view in the inflated root and fails, naming the quoted field or method, if an id is missing or
 * has the wrong type. It keeps the two clicked views so unbind can detach their listeners; unbind
 * clears every field and may run only once.
 */
package in.elveza.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;
import in.elveza.view.CustomEditText;

public class RegardMessageBottomSheet_ViewBinding implements Unbinder {
  private RegardMessageBottomSheet target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View view7f0a0de6;

  private View view7f0a07a0;

  @UiThread
  public RegardMessageBottomSheet_ViewBinding(final RegardMessageBottomSheet target, View source) {
    this.target = target;

    View view;
    target.useDefaultCheckboxView = Utils.findRequiredViewAsType(source, R.id.use_default_checkbox_view, "field 'useDefaultCheckboxView'", ElveZaTitleCheckboxView.class);
    target.regardsInputLayout = Utils.findRequiredViewAsType(source, R.id.regards_input_layout, "field 'regardsInputLayout'", TextInputLayout.class);
    target.regardMessageEditTextView = Utils.findRequiredViewAsType(source, R.id.regard_message, "field 'regardMessageEditTextView'", CustomEditText.class);
    // save_button is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", MaterialButton.class);
    view7f0a0de6 = view;
    // The debouncing listener filters rapid repeat clicks, so one burst of taps triggers a single
    // save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    // The close icon gets a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClose'");
    view7f0a07a0 = view;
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
    RegardMessageBottomSheet target = this.target;
    // target is nulled below, so a second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useDefaultCheckboxView = null;
    target.regardsInputLayout = null;
    target.regardMessageEditTextView = null;
    target.saveButton = null;

    view7f0a0de6.setOnClickListener(null);
    view7f0a0de6 = null;
    view7f0a07a0.setOnClickListener(null);
    view7f0a07a0 = null;
  }
}
