/*
 * Drives the confirm step of the GST flow as a non-cancelable bottom sheet. showDialog packs the
 * merchant into the arguments, and onCreate injects the factory and reads the merchant back.
 * onViewCreated fills the three text fields, wires the buttons and starts observing the view
 * model's gstDetail result. Continue starts the confirmation on the view model with progress on
 * tvAction, and the observer later stops the progress, re-enables the buttons and either hands a
 * merchant to the listener or shows a toast. isApiRunning guards continue, change and back against
 * a new tap while a call runs.
 */
package `in`.elveza.paymentgst.presetntation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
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
import `in`.elveza.databinding.FragmentConfirmGstBottomSheetBinding
import `in`.elveza.enums.GstScreenType
import `in`.elveza.enums.Status
import `in`.elveza.framework.Injector
import `in`.elveza.interfaces.GstScreenListener
import `in`.elveza.paymentgst.domain.GstMerchant
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.utils.checkForNetworkAndMakeCall
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.showToast
import javax.inject.Inject

/**
 * Shows the GST details the server holds for the merchant (business name, GST number, address) and
 * asks the user to confirm them. Confirming moves on with GST_VERIFIED; "change" (or back) goes
 * back to entering a number with VERIFICATION. Where each type leads is decided by the
 * GstScreenListener: the parent fragment, else the activity.
 */
class ConfirmGstBottomSheet : BasePaymentBottomSheetDialogFragment<FragmentConfirmGstBottomSheetBinding>() {

    /**
     * Stays null if neither the parent fragment nor the context implements GstScreenListener;
     * close, change and a successful confirmation then lead nowhere.
     */
    private var listener: GstScreenListener? = null

    @Inject
    lateinit var customViewModelFactory: PaymentViewModelFactory

    /**
     * Created lazily on first read, scoped to this sheet, using the injected factory.
     */
    private val onBoardingViewModel: PaymentOnBoardingVM by viewModels { customViewModelFactory }

    /**
     * Null when the sheet was opened without a merchant or the argument is not a GstMerchant,
     * since the as? cast in onCreate yields null instead of throwing; the three fields then get
     * null text.
     */
    private var merchant: GstMerchant? = null

    override fun onAttach(context: Context) {
        // The parent fragment is checked before the context, so a parent implementing the
        // interface wins over the activity.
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
        merchant = arguments?.getSerializable(KEY_GST_MERCHANT) as? GstMerchant
    }

    override fun applyStyle() {
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenViewEvent()
        setView()
        setClickListeners()
        observeDataChanges()
    }

    private fun setView() {
        binding.txtBusinessName.text = merchant?.gstBusinessName
        binding.txtGstNumber.text = merchant?.gstNumber
        binding.txtAddress.text = merchant?.gstAddress
    }

    private fun setClickListeners() {
        binding.imgBtnClose.setOnClickListener {
            logEvent(PaymentEvents.EVENT_BOTTOM_SHEET_CLOSED)
            listener?.onGstBottomSheetDismiss(this)
        }
        binding.txtChange.setOnClickListener { changeGstNumber() }
        binding.imgBtnBack.setOnClickListener { changeGstNumber() }
        binding.btnContinue.setOnClickListener {
            // Continue needs isApiRunning to be exactly false, so a null value blocks it; change
            // and back only stop on true and treat null as idle.
            if (onBoardingViewModel.isApiRunning.value == false) {
                logEvent(PaymentEvents.EVENT_SUBMIT, mutableMapOf<String, Any>(EventMetaDataKeys.CTA_TAG to EventMetaDataValues.CTA_CONFIRM_GST_NUMBER))
                requireContext().checkForNetworkAndMakeCall {
                    confirmGstDetails()
                }
            }
        }
    }

    private fun changeGstNumber() {
        if (onBoardingViewModel.isApiRunning.value == true) return
        logEvent(PaymentEvents.EVENT_CHANGE)
        // Passes the current merchant on so the number-entry screen can start from it; no message
        // goes with it.
        listener?.moveToNextScreen(this, GstScreenType.VERIFICATION, null, merchant)
    }

    private fun confirmGstDetails() {
        // The progress drawable replaces the button text until the observer restores it with
        // btn_continue on success or error.
        binding.tvAction.showProgress {
            gravity = DrawableButton.GRAVITY_CENTER
            progressColor = Color.WHITE
            progressRadiusPx = 16
        }
        // Disables close, back and change only; continue stays enabled and relies on the
        // isApiRunning check instead.
        handleButtonState(false)
        // The result arrives through gstDetail and is handled in observeDataChanges.
        onBoardingViewModel.confirmGstDetails()
    }

    private fun observeDataChanges() {
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // registered again on the next onViewCreated.
        onBoardingViewModel.gstDetail.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    binding.tvAction.hideProgress(getString(R.string.btn_continue))
                    handleButtonState(true)
                    // Prefers the merchant the server returned and falls back to the one the sheet
                    // was opened with when the data is null.
                    listener?.moveToNextScreen(this, GstScreenType.GST_VERIFIED, null, response.data ?: merchant)
                }
                Status.ERROR -> {
                    // The sheet stays open so the user can retry or change the number.
                    binding.tvAction.hideProgress(getString(R.string.btn_continue))
                    handleButtonState(true)
                    // Shows the server's message, or the generic unknown-error text when the
                    // message is null.
                    requireActivity().showToast(response.message ?: getString(R.string.unknown_error_message))
                }
                else -> {}
            }
        }
    }

    /**
     * Close, back and change stay disabled while the confirmation runs.
     */
    private fun handleButtonState(enable: Boolean) {
        binding.imgBtnClose.isEnabled = enable
        binding.imgBtnBack.isEnabled = enable
        binding.txtChange.isEnabled = enable
    }

    override fun getLayoutId(): Int = R.layout.fragment_confirm_gst_bottom_sheet

    override fun getCustomTag(): String = "ConfirmGstBottomSheet"

    override fun getCurrentScreen(): String = PaymentScreenNames.CONFIRM_GST

    override fun getFragmentVM(): BaseFragmentVM = onBoardingViewModel

    companion object {
        /**
         * The same key is written in newInstance and read in onCreate, so both must keep using
         * this constant.
         */
        private const val KEY_GST_MERCHANT = "gstMerchant"

        /**
         * A null merchant is stored under the key as is, and onCreate then reads null.
         */
        private fun newInstance(merchant: GstMerchant?): ConfirmGstBottomSheet {
            return ConfirmGstBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(KEY_GST_MERCHANT, merchant) }
            }
        }

        @JvmStatic
        fun showDialog(fm: FragmentManager, tag: String, merchant: GstMerchant?, referralScreen: String) {
            // Showing after the state is saved would throw, so the request is dropped.
            if (fm.isStateSaved) return
            newInstance(merchant).apply {
                // Closing goes through the close button and the listener only.
                isCancelable = false
                addOrUpdateReferralScreen(referralScreen)
            }.show(fm, tag)
        }
    }
}
