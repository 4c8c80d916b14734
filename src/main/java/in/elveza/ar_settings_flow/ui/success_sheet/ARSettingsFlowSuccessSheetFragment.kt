/*
 * Shows a non-cancelable bottom sheet built from two arguments, the warning type and the referral
 * screen, which onCreate reads back. The dialog opens fully expanded and can't be dragged, and the
 * view picks the warning text from the type. Okay logs, calls the listener and dismisses.
 * Analytics fire on each view creation and on Okay, only when a referral screen is present.
 */
package `in`.elveza.ar_settings_flow.ui.success_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.elveza.R
import `in`.elveza.analytics.Analytics
import `in`.elveza.databinding.FragmentArSettingsFlowSuccessSheetBinding

/**
 * Tells the user that the auto reminders are set, with a note on what still keeps some from going
 * out (ledgers without contacts, too few coins). Okay hands back to the [Listener].
 */
class ARSettingsFlowSuccessSheetFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onOkay()
    }

    enum class WarningType {
        MISSING_CONTACT, INSUFFICIENT_BALANCE, ALL
    }

    companion object {
        private const val KEY_WARNING_TYPE = "key_warning_type"
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        @JvmStatic
        fun showDialog(
            warningType: WarningType?,
            referralScreen: String?,
            listener: Listener?,
            fragManager: FragmentManager,
            tag: String?
        ) {
            // show() after the state is saved throws IllegalStateException, so the sheet is
            // skipped instead and the listener is never called.
            if (fragManager.isStateSaved) return
            ARSettingsFlowSuccessSheetFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_WARNING_TYPE, warningType)
                    putString(KEY_REFERRAL_SCREEN, referralScreen)
                }
                // The listener is held only in this field. A sheet the FragmentManager recreates
                // has none, and Okay then only logs and dismisses.
                this.listener = listener
                // Okay is the only way out, so the listener always hears of it.
                isCancelable = false
            }.show(fragManager, tag)
        }
    }

    private var listener: Listener? = null
    private var warningType: WarningType? = null
    private var referralScreen: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is created in onCreateDialog, which runs after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or non-WarningType value becomes null, which shows no warning and logs
            // both flags as "No".
            warningType = it.getSerializable(KEY_WARNING_TYPE) as? WarningType
            referralScreen = it.getString(KEY_REFERRAL_SCREEN)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                (it as? BottomSheetDialog)?.behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // Skipping the collapsed state and turning off dragging keep the sheet from
                    // being swiped down to a smaller or hidden state.
                    skipCollapsed = true
                    isDraggable = false
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentArSettingsFlowSuccessSheetBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup uses ?., so a view missing from the layout is skipped rather than failing.
        view.findViewById<TextView>(R.id.txt_success_title)?.text = "Auto Reminder set up successfully"
        view.findViewById<TextView>(R.id.txt_success_message)?.text =
            "Reminders will go out to the selected ledgers as per the chosen frequencies."
        val warning = when (warningType) {
            WarningType.MISSING_CONTACT -> "Reminders will not reach ledgers without contact details until you add them."
            WarningType.INSUFFICIENT_BALANCE -> "Reminders need coins. Add coins to your wallet so that they are sent."
            WarningType.ALL -> "Add contact details of the remaining ledgers and coins to your wallet so that every reminder is sent."
            null -> null
        }
        view.findViewById<TextView>(R.id.txt_success_warning)?.apply {
            text = warning
            // The warning view is hidden only when the type is null, since every WarningType value
            // has text.
            visibility = if (warning == null) View.GONE else View.VISIBLE
        }
        view.findViewById<View>(R.id.btn_okay)?.setOnClickListener {
            logEvent("Okay")
            listener?.onOkay()
            // dismissAllowingStateLoss still works if the state was saved in the meantime.
            dismissAllowingStateLoss()
        }
        logEvent("Screenview")
    }

    private fun logEvent(eventName: String) {
        if (referralScreen.isNullOrEmpty()) return
        val properties = HashMap<String, Any?>().apply {
            this["ReferralScreen"] = referralScreen
            this["CurrentScreen"] = "AutoreminderSetupSuccess"
            // ALL sets both fields to "Yes". MISSING_CONTACT sets only ContactDetailsMissing, and
            // INSUFFICIENT_BALANCE sets only LowWalletBalance.
            this["ContactDetailsMissing"] =
                if (warningType == WarningType.MISSING_CONTACT || warningType == WarningType.ALL) "Yes" else "No"
            this["LowWalletBalance"] =
                if (warningType == WarningType.INSUFFICIENT_BALANCE || warningType == WarningType.ALL) "Yes" else "No"
        }
        Analytics.logEvent(eventName, properties)
    }
}
