/*
 * Shows, in a full-height bottom sheet, how an automatic reminder went for one ledger, broken down
 * by email, SMS and WhatsApp. showDialog packs the inputs into the arguments Bundle and keeps the
 * Listener in a field, and onCreate reads the arguments back. onViewCreated then takes one of two
 * paths. If both a message and a status were passed, it shows a failure panel. Otherwise it copies
 * the channel lists from AutoReminderReportsPresenter, works out an overall status and fills the
 * list. Button taps report back through Listener and dismiss the sheet, and onDestroy clears the
 * presenter's shared data.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.adapter.AutoReminderLedgerDetailAdapter
import `in`.elveza.analytics.Analytics
import `in`.elveza.ar_reports.data.model.ARJobLedgerDetail
import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.databinding.FragmentAutoReminderLedgerDetailBottomSheetBinding
import `in`.elveza.pojo.UpdateLedgerItem
import `in`.elveza.pojo.WhatsAppOptInContact
import `in`.elveza.presenters.AutoReminderReportsPresenter
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.setDebouncedOnClickListener
import `in`.elveza.utils.extensions.visible

class AutoReminderLedgerDetailBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Callbacks to the host. onAddContactDetails receives the UpdateLedgerItem passed in at
     * creation, and onOptInWhatsApp receives phone contacts built from WhatsApp ledger rows.
     */
    interface Listener {
        fun onAddContactDetails(updateLedgerItem: UpdateLedgerItem)

        fun onOptInWhatsApp(contacts: List<WhatsAppOptInContact>)
    }

    /**
     * Used as the button label when no context is attached. setListener also compares the shown
     * label against it, ignoring case, to decide whether the generic button adds contact details.
     */
    private val MSG_OKAY_GOT_IT = "Okay, Got It"

    private val TAG: String = AutoReminderLedgerDetailBottomSheetFragment::class.java.simpleName
    private val presentScreen = "LedgerAutoReminderReportDetail"
    private lateinit var binding: FragmentAutoReminderLedgerDetailBottomSheetBinding

    private var ledgerName: String? = null
    private var message: String? = null
    private var status: String? = null
    private var referralScreen: String? = null
    private var jobTime: String? = null
    /**
     * Set only by calculateStatus, so it stays null on the failure path and before the lists are
     * evaluated.
     */
    private var modeStatus: AutoReminderJob.Status? = null
    private var updateLedgerItem: UpdateLedgerItem? = null

    /**
     * Filled once in onViewCreated from the presenter. They stay empty on the failure path.
     */
    private val emailList = ArrayList<ARJobLedgerDetail>()
    private val smsList = ArrayList<ARJobLedgerDetail>()
    private val whatsAppList = ArrayList<ARJobLedgerDetail>()

    private var listener: Listener? = null

    companion object {
        private const val KEY_UPDATE_LEDGER_ITEM = "update_ledger_iten"
        private const val KEY_LEDGER_NAME = "ledger_name"
        private const val KEY_JOB_TIME = "job_time"
        private const val KEY_REFERRAL_SCREEN = "referral_screen"
        private const val KEY_STATUS = "status"
        private const val KEY_MESSAGE = "message"

        /**
         * The listener goes into a field rather than the Bundle, so it is not part of the saved
         * arguments. A fragment recreated from its arguments alone has a null listener, and its
         * callbacks do nothing.
         */
        @JvmStatic
        private fun getInstance(
            referralScreen: String,
            ledgerName: String,
            updateLedgerItem: UpdateLedgerItem?,
            jobTime: String?,
            message: String?,
            status: String?,
            listener: Listener
        ): AutoReminderLedgerDetailBottomSheetFragment {
            val fragment = AutoReminderLedgerDetailBottomSheetFragment()
            fragment.listener = listener
            val bundle = Bundle().apply {
                putString(KEY_LEDGER_NAME, ledgerName)
                putString(KEY_JOB_TIME, jobTime)
                putParcelable(KEY_UPDATE_LEDGER_ITEM, updateLedgerItem)
                putString(KEY_REFERRAL_SCREEN, referralScreen)
                putString(KEY_MESSAGE, message)
                putString(KEY_STATUS, status)
            }
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun showDialog(
            referralScreen: String,
            jobTime: String?,
            ledgerName: String,
            updateLedgerItem: UpdateLedgerItem?,
            message: String?,
            status: String?,
            fm: FragmentManager,
            tag: String,
            listener: Listener
        ) {
            // FragmentManager commits throw IllegalStateException after state is saved, so the
            // sheet is silently not shown in that window.
            if (!fm.isStateSaved) {
                val instance = getInstance(referralScreen, ledgerName, updateLedgerItem, jobTime, message, status, listener)
                instance.addOrUpdateReferralScreen(referralScreen)
                instance.show(fm, tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->
            ledgerName = arguments.getString(KEY_LEDGER_NAME)
            message = arguments.getString(KEY_MESSAGE)
            status = arguments.getString(KEY_STATUS)
            referralScreen = arguments.getString(KEY_REFERRAL_SCREEN)
            jobTime = arguments.getString(KEY_JOB_TIME)
            // May be null. It decides whether the generic button offers to add contact details.
            updateLedgerItem = arguments.getParcelable(KEY_UPDATE_LEDGER_ITEM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_auto_reminder_ledger_detail_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtLedgerName.text = ledgerName ?: "Ledger"
        // Takes the failure path only when both strings are non-empty. The status text is used
        // only for this check. The lists stay empty here, so the logged Status becomes
        // "CommunicationNotSent".
        if (!message.isNullOrEmpty() && !status.isNullOrEmpty()) {
            binding.basvStatusView.background = null
            binding.txtNotSentStatus.visible()
            binding.txtErrorMsg.text = message
            binding.basvStatusView.gone()
            binding.layoutFailed.visible()
            binding.recycleLedgerList.gone()
            setButtonText(R.string.ok_got_it)
            logEvent("Screenview")
            setListener()
        } else {

            // addAll appends to whatever the lists already hold, so each copy starts from the
            // presenter's current lists.
            emailList.addAll(AutoReminderReportsPresenter.getLedgerEmail())
            smsList.addAll(AutoReminderReportsPresenter.getLedgerSMS())
            whatsAppList.addAll(AutoReminderReportsPresenter.getLedgerWhatsApp())
            binding.txtNotSentStatus.gone()

            // This must run before logEvent, because getStatus reads the modeStatus it sets.
            calculateStatus()

            setupRecyclerView()
            logEvent("Screenview")
            setListener()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Waits until the sheet is shown, when its container exists. It then stretches the
        // container to full height and pins it expanded, with no collapsed state and no dragging.
        dialog.setOnShowListener { d ->
            // Access the parent view (bottom sheet container)
            (binding.root.parent as? View)?.apply {
                layoutParams = (layoutParams as? CoordinatorLayout.LayoutParams)?.also {
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            (d as? BottomSheetDialog)?.apply {
                behavior.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isDraggable = false
                    peekHeight = 0
                }
            }
        }
        return dialog
    }

    private fun setButtonText(resourceId: Int) {
        // Falls back to the constant label when the fragment is detached and has no context.
        binding.btnGenericAction.text = context?.getString(resourceId) ?: MSG_OKAY_GOT_IT
    }

    private fun logEvent(action: String) {
        val eventData = mutableMapOf<String, Any?>()
        eventData["CurrentScreen"] = presentScreen
        eventData["ReferralScreen"] = referralScreen
        eventData["Date"] = jobTime
        eventData["LedgerName"] = ledgerName

        // Adds the Status key only when getStatus returns a non-empty label.
        getStatus().apply {
            if (!this.isNullOrEmpty()) {
                eventData["Status"] = this
            }
        }

        Analytics.logEvent(action, eventData)
    }

    private fun getStatus(): String? {
        // All three lists empty gives "CommunicationNotSent", whatever modeStatus holds.
        // PARTIAL_SUCCESS gives "PartialSuccess". Any other case uses the enum's value, which is
        // null if calculateStatus has not run yet.
        return when {
            emailList.isEmpty() && smsList.isEmpty() && whatsAppList.isEmpty() -> "CommunicationNotSent"
            modeStatus == AutoReminderJob.Status.PARTIAL_SUCCESS -> "PartialSuccess"
            else -> modeStatus?.value
        }?.trim()
    }

    /**
     * Example: email SUCCESS, SMS FAILED and WhatsApp PENDING give PARTIAL_SUCCESS, because any
     * pending entry wins. With no pending entries, SUCCESS plus FAILED gives counter 1 of 2, so
     * the result is PARTIAL_SUCCESS in the warning colour. If every list is empty, counter 0
     * equals size 0 and the sheet shows SUCCESS.
     */
    private fun calculateStatus() {
        val statusList = ArrayList<ARJobLedgerDetail.Status>()
        val successList = mutableListOf<Boolean>()
        val failList = mutableListOf<Boolean>()
        val pendingList = mutableListOf<Boolean>()

        updateStatusList(emailList, successList, failList, statusList, pendingList)
        updateStatusList(smsList, successList, failList, statusList, pendingList)

        var modeOfNotificationColor = R.color.warning_main
        // True when any WhatsApp row failed because the contact has not opted in. This is what
        // shows the opt-in button.
        val isWhatsAppError = whatsAppList.any { it.errorCode == ARJobLedgerDetail.ErrorCode.WA_NOT_OPT_IN }

        updateStatusList(whatsAppList, successList, failList, statusList, pendingList)

        // When something is pending, the colour keeps its warning_main default.
        if (pendingList.isNotEmpty()) {
            modeStatus = AutoReminderJob.Status.PARTIAL_SUCCESS
        } else {
            val counter = statusList.count { it == ARJobLedgerDetail.Status.SUCCESS }
            if (counter == statusList.size) {
                modeOfNotificationColor = R.color.success_main
                modeStatus = AutoReminderJob.Status.SUCCESS
            } else if (counter == 0) {
                modeOfNotificationColor = R.color.error_main
                modeStatus = AutoReminderJob.Status.FAILED
            } else {
                modeOfNotificationColor = R.color.warning_main
                modeStatus = AutoReminderJob.Status.PARTIAL_SUCCESS
            }
        }

        // On success only "ok got it" is offered. Otherwise the label becomes add contact details,
        // but only when an UpdateLedgerItem was supplied.
        var buttonText = R.string.ok_got_it
        if (modeStatus == AutoReminderJob.Status.SUCCESS) {
            binding.btnOptin.gone()
        } else {
            if (isWhatsAppError) {
                binding.btnOptin.visible()
            } else {
                binding.btnOptin.gone()
            }
            updateLedgerItem?.let {
                buttonText = R.string.add_contact_details
            }
        }

        setButtonText(buttonText)
        val statusName = modeStatus?.value
        binding.txtStatus.text = statusName
        binding.txtStatus.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                modeOfNotificationColor
            )
        )
        // The status view receives the same label text as txtStatus.
        binding.basvStatusView.setStatus(statusName)
    }

    private fun updateStatusList(
        detailList: MutableList<ARJobLedgerDetail>,
        successList: MutableList<Boolean>,
        failList: MutableList<Boolean>,
        statuses: MutableList<ARJobLedgerDetail.Status>,
        pendingList: MutableList<Boolean>
    ) {

        // Every status other than SUCCESS or PENDING counts as FAILED. Pending rows are left out
        // of statuses, so they do not affect the success count.
        detailList.forEach { ledger ->
            when (ledger.status) {
                ARJobLedgerDetail.Status.SUCCESS -> {
                    statuses.add(ARJobLedgerDetail.Status.SUCCESS)
                    successList.add(true)
                }
                ARJobLedgerDetail.Status.PENDING -> {
                    pendingList.add(true)
                }
                else -> {
                    statuses.add(ARJobLedgerDetail.Status.FAILED)
                    failList.add(true)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        val adapter = AutoReminderLedgerDetailAdapter(requireContext())
        // A per-row action in the adapter sends that single ledger as a WhatsApp opt-in contact
        // and closes the sheet.
        adapter.setListener(object : AutoReminderLedgerDetailAdapter.Listener {
            override fun onSendSMS(ledger: ARJobLedgerDetail) {
                val contacts = ArrayList<WhatsAppOptInContact>()
                contacts.addAll(updateWhatsAppOptInContacts(listOf(ledger)))
                listener?.onOptInWhatsApp(contacts)
                dismiss()
            }
        })
        // Adds a channel section only for a non-empty list, always in the order email, SMS,
        // WhatsApp.
        val notificationList = ArrayList<ModeOfReminder>()
        if (emailList.isNotEmpty()) {
            notificationList.add(ModeOfReminder.EMAIL)
        }
        if (smsList.isNotEmpty()) {
            notificationList.add(ModeOfReminder.SMS)
        }
        if (whatsAppList.isNotEmpty()) {
            notificationList.add(ModeOfReminder.WHATS_APP)
        }

        binding.recycleLedgerList.layoutManager = LinearLayoutManager(context)
        binding.recycleLedgerList.adapter = adapter

        adapter.updateData(notificationList, emailList, smsList, whatsAppList)
    }

    private fun setListener() {
        binding.closeIcon.setOnClickListener {
            logEvent("CloseButton")
            dismiss()
        }
        binding.btnOptin.setOnClickListener {
            logEvent("SendWhatsAppOptInRequest")
            val contacts = ArrayList<WhatsAppOptInContact>()
            // Only rows with the WA_NOT_OPT_IN error are sent for opt-in.
            contacts.addAll(updateWhatsAppOptInContacts(whatsAppList.filter { it.errorCode == ARJobLedgerDetail.ErrorCode.WA_NOT_OPT_IN }))
            listener?.onOptInWhatsApp(contacts)
            dismiss()
        }

        // The action is chosen from the label calculateStatus set. It adds contact details only
        // when an item exists and the label differs from the fallback text. Every tap dismisses
        // the sheet.
        binding.btnGenericAction.setDebouncedOnClickListener {
            val btnText = binding.btnGenericAction.text?.toString()?.trim().orEmpty()
            if (updateLedgerItem != null && !MSG_OKAY_GOT_IT.equals(btnText, true)) {
                logEvent("AddContactDetails")
                listener?.onAddContactDetails(updateLedgerItem!!)
            }
            dismiss()
        }
    }

    /**
     * Builds one contact per ledger from its number. The dial code defaults to "91" when the
     * ledger has none, and the notification mode is set to WhatsApp alone.
     */
    private fun updateWhatsAppOptInContacts(ledgers: List<ARJobLedgerDetail>): List<WhatsAppOptInContact> {
        val contacts = ArrayList<WhatsAppOptInContact>()
        ledgers.forEach {
            contacts.add(WhatsAppOptInContact().apply {
                phoneNumber = it.number
                dialCode = it.dialCode ?: "91"
                notificationMode = listOf(ModeOfReminder.WHATS_APP.value)
            })
        }
        return contacts
    }

    override fun onDestroy() {
        // Keeps the presenter's lists through a configuration change, so the recreated sheet can
        // read them again in onViewCreated. Otherwise the lists are cleared when the sheet goes
        // away.
        if (activity?.isChangingConfigurations != true) {
            AutoReminderReportsPresenter.clearData()
        }
        super.onDestroy()
    }

}
