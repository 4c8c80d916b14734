/*
 * Binds the message-share screen's toolbar, switch, save button, editor and note layout into an
 * OutstandingMessageShareActivity, and sends save taps to onSaveClicked. A lookup throws if an id
 * is missing or its view has the wrong type. The save view is kept here so unbind can drop its
 * listener. unbind clears every field it set and throws on a second call.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

public class OutstandingMessageShareActivity_ViewBinding implements Unbinder {
  private OutstandingMessageShareActivity target;

  private View saveButtonClickTarget;

  public OutstandingMessageShareActivity_ViewBinding(
      OutstandingMessageShareActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OutstandingMessageShareActivity_ViewBinding(final OutstandingMessageShareActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.messageSwitch = Utils.findRequiredViewAsType(source, in.elveza.R.id.message_switch, "field 'messageSwitch'", SwitchCompat.class);
    // The save view is found once as a View, cast for saveBtn, and given the debounced listener,
    // so one lookup serves both.
    view = Utils.findRequiredView(source, in.elveza.R.id.message_save, "field 'saveBtn' and method 'onSaveClicked'");
    target.saveBtn = Utils.castView(view, in.elveza.R.id.message_save, "field 'saveBtn'", Button.class);
    saveButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.messageEditTextView = Utils.findRequiredViewAsType(source, in.elveza.R.id.message_edit, "field 'messageEditTextView'", EditText.class);
    target.noteLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.note_layout, "field 'noteLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutstandingMessageShareActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.messageSwitch = null;
    target.saveBtn = null;
    target.messageEditTextView = null;
    target.noteLayout = null;

    // The listener is cleared through the stored view, because saveBtn was set to null just above.
    saveButtonClickTarget.setOnClickListener(null);
    saveButtonClickTarget = null;
  }
}
