/*
 * Shows a non-cancelable bottom sheet that fills the screen and invites the user to start using
 * payments, with optional terms text taken from serializable screen data. showDialog builds the
 * fragment with a listener and an arguments bundle, and onCreate injects dependencies and reads
 * the data back. onViewCreated loads the current company and user, observes the view model's
 * company result and wires the buttons. Tapping start calls enableMerchantPayment on the view
 * model. On success the returned payment settings are copied into the stored current company, the
 * listener is told and the sheet closes.
 */
package `in`.elveza.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norritro.androidcore.util.NetworkUtils
import com.norritro.androidcore.util.UIUtils
import `in`.elveza.R
import `in`.elveza.activity.ChangeCompanyActivity
import `in`.elveza.addbank.di.PaymentViewModelFactory
import `in`.elveza.addbank.domain.StartUsingPaymentsScreenData
import `in`.elveza.addbank.domain.TextType
import `in`.elveza.addbank.presentation.PaymentOnBoardingVM
import `in`.elveza.addbank.presentation.common.BasePaymentBottomSheetDialogFragment
import `in`.elveza.databinding.FragmentStartPaymentBottomsheetBinding
import `in`.elveza.enums.Status
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.User
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.gone
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.visible
import javax.inject.Inject

class StartPaymentBottomSheetFragment : BasePaymentBottomSheetDialogFragment<FragmentStartPaymentBottomsheetBinding>() {
    /**
     * The viewModels delegate creates the view model lazily with customViewModelFactory, which is
     * only assigned by the inject call in onCreate, so the view model must not be read before that
     * call.
     */
    private val onBoardingViewModel: PaymentOnBoardingVM by viewModels { customViewModelFactory }

    @Inject
    lateinit var customViewModelFactory: PaymentViewModelFactory

    private var company: CompanyObject? = null
    private var user: User? = null
    /**
     * Becomes true only when a SUCCESS result arrives, and is passed to the listener both on
     * success and when the close button is tapped.
     */
    private var isEnablePayment = false

    /**
     * Set only by getInstance and not stored in the arguments, so a fragment recreated from saved
     * state has a null listener and every onUpdate call is skipped.
     */
    private var listener: Listener? = null

    private var screenData: StartUsingPaymentsScreenData? = null

    companion object {
        private const val SCREEN_DATA = "screen_data"
        /**
         * Shared across instances and overwritten with the tag of the most recently shown sheet.
         */
        var referralScreen: String? = null

        private fun getInstance(listener: Listener?, data: StartUsingPaymentsScreenData?): StartPaymentBottomSheetFragment {
            val fragment = StartPaymentBottomSheetFragment()
            fragment.listener = listener

            val bundle = Bundle()
            bundle.putSerializable(SCREEN_DATA, data)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun showDialog(
            fm: FragmentManager,
            tag: String,
            data: StartUsingPaymentsScreenData?,
            listener: Listener?,
        ) {
            // show() commits a fragment transaction, which would throw once the manager's state is
            // saved, so in that case the sheet is simply not shown.
            if (!fm.isStateSaved) {
                val fragment = getInstance(listener, data)
                // Back presses and outside taps do not dismiss the sheet; it closes through the
                // close button or after a successful enable.
                fragment.isCancelable = false
                fragment.addOrUpdateReferralScreen(tag)
                referralScreen = tag
                fragment.show(fm, tag)
            }
        }
    }

    override fun getFragmentVM(): BaseFragmentVM {
        return onBoardingViewModel
    }


    interface Listener {
        fun onUpdate(companyObject: CompanyObject?, isEnablePayment: Boolean, screenName: String)
    }

    override fun getCurrentScreen(): String {
        return "PaymentCollectionIntroduction"
    }

    override fun getLayoutId(): Int = R.layout.fragment_start_payment_bottomsheet

    override fun getCustomTag(): String = "StartPaymentBottomSheetFragment"

    override fun applyStyle() {
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.TransparentBottomSheetDialogStyle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getComponent().inject(this)
        arguments?.let {
            // A missing key yields null, and updateTermsAndConditionsView then hides the terms
            // view.
            screenData = it.getSerializable(SCREEN_DATA) as StartUsingPaymentsScreenData?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindProgressButton(binding.btnStartPayment)

        company = CompanyObject.getCurrCompany(context)
        if (company == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            context?.showShortToast("Company not found.")
            dismiss()
        }

        user = User.getCurrentUser(context)
        if (user == null) {
            UIUtils.resetToActivity(context, ChangeCompanyActivity::class.java)
            context?.showShortToast("User not found.")
            dismiss()
        }

        logScreenViewEvent()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even though
        // the view model may outlive it.
        onBoardingViewModel.company.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    isEnablePayment = true
                    // Only paymentSettings is taken from the response; the rest of the locally
                    // held company is kept and then saved as the current company.
                    company?.paymentSettings = it.data?.paymentSettings
                    CompanyObject.setCurrentCompany(context, company)
                    listener?.onUpdate(company, isEnablePayment, getCurrentScreen())
                    dismiss()
                    // Restores the button label that the progress spinner replaced when the
                    // request started.
                    binding.btnStartPayment.hideProgress(getString(R.string.start_using_payment))
                }

                Status.ERROR -> {
                    // On failure the sheet stays open so the user can retry; the error text is
                    // shown only when the result carries a message.
                    binding.btnStartPayment.hideProgress(getString(R.string.start_using_payment))
                    it.message?.let { errorMsg ->
                        activity?.showShortToast(errorMsg)
                    }
                }

                else -> Unit
            }
        }
        updateTermsAndConditionsView()
        setClickListener()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container view and behavior are only reachable once the dialog is shown, so
        // the sizing runs in the show listener.
        dialog.setOnShowListener { dialogInstance ->
            val parent = binding.root.parent as? View
            parent?.apply {
                val lp = layoutParams as? CoordinatorLayout.LayoutParams
                lp?.apply {
                    // A MATCH_PARENT height plus a top margin makes the sheet cover the screen
                    // except for a gap of layout_margin_double at the top.
                    height = CoordinatorLayout.LayoutParams.MATCH_PARENT
                    setMargins(
                        0,
                        this@StartPaymentBottomSheetFragment.resources.getDimension(R.dimen.layout_margin_double).toInt(),
                        0,
                        0
                    )
                }
                layoutParams = lp
            }
            (dialogInstance as? BottomSheetDialog)?.behavior?.apply {
                // Starting expanded with no collapsed state, no dragging and a peek height of zero
                // keeps the sheet from being dragged down or collapsed.
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
                peekHeight = 0
            }
        }

        return dialog
    }

    private fun enablePayment() {
        onBoardingViewModel.enableMerchantPayment()
    }

    private fun setClickListener() {
        binding.btnStartPayment.setOnClickListener {

            // Only react when no request is known to be running
            if (onBoardingViewModel.isApiRunning.value != false)
                return@setOnClickListener

            // The event log, the spinner and the request all happen only when a network connection
            // is present; otherwise just a toast appears and no request is made.
            if (NetworkUtils.isNetworkConnected(it.context)) {
                val defaultParam = mutableMapOf<String, String>()
                defaultParam["CTATag"] = "StartUsingPayments"
                logEventWithMetaData("Submit", defaultParam)
                // The spinner takes the place of the label until the company observer calls
                // hideProgress on SUCCESS or ERROR.
                binding.btnStartPayment.showProgress {
                    gravity = DrawableButton.GRAVITY_CENTER
                    progressColor = Color.WHITE
                    progressRadiusPx = 16
                }
                enablePayment()
            } else {
                it.context?.showShortToast(getString(R.string.please_connect_to_internet))
            }
        }
        binding.imgBtnClose.setOnClickListener {
            logEventWithMetaData("CloseButton")
            // Reports the current isEnablePayment, which is still false unless a SUCCESS result
            // has already arrived.
            listener?.onUpdate(company, isEnablePayment, getCurrentScreen())
            dismiss()
        }
    }

    private fun updateTermsAndConditionsView() {
        screenData?.terms?.let { terms ->
            binding.tvTemsAndConditions.visible()
            // terms.type is mapped through TextType.fromTypeText; any type other than HTML or
            // PLAIN hides the view it just made visible.
            when (TextType.fromTypeText(terms.type)) {
                TextType.HTML -> {
                    val data = terms.data
                    // From API 24 the flag-taking overload is used, so list items and lists are
                    // separated by line breaks; older versions use the one-argument form.
                    binding.tvTemsAndConditions.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            data,
                            Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                        )
                    } else {
                        Html.fromHtml(data)
                    }
                    // Without LinkMovementMethod, links in the rendered HTML would show but not
                    // respond to taps.
                    binding.tvTemsAndConditions.movementMethod = LinkMovementMethod.getInstance()
                }

                TextType.PLAIN -> {
                    binding.tvTemsAndConditions.text = terms.data
                }

                else -> {
                    binding.tvTemsAndConditions.gone()
                }
            }
        } ?: binding.tvTemsAndConditions.gone()
    }
}
