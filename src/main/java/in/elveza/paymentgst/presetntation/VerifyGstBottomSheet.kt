package `in`.elveza.paymentgst.presetntation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import `in`.elveza.R
import `in`.elveza.addbank.di.PaymentViewModelFactory
import `in`.elveza.addbank.events.EventMetaDataKeys
import `in`.elveza.addbank.events.EventMetaDataValues
import `in`.elveza.addbank.events.PaymentEvents
import `in`.elveza.addbank.events.PaymentScreenNames
import `in`.elveza.addbank.presentation.PaymentOnBoardingVM
import `in`.elveza.addbank.presentation.common.BasePaymentBottomSheetDialogFragment
import `in`.elveza.databinding.FragmentVerifyGstBottomsheetBinding
import `in`.elveza.enums.GstScreenType
import `in`.elveza.enums.Status
import `in`.elveza.framework.Injector
import `in`.elveza.interfaces.GstScreenListener
import `in`.elveza.paymentgst.domain.GstRequest
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.utils.checkForNetworkAndMakeCall
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.showToast
import javax.inject.Inject

/**
 * Asks for the GST number and has the server look it up. A found merchant moves on to the
 * confirmation sheet (CONFIRMATION), a failed lookup to the failure status sheet
 * (GST_VERIFIED_FAILED), and "no GST number" finishes the GST step (FINISH). Where each type leads
 * is decided by the GstScreenListener: the parent fragment, else the activity.
 */
class VerifyGstBottomSheet : BasePaymentBottomSheetDialogFragment<FragmentVerifyGstBottomsheetBinding>(), TextWatcher {

    private var listener: GstScreenListener? = null

    @Inject
    lateinit var customViewModelFactory: PaymentViewModelFactory

    private val onBoardingViewModel: PaymentOnBoardingVM by viewModels { customViewModelFactory }

    private var type: GstScreenType? = null

    override fun onAttach(context: Context) {
        if (parentFragment is GstScreenListener) {
            listener = parentFragment as GstScreenListener
        } else if (context is GstScreenListener) {
            listener = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onBoardingViewModel is first read, since its factory is injected here.
        Injector.getComponent().inject(this)
        type = arguments?.getSerializable(EnterGstManuallyBottomSheet.KEY_TYPE) as? GstScreenType
    }

    override fun applyStyle() {
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenViewEvent()
        binding.gstText.addTextChangedListener(this)
        setClickListeners()
        observeDataChanges()
    }

    private fun setClickListeners() {
        binding.imgBtnClose.setOnClickListener {
            logEvent(PaymentEvents.EVENT_BOTTOM_SHEET_CLOSED)
            listener?.onGstBottomSheetDismiss(this)
        }
        binding.btnPositive.setOnClickListener {
            // Null (no call made yet) counts as idle only through the explicit false check, as in
            // the manual entry sheet; the VM starts with false.
            if (onBoardingViewModel.isApiRunning.value == false && isValid()) {
                val gstNumber = binding.gstText.text?.trim()?.toString() ?: ""
                logEvent(PaymentEvents.EVENT_SUBMIT, mutableMapOf<String, Any>(EventMetaDataKeys.CTA_TAG to EventMetaDataValues.CTA_IHAVE_GST_NUMBER))
                requireContext().checkForNetworkAndMakeCall {
                    verifyGstNumber(gstNumber)
                }
            }
        }
        binding.btnNegative.setOnClickListener {
            if (onBoardingViewModel.isApiRunning.value != true) {
                logEvent(PaymentEvents.EVENT_SUBMIT, mutableMapOf<String, Any>(EventMetaDataKeys.CTA_TAG to EventMetaDataValues.CTA_DONT_HAVE_GST_NUMBER))
                listener?.moveToNextScreen(this, GstScreenType.FINISH, null, null)
            }
        }
    }

    private fun verifyGstNumber(gstNumber: String) {
        binding.tvAction.showProgress {
            gravity = DrawableButton.GRAVITY_CENTER
            progressColor = Color.WHITE
            progressRadiusPx = 16
        }
        handleButtonState(false)
        onBoardingViewModel.getGstDetails(GstRequest(mapOf(EnterGstManuallyBottomSheet.KEY_GST_NUMBER to gstNumber)))
    }

    private fun observeDataChanges() {
        onBoardingViewModel.gstDetail.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    binding.tvAction.hideProgress(getString(R.string.btn_continue))
                    handleButtonState(true)
                    val merchant = response.data
                    if (merchant != null) {
                        listener?.moveToNextScreen(this, GstScreenType.CONFIRMATION, null, merchant)
                    } else {
                        requireActivity().showToast(getString(R.string.unknown_error_message))
                    }
                }
                Status.ERROR -> {
                    binding.tvAction.hideProgress(getString(R.string.btn_continue))
                    handleButtonState(true)
                    listener?.moveToNextScreen(this, GstScreenType.GST_VERIFIED_FAILED, response.message, null)
                }
                else -> {}
            }
        }
    }

    /**
     * Close and "no GST number" stay disabled while the lookup runs.
     */
    private fun handleButtonState(enable: Boolean) {
        binding.imgBtnClose.isEnabled = enable
        binding.btnNegative.isEnabled = enable
    }

    private fun isValid(): Boolean {
        val gstNumber = binding.gstText.text?.trim()?.toString()
        return when {
            gstNumber.isNullOrEmpty() -> {
                showInputError(getString(R.string.enter_gst_number))
                false
            }
            gstNumber.length < EnterGstManuallyBottomSheet.GST_MAX_LENGTH -> {
                showInputError(getString(R.string.gst_count))
                false
            }
            else -> true
        }
    }

    private fun showInputError(message: String?) {
        binding.gstInputLayout.isErrorEnabled = message != null
        binding.gstInputLayout.error = message
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        /* not required */
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Any edit clears the previous error.
        showInputError(null)
    }

    override fun afterTextChanged(editable: Editable?) {
        /* not required */
    }

    override fun getLayoutId(): Int = R.layout.fragment_verify_gst_bottomsheet

    override fun getCustomTag(): String = "VerifyGstBottomSheet"

    override fun getCurrentScreen(): String = PaymentScreenNames.VERIFY_GST

    override fun getFragmentVM(): BaseFragmentVM = onBoardingViewModel

    /**
     * The screen type the caller opened the sheet for (VERIFICATION); it goes out as SheetType with
     * the sheet's events.
     */
    override val sheetType: String?
        get() = type?.name

    companion object {
        private fun newInstance(type: GstScreenType): VerifyGstBottomSheet {
            return VerifyGstBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(EnterGstManuallyBottomSheet.KEY_TYPE, type) }
            }
        }

        @JvmStatic
        fun showDialog(fm: FragmentManager, tag: String, type: GstScreenType, referralScreen: String) {
            // Showing after the state is saved would throw, so the request is dropped.
            if (fm.isStateSaved) return
            newInstance(type).apply {
                // Closing goes through the close button and the listener only.
                isCancelable = false
                addOrUpdateReferralScreen(referralScreen)
            }.show(fm, tag)
        }
    }
}
