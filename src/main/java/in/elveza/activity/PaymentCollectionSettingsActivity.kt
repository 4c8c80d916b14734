/*
 * Binds the collection-settings layout to a PaymentViewModel and keeps the QR code switch in step
 * with the server. Settings are fetched on start and again whenever a bank or payment-mode screen
 * returns RESULT_OK. The paymentSettings LiveData delivers the results of both fetches and
 * updates, and the last success is kept in paymentSettings. A user tap on the switch sends the
 * update at once when turning it on. Turning it off opens a confirmation sheet, whose callbacks
 * either send the update or put the switch back. A separate LiveData asks for the add-bank sheet,
 * whose action opens PaymentBankActivity for a result.
 */
package `in`.elveza.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norritro.androidcore.util.NetworkUtils
import `in`.elveza.R
import `in`.elveza.addbank.data.PaymentSettingRequest
import `in`.elveza.addbank.di.PaymentViewModelFactory
import `in`.elveza.addbank.domain.BankAccountDetailsRequest
import `in`.elveza.addbank.domain.PaymentRequest
import `in`.elveza.addbank.events.EventMetaDataKeys
import `in`.elveza.addbank.events.EventMetaDataValues
import `in`.elveza.addbank.events.PaymentEvents
import `in`.elveza.addbank.events.PaymentScreenNames
import `in`.elveza.addbank.presentation.BankInfoBottomSheet
import `in`.elveza.addbank.presentation.PaymentBankActivity
import `in`.elveza.addbank.presentation.PaymentViewModel
import `in`.elveza.addbank.presentation.common.DisableQRCodeConfirmationBottomSheet
import `in`.elveza.addbank.presentation.common.GenericConfirmationBottomSheet
import `in`.elveza.databinding.ActivityPaymentCollectionSettingsBinding
import `in`.elveza.enums.Status
import `in`.elveza.fragment.core.framework.BaseBottomSheetDialogFragment
import `in`.elveza.framework.ActivityBase
import `in`.elveza.framework.Injector
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.pojo.PaymentSettings
import `in`.elveza.utils.extensions.addOrUpdateReferralScreen
import `in`.elveza.utils.extensions.finishActivityIfNoNetwork
import `in`.elveza.utils.extensions.getReferralScreen
import `in`.elveza.utils.extensions.logEvent
import `in`.elveza.utils.extensions.logScreenViewEvent
import `in`.elveza.utils.extensions.showShortToast
import `in`.elveza.utils.extensions.updateReferralScreen
import javax.inject.Inject
import `in`.elveza.addbank.data.PaymentSettings as UpdatePaymentSettings

/**
 * Collection settings of the current company, for admins (the screens that open it check the
 * role): the bank accounts and the payment modes (each opens its PaymentBankActivity screen), and
 * whether sales agents may collect by QR code. Turning the QR code off asks for confirmation
 * first; turning it on when no primary bank account is set offers to add one.
 */
class PaymentCollectionSettingsActivity : ActivityBase(), GenericConfirmationBottomSheet.Callback {

    companion object {
        const val TAG = "PaymentCollectionSettingsActivity"
        /**
         * Fragment tags for the two bottom sheets this screen shows.
         */
        private const val TAG_DISABLE_QR_CONFIRMATION = "TAG_DISABLE_QR_CONFIRMATION"
        private const val TAG_ADD_BANK_INFO = "TAG_ADD_BANK_INFO"
        /** PaymentCollectionHistoryActivity passes the referral screen under this key. */
        private const val KEY_REFERRAL_SCREEN = "referralScreen"
        /**
         * Every one of these request codes leads to a refetch when the result is RESULT_OK; see
         * onActivityResult.
         */
        private const val REQUEST_CODE_BANK_LIST = 101
        private const val REQUEST_CODE_PAYMENT_MODE = 102
        private const val REQUEST_CODE_ADD_BANK_ACCOUNT = 103
    }

    /**
     * Both are set by the inject call in onCreate, so viewModel must not be touched before it.
     */
    lateinit var service: ElveZaServicev2 @Inject set
    lateinit var paymentViewModelFactory: PaymentViewModelFactory @Inject set

    private lateinit var binding: ActivityPaymentCollectionSettingsBinding

    /**
     * Lazy because the factory is injected in onCreate.
     */
    private val viewModel: PaymentViewModel by lazy {
        ViewModelProvider(this, paymentViewModelFactory)[PaymentViewModel::class.java]
    }

    /**
     * The last settings the server confirmed; the switch falls back to these when a change fails
     * or is declined.
     */
    private var paymentSettings: PaymentSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ActivityBase finishes the screen when no company is selected.
        if (isFinishing) return
        Injector.getComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_collection_settings)
        // The lowercase extra is used only when no referral screen has already been set through
        // the usual key.
        if (getReferralScreen() == null) {
            intent.getStringExtra(KEY_REFERRAL_SCREEN)?.let { updateReferralScreen(it) }
        }
        setupToolbar()
        // The binding needs a lifecycle owner to observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.vm = viewModel
        setListeners()
        observeDataChanges()
        finishActivityIfNoNetwork()
        // Offline, fetchSettings does nothing, so the switch keeps the layout's initial state.
        fetchSettings()
        logScreenViewEvent()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarPaymentCollectionSettings.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarPaymentCollectionSettings.title.text = getString(R.string.payment_settings_title)
    }

    private fun fetchSettings() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // The observer's SUCCESS or ERROR branch hides the progress bar.
            binding.bizProgressBar.show()
            viewModel.fetchPaymentSettings()
        }
    }

    private fun setListeners() {
        binding.layoutBankAccount.setOnClickListener {
            logEvent(PaymentEvents.EVENT_SETTING_SELECTED, mapOf(EventMetaDataKeys.CTA_TAG to PaymentScreenNames.BANK_ACCOUNT_DETAILS))
            val intent = PaymentBankActivity.getIntentToBankListScreen(this)
            intent.addOrUpdateReferralScreen(currentScreen)
            startActivityForResult(intent, REQUEST_CODE_BANK_LIST)
        }
        binding.layoutPaymentSettings.setOnClickListener {
            logEvent(PaymentEvents.EVENT_SETTING_SELECTED, mapOf(EventMetaDataKeys.CTA_TAG to PaymentScreenNames.PAYMENT_LINK_SETTINGS))
            val intent = PaymentBankActivity.getIntentToPaymentModeScreen(this)
            intent.addOrUpdateReferralScreen(currentScreen)
            startActivityForResult(intent, REQUEST_CODE_PAYMENT_MODE)
        }
        // A click listener fires only for the user's toggles, never for the programmatic ones
        // below, and the switch has already changed when it runs.
        binding.switchQrCode.setOnClickListener {
            // The switch has already flipped, so enable is the value the user asked for.
            val enable = binding.switchQrCode.isChecked
            if (!NetworkUtils.isNetworkConnected(context)) {
                // Offline, the tap is undone and no request is sent.
                binding.switchQrCode.isChecked = !enable
                showShortToast(getString(R.string.please_connect_to_internet))
                return@setOnClickListener
            }
            if (enable) {
                logEvent(PaymentEvents.EVENT_SUBMIT, mapOf(EventMetaDataKeys.ACTION to EventMetaDataValues.CTA_TAG_ENABLED))
                updateQrCodeSetting(true)
            } else if (!supportFragmentManager.isStateSaved) {
                DisableQRCodeConfirmationBottomSheet.getDialog(this, currentScreen, this)
                    .show(supportFragmentManager, TAG_DISABLE_QR_CONFIRMATION)
            } else {
                binding.switchQrCode.isChecked = true
            }
        }
    }

    private fun updateQrCodeSetting(enable: Boolean) {
        // Only salesAgentCollectionQr is set in the request; the result comes back through the
        // paymentSettings observer.
        viewModel.updateSettings(PaymentSettingRequest(UpdatePaymentSettings(salesAgentCollectionQr = enable)))
    }

    private fun observeDataChanges() {
        viewModel.paymentSettings.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.bizProgressBar.hide()
                    // The server-confirmed value becomes the fallback; null data leaves the switch
                    // off.
                    paymentSettings = resource.data
                    binding.switchQrCode.isChecked = resource.data?.salesAgentCollectionQr == true
                }
                Status.ERROR -> {
                    binding.bizProgressBar.hide()
                    // On failure the switch returns to the last confirmed value, or off if nothing
                    // has been confirmed yet.
                    binding.switchQrCode.isChecked = paymentSettings?.salesAgentCollectionQr == true
                    showShortToast(resource.message)
                }
                else -> {}
            }
        }
        // Emitted after the QR code was turned on while merchant payments are on.
        viewModel.needToAddPrimaryAccount.observe(this) { resource ->
            if (resource.status == Status.SUCCESS && resource.data == true) {
                showAddBankInfoBottomSheet()
            }
        }
    }

    private fun showAddBankInfoBottomSheet() {
        // The ADD_BANK type makes addBank the callback that does the work.
        BankInfoBottomSheet.showDialog(
            BankInfoBottomSheet.Type.ADD_BANK,
            TAG_ADD_BANK_INFO,
            supportFragmentManager,
            currentScreen,
            object : BankInfoBottomSheet.Listener {
                override fun addBank(bottomSheet: BottomSheetDialogFragment) {
                    bottomSheet.dismiss()
                    // The add-bank screen starts from empty bank details.
                    val intent = PaymentBankActivity.getIntentToAddBankScreen(
                        this@PaymentCollectionSettingsActivity,
                        PaymentRequest(BankAccountDetailsRequest.getEmptyBankAccountDetailsRequest(), true)
                    )
                    intent.addOrUpdateReferralScreen(currentScreen)
                    // A RESULT_OK from the add-bank screen triggers a refetch, which shows the new
                    // account and QR state.
                    startActivityForResult(intent, REQUEST_CODE_ADD_BANK_ACCOUNT)
                }

                override fun addNewBank(bottomSheet: BottomSheetDialogFragment) {
                    // Only offered for ADD_NEW_BANK.
                }
            })
    }

    /**
     * "Turn off" in the QR code confirmation.
     */
    override fun onPrimaryActionPerformed(sheet: BaseBottomSheetDialogFragment) {
        // The update result arrives through the paymentSettings observer, which sets the switch.
        logEvent(PaymentEvents.EVENT_SUBMIT, mapOf(EventMetaDataKeys.ACTION to EventMetaDataValues.CTA_TAG_DISABLE))
        updateQrCodeSetting(false)
    }

    override fun onSecondaryActionPerformed(sheet: BaseBottomSheetDialogFragment) {
        // Declining restores the last confirmed value, or off if none has been confirmed.
        binding.switchQrCode.isChecked = paymentSettings?.salesAgentCollectionQr == true
    }

    override fun onCancel(sheet: BaseBottomSheetDialogFragment) {
        // Dismissing the sheet is treated like declining.
        binding.switchQrCode.isChecked = paymentSettings?.salesAgentCollectionQr == true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The payment mode, bank list and add bank screens report RESULT_OK when something
        // changed; the settings are fetched again then.
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == REQUEST_CODE_BANK_LIST || requestCode == REQUEST_CODE_PAYMENT_MODE || requestCode == REQUEST_CODE_ADD_BANK_ACCOUNT)) {
            fetchSettings()
        } else {
            // Other request codes, and results other than RESULT_OK, go to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The toolbar's up arrow also lands here, so it logs the same back event.
        logEvent(PaymentEvents.EVENT_BACK_BUTTON)
        finish()
        super.onBackPressed()
    }

    /**
     * Used as the referral screen passed to the screens opened from here and to the sheets.
     */
    override fun getCurrentScreen(): String = PaymentScreenNames.COLLECTION_SETTINGS
}
