/*
 * Looks up the login screen's views and assigns them to the fragment's fields. It routes the
 * password field's editor actions to onEditorAction, the login button to signIn, three separate
 * views to signUp, and the forgot-password link to forgotPass. Views carrying listeners are kept
 * so that unbind can detach them.
 */
package in.elveza.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.elveza.R;
import in.elveza.view.ElveZaProgressBar;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View passwordView;

  private View loginView;

  private View signUpView;

  private View createNewAccountView;

  private View signUpLayoutView;

  private View forgotPasswordView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'emailLayout'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordLayout'", TextInputLayout.class);
    View view;
    // A single lookup serves both the field assignment and the editor listener. The failure
    // message names both, so a missing password view fails at bind time.
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'onEditorAction'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", EditText.class);
    passwordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value is passed through, so returning false leaves the action to
        // the default handling.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'signIn'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    // Debouncing drops a repeated tap that arrives before the previous click has finished posting,
    // so a double tap does not send two sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    // sign_up, create_new_account and sign_up_layout each get their own listener, and all three
    // call signUp.
    view = Utils.findRequiredView(source, R.id.sign_up, "method 'signUp'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_new_account, "method 'signUp'");
    createNewAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_layout, "method 'signUp'");
    signUpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'forgotPass'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPass();
      }
    });
  }

  /**
   * A second call throws because target is cleared on the first. The listeners are removed because
   * each one holds the fragment, which a surviving view would otherwise keep reachable.
   */
  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailLayout = null;
    target.email = null;
    target.passwordLayout = null;
    target.password = null;
    target.login = null;
    target.progressBar = null;

    ((TextView) passwordView).setOnEditorActionListener(null);
    passwordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    createNewAccountView.setOnClickListener(null);
    createNewAccountView = null;
    signUpLayoutView.setOnClickListener(null);
    signUpLayoutView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
