/*
 * Shows and collects the auto reminder SMS settings of one company. onCreate reads the company
 * from the arguments, takes its saved SMS setting or a default one, and seeds the view model with
 * it. The view model is scoped to the parent fragment, or to the activity when there is no parent,
 * so the template page writes the confirmed template into the same instance. The view observes
 * that template to set the title and the parent's continue button, and getSettings merges the
 * template, the checkboxes and the saved values into a fresh SMSSetting.
 */
package `in`.elveza.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.enums.AutoReminderSettingsScreenType
import `in`.elveza.databinding.FragmentSmsMessageSettingsBinding
import `in`.elveza.fragment.common.CustomViewModelFactory
import `in`.elveza.fragment.templateselectionpage.presenter.SMSSettingsViewModel
import `in`.elveza.framework.FragmentBase
import `in`.elveza.framework.Injector
import `in`.elveza.interfaces.ChildFragmentActionListener
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CompanySetting
import `in`.elveza.pojo.SMSSetting
import `in`.elveza.utils.extensions.logScreenViewEvent
import javax.inject.Inject

/**
 * Auto reminder SMS settings, one page of the communication settings sheet: the SMS template
 * (chosen on the template page, which this page opens through the listener), whether only due
 * bills go out, and whether the bank details are added.
 */
class SMSSettingsFragment : FragmentBase() {

    companion object {
        /**
         * Callers put the CompanyObject parcelable under this key in the bundle given to
         * newInstance; onCreate reads it back.
         */
        const val KEY_COMPANY_OBJECT = "key_company_object"

        @JvmStatic
        fun newInstance(bundle: Bundle, listener: ChildFragmentActionListener?): SMSSettingsFragment =
            SMSSettingsFragment().apply {
                arguments = bundle
                // The listener is kept in a field, not in the bundle, and every use of it is a
                // safe call, so with no listener the template page is not opened and the continue
                // button is not updated.
                this.listener = listener
            }
    }

    @Inject
    lateinit var vmFactory: CustomViewModelFactory

    private var binding: FragmentSmsMessageSettingsBinding? = null
    private var listener: ChildFragmentActionListener? = null
    private var company: CompanyObject? = null
    private var smsSetting: SMSSetting? = null
    /**
     * Remembered so that onCreateView applies the latest enable state and the template row ignores
     * taps while disabled.
     */
    private var isViewEnabled = true

    /**
     * Shared with the template page, which lives in the same parent (the settings sheet).
     */
    private val viewModel: SMSSettingsViewModel by lazy {
        ViewModelProvider(parentFragment ?: requireActivity(), vmFactory)[SMSSettingsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the view model is first read on the line below, because the
        // lazy block reads the lateinit vmFactory and would throw if it were still unset.
        Injector.getComponent().inject(this)
        company = arguments?.getParcelable(KEY_COMPANY_OBJECT)
        // When getAutoReminderSettings yields nothing or its smsSetting is null, the default from
        // getDefaultSMSSetting is used instead.
        smsSetting = CompanySetting.getAutoReminderSettings(company)?.smsSetting
            ?: SMSSetting.getDefaultSMSSetting(requireContext())
        smsSetting?.let { viewModel.initialise(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSmsMessageSettingsBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.txtSendDueBills.text = "Send only due bills"
        binding.txtSendBankAccountDetail.text = "Send bank account details"
        // Comparing with true turns a missing setting or a null flag into an unchecked box.
        binding.cbSendDueBills.isChecked = smsSetting?.sendOnlyDueBills == true
        binding.cbSendBankAccountDetails.isChecked = smsSetting?.sendBankDetails == true
        // Tapping anywhere on the row toggles its checkbox, so the box alone holds the state that
        // getSettings reads.
        binding.layoutSendDueBills.setOnClickListener { binding.cbSendDueBills.toggle() }
        binding.layoutSendBankAccountDetail.setOnClickListener { binding.cbSendBankAccountDetails.toggle() }
        binding.chooseTemplateContainer.setOnClickListener {
            if (isViewEnabled) {
                listener?.navigateToThisScreenFromCurrentScreen(AutoReminderSettingsScreenType.SMS_TEMPLATE_SELECTION)
            }
        }
        // Applies any enableDisableView call made before the view existed, when only the flag
        // could be stored.
        enableDisableView(isViewEnabled)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each template change while the view lives: a null template shows the prompt and
        // reports the continue button as off, and any template turns it on.
        viewModel.savedTemplate.observe(viewLifecycleOwner) { template ->
            binding?.tvTemplateTitle?.text = template?.templateTitle ?: "Choose SMS template"
            listener?.updateContinueButtonStatus(template != null)
        }
        viewModel.showProgressLoader.observe(viewLifecycleOwner) { loading ->
            if (loading == true) binding?.bizProgressBar?.show() else binding?.bizProgressBar?.hide()
        }
        logScreenViewEvent()
    }

    fun enableDisableView(isEnable: Boolean) {
        isViewEnabled = isEnable
        // Before onCreateView or after onDestroyView the binding is null, so only the flag
        // changes.
        binding?.run {
            cbSendDueBills.isEnabled = isEnable
            cbSendBankAccountDetails.isEnabled = isEnable
            layoutSendDueBills.isEnabled = isEnable
            layoutSendBankAccountDetail.isEnabled = isEnable
            chooseTemplateContainer.isEnabled = isEnable
        }
    }

    /**
     * The setting as shown now, with the template last confirmed on the template page.
     */
    fun getSettings(): SMSSetting {
        // The template wins over the saved values, and the checkboxes win over the saved flags.
        // For example, with sendOnlyDueBills saved as true, an unchecked box gives false, but once
        // the view is destroyed the result falls back to true.
        val setting = SMSSetting()
        val template = viewModel.savedTemplate.value
        setting.templateId = template?.templateId ?: smsSetting?.templateId
        setting.reminderMessage = template?.templateMessageForUser ?: smsSetting?.reminderMessage
        setting.sendOnlyDueBills = binding?.cbSendDueBills?.isChecked ?: (smsSetting?.sendOnlyDueBills == true)
        setting.sendBankDetails = binding?.cbSendBankAccountDetails?.isChecked ?: (smsSetting?.sendBankDetails == true)
        return setting
    }

    override fun onDestroyView() {
        // Once the binding is cleared, later calls to enableDisableView and getSettings use their
        // fallbacks instead of stale views.
        binding = null
        super.onDestroyView()
    }

    override fun getCurrentScreen(): String = "ARSMSMessageSettings"
}
