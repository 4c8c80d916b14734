/*
 * Shows a non-cancelable, fully expanded bottom sheet where the signed-in user enters the email
 * address that a digital voucher should be sent to. The companion's showDialog builds the sheet
 * with reward and additional-info arguments, and onCreate reads them back. onCreateView then loads
 * the current user, prefills the field and wires the buttons. While the user types, the text
 * watcher re-checks the address to enable saving. Saving writes the address into the additional
 * info, fills any missing contact details from the user, logs an analytics event and hands the
 * result to the listener; closing hands the info back untouched.
 */
package `in`.elveza.fragment.refer_and_earn

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentVoucherEmailEditLayoutBinding
import `in`.elveza.pojo.User
import `in`.elveza.pojo.refer_and_earn.AdditionalInfo
import `in`.elveza.pojo.refer_and_earn.ContactInfo
import `in`.elveza.pojo.refer_and_earn.DigitalVoucher
import `in`.elveza.pojo.refer_and_earn.Rewards
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.showToast

class VoucherEmailEditBottomSheetFragment : BottomSheetDialogFragment(), TextWatcher {

    private lateinit var binding: FragmentVoucherEmailEditLayoutBinding
    /**
     * Holds the tag the sheet was shown with, because showDialog passes its tag here; it is sent
     * as ReferralScreen on every analytics event when not null.
     */
    private var referralScreen: String? = null
    private var rewards: Rewards? = null
    private var user: User? = null
    private var listener: Listener? = null
    /**
     * Starts as the object from the arguments, or null. On save it is created if missing and then
     * filled in.
     */
    private var additionalInfo: AdditionalInfo? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A sheet the system re-created has no listener of its own; the host that shows it is told.
        if (listener == null) listener = (parentFragment as? Listener) ?: (activity as? Listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that the dialog, which is built later in
        // onCreateDialog, picks up the rounded sheet theme.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.let {
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
            rewards = it.getParcelable(KEY_REWARD_INFO)
            additionalInfo = it.getParcelable(KEY_ADDITIONAL_INFO)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Show the sheet fully expanded and keep it from being dragged away
        dialog.setOnShowListener {
            val bottomSheetDialog = it as? BottomSheetDialog
            bottomSheetDialog?.apply {
                behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isDraggable = false
                    peekHeight = 0
                }
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voucher_email_edit_layout, container, false)
        user = User.getCurrentUser(context)
        // Without a signed-in user the sheet closes at once. A view is still returned, and
        // setupView is skipped, so the user!! inside getEmailFromContactInfo is only reached with
        // a user present.
        if (user == null) {
            dismiss()
            return binding.root
        }
        logEvent("Screenview")
        setupView()
        setClickListeners()
        return binding.root
    }

    private fun setupView() {
        // Save starts disabled. Only afterTextChanged turns it on, and that includes the setText
        // prefill below, which fires the watcher registered on the next line.
        enableSaveBtn(false)
        binding.emailAddress.addTextChangedListener(this)
        if (additionalInfo != null) {
            // Prefill order: a stored voucher email, otherwise the updateOn email, otherwise the
            // user's own email. For example, a digitalVoucher with an empty voucherEmail yields
            // null here, so the field stays blank rather than falling back.
            val voucherEmail = getEmailIdForAmazonVoucher(additionalInfo!!.digitalVoucher, additionalInfo!!.updateOn)
            if (!voucherEmail.isNullOrEmpty()) {
                binding.emailAddress.setText(voucherEmail)
            }
        } else {
            val email = getEmailFromContactInfo(null)
            if (!email.isNullOrEmpty()) {
                binding.emailAddress.setText(email)
            }
        }
        binding.emailAddress.requestFocus()
    }

    private fun getEmailIdForAmazonVoucher(digitalVoucher: DigitalVoucher?, updateOn: ContactInfo?): String? {
        // The contact-info fallback is used only when there is no voucher object at all. An
        // existing voucher with an empty address returns null.
        return if (digitalVoucher != null) {
            digitalVoucher.voucherEmail.takeIf { it.isNotEmpty() }
        } else {
            getEmailFromContactInfo(updateOn)
        }
    }

    private fun getEmailFromContactInfo(updateOn: ContactInfo?): String? {
        return if (updateOn != null) {
            updateOn.email.takeIf { !it.isNullOrEmpty() }
        } else {
            user!!.email.takeIf { !it.isNullOrEmpty() }
        }
    }

    private fun setClickListeners() {
        binding.saveBtn.setOnClickListener {
            if (isValid()) {
                if (additionalInfo == null) {
                    additionalInfo = AdditionalInfo()
                }

                var digitalVoucher = additionalInfo?.digitalVoucher
                var updateOn = additionalInfo?.updateOn

                if (digitalVoucher == null) {
                    digitalVoucher = DigitalVoucher()
                }
                // The voucher address always takes the field's current text, which isValid has
                // just accepted.
                digitalVoucher.voucherEmail = Utils.getStringFromEditText(binding.emailAddress)
                additionalInfo?.digitalVoucher = digitalVoucher

                if (updateOn == null) {
                    // Contact details are copied from the user only when none were stored. An
                    // existing updateOn is kept as it is.
                    updateOn = setContactInfoFromUser(ContactInfo())
                }
                additionalInfo?.updateOn = updateOn
                logEvent("Submit")
                // The listener is called after dismiss and receives the same additionalInfo object
                // that was just filled in.
                dismiss()
                listener?.onSaveVoucherEmail(additionalInfo)
            } else {
                activity?.showToast("Please enter valid email id.", true)
            }
        }
        binding.imgBtnClose.setOnClickListener {
            logEvent("CloseButton")
            // Cancel passes back the info as it came in, possibly null, because nothing was
            // written to it on this path.
            listener?.onCancelVoucherEmail(additionalInfo)
            dismiss()
        }
    }

    private fun setContactInfoFromUser(contactInfo: ContactInfo): ContactInfo {
        // Copies the user's email, countryCode (as dialCode) and phone. With no user, the empty
        // ContactInfo is returned unchanged.
        return user?.let {
            contactInfo.email = it.email
            contactInfo.dialCode = it.countryCode
            contactInfo.phone = it.phone
            contactInfo
        }?: contactInfo
    }

    private fun isValid(): Boolean {
        val enteredEmail = Utils.getStringFromEditText(binding.emailAddress)
        // An empty entry is rejected before Utils.isValidEmail is asked.
        return enteredEmail.isNotEmpty() && Utils.isValidEmail(enteredEmail)
    }

    private fun enableSaveBtn(isEnable: Boolean) {
        binding.saveBtn.isEnabled = isEnable
        if (isEnable) {
            binding.saveBtn.setBackgroundColor(requireContext().resources.getColor(R.color.primary))
        } else {
            binding.saveBtn.setBackgroundColor(requireContext().resources.getColor(R.color.black_light))
        }
    }

    private fun logEvent(eventName: String) {
        val eventAttributes = HashMap<String, Any?>()
        if (referralScreen != null) {
            eventAttributes["ReferralScreen"] = referralScreen
        }
        // The same fixed screen name is reported on every event from this sheet.
        eventAttributes["CurrentScreen"] = currentScreen
        eventAttributes["Type"] = Utils.removeSpaceFromStringNCapitalize(rewards?.name)
        when {
            "Submit".equals(eventName, ignoreCase = true) -> {
                // Submit is logged after digitalVoucher has been set, so Email carries the address
                // just saved.
                additionalInfo?.digitalVoucher?.let {
                    eventAttributes["Email"] = it.voucherEmail
                }

                // The CTA tag comes from the button's visible label, passed through the same
                // capitalizing helper as Type.
                val ctaTag = binding.saveBtn.text.toString()
                if (ctaTag.isNotEmpty()) {
                    eventAttributes["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(ctaTag)
                }
            }
            "CloseButton".equals(eventName, ignoreCase = true) -> {
                // The close button's CTA tag comes from its view tag instead of any visible text.
                eventAttributes["CtaTag"] = Utils.removeSpaceFromStringNCapitalize(binding.imgBtnClose.tag.toString())
            }
        }

        Analytics.logEvent(eventName, eventAttributes)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        s?.run {
            // isValid reads the EditText itself rather than s, so the two always agree on the text
            // being checked.
            if (this.isNotEmpty() && isValid()) {
                enableSaveBtn(true)
            }
        }
    }

    interface Listener {
        fun onSaveVoucherEmail(info: AdditionalInfo?)
        fun onCancelVoucherEmail(info: AdditionalInfo?)
    }

    /**
     * Every analytics event sends this value as CurrentScreen.
     */
    val currentScreen: String
        get() = "EditEmailForUpdates"

    companion object {

        /**
         * These keys link newInstance, which writes the arguments, to onCreate, which reads them
         * back.
         */
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"
        private const val KEY_REWARD_INFO = "key_reward_info"
        private const val KEY_ADDITIONAL_INFO = "key_additional_info"

        @JvmStatic
        fun showDialog(rewards: Rewards?, additionalInfo: AdditionalInfo?, listener: Listener?,
                       fm: FragmentManager, tag: String) {
            // DialogFragment.show commits a fragment transaction, which fails once the manager has
            // saved its state. In that case nothing is shown.
            if (!fm.isStateSaved) {
                // The fragment tag doubles as the referral screen value reported in analytics.
                val dialog = newInstance(tag, rewards, additionalInfo, listener)
                // Together with the non-draggable behaviour, this leaves only the save and close
                // buttons able to dismiss the sheet.
                dialog.isCancelable = false
                dialog.show(fm, tag)
            }
        }

        @JvmStatic
        private fun newInstance(referralScreen: String?, rewards: Rewards?, additionalInfo: AdditionalInfo?,
                                listener: Listener?): VoucherEmailEditBottomSheetFragment {
            val fragment = VoucherEmailEditBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString(KEY_REFERRAL_SCREEN, referralScreen)
            // Null reward or info values are simply left out of the bundle, so onCreate reads them
            // back as null.
            additionalInfo?.let {
                bundle.putParcelable(KEY_ADDITIONAL_INFO, it)
            }
            rewards?.let {
                bundle.putParcelable(KEY_REWARD_INFO, it)
            }
            fragment.arguments = bundle
            // The listener is held only in a field, not in the arguments; a sheet recreated by the
            // system takes it from its host in onAttach.
            fragment.listener = listener
            return fragment
        }
    }
}
