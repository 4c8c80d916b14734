/*
 * Lets a user request a password reset link by email. The email field may be prefilled from the
 * launching intent. Tapping the button or pressing Done on the keyboard logs an event and shows a
 * confirmation dialog, and only its OK button sends the request, after a network check and a
 * format check. The service reports back through successForgotPassword or failureForgotPassword,
 * and both hide the progress bar that was shown before the call. On success the sign-in flag is
 * cleared and the app restarts at the login screen in a fresh task.
 */
package in.elveza.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputLayout;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.NetworkUtils;
import com.norritro.androidcore.util.UIUtils;

import in.elveza.R;
import in.elveza.analytics.Analytics;
import in.elveza.framework.BaseActivity;
import in.elveza.framework.Injector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CommonResponse;
import in.elveza.pojo.User;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaProgressBar;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordActivity extends BaseActivity implements ElveZaServicev2.ForgotPasswordCallback {
    @BindView(R.id.send_reset_link)
    public Button sendResetLink;
    @BindView(R.id.email)
    public EditText email;
    @BindView(R.id.email_input_layout)
    public TextInputLayout emailLayout;
    @BindView(R.id.biz_progress_bar)
    public ElveZaProgressBar progressBar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Filled by injection; the reset request goes through it, with this activity passed as the
     * callback.
     */
    public ElveZaServicev2 elveZaServiceV2;
    /**
     * Injected context used for toasts, the network check and the stored sign-in flag.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Injection fills context and elveZaServiceV2. Every toast, the network check and the
        // service call depend on these fields.
        Injector.getComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("Forgot Password");

        Intent intent = getIntent();
        // source is read only when an email extra is present; otherwise the event is logged
        // without a Source key.
        String source = null;
        if (intent.hasExtra("email")) {
            String emailString = intent.getStringExtra("email");
            email.setText(emailString);
            source =intent.getStringExtra("source");
        }
        HashMap<String, Object> analyticParamMap = new HashMap<>();
        // A null or empty source leaves the parameter map empty rather than logging a blank value.
        if(Utils.isNotEmpty(source)){
            analyticParamMap.put("Source", source);
        }
        Analytics.logEvent("ForgotPassword", analyticParamMap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen, and every item, handled or not, reports true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                return true;
        }
        return true;
    }

    @OnEditorAction(R.id.email)
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the Done action triggers sending, and returning false leaves the editor's default
        // handling in place for every action.
        if (i == EditorInfo.IME_ACTION_DONE) {
            sendLink();
        }
        return false;
    }

    @OnClick(R.id.send_reset_link)
    public void sendLink() {
        // An empty field does nothing at all: no event, no dialog and no error. The address format
        // is checked only after confirmation.
        if (Utils.isNotEmpty((Utils.getStringFromEditText(email)))) {
            Map<String, Object> analyticParamMap = new HashMap<>();
            analyticParamMap.put("Email", Utils.getStringFromEditText(email));
            Analytics.logEvent("SendResetLink", analyticParamMap);
            askConfirmationDialog();
        }
    }

    /**
     * True only when the trimmed text passes Utils.isValidEmail.
     */
    private boolean isValid() {
        String emailString = email.getText().toString().trim();
        if (Utils.isValidEmail(emailString))
            return true;
        else
            return false;
    }

    /**
     * Sending waits for the OK button because a reset means signing in again; Cancel only closes
     * the dialog.
     */
    public void askConfirmationDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        alertDialog
                .setTitle("Are you sure?")
                .setMessage("You will be logged out and need to login again with new password.")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int posi) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Analytics.logEvent("ResetLinkSent");
                        sendResetLink();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int posi) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    public void sendResetLink() {
        // Hides the keyboard before any outcome, including the offline toast.
        UIUtils.hideKeyboardImplicit(this);
        if (NetworkUtils.isNetworkConnected(context)) {
            String emailString = email.getText().toString().trim();
            // For a valid address, any earlier error is cleared, progress is shown, and a User
            // holding only the email is sent. The progress bar stays up until a callback hides it.
            if (isValid()) {
                emailLayout.setErrorEnabled(false);
                progressBar.show();
                User user = new User();
                user.email = emailString;

                elveZaServiceV2.forgotPassword(user, this);
            } else if (!Utils.isValidEmail(emailString)) {
                emailLayout.setErrorEnabled(true);
                emailLayout.setError("Please enter a valid email address");
            } else {
                emailLayout.setErrorEnabled(false);
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void successForgotPassword(CommonResponse wrapper) {
        progressBar.hide();
        // A response counts as success only when it carries a message; a null body or a null
        // message falls through to the generic error toast.
        if (wrapper != null && wrapper.message != null) {
            Toast.makeText(context, "We have emailed you a password reset link.", Toast.LENGTH_LONG).show();
            String emailString = email.getText().toString().trim();
            // Clears the stored sign-in flag so the app treats the user as signed out.
            LocalConfig.putBooleanValue(context, "is_signin_done", false);

            Intent intent = new Intent(this, LoginSignUpActivity.class);
            // The field is read again after the response, and the email is passed on only if it is
            // still valid, so the login screen can prefill it.
            if (Utils.isValidEmail(emailString))
                intent.putExtra("key_email", emailString);
            intent.putExtra("key_redirect_to", "LoginScreen");
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // Back cannot return to screens from the old session.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(context, "Sorry! Could not get a response from server.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void failureForgotPassword(String error) {
        progressBar.hide();
        // A null error only hides the progress bar and shows no message.
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
