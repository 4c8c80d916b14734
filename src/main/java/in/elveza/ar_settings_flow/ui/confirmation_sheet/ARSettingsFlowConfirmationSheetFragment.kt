/*
 * Shows a bottom sheet that asks the user to confirm cancelling the auto-reminder setup. The back
 * button and outside taps cannot dismiss it, and it is held fully expanded. Callers use
 * showDialog, which builds the fragment through newInstance: the referral screen goes into the
 * arguments and the listener into a field. onCreate reads the referral screen back, and
 * onViewCreated wires two buttons. Both buttons log an analytics event and dismiss the sheet, but
 * only the cancel button notifies the listener.
 */
package `in`.elveza.ar_settings_flow.ui.confirmation_sheet

import android.app.Dialog
import android.os.Bundle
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
import `in`.elveza.databinding.FragmentArSettingsFlowConfirmationSheetBinding
import `in`.elveza.utils.extensions.setDebouncedOnClickListener

class ARSettingsFlowConfirmationSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentArSettingsFlowConfirmationSheetBinding
    private var referralScreen: String? = null
    /**
     * Set only by newInstance; while null, both buttons still log and dismiss, but no cancellation
     * is reported.
     */
    private var listener: Listener? = null
    private val TAG = ARSettingsFlowConfirmationSheetFragment::class.java.simpleName

    companion object {
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        @JvmStatic
        private fun newInstance(
            referralScreen: String,
            listener: Listener?,
        ): ARSettingsFlowConfirmationSheetFragment {

            val dialogFragment = ARSettingsFlowConfirmationSheetFragment()
            val arguments = Bundle().apply {
                putString(KEY_REFERRAL_SCREEN, referralScreen)
            }

            dialogFragment.apply {
                this.arguments = arguments
                this.listener = listener
            }

            return dialogFragment
        }

        @JvmStatic
        fun showDialog(
            referralScreen: String,
            listener: Listener?,
            fm: FragmentManager,
            tag: String,
        ) {

            // Showing after the state is saved would make the fragment transaction commit throw,
            // so the request is dropped silently.
            if (fm.isStateSaved) {
                return
            }

            val sendLinkDialog = newInstance(
                referralScreen,
                listener,
            )

            sendLinkDialog.apply {
                // With isCancelable false, only the two buttons can close the sheet.
                this.isCancelable = false
            }
            sendLinkDialog.show(fm, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before onCreateDialog builds the dialog, or the rounded theme
        // would not apply.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.run {
            referralScreen = getString(KEY_REFERRAL_SCREEN, null)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
        // The behaviour is adjusted once the dialog is shown. The sheet opens expanded and skips
        // the collapsed state. It cannot be dragged down, and with a peek height of 0 no partial
        // height is left.
        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
                peekHeight = 0
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ar_settings_flow_confirmation_sheet,
            container,
            false,
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        logEvent("Screenview")
    }

    private fun setClickListeners() {
        // Dismisses without calling the listener, so the setup underneath carries on unchanged.
        binding.btnContinueSetup.setDebouncedOnClickListener {
            logEvent(
                "Cancel",
                ctaTag = "NoContinueSetup",
            )
            dismiss()
        }

        binding.btnCancel.setDebouncedOnClickListener {
            logEvent(
                "Confirm",
                ctaTag = "YesCancel",
            )
            // The listener runs before dismiss, and this is the only path that reports the
            // cancellation back to the caller.
            listener?.onCancel()
            dismiss()
        }
    }

    private fun logEvent(eventName: String, ctaTag: String? = null) {
        // With no referral screen, no event is sent at all, including the Screenview from
        // onViewCreated.
        if (referralScreen.isNullOrEmpty()) {
            return
        }

        Analytics.logEvent(eventName, hashMapOf<String, Any?>().apply {
            put("ReferralScreen", referralScreen)
            put("CurrentScreen", "AutoReminderSetupCancelConfirmation")
            // CtaTag is added only for the button events; the screen view passes no tag.
            if (ctaTag.isNullOrEmpty().not()) {
                put("CtaTag", ctaTag)
            }
        })
    }

    interface Listener {
        fun onCancel()
    }
}
