/*
 * Binds ShareSignatureActivity's toolbar, switch, save button and text box to layout views,
 * attaches the save click handler, and undoes both on unbind. The layout must already be set
 * before construction, since every lookup is required.
 */
package in.elveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.singular.sdk.R;

public class ShareSignatureActivity_ViewBinding implements Unbinder {
  private ShareSignatureActivity target;

  private View saveView;

  public ShareSignatureActivity_ViewBinding(ShareSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareSignatureActivity_ViewBinding(final ShareSignatureActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.signatureSwitch = Utils.findRequiredViewAsType(source, in.elveza.R.id.signature_switch, "field 'signatureSwitch'", SwitchCompat.class);
    // One lookup serves both the saveBtn field and the click handler, and castView then checks
    // that the view really is a Button.
    view = Utils.findRequiredView(source, in.elveza.R.id.save, "field 'saveBtn' and method 'onSaveClicked'");
    target.saveBtn = Utils.castView(view, in.elveza.R.id.save, "field 'saveBtn'", Button.class);
    saveView = view;
    // Debouncing ignores a tap that closely follows another, so a quick double tap does not call
    // onSaveClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.signatureEditTextView = Utils.findRequiredViewAsType(source, in.elveza.R.id.signature_edit, "field 'signatureEditTextView'", EditText.class);
  }

  @Override
  public void unbind() {
    ShareSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.signatureSwitch = null;
    target.saveBtn = null;
    target.signatureEditTextView = null;

    // saveView is a separate reference from target.saveBtn, so the listener is still cleared
    // through it after the fields are nulled.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
