/*
 * Shows a non-cancelable bottom sheet with a permission-denied message supplied by the caller,
 * with the close button as the only way out. showDialog builds it with the message in its
 * arguments, onCreate reads it back and onViewCreated puts it in the subtitle.
 */
package `in`.elveza.addbank.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.elveza.R
import `in`.elveza.addbank.presentation.common.BasePaymentBottomSheetDialogFragment
import `in`.elveza.databinding.FragmentPermissionDeniedBottomSheetBinding
import `in`.elveza.refactor.core.presentation.BaseFragmentVM

class PermissionDeniedBottomSheet :
    BasePaymentBottomSheetDialogFragment<FragmentPermissionDeniedBottomSheetBinding>() {

    private var message: String? = null

    override fun getFragmentVM(): BaseFragmentVM = BankInfoBottomSheetFragmentVM()

    override fun applyStyle() {
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
    }

    override fun getCustomTag(): String = "PermissionDeniedBottomSheet"

    override fun getLayoutId() = R.layout.fragment_permission_denied_bottom_sheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
        arguments?.let {
            // getString yields null when the key is missing, which onViewCreated treats like an
            // empty message.
            message = it.getString(KEY_MESSAGE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once shown, the sheet opens fully expanded, skips the collapsed state, cannot be dragged
        // and has no peek height.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An absent or empty message leaves nothing to show, so the sheet closes and skips
        // binding.
        if (message.isNullOrEmpty()) {
            dismiss()
            return
        }
        binding.txtSubTitle.text = message
        binding.imgBtnClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val KEY_MESSAGE = "message"

        @JvmStatic
        fun showDialog(
            fm: FragmentManager,
            tag: String,
            message: String?
        ) {
            // Does nothing once the manager has saved its state, since a show committed then would
            // throw IllegalStateException.
            if (!fm.isStateSaved) {
                newInstance(message).apply {
                    isCancelable = false
                }.show(fm, tag)
            }
        }

        /**
         * Keeps the message, possibly null, in arguments so it survives recreation of the
         * fragment.
         */
        private fun newInstance(message: String?): PermissionDeniedBottomSheet {
            val fragment = PermissionDeniedBottomSheet()
            val args = Bundle()
            args.putString(KEY_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }
}
