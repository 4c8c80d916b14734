/*
 * Collects a phone number during sign-up, checks it as it is typed, saves it on the current user
 * through the service and then swaps in the OTP screen. getInstance packs the referral screen and
 * an optional prefill number into arguments, which onCreate reads back, and onCreateView registers
 * this fragment as the phone input's listener before setView prefills the input. checkValidation
 * keeps isValidMobile, the error label and the button state in step, and it runs on load, on each
 * onTextChange and again on click. The click copies the number and WhatsApp choice into user and
 * calls updateUser, and both callbacks clear the progress spinner and open SignUpOTPFragment.
 */
package `in`.elveza.fragment.signin_signup_flow

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.ProgressButtonUtils
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.norritro.androidcore.util.NetworkUtils
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentSignUpMobileBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.phoneinput.IntlPhoneInput
import `in`.elveza.pojo.User
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.visible
import javax.inject.Inject

class SignUpMobileFragment : FragmentBase(), ElveZaServicev2.UpdateUserCallback, IntlPhoneInput.IntlPhoneInputListener {

    private lateinit var  binding: FragmentSignUpMobileBinding
    private var referralScreen: String?=null
    private var phoneNo: String?=null
    private var countryCode: String? = null
    private lateinit var user: User
    private var ctaTag: String? = null
    /**
     * Result of the most recent checkValidation run, and the only gate that decides whether a
     * click submits.
     */
    private var isValidMobile = false

    @Inject
    lateinit var service: ElveZaServicev2

    override fun getCurrentScreen(): String {
        return "EnterMobileNumberScreen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish here, before the click handler can reach service.
        Injector.getComponent().inject(this)
        if (arguments != null) {
            referralScreen = arguments?.getString(KEY_REFERRAL_SCREEN)
            phoneNo=arguments?.getString(KEY_PHONE_NO)
            countryCode =arguments?.getString(KEY_COUNTRY_CODE)
        }
    }

    /**
     * On gaining focus with a blank number, it opens the system phone-number hint picker. Picker
     * failures are logged and swallowed, and validation runs either way.
     */
    fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (binding.enterPhoneInput.number != null) {
                val text: String = binding.enterPhoneInput.number.toString()
                if (!Utils.isNotEmpty(text.trim { it <= ' ' })) {
                    try {
                        requestPhoneHint()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Analytics.logException(e)
                    }
                }
            }
            checkValidation()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_mobile, container, false)
        if (activity != null) {
            binding.enterPhoneInput.setActivity(activity)
        }
        binding.enterPhoneInput.setOnValidityChange(this)
        binding.enterPhoneInput.setContainerHint("")
        setView()
        setClickListeners()

        return binding.root
    }
    private fun setView() {
        setBtnEnabled(false)
        logEvent("Screenview")
        // The argument number is written into the input. The country code is applied only when it
        // parses as an Int, so a value such as "91" becomes 91 and a non-numeric one leaves the
        // input's current country in place.
        if (!phoneNo.isNullOrEmpty()) {
            Log.d("Phone",""+phoneNo)
            binding.enterPhoneInput.number=phoneNo
            binding.enterPhoneInput.setContainerHint("")
            if (Utils.isNotEmpty(countryCode)) {
                val countryCode = this.countryCode?.toIntOrNull()
                if (countryCode!=null) {
                    binding.enterPhoneInput.getPhoneNumber().setCountryCode(countryCode)
                }
            }
            checkValidation()


        }
        // The stored user replaces phoneNo and countryCode, but these values are not written back
        // into the input, so an argument prefill stays on screen. user must be set here because
        // the click handler and failureUpdateUser both rely on it.
        user = User.getCurrentUser(context)
        phoneNo = user.phone
        countryCode = user.countryCode
        checkValidation()
        binding.whatsappSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            logEvent("WhatsappOptin")
        }

        // The button label is captured before showProgress replaces it, and hideProgressBar
        // restores it from this value.
        ctaTag = binding.tvGetOtp.text?.trim()?.toString()
    }

    /**
     * An empty national number counts as invalid but hides the error, so a blank field shows no
     * message. A non-empty number takes the input's own isValid, and the error appears only when
     * that is false.
     */
    private fun checkValidation() {
        val phoneNumber = binding.enterPhoneInput.phoneNumber
        val mobile = phoneNumber?.nationalNumber?.toString()?.trim()
        if(!mobile.isNullOrEmpty()){
            isValidMobile=binding.enterPhoneInput.isValid
            if(isValidMobile) {
                binding.errorMessage.gone()
            }else{
                binding.errorMessage.visible()
            }
        }else{
            isValidMobile=false
            binding.errorMessage.gone()
        }
        setBtnEnabled(isValidMobile)
    }
    private fun requestPhoneHint() {
        if (activity == null || !Utils.isActivityRunning(activity)) {
            return
        }
        val request = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()
        val credentialsClient = Credentials.getClient(context)
        val intent = credentialsClient.getHintPickerIntent(request)
        // The hint result goes to the host activity's onActivityResult with request code 8000, not
        // to this fragment.
        activity?.startIntentSenderForResult(intent.intentSender, 8000, null, 0, 0, 0)
    }
    /**
     * The tint and the enabled state always change together, using primary for enabled and
     * black_light for disabled.
     */
    private fun setBtnEnabled(isBtnEnabled: Boolean) {
        if (isBtnEnabled) {
            binding.getOtpBtn.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary))
        } else {
            binding.getOtpBtn.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black_light))
        }
        binding.getOtpBtn.isEnabled = isBtnEnabled
    }
    private fun setClickListeners() {
        binding.getOtpBtn.setOnClickListener(View.OnClickListener {
            // Validation runs again at click time so a stale isValidMobile cannot let a bad number
            // through.
            checkValidation()
            if (isValidMobile) {
                if (NetworkUtils.isNetworkConnected(context)) {
                    showProgressBar()
                    // Without a parsed number, the user is saved with an empty phone and an empty
                    // country code.
                    if(binding.enterPhoneInput.getPhoneNumber()!=null){
                        user.phone = binding.enterPhoneInput.getPhoneNumber().nationalNumber.toString()
                        user.countryCode =binding.enterPhoneInput.getPhoneNumber().countryCode.toString()
                    }else{
                        user.phone = ""
                        user.countryCode =""
                    }
                    user.isWhatsAppSubscribed = binding.whatsappSwitch.isChecked
                    logEvent("Submit")
                    // The first argument is null, and passing this as the callback sends the
                    // outcome to successUpdateUser or failureUpdateUser.
                    service.updateUser(null, user, this)
                } else {
                    activity?.showToast(resources.getString(R.string.please_connect_to_internet), false)
                }
            }
        })

    }
    private fun showProgressBar() {
        binding.tvGetOtp.showProgress {
            gravity = DrawableButton.GRAVITY_CENTER
            progressColor = Color.WHITE
            progressRadiusPx = 16
        }
        // Both views stay unclickable until a callback calls hideProgressBar, which blocks
        // repeated submits while the request is in flight.
        binding.getOtpBtn.isClickable = false
        binding.tvGetOtp.isClickable = false
    }
    private fun hideProgressBar() {
        // When ctaTag is empty the spinner is left on the label, but clickability is still
        // restored.
        if(!ctaTag.isNullOrEmpty()) {
            ProgressButtonUtils.hideProgress(binding.tvGetOtp, ctaTag)
        }
        binding.getOtpBtn.isClickable = true
        binding.tvGetOtp.isClickable = true
    }

    /**
     * The user returned by the server, which the signature allows to be null, is stored.
     * commitAllowingStateLoss lets the swap go ahead even when the callback arrives after the
     * activity has saved its state.
     */
    override fun successUpdateUser(userResponse: User?) {
        hideProgressBar()
        User.putCurrentUser(context, userResponse)
        if(activity !=null) {
            val fragment: Fragment = SignUpOTPFragment.getInstance(currentScreen)
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.signup_container, fragment)?.commitAllowingStateLoss()

        }
    }

    /**
     * On failure the locally edited user is stored instead, and navigation to the OTP screen is
     * the same as on success. message and code are not used.
     */
    override fun failureUpdateUser(message: String?, code: Int) {
        hideProgressBar()
        User.putCurrentUser(context, user)
        if(activity !=null) {
            val fragment: Fragment = SignUpOTPFragment.getInstance(currentScreen)
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.signup_container, fragment)?.commitAllowingStateLoss()

        }
    }


    /**
     * Every event carries CurrentScreen and Version "3", and ReferralScreen only when it is
     * non-empty. Extra attributes are added for two event names only.
     */
    private fun logEvent(event: String) {
        val attributes: HashMap<String, Any?> = HashMap()
        if (!referralScreen.isNullOrEmpty()) {
            attributes["ReferralScreen"] = referralScreen
        }
        attributes["CurrentScreen"] = currentScreen
        attributes["Version"] = "3"
        when {
            "Submit".equals(event,true) -> {
                if(!ctaTag.isNullOrEmpty()) {
                    attributes["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(ctaTag)
                }
                val phoneNumber = binding.enterPhoneInput.phoneNumber
                val mobile = phoneNumber?.nationalNumber?.toString()?.trim()
                if(!mobile.isNullOrEmpty()){
                    attributes["Phone"] = mobile
                }
                attributes["WhatsappEnabled"] = if(binding.whatsappSwitch.isChecked) getString(R.string.yes) else getString(R.string.no)

            }
            "WhatsappOptin".equals(event,true) -> {
                val phoneNumber = binding.enterPhoneInput.phoneNumber
                val mobile = phoneNumber?.nationalNumber?.toString()?.trim()
                if(!mobile.isNullOrEmpty()){
                    attributes["Phone"] = mobile
                }
                attributes["Type"] = if(binding.whatsappSwitch.isChecked) getString(R.string.on) else getString(R.string.off)
            }
        }
        Analytics.logEvent(event, attributes)
    }

    override fun done(view: View?, isValid: Boolean) {
    }

    /**
     * Called by the phone input on each edit, which keeps the button and error label current.
     */
    override fun onTextChange() {
        checkValidation()
    }

    companion object {
        private val KEY_REFERRAL_SCREEN = "key_referral_screen"
        private val KEY_PHONE_NO = "key_phone_no"
        private val KEY_COUNTRY_CODE = "key_country_code"
        @JvmStatic
        fun getInstance(referralScreen: String, phoneNo: String?, countryCode: String?): SignUpMobileFragment {
            val fragment = SignUpMobileFragment()
            val args = Bundle()
            args.putString(KEY_REFERRAL_SCREEN, referralScreen)
            args.putString(KEY_PHONE_NO, phoneNo)
            args.putString(KEY_COUNTRY_CODE, countryCode)
            fragment.arguments = args
            return fragment
        }
    }
}
