/*
 * Shows a non-cancelable bottom sheet that reports a bank account check as processing, succeeded
 * or failed. Callers open it through showDialog, which puts the Status in the arguments and hands
 * the Listener over directly. Later calls to updateStatus switch the visible layout group and log
 * a screen view for the two final states. The close button, the retry button and the two-second
 * auto-close after success all report back through Listener. In those paths the sheet never calls
 * dismiss itself, so closing is left to onDismiss. The status field is shared by updateStatus, the
 * auto-close check and the close log.
 */
package `in`.elveza.addbank.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.elveza.R
import `in`.elveza.addbank.presentation.common.BasePaymentBottomSheetDialogFragment
import `in`.elveza.databinding.FragmentAddBankAccountStatusBottomSheetBinding
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.visible

class AddBankAccountStatusBottomSheet : BasePaymentBottomSheetDialogFragment<FragmentAddBankAccountStatusBottomSheetBinding>() {

    private var status: Status? = null
    /**
     * Held only in memory and set by newInstance, never written to the arguments, so it is null
     * after the system recreates the fragment.
     */
    private var listener: Listener? = null
    /**
     * Kept as one instance so removeCallbacks can cancel the exact callback posted earlier.
     */
    private val autoCloseRunnable = Runnable { dismissBottomSheet() }
    private val bankInfoBottomSheetVM: BankInfoBottomSheetFragmentVM by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_add_bank_account_status_bottom_sheet

    override fun getCurrentScreen(): String = "BankAccountBottomSheet"

    override fun getCustomTag(): String = "AddBankAccountStatusBottomSheet"

    override val sheetType: String get() = "BankAccountValidation"

    override fun getFragmentVM(): BankInfoBottomSheetFragmentVM = bankInfoBottomSheetVM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the rounded style is in place before the dialog is built
        // later in the lifecycle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundedBottomSheetDialogStyle)
        super.onCreate(savedInstanceState)

        arguments?.let {
            status = it.getSerializable(KEY_STATUS) as? Status
        }
        // Without a Status argument, or when restored by the system without its listener, the
        // sheet closes itself.
        if(status == null || (savedInstanceState != null && listener == null)) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on the status read from the arguments in onCreate.
        updateStatus(status!!)
        setClickListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Behavior settings are applied on show, once the dialog's sheet exists. An expanded sheet
        // with no peek height, no collapsed state and no dragging can't be pulled down or left
        // half open.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val sheet = bottomSheetDialog?.behavior
            sheet?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
                peekHeight = 0
            }
        }
        return dialog
    }

    /**
     * Gives Java callers an extra updateStatus(status) overload with no message.
     */
    @JvmOverloads
    fun updateStatus(status: Status, message: String? = null) {
        // Stored before the handlers run, because handleSuccessStatus checks this field to decide
        // on auto-close.
        this.status = status
        // Hidden first so only the FAILED branch shows it again.
        binding.btnTryAgain.visibility = View.GONE

        when (status) {
            Status.PROCESSING -> {
                handleProcessStatus(View.VISIBLE)
                handleSuccessStatus(View.GONE, false)
                handleFailedStatus(View.GONE)
            }

            Status.SUCCESS -> {
                handleProcessStatus(View.GONE)
                handleSuccessStatus(View.VISIBLE, true)
                handleFailedStatus(View.GONE)
            }

            Status.FAILED -> {
                handleProcessStatus(View.GONE)
                handleSuccessStatus(View.GONE, false)
                handleFailedStatus(View.VISIBLE, message)
                binding.btnTryAgain.visibility = View.VISIBLE
            }
        }

        // PROCESSING logs no screen view. For example, FAILED logs "Screenview" with Status
        // "Failed".
        val screenName = when (status) {
            Status.SUCCESS -> "Success"
            Status.FAILED -> "Failed"
            else -> null
        }
        screenName?.let { logEventWithMetaData("Screenview", mapOf("Status" to it)) }
    }

    private fun handleProcessStatus(visibility: Int) {
        binding.processLayout.visibility = visibility
        binding.txtVerificationProcess.visibility = visibility
    }

    /**
     * The success animation is loaded only when shouldAnimate is true; otherwise the view is
     * hidden.
     */
    private fun handleSuccessStatus(visibility: Int, shouldAnimate: Boolean) {
        if (shouldAnimate) {
            binding.lavSuccess.visible()
            binding.lavSuccess.setAnimation(R.raw.success_tick_animation)
        } else binding.lavSuccess.gone()
        binding.txtVerificationSuccess.visibility = visibility

        // Close the sheet automatically shortly after a successful verification
        binding.root.removeCallbacks(autoCloseRunnable)
        if (status == Status.SUCCESS) {
            // A pending auto-close is replaced by a single callback, which fires 2000 ms later.
            binding.root.postDelayed(autoCloseRunnable, 2000)
        }
    }

    private fun handleFailedStatus(visibility: Int, message: String? = null) {
        binding.imgFailed.visibility = visibility
        binding.txtVerificationFailed.visibility = visibility

        // A null or empty message hides the detail text, so a stale message from an earlier
        // failure is not left showing.
        with(binding.subtxtVerificationFailed) {
            message?.let {
                if (message.isNotEmpty()) {
                    visible()
                    text = message
                } else {
                    gone()
                }
            } ?: gone()
        }
    }

    private fun setClickListeners() {
        binding.imgBtnClose.setOnClickListener {
            dismissBottomSheet()
        }

        binding.btnTryAgain.setOnClickListener {
            logEvent("Submit", "Failed", "TryAgain")
            // Retrying is left to the listener, which gets this sheet so it can call updateStatus
            // on it.
            listener?.onRetry(this)
        }
    }

    private fun dismissBottomSheet() {
        // A null status is logged as "Processing", the same as PROCESSING.
        val state = when (status) {
            Status.SUCCESS -> "Success"
            Status.FAILED -> "Failed"
            else -> "Processing"
        }

        // Cancels any pending auto-close so a manual close can't be followed by a second onDismiss
        // from the timer.
        binding.root.removeCallbacks(autoCloseRunnable)
        logEvent("CloseButton", state)
        // The sheet stays open unless the listener dismisses it.
        listener?.onDismiss(status, this)
    }

    private fun logEvent(event: String, status: String, ctaTag: String? = null) {
        logEventWithMetaData(
            event,
            buildMap {
                // Every event carries SheetType and Status, and CTATag is added only when a
                // non-empty ctaTag is passed.
                put("SheetType", "BankAccountValidation")
                put("Status", status)
                if (!ctaTag.isNullOrEmpty()) {
                    put("CTATag", "TryAgain")
                }
            },
        )
    }

    interface Listener {
        fun onDismiss(status: Status?, statusBottomSheet: AddBankAccountStatusBottomSheet)
        fun onRetry(statusBottomSheet: AddBankAccountStatusBottomSheet)
    }

    enum class Status {
        PROCESSING, SUCCESS, FAILED
    }

    companion object {
        /**
         * Key for the serialized Status in the fragment arguments, read back in onCreate.
         */
        const val KEY_STATUS = "status"

        private fun newInstance(
            status: Status,
            listener: Listener,
        ): AddBankAccountStatusBottomSheet {
            return AddBankAccountStatusBottomSheet().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putSerializable(KEY_STATUS, status)
                }
            }
        }

        @JvmStatic
        fun showDialog(
            status: Status,
            fm: FragmentManager,
            tag: String,
            referralScreen: String,
            listener: Listener,
        ) {
            // Showing a fragment after its manager has saved state throws, so in that case the
            // call does nothing and no sheet appears.
            if (!fm.isStateSaved) {
                val fragment = newInstance(status, listener)
                // With cancel turned off, back presses and outside touches do not close the sheet.
                // Only the close button, the auto-close or the listener can end it.
                fragment.isCancelable = false
                fragment.addOrUpdateReferralScreen(referralScreen)
                fragment.show(fm, tag)
            }
        }
    }
}
