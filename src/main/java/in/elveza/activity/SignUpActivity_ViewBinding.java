/*
 * Connects SignUpActivity's view fields and its click and editor handlers to the inflated layout,
 * and undoes all of it in unbind. The constructor looks up each required view by id and fails,
 * quoting the field or method it needed, if a view is missing or has the wrong type. Views that
 * carry a listener are kept in fields of this class so unbind can detach them. The toolbar id is
 * resolved through the imported com.singular.sdk.R, while every other lookup names in.elveza.R,
 * matching the @BindView ids on the activity.
 */
package in.elveza.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.singular.sdk.R;

import in.elveza.phoneinput.IntlPhoneInput;
import in.elveza.view.ElveZaProgressBar;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * Views kept only so unbind can remove their listeners; views bound only to a field are not kept
   * here.
   */
  private View passwordView;

  private View signUpView;

  private View conditionsView;

  private View signInView;

  private View signInLayoutView;

  private View alreadyRegisteredView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // R here is com.singular.sdk.R, unlike the fully qualified in.elveza.R ids used below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.name_input_layout, "field 'nameLayout'", TextInputLayout.class);
    target.name = Utils.findRequiredViewAsType(source, in.elveza.R.id.name, "field 'name'", EditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.email_input_layout, "field 'emailLayout'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, in.elveza.R.id.email, "field 'email'", EditText.class);
    target.enterPhoneInput = Utils.findRequiredViewAsType(source, in.elveza.R.id.enter_phone_input, "field 'enterPhoneInput'", IntlPhoneInput.class);
    target.enterPhoneNumberError = Utils.findRequiredViewAsType(source, in.elveza.R.id.enter_phone_number_error_hint, "field 'enterPhoneNumberError'", TextView.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, in.elveza.R.id.password_input_layout, "field 'passwordLayout'", TextInputLayout.class);
    // The view is looked up as a plain View first so the same object can be cast for the field and
    // kept for the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, in.elveza.R.id.password, "field 'password' and method 'onEditorAction'");
    target.password = Utils.castView(view, in.elveza.R.id.password, "field 'password'", EditText.class);
    passwordView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value becomes the listener's result; SignUpActivity returns false,
        // leaving the action unconsumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.signup, "field 'signup' and method 'signUp'");
    target.signup = Utils.castView(view, in.elveza.R.id.signup, "field 'signup'", Button.class);
    signUpView = view;
    // The debouncing listener filters rapid repeat taps; the longer wait for the ad ID and the
    // network call is guarded by signUpInFlight in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.conditions, "field 'conditions' and method 'showTermsAndConditions'");
    target.conditions = Utils.castView(view, in.elveza.R.id.conditions, "field 'conditions'", TextView.class);
    conditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTermsAndConditions();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, in.elveza.R.id.biz_progress_bar, "field 'progressBar'", ElveZaProgressBar.class);
    // sign_in, sign_in_layout and already_registered all route to signIn and have no field on the
    // activity, only a listener reference here.
    view = Utils.findRequiredView(source, in.elveza.R.id.sign_in, "method 'signIn'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.sign_in_layout, "method 'signIn'");
    signInLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, in.elveza.R.id.already_registered, "method 'signIn'");
    alreadyRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // target is nulled right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the activity holding no view references once unbound.
    target.toolbar = null;
    target.nameLayout = null;
    target.name = null;
    target.emailLayout = null;
    target.email = null;
    target.enterPhoneInput = null;
    target.enterPhoneNumberError = null;
    target.passwordLayout = null;
    target.password = null;
    target.signup = null;
    target.conditions = null;
    target.progressBar = null;

    ((TextView) passwordView).setOnEditorActionListener(null);
    passwordView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    conditionsView.setOnClickListener(null);
    conditionsView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    signInLayoutView.setOnClickListener(null);
    signInLayoutView = null;
    alreadyRegisteredView.setOnClickListener(null);
    alreadyRegisteredView = null;
  }
}
