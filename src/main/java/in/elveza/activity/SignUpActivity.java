/*
 * Collects a name, email, phone number and password for a new account, validates them, and submits
 * a User through ElveZaServicev2.signUp, which reports back through successSignUp or
 * failureSignUp. onCreate injects dependencies, binds views, prefills the email from the launching
 * Intent and starts an IP lookup whose result is later copied into the user. A tap on sign up, or
 * Done on the password keyboard, waits for the first settled advertising-ID emission, then either
 * sends the request or shows per-field errors. The signUpInFlight flag blocks repeat submissions
 * until complete() or a failed validation clears it. On success the user and token are stored in
 * LocalConfig and the flow moves on to OTP verification.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;
import com.squareup.otto.Bus;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.analytics.SingularAnalytics;
import in.elveza.analytics.TeldaRoSurvey;
import in.elveza.enums.Status;
import in.elveza.framework.ActivityBase;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.phoneinput.IntlPhoneInput;
import in.elveza.pojo.DeviceAdDetail;
import in.elveza.pojo.IpAddress;
import in.elveza.pojo.User;
import in.elveza.utils.LiveDataUtilsKt;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaProgressBar;

import java.util.HashMap;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SignUpActivity extends ActivityBase implements ElveZaServicev2.SignUpCallback, ElveZaServicev2.GetIpCallback {

    /**
     * Reused for every event: logSignUpEvent clears it first, so it only ever holds the attributes
     * of the latest event.
     */
    private final HashMap<String, Object> analyticsAttributes = new HashMap<>();
    /**
     * onActivityResult checks this request code before it reads a phone-number Credential from the
     * result.
     */
    public static int PHONE_REQUEST_CODE = 8000;

    @BindView(R.id.conditions)
    protected TextView conditions;

    @BindView(R.id.name)
    protected EditText name;

    @BindView(R.id.email)
    protected EditText email;

    @BindView(R.id.password)
    protected EditText password;

    @BindView(R.id.enter_phone_input)
    protected IntlPhoneInput enterPhoneInput;

    @BindView(R.id.enter_phone_number_error_hint)
    protected TextView enterPhoneNumberError;

    @BindView(com.singular.sdk.R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.signup)
    protected Button signup;

    @BindView(R.id.biz_progress_bar)
    protected ElveZaProgressBar progressBar;

    @BindView(R.id.name_input_layout)
    protected TextInputLayout nameLayout;

    @BindView(R.id.email_input_layout)
    protected TextInputLayout emailLayout;

    @BindView(R.id.password_input_layout)
    protected TextInputLayout passwordLayout;


    @Inject
    protected Context context;
    @Inject
    protected Bus bus;
    @Inject
    protected ElveZaServicev2 elveZaServiceV2;
    /**
     * Built in handleAdvertIdResponse just before the request is sent; logSignUpEvent reads its
     * fields when it logs a failure.
     */
    private User user;
    /**
     * Set only by onGetIpSuccess, so it stays null if the lookup fails or has not returned by the
     * time the user is built.
     */
    private String ipAddress;
    /**
     * Set once signUp passes the network check, and cleared by complete() or by a failed
     * validation in handleAdvertIdResponse.
     */
    private boolean signUpInFlight;
    private final SingularAnalytics singular = SingularAnalytics.INSTANCE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Must run before context, bus or elveZaServiceV2 are used, including the getIpAddress
        // call at the end of onCreate.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Sign Up");
        SpannableString span = new SpannableString("Terms & Conditions");
        int start = 0;
        int end = 18;
        // 18 is the length of "Terms & Conditions", so the underline covers the whole text;
        // changing the text means changing this end index.
        span.setSpan(new UnderlineSpan(), start, end, 0);
        conditions.setText(span);
        password.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        Intent intent = getIntent();
        // The login screen can pass a typed email here as the "email" extra, the reverse of what
        // signIn sends to it.
        if (intent.hasExtra("email")) {
            String email = intent.getStringExtra("email");
            this.email.setText(email);
        }
        enterPhoneInput.setActivity(this);
        // The lookup starts as soon as the screen opens so its result can arrive before the user
        // submits; otherwise user.ipAddress is sent as null.
        elveZaServiceV2.getIpAddress(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow just closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                // If we got here, the user's action was not recognized.
                return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so bus events reach this activity only
        // while it is in the foreground.
        bus.register(this);
        if (progressBar != null)
            progressBar.hide();
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to PHONE_REQUEST_CODE is read; a cancelled picker leaves the
        // phone field as it was.
        if (PHONE_REQUEST_CODE == requestCode) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                String number = credential.getId();
                // An empty id is ignored, so a number the user has already typed is not cleared.
                if (Utils.isNotEmpty(number))
                    this.enterPhoneInput.setNumber(number);
            }
        }

    }

    @OnEditorAction(R.id.password)
    protected boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on the password field submits the form; returning false leaves the event unconsumed
        // for the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtils.hideKeyboardImplicit(this);
            signUp();
        }
        return false;
    }

    @OnClick(R.id.conditions)
    protected void showTermsAndConditions() {
        Utils.openUrl(this, "https://company.example/terms.html");
    }

    /**
     * All four rules must hold: a name that is not blank after trimming, an email that passes
     * Utils.isValidEmail, a valid phone input, and a trimmed password of at least 8 characters,
     * e.g. "  abc1234 " trims to 7 and fails. handleAdvertIdResponse repeats the same checks one
     * by one to choose error messages.
     */
    private boolean isValid() {
        return !TextUtils.isEmpty(name.getText().toString().trim())
                && Utils.isValidEmail(email.getText().toString().trim())
                && enterPhoneInput.isValid()
                && password.getText().toString().trim().length() >= 8;
    }

    @OnClick({R.id.sign_in_layout, R.id.sign_in, R.id.already_registered})
    protected void signIn() {
        // The raw, untrimmed email text is passed on so the login screen can prefill it.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("email", email.getText().toString());
        startActivity(intent);
    }

    @OnClick(R.id.signup)
    protected void signUp() {
        // Taps while a request is pending are dropped; the flag is cleared in complete() or on
        // failed validation.
        if (signUpInFlight)
            return;
        if (NetworkUtils.isNetworkConnected(context)) {
            signUpInFlight = true;
            // Only the first non-LOADING emission continues, whether it succeeds or fails; the ad
            // ID may then be null. Form validation happens in handleAdvertIdResponse, not here.
            final boolean[] handled = {false};
            // A one-element array is used because the lambda cannot reassign a captured local. The
            // observer stays attached for this activity's lifecycle, so this flag is what stops
            // later emissions from resubmitting.
            LiveDataUtilsKt.getAdvertId(context).observe(this, resource -> {
                if(!handled[0] && resource.getStatus() != Status.LOADING) {
                    handled[0] = true;
                    handleAdvertIdResponse(resource.getData());
                }
            });
        } else
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
    }

    /**
     * Shared end of every attempt: it re-enables submission, hides the spinner, and shows a toast
     * only for a failure that has a message.
     */
    private void complete(boolean success, final String message) {
        signUpInFlight = false;
        progressBar.hide();
        if (!success && message != null)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void successSignUp(User user) {
        // A null user is treated as a rejected signup and reported as an email that is already
        // registered.
        if (user != null) {
            User.putCurrentUser(context, user);
            Analytics.setupUser(user, true);
            TeldaRoSurvey.INSTANCE.setUser(context);
            LocalConfig.putBooleanValue(context, "is_signin_done", true);
            // The token is stored only when present and non-empty, together with the current time
            // in milliseconds as its last refresh.
            if (user.userToken != null && Utils.isNotEmpty(user.userToken.token)) {
                LocalConfig.putStringValue(context, "user_token", user.userToken.token);
                LocalConfig.putLongValue(context, "last_token_refresh", DateTime.now().getMillis());
            }
            logSignUpEvent("Success", null, null);
            singular.recordSingularEvent("LoginMobile", null);
            Analytics.logEvent("LoginMobile");
            // Online, the flow goes to OTP verification and this activity finishes, so Back does
            // not return here; offline, it stays here and only clears the in-flight state.
            if (NetworkUtils.isNetworkConnected(context)) {
                LocalConfig.putBooleanValue(context, "need_otp_verification", true);
                Intent intent = new Intent(context, OtpVerificationActivity.class);
                intent.putExtra("isFromSignUp", true);
                startActivity(intent);
                finish();
            } else {
                complete(true, null);
                Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_SHORT).show();
            }
        } else {
            complete(false, "Email already registered");
        }

    }

    @Override
    public void failureSignUp(final String err, final int errCode) {
        // The in-flight state is reset before logging; the failure event reads the user built in
        // handleAdvertIdResponse.
        complete(false, err);
        logSignUpEvent("Failure", err, errCode);
    }

    @Override
    public void onGetIpSuccess(IpAddress response) {
        if (response != null) {
            this.ipAddress = response.ip;
        }
    }

    /**
     * A failed lookup is ignored, so ipAddress keeps any earlier value, or null if no lookup has
     * succeeded.
     */
    @Override
    public void onGetIpFailure(String err) {
    }

    /**
     * A failure event carries the user's name, email, country code and phone plus any error and
     * code; a success carries only status and source. E.g. failureSignUp("x", 409) logs those four
     * user fields, error "x", errorCode 409, status "Failure" and source "Android". The same map
     * goes to both Analytics and singular.
     */
    private void logSignUpEvent(final String status, final String error, final Integer errorCode) {
        analyticsAttributes.clear();
        if ("Failure".equalsIgnoreCase(status)) {
            analyticsAttributes.put("name", user.userName);
            analyticsAttributes.put("email", user.email);
            analyticsAttributes.put("countryCode", user.countryCode);
            analyticsAttributes.put("phone", user.phone);
            if (error != null) {
                analyticsAttributes.put("error", error);
            }
            if (errorCode != null) {
                analyticsAttributes.put("errorCode", errorCode);
            }
        }
        analyticsAttributes.put("status", status);
        analyticsAttributes.put("source", "Android");
        Analytics.logEvent("SignUpComplete", analyticsAttributes);
        // singular is initialised with this activity each time, before the event is recorded.
        singular.init(this);
        singular.recordSingularEvent("SignUpComplete", analyticsAttributes);
    }

    /**
     * The values are trimmed before use, so the password is sent without leading or trailing
     * spaces, the same form that isValid measured.
     */
    private void handleAdvertIdResponse(String adId) {
        String nameString = name.getText().toString().trim();
        String emailString = email.getText().toString().trim();
        String passwordString = password.getText().toString().trim();
        if (isValid()) {
            progressBar.show();
            this.user = new User();
            this.user.userName = nameString;
            this.user.email = emailString;
            this.user.password = passwordString;
            // With no parsed number, phone and countryCode are sent as empty strings rather than
            // null.
            if (enterPhoneInput.getPhoneNumber() != null) {
                this.user.phone = String.valueOf(enterPhoneInput.getPhoneNumber().getNationalNumber());
                this.user.countryCode = String.valueOf(enterPhoneInput.getPhoneNumber().getCountryCode());
            } else {
                this.user.phone = "";
                this.user.countryCode = "";
            }
            this.user.source = "Android";
            this.user.ipAddress = this.ipAddress;
            // ANDROID_ID, the possibly null advertising ID and the package name together make up
            // the DeviceAdDetail.
            String android_id = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String packageName = context.getPackageName();
            this.user.deviceAdDetail = new DeviceAdDetail(adId, android_id, packageName);
            this.user.populateUTMParameters(context);
            elveZaServiceV2.signUp(this.user, this);
        } else {
            // Clearing the flag lets the user fix the fields and tap sign up again.
            signUpInFlight = false;
            // Each field is checked on its own, so every error shows at once and fields that are
            // now correct have their errors cleared.
            if (nameString.isEmpty()) {
                this.nameLayout.setErrorEnabled(true);
                this.nameLayout.setError("Please enter your name");
            } else {
                this.nameLayout.setErrorEnabled(false);
            }

            if (!Utils.isValidEmail(emailString)) {
                this.emailLayout.setErrorEnabled(true);
                this.emailLayout.setError("Please enter a valid email address");
            } else {
                this.emailLayout.setErrorEnabled(false);
            }

            if (!enterPhoneInput.isValid()) {
                this.enterPhoneNumberError.setVisibility(View.VISIBLE);
                this.enterPhoneNumberError.setText("Please add a valid phone number");
            } else {
                this.enterPhoneNumberError.setVisibility(View.GONE);
            }
            if (passwordString.length() < 8) {
                this.passwordLayout.setErrorEnabled(true);
                this.passwordLayout.setError("Password should be minimum 8 characters long");
            } else {
                this.passwordLayout.setErrorEnabled(false);
            }
        }
    }
}
