/*
 * Shows a non-cancelable bottom sheet that asks the user to turn a payment link on or off, with
 * texts chosen by Status and a bulleted list of three highlights. Callers go through showDialog,
 * which builds the sheet with the Status in its arguments and the Listener in a plain field.
 * onCreate reads the status back, and onViewCreated fills the views and wires the buttons. The
 * sheet never dismisses itself on a click: close, cancel and action are all handed to the Listener
 * along with this instance, so the Listener decides when it closes.
 */
package `in`.elveza.addbank.presentation

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.elveza.R
import `in`.elveza.databinding.FragmentPaymentLinkStatusBottomSheetBinding
import `in`.elveza.refactor.core.presentation.BaseBottomSheet
import `in`.elveza.refactor.core.presentation.BaseFragmentVM

class PaymentLinkStatusBottomSheet : BaseBottomSheet<FragmentPaymentLinkStatusBottomSheetBinding>() {

    /**
     * Read from arguments in onCreate; stays null if the key is absent or holds something other
     * than a Status.
     */
    private var status: Status? = null
    /**
     * Set only by newInstance and not kept in arguments, so it is null after the fragment is
     * recreated from saved state.
     */
    private var listener: Listener? = null

    private val paymentDetailFragmentVM by viewModels<BankInfoBottomSheetFragmentVM>()

    interface Listener {
        fun onAction(isActivate: Boolean, bottomSheet: PaymentLinkStatusBottomSheet)
        fun dismiss(bottomSheet: PaymentLinkStatusBottomSheet)
    }

    enum class Status { ACTIVATE, DEACTIVATE }

    override fun getFragmentVM(): BaseFragmentVM = paymentDetailFragmentVM

    override fun getLayoutId() = R.layout.fragment_payment_link_status_bottom_sheet

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)
        arguments?.let {
            status = it.getSerializable(KEY_STATUS) as? Status
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismisses when no status was passed, or when restored from saved state without a
        // listener, since button clicks would then reach nobody.
        if (status == null || (savedInstanceState != null && listener == null)) {
            dismiss()
        }
        setView()
        setClickListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown, when the behavior exists: the sheet opens fully expanded,
        // skips the collapsed state when hidden, ignores drags and has no peek height, so only
        // code can close it.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.behavior
            bottomSheet?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
                peekHeight = 0
            }
        }
        return dialog
    }

    override fun getCustomTag(): String = "PaymentLinkStatusBottomSheet"

    /**
     * Built lazily on first use because getString needs an attached fragment; each of the three
     * highlight strings is wrapped in the shared highlight format.
     */
    private val paymentHighlights: Array<String> by lazy {
        arrayOf(
            getString(
                R.string.payment_link_highlight_format,
                getString(R.string.payment_link_highlight1)
            ),
            getString(
                R.string.payment_link_highlight_format,
                getString(R.string.payment_link_highlight2)
            ),
            getString(
                R.string.payment_link_highlight_format,
                getString(R.string.payment_link_highlight3)
            )
        )
    }

    private fun setView() {
        // Any status other than ACTIVATE, which here can only be DEACTIVATE, gets the turn-off
        // texts and button label.
        if (status == Status.ACTIVATE) {
            val header = requireActivity().getString(R.string.activate_payment_link_header)
            val title = requireActivity().getString(R.string.activate_payment_link_title)
            val description = requireActivity().getString(R.string.activate_payment_link_description)
            val positiveActionText = requireActivity().getString(R.string.cta_turn_on)
            setData(header, title, description, positiveActionText)
        } else {
            val header = requireActivity().getString(R.string.deactivate_payment_link_header)
            val title = requireActivity().getString(R.string.deactivate_payment_link_title)
            val description = requireActivity().getString(R.string.deactivate_payment_link_description)
            val positiveActionText = requireActivity().getString(R.string.cta_turn_off)
            setData(header, title, description, positiveActionText)
        }
    }

    private fun setData(
        header: String,
        title: String,
        description: String,
        positiveActionText: String
    ) {
        binding.apply {
            txtHeader.text = header
            txtTitle.text = title
            txtDescription.text = description
            txtBtnAction.text  = positiveActionText
        }
        binding.txtPaymentLinkHighlight.text = spannedText
    }

    /**
     * Rebuilt on every read: each highlight is appended with a trailing newline and a BulletSpan
     * over that range, so three highlights give three bulleted lines; SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps a span from spreading onto text appended after it.
     */
    private val spannedText: SpannableStringBuilder
        get() {
            val spannable = SpannableStringBuilder()
            for (stringInfo in paymentHighlights) {
                spannable.append(
                    """$stringInfo
""", BulletSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannable
        }

    private fun setClickListeners() {
        binding.apply {
            imgClose.setOnClickListener {
                listener?.dismiss(this@PaymentLinkStatusBottomSheet)
            }
            btnAction.setOnClickListener {
                // Passes true when the sheet was opened to activate and false to deactivate; with
                // a null listener the clicks do nothing.
                listener?.onAction(status == Status.ACTIVATE, this@PaymentLinkStatusBottomSheet)
            }
            btnCancel.setOnClickListener {
                listener?.dismiss(this@PaymentLinkStatusBottomSheet)
            }
        }
    }

    companion object {
        const val KEY_STATUS = "status"

        @JvmStatic
        fun showDialog(
            status: Status,
            fm: FragmentManager,
            tag: String,
            listener: Listener?
        ) {
            // Skips showing once the manager has saved its state, because committing show then
            // would throw IllegalStateException; the request is silently dropped.
            if (!fm.isStateSaved) {
                newInstance(status, listener).apply {
                    // Not cancelable, so back presses and outside touches leave it open and only
                    // the listener can close it.
                    isCancelable = false
                }.show(fm, tag)
            }
        }

        private fun newInstance(status: Status, listener: Listener?): PaymentLinkStatusBottomSheet {
            val fragment = PaymentLinkStatusBottomSheet()
            fragment.listener = listener
            val args = Bundle()
            args.putSerializable(KEY_STATUS, status)
            fragment.arguments = args
            return fragment
        }
    }
}
