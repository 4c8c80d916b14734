/*
 * Keeps a stack of settings pages in the child fragment manager. openScreen adds a page on top and
 * hides the one below it; goBack removes the top page and shows the previous one. Both then
 * refresh the title, back button and button label from the stack. Pages call back through
 * ChildFragmentActionListener to open another page or to change the button. Continue copies the
 * shown page's values into the company's reminder settings and sends them through
 * AutoReminderPresenter.updateCompany: success stores the company, calls updateData and closes the
 * sheet, while failure enables the button again.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norritro.androidcore.util.NetworkUtils
import `in`.elveza.R
import `in`.elveza.databinding.FragmentAutoReminderCommunicationSettingBottomSheetBinding
import `in`.elveza.enums.AutoReminderSettingsScreen
import `in`.elveza.enums.AutoReminderSettingsScreenType
import `in`.elveza.enums.getAutoReminderCommunicationSettingsScreen
import `in`.elveza.fragment.core.framework.BaseBottomSheetDialogFragment
import `in`.elveza.fragment.templateselectionpage.presenter.SMSTemplateSelectionFragment
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.interfaces.ChildFragmentActionListener
import `in`.elveza.pojo.AutoReminderSettings
import `in`.elveza.pojo.CommonResponse
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.CompanySetting
import `in`.elveza.pojo.User
import `in`.elveza.presenters.AutoReminderPresenter
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.showShortToast
import javax.inject.Inject

/**
 * Sheet that edits one part of the company's auto reminder settings (SMS, e-mail, WhatsApp,
 * default bank, additional settings). The page comes from the screen type; a page may open
 * another one (the SMS page opens the template page), and back returns to it. Continue saves the
 * page's setting with the company on the server and tells the [Listener].
 */
class AutoReminderCommunicationSettingBottomSheetFragment : BaseBottomSheetDialogFragment(),
    ChildFragmentActionListener {

    /**
     * updateData follows a successful save. onCancel follows the close button, back on the first
     * page, or the dialog being cancelled, and never a save.
     */
    interface Listener {
        /**
         * The settings were saved on the server; the host reloads the company.
         */
        fun updateData()

        fun onCancel()
    }

    companion object {
        private const val KEY_COMPANY = "key_company"
        private const val KEY_SCREEN_TYPE = "key_screen_type"
        private const val KEY_IS_ENABLED = "key_is_enabled"
        private const val KEY_IS_SETUP_FLOW = "key_is_setup_flow"
        private const val KEY_SHOW_BACK = "key_show_back"

        /**
         * @param isEnabled whether the page may be edited
         * @param isSetupFlow whether the sheet is a step of setting reminders up (button reads
         * "Continue" instead of "Save")
         * @param showBackButton whether the first page already shows the back button, which then
         * closes the sheet
         */
        @JvmStatic
        fun showDialog(
            company: CompanyObject?,
            screenType: AutoReminderSettingsScreenType,
            isEnabled: Boolean,
            isSetupFlow: Boolean,
            showBackButton: Boolean,
            fragmentManager: FragmentManager,
            tag: String?,
            listener: Listener?
        ) {
            // Showing the sheet after the manager has saved its state would throw, so the call is
            // dropped. No sheet appears and the listener hears nothing.
            if (fragmentManager.isStateSaved) return
            AutoReminderCommunicationSettingBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // A null company is stored as is, and onCreate then closes the sheet.
                    putParcelable(KEY_COMPANY, company)
                    putSerializable(KEY_SCREEN_TYPE, screenType)
                    putBoolean(KEY_IS_ENABLED, isEnabled)
                    putBoolean(KEY_IS_SETUP_FLOW, isSetupFlow)
                    putBoolean(KEY_SHOW_BACK, showBackButton)
                }
                // The listener is kept only on this instance, not in the arguments, so a sheet
                // recreated by the system has none.
                this.listener = listener
            }.show(fragmentManager, tag)
        }
    }

    @Inject
    lateinit var service: ElveZaServicev2

    private var binding: FragmentAutoReminderCommunicationSettingBottomSheetBinding? = null
    private var listener: Listener? = null
    private var company: CompanyObject? = null
    private var isEnabled = true
    private var isSetupFlow = false
    private var showBackButton = false

    /**
     * Pages opened in this sheet, the shown one last.
     */
    private val screens = ArrayList<AutoReminderSettingsScreen>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the dialog is built with it.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before any save can use service.
        Injector.getComponent().inject(this)
        arguments?.let {
            company = it.getParcelable(KEY_COMPANY)
            isEnabled = it.getBoolean(KEY_IS_ENABLED, true)
            isSetupFlow = it.getBoolean(KEY_IS_SETUP_FLOW, false)
            showBackButton = it.getBoolean(KEY_SHOW_BACK, false)
        }
        // Pages hold listeners that do not survive recreation; a restored sheet closes.
        if (savedInstanceState != null || company == null) {
            // onViewCreated repeats the company check and also closes the sheet when the screen
            // type is missing.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { dialog ->
                (dialog as? BottomSheetDialog)?.behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAutoReminderCommunicationSettingBottomSheetBinding.inflate(inflater, container, false)
        // The binding is kept in a nullable field that onDestroyView clears, so callbacks that
        // arrive later find null and do nothing.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.imgBtnClose.setImageResource(R.drawable.ic_cross)
        binding.imgBtnClose.setOnClickListener {
            logEvent("CloseButton")
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
        binding.imgBtnBack.setOnClickListener { goBack() }
        binding.btnContinue.setOnClickListener { onContinueClicked() }
        // The screen type is read here rather than in onCreate because only the first page needs
        // it.
        val screenType = arguments?.getSerializable(KEY_SCREEN_TYPE) as? AutoReminderSettingsScreenType
        // openScreen returns false for a type with no page, and that closes the sheet just as a
        // missing argument does.
        if (screenType == null || company == null || !openScreen(screenType)) {
            dismissAllowingStateLoss()
            return
        }
        logScreenViewEvent()
    }

    /**
     * Shows the page of the type on top of the current one. False when the type has no page.
     */
    private fun openScreen(type: AutoReminderSettingsScreenType): Boolean {
        val screen = type.getAutoReminderCommunicationSettingsScreen(company, User.getCurrentUser(context), this)
            ?: return false
        // Pages read FragmentBase's context (the WhatsApp page's number parser); only the SMS pages inject it themselves.
        Injector.getComponent().inject(screen.fragment)
        val transaction = childFragmentManager.beginTransaction()
        // The page below is hidden, not removed, so its entered values are still there when back
        // shows it again.
        screens.lastOrNull()?.let { transaction.hide(it.fragment) }
        transaction.add(R.id.frame_auto_reminder_setting, screen.fragment, type.name)
        // commitNow runs the add before the stack and header are updated, so the stack never lists
        // a page that the child manager lacks.
        transaction.commitNow()
        screens.add(screen)
        showScreenHeader(screen)
        return true
    }

    private fun showScreenHeader(screen: AutoReminderSettingsScreen) {
        val binding = binding ?: return
        binding.txtTitle.text = screen.title
        binding.txtDescription.text = screen.description
        binding.txtDescription.visibility = if (screen.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Back shows once a second page is open, or on the first page when showBackButton is set.
        // For example, the SMS page opening the template page makes the size 2, so back becomes
        // visible.
        binding.imgBtnBack.visibility = if (screens.size > 1 || showBackButton) View.VISIBLE else View.GONE
        // This is true only while a single page is open; updateButtonLabel turns that into Save
        // unless the sheet is in the setup flow.
        updateButtonLabel(screens.size == 1)
        enableDisableScreen(screen)
    }

    private fun enableDisableScreen(screen: AutoReminderSettingsScreen) {
        val fragment = screen.fragment
        // A page without a view cannot be enabled or disabled yet, so the observer calls this
        // method again once the page's view owner is set.
        if (fragment.view == null) {
            // The first page is added while the sheet makes its view; it gets its own view after that.
            fragment.viewLifecycleOwnerLiveData.observe(viewLifecycleOwner) { owner ->
                if (owner != null) enableDisableScreen(screen)
            }
            return
        }
        // Page types not listed here, such as the template page, are left as they are.
        when (fragment) {
            is AdditionalSettingFragment -> fragment.enableDisableView(isEnabled)
            is BankDetailFragment -> fragment.enableDisableView(isEnabled)
            is WhatsAppMessageSettingFragment -> fragment.enableDisableView(isEnabled)
            is SMSSettingsFragment -> fragment.enableDisableView(isEnabled)
            is EmailMessageSettingFragment -> fragment.enableDisableView(isEnabled)
        }
        // This only ever disables the button. It is enabled again by updateContinueButtonStatus,
        // goBack or a failed save.
        if (!isEnabled) binding?.btnContinue?.isEnabled = false
    }

    private fun goBack() {
        // Back on the only page counts as cancel and closes the sheet.
        if (screens.size <= 1) {
            listener?.onCancel()
            dismissAllowingStateLoss()
            return
        }
        // The top page is removed for good, so its unsaved values are lost, and the hidden
        // previous page is shown again.
        val current = screens.removeAt(screens.size - 1)
        val previous = screens.last()
        childFragmentManager.beginTransaction()
            .remove(current.fragment)
            .show(previous.fragment)
            .commitNow()
        showScreenHeader(previous)
        // The button returns to isEnabled, whatever validity the page reported earlier.
        binding?.btnContinue?.isEnabled = isEnabled
    }

    private fun onContinueClicked() {
        val screen = screens.lastOrNull() ?: return
        val fragment = screen.fragment
        // Nothing is sent to the server from the template page; goBack returns to the page below
        // it.
        if (fragment is SMSTemplateSelectionFragment) {
            // The template page only picks; the SMS page saves it with its other settings.
            fragment.confirmSelection()
            goBack()
            return
        }
        // Starts from the company's saved settings, or from empty ones when none exist, and
        // replaces only the part that the shown page edits.
        val settings = CompanySetting.getAutoReminderSettings(company) ?: AutoReminderSettings()
        when (fragment) {
            is AdditionalSettingFragment -> settings.additionalSetting = fragment.getUpdatedAdditionalSetting()
            is BankDetailFragment -> settings.bankDetails = fragment.getUpdatedBankDetail()
            is WhatsAppMessageSettingFragment -> settings.whatsAppSetting = fragment.getSettings()
            is SMSSettingsFragment -> settings.smsSetting = fragment.getSettings()
            is EmailMessageSettingFragment -> settings.emailSetting = fragment.getSettings()
        }
        logEvent("Submit")
        saveSettings(settings)
    }

    private fun saveSettings(settings: AutoReminderSettings) {
        val company = company ?: return
        // When offline, the toast is shown and the button keeps its state, so the user can tap
        // again.
        if (!NetworkUtils.isNetworkConnected(context)) {
            context?.showShortToast(getString(R.string.please_connect_to_internet))
            return
        }
        // The button is disabled during the request so a second tap cannot send a second save;
        // only a failure enables it again.
        binding?.btnContinue?.isEnabled = false
        AutoReminderPresenter.updateCompany(company, settings, service, object : ElveZaServicev2.UpdateCompanyCallback {
            override fun successUpdateCompany(response: CommonResponse?) {
                // The reply may arrive after the sheet is gone, and then nothing is touched.
                if (!isAdded) return
                // Stores the sheet's company object as the current company before the host is told
                // to reload.
                CompanyObject.setCurrentCompany(context, company)
                context?.showShortToast("Settings saved")
                listener?.updateData()
                dismissAllowingStateLoss()
            }

            override fun failureUpdateCompany(err: String?, errorCode: Int) {
                if (!isAdded) return
                binding?.btnContinue?.isEnabled = true
                context?.showShortToast(if (err.isNullOrEmpty()) getString(R.string.default_error_msg) else err)
            }
        })
    }

    override fun updateButtonLabel(isLastScreen: Boolean) {
        // Order matters. The template page always reads Select. Otherwise the setup flow or more
        // than one page reads Continue, and a single page outside the setup flow reads Save.
        binding?.btnContinue?.text = when {
            screens.lastOrNull()?.fragment is SMSTemplateSelectionFragment -> "Select"
            isSetupFlow || !isLastScreen -> "Continue"
            else -> getString(R.string.save)
        }
    }

    override fun updateContinueButtonStatus(validContactInputs: Boolean) {
        // A page can enable the button only while the sheet is editable; for example, isEnabled
        // false keeps it off even for valid inputs.
        binding?.btnContinue?.isEnabled = isEnabled && validContactInputs
    }

    /**
     * Only the frequency pages ask for an alternate page, and this sheet shows none of them.
     */
    override fun showAlternateFragment(shouldShow: Boolean) {
    }

    override fun navigateToThisScreenFromCurrentScreen(screenType: AutoReminderSettingsScreenType) {
        // The result is ignored; a type with no page leaves the current page shown.
        openScreen(screenType)
    }

    /**
     * Switches auto reminders off for the company and saves that.
     */
    override fun disableAutoReminder() {
        // Without saved settings there is nothing to switch off, so the call returns quietly.
        val settings = CompanySetting.getAutoReminderSettings(company) ?: return
        settings.enabled = false
        saveSettings(settings)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs when the dialog is cancelled, such as by back or a tap outside it, and not on a
        // plain dismiss.
        listener?.onCancel()
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view is not held; every later use reads null.
        binding = null
        super.onDestroyView()
    }

    override fun getCurrentScreen(): String? = screens.lastOrNull()?.fragment?.currentScreen
}
