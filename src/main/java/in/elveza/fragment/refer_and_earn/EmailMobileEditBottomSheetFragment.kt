/*
 * Shows a bottom sheet where the user edits an email address and a mobile number with its dial
 * code, then returns the result to a Listener. showDialog builds the sheet with its arguments,
 * onCreate reads them back into fields, and onCreateView inflates the binding, logs a screen view,
 * prefills the fields and wires the buttons, so binding exists only from onCreateView on. Prefill
 * comes from additionalInfo.updateOn when that is set, and otherwise from the current User. Save
 * writes the entered values into additionalInfo.updateOn and passes it to onSaveEditMobileEmail.
 * Close passes additionalInfo to onCancelEditMobileEmail, and both buttons dismiss the sheet.
 */
package `in`.elveza.fragment.refer_and_earn

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentEditEmailMobileLayoutBinding
import `in`.elveza.pojo.User
import `in`.elveza.pojo.refer_and_earn.AdditionalInfo
import `in`.elveza.pojo.refer_and_earn.ContactInfo
import `in`.elveza.pojo.refer_and_earn.Rewards
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.showToast
import `in`.elveza.view.MobileEditText

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber

class EmailMobileEditBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentEditEmailMobileLayoutBinding
    /**
     * Public so callers can set it; newInstance assigns it directly and onAttach fills it from the
     * host only while it is still null.
     */
    var listener: Listener? = null
    private var referralScreen: String? = null
    private var additionalInfo: AdditionalInfo? = null
    private var phoneUtils: PhoneNumberUtil? = null
    private var user: User? = null
    private var defaultCode: Int = 91
    private var defaultNumber: String? = null
    private var reward: Rewards? = null

    companion object {
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"
        private const val KEY_ADDITIONAL_INFO = "key_additional_info"
        private const val KEY_REWARD_INFO = "key_reward"

        /**
         * A null reward or null additional info is left out of the bundle, so onCreate reads it
         * back as null.
         */
        @JvmStatic
        private fun newInstance(
            referralScreen: String?,
            reward: Rewards?,
            additionalData: AdditionalInfo?,
            listener: Listener?
        ): EmailMobileEditBottomSheetFragment {
            return EmailMobileEditBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_REFERRAL_SCREEN, referralScreen)
                    if (additionalData != null)
                        putParcelable(KEY_ADDITIONAL_INFO, additionalData)
                    if (reward != null)
                        putParcelable(KEY_REWARD_INFO, reward)
                }

                // The listener is a plain field, not part of the arguments; a fragment recreated
                // from saved state takes it from its host in onAttach.
                this.listener = listener
            }
        }

        @JvmStatic
        fun showDialog(
            reward: Rewards?,
            additionalInfo: AdditionalInfo?,
            listener: Listener?,
            fm: FragmentManager,
            tag: String
        ) {
            // Nothing is shown once the manager has saved its state, because show commits a
            // fragment transaction and the manager rejects commits after that point.
            if (!fm.isStateSaved) {
                // The tag also serves as the referral screen value, which is sent with every
                // analytics event.
                val instance = newInstance(
                    tag,
                    reward,
                    additionalInfo,
                    listener
                )
                // Back presses and outside taps cannot dismiss the sheet; only the save and close
                // buttons do.
                instance.isCancelable = false
                instance.show(fm, tag)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A sheet the system re-created has no listener of its own; the host that shows it is told.
        if (listener == null) listener = (parentFragment as? Listener) ?: (activity as? Listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it applies to the dialog created later in
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        // Used only while prefilling, to turn a numeric dial code into the region code that the
        // country spinner selects.
        phoneUtils = PhoneNumberUtil.createInstance(requireContext())
        arguments?.let {
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
            additionalInfo = it.getParcelable(KEY_ADDITIONAL_INFO)
            reward = it.getParcelable(KEY_REWARD_INFO)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behavior is set when the dialog shows. It is expanded, skips the collapsed state and
        // cannot be dragged, with a peek height of 0, so the sheet stays fully open.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.behavior
            bottomSheet?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
                peekHeight = 0
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_email_mobile_layout,
            container,
            false
        )
        logEvent("Screenview")
        setupView()
        setClickListeners()
        return binding.root
    }

    private fun setupView() {
        // Save starts disabled. Its state is refreshed, without moving focus, whenever the mobile
        // field reports a validity change.
        enableSaveBtn(false)
        binding.mobileNumber.listener = object : MobileEditText.Listener {
            // The valid flag and the arguments are ignored; Save is recomputed from all three
            // fields on each callback.
            override fun onValid(valid: Boolean, mobileNo: String?, phoneNumber: PhoneNumber?) {
                enableSaveBtn(
                    Utils.getStringFromEditText(binding.emailAddress).isNotEmpty() &&
                        binding.mobileNumber.getPhone()?.isNotEmpty() == true &&
                        binding.mobileNumber.getCode().toString().isNotEmpty()
                )
            }

            // No number is ever reported as a duplicate here.
            override fun isDuplicate(mobileNo: String?, fieldName: String?, dvalue: String?) =
                false
        }
        additionalInfo?.let {
            user = User.getCurrentUser(context)
            // A null country code falls back to 91. A code such as "44" becomes 44, and a
            // non-numeric code makes parseInt throw NumberFormatException.
            defaultCode = user?.countryCode?.let { it1 -> Integer.parseInt(it1) } ?: 91
            defaultNumber = user?.phone?.trim()
            with(it) {
                // updateOn takes priority over the profile; the user data is used only when
                // additionalInfo exists but updateOn is null.
                if (updateOn != null) {
                    updateOn?.let {
                        if (!it.email.isNullOrEmpty())
                            binding.emailAddress.setText(it.email)
                        val phoneNumber = it.phone
                        val code = it.dialCode
                        // The email is set on its own, but the mobile field is filled only when
                        // both the phone number and the dial code are non-empty.
                        if (!phoneNumber.isNullOrEmpty() && !code.isNullOrEmpty()) {
                            binding.mobileNumber.setText(phoneNumber)
                            // For example, dial code "91" is parsed to 91 and mapped to its region
                            // code to pick the spinner entry; a non-numeric code throws here.
                            binding.mobileNumber.updateSpinnerSelection(
                                phoneUtils?.getRegionCodeForCountryCode(
                                    Integer.parseInt(
                                        code
                                    )
                                )
                            )
                        }
                    }
                } else {
                    setDataFromUser()
                }
            }
        } ?: run {
            setDataFromUser()
        }
    }

    /**
     * Same prefill as the updateOn branch but read from the current user; with no user, the fields
     * stay blank.
     */
    private fun setDataFromUser() {
        val user = User.getCurrentUser(context)
        user?.let {
            if (!it.email.isNullOrEmpty())
                binding.emailAddress.setText(it.email)
            val phoneNumber = it.phone
            val code = it.countryCode
            if (!phoneNumber.isNullOrEmpty() && !code.isNullOrEmpty()) {
                binding.mobileNumber.setText(phoneNumber)
                binding.mobileNumber.updateSpinnerSelection(
                    phoneUtils?.getRegionCodeForCountryCode(
                        Integer.parseInt(code)
                    )
                )
            }
        }

    }

    private fun setClickListeners() {
        binding.saveBtn.setOnClickListener {
            if (isValid()) {
                /*
                 * If additional info is null, then create new object
                 * else set the values at updateOn
                 * */
                additionalInfo = additionalInfo ?: AdditionalInfo()
                // An existing updateOn is reused, so only its email, dialCode and phone are
                // overwritten and any other fields keep their values.
                val updateOn = additionalInfo?.updateOn ?: ContactInfo()
                with(updateOn) {
                    email = Utils.getStringFromEditText(binding.emailAddress)
                    dialCode = binding.mobileNumber.getCode().toString().trim()
                    phone = binding.mobileNumber.getPhone().toString().trim()
                }
                additionalInfo?.updateOn = updateOn
                // Logged after updateOn is filled, so the Submit event carries the newly entered
                // email and phone.
                logEvent("Submit")
                // The listener runs before dismiss; with no listener, the edited values go
                // nowhere.
                listener?.onSaveEditMobileEmail(additionalInfo)
                dismiss()
            } else activity?.let {
                it.showToast("Please enter both email & Mobile No. ", true)
            }
        }

        binding.imgBtnClose.setOnClickListener {
            logEvent("CloseButton")
            // additionalInfo is unchanged here, since the save handler is the only place that
            // writes to it.
            listener?.onCancelEditMobileEmail(additionalInfo)
            dismiss()
        }
    }

    /**
     * All three checks run, with no short-circuiting, and each failure requests focus. So when
     * both the email and the mobile are empty, focus ends on the mobile field. The combined result
     * also sets Save's enabled state.
     */
    private fun isValid(): Boolean {

        val emailValid = Utils.getStringFromEditText(binding.emailAddress).isNotEmpty().also {
            if (!it)
                binding.emailAddress.requestFocus()
        }
        val noValid = (binding.mobileNumber.getPhone()?.isNotEmpty() == true).also {
            if (!it)
                binding.mobileNumber.requestFocus()
        }
        val codeValid = binding.mobileNumber.getCode().toString().isNotEmpty().also {
            if (!it)
                binding.mobileNumber.requestFocus()
        }
        return (emailValid && noValid && codeValid).also {
            enableSaveBtn(it)
        }
    }

    private fun enableSaveBtn(enable: Boolean) {
        // Enabled Save uses the primary colour and disabled Save uses black_light, so the colour
        // always matches isEnabled.
        val color = if (enable) R.color.primary else R.color.black_light
        with(binding.saveBtn) {
            isEnabled = enable
            setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        }
    }

    /**
     * Every event carries CurrentScreen and Type, which is the reward name passed through
     * Utils.removeSpaceFromStringNCapitalize. ReferralScreen is added only when it is set.
     */
    private fun logEvent(name: String) {
        val map = hashMapOf<String, Any?>()
        referralScreen?.let {
            map["ReferralScreen"] = it
        }
        map["CurrentScreen"] = getCurrentScreen()
        map["Type"] =
            Utils.removeSpaceFromStringNCapitalize(reward?.name)
        when {
            "Submit".equals(name, ignoreCase = true) -> {
                additionalInfo?.updateOn?.let {
                    map["Email"] = it.email
                    map["Phone"] = it.phone
                }
                binding.saveBtn.text.toString().run {
                    if (this.isNotEmpty())
                        map["CtaTag"] =
                            Utils.removeSpaceFromStringNCapitalize(this)
                }
            }
            "CloseButton".equals(name, ignoreCase = true) -> {
                // Close reports the close button's view tag as its CtaTag.
                map["CtaTag"] =
                    Utils.removeSpaceFromStringNCapitalize(binding.imgBtnClose.tag.toString())
            }
        }
        Analytics.logEvent(name, map)
    }

    /**
     * Sent as CurrentScreen with every analytics event from this sheet.
     */
    fun getCurrentScreen() = "EditContactDetails"

    /**
     * Implemented by whoever calls showDialog, or by the parent fragment or activity that onAttach
     * falls back to.
     */
    interface Listener {
        fun onCancelEditMobileEmail(additionalInfo: AdditionalInfo?)
        fun onSaveEditMobileEmail(additionalInfo: AdditionalInfo?)
    }
}
