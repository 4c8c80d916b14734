/*
 * Collects and confirms a password for an email received through the fragment arguments, then
 * creates the account through the injected service. onCreateView disables the create button,
 * starts an asynchronous IP lookup and attaches this fragment as a text watcher on both password
 * fields, so afterTextChanged decides when the button is enabled. A tap on the button waits for
 * one non-loading advert-ID result, after which handleAdvertIdResponse builds a User and calls
 * signUp. The service answers through successSignUp or failureSignUp, which store the session and
 * move to SignUpNameFragment, or show the error. The fields user, googleAdId, ipAddressTxt and
 * awaitingAdvertId carry state between these callbacks.
 */
package `in`.elveza.fragment.signin_signup_flow

import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.NetworkUtils

import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.analytics.SingularAnalytics
import `in`.elveza.databinding.FragmentSignUpPasswordBinding
import `in`.elveza.enums.Status
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.DeviceAdDetail
import `in`.elveza.pojo.IpAddress
import `in`.elveza.pojo.User
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.visible
import `in`.elveza.utils.getAdvertId

import java.util.HashMap

import javax.inject.Inject

import org.joda.time.DateTime

class SignUpPasswordFragment : FragmentBase(), TextWatcher, ElveZaServicev2.GetIpCallback, ElveZaServicev2.SignUpCallback {
    private lateinit var binding: FragmentSignUpPasswordBinding
    private var referralScreen: String? = null
    private var emailId: String? = null
    private var ipAddressTxt: String? = null
    private var user: User? = null
    private val analyticsAttributes = mutableMapOf<String, Any>()
    /**
     * Filled by Injector in onCreate, which runs before onCreateView, so setView can already call
     * getIpAddress on it.
     */
    @Inject
    lateinit var service: ElveZaServicev2
    private var googleAdId: String? = null
    /**
     * True while an advert-ID observation is pending, so repeated taps on the create button do not
     * start a second observer or a second sign-up.
     */
    private var awaitingAdvertId = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        arguments?.let {
            emailId = it.getString(KEY_EMAIL)
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_password, container, false)
        setView()
        setClickListeners()
        return binding.root
    }

    private fun setClickListeners() {
        binding.createBtn.setOnClickListener {
            if (isValidData()) {
                Utils.hideKeyboard(activity, binding.confirmPassword)
                if (NetworkUtils.isNetworkConnected(context)) {
                    // takeIf yields null while a request is pending, so the tap is ignored until
                    // the previous result has arrived.
                    activity?.takeIf { !awaitingAdvertId }?.let { activity ->
                        awaitingAdvertId = true
                        val advertIdData = getAdvertId(requireContext())
                        // The activity is the lifecycle owner, and each emission is destructured
                        // into a status and an advert ID.
                        advertIdData.observe(activity) { (status, data) ->
                            if (status != Status.LOADING) {
                                advertIdData.removeObservers(activity)
                                awaitingAdvertId = false
                                if (data != null) handleAdvertIdResponse(data)
                            }
                        }
                    }
                } else activity?.let { activity ->
                    activity.showToast(resources.getString(R.string.please_connect_to_internet), false)
                }
            }
        }

        binding.txtTnc.setOnClickListener {
            logEvent("TermsAndCondition")
            Utils.openUrl(activity, "https://app.example/terms.html")
        }

        binding.txtBtnPrivacyPolicy.setOnClickListener {
            Utils.openUrl(activity, "https://app.example/privacy.html")

        }

        binding.txtSignIn.setOnClickListener {
            logEvent("SignIn")
            openEmailBottomSheet()
        }

        binding.imgBtnBack.setOnClickListener {
            logEvent("BackButton")
            openEmailBottomSheet()
        }
    }

    /**
     * Returns to EnterEmailFragment with the current email, replacing this fragment in the same
     * container. commitAllowingStateLoss lets the commit happen even after the activity has saved
     * its state.
     */
    private fun openEmailBottomSheet() {
        activity?.let {
            val signUpNameFragment = EnterEmailFragment.getInstance(currentScreen, emailId)
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.signup_container, signUpNameFragment)
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * Validation runs again because the fields can change while the advert ID loads. The result of
     * the IP lookup is used as it stands, so ipAddress stays null if that lookup has not answered
     * yet.
     */
    internal fun handleAdvertIdResponse(googleAdId: String?) {
        this.googleAdId = googleAdId
        if (isValidData()) {
            showProgressBar()
            val user = User()
            user.email = emailId
            user.password = binding.password.text?.toString()?.trim()
            user.phone = ""
            user.countryCode = ""
            user.source = Utils.ucFirst("android")
            user.ipAddress = ipAddressTxt
            // Combines the advert ID, the platform ANDROID_ID and this app's package name.
            user.deviceAdDetail = DeviceAdDetail(googleAdId,
                Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID), requireContext().packageName)
            user.subscriptionVersion = 2
            user.populateUTMParameters(context)
            // Kept in the field so that logSignUpEvent can read its email if the request fails.
            this.user = user

            logEvent("SignUp")
            service.signUp(this.user, this)
        }
    }

    private fun showProgressBar() {
        binding.progressBarLayout.visible()
        binding.progressBar.show()
    }

    /**
     * Valid only with a non-empty email, both fields non-blank, a password of at least 8
     * characters and trimmed texts that are equal. For example, "abcdefgh" in both fields passes,
     * while "abcdefg" in both fails the length check.
     */
    private fun isValidData(): Boolean {
        var isValid = false
        if (!emailId.isNullOrEmpty() && !binding.password.text?.toString()?.trim().isNullOrEmpty() && !binding.confirmPassword.text?.toString()?.trim()
                .isNullOrEmpty() && binding.password.length() >= 8
        ) {
            val password = binding.password.text?.toString()?.trim()
            val confirmPassword = binding.confirmPassword.text?.toString()?.trim()
            if (password == confirmPassword) {
                isValid = true
            }
        }
        return isValid
    }

    private fun hideProgressBar() {
        binding.progressBarLayout.gone()
        binding.progressBar.hide()
    }

    /**
     * The button starts disabled, and only afterTextChanged can enable it. The IP request starts
     * here so its answer can arrive in onGetIpSuccess before the user submits.
     */
    private fun setView() {
        setBtnEnabled(false)
        service.getIpAddress(this)

        if (!emailId.isNullOrEmpty()) {
            binding.txtDescription.text = "for " + emailId
            binding.txtDescription.visible()
        } else {
            binding.txtDescription.gone()
        }
        logEvent("Screenview")
        binding.password.addTextChangedListener(this)
        binding.confirmPassword.addTextChangedListener(this)
    }

    /**
     * Sets both enabled and clickable, and swaps the background tint between the primary and
     * light-black colours.
     */
    private fun setBtnEnabled(isEnabled: Boolean) {
        binding.createBtn.let { button ->
            button.isEnabled = isEnabled
            button.isClickable = isEnabled
            val color = if (isEnabled) R.color.primary else R.color.black_light
            button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(button.context, color))
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    /**
     * Both fields share this watcher. If either trimmed text is empty or shorter than 8
     * characters, only the button is disabled, and the error message and stroke keep their last
     * state. Otherwise a match hides the error and colours the stroke primary. For example,
     * "password1" against "password2" shows the error, colours the stroke with error_support and
     * disables the button.
     */
    override fun afterTextChanged(p0: Editable?) {
        val password = binding.password.text?.toString()?.trim()
        val confirmPassword = binding.confirmPassword.text?.toString()?.trim()
        if (password.isNullOrEmpty() || password.length < 8 ||
            confirmPassword.isNullOrEmpty() || confirmPassword.length < 8
        ) {
            setBtnEnabled(false)
        } else {
            isValidData().let { isValid ->
                if (isValid) {
                    binding.errorMessage.gone()
                    binding.confirmPasswordInputLayout.setBoxStrokeColor(ContextCompat.getColor(context, R.color.primary))
                } else {
                    binding.errorMessage.visible()
                    binding.confirmPasswordInputLayout.setBoxStrokeColor(ContextCompat.getColor(context, R.color.error_support))
                }
                setBtnEnabled(isValid)
            }
        }
    }

    /**
     * Used as currentScreen in analytics attributes and passed on to the next fragment.
     */
    override fun getCurrentScreen(): String {
        return "SetPasswordScreen"
    }

    companion object {
        private const val KEY_EMAIL = "key_email"
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        @JvmStatic
        fun getInstance(email: String, referralScreen: String) = SignUpPasswordFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_EMAIL, email)
                putString(KEY_REFERRAL_SCREEN, referralScreen)
            }
        }
    }

    /**
     * A null result leaves the previous value, which may still be null.
     */
    override fun onGetIpSuccess(ipResult: IpAddress?) {
        if (ipResult != null) {
            ipAddressTxt = ipResult.ip
        }
    }

    /**
     * Failures are ignored, so sign-up continues without an IP address.
     */
    override fun onGetIpFailure(error: String?) = Unit

    /**
     * A null user is treated as an already-registered email. On success, the user, the login flags
     * and a non-empty token are saved, with the refresh time in epoch milliseconds. The server's
     * user then replaces this.user before the success event is logged, so the logged email comes
     * from the server response.
     */
    override fun successSignUp(user: User?) {
        if (user != null) {
            hideProgressBar()
            LocalConfig.putBooleanValue(context, "isNewUser", true)
            User.putCurrentUser(context, user)
            Analytics.setupUser(user, true)
            LocalConfig.putBooleanValue(context, "is_signin_done", true)
            val userToken = user.userToken
            if (userToken != null && !userToken.token.isNullOrEmpty()) {
                LocalConfig.putStringValue(context, "user_token", userToken.token)
                LocalConfig.putLongValue(context, "last_token_refresh", DateTime.now().millis)
            }
            this.user = user
            logSignUpEvent("Success")
            // The next step opens only with a connection. Without one, a toast appears, yet the
            // user and token have already been saved.
            if (NetworkUtils.isNetworkConnected(context)) {
                LocalConfig.putBooleanValue(context, "need_otp_verification", true)
                if (activity != null) {
                    val signUpNameFragment = SignUpNameFragment.getInstance(currentScreen)
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.signup_container, signUpNameFragment)
                        ?.commitAllowingStateLoss()
                }
            } else activity?.let { activity ->
                activity.showToast(resources.getString(R.string.please_connect_to_internet), false)
            }
        } else {
            complete("Email already registered")
        }
    }

    /**
     * Always hides the progress bar. The toast appears only for a non-empty error and only while
     * the fragment has an activity.
     */
    private fun complete(error: String?) {
        hideProgressBar()
        if (!error.isNullOrEmpty()) {
            activity?.let { activity ->
                activity.showToast(error, false)
            }
        }
    }

    /**
     * The error text and code reach the analytics event even when they are null or empty, and a
     * null error is simply left out.
     */
    override fun failureSignUp(error: String?, errorCode: Int) {
        hideProgressBar()
        complete(error)
        logSignUpEvent("Failure", error, errorCode)
    }

    /**
     * The map is a shared field, so it is cleared first to drop keys from an earlier call, such as
     * error and errorCode. After the main event, the same event name goes to SingularAnalytics
     * with the advert ID set by handleAdvertIdResponse.
     */
    private fun logSignUpEvent(status: String, error: String? = null, errorCode: Int? = null) {
        analyticsAttributes.clear()
        if (!this.referralScreen.isNullOrEmpty()) {
            analyticsAttributes["ReferralScreen"] = this.referralScreen!!
        }
        analyticsAttributes["CurrentScreen"] = currentScreen
        analyticsAttributes["Version"] = "3"
        user?.let { user ->
            val email = user.email
            if (!email.isNullOrEmpty()) {
                analyticsAttributes["Email"] = email
            }
        }
        if (error != null) {
            analyticsAttributes["error"] = error
        }
        if (errorCode != null) {
            analyticsAttributes["errorCode"] = errorCode
        }
        analyticsAttributes["Status"] = status
        analyticsAttributes["Source"] = "Android"
        Analytics.logEvent("SignUpComplete", analyticsAttributes)

        val singularHashMap = HashMap<String, Any>()
        SingularAnalytics.init(context)
        singularHashMap["GoogleAdId"] = googleAdId!!
        SingularAnalytics.recordSingularEvent("SignUpComplete", singularHashMap)
    }

    /**
     * Builds a new map on each call. The CtaTag key is added only for the SignUp event, taken from
     * the tvCreateAccount text after Utils.removeSpaceFromStringNCapitalize.
     */
    private fun logEvent(eventName: String) {
        val attributes = HashMap<String, Any>()
        if (!referralScreen.isNullOrEmpty()) {
            attributes["ReferralScreen"] = referralScreen!!
        }
        attributes["CurrentScreen"] = currentScreen
        if (!emailId.isNullOrEmpty()) {
            attributes["Email"] = emailId!!
        }
        if ("SignUp".equals(eventName, ignoreCase = true)) {
            val buttonText: String = binding.tvCreateAccount.text.toString()
            if (buttonText.isNotEmpty()) {
                attributes["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(buttonText)
            }
        }
        Analytics.logEvent(eventName, attributes)
    }
}
