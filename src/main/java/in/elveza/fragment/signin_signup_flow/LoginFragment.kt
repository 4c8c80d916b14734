/*
 * Runs the sign-in step of the sign-up flow. It reads an email and password, enables the login
 * button only while the inputs pass validation, and sends a sign-in request whose results return
 * to this fragment's own callback methods. On success the callbacks run in a chain: fetch the user
 * by id when no token came back, store the current user, then update the partner code or fetch the
 * partner, and finally route to the name, mobile or OTP screen. The progress bar is shown on the
 * login click and each end of the chain hides it. Navigation replaces the fragment in
 * `signup_container` or starts an activity.
 */
package `in`.elveza.fragment.signin_signup_flow

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.NetworkUtils
import com.norritro.androidcore.util.UIUtils

import `in`.elveza.R
import `in`.elveza.activity.ForgotPasswordActivity
import `in`.elveza.activity.OtpVerificationActivity
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentSignInBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CommonResponse
import `in`.elveza.pojo.DeviceInfo
import `in`.elveza.pojo.GetPartnerResponse
import `in`.elveza.pojo.Partner
import `in`.elveza.pojo.SignInRequest
import `in`.elveza.pojo.User
import `in`.elveza.utils.EspressoIdlingResource
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.visible

import java.net.HttpURLConnection
import javax.inject.Inject

import org.joda.time.DateTime

/**
 * The fragment implements each service callback interface, so it passes itself as the callback to
 * every `service` call.
 */
class LoginFragment : FragmentBase(),
        TextWatcher,
        ElveZaServicev2.SignInCallback,
        ElveZaServicev2.GetUserByIdCallback,
        ElveZaServicev2.UpdatePartnerCodeCallback,
        ElveZaServicev2.GetPartnerCallback {

    /**
     * Filled by `Injector` in `onCreate`, before `onCreateView` attaches the listeners that call
     * it.
     */
    @Inject
    lateinit var service: ElveZaServicev2

    private lateinit var binding: FragmentSignInBinding
    /**
     * Starts with the value from the arguments bundle; `signUpFlow` overwrites it with the current
     * contents of the email field.
     */
    private var emailId: String? = null
    private var referralScreen: String? = null
    /**
     * Holds the user returned by sign-in so that `failureGetUserById` can compare ids with the
     * locally stored user.
     */
    private var user: User? = null
    /**
     * A single map per fragment instance. Each `logEvent` overwrites `Status`, but entries written
     * by an earlier failure stay in the map for later calls.
     */
    private val analyticsAttributes = mutableMapOf<String, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so `service` is ready before any view or click listener exists.
        Injector.getComponent().inject(this)
        arguments?.let { bundle ->
            emailId = bundle.getString(KEY_EMAIL)
            referralScreen = bundle.getString(KEY_REFERRAL_SCREEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // `binding` must be set before `setView` and `setClickListeners`, because both read from
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false)
        setView()
        setClickListeners()
        return binding.root
    }


    private fun setView() {
        // The button starts disabled. Only `afterTextChanged` turns it back on, and that watcher
        // is attached to the password field alone.
        setBtnEnabled(false)
        emailId.let {
            if (!it.isNullOrEmpty()) {
                binding.email.setText(emailId)
            }
        }
        binding.password.addTextChangedListener(this)
    }

    private fun setClickListeners() {
        binding.apply {
            btnLogin.setOnClickListener {
                // The click validates again instead of relying on the button's enabled state.
                if (isValidData()) {
                    UIUtils.hideKeyboardImplicit(activity)
                    if (NetworkUtils.isNetworkConnected(context)) {
                        showProgressBar()
                        val signInRequest = SignInRequest()
                        signInRequest.email = binding.email.text.toString().trim()
                        signInRequest.password = binding.password.text.toString().trim()
                        signInRequest.deviceInfo = DeviceInfo()
                        // The reply arrives asynchronously in `successSignIn` or `failureSignIn`,
                        // and the progress bar stays visible until one of them ends the flow.
                        service.signIn(signInRequest, this@LoginFragment)
                    } else activity?.showToast(resources.getString(R.string.please_connect_to_internet), false)
                }
            }

            txtSignUp.setOnClickListener { signUpFlow() }

            imgBtnBack.setOnClickListener {
                if (activity != null) {
                    // Going back rebuilds `EnterEmailFragment` from this screen's name and the
                    // current `emailId`.
                    val enterEmailFragment = EnterEmailFragment.getInstance(currentScreen, emailId)
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        fragmentManager.beginTransaction()?.replace(R.id.signup_container, enterEmailFragment)?.commitAllowingStateLoss()
                    }
                }
            }

            txtForgotPassword.setOnClickListener {
                // The `it <= ' '` predicate trims control characters as well as spaces. The email
                // is added to the intent only when it passes `isValidEmail`.
                val emailId = binding.email.text.toString().trim { it <= ' ' }
                val forgotPasswordIntent = Intent(context, ForgotPasswordActivity::class.java).apply { putExtra("source", currentScreen) }
                if (Utils.isValidEmail(emailId)) forgotPasswordIntent.putExtra("email", emailId)
                startActivity(forgotPasswordIntent)
            }
        }
    }

    private fun showProgressBar() {
        binding.progressBarLayout.visible()
        binding.progressBar.show()
    }

    private fun hideProgressBar() {
        binding.progressBarLayout.gone()
        binding.progressBar.hide()
    }

    private fun isValidData(): Boolean {
        return when {
            binding.email.text.isNullOrEmpty() -> false
            !Utils.isValidEmail(binding.email.text.toString().trim()) -> false
            binding.password.text?.toString().isNullOrEmpty() -> false
            binding.password.length() < 8 -> false
            else -> true
        }
    }

    override fun getCurrentScreen(): String = "LoginScreen"

    /**
     * Sets both `isEnabled` and `isClickable`, and swaps the tint between the primary color and
     * `black_light` to show the state.
     */
    private fun setBtnEnabled(isEnabled: Boolean) {
        binding.apply {
            btnLogin.isEnabled = isEnabled
            btnLogin.isClickable = isEnabled
            btnLogin.backgroundTintList = if (isEnabled) ColorStateList.valueOf(ContextCompat.getColor(btnLogin.context, R.color.primary))
            else ColorStateList.valueOf(ContextCompat.getColor(btnLogin.context, R.color.black_light))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        setBtnEnabled(isValidData())
    }

    /**
     * A null user is treated as wrong credentials. When a token object is present, the token and
     * the refresh time in milliseconds are stored only if the token string is non-empty. When the
     * token object is missing, the full user is fetched by id and the flow continues in
     * `successGetUserById` or `failureGetUserById`.
     */
    override fun successSignIn(user: User?) {
        if (user != null) {
            this.user = user
            val isNewUser = Utils.isNewUser(user)
            LocalConfig.putBooleanValue(context, "isNewUser", isNewUser)
            if (user.userToken != null) {
                if (Utils.isNotEmpty(user.userToken?.token)) {
                    LocalConfig.putStringValue(context, "user_token", user.userToken?.token)
                    LocalConfig.putLongValue(context, "last_token_refresh", DateTime.now().millis)
                }
                proceedOnUserLogin(user)
            } else {
                service.getUserById(user.id, this)
            }
        } else {
            hideProgressBar()
            activity?.showToast("Incorrect id or password", false)
            binding.errorMessage.text = "Incorrect id or password"
            binding.errorMessage.visible()
        }
    }

    /**
     * Every failure is logged and shown as a toast. A 404 additionally opens a dialog offering
     * sign-up, but only while the fragment is added and its activity is running.
     */
    override fun failureSignIn(errorMessage: String?, responseCode: Int) {
        logEvent("Failure", errorMessage, responseCode)
        hideProgressBar()
        activity?.showToast(errorMessage ?: "Something went wrong", true)
        if (HttpURLConnection.HTTP_NOT_FOUND == responseCode && isAdded && Utils.isActivityRunning(activity)) {
            val builder = AlertDialog.Builder(activity!!, R.style.AlertDialogTheme)
            builder.setMessage("Sign up to view demo company data").setTitle("Not registered yet ?")
                    .setPositiveButton(R.string.sign_up) { dialog, _ ->
                        if (Utils.isActivityRunning(activity)) {
                            dialog.dismiss()
                            signUpFlow()
                        }

                    }.setNegativeButton(R.string.cancel) { dialog, _ ->
                        if (Utils.isActivityRunning(activity)) {
                            dialog.dismiss()
                        }
                    }
            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun signUpFlow() {
        emailId = binding.email.text?.toString()?.trim()
        Analytics.logEvent("NewSignUp")
        if (!emailId.isNullOrEmpty()) {
            // A non-empty email goes straight to `SignUpPasswordFragment` through the `String`
            // extension below.
            emailId?.checkAbAndRedirect()
        } else if (activity != null) {
            val enterEmailFragment = EnterEmailFragment.getInstance(currentScreen, emailId!!)
            activity?.supportFragmentManager?.let { fragmentManager ->
                fragmentManager.beginTransaction()?.replace(R.id.signup_container, enterEmailFragment)?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * The fetched user is stored even when it has no token. In that case the flow stops here with
     * a toast.
     */
    override fun successGetUserById(user: User) {
        User.putCurrentUser(context, user)
        if (user.userToken != null) {
            proceedOnUserLogin(user)
        } else {
            hideProgressBar()
            activity?.showToast("Something went wrong", false)
        }
    }

    /**
     * Falls back to the user already stored locally when it is the account that just signed in.
     */
    override fun failureGetUserById(errorMessage: String?) {
        hideProgressBar()
        val existingUser: User? = User.getCurrentUser(context)
        // Example: sign-in returned id 42 and the stored user also has id 42, so login proceeds
        // with the stored copy. Any other id, or no stored user, shows the error instead.
        if (existingUser != null && existingUser.id == user?.id) {
            proceedOnUserLogin(existingUser)
        } else {
            activity?.showToast(errorMessage ?: "Something went wrong", false)
        }
    }

    /**
     * Stores the user and sets up analytics before branching. When `populateUTMParameters` returns
     * true, the partner code is sent first and the partner lookup follows in
     * `successUpdatePartnerCode`. Otherwise the partner is fetched directly.
     */
    private fun proceedOnUserLogin(user: User) {
        User.putCurrentUser(context, user)
        Analytics.setupUser(user, false)
        logEvent("Success", null, null)
        if (user.populateUTMParameters(context)) {
            service.updatePartnerCode(user, this)
        } else {
            getPartner(user)
        }
    }

    /**
     * The partner request is made only when the user has a non-empty partner code. Otherwise the
     * flow goes straight to the next screen.
     */
    private fun getPartner(user: User) {
        if (Utils.isNotEmpty(user.partnerCode)) {
            service.getPartner(user.partnerCode, this)
        } else {
            intentToNextScreen()
        }
    }

    /**
     * Every call shown passes a non-null `status`. The comparison with "Failure" ignores case, and
     * only failures add the email and any error text or code.
     */
    private fun logEvent(status: String?, errorResponse: String?, errorCode: Int?) {
        analyticsAttributes["Status"] = status!!
        if ("Failure".equals(status, true)) {
            analyticsAttributes["email"] = binding.email.text.toString().trim()
            errorResponse?.let { analyticsAttributes["error"] = it }
            errorCode?.let { analyticsAttributes["errorCode"] = it }
        }
        Analytics.logEvent("SignIn", analyticsAttributes)
    }

    override fun successUpdatePartnerCode(commonResponse: CommonResponse?) {
        // Reads the user back from local storage rather than using the `user` field. When none is
        // stored, the flow skips the partner lookup.
        val currentUser = User.getCurrentUser(context)
        if (currentUser != null) {
            getPartner(currentUser)
        } else {
            intentToNextScreen()
        }
        LocalConfig.putBooleanValue(context, "partner_code_updated", true)
    }

    override fun failureUpdatePartnerCode(errorMessage: String?, responseCode: Int) {
        // A 403 records the partner code as updated, like a success does, but this path ends the
        // flow with a toast and no navigation.
        if (HttpURLConnection.HTTP_FORBIDDEN == responseCode) LocalConfig.putBooleanValue(context, "partner_code_updated", true)
        hideProgressBar()
        activity?.showToast(errorMessage ?: "Something went wrong", false)
    }

    override fun successGetPartner(getPartnerResponse: GetPartnerResponse?) {
        // The partner is stored only when the response and its partner are both non-null. The flow
        // continues to the next screen either way.
        if (getPartnerResponse != null && getPartnerResponse.partner != null) {
            Partner.putCurrentPartner(context, getPartnerResponse.partner)
        }
        intentToNextScreen()
    }

    override fun failureGetPartner(errorMessage: String?) {
        // A partner lookup failure does not block login.
        intentToNextScreen()
    }

    /**
     * Every non-error end of the chain arrives here. It hides the progress bar and marks sign-in
     * as done before deciding where to go.
     */
    private fun intentToNextScreen() {
        hideProgressBar()
        LocalConfig.putBooleanValue(context, "is_signin_done", true)
        val currentUser: User? = User.getCurrentUser(context)
        // Only a user with an email continues into the remaining sign-up steps
        if (!currentUser?.email.isNullOrEmpty()) {
            LocalConfig.putBooleanValue(context, "need_otp_verification", true)
            val currentName = currentUser?.userName?.trim()
            val currentMobile = currentUser?.phone?.trim()
            // A missing name is checked before a missing phone. For example, a user with a name
            // and an empty phone goes to the mobile screen, and only a user with both goes to OTP.
            when {
                currentName.isNullOrEmpty() -> openSignUpNameScreen()
                currentMobile.isNullOrEmpty() -> openSignUpMobileScreen()
                else -> intentToOtpVerificationScreen()
            }
        }
        // Runs whether or not a screen was opened, including when the current user has no email.
        EspressoIdlingResource.decrement()
    }

    /**
     * The receiver `this` is the email string, which is passed to `SignUpPasswordFragment`
     * together with this screen's name.
     */
    private fun String.checkAbAndRedirect() {
        if (Utils.isActivityRunning(activity)) {
            SignUpPasswordFragment.getInstance(this, currentScreen).let { fragment ->
                activity?.supportFragmentManager?.let { fragmentManager ->
                    fragmentManager.beginTransaction()?.replace(R.id.signup_container, fragment)?.commitAllowingStateLoss()
                }
            }
        }
    }

    private fun intentToOtpVerificationScreen() {
        if (NetworkUtils.isNetworkConnected(context)) {
            LocalConfig.putBooleanValue(context, "need_otp_verification", true)
            if (Utils.isActivityRunning(activity)) {
                // Finishing the host activity after starting OTP verification means back
                // navigation does not return to this login screen.
                startActivity(Intent(context, OtpVerificationActivity::class.java))
                activity?.finish()
            }
        } else activity?.showToast(resources.getString(R.string.please_connect_to_internet), false)
    }

    private fun openSignUpNameScreen() {
        if (activity != null) {
            val signUpNameFragment = SignUpNameFragment.getInstance(currentScreen)
            activity?.supportFragmentManager?.let { fragmentManager ->
                fragmentManager.beginTransaction()?.replace(R.id.signup_container, signUpNameFragment)?.commitAllowingStateLoss()
            }
        }
    }

    private fun openSignUpMobileScreen() {
        if (activity != null) {
            // The mobile screen is opened with only the source screen name; both other arguments
            // are null.
            val signUpMobileFragment = SignUpMobileFragment.getInstance(currentScreen, null, null)
            activity?.supportFragmentManager?.let { fragmentManager ->
                fragmentManager.beginTransaction()?.replace(R.id.signup_container, signUpMobileFragment)?.commitAllowingStateLoss()
            }
        }
    }

    companion object {

        private const val KEY_EMAIL = "key_email"
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        /**
         * The arguments go into a `Bundle` read back in `onCreate`, so the framework can restore
         * them when it recreates the fragment.
         */
        @JvmStatic
        fun getInstance(emailId: String?, referralScreen: String): LoginFragment {
            val fragment = LoginFragment()

            val bundle = Bundle()
            bundle.putString(KEY_EMAIL, emailId)
            bundle.putString(KEY_REFERRAL_SCREEN, referralScreen)
            fragment.arguments = bundle

            return fragment
        }
    }
}
