/*
 * Shows a warning bottom sheet about a cancelled e-invoice transaction, offering share and go-back
 * actions and logging analytics for the view and each tap. showDialog uses the fragment tag as the
 * referral-screen argument and hands the listener straight to the new instance. onCreateDialog
 * forces the sheet open fully expanded. Each tap records a CTA tag from the tapped button's label,
 * logs an event, then calls the listener and dismisses.
 */
package `in`.elveza.fragment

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
import `in`.elveza.databinding.FragmentEInvoiceCancelledBottomsheetBinding
import `in`.elveza.utils.Utils

class EInvoiceCancelledBottomSheetFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onGoBackClicked()
        fun onShareClicked()
    }

    companion object {
        private const val KEY_REFERRAL_SCREEN = "key_referral_screen"

        @JvmStatic
        fun showDialog(listener: Listener, fm: FragmentManager, tag: String) {
            // Skips showing after the manager has saved state, since the show transaction would
            // throw then.
            if (!fm.isStateSaved) {
                val fragment = newInstance(tag, listener)
                fragment.isCancelable = true
                fragment.show(fm, tag)
            }
        }

        @JvmStatic
        private fun newInstance(referralScreen: String?, listener: Listener) = EInvoiceCancelledBottomSheetFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(KEY_REFERRAL_SCREEN, referralScreen)
                    }
                    this.listener = listener
                }
    }

    private var listener: Listener? = null
    private lateinit var binding: FragmentEInvoiceCancelledBottomsheetBinding

    private var referralScreen: String? = null
    private var ctaTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.apply {
            referralScreen = getString(KEY_REFERRAL_SCREEN)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open fully expanded and keep the sheet from being dragged
        dialog.setOnShowListener {
            val bottomSheetDialog = it as? BottomSheetDialog
            val behaviour = bottomSheetDialog?.behavior
            behaviour?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // Skipping the collapsed state with a zero peek height leaves no half-open resting
                // position.
                skipCollapsed = true
                isDraggable = false
                this.peekHeight = 0
            }
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_e_invoice_cancelled_bottomsheet, container, false)
        // The screen view is logged at inflation, before any CTA tag exists, so that event never
        // carries one.
        logEvent("Screenview")
        setClickListeners()
        return binding.root
    }

    private fun setClickListeners() {
        binding.shareBtn.setOnClickListener {
            // The tag is derived from the button's visible label, so changing the label text
            // changes the logged value.
            ctaTag = Utils.removeSpaceFromStringNCapitalize(binding.shareBtn.text.toString())
            logEvent("Confirm")
            listener?.onShareClicked()
            dismiss()
        }

        binding.btnGoBack.setOnClickListener {
            ctaTag = Utils.removeSpaceFromStringNCapitalize(binding.btnGoBack.text.toString())
            logEvent("Cancel")
            listener?.onGoBackClicked()
            dismiss()
        }

        binding.imgBtnClose.setOnClickListener {
            // Clearing the tag keeps a stale label from an earlier tap out of this Cancel event;
            // no listener callback is made.
            ctaTag = null
            logEvent("Cancel")
            dismiss()
        }
    }


    /**
     * Builds the event properties. ReferralScreen is added only when non-empty, CurrentScreen and
     * Version are fixed, and CtaTag is added only for non-Screenview events that have a non-empty
     * tag. For example, tapping go back logs "Cancel" with the label-derived CtaTag.
     */
    private fun logEvent(eventName: String) {
        val additionalPropsMap: HashMap<String, Any?> = HashMap()
        if (!referralScreen.isNullOrEmpty()) {
            additionalPropsMap["ReferralScreen"] = referralScreen
        }
        additionalPropsMap["CurrentScreen"] = "CancelledEInvoiceTransactionWarning"
        additionalPropsMap["Version"] = "3"

        if (!"Screenview".equals(eventName, ignoreCase = true)) {
            if (!ctaTag.isNullOrEmpty()) {
                additionalPropsMap["CtaTag"] = ctaTag
            }
        }
        Analytics.logEvent(eventName, additionalPropsMap)
    }
}
