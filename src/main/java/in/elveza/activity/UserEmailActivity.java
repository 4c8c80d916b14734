/*
 * Entry screen for email sign-in that also routes users who are already signed in. On create, a
 * signed-in user with a token goes through createOrRefreshToken. It creates a token when none is
 * saved, refreshes it after more than 20 days, or else routes on; a user without a token is first
 * refetched by id. Token results are stored by saveToken, which then calls routeToActivity to pick
 * OTP verification, passcode, MainActivity or company selection. Otherwise the typed email is
 * checked with the server, and the user goes to login or sign-up.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.core.DataManager;
import in.elveza.enums.PassCodeMode;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CreateTokenRequest;
import in.elveza.pojo.User;
import in.elveza.pojo.UserToken;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaProgressBar;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class UserEmailActivity extends ActivityBase implements ElveZaServicev2.GetUserByIdCallback, ElveZaServicev2.CheckIfUserExistCallback, ElveZaServicev2.CreateTokenCallback, ElveZaServicev2.RefreshTokenCallback {

    @BindView(R.id.email_input_layout)
    protected TextInputLayout emailLayout;
    @BindView(R.id.email)
    protected EditText emailView;
    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar progressBar;

    protected Context context;
    protected ElveZaServicev2 elveZaServicev2;
    /**
     * The signed-in user read at start-up, replaced by the fetched one in successGetUserById; it
     * stays null when sign-in is not done.
     */
    protected User user;
    /**
     * Set when a create or refresh token call is sent, and cleared only by a failure or an
     * unusable create result. While it is true, onResume leaves the progress bar showing. A
     * successful save does not reset it, since routing follows.
     */
    private boolean isFetchingToken = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_email);
        // Injection and binding come before the sign-in check, which reads context and may show
        // the progress bar.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        // Only a completed sign-in bypasses the form. With a token, the flow goes straight to
        // createOrRefreshToken and returns before focusing the field. Without one, the user is
        // refetched while the form stays focused underneath.
        if (LocalConfig.getBooleanValue(context, "is_signin_done", false)) {
            user = User.getCurrentUser(context);
            if (user != null) {
                if (user.userToken != null) {
                    createOrRefreshToken();
                    return;
                } else {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        progressBar.show();
                        elveZaServicev2.getUserById(user.id, this);
                    } else {
                        Toast.makeText(context, "Please connect to internet", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        emailLayout.requestFocus();
    }

    @OnEditorAction(R.id.email)
    protected boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // The keyboard's Done action submits the same way as the next button; other actions return
        // false and are left to default handling.
        if (id == EditorInfo.IME_ACTION_DONE) {
            openSignUpActivity();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the bar up while a token call is pending, so coming back to the screen mid-request
        // does not hide it.
        if (!isFetchingToken) {
            if (progressBar != null)
                progressBar.hide();
        }
    }

    @Override
    public void onBackPressed() {
        showDialogOnBackPressed();
    }

    public void showDialogOnBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setMessage("Do you want to exit app?")
                .setTitle("Are you sure?")
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // isFinishing skips the dismiss and finish when the activity is already
                        // going away.
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                })
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (!isFinishing()) {
                            dialog.dismiss();
                            finish();
                        }
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Does nothing unless the user has an email. A pending OTP flag opens verification without
     * finishing this screen. Otherwise a passcode takes priority. A current company whose last day
     * book sync time is above 1 goes to MainActivity, and anything else goes to company selection.
     * For example, a sync time of 0 or 1 routes to ChangeCompanyActivity.
     */
    private void routeToActivity() {
        if (user != null && Utils.isNotEmpty(user.email)) {
            if (LocalConfig.getBooleanValue(context, "need_otp_verification", false)) {
                if (NetworkUtils.isNetworkConnected(context)) {
                    startActivity(new Intent(context, OtpVerificationActivity.class));
                } else {
                    Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
                }
            } else {
                CompanyObject currCompany = CompanyObject.getCurrCompany(context);
                if (Utils.isPassCodeEnabled(context)) {
                    Intent intent = new Intent(context, PassCodeActivity.class);
                    intent.putExtra("key_pass_code_mode", PassCodeMode.AUTHENTICATE);
                    startActivity(intent);
                    finish();
                } else if (currCompany != null) {
                    long dayBookLastSyncTime = DataManager.getDayBookLastSyncTime(context, currCompany.realmGet$companyId());
                    if (1L < dayBookLastSyncTime) {
                        routeToMainActivity();
                    } else {
                        routeToChangeCompanyScreen();
                    }
                } else {
                    routeToChangeCompanyScreen();
                }
            }
        }
    }

    private void routeToChangeCompanyScreen() {
        Intent intent = new Intent(context, ChangeCompanyActivity.class);
        intent.putExtra("isFromLogin", false);
        startActivity(intent);
        finish();
    }

    private void routeToMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * With no saved token string, a user holding a token object asks the server to create one from
     * it. A user without one is fetched by id first, and successGetUserById calls back here once a
     * token is present. With a saved token, the refresh age decides between refreshing and routing
     * on.
     */
    private void createOrRefreshToken() {
        long currentTime = DateTime.now().getMillis();
        if (LocalConfig.getStringValue(context, "user_token") == null) {
            CreateTokenRequest tokenRequest = new CreateTokenRequest();
            if (user != null) {
                tokenRequest.userId = user.id;
                if (user.userToken != null) {
                    tokenRequest.token = user.userToken.token;
                    isFetchingToken = true;
                    progressBar.show();
                    elveZaServicev2.createToken(tokenRequest, this);
                } else if (NetworkUtils.isNetworkConnected(context)) {
                    progressBar.show();
                    elveZaServicev2.getUserById(user.id, this);
                } else {
                    Toast.makeText(context, "Please connect to internet", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            long lastRefreshTime = LocalConfig.getLongValue(context, "last_token_refresh");
            // daysBetween counts whole days: 20 days and 23 hours gives 20 and routes on, while 21
            // days triggers a refresh.
            int diffInDays = Days.daysBetween(new DateTime(lastRefreshTime), new DateTime(currentTime)).getDays();
            if (diffInDays > 20) {
                isFetchingToken = true;
                progressBar.show();
                elveZaServicev2.refreshToken(this);
            } else {
                routeToActivity();
            }
        }
    }

    @OnClick(R.id.next)
    protected void openSignUpActivity() {
        // Logged on every attempt, including an empty field or no network.
        Analytics.logEvent("EnteredEmail");
        // Only emptiness is checked here; a 400 from the server is handled in
        // onCheckIfUserExistFailure as an invalid address.
        if (Utils.isNotEmpty(emailView.getText().toString())) {
            if (NetworkUtils.isNetworkConnected(context)) {
                emailLayout.setErrorEnabled(false);
                progressBar.setMessage("Please wait...");
                progressBar.show();
                elveZaServicev2.checkIfUserExist(emailView.getText().toString(), this);
            } else {
                Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
            }
        } else {
            emailLayout.setErrorEnabled(true);
            emailLayout.setError("Please enter your email address");
        }
    }

    @OnClick({R.id.contactUsIcon, R.id.contact_us})
    protected void openContactUsActivity() {
        startActivity(new Intent(context, ContactUsActivity.class));
    }

    @Override
    public void successGetUserById(User user) {
        progressBar.hide();
        // The fetched user is passed to putCurrentUser even when it is null or has no token. Only
        // a user with a token goes on to token creation; otherwise the bar is hidden and the form
        // stays.
        User.putCurrentUser(context, user);
        if (user != null && user.userToken != null) {
            // Use the fetched user so the token request sees its token
            this.user = user;
            createOrRefreshToken();
        }
    }

    @Override
    public void failureGetUserById(String err) {
        progressBar.hide();
        // As EnterEmailFragment does: with no token at all, createOrRefreshToken would only fetch
        // the user again, so the error is shown and the email screen stays instead.
        if (user.userToken != null || LocalConfig.getStringValue(context, "user_token") != null) {
            createOrRefreshToken();
        } else {
            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCheckIfUserExistSuccess(final CommonResponse response) {
        // A message of "true" opens login and "false" opens sign-up, each with the typed email.
        // This screen finishes in every case, including a null or empty response.
        if (response != null && Utils.isNotEmpty(response.message)) {
            if (response.message.equalsIgnoreCase("true")) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("email", emailView.getText().toString());
                startActivity(intent);
            } else if (response.message.equalsIgnoreCase("false")) {
                takeToSignUpScreen();
            }
        }
        finish();
    }

    @Override
    public void onCheckIfUserExistFailure(final String err, final int errorCode) {
        progressBar.hide();
        // A 400 is shown as an invalid email, a 500 still lets the user sign up with the typed
        // address, and any other code shows the server's error and stays.
        if (400 == errorCode) {
            Toast.makeText(context, "Please enter a valid email address", Toast.LENGTH_SHORT).show();
        } else if (500 == errorCode) {
            takeToSignUpScreen();
        } else {
            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
        }
    }

    private void takeToSignUpScreen() {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("email", emailView.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onCreateTokenSuccess(User obj) {
        // A token is saved only when the returned user has the same id as the stored current user
        // and carries a non-empty token. Any other result just stops the spinner and leaves the
        // screen without routing.
        boolean hasError = false;
        User currentUser = User.getCurrentUser(context);
        if (obj != null && currentUser != null && obj.id.equals(currentUser.id)) {
            if (obj.userToken != null && Utils.isNotEmpty(obj.userToken.token)) {
                saveToken(obj.userToken.token);
            } else {
                hasError = true;
            }
        } else {
            hasError = true;
        }
        if (hasError) {
            isFetchingToken = false;
            progressBar.hide();
        }
    }

    @Override
    public void onCreateTokenFailure(String err) {
        // Failure clears the sign-in flag and opens login, but this screen is not finished.
        isFetchingToken = false;
        progressBar.hide();
        intentToLoginScreen(err);
    }

    @Override
    public void onRefreshTokenSuccess(String token) {
        saveToken(token);
    }

    @Override
    public void onRefreshTokenFailure(String err, int errorCode) {
        isFetchingToken = false;
        progressBar.hide();
        // A 500 is tolerated for a while: the user is sent to login only when more than 30 days
        // have passed since the last refresh. Within that window the screen stays, with the bar
        // hidden and no routing; any other code goes to login at once. For example, a 500 at 25
        // days changes nothing.
        if (500 == errorCode) {
            long currentTime = DateTime.now().getMillis();
            long lastRefreshTime = LocalConfig.getLongValue(context, "last_token_refresh");
            int diffInDays = Days.daysBetween(new DateTime(lastRefreshTime), new DateTime(currentTime)).getDays();
            if (diffInDays > 30) {
                intentToLoginScreen(err);
            }
        } else {
            intentToLoginScreen(err);
        }
    }

    /**
     * Stores the token on the current user object and under user_token, and stamps
     * last_token_refresh, which createOrRefreshToken and onRefreshTokenFailure count days from. An
     * empty token or a missing current user stores nothing, but routing still runs.
     */
    private void saveToken(final String token) {
        long currentTime = DateTime.now().getMillis();
        if (Utils.isNotEmpty(token)) {
            User user = User.getCurrentUser(context);
            if (user != null) {
                if (user.userToken == null) {
                    user.userToken = new UserToken();
                }
                user.userToken.token = token;
                User.putCurrentUser(context, user);
                LocalConfig.putLongValue(context, "last_token_refresh", currentTime);
                LocalConfig.putStringValue(context, "user_token", token);
            }
        }
        routeToActivity();
    }

    private void intentToLoginScreen(final String err) {
        // Clearing is_signin_done makes the next onCreate skip the token path and show the email
        // form.
        LocalConfig.putBooleanValue(context, "is_signin_done", false);
        startActivity(new Intent(context, LoginActivity.class));
        Toast.makeText(context, err, Toast.LENGTH_LONG).show();
    }
}
