/*
 * Shows a full-height bottom sheet where the user types a GST number twice, a business name and an
 * address, then sends them through the payment onboarding view model. onAttach picks a
 * GstScreenListener, onCreate injects the view model factory, and onViewCreated wires text
 * watchers, click handlers and the result observer, in that order. Every keystroke runs a silent
 * validation that only recolours and enables the continue button. A click runs a validation that
 * shows errors, then sends a request of the trimmed fields. The observed gstDetail result is
 * handed to the listener as a success or failure screen change.
 */
package `in`.elveza.paymentgst.presetntation

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import `in`.elveza.R
import `in`.elveza.addbank.di.PaymentViewModelFactory
import `in`.elveza.addbank.presentation.PaymentOnBoardingVM
import `in`.elveza.addbank.presentation.common.BasePaymentBottomSheetDialogFragment
import `in`.elveza.databinding.FragmentEnterGstManuallyBottomSheetBinding
import `in`.elveza.enums.GstScreenType
import `in`.elveza.enums.Status
import `in`.elveza.framework.Injector
import `in`.elveza.interfaces.GstScreenListener
import `in`.elveza.paymentgst.domain.GstMerchant
import `in`.elveza.paymentgst.domain.GstRequest
import `in`.elveza.pojo.Resource
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.refactor.utils.checkForNetworkAndMakeCall
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.showToast
import javax.inject.Inject

class EnterGstManuallyBottomSheet : BasePaymentBottomSheetDialogFragment<FragmentEnterGstManuallyBottomSheetBinding>(), TextWatcher {

    /**
     * Stays null when neither the parent fragment nor the host context implements
     * GstScreenListener; every navigation call then does nothing because of the safe call.
     */
    private var listener: GstScreenListener? = null

    @Inject
    lateinit var customViewModelFactory: PaymentViewModelFactory

    /**
     * Built lazily from the injected factory, so it must not be read before injection in onCreate
     * has run.
     */
    private val onBoardingViewModel: PaymentOnBoardingVM by viewModels { customViewModelFactory }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run before onViewCreated, which reads onBoardingViewModel and so needs
        // customViewModelFactory to be set.
        Injector.getComponent().inject(this)
    }

    override fun applyStyle() {
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogStyle)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        logScreenViewEvent()
        setView()
        setClickListeners()
        observeDataChanges()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle) as BottomSheetDialog
        // Once shown, the sheet's parent is stretched to full height and the behaviour is forced
        // to expanded with zero peek height and dragging off. The user therefore cannot drag it to
        // a collapsed or hidden state.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            (binding.root.parent as? View)?.let { parentView ->
                parentView.layoutParams = (parentView.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            (dialogInterface as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
                peekHeight = 0
            }
        }
        return dialog
    }

    private fun observeDataChanges() {
        onBoardingViewModel.gstDetail.observe(this) { response: Resource<GstMerchant> ->
            val buttonTexttoShow: String? = context?.getString(R.string.btn_continue)
            // Runs for every emission, whatever its status, and turns the close button back on
            // after saveGstDetails turned it off.
            handleButtonState(true)
            when (response.status) {
                Status.SUCCESS -> {
                    val data = response.data
                    if (data != null) {
                        listener?.moveToNextScreen(this@EnterGstManuallyBottomSheet, GstScreenType.GST_ENTERED_SUCCESS, null, data)
                    } else {
                        // A success without data is reported only by a toast; the listener is not
                        // called and the sheet stays open.
                        requireActivity().showToast(resources.getString(R.string.unknown_error_message))
                    }
                    binding.tvAction.hideProgress(buttonTexttoShow)
                }

                Status.ERROR -> {
                    binding.tvAction.hideProgress(buttonTexttoShow)
                    // On failure the response message goes to the listener and no merchant data is
                    // passed.
                    listener?.moveToNextScreen(this@EnterGstManuallyBottomSheet, GstScreenType.GST_ENTERED_FAILED, response.message, null)
                }
                else -> {}
            }
        }
    }
    override fun onAttach(context: Context) {
        // The parent fragment is preferred; the context is checked only when the parent is null or
        // is not a listener.
        parentFragment.takeIf { it is GstScreenListener }?.let {
            listener = it as GstScreenListener
        } ?: run {
            if (context is GstScreenListener) {
                listener = context
            }
        }
        super.onAttach(context)
    }

    private fun setView() {
        // With all fields empty the first check in isValid fails, so the button starts disabled.
        setButtonEnabled(isValid(false))
        // One watcher instance serves all four fields; onTextChanged works out which field
        // changed.
        binding.gstText.addTextChangedListener(this)
        binding.reenterGstText.addTextChangedListener(this)
        binding.businessGstText.addTextChangedListener(this)
        binding.addressGstText.addTextChangedListener(this)
    }

    private fun setClickListeners() {
        binding.imgBtnClose.setOnClickListener {
            logEvent("CloseButton")
            listener?.onGstBottomSheetDismiss(this)
        }
        binding.btnContinue.setOnClickListener {
            // A null value fails this comparison, just as true does, so clicks are ignored until
            // the view model reports false.
            if (onBoardingViewModel.isApiRunning.value == false) {
                if (isValid(true)) {
                    val gstNumber = binding.gstText.text?.trim()?.toString()
                    val businessName = binding.businessGstText.text?.trim()?.toString()
                    val address = binding.addressGstText.text?.trim()?.toString()

                    // isValid(true) has already required all three values to be non-empty, so the
                    // map ends with three entries. The re-entered number is checked but never
                    // sent.
                    val gstDetailsMap = mutableMapOf<String, Any>()
                    if (!gstNumber.isNullOrEmpty()) gstDetailsMap[KEY_GST_NUMBER] = gstNumber
                    if (!businessName.isNullOrEmpty()) gstDetailsMap[KEY_BUSINESS_NAME] = businessName
                    if (!address.isNullOrEmpty()) gstDetailsMap[KEY_ADDRESS] = address

                    logEvent("Submit", mutableMapOf<String, Any>("CTATag" to "Save"))
                    // The save runs inside the block passed to checkForNetworkAndMakeCall.
                    requireContext().checkForNetworkAndMakeCall {
                        saveGstDetails(GstRequest(gstDetailsMap))
                    }
                }
            }
        }
    }

    private fun saveGstDetails(request: GstRequest) {
        // The spinner is drawn on tvAction, centred, white, with a 16 px radius; the observer
        // restores the continue text.
        binding.tvAction.showProgress {
            gravity = DrawableButton.GRAVITY_CENTER
            progressColor = Color.WHITE
            progressRadiusPx = 16
        }
        // Closing is blocked while the request is running, until the observer re-enables it.
        handleButtonState(false)
        onBoardingViewModel.getGstDetails(request)
    }

    private fun handleButtonState(enable: Boolean) {
        binding.imgBtnClose.isEnabled = enable
    }

    private fun setButtonEnabled(enable: Boolean) {
        // Disabled uses a white shadow on a black_light card; enabled uses primary for both.
        val colorToShow: Int =if (!enable) {
            ContextCompat.getColor(requireContext(), R.color.white)
        }else ContextCompat.getColor(requireContext(), R.color.primary)

        val bgColorToShow: Int = if (!enable) {
            ContextCompat.getColor(requireContext(), R.color.black_light)
        } else ContextCompat.getColor(requireContext(), R.color.primary)

        binding.btnContinue.isEnabled = enable
        // Outline shadow colours exist only from API 28, so older devices change only the enabled
        // flag and the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.btnContinue.outlineAmbientShadowColor = colorToShow
            binding.btnContinue.outlineSpotShadowColor = colorToShow
        }
        binding.btnContinue.setCardBackgroundColor(bgColorToShow)
    }

    /**
     * Checks run in a fixed order, and the first failure alone sets an error and returns false.
     * With showError false the match check is skipped, so the button can turn on while the two
     * numbers differ; the mismatch is caught only on click. Case is ignored, so "abc" and "ABC"
     * match.
     */
    private fun isValid(showError: Boolean): Boolean {
        val gstText = binding.gstText.text?.trim()?.toString()
        val reenterGstText = binding.reenterGstText.text?.trim()?.toString()
        val businessName = binding.businessGstText.text?.trim()?.toString()
        val address = binding.addressGstText.text?.trim()?.toString()

        return when {
            gstText.isNullOrEmpty() -> {
                if (showError) resetInputLayout(binding.gstInputLayout, true, resources.getString(R.string.enter_gst_number))
                false
            }
            reenterGstText.isNullOrEmpty() -> {
                if (showError) resetInputLayout(binding.reenterGstInputLayout, true, resources.getString(R.string.renter_gst_number))
                false
            }
            showError && !gstText.equals(reenterGstText, ignoreCase = true) -> {
                resetInputLayout(binding.reenterGstInputLayout, true, resources.getString(R.string.gst_number_not_matched))
                false
            }
            // The length is a lower bound only: 14 characters fails and 15 passes. Longer input is
            // not rejected here. Both length errors appear under the re-entry field.
            gstText.length < GST_MAX_LENGTH -> {
                if (showError) resetInputLayout(binding.reenterGstInputLayout, true, resources.getString(R.string.gst_count))
                false
            }
            reenterGstText.length < GST_MAX_LENGTH -> {
                if (showError) resetInputLayout(binding.reenterGstInputLayout, true, resources.getString(R.string.gst_count))
                false
            }
            businessName.isNullOrEmpty() -> {
                if (showError) resetInputLayout(binding.businessInputLayout, true, resources.getString(R.string.enter_business_name))
                false
            }
            address.isNullOrEmpty() -> {
                if (showError) resetInputLayout(binding.addressInputLayout, true, resources.getString(R.string.enter_address))
                false
            }
            else -> true
        }
    }

    /**
     * Called with false and an empty message to clear a field's error.
     */
    private fun resetInputLayout(view: TextInputLayout, error: Boolean, message: String) {
        view.isErrorEnabled = error
        view.error = message
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_enter_gst_manually_bottom_sheet
    }

    override fun getCustomTag(): String =
        "EnterGstManuallyBottomSheet"
    override fun getCurrentScreen(): String =
        "EnterGSTDetails"

    override fun getFragmentVM(): BaseFragmentVM {
        return onBoardingViewModel
    }

    override fun beforeTextChanged(charSequence: CharSequence?, startIndex: Int, count: Int, after: Int) {
        /* not required */
    }

    override fun onTextChanged(charSequence: CharSequence?, startIndex: Int, before: Int, count: Int) {
        // Identify the edited field by comparing text hash codes
        when (charSequence?.hashCode() ?: 0) {
            binding.gstText.text?.hashCode() ?: 0 -> {
                resetInputLayout(binding.gstInputLayout, false, "")
            }
            binding.reenterGstText.text?.hashCode() ?: 0 -> {
                resetInputLayout(binding.reenterGstInputLayout, false, "")
            }
            binding.businessGstText.text?.hashCode() ?: 0 -> {
                resetInputLayout(binding.businessInputLayout, false, "")
            }
            binding.addressGstText.text?.hashCode() ?: 0 -> {
                resetInputLayout(binding.addressInputLayout, false, "")
            }
        }
        // Recomputed on every change without showing errors, so the button tracks the current
        // input.
        setButtonEnabled(isValid(false))
    }

    override fun afterTextChanged(editable: Editable?) {
        /* not required */
    }

    companion object {
        const val KEY_GST_NUMBER = "gstNumber"
        const val KEY_BUSINESS_NAME = "gstBusinessName"
        const val KEY_ADDRESS = "gstAddress"
        const val KEY_TYPE = "type"
        /**
         * Used as the minimum length in isValid, not as a maximum.
         */
        const val GST_MAX_LENGTH = 15
        private fun newInstance(): EnterGstManuallyBottomSheet {
            return EnterGstManuallyBottomSheet().apply { arguments = Bundle() }
        }
        @JvmStatic
        fun showDialog(fm: FragmentManager, tag: String, referralScreen: String) {
            // Showing after the state is saved would throw, so the request is dropped silently.
            if (!fm.isStateSaved) {
                newInstance().apply {
                    // Non-cancelable, so back presses and outside taps do not dismiss it. The
                    // close button and the listener drive dismissal.
                    isCancelable = false
                    // Records the referral screen on the new instance before it is shown.
                    addOrUpdateReferralScreen(referralScreen)
                    show(fm, tag)
                }
            }
        }
    }
}
