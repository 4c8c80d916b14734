/*
 * Wires the share-message bottom sheet's views into its fields and routes taps on the save button
 * and the close icon to its onSaveClicked and onClose methods. The constructor looks up each view
 * by id from the given root and fails at once if a view is missing or has another type. unbind
 * releases the fields and listeners and can run only once per binding.
 */
package in.elveza.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaTitleCheckboxView;
import in.elveza.view.CustomEditText;

public class OutstandingMessageShareBottomSheet_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private OutstandingMessageShareBottomSheet target;

  /**
   * Kept so unbind can detach the save button's click listener after the target's fields are
   * nulled.
   */
  private View view7f0a0de6;

  /**
   * Kept for the same reason for the close icon.
   */
  private View view7f0a07a0;

  public OutstandingMessageShareBottomSheet_ViewBinding(
      final OutstandingMessageShareBottomSheet target, View source) {
    this.target = target;

    target.useDefaultCheckboxView =
        Utils.findRequiredViewAsType(
            source,
            R.id.use_default_checkbox_view,
            "field 'useDefaultCheckboxView'",
            ElveZaTitleCheckboxView.class);
    target.messageInputLayout =
        Utils.findRequiredViewAsType(
            source, R.id.message_input_layout, "field 'messageInputLayout'", TextInputLayout.class);
    target.messageToShareText =
        Utils.findRequiredViewAsType(
            source, R.id.message_to_share_text, "field 'messageToShareText'", CustomEditText.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    View view =
        Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", MaterialButton.class);
    view7f0a0de6 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap calls onSaveClicked once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onSaveClicked();
          }
        });
    target.noteText = Utils.findRequiredViewAsType(source, R.id.note_txt, "field 'noteText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClose'");
    view7f0a07a0 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClose();
          }
        });
  }

  @Override
  public void unbind() {
    OutstandingMessageShareBottomSheet target = this.target;
    // A second call fails here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useDefaultCheckboxView = null;
    target.messageInputLayout = null;
    target.messageToShareText = null;
    target.saveButton = null;
    target.noteText = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views stop
    // referencing the sheet.
    view7f0a0de6.setOnClickListener(null);
    view7f0a0de6 = null;
    view7f0a07a0.setOnClickListener(null);
    view7f0a07a0 = null;
  }
}
