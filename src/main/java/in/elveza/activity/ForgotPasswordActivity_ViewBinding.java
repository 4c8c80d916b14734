/*
 * Binds a ForgotPasswordActivity to its views. Five fields are looked up by id; the email field
 * forwards editor actions to onEditorAction, and the send button forwards debounced clicks to
 * sendLink. These two listener views are kept in fields so that unbind can detach them after it
 * clears every view field. unbind works once, and a second call throws IllegalStateException.
 */
package in.elveza.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f0a0648;

  private View view7f0a0e36;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'onEditorAction'");
    target.email = Utils.castView(view, R.id.email, "field 'email'", EditText.class);
    view7f0a0648 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_reset_link, "field 'sendResetLink' and method 'sendLink'");
    target.sendResetLink = Utils.castView(view, R.id.send_reset_link, "field 'sendResetLink'", Button.class);
    view7f0a0e36 = view;
    // Debounced, so a quick double tap on the button does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendLink();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.emailLayout = null;
    target.email = null;
    target.sendResetLink = null;
    target.progressBar = null;

    ((TextView) view7f0a0648).setOnEditorActionListener(null);
    view7f0a0648 = null;
    // Detaching both listeners ends their hold on the activity through target.
    view7f0a0e36.setOnClickListener(null);
    view7f0a0e36 = null;
  }
}
