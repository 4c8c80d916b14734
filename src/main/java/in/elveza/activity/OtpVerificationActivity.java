/*
 * Sends an OTP for the stored user, then checks the code the user types, using ElveZaServicev2
 * with this activity as the receiver of both callbacks. onCreate sends the first code when a phone
 * number is stored. Every send result, success or failure, restarts the one CountDownTimer that
 * hides the resend link on txtCounter until it runs out. A complete six-digit entry calls
 * verifyOtp, and isVerifying stops a second request until a verify callback clears it. On success
 * the flag is cleared and the task restarts at the next screen; codes 401 and 402 only show the
 * inline error.
 */
package in.elveza.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.databinding.FragmentSignUpOtpBinding;
import in.elveza.framework.BaseActivity;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.User;
import in.elveza.pojo.reseponse.SendOTPResponse;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaOtpTextView;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Mobile OTP check after a password sign-in (or the older sign-up), opened while the pref
 * "need_otp_verification" is set. It sends an OTP to the stored user's number, verifies the six
 * digits the user enters, clears the flag and hands on:
 * <ul>
 * <li>after the older sign-up ("isFromSignUp") to ChangeCompanyActivity, which assigns the demo
 * company;</li>
 * <li>otherwise to LoginSignUpActivity, which resumes the stored sign-in and, with the flag now
 * clear, carries on with the role sync, passcode and company routing of routeToActivity.</li>
 * </ul>
 * The back arrow returns to the sign-in screen.
 * It reuses the sign-up OTP layout (fragment_sign_up_otp).
 */
public class OtpVerificationActivity extends BaseActivity implements ElveZaOtpTextView.Listener,
        ElveZaServicev2.SendOTPCallback, ElveZaServicev2.VerifyOtpCallback {

    /**
     * Set by Injector in onCreate, before sendOtp or verifyOtp can use it.
     */
    @Inject
    public ElveZaServicev2 service;

    private FragmentSignUpOtpBinding binding;
    private User user;
    private boolean isFromSignUp;
    /**
     * Only one countdown runs at a time: startResendTimer cancels the old one, and onDestroy
     * cancels the last.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set when a verify request goes out and cleared by both verify callbacks, so auto-submit and
     * a button tap cannot send the same code twice.
     */
    private boolean isVerifying;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the context used by User.getCurrentUser below is one
        // of the injected fields.
        Injector.getComponent().inject(this);
        binding = FragmentSignUpOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isFromSignUp = getIntent().getBooleanExtra("isFromSignUp", false);
        user = User.getCurrentUser(context);

        binding.txtTitle.setText("Verify your mobile number");
        binding.txtOtp.setText("Enter OTP");
        binding.txtError.setText("Incorrect OTP, please try again");
        binding.tvVerifyOtp.setText("Verify");
        binding.txtError.setVisibility(View.GONE);
        binding.progressBarLayout.setVisibility(View.GONE);
        // The button stays disabled until the OTP view reports a full code through onOTPComplete.
        setBtnEnabled(false);

        binding.otpView.setOtpListener(this);
        binding.verifyOtp.setOnClickListener(v -> verifyOtp());
        binding.imgBtnBack.setOnClickListener(v -> intentToLoginScreen());

        // Screenview is logged even when there is no user and the screen closes at once.
        logEvent("Screenview");
        if (user == null) {
            // Nothing to verify without a stored user: sign in again.
            intentToLoginScreen();
            return;
        }
        setDescription();
        if (Utils.isNotEmpty(user.phone)) {
            sendOtp(false);
        } else {
            // Lets the user ask for an OTP at once.
            startResendTimer(0);
        }
    }

    private void setDescription() {
        // With countryCode 91 and phone 12345 this gives "OTP sent on +91 12345"; with neither
        // set, trim leaves "OTP sent on".
        StringBuilder builder = new StringBuilder("OTP sent on ");
        if (Utils.isNotEmpty(user.countryCode)) {
            builder.append("+").append(user.countryCode).append(" ");
        }
        if (Utils.isNotEmpty(user.phone)) {
            builder.append(user.phone);
        }
        binding.txtDescription.setText(builder.toString().trim());
    }

    private void sendOtp(final boolean isResent) {
        if (NetworkUtils.isNetworkConnected(context)) {
            // Clearing drops any half-typed earlier code. The progress bar stays up until
            // onSendOTPSuccess or onSendOTPFailure hides it.
            binding.otpView.clearOTP();
            binding.bizProgressBar.show();
            if (isResent) {
                logEvent("OtpResent");
            }
            // Only the user id is passed; the number shown in the description is not.
            service.sendOTP(user.id, this);
        } else {
            // Offline, the timer is not restarted, so an already shown resend link stays tappable.
            showToast(getString(R.string.please_connect_to_internet));
        }
    }

    private void verifyOtp() {
        // The user null check matters because listeners are attached in onCreate before it returns
        // for a missing user.
        if (isVerifying || user == null) {
            return;
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            showToast(getString(R.string.please_connect_to_internet));
            return;
        }
        // getOtp may be null, and it is trimmed before counting. Only exactly 6 characters go to
        // the server; 5 digits, for example, show the error and send nothing.
        String otp = binding.otpView.getOtp() != null ? binding.otpView.getOtp().trim() : "";
        if (otp.length() == 6) {
            isVerifying = true;
            UIUtils.hideKeyboard(this);
            binding.txtError.setVisibility(View.GONE);
            binding.bizProgressBar.show();
            service.verifyOtp(user.id, otp, this);
        } else {
            binding.otpView.showError();
            binding.txtError.setVisibility(View.VISIBLE);
        }
    }

    private void setBtnEnabled(final boolean enabled) {
        // The tint follows the enabled state: primary when enabled, black_light when disabled.
        int color = ContextCompat.getColor(this, enabled ? R.color.primary : R.color.black_light);
        binding.verifyOtp.setBackgroundTintList(ColorStateList.valueOf(color));
        binding.verifyOtp.setEnabled(enabled);
    }

    private void startResendTimer(final Integer timeOutSeconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A null timeout falls back to 2 seconds; 0 ends the countdown almost at once.
        long seconds = timeOutSeconds == null ? 2 : timeOutSeconds.longValue();
        // The link is unclickable while counting, and onFinish attaches the resend handler again.
        binding.txtCounter.setOnClickListener(null);
        binding.txtCounter.setTextColor(ContextCompat.getColor(this, R.color.black_light));
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                // With 75000 ms left, minute is 1 and second is 15, shown as "Resend OTP in 1 :
                // 15".
                long minute = millisUntilFinished / 60000;
                long second = millisUntilFinished % 60000 / 1000;
                binding.txtCounter.setText(String.format(Locale.getDefault(), "Resend OTP in %d : %02d", minute, second));
            }

            @Override
            public void onFinish() {
                binding.txtCounter.setText("RESEND OTP");
                binding.txtCounter.setTextColor(ContextCompat.getColor(OtpVerificationActivity.this, R.color.primary));
                binding.txtCounter.setOnClickListener(v -> {
                    binding.txtError.setVisibility(View.GONE);
                    sendOtp(true);
                });
            }
        }.start();
    }

    private void intentToLoginScreen() {
        // is_signin_done is reset before the sign-in screen opens; need_otp_verification is left
        // as it is.
        LocalConfig.putBooleanValue(context, "is_signin_done", false);
        Intent intent = new Intent(this, LoginSignUpActivity.class);
        intent.putExtra(LoginSignUpActivity.KEY_REDIRECT_TO, "LoginScreen");
        startActivity(intent);
        finish();
    }

    private void continueFlow() {
        LocalConfig.putBooleanValue(context, "need_otp_verification", false);
        Intent intent;
        if (isFromSignUp) {
            intent = new Intent(this, ChangeCompanyActivity.class);
            intent.putExtra("isFromSignUp", true);
        } else {
            intent = new Intent(this, LoginSignUpActivity.class);
        }
        // The back stack is cleared, so Back on the next screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onInteractionListener() {
        // Any edit disables the button until the view reports a complete code again.
        setBtnEnabled(false);
    }

    @Override
    public void onOTPComplete(final String otp) {
        setBtnEnabled(true);
        // The code is submitted automatically; a later button tap is stopped by isVerifying while
        // the request is pending.
        verifyOtp();
    }

    @Override
    public void onSendOTPSuccess(final SendOTPResponse response) {
        binding.bizProgressBar.hide();
        // The countdown length comes from the server timeout, or 2 seconds when there is no
        // response or timeout.
        startResendTimer(response != null ? response.getTimeOut() : null);
    }

    @Override
    public void onSendOTPFailure(final String err, final int errorCode) {
        binding.bizProgressBar.hide();
        logEvent("SendOtpFailure");
        showToast(Utils.isNotEmpty(err) ? err : "Something went wrong");
        // Lets the user ask for a new OTP at once.
        startResendTimer(0);
    }

    @Override
    public void onVerifyOtpSuccess(final CommonResponse response) {
        // Cleared on both outcomes so the user can try again after a failure.
        isVerifying = false;
        binding.bizProgressBar.hide();
        // Stops the countdown so its onFinish does not touch the views while the screen is being
        // left.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.otpView.showSuccess();
        logEvent("Success");
        showToast("OTP verified successfully");
        continueFlow();
    }

    @Override
    public void onVerifyOtpFailure(final String err, final int errorCode) {
        isVerifying = false;
        binding.bizProgressBar.hide();
        binding.otpView.showError();
        // Codes 401 and 402 show the inline incorrect-OTP text so the user can retype. Any other
        // code shows the server message, or a generic one, in a toast.
        if (401 == errorCode || 402 == errorCode) {
            logEvent("Incorrect");
            binding.txtError.setVisibility(View.VISIBLE);
        } else {
            logEvent("Failure");
            showToast(Utils.isNotEmpty(err) ? err : "Something went wrong");
        }
    }

    private void showToast(final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Cancelled so onTick and onFinish cannot write to the binding after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void logEvent(final String status) {
        // Every event here is named OtpVerification; only Status changes, and CurrentScreen is
        // always EnterOTP.
        HashMap<String, Object> params = new HashMap<>();
        params.put("CurrentScreen", getCurrentScreen());
        params.put("Status", status);
        Analytics.logEvent("OtpVerification", params);
    }

    @Override
    public String getCurrentScreen() {
        return "EnterOTP";
    }
}
