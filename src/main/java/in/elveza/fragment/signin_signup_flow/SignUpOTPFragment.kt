/*
 * Runs the OTP step of sign-up. In onCreateView it loads the current user and shows where the code
 * was sent. If the user has both a phone and a country code, it asks the service to send an OTP
 * right away. The code is submitted when the OTP view reports completion or when verify is tapped,
 * and the service answers through the send and verify callbacks this class implements. A
 * successful send starts a countdown that ends by turning the counter into a resend link; a
 * successful verification plays a tick animation and then replaces the container with
 * TallyQuestionFragment. binding and user are set in onCreateView, so listeners, callbacks and
 * timer ticks assume it has run.
 */
package `in`.elveza.fragment.signin_signup_flow

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.norritro.androidcore.config.LocalConfig
import com.norritro.androidcore.util.NetworkUtils
import com.norritro.androidcore.util.UIUtils

import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentSignUpOtpBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.CommonResponse
import `in`.elveza.pojo.User
import `in`.elveza.pojo.reseponse.SendOTPResponse
import `in`.elveza.utils.EspressoIdlingResource
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.isVisible
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.visible
import `in`.elveza.view.ElveZaOtpTextView

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

class SignUpOTPFragment : FragmentBase(), ElveZaOtpTextView.Listener,
    ElveZaServicev2.SendOTPCallback, ElveZaServicev2.VerifyOtpCallback {

    /**
     * Assigned in onCreateView; every view access in this class goes through it, including service
     * callbacks and timer ticks.
     */
    lateinit var binding: FragmentSignUpOtpBinding

    /**
     * Filled by Injector in onCreate, so it cannot be used before that call.
     */
    @Inject
    lateinit var service: ElveZaServicev2

    /**
     * Loaded in onCreateView. Its id goes with both send and verify requests, and its phone,
     * country code, email and WhatsApp flag feed the description and analytics.
     */
    private lateinit var user: User
    /**
     * Holds the running resend countdown so that a new send or a successful verification can
     * cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Guards the "Success" OtpVerification event so it is logged only once; onInteractionListener
     * re-arms it.
     */
    private var sentOtpVerificationLog = true
    /**
     * Set by generateOtp on each request; logOtpResentEvent logs only when the latest send was a
     * resend.
     */
    private var isOtpResent = false
    /**
     * Read from the arguments that getInstance puts in the bundle; added to analytics only when
     * non-empty.
     */
    private var referralScreen: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before any code that touches service.
        Injector.getComponent().inject(this)
        arguments?.let {
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sign_up_otp,
            container,
            false
        )
        // user must be loaded before setView, which reads its fields and may send an OTP at once.
        user = User.getCurrentUser(context)
        setView()
        setClickListeners()
        return binding.root
    }

    /**
     * Creates new instance of [SignUpOTPFragment]
     * */
    companion object {
        /**
         * Use this factory so the referral screen reaches onCreate through the arguments bundle.
         */
        @JvmStatic
        fun getInstance(referralScreen: String): SignUpOTPFragment {
            return SignUpOTPFragment().apply {
                arguments = Bundle().apply { putString(KEY_REFERRAL_SCREEN, referralScreen) }
            }
        }

        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"
    }

    /**
     * Checks the entered code and sends it for verification; the result arrives in
     * onVerifyOtpSuccess or onVerifyOtpFailure. Nothing happens if the activity is not running,
     * and without a network only a toast is shown.
     */
    private fun handleOtpVerification() {
        EspressoIdlingResource.increment()
        if (Utils.isActivityRunning(activity)) {
            if (NetworkUtils.isNetworkConnected(context)) {
                // Trimming drops spaces and control characters (anything up to ' '), so "123456 "
                // becomes six characters.
                val otp = binding.otpView.otp.toString().trim { it <= ' ' }

                // Exactly six characters are required after trimming; "12345" marks the OTP view
                // as wrong and shows the error text without sending a request.
                if (Utils.isNotEmpty(otp) && otp.length == 6) {

                    UIUtils.hideKeyboard(activity)
                    binding.bizProgressBar.show()
                    binding.txtError.gone()
                    service.verifyOtp(user.id, otp, this)
                } else {
                    binding.otpView.showError()
                    binding.txtError.visible()
                }

            } else {
                activity?.let { activity ->
                    activity.showToast(
                        resources.getString(R.string.please_connect_to_internet),
                        false
                    )
                }
            }
        }
    }

    private fun setClickListeners() {
        binding.verifyOtp.setOnClickListener {
            handleOtpVerification()
        }

        // Back replaces the container with SignUpMobileFragment and hands it the user's stored
        // phone and country code.
        binding.imgBtnBack.setOnClickListener {
            logEvents("BackButton")
            val mobile = user.phone
            val countryCode = user.countryCode
            if (activity != null) {
                val fragment: Fragment =
                    SignUpMobileFragment.getInstance(currentScreen, mobile, countryCode)
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.signup_container, fragment)?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Plays the success tick animation in an overlay; hideProgressBar reverses both steps.
     */
    private fun showProgressBar() {
        binding.progressBarLayout.visible()
        binding.progressBar.apply {
            setAnimation(R.raw.success_tick_animation)
            playAnimation()
        }
    }

    private fun hideProgressBar() {
        binding.progressBarLayout.gone()
        binding.progressBar.cancelAnimation()
    }

    /**
     * Builds the description as "on + CC PHONE and EMAIL", skipping any part that is null or
     * empty.
     */
    private fun setView() {
        logEvents("Screenview")
        // Verify starts disabled until the OTP view reports a complete code.
        setBtnEnabled(false)
        val email = user.email
        val mobile = user.phone
        val countryCode = user.countryCode
        val stringBuilder = StringBuilder()
        stringBuilder.append("on ")
        if (!countryCode.isNullOrEmpty()) {
            stringBuilder.append("+ ").append(countryCode)
        }
        if (!mobile.isNullOrEmpty()) {
            stringBuilder.append(" ").append(mobile)
        }
        stringBuilder.append(" and ")
        if (!email.isNullOrEmpty()) {
            stringBuilder.append(email)
        }
        val otpMessage = stringBuilder.toString().trim()
        if (otpMessage.isNotEmpty()) {
            binding.txtDescription.text = otpMessage
        }
        // An OTP is requested automatically only when both phone and country code exist; otherwise
        // no countdown starts.
        if (!mobile.isNullOrEmpty() && !countryCode.isNullOrEmpty()) {
            generateOtp(false)
        }

        binding.otpView.setOtpListener(this)
        binding.otpView.clearOTP()

    }

    /**
     * Records whether this is a resend before the request, so the callback logs it correctly. It
     * then clears old digits and shows the spinner until onSendOTPSuccess or onSendOTPFailure
     * hides it.
     */
    private fun generateOtp(isOtpResent: Boolean) {
        if (NetworkUtils.isNetworkConnected(context)) {
            this.isOtpResent = isOtpResent
            binding.otpView.clearOTP()
            binding.bizProgressBar.show()
            service.sendOTP(user.id, this)
        } else {
            activity?.let { activity ->
                activity.showToast(resources.getString(R.string.please_connect_to_internet), true)
            }
        }
    }

    /**
     * Tint and enabled state change together: primary when enabled, black_light when disabled.
     */
    private fun setBtnEnabled(isVerifyOtpBtnEnabled: Boolean) {
        if (isVerifyOtpBtnEnabled) binding.verifyOtp.backgroundTintList =
            (ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary)))
        else binding.verifyOtp.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_light)))

        binding.verifyOtp.isEnabled = isVerifyOtpBtnEnabled
    }

    /**
     * Any edit to the OTP disables verify again and re-arms the success log.
     */
    override fun onInteractionListener() {
        setBtnEnabled(false)
        sentOtpVerificationLog = true
    }

    /**
     * Completion both enables the button and submits at once, so the user does not need to tap
     * verify.
     */
    override fun onOTPComplete(otp: String) {
        setBtnEnabled(true)
        handleOtpVerification()
    }

    /**
     * Starts the resend countdown from the server's timeOut, read as seconds.
     */
    override fun onSendOTPSuccess(response: SendOTPResponse) {
        binding.bizProgressBar.hide()
        logOtpResentEvent("Success")
        setCountDownTimer(SignUpOTPFragment@ response.timeOut)
    }

    /**
     * The status code chooses the analytics status and the UI. 402 marks the OTP view wrong and
     * shows the error text. 601 shows the no-internet toast. 500 and all other codes show the
     * server message, or a fallback message, and hide the error text.
     */
    override fun onSendOTPFailure(message: String?, statusCode: Int) {
        binding.bizProgressBar.hide()
        logOtpResentEvent("Failure")

        when (statusCode) {
            500 -> {
                logEvent("InternalFailure")
                activity?.let { activity ->
                    activity.showToast(message ?: "Something went wrong", false)
                }
                binding.txtError.gone()
            }
            402 -> {
                logEvent("Incorrect")
                binding.otpView.showError()
                binding.txtError.visible()
            }
            601 -> {
                logEvent("Failure")
                activity?.let { activity ->
                    activity.showToast(
                        getString(R.string.please_connect_to_internet),
                        true
                    )
                }
                binding.txtError.gone()
            }
            else -> {
                logEvent("Failure")
                activity?.let { activity ->
                    activity.showToast(message ?: "Something went wrong", false)
                }
                binding.txtError.gone()
            }
        }
        EspressoIdlingResource.decrement()
    }

    private fun logOtpResentEvent(status: String) {
        if (isOtpResent) {
            val params = mutableMapOf<String, Any>()
            params["Status"] = status
            Analytics.logEvent("OtpResent", params)
        }
    }

    private fun logEvent(status: String) {
        val params = HashMap<String, Any>()
        if (!referralScreen.isNullOrEmpty()) {
            params["ReferralScreen"] = referralScreen!!
        }
        params["CurrentScreen"] = currentScreen
        params["Version"] = "3"
        val isWhatsAppSubscribed = user.isWhatsAppSubscribed
        params["Whatsapp"] = if (isWhatsAppSubscribed) "On" else "Off"
        params["Status"] = status
        Analytics.logEvent("OtpVerification", params)
    }

    /**
     * Cancels any earlier timer so only one countdown drives txtCounter. A null timeOut falls back
     * to 2 seconds; a value of 90 gives 90000 ms, ticking every second.
     */
    private fun setCountDownTimer(timeOut: Int?) {
        countDownTimer?.cancel()
        countDownTimer = null
        val time: Long = if (timeOut == null) 2 else timeOut.toLong()
        val millisUntilFinished = time * 1000
        countDownTimer = object : CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms left gives minute 2 and second 5, shown as "Resend OTP in
                // 2 : 05 ".
                val minute = millisUntilFinished / 60000
                val second = millisUntilFinished % 60000 / 1000
                val txtString = String.format(
                    Locale.getDefault(),
                    "Resend OTP in %d %s %02d ",
                    minute,
                    ":",
                    second
                )
                binding.txtCounter.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.black_light))
                    // Clicks are removed while counting down, so a resend is only possible after
                    // onFinish.
                    setOnClickListener(null)
                    text = txtString
                }


            }

            // Turns the counter into a primary-coloured link that calls handleResendOtp.
            override fun onFinish() {
                binding.txtCounter.text = "RESEND OTP"
                binding.txtCounter.setTextColor(ContextCompat.getColor(context, R.color.primary))
                binding.txtCounter.setOnClickListener {
                    handleResendOtp()
                }
            }
        }.start()
    }

    /**
     * Runs once the server confirms the code. It stops the countdown and shows success, then after
     * 1 second shows the tick overlay, and after 3 more seconds replaces the container with
     * TallyQuestionFragment.
     */
    private fun successfullyVerified() {
        activity?.let {
            UIUtils.hideKeyboard(it)
        }
        binding.bizProgressBar.hide()
        if (sentOtpVerificationLog) {
            sentOtpVerificationLog = false
            logEvent("Success")
        }
        countDownTimer?.cancel()
        EspressoIdlingResource.decrement()
        binding.txtError.gone()
        binding.otpView.showSuccess()
        activity?.showToast("OTP verified successfully", false)

        binding.root.postDelayed({
            showProgressBar()

            // Clears the stored need_otp_verification flag once the code is verified, writing only
            // when it is currently true.
            if (LocalConfig.getBooleanValue(context, "need_otp_verification", false)) {
                LocalConfig.putBooleanValue(context, "need_otp_verification", false)
            }
            binding.root.postDelayed(
                {
                    // The fragment swap is skipped if the activity is gone when the delay ends;
                    // the overlay is hidden either way.
                    activity?.let {
                        val fragment: Fragment =
                            TallyQuestionFragment.getInstance(currentScreen)
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.signup_container, fragment)?.commitAllowingStateLoss()
                    }
                    hideProgressBar()
                },
                3000
            )
        }, 1000)
    }

    override fun onVerifyOtpSuccess(commonResponse: CommonResponse) {
        successfullyVerified()
    }

    /**
     * Always marks the OTP view wrong, then branches on the status. Only 401 reveals the error
     * text. Both 401 and 402 log "Incorrect". 601 shows the no-internet toast. 500 and all other
     * codes show the server message only when it is non-empty.
     */
    override fun onVerifyOtpFailure(message: String?, statusCode: Int) {
        binding.bizProgressBar.hide()
        binding.otpView.showError()
        when (statusCode) {
            500 -> {
                logEvent("InternalFailure")
                if (!message.isNullOrEmpty()) {
                    activity?.showToast(message, false)
                }
            }
            402 -> {
                logEvent("Incorrect")
            }
            601 -> {
                logEvent("Failure")
                activity?.let { activity ->
                    activity.showToast(
                        getString(R.string.please_connect_to_internet),
                        true
                    )
                }
            }
            401 -> {
                binding.txtError.visible()
                logEvent("Incorrect")
            }
            else -> {
                logEvent("Failure")
                if (!message.isNullOrEmpty()) {
                    activity?.showToast(message, false)
                }
            }
        }
        EspressoIdlingResource.decrement()
    }

    /**
     * Reachable from the counter once the countdown ends; it hides any old error and requests a
     * fresh OTP flagged as a resend.
     */
    internal fun handleResendOtp() {
        if (binding.txtError.isVisible()) {
            binding.txtError.gone()
        }
        generateOtp(true)
    }

    /**
     * Unlike logEvent, this logs under the given event name and leaves out the WhatsApp and Status
     * fields.
     */
    private fun logEvents(eventName: String) {
        val params = HashMap<String, Any>()

        if (!referralScreen.isNullOrEmpty()) {
            params["ReferralScreen"] = referralScreen!!
        }

        params["CurrentScreen"] = currentScreen
        params["Version"] = "3"
        Analytics.logEvent(eventName, params)
    }

    /**
     * Used as CurrentScreen in analytics and passed to the next and previous fragments.
     */
    override fun getCurrentScreen(): String {
        return "EnterOTP"
    }
}
