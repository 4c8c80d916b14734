/*
 * Collects the user's name during sign-up, checks it as it is typed, and sends it to the backend
 * before moving on to the mobile-number step. Each keystroke runs the name check, which shows or
 * hides the error text, recolours the input box and enables or disables the Next button. A valid
 * tap shows a spinner, blocks further taps, and calls the service with this fragment as its
 * callback. Both outcomes clear the spinner, log a Submit event, store a user locally and replace
 * this fragment with the mobile-number one. Analytics events carry the referral screen taken from
 * the arguments.
 */
package `in`.elveza.fragment.signin_signup_flow

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.ProgressButtonUtils
import com.github.razir.progressbutton.showProgress
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentSignUpNameBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.User
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.utils.extensions.visible
import java.util.regex.Pattern

class SignUpNameFragment : FragmentBase(), TextWatcher, ElveZaServicev2.UpdateUserCallback {

    lateinit var service: ElveZaServicev2
    private lateinit var binding: FragmentSignUpNameBinding
    private lateinit var user: User
    private var ctaTag: String? = null

    private var referralScreen: String? = null

    companion object {

        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        /**
         * The referral screen is kept in the arguments bundle, so onCreate can read it back when
         * the system recreates the fragment.
         */
        @JvmStatic
        fun getInstance(referralScreen: String): SignUpNameFragment {
            val fragment = SignUpNameFragment()
            val bundle = Bundle()
            bundle.putString(KEY_REFERRAL_SCREEN, referralScreen)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before the Next button can reach the service.
        Injector.getComponent().inject(this)
        arguments?.let {
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_name, container, false)
        setView()
        setClickListeners()
        return binding.root
    }

    private fun setView() {
        setBtnEnabled(false)
        user = User.getCurrentUser(context)
        logEvent("Screenview")
        binding.name.addTextChangedListener(this)
        // The button label is saved so hideProgressBar can put it back after the spinner replaces
        // it.
        ctaTag = binding.tvNext.text?.toString()?.trim()
    }

    @Suppress("DEPRECATION")
    private fun setBtnEnabled(isEnabled: Boolean) {
        val button = binding.nextBtn
        button.backgroundTintList = if (isEnabled) ColorStateList.valueOf(ContextCompat.getColor(button.context, R.color.primary)) else ColorStateList.valueOf(ContextCompat.getColor(button.context, R.color.black_light))
        button.isEnabled = isEnabled
    }

    private fun setClickListeners() {
        binding.nextBtn.setOnClickListener {
            val userName = binding.name.text?.toString()?.trim()
            // The check runs again on tap, so the button state and error view match the current
            // text.
            if (isValidName()) {
                showProgressBar()
                user.userName = userName
                service.updateUser(null, user, this)
            } else {
                activity?.showToast("Please enter name", false)
            }
        }
    }

    private fun showProgressBar() {
        binding.tvNext.showProgress {
            this.gravity = DrawableButton.GRAVITY_CENTER
            this.progressColor = Color.WHITE
            this.progressRadiusPx = 16
        }
        // Both views stop taking clicks until a callback arrives, so the update cannot be sent
        // twice.
        binding.nextBtn.isClickable = false
        binding.tvNext.isClickable = false
    }

    private fun hideProgressBar() {
        // A null ctaTag gives null, which is not false, so the label is restored only when ctaTag
        // has text.
        if (ctaTag?.isNullOrEmpty() == false)
            ProgressButtonUtils.hideProgress(binding.tvNext, ctaTag)
        binding.nextBtn.isClickable = true
        binding.tvNext.isClickable = true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The result is ignored here; the call only updates the error view, box colour and button.
        isValidName()
    }

    override fun afterTextChanged(s: Editable?) {}

    private fun isValidName(): Boolean {
        val name = binding.name.text?.toString()?.trim()
        // Text that is too short counts as incomplete rather than wrong: "A" disables the button
        // but shows no error.
        if (name.isNullOrEmpty() || name.length < 2) {
            binding.errorMessage.gone()
            setBtnEnabled(false)
            return false
        } else {
            // Any character other than an ASCII letter or a space fails. "Ann-Marie" shows the
            // error because of '-', while "Ann Marie" passes.
            val pattern = Pattern.compile("[^A-Za-z ]")
            return if (pattern.matcher(name).find()) {
                binding.errorMessage.visible()
                // The non-null assertion throws if the text changes while the fragment has no
                // context.
                binding.nameInputLayout.boxStrokeColor = ContextCompat.getColor(context!!, R.color.error_support)
                setBtnEnabled(false)
                false
            } else {
                binding.errorMessage.gone()
                binding.nameInputLayout.boxStrokeColor = ContextCompat.getColor(context!!, R.color.primary)
                setBtnEnabled(true)
                true
            }
        }
    }

    override fun successUpdateUser(user: User) {
        hideProgressBar()
        logEvent("Submit")
        User.putCurrentUser(context, user)
        openSignUpMobileScreen()
    }

    override fun failureUpdateUser(message: String?, errorCode: Int) {
        hideProgressBar()
        logEvent("Submit")
        // On failure the local copy, with the typed name already set, is saved and the flow still
        // moves on.
        User.putCurrentUser(context, this.user)
        openSignUpMobileScreen()
    }

    private fun openSignUpMobileScreen() {
        if (activity != null) {
            // The phone and country code come from the field, not from the user returned by the
            // service.
            val fragment = SignUpMobileFragment.getInstance(currentScreen, user.phone, user.countryCode)
            // Committing with state loss lets the switch happen after the state has been saved,
            // but the change may be lost when the activity is restored.
            activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.signup_container, fragment)?.commitAllowingStateLoss()
        }
    }

    private fun logEvent(screenName: String) {
        val map = hashMapOf<String, Any>()
        if (!referralScreen.isNullOrEmpty()) map["ReferralScreen"] = referralScreen!!
        map["CurrentScreen"] = currentScreen
        map["Version"] = "3"
        if ("Submit".equals(screenName, true)) {
            // The button label is attached only to Submit events, not to the Screenview event.
            if (!ctaTag.isNullOrEmpty()) map["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(ctaTag!!)
        }
        Analytics.logEvent(screenName, map)
    }

    /**
     * This name is sent as CurrentScreen in analytics and passed to the next fragment.
     */
    override fun getCurrentScreen(): String {
        return "SetProfileNameScreen"
    }

}
