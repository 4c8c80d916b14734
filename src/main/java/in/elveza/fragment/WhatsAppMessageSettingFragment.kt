/*
 * Edits the WhatsApp number that auto reminders use, and whether only due bills are sent. onCreate
 * reads the company and user from the arguments and builds the starting WhatsAppSetting.
 * onCreateView fills the widgets from those fields, so the arguments must be read first. A switch
 * chooses between the user's registered number and a custom number, which can be typed or picked
 * from contacts after a READ_CONTACTS check. Each change calls updateStatus, which tells the
 * parent listener whether Continue may be enabled, and getSettings later reads the widgets back
 * into a new setting.
 */
package `in`.elveza.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import `in`.elveza.R
import `in`.elveza.databinding.FragmentWhatsappMessageLayoutBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.interfaces.ChildFragmentActionListener
import `in`.elveza.interfaces.PermissionDialogListener
import `in`.elveza.pojo.AutoReminderSettings
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CompanySetting
import `in`.elveza.pojo.User
import `in`.elveza.pojo.WhatsAppSetting
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.getNumber
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.requiredPermissions
import `in`.elveza.utils.extensions.shouldShowRational
import `in`.elveza.utils.extensions.showRationalDialog
import `in`.elveza.view.MobileEditText
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

class WhatsAppMessageSettingFragment: FragmentBase() {
    private val TAG = WhatsAppMessageSettingFragment::class.java.simpleName
    private lateinit var binding: FragmentWhatsappMessageLayoutBinding
    private var company: CompanyObject? = null
    private var setting: WhatsAppSetting? = null
    private var defaultNumber: String? = null
    private var user: User? = null
    /**
     * Fallback country code, replaced in onCreate by the user's code when one exists.
     */
    private var defaultCode = 91

    private var phoneUtils: PhoneNumberUtil? = null

    /**
     * Set only by the MobileEditText onValid callback; updateStatus ORs it with the switch state.
     */
    private var hasValidContact = false
    /**
     * Assigned only in newInstance; while it is null, updateStatus reports nothing.
     */
    private var listener: ChildFragmentActionListener? = null

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle, listener: ChildFragmentActionListener?): WhatsAppMessageSettingFragment {
            val fragment = WhatsAppMessageSettingFragment()
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }

        const val KEY_COMPANY = "key_company"
        const val KEY_USER = "key_user"
        private const val REQUEST_SELECT_CONTACT_INTENT = 22
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            company = getParcelable<Parcelable>(KEY_COMPANY) as? CompanyObject
            user = getParcelable<Parcelable>(KEY_USER) as? User
            defaultCode = user?.countryCode?.toInt() ?: 91
            defaultNumber = user?.phone?.trim()
            val autoReminderSettings: AutoReminderSettings? = CompanySetting.getAutoReminderSettings(company)
            // Falls back to WhatsAppSetting.getDefaultSetting() when the company has no auto
            // reminder settings or no WhatsApp part.
            setting = autoReminderSettings?.whatsAppSetting ?: WhatsAppSetting.getDefaultSetting()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whatsapp_message_layout, container, false)
        // Must exist before setupView, because setNumber parses numbers with it.
        phoneUtils = PhoneNumberUtil.createInstance(context)
        // setupView sets the switch before setCheckChangeListener attaches, so the first check
        // does not run the toggle logic; updateStatus then publishes the starting state.
        setupView()
        setCheckChangeListener()
        updateStatus()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenViewEvent()
    }

    private fun setCheckChangeListener() {
        // Checked uses the registered number, for example 91 + "9876543210" gives "919876543210".
        // Unchecked restores the saved custom number with its dial code, or "91". Either string is
        // then split again by setNumber.
        binding.switchDefaultNumber.setOnCheckedChangeListener { _, isChecked ->
            binding.metNumber.isEnabled = !isChecked
            var number: String? = null
            if (isChecked) {
                if (!defaultNumber.isNullOrEmpty()) {
                    number = StringBuilder().append(defaultCode).append(defaultNumber).toString().trim()
                }
            } else {
                val phone = setting?.phoneNumber?.trim()
                if (!phone.isNullOrEmpty()) {
                    val code = setting?.dialCode?.trim() ?: "91"
                    number = StringBuilder().append(code).append(phone).toString().trim()
                }
            }
            setNumber(number)
            updateStatus()
        }
    }

    private fun setupView() {
        //Switch
        val isDefault = setting?.isDefaultNumber ?: true
        binding.switchDefaultNumber.isChecked = isDefault

        //MEt
        val phone = StringBuilder()
        // Builds dial code plus number, for example "44" + "7911123456". With no number at all,
        // only the code is left, such as "91"; setNumber treats that as invalid and falls back to
        // the defaults.
        phone.append(setting?.dialCode?.trim() ?: "$defaultCode")
        val phoneNumber = setting?.phoneNumber?.trim() ?: defaultNumber
        if (!phoneNumber.isNullOrEmpty()) {
            phone.append(phoneNumber)
        }
        val number = phone.toString().trim()
        val met = binding.metNumber
        met.setEndIconMode(-1)
        met.setEndIcon(R.drawable.ic_contact_phone)
        met.isEnabled = !isDefault
        // Tapping the contact icon starts the permission check, which leads to the contact picker.
        met.setEndIconActionListener {
            checkPermissions()
        }
        met.listener = object : MobileEditText.Listener {
            override fun onValid(valid: Boolean, phoneNumber: String?, phone: Phonenumber.PhoneNumber?) {
                hasValidContact = valid
                updateStatus()
            }

            // No number is ever treated as a duplicate here.
            override fun isDuplicate(code: String?, phone: String?, number: String?): Boolean {
                return false
            }
        }
        if (number.isNotEmpty()) {
            setNumber(number)
        }

        //due bills only
        binding.cbSendDueBills.isChecked = setting?.sendOnlyDueBills == true
    }

    /**
     * Parses a combined code-and-number string with "IN" as the region hint. A valid result is
     * split into country code and national number. An invalid one is replaced by the user's
     * default code and number, and null or empty input gives the default code with a blank field.
     * The spinner region comes from the code, for example 91 maps to "IN".
     */
    private fun setNumber(number: String?) {
        var number = number
        var code: Int
        if (number != null && number.isNotEmpty()) {
            val phoneNumber: Phonenumber.PhoneNumber? = Utils.getPhoneNumber(phoneUtils, number, "IN")
            if (Utils.isPhoneNumberValid(phoneUtils, phoneNumber)) {
                code = phoneNumber!!.getCountryCode()
                number = phoneNumber.getNationalNumber().toString().trim()
            } else {
                code = defaultCode
                number = defaultNumber ?: ""
            }
        } else {
            code = defaultCode
            number = ""
        }
        binding.metNumber.setText(number)
        binding.metNumber.updateSpinnerSelection(phoneUtils?.getRegionCodeForCountryCode(code))
    }

    private fun updateStatus() {
        // Continue is allowed when the registered number is used, or when the custom number was
        // last reported valid.
        val check = binding.switchDefaultNumber.isChecked || hasValidContact
        listener?.updateContinueButtonStatus(check)
    }

    /**
     * Runtime permission applies only from Android M; below that the picker opens directly.
     * Request code 0 links to onRequestPermissionsResult, which calls this method again after a
     * grant so the picker then opens.
     */
    private fun checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
            val missingPermissions: Array<String> = requireActivity().requiredPermissions(permissions)
            if (missingPermissions.isEmpty()) {
                launchSelectContactsIntent()
            } else {
                if (requireActivity().shouldShowRational(missingPermissions)) {
                    requireActivity().showRationalDialog(
                        "Please grant permission",
                        "We need the phone permission to proceed. Please grant the permission.",
                        "Ok",
                        "Cancel",
                        object : PermissionDialogListener {
                            // Only the cancel path is handled here; it shows a toast when the
                            // dialog was cancelled.
                            override fun onRationalDialogCancelled(cancelled: Boolean) {
                                if (cancelled) {
                                    context?.showShortToast("Failed to get contacts.")
                                }
                            }
                        }
                    )
                } else {
                    requestPermissions(permissions, 0)
                }
            }
        } else {
            launchSelectContactsIntent()
        }
    }

    private fun launchSelectContactsIntent() {
        val intent = Intent(Intent.ACTION_PICK)
        // Limits the picker to phone-number rows, so the result carries a number.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(intent, REQUEST_SELECT_CONTACT_INTENT)
    }

    /**
     * Applies the same enabled flag to the switch, the number field and the checkbox.
     */
    fun enableDisableView(isEnable: Boolean) {
        binding.switchDefaultNumber.isEnabled = isEnable
        binding.metNumber.isEnabled = isEnable
        binding.cbSendDueBills.isEnabled = isEnable
    }

    /**
     * Builds a new object from the current widget state, so binding must already be inflated.
     * dialCode stays null when the field has no code.
     */
    fun getSettings(): WhatsAppSetting {
        val setting = WhatsAppSetting()
        setting.isDefaultNumber = binding.switchDefaultNumber.isChecked
        setting.dialCode = binding.metNumber.getCode()?.toString()
        setting.phoneNumber = binding.metNumber.getPhone()
        setting.sendOnlyDueBills = binding.cbSendDueBills.isChecked
        return setting
    }

    fun getAnalyticsProperties(): Map<String, Any> {
        val setting = getSettings()
        val toggle = if (setting.isDefaultNumber) "On" else "Off"
        // Joins the code and number with no separator, for example "91" and "9876543210" give
        // "919876543210"; null parts become empty.
        val code = StringBuilder()
            .append(setting.dialCode?.trim() ?: "")
            .append(setting.phoneNumber?.trim() ?:"")
            .toString()
        return mutableMapOf("RegisteredNumberToggle" to toggle, "PhoneNumber" to code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode && REQUEST_SELECT_CONTACT_INTENT == requestCode) {
            // Without data, setNumber(null) resets the field to the default code with a blank
            // number.
            val number = if (data != null) data.getNumber(requireContext()) else null
            setNumber(number)
            updateStatus()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result is checked, which matches the single READ_CONTACTS request.
            0 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) checkPermissions()
        }
    }

    override fun getCurrentScreen(): String {
        return "ARWhatsAppMessageSettings"
    }

}
