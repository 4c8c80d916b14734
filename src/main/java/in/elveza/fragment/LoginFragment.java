/*
 * Drives email and password sign-in, then a chain of asynchronous service callbacks that ends on
 * the OTP verification screen. signIn validates the fields and calls the service; successSignIn
 * either stores the token and continues, or fetches the user by id when no token came back.
 * proceedOnUserLogin saves the user and then calls updatePartnerCode or getPartner. Both
 * partner-lookup outcomes end in intentToCompanyScreen. The progress bar is shown when the request
 * is sent, and each terminal branch is expected to hide it. The injected service and context, the
 * saved current user and several LocalConfig flags are shared across these steps.
 */
package in.elveza.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.activity.ForgotPasswordActivity;
import in.elveza.activity.OtpVerificationActivity;
import in.elveza.activity.SignUpActivity;
import in.elveza.analytics.Analytics;
import in.elveza.analytics.SingularAnalytics;
import in.elveza.analytics.TeldaRoSurvey;
import in.elveza.framework.FragmentBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.DeviceInfo;
import in.elveza.pojo.GetPartnerResponse;
import in.elveza.pojo.Partner;
import in.elveza.pojo.SignInRequest;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaProgressBar;

import java.util.HashMap;

import org.joda.time.DateTime;

public class LoginFragment extends FragmentBase implements ElveZaServicev2.SignInCallback, ElveZaServicev2.UpdatePartnerCodeCallback,
    ElveZaServicev2.GetUserByIdCallback, ElveZaServicev2.GetPartnerCallback {

  @BindView(R.id.email_input_layout)
  protected TextInputLayout emailLayout;

  @BindView(R.id.email)
  protected EditText email;

  @BindView(R.id.password_input_layout)
  protected TextInputLayout passwordLayout;

  @BindView(R.id.password)
  protected EditText password;

  @BindView(R.id.login)
  protected Button login;

  @BindView(R.id.biz_progress_bar)
  protected ElveZaProgressBar progressBar;

  protected Bus bus;

  protected Context context;

  protected ElveZaServicev2 elveZaServiceV2;

  private final HashMap<String, Object> analyticsAttributes = new HashMap<>();

  private final SingularAnalytics singular = SingularAnalytics.INSTANCE;

  /**
   * A null email is accepted; onCreateView prefills the field only when the argument is non-empty.
   */
  public static LoginFragment getInstance(final String email) {
    LoginFragment loginFragment = new LoginFragment();
    final Bundle bundle = new Bundle();
    bundle.putString("email", email);
    loginFragment.setArguments(bundle);
    return loginFragment;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    final View view = inflater.inflate(R.layout.fragment_login, container, false);
    // Injection must come before any use of context or elveZaServiceV2, and binding must come
    // before the email and password fields are touched, or they would be null.
    Injector.getComponent().inject(this);
    ButterKnife.bind(this, view);

    String paramEmail = null;
    if (getArguments() != null) {
      paramEmail = getArguments().getString("email");
    }

    if (Utils.isNotEmpty(paramEmail)) {
      email.setText(paramEmail);
    }

    password.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    // Focus goes to the password field because the email is often prefilled from the arguments.
    password.requestFocus();
    return view;
  }

  @OnEditorAction(R.id.password)
  protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the Done action submits. Returning false leaves the event unconsumed, so the editor's
    // default handling for the action still runs.
    if (actionId == EditorInfo.IME_ACTION_DONE) signIn();
    return false;
  }

  @OnClick({R.id.sign_up, R.id.sign_up_layout, R.id.create_new_account})
  protected void signUp() {
    // Passes whatever is in the email field, even when it is empty or invalid.
    Intent intent = new Intent(context, SignUpActivity.class);
    intent.putExtra("email", email.getText()
        .toString());
    startActivity(intent);
  }

  @OnClick(R.id.login)
  protected void signIn() {
    // getActivity can be null when the fragment is detached, so the keyboard is hidden only while
    // the fragment is added.
    if (isAdded()) {
      UIUtils.hideKeyboardImplicit(getActivity());
    }
    // When offline, only a toast is shown; no validation happens and no errors are set on the
    // fields.
    if (NetworkUtils.isNetworkConnected(context)) {
      String strEmail = email.getText()
          .toString()
          .trim(); //  Get &lt;EditText&gt; email
      String strPassword = password.getText()
          .toString()
          .trim(); //  Get &lt;EditText&gt; password

      // Each field's error is set or cleared on its own. For example, a valid email with the
      // password "abc123" (6 characters) clears the email error and marks the password "Invalid
      // password". The length is measured after trimming.
      if (!isValid()) {
        if (!Utils.isValidEmail(strEmail)) {
          emailLayout.setErrorEnabled(true);
          emailLayout.setError("Please enter registered email address");
        } else {
          emailLayout.setErrorEnabled(false);
        }
        if (strPassword.length() < 8) {
          passwordLayout.setErrorEnabled(true);
          passwordLayout.setError("Invalid password");
        } else {
          passwordLayout.setErrorEnabled(false);
        }
      } else { // send email address and password for authentication
        // The bar stays visible until one of the callbacks hides it.
        progressBar.show();
        SignInRequest request = new SignInRequest();
        request.email = strEmail;
        request.password = strPassword;
        request.deviceInfo = new DeviceInfo();
        elveZaServiceV2.signIn(request, this);
      }
    } else {
      Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG)
          .show();
    }
  }

  @OnClick(R.id.forgot_password)
  protected void forgotPass() {
    String strEmail = email.getText()
        .toString()
        .trim(); // Get &lt;EditText&gt; email

    Intent intent = new Intent(context, ForgotPasswordActivity.class);

    // The email extra is added only when valid, so a partly typed address is not passed on.
    if (Utils.isValidEmail(strEmail)) {
      intent.putExtra("email", strEmail);
    }

    startActivity(intent);
  }

  private boolean isValid() {
    String strEmail = email.getText()
        .toString()
        .trim(); // Get &lt;EditText&gt; email
    String strPassword = password.getText()
        .toString()
        .trim(); // Get &lt;EditText&gt; password

    // The minimum of 8 must match the per-field length check in signIn, or a form could fail here
    // while no field shows an error.
    return Utils.isValidEmail(strEmail) && strPassword.length() >= 8;
  }

  private void getPartner(User user) {
    // Both outcomes of the partner request call intentToCompanyScreen, so navigation happens
    // whether or not a partner code exists.
    if (Utils.isNotEmpty(user.partnerCode)) {
      elveZaServiceV2.getPartner(user.partnerCode, this);
    } else {
      intentToCompanyScreen();
    }
  }

  private void intentToCompanyScreen() {
    progressBar.hide();

    // The sign-in-done flag is written before the checks below, so it is set even when the method
    // returns early or stays on this screen when offline.
    LocalConfig.putBooleanValue(context, "is_signin_done", true);
    // if user need to do mobile otp verification
    User user = User.getCurrentUser(context);
    // With no stored user, or a stored user with an empty email, this returns silently after
    // hiding the bar, leaving the login screen showing.
    if (user == null || !Utils.isNotEmpty(user.email)) {
      return;
    }

    final boolean isNetworkConnected = NetworkUtils.isNetworkConnected(context);
    if (isNetworkConnected) {
      LocalConfig.putBooleanValue(context, "need_otp_verification", true);
      if (Utils.isActivityRunning(getActivity())) {
        startActivity(new Intent(context, OtpVerificationActivity.class));
        // The host activity is finished so back navigation does not return to the login screen.
        getActivity().finish();
      }
    } else {
      Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT)
          .show();
    }
  }

  private void proceedOnUserLogin(final User user) {
    // The user is stored first; successUpdatePartnerCode later reads it back through
    // getCurrentUser.
    User.putCurrentUser(context, user);
    Analytics.setupUser(user, false);
    TeldaRoSurvey.INSTANCE.setUser(context);
    logEvent("Success", null, null);
    boolean isUTMParamFound = user.populateUTMParameters(context);
    if (isUTMParamFound) {
      // if UTM present, then update on server else intent to next screen
      elveZaServiceV2.updatePartnerCode(user, this);
    } else {
      getPartner(user);
    }
  }

  @Override
  public void successSignIn(User user) {
    // There are three cases: a user with a token continues, a user without a token is fetched
    // again by id, and a null user is reported as a bad login. The token and its refresh time
    // (epoch milliseconds) are saved only when the token string is non-empty, but the login
    // proceeds either way.
    if (user != null && user.userToken != null) {
      if (Utils.isNotEmpty(user.userToken.token)) {
        LocalConfig.putStringValue(context, "user_token", user.userToken.token);
        LocalConfig.putLongValue(context, "last_token_refresh", DateTime.now()
            .getMillis());
      }
      proceedOnUserLogin(user);
    } else if (user != null && user.userToken == null) {
      // get token using signIn user_id
      elveZaServiceV2.getUserById(user.id, this);
    } else {
      progressBar.hide();
      Toast.makeText(context, "Incorrect id or password", Toast.LENGTH_LONG)
          .show();
    }
  }

  @Override
  public void failureSignIn(final String err, final int errCode) {
    // A 404 error code additionally offers a sign-up dialog. The dialog is built only while the
    // fragment is added and the activity runs, because the builder needs the activity.
    logEvent("Failure", err, errCode);
    progressBar.hide();
    Toast.makeText(context, err, Toast.LENGTH_LONG)
        .show();

    if (404 == errCode && isAdded() && Utils.isActivityRunning(getActivity())) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
      builder.setMessage("Sign up to view demo company data")
          .setTitle("Not registered yet ?")
          .setPositiveButton(R.string.sign_up, (dialog, id) -> {
            // The click can arrive after the activity has stopped, so the state is checked again
            // before starting a new screen.
            if (Utils.isActivityRunning(getActivity())) {
              dialog.dismiss();
              Intent intent = new Intent(context, SignUpActivity.class);
              intent.putExtra("email", email.getText()
                  .toString());
              startActivity(intent);
            }
          })
          .setNegativeButton(R.string.cancel, (dialog, id) -> {
            if (Utils.isActivityRunning(getActivity())) {
              // User cancelled the dialog
              dialog.dismiss();
            }
          });
      builder.create()
          .show();
    }
  }

  @Override
  public void successGetUserById(User user) {
    // The user is saved whenever it is present, but the flow continues only with a token.
    // Otherwise the bar is hidden and no message appears.
    if (user != null) {
      User.putCurrentUser(context, user);
    }
    if (user != null && user.userToken != null) {
      //   successful get user token, proceedOnUserLogin
      proceedOnUserLogin(user);
    } else {
      progressBar.hide();
    }
  }

  @Override
  public void failureGetUserById(String err) {
    // On failure, the flow falls back to whatever user is already stored, and an error is shown
    // only when none is stored.
    progressBar.hide();
    // if getting user_token fail, proceedOnUserLogin with the stored current user
    User currentUser = User.getCurrentUser(context);
    if (currentUser != null) {
      proceedOnUserLogin(currentUser);
    } else {
      Toast.makeText(context, err, Toast.LENGTH_LONG)
          .show();
    }
  }

  @Override
  public void successUpdatePartnerCode(CommonResponse wrapper) {
    // Re-reads the user that proceedOnUserLogin saved before starting the update.
    User user = User.getCurrentUser(context);
    if (user != null) {
      getPartner(user);
    } else {
      intentToCompanyScreen();
    }
    // The flag is set on both branches.
    LocalConfig.putBooleanValue(context, "partner_code_updated", true);
  }

  @Override
  public void failureUpdatePartnerCode(String error, final int errorCode) {
    // A 403 also sets the updated flag. Every failure, 403 included, stops the flow here, and the
    // user stays on this screen with a toast.
    if (403 == errorCode) {
      LocalConfig.putBooleanValue(context, "partner_code_updated", true);
    }
    progressBar.hide();
    Toast.makeText(context, error, Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void successGetPartner(GetPartnerResponse getPartnerResponse) {
    if (getPartnerResponse != null && getPartnerResponse.partner != null) {
      // The partner is saved only when the response carries one. Navigation continues either way.
      Partner.putCurrentPartner(context, getPartnerResponse.partner);
    }
    intentToCompanyScreen();
  }

  @Override
  public void failureGetPartner(String error) {
    // A failed partner lookup does not block navigation.
    intentToCompanyScreen();
  }

  /**
   * The attribute map is a field reused across calls that only gains or overwrites keys. After a
   * failure, the email, error and errorCode entries remain in any later event.
   */
  private void logEvent(final String status, final String error, final Integer errorCode) {
    analyticsAttributes.put("status", status);
    if ("Failure".equalsIgnoreCase(status)) {
      analyticsAttributes.put("email", email.getText()
          .toString());
      if (error != null) analyticsAttributes.put("error", error);
      if (errorCode != null) analyticsAttributes.put("errorCode", errorCode);
    }
    analyticsAttributes.put("source", "Android");
    Analytics.logEvent("SignIn", analyticsAttributes);
    // The analytics instance is initialised with the current activity before each event is
    // recorded.
    singular.init(getActivity());
    singular.recordSingularEvent("SignIn", analyticsAttributes);
  }
}
