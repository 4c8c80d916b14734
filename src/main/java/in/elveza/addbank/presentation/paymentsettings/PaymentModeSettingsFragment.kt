/*
 * Shows the payment-link sharing switch and a list of payment options, and sends changes to either
 * one to the server. Settings arrive from the presenter's shared LiveData, which fills the held
 * response, the working list and the adapter. Option toggles and confirmed switch changes both go
 * through paymentViewModel.updateIndSetting. Its results come back on convertedParams, which
 * either takes in the server's options or rolls the switch back. previousSharePaymentLink and
 * isPaymentSwitchClicked carry the switch's old state from the bottom sheet action to that result.
 */
package `in`.elveza.addbank.presentation.paymentsettings

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.norritro.androidcore.util.NetworkUtils
import `in`.elveza.R
import `in`.elveza.addbank.data.PaymentOptionParamsResponse
import `in`.elveza.addbank.data.PaymentServiceApi
import `in`.elveza.addbank.data.PaymentSettingResponse
import `in`.elveza.addbank.di.PaymentViewModelFactory
import `in`.elveza.addbank.presentation.PaymentLinkStatusBottomSheet
import `in`.elveza.addbank.presentation.PaymentViewModel
import `in`.elveza.addbank.presentation.common.PaymentBaseFullScreenFragment
import `in`.elveza.databinding.FragmentPaymentModeSettingsLayoutBinding
import `in`.elveza.enums.Status
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.Role
import `in`.elveza.pojo.UserRole
import `in`.elveza.presenters.PaymentPresenter
import `in`.elveza.refactor.core.presentation.BaseFragmentVM
import `in`.elveza.utils.Utils
import `in`.elveza.utils.extensions.logScreenViewEvent
import javax.inject.Inject

class PaymentModeSettingsFragment : PaymentBaseFullScreenFragment<FragmentPaymentModeSettingsLayoutBinding>(), CompoundButton.OnCheckedChangeListener {

    /**
     * Built lazily from the injected factory, so the factory must be injected first; onCreate does
     * that before calling super.
     */
    private val paymentViewModel: PaymentViewModel by viewModels { customViewModelFactory }

    @Inject
    lateinit var service: PaymentServiceApi

    @Inject
    lateinit var customViewModelFactory: PaymentViewModelFactory

    /**
     * Working copy of the options that handleView hands to the adapter; refilled by setView and on
     * each successful update, and left as it was on error.
     */
    private val list = mutableListOf<PaymentOptionParamsResponse>()
    /**
     * Last settings from the presenter; edited in place when the switch is confirmed and when an
     * update succeeds.
     */
    private var paymentSettingResponse: PaymentSettingResponse? = null
    /**
     * True only while a switch-originated update is in flight, so an ERROR result knows to roll
     * back sharePaymentLink.
     */
    private var isPaymentSwitchClicked = false
    /**
     * Value of sharePaymentLink taken just before a confirmed switch change, for restoring on
     * ERROR.
     */
    private var previousSharePaymentLink = false
    override fun getCurrentScreen(): String = "PaymentLinkSettings"

    override fun getCustomTag(): String = "PaymentModeSettingsFragment"
    override fun getFragmentVM(): BaseFragmentVM {
        return paymentViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_mode_settings_layout
    }

    override fun getScreenTitle(): String {
        return getString(R.string.payment_mode_setting_screen_title)
    }

    /**
     * Stays null until the first non-null settings arrive, so earlier adapter?. calls do nothing.
     */
    private var adapter: PaymentModeSettingsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so service and the factory are set before any
        // base-class code can reach the view model.
        Injector.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each non-null emission builds a new adapter and rebinds the whole view; null emissions
        // are ignored.
        PaymentPresenter.paymentSettingResponse.observe(viewLifecycleOwner){paymentSettingResponse ->
            if (paymentSettingResponse != null) {
                this.paymentSettingResponse = paymentSettingResponse
                setAdapter()
                setView()
            }
        }
        observeDataChanges()
        binding.paymentLinkSwitch.setOnCheckedChangeListener(this)
        logScreenViewEvent()

    }

    private fun observeDataChanges() {
        paymentViewModel.convertedParams.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A null flag becomes false here, e.g. sharePaymentLink null -> isShared false
                    // -> stored false.
                    val isShared = paymentSettingResponse?.paymentSettings?.sharePaymentLink == true
                    paymentSettingResponse?.paymentSettings?.sharePaymentLink = isShared
                    // Only the options are taken from the server result; the share flag stays as
                    // set locally.
                    paymentSettingResponse?.paymentSettings?.paymentOptions = it.data?.paymentSettings?.paymentOptions
                    list.clear()
                    list.addAll(paymentSettingResponse?.paymentSettings?.paymentOptions  ?: emptyList())
                    handleView()
                    // A switch-originated request has now finished, so later errors will not roll
                    // the flag back.
                    if(isPaymentSwitchClicked) isPaymentSwitchClicked = false
                    Utils.showToast(context, "Settings updated successfully")
                }
                Status.ERROR -> {
                    if(isPaymentSwitchClicked) {
                        isPaymentSwitchClicked = false
                        paymentSettingResponse?.paymentSettings?.sharePaymentLink = previousSharePaymentLink
                    }
                    // The switch is restored from the stored flag. A failed switch change has
                    // already put that flag back to its value from before the bottom sheet.
                    binding.paymentLinkSwitch.isChecked = paymentSettingResponse?.paymentSettings?.sharePaymentLink == true
                    // This pushes the held response's options; handleView then pushes the
                    // unchanged list with the same switch state.
                    adapter?.updateData(paymentSettingResponse?.paymentSettings?.paymentOptions, binding.paymentLinkSwitch.isChecked, true)
                    handleView()
                    Utils.showToast(context, it.message)
                }
                else -> {}
            }
        }
    }

    private fun setView() {
        // Cleared first so repeated emissions replace the list instead of appending to it.
        list.clear()
        paymentSettingResponse?.let {
            it.paymentSettings?.let {settings ->
                settings.paymentOptions?.let {
                    list.addAll(it)
                }
            }
        }
        // False when the response, its settings or the flag is null.
        val isShared = paymentSettingResponse?.let {
            it.paymentSettings?.let {settings ->
                settings.sharePaymentLink == true

            }
        } ?: false
        // Setting this from code fires onCheckedChanged, which ignores it because the switch is
        // not pressed.
        binding.paymentLinkSwitch.isChecked = isShared
        adapter?.updateData(paymentSettingResponse?.paymentSettings?.paymentOptions, binding.paymentLinkSwitch.isChecked, true)

        handleView()


    }

    private fun handleView() {
        // Always passes true as the third argument; the second follows the switch as it is now.
        adapter?.updateData(list, binding.paymentLinkSwitch.isChecked, true)
    }


    private fun setAdapter() {
        // A new adapter is made per emission, so the listener is attached again each time.
        adapter = PaymentModeSettingsAdapter()
        adapter?.setListener(object : PaymentModeSettingsAdapter.Listener {
            override fun onSettingChanged(paymentOptionParamsResponse: PaymentOptionParamsResponse, isEnabled: Boolean) {
                // Marks the host activity's result as OK so its caller can tell that settings were
                // touched.
                activity?.setResult(Activity.RESULT_OK)
                // A single option change carries the current switch state and false as the last
                // argument, unlike the switch path, which passes null for the option.
                paymentViewModel.updateIndSetting(paymentOptionParamsResponse, isEnabled, binding.paymentLinkSwitch.isChecked, false)

            }
        })

        binding.recyclerModes.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerModes.adapter = adapter
    }

    override fun onCheckedChanged(switch: CompoundButton?, isChecked: Boolean) {
        // Only user taps count; programmatic setChecked calls are ignored
        if(switch?.id == R.id.payment_link_switch && binding.paymentLinkSwitch.isPressed) {
            // Network is checked first, then admin permission; failing either puts the switch back
            // at once.
            if(NetworkUtils.isNetworkConnected(context)) {
                activity?.setResult(Activity.RESULT_OK)
                val currCompany: CompanyObject = CompanyObject.getCurrCompany(context)
                if (UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, currCompany.companyId)) {
                    // Checked maps to ACTIVATE and unchecked to DEACTIVATE.
                    val status = if(isChecked) PaymentLinkStatusBottomSheet.Status.ACTIVATE else PaymentLinkStatusBottomSheet.Status.DEACTIVATE
                    PaymentLinkStatusBottomSheet.showDialog(status, childFragmentManager, getCustomTag(),
                        object: PaymentLinkStatusBottomSheet.Listener {
                            override fun onAction(shared: Boolean, bottomSheet: PaymentLinkStatusBottomSheet) {
                                bottomSheet.dismiss()
                                // The list is redrawn with false in place of the switch state
                                // while the request is pending.
                                adapter?.updateData(list, false, true)
                                // Saved before the overwrite below so ERROR can restore it.
                                previousSharePaymentLink = paymentSettingResponse?.paymentSettings?.sharePaymentLink == true
                                paymentSettingResponse?.paymentSettings?.sharePaymentLink = shared
                                isPaymentSwitchClicked = true
                                // A null option marks this as a switch change; isChecked is the
                                // state the user tapped to.
                                paymentViewModel.updateIndSetting(null, isChecked, binding.paymentLinkSwitch.isChecked, false)
                            }
                            override fun dismiss(bottomSheet: PaymentLinkStatusBottomSheet) {
                                bottomSheet.dismiss()
                                // Cancelling the sheet puts the switch back where it was before
                                // the tap.
                                binding.paymentLinkSwitch.isChecked = !isChecked
                            }
                        })
                } else {
                    binding.paymentLinkSwitch.isChecked = !isChecked
                    Utils.showToast(context, "Sorry, you have no permission for this feature.")
                }
            } else {
                binding.paymentLinkSwitch.isChecked = !isChecked
                Utils.showToast(context, resources.getString(R.string.please_connect_to_internet))
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its data from PaymentPresenter, not from a Bundle.
         */
        @JvmStatic
        fun newInstance() = PaymentModeSettingsFragment()
    }
}
