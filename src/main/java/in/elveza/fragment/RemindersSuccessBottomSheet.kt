/*
 * Shows a non-cancelable bottom sheet that confirms one of three reminder-related actions, with
 * its title, description and button text chosen from a Type passed in the fragment arguments.
 * Callers use showDialog, which builds the fragment through newInstance, packs type, company,
 * ledger count and frequency name into the arguments, and assigns the listener directly to a
 * field. onCreate reads the arguments back into fields, onCreateDialog pins the sheet fully open,
 * and onCreateView inflates the binding, fills the texts and wires the one button. Pressing the
 * button runs a per-type Listener action and then dismisses the sheet.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentRemindersSuccessBinding
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class RemindersSuccessBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_TYPE = "key_type"
        private const val KEY_COMPANY = "key_company"
        private const val KEY_FREQUENCY_NAME = "key_frequency_name"
        private const val KEY_LEDGER_COUNT = "key_ledger_count"

        @JvmStatic
        private fun newInstance(
            type: Type,
            company: CompanyObject?,
            ledgerCount: Int,
            frequencyName: String?,
            listener: Listener?
        ): RemindersSuccessBottomSheet {
            return RemindersSuccessBottomSheet().apply {
                // bundleOf stores the enum as a Serializable, which is why onCreate reads it back
                // with getSerializable.
                arguments = bundleOf(KEY_TYPE to type, KEY_COMPANY to company,KEY_LEDGER_COUNT to ledgerCount, KEY_FREQUENCY_NAME to frequencyName)
                this.listener = listener
            }
        }

        @JvmStatic
        fun showDialog(
            type: Type,
            company: CompanyObject?,
            ledgerCount:Int?,
            frequencyName:String?,
            listener: Listener?,
            fm: FragmentManager,
            tag: String
        ) {
            // Showing commits a fragment transaction, which would throw IllegalStateException
            // after state is saved, so the sheet is silently skipped then.
            if (!fm.isStateSaved) {
                // A null ledgerCount becomes 0 so it fits the Int argument.
                newInstance(type, company,ledgerCount ?: 0,frequencyName, listener).apply {
                    // With cancel disabled, back presses and outside taps do nothing, leaving the
                    // button as the only way to close the sheet.
                    isCancelable = false
                }.also {
                    it.show(fm, tag)
                }
            }
        }
    }

    private val TAG = RemindersSuccessBottomSheet::class.java.simpleName

    private var type: Type? = null
    private var company: CompanyObject? = null
    private var listener: Listener? = null

    private var frequencyName:String? = null
    private var ledgerCount:Int? = null

    private lateinit var binding: FragmentRemindersSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is created in onCreateDialog, so the rounded theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.apply {
            type = getSerializable(KEY_TYPE) as? Type
            company = getParcelable(KEY_COMPANY)
            frequencyName = getString(KEY_FREQUENCY_NAME)
            // getInt returns 0 for a missing key, so ledgerCount is never null once arguments
            // exist.
            ledgerCount = getInt(KEY_LEDGER_COUNT)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Behavior changes wait for the show callback so they apply to the laid-out sheet;
            // expanded state with skipCollapsed and a zero peek height keeps it from resting
            // half-open, and disabling dragging stops swipe-to-dismiss.
            setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)?.behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isDraggable = false
                    peekHeight = 0
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_reminders_success,
                container,
                false
        )
        setupView()
        setClickListeners()
        return binding.root
    }

    private fun setupView() {
        // A missing or unrecognized type keeps the layout's default texts.
        when (type) {
            Type.MANUAL_SUCCESS -> showManualReminderSuccessView()
            Type.AR_ADD_LEDGERS_SUCCESS -> showAddLedgerSuccessView()
            Type.UPDATE_AR_CONTACTS_SUCCESS -> showUpdateARContactsSuccessView()
            else -> {}
        }
    }

    private fun setClickListeners() {
        with(binding) {
            btnPositive.setOnClickListener {
                when (type) {
                    Type.MANUAL_SUCCESS -> {
                        // The timestamp key is per company; a null company gives a null key, so
                        // lastShown is 0 and the faster-payments sheet is requested.
                        val key = company?.let { "${company?.companyId}_last_set_auto_reminder_sheet_shown" }
                        val lastShown =
                            if (key.isNullOrEmpty()) 0L else LocalConfig.getLongValue(context, key)
                        val diff: Long = System.currentTimeMillis() - lastShown
                        // One week in milliseconds
                        val lastShownIsSameWeek = diff < 604_800_000L
                        // Example: last shown three days ago gives diff 259,200,000, under the
                        // week limit, so nothing is requested; eight days ago or never stored (0)
                        // requests it. The timestamp is only read here, not written.
                        if (!(lastShown > 0 && lastShownIsSameWeek)) {
                            listener?.showFasterPaymentsSheet()
                        }
                    }
                    Type.AR_ADD_LEDGERS_SUCCESS ->{
                        logEvent("Submit")
                        listener?.onDismiss()
                    }
                    Type.UPDATE_AR_CONTACTS_SUCCESS -> { listener?.onDismiss() }
                    else -> {}
                }
                // Runs for every type, after any listener call, so the sheet always closes on the
                // button.
                dismiss()
            }
        }
    }

    private fun showManualReminderSuccessView() = with(binding) {
        txtTitle.text = "Reminders Scheduled Successfully!"
        txtDescription.text = "Your Outstanding Reminders will be sent shortly! You will be receive a confirmation via email once all emails are sent successfully"
        btnPositive.text = "Okay, Got It"
    }

    private fun showAddLedgerSuccessView(){
        // ledgerCount 1 gives "1 Ledger"; 0 or 3 give "0 Ledgers" or "3 Ledgers".
        val ledgerCountString = "$ledgerCount Ledger${(if (ledgerCount != null && ledgerCount == 1) "" else "s")}"
        binding.txtTitle.text = "$ledgerCountString Newly Added!"
        binding.txtDescription.text ="You have successfully added $ledgerCountString to $frequencyName."
        binding.btnPositive.text = "Okay, Got It"
    }

    private fun showUpdateARContactsSuccessView() = with(binding){
        txtDescription.gone()
        // The WhatsApp section is shown only when the subscription is not international.
        if(!Utils.isInternationalSubscription(layoutParentWhatsappSection.context)){
            layoutParentWhatsappSection.visible()
        }else{
            layoutParentWhatsappSection.gone()
        }
        binding.txtTitle.text ="Contact detail saved successfully!"
        binding.btnPositive.text = "Okay, Got It"
    }

    interface Listener {
        fun showFasterPaymentsSheet()
        fun onDismiss()
    }

    /**
     * Sends two fixed screen parameters; CTA "Skip" is added only when the event name equals
     * "Screenview" ignoring case, so the "Submit" call here sends just the two.
     */
    private fun logEvent(eventName: String) {
        val parameters = HashMap<String, Any>().apply {
            put("ReferralScreen", "AutoreminderPreview")
            put("CurrentScreen", "AutoreminderConfirmation")
            if(eventName.equals("Screenview",true)) {
                put("CTA", "Skip")
            }
        }
        Analytics.logEvent(eventName, parameters)
    }

    /**
     * Selects both the texts in setupView and the button action in setClickListeners.
     */
    enum class Type {
        MANUAL_SUCCESS,
        AR_ADD_LEDGERS_SUCCESS,
        UPDATE_AR_CONTACTS_SUCCESS
    }
}
