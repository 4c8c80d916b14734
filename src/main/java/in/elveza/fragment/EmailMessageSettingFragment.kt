/*
 * Builds the auto reminder e-mail setting from the company's saved setting, or from a default made
 * with the signed-in user's e-mail when there is none, shows it in the bound layout and reads it
 * back through getSettings. newInstance puts the bundle into the arguments, where onCreate finds
 * the company. Column choices live in the columns list, which the selection adapter and the
 * onSelected and onUnSelected callbacks share. The text fields, switches and column callbacks all
 * end in updateStatus, which tells the listener whether Continue may be enabled.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.elveza.adapter.StringListSelectionAdapter
import `in`.elveza.databinding.FragmentEmailMessageLayoutBinding
import `in`.elveza.framework.FragmentBase
import `in`.elveza.interfaces.ChildFragmentActionListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CompanySetting
import `in`.elveza.pojo.EmailSetting
import `in`.elveza.pojo.SelectionObject
import `in`.elveza.pojo.User
import `in`.elveza.pojo.realm.OutstandingSetting
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.logScreenViewEvent
import io.realm.RealmList

/**
 * Auto reminder e-mail settings, one page of the communication settings sheet: greeting, message
 * and signature (the default text or the user's own), the address replies go to, the bill columns
 * in the mail, and whether only due bills and the bank details go out.
 */
class EmailMessageSettingFragment : FragmentBase(), TextWatcher, StringListSelectionAdapter.OnSelectListener {

    companion object {
        /**
         * Argument key of the parcelable CompanyObject read in onCreate; a bundle without it
         * leaves company null.
         */
        const val KEY_COMPANY = "company"

        @JvmStatic
        fun newInstance(bundle: Bundle, listener: ChildFragmentActionListener?): EmailMessageSettingFragment =
            EmailMessageSettingFragment().apply {
                arguments = bundle
                this.listener = listener
            }
    }

    private var binding: FragmentEmailMessageLayoutBinding? = null
    /**
     * Receives the Continue state from updateStatus; set by newInstance and kept only in this
     * field, not in the arguments.
     */
    private var listener: ChildFragmentActionListener? = null
    private var company: CompanyObject? = null
    private var emailSetting: EmailSetting? = null
    /**
     * One entry per known column with its selected flag. It is filled once in onCreate and handed
     * to the adapter in setView, and onSelected and onUnSelected change it, so updateStatus and
     * getSettings read the user's current choice.
     */
    private val columns = mutableListOf<SelectionObject>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        company = arguments?.getParcelable(KEY_COMPANY)
        val companyId = company?.companyId
        // The company's saved auto reminder e-mail setting wins; only when there is none is a
        // default built from the signed-in user's e-mail and the company id.
        emailSetting = CompanySetting.getAutoReminderSettings(company)?.emailSetting
            ?: EmailSetting.getDefaultEmailSetting(requireContext(), User.getCurrentUser(requireContext())?.email, companyId)
        // Stored column names; an absent list is treated like an empty one.
        val selected = emailSetting?.shareColumns?.toList().orEmpty()
        // Two names have line breaks replaced by spaces and are trimmed, so the names compared
        // with the stored list, and written back by getSettings, are single-line.
        val allColumns = listOf(
            OutstandingSetting.SHARE_COLUMN_DATE,
            OutstandingSetting.SHARE_COLUMN_REF_NO,
            OutstandingSetting.SHARE_COLUMN_PENDING_AMOUNT.replace("\n", " ").trim(),
            OutstandingSetting.SHARE_COLUMN_DUE_ON,
            OutstandingSetting.SHARE_COLUMN_OVER_DUE_BY_DAYS.replace("\n", " ").trim()
        )
        // With nothing stored every column starts selected; otherwise only columns whose name
        // equals a stored one. For example, a stored list holding only the due-on name selects
        // that one column of five.
        allColumns.forEach { columns.add(SelectionObject(it, selected.isEmpty() || selected.contains(it))) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentEmailMessageLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        setView(binding)
        // Fields are filled before their watchers are added, so filling reports nothing; this call
        // gives the listener the starting state.
        updateStatus()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenViewEvent()
    }

    private fun setView(binding: FragmentEmailMessageLayoutBinding) = with(binding) {
        txtGereeting.text = "Greeting"
        txtGreeingSub.text = "Use the default greeting"
        headerTextMessage.text = "Message"
        txtSubMessage.text = "Use the default message"
        txtSignatureTitle.text = "Signature"
        lblSignature.text = "Use the default signature"
        txtReceiveResponseOn.text = "Receive responses on"
        lblResponse.text = "Replies from your parties reach this e-mail address"
        txtColumnShare.text = "Columns to share"
        txtSendDueBills.text = "Send only due bills"
        txtSendBankAccountDetail.text = "Send bank account details"

        val setting = emailSetting
        bindCustomText(cbDefaultGreeting, tilGreeting, editGreeting, setting?.salutation)
        bindCustomText(cbDefaultMessage, tilMessage, editMessage, setting?.reminderMessage)
        bindCustomText(cbDefaultSignature, tilSignature, editSignature, setting?.regards)
        editEmail.setText(setting?.replyToEmail.orEmpty())
        editEmail.addTextChangedListener(this@EmailMessageSettingFragment)
        cbSendDueBills.isChecked = setting?.sendOnlyDueBills == true
        cbSendBankAccountDetails.isChecked = setting?.sendBankDetails == true
        // Tapping the whole row toggles its checkbox, which is what getSettings reads.
        layoutSendDueBills.setOnClickListener { cbSendDueBills.toggle() }
        layoutSendBankAccountDetail.setOnClickListener { cbSendBankAccountDetails.toggle() }
        recyclerShareListView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the same columns list and this fragment as its selection callback.
        recyclerShareListView.adapter = StringListSelectionAdapter(columns, this@EmailMessageSettingFragment)
    }

    /**
     * The switch on means the default text; off shows the field with the user's own text.
     */
    private fun bindCustomText(
        useDefault: androidx.appcompat.widget.SwitchCompat,
        inputLayout: com.google.android.material.textfield.TextInputLayout,
        input: com.google.android.material.textfield.TextInputEditText,
        value: String?
    ) {
        // An empty or missing stored text means the default is in use. For example, salutation
        // null turns the switch on and hides the field, while "Dear Sir" turns it off and shows
        // that text.
        useDefault.isChecked = value.isNullOrEmpty()
        input.setText(value.orEmpty())
        inputLayout.visibility = if (useDefault.isChecked) View.GONE else View.VISIBLE
        // Added after setText, so filling the field does not run updateStatus.
        input.addTextChangedListener(this)
        useDefault.setOnCheckedChangeListener { _, isChecked ->
            inputLayout.visibility = if (isChecked) View.GONE else View.VISIBLE
            // Switching to custom while the field is empty disables Continue at once.
            updateStatus()
        }
    }

    /**
     * Continue needs a valid reply address, a text in every field set to custom, and at least one
     * column.
     */
    private fun updateStatus() {
        // Nothing to check before the view exists or after onDestroyView has cleared the binding.
        val binding = binding ?: return
        val emailValid = Utils.isValidEmail(binding.editEmail.text?.toString()?.trim())
        binding.tilEmail.error = if (emailValid) null else "Enter a valid e-mail address"
        // A field passes when its switch is on or its trimmed text is not empty; for example,
        // message switch off with only spaces makes textsValid false.
        val textsValid = listOf(
            binding.cbDefaultGreeting to binding.editGreeting,
            binding.cbDefaultMessage to binding.editMessage,
            binding.cbDefaultSignature to binding.editSignature
        ).all { (useDefault, input) -> useDefault.isChecked || !input.text?.toString()?.trim().isNullOrEmpty() }
        // All three must hold; deselecting the last column disables Continue even when every text
        // is valid.
        listener?.updateContinueButtonStatus(emailValid && textsValid && columns.any { it.isSelected })
    }

    /**
     * Switches the whole form on or off; does nothing while there is no view.
     */
    fun enableDisableView(isEnable: Boolean) {
        binding?.run {
            listOf(cbDefaultGreeting, cbDefaultMessage, cbDefaultSignature, cbSendDueBills, cbSendBankAccountDetails)
                .forEach { it.isEnabled = isEnable }
            listOf(tilEmail, tilGreeting, tilMessage, tilSignature).forEach { it.isEnabled = isEnable }
            layoutSendDueBills.isEnabled = isEnable
            layoutSendBankAccountDetail.isEnabled = isEnable
            recyclerShareListView.isEnabled = isEnable
        }
    }

    /**
     * The setting as shown now; a field left on its default is stored empty, so the server's
     * default text is used.
     */
    fun getSettings(): EmailSetting {
        val binding = binding
        val setting = EmailSetting()
        val old = emailSetting
        // Without a view, texts, reply address and flags come from the setting loaded in onCreate;
        // a null one gives null texts and false flags.
        if (binding == null) {
            setting.salutation = old?.salutation
            setting.reminderMessage = old?.reminderMessage
            setting.regards = old?.regards
            setting.replyToEmail = old?.replyToEmail
            setting.sendOnlyDueBills = old?.sendOnlyDueBills == true
            setting.sendBankDetails = old?.sendBankDetails == true
        } else {
            // Each text goes through customText, so a field left on its default, or blank, is
            // stored as null.
            setting.salutation = customText(binding.cbDefaultGreeting.isChecked, binding.editGreeting.text?.toString())
            setting.reminderMessage = customText(binding.cbDefaultMessage.isChecked, binding.editMessage.text?.toString())
            setting.regards = customText(binding.cbDefaultSignature.isChecked, binding.editSignature.text?.toString())
            // Stored trimmed, the same way updateStatus validates it.
            setting.replyToEmail = binding.editEmail.text?.toString()?.trim()
            setting.sendOnlyDueBills = binding.cbSendDueBills.isChecked
            setting.sendBankDetails = binding.cbSendBankAccountDetails.isChecked
        }
        // Columns come from the columns list in both branches, so the choice survives without a
        // view; their order is the fixed order set in onCreate.
        setting.shareColumns = RealmList<String>().apply {
            addAll(columns.filter { it.isSelected }.map { it.name })
        }
        return setting
    }

    /**
     * Default on gives null whatever was typed. Off gives the trimmed text, for example "  Regards
     * " becomes "Regards", and text of only spaces gives null.
     */
    private fun customText(useDefault: Boolean, text: String?): String? =
        if (useDefault) null else text?.trim()?.takeIf { it.isNotEmpty() }

    override fun onSelected(name: String) {
        // Looks the column up by name; a name not in the list changes nothing.
        columns.firstOrNull { it.name == name }?.isSelected = true
        updateStatus()
    }

    override fun onUnSelected(name: String) {
        columns.firstOrNull { it.name == name }?.isSelected = false
        updateStatus()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Shared by the reply address and all three text fields, so any edit rechecks the form.
     */
    override fun afterTextChanged(s: Editable?) {
        updateStatus()
    }

    override fun onDestroyView() {
        // Cleared before the views go, so updateStatus and getSettings stop touching them.
        binding = null
        super.onDestroyView()
    }

    override fun getCurrentScreen(): String = "AREmailMessageSettings"
}
