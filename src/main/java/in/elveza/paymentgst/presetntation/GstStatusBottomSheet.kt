/*
 * Shows a bottom sheet that reports the outcome of a GST check, driven by a GstScreenType and
 * optional error text passed through the fragment arguments. showDialog builds the fragment,
 * onCreate reads the arguments back, and onViewCreated logs a screen view, fills the layout for
 * that type and wires the buttons. Close, continue and manual-entry taps log an event and then go
 * to a GstScreenListener found in onAttach; with no listener they only log. The dialog opens fully
 * expanded and cannot be dragged or cancelled, so its buttons are the only way out.
 */
package `in`.elveza.paymentgst.presetntation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.elveza.R
import `in`.elveza.addbank.presentation.BankInfoBottomSheetFragmentVM
import `in`.elveza.addbank.presentation.common.BasePaymentBottomSheetDialogFragment
import `in`.elveza.databinding.FragmentGstStatusBottomSheetBinding
import `in`.elveza.enums.GstScreenType
import `in`.elveza.interfaces.GstScreenListener
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.visible

class GstStatusBottomSheet: BasePaymentBottomSheetDialogFragment<FragmentGstStatusBottomSheetBinding>() {
    /**
     * Created lazily and scoped to this fragment; the base class reaches it through getFragmentVM.
     */
    private val bankInfoBottomSheetVM: BankInfoBottomSheetFragmentVM by viewModels()
    override fun getFragmentVM(): BaseFragmentVM = bankInfoBottomSheetVM
    private var type: GstScreenType? = null
    private var errorMessage: String? = null
    private var listener: GstScreenListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
        // With no arguments, type stays null, and onViewCreated then dismisses the sheet.
        arguments?.let { args ->
            type = args.getSerializable(KEY_TYPE) as? GstScreenType
            errorMessage = args.getString(KEY_ERROR_MSG)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() does not end this method, so with a null type the screen view still logs as
        // "Failed", and setView reaches its else branch.
        if (type == null) dismiss()
        logScreenViewEvent(mutableMapOf("Status" to getStatus()))
        setView()
        setClickListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Applied on each show: skipCollapsed with a zero peek height rules out a collapsed state,
        // and isDraggable false blocks swiping the sheet away.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            bottomSheetDialog?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
                peekHeight = 0
            }
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        // The parent fragment is checked first, so a hosting fragment takes the callbacks even
        // when the activity also implements the listener.
        if (parentFragment is GstScreenListener) {
            listener = parentFragment as GstScreenListener
        } else if (context is GstScreenListener) {
            listener = context
        }
        super.onAttach(context)
    }

    private fun setClickListeners() {
        binding.apply {
            imgBtnClose.setOnClickListener {
                logEvent("CloseButton", mutableMapOf("Status" to getStatus()))
                listener?.onGstBottomSheetDismiss(this@GstStatusBottomSheet)
            }
            btnContinue.setOnClickListener {
                logEvent("Submit", mutableMapOf("Status" to getStatus(), "CTATag" to "Continue"))
                listener?.moveToNextScreen(this@GstStatusBottomSheet, GstScreenType.FINISH, null, null)
            }
            // Both failure types route manual entry to GST_VERIFIED_FAILED.
            btnEnterManually.setOnClickListener {
                logEvent("Submit", mutableMapOf("Status" to getStatus(), "CTATag" to "EnterGStDetailManually"))
                listener?.moveToNextScreen(this@GstStatusBottomSheet, GstScreenType.GST_VERIFIED_FAILED, null, null)
            }
            btnCallCustomer.setOnClickListener {
                // The status is fixed because setView only makes this button visible in the
                // failure branches.
                logEvent("CallSupport", mutableMapOf("Status" to "Failed"))
                Utils.callPhoneNumber(requireActivity(), resources.getString(R.string.elveza_phone_no))
            }
        }
    }

    /**
     * Each branch assigns title and subTitle and toggles only some views, so any view a branch
     * leaves alone keeps its state from the layout. Unknown or null types dismiss and return
     * before any text is set.
     */
    private fun setView() {
        val title: String
        val subTitle: String?
        when (type) {
            GstScreenType.GST_VERIFIED, GstScreenType.GST_ENTERED_SUCCESS -> {
                title = getString(R.string.gst_verified)
                subTitle = getString(R.string.gst_verified_sub_text)
                binding.apply {
                    btnContinue.visible()
                    imgBtnClose.gone()
                    lavSuccess.apply {
                        visible()
                        setAnimation(R.raw.success_tick_animation)
                    }
                    imgGstFailed.gone()
                }
            }
            GstScreenType.GST_VERIFIED_FAILED -> {
                title = getString(R.string.gst_verified_failed)
                // An empty or null message falls back to the resource text. A blank one such as "
                // " is not empty, so it is shown as is.
                subTitle = if (errorMessage.isNullOrEmpty()) getString(R.string.gst_verified_failed_sub_text) else errorMessage
                binding.apply {
                    btnEnterManually.visible()
                    imgBtnClose.visible()
                    lavSuccess.gone()
                    imgGstFailed.visible()
                    btnCallCustomer.visible()
                }
            }
            GstScreenType.GST_ENTERED_FAILED -> {
                title = getString(R.string.gst_entered_failed)
                subTitle = if (errorMessage.isNullOrEmpty()) getString(R.string.gst_entered_failed_sub_text) else errorMessage
                binding.apply {
                    btnEnterManually.visible()
                    btnCallCustomer.visible()
                    imgBtnClose.visible()
                    lavSuccess.gone()
                    imgGstFailed.visible()
                }
            }
            else -> {
                dismiss()
                return
            }
        }
        binding.apply {
            txtTitle.text = title
            txtSubTitle.text = subTitle
        }
    }

    /**
     * Only the two success types give "Success"; every other value, including null, counts as
     * "Failed".
     */
    private fun getStatus() = if (GstScreenType.GST_VERIFIED == type || GstScreenType.GST_ENTERED_SUCCESS == type) "Success" else "Failed"

    override fun getCurrentScreen() = when (type) {
        // Entered types map to the saving screen name, and every other value, null included, maps
        // to the verification name.
        GstScreenType.GST_ENTERED_SUCCESS, GstScreenType.GST_ENTERED_FAILED -> "GSTSavingStatus"
        else -> "GSTVerificationStatus"
    }

    override fun getCustomTag(): String = TAG
    override fun getLayoutId() = R.layout.fragment_gst_status_bottom_sheet

    companion object {
        const val TAG = "GstStatusBottomSheet"
        const val KEY_TYPE = "type"
        const val KEY_ERROR_MSG = "error"

        /**
         * Private, so every instance is built by showDialog and has its arguments set before it
         * attaches.
         */
        private fun newInstance(type: GstScreenType, errorMessage: String?) = GstStatusBottomSheet().apply {
            val bundle = Bundle()
            bundle.putSerializable(KEY_TYPE, type)
            bundle.putString(KEY_ERROR_MSG, errorMessage)
            arguments = bundle
        }

        @JvmStatic
        fun showDialog(
            fm: FragmentManager,
            tag: String,
            errorMessage: String?,
            type: GstScreenType,
            referralScreen: String
        ) {
            // show() after the state is saved would throw, so in that case the sheet is silently
            // not shown.
            if (fm.isStateSaved) return
            newInstance(type, errorMessage).apply {
                // Blocks dismissal by back press or by tapping outside, on top of the
                // non-draggable behaviour set in onCreateDialog.
                isCancelable = false
                addOrUpdateReferralScreen(referralScreen)
            }.show(fm, tag)
        }
    }
}
