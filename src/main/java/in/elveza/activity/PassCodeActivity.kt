/*
 * Shows a pass-code screen in one of three modes taken from the launching intent: choosing a new
 * four-character code, checking the stored code (optionally after a biometric prompt), or changing
 * or removing it. setUpView uses the mode to pick the labels, fields and buttons, and setListeners
 * then wires only the controls that are visible, so setUpView must run first. The code and a
 * biometric flag are kept in LocalConfig under the keys passcode and biometric. Each success path
 * writes them as needed and finishes with RESULT_OK, while back and the toolbar up button finish
 * with RESULT_CANCELED.
 */
package `in`.elveza.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.databinding.DataBindingUtil
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.ActivityPassCodeBinding
import `in`.elveza.enums.PassCodeMode
import `in`.elveza.framework.BaseActivity
import `in`.elveza.pojo.User
import `in`.elveza.utils.BiometricPromptUtils
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.isVisible
import `in`.elveza.utils.extensions.visible

class PassCodeActivity : BaseActivity() {
    private lateinit var binding: ActivityPassCodeBinding
    private val TAG = PassCodeActivity::class.java.simpleName
    /**
     * Defaults to SET and is replaced by the intent extra in onCreate.
     */
    private var passCodeMode = PassCodeMode.SET
    /**
     * The biometric choice that will be persisted. It becomes true only after a successful
     * biometric prompt in SET or UPDATE, and false when the switch is unchecked.
     */
    private var biometricEnabled = false
    /**
     * True only in AUTHENTICATE mode when the stored biometric flag is on. It makes onResume open
     * the biometric prompt before the code is typed.
     */
    private var shouldAuthenticateFirst = false
    /**
     * Set once by proceed. It blocks a second proceed, for example a typed code arriving after a
     * biometric success, and stops onResume from prompting again.
     */
    private var proceeding = false
    /**
     * When true, a successful authentication opens this screen again in UPDATE mode.
     */
    private var shouldGoToUpdate = false

    companion object {
        const val KEY_PASS_CODE_MODE = "key_pass_code_mode"
        const val KEY_SHOULD_GO_TO_UPDATE = "key_should_go_to_update"

        @JvmStatic
        fun isPassCodeEnabled(context: Context): Boolean {
            // Any stored string counts as enabled. removePassCode writes null under the same key,
            // which turns this check off.
            return LocalConfig.getStringValue(context, "passcode") != null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setUpView and setListeners, because both read views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pass_code)
        setSupportActionBar(binding.toolPassCode.toolbar)

        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        intent?.let {
            // The extra must be a PassCodeMode. If it is absent, a toast is shown and
            // onBackPressed finishes the screen with RESULT_CANCELED.
            val mode = intent.getSerializableExtra(KEY_PASS_CODE_MODE)
            if (mode != null)
                passCodeMode = mode as PassCodeMode
            else {
                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show()
                onBackPressed()
            }
            shouldGoToUpdate = it.getBooleanExtra(KEY_SHOULD_GO_TO_UPDATE, false)
        }

        setUpView()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume until proceeding is set, so returning from the background
        // shows the biometric prompt again.
        if (shouldAuthenticateFirst && !proceeding)
            showBiometricDialog()
    }

    private fun setUpView() {
        // Each branch also returns the label for btnAction, assigned at the end of the method.
        val action = when (passCodeMode) {
            PassCodeMode.SET -> {
                binding.toolPassCode.toolbar.title = "Set Pass Code"
                binding.tilEnterPassCode.hint = resources.getString(R.string.enter_pass_code)
                "Set"
            }

            PassCodeMode.AUTHENTICATE -> {
                binding.toolPassCode.toolbar.title = "Authenticate"
                binding.tilEnterPassCode.hint = resources.getString(R.string.enter_pass_code)
                // The Done key is handled by the editor listener in setListeners, so pressing it
                // calls authenticate directly.
                binding.editEnterPassCode.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.tilReEnterPassCode.gone()
                binding.btnForgotPassCode.visible()
                shouldAuthenticateFirst = LocalConfig.getBooleanValue(context, "biometric", false)
                binding.switchUseBiometric.gone()
                "Continue"
            }

            PassCodeMode.UPDATE -> {
                binding.toolPassCode.toolbar.title = "Update Pass Code"
                binding.tilEnterPassCode.hint = "Enter New 4 Digit Pass Code"
                // UPDATE starts from the stored biometric choice. The switch shows that choice
                // only when canAuthenticate reports the device ready; that call also enables,
                // disables or hides the switch.
                biometricEnabled = LocalConfig.getBooleanValue(context, "biometric", false)
                if (canAuthenticate()) {
                    binding.switchUseBiometric.isChecked = biometricEnabled
                }
                binding.btnRemovePassCode.visible()
                "Update"
            }
        }
        binding.btnAction.text = action
    }

    private fun setListeners() {
        // The end icon toggles whether the code is shown and records the toggle through logEvent.
        binding.tilEnterPassCode.setEndIconOnClickListener {
            logEvent(binding.editEnterPassCode, "Enter")
        }
        binding.tilReEnterPassCode.setEndIconOnClickListener {
            logEvent(binding.editReEnterPassCode, "ReEnter")
        }

        // Focusing the field clears any error left by isValid or authenticate.
        binding.editEnterPassCode.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.tilEnterPassCode.isErrorEnabled = false
                }
            }
        // Only AUTHENTICATE submits from the keyboard. Returning true consumes the Done action;
        // other actions fall through.
        if (passCodeMode == PassCodeMode.AUTHENTICATE)
            binding.editEnterPassCode.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    authenticate()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        // The re-entry field is hidden only in AUTHENTICATE, so this listener is attached in SET
        // and UPDATE.
        if (binding.tilReEnterPassCode.isVisible())
            binding.editReEnterPassCode.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        binding.tilReEnterPassCode.isErrorEnabled = false
                    }
                }

        if (binding.btnForgotPassCode.isVisible())
            binding.btnForgotPassCode.setOnClickListener {
                hideKeyboard()
                showPasswordConfirmationDialog(
                    "Forgot your pass code?",
                    "This will log you out of the device and you will need to login again using your Acme Ledger account. Continue?",
                    "Yes",
                    { forgotPassCode() },
                    "No"
                )
            }

        // Checking the switch does not enable biometrics by itself. biometricEnabled becomes true
        // only in the prompt's success callback, and a prompt error unchecks the switch again.
        if (binding.switchUseBiometric.isVisible() && binding.switchUseBiometric.isEnabled)
            binding.switchUseBiometric.setOnCheckedChangeListener { _, isChecked ->
                hideKeyboard()
                if (isChecked)
                    showBiometricDialog()
                else
                    biometricEnabled = false
            }

        binding.btnAction.setOnClickListener {
            hideKeyboard()
            when (passCodeMode) {
                PassCodeMode.SET -> {
                    setPassCode()
                }
                PassCodeMode.UPDATE -> {
                    updatePassCode()
                }
                PassCodeMode.AUTHENTICATE -> {
                    authenticate()
                }
            }
        }

        // The remove button is made visible only in UPDATE mode.
        if (binding.btnRemovePassCode.isVisible())
            binding.btnRemovePassCode.setOnClickListener {
                showPasswordConfirmationDialog(
                    "Are you sure you want to remove your pass code?",
                    "This will also remove any biometric set up you have on this app.",
                    "Ok",
                    { removePassCode() },
                    "Cancel"
                )
            }
    }


    private fun setPassCode() {
        // The code is trimmed before validation and storage, so " 1234 " is saved as "1234".
        val passCode = binding.editEnterPassCode.text?.toString()?.trim()
        if (isValid(passCode)) {
            Analytics.logEvent("PassccodeSet", "Biometric", if (biometricEnabled) "Yes" else "No")
            // The code and the biometric flag are written together, so the flag always matches the
            // latest choice on the screen.
            LocalConfig.putStringValue(context, "passcode", passCode)
            LocalConfig.putBooleanValue(context, "biometric", biometricEnabled)
            finishWithOk()
        }
    }

    private fun updatePassCode() {
        val enterPassCode = binding.editEnterPassCode.text?.toString()?.trim()
        val reEnterPassCode = binding.editReEnterPassCode.text?.toString()?.trim()
        // If both fields are left blank, the current code is kept and only the biometric choice is
        // saved. For example, turning the switch on with empty fields stores biometric=true and
        // leaves passcode unchanged. If either field has text, it goes through the full validation
        // in setPassCode.
        if (enterPassCode.isNullOrEmpty() && reEnterPassCode.isNullOrEmpty()) {
            LocalConfig.putBooleanValue(context, "biometric", biometricEnabled)
            finishWithOk()
        } else
            setPassCode()
    }

    private fun logEvent(editText: EditText, type: String) {
        val map = mutableMapOf<String, Any>()
        map["Type"] = type

        // Switches between the hidden and visible transformations. If the field uses neither one,
        // nothing changes and no Show entry is logged.
        editText.apply {
            if (transformationMethod == PasswordTransformationMethod.getInstance()) {
                transformationMethod = HideReturnsTransformationMethod.getInstance()
                map["Show"] = "Yes"
            } else if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                transformationMethod = PasswordTransformationMethod.getInstance()
                map["Show"] = "No"
            }
        }

        Analytics.logEvent("ShowPass", map)
    }

    private fun authenticate() {
        val passCode = binding.editEnterPassCode.text?.toString()?.trim()
        if (!passCode.isNullOrEmpty()) {
            // The typed code is compared as a plain string with the stored value. A mismatch shows
            // an error and leaves the screen open.
            if (passCode == LocalConfig.getStringValue(context, "passcode")) {
                proceed()
            } else {
                binding.tilEnterPassCode.error = "Invalid Pass Code"
            }
        } else {
            binding.tilEnterPassCode.error = "Pass Code cannot be empty"
        }
    }

    private fun proceed() {
        hideKeyboard()
        if (!proceeding) {
            proceeding = true
            if (shouldGoToUpdate) {
                // The UPDATE screen is started before this one finishes. It gets no
                // KEY_SHOULD_GO_TO_UPDATE extra, so its shouldGoToUpdate stays false.
                Intent(context, PassCodeActivity::class.java).apply {
                    putExtra(KEY_PASS_CODE_MODE, PassCodeMode.UPDATE)
                    startActivity(this)
                }
            }
            finishWithOk()
        }
    }

    private fun showBiometricDialog() {
        // Sets the prompt's negative button label. In AUTHENTICATE it reads Use Pass Code because
        // closing the prompt leaves the code field available.
        val actionText = when (passCodeMode) {
            PassCodeMode.SET -> "Cancel"
            PassCodeMode.AUTHENTICATE -> {
                "Use Pass Code"
            }
            else -> "Cancel"
        }
        BiometricPromptUtils.createBiometricPrompt(
            this,
            object : BiometricPromptUtils.Listener {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // In SET and UPDATE, unchecking the switch triggers its checked-change
                    // listener, which sets biometricEnabled to false. In AUTHENTICATE nothing
                    // changes, so the user can still type the code.
                    if (passCodeMode != PassCodeMode.AUTHENTICATE)
                        binding.switchUseBiometric.isChecked = false
                }

                // A single failed match does nothing here, so the prompt's own retry handling
                // continues.
                override fun onAuthenticationFailed() {}

                override fun onAuthenticationSucceeded() {
                    when (passCodeMode) {
                        PassCodeMode.SET -> {
                            biometricEnabled = true
                        }
                        PassCodeMode.AUTHENTICATE -> {
                            proceed()
                        }
                        PassCodeMode.UPDATE -> {
                            biometricEnabled = true
                        }
                    }
                }
            }
        ).authenticate(
            BiometricPromptUtils.createPromptInfo(
                "Please authenticate to proceed",
                "Unlock AcmeLedger",
                negativeButtonText = actionText
            )
        )
    }

    /**
     * Checks for strong biometrics. Unavailable hardware or no enrolled biometrics disables the
     * switch, and missing hardware hides it. Any other status returns true and leaves the switch
     * as it is.
     */
    private fun canAuthenticate(): Boolean {
        val biometricManager = BiometricManager.from(applicationContext)
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                binding.switchUseBiometric.isEnabled = true
                return true
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                binding.switchUseBiometric.isEnabled = false
                return false
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                binding.switchUseBiometric.isEnabled = false
                return false
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                binding.switchUseBiometric.gone()
                return false
            }
            else -> {
                return true
            }

        }
    }

    /**
     * Errors are cleared first, then checks run in order and stop at the first failure. For
     * example, "123" fails on length, and "1234" with a re-entry of "1243" fails on the mismatch.
     * Only length and equality are checked, and the re-entered value is trimmed like the first.
     */
    private fun isValid(passCode: String?): Boolean {
        binding.tilEnterPassCode.isErrorEnabled = false
        binding.tilReEnterPassCode.isErrorEnabled = false

        if (passCode.isNullOrEmpty()) {
            binding.tilEnterPassCode.error = "Pass Code cannot be empty"
            return false
        }
        if (passCode.length != 4) {
            binding.tilEnterPassCode.error = "Pass Code must be 4 digits long"
            return false
        }

        val reEnteredPassCode = binding.editReEnterPassCode.text?.toString()?.trim()
        if (reEnteredPassCode.isNullOrEmpty()) {
            binding.tilReEnterPassCode.error = "Please re enter the pass code"
            return false
        }

        if (passCode != reEnteredPassCode) {
            binding.tilReEnterPassCode.error = "Pass Code do not match"
            return false
        }

        return true
    }

    private fun hideKeyboard() {
        // Clearing focus first means the focus listeners do not reopen the keyboard right after it
        // is hidden.
        currentFocus?.clearFocus()
        getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            (it as? InputMethodManager)?.hideSoftInputFromWindow(
                findViewById<View>(
                    android.R.id.content
                )?.windowToken, 0
            )
        }
    }

    internal fun forgotPassCode() {
        // Clears the sign-in flag and the current user before removing the code, so the caller
        // receives RESULT_OK with the user signed out.
        LocalConfig.putBooleanValue(context, "is_signin_done", false)
        User.putCurrentUser(context, null)
        removePassCode()
    }

    internal fun removePassCode() {
        // Writing null here makes isPassCodeEnabled return false afterwards.
        LocalConfig.putStringValue(context, "passcode", null)
        LocalConfig.putBooleanValue(context, "biometric", false)
        finishWithOk()
    }

    private fun showPasswordConfirmationDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        positiveButtonAction: () -> Unit,
        negativeButtonText: String,
        negativeButtonAction: () -> Unit = {}
    ) {
        // The dialog is shown only when Utils.isActivityRunning allows it; otherwise the request
        // is silently dropped. The negative action defaults to doing nothing.
        if (Utils.isActivityRunning(this)) {
            AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText) { _, _ ->
                    positiveButtonAction.apply { invoke() }
                }
                .setNegativeButton(negativeButtonText) { _, _ ->
                    negativeButtonAction.apply { invoke() }
                }
                .create()
                .show()
        }
    }

    private fun finishWithOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is treated as back, including the up arrow enabled in onCreate.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Back never returns RESULT_OK, so a caller cannot tell going back from any other cancel.
        finishWithCancel()
    }

}
